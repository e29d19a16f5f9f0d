package cn.com.xy.sms.sdk.ui.popu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A card table: one title and one content a row, read from the card's table under a key (a
 * JSON array of {"t1": title, "t2": content}, with the colours "c1", "c2" and text sizes "s1",
 * "s2" a row may give). The subclasses lay the rows out.
 */
public abstract class DuoquBaseTable extends RelativeLayout {

    /** The last child id given out; the subclasses number their views from it. */
    protected int mChildId = 0;
    protected List<ViewHolder> mViewHolderList = new ArrayList<ViewHolder>();

    public DuoquBaseTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the table's attributes (duoqu_table_attr). */
    protected abstract void initParams(Context context, AttributeSet attrs);

    /** Makes and places the views of row pos and binds them. */
    protected abstract void getHolder(int pos, BusinessSmsMessage message, int dataSize, String dataKey,
            boolean isRebind, int maxLength);

    protected abstract RelativeLayout.LayoutParams getLayoutParams(int viewId);

    /**
     * Shows the dataSize rows under dataKey. A rebind with as many rows as are shown only binds
     * them again; otherwise the rows are built anew. maxLength, when above 0, cuts longer
     * contents.
     */
    public void setContentList(BusinessSmsMessage message, int dataSize, String dataKey, boolean isRebind,
            int maxLength) {
        if (isRebind && dataSize == mViewHolderList.size()) {
            for (int pos = 0; pos < dataSize; pos++) {
                mViewHolderList.get(pos).setContent(pos, message, dataKey, true, maxLength);
            }
            return;
        }
        removeAllViews();
        mViewHolderList.clear();
        mChildId = 0;
        for (int pos = 0; pos < dataSize; pos++) {
            getHolder(pos, message, dataSize, dataKey, isRebind, maxLength);
        }
    }

    /** The views of one row. */
    public static class ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public void setContent(int pos, BusinessSmsMessage message, String dataKey, boolean isRebind,
                int maxLength) {
            JSONArray table = message == null ? null : message.getTableData(dataKey);
            JSONObject row = table == null ? null : table.optJSONObject(pos);
            if (row == null) {
                titleView.setText("");
                contentView.setText("");
                return;
            }
            String content = row.optString("t2");
            if (maxLength > 0 && content.length() > maxLength) {
                content = content.substring(0, maxLength) + "…";
            }
            titleView.setText(row.optString("t1"));
            contentView.setText(content);
            style(titleView, row.optString("c1"), row.optString("s1"));
            style(contentView, row.optString("c2"), row.optString("s2"));
        }

        private static void style(TextView view, String color, String size) {
            try {
                if (!StringUtils.isNull(color) && color.startsWith("#")) {
                    view.setTextColor(Color.parseColor(color));
                }
                if (!StringUtils.isNull(size)) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(size));
                }
            } catch (IllegalArgumentException e) {
                // a row's malformed colour or size keeps the table's own
            }
        }
    }
}
