/*
 * Orders ThemeFileInfo objects newest first: a larger lastModified sorts earlier and equal times
 * compare as 0. Through the raw Comparator, any other element type throws ClassCastException.
 */
package com.teltario.launcher3.theme.util;

import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByModified((ThemeFileInfo)lhs, (ThemeFileInfo)rhs);
    }

    public int compareByModified(ThemeFileInfo fi1, ThemeFileInfo fi2) {
        // For descending modified.
        return fi1.getLastModified() > fi2.getLastModified() ? -1 : fi1.getLastModified() == fi2.getLastModified() ? 0 : 1;
    }

}
