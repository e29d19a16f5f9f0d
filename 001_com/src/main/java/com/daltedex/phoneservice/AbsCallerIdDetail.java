/*
 * Read-only caller-ID result for one number, as returned in an array by
 * PhoneService.queryCallerId. Besides scalar identity fields it groups nested survey,
 * extra-service, advertisement, grade and promotion objects.
 */
package com.daltedex.phoneservice;

import android.net.Uri;

public abstract class AbsCallerIdDetail {

    public abstract String getTrackingId();
    public abstract String getNumber();
    public abstract String getName();
    public abstract long getVersion();
    public abstract String getSlogan();
    public abstract String getClassify();
    public abstract Uri getLogoUrl();
    public abstract boolean isVip();
    public abstract String getWarningMessage();
    public abstract String getPopularInfo();

    public abstract AbsSurveyInfo getSurvey();
    /**
     * The nested lists are arrays of the abstract types, so each element is another read-only
     * model.
     */
    public abstract AbsExtraService[] getExtraServices();
    public abstract AbsAdvertisement[] getAdvertisements();
    public abstract AbsGrade[] getGrade();
    public abstract AbsPromotionInfo[] getPromotionInfo();

    public abstract boolean isVerified();
    public abstract int getMarkedCount();
}
