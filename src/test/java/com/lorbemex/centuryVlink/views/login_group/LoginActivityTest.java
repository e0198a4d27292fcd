/*
 * Signs in from the launched screen against a backend seeded with one account that owns one
 * adapter. The tests check three outcomes: a good sign-in opens MainFragmentActivity and stores
 * the session, a wrong password shows the server's message, and an empty e-mail is refused on the
 * screen itself.
 */
package com.lorbemex.centuryVlink.views.login_group;

import android.app.Activity;
import android.widget.EditText;


import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Activity login;

    /**
     * Runs before every test. The account and its adapter are seeded before launch, so the backend
     * already knows them when the screen first calls it.
     */
    @Before
    public void setUp() throws Exception {
        StartApp.startStandIns();
        StartApp.backend.addUser(StartApp.EMAIL, StartApp.PASSWORD, "Pat", "Owner");
        StartApp.backend.addAdapter(StartApp.EMAIL, "DEV00001", "wa00001", "Backyard pool");
        login = StartApp.launch();
    }

    /**
     * Fills both fields with setText and then clicks the sign-in view. The click is the only
     * trigger, so both fields must be set before it.
     */
    private void signIn(String email, String password) {
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.loginPwd)).setText(password);
        login.findViewById(R.id.login_signin).performClick();
    }

    @Test
    public void signInStoresTheSessionAndOpensTheMainScreen() {
        signIn(StartApp.EMAIL, StartApp.PASSWORD);
        assertEquals(MainFragmentActivity.class.getName(), StartApp.nextScreen(login).getComponent().getClassName());
        Singleton singleton = (Singleton) login.getApplication();
        // A non-empty bearer token shows that the session was saved. devSerNo must hold the serial
        // of the single seeded adapter.
        assertFalse(singleton.getPreference(Helper.BEARER_TOKEN, "").isEmpty());
        assertEquals("DEV00001", singleton.getPreference("devSerNo", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn(StartApp.EMAIL, "Wrong2024!");
        // The error reply arrives asynchronously, so the test waits until an alert exists before
        // reading its text.
        StartApp.waitFor(() -> StartApp.alert() != null);
        assertEquals("The e-mail or password is incorrect.", StartApp.alert());
    }

    @Test
    public void emptyEmailIsRefusedBeforeAnyCall() {
        signIn("", StartApp.PASSWORD);
        // Asserted without waiting, so the alert must already be showing when the click returns.
        // That means it comes from the screen's own check and not from a server reply.
        assertEquals(login.getString(R.string.common_account_null), StartApp.alert());
    }
}
