package com.lorbemex.centuryVlink;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbemex.centuryVlink.views.login_group.Intro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's launcher (README): Robolectric is the app's host here. It starts the launcher activity
 * Intro, answers its permission request as a user tapping Allow, lets the splash timer run, then starts the
 * screen the splash opens and prints its visible texts and fields.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println(describe(screen));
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
        Intent next = shadowOf(intro).getNextStartedActivity();
        return open(next);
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
