/*
 * Drives an endlessly scrolling strip of banner images, fed by five parallel lists given through
 * setData. Each view shows the image at its position wrapped by the list size. Each view also gets
 * a click handler that reads the tag at that position. Tag 1 fetches a theme by id; on success a
 * logged-in user gets its detail screen and anyone else a login dialog. Tag 3 opens the redirect
 * URL in the browser, and both opening paths record a click under the item's title.
 */
package com.teltario.zenlife.adapter.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.models.wallpaper.ZlThemeInfo;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.api.ClientApiUrls;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.network.images.ImageCacheManager;

public class ThemeHotImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> imageUrls;
	private ArrayList<Integer> tags;
	private ArrayList<String> titles;
	private ArrayList<String> ids;
	private ArrayList<String> redirectUrls;
	private Context context;

	public ThemeHotImageAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The lists are stored by reference and read later by getView and the click handlers. They
	 * must be non-empty before the first getView, because each index is position modulo size and a
	 * size of zero throws ArithmeticException.
	 */
	public void setData(ArrayList<String> imageUrls, ArrayList<Integer> tags,
			ArrayList<String> titles, ArrayList<String> ids,
			ArrayList<String> redirectUrls) {
		this.imageUrls = imageUrls;
		this.tags = tags;
		this.titles = titles;
		this.ids = ids;
		this.redirectUrls = redirectUrls;
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE lets the strip scroll without end while positions wrap onto the real
		// data, e.g. position 7 with 3 image URLs shows index 7 % 3 = 1.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a missing convertView is inflated; a recycled row gets a new image URL and its
		// click listener replaced.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zl_wallpaper_hotimage_item,
					null);

		}
		NetworkImageView giw = ((NetworkImageView) convertView
				.findViewById(R.id.hotimgView));

		giw.setImageUrl(imageUrls.get(position % imageUrls.size()),
				ImageCacheManager.getInstance().getImageLoader(true));

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tags other than 1 and 3 make the click do nothing.
				if (tags.get(position % tags.size()).intValue() == 1) {

					Map<String, String> params = new HashMap<String, String>();
					params.put("id",
							ids.get(position % ids.size()));

					// The id is sent twice, in the URL built by ClientApiUrls and as the "id"
					// field of the posted map.
					ApiUtils.postJsonMap(ClientApiUrls.getThemeByIdUrl(ids.get(position % ids.size())), params,
							new Response.Listener<JSONObject>() {
								@Override
								public void onResponse(JSONObject response) {
									handleResponse(response);
								}

								public void handleResponse(JSONObject response) {

									ApiResponse<ZlThemeInfo> result = new ApiResponse<ZlThemeInfo>(
											response,
											new TypeToken<ZlThemeInfo>() {
											});

									// A failed result is ignored. The login check runs only after
									// the reply arrives, so the request goes out even for a
									// logged-out user.
									if (result.success) {
										if (ZLActivityManager.isLogin()) {
											ZLActivityManager
													.openZLThemeDetail(context,
															result.getData());
											StatisticeUtil.saveClickNum(titles.get(position
													% titles.size()));
										} else {
											ZLActivityManager
													.createLoginDialog(context);
										}
									}
								};
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									error.printStackTrace();
								}
							}, this);
				} else if (tags.get(position % tags.size()).intValue() == 3) {
					ZLActivityManager.openBrowser(context,
							redirectUrls.get(position % tags.size()));
					StatisticeUtil
							.saveClickNum(titles.get(position % titles.size()));
				}
			}
		});

		return convertView;
	}

}
