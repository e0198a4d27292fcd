/*
 * Checks the tutorial page hosted in SubFragmentActivity. Continue opens the installation guide
 * and Skip opens the connection-method screen, and both pass the host's mode on as the "SetupMode"
 * extra.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void continueOpensTheGuideAndSkipTheConnectionMethodInTheSameMode() {
        // as the web app's setWa() opens it for another adapter
        Bundle extras = new Bundle();
        // The host reads the mode from "MODE", but the screens it opens carry it as "SetupMode".
        // The assertions check that the value moves across.
        extras.putString("MODE", "AddDevice");
        extras.putBoolean("ActionBar", true);
        Activity host = SetupSteps.open(SubFragmentActivity.class, extras);

        // Both taps are made on the same host, so each nextScreen call reads the intent started by
        // the latest tap.
        StartApp.tap(host, R.id.tutorial_continue);
        Intent guide = StartApp.nextScreen(host);
        assertEquals(InstallationGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("AddDevice", guide.getStringExtra("SetupMode"));

        StartApp.tap(host, R.id.tutorial_skip);
        Intent method = StartApp.nextScreen(host);
        assertEquals(WirelessConnectionMethod.class.getName(), method.getComponent().getClassName());
        assertEquals("AddDevice", method.getStringExtra("SetupMode"));
    }
}
