/*
 * Extends the media controller so that an optional action bar, and any views added through
 * bindViews, appear and disappear along with the controller.
 */
package com.teltario.zenlife.appvideoplayer.widget.media;

import android.app.ActionBar;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AndroidMediaController extends AsusMediaController implements MediaControlOverlay {

    private ActionBar actionBar;
    /**
     * Views shown by bindViews wait here until the next hide sets them to GONE and empties the
     * list.
     */
    private ArrayList<View> hiddenViews = new ArrayList<>();

    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidMediaController(Context context) {
        super(context);
    }

    public void setSupportActionBar(@Nullable ActionBar actionBar) {
        this.actionBar = actionBar;
        if (actionBar == null) return;
        // The bar is brought in line with the controller's current visibility at once, rather than
        // waiting for the next show or hide.
        if (isShowing()) actionBar.show(); else actionBar.hide();
    }

    @Override
    public void show() {
        super.show();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (actionBar != null) {
            actionBar.hide();
        }

        for (View view : hiddenViews) view.setVisibility(View.GONE);
        hiddenViews.clear();
    }

    // Shows the view together with the controller; it is hidden again on hide()
    public void bindViews(@NonNull View view) {
        hiddenViews.add(view);
        view.setVisibility(View.VISIBLE);
        show();
    }
}
