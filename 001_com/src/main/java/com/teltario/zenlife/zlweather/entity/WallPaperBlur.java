/*
 * Draws a wallpaper drawable onto a bitmap the size of the screen, and makes a blurred, downscaled
 * copy of the part of a bitmap that sits behind an ImageView. createWallpaperBitmap scales a
 * wallpaper that is smaller than the screen in either direction, or else draws it at its natural
 * size from the top-left corner, cropping what does not fit. blur shrinks the region by a factor
 * of 45 before blurring with radius 2, which keeps the blur cheap while giving a wide softening.
 * The drawable's own bounds are put back after drawing.
 */
package com.teltario.zenlife.zlweather.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

public class WallPaperBlur {
	public static Bitmap createWallpaperBitmap(Drawable wallpaper, int screenWidth, int screenHeight) {
		Bitmap newwallpaperBitmap = null;
		newwallpaperBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newwallpaperBitmap);
		int wallpaperWidth = wallpaper.getIntrinsicWidth();
		int wallpaperHeight = wallpaper.getIntrinsicHeight();
		int deltaH = wallpaperWidth - screenWidth;
		int deltaV = wallpaperHeight - screenHeight;
		int left = 0;
		int top = 0;
		int desWidth = screenWidth;
		int desHeight = screenHeight;
		if (deltaH < 0 || deltaV < 0) {
			// Wallpaper smaller than the screen: scale it keeping its ratio and center it
			if (deltaV < deltaH) {
				int scaledWidth = (int) (wallpaperWidth * ((float) screenHeight / wallpaperHeight));
				desWidth = scaledWidth;
				left = (screenWidth - scaledWidth) / 2;
				top = 0;
			} else {
				int scaledHeight = (int) (wallpaperHeight * ((float) screenWidth / wallpaperWidth));
				desHeight = scaledHeight;
				top = (screenHeight - scaledHeight) / 2;
				left = 0;
			}
			Log.i("bit", "" + left + "......" + (left + desWidth));
			Rect oldBounds = wallpaper.getBounds();
			// A positive left means the scaled width is narrower than the screen; left*2+desWidth
			// then equals screenWidth, so the drawable is stretched from 0 across the full width.
			if (left > 0) {
				wallpaper.setBounds(left - left, top, left * 2 + desWidth, top + desHeight);
			} else {
				wallpaper.setBounds(left, top, left + desWidth, top + desHeight);
			}
			wallpaper.draw(canvas);
			wallpaper.setBounds(oldBounds);
		} else {
			int right = wallpaperWidth + 0;
			int bottom = wallpaperHeight + 0;
			Rect oldBounds = wallpaper.getBounds();
			wallpaper.setBounds(0, 0, right, bottom);
			// A recycled bitmap is not drawn, so the returned bitmap stays transparent.
			if (wallpaper instanceof BitmapDrawable) {
				BitmapDrawable bitmapdrawable = (BitmapDrawable) wallpaper;
				if (!bitmapdrawable.getBitmap().isRecycled()) {
					wallpaper.draw(canvas);
					wallpaper.setBounds(oldBounds);
				}
			} else {
				wallpaper.draw(canvas);
				wallpaper.setBounds(oldBounds);
			}
		}
		return newwallpaperBitmap;
	}

	public static void blur(Bitmap bkg, ImageView view,int ww,int wh){
		float scaleFactor = 45;
		float radius = 2;

		// For a 1080x1920 area the overlay is only 24x42 pixels, because each side is divided by
		// 45 and truncated.
		Bitmap overlay = Bitmap.createBitmap((int) (ww / scaleFactor), (int) (wh / scaleFactor), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		// Moving by the view's offset before scaling lines the overlay up with the part of bkg
		// behind the view, not with bkg's top-left corner.
		canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		// Filtering smooths the heavy downscale, so less blocky detail reaches the blur.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bkg, 0, 0, paint);

		overlay = FastBlur.doBlur(overlay, (int) radius, true);
		view.setImageBitmap(overlay);
	}
}
