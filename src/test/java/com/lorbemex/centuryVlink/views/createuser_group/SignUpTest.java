/*
 * Walks the three-step sign-up through the app's real activities under Robolectric, each helper
 * returning the screen the next one starts from: stepOne restarts the backend and fills the first
 * form, stepTwo fills the details, stepThree waits for the question lists. Tests check the user
 * record StartApp.backend stores, the rules that keep Next disabled, the local validation
 * messages, a retry after a failed question list, recreation without step-one state, and refusal
 * of an address that already has an account.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.setup_group.InstallationGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import standin.Records;

import static com.lorbemex.centuryVlink.StartApp.alert;
import static com.lorbemex.centuryVlink.StartApp.awaitAlert;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.next;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.signIn;
import static com.lorbemex.centuryVlink.StartApp.tap;
import static com.lorbemex.centuryVlink.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up: RegisterActivity, its two further steps and the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * A fixed address no other test seeds, so the created user can be read back by it.
     */
    private static final String EMAIL = "sam.swim@example.com";
    /**
     * Meets every first-screen password rule; the rule test shows a lowercase-only variant keeping
     * Next disabled.
     */
    private static final String PASSWORD = "Laps2025!";

    /** From the sign-in screen to a filled-in first step. */
    private static Activity stepOne(String email, String password, String again) throws Exception {
        // Restarts the backend and the app's static state, so each test begins with no users.
        StartApp.startStandIns();
        Activity login = StartApp.launch();
        tap(login, R.id.login_create_an_account);
        Activity register = next(login, RegisterActivity.class);
        type(register, R.id.createnewuserEmail, email);
        type(register, R.id.createnewuserPwd, password);
        // The re-entry is typed separately so a test can make it differ from the password.
        type(register, R.id.createnewuserReenterpwd, again);
        ((CheckBox) register.findViewById(R.id.createnewuserCheckboxAgree)).setChecked(true);
        return register;
    }

    private static Activity stepTwo(Activity register) {
        // Next opens step two only when the first form is valid, which the callers' arguments
        // ensure.
        tap(register, R.id.createnewuserSignin);
        Activity details = next(register, RegisterActivityStep2.class);
        type(details, R.id.edtfirstname, "Sam");
        type(details, R.id.edtlastname, "Swimmer");
        type(details, R.id.edtaddress, "1 Pool Lane");
        type(details, R.id.edtcity, "Tulsa");
        type(details, R.id.edtstate, "Oklahoma");
        type(details, R.id.edtzipcode, "74101");
        return details;
    }

    /** Step three once both question lists have arrived from the stand-in. */
    private static Activity stepThree(Activity details) {
        tap(details, R.id.createnewuserSignin);
        Activity questions = next(details, RegisterActivityStep3.class);
        // Waits on the second spinner only, since its list comes by a separate request (the retry
        // test fails just QuestionSetNo=2); the 10-second limit of waitFor applies.
        StartApp.waitFor(() -> ((Spinner) questions.findViewById(R.id.securityquestions_question2)).getCount() > 0);
        return questions;
    }

    @Test
    public void newAccountWithChosenQuestionsCanSignIn() throws Exception {
        Activity questions = stepThree(stepTwo(stepOne(EMAIL, PASSWORD, PASSWORD)));
        ((Spinner) questions.findViewById(R.id.securityquestions_question1)).setSelection(1);
        ((Spinner) questions.findViewById(R.id.securityquestions_question2)).setSelection(3);
        // Spinner positions 1 and 3 are stored by the backend as question numbers 2 and 10, as the
        // assertions below check.
        type(questions, R.id.edtanswer1, "Tulsa");
        type(questions, R.id.edtanswer2, "Mr. Fin");
        tap(questions, R.id.createnewuserSignin);
        // Reaching EmailVerification shows the create request succeeded.
        Activity created = next(questions, EmailVerification.class);

        // Checks what the backend stored, not what the screens show.
        Records.User user = StartApp.backend.user(EMAIL);
        assertEquals(PASSWORD, user.getPassword()); // encrypted once on the way
        assertEquals("Sam", user.getFirstName());
        assertEquals(2, user.getQuestion1());
        assertEquals("Tulsa", user.getAnswer1());
        assertEquals(10, user.getQuestion2());
        assertEquals("Mr. Fin", user.getAnswer2());

        tap(created, R.id.emailverificationSignintonewaccount);
        Activity login = next(created, LoginActivity.class);
        signIn(login, EMAIL, PASSWORD);
        // The new account lands on InstallationGuideActivity after sign-in, while the seeded owner
        // in ForgotPasswordTest reaches MainFragmentActivity.
        next(login, InstallationGuideActivity.class);
    }

    @Test
    public void stepThreeOpenedAgainLoadsTheSecondQuestionsThatFailedBefore() throws Exception {
        Activity details = stepTwo(stepOne(EMAIL, PASSWORD, PASSWORD));
        // The original dispatcher is kept so it can be restored; the wrapper answers 500 only to
        // paths ending in QuestionSetNo=2 and passes every other request through.
        Dispatcher questions = StartApp.backend.server().getDispatcher();
        StartApp.backend.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().endsWith("QuestionSetNo=2") ? new MockResponse().setResponseCode(500) : questions.dispatch(request);
            }
        });
        tap(details, R.id.createnewuserSignin);
        next(details, RegisterActivityStep3.class);
        // The failed list raises an alert; only its appearance matters, not its text.
        awaitAlert();
        // Restores normal answers before step three is opened again from the same details screen.
        StartApp.backend.server().setDispatcher(questions);
        // If reopening did not request the second list again, the spinner would stay empty and the
        // wait would time out.
        stepThree(details); // waits for the second list
    }

    @Test
    public void stepsTwoAndThreeRecreatedInANewProcessGoBackInsteadOfCrashing() throws Exception {
        StartApp.startStandIns();
        RegisterActivity.createUserRequestNew = null; // a new process holds no request from step one
        // setup runs the creation lifecycle; isFinishing being true shows each step ended itself
        // instead of using the missing request.
        assertTrue(Robolectric.buildActivity(RegisterActivityStep2.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(RegisterActivityStep3.class).setup().get().isFinishing());
    }

    @Test
    public void nextStaysOffUntilEveryPasswordRuleHoldsAndTheTermsLinkOpensTheTerms() throws Exception {
        Activity register = stepOne(EMAIL, "laps2025!", "laps2025!"); // no capital letter
        assertFalse(register.findViewById(R.id.createnewuserSignin).isEnabled());
        type(register, R.id.createnewuserPwd, PASSWORD);
        assertFalse(register.findViewById(R.id.createnewuserSignin).isEnabled()); // re-entry no longer matches
        type(register, R.id.createnewuserReenterpwd, PASSWORD);
        // Enabled only after both fields match and the password meets every rule.
        assertTrue(register.findViewById(R.id.createnewuserSignin).isEnabled());

        // The first ClickableSpan in the terms text must start an ACTION_VIEW for
        // Helper.TERMS_URL, which startStandIns points at the backend.
        TextView terms = register.findViewById(R.id.tvTerms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent opened = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(Helper.TERMS_URL), opened.getData());
    }

    @Test
    public void missingDetailsAndAnswersShowTheirMessages() throws Exception {
        Activity details = stepTwo(stepOne(EMAIL, PASSWORD, PASSWORD));
        // Only the city is emptied, so the city message is expected; the check is local, so
        // alert() needs no wait.
        type(details, R.id.edtcity, "");
        tap(details, R.id.createnewuserSignin);
        assertEquals(details.getString(R.string.labl_validate_city), alert());
        // Restored so step two can pass inside stepThree.
        type(details, R.id.edtcity, "Tulsa");

        Activity questions = stepThree(details);
        // Only the first answer is filled, which brings up forgotpassword_7 before any request.
        type(questions, R.id.edtanswer1, "Tulsa");
        tap(questions, R.id.createnewuserSignin);
        assertEquals(questions.getString(R.string.forgotpassword_7), alert());
    }

    @Test
    public void anAddressAlreadyRegisteredIsRefusedWithTheServersMessage() throws Exception {
        // stepOne restarts the backend, so the owner is added after it, ready before step three
        // submits.
        Activity register = stepOne(StartApp.EMAIL, PASSWORD, PASSWORD);
        StartApp.backend.addUser(StartApp.EMAIL, StartApp.PASSWORD, "Pat", "Owner");
        Activity questions = stepThree(stepTwo(register));
        type(questions, R.id.edtanswer1, "Tulsa");
        type(questions, R.id.edtanswer2, "Mr. Fin");
        tap(questions, R.id.createnewuserSignin);
        // A literal rather than a resource, so the screen shows the server's own message, and the
        // existing account keeps its password.
        assertEquals("An account with this e-mail address already exists.", awaitAlert());
        assertEquals(StartApp.PASSWORD, StartApp.backend.user(StartApp.EMAIL).getPassword());
    }
}
