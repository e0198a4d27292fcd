/*
 * Third registration step: fetches two security-question sets, shows them in two spinners, then
 * sends the chosen question ids and answers to create the user. The question sets are cached on
 * the application object, so a later visit fills the spinners without a request. Loading runs in
 * sequence: questionSet starts at "1", and the first response switches it to "2" and starts the
 * second request. One progress dialog spans both requests and closes after the second one or on
 * any failure. The user request is the one held statically by RegisterActivity; after a successful
 * create it is cleared and EmailVerification opens.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.Activityregisterstep3Binding;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.SecurityQuestions.SecurityQuestionsResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Both the question requests and the create request report back through onSuccess and onFail, told
 * apart by a tag string, on the main thread.
 */
public class RegisterActivityStep3 extends BaseActivity implements NetworkCallbackNew {
    private Activityregisterstep3Binding binding;
    /**
     * Holds every subscription so onDestroy can dispose of them all and stop results arriving
     * after the screen is gone.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    // Question set currently being requested ("1" or "2")
    private String questionSet = "1";
    /**
     * Application object; its questionSet1 and questionSet2 lists outlive this screen and act as
     * the question cache.
     */
    Singleton singleton;


    /**
     * No extras are passed; everything this screen needs comes from
     * RegisterActivity.createUserRequestNew and the cached question lists.
     */
    public static void pushActivity(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivityStep3.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activityregisterstep3);

