/*
 * Binds a list of exchange shops to list rows, recycling each row through a ShopViewHolder stored
 * as the row's tag. getView reads the shop at the given position and fills in its icon, title,
 * goods count and formatted total value.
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
import com.teltario.zenlife.models.ZLExchangeShop;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class DiscountShopAdapter extends BaseListAdapter<ZLExchangeShop> {
	public DiscountShopAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ShopViewHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_user_discount_shops_lv_item, null);
			holder = new ShopViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (ShopViewHolder) row.getTag();
		}
		ZLExchangeShop shop = getList().get(position);
		// Both branches reset the default image and set a URL on every bind, so a recycled row
		// never keeps the previous shop's picture. A blank icon passes an empty URL, which makes
		// NetworkImageView show the default image instead.
		if(!NetworkUtils2.isBlank(shop.getIcon())){
			holder.icon.setDefaultImageResId(AppState.nextPosterResId());
			holder.icon.setImageUrl(shop.getIcon(),ImageCacheManager.getInstance().getImageLoader(true));
		}else{
			holder.icon.setDefaultImageResId(AppState.nextPosterResId());
			holder.icon.setImageUrl("",ImageCacheManager.getInstance().getImageLoader(true));
		}
		holder.title.setText(shop.getTitle());
		// Shows how many goods there are, not their sum, followed by a counter suffix. getGoods()
		// must not return null.
		holder.total.setText(shop.getGoods().size()+"张");
		holder.totalValue.setText("总价"+" ¥ "+StringUtils2.formatAmount(shop.getTotalValue())+mContext.getString(R.string.zl_exchange_unit));
		return row;
	}

	static class ShopViewHolder {
		NetworkImageView icon;
		TextView title;
		TextView total;
		TextView totalValue;

		ShopViewHolder(View view) {
			bindViews(view);
		}

		private void bindViews(View v) {
			icon = (NetworkImageView) v.findViewById(R.id.iconIv);
			
			title = (TextView) v.findViewById(R.id.titleTv);
			total = (TextView) v.findViewById(R.id.totalTv);
			totalValue = (TextView) v.findViewById(R.id.totalValueTv);
		}
	}
}
