/*
 * Holds display details for one video as public fields; only videoName can be set by a
 * constructor, and the rest default to null or 0.
 */
package com.teltario.zenlife.video.data;

public class VideoDetailData {
    public String videoName;
    public String videoTime;
    public String videoDesc;
    public String videoPic;
    public int ID;
    public int RealId;
    public int playType;
    public int type;
    public int vipType;
    public String imageUrl;

    VideoDetailData() {
    }

    public VideoDetailData(String name) {
        videoName = name;
    }
}
