/*
 * Lets the user pick how the wireless adapter joins the network. The first button opens
 * ConnectionSetup with method "0" and the second opens WA_Internet_Setup_Step1 with method "1".
 * Both pass network "0" and the SetupMode from the launching intent.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.FragmentConnectionMethodBinding;

public class WirelessConnectionMethod extends BaseActivity implements View.OnClickListener {

    Singleton singleton;
    String Mode = null;
    FragmentConnectionMethodBinding binding;
    View view;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connectionmethod_btn1:
                Intent network_con = new Intent(WirelessConnectionMethod.this, ConnectionSetup.class);
                network_con.putExtra("network", "0");
                network_con.putExtra("SetupMode", Mode);
                network_con.putExtra("method", "0");
                startActivity(network_con);

                break;
            case R.id.connectionmethod_btn2:
                Intent wps_con = new Intent(WirelessConnectionMethod.this, WA_Internet_Setup_Step1.class);
                wps_con.putExtra("network", "0");
                wps_con.putExtra("SetupMode", Mode);
                wps_con.putExtra("method", "1");
                startActivity(wps_con);

                break;
        }
    }

    /**
     * Sets SetupBackEvent on every resume; WA_Internet_Setup_Step4 clears it again when it
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (singleton.UserId == null) {
            singleton.getPreference();
        }
        singleton.SetupBackEvent=true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_connection_method);
        Mode = getIntent().getStringExtra("SetupMode");
        init();
    }

    /**
     * Assigns singleton here, during onCreate, so onResume can use it.
     */
    void init() {
       singleton=(Singleton) getApplication();
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.connection_setup_1));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.connectionmethodBtn1.setOnClickListener(this);
        binding.connectionmethodBtn2.setOnClickListener(this);
    }
}
