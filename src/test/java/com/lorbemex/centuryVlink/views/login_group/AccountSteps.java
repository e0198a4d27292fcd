package com.lorbemex.centuryVlink.views.login_group;

import android.app.Activity;
import android.content.Intent;


import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static com.lorbemex.centuryVlink.StartApp.tap;
import static com.lorbemex.centuryVlink.StartApp.type;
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
}
