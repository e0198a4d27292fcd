/*
 * Stand-in for the motor's wireless adapter during setup (a device, not to be had here). It listens where the
 * app's setting vlink.adapter_host / vlink.adapter_port points, reads the 108-byte provisioning frame that
 * WA_Internet_Setup_Step3 sends (security, SSID, password, adapter serial), keeps what it was sent and answers
 * as the app parses it: a result byte (0 joined, 1 SSID not found, 2 wrong password) and its firmware version.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AdapterStandIn {

    /** The home networks the adapter can see: SSID to password. */
    public final Map<String, String> networks = new HashMap<>();
    /** Firmware version bytes, e.g. {1, 3, 2, 1} for 1.3.2.1. */
    public byte[] firmware = {1, 3, 2, 1};

    public volatile int security = -1;
    public volatile String ssid;
    public volatile String password;
    public volatile String serial;

    private ServerSocket server;

    public int start() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "adapter-stand-in");
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    public void shutdown() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                byte[] frame = new byte[108];
                int read = 0;
                while (read < frame.length) {
                    int n = in.read(frame, read, frame.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                OutputStream out = socket.getOutputStream();
                out.write(answer(frame));
                out.flush();
            } catch (IOException e) {
                // closed by shutdown(), or the app went away mid-frame
            }
        }
    }

    private byte[] answer(byte[] frame) {
        security = frame[0];
        ssid = text(frame, 4, 32);
        password = text(frame, 36, 64);
        serial = text(frame, 100, 8);
        byte result;
        if (!networks.containsKey(ssid)) {
            result = 1;
        } else if (!networks.get(ssid).equals(password)) {
            result = 2;
        } else {
            result = 0;
        }
        return new byte[]{result, 0, 0, 0, firmware[0], firmware[1], firmware[2], firmware[3]};
    }

    private static String text(byte[] frame, int from, int size) {
        int end = from;
        while (end < from + size && frame[end] != 0) {
            end++;
        }
        return new String(frame, from, end - from, StandardCharsets.UTF_8);
    }
}
