/*
 * Serializable record of one radio channel, with all fields public and set directly. Every text
 * field is a String, including the date-time and play-time values.
 */
package com.teltario.zenlife.models;

import java.io.Serializable;

public class RadioData implements Serializable {
    private static final long serialVersionUID = -1L;

    public String id;
    public String channelNo;
    public String channelName;
    public String description;
    public String createDateTime;
    public String updateDateTime;
    public String playTime;
    public String url;
    public String liveUrl;
    public int outputNo;
    public String type;
    public String fmKey;
}
