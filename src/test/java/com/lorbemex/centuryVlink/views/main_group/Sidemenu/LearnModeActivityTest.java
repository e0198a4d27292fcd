/*
 * Drives the setup overview to its learn-mode screen, presses reinitialize, and checks two things:
 * the alert the app shows, and that the motor record then counts one learn-mode run.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LearnModeActivityTest {

    @Test
    public void reinitializeRunsTheMotorsLearnModeAndSaysSo() throws Exception {
        MotorSession session = MotorSession.signIn();
        Activity setup = session.drawer(0);
        // Freeze reading ON shows the overview has loaded, so the learn-mode row is tapped on a
        // filled screen.
        MotorSession.until(() -> text(setup, R.id.tvFreezeSetting).equals("ON"));
        setup.findViewById(R.id.llLearnMode).performClick();
        Activity learn = session.open(setup);
        learn.findViewById(R.id.btnReinitialize).performClick();
        assertEquals(learn.getString(R.string.learn_mode_alert), StartApp.alert());
        // This is polled because the command reaches the motor asynchronously. The exact count of
        // 1 also fails on a duplicate run, because the loop would time out.
        MotorSession.until(() -> MotorSession.motor().getLearnModeRuns() == 1);
    }
}
