package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.Records;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the motor-settings screens: signs in through the login screen against the
 * stand-ins, waits for the WebSocket the main screen opens, and walks screens as a user would
 * (drawer rows, taps, picker items, back with the result delivered to the caller).
 */
public final class MotorSession {

    public static final String DEV = "DEV00001";
    public static final String WA = "wa00001";

    public Activity main;
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** Starts the stand-ins, seeds the account with one adapter, signs in and waits for the socket. */
    public static MotorSession signIn() throws Exception {
        StartApp.startStandIns();
        StartApp.backend.setStatusIntervalMillis(0);
        StartApp.backend.addUser(StartApp.EMAIL, StartApp.PASSWORD, "Pat", "Owner");
        StartApp.backend.addAdapter(StartApp.EMAIL, DEV, WA, "Backyard pool");
        Activity login = StartApp.launch();
        ((EditText) login.findViewById(R.id.loginEmail)).setText(StartApp.EMAIL);
        ((EditText) login.findViewById(R.id.loginPwd)).setText(StartApp.PASSWORD);
        login.findViewById(R.id.login_signin).performClick();
        MotorSession s = new MotorSession();
        s.main = s.open(login);
        Singleton singleton = (Singleton) s.main.getApplication();
        StartApp.waitFor(() -> singleton.webSocketConnection != null && singleton.webSocketConnection.isOpen());
        return s;
    }

    public static Records.Adapter motor() {
        return StartApp.backend.adapter(DEV);
    }

    /** Taps a row of the main screen's drawer and returns the screen it opens. */
    public Activity drawer(int row) {
        RecyclerView rv = main.findViewById(R.id.rvsidemenu);
        StartApp.waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        return open(main);
    }

    /** Starts the stand-ins and enters demo mode from the sign-in screen. */
    public static void demo() throws Exception {
        StartApp.startStandIns();
        StartApp.tap(StartApp.launch(), R.id.login_demo_mode);
    }

    /** Pauses a screen this session opened and resumes it, as when the user looks away and back. */
    public void pauseAndResume(Activity screen) {
        controllers.get(screen).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the next screen the given one starts (as Android would, pausing the caller). */
    public Activity open(Activity from) {
        Intent intent = StartApp.nextScreen(from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (controllers.containsKey(from)) {
                controllers.get(from).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            controllers.put(controller.get(), controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses back on a screen started for a result and hands its result to the caller, then resumes it. */
    public void back(Activity child, Activity caller) {
        child.onBackPressed();
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        controllers.get(caller).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the list dialog now showing. */
    public static void pick(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = ((AlertDialog) d).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Runs the main looper, letting its clock move on, until the condition holds (10 s at most). */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The text of a TextView on a screen. */
    public static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** The last WebSocket message the stand-in received with this command or request name, or null. */
    public static com.google.gson.JsonObject sent(String name) {
        java.util.List<com.google.gson.JsonObject> all = sentAll(name);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Every WebSocket message the stand-in received with this command or request name, in order. */
    public static java.util.List<com.google.gson.JsonObject> sentAll(String name) {
        java.util.List<com.google.gson.JsonObject> all = new java.util.ArrayList<>();
        for (String m : StartApp.backend.socketMessages()) {
            com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(m.substring(m.indexOf(' ') + 1)).getAsJsonObject();
            if (name.equals(o.has("command") ? o.get("command").getAsString() : o.get("request").getAsString())) {
                all.add(o);
            }
        }
        return all;
    }

    /** Lets time pass on the main looper (the screens' fixed timers). */
    public static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }
}
