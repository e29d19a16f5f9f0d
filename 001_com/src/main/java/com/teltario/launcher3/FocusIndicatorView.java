package com.teltario.launcher3;

import android.content.Context;
import android.view.View;

/**
 * Marks the focused icon of a folder; Folder moves the whole folder when focus comes and goes,
 * so this view itself only takes the first slot of the grid's children.
 */
public class FocusIndicatorView extends View implements View.OnFocusChangeListener {

    public FocusIndicatorView(Context context) {
        super(context);
        setLayoutParams(new CellLayout.LayoutParams(0, 0, 1, 1));
        setVisibility(INVISIBLE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setVisibility(hasFocus ? VISIBLE : INVISIBLE);
    }
}
