/*
 * Final step of a device Wi-Fi setup: the user confirms the home network name and enters its
 * password, and the code sends both, with a security code and the adapter's serial number, to the
 * adapter over a TCP socket while the phone is on the adapter's "VLink_WA" access point. The
 * socket work runs on ConnectThread, which first binds the process to Wi-Fi and then reports the
 * adapter's status byte back through handler, so every UI change happens on the main thread. On
 * status 0 the phone is moved back to its home network or to mobile data, either through the
 * system connectivity panel (Android 10 and up) or by re-enabling the saved network and waiting on
 * connection_wifiReceiver with a one-minute timer thread. Once the phone is back, startConnection
 * clears the saved network preferences and opens the Connecting activity with the updated request.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Helper;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Hosts the form, the status handler, the Wi-Fi fallback timer and the socket thread, which all
 * share the fields below; onDestroyView undoes the receiver and network binding they can leave
 * behind.
 */
public class WA_Internet_Setup_Step3 extends DialogFragment implements View.OnClickListener {


    LinearLayout actionbarbg;
    TextView actionbar_title;
    ImageView actionbar_back;
    /**
     * Security type passed in under "SECURITY" (0 when absent); here it only decides whether the
     * SSID field keeps its drawables, and the value sent to the adapter is recomputed from the
     * password in connectionSocket.
     */
    int security;
    TextInputEditText custom_alert_ssid;
    Singleton singleton;
    View view;
    /**
     * Setup mode from the arguments, passed on unchanged to Connecting.
     */
    String Mode = null;
    /**
     * Created on the main thread in onCreateView, so messages posted from ConnectThread and the
     * timer thread are handled on the UI thread.
     */
    Handler handler;
    TextInputEditText product_ssidpwd;
    LinearLayout product_ssidpwd_layout;
    CheckBox product_pwdvisible;
    /**
     * Set by routeNetworkRequestsThroughWifi; the callback field is cleared whenever it is
     * unregistered, and it is only set after the manager, so a non-null callback implies a
     * non-null manager.
     */
    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    /**
     * Request read from the "param" argument; connectionSocket writes SSID, password and security
     * into it, and startConnection forwards it to Connecting.
     */
    private WAUserInformationRequest waUserInformationRequest;
    /**
     * Holds only the most recent dialog made by showProgressDialog; dismissProgress acts on that
     * one.
     */
    private ProgressDialog progressDialog;


