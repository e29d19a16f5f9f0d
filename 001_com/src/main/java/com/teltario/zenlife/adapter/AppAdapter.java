/*
 * Binds App entries from the base list into rows that show a name, an optional type marker, an
 * icon and a trigger button. Each row's views are found once and kept in an AppViewHolder stored
 * as the row's tag, so recycled rows skip the lookups. The icon comes from one of three sources in
 * a fixed order of preference. Pressing the trigger button hands the app to a registered
 * OnAppClickListener, or opens it through ZLActivityManager when none is set.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.App;

import will.utils.BitmapUtils;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

/**
 * app adapter
 */
public class AppAdapter extends BaseListAdapter<App> {

	/**
	 * Optional; while it is null, the trigger button opens the app directly.
	 */
	private OnAppClickListener clickListener;

	public interface OnAppClickListener {
		void onAppClick(App app);
	}

	public AppAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		AppViewHolder holder;
		// A new row is inflated and tagged with its holder; a recycled row gets its holder back
		// from the tag.
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_app_row, null);
			holder = new AppViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (AppViewHolder) row.getTag();
		}

		final App app = mList.get(position);

		holder.typeIcon.setVisibility(app.showTypeIcon ? View.VISIBLE : View.GONE);
		if (app.name == null) {
			// INVISIBLE rather than GONE keeps the name's space in the layout.
			holder.name.setVisibility(View.INVISIBLE);
		} else {
			holder.name.setText(app.name);
		}
		// Both icon views are hidden first so a recycled row doesn't keep the previous app's icon.
		// At most one is then shown: the installed app's own icon when localapp is set and appInfo
		// exists, else the network icon through the round image loader, else a bundled resource
		// rounded with radius 8. With none of these, no icon is shown.
		holder.icon.setVisibility(View.GONE);
		holder.appIcon.setVisibility(View.GONE);
		// Reset on each bind so every row starts from the same button background.
		holder.triggerButton.setBackgroundResource(R.drawable.bg_btn_shape);
		if (app.localapp) {
			if (app.appInfo != null) {
				holder.appIcon.setVisibility(View.VISIBLE);
				holder.appIcon.setImageDrawable(app.appInfo.getAppIcon(mContext));
			}
		} else if (!TextUtils.isEmpty(app.icon)) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageUrl(app.icon, ImageCacheManager.getInstance().getRoundImageLoader(false));
		} else if (app.iconResId > 0) {
			holder.appIcon.setVisibility(View.VISIBLE);
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), app.iconResId);
			holder.appIcon.setImageBitmap(BitmapUtils.getRoundedBitmap(bitmap, 8));
		}

		// The app is captured as final so the click acts on the item bound at this moment.
		holder.triggerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onAppClick(app);
				} else {
					ZLActivityManager.openApp(mContext, app);
				}
			}
		});
		return row;
	}

	public void setOnAppClickListener(OnAppClickListener listener) {
		clickListener = listener;
	}

	/**
	 * Caches the row's child views, looked up by id once per inflated row.
	 */
	static class AppViewHolder {
		FrameLayout iconLayout;
		FrameLayout extraLayout;
		LinearLayout nameLayout;
		NetworkImageView icon;
		ImageView appIcon;
		TextView name;
		ImageButton triggerButton;
		ImageView typeIcon;

		private void bindViews(View view) {
			iconLayout = (FrameLayout) view.findViewById(R.id.iconLayout);
			icon = (NetworkImageView) view.findViewById(R.id.iconIv);
			appIcon = (ImageView) view.findViewById(R.id.appIconIv);
			name = (TextView) view.findViewById(R.id.nameTv);
			triggerButton = (ImageButton) view.findViewById(R.id.triggerBtn);
			nameLayout = (LinearLayout) view.findViewById(R.id.nameLayout);
			typeIcon = (ImageView) view.findViewById(R.id.typeIconIv);
		}

		public AppViewHolder(View view) {
			bindViews(view);
		}
	}
}
