package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLMissionDetailStepImage implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
