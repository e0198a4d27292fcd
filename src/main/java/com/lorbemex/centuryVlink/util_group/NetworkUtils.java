/*
 * Answers whether the device has a connected active network, returning false instead of throwing
 * for a null context, a missing service or any exception.
 */
package com.lorbemex.centuryVlink.util_group;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when the device has an active, connected network.
     */
    public static boolean checkInternetConnection(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo is null when there is no default network, which counts as not
            // connected.
            return info != null && info.isConnected();
        } catch (Exception e) {
            AndroidLog.e("NetworkUtils", e.toString());
            return false;
        }
    }
}
