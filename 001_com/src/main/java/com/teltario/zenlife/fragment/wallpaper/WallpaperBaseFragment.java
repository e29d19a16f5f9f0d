/*
 * Shows a paged, staggered grid of wallpapers. Each load builds a POST of offset, page size,
 * direction and tab, and an AsyncTask hands it to ApiUtils together with a Volley listener. That
 * listener, not the task's return value, gives each item a fixed size, feeds the adapter and
 * merges the page into the local cache. Two offsets step by the page size: currentPage for older
 * items appended below in descending order, and defaultPage for newer items inserted above in
 * ascending order. onAttach supplies the context, and onActivityCreated builds the adapter and
 * image fetcher that the listener and onResume rely on.
 */
package com.teltario.zenlife.fragment.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.fragment.ZLMagicBaseFragment;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.api.ClientApiUrls;
import com.teltario.zenlife.utils.api.CacheKeys;
import com.teltario.zenlife.utils.api.ThemeUtils;
import com.dodowaterfall.widget.ScaleImageView;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyScrollView4Wallpaper;

public class WallpaperBaseFragment extends ZLMagicBaseFragment implements XListView.IXListViewListener{

	private static final String TAG = "WallpaperBaseFragment";

	private XListView mAdapterView = null;
	private StaggeredAdapter mAdapter = null;
    private Context context;
    private ImageFetcher mImageFetcher;
    
    private TextView dataLodingText;
    private MyScrollView4Wallpaper msv;
    
    /**
     * Offset of the latest older-items request; it starts at 0 for the first load in onCreateView
     * and grows by limit on each load-more.
     */
    private int currentPage = 0;
    /**
     * Offset for newer-items requests; the constructor sets it to -limit (-9), so the first
     * onRefresh asks from 0.
     */
    private int defaultPage = 0;
    /**
     * Page size, sent as the limit parameter and used as the step for both offsets.
     */
    private int limit=9;
    private int defaultDisplayFlag=1;
    private String descFlag="desc";
    private String ascFlag="asc";
    /**
     * Sent with every request; set it before the view is created, because onCreateView fires the
     * first load with the value it holds then.
     */
    private String tabFlag="";
    
    public WallpaperBaseFragment() {
        defaultPage -= limit;
    }

    public String getTabFlag() {
		return tabFlag;
	}

	public void setTabFlag(String tabFlag) {
		this.tabFlag = tabFlag;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindData() {

    }

    @Override
    public void umengPageStart() {
    }

    @Override
    public void umengPageEnd() {

    }
    @Override
    public void onResume(){
        super.onResume();
        // mImageFetcher is created in onActivityCreated, which runs before onResume; unpausing
        // lets queued thumbnail loads go ahead.
        mImageFetcher.setPauseWork(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The first load always starts at offset 0 as an older-items load, so its results are
    	// appended in descending order.
    	currentPage = 0;
    	addItemToContainer(currentPage, 2);
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapterView = (XListView) getView().findViewById(R.id.wallpaper_list);
        msv = (MyScrollView4Wallpaper) getActivity().findViewById(R.id.appCenterContentSV);
        dataLodingText = (TextView)getView().findViewById(R.id.zl_data_loading);
        // Both pull gestures start disabled; loadData turns load-more on once a non-empty page
        // arrives.
        mAdapterView.setPullLoadEnable(false);
        mAdapterView.setPullRefreshEnable(false);
        mAdapterView.setXListViewListener(this);
        mAdapter = new StaggeredAdapter(context, mAdapterView);
        mImageFetcher = new ImageFetcher(context, 240);
        mImageFetcher.setLoadingImage(R.drawable.wallpaper_preview_default_bk);
        mAdapterView.setAdapter(mAdapter);
        mAdapterView.setmTotalItemCount(mAdapter.getCount());
        mAdapterView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view,
					int position, long id) {
				if (!NetworkUtils2.isNetworkAvailable(context)) { // 判断网络
					NetworkUtils2.showToast(context,
							context.getString(R.string.zl_no_network));
					return;
				}
				
				if(!ZLActivityManager.isLogin()){
					ZLActivityManager.createLoginDialog(getActivity());
					return;
				}
				
				// The click position is one higher than the adapter index, so position 1 opens
				// item 0.
				ZLActivityManager.openZLWallpaperDetail(context,(ZlWallpaperInfo)mAdapter.getItem(position-1));
			}
		});
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context is kept rather than the activity; the adapter, image fetcher,
        // toasts and tasks all use it.
        context = activity.getApplicationContext();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

