/*
 * Runs one stage of adapter setup, picked by the ConnectingMode extra. Associating checks the
 * user's adapter information, ConnectingVLink finds and joins the VLink_WA access point, and
 * WebSocketConnecting registers the home network and then waits on a web socket for the adapter's
 * session id. Server replies come back to onSuccess or onFail keyed by an API name, and that name
 * starts the next call, so the socket path runs as a chain that ends in a delayed move to
 * verification. Socket and timer threads report to the UI thread through handler message codes.
 * The singleton's isConnecting flag stops a second instance from starting a stage, and failures
 * end in an alert overlay.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.ActivityConnectingBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.DateFormatter;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.Utils;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;
import com.lorbemex.centuryVlink.webservice.bean.request.AdapterUpdateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.timezone.TimezoneResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.WACommandResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_information.WAUserInformationResponse;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetworkCallbackNew so that every RestClient subscription in this screen, and the one
 * in NetworkCreateTask, reports back to onSuccess or onFail. The API name string passed there is
 * the only thing that tells the responses apart.
 */
public class Connecting extends BaseActivity implements View.OnClickListener, NetworkCallbackNew {
    ActivityConnectingBinding binding;
    Singleton singleton;


    //Variable to hold the input mode
    String Mode = null;

    //Background thread which sleeps before connecting the web socket
    Thread thread = null;

    //Variables to hold the Connection and Program modes
    String ConnectingMode = null;

    //Wifi Manager
    WifiManager wm = null;

    //Intent Filter
    IntentFilter filter = null;

    ImageView actionbar_back;
    TextView actionbar_title;
    LinearLayout actionbarbg;

    /**
     * Sends get_session_id about every 10 seconds for up to 60 seconds once the socket opens. It
     * is cancelled when a session id arrives and in onDestroy.
     */
    CountDownTimer countDownTimer;

    /**
     * The open socket, set in connectWS and cleared by runnableClosePopup and disconnectWS; while
     * it is null, incoming socket strings are ignored.
     */
    WebSocket webSocketCurrent;
    /**
     * Pending connect result; disconnectWS closes the socket only when this is non-null.
     */
    Future<WebSocket> webSocketFuture;
    /**
     * Created on the UI thread only after a successful time update, to post runnableClosePopup;
     * onDestroy, onBackPressed and navigateFirmwareUpdate remove that callback through it.
     */
    Handler handlerCommand;
    boolean waIsOnLine = false;
    boolean mIsSoftApConnecting = false;
    int mTimeCount = 0;

    /**
     * Collects the request subscriptions for disposal in onDestroy, including the one
     * NetworkCreateTask adds.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Request read from the "param" extra; its DEV_SER_NO, WA_SER_NO, METHOD, SSID and PASSWD feed
     * the requests here and the next screen.
     */
    WAUserInformationRequest waUserInformationRequest;
    private TimezoneResponse timezoneResponse;
    /**
     * Time zone id sent in the last updateTimeZone call, copied to the singleton when the server
     * accepts it; it is 1 until then.
     */
    private int timezone = 1;
    private WACommandResponse waCommandResponse;
    /**
     * Device default zone captured in updateTimeZone. It is read on the CurrentTime reply, which
     * only follows that call, so it is always set by then.
     */
    private TimeZone UsertimeZone;

    /**
     * Resolves the img tags in the ConnectingVLink alert text. Only the smallicon_wps source maps
     * to a drawable, sized to its intrinsic bounds because Html needs bounds to draw it; any other
     * source gets null.
     */
    Html.ImageGetter imageGetter = source -> {
        if (source.equals("smallicon_wps")) {
            Drawable d = getResources().getDrawable(R.drawable.smallicon_wps);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }

        return null;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connecting);
        singleton = (Singleton) getApplication();
        initToolbar();

