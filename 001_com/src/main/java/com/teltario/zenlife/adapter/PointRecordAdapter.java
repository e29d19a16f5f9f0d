/*
 * Shows a point history with one row per record: an action label, a date, and a signed point
 * change colored by its sign.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLPointRecord;

import java.util.Hashtable;
import java.util.Map;

import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.widget.BaseListAdapter;

public class PointRecordAdapter extends BaseListAdapter<ZLPointRecord> {

    /**
     * Maps action codes to display labels and is filled per instance by the constructor. Codes 100
     * and 101 share a label, and code 0 has an entry of its own.
     */
    public final Map<Integer, String> actionNames = new Hashtable<Integer, String>();

    public PointRecordAdapter(Context context) {
        super(context);

        actionNames.put(0, "未知");
        actionNames.put(100, "用户注册");
        actionNames.put(101, "用户注册");
        actionNames.put(110, "微清单签到");
        actionNames.put(111, "新建微清单");
        actionNames.put(120, "设置头像");
        actionNames.put(121, "设置密码");
        actionNames.put(122, "手机号码验证");
        actionNames.put(200, "收藏");
        actionNames.put(300, "分享");
        actionNames.put(400, "音乐下载");
        actionNames.put(401, "应用下载");
        actionNames.put(500, "商品兑换");
        actionNames.put(900, "系统赠送");
        actionNames.put(1000, "抽奖活动");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        PointRecordViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_user_point_record_lv_item, null);
            holder = new PointRecordViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PointRecordViewHolder) view.getTag();
        }

        ZLPointRecord item = getList().get(position);
        // When the lookup yields no name, the fallback label is shown instead.
        String actionType = actionNames.get(item.getAction());
        holder.actionView.setText(StringUtils2.isEmpty(actionType) ? "其他" : actionType);

        // createTime is in seconds, and multiplying by 1000L gives milliseconds in long arithmetic
        // before it is formatted as year.month.day.
        holder.timeView.setText(DateUtils2.formatTimestamp(item.getCreateTime() * 1000L,
                "yyyy.MM.dd"));
        // Only positive values get a plus sign and the highlight color. For example, 5 shows "+5",
        // 0 shows "0", and -3 shows "-3" with its sign from the number itself; zero and negative
        // values use the selector color.
        holder.pointView.setText(item.getPoints() > 0 ? "+" + item.getPoints()
                : "" + item.getPoints());
        holder.pointView.setTextColor(item.getPoints() > 0 ? mContext.getResources().getColor(
                R.color.zl_highlight_blue) : mContext.getResources().getColor(
                R.color.zl_theme_option_color_selector));

        return view;
    }

    static class PointRecordViewHolder {
        TextView actionView;
        TextView pointView;
        TextView timeView;

        private void initViews(View view) {
            actionView = (TextView) view.findViewById(R.id.actionTv);
            pointView = (TextView) view.findViewById(R.id.pointTv);
            timeView = (TextView) view.findViewById(R.id.timeTv);
        }

        PointRecordViewHolder(View view) {
            initViews(view);
        }
    }
}
