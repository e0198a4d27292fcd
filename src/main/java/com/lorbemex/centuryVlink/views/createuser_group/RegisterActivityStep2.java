/*
 * Collects the second sign-up step: name, optional contact number and address, stored into the
 * static CreateUserRequestNew that RegisterActivity filled, before moving on to
 * RegisterActivityStep3. init() closes the screen when that shared request is missing. Otherwise
 * it keeps the request's plain password and refills the form when the request already holds a
 * first name. Save runs enter(), a chain of field checks ending in pushNextStep(), which writes
 * the fields and an encrypted password into the request. As a NetworkCallbackNew, the screen also
 * handles the User/Create result and clears the shared request on success.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import static com.lorbemex.centuryVlink.views.createuser_group.RegisterActivity.createUserRequestNew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.Activityregisterstep2Binding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivityStep2 extends BaseActivity  implements NetworkCallbackNew {
    Singleton singleton;
    private Activityregisterstep2Binding binding;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Holds the password from step one for as long as this screen lives. Only pushNextStep() reads
     * it.
     */
    private String password;
    public static void pushActivity(Activity activity){
        activity.startActivity(new Intent(activity, RegisterActivityStep2.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activityregisterstep2);
        init();
    }

    void init(){
        singleton=((Singleton)getApplication());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.labl_account_pro));
        setListener();

            // Relabels the submit button of the included personaldetail layout as Save for this
            // screen.
            binding.personaldetail.createnewuserSignin.setText(getString(R.string.labl_save));
        // Step two encrypts this saved copy of the plain password on every Save. The request's own
        // password is overwritten with the encrypted value, so it cannot be used again. A screen
        // recreated in a new process has no request from step one, so step one is shown again.
        if (createUserRequestNew == null) {
            finish();
            return;
        }
        password = createUserRequestNew.getPassword();
        setInitialData();
    }

    /**
     * Prefills the form only when the request already has a non-empty first name, so a request
     * that has just come from step one leaves every field blank. Any exception from the getters or
     * views is printed, and the form stays as far as it got.
     */
    public void setInitialData()
    {
    try {
        if(createUserRequestNew!=null && !TextUtils.isEmpty(createUserRequestNew.getFirstName())) {
            binding.personaldetail.edtfirstname.setText(createUserRequestNew.getFirstName());
            binding.personaldetail.edtlastname.setText(createUserRequestNew.getLastName());
            // The contact number is stored as a number, so it is shown only when above -1. For
            // example, 0 and 42 are shown, while -1 leaves the field empty. The empty-string
            // prefix turns the number into text.
            if (createUserRequestNew.getContactNo()>-1) {
                binding.personaldetail.edtcontactnumber.setText("" + createUserRequestNew.getContactNo());
            }
            binding.personaldetail.edtaddress.setText(createUserRequestNew.getAddress());
            binding.personaldetail.edtcity.setText(createUserRequestNew.getCity());
            binding.personaldetail.edtstate.setText(createUserRequestNew.getState());
            binding.personaldetail.edtzipcode.setText(createUserRequestNew.getZipCode());
        }
    }
    catch (Exception e){
        e.printStackTrace();
    }

    }

    void setListener(){
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.personaldetail.createnewuserSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
    }

    /**
     * Validates in form order and alerts only on the first failure. First name, last name, city
     * and state must each be present per getValidation and then pass validateLastName. Address
     * only needs to be present. The zip code must be present and at least five characters long:
     * 1234 fails and 12345 passes. The contact number is not checked here.
     */
    public void enter(){

                    if(singleton.getValidation(binding.personaldetail.edtfirstname)) {
                        if (Singleton.validateLastName(binding.personaldetail.edtfirstname.getText().toString().trim())) {
                            if (singleton.getValidation(binding.personaldetail.edtlastname)) {
                                if (Singleton.validateLastName(binding.personaldetail.edtlastname.getText().toString().trim())) {
                                    if (singleton.getValidation(binding.personaldetail.edtaddress)) {
                                        if (singleton.getValidation(binding.personaldetail.edtcity)) {
                                            if (Singleton.validateLastName(binding.personaldetail.edtcity.getText().toString().trim())) {
                                                if (singleton.getValidation(binding.personaldetail.edtstate)) {
                                                    if (Singleton.validateLastName(binding.personaldetail.edtstate.getText().toString().trim())) {
                                                        if (singleton.getValidation(binding.personaldetail.edtzipcode)
                                                                && binding.personaldetail.edtzipcode.length() >= 5) {
                                                            pushNextStep();
                                                        }
                                                        else
                                                            singleton.informationAlert(this, R.string.labl_validate_zipcode);
                                                    }
                                                    else
                                                        singleton.informationAlert(this, R.string.labl_validate_state1);
                                                }
                                                else
                                                    singleton.informationAlert(this, R.string.labl_validate_state);
                                            }
                                            else
                                                singleton.informationAlert(this, R.string.labl_validate_city1);
                                        }
                                        else
                                            singleton.informationAlert(this, R.string.labl_validate_city);
                                    }
                                    else
                                        singleton.informationAlert(this, R.string.inputcrudentials_15);
                                }
                                else
                                    singleton.informationAlert(this, R.string.labl_validate_lastname1);
                            }
                            else
                                singleton.informationAlert(this, R.string.labl_validate_lastname);
                        }
                        else
                            singleton.informationAlert(this, R.string.labl_validate_firstname1);
                    }
                    else
                        singleton.informationAlert(this, R.string.labl_validate_firstname);
                }



    /**
     * Runs only after enter() passes, so the required fields are present. Any request field not
     * written here keeps its earlier value.
     */
    public void pushNextStep(){


                createUserRequestNew.setFirstName(binding.personaldetail.edtfirstname.getText().toString().trim());
                createUserRequestNew.setLastName(binding.personaldetail.edtlastname.getText().toString().trim());
                // The contact number is optional, and a blank field leaves the stored value
                // unchanged. A non-blank value goes through Long.parseLong, which throws
                // NumberFormatException for text that is not a whole number within long range.
                if(binding.personaldetail.edtcontactnumber.getText().toString().trim().length()>0)
                    createUserRequestNew.setContactNo(Long.parseLong(binding.personaldetail.edtcontactnumber.getText().toString().trim()));
                createUserRequestNew.setAddress(binding.personaldetail.edtaddress.getText().toString().trim());
                createUserRequestNew.setCity(binding.personaldetail.edtcity.getText().toString().trim());
                createUserRequestNew.setState(binding.personaldetail.edtstate.getText().toString().trim());
                createUserRequestNew.setZipCode(binding.personaldetail.edtzipcode.getText().toString().trim());
                // Saving again after coming back from step three replaces the request's password
                // once more from the same plain copy. The stored value is therefore always one
                // encryption of the original text.
                String encryptedPassword = singleton.AES256_Password(password,false);
                createUserRequestNew.setPassword(encryptedPassword);
                // Step three adds the security questions and answers, then sends the request.
                RegisterActivityStep3.pushActivity(this);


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

    /**
     * Closes the progress indicator first, then handles only the User/Create endpoint. Any other
     * endpoint name is ignored.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onSuccess(String apiEndPoint, BaseResponseNew baseResponseNew, Object response) {
        dismissProgress();
        try{
            if(apiEndPoint.equalsIgnoreCase("User/Create")) {
                    if (response != null) {
                        // A true result clears the shared request and the SaveUserId_email
                        // preference, then opens EmailVerification and returns. False shows the
                        // internal-server alert, and a null response shows nothing. If the
                        // response is not a Boolean, the cast throws and the catch shows the
                        // network alert instead.
                        if ((Boolean) response) {
                            createUserRequestNew = null;
                            singleton.setPreferenceRemove("SaveUserId_email");
                            EmailVerification.pushActivity(this);
                            return;
                        } else
                            singleton.informationAlert(this, R.string.common_internalServer_exception);
                    }
            }
        }catch (Exception exception){
            singleton.informationAlert(this, R.string.common_network_exception);
        }
    }

    @Override
    public void onFail(String apiEndPoint, Throwable t) {
        dismissProgress();
        singleton.handleError(t, this);
    }
    }
