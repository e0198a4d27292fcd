/*
 * Drives the priming editor from the setup overview, picks speed and minutes from list dialogs,
 * and saves. It then checks the motor record, the set_priming message, and the overview after
 * going back. A demo-mode test checks the result the screen returns when opened without settings.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;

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
public class PrimingActivityTest {

    @Test
    public void chosenSpeedAndMinutesReachTheMotorAndTheOverview() throws Exception {
        MotorSession session = MotorSession.signIn();
        Activity setup = session.drawer(0);
        MotorSession.until(() -> text(setup, R.id.tvPrimingSetting).equals("ON"));
        setup.findViewById(R.id.llPriming).performClick();
        Activity priming = session.open(setup);
        priming.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("1500");
        priming.findViewById(R.id.tvDurationValue).performClick();
        MotorSession.pick("10");
        priming.findViewById(R.id.btnSave).performClick();
        MotorSession.until(() -> MotorSession.motor().getPriming().getSpeed() == 1500);
        assertEquals(10, MotorSession.motor().getPriming().getDuration());
        // Pins the exact command_no of the last set_priming message the socket received.
        assertEquals(194323L, MotorSession.sent("set_priming").get("command_no").getAsLong());
        MotorSession.idle(2);
        // Going back hands the editor's result to the overview and resumes it. The next wait
        // relies on that to see the new values.
        session.back(priming, setup);
        MotorSession.until(() -> text(setup, R.id.tvPrimingSpeed).equals("1500 RPM"));
        assertEquals("10 MINS", text(setup, R.id.tvPrimingDuration));
    }

    @Test
    public void inDemoModeOpenedWithoutSettingsTheSwitchKeepsTheChoice() throws Exception {
        MotorSession.demo();
        // Opened with no priming extra, so the screen starts from its own values, which come back
        // as 600 RPM and 1 min.
        Activity priming = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), PrimingActivity.class));
        priming.findViewById(R.id.switchPriming).performClick();
        priming.onBackPressed();
        // The choice comes back as the priming parcelable in the result intent that is set on
        // back.
        SetUpResponseBean.PrimingEntity kept = shadowOf(priming).getResultIntent().getParcelableExtra("priming");
        assertEquals("on, 600 RPM, 1 min", (kept.getSetting() ? "on, " : "off, ") + kept.getSpeed() + " RPM, " + kept.getDuration() + " min");
    }
}
