/*
 * Drives the service-mode editor from the setup overview, picking speed and hours and saving. It
 * then checks the motor record and the overview after going back. A demo-mode test checks that
 * saving without settings keeps the picked speed and leaves the duration as it was.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceModeActivityTest {

    @Test
    public void chosenSpeedAndHoursReachTheMotorAndTheOverview() throws Exception {
        MotorSession session = MotorSession.signIn();
        Activity setup = session.drawer(0);
        // 1800 RPM is the seeded service speed, so seeing it means the overview has loaded.
        MotorSession.until(() -> text(setup, R.id.tvServiceSpeed).equals("1800 RPM"));
        setup.findViewById(R.id.llServiceMode).performClick();
        Activity service = session.open(setup);
        // Save starts hidden before any choice is made.
        assertEquals(View.GONE, service.findViewById(R.id.btnSave).getVisibility());
        service.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("3450");
        service.findViewById(R.id.tvDurationValue).performClick();
        MotorSession.pick("6");
        service.findViewById(R.id.btnSave).performClick();
        MotorSession.until(() -> MotorSession.motor().getServiceMode().getSpeed() == 3450);
        assertEquals(6, MotorSession.motor().getServiceMode().getDuration());
        // Two seconds of looper time pass before going back, as in the other editors.
        MotorSession.idle(2);
        session.back(service, setup);
        MotorSession.until(() -> text(setup, R.id.tvServiceSpeed).equals("3450 RPM"));
        assertEquals("6 HRS", text(setup, R.id.tvServiceTimeOut));
    }

    @Test
    public void inDemoModeOpenedWithoutSettingsSaveKeepsTheChoice() throws Exception {
        MotorSession.demo();
        // Opened with no service extra, so the screen starts from its own values.
        Activity service = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ServiceModeActivity.class));
        service.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("2600");
        service.findViewById(R.id.btnSave).performClick();
        service.onBackPressed();
        SetUpResponseBean.ServiceModeEntity kept = shadowOf(service).getResultIntent().getParcelableExtra("service");
        // The speed is the picked 2600, while the duration stays at the 1 hour the screen started
        // with.
        assertEquals("2600 RPM, 1 h", kept.getSpeed() + " RPM, " + kept.getDuration() + " h");
    }
}
