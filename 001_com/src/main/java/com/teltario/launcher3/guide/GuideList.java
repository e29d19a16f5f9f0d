/*
 * Keeps the queue of guides still to show as parallel lists of class and package names, plus a map
 * from class name to its shortcut. Each add asks GuideManager whether the guide is still wanted
 * and where it belongs in the fixed order, then inserts it at that index in both lists. The
 * removes drop entries, and the first entry is the next guide to open. The lists and map come from
 * the caller and are changed in place, so the caller sees every change.
 */
package com.teltario.launcher3.guide;

import android.content.ComponentName;
import android.util.Log;

import com.teltario.launcher3.ShortcutInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class GuideList {
    /**
     * Index i here pairs with index i of guidePkgNames; both lists must change together.
     */
    private ArrayList<String> guideClsNames;
    private ArrayList<String> guidePkgNames;
    /**
     * Filled only by addAppToGuide, so entries from addToGuide have no shortcut here.
     */
    private HashMap<String, ShortcutInfo> guideInfoMap;

    public GuideList(ArrayList<String> guideClsName, ArrayList<String> guidePkgName, HashMap<String
            , ShortcutInfo> guideMap) {
        guideClsNames = guideClsName;
        guidePkgNames = guidePkgName;
        guideInfoMap = guideMap;
    }

    public boolean removeClsName(String clsName) {
        boolean result = false;

        if (guideClsNames.contains(clsName)) {
            guideClsNames.remove(clsName);
            guidePkgNames.remove(clsName);
            guideInfoMap.remove(clsName);
            result = true;
        }
        return result;
    }

    public boolean removeInfo(ShortcutInfo info) {
        boolean result = false;

        // Only item type 0 is matched; any other type, or a shortcut with no component or name,
        // returns false without changes.
        if (info.itemType != 0) {
            return result;
        }
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return result;
        }
        String pkgName = cn.getPackageName();
        String clsName = cn.getClassName();
        if (pkgName == null || clsName == null) {
            return result;
        }

        int n = guideClsNames.size();
        // Needs both package and class to match at the same index; it removes the first match and
        // stops.
        for (int i = 0; i < n; i++) {
            if (guidePkgNames.get(i).equals(pkgName) &&
                    guideClsNames.get(i).equals(clsName)) {
                result = true;
                guidePkgNames.remove(i);
                guideClsNames.remove(i);
                guideInfoMap.remove(clsName);
                break;
            }
        }

        return result;
    }

    /**
     * Returns the index used, or -1 if the name is already queued, is marked done, or is not in
     * the guide order.
     */
    public int addToGuide(String clsName) {
        int guideAddIndex = -1;

        if (guideClsNames.contains(clsName)) {
            Log.d("lxj", "addToGuide has exist:" + clsName);
        } else {
            GuideManager gManager = GuideManager.getInstance();
            if (!gManager.isDone(clsName)) {
                guideAddIndex = gManager.findInsertIndex(clsName, guideClsNames);
                if (guideAddIndex != -1) {
                    guideClsNames.add(guideAddIndex, clsName);
                    guidePkgNames.add(guideAddIndex, clsName);
                }
            }
        }

        return guideAddIndex;
    }

    public int addAppToGuide(ShortcutInfo info) {
        int guideAddIndex = -1;

        if (info.itemType != 0) {
            return guideAddIndex;
        }
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return guideAddIndex;
        }
        String pkgName = cn.getPackageName();
        String clsName = cn.getClassName();
        if (pkgName == null || clsName == null) {
            return guideAddIndex;
        }

        if (guideClsNames.contains(clsName)) {
            Log.d("lxj", "addToGuideApp has exist:" + clsName);
        } else {
            GuideManager gManager = GuideManager.getInstance();
            boolean b = gManager.isPending(pkgName, clsName);
            if (b) {
                // Runs only when isPending finds the pair; the index comes from the fixed order.
                guideAddIndex = gManager.findInsertIndex(clsName, guideClsNames);
                guideClsNames.add(guideAddIndex, clsName);
                guidePkgNames.add(guideAddIndex, pkgName);
                guideInfoMap.put(clsName, info);
            }
        }

        return guideAddIndex;
    }

    /**
     * Returns null for an empty queue, and also when the first entry has no shortcut in the map.
     */
    public ShortcutInfo getFirstInfo() {
        if (guideClsNames.size() == 0) {
            return null;
        } else {
            return guideInfoMap.get(guideClsNames.get(0));
        }
    }

    public String getFirstClsName() {
        if (guideClsNames.size() == 0) {
            return null;
        } else {
            return guideClsNames.get(0);
        }
    }
}
