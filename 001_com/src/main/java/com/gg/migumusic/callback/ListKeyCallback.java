/*
 * Single-method listener that receives the list position on which the confirm key fired.
 */
package com.gg.migumusic.callback;

/**
 * 按下确定键回调
 */
public interface ListKeyCallback {
    void listKey(int position);
}
