/*
 * Opens the personal-info screen from the account screen in the drawer and fills the editable
 * fields with valid values. The tests then check the loaded names, the stored address fields, and
 * a dashed phone number kept as its digits. They also check that local zip and city validation
 * stops the save before any request.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private final SideMenuSession session = new SideMenuSession();
    private Activity info;

    @Before
    public void setUp() throws Exception {
        session.signIn();
        info = session.tap(session.drawer(4), R.id.txtpersinfo);
        // Waits for the account's first name from the server, so the fields are filled before the
        // test types over them.
        StartApp.waitFor(() -> SideMenuSession.text(info, R.id.edtfirstname).equals("Pat"));
        // Every field gets a valid value here, so each test changes only the field it checks.
        StartApp.type(info, R.id.edtcontactnumber, "5551234567");
        StartApp.type(info, R.id.edtaddress, "12 Elm Street");
        StartApp.type(info, R.id.edtcity, "Springfield");
        StartApp.type(info, R.id.edtstate, "IL");
        StartApp.type(info, R.id.edtzipcode, "62704");
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Taps the save button and returns the text of the alert that follows, whether success or a
     * validation message.
     */
    private String update() {
        info.findViewById(R.id.createnewuserSignin).performClick();
        return StartApp.awaitAlert();
    }

    @Test
    public void theSignedInUsersDetailsShowAndEditsAreSaved() {
        assertEquals("Owner", SideMenuSession.text(info, R.id.edtlastname));
        assertEquals(info.getString(R.string.labl_user_info_changed), update());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(info.isFinishing());
        Records.User user = StartApp.backend.user(StartApp.EMAIL);
        // All five fields are joined into one string, so a failure shows every stored value at
        // once.
        assertEquals("12 Elm Street / Springfield / IL / 62704 / 5551234567", user.getAddress() + " / " + user.getCity()
                + " / " + user.getState() + " / " + user.getZipCode() + " / " + user.getContactNo());
    }

    @Test
    public void aContactNumberWithDashesIsSavedAsItsDigits() {
        StartApp.type(info, R.id.edtcontactnumber, "555-123-4567");
        assertEquals(info.getString(R.string.labl_user_info_changed), update());
        // The stored contact number is numeric, so only the digits of the typed text can reach it.
        assertEquals(5551234567L, StartApp.backend.user(StartApp.EMAIL).getContactNo());
    }

    @Test
    public void aShortZipOrADigitInTheCityIsRefusedBeforeAnyCall() throws Exception {
        StartApp.type(info, R.id.edtzipcode, "6270");
        assertEquals(info.getString(R.string.labl_validate_zipcode), update());
        StartApp.press(DialogInterface.BUTTON_POSITIVE);
        StartApp.type(info, R.id.edtzipcode, "62704");
        StartApp.type(info, R.id.edtcity, "Spr1ngfield");
        assertEquals(info.getString(R.string.labl_validate_city1), update());
        // No request to User/PersonalInfo means both refusals came from the screen's own checks.
        assertTrue(SideMenuSession.requestsTo("User/PersonalInfo").isEmpty());
    }
}
