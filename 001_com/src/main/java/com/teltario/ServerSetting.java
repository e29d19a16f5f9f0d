package com.teltario;

/**
 * The back-end hosts that the code names are a setting: each address is pointed at the server
 * named by the system property "teltario.server" (by default the replacement server on this
 * machine's loopback), keeping the original host as the first path segment so that one server
 * can answer for every host.
 */
public final class ServerSetting {

    public static final String PROPERTY = "teltario.server";
    private static final String DEFAULT = "http://127.0.0.1:18080";

    private ServerSetting() {
    }

    /** "http://203.0.113.10:8080/api/x" becomes "http://127.0.0.1:18080/203.0.113.10:8080/api/x". */
    public static String url(String address) {
        int start = address.indexOf("://");
        if (start < 0) return address;
        String base = System.getProperty(PROPERTY, DEFAULT);
        return base + "/" + address.substring(start + 3);
    }
}
