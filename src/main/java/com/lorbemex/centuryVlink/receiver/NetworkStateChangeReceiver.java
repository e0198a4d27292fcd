/*
 * Turns each connectivity broadcast into one true/false value and hands it to the callback given
 * at construction; null intents and other actions are dropped without a call.
 */
package com.lorbemex.centuryVlink.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lorbemex.centuryVlink.util_group.NetworkUtils;

/**
 * Registered at run time for ConnectivityManager.CONNECTIVITY_ACTION; reports whether the device
 * is connected to its callback.
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {

    private final NetworkReceiverCallback callback;

    public NetworkStateChangeReceiver(NetworkReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Connected only if the broadcast does not flag "no connectivity" and the active network
        // also reports itself connected; a missing flag counts as false, leaving the answer to
        // NetworkUtils.
        boolean isConnected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                && NetworkUtils.checkInternetConnection(context);
        if (callback != null) {
            callback.networkChanged(isConnected);
        }
    }
}
