package com.daltedex.smartdialer.publicnumber.engine;

/**
 * Told about messages of service accounts ("fuwuhao"): arrived, read, and the user changing.
 */
public interface IFuWuHaoGuidePointListener {
    void onMessageArrive(String grpid, String lastMsg, int unReadMsgCnt);

    void onMessageRead(String grpid, String lastMsg, int unReadMsgCnt);

    void onUserChanged(int unRead);
}
