/*
 * Single-method listener that receives the integer key code of a pressed key.
 */
package com.gg.migumusic.callback;

/**
 * 按下键的回调
 */
public interface KeyCodeCallback {
    void onKeyCode(int keyCode);
}
