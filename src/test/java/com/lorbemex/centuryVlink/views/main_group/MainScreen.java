package com.lorbemex.centuryVlink.views.main_group;

import android.app.Activity;
import android.view.Gravity;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper for the main screen's tests: signs a seeded account in through the sign-in screen and
 * opens the main screen the sign-in starts, and reads what the screens and the backend stand-in show.
 */
public final class MainScreen {

    private static final List<String> requests = new ArrayList<>();

    private MainScreen() {
    }

    /**
     * Starts the stand-ins, seeds the account with one adapter per name (DEV0000n / wa0000n), signs
     * in as a user would and returns the main screen it opens, with its WebSocket connected.
     */
    public static ActivityController<MainFragmentActivity> signIn(String... adapterNames) throws IOException {
        StartApp.startStandIns();
        requests.clear();
        StartApp.backend.addUser(StartApp.EMAIL, StartApp.PASSWORD, "Pat", "Owner");
        for (int i = 0; i < adapterNames.length; i++) {
            StartApp.backend.addAdapter(StartApp.EMAIL, "DEV0000" + (i + 1), "wa0000" + (i + 1), adapterNames[i]);
        }
        Activity login = StartApp.launch();
        ((EditText) login.findViewById(R.id.loginEmail)).setText(StartApp.EMAIL);
        ((EditText) login.findViewById(R.id.loginPwd)).setText(StartApp.PASSWORD);
        login.findViewById(R.id.login_signin).performClick();
        ActivityController<MainFragmentActivity> main =
                Robolectric.buildActivity(MainFragmentActivity.class, StartApp.nextScreen(login)).setup();
        StartApp.waitFor(() -> Singleton.singleton.webSocketConnection != null);
        return main;
    }

    /** Runs the main looper for a while of real time (network answers arrive on other threads). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock (timers and animations). */
    public static void later(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets the drawer's slide animation run (Robolectric draws no frames) and tells if it is open. */
    public static boolean drawerOpen(MainFragmentActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.mDrawerLayout);
        for (int frame = 0; frame < 60; frame++) {
            later(16);
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.LEFT);
    }

    /** Scrolls a list to a row, lays it out and returns the row's view. */
    public static android.view.View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            later(20); // one frame: the list lays out
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** Whether the backend stand-in has received a request whose method and path start so. */
    public static boolean requested(String methodAndPath) {
        try {
            RecordedRequest r;
            while ((r = StartApp.backend.server().takeRequest(1, TimeUnit.MILLISECONDS)) != null) {
                requests.add(r.getMethod() + " " + r.getPath());
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (String r : requests) {
            if (r.startsWith(methodAndPath)) {
                return true;
            }
        }
        return false;
    }
}
