/*
 * Asks the user to answer two security questions handed in through the arguments and checks the
 * answers with the server. enter checks that both questions arrived and both answers pass
 * getValidation. It then sends the user id, question ids and answers via checkSecurityValid on the
 * io scheduler, and the result comes back on the main thread to onSuccess or onFail. A true result
 * replaces this fragment in container_framelayout with Forgotpassword_newpassword, passing on
 * CUSER_ID and adding the step to the back stack. A progress dialog tagged
 * "Forgotpassword_question" is shown before the request and dismissed by either callback, and
 * onDestroy disposes the pending subscriptions.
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ForgotpassquestionsBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.CheckSecurityValidRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.forgot_password.Question1;
import com.lorbemex.centuryVlink.webservice.bean.response.forgot_password.Question2;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Layout: forgotpassquestions.xml
 */
public class Forgotpassword_question extends Fragment implements NetworkCallbackNew {
    private static final String TAG = "Forgotpassword_question";
    Singleton singleton;
    ForgotpassquestionsBinding binding;
    View view;

    /**
     * Collects the subscriptions made by enter so onDestroy can cancel any request still running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Both question fields are read from the arguments in onCreateView; enter refuses to send
     * while either is null.
     */
    private Question1 question1;
    private Question2 question2;
    private String questionSet = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the root view to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.forgotpassquestions, container, false);
        view = binding.getRoot();
        singleton = (Singleton) getActivity().getApplication();

        // Any failure while reading the arguments is only printed. The questions then stay null,
        // and enter will show the forgotpassword_5 alert.
        try {
            question1 = getArguments().getParcelable("SELECT_QUESTION1");
            question2 = getArguments().getParcelable("SELECT_QUESTION2");
            // A missing question leaves its label at the layout's own text.
            if (question1 != null) {
                binding.securityquestionsQuestion1.setText(question1.getName());
            }

            if (question2 != null) {
                binding.securityquestionsQuestion2.setText(question2.getName());
            }
            // The createnewuserSignin button is relabelled OK on this screen.
            binding.createnewuserSignin.setText(R.string.ok);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Done on the keyboard, or Enter, in the second answer field submits just as the button
        // does.
        binding.edtanswer2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    enter();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        binding.createnewuserSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.labl_secu_que));
    }

    /**
     * Checks come in order: both questions present, first answer, second answer, then
     * connectivity. The first failure shows its alert and stops, and with no connection nothing is
     * sent and no alert is raised here. Any exception thrown along the way, such as from null
     * arguments, is only logged, not shown to the user.
     */
    public void enter() {
        try {
            if (question1 != null && question2 != null) {
                String cuser_id = getArguments().getString("CUSER_ID");
                if (singleton.getValidation(binding.edtanswer1)) {
                    if (singleton.getValidation(binding.edtanswer2)) {
                        if (NetworkUtils.checkInternetConnection(getActivity())) {
                            singleton.SubAlertDialog_Show("Forgotpassword_question");

                            InputMethodManager imm = (InputMethodManager) getActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            // getSystemService can return null, so the keyboard is hidden only
                            // when the manager exists.
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(binding.edtanswer1.getWindowToken(), 0);
                                imm.hideSoftInputFromWindow(binding.edtanswer2.getWindowToken(), 0);
                            }

                            CheckSecurityValidRequest checkSecurityValidRequest = new CheckSecurityValidRequest();
                            checkSecurityValidRequest.setUserId(singleton.nullToEmpty(cuser_id));
                            checkSecurityValidRequest.setQuestionId1(question1.getId());
                            // Both answers already passed getValidation above, so these ternaries
                            // send the typed text as it stands, untrimmed.
                            checkSecurityValidRequest.setAnswer1(singleton.getValidation(binding.edtanswer1)
                                    ? binding.edtanswer1.getText().toString() : "");
                            checkSecurityValidRequest.setQuestionId2(question2.getId());
                            checkSecurityValidRequest.setAnswer2(singleton.getValidation(binding.edtanswer2)
                                    ? binding.edtanswer2.getText().toString() : "");
                            // The endpoint string given to both callbacks is the one onSuccess
                            // compares against.
                            Disposable disposable = RestClient.get().checkSecurityValid(checkSecurityValidRequest)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            result -> onSuccess("User/ValidateSecurity", null, result),
                                            throwable -> onFail("User/ValidateSecurity", throwable)
                                    );
                            this.disposable.add(disposable);

                        }
                    } else
                        singleton.informationAlert(getActivity(), R.string.forgotpassword_7);
                } else
                    singleton.informationAlert(getActivity(), R.string.forgotpassword_6);
            } else
                singleton.informationAlert(getActivity(), R.string.forgotpassword_5);
        } catch (Exception e) {
            AndroidLog.e(TAG, "SecurityQuestions securityquestions_save error " + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Disposing the composite cancels requests added by enter, so no callback reaches a
            // destroyed fragment.
            if ((disposable != null) && !disposable.isDisposed())
                disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String apiEndPoint, BaseResponseNew baseResponseNew, Object response) {
        singleton.SubAlertDialog_Dismiss("Forgotpassword_question");

        try {
            // The reply is cast to boolean. True moves on and false shows the incorrect-account
            // alert. A null reply shows nothing, and a failed cast or fragment transaction falls
            // into the catch, which shows the same alert.
            if (apiEndPoint.equalsIgnoreCase("User/ValidateSecurity")) {
                if (response != null) {
                    if ((boolean) response) {
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        Fragment fragment = new Forgotpassword_newpassword();
                        Bundle bundle = new Bundle();
                        // The user id is passed on so the next screen can send it with the new
                        // password.
                        bundle.putString("CUSER_ID", getArguments().getString("CUSER_ID"));
                        fragment.setArguments(bundle);
                        // Enter and exit animations are set for the forward move and also for
                        // popping the back stack.
                        fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out,
                                R.anim.slide_right_in, R.anim.slide_right_out);
                        fragmentTransaction.replace(R.id.container_framelayout, fragment);
                        // Adding to the back stack lets the back key return to these questions.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        // Runs the commit at once instead of leaving it queued for the main loop.
                        getFragmentManager().executePendingTransactions();
                    } else
                        singleton.informationAlert(getActivity(), getString(R.string.common_incorrect_account));
                }
            }
        } catch (Exception e) {
            singleton.informationAlert(getActivity(), R.string.common_incorrect_account);
        }

    }

    @Override
    public void onFail(String apiEndPoint, Throwable throwable) {
        singleton.SubAlertDialog_Dismiss("Forgotpassword_question");
        // Network and server errors are reported through Singleton.handleError.
        singleton.handleError(throwable, getActivity());
    }
}
