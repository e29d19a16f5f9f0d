/*
 * Feeds a grid of saved cities to an adapter view, showing the two underscore-separated parts of
 * each entry's name and a map icon on the first cell only. setCityInfos must be called before the
 * grid asks for a count or a view, because it supplies both the list and the inflater that getView
 * uses. Cells are reused, and each one keeps its looked-up child views in a holder stored as the
 * view's tag.
 */
package com.teltario.zenlife.zlweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.zlweather.entity.CityInfo;

import java.util.List;

public class CityGridAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<CityInfo> cityInfos;

	public CityGridAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Besides storing the list, this obtains the inflater, so calling it is what makes getView
	 * usable.
	 */
	public void setCityInfos(List<CityInfo> cityInfos) {
		this.cityInfos = cityInfos;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return cityInfos.size();
	}

	public Object getItem(int position) {
		return cityInfos.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zlweather_gridview_item, null);
			holder = new GridViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.gitemText);
			// 0x99ffffff is white with alpha 0x99, so the name text is partly see-through.
			holder.name.setTextColor(0x99ffffff);
			holder.reid = (TextView) convertView.findViewById(R.id.reid);
			holder.mapIcon = (ImageView) convertView.findViewById(R.id.map);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		CityInfo info = cityInfos.get(position);
		if (info != null) {
			// The name holds two parts separated by "_"
			String[] temp = info.getName().split("_");
			// temp[1] needs at least one "_" in the name; for example "A_B" shows "A" and "B".
			holder.name.setText(temp[0]);
			holder.reid.setText(temp[1]);
			// The non-first cells hide the icon on purpose, because a reused cell may have shown
			// it at position 0 before.
			if (position == 0) {
				holder.mapIcon.setVisibility(View.VISIBLE);
			} else {
				holder.mapIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public class GridViewHolder {
		public TextView name;
		public TextView reid;
		public ImageView mapIcon;
	}
}
