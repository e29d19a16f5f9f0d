/*
 * A list adapter for a looping banner whose images and links repeat endlessly. setData must run
 * before the first getView, because the URL list and both arrays are read without null checks.
 * Each position is mapped into each collection by its own modulo, so the three collections may
 * differ in length. A click opens the target link, and also passes a share link when there is one.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;

import java.util.ArrayList;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class BannerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String userId;
	private ArrayList<View> views = new ArrayList<View>();
	private Context context;
	private ArrayList<String> imageUrls;
	/**
	 * targetUrls and shareUrls are looked up in parallel by position modulo their own lengths.
	 */
	private String[] targetUrls, shareUrls;
	public BannerAdapter(Context context) {
		this.context=context;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(ArrayList<String> imageUrls, String[] targetUrls,String[] shareUrls,String userId) {
		this.imageUrls = imageUrls;
		this.targetUrls = targetUrls;
		this.shareUrls=shareUrls;
		this.userId=userId;
	}

	@Override
	public int getCount() {
		// A huge count makes the banner look endless; the real data is reached through the modulo
		// lookups in getView.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// The item is just its position, because the real data lives in the URL collections.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=inflater.inflate(R.layout.image_item, null);
		}
		NetworkImageView view=(NetworkImageView) convertView.findViewById(R.id.imgView);
		// With 3 images, positions 0, 3, 6 … all show the first image.
		view.setImageUrl(imageUrls.get(position%imageUrls.size()),
				ImageCacheManager.getInstance().getImageLoader(true));
		// The listener is replaced on every bind and captures this position, so a recycled view
		// opens the links for the banner it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a share URL, uid is appended as a query parameter and both links go to
				// openBrowserWithShareUrl. A null userId becomes the text "null".
				if (!StringUtils2.isEmpty(shareUrls[position%shareUrls.length])) {
					Uri u=Uri.parse(shareUrls[position%shareUrls.length]);
					Uri.Builder bb=u.buildUpon();
					bb.appendQueryParameter("uid", userId+"");
					
					ZLActivityManager.openBrowserWithShareUrl(context,targetUrls[position%targetUrls.length],bb.toString());
				}else {
					ZLActivityManager.openBrowser(context,targetUrls[position%targetUrls.length]);
				}
			}
		});
		return convertView;
	}
}
