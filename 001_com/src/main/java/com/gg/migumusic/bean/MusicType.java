/*
 * Int codes telling local music (0) from online music (1).
 */
package com.gg.migumusic.bean;

public class MusicType {
    public static int LOCAL = 0;
    public static int ONLINE = 1;
}
