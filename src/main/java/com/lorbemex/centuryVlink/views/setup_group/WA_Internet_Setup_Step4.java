/*
 * Finishes the wireless adapter's connection setup. A button press starts a chain of REST calls.
 * For method "1" (WPS) the chain also sends the current date and time to the device over a
 * WebSocket, and it ends by opening TMP_Device_Initial_Setup. Every REST reply reaches onSuccess
 * or onFail with a service name string, which picks the next step, and all subscriptions share one
 * CompositeDisposable that onDestroy disposes. Once the time zone update is accepted, a Handler
 * posts runnableClosePopup after a delay to close the socket and move on. In "Disconnect" mode the
 * button returns to NetworkActivity instead.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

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
import com.lorbemex.centuryVlink.databinding.WaInternetSetupStep4Binding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.DateFormatter;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.util_group.Utils;
import com.lorbemex.centuryVlink.views.main_group.Sidemenu.NetworkActivity;
import com.lorbemex.centuryVlink.webservice.bean.request.ActiveRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.AdapterUpdateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WANetworkCreateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.bean.response.timezone.TimeZoneDataItem;
import com.lorbemex.centuryVlink.webservice.bean.response.timezone.TimezoneResponse;
import com.lorbemex.centuryVlink.webservice.bean.response.wa_commands.WACommandResponse;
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
 * Implementing NetworkCallbackNew lets each Rx subscription below pass its result to one
 * onSuccess/onFail pair, keyed by service name.
 */
public class WA_Internet_Setup_Step4 extends BaseActivity implements View.OnClickListener, NetworkCallbackNew {

    private static final String TAG = WA_Internet_Setup_Step4.class.getSimpleName();
    CountDownTimer countDownTimer;
    Singleton singleton;
    /**
     * Setup mode read from the launching intent. "Disconnect" changes the button's text and
     * action, and which serial number goes into the WPS reset message.
     */
    String Mode = null;
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Request parcel from the previous step, holding the serial numbers, METHOD, SSID and
     * password. It is forwarded to TMP_Device_Initial_Setup under the same "param" key.
     */
    WAUserInformationRequest waUserInformationRequest;
    WaInternetSetupStep4Binding binding;
    View view;
    /**
     * Created only when the CurrentTime update is accepted, so it is null until then; every
     * removal site checks for null first.
     */
    Handler handlerCommand;
    Future<WebSocket> webSocketFuture;
    /**
     * Set by the Master/TimeZone reply and read later when the Device reply arrives and triggers
     * updateTimeZone.
     */
    private TimezoneResponse timezoneResponse;
    /**
     * Stays null if the Device call returns null; the reset message is then sent with null command
     * data.
     */
    private WACommandResponse waCommandResponse;
    /**
     * Zone id from 1 to 4 chosen in updateTimeZone, then copied into the singleton and passed to
     * DateFormatter.
     */
    private int timezone = 1;
    /**
     * Assigned in updateTimeZone and read in the accepted-CurrentTime branch, so that branch
     * depends on updateTimeZone having run first.
     */
    private TimeZone UsertimeZone;
    private boolean isWPS = false;

    /**
     * Ends the WPS step once the delay passes. It removes itself from the handler, dismisses the
     * dialog, closes the socket and opens the next screen with the same mode and request. This
     * activity is not finished here.
     */
    Runnable runnableClosePopup = new Runnable() {
        @Override
        public void run() {
            if (handlerCommand != null)
                handlerCommand.removeCallbacks(runnableClosePopup);
            dismissProgress();
            disconnectWebSocket();
            disconnectWS();
            Intent settingIntent = new Intent(WA_Internet_Setup_Step4.this, TMP_Device_Initial_Setup.class);
            settingIntent.putExtra("SetupMode", Mode);
            settingIntent.putExtra("param", waUserInformationRequest);
            startActivity(settingIntent);
        }
    };

    WebSocket webSocketCurrent;
    int counterConnectretry = 0;
    boolean isSessionIdReceived = false;

