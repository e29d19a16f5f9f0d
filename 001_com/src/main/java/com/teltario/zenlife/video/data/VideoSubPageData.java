/*
 * Groups a navigation id with its top banners and cards; both lists start null.
 */
package com.teltario.zenlife.video.data;

import com.teltario.zenlife.video.card.VideoCardData;

import java.util.ArrayList;

public class VideoSubPageData {
    public int naviId;
    public ArrayList<VideoTopBannerData> bannerDataList;
    public ArrayList<VideoCardData> cardDataList;
}
