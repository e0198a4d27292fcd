package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.view.View;

import com.lorbemex.centuryVlink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceModeActivityTest {

    @Test
    public void chosenSpeedAndHoursReachTheMotorAndTheOverview() throws Exception {
        MotorSession session = MotorSession.signIn();
        Activity setup = session.drawer(0);
        MotorSession.until(() -> text(setup, R.id.tvServiceSpeed).equals("1800 RPM"));
        setup.findViewById(R.id.llServiceMode).performClick();
        Activity service = session.open(setup);
        assertEquals(View.GONE, service.findViewById(R.id.btnSave).getVisibility());
        service.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("3450");
        service.findViewById(R.id.tvDurationValue).performClick();
        MotorSession.pick("6");
        service.findViewById(R.id.btnSave).performClick();
        MotorSession.until(() -> MotorSession.motor().getServiceMode().getSpeed() == 3450);
        assertEquals(6, MotorSession.motor().getServiceMode().getDuration());
        MotorSession.idle(2);
        session.back(service, setup);
        MotorSession.until(() -> text(setup, R.id.tvServiceSpeed).equals("3450 RPM"));
        assertEquals("6 HRS", text(setup, R.id.tvServiceTimeOut));
    }
}
