/*
 * Shows the wireless adapter's current network name and lets the user switch it between WPS and
 * SSID mode. Outside demo mode, onCreate fetches the network settings over REST. onSuccess then
 * shows the SSID and sets the switch from the returned method. A user toggle updates the note text
 * and sends a set_wps_status command over the web socket. isLoading, shared between onSuccess and
 * the switch listener, keeps the programmatic toggle from sending that command. The lower button
 * works in two stages: the first press hides the connected-network labels and relabels itself, and
 * any later press opens the ConnectingVLink dialog in Disconnect mode (or an info alert in demo
 * mode).
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ActivityNetworkBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.setup_group.ConnectingVLink;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.network.NetworkResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * WPS and SSID switch for the wifi adapter
 */

public class NetworkActivity extends BaseActivity implements NetworkCallbackNew {

    private ActivityNetworkBinding binding;
    /**
     * isConnected starts true and is set false on the first button press only, so every later
     * press takes the dialog branch.
     */
    private boolean isWps = true, isConnected = true, isLoading = false;

    public static void startNetworkActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NetworkActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_network);

        initToolbar();

        // setChecked in onSuccess also fires this listener when the fetched mode differs from the
        // switch state; isLoading keeps that from sending set_wps_status, so only the user's
        // choice is sent.
        binding.switchWps.setOnCheckedChangeListener((buttonView, isChecked) -> callSetWPSStatus());

        // Sets the note from the switch's initial layout state, before any fetched mode is known;
        // later changes go through callSetWPSStatus.
        if (binding.switchWps.isChecked()) {
            binding.tvNote.setText(getString(R.string.network_wps_note));
        } else {
            binding.tvNote.setText(getString(R.string.network_ssid_note));
        }

        binding.btnRunNewTest.setOnClickListener(view -> {
            if (isConnected) {
                binding.tvConnectedTo.setVisibility(View.GONE);
                binding.tvWifiName.setVisibility(View.GONE);
                binding.btnRunNewTest.setText(R.string.connect_to_network);
                isConnected = false;
            } else {

                if (!singleton.demoFlag) {
                    ConnectingVLink dialogConnectingVLink = new ConnectingVLink();
                    Bundle bundle = new Bundle();
                    singleton.isConnecting = false;
                    // Both serial fields are filled with devSerNo and the other fields with "0";
                    // the request travels to the dialog as the Parcelable "param" together with
                    // the mode strings.
                    WAUserInformationRequest request = new WAUserInformationRequest();
                    request.setWA_SER_NO(devSerNo);
                    request.setDEV_SER_NO(devSerNo);
                    request.setNETWORK("0");
                    request.setCLOUD_TRANSACTION_ID("0");
                    request.setWA_TRANSACTION_ID("0");
                    request.setMETHOD("0");
                    bundle.putParcelable("param", request);
                    bundle.putString("SetupMode", "Disconnect");
                    bundle.putString("ConnectingMode", "ConnectingVLink");
                    dialogConnectingVLink.setArguments(bundle);
                    dialogConnectingVLink.show(getSupportFragmentManager(), "dialog");
                } else {
                    singleton.informationAlert(NetworkActivity.this, R.string.network_demo_msg);
                }
            }
        });

        if (!singleton.demoFlag) {
            callNetworkApi();
        } else {
            // Demo mode shows a fixed name and leaves the switch at its layout default.
            binding.tvWifiName.setText("EEsRule");
        }
    }

    private void callNetworkApi() {
        // With no internet connection nothing is sent and no progress dialog appears.
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            // The device serial is read from the "devSerNo" preference; work runs on the io
            // scheduler and the result is delivered on the main thread, so onSuccess and onFail
            // may touch views.
            Disposable disposable1 = RestClient.get().network(singleton.getPreference("devSerNo", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onSuccess("WirelessAdapter/Network", null, o), e -> onFail("WirelessAdapter/Network", e));
            // The subscription is added to the shared container so it can be disposed with the
            // activity.
            disposable.add(disposable1);
        }
    }

    /**
     * The note always follows the switch, even in demo mode or during loading; the command is sent
     * only in live mode when the change came from the user.
     */
    private void callSetWPSStatus() {
        try {
            if (binding.switchWps.isChecked()) {
                binding.tvNote.setText(getString(R.string.network_wps_note));
            } else {
                binding.tvNote.setText(getString(R.string.network_ssid_note));
            }

            if (!singleton.demoFlag && !isLoading) {
                JSONObject request = new JSONObject();
                JSONObject jsonCommandValue = new JSONObject();
                // The command carries "on" when the switch is checked and "off" otherwise, plus
                // the device serial and the command number from ApiInterface.
                jsonCommandValue.put("status", binding.switchWps.isChecked() ? "on" : "off");
                jsonCommandValue.put("dev_ser_no", Singleton.singleton.dev_ser_no);
                request.put("command", "set_wps_status");
                request.put("command_value", jsonCommandValue);
                request.put("command_no", ApiInterface.SET_WPS_STATUS_COMMAND);
                request.put("token", singleton.getPreference(Helper.BEARER_TOKEN, ""));
                // The log line uses a re-parsed copy with the token masked, so the sent request
                // keeps the real token.
                AndroidLog.e("FreezeJson", new JSONObject(request.toString()).put("token", "***").toString());
                setDataToWebSocket(request.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is handed to MainFragmentActivity.pushActivity before it finishes.
        MainFragmentActivity.pushActivity(this);
        finish();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.productid_30));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onSuccess(String tag, BaseResponseNew baseResponse, Object body) {
        dismissProgress();
        if (tag.equalsIgnoreCase("WirelessAdapter/Network")) {
            if (body != null) {
                try {
                    NetworkResponse response = (NetworkResponse) body;
                    binding.tvWifiName.setText(response.getData().getSsid());
                    isLoading = true;
                    // A method of 0 unchecks the switch (SSID mode) and any other value checks it
                    // (WPS mode); for example, method 1 with the switch off fires the listener,
                    // which shows the WPS note but sends nothing because isLoading is true.
                    if(response.getData().getMethod() == 0){
                        binding.switchWps.setChecked(false);
                    } else {
                        binding.switchWps.setChecked(true);
                    }
                    isLoading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFail(String tag, Throwable e) {
        dismissProgress();
        // Errors are passed to the shared singleton for display, with this activity as context.
        singleton.handleError(e, this);
    }
}
