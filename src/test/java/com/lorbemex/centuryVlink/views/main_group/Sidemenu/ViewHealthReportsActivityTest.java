/*
 * Robolectric tests of the motor's health reports. Each test signs in through a SideMenuSession,
 * opens the motor info screen from side-menu row 1, and runs the motor's health test over the
 * socket a given number of times. It then opens the reports list and checks its paging, its
 * failure and offline handling, and the detail screen. The detail screen renders a report into a
 * WebView, and its email button starts a mailto intent. The session is closed after every test, so
 * each test starts from a fresh sign-in.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewHealthReportsActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own session and
     * screen list.
     */
    private final SideMenuSession session = new SideMenuSession();

    @After
    public void tearDown() {
        // Runs even when a test fails, so the screens that test opened are torn down and its
        // EventBus subscription is dropped before the next test registers.
        session.close();
    }

    /**
     * Uses the adapter's item count rather than the rows on screen, so reports that have been
     * fetched count even when they are scrolled out of view.
     */
    private static int rows(Activity reports) {
        return ((RecyclerView) reports.findViewById(R.id.rvHealthReports)).getAdapter().getItemCount();
    }

    @Test
    public void reportsArePagedAndATappedReportShowsAndMails() throws Exception {
        session.signIn();
        Activity motorInfo = session.drawer(1);
        // Eleven runs produce eleven reports, one more than the first ten rows, so the eleventh
        // can only arrive through paging. The fault added before the last run makes the newest
        // report the faulty one.
        for (int i = 0; i < 11; i++) { // every test the motor runs is kept as a report
            int before = i;
            if (i == 10) {
                StartApp.backend.addFault("DEV00001", "uv");
            }
            motorInfo.findViewById(R.id.btnRunNewTest).performClick();
            // Waiting until the reply count passes the loop index means each run's reply arrives
            // before the next click, and the loop ends with eleven replies.
            StartApp.waitFor(() -> session.socketReplies.size() > before);
        }
        Activity reports = session.tap(motorInfo, R.id.btnViewHealthReports);
        StartApp.waitFor(() -> rows(reports) == 10);
        RecyclerView list = reports.findViewById(R.id.rvHealthReports);
        // Scrolling to row 9, the tenth and last loaded row, asks for the next page; the count
        // growing to 11 shows that page 2 held the remaining report.
        list.scrollToPosition(9);
        StartApp.waitFor(() -> rows(reports) == 11);

        list.scrollToPosition(0);
        // Idling after scrolling back lets row 0 be laid out again.
        // findViewHolderForAdapterPosition returns null for a position that has no bound view.
        SideMenuSession.idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // the newest, with the fault
        Intent opened = StartApp.nextScreen(reports);
        // The newest report is listed first, so row 0 carries sequence number "11", the eleventh
        // run. The number is passed as a string extra.
        assertEquals("11", opened.getStringExtra("seqNo"));
        Activity detail = session.open(opened);
        WebView page = detail.findViewById(R.id.webview);
        StartApp.waitFor(() -> shadowOf(page).getLastLoadData() != null);
        String html = shadowOf(page).getLastLoadData().data;
        assertTrue(html, html.contains("Filter Pump : Backyard pool") && html.contains("<td>Not Good</td>"));
        // Minutes are counted from midnight: 270 = 4 h 30 min gives 4:30 AM, and 600 = 10 h 0 min
        // gives 10:00 AM.
        assertTrue(html, html.contains("600 RPM <br>4:30 AM - 10:00 AM")); // the schedule's minutes 270 and 600

        detail.findViewById(R.id.btnEmail).performClick();
        // Under Robolectric the started intent is recorded rather than launched, so it can be
        // inspected here.
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + StartApp.EMAIL, mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Motor Health Report for "));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Overall Motor Health\nNot Good"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Cycle 4: 1400 RPM/6:15 PM - 11:30 PM"));
    }

    /** Signs in and runs the motor's health test as often as asked from the motor info screen. */
    private Activity motorInfo(int tests) throws Exception {
        session.signIn();
        Activity motorInfo = session.drawer(1);
        for (int i = 0; i < tests; i++) {
            int before = i;
            motorInfo.findViewById(R.id.btnRunNewTest).performClick();
            StartApp.waitFor(() -> session.socketReplies.size() > before);
        }
        return motorInfo;
    }

    @Test
    public void aPageThatFailsOrFindsNoConnectionIsAskedForAgain() throws Exception {
        // Eleven reports make sure a page 2 exists for the failure to hit.
        Activity motorInfo = motorInfo(11);
        Activity reports = session.tap(motorInfo, R.id.btnViewHealthReports);
        RecyclerView list = SideMenuSession.scrollIntoAFailedPage(reports, R.id.rvHealthReports, "MotorInfo/HealthReports");

        ConnectivityManager cm = (ConnectivityManager) reports.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so it can be put back after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection. Scrolling to the end must then
        // add no rows and keep the list visible.
        shadowOf(cm).setActiveNetworkInfo(null);
        SideMenuSession.scrollAgain(list);
        assertEquals(10, rows(reports));
        assertEquals(View.VISIBLE, list.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, scrolling to the end requests page 2 again. failOnce fails only
        // the first matching request, so this attempt brings in the eleventh row.
        SideMenuSession.scrollAgain(list);
        StartApp.waitFor(() -> rows(reports) == 11);
    }

    @Test
    public void emailBeforeTheReportHasLoadedDoesNothing() throws Exception {
        Activity reports = session.tap(motorInfo(1), R.id.btnViewHealthReports);
        StartApp.waitFor(() -> rows(reports) == 1);
        ConnectivityManager cm = (ConnectivityManager) reports.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline before the tap keeps the detail screen from loading the report, so the
        // email button has nothing to send and no activity starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((RecyclerView) reports.findViewById(R.id.rvHealthReports)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = session.open(StartApp.nextScreen(reports));
        detail.findViewById(R.id.btnEmail).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aReportWithoutTheUserMailsTheRest() throws Exception {
        Activity motorInfo = motorInfo(1);
        // Registered before the reports open, so the detail request gets the backend's normal
        // answer with data.userDetail removed.
        SideMenuSession.answer("MotorInfo/HealthDetail", (request, reply) -> {
            JsonObject body = new JsonParser().parse(reply.getBody().readUtf8()).getAsJsonObject();
            body.getAsJsonObject("data").remove("userDetail");
            return SideMenuSession.json(body.toString());
        });
        Activity reports = session.tap(motorInfo, R.id.btnViewHealthReports);
        StartApp.waitFor(() -> rows(reports) == 1);
        ((RecyclerView) reports.findViewById(R.id.rvHealthReports)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = session.open(StartApp.nextScreen(reports));
        WebView page = detail.findViewById(R.id.webview);
        // Waits for the page to load, so the email is built from a loaded report.
        StartApp.waitFor(() -> shadowOf(page).getLastLoadData() != null);
        detail.findViewById(R.id.btnEmail).performClick();
        String text = shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // There was no fault before the single run, so overall health reads "Good", and the mail
        // leaves out the user lines such as "First Name".
        assertTrue(text, text.contains("Overall Motor Health\nGood") && !text.contains("First Name"));
    }
}
