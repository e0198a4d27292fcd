/*
 * Tests the screen where the phone joins the adapter's Wi-Fi and lists the home networks the
 * adapter scanned. Its two helpers, which the TCP tests also use, confirm the scan hint, read the
 * row names, and pick a row to open the password dialog. A picked network fixes the SSID field.
 * Manual entry without a name is refused before anything reaches the adapter.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Joining the adapter's Wi-Fi (ConnectingVLink "ConnectingVLink") and picking the home network. */
@RunWith(RobolectricTestRunner.class)
public class WA_Internet_Setup_Step3_APlistTest {

    /** Confirms the scan hint and returns the networks the list shows. */
    static List<String> scannedNetworks(WA_Internet_Setup_Step3_APlist aplist) {
        // The scan hint dialog must be confirmed before the list fills, and idle() lets the scan
        // results arrive.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alertok).performClick();
        SetupSteps.idle();
        ListView list = aplist.findViewById(R.id.aplist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built with no recycled view so its network_name text can be read without
            // the list being laid out.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.network_name)).getText().toString());
        }
        return names;
    }

    static DialogFragment pick(WA_Internet_Setup_Step3_APlist aplist, int row) {
        ListView list = aplist.findViewById(R.id.aplist);
        // Clicks the row at the given position with item id 0 and returns the dialog this opens.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        return SetupSteps.dialog(aplist);
    }

    @Test
    public void phoneJoinsTheAdapterWifiAndTheHomeNetworkPickedOpensThePasswordDialog() throws Exception {
        SetupSteps.newUserSignedIn();
        WA_Internet_Setup_Step1 step1 = WA_Internet_Setup_Step1Test.serialStep();
        StartApp.type(step1, R.id.edtSerialNo, SetupSteps.SERIAL);
        StartApp.tap(step1, R.id.btnContinue);
        // The serial step must reach the "ConnectingVLink" mode before the Wi-Fi join is reported,
        // or there is nothing waiting to react to it.
        StartApp.waitFor(() -> "ConnectingVLink".equals(((ConnectingVLink) SetupSteps.dialog(step1)).ConnectingMode));

        // the scan found VLink_WA and the app asked to join it; the phone reports the join
        SetupSteps.joins("VLink_WA");
        // After the phone reports the join, the serial step opens the AP list itself.
        Intent next = StartApp.nextScreen(step1);
        assertEquals(WA_Internet_Setup_Step3_APlist.class.getName(), next.getComponent().getClassName());
        WA_Internet_Setup_Step3_APlist aplist = (WA_Internet_Setup_Step3_APlist) StartApp.open(next);
        assertEquals(Collections.singletonList(StartApp.HOME_SSID), scannedNetworks(aplist));

        DialogFragment step3 = pick(aplist, 0);
        TextView ssid = step3.getDialog().findViewById(R.id.custom_alert_ssid);
        assertEquals(StartApp.HOME_SSID, ssid.getText().toString());
        // A picked network puts its name in a field the user cannot edit.
        assertFalse(ssid.isEnabled());
    }

    @Test
    public void manualEntryWithoutANetworkNameShowsItsMessage() throws Exception {
        SetupSteps.newUserSignedIn();
        SetupSteps.phoneOn("VLink_WA");
        Activity aplist = SetupSteps.open(WA_Internet_Setup_Step3_APlist.class,
                SetupSteps.extras("SetupDevice", SetupSteps.request("0"), null));
        // The scan hint is confirmed directly here because the network names are not needed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alertok).performClick();
        StartApp.tap(aplist, R.id.btn_manual_ssid);
        DialogFragment step3 = SetupSteps.dialog((WA_Internet_Setup_Step3_APlist) aplist);
        // Connect is tapped with the SSID field left empty, so the productid_ssid message must
        // appear and the adapter must get no SSID.
        step3.getDialog().findViewById(R.id.product_connect).performClick();
        SetupSteps.idle();
        assertEquals(aplist.getString(R.string.productid_ssid), SetupSteps.alertMessage());
        assertEquals(null, StartApp.adapter.ssid);
    }
}
