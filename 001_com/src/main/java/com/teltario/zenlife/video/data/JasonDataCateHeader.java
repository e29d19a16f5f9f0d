package com.teltario.zenlife.video.data;

/**
 * Holds one top-level category's id, display name and level.
 */
public class JasonDataCateHeader {
    public int id;
    public String catName;
    public int level;
}
