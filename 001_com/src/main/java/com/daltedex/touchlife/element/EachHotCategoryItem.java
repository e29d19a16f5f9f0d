package com.daltedex.touchlife.element;

/**
 * A hot category of the index (such as nearby or common numbers): its name and its JSON text,
 * which the section page reads.
 */
public class EachHotCategoryItem {
    public final String mKey;
    public final String mName;
    public final String mObjString;

    public EachHotCategoryItem(String key, String name, String objString) {
        mKey = key;
        mName = name;
        mObjString = objString;
    }
}
