/*
 * Shows an installation guide as four collapsible sections plus a Skip link to
 * WirelessConnectionMethod. Each section has a header row (rlGuideN) with an arrow and a title,
 * and a body view whose visibility marks it as open. Clicking a header toggles its body, and
 * opening one also collapses the other three and dims their headers, so the sections behave as an
 * accordion. SetupMode is read once in onCreate and handed on unchanged on Skip. Expanding,
 * collapsing and arrow rotation go through animationUtility, which this class does not declare and
 * so takes from its base class.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivityinstallationBinding;

public class InstallationGuideActivity extends BaseActivity implements View.OnClickListener {

    private ActivityinstallationBinding binding;
    /**
     * Copied from the SetupMode extra; if the Intent lacks it, this is null and Skip passes null
     * onward.
     */
    private String Mode=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activityinstallation);

        // Runs before any listener is attached, so Mode is set before the first click, including
        // the simulated one below.
        readArguments();

        binding.rlGuide1.setOnClickListener(this);
        binding.rlGuide2.setOnClickListener(this);
        binding.rlGuide3.setOnClickListener(this);
        binding.rlGuide4.setOnClickListener(this);

        binding.tvSkip.setOnClickListener(this);

        // Simulated tap so the guide opens with section 1 expanded when the layout starts with
        // that body hidden; if the body were already visible, the tap would collapse it instead.
        binding.rlGuide1.callOnClick();
    }

    private void readArguments() {

        Mode= getIntent().getStringExtra("SetupMode");
    }

    @Override
    public void onClick(View v) {

        // Clicks from any view id not listed here are ignored.
        switch (v.getId()){

            case R.id.tvSkip:
                // Only starts the next screen; this activity is not finished and stays on the back
                // stack.
                Intent i = new Intent(this, WirelessConnectionMethod.class);
                i.putExtra("SetupMode", Mode);
                startActivity(i);
                break;

            case R.id.rlGuide1:

                // Open or closed is read from the body's current visibility rather than kept in a
                // field, so each tap toggles whatever the body currently shows.
                if (binding.tvGuideValue1.getVisibility()==View.VISIBLE){
                    animationUtility.collapse(binding.tvGuideValue1);
                    // Arrows turn from -180 to 0 on collapse and from 0 to -180 on expand, so an
                    // arrow returns to its resting angle whenever its section closes.
                    animationUtility.rotationAnimation(binding.arrowGuide1, -180.0f, 0.0f);

                    // Closed headers use half-alpha arrows, a light title and a transparent
                    // background; open headers use full alpha, a white title and the
                    // guide_title_bg colour.
                    binding.arrowGuide1.setAlpha(0.5f);

                    binding.tvGuideTitle1.setTextColor(getResources().getColor(R.color.text_color_light));
                    binding.rlGuide1.setBackgroundColor(Color.TRANSPARENT);
                } else {

                    animationUtility.expand(binding.tvGuideValue1);
                    animationUtility.rotationAnimation(binding.arrowGuide1, 0.0f, -180.0f);

                    binding.arrowGuide1.setAlpha(1.0f);

                    binding.tvGuideTitle1.setTextColor(getResources().getColor(R.color.white));
                    binding.rlGuide1.setBackgroundColor(getResources().getColor(R.color.guide_title_bg));

                    //Collapse all others
                    animationUtility.collapse(binding.llGuideValue2);
                    // The other bodies are collapsed even if already closed; the arrow checks
                    // below run after these calls, so each arrow's rotation depends on the
                    // visibility its body reports once collapse has been called.
                    animationUtility.collapse(binding.llGuideValue3);
                    animationUtility.collapse(binding.tvGuideValue4);

                    // Only arrows whose body still reports VISIBLE are turned back, so an arrow
                    // that is already resting is not rotated again.
                    if (binding.llGuideValue2.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide2, -180.0f, 0.0f);
                    if (binding.llGuideValue3.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide3, -180.0f, 0.0f);
                    if (binding.tvGuideValue4.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide4, -180.0f, 0.0f);

                    // The other three headers are reset to the dimmed look unconditionally, which
                    // also covers sections that were already closed.
                    binding.arrowGuide2.setAlpha(0.5f);         binding.tvGuideTitle2.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide2.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide3.setAlpha(0.5f);         binding.tvGuideTitle3.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide3.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide4.setAlpha(0.5f);         binding.tvGuideTitle4.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide4.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            case R.id.rlGuide2:

                // Same toggle as section 1; sections 2 and 3 use layout bodies (llGuideValue2,
                // llGuideValue3), while 1 and 4 use text views, so the binding names differ from
                // case to case.
                if (binding.llGuideValue2.getVisibility()==View.VISIBLE){
                    animationUtility.collapse(binding.llGuideValue2);
                    animationUtility.rotationAnimation(binding.arrowGuide2, -180.0f, 0.0f);

                    binding.arrowGuide2.setAlpha(0.5f);

                    binding.tvGuideTitle2.setTextColor(getResources().getColor(R.color.text_color_light));
                    binding.rlGuide2.setBackgroundColor(Color.TRANSPARENT);
                } else {

                    animationUtility.expand(binding.llGuideValue2);
                    animationUtility.rotationAnimation(binding.arrowGuide2, 0.0f, -180.0f);

                    binding.arrowGuide2.setAlpha(1.0f);

                    binding.tvGuideTitle2.setTextColor(getResources().getColor(R.color.white));
                    binding.rlGuide2.setBackgroundColor(getResources().getColor(R.color.guide_title_bg));

                    //Collapse all others
                    animationUtility.collapse(binding.tvGuideValue1);
                    // Each case lists the other three sections by hand, so any change to the open
                    // or closed look must be repeated in all four cases.
                    animationUtility.collapse(binding.llGuideValue3);
                    animationUtility.collapse(binding.tvGuideValue4);

                    if (binding.tvGuideValue1.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide1, -180.0f, 0.0f);
                    if (binding.llGuideValue3.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide3, -180.0f, 0.0f);
                    if (binding.tvGuideValue4.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide4, -180.0f, 0.0f);

                    binding.arrowGuide1.setAlpha(0.5f);         binding.tvGuideTitle1.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide1.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide3.setAlpha(0.5f);         binding.tvGuideTitle3.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide3.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide4.setAlpha(0.5f);         binding.tvGuideTitle4.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide4.setBackgroundColor(Color.TRANSPARENT);
                }

                break;

            case R.id.rlGuide3:

                // Section 3 follows the same toggle, with llGuideValue3 as its body.
                if (binding.llGuideValue3.getVisibility()==View.VISIBLE){
                    animationUtility.collapse(binding.llGuideValue3);
                    animationUtility.rotationAnimation(binding.arrowGuide3, -180.0f, 0.0f);

                    binding.arrowGuide3.setAlpha(0.5f);

                    binding.tvGuideTitle3.setTextColor(getResources().getColor(R.color.text_color_light));
                    binding.rlGuide3.setBackgroundColor(Color.TRANSPARENT);
                } else {

                    animationUtility.expand(binding.llGuideValue3);
                    animationUtility.rotationAnimation(binding.arrowGuide3, 0.0f, -180.0f);

                    binding.arrowGuide3.setAlpha(1.0f);

                    binding.tvGuideTitle3.setTextColor(getResources().getColor(R.color.white));
                    binding.rlGuide3.setBackgroundColor(getResources().getColor(R.color.guide_title_bg));

                    //Collapse all others
                    animationUtility.collapse(binding.tvGuideValue1);
                    animationUtility.collapse(binding.llGuideValue2);
                    animationUtility.collapse(binding.tvGuideValue4);

                    if (binding.tvGuideValue1.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide1, -180.0f, 0.0f);
                    if (binding.llGuideValue2.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide2, -180.0f, 0.0f);
                    if (binding.tvGuideValue4.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide4, -180.0f, 0.0f);

                    binding.arrowGuide1.setAlpha(0.5f);         binding.tvGuideTitle1.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide1.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide2.setAlpha(0.5f);         binding.tvGuideTitle2.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide2.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide4.setAlpha(0.5f);         binding.tvGuideTitle4.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide4.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            case R.id.rlGuide4:

                // Section 4 follows the same toggle, with the text view tvGuideValue4 as its body.
                if (binding.tvGuideValue4.getVisibility()==View.VISIBLE){
                    animationUtility.collapse(binding.tvGuideValue4);
                    animationUtility.rotationAnimation(binding.arrowGuide4, -180.0f, 0.0f);

                    binding.arrowGuide4.setAlpha(0.5f);

                    binding.tvGuideTitle4.setTextColor(getResources().getColor(R.color.text_color_light));
                    binding.rlGuide4.setBackgroundColor(Color.TRANSPARENT);
                } else {

                    animationUtility.expand(binding.tvGuideValue4);
                    animationUtility.rotationAnimation(binding.arrowGuide4, 0.0f, -180.0f);

                    binding.arrowGuide4.setAlpha(1.0f);

                    binding.tvGuideTitle4.setTextColor(getResources().getColor(R.color.white));
                    binding.rlGuide4.setBackgroundColor(getResources().getColor(R.color.guide_title_bg));

                    //Collapse all others
                    animationUtility.collapse(binding.tvGuideValue1);
                    // Opening section 4 collapses sections 1 to 3, in the same way the other cases
                    // collapse their neighbours.
                    animationUtility.collapse(binding.llGuideValue2);
                    animationUtility.collapse(binding.llGuideValue3);

                    if (binding.tvGuideValue1.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide1, -180.0f, 0.0f);
                    if (binding.llGuideValue2.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide2, -180.0f, 0.0f);
                    if (binding.llGuideValue3.getVisibility()==View.VISIBLE)        animationUtility.rotationAnimation(binding.arrowGuide3, -180.0f, 0.0f);

                    binding.arrowGuide1.setAlpha(0.5f);         binding.tvGuideTitle1.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide1.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide2.setAlpha(0.5f);         binding.tvGuideTitle2.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide2.setBackgroundColor(Color.TRANSPARENT);
                    binding.arrowGuide3.setAlpha(0.5f);         binding.tvGuideTitle3.setTextColor(getResources().getColor(R.color.text_color_light)); binding.rlGuide3.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
        }
    }
}
