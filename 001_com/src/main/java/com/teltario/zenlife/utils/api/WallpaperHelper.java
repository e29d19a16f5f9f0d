package com.teltario.zenlife.utils.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo;

import java.util.ArrayList;

import will.utils.StringUtils2;

/**
 * The wallpaper counterpart of ThemeUtils: a wallpaper as a downloadable item, its download key,
 * and a look-up in the cached wallpaper lists.
 */
public class WallpaperHelper {

    /** The wallpaper's id and kind, the key its download is stored under. */
    public static String wallpaperKey(ZlWallpaperInfo info) {
        return info.getId() + ActionConstants.SEPARATOR + info.getType();
    }

    public static ZLItem toZLItem(ZlWallpaperInfo info) {
        if (info == null)
            return null;
        ZLItem zlItem = new ZLItem();
        zlItem.setType(ActionConstants.WALLPAPER_TYPE);
        zlItem.setSource(info.getUrl());
        zlItem.setId(wallpaperKey(info));
        zlItem.setRealId(info.getId());
        zlItem.setData(new Gson().toJson(info));
        return zlItem;
    }

    /** The wallpaper of that id in the cached list of that kind, or null. */
    public static ZlWallpaperInfo findWallpaper(String type, int id) {
        String content = ThemeUtils.getCachedContent(type);
        if (StringUtils2.isEmpty(content)) return null;
        ArrayList<ZlWallpaperInfo> list = new Gson().fromJson(content,
                new TypeToken<ArrayList<ZlWallpaperInfo>>() {}.getType());
        if (list == null) return null;
        for (ZlWallpaperInfo info : list) {
            if (info.getId() == id) return info;
        }
        return null;
    }
}
