/*
 * Opens reminders from the account screen and checks the texts and interval of the four rows. It
 * then picks a new interval for the second row and checks both the backend record and the row.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RemindersActivityTest {

    /**
     * Reads a text view in a bound row. The position must already be laid out, because an unbound
     * position has no view holder.
     */
    private static String row(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void accountOpensRemindersAndAPickedIntervalIsKept() throws Exception {
        MotorSession session = MotorSession.signIn();
        Activity account = session.drawer(4);
        account.findViewById(R.id.txtreminders).performClick();
        Activity reminders = session.open(account);
        RecyclerView rv = reminders.findViewById(R.id.rvReminders);
        MotorSession.until(() -> rv.getChildCount() == 4);
        // The sentence ends in "every" plus a space because the interval is shown in its own view.
        assertEquals("Remind me to clean my filter pump basket every ", row(rv, 0, R.id.tvReminderText));
        assertEquals("Remind me to test my pool water every ", row(rv, 3, R.id.tvReminderText));
        assertEquals("7 days", row(rv, 1, R.id.tvInterval));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        MotorSession.pick("14");
        // Index 1 in the backend list matches row 1. The wait covers the asynchronous save.
        MotorSession.until(() -> StartApp.backend.reminders(StartApp.EMAIL, MotorSession.DEV).get(1).getInterval() == 14);
        assertEquals(2, StartApp.backend.reminders(StartApp.EMAIL, MotorSession.DEV).get(1).getType());
        MotorSession.until(() -> row(rv, 1, R.id.tvInterval).equals("14 days"));
    }
}
