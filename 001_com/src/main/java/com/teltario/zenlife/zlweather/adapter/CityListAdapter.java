/*
 * Presents city search results as list rows, each showing the city name with its area and, in a
 * second text view, the city key. The list given to the constructor is used as is, so changes to
 * it show up on the next redraw. Rows are reused through a holder kept in the view's tag.
 */
package com.teltario.zenlife.zlweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.zlweather.entity.City;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
	private List<City> cities;
	private Context context;
	private boolean dirty = false;

	public CityListAdapter(Context context, List<City> lists) {
		this.context = context;
		this.cities = lists;
		this.notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View oldView, ViewGroup parent) {
		View view = oldView;
		ViewHolder cityHolder;
		// A reused view already carries the holder that the inflate branch attached to it.
		if (oldView != null){
			cityHolder = (ViewHolder) oldView.getTag();
		}else {
			view = LayoutInflater.from(context).inflate(R.layout.zlweather_city_item, null);
			cityHolder = new ViewHolder();
			cityHolder.cityName = (TextView) view.findViewById(R.id.cityName);
			cityHolder.key = (TextView) view.findViewById(R.id.key);
			cityHolder.topLine = view.findViewById(R.id.top_line);
			view.setTag(cityHolder);
		}
		City sdata = cities.get(i);
		// Name and area are joined by two spaces, so "X" and "Y" become "X  Y".
		cityHolder.cityName.setText(sdata.getCityName() + "  "
				+  sdata.getArea());
		cityHolder.key.setText(sdata.getKey());
		return view;
	}

	public class ViewHolder {
		public TextView cityName;
		public TextView key;
		private View topLine;
	}
}
