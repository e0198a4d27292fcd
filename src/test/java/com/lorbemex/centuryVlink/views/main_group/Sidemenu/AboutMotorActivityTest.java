/*
 * Tests the motor details and control details screens. Both are opened by taps on the activity
 * that setUp reaches by tapping cvAboutMotor on session.drawer(1). setUp builds that parent screen
 * once per test and tearDown closes the session. One test reads the first seeded motor's model,
 * power and maker, then its control serial and software versions. The other expects only the
 * no-data view in motor details when no network is active.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutMotorActivityTest {

    private final SideMenuSession session = new SideMenuSession();
    private Activity aboutMotor;

    @Before
    public void setUp() throws Exception {
        session.signIn();
        // aboutMotor stays open through the first test, so the motor and control screens are both
        // opened from this same parent.
        aboutMotor = session.tap(session.drawer(1), R.id.cvAboutMotor);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void motorAndControlDetailsShowTheSelectedMotor() {
        Activity motor = session.tap(aboutMotor, R.id.tvMotorDetails);
        // The horsepower field fills from an asynchronous reply, so the wait guards the three
        // reads that follow it.
        StartApp.waitFor(() -> !SideMenuSession.text(motor, R.id.tvHP).isEmpty());
        assertEquals("VGreen270", SideMenuSession.text(motor, R.id.tvModelNumber));
        assertEquals("2.7", SideMenuSession.text(motor, R.id.tvHP));
        assertEquals("Century", SideMenuSession.text(motor, R.id.tvManufacturer));

        Activity control = session.tap(aboutMotor, R.id.tvControlDetails);
        StartApp.waitFor(() -> !SideMenuSession.text(control, R.id.tvSerialNumber).isEmpty());
        assertEquals("wa00001", SideMenuSession.text(control, R.id.tvSerialNumber));
        assertEquals("1.0.0.1", SideMenuSession.text(control, R.id.tvSoftwareVersion));
        assertEquals("1.0.0", SideMenuSession.text(control, R.id.tvUISoftwareVersion));
    }

    @Test
    public void offlineMotorDetailsShowTheNoDataView() {
        ConnectivityManager cm = (ConnectivityManager) aboutMotor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the tap, so the details screen opens with no active
        // network reported.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity motor = session.tap(aboutMotor, R.id.tvMotorDetails);
        assertEquals(View.VISIBLE, motor.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, motor.findViewById(R.id.llContent).getVisibility());
    }
}
