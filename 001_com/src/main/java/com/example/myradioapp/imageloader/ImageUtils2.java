package com.example.myradioapp.imageloader;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes for decoding a picture no larger than the view that shows it.
 */
public class ImageUtils2 {

	public static class ImageSize {
		public int width;
		public int height;
	}

	/**
	 * The view's laid-out size, else its layout size, else its maximum, else the screen's.
	 */
	public static ImageSize getImageSize(ImageView imageView) {
		ImageSize size = new ImageSize();
		DisplayMetrics dm = imageView.getContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		size.width = imageView.getWidth();
		if (size.width <= 0 && lp != null) {
			size.width = lp.width;
		}
		if (size.width <= 0) {
			size.width = imageView.getMaxWidth();
		}
		if (size.width <= 0 || size.width == Integer.MAX_VALUE) {
			size.width = dm.widthPixels;
		}
		size.height = imageView.getHeight();
		if (size.height <= 0 && lp != null) {
			size.height = lp.height;
		}
		if (size.height <= 0) {
			size.height = imageView.getMaxHeight();
		}
		if (size.height <= 0 || size.height == Integer.MAX_VALUE) {
			size.height = dm.heightPixels;
		}
		return size;
	}

	/**
	 * The larger of the width and height ratios, rounded, and at least 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
			inSampleSize = Math.max(Math.round((float) options.outWidth / reqWidth),
					Math.round((float) options.outHeight / reqHeight));
		}
		return Math.max(inSampleSize, 1);
	}
}
