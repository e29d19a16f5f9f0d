/*
 * Builds a wallpaper screen with a banner carousel fed from a server request, above a two-page
 * ViewPager of WallpaperBaseFragment instances, plus a pinned copy of the tab bar that appears
 * once the banner scrolls away. onCreate wires the views first, then requests banners, because the
 * response handler writes into viewFlow and noNetworkHint. Tab clicks and page swipes both go
 * through selectTab, which uses the shared currentTab and fragments array to keep the highlight,
 * the pager position and the fragment show/hide calls in step. A failed banner response or a
 * request error shows the no-network hint, and onDestroy asks ApiUtils to cancel requests made
 * with this activity.
 */
package com.teltario.zenlife.activity.wallpaper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.wallpaper.WallpaperHotImageAdapter;
import com.teltario.zenlife.fragment.wallpaper.WallpaperBaseFragment;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperBannerInfo;
import com.teltario.zenlife.ui.wallpaper.ZLWallpaperSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.api.ClientApiUrls;
import com.teltario.zenlife.utils.api.ThemeUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.widget.MyViewPager;
import will.utils.NetworkUtils2;
import will.utils.widget.MyScrollView4Wallpaper;
import will.utils.widget.viewPager.CircleFlowIndicator;
import will.utils.widget.viewPager.ViewFlow;

public class ZLWallpaperActivity extends Activity {

	/**
	 * Tab indices double as positions in tabs, tabCovers, tabTitles, fragmentClasses and
	 * fragments, so these arrays must keep the same order.
	 */
	private static final int TAB_INFO = 0;
	private static final int TAB_SHOPPING = 1;
	private static final int DEFAULT_TAB = TAB_SHOPPING;
	
    ZLWallpaperSubTitleLayout subTitleLayout;
	private MyScrollView4Wallpaper scrollView;
	
	private ViewFlow viewFlow;
	/**
	 * These five lists run in parallel, so index i in each one describes the same banner. They are
	 * rebuilt on every successful response.
	 */
	private ArrayList<String> imageUrls;
	private ArrayList<Integer> redirectTypes;
	private ArrayList<String> themeNames;
	private ArrayList<String> redirectIds;
	private ArrayList<String> redirectUrls;
	
	
	private LinearLayout tabCoverLayout;
	View infoTab;
	View shoppingTab;
	View infoTabCover;
	View shoppingTabCover;
	
	
	View[] tabs;
	View[] tabCovers;
	
	private MyViewPager viewPager;
	
	
	private Class<?>[] fragmentClasses;
	/**
	 * The adapter fills this array as pages are created or restored, so an entry stays null until
	 * its page exists; selectTab checks for that.
	 */
	private WallpaperBaseFragment[] fragments;
	private WallpaperPagerAdapter pagerAdapter;
	
	String[] tabTitles;
	
	private int currentTab = TAB_INFO;
	private TextView noNetworkHint;
	
	public class WallpaperPagerAdapter extends FragmentPagerAdapter{

		public WallpaperPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Stores the fragment the FragmentManager actually returns, which can be a restored
		 * instance rather than the one getItem built, so fragments[] points at the live page.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			WallpaperBaseFragment fragment = null;
			try {
				fragments[position] = (WallpaperBaseFragment) super.instantiateItem(container, position);
				fragment = fragments[position];
			} catch (Exception e) {
			}
			return fragment;
		}
		
		/**
		 * Both pages share one class, so the tab title passed to setTabFlag and the position are
		 * what tell them apart.
		 */
		@Override
		public Fragment getItem(int position) {
			WallpaperBaseFragment fragment = (WallpaperBaseFragment) 
					WallpaperBaseFragment.newInstance(
							ZLWallpaperActivity.this, 
							fragmentClasses[position].getName(), 
							position);
			fragment.setTabFlag(tabTitles[position]);
			fragments[position] = fragment;
			return fragment;
		}

