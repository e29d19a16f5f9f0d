/*
 * Lays out search-result videos in rows of cards, two per row for type 1 and three per row for any
 * other type, and reports the real video id of a tapped card to an OnVideoClickListener. setType
 * recomputes the column count, the card width and height, and the placeholder image. Both getCount
 * and getView divide the video list by that column count, so setType and setVideos should be
 * called before the list is refreshed. Each row holds a left, a middle and a right card; in
 * two-column mode the middle card is hidden and the right card shows the second video.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.card.VideoCardItem;
import com.teltario.zenlife.video.card.VideoDetailItem;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;

public class VideoSearchResultAdapter extends BaseAdapter implements OnClickListener {
	private Context context;
	
	/**
	 * The constructor's updateSizes call reads this default of 1, so a new adapter starts with two
	 * columns despite the initial value of columns.
	 */
	private int type = 1;
	private ArrayList<VideoDetailItem> videos;
	private int columns = 3; // 1--2列    5--3列    其他--3列
	private int defaultImageRes;
	
	private int itemWidth;
	private int itemHeight;
	
	public VideoSearchResultAdapter(Context context){
		this.context = context;
		updateSizes();
	}
	
	public void setType(int type){
		VideoLog.logInfo("TYPE>>> VideoFilterResultAdapter setType>>" + type);
		this.type = type;
		updateSizes();
	}
	
	/**
	 * Type 5 and every other type except 1 use three columns and the 3x4 placeholder, but read
	 * different dimension resources.
	 */
	private void updateSizes(){
		if (this.type == 1){
			columns = 2;
			
			defaultImageRes = R.drawable.video_default_3x2;
			itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_2x3);
			itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_2x3);
		}else if (this.type == 5){
			columns = 3;
			
			defaultImageRes = R.drawable.video_default_3x4;
			itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_zhibo);
			itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_zhibo);	
		}else{
			columns = 3;
			
			defaultImageRes = R.drawable.video_default_3x4;
			itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_3x2);
			itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_3x2);
		}
		
		VideoLog.logInfo("TYPE>>> getScreenWith>>TYPE>>" + type + "W>>" + itemWidth);
	}
	
	public void setVideos(ArrayList<VideoDetailItem> videos){
		this.videos = videos;
	}
	
	@Override
	public int getCount() {
		if (videos == null) {
			return 0;
		}
		// This is the ceiling of size/columns: 7 videos in 3 columns give 2 + 1 = 3 rows, and 5
		// videos in 2 columns also give 3 rows.
		return videos.size() / columns + (videos.size() % columns != 0 ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	private OnVideoClickListener listener;
	
	public void setListener(OnVideoClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		// Only the cards are registered with this listener, and the id sent is that of the card
		// itself.
		if (v instanceof VideoCardItem){
			if (listener != null){
				listener.onVideoClick(((VideoCardItem) v).getVideoRealId());
				VideoLog.logInfo("mSelectListener>>" + ((VideoCardItem) v).getVideoName());
			}
		}
	}
	
	
	
	
	
	
	public interface OnVideoClickListener{
		void onVideoClick(int id);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		
		if (videos != null) {
			// The row count is computed the same way as in getCount; a position at or past it
			// returns a null view.
			int DataLine = videos.size() / columns + (videos.size() % columns != 0 ? 1 : 0);
			
			if (position < DataLine) {
				// Card widths are applied only when a row is inflated, so a recycled row keeps the
				// width it was built with.
				if (convertView == null) {
					convertView = View.inflate(context, R.layout.video_search_result_line, null);
					SearchResultHolder holder = new SearchResultHolder();
					
					holder.leftItem = (VideoCardItem) convertView.findViewById(R.id.LeftVideoLay);
					holder.midItem = (VideoCardItem) convertView.findViewById(R.id.MinVideoLay);
					holder.rightItem = (VideoCardItem) convertView.findViewById(R.id.RightVideoLay);
							
					RelativeLayout.LayoutParams lpl = (RelativeLayout.LayoutParams) holder.leftItem.getLayoutParams();
					lpl.width = itemWidth;
					holder.leftItem.setLayoutParams(lpl);
								
					RelativeLayout.LayoutParams lpm = (RelativeLayout.LayoutParams) holder.midItem.getLayoutParams();
					lpm.width = itemWidth;
					holder.midItem.setLayoutParams(lpm);
									
					RelativeLayout.LayoutParams lpr = (RelativeLayout.LayoutParams) holder.rightItem.getLayoutParams();
					lpr.width = itemWidth;
					holder.rightItem.setLayoutParams(lpr);
									
					holder.leftItem.setOnClickListener(this);
					holder.midItem.setOnClickListener(this);
					holder.rightItem.setOnClickListener(this);
									
					convertView.setTag(holder);
				}
				
				SearchResultHolder holder = (SearchResultHolder) convertView.getTag();
				// The first video of row p is at index p·columns; with 3 columns, row 2 starts at
				// index 6.
				VideoDetailItem item = videos.get(position * columns);
				
				// The card width, card height and placeholder resource are written into the item's
				// position, sequence and rank fields before the item is handed to setData.
				item.position = itemWidth;
				item.sequence = itemHeight;
				item.rank = defaultImageRes;
				
				holder.leftItem.setData(item);
				VideoLog.logInfo("holder.leftVideoView>>" + item.detail.videoName);
				
				// In two-column mode the second video goes to the right card and the middle card
				// stays hidden. With 5 videos, row 2 holds only index 4, so the right card is
				// hidden too.
				if (columns == 2){
					holder.midItem.setVisibility(View.GONE);
					
					if (videos.size() > position * 2 + 1) {
						holder.rightItem.setVisibility(View.VISIBLE);
						
						item = videos.get(position * 2 + 1);
						
						item.position = itemWidth;
						item.sequence = itemHeight;
						item.rank = defaultImageRes;
						
						holder.rightItem.setData(item);
						VideoLog.logInfo("holder.rightVideoView>>" + item.detail.videoName);
					} else {
						holder.rightItem.setVisibility(View.GONE);
					}
				} else{
					// The middle and right cards appear only when indexes p·columns+1 and
					// p·columns+2 exist; with 7 videos, row 2 shows only the left card.
					if (videos.size() > position * columns + 1){
						holder.midItem.setVisibility(View.VISIBLE);
						
						item = videos.get(position * columns + 1);
						
						item.position = itemWidth;
						item.sequence = itemHeight;
						item.rank = defaultImageRes;
						
						holder.midItem.setData(item);
						VideoLog.logInfo("holder.midVideoView>>" + item.detail.videoName);
					} else{
						holder.midItem.setVisibility(View.GONE);
					}
					
					if (videos.size() > position * columns + 2){
						holder.rightItem.setVisibility(View.VISIBLE);
						
						item = videos.get(position * columns + 2);
						
						item.position = itemWidth;
						item.sequence = itemHeight;
						item.rank = defaultImageRes;
						
						holder.rightItem.setData(item);
						VideoLog.logInfo("holder.rightVideoView>>" + item.detail.videoName);
					} else{
						holder.rightItem.setVisibility(View.GONE);
					}
				}
							
				v = convertView;
			}
		}
		
		return v;
	}
	
	class SearchResultHolder{
		VideoCardItem leftItem;
		VideoCardItem rightItem;
		VideoCardItem midItem;
	}
	
	
}
