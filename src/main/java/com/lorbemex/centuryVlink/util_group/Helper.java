package com.lorbemex.centuryVlink.util_group;

import android.content.Context;
import android.os.Environment;

/**
 * App-wide constants and settings.
 * <p>
 * The server addresses are settings, not fixed hosts: each is a public non-final field whose
 * default comes from a Java system property (vlink.base_url, vlink.app_url, vlink.ws_url,
 * vlink.terms_url, vlink.adapter_host, vlink.adapter_port). Assigning a field at run time takes
 * effect for everything built afterwards (RestClient rebuilds when getAPP_URL() changes).
 */
public class Helper {

    /** Preference key of the bearer token sent as "Authorization: Bearer ..." and in socket commands. */
    public static final String BEARER_TOKEN = "bearertoken";

    /** Preference key of the energy cost per kWh (a number as text, default "0.05"). */
    public static final String ENERGYRATE = "energyrate";

    /** Package name of this app, looked for in the running-task list. */
    public static final String package_name = "com.lorbemex.centuryVlink";

    /** Push-service key sent as PUSH_ID1 (placeholder; the real key is not part of the sources). */
    public static String API_KEY = "YOUR_PUSH_API_KEY";

    /** "Main" while MainFragmentActivity runs, "" after the session ends. */
    public static String app_status = "";

    /** Device id "0000_" + ANDROID_ID, set by Intro and restored from the preferences. */
    public static String DeviceId = null;

    /** Push registration id, restored from the preferences. */
    public static String GCM_ID = null;

    /** Folder on the external storage where downloaded files are stored. */
    public static String externalStoragePath = defaultExternalStoragePath();

    /** Base address of the web app shown in WebBrowser (page names are appended). */
    public static String Base_URL = System.getProperty("vlink.base_url", "http://localhost:8080/web/");

    /** Base address of the REST API; read through getAPP_URL(). */
    public static String APP_URL = System.getProperty("vlink.app_url", "http://localhost:8080/api/");

    /** WebSocket address; the single %s is replaced by the adapter serial number. */
    public static String WEBSOCKET_APP_URL = System.getProperty("vlink.ws_url", "ws://localhost:8080/ws/%s");

    /** Terms and conditions page opened in the browser from the sign-up screen. */
    public static String TERMS_URL = System.getProperty("vlink.terms_url", "http://localhost:8080/terms");

    /** The adapter's own address on its soft-AP Wi-Fi, where setup sends the home network. */
    public static String ADAPTER_HOST = System.getProperty("vlink.adapter_host", "192.168.1.1");

    /** The adapter's setup port. */
    public static int ADAPTER_PORT = Integer.getInteger("vlink.adapter_port", 6800);

    /**
     * REST base address, always ending with "/" (paths are appended to it).
     */
    public static String getAPP_URL() {
        String url = APP_URL == null ? "" : APP_URL.trim();
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /** Screen height in pixels. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in pixels. */
    public static int getwidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static String defaultExternalStoragePath() {
        try {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + package_name + "/";
        } catch (Throwable t) {
            return "";
        }
    }
}
