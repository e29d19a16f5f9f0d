/*
 * Fills horizontal rows for cloud games from the list held by BaseListAdapter, showing each game's
 * icon, name and description. The row layout also has a metrics line, a download area and an
 * action button, and getView hides all three on every row.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLVirtualGameInfo;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class VirtualGameHorAdapter extends BaseListAdapter<ZLVirtualGameInfo>
{
	
	public VirtualGameHorAdapter(Context mContext,int RecommendType) {
		super(mContext);
	}

	public VirtualGameHorAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		GameHorViewHolder holder = null;

		// Inflates only when no recycled row is passed in; the holder built from the new row is
		// kept by setTag and reused at later positions.
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_app_hor_item, null);
			holder = new GameHorViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (GameHorViewHolder) row.getTag();
		}
		ZLVirtualGameInfo appInfo = getList().get(position);
		
		
		// Loads the icon through the NetworkImageView with the round image loader, and only when
		// the game has an icon URL.
		if (appInfo.getIcon()!= null) {
			holder.icon
					.setImageUrl(
							appInfo.getIcon(),
							ImageCacheManager.getInstance().getRoundImageLoader(true));
		}
		holder.name.setText(appInfo.getName());
		holder.desc.setText(appInfo.getDesc());

			// Set on every call, so each row, new or recycled, hides these views.
			holder.metrics.setVisibility(View.GONE);
			holder.downloadLayout.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.GONE);
		
		return row;
	}

	/**
	 * Built from the row, so one constructor call does all the view lookups.
	 */
	static class GameHorViewHolder {
		NetworkImageView icon;
		TextView name;
		TextView desc;
		TextView metrics;
		LinearLayout downloadLayout;
		Button actionButton;

		public GameHorViewHolder(View row) {
			this.icon = (NetworkImageView) row.findViewById(R.id.iconIv);
			this.name = (TextView) row.findViewById(R.id.appNameTv);
			this.desc = (TextView) row.findViewById(R.id.appDesTv);
			this.metrics = (TextView) row.findViewById(R.id.appMetricsTv);
			this.downloadLayout = (LinearLayout) row
					.findViewById(R.id.downloadLayout);
			this.actionButton = (Button) row.findViewById(R.id.actionBtn);
		}

	}

}
