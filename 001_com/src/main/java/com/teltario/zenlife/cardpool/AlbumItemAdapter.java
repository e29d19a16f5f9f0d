/*
 * Feeds an adapter view with at most two rows from the front of an album's items, each showing a
 * title, a line of text and a round poster. setData swaps in a new album and starts a background
 * pass. That pass fetches each shown poster from the image cache or the network, keeps the results
 * by row position and then refreshes the list on the handler's thread. getView fills rows from the
 * cache first and from that pass's results second, so a poster appears once either has it. Row
 * clicks open the item and, for news, add to a shared list of recent ids that can trigger the
 * listener.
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

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.fragment.ZLCardPoolFragment;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.concurrent.ConcurrentHashMap;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class AlbumItemAdapter extends BaseAdapter
{
    private ZLAlbum album;
    private CategoryCard category;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Caps getCount: an album of five items gives two rows, one of one item gives one row, and an
     * empty album gives none.
     */
    private final int itemLimit = 2;
    private AsyncTask<Void, Void, Void> loadTask;
    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that builds
     * the adapter, and notifyDataSetChanged runs there.
     */
    private Handler handler = new Handler();
    /**
     * Posters from the latest load, keyed by row position; setData replaces the whole map rather
     * than clearing it.
     */
    private ConcurrentHashMap<Integer, Bitmap> bitmaps = new ConcurrentHashMap<Integer, Bitmap>();
    /**
     * Called from a row click once two distinct news ids have gathered; it may stay null, and the
     * click then only clears the list.
     */
    private ZLCardPoolFragment.listener listener;
    
    public AlbumItemAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    
    public void setListener(ZLCardPoolFragment.listener listener){
    	this.listener=listener;
    }
    
    public void setData(final ZLAlbum data, CategoryCard category)
    {
        this.album = data;
        this.category = category;
        // The load keeps this album, its count and a map of its own, so a load still running for
        // an earlier album neither reads past this one nor puts its posters in this one's places.
        final int count = getCount();
        final ConcurrentHashMap<Integer, Bitmap> bitmaps = new ConcurrentHashMap<Integer, Bitmap>();
        this.bitmaps = bitmaps;
        // cancel(true) only asks the earlier task to stop; its loop never checks for cancellation
        // and may run on, which is why it writes to a map of its own.
        if(loadTask != null)
        {
            loadTask.cancel(true);
        }
        loadTask = ZLUtils.runAsync(new Runnable() {
            
            @Override
            public void run()
            {
                Bitmap bmp = null;
                // Walks only the first count items, the same rows getView is asked for; items with
                // a blank poster get no entry, and getView leaves the default icon for them.
                for(int i = 0; i < count; i++)
                {
                    ZLItem item = data.getItems().get(i);
                    if(!NetworkUtils2.isBlank(item.getPoster()))
                    {
                        String url = item.getPoster();
                        // Cache first; a network fetch is stored back under the same URL and flag,
                        // so the next load and getView's own cache lookup find it.
                        bmp = ImageCacheManager.getInstance().getBitmap(url, false);
                        // load bitmap from internet
                        if (bmp == null)
                        {
                            bmp = ZLUtils.getBmpByUrl(url);
                            // put it into cache
                            if(bmp != null)
                            {
                                ImageCacheManager.getInstance().putBitmap(url, bmp, false);
                            }
                        }
                        if(bmp != null)
                        {
                            bitmaps.put(i, bmp);
                        }
                    }
                }
                // One refresh after the whole pass rather than per poster, so rows redraw once
                // every fetch has finished or failed.
                handler.post(new Runnable() {
                    
                    @Override
                    public void run()
                    {
                        notifyDataSetChanged();
                    }
                });
            }
        });
    };

    @Override
    public int getCount()
    {
        // A null album means no rows.
        return album != null ? Math.min(itemLimit, album.getItems().size()) : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the ZLItem; callers wanting the item must read it from
        // the album.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ZLItem item = album.getItems().get(position);
        View retView = null;
        AlbumViewHolder holder = null;
        if(convertView == null)
        {
            retView = inflater.inflate(R.layout.zl_cardpool_flow_item_for_small_poster, null);
            holder = new AlbumViewHolder();
            holder.title = (TextView) retView.findViewById(R.id.nameTv);
            holder.desc = (TextView) retView.findViewById(R.id.descTv);
            holder.icon = (ZLNetworkImageView) retView.findViewById(R.id.appIconIv);
            holder.icon.setRound(true);
            holder.itemLayout = retView.findViewById(R.id.itemLayout);
            holder.divider = retView.findViewById(R.id.divider);
            retView.setTag(holder);
        }else{
            retView = convertView;
            holder = (AlbumViewHolder) retView.getTag();
        }
        
        // Position 1 is the last row under the two-row cap, so only that row hides its divider.
        holder.divider.setVisibility(position == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(item.getTitle());
        // Items of type "album" show their owner; all others show their subtitle.
        holder.desc.setText("album".equals(item.getType()) ? item.getOwner() : item.getSubtitle());
        // Reset to the default first, so a recycled row doesn't keep the previous item's poster
        // when neither lookup below finds one.
        holder.icon.setImageResource(R.drawable.zl_app_default_icon);
        holder.icon.setErrorImageResId(R.drawable.zl_app_default_icon);
        Bitmap bmp = null;
        String url = item.getPoster();
        if(!NetworkUtils2.isBlank(url))
        {
            bmp = ImageCacheManager.getInstance().getBitmap(url, false);
        }
        // The image cache is checked before the pass's map; the map is the fallback when the cache
        // no longer holds the bitmap.
        if(bmp != null){
            holder.icon.setImageBitmap(bmp);
        }else{
            if((bmp = bitmaps.get(position)) != null)
            {
                holder.icon.setImageBitmap(bmp);
            }
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                ZLActivityManager.openItem(context, item, null);
                // Runs after openItem, and any exception inside is swallowed, so a failure in this
                // bookkeeping does not surface from the click.
                try {
                	// Only news clicks count. Each id is kept once, so clicking news A twice
                	// leaves one entry, while A then B makes two, fires the listener and empties
                	// the list for the next round.
                	if("news".equals(item.getType())){
	                	if(!AppWidgetConstants.recentNewsItems.contains(item.getId()))
	                		AppWidgetConstants.recentNewsItems.add(item.getId());
	                	if(AppWidgetConstants.recentNewsItems.size() >= 2){
	                		if(listener!=null)
	                			listener.doListener();
	                		AppWidgetConstants.recentNewsItems.clear();
	                	}                	
                	}
                } catch (Exception e) {
                }

            }
        });
        return retView;
    }

    /**
     * Holds the row's child views, stored on the row by setTag, so recycled rows skip the
     * findViewById lookups.
     */
    public final class AlbumViewHolder
    {
        public ZLNetworkImageView icon;
        public TextView title;
        public TextView desc;
        public View itemLayout;
        View divider;
    }
}
