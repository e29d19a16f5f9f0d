/*
 * Describes one yellow-page data set by id, with versions, a type handed to the engine and a
 * compatibility flag. The manager stores the engine handle in engineId when it opens the set, and
 * countSize sums the set's files on disk for getSize.
 */
package com.daltedex.smartdialer.yellowpage;

import android.text.TextUtils;

import com.daltedex.utils.SDCardUtil;

import java.io.File;

public class YellowPageInfo {
    public final String id;
    public final String name;
    public final int type;
    public final int baseVersion;
    public final int curVersion;
    /**
     * Engine handle set by the manager when the set is opened; it is 0 until then.
     */
    public int engineId;
    private int mainSize;
    private boolean isCompatible;

    public YellowPageInfo(String id, String name, int type, int baseVersion, int curVersion, boolean isCompatible) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.baseVersion = baseVersion;
        this.curVersion = curVersion;
        this.isCompatible = isCompatible;
    }

    public boolean isCompatible() {
        return isCompatible;
    }

    public void setCompatible(boolean isCompatible) {
        this.isCompatible = isCompatible;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null && o instanceof YellowPageInfo) {
            YellowPageInfo info = (YellowPageInfo) o;
            // Only id is compared, so infos that differ in name or versions are still equal.
            ret = id.equals(info.id);
        }
        return ret;
    }

    /**
     * Checks id plus each DATA_POSTFIX suffix. Ids containing china, taiwan or hongkong are read
     * from chinaDataPath, others from the custom yellowpage folder, and missing files add nothing.
     */
    public void countSize(String chinaDataPath) {
        int size = 0;
        for (int i = 0; i < YellowPageManager.MAX_FILE_COUNT; i++) {
            String filename = id + YellowPageManager.DATA_POSTFIX[i];
            if (id.contains(YellowPageManager.CHINA_ID) || id.contains(YellowPageManager.TAIWAN_ID) || id.contains(YellowPageManager.HONGKONG_ID)) {
                // An empty path returns early and keeps the previous mainSize.
                if (!TextUtils.isEmpty(chinaDataPath)) {
                    File chinaFolder = new File(chinaDataPath);
                    File f = new File(chinaFolder, filename);
                    if (f.exists())
                        size += f.length();
                } else
                    return;
            } else {
                File folder = SDCardUtil.getCustomDir(YellowPageManager.FILE_FOLDER);
                if (folder != null) {
                    File f = new File(folder, filename);
                    if (f.exists())
                        size += f.length();
                }
            }
        }
        // Shifting by 10 divides by 1024 and drops the remainder: 5000 bytes give 4.
        mainSize = size >> 10;
    }

    public int getSize() {
        return mainSize;
    }
}
