/*
 * Shows two checkboxes for receiving news and notifications, loads their state from the server and
 * sends the new state whenever the user toggles one. callAlerts fetches the settings for the
 * stored user and device serial. onSuccess sets both boxes and then clears the two first-time
 * flags, which is what lets later toggles reach callUpdateAlerts. In demo mode no request is made
 * and the toggles have no listener.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityAlertsEmailsBinding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.SetAlertRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.alert.GetAlertResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AlertsEmailsActivity extends BaseActivity implements NetworkCallbackNew {
    private ActivityAlertsEmailsBinding binding;
    /**
     * While true, checkbox changes are not sent. They turn false only after the first successful
     * load, so the setChecked calls in onSuccess do not trigger an update.
     */
    boolean isFirstTimeNews =true;
    boolean isFirsTimeNotify =true;
    public static void pushActivity(Activity activity) {
        Intent i = new Intent(activity, AlertsEmailsActivity.class);
        activity.startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_alerts_emails);
        initToolbar();
        if(!singleton.demoFlag) {
            callAlerts();
        }
        if(!singleton.demoFlag) {
            binding.cbNews.setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isFirstTimeNews) {
                    callUpdateAlerts();
                }

            });
        }
        if(!singleton.demoFlag) {
            binding.cbNotifications.setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isFirsTimeNotify) {
                    callUpdateAlerts();
                }
            });
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.sidemenu_title_4));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
    private  void callAlerts() {
        if(NetworkUtils.checkInternetConnection(this)){
            showProgressDialog();
            String userId=singleton.getPreference("UserId","");
            String dev_ser_no= singleton.getPreference("devSerNo","");
            Disposable d=  RestClient.get().getAlert(userId,dev_ser_no)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(result -> this.onSuccess("User/Alert",null,  result),
                                    e -> this.onFail("User/Alert",e));
            disposable.add(d);
        }
    }
    /**
     * Sends the state of both boxes, not just the one toggled, together with the stored device
     * serial.
     */
    private  void callUpdateAlerts() {
        SetAlertRequest request = new SetAlertRequest();
        request.setDevSerNo(singleton.getPreference("devSerNo",""));
        request.setReceiveNews(binding.cbNews.isChecked());
        request.setReceiveNotify(binding.cbNotifications.isChecked());
        // The request is built first, but offline nothing is sent and the box stays in its new
        // state.
        if(NetworkUtils.checkInternetConnection(this)){
            showProgressDialog();
            // The update reply reuses the "User/Alert" code, so it is handled as a
            // GetAlertResponse and applied again to both boxes. CompoundButton calls the listener
            // only when the checked state actually changes, so a reply with the same values sends
            // nothing further.
            Disposable d=  RestClient.get().updateAlert(request)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(result -> this.onSuccess("User/Alert",null,  result),
                                    e -> this.onFail("User/Alert",e));
            disposable.add(d);
        }
    }


    @Override
    public void onSuccess(String requestCode, BaseResponseNew responsebody, Object response) {
        dismissProgress();
        if(requestCode.equalsIgnoreCase("User/Alert")) {
            if (response != null) {

                GetAlertResponse alertResponse =(GetAlertResponse) response;
                try {
                    if (alertResponse.getData().getReceiveNotify() ==true) {
                        binding.cbNotifications.setChecked(true);
                        }else {
                        binding.cbNotifications.setChecked(false);
                    }
                    binding.cbNews.setChecked(alertResponse.getData().getReceiveNews());
                    // Cleared only after both boxes are set, and not at all if reading the data
                    // throws; in that case later toggles stay unsent.
                    isFirstTimeNews =false;
                    isFirsTimeNotify =false;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        }


    @Override
    public void onFail(String requestCode, Throwable throwable) {
        dismissProgress();
        // Both requests here use "User/Alert", so their failures only dismiss the progress dialog;
        // handleError runs for any other code.
        if(requestCode.equalsIgnoreCase("User/Alert")) {
        }else {
            singleton.handleError(throwable,this);
        }
    }
}
