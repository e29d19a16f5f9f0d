/*
 * Holds one navigation entry's title, image URL, target URL and id.
 */
package com.teltario.zenlife.video.data;

public class VideoNavigation {
    public String title;
    public String imgUrl;
    public String url;
    public int id;
}
