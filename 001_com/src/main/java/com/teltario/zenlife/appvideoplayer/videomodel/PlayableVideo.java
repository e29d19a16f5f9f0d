/*
 * Keeps a video's name, its list of candidate URLs and the one URL chosen for playback, which
 * selectUrl picks by index.
 */
package com.teltario.zenlife.appvideoplayer.videomodel;

import java.util.ArrayList;

public class PlayableVideo {
    private String videoName;
    private ArrayList<VideoUrl> urls;
    private VideoUrl playUrl;

    public PlayableVideo() {
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public ArrayList<VideoUrl> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<VideoUrl> urls) {
        this.urls = urls;
    }

    public VideoUrl getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(VideoUrl playUrl) {
        this.playUrl = playUrl;
    }

    public void selectUrl(int pos) {
        // Out-of-range positions are ignored and the current choice stays; with three URLs, pos 3
        // or -1 changes nothing.
        if (pos >= 0 && pos < urls.size())
            setPlayUrl(urls.get(pos));
    }

    public boolean isSameVideo(PlayableVideo other) {
        // Only the names are compared, so two objects with different URL lists count as the same
        // video.
        if (other != null) return videoName.equals(other.getVideoName());
        return false;
    }
}
