package com.lorbemex.centuryVlink.util_group;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

public class Utils {

    /**
     * Delay in ms after which the last reset/setup commands are sent over the socket (the
     * adapter needs this long to apply the earlier ones). BaseActivity schedules some commands
     * relative to it (minus 17000 / minus 20000 ms).
     */
    public static final int resetcommanddelayedTime = 35000;

    /**
     * The current time in UTC, e.g. "2019-04-08T11:30:17Z".
     */
    public static String getCurrentTimeInUTC() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * Text for an alert from a server error body: the "message" (or "Message") of a JSON body,
     * otherwise the body text itself; a generic server error text when the body is missing or empty.
     */
    public static String getErrorMessage(ResponseBody responseBody) {
        String raw = null;
        try {
            if (responseBody != null) {
                raw = responseBody.string();
            }
        } catch (Exception e) {
            AndroidLog.e("Utils", "getErrorMessage: " + e.toString());
        }

        if (raw != null && raw.trim().length() > 0) {
            try {
                JSONObject json = new JSONObject(raw);
                String message = json.optString("message", "");
                if (message.length() == 0) {
                    message = json.optString("Message", "");
                }
                if (message.length() > 0) {
                    return message;
                }
            } catch (Exception ignore) {
                // not JSON: the text itself is the message
            }
            return raw.trim();
        }

        try {
            return Singleton.singleton.getString(R.string.common_internalServer_exception);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when location services are on (needed for Wi-Fi scan results).
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return locationManager.isLocationEnabled();
            }
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            AndroidLog.e("Utils", "isLocationEnabled: " + e.toString());
            return false;
        }
    }
}
