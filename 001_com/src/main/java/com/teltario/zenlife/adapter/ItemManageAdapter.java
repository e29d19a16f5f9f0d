/*
 * Shows items as rows with a poster, title, category and checkbox, and tracks checks in the public
 * selected map keyed by list position. setList rebuilds the map with every position false.
 * setItemSelected changes one entry and redraws. getView reads the entry to set each checkbox, so
 * every drawn position needs a key in the map.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class ItemManageAdapter extends BaseListAdapter<ZLItem>{
	public ItemManageAdapter(Context context) {
		super(context);
	}
	
	/** 初始化Map
	 * 
	 */
	public void initSelection(){
		selected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < getList().size(); i++) {
			selected.put(i, false);
		}
	}
	
	@Override
	public void setList(ArrayList<ZLItem> list) {
		super.setList(list);
		initSelection();
	}
	
	/**
	 * notifyDataSetChanged makes the visible checkboxes pick up the new value.
	 */
	public void setItemSelected(int i,boolean select){
		selected.put(i, select);
		notifyDataSetChanged();
	}

	/**
	 * The value is unboxed, so an index with no entry throws a NullPointerException.
	 */
	public boolean isSelected(int i){
		return selected.get(i);
	}
	
	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		View row = convertView;
		final ItemManageViewHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_item_manage_lv_item, null);
			holder = new ItemManageViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (ItemManageViewHolder) row.getTag();
		}

		ZLItem item = getList().get(position);
		// The default is set before the URL, so a row without a poster still shows a placeholder.
		// A null poster passes an empty URL, which drops any image left from a recycled row.
		holder.icon.setDefaultImageResId(AppState.nextPosterResId());
		if (item.getPoster() != null) {
			holder.icon.setImageUrl(item.getPoster(), ImageCacheManager
					.getInstance().getImageLoader(true));
		} else {
			holder.icon.setImageUrl("", ImageCacheManager.getInstance()
					.getImageLoader(true));
		}

		holder.titleView.setText(item.getTitle());
		// The description line carries the item's category.
		holder.descView.setText(item.getCategory());

		holder.checkBox.setChecked(selected.get(position));
		return row;
	}

	// 标记Item是否被选中
	public Map<Integer, Boolean> selected;
	
	static class ItemManageViewHolder {
		CheckBox checkBox;
		NetworkImageView icon;
		TextView titleView;
		TextView descView;

		private void bindViews(View view) {
			checkBox = (CheckBox) view.findViewById(R.id.isCheck);
			icon = (NetworkImageView) view.findViewById(R.id.iconIv);
			titleView = (TextView) view.findViewById(R.id.titleTv);
			descView = (TextView) view.findViewById(R.id.descTv);
		}

		ItemManageViewHolder(View view) {
			bindViews(view);
		}
	}
}
