/*
 * Tests changing the account password from the credentials screen, reached through
 * session.drawer(4) and then txtlogincred. save types the old, new and confirm fields, taps Save,
 * returns the alert text and dismisses the alert, so each call leaves the screen ready for the
 * next. The tests cover the security questions shown and a successful change that updates the
 * backend, after which signing in works only with the new password. They also cover field checks
 * that run in order without any request, and a wrong old password that leaves the stored one
 * unchanged.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * NEW_PASSWORD must differ from StartApp.PASSWORD, because a new password equal to the old one
     * yields createnewuser_5 instead.
     */
    private static final String NEW_PASSWORD = "Lagoon77#";

    private final SideMenuSession session = new SideMenuSession();
    private Activity credentials;

    @Before
    public void setUp() throws Exception {
        session.signIn();
        credentials = session.tap(session.drawer(4), R.id.txtlogincred);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** Fills the three fields and taps Save; returns the message shown. */
    private String save(Activity screen, String old, String fresh, String confirm) {
        StartApp.type(screen, R.id.edtoldpass, old);
        StartApp.type(screen, R.id.edtnewpass, fresh);
        StartApp.type(screen, R.id.edtnewpassconfirm, confirm);
        screen.findViewById(R.id.btnsave).performClick();
        String message = StartApp.awaitAlert();
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        return message;
    }

    @Test
    public void credentialsShowTheQuestionsAndSigningInThenNeedsTheNewPassword() {
        assertEquals(StartApp.EMAIL, SideMenuSession.text(credentials, R.id.forgotpasswordEmailEdit));
        StartApp.waitFor(() -> SideMenuSession.text(credentials, R.id.securityquestionsQuestion1).equals("What was the name of your first pet?"));
        assertEquals("What is the name of the street you grew up on?", SideMenuSession.text(credentials, R.id.securityquestionsQuestion2));

        Activity change = session.tap(credentials, R.id.btnchangepass);
        assertEquals(change.getString(R.string.labl_pass_changed), save(change, StartApp.PASSWORD, NEW_PASSWORD, NEW_PASSWORD));
        assertTrue(change.isFinishing());
        assertEquals(NEW_PASSWORD, StartApp.backend.user(StartApp.EMAIL).getPassword());

        // A new LoginActivity is built directly, so the sign-in goes through the login screen
        // against the changed backend.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartApp.type(login, R.id.loginEmail, StartApp.EMAIL);
        StartApp.type(login, R.id.loginPwd, StartApp.PASSWORD);
        login.findViewById(R.id.login_signin).performClick();
        // The old password is now refused with this message, so the change took effect on the
        // backend.
        assertEquals("The e-mail or password is incorrect.", StartApp.awaitAlert());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        StartApp.type(login, R.id.loginPwd, NEW_PASSWORD);
        login.findViewById(R.id.login_signin).performClick();
        assertEquals(MainFragmentActivity.class.getName(), StartApp.nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void theFieldsAreCheckedInOrderBeforeAnyCall() throws Exception {
        Activity change = session.tap(credentials, R.id.btnchangepass);
        // Each call fills one more field so the next check fires: empty old, then empty new, then
        // new equal to old (createnewuser_5), then empty confirm, then a confirm one digit off
        // from new (createnewuser_6).
        assertEquals(change.getString(R.string.forgotpassword_newpassword_old_password_null), save(change, "", "", ""));
        assertEquals(change.getString(R.string.forgotpassword_newpassword_new_password_null), save(change, StartApp.PASSWORD, "", ""));
        assertEquals(change.getString(R.string.createnewuser_5), save(change, StartApp.PASSWORD, StartApp.PASSWORD, ""));
        assertEquals(change.getString(R.string.forgotpassword_newpassword_re_enter_password_null), save(change, StartApp.PASSWORD, NEW_PASSWORD, ""));
        assertEquals(change.getString(R.string.createnewuser_6), save(change, StartApp.PASSWORD, NEW_PASSWORD, "Lagoon78#"));
        // None of the five saves may reach User/ChangePassword, so every one of these checks runs
        // before any call.
        assertTrue(SideMenuSession.requestsTo("User/ChangePassword").isEmpty());
    }

    @Test
    public void aWrongOldPasswordLeavesThePasswordUnchanged() {
        Activity change = session.tap(credentials, R.id.btnchangepass);
        // The backend's refusal of a wrong old password shows as the generic internal-server
        // message.
        assertEquals(change.getString(R.string.common_internalServer_exception), save(change, "Wrong2024!", NEW_PASSWORD, NEW_PASSWORD));
        assertEquals(StartApp.PASSWORD, StartApp.backend.user(StartApp.EMAIL).getPassword());
    }
}
