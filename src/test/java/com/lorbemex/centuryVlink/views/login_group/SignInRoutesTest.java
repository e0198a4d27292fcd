/*
 * Follows each route out of the sign-in screen, which depends on what the backend knows about the
 * account: several adapters, none, a temporary password, an account marked existing, or a sign-in
 * made on the Wi-Fi network named in the test. Each test seeds StartApp.backend, launches, signs
 * in through AccountSteps and uses next to check and open the following screen. It then checks the
 * stored preferences or the backend's users and mails. mailTemporaryPassword posts straight to the
 * backend to get a temporary password before the screen is used.
 */
package com.lorbemex.centuryVlink.views.login_group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.ChangePasswordActivity;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;
import com.lorbemex.centuryVlink.views.setup_group.InstallationGuideActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.lorbemex.centuryVlink.StartApp.awaitAlert;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.next;
import static com.lorbemex.centuryVlink.StartApp.press;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.seedOwner;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.signIn;
import static com.lorbemex.centuryVlink.StartApp.tap;
import static com.lorbemex.centuryVlink.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every route out of the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInRoutesTest {

    @Test
    public void accountWithAdaptersOpensTheMainScreenWithBothAdaptersStored() throws Exception {
        seedOwner();
        // A second adapter is added on top of seedOwner's one, so the account owns two.
        StartApp.backend.addAdapter(StartApp.EMAIL, "DEV00002", "wa00002", "Spa");
        Activity login = StartApp.launch();
        signIn(login, StartApp.EMAIL, StartApp.PASSWORD);
        next(login, MainFragmentActivity.class);
        Singleton singleton = (Singleton) login.getApplication();
        // Each adapter is stored as a JSON object under its own numbered key. The "{}" default
        // turns a missing entry into a JSONException rather than a null. waSerNo holds the first
        // adapter's serial.
        assertEquals("DEV00001", new JSONObject(singleton.getPreference("wa_list1", "{}")).getString("devSerNo"));
        assertEquals("DEV00002", new JSONObject(singleton.getPreference("wa_list2", "{}")).getString("devSerNo"));
        assertEquals("wa00001", singleton.getPreference("waSerNo", ""));
    }

    @Test
    public void accountWithoutAdaptersOpensTheInstallationGuide() throws Exception {
        StartApp.startStandIns();
        // The user is added with no adapter, which is the condition for this route.
        StartApp.backend.addUser("new.owner@example.com", "Fresh2024!", "Nia", "New");
        Activity login = StartApp.launch();
        signIn(login, "new.owner@example.com", "Fresh2024!");
        Activity guide = next(login, InstallationGuideActivity.class);
        // The SetupMode extra tells the guide to set up a first device.
        assertEquals("SetupDevice", guide.getIntent().getStringExtra("SetupMode"));
    }

    @Test
    public void temporaryPasswordOpensChangePasswordWhereTheNewOneIsSet() throws Exception {
        seedOwner();
        // Fetched before launch, so this reset mail is the first entry in the backend's mail list.
        String temp = mailTemporaryPassword(StartApp.EMAIL);
        Activity login = StartApp.launch();
        signIn(login, StartApp.EMAIL, temp);
        Activity change = next(login, ChangePasswordActivity.class);
        type(change, R.id.edtoldpass, temp);
        type(change, R.id.edtnewpass, "Fresh2025!");
        type(change, R.id.edtnewpassconfirm, "Fresh2025!");
        // Saving shows the changed-password alert, and confirming that alert must open the main
        // screen.
        tap(change, R.id.btnsave);
        assertEquals(change.getString(R.string.labl_pass_changed), awaitAlert());
        press(DialogInterface.BUTTON_POSITIVE);
        next(change, MainFragmentActivity.class);
        // The backend now holds the new password and no longer flags it as temporary.
        assertEquals("Fresh2025!", StartApp.backend.user(StartApp.EMAIL).getPassword());
        assertFalse(StartApp.backend.user(StartApp.EMAIL).isTempPassword());
    }

    @Test
    public void oldAccountIsSentToTheResetByMailWithItsAddressFilledIn() throws Exception {
        seedOwner();
        // markExisting flags the account so that the correct password still routes to the reset
        // screen.
        StartApp.backend.markExisting(StartApp.EMAIL);
        Activity login = StartApp.launch();
        signIn(login, StartApp.EMAIL, StartApp.PASSWORD);
        Activity reset = next(login, SubFragmentActivity.class);
        assertEquals(StartApp.EMAIL, ((EditText) reset.findViewById(R.id.forgotpassword_email_edit)).getText().toString());
        tap(reset, R.id.forgotpassword_email_confirm);
        // The confirmation alert names the address, the first recorded mail goes to it, and the
        // account now has a temporary password.
        assertTrue(awaitAlert().contains(StartApp.EMAIL));
        assertEquals(StartApp.EMAIL, StartApp.backend.mails().get(0).getTo());
        assertTrue(StartApp.backend.user(StartApp.EMAIL).isTempPassword());
    }

    @Test
    public void onTheAdaptersOwnWifiSignInIsRefusedWithoutARequest() throws Exception {
        seedOwner();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("VLink_WA");
        // The Wi-Fi connection info reports the SSID set above, and the sign-in screen must refuse
        // it.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        Activity login = StartApp.launch();
        // Waits for the launch's single request so the count is stable before signing in. The
        // unchanged count of 1 afterwards shows the refusal sent nothing.
        StartApp.waitFor(() -> StartApp.backend.server().getRequestCount() == 1); // the version check
        signIn(login, StartApp.EMAIL, StartApp.PASSWORD);
        assertEquals(login.getString(R.string.lable_wrong_wifi), awaitAlert());
        assertEquals(1, StartApp.backend.server().getRequestCount());
    }

    /** Asks the backend stand-in for a reset mail, as the reset route does, and returns the mailed password. */
    private static String mailTemporaryPassword(String email) throws Exception {
        // The body is built by concatenation, so the address goes into the JSON exactly as given.
        RequestBody body = RequestBody.create(MediaType.get("application/json"), "{\"Email\":\"" + email + "\",\"SendMail\":true}");
        // execute runs synchronously and close releases the response. Only the side effect, the
        // mail, is needed.
        new OkHttpClient().newCall(new Request.Builder().url(StartApp.backend.appUrl() + "User/ResetPassword").post(body).build())
                .execute().close();
        // Reads the first recorded mail, so this works only while no other mail has been sent in
        // the test.
        return StartApp.backend.mails().get(0).getTempPassword();
    }
}
