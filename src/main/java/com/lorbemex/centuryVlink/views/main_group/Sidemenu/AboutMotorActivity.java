/*
 * Menu screen with a toolbar whose back arrow acts like the back key, and two entries that open
 * MotorDetailsActivity and ControlDetailsActivity. The activity is itself the click listener for
 * both entries and tells them apart by view id.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityAboutMotorBinding;

public class AboutMotorActivity extends BaseActivity implements View.OnClickListener{
    private ActivityAboutMotorBinding binding;

    /**
     * Opens the screen with no extras.
     */
    public static void startAboutMotorActivity(Activity activity) {
        Intent intent=new Intent(activity, AboutMotorActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_motor);
        // Both entries share this activity as their listener, so onClick must branch on the id of
        // the view clicked.
        binding.tvMotorDetails.setOnClickListener(AboutMotorActivity.this);
        binding.tvControlDetails.setOnClickListener(AboutMotorActivity.this);
        initToolbar();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.about_motor));

        binding.toolbar.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view fall through and do nothing.
        switch (view.getId()) {
            case R.id.tvMotorDetails:
                MotorDetailsActivity.startMotorDetailsActivity(AboutMotorActivity.this);
                break;

            case R.id.tvControlDetails:
                ControlDetailsActivity.startControlDetailsActivity(AboutMotorActivity.this);
                break;
        }
    }
}
