/*
 * Pairs a list of ZLUserGuideItem entries with one PageResult page of ZLUserGuideItemRelation
 * records; both fields start null and are set and read only through plain accessors.
 */
package com.teltario.zenlife.models;

import java.util.List;

public class ZLTutorialQuestionItem {
    private List<ZLUserGuideItem> subItems;
    private PageResult<ZLUserGuideItemRelation> itemPage;
    
    public List<ZLUserGuideItem> getSubItems() {
        return subItems;
    }
    public void setSubItems(List<ZLUserGuideItem> subItems) {
        this.subItems = subItems;
    }
    public PageResult<ZLUserGuideItemRelation> getItemPage() {
        return itemPage;
    }
    public void setItemPage(PageResult<ZLUserGuideItemRelation> itemPage) {
        this.itemPage = itemPage;
    }
}
