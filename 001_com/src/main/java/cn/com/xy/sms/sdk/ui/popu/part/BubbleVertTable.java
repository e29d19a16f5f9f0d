/*
 * Shows the message's vertical table and then themes its background. setContent stores the message
 * and fills the DuoquVertItemTable from the rows under TABLE_KEY. It then picks a background
 * value, switching to the expired value when the message is past its deadline, and applies it
 * through one of two ThemeUtil calls, depending on whether bottom buttons exist.
 */
package cn.com.xy.sms.sdk.ui.popu.part;

import android.app.Activity;
import android.view.ViewGroup;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.util.BottomButtonUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ThemeUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ViewManger;
import cn.com.xy.sms.sdk.ui.popu.widget.DuoquVertItemTable;
import cn.com.xy.sms.sdk.util.StringUtils;

public class BubbleVertTable extends UIPart {

    private static final String TABLE_KEY = "duoqu_table_data_vert";

    // table控件
    private DuoquVertItemTable mContentListView = null;

    public BubbleVertTable(Activity ctx, BusinessSmsMessage businessSmsMessage,
            XyCallBack iCallBack, int layoutId, ViewGroup root, int pos) {
        super(ctx, businessSmsMessage, iCallBack, layoutId, root, pos);
    }


    @Override
    public void initUi() {
        // 表格
        mContentListView = (DuoquVertItemTable) mView.findViewById(R.id.duoqu_vert_list);
    }

    @Override
    public void setContent(BusinessSmsMessage entity, boolean isReBind) throws Exception {

        this.mMessage = entity;
        // Returns before any drawing when there is no message, or when initUi has not found the
        // table view.
        if (mMessage == null || mContentListView == null) {
            return;
        }

        // 获取table的数据条数
        int dataSize = this.mMessage.getTableDataSize(TABLE_KEY);

        mContentListView.setContentList(mMessage, dataSize, TABLE_KEY, isReBind, 0);

        // 控制背景
        String actionBgNum = (String) mMessage.getValue("v_by_bg");

        // Past the deadline, "v_by_bg_expire" replaces "v_by_bg". If the expire value is empty,
        // the next step still falls back to "-1".
        if (ViewManger.isDeadline(mMessage))
            actionBgNum = (String) mMessage.getValue("v_by_bg_expire");

        // 没有背景值时使用默认值
        if (StringUtils.isNull(actionBgNum))
            actionBgNum = "-1";

        // With bottom buttons, only the default theme colour is passed. Without them, the
        // duoqu_bottom_bg drawable is passed as well. mBasePopupView comes from UIPart and must be
        // set by this point.
        if (BottomButtonUtil.hasBtn(mContext, mMessage, mBasePopupView.groupValue))
            ThemeUtil.setViewBg(mContext, mContentListView, actionBgNum,
                    ThemeUtil.THEME_DETAULT_BG_COLOR);
        else
            ThemeUtil.setViewBg(mContext, mContentListView, actionBgNum, R.drawable.duoqu_bottom_bg,
                    -1, ThemeUtil.THEME_DETAULT_BG_COLOR);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
