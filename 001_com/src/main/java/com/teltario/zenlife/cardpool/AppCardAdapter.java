/*
 * Feeds an adapter view with up to four app rows, each showing a title, a description, a rounded
 * icon and a cloud badge for web apps. setData takes a new app list and starts a background pass.
 * For each shown app, that pass picks an icon URL, loads the image from the cache or the network
 * and stores it by row position, then refreshes once on the handler's thread. getView shows only
 * what that pass stored and uses a default card image until then. A click logs the card's album id
 * and opens the app's detail screen.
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

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class AppCardAdapter extends BaseAdapter
{
    /**
     * Starts empty rather than null, so getCount is zero before setData; setData may still set it
     * to null, which getCount also treats as zero.
     */
    private ArrayList<ZlAppInfo> apps = new ArrayList<ZlAppInfo>();
    private CategoryCard category;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Caps rows at four: a list of ten apps shows the first four, and a list of three shows all
     * three.
     */
    private final int itemLimit = 4;
    private AsyncTask<Void, Void, Void> loadTask;
    private Handler handler = new Handler();
    /**
     * Icons from the latest load only, keyed by row position; each setData installs a fresh map.
     */
    private ConcurrentHashMap<Integer, Bitmap> bitmaps = new ConcurrentHashMap<Integer, Bitmap>();
    
    public AppCardAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    
    public void setData(final ArrayList<ZlAppInfo> data, CategoryCard category)
    {
        this.apps = data;
        this.category = category;
        // The load keeps this list, its count and a map of its own, so a load still running for
        // an earlier list neither reads past this one nor puts its icons in this one's places.
        final int count = getCount();
        final ConcurrentHashMap<Integer, Bitmap> bitmaps = new ConcurrentHashMap<Integer, Bitmap>();
        this.bitmaps = bitmaps;
        if(loadTask != null)
        {
            loadTask.cancel(true);
        }
        loadTask = ZLUtils.runAsync(new Runnable() {
            
            @Override
            public void run()
            {
                ZlAppInfo item = null;
                List<ZlAppIcon> icons = null;
                Bitmap bmp = null;
                // mL labels the outer loop so that a blank URL can skip straight to the next app.
                mL: for(int i = 0; i < count; i++)
                {
                    item = data.get(i);
                    icons = item.getZlAppIcons();
                    if(icons != null)
                    {
                        // Takes the first icon whose type is "icon" in any case, and the break
                        // ignores later icons; if that first match has a blank URL, the app gets
                        // no icon even when another "icon" entry follows.
                        for (ZlAppIcon icon : icons)
                        {
                            if (icon.getType().equalsIgnoreCase("icon"))
                            {
                                if (NetworkUtils2.isBlank(icon.getUrl()))
                                {
                                    continue mL;
                                }
                                String url = icon.getUrl();
                                // Cache lookup with the flag true, matched by the put below, so a
                                // fetched icon is found on later loads.
                                bmp = ImageCacheManager.getInstance().getBitmap(url, true);
                                // load bitmap from internet
                                if (bmp == null)
                                {
                                    bmp = ZLUtils.getBmpByUrl(url);
                                    // put it into cache
                                    if(bmp != null)
                                    {
                                        ImageCacheManager.getInstance().putBitmap(url, bmp, true);
                                    }
                                }
                                // A failed fetch leaves no entry, and getView then shows the
                                // default image.
                                if(bmp != null)
                                {
                                    bitmaps.put(i, bmp);
                                }
                                break;
                            }
                        }
                    }
                }
                // A single refresh after every app has been tried.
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
        // A null list yields zero rows.
        return apps != null ? Math.min(itemLimit, apps.size()) : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position, not the ZlAppInfo.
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
        final ZlAppInfo appInfo = apps.get(position);
        View retView = null;
        AppViewHolder holder = null;
        if(convertView == null)
        {
            retView = inflater.inflate(R.layout.zl_cardpool_app_item, null);
            holder = new AppViewHolder();
            holder.title = (TextView) retView.findViewById(R.id.nameTv);
            holder.desc = (TextView) retView.findViewById(R.id.descTv);
            holder.icon = (ZLNetworkImageView) retView.findViewById(R.id.appIconIv);
            holder.icon.setRound(true);
            holder.icon.setBorderRadius(16);
            holder.cloudIcon = (ImageView) retView.findViewById(R.id.iconCloudIv);
            holder.itemLayout = retView.findViewById(R.id.itemLayout);
            retView.setTag(holder);
        }else{
            retView = convertView;
            holder = (AppViewHolder) retView.getTag();
        }
        
        holder.title.setText(appInfo.getTitle());
        holder.desc.setText(appInfo.getDescription());
        // Only the load's map is consulted, not the image cache, so after each setData icons stay
        // at the default until the pass posts its refresh.
        Bitmap bmp = bitmaps.get(position);
        if(bmp != null)
        {
            holder.icon.setImageBitmap(bmp);
        }else{
        	// This also replaces a recycled row's previous icon.
        	holder.icon.setImageResource(R.drawable.zl_app_default_card);
        }
        // The badge shows for apps whose type alias is "web" in any case and is hidden for other
        // aliases.
        if(appInfo.getZlAppType()!=null){
        	boolean web_type= appInfo.getZlAppType().getAlias().equalsIgnoreCase("web");
        	holder.cloudIcon.setVisibility(web_type?View.VISIBLE:View.GONE);
        }
        
        holder.itemLayout.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // send the log event
			    UserLogUtils.logCategoryAlbum("", (category != null ? category.getAlbumId() : null));
            		
                // The detail screen opens after the log call above; that call passes an empty
                // first value, and a null album id when setData got no card.
                ZLActivityManager.openZLAppDetail(context, appInfo);
            }
        });
        return retView;
    }

    /**
     * Holds the row's child views, stored on the row by setTag and reused when the row is
     * recycled.
     */
    public final class AppViewHolder
    {
        public ZLNetworkImageView icon;
        public ImageView cloudIcon;
        public TextView title;
        public TextView desc;
        public View itemLayout;
    }
}
