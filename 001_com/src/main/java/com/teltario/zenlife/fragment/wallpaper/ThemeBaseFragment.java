/*
 * Shows a pageable list of themes in a pull-to-load XListView, fetched from a server and drawn by
 * an inner BaseAdapter. Every fetch goes through addItemToContainer, which builds a URL and a
 * parameter map and runs a ContentTask. The task's doInBackground only posts the request. The
 * Volley response listener does the real work: it fixes thumbnail sizes, adds items through
 * loadData and merges them into the cached theme list. Two offsets are kept: currentPage for
 * load-more (type 2, descending) and defaultPage for refresh (type 1, ascending). Both move in
 * steps of limit and both are stepped back when a request fails.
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
import com.teltario.zenlife.models.wallpaper.ZlThemeInfo;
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyScrollView4Wallpaper;

public class ThemeBaseFragment extends ZLMagicBaseFragment implements XListView.IXListViewListener {
	private static final String TAG = "ThemeBaseFragment";
	
	private XListView mAdapterView = null;
	private StaggeredAdapter mAdapter = null;
	/**
	 * Offset of the last load-more request; it starts at 0 and grows by limit, giving 0, 9, 18.
	 */
	private int currentPage = 0;
	private Context context;
	private MyScrollView4Wallpaper msv;
	private TextView dataLodingText;
	private ImageFetcher mImageFetcher;
	/**
	 * Offset for refresh requests, kept apart from currentPage so the two directions page
	 * independently.
	 */
	private int defaultPage = 0;
	/**
	 * Page size for offset steps; getParams sends a literal "9", so the two must change together.
	 */
	private int limit = 9;
	private int defaultDisplayFlag = 1;
	private String descFlag = "desc";
	private String ascFlag = "asc";
	private String tabFlag = "";//用于标记Tab页面
	
	public String getTabFlag() {
		return tabFlag;
	}

	/**
	 * Must be set before onCreateView, because that starts the first request with the current tab
	 * flag.
	 */
	public void setTabFlag(String tabFlag) {
		this.tabFlag = tabFlag;
	}

	public ThemeBaseFragment() {
		// Starting at -limit (-9) means the first onRefresh advances to offset 0.
		defaultPage = defaultPage - limit;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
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
	public void onResume() {
		super.onResume();
		// mImageFetcher is created in onActivityCreated, which runs before onResume, so it is
		// non-null here.
		mImageFetcher.setPauseWork(false);
	};
	

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Resets the load-more offset, then requests page 0 before the layout is inflated; the
		// response listener uses mAdapter and mAdapterView, which onActivityCreated assigns.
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
		// Both pull gestures start disabled; loadData enables pull-to-load only after a non-empty
		// page arrives.
		mAdapterView.setPullLoadEnable(false);
		mAdapterView.setPullRefreshEnable(false);
		mAdapterView.setXListViewListener(this);
		mAdapter = new StaggeredAdapter(context, mAdapterView);
		// The one fetcher is shared by getView for every thumbnail.
		mImageFetcher = new ImageFetcher(context, 240);
		mImageFetcher.setLoadingImage(R.drawable.wallpaper_preview_default_bk);
		mAdapterView.setAdapter(mAdapter);
		mAdapterView.setmTotalItemCount(mAdapter.getCount());
		mAdapterView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view,
					int position, long id) {
				// Network is checked first, then login, and only a connected, logged-in user opens
				// the detail screen. The position is lowered by one before indexing the adapter,
				// so list position 1 opens the first theme.
				if(!NetworkUtils2.isNetworkAvailable(context)){
		  			NetworkUtils2.showToast(context,context.getString(R.string.zl_no_network));
		  		}else{
		  			if(ZLActivityManager.isLogin()){
		  	  			ZLActivityManager.openZLThemeDetail(context,(ZlThemeInfo)mAdapter.getItem(position-1));
		  			}else{
		  				ZLActivityManager.createLoginDialog(getActivity());
		  			}
		  		}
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
		// The application context, not the activity, is kept and later handed to the adapter, the
		// image fetcher, the tasks and toasts.
		context = activity.getApplicationContext();
	}

	@Override
	public void onDetach() {
		super.onDetach();	
	}

	@Override
	public void onRefresh() {
		Log.i(TAG, "刷新中...");
		// With the constructor's -9 start, the first refresh asks for offset 0 and the next for 9,
		// in ascending order.
		defaultPage = defaultPage + limit;
		addItemToContainer(defaultPage, 1);
	}

	@Override
	public void onLoadMore() {
		Log.i(TAG, "加载中...");
		// After the first page at 0, this asks for 9, then 18, in descending order.
		currentPage = currentPage + limit;
		addItemToContainer(currentPage, 2);
	}

	public class StaggeredAdapter extends BaseAdapter {
		private Context mContext;
		/**
		 * A LinkedList, so refreshed pages can be pushed to the front with addFirst.
		 */
		private LinkedList<ZlThemeInfo> mInfos;
		private XListView mListView;
		
		public StaggeredAdapter(Context context, XListView xListView) {
			mContext = context;
			mInfos = new LinkedList<ZlThemeInfo>();
			mListView = xListView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ZlThemeInfo themeInfo = mInfos.get(position);
			
			// A row is inflated only when no recycled view is offered; its child views are cached
			// in a holder stored as the tag.
			if (convertView == null) {
				LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
				convertView = layoutInflater.inflate(R.layout.infos_list, null);
				ViewHolder holder = new ViewHolder();

				holder.imageView = (ScaleImageView) convertView.findViewById(R.id.news_pic);
				holder.isDownloadIcon = (ImageView) convertView.findViewById(R.id.is_download_icon);
				holder.zenTextView = (TextView) convertView.findViewById(R.id.zen_money_text);
				convertView.setTag(holder);
			}
			
			ViewHolder holder = (ViewHolder) convertView.getTag();
			
			//将图片的宽度和高度设置给imageView，以供自己的控件进行宽高等比例缩放和裁剪
			holder.imageView.setImageWidth(themeInfo.getWidth());
			holder.imageView.setImageHeight(themeInfo.getHeight());
			
			// Paid themes show their price, with a null price shown as "0". Free themes (flag 1)
			// hide the text with GONE so it takes no space.
			if(themeInfo.getFreeFlag() != 1){
				holder.zenTextView.setText((themeInfo.getZenPrice() == null?0:themeInfo.getZenPrice())+"");
				holder.zenTextView.setVisibility(View.VISIBLE);
			}else{
				holder.zenTextView.setText("");
				holder.zenTextView.setVisibility(View.GONE);
			}
			
			mImageFetcher.loadImage(themeInfo.getUrlThumbnail(), holder.imageView);
			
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
		public long getItemId(int position) {
			// The theme's own id serves as the row id.
			return mInfos.get(position).getId();
		}
	
		public void addItemLast(List<ZlThemeInfo> datas) {
			mInfos.addAll(datas);
		}

		public void addItemTop(List<ZlThemeInfo> datas) {

			// Each item is pushed to the front in turn, which reverses the batch: adding [a, b, c]
			// to [x] gives [c, b, a, x].
			for (ZlThemeInfo info : datas) {
				mInfos.addFirst(info);	
			}
		}

		class ViewHolder {
			ScaleImageView imageView;
			TextView zenTextView;
			ImageView isDownloadIcon;
		}
	}
	
	//读缓存，将原先的内容加进去，实现分页
	private void addToCache(List<ZlThemeInfo> themeInfos){
		// Cached JSON under "theme" is parsed and its entries appended after the new ones in the
		// caller's own list, so that list grows; nothing is deduplicated.
		String jsonStr = ThemeUtils.getCachedContent("theme");
		if(!StringUtils2.isEmpty(jsonStr)){
			Gson gson = new Gson();
			//获得主题列表
			ArrayList<ZlThemeInfo> result = gson.fromJson(jsonStr,new TypeToken<ArrayList<ZlThemeInfo>>(){}.getType());
			for (ZlThemeInfo zlThemeInfo : result) {
				themeInfos.add(zlThemeInfo);
			}
		}
		// The combined list, new items first, is saved as JSON with the current time, even when
		// nothing was cached.
		ZenLifeDatabase.saveCache(CacheKeys.getCacheKey(1), null,new Gson().toJson(themeInfos).toString(), System.currentTimeMillis());
	}
	
	//读缓存获得主题列表
	private void checkDownload(Integer id){
		String jsonStr = ThemeUtils.getCachedContent("theme");
		if(!StringUtils2.isEmpty(jsonStr)){
			Gson gson = new Gson();
			//获得主题列表
			ArrayList<ZlThemeInfo> result = gson.fromJson(jsonStr,new TypeToken<ArrayList<ZlThemeInfo>>(){}.getType());
			for (ZlThemeInfo zlThemeInfo : result) {
				if(id == zlThemeInfo.getId() && zlThemeInfo.getDownloadInfo() != null &&  zlThemeInfo.getDownloadInfo().getStatus() == 2){
				}
			}
		}
	}
	
	private class ContentTask extends AsyncTask<String, Integer, List<ZlThemeInfo>> {
		/**
		 * 1 means refresh, whose items go to the top; 2 means load more, whose items go to the
		 * bottom.
		 */
		private int mType = 1;
		private Context mContext;
		Map<String,String> map;

		public ContentTask(Context context, int type, Map<String,String> map) {
			mContext = context;
			mType = type;
			this.map = map;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected List<ZlThemeInfo> doInBackground(String... params) {
			// The request is only posted here and its result arrives later in the listener, so
			// this always returns null and onPostExecute has nothing to do. Exceptions from
			// posting are printed and swallowed.
			try {
				Response.Listener<JSONObject> loadInfoListener = new Response.Listener<JSONObject>() {
					 @Override
			         public void onResponse(JSONObject response) {
			        	ApiResponse<PageResult<ZlThemeInfo>> result = new ApiResponse<PageResult<ZlThemeInfo>>(response,
								new TypeToken<PageResult<ZlThemeInfo>>(){});
			        	
						if (result.success) {
							ArrayList<ZlThemeInfo> arrayList=new ArrayList<ZlThemeInfo>();
							PageResult<ZlThemeInfo> pageResult=result.getData();
							List<ZlThemeInfo> themeTempList=pageResult.getList();
							ZlThemeInfo theme;
							Iterator it=themeTempList.iterator();
							while(it.hasNext()){
								theme=(ZlThemeInfo)it.next();
								//写死
								theme.setWidth(109);
								theme.setHeight(188);
								arrayList.add(theme);
								
							}
							
							// The adapter is fed before addToCache runs because addToCache appends
							// cached themes onto this same list. In the other order, the cached
							// entries would be shown again.
							loadData(arrayList);
							//读缓存，组织新的缓存
							addToCache(arrayList);
						}
			         }
			     }; 
			     
			     loadThemeListFromApi(params[0],loadInfoListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * 将result 的数据添加到mAdapter中，并刷新界面
		 * 
		 * @param result
		 */
		protected void loadData(List<ZlThemeInfo> result) {
			// A null result comes only from the error path and just ends the loading indicator
			// below. An empty page turns off further pulling in this task's direction.
			if (result != null) {
				if (result.size() > 0) {
					// Any non-empty page enables load more and keeps refresh off.
					mAdapterView.setPullRefreshEnable(false);
					mAdapterView.setPullLoadEnable(true);
					dataLodingText.setVisibility(View.INVISIBLE);
					if (mType == 1) {
						mAdapter.addItemTop(result);
						mAdapter.notifyDataSetChanged();
					} else if (mType == 2) {
						mAdapter.addItemLast(result);
						mAdapter.notifyDataSetChanged();
					}
				} else { 
					if(mType == 1){
						mAdapterView.setPullRefreshEnable(false);
					}else if(mType == 2){
						mAdapterView.setPullLoadEnable(false);
					}
				}
			}
			// Whatever the outcome, the spinner for this task's type is stopped.
			if (mType == 1) {
				mAdapterView.stopRefresh();
			} else if (mType == 2) {
				mAdapterView.stopLoadMore();
			}
		}

		@Override
		protected void onPostExecute(List<ZlThemeInfo> result) {
			
		}
		
		private void loadThemeListFromApi(String url,Response.Listener<JSONObject> listener){
			Log.i(TAG, "url=" + url);
			// Nothing is sent when map is null; getParams always returns a map, so requests
			// started by addItemToContainer are posted.
			if(map!=null){
				// On error the offset is stepped back and the loading state is ended.
				ApiUtils.postJsonMap(url, map, listener,new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						error.printStackTrace();
						// currentPage is stepped back only when it is at least one page, so it
						// never drops below 0; a failed load at 27 returns it to 18. defaultPage
						// has no such floor.
						if (mType == 2 && currentPage >= limit) {
							currentPage = currentPage - limit;
						} else if (mType == 1) {
							defaultPage = defaultPage - limit;
						}
						dataLodingText.setVisibility(View.INVISIBLE);
						loadData(null);
					}
				},this);
			}
					
		}

	}
	/**
	 * The parameter shadows the currentPage field, and callers pass the offset that fits the type.
	 * Type 1 uses ascending order and any other type descending, with the same direction used in
	 * both URL and parameters.
	 */
	private void addItemToContainer(int currentPage, int type) {
		String url = null;
		if(type == 1){
			//向上增加的话就，Asc
			url = ClientApiUrls.getThemeSearchUrl(defaultDisplayFlag,tabFlag, currentPage, ascFlag);
		}else{
			//向下降低的话，desc
			url = ClientApiUrls.getThemeSearchUrl(defaultDisplayFlag,tabFlag, currentPage, descFlag);
		}
		Log.i(TAG, "url=" + url);
		ContentTask task = new ContentTask(context, type,getParams(defaultDisplayFlag,tabFlag, currentPage,(type == 1?ascFlag:descFlag)));
		task.execute(url);
	}
	
	/**
	 * start carries the offset chosen by the caller, and dir is "asc" or "desc".
	 */
	private Map<String,String> getParams(Integer defaultDisplayFlag,String tabFlag,Integer start,String dirFlag){
		Map<String,String> map = new HashMap<String, String>();
		map.put("displayFlag", ""+defaultDisplayFlag);
		map.put("tabFlag", tabFlag);
		map.put("start", ""+start);
		map.put("limit", "9");
		map.put("dir", dirFlag);
		return map;
	}
	
	
}
