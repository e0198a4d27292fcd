/*
 * Second page of the device setup flow. It takes an optional device name and registers the device
 * through three chained web calls: waInformation, then waUserInformation, then waMotorInformation.
 * Each call starts only after the previous one returned CODE "SUCCESS". getWaInformationRequest
 * merges the name, fixed values and the fields step 1 stored in WAUserInformationRequest. Each
 * result comes back to onSuccess tagged with its API name. Server refusals, offline checks and the
 * final outcome reach the screen through handler, which first closes the progress dialog and then
 * ends setup according to Mode. Call failures go to onFail instead. All subscriptions are kept in
 * one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.views.main_group.fragment.WebBrowser;
import com.lorbemex.centuryVlink.webservice.bean.request.WAInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_information.WAUserInformationResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallback;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * onSuccess and onFail are called from the subscribe lambdas in this class, with the API name
 * telling which stage finished.
 */
public class TMP_Device_Initial_Setup_Step2 extends Fragment implements View.OnClickListener, NetworkCallback {
    View view;
    Singleton singleton;
    private WAUserInformationRequest waUserInformationRequest;
    private WAInformationRequest waInformationRequest;
    //ActionBar
    LinearLayout actionbarbg;
    TextView actionbar_title;
    ImageView actionbar_back;
    EditText deviceinitialsetup3_name;
    String Mode = null;
    JSONObject json = null;
    /**
     * Holds the subscription of every call started from this page, so that one clear in
     * onDestroyView stops all of them.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back arrow in the action bar shares this listener; actionbarSetting registers it.
        if (id == R.id.actionbar_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.deviceinitialsetup3_save) {
            checkWaName();
        }
    }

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
        actionbar_back = actionBar.getCustomView().findViewById(R.id.actionbar_back);
        // Unlike step 1, the arrow is shown and wired here, so the user can go back to the form on
        // the previous page.
        actionbar_back.setVisibility(View.VISIBLE);
        actionbar_back.setOnClickListener(this);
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
        // Marks that the user is past the first setup page; handler sets the same flag again when
        // setup ends.
        singleton.SetupBackEvent = true;
        createActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tmp_device_initial_setup_step2, container, false);
        singleton = (Singleton) getActivity().getApplication();
        createActionBar();
        Bundle bundle = this.getArguments();
        Mode = bundle.getString("SetupMode");
        try {
            // Only an exception here presses Back. A missing key returns null and leaves the
            // request null.
            waUserInformationRequest = getArguments().getParcelable("param");
        } catch (Exception e) {
            getActivity().onBackPressed();
        }
        deviceinitialsetup3_name = view.findViewById(R.id.deviceinitialsetup3_name);
        view.findViewById(R.id.deviceinitialsetup3_save).setOnClickListener(this);

        deviceinitialsetup3_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    checkWaName();
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still in flight must not call back into a page that is gone.
        disposable.clear();
    }

    /**
     * The name is optional. If getValidation rejects the field, setup goes ahead and the default
     * name is used later. Otherwise, Pattern.matches requires the whole text to match the
     * text_alphanumeric pattern, not just part of it.
     */
    public void checkWaName() {
        if (!(singleton.getValidation(deviceinitialsetup3_name))) {
            action();
        } else {
            String pattern = getActivity().getResources().getString(R.string.text_alphanumeric);
            if (Pattern.matches(pattern, deviceinitialsetup3_name.getText().toString()))
                action();
            else
                singleton.informationAlert(getActivity(), getActivity().getResources().getString(R.string.text_alphanumeric_error));
        }
    }

