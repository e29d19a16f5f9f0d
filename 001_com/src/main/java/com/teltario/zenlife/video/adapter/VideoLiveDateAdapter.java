/*
 * Shows a list of date strings with one entry highlighted. The first date starts out selected, and
 * setSelectedPosition moves the highlight and redraws the list. Both the date text and the
 * accompanying vip text switch colours between the selected and unselected styles.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;

import will.utils.widget.BaseListAdapter;

public class VideoLiveDateAdapter extends BaseListAdapter<String> {
	Context context;
	int selectedPosition;
	public VideoLiveDateAdapter(Context c) {
		super(c);
		this.context = c;
		// The first date stays highlighted until a caller chooses another one.
		selectedPosition = 0;
	}
	@Override
	public void setList(ArrayList<String> list) {
		super.setList(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		DateHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflator = LayoutInflater.from(this.mContext);
			convertView = inflator.inflate(R.layout.video_live_date_item_layout, null);
			holder = new DateHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (DateHolder) convertView.getTag();
		
		holder.dateText.setText(this.getList().get(position));
		// Every bind sets both the background and the text colours, so a recycled row never keeps
		// a previous row's highlight.
		if (position == selectedPosition) {
			convertView.setBackgroundColor(0xff14bed2);
			holder.dateText.setTextColor(0xffffffff); // ffffff
			holder.vipText.setTextColor(0xffffffff); // ffffff
		} else {
			convertView.setBackgroundColor(0xfffafafa); // fafafa
			holder.dateText.setTextColor(0xff919191); // 919191
			holder.vipText.setTextColor(0xff14bed2); // 14bed2
		}
		return convertView;
	}
	
	public final class DateHolder {
		TextView dateText;
		TextView vipText;
		
		DateHolder(View view) {
			this.dateText = (TextView) view.findViewById(R.id.dateTv);
			this.vipText = (TextView) view.findViewById(R.id.vipTv);
		}
	}
	

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
}
