package com.belrozo.myreader.cycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrozo.myreader.R;

/**
 * Makes the image views of the banner pager (the reader's, and the radio app's too).
 */
public class BannerImageFactory {

	/**
	 * One banner image showing url, loaded by the image loader the calling MainActivity sets up.
	 */
	public static ImageView create(Context context, String url) {
		ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
		ImageLoader.getInstance().displayImage(url, imageView);
		return imageView;
	}
}
