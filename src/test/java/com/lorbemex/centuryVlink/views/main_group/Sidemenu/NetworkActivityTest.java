/*
 * Covers the network screen opened from the drawer's sixth row. It shows the adapter's Wi-Fi name
 * and sends the WPS switch choice to the motor over the socket. A second press of the run-new-test
 * button opens the ConnectingVLink dialog in Disconnect mode. The other test checks that loading
 * an adapter already in WPS mode sends nothing, so the only set_wps_status is the user's later
 * switch.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.setup_group.ConnectingVLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.lorbemex.centuryVlink.views.main_group.Sidemenu.MotorSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {

    private MotorSession session;

    @Before
    public void signIn() throws Exception {
        session = MotorSession.signIn();
    }

    @Test
    public void showsTheNetworkSendsTheWpsChoiceAndOpensReconnect() {
        Activity network = session.drawer(5);
        // HomeNetwork is the name the backend reports. Waiting for it means the load has finished
        // before the switch is read.
        MotorSession.until(() -> text(network, R.id.tvWifiName).equals("HomeNetwork"));
        CompoundButton wps = network.findViewById(R.id.switchWps);
        assertEquals(false, wps.isChecked());
        wps.performClick();
        // Polls the motor record, since the switch tap reaches it only through the socket.
        MotorSession.until(() -> MotorSession.motor().getWpsStatus().equals("on"));
        assertEquals(network.getString(R.string.network_wps_note), text(network, R.id.tvNote));

        // The first press hides the network name. Only the second press leads to the dialog, once
        // one second of looper time has let the screen's timer run.
        network.findViewById(R.id.btnRunNewTest).performClick();
        assertEquals(View.GONE, network.findViewById(R.id.tvWifiName).getVisibility());
        network.findViewById(R.id.btnRunNewTest).performClick();
        MotorSession.idle(1);
        Fragment dialog = ((FragmentActivity) network).getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof ConnectingVLink);
        assertEquals("Disconnect", dialog.getArguments().getString("SetupMode"));
    }

    @Test
    public void loadingAnAdapterInWpsModeSendsOnlyTheUsersLaterChoice() throws Exception {
        // The adapter joined the home network by WPS during its setup.
        String token = StartApp.backend.issueToken(StartApp.EMAIL);
        // Registers the home network directly through the app API, with Method 1 and an empty
        // password, so the screen later loads the switch as on. The response is closed to release
        // the connection.
        new OkHttpClient().newCall(new Request.Builder().url(StartApp.backend.appUrl() + "WirelessAdapter/Network/Create")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"DevSerNo\":\"" + MotorSession.DEV + "\",\"SSID\":\"HomeWiFi\",\"Password\":\"\",\"Method\":1}"))
                .build()).execute().close();
        Activity network = session.drawer(5);
        MotorSession.until(() -> ((CompoundButton) network.findViewById(R.id.switchWps)).isChecked());
        assertEquals(network.getString(R.string.network_wps_note), text(network, R.id.tvNote));
        // The load itself sends nothing; the user's switch to SSID mode is the only set_wps_status.
        ((CompoundButton) network.findViewById(R.id.switchWps)).performClick();
        // Waits for both the motor state and the message, then counts them. Had the load also sent
        // set_wps_status, the size would be 2.
        MotorSession.until(() -> MotorSession.motor().getWpsStatus().equals("off") && MotorSession.sentAll("set_wps_status").size() > 0);
        assertEquals(1, MotorSession.sentAll("set_wps_status").size());
        assertEquals("off", MotorSession.sent("set_wps_status").getAsJsonObject("command_value").get("status").getAsString());
    }
}
