/*
 * Shows a connection-setup instruction screen whose text and next screen both depend on the
 * launching Intent. When a "param" extra is present, init takes the WAUserInformationRequest
 * parcel from it and shows one pair of texts, and Continue opens WA_Internet_Setup_Step4 carrying
 * that request. Without "param" it shows another pair, and Continue opens WA_Internet_Setup_Step1
 * with the method and network extras. SetupMode is passed through on both routes.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ConnectionsetupBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

public class ConnectionSetup extends BaseActivity implements View.OnClickListener {

    ConnectionsetupBinding binding;
    View view;
    /**
     * Cast from the application in init; onResume can use it because onCreate, and so init, runs
     * before the first onResume.
     */
    Singleton singleton;
    String Method = null, Mode = null;
    /**
     * Filled only when the Intent has a "param" extra, then forwarded unchanged to step 4; it
     * stays null on the step 1 route.
     */
    WAUserInformationRequest waUserInformationRequest;

    private static final String TAG = ConnectionSetup.class.getSimpleName();

    // Supplies the WPS icon referenced by <img src="smallicon_wps"> in the HTML texts
    Html.ImageGetter imageGetter = source -> {

        // Html.fromHtml calls this for each img tag, and only the "smallicon_wps" source gets a
        // drawable. Bounds are set to the intrinsic size so the icon has an area to draw in inside
        // the text.
        if (source.equals("smallicon_wps")) {
            Drawable drawable = ConnectionSetup.this.getResources()
                    .getDrawable(R.drawable.smallicon_wps);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
        return null;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.connectionsetup);
        init();
    }

    @Override
    public void onClick(View v) {

        // The "param" check here matches the one in init, so the texts shown and the screen opened
        // always agree; any exception while building or starting the Intent is only logged and the
        // user stays here.
        switch (v.getId()) {

            case R.id.connectionsetup_continue:

                try {
                    if (getIntent().hasExtra("param")) {
                        Intent intent = new Intent(ConnectionSetup.this, WA_Internet_Setup_Step4.class);
                        intent.putExtra("SetupMode", getIntent().getStringExtra("SetupMode"));
                        AndroidLog.e(TAG, "Mode :" + getIntent().getStringExtra("SetupMode"));
                        intent.putExtra("param", waUserInformationRequest);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ConnectionSetup.this, WA_Internet_Setup_Step1.class);
                        intent.putExtra("SetupMode", getIntent().getStringExtra("SetupMode"));
                        AndroidLog.e(TAG, "Mode :" + getIntent().getStringExtra("SetupMode"));
                        intent.putExtra("method", getIntent().getStringExtra("method"));
                        intent.putExtra("network", getIntent().getStringExtra("network"));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    AndroidLog.e(TAG, e.getMessage());
                }
                break;
        }

    }

    @Override
    public void onResume() {

        super.onResume();

        // getPreference is called only while UserId is null, so resumes after it has a value skip
        // the call.
        if (singleton.UserId == null) {
            singleton.getPreference();
        }
    }

    void init() {

        singleton = (Singleton) getApplication();
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.connection_setup_1));

        // The toolbar's up arrow acts like the system Back key.
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        binding.connectionsetupContinue.setOnClickListener(this);

        try {

            // Without a "method" extra, llSteps keeps the layout's own visibility; "1" in any
            // letter case shows it and any other value hides it.
            if (getIntent().hasExtra("method")) {
                Method = getIntent().getStringExtra("method");

                if (Method.equalsIgnoreCase("1")) {
                    binding.llSteps.setVisibility(View.VISIBLE);

                } else {
                    binding.llSteps.setVisibility(View.GONE);
                }
            }

            if (getIntent().hasExtra("param")) {
                waUserInformationRequest = getIntent().getParcelableExtra("param");
                binding.connectionsetuptextviewTop.setText(R.string.productid_46);
                binding.connectionsetuptextviewBottom.setVisibility(View.VISIBLE);

                Spanned spanned;
                // Three strings joined by <br>, with the WPS icon after the first; the img source
                // must match the name imageGetter checks, or no icon is drawn.
                spanned = Html.fromHtml(getResources().getString(R.string.productid_47_1) + " <img src=\"smallicon_wps\"><br>" +
                        getResources().getString(R.string.productid_47_2) + "<br>" +
                        getResources().getString(R.string.productid_47_3), imageGetter, null);

                binding.connectionsetuptextviewBottom.setText(spanned);
            } else {
                binding.connectionsetuptextviewTop.setText(R.string.productid_45);
                Spanned spanned;
                // Two strings with the icon between them on one line.
                spanned = Html.fromHtml(getResources().getString(R.string.productid_48_1) + " <img src=\"smallicon_wps\"> " +
                        getResources().getString(R.string.productid_48_2), imageGetter, null);

                binding.connectionsetuptextviewBottom.setVisibility(View.VISIBLE);
                binding.connectionsetuptextviewBottom.setText(spanned);
            }

        } catch (Exception e) {
            // A failure while reading extras or building the texts is logged, and the screen stays
            // open with whatever was already set.
            AndroidLog.e(TAG, "ConnectionSetup : " + e.toString());
        }


    }
}
