package com.teltario.zenlife.models.mission;

public class ZLMissionGuide {

    private String doneDesc;
    private String notStartDesc;
    private String ongoingDesc;
    private String description;
    private String buttonText;
    private List steps;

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

    public List getSteps() {
        return steps;
    }
}
