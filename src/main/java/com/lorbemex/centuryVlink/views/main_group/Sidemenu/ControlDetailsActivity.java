/*
 * Shows control details (model number, serial number and software versions) for the device whose
 * serial is stored in preferences. onCreate either requests the data through RestClient or, in
 * demo mode, fills the views from a response built in memory. The network result comes back on the
 * main thread into this activity's onSuccess or onFail. A failure or a missing connection replaces
 * the content with a no-data message.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityControlDetailsBinding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.ControlDetailsResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ControlDetailsActivity extends BaseActivity implements NetworkCallbackNew {

    private ActivityControlDetailsBinding binding;
    private CompositeDisposable disposable = new CompositeDisposable();

    public static void startControlDetailsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ControlDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_control_details);
        initToolbar();
        if (!singleton.demoFlag)
            callMotorDetail();
        else
            getDemoData();
    }

    private void initToolbar() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this call
        // must come first.
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.control_details));
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Nothing in this activity brings the content back once this runs, so the screen stays in the
     * no-data state until it is reopened.
     */
    private void noDataFound() {
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.GONE);
    }

    /**
     * Both identifiers come from preferences with empty-string defaults and are sent as stored.
     * When offline, no request is made and the no-data view appears at once.
     */
    private void callMotorDetail() {
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            Disposable disposable1 = RestClient.get().controlDetail(singleton.getPreference("UserId", ""),
                    singleton.getPreference("devSerNo", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onSuccess("MotorInfo/ControlDetail", null, response),
                            throwable -> onFail("MotorInfo/ControlDetail", throwable)
                    );
            // Tracked so onDestroy can cancel the call before its result touches the views of a
            // destroyed activity.
            disposable.add(disposable1);
        } else {
            noDataFound();
        }
    }

    /**
     * Builds a response in memory and reads it through the same getData calls as the network path,
     * with no request and no progress dialog.
     */
    private void getDemoData() {
        ControlDetailsResponse response = new ControlDetailsResponse();
        ControlDetailsResponse.DataEntity dataEntity = new ControlDetailsResponse.DataEntity();
        dataEntity.setControlModelNo("2515564-013");
        dataEntity.setControlSerNo("DET-0841501002");
        dataEntity.setDevModelNo("VGreen270");
        dataEntity.setProtocolVersion("");
        dataEntity.setSwVersion("0200");
        response.setData(dataEntity);

        binding.tvModelNumber.setText(response.getData().getControlModelNo());
        binding.tvSerialNumber.setText(response.getData().getControlSerNo());
        binding.tvSoftwareVersion.setText(response.getData().getSwVersion());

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

    /**
     * Fills the four text views from getData. A null body or another tag leaves the screen as laid
     * out.
     */
    @Override
    public void onSuccess(String api, BaseResponseNew baseResponse, Object responseBody) {
        dismissProgress();
        if (api.equalsIgnoreCase("MotorInfo/ControlDetail") && responseBody != null) {
            ControlDetailsResponse response = (ControlDetailsResponse) responseBody;
            binding.tvModelNumber.setText(response.getData().getControlModelNo());
            binding.tvSerialNumber.setText(response.getData().getControlSerNo());
            binding.tvSoftwareVersion.setText(response.getData().getSwVersion());
            binding.tvUISoftwareVersion.setText(response.getData().getUiswVersion());
        }
    }

    @Override
    public void onFail(String api, Throwable error) {
        dismissProgress();
        // The error handler reports the failure first, then the content is hidden behind the
        // no-data message.
        singleton.handleError(error, ControlDetailsActivity.this);
        noDataFound();
    }
}
