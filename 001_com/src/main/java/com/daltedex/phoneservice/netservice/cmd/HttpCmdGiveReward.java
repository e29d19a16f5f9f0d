package com.daltedex.phoneservice.netservice.cmd;

/**
 * Asks the server to give the reward of an event (see RewardUtil.giveReward); the message is
 * the query string.
 */
public class HttpCmdGiveReward extends HttpCmdBase {

    private final String mMessage;

    public HttpCmdGiveReward(String message) {
        mMessage = message;
    }

    @Override
    protected String getApi() {
        return "/voip/give_reward";
    }

    @Override
    protected String getParam() {
        return mMessage;
    }

    /** True when the server gave the reward. */
    public boolean getGiveRes() {
        return isOk();
    }
}
