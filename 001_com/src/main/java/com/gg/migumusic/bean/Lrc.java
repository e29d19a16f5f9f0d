/*
 * One lyric line: its text and a boxed time that may be null.
 */
package com.gg.migumusic.bean;

public class Lrc {
        public String centent;
        public Long time;

    }
