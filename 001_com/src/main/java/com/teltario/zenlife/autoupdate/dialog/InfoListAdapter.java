/*
 * Shows each string of items as a plain TextView row and backs UpdateAskDialog's list of note
 * lines. getItem and getItemId return null and 0 for every position. As a click listener, it
 * passes a clicked TextView's text to the registered ItemClickListener.
 */
package com.teltario.zenlife.autoupdate.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class InfoListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private ArrayList<String> items;
    private ItemClickListener itemClickListener;

    public InfoListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<String> items) {
        // The list is kept by reference, so a caller can add lines later and then call
        // notifyDataSetChanged, as UpdateAskDialog does.
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("unused")
    public interface ItemClickListener {
        void onItemClick(String str);
    }

    public void setItemClickListener(ItemClickListener l) {
        this.itemClickListener = l;
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than TextViews, or with no listener set, are ignored.
        if (v instanceof TextView) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick((String) ((TextView) v).getText());
            }
        }
    }

    @SuppressWarnings("UnusedAssignment")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = null;
        // A new row is a bare TextView with default styling; a recycled row is reused as it is.
        if (convertView == null) {
            tv = new TextView(this.context);
            convertView = tv;
        } else {
            if (convertView instanceof TextView) {
                tv = (TextView) convertView;
            }
        }
        tv.setText(this.items.get(position));
        return convertView;
    }

    class TextHolder {
        TextView first, second;
    }

}
