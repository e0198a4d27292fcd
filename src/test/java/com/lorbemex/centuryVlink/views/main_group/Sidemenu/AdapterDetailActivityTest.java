/*
 * Exercises the adapter detail screen opened from a row of the account list: rename, time zone and
 * daylight saving, reset and removal. Each is checked against the backend's adapter record or the
 * socket replies the session collects. detail clicks a row and waits until the time-zone spinner
 * has four entries, so every test starts with the screen loaded. The refusal tests use
 * SideMenuSession.answer to make one endpoint reply false.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.util_group.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

import standin.Records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdapterDetailActivityTest {

    private final SideMenuSession session = new SideMenuSession();
    private Activity account;

    @Before
    public void setUp() throws Exception {
        session.signIn();
        account = session.drawer(4);
        // Row 0 is the adapter with serial DEV00001 and row 1 the one with DEV00002, as the tests
        // below rely on.
        StartApp.waitFor(() -> rows() == 2 && StartApp.alert() == null);
    }

    @After
    public void tearDown() {
        session.close();
    }

    private int rows() {
        return ((ViewGroup) account.findViewById(R.id.lllist)).getChildCount();
    }

    /** Opens the detail of an account row, once its detail and the time zones are in. */
    private Activity detail(int row) {
        ((ViewGroup) account.findViewById(R.id.lllist)).getChildAt(row).performClick();
        Activity detail = session.open(StartApp.nextScreen(account));
        // Four spinner entries are the sign that the time-zone list has loaded; selecting before
        // then would pick from a partly filled spinner.
        StartApp.waitFor(() -> ((Spinner) detail.findViewById(R.id.spnTimeZone)).getCount() == 4);
        return detail;
    }

    @Test
    public void renameSendsTheTrimmedName() {
        Activity spa = detail(1);
        spa.findViewById(R.id.ivEdit).performClick();
        StartApp.type(spa, R.id.imgmotor, "  Hot tub ");
        spa.findViewById(R.id.ivSave).performClick();
        // Save finishes the screen, so waiting on isFinishing makes sure the backend is read only
        // after the rename has gone out.
        StartApp.waitFor(spa::isFinishing);
        assertEquals("Hot tub", StartApp.backend.adapter("DEV00002").getName());
    }

    @Test
    public void timeZoneAndDaylightSavingSetTheMotorsClock() throws Exception {
        Activity pool = detail(0);
        Records.Adapter motor = StartApp.backend.adapter("DEV00001");
        assertEquals("Central Time : UTC-06:00", SideMenuSession.text(pool, R.id.edtTimeZone));
        ((Spinner) pool.findViewById(R.id.spnTimeZone)).setSelection(3); // the user picks Eastern
        // Spinner position 3 arrives on the record as time-zone id 4, so the position and the
        // stored id are not the same number.
        StartApp.waitFor(() -> motor.getTimeZoneId() == 4 && !motor.getCurrentTime().isEmpty());
        assertEquals("Eastern Time : UTC-05:00", SideMenuSession.text(pool, R.id.edtTimeZone));

        pool.findViewById(R.id.cbDayLight).performClick();
        StartApp.waitFor(() -> motor.getDayLight() == 0);
        StartApp.waitFor(() -> session.socketReplies.size() >= 2); // the motor took each time
        // The zone change and the daylight change are each answered with set_current_time. The set
        // folds the two into one entry, so any other reply fails the check.
        assertEquals(Collections.singleton("set_current_time"), new HashSet<>(session.socketReplies));
        SimpleDateFormat eastern = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        eastern.setTimeZone(TimeZone.getTimeZone("GMT-05:00")); // Eastern standard time, no daylight saving
        long sent = eastern.parse(motor.getCurrentTime()).getTime();
        // The sent time is parsed as UTC-05:00 and must fall within 120000 ms (two minutes) of
        // now. A time written in a zone one hour off would miss by 3600000 ms.
        assertTrue(motor.getCurrentTime(), Math.abs(System.currentTimeMillis() - sent) < 120000);
    }

    @Test
    public void aRefusedDaylightChangeClosesTheProgress() {
        Activity pool = detail(0);
        // Only the CurrentTime call is made to reply false, so the daylight click goes out and is
        // refused there.
        SideMenuSession.answer("WirelessAdapter/CurrentTime", (request, reply) -> SideMenuSession.json("false"));
        pool.findViewById(R.id.cbDayLight).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The progress dialog must be up right after the click and close once the refusal comes
        // back, or this wait times out.
        StartApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedResetSaysSo() {
        Activity pool = detail(0);
        SideMenuSession.answer("Reset", (request, reply) -> SideMenuSession.json("false"));
        pool.findViewById(R.id.btnresetdapter).performClick();
        StartApp.press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(pool.getString(R.string.common_internalServer_exception), StartApp.awaitAlert());
        // After a refused reset, the detail screen stays open.
        assertFalse(pool.isFinishing());
    }

    @Test
    public void removeAsksThenDropsTheAdapterFromTheAccount() {
        Activity spa = detail(1);
        spa.findViewById(R.id.btnremoveadapter).performClick();
        StartApp.press(DialogInterface.BUTTON_NEGATIVE); // Cancel keeps it
        assertEquals(StartApp.EMAIL, StartApp.backend.adapter("DEV00002").getOwner());

        spa.findViewById(R.id.btnremoveadapter).performClick();
        StartApp.press(DialogInterface.BUTTON_NEUTRAL); // OK
        assertEquals(spa.getString(R.string.labl_adapter_deleted), StartApp.awaitAlert());
        // Removal clears the adapter's owner, but the record can still be looked up by its serial.
        assertEquals(null, StartApp.backend.adapter("DEV00002").getOwner());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        StartApp.waitFor(() -> rows() == 1);
        assertTrue(spa.isFinishing());
    }

    @Test
    public void resetSendsTheStoredSettingsAndTheTimedCommandsReachTheMotor() throws Exception {
        Activity pool = detail(0);
        session.socketReplies.clear();
        pool.findViewById(R.id.btnresetdapter).performClick();
        StartApp.press(DialogInterface.BUTTON_NEUTRAL);
        // the commands go out on timers, the last after Utils.resetcommanddelayedTime
        SideMenuSession.advanceUntil(() -> session.socketReplies.size() == 6 && StartApp.alert() != null,
                Utils.resetcommanddelayedTime / 1000 + 10);
        // Reset produces six socket replies, five set_ commands and a closing
        // get_schedule_weekday. The list comparison checks their order as well as their names.
        assertEquals(Arrays.asList("set_schedule_weekday", "set_device_auxiliary", "set_priming",
                "set_service_mode", "set_freeze_protection", "get_schedule_weekday"), session.socketReplies);
        assertEquals(pool.getString(R.string.labl_adapter_reset), StartApp.alert());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pool.isFinishing());
        String reset = SideMenuSession.requestsTo("Reset").get(0).getBody().readUtf8(); // the stored settings
        // The first Reset request's body must carry the stored schedule entry exactly as written
        // here.
        assertTrue(reset, reset.contains("{\"Speed\":1400,\"Aux1\":0,\"StartTime\":1095,\"Cycle\":4,\"StopTime\":1410}"));
    }
}
