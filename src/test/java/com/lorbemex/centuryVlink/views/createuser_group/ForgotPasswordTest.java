/*
 * Drives the forgot-password flow through the app's real screens under Robolectric: each test
 * seeds the owner account, launches to the sign-in screen, opens the dialog, picks a choice and
 * types an e-mail. It then checks the alerts shown, the mails and password stored by
 * StartApp.backend, and whether the screen finishes. The choose and questions helpers build on
 * each other, and the login field lets a test sign in again after a reset.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorbemex.centuryVlink.StartApp.alert;
import static com.lorbemex.centuryVlink.StartApp.awaitAlert;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.next;
import static com.lorbemex.centuryVlink.StartApp.press;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.seedOwner;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.signIn;
import static com.lorbemex.centuryVlink.StartApp.tap;
import static com.lorbemex.centuryVlink.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forgot-password dialog's two choices: a reset mail, or a new password after the security questions. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Set by choose, so a test can sign in on the same sign-in screen once the reset screen has
     * finished.
     */
    private Activity login;

    /** Signs nobody in: opens the dialog from the sign-in screen, taps a choice and types the e-mail. */
    private Activity choose(int choice, String email) throws Exception {
        // Runs before launch so the account exists when the e-mail is later checked by the server.
        seedOwner();
        login = StartApp.launch();
        tap(login, R.id.login_forgot_your_passsword);
        // The dialog is looked up by its fragment tag, and its choice views are clicked through
        // the dialog's own window, which the activity's findViewById does not search.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(choice).performClick();
        // Both choices open a SubFragmentActivity; next waits for the start and opens it.
        Activity screen = next(login, SubFragmentActivity.class);
        type(screen, R.id.forgotpassword_email_edit, email);
        // Confirm sends the request, and the answer arrives on a background thread, so callers
        // wait for an alert or view rather than checking at once.
        tap(screen, R.id.forgotpassword_email_confirm);
        return screen;
    }

    /** The new-password choice up to its security questions. */
    private Activity questions() throws Exception {
        Activity screen = choose(R.id.forgotpassword_question, StartApp.EMAIL);
        // The answer fields appear only once the server has accepted the e-mail, so their presence
        // marks that the questions step is shown.
        StartApp.waitFor(() -> screen.findViewById(R.id.edtanswer1) != null);
        return screen;
    }

    @Test
    public void resetMailsATemporaryPasswordAndConfirms() throws Exception {
        Activity screen = choose(R.id.forgotpassword_reset, StartApp.EMAIL);
        // emailverification_5 is a format string; the expected text is built by putting
        // StartApp.EMAIL into it, and the first recorded mail must be addressed there.
        assertEquals(String.format(screen.getString(R.string.emailverification_5), StartApp.EMAIL), awaitAlert());
        assertEquals(StartApp.EMAIL, StartApp.backend.mails().get(0).getTo());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answeredQuestionsLeadToANewPasswordThatSignsIn() throws Exception {
        Activity screen = questions();
        type(screen, R.id.edtanswer1, "1"); // the seeded account's answers
        type(screen, R.id.edtanswer2, "1");
        tap(screen, R.id.createnewuserSignin);
        // After the answers are accepted, the same activity shows the new-password view; waiting
        // for its field avoids typing into a view that does not exist yet.
        StartApp.waitFor(() -> screen.findViewById(R.id.forgotpassword_newpassword_password) != null);
        type(screen, R.id.forgotpassword_newpassword_password, "Deep2025!");
        type(screen, R.id.forgotpassword_newpassword_re_enter_password, "Deep2025!");
        tap(screen, R.id.forgotpassword_newpassword_confirm);
        assertEquals(screen.getString(R.string.forgotpassword_newpassword_success), awaitAlert());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());

        // The sign-in screen is still alive behind the finished screen, so reaching
        // MainFragmentActivity with the new password shows the server stored it.
        signIn(login, StartApp.EMAIL, "Deep2025!");
        next(login, MainFragmentActivity.class);
    }

    @Test
    public void wrongAnswersAreRefused() throws Exception {
        Activity screen = questions();
        type(screen, R.id.edtanswer1, "Rex");
        type(screen, R.id.edtanswer2, "1");
        tap(screen, R.id.createnewuserSignin);
        // A wrong first answer gets the generic incorrect-account message and leaves the stored
        // password unchanged.
        assertEquals(screen.getString(R.string.common_incorrect_account), awaitAlert());
        assertEquals(StartApp.PASSWORD, StartApp.backend.user(StartApp.EMAIL).getPassword());
    }

    @Test
    public void newPasswordsThatDifferAreRefused() throws Exception {
        Activity screen = questions();
        type(screen, R.id.edtanswer1, "1");
        type(screen, R.id.edtanswer2, "1");
        tap(screen, R.id.createnewuserSignin);
        StartApp.waitFor(() -> screen.findViewById(R.id.forgotpassword_newpassword_password) != null);
        type(screen, R.id.forgotpassword_newpassword_password, "Deep2025!");
        type(screen, R.id.forgotpassword_newpassword_re_enter_password, "Deep2026!");
        tap(screen, R.id.forgotpassword_newpassword_confirm);
        // Read without waiting: the mismatch is caught on screen before any request, so the alert
        // is already showing after the tap.
        assertEquals(screen.getString(R.string.createnewuser_4), alert());
    }

    @Test
    public void malformedAndUnknownAddressesShowTheirMessages() throws Exception {
        // The format check runs before any request, so alert() is read at once; the positive
        // button clears it before the next attempt.
        Activity screen = choose(R.id.forgotpassword_question, "pool.owner");
        assertEquals(screen.getString(R.string.common_account_format), alert());
        press(DialogInterface.BUTTON_POSITIVE);
        type(screen, R.id.forgotpassword_email_edit, "nobody@example.com");
        tap(screen, R.id.forgotpassword_email_confirm);
        // This address is well formed and goes to the server, so the shown text is the server's
        // literal message and must be awaited.
        assertEquals("No account is registered with this e-mail address.", awaitAlert());
    }
}
