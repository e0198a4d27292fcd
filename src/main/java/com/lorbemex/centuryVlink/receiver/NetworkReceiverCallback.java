package com.lorbemex.centuryVlink.receiver;

/**
 * Told by NetworkStateChangeReceiver whenever the connectivity changes.
 */
public interface NetworkReceiverCallback {
    void networkChanged(boolean isConnected);
}
