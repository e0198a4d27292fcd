package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending the home Wi-Fi to the adapter over TCP (the dialog the AP list opens). */
@RunWith(RobolectricTestRunner.class)
public class WA_Internet_Setup_Step3Test {

    /**
     * Set by pickHomeAndConnect and read by the tests afterwards, to get strings, the application
     * and started intents.
     */
    private WA_Internet_Setup_Step3_APlist aplist;

    /** Signed in, the adapter stand-in on the given firmware, then {@link #pickHomeAndConnect}. */
    private DialogFragment connectWith(String password, byte... firmware) throws Exception {
        SetupSteps.newUserSignedIn();
        if (firmware.length > 0) {
            StartApp.adapter.firmware = firmware;
        }
        return pickHomeAndConnect(password);
    }

    /**
     * The phone on the adapter's Wi-Fi, the list open as ConnectingVLink opens it, the home network
     * picked, the password typed, Connect. The tap returns at once: the frame goes out when the
     * Wi-Fi route has had its 3 s.
     */
    private DialogFragment pickHomeAndConnect(String password) throws Exception {
        SetupSteps.phoneOn("VLink_WA");
        aplist = SetupSteps.open(WA_Internet_Setup_Step3_APlist.class,
                SetupSteps.extras("SetupDevice", SetupSteps.request("0"), null));
        WA_Internet_Setup_Step3_APlistTest.scannedNetworks(aplist);
        DialogFragment step3 = WA_Internet_Setup_Step3_APlistTest.pick(aplist, 0);
        ((EditText) step3.getDialog().findViewById(R.id.product_ssidpwd)).setText(password);
        step3.getDialog().findViewById(R.id.product_connect).performClick();
        // Right after the tap the adapter must still have no SSID. This proves the frame waits for
        // the route.
        Thread.sleep(300);
        assertNull(StartApp.adapter.ssid);
        // Only after three idle seconds does the frame go out.
        SetupSteps.idleSeconds(3);
        return step3;
    }

    @Test
    public void homeWifiReachesTheAdapterAndBackHomeTheCloudCheckStarts() throws Exception {
        connectWith(StartApp.HOME_PASSWORD);
        StartApp.waitFor(() -> aplist.getString(R.string.str_connect_home_network).equals(SetupSteps.alertMessage()));
        // The adapter must receive the security value 5 for the home network. It must also receive
        // the SSID and password as typed, and the serial in lower case.
        assertEquals(5, StartApp.adapter.security);
        assertEquals(StartApp.HOME_SSID, StartApp.adapter.ssid);
        assertEquals(StartApp.HOME_PASSWORD, StartApp.adapter.password);
        assertEquals(SetupSteps.SERIAL.toLowerCase(), StartApp.adapter.serial);
        assertFalse(((Singleton) aplist.getApplication()).isFirmwareUpdateRequired);

        // OK opens the internet panel; the user puts the phone back on the home network
        SetupSteps.answerAlert(DialogInterface.BUTTON_POSITIVE);
        // The OK button starts an activity (the internet panel). Returning RESULT_OK after the
        // phone is back on the home SSID makes the screen go on to Connecting.
        Intent panel = shadowOf(aplist).getNextStartedActivity();
        SetupSteps.phoneOn(StartApp.HOME_SSID);
        shadowOf(aplist).receiveResult(panel, Activity.RESULT_OK, null);
        Intent next = StartApp.nextScreen(aplist);
        assertEquals(Connecting.class.getName(), next.getComponent().getClassName());
        assertEquals("WebSocketConnecting", next.getStringExtra("ConnectingMode"));
        // The request passed to Connecting carries the same SSID and password that were sent to
        // the adapter.
        WAUserInformationRequest param = next.getParcelableExtra("param");
        assertEquals(StartApp.HOME_SSID, param.getSSID());
        assertEquals(StartApp.HOME_PASSWORD, param.getPASSWD());
    }