	@Override
	public void onRefresh() {
		Log.i(TAG, "刷新中...");
		// Example: defaultPage goes from -9 to 0 on the first refresh, then to 9 and 18.
		defaultPage +=limit;
		addItemToContainer(defaultPage, 1);
	}

	@Override
	public void onLoadMore() {
		Log.i(TAG, "加载中...");
		// Example: 0 becomes 9, then 18; each step asks for the next nine older items.
		currentPage +=limit;
		addItemToContainer(currentPage, 2);
	}
	
	/**
	 * Appends every entry of the cached wallpaper JSON to the given list, which changes the
	 * caller's list. It then saves the combined list as JSON under cache key 0 with the current
	 * time: new entries first, previously cached ones after. With an empty cache only the new list
	 * is saved.
	 */
	private void addToCache(List<ZlWallpaperInfo> wallpaperInfos){		
		String cache = ThemeUtils.getCachedContent("wallpaper");	
		if (!StringUtils2.isEmpty(cache)){	
			ArrayList<ZlWallpaperInfo> wallpapers= new Gson().fromJson(cache,  
			            new TypeToken<ArrayList<ZlWallpaperInfo>>() {}.getType());	
			for(ZlWallpaperInfo wallpaper:wallpapers){                   				
				wallpaperInfos.add(wallpaper);
			}
		}	
		ZenLifeDatabase.saveCache(CacheKeys.getCacheKey(0), null, new Gson().toJson(wallpaperInfos), System.currentTimeMillis());
	}
	
	/**
	 * Scans the cached wallpaper JSON for an entry with this id whose download info has status 2;
	 * any match gives true, and an empty cache gives false. id must not be null, because it is
	 * unboxed.
	 */
	private Boolean checkDownload(Integer id){
		Boolean downloadFlag = false;
		
		String cache = ThemeUtils.getCachedContent("wallpaper");
		if (!StringUtils2.isEmpty(cache)){
			ArrayList<ZlWallpaperInfo> wallpapers= new Gson().fromJson(cache,  
			            new TypeToken<ArrayList<ZlWallpaperInfo>>() {}.getType());
			for(ZlWallpaperInfo wallpaper:wallpapers){                   				
				if(id.intValue() == wallpaper.getId() && wallpaper.getDownloadInfo() != null && wallpaper.getDownloadInfo().getStatus() == 2){
					downloadFlag = true;
				}
			}
		}
		
		return downloadFlag;
	}
	
    private void addItemToContainer(int start,int type) {
    	String url;
    	// Type 1 (newer items) uses ascending order and any other type descending; the same choice
    	// is made again for the parameter map.
    	if(type==1){
    		url = ClientApiUrls.getWallpaperSearchUrl(defaultDisplayFlag, tabFlag,start,ascFlag);
    	}else{
    		url = ClientApiUrls.getWallpaperSearchUrl(defaultDisplayFlag, tabFlag,start,descFlag);
    	}
    	
    	
    	Log.i(TAG, "url=" + url);
        ContentTask task = new ContentTask(context, type,getParams(defaultDisplayFlag,tabFlag,start,type==1?ascFlag:descFlag));
        task.execute(new String[] {url});
    }
    

