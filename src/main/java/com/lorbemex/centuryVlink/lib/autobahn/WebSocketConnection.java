/*
 * Adapts OkHttp's WebSocket to the handler interface. connect builds a request and opens a socket
 * on a client shared by all instances; the Listener receives OkHttp's background-thread events and
 * reposts each to the main looper. Each connection gets its own Listener, and the socket field
 * marks the current one: on the main thread, events are delivered only while their socket is still
 * current, and onClose at most once per Listener. The public methods and the isCurrent and
 * clearIfCurrent checks synchronize on this instance.
 */
package com.lorbemex.centuryVlink.lib.autobahn;

import android.os.Handler;
import android.os.Looper;

import com.lorbemex.centuryVlink.util_group.AndroidLog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * WebSocket client on top of OkHttp's WebSocket. connect() starts the connection in the
 * background; onOpen, messages and onClose are then posted to the main thread. After
 * disconnect() the handler gets no more messages, only onClose.
 */
public class WebSocketConnection implements WebSocket {

    private static final String TAG = "WebSocketConnection";

    /**
     * Created lazily by client() and reused by every connection, so they share one connection pool
     * and dispatcher.
     */
    private static OkHttpClient sharedClient;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The socket of the current connection, null when not connected. */
    private okhttp3.WebSocket socket;

    public WebSocketConnection() {
    }

    private static synchronized OkHttpClient client() {
        if (sharedClient == null) {
            // No read timeout: the socket may stay silent for a long time.
            sharedClient = new OkHttpClient.Builder()
                    .readTimeout(0, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .build();
        }
        return sharedClient;
    }

    @Override
    public synchronized void connect(String wsUri, final ConnectionHandler wsHandler) throws WebSocketException {
        // A second connect without disconnect is rejected; after disconnect, or once onClose for
        // the current socket has run, connect may be called again.
        if (socket != null) {
            throw new WebSocketException("already connected");
        }
        if (wsHandler == null) {
            throw new WebSocketException("no connection handler");
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; it is
            // rethrown as a WebSocketException.
            request = new Request.Builder().url(wsUri).build();
        } catch (Exception e) {
            throw new WebSocketException("invalid WebSocket URI: " + wsUri, e);
        }
        // Returns at once; onOpen or onFailure arrives later through the Listener.
        socket = client().newWebSocket(request, new Listener(wsHandler));
    }

    @Override
    public synchronized void disconnect() {
        if (socket != null) {
            okhttp3.WebSocket s = socket;
            // Cleared first so posted messages and onOpen for this socket are dropped; its onClose
            // is still delivered since closed() does not check isCurrent.
            socket = null;
            // close returns false when the socket is already closing or closed; cancel then tears
            // it down at once.
            if (!s.close(ConnectionHandler.CLOSE_NORMAL, null)) {
                s.cancel();
            }
        }
    }

    /**
     * Sends a text message; ignored (logged) when not connected.
     */
    @Override
    public synchronized void sendTextMessage(String payload) {
        if (socket == null) {
            AndroidLog.e(TAG, "sendTextMessage: not connected");
            return;
        }
        // OkHttp's send returns false when the message cannot be queued, such as while the socket
        // is closing.
        if (!socket.send(payload)) {
            AndroidLog.e(TAG, "sendTextMessage: message not sent (socket closing)");
        }
    }

    private synchronized boolean isCurrent(okhttp3.WebSocket s) {
        return s == socket;
    }

    private synchronized void clearIfCurrent(okhttp3.WebSocket s) {
        if (s == socket) {
            socket = null;
        }
    }

    /** Forwards one OkHttp connection's events to its handler on the main thread. */
    private class Listener extends WebSocketListener {

        private final ConnectionHandler handler;
        /**
         * Read and written only on the main thread inside closed(), so a second close event from
         * the same connection cannot reach the handler twice.
         */
        private boolean closeDelivered;

        Listener(ConnectionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onOpen(final okhttp3.WebSocket webSocket, Response response) {
            post(webSocket, new Runnable() {
                @Override
                public void run() {
                    handler.onOpen();
                }
            });
        }

        @Override
        public void onMessage(final okhttp3.WebSocket webSocket, final String text) {
            post(webSocket, new Runnable() {
                @Override
                public void run() {
                    handler.onTextMessage(text);
                }
            });
        }

        @Override
        public void onMessage(final okhttp3.WebSocket webSocket, ByteString bytes) {
            final byte[] payload = bytes.toByteArray();
            post(webSocket, new Runnable() {
                @Override
                public void run() {
                    handler.onBinaryMessage(payload);
                }
            });
        }

        @Override
        public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
            // Answer the peer's close so the handshake completes.
            webSocket.close(ConnectionHandler.CLOSE_NORMAL, null);
        }

        @Override
        public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
            closed(webSocket, code, reason);
        }

        @Override
        public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
            AndroidLog.e(TAG, "onFailure: " + t);
            closed(webSocket, ConnectionHandler.CLOSE_CONNECTION_LOST, t == null ? null : t.toString());
        }

        /** Events of a connection that was disconnected (or replaced) are dropped. */
        private void post(final okhttp3.WebSocket webSocket, final Runnable event) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the event runs on the main thread, not when posted, so a
                    // disconnect in between still drops it.
                    if (isCurrent(webSocket)) {
                        try {
                            event.run();
                        } catch (Exception e) {
                            AndroidLog.e(TAG, "handler: " + e);
                        }
                    }
                }
            });
        }

        private void closed(final okhttp3.WebSocket webSocket, final int code, final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (closeDelivered) {
                        return;
                    }
                    closeDelivered = true;
                    // Clears only when this socket is still current, so a late close from an old
                    // socket leaves a newer connection intact.
                    clearIfCurrent(webSocket);
                    try {
                        handler.onClose(code, reason);
                    } catch (Exception e) {
                        AndroidLog.e(TAG, "handler: " + e);
                    }
                }
            });
        }
    }
}
