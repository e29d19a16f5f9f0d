/*
 * Shows ZLItem entries in big-poster rows and hands all view binding to SearchRowBinder. The
 * transMode flag, false unless the two-argument constructor sets it, is passed both when a row's
 * RowHolder is created and on every bindRow call.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.SearchRowBinder;

import will.utils.widget.BaseListAdapter;

public class ZlItemAdapter extends BaseListAdapter<ZLItem> {

    public ZlItemAdapter(Context context) {
        super(context);
    }
    
    boolean transMode = false;
    
    public ZlItemAdapter(Context context, boolean transMode) {
    	super(context);
    	this.transMode = transMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SearchRowBinder.RowHolder holder;
        // Only new rows build a RowHolder; recycled rows take theirs from the tag.
        if (row == null) {
        	LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(
            		R.layout.zl_albumitem_gv_item_for_big_poster,
            		null);
			holder = new SearchRowBinder.RowHolder(row, transMode);
			row.setTag(holder);
		} else {
			holder = (SearchRowBinder.RowHolder) row.getTag();
		}
		ZLItem zlItem = getList().get(position);
        SearchRowBinder.bindRow(mContext, row, holder, zlItem, transMode);
		return row;
	}
}
