package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLActivity implements Serializable {

    private String imgUrl;
    private String url;
    private String share_url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getShare_url() {
        return share_url;
    }
}
