/*
 * Opens the override detail screen straight from the main screen with no override passed in, so
 * saving adds one. The tests check the success alert and the stored name. They also check that a
 * refused add shows the server error, leaves the screen open and stores nothing.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import standin.Records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OverrideDetailActivityTest {

    private final SideMenuSession session = new SideMenuSession();

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void openedWithoutAnOverrideSaveAddsOne() throws Exception {
        session.signIn();
        // An intent with no extras puts the screen in add mode, which is why delete is expected to
        // be disabled afterwards.
        Activity detail = session.open(new Intent(session.main, OverrideDetailActivity.class));
        StartApp.type(detail, R.id.edtnamevalue, "Party");
        detail.findViewById(R.id.btnsave).performClick();
        assertEquals(detail.getString(R.string.labl_override_SET), StartApp.awaitAlert());
        List<Records.OverrideItem> overrides = StartApp.backend.adapter("DEV00001").getOverrides();
        // New overrides are appended, so the last entry is the one just saved.
        assertEquals("Party", overrides.get(overrides.size() - 1).getName());
        assertFalse(detail.findViewById(R.id.btndelete).isEnabled()); // nothing to delete
    }

    @Test
    public void anAddTheServerRefusesSaysSo() throws Exception {
        session.signIn();
        for (int i = 1; i <= 4; i++) { // the motor's four places are taken
            // Each override is created through the app API with a fresh token before the screen
            // opens, so the app's own add comes fifth.
            new OkHttpClient().newCall(new Request.Builder().url(StartApp.backend.appUrl() + "Override")
                    .header("Authorization", "Bearer " + StartApp.backend.issueToken(StartApp.EMAIL))
                    .post(RequestBody.create(MediaType.get("application/json"), "{\"DevSerNo\":\"DEV00001\",\"Name\":\"Set " + i + "\"}"))
                    .build()).execute().close();
        }
        Activity detail = session.open(new Intent(session.main, OverrideDetailActivity.class));
        StartApp.type(detail, R.id.edtnamevalue, "Party");
        detail.findViewById(R.id.btnsave).performClick();
        assertEquals(detail.getString(R.string.common_internalServer_exception), StartApp.awaitAlert());
        // A refused add must leave the screen open for a retry. The count staying at 4 shows that
        // nothing was stored.
        assertFalse(detail.isFinishing());
        assertEquals(4, StartApp.backend.adapter("DEV00001").getOverrides().size());
    }
}
