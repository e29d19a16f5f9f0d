package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * Holds the category tree that VideoVipCard.buildFilters reads.
 */
public class JasonDataCateMsg {
    public ArrayList<JasonDataCateMain> categoryTree;
}
