/*
 * Checks the alerts and emails screen, opened from the account screen's txtalertemail entry. Both
 * boxes start checked from the backend's defaults, and each box changes only its own flag: notify
 * on the first adapter, news on the user. The test signs in itself and tearDown closes the
 * session.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.widget.CheckBox;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlertsEmailsActivityTest {

    private final SideMenuSession session = new SideMenuSession();

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theBoxesShowTheAccountsFlagsAndAToggleSendsBoth() throws Exception {
        session.signIn();
        Activity alerts = session.tap(session.drawer(4), R.id.txtalertemail);
        CheckBox news = alerts.findViewById(R.id.cbNews);
        CheckBox notify = alerts.findViewById(R.id.cbNotifications);
        StartApp.waitFor(() -> news.isChecked() && notify.isChecked()); // the stand-in's defaults

        notify.performClick();
        StartApp.waitFor(() -> !StartApp.backend.adapter("DEV00001").isReceiveNotify());
        assertTrue(StartApp.backend.user(StartApp.EMAIL).isReceiveNews());
        news.performClick();
        StartApp.waitFor(() -> !StartApp.backend.user(StartApp.EMAIL).isReceiveNews());
        assertFalse(StartApp.backend.adapter("DEV00001").isReceiveNotify());
        // The notifications box must still be unchecked after the news toggle, so one toggle's
        // reply does not reset the other box.
        assertEquals(false, notify.isChecked());
    }
}
