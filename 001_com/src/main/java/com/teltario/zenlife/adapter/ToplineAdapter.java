/*
 * A list adapter for Topline rows that shows each entry's title and, when present, its source next
 * to a fixed hot icon. The click count is formatted from a string resource and then hidden. Views
 * are kept in a ToplineHolder tag so recycled rows skip the lookups.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.Topline;

import will.utils.widget.BaseListAdapter;

public class ToplineAdapter extends BaseListAdapter<Topline> {

	public ToplineAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ToplineHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_magic_recommend_top_lv_item, null);
			holder = new ToplineHolder(row);
			row.setTag(holder);
		} else {
			holder = (ToplineHolder) row.getTag();
		}

		Topline top = getList().get(position);
		holder.titleView.setText(top.title);
		// The source is set only when it is not null, so a row without one keeps the text its view
		// already holds.
		if (top.source != null)
			holder.sourceView.setText(top.source);

		// The resource string must hold a format specifier that fits clickCount's type, or
		// String.format throws at bind time.
		holder.clickCountView.setText(String.format(mContext
				.getString(R.string.zl_magic_top_click_count), top.clickCount));
		holder.clickCountView.setVisibility(View.GONE);
		// Every row gets the same icon whatever the entry holds.
		holder.iconView.setImageResource(R.drawable.zl_magic_icon_hot);

		return row;
	}

	/** row view holder */
	static class ToplineHolder {
		ImageView iconView;
		TextView titleView, sourceView, clickCountView;

		ToplineHolder(View rootView) {
			bindViews(rootView);
		}

		private void bindViews(View rootView) {
			iconView = (ImageView) rootView.findViewById(R.id.iconIv);
			titleView = (TextView) rootView.findViewById(R.id.topTv);
			sourceView = (TextView) rootView.findViewById(R.id.sourceTv);
			clickCountView = (TextView) rootView.findViewById(R.id.clickCountTv);

		}
	}
}
