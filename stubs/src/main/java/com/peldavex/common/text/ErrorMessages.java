// Stand-in for the 3D video SDK's message table: each key has a Chinese (0) and an English (1) text.
package com.peldavex.common.text;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    private static final Map<String, String[]> TEXTS = new HashMap<String, String[]>();

    static {
        TEXTS.put("error_validation", new String[] {"3D 播放验证失败", "3D playback validation failed"});
        TEXTS.put("error_validation_timer", new String[] {"3D 播放验证已过期", "3D playback validation expired"});
    }

    public String getString(String key, int index) {
        String[] texts = TEXTS.get(key);
        return texts == null ? key : texts[index];
    }
}
