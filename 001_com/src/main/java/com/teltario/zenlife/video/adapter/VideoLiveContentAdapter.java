/*
 * Lists programmes in reverse order and lets the user request a replay of one that has already
 * started. Tapping a row's review text posts a request built from the programme's id and time
 * range, and highlights that row. The JSON reply goes to the listener set through
 * setResponseListener, and a network error shows a timeout toast. Both selectedPosition and
 * currentPosition are display positions, counted in the reversed order.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.data.DefaultData;
import com.teltario.zenlife.video.data.VideoLivePlayingData;
import com.teltario.zenlife.video.util.VideoApiUrls;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import will.utils.ToastUtils;
import will.utils.widget.BaseListAdapter;

public class VideoLiveContentAdapter extends BaseListAdapter<VideoLivePlayingData> {
	Context context;
	/**
	 * A value of -1 means no row is highlighted.
	 */
	int selectedPosition = -1;
	Response.Listener<JSONObject> listener;
	/**
	 * Holds the last position bound by getView, which is not necessarily the selected one.
	 */
	int currentPosition;
	public VideoLiveContentAdapter(Context c) {
		super(c);
		context = c;
	}
	@Override
	public void setList(ArrayList<VideoLivePlayingData> list) {
		super.setList(list);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ContentHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflator = LayoutInflater.from(this.mContext);
			convertView = inflator.inflate(R.layout.video_live_content_item_layout, null);
			holder = new ContentHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ContentHolder) convertView.getTag();

		currentPosition = position;
		// 列表倒序显示
		final VideoLivePlayingData data = this.getList().get(this.getList().size() - 1 - position);
		holder.channelText.setText(data.getName());
		// A new listener is attached on each bind, so the closure captures this row's own data and
		// display position.
		holder.reviewText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestPlayUrl(data);
				setSelectedPosition(position);
			}
		});
		
		// Review is offered only once the programme's start time, in milliseconds, has passed.
		holder.reviewText.setVisibility((System.currentTimeMillis() > data.getStartTime()) ? View.VISIBLE : View.GONE);
		holder.timeText.setText(data.getStartString());
		
		// The highlight follows the display position; passing -1 to setSelectedPosition clears it.
		if (position == selectedPosition) {
			holder.rootLayout.setBackgroundColor(0xff14bed2);
			holder.timeText.setTextColor(0xffffffff); // ffffff
			holder.channelText.setTextColor(0xffffffff); // ffffff
			holder.reviewText.setTextColor(0xffffffff); // ffffff
		} else {
			holder.rootLayout.setBackgroundColor(0xffffffff); // ffffff
			holder.timeText.setTextColor(0xff979797); // 979797
			holder.channelText.setTextColor(0xff5d5d5d); // 5d5d5d
			holder.reviewText.setTextColor(0xff14bed2); // 14bed2
		}
		
		return convertView;
	}
	
	public final class ContentHolder {
		View rootLayout;
		TextView channelText;
		TextView timeText;
		TextView reviewText;

		ContentHolder(View view) {
			this.rootLayout = view.findViewById(R.id.rootLayout);
			this.channelText = (TextView) view.findViewById(R.id.channelTv);
			this.timeText = (TextView) view.findViewById(R.id.timeTv);
			this.reviewText = (TextView) view.findViewById(R.id.reviewTv);
		}
	}
	
	private void requestPlayUrl(VideoLivePlayingData playingData) {
		// A tap always requests type "1" at the default Wi-Fi definition, so the interval argument
		// of 0 is not sent.
		requestPlayUrlDetailed(playingData, DefaultData.DEFAULT_WIFI_DEFINITION, "1", 0);
	}

	private void requestPlayUrlDetailed(VideoLivePlayingData playingData, int definition, String type, int interval) {
		Map<String, String> params = new ArrayMap<String, String>();
		params.put("deviceId", ApiUrls.deviceToken);
		params.put("resourceId", playingData.getRelId());
		params.put("uid", AppState.getUserId());
		params.put("type", type);
		// Type "1" sends the start and end times converted from milliseconds to seconds, so
		// 1500000 ms becomes "1500". Type "2" sends the interval instead.
		if (type.equals("1")) {
			params.put("startTime", "" + playingData.getStartTime() / 1000L);
			params.put("endTime", "" + playingData.getEndTime() / 1000L);
		} else if (type.equals("2")) {
			params.put("interval", "" + interval);
		}
		
		// If the definition lookup throws, the stack trace is printed and the request is still
		// sent without a definition entry.
		try {
			params.put("definition", DefaultData.DEFINITION_MAP.get(definition));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiUtils.postJsonMap(VideoApiUrls.rerunsUrl(), params, listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.showShort(mContext, mContext.getString(R.string.error_network_timeout));
			}
		}, this);
	}
	
	public int getCurrentPosition() {
		return currentPosition;
	}

		public void setResponseListener(Response.Listener<JSONObject> listener) {
			this.listener = listener;
	}
	
	/**
	 * Redraws every row, so the previous highlight is cleared and the new one applied.
	 */
	public void setSelectedPosition(int curSelect) {
		selectedPosition = curSelect;
		notifyDataSetChanged();
	}
	
}