    /**
     * Opens the progress dialog under the tag "Device_Initial_Setup_Step3", which handler and
     * onFail close with the same tag. It then starts the first of the three calls. When offline,
     * message 1 carries the network error text to handler.
     */
    public void action() {
        try {
            singleton.SubAlertDialog_Show("Device_Initial_Setup_Step3");
            try {
                if (NetworkUtils.checkInternetConnection(getActivity())) {
                    // The request is sent on the io scheduler, and results are observed on the
                    // main thread, so onSuccess and onFail can touch views and dialogs.
                    Disposable disposable = RestClient.get().waInformation(getWaInformationRequest())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(waInformationResponse ->  {
                                onSuccess("wa_information", null, waInformationResponse);
                            }, throwable -> {
                                onFail("wa_information", throwable.getMessage());
                            });

                    this.disposable.add(disposable);
                } else
                    handler.sendMessage(handler.obtainMessage(1, getString(R.string.common_network_exception)));
            } catch (Exception e) {
                // Any exception while building or starting the call shows the generic server-error
                // alert.
                singleton.informationAlert(getActivity(), getString(R.string.common_internalServer_exception));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh request on each call and stores it in the field. It is used for the first and
     * the third call, so both read the name field and the step-1 values as they stand at that
     * moment. AUTH_DATE is taken from singleton.getDate each time.
     */
    private WAInformationRequest getWaInformationRequest() {
        waInformationRequest = new WAInformationRequest();
        // If getValidation rejects the name field, for example because it is blank, the name sent
        // is "FILTER PUMP".
        waInformationRequest.setWA_NAME((singleton.getValidation(deviceinitialsetup3_name)) ? deviceinitialsetup3_name.getText().toString() : "FILTER PUMP");
        waInformationRequest.setCLOUD_TRANSACTION_ID("0");
        waInformationRequest.setCUSER_ID(singleton.UserId);
        waInformationRequest.setSW_VERSION("1.0.0");
        waInformationRequest.setWA_MODEL_NO("VGreen270");
        waInformationRequest.setWA_TRANSACTION_ID("0");
        waInformationRequest.setAUTH_DATE(singleton.getDate());
        waInformationRequest.setHIDDEN("0");
        waInformationRequest.setSTATUS("0");
        waInformationRequest.setREMARK("");
        waInformationRequest.setFW_VERSION("1.0.0.2");
        waInformationRequest.setIMPELLER_SIZE("12.5");
        waInformationRequest.setDEFAULT_IMPELLER_SIZE("2.8");
        waInformationRequest.setCONTROL("{}");
        // From here on, every value comes from the request that step 1 filled.
        waInformationRequest.setMETHOD(waUserInformationRequest.getMETHOD());
        waInformationRequest.setNETWORK(waUserInformationRequest.getNETWORK());
        waInformationRequest.setWA_SER_NO(waUserInformationRequest.getWA_SER_NO());
        waInformationRequest.setDEV_SER_NO(waUserInformationRequest.getDEV_SER_NO());
        waInformationRequest.setDEV_TYPE(waUserInformationRequest.getDEV_TYPE());
        waInformationRequest.setPOOL_SIZE(waUserInformationRequest.getPOOL_SIZE());
        waInformationRequest.setPOOL_TYPE(waUserInformationRequest.getPOOL_TYPE());
        waInformationRequest.setKWH_RATE(waUserInformationRequest.getKWH_RATE());
        waInformationRequest.setRECEIVE_NOTIFY(waUserInformationRequest.getRECEIVE_NOTIFY());
        waInformationRequest.setFILTER_TYPE(waUserInformationRequest.getFILTER_TYPE());
        waInformationRequest.setTIME_ZONE(waUserInformationRequest.getTIME_ZONE());
        waInformationRequest.setDAYLIGHT(waUserInformationRequest.getDAYLIGHT());
        return waInformationRequest;
    }

    /**
     * Every message first closes the progress dialog. Code 0 ends first-time setup by opening
     * LoginActivity. Code 1 shows msg.obj as an alert. Code 9 shows the server-error text followed
     * by msg.obj. Code 10 ends add-device mode. For codes 1 and 9, msg.obj must be set, since its
     * toString is called.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            singleton.SubAlertDialog_Dismiss("Device_Initial_Setup_Step3");

            switch (msg.what) {
                case 0: //Finish Setup
                    singleton.SetupBackEvent = true;
                    // The login screen is started before this activity finishes, so the app is not
                    // left without a screen.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    // The boolean is true for the setup ending and false for the add-device
                    // ending.
                    singleton.moveActibityAnimation(getActivity(), true);
                    break;
                case 1:
                    singleton.informationAlert(getActivity(), msg.obj.toString());
                    break;
                case 9:
                    singleton.informationAlert(getActivity(), getString(R.string.common_internalServer_exception) + "\n" + msg.obj.toString());
                    break;
                case 10: //AddFinish
                    singleton.SetupBackEvent = true;
                    getActivity().finish();
                    singleton.moveActibityAnimation(getActivity(), false);
                    // After this activity finishes, code 10005 is posted to WebBrowser's static
                    // handler.
                    WebBrowser.handler.sendEmptyMessage(10005);
                    break;
            }
        }
    };

    @Override
    public void onSuccess(final String apiName, final BaseResponse baseResponse, final Object responseModel) {
        if(apiName.equalsIgnoreCase("wa_information") && responseModel != null) {
            WAUserInformationResponse waInfomationResponse = ((WAUserInformationResponse)responseModel);
            if (waInfomationResponse.getCODE().equals("SUCCESS")) {
                if (NetworkUtils.checkInternetConnection(getActivity())) {
                    // The second call sends the step-1 request itself, not the merged request from
                    // the first call.
                    Disposable disposable = RestClient.get().waUserInformation(waUserInformationRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(userInfomationResponse -> {
                                onSuccess("wa_user_information", null, userInfomationResponse);
                            }, throwable -> {
                                onFail("wa_user_information", throwable.getMessage());
                            });

                    this.disposable.add(disposable);
                } else
                    handler.sendMessage(handler.obtainMessage(1, getString(R.string.common_network_exception)));
            }
            else
            {
                handler.sendMessage(handler.obtainMessage(1, waInfomationResponse.getMESSAGE()));
            }
        } else if (apiName.equalsIgnoreCase("wa_user_information") && responseModel != null) {
            WAUserInformationResponse userInfomationResponse = ((WAUserInformationResponse)responseModel);
            if (userInfomationResponse.getCODE().equals("SUCCESS")){
                if (NetworkUtils.checkInternetConnection(getActivity())) {
                    // The third call builds the merged request again through
                    // getWaInformationRequest.
                    Disposable disposable = RestClient.get().waMotorInformation(getWaInformationRequest())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(motorInformationResponse -> {
                                onSuccess("wa_motor_information", null, motorInformationResponse);
                            }, throwable -> {
                                onFail("wa_motor_information", throwable.getMessage());
                            });

                    this.disposable.add(disposable);
                } else
                    handler.sendMessage(handler.obtainMessage(1, getString(R.string.common_network_exception)));
            } else {
                handler.sendMessage(handler.obtainMessage(1, userInfomationResponse.getMESSAGE()));
            }
        } else if (apiName.equalsIgnoreCase("wa_motor_information") && responseModel != null) {
                WAUserInformationResponse motorInformationResponse = ((WAUserInformationResponse)responseModel);
                if(motorInformationResponse.getCODE().equals("SUCCESS")){
                    // Mode chooses how setup ends: "SetupDevice" posts 0 and "AddDevice" posts 10.
                    // Any other value posts nothing.
                    if (Mode.equals("SetupDevice")) {
                        handler.sendEmptyMessage(0); //Finish
                    } else if (Mode.equals("AddDevice")) {
                        handler.sendEmptyMessage(10); //AddFinish
                    }
                } else {
                    handler.sendMessage(handler.obtainMessage(1, motorInformationResponse.getMESSAGE()));
                }
        }
    }

    @Override
    public void onFail(String apiName, String errMsg) {
        // Failures of any of the three calls close the setup dialog and show an alert directly;
        // they do not pass through handler. A failure may carry no message.
        singleton.SubAlertDialog_Dismiss("Device_Initial_Setup_Step3");
        // For example, an errMsg of "timeout" shows the server-error text, a newline, and then
        // "timeout".
        singleton.informationAlert(getActivity(), getString(R.string.common_internalServer_exception) + (errMsg == null ? "" : "\n" + errMsg));
    }
}
