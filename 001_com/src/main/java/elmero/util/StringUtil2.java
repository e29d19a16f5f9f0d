package elmero.util;

import android.content.Context;

/**
 * String and system-property helpers of the SDK.
 */
public class StringUtil2 {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties; def when it is
     * missing or cannot be read.
     */
    public static String getSystemProperty(String key, String def) {
        Object value = ReflectUtil.invokeStaticMethod("android.os.SystemProperties", "get",
                new Class[]{String.class, String.class}, new Object[]{key, def});
        return value instanceof String ? (String) value : def;
    }

    /**
     * The paths of the storages StorageEnumerator finds, the data directory first.
     */
    public static String[] getStoragePaths(Context context) {
        StorageEnumerator.StorageItem[] items = StorageEnumerator.getStorageItems(context);
        String[] paths = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            paths[i] = items[i].getPath();
        }
        return paths;
    }
}
