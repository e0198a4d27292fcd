/*
 * Lets the user pick a service-mode speed from four fixed RPM values and a duration of 1 to 12
 * hours. onCreate seeds the shown values and the baseline from the entity in the start intent, or
 * otherwise keeps 1800 RPM and 1 hour, then copies the baseline into newSpeed and newDuration. The
 * picker dialogs update those values and show Save only when a pick differs from the baseline.
 * Save sends a set_service_mode command over the web socket, or in demo mode writes the picks into
 * the entity. Back hands the entity and the shouldCall flag to the caller as the activity result.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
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
import com.lorbemex.centuryVlink.databinding.ActivityServiceModeBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;

import org.json.JSONObject;

public class ServiceModeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ServiceModeActivity";
    /**
     * One key serves both the extra in the start intent and the extra in the result intent.
     */
    private static final String ARG_SERVICE = "service";
    /**
     * Fixed pick lists; every entry parses as an int in the dialog handler.
     */
    String hrs[] = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    String speed[] = new String[]{"1800", "2200", "2600", "3450"};
    private ActivityServiceModeBinding binding;
    /**
     * selectedSpeed and selectedDuration are the baseline used to show or hide Save. newSpeed and
     * newDuration are the values the command sends.
     */
    private int selectedSpeed = 1800, newSpeed, selectedDuration = 1, newDuration;
    private boolean shouldCall = false;
    private SetUpResponseBean.ServiceModeEntity serviceModeEntity;

    /**
     * Starts for a result with request code 1. A null entity is not put, so readExtra leaves
     * serviceModeEntity null.
     */
    public static void startServiceModeActivity(Activity activity, SetUpResponseBean.ServiceModeEntity _serviceModeEntity) {
        Intent intent = new Intent(activity, ServiceModeActivity.class);
        if (_serviceModeEntity != null) {
            intent.putExtra(ARG_SERVICE, _serviceModeEntity);
        }
        activity.startActivityForResult(intent, 1);
    }

    private void readExtra() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ARG_SERVICE)) {
            serviceModeEntity = (SetUpResponseBean.ServiceModeEntity) getIntent().getExtras().get(ARG_SERVICE);
            AndroidLog.e(TAG, serviceModeEntity.getDevSerNo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_mode);
        initToolbar();
        readExtra();
        // With an entity, the labels and the baseline come from it. Otherwise the labels keep
        // their layout text and the baseline keeps 1800 and 1.
        if (serviceModeEntity != null) {
            binding.tvSpeedValue.setText(serviceModeEntity.getSpeed() + " RPM");
            binding.tvDurationValue.setText(serviceModeEntity.getDuration() + " HRS");
            selectedSpeed = serviceModeEntity.getSpeed();
            selectedDuration = serviceModeEntity.getDuration();
        }
        // Copying after the branch makes the new values equal the baseline, so Save begins
        // hidden-eligible.
        newSpeed = selectedSpeed;
        newDuration = selectedDuration;

        binding.tvSpeedValue.setOnClickListener(this);
        binding.tvDurationValue.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.setup_service_mode));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("shouldCall", shouldCall);
        // The entity may be null if none was passed and no demo save happened.
        intent.putExtra(ARG_SERVICE, serviceModeEntity);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /*Speed and duration selection*/
    private void showSelectionDialog(String array[], TextView textView, String label, boolean isSpeed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Example: with a baseline of 1800/1, picking 2600 shows Save, and picking 1800 again
        // hides it. The label update sits outside the try, so the text changes even if parsing
        // throws.
        builder.setItems(array, (dialog, which) -> {
            try {
                if (isSpeed) {
                    newSpeed = Integer.parseInt(array[which]);
                } else {
                    newDuration = Integer.parseInt(array[which]);
                }
                if (newSpeed == selectedSpeed && newDuration == selectedDuration) {
                    binding.btnSave.setVisibility(View.GONE);
                } else
                    binding.btnSave.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            textView.setText(array[which] + label);
        });
        builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSpeedValue:
                showSelectionDialog(speed, binding.tvSpeedValue, " RPM", true);
                break;

            case R.id.tvDurationValue:
                showSelectionDialog(hrs, binding.tvDurationValue, " HRS", false);
                break;

            case R.id.btnSave:
                sendServiceCommand();
                break;
        }
    }

    private void sendServiceCommand() {
        showProgressDialog();
        try {
            // Set before the demo check, so shouldCall is reported as true in both modes.
            shouldCall = true;
            if (!singleton.demoFlag) {
                JSONObject jsonObject = new JSONObject();
                JSONObject commandValue = new JSONObject();
                commandValue.put("duration", newDuration);
                commandValue.put("speed", newSpeed);
                // The serial number comes from the Singleton, not from serviceModeEntity.
                commandValue.put("dev_ser_no", Singleton.singleton.dev_ser_no);

                jsonObject.put("command_value", commandValue);
                jsonObject.put("command", "set_service_mode");
                jsonObject.put("command_no", ApiInterface.SET_SERVICE_MODE_COMMAND);
                // The token comes from preferences; it is an empty string if none is stored.
                jsonObject.put("token", singleton.getPreference(Helper.BEARER_TOKEN, ""));

                AndroidLog.e("json", jsonObject.toString());
                setDataToWebSocket(jsonObject.toString());
            } else {
                // Demo mode writes into serviceModeEntity, which onBackPressed returns to the
                // caller; opened without one, into a new one.
                if (serviceModeEntity == null)
                    serviceModeEntity = new SetUpResponseBean.ServiceModeEntity();
                serviceModeEntity.setSpeed(newSpeed);
                serviceModeEntity.setDuration(newDuration);
            }
            // Reached only if building and sending the command did not throw.
            Toast.makeText(this, "Successfully saved!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the progress dialog after a fixed 2000 ms, whatever happened above.
        new Handler().postDelayed(() -> {
            dismissProgress();
            Toast.makeText(ServiceModeActivity.this, "Successfully saved!", Toast.LENGTH_LONG).show();
        }, 2000);
    }
}
