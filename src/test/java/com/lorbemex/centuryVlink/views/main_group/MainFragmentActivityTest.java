/*
 * Drives MainFragmentActivity after MainScreen.signIn has signed in with one or two named
 * adapters. It covers the navigation tabs that hide and show the web, override and energy
 * fragments, and the drawer rows with the activities they start. It also covers switching between
 * two adapters and the exit dialog. RecordingWebView is installed as a shadow so the page each
 * WebView loads can be read back. Backend paths are checked through MainScreen.requested inside
 * StartApp.waitFor. started reports which screen the activity asked to open next.
 */
package com.lorbemex.centuryVlink.views.main_group;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.AboutActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.AccountActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorInfoActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.NetworkActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.SetupActivity;
import com.lorbemex.centuryVlink.views.main_group.fragment.RecordingWebView;
import com.lorbemex.centuryVlink.views.setup_group.InstallationGuideActivity;
import com.lorbemex.centuryVlink.views.setup_group.SoftwareUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering RecordingWebView as a shadow lets Shadow.extract return it for the fragment's
 * WebView, so lastPage can report the page that was loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class MainFragmentActivityTest {

    /**
     * Every tab click is followed by MainScreen.settle(300), and the tests read fragment state
     * only after that.
     */
    private static void tab(MainFragmentActivity main, int id) {
        main.findViewById(id).performClick();
        MainScreen.settle(300);
    }

    private static boolean drawerOpen(MainFragmentActivity main) {
        return MainScreen.drawerOpen(main);
    }

    /**
     * Returns the class name for an intent that names a component and the action for one that does
     * not. It returns null when nothing was started. Each call consumes one started intent.
     */
    private static String started(MainFragmentActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void tabsSwitchUnderTheAdaptersTitleAndBackAsksBeforeLeaving() throws Exception {
        MainFragmentActivity main = MainScreen.signIn("Backyard pool").get();
        assertEquals("Backyard pool", main.getTitle().toString());
        // The web fragment is the one visible right after sign-in.
        assertFalse(main.fragmentWebbrowser.isHidden());

        tab(main, R.id.navigation_override);
        assertTrue(main.fragmentWebbrowser.isHidden() && main.fragmentEnergy.isHidden() && !main.fragmentOverride.isHidden());
        tab(main, R.id.navigation_profile);
        assertTrue(main.fragmentOverride.isHidden() && !main.fragmentEnergy.isHidden());
        tab(main, R.id.navigation_schedule);
        assertTrue(main.fragmentEnergy.isHidden() && !main.fragmentWebbrowser.isHidden());
        // Returning to the schedule tab runs onSchedule() in the page through a javascript: URL,
        // and the adapter's title is kept.
        assertEquals("javascript:onSchedule();", shadowOf(main.fragmentWebbrowser.webbrowser_webview).getLastLoadedUrl());
        assertEquals("Backyard pool", main.getTitle().toString());

        // With the drawer closed, back shows exit_msg, and the neutral button finishes the
        // activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_msg), StartApp.alert());
        StartApp.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndLogOutAsks() throws Exception {
        MainFragmentActivity main = MainScreen.signIn("Backyard pool").get();
        // Clicking the home menu item opens the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpen(main));
        RecyclerView rows = main.findViewById(R.id.rvsidemenu);
        // Rows 0 to 5 start these activities, in this order.
        String[] expected = {SetupActivity.class.getName(), MotorInfoActivity.class.getName(), AboutActivity.class.getName(),
                SoftwareUpdateActivity.class.getName(), AccountActivity.class.getName(), NetworkActivity.class.getName()};
        for (int i = 0; i < expected.length; i++) {
            MainScreen.row(rows, i).performClick();
            assertEquals(expected[i], started(main));
        }
        // Row 6 starts an implicit mail intent with one recipient. It is read directly rather than
        // through started, which would return only its action.
        MainScreen.row(rows, 6).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, help.getAction());
        assertEquals("message/rfc822", help.getType());
        assertArrayEquals(new String[]{"help@vendor.example"}, help.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Row 7 asks msg_sure, and on the neutral button it opens LoginActivity and finishes.
        MainScreen.row(rows, 7).performClick();
        assertEquals(main.getString(R.string.msg_sure), StartApp.alert());
        StartApp.press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(LoginActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void motorSwitchMovesTitlePageSocketAndTabsToTheOtherAdapter() throws Exception {
        MainFragmentActivity main = MainScreen.signIn("Backyard pool", "Spa").get();
        // With two adapters, the add-motor label names the second adapter instead of offering to
        // add one.
        assertEquals("Spa", ((TextView) main.findViewById(R.id.tvMotorAdd)).getText().toString());

        // Selecting the second adapter: the title, the page, the socket and the data requests must
        // all follow it.
        main.findViewById(R.id.ivMotorAdd).performClick();
        MainScreen.settle(500);
        assertEquals("Spa", main.getTitle().toString());
        // An exact float compare: the selected icon is at full scale.
        assertEquals(1f, main.findViewById(R.id.ivMotorAdd).getScaleX(), 0);
        RecordingWebView web = Shadow.extract(main.fragmentWebbrowser.webbrowser_webview);
        // The page's query carries the second adapter's identifiers. lastPage is passed as the
        // failure message, so a mismatch shows the actual page.
        assertTrue(web.lastPage(), web.lastPage().endsWith("screen2.html#0?user_id=" + StartApp.EMAIL
                + "&wa_ser_no=wa00002&dev_ser_no=DEV00002&dev_model_no=VGreen270"));
        // The socket path names wa00002, the second adapter's wa serial.
        StartApp.waitFor(() -> MainScreen.requested("GET /ws/wa00002"));
        tab(main, R.id.navigation_profile);
        // The energy tab must ask for the power consumption of DEV00002.
        StartApp.waitFor(() -> MainScreen.requested("GET /api/Energy/PowerConsumption?Email=pool.owner%40example.com&DevSerNo=DEV00002"));
    }

    @Test
    public void addMotorOpensTheInstallationGuideWhenThereIsOnlyOneAdapter() throws Exception {
        MainFragmentActivity main = MainScreen.signIn("Backyard pool").get();
        // With one adapter, the label offers to add a motor, and the icon starts the guide in
        // AddDevice mode.
        assertEquals("Add motor", ((TextView) main.findViewById(R.id.tvMotorAdd)).getText().toString());
        main.findViewById(R.id.ivMotorAdd).performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(InstallationGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("AddDevice", guide.getStringExtra("SetupMode"));
        // Tapping the first motor, which is already selected, starts nothing and keeps its title.
        main.findViewById(R.id.ivMotor).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Backyard pool", main.getTitle().toString());
    }

    @Test
    public void backClosesAnOpenDrawerAndCancelKeepsTheScreen() throws Exception {
        MainFragmentActivity main = MainScreen.signIn("Backyard pool").get();
        // toogle opens the drawer directly.
        main.toogle();
        assertTrue(drawerOpen(main));
        // The first back only closes the drawer and raises no alert. The second back shows the
        // exit dialog, and its negative button leaves the activity running.
        main.onBackPressed();
        assertFalse(drawerOpen(main));
        assertNull(StartApp.alert());
        main.onBackPressed();
        StartApp.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
    }

    @Test
    public void theSelectedMotorStaysHighlightedAfterReturningFromAnotherScreen() throws Exception {
        ActivityController<MainFragmentActivity> controller = MainScreen.signIn("Backyard pool", "Spa");
        MainFragmentActivity main = controller.get();
        main.findViewById(R.id.ivMotorAdd).performClick();
        // Runs the lifecycle that a return from another screen would, so the selection must
        // survive stop and restart.
        controller.pause().stop().restart().start().resume();
        MainScreen.settle(300);
        assertEquals("Spa", main.getTitle().toString());
        assertEquals(1f, main.findViewById(R.id.ivMotorAdd).getScaleX(), 0);
        // The unselected first motor stays at half scale.
        assertEquals(0.5f, main.findViewById(R.id.ivMotor).getScaleX(), 0);
    }

    @Test
    public void aTabLoadedBeforeTheSwitchShowsTheNewAdaptersData() throws Exception {
        MainFragmentActivity main = MainScreen.signIn("Backyard pool", "Spa").get();
        tab(main, R.id.navigation_profile);
        StartApp.waitFor(() -> MainScreen.requested("GET /api/Energy/PowerConsumption?Email=pool.owner%40example.com&DevSerNo=DEV00001"));
        // The energy tab was loaded for DEV00001 before the switch. After leaving it and switching
        // adapters, reopening it must fetch DEV00002 rather than keep the old adapter's figures.
        tab(main, R.id.navigation_staus);
        main.findViewById(R.id.ivMotorAdd).performClick();
        tab(main, R.id.navigation_profile);
        StartApp.waitFor(() -> MainScreen.requested("GET /api/Energy/PowerConsumption?Email=pool.owner%40example.com&DevSerNo=DEV00002"));
    }
}
