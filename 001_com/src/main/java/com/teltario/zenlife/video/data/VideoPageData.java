/*
 * Holds one page's card list and title details; the card list starts empty rather than null, while
 * the other fields take their defaults.
 */
package com.teltario.zenlife.video.data;

import com.teltario.zenlife.video.card.VideoCardData;

import java.util.ArrayList;

public class VideoPageData {
    public int getState;
    public int NavId;

    public ArrayList<VideoCardData> mVideoCardDataList = new ArrayList<VideoCardData>();

    public int titleId;
    public String titleName;
    public boolean isVip;
}
