/*
 * Shows the signed-in user's personal details and sends edits back to the server. Outside demo
 * mode, onCreate requests the stored details and onSuccess fills the form with them. In demo mode
 * the form gets fixed sample values and no request is made. The update button runs enter, which
 * checks the fields in order and then either sends the update or, in demo mode, only shows the
 * success message. Both requests go through callApi and come back to onSuccess or onFail under the
 * name that started them.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ActivitypersonalinfoBinding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.PersonalInfoRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.UserDetail.UserDetailResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PersonalInfoActivity extends BaseActivity implements NetworkCallbackNew {
    /**
     * Binding for the screen; the form fields sit in its included personaldetail layout.
     */
    private ActivitypersonalinfoBinding binding;

    /**
     * Passes no extras; callApi finds the user through the stored "UserId" preference.
     */
    public static void pushActivity(final Activity activity) {
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activitypersonalinfo);

        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.labl_pers_info));
        // The detail form's button is relabelled for updating the profile.
        binding.personaldetail.createnewuserSignin.setText(getString(R.string.labl_update_profile));
        // The stored profile is fetched only outside demo mode; the fields stay editable in both
        // modes.
        if (!singleton.demoFlag) {
            setlistener();
            callApi("User/Details");
        } else {
            // Demo mode fills fixed sample values instead of asking the server.
            binding.personaldetail.edtfirstname.setText("John");
            binding.personaldetail.edtlastname.setText("Doe");
            binding.personaldetail.edtcontactnumber.setText("1234567890");
            binding.personaldetail.edtaddress.setText("123 Sample st");
            binding.personaldetail.edtcity.setText("Springfield");
            binding.personaldetail.edtstate.setText("Tx");
            binding.personaldetail.edtzipcode.setText("12345");
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The update button is wired in both modes; enter decides what a tap does.
        binding.personaldetail.createnewuserSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enter();
            }
        });
    }

    public void setlistener() {

    }

    /**
     * Checks the fields in form order and stops at the first failure, showing that field's own
     * message. Each name-like field must be present and then pass validateLastName. The address
     * only needs to be present. The zip code must be present and at least 5 characters long, so
     * "1234" fails and "12345" passes. The contact number is not checked here.
     */
    public void enter() {
        if (singleton.getValidation(binding.personaldetail.edtfirstname)) {
            // validateLastName is also applied to the first name, the city and the state.
            if (Singleton.validateLastName(binding.personaldetail.edtfirstname.getText().toString().trim())) {
                if (singleton.getValidation(binding.personaldetail.edtlastname)) {
                    if (Singleton.validateLastName(binding.personaldetail.edtlastname.getText().toString().trim())) {
                        if (singleton.getValidation(binding.personaldetail.edtaddress)) {
                            if (singleton.getValidation(binding.personaldetail.edtcity)) {
                                if (Singleton.validateLastName(binding.personaldetail.edtcity.getText().toString().trim())) {
                                    if (singleton.getValidation(binding.personaldetail.edtstate)) {
                                        if (Singleton.validateLastName(binding.personaldetail.edtstate.getText().toString().trim())) {
                                            // length() counts every character in the field, spaces
                                            // included, while the zip code is sent trimmed.
                                            if (singleton.getValidation(binding.personaldetail.edtzipcode) && binding.personaldetail.edtzipcode.length() >= 5) {
                                                // In demo mode nothing is sent; closing the success
                                                // message ends the screen.
                                                if (!singleton.demoFlag) {
                                                    callApi("User/PersonalInfo");
                                                } else {
                                                    singleton.showAlertDialog(PersonalInfoActivity.this, getString(R.string.common_informationTitle),
                                                            getString(R.string.labl_user_info_changed), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    finish();
                                                                }
                                                            });
                                                }
                                            } else {
                                                singleton.informationAlert(this, R.string.labl_validate_zipcode);
                                            }
                                        } else {
                                            singleton.informationAlert(this, R.string.labl_validate_state1);
                                        }
                                    } else {
                                        singleton.informationAlert(this, R.string.labl_validate_state);
                                    }
                                } else {
                                    singleton.informationAlert(this, R.string.labl_validate_city1);
                                }
                            } else {
                                singleton.informationAlert(this, R.string.labl_validate_city);
                            }
                        } else {
                            singleton.informationAlert(this, R.string.inputcrudentials_15);
                        }
                    } else {
                        singleton.informationAlert(this, R.string.labl_validate_lastname1);
                    }
                } else {
                    singleton.informationAlert(this, R.string.labl_validate_lastname);
                }
            } else {
                singleton.informationAlert(this, R.string.labl_validate_firstname1);
            }
        } else {
            singleton.informationAlert(this, R.string.labl_validate_firstname);
        }
    }


    public void callApi(String apiName) {
        // Without a connection nothing is sent and nothing is shown. Otherwise the progress dialog
        // shown next is dismissed in onSuccess or onFail.
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            Disposable disposable;
            // The email of the signed-in user, with a fallback when none is stored.
            String emailId = singleton.getPreference("UserId", "test@mail.example");
            // Fetches the stored profile for this email; any other name sends the update instead.
            if (apiName == "User/Details") {
                disposable = RestClient.get().getUserDetail(emailId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(result -> onSuccess("User/Details", null, result),
                                error -> onFail("User/Details", error));
            } else {
                // All text fields except the contact number are sent trimmed.
                PersonalInfoRequest request = new PersonalInfoRequest();
                request.setEmail(emailId);
                request.setFirstName(binding.personaldetail.edtfirstname.getText().toString().trim());
                request.setLastName(binding.personaldetail.edtlastname.getText().toString().trim());
                // The contact number is sent as its digits only, e.g. "(555) 123-4567" as 5551234567,
                // and only when it has any; otherwise it is left unset on the request.
                if (binding.personaldetail.edtcontactnumber.getText().toString().replaceAll("[^0-9]", "").length() > 0)
                    request.setContactNo((Long.parseLong(binding.personaldetail.edtcontactnumber.getText().toString().replaceAll("[^0-9]", ""))));
                request.setAddress(binding.personaldetail.edtaddress.getText().toString().trim());
                request.setCity(binding.personaldetail.edtcity.getText().toString().trim());
                request.setState(binding.personaldetail.edtstate.getText().toString().trim());
                request.setZipCode(binding.personaldetail.edtzipcode.getText().toString().trim());
                // The request runs on the io scheduler and the result comes back on the main
                // thread, so onSuccess can fill the views.
                disposable = RestClient.get().updateuserinfo(request).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onSuccess("User/PersonalInfo", null, result),
                                error -> onFail("User/PersonalInfo", error));
            }
            // The local disposable hides the field of the same name, so this. is needed to reach
            // the field that collects the subscription.
            this.disposable.add(disposable);
        }
    }

    /**
     * Holds the last details response. The onSuccess parameter has the same name, so this. is
     * needed to reach the field.
     */
    UserDetailResponse response;

    @Override
    public void onSuccess(String apiName, BaseResponseNew baseResponseNew, Object response) {
        dismissProgress();
        try {
            if (apiName.equalsIgnoreCase("User/Details") && response != null) {
                // If getData() returns null, the setText calls below throw, and the catch shows
                // the server error alert.
                this.response = ((UserDetailResponse) response);
                if (this.response != null) {
                    binding.personaldetail.edtfirstname.setText(this.response.getData().getFirstName());
                    binding.personaldetail.edtlastname.setText(this.response.getData().getLastName());
                    binding.personaldetail.edtcontactnumber.setText(this.response.getData().getPhoneNo());
                    binding.personaldetail.edtaddress.setText(this.response.getData().getAddress());
                    binding.personaldetail.edtcity.setText(this.response.getData().getCity());
                    binding.personaldetail.edtstate.setText(this.response.getData().getState());
                    binding.personaldetail.edtzipcode.setText(this.response.getData().getZipCode());
                }
            } else if (apiName.equalsIgnoreCase("User/PersonalInfo") && response != null) {

                // Only a true result shows the success message and closes the screen; a false
                // result leaves the form open with no message.
                if (((Boolean) response)) {

                    singleton.showAlertDialog(PersonalInfoActivity.this, getString(R.string.common_informationTitle),
                            getString(R.string.labl_user_info_changed), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    finish();
                                }
                            });
                }

            } else {
                // A null response or an unknown API name is reported as a server error.
                singleton.informationAlert(PersonalInfoActivity.this, R.string.common_internalServer_exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(this, R.string.common_internalServer_exception);
        }
    }

    @Override
    public void onFail(String apiName, Throwable throwable) {
        dismissProgress();
        // Error reporting for either call is left to the shared handler.
        singleton.handleError(throwable, this);
    }
}
