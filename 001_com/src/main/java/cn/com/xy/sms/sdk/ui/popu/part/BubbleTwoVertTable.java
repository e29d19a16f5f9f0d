/*
 * Shows the message's two-column table through a DuoquTwoVertItemTable widget. initUi finds the
 * widget in mView. setContent then asks the message how many rows are stored under TABLE_KEY and
 * passes the message, count and key to the widget.
 */
package cn.com.xy.sms.sdk.ui.popu.part;

import android.app.Activity;
import android.view.ViewGroup;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.widget.DuoquTwoVertItemTable;

public class BubbleTwoVertTable extends UIPart {

    /**
     * The same key is used for the row count and for the widget, so both read the same table data.
     */
    private static final String TABLE_KEY = "duoqu_table_data_two_vert";

    // table控件，展示数据
    private DuoquTwoVertItemTable mContentListView;

    public BubbleTwoVertTable(Activity context, BusinessSmsMessage businessSmsMessage, XyCallBack iCallBack,
            int layoutId, ViewGroup root, int pos) {
        super(context, businessSmsMessage, iCallBack, layoutId, root, pos);
    }

    @Override
    public void initUi() {

        // table
        mContentListView = (DuoquTwoVertItemTable) mView.findViewById(R.id.duoqu_two_vert_list);
    }

    @Override
    public void setContent(BusinessSmsMessage entity, boolean isReBind) throws Exception {

        this.mMessage = entity;

        // There is no null check here, so entity must be non-null and initUi must have run before
        // this call.
        int dataSize = mMessage.getTableDataSize(TABLE_KEY);

        mContentListView.setContentList(mMessage, dataSize, TABLE_KEY, isReBind, 0);

    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
