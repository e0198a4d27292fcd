/*
 * Tests the Connecting setup screen in its "WebSocketConnecting", "ConnectingVLink" and
 * "Associating" modes, with SetupSteps signing in an account without adapters and StartApp.backend
 * acting as the server. The two static helpers prepare the cloud confirmation: the adapter
 * registered to EMAIL, and Connecting started with a request carrying the home Wi-Fi's SSID and
 * password. Timed tests move the main looper's clock forward and wait on Connecting's fields
 * thread, webSocketCurrent and handlerCommand, which background work sets, before asserting what
 * the motor received or which screen comes next.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Cloud confirmation (Connecting "WebSocketConnecting") and Connecting's other modes. */
@RunWith(RobolectricTestRunner.class)
public class ConnectingTest {

    /** Signed in, the adapter registered, and Connecting opened as WA_Internet_Setup_Step3 opens it. */
    static Connecting afterTheAdapterGotTheHomeWifi() throws Exception {
        // Returns only the activity, for tests that never need to drive its lifecycle.
        return afterTheAdapterGotTheHomeWifiScreen().get();
    }

    /**
     * Returns the controller so that a test can pause, stop and destroy the screen.
     */
    static ActivityController<Connecting> afterTheAdapterGotTheHomeWifiScreen() throws Exception {
        SetupSteps.newUserSignedIn();
        // The same serial serves as both the adapter's and the device's serial, matching
        // SetupSteps.request.
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        WAUserInformationRequest param = SetupSteps.request("0");
        param.setSSID(StartApp.HOME_SSID);
        param.setPASSWD(StartApp.HOME_PASSWORD);
        param.setSECURITY(5);
        // setup() creates, starts and resumes the screen; the idle that follows runs what it
        // posted to the main looper.
        ActivityController<Connecting> screen = Robolectric.buildActivity(Connecting.class, new Intent(SetupSteps.app(), Connecting.class)
                .putExtras(SetupSteps.extras("SetupDevice", param, "WebSocketConnecting"))).setup();
        SetupSteps.idle();
        return screen;
    }

    @Test
    public void adapterOnlineGetsItsClockAndDefaultsThenVerifyLeadsToInitialSetup() throws Exception {
        Connecting connecting = afterTheAdapterGotTheHomeWifi();
        // Moves the main clock 11 s past the 10 s wait, then interrupts the worker's sleep until
        // webSocketCurrent is set.
        SetupSteps.untilSocketOpens(connecting);
        assertEquals(StartApp.HOME_SSID, StartApp.backend.adapter(SetupSteps.SERIAL).getSsid());
        StartApp.waitFor(() -> connecting.handlerCommand != null); // time zone, device data, current time done
        // Moves the main clock 39 s in one-second steps, each followed by a 50 ms real sleep, so
        // about 2 s pass in real time.
        SetupSteps.idleSeconds(39);
        StartApp.waitFor(() -> !StartApp.backend.adapter(SetupSteps.SERIAL).getCurrentTime().isEmpty());
        // The order is asserted strictly, so any reordering of the motor requests and commands
        // fails.
        assertEquals(Arrays.asList("get_session_id", "set_wps_status", "set_schedule_weekday", "set_device_auxiliary",
                "set_priming", "set_service_mode", "set_freeze_protection", "get_schedule_weekday", "set_current_time"),
                SetupSteps.motorReceived(SetupSteps.SERIAL));

        Intent next = StartApp.nextScreen(connecting);
        assertEquals(VerifyConnectionActivity.class.getName(), next.getComponent().getClassName());
        VerifyConnectionActivity verify = (VerifyConnectionActivity) StartApp.open(next);
        StartApp.tap(verify, R.id.btnContinue);
        Intent setup = StartApp.nextScreen(verify);
        assertEquals(TMP_Device_Initial_Setup.class.getName(), setup.getComponent().getClassName());
        assertEquals("SetupDevice", setup.getStringExtra("SetupMode"));
        assertEquals(SetupSteps.SERIAL, ((WAUserInformationRequest) setup.getParcelableExtra("param")).getDEV_SER_NO());
    }

