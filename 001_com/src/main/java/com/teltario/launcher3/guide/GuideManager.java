/*
 * Holds the one process-wide guide coordinator: setup creates it, and getInstance throws until
 * then. setLauncher provides the SharedPreferences in which a boolean per guide key records
 * whether it has been shown, so it must come before isDone or setDone. guideOrder fixes the
 * display order, and findInsertIndex uses it to keep GuideList sorted. openGuide starts
 * GuideActivity for a result, and setFolder tracks which folder is open and notifies each change.
 */
package com.teltario.launcher3.guide;

import android.content.Intent;
import android.content.SharedPreferences;

import com.teltario.launcher3.Folder;
import com.teltario.launcher3.Launcher;

import java.util.ArrayList;

public class GuideManager {
    private static GuideManager sInstance;
    /**
     * A guide's position here is its rank; names absent from it rank -1.
     */
    private String[] guideOrder = {
            GuideConstants.GUIDE_SUBSCRIPTION,
            GuideConstants.GUIDE_SERVICE_CARD,
            GuideConstants.GUIDE_SMS_PLUS,
            GuideConstants.GUIDE_USER_CENTER,
            GuideConstants.GUIDE_MONEY_PLUS,
            GuideConstants.GUIDE_TUTORIAL,
            GuideConstants.GUIDE_MORE,
            GuideConstants.GUIDE_CLOUD,
            GuideConstants.GUIDE_APP_STORE,
    };
    /**
     * Paired by index with clsNames; isPending matches both at the same index.
     */
    private String[] pkgNames = new String[]{

    };
    private String[] clsNames = new String[]{

    };
    private Launcher launcher;
    private Folder folder;
    private SharedPreferences prefs;

    public static GuideManager getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("setup GuideManager first");
        }
        return sInstance;
    }

    public static void setup() {
        if (sInstance != null) {
            // A second call throws instead of replacing the instance.
            throw new RuntimeException("you needn't call setup twice");
        }
        sInstance = new GuideManager();
    }

    public void setLauncher(Launcher launcher) {
        this.launcher = launcher;
        prefs = launcher.getSharedPrefs();
    }

    /**
     * The previous folder is told it closed before the new one is told it opened, and the same
     * folder passed again gets both calls.
     */
    public void setFolder(Folder folder) {
        if (this.folder != null) {
            this.folder.onFolderOpenStateChanged(false);
        }
        if (folder != null) {
            folder.onFolderOpenStateChanged(true);
        }
        this.folder = folder;
    }

    public Folder getFolder() {
        return this.folder;
    }

    public void release() {

    }

    public int getOrderIndex(String cls) {
        int count = guideOrder.length;
        for (int i = 0; i < count; i++) {
            if (guideOrder[i].equals(cls)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * True only for a listed package/class pair that is not yet marked done.
     */
    public boolean isPending(String pkgName, String clsName) {
        boolean isPending = false;

        int n = clsNames.length;
        for (int i = 0; i < n; i++) {
            if (pkgNames[i].equals(pkgName) && clsNames[i].equals(clsName)) {
                if (isDone(clsName)) {
                    break;
                } else {
                    isPending = true;
                    break;
                }
            }
        }

        return isPending;
    }

    // Returns the position that keeps the list in guideOrder, or -1 for an unknown name
    public int findInsertIndex(String clsName, ArrayList<String> has) {
        int index = 0;
        int srcOrderIndex = getOrderIndex(clsName);
        if (srcOrderIndex == -1) {
            return -1;
        }
        int tmpIndex;

        int n = has.size();
        if (n == 0) {
            return index;
        }
        // Scans from the end for the last entry ranked below the new name and inserts just after
        // it, otherwise at 0. Example: has = [SUBSCRIPTION(0), USER_CENTER(3)], adding
        // SMS_PLUS(2): i=1 gives 2>3 false, i=0 gives 2>0 true, so the index is 1.
        for (int i = n - 1; i >= 0; i--) {
            tmpIndex = getOrderIndex(has.get(i));
            if (srcOrderIndex > tmpIndex) {
                index = i + 1;
                break;
            }
        }

        return index;
    }

    public boolean isDone(String name) {
        // A key never set counts as not done.
        return prefs.getBoolean(name, false);
    }

    public void setDone(String name, boolean hasDone) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(name, hasDone);
        // commit writes synchronously, so a following isDone already sees the value.
        editor.commit();
    }

    public void openGuide(String clsName) {
        Intent intent = new Intent(launcher, GuideActivity.class);
        intent.putExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME, clsName);
        // Request code 30 is what the launcher's result handler will receive with the guide name.
        launcher.startActivityForResult(intent, 30);
    }
}
