/*
 * Holds one push message with an id, a type string, index info, a login flag and content, each
 * behind a getter and setter.
 */
package com.teltario.zenlife.models;

public class PushMsgModel{

    /**
     * loginFlag 该推送是否需要登录
     */
    private int id;
    private String msgType;
    private String indexInfo;
    private int loginFlag;
    private String content;

    public String getMsgType() {
        return msgType;
    }

    /**
     * Returns true only when loginFlag is exactly 1; 0, a negative value or any other number means
     * no login is needed.
     */
    public boolean needLogin(){
        return loginFlag == 1;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getIndexInfo() {
        return indexInfo;
    }

    public void setIndexInfo(String indexInfo) {
        this.indexInfo = indexInfo;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
