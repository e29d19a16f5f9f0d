/*
 * Single-method listener that receives the search key string to query.
 */
package com.gg.migumusic.callback;

/**
 * 查询回调
 */
public interface SearchCallback {
    void searchKey(String key);
}
