/*
 * Binds video detail items to rows that show a network image, a title and a time text, and reports
 * the item of a tapped row to an OnPageItemClickListener. Each row's position is stored in its
 * holder at bind time, so the shared onClick handler can map the tapped view back to its item. The
 * item list is the one given to the constructor, held by reference.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.video.card.VideoDetailItem;

import java.util.List;

import will.utils.network.images.ImageCacheManager;

public class VideoLivePageAdapter extends BaseAdapter implements OnClickListener {
	
	private Context context;
	private List<VideoDetailItem> items;

	
	private int selectedIndex;
	private boolean itemsEnabled;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public void setItemsEnabled(boolean enabled)
	{
		this.itemsEnabled = enabled;
	}

	public VideoLivePageAdapter(Context context, List<VideoDetailItem> items) {
		this.context = context;
		this.items = items;

		selectedIndex = 0;
		itemsEnabled = false;
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	/**
	 * Returns null when the list is null or the index is past its end.
	 */
	public VideoDetailItem getItemAt(int index) {
		if (this.items != null && index < this.items.size())
			return this.items.get(index);

		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.video_view_live_page_item, null);
			PageHolder viewHolder = new PageHolder();
			viewHolder.icon = (NetworkImageView) convertView.findViewById(R.id.VideoLiveIcon);
			viewHolder.title = (TextView) convertView.findViewById(R.id.VideoLiveTitle);
			viewHolder.info = (TextView) convertView.findViewById(R.id.VideoLiveInfo);
			convertView.setTag(viewHolder);
			// The whole row is the click target, and it is wired once when the row is inflated.
			convertView.setOnClickListener(this);
		}

		VideoDetailItem data = getItemAt(position);
		PageHolder viewHolder = (PageHolder) convertView.getTag();
		
		// The placeholder is reapplied on every bind, before the URL is loaded.
		viewHolder.icon.setDefaultImageResId(R.drawable.video_default_3x2);
		viewHolder.icon.setImageUrl(data.detail.imageUrl, ImageCacheManager.getInstance().getImageLoader(true));
		viewHolder.title.setText(data.detail.videoName);
		viewHolder.info.setText(data.detail.videoTime);
		// The position is updated on every bind because recycled rows move to new positions, and
		// onClick relies on this value.
		viewHolder.position = position;

		return convertView;
	}
	private OnPageItemClickListener listener;

	public void setItemClickListener(OnPageItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// Only rows built by getView are given this listener, so the tag is always a PageHolder.
		PageHolder viewHolder = (PageHolder) view.getTag();
		int position = viewHolder.position;

		VideoDetailItem data = items.get(position);
		
		// If no listener is set, the tap is ignored.
		if (this.listener != null) {
			this.listener.onPageItemClick(data);
		}
	}

	public interface OnPageItemClickListener {
		void onPageItemClick(VideoDetailItem item);
	}

	class PageHolder {
		NetworkImageView icon;
		TextView title;
		TextView info;
		int position;
	}

}
