/*
 * Holds one banner entry from a server response: its title, description, link, image and play
 * type.
 */
package com.teltario.zenlife.video.data;

public class JasonBanner{
    public int id;
    public String title;
    public String desc_info;
    public String url;
    public int type;
    public Integer playType;
    public String relId;
    public String imgUrl;
    public String style;
}
