package com.teltario.zenlife.models;

import java.io.Serializable;

public class ScenicSpotLiveModel implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }
}
