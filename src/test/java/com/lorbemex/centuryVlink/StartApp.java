package com.lorbemex.centuryVlink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.views.login_group.Intro;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.AdapterStandIn;
import standin.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's launcher (README): Robolectric is the app's host here. It starts the stand-ins for the
 * cloud backend and the adapter, points the app's address settings at them, seeds one account, then starts the
 * launcher activity Intro, answers its permission request as a user tapping Allow, lets the splash timer run,
 * starts the screen the splash opens and prints its visible texts and fields.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The account the start command seeds, with two adapters. */
    public static final String EMAIL = "pool.owner@example.com";
    public static final String PASSWORD = "Pool2024!";
    /** The home network the adapter stand-in can see. */
    public static final String HOME_SSID = "HomeWiFi";
    public static final String HOME_PASSWORD = "swim1234";

    public static BackendStandIn backend;
    public static AdapterStandIn adapter;

    @Test
    public void start() throws IOException {
        startStandIns();
        backend.addUser(EMAIL, PASSWORD, "Pat", "Owner");
        backend.addAdapter(EMAIL, "DEV00001", "wa00001", "Backyard pool");
        backend.addAdapter(EMAIL, "DEV00002", "wa00002", "Spa");
        System.out.println("Backend stand-in at " + backend.appUrl() + ", adapter stand-in at "
                + Helper.ADAPTER_HOST + ":" + Helper.ADAPTER_PORT + " (home Wi-Fi " + HOME_SSID + " / " + HOME_PASSWORD + ")");
        System.out.println("Account: " + EMAIL + " / " + PASSWORD);
        Activity screen = launch();
        System.out.println(describe(screen));
    }

    /**
     * Starts both stand-ins on this machine and points the app's address settings at them. Each test starts as a
     * new app process would: the app's static singletons begin anew (Singleton keeps only the first application
     * it sees; an old default EventBus may wait on a main-looper message Robolectric dropped between tests).
     */
    public static void startStandIns() throws IOException {
        Singleton.singleton = (Singleton) RuntimeEnvironment.getApplication();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.secreat_key)).start();
        adapter = new AdapterStandIn();
        adapter.networks.put(HOME_SSID, HOME_PASSWORD);
        Helper.APP_URL = backend.appUrl();
        Helper.Base_URL = backend.baseUrl();
        Helper.WEBSOCKET_APP_URL = backend.webSocketUrl();
        Helper.TERMS_URL = backend.termsUrl();
        Helper.ADAPTER_HOST = "127.0.0.1";
        Helper.ADAPTER_PORT = adapter.start();
    }

    /** Runs the main looper until the condition holds (background work, such as REST calls, may take a while). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts Intro, grants its permissions, runs the splash and returns the screen it opens. */
    public static Activity launch() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        String[] perms = shadowOf(intro).getLastRequestedPermission().requestedPermissions;
        int rc = shadowOf(intro).getLastRequestedPermission().requestCode;
        shadowOf(intro.getApplication()).grantPermissions(perms);
        int[] results = new int[perms.length];
        intro.onRequestPermissionsResult(rc, perms, results);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return open(nextScreen(intro));
    }

    /** Types into a field of a screen. */
    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps a view of a screen and runs what it posts. */
    public static void tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the alert on screen, or null. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** Waits for an alert (answers come from the stand-in on a background thread) and returns its message. */
    public static String awaitAlert() {
        waitFor(() -> alert() != null);
        return alert();
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the alert on screen. */
    public static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen an activity starts (skipping the system's permission prompts). */
    public static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next[0] = started;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's title and its visible texts, fields and buttons, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        walk(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void walk(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            String text = tv.getText().toString();
            if (view instanceof EditText) {
                out.append("[field ").append(name).append("] ").append(text.isEmpty() && tv.getHint() != null ? "(" + tv.getHint() + ")" : text).append('\n');
            } else if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ").append(text).append('\n');
            } else if (view instanceof android.widget.Button) {
                out.append("[button ").append(name).append("] ").append(text).append('\n');
            } else if (!text.trim().isEmpty()) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), out);
            }
        }
    }
}
