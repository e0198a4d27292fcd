package com.lorbemex.centuryVlink.lib.autobahn;

/**
 * Thrown by WebSocketConnection.connect when a connection cannot be started.
 */
public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
