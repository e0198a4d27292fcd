/*
 * Bundles a device-status response, an exception and a WebSocket into one object. These match the
 * parameters of the two SendDeviceStatusCallback methods, and each field holds whatever the caller
 * passed, null included.
 */
package com.lorbemex.centuryVlink.util_group.Event;

import com.koushikdutta.async.http.WebSocket;
import com.lorbemex.centuryVlink.webservice.bean.response.SendDeviceStatus.SendDeviceStatusCommandResponse;

public class EventSocketCallback {

    public WebSocket webSocket;
    public SendDeviceStatusCommandResponse sendDeviceStatusCommandResponse;
    public Exception ex;

    public EventSocketCallback(SendDeviceStatusCommandResponse sendDeviceStatusCommandResponse,Exception ex,WebSocket webSocket)
    {
        this.sendDeviceStatusCommandResponse = sendDeviceStatusCommandResponse;
        this.ex = ex;
        this.webSocket = webSocket;
    }
}
