package com.gg.migumusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.migumusic.R;

/**
 * 定时关闭的选项列表，当前选项打勾
 */
public class TimerOffListAdapter extends BaseAdapter {
    private Context context;
    private String[] items;
    private int currPos;

    public TimerOffListAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void setCurrPos(int currPos) {
        this.currPos = currPos;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_timer_off_list, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_timer_off)).setText(items[position]);
        ((ImageView) convertView.findViewById(R.id.chosed))
                .setVisibility(position == currPos ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
