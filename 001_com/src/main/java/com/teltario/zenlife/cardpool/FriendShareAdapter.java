/*
 * Shows up to two friend shares, each as the first sharer's name and avatar next to the shared
 * album or item. bindData stores the list and card, swaps in a fresh position-keyed avatar map,
 * cancels an earlier load and starts one that takes each first sharer's head image from the shared
 * cache or downloads it. A downloaded image is rounded before it is cached, and a refresh is
 * posted to the handler after each share that has sharers. getView resolves each share to an album
 * or an item by its content type, fills the texts and the avatar, and makes the row open the
 * shared content. The listener set through setListener is stored but not read anywhere in this
 * class.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.fragment.ZLCardPoolFragment;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.Sharer;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import will.utils.BitmapUtils;
import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class FriendShareAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private AsyncTask<Void, Void, Void> loadTask;
    /**
     * Caps the rows at two: 5 shares show 2, 1 share shows 1.
     */
    private final int maxCount = 2;
    private ArrayList<ShareItem> shareItems;
    private Handler handler = new Handler();
    /**
     * Maps a position to the rounded avatar loaded for it. Unlike the poster adapters, getView
     * reads only this map and never the shared cache.
     */
    private ConcurrentHashMap<Integer, Bitmap> headCache = new ConcurrentHashMap<Integer, Bitmap>();
    private CategoryCard categoryCard;
    private ZLCardPoolFragment.listener listener;

    public void setListener(ZLCardPoolFragment.listener listener) {
        this.listener = listener;
    }

    public FriendShareAdapter(Context ctx) {
        context = ctx;

        inflater = LayoutInflater.from(ctx);
    }

    public void bindData(final ArrayList<ShareItem> shareItems, CategoryCard categoryCard) {
        this.shareItems = shareItems;
        this.categoryCard = categoryCard;
        // The load keeps this list, its count and a map of its own, so a load still running for
        // an earlier list neither reads past this one nor puts its heads in this one's places.
        final int count = getCount();
        final ConcurrentHashMap<Integer, Bitmap> headCache = new ConcurrentHashMap<Integer, Bitmap>();
        this.headCache = headCache;

        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = ZLUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    ShareItem shareItem = shareItems.get(i);
                    List<Sharer> sharers = shareItem.getSharers();
                    // Shares with no sharers are skipped, and only the first sharer's head image
                    // is ever loaded.
                    if (sharers == null || sharers.size() <= 0) continue;

                    Sharer sharer = sharers.get(0);
                    String headUrl = sharer.getHeadImg();
                    // A cache hit is used as it is; only a fresh download is rounded before being
                    // cached, so what this code stores under the URL is the rounded image.
                    Bitmap bmp = ImageCacheManager.getInstance().getBitmap(headUrl, true);
                    if (bmp == null) {
                        bmp = ZLUtils.getBmpByUrl(headUrl);
                        if (bmp != null) {
                            bmp = BitmapUtils.getRoundedBitmap(bmp, 360.0F);
                            ImageCacheManager.getInstance().putBitmap(headUrl, bmp, true);
                        }
                    }

                    if (bmp != null) {
                        headCache.put(i, bmp);
                    }
                    // The refresh is posted inside the loop, once for each share that has sharers,
                    // so each avatar can show as soon as it loads. Skipped shares post nothing.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            FriendShareAdapter.this.notifyDataSetChanged();
                        }
                    });
                }

            }
        });
    }

    @Override
    public int getCount() {
        return shareItems != null ? Math.min(maxCount, shareItems.size()) : 0;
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
        // Requires bindData to have run with a non-null list, since getView indexes it directly.
        final ShareItem shareItem = shareItems.get(position);

        final List<Sharer> sharers = shareItem.getSharers();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_cardpool_friend_share_item, null);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            holder.shareCategoryTv = (TextView) convertView.findViewById(R.id.shareCategoryTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            holder.subtitleTv = (TextView) convertView.findViewById(R.id.subtitleTv);
            holder.headImg = (ImageView) convertView.findViewById(R.id.headImg);
            holder.itemLayout = convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ZLInfo info;
        // The content type string is compared with the names of ZLInfo.TYPE. Any other type leaves
        // info null, and the row is then returned without its views being filled.
        if (ZLInfo.TYPE.album.toString().equals(shareItem.getContentType())) {
            info = shareItem.getAlbum();
        } else if (ZLInfo.TYPE.item.toString().equals(shareItem.getContentType())) {
            info = shareItem.getItem();
        } else {
            info = null;
        }

        if (info != null && sharers != null && sharers.size() > 0) {
            Sharer sharer = sharers.get(0);

            if (!TextUtils.isEmpty(sharer.getNickname())) {
                holder.titleTv.setText(sharer.getNickname());
            }

            String text = info.getCategory();
            if (TextUtils.isEmpty(text) && info instanceof ZLItem && "cortica".equals(((ZLItem) info).getType())) {
                //Cortica
                text = "";
                text = String.format("", context.getString(R.string.zl_share), text);
            } else {
                text = String.format("", context.getString(R.string.zl_shared), text);
            }
            holder.shareCategoryTv.setText(text);

            // The title is shown when present; otherwise the description is used.
            if (!TextUtils.isEmpty(info.getTitle())) {
                holder.subtitleTv.setText(info.getTitle());
            } else {
                holder.subtitleTv.setText(info.getDesc());
            }

            // A share time of 0 or less leaves the time text as it was.
            if (shareItem.getShareTime() > 0) {
                holder.timeTv.setText(DateUtils2.formatRelativeTime(shareItem.getShareTime()));
            }

            // With no avatar loaded yet, a sharer who has a head image URL gets the default photo;
            // one without gets the plain background.
            Bitmap bmp = headCache.get(position);
            if (bmp != null) {
                holder.headImg.setImageBitmap(bmp);
            } else {
                //Set default image
                if (StringUtils2.isNotEmpty(sharer.getHeadImg())) {
                    holder.headImg.setImageResource(R.drawable.zl_user_photo_default);
                } else {
                    holder.headImg.setImageResource(R.drawable.zl_user_bg_default);
                }
            }
            // The click logs the card's album id and then opens the resolved album or item.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserLogUtils.logCategoryAlbum("", categoryCard.getAlbumId());
                    ZLActivityManager.openItem(context, info, null, false);
                }
            });
        }

        return convertView;
    }


    /**
     * Kept as the row view's tag so recycled rows skip the findViewById lookups.
     */
    public final class ViewHolder {
        public TextView titleTv;
        public TextView shareCategoryTv;
        public TextView timeTv;
        public TextView subtitleTv;
        public ImageView headImg;
        public View itemLayout;
    }
}
