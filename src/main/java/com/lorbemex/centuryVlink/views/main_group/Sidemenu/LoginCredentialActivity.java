/*
 * Shows the signed-in user's email, read only, and the two security questions stored for the
 * account, with a button that opens the password change screen. On create, outside demo mode,
 * callApi fetches the credentials for the inherited emailId and devSerNo. The result reaches
 * onSuccess or onFail tagged with a url string that onSuccess checks. Subscriptions are held in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.lorbemex.centuryVlink.views.main_group.Sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.databinding.ActivitylogincredentialBinding;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.UserCredential.UserCredentialResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginCredentialActivity extends BaseActivity implements NetworkCallbackNew {

    private ActivitylogincredentialBinding binding;
    /**
     * Default question texts; onSuccess replaces them, and only server values are ever put into
     * the views.
     */
    private String question1 = "What is your pet name?";
    private String question2 = "What is your mother's maiden name?";
    /**
     * Answers from the response are kept here but not shown by this screen.
     */
    private String answer1, answer2;
    private CompositeDisposable disposable = new CompositeDisposable();

    public static void pushActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginCredentialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.
                setContentView(LoginCredentialActivity.this, R.layout.activitylogincredential);
        setUpToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.labl_login_cred));
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_icon_mail);
        binding.txttitle.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        setlistener();
        binding.forgotpasswordEmailEdit.setText(emailId);
        // In demo mode no request is made, so the question views keep whatever the layout holds.
        if (!singleton.demoFlag) callApi();
    }

    public void callApi() {
        // With no connection nothing happens: no progress dialog, no request and no message.
        if (NetworkUtils.checkInternetConnection(this)) {
            showProgressDialog();
            // The request runs on an IO thread and its result is delivered on the main thread;
            // both callbacks pass the same url tag that onSuccess compares against.
            Disposable d = RestClient.get()
                    .getUserCredential(emailId, devSerNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("User/Credentials", null, response),
                            error -> onFail("User/Credentials", error));
            // Kept so onDestroy can dispose the subscription and stop callbacks reaching a
            // destroyed screen.
            disposable.add(d);
        }
    }

    /**
     * Any exception from starting the password screen shows a generic server error alert instead
     * of crashing.
     */
    public void enter() {
        try {
            ChangePasswordActivity.pushActivity(LoginCredentialActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(LoginCredentialActivity.this, R.string.common_internalServer_exception);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (disposable != null)
                if (!disposable.isDisposed())
                    disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setlistener() {
        // A null key listener makes the email field read only while it still shows the text.
        binding.forgotpasswordEmailEdit.setKeyListener(null);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.btnchangepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
    }

    @Override
    public void onSuccess(String url, BaseResponseNew model, Object response) {
        dismissProgress();
        try {
            // A different url or a null response shows the generic error; a response whose data is
            // null is ignored silently.
            if (url.equalsIgnoreCase("User/Credentials") && response != null) {
                // A body of another type throws ClassCastException here, which the catch below
                // turns into the same error alert.
                UserCredentialResponse userCredentialResponse = (UserCredentialResponse) response;
                if (userCredentialResponse != null && userCredentialResponse.getData() != null) {
                    question1 = userCredentialResponse.getData().getQ1();
                    question2 = userCredentialResponse.getData().getQ2();
                    answer1 = userCredentialResponse.getData().getA1();
                    answer2 = userCredentialResponse.getData().getA2();

                    binding.securityquestionsQuestion1.setText(question1);
                    binding.securityquestionsQuestion2.setText(question2);

                }
            } else {
                singleton.informationAlert(LoginCredentialActivity.this, R.string.common_internalServer_exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(LoginCredentialActivity.this, R.string.common_internalServer_exception);
        }

    }

    @Override
    public void onFail(String url, Throwable mThrowable) {
        dismissProgress();
        // Error display is delegated to the singleton; the question views stay unchanged.
        singleton.handleError(mThrowable, this);
    }
}
