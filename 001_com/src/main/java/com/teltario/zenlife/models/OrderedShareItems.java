/*
 * Groups share items under one share time and formats that time for display when first asked.
 */
package com.teltario.zenlife.models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import will.utils.StringUtils2;

public class OrderedShareItems {
    Date shareTime;
    String displayTime;
    ArrayList<ShareItem> shares;

    /**
     * While displayTime is empty, formats shareTime as yyyy-MM-dd in the default time zone and
     * caches the text. A later setShareTime does not refresh the cached text. A null shareTime at
     * that point makes format throw.
     */
    public String getDisplayTime() {
        if (StringUtils2.isEmpty(displayTime))
            displayTime = new SimpleDateFormat("yyyy-MM-dd").format(shareTime);
        return displayTime;
    }

    public Date getShareTime() {
        return shareTime;
    }
    public void setShareTime(Date shareTime) {
        this.shareTime = shareTime;
    }
    public ArrayList<ShareItem> getShares() {
        return shares;
    }
    public void setShares(ArrayList<ShareItem> shares) {
        this.shares = shares;
    }
}
