/*
 * Lists nearby Wi-Fi networks so the user can pick one for the device's internet setup, then
 * passes the choice to the next setup dialog. On creation it reads the setup mode and request
 * object from the launching intent and shows an intro dialog; confirming that dialog runs
 * startWifiList, which binds the adapter to the shared item list, starts a scan and registers
 * aplistReceiver. The receiver rebuilds item from the scan results, refreshes the adapter and
 * unregisters itself. Tapping a row, or the manual SSID button with an empty name, calls nextStep,
 * which opens the step-three dialog fragment; the refresh menu and onResume start new scans.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.DialogAplistBinding;
import com.lorbemex.centuryVlink.databinding.WaInternetSetupStep3AplistBinding;
import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.util_group.Utils;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

import java.util.ArrayList;
import java.util.List;

public class WA_Internet_Setup_Step3_APlist extends BaseActivity implements View.OnClickListener {

    private static final String TAG = WA_Internet_Setup_Step3.class.getSimpleName();

    WaInternetSetupStep3AplistBinding binding;
    WAUserInformationRequest waUserInformationRequest;
    Singleton singleton;
    LinearLayout actionbarbg;
    TextView actionbar_title;
    View view;

    /**
     * Setup mode string from the launching intent, passed on unchanged to the next dialog in
     * nextStep.
     */
    String Mode = null;

    /**
     * Stays null until startWifiList or a list rebuild in onClick runs, so the refresh menu does
     * nothing before the user confirms the intro dialog.
     */
    WifiManager mMgr = null;
    public static final int DIALOG_FRAGMENT = 1;
    ListView aplist = null;
    ListViewAdapter adapter = null;
    /**
     * Shared between the adapter, the row click listener and aplistReceiver; the adapter reads it
     * by position, so it must be created before the adapter is set on the list.
     */
    ArrayList<ListItem> item = null;
    AlertDialog CustomAlert = null;
    /**
     * Set when a scan is started from the refresh menu or when the user is sent to location
     * settings, so that onResume starts another scan when the user comes back.
     */
    boolean isFromSettings = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wa_internet_setup_step3_aplist);
        singleton = (Singleton) getApplication();

        initToolbar();
        Mode = getIntent().getStringExtra("SetupMode");
        // getExtras() or the parcelable read can fail when the activity is started without extras;
        // the user is then alerted and sent back.
        try {
            waUserInformationRequest = getIntent().getExtras().getParcelable("param");

        } catch (Exception e) {
            singleton.informationAlert(this, R.string.productid_18);
            onBackPressed();
        }
        // Scanning is deferred until the user confirms this dialog; cancelling it leaves the list
        // empty, and the manual SSID button is then the way forward.
        AplistAlertDialog aplistAlertDialog = new AplistAlertDialog();
        aplistAlertDialog.showDialog(this);
        binding.btnManualSsid.setOnClickListener(this);
    }

    /**
     * Hides the action bar's back image and applies the shared background colour and the
     * connection-setup title.
     */
    public void actionbarSetting() {
        invalidateOptionsMenu();
        ActionBar actionBar = singleton.setActionBar(this, false);

        actionbarbg = actionBar
                .getCustomView().findViewById(R.id.actionbar_layout);

        actionbar_title = actionBar.getCustomView().findViewById(
                R.id.actionbar_title);

        ImageView actionbar_back = actionBar.getCustomView()
                .findViewById(R.id.actionbar_back);
        actionbar_back.setVisibility(View.INVISIBLE);
        singleton.setActionBarbgColor(actionbarbg);
        singleton.setActionBarTextOption(actionbar_title, getResources()
                .getString(R.string.connection_setup_1));
        actionBar.show();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Repeats the startWifiList scan checks using the existing manager, with no rebuild of the
        // list or adapter.
        if (item.getItemId() == R.id.action_refresh) {
            IntentFilter intf = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            if (mMgr != null) {

                if (mMgr.isWifiEnabled()) {
                    if (Utils.isLocationEnabled(this)) {
                        isFromSettings = true;
                        showProgressDialog();
                        mMgr.startScan();
                    } else {
                        isFromSettings = true;
                        showLocationNotifyDialog();
                    }
                } else {
                    Toast.makeText(this, R.string.str_wifi_settings, Toast.LENGTH_LONG).show();
                    startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
                }
                // Registered even when Wi-Fi is off, so results that arrive after the user enables
                // Wi-Fi still fill the list.
                registerReceiver(aplistReceiver, intf);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The receiver may already be gone, since it unregisters itself after each result and
            // nextStep removes it too; unregisterReceiver throws when the receiver is not
            // registered, so the exception is swallowed.
            unregisterReceiver(aplistReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored preferences when the user id has been lost, as can happen after the
        // process is restarted.
        if (singleton.UserId == null) {
            singleton.getPreference();
        }
        singleton.SetupBackEvent = false;
        // A scan is only restarted here when both Wi-Fi and location are now on; no progress
        // dialog is shown and the receiver is not registered again at this point.
        if (isFromSettings) {
            if (mMgr.isWifiEnabled()) {
                if (Utils.isLocationEnabled(this)) {
                    isFromSettings = true;
                    mMgr.startScan();
                }
            }
        }
    }

    public class ViewSSIDDialog {
        public void showDialog(Activity activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_ssid);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        IntentFilter intf = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        switch (v.getId()) {
            case R.id.custom_alert_cancle:
                aplist = view.findViewById(R.id.aplist);
                item = new ArrayList<ListItem>();
                adapter = new ListViewAdapter(this);
                aplist.setAdapter(adapter);
                aplist.setOnItemClickListener((parent, view, position, id) -> {
                    try {
                        nextStep(item.get(position).network_name, item.get(position).security);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                mMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (mMgr.isWifiEnabled()) {
                    if (Utils.isLocationEnabled(this)) {
                        isFromSettings = true;
                        showProgressDialog();
                        mMgr.startScan();
                    } else {
                        isFromSettings = true;
                        showLocationNotifyDialog();
                    }
                } else {
                    Toast.makeText(this, R.string.str_wifi_settings, Toast.LENGTH_LONG).show();
                    startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
                }
                registerReceiver(aplistReceiver, intf);
                break;

            // Skips network selection: an empty SSID with security 0 leaves the network to be
            // entered in the next dialog.
            case R.id.btn_manual_ssid:
                try {
                    nextStep("", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Rows come straight from the item list by position; getItem and getItemId are not used by the
     * row click path, which reads item directly.
     */
    private class ListViewAdapter extends BaseAdapter {
        private LayoutInflater mInflater = null;

        public ListViewAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return item.size();
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row when the ListView supplies one, so every field below must be
            // set again for each position.
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.wa_internet_setup_step3_aplist_item, null);

            LinearLayout itemLayout = convertView.findViewById(R.id.aplist_item);
            AbsListView.LayoutParams itemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Row minimum height comes from the shared height value held by the application
            // singleton.
            itemLayout.setMinimumHeight(singleton.height);
            itemLayout.setLayoutParams(itemLayoutParams);

            TextView network_name = convertView.findViewById(R.id.network_name);
            ImageView signal = convertView.findViewById(R.id.signal);
            ImageView security = convertView.findViewById(R.id.security);
            TextView status = convertView.findViewById(R.id.status);

            network_name.setText(item.get(position).network_name);
                /*
                 * 0 - 25 -> signal1
				 * 25 - 50 -> signal2
				 * 50 - 75 -> signal3
				 * 75 - 100 -> signal4
				 */
            if (item.get(position).signal > 0 && item.get(position).signal <= 25)
                signal.setImageResource(R.drawable.signal1);
            else if (item.get(position).signal > 25 && item.get(position).signal <= 50)
                signal.setImageResource(R.drawable.signal2);
            else if (item.get(position).signal > 50 && item.get(position).signal <= 75)
                signal.setImageResource(R.drawable.signal3);
            else if (item.get(position).signal > 75 && item.get(position).signal <= 100)
                signal.setImageResource(R.drawable.signal4);
            // Any non-zero security code shows the lock icon; only open networks hide it.
            if (item.get(position).security == 0)
                security.setVisibility(View.INVISIBLE);
            else
                security.setVisibility(View.VISIBLE);
            status.setText(item.get(position).status);
            // The row position is stored as a string tag, e.g. "3" for the fourth row.
            itemLayout.setTag(Integer.toString(position));
            return convertView;
        }
    }

    public class ListItem {
        public String network_name;
        /*
		 * 0 - Open
		 * 1 - WEP
		 * 2 - WPA
		 * 4 - WPA2
		 */
        public int security;
        /*
         * 0 - 25 -> signal1
		 * 25 - 50 -> signal2
		 * 50 - 75 -> signal3
		 * 75 - 100 -> signal4
		 */
        public int signal;
        public String status;
    }

    /**
     * Creates a fresh item list and adapter each time it runs, so any earlier results are dropped.
     */
    private void startWifiList() {
        IntentFilter intf = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        aplist = findViewById(R.id.aplist);
        item = new ArrayList<ListItem>();
        adapter = new ListViewAdapter(this);
        aplist.setAdapter(adapter);
        aplist.setOnItemClickListener((parent, view, position, id) -> {
            try {
                nextStep(item.get(position).network_name, item.get(position).security);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The application context is used for the Wi-Fi service rather than the activity context.
        mMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi must be on and location enabled for a scan; without location the user is prompted
        // and isFromSettings makes onResume start the scan after returning.
        if (mMgr.isWifiEnabled()) {
            if (Utils.isLocationEnabled(this)) {
                showProgressDialog();
                mMgr.startScan();
            } else {
                isFromSettings = true;
                showLocationNotifyDialog();
            }
        } else {
            // Opens the system Wi-Fi picker so the user can turn Wi-Fi on; the receiver below is
            // still registered for the results.
            Toast.makeText(this, R.string.str_wifi_settings, Toast.LENGTH_LONG).show();
            startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
        }
        registerReceiver(aplistReceiver, intf);
    }

    BroadcastReceiver aplistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            AndroidLog.e(TAG, "Onreceive called");
            // Closes the progress dialog first, so it is dismissed on every broadcast the receiver
            // gets.
            dismissProgress();
            if (i.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                AndroidLog.e(TAG, "aplistReceiver ");
                try {
                    // Clearing first makes each scan replace the list instead of appending to it.
                    if (item.size() > 0)
                        item.clear();
                } catch (Exception e) {
                    AndroidLog.e(TAG, "aplistReceiver error " + e.toString());
                }
                List<ScanResult> wifiScanList = mMgr.getScanResults();
                // Only named 2.4 GHz networks, excluding the device's own access point
                for (ScanResult result : wifiScanList) {

                    Log.e("result.frequency", "" + result.frequency);

                    // Worked example: a network at 2437 MHz is kept, one at 5180 MHz is dropped,
                    // and an empty SSID from a hidden network is skipped.
                    if (result.SSID.length() > 0 && !result.SSID.equals("VLink_WA") && result.frequency <= 2600) {
                        ListItem singleItem = new ListItem();
                        singleItem.network_name = result.SSID;
                        // Maps the RSSI in dBm to a 0..100 level matching the ranges used by
                        // getView.
                        singleItem.signal = WifiManager.calculateSignalLevel(result.level, 101);
                        String capabilities = result.capabilities;
                        // Only the first capabilities tag is checked: "[WPA2-PSK-CCMP][ESS]" gives
                        // 4, "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]" gives 2, and "[ESS]" gives 0.
                        if (capabilities.startsWith("[WEP"))
                            singleItem.security = 1;
                        else if (capabilities.startsWith("[WPA-"))
                            singleItem.security = 2;
                        else if (capabilities.startsWith("[WPA2-"))
                            singleItem.security = 4;
                        else
                            singleItem.security = 0;
                        singleItem.status = "";
                        item.add(singleItem);
                    }
                }
                adapter.notifyDataSetChanged();
                try {
                    // One scan result is enough; a later scan needs the receiver registered again
                    // through refresh or startWifiList.
                    unregisterReceiver(aplistReceiver);
                } catch (Exception e) {
                    AndroidLog.e(TAG, "WA_Internet_Setup_Step3_APlist nextStep error " + e.toString());
                }
            }
        }
    };

    public void nextStep(String SSID, int Security) {
        try {
            try {
                // Stops further scans from rewriting the list while the next dialog is open; it
                // fails harmlessly when the receiver was already removed.
                unregisterReceiver(aplistReceiver);
            } catch (Exception e) {
                AndroidLog.e(TAG, e.getMessage());
            }

            // The device serial number from the request must be present to continue; without it
            // the user is alerted and the activity closes.
            if (waUserInformationRequest.getWA_SER_NO() != null) {
                WA_Internet_Setup_Step3 step3Dialog = new WA_Internet_Setup_Step3();
                FragmentManager fm = getSupportFragmentManager();
                // Carries the request object, setup mode, chosen SSID and security code to the
                // step-three dialog fragment.
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", waUserInformationRequest);
                bundle.putString("SetupMode", Mode);
                bundle.putString("APNAME", SSID);
                bundle.putInt("SECURITY", Security);
                step3Dialog.setArguments(bundle);
                step3Dialog.show(fm, "dialog");
            } else {
                singleton.informationAlert(this, R.string.productid_18);
                onBackPressed();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Asks the user to turn on location services
    public void showLocationNotifyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.str_location_dialog));

        String positiveText = "OK";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends the user to the system location settings; isFromSettings was set
                        // before this dialog was shown, so onResume rescans on return.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        String negativeText = "Cancel";
        builder.setNegativeButton(negativeText,
                (dialog, which) -> {
                    dialog.dismiss();
                });

        builder.show();
    }

    /**
     * Intro dialog shown from onCreate; its OK button is what starts the first scan.
     */
    public class AplistAlertDialog {
        View view;
        public DialogAplistBinding binding;
        public Dialog dialog;

        public void showDialog(Activity activity) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_aplist);

            // Dismisses the dialog before startWifiList, which may show a progress dialog or open
            // another screen.
            AppCompatButton btnAlertOk = dialog.findViewById(R.id.btn_alertok);
            btnAlertOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startWifiList();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity explicitly after the default back handling.
        finish();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.connection_setup_1));
        // The toolbar's up arrow behaves like the back button and closes the screen.
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
