package com.gg.migumusic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gg.migumusic.bean.Music;
import com.gg.migumusic.service.PlayModeEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 保存播放状态和设置：播放模式、播放位置、播放列表、仅WLAN播放、拔出耳机暂停。
 * init(Context) must run first (AppState.init does it).
 */
public class Preferences {
    private static final String PREFERENCES_NAME = "migumusic";
    private static final String PLAY_MODE = "play_mode";
    private static final String CURRENT_POS = "current_pos";
    private static final String MUSIC_LIST = "music_list";
    private static final String WLAN_OFF = "wlan_off";
    private static final String EAR_OFF = "ear_off";

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static int getPlayMode() {
        return sp.getInt(PLAY_MODE, PlayModeEnum.LOOP.value());
    }

    public static void savePlayMode(int mode) {
        sp.edit().putInt(PLAY_MODE, mode).apply();
    }

    public static int getCurrentPos() {
        return sp.getInt(CURRENT_POS, 0);
    }

    public static void saveCurrentPos(int pos) {
        sp.edit().putInt(CURRENT_POS, pos).apply();
    }

    /**
     * The list saved by saveMusicList, or null when none has been saved.
     */
    public static List<Music> getMuiscList() {
        String json = sp.getString(MUSIC_LIST, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<Music>>() {
        }.getType());
    }

    public static void saveMusicList(List<Music> list) {
        sp.edit().putString(MUSIC_LIST, new Gson().toJson(list)).apply();
    }

    /**
     * 仅在WLAN下播放在线音乐，默认打开
     */
    public static boolean getWlanOff() {
        return sp.getBoolean(WLAN_OFF, true);
    }

    public static void saveWlanOff(boolean off) {
        sp.edit().putBoolean(WLAN_OFF, off).apply();
    }

    /**
     * 拔出耳机时暂停，默认打开
     */
    public static boolean getEarOff() {
        return sp.getBoolean(EAR_OFF, true);
    }

    public static void saveEarOff(boolean off) {
        sp.edit().putBoolean(EAR_OFF, off).apply();
    }
}
