/*
 * Lets the user view and change a pump's freeze protection settings: an on/off switch plus speed,
 * run duration and turn-on temperature, each picked from a generated list in a dialog. The caller
 * passes the current settings as an intent extra. onCreate builds the choice lists and seeds the
 * default* and new* values from that extra, or from the first list entry when there is none.
 * showSelectionDialog updates the new* values and shows Save only when they differ from the
 * defaults. Saving or flipping the switch calls sendFreezeCommand, which sends a JSON command over
 * the inherited web socket or, in demo mode, writes the values into the held entity; onBackPressed
 * returns that entity and a shouldCall flag to the caller.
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
import com.lorbemex.centuryVlink.databinding.ActivityFrezeProtectionBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.response.setup.SetUpResponseBean;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;

import org.json.JSONObject;

public class FreezeProtectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent and result key under which the settings entity travels in both directions.
     */
    public static final String ARG_FREEZE = "freeze";

    private static final String TAG = "FreezeProtectionActivity";
    private ActivityFrezeProtectionBinding binding;
    /**
     * Duration choices in hours, filled with "1" to "12" in onCreate.
     */
    private String[] duration = new String[12];
    private String[] temp, speed;
    /**
     * Scratch values shared by the two list-building loops in onCreate.
     */
    private int num, counter;
    /**
     * default* hold the values shown on entry and new* the current picks; Save is visible only
     * while at least one pair differs.
     */
    private int defaulDuration, newDuration, defaultSpeed, newSpeed, defaultTemp, newTemp;
    /**
     * Set to true by the first sendFreezeCommand and never cleared; it is returned to the caller
     * so the caller can tell whether a command was issued.
     */
    private boolean shouldCall = false;
    /**
     * Starts as an empty entity so the field is non-null when no extra is passed; readExtra
     * replaces it with the passed one.
     */
    private SetUpResponseBean.FreezeProtectionEntity freezeProtectionEntity = new SetUpResponseBean.FreezeProtectionEntity();

    /**
     * Starts for a result with request code 1; a null entity adds no extra, so onCreate takes the
     * default branch.
     */
    public static void startFreezeActivity(Activity context, SetUpResponseBean.FreezeProtectionEntity freezeProtectionEntity) {
        Intent intent = new Intent(context, FreezeProtectionActivity.class);
        if (freezeProtectionEntity != null) {
            intent.putExtra(ARG_FREEZE, freezeProtectionEntity);
        }
        context.startActivityForResult(intent, 1);
    }

    /**
     * Must run before the value setup in onCreate, which reads the entity's fields.
     */
    private void readExtra() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ARG_FREEZE)) {
            freezeProtectionEntity = (SetUpResponseBean.FreezeProtectionEntity) getIntent().getExtras().get(ARG_FREEZE);
            AndroidLog.e(TAG,freezeProtectionEntity.getDevSerNo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_freze_protection);
        initToolbar();
        readExtra();
        binding.tvDurationValue.setOnClickListener(FreezeProtectionActivity.this);
        binding.tvSpeedValue.setOnClickListener(FreezeProtectionActivity.this);
        binding.tvTempVal.setOnClickListener(FreezeProtectionActivity.this);
        binding.btnSave.setOnClickListener(FreezeProtectionActivity.this);
        //speed
        speed = new String[115];
        // speed was sized to 115 above, which fits exactly: 600 to 3450 in steps of 25 gives (3450
        // - 600) / 25 + 1 = 115 values, so the loop stops after writing speed[114] = "3450".
        num = 600;
        counter = 0;
        do {
            speed[counter] = num + "";
            num = num + 25;
            counter++;
        } while (num <= 3450);
        //Duration
        for (int i = 1; i < 13; i++) {
            duration[i - 1] = i + "";
        }
        //temperature
        temp = new String[18];
        // temp holds 18 values, 33 to 50 inclusive; the loop ends when num reaches 51.
        num = 33;
        counter = 0;
        do {
            temp[counter] = num + "";
            num = num + 1;
            counter++;
        } while (num < 51);

        // With an extra, the defaults come from the passed entity and the labels show its values.
        // Without one, the defaults are the first list entries (33, 1 and 600) and the fields stay
        // hidden.
        if (getIntent().hasExtra(ARG_FREEZE)) {
            if (freezeProtectionEntity.getEnabled()) {
                binding.switchPriming.setChecked(true);
            } else {
                binding.switchPriming.setChecked(false);
            }
            toggleVisibility(freezeProtectionEntity.getEnabled());
            defaultSpeed = freezeProtectionEntity.getSpeed();
            defaultTemp = freezeProtectionEntity.getTurnOnTemp();
            defaulDuration = freezeProtectionEntity.getDuration();
            newSpeed = defaultSpeed;
            newDuration = defaulDuration;
            newTemp = defaultTemp;
            binding.tvSpeedValue.setText(freezeProtectionEntity.getSpeed() + " RPM");
            binding.tvDurationValue.setText(freezeProtectionEntity.getDuration() + " HRS");
            binding.tvTempVal.setText(freezeProtectionEntity.getTurnOnTemp() + "° F");
        } else {
            toggleVisibility(false);
            defaultTemp = newTemp = Integer.parseInt(temp[0]);
            defaulDuration = newDuration = Integer.parseInt(duration[0]);
            defaultSpeed = newSpeed = Integer.parseInt(speed[0]);
        }
        // Attached only after the initial setChecked above, so restoring the saved state does not
        // send a command; every later flip sends one at once with the current picks.
        binding.switchPriming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleVisibility(isChecked);
            sendFreezeCommand();
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.setup_freeze_prot));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());


    }

    /**
     * Shows or hides the speed, duration and temperature rows together with their dividers; GONE
     * also removes them from the layout.
     */
    private void toggleVisibility(boolean isVisible) {
        if (isVisible) {
            binding.tvSpeed.setVisibility(View.VISIBLE);
            binding.tvSpeedValue.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.tvDurationValue.setVisibility(View.VISIBLE);
            binding.view3.setVisibility(View.VISIBLE);
            binding.tvTurnOnTemp.setVisibility(View.VISIBLE);
            binding.tvTempVal.setVisibility(View.VISIBLE);
            binding.view4.setVisibility(View.VISIBLE);

        } else {
            binding.tvSpeed.setVisibility(View.GONE);
            binding.tvSpeedValue.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
            binding.tvDuration.setVisibility(View.GONE);
            binding.tvDurationValue.setVisibility(View.GONE);
            binding.view3.setVisibility(View.GONE);
            binding.tvTurnOnTemp.setVisibility(View.GONE);
            binding.tvTempVal.setVisibility(View.GONE);
            binding.view4.setVisibility(View.GONE);
        }
    }

    /**
     * RESULT_OK is set on every back press, carrying shouldCall and the entity. In live mode the
     * entity is the one received, since only the demo branch of sendFreezeCommand writes new
     * values into it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("shouldCall", shouldCall);
        intent.putExtra(ARG_FREEZE, freezeProtectionEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Each value label opens a dialog over its own list; the suffix passed is what the label shows
     * after a pick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSpeedValue:
                showSelectionDialog(speed, binding.tvSpeedValue, " RPM");
                break;
            case R.id.tvDurationValue:
                showSelectionDialog(duration, binding.tvDurationValue, " Hrs");
                break;
            case R.id.tvTempVal:
                showSelectionDialog(temp, binding.tvTempVal, "° F");
                break;
            case R.id.btnSave:
                sendFreezeCommand();
                break;
        }
    }

    /**
     * On a pick, the label's id decides which new* value to parse and store, then Save is shown or
     * hidden by comparing all three new* values to their defaults. For example, changing speed
     * from 600 to 625 shows Save, and picking 600 again hides it if duration and temperature are
     * unchanged.
     */
    private void showSelectionDialog(String[] arrayList, TextView textView, String value) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FreezeProtectionActivity.this);
        alertDialog.setItems(arrayList, (dialog, which) -> {
            switch (textView.getId()) {
                case R.id.tvSpeedValue:
                    newSpeed = Integer.parseInt(arrayList[which]);
                    break;
                case R.id.tvDurationValue:
                    newDuration = Integer.parseInt(arrayList[which]);
                    break;
                case R.id.tvTempVal:
                    newTemp = Integer.parseInt(arrayList[which]);
                    break;
            }
            if (newSpeed == defaultSpeed && defaulDuration == newDuration && defaultTemp == newTemp) {
                binding.btnSave.setVisibility(View.GONE);
            } else {
                binding.btnSave.setVisibility(View.VISIBLE);
            }
            textView.setText(arrayList[which] + value);
        });
        alertDialog.show();
    }

    /**
     * The progress dialog and the success toast run on a fixed 2000 ms delay. They do not depend
     * on any reply from the device or on whether building the JSON threw.
     */
    private void sendFreezeCommand() {
        showProgressDialog();
        try {
            shouldCall = true;
            // Live mode sends the command over the inherited web socket; demo mode only writes the
            // picks into the held entity so they come back to the caller.
            if (!singleton.demoFlag) {
                JSONObject obj = new JSONObject();
                JSONObject commandValue = new JSONObject();
                commandValue.put("enabled", binding.switchPriming.isChecked() ? true : false);
                commandValue.put("duration", newDuration);
                commandValue.put("speed", newSpeed);
                // The serial number is read from the shared singleton, not from the passed entity.
                commandValue.put("dev_ser_no", Singleton.singleton.dev_ser_no);
                commandValue.put("turnon_temp", newTemp);
                obj.put("command_value", commandValue);
                obj.put("command", "set_freeze_protection");
                obj.put("command_no", ApiInterface.SET_FREEZE_COMMAND);
                // logged before the token is added so it never reaches the log
                AndroidLog.e("FreezeJson",obj.toString());
                obj.put("token", singleton.getPreference(Helper.BEARER_TOKEN,""));
                setDataToWebSocket(obj.toString());
            } else {
                freezeProtectionEntity.setTurnOnTemp(newTemp);
                freezeProtectionEntity.setSpeed(newSpeed);
                freezeProtectionEntity.setEnabled(binding.switchPriming.isChecked() ? true : false);
                freezeProtectionEntity.setDuration(newDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The no-argument Handler binds to the current thread's looper, which here is the main
        // thread because sendFreezeCommand runs from UI callbacks.
        new Handler().postDelayed(() -> {
            dismissProgress();
            Toast.makeText(FreezeProtectionActivity.this, "Successfully saved!", Toast.LENGTH_LONG).show();
        }, 2000);
    }

}
