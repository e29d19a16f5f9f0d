/*
 * Binds ZlMusicDto search results into rows with the track name, singer text and a cover image. A
 * tap hands the item's song source to ZLActivityManager's browser helper. The adapter can show the
 * whole list through setList or a capped prefix through setListWithLimit, and the cap is applied
 * only in getCount.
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
import com.teltario.zenlife.models.ZlMusicDto;

import java.util.ArrayList;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class SearchMusicAdapter extends BaseListAdapter<ZlMusicDto> {

	public SearchMusicAdapter(Context context) {
		super(context);
	}

	private String word;

	public void setWord(String word) {
		this.word = word;
	}

	/**
	 * Zero shows everything; a positive value limits the rows, so 2 with 6 tracks gives getCount
	 * 2.
	 */
	private int showCount;

	@Override
	public int getCount() {
		return showCount == 0 ? super.getCount() : Math.min(showCount,
				super.getCount());
	}

	@Override
	public void setList(ArrayList<ZlMusicDto> list) {
		// Clear a cap left by an earlier setListWithLimit call before showing a full list.
		showCount = 0;
		super.setList(list);
	}

	public void setListWithLimit(ArrayList<ZlMusicDto> list, int showCount) {
		this.showCount = showCount;
		super.setList(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Logs every bind at error level under the SearchDetail tag.
		Log.e("SearchDetail", "music position ====== " + position);
		SearchMusicViewHolder viewHolderMusic;
		// Views are looked up once per inflated row and kept in the tag for recycled rows.
		if (convertView == null) {
			viewHolderMusic = new SearchMusicViewHolder();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.search_music_item, null);
			viewHolderMusic.title = (TextView) convertView
					.findViewById(R.id.music_title);
			viewHolderMusic.singer = (TextView) convertView
					.findViewById(R.id.singer_name);
			viewHolderMusic.cover = (NetworkImageView) convertView
					.findViewById(R.id.music_icon);
			viewHolderMusic.layout = (LinearLayout) convertView
					.findViewById(R.id.search_music_layout);
			convertView.setTag(viewHolderMusic);
		} else {
			viewHolderMusic = (SearchMusicViewHolder) convertView.getTag();
		}

		final ZlMusicDto music = mList.get(position);

		viewHolderMusic.title.setText(music.getMusicName());
		// The singer line is filled from the item's title value.
		viewHolderMusic.singer.setText(music.getTitle());

		// Cover choice: the song cover first, then the album cover, each used only if non-null and
		// non-empty; otherwise the default audio drawable is set as the background.
		if (music.getSongCover() != null && !music.getSongCover().isEmpty()) {
			viewHolderMusic.cover.setImageUrl(music.getSongCover(),
					ImageCacheManager.getInstance().getImageLoader(true));
		} else if (music.getAlbumCover() != null
				&& !music.getAlbumCover().isEmpty()) {
			viewHolderMusic.cover.setImageUrl(music.getAlbumCover(),
					ImageCacheManager.getInstance().getImageLoader(true));
		} else {
			viewHolderMusic.cover
					.setBackgroundResource(R.drawable.img_audio_default);

		}

		// The listener is replaced on each bind so it refers to the track now in this row.
		viewHolderMusic.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLActivityManager.openBrowserSouGou(mContext, music.getSongSource());
			}
		});

		return convertView;
	}

	static class SearchMusicViewHolder {
		public TextView title;
		public TextView singer;
		public NetworkImageView cover;
		LinearLayout layout;
	}
}
