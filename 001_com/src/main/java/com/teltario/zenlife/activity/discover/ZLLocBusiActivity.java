/*
 * Shows a paged list of nearby businesses for one LifeApp category and lets the user filter it by
 * radius and sort order from two drop-down popups. onCreate reads the intent, sets up the list and
 * footer, and starts the first load. loadNextPage and fetchBusinesses then page through the
 * hot-list API. Each response appends rows and updates totalCount, the shared paging state that
 * tells loadNextPage whether to fetch more. Changing the radius or sort, or returning from a
 * search with a new keyword, goes through resetList, which clears the rows and paging state and
 * loads again from page 1.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.BusinessAdapter;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NearbyUrls;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.StringUtils2;
import will.utils.network.RequestManager;
import will.utils.widget.MyViewFlipper;

public class ZLLocBusiActivity extends Activity {
	ListView businessListView;
	TextView titleView;

	Button radiusButton;
	Button sortButton;
	ImageView radiusArrow;
	ImageView sortArrow;
	View maskView;
	ImageButton backButton;
	ImageButton searchButton;

	/**
	 * Its list is the backing store for the rows. The paging logic compares that list's size
	 * against totalCount, so rows must only be added by the response handler.
	 */
	private BusinessAdapter businessAdapter;
	/**
	 * Footer under the list. Child 0 shows while a page is loading, child 1 after a response
	 * (tapping it loads the next page), and child 2 when there are no results.
	 */
	private MyViewFlipper footerFlipper;

	private PopupWindow radiusPopup;
	private PopupWindow sortPopup;
	private LifeApp lifeApp;
	private String lifeAppName;
	private String fallbackUrl;
	private String keyword;
	private String latitude;
	private String longitude;
	private String unusedString;
	/**
	 * Set from loadNextPage's return value and cleared by both response callbacks, so a footer tap
	 * cannot start a second request while one is in flight.
	 */
	private boolean loading;
	private final int pageSize = 10;
	/**
	 * One-based page number sent to the API. It is reset to 1 whenever totalCount is -1.
	 */
	private int page = 1;
	private Boolean isLandmark = false;
	/**
	 * -1 means no response has arrived since the last reset. Otherwise it holds the server's
	 * total_count, which can be 0 when nothing matched.
	 */
	private int totalCount = -1;
	/**
	 * radiusIds, radiusValues and selectedRadius are parallel. The index picks both the popup row
	 * and the radius in metres, so the default index 1 means 1000.
	 */
	private final int[] radiusIds = new int[] { R.id.radius0, R.id.radius1, R.id.radius2, R.id.radius3 };
	private final int[] radiusValues = new int[] { 500, 1000, 2000, 5000 };
	private int selectedRadius = 1;
	/**
	 * Parallel like the radius arrays. sortValues holds the sort code sent to the API, and
	 * sortNames the label shown on the button.
	 */
	private final int[] sortIds = new int[] { R.id.sort0, R.id.sort1 };
	private final int[] sortValues = new int[] { 1, 7 };
	private final String[] sortNames = new String[] { "\u9ed8\u8ba4\u6392\u5e8f", "\u8ddd\u79bb\u6700\u8fd1" };
	private int selectedSort = 0;
	
	private void initViews() {
		businessListView = (ListView) findViewById(R.id.businessLv);
		
		titleView = (TextView) findViewById(R.id.titleTv);
		radiusButton = (Button) findViewById(R.id.radiusBtn);
		sortButton = (Button) findViewById(R.id.sortBtn);
		radiusArrow = (ImageView) findViewById(R.id.arrowRadiusIv);
		sortArrow = (ImageView) findViewById(R.id.arrowSortIv);
		maskView = findViewById(R.id.mattleView);
		backButton = (ImageButton) findViewById(R.id.backBtn);
		searchButton = (ImageButton) findViewById(R.id.searchBtn);
		
		// Opening either popup shows the dimming mask and flips that button's arrow. The popup's
		// dismiss listener undoes both, however it was closed.
		radiusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				radiusPopup.showAsDropDown(radiusButton, 0, 0);
				radiusArrow.setBackgroundResource(R.drawable.zl_icon_more_down_02);
				maskView.setVisibility(View.VISIBLE);
			}
		});
		sortButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sortPopup.showAsDropDown(sortButton, 0, 0);
				sortArrow.setBackgroundResource(R.drawable.zl_icon_more_down_02);
				maskView.setVisibility(View.VISIBLE);
			}
		});
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zl_activity_loc_business);
		initViews();
		Intent intent = getIntent();
		// lifeApp must be present, because its name is read a few lines below without a null
		// check.
		lifeApp = (LifeApp) intent.getSerializableExtra("lifeApp");
		if (intent.hasExtra("keyword")) {
			keyword = intent.getStringExtra("keyword");
		}
		if (intent.hasExtra("isLandmark")) {
			isLandmark = intent.getBooleanExtra("isLandmark", true);
		}
		if (intent.hasExtra("latitude")) {
			latitude = intent.getStringExtra("latitude");
		}
		if (intent.hasExtra("longitude")) {
			longitude = intent.getStringExtra("longitude");
		}
		lifeAppName = lifeApp.name;
		fallbackUrl = intent.getStringExtra("dpUrl");
		titleView.setText(lifeAppName);
		// A keyword replaces the plain category name in the title.
		if (keyword != null) {
			titleView.setText(String.format("%s相关", keyword));
		}
		businessAdapter = new BusinessAdapter(this, lifeAppName);
		businessAdapter.setListView(businessListView);
		footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
		((TextView) footerFlipper.findViewById(R.id.noDataTv)).setText("很抱歉，您周边没有该类商户");
		businessListView.addFooterView(footerFlipper);
		businessListView.setAdapter(businessAdapter);
		businessListView.setOnItemClickListener(itemClickListener);
		// The adapter needs an empty list before the first load, because the response handler and
		// loadNextPage call getList() directly.
		businessAdapter.setList(new ArrayList<DpBusiness>());
		// The first load runs before the popups are built. That is fine because fetchBusinesses
		// only reads the selected indexes, which already hold their defaults.
		loading = loadNextPage();

		// 初始化 弹出菜单
		View radiousPopupView = getLayoutInflater().inflate(R.layout.zl_loc_busi_popview_radius, null);
		for (int i = 0; i < radiusIds.length; i++) {
			final TextView radiusTv = (TextView) radiousPopupView.findViewById(radiusIds[i]);
			if (radiusValues[i] == 0) {
				final String cityName = LocationManager2.getInstance().getMyLocation().city;
				radiusTv.setText(cityName == null ? "全市" : cityName);
			} else {
				radiusTv.setText(String.format("%d米内", radiusValues[i]));
			}
			final int radius_i = i;

			radiusTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A radius value of 0 would mean the whole city, which is refused when the
					// location has no city.
					if (radiusValues[radius_i] == 0) {
						String cityName = LocationManager2.getInstance().getMyLocation().city;
						if (cityName == null) {
							NetworkUtils2.showToast(ZLLocBusiActivity.this, "\u6ca1\u6709\u83b7\u53d6\u5230\u60a8\u7684\u57ce\u5e02");
							return;
						}
					}
					// Re-picking the current radius only relabels the button and closes the popup,
					// without reloading.
					if (selectedRadius != radius_i) {
						if (footerFlipper != null) {
							businessListView.removeFooterView(footerFlipper);
							businessListView.addFooterView(footerFlipper);// 确保footerView在列表末，不然无法加载到最后
						}
						selectedRadius = radius_i;
						resetList();
					}

					if (radiusValues[radius_i] == 0) {
						String cityName = LocationManager2.getInstance().getMyLocation().city;
						radiusButton.setText(cityName == null ? "全市" : cityName);
					} else {
						radiusButton.setText(String.format("%d米内", radiusValues[radius_i]));
					}
					radiusPopup.dismiss();
				}
			});
		}
		// A focusable popup with a background drawable (here an empty bitmap) and outside touch
		// enabled closes when the user taps outside it.
		radiusPopup = new PopupWindow(radiousPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		radiusPopup.setTouchable(true);
		radiusPopup.setOutsideTouchable(true);
		radiusPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		radiusPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				radiusArrow.setBackgroundResource(R.drawable.zl_icon_more_down_01);
				maskView.setVisibility(View.GONE);
			}
		});

		View sortPopupView = getLayoutInflater().inflate(R.layout.zl_loc_busi_popview_sort, null);
		for (int i = 0; i < sortIds.length; i++) {
			final TextView sortTv = (TextView) sortPopupView.findViewById(sortIds[i]);
			sortTv.setText(sortNames[i]);
			final int sort_i = i;

			sortTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (selectedSort != sort_i) {
						if (footerFlipper != null) {
							businessListView.removeFooterView(footerFlipper);
							businessListView.addFooterView(footerFlipper);// 确保footerView在列表末，不然无法加载到最后
						}
						selectedSort = sort_i;
						resetList();
					}
					sortButton.setText(sortNames[sort_i]);
					sortPopup.dismiss();
				}
			});
		}
		sortPopup = new PopupWindow(sortPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		sortPopup.setTouchable(true);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		sortPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				sortArrow.setBackgroundResource(R.drawable.zl_icon_more_down_01);
				maskView.setVisibility(View.GONE);
			}
		});
		
		searchButton.setVisibility(View.GONE);
	}

	/**
	 * Clears the rows at once and sets totalCount back to -1, so loadNextPage asks for page 1
	 * again under the new radius, sort or keyword.
	 */
	private void resetList() {
		businessAdapter.getList().clear();
		businessAdapter.notifyDataSetChanged();

		page = 1;
		totalCount = -1;
		loading = loadNextPage();
	}
	
	@Override
	public void onDetachedFromWindow() {
		try {
			if (footerFlipper != null) {
				footerFlipper.onDetachedFromWindow();
			}
		} catch (Exception e) {
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 200 with RESULT_OK carries a search keyword. If a keyword was already set,
		// this screen reloads in place. Otherwise the keyword is handed to
		// ZLActivityManager.dpLocBusi with the same lifeApp.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			String newKeyword = data.getStringExtra("keyword");
			if (keyword != null) {
				keyword = newKeyword;
				// If the result has no keyword, keyword becomes null and the list reloads
				// unfiltered, but the old title stays.
				if (keyword != null) {
					titleView.setText(String.format("%s相关", keyword));
				}
				resetList();
			} else {
				keyword = newKeyword;
				ZLActivityManager.dpLocBusi(this, lifeApp, keyword);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	};
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// The footer is the row just after the last business, so position == list size means
			// the footer was tapped. It only loads more while showing child 1, after the last
			// response.
			if (footerFlipper != null && footerFlipper.getVisibility() == View.VISIBLE &&
				position == businessAdapter.getList().size() && footerFlipper.getDisplayedChild() == 1) {
				if (!loading) {
					loading = loadNextPage();
					if (loading) footerFlipper.setDisplayedChild(0);
				}
			} else if (position < businessAdapter.getList().size()) {
				ZLActivityManager.openBrowser(ZLLocBusiActivity.this, ((DpBusiness) businessAdapter.getItem(position)).business_url);
			}
		}
	};

	/**
	 * Returns true only when a request was actually sent. With 25 total and 20 rows loaded, count
	 * < totalCount, so page goes from 2 to 3 and one more request goes out. Once 25 rows are held,
	 * or the total is 0, it returns false and sends nothing.
	 */
	private boolean loadNextPage() {
		if (totalCount < 0) {
			page = 1;
			fetchBusinesses(page, radiusValues[selectedRadius], sortValues[selectedSort], keyword);
		} else if (totalCount > 0) {
			int count = businessAdapter.getList().size();
			if (count < totalCount) {
				page += 1;
				fetchBusinesses(page, radiusValues[selectedRadius], sortValues[selectedSort], keyword);
			} else return false; // busi should stop
		} else return false; // no result
		return true;
	}

	private void fetchBusinesses(int page, final int radius, final int sort, String keyword) {
		footerFlipper.setVisibility(View.VISIBLE);
		footerFlipper.setDisplayedChild(0);
		// Captured when the request is sent. The response then knows it is a first page and
		// replaces the list instead of appending to it.
		final boolean clearList = (totalCount == -1);
		final ArrayList<DpBusiness> tmpBusinesses = new ArrayList<DpBusiness>();
		String uri = isLandmark ? NearbyUrls.buildLimitedLocationListUrl(lifeApp.url, page, radius, sort, pageSize, keyword, latitude, longitude) 
								: NearbyUrls.buildLimitedListUrl(lifeApp.url, page, radius, sort, pageSize, keyword);
		if(isLandmark) {
			uri = uri.replaceAll(
					LocationManager2.getInstance().getMyLocation().latitude + "",
					latitude);
			uri = uri.replaceAll(
					LocationManager2.getInstance().getMyLocation().longitude + "",
					longitude);
		}
		// The POST body is built from the device's current location and city, together with the
		// chosen radius, sort and page. The limit is fixed at 10, the same as pageSize.
		Map<String, String> params = new HashMap<String, String>();
		try {
			// lifeApp.url is decoded from its URL-encoded form and sent as the category.
			params.put("category", URLDecoder.decode(lifeApp.url,"UTF-8"));
			Log.d("ZLLocBusiActivity",URLDecoder.decode(lifeApp.url,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("sort", sort+"");
		params.put("page", page+"");
		params.put("radius", radius+"");
		params.put("limit","10");
		params.put("offset_type", "1");
		params.put("longitude", LocationManager2.getInstance().getMyLocation().longitude + "");
		params.put("latitude", LocationManager2.getInstance().getMyLocation().latitude + "");
		params.put("city", LocationManager2.getInstance().getMyLocation().city);
		params.put("keyword", StringUtils2.isEmpty(keyword) ? "" : keyword);
		ApiUtils.postJsonMap(NearbyUrls.getHotUrl(), params
				, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject json) {
								// Any response, even one whose status is not OK, ends loading and
								// shows footer child 1, so the footer can be tapped to retry.
								loading = false;
								footerFlipper.setDisplayedChild(1);
								try {
									String status = json.getString("status");
									if ("OK".equalsIgnoreCase(status)) {
										// totalCount comes from the server on every OK response,
										// so loadNextPage always compares against the latest
										// total.
										totalCount = json.getInt("total_count");
										int count = json.getInt("count");
										if (count > 0) {
											Gson gson = new Gson();
											JSONArray jsonArray = json.getJSONArray("businesses");
											for (int i = 0; i < jsonArray.length(); i++) {
												DpBusiness busi = gson.fromJson(jsonArray.getJSONObject(i).toString(), DpBusiness.class);
												// Each parsed business has its URL adjusted by
												// appendUrlWithUid before it is stored.
												busi.appendUrlWithUid();
												tmpBusinesses.add(busi);
											}
										}
										
										if (clearList) {
											businessAdapter.getList().clear();
										}
										if (tmpBusinesses.size() > 0) {
											businessAdapter.getList().addAll(tmpBusinesses);
										}
										// When every result is loaded: a total of 0 either opens
										// fallbackUrl and closes this screen, or shows the no-data
										// footer. A non-zero total removes the footer, since there
										// is nothing left to page.
										if (businessAdapter.getList().size() == totalCount && footerFlipper != null) {
											if (totalCount == 0) {
												if (fallbackUrl != null) {
													NetworkUtils2.showToast(ZLLocBusiActivity.this, "很抱歉，您周边没有该类商户");
													ZLActivityManager.openBrowser(ZLLocBusiActivity.this, fallbackUrl);
													finish();
												} else {
													footerFlipper.setDisplayedChild(2);
												}
											} else {
												if (footerFlipper.getParent() != null) {
													footerFlipper.setVisibility(View.GONE);
													businessListView.removeFooterView(footerFlipper);
												}
											}
										}
										// Called even when nothing changed, so a cleared first
										// page still refreshes the list.
										businessAdapter.notifyDataSetChanged();
									}
								} catch (JSONException e) {
									NetworkUtils2.showToast(ZLLocBusiActivity.this, getString(R.string.zl_load_fail));
									e.printStackTrace();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError e) {
								// Restores the footer to its tappable state so the user can retry
								// the same page. page was already advanced by loadNextPage, so a
								// retry asks for the next page after it.
								try {
									loading = false;
									footerFlipper.setDisplayedChild(1);
									NetworkUtils2.showToast(ZLLocBusiActivity.this, getString(R.string.zl_load_fail));
								} catch (Exception ex) {
								}
							}
						}, this, 2);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the requests RequestManager holds for this activity, so their callbacks do not
		// touch views after the activity is destroyed.
		RequestManager.getInstance().cancelAll(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page start and end are paired across onResume and onPause under the same page
		// key.
		MobclickAgent.onPageStart(AppState.PAGE_LBS_LIST);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_LBS_LIST);
		MobclickAgent.onPause(this);
	}
}
