/*
 * Collects the settings for a newly paired wireless adapter (name, pool and filter type, pool
 * size, energy rate, time zone, daylight saving, notifications), checks them and posts them as a
 * motor update. The setup request and the mode ("SetupDevice" or "AddDevice") come from the
 * launching intent. init starts a server time zone fetch whose result replaces the bundled spinner
 * list. A save tap or the done key runs checkWaName, then checkData, then action. When the update
 * succeeds, the chosen zone and daylight flag go into the Singleton, the current time is pushed to
 * the device over the web socket, and after 3 seconds the flow returns to login (SetupDevice) or
 * reloads the adapter list and opens the main screen (AddDevice).
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.TmpDeviceSetupStep1Binding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.DateFormatter;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketCallback;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.Utils;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.NetworkActivity;
import com.lorbemex.centuryVlink.webservice.bean.request.WAInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAMotorUpdateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.login.WALISTItem;
import com.lorbemex.centuryVlink.webservice.bean.response.timezone.TimeZoneDataItem;
import com.lorbemex.centuryVlink.webservice.bean.response.timezone.TimezoneResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_list.WaListResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TMP_Device_Initial_Setup extends BaseActivity implements View.OnClickListener, NetworkCallbackNew {

    TmpDeviceSetupStep1Binding binding;
    /**
     * Holds the intent's "SetupMode" extra. It picks where the flow goes after the time command
     * and is passed back on back navigation.
     */
    String Mode = null;
    private WAInformationRequest waInformationRequest;
    /**
     * Server time zone list. While it is null, the spinner shows the bundled array and positions
     * stand in for zone values.
     */
    private TimezoneResponse timezoneResponse;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set only when the server list arrives. onCreate fills the spinner through a local adapter of
     * the same name.
     */
    ArrayAdapter<String> timezone_adapter;
    /**
     * True only after this screen has asked for a new socket connection, so socket events that
     * arrive otherwise are ignored.
     */
    private Boolean isConnectWS = false;
    public static final String TAG = "TMP_Device_Initial_Setup";
    /**
     * Keeps case 0 from starting the login screen twice if the message is delivered again.
     */
    private boolean isLoginCall = false;
    private WAUserInformationRequest waUserInformationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tmp_device_setup_step1);

        Drawable arrowIcon = AppCompatResources.getDrawable(this, R.drawable.ic_right_24dp);
        binding.edtPoolType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowIcon, null);
        binding.edtFilterType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowIcon, null);
        binding.edtTimeZone.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowIcon, null);

        Drawable detailsIcon = AppCompatResources.getDrawable(this, R.drawable.ic_details);
        binding.txtlabldetail.setCompoundDrawablesRelativeWithIntrinsicBounds(detailsIcon, null, null, null);

        // Runs before the intent extras are read. It also sets singleton, which later callbacks
        // use.
        init();

        try {
            Mode = getIntent().getStringExtra("SetupMode");
            waUserInformationRequest = getIntent().getParcelableExtra("param");
            // The request is parcelled in by the previous step. DEV_TYPE is forced to "0" here, so
            // getWaInformationRequest always parses 0 for the device type.
            waUserInformationRequest.setDEV_TYPE("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapters come from fixed string arrays, so a spinner position is what is sent later
        // as the pool or filter type.
        ArrayAdapter<CharSequence> poolTypeAdapter = ArrayAdapter.createFromResource(this, R.array.deviceinitialsetup_item, R.layout.spinneritem);
        poolTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnPooltype.setAdapter(poolTypeAdapter);
        ArrayAdapter<CharSequence> filterTypeAdapter = ArrayAdapter.createFromResource(this, R.array.deviceinitialsetup_item1, R.layout.spinneritem);
        filterTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnFilterType.setAdapter(filterTypeAdapter);

        // Bundled zone names shown until getTimeZoneList's response swaps in the server list.
        ArrayAdapter<CharSequence> timezone_adapter = ArrayAdapter.createFromResource(this, R.array.deviceinitialsetup_item2, R.layout.spinneritem);
        timezone_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnTimeZone.setAdapter(timezone_adapter);

        // Both text fields start the same validation chain as the save button. Returning false
        // lets the keyboard also do its default action.
        binding.edtKwh.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                checkWaName();
            }
            return false;
        });

        binding.deviceinitialsetup3Name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                checkWaName();
            }
            return false;
        });

        binding.btnSave.setOnClickListener(this);
    }

    /**
     * Sets the toolbar and turns the three edit texts into read-only pickers, each mirroring its
     * spinner. It then starts the time zone fetch.
     */
    void init() {
        singleton = (Singleton) getApplication();

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.deviceinitialsetup_1));

        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // A null key listener makes the field non-editable, so its text only changes through the
        // spinner listener below.
        binding.edtPoolType.setKeyListener(null);
        binding.edtPoolType.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.spnPooltype.performClick();
            }
        });
        binding.edtPoolType.setOnClickListener(v -> binding.spnPooltype.performClick());
        // Copies the chosen entry's text into the visible field. That text is display only,
        // because the request reads the spinner position.
        binding.spnPooltype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int selectedposition = binding.spnPooltype.getSelectedItemPosition();
                binding.edtPoolType.setText("" + binding.spnPooltype.getItemAtPosition(selectedposition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.edtFilterType.setKeyListener(null);
        binding.edtFilterType.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.spnFilterType.performClick();
            }
        });
        binding.edtFilterType.setOnClickListener(v -> binding.spnFilterType.performClick());
        binding.spnFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int selectedposition = binding.spnFilterType.getSelectedItemPosition();
                binding.edtFilterType.setText("" + binding.spnFilterType.getItemAtPosition(selectedposition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.edtTimeZone.setKeyListener(null);
        binding.edtTimeZone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.spnTimeZone.performClick();
            }
        });

        binding.spnTimeZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int selectedPosition = binding.spnTimeZone.getSelectedItemPosition();
                binding.edtTimeZone.setText("" + binding.spnTimeZone.getItemAtPosition(selectedPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.edtTimeZone.setOnClickListener(v -> binding.spnTimeZone.performClick());

        // Started from onCreate. The response is handled under "Master/TimeZone" in onSuccess.
        getTimeZoneList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the saved session from preferences when the user id is missing, for example
        // after the process was recreated. getWaInformationRequest sends UserId as the email.
        if (singleton.UserId == null) {
            singleton.getPreference();
        }

        // Cleared on each resume. The handler sets it back to true just before it leaves this
        // screen.
        singleton.SetupBackEvent = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave: {
                checkWaName();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the connection method step, passing the mode along so that step
        // keeps the same flow.
        Intent intent = new Intent(this, WirelessConnectionMethod.class);
        intent.putExtra("SetupMode", Mode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    private void sendCurrentTimeCommand() {
        try {
            // Demo mode skips the device command entirely.
            if (!singleton.demoFlag) {
                // Formats "now" using the daylight flag and zone id that onSuccess just stored in
                // the Singleton, so this must run after the motor update succeeds.
                String currentDate = DateFormatter.formatDateToString(new Date(), "MM/dd/yyyy HH:mm:ss", singleton.isDaylightEnabled, singleton.timeZone);

                AndroidLog.e(TAG, currentDate);

                JSONObject jsonAuxillaryObject = new JSONObject();
                JSONObject jsonCommandValueObject = new JSONObject();
                jsonCommandValueObject.put("currDate", currentDate);
                jsonAuxillaryObject.put("command_value", jsonCommandValueObject);
                jsonAuxillaryObject.put("command", "set_current_time");
                // A fixed command number sent along with the command name. Its value is used as
                // is.
                jsonAuxillaryObject.put("command_no", 195042L);
                jsonAuxillaryObject.put("token", singleton.getPreference(Helper.BEARER_TOKEN, ""));

                // JSONObject escapes each "/" as "\/", so removing backslashes restores the date's
                // MM/dd/yyyy slashes in the text sent to the socket.
                AndroidLog.e("AuxJson", jsonAuxillaryObject.toString().replaceAll("\\\\", ""));

                setDataToWebSocket(jsonAuxillaryObject.toString().replaceAll("\\\\", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the energy rate, then sends the update. If getValidation passes for the rate field,
     * the text must parse to a value from 0.05 to 0.99. For example, 0.12 proceeds, while 1.5 or
     * "abc" shows deviceinitialsetup_29. If it does not pass, the rate check is skipped.
     */
    public void checkData() {
        try {
            if (singleton.getValidation(binding.edtKwh)) {
                double kwh = Double.parseDouble(binding.edtKwh.getText().toString().trim());
                if (kwh >= 0.05 && kwh <= 0.99) {
                    action();
                } else {
                    singleton.informationAlert(TMP_Device_Initial_Setup.this, R.string.deviceinitialsetup_29);
                }
            } else {
                action();
            }
        } catch (NumberFormatException e) {
            singleton.informationAlert(TMP_Device_Initial_Setup.this, R.string.deviceinitialsetup_29);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First link of the save chain. If getValidation passes for the name, it must fully match the
     * pattern kept in the text_alphanumeric string resource, or an alert is shown and nothing is
     * sent. Otherwise the name check is skipped, and the request later uses "FILTER PUMP".
     */
    public void checkWaName() {
        if (singleton.getValidation(binding.deviceinitialsetup3Name)) {

            String pattern = getResources().getString(R.string.text_alphanumeric);

            boolean valid = Pattern.matches(pattern, binding.deviceinitialsetup3Name.getText().toString());
            if (valid) {
                checkData();
            } else {
                String errorMessage = this.getResources().getString(R.string.text_alphanumeric_error);
                singleton.informationAlert(TMP_Device_Initial_Setup.this, errorMessage);
            }
        } else {
            checkData();
        }
    }

    /**
     * Does nothing when offline, so the bundled zone list stays in place.
     */
    private void getTimeZoneList() {
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            RestClient.get().getTimezone()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> onSuccess("Master/TimeZone", null, object),
                            throwable -> onFail("Master/TimeZone", throwable));

        }
    }

    /**
     * Used only in AddDevice mode once the time command has had its delay. The result comes back
     * under "WirelessAdapter".
     */
    private void callGetWaList() {
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            Disposable waList = RestClient.get().getWAList(emailId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> onSuccess("WirelessAdapter", null, object),
                            throwable -> onFail("WirelessAdapter", throwable));
            // Tracked so onDestroy can cancel a pending request.
            disposable.add(waList);
        }
    }

    /**
     * Sends the motor update when online and does nothing offline. If building the request throws,
     * for example on a non-numeric pool size, the progress dialog is closed and an internal error
     * alert is shown.
     */
    public void action() {
        try {
            if (NetworkUtils.checkInternetConnection(this)) {
                showProgressDialog();
                try {
                    Disposable update = RestClient.get().waMotorUpdate(getWaInformationRequest())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object -> onSuccess("WirelessAdapter/Motor/Update", null, object),
                                    throwable -> onFail("WirelessAdapter/Motor/Update", throwable));
                    disposable.add(update);
                } catch (Exception e) {
                    dismissProgress();
                    singleton.informationAlert(this, getString(R.string.common_internalServer_exception));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the tracked list and update requests so their callbacks cannot run on a
        // destroyed screen.
        super.onDestroy();
        try {
            if (disposable != null)
                if (!disposable.isDisposed())
                    disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the motor update body from the setup intent and the form. If anything throws, no
     * request is built and the exception reaches action, which sends nothing.
     */
    private WAMotorUpdateRequest getWaInformationRequest() {
        WAMotorUpdateRequest waMotorUpdateRequest = null;
        try {
            waMotorUpdateRequest = new WAMotorUpdateRequest();
            waMotorUpdateRequest.setDevSerNo(waUserInformationRequest.getDEV_SER_NO());
            // The access code is set to the same device serial number as the two serial fields.
            waMotorUpdateRequest.setAccessCode(waUserInformationRequest.getDEV_SER_NO());
            waMotorUpdateRequest.setAuthDate(Utils.getCurrentTimeInUTC());
            waMotorUpdateRequest.setDayLight(binding.cbDayLight.isChecked() ? 1 : 0);
            // Impeller size, model numbers, manufacturer and the firmware fallback are fixed
            // values. Only the fields read from the form or the Singleton vary.
            waMotorUpdateRequest.setDefaultImpellerSize(2.8);
            waMotorUpdateRequest.setDevModelNo("VGreen270");
            waMotorUpdateRequest.setDevSerialNo(waUserInformationRequest.getDEV_SER_NO());
            waMotorUpdateRequest.setDevType(Integer.parseInt(waUserInformationRequest.getDEV_TYPE()));
            waMotorUpdateRequest.setEmail(singleton.UserId);
            // Pool and filter types are sent as spinner positions, which index the fixed resource
            // arrays.
            waMotorUpdateRequest.setFilterType(binding.spnFilterType.getSelectedItemPosition());
            // Uses the firmware version held in the Singleton when one is present, otherwise a
            // fixed default string.
            if (!TextUtils.isEmpty(singleton.firmwareVersion)) {
                waMotorUpdateRequest.setFWVersion("" + singleton.firmwareVersion);
            } else {
                waMotorUpdateRequest.setFWVersion("1.0.0.2");
            }
            // The rate is sent as text, and as an empty string when getValidation does not pass
            // for the field.
            String kwh = (singleton.getValidation(binding.edtKwh)) ? binding.edtKwh.getText().toString() : "";

            waMotorUpdateRequest.setKWHRate(kwh);
            waMotorUpdateRequest.setManufacturer("Century");
            // A blank pool size is sent as 0.00. Non-numeric text throws, and nothing is sent.
            if (binding.edtPoolSize.getText().toString() != null && binding.edtPoolSize.getText().toString().trim().length() > 0)
                waMotorUpdateRequest.setPoolSize(Double.parseDouble(binding.edtPoolSize.getText().toString()));
            else waMotorUpdateRequest.setPoolSize(0.00);

            waMotorUpdateRequest.setPoolType(binding.spnPooltype.getSelectedItemPosition());
            waMotorUpdateRequest.setReceiveNotify(binding.cbNotification.isChecked() ? true : false);
            waMotorUpdateRequest.setWAName(singleton.getValidation(binding.deviceinitialsetup3Name) ? binding.deviceinitialsetup3Name.getText().toString() : "FILTER PUMP");
            waMotorUpdateRequest.setWAModelNo("VGreen270");

            // With the server list, the GUID of the entry at the selected position is sent. For
            // example, position 3 sends the fourth entry's GUID. Without it, the position itself
            // is sent as text, such as "3".
            if (timezoneResponse != null)
                waMotorUpdateRequest.setTimeZone(timezoneResponse.getData().get(binding.spnTimeZone.getSelectedItemPosition()).getTimeZoneGuid());
            else waMotorUpdateRequest.setTimeZone(Integer.toString(binding.spnTimeZone.getSelectedItemPosition()));
            waMotorUpdateRequest.setImpellerSize(12.5);
            waMotorUpdateRequest.setStatus(0);
            waMotorUpdateRequest.setSWVersion("1.0.0");
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return waMotorUpdateRequest;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registered only while started, so socket events reach this screen only while it is
            // visible.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketDataEvent(EventSocketCallback event) {
        if (isConnectWS) {
            // The time command is sent only if the event carries a socket. The delayed routing
            // below runs either way.
            if (event.webSocket != null) {
                sendCurrentTimeCommand();
            }

            // Waits 3 seconds, the same delay as the branch in onSuccess, before leaving or
            // reloading the list.
            new Handler().postDelayed(() -> {
                dismissProgress();
                if (Mode.equals("SetupDevice")) {
                    handler.sendEmptyMessage(0);
                } else if (Mode.equals("AddDevice")) {
                    callGetWaList();
                }
            }, 3000);
        }
    }

    /**
     * Routes by msg.what, and closes any progress dialog first. Cases 11 and 10 open the network
     * or main screen and finish this one. Cases 9 and 1 show msg.obj as an alert, so they need a
     * non-null obj. Case 0 ends setup and returns to login.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {
                case 11:
                    singleton.SetupBackEvent = true;
                    singleton.moveActibityAnimation(TMP_Device_Initial_Setup.this, false);
                    NetworkActivity.startNetworkActivity(TMP_Device_Initial_Setup.this);
                    finish();
                    break;
                case 10:
                    singleton.SetupBackEvent = true;
                    singleton.moveActibityAnimation(TMP_Device_Initial_Setup.this, false);
                    MainFragmentActivity.pushActivity(TMP_Device_Initial_Setup.this);
                    finish();
                    break;
                case 9:
                    singleton.informationAlert(TMP_Device_Initial_Setup.this, getString(R.string.common_internalServer_exception) + "\n" + msg.obj.toString());
                    break;
                case 1:
                    singleton.informationAlert(TMP_Device_Initial_Setup.this, msg.obj.toString());
                    break;
                // Ends setup in SetupDevice mode. The socket opened for the time command is closed
                // before login is started with a cleared stack.
                case 0:
                    disconnectWebSocket();
                    singleton.SetupBackEvent = true;
                    if (!isLoginCall) {
                        isLoginCall = true;
                        LoginActivity.pushActivitywithclearstack(TMP_Device_Initial_Setup.this);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSuccess(String apiName, BaseResponseNew response, Object object) {
        dismissProgress();
        if (apiName.equalsIgnoreCase("WirelessAdapter/Motor/Update") && object != null) {
            // Without the server list the spinner shows the local one, whose positions are ids 1 to 4.
            singleton.timeZone = timezoneResponse != null ? timezoneResponse.getData().get(binding.spnTimeZone.getSelectedItemPosition()).getId()
                    : binding.spnTimeZone.getSelectedItemPosition() + 1;
            singleton.isDaylightEnabled = binding.cbDayLight.isChecked();

            // With no socket yet, a connection is requested and onSocketDataEvent continues the
            // flow. With an open socket, the time command is sent right away.
            if (singleton.webSocketConnection == null) {
                showProgressDialog();
                isConnectWS = true;
                // connectWebSocket opens the socket of the adapter saved as "waSerNo", which is
                // not yet this new one (or none on a first setup).
                singleton.setPreference("waSerNo", waUserInformationRequest.getWA_SER_NO());
                connectWebSocket();
            } else {
                // Same steps as onSocketDataEvent for an already open socket: send the time, wait
                // 3 seconds, then route by Mode.
                showProgressDialog();
                sendCurrentTimeCommand();

                new Handler().postDelayed(() -> {
                    dismissProgress();
                    if (Mode.equals("SetupDevice")) {
                        handler.sendEmptyMessage(0);
                    } else if (Mode.equals("AddDevice")) {
                        callGetWaList();
                    }

                }, 3000);
            }
        } else if (apiName.equalsIgnoreCase("Master/TimeZone") && object != null) {
            // Replaces the bundled zone list with the server's names, in server order, so spinner
            // positions now index this list.
            timezoneResponse = (TimezoneResponse) object;

            String[] timezoneNames = null;
            int counter = 0;

            if (timezoneResponse != null) {
                timezoneNames = new String[timezoneResponse.getData().size()];

                for (int i = 0; i < timezoneResponse.getData().size(); i++) {
                    AndroidLog.e(TAG, timezoneResponse.getData().get(i).getName());
                    timezoneNames[counter++] = timezoneResponse.getData().get(i).getName();
                }
                timezone_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timezoneNames);
                binding.spnTimeZone.setAdapter(timezone_adapter);
                // The saved zone id minus one becomes the position, so id 5 selects the fifth
                // name. The daylight box is restored from the Singleton as well.
                binding.spnTimeZone.setSelection(singleton.timeZone - 1);
                binding.cbDayLight.setChecked(singleton.isDaylightEnabled);
            }
        } else if (apiName.equalsIgnoreCase("WirelessAdapter") && object != null) {
            // After an AddDevice update, the server's adapter list is saved to preferences and the
            // Singleton, and then the main screen is opened. An empty or missing list leaves the
            // screen waiting, with the progress dialog closed.
            WaListResponse deviceListResp = (WaListResponse) object;
            if (deviceListResp != null) {
                if (deviceListResp.getData() != null) {
                    if (deviceListResp.getData().size() > 0) {

                        try {
                            // The list is turned into JSON so each entry can be compared with, and
                            // saved as, its stored string.
                            JsonArray waListArray = (JsonArray) new Gson().toJsonTree(deviceListResp.getData(),
                                    new TypeToken<List<WALISTItem>>() {
                                    }.getType());
                            // Defaults to the first adapter. The saved choice is restored only
                            // when the first two entries match the stored ones, for example when
                            // the same two adapters come back unchanged.
                            int selectedWa = 1;
                            // keep the previously selected adapter only if the stored list is unchanged
                            if (waListArray.size() > 1) {
                                if (singleton.getPreference("wa_list1", "").equals(waListArray.get(0).toString()) && singleton
                                        .getPreference("wa_list2", "").equals(waListArray.get(1).toString())) {
                                    selectedWa = singleton.getPreference("select_wa", 1);
                                }
                                // A second entry is saved as wa_list2. With a single adapter, the
                                // stored second entry is removed and an empty object is kept in
                                // its place. Entries past the second are not stored.
                                singleton.wa_list2 = new JSONObject(waListArray.get(1).toString());
                                singleton.setPreference("wa_list2", singleton.wa_list2.toString());
                            } else {
                                singleton.setPreferenceRemove("wa_list2");
                                singleton.wa_list2 = new JSONObject();
                            }
                            singleton.wa_list1 = new JSONObject(waListArray.get(0).toString());
                            singleton.setPreference("wa_list1", singleton.wa_list1.toString());
                            // Sets the selected adapter, then opens the main screen through case
                            // 10.
                            singleton.setParam(selectedWa);
                            handler.sendEmptyMessage(10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else
            singleton.informationAlert(this, R.string.common_internalServer_exception);
    }

    @Override
    public void onFail(String apiName, Throwable throwable) {
        dismissProgress();
        singleton.handleError(throwable, this);
    }


}
