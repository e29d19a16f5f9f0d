/*
 * Shows an album or item as a poster: the title and description text with the keyword highlighted,
 * an owner row, a sharp poster image, and a blurred copy of the same image behind it. loadImage
 * fetches the picture through the shared Volley image loader and passes it to applyBlur. applyBlur
 * runs a BlurTask on the thread pool, and the task's results become the view's bitmap fields only
 * on the UI thread. currentUrl and the two result bitmaps are the state shared by loadImage,
 * BlurTask and clearBitmaps. clearBitmaps cancels any running task before it recycles the bitmaps.
 */
package com.teltario.zenlife.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ZLUtils;

import will.utils.BitmapUtils;
import will.utils.network.images.ImageCacheManager;

public class ZLBlurPoster extends FrameLayout {

    ImageView blurBgImage;
    ImageView posterImage;
    TextView albumTitleView;
    TextView albumDescView;
    TextView ownerNameView;
    LinearLayout ownerLayout;
    private String currentUrl;

    /**
     * Owned by this view and recycled in clearBitmaps; posterBitmap and blurredBgBitmap are set
     * only by a successful BlurTask.
     */
    private Bitmap sourceBitmap;
    private Bitmap posterBitmap;
    private Bitmap blurredBgBitmap;

    public ZLBlurPoster(Context context) {
        super(context);
        initViews();
    }

    public ZLBlurPoster(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZLBlurPoster(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.zl_blur_poster, this);
        blurBgImage = (ImageView)findViewById(R.id.blurBgIv);
        posterImage = (ImageView)findViewById(R.id.posterIv);
        albumTitleView = (TextView)findViewById(R.id.ablumTitleTv);
        albumDescView = (TextView) findViewById(R.id.ablumDescTv);
        ownerLayout = (LinearLayout) findViewById(R.id.ownerLayout);
        ownerNameView = (TextView)findViewById(R.id.ownerTv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing until a blur has finished, so nothing is drawn from a missing or recycled
        // bitmap, for example after clearBitmaps.
        if(blurredBgBitmap == null || blurredBgBitmap.isRecycled() || posterBitmap == null || posterBitmap.isRecycled()) {
            //do not draw
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Each text is set only when it is non-empty, so a null or empty title or description leaves
     * that view showing its previous text.
     */
    private void showHighlights(Context context, String title, String desc, String keyword) {
        if(!TextUtils.isEmpty(title)) {
            ZLUtils.showHighlight(
                    context,
                    albumTitleView,
                    title,
                    keyword,
                    context.getResources().getColor(R.color.zl_theme_color_selector),
                    context.getResources().getColor(R.color.zl_highlight)
            );
        }
        if(!TextUtils.isEmpty(desc)) {
            ZLUtils.showHighlight(
                    context,
                    albumDescView,
                    desc,
                    keyword,
                    context.getResources().getColor(R.color.zl_theme_info_color_selector),
                    context.getResources().getColor(R.color.zl_highlight)
            );
        }
    }

    public void bindAlbum(final Activity activity, final ZLAlbum zlAlbum, String keyword) {
        showHighlights(activity, zlAlbum.getTitle(), zlAlbum.getDesc(), keyword);
        ownerNameView.setText(zlAlbum.getOwner());
        // The listener keeps the album and activity passed here, so a click opens the detail page
        // of the owner id held at bind time.
        ownerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(zlAlbum != null) {
                    ZLActivityManager.userDetailInfo(activity, zlAlbum.getOwnerId());
                }
            }
        });
    }

    public void bindItem(Context context, ZLItem zlItem, String keyword) {
        showHighlights(context, zlItem.getTitle(), zlItem.getDesc(), keyword);
        // An item with no owner hides the whole owner row instead of showing an empty name.
        if(!TextUtils.isEmpty(zlItem.getOwner())) {
            ownerLayout.setVisibility(VISIBLE);
            ownerNameView.setText(zlItem.getOwner());
        } else {
            ownerLayout.setVisibility(GONE);
        }
    }

