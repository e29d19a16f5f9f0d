/*
 * Fills a single-title bubble header with a themed background, one title text and an optional mark
 * image, all taken from a BusinessSmsMessage. initUi binds the views from mView and must run
 * before setContent, since the fields stay null until then.
 */
package cn.com.xy.sms.sdk.ui.popu.part;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.util.ContentUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ThemeUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ViewManger;
import cn.com.xy.sms.sdk.ui.popu.util.ViewUtil;
import cn.com.xy.sms.sdk.ui.popu.widget.DuoquRelativeLayout;
import cn.com.xy.sms.sdk.util.StringUtils;

public class BubbleTitleHead extends UIPart {
    private TextView mTitleTextView = null;
    private DuoquRelativeLayout mCodeBubbleHead;
    private ImageView mTitlePic = null;

    public BubbleTitleHead(Activity context, BusinessSmsMessage message, XyCallBack mCallBack, int layoutRes, ViewGroup viewRoot, int viewId) {
        super(context, message, mCallBack, layoutRes, viewRoot, viewId);
    }

    @Override
    public void initUi() {
        mCodeBubbleHead = (DuoquRelativeLayout) mView.findViewById(R.id.duoqu_drl_bubble_head);
        mTitleTextView = (TextView) mView.findViewById(R.id.duoqu_tv_head_title);
        mTitlePic = (ImageView) mView.findViewById(R.id.duoqu_mark_head_card_img);
    }

    @Override
    public void setContent(BusinessSmsMessage message, boolean rebind) throws Exception {
        this.mMessage = message;
        // A null message changes no view, but mMessage is still replaced with null.
        if (message != null) {
            // Colours here are read with getValue and cast to String, where the two-title header
            // uses getImgNameByKey.
            String bg_color = (String) message.getValue("v_hd_bg");
            String color = (String) message.getValue("v_hd_color");

            // Past the deadline, both the title colour and the background switch to their expire
            // keys, even when those keys hold no value.
            if (ViewManger.isDeadline(message)) {
                color = (String) message.getValue("v_hd_color_expire");
                bg_color = (String) message.getValue("v_hd_bg_expire");
            }
            // An empty background is turned into "-1" before it is handed to ThemeUtil, together
            // with duoqu_head_bg and the default theme background colour.
            ThemeUtil.setViewBg(mContext, mCodeBubbleHead, StringUtils.isNull(bg_color) ? "-1" : bg_color, R.drawable.duoqu_head_bg, -1, ThemeUtil.THEME_DETAULT_BG_COLOR);

            // The title is always written, with "" as the fallback when view_title_name is
            // missing.
            ContentUtil.setText(mTitleTextView, (String) message.getValue("view_title_name"), "");
            ThemeUtil.setTextColor(mContext, mTitleTextView, color, ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            String imgName = message.getImgNameByKey("mark_head_card_pic");
            // The image is set only when a name exists, passing whether viewType equals 1 as the
            // last argument.
            if (!StringUtils.isNull(imgName)) {
                ViewUtil.setImageSrc(mContext, mTitlePic, imgName, message.viewType == 1);
            }
        }
    }
}
