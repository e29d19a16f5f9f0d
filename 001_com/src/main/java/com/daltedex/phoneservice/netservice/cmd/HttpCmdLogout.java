package com.daltedex.phoneservice.netservice.cmd;

/**
 * Logs the signed-in account out on the server.
 */
public class HttpCmdLogout extends HttpCmdBase {

    @Override
    protected String getApi() {
        return "/auth/logout";
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getBody() {
        return "{}";
    }
}
