package com.daltedex.smartdialer_oem_module.sdk.element;

/**
 * A caller's identity with what the server adds: how many users marked the number, whether it
 * is verified, a warning, and a survey question (target name and classify) when one is asked.
 */
public class CallerIdDetailEx extends CallerIdDetail {
    private final int mMarkedCount;
    private final boolean mVerified;
    private final String mWarning;
    private final String mSurveyName;
    private final String mSurveyClassify;

    public CallerIdDetailEx(CallerIdDetail detail, int markedCount, boolean verified, String warning,
                            String surveyName, String surveyClassify) {
        super(detail.mNumber, detail.mName, detail.mAddress, detail.mAttr, detail.mId, detail.mClassify,
                detail.mRate, detail.mTags, detail.mImage, detail.mMarked);
        mMarkedCount = markedCount;
        mVerified = verified;
        mWarning = warning;
        mSurveyName = surveyName;
        mSurveyClassify = surveyClassify;
    }

    public int getMarkedCount() {
        return mMarkedCount;
    }

    public boolean isVerified() {
        return mVerified;
    }

    public String getWarning() {
        return mWarning;
    }

    public String getSurveyName() {
        return mSurveyName;
    }

    public String getSurveyClassify() {
        return mSurveyClassify;
    }
}
