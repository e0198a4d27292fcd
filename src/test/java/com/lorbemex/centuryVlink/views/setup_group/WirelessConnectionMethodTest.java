/*
 * Opens the wireless connection-method screen under Robolectric in AddDevice mode and follows its
 * two buttons. The first leads to ConnectionSetup, whose continue button reaches
 * WA_Internet_Setup_Step1 with method "0". The second goes straight to WA_Internet_Setup_Step1
 * with method "1" and network "0". Both paths must carry SetupMode along.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WirelessConnectionMethodTest {

    @Test
    public void standardLeadsThroughConnectionSetupAndWpsStraightToTheSerialStep() {
        Bundle fromGuide = new Bundle();
        // The test sets this value so it can check, at the end of each path, that SetupMode
        // arrives unchanged.
        fromGuide.putString("SetupMode", "AddDevice");
        Activity method = SetupSteps.open(WirelessConnectionMethod.class, fromGuide);

        StartApp.tap(method, R.id.connectionmethod_btn1);
        Intent standard = StartApp.nextScreen(method);
        assertEquals(ConnectionSetup.class.getName(), standard.getComponent().getClassName());
        Activity connectionSetup = StartApp.open(standard);
        StartApp.tap(connectionSetup, R.id.connectionsetup_continue);
        Intent serialStep = StartApp.nextScreen(connectionSetup);
        assertEquals(WA_Internet_Setup_Step1.class.getName(), serialStep.getComponent().getClassName());
        assertEquals("0", serialStep.getStringExtra("method"));
        assertEquals("AddDevice", serialStep.getStringExtra("SetupMode"));

        // The test taps the second button on the same activity it opened at the start, so both
        // paths begin from one AddDevice bundle.
        StartApp.tap(method, R.id.connectionmethod_btn2);
        Intent wps = StartApp.nextScreen(method);
        assertEquals(WA_Internet_Setup_Step1.class.getName(), wps.getComponent().getClassName());
        assertEquals("1", wps.getStringExtra("method"));
        // Only the WPS path is checked for a network extra.
        assertEquals("0", wps.getStringExtra("network"));
        assertEquals("AddDevice", wps.getStringExtra("SetupMode"));
    }
}
