/*
 * Checks the activity that session.drawer(2) returns after a full sign-in. One test waits for it
 * to fill and compares its model, serial and software version with the first seeded adapter. The
 * other, with no active network, expects the no-data view in place of the content. setUp signs in
 * afresh for each test and tearDown closes the session, so no state carries over between tests.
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
public class AboutActivityTest {

    private final SideMenuSession session = new SideMenuSession();

    @Before
    public void setUp() throws Exception {
        session.signIn();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aboutShowsTheSelectedAdaptersModelSerialAndSoftware() {
        Activity about = session.drawer(2);
        // The fields are filled from a network reply that arrives after the screen opens, so the
        // test waits for the serial field before it reads all three.
        StartApp.waitFor(() -> !SideMenuSession.text(about, R.id.txtserialnumber).isEmpty());
        assertEquals("VGreen270", SideMenuSession.text(about, R.id.txtmodelnumber));
        assertEquals("DEV00001", SideMenuSession.text(about, R.id.txtserialnumber));
        assertEquals("1.0.0.1", SideMenuSession.text(about, R.id.txtsoftwareversion));
    }

    @Test
    public void offlineShowsTheNoDataView() {
        ConnectivityManager cm = (ConnectivityManager) session.main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before the screen is opened, so the screen starts with no
        // connection reported.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity about = session.drawer(2);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.llContent).getVisibility());
    }
}
