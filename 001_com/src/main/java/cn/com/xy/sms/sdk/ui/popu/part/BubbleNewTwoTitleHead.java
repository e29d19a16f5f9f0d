/*
 * Fills a bubble header with a name, a channel title, a content line and an optional mark image,
 * all read from a BusinessSmsMessage. initUi looks the header layout and its widgets up in mView.
 * setContent then writes text, background and text colours into them, so initUi must run first or
 * the fields are still null. When ViewManger.isDeadline reports the message as past its deadline,
 * the background and the name colour come from the expire keys instead.
 */
package cn.com.xy.sms.sdk.ui.popu.part;

import android.annotation.SuppressLint;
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

/**
 * 多渠道头部两个标题
 */
@SuppressLint("ResourceAsColor")
public class BubbleNewTwoTitleHead extends UIPart {

    private DuoquRelativeLayout mCodeBubbleHead;

    private TextView mHead2NameTextView = null;
    private TextView mHead2TitleTextView = null;
    private TextView mHead2ContentTextView = null;
    private ImageView mTitlePic = null;

    public BubbleNewTwoTitleHead(Activity mContext, BusinessSmsMessage mMessage, XyCallBack xyCallBack, int partLayoutId, ViewGroup contentLayout, int viewLayoutId) {
        super(mContext, mMessage, xyCallBack, partLayoutId, contentLayout, viewLayoutId);
    }

    @Override
    public void initUi() {
        mCodeBubbleHead = (DuoquRelativeLayout) mView.findViewById(R.id.duoqu_drl_bubble_head2_two);
        mHead2NameTextView = (TextView) mView.findViewById(R.id.duoqu_head2_name);
        mHead2TitleTextView = (TextView) mView.findViewById(R.id.duoqu_head2_title);
        mHead2ContentTextView = (TextView) mView.findViewById(R.id.duoqu_head2_content);
        mTitlePic = (ImageView) mView.findViewById(R.id.duoqu_mark_head_card_img);
    }

    @Override
    public void setContent(BusinessSmsMessage mMessage, boolean isRebind) throws Exception {
        this.mMessage = mMessage;
        // A null message leaves every view unchanged, although mMessage has already been
        // overwritten with null on the line above.
        if (mMessage != null) {
            String nameText = (String) mMessage.getValue("view_title_name");
            // Name and title are written only when non-empty, so a missing value keeps whatever
            // text the view already shows; the content line below is always set, with "" as its
            // fallback.
            if (!StringUtils.isNull(nameText)) {
                ContentUtil.setText(mHead2NameTextView, nameText, null);
            }
            String titleText = (String) mMessage.getValue("view_channel_name");
            if (!StringUtils.isNull(titleText)) {
                ContentUtil.setText(mHead2TitleTextView, titleText, null);
            }
            String contentText = (String) mMessage.getValue("m_hd_sub_color");
            ContentUtil.setText(mHead2ContentTextView, contentText, "");

            // All four colour values are read with getImgNameByKey, unlike the single-title
            // header, which reads them with getValue.
            String color = mMessage.getImgNameByKey("v_hd_color");
            String head_color = mMessage.getImgNameByKey("v_hd_ty_color");
            String title_color = mMessage.getImgNameByKey("v_hd_sub_color");
            String bg_color = mMessage.getImgNameByKey("v_hd_bg");
            // Only the background and the name colour switch to expire keys; the title and content
            // colours keep their normal keys whether or not the deadline has passed.
            if (ViewManger.isDeadline(mMessage)) {
                bg_color = mMessage.getImgNameByKey("v_hd_bg_expire");
                color = mMessage.getImgNameByKey("v_hd_color_expire");
            }
            // An empty background value is passed on as "-1", together with duoqu_head_bg and the
            // default theme background colour as the other arguments.
            ThemeUtil.setViewBg(mContext, mCodeBubbleHead, StringUtils.isNull(bg_color) ? "-1" : bg_color,
                    R.drawable.duoqu_head_bg, -1, ThemeUtil.THEME_DETAULT_BG_COLOR);

            // Each text view gets its own colour key, with the default theme text colour passed
            // alongside it.
            ThemeUtil.setTextColor(mContext, mHead2NameTextView, color, ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mHead2TitleTextView, head_color, ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mHead2ContentTextView, title_color, ThemeUtil.THEME_DEFAULT_TEXT_COLOR);

            String imgName = mMessage.getImgNameByKey("mark_head_card_pic");
            // The mark image is set only when an image name exists, passing whether viewType
            // equals 1 as the last argument; otherwise the ImageView keeps its current content.
            if (!StringUtils.isNull(imgName)) {
                ViewUtil.setImageSrc(mContext, mTitlePic, imgName, mMessage.viewType == 1);
            }
        }
    }

}
