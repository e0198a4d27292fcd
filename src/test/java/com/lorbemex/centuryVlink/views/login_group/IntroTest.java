/*
 * Drives the Intro splash activity through its runtime permission request. answer builds the
 * activity, reads back the request it made and returns one result for every requested permission.
 * The two tests then check where the splash goes: a grant must start LoginActivity and finish the
 * splash, and a denial must still finish it.
 */
package com.lorbemex.centuryVlink.views.login_group;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * Needs Intro to have requested permissions during setup, because the last request is read
     * back. The same result is copied into every slot, so a mixed answer cannot be expressed
     * through this helper.
     */
    private static Intro answer(int result) {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The callback alone does not change what permission checks report, so a grant is also
            // recorded on the application. Any check made after the callback then agrees with the
            // answer given.
            shadowOf(intro.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs main-looper work posted for up to one second, so navigation scheduled by the
        // callback has already happened when the caller inspects the activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return intro;
    }

    @Test
    public void grantedPermissionsOpenSignInAndFinishSplash() {
        Intro intro = answer(PackageManager.PERMISSION_GRANTED);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void deniedPermissionsCloseTheApp() {
        Intro intro = answer(PackageManager.PERMISSION_DENIED);
        assertTrue(intro.isFinishing());
    }
}
