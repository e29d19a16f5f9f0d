/*
 * Maps one app entry with public fields and no methods. Boxed fields such as versionCode, bytes
 * and the counts stay null when absent. publishDate is a primitive long, so an absent value reads
 * as 0.
 */
package com.teltario.zenlife.appcenter.model.folder;

import java.util.List;

public class app {
    public String packageName;

    public String title;

    public String tagline;

    public List<category> categories;

    public long publishDate;

    public Integer versionCode;

    public String versionName;

    public Long bytes;

    public String downloadUrl;

    public String description;

    public String downloadCountStr;

    public Long downloadCount;

    public Long installedCount;

    public String installedCountStr;

    public List<icon> icons;

    public String appId;

    public Integer outputNo;

    public Integer likesRate;
}
