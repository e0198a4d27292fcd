/*
 * Exercises what surrounds a session: the remember-me checkbox across a restart, the
 * minimum-version check answered by the backend, demo mode with no network, and the exit dialog
 * raised by the back key. Most tests sign in through AccountSteps, open the main screen with next,
 * then call relaunch to replay the app start from Intro and inspect the sign-in screen it opens.
 * exits installs a security manager for one step only. A System.exit call then shows up as a true
 * result instead of ending the test JVM.
 */
package com.lorbemex.centuryVlink.views.login_group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static com.lorbemex.centuryVlink.StartApp.alert;
import static com.lorbemex.centuryVlink.StartApp.awaitAlert;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.next;
import static com.lorbemex.centuryVlink.StartApp.press;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.relaunch;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.seedOwner;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.signIn;
import static com.lorbemex.centuryVlink.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Remember me, the version gate, demo mode and leaving the app from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Returns an EditText's current content as a String. The cast fails if the id names some other
     * kind of view.
     */
    private static String text(Activity screen, int field) {
        return ((EditText) screen.findViewById(field)).getText().toString();
    }

    @Test
    public void rememberedAccountIsFilledInAndSignedInOnTheNextStart() throws Exception {
        seedOwner();
        Activity login = StartApp.launch();
        ((CheckBox) login.findViewById(R.id.chksave)).setChecked(true);
        // The checkbox was ticked just before this sign-in, so a successful sign-in should save
        // the credentials.
        signIn(login, StartApp.EMAIL, StartApp.PASSWORD);
        next(login, MainFragmentActivity.class);

        // relaunch replays the app start from Intro, so the new sign-in screen reads whatever the
        // first session stored.
        Activity again = relaunch();
        assertEquals(StartApp.EMAIL, text(again, R.id.loginEmail));
        assertEquals(StartApp.PASSWORD, text(again, R.id.loginPwd));
        // This passes only if the remembered credentials were submitted on their own, with no tap.
        next(again, MainFragmentActivity.class);
    }

    @Test
    public void withoutRememberMeTheNextStartWaitsWithEmptyFields() throws Exception {
        seedOwner();
        Activity login = StartApp.launch();
        signIn(login, StartApp.EMAIL, StartApp.PASSWORD);
        next(login, MainFragmentActivity.class);

        // The same sign-in as the test above, but with the checkbox left unticked.
        Activity again = relaunch();
        StartApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the version check has answered
        assertEquals("", text(again, R.id.loginEmail));
        assertEquals("", text(again, R.id.loginPwd));
        // Drains every intent the screen started. Any intent that names a component means the
        // screen moved on by itself, for example through an automatic sign-in.
        for (Intent started; (started = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the system's permission prompt
        }
    }

    @Test
    public void theAppsOwnVersionPassesAndANewerMinimumShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        seedOwner();
        // The first launch runs under a minimum of 3.0.2 and must answer without an update prompt.
        // The second run raises the minimum to 4.0 and must ask for the update.
        StartApp.backend.setMinAppVersion("3.0.2");
        StartApp.launch();
        StartApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // answered, no Update dialog
        // Changed before relaunch so that the next version check reads the new minimum.
        StartApp.backend.setMinAppVersion("4.0");
        Activity login = relaunch();
        assertEquals("Version 4.0 of the app is required. Please update.", awaitAlert());
        // The positive button must start a view intent for the app's store page; the action and
        // the data are both checked.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.lorbemex.centuryVlink"), store.getData());
    }

    @Test
    public void demoModeOpensTheMainScreenOnBuiltInDataWithoutNetwork() throws Exception {
        StartApp.startStandIns();
        // With no active network info the device reports no connection, so demo mode has to reach
        // the main screen offline.
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity login = StartApp.launch();
        tap(login, R.id.login_demo_mode);
        Activity main = next(login, MainFragmentActivity.class);
        Singleton singleton = (Singleton) login.getApplication();
        // demoFlag marks the session as a demo. The title shows the built-in device name, not a
        // seeded adapter.
        assertTrue(singleton.demoFlag);
        assertEquals("Filter Pump", main.getTitle().toString());
        // Counts down from the number of requests recorded so far. takeRequest is therefore called
        // only as often as requests are queued and never waits. Any path starting with /api/ fails
        // the test.
        for (int i = StartApp.backend.server().getRequestCount(); i > 0; i--) {
            assertFalse(StartApp.backend.server().takeRequest().getPath().startsWith("/api/")); // no REST call
        }
    }

    @Test
    public void backAsksAndOkClearsTheSessionAndLeaves() throws Exception {
        seedOwner();
        Activity login = StartApp.launch();
        signIn(login, StartApp.EMAIL, StartApp.PASSWORD);
        next(login, MainFragmentActivity.class);
        Activity again = relaunch();
        Singleton singleton = (Singleton) again.getApplication();
        // UserId is stored after sign-in and a relaunch even without remember-me, which gives the
        // exit something to clear.
        assertEquals(StartApp.EMAIL, singleton.getPreference("UserId", ""));

        backKey(again);
        assertEquals(again.getString(R.string.vlink_exit), alert());
        // The neutral button is the one that leaves the app. Its System.exit is blocked by exits,
        // so the asserts below can check that the preferences and the in-memory UserId were
        // cleared before the exit call.
        assertTrue(exits(() -> press(DialogInterface.BUTTON_NEUTRAL)));
        assertEquals("", singleton.getPreference("UserId", ""));
        assertEquals("", singleton.getPreference("wa_list1", ""));
        assertNull(singleton.UserId);
    }

    @Test
    public void backThenCancelStaysOnTheSignInScreen() throws Exception {
        StartApp.startStandIns();
        Activity login = StartApp.launch();
        backKey(login);
        // The negative button must not exit, must not leave the dialog showing and must not finish
        // the screen.
        assertFalse(exits(() -> press(DialogInterface.BUTTON_NEGATIVE)));
        assertNull(alert());
        assertFalse(login.isFinishing());
    }

    /**
     * Sends a full press, down then up, so a handler on either event sees the back key.
     */
    private static void backKey(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the step and tells whether it asked the JVM to exit (the exit itself is stopped). */
    private static boolean exits(Runnable step) {
        // Allows every other permission check, including the one System.setSecurityManager makes
        // when it replaces or removes this manager. Only exits are refused.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        // Installed only for the step and removed in finally, so System.exit behaves normally
        // again even when the step throws something else.
        System.setSecurityManager(noExit);
        try {
            step.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(null);
        }
    }
}
