/*
 * Shows the motor's model number, horsepower and manufacturer. Outside demo mode, callMotorDetail
 * fetches them for the user id and serial number saved in preferences. The request runs on an IO
 * thread and its result reaches onSuccess or onFail on the main thread. In demo mode, getDemoData
 * fills the same views with fixed sample values, and being offline or a failed request swaps the
 * content for a no-data message.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityMotorDetailsBinding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.motor_info.MotorDetailResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MotorDetailsActivity extends BaseActivity implements NetworkCallbackNew {
    private ActivityMotorDetailsBinding binding;
    /**
     * Holds the request subscription so onDestroy can cancel it before callbacks reach a destroyed
     * screen.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public static void startMotorDetailsActivity(Activity context) {
        context.startActivity(new Intent(context, MotorDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_motor_details);
        initToolbar();
        if (!singleton.demoFlag) {
            callMotorDetail();
        } else {
            getDemoData();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.motor_details));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Shows the no-data label and hides the content block; nothing in this class reverses it.
     */
    private void noDataFound() {
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.GONE);
    }

    private void callMotorDetail() {
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            // Both preferences default to an empty string when unset, and the request is still
            // sent with those empty values.
            Disposable d = RestClient.get()
                    .motorDetail(singleton.getPreference("UserId",""),singleton.getPreference("devSerNo",""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("MotorInfo/MotorDetail", null, response),
                            error -> onFail("MotorInfo/MotorDetail", error));
            disposable.add(d);
        } else {
            noDataFound();
        }
    }

    /**
     * Builds a response object shaped like a live reply and fills the three views from it.
     * Horsepower becomes text by string concatenation, so a value of 2.7 shows as "2.7".
     */
    private void getDemoData() {
        MotorDetailResponse response = new MotorDetailResponse();
        MotorDetailResponse.DataEntity dataEntity = new MotorDetailResponse.DataEntity();
        dataEntity.setDevSerNo("demoserno");
        dataEntity.setHorsePower(2.7);
        dataEntity.setManufacturer("Century");
        dataEntity.setModelNo("VGreen270");
        response.setData(dataEntity);
        binding.tvModelNumber.setText(response.getData().getModelNo());
        binding.tvHP.setText(response.getData().getHorsePower() + "");
        binding.tvManufacturer.setText(response.getData().getManufacturer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (disposable != null)
                if (!disposable.isDisposed())
                    disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String url, final BaseResponseNew model, Object body) {
        dismissProgress();
        // A null body or a url other than the one callMotorDetail passes leaves the views as the
        // layout set them; the no-data message is shown only on failure or when offline.
        if (url.equalsIgnoreCase("MotorInfo/MotorDetail") && body != null) {
            MotorDetailResponse response = (MotorDetailResponse) body;
            binding.tvModelNumber.setText(response.getData().getModelNo());
            binding.tvHP.setText(response.getData().getHorsePower()+"");
            binding.tvManufacturer.setText(response.getData().getManufacturer());

        }
    }

    @Override
    public void onFail(String url, Throwable mThrowable) {
        dismissProgress();
        singleton.handleError(mThrowable, this);
        // Called after the error is handled, so the screen shows the no-data label instead of
        // empty fields.
        noDataFound();
    }
}
