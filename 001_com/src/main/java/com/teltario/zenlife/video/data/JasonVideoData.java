package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * 视频Json子数据包
 */
public class JasonVideoData {
    public int videoId;
    public int relId;
    /**
     * playType and type are Integer and can be null; check before unboxing.
     */
    public Integer playType;
    public String videoName;
    public String videoPic;
    public String playTime;
    public String videoDesc;

    public ArrayList<JasonVideoImage> images;
    public String shortName;
    public Integer type;
    public String isVIP;
}
