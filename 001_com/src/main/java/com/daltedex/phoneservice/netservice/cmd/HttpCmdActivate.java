package com.daltedex.phoneservice.netservice.cmd;

import com.daltedex.eden.ActivateType;
import com.daltedex.eden.Activator;

/**
 * Activates the app ("new" or "upgrade"); the activation itself goes through Activator, which
 * stores the token that the server gives.
 */
public class HttpCmdActivate extends HttpCmdBase {

    private final String mType;

    public HttpCmdActivate(String type) {
        mType = type;
    }

    @Override
    protected String getApi() {
        return "/auth/activate";
    }

    @Override
    public void execute() {
        Activator.activate("upgrade".equals(mType) ? ActivateType.UPGRADE : ActivateType.NEW);
    }
}
