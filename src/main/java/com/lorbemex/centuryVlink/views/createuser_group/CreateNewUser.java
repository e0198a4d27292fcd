/*
 * Sign-up form fragment. enter() validates the email and both password fields, then asks the
 * server through RestClient checkUser whether the id can be used. On a SUCCESS code it forwards
 * the checkbox state, id and password to AgreeToTerms. Both the sign-in text and the Done or Enter
 * key on the re-enter field call enter(). The request runs on an io thread and reports back on the
 * main thread to onSuccess or onFail. Each of these first dismisses the progress dialog tagged
 * "CreateNewUser", and onDestroy disposes the pending subscriptions.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.CheckUserRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallback;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreateNewUser extends Fragment implements NetworkCallback {

    Singleton singleton;
    View view;
    CheckBox createnewuser_checkbox;
    EditText createnewuser_email,createnewuser_pwd,createnewuser_reenterpwd;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        view = layoutInflater.inflate(R.layout.createnewuser,container,false);
        singleton = (Singleton) getActivity().getApplication();
        createnewuser_email = view.findViewById(R.id.createnewuser_email);
        createnewuser_pwd = view.findViewById(R.id.createnewuser_pwd);
        createnewuser_reenterpwd = view.findViewById(R.id.createnewuser_reenterpwd);
        createnewuser_checkbox = view.findViewById(R.id.createnewuser_checkbox);


        createnewuser_reenterpwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can deliver a null KeyEvent, so the null check guards the Enter
                // comparison. Returning false leaves the event unconsumed, so the system still
                // applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    enter();
                }
                return false;
            }
        });

        TextView createnewuser_signin = view.findViewById(R.id.createnewuser_signin);
        createnewuser_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
        return view;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own alert: email present,
     * both passwords present, email format, passwords matching, then connectivity. When
     * checkInternetConnection returns false, this method shows nothing and sends no request.
     */
    public void enter()
    {
        if(singleton.getValidation(createnewuser_email)) {
            if(singleton.getValidation(createnewuser_pwd) && singleton.getValidation(createnewuser_reenterpwd)) {
                if((createnewuser_email.getText().toString().lastIndexOf(".") > 0)&& (createnewuser_email.getText().toString().lastIndexOf("@") > 0)){
                    // The passwords are compared as typed, case-sensitively and before any
                    // trimming.
                    if (createnewuser_pwd.getText().toString().equals(createnewuser_reenterpwd.getText().toString())) {
                        if(NetworkUtils.checkInternetConnection(getActivity())) {
                            // The progress dialog is shown under the "CreateNewUser" tag, and
                            // onSuccess and onFail dismiss it by that same tag, so the strings
                            // must stay equal.
                            singleton.SubAlertDialog_Show("CreateNewUser");
                            // The keyboard is hidden for all three fields because any of them may
                            // hold focus when enter() runs.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(createnewuser_email.getWindowToken(), 0);
                            imm.hideSoftInputFromWindow(createnewuser_pwd.getWindowToken(), 0);
                            imm.hideSoftInputFromWindow(createnewuser_reenterpwd.getWindowToken(), 0);

                            CheckUserRequest mCheckUserRequest = new CheckUserRequest();
                            // The id is trimmed and then passed through singleton.nullToEmpty
                            // before it is sent.
                            mCheckUserRequest.setCUSER_ID(singleton.nullToEmpty(createnewuser_email.getText().toString().trim()));

                            // subscribeOn(io) keeps the network call off the UI thread, and
                            // observeOn(mainThread) makes the callbacks run where fragment
                            // transactions and alerts are allowed. The "check-user" label is what
                            // onSuccess matches on.
                            Disposable disposable = RestClient.get().checkUser(mCheckUserRequest)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> onSuccess("check-user", null, response), e -> onFail("check-user", e.getMessage()));
                            // Tracking the subscription lets onDestroy dispose it, so no callback
                            // reaches a destroyed fragment.
                            this.disposable.add(disposable);
                        }
                    } else {
                        singleton.informationAlert(getActivity(), R.string.createnewuser_4);
                    }
                }else{
                    singleton.informationAlert(getActivity(), R.string.common_account_format);
                }
            }else{
                singleton.informationAlert(getActivity(), R.string.common_pwd_null);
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

    /**
     * This field is initialised when the fragment object is constructed, so it is non-null when
     * enter() first adds to it, even though it is declared below.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onSuccess(String fromApi, BaseResponse baseResponse, Object obj) {
        // The dialog is dismissed first, so it closes whatever the api label or result.
        singleton.SubAlertDialog_Dismiss("CreateNewUser");

        // Only "check-user" with a non-null result is handled; any other call only closes the
        // dialog.
        if (fromApi.equalsIgnoreCase("check-user") && obj != null){
            try {
                // A result that is not a BaseResponse, or one with a null CODE, throws inside the
                // try and ends in the generic network alert.
                BaseResponse mBaseResponse = (BaseResponse) obj;
                // SUCCESS passes the checkbox state and the trimmed id and password to
                // AgreeToTerms under the keys it reads back. Back then returns to this form.
                if (mBaseResponse.getCODE().equals("SUCCESS")) {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment fragment = new AgreeToTerms();
                    Bundle args = new Bundle();
                    args.putBoolean("RECEIVE_NEWS", createnewuser_checkbox.isChecked());
                    args.putString("CUSER_ID", createnewuser_email.getText().toString().trim());
                    args.putString("PASSWD", createnewuser_pwd.getText().toString().trim());
                    fragment.setArguments(args);
                    ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
                    ft.replace(R.id.container_framelayout, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                    getFragmentManager().executePendingTransactions();
                } else if (mBaseResponse.getCODE().equals("FAIL-1")) {
                    singleton.informationAlert(getActivity(), R.string.common_aready_exists);
                } else if (mBaseResponse.getCODE().equals("FAIL-2")) {
                    singleton.informationAlert(getActivity(), R.string.common_internalServer_exception);
                } else if (mBaseResponse.getCODE().equals("ERROR")) {
                    singleton.informationAlert(getActivity(), mBaseResponse.getMESSAGE());
                }
            } catch (Exception e) {
                singleton.informationAlert(getActivity(), R.string.common_network_exception);
            }
        }
    }

    @Override
    public void onFail(String fromApi, String message) {
        singleton.SubAlertDialog_Dismiss("CreateNewUser");
        singleton.informationAlert(getActivity(), R.string.common_network_exception);
    }

}