        init();
    }


    /**
     * The toolbar must be installed as the support action bar before getSupportActionBar is used;
     * otherwise that call returns null.
     */
    void init() {
        singleton = (Singleton) getApplication();
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.labl_secu_que));
        setListener();
        // A screen recreated in a new process has no request from step one; the earlier steps run again.
        if (RegisterActivity.createUserRequestNew == null) {
            finish();
            return;
        }

        // Both sets are requested unless both are cached; then both spinners are filled with no
        // request.
        if (singleton.questionSet1.size() == 0 || singleton.questionSet2.size() == 0) {
            getsecurityQuestions();
        } else {
            setSpinnerDataSet1();
            setSpinnerDataSet2();
        }
    }

    /**
     * Builds the texts in the same order as questionSet1, so a spinner position is also an index
     * into that list; getSpinner relies on this.
     */
    void setSpinnerDataSet1() {

        List<String> questions_list = new ArrayList<>();

        for (int i = 0; i < singleton.questionSet1.size(); i++) {
            questions_list.add(singleton.questionSet1.get(i).question);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, questions_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.securityquestionsQuestion1.setAdapter(dataAdapter);
        binding.securityquestionsQuestion1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) view).setTextColor(Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Same as setSpinnerDataSet1 but for the second spinner and questionSet2; the same
     * position-to-index rule holds.
     */
    void setSpinnerDataSet2() {

        List<String> questions_list = new ArrayList<>();

        for (int i = 0; i < singleton.questionSet2.size(); i++) {
            questions_list.add(singleton.questionSet2.get(i).question);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, questions_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.securityquestionsQuestion2.setAdapter(dataAdapter);
        binding.securityquestionsQuestion2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) view).setTextColor(Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * The toolbar's up arrow behaves like the back key, and the sign-in button starts submission.
     */
    void setListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.createnewuserSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
    }

    /**
     * With no connection nothing is requested and the spinners stay empty. The dialog is only
     * shown for set "1" because the set "2" call is made from the first response, while the dialog
     * is still open. Example URL suffix: User/SecurityQuestion?QuestionSetNo=2.
     */
    public void getsecurityQuestions() {
        if (NetworkUtils.checkInternetConnection(this)) {
            if (questionSet.equals("1")) {
                showProgressDialog();
            }
            String url = Helper.getAPP_URL() + "User/SecurityQuestion?QuestionSetNo=" + questionSet;
            Disposable d = RestClient.get().getSecurityQuestions(url).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(result -> onSuccess("questions", null, result),
                            error -> onFail("questions", error));
            disposable.add(d);
        }
    }


    /**
     * Validates the first answer, then the second, and each failure shows its own alert. With no
     * connection the method returns and shows nothing.
     */
    public void enter() {
        if (singleton.getValidation(binding.edtanswer1)) {
            if (singleton.getValidation(binding.edtanswer2)) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    showProgressDialog();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.edtanswer1.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(binding.edtanswer2.getWindowToken(), 0);

                    // Stays empty if the package lookup fails; either way the value goes to
                    // createUser as the app version.
                    String version = "";
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        version = pInfo.versionName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Step two already put the encrypted password into the shared request; the
                    // chosen questions and their answers go in here.
                    RegisterActivity.createUserRequestNew.setQ1(getSpinner(binding.securityquestionsQuestion1));
                    RegisterActivity.createUserRequestNew.setA1(binding.edtanswer1.getText().toString().trim());
                    RegisterActivity.createUserRequestNew.setQ2(getSpinner(binding.securityquestionsQuestion2));
                    RegisterActivity.createUserRequestNew.setA2(binding.edtanswer2.getText().toString().trim());

                    Disposable d = RestClient.get().createUser(RegisterActivity.createUserRequestNew, version).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(result -> onSuccess("User/Create", null, result),
                                    error -> onFail("User/Create", error));
                    disposable.add(d);
                }
            } else {
                singleton.informationAlert(this, R.string.forgotpassword_7);
            }
        } else {
            singleton.informationAlert(this, R.string.forgotpassword_6);
        }
    }

    /**
     * Turns a spinner's selected position into the question id from the cached list. Example:
     * position 2 in the first spinner gives questionSet1.get(2).id. A spinner with neither id
     * gives 0.
     */
    public int getSpinner(AppCompatSpinner spinner) {
        if (spinner.getId() == R.id.securityquestions_question1) {
            return singleton.questionSet1.get(binding.securityquestionsQuestion1.getSelectedItemPosition()).id;
        } else if (spinner.getId() == R.id.securityquestions_question2) {
            return singleton.questionSet2.get(binding.securityquestionsQuestion2.getSelectedItemPosition()).id;
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Disposing stops delivery of any result still pending, so no callback touches this
            // finished activity.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onSuccess(String requestTag, BaseResponseNew response, Object responseBody) {
        try {
            // For creation the body is cast to a boolean: true means created, false shows the
            // internal-server alert. A body of another type throws, and the catch below turns that
            // into the network alert.
            if (requestTag.equalsIgnoreCase("User/Create") && responseBody != null) {
                dismissProgress();
                if ((boolean) responseBody) {
                    // Clearing the shared request makes any later re-creation of this screen
                    // finish at once through init's null check.
                    RegisterActivity.createUserRequestNew = null;
                    // The preference stored under "SaveUserId_email" is removed once the account
                    // exists.
                    singleton.setPreferenceRemove("SaveUserId_email");
                    EmailVerification.pushActivity(this);
                } else {
                    singleton.informationAlert(this, R.string.common_internalServer_exception);
                }
            } else if (requestTag.equalsIgnoreCase("questions") && responseBody != null) {
                SecurityQuestionsResponse securityQuestionsResponse = (SecurityQuestionsResponse) responseBody;
                if (securityQuestionsResponse != null) {
                    // The value of questionSet, not the response, tells which set this reply
                    // belongs to, because the two requests are only ever in flight one at a time.
                    if (questionSet.equals("1")) {
                        // First set loaded; request the second one next
                        questionSet = "2";
                        // If the data comes back null, the cache and spinner keep their previous
                        // contents, but the second request still goes out.
                        if (securityQuestionsResponse.data != null) {
                            singleton.questionSet1 = securityQuestionsResponse.data;
                            setSpinnerDataSet1();
                        }
                        // The switch to "2" above must come first; otherwise this call would
                        // request set one again and repeat forever.
                        getsecurityQuestions();
                    } else {
                        // The dialog opened before set one closes only here, once both sets have
                        // arrived.
                        dismissProgress();
                        if (securityQuestionsResponse.data != null) {
                            singleton.questionSet2 = securityQuestionsResponse.data;
                            setSpinnerDataSet2();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while handling a result, such as a failed cast, is logged and shown as a
            // network alert.
            e.printStackTrace();
            singleton.informationAlert(this, R.string.common_network_exception);
        }

    }

    @Override
    public void onFail(String requestTag, Throwable t) {
        // Used for either tag, so a failure on set one also ends the chain: set two is never
        // requested.
        dismissProgress();

        singleton.handleError(t, this);
    }
}
