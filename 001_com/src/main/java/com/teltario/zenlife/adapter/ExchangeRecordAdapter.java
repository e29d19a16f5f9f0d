/*
 * Shows a read-only list of user property records, one row per record, with its title, its points
 * and its date. Each row's three TextViews are found once and kept in a holder stored as the row's
 * tag. Points use the same string resource as the exchange list, and the date is formatted with a
 * fixed literal prefix. No click handling is set up.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.mission.ZLUserPropertyRecord4Client;

import java.util.Calendar;

import will.utils.widget.BaseListAdapter;

/**
 * exchange record adapter
 */
public class ExchangeRecordAdapter extends BaseListAdapter<ZLUserPropertyRecord4Client> {

	private boolean showStatus;
	private String today;
	private long seconds;
	
	public ExchangeRecordAdapter(Context context) {
		super(context);
		Calendar c = Calendar.getInstance();
		today = c.get(Calendar.YEAR) + "-" + padTwoDigits((c.get(Calendar.MONTH)+1)) + "-" + padTwoDigits(c.get(Calendar.DAY_OF_MONTH));
	}
	
	/**
	 * Zero-pads a day or month to two digits, e.g. 7 gives "07" and 11 stays "11".
	 */
	private String padTwoDigits(int d) {
		return d >= 10 ? ""+d : "0"+d;
	}

	/**
	 * Reuses a tagged row's holder, or inflates a row and tags it with a new holder.
	 */
	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		final ExchangeRecordViewHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_user_exchange_record_lv_item, null);
			holder = new ExchangeRecordViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (ExchangeRecordViewHolder) row.getTag();
		}
		// Each field reads the record at this position from getList again, so all three show the
		// same record.
		holder.title.setText(getList().get(position).getTitle());
		holder.points.setText(String.format(
				mContext.getString(R.string.zl_exchange_points),
				getList().get(position).getPoints()));
		// The date label's prefix is a fixed literal rather than a string resource, so it isn't
		// localized.
		holder.date.setText(String.format(
				"兑换日期 %s",
				getList().get(position).getDate()));
		return row;
	}

	/**
	 * Caches the title, points and date views for a row; points are read from the zenBiTv view.
	 */
	static class ExchangeRecordViewHolder {
		TextView title;
		TextView points;
		TextView date;
		private void bindViews(View view) {
			title = (TextView) view.findViewById(R.id.titleTv);
			points = (TextView) view.findViewById(R.id.zenBiTv);
			date = (TextView) view.findViewById(R.id.dateTv);
		}
		ExchangeRecordViewHolder(View view) {
			bindViews(view);
		}
	}
}
