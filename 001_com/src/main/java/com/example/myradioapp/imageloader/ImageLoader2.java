package com.example.myradioapp.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads list pictures through Universal Image Loader, which it sets up on first use unless the
 * home screen already has.
 */
public class ImageLoader2 {

	private static ImageLoader2 instance;

	public static synchronized ImageLoader2 getInstance() {
		if (instance == null) {
			instance = new ImageLoader2();
		}
		return instance;
	}

	public void init(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	/**
	 * isFromNet false means path is a local file. An empty path leaves the view as it is.
	 */
	public void displayImage(String path, ImageView imageView, boolean isFromNet) {
		if (path == null || path.length() == 0) {
			return;
		}
		ImageLoader.getInstance().displayImage(isFromNet ? path : "file://" + path, imageView);
	}
}
