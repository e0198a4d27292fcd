/*
 * Edits one auxiliary output: its name, a mode of Speed or Schedule, and in Speed mode a speed in
 * RPM and a maximum runtime in hours, both picked from fixed lists. The entity passed in through
 * the "aux" extra sets the starting screen and the defaults that decide whether Save is shown.
 * Switching mode or pressing Save goes to sendAuxCommand. That method sends a JSON command over
 * the web socket, or in demo mode writes the values into the entity. Back returns the entity and a
 * shouldCall flag to the caller.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ActivityAuxLoadBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;

import org.json.JSONObject;

public class AuxLoadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Runtime choices "1" to "12" hours, filled in onCreate.
     */
    String[] hrs = new String[12];
    String[] speed ;
    private ActivityAuxLoadBinding binding;
    private SetUpResponseBean.AuxiliaryEntity auxiliaryEntity;
    /**
     * The pending values hold what the dialogs last picked, and the defaults hold what the entity
     * had on entry; Save is visible only while a pending value differs from its default.
     */
    private int newSpeed;
    private int defaultSpeed;
    private int newMaxRuntime;
    private int defaultMaxRunTime;
    private static final String TAG = "AuxLoadActivity";
    /**
     * Becomes true as soon as any command is attempted, and is handed back to the caller in
     * onBackPressed.
     */
    private boolean shouldCall = false;

    public static void pushActivity(Activity activity,SetUpResponseBean.AuxiliaryEntity auxiliaryEntity) {
        Intent i = new Intent(activity, AuxLoadActivity.class);
        if (auxiliaryEntity != null)
            i.putExtra("aux",auxiliaryEntity);
        // Request code 1; the result is set by this screen's back handling.
        activity.startActivityForResult(i,1);
    }
    private void readExtra() {
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("aux")){
            // The entity comes back from the extras by a cast, and its name is logged.
            auxiliaryEntity = (SetUpResponseBean.AuxiliaryEntity) getIntent().getExtras().get("aux");
            AndroidLog.e(TAG,  auxiliaryEntity.getAuxName());
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_aux_load);
        initToolbar();
        readExtra();

        // speed choices: 600 to 3450 RPM in steps of 25
        speed=new String[115];
        // The 115 slots fit exactly: (3450 − 600) / 25 + 1 = 115 values, the last being 3450.
        int value=600;
        int loop=0;
        while (value<=3450) {

            speed[loop] = value + "";
            value = value + 25;
            loop = loop + 1;
        }

        for(int i =1;i<13;i++)
            hrs[i-1] = i + "";
        try {
            if (auxiliaryEntity != null) {
                // Mode 0 means Schedule; any other value selects Speed. These setChecked calls run
                // before the group listener is attached below, so opening the screen sends no
                // command.
                if (auxiliaryEntity.getAuxMode() == 0) {
                    binding.rbSchedule.setChecked(true);
                    binding.rbSpeed.setTextColor(Color.WHITE);
                    binding.rbSchedule.setTextColor(Color.BLACK);
                    binding.tvNote1.setVisibility(View.VISIBLE);
                    toggleSpeedPartVisibility(false);
                } else {
                    binding.rbSpeed.setChecked(true);
                    binding.rbSpeed.setTextColor(Color.BLACK);
                    binding.rbSchedule.setTextColor(Color.WHITE);
                    binding.tvNote1.setVisibility(View.GONE);
                    toggleSpeedPartVisibility(true);
                }
                defaultMaxRunTime = auxiliaryEntity.getMaxRunTime();
                // The speed arrives as text and is parsed here. If parsing throws,
                // defaultMaxRunTime is already set, but both pending values stay 0 and the name
                // and value labels are not filled.
                defaultSpeed=Integer.parseInt(auxiliaryEntity.getSpeed());
                newMaxRuntime = defaultMaxRunTime;
                newSpeed=defaultSpeed;
                binding.edtName.setText(auxiliaryEntity.getAuxName());
                binding.tvSpeedValue.setText(auxiliaryEntity.getSpeed()+" RPM");
                binding.tvMaxRuntimeValue.setText(auxiliaryEntity.getMaxRunTime()+" HRS");
                setTitle(auxiliaryEntity.getAuxName());
            } else {
                // With no entity, the pending values start at the first choices, 1 HRS and 600
                // RPM, while both defaults stay 0, so the first pick in either dialog shows Save.
                newMaxRuntime = Integer.parseInt(hrs[0]);
                newSpeed=Integer.parseInt(speed[0]);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        binding.rgMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.rbSpeed.isChecked()){
                toggleSpeedPartVisibility(true);
            }else if (binding.rbSchedule.isChecked()){
                toggleSpeedPartVisibility(false);
            }
            // Every mode switch sends a command at once, without waiting for Save.
            sendAuxCommand();

        });
        binding.btnSave.setOnClickListener(this);
        binding.tvSpeedValue.setOnClickListener(this);
        binding.tvMaxRuntimeValue.setOnClickListener(this);
    }
    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.labl_auxload));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
    private void toggleSpeedPartVisibility(boolean shouldShow) {
        if (!shouldShow){
            // Schedule mode hides the speed and runtime rows and shows the note. The checked
            // option's label turns black and the other white.
            binding.tvSpeed.setVisibility(View.GONE);
            binding.tvSpeedValue.setVisibility(View.GONE);
            binding.view3.setVisibility(View.GONE);
            binding.tvMaxRuntime.setVisibility(View.GONE);
            binding.tvMaxRuntimeValue.setVisibility(View.GONE);
            binding.view4.setVisibility(View.GONE);
            binding.tvNote1.setVisibility(View.VISIBLE);
            binding.rbSpeed.setTextColor(Color.WHITE);
            binding.rbSchedule.setTextColor(Color.BLACK);
        }
        else {
            binding.tvSpeed.setVisibility(View.VISIBLE);
            binding.tvSpeedValue.setVisibility(View.VISIBLE);
            binding.view3.setVisibility(View.VISIBLE);
            binding.tvMaxRuntime.setVisibility(View.VISIBLE);
            binding.tvMaxRuntimeValue.setVisibility(View.VISIBLE);
            binding.view4.setVisibility(View.VISIBLE);
            binding.tvNote1.setVisibility(View.GONE);
            binding.rbSpeed.setTextColor(Color.BLACK);
            binding.rbSchedule.setTextColor(Color.WHITE);
        }
    }
    @Override
    public void onBackPressed() {
        // The caller gets the entity, possibly updated, and whether a command was sent; in demo
        // mode this is how the edited values travel back.
        Intent i = new Intent();
        i.putExtra("shouldCall",shouldCall);
        i.putExtra("aux",auxiliaryEntity);
        setResult(RESULT_OK,i);
        finish();
        super.onBackPressed();
    }
    private void showSelectionDialog(String[] data, TextView view, String label, boolean isSpeed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(data, (dialog, which) -> {
            if (isSpeed){
                newSpeed = Integer.parseInt(data[which]);
            }
            else {
                newMaxRuntime = Integer.parseInt(data[which]);
            }
            // Example: entering with 1200 RPM and 4 HRS, picking 1225 shows Save, and picking 1200
            // again hides it. Both values are compared, so Save hides only when both are back at
            // their defaults.
            if (newSpeed == defaultSpeed && newMaxRuntime == defaultMaxRunTime){
                binding.btnSave.setVisibility(View.GONE);
            }
            else {
                binding.btnSave.setVisibility(View.VISIBLE);
            }
            // The label shows the picked string plus the unit, such as "1225 RPM".
            view.setText(data[which]+label);
        });
        builder.show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSave:
                sendAuxCommand();
                break;
            case R.id.tvMaxRuntimeValue:
                showSelectionDialog(hrs,binding.tvMaxRuntimeValue," HRS",false);
                break;
            case R.id.tvSpeedValue:
                showSelectionDialog(speed,binding.tvSpeedValue," RPM",true);
                break;
        }
    }
    private void sendAuxCommand() {
        showProgressDialog();
        try {
            shouldCall = true;
            // Opened without an entity, a new one gives aux 0 and start and stop times 0.
            if (auxiliaryEntity == null)
                auxiliaryEntity = new SetUpResponseBean.AuxiliaryEntity();
            // For a live device, the command carries the pending speed and runtime, the entity's
            // number and times, the typed name, the mode as "Speed" or "Schedule", and the stored
            // bearer token.
            if (!singleton.demoFlag) {
                JSONObject json = new JSONObject();
                JSONObject cmdData = new JSONObject();
                cmdData.put("aux_no", auxiliaryEntity.getAuxNo());
                cmdData.put("speed", newSpeed);
                cmdData.put("stop_time", auxiliaryEntity.getStopTime());
                cmdData.put("dev_ser_no", Singleton.singleton.dev_ser_no);
                cmdData.put("max_run_time", newMaxRuntime);
                cmdData.put("start_time", auxiliaryEntity.getStartTime());
                cmdData.put("aux_name", binding.edtName.getText().toString());
                cmdData.put("mode", binding.rbSpeed.isChecked() ? "Speed" : "Schedule");
                json.put("command_value", cmdData);
                json.put("command", "set_device_auxiliary");
                json.put("command_no", ApiInterface.SET_DEVICE_AUXILARY_COMMAND);
                json.put("token", singleton.getPreference(Helper.BEARER_TOKEN, ""));
                AndroidLog.e("AuxJson", json.toString());
                setDataToWebSocket(json.toString());
            } else {
                auxiliaryEntity.setAuxName(binding.edtName.getText().toString());
                auxiliaryEntity.setMaxRunTime(newMaxRuntime);
                auxiliaryEntity.setSpeed("" + newSpeed);
                auxiliaryEntity.setAuxMode(binding.rbSpeed.isChecked() ? 1 : 0);
            }
            Toast.makeText(AuxLoadActivity.this, "Successfully saved!", Toast.LENGTH_LONG).show();

        }catch (Exception e){
            e.printStackTrace();
        }
        // The progress dialog closes after a fixed 2000 ms, not on a reply from the device.
        new Handler().postDelayed(() -> {
            dismissProgress();
            Toast.makeText(AuxLoadActivity.this, "Successfully saved!", Toast.LENGTH_LONG).show();
        }, 2000);
        
    }
}
