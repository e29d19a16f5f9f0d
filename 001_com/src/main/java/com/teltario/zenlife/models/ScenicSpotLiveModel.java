package com.teltario.zenlife.models;

public class ScenicSpotLiveModel {

    private int path;

    public int getPath() {
        return path;
    }
}
