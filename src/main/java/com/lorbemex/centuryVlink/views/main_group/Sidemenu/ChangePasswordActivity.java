/*
 * Lets the current user change their password, either from the side menu or in a
 * temporary-password mode that also carries a login response. pushActivity chooses the mode
 * through intent extras and onCreate reads them back. The save button runs validate, which either
 * calls callApi or, in demo mode, shows the success dialog without making a request. callApi sends
 * the request off the main thread and routes the result into this activity's own onSuccess and
 * onFail. After a confirmed change, a temporary-password user moves on to device setup or the main
 * screen, and any other user just returns.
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
import com.lorbemex.centuryVlink.databinding.ActivitychangepasswordBinding;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.setup_group.InstallationGuideActivity;
import com.lorbemex.centuryVlink.webservice.bean.request.ChangePasswordRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.login.LoginResponseNew;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordActivity extends BaseActivity implements NetworkCallbackNew {
    private ActivitychangepasswordBinding binding;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * True only when the activity is started through the three-argument pushActivity with temp
     * set. It switches the first field's hint and its empty-field message to the
     * temporary-password wording, and it decides where a successful change leads.
     */
    boolean isTemporaryPass = false;
    /**
     * Read from the "data" extra and used only on the temporary-password path of onSuccess, so it
     * stays null when the one-argument pushActivity, which adds no extras, opens the screen.
     */
    LoginResponseNew loginResponse;

    public static void pushActivity(Activity from) {
        Intent intent = new Intent(from, ChangePasswordActivity.class);
        from.startActivity(intent);
    }

    /**
     * The keys "isTemporaryPass" and "data" must match the ones onCreate reads back; the response
     * is read with getParcelableExtra.
     */
    public static void pushActivity(Activity from, boolean temp, LoginResponseNew loginResponse) {
        Intent intent = new Intent(from, ChangePasswordActivity.class);
        intent.putExtra("isTemporaryPass", temp);

        intent.putExtra("data", loginResponse);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activitychangepassword);
        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.labl_change_pass));
        setlistener();

        // Demo mode prefills the three fields with values that satisfy the comparisons in
        // validate: old differs from new, and new equals its confirmation.
        if (singleton.demoFlag) {
            binding.edtnewpass.setText("demonew");
            binding.edtoldpass.setText("demo");
            binding.edtnewpassconfirm.setText("demonew");
        }

        // Extras are read only when present; without them both fields keep their defaults. Any
        // exception while reading is printed and swallowed.
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                isTemporaryPass = getIntent().getBooleanExtra("isTemporaryPass", false);
                if (isTemporaryPass) {
                    binding.textInputLayoutanswer1.setHint(getString(R.string.labl_temp_pass));
                }
                loginResponse = getIntent().getParcelableExtra("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when offline: no progress dialog and no message. Otherwise both entries are
     * trimmed and passed through singleton.AES256_Password with false. They go into the request
     * with the stored bearer token (empty string if none) and singleton.UserId as the email.
     */
    public void callApi() {
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();

            ChangePasswordRequest request = new ChangePasswordRequest();
            String oldPassword = singleton.AES256_Password(binding.edtoldpass.getText().toString().trim(), false);

            String newPassword = singleton.AES256_Password(binding.edtnewpass.getText().toString().trim(), false);

            request.setOldPassword(oldPassword);
            request.setNewPassword(newPassword);
            request.setToken(singleton.getPreference(Helper.BEARER_TOKEN, ""));
            request.setEmail(singleton.UserId);
            // The app's version name is sent with the request. If the package lookup fails it
            // stays an empty string and the call is still made.
            String versionname = "";
            try {
                versionname = this.getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs on the IO scheduler and delivers on the main thread, so onSuccess and onFail
            // can touch views. The tag passed here must match the one onSuccess checks.
            Disposable disposable1 = RestClient.getRestClientForChangePassword().changepassword(request, versionname)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onSuccess("User/ChangePassword", null, response)
                            ,
                            throwable -> onFail("User/ChangePassword", throwable)
                    );
            // Kept in the composite so onDestroy can dispose it, which stops a late result from
            // reaching a finished activity.
            disposable.add(disposable1);

        }
    }

    /**
     * The checks run in a fixed order and the first failure shows its one alert: old filled, new
     * filled, new differs from old, confirmation filled, confirmation equals new. For example, old
     * "a" and new "a" fail at the third check even when the confirmation is empty. Only when every
     * check passes does callApi run, or the success dialog in demo mode.
     */
    public void validate() {
        if (singleton.getValidation(binding.edtoldpass)) {
            if (singleton.getValidation(binding.edtnewpass)) {
                if (!(binding.edtoldpass.getText().toString().equals(binding.edtnewpass.getText().toString()))) {
                    if (singleton.getValidation(binding.edtnewpassconfirm)) {
                        if (binding.edtnewpass.getText().toString().equals(binding.edtnewpassconfirm.getText().toString())) {
                            if (!singleton.demoFlag)
                                callApi();
                            else {
                                singleton.showAlertDialog(ChangePasswordActivity.this, getString(R.string.common_informationTitle),

                                        getString(R.string.labl_pass_changed), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                            }
                        } else {
                            singleton.informationAlert(ChangePasswordActivity.this, R.string.createnewuser_6);
                        }
                    } else {
                        singleton.informationAlert(ChangePasswordActivity.this, R.string.forgotpassword_newpassword_re_enter_password_null);
                    }
                } else {
                    singleton.informationAlert(ChangePasswordActivity.this, R.string.createnewuser_5);
                }
            } else {
                singleton.informationAlert(ChangePasswordActivity.this, R.string.forgotpassword_newpassword_new_password_null);
            }
        } else {

            // The empty-old-field message follows the hint set in onCreate and names the temporary
            // password when that mode is on.
            if (isTemporaryPass) {

                singleton.informationAlert(ChangePasswordActivity.this, R.string.forgotpassword_newpassword_temp_password_null);

            } else {
                singleton.informationAlert(ChangePasswordActivity.this, R.string.forgotpassword_newpassword_old_password_null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Disposing the composite cancels a request still in flight; RxJava's
            // CompositeDisposable also disposes anything added to it after this.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setlistener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });

    }

    /**
     * Only a non-null Boolean true under the change-password tag counts as success. False, a null
     * result or another tag all show the internal-server alert, and a result of another type fails
     * the cast and lands in the same alert through the catch. The progress dialog is dismissed
     * first in every case.
     */
    @Override
    public void onSuccess(String apiName, BaseResponseNew baseResponse, Object response) {
        dismissProgress();
        try {
            if (apiName.equalsIgnoreCase("User/ChangePassword") && response != null) {
                Boolean resp = (Boolean) response;
                if (resp) {
                    singleton.showAlertDialog(ChangePasswordActivity.this, getString(R.string.common_informationTitle), getString(R.string.labl_pass_changed), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Temporary-password users continue into the app instead of going
                            // back. If the login response lists no wireless adapters, they go to
                            // the installation guide in device-setup mode and this screen
                            // finishes. Otherwise the main screen is pushed on top of this one.
                            if (isTemporaryPass) {
                                //first time user management
                                if (loginResponse.getData().getWirelessAdapterList() == null || loginResponse.getData().getWirelessAdapterList().size() == 0) {

                                    Intent intent = new Intent(ChangePasswordActivity.this, InstallationGuideActivity.class);
                                    intent.putExtra("MODE", "SetupDevice");
                                    intent.putExtra("SetupMode", "SetupDevice");
                                    startActivity(intent);
                                    finish();
                                    // Leaves the listener here, so the preference removal below
                                    // runs only for the main-screen and plain finish branches.
                                    return;
                                } else {

                                    MainFragmentActivity.pushActivity(ChangePasswordActivity.this);
                                }
                            } else {
                                finish();
                            }
                            // Clears the stored "SaveUserId_password" preference once the change
                            // is confirmed.
                            singleton.setPreferenceRemove("SaveUserId_password");
                        }
                    });
                } else {
                    singleton.informationAlert(ChangePasswordActivity.this, R.string.common_internalServer_exception);
                }
            } else {
                singleton.informationAlert(ChangePasswordActivity.this, R.string.common_internalServer_exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(ChangePasswordActivity.this, R.string.common_internalServer_exception);
        }
    }

    @Override
    public void onFail(String apiName, Throwable error) {
        // Progress is dismissed before the shared error handler reports the failure. The form
        // keeps its entries, so the user can press save again.
        dismissProgress();
        singleton.handleError(error, ChangePasswordActivity.this);
    }
}
