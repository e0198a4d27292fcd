package com.lorbemex.centuryVlink.views.setup_group;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.WaInternetSetupStep1Binding;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

/**
 * First step of connecting an adapter: the user enters the serial number printed on the adapter.
 * The request built from it, with "method" and "network" from the previous screen, goes to
 * ConnectingVLink in "Associating" mode, which links the adapter to the account and then leads on
 * by METHOD: "0" joins the adapter's own Wi-Fi, "1" (WPS) opens ConnectionSetup.
 */
public class WA_Internet_Setup_Step1 extends BaseActivity implements View.OnClickListener {

    WaInternetSetupStep1Binding binding;
    String Mode = null, Method = null, Network = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wa_internet_setup_step1);
        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.connection_setup_1));
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // All three are passed on unchanged; SetupMode may be null.
        Mode = getIntent().getStringExtra("SetupMode");
        Method = getIntent().getStringExtra("method");
        Network = getIntent().getStringExtra("network");

        binding.btnContinue.setOnClickListener(this);
        binding.edtSerialNo.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                nextStep();
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // ConnectingVLink falls back to UserId for the account email, so it is reloaded if lost.
        if (singleton.UserId == null) {
            singleton.getPreference();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContinue) {
            nextStep();
        }
    }

    /**
     * Builds the request and shows the associating dialog over this screen. The one serial number
     * fills both serial fields, as NetworkActivity does for an adapter already on the account.
     */
    void nextStep() {
        String serialNo = binding.edtSerialNo.getText() == null ? "" : binding.edtSerialNo.getText().toString().trim();
        if (serialNo.length() == 0) {
            singleton.informationAlert(this, R.string.setup_serial_empty);
            return;
        }

        WAUserInformationRequest request = new WAUserInformationRequest();
        request.setCUSER_ID(singleton.UserId);
        request.setWA_SER_NO(serialNo);
        request.setDEV_SER_NO(serialNo);
        request.setNETWORK(Network);
        request.setMETHOD(Method);
        request.setCLOUD_TRANSACTION_ID("0");
        request.setWA_TRANSACTION_ID("0");

        Bundle bundle = new Bundle();
        bundle.putParcelable("param", request);
        bundle.putString("SetupMode", Mode);
        bundle.putString("ConnectingMode", "Associating");

        // Cleared first so the new dialog passes its isConnecting guard and does the work.
        singleton.isConnecting = false;
        ConnectingVLink connectingVLink = new ConnectingVLink();
        connectingVLink.setArguments(bundle);
        connectingVLink.show(getSupportFragmentManager(), "dialog");
    }
}
