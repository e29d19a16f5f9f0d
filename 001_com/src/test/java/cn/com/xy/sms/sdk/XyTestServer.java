package cn.com.xy.sms.sdk;

import com.teltario.ServerSetting;

import java.io.IOException;
import java.net.ServerSocket;

import stubs.server.ReplacementServer;

/**
 * Starts the replacement server for this area's tests on a free port of its own (other parts'
 * tests may hold the default one), with the SDK's server setting pointed at it.
 */
public final class XyTestServer {

    private XyTestServer() {
    }

    public static void start() throws IOException {
        if (System.getProperty("teltario.server.port") == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("teltario.server.port", String.valueOf(port));
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + port);
        }
        ReplacementServer.start();
    }
}
