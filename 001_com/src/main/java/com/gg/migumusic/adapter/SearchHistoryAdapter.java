/*
 * Shows saved search terms, each with a delete button, backed by a list and the "records" table of
 * the given database. Deleting a row removes the matching database rows first, then the list
 * entry, then redraws.
 */
package com.gg.migumusic.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.database.DatabaseHelper;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter{
	private Context context;
	private List<String> list;
	private View view;
	private DatabaseHelper helper;
	private SQLiteDatabase db;
	
	public SearchHistoryAdapter(Context context,List<String> list,SQLiteDatabase db) {
		this.context = context;
		this.list = list;
		this.db = db;
	}

	// Show at most five history entries
	@Override
	public int getCount() {
		return list.size()<=5?list.size():5;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call; convertView is not reused, and the view field only
		// holds the last row built.
		view = LayoutInflater.from(context).inflate(R.layout.search_history_item, null);
		TextView head = (TextView)view.findViewById(R.id.search_history_titile);
		RelativeLayout delete = (RelativeLayout)view.findViewById(R.id.search_history_delete);
		
		head.setText(list.get(position));
		
		delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The name is read from the list before it is removed, since afterwards
				// list.get(position) would return the next entry. Every record with exactly that
				// name is deleted, e.g. two saved "jazz" rows both go.
				db.delete("records", "name=?", new String[]{list.get(position)});
				list.remove(position);
				notifyDataSetChanged();
			}
		});

		return view;
	}

}
