/*
 * Callback pair for a device-status exchange: onDataLoaded takes a parsed
 * SendDeviceStatusCommandResponse, and onCompleted takes an exception and the WebSocket involved.
 */
package com.lorbemex.centuryVlink.util_group.pojo.SocketCommandInterface;

import com.koushikdutta.async.http.WebSocket;
import com.lorbemex.centuryVlink.webservice.bean.response.SendDeviceStatus.SendDeviceStatusCommandResponse;

public interface SendDeviceStatusCallback {

    void onDataLoaded(SendDeviceStatusCommandResponse note);
    void onCompleted(Exception e,WebSocket webSocket);
}
