/*
 * Shows search keyword suggestions as TextView grid cells. setItems supplies label/keyword pairs,
 * and getView puts each label in a cell and stores the whole item in the cell's tag. The adapter
 * itself is the single click listener for all cells: it reads the tag back and passes the keyword
 * to the OnKeywordClickListener if one is set.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;

public class VideoSearchGridAdapter extends BaseAdapter implements OnClickListener {
    private Context context;
    private ArrayList<VideoSearchItem> items;

    private LayoutInflater inflater;

    private OnKeywordClickListener keywordListener;

    private int selectedId;

    /**
     * label is what the cell displays, and keyword is what a click reports.
     */
    public static class VideoSearchItem {
        public String label;
        public String keyword;
    }

    public VideoSearchGridAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedId(int id) {
        selectedId = id;
    }

    public void setItems(ArrayList<VideoSearchItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setKeywordListener(OnKeywordClickListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            if (keywordListener != null) {
                // Relies on getView having set a VideoSearchItem as the tag of every cell it
                // produced.
                keywordListener.onKeywordClick(((VideoSearchItem) v.getTag()).keyword);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = null;
        // Positions outside the list yield null.
        if (items != null && position < getCount()) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = (TextView) inflater.inflate(R.layout.video_search_grid_item,
                        null);
                // The listener is attached once, at inflation, and recycled cells keep it.
                view.setOnClickListener(this);
            }

            view.setText(items.get(position).label);
            // The tag is reset on every bind, so a recycled cell reports the item it now shows and
            // not the one it was created for.
            view.setTag(items.get(position));
            ret = view;
        }
        return ret;
    }

    class VideoSearchGridHolder {
        TextView[] views;
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }
}