        // Scan results, network state and Wi-Fi state are the three actions
        // connection_aplistReceiver handles; the filter is built even in modes that never register
        // the receiver.
        filter = new IntentFilter();

        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // Guards against a second setup stage. The first instance sets isConnecting, and a later
        // one that arrives while the flag is still true sets SetupBackEvent and backs out at once.
        // Two paths clear the flag before starting the next screen so that screen can pass:
        // nextStep for METHOD 0, and the OK button in WebSocketConnecting mode.
        if (!singleton.isConnecting) {
            singleton.SetupBackEvent = false;
            singleton.isConnecting = true;

            // A SetupMode of "Disconnect" later makes the adapter id come from
            // singleton.dev_ser_no and makes the alert buttons finish instead of going back.
            Mode = getIntent().getStringExtra("SetupMode");
            ConnectingMode = getIntent().getStringExtra("ConnectingMode");
            TextView connecting_title = findViewById(R.id.connecting_title);
            TextView connecting_msg = findViewById(R.id.connecting_msg);

            try {
                // A null extras bundle throws here and lands in the catch below, which shows an
                // alert and goes back.
                waUserInformationRequest = getIntent().getExtras().getParcelable("param");

                //Check internet type
                ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // Records in preferences whether the phone's current internet is cellular or
                // Wi-Fi, plus the Wi-Fi network id. From Android 10 the active network's
                // transports decide: any non-cellular transport counts as Wi-Fi, and with no
                // active capabilities nothing is saved.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Network nw = manager.getActiveNetwork();
                    NetworkCapabilities actNw = manager.getNetworkCapabilities(nw);
                    if (actNw != null) {
                        //for cellular Internet
                        if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            singleton.setPreference("save_networkType", "Cellular");

                        }
                        //for Wifi-net
                        else {
                            wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            singleton.setPreference("save_networkId", wm.getConnectionInfo().getNetworkId());
                            singleton.setPreference("save_networkType", "Wi-Fi");
                        }

                    }
                } else {
                    //for cellular Internet
                    if (manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
                        // Before Android 10, a mobile network that is connected or connecting
                        // counts as cellular. Otherwise, or when there is no mobile network info
                        // at all, Wi-Fi is assumed.
                        if (manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting()) {
                            singleton.setPreference("save_networkType", "Cellular");
                        }
                        //for Wifi-net
                        else {
                            wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            singleton.setPreference("save_networkId", wm.getConnectionInfo().getNetworkId());
                            singleton.setPreference("save_networkType", "Wi-Fi");
                        }
                    } else {
                        wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        singleton.setPreference("save_networkId", wm.getConnectionInfo().getNetworkId());
                        singleton.setPreference("save_networkType", "Wi-Fi");
                    }
                }

