package com.teltario.zenlife.video.data;

import java.util.List;

/**
 * Holds a video's full detail record, including images, series information, cast and VIP flag.
 * Integer fields can be null when a value is absent, whereas int fields would read as 0.
 */
public class JasonDetailData {
    public String relId;
    public String shortName;
    public String videoName;

    public List<JasonVideoImage> images;
    public String duration;
    public Integer type;
    public String subSerialIds;
    public Integer serialSequence;
    public String serialCount;
    public String serialContentId;
    public String serialTrailingSequence;
    public String director;

    public String actor;
    public String mediaLevel;
    private String detail;
    public Integer formType;
    public Integer playType;
    public String isVIP;
    public String createTime;
}
