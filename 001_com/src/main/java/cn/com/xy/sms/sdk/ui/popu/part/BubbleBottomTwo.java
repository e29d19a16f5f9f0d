package cn.com.xy.sms.sdk.ui.popu.part;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.util.BottomButtonUtil;
import cn.com.xy.sms.sdk.ui.popu.util.SimpleButtonUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ThemeUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ViewManger;

import org.json.JSONArray;

/**
 * The foot of a card: up to two action buttons side by side. With no action the foot is hidden.
 */
public class BubbleBottomTwo extends UIPart {

    /** Padding under the text of the first and of the second button, in pixels. */
    public static final int FIRST_TEXTVIEW_PADDING_TOP = 0;
    public static final int SECOND_TEXTVIEW_PADDING_TOP = 0;

    private View mBtnOne;
    private View mBtnTwo;
    private View mSplitLine;
    private TextView mBtnTextOne;
    private TextView mBtnTextTwo;

    public BubbleBottomTwo(Activity context, BusinessSmsMessage message, XyCallBack callBack, int layoutId,
            ViewGroup root, int partId) {
        super(context, message, callBack, layoutId, root, partId);
    }

    @Override
    public void initUi() {
        mBtnOne = mView.findViewById(R.id.duoqu_btn_1);
        mBtnTwo = mView.findViewById(R.id.duoqu_btn_2);
        mSplitLine = mView.findViewById(R.id.duoqu_btn_split_line);
        mBtnTextOne = (TextView) mView.findViewById(R.id.duoqu_btn_text_1);
        mBtnTextTwo = (TextView) mView.findViewById(R.id.duoqu_btn_text_2);
    }

    @Override
    public void setContent(BusinessSmsMessage message, boolean isRebind) throws Exception {
        mMessage = message;
        JSONArray actions = BottomButtonUtil.getAdAction(mContext, message.getTableData("ADACTION"),
                mBasePopupView == null ? null : mBasePopupView.groupValue, BottomButtonUtil.MAX_BUTTONS, null);
        if (actions.length() == 0) {
            mView.setVisibility(View.GONE);
            return;
        }
        mView.setVisibility(View.VISIBLE);
        SimpleButtonUtil.setBotton(mContext, mBtnOne, mBtnTextOne, actions.getJSONObject(0), false, null);
        mBtnTextOne.setPadding(0, 0, 0, FIRST_TEXTVIEW_PADDING_TOP);
        boolean two = actions.length() > 1;
        if (two) {
            SimpleButtonUtil.setBotton(mContext, mBtnTwo, mBtnTextTwo, actions.getJSONObject(1), false, null);
            mBtnTextTwo.setPadding(0, 0, 0, SECOND_TEXTVIEW_PADDING_TOP);
        }
        mBtnTwo.setVisibility(two ? View.VISIBLE : View.GONE);
        mSplitLine.setVisibility(two ? View.VISIBLE : View.GONE);
        boolean expired = ViewManger.isDeadline(message);
        ThemeUtil.setViewBg(mContext, mView, (String) message.getValue(expired ? "v_bt_bg_expire" : "v_bt_bg"),
                R.drawable.duoqu_bottom_bg, -1, ThemeUtil.THEME_DETAULT_BG_COLOR);
        int normal = expired ? R.color.duoqu_theme_color_5011 : R.color.duoqu_theme_color_5012;
        int pressed = expired ? R.color.duoqu_theme_color_5014 : R.color.duoqu_theme_color_5013;
        for (TextView text : new TextView[] {mBtnTextOne, mBtnTextTwo}) {
            ThemeUtil.setColorStateList(mContext, text, (String) message.getValue("v_bt_over_color"), pressed,
                    (String) message.getValue("v_bt_color"), normal);
        }
    }
}
