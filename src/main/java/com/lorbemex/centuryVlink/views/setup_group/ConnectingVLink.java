/*
 * Drives one stage of connecting the phone to a VLink wireless adapter inside a non-cancelable
 * dialog. The "ConnectingMode" argument picks the stage: "Associating" registers the adapter with
 * the user over REST, "ConnectingVLink" scans for and joins the adapter's soft access point
 * VLink_WA, and "WebSocketConnecting" waits for the adapter to answer over a WebSocket. Background
 * threads, the Wi-Fi broadcast receiver, the WebSocket handler and the REST observer all report
 * back through the Handler or the NetworkCallbackNew methods. Each of these ends either in
 * nextStep, which dismisses the dialog and opens the next dialog or activity, or in timeAlertShow,
 * which turns the dialog into an error panel. The singleton's isConnecting and SetupBackEvent
 * flags are shared with other screens, and onCreateView skips all stage setup while isConnecting
 * is already set.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import static android.content.Context.WIFI_SERVICE;
import static java.lang.Thread.sleep;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings.Panel;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.DialogConnectingBinding;
import com.lorbemex.centuryVlink.lib.autobahn.WebSocket;
import com.lorbemex.centuryVlink.lib.autobahn.WebSocketConnection;
import com.lorbemex.centuryVlink.lib.autobahn.WebSocketException;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.util_group.NetworkUtils;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInfoCreateRequest;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;
import com.lorbemex.centuryVlink.webservice.retrofit.NetworkCallbackNew;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * REST results arrive through onSuccess and onFail from NetworkCallbackNew; the click listener
 * serves the OK button of the error panel.
 */
public class ConnectingVLink extends DialogFragment implements View.OnClickListener, NetworkCallbackNew {
    public static final String TAG = ConnectingVLink.class.getSimpleName();
    DialogConnectingBinding binding;
    Singleton singleton;
    View view;
    /**
     * Holds the "SetupMode" argument; the code checks it for "Disconnect", "SetupDevice" and
     * "AddDevice".
     */
    String Mode = "";
    /**
     * Holds the worker last started by action(), so that handler message -1 can interrupt it; the
     * onResume watchdog uses its own local variable and is not stored here.
     */
    Thread thread = null;
    String ConnectingMode = "";
    WifiManager wm = null;
    IntentFilter filter = null;
    WAUserInformationRequest waUserInformationRequest;
    /**
     * Stop flag for the polling loop in action(); disconnectWS and the 60-second timeout set it to
     * true, and the -1 retry path clears it.
     */
    boolean waIsOnLine = false;
    /**
     * Ends the onResume watchdog loop; it is set once VLink_WA is joined, or when the
     * ConnectingVLink error panel is shown.
     */
    boolean mIsSoftApConnecting = false;


