package com.teltario.zenlife.video.data;

/**
 * One programme of a live channel: what is playing now in the channel list, or one entry of the
 * schedule. Start and end times are epoch milliseconds; startString is filled in on the client.
 */
public class VideoLivePlayingData {
    private String relId;
    private String name;
    private String channelName;
    private long startTime;
    private long endTime;
    private String startString;

    public String getRelId() {
        return relId;
    }

    public String getName() {
        return name;
    }

    public String getChannelName() {
        return channelName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStartString() {
        return startString;
    }

    public void setStartString(String startString) {
        this.startString = startString;
    }
}
