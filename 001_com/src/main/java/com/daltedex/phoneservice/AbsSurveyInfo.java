package com.daltedex.phoneservice;

/**
 * A survey attached to a caller-id result, asking the user whether the result is right
 * (answered through DalteDexPhoneService.ugcSurveyResult).
 */
public abstract class AbsSurveyInfo {
    public abstract String getTargetName();
    public abstract String getTargetClassify();
}