		@Override
		public int getCount() {
			return fragments.length;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return "";
		}
	}
	

	/**
	 * The banner's height is only reliable after layout, and window focus is used as that moment
	 * before passing it to the scroll view.
	 */
	@Override 
    public void onWindowFocusChanged(boolean hasFocus) { 
        super.onWindowFocusChanged(hasFocus); 
        if(hasFocus && scrollView !=null && viewFlow!=null){ 
        	scrollView.setHeightOutOfScreen(viewFlow.getHeight()); 
        } 
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_wallpaper);
        
        initViews();
        loadBanners();
    }
	
    private void initViews() {
    	noNetworkHint = (TextView) findViewById(R.id.zl_no_network_hint);
    	tabCoverLayout = (LinearLayout) findViewById(R.id.tabLayout_cover);
		this.subTitleLayout = (ZLWallpaperSubTitleLayout) findViewById(R.id.appTitleLayout);
		ThemeUtils.applySubTitleStyle(this, subTitleLayout);
		this.subTitleLayout.setTitleAndBackListener(getString(R.string.zl_wallpaper_title), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		scrollView = (MyScrollView4Wallpaper) findViewById(R.id.appCenterContentSV);
		
		// Show the pinned tab bar once the banner has scrolled out of view
		scrollView.setOnScrollListener(new MyScrollView4Wallpaper.OnScrollChangedListener() {
			
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				// With a banner 400px tall, scrollY 400 shows the pinned tabs and scrollY 399
				// hides them again.
				if(scrollView.getScrollY() >= viewFlow.getHeight()) {					
					tabCoverLayout.setVisibility(View.VISIBLE);
				} else if(scrollView.getScrollY() < viewFlow.getHeight()) {					
					tabCoverLayout.setVisibility(View.INVISIBLE);
				}
			}
		});
    	
        this.viewPager = (MyViewPager) this.findViewById(R.id.detailVP);
        
        
        this.infoTab= findViewById(R.id.infoTab);
        this.shoppingTab= findViewById(R.id.shoppingTab);

        this.infoTabCover= findViewById(R.id.infoTab_cover);
        this.shoppingTabCover= findViewById(R.id.shoppingTab_cover);

        tabs = new View[]{infoTab, shoppingTab};
        tabCovers = new View[]{infoTabCover, shoppingTabCover};
        
        // Titles are indexed by tab position and given to each fragment in getItem.
        tabTitles =new String[]{"新品", "热门" };
        
        infoTab.setOnClickListener(tabClickListener);
        shoppingTab.setOnClickListener(tabClickListener);
        
        infoTabCover.setOnClickListener(tabClickListener);
        shoppingTabCover.setOnClickListener(tabClickListener);

        fragmentClasses = new Class<?>[]{
        		WallpaperBaseFragment.class,
        		WallpaperBaseFragment.class};
        
        fragments = new WallpaperBaseFragment[fragmentClasses.length];
        
        pagerAdapter = new WallpaperPagerAdapter(getFragmentManager());
        
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        
        // currentTab already equals TAB_INFO here, so this call only sets the highlight and the
        // pager item; no onShow or onHide fires at startup.
        currentTab = TAB_INFO;
        selectTab(currentTab);
	}
    
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
			selectTab(position);

			// Resizes the pager to the measured height of its child at this index, so the
			// enclosing scroll view's content height follows the page shown.
			View pager = viewPager.getChildAt(position);
            
            if(pager != null){
            	int height = pager.getMeasuredHeight();
    			LinearLayout.LayoutParams linearParams =
                        (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                linearParams.height=height;
                viewPager.setLayoutParams(linearParams);
            }
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// Blocks focus for views inside the scroll view while a page is swiping, so a focused
			// child cannot pull the scroll position mid-swipe.
			scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	};
	
	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			onTabClick(v);
		}
	};
    
    /**
     * The inline tab and its pinned copy map to the same index. An unknown id falls back to
     * TAB_INFO.
     */
    private void onTabClick(View view) {
		int selectedIndex = TAB_INFO;
		int id = view.getId();
		
		switch (id) {
		case R.id.infoTab:
		case R.id.infoTab_cover:
			selectedIndex = TAB_INFO;
			break;
		case R.id.shoppingTab:
		case R.id.shoppingTab_cover:
			selectedIndex = TAB_SHOPPING;
			break;

		default:
			break;
		}
		
		selectTab(selectedIndex);
	}
    
    /**
     * The highlight and pager are always updated. The newly selected fragment gets onShow before
     * the previous one gets onHide, and only when the index really changes.
     */
    private void selectTab(int index) {
    	updateTabState(index);
    	
    	// If setCurrentItem above fired onPageSelected, that nested selectTab call has already
    	// updated currentTab, so this check fails and the fragments are notified only once.
    	if(currentTab != index){
			if(fragments[index] !=null){
				fragments[index].onShow();
			}
			
			if(currentTab>=0 && fragments[currentTab] != null){
				fragments[currentTab].onHide();
			}
    	}
    	
    	currentTab = index;
    	
    	
	}
	
	private void updateTabState(int index) {
		for (int i = 0; i < fragmentClasses.length; i++) {
			tabs[i]
			     .setSelected(index == i);
			tabCovers[i]
				     .setSelected(index == i);
		}
		// Moves without animation. This can re-enter selectTab through pageChangeListener with the
		// same index.
		viewPager.setCurrentItem(index, false);
	}

	
	/**
	 * Posts displayFlag=1 and handles the reply on the listener below. Passing the activity with
	 * the request ties it to the cancelRequests call in onDestroy.
	 */
	private void loadBanners() {
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("displayFlag", "1");
		Response.Listener<JSONObject> listener =new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				handleBannerResponse(response);
			}

			public void handleBannerResponse(JSONObject response) {
				boolean loadFailed = false;
					// The TypeToken keeps the generic PageResult<ZlWallpaperBannerInfo> type, so
					// ApiResponse can parse the data into banner objects.
					ApiResponse<PageResult<ZlWallpaperBannerInfo>> apiResponse = 
							new ApiResponse<PageResult<ZlWallpaperBannerInfo>>(
							response, new TypeToken<PageResult<ZlWallpaperBannerInfo>>() {
							});
					// A reply that arrives but reports failure is treated like a network error and
					// shows the same hint.
					if(!apiResponse.success){
						loadFailed = true;
					}else{
						noNetworkHint.setVisibility(View.INVISIBLE);
						PageResult<ZlWallpaperBannerInfo> responseResult = apiResponse.getData();
								
						List<ZlWallpaperBannerInfo> wallpaperBannerList = responseResult.getList();
						imageUrls = new ArrayList<String>();
						redirectTypes = new ArrayList<Integer>();
						themeNames = new ArrayList<String>();
						redirectIds = new ArrayList<String>();
						redirectUrls = new ArrayList<String>();
						
						// Each banner adds one entry to every list, keeping the parallel lists the
						// same length for setData.
						for (ZlWallpaperBannerInfo wallpaperBanner : wallpaperBannerList) {
							redirectTypes.add(wallpaperBanner.getRedirectType());
							themeNames.add(wallpaperBanner.getThemeName());
							imageUrls.add(wallpaperBanner.getImageUrl());				
							redirectIds.add(wallpaperBanner.getRedirectId());				
							redirectUrls.add(wallpaperBanner.getRedirectUrl());				
						}
						WallpaperHotImageAdapter imageAdapter = new WallpaperHotImageAdapter(ZLWallpaperActivity.this);
						imageAdapter.setData(imageUrls,
								redirectTypes,
								themeNames,
								redirectIds,
								redirectUrls);
						viewFlow.setAdapter(imageAdapter);
						// The buffer size equals the banner count, for example 5 for five banners.
						viewFlow.setmSideBuffer(imageUrls.size()); // 实际图片张数
						CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
						viewFlow.setFlowIndicator(indic);
						viewFlow.setTimeSpan(6000);
						// With 5 banners the start is 5000, a multiple of the count.
						viewFlow.setSelection(imageUrls.size() * 1000); // 设置初始位置
						viewFlow.startAutoFlowTimer(); // 启动自动播放
						viewFlow.setShowing(true);
					}
					
				// The hint is made visible here only on a server-reported failure; the success
				// branch has already hidden it.
				if(loadFailed){
					noNetworkHint.setVisibility(View.VISIBLE);
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Volley delivers transport and HTTP errors here, and they show the same hint as a
				// failed reply.
				noNetworkHint.setVisibility(View.VISIBLE);
				error.printStackTrace();
			}
		};
		ApiUtils.postJsonMap(
				ClientApiUrls.getWallpaperBannerUrl(1), 
				map, listener, errorListener, ZLWallpaperActivity.this);
		
		
	}

	@Override
	protected void onDestroy() {
		// Requests are cancelled before the activity is torn down, so that late replies do not
		// reach listeners that update this activity's views.
		ApiUtils.cancelRequests(this);
		super.onDestroy();
	}
	
}
