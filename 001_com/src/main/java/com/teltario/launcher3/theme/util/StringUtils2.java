/*
 * Treats null, the empty string and the literal text "null" as empty.
 */
package com.teltario.launcher3.theme.util;

public class StringUtils2 {

    public static boolean isEmpty(String str) {
        return str == null || "null".equals(str) || "".equals(str);
    }
}
