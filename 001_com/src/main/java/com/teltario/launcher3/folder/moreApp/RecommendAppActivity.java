/*
 * Shows recommended apps for a category in a paged, dialog-sized window. onCreate sizes the window
 * and keeps it fully transparent, wires the pager to a RecommendAppFragmentAdapter, then asks
 * LauncherUtils for the category's recommendations. The callback parses the JSON with
 * RecommendAppLoader, hands the list to the adapter, reveals the window and builds one indicator
 * marker per page of nine. Empty data or a load error shows a toast and closes the activity. Page
 * changes move the indicator, and onDestroy releases each item's resources and clears the
 * adapter's list.
 */
package com.teltario.launcher3.folder.moreApp;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.teltario.launcher3.PageIndicator;
import com.teltario.launcher3.R;
import com.teltario.zenlife.appcenter.utils.LauncherUtils;

import java.util.ArrayList;

public class RecommendAppActivity extends FragmentActivity implements ViewPager.OnPageChangeListener{
    private RecommendAppViewPager mPager;
    private PageIndicator mIndicator;
    private RecommendAppFragmentAdapter mAdapter;
    private int mWidth, mHeight;
    private ImageView mSearchBotton;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_app);
        // Runs before the request so the window is already sized and invisible; the mWidth and
        // mHeight it sets are later passed to updateBackground.
        updateSize();
        // The category extra is put by RecommendAppLoader.openRecommendApps and is passed on to
        // both the adapter and the recommendation request.
        String category = getIntent().getStringExtra("category");
        mAdapter = new RecommendAppFragmentAdapter(this,getSupportFragmentManager(),category);
        mPager = (RecommendAppViewPager) findViewById(R.id.recommend_app_vp);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(this);
        mIndicator = (PageIndicator) findViewById(R.id.recommend_app_vp_indicator);
		mSearchBotton = (ImageView) findViewById(R.id.recommend_app_search);
        mSearchBotton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Opens app search through an implicit action; NEW_TASK is set so the search
				// activity can start in a task of its own.
				Intent searchintent = new Intent("com.appcloud_launcher.sc.cmcc.action.SEARCH_APP");
				searchintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(searchintent);
			}
		});
		initView(category);
	}
    
    private void updateSize(){
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mWidth = size.x;
        // The display height is padded by extraHeight before the ratios apply; e.g. a 1080x1920
        // display gives 1080*0.875 = 945 wide and (1920+144)*0.6 = 1238 high after the int casts.
        mHeight = size.y + RecommendAppConstants.extraHeight;
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        int realWidth = (int)(mWidth * RecommendAppConstants.widthRatio);
        int realHeight = (int)(mHeight * RecommendAppConstants.heightRatio);
        windowParams.width = realWidth;
        windowParams.height = realHeight;
        // Alpha and dim start at zero so nothing shows until showDialog runs after a successful
        // load; a failed load finishes the activity without ever showing it.
        windowParams.alpha = 0.0F;
        windowParams.dimAmount = 0.0F;
        getWindow().setAttributes(windowParams);
    }

    
	
	private void initView(String category){
		LauncherUtils.getRecommendApps(category, new LauncherUtils.onCallBackListner() {			
			@Override
			public void onLoad(String error, String result) {
				// onDestroy sets mPager to null, so a result that arrives after the activity is
				// destroyed is ignored.
				if(mPager!=null) {
					long cus = System.currentTimeMillis();					
                    // A load counts as successful only when error is the empty string and result
                    // is non-empty.
                    if ("".equals(error) && !"".equals(result)) {
                        ArrayList<RecommendAppInfo> appInfos = RecommendAppLoader.parseRecommendApps(RecommendAppActivity.this, result);
                        // An empty list, for instance when every recommended package is already in
                        // RecommendAppCache, closes the activity with a toast.
                        if (appInfos != null && appInfos.size() == 0) {
                            Toast.makeText(RecommendAppActivity.this, R.string.no_data, Toast.LENGTH_LONG).show();
                            RecommendAppActivity.this.finish();
                        } else {
                            // The adapter copies the list, then the window is made visible and the
                            // indicator gets the same page count as the adapter.
                            mAdapter.addRecommendAppShortcutInfos(appInfos);
                            showDialog();
                            initPageIndicator(appInfos);
                        }
					} else {
                        Toast.makeText(RecommendAppActivity.this, R.string.load_data_error, Toast.LENGTH_LONG).show();
                        RecommendAppActivity.this.finish();
					}
				}				
			}
		});
		// Called right after the request is issued rather than from the callback, so the
		// background does not depend on the load result.
		updateBackground(mWidth, mHeight);
	}
	private void updateBackground(int w,int h){
        findViewById(R.id.recommend_app_top).setBackground(new BitmapDrawable(RecommendAppWallpaperManager.getInstance().getBackground()));
	}
	
    private void showDialog(){
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Full opacity with a 0.7 dim amount turns the transparent window into a visible dialog.
        windowParams.alpha = 1.0F;
        windowParams.dimAmount = 0.7F;
        getWindow().setAttributes(windowParams);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // This is the adapter's own list object, so clearing it here also empties the adapter.
        ArrayList<RecommendAppInfo> appInfos = mAdapter.getRecommendShortcutInfos();
        for(int i = 0; i < appInfos.size(); i++){
            appInfos.get(i).releaseResources();
        }
        appInfos.clear();
        mPager.removeOnPageChangeListener(this);
        mPager.removeAllViews();
        mPager = null;
        mIndicator = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator's active marker on the page the pager has selected.
        mIndicator.setActiveMarker(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }
    private void initPageIndicator(ArrayList<RecommendAppInfo> shortcutInfos) {
        if (mIndicator != null) {
            mIndicator.setMarkersVisible(false);
            ArrayList<PageIndicator.Marker> markers = new ArrayList<>();
            // Page count is the ceiling of items over nine, as in the adapter's getCount; 20 items
            // give 2 full pages plus 1 for the remaining 2, so 3 markers.
            int pageCount = shortcutInfos.size() / 9;
            int last = shortcutInfos.size() % 9;
            if(last > 0)
                pageCount += 1;
            for (int i = 0; i < pageCount; ++i) {
                markers.add(new PageIndicator.Marker());
            }
            mIndicator.setMarkers(markers, false);
            mIndicator.setActiveMarker(0);
        }
    }
}
