/*
 * Shows up to three albums from a list as round poster tiles and loads their posters off the main
 * thread. bindData stores the list and card, swaps in a fresh position-keyed poster map, cancels
 * any earlier load and starts a background pass. That pass takes each poster from the shared image
 * cache or downloads it, then posts one notifyDataSetChanged through the handler so getView runs
 * again on the handler's thread. getView tries the shared cache, then the adapter's own map, and
 * otherwise keeps a placeholder. Tapping a tile logs the card's album id, marks the album as a
 * favourite and opens it.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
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
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class AlbumAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private AsyncTask<Void, Void, Void> loadTask;
    private ArrayList<ZLAlbum> albums = new ArrayList<ZLAlbum>();
    private CategoryCard categoryCard;

    /**
     * Caps the tile count: getCount returns min(3, list size), so a list of 5 albums shows 3 tiles
     * and a list of 2 shows 2.
     */
    private final int maxCount = 3;
    /**
     * Bound to the looper of the thread that builds the adapter; the background load posts its
     * refresh through it, so notifyDataSetChanged never runs on the loading thread.
     */
    private Handler handler = new Handler();
    /**
     * Maps a list position to the poster fetched for it. getView reads it only when the shared
     * cache lookup returns nothing, and bindData replaces the whole map on each call.
     */
    private ConcurrentHashMap<Integer, Bitmap> posterCache = new ConcurrentHashMap<Integer, Bitmap>();

    public AlbumAdapter2(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    public void bindData(final ArrayList<ZLAlbum> albums, CategoryCard categoryCard) {
        this.albums = albums;
        this.categoryCard = categoryCard;
        // The load keeps this list, its count and a map of its own, so a load still running for
        // an earlier list neither reads past this one nor puts its posters in this one's places.
        final int count = getCount();
        final ConcurrentHashMap<Integer, Bitmap> posterCache = new ConcurrentHashMap<Integer, Bitmap>();
        this.posterCache = posterCache;

        // Any earlier load is cancelled before the new one starts; even if it keeps running, it
        // writes only into the map it captured, not into the one set just above.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = ZLUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    ZLAlbum album = albums.get(i);
                    // Albums without a poster URL are skipped, so their position never enters the
                    // map and getView keeps the placeholder for them.
                    if (NetworkUtils2.isBlank(album.getPoster())) continue;

                    String posterUrl = album.getPoster();
                    // The shared cache is checked first; on a miss the poster is downloaded and
                    // stored back under the same URL and the same flag, so later getView calls
                    // find it there directly.
                    Bitmap bmp = ImageCacheManager.getInstance().getBitmap(posterUrl, true);
                    if (bmp == null) {
                        bmp = ZLUtils.getBmpByUrl(posterUrl);
                        if (bmp != null) {
                            ImageCacheManager.getInstance().putBitmap(posterUrl, bmp, true);
                        }
                    }

                    if (bmp != null) {
                        posterCache.put(i, bmp);
                    }
                }

                // One refresh is posted after the whole pass rather than one per poster, so all
                // posters found in this pass appear together.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AlbumAdapter2.this.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getCount() {
        return albums != null ? Math.min(maxCount, albums.size()) : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the album; code that needs the album must index the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ZLAlbum album = albums.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_cardpool_flow_item_for_big_poster_for_card, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.descTv = (TextView) convertView.findViewById(R.id.descTv);
            holder.appIconIv = (ZLNetworkImageView) convertView.findViewById(R.id.appIconIv);
            holder.appIconIv.setRound(true);
            holder.itemLayout = convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTv.setText(album.getTitle());
        holder.descTv.setVisibility(View.INVISIBLE);

        // A placeholder is set before any bitmap is looked up, so a recycled row never shows the
        // previous row's poster when this row has none yet.
        holder.appIconIv.setImageResource(AppState.nextPosterLargeResId());
        holder.appIconIv.setErrorImageResId(AppState.nextPosterLargeResId());

        Bitmap bmp = null;
        String posterUrl = album.getPoster();

        if (!NetworkUtils2.isBlank(posterUrl)) {
            bmp = ImageCacheManager.getInstance().getBitmap(posterUrl, true);
        }

        // The shared cache wins over the local map; the map only fills in when the cache lookup
        // returns nothing.
        if (bmp != null) {
            holder.appIconIv.setImageBitmap(bmp);
        } else {
            bmp = posterCache.get(position);
            if (bmp != null) {
                holder.appIconIv.setImageBitmap(bmp);
            }
        }

        // A new listener is made on every bind so it captures this row's album rather than the one
        // a recycled view last showed.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserLogUtils.logCategoryAlbum("", categoryCard.getAlbumId());
                album.setMyFavor(true);
                ZLActivityManager.openItem(context, album, null, false);
            }
        });

        return convertView;
    }


    /**
     * Kept as the row view's tag so recycled rows reuse these references instead of calling
     * findViewById again.
     */
    public final class ViewHolder {
        public TextView nameTv;
        public TextView descTv;
        public ZLNetworkImageView appIconIv;
        public View itemLayout;
    }
}
