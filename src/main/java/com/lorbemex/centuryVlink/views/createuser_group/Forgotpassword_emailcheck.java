/*
 * check() validates the typed email, hides the keyboard and sends a ResetPasswordRequest, using
 * resetPassword or resetPasswordDirect depending on the forgotpwdMode argument. Both replies reach
 * onSuccess on the main thread under the same "User/ResetPassword" label. onSuccess therefore
 * reads forgotpwdMode again to decide whether the result is a Boolean or a ResetPassswordResponse.
 * Failures go to singleton.handleError. A progress dialog tagged "Forgotpassword_emailcheck" is
 * shown before the call, dismissed in both callbacks, and pending calls are disposed in onDestroy.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.ResetPasswordRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.forgot_password.ResetPassswordResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for an account email, then either requests a reset mail (forgotpwdMode "reset") or checks
 * the account and moves on to its security questions (Forgotpassword_question).
 */
public class Forgotpassword_emailcheck extends Fragment implements View.OnClickListener, NetworkCallbackNew {

    /**
     * Log tag used when onSuccess cannot read a reply.
     */
    private static final String TAG = "Forgotpassword_emailcheck";
    Singleton singleton;
    View view;
    EditText forgotpassword_email_edit;
    String temp_result = null;
    /**
     * Filled from the "email" and "isExist" arguments in onCreateView; isExist is false when the
     * key is missing.
     */
    public String email;
    public boolean isExist;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.forgotpassword_emailcheck, null);
        singleton = (Singleton) getActivity().getApplication();
        forgotpassword_email_edit = view.findViewById(R.id.forgotpassword_email_edit);
        TextView forgotpassword_email_confirm = view.findViewById(R.id.forgotpassword_email_confirm);

        forgotpassword_email_confirm.setOnClickListener(this);

        // getArguments() must be non-null here. There is no try around these reads, so a missing
        // bundle throws.
        isExist = getArguments().getBoolean("isExist",false);
        this.email = getArguments().getString("email");

        // With isExist set, the field is prefilled and loses its key listener, so the user cannot
        // type over it and check() sends that email.
        if(isExist)
        {
            forgotpassword_email_edit.setKeyListener(null);
            forgotpassword_email_edit.setText(email);
        }
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // 제목설정
        getActivity().setTitle(getString(R.string.labl_forgot_pass));
    }

    /**
     * Runs only from the confirm button and applies the same presence and dot/@ format checks as
     * CreateNewUser. Without a connection it sends nothing and shows nothing.
     */
    public void check()
    {
        if(singleton.getValidation(forgotpassword_email_edit)) {
            if((forgotpassword_email_edit.getText().toString().lastIndexOf(".") > 0)&& (forgotpassword_email_edit.getText().toString().lastIndexOf("@") > 0)){
                if(NetworkUtils.checkInternetConnection(getActivity())) {
                    singleton.SubAlertDialog_Show("Forgotpassword_emailcheck");
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(forgotpassword_email_edit.getWindowToken(), 0);
                    ResetPasswordRequest mRequest = new ResetPasswordRequest();
                    mRequest.setEmail(forgotpassword_email_edit.getText().toString().trim());

                    // forgotpwdMode must be present, because a null value throws at the equals
                    // call below.
                    String forgotpwdMode = getArguments().getString("forgotpwdMode");

                    Disposable disposable;
                    // Stays empty if the package lookup fails; only the resetPassword call sends
                    // it.
                    String versionName = "";
                    try {
                        versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any mode other than "reset" calls resetPassword with sendMail false, and
                    // onSuccess then reads the reply as question data. "reset" calls
                    // resetPasswordDirect with sendMail true, and onSuccess reads the reply as a
                    // Boolean.
                    if (!forgotpwdMode.equals("reset")) {
                        mRequest.setSendMail(false);
                        disposable = RestClient.get().resetPassword(mRequest, versionName)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> onSuccess("User/ResetPassword", null, response), e -> onFail("User/ResetPassword", e));
                    } else {
                        mRequest.setSendMail(true);
                        disposable = RestClient.get().resetPasswordDirect(mRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b -> onSuccess("User/ResetPassword", null, b), e -> onFail("User/ResetPassword", e));
                    }
                    // Adding the call to the composite lets onDestroy cancel it before its
                    // callback touches a destroyed fragment.
                    this.disposable.add(disposable);
                }
            }else{
                singleton.informationAlert(getActivity(), R.string.common_account_format);
            }
        }else{
            singleton.informationAlert(getActivity(), R.string.common_account_null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, so no other id reaches the
        // switch.
        switch(v.getId()) {
            case R.id.forgotpassword_email_confirm:
                check();
                break;
        }
    }

    /**
     * Created with the fragment object, so it exists before check() first adds to it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onSuccess(String fromApi, BaseResponseNew baseResponse, Object obj) {
        // Dismissed first with the tag check() used, whatever the outcome.
        singleton.SubAlertDialog_Dismiss("Forgotpassword_emailcheck");

        if(fromApi.equalsIgnoreCase("User/ResetPassword") && obj !=null) {
            try {
                // The mode is read again because both endpoints report under the same label. A
                // reset reply that is not a Boolean throws a ClassCastException and ends in the
                // catch.
                if (getArguments().getString("forgotpwdMode").equals("reset")) {
                    Boolean result = (Boolean) obj;
                    // Both answers show an alert whose button finishes the host activity. True
                    // formats R.string.emailverification_5 with the trimmed email, and false shows
                    // R.string.common_incorrect_account.
                    if (result) {
                        singleton.showAlertDialog(getActivity(), getString(R.string.common_informationTitle), String.format(getString(R.string.emailverification_5), forgotpassword_email_edit.getText().toString().trim()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();

                            }
                        });
                    } else {
                        singleton.showAlertDialog(getActivity(), getString(R.string.common_informationTitle), getString(R.string.common_incorrect_account), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                    }
                }
                else {
                    // The account's two security questions are asked next; CUSER_ID is the typed email.
                    ResetPassswordResponse mResetPassswordResponse = (ResetPassswordResponse) obj;
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment fragment = new Forgotpassword_question();
                    Bundle args = new Bundle();
                    // The two questions are passed as Parcelables under SELECT_QUESTION1 and
                    // SELECT_QUESTION2. A null getData() throws here and is caught below.
                    args.putParcelable("SELECT_QUESTION1", mResetPassswordResponse.getData().getQuestion1());
                    args.putParcelable("SELECT_QUESTION2", mResetPassswordResponse.getData().getQuestion2());
                    args.putString("CUSER_ID", forgotpassword_email_edit.getText().toString().trim());
                    fragment.setArguments(args);
                    ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
                    ft.replace(R.id.container_framelayout, fragment);
                    ft.addToBackStack(null);
                    // The back stack entry lets Back return to this email screen, and
                    // executePendingTransactions applies the replacement at once.
                    ft.commit();
                    getFragmentManager().executePendingTransactions();
                }
            }catch (Exception e){
                // The exception message is logged under TAG before the generic network alert.
                AndroidLog.e(TAG,e.getMessage());
                singleton.informationAlert(getActivity(), R.string.common_network_exception);
            }
        }
    }

    @Override
    public void onFail(String fromApi, Throwable e) {
        singleton.SubAlertDialog_Dismiss("Forgotpassword_emailcheck");
        singleton.handleError(e, getActivity() );
    }
}
