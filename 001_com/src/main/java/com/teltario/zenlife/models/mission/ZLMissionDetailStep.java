package com.teltario.zenlife.models.mission;

public class ZLMissionDetailStep {

    private List images;
    private int stepNo;
    private String description;

    public List getImages() {
        return images;
    }

    public int getStepNo() {
        return stepNo;
    }

    public String getDescription() {
        return description;
    }
}
