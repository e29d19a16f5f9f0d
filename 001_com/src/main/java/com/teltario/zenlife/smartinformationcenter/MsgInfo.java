/*
 * Plain holder for one SMS message: number, message centre number, scene id, content and time,
 * which update sets together, plus sender, id and state fields. getExtras creates its map on first
 * call and seeds "simIndex" with "1". toString prints only number, content, centre number and
 * scene id.
 */
package com.teltario.zenlife.smartinformationcenter;

import java.util.HashMap;

/**
 * 短信信息类
 */
public class MsgInfo {
    public String phone;          //电话号码
    public String smsCenterNum;   //短信中心号码
    public String sceneId;        //场景Id
    public String content;        //短信内容
    public long time = 0L;

    public String sender;
    public String msgId;

    public int state = 0; //状态
    HashMap<String, Object> extras = null;

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    /**
     * Leaves sender, msgId, state and extras as they were.
     */
    public void update(String phone, String content, String smsCenterNum, String sceneId, long time) {
        this.phone = phone;
        this.content = content;
        this.smsCenterNum = smsCenterNum;
        this.sceneId = sceneId;
        this.time = time;
    }

    @Override
    public String toString() {
        return "Msginfo [phone=" + phone + ", content=" + content + ", smsCenterNum=" + smsCenterNum + ", scendId=" + sceneId
                + "]";
    }

    public HashMap<String, Object> getExtras() {

        if (extras == null) {
            extras = new HashMap<String, Object>();
            extras.put("simIndex", "1");
        }
        return extras;
    }

}
