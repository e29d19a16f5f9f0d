package com.daltedex.phoneservice.netservice;

import android.net.Uri;
import android.text.TextUtils;

import com.daltedex.phoneservice.AbsAdvertisement;
import com.daltedex.phoneservice.AbsCallerIdDetail;
import com.daltedex.phoneservice.AbsExtraService;
import com.daltedex.phoneservice.AbsGrade;
import com.daltedex.phoneservice.AbsPromotionInfo;
import com.daltedex.phoneservice.AbsSurveyInfo;

import org.json.JSONObject;

/**
 * A caller-id result as the server sends it: number, name, classify, logo, version, vip,
 * verified, marked_count, warning, popular, tracking_id and an optional survey
 * {target_name, target_classify}. Services, ads, grades and promotions are not sent.
 */
class CallerIdDetailImpl extends AbsCallerIdDetail {

    private final JSONObject mJson;

    CallerIdDetailImpl(JSONObject json) {
        mJson = json;
    }

    @Override
    public String getTrackingId() {
        return mJson.optString("tracking_id", null);
    }

    @Override
    public String getNumber() {
        return mJson.optString("number", null);
    }

    @Override
    public String getName() {
        return mJson.optString("name", null);
    }

    @Override
    public long getVersion() {
        return mJson.optLong("version");
    }

    @Override
    public String getSlogan() {
        return mJson.optString("slogan", null);
    }

    @Override
    public String getClassify() {
        return mJson.optString("classify", null);
    }

    @Override
    public Uri getLogoUrl() {
        String logo = mJson.optString("logo", null);
        return TextUtils.isEmpty(logo) ? null : Uri.parse(logo);
    }

    @Override
    public boolean isVip() {
        return mJson.optBoolean("vip");
    }

    @Override
    public String getWarningMessage() {
        return mJson.optString("warning", null);
    }

    @Override
    public String getPopularInfo() {
        return mJson.optString("popular", null);
    }

    @Override
    public AbsSurveyInfo getSurvey() {
        final JSONObject survey = mJson.optJSONObject("survey");
        if (survey == null) {
            return null;
        }
        return new AbsSurveyInfo() {
            @Override
            public String getTargetName() {
                return survey.optString("target_name", null);
            }

            @Override
            public String getTargetClassify() {
                return survey.optString("target_classify", null);
            }
        };
    }

    @Override
    public AbsExtraService[] getExtraServices() {
        return new AbsExtraService[0];
    }

    @Override
    public AbsAdvertisement[] getAdvertisements() {
        return new AbsAdvertisement[0];
    }

    @Override
    public AbsGrade[] getGrade() {
        return new AbsGrade[0];
    }

    @Override
    public AbsPromotionInfo[] getPromotionInfo() {
        return new AbsPromotionInfo[0];
    }

    @Override
    public boolean isVerified() {
        return mJson.optBoolean("verified");
    }

    @Override
    public int getMarkedCount() {
        return mJson.optInt("marked_count");
    }
}
