/*
 * Shows ad banners as image cells in a list-style widget, each cell loading its picture by URL and
 * opening the banner's target when clicked. setBanners must be called before the widget asks for a
 * count or a view, because getCount and getView both read the list. When there are several banners
 * the count is Integer.MAX_VALUE, so positions keep growing and are wrapped back onto the list
 * with a modulo. A click first checks whether the banner needs a logged-in user; if it does,
 * opening waits until LoginHelper reports a login.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.AdBannerItem;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ZLUrls;

import java.util.ArrayList;

import will.utils.network.images.ImageCacheManager;

/**
 * ad banner adapter
 */
public class AdBannerAdapter extends BaseAdapter {

	/**
	 * Null until setBanners is called, and getCount reads its size directly.
	 */
	private ArrayList<AdBannerItem> banners;
	private Context context;
	private LayoutInflater inflater;
	CategoryCard category;

	/**
	 * Redirect type codes matched against AdBannerItem.getRedirectType() in openBanner.
	 */
	private static final int ITEM_TYPE_0 = 0;
	private static final int ITEM_TYPE_1 = 1;
	private static final int ITEM_TYPE_2 = 2;
	private static final int ITEM_TYPE_3 = 3;
	private static final int ITEM_TYPE_4 = 4;

	public AdBannerAdapter(Context context,CategoryCard category) {
		this.category = category;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setBanners(ArrayList<AdBannerItem> banners) {
		this.banners = banners;
	}

	/**
	 * Picks the target from the redirect type. Type 0 opens the raw URL only when it is non-empty.
	 * Type 4 opens the URL after it passes through ZLUrls.getSignedProxyUrl. Types 1, 2 and 3 open
	 * fixed screens, and type 2 passes 1 to the app center. Any other value does nothing.
	 */
	private void openBanner(AdBannerItem item) {
		switch (item.getRedirectType()) {
		case ITEM_TYPE_0:
			if (!TextUtils.isEmpty(item.getUrl())) {
				ZLActivityManager.openBrowser(context, item.getUrl());
			}
			break;
		case ITEM_TYPE_1:
			ZLActivityManager.videoMain(context);
			break;
		case ITEM_TYPE_2:
			ZLActivityManager.openZLAppCenter(context, 1);
			break;
		case ITEM_TYPE_3:
			ZLActivityManager.videoPrice(context);
			break;
		case ITEM_TYPE_4:
			ZLActivityManager.openBrowser(context,
					ZLUrls.getSignedProxyUrl(item.getUrl()));
			break;
		default:
			break;
		}
	}

	@Override
	public int getCount() {
		// a single banner is shown once, several banners scroll endlessly
		return banners.size() != 1 ? Integer.MAX_VALUE : 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself, not the banner, so callers can't get an AdBannerItem
		// from here.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// The inflated view is reused through convertView; only the image and click listener
			// are rebound below.
			view = inflater.inflate(R.layout.hotimage_item, null);
		}

		NetworkImageView imgView = (NetworkImageView) view
				.findViewById(R.id.hotimgView);
		// The same placeholder is used while loading and on failure, so a broken URL looks like a
		// banner that hasn't loaded yet.
		imgView.setDefaultImageResId(R.drawable.zl_banner_default);
		imgView.setErrorImageResId(R.drawable.zl_banner_default);
		// Wraps the endless position onto the list, e.g. with 3 banners position 7 shows banner 7
		// % 3 = 1.
		imgView.setImageUrl(
				banners.get(position % banners.size()).getImagePath(),
				ImageCacheManager.getInstance().getImageLoader(false));

		// The listener is replaced on every bind, so a recycled view acts on the position it now
		// shows.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a banner that needs login with no current user goes through LoginHelper;
				// the banner opens from its login() callback, and finish() does nothing.
				if (banners.get(position % banners.size()).getNeedLogin()
						&& AppState.getUser() == null) {
					LoginHelper.login(context, new LoginHelper.LoginListener() {

						@Override
						public void login() {
							openBanner(banners.get(position % banners.size()));
						}

						@Override
						public void finish() {

						}
					});
				} else {
					openBanner(banners.get(position % banners.size()));
				}
			}
		});

		return view;
	}
}
