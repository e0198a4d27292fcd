/*
 * Registers the home network with the server for the screen's adapter, copying its serial number,
 * method, SSID and password from the screen's request. The reply goes to Connecting's onSuccess or
 * onFail.
 */
package com.lorbemex.centuryVlink.views.setup_group;

import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.webservice.bean.request.WANetworkCreateRequest;
import com.lorbemex.centuryVlink.webservice.retrofit.RestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class NetworkCreateTask implements Runnable {
    final DelayedNetworkCreate starter;

    NetworkCreateTask(DelayedNetworkCreate starter) {
        this.starter = starter;
    }

    public void run() {
        AndroidLog.e("OnCreate","Inside API call");
        WANetworkCreateRequest waNetworkCreateRequest = new WANetworkCreateRequest();
        waNetworkCreateRequest.setDevSerNo(starter.connecting.waUserInformationRequest.getDEV_SER_NO());
        waNetworkCreateRequest.setHidden(0);
        // METHOD must be a numeric string; otherwise parseInt throws NumberFormatException on the
        // UI thread.
        waNetworkCreateRequest.setMethod(Integer.parseInt(starter.connecting.waUserInformationRequest.getMETHOD()));
        waNetworkCreateRequest.setModelNo("test");
        waNetworkCreateRequest.setNetwork(0);
        waNetworkCreateRequest.setSSID(starter.connecting.waUserInformationRequest.getSSID());
        waNetworkCreateRequest.setPassword(starter.connecting.waUserInformationRequest.getPASSWD());
        // Hidden, network, security and model number are fixed values, not taken from the request.
        waNetworkCreateRequest.setSecurity(5);
        Disposable disposable1 = RestClient.get().waNetworkCreate(waNetworkCreateRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> starter.connecting.onSuccess("WirelessAdapter/Network/Create", null, object),
                        e -> starter.connecting.onFail("WirelessAdapter/Network/Create", e));
        // Added to the screen's disposables, so onDestroy drops a reply that arrives after the
        // screen is gone.
        starter.connecting.disposable.add(disposable1);
    }
}
