/*
 * Lays out video channels two per list row. The row count is half the channel list rounded up, and
 * each row shows the channel at index 2·position on the left and the next one, if any, on the
 * right. Each half of a row is a clickable layout whose tag holds its channel, so one onClick
 * handler routes a tap to the registered OnChanelClickListener. Callers supply the list through
 * setChanels and must refresh the list view themselves, because the setter does not notify
 * observers.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.view.VideoNetworkImageView;

import java.util.ArrayList;

import will.utils.network.images.ImageCacheManager;

public class VideoChanelAdapter extends BaseAdapter implements OnClickListener
{
	ArrayList<VideoChanelData> chanels;
	private Context context;
	private LayoutInflater inflater;	
	
	private int selectedId;
	
	public VideoChanelAdapter(Context context)
	{
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setSelectedId(int id)
	{
		selectedId = id;
	}
	public void setChanels(ArrayList<VideoChanelData> chanels)
	{
		this.chanels = chanels;
	}
	
	@Override
	public int getCount()
	{
		// This is the ceiling of size/2: 5 channels give 2 + 1 = 3 rows, and a null list gives 0
		// rows.
		return chanels == null ? 0 : chanels.size()/2 + (chanels.size() % 2);
	}

	@Override
	public Object getItem(int arg0)
	{
		return null;
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}
	
	private OnChanelClickListener clickListener;	
	
	public interface OnChanelClickListener
	{
		void onChanelClick(VideoChanelData para);
	}
	
	public void setClickListener(OnChanelClickListener listener)
	{
		this.clickListener = listener;
	}
	
	@Override
	public void onClick(View v)
	{
		// Only the two row halves are registered with this listener, and their tag is the
		// VideoChanelData that getView set on them.
		if (v instanceof RelativeLayout)
		{
			if (clickListener != null)
				clickListener.onChanelClick((VideoChanelData) v.getTag());			
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2)
	{
		if (chanels == null || position >= getCount())
			return null;		
		
		// Holder lookups, click wiring and placeholder images are set up once per inflated row.
		// Rebinding a recycled row only updates the text, the image URL and the tags.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.video_view_chanelitem, null);
			ChanelHolder holder = new ChanelHolder();
			holder.iconL = (VideoNetworkImageView) convertView.findViewById(R.id.VideoChanelItemIconL);
			holder.iconR = (VideoNetworkImageView) convertView.findViewById(R.id.VideoChanelItemIconR);
			holder.nameL = (TextView) convertView.findViewById(R.id.VideoChanelItemNameL);
			holder.nameR = (TextView) convertView.findViewById(R.id.VideoChanelItemNameR);
			holder.itemL = (RelativeLayout) convertView.findViewById(R.id.VideoChanelItemL);
			holder.itemR = (RelativeLayout) convertView.findViewById(R.id.VideoChanelItemR);
			holder.itemR.setOnClickListener(this);
			holder.itemL.setOnClickListener(this);
			holder.iconL.setDefaultImageResId(R.drawable.video_channel);
			holder.iconR.setDefaultImageResId(R.drawable.video_channel);
			convertView.setTag(holder);
		}
		
		ChanelHolder holder = (ChanelHolder) convertView.getTag();		
		// The left slot always exists for a valid row. With 5 channels, row 2 reads index 4 here.
		VideoChanelData dataL = chanels.get(position * 2);
		holder.nameL.setText(dataL.name);
		holder.iconL.setImageUrl(dataL.imgUrl, 
								ImageCacheManager.getInstance().getImageLoader(true));	
		holder.itemL.setTag(dataL);
		
		// The right slot is filled only when index 2·position+1 is in range. For the last row of
		// an odd-length list, its name and icon are hidden instead.
		if (this.chanels.size() > position * 2 + 1)
		{
			holder.nameR.setVisibility(View.VISIBLE);
			holder.iconR.setVisibility(View.VISIBLE);
			VideoChanelData dataR = chanels.get(position * 2 + 1);
			holder.itemR.setTag(dataR);
			holder.nameR.setText(dataR.name);
			holder.iconR.setImageUrl(dataR.imgUrl, 
									ImageCacheManager.getInstance().getImageLoader(true));			
		} else
		{
			holder.nameR.setVisibility(View.GONE);
			holder.iconR.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	class ChanelHolder
	{
		VideoNetworkImageView iconL;		
		TextView nameL;
		VideoNetworkImageView iconR;
		TextView nameR;
		RelativeLayout itemL, itemR;		
	}

}
