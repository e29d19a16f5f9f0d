/*
 * A recommended app shown as a launcher shortcut whose icon comes from a URL. The first instance
 * reads the device icon size and padding into static fields; until a download succeeds, getIcon
 * returns a themed default icon shared by all instances. Attaching a view with setIconView starts
 * an AsyncTask that tries ImageCacheManager, then downloads and caches the bitmap, and on the UI
 * thread themes it and sets it as the view's top drawable. releaseResources detaches the view and
 * recycles the shared default icon, which getDefaultIcon rebuilds on next use.
 */
package com.teltario.launcher3.folder.moreApp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.teltario.launcher3.BitmapUtils;
import com.teltario.launcher3.BubbleTextView;
import com.teltario.launcher3.IconCache;
import com.teltario.launcher3.IconDrawable;
import com.teltario.launcher3.LauncherAppState;
import com.teltario.launcher3.ShortcutInfo;
import com.teltario.launcher3.ThemeManager;
import com.teltario.zenlife.utils.ZLUtils;

import will.utils.network.images.ImageCacheManager;

public class RecommendAppInfo extends ShortcutInfo {
	public String iconUrl;
	private static final int defaultIconSize = 40;
    private static final int largeIconSize = 165;

	/**
	 * Static and filled by the first constructor call; 0 means it has not been read yet.
	 */
	private static int cellIconSize;
	private BubbleTextView iconView;
	private static int iconPadding;
	/**
	 * Shared by every instance and recycled by any instance's releaseResources.
	 */
	private static Bitmap defaultIcon;
	protected Context context;

	public RecommendAppInfo(Context context){
		this.context = context;
		if(cellIconSize == 0){
			cellIconSize = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile().iconSize;			
		}
		if(iconPadding == 0){
			iconPadding = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile().iconPadding;
		}
	}

    private Bitmap getDefaultIcon(){
        // A recycled bitmap can't be drawn, so both null and recycled trigger a rebuild.
        if(defaultIcon == null || defaultIcon.isRecycled()){
            Bitmap temp = createDefaultIcon();
            // Two scaling steps: first to cellIconSize in createDefaultIcon, then to
            // defaultIconSize here.
            Bitmap defaultIcon1x = BitmapUtils.createScaledIcon(temp, defaultIconSize, true);
            defaultIcon = defaultIcon1x;
        }
        return defaultIcon;
    }

	private  Bitmap createDefaultIcon() {
		Bitmap temp = BitmapFactory.decodeResource(context.getResources(), com.teltario.launcher3.R.drawable.recommend_app_icon_default);
		Bitmap defaultBmp = temp;
		// The decoded resource is recycled only when a scaled copy replaces it; when the sizes
		// already match it is returned as is.
		if (temp.getWidth() != cellIconSize || temp.getHeight() != cellIconSize) {
			defaultBmp = Bitmap.createScaledBitmap(temp, cellIconSize, cellIconSize, true);
			temp.recycle();
		}
		return defaultBmp;
		}

	@Override
	public Bitmap getIcon(IconCache iconCache) {
		Bitmap bmp;
		String className = getIntent().getComponent().getClassName();
		String packageName = getIntent().getComponent().getPackageName();
		// With no downloaded icon, or one recycled by recycleIcon, the default icon is themed with
		// empty package and class names.
		if (iconBitmap == null || iconBitmap.isRecycled()) {
			bmp = ThemeManager.getInstance().getThemedAppIcon(getDefaultIcon(), "", "");
		} else {
			bmp = ThemeManager.getInstance().getThemedAppIcon(iconBitmap, packageName, className);
		}
		return bmp;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	public void recycleIcon(){
		if( iconBitmap != null && iconBitmap.isRecycled() == false){
			iconBitmap.recycle();
			iconBitmap = null;
		}
	}
	
	public void setIconView(BubbleTextView iconView){
		this.iconView = iconView;
		// Downloads at most once per attach: an existing iconBitmap or a missing URL skips the
		// task.
		if(iconBitmap == null  && iconUrl != null)
			loadIconUrl();
	}
	
	public void loadIconUrl() {
		IconLoadTask task = new IconLoadTask();
		// The thread pool lets several icons download in parallel instead of queuing on
		// AsyncTask's serial executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void setIcon(Bitmap iconBitmap) {
		super.setIcon(iconBitmap);
	}

	@Override
	public void updateIcon(IconCache iconCache) {
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	private class IconLoadTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {
			return loadBitmap(params);
		}
		
		 @Override
	        protected void onPostExecute(Bitmap bitmap) {
	            applyBitmap(bitmap);
	        }
		 
		protected Bitmap loadBitmap(String... params) {
			// The cache is checked first, so an icon already fetched for the same URL is reused
			// without a network call.
			Bitmap bmp = ImageCacheManager.getInstance().getBitmap(iconUrl, true);
			if (bmp == null) {
				// When the device icon size is known the download is requested at that size,
				// otherwise without a target size.
				if(cellIconSize > 0){
					bmp = ZLUtils.getBmpByUrl(iconUrl, cellIconSize, cellIconSize);
				} else {
					bmp = ZLUtils.getBmpByUrl(iconUrl);
				}								
				if (bmp != null) {
					ImageCacheManager.getInstance().putBitmap(iconUrl, bmp, true);
				}
			}
			return bmp;
		}		
		
		protected void applyBitmap(Bitmap icon){
			// Runs on the UI thread; a failed download leaves the item on the default icon.
			if (icon != null){
				String className = getIntent().getComponent().getClassName();
				String packageName = getIntent().getComponent().getPackageName();
				iconBitmap = icon;
				Bitmap mIconBitmap = ThemeManager.getInstance().getThemedAppIcon(icon, packageName, className);
				IconDrawable iconDrawable = BitmapUtils.toIconDrawable(mIconBitmap);
				
				// iconView is null after releaseResources, so a download finishing after teardown
				// only stores the bitmap.
				if(iconDrawable != null && iconView != null){
					iconView.setCompoundDrawables(null, iconDrawable, null, null);
					iconView.setCompoundDrawablePadding(iconPadding);
				}
			}
		}
	}


    public void releaseResources(){
        iconView = null;
		// Because defaultIcon is static, this affects every instance; getDefaultIcon recreates it
		// when next needed.
		if(defaultIcon != null && !defaultIcon.isRecycled()){
			defaultIcon.recycle();
			defaultIcon = null;
		}
    }
}
