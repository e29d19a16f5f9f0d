/*
 * A grid adapter for LifeApp entries that can cap how many items it shows and switches among three
 * row looks. Callers fill it through setData, which stores the list and the cap together. The
 * enable methods flip a look flag and refresh the list so rows already on screen are rebound.
 * getView inflates a row once, keeps its views in an AppHolder tag for reuse, styles it for the
 * active look, and then binds the app's name and icon.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.LifeApp;

import java.util.ArrayList;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class AppAdapter2 extends BaseListAdapter<LifeApp> {
	/**
	 * translucent takes priority over transMode in getView; both start false and, once enabled,
	 * nothing here turns them off.
	 */
	private boolean translucent, transMode;
	/**
	 * A positive maxCount caps getCount; zero, the default, means no cap.
	 */
	private int maxCount;

	public AppAdapter2(Context context) {
		super(context);
	}
	
	public AppAdapter2(Context context, boolean transMode) {
		super(context);
		this.transMode = transMode;
	}
	
	public void enableTransMode() {
		this.transMode = true;
		notifyDataSetChanged();
	}

	public void enableTranslucent() {
		this.translucent = true;
		notifyDataSetChanged();
	}

	public void setData(ArrayList<LifeApp> list, int maxCount) {
		super.setList(list);
		this.maxCount = maxCount;
	}

	@Override
	public int getCount() {
		// With maxCount 8 and 12 apps this returns 8; with maxCount 8 and 5 apps it returns 5.
		return maxCount > 0 ? Math.min(maxCount, super.getCount()) : super.getCount();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		AppHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_magic_discover_life_gv_item, null);
			holder = new AppHolder(row, transMode);
			row.setTag(holder);
		} else {
			holder = (AppHolder) row.getTag();
		}

		// Every branch sets both the row background and the divider visibility, so a recycled row
		// never keeps the look of the item it showed before.
		if (translucent) {
			holder.dividerView.setVisibility(View.GONE);
			row.setBackgroundResource(R.color.zl_translucency_white);
		} else {
			row.setBackground(null);
			if(transMode){
				holder.containerView.setBackgroundResource(R.drawable.zl_bg_frame_desktop_selector);
				holder.dividerView.setVisibility(View.GONE);
			}else{
				holder.containerView.setBackgroundResource(R.drawable.zl_theme_frame_selector);
				// Only the default look shows dividers, and it hides every fourth one, at
				// positions 3, 7, 11 and so on.
				holder.dividerView.setVisibility(position % 4 == 3 ? View.GONE : View.VISIBLE);
			}
		}

		LifeApp app = getList().get(position);
		// An app with an empty name shows its category instead.
		holder.nameView.setText(StringUtils2.isEmpty(app.name) ? app.category : app.name);
		// The placeholder icon is looked up by app name and set before the URL, so
		// NetworkImageView can show it while the image loads or if loading fails.
		Integer iconResId = AppState.categoryIconByName.get(app.name);
		if (iconResId != null) {
			holder.iconView.setDefaultImageResId(iconResId);
		}
		if(!TextUtils.isEmpty(app.icon)) {	
			holder.iconView.setImageUrl(app.icon, ImageCacheManager.getInstance().getImageLoader(false));
		}
		
		return row;
	}

	/** row view holder */
	static class AppHolder {
		View containerView, dividerView;
		com.android.volley.toolbox.NetworkImageView iconView;
		TextView nameView;

		AppHolder(View rootView, boolean transMode) {
			bindViews(rootView, transMode);
		}

		private void bindViews(View rootView, boolean transMode) {
			containerView = rootView.findViewById(R.id.containerLayout);
			iconView = (com.android.volley.toolbox.NetworkImageView) rootView
					.findViewById(R.id.iconIv);
			nameView = (TextView) rootView.findViewById(R.id.nameTv);
			dividerView = rootView.findViewById(R.id.divider);
		}
	}

}
