/*
 * Tests the account screen that session.drawer(4) returns: its list of adapters, the screens its
 * entries open, and how the chosen adapter is kept in the app's preferences. openAccount waits
 * until lllist holds two rows and no alert is up, one row for each adapter the session seeds. row
 * reads the txtlogincred text of one row. The last test opens the account once so the list is
 * cached, picks the main screen's second motor, and checks that reopening the account keeps that
 * choice.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_list.WaListDataItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private final SideMenuSession session = new SideMenuSession();

    @Before
    public void setUp() throws Exception {
        session.signIn();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private Activity openAccount() {
        Activity account = session.drawer(4);
        // Two rows means both seeded adapters have arrived. Also requiring that no alert is
        // showing keeps the later taps from landing under a dialog that is still up.
        StartApp.waitFor(() -> ((ViewGroup) account.findViewById(R.id.lllist)).getChildCount() == 2
                && StartApp.alert() == null);
        return account;
    }

    private static String row(Activity account, int i) {
        return ((TextView) ((ViewGroup) account.findViewById(R.id.lllist)).getChildAt(i).findViewById(R.id.txtlogincred)).getText().toString();
    }

    @Test
    public void accountListsTheAdaptersAndOpensItsScreens() {
        Activity account = openAccount();
        assertEquals("Backyard pool", row(account, 0));
        assertEquals("Spa", row(account, 1));
        Singleton app = (Singleton) account.getApplication();
        // The second adapter is cached as JSON under the key wa_list2, so a substring check on its
        // serial shows that it was stored.
        assertTrue(app.getPreference("wa_list2", "").contains("\"devSerNo\":\"DEV00002\""));

        assertEquals(LoginCredentialActivity.class, session.tap(account, R.id.txtlogincred).getClass());
        assertEquals(PersonalInfoActivity.class, session.tap(account, R.id.txtpersinfo).getClass());
        assertEquals(AlertsEmailsActivity.class, session.tap(account, R.id.txtalertemail).getClass());
        ((ViewGroup) account.findViewById(R.id.lllist)).getChildAt(1).performClick();
        WaListDataItem opened = StartApp.nextScreen(account).getParcelableExtra("data");
        assertEquals("DEV00002", opened.getDevSerNo());
    }

    @Test
    public void loginCredentialsShowTheAccountsSecurityQuestions() {
        Activity credentials = session.tap(openAccount(), R.id.txtlogincred);
        StartApp.waitFor(() -> SideMenuSession.text(credentials, R.id.securityquestionsQuestion1)
                .equals("What was the name of your first pet?"));
    }

    @Test
    public void theChosenAdapterStaysChosenWhileTheListIsUnchanged() {
        openAccount().finish(); // caches the list in the account's form (the login's form differs)
        session.main.findViewById(R.id.ivMotorAdd).performClick(); // the main screen's second motor
        Singleton app = (Singleton) session.main.getApplication();
        assertEquals("DEV00002", app.getPreference("devSerNo", ""));
        openAccount();
        assertEquals("DEV00002", app.getPreference("devSerNo", ""));
        // Both the serial and select_wa, which reads 2 for this second adapter, must survive
        // reopening the account.
        assertEquals(2, app.getPreference("select_wa", 0));
    }
}
