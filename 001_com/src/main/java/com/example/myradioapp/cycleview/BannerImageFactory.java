package com.example.myradioapp.cycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.example.myradioapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Builds one banner slide: an ImageView from view_banner that loads url.
 */
public class BannerImageFactory {

	public static ImageView create(Context context, String url) {
		ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
		ImageLoader.getInstance().displayImage(url, imageView);
		return imageView;
	}
}
