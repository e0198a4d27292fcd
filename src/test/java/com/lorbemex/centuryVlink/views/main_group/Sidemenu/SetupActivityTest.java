/*
 * Checks the setup overview opened from the drawer's first row, starting with the seeded freeze,
 * priming, service and aux settings it shows. It also covers recovery when a reload after an edit
 * fails, and a reload whose reply has no aux loads emptying the aux list. Finally, an adapter
 * removed from the account should show the server's message with the no-data view. Reloads are
 * triggered by returning from the freeze-protection editor or by pausing and resuming the screen.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    private MotorSession session;

    @Before
    public void signIn() throws Exception {
        session = MotorSession.signIn();
    }

    @Test
    public void overviewShowsTheMotorsSettings() {
        Activity setup = session.drawer(0);
        // Freeze reading ON is the sign the load has finished, so the other labels are read only
        // after it.
        MotorSession.until(() -> text(setup, R.id.tvFreezeSetting).equals("ON"));
        assertEquals("2600 RPM", text(setup, R.id.tvFreezeSpeed));
        assertEquals("8 HRS", text(setup, R.id.tvFreezeDuration));
        assertEquals("39\u00b0 F", text(setup, R.id.tvFreezeTemp));
        assertEquals("3 MINS", text(setup, R.id.tvPrimingDuration));
        assertEquals("2 HRS", text(setup, R.id.tvServiceTimeOut));
        assertEquals("1800 RPM", text(setup, R.id.tvServiceSpeed));
        // The aux list fills through its RecyclerView, so its single row is awaited separately.
        MotorSession.until(() -> ((androidx.recyclerview.widget.RecyclerView) setup.findViewById(R.id.rvAux)).getChildCount() == 1);
        View row = ((androidx.recyclerview.widget.RecyclerView) setup.findViewById(R.id.rvAux)).getChildAt(0);
        assertEquals("Aux Load 1", ((android.widget.TextView) row.findViewById(R.id.tvAux)).getText().toString());
        assertEquals("Schedule", ((android.widget.TextView) row.findViewById(R.id.tvAuxMode)).getText().toString());
    }

    /** Opens the freeze protection editor, switches it and goes back, which reloads the overview. */
    private void editFreezeProtection(Activity setup) {
        setup.findViewById(R.id.llFreezeProtection).performClick();
        Activity freeze = session.open(setup);
        // The switch carries the priming id on this editor too. Tapping it turns freeze protection
        // from ON to OFF, which the tests read later.
        freeze.findViewById(R.id.switchPriming).performClick();
        MotorSession.idle(2);
        session.back(freeze, setup);
    }

    @Test
    public void aReloadAfterAFailedOneShowsTheSettingsAgain() {
        Activity setup = session.drawer(0);
        MotorSession.until(() -> text(setup, R.id.tvFreezeSetting).equals("ON"));
        // The predicate accepts every request, so the failure applies to the reload the edit
        // triggers. The alert awaited next carries its message.
        SideMenuSession.failOnce("Setup", request -> true);
        editFreezeProtection(setup);
        assertEquals("Server busy", StartApp.awaitAlert());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        // After the failed reload, the settings area stays hidden.
        assertEquals(View.GONE, setup.findViewById(R.id.llScroll).getVisibility());

        // Resuming starts another reload. It shows OFF because the switch change reached the motor
        // even though the earlier reload failed.
        session.pauseAndResume(setup);
        MotorSession.until(() -> text(setup, R.id.tvFreezeSetting).equals("OFF"));
        assertEquals(View.VISIBLE, setup.findViewById(R.id.llScroll).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void aReloadWithoutAuxLoadsEmptiesTheAuxList() {
        Activity setup = session.drawer(0);
        RecyclerView rv = setup.findViewById(R.id.rvAux);
        MotorSession.until(() -> rv.getAdapter().getItemCount() == 1);
        // Rewrites the real Setup reply, replacing data.auxiliary with an empty array and keeping
        // every other field.
        SideMenuSession.answer("Setup", (request, reply) -> {
            JsonObject body = new JsonParser().parse(reply.getBody().readUtf8()).getAsJsonObject();
            body.getAsJsonObject("data").add("auxiliary", new JsonArray());
            return SideMenuSession.json(body.toString());
        });
        editFreezeProtection(setup);
        MotorSession.until(() -> text(setup, R.id.tvFreezeSetting).equals("OFF"));
        // The list must be emptied rather than keep the row from the first load.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void adapterRemovedElsewhereShowsTheServersMessageAndNoData() throws Exception {
        // Another phone of the same account removes the adapter.
        String token = StartApp.backend.issueToken(StartApp.EMAIL);
        // Deletes the adapter from the account through the app API before the overview opens, so
        // the first load finds it gone.
        new OkHttpClient().newCall(new Request.Builder()
                .url(StartApp.backend.appUrl() + "WirelessAdapter/User/" + StartApp.EMAIL + "/Remove?DevSerNo=" + MotorSession.DEV)
                .header("Authorization", "Bearer " + token).delete().build()).execute().close();
        Activity setup = session.drawer(0);
        // The alert is polled because it follows the asynchronous load.
        MotorSession.until(() -> StartApp.alert() != null);
        assertEquals("This adapter is not registered to your account.", StartApp.alert());
        assertEquals(View.VISIBLE, setup.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.llScroll).getVisibility());
    }
}
