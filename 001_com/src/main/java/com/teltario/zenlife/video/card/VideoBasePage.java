/*
 * Abstract LinearLayout base for video pages; subclasses must implement isReady, and the three
 * constructors only forward to the matching LinearLayout ones.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class VideoBasePage extends LinearLayout {

    abstract public boolean isReady();

    public VideoBasePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBasePage(Context context) {
        super(context);
    }

    public VideoBasePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
