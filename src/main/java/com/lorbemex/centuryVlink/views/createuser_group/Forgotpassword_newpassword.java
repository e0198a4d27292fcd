/*
 * Lets a user set a new password: the confirm button runs check, which validates the two entry
 * fields and then posts the trimmed, AES256_Password-transformed password with the CUSER_ID
 * argument through RestClient. The RxJava reply comes back on the main thread to onSuccess or
 * onFail. Both callbacks close the "Forgotpassword_newpassword" progress dialog that check opened.
 * The subscription is held in a CompositeDisposable that onDestroy disposes, so a reply arriving
 * after the fragment is destroyed is dropped.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.UpdatePasswordRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Layout: forgotpassword_newpassword.xml
 */
public class Forgotpassword_newpassword extends Fragment implements View.OnClickListener, NetworkCallbackNew {
    Singleton singleton;
    View view;
    EditText forgotpassword_newpassword_password, forgotpassword_newpassword_re_enter_password;
    /**
     * Holds every in-flight request so onDestroy can cancel them together; check adds to it after
     * subscribing.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.forgotpassword_newpassword, null);
        // The application object is cast to Singleton, which supplies the validation, alert,
        // progress dialog and encryption helpers used below.
        singleton = (Singleton) getActivity().getApplication();

        forgotpassword_newpassword_password = view.findViewById(R.id.forgotpassword_newpassword_password);
        forgotpassword_newpassword_re_enter_password = view.findViewById(R.id.forgotpassword_newpassword_re_enter_password);


        view.findViewById(R.id.forgotpassword_newpassword_confirm).setOnClickListener(this);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so coming back to this fragment restores the title.
        getActivity().setTitle(getString(R.string.labl_new_pass));
    }

    /**
     * Checks run in a fixed order: password, re-entry, then equality, and the first failure shows
     * its own alert and stops. With no connection nothing is sent and no alert is raised here. The
     * equality test compares the raw text, while trim is applied only to the value sent, so "abc "
     * and "abc" do not match.
     */
    public void check() {
        if (singleton.getValidation(forgotpassword_newpassword_password)) {
            if (singleton.getValidation(forgotpassword_newpassword_re_enter_password)) {
                if (forgotpassword_newpassword_password.getText().toString().equals(forgotpassword_newpassword_re_enter_password.getText().toString())) {
                    if (NetworkUtils.checkInternetConnection(getActivity())) {
                        // The tag passed here must equal the one given to SubAlertDialog_Dismiss
                        // in onSuccess and onFail, or the dialog stays open.
                        singleton.SubAlertDialog_Show("Forgotpassword_newpassword");
                        // The keyboard is hidden for both fields' windows so it is gone while the
                        // progress dialog is shown.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(forgotpassword_newpassword_password.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(forgotpassword_newpassword_re_enter_password.getWindowToken(), 0);


                        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
                        // A missing CUSER_ID argument becomes an empty string through nullToEmpty;
                        // getArguments itself must not return null here.
                        updatePasswordRequest.setUserId(singleton.nullToEmpty(getArguments().getString("CUSER_ID")));
                        updatePasswordRequest.setPassword(singleton.AES256_Password(forgotpassword_newpassword_password.getText().toString().trim(), false));
                        // The local name shadows the field. The request runs on the io scheduler
                        // and its result is delivered on the main thread, tagged with the endpoint
                        // string that onSuccess matches.
                        Disposable disposable = RestClient.get().updatePassword(updatePasswordRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        result -> onSuccess("User/UpdatePassword", null, result),
                                        throwable -> onFail("User/UpdatePassword", throwable)
                                );
                        this.disposable.add(disposable);
                    }
                } else
                    singleton.informationAlert(getActivity(), R.string.createnewuser_4);
            } else
                singleton.informationAlert(getActivity(), R.string.forgotpassword_newpassword_re_enter_password_null);
        } else
            singleton.informationAlert(getActivity(), R.string.forgotpassword_newpassword_password_null);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired to this listener.
        switch (v.getId()) {
            case R.id.forgotpassword_newpassword_confirm:
                check();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Disposing the composite cancels every request added to it, so no callback reaches
            // the destroyed fragment.
            if ((disposable != null) && !disposable.isDisposed())
                disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String mUrl, BaseResponseNew baseResponseNew, Object response) {
        singleton.SubAlertDialog_Dismiss("Forgotpassword_newpassword");
        if (mUrl.equalsIgnoreCase("User/UpdatePassword")) {
            if (response != null) {
                try {
                    // The reply is cast to boolean. True shows the success dialog. False, or a
                    // reply of another type (caught as ClassCastException), shows the network
                    // error alert. A null reply shows nothing beyond closing the progress dialog.
                    if ((boolean) response) {
                        singleton.showAlertDialog(getActivity(), getString(R.string.common_informationTitle), getString(R.string.forgotpassword_newpassword_success), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the success dialog ends the whole hosting activity,
                                // not just this fragment.
                                getActivity().finish();
                            }
                        });
                    } else
                        singleton.informationAlert(getActivity(), R.string.common_network_exception);
                } catch (Exception e) {
                    singleton.informationAlert(getActivity(), R.string.common_network_exception);
                }
            }
        }
    }

    @Override
    public void onFail(String mUrl, Throwable throwable) {
        singleton.SubAlertDialog_Dismiss("Forgotpassword_newpassword");
        // Error reporting for network and server failures is left to Singleton.handleError.
        singleton.handleError(throwable, getActivity());
    }
}
