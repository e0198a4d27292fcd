package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SoftwareUpdateActivityTest {

    private MotorSession session;

    @Before
    public void signIn() throws Exception {
        session = MotorSession.signIn();
    }

    @Test
    public void updateFollowsTheDownloadToUpToDate() {
        Activity update = session.drawer(3);
        MotorSession.until(() -> update.findViewById(R.id.ivUpdate).getVisibility() == View.VISIBLE);
        assertEquals("Firmware version 1.0.0.1", text(update, R.id.tvSwVersion));
        assertEquals("Version 1.0.0.2 Available", text(update, R.id.tVswName));
        update.findViewById(R.id.ivUpdate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0.0.2 is available", ((TextView) dialog.findViewById(R.id.tvSwVersion)).getText().toString());
        dialog.findViewById(R.id.btnUpdate).performClick();
        // The updating panel must show as soon as the dialog's update button is pressed, before
        // the download finishes.
        assertEquals(View.VISIBLE, update.findViewById(R.id.llUpdating).getVisibility());
        MotorSession.until(() -> text(update, R.id.tVswName).equals("Up to date"));
        assertEquals("Firmware version 1.0.0.2", text(update, R.id.tvSwVersion));
        assertEquals("Firmware updated successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0.0.2", MotorSession.motor().getFwVersion());
    }

    @Test
    public void leavingTheScreenEndsItsPolling() throws Exception {
        ActivityController<SoftwareUpdateActivity> screen = Robolectric.buildActivity(SoftwareUpdateActivity.class).setup();
        // Waits for exactly one get_firmware_info, the screen's first poll, before the screen is
        // destroyed.
        MotorSession.until(() -> MotorSession.sentAll("get_firmware_info").size() == 1);
        screen.pause().stop().destroy();
        // After 61 of MotorSession time and half a second of real time for background sends, a
        // still-running poll would have pushed the count past 1.
        MotorSession.idle(61);
        Thread.sleep(500);
        assertEquals(1, MotorSession.sentAll("get_firmware_info").size());
    }

    @Test
    public void motorOnTheLatestVersionIsUpToDateAndOffersNoUpdate() {
        StartApp.backend.setLatestFirmware("1.0.0.1");
        Activity update = session.drawer(3);
        MotorSession.until(() -> text(update, R.id.tVswName).equals("Up to date"));
        assertEquals(View.GONE, update.findViewById(R.id.ivUpdate).getVisibility());
        // Clicking the hidden button must still send nothing; the later assertNull on
        // chk_update_status checks this.
        update.findViewById(R.id.ivUpdate).performClick();
        MotorSession.idle(30); // the screen asks again every 30 s; that request follows any update request
        MotorSession.until(() -> MotorSession.sentAll("get_firmware_info").size() >= 2);
        assertNull(MotorSession.sent("chk_update_status"));
    }
}
