/*
 * Collects the first step of sign-up: an email, a password typed twice, a news checkbox and a
 * terms checkbox. Text watchers on both password fields re-test four rules on each keystroke. Each
 * watcher stores the results in boolean fields, recolours a matching hint with a tick or cross,
 * and enables submit only when every rule holds and the terms box is checked. Pressing submit runs
 * enter(), which re-validates with helpers on the application's Singleton, writes the values into
 * the static CreateUserRequestNew and opens RegisterActivityStep2, which reads that same static
 * object.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ActivityregisterBinding;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.request.CreateUserRequestNew;

import io.reactivex.disposables.CompositeDisposable;

public class RegisterActivity extends BaseActivity {

    Singleton singleton;
    private ActivityregisterBinding binding;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Shared with RegisterActivityStep2 through a static import. init() replaces it with a fresh
     * instance each time this screen is created, so values left from an earlier attempt are
     * dropped.
     */
    public static CreateUserRequestNew createUserRequestNew;
    /**
     * Results of the latest password checks. They start false and are written only by the two text
     * watchers, while both watchers and the terms checkbox listener read all four to decide
     * whether submit may be enabled.
     */
    private boolean isCapital=false;
    private boolean isSpec=false;
    private boolean isminLength=false;
    private boolean isPasswordMatch=false;


    /**
     * Starts this screen from the given activity with a plain explicit intent that carries no
     * extras.
     */
    public static void pushActivity(Activity activity){
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activityregister);
        init();
    }

    /**
     * Must run after onCreate has set the binding, since every step here goes through binding
     * views.
     */
    void init(){
        createUserRequestNew=new CreateUserRequestNew();
        singleton=((Singleton)getApplication());
        // A Spannable copy of the localized label is needed so that a clickable span can be
        // attached to part of the text.
        Spannable spannableString = Spannable.Factory.getInstance().newSpannable(getString(R.string.labl_chk2_register));
        // Tapping the linked part opens Helper.TERMS_URL with an ACTION_VIEW intent, so whichever
        // app handles that link shows the terms.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(Helper.TERMS_URL));
                startActivity(intent);
            }
        };
        // Makes the terms part of the label clickable
        try {
            // Offsets 22 to 38 cover characters 22 through 37 of the translated label. If a
            // translation is shorter than 38 characters, setSpan
            // throws, the catch swallows it, and the label shows with no link.
            spannableString.setSpan(clickableSpan, 22, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        binding.tvTerms.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, and
        // the link would do nothing.
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.labl_signup));
        setListener();
    }

    void setListener(){
        // Checking the box changes submit only when all four password flags are already true. For
        // example, with a valid, matching password, unchecking disables submit and checking
        // enables it again. While any flag is false the call is skipped, and the button keeps the
        // state the text watchers last set.
        binding.createnewuserCheckboxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isCapital && isSpec && isminLength && isPasswordMatch)
                binding.createnewuserSignin.setEnabled(isChecked);
            }
        });


        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.createnewuserPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every check below runs on the whole current text, so deleting a character can
                // turn a tick back into a cross. matches() must cover the entire string, which is
                // why each single-character test is wrapped in leading and trailing .* patterns.
                if(charSequence.toString().matches( ".*[A-Z].*" )) {
                    isCapital = true;
                    binding.tvCapital.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorGreen));
                    binding.tvCapital.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                }
                else {
                    isCapital=false;
                    binding.tvCapital.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorRed));
                    binding.tvCapital.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross, 0, 0, 0);
                }
                if(charSequence.toString().matches(".*[@#\\$%^&+=+'!?:;,()~`{}|\\\\[\\\\]\\\\\\\\><_*-/\\\".].*")) {
                    isSpec = true;
                    binding.tvSpecialChar.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorGreen));
                    binding.tvSpecialChar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                }
                else {
                    isSpec=false;
                    binding.tvSpecialChar.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorRed));
                    binding.tvSpecialChar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross, 0, 0, 0);
                }
                // True for any text of six or more characters: abcdef passes and abcde fails.
                if(charSequence.toString().matches(".{6,}.*")) {
                    isminLength = true;
                    binding.tvMinletter.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorGreen));
                    binding.tvMinletter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                }
                else {
                    isminLength=false;
                    binding.tvMinletter.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorRed));
                    binding.tvMinletter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross, 0, 0, 0);
                }
                // Reads both fields from the binding rather than from charSequence, because the
                // result depends on the other field too. An empty password never counts as a
                // match, so two empty fields stay red.
                if((!binding.createnewuserPwd.getText().toString().isEmpty()) && binding.createnewuserPwd.getText().toString().equals(binding.createnewuserReenterpwd.getText().toString())) {
                    isPasswordMatch = true;
                    binding.tvPasswordMatch.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorGreen));
                    binding.tvPasswordMatch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                }
                else {
                    isPasswordMatch=false;
                    binding.tvPasswordMatch.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorRed));
                    binding.tvPasswordMatch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross, 0, 0, 0);
                }

                // Unlike the checkbox listener, this path also disables submit when any rule
                // fails. Editing the password after agreeing to the terms can therefore turn
                // submit off again.
                if(isCapital && isSpec && isminLength && isPasswordMatch)
                    binding.createnewuserSignin.setEnabled(binding.createnewuserCheckboxAgree.isChecked());
                else
                binding.createnewuserSignin.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Editing the second field can only change the match rule. This watcher therefore re-tests
        // just that rule and reuses the other three flags as the password watcher last set them.
        binding.createnewuserReenterpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if((!binding.createnewuserPwd.getText().toString().isEmpty()) && binding.createnewuserPwd.getText().toString().equals(binding.createnewuserReenterpwd.getText().toString())) {
                    isPasswordMatch = true;
                    binding.tvPasswordMatch.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorGreen));
                    binding.tvPasswordMatch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                }
                else {
                    isPasswordMatch=false;
                    binding.tvPasswordMatch.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorRed));
                    binding.tvPasswordMatch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross, 0, 0, 0);
                }

                if(isCapital && isSpec && isminLength && isPasswordMatch)
                    binding.createnewuserSignin.setEnabled(binding.createnewuserCheckboxAgree.isChecked());
                else
                    binding.createnewuserSignin.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.createnewuserSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
    }

    public void enter(){
         // Checks run in a fixed order, and the first failure shows its alert and stops: email
         // present, both passwords present, email well formed, passwords equal, terms accepted.
         // The Singleton helpers decide what present and well formed mean.
         if(singleton.getValidation(binding.createnewuserEmail)){
                        if(singleton.getValidation(binding.createnewuserPwd) && singleton.getValidation(binding.createnewuserReenterpwd)){
                            if(singleton.isValidMail(binding.createnewuserEmail.getText().toString().trim())){
                                if( binding.createnewuserPwd.getText().toString().equals( binding.createnewuserReenterpwd.getText().toString())){
                                    if(binding.createnewuserCheckboxAgree.isChecked()){
                                                    createUserRequestNew.setEmail(binding.createnewuserEmail.getText().toString().trim());
                                                    createUserRequestNew.setPassword(binding.createnewuserPwd.getText().toString().trim());
                                                    // The news checkbox is sent as 1 when checked and 0
                                                    // otherwise.
                                                    createUserRequestNew.setReceiveNews(binding.createnewuserCheckbox.isChecked()?1:0);
                                                    createUserRequestNew.setOs(1);
                                                    createUserRequestNew.setModelName(singleton.nullToEmpty(Build.MODEL));
                                                        // No finish() is called here, so going back from
                                                        // step two returns to this screen with its fields
                                                        // still filled.
                                                        RegisterActivityStep2.pushActivity(this);
                                    }else
                                        singleton.informationAlert(this,R.string.labl_validate_terms);
                                }
                                else
                                    singleton.informationAlert(this,R.string.createnewuser_4);
                            }
                            else
                                singleton.informationAlert(this,R.string.common_account_null);
                        }
                        else
                            singleton.informationAlert(this, R.string.common_pwd_null);
                    }
                    else
                        singleton.informationAlert(this,R.string.common_account_null);
    }

    /**
     * Disposes the composite only if it is not already disposed. Any exception is printed rather
     * than rethrown, so teardown carries on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if(disposable != null && !disposable.isDisposed()){
                disposable.dispose();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
