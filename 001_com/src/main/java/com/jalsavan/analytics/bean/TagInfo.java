package com.jalsavan.analytics.bean;

/**
 * One tag set on the client.
 */
public class TagInfo extends BaseInfo {
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
