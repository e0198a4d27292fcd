/*
 * Tests the auxiliary-load editor through MotorSession, which signs in and reads the motor record
 * and the commands sent to it. The first test opens the editor from the single rvAux row of
 * session.drawer(0). It sets the name, speed mode, speed and runtime, then goes back and checks
 * the setup screen's aux row. The second starts the editor from a bare intent with no aux data and
 * checks that a mode change alone still sends set_device_auxiliary.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Records;

import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuxLoadActivityTest {

    @Test
    public void speedModeNameSpeedAndRuntimeReachTheMotorAndTheOverview() throws Exception {
        MotorSession session = MotorSession.signIn();
        Activity setup = session.drawer(0);
        RecyclerView rv = setup.findViewById(R.id.rvAux);
        MotorSession.until(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.llAuxLoad).performClick();
        Activity aux = session.open(setup);
        ((EditText) aux.findViewById(R.id.edtName)).setText("Heater");
        aux.findViewById(R.id.rbSpeed).performClick();
        Records.Aux motor = MotorSession.motor().getAux();
        // The mode is sent as soon as the radio is clicked, before Save, and the typed name goes
        // with it. Mode 1 on the record matches the "Speed" mode in the command.
        MotorSession.until(() -> motor.getMode() == 1);
        assertEquals("Heater", motor.getName());
        aux.findViewById(R.id.tvSpeedValue).performClick();
        MotorSession.pick("2000");
        aux.findViewById(R.id.tvMaxRuntimeValue).performClick();
        MotorSession.pick("4");
        aux.findViewById(R.id.btnSave).performClick();
        MotorSession.until(() -> motor.getSpeed() == 2000);
        // Speed and runtime are only picked until Save sends them, so waiting on the speed covers
        // the round trip of the save.
        assertEquals(4, motor.getMaxRunTime());
        assertEquals("Speed", MotorSession.sent("set_device_auxiliary").getAsJsonObject("command_value").get("mode").getAsString());
        MotorSession.idle(2);
        session.back(aux, setup);
        MotorSession.until(() -> rv.getChildCount() == 1 && text(setup, R.id.tvAux).equals("Heater"));
        // The setup row shows the saved speed with an RPM suffix: 2000 becomes "2000 RPM".
        assertEquals("2000 RPM", text(setup, R.id.tvAuxSpeed));
        assertEquals(View.VISIBLE, setup.findViewById(R.id.llAuxSpeed).getVisibility());
    }

    @Test
    public void openedWithoutAnAuxTheModeChangeReachesTheMotor() throws Exception {
        MotorSession session = MotorSession.signIn();
        Activity aux = StartApp.open(new Intent(session.main, AuxLoadActivity.class));
        aux.findViewById(R.id.rbSpeed).performClick();
        MotorSession.until(() -> MotorSession.motor().getAux().getMode() == 1);
        assertEquals("Speed", MotorSession.sent("set_device_auxiliary").getAsJsonObject("command_value").get("mode").getAsString());
    }
}
