/*
 * Fills a blue header part with a logo image and two title texts taken from the message. initUi
 * looks up the three views in mView, and setContent then stores the message and writes into those
 * views, so initUi has to run first. When a value is missing, the logo falls back to a default
 * drawable and the titles to empty text.
 */
package cn.com.xy.sms.sdk.ui.popu.part;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.util.ContentUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ViewUtil;
import cn.com.xy.sms.sdk.util.StringUtils;

/**
 * 蓝色的title
 */
public class BubbleTwoTitleHead extends UIPart {

    // title icon
    private ImageView mTitleLogoImageView;

    // title左
    private TextView mLeftTitleTextView = null;

    // title右
    private TextView mRightTitleTextView = null;

    /**
     * Used only for the log line written when setContent gets a null message.
     */
    private final String TAG = "BubbleTitleHead";

    public BubbleTwoTitleHead(Activity context, BusinessSmsMessage businessSmsMessage, XyCallBack iCallBack,
            int layoutId, ViewGroup root, int pos) {
        super(context, businessSmsMessage, iCallBack, layoutId, root, pos);
    }

    /**
     * 初始化view控件
     */
    @Override
    public void initUi() {

        // setContent writes into these three views without null checks, so these lookups must
        // already have run.
        mTitleLogoImageView = (ImageView) mView.findViewById(R.id.duoqu_iv_head_logo);
        mLeftTitleTextView = (TextView) mView.findViewById(R.id.duoqu_tv_head_left_title);
        mRightTitleTextView = (TextView) mView.findViewById(R.id.duoqu_tv_head_right_title);
    }

    /**
     * 设置内容
     */
    @Override
    public void setContent(BusinessSmsMessage entity, boolean isReBind) throws Exception {

        // 每次赋值必须赋值
        mMessage = entity;

        // mMessage is assigned before this check, so a null entity clears the stored message but
        // leaves the views showing whatever they held before.
        if (entity == null) {
            Log.e(TAG, "setContent message is null");
            return;
        }

        // A non-empty image name under "v_hd_logo" is set as the image source; a null or empty one
        // sets the default travel drawable as the view background instead.
        String imgKey = mMessage.getImgNameByKey("v_hd_logo");

        // 设置非预安装的图标
        if (!StringUtils.isNull(imgKey)) {
            // 设置图标
            ViewUtil.setImageSrc(mContext, mTitleLogoImageView, imgKey);    
        } else {
            ViewUtil.setBackground(mTitleLogoImageView,
                    mContext.getResources().getDrawable(R.drawable.duoqu_travel_default));
        }

        // 设置title
        String titleString = (String) mMessage.getValue("view_title_name");

        // 设置右边标题
        String rightTitle = (String) mMessage.getValue("view_right_lable");

        // 赋值-左侧
        if (!StringUtils.isNull(titleString)) {
            // A null or empty "view_title_name" leaves the left title blank rather than keeping an
            // earlier value, and the right title below follows the same rule.
            ContentUtil.setText(mLeftTitleTextView, titleString, null);
        } else {
            // 默认值
            ContentUtil.setText(mLeftTitleTextView, "", "");
        }

        // 赋值-右侧
        if (StringUtils.isNull(rightTitle)) {

            ContentUtil.setText(mRightTitleTextView, "", "");

        } else {

            // 内容填充
            ContentUtil.setText(mRightTitleTextView, rightTitle, null);

        }
    }

}
