/*
 * Holds one special-topic section, with its name, link, sub-navigation id and list of videos.
 */
package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * 专题Json子数据包
 */
public class JasonSubjectData {
    public int subjectId;
    public String type;
    public String subTitle;
    public int subNavId;
    public String subjectName;
    public String subjectUrl;
    public ArrayList<JasonVideoData> subVideoList;

}
