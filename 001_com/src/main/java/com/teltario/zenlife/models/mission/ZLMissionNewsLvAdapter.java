/*
 * Fills list rows from the ZLShareInfo items that BaseListAdapter holds. Each row is inflated once
 * from zl_mission_news_item and its views are found once and kept as a ViewHolder tag; a recycled
 * row then only rebinds text, image and visibility.
 */
package com.teltario.zenlife.models.mission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class ZLMissionNewsLvAdapter extends BaseListAdapter<ZLShareInfo>{

	public ZLMissionNewsLvAdapter(Context context) {
		super(context);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ZLShareInfo item = getList().get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater lif = LayoutInflater.from(mContext);
			convertView = lif.inflate(R.layout.zl_mission_news_item, null);
			holder = new ViewHolder( convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only a tag of 1 shows the hot marker; any other value sets GONE, so a recycled row never
		// keeps the marker from its previous item.
		holder.hotIv.setVisibility( item.getTag()==1?View.VISIBLE:View.GONE);
		holder.titleIv.setScaleType(ImageView.ScaleType.FIT_XY);
		// The image is fetched by URL through ImageCacheManager's shared loader, so rows reuse its
		// cache.
		holder.titleIv.setImageUrl(item.getImageUrl(), ImageCacheManager.getInstance().getImageLoader(true));
		holder.titleTv.setText(item.getTitle());
		holder.zenBiTv.setText("+"+item.getPoints());
		// Keeps the first 10 characters of the creation time, e.g. a yyyy-MM-dd HH:mm:ss value
		// shows only its yyyy-MM-dd part; a string shorter than 10 characters throws
		// StringIndexOutOfBoundsException.
		holder.dateTv.setText(String.format("发布时间：%s", item.getCreateDateTime().substring(0, 10)));
		holder.shareTv.setText(String.format("已有%d人分享", item.getShareCount()));
		return convertView;
	}

	static class ViewHolder {
		NetworkImageView titleIv;
		TextView titleTv;
		TextView zenBiTv;
		TextView dateTv;
		TextView shareTv;
		ImageView hotIv;

		/**
		 * Runs once per inflated row, so recycled rows skip findViewById.
		 */
		private void inject(View view) {
			titleTv = (TextView) view.findViewById(R.id.titleTv);
			zenBiTv = (TextView) view.findViewById(R.id.zenBiTv);
			dateTv = (TextView) view.findViewById(R.id.dateTv);
			shareTv = (TextView) view.findViewById(R.id.shareTv);
			hotIv = (ImageView)view.findViewById(R.id.hotIv);
			titleIv =(NetworkImageView)view.findViewById(R.id.titleIv);
		}

		ViewHolder(View view) {
			inject(view);
		}
	}

}
