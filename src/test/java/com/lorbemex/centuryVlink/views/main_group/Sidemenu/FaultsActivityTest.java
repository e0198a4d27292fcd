/*
 * Tests the fault list opened by tapping cvFault on session.drawer(1), which loads faults page by
 * page from MotorInfo/Fault. rows counts the adapter's items, not the views laid out, so it
 * reflects every page that has loaded. The tests seed faults on the first adapter and check three
 * things: pages of ten with the newest first, a retry after a failed page, and the no-data view
 * when offline.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaultsActivityTest {

    private final SideMenuSession session = new SideMenuSession();
    private Activity motorInfo;

    @Before
    public void setUp() throws Exception {
        session.signIn();
        motorInfo = session.drawer(1);
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static int rows(Activity faults) {
        return ((RecyclerView) faults.findViewById(R.id.rvFaults)).getAdapter().getItemCount();
    }

    @Test
    public void faultsLoadTenAtATimeAndMoreOnScroll() throws Exception {
        for (int i = 0; i < 14; i++) {
            StartApp.backend.addFault("DEV00001", "ov");
        }
        // Added after the 14 ov faults, this one is the newest of 15, so it alone should head the
        // first page.
        StartApp.backend.addFault("DEV00001", "lowpow");
        Activity faults = session.tap(motorInfo, R.id.cvFault);
        StartApp.waitFor(() -> rows(faults) == 10);
        assertEquals("Low Power", SideMenuSession.text(faults, R.id.tvFaultType)); // newest first

        RecyclerView list = faults.findViewById(R.id.rvFaults);
        list.scrollToPosition(9);
        // Scrolling to position 9, the last row of page one, brings in page two with the remaining
        // five: 10 + 5 = 15.
        StartApp.waitFor(() -> rows(faults) == 15);
        // The sleeps give any further request time to go out before the row count and the request
        // log are read.
        Thread.sleep(300);
        list.scrollToPosition(14); // the last page is in: no further request
        Thread.sleep(300);
        SideMenuSession.idle();
        assertEquals(15, rows(faults));
        List<String> pages = new ArrayList<>();
        for (RecordedRequest call : SideMenuSession.requestsTo("MotorInfo/Fault")) {
            pages.add(call.getRequestUrl().queryParameter("PageNo") + "x" + call.getRequestUrl().queryParameter("PageSize"));
        }
        // Each request's PageNo and PageSize are joined as "1x10", so exactly two pages of ten
        // must have been asked for.
        assertEquals(Arrays.asList("1x10", "2x10"), pages);
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextScroll() throws Exception {
        for (int i = 0; i < 15; i++) {
            StartApp.backend.addFault("DEV00001", "ov");
        }
        Activity faults = session.tap(motorInfo, R.id.cvFault);
        RecyclerView list = SideMenuSession.scrollIntoAFailedPage(faults, R.id.rvFaults, "MotorInfo/Fault");
        SideMenuSession.scrollAgain(list);
        StartApp.waitFor(() -> rows(faults) == 15);
        // Three calls are expected: the first page, the failed second page and its retry after
        // scrollAgain.
        assertEquals(3, SideMenuSession.requestsTo("MotorInfo/Fault").size());
    }

    @Test
    public void offlineShowsTheNoDataView() {
        ConnectivityManager cm = (ConnectivityManager) motorInfo.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity faults = session.tap(motorInfo, R.id.cvFault);
        assertEquals(View.VISIBLE, faults.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, faults.findViewById(R.id.rvFaults).getVisibility());
    }
}
