package com.belrozo.myreader.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into views off the main thread, through a memory cache and, for network images,
 * a file cache in the app's cache directory. A view shows only the image it last asked for.
 */
public class ImageLoader {
	private static ImageLoader instance;

	private final LruCache<String, Bitmap> memoryCache;
	private final ExecutorService threadPool = Executors.newFixedThreadPool(3);
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private Context context;

	private ImageLoader() {
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		memoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * @param path       an http address when isFromNet, else a local file path
	 * @param isFromNet  whether path is fetched over the network
	 */
	public void loadImage(final String path, final ImageView imageView, final boolean isFromNet) {
		imageView.setTag(path);
		if (path == null) {
			return;
		}
		Bitmap cached = memoryCache.get(path);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = isFromNet ? loadFromNet(path, imageView) : decodeFile(path, imageView);
				if (bitmap == null) {
					return;
				}
				memoryCache.put(path, bitmap);
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						if (path.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * Downloads into the file cache and decodes from there; without a usable cache the image is
	 * decoded straight from the network.
	 */
	private Bitmap loadFromNet(String url, ImageView imageView) {
		File file = context == null ? null : new File(context.getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
		if (file != null && (file.exists() || DownloadImgUtils.downloadImgByUrl(url, file))) {
			return decodeFile(file.getAbsolutePath(), imageView);
		}
		return DownloadImgUtils.downloadImgByUrl(url, imageView);
	}

	private Bitmap decodeFile(String path, ImageView imageView) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		ImageSizeUtil.ImageSize imageSize = ImageSizeUtil.getImageViewSize(imageView);
		options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, imageSize.width, imageSize.height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