    /**
     * Reads mode and request from the intent. For METHOD "1" it shows the WPS step image and opens
     * the socket right away, so the socket can be connected before the time zone update succeeds.
     * Errors while reading the extras are printed and setup goes on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wa_internet_setup_step4);
        initToolbar();
        try {
            Mode = getIntent().getStringExtra("SetupMode");
            AndroidLog.e(TAG, "Mode :" + Mode);
            waUserInformationRequest = getIntent().getParcelableExtra("param");
            // The same "1" test in nextStep picks the WPS chain; onSuccess uses the isWPS flag set
            // here.
            if (waUserInformationRequest.getMETHOD().equalsIgnoreCase("1")) {
                isWPS = true;
                binding.ivSteps.setImageResource(R.drawable.wps_connection_step4_green);
                connectWS();
            } else {
                isWPS = false;
                binding.ivSteps.setImageResource(R.drawable.connection_step4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.productInitialsetup.setOnClickListener(this);
        if (Mode.equals("Disconnect")) {
            binding.productInitialsetup.setText(getResources().getString(R.string.ok));
        } else {
            binding.productInitialsetup.setText(getResources().getString(R.string.productid_16));
        }
    }

    /**
     * Disconnect mode sets SetupBackEvent, restarts NetworkActivity in a new task with the back
     * stack cleared, and finishes. Any other mode starts the REST chain.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.product_initialsetup) {
            if (Mode.equals("Disconnect")) {
                singleton.SetupBackEvent = true;
                Intent in = new Intent(WA_Internet_Setup_Step4.this, NetworkActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            } else {
                nextStep();
            }
        }
    }


    /**
     * Reloads preferences when UserId is missing and clears SetupBackEvent on every resume. The
     * Disconnect button sets it back to true before leaving.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (singleton.UserId == null) {
            singleton.getPreference();
        }
        singleton.SetupBackEvent = false;
    }

    /**
     * Also assigns singleton, so it must run before any code that uses singleton; onCreate calls
     * it right after setting the content view.
     */
    public void initToolbar() {

        singleton = (Singleton) getApplication();
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.connection_setup_1));
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Closes the current socket and cancels the connect future. The check is on the future, and
     * any exception is logged through the singleton and swallowed.
     */
    public void disconnectWS() {
        try {
            if (webSocketFuture != null) {
                webSocketCurrent.close();
                webSocketFuture.cancel();
                webSocketCurrent = null;
            }
        } catch (Exception ex) {
            singleton.logCat("disconnectWS error " + ex.toString());
        }
    }

    /**
     * Connects to WEBSOCKET_APP_URL formatted with the device serial. On failure the stack trace
     * is printed and webSocketCurrent stays null, so the accepted-CurrentTime branch skips sending
     * the reset message. On success the socket is stored and callbacks are attached.
     */
    public void connectWS() {
        webSocketFuture = AsyncHttpClient.getDefaultInstance().websocket(String.format(Helper.WEBSOCKET_APP_URL, waUserInformationRequest.getDEV_SER_NO()), null, new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception ex, WebSocket webSocket) {
                if (ex != null) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    webSocketCurrent = webSocket;
                    singleton.logCat("Status: Connected to "
                            + String.format(Helper.WEBSOCKET_APP_URL, waUserInformationRequest.getDEV_SER_NO()));

                } catch (Exception ex2) {
                    singleton.logCat("Connecting_ connectWS onOpen error " + ex2.toString());
                }
                webSocket.setStringCallback(new WebSocket.StringCallback() {
                    public void onStringAvailable(String s) {
                        try {
                            // After disconnectWS sets the field to null, any late messages are
                            // ignored.
                            if (webSocketCurrent == null)
                                return;
                            System.out.println("I got a string: " + s);

                            // Each text message must be a JSON object with "result" and "request";
                            // a missing key throws and the outer catch logs it.
                            JSONObject jsonRootObject = new JSONObject(s);

                            boolean result = jsonRootObject.getBoolean("result");
                            String request = jsonRootObject.getString("request");

                            // Reads SessionId from the first element of response_data; a missing
                            // or malformed array is ignored by the empty catch.
                            try {
                                JSONArray jsonArray = jsonRootObject.getJSONArray("response_data");
                                if (jsonArray.length() > 0) {
                                    JSONObject responseObj = jsonArray.getJSONObject(0);
                                    boolean IsValid = responseObj.getBoolean("SessionId");
                                }
                            } catch (JSONException e) {
                            }

                        } catch (final Exception ex) {
                            singleton.logCat("WebSocketException onTextMessage error " + ex.toString());
                        }
                    }
                });
                webSocket.setDataCallback(new DataCallback() {
                    public void onDataAvailable(DataEmitter emitter, ByteBufferList byteBufferList) {
                        System.out.println("I got some bytes!");
                        // Recycling returns the buffers to the pool, so binary frames are only
                        // logged and then dropped.
                        byteBufferList.recycle();
                    }
                });
            }


        });
    }

    /**
     * Does nothing, not even show the dialog, without an internet connection. WPS first creates
     * the network with SSID and password from the request and fixed values: hidden 0, network 0,
     * security 5, model "test". Other methods go straight to the active call.
     */
    public void nextStep() {
        try {
            if (NetworkUtils.checkInternetConnection(this)) {
                // Dismissed by onFail, by the non-WPS Active success, by a refused CurrentTime, or by
                // runnableClosePopup.
                showProgressDialog();
                if (waUserInformationRequest.getMETHOD().equalsIgnoreCase("1")) {
                    WANetworkCreateRequest waNetworkCreateRequest = new WANetworkCreateRequest();
                    waNetworkCreateRequest.setDevSerNo(waUserInformationRequest.getDEV_SER_NO());
                    waNetworkCreateRequest.setHidden(0);
                    waNetworkCreateRequest.setMethod(Integer.parseInt(waUserInformationRequest.getMETHOD()));
                    waNetworkCreateRequest.setModelNo("test");
                    waNetworkCreateRequest.setNetwork(0);
                    waNetworkCreateRequest.setSSID(waUserInformationRequest.getSSID());
                    waNetworkCreateRequest.setPassword(waUserInformationRequest.getPASSWD());
                    waNetworkCreateRequest.setSecurity(5);

                    Disposable disposable = RestClient.get()
                            .waNetworkCreate(waNetworkCreateRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> onSuccess("WirelessAdapter/Network/Create", null, response),
                                    error -> onFail("WirelessAdapter/Network/Create", error));
                    this.disposable.add(disposable);
                } else {
                    callActiveService();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the device active. It is called by nextStep for non-WPS methods and by the
     * Network/Create success for WPS; the reply arrives as "WirelessAdapter/UserInfo/Active".
     */
    private void callActiveService() {
        ActiveRequest activeRequest = new ActiveRequest();
        activeRequest.setDevSerNo(waUserInformationRequest.getDEV_SER_NO());
        activeRequest.setIsActive(true);

        Disposable disposable = RestClient.get()
                .active(activeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSuccess("WirelessAdapter/UserInfo/Active", null, response),
                        error -> onFail("WirelessAdapter/UserInfo/Active", error));
        this.disposable.add(disposable);

    }

    /**
     * Fetches the master time zone list; the reply goes to the Master/TimeZone branch, which then
     * requests the device command data.
     */
    private void getTimeZoneList() {
        if (NetworkUtils.checkInternetConnection(this)) {
            Disposable disposable = RestClient.get()
                    .getTimezone()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("Master/TimeZone", null, response),
                            error -> onFail("Master/TimeZone", error));
            this.disposable.add(disposable);
        }
    }

    /**
     * Maps the phone's default zone display name to an id: Pacific 1, Mountain 2, Central 3,
     * Eastern 4, and anything else 4. For example, "Central Standard Time" sends the GUID of the
     * item with id 3 and sets timezone to 3. Daylight is always sent as 1.
     */
    public void updateTimeZone(TimezoneResponse timezoneResponse) {
        if (NetworkUtils.checkInternetConnection(this)) {
            AdapterUpdateRequest adapterUpdateRequest = new AdapterUpdateRequest();
            adapterUpdateRequest.setEmail(emailId);
            adapterUpdateRequest.setDevSerNo(waUserInformationRequest.getDEV_SER_NO());
            adapterUpdateRequest.setDayLight(1);

            // Kept in a field because the accepted-CurrentTime branch reads useDaylightTime from
            // it.
            UsertimeZone = TimeZone.getDefault();
            // getDisplayName() gives the long name in the default locale, so these English names
            // match only where that locale produces them; other names fall to the Eastern default.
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

            Disposable disposable = RestClient.get().updateTimeZone(adapterUpdateRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("WirelessAdapter/CurrentTime", null, response),
                            error -> onFail("WirelessAdapter/CurrentTime", error));
            this.disposable.add(disposable);
        }
    }

    /**
     * Returns the GUID of the item whose id equals the given id, or the first item's GUID when
     * none matches. Example: items with ids 1 to 4 and an id of 3 return the item with id 3.
     * An empty data list throws IndexOutOfBoundsException.
     */
    private String getTimezoneGuidById(int id, TimezoneResponse timezoneResponse) {

        List<TimeZoneDataItem> timeZoneDataItemList = timezoneResponse.getData();
        String timeZoneGuid = timeZoneDataItemList.get(0).getTimeZoneGuid();

        for (int i = 0; i < timezoneResponse.getData().size(); i++) {
            if (timezoneResponse.getData().get(i).getId() == id) {
                timeZoneGuid = timezoneResponse.getData().get(i).getTimeZoneGuid();
                break;
            }
        }

        return timeZoneGuid;
    }

    /**
     * Fetches the device's command data by serial; the reply goes to the Device branch, which
     * sends the time zone update.
     */
    private void callGetWaCommandData() {
        if (NetworkUtils.checkInternetConnection(this)) {
            Disposable disposable = RestClient.get().getWACommandData(waUserInformationRequest.getDEV_SER_NO())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onSuccess("WirelessAdapter/Device/{devSerNo}", null, response),
                            error -> onFail("WirelessAdapter/Device/{devSerNo}", error));
            this.disposable.add(disposable);
        }
    }

    /**
     * Disposing the shared container drops pending replies, so no callback reaches a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // A pending close runnable must not open the next screen, and the WPS socket closes.
            if (handlerCommand != null)
                handlerCommand.removeCallbacks(runnableClosePopup);
            disconnectWS();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches each reply by service name, which moves the chain one step. Every branch except
     * Device needs a non-null object, so a null reply for Create, Active or TimeZone matches no
     * branch and the chain stops there.
     */
    @Override
    public void onSuccess(String serviceName, BaseResponseNew baseResponseNew, Object object) {
        if (serviceName.equalsIgnoreCase("WirelessAdapter/Network/Create") && object != null) {
            callActiveService();
        } else if (serviceName.equalsIgnoreCase("WirelessAdapter/UserInfo/Active") && object != null) {
            // Non-WPS setups end here. WPS goes on to the time zone list and keeps the dialog
            // open.
            if (!isWPS) {
                dismissProgress();
                Intent intent = new Intent(this, TMP_Device_Initial_Setup.class);
                intent.putExtra("SetupMode", Mode);
                intent.putExtra("param", waUserInformationRequest);
                startActivity(intent);
            } else {
                getTimeZoneList();
            }
        } else if (serviceName.equalsIgnoreCase("Master/TimeZone") && object != null) {
            timezoneResponse = ((TimezoneResponse) object);
            callGetWaCommandData();
        } else if (serviceName.equalsIgnoreCase("WirelessAdapter/Device/{devSerNo}")) {
            waCommandResponse = ((WACommandResponse) object);
            if (timezoneResponse != null) {
                updateTimeZone(timezoneResponse);
            }
        } else if (serviceName.equalsIgnoreCase("WirelessAdapter/CurrentTime") && object != null && (boolean) object) {
            singleton.timeZone = timezone;
            singleton.isDaylightEnabled = UsertimeZone.useDaylightTime();
            handlerCommand = new Handler();
            // The delay is Utils.resetcommanddelayedTime minus 17000 ms. For example, a value of
            // 30000 runs the runnable 13000 ms later.
            handlerCommand.postDelayed(runnableClosePopup, Utils.resetcommanddelayedTime - 17000);

            if (webSocketCurrent != null) {
                String devSerNo;
                // Disconnect mode uses the serial held in the singleton; other modes use WA_SER_NO
                // from the request.
                if (Mode.equals("Disconnect")) {
                    devSerNo = singleton.dev_ser_no;
                } else {
                    devSerNo = waUserInformationRequest.getWA_SER_NO();
                }
                // Timestamp in "MM/dd/yyyy HH:mm:ss", built from the chosen zone id and the phone
                // zone's daylight rule.
                String currentDateTime = DateFormatter.formatDateToString(new Date(), "MM/dd/yyyy HH:mm:ss", UsertimeZone.useDaylightTime(), timezone);
                if (waCommandResponse == null) {
                    sendDataResetWPSNew(webSocketCurrent, devSerNo, currentDateTime, null);
                } else {
                    sendDataResetWPSNew(webSocketCurrent, devSerNo, currentDateTime, waCommandResponse);
                }
            }
        } else if (serviceName.equalsIgnoreCase("WirelessAdapter/CurrentTime")) {
            // The server did not take the time: the chain ends here, as on a failure.
            dismissProgress();
            singleton.informationAlert(this, R.string.common_internalServer_exception);
        }
    }

    /**
     * A failure at any step ends the chain: the dialog is dismissed and the singleton handles the
     * error.
     */
    @Override
    public void onFail(String serviceName, Throwable error) {
        dismissProgress();
        singleton.handleError(error, this);
    }
}
