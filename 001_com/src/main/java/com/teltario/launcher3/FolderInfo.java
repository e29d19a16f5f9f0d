package com.teltario.launcher3;

import android.content.ContentValues;
import android.content.Context;

import com.teltario.launcher3.guide.GuideList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A folder on the desktop: its items, its category for recommended apps, and the guides that
 * wait to be shown inside it.
 */
public class FolderInfo extends ItemInfo {

    public ArrayList<ShortcutInfo> contents = new ArrayList<ShortcutInfo>();

    /** Category of the folder's apps, used to ask for cloud and recommended apps. */
    public String category;

    boolean opened;

    private ArrayList<FolderListener> listeners = new ArrayList<FolderListener>();

    private final GuideList guideList = new GuideList(new ArrayList<String>(), new ArrayList<String>(),
            new HashMap<String, ShortcutInfo>());

    public FolderInfo() {
        itemType = 2;
    }

    public void add(ShortcutInfo item) {
        contents.add(item);
        guideList.addAppToGuide(item);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onItemAdded(item);
        }
        itemsChanged();
    }

    public void remove(ShortcutInfo item) {
        contents.remove(item);
        guideList.removeInfo(item);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onItemRemoved(item);
        }
        itemsChanged();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onTitleChanged(title);
        }
    }

    public void addListener(FolderListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FolderListener listener) {
        listeners.remove(listener);
    }

    public void itemsChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onContentsChanged();
        }
    }

    public void setOpened(boolean isOpen) {
        opened = isOpen;
    }

    /** Queues a folder-level guide (more apps, cloud apps) unless it is done already. */
    public void addGuide(String guideName) {
        guideList.addToGuide(guideName);
    }

    /** The item whose guide is shown next, or null when the next guide is a folder-level one. */
    public ShortcutInfo getNeedShowItem() {
        return guideList.getFirstInfo();
    }

    public String getGuideName() {
        return guideList.getFirstClsName();
    }

    public void markGuideShown(ShortcutInfo item) {
        guideList.removeInfo(item);
    }

    public void dismissGuide(String guideName) {
        guideList.removeClsName(guideName);
    }

    @Override
    public void onAddToDatabase(Context context, ContentValues values) {
        super.onAddToDatabase(context, values);
        values.put(LauncherProvider.CATEGORY, category);
    }

    public interface FolderListener {
        void onItemAdded(ShortcutInfo item);

        void onItemRemoved(ShortcutInfo item);

        void onTitleChanged(CharSequence title);

        void onContentsChanged();
    }
}
