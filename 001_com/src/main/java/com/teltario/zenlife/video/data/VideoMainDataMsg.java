/*
 * Groups navigation, subject and banner lists. vcNavigation and vcNavigations differ only by
 * element type: JasonNavigation versus JasonMainNavigation.
 */
package com.teltario.zenlife.video.data;

import java.util.ArrayList;

public class VideoMainDataMsg {
    public ArrayList<JasonNavigation> navigationList;
    public ArrayList<JasonSubjectData> subjectList;
    public ArrayList<JasonBanner> bannerList;

    public ArrayList<JasonNavigation> vcNavigation;
    public ArrayList<JasonMainNavigation> vcNavigations;
    public ArrayList<JasonBanner> vcBanner;
}
