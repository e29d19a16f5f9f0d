/*
 * Sizing numbers for the recommendation window and its pages: updateSize uses the height padding
 * and the ratios, the adapter uses nine items per page.
 */
package com.teltario.launcher3.folder.moreApp;

public class RecommendAppConstants {
    final static public int extraHeight = 144;
    final static public int iconSize = 40;
    final static public float widthRatio = 0.875f;
    final static public float heightRatio = 0.6f;
    final static public int itemsPerPage = 9;
}
