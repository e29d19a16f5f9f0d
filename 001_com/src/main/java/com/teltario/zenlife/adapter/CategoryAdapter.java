/*
 * A grid adapter for ZLAlbumItemCategory tiles. Each tile shows a title, an item count and a
 * poster. The placeholder poster is looked up by category id. The remote poster is loaded only
 * when the category has one, and otherwise the URL is cleared so the placeholder shows.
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
import com.teltario.zenlife.models.ZLAlbumItemCategory;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class CategoryAdapter extends BaseListAdapter<ZLAlbumItemCategory> {

	public CategoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		CategoryHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_magic_mine_category_gv_item, null);
			holder = new CategoryHolder(row);
			row.setTag(holder);
		} else {
			holder = (CategoryHolder) row.getTag();
		}

		ZLAlbumItemCategory category = getList().get(position);
		String title = category.getTitle();
		holder.titleView.setText(title);
		// The placeholder drawable is keyed by category id. When there is no entry, the holder
		// keeps whatever default an earlier bind gave it.
		Integer draw = AppState.categorySelectorByAi.get(category.getId());
		if (draw != null) {
			holder.posterView.setDefaultImageResId(draw);
		}
		if (!NetworkUtils2.isBlank(category.getPoster())) {
			holder.posterView.setImageUrl(category.getPoster(),
					ImageCacheManager.getInstance().getImageLoader(false));
		} else {
			// An empty URL makes NetworkImageView drop any earlier request and show its default
			// image, so a recycled tile does not keep another category's poster.
			holder.posterView.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(false));
		}
		// The count goes through String.valueOf so setText gets text and not an int, which it
		// would treat as a resource id.
		holder.countView.setText(String.valueOf(category.getItemCount()));
		return row;
	}

	/** row view holder */
	static class CategoryHolder {
		NetworkImageView posterView;
		TextView titleView, countView;
		View contentView;

		CategoryHolder(View rootView) {
			bindViews(rootView);
		}

		private void bindViews(View rootView) {
			posterView = (NetworkImageView) rootView.findViewById(R.id.categoryIv);
			titleView = (TextView) rootView.findViewById(R.id.titleTv);
			countView = (TextView) rootView.findViewById(R.id.countTv);
			contentView = rootView.findViewById(R.id.contentLayout);
		}
	}
}
