/*
 * Shows currently playing programmes as rows of channel name and programme name, with at most one
 * row highlighted. The highlight is the list position held in selectedPosition.
 * setSelectedPosition changes it and redraws the list, and the starting value of -1 highlights
 * nothing.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.VideoLivePlayingData;

import java.util.ArrayList;

import will.utils.widget.BaseListAdapter;

public class VideoLivePlayingAdapter extends BaseListAdapter<VideoLivePlayingData> {
	Context context;
	int selectedPosition = -1;
	public VideoLivePlayingAdapter(Context c) {
		super(c);
		context = c;
	}
	@Override
	public void setList(ArrayList<VideoLivePlayingData> list) {
		super.setList(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		PlayingHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflator = LayoutInflater.from(this.mContext);
			convertView = inflator.inflate(R.layout.video_live_playing_item_layout, null);
			holder = new PlayingHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (PlayingHolder) convertView.getTag();
		
		// Rows follow list order directly, unlike the reversed content list.
		VideoLivePlayingData data = this.getList().get(position);
		holder.channelText.setText(data.getChannelName());
		holder.playingText.setText(data.getName());
		// Both branches set every colour, so a recycled row does not carry over a previous
		// highlight.
		if (position == selectedPosition) {
			holder.container.setBackgroundColor(0xff14bed2);
			holder.channelText.setTextColor(0xffffffff); // ffffff
			holder.playingText.setTextColor(0xffffffff); // ffffff
		} else {
			holder.container.setBackgroundColor(0xfff9f9f9); // f9f9f9
			holder.channelText.setTextColor(0xff14bed2); // 14bed2
			holder.playingText.setTextColor(0xff5d5d5d); // 5d5d5d
		}
		return convertView;
	}
	
	public final class PlayingHolder {
		LinearLayout container;
		TextView channelText;
		TextView playingText;
		
		PlayingHolder(View view) {
			this.container = (LinearLayout) view.findViewById(R.id.container);
			this.channelText = (TextView) view.findViewById(R.id.channelTv);
			this.playingText = (TextView) view.findViewById(R.id.playingTv);
		}
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
}
