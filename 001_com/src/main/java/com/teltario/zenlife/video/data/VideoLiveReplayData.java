/*
 * Holds one replay stream entry: its resource id, definition, preview flag, play URL, short name
 * and resolution, behind getters and setters.
 */
package com.teltario.zenlife.video.data;

public class VideoLiveReplayData {
    private String resourceId;
    private String definition;
    /**
     * A primitive, so it reads false until setPreview is called.
     */
    private boolean preview;
    /**
     * Stored as given; the URL is not checked.
     */
    private String playurl;
    private String shortName;
    private String resolution;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getDefinition() {
        return definition;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * Named getPreview rather than isPreview, the name used by VideoUrlData, which has the same
     * fields plus playType.
     */
    public boolean getPreview() {
        return preview;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }
}
