package com.teltario.zenlife.models.mission;

import java.io.Serializable;
import java.util.List;

public class ZLMissionDetailStep implements Serializable {

    private List<ZLMissionDetailStepImage> images;
    private int stepNo;
    private String description;

    public List<ZLMissionDetailStepImage> getImages() {
        return images;
    }

    public int getStepNo() {
        return stepNo;
    }

    public String getDescription() {
        return description;
    }
}
