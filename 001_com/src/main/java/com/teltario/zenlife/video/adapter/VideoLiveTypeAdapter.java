/*
 * Shows live-video categories as text rows with one highlighted as selected, and reports a new
 * selection to an OnTypeSelectListener. Each row's tag holds its position, which onClick reads
 * back. When taps are enabled through setItemsEnabled and the tapped position differs from the
 * current one, onClick moves the highlight, redraws the list and then notifies the listener.
 * getSelectedType returns the current choice, which starts at position 0.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.JasonLiveTypeData;

import java.util.List;

public class VideoLiveTypeAdapter extends BaseAdapter implements
		OnClickListener 
{

	private Context context;
	private List<JasonLiveTypeData> types;

	private OnTypeSelectListener listener;
	private int selectedPosition;
	private boolean itemsEnabled;

	@Override
	public Object getItem(int position)
	{
		return getTypeAt(position);
	}

	public void setItemsEnabled(boolean enabled)
	{
		this.itemsEnabled = enabled;
	}

	public VideoLiveTypeAdapter(Context context, List<JasonLiveTypeData> types)
	{
		this.context = context;
		this.types = types;		
		
		this.selectedPosition = 0;
		this.itemsEnabled = false;
	}

	@Override
	public int getCount()
	{
		return this.types == null ? 0 : this.types.size();
	}

	public JasonLiveTypeData getTypeAt(int position)
	{
		if (this.types != null && position < this.types.size())
			return this.types.get(position);

		return null;
	}

	
	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	public JasonLiveTypeData getSelectedType()
	{
		return getTypeAt(this.selectedPosition);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup arg2)
	{
		if (convertView == null)
		{
			convertView = View.inflate(this.context, R.layout.video_view_live_type, null);
		}

		JasonLiveTypeData data = getTypeAt(position);
		// The root of the inflated layout is cast directly to TextView, so the layout's root view
		// has to be a TextView.
		TextView view = (TextView) convertView;
		view.setText(data.title);
		// onClick reads this position back as an Integer.
		view.setTag(position);
		view.setOnClickListener(this);

		if (this.selectedPosition == position)
		{
			view.setBackgroundResource(R.color.video_live_type_sel_color);
			int color = this.context.getResources().getColor(R.color.video_live_type_text_sel_color);
			view.setTextColor(color);
		} else
		{
			view.setBackgroundResource(R.color.video_live_type_bg_color);
			int color = this.context.getResources().getColor(R.color.video_live_type_text_color);
			view.setTextColor(color);
		}

		return convertView;
	}


	public void setTypeSelectListener(OnTypeSelectListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		// Taps do nothing until setItemsEnabled(true) is called; the constructor starts with taps
		// disabled.
		if (this.itemsEnabled)
		{
			int pos = (Integer) v.getTag();
			// Tapping the already selected row neither redraws the list nor notifies the listener.
			if (pos != this.selectedPosition)
			{
				this.selectedPosition = pos;
				
				JasonLiveTypeData data = getTypeAt(pos);
				// The position is updated before the redraw, so the new row is highlighted before
				// the listener runs.
				notifyDataSetChanged();
				
				if (this.listener != null)
					this.listener.onTypeSelected(data);
			}
		}
	}

	public interface OnTypeSelectListener
	{
		void onTypeSelected(JasonLiveTypeData data);
	}
}
