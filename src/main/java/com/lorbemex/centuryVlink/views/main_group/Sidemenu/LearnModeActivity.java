/*
 * Screen with one button that asks the connected device to enter learn mode. The button calls
 * sendLearnMode, which sends an exe_learn_mode command over the inherited web socket unless demo
 * mode is on, then shows an information alert.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityLearnmodeBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;

import org.json.JSONObject;

public class LearnModeActivity extends BaseActivity {

    private ActivityLearnmodeBinding binding;

    public static void pushActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LearnModeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learnmode);
        initToolbar();
        // Each tap sends a new command; nothing here blocks repeated taps.
        binding.btnReinitialize.setOnClickListener(view -> sendLearnMode());
    }
    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.setup_learn_mode));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * The alert is shown in both live and demo mode, right after sending and without waiting for a
     * reply. An exception while building the JSON is printed and skips the alert.
     */
    private void sendLearnMode() {
        try {
            if (!singleton.demoFlag) {
                JSONObject obj = new JSONObject();
                // The command takes no parameters, so an empty object is sent as its value.
                obj.put("command_value", new JSONObject());
                obj.put("command", "exe_learn_mode");
                obj.put("command_no", ApiInterface.EXE_LEARN_MODE_COMMAND);
                // logged before the token is added so it never reaches the log
                AndroidLog.e("json", obj.toString());
                obj.put("token",singleton.getPreference(Helper.BEARER_TOKEN,""));
                setDataToWebSocket(obj.toString());
            }
            singleton.showAlertDialog(LearnModeActivity.this, getString(R.string.common_informationTitle), getString(R.string.learn_mode_alert), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
