package com.teltario.zenlife.models.mission;

public class ZLMissionDetailStepImage {

    private String url;

    public String getUrl() {
        return url;
    }
}