                // Associating: the adapter information reply decides the next step. With no
                // internet nothing is sent and the screen stays as it is.
                if (ConnectingMode.equals("Associating")) {
                    connecting_title.setText(getResources().getString(R.string.connecting_1));
                    connecting_msg.setText(getResources().getString(R.string.connecting_2));


                    if (NetworkUtils.checkInternetConnection(Connecting.this)) {
                        Disposable disposable1 = RestClient.get().waUserInformation(waUserInformationRequest)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object -> onSuccess("wa_user_information", null, object),
                                        e -> onFail("wa_user_information", e));

                        disposable.add(disposable1);
                    }


                } else if (ConnectingMode.equals("ConnectingVLink")) {
                    // ConnectingVLink does its work in onResume, which scans for and joins the
                    // adapter's access point.
                    connecting_title.setText(getResources().getString(R.string.connecting_4));
                    connecting_msg.setText(getResources().getString(R.string.connecting_5));
                } else if (ConnectingMode.equals("WebSocketConnecting")) {

                    connecting_title.setText(getResources().getString(R.string.connecting_4));
                    connecting_msg.setText(getResources().getString(R.string.connecting_6));
                    mTimeCount = 0;
                    // Network creation needs the internet. If the phone is still on the VLink_WA
                    // access point (compared ignoring case), only a warning is shown and no
                    // request is scheduled.
                    String currentSsid = singleton.getCurrentSsid(Connecting.this);
                    if (currentSsid.equalsIgnoreCase("VLink_WA")) {
                        singleton.showAlertDialog(this, getString(R.string.app_name), getString(R.string.lable_wrong_wifi), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        AndroidLog.e("OnCreate", "Main");
                        if (NetworkUtils.checkInternetConnection(Connecting.this)) {
                            // Already on the UI thread, so this runs at once. DelayedNetworkCreate
                            // waits 10 seconds before NetworkCreateTask sends the create request,
                            // and that request's success starts the socket connect.
                            runOnUiThread(new DelayedNetworkCreate(Connecting.this));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the setup above, such as one from a null ConnectingMode, shows
                // the product alert and leaves the screen.
                singleton.informationAlert(Connecting.this, R.string.productid_18);
                onBackPressed();
            }

        } else {
            singleton.SetupBackEvent = true;
            onBackPressed();
        }
    }

    /**
     * Closes the socket only when a connect was started. Any exception is only logged, so callers
     * such as the handler and onFail can call this unconditionally.
     */
    public void disconnectWS() {
        try {
            if (webSocketFuture != null) {
                webSocketCurrent.close();
                webSocketFuture.cancel();
                webSocketCurrent = null;
            }

            waIsOnLine = true;
        } catch (Exception e) {
            singleton.logCat("disconnectWS error " + e.toString());
        }
    }

    /**
     * Connect retries so far. It is never reset, so retries are counted across all connectWS calls
     * in this instance.
     */
    int counterConnectretry = 0;

    /**
     * Opens the web socket for the adapter's DEV_SER_NO on the library's default client. The
     * callback runs off the UI thread, so timer setup is posted with runOnUiThread and results
     * reach the screen through handler.
     */
    public void connectWS() {
        webSocketFuture = AsyncHttpClient.getDefaultInstance().websocket(String.format(Helper.WEBSOCKET_APP_URL, waUserInformationRequest.getDEV_SER_NO()), null, new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception ex, WebSocket webSocket) {

                if (ex != null) {
                    ex.printStackTrace();
                    // Retries on each failure while the counter is 0 through 5, so up to six
                    // retries follow the first attempt. The seventh failure shows the timeout
                    // alert instead.
                    if (counterConnectretry <= 5) {
                        connectWS();
                        counterConnectretry++;
                    } else {
                        timeAlertShow();
                    }
                    return;
                }

                try {
                    // Stored before any message is handled, because the string callback drops
                    // messages while this is null.
                    webSocketCurrent = webSocket;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // CountDownTimer needs a thread with a looper, hence the UI thread. It
                            // fires onTick right away and then about every 10 seconds, so about
                            // six get_session_id requests go out before onFinish reports a timeout
                            // at 60 seconds.
                            countDownTimer = new CountDownTimer(60000, 10000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String AppID = singleton.UserId;
                                    String WAID;

                                    // Target adapter id: the one saved in the singleton in
                                    // Disconnect mode, otherwise WA_SER_NO from the request.
                                    if (Mode.equals("Disconnect")) {
                                        WAID = singleton.dev_ser_no;
                                    } else {
                                        WAID = waUserInformationRequest.getWA_SER_NO();
                                    }

                                    // Carries the user id as source, the adapter id twice (as
                                    // target and as request_value.dev_ser_no), and the token.
                                    String jsonSessionObj = "{\"source\":\"" + AppID + "\",\"target\":\"" + WAID + "\",\"request\":\"get_session_id\",\"request_value\":{\"dev_ser_no\":\"" + WAID + "\"},\"token\":\"" + token + "\"}";
                                    singleton.logCat("get_session_id sent for " + WAID);
                                    webSocket.send(jsonSessionObj);
                                }

                                @Override
                                public void onFinish() {
                                    // Sixty seconds passed with no session id. Code -1 closes the
                                    // socket, then goes to firmware update if the singleton flags
                                    // one, otherwise shows the timeout alert.
                                    handler.sendEmptyMessage(-1);
                                }
                            }.start();
                        }
                    });


                    singleton.logCat("Status: Connected to " + String.format(Helper.WEBSOCKET_APP_URL, waUserInformationRequest.getDEV_SER_NO()));
                } catch (Exception e) {
                    singleton.logCat("Connecting_ connectWS onOpen error " + e.toString());
                }

                // Messages are handled on the socket's thread; only the handler hop moves the
                // outcome to the UI thread.
                webSocket.setStringCallback(new WebSocket.StringCallback() {
                    public void onStringAvailable(String s) {

                        // Once runnableClosePopup or disconnectWS clears the socket field, late
                        // messages are dropped.
                        if (webSocketCurrent == null) {
                            return;
                        }

                        System.out.println("I got a string: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            // A message without "result" or "request" throws and is only logged.
                            // response_data is optional: without it, or without SessionId in its
                            // first element, hasSessionId stays false.
                            boolean result = jsonObject.getBoolean("result");
                            String request = jsonObject.getString("request");
                            boolean hasSessionId = false;
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("response_data");
                                JSONObject responseData = jsonArray.getJSONObject(0);
                                hasSessionId = responseData.getBoolean("SessionId");
                            } catch (JSONException je) {
                            }

                            // Only a successful get_session_id reply whose first response_data
                            // item has SessionId true counts. For example,
                            // {"result":true,"request":"get_session_id","response_data":[{"SessionId":true}]}
                            // posts code 0. Any other parsed reply posts code 9 while a firmware
                            // update is flagged, and otherwise does nothing.
                            if (result && request.equals("get_session_id") && hasSessionId) {
                                // Repeated polls can bring more than one session reply; later ones
                                // return here, so the time zone chain starts only once.
                                if (isSessionIdReceived)
                                    return;

                                // Cancelling stops further polls and keeps onFinish from posting
                                // the timeout code.
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                                isSessionIdReceived = true;
                                handler.sendEmptyMessage(0);
                            } else if (singleton.isFirmwareUpdateRequired) {
                                handler.sendEmptyMessage(9);
                            }
                        } catch (Exception e) {
                            singleton.logCat("WebSocketException onTextMessage error " + e.toString());
                        }
                    }
                });
                // The flow uses no binary frames; they are only logged and their buffers released.
                webSocket.setDataCallback(new DataCallback() {
                    public void onDataAvailable(DataEmitter emitter, ByteBufferList byteBufferList) {
                        System.out.println("I got some bytes!");
                        // note that this data has been read
                        byteBufferList.recycle();
                    }
                });
            }
        });
    }

    /**
     * Set on the first session id and never reset in this instance.
     */
    boolean isSessionIdReceived = false;

    /**
     * Dims the main layout to 20% opacity and shows the overlay alert, whose two buttons route to
     * onClick. The text depends on the mode, and any exception is only logged.
     */
    public void timeAlertShow() {
        try {
            final LinearLayout connecting_main = findViewById(R.id.connecting_main);
            connecting_main.setAlpha(0.2f);

            LinearLayout connecting_alert = findViewById(R.id.connecting_alert);
            connecting_alert.setVisibility(View.VISIBLE);

            final AppCompatButton btnOK = findViewById(R.id.custom_alert_ok);
            btnOK.setOnClickListener(this);

            final AppCompatButton btnRemoveAssociation = findViewById(R.id.btnremoveassociation);
            btnRemoveAssociation.setOnClickListener(this);

            TextView custom_alert_title = findViewById(R.id.custom_alert_text);

            if (ConnectingMode.equals("Associating")) {
                custom_alert_title.setText(getResources().getString(R.string.connecting_9));

            } else if (ConnectingMode.equals("ConnectingVLink")) {
                // Places two inline WPS icons in the text through imageGetter.
                mIsSoftApConnecting = true;
                Spanned str = Html.fromHtml(getResources().getString(R.string.connecting_7_1) + " <img src=\"smallicon_wps\">  <img src=\"smallicon_wps\"> " + getResources().getString(R.string.connecting_7_2), imageGetter, null);
                custom_alert_title.setText(str);
            } else if (ConnectingMode.equals("WebSocketConnecting")) {
                // A server error saved by onFail for the network create request is shown once here
                // and then cleared, replacing the default timeout text.
                if (!TextUtils.isEmpty(errorMessage)) {
                    TextView tvError = findViewById(R.id.custom_alert_text);
                    tvError.setText(errorMessage);
                    errorMessage = "";
                } else {
                    custom_alert_title.setText(getResources().getString(R.string.connecting_8));
                }
            }
        } catch (Exception e) {
            singleton.logCat("Connecting_ timeAlertShow error " + e.toString());
        }
    }

    /**
     * Undoes timeAlertShow by restoring full opacity and hiding the overlay.
     */
    public void timeAlertDismiss() {


        LinearLayout connecting_main = findViewById(R.id.connecting_main);
        connecting_main.setAlpha(1.0f);
        LinearLayout connecting_alert = findViewById(R.id.connecting_alert);
        connecting_alert.setVisibility(View.GONE);
    }

    /**
     * Error text from a failed network create request, held until the next timeAlertShow; empty
     * means the default message is used.
     */
    String errorMessage = "";

    /**
     * Handles the toolbar back arrow, the alert's OK button and the remove-association button.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.actionbar_back:
                onBackPressed();
                break;
            // In Associating and ConnectingVLink modes, OK sets SetupBackEvent and keeps
            // isConnecting true, then goes back. In ConnectingVLink with Disconnect mode it just
            // finishes.
            case R.id.custom_alert_ok:
                timeAlertDismiss();
                if (ConnectingMode.equals("Associating")) {
                    singleton.SetupBackEvent = true;
                    singleton.isConnecting = true;
                    onBackPressed();
                } else if (ConnectingMode.equals("ConnectingVLink")) {
                    singleton.SetupBackEvent = true;
                    singleton.isConnecting = true;
                    if (Mode.equals("Disconnect")) {
                        finish();
                    } else {
                        onBackPressed();
                    }
                } else if (ConnectingMode.equals("WebSocketConnecting")) {
                    // WebSocketConnecting: Disconnect mode just finishes. Otherwise the flag is
                    // cleared and the user restarts from WirelessConnectionMethod with the same
                    // SetupMode.
                    mTimeCount = 0;
                    try {
                        if (Mode.equals("Disconnect")) {
                            finish();
                        } else {
                            singleton.isConnecting = false;
                            Intent intent = new Intent(Connecting.this, WirelessConnectionMethod.class);
                            intent.putExtra("SetupMode", getIntent().getStringExtra("SetupMode"));
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        singleton.logCat("Connecting_ nextStep error " + e.toString());
                    }
                }
                break;

            case R.id.btnremoveassociation:
                // Show Progress
                showProgressDialog();
                // Removes this adapter from the user's account. A true reply leads to a dialog and
                // then a login screen with a cleared back stack; a false reply only hides the
                // progress.
                RestClient.get().deleteAdapter(emailId, waUserInformationRequest.getDEV_SER_NO())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object -> onSuccess("WirelessAdapter/User/{Email}/Remove", null, object),
                                e -> onFail("WirelessAdapter/User/{Email}/Remove", e));
                break;
        }
    }


    /**
     * Built during construction on the main thread, so messages posted from socket and timer
     * threads are handled on the UI thread. The socket path posts -1 for the polling timeout, 0
     * for a received session id, and 9 when a firmware update is needed.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every code except 0 first hides progress and closes the socket. Code 0 keeps the
            // socket open because the time update later sends over it.
            if (msg.what != 0) {
                dismissProgress();
                disconnectWS();
            }
            switch (msg.what) {
                // On a timeout, a flagged firmware update takes precedence over the alert.
                case -1:
                    if (singleton.isFirmwareUpdateRequired) {
                        navigateFirmwareUpdate();
                    } else
                        timeAlertShow();
                    break;
                case 0:
                    getTimeZoneList();
                    break;
                case 1:
                    timeAlertShow();
                    break;
                case 2:
                    finish();
                    singleton.moveActibityAnimation(Connecting.this, false);
                    break;
                case 3:
                    singleton.informationAlert(Connecting.this, msg.obj.toString());
                    break;
                case 4:
                    singleton.informationAlert(Connecting.this, R.string.common_network_exception);
                    break;
                case 5:
                    singleton.informationAlert(Connecting.this, R.string.common_network_exception1);
                    // After the alert, scanning restarts by registering the receiver again.
                    registerReceiver(connection_aplistReceiver, filter);
                    break;
                case 6:
                    singleton.informationAlert(Connecting.this, "Detecting WA's presence online...ON setup menu! " + Helper.getAPP_URL());
                    break;
                case 7:
                    timeAlertShow();
                    break;
                case 8:
                    waIsOnLine = true;
                    disconnectWS();
                    timeAlertShow();
                    break;
                case 9:
                    navigateFirmwareUpdate();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * OnResume method is getting called on launching the program
     * everytime on entering in to the program this method will check for Wifi is enabled or not
     * if it is not enabled it will enable the Wifi, or on Android 10 and later ask the user to do so
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads saved preferences when the in-memory user id is null.
        if (singleton.UserId == null)
            singleton.getPreference();

        // Cleared on every resume.
        singleton.SetupBackEvent = false;
        // Only ConnectingVLink uses resume. getSSID returns the name in double quotes, which are
        // stripped before comparing with VLink_WA. If the phone is already on that access point,
        // the next step starts at once; otherwise the receiver is registered before the scan so
        // its results are caught.
        if (ConnectingMode.equals("ConnectingVLink")) {
            wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm.isWifiEnabled()) {
                if (wm.getConnectionInfo().getSSID().replace("\"", "").equals("VLink_WA")) {
                    nextStep();
                } else {
                    registerReceiver(connection_aplistReceiver, filter);
                    wm.startScan();
                }
            } else {

                // From Android 10 apps cannot turn Wi-Fi on, so the user is sent to the Wi-Fi
                // settings panel, and the next resume repeats this check. Earlier versions
                // register the receiver first so the enabled-state broadcast starts a scan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    singleton.showAlertDialog(this, getString(R.string.common_informationTitle), getString(R.string.str_wifi_settings), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.Panel.ACTION_WIFI);
                            startActivityForResult(intent, 0);
                        }
                    });
                } else {
                    registerReceiver(connection_aplistReceiver, filter);
                    wm.setWifiEnabled(true);
                }

            }
        }
    }

    /**
     * Receiver which will scan for all the availble Wifi networks
     * If the VLink Wifi found it will connect to it
     * If not found Wifi scan will continue
     */
    BroadcastReceiver connection_aplistReceiver = new BroadcastReceiver() {
        // Registered from onResume and from handler code 5, and unregistered after a connection is
        // reached, in nextStep and in onDestroy. Each unregister call is wrapped because
        // unregistering a receiver that is not registered throws.
        public void onReceive(Context c, Intent intent) {


            // Wi-Fi has just turned on, so the first scan starts.
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                if (wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                    wm.startScan();
                }
            } else if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // Scans repeat until VLink_WA appears: each batch of results without it requests
                // another scan.
                boolean isWifiFound = false;
                for (ScanResult result : wm.getScanResults()) {
                    if (result.SSID.length() > 0) {
                        // On the first entry named exactly VLink_WA, the match is looked up again
                        // in a fresh result list and connectToDevice joins it by SSID.
                        if (result.SSID.equals("VLink_WA")) {

                            WifiConfiguration config;
                            if (result.capabilities.contains("WEP")) {
                                config = SoftAp_WEP();
                            } else if (result.capabilities.contains("WPA")) {
                                config = SoftAp_WPA();
                            } else {
                                config = SoftAp_OPEN();
                            }
                            config.SSID = result.SSID;
                            config.status = WifiConfiguration.Status.DISABLED;
                            config.priority = 1;
                            List<ScanResult> configuredWIFIlist = wm.getScanResults();
                            for (ScanResult innerConfig : configuredWIFIlist) {
                                if (innerConfig.SSID != null && innerConfig.SSID.equals(result.SSID)) {
                                    connectToDevice(innerConfig.SSID);

                                    break;
                                }
                            }
                            isWifiFound = true;
                            break;
                        }
                    }


                }
                if (!isWifiFound) {
                    wm.startScan();
                }
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // A connected state ends the search. In WebSocketConnecting with Disconnect mode
                // it starts the delayed socket connect; otherwise reaching VLink_WA moves to the
                // next step. Both paths unregister this receiver so later events don't repeat the
                // step.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.isConnected()) {
                    if (ConnectingMode.equals("WebSocketConnecting") && Mode.equals("Disconnect")) {
                        action("WebSocketConnecting");
                        try {
                            unregisterReceiver(connection_aplistReceiver);
                        } catch (Exception e) {
                            singleton.logCat("Connecting_ onDestroyView error " + e.toString());
                        }
                    } else {
                        String currentSSID;

                        WifiInfo wifiInfo = wm.getConnectionInfo();
                        // getSSID quotes the name, so the quotes are removed before the
                        // comparison.
                        currentSSID = wifiInfo.getSSID().replace("\"", "");
                        if (currentSSID.equals("VLink_WA")) {
                            mIsSoftApConnecting = true;
                            singleton.logCat("connection_aplistReceiver  true");
                            nextStep();
                            try {
                                unregisterReceiver(connection_aplistReceiver);
                            } catch (Exception e) {
                                singleton.logCat("Connecting_ nextStep error " + e.toString());
                            }
                        }
                    }
                }
            }

        }

    };

    /**
     * Each SoftAp builder logs any exception raised while filling in bits and still returns the
     * config, so callers always get a non-null object.
     */
    public WifiConfiguration SoftAp_OPEN() {
        WifiConfiguration config = new WifiConfiguration();
        try {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            config.allowedAuthAlgorithms.clear();
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        } catch (Exception e) {
            singleton.logCat("SoftAp_OPEN error " + e.toString());
        }
        return config;
    }

    public WifiConfiguration SoftAp_WEP() {
        WifiConfiguration config = new WifiConfiguration();
        try {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.wepKeys[0] = singleton.soft_ap_key;
        } catch (Exception e) {
            singleton.logCat("SoftAp_WEP error " + e.toString());
        }
        return config;
    }

    /**
     * WPA2 (RSN) with a pre-shared key taken from singleton.soft_ap_key; TKIP and CCMP are allowed
     * for both pairwise and group ciphers.
     */
    public WifiConfiguration SoftAp_WPA() {
        WifiConfiguration config = new WifiConfiguration();
        try {
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.preSharedKey = singleton.soft_ap_key;

        } catch (Exception e) {
            singleton.logCat("SoftAp_WPA error " + e.toString());
        }
        return config;
    }

    /**
     * Joins an open network by SSID. Before Android 10 it adds a configuration, disconnects,
     * enables the new id and reconnects, then saves that id as vlink_networkId. From Android 10 it
     * files a network request with a Wi-Fi specifier, which the system asks the user to approve;
     * the empty callback ignores the outcome.
     */
    private void connectToDevice(String ssid) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration expects the SSID wrapped in double quotes.
            config.SSID = "\"" + ssid + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            int netId = wm.addNetwork(config);
            wm.disconnect();
            // Passing true disables the other configured networks, so the device stays on the
            // adapter's access point.
            wm.enableNetwork(netId, true);
            wm.reconnect();

            singleton.setPreference("vlink_networkId", netId);
        } else {
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
            builder.setSsid(ssid);
            WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();

            NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
            networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            networkRequestBuilder.setNetworkSpecifier(wifiNetworkSpecifier);
            NetworkRequest networkRequest = networkRequestBuilder.build();

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.requestNetwork(networkRequest, new ConnectivityManager.NetworkCallback() {
            });

        }


    }

    /**
     * Up navigation calls onBackPressed, so it also removes a pending runnableClosePopup.
     */
    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.connection_setup_1));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> Connecting.this.onBackPressed());
    }


    /**
     * This will be executed when it will move to next step of launching program
     * It will unregister the receiver
     * It will move to the next Connecting step, ConnectionSetup, WA_Internet_Setup_Step3_APlist
     * or VerifyConnectionActivity depending on the connecting mode
     */
    public void nextStep() {
        // Starts the screen that follows the current mode and unregisters the scan receiver.
        // Exceptions are only logged, so a failure leaves the user on this screen.
        try {
            Intent intent = null;
            Bundle bundle = new Bundle();
            if (ConnectingMode.equals("Associating")) {

                // METHOD "0" finishes this instance and relaunches it in ConnectingVLink mode,
                // clearing isConnecting first so the new instance passes the onCreate guard.
                // METHOD "1" opens ConnectionSetup, and any other value starts nothing.
                if (waUserInformationRequest.getMETHOD().equals("0")) {
                    finish();
                    singleton.isConnecting = false;
                    intent = new Intent(Connecting.this, Connecting.class);
                    bundle.putParcelable("param", waUserInformationRequest);
                    bundle.putString("SetupMode", Mode);
                    bundle.putString("ConnectingMode", "ConnectingVLink");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (waUserInformationRequest.getMETHOD().equals("1")) {
                    intent = new Intent(Connecting.this, ConnectionSetup.class);
                    intent.putExtra("method", waUserInformationRequest.getMETHOD());
                    bundle.putParcelable("param", waUserInformationRequest);
                    intent.putExtras(bundle);
                    intent.putExtra("SetupMode", Mode);
                    startActivity(intent);
                }
            } else if (ConnectingMode.equals("ConnectingVLink")) {
                // After joining VLink_WA, the user picks the home network from the access point
                // list.
                intent = new Intent(Connecting.this, WA_Internet_Setup_Step3_APlist.class);
                bundle.putParcelable("param", waUserInformationRequest);
                bundle.putString("SetupMode", Mode);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (ConnectingMode.equals("WebSocketConnecting")) {
                // Socket flow done: VerifyConnectionActivity gets the same request and SetupMode,
                // and this screen is not finished here.
                intent = new Intent(Connecting.this, VerifyConnectionActivity.class);
                intent.putExtra("SetupMode", Mode);
                intent.putExtra("param", waUserInformationRequest);
                startActivity(intent);
            }


            try {
                unregisterReceiver(connection_aplistReceiver);
            } catch (Exception e) {
                singleton.logCat("Connecting_ nextStep error " + e.toString());
            }
        } catch (Exception e) {
            singleton.logCat("Connecting_ nextStep error " + e.toString());
        }

    }

    /**
     * This method will get called while launching program
     * It will start a thread
     */
    private void action(final String mode) {
        // Runs a daemon thread, which does not keep the process alive. The thread waits 5 seconds
        // and, for WebSocketConnecting, 20 more before calling connectWS, so the socket opens
        // about 25 seconds after the network create reply. An interrupt during the first wait is
        // logged and that wait ends early, and any exception from connectWS on this thread is
        // dropped.
        try {
            thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        singleton.logCat("Action " + e.getMessage());
                    }
                    if (mode.equals("WebSocketConnecting")) {
                        try {
                            try {
                                Thread.sleep(20 * 1000);
                            } catch (InterruptedException e1) {
                            }

                            connectWS();

                        } catch (Exception ex) {
                        }
                    }

                }
            });
            thread.setDaemon(true);
            thread.start();
        } catch (Exception e) {
            onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering throws when the receiver is not registered; that case is only logged.
            unregisterReceiver(connection_aplistReceiver);
        } catch (Exception e) {
            singleton.logCat("Connecting_ onDestroyView error " + e.toString());
        }
        // Requests (also a Network/Create still waiting to start), the session-id poll and a
        // pending runnableClosePopup end with the screen.
        disposable.dispose();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (handlerCommand != null)
            handlerCommand.removeCallbacks(runnableClosePopup);
    }

    @Override
    public void onBackPressed() {
        // Removes a pending runnableClosePopup, so leaving does not later open
        // VerifyConnectionActivity.
        super.onBackPressed();
        try {
            if (handlerCommand != null)
                handlerCommand.removeCallbacks(runnableClosePopup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step after the session id. The time zone list reply goes to onSuccess, which then
     * fetches the adapter's command data.
     */
    private void getTimeZoneList() {
        if (NetworkUtils.checkInternetConnection(Connecting.this)) {
            Disposable disposable1 = RestClient.get().getTimezone()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> onSuccess("Master/TimeZone", null, object),
                            e -> onFail("Master/TimeZone", e));
            disposable.add(disposable1);
        }
    }

    /**
     * Maps the device zone's display name to a fixed id: Pacific 1, Mountain 2, Central 3, Eastern
     * 4. Any other name, such as one in a non-English locale, falls back to 4. For example,
     * "Central Standard Time" sends the guid of the list entry with id 3.
     */
    public void updateTimeZone(TimezoneResponse timezoneResponse) {
        if (NetworkUtils.checkInternetConnection(Connecting.this)) {
            AdapterUpdateRequest adapterUpdateRequest = new AdapterUpdateRequest();
            adapterUpdateRequest.setEmail(emailId);
            adapterUpdateRequest.setDevSerNo(waUserInformationRequest.getDEV_SER_NO());
            // The daylight flag sent is always 1; the device's real daylight use goes to the
            // singleton only after success.
            adapterUpdateRequest.setDayLight(1);

            UsertimeZone = TimeZone.getDefault();

            if (UsertimeZone.getDisplayName().equals("Pacific Standard Time")) {
                adapterUpdateRequest.setTimeZone(getTimezoneGuidById(1, timezoneResponse));
                timezone = 1;
            } else if (UsertimeZone.getDisplayName().equals("Central Standard Time")) {
                adapterUpdateRequest.setTimeZone(getTimezoneGuidById(3, timezoneResponse));
                timezone = 3;
            } else if (UsertimeZone.getDisplayName().equals("Mountain Standard Time")) {
                adapterUpdateRequest.setTimeZone(getTimezoneGuidById(2, timezoneResponse));
                timezone = 2;
            } else if (UsertimeZone.getDisplayName().equals("Eastern Standard Time")) {
                adapterUpdateRequest.setTimeZone(getTimezoneGuidById(4, timezoneResponse));
                timezone = 4;
            } else {
                adapterUpdateRequest.setTimeZone(getTimezoneGuidById(4, timezoneResponse));
                timezone = 4;
            }

            // A true reply schedules the move to verification and sends the reset command over the
            // socket.
            Disposable disposable1 = RestClient.get().updateTimeZone(adapterUpdateRequest)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> onSuccess("WirelessAdapter/CurrentTime", null, object), e -> onFail("WirelessAdapter/CurrentTime", e));
            disposable.add(disposable1);
        }
    }

    /**
     * Its reply is stored even when null, and the time update then runs only if the time zone list
     * was loaded.
     */
    private void callGetWaCommandData() {
        if (NetworkUtils.checkInternetConnection(Connecting.this)) {
            Disposable disposable1 = RestClient.get().getWACommandData(waUserInformationRequest.getDEV_SER_NO())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> onSuccess("WirelessAdapter/Device/{devSerNo}", null, object), e -> onFail("WirelessAdapter/Device/{devSerNo}", e));
            disposable.add(disposable1);
        }
    }

    /**
     * Returns the guid of the first entry with a matching id, or the first entry's guid when none
     * matches. For example, ids [1,2,3,4] with id 3 give the third guid, and with id 9 the first.
     * An empty list throws.
     */
    private String getTimezoneGuidById(int id, TimezoneResponse timezoneResponse) {
        String timeGuid = timezoneResponse.getData().get(0).getTimeZoneGuid();
        for (int i = 0; i < timezoneResponse.getData().size(); i++) {
            if (timezoneResponse.getData().get(i).getId() == id) {
                timeGuid = timezoneResponse.getData().get(i).getTimeZoneGuid();
                break;
            }
        }
        return timeGuid;
    }

    /**
     * Posts to the UI thread so it is safe to call from any thread. The update screen returns to a
     * new Connecting, so a pending runnableClosePopup of this one is dropped; it would otherwise
     * open VerifyConnectionActivity over the update.
     */
    public void navigateFirmwareUpdate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handlerCommand != null)
                    handlerCommand.removeCallbacks(runnableClosePopup);
                WA_Firmware_Update.pushActivity(Connecting.this, waUserInformationRequest);
            }
        });
    }

    /**
     * Fires after the time update delay. It hides progress and opens verification through
     * nextStep, then clears the socket field before calling disconnectWS, so late socket messages
     * are ignored.
     */
    Runnable runnableClosePopup = new Runnable() {
        @Override
        public void run() {
            if (handlerCommand != null)
                handlerCommand.removeCallbacks(runnableClosePopup);
            dismissProgress();

            nextStep();
            webSocketCurrent = null;
            disconnectWS();
        }
    };

    @Override
    public void onSuccess(String apiName, BaseResponseNew body, Object o) {
        // Progress is hidden for every reply, so each branch below only decides the next step.
        dismissProgress();
        if (apiName.equalsIgnoreCase("wa_user_information") && o != null) {
            // The information check passes only when CODE is SUCCESS, compared ignoring case; any
            // other code shows the failure alert.
            WAUserInformationResponse waUserInformationResponse = (WAUserInformationResponse) o;
            if (waUserInformationResponse.getCODE().equalsIgnoreCase("SUCCESS")) {
                nextStep();
            } else {
                timeAlertShow();
            }
        } else if (apiName.equalsIgnoreCase("WirelessAdapter/Network/Create") && o != null) {
            // The network is registered on the server, so the delayed socket connect starts.
            action("WebSocketConnecting");
        } else if (apiName.equalsIgnoreCase("Master/TimeZone") && o != null) {
            timezoneResponse = (TimezoneResponse) o;
            callGetWaCommandData();
        } else if (apiName.equalsIgnoreCase("WirelessAdapter/Device/{devSerNo}")) {
            // A null reply still lets the time update run, and sendDataResetNew then gets null
            // command data.
            waCommandResponse = (WACommandResponse) o;
            if (timezoneResponse != null)
                updateTimeZone(timezoneResponse);
        } else if (apiName.equalsIgnoreCase("WirelessAdapter/CurrentTime") && o != null) {
            // The reply is a boolean. True stores the zone id and daylight use in the singleton
            // and schedules runnableClosePopup resetcommanddelayedTime plus 3000 ms later. If the
            // socket is still open, it also sends the reset with the current time for that zone.
            // False does nothing further.
            if ((boolean) o) {
                singleton.timeZone = timezone;
                singleton.isDaylightEnabled = UsertimeZone.useDaylightTime();
                handlerCommand = new Handler();
                handlerCommand.postDelayed(runnableClosePopup, Utils.resetcommanddelayedTime + 3000); //3sec
                if (webSocketCurrent != null) {
                    String WAID;
                    if (Mode.equals("Disconnect")) {
                        WAID = singleton.dev_ser_no;
                    } else {
                        WAID = waUserInformationRequest.getWA_SER_NO();
                    }
                    // Formats the date as MM/dd/yyyy HH:mm:ss using the chosen zone id and the
                    // device's daylight use.
                    String dateInDateFormat = DateFormatter.formatDateToString(new Date(), "MM/dd/yyyy HH:mm:ss", UsertimeZone.useDaylightTime(), timezone);
                    // Both branches call the same method; when there is no command response, null
                    // is passed.
                    if (waCommandResponse == null) {
                        sendDataResetNew(webSocketCurrent, WAID, dateInDateFormat, null, true);
                    } else {
                        sendDataResetNew(webSocketCurrent, WAID, dateInDateFormat, waCommandResponse, true);
                    }
                }
            }
        } else if (apiName.equalsIgnoreCase("WirelessAdapter/User/{Email}/Remove") && o != null) {
            dismissProgress();
            boolean isDeleted = (boolean) o;
            if (isDeleted) {
                singleton.showAlertDialog(this, getString(R.string.common_informationTitle), getString(R.string.labl_adapter_deleted), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginActivity.pushActivitywithclearstack(Connecting.this);
                    }
                });
            }
        }
    }

    @Override
    public void onFail(String apiName, Throwable e) {
        // Any failed request closes the socket. A failed network create only stores the server's
        // error text for the next alert; other failures show the alert now.
        dismissProgress();
        disconnectWS();
        if (apiName.equalsIgnoreCase("WirelessAdapter/Network/Create")) {
            errorMessage = singleton.handleErrorCalback(e, Connecting.this);
        } else {
            timeAlertShow();
        }
    }
}
