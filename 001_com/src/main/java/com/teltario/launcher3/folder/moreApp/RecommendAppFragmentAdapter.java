/*
 * Feeds the recommendation pager with one RecommendAppFragment per nine items. The activity
 * replaces the list through addRecommendAppShortcutInfos; notifyDataSetChanged together with
 * getItemPosition returning POSITION_NONE makes the pager drop and rebuild every page. Each new
 * fragment receives its slice of the list only from a runnable posted to the handler, after
 * getItem has returned.
 */
package com.teltario.launcher3.folder.moreApp;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class RecommendAppFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Final and handed out by getRecommendShortcutInfos, so the activity's onDestroy clears this
     * same list.
     */
    private final ArrayList<RecommendAppInfo> mShortcutInfos = new ArrayList<>();
    private Context mContext;
    private String mCategory;
    private Handler mHandler = new Handler();
    
    public RecommendAppFragmentAdapter(Context context,FragmentManager fm,String category) {
        super(fm);
        mContext = context;
        mCategory = category;
    }
    
    public void addRecommendAppShortcutInfos(ArrayList<RecommendAppInfo> appShortcutInfos){
        // Copies the caller's list rather than keeping it, so later changes to that list don't
        // reach the pages.
        mShortcutInfos.clear();
        mShortcutInfos.addAll(appShortcutInfos);
        notifyDataSetChanged();
    }
    
    @Override
	public int getCount() {
		// ceil(size/9): 0 items give 0 pages, 9 give 1, 10 give 2.
		int size = mShortcutInfos.size() / RecommendAppConstants.itemsPerPage;
		int last = mShortcutInfos.size() % RecommendAppConstants.itemsPerPage;
		if(last > 0)
			size += 1;
		return size;
	}


	@Override
	public Fragment getItem(int position) {
		final RecommendAppFragment appFragment = new RecommendAppFragment();
		appFragment.setPosition(position);
		appFragment.setCategory(mCategory);
		// Deferred to the handler instead of called now, since setItemInfos needs the fragment's
		// view, which does not exist yet when getItem returns.
		mHandler.post(new Runnable() {			
			@Override
			public void run() {
				appFragment.setItemInfos(mShortcutInfos);				
			}
		});
		return appFragment;
	}
    
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

	@Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

	public ArrayList<RecommendAppInfo> getRecommendShortcutInfos() {
		return mShortcutInfos;
	}
}
