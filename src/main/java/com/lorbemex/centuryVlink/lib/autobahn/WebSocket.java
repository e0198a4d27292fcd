package com.lorbemex.centuryVlink.lib.autobahn;

/**
 * A WebSocket client connection (autobahn-style API). Callbacks are delivered on the Android
 * main thread.
 */
public interface WebSocket {

    /**
     * Receives the events of one connection.
     */
    interface ConnectionHandler {

        /** Close code: the connection was closed by either side with a close handshake. */
        int CLOSE_NORMAL = 1000;
        /** Close code: the connection could not be opened or broke without a close handshake. */
        int CLOSE_CONNECTION_LOST = 1006;

        void onOpen();

        /**
         * The connection is closed. code is the close code of the handshake, or
         * CLOSE_CONNECTION_LOST when it failed or broke; reason may be null.
         */
        void onClose(int code, String reason);

        void onTextMessage(String payload);

        /** A text message as UTF-8 bytes (not delivered by WebSocketConnection; text goes to onTextMessage). */
        void onRawTextMessage(byte[] payload);

        void onBinaryMessage(byte[] payload);
    }

    void connect(String wsUri, ConnectionHandler wsHandler) throws WebSocketException;

    void disconnect();

    void sendTextMessage(String payload);
}
