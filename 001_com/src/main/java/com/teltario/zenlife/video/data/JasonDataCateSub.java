package com.teltario.zenlife.video.data;

/**
 * Holds one subcategory's id, which becomes a filter ID, and its name.
 */
public class JasonDataCateSub {
    public int id;
    public String catName;
    public int level;
}
