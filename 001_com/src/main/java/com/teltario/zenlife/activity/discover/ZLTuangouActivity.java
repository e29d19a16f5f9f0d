/*
 * Shows a paged, filterable list of nearby group-buy deals, fetched from a server by POST and
 * grouped into one row per deal title. onCreate reads the search context from the launching
 * Intent, builds the list, its footer and two filter popups, and then sends the first request.
 * Changing the radius or sort, or coming back from search, calls resetAndReload, which puts the
 * paging state back to zero and asks for page one again. loadNextPage decides whether another page
 * is due, and requestDeals builds the parameter map and merges each response into the adapter. The
 * loading flag is shared by the footer click handler and the response callbacks, and it keeps a
 * footer tap from starting a request while one is running.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.DealsAdapter;
import com.teltario.zenlife.models.DpDeals;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NearbyUrls;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.StringUtils2;
import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.widget.MyViewFlipper;

public class ZLTuangouActivity extends Activity {
	ListView listView;
	TextView titleTv;
	Button radiusBtn,sortBtn;
	ImageView arrowRadiusIv,arrowSortIv;
	View maskView;
	ImageButton backBtn,searchBtn;
	private DealsAdapter adapter;
	private MyViewFlipper footerView;
	private LifeApp lifeApp;
	private String keyword, city, latitude, longitude;
	private PopupWindow radiusPopup,sortPopup;
	private final int pageSize = 10;
	private int pageNum = 1;
	private boolean loading;
	private Boolean isLandmark = false;
	/**
	 * totalCount is -1 until a response arrives for the current filters, and then holds the
	 * server's total_count. loadedCount adds up the raw deals received, before they are grouped by
	 * title, and is compared with totalCount to spot the last page.
	 */
	private int totalCount = -1, loadedCount = 0;
	/**
	 * radiusIds and radiusValues are parallel arrays: the view at radiusIds[i] selects
	 * radiusValues[i] metres. A radiusIndex of 1 therefore starts the search at 1000.
	 */
	private final int[]	radiusIds = new int[] { R.id.radius0,  R.id.radius1,R.id.radius2,	R.id.radius3 };
	private final int[]	radiusValues = new int[] {500,1000,2000,5000};
	private int radiusIndex = 1;
	/**
	 * sortIds, sortValues and sortNames are parallel by index. For example, index 2 sends sort 3
	 * to the server and labels the button 价格高-低.
	 */
	private final int[] sortIds = { R.id.sort0, R.id.sort1, R.id.sort2, R.id.sort3, R.id.sort4,R.id.sort5,R.id.sort6 };
	private final int[] sortValues = {1,2,3,4,5,6,7};
	private final String[] sortNames = {"默认排序","价格低-高","价格高-低","购买人数最多","最新发布","即将结束","距离最近"};
	private int sortIndex = 0;
	/**
	 * This page is opened in the browser when a response reports zero deals. When it is null, the
	 * footer shows its no-data state instead.
	 */
	private String dpUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zl_activity_loc_business);
		initViews();
		Intent intent = getIntent();
		lifeApp = (LifeApp) intent.getSerializableExtra("lifeApp");
		if (intent.hasExtra("keyword"))keyword = intent.getStringExtra("keyword");
		// The true default only applies when the extra exists but is not a boolean. If the extra
		// is missing, isLandmark stays false, which selects the non-landmark request branch.
		if (intent.hasExtra("isLandmark"))isLandmark =  intent.getBooleanExtra("isLandmark",true);
		if (intent.hasExtra("city"))city = intent.getStringExtra("city");
		if (intent.hasExtra("latitude"))latitude = intent.getStringExtra("latitude");
		if (intent.hasExtra("longitude"))longitude = intent.getStringExtra("longitude");
		dpUrl = intent.getStringExtra("dpUrl");

		titleTv.setText(getString(R.string.zl_tuangou));
		if (keyword != null) {
			titleTv.setText(String.format("%s相关", keyword));
		}
		adapter = new DealsAdapter(this);
		adapter.setListView(listView);
		
		footerView = (MyViewFlipper) LayoutInflater.from(this).inflate(
				R.layout.zl_list_footer, null);
		TextView tv = (TextView) footerView.findViewById(R.id.noDataTv);
		tv.setText("很抱歉，您周边没有该类商户");
		// The footer is added before setAdapter, because older ListView versions require that
		// order.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		// The adapter starts with an empty list, so later requests and resets can clear it and
		// append to it.
		adapter.setList(new ArrayList<DpDeals>());
		// totalCount is still -1 here, so loadNextPage always sends a request and returns true.
		loading = loadNextPage();

		// 初始化半径筛选窗口
		View view = getLayoutInflater().inflate( R.layout.zl_loc_busi_popview_radius, null);
		for (int i = 0; i < radiusIds.length; i++) {
			TextView radiusTv = (TextView)view.findViewById(radiusIds[i]);
			if(radiusValues[i]==0){  //如果是不限就取要圈的城市
				radiusTv.setText(LocationManager2.getInstance().getMyLocation().city==null?"全市":LocationManager2.getInstance().getMyLocation().city);
			}else{
				radiusTv.setText(String.format("%d米内",radiusValues[i]));
			}
			final int index = i;
			radiusTv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (radiusValues[index]==0 && LocationManager2.getInstance().getMyLocation().city==null) {
						NetworkUtils2.showToast(ZLTuangouActivity.this, "没有获取到您的城市");
					}else{
						// Picking the radius that is already selected only relabels the button and
						// closes the popup. The footer is removed and then added back because the
						// last-page handler takes it out of the list. Removing it first keeps it
						// from being added twice.
						if (radiusIndex != index) {
							if (footerView != null) {
								listView.removeFooterView(footerView);
								listView.addFooterView(footerView);
							}
							radiusIndex = index;
							resetAndReload();
						}
						if(radiusValues[index]==0){
							radiusBtn.setText(LocationManager2.getInstance().getMyLocation().city==null?"全市":LocationManager2.getInstance().getMyLocation().city);
						}else{
							radiusBtn.setText(String.format("%d米内", radiusValues[index]));
						}
						radiusPopup.dismiss();
					}
				}
			});
		}
		radiusPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		radiusPopup.setTouchable(true);
		radiusPopup.setOutsideTouchable(true);
		// A non-null background drawable lets the outside-touch setting close the popup on older
		// platform versions.
		radiusPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		radiusPopup.setOnDismissListener(new PopupWindow.OnDismissListener(){
			public void onDismiss() {
				arrowRadiusIv.setBackgroundResource(R.drawable.zl_icon_more_down_01);
				maskView.setVisibility(View.GONE);
			}
		});
		
		// 初始化排序筛选窗口
		View sortPopupView = getLayoutInflater().inflate( R.layout.zl_loc_busi_popview_sort_more, null);
		for (int i = 0; i < sortIds.length; i++) {
			TextView sortTv = (TextView)sortPopupView.findViewById(sortIds[i]);
			sortTv.setText(sortNames[i]);
			final int index = i;
			sortTv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Works the same way as the radius choice: a reload happens only when the sort
					// index changes, and the footer is reattached first.
					if (sortIndex != index) {
						if (footerView != null) {
							listView.removeFooterView(footerView);
							listView.addFooterView(footerView);
						}
						sortIndex = index;
						resetAndReload();
					}
					sortBtn.setText(sortNames[index]);
					sortPopup.dismiss();
				}				
			});
		}
		sortPopup = new PopupWindow(sortPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		sortPopup.setTouchable(true);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {			
			@Override
			public void onDismiss() {
				arrowSortIv.setBackgroundResource(R.drawable.zl_icon_more_down_01);
				maskView.setVisibility(View.GONE);			
			}
		});
		
		searchBtn.setVisibility(View.GONE);
	}
	
	private void initViews() {
		listView = (ListView)findViewById(R.id.businessLv);
		titleTv = (TextView)findViewById(R.id.titleTv);
		radiusBtn = (Button)findViewById(R.id.radiusBtn);
		sortBtn = (Button)findViewById(R.id.sortBtn);
		arrowRadiusIv = (ImageView)findViewById(R.id.arrowRadiusIv);
		arrowSortIv = (ImageView)findViewById(R.id.arrowSortIv);
		maskView = findViewById(R.id.mattleView);
		backBtn = (ImageButton)findViewById(R.id.backBtn);
		searchBtn = (ImageButton)findViewById(R.id.searchBtn);
		
		// Opening either popup swaps its arrow icon and shows the mask. Each popup's dismiss
		// listener restores both.
		radiusBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				radiusPopup.showAsDropDown(radiusBtn, 0, 0);
				arrowRadiusIv.setBackgroundResource(R.drawable.zl_icon_more_down_02);
				maskView.setVisibility(View.VISIBLE);
			}
		});
		
		sortBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				sortPopup.showAsDropDown(sortBtn, 0, 0);
				arrowSortIv.setBackgroundResource(R.drawable.zl_icon_more_down_02);
				maskView.setVisibility(View.VISIBLE);
			}
		});
		
		backBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		titleTv.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Clears the rows on screen and puts paging back to the unloaded state. loadNextPage then
	 * takes its totalCount < 0 branch and requests page one with the current radius, sort and
	 * keyword.
	 */
	private void resetAndReload() {
		adapter.getList().clear();
		adapter.notifyDataSetChanged();

		pageNum = 1;
		totalCount = -1;
		loadedCount = 0;
		loading = loadNextPage();
	}
	
	@Override
	public void onDetachedFromWindow() {
		try {
			if(footerView!=null)footerView.onDetachedFromWindow();
		} catch (Exception e) {}
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 200 means the user came back from search. A non-null keyword reruns the
		// list with that keyword; a null one opens a fresh deal screen for the same lifeApp
		// through openTuangou.
		if (requestCode == 200 && resultCode == RESULT_OK) {	// 返回的时候重新搜索
			keyword = data.getStringExtra("keyword");
			if (keyword != null) {
				titleTv.setText(String.format("%s相关", keyword));
				resetAndReload();
			}else { // 从搜索关键字返回到应用主页
				ZLActivityManager.openTuangou(this, lifeApp);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// The position equals the list size only on the footer row, since the footer follows
			// the adapter rows. A tap there while it shows child 1 (the state set after each
			// response or error) loads the next page. If a request went out, the footer switches
			// back to child 0.
			if (footerView != null && footerView.getVisibility() == View.VISIBLE 
					&& position == adapter.getList().size() && footerView.getDisplayedChild() == 1) {
				if (!loading) {
					loading = loadNextPage();
					if (loading) footerView.setDisplayedChild(0);
				}
			}else if(position < adapter.getList().size()){
				ZLActivityManager.openBrowser(
						ZLTuangouActivity.this, ((DpDeals)adapter.getItem(position)).getH5Url());
			}
		}
	};

	/**
	 * Returns true only when a request was sent. Example: with totalCount 25 and 8 grouped rows
	 * shown, it requests page 2. With totalCount 0, or with at least 25 rows, it sends nothing.
	 */
	private boolean loadNextPage() {
		boolean startTask = false;
		if (totalCount < 0) {
			pageNum = 1;
			requestDeals(pageNum, radiusValues[radiusIndex], sortValues[sortIndex], keyword);
			startTask = true;
		} else if (totalCount > 0) {
			int count = adapter.getList().size();
			if (count < totalCount) {
				pageNum++;
				requestDeals(pageNum, radiusValues[radiusIndex], sortValues[sortIndex], keyword);
				startTask = true;
			}
		}
		return startTask;
	}

	private void requestDeals(int page, int radius, int sort, String keyword) {
		footerView.setVisibility(View.VISIBLE);
		footerView.setDisplayedChild(0);
		// This is captured before the response arrives. It is true for the first page of a filter
		// set, so the callback clears any rows left over from before.
		boolean clearList = totalCount == -1;
		Map<String,String> map= new HashMap<String, String>();
		// In the landmark branch, the later puts overwrite latitude, longitude and city, so the
		// map carries the device location from LocationManager2 and not the Intent's values.
		if(isLandmark){
			String url = NearbyUrls.buildNearbyListUrlWithCity(lifeApp.url, page, radius, sort, keyword,city, latitude,longitude);
			map.put("page", page+"");
			map.put("radius", radius+"");
			map.put("sort", sort+"");
			map.put("latitude", latitude);
			map.put("longitude", longitude);
			map.put("city", LocationManager2.getInstance().getMyLocation().city);
			if(!StringUtils2.isEmpty(keyword))map.put("keyword", keyword);
			url.replaceAll(LocationManager2.getInstance().getMyLocation().city, city).replaceAll(String.valueOf(LocationManager2.getInstance().getMyLocation().latitude), latitude).replaceAll(String.valueOf(LocationManager2.getInstance().getMyLocation().longitude), longitude);
			map.put("latitude", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
			map.put("longitude", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
			map.put("city", LocationManager2.getInstance().getMyLocation().city);
		}else{
			NearbyUrls.buildSearchListUrl(lifeApp.url, page, radius, sort, keyword);
			map.put("page", page+"");
			map.put("radius", radius+"");
			map.put("sort", sort+"");
			if(!StringUtils2.isEmpty(keyword))map.put("keyword", keyword);
			map.put("latitude", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
			map.put("longitude", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
			map.put("city", LocationManager2.getInstance().getMyLocation().city);
		}
		// When the device city is known, the city entry is replaced with its URL-decoded UTF-8
		// form.
		try {
			if(LocationManager2.getInstance().getMyLocation().city!=null)map.put("city",URLDecoder.decode(LocationManager2.getInstance().getMyLocation().city, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// This activity is passed along with the request, and onDestroy hands the same object to
		// ApiUtils.cancelRequests.
		ApiUtils.postJsonMap(NearbyUrls.getDefaultUrl(), map, 
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						// Both callbacks clear loading and show footer child 1, so the footer row
						// can be tapped again.
						loading = false;
						footerView.setDisplayedChild(1);
						Gson gson = new Gson();
						DpDeals deals = gson.fromJson(response.toString(), DpDeals.class);
						if ("OK".equalsIgnoreCase(deals.status)) {
							totalCount = deals.total_count;
							// 按标题合并团购
							Map<String, DpDeals> map = new HashMap<String,DpDeals>();
							// Deals with the same title are merged into one row, with their deals
							// kept in arrival order. The rows come from a HashMap, so their order
							// across titles follows its iteration and not the server's order.
							if (deals.deals != null && deals.deals.size() > 0) {
								// Example: a total of 25 that arrives as 10, 10 and 5 makes
								// loadedCount 25 after the third page, which matches totalCount
								// below.
								loadedCount += deals.deals.size();
								for (DpDeals.Deal dp : deals.deals) {
									DpDeals d = map.get(dp.getTitle());
									if (d == null) {
										d = new DpDeals();
										d.setTitle( dp.getTitle());
										d.setDistance(""+ dp.getDistance());
										d.setH5Url(dp.getDeal_h5_url());
										map.put(dp.getTitle(), d);
									}
									List<DpDeals.Deal> list = d.getDeals();
									//去掉之前的描述
									try{
										// Keeps the description from the first 仅 onward: if 12
										// characters come before it, those 12 are dropped. If 仅
										// comes first or is absent, the text is kept, and the
										// catch skips a null description.
										int index = dp.description.indexOf("仅");
										if(index>0)dp.description = dp.description.substring(index);
									}catch(Exception e){}
									list.add(dp);
								}
							}
							if (clearList) adapter.getList().clear();
							if (map.size() > 0) {
								for (String key : map.keySet()) {
									adapter.getList().add(map.get(key));
								}
							}
							
							if (loadedCount == totalCount) {	// 加载最后一页了，不再需要loading item
								if (footerView != null) {
									// With zero results, when dpUrl is set the screen shows a
									// toast, opens dpUrl and closes. Otherwise footer child 2
									// shows the no-data text set in onCreate. With results, the
									// footer is hidden and removed so that no load row remains.
									if (totalCount == 0) {
										if(dpUrl!=null){
											NetworkUtils2.showToast(ZLTuangouActivity.this, getString(R.string.zl_load_fail));
											ZLActivityManager.openBrowser(ZLTuangouActivity.this, dpUrl);
											finish();
										}else{
											footerView.setDisplayedChild(2);
										}
									}else if(footerView.getParent()!=null){	// 最后一条
										footerView.setVisibility(View.GONE);
										listView.removeFooterView(footerView);
									}
								}
							}
							// Runs only when the status is OK, so any other status leaves the rows
							// unchanged.
							adapter.notifyDataSetChanged();
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						// totalCount is left untouched, so if the first page fails, the next
						// footer tap requests page one again.
						loading = false;
						footerView.setDisplayedChild(1);
						NetworkUtils2.showToast(ZLTuangouActivity.this, getString(R.string.zl_load_fail));
					}
				}, this, 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and page end are paired across onResume and onPause, so the analytics library
		// can time this page.
		MobclickAgent.onPageStart(AppState.PAGE_TUANGOU);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_TUANGOU);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApiUtils.cancelRequests(this);
	}

}
