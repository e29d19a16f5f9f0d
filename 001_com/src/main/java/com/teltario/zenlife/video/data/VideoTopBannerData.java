/*
 * Holds one top banner's image, texts, play type, style, link and ids as public fields.
 */
package com.teltario.zenlife.video.data;

public class VideoTopBannerData {

    public String thumbBig;
    public String title;
    public int playType;
    public String info;
    public String style ;
    public String url;
    public String id;
    public String realId;

}
