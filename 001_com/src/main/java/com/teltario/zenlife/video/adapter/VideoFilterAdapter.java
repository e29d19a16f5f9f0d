/*
 * Supplies one VideoTitleListViewTemp per filter group, each filled with that group's option list
 * and name, and acts as the selection listener of every such view. Selection changes and
 * channel-activity launches reported by those views are passed on unchanged to the
 * OnFilterSelectListener registered through setFilterSelectListener. If no listener is registered,
 * they are dropped.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltario.zenlife.video.data.VideoFilterData;
import com.teltario.zenlife.video.view.VideoTitleListViewTemp;

import java.util.ArrayList;

public class VideoFilterAdapter extends BaseAdapter implements VideoTitleListViewTemp.SelectListener {
	private Context context;
	private ArrayList<VideoFilterData> filters;
	
	private ArrayList<VideoTitleListViewTemp> titleViews;
	
	public VideoFilterAdapter(Context context){
		this.context = context;
	}
	
	public void setFilters(ArrayList<VideoFilterData> filters){
		this.filters = filters;
	}
	
	
	@Override
	public int getCount() {
		return filters != null ? filters.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (this.filters != null && this.filters.size() > position) {
			return this.filters.get(position);
		}
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		
		// A position beyond the filter list yields a null view.
		if (filters != null && filters.size() > position){
			if (convertView == null){
				// The type is set only when the view is created. Later rebinds reuse the view and
				// only reconfigure its position, data and title before rebuilding.
				convertView = new VideoTitleListViewTemp(context);
				((VideoTitleListViewTemp)convertView).setType(1);
			}
			
			((VideoTitleListViewTemp)convertView).configure(position, false, true);
			((VideoTitleListViewTemp)convertView).setOnSelectChangedListener(this);
			((VideoTitleListViewTemp)convertView).setData(filters.get(position).list);
			((VideoTitleListViewTemp)convertView).setTitleIcon(filters.get(position).name);
			((VideoTitleListViewTemp)convertView).rebuildViews();
			
			v = convertView;
		}
		
		return v;
	}

	/**
	 * Passes on the id, position and page type reported by the row view exactly as received.
	 */
	@Override
	public void OnSelectChanged(int id, int pos, String pageType) {
		if (this.listener != null){
			listener.onFilterSelected(id, pos, pageType);
		}
	}

	@Override
	public void startChanelActivity(Intent intent) {
		if (this.listener != null){
			listener.onStartChanelActivity(intent);
		}
	}
	
	private OnFilterSelectListener listener;
	
	public interface OnFilterSelectListener{
		void onFilterSelected(int id, int pos, String pageType);
		void onStartChanelActivity(Intent intent);
	}
	
	public void setFilterSelectListener(OnFilterSelectListener listener){
		this.listener = listener;
	}
}
