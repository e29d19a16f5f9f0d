package com.teltario.zenlife.video.data;

/**
 * Holds one live channel type, with its navigation id and show flag.
 */
public class JasonLiveTypeData {
    public int id;
    public int navId;
    public String title;
    public String sort;
    public int isShow;
}
