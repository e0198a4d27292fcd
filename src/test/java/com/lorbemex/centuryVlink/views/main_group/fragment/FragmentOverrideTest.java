/*
 * Robolectric tests of the override tab. Its tiles run in this order: Schedule, All Off, the
 * user's overrides, then a "+" tile with an empty name. Tests add overrides with "+", run one by
 * tapping its tile, and edit or delete one from the OverrideDetailActivity a long press opens.
 * They check the backend's adapter record (status and override list) against the highlighted tile.
 * Some act as a second phone through a separate OkHttp WebSocket or REST call. The statuses
 * observed are 1 after falling back to the schedule, 2 after All Off and 3 while an override runs.
 */
package com.lorbemex.centuryVlink.views.main_group.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.MainScreen;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.OverrideDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import standin.Records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentOverrideTest {

    private MainFragmentActivity main;
    private RecyclerView tiles;

    private void openTab(String... adapters) throws Exception {
        main = MainScreen.signIn(adapters).get();
        main.findViewById(R.id.navigation_override).performClick();
        tiles = main.getSupportFragmentManager().findFragmentByTag("fragmentOverride").getView().findViewById(R.id.recycleview);
        // The empty-named "+" tile appears once the tiles have loaded.
        StartApp.waitFor(() -> names().contains(""));
    }

    /** Tile names in order ("" is the "+" tile), the highlighted one marked with '*'. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = MainScreen.row(tiles, i);
            String name = ((TextView) tile.findViewById(R.id.tvOverrideName)).getText().toString();
            // A selected lloverride marks the highlighted tile, the one the motor is running.
            names.add(tile.findViewById(R.id.lloverride).isSelected() ? "*" + name : name);
        }
        return names;
    }

    private void tap(int position) {
        MainScreen.row(tiles, position).performClick();
    }

    private void add() {
        int count = tiles.getAdapter().getItemCount();
        // The "+" tile is the last one, so a tap on position count - 1 adds an override.
        tap(count - 1);
        // Starting from five tiles, an add may end with a sixth tile or with the "+" tile gone;
        // either case ends the wait.
        StartApp.waitFor(() -> tiles.getAdapter().getItemCount() == count + 1 || count == 5 && !names().contains(""));
    }

    private Records.Adapter motor() {
        return StartApp.backend.adapter("DEV00001");
    }

    /** Long-presses a tile and opens the detail screen it starts. */
    private OverrideDetailActivity detail(int position) {
        MainScreen.row(tiles, position).performLongClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The detail screen receives the tile's position as the int extra "data"; -1 would mean
        // the extra is missing.
        assertEquals(position, intent.getIntExtra("data", -1));
        return (OverrideDetailActivity) StartApp.open(intent);
    }

    /** Opens a picker row of the detail screen and picks a line of the list it shows. */
    private static void pick(OverrideDetailActivity detail, int row, int line) {
        detail.findViewById(row).performClick();
        MainScreen.settle(100);
        List<Fragment> shown = detail.getSupportFragmentManager().getFragments();
        // The picker dialog just shown is the last fragment in the manager.
        RecyclerView list = ((DialogFragment) shown.get(shown.size() - 1)).getView().findViewById(R.id.rvlist);
        MainScreen.row(list, line).performClick();
        MainScreen.settle(100);
    }

    @Test
    public void tilesRunOnTheMotorAndFollowItsStatus() throws Exception {
        openTab("Backyard pool");
        // A user with no overrides sees three tiles: Schedule, All Off and "+".
        assertEquals(3, tiles.getAdapter().getItemCount()); // Schedule, All Off and "+" for a user with none
        add();
        assertEquals("Name 1", motor().getOverrides().get(0).getName());
        assertEquals("Name 1", names().get(2).replace("*", ""));

        tap(1);
        // Tile 1 is All Off, and running it sets the motor's status to 2.
        StartApp.waitFor(() -> motor().getStatus() == 2);
        assertEquals("*All Off", names().get(1));

        // Moves past the 5 s window, so the status the next command triggers is not ignored.
        MainScreen.later(6000); // the app ignores status for 5 s after its own command
        // A separate client joins the backend's socket for wa00001, as a second phone would, and
        // runs the first override by its number.
        WebSocket otherPhone = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(String.format(StartApp.backend.webSocketUrl(), "wa00001")).build(), new WebSocketListener() {
        });
        otherPhone.send("{\"command\":\"run_override\",\"command_no\":194316,\"command_value\":{\"override_no\":"
                + motor().getOverrides().get(0).getOverrideNo() + "}}");
        // The highlight follows the motor's reported status: the override's tile is selected and
        // All Off is not.
        StartApp.waitFor(() -> names().get(2).equals("*Name 1"));
        assertEquals("All Off", names().get(1));
        // Close code 1000 is the normal WebSocket closure.
        otherPhone.close(1000, null);
    }

    @Test
    public void longPressEditsTheOverrideAndTheTilesRefresh() throws Exception {
        openTab("Backyard pool");
        add();
        OverrideDetailActivity detail = detail(2);
        pick(detail, R.id.llspeed, 5);
        pick(detail, R.id.llduration, 3);
        ((EditText) detail.findViewById(R.id.edtnamevalue)).setText("Spa jets");
        detail.findViewById(R.id.btnsave).performClick();
        StartApp.waitFor(() -> StartApp.alert() != null);
        // The saved message is shown, and pressing OK finishes the detail screen.
        assertEquals(detail.getString(R.string.labl_override_SET), StartApp.alert());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());

        Records.OverrideItem saved = motor().getOverrides().get(0);
        assertEquals("Spa jets", saved.getName());
        assertEquals(700, saved.getSpeed());
        assertEquals(2.0f, saved.getDuration(), 0);
        StartApp.waitFor(() -> names().get(2).replace("*", "").equals("Spa jets"));
        assertEquals("700 RPM / 2.0 Hrs", ((TextView) MainScreen.row(tiles, 2).findViewById(R.id.tvOverrideDetail)).getText().toString());
    }

    @Test
    public void deletingTheRunningOverrideFallsBackToTheSchedule() throws Exception {
        openTab("Backyard pool");
        add();
        tap(2);
        // Running an override sets the motor's status to 3.
        StartApp.waitFor(() -> motor().getStatus() == 3);
        OverrideDetailActivity detail = detail(2);
        detail.findViewById(R.id.btndelete).performClick();
        assertEquals(detail.getString(R.string.labl_delete_sure_override), StartApp.alert());
        // The neutral button confirms this delete dialog; a second alert then reports the
        // deletion.
        StartApp.press(DialogInterface.BUTTON_NEUTRAL);
        StartApp.waitFor(() -> detail.getString(R.string.labl_override_deleted).equals(StartApp.alert()));
        StartApp.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(motor().getOverrides().isEmpty());
        StartApp.waitFor(() -> tiles.getAdapter().getItemCount() == 3);
        assertEquals("*Schedule", names().get(0));
        // With the running override gone, the motor falls back to status 1 and the Schedule tile
        // is highlighted.
        assertEquals(1, motor().getStatus());
    }

    @Test
    public void aRefreshAfterAnOverrideIsDeletedElsewhereKeepsTheRunningOneHighlighted() throws Exception {
        openTab("Backyard pool");
        add();
        add();
        tap(3);
        StartApp.waitFor(() -> motor().getStatus() == 3);
        // another phone deletes the first override
        new OkHttpClient().newCall(new Request.Builder().url(StartApp.backend.appUrl() + "Override?Email=pool.owner%40example.com&DevSerNo=DEV00001&OverrideNo="
                + motor().getOverrides().get(0).getOverrideNo())
                .header("Authorization", "Bearer " + StartApp.backend.issueToken(StartApp.EMAIL)).delete().build()).execute().close();
        // The first override was deleted straight on the backend, so the app has not been told.
        // The listener is read by reflection so a pull-to-refresh can be fired without a touch.
        SwipeRefreshLayout pull = main.getSupportFragmentManager().findFragmentByTag("fragmentOverride").getView().findViewById(R.id.swiperefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        StartApp.waitFor(() -> tiles.getAdapter().getItemCount() == 4);
        // Name 1 is gone, and Name 2, which is still running, stays highlighted after the refresh.
        assertEquals(Arrays.asList("Schedule", "All Off", "*Name 2", ""), names());
    }

    @Test
    public void noMotorAnswerFor30SecondsShowsMotorNotConnectedUntilItAnswers() throws Exception {
        openTab("Backyard pool");
        StartApp.backend.setStatusIntervalMillis(0);
        // Each later() moves the clock on by 30 s.
        MainScreen.later(30000); // a check every 30 s: the second one has heard nothing since the first
        MainScreen.later(30000);
        TextView notConnected = main.getSupportFragmentManager().findFragmentByTag("fragmentOverride").getView().findViewById(R.id.txtnotconnected);
        assertEquals(View.VISIBLE, notConnected.getVisibility());
        assertEquals(main.getString(R.string.labl_motor_not_connected), notConnected.getText().toString());
        assertEquals(View.GONE, tiles.getVisibility());

        // One pushed status brings the tiles back and hides the not-connected text.
        StartApp.backend.pushDeviceStatus("DEV00001");
        StartApp.waitFor(() -> tiles.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notConnected.getVisibility());
    }

    @Test
    public void aBlankOverrideNameIsRefusedBeforeAnyCall() throws Exception {
        openTab("Backyard pool");
        add();
        OverrideDetailActivity detail = detail(2);
        ((EditText) detail.findViewById(R.id.edtnamevalue)).setText("   ");
        detail.findViewById(R.id.btnsave).performClick();
        assertEquals(detail.getString(R.string.labl_validate_overidename), StartApp.alert());
        assertFalse(detail.isFinishing());
        // The stored name is unchanged, so no save reached the backend.
        assertEquals("Name 1", motor().getOverrides().get(0).getName());
    }

    @Test
    public void anAddTheServerRefusesSaysSoAndLeavesNoLoaderOnScreen() throws Exception {
        openTab("Backyard pool");
        add();
        add();
        add();
        // another phone fills the fourth place meanwhile
        new OkHttpClient().newCall(new Request.Builder().url(StartApp.backend.appUrl() + "Override")
                .header("Authorization", "Bearer " + StartApp.backend.issueToken(StartApp.EMAIL))
                .post(RequestBody.create(MediaType.get("application/json"), "{\"DevSerNo\":\"DEV00001\",\"Name\":\"Pool light\"}"))
                .build()).execute().close();
        // After three adds, tile 5 is the "+". The backend already holds four overrides, set up
        // just above, so this add fails.
        tap(5);
        assertEquals(main.getString(R.string.common_internalServer_exception), StartApp.awaitAlert());
        // The loader is read from the fragment's progressDialog field, because the failed add must
        // leave it dismissed.
        Dialog loader = ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentByTag("fragmentOverride"), "progressDialog");
        assertFalse(loader.isShowing());
        assertEquals(4, motor().getOverrides().size());
    }

    @Test
    public void switchingToAnAdapterWithFewerOverridesShowsNoError() throws Exception {
        // Two adapters are set up here: DEV00001 runs its second override, then the view switches
        // to DEV00002.
        openTab("Backyard pool", "Spa");
        add();
        add();
        tap(3);
        StartApp.waitFor(() -> motor().getStatus() == 3);
        main.findViewById(R.id.ivMotorAdd).performClick();
        // The tab asks for DEV00002's overrides after the click. Spa has none, so it ends with
        // three tiles and no alert, even though tile 3 was highlighted before.
        StartApp.waitFor(() -> MainScreen.requested("GET /api/Override?Email=pool.owner%40example.com&DevSerNo=DEV00002"));
        MainScreen.settle(500);
        assertNull(StartApp.alert());
        assertEquals(3, tiles.getAdapter().getItemCount());
    }
}
