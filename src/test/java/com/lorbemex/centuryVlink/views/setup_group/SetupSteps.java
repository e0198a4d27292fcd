package com.lorbemex.centuryVlink.views.setup_group;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.StartApp;
import com.lorbemex.centuryVlink.webservice.bean.request.WAUserInformationRequest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.lorbemex.centuryVlink.StartApp.tap;
import static com.lorbemex.centuryVlink.StartApp.type;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the setup tests share: the phone's Wi-Fi as Robolectric's shadows report it (what Android
 * would tell the app), typing, tapping, and reading dialogs.
 */
public final class SetupSteps {

    /** An account without adapters, and the serial printed on the new adapter. */
    public static final String EMAIL = "new.owner@example.com";
    public static final String PASSWORD = "Swim2025!";
    public static final String SERIAL = "WA000123";

    private SetupSteps() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static WifiManager wifi(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Wi-Fi on, the phone on ssid; contexts: the activities whose own WifiManager the app asks. */
    public static void phoneOn(String ssid, Context... contexts) {
        List<Context> all = new ArrayList<>(Arrays.asList(contexts));
        all.add(app());
        for (Context c : all) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setNetworkId(ssid.equals("VLink_WA") ? 7 : 3);
            shadowOf(wifi(c)).setWifiState(WifiManager.WIFI_STATE_ENABLED);
            shadowOf(wifi(c)).setConnectionInfo(info);
        }
    }

    /** What a scan finds by the pool: the adapter's open AP, the home network, a neighbour's 5 GHz one. */
    public static void scanFindsAdapterAndHome() {
        shadowOf(wifi(app())).setScanResults(Arrays.asList(
                scan("VLink_WA", "[ESS]", -40, 2437),
                scan(StartApp.HOME_SSID, "[WPA2-PSK-CCMP][ESS]", -55, 2412),
                scan("Neighbour5G", "[WPA2-PSK-CCMP][ESS]", -60, 5180)));
    }

    public static ScanResult scan(String ssid, String caps, int level, int frequency) {
        return ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + Math.abs(ssid.hashCode() % 10), caps, level, frequency);
    }

    /** The phone has joined ssid: Android reports the new connection info and broadcasts it. */
    public static void joins(String ssid, Context... contexts) {
        phoneOn(ssid, contexts);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                1 /* TYPE_WIFI */, 0, true, NetworkInfo.State.CONNECTED);
        app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        idle();
    }

    /** The dialog fragment an activity shows under the tag "dialog". */
    public static DialogFragment dialog(FragmentActivity activity) {
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** The alert on screen (the app's AlertDialogs; progress dialogs are not alerts), or null. */
    public static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** The screens an activity has started, by class name (the system's permission prompts skipped). */
    public static List<String> startedScreens(Activity from) {
        List<String> screens = new ArrayList<>();
        for (Intent started = shadowOf(from).getNextStartedActivity(); started != null; started = shadowOf(from).getNextStartedActivity()) {
            if (started.getComponent() != null) {
                screens.add(started.getComponent().getClassName());
            }
        }
        return screens;
    }

    /** Whether a progress dialog is on screen. */
    public static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The backend answers requests whose path contains path with response, and the rest as before. */
    public static void backendAnswers(String path, MockResponse response) {
        Dispatcher before = StartApp.backend.server().getDispatcher();
        StartApp.backend.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().contains(path) ? response : before.dispatch(request);
            }
        });
    }

    /** The message of the alert on screen, or null. */
    public static String alertMessage() {
        AlertDialog alert = alert();
        return alert == null ? null : ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert on screen. */
    public static void answerAlert(int button) {
        alert().getButton(button).performClick();
        idle();
    }

    /**
     * Starts the stand-ins with the account without adapters, the phone on the home Wi-Fi and the
     * adapter's AP in range, and signs in; returns the screen that opens (the installation guide).
     */
    public static Activity newUserSignedIn() throws IOException {
        StartApp.startStandIns();
        StartApp.backend.addUser(EMAIL, PASSWORD, "Nia", "New");
        phoneOn(StartApp.HOME_SSID);
        scanFindsAdapterAndHome();
        return signIn(EMAIL, PASSWORD);
    }


    /** The request WA_Internet_Setup_Step1 builds for the serial, as the later screens receive it. */
    public static WAUserInformationRequest request(String method) {
        WAUserInformationRequest request = new WAUserInformationRequest();
        request.setCUSER_ID(EMAIL);
        request.setWA_SER_NO(SERIAL);
        request.setDEV_SER_NO(SERIAL);
        request.setNETWORK("0");
        request.setMETHOD(method);
        request.setCLOUD_TRANSACTION_ID("0");
        request.setWA_TRANSACTION_ID("0");
        return request;
    }

    /** Starts a screen with the extras its caller passes. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        return (T) StartApp.open(new Intent(app(), screen).putExtras(extras));
    }

    /** Extras SetupMode and param (and ConnectingMode when given), as the setup screens pass them. */
    public static Bundle extras(String setupMode, WAUserInformationRequest param, String connectingMode) {
        Bundle bundle = new Bundle();
        bundle.putString("SetupMode", setupMode);
        bundle.putParcelable("param", param);
        if (connectingMode != null) {
            bundle.putString("ConnectingMode", connectingMode);
        }
        return bundle;
    }

    /** Lets seconds pass on the main looper's clock, one at a time, giving background work time. */
    public static void idleSeconds(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Runs Connecting's "WebSocketConnecting" wait: the 10 s before Network/Create on the main
     * clock, then the 25 s sleep of its worker thread (cut short, as its comment allows) until the
     * socket is open.
     */
    public static void untilSocketOpens(Connecting connecting) throws InterruptedException {
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        StartApp.waitFor(() -> connecting.thread != null);
        long end = System.currentTimeMillis() + 20000;
        while (connecting.webSocketCurrent == null && System.currentTimeMillis() < end) {
            connecting.thread.interrupt();
            idle();
            Thread.sleep(100);
        }
    }

    /** The requests and commands the motor's socket (opened for serial) received, in order. */
    public static List<String> motorReceived(String serial) {
        List<String> names = new ArrayList<>();
        for (String message : StartApp.backend.socketMessages()) {
            if (message.startsWith(serial + " ")) {
                JsonObject json = new JsonParser().parse(message.substring(serial.length() + 1)).getAsJsonObject();
                names.add((json.has("request") ? json.get("request") : json.get("command")).getAsString());
            }
        }
        return names;
    }

    /** Signs in through the sign-in screen and returns the screen that opens. */
    public static Activity signIn(String email, String password) {
        Activity login = StartApp.launch();
        type(login, R.id.loginEmail, email);
        type(login, R.id.loginPwd, password);
        tap(login, R.id.login_signin);
        return StartApp.open(StartApp.nextScreen(login));
    }
}
