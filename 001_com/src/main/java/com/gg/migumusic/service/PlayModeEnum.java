package com.gg.migumusic.service;

/**
 * 播放模式：列表循环、随机播放、单曲循环。The value is what Preferences stores and the level of
 * the mode icon.
 */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    ONE(2);

    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The mode stored under value; any other value throws IllegalArgumentException.
     */
    public static PlayModeEnum valueOf(int value) {
        for (PlayModeEnum mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("No play mode " + value);
    }
}
