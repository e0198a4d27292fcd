/*
 * Robolectric tests of the energy tab, reached from navigation_profile after MainScreen.signIn.
 * The tests read the yearly list and the rate label, and check that each month's cost equals its
 * kWh times the rate, formatted to two decimals. They drag the rate SeekBar the way a touch does
 * and check the rate saved on the backend's adapter record. energyAnswers wraps the backend
 * dispatcher to rewrite the energy history it returns. One test removes the network to check the
 * no-data state.
 */
package com.lorbemex.centuryVlink.views.main_group.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Year;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentEnergyTest {

    /**
     * The exact method, path and query that MainScreen.requested looks for; the "@" in the email
     * is percent-encoded as %40.
     */
    private static final String GET_ENERGY = "GET /api/Energy/PowerConsumption?Email=pool.owner%40example.com&DevSerNo=DEV00001";

    private MainFragmentActivity main;
    private View energy;

    private void openTab() {
        main.findViewById(R.id.navigation_profile).performClick();
        // The fragment is looked up by its tag after the click. If it had not been added yet, the
        // lookup would return null and getView would throw.
        energy = main.getSupportFragmentManager().findFragmentByTag("fragmentEnergy").getView();
    }

    private String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** January's row of the first year: month, kWh and cost. */
    private View january() {
        RecyclerView years = energy.findViewById(R.id.recycleview);
        // Row 0 is the first year. Its lllist holds the month views, and child 0 is January, as
        // the first test asserts.
        return ((ViewGroup) MainScreen.row(years, 0).findViewById(R.id.lllist)).getChildAt(0);
    }

    private static double kwh(View month) {
        // Strips the " kWh" suffix before parsing, so a label of "12.5 kWh" gives 12.5.
        return Double.parseDouble(((TextView) month.findViewById(R.id.tztkwhvalue)).getText().toString().replace(" kWh", ""));
    }

    /** Drags the rate slider to a position and lets go, as a finger would. */
    private void slide(int progress) {
        SeekBar slider = energy.findViewById(R.id.seekBar);
        // Calling start, then setProgress, then stop gives the app the same sequence of callbacks
        // as a finger drag, including the release.
        SeekBar.OnSeekBarChangeListener finger = shadowOf(slider).getOnSeekBarChangeListener();
        finger.onStartTrackingTouch(slider);
        slider.setProgress(progress);
        finger.onStopTrackingTouch(slider);
    }

    @Test
    public void yearsAndMonthsShowCostsAtTheStoredRateAndTheSliderSavesANewRate() throws Exception {
        main = MainScreen.signIn("Backyard pool").get();
        openTab();
        StartApp.waitFor(() -> ((RecyclerView) energy.findViewById(R.id.recycleview)).getAdapter().getItemCount() > 0);
        assertEquals("$0.12", text(energy, R.id.txtratevalue));
        assertEquals(String.valueOf(Year.now().getValue()), text(MainScreen.row(energy.findViewById(R.id.recycleview), 0), R.id.txtyear));
        View january = january();
        assertEquals("January", text(january, R.id.txtmonth));
        // For example, 100 kWh at the stored 0.12 rate must show "$12.00". The format uses the
        // default locale.
        assertEquals("$" + String.format("%.2f", kwh(january) * 0.12), text(january, R.id.txtratevalue));

        slide(37);
        // Waits on the saved record rather than the label, which shows that the new rate reached
        // the backend. A progress of 37 is stored as "0.37".
        StartApp.waitFor(() -> "0.37".equals(StartApp.backend.adapter("DEV00001").getKwhRate()));
        assertEquals("$0.37", text(energy, R.id.txtratevalue));
        assertEquals("$" + String.format("%.2f", kwh(january()) * 0.37), text(january(), R.id.txtratevalue));
    }

    /** Has the backend answer the energy history with part of its text rewritten (a regex and its replacement). */
    private static void energyAnswers(String regex, String replacement) {
        // Keeps the current dispatcher and delegates to it, so every other request is answered
        // unchanged.
        Dispatcher backend = StartApp.backend.server().getDispatcher();
        StartApp.backend.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = backend.dispatch(request);
                // readUtf8 consumes the answer's body buffer, so the rewritten text is set back as
                // the new body. Only energy GETs are changed.
                return request.getPath().contains("Energy/PowerConsumption") && request.getMethod().equals("GET")
                        ? answer.setBody(answer.getBody().readUtf8().replaceAll(regex, replacement)) : answer;
            }
        });
    }

    @Test
    public void decimalKwhMonthsAreShownAndCosted() throws Exception {
        main = MainScreen.signIn("Backyard pool").get();
        // The regex keeps the digits through group $1 and appends ".5", so "kwh":"12" becomes
        // "kwh":"12.5".
        energyAnswers("\"kwh\":\"(\\d+)\"", "\"kwh\":\"$1.5\"");
        openTab();
        StartApp.waitFor(() -> ((RecyclerView) energy.findViewById(R.id.recycleview)).getAdapter().getItemCount() > 0);
        View january = january();
        assertEquals("$" + String.format("%.2f", kwh(january) * 0.12), text(january, R.id.txtratevalue));
    }

    @Test
    public void aRateOfTwentyNineCentsIsShownAndKeptAsIs() throws Exception {
        main = MainScreen.signIn("Backyard pool").get();
        // Rewrites the stored rate from 0.12 to 0.29 in the energy answer.
        energyAnswers("\"kwhRate\":\"0.12\"", "\"kwhRate\":\"0.29\"");
        openTab();
        StartApp.waitFor(() -> MainScreen.requested(GET_ENERGY));
        // Settling after the energy request lets its answer be applied before the label is read;
        // the label must show $0.29 unchanged.
        MainScreen.settle(300);
        assertEquals("$0.29", text(energy, R.id.txtratevalue));
    }

    @Test
    public void aRateBelowTheMinimumIsSavedAsFiveCents() throws Exception {
        main = MainScreen.signIn("Backyard pool").get();
        openTab();
        StartApp.waitFor(() -> MainScreen.requested(GET_ENERGY));
        MainScreen.settle(300);
        // A progress of 2 is below the minimum; the backend record and the label both end at 0.05.
        slide(2);
        StartApp.waitFor(() -> "0.05".equals(StartApp.backend.adapter("DEV00001").getKwhRate()));
        assertEquals("$0.05", text(energy, R.id.txtratevalue));
    }

    @Test
    public void withoutANetworkTheTabSaysThereIsNoData() throws Exception {
        main = MainScreen.signIn("Backyard pool").get();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline before the tab opens means the tab never sends the energy request, which
        // assertFalse then confirms.
        shadowOf(cm).setActiveNetworkInfo(null);
        openTab();
        MainScreen.settle(500);
        assertEquals(View.VISIBLE, energy.findViewById(R.id.tvNoData).getVisibility());
        assertFalse(MainScreen.requested(GET_ENERGY));
    }
}
