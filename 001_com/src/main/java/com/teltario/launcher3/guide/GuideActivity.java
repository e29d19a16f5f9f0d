/*
 * Shows an intro screen for one feature, picked by the class-name extra in the launching intent.
 * onCreate reads that extra, inflates the layout, finds the views and fills them with the matching
 * strings. The enter button sets a result holding the same name and then closes the screen. The
 * caller can read that name back to know which guide was shown.
 */
package com.teltario.launcher3.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.teltario.launcher3.DensityUtils;
import com.teltario.launcher3.R;

public class GuideActivity extends Activity {
    /**
     * May be null when the intent has no extra; bindGuideText then stops early.
     */
    String guideClsName;
    /**
     * Size for the first character of each detail line, taken from 10 dp at the current screen
     * density.
     */
    int textSizePx;

    TextView moduleNameView;
    TextView moduleDetailView;
    TextView detail1View;
    TextView detail2View;
    View enterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is read before the views are bound because bindGuideText depends on it.
        guideClsName = getIntent().getStringExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME);

        setContentView(R.layout.activity_guide);
        initViews();
        bindGuideText();
    }

    private void initViews() {
        moduleNameView = (TextView) findViewById(R.id.moduleName);
        moduleDetailView = (TextView) findViewById(R.id.DetailTitle);
        detail1View = (TextView) findViewById(R.id.details1);
        detail2View = (TextView) findViewById(R.id.details2);
        enterButton = findViewById(R.id.enterModule);

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result must be set before finish so that it reaches the caller.
                returnResult();
                GuideActivity.this.finish();
            }
        });

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Computed here and not in bindGuideText because onCreate calls initViews first.
        textSizePx = DensityUtils.dpToPx(10.0F, displayMetrics);
    }

    /**
     * Maps the guide name to four string resources and shows them. An id of 0 means no match, so
     * an unknown name leaves the title views unchanged and hides both detail lines. A null name
     * returns before any view is touched.
     */
    private void bindGuideText() {
        int moduleNameId = 0;
        int moduleDetailId = 0;
        int detail1Id = 0;
        int detail2Id = 0;

        // Returning here also leaves the detail views at their layout visibility, unlike the
        // no-match case.
        if (guideClsName == null) {
            return;
        }
        if (guideClsName.equals(GuideConstants.GUIDE_MORE)) {
            moduleNameId = R.string.more_app;
            moduleDetailId = R.string.more_app_detail;
            detail1Id = R.string.more_app_detail1;
            detail2Id = R.string.more_app_detail2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_CLOUD)) {
            moduleNameId = R.string.cloud_app;
            moduleDetailId = R.string.cloud_app_detail;
            detail1Id = R.string.cloud_app_detail1;
            detail2Id = R.string.cloud_app_detail2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_SERVICE_CARD)) {
            moduleNameId = R.string.zl_service_card;
            moduleDetailId = R.string.servicecard_detial;
            detail1Id = R.string.servicecard_detial1;
            detail2Id = R.string.servicecard_detial2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_MONEY_PLUS)) {
            moduleNameId = R.string.zl_mission_main_title;
            moduleDetailId = R.string.moneyplus_detail;
            detail1Id = R.string.moneyplus_detail1;
            detail2Id = R.string.moneyplus_detail2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_SMS_PLUS)) {
            moduleNameId = R.string.zl_card_center;
            moduleDetailId = R.string.smsplus_detail;
            detail1Id = R.string.smsplus_detail1;
            detail2Id = R.string.smsplus_detail2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_USER_CENTER)) {
            moduleNameId = R.string.zl_user_center;
            moduleDetailId = R.string.usercenter_detail;
            detail1Id = R.string.usercenter_detail1;
            detail2Id = R.string.usercenter_detail2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_APP_STORE)) {
            moduleNameId = R.string.zl_app_store;
            moduleDetailId = R.string.appstore_detial;
            detail1Id = R.string.appstore_detial1;
            detail2Id = R.string.appstore_detial2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_SUBSCRIPTION)) {
            moduleNameId = R.string.zl_news_subscription;
            moduleDetailId = R.string.newssubscr_detail;
            detail1Id = R.string.newssubscr_detail1;
            detail2Id = R.string.newssubscr_detail2;
        } else if (guideClsName.equals(GuideConstants.GUIDE_TUTORIAL)) {
            moduleNameId = R.string.zl_user_tutorial;
            moduleDetailId = R.string.user_tutorial_detail;
            detail1Id = R.string.user_tutorial_detail1;
            detail2Id = R.string.user_tutorial_detail2;
        }

        if (moduleNameId != 0) {
            moduleNameView.setText(getResources().getString(moduleNameId));
        }
        if (moduleDetailId != 0) {
            moduleDetailView.setText(getResources().getString(moduleDetailId));
        }

        String detailText1 = null;
        String detailText2 = null;
        if (detail1Id != 0) {
            detailText1 = getString(detail1Id);
        }
        if (detail2Id != 0) {
            detailText2 = getString(detail2Id);
        }

        // Empty or missing text hides the line, so the layout closes up the gap.
        if (!TextUtils.isEmpty(detailText1)) {
            detail1View.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(detailText1);
            // Both spans cover only index 0 to 1, which restyles the first character (size and the
            // cyan colour); the non-empty check above ensures that character exists.
            builder.setSpan(new AbsoluteSizeSpan(textSizePx), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.rgb(3, 190, 212)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detail1View.setText(builder);
        } else {
            detail1View.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailText2)) {
            detail2View.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(detailText2);
            builder.setSpan(new AbsoluteSizeSpan(textSizePx), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.rgb(3, 190, 212)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detail2View.setText(builder);
        } else {
            detail2View.setVisibility(View.GONE);
        }
    }

    private void returnResult() {
        Intent result = new Intent();
        result.putExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME, guideClsName);
        // The guide is identified by the class-name extra.
        setResult(Activity.RESULT_CANCELED, result);
    }
}
