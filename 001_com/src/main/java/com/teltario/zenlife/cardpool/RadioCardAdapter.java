/*
 * Shows up to six round-icon cards for either a list of radio stations or a list of music entries,
 * skipping the list's first entry. setData replaces the list and starts a background load. That
 * load takes each shown entry's picture from the shared ImageCacheManager, or downloads it and
 * caches it there. The results come back through the handler into bitmapCache, keyed by list
 * index, and refresh the views. getView picks a loaded picture or a fallback icon, and a click
 * starts radio or music playback for that entry.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.PlayRadioActivity;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.MiguMusicModel;
import com.teltario.zenlife.models.RadioData;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class RadioCardAdapter extends BaseAdapter {
    private ArrayList<MiguMusicModel> musicList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Pictures from the latest applied load, keyed by list index, which is the adapter position
     * plus one.
     */
    private HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();
    private Handler handler = new Handler();
    /**
     * Incremented by every setData call; a load's results are applied only while its generation is
     * still the latest.
     */
    private int loadGeneration;
    /**
     * Selects which list, radioList or musicList, every method reads.
     */
    boolean mIsRadio = true;
    private CategoryCard mCategory;

    public RadioCardAdapter(Context c, boolean isRadio) {
        context = c;
        inflater = LayoutInflater.from(context);
        mIsRadio = isRadio;
    }

    /**
     * The raw list is assigned without a type check, so its elements must match mIsRadio:
     * RadioData when true, MiguMusicModel otherwise, or the casts on get throw.
     */
    public void setData(ArrayList data, CategoryCard categoryCard) {
        if (mIsRadio) {
            radioList = data;
        } else {
            musicList = data;
        }
        mCategory = categoryCard;
        // Old pictures are dropped at once, so rows show fallback icons until the new load is
        // applied.
        bitmapCache.clear();
        // Cancelling asks the previous load to stop; the generation check below still discards its
        // results if it keeps running.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        final int generation = ++loadGeneration;
        loadTask = ZLUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                final HashMap<Integer, Bitmap> loaded = new HashMap<>();
                // Example: a list of 4 entries gives count 3, so indices 1 to 3 are fetched; 10
                // entries give count 6, so indices 1 to 6 are fetched.
                int count = getCount();
                // the first entry of the list is skipped, so shown items start at index 1
                for (int i = 1; i <= count; i++) {
                    if (mIsRadio) {
                        RadioData data = radioList.get(i);
                        if (!NetworkUtils2.isBlank(data.url)) {
                            String url = data.url;
                            Bitmap bmp = ImageCacheManager.getInstance().getBitmap(url, false);
                            // On a shared-cache miss the picture is downloaded and, if one
                            // arrived, cached for later loads and for getView's music branch.
                            if (bmp == null) {
                                bmp = ZLUtils.getBmpByUrl(url);
                                if (bmp != null) {
                                    ImageCacheManager.getInstance().putBitmap(url, bmp, false);
                                }
                            }
                            if (bmp != null) {
                                loaded.put(i, bmp);
                            }
                        }
                    } else {
                        MiguMusicModel data = musicList.get(i);
                        if (!NetworkUtils2.isBlank(data.getPicUrl())) {
                            String url = data.getPicUrl();
                            Bitmap bmp = ImageCacheManager.getInstance().getBitmap(url, false);
                            if (bmp == null) {
                                bmp = ZLUtils.getBmpByUrl(url);
                                if (bmp != null) {
                                    ImageCacheManager.getInstance().putBitmap(url, bmp, false);
                                }
                            }
                            if (bmp != null) {
                                loaded.put(i, bmp);
                            }
                        }
                    }
                }

                // This is posted through a Handler created on the thread that built the adapter,
                // so the map is filled and the adapter is notified there rather than on the loader
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A newer setData has run since this load began, so these pictures belong
                        // to a replaced list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        bitmapCache.putAll(loaded);
                        notifyDataSetChanged();
                    }
                });

            }
        });
    }

    // At most six items, the first list entry excluded.
    @Override
    public int getCount() {
        // Lists of seven or more entries are capped at six; shorter lists show all but the first,
        // e.g. 5 entries give 4 items.
        int count = 6;
        if (mIsRadio) {
            if (radioList.size() < 7) {
                count = radioList.size() - 1;
            }
        } else {
            if (musicList.size() < 7) {
                count = musicList.size() - 1;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_cardpool_radio_item, null);
            holder = new ViewHolder();
            holder.iconView = (ZLNetworkImageView) convertView.findViewById(R.id.iconIv);
            holder.iconView.setRound(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mIsRadio) {
            final RadioData data;
            // Position maps to list index position + 1; when that index reaches the size, the last
            // entry is read instead.
            if (position + 1 < radioList.size()) {
                data = radioList.get(position + 1);
            } else {
                data = radioList.get(radioList.size() - 1);
            }

            Bitmap bmp = bitmapCache.get(position + 1);
            if (bmp != null) {
                holder.iconView.setImageBitmap(bmp);
            } else {
                // Without a loaded picture, the icon resource comes from AppState.radioIconByName,
                // looked up by the station's channel name.
                holder.iconView.setImageResource(AppState.radioIconByName.get(data.channelName));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayRadioActivity.class);

                    Bundle bundle = new Bundle();
                    // PlayRadioActivity receives the station under "radio" and the adapter
                    // position, not the list index, under "position".
                    bundle.putSerializable("radio", data);
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);

                    context.startActivity(intent);
                }
            });
        } else {
            int size = musicList.size();
            final MiguMusicModel data;
            if (position + 1 < size) {
                data = musicList.get(position + 1);
            } else {
                data = musicList.get(size - 1);
            }

            Log.d("ZLRadioAdapter", "item");

            // A null entry returns the view without updating its icon or click listener.
            if (data == null) {
                return convertView;
            }


            String url = data.getPicUrl();
            Bitmap bitmap = null;
            // The shared ImageCacheManager is checked first, so a picture cached by any earlier
            // load shows before this adapter's load finishes. bitmapCache and then the default
            // card drawable are the fallbacks.
            if (!NetworkUtils2.isBlank(url)) {
                bitmap = ImageCacheManager.getInstance().getBitmap(url, false);
            }
            if (bitmap != null) {
                holder.iconView.setImageBitmap(bitmap);
            } else {
                Bitmap bmp = bitmapCache.get(position + 1);
                if (bmp != null) {
                    Log.d("ZLRadioAdapter", "notnull");
                    holder.iconView.setImageBitmap(bmp);
                } else {
                    Log.d("ZLRadioAdapter", "null");
                    holder.iconView.setImageResource(R.drawable.zl_app_default_card);
                }
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry at list index position + 1 is serialized to JSON with Gson for
                    // miguMusicPlay, then the card's category and album ids are logged.
                    ZLActivityManager.miguMusicPlay(context, new Gson().toJson(musicList.get(position + 1)));
                    UserLogUtils.logCategoryAlbum(mCategory.getId(), mCategory.getAlbumId());
                }
            });


        }
        return convertView;
    }

    private ArrayList<RadioData> radioList = new ArrayList<>();

    /**
     * Keeps the icon view found once per inflated row, so recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public ZLNetworkImageView iconView;
    }

    /**
     * Last task returned by ZLUtils.runAsync, kept so the next setData can cancel it.
     */
    private AsyncTask<Void, Void, Void> loadTask;
}
