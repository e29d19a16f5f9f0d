/*
 * Binds ZlSSVideoDto search results into rows with the video name, publish date and a cover image.
 * A tap passes the item's video source to ZLActivityManager's browser helper. setList shows every
 * video, while setListWithLimit caps getCount. Each bind is logged under the SearchDetail tag.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.ZlSSVideoDto;

import java.util.ArrayList;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class SearchVideoAdapter extends BaseListAdapter<ZlSSVideoDto> {

	public SearchVideoAdapter(Context context) {
		super(context);
	}

	private String word;

	public void setWord(String word) {
		this.word = word;
	}

	/**
	 * Zero means no cap; otherwise getCount is min(showCount, list size), so a cap of 3 with 1
	 * video gives 1.
	 */
	private int showCount;

	@Override
	public int getCount() {
		return showCount == 0 ? super.getCount() : Math.min(showCount,
				super.getCount());
	}

	@Override
	public void setList(ArrayList<ZlSSVideoDto> list) {
		// Drop any cap left by setListWithLimit.
		showCount = 0;
		super.setList(list);
	}

	public void setListWithLimit(ArrayList<ZlSSVideoDto> list, int showCount) {
		this.showCount = showCount;
		super.setList(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Logs every bind at error level.
		Log.e("SearchDetail", "video position ====== " + position);
		SearchVideoViewHolder viewHolderVideo;
		// First use inflates the row and caches its views; later binds reuse the holder from the
		// tag.
		if (convertView == null) {
			viewHolderVideo = new SearchVideoViewHolder();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.search_video_item, null);
			viewHolderVideo.name = (TextView) convertView
					.findViewById(R.id.video_name);
			viewHolderVideo.announceTime = (TextView) convertView
					.findViewById(R.id.announce_time);
			viewHolderVideo.playNumbers = (TextView) convertView
					.findViewById(R.id.play_numbers);
			viewHolderVideo.cover = (NetworkImageView) convertView
					.findViewById(R.id.video_icon);
			viewHolderVideo.layout = (LinearLayout) convertView
					.findViewById(R.id.search_video_layout);
			convertView.setTag(viewHolderVideo);
		} else {
			viewHolderVideo = (SearchVideoViewHolder) convertView.getTag();
		}

		final ZlSSVideoDto video = mList.get(position);

		viewHolderVideo.name.setText(video.getVideoName());
		viewHolderVideo.announceTime.setText(video.getVideoPubDate());
		viewHolderVideo.name.setText(video.getVideoName());

		// Only a non-null, non-empty image URL is loaded; anything else goes to the default
		// branch.
		if (video.getVideoImage() != null && !video.getVideoImage().isEmpty()) {

			Log.e("SearchDetail", "video.getImgUrl() 1 ====== " + video.getVideoImage());
			viewHolderVideo.cover.setImageUrl(video.getVideoImage(),
					ImageCacheManager.getInstance().getImageLoader(true));
		} else {
			// A null URL clears any image this recycled view still shows from an earlier video, so
			// the default background becomes visible.
			viewHolderVideo.cover.setImageUrl(null,
					ImageCacheManager.getInstance().getImageLoader(true));
			viewHolderVideo.cover
					.setBackgroundResource(R.drawable.img_video_default);
			Log.e("SearchDetail", "video.getImgUrl() ====== " + video.getVideoImage());
		}

		// The listener is replaced on every bind so the click uses the video now in this row.
		viewHolderVideo.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ZLActivityManager.openBrowserSouGou(mContext, video.getVideoSource());
			}
		});
		return convertView;
	}

	/**
	 * View cache stored in the row tag.
	 */
	static class SearchVideoViewHolder {
		public TextView extraText;
		public TextView name;
		public TextView announceTime;
		public TextView playNumbers;
		public NetworkImageView cover;
		LinearLayout layout;
	}
}
