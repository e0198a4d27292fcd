package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pool and motor details (TMP_Device_Initial_Setup), opened as WA_Internet_Setup_Step4 and VerifyConnectionActivity open it. */
@RunWith(RobolectricTestRunner.class)
public class TMP_Device_Initial_SetupTest {

    /**
     * Opens the screen with request method "0" and returns only once the first time-zone entry is
     * the server's Pacific entry, so callers always see the server list. The wait calls
     * SetupSteps.idle() on each poll so the list request can finish and fill the spinner.
     */
    static TMP_Device_Initial_Setup initialSetup(String setupMode) {
        TMP_Device_Initial_Setup setup = SetupSteps.open(TMP_Device_Initial_Setup.class,
                SetupSteps.extras(setupMode, SetupSteps.request("0"), null));
        // the server's time zones replace the local list
        StartApp.waitFor(() -> {
            SetupSteps.idle();
            return "Pacific Time : UTC-08:00".equals(((Spinner) setup.findViewById(R.id.spnTimeZone)).getAdapter().getItem(0));
        });
        return setup;
    }

    /**
     * Sets every form field and taps Save. Pool type row 2, filter row 1 and time-zone row 0 are
     * fixed, and the pool size is 18000. Only the name and the kWh rate vary, so the validation
     * tests can break one of them at a time.
     */
    static void fill(Activity setup, String name, String rate) {
        ((Spinner) setup.findViewById(R.id.spnPooltype)).setSelection(2);
        ((Spinner) setup.findViewById(R.id.spnFilterType)).setSelection(1);
        ((Spinner) setup.findViewById(R.id.spnTimeZone)).setSelection(0);
        StartApp.type(setup, R.id.edtPoolSize, "18000");
        StartApp.type(setup, R.id.edtKwh, rate);
        StartApp.type(setup, R.id.deviceinitialsetup3Name, name);
        ((CheckBox) setup.findViewById(R.id.cbDayLight)).setChecked(true);
        StartApp.tap(setup, R.id.btnSave);
    }

    /**
     * Covers the "SetupDevice" mode, in which the screen hands over to sign-in after saving.
     */
    @Test
    public void detailsGoToTheCloudAndTheAdapterClockThenSignInFollows() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        TMP_Device_Initial_Setup setup = initialSetup("SetupDevice");
        // The adapter's backend name starts as "FILTER PUMP", so waiting for "Lap Pool" shows the
        // save has arrived.
        fill(setup, "Lap Pool", "0.15");

        Records.Adapter adapter = StartApp.backend.adapter(SetupSteps.SERIAL);
        StartApp.waitFor(() -> "Lap Pool".equals(adapter.getName()));
        // Spinner positions are stored as given: pool row 2 becomes pool type 2 and filter row 1
        // becomes filter type 1.
        assertEquals(2, adapter.getPoolType());
        assertEquals(1, adapter.getFilterType());
        // Time-zone row 0, the Pacific entry, is stored as id 1, one more than the row index.
        assertEquals(1, adapter.getTimeZoneId());
        // The text "18000" arrives as the number 18000.0, while the rate stays the string "0.15".
        // The checked daylight box is stored as 1.
        assertEquals(18000.0, adapter.getPoolSize(), 0);
        assertEquals("0.15", adapter.getKwhRate());
        assertEquals(1, adapter.getDayLight());
        StartApp.waitFor(() -> SetupSteps.motorReceived(SetupSteps.SERIAL).contains("set_current_time"));
        assertFalse(adapter.getCurrentTime().isEmpty());

