package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * Links one top-level category to its list of subcategories.
 */
public class JasonDataCateMain {
    public JasonDataCateHeader category;
    public ArrayList<JasonDataCateSub> subCategoryList;
}
