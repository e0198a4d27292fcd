/*
 * Shows the motor info screen and fetches the motor's health status on demand. Pressing the
 * run-test button sets isExecute and calls getDeviceConfigHealth. In live mode that sends a
 * get_device_config_health request over the web socket and starts a 30-second fallback that hides
 * the progress dialog. The reply arrives through EventBus in onSocketDataEvent, which cancels that
 * fallback and sets the health label. In demo mode a fixed local response sets the label. The
 * other cards and buttons open the faults, about-motor and health-report screens, and onSuccess
 * sets the same label from a REST reply tagged MotorInfo/ConfigHealth.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ActivityMotorInfoBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketCallback;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.ConfigHealthResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.GetDeviceConfigHealthResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen to view new test results or health reports of the motor as well as view the motor faults.
 */

public class MotorInfoActivity extends BaseActivity implements View.OnClickListener, NetworkCallbackNew {

    private ActivityMotorInfoBinding binding;
    /**
     * Both are created together on each live getDeviceConfigHealth call, so a non-null runnable
     * implies a non-null handler when onSocketDataEvent cancels the timeout.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Disposed in onDestroy so pending Rx subscriptions end with the activity.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    public static void startMotorInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MotorInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar and initViews, since both read views only
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_motor_info);
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.sidemenu_title_2));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void initViews() {
        binding.btnRunNewTest.setOnClickListener(this);
        binding.btnViewHealthReports.setOnClickListener(this);
        binding.cvFault.setOnClickListener(this);
        binding.cvAboutMotor.setOnClickListener(this);
        binding.cvAboutMotor.setOnClickListener(this);
    }

    private void callMotorConfig() {
    }

    /**
     * Live mode sends
     * {"request":"get_device_config_health","request_value":{"dev_ser_no":...},"token":...} and
     * returns at once; the answer is handled later in onSocketDataEvent.
     */
    private void getDeviceConfigHealth() {
        if (!singleton.demoFlag) {
            try {
                showProgressDialog();
                JSONObject request = new JSONObject();
                JSONObject jsonCommandValue = new JSONObject();
                jsonCommandValue.put("dev_ser_no", Singleton.singleton.dev_ser_no);
                request.put("request_value", jsonCommandValue);
                request.put("request", "get_device_config_health");
                request.put("token", singleton.getPreference(Helper.BEARER_TOKEN, ""));
                // The log line is built from a re-parsed copy with the token replaced, so the
                // bearer token stays out of the log while the sent request keeps it.
                AndroidLog.e("json", new JSONObject(request.toString()).put("token", "***").toString());
                setDataToWebSocket(request.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //when the result is not received in 30 seconds hide the progress
            handler = new Handler();
            runnable = () -> {
                dismissProgress();
            };
            handler.postDelayed(runnable, 30000);
        } else {
            // The demo values have health 0, which falls to the else branch and shows "Good"; only
            // a health value of exactly 1 shows "Not Good".
            GetDeviceConfigHealthResponse response = new GetDeviceConfigHealthResponse();
            response.setHealth(0);
            response.setFlts(61);
            response.setPhrs(1194);
            response.setRhrs(454);

            if(response.getHealth() == 1){
                binding.tvHealthStatus.setText("Not Good");
            } else {
                binding.tvHealthStatus.setText("Good");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means socket replies are delivered
        // only while the screen is started; a reply arriving while stopped is not seen here.
        try {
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

    /**
     * Set by the run-test button and cleared after the first matching reply is shown, so later or
     * repeated replies do not overwrite the label unless the button is pressed again.
     */
    private boolean isExecute = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketDataEvent(EventSocketCallback callback) {
        try {
            // Only replies for this request name (compared ignoring case) that carry at least one
            // data element are handled; only element 0 is read.
            if (callback.sendDeviceStatusCommandResponse != null && callback.sendDeviceStatusCommandResponse.getRequest()
                    .equalsIgnoreCase("get_device_config_health")
                    && callback.sendDeviceStatusCommandResponse.getResponseData() != null
                    && callback.sendDeviceStatusCommandResponse.getResponseData().size() > 0) {
                AndroidLog.e("get_device_config_health", "Response received");
                // The progress dialog is dismissed and the timeout cancelled even when isExecute
                // is false.
                dismissProgress();
                if (runnable != null)
                    handler.removeCallbacks(runnable);

                if (callback.sendDeviceStatusCommandResponse != null) {
                    Gson gson = new Gson();
                    // Serializing the first element to JSON and parsing it back converts whatever
                    // object the event holds into the typed response class.
                    GetDeviceConfigHealthResponse response = gson.fromJson(gson.toJson(callback.sendDeviceStatusCommandResponse
                            .getResponseData().get(0)), GetDeviceConfigHealthResponse.class);
                    if (response != null) {
                        if (isExecute) {
                            AndroidLog.e("get_device_config_health", " Status:- " + response.getStatus());
                            if(response.getHealth() == 1){
                                binding.tvHealthStatus.setText("Not Good");
                            } else {
                                binding.tvHealthStatus.setText("Good");
                            }
                            isExecute = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvFault:
                FaultsActivity.startFaultsActivity(this);
                break;
            case R.id.cvAboutMotor:
                AboutMotorActivity.startAboutMotorActivity(this);
                break;
            case R.id.btnRunNewTest:
                // The flag is set before the request is sent, so the reply is accepted when it
                // arrives.
                isExecute = true;
                getDeviceConfigHealth();
                break;
            case R.id.btnViewHealthReports:
                ViewHealthReportsActivity.startHealthReportActivity(this);
                break;
        }
    }

    @Override
    public void onSuccess(String tag, BaseResponseNew baseResponse, Object body) {
        dismissProgress();
        if (tag.equalsIgnoreCase("MotorInfo/ConfigHealth")) {
            if (body != null) {
                ConfigHealthResponse response = (ConfigHealthResponse) body;
                try {
                    // An exception here, such as from null data, is caught and printed and leaves
                    // the label unchanged.
                    if(response.getData().getHealth() == 1){
                        binding.tvHealthStatus.setText("Not Good");
                    } else {
                        binding.tvHealthStatus.setText("Good");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFail(String tag, Throwable e) {
        dismissProgress();
        // Error reporting is delegated to the shared singleton with this activity as context.
        singleton.handleError(e, this);
    }
}
