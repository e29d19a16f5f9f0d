package com.teltario.zenlife.video.card;

import java.util.ArrayList;

/**
 * One subject card of the video pages, filled by VideoDataParser from a subject of the server.
 * type holds the layout digit in its units and where the card came from in its tens; start is
 * the page of the "change a batch" request, which the VIP page's cards (isVip) ask of the VIP
 * path; navId is the channel of the page the card stands on.
 */
public class VideoCardData {
    public int type;
    public int layoutStyle;
    public int displayIndex;
    public int subjectId;
    public int subNavId;
    public int navId;
    public int categoryId;
    public boolean isVip;
    public String title;
    public String moreText;
    public int start;
    public ArrayList<VideoDetailItem> items;
}
