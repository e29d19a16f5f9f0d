/*
 * Feeds an adapter view with up to four cloud-game rows, each showing a name, a description and a
 * rounded icon. setData swaps in a game list and starts a background pass. That pass loads icons
 * for the first rows from the image cache or the network into a map keyed by position, then
 * refreshes once on the handler's thread. getView takes icons only from that map and shows a
 * default card image until then. A tap opens the game by its package name.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLVirtualGameInfo;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.ZLUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import will.utils.network.images.ImageCacheManager;

public class VirtualGameCardAdapter extends BaseAdapter
{
    private ArrayList<ZLVirtualGameInfo> games = new ArrayList<ZLVirtualGameInfo>();
    private CategoryCard category;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows stop at four: six games show the first four.
     */
    private final int itemLimit = 4;
    private AsyncTask<Void, Void, Void> loadTask;
    private Handler handler = new Handler();
    /**
     * The latest load's icons by position; each setData replaces the map rather than clearing it.
     */
    private ConcurrentHashMap<Integer, Bitmap> bitmaps = new ConcurrentHashMap<Integer, Bitmap>();
    
    public VirtualGameCardAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    
    public void setData(ArrayList<ZLVirtualGameInfo> data, CategoryCard category)
    {
        this.games = data;
        this.category = category;
        // The load fills a map of its own, so a load still running for an earlier list can't put
        // its icons in this list's places.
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
                // getCount and the loop below read the adapter's fields when the runnable runs,
                // not the data argument.
                int count = getCount();
                int i=0;
                Bitmap bmp = null;
                Log.i("virtual",""+games.size());
                // Visits every game but loads an icon only while i is under count and the icon URL
                // is non-null; with six games, i runs from 0 to 5 and indices 4 and 5 are skipped.
                for(ZLVirtualGameInfo item : games){

                	if(i<count && item.getIcon()!=null){
                		
						String url = item.getIcon();
						// Cache lookup with the flag true, matched by the put below, so a fetched
						// icon is found on the next load.
						bmp = ImageCacheManager.getInstance().getBitmap(url, true);
						// load bitmap from internet
						if (bmp == null){
							bmp = ZLUtils.getBmpByUrl(url);
							// put it into cache
							if(bmp != null){
								ImageCacheManager.getInstance().putBitmap(url, bmp, true);
							}
						}
						// No entry on failure, so getView keeps the default image.
						if(bmp != null){
							bitmaps.put(i, bmp);
						}
                	
                	}
                	// Advanced for every game, loaded or not, so each map key stays equal to its
                	// row position.
                	i++;
                	

                }

                // A single refresh once every shown game has been tried.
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
        return games != null ? Math.min(itemLimit, games.size()) : 0;
    }

    @Override
    public Object getItem(int position)
    {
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
       
    	final ZLVirtualGameInfo appgameInfo = games.get(position);

    	View retView = null;
        GameCardViewHolder holder = null;
        if(convertView == null)
        {
            retView = inflater.inflate(R.layout.zl_cardpool_app_item, null);
            holder = new GameCardViewHolder();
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
            holder = (GameCardViewHolder) retView.getTag();
        }
        
        holder.title.setText(appgameInfo.getName());
        holder.desc.setText(appgameInfo.getDesc());
        // Only the map is read, so icons show once the pass has posted its refresh.
        Bitmap bmp = bitmaps.get(position);
        if(bmp != null)
        {
            holder.icon.setImageBitmap(bmp);
        }else{
        	// This also replaces a recycled row's earlier icon.
        	holder.icon.setImageResource(R.drawable.zl_app_default_card);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
            		Log.i("virtual",""+appgameInfo.getPkgname());
            		// A game without a package name does nothing on tap beyond the log line.
            		if(appgameInfo.getPkgname()!=null)
            			ZLActivityManager.openCloudGame(context, appgameInfo.getPkgname());
            }
        });
        return retView;
    }

    /**
     * Holds the child views, looked up once per inflated row and kept on it by setTag.
     */
    public final class GameCardViewHolder
    {
        public ZLNetworkImageView icon;
        public ImageView cloudIcon;
        public TextView title;
        public TextView desc;
        public View itemLayout;
    }
}