    /**
     * Three cases. A null url clears the poster. A new non-empty url starts a network load. An
     * empty url, or the url already bound, reuses the bitmaps from the last blur. For example, a
     * second call with the same url skips the request and shows the existing bitmaps. The default
     * image is always set on the background first.
     */
    public void loadImage(final String url, int defaultImage) {
        blurBgImage.setImageResource(defaultImage);
        if(url == null) {
            posterImage.setImageBitmap(null);
        } else if(!TextUtils.isEmpty(url) && !url.equals(currentUrl)) {
            // Set before the request so that a response for an older url fails the check in
            // onResponse and is dropped.
            currentUrl = url;
            ImageLoader imageLoader = ImageCacheManager.getInstance().getImageLoader(true);
            imageLoader.get(url, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                    // Volley reports a cache miss at once with a null bitmap, so this check skips
                    // it. The url check keeps only a response for the url currently bound.
                    if(imageContainer != null && imageContainer.getBitmap() != null && url.equals(currentUrl)) {
                        Bitmap bmp = imageContainer.getBitmap();
                        applyBlur(bmp);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        } else {
            // Either bitmap may be missing or recycled here, so each one is checked on its own
            // before it is shown.
            if(blurredBgBitmap != null && !blurredBgBitmap.isRecycled()) {
                blurBgImage.setImageBitmap(blurredBgBitmap);
            }
            if(posterBitmap != null && !posterBitmap.isRecycled()) {
                posterImage.setVisibility(VISIBLE);
                posterImage.setImageBitmap(posterBitmap);
            }
        }
    }

    /**
     * The task is cancelled first so that no task finishing later can install results after the
     * bitmaps have been recycled.
     */
    public void clearBitmaps() {
        cancelBlurTask();
        if(sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if(blurredBgBitmap != null) {
            blurredBgBitmap.recycle();
            blurredBgBitmap = null;
        }
        if(posterBitmap != null) {
            // The image view is emptied before recycling so it does not keep a reference to a
            // recycled bitmap.
            posterImage.setImageBitmap(null);
            posterBitmap.recycle();
            posterBitmap = null;
        }
        // Clearing the url makes the next loadImage call with the same url fetch and blur again
        // instead of reusing bitmaps that are now gone.
        currentUrl = null;
    }

    private BlurTask blurTask;
    /**
     * Cancels any earlier task so only the last bitmap passed in can update the images.
     * THREAD_POOL_EXECUTOR lets the task run in parallel instead of on AsyncTask's default serial
     * executor.
     */
    public void applyBlur(Bitmap orginalBmp) {
        cancelBlurTask();
        blurTask = (BlurTask) new BlurTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orginalBmp);
    }

    public void cancelBlurTask() {
        // A finished task is left alone; cancel(true) may interrupt a task that is still running.
        if(blurTask != null && blurTask.getStatus() != AsyncTask.Status.FINISHED) {
            blurTask.cancel(true);
        }
    }

    /**
     * Holds its results in its own fields until onPostExecute, so the view's bitmap fields are
     * written only on the UI thread.
     */
    private class BlurTask extends AsyncTask<Bitmap, Void, Boolean> {
        private Bitmap blurredResult;
        private Bitmap posterResult;

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            return blurInBackground(params);
        }

        @Override
        protected void onPostExecute(Boolean succ) {
            showBlurResult(succ);
        }

        /**
         * Runs off the UI thread and keeps its results in the task until showBlurResult. Any
         * exception gives false, and the images are then not updated.
         */
        protected  Boolean blurInBackground(Bitmap... params) {
            Bitmap orginBmp = params[0];
            Boolean result = false;
            try {
                // The background is blurred into RGB_565 while the poster is converted to
                // ARGB_8888. If the blur throws, posterResult is never set.
                blurredResult = BitmapUtils.blurBitmap(getContext(), orginBmp, Bitmap.Config.RGB_565);
                posterResult = BitmapUtils.convertBitmap(orginBmp, Bitmap.Config.ARGB_8888);
                result = true;
            } catch (Exception e) {

            }
            return result;
        }

        protected void showBlurResult(Boolean succ) {
            // The cancelled check keeps a task that has been replaced from overwriting the newer
            // task's bitmaps.
            if (!isCancelled() && succ) {
                blurredBgBitmap = blurredResult;
                posterBitmap = posterResult;
                if (blurredBgBitmap != null && !blurredBgBitmap.isRecycled()) {
                    blurBgImage.setImageBitmap(blurredBgBitmap);
                }
                if (posterBitmap != null && !posterBitmap.isRecycled()) {
                    posterImage.setVisibility(VISIBLE);
                    posterImage.setImageBitmap(posterBitmap);
                }
            }
        }
    }

}
