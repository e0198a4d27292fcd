/*
 * Tests the serial-number step that links an adapter to the signed-in account. A valid serial
 * creates the backend record owned by the user, and the dialog then moves to joining the adapter's
 * Wi-Fi. An empty serial, a phone still on the adapter's network, and an adapter owned by another
 * account each stop the flow with their own message.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Associating the adapter with the account (ConnectingVLink "Associating", started by the serial step). */
@RunWith(RobolectricTestRunner.class)
public class WA_Internet_Setup_Step1Test {

    /** The serial step as ConnectionSetup opens it for the standard (soft-AP) method. */
    static WA_Internet_Setup_Step1 serialStep() {
        // Method "0" and network "0" are the extras this screen reads. The WPS tests open the same
        // screen with method "1".
        Bundle extras = new Bundle();
        extras.putString("SetupMode", "SetupDevice");
        extras.putString("method", "0");
        extras.putString("network", "0");
        return SetupSteps.open(WA_Internet_Setup_Step1.class, extras);
    }

    /**
     * Reads a text view from inside the dialog's own view tree, not from the activity, because the
     * dialog's views are only found there.
     */
    static String dialogText(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void serialRegistersTheAdapterAndTheDialogMovesOnToJoinItsWifi() throws Exception {
        SetupSteps.newUserSignedIn();
        WA_Internet_Setup_Step1 step1 = serialStep();
        StartApp.type(step1, R.id.edtSerialNo, SetupSteps.SERIAL);
        StartApp.tap(step1, R.id.btnContinue);

        // The record appearing on the backend proves the serial was registered. Its owner must be
        // the signed-in email.
        StartApp.waitFor(() -> StartApp.backend.adapter(SetupSteps.SERIAL) != null);
        assertEquals(SetupSteps.EMAIL, StartApp.backend.adapter(SetupSteps.SERIAL).getOwner());
        // The dialog changes its ConnectingMode to "ConnectingVLink" once the association
        // succeeds, and its title then shows the connecting_4 text.
        StartApp.waitFor(() -> "ConnectingVLink".equals(((ConnectingVLink) SetupSteps.dialog(step1)).ConnectingMode));
        assertEquals(step1.getString(R.string.connecting_4), dialogText(SetupSteps.dialog(step1), R.id.connecting_title));
    }

    @Test
    public void emptySerialIsRefusedWithItsMessage() throws Exception {
        SetupSteps.newUserSignedIn();
        WA_Internet_Setup_Step1 step1 = serialStep();
        StartApp.tap(step1, R.id.btnContinue);
        assertEquals(step1.getString(R.string.setup_serial_empty), SetupSteps.alertMessage());
        // No dialog may be opened for an empty serial, only the alert.
        assertNull(SetupSteps.dialog(step1));
    }

    @Test
    public void phoneStillOnTheAdapterWifiIsToldToJoinTheHomeNetwork() throws Exception {
        SetupSteps.newUserSignedIn();
        // With the phone still on the adapter's own network, the serial is refused before any
        // request, so no backend record appears.
        SetupSteps.phoneOn("VLink_WA");
        WA_Internet_Setup_Step1 step1 = serialStep();
        StartApp.type(step1, R.id.edtSerialNo, SetupSteps.SERIAL);
        StartApp.tap(step1, R.id.btnContinue);
        assertEquals(step1.getString(R.string.lable_wrong_wifi), SetupSteps.alertMessage());
        assertNull(StartApp.backend.adapter(SetupSteps.SERIAL));
    }

    @Test
    public void adapterOfAnotherAccountShowsTheServersMessage() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addUser("neighbour@example.com", "Other2024!", "Sam", "Next");
        // The serial already belongs to another account on the backend.
        StartApp.backend.addAdapter("neighbour@example.com", SetupSteps.SERIAL, SetupSteps.SERIAL, "Their pool");
        WA_Internet_Setup_Step1 step1 = serialStep();
        StartApp.type(step1, R.id.edtSerialNo, SetupSteps.SERIAL);
        StartApp.tap(step1, R.id.btnContinue);

        // The dialog turns into an error title that carries the server's message. Ownership stays
        // with the other account.
        StartApp.waitFor(() -> "Error!".equals(dialogText(SetupSteps.dialog(step1), R.id.connecting_title)));
        assertEquals("This adapter is registered to another account.", dialogText(SetupSteps.dialog(step1), R.id.connecting_msg));
        assertEquals("neighbour@example.com", StartApp.backend.adapter(SetupSteps.SERIAL).getOwner());
    }
}
