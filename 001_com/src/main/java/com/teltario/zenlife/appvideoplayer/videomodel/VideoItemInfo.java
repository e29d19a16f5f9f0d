/*
 * Groups the id, container id, name, URL and ratio of one video item, all as strings set by the
 * constructor and exposed through getters and setters.
 */
package com.teltario.zenlife.appvideoplayer.videomodel;

/**
 * An video item.
 */
public class VideoItemInfo {
    private String id;
    private String contId;
    private String name;
    private String url;
    /**
     * The ratio is kept as text, unlike the numeric image ratio that VideoAdapter compares with 4,
     * so it needs converting before such a comparison.
     */
    private String ratio;

    public VideoItemInfo(String id, String contId, String name, String url, String ratio) {
        this.id = id;
        this.contId = contId;
        this.name = name;
        this.url = url;
        this.ratio = ratio;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
