/*
 * Checks the installation guide that a new account reaches after signing in. Its four sections
 * behave like an accordion: one body is visible at a time, tapping the open section's header
 * closes it, and Skip leads to WirelessConnectionMethod in SetupDevice mode.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InstallationGuideActivityTest {

    /**
     * HEADERS[i] is the tappable header of the section whose body is BODIES[i].
     */
    private static final int[] HEADERS = {R.id.rlGuide1, R.id.rlGuide2, R.id.rlGuide3, R.id.rlGuide4};
    private static final int[] BODIES = {R.id.tvGuideValue1, R.id.llGuideValue2, R.id.llGuideValue3, R.id.tvGuideValue4};

    /**
     * Lists the visible bodies as 1-based indexes; only the second visible gives "2", and none
     * gives "".
     */
    private static String openSections(Activity guide) {
        StringBuilder open = new StringBuilder();
        for (int i = 0; i < BODIES.length; i++) {
            if (guide.findViewById(BODIES[i]).getVisibility() == View.VISIBLE) {
                open.append(i + 1);
            }
        }
        return open.toString();
    }

    @Test
    public void newAccountGetsTheGuideWhoseSectionsOpenOneAtATimeAndSkipLeadsOnInSetupMode() throws Exception {
        Activity guide = SetupSteps.newUserSignedIn();
        assertTrue(guide instanceof InstallationGuideActivity);
        assertEquals("1", openSections(guide));
        // Starts at index 1 because the first section is already open; each tap must close the
        // previous section.
        for (int i = 1; i < HEADERS.length; i++) {
            StartApp.tap(guide, HEADERS[i]);
            SetupSteps.idleSeconds(1);
            assertEquals(String.valueOf(i + 1), openSections(guide));
        }
        // Tapping the header of the open fourth section again leaves every section closed.
        StartApp.tap(guide, R.id.rlGuide4);
        SetupSteps.idleSeconds(1);
        assertEquals("", openSections(guide));

        StartApp.tap(guide, R.id.tvSkip);
        Intent next = StartApp.nextScreen(guide);
        assertEquals(WirelessConnectionMethod.class.getName(), next.getComponent().getClassName());
        assertEquals("SetupDevice", next.getStringExtra("SetupMode"));
    }
}
