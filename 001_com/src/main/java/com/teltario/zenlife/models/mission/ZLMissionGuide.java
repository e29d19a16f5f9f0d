package com.teltario.zenlife.models.mission;

import java.io.Serializable;
import java.util.List;

public class ZLMissionGuide implements Serializable {

    private String doneDesc;
    private String notStartDesc;
    private String ongoingDesc;
    private String description;
    private String buttonText;
    private List<ZLMissionDetailStep> steps;

    public String getDoneDesc() {
        return doneDesc;
    }

    public String getNotStartDesc() {
        return notStartDesc;
    }

    public String getOngoingDesc() {
        return ongoingDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<ZLMissionDetailStep> getSteps() {
        return steps;
    }
}
