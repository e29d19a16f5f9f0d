/*
 * Collects small static helpers for keyword highlighting, search result ordering, bitmap download
 * with optional downsampling, title bar styling, a category membership test and AsyncTask
 * wrappers. They keep no state. Only the title bar helpers and the sized bitmap decoder call other
 * methods here.
 */
package com.teltario.zenlife.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ZLSubTitleLayout;

import java.util.ArrayList;
import java.util.List;

import will.utils.NetworkUtils2;


public class ZLUtils {

	/**
	 * Only the first, case-sensitive occurrence of key_word gets color2, and the text around it
	 * gets color1. For "green tea" with "tea" the index is 6, and the parts are "green ", "tea"
	 * and an empty tail. Empty content leaves the TextView unchanged.
	 */
	public static void showHighlight(final Context context, final TextView tv, final String content,
									 String key_word, final int color1, final int color2) {
		if(!TextUtils.isEmpty(content)) {
			if (TextUtils.isEmpty(key_word)) {
				tv.setText(content);
			} else {
				int kw_index = content.indexOf(key_word);
				if (kw_index >= 0) {
					String first = kw_index == 0 ? "" : content.substring(0, kw_index);
					String second = key_word;
					String third = content.substring(key_word.length() + kw_index);
					String[] strings = new String[]{first, second, third};
					int[] colors = new int[]{color1, color2, color1};
					NetworkUtils2.setSpannableText(context, tv, strings, colors, null);
				} else {
					tv.setText(content);
				}
			}
		}
	}

	/**
	 * Reorders the list in place: title matches first, then description-only matches, then the
	 * rest, each group keeping its original order. Items A(title), B(desc), C(none), D(title)
	 * become A, D, B, C. An empty keyword leaves the list untouched.
	 */
	public static void sortZLItemWithKeyword(ArrayList<ZLItem> listItem, String keyword){
		if(!TextUtils.isEmpty(keyword)) {
			try {
				ArrayList<ZLItem> newlistTitle = new ArrayList<ZLItem>();
				ArrayList<ZLItem> newlistDesc = new ArrayList<ZLItem>();
				ArrayList<ZLItem> newlist = new ArrayList<ZLItem>();
				// 搜索结果排序
				for (ZLItem data : listItem) {
					data.setKeyword(keyword);

					String title = data.getTitle();
					String desc = data.getDesc();

					if (!TextUtils.isEmpty(title) && title.contains(keyword)) {
						newlistTitle.add(data);
					} else if (!TextUtils.isEmpty(desc) && desc.contains(keyword)) {
						newlistDesc.add(data);
					} else {
						newlist.add(data);
					}
				}
				listItem.clear();
				listItem.addAll(newlistTitle);
				listItem.addAll(newlistDesc);
				listItem.addAll(newlist);
			} catch(Exception e){}
		}
	}

	//Get bitmap from url, return null if failed
	public static Bitmap getBmpByUrl(String imgUrl){
		// A null download fails on tmp.length inside the try, and bytes that are not an image make
		// decodeByteArray return null, so both cases give null.
		Bitmap bmp = null;
		try{
			byte[] tmp = com.teltario.zenlife.utils.AppManager.getInstance().downloadBytes(imgUrl, true);
			bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
		} catch(Exception e){}
		return bmp;
	}

	public static Bitmap getBmpByUrl(String imgUrl, int reqWidth, int reqHeight){
		Bitmap bmp = null;
		try{
			byte[] tmp = com.teltario.zenlife.utils.AppManager.getInstance().downloadBytes(imgUrl, true);
			BitmapFactory.Options option = new BitmapFactory.Options();
			// The first pass reads only the image size without allocating pixels; the second
			// decodes with the computed sample size to save memory.
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(tmp, 0, tmp.length, option);
			option.inSampleSize = calculateInSampleSize(option, reqWidth, reqHeight);
			option.inJustDecodeBounds = false;
			bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length, option);
		} catch(Exception e){}
		return bmp;
	}

	/**
	 * Takes the larger rounded ratio. An image 1000 high and 2000 wide, requested at 300 by 400,
	 * gives ratios 3 and 5, so 5. An image within the request keeps 1, as do the -1 sizes
	 * BitmapFactory reports when bounds decoding fails.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Use the larger ratio as inSampleSize value
			inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
		}
		return inSampleSize;
	}

	public static void setTitlebarStyle2(Context context, ZLSubTitleLayout title){
		title.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.zl_statusbar_height), 0, 0);
		title.setBackgroundColor(context.getResources().getColor(R.color.zl_block_title_bg));
		title.setLightTheme();
	}

	public static View setTitlebarStyle2WithStatusMask(Context context, ZLSubTitleLayout title){
		setTitlebarStyle2(context, title);
		return addStatusbarMask(context, title);
	}

	/**
	 * Replaces the top padding from setTitlebarStyle2 with a status-bar-high view at index 0. When
	 * the title already has more than one child, child 0 is returned instead, so repeated calls do
	 * not stack views.
	 */
	public static View addStatusbarMask(Context context, ZLSubTitleLayout title){
		//Add the statusbar mask
		title.setPadding(0, 0, 0, 0);

		View view = null;
		if(title.getChildCount() <= 1) {
			view = new View(context);
			view.setBackgroundResource(R.drawable.img_status_bar_bg);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					context.getResources().getDimensionPixelOffset(R.dimen.zl_statusbar_height)
			);
			title.addView(view, 0, params);
		}else{
			view = title.getChildAt(0);
		}
		return view;
	}

	/**
	 * Compares category ids with equals; a null or empty list gives false.
	 */
	public static boolean isInCard(List<CategoryCard> list, CategoryCard task)
	{
		if(list != null && list.size()>0)
		{
			for(int i=0; i<list.size(); i++)
			{
				if(list.get(i).getCategory().id.equals(task.getCategory().id))
				{
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * On API 11 and later execute() runs tasks one at a time, so the thread pool executor is named
	 * to let this Runnable run alongside others.
	 */
	public static AsyncTask<Void, Void, Void> runAsync(final Runnable r){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					r.run();
					return null;
				}
			}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else{
			return new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					r.run();
					return null;
				}
			}.execute();
		}
	}

	/**
	 * Runnables passed here run one after another in submission order, sharing the queue with
	 * tasks that use execute() on API 11 and later.
	 */
	public static AsyncTask<Void, Void, Void> runAsyncSerial(final Runnable r){
		return new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				r.run();
				return null;
			}
		}.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}
}
