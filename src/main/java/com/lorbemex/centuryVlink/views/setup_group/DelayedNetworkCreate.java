/*
 * Posts NetworkCreateTask for the given screen 10 seconds later, on a handler made on the calling
 * thread, which Connecting makes the UI thread.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import android.os.Handler;

import com.lorbemex.centuryVlink.util_group.AndroidLog;

class DelayedNetworkCreate implements Runnable {
    final Connecting connecting;

    DelayedNetworkCreate(Connecting connecting) {
        this.connecting = connecting;
    }

    public void run() {
        AndroidLog.e("OnCreate","Run");
        Handler handler = new Handler();

        // create the network after 10 seconds
        handler.postDelayed(new NetworkCreateTask(this), 10000);
    }
}
