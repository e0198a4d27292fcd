/*
 * Shows a device's setup summary (priming, freeze protection, service mode and a list of auxiliary
 * loads) and opens an editor screen for each section. In onCreate it either fetches the setup from
 * the server through RestClient or, in demo mode, builds a fixed bean locally. Both paths end in
 * displaySetupData, which fills the views from the shared setUpResponseBean field. Results come
 * back through onActivityResult: outside demo mode a result only sets shouldCall, and the onResume
 * that follows fetches again; in demo mode the returned sections are written into the bean and
 * redrawn at once. onSuccess and onFail switch between the content scroll view and the no-data
 * text.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivitySetupNewBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.OnItemClickListener;
import com.lorbemex.centuryVlink.views.main_group.adapter.AuxAdapter;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SetupActivity extends BaseActivity implements View.OnClickListener, NetworkCallbackNew, OnItemClickListener {

    /**
     * Starts the screen with no extras, because everything it shows is loaded or built in
     * onCreate.
     */
    public static void startSetupActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SetupActivity.class));
    }

    ActivitySetupNewBinding binding;
    private AuxAdapter adapter;
    /**
     * Set from a returned result; when true outside demo mode, onResume fetches the setup again,
     * and a successful load clears it.
     */
    private boolean shouldCall=false;
    /**
     * The last setup loaded from the server or built for demo; onClick hands its sections to the
     * editors, and demo results are written into it.
     */
    private  SetUpResponseBean setUpResponseBean;
    /**
     * Rows behind the aux list; onItemClick indexes it by adapter position, so it must be the same
     * list that was last given to the adapter.
     */
    private List<SetUpResponseBean.AuxiliaryEntity> auxData=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup_new);

        initToolbar();

        binding.llFreezeProtection.setOnClickListener(this);
        binding.llPriming.setOnClickListener(this);
        binding.llServiceMode.setOnClickListener(this);
        binding.llLearnMode.setOnClickListener(this);

        adapter = new AuxAdapter(this, this);
        binding.rvAux.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAux.setAdapter(adapter);
