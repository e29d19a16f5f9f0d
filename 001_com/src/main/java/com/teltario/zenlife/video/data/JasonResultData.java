package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * Holds a result page with its video list and its live channel list.
 */
public class JasonResultData {
    public ArrayList<JasonVideoData> vcVideoInfoList;
    public ArrayList<JasonLiveTypeData> liveChannelList;
}