        // The next screen is only read after four idle seconds, so this assertion depends on the
        // hand-off happening within that window.
        SetupSteps.idleSeconds(4);
        assertEquals(LoginActivity.class.getName(), StartApp.nextScreen(setup).getComponent().getClassName());
    }

    @Test
    public void anotherAdapterEndsOnTheMainScreenWhereItIsListed() throws Exception {
        // Builds an account that already owns one adapter and then adds a second one, so this test
        // runs in "AddDevice" mode rather than as a new user.
        StartApp.startStandIns();
        StartApp.backend.addUser(StartApp.EMAIL, StartApp.PASSWORD, "Pat", "Owner");
        StartApp.backend.addAdapter(StartApp.EMAIL, "DEV00001", "wa00001", "Backyard pool");
        SetupSteps.signIn(StartApp.EMAIL, StartApp.PASSWORD);
        StartApp.backend.addAdapter(StartApp.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        TMP_Device_Initial_Setup setup = initialSetup("AddDevice");
        fill(setup, "Hot Tub", "0.2");
        StartApp.waitFor(() -> StartApp.backend.adapter(SetupSteps.SERIAL).getName().equals("Hot Tub"));
        SetupSteps.idleSeconds(4);
        // In this mode the screen must finish itself before the main screen is read from its
        // started intents.
        StartApp.waitFor(setup::isFinishing);

        Intent next = StartApp.nextScreen(setup);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        Activity main = StartApp.open(next);
        // After tapping the motor-add control, the main screen's text must list the newly saved
        // name on its own line.
        StartApp.tap(main, R.id.ivMotorAdd);
        assertTrue(StartApp.describe(main).contains("Hot Tub\n"));
    }

    @Test
    public void withoutTheServersTimeZonesTheLocalChoiceIsSavedAndSetupEnds() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        // A 500 on the time-zone request makes the screen fall back to its local list.
        // initialSetup would wait forever for the server's Pacific entry, so the screen is opened
        // directly instead.
        SetupSteps.backendAnswers("Master/TimeZone", new MockResponse().setResponseCode(500));
        TMP_Device_Initial_Setup setup = SetupSteps.open(TMP_Device_Initial_Setup.class,
                SetupSteps.extras("SetupDevice", SetupSteps.request("0"), null));
        SetupSteps.alert().dismiss(); // the failed list
        fill(setup, "Lap Pool", "0.15");

        StartApp.waitFor(() -> SetupSteps.motorReceived(SetupSteps.SERIAL).contains("set_current_time"));
        assertEquals("Lap Pool", StartApp.backend.adapter(SetupSteps.SERIAL).getName());
        // Row 0 of the local list is still stored as id 1, the same as with the server list.
        assertEquals(1, StartApp.backend.adapter(SetupSteps.SERIAL).getTimeZoneId());
        SetupSteps.idleSeconds(4);
        assertEquals(LoginActivity.class.getName(), StartApp.nextScreen(setup).getComponent().getClassName());
    }

    @Test
    public void poolSizeThatIsNoNumberSendsNothing() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        TMP_Device_Initial_Setup setup = initialSetup("SetupDevice");
        // A lone "." is not a number, so Save shows the internal-server message and leaves no
        // progress dialog.
        StartApp.type(setup, R.id.edtPoolSize, ".");
        StartApp.type(setup, R.id.deviceinitialsetup3Name, "Lap Pool");
        StartApp.tap(setup, R.id.btnSave);
        assertEquals(setup.getString(R.string.common_internalServer_exception), SetupSteps.alertMessage());
        assertFalse(SetupSteps.progressShowing());
        // The 300 ms pause gives any request that went out time to land. The name still being
        // "FILTER PUMP" afterwards shows nothing was sent.
        Thread.sleep(300);
        assertEquals("FILTER PUMP", StartApp.backend.adapter(SetupSteps.SERIAL).getName());
    }

    @Test
    public void nameWithSymbolsIsRefusedWithItsMessage() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        TMP_Device_Initial_Setup setup = initialSetup("SetupDevice");
        // The hyphen and the exclamation mark make the name fail the alphanumeric check. The
        // backend name is unchanged, so the refusal happens before any request.
        fill(setup, "Lap-Pool!", "0.15");
        assertEquals(setup.getString(R.string.text_alphanumeric_error), SetupSteps.alertMessage());
        assertEquals("FILTER PUMP", StartApp.backend.adapter(SetupSteps.SERIAL).getName());
    }

    @Test
    public void rateOutsideItsRangeIsRefusedWithItsMessage() throws Exception {
        SetupSteps.newUserSignedIn();
        StartApp.backend.addAdapter(SetupSteps.EMAIL, SetupSteps.SERIAL, SetupSteps.SERIAL, "FILTER PUMP");
        TMP_Device_Initial_Setup setup = initialSetup("SetupDevice");
        // A rate of 1.5 is refused with its own message, while 0.15 and 0.2 pass in the other
        // tests.
        fill(setup, "Lap Pool", "1.5");
        assertEquals(setup.getString(R.string.deviceinitialsetup_29), SetupSteps.alertMessage());
        assertEquals("FILTER PUMP", StartApp.backend.adapter(SetupSteps.SERIAL).getName());
    }

    @Test
    public void backReturnsToTheConnectionMethodInTheSameMode() throws Exception {
        SetupSteps.newUserSignedIn();
        TMP_Device_Initial_Setup setup = initialSetup("AddDevice");
        // Back goes to WirelessConnectionMethod and keeps the "AddDevice" mode. No alert may be
        // left open.
        setup.onBackPressed();
        Intent back = StartApp.nextScreen(setup);
        assertEquals(WirelessConnectionMethod.class.getName(), back.getComponent().getClassName());
        assertEquals("AddDevice", back.getStringExtra("SetupMode"));
        assertNull(SetupSteps.alertMessage());
    }
}