	/**
	 * Builds the POST body as strings. Example: start 9 for older items gives displayFlag=1,
	 * tabFlag as set, start=9, limit=9, dir=desc.
	 */
	private Map<String, String> getParams(Integer displayFlag,String tabFlag,Integer start,String dir) {
    	Map<String, String> map = new HashMap<String, String>();    
		map.put("displayFlag", "" + displayFlag);
		map.put("tabFlag", tabFlag);
		map.put("start", ""+start);
		map.put("limit", "" + limit);
		map.put("dir", dir);
        return map;
    }
    
    public class StaggeredAdapter extends BaseAdapter{

		/**
		 * Items in display order; getView and getItem index straight into it, and a LinkedList
		 * makes inserts at the front cheap.
		 */
		private LinkedList<ZlWallpaperInfo> mInfos;
        private XListView mListView;
        private Context mContext;

        public StaggeredAdapter(Context context, XListView xListView) {
            super();
            mContext = context;
            mInfos = new LinkedList<ZlWallpaperInfo>();
            mListView = xListView;
        }

        class ViewHolder {
        	ScaleImageView imageView;
        	ImageView isDownloadIcon;
        	TextView zenTextView;
        }
        
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ZlWallpaperInfo zlWallpaperInfo = mInfos.get(position);
			
			// A view is inflated only when none is recycled; the ViewHolder stored as the tag
			// saves repeated findViewById lookups.
			if (convertView == null) {
				LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());				
                convertView = layoutInflator.inflate(R.layout.infos_list, null);
                ViewHolder holder = new ViewHolder();
                holder.imageView = (ScaleImageView) convertView.findViewById(R.id.news_pic);
                holder.isDownloadIcon = (ImageView) convertView.findViewById(R.id.is_download_icon);
                holder.zenTextView = (TextView)convertView.findViewById(R.id.zen_money_text);
                convertView.setTag(holder);
			}
			
			ViewHolder holder = (ViewHolder)convertView.getTag();
			
			// Width and height come from the fixed 109 x 188 set in onResponse, so every cell gets
			// the same proportions.
			holder.imageView.setImageWidth(zlWallpaperInfo.getWidth());
			holder.imageView.setImageHeight(zlWallpaperInfo.getHeight());
			
			// The price shows only for items that are not free; a null price prints as 0.
			if(zlWallpaperInfo.getFreeFlag()!=1){
				holder.zenTextView.setText((zlWallpaperInfo.getZenPrice()==null?0L:zlWallpaperInfo.getZenPrice())+"");
				holder.zenTextView.setVisibility(View.VISIBLE);
			}else{
				holder.zenTextView.setText("");
				holder.zenTextView.setVisibility(View.GONE);
			}
			
			mImageFetcher.loadImage(zlWallpaperInfo.getUrlThumbnail(), holder.imageView);
			
