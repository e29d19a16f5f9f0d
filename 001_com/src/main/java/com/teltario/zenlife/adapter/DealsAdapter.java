/*
 * A list adapter for DpDeals rows. Each row shows a title and a distance above a list of deal
 * items, and these item views are rebuilt on every bind. Each item shows a photo, a description,
 * the current price, a struck-through list price and the number sold, and it opens its deal page
 * when tapped. formatPrice drops the fraction from whole-number prices.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.DpDeals;

import will.utils.GeoUtils;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class DealsAdapter extends BaseListAdapter<DpDeals> {

	public DealsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		DealsHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_loc_busi_tuangou_row, null);
			holder = new DealsHolder();
			holder.titleView = (TextView) row.findViewById(R.id.nameTv);
			holder.distanceView = (TextView) row.findViewById(R.id.distanceTv);
			holder.dealsContainer = (LinearLayout) row.findViewById(R.id.itemLayout);
			row.setTag(holder);
		} else {
			holder = (DealsHolder) row.getTag();
		}

		DpDeals dpDeals = getList().get(position);
		holder.titleView.setText(dpDeals.getTitle());
		// getDistance must return a numeric string, because Double.parseDouble throws
		// NumberFormatException on anything else.
		holder.distanceView.setText(GeoUtils.formatDistance(Double.parseDouble(dpDeals
				.getDistance())));

		// The container is cleared before the deal items are added, since a recycled row still
		// holds the items of its previous deal group.
		holder.dealsContainer.removeAllViews();
		for (final DpDeals.Deal deal : dpDeals.getDeals()) {
			View itemView = LayoutInflater.from(mContext).inflate(R.layout.zl_loc_busi_tuangou_row_item,
					null);
			NetworkImageView photoImg = (NetworkImageView) itemView.findViewById(R.id.photoIv);
			TextView descTv = (TextView) itemView.findViewById(R.id.descTv);
			TextView currentPriceTv = (TextView) itemView.findViewById(R.id.currentPrice);
			TextView listPriceTv = (TextView) itemView.findViewById(R.id.listPrice);
			TextView purchaseTv = (TextView) itemView.findViewById(R.id.purchaseTv);

			photoImg.setDefaultImageResId(R.drawable.zl_bg_frame_selector);
			photoImg.setImageUrl(deal.getImage_url(),
					ImageCacheManager.getInstance().getImageLoader(true));
			descTv.setText(deal.getDescription());
			currentPriceTv.setText(formatPrice(deal.getCurrent_price()));
			listPriceTv.setText(formatPrice(deal.getList_price()));
			// setFlags replaces the paint's flags, so the list price ends up with the
			// strike-through flag alone.
			listPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
			purchaseTv.setText("已售:" + deal.getPurchase_count());

			holder.dealsContainer.addView(itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ZLActivityManager.openBrowser(mContext, deal.getDeal_h5_url());
				}
			});
		}

		return row;
	}

	public static String formatPrice(float price) {
		// 12.0 gives "¥12" and 12.5 gives "¥12.5"; a price is treated as whole when casting it to
		// int does not change it.
		return price == (int) price ? "¥" + (int) price : "¥" + price;
	}

	/** row view holder */
	static class DealsHolder {
		TextView titleView, distanceView;
		LinearLayout dealsContainer;
	}

	public static void main(String[] args) {
		// A price of 1f takes the whole-number branch, so this prints "¥1".
		float price = 1f;
		System.out.println(formatPrice(price));
	}

}
