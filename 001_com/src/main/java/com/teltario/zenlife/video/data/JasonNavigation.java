package com.teltario.zenlife.video.data;

/**
 * Holds one navigation tab's id, title, link, images and show style.
 */
public class JasonNavigation {
    public int id;
    public String title;
    public String url;
    public String indexImgUrl;
    public String showStyle;
    public String imgUrl;
}
