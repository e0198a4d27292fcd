/*
 * Tests the freeze-protection editor, opened from llFreezeProtection on the session.drawer(0)
 * screen. The @Before waits until that screen reports freeze protection ON before opening the
 * editor, so each test starts from the motor's stored settings. The tests cover saving a picked
 * speed, duration and temperature, switching off at once, and switching on from an editor opened
 * without settings. The last one checks that Save hides again when the picks match the opening
 * values.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Records;

import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FreezeProtectionActivityTest {

    private MotorSession session;
    private Activity setup;
    private Activity freeze;

    @Before
    public void openFromSetup() throws Exception {
        session = MotorSession.signIn();
        setup = session.drawer(0);
        // The wait makes sure the setup screen holds its freeze values before the editor is opened
        // from it.
        MotorSession.until(() -> text(setup, R.id.tvFreezeSetting).equals("ON"));
        setup.findViewById(R.id.llFreezeProtection).performClick();
        freeze = session.open(setup);
    }

    @Test
    public void savedValuesReachTheMotorAndTheOverview() {
        freeze.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("3000");
        freeze.findViewById(R.id.tvDurationValue).performClick();
        MotorSession.pick("5");
        freeze.findViewById(R.id.tvTempVal).performClick();
        MotorSession.pick("36");
        freeze.findViewById(R.id.btnSave).performClick();
        Records.Mode motor = MotorSession.motor().getFreezeProtection();
        MotorSession.until(() -> motor.getSpeed() == 3000);
        assertEquals(5, motor.getDuration());
        assertEquals(36, motor.getTurnOnTemp());
        JsonObject sent = MotorSession.sent("set_freeze_protection");
        assertEquals(194493L, sent.get("command_no").getAsLong());
        MotorSession.idle(2);
        // The toast is read only after idling, so the reply to the save has been handled.
        assertEquals("Successfully saved!", ShadowToast.getTextOfLatestToast());

        session.back(freeze, setup);
        // The values come back formatted: the speed as "3000 RPM", the duration as "5 HRS" and the
        // temperature with a degree sign and F.
        MotorSession.until(() -> text(setup, R.id.tvFreezeSpeed).equals("3000 RPM"));
        assertEquals("5 HRS", text(setup, R.id.tvFreezeDuration));
        assertEquals("36\u00b0 F", text(setup, R.id.tvFreezeTemp));
    }

    @Test
    public void switchingOffSendsAtOnceAndTheOverviewShowsOff() {
        freeze.findViewById(R.id.switchPriming).performClick();
        MotorSession.until(() -> !MotorSession.motor().getFreezeProtection().isEnabled());
        // Switching off sends straight away, without Save, and hides the speed picker.
        assertEquals(View.GONE, freeze.findViewById(R.id.tvSpeedValue).getVisibility());
        MotorSession.idle(2);
        session.back(freeze, setup);
        MotorSession.until(() -> text(setup, R.id.tvFreezeSetting).equals("OFF"));
        assertEquals(View.GONE, setup.findViewById(R.id.llFreezeSpeed).getVisibility());
    }

    @Test
    public void openedWithoutSettingsTheSwitchSendsTheFirstChoices() {
        Activity bare = StartApp.open(new Intent(setup, FreezeProtectionActivity.class));
        bare.findViewById(R.id.switchPriming).performClick();
        MotorSession.until(() -> MotorSession.sent("set_freeze_protection") != null);
        JsonObject sent = MotorSession.sent("set_freeze_protection").getAsJsonObject("command_value");
        // With no settings passed in, the command carries speed 600, duration 1 and turn-on
        // temperature 33, the first choices the pickers offer.
        assertEquals("600 RPM, 1 h, 33 F", sent.get("speed") + " RPM, " + sent.get("duration") + " h, " + sent.get("turnon_temp") + " F");
    }

    @Test
    public void saveHidesAgainWhenThePicksMatchTheOpeningValues() {
        freeze.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("3000");
        assertEquals(View.VISIBLE, freeze.findViewById(R.id.btnSave).getVisibility());
        freeze.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("2600");
        // Picking 2600 restores the opening speed, so Save hides again and nothing is sent.
        assertEquals(View.GONE, freeze.findViewById(R.id.btnSave).getVisibility());
        assertNull(MotorSession.sent("set_freeze_protection"));
    }
}