    /**
     * Keeps the fallback timer loop running; the loop exits only once this is false, which the
     * timer sets itself at its limit and the receiver sets when the saved network connects.
     */
    boolean isWifiChangeTimer = true;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The receiver is registered only on the saved-network path of message 0;
            // unregistering one that is not registered throws IllegalArgumentException, which is
            // swallowed here.
            getActivity().unregisterReceiver(connection_wifiReceiver);
        } catch (Exception e) {
        }
        // Drops the Wi-Fi request and unbinds the process so later traffic uses the default
        // network once this view is gone.
        unregisterNetworkCallback(mNetworkCallback);
        releaseNetworkRoute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel on the timeout overlay closes the whole fragment.
            case R.id.custom_alert_cancle:
                dismiss();
                break;
            // OK on the overlay shown by message 6 sends the user to Wi-Fi settings to reconnect
            // by hand and restores the undimmed form.
            case R.id.custom_alert_ok:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                this.view.findViewById(R.id.wa_internet_setup_step3_main).setAlpha(1f);
                this.view.findViewById(R.id.wa_internet_setup_step3_alert).setVisibility(View.GONE);
                break;
            // Failures inside nextStep are only logged, not shown.
            case R.id.product_connect:
                try {
                    nextStep();
                } catch (Exception e) {
                    singleton.logCat("WA_Internet_Setup_Step3 onClick Error " + e.toString());
                }

                break;
            case R.id.actionbar_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Turns on the options menu and builds the custom action bar; the menu is invalidated before
     * and after so it is rebuilt against the new bar.
     */
    public void createActionBar() {
        setHasOptionsMenu(true);
        actionbarSetting();
        getActivity().invalidateOptionsMenu();
    }

    public void actionbarSetting() {
        getActivity().invalidateOptionsMenu();
        // The bar's custom view comes from Singleton; its back arrow is wired to onClick, which
        // forwards to the activity's back handling.
        ActionBar actionBar = singleton.setActionBar(getActivity(), false);
        actionbarbg = actionBar.getCustomView().findViewById(R.id.actionbar_layout);
        actionbar_title = actionBar.getCustomView().findViewById(R.id.actionbar_title);
        actionbar_back = actionBar.getCustomView().findViewById(R.id.actionbar_back);
        actionbar_back.setVisibility(View.VISIBLE);
        actionbar_back.setOnClickListener(this);
        singleton.setActionBarbgColor(actionbarbg);
        singleton.setActionBarTextOption(actionbar_title, getResources().getString(R.string.connection_setup_1));
        actionBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads stored preferences when the user id is not in memory.
        if (singleton.UserId == null) {
            singleton.getPreference();
        }

        singleton.SetupBackEvent = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.wa_internet_setup_step3, container, false);
        singleton = (Singleton) getActivity().getApplication();
        // Arguments must be present, and "APNAME" with them, or the trim below throws before the
        // view is returned.
        Mode = getArguments().getString("SetupMode");
        // Cleared here so the firmware flags reflect only the reply this screen gets from the
        // adapter.
        singleton.isFirmwareUpdateRequired = false;
        singleton.firmwareVersion = "";
        try {
            // On a bad "param" or "SECURITY" argument the user is alerted and sent back.
            waUserInformationRequest = getArguments().getParcelable("param");
            security = getArguments().getInt("SECURITY", 0);
        } catch (Exception e) {
            singleton.informationAlert(getActivity(), R.string.productid_18);
            getActivity().onBackPressed();
        }

        LinearLayout layout = view.findViewById(R.id.wa_internet_setup_step3_main);
        layout.setAlpha(1f);
        layout = view.findViewById(R.id.wa_internet_setup_step3_alert);
        layout.setVisibility(View.GONE);


        // Name of the home network chosen earlier, shown in the SSID field.
        String ssid = getArguments().getString("APNAME").trim();

        custom_alert_ssid = view.findViewById(R.id.custom_alert_ssid);
        custom_alert_ssid.setText(ssid);
        product_ssidpwd = view.findViewById(R.id.product_ssidpwd);
        product_ssidpwd_layout = view.findViewById(R.id.product_ssidpwd_layout);


        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.productid_item, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        product_pwdvisible = view.findViewById(R.id.product_pwdvisible);

        AppCompatButton connect = view.findViewById(R.id.product_connect);
        connect.setOnClickListener(this);


        AppCompatButton alert_cancel = view.findViewById(R.id.custom_alert_cancle);
        alert_cancel.setOnClickListener(this);

        // Security 0 removes the icons around the SSID field.
        if (security == 0) {
            custom_alert_ssid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A name supplied by the previous step is locked, so the user only types the password.
        if (ssid != null && ssid.trim().length() > 0) {
            custom_alert_ssid.setEnabled(false);
        }
        product_ssidpwd_layout.setVisibility(View.VISIBLE);


        // Checked shows the password as plain text; unchecked restores the masked text class and
        // password variation.
        product_pwdvisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                product_ssidpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                product_ssidpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        // Done on the keyboard or Enter runs the same validation as the Connect button; returning
        // false lets the system's default handling still run.
        product_ssidpwd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                this.nextStep();
            }
            return false;
        });


        // Message codes are the adapter's first reply byte (0 to 5), plus 6 for the fallback
        // timeout, 7 for the home network coming back and 99 for the socket thread finishing.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        /*변경된 WIFI정보 조회*/
                        WifiManager wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                        try {
                            // On Android 10 and later the user picks the network in the system
                            // connectivity panel; its result comes back to onActivityResult under
                            // request code 0.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                singleton.showAlertDialog(getActivity(),
                                        getString(R.string.common_informationTitle),
                                        getString(R.string.str_connect_home_network),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                    final Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                                                    startActivityForResult(panelIntent, 0);
                                                }

                                            }
                                        });
                            } else {
                                // With no saved type the default "Cellular" applies: Wi-Fi is
                                // dropped and switched off so traffic moves to mobile data, and
                                // the connection starts at once.
                                if (singleton.getPreference("save_networkType", "Cellular").equals("Cellular")) {
                                    wifi.disconnect();
                                    wifi.removeNetwork(singleton.getPreference("vlink_networkId", -1));
                                    wifi.setWifiEnabled(false);
                                    startConnection();
                                } else {
                                    // Otherwise the phone rejoins the saved Wi-Fi network; the
                                    // receiver reports when it is connected and the timer gives up
                                    // after about a minute.
                                    showProgressDialog();

                                    IntentFilter intentFilter = new IntentFilter();
                                    intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                                    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                                    getActivity().registerReceiver(connection_wifiReceiver, intentFilter);
                                    wifiChangeTimer = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // One tick per second; tick 61 is the first above 60,
                                            // so message 6 goes out after about 61 seconds unless
                                            // the flag is cleared first.
                                            int timerTick = 0;
                                            while (isWifiChangeTimer) {
                                                try {
                                                    // An interrupt only ends this sleep early; the
                                                    // exception is ignored and the loop carries on while
                                                    // the flag is true.
                                                    Thread.sleep(1000);
                                                    timerTick++;
                                                    if (timerTick > 60) {
                                                        isWifiChangeTimer = false;
                                                        handler.sendEmptyMessage(6);
                                                        break;
                                                    }
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                    });
                                    wifiChangeTimer.setDaemon(true);
                                    wifiChangeTimer.start();
                                    // The adapter network is disabled, then enableNetwork with
                                    // true brings up the saved network while disabling the others,
                                    // and the adapter entry is removed from the configured list.
                                    if (singleton.getPreference("vlink_networkId", -1) != -1) {
                                        wifi.disableNetwork(singleton.getPreference("vlink_networkId", -1));
                                    }
                                    wifi.enableNetwork(singleton.getPreference("save_networkId", -1), true);
                                    wifi.removeNetwork(singleton.getPreference("vlink_networkId", -1));

                                }
                            }


                        } catch (Exception e) {
                            singleton.logCat("WA_Internet_Setup_Step3 handler 0 error " + e.toString());
                        }

                        break;
                    // Statuses 1 to 5 show the same two lines plus a status-specific third: status
                    // n uses productid_(21+n), so status 3 uses productid_24.
                    case 1:
                        singleton.informationAlert(getActivity(), getResources().getString(R.string.productid_14) + "\n" + getResources().getString(R.string.productid_15) + "\n" + getResources().getString(R.string.productid_22));
                        break;
                    case 2:
                        singleton.informationAlert(getActivity(), getResources().getString(R.string.productid_14) + "\n" + getResources().getString(R.string.productid_15) + "\n" + getResources().getString(R.string.productid_23));
                        break;
                    case 3:
                        singleton.informationAlert(getActivity(), getResources().getString(R.string.productid_14) + "\n" + getResources().getString(R.string.productid_15) + "\n" + getResources().getString(R.string.productid_24));
                        break;
                    case 4:
                        singleton.informationAlert(getActivity(), getResources().getString(R.string.productid_14) + "\n" + getResources().getString(R.string.productid_15) + "\n" + getResources().getString(R.string.productid_25));
                        break;
                    case 5:
                        singleton.informationAlert(getActivity(), getResources().getString(R.string.productid_14) + "\n" + getResources().getString(R.string.productid_15) + "\n" + getResources().getString(R.string.productid_26));
                        break;
                    // Timer ran out without the saved network connecting: the form is dimmed to
                    // 0.2 and the overlay asks the user to reconnect; its OK button goes through
                    // onClick to Wi-Fi settings.
                    case 6:
                        /*알림 켜고,AP연결화면으로 이동*/
                        dismissProgress();
                        try {
                            wifiChangeTimer.interrupt();
                        } catch (Exception ex) {
                        }
                        view.findViewById(R.id.wa_internet_setup_step3_main).setAlpha(0.2f);
                        view.findViewById(R.id.wa_internet_setup_step3_alert).setVisibility(View.VISIBLE);
                        AppCompatButton alertOk = view.findViewById(R.id.custom_alert_ok);
                        alertOk.setOnClickListener(WA_Internet_Setup_Step3.this);


                        TextView custom_alert_text = view.findViewById(R.id.custom_alert_text);
                        custom_alert_text.setText(getActivity().getResources().getString(R.string.connecting_10));


                        break;
                    // The receiver saw the saved network connect, so the form is restored and the
                    // flow continues.
                    case 7:
                        /* 접속진행*/
                        dismissProgress();
                        view.findViewById(R.id.wa_internet_setup_step3_main).setAlpha(1f);
                        view.findViewById(R.id.wa_internet_setup_step3_alert).setVisibility(View.GONE);
                        startConnection();
                        break;
                    // Posted from ConnectThread's finally after every attempt; after closing the
                    // spinner it falls into default.
                    case 99:
                        dismissProgress();

                    default:
                        break;
                }


            }
        };
        try {
            // Only when shown as a dialog: a transparent window with no title bar.
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Ends this screen's network work and opens Connecting, reached once the phone is back on a
     * home or mobile network.
     */
    public void startConnection() {
        dismissProgress();
        // The saved network details are consumed here, so a later run starts without them.
        singleton.setPreferenceRemove("save_networkType");
        singleton.setPreferenceRemove("save_networkId");
        singleton.setPreferenceRemove("save_networkSsId");
        singleton.setPreferenceRemove("vlink_networkId");
        try {

            getActivity().unregisterReceiver(connection_wifiReceiver);
        } catch (Exception ex) {

        }
        // wifiChangeTimer is still null when message 0 took the cellular or panel path; the catch
        // absorbs the NullPointerException from interrupting it.
        try {
            wifiChangeTimer.interrupt();
        } catch (Exception ex) {
        }
        singleton.isConnecting = false;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), Connecting.class);
        bundle.putParcelable("param", waUserInformationRequest);
        bundle.putString("SetupMode", Mode);
        bundle.putString("ConnectingMode", "WebSocketConnecting");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds the JSON for ConnectThread from the form and mirrors the same values into
     * waUserInformationRequest.
     */
    public void connectionSocket() {
        try {
            final JSONObject tmpjson = new JSONObject();
            final String tmpSSID = custom_alert_ssid.getText().toString().trim();  /*AP명 / SSID*/
            String tmpPwd = product_ssidpwd.getText().toString().trim();

            tmpjson.put("SSID", tmpSSID);
            tmpjson.put("PASSWD", tmpPwd);
            // An empty password means an open network (security 0); any password is sent as
            // security 5, whatever the "SECURITY" argument said.
            if (tmpPwd.length() == 0) {
                waUserInformationRequest.setSECURITY(0);
                tmpjson.put("SECURITY", 0);
            } else {
                waUserInformationRequest.setSECURITY(5);
                tmpjson.put("SECURITY", 5);
            }

            tmpjson.put("WA_SER_NO", waUserInformationRequest.getWA_SER_NO());
            waUserInformationRequest.setSSID(tmpSSID);
            waUserInformationRequest.setPASSWD(tmpPwd);


            // On the adapter's access point the send proceeds directly; otherwise a dialog warns
            // the user, one button only closes it and the other closes it and runs the same steps
            // anyway.
            if (Singleton.getCurrentSsid(getActivity()).equalsIgnoreCase("VLink_WA")) {
                showProgressDialog();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Binds the process to Wi-Fi so the socket reaches the adapter over Wi-Fi
                    // rather than another network the system prefers.
                    routeNetworkRequestsThroughWifi();
                }
                // The Wi-Fi route gets 3 s to settle; the wait is posted so the screen is not held.
                handler.postDelayed(() -> {
                    // Host and port are fixed in Helper; each attempt builds a new thread.
                    ConnectThread connectThread = new ConnectThread(Helper.ADAPTER_HOST, Helper.ADAPTER_PORT, tmpjson);
                    if (!connectThread.isAlive()) {
                        connectThread.start();
                    } else {
                        connectThread.interrupt();
                        connectThread.start();
                    }
                }, 3000);
            } else {
                singleton.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.labl_wrong_password1), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        }
                        , new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                showProgressDialog();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    routeNetworkRequestsThroughWifi();
                                }
                                handler.postDelayed(() -> {
                                    ConnectThread connectThread = new ConnectThread(Helper.ADAPTER_HOST, Helper.ADAPTER_PORT, tmpjson);
                                    if (!connectThread.isAlive()) {
                                        connectThread.start();
                                    } else {
                                        connectThread.interrupt();
                                        connectThread.start();
                                    }
                                }, 3000);
                            }
                        }, getString(R.string.instalationguide_2));

            }

        } catch (Exception e) {
            // Any failure while building the JSON closes a spinner that may already be showing.
            e.printStackTrace();
            singleton.logCat("connectionSocket " + e.toString());
            dismissProgress();
        }
    }

    /**
     * Checks inputs before sending: a serial number must be present, the trimmed SSID must be 1 to
     * 32 characters and the password at most 64 characters, with an empty one allowed. A missing
     * serial sends the user back; other failures show an alert and keep the form.
     */
    public void nextStep() {

        try {

            if (waUserInformationRequest.getWA_SER_NO() != null) {
                if (custom_alert_ssid.getText().toString().trim().length() > 0 && custom_alert_ssid.getText().toString().trim().length() <= 32)
                    if (product_ssidpwd.getText().length() >= 0 && product_ssidpwd.getText().length() <= 64) {
                        connectionSocket();
                    } else
                        singleton.informationAlert(getActivity(), R.string.productid_44);
                else
                    singleton.informationAlert(getActivity(), R.string.productid_ssid);
            } else {
                singleton.informationAlert(getActivity(), R.string.productid_18);
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * A Wi-Fi enabled event asks for the saved network again; a connected event on that same
     * network id stops the timer, posts 7 and unregisters this receiver, so it acts at most once.
     */
    BroadcastReceiver connection_wifiReceiver = new BroadcastReceiver() {
        /* 접속 정보 변경된걸 수집하는 Context*/
        @Override
        public void onReceive(Context context, Intent intent) {
            WifiManager wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                if (wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                    wifi.enableNetwork(singleton.getPreference("save_networkId", -1), true);
                }
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A connection to any other network is ignored; only the id stored as
                // "save_networkId" counts.
                if (info.isConnected() && wifi.getConnectionInfo().getNetworkId() == singleton.getPreference("save_networkId", -1)) {
                    try {
                        wifiChangeTimer.interrupt();
                    } catch (Exception ex) {
                    }
                    // Clearing the flag is what ends the timer loop; the interrupt only cuts its
                    // current sleep short.
                    isWifiChangeTimer = false;
                    handler.sendEmptyMessage(7);
                    try {
                        getActivity().unregisterReceiver(connection_wifiReceiver);
                    } catch (Exception ex) {
                    }
                }
            }

        }
    };
    /**
     * Fallback timer started by message 0; null until then.
     */
    Thread wifiChangeTimer;

    /**
     * Opens the socket, sends one fixed 108-byte frame and reads one reply; results go back
     * through handler, and the finally block always closes the socket, unbinds the network and
     * posts 99.
     */
    class ConnectThread extends Thread {
        String hostname;
        int port;
        JSONObject json;
        Socket socket = null;

        public ConnectThread(String addr, int port, JSONObject json) {
            hostname = addr;
            this.port = port;
            this.json = json;
        }

        public void run() {
            try {
                singleton.logCat("socket ConnectThread start");
                this.socket = new Socket(hostname, port);
                // Reads block for at most 50 seconds; a timeout lands in the
                // SocketTimeoutException branch, which shows its message.
                this.socket.setSoTimeout(50000);
                // Frame layout: byte 0 security, byte 1 total length 108, bytes 2 and 3 fixed at
                // 1, 4 to 35 SSID, 36 to 99 password, 100 to 107 serial number; unused bytes stay
                // 0.
                byte[] frame = new byte[108];
                frame[0] = (byte) json.getInt("SECURITY");
                frame[1] = (byte) 108;
                frame[2] = 1;
                frame[3] = 1;
                String str_AP = json.getString("SSID");
                String str_Pw = json.getString("PASSWD");
                // The serial number is sent in lowercase.
                String str_WA = json.getString("WA_SER_NO").toLowerCase();


                if (str_AP.length() > 32)
                    str_AP = str_AP.substring(0, 31);
                if (str_Pw.length() > 64)
                    str_Pw = str_Pw.substring(0, 63);
                if (str_WA.length() > 8)
                    str_WA = str_WA.substring(0, 7);

                // The name and password go as UTF-8 bytes, cut to their 32- and 64-byte fields.
                byte[] bytes_AP = str_AP.getBytes("UTF-8");
                byte[] bytes_Pw = str_Pw.getBytes("UTF-8");
                System.arraycopy(bytes_AP, 0, frame, 4, Math.min(bytes_AP.length, 32));
                System.arraycopy(bytes_Pw, 0, frame, 36, Math.min(bytes_Pw.length, 64));
                // Each serial character is narrowed to its low 8 bits, and at most 8 of them fit
                // before the frame ends at index 107.
                for (int a = 0; a <= str_WA.length() - 1; a++)
                {
                    frame[100 + a] = (byte) str_WA.charAt(a);
                }

                // ISO-8859-1 maps each byte to one char and back, so the frame goes out unchanged.
                String str = new String(frame, "ISO-8859-1");


                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                PrintWriter writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(out, "ISO-8859-1")), true);
                // println adds the platform line separator after the frame, and the writer's
                // auto-flush sends both at once.
                writer.println(str);

                /* Receive data */
                String recvData = "";
                int resultByte;

                byte[] recvBuffer;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4);

                // One read of up to 16 bytes; any further reply bytes are not read.
                recvBuffer = new byte[4 * 4];

                // read returns -1 if the adapter closes the stream without data; write then throws
                // and the general catch shows "Failed to connect!".
                resultByte = in.read(recvBuffer);
                byteArrayOutputStream.write(recvBuffer, 0, resultByte);
                recvData = recvData + byteArrayOutputStream.toString("UTF-8");
                AndroidLog.e("response", "" + recvData.toString());
                byte[] replyBytes = recvData.getBytes();

                AndroidLog.e("result", "" + replyBytes.toString());
                /*16진법 숫자 ->유니코드 숫자*/
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Bytes 4 to 7 are the firmware version parts; each is appended as its decimal
                    // value and missing ones as 0. Reply bytes 0,x,x,x,1,3,2,0 give "1320", and a
                    // 5-byte reply ending in 2 gives "2000".
                    if (replyBytes.length > 4) {
                        if (replyBytes.length == 5) {
                            stringBuilder.append(replyBytes[4]);
                            stringBuilder.append(0);
                            stringBuilder.append(0);
                            stringBuilder.append(0);
                        } else if (replyBytes.length == 6) {
                            stringBuilder.append(replyBytes[4]);
                            stringBuilder.append(replyBytes[5]);
                            stringBuilder.append(0);
                            stringBuilder.append(0);
                        } else if (replyBytes.length == 7) {
                            stringBuilder.append(replyBytes[4]);
                            stringBuilder.append(replyBytes[5]);
                            stringBuilder.append(replyBytes[6]);
                            stringBuilder.append(0);
                        } else {
                            stringBuilder.append(replyBytes[4]);
                            stringBuilder.append(replyBytes[5]);
                            stringBuilder.append(replyBytes[6]);
                            stringBuilder.append(replyBytes[7]);
                        }

                    } else {
                        stringBuilder.append(0);
                        stringBuilder.append(0);
                        stringBuilder.append(0);
                        stringBuilder.append(0);
                    }

                    // 1320 is below 1321, so that reply marks an update as required, while 1,3,2,1
                    // does not; a reply of 4 bytes or fewer gives 0 and also does. A negative byte
                    // after the first part puts a minus sign inside the text, parseInt throws, and
                    // the catch below still forwards the status byte with both firmware fields
                    // unchanged.
                    int waFirmware = Integer.parseInt(stringBuilder.toString());
                    // A short reply lacks version bytes; they count as 0, as in the number above.
                    replyBytes = Arrays.copyOf(replyBytes, Math.max(replyBytes.length, 8));
                    singleton.firmwareVersion = replyBytes[4] + "." + replyBytes[5] + "." + replyBytes[6] + "." + replyBytes[7];
                    //WA  firmware version != APP version check
                    if (waFirmware > -1 && waFirmware < 1321) {
                        singleton.isFirmwareUpdateRequired = true;
                    }
                    // The adapter's status byte becomes the message code, so handler cases 0 to 5
                    // react to it.
                    handler.sendEmptyMessage(replyBytes[0]);
                    singleton.logCat("socket ConnectThread end");
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(replyBytes[0]);
                    singleton.logCat("socket ConnectThread end");
                }


            } catch (SocketTimeoutException se) {
                se.printStackTrace();
                // UI work leaves this thread through runOnUiThread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), se.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "Failed to connect!", Toast.LENGTH_SHORT).show();
                    }
                });
                singleton.logCat("socket ConnectThread error " + e.toString());
            } finally {
                singleton.logCat("ConnectThread finally");
                if (this.socket != null) {
                    try {
                        this.socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Unbinds the process from Wi-Fi after each attempt, whatever its outcome; the 99
                // posted next closes the spinner.
                releaseNetworkRoute();
                handler.sendEmptyMessage(99);

            }
        }
    }

    /**
     * Request code 0 is the connectivity panel opened by message 0. While the phone is still on
     * "VLink_WA" the user is warned and the panel reopens, repeating until another network is
     * chosen; any other network continues to startConnection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (Singleton.getCurrentSsid(getContext()).equalsIgnoreCase("VLink_WA")) {
                singleton.showAlertDialog(getContext(), getString(R.string.app_name), getString(R.string.lable_wrong_wifi), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                        startActivityForResult(panelIntent, 0);/*requestCode = 0*/
                    }
                });
            } else {
                startConnection();
            }

        }
    }

    /**
     * Builds a fresh non-cancelable spinner on each call, so only dismissProgress removes it;
     * errors such as a missing activity are swallowed.
     */
    public void showProgressDialog() {
        try {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(getString(R.string.labl_loading));
            progressDialog.setMessage(getString(R.string.labl_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for any Wi-Fi network and, once one is available, binds the whole process to it so new
     * sockets such as ConnectThread's go over Wi-Fi. A previous callback is unregistered first so
     * only one request stays active.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private final void routeNetworkRequestsThroughWifi() {
        mConnectivityManager = (ConnectivityManager)
                getActivity().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);


        unregisterNetworkCallback(mNetworkCallback);
        NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Sets the process default directly, then clears and re-creates the binding
                // through the version-specific path in createNetworkRoute.
                ConnectivityManager.setProcessDefaultNetwork(network);
                releaseNetworkRoute();

                // And set the new network, which will be used for new requests.
                createNetworkRoute(network);

            }
        };
        mConnectivityManager.registerNetworkCallback(request,
                mNetworkCallback);

    }

    /**
     * The finally runs only for a non-null callback, so passing null leaves the field as it is;
     * unregister errors are ignored.
     */
    @RequiresApi(21)
    private final void unregisterNetworkCallback(final ConnectivityManager.NetworkCallback aCallback) {
        if (aCallback != null) try {
            mConnectivityManager.unregisterNetworkCallback(aCallback);
        } catch (Exception e) {
        } finally {
            mNetworkCallback = null;
        }
    }

    /**
     * Android 6 and later use bindProcessToNetwork, Android 5.x uses setProcessDefaultNetwork;
     * older versions do nothing and return false.
     */
    private final Boolean createNetworkRoute(Network aWiFiNetwork) {
        Boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = Boolean.valueOf(mConnectivityManager.bindProcessToNetwork(aWiFiNetwork));
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)) {
            result = Boolean.valueOf(ConnectivityManager.setProcessDefaultNetwork(aWiFiNetwork));
        }
        return result;
    }

    /**
     * Binding to null restores the system's default routing; on Android 6 and later with no
     * manager yet it returns false and changes nothing.
     */
    private final Boolean releaseNetworkRoute() {
        Boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = mConnectivityManager != null ? mConnectivityManager.bindProcessToNetwork(null) : false;
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)) {
            result = Boolean.valueOf(ConnectivityManager.setProcessDefaultNetwork(null));
        }
        return result;
    }

}