    @Test
    public void passwordWithAccentsReachesTheAdapterAsTyped() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.adapter.networks.put(StartApp.HOME_SSID, "piscine-été");
        pickHomeAndConnect("piscine-été");
        StartApp.waitFor(() -> aplist.getString(R.string.str_connect_home_network).equals(SetupSteps.alertMessage()));
        assertEquals("piscine-été", StartApp.adapter.password);
        assertEquals(SetupSteps.SERIAL.toLowerCase(), StartApp.adapter.serial);
    }

    @Test
    public void leavingThePasswordDialogEndsItsWifiRoute() throws Exception {
        DialogFragment step3 = connectWith(StartApp.HOME_PASSWORD);
        StartApp.waitFor(() -> aplist.getString(R.string.str_connect_home_network).equals(SetupSteps.alertMessage()));
        ConnectivityManager cm = (ConnectivityManager) aplist.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // This count includes the network callback for the route to the adapter. Pressing Back on
        // the dialog must remove exactly that one callback.
        int callbacks = shadowOf(cm).getNetworkCallbacks().size(); // with the route to the adapter
        step3.getDialog().onBackPressed();
        SetupSteps.idle();
        assertEquals(callbacks - 1, shadowOf(cm).getNetworkCallbacks().size());
    }

    @Test
    public void wrongPasswordShowsTheAdaptersAnswer() throws Exception {
        connectWith("swim9999");
        StartApp.waitFor(() -> SetupSteps.alertMessage() != null && SetupSteps.alertMessage().contains(aplist.getString(R.string.productid_23)));
        assertEquals(aplist.getString(R.string.productid_14) + "\n" + aplist.getString(R.string.productid_15) + "\n"
                + aplist.getString(R.string.productid_23), SetupSteps.alertMessage());
        assertEquals("swim9999", StartApp.adapter.password);
    }

    @Test
    public void phoneNotOnTheAdapterWifiIsWarnedBeforeAnythingIsSent() throws Exception {
        SetupSteps.newUserSignedIn();
        // The phone is never put on the adapter's network here, so Connect must warn with
        // labl_wrong_password1.
        aplist = SetupSteps.open(WA_Internet_Setup_Step3_APlist.class,
                SetupSteps.extras("SetupDevice", SetupSteps.request("0"), null));
        WA_Internet_Setup_Step3_APlistTest.scannedNetworks(aplist);
        DialogFragment step3 = WA_Internet_Setup_Step3_APlistTest.pick(aplist, 0);
        ((EditText) step3.getDialog().findViewById(R.id.product_ssidpwd)).setText(StartApp.HOME_PASSWORD);
        step3.getDialog().findViewById(R.id.product_connect).performClick();
        SetupSteps.idle();
        assertEquals(aplist.getString(R.string.labl_wrong_password1), SetupSteps.alertMessage());
        // The 300 ms pause shows that no frame arrives after the warning either.
        Thread.sleep(300);
        assertNull(StartApp.adapter.ssid);
    }

    @Test
    public void firmwareBelowTheBoundMarksTheUpdate() throws Exception {
        connectWith(StartApp.HOME_PASSWORD, (byte) 1, (byte) 3, (byte) 2, (byte) 0);
        StartApp.waitFor(() -> aplist.getString(R.string.str_connect_home_network).equals(SetupSteps.alertMessage()));
        Singleton singleton = (Singleton) aplist.getApplication();
        assertEquals("1.3.2.0", singleton.firmwareVersion);
        assertTrue(singleton.isFirmwareUpdateRequired);
    }

    @Test
    public void replyEndingAfterTheFirstVersionByteStillMarksTheUpdate() throws Exception {
        SetupSteps.newUserSignedIn();
        ServerSocket shortReply = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Helper.ADAPTER_PORT = shortReply.getLocalPort();
        new Thread(() -> {
            try (Socket socket = shortReply.accept()) {
                // Reads one buffer of up to 109 bytes from the app before answering with its short
                // reply.
                socket.getInputStream().read(new byte[109]);
                socket.getOutputStream().write(new byte[]{0, 0, 0, 0, 1}); // joined, firmware 1
            } catch (IOException e) {
                // the test fails on its own
            }
        }).start();
        pickHomeAndConnect(StartApp.HOME_PASSWORD);
        StartApp.waitFor(() -> aplist.getString(R.string.str_connect_home_network).equals(SetupSteps.alertMessage()));
        // The socket is only closed after the alert, so the app has read its reply by then.
        shortReply.close();
        Singleton singleton = (Singleton) aplist.getApplication();
        assertEquals("1.0.0.0", singleton.firmwareVersion);
        assertTrue(singleton.isFirmwareUpdateRequired);
    }
}
