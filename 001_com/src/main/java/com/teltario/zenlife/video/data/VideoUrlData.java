/*
 * Holds one playable stream entry, with resource id, definition, preview flag, play URL, short
 * name, resolution and play type, behind getters and setters.
 */
package com.teltario.zenlife.video.data;

public class VideoUrlData{
    private String resourceId;
    private String definition;
    /**
     * A primitive flag that stays false until setPreview is called and is read through isPreview.
     */
    private boolean preview;
    /**
     * Stored exactly as given; no URL validation happens in this class.
     */
    private String playurl;
    private String shortName;
    /**
     * Kept as text; no format is enforced.
     */
    private String resolution;
    /**
     * The one field that VideoLiveReplayData does not have; kept as text.
     */
    private String playType;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }
}
