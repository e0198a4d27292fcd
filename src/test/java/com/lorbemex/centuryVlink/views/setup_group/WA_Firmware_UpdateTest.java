package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.widget.TextView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Firmware update during setup, opened as Connecting's navigateFirmwareUpdate opens it. */
@RunWith(RobolectricTestRunner.class)
public class WA_Firmware_UpdateTest {

    @Test
    public void updateRunsOnTheMotorAndContinueChecksTheCloudAgain() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        ((Singleton) SetupSteps.app()).isFirmwareUpdateRequired = true;
        WA_Firmware_Update update = SetupSteps.open(WA_Firmware_Update.class,
                SetupSteps.extras("SetupDevice", SetupSteps.request("0"), null));
        // Continue must start disabled, so the user cannot leave while the update is still
        // running.
        assertFalse(update.findViewById(R.id.btnContinue).isEnabled());

        StartApp.waitFor(() -> update.findViewById(R.id.btnContinue).isEnabled());
        assertEquals("1.0.0.2", StartApp.backend.adapter(SetupSteps.SERIAL).getFwVersion());
        assertTrue(SetupSteps.motorReceived(SetupSteps.SERIAL).contains("chk_update_status"));
        assertEquals(update.getString(R.string.setup_fw_version, "1.0.0.2"),
                ((TextView) update.findViewById(R.id.tvFwVersion)).getText().toString());
        // The required flag has to be cleared here. Otherwise the cloud check that follows would
        // open this screen again.
        assertFalse(((Singleton) SetupSteps.app()).isFirmwareUpdateRequired);

        StartApp.tap(update, R.id.btnContinue);
        Intent next = StartApp.nextScreen(update);
        assertEquals(Connecting.class.getName(), next.getComponent().getClassName());
        // Continue goes back to Connecting for the cloud check, and does not go straight on to the
        // details screen.
        assertEquals("WebSocketConnecting", next.getStringExtra("ConnectingMode"));
        assertEquals("SetupDevice", next.getStringExtra("SetupMode"));
    }
}
