package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar under an album's items that holds the music player's controls.
 */
public class ZLMusicPlayerBar extends LinearLayout {

    public ZLMusicPlayerBar(Context context) {
        super(context);
    }

    public ZLMusicPlayerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
