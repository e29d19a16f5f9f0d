package com.teltario.zenlife.video.data;

/**
 * An advert of the player: the pre-roll of a video (imgUrl is then the clip's address) or the
 * picture shown on pause. adCate 1 marks a link that takes a signed callback.
 */
public class VideoAdvertInfo {
    private String imgUrl;
    private String url;
    private int adCate;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getAdCate() {
        return adCate;
    }
}
