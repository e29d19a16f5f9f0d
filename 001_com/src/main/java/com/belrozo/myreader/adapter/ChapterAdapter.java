/*
 * Binds a list of chapters to rows from the item_contents layout, each showing the chapter name
 * and a fee label. Recycled rows reuse a ChapterViewHolder stored in the view tag, so the two text
 * views are looked up only when a row is first inflated.
 */
package com.belrozo.myreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrozo.myreader.R;
import com.belrozo.myreader.bean.Chapter;

import java.util.List;

public class ChapterAdapter extends BaseAdapter {
	Context context;
	List<Chapter> chapters;

	public ChapterAdapter(Context context, List<Chapter> chapters) {
		super();
		this.context = context;
		this.chapters = chapters;
	}

	/**
	 * Replaces the list reference only; nothing here tells the list view to redraw.
	 */
	public void setChapters(List<Chapter> chapters) {
		this.chapters = chapters;
	}

	@Override
	public int getCount() {
		return chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChapterViewHolder holder;
		if (convertView == null) {
			holder = new ChapterViewHolder();
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_contents, parent,
					false);
			holder.chapterName = (TextView) convertView.findViewById(R.id.chapter_name);
			holder.feeType = (TextView) convertView.findViewById(R.id.free_type);
			convertView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) convertView.getTag();
		}

		holder.chapterName.setText(chapters.get(position).getChapterName());
		// A fee type of exactly "0" shows the free label; any other string, such as "1", shows the
		// charged label.
		if (chapters.get(position).getFeeType().equals("0"))
			holder.feeType.setText("免费");
		else
			holder.feeType.setText("计费");
		return convertView;
	}

	class ChapterViewHolder {
		TextView chapterName;
		TextView feeType;
	}
	
}
