package com.teltario.zenlife.models;

import java.io.Serializable;

public class ScenicSpotLiveModel implements Serializable {

    private int path;

    public int getPath() {
        return path;
    }
}
