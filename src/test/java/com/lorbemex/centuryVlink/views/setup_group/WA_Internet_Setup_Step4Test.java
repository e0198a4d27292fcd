/*
 * Tests the WPS path and the WA_Internet_Setup_Step4 screen it ends on. The full test walks from
 * the serial step through ConnectionSetup to this screen. It taps initial setup, waits out the
 * command sequence, and checks the backend record, the motor commands and the socket messages
 * before the details screen opens. wpsStep4 opens the screen through an ActivityController so
 * tests can also destroy it. Other tests cover a refused clock call, leaving before the reset is
 * done, and an adapter owned by another account.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.os.Bundle;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The WPS path: serial step (method 1) → ConnectionSetup → WA_Internet_Setup_Step4 → initial setup. */
@RunWith(RobolectricTestRunner.class)
public class WA_Internet_Setup_Step4Test {

    @Test
    public void wpsSetupActivatesTheAdapterSetsItsDefaultsAndOpensInitialSetup() throws Exception {
        SetupSteps.newUserSignedIn();
        // Method "1" makes the serial step open ConnectionSetup instead of the soft-AP dialog.
        Bundle fromMethod = new Bundle();
        fromMethod.putString("SetupMode", "SetupDevice");
        fromMethod.putString("method", "1");
        fromMethod.putString("network", "0");
        WA_Internet_Setup_Step1 step1 = SetupSteps.open(WA_Internet_Setup_Step1.class, fromMethod);
        StartApp.type(step1, R.id.edtSerialNo, SetupSteps.SERIAL);
        StartApp.tap(step1, R.id.btnContinue);
        ConnectionSetup wpsSteps = (ConnectionSetup) StartApp.open(StartApp.nextScreen(step1));
        StartApp.tap(wpsSteps, R.id.connectionsetup_continue);
        WA_Internet_Setup_Step4 step4 = (WA_Internet_Setup_Step4) StartApp.open(StartApp.nextScreen(wpsSteps));
        // The screen must have its web socket before the initial-setup tap, or there is no channel
        // for the commands.
        StartApp.waitFor(() -> step4.webSocketCurrent != null);

        StartApp.tap(step4, R.id.product_initialsetup);
        StartApp.waitFor(() -> step4.handlerCommand != null); // network, activation, time zone, device, current time
        // Nineteen idle seconds cover the whole timed sequence, which ends with
        // set_freeze_protection reaching the motor.
        SetupSteps.idleSeconds(19);
        StartApp.waitFor(() -> SetupSteps.motorReceived(SetupSteps.SERIAL).contains("set_freeze_protection"));
        // Network method 1, the active flag and WPS status "on" must all be on the backend record
        // after the sequence.
        assertEquals(1, StartApp.backend.adapter(SetupSteps.SERIAL).getNetworkMethod());
        assertTrue(StartApp.backend.adapter(SetupSteps.SERIAL).isActive());
        assertEquals("on", StartApp.backend.adapter(SetupSteps.SERIAL).getWpsStatus());
        assertTrue(StartApp.backend.socketMessages().stream() // sent as on/off, as every other path sends it
                .anyMatch(m -> m.contains("\"set_wps_status\"") && m.contains("\"status\":\"on\"")));

        // Only after the sequence does the screen open the details screen, still in "SetupDevice"
        // mode.
        Intent next = StartApp.nextScreen(step4);
        assertEquals(TMP_Device_Initial_Setup.class.getName(), next.getComponent().getClassName());
        assertEquals("SetupDevice", next.getStringExtra("SetupMode"));
    }

    /** Signed in, the adapter registered, and this screen opened for WPS as ConnectionSetup opens it. */
    static ActivityController<WA_Internet_Setup_Step4> wpsStep4() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        // setup() takes the screen through create, start and resume. The controller is returned so
        // a test can drive it through pause, stop and destroy later.
        ActivityController<WA_Internet_Setup_Step4> screen = Robolectric.buildActivity(WA_Internet_Setup_Step4.class,
                new Intent(SetupSteps.app(), WA_Internet_Setup_Step4.class).putExtras(SetupSteps.extras("SetupDevice", SetupSteps.request("1"), null))).setup();
        StartApp.waitFor(() -> screen.get().webSocketCurrent != null);
        return screen;
    }

    @Test
    public void clockRefusedByTheServerEndsTheWaitWithAMessage() throws Exception {
        WA_Internet_Setup_Step4 step4 = wpsStep4().get();
        // A body of "false" from the current-time call must stop the sequence with the
        // internal-server message and hide the progress dialog.
        SetupSteps.backendAnswers("WirelessAdapter/CurrentTime", new MockResponse().setBody("false"));
        StartApp.tap(step4, R.id.product_initialsetup);
        StartApp.waitFor(() -> SetupSteps.alertMessage() != null);
        assertEquals(step4.getString(R.string.common_internalServer_exception), SetupSteps.alertMessage());
        assertFalse(SetupSteps.progressShowing());
    }

    @Test
    public void leavingBeforeTheResetIsDoneOpensNothingAfterwards() throws Exception {
        ActivityController<WA_Internet_Setup_Step4> screen = wpsStep4();
        WA_Internet_Setup_Step4 step4 = screen.get();
        StartApp.tap(step4, R.id.product_initialsetup);
        StartApp.waitFor(() -> step4.handlerCommand != null);
        // The screen is destroyed after the command handler exists but before the timed steps are
        // done. Afterwards no screen may be started and the web socket must be gone.
        screen.pause().stop().destroy();
        SetupSteps.idleSeconds(19);
        assertEquals(Collections.emptyList(), SetupSteps.startedScreens(step4));
        assertNull(step4.webSocketCurrent);
    }

    @Test
    public void adapterOfAnotherAccountShowsTheServersMessage() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addUser("neighbour@example.com", "Other2024!", "Sam", "Next");
        StartApp.backend.addAdapter("neighbour@example.com", SetupSteps.SERIAL, SetupSteps.SERIAL, "Their pool");
        // The adapter was only added for the other account, so the signed-in user does not own it.
        WA_Internet_Setup_Step4 step4 = SetupSteps.open(WA_Internet_Setup_Step4.class,
                SetupSteps.extras("SetupDevice", SetupSteps.request("1"), null));
        StartApp.tap(step4, R.id.product_initialsetup);
        StartApp.waitFor(() -> SetupSteps.alertMessage() != null);
        assertEquals("This adapter is registered to another account.", SetupSteps.alertMessage());
        // After the server's refusal the network method stays 0, so the WPS setting never reached
        // the record.
        assertEquals(0, StartApp.backend.adapter(SetupSteps.SERIAL).getNetworkMethod());
    }
}
