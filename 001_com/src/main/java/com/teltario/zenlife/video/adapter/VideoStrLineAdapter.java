/*
 * Lays out a list of strings two per row, left and right, for display in a list. lineLimit caps
 * the row count, so strings beyond that many rows are not shown. Tapping either text sends its
 * displayed string to the OnStrPressListener if one is set.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;

public class VideoStrLineAdapter extends BaseAdapter implements OnClickListener {
    private Context context;
    private ArrayList<String> items;
    private int lineLimit = 100;
    private OnStrPressListener strPressListener;

    public VideoStrLineAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setLineLimit(int Limit) {
        this.lineLimit = Limit;
    }

    public int getLineLimit() {
        return lineLimit;
    }

    // two strings per line
    public int getCount() {
        if (items == null) {
            return 0;
        }
        // Rows needed are size/2 rounded up, capped at lineLimit. For example, 5 strings give 2+1
        // = 3 rows, and with lineLimit 2 only 2 rows (4 strings) appear.
        return Math.min(lineLimit,items.size() / 2 + items.size() % 2);
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public void setStrPressListener(OnStrPressListener strPressListener) {
        this.strPressListener = strPressListener;
    }

    public void onClick(View v) {
        if (v instanceof TextView) {
            if (strPressListener != null) {
                // The pressed string is read back from the view's text, not looked up in items.
                strPressListener.onStrPress((String) ((TextView)v).getText());
            }
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = null;
        if (items != null) {
            // Same row count as getCount, so positions beyond it return null.
            int DataLine = Math.min(lineLimit, items.size() / 2 + items.size() % 2);
            if (position < DataLine) {
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.video_search_str_line, null);
                    // The holder and both click listeners are set up only for newly inflated rows,
                    // and recycled rows reuse them.
                    VideoStrLineHolder vhd = new VideoStrLineHolder();
                    vhd.leftText = (TextView)convertView.findViewById(R.id.LeftStrLay);
                    vhd.rightText = (TextView)convertView.findViewById(R.id.RightStrLay);
                    vhd.leftText.setOnClickListener(this);
                    vhd.rightText.setOnClickListener(this);
                    convertView.setTag(vhd);
                }

                VideoStrLineHolder vhd2 = (VideoStrLineHolder)convertView.getTag();
                // Row n shows strings 2n and 2n+1. For example, row 1 shows items 2 and 3.
                vhd2.leftText.setText(items.get(position * 2));
                // In an odd-sized list the last row has no right string, so the right view is
                // hidden. It is made visible again when a recycled row has one.
                if (items.size() > position * 2 + 1) {
                    vhd2.rightText.setVisibility(View.VISIBLE);
                    vhd2.rightText.setText(items.get(position * 2 + 1));
                } else {
                    vhd2.rightText.setVisibility(View.GONE);
                }
                ret = convertView;
            }
        }

        return ret;
    }

    class VideoStrLineHolder {
        TextView leftText;
        TextView rightText;
    }

    public interface OnStrPressListener {
        void onStrPress(String str);
    }
}
