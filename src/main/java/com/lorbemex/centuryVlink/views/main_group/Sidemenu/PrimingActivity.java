/*
 * Lets the user view and change a pump priming setup: an on/off switch, a speed from 600 to 3450
 * RPM in steps of 25, and a duration of 1 to 60 minutes. onCreate fills the pick lists, seeds the
 * shown values from the priming entity passed in the start intent or else from the first list
 * entries, and wires the clicks. Picking a value updates newSpeed or newMaxRuntime and shows Save
 * only when the picks differ from the starting values. Save, or flipping the switch, sends a
 * set_priming command over the web socket, or in demo mode stores the picks in the entity. Back
 * hands the entity and a shouldCall flag to the caller as the activity result.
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
import com.lorbemex.centuryVlink.databinding.ActivityPrimingBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;

import org.json.JSONObject;

public class PrimingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "PrimingActivity";
    /**
     * One key serves both the extra in the start intent and the extra in the result intent.
     */
    public static final String ARG_PRIMING = "priming";

    private ActivityPrimingBinding binding;
    /**
     * Holds "1" to "60", filled in onCreate; index 0 is one minute.
     */
    String minutes[] = new String[60];
    String speed[];
    /**
     * selectedSpeed and selectedDuration are the baseline that the dialog compares against to
     * decide whether Save is shown. newSpeed and newMaxRuntime are the values the command actually
     * sends.
     */
    private int selectedSpeed = 600, newSpeed, selectedDuration = 1, newMaxRuntime;
    /**
     * Becomes true once a command has been sent outside demo mode, and is passed back to the
     * caller in onBackPressed.
     */
    private boolean shouldCall = false;
    private SetUpResponseBean.PrimingEntity primingEntity;
    private boolean isFirstTime = true;

    /**
     * Starts for a result with request code 1. A null entity is simply not put, so readExtra
     * leaves primingEntity null and onCreate falls back to defaults.
     */
    public static void startPrimingActivity(Activity activity, SetUpResponseBean.PrimingEntity _primingEntity) {
        Intent intent = new Intent(activity, PrimingActivity.class);
        if (_primingEntity != null) {
            intent.putExtra(ARG_PRIMING, _primingEntity);
        }
        activity.startActivityForResult(intent, 1);
    }

    private void readExtra() {
        // The entity is cast and logged only when the extra is present; getDevSerNo is called on
        // it right away.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ARG_PRIMING)) {
            primingEntity = (SetUpResponseBean.PrimingEntity) getIntent().getExtras().get(ARG_PRIMING);
            AndroidLog.e(TAG, primingEntity.getDevSerNo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_priming);
        initToolbar();
        readExtra();
        binding.tvSpeedValue.setOnClickListener(this);
        binding.tvDurationValue.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        int i = 0;
        int rpm = 600;

        // The do-while writes 600, 625, and so on, stopping after 3450. That gives (3450 − 600) /
        // 25 + 1 = 115 entries, exactly the length of the array.
        speed = new String[115];

        do {
            speed[i] = rpm + "";
            rpm = rpm + 25;
            i++;
        } while (rpm <= 3450);

        // j runs from 1 to 60 and is stored at j − 1, so minutes[0] is "1" and minutes[59] is
        // "60".
        for (int j = 1; j < 61; j++) {
            minutes[j - 1] = j + "";
        }

        // With an entity, both the baseline and the new values come from it, so Save stays hidden
        // until a pick differs.
        if (primingEntity != null) {
            if (primingEntity.getSetting())
                binding.switchPriming.setChecked(true);
            else binding.switchPriming.setChecked(false);

            toggleVisibility(primingEntity.getSetting());
            selectedSpeed = primingEntity.getSpeed();
            selectedDuration = primingEntity.getDuration();
            newMaxRuntime = selectedDuration;
            newSpeed = selectedSpeed;
            binding.tvSpeedValue.setText(primingEntity.getSpeed() + " RPM");
            binding.tvDurationValue.setText(primingEntity.getDuration() + " MIN");
        } else {
            // Without an entity, the detail rows are hidden and the new values are parsed from the
            // first entries (600 RPM, 1 min). These equal the field defaults of the baseline, so
            // Save starts hidden.
            toggleVisibility(false);
            binding.tvSpeedValue.setText(speed[0] + " RPM");
            binding.tvDurationValue.setText(minutes[0] + " MIN");
            newMaxRuntime = Integer.parseInt(minutes[0]);
            newSpeed = Integer.parseInt(speed[0]);
        }

        // The listener is attached after the setChecked calls above, so the initial state sends
        // nothing. Every later flip sends the command at once with the current picks.
        binding.switchPriming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleVisibility(isChecked);
            sendPrimingCommand();
        });
    }

    /**
     * GONE removes the speed and duration rows and their separator views from the layout, not just
     * their pixels.
     */
    private void toggleVisibility(boolean isVisible) {
        if (isVisible) {
            binding.tvSpeed.setVisibility(View.VISIBLE);
            binding.tvSpeedValue.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.tvDurationValue.setVisibility(View.VISIBLE);
            binding.view3.setVisibility(View.VISIBLE);
        } else {
            binding.tvSpeed.setVisibility(View.GONE);
            binding.tvSpeedValue.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
            binding.tvDuration.setVisibility(View.GONE);
            binding.tvDurationValue.setVisibility(View.GONE);
            binding.view3.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.setup_priming));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The entity may be null here if none was passed and no demo save happened.
        intent.putExtra("shouldCall", shouldCall);
        intent.putExtra(ARG_PRIMING, primingEntity);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /*Speed and duration selection*/
    private void showSelectionDialog(String array[], TextView textView, String label, boolean isSpeed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Example: with a baseline of 600/1, picking 625 shows Save, and picking 600 again hides
        // it. The text view then shows the pick followed by the label.
        builder.setItems(array, (dialog, which) -> {
            if (isSpeed) {
                newSpeed = Integer.parseInt(array[which]);
            } else {
                newMaxRuntime = Integer.parseInt(array[which]);
            }
            if (newSpeed == selectedSpeed && newMaxRuntime == selectedDuration) {
                binding.btnSave.setVisibility(View.GONE);
            } else {
                binding.btnSave.setVisibility(View.VISIBLE);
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
                showSelectionDialog(minutes, binding.tvDurationValue, " Min", false);
                break;

            case R.id.btnSave:
                sendPrimingCommand();
                break;
        }
    }

    private void sendPrimingCommand() {
        showProgressDialog();
        if (!singleton.demoFlag) {
            try {
                shouldCall = true;
                JSONObject jsonObject = new JSONObject();
                JSONObject commandValue = new JSONObject();
                // "enabled" is read from the switch, so a send triggered by the switch listener
                // already carries the new state.
                commandValue.put("enabled", binding.switchPriming.isChecked());
                commandValue.put("duration", newMaxRuntime);
                commandValue.put("speed", newSpeed);
                // The serial number comes from the Singleton, not from primingEntity.
                commandValue.put("dev_ser_no", Singleton.singleton.dev_ser_no);

                jsonObject.put("command_value", commandValue);
                jsonObject.put("command", "set_priming");
                jsonObject.put("command_no", ApiInterface.SET_PRIMING_COMMAND);
                // The token comes from preferences; it is an empty string if none is stored.
                jsonObject.put("token", singleton.getPreference(Helper.BEARER_TOKEN, ""));

                AndroidLog.e("json", jsonObject.toString());
                setDataToWebSocket(jsonObject.toString());
                Toast.makeText(this, "Successfully saved!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Opened without an entity, the picks go into a new one.
            if (primingEntity == null)
                primingEntity = new SetUpResponseBean.PrimingEntity();
            primingEntity.setSetting(binding.switchPriming.isChecked());
            primingEntity.setSpeed(newSpeed);
            primingEntity.setDuration(newMaxRuntime);
        }

        // Closes the progress dialog after a fixed 2000 ms, in both branches, without waiting for
        // any reply.
        new Handler().postDelayed(() -> {
            dismissProgress();
            Toast.makeText(PrimingActivity.this, "Successfully saved!", Toast.LENGTH_LONG).show();
        }, 2000);

    }
}
