package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewHealthReportsActivityTest {

    private final SideMenuSession session = new SideMenuSession();

    @After
    public void tearDown() {
        session.close();
    }

    private static int rows(Activity reports) {
        return ((RecyclerView) reports.findViewById(R.id.rvHealthReports)).getAdapter().getItemCount();
    }

    @Test
    public void reportsArePagedAndATappedReportShowsAndMails() throws Exception {
        session.signIn();
        Activity motorInfo = session.drawer(1);
        for (int i = 0; i < 11; i++) { // every test the motor runs is kept as a report
            int before = i;
            if (i == 10) {
                StartApp.backend.addFault("DEV00001", "uv");
            }
            motorInfo.findViewById(R.id.btnRunNewTest).performClick();
            StartApp.waitFor(() -> session.socketReplies.size() > before);
        }
        Activity reports = session.tap(motorInfo, R.id.btnViewHealthReports);
        StartApp.waitFor(() -> rows(reports) == 10);
        RecyclerView list = reports.findViewById(R.id.rvHealthReports);
        list.scrollToPosition(9);
        StartApp.waitFor(() -> rows(reports) == 11);

        list.scrollToPosition(0);
        SideMenuSession.idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // the newest, with the fault
        Intent opened = StartApp.nextScreen(reports);
        assertEquals("11", opened.getStringExtra("seqNo"));
        Activity detail = session.open(opened);
        WebView page = detail.findViewById(R.id.webview);
        StartApp.waitFor(() -> shadowOf(page).getLastLoadData() != null);
        String html = shadowOf(page).getLastLoadData().data;
        assertTrue(html, html.contains("Filter Pump : Backyard pool") && html.contains("<td>Not Good</td>"));

        detail.findViewById(R.id.btnEmail).performClick();
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + StartApp.EMAIL, mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Motor Health Report for "));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Overall Motor Health\nNot Good"));
    }
}
