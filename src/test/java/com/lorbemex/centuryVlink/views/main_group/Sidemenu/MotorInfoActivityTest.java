/*
 * Opens the motor-info screen from the drawer's second row and runs a new test twice. The first
 * run should show Good; the second, after the backend is given a fault, should show Not Good.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MotorInfoActivityTest {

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

    /**
     * reportsBefore is the number of health reports already stored. The wait needs three things: a
     * newer report, a status other than Not tested, and more socket replies than that count. The
     * session is then idled before the label is read.
     */
    private void runNewTest(int reportsBefore) {
        motorInfo.findViewById(R.id.btnRunNewTest).performClick();
        StartApp.waitFor(() -> StartApp.backend.adapter("DEV00001").getHealthReports().size() > reportsBefore
                && !"Not tested".equals(SideMenuSession.text(motorInfo, R.id.tvHealthStatus))
                && session.socketReplies.size() > reportsBefore);
        SideMenuSession.idle();
    }

    @Test
    public void runNewTestShowsTheHealthTheMotorReports() {
        assertEquals("Not tested", SideMenuSession.text(motorInfo, R.id.tvHealthStatus));
        runNewTest(0);
        assertEquals("Good", SideMenuSession.text(motorInfo, R.id.tvHealthStatus));

        // The added fault makes the next report unhealthy. The call passes 1 because the first run
        // left one report behind.
        StartApp.backend.addFault("DEV00001", "ov");
        runNewTest(1);
        assertEquals("Not Good", SideMenuSession.text(motorInfo, R.id.tvHealthStatus));
    }
}
