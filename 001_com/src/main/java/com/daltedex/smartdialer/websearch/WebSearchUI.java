package com.daltedex.smartdialer.websearch;

/**
 * State of the yellow-page page screen: whether it shows its close button (set once the user
 * went back inside the pages).
 */
public final class WebSearchUI {
    public static boolean SHOW_CLOSE_BTN = false;

    private WebSearchUI() {
    }
}
