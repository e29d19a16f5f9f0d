/*
 * Describes one playable stream by format name, URL and an online flag, and can be passed between
 * Android components as a Parcelable.
 */
package com.teltario.zenlife.appvideoplayer.videomodel;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoUrl implements Parcelable {
    private String format;
    private String url;
    /**
     * A URL built with the no-argument constructor counts as online until setOnline changes it.
     */
    private boolean online = true;

    public VideoUrl(Parcel source) {
        format = source.readString();
        url = source.readString();
        // Reads in the same order that writeToParcel writes: format, then url, then the flag as an
        // int where 1 means true.
        online = source.readInt() == 1;
    }

    public static final Creator<VideoUrl> CREATOR = new Creator<VideoUrl>() {
        @Override
        public VideoUrl createFromParcel(Parcel source) {
            return new VideoUrl(source);
        }

        @Override
        public VideoUrl[] newArray(int size) {
            return new VideoUrl[size];
        }
    };

    public VideoUrl() {}

    public String getFormat() {
        return format;
    }

    public void setFormat(String formatName) {
        this.format = formatName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String formatUrl) {
        this.url = formatUrl;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean matches(VideoUrl other) {
        // Compares format and URL only and ignores the online flag; a null other gives false.
        return other != null && getFormat().equals(other.getFormat()) && getUrl().equals(other.getUrl());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(format);
        dest.writeString(url);
        dest.writeInt(online ? 1 : 0);
    }
}
