/*
 * First page of the device setup flow. It takes the WAUserInformationRequest passed in under
 * "param" and the mode string under "SetupMode". It fills the request with pool size, pool type,
 * filter type, time zone, kWh rate, notification and daylight-saving choices, then passes both on
 * to TMP_Device_Initial_Setup_Step2. The Save button and the Done/Enter key on the kWh field both
 * go through checkData, which checks the kWh rate before nextStep fills the request and swaps
 * fragments. onCreateView must run first, since it sets singleton and every widget field that the
 * other methods read.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

public class TMP_Device_Initial_Setup_Step1 extends Fragment implements View.OnClickListener {
    private static final String TAG = TMP_Device_Initial_Setup_Step1.class.getSimpleName();
    View view;
    Singleton singleton;
    private WAUserInformationRequest waUserInformationRequest;
    //ActionBar
    LinearLayout actionbarbg;
    TextView actionbar_title;
    /**
     * Read from the arguments and forwarded to step 2 unchanged; this page never branches on it.
     */
    String Mode = null;
    Spinner deviceinitialsetup2_filtertype, deviceinitialsetup2_timezone, deviceinitialsetup2_pooltype;
    EditText deviceinitialsetup2_poolsize, deviceinitialsetup2_kwh;
    CheckBox deviceinitialsetup2_notification, deviceinitialsetup2_enable_daylight_saving;

    @Override
    public void onClick(View v) {
        // Only the Save button is registered with this listener, because the back arrow on this
        // page is hidden and gets no listener.
        if (v.getId() == R.id.deviceinitialsetup2_save) {
            checkData();
        }
    }

    /**
     * Called from both onCreateView and onResume, so the shared action bar is set up again each
     * time this page comes back, including when Back returns here from step 2.
     */
    public void createActionBar() {
        setHasOptionsMenu(true);
        actionbarSetting();
        getActivity().invalidateOptionsMenu();
    }

    public void actionbarSetting() {
        getActivity().invalidateOptionsMenu();
        ActionBar actionBar = singleton.setActionBar(getActivity(), false);
        actionbarbg = actionBar.getCustomView().findViewById(R.id.actionbar_layout);
        actionbar_title = actionBar.getCustomView().findViewById(R.id.actionbar_title);
        ImageView actionbar_back = actionBar.getCustomView().findViewById(R.id.actionbar_back);
        // INVISIBLE keeps the arrow's space in the bar, so the title does not shift between this
        // page and step 2, where the arrow is shown.
        actionbar_back.setVisibility(View.INVISIBLE);
        singleton.setActionBarbgColor(actionbarbg);
        singleton.setActionBarTextOption(actionbar_title, getResources().getString(R.string.deviceinitialsetup_1));
        actionBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (singleton.UserId == null) {
            singleton.getPreference();
        }
        // The flag is false only while this first page is showing; step 2 and Tutorial set it to
        // true in their onResume.
        singleton.SetupBackEvent = false;
        createActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tmp_device_initial_setup_step1, container, false);
        singleton = (Singleton) getActivity().getApplication();
        createActionBar();
        Bundle bundle = this.getArguments();
        // The fragment must be created with an arguments Bundle, or this line throws. Mode becomes
        // null if the key is absent.
        Mode = bundle.getString("SetupMode");
        try {
            // If "param" is missing, the request stays null and the set call throws, which is only
            // logged. nextStep then fails inside its own try, and the page does not advance.
            waUserInformationRequest = getArguments().getParcelable("param");
            waUserInformationRequest.setDEV_TYPE("0");
        } catch (Exception e) {
            AndroidLog.e(TAG, e.getMessage());
        }
        deviceinitialsetup2_poolsize = view.findViewById(R.id.deviceinitialsetup2_poolsize);

        deviceinitialsetup2_pooltype = view.findViewById(R.id.deviceinitialsetup2_pooltype);
        // The spinners are saved by their position, so the order of entries in these array
        // resources defines the codes sent to the server.
        ArrayAdapter<CharSequence> poolTypeAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.deviceinitialsetup_item, R.layout.spinneritem);
        poolTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceinitialsetup2_pooltype.setAdapter(poolTypeAdapter);

        deviceinitialsetup2_filtertype = view.findViewById(R.id.deviceinitialsetup2_filtertype);
        ArrayAdapter<CharSequence> filterTypeAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.deviceinitialsetup_item1, R.layout.spinneritem);
        filterTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceinitialsetup2_filtertype.setAdapter(filterTypeAdapter);

        deviceinitialsetup2_timezone = view.findViewById(R.id.deviceinitialsetup2_timezone);
        ArrayAdapter<CharSequence> timezoneAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.deviceinitialsetup_item2, R.layout.spinneritem);
        timezoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceinitialsetup2_timezone.setAdapter(timezoneAdapter);

        deviceinitialsetup2_kwh = view.findViewById(R.id.deviceinitialsetup2_kwh);
        deviceinitialsetup2_notification = view.findViewById(R.id.deviceinitialsetup2_notification);
        deviceinitialsetup2_enable_daylight_saving = view.findViewById(R.id.deviceinitialsetup2_enable_daylight_saving);

        // Pressing Done on the keyboard runs the same check as Save. Returning false leaves the
        // event unconsumed, so the editor's default action still runs.
        deviceinitialsetup2_kwh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    checkData();
                }
                return false;
            }
        });
        view.findViewById(R.id.deviceinitialsetup2_save).setOnClickListener(this);
        return view;
    }

    /**
     * Copies the form into the shared request and then moves to step 2. Text fields that
     * getValidation rejects become "". Spinners become their position as a decimal string.
     * Checkboxes become "1" or "0".
     */
    public void nextStep() {
        try {
            waUserInformationRequest.setPOOL_SIZE((singleton.getValidation(deviceinitialsetup2_poolsize)) ? deviceinitialsetup2_poolsize.getText().toString() : "");
            // For example, choosing the third pool type entry stores "2".
            waUserInformationRequest.setPOOL_TYPE(Integer.toString(deviceinitialsetup2_pooltype.getSelectedItemPosition()));
            waUserInformationRequest.setKWH_RATE((singleton.getValidation(deviceinitialsetup2_kwh)) ? deviceinitialsetup2_kwh.getText().toString() : "");
            waUserInformationRequest.setRECEIVE_NOTIFY((deviceinitialsetup2_notification.isChecked()) ? "1" : "0");
            waUserInformationRequest.setFILTER_TYPE(Integer.toString(deviceinitialsetup2_filtertype.getSelectedItemPosition()));
            waUserInformationRequest.setTIME_ZONE(Integer.toString(deviceinitialsetup2_timezone.getSelectedItemPosition()));
            waUserInformationRequest.setDAYLIGHT((deviceinitialsetup2_enable_daylight_saving.isChecked()) ? "1" : "0");

            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = new TMP_Device_Initial_Setup_Step2();
            Bundle bundle = new Bundle();
            bundle.putParcelable("param", waUserInformationRequest);
            bundle.putString("SetupMode", Mode);
            fragment.setArguments(bundle);
            // The first pair animates the forward replace; the second pair runs when Back pops the
            // transaction.
            transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
            transaction.replace(R.id.container_framelayout, fragment);
            // Putting the transaction on the back stack lets Back in step 2 return to this page
            // instead of leaving the activity.
            transaction.addToBackStack(null);
            transaction.commit();
            // Runs the replace at once instead of on a later pass of the main loop, so step 2 is
            // in place when this method returns.
            fm.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The kWh rate is optional. If getValidation accepts the field, its trimmed text must parse as
     * a number from 0.05 to 0.99. For example, "0.12" advances, "1.5" shows alert
     * deviceinitialsetup_29, and "abc" throws NumberFormatException and shows the same alert. A
     * field that getValidation rejects advances with KWH_RATE left as "".
     */
    public void checkData() {
        try {
            if (singleton.getValidation(deviceinitialsetup2_kwh)) {
                double kwh = Double.parseDouble(deviceinitialsetup2_kwh.getText().toString().trim());
                // Both bounds are inclusive: 0.05 and 0.99 pass, while 0.04 and 1.0 fail.
                if (kwh >= 0.05 && kwh <= 0.99) {
                    nextStep();
                } else {
                    singleton.informationAlert(getActivity(), R.string.deviceinitialsetup_29);
                }
            } else {
                nextStep();
            }
        } catch (NumberFormatException e) {
            singleton.informationAlert(getActivity(), R.string.deviceinitialsetup_29);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
