/*
 * A list adapter for DpBusiness rows, built around the recycle-and-holder pattern. The
 * constructor's category decides which labels the score line uses. getView fills in the name, the
 * photo and rating images, the average price, the region and category line, the scores and the
 * distance. It then resets three action buttons and shows each one only when the business offers
 * that service, and each button opens its link in a browser. formatScore turns a missing score
 * into a dash.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.DpBusiness;

import will.utils.GeoUtils;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class BusinessAdapter extends BaseListAdapter<DpBusiness> {
	/**
	 * Compared against fixed category labels in getView to choose the score wording; a null value
	 * simply matches none of them.
	 */
	private String category;

	public BusinessAdapter(Context context, String category) {
		super(context);
		this.category = category;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		BusinessHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_loc_busi_row, null);
			holder = new BusinessHolder();
			holder.photoView = (NetworkImageView) row.findViewById(R.id.photoIv);
			holder.nameView = (TextView) row.findViewById(R.id.nameTv);
			holder.ratingView = (NetworkImageView) row.findViewById(R.id.ratingIv);
			holder.avgPriceView = (TextView) row.findViewById(R.id.avgPriceTv);
			holder.regionView = (TextView) row.findViewById(R.id.regionAndCategoryTv);
			holder.distanceView = (TextView) row.findViewById(R.id.distanceTv);
			holder.scoreView = (TextView) row.findViewById(R.id.scoreTv);
			holder.orderButton = (Button) row.findViewById(R.id.orderBtn);
			holder.dealsButton = (Button) row.findViewById(R.id.dealsBtn);
			holder.couponButton = (Button) row.findViewById(R.id.couponBtn);
			row.setTag(holder);
		} else {
			holder = (BusinessHolder) row.getTag();
		}

		final DpBusiness bus = getList().get(position);
		holder.photoView.setDefaultImageResId(R.drawable.zl_bg_frame_selector);
		holder.photoView.setImageUrl(bus.s_photo_url,
				ImageCacheManager.getInstance().getImageLoader(true));

		// A branch name is added in parentheses: name "Cafe" and branch "East" give "Cafe(East)".
		if (bus.branch_name == null || "".equals(bus.branch_name)) {
			holder.nameView.setText(bus.name);
		} else {
			holder.nameView.setText(String.format("%s(%s)", bus.name, bus.branch_name));
		}

		holder.ratingView.setImageUrl(bus.rating_s_img_url,
				ImageCacheManager.getInstance().getImageLoader(false));

		if (bus.avg_price > 0) {
			holder.avgPriceView.setVisibility(View.VISIBLE);
			// %d means avg_price is an integer value; rows with no price hide the field.
			holder.avgPriceView.setText(String.format("人均：¥%d", bus.avg_price));
		} else {
			holder.avgPriceView.setVisibility(View.GONE);
		}

		// region and category
		String region = null;
		// Region and category each come from the last entry of their array, presumably the most
		// specific one, and stay null when the array is missing or empty.
		if (bus.regions != null && bus.regions.length > 0)
			region = bus.regions[bus.regions.length - 1];
		String descCategory = null;
		if (bus.categories != null && bus.categories.length > 0)
			descCategory = bus.categories[bus.categories.length - 1];

		// The score line is hidden only when all three scores are zero; otherwise each score goes
		// through formatScore.
		if (bus.product_score == 0 && bus.decoration_score == 0 && bus.service_score == 0) {
			holder.scoreView.setVisibility(View.GONE);
		} else {
			holder.scoreView.setVisibility(View.VISIBLE);
			// The first label set is used when either the adapter's category or the row's last
			// category matches. The hotel label set is checked only against the adapter's
			// category. All three sets differ only in the label of the first score.
			if ("美食".equals(category) || "咖啡厅".equals(descCategory) || "酒吧".equals(descCategory)) {
				holder.scoreView.setText(String.format("口味：%s 环境：%s 服务：%s",
						formatScore(bus.product_score), formatScore(bus.decoration_score),
						formatScore(bus.service_score)));
			} else if ("酒店".equals(category)) {
				holder.scoreView
						.setText(String.format("房间：%s 环境：%s 服务：%s", formatScore(bus.product_score),
								formatScore(bus.decoration_score), formatScore(bus.service_score)));
			} else {
				holder.scoreView.setText(String.format("产品：%s 环境：%s 服务：%s",
						formatScore(bus.product_score), formatScore(bus.decoration_score),
						formatScore(bus.service_score)));
			}
		}

		// Visibility is set back to VISIBLE first, because a recycled row may have been hidden by
		// an earlier bind.
		holder.regionView.setVisibility(View.VISIBLE);
		if (region != null && descCategory != null)
			holder.regionView.setText(String.format("%s %s", region, descCategory));
		else if (region == null && descCategory == null) {
			holder.regionView.setVisibility(View.GONE);
		} else {
			// Exactly one of the two values is null here, so whichever one exists is shown on its
			// own.
			if (region == null)
				holder.regionView.setText(descCategory);
			else if (descCategory == null)
				holder.regionView.setText(region);
		}
		holder.distanceView.setText(GeoUtils.formatDistance(bus.distance));
		
		// All three buttons are hidden and their listeners cleared before the checks below.
		// Without this reset, a recycled row would keep a button whose listener still points at
		// the previous business's link.
		holder.orderButton.setVisibility(View.GONE);
		holder.dealsButton.setVisibility(View.GONE);
		holder.couponButton.setVisibility(View.GONE);
		holder.orderButton.setOnClickListener(null);
		holder.dealsButton.setOnClickListener(null);
		holder.couponButton.setOnClickListener(null);
		
		// Each button needs its flag equal to 1 and a usable link; for deals, that means a
		// non-empty array, and the first deal's URL is used.
		if (bus.has_online_reservation == 1 && bus.online_reservation_url != null) {
			holder.orderButton.setVisibility(View.VISIBLE);
			holder.orderButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ZLActivityManager.openBrowser(mContext, bus.online_reservation_url);
				}
			});
		}
		if (bus.has_deal == 1 && bus.deals != null && bus.deals.length > 0) {
			holder.dealsButton.setVisibility(View.VISIBLE);
			holder.dealsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ZLActivityManager.openBrowser(mContext, bus.deals[0].url);
				}
			});
		}

		if (bus.has_coupon == 1 && bus.coupon_url != null) {
			holder.couponButton.setVisibility(View.VISIBLE);
			holder.couponButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ZLActivityManager.openBrowser(mContext, bus.coupon_url);
				}
			});
		}

		return row;
	}

	/**
	 * A score of 4.5 gives "4.5"; a score of 0 or below gives "-".
	 */
	private String formatScore(float score) {
		return score > 0 ? String.valueOf(score) : "-";
	}

	/** row view holder */
	static class BusinessHolder {
		NetworkImageView photoView, ratingView;
		TextView nameView, avgPriceView, regionView, distanceView, scoreView;
		Button orderButton;
		Button dealsButton;
		Button couponButton;
	}
}