			return convertView;
		}

		@Override
		public int getCount() {
			Log.i(TAG, "count=" + mInfos.size());
            return mInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return mInfos.get(position);
		}

		@Override
		public long getItemId(int arg0) {
			// Every item reports id 0.
			return 0;
		}

        public void addItemLast(List<ZlWallpaperInfo> datas) {
        	mInfos.addAll(datas);
        }

        /**
         * Each item is pushed to the front in turn, so the batch ends up reversed: [a, b, c]
         * becomes c, b, a, followed by the old items. Because newer-item requests ask for
         * ascending order, the last item of the page ends up on top.
         */
        public void addItemTop(List<ZlWallpaperInfo> datas) {
            for (ZlWallpaperInfo data : datas) {
            	mInfos.addFirst(data);
            }
        }
    }
    
    private class ContentTask extends AsyncTask<String, Integer, List<ZlWallpaperInfo>> {

        private Context mContext;
        private int mType = 1; // 1:new data,2:old data
        
        private Map<String,String> map;

        public ContentTask(Context context, int type,Map<String, String> map) {
            super();
            mContext = context;
            mType = type;
            this.map = map;
        }
        
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<ZlWallpaperInfo> doInBackground(String... params) {
        	// Only enqueues the request and always returns null, so onPostExecute receives
        	// nothing; the real work happens in the listener when the response arrives.
        	try {
                	Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

                	    @Override
                	    public void onResponse(JSONObject response) {
                	    	ApiResponse<PageResult<ZlWallpaperInfo>> result = new ApiResponse<PageResult<ZlWallpaperInfo>>(response, new TypeToken<PageResult<ZlWallpaperInfo>>() {});
                	    	// When the result is not a success nothing happens, so loadData is not
                	    	// called and the refresh or load-more indicator keeps running.
                	    	if (result.success) {
                	    		ArrayList<ZlWallpaperInfo> arrayList = new ArrayList<ZlWallpaperInfo>();
                	    		PageResult<ZlWallpaperInfo> pageResult = result.getData();
                	    		List<ZlWallpaperInfo> wallpaperTempList =pageResult.getList();
                	    		for(ZlWallpaperInfo wallpaper:wallpaperTempList){
                	    			// Same size for every thumbnail; getView passes it to the
                	    			// ScaleImageView.
                	    			wallpaper.setWidth(109);
                	    			wallpaper.setHeight(188);
                	    			arrayList.add(wallpaper);
                	    		}
                	    		// loadData copies the items into the adapter before addToCache
                	    		// appends cached entries to arrayList, so those cached entries
                	    		// never reach the grid.
                	    		loadData(arrayList);
                	    		addToCache(arrayList);
                	    	}
                	    }
                	};
                	
                	loadWallpaperListFromApi(params[0], listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
        }

        /**
         * A null result means the request failed: the list is left alone and only the indicator is
         * stopped. An empty page turns off the gesture of that type, so the user cannot keep
         * requesting past the end.
         */
        protected void loadData(List<ZlWallpaperInfo> result) {
			if(result!=null) {
				if(result.size()>0) {
	                mAdapterView.setPullRefreshEnable(false);
	                mAdapterView.setPullLoadEnable(true); //默认允许上拉加载
	                dataLodingText.setVisibility(View.INVISIBLE);
	                //顶部
	                if (mType == 1) {                	
						mAdapter.addItemTop(result);
	                    mAdapter.notifyDataSetChanged();
	                //底部
	                } else if (mType == 2) {
	                    mAdapter.addItemLast(result);
	                    mAdapter.notifyDataSetChanged();
	                }
	            //当服务器返回{}, 即加载到到底部
	            } else {
					if (mType == 1) {
						// 设置不允许刷新
						mAdapterView.setPullRefreshEnable(false);
					} else if (mType == 2) {
						// 设置不允许加载更多
						mAdapterView.setPullLoadEnable(false);
					}				
	            }
			}
            // Runs in every case, so the header or footer spinner always stops.
            if (mType == 1) {
            	mAdapterView.stopRefresh();
            } else if (mType == 2) {
            	mAdapterView.stopLoadMore();
            }
        }

        @Override
        protected void onPostExecute(List<ZlWallpaperInfo> result) {
        }

        private void loadWallpaperListFromApi(String url, Response.Listener<JSONObject> listener) {
    		// 加载数据
    		Log.i(TAG, "url=" + url);
    		
    		// With a null map no request is sent and loadData is never called.
    		if (map != null) {
    			ApiUtils.postJsonMap(url, map, listener,
    					new Response.ErrorListener() {

    						@Override
    						public void onErrorResponse(VolleyError error) {
    							error.printStackTrace();
    							// The offset is stepped back, so the next request asks for this page again.
    							if (mType == 2 && currentPage >= limit) {
    								currentPage -= limit;
    							} else if (mType == 1) {
    								defaultPage -= limit;
    							}
    							dataLodingText.setVisibility(View.INVISIBLE);
    							// Passing null makes loadData skip any list change and only stop
    							// the active indicator.
    							loadData(null);
    						}
    					}, this);
    		}
    	}

    }
    
}
