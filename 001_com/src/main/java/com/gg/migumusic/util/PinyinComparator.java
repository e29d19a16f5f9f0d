package com.gg.migumusic.util;

import com.gg.migumusic.bean.Music;

import java.util.Comparator;

/**
 * 按排序字母排列本地音乐，"#"（非字母开头）排在最后
 */
public class PinyinComparator implements Comparator<Music> {

    @Override
    public int compare(Music o1, Music o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
