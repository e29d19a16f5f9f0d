/*
 * Supplies a list-style view with one row per banner entry, showing cover, book name, author and
 * brief from the list given at construction or through setBanners. Rows are inflated from the
 * item_week_top layout once and then recycled, with a BannerViewHolder kept in the view tag so
 * later bindings skip the view lookups.
 */
package com.belrozo.myreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.myreader.R;
import com.belrozo.myreader.bean.BannerResoult;
import com.belrozo.myreader.imageloader.ImageLoader;

import java.util.List;

public class BannerAdapter extends BaseAdapter {
	Context context;
	List<BannerResoult> banners;
	
	public BannerAdapter(Context context, List<BannerResoult> banners) {
		super();
		this.context = context;
		this.banners = banners;
	}

	/**
	 * Swaps only the list reference; no change notification is sent from here.
	 */
	public void setBanners(List<BannerResoult> banners) {
		this.banners = banners;
	}
	
	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public Object getItem(int position) {
		return banners.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, whatever its position.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder attached as the tag.
		if (convertView == null) {
			holder = new BannerViewHolder();
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_week_top, parent,
					false);
			holder.cover = (ImageView) convertView.findViewById(R.id.imageview_logo);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.author = (TextView) convertView.findViewById(R.id.tv_author);
			holder.brief = (TextView) convertView.findViewById(R.id.tv_brief);
			convertView.setTag(holder);
		} else {
			holder = (BannerViewHolder) convertView.getTag();
		}

		holder.name.setText(banners.get(position).getBookName());
		// The cover is reset to the placeholder first so a recycled row does not keep the previous
		// book's image while this one is requested.
		holder.cover.setImageResource(R.drawable.icon_empty);
		holder.author.setText(banners.get(position).getAuthor() + "  著");
		holder.brief.setText(banners.get(position).getBrief());
		ImageLoader.getInstance().setContext(context);
		ImageLoader.getInstance().loadImage(banners.get(position).getBigCoverLogo(), holder.cover, true);
		return convertView;
	}

	class BannerViewHolder {
		ImageView cover;
		TextView name;
		TextView author;
		TextView brief;
	}
}
