package com.lorbemex.centuryVlink.views.login_group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the account screens, shared by the account tests. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** Starts the stand-ins and seeds the start command's account with one adapter. */
    public static void seedOwner() throws Exception {
        StartApp.startStandIns();
        StartApp.backend.addUser(StartApp.EMAIL, StartApp.PASSWORD, "Pat", "Owner");
        StartApp.backend.addAdapter(StartApp.EMAIL, "DEV00001", "wa00001", "Backyard pool");
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    public static void tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void signIn(Activity login, String email, String password) {
        type(login, R.id.loginEmail, email);
        type(login, R.id.loginPwd, password);
        tap(login, R.id.login_signin);
    }

    /** Opens the next screen the activity starts, after checking which one it is. */
    public static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = StartApp.nextScreen(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StartApp.open(intent);
    }

    /** Starts the app again as the launcher does once its permissions are granted. */
    public static Activity relaunch() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return StartApp.open(StartApp.nextScreen(intro));
    }

    /** The message of the alert on screen, or null. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** Waits for an alert (answers come from the stand-in on a background thread) and returns its message. */
    public static String awaitAlert() {
        StartApp.waitFor(() -> alert() != null);
        return alert();
    }

    /** Taps a button of the alert on screen (the app's OK is the neutral button in its two-button alerts). */
    public static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
