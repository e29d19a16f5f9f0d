/*
 * A grid adapter for favourite albums that can cap how many albums it shows. Each tile shows the
 * album title and a poster. The poster is the album's own, or failing that the first non-empty
 * poster among its items, which is then saved back to the album and to the database. A placeholder
 * drawable from AppState is set on every bind.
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
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;

import java.util.ArrayList;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class FavorAdapter extends BaseListAdapter<ZLAlbum> {
	/**
	 * A positive maxCount caps getCount; zero means show all.
	 */
	private int maxCount;

	public FavorAdapter(Context context) {
		super(context);
	}
	
	public void setData(ArrayList<ZLAlbum> zlAlbums, int maxCount) {
		this.maxCount = maxCount;
		super.setList(zlAlbums);
	}

	@Override
	public int getCount() {
		// With a cap of 4 and 10 albums, this returns 4.
		return maxCount > 0 ? Math.min(super.getCount(), maxCount) : super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		FavorHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_magic_mine_favor_gv_item, null);
			holder = new FavorHolder(row);
			row.setTag(holder);
		} else {
			holder = (FavorHolder) row.getTag();
		}

		ZLAlbum album = getList().get(position);
		ArrayList<ZLItem> zlItems = album.getItems();
		
		// The poster starts as an empty string, so an album with no usable poster still clears the
		// image view and shows the placeholder.
		String poster = "";
		holder.nameView.setText(album.getTitle());
		holder.iconView.setDefaultImageResId(AppState.nextPosterResId());
		
		if(!StringUtils2.isEmpty(album.getPoster())) {
			poster = album.getPoster();
		} else if (zlItems != null && zlItems.size() > 0) {		
			// use the first item poster as the album poster and store it
			for (ZLItem zlItem : zlItems) {
				if (!StringUtils2.isEmpty(zlItem.getPoster())) {
					album.setPoster(zlItem.getPoster());
					poster = zlItem.getPoster();
					ZenLifeDatabase.updateAlbumPoster(album);
					break;
				} 
			}
		}
		holder.iconView.setImageUrl(poster,
				ImageCacheManager.getInstance().getImageLoader(false));
		return row;
	}

	/** row view holder */
	static class FavorHolder {
		NetworkImageView iconView;
		TextView nameView;

		FavorHolder(View rootView) {
			bindViews(rootView);
		}

		private void bindViews(View rootView) {
			iconView = (NetworkImageView) rootView.findViewById(R.id.iconIv);
			nameView = (TextView) rootView.findViewById(R.id.favorNameTv);
		}
	}
}
