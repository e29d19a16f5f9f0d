/*
 * Fills a grid with one text cell per map, labelled by the map's "num" value, and gives a distinct
 * background to the cell whose "text" value equals the selected id. setItems stores the list and
 * also obtains the layout inflater, so it must run before the grid asks for views. setSelectedId
 * takes effect on the next redraw. Recycled cells keep their TextView in a holder tag, so it is
 * looked up only once per cell.
 */
package com.teltario.zenlife.appvideoplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.List;
import java.util.Map;

public class GridAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    private List<Map<String, Object>> items;

    private Context context;

    /**
     * The default "-1" highlights nothing unless some map's "text" value is exactly "-1".
     */
    private String selectedId = "-1";

    public void setSelectedId(String id) {
        this.selectedId = id;
    }

    public GridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Map<String, Object>> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<Map<String, Object>> getItems() {
        return this.items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.video_grid_item, null);
            viewHolder = new GridViewHolder();
            viewHolder.text = (TextView) convertView.findViewById(R.id.itemtext_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) convertView.getTag();
        }

        String num = (String) items.get(position).get("num");
        viewHolder.text.setText(num);

        // Highlight the item whose text matches the selected id
        if (selectedId.equals(items.get(position).get("text"))) {
            // Both branches set a background because a recycled cell may still carry the selected
            // background from its previous position.
            viewHolder.text.setBackgroundResource(R.drawable.zl_set_bg_sel);
        } else {
            viewHolder.text.setBackgroundResource(R.drawable.zl_set_bg);
        }

        return convertView;
    }

    public class GridViewHolder {
        public TextView text;
    }

}
