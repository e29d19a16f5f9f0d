package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * Holds a list of navigation entries together with a single navigation entry.
 */
public class JasonMainNavigation {
    public ArrayList<JasonNavigation> vcNavigations;
    public JasonNavigation vcNavigation;
}