    /**
     * Keeps the REST subscription referenced after onCreateView returns.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private final WebSocketConnection mConnection = new WebSocketConnection();
    /**
     * Seconds counter shared by the watchdog, where more than 120 ticks raises message 7, and by
     * the action() loop, where it is compared against 60 in onTextMessage and in handler case -1.
     */
    int mTimeCount = 0;
    /**
     * Resolves the img tag in the ConnectingVLink error text to the WPS icon; bounds must be set,
     * or the image span has an empty area and draws nothing. Any other key yields null.
     */
    Html.ImageGetter imageGetter = key -> {
        if (key.equals("smallicon_wps")) {
            Drawable drawable = getResources().getDrawable(R.drawable.smallicon_wps);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
        return null;
    };
    /**
     * Set once a scan has matched VLink_WA, so that later scan results are not handled again; it
     * is cleared before each new scan starts.
     */
    boolean isSoftApFound = false;
    ConnectivityManager connectivityManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's views are used by the error panel and by the mode-specific titles.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_connecting, container, false);
        view = binding.getRoot();
        singleton = (Singleton) getActivity().getApplication();
        // The filter covers the three Wi-Fi broadcasts that connection_aplistReceiver handles; the
        // receiver is registered with it only in onResume or in handler case 5.
        filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // When another connecting dialog already holds isConnecting, this one sets no arguments or
        // mode and only flags SetupBackEvent, so its mode checks later see empty strings.
        if (!singleton.isConnecting) {
            singleton.SetupBackEvent = false;
            singleton.isConnecting = true;
            Mode = getArguments().getString("SetupMode");
            ConnectingMode = getArguments().getString("ConnectingMode");

            try {
                waUserInformationRequest = getArguments().getParcelable("param");
                // Save the current connection type
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // From Q on, the active network's capabilities decide: cellular is recorded as
                // Cellular, and any other transport is recorded as Wi-Fi together with its SSID
                // and network id. When actNw is null, nothing is written.
                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    Network nw = connectivityManager.getActiveNetwork();
                    NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
                    if (actNw != null) {
                        if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            // network is on cellular
                            singleton.setPreference("save_networkType", "Cellular");
                            // Clears a network id left over from an earlier Wi-Fi session, so it
                            // is not taken for the cellular connection.
                            singleton.setPreferenceRemove("save_networkId");
                        } else {
                            // network is on Wi-Fi
                            wm = (WifiManager) getActivity().getApplicationContext().getSystemService(WIFI_SERVICE);
                            singleton.setPreference("save_networkSsId", wm.getConnectionInfo().getSSID());
                            singleton.setPreference("save_networkId", wm.getConnectionInfo().getNetworkId());
                            singleton.setPreference("save_networkType", "Wi-Fi");
                        }
                    }
                } else {
                    // Before Q the mobile NetworkInfo decides. A device that reports no mobile
                    // network, or a mobile network that is not connecting, is recorded as Wi-Fi,
                    // with the id but not the SSID.
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (networkInfo != null) {
                        boolean isMobileConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
                        if (isMobileConnected) {
                            // mobile data is connected or connecting
                            singleton.setPreference("save_networkType", "Cellular");
                        } else {
                            // otherwise treat the connection as Wi-Fi
                            wm = (WifiManager) getActivity().getApplicationContext().getSystemService(WIFI_SERVICE);
                            singleton.setPreference("save_networkId", wm.getConnectionInfo().getNetworkId());
                            singleton.setPreference("save_networkType", "Wi-Fi");
                        }

                    } else {
                        wm = (WifiManager) getActivity().getApplicationContext().getSystemService(WIFI_SERVICE);
                        singleton.setPreference("save_networkId", wm.getConnectionInfo().getNetworkId());
                        singleton.setPreference("save_networkType", "Wi-Fi");
                    }

                }

                if (ConnectingMode.equals("Associating")) {
                    binding.connectingTitle.setText(getActivity().getResources().getString(R.string.connecting_1));
                    binding.connectingMsg.setText(getActivity().getResources().getString(R.string.connecting_2));

                    // If the phone is already joined to the adapter's own access point, the stage
                    // is aborted with the wrong-Wi-Fi alert instead of calling the server.
                    String currentSsid = singleton.getCurrentSsid(getActivity());
                    if (currentSsid.equalsIgnoreCase("VLink_WA")) {
                        dismiss();
                        singleton.showAlertDialog(getActivity(),
                                getString(R.string.app_name),
                                getString(R.string.lable_wrong_wifi),
                                (dialog, which) -> dialog.dismiss());

                    } else {
                        // The request pairs the adapter serial with the user's email;
                        // singleton.UserId is passed as the second argument of getPreference for
                        // that key.
                        if (NetworkUtils.checkInternetConnection(getActivity())) {
                            WAUserInfoCreateRequest req = new WAUserInfoCreateRequest();
                            req.setDevSerNo(waUserInformationRequest.getWA_SER_NO());
                            req.setEmail(singleton.getPreference("SaveUserId_email", singleton.UserId));

                            // The call runs on the IO scheduler and is observed on the main
                            // thread; the raw result is passed as data with a null response, and
                            // onSuccess casts it to boolean.
                            Disposable disposable = RestClient.get().waUserInfoCreate(req)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> {
                                        onSuccess("WirelessAdapter/UserInfo/Create", null, result);
                                    }, error -> {
                                        onFail("WirelessAdapter/UserInfo/Create", error);
                                    });
                            this.disposable.add(disposable);

                        } else {
                            // Without internet the dialog closes without any message.
                            dismiss();
                        }
                    }
                } else if (ConnectingMode.equals("ConnectingVLink")) {
                    // Only the texts are set here; scanning and the watchdog for this stage start
                    // in onResume.
                    binding.connectingTitle.setText(getActivity().getResources().getString(R.string.connecting_4));
                    binding.connectingMsg.setText(getActivity().getResources().getString(R.string.connecting_5));
                } else if (ConnectingMode.equals("WebSocketConnecting")) {
                    binding.connectingTitle.setText(getActivity().getResources().getString(R.string.connecting_4));
                    binding.connectingMsg.setText(getActivity().getResources().getString(R.string.connecting_6));
                    // The counter must start from 0, because the -1 and onTextMessage checks
                    // compare it with 60.
                    mTimeCount = 0;
                    action("WebSocketConnecting");
                }
            } catch (Exception e) {
                // This also catches a null "param" reaching the serial lookups; the user sees an
                // alert and the activity goes back.
                e.printStackTrace();
                singleton.informationAlert(getActivity(), R.string.productid_18);
                getActivity().onBackPressed();
            }
        } else {
            singleton.SetupBackEvent = true;
        }
        //region Initialize
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                // requestFeature throws once content has been added to the window, so the try
                // keeps that failure from aborting view creation.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //endregion


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setCancelable(false) stops back presses and outside touches from closing the dialog, so
        // it closes only through code or the OK button.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The receiver is registered only in some flows and may already be unregistered;
            // unregisterReceiver then throws IllegalArgumentException, which is ignored here.
            getActivity().unregisterReceiver(connection_aplistReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Drives the soft-AP search: Wi-Fi turning on starts a scan, scan results are searched for
     * VLink_WA, and a connected state moves the flow on. It uses wm, which onResume sets before
     * registering the receiver.
     */
    BroadcastReceiver connection_aplistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // This fires after the user or setWifiEnabled turns Wi-Fi on in onResume; scanning
                // before that point would return nothing.
                if (wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                    isSoftApFound = false;
                    wm.startScan();
                }
            } else if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {

                if (!isSoftApFound) {
                    List<ScanResult> apList = wm.getScanResults();
                    for (ScanResult apScan : apList) {
                        if (apScan.SSID.length() > 0 && apScan.SSID.equals("VLink_WA")) {
                            isSoftApFound = true;
                            WifiConfiguration wifiConfig;
                            // WEP is tested before WPA on the capabilities string; for example,
                            // "[WPA2-PSK-CCMP][ESS]" contains "WPA" and gets the WPA
                            // configuration, while a string with neither gets the open one.
                            if ((apScan.capabilities.contains("WEP"))) {
                                wifiConfig = SoftAp_WEP();
                            } else if ((apScan.capabilities.contains("WPA"))) {
                                wifiConfig = SoftAp_WPA();
                            } else {
                                wifiConfig = SoftAp_OPEN();
                            }
                            wifiConfig.SSID = apScan.SSID;
                            wifiConfig.status = WifiConfiguration.Status.DISABLED;
                            wifiConfig.priority = 1;
                            // The scan list is read again and the matching entry is used; the
                            // current Wi-Fi is dropped before connectToDevice joins the access
                            // point.
                            List<ScanResult> result = wm.getScanResults();
                            for (ScanResult scanResult : result) {
                                if (scanResult.SSID != null && scanResult.SSID.equals(apScan.SSID)) {
                                    wm.disconnect();
                                    connectToDevice(scanResult.SSID);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                // When no VLink_WA was found, another scan is started, so the search repeats on
                // each result until it matches or the 120-second watchdog fires.
                if (!isSoftApFound) {
                    isSoftApFound = false;
                    wm.startScan();
                }
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.isConnected()) {
                    // While waiting for the adapter in Disconnect mode, any connected event
                    // restarts the WebSocket wait and stops further broadcasts.
                    if (ConnectingMode.equals("WebSocketConnecting") && Mode.equals("Disconnect")) {
                        action("WebSocketConnecting");
                        try {
                            getActivity().unregisterReceiver(connection_aplistReceiver);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        WifiInfo wifiInfo = wm.getConnectionInfo();
                        // getSSID returns UTF-8 SSIDs wrapped in double quotes, so they are
                        // stripped before the comparison.
                        String currentSsid = wifiInfo.getSSID().replace("\"", "");
                        if (currentSsid.equals("VLink_WA")) {
                            // Setting this flag first ends the watchdog, so that message 7 cannot
                            // fire after the flow has moved on.
                            mIsSoftApConnecting = true;
                            singleton.logCat("connection_aplistReceiver  true");
                            nextStep();
                            try {
                                getActivity().unregisterReceiver(connection_aplistReceiver);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Turns the dialog into an error panel with an OK button. A server message stored by onFail
     * takes precedence and is cleared after it is shown, so a later timeout shows the
     * mode-specific text instead.
     */
    public void timeAlertShow() {
        try {
            binding.customAlertOk.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.connectingTitle.setText("Error!");
            binding.tvWait.setVisibility(View.GONE);
            binding.customAlertOk.setOnClickListener(this);
            if (!TextUtils.isEmpty(errorMessage)) {
                binding.connectingMsg.setText(errorMessage);
                errorMessage = "";
            } else {
                if (ConnectingMode.equals("Associating")) {
                    binding.connectingMsg.setText(getActivity().getResources().getString(R.string.connecting_9));
                } else if (ConnectingMode.equals("ConnectingVLink")) {
                    // The watchdog is stopped so that it cannot show the panel a second time.
                    mIsSoftApConnecting = true;
                    // The img tag is rendered through imageGetter, which places the WPS icon
                    // inline between the two strings.
                    String MsgText = getActivity().getResources().getString(R.string.connecting_7_1) + " <img src=\"smallicon_wps\"> " + getActivity().getResources().getString(R.string.connecting_7_2);
                    Spanned spanned = Html.fromHtml(MsgText, imageGetter, null);
                    binding.connectingMsg.setText(spanned);
                } else if (ConnectingMode.equals("WebSocketConnecting")) {
                    binding.connectingMsg.setText(getActivity().getResources().getString(R.string.connecting_8));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void timeAlertDismiss() {
        // The dialog is dismissed before onClick's branches run, so their own dismiss calls repeat
        // it.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case (R.id.custom_alert_ok):
                timeAlertDismiss();
                // Associating clears isConnecting so that a new connecting dialog can run its
                // setup; ConnectingVLink leaves it set.
                if (ConnectingMode.equals("Associating")) {
                    singleton.SetupBackEvent = true;
                    singleton.isConnecting = false;
                    dismiss();
                } else if (ConnectingMode.equals("ConnectingVLink")) {
                    singleton.SetupBackEvent = true;
                    singleton.isConnecting = true;
                    if (Mode.equals("Disconnect")) {
                        dismiss();
                    } else {
                        dismiss();
                    }
                } else if (ConnectingMode.equals("WebSocketConnecting")) {
                    mTimeCount = 0;
                    try {
                        // In Disconnect mode the host activity is closed; otherwise the flag is
                        // cleared and WirelessConnectionMethod is opened with the same SetupMode.
                        if (Mode.equals("Disconnect")) {
                            dismiss();
                            getActivity().finish();
                        } else {
                            singleton.isConnecting = false;
                            Intent intent = new Intent(getActivity(), WirelessConnectionMethod.class);
                            intent.putExtra("SetupMode", getArguments().getString("SetupMode"));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case (R.id.actionbar_back):
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Filled by onFail and consumed by timeAlertShow.
     */
    String errorMessage = "";

    @Override
    public void onFail(String tag, Throwable t) {
        // disconnectWS also sets waIsOnLine, so a REST failure ends any running action() loop.
        disconnectWS();
        errorMessage = singleton.handleErrorCalback(t, getActivity());
        timeAlertShow();
    }

    @Override
    public void onSuccess(String tag, BaseResponseNew result, Object data) {
        disconnectWS();
        if (tag.equalsIgnoreCase("WirelessAdapter/UserInfo/Create") && data != null) {
            boolean isSuccess = (boolean) data;
            if (isSuccess) {
                nextStep();
            } else {
                timeAlertShow();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are reloaded when the singleton has lost its user id.
        if (singleton.UserId == null) {
            singleton.getPreference();
        }
        singleton.SetupBackEvent = false;
        if (ConnectingMode.equals("ConnectingVLink")) {
            wm = (WifiManager) getActivity().getApplicationContext().getSystemService(WIFI_SERVICE);
            // From Q on, apps cannot switch Wi-Fi on themselves, so the user is sent to the Wi-Fi
            // settings panel. The receiver is registered first, so that Wi-Fi turning on triggers
            // the scan.
            if (!wm.isWifiEnabled()) {
                if(VERSION.SDK_INT >= VERSION_CODES.Q){
                    getActivity().registerReceiver(connection_aplistReceiver, filter);
                    singleton.showAlertDialog(getActivity(),getString(R.string.common_informationTitle),getString(R.string.str_wifi_settings), (dialog, which) -> {
                        final Intent panelIntent = new Intent(Panel.ACTION_WIFI);
                        startActivityForResult(panelIntent, 0);
                    });
                }else {
                    getActivity().registerReceiver(connection_aplistReceiver, filter);
                    wm.setWifiEnabled(true);

                }
            } else {
                // When Wi-Fi is already on the phone may already be joined to VLink_WA, and then
                // the flow advances at once; otherwise the search starts with a fresh scan.
                if (!wm.getConnectionInfo().getSSID().replace("\"", "").equals("VLink_WA")) {
                    getActivity().registerReceiver(connection_aplistReceiver, filter);
                    isSoftApFound = false;
                    wm.startScan();
                } else {
                    nextStep();
                }
            }
            // Watchdog for the soft-AP stage: it ticks once a second while mIsSoftApConnecting is
            // false, and on the 121st tick it sends message 7, which shows the error panel. Being
            // a daemon, it does not keep the process alive.
            mTimeCount = 0;
            Thread thread;
            thread = new Thread(() -> {
                while (!mIsSoftApConnecting) {
                    try {
                        sleep(1000);
                        mTimeCount++;
                        if (mTimeCount > 120) {
                            handler.sendEmptyMessage(7);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            thread.setDaemon(true);
            thread.start();
        }


    }


    /**
     * Builds a WPA2-PSK configuration that allows both CCMP and TKIP, keyed with
     * singleton.soft_ap_key; the object is returned even if a setter throws.
     */
    public WifiConfiguration SoftAp_WPA() {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        try {
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.preSharedKey = singleton.soft_ap_key;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifiConfig;
    }

    /**
     * Builds a WEP configuration with no key management, open or shared authentication, and the
     * key in slot 0.
     */
    public WifiConfiguration SoftAp_WEP() {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        try {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.wepKeys[0] = singleton.soft_ap_key;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifiConfig;
    }

    /**
     * Builds a configuration with no key management and no authentication algorithms; a failure is
     * logged and the partly filled object is still returned.
     */
    public WifiConfiguration SoftAp_OPEN() {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        try {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfig.allowedAuthAlgorithms.clear();

            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        } catch (Exception e) {
            AndroidLog.e(TAG, "SoftAp_OPEN error " + e.toString());
        }
        return wifiConfig;
    }


    public void disconnectWS() {
        try {
            // Setting waIsOnLine after closing also ends the action() polling loop, which is why
            // every handler message and REST callback calls this method first.
            mConnection.disconnect();
            waIsOnLine = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void connectToDevice(String ssid) {
        // Before Q the SSID must be wrapped in quotes in WifiConfiguration. enableNetwork with
        // disableOthers set makes the system prefer this network, and the id from addNetwork,
        // which is -1 on failure, is saved as vlink_networkId.
        if (VERSION.SDK_INT < VERSION_CODES.Q) {
            WifiConfiguration conf = new WifiConfiguration();
            conf.SSID = "\"" + ssid + "\"";
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            int networkId = wm.addNetwork(conf);
            wm.disconnect();
            wm.enableNetwork(networkId, true);
            wm.reconnect();
            singleton.setPreference("vlink_networkId", networkId);
        } else {
            // From Q on, a WifiNetworkSpecifier request asks the system to join this SSID, and the
            // system shows its own prompt. Removing the INTERNET capability lets the request match
            // an access point that has no internet.
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
            builder.setSsid(ssid);

            WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();

            NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
            networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            networkRequestBuilder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            networkRequestBuilder.setNetworkSpecifier(wifiNetworkSpecifier);
            NetworkRequest networkRequest = networkRequestBuilder.build();

            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

            // The callback overrides nothing, so this code takes no action when the requested
            // network becomes available or is lost.
            NetworkCallback networkCallback = new NetworkCallback() {

            };
            connectivityManager.requestNetwork(networkRequest, networkCallback);

        }


    }

    public void connectWS() {
        try {
            // The URL is Helper.WEBSOCKET_APP_URL formatted with the device serial number; a
            // WebSocketException here is only logged, and the action() loop then ends through its
            // own 60-second timeout.
            mConnection.connect(String.format(Helper.WEBSOCKET_APP_URL, waUserInformationRequest.getDEV_SER_NO()), new WebSocket.ConnectionHandler() {

                @Override
                public void onOpen() {
                    try {
                        singleton.logCat("Status: " + "Connected to " + Helper.WEBSOCKET_APP_URL);
                        String strSource = singleton.UserId;
                        String strTarget = "";

                        // In Disconnect mode the target is the device serial held by the
                        // singleton; otherwise it is the adapter serial.
                        if (Mode.equals("Disconnect")) {
                            strTarget = singleton.dev_ser_no;
                        } else {
                            strTarget = waUserInformationRequest.getWA_SER_NO();
                        }

                        // For example, with source u1 and target W1 this sends
                        // {"source":"u1","target":"W1","request":"get_session_id","request_value":{"dev_ser_no":"W1"}}.
                        mConnection.sendTextMessage("{\"source\":\"" + strSource + "\",\"target\":\"" + strTarget + "\",\"request\":\"get_session_id\",\"request_value\":{\"dev_ser_no\":\"" + strTarget + "\"}}");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTextMessage(String payload) {
                    singleton.logCat(("Got echo: " + payload));
                    try {
                        // Any reply without result or request throws JSONException and becomes
                        // message 8. A reply that arrives after more than 60 ticks is also treated
                        // as an error. Only a true get_session_id reply advances the flow; any
                        // other reply leaves the loop waiting.
                        JSONObject jsonObject = new JSONObject(payload);
                        boolean result = jsonObject.getBoolean("result");
                        String request = jsonObject.getString("request");

                        if (mTimeCount > 60) {
                            handler.sendEmptyMessage(8);
                        } else if (result && request.equals("get_session_id")) {
                            handler.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        handler.sendEmptyMessage(8);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int code, String reason) {
                    singleton.logCat("Connection lost.");
                }

                @Override
                public void onBinaryMessage(byte[] payload) {
                }

                @Override
                public void onRawTextMessage(byte[] payload) {
                }

            });
        } catch (WebSocketException e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            disconnectWS();
            switch (msg.what) {
                //region Default
                default:
                    break;
                //endregion

                case 0:
                    // The adapter confirmed its session, so the flow moves to the next screen.
                    nextStep();
                    break;

                case -1:
                    // Both counters start at 0 and tick together, so mTimeCount is 61 when the
                    // 61st tick sends -1, and the error panel is shown. The retry branch runs only
                    // if mTimeCount was reset to 60 or less in the meantime.
                    if (mTimeCount > 60) {
                        timeAlertShow();
                    } else {
                        try {
                            thread.interrupt();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        timeAlertDismiss();
                        // The flag must be cleared, because disconnectWS set it and the new loop
                        // would otherwise stop at once.
                        waIsOnLine = false;
                        action("WebSocketConnecting");
                    }
                    break;
                case 1:
                    timeAlertShow();
                    break;
                case 2:
                    getActivity().finish();

                    singleton.moveActibityAnimation(getActivity(), false);
                    break;
                case 3:
                    singleton.informationAlert(getActivity(), msg.obj.toString());
                    break;
                case 4:
                    singleton.informationAlert(getActivity(), R.string.common_network_exception);
                    break;
                case 5:
                    singleton.informationAlert(getActivity(), R.string.common_network_exception1);
                    // The receiver is registered again so that the Wi-Fi search goes on after the
                    // alert.
                    getActivity().registerReceiver(connection_aplistReceiver, filter);

                    break;
                case 6:
                    singleton.informationAlert(getActivity(), "Detecting WA's presence online...ON setup menu! " + Helper.getAPP_URL());
                    break;
                case 7:

                    timeAlertShow();
                    break;
                case 8:
                    // Reached when a reply is late or cannot be parsed.
                    waIsOnLine = true;
                    disconnectWS();
                    timeAlertShow();
                    break;
            }
        }
    };


    /**
     * The worker first sleeps 5 s; in WebSocketConnecting mode it then sleeps another 60 s before
     * connecting, about 65 s in all. It then polls once a second until waIsOnLine is set. For any
     * other mode it only sleeps and ends.
     */
    private void action(final String mode) {
        try {
            thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        sleep(5000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    if (mode.equals("WebSocketConnecting")) {
                        try {
                            try {
                                sleep(60000);
                            } catch (InterruptedException e1) {
                                AndroidLog.e(TAG, e1.getMessage());
                            }
                            int recheckTime = 0;

                            connectWS();
                            while (!waIsOnLine) {
                                try {
                                    sleep(1000);
                                    mTimeCount++;
                                    recheckTime++;
                                    // After 61 polls without an answer the loop stops itself and
                                    // reports -1 to the handler.
                                    if (recheckTime > 60) {

                                        waIsOnLine = true;
                                        handler.sendEmptyMessage(-1);
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Message 4 shows the network exception alert.
                            handler.sendEmptyMessage(4);
                        }
                    }

                }
            });
            thread.setDaemon(true);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().onBackPressed();
        }
    }


    /**
     * Dismisses this dialog and opens what comes next for the current mode, then unregisters the
     * receiver. If any step throws, the method returns early and leaves the receiver for
     * onDestroyView to remove.
     */
    public void nextStep() {

        try {
            getFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            if (ConnectingMode.equals("Associating")) {
                // METHOD "0" opens a new dialog in ConnectingVLink mode. isConnecting is cleared
                // first, because the new dialog's onCreateView skips its setup while the flag is
                // set. Any METHOD other than "0" or "1" opens nothing.
                if (waUserInformationRequest.getMETHOD().equals("0")) {
                    singleton.isConnecting = false;
                    ConnectingVLink connectingVLink = new ConnectingVLink();
                    args.putParcelable("param", waUserInformationRequest);
                    args.putString("SetupMode", Mode);
                    args.putString("ConnectingMode", "ConnectingVLink");
                    connectingVLink.setArguments(args);
                    dismiss();
                    connectingVLink.show(getActivity().getSupportFragmentManager(), "dialog");
                } else if (waUserInformationRequest.getMETHOD().equals("1")) {
                    Intent intent = new Intent(getActivity(), ConnectionSetup.class);
                    AndroidLog.e(TAG, "Mode :" + Mode);
                    intent.putExtra("SetupMode", Mode);
                    intent.putExtra("param", waUserInformationRequest);
                    intent.putExtra("method", waUserInformationRequest.getMETHOD());
                    dismiss();
                    startActivity(intent);
                }
            } else if (ConnectingMode.equals("ConnectingVLink")) {
                // The adapter's access point is joined, so its access point list screen comes
                // next, with the same param and SetupMode.
                Intent intent = new Intent(getActivity(), WA_Internet_Setup_Step3_APlist.class);
                args.putParcelable("param", waUserInformationRequest);
                args.putString("SetupMode", Mode);
                intent.putExtras(args);
                dismiss();
                startActivity(intent);
            } else if (ConnectingMode.equals("WebSocketConnecting")) {
                // For any other SetupMode no screen is opened here, although the receiver is still
                // unregistered below.
                if (Mode.equals("SetupDevice") || Mode.equals("AddDevice") || Mode.equals("Disconnect")) {
                    Intent i = new Intent(getActivity(), WA_Internet_Setup_Step4.class);
                    i.putExtra("param", waUserInformationRequest);
                    i.putExtra("SetupMode", Mode);
                    dismiss();
                    startActivity(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Throws when the receiver is not registered, which is ignored.
            getActivity().unregisterReceiver(connection_aplistReceiver);
        } catch (Exception e) {

        }
    }


}
