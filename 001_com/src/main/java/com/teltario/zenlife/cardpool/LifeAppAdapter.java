/*
 * Shows up to eight life apps as icon tiles. bindData stores the list and card, copies the list
 * for the background load, swaps in a fresh position-keyed icon map, cancels an earlier load and
 * starts one that fetches each icon from the shared cache or the network. When the pass ends it
 * posts a single refresh to the handler. getView shows the loaded icon or, until one arrives, a
 * bundled resource looked up by the app's name. A tap logs the card together with the app's id and
 * opens the app.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class LifeAppAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<LifeApp> apps = new ArrayList<LifeApp>();

    private AsyncTask<Void, Void, Void> loadTask;
    private CategoryCard categoryCard;

    /**
     * Caps the tiles at eight: 10 apps show 8 and 5 apps show 5.
     */
    private final int maxCount = 8;
    private Handler handler = new Handler();
    /**
     * Maps a position to the icon loaded for it. bindData replaces this map on each call, and
     * getView reads it without checking the shared cache.
     */
    private ConcurrentHashMap<Integer, Bitmap> iconCache = new ConcurrentHashMap<Integer, Bitmap>();

    public LifeAppAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    public void bindData(ArrayList<LifeApp> apps, CategoryCard categoryCard) {
        this.apps = apps;
        this.categoryCard = categoryCard;
        // The load keeps a copy of this list (the card pool refills one shared list in place), its
        // count and a map of its own, so a load still running for an earlier list neither reads
        // past this one nor puts its icons in this one's places.
        final ArrayList<LifeApp> loadApps = new ArrayList<LifeApp>(apps);
        // Taken from the list just stored, which matches the copy's size, so the loop stays within
        // the copy.
        final int count = getCount();
        final ConcurrentHashMap<Integer, Bitmap> iconCache = new ConcurrentHashMap<Integer, Bitmap>();
        this.iconCache = iconCache;

        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = ZLUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    LifeApp app = loadApps.get(i);
                    // Apps with a blank icon URL are skipped, so getView keeps the name-based
                    // resource for them.
                    if (NetworkUtils2.isBlank(app.icon)) continue;

                    String posterUrl = app.icon;
                    // Passes false to the shared cache on both lookup and store, so icons stored
                    // here are found again under the same flag.
                    Bitmap bmp = ImageCacheManager.getInstance().getBitmap(posterUrl, false);
                    if (bmp == null) {
                        bmp = ZLUtils.getBmpByUrl(posterUrl);
                        if (bmp != null) {
                            ImageCacheManager.getInstance().putBitmap(posterUrl, bmp, false);
                        }
                    }

                    if (bmp != null) {
                        iconCache.put(i, bmp);
                    }
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LifeAppAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getCount() {
        return apps != null ? Math.min(maxCount, apps.size()) : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // getView reads the bound list itself, not the copy that the background load uses.
        final LifeApp appInfo = apps.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_cardpool_loc_life_item, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.iconIv = (ImageView) convertView.findViewById(R.id.iconIv);
            holder.itemLayout = convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTv.setText(appInfo.name);

        Bitmap bmp = null;
        bmp = iconCache.get(position);
        if (bmp != null) {
            holder.iconIv.setImageBitmap(bmp);
        } else {
            // Until an icon is loaded, the fallback is a bundled resource picked by the app's name
            // from AppState's map.
            holder.iconIv.setImageResource(AppState.categoryIconByName.get(appInfo.name));

        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logged value is the card's album id with the app id appended as text; for
                // example, album id 12 and app id 5 give "125".
                UserLogUtils.logCategoryAlbum("", categoryCard.getAlbumId() + "" + appInfo.id);
                ZLActivityManager.openLifeApp(context, appInfo);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        public TextView nameTv;
        public ImageView iconIv;
        public View itemLayout;

    }
}
