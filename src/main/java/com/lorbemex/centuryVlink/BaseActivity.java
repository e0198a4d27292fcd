/*
 * Provides the shared base for the app's activities: it reads the user and device preferences at
 * creation, manages a progress dialog, the toolbar and the status bar colour, and disposes Rx
 * subscriptions on destroy. It also keeps one app-wide WebSocket on the Singleton application
 * object. connectWebSocket opens it, parses each incoming text frame in handleCallback and posts
 * the results and the connection state through EventBus. setDataToWebSocket and
 * sendDataGetSessionId send over that shared connection. The two reset methods build six device
 * settings commands, either from received device data or from fixed defaults, and send them to a
 * given socket on a timed schedule of delayed Handler posts.
 */
package com.lorbemex.centuryVlink;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.AnimationUtility;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketCallback;
import com.lorbemex.centuryVlink.util_group.Event.EventSocketClosedCallback;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.Utils;
import com.lorbemex.centuryVlink.webservice.bean.response.SendDeviceStatus.SendDeviceStatusCommandResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.AuxLoad;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.FreezeProtection;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.Priming;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.ScheduleWeekDayItem;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.ServiceMode;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.WACommandResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.WpsStatus;
import com.lorbemex.centuryVlink.webservice.retrofit.ApiInterface;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is {@link BaseActivity}
 * Base Activity for all the activities
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Collects Rx subscriptions so that onDestroy can dispose them all in one call. Once it is
     * disposed, RxJava disposes at once anything added to it later, so subscriptions must be added
     * before onDestroy runs.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set in onCreate from getApplication(). It holds the WebSocket connection and its connect
     * future, so every activity extending this class works on the same socket.
     */
    public Singleton singleton;
    /**
     * These are snapshots of stored preferences taken in onCreate and are not refreshed
     * afterwards. The exception is waSerNo, which connectWebSocket reads again before building the
     * URL. token is inserted into every outgoing command string, and hideToken masks it in logs.
     */
    public String emailId, token, waSerNo, devSerNo;

    public AnimationUtility animationUtility;
    /**
     * Created anew in each onCreate. The show and dismiss methods check it for null, so calling
     * them before onCreate does nothing.
     */
    private ProgressDialog progressDialog;

    static {
        // Enable vector support (drawable) before 21-lollipop versions
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    public Handler handler;

    /**
     * On Create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Animation Utility
        if (animationUtility == null)
            animationUtility = AnimationUtility.getInstance(this);

        // Progress Dialog
        progressDialog = new ProgressDialog(this);

        // The cast assumes the manifest's Application class is Singleton. With any other class it
        // throws ClassCastException here, and every later use of singleton depends on it.
        singleton = (Singleton) getApplication();

        // Each preference falls back to a default when nothing is stored: devSerNo to "1", and
        // token and waSerNo to empty strings. An empty token makes hideToken return log text
        // unchanged.
        emailId = singleton.getPreference("UserId", "demo@sample.example");
        devSerNo = singleton.getPreference("devSerNo", "1");
        token = singleton.getPreference(Helper.BEARER_TOKEN, "");
        waSerNo = singleton.getPreference("waSerNo", "");
    }

    /**
     * Change the color of status bar
     *
     * @param color = Color to change in status bar
     */
    public void changeStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from Lollipop (API 21). On older versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The status bar colour is applied only while the window draws the system bar
            // backgrounds, so this flag must be set before the colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Show Progress Dialog
     */
    public void showProgressDialog() {
        try {
            // The isShowing check stops a second call from re-showing a dialog that is already up.
            // Title and message are set again on each call from string resources. Because the
            // dialog is non-cancelable, the back key cannot close it; only dismissProgress can.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setTitle(getString(R.string.labl_loading));
                progressDialog.setMessage(getString(R.string.labl_wait));
                progressDialog.setIndeterminate(true);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            // Any exception from configuring or showing the dialog is printed, and the activity
            // carries on without a dialog.
            e.printStackTrace();
        }
    }

    /**
     * Dismiss Progress Dialog
     */
    public void dismissProgress() {
        try {
            // The dialog is dismissed only while it is showing, so calling this when nothing is
            // shown does nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installs the given toolbar as the action bar and turns on the up arrow. getSupportActionBar
     * returns the bar just set, so a null toolbar leaves it null and the next line throws
     * NullPointerException.
     */
    public void setUpToolbar(Toolbar toolbar) {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * Call When Activity Destroyed
     * To Dispose the Subscription when activity destroyed.
     */
    @Override
    public void onDestroy() {
        // Subscriptions are disposed after the framework's own teardown. The isDisposed check
        // keeps a repeated call from doing the work twice.
        super.onDestroy();
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Socket
     */
    String set_wps_statuscmd = "", set_schedule_weekdaycmd = "",
            set_device_auxiliarycmd = "", set_primingcmd = "",
            set_freeze_protectioncmd = "", set_service_modecmd = "";

    /**
     * Hide the bearer token before logging a command
     *
     * @param data = command data
     */
    private String hideToken(String data) {
        // An empty token must be skipped: String.replace with an empty target would insert "***"
        // between every character. With token "abc", the text {"token":"abc"} logs as
        // {"token":"***"}.
        if (data == null || TextUtils.isEmpty(token)) {
            return data;
        }
        return data.replace(token, "***");
    }

    /**
     * This method is used to Connect Websocket
     */
    public void connectWebSocket() {

        // Only an established connection stops a new attempt. The closed callback below sets this
        // to null, which lets a later call reconnect. While an attempt is still pending the field
        // is still null, so a second call starts another attempt.
        if (singleton.webSocketConnection != null) {
            return;
        }
        // waSerNo is read again here because it may have been stored after onCreate. It is
        // substituted into Helper.WEBSOCKET_APP_URL with String.format.
        waSerNo = singleton.getPreference("waSerNo", "");
        AndroidLog.e("SocketUrl", "" + String.format(Helper.WEBSOCKET_APP_URL, waSerNo));
        // The returned future is kept on the Singleton so that the closed callback can cancel it.
        // The connect result arrives later in onCompleted, so callers must wait for the
        // EventSocketCallback event before sending.
        singleton.webSocketFuture = AsyncHttpClient.getDefaultInstance().websocket(String.format(Helper.WEBSOCKET_APP_URL, waSerNo), null, new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception ex, WebSocket webSocket) {
                // On a failed connect, an EventSocketCallback carrying only the exception is
                // posted and the connection field stays null, so a later call can try again.
                if (ex != null) {
                    ex.printStackTrace();
                    EventBus.getDefault().post(new EventSocketCallback(null, ex, null));
                    return;
                }

                // The socket is stored before the success event is posted, so subscribers that
                // read singleton.webSocketConnection while handling the event already see it.
                singleton.webSocketConnection = webSocket;
                EventBus.getDefault().post(new EventSocketCallback(null, null, singleton.webSocketConnection));

                try {
                    singleton.logCat("Status: Connected to " + Helper.WEBSOCKET_APP_URL);
                } catch (Exception e) {
                    singleton.logCat("Connecting_ connectWS onOpen error " + e.toString());
                }

                // Each text frame is logged and passed to handleCallback. Exceptions are caught
                // here so that one bad message does not escape the library's callback.
                webSocket.setStringCallback(new WebSocket.StringCallback() {
                    @Override
                    public void onStringAvailable(String s) {
                        AndroidLog.e("Socket", "Response:- " + s);
                        try {
                            handleCallback(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Binary frames are not used. They are logged and their buffers recycled so the
                // library can reuse them.
                webSocket.setDataCallback(new DataCallback() {
                    public void onDataAvailable(DataEmitter dataEmitter, ByteBufferList byteBufferList) {
                        AndroidLog.e("Socket", "Response:- Byte");
                        byteBufferList.recycle();
                    }
                });

                // On close, the shared state is reset and an EventSocketClosedCallback(true) is
                // posted, which lets activities react to the drop.
                webSocket.setClosedCallback(new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception e) {
                        // Clearing the reference is what allows connectWebSocket to open a new
                        // connection. Cancelling the stored future releases the old connect
                        // request.
                        singleton.webSocketConnection = null;
                        if (singleton.webSocketFuture != null) {
                            singleton.webSocketFuture.cancel();
                        }
                        EventBus.getDefault().post(new EventSocketClosedCallback(true));
                        AndroidLog.e("Socket", "-------------Socket closed-------------");

                        if (e != null) {
                            AndroidLog.e("Socket", "Exception:: " + e.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Socket Callback
     *
     * @param response = Socket Response
     */
    public void handleCallback(String response) {
        try {
            // Each message is parsed as a SendDeviceStatusCommandResponse. Malformed JSON throws,
            // and the catch below logs and drops it.
            SendDeviceStatusCommandResponse sendDeviceStatusCommandResponse = new Gson().fromJson(response, SendDeviceStatusCommandResponse.class);
            // Only messages that parse to an object with a non-null request field reach
            // subscribers. Anything else, such as a reply without a request field, is silently
            // ignored.
            if (sendDeviceStatusCommandResponse != null && sendDeviceStatusCommandResponse.getRequest() != null) {
                EventBus.getDefault().post(new EventSocketCallback(sendDeviceStatusCommandResponse, null, null));
            }
        } catch (Exception e) {
            AndroidLog.e("error Parse", "Error");
            e.printStackTrace();
        }
    }

    /**
     * Set SocketData
     *
     * @param requestData = data
     */
    public void setDataToWebSocket(String requestData) {
        try {
            // When there is no connection, or it is no longer open, a reconnect is started and
            // this requestData is neither sent nor queued. The caller has to send again after the
            // connect event arrives.
            if (singleton.webSocketConnection == null || !singleton.webSocketConnection.isOpen()) {
                AndroidLog.e("WebSocket: ", "Null");
                connectWebSocket();
            } else {
                // The logged copy has the token masked, while the text actually sent over the
                // socket still contains it.
                AndroidLog.e("Socket", "Data:- " + hideToken(requestData));
                singleton.webSocketConnection.send(requestData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set SocketData and get Session ID
     */
    public void sendDataGetSessionId() {
        try {
            String source, target;
            // The source is singleton.UserId, not the emailId read from preferences in onCreate.
            // The target is this activity's waSerNo snapshot.
            source = singleton.UserId;
            target = waSerNo;

            // The request is built only when a connection object exists. setDataToWebSocket then
            // checks that it is open, and reconnects instead if it is not.
            if (singleton.webSocketConnection != null) {
                StringBuilder data = new StringBuilder();
                // Values are concatenated without JSON escaping, so source, target, waSerNo and
                // token must not contain quotes or backslashes. With UserId "u", waSerNo "W1" and
                // token "t", the result is
                // {"source":"u","target":"W1","request":"get_session_id","request_value":{"dev_ser_no":"W1"},"token":"t"}.
                data.append("{");
                data.append("\"source\"").append(":").append("\"").append(source).append("\"").append(",");
                data.append("\"target\"").append(":").append("\"").append(target).append("\"").append(",");
                data.append("\"request\"").append(":").append("\"").append("get_session_id").append("\"").append(",");
                data.append("\"request_value\"").append(":");
                data.append("{");
                data.append("\"dev_ser_no\"").append(":").append("\"").append(waSerNo).append("\"");
                data.append("}");
                data.append(",");
                data.append("\"token\"").append(":").append("\"").append(token).append("\"");
                data.append("}");

                setDataToWebSocket(data.toString());
            }
        } catch (Exception e) {
            singleton.logCat("Connecting_ connectWS onOpen error " + e.toString());
        }
    }

    /**
     * Reset Command
     *
     * @param webSocket = webSocket
     * @param devSerNo  dev_ser_no
     */
    public void sendDataResetNew(final WebSocket webSocket, final String devSerNo, final String currDate, final WACommandResponse wsDeviceData, boolean is_wps_status_cmd_active) {
        // This block builds the six settings commands into the shared fields and then schedules
        // their sends on the socket passed in, not necessarily the Singleton's. The delayed
        // runnables read the fields only when they run, so calling either reset method again
        // before the last send changes what is sent. When is_wps_status_cmd_active is false and
        // device data is present, the WPS status command is left empty and skipped.
        try {

            AndroidLog.e("sendDataResetNew", "Called");
            // With no socket, or a closed one, nothing is built or scheduled, and the command
            // fields keep their previous values.
            if (webSocket == null || !webSocket.isOpen()) {
                return;
            }

            String set_current_time = "";
            String get_schedule_weekday;
            // With device data, each command is built in its own try block. A block that throws,
            // for example on a null sub-object, leaves its field holding the previous call's
            // string, or empty on the first call, while the other commands are still built.
            if (wsDeviceData != null) {
                try {
                    WpsStatus wpsStatus = wsDeviceData.getData().getWpsStatus();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    // A WPS method value of 1 maps to "on", and any other value maps to "off".
                    subkey.put("status", wpsStatus.getMethod() == 1 ? "on" : "off");
                    subkey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subkey);
                    main.put("command", "set_wps_status");
                    main.put("command_no", ApiInterface.SET_WPS_STATUS_COMMAND);
                    main.put("token", token);
                    // Only an active flag keeps the built WPS command. Otherwise the field is
                    // emptied, and the isEmpty check below skips its send.
                    if(is_wps_status_cmd_active) {
                        set_wps_statuscmd = main.toString();
                    }
                    else {
                        set_wps_statuscmd="";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject main = new JSONObject();
                    JSONObject subKey = new JSONObject();
                    JSONArray cycles = new JSONArray();
                    // Each schedule item becomes one cycle object, and the list order is kept in
                    // the cycles array. An empty list produces an empty array that is still sent.
                    for (int i = 0; i < wsDeviceData.getData().getScheduleWeekDay().size(); i++) {
                        ScheduleWeekDayItem scheduleWeekDay = wsDeviceData.getData().getScheduleWeekDay().get(i);
                        JSONObject jsondata = new JSONObject();
                        jsondata.put("stop", scheduleWeekDay.getStopTime());
                        jsondata.put("cycle_no", scheduleWeekDay.getCycle());
                        jsondata.put("speed", scheduleWeekDay.getSpeed());
                        jsondata.put("aux1", scheduleWeekDay.getAux1());
                        jsondata.put("start", scheduleWeekDay.getStartTime());
                        cycles.put(jsondata);
                    }
                    subKey.put("cycles", cycles);
                    subKey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subKey);
                    main.put("command", "set_schedule_weekday");
                    // The command number here is a literal, not an ApiInterface constant, and it
                    // matches the one in the default schedule string below.
                    main.put("command_no", 195051);
                    main.put("token", token);
                    set_schedule_weekdaycmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AuxLoad auxLoad = wsDeviceData.getData().getAuxLoad();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("aux_no", auxLoad.getAuxNo());
                    // The aux speed is a string converted to int. A non-numeric value throws
                    // NumberFormatException, which leaves set_device_auxiliarycmd holding its
                    // earlier value.
                    subkey.put("speed", Integer.parseInt(auxLoad.getSpeed()));
                    subkey.put("stop_time", auxLoad.getStopTime());
                    subkey.put("max_run_time", auxLoad.getMaxRunTime());
                    subkey.put("dev_ser_no", devSerNo);
                    subkey.put("start_time", auxLoad.getStartTime());
                    subkey.put("aux_name", auxLoad.getAuxName());
                    // An aux mode of 1 maps to "Speed", and any other value maps to "Schedule".
                    subkey.put("mode", auxLoad.getAuxMode() == 1 ? "Speed" : "Schedule");
                    main.put("command_value", subkey);
                    main.put("command", "set_device_auxiliary");
                    main.put("command_no", ApiInterface.SET_DEVICE_AUXILARY_COMMAND);
                    main.put("token", token);
                    set_device_auxiliarycmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Priming priming = wsDeviceData.getData().getPriming();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("enabled", priming.isEnabled());
                    subkey.put("duration", priming.getDuration());
                    subkey.put("speed", priming.getSpeed());
                    subkey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subkey);
                    main.put("command", "set_priming");
                    main.put("command_no", ApiInterface.SET_PRIMING_COMMAND);
                    main.put("token", token);
                    set_primingcmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    FreezeProtection freezeProtection = wsDeviceData.getData().getFreezeProtection();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("enabled", freezeProtection.isEnabled());
                    subkey.put("duration", freezeProtection.getDuration());
                    subkey.put("speed", freezeProtection.getSpeed());
                    subkey.put("dev_ser_no", devSerNo);
                    subkey.put("turnon_temp", freezeProtection.getTurnOnTemp());
                    main.put("command_value", subkey);
                    main.put("command", "set_freeze_protection");
                    main.put("command_no", ApiInterface.SET_FREEZE_COMMAND);
                    main.put("token", token);
                    set_freeze_protectioncmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ServiceMode serviceMode = wsDeviceData.getData().getServiceMode();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("duration", serviceMode.getDuration());
                    subkey.put("speed", serviceMode.getSpeed());
                    subkey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subkey);
                    main.put("command", "set_service_mode");
                    main.put("command_no", ApiInterface.SET_SERVICE_MODE_COMMAND);
                    main.put("token", token);
                    set_service_modecmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without device data, fixed default commands are used, with devSerNo and token
                // concatenated in unescaped. This WPS default is non-empty, so it is sent whatever
                // is_wps_status_cmd_active says.
                set_wps_statuscmd = "{\"command_value\":{\"status\":\"on\",\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_wps_status\",\"command_no\":0,\"token\":\"" + token + "\"}";
                set_schedule_weekdaycmd = "{\"command_value\":{\"cycles\":[{\"stop\":600,\"cycle_no\":1,\"speed\":600,\"aux1\":0,\"start\":270},{\"stop\":840,\"cycle_no\":2,\"speed\":625,\"aux1\":0,\"start\":600},{\"stop\":1095,\"cycle_no\":3,\"speed\":600,\"aux1\":0,\"start\":840},{\"stop\":1410,\"cycle_no\":4,\"speed\":1400,\"aux1\":0,\"start\":1095},{\"stop\":270,\"cycle_no\":5,\"speed\":625,\"aux1\":0,\"start\":1410}],\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_schedule_weekday\",\"command_no\":195051,\"token\":\"" + token + "\"}";
                set_device_auxiliarycmd = "{\"command_value\":{\"aux_no\":0,\"speed\":600,\"stop_time\":0,\"max_run_time\":1,\"dev_ser_no\":\"" + devSerNo + "\",\"start_time\":0,\"aux_name\":\"Aux Load 1\",\"mode\":\"Schedule\"},\"command\":\"set_device_auxiliary\",\"command_no\":0,\"token\":\"" + token + "\"}";
                set_primingcmd = "{\"command_value\":{\"enabled\":true,\"duration\":3,\"speed\":2600,\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_priming\",\"command_no\":194323,\"token\":\"" + token + "\"}";
                set_freeze_protectioncmd = "{\"command_value\":{\"enabled\":true,\"duration\":8,\"speed\":2600,\"dev_ser_no\":\"" + devSerNo + "\",\"turnon_temp\":39},\"command\":\"set_freeze_protection\",\"command_no\":194493,\"token\":\"" + token + "\"}";
                set_service_modecmd = "{\"command_value\":{\"duration\":2,\"speed\":1800,\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_service_mode\",\"command_no\":195067,\"token\":\"" + token + "\"}";
            }

            // The time command is built only for a non-empty currDate. Otherwise set_current_time
            // stays empty and is never scheduled.
            if (currDate != null && currDate.length() > 0) {

                set_current_time = "{\"command_value\":{\"currDate\":\"" + currDate + "\"},\"command\":\"set_current_time\",\"command_no\":195042,\"token\":\"" + token + "\"}";

            }
            // This request uses the emailId and waSerNo snapshots rather than the devSerNo
            // parameter for source and target, and unlike the set commands it carries no token.
            get_schedule_weekday = "{\"source\":\"" + emailId + "\",\"target\":\"" + waSerNo + "\",\"request\":\"get_schedule_weekday\",\"request_value\":{\"dev_ser_no\":\"" + devSerNo + "\"}}";


            // The sends are spaced 3 seconds apart from the moment of this call: WPS at 0,
            // schedule at 3000 ms, auxiliary at 6000, priming at 9000 and service mode at 12000.
            // Freeze protection and get_schedule_weekday come last, at a time that depends on
            // currDate.
            try {
                if (!TextUtils.isEmpty(set_wps_statuscmd)) {
                    // new Handler() binds to the calling thread's Looper, so this method must run
                    // on a thread that has one, such as the main thread. Otherwise the constructor
                    // throws and the catch below stops all remaining scheduling.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(set_wps_statuscmd);
                            AndroidLog.e("Socket", "Data:-" + hideToken(set_wps_statuscmd));
                        }
                    }, 0);
                }

                // The schedule command is skipped only while its field is empty, which happens
                // when its first build failed and no earlier call filled it.
                if (!TextUtils.isEmpty(set_schedule_weekdaycmd)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(set_schedule_weekdaycmd);
                            AndroidLog.e("Socket", "Data:-" + hideToken(set_schedule_weekdaycmd));
                        }
                    }, 3000);
                }

                // The auxiliary, priming and service mode sends have no emptiness check and send
                // whatever their fields hold when they run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_device_auxiliarycmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_device_auxiliarycmd));
                    }
                }, 6000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_primingcmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_primingcmd));
                    }
                }, 9000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_service_modecmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_service_modecmd));
                    }
                }, 12000);

                // With a date, freeze protection and get_schedule_weekday go out at 15000 ms and
                // the time command at Utils.resetcommanddelayedTime + 3000. Without a date, the
                // first two wait until Utils.resetcommanddelayedTime.
                if (currDate != null && currDate.length() > 0) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(set_freeze_protectioncmd);
                            AndroidLog.e("Socket", "Data:-" + hideToken(set_freeze_protectioncmd));
                            webSocket.send(get_schedule_weekday);
                        }
                    }, 15000);

                    // A final local copy is needed because set_current_time is a local variable
                    // captured by the runnable. The other commands are fields, so they are read
                    // when their runnables run.
                    final String finalSet_current_time = set_current_time;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(finalSet_current_time);
                            AndroidLog.e("Socket", "Data:-" + hideToken(finalSet_current_time));
                        }
                    }, Utils.resetcommanddelayedTime + 3000);
                } else {
                    // No date was given, so no time command is sent. Freeze protection and the
                    // schedule request are both sent at Utils.resetcommanddelayedTime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(set_freeze_protectioncmd);
                            AndroidLog.e("Socket", "Data:-" + hideToken(set_freeze_protectioncmd));
                            webSocket.send(get_schedule_weekday);
                        }
                    }, Utils.resetcommanddelayedTime);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset Command
     *
     * @param webSocket = webSocket
     * @param devSerNo  dev_ser_no
     */
    public void sendDataResetWPSNew(final WebSocket webSocket, final String devSerNo, final String currDate, final WACommandResponse wsDeviceData) {
        // Builds the same six commands as sendDataResetNew, but with no flag the WPS status
        // command is always kept. All five timed sends go out without emptiness checks. The final
        // sends are offset from Utils.resetcommanddelayedTime by subtraction rather than addition.
        try {

            AndroidLog.e("sendDataResetNew", "Called");
            // A missing or closed socket ends the call before any field changes.
            if (webSocket == null || !webSocket.isOpen()) {
                return;
            }
            String set_current_time = "";
            String get_schedule_weekday;
            if (wsDeviceData != null) {
                try {
                    WpsStatus wpsStatus = wsDeviceData.getData().getWpsStatus();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("status", wpsStatus.getMethod() == 1 ? "on" : "off");
                    subkey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subkey);
                    main.put("command", "set_wps_status");
                    main.put("command_no", ApiInterface.SET_WPS_STATUS_COMMAND);
                    main.put("token", token);
                    // There is no is_wps_status_cmd_active check here: a successful build always
                    // replaces the field.
                    set_wps_statuscmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject main = new JSONObject();
                    JSONObject subKey = new JSONObject();
                    JSONArray cycles = new JSONArray();
                    for (int i = 0; i < wsDeviceData.getData().getScheduleWeekDay().size(); i++) {
                        ScheduleWeekDayItem scheduleWeekDay = wsDeviceData.getData().getScheduleWeekDay().get(i);
                        JSONObject jsondata = new JSONObject();
                        jsondata.put("stop", scheduleWeekDay.getStopTime());
                        jsondata.put("speed", scheduleWeekDay.getSpeed());
                        jsondata.put("start", scheduleWeekDay.getStartTime());
                        jsondata.put("cycle_no", scheduleWeekDay.getCycle());
                        jsondata.put("aux1", scheduleWeekDay.getAux1());
                        cycles.put(jsondata);
                    }
                    subKey.put("cycles", cycles);
                    subKey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subKey);
                    main.put("command", "set_schedule_weekday");
                    main.put("command_no", 195051);
                    main.put("token", token);
                    set_schedule_weekdaycmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AuxLoad auxLoad = wsDeviceData.getData().getAuxLoad();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("aux_no", auxLoad.getAuxNo());
                    // As in sendDataResetNew, a non-numeric aux speed throws, and the auxiliary
                    // command keeps its previous string.
                    subkey.put("speed", Integer.parseInt(auxLoad.getSpeed()));
                    subkey.put("stop_time", auxLoad.getStopTime());
                    subkey.put("dev_ser_no", devSerNo);
                    subkey.put("max_run_time", auxLoad.getMaxRunTime());
                    subkey.put("start_time", auxLoad.getStartTime());
                    subkey.put("aux_name", auxLoad.getAuxName());
                    subkey.put("mode", auxLoad.getAuxMode() == 1 ? "Speed" : "Schedule");
                    main.put("command_value", subkey);
                    main.put("command", "set_device_auxiliary");
                    main.put("command_no", ApiInterface.SET_DEVICE_AUXILARY_COMMAND);
                    main.put("token", token);
                    set_device_auxiliarycmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Priming priming = wsDeviceData.getData().getPriming();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("enabled", priming.isEnabled());
                    subkey.put("duration", priming.getDuration());
                    subkey.put("speed", priming.getSpeed());
                    subkey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subkey);
                    main.put("command", "set_priming");
                    main.put("command_no", ApiInterface.SET_PRIMING_COMMAND);
                    main.put("token", token);
                    set_primingcmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    FreezeProtection freezeProtection = wsDeviceData.getData().getFreezeProtection();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("enabled", freezeProtection.isEnabled());
                    subkey.put("duration", freezeProtection.getDuration());
                    subkey.put("speed", freezeProtection.getSpeed());
                    subkey.put("dev_ser_no", devSerNo);
                    subkey.put("turnon_temp", freezeProtection.getTurnOnTemp());
                    main.put("command_value", subkey);
                    main.put("command", "set_freeze_protection");
                    main.put("command_no", ApiInterface.SET_FREEZE_COMMAND);
                    main.put("token", token);
                    set_freeze_protectioncmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ServiceMode serviceMode = wsDeviceData.getData().getServiceMode();
                    JSONObject main = new JSONObject();
                    JSONObject subkey = new JSONObject();
                    subkey.put("duration", serviceMode.getDuration());
                    subkey.put("speed", serviceMode.getSpeed());
                    subkey.put("dev_ser_no", devSerNo);
                    main.put("command_value", subkey);
                    main.put("command", "set_service_mode");
                    main.put("command_no", ApiInterface.SET_SERVICE_MODE_COMMAND);
                    main.put("token", token);
                    set_service_modecmd = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // These defaults are identical to those in sendDataResetNew, with devSerNo and
                // token inserted unescaped.
                set_wps_statuscmd = "{\"command_value\":{\"status\":\"on\",\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_wps_status\",\"command_no\":0,\"token\":\"" + token + "\"}";
                set_schedule_weekdaycmd = "{\"command_value\":{\"cycles\":[{\"stop\":600,\"cycle_no\":1,\"speed\":600,\"aux1\":0,\"start\":270},{\"stop\":840,\"cycle_no\":2,\"speed\":625,\"aux1\":0,\"start\":600},{\"stop\":1095,\"cycle_no\":3,\"speed\":600,\"aux1\":0,\"start\":840},{\"stop\":1410,\"cycle_no\":4,\"speed\":1400,\"aux1\":0,\"start\":1095},{\"stop\":270,\"cycle_no\":5,\"speed\":625,\"aux1\":0,\"start\":1410}],\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_schedule_weekday\",\"command_no\":195051,\"token\":\"" + token + "\"}";
                set_device_auxiliarycmd = "{\"command_value\":{\"aux_no\":0,\"speed\":600,\"stop_time\":0,\"max_run_time\":1,\"dev_ser_no\":\"" + devSerNo + "\",\"start_time\":0,\"aux_name\":\"Aux Load 1\",\"mode\":\"Schedule\"},\"command\":\"set_device_auxiliary\",\"command_no\":0,\"token\":\"" + token + "\"}";
                set_primingcmd = "{\"command_value\":{\"enabled\":true,\"duration\":3,\"speed\":2600,\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_priming\",\"command_no\":194323,\"token\":\"" + token + "\"}";
                set_freeze_protectioncmd = "{\"command_value\":{\"enabled\":true,\"duration\":8,\"speed\":2600,\"dev_ser_no\":\"" + devSerNo + "\",\"turnon_temp\":39},\"command\":\"set_freeze_protection\",\"command_no\":194493,\"token\":\"" + token + "\"}";
                set_service_modecmd = "{\"command_value\":{\"duration\":2,\"speed\":1800,\"dev_ser_no\":\"" + devSerNo + "\"},\"command\":\"set_service_mode\",\"command_no\":195067,\"token\":\"" + token + "\"}";
            }

            if (currDate != null && currDate.length() > 0) {

                set_current_time = "{\"command_value\":{\"currDate\":\"" + currDate + "\"},\"command\":\"set_current_time\",\"command_no\":195042,\"token\":\"" + token + "\"}";

            }
            // Addressed by the emailId and waSerNo snapshots and sent without a token, as in
            // sendDataResetNew.
            get_schedule_weekday = "{\"source\":\"" + emailId + "\",\"target\":\"" + waSerNo + "\",\"request\":\"get_schedule_weekday\",\"request_value\":{\"dev_ser_no\":\"" + devSerNo + "\"}}";


            try {

                // Sends are spaced 3 seconds apart from 0 to 12000 ms, as in sendDataResetNew, and
                // each one runs even when its field is empty.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_wps_statuscmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_wps_statuscmd));
                    }
                }, 0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_schedule_weekdaycmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_schedule_weekdaycmd));
                    }
                }, 3000);


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_device_auxiliarycmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_device_auxiliarycmd));
                    }
                }, 6000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_primingcmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_primingcmd));
                    }
                }, 9000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send(set_service_modecmd);
                        AndroidLog.e("Socket", "Data:-" + hideToken(set_service_modecmd));
                    }
                }, 12000);

                // With a date, freeze protection and the schedule request go out at 15000 ms. The
                // time command goes out at Utils.resetcommanddelayedTime - 17000, which for a
                // value of 35000 would be 18000 ms, 3 seconds after them.
                if (currDate != null && currDate.length() > 0) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(set_freeze_protectioncmd);
                            AndroidLog.e("Socket", "Data:-" + hideToken(set_freeze_protectioncmd));
                            webSocket.send(get_schedule_weekday);
                        }
                    }, 15000);

                    final String finalSet_current_time = set_current_time;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(finalSet_current_time);
                            AndroidLog.e("Socket", "Data:-" + hideToken(finalSet_current_time));
                        }
                    }, Utils.resetcommanddelayedTime - 17000);
                } else {
                    // Without a date, freeze protection and the schedule request go out at
                    // Utils.resetcommanddelayedTime - 20000, which for a value of 35000 would be
                    // 15000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webSocket.send(set_freeze_protectioncmd);
                            AndroidLog.e("Socket", "Data:-" + hideToken(set_freeze_protectioncmd));
                            webSocket.send(get_schedule_weekday);
                        }
                    }, Utils.resetcommanddelayedTime - 20000);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnect Websocket
     */
    public void disconnectWebSocket() {
        try {
            // Only an existing connection is closed. The shared reference is cleared by the closed
            // callback set in connectWebSocket, not here, and any exception is logged through the
            // Singleton.
            if (singleton.webSocketConnection != null) {
                singleton.webSocketConnection.close();
            }
        } catch (Exception e) {
            singleton.logCat("disconnectWS error " + e.toString());
        }
    }
}
