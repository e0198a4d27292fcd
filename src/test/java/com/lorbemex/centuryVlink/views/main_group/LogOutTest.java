/*
 * Checks that the drawer's log-out row, once confirmed, returns to LoginActivity and finishes the
 * main screen. It must also clear the stored session: the bearer token, UserId, the first adapter
 * entry and the application's UserId field. drawerRow lays out the side-menu list by hand, so its
 * rows exist as child views that can be found by title and clicked.
 */
package com.lorbemex.centuryVlink.views.main_group;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorbemex.centuryVlink.StartApp.alert;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.next;
import static com.lorbemex.centuryVlink.StartApp.press;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.seedOwner;
import static com.lorbemex.centuryVlink.views.login_group.AccountSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    @Test
    public void drawersLogOutReturnsToSignInWithTheSessionCleared() throws Exception {
        seedOwner();
        Activity login = StartApp.launch();
        signIn(login, StartApp.EMAIL, StartApp.PASSWORD);
        Activity main = next(login, MainFragmentActivity.class);

        // The row titled sidemenu_title_10 must ask msg_sure first, and the neutral button
        // accepts.
        drawerRow(main, main.getString(R.string.sidemenu_title_10)).performClick();
        assertEquals(main.getString(R.string.msg_sure), alert());
        press(DialogInterface.BUTTON_NEUTRAL);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        Singleton singleton = (Singleton) main.getApplication();
        // Each preference read defaults to empty, so each assert passes whether the key was
        // removed or set to empty.
        assertEquals("", singleton.getPreference(Helper.BEARER_TOKEN, ""));
        assertEquals("", singleton.getPreference("UserId", ""));
        assertEquals("", singleton.getPreference("wa_list1", ""));
        assertNull(singleton.UserId);
    }

    /** The drawer's row with this title (the list is laid out tall enough to hold every row). */
    private static View drawerRow(Activity main, String title) {
        // A RecyclerView creates child views only during layout. It is measured and laid out at
        // exactly 600 by 4000 pixels, tall enough to bind every row before the children are
        // searched.
        RecyclerView rows = main.findViewById(R.id.rvsidemenu);
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 4000);
        // Only bound children are searched, and each one must contain a drawer_title TextView or
        // the cast fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.drawer_title)).getText().toString().equals(title)) {
                return rows.getChildAt(i);
            }
        }
        // No row matched, so the test fails with the missing title in the message.
        throw new AssertionError("no drawer row " + title);
    }
}
