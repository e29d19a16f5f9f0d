/*
 * A grid adapter for subscribed albums. An album with a null id gets the zl_icon_new_item_selector
 * drawable and no image URL. Any other album gets a placeholder from AppState.nextPosterResId and
 * its poster URL when it has one. Both cases set a URL on every bind, an empty one when there is
 * no poster, so a recycled tile never shows a stale image.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLAlbum;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class SubscribeAdapter extends BaseListAdapter<ZLAlbum> {

	public SubscribeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		SubscribeHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_magic_mine_subscr_gv_item, null);
			holder = new SubscribeHolder(row);
			row.setTag(holder);
		} else {
			holder = (SubscribeHolder) row.getTag();
		}

		ZLAlbum album = getList().get(position);
		holder.titleView.setText(album.getTitle());
		// A null id is the only thing that marks the special tile; its title is still set from the
		// album above.
		if (album.getId() == null) {
			holder.posterView.setDefaultImageResId(R.drawable.zl_icon_new_item_selector);
			holder.posterView.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(false));
		} else {
			holder.posterView.setDefaultImageResId(AppState.nextPosterResId());
			if (!StringUtils2.isEmpty(album.getPoster())) {
				holder.posterView.setImageUrl(album.getPoster(),
						ImageCacheManager.getInstance().getImageLoader(false));
			} else {
				// An empty URL makes the view show the placeholder chosen just above.
				holder.posterView.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(false));
			}
		}
		return row;
	}

	/** row view holder */
	static class SubscribeHolder {
		NetworkImageView posterView;
		TextView titleView;

		SubscribeHolder(View rootView) {
			bindViews(rootView);
		}

		private void bindViews(View rootView) {
			posterView = (NetworkImageView) rootView.findViewById(R.id.posterIv);
			titleView = (TextView) rootView.findViewById(R.id.titleTv);
		}
	}
}