// Add Divider to Recycler view
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.sidemenudevider));
        binding.rvAux.addItemDecoration(itemDecoration);

        // Demo mode never uses the network: a fixed bean is drawn instead of fetching by the saved
        // device serial.
        if (!singleton.demoFlag)
            callSetup();
        else
            generateDemoData();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.setup));
        // The toolbar's up arrow behaves the same as the back button.
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from a section screen this runs after onActivityResult, so a shouldCall set
        // there triggers the reload here. The first onResume after onCreate finds it false, which
        // avoids a second fetch.
        if (!singleton.demoFlag){
            if (shouldCall)
                callSetup();
        }
    }

    /**
     * Builds one setup with every section filled: priming on, freeze protection enabled, service
     * mode set and one aux load. It is then drawn the same way as a server response.
     */
    private void generateDemoData() {
        setUpResponseBean = new SetUpResponseBean();
        SetUpResponseBean.DataEntity dataEntity=new SetUpResponseBean.DataEntity();
        SetUpResponseBean.PrimingEntity primingEntity=new SetUpResponseBean.PrimingEntity();
        primingEntity.setDevSerNo("demoserno");
        primingEntity.setDuration(1);
        primingEntity.setSpeed(975);
        primingEntity.setSetting(true);
        dataEntity.setPriming(primingEntity);

        // This single aux entry is the only one in demo mode, which is why demo results replace
        // index 0.
        SetUpResponseBean.AuxiliaryEntity auxiliaryEntity=new SetUpResponseBean.AuxiliaryEntity();
        auxiliaryEntity.setAuxMode(0);
        auxiliaryEntity.setAuxName("Aux Load 1");
        auxiliaryEntity.setDevSerNo("demoserno");
        auxiliaryEntity.setStopTime(0);
        auxiliaryEntity.setStartTime(0);
        auxiliaryEntity.setSpeed("625");
        auxiliaryEntity.setMaxRunTime(12);
        auxiliaryEntity.setAuxNo(0);
        List<SetUpResponseBean.AuxiliaryEntity> auxList =new ArrayList<>();
        auxList.add(auxiliaryEntity);
        dataEntity.setAuxiliary((auxList));

        SetUpResponseBean.FreezeProtectionEntity freezeProtectionEntity=new SetUpResponseBean.FreezeProtectionEntity();
        freezeProtectionEntity.setDevSerNo("demoserno");
        freezeProtectionEntity.setDuration(8);
        freezeProtectionEntity.setEnabled(true);
        freezeProtectionEntity.setSpeed(2600);
        freezeProtectionEntity.setTurnOnTemp(39);
        dataEntity.setFreezeProtection(freezeProtectionEntity);

        SetUpResponseBean.ServiceModeEntity serviceModeEntity=new SetUpResponseBean.ServiceModeEntity();
        serviceModeEntity.setDevSerNo("demoserno");
        serviceModeEntity.setDuration(2);
        serviceModeEntity.setSpeed(1800);
        dataEntity.setServiceMode(serviceModeEntity);

        setUpResponseBean.setData(dataEntity);
        displaySetupData(setUpResponseBean);
    }

    private void callSetup() {
        try {
            // True only when the model string is VGreen270, compared without case; a null model
            // sends false.
            boolean verisonGreen = false;
            if (singleton.dev_model_no != null) {
                verisonGreen = singleton.dev_model_no.equalsIgnoreCase("VGreen270");
            }
            // When offline no request is made, and the content is swapped for the no-data text.
            if (NetworkUtils.checkInternetConnection(this)) {
                showProgressDialog();
                // The request runs on the IO scheduler and both outcomes arrive on the main
                // thread, because the callbacks touch views. The subscription joins the inherited
                // disposable set.
                Disposable disposable = RestClient.get().setUp(singleton.getPreference("devSerNo",""),verisonGreen).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onSuccess("Setup", null, response), throwable ->
                                onFail("Setup", throwable));
                this.disposable.add(disposable);
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.llScroll.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each section card opens its editor with the matching part of the loaded setup; learn
        // mode is opened with no data.
        switch (v.getId()) {
            case R.id.llFreezeProtection:
                FreezeProtectionActivity.startFreezeActivity(this,setUpResponseBean.getData().getFreezeProtection());
                break;
            case R.id.llPriming:
                PrimingActivity.startPrimingActivity(this,setUpResponseBean.getData().getPriming());
                break;
            case R.id.llServiceMode:
                ServiceModeActivity.startServiceModeActivity(this,setUpResponseBean.getData().getServiceMode());
                break;
            case R.id.llLearnMode:
                LearnModeActivity.pushActivity(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 is handled; any other result leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Outside demo mode this flag is the whole effect: onResume, which runs next,
                // fetches the setup again.
                shouldCall=data.getBooleanExtra("shouldCall",false);
                // Demo mode has no server, so each returned section is put into the bean and the
                // screen is redrawn. A result that carries several extras redraws once for each of
                // them.
                if (singleton.demoFlag) {
                    if (data.hasExtra("priming")) {
                        setUpResponseBean.getData().setPriming(data.getParcelableExtra("priming"));
                        displaySetupData(setUpResponseBean);
                    }
                    if (data.hasExtra("freeze")) {
                        setUpResponseBean.getData().setFreezeProtection(data.getParcelableExtra("freeze"));
                        displaySetupData(setUpResponseBean);
                    }
                    if (data.hasExtra("service")) {
                        setUpResponseBean.getData().setServiceMode(data.getParcelableExtra("service"));
                        displaySetupData(setUpResponseBean);
                    }
                    if (data.hasExtra("aux")) {
                        // Demo data holds a single aux entry, so the returned one replaces index
                        // 0.
                        setUpResponseBean.getData().getAuxiliary().set(0, data.getParcelableExtra("aux"));
                        displaySetupData(setUpResponseBean);
                    }
                }
                AndroidLog.e("ShouldCall", "" + shouldCall);
            }
        }
    }

    /**
     * Fills every section from the bean: missing priming or freeze sections show OFF, missing
     * service mode shows zeros, and a missing aux list hides the list.
     */
    private void displaySetupData(SetUpResponseBean setUpResponseBean2) {
        if (setUpResponseBean2.getData().getAuxiliary() != null) {
            auxData = setUpResponseBean.getData().getAuxiliary();
            // An empty list empties the adapter. A null list hides the list and its divider
            // view1.
            if (auxData != null) {
                adapter.setAuxData(auxData);
            }
        } else {
            binding.rvAux.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
        }

        if (setUpResponseBean2.getData().getPriming() != null) {
            // With the demo priming (on, 975, 1) this shows ON, 975 RPM and 1 MINS. When the
            // setting is off, the speed and runtime rows are hidden.
            if (setUpResponseBean2.getData().getPriming().getSetting()) {
                binding.tvPrimingSetting.setText("ON");
                binding.tvPrimingSpeed.setText(setUpResponseBean.getData().getPriming().getSpeed() + " RPM");
                binding.tvPrimingDuration.setText(setUpResponseBean.getData().getPriming().getDuration() + " MINS");
                binding.llPrimingSpeed.setVisibility(View.VISIBLE);
                binding.llPrimingMaxRuntime.setVisibility(View.VISIBLE);
            } else {
                binding.tvPrimingSetting.setText("OFF");
                binding.llPrimingSpeed.setVisibility(View.GONE);
                binding.llPrimingMaxRuntime.setVisibility(View.GONE);
            }
        } else {
            binding.tvPrimingSetting.setText("OFF");
            binding.llPrimingSpeed.setVisibility(View.GONE);
            binding.llPrimingMaxRuntime.setVisibility(View.GONE);
        }
        if (setUpResponseBean2.getData().getFreezeProtection() != null) {
            if (setUpResponseBean.getData().getFreezeProtection().getEnabled()) {
                binding.tvFreezeSetting.setText("ON");
                binding.tvFreezeSpeed.setText(setUpResponseBean.getData().getFreezeProtection().getSpeed() + " RPM");
                binding.tvFreezeDuration.setText(setUpResponseBean.getData().getFreezeProtection().getDuration() + " HRS");
                // The escape is the degree sign, so the demo value 39 shows as 39° F.
                binding.tvFreezeTemp.setText(setUpResponseBean.getData().getFreezeProtection().getTurnOnTemp() + "\u00b0 F");
                binding.llFreezeSpeed.setVisibility(View.VISIBLE);
                binding.llFreezeRuntime.setVisibility(View.VISIBLE);
                binding.llFreezeTemp.setVisibility(View.VISIBLE);
            } else {
                binding.tvFreezeSetting.setText("OFF");
                binding.llFreezeSpeed.setVisibility(View.GONE);
                binding.llFreezeRuntime.setVisibility(View.GONE);
                binding.llFreezeTemp.setVisibility(View.GONE);
            }
        } else {
            binding.tvFreezeSetting.setText("OFF");
            binding.llFreezeSpeed.setVisibility(View.GONE);
            binding.llFreezeRuntime.setVisibility(View.GONE);
            binding.llFreezeTemp.setVisibility(View.GONE);
        }
        if (setUpResponseBean2.getData().getServiceMode() != null) {
            binding.tvServiceTimeOut.setText(setUpResponseBean.getData().getServiceMode().getDuration() + " HRS");
            binding.tvServiceSpeed.setText(setUpResponseBean.getData().getServiceMode().getSpeed() + " RPM");
        } else {
            // A missing service mode shows zeros rather than hiding its rows.
            binding.tvServiceTimeOut.setText( "0 HRS");
            binding.tvServiceSpeed.setText("0 RPM");
        }
    }

    @Override
    public void onSuccess(String apiTag, BaseResponseNew baseResponseNew, Object data) {
        dismissProgress();
        // Only the Setup tag with a non-null body is handled; anything else just closes the
        // progress dialog.
        if (apiTag.equalsIgnoreCase("Setup") && data != null) {
            setUpResponseBean = (SetUpResponseBean) data;
            if (setUpResponseBean != null) {
                try {
                    // Clearing the flag stops the next onResume from fetching again until another
                    // result sets it.
                    shouldCall=false;
                    // A failed or offline load before may have hidden the content.
                    binding.tvNoData.setVisibility(View.GONE);
                    binding.llScroll.setVisibility(View.VISIBLE);
                    displaySetupData(setUpResponseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // This toast is only reached when the cast gives null, but the surrounding check
                // already excludes a null body.
                Toast.makeText(this, R.string.no_data_found, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFail(String apiTag, Throwable throwable) {
        dismissProgress();
        // Error reporting is left to the shared singleton, and the content is replaced by the
        // no-data text.
        singleton.handleError(throwable, this);
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.llScroll.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position maps straight into auxData, the list last passed to the adapter.
        AuxLoadActivity.pushActivity(SetupActivity.this,auxData.get(position));
    }
}
