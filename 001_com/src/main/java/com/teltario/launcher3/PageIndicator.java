package com.teltario.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of page markers, the active one highlighted.
 */
public class PageIndicator extends LinearLayout {

    /** One page's marker. */
    public static class Marker {
    }

    private final ArrayList<Marker> markers = new ArrayList<Marker>();
    private int activeMarkerIndex;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMarkersVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Replaces the markers; the row becomes visible again.
     */
    public void setMarkers(ArrayList<Marker> newMarkers, boolean allowAnimations) {
        markers.clear();
        markers.addAll(newMarkers);
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < markers.size(); i++) {
            View marker = inflater.inflate(R.layout.page_indicator_marker, this, false);
            addView(marker);
        }
        setActiveMarker(Math.min(activeMarkerIndex, Math.max(markers.size() - 1, 0)));
        setMarkersVisible(true);
    }

    public void setActiveMarker(int index) {
        activeMarkerIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setActivated(i == index);
        }
    }

    public int getActiveMarker() {
        return activeMarkerIndex;
    }
}
