/*
 * Shows up to three items of one album as poster tiles and uses the same loading scheme as the
 * other card adapters. bindData records the album, card and category id, swaps in a fresh
 * position-keyed poster map, cancels an earlier load and starts one that fetches each item's
 * poster from the shared cache or the network. The download is scaled to the widget poster size
 * when that size is known, and a single refresh is posted to the handler when the pass ends.
 * getView prefers the shared cache, then the local map, then a default image chosen by category. A
 * tap either starts video playback from the item's JSON data, asks the user to log in, or opens
 * the item, and in every case logs the card afterwards.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.LoginPromptDialog;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.video.util.VideoLauncher;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class CardPoolPosterAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private AsyncTask<Void, Void, Void> loadTask;
    private final int maxCount = 3;
    private ZLAlbum album;
    private CategoryCard categoryCard;
    private Handler handler = new Handler();
    private ConcurrentHashMap<Integer, Bitmap> posterCache = new ConcurrentHashMap<Integer, Bitmap>();
    /**
     * Target decode size in pixels, read from dimension resources in the constructor; both stay 0
     * if that read throws.
     */
    private int posterWidth;
    private int posterHeight;
    /**
     * Copied from the card's category in bindData and read only by the category checks that choose
     * the default image.
     */
    private String categoryId;

    public CardPoolPosterAdapter(Context ctx) {
        context = ctx;
        try {
            posterWidth = ctx.getResources().getDimensionPixelSize(R.dimen.zl_appwidget_poster_size_width);
            posterHeight = ctx.getResources().getDimensionPixelSize(R.dimen.zl_appwidget_poster_size_big);
        } catch (Exception ex) {
            posterWidth = 0;
            posterHeight = 0;
        }

        inflater = LayoutInflater.from(ctx);
    }

    public void bindData(final ZLAlbum album, CategoryCard categoryCard) {
        this.album = album;
        this.categoryCard = categoryCard;
        // bindData needs a non-null card with a non-null category, because the id is read here
        // before anything else runs.
        this.categoryId = categoryCard.getCategory().id;
        // The load keeps this album, its count and a map of its own, so a load still running for
        // an earlier album neither reads past this one nor puts its posters in this one's places.
        final int count = getCount();
        final ConcurrentHashMap<Integer, Bitmap> posterCache = new ConcurrentHashMap<Integer, Bitmap>();
        this.posterCache = posterCache;

        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = ZLUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    // Indexes the captured album's items only up to the count taken at bind time,
                    // so a later bindData cannot push this loop past its own list.
                    ZLItem zlItem = album.getItems().get(i);
                    if (NetworkUtils2.isBlank(zlItem.getPoster())) continue;

                    String posterUrl = zlItem.getPoster();
                    // This adapter passes false to the shared cache on both lookup and store, so
                    // its entries are found again under the same flag.
                    Bitmap bmp = ImageCacheManager.getInstance().getBitmap(posterUrl, false);
                    if (bmp == null) {
                        // The scaled download is used only when both sizes are positive; for
                        // example 0 x 0 after a resource failure goes to the plain download
                        // instead.
                        if (posterWidth > 0 && posterHeight > 0) {
                            bmp = ZLUtils.getBmpByUrl(posterUrl, posterWidth, posterHeight);
                        } else {
                            bmp = ZLUtils.getBmpByUrl(posterUrl);
                        }

                        if (bmp != null) {
                            ImageCacheManager.getInstance().putBitmap(posterUrl, bmp, false);
                        }
                    }

                    if (bmp != null) {
                        posterCache.put(i, bmp);
                    }
                }

                // A single refresh is posted once every poster in the pass has been tried.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CardPoolPosterAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getCount() {
        // Assumes the bound album's item list is non-null; 7 items give min(3, 7) = 3 rows.
        return album != null ? Math.min(maxCount, album.getItems().size()) : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ZLItem zlItem = album.getItems().get(position);
        Log.d("ZLBigPosterAdapter111", "" + zlItem.getCategory());
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_cardpool_flow_item_for_big_poster_for_card, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.descTv = (TextView) convertView.findViewById(R.id.descTv);
            holder.appIconIv = (ZLNetworkImageView) convertView.findViewById(R.id.appIconIv);
            holder.itemLayout = convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTv.setText(zlItem.getTitle());

        String subtitle;
        // Items of type "album" show their owner under the title; every other type shows its
        // subtitle.
        if ("album".equals(zlItem.getType())) {
            holder.descTv.setText(zlItem.getOwner());
        } else {
            subtitle = zlItem.getSubtitle();
            holder.descTv.setText(subtitle);
        }
        Bitmap bmp = null;

        String posterUrl = zlItem.getPoster();
        if (!NetworkUtils2.isBlank(posterUrl)) {
            bmp = ImageCacheManager.getInstance().getBitmap(posterUrl, false);
        }
        // Fallback order: shared cache, then the bitmap the load stored for this position, then a
        // bundled default image.
        if (bmp != null) {
            holder.appIconIv.setImageBitmap(bmp);
        } else {
            bmp = posterCache.get(position);
            if (bmp != null) {
                holder.appIconIv.setImageBitmap(bmp);
            } else {
                // With no bitmap yet, the category checks run in order, music first and then
                // video, and anything else gets the generic card image.
                if (isMusicCategory()) {
                    holder.appIconIv.setImageResource(R.drawable.card_item_defalut_music);
                } else if (isVideoCategory()) {
                    holder.appIconIv.setImageResource(R.drawable.card_item_default_video);
                } else {
                    holder.appIconIv.setImageResource(R.drawable.zl_app_default_card);
                }

            }
        }
        // Applied on every bind rather than at inflation, so new and recycled rows both get it.
        holder.appIconIv.setRound(true);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryCard.getCategory().id.equals("")) {
                    // Playback requires a signed-in user; without one, only a login prompt is
                    // shown and nothing is opened.
                    if (AppState.getCurrentUser() != null) {
                        int resourceId = VideoLauncher.VIDEO_TYPE;
                        String resolution = "";
                        int playType = 0;
                        // Type, play type and resolution are read in that order from the item's
                        // JSON. If parsing stops partway, the values already read are kept and the
                        // rest stay at the defaults set above. For example, data holding only
                        // "type" opens with that type, play type 0 and the initial resolution.
                        try {
                            JSONObject data = new JSONObject(zlItem.getData());
                            resourceId = data.getInt("type");
                            playType = data.getInt("playType");
                            resolution = data.getString("resolution");
                            Log.d("ZLBigPosterAdapter", "playType:" + playType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        VideoLauncher.openVideoWithResolution(context, zlItem.getSource(), resolution, resourceId, playType);
                    } else {
                        LoginPromptDialog.showLoginPrompt(context, "您还没有登录，立即登录观看您感兴趣的影视节目");
                    }
                } else {
                    if(categoryCard.getCategory().id.equals("")){
                        ZLActivityManager.miguReaderDetail(context, zlItem.getSource());
                    }else {
                        ZLActivityManager.openItem(context, zlItem, null);
                    }
                }
                // Runs after whichever branch was taken, including the login prompt, so every tap
                // is logged.
                UserLogUtils.logCategoryAlbum(categoryCard.getId(), categoryCard.getAlbumId());
            }
        });

        return convertView;
    }

    private boolean isMusicCategory() {
        if (categoryId.equalsIgnoreCase("") || categoryId.equalsIgnoreCase("")) {
            return true;
        }
        return false;
    }

    private boolean isVideoCategory() {
        if (categoryId.equalsIgnoreCase("") || categoryId.equalsIgnoreCase("")) {
            return true;
        }
        return false;
    }


    /**
     * Kept as the row view's tag so recycled rows skip the findViewById lookups.
     */
    public final class ViewHolder {
        public TextView nameTv;
        public TextView descTv;
        public ZLNetworkImageView appIconIv;
        public View itemLayout;
    }
}
