package com.teltario.zenlife.video.data;

/**
 * Holds one trending search word together with its id.
 */
public class JasonSearchHot {
    public int id;
    public String hotWord;
}
