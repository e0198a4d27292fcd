/*
 * Fragment form of the security-question step: two spinners filled from string-array resources,
 * two answer fields, and a save action that posts the user request. The request arrives as the
 * parcelable argument "param"; its password is kept in plain form and encrypted again on every
 * save. Question ids come from spinner positions: the first spinner's position as is, the second's
 * plus 5. The save button and Done or Enter on the second answer both call enter, and the server's
 * CODE string picks the outcome. A tagged loader dialog spans the request, and onDestroy disposes
 * of the subscriptions.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.CreateUserRequestNew;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallback;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class SecurityQuestions extends Fragment implements NetworkCallback {
  private static final String TAG = "SecurityQuestions";
  View view;
  Spinner securityquestions_question1, securityquestions_question2;
  EditText securityquestions_answer1, securityquestions_answer2;
  Singleton singleton;
  String param;
  // The plain password from the arguments; each save encrypts this copy.
  String password;
  // User/Create parameters
  CreateUserRequestNew createUserRequestNew;
  String temp_result = null;
  JSONObject jsonobject;
  JSONObject json;

  private CompositeDisposable disposable = new CompositeDisposable();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.securityquestions, container, false);
    singleton = ((Singleton) getActivity().getApplication());

    try {
      // Any failure here, such as missing arguments, is caught, leaving createUserRequestNew or
      // password null; enter then fails inside its own try and only logs.
      createUserRequestNew = getArguments().getParcelable("param");
      password = createUserRequestNew.getPassword();
    } catch (Exception e) {
      param = null;
    }

    securityquestions_question1 = view.findViewById(R.id.securityquestions_question1);
    // The order of the question1 resource array sets the positions, and getSpinner turns those
    // positions into question ids.
    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.question1, R.layout.spinneritem);
    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    securityquestions_question1.setAdapter(adapter1);
    securityquestions_answer1 = view.findViewById(R.id.securityquestions_answer1);

    securityquestions_question2 = view.findViewById(R.id.securityquestions_question2);
    ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(), R.array.question2, R.layout.spinneritem);
    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    securityquestions_question2.setAdapter(adapter2);
    securityquestions_answer2 = view.findViewById(R.id.securityquestions_answer2);
    securityquestions_answer2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // If triggered by an enter key, this is the event; otherwise, this is null.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          // Perform action on Enter key press
          enter();
        }
        // Returning false leaves the event unconsumed, so the normal editor handling still runs
        // after enter.
        return false;
      }
    });

    view.findViewById(R.id.securityquestions_save).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        enter();
      }
    });

    return view;
  }

  /**
   * Example: position 2 in the first spinner gives 2; position 2 in the second gives 7, so the
   * second set's ids start at 5. A spinner with neither id gives 0.
   */
  public int getSpinner(Spinner spinner) {
    int no = 0;
    if (spinner.getId() == R.id.securityquestions_question1) {
      no = securityquestions_question1.getSelectedItemPosition();
    } else if (spinner.getId() == R.id.securityquestions_question2) {
      no = securityquestions_question2.getSelectedItemPosition() + 5;
    }
    return no;
  }

  /**
   * Any exception while building or sending the request is caught and written to both logs; the
   * user sees no alert for it.
   */
  public void enter() {
    try {
      if (singleton.getValidation(securityquestions_answer1)) {
        if (singleton.getValidation(securityquestions_answer2)) {
          if (NetworkUtils.checkInternetConnection(getActivity())) {
            // The dialog tag must match the one used in onSuccess and onFail, or the dialog is not
            // dismissed.
            singleton.SubAlertDialog_Show("SecurityQuestions");
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(securityquestions_answer1.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(securityquestions_answer2.getWindowToken(), 0);

            String version = "";
            try {
              PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
              version = pInfo.versionName;
            } catch (Exception e) {
              e.printStackTrace();
            }

            // The request's password is set to the AES256_Password output of the saved plain copy,
            // so a second save never encrypts it twice.
            String strpassword = singleton.AES256_Password(password, false);
            createUserRequestNew.setPassword(strpassword);
            createUserRequestNew.setQ1(getSpinner(securityquestions_question1));
            createUserRequestNew.setA1(securityquestions_answer1.getText().toString().trim());
            createUserRequestNew.setQ2(getSpinner(securityquestions_question2));
            createUserRequestNew.setA2(securityquestions_answer2.getText().toString().trim());

            Disposable d = RestClient.get().createUser(createUserRequestNew, version).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(result -> onSuccess("User/Create", null, result),
                            error -> onFail("User/Create", error.getMessage()));
            disposable.add(d);
          }
        } else {
          singleton.informationAlert(getActivity(), (R.string.forgotpassword_4));
        }
      } else {
        singleton.informationAlert(getActivity(), (R.string.forgotpassword_3));
      }
    } catch (Exception e) {
      singleton.logCat("SecurityQuestions securityquestions_save error " + e.toString());
      AndroidLog.e(TAG, "SecurityQuestions securityquestions_save error " + e.toString());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSuccess(String requestTag, BaseResponse response, Object responseBody) {
    // The dialog is dismissed before the tag is checked, so it closes for any reply.
    singleton.SubAlertDialog_Dismiss("SecurityQuestions");
    if (requestTag.equalsIgnoreCase("User/Create") && responseBody != null) {
      try {
        BaseResponse baseResponse = (BaseResponse) responseBody;
        // A CODE other than SUCCESS, FAIL-1 or ERROR shows nothing. A null CODE throws here and
        // falls to the catch, which shows the network alert.
        if (baseResponse.getCODE().equals("SUCCESS")) {
          EmailVerification.pushActivity(getActivity());
        } else if (baseResponse.getCODE().equals("FAIL-1")) {
          singleton.informationAlert(getActivity(), R.string.common_internalServer_exception);
        } else if (baseResponse.getCODE().equals("ERROR")) {
          // For ERROR, the server's own message is shown rather than a string resource.
          singleton.informationAlert(getActivity(), baseResponse.getMESSAGE());
        }

      } catch (Exception e) {
        singleton.informationAlert(getActivity(), R.string.common_network_exception);
      }
    }
  }

  @Override
  public void onFail(String requestTag, String error) {
    singleton.SubAlertDialog_Dismiss("SecurityQuestions");
    // Every failure shows the same generic network alert, whatever the error was.
    singleton.informationAlert(getActivity(), R.string.common_network_exception);
  }
}
