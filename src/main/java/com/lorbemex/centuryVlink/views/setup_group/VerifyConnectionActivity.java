/*
 * Final screen of adapter setup, driven by two intent extras: SetupMode and the parcelled
 * WAUserInformationRequest. The button either leaves for NetworkActivity or sends an activation
 * for the request's DEV_SER_NO through RestClient. The call runs on an IO thread and its result is
 * delivered on the main thread to the NetworkCallbackNew methods, keyed by service name. On
 * success, the same two extras are passed on to TMP_Device_Initial_Setup.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityVerfyconnectionBinding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.NetworkActivity;
import com.lorbemex.centuryVlink.webservice.bean.request.ActiveRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shown by Connecting once the adapter is online and its clock and defaults are set (the soft-AP
 * path). Like WA_Internet_Setup_Step4 on the other paths, the button activates the adapter on the
 * account and opens TMP_Device_Initial_Setup with the same extras; in "Disconnect" mode it is a
 * plain OK back to NetworkActivity.
 */
public class VerifyConnectionActivity extends BaseActivity implements View.OnClickListener, NetworkCallbackNew {

    ActivityVerfyconnectionBinding binding;
    /**
     * Null when the extra is missing. All checks compare as "Disconnect".equals(Mode), so a null
     * Mode takes the activation path.
     */
    String Mode = null;
    WAUserInformationRequest waUserInformationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verfyconnection);
        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.connection_setup_1));
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Mode = getIntent().getStringExtra("SetupMode");
        // Must be present for the activation path, which reads its DEV_SER_NO and forwards it to
        // the next screen.
        waUserInformationRequest = getIntent().getParcelableExtra("param");

        binding.btnContinue.setOnClickListener(this);
        if ("Disconnect".equals(Mode)) {
            binding.btnContinue.setText(R.string.ok);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContinue) {
            if ("Disconnect".equals(Mode)) {
                // Sets a flag on the shared singleton before the task is cleared and
                // NetworkActivity starts.
                singleton.SetupBackEvent = true;
                Intent in = new Intent(this, NetworkActivity.class);
                // Clears the task so back does not return into the setup screens.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            } else if (NetworkUtils.checkInternetConnection(this)) {
                showProgressDialog();
                ActiveRequest activeRequest = new ActiveRequest();
                activeRequest.setDevSerNo(waUserInformationRequest.getDEV_SER_NO());
                activeRequest.setIsActive(true);
                // The service name passed here must match the string tested in onSuccess. Adding
                // the subscription to the disposable ties the call to this activity's BaseActivity
                // container.
                disposable.add(RestClient.get().active(activeRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onSuccess("WirelessAdapter/UserInfo/Active", null, response),
                                error -> onFail("WirelessAdapter/UserInfo/Active", error)));
            } else {
                singleton.informationAlert(this, R.string.labl_nointernet);
            }
        }
    }

    @Override
    public void onSuccess(String serviceName, BaseResponseNew baseResponseNew, Object object) {
        dismissProgress();
        // A null response object is treated as no result: only the progress dialog is dismissed
        // and the screen stays. This activity is not finished, so back returns here from the next
        // screen.
        if (serviceName.equalsIgnoreCase("WirelessAdapter/UserInfo/Active") && object != null) {
            Intent intent = new Intent(this, TMP_Device_Initial_Setup.class);
            intent.putExtra("SetupMode", Mode);
            intent.putExtra("param", waUserInformationRequest);
            startActivity(intent);
        }
    }

    @Override
    public void onFail(String serviceName, Throwable error) {
        // The progress dialog is dismissed before the error is handed to the singleton for
        // display, so the user can act on the message.
        dismissProgress();
        singleton.handleError(error, this);
    }
}
