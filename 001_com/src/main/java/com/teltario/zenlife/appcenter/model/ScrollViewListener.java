/*
 * Callback for scroll changes of an ObservableScrollView, receiving the new x and y and the
 * previous x and y.
 */
package com.teltario.zenlife.appcenter.model;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
