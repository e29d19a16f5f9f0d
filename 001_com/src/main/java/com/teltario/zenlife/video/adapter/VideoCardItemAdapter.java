/*
 * Wraps a list of VideoDetailItem records in VideoCardItem views and reuses a recycled view when
 * one is passed in. It also offers a click path for text labels: onClick reads a LabelData from a
 * clicked TextView's tag and reports the label's text to a TextClickListener.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.video.card.VideoCardItem;
import com.teltario.zenlife.video.card.VideoDetailItem;

import java.util.ArrayList;

public class VideoCardItemAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	private ArrayList<VideoDetailItem> items;
	private LayoutInflater inflater;
	
	private TextClickListener textClickListener;

	public VideoCardItemAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Does not refresh the list; the count follows this list directly.
	 */
	public void setItems(ArrayList<VideoDetailItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Neither item nor id identifies the position: getItem always returns null and getItemId
		// always returns 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	public void setTextClickListener(TextClickListener listener){
		this.textClickListener = listener;
	}
	
	@Override
	public View getView(int index, View reCovertView, ViewGroup parent) {
		
		// With no list, or an index at or past the count, null is returned.
		if (this.items != null && index<getCount()) {
			
			VideoCardItem itemView = null;
			if (reCovertView == null) {
		    	itemView = new VideoCardItem(context);
			}else{
				itemView = (VideoCardItem)reCovertView;
			}
			itemView.setData(this.items.get(index));
			
			return itemView;
			
		}
		return null;
	}
	
	public interface TextClickListener{
		public void onTextClick(String key);

	}

	public static class LabelData {
		public String key;
		public String text;
	}


	class TextViewHolder {
		TextView[] textViews;
	}

	@Override
	public void onClick(View v) {
		if (v instanceof TextView) {
			if(textClickListener!=null){
				// The TextView's tag must be a LabelData; its text, not its key, is what gets
				// passed on.
				textClickListener.onTextClick(((LabelData)v.getTag()).text);
			}

		}


		
	}
}
