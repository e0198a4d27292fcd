/*
 * Runs the sign-in screen: it reads an email and password, checks them locally, sends a login
 * request through RestClient on an RxJava io thread, and routes the user by the parsed response.
 * Each onResume first asks the server whether this app version needs an update. When no update is
 * needed, or the check fails, it can sign in automatically with saved credentials. Both network
 * calls report to onSuccess and onFail, which branch on the tag string passed with each call. Demo
 * mode feeds a canned login response through the same token and adapter storage. Session state
 * lives in the shared singleton's fields and preferences, and every subscription is collected so
 * onDestroy can cancel it.
 */
package com.lorbemex.centuryVlink.views.login_group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ActivityloginBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.FileDownLoadAgent;
import com.lorbemex.centuryVlink.util_group.FileTransferAgentResponse;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.views.createuser_group.ForgotPassword;
import com.lorbemex.centuryVlink.views.createuser_group.RegisterActivity;
import com.lorbemex.centuryVlink.views.main_group.MainFragmentActivity;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.ChangePasswordActivity;
import com.lorbemex.centuryVlink.views.main_group.SubFragmentActivity;
import com.lorbemex.centuryVlink.views.setup_group.InstallationGuideActivity;
import com.lorbemex.centuryVlink.webservice.bean.request.LoginRequestNew;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.VersionResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.login.LoginResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.login.WALISTItem;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener, as the download agent's delegate (DownLoadProcessFinish) and as
 * the network callback; the callbacks tell calls apart only by the tag string or the TYPE field
 * they receive.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, FileTransferAgentResponse, NetworkCallbackNew {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private EditText login_email;
    private EditText login_pwd;
    /**
     * Set by onSuccess when a login answer arrives and read later by saveWAData, so saveWAData
     * must not run before a login response has been stored.
     */
    private LoginResponseNew loginResponse;
    /**
     * Request code handed to the Google Play services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Holds every Rx subscription made here so onDestroy can cancel pending requests; a
     * CompositeDisposable that is already disposed disposes anything added to it at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Read in onCreate and again in onResume; its versionName goes with both the version check and
     * the login request.
     */
    private PackageInfo pi;
    private JSONObject jsonobject;
    private ActivityloginBinding binding;
    /**
     * Cached update dialog; showAlertDialog reuses it so repeated version checks from onResume do
     * not stack dialogs.
     */
    AlertDialog alert;

    public static void pushActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Clears the whole task so the login screen becomes its only activity, then finishes the
     * caller.
     */
    public static void pushActivitywithclearstack(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activitylogin);
        changeStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_login));
        // Dropping both tokens each time the screen is created means any later request starts
        // without the previous session's credentials.
        singleton.setPreferenceRemove("refreshtoken");
        singleton.setPreferenceRemove(Helper.BEARER_TOKEN);

        // On failure only a log line is written, and pi keeps its previous value, which is null on
        // first creation.
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            AndroidLog.e(TAG, e.toString());
        }
        binding.loginCreateAnAccount.setOnClickListener(this);
        binding.loginForgotYourPasssword.setOnClickListener(this);
        binding.loginDemoMode.setOnClickListener(this);
        binding.loginSignin.setOnClickListener(this);
        login_email = binding.loginEmail;
        login_pwd = binding.loginPwd;
        // Restores the remember-me checkbox and the saved email; the saved password is filled in
        // later by updateApp, and only when the box is checked.
        binding.chksave.setChecked(singleton.getPreference("SaveUserId", false));
        login_email.setText(singleton.getPreference("SaveUserId_email", ""));
        // Done or Enter on the password field submits the form. Returning false leaves the key or
        // action to the framework's default handling.
        login_pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For IME actions the KeyEvent can be null, so the key code is read only after
                // that check.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LoginActivity.this.enter();
                }
                return false;
            }
        });
        binding.tvVersionName.setText("v3.0.2");
        checkTls();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            AndroidLog.e(TAG, e.toString());
        }

        if (!NetworkUtils.checkInternetConnection(LoginActivity.this)) {
            return;
        }
        showProgressDialog();
        try {
            // The tag given to onSuccess and onFail is the key those methods compare against
            // (case-insensitive), so it must stay identical in all three places.
            Disposable disposable2 = RestClient.get().versionUpdate("1", pi.versionName).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("Master/{DeviceType}/Version/{VersionNumber}",
                                    null, response),
                            error -> onFail("Master/{DeviceType}/Version/{VersionNumber}", error));

            this.disposable.add(disposable2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only below API 21 does this ask Play services to update the security provider, and it does
     * so asynchronously. Both listener callbacks are empty, so the outcome does not change the
     * flow. Exceptions thrown while starting the request are printed only.
     */
    private void checkTls() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
                    @Override
                    public void onProviderInstalled() {

                    }

                    @Override
                    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard for both fields, then builds the request. The password is read from the
     * field and passed through the singleton's AES256_Password. The request also carries the app
     * version, stored device id, device model, OS code and email. It is sent with the version
     * name, and the result is routed under "Authentication/Login". Any exception while building or
     * subscribing is logged and shown as a network error.
     */
    public void login(String UserIds, String UserPwd) {
        showProgressDialog();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(login_email.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(login_pwd.getWindowToken(), 0);
        try {
            String pwd = login_pwd.getText().toString();
            String encryptData = singleton.AES256_Password(pwd, false);
            LoginRequestNew loginRequestNew = new LoginRequestNew();
            loginRequestNew.setAppVersion(singleton.nullToEmpty(pi.versionName));
            loginRequestNew.setDeviceId(singleton.nullToEmpty(singleton.getPreference("DeviceId", "")));
            loginRequestNew.setModelName(singleton.nullToEmpty(Build.MODEL));
            // "1" is the same device-type code the version check sends from onResume.
            loginRequestNew.setOS(singleton.nullToEmpty("1"));
            loginRequestNew.setPassword(encryptData);
            loginRequestNew.setEmail(singleton.nullToEmpty(UserIds));
            Disposable disposable = RestClient.get().loginNew(loginRequestNew, pi.versionName).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("Authentication/Login",
                                    null, response),
                            error -> onFail("Authentication/Login", error));

            this.disposable.add(disposable);
        } catch (Exception e) {
            AndroidLog.e(TAG, e.toString());
            showConnectionError();
        }
    }

    /**
     * Checks run in order, and the first failure stops them: the Wi-Fi name, then a non-empty
     * email, a non-empty password, the email's shape, and finally connectivity. Only when every
     * check passes is login called, with both values trimmed.
     */
    public void enter() {
        //Prevent user from login while connected to the adapter's own wifi
        if(Singleton.getCurrentSsid(this).equalsIgnoreCase("VLink_WA")){
            singleton.showAlertDialog(this,getString(R.string.app_name),
                    getString(R.string.lable_wrong_wifi), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return;
        }
        // Resetting the demo flag here makes onSuccess treat the coming response as a real account
        // rather than demo data.
        singleton.demoFlag = false;
        singleton.setPreference("demoFlag", singleton.demoFlag);
        if (singleton.getValidation(login_email)) {
            if (singleton.getValidation(login_pwd)) {
                if (login_email.getText().toString().lastIndexOf("@") > 0 && login_email.getText().toString().lastIndexOf(".") > 0) {
                    if (NetworkUtils.checkInternetConnection(LoginActivity.this)) {
                        login(login_email.getText().toString().trim(), login_pwd.getText().toString().trim());
                    }
                } else {
                    singleton.informationAlert(this, R.string.common_account_null);
                }
            } else {
                singleton.informationAlert(this, R.string.common_pwd_null);
            }
        } else {
            singleton.informationAlert(this, R.string.common_account_null);
        }
    }

    /**
     * Wraps the download parameters under key "0" of a JSON object and starts a FileDownLoadAgent
     * of type "ZIP_COMMON". Because delegate is set to this activity, the agent's result returns
     * through DownLoadProcessFinish. Exceptions are logged only.
     */
    private void zipfiledown(String bearerToken, String deviceId, String zipFlag) {
        try {
            FileDownLoadAgent agent = new FileDownLoadAgent(LoginActivity.this);
            agent.delegate = this;
            JSONObject root = new JSONObject();
            root.putOpt(Integer.toString(0),
                    singleton.setdownloadAgent_Param
                            (deviceId, getResources().getString(R.string.login9),
                                    "screens",
                                    bearerToken, zipFlag,
                                    "ZIP_COMMON",
                                    Helper.externalStoragePath)
            );
            agent.init("ZIP_COMMON", root);

        } catch (Exception e) {
            AndroidLog.e(TAG, e.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            singleton.showAlertDialog(this, getString(R.string.vlink_exit_title),
                    getString(R.string.vlink_exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            singleton.setPreferenceRemove("UesrPwd");
                            // session_finish runs on a separate daemon thread so the main thread
                            // does not wait for it while the rest of the cleanup proceeds.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    singleton.is_pageloding_ProgressDialog = false;
                                    singleton.session_finish();
                                }
                            });
                            thread.setDaemon(true);
                            thread.start();
                            singleton.setPreferenceRemove("cookies");
                            singleton.setPreferenceRemove("UserId");
                            singleton.setPreferenceRemove("wa_list1");
                            singleton.setPreferenceRemove("wa_list2");
                            singleton.setPreferenceRemove("demoFlag");
                            singleton.UserId = null;
                            singleton.UserPwd = null;
                            singleton.demoFlag = false;
                            // Empty JSON objects replace both adapter entries rather than null,
                            // matching what saveWAData does when only one adapter exists.
                            singleton.wa_list1 = new JSONObject();
                            singleton.wa_list2 = new JSONObject();
                            singleton.is_pageloding_ProgressDialog = true;
                            System.exit(0);
                            dialog.dismiss();
                        }
                    });
        }
        return false;
    }

    /**
     * Returns true only when Play services report SUCCESS. A user-resolvable error shows Play's
     * own dialog with request code 9000, and any other error shows a toast. Both error cases
     * return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                AndroidLog.i(TAG, "This device is not supported by Google Play Services.");
                Toast.makeText(this, "This device is not supported by Google Play Services.", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_signin:
                enter();
                break;
            case R.id.login_create_an_account:
                RegisterActivity.pushActivity(this);
                singleton.moveActibityAnimation(this, true);
                break;
            case R.id.login_forgot_your_passsword:
                ForgotPassword.showForgorPasswordDialog(this);
                break;

            // Demo mode skips the network and the Wi-Fi check. It parses a fixed login response,
            // stores its tokens and adapters the same way saveWAData does, sets a fixed demo user,
            // and opens the main screen.
            case R.id.login_demo_mode:
                singleton.demoFlag = true;
                singleton.setPreference("demoFlag", singleton.demoFlag);

                // Canned login response used for demo mode
                LoginResponseNew demoResponse = new Gson().fromJson("{\"data\":{\"refreshToken\":\"DEMO_REFRESH_TOKEN_PLACEHOLDER\",\"bearerToken\":\"DEMO_BEARER_TOKEN_PLACEHOLDER\",\"expiresIn\":172800,\"wirelessAdapterList\":[{\"waSerNo\":\"12345678\",\"waName\":\"Filter Pump\",\"devSerNo\":\"12345678\",\"devModelNo\":\"VGreen270\",\"timeZone\":3,\"timeZoneNM\":\"Central Time : UTC-06:00\"},{\"waSerNo\":\"tKE3f58v\",\"waName\":\"Spa Pump\",\"devSerNo\":\"tKE3f58v\",\"devModelNo\":\"VGreen270\",\"timeZone\":0,\"timeZoneNM\":\"\"}],\"isExisting\":false}}",
                        LoginResponseNew.class);

                singleton.setPreference("refreshtoken", demoResponse.getData().getRefreshToken());
                singleton.setPreference(Helper.BEARER_TOKEN, demoResponse.getData().getBearerToken());
                singleton.setPreference("expiresin", demoResponse.getData().getExpiresIn());
                // The previously chosen adapter index is kept only when both stored list entries
                // equal the first two canned entries string for string. After an earlier demo run,
                // "select_wa" is reused; on a fresh install, select stays 1.
                int select = 1;
                try {
                    singleton.setPreference("devSerNo", demoResponse.getData().getWirelessAdapterList().get(0).getDevSerNo());
                    singleton.setPreference("waSerNo", demoResponse.getData().getWirelessAdapterList().get(0).getWaSerNo());
                    JsonArray jsonArray = new Gson().toJsonTree(demoResponse.getData().getWirelessAdapterList(), new TypeToken<List<WALISTItem>>() {
                    }.getType()).getAsJsonArray();
                    // With a single adapter, wa_list2 is removed from both preferences and memory,
                    // so no stale second entry survives.
                    if (jsonArray.size() > 1) {
                        if (singleton.getPreference("wa_list1", "").equals(jsonArray.get(0).toString()) && singleton.getPreference("wa_list2", "").equals(jsonArray.get(1).toString())) {
                            select = singleton.getPreference("select_wa", 1);
                        }
                        singleton.wa_list2 = new JSONObject(jsonArray.get(1).toString());
                        singleton.setPreference("wa_list2", singleton.wa_list2.toString());
                    } else {
                        singleton.setPreferenceRemove("wa_list2");
                        singleton.wa_list2 = new JSONObject();
                    }
                    singleton.wa_list1 = new JSONObject(jsonArray.get(0).toString());
                    singleton.setPreference("wa_list1", singleton.wa_list1.toString());
                    singleton.setParam(select);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                singleton.UserId = "demo@demo-mode.example";
                singleton.UserPwd = "demo";
                singleton.setPreference("UserId", singleton.UserId);
                MainFragmentActivity.pushActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void UpLoadProcessFinish(String output) {

    }

    @Override
    public void DownLoadProcessFinish(String output) {
        try {
            JSONObject jsonobject = new JSONObject(output);
            singleton.logCat("DownLoadProcessFinish output : " + output);
            if (jsonobject.getString("TYPE").equals("ZIP_COMMON")) {
                try {
                    if (jsonobject.getString("VALUE").equals("SUCCEED")) {
                        String Code = jsonobject.getString("CODE");
                        if (!Code.equals("SUCCESS")) {
                            if (Code.equals("NODEVICE")) {
                                callDemoMode();
                            }
                        }
                    } else {
                        AndroidLog.e(TAG, "DownLoadProcessFinish : try else");
                        showUpdateFailed();
                    }
                } catch (Exception e) {
                    AndroidLog.e(TAG, "DownLoadProcessFinish : catch ~" + e.toString());
                    showUpdateFailed();
                }
            }
        } catch (Exception e) {
            AndroidLog.e(TAG, "Login processFinish " + e.toString());
        }
    }


    @Override
    public void onSuccess(String tag, BaseResponseNew errorResponse, Object response) {
        try {
            dismissProgress();
            if (tag.equalsIgnoreCase("Authentication/Login") && response != null) {
                loginResponse = (LoginResponseNew) response;
                singleton.UserId = login_email.getText().toString().trim();
                if (loginResponse != null) {
                    // For an existing-account reply only the user id is set. No tokens are saved,
                    // and the "reset" sub screen opens.
                    if (loginResponse.getData().isExisting()) {
                        SubFragmentActivity.pushActivity(this, "reset", true, singleton.UserId);
                    } else {

                        // With remember-me checked, both the email and the password field's text
                        // are stored so updateApp can refill them on a later resume. Unchecked,
                        // both are removed.
                        if (binding.chksave.isChecked()) {
                            singleton.setPreference("SaveUserId_email", singleton.UserId);
                            if (login_pwd.getText().toString() != null) {
                                singleton.setPreference("SaveUserId_password", login_pwd.getText().toString());
                            }
                        } else {
                            singleton.setPreferenceRemove("SaveUserId_email");
                            singleton.setPreferenceRemove("SaveUserId_password");
                        }

                        singleton.setPreference("refreshtoken", loginResponse.getData().getRefreshToken());
                        singleton.setPreference(Helper.BEARER_TOKEN, loginResponse.getData().getBearerToken());
                        singleton.setPreference("expiresin", loginResponse.getData().getExpiresIn());
                        // After enter() the demo flag is false, so real logins take this branch. A
                        // temporary password leads to the change-password screen. An empty or null
                        // adapter list leads to the installation guide in setup mode and closes
                        // this screen. Otherwise the main screen opens.
                        if (singleton.demoFlag != true) {
                            singleton.UserId = login_email.getText().toString().trim();
                            singleton.UserPwd = login_pwd.getText().toString().trim();
                            singleton.setPreference("UserId", singleton.UserId);
                            singleton.setPreference("SaveUserId", binding.chksave.isChecked());
                            if (loginResponse.getData().isTempPwd()) {
                                saveWAData();
                                ChangePasswordActivity.pushActivity(this, true, loginResponse);
                            } else {
                                // The list is checked here because saveWAData reads element 0, and
                                // an account with no adapters is sent to device setup instead.
                                if (loginResponse.getData().getWirelessAdapterList() == null || loginResponse.getData().getWirelessAdapterList().size() == 0) {
                                    Intent intent = new Intent(this, InstallationGuideActivity.class);
                                    intent.putExtra("MODE", "SetupDevice");
                                    intent.putExtra("SetupMode", "SetupDevice");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    saveWAData();
                                    MainFragmentActivity.pushActivity(this);
                                }
                            }
                        } else {
                            // Reached only when the demo flag is set while a login response
                            // arrives; it stores the adapters and a fixed demo identity.
                            saveWAData();
                            singleton.UserId = "demo@sample.example";
                            singleton.UserPwd = "demo";
                            singleton.setPreference("UserId", singleton.UserId);
                            MainFragmentActivity.pushActivity(this);
                        }
                    }
                } else {
                    singleton.informationAlert(this, R.string.common_internalServer_exception);
                }

            } else if (tag.equalsIgnoreCase("Master/{DeviceType}/Version/{VersionNumber}") && response != null) {
                VersionResponse versionResponse = (VersionResponse) response;
                updateApp(versionResponse.getData().isIsUpdateApp(), versionResponse.getData().getMessage());
            } else {
                singleton.informationAlert(this, R.string.common_internalServer_exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            singleton.informationAlert(this, R.string.common_internalServer_exception);
        }
    }

    /**
     * When an update is required, a non-cancelable dialog offers only the store page. Because
     * onResume repeats the check, coming back shows the prompt again for as long as the server
     * requires the update. When no update is required and remember-me is checked, the saved
     * password is filled in, and enter() runs only if both trimmed fields are non-empty.
     */
    private void updateApp(boolean isUpdateApp, String message) {
        if (isUpdateApp) {
            showAlertDialog(this, getString(R.string.app_name),
                    message, getString(R.string.update), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // ACTION_VIEW lets the system choose the app that opens the store
                                // page; if no activity can start, the catch shows a toast.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorbemex.centuryVlink"));
                                startActivity(i);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            if (binding.chksave.isChecked()) {
                login_pwd.setText(singleton.getPreference("SaveUserId_password", ""));
                if (login_email.getText().toString() != null) {
                    String sEmail = login_email.getText().toString().trim();
                    if (sEmail.length() > 0)
                        if (login_pwd.getText().toString() != null) {
                            String sPwd = login_pwd.getText().toString().trim();
                            if (sPwd.length() > 0)
                                enter();
                        }
                }
            }
        }
    }

    /**
     * Only the first call builds the dialog. Later calls reuse the cached one with its original
     * title, message and listener and ignore the new arguments. The dialog is shown only if it is
     * not already visible. Back and outside touches do not close it.
     */
    public void showAlertDialog(Context context, String title, String message, String str_ok, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(str_ok, onClickListener);
        if (alert == null) {
            alert = alertDialogBuilder.create();
            alert.setCanceledOnTouchOutside(false);
        }
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    @Override
    public void onFail(String tag, Throwable throwable) {
        dismissProgress();
        if (tag.equalsIgnoreCase("Master/{DeviceType}/Version/{VersionNumber}")) {
            updateApp(false, "");
        } else {
            singleton.handleError(throwable, this);
        }
    }

    /**
     * Reads the stored loginResponse. It saves the first adapter's serial numbers, converts the
     * whole list to a JsonArray, and stores the first two entries as wa_list1 and wa_list2 before
     * passing the chosen index to setParam. For example, if the stored lists equal entries [A, B]
     * and "select_wa" is 2, select becomes 2; for [A, C] it becomes 1. Any exception, including a
     * null or empty list, is only printed, and preference writes already made remain.
     */
    public void saveWAData() {
        int select = 1;
        try {
            singleton.setPreference("devSerNo", loginResponse.getData().getWirelessAdapterList().get(0).getDevSerNo());
            singleton.setPreference("waSerNo", loginResponse.getData().getWirelessAdapterList().get(0).getWaSerNo());
            JsonArray jsonArray = new Gson().toJsonTree(loginResponse.getData().getWirelessAdapterList(), new TypeToken<List<WALISTItem>>() {
            }.getType()).getAsJsonArray();
            if (jsonArray.size() > 1) {
                if (singleton.getPreference("wa_list1", "").equals(jsonArray.get(0).toString())
                        && singleton.getPreference("wa_list2", "").equals(jsonArray.get(1).toString())) {
                    select = singleton.getPreference("select_wa", 1);
                }
                singleton.wa_list2 = new JSONObject(jsonArray.get(1).toString());
                singleton.setPreference("wa_list2", singleton.wa_list2.toString());
            } else {
                // With fewer than two adapters, the second slot is cleared and selection falls
                // back to the first adapter.
                singleton.setPreferenceRemove("wa_list2");
                singleton.wa_list2 = new JSONObject();
                select = 1;
            }
            singleton.wa_list1 = new JSONObject(jsonArray.get(0).toString());
            singleton.setPreference("wa_list1", singleton.wa_list1.toString());
            singleton.setParam(select);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showConnectionError() {
        singleton.informationAlert(this, R.string.common_network_exception);
    }

    private void showUpdateFailed() {
        singleton.informationAlert(this, R.string.login10);
    }

    /**
     * Reached from DownLoadProcessFinish when the download reports no device. For a real user, it
     * stores the id and the remember-me choice, keeping the saved email only if the box is
     * checked. In demo mode it uses the fixed demo identity instead. It then opens the sub screen
     * in setup mode with an action bar and finishes this activity.
     */
    private void callDemoMode() {
        if (singleton.demoFlag != true) {
            singleton.UserId = login_email.getText().toString().trim();
            singleton.UserPwd = login_pwd.getText().toString().trim();
            singleton.setPreference("UserId", singleton.UserId);
            singleton.setPreference("SaveUserId", binding.chksave.isChecked());
            if (binding.chksave.isChecked()) {
                singleton.setPreference("SaveUserId_email", singleton.UserId);
            } else {
                singleton.setPreferenceRemove("SaveUserId_email");
            }
        } else {
            singleton.UserId = "demo@sample.example";
            singleton.UserPwd = "demo";
            singleton.setPreference("UserId", singleton.UserId);
        }
        Intent intent = new Intent(this, SubFragmentActivity.class);
        intent.putExtra("MODE", "SetupDevice");
        intent.putExtra("ActionBar", true);
        startActivity(intent);
        finish();
    }
}