    @Test
    public void leavingBeforeTheAdapterIsVerifiedOpensNothingAfterwards() throws Exception {
        ActivityController<Connecting> screen = afterTheAdapterGotTheHomeWifiScreen();
        Connecting connecting = screen.get();
        SetupSteps.untilSocketOpens(connecting);
        StartApp.waitFor(() -> connecting.handlerCommand != null);
        // The screen is destroyed before the remaining 39 s pass, so any later step that opens a
        // screen must not run.
        screen.pause().stop().destroy();
        SetupSteps.idleSeconds(39);
        // startedScreens skips intents without a component, so system permission prompts do not
        // count here.
        assertEquals(Collections.emptyList(), SetupSteps.startedScreens(connecting));
    }

    @Test
    public void scanFindingTheAdaptersWifiAsksToJoinIt() throws Exception {
        SetupSteps.newUserSignedIn();
        Connecting connecting = SetupSteps.open(Connecting.class, SetupSteps.extras("SetupDevice", SetupSteps.request("0"), "ConnectingVLink"));
        ConnectivityManager cm = (ConnectivityManager) connecting.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback count is taken before the scan so that the check shows exactly one network
        // request added by the broadcast.
        int requests = shadowOf(cm).getNetworkCallbacks().size();
        SetupSteps.app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        SetupSteps.idle();
        assertEquals(requests + 1, shadowOf(cm).getNetworkCallbacks().size());
    }

    @Test
    public void phoneStillOnTheAdapterWifiIsToldToGoHomeAndNothingIsCreated() throws Exception {
        SetupSteps.newUserSignedIn();
        SetupSteps.phoneOn("VLink_WA");
        WAUserInformationRequest param = SetupSteps.request("0");
        param.setSSID(StartApp.HOME_SSID);
        Connecting connecting = SetupSteps.open(Connecting.class, SetupSteps.extras("SetupDevice", param, "WebSocketConnecting"));
        assertEquals(connecting.getString(R.string.lable_wrong_wifi), SetupSteps.alertMessage());
        // 11 s covers the 10 s wait before Network/Create, yet no adapter may exist afterwards.
        SetupSteps.idleSeconds(11);
        assertEquals(null, StartApp.backend.adapter(SetupSteps.SERIAL));
    }

    @Test
    public void oldFirmwareLeadsToTheUpdateInsteadOfVerify() throws Exception {
        Connecting connecting = afterTheAdapterGotTheHomeWifi();
        ((Singleton) connecting.getApplication()).isFirmwareUpdateRequired = true; // as Step3 read it from the adapter
        SetupSteps.untilSocketOpens(connecting);
        StartApp.waitFor(() -> connecting.handlerCommand != null);
        SetupSteps.idleSeconds(39);
        Intent next = StartApp.nextScreen(connecting);
        assertEquals(WA_Firmware_Update.class.getName(), next.getComponent().getClassName());
        assertEquals("SetupDevice", next.getStringExtra("SetupMode"));
    }

    @Test
    public void associatingForWpsHandsTheRequestToConnectionSetup() throws Exception {
        SetupSteps.newUserSignedIn();
        Connecting connecting = SetupSteps.open(Connecting.class,
                SetupSteps.extras("SetupDevice", SetupSteps.request("1"), "Associating"));
        // The adapter is created in the background, so the test waits for it before checking its
        // owner.
        StartApp.waitFor(() -> StartApp.backend.adapter(SetupSteps.SERIAL) != null);
        assertEquals(SetupSteps.EMAIL, StartApp.backend.adapter(SetupSteps.SERIAL).getOwner());
        Intent next = StartApp.nextScreen(connecting);
        assertEquals(ConnectionSetup.class.getName(), next.getComponent().getClassName());
        ConnectionSetup setup = (ConnectionSetup) StartApp.open(next);
        assertEquals(setup.getString(R.string.productid_46),
                ((android.widget.TextView) setup.findViewById(R.id.connectionsetuptextviewTop)).getText().toString());
        StartApp.tap(setup, R.id.connectionsetup_continue);
        assertEquals(WA_Internet_Setup_Step4.class.getName(), StartApp.nextScreen(setup).getComponent().getClassName());
    }
}
