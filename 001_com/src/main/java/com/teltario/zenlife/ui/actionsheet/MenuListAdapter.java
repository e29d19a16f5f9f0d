/*
 * Turns a flat list of strings into menu rows of four kinds, title, normal, exit and cancel, each
 * inflated from its own layout. The constructor fixes both the strings and a parallel itemTypes
 * array, and getView picks the layout from the type stored at each position.
 */
package com.teltario.zenlife.ui.actionsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends BaseAdapter {

	private Context context;
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0; clicks are told apart by position.
		return 0;
	}

	static class MenuViewHolder {
		TextView textView;
		int type;
	}
	
	/**
	 * These values also index layoutIds, so their order must match that array.
	 */
	public final static int TYPE_NORMAL = 0;
	public final static int TYPE_TITLE = 1;
	public final static int TYPE_EXIT = 2;
	public final static int TYPE_CANCEL = 3;
	
	private List<String> items = new ArrayList<String>();
	/**
	 * Sized items.length + 3 to make room for up to three extra rows; unset slots stay 0, which is
	 * TYPE_NORMAL, so plain items need no explicit marking.
	 */
	private int[] itemTypes;
	int[] layoutIds;
	
	public MenuListAdapter(Context context, String title, String[] items, String exit, String cancel) {
		this.context = context;
		this.layoutIds = new int[]{R.layout.zl_alert_dialog_menu_list_layout,
				R.layout.zl_alert_dialog_menu_list_layout_title,
				R.layout.zl_alert_dialog_menu_list_layout_special,
				R.layout.zl_alert_dialog_menu_list_layout_cancel};
		this.itemTypes = new int[items.length + 3];
		if(title != null && !"".equals(title)){
			this.items.add(title);
			this.itemTypes[0] = TYPE_TITLE;
		}
		for(String item : items){
			this.items.add(item);
		}
		
		if(exit != null && !"".equals(exit)){
			// The type is written at items.size() before the add, that is, at the index the new
			// row will take; for example, with a title and two items the exit row lands at index
			// 3.
			this.itemTypes[this.items.size()] = TYPE_EXIT;
			this.items.add(exit);
		}
		if(cancel != null && !"".equals(cancel)){
			this.itemTypes[this.items.size()] = TYPE_CANCEL;
			this.items.add(cancel);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		
		final int type = itemTypes[position];
		
		MenuViewHolder holder;
		// A recycled row is reused only when it was built for the same type; otherwise a fresh row
		// is inflated from that type's layout.
		if (row == null || ((MenuViewHolder) row.getTag()).type != type) {
			row = View.inflate(context, layoutIds[type] , null);
			
			holder = new MenuViewHolder();
			holder.textView = (TextView) row.findViewById(R.id.popup_text);
			
			holder.type = type;
			row.setTag(holder);
		} else {
			holder = (MenuViewHolder) row.getTag();
		}
		holder.textView.setText(items.get(position));
		return row;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Only a title row at position 0 is disabled, and itemTypes[0] is TYPE_TITLE only when a
		// non-empty title was given.
		if(position == 0 && itemTypes[0] == TYPE_TITLE) {
			return false;
		} else {
			return super.isEnabled(position);
		}
	}

}
