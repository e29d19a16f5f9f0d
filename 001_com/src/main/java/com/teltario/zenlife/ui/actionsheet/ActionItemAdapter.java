/*
 * Supplies grid cells for GridActionSheet, one for each ActionItem in the list passed to setList.
 * Each cell is inflated from one layout, and a view holder kept in the row's tag lets recycled
 * rows be refilled without new lookups.
 */
package com.teltario.zenlife.ui.actionsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;

import will.utils.widget.BaseListAdapter;

public class ActionItemAdapter extends BaseListAdapter<ActionItem> {

	/**
	 * Holds the icon and name views, found once when a row is inflated, so a recycled row skips
	 * findViewById.
	 */
	static class ActionItemViewHolder {
		ImageView icon;
		TextView name;
		
		private void bindViews(View root) {
			icon = (ImageView)root.findViewById(R.id.iconBtn);
			name = (TextView)root.findViewById(R.id.nameTv);
		}
		
		ActionItemViewHolder(View root) {
			bindViews(root);
		}
	}
	
	public ActionItemAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if(row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_alert_dialog_gv_item_layout, null);
			
			ActionItemViewHolder holder = new ActionItemViewHolder(row);
			row.setTag(holder);
		}
		
		// Every row, new or recycled, carries a holder in its tag, set when that row was first
		// inflated.
		ActionItemViewHolder holder = (ActionItemViewHolder)row.getTag();
		
		ActionItem item = getList().get(position);
		
		holder.icon.setBackgroundResource(item.backgroundRes);
		holder.icon.setImageResource(item.iconRes);
		holder.name.setText(item.titleRes);

		return row;
	}

}
