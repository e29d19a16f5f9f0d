/*
 * Hosts five child pages in a pager with a matching row of tab views, and keeps both behind an
 * access-agreement layout until the user agrees or agreement is already stored. Agreement shows a
 * loading overlay, starts a one-shot location request, loads rankings, then attaches the pager
 * adapter and hides the overlay after short delays. Tab clicks, pager settling and a tab-switch
 * broadcast all go through changeTab, which keeps tab selection, pager position and the child
 * fragments' show/hide calls in step. The adapter fills the shared fragments array as pages are
 * created, and the overlay is hidden early once every slot reports render done. A receiver
 * registered on entry tracks the current launcher screen for Umeng page analytics, which onResume
 * and onPause repeat only after entry.
 */
package com.teltario.zenlife.fragment;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.app.fragment.ZLAppCenterFragment;
import com.teltario.zenlife.app.stats.AppLoader;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLAnnoLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.ShareHelper;
import com.umeng.analytics.MobclickAgent;

import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.location.MyLocationListener;
import will.utils.widget.MyViewPager;

public class ZLMagicFragment extends Fragment {

    MyViewPager mMagicVp;
    /**
     * Tab constants are indices into fragmentArray, fragments and tabViews, so all three orders
     * must stay Recommend, Mine, AppCenter, Discover, More (0 to 4).
     */
    public static final int MAGIC_TAB_RECOMMEND = 0;
    public static final int MAGIC_TAB_MINE = 1;
    public static final int MAGIC_TAB_APPCENTER = 2;
    public static final int MAGIC_TAB_DISCOVER = 3;
    public static final int MAGIC_TAB_MORE = 4;
    SectionsPagerAdapter mSectionsPagerAdapter;
    ZenlifePrefs preferenceManager = ZenlifePrefs.getInstance();
    /**
     * Array position is the pager position; reordering it changes which class each MAGIC_TAB_*
     * constant opens.
     */
    private Class<?>[] fragmentArray = {
            ZLMagicRecommendFragment.class, ZLMagicMineFragment.class, ZLAppCenterFragment.class,
            ZLMagicDiscoverFragment.class, ZLMagicMoreFragment.class};
    private final boolean lazyLoad = true;
    private int curSelectedTab = 0;
    /**
     * Slots stay null until the adapter instantiates that page, and every null check below depends
     * on that.
     */
    private ZLMagicBaseFragment[] fragments = new ZLMagicBaseFragment[fragmentArray.length];
    private Handler mHandler = new Handler();
    View mRecommendTab, mMineTab, mDiscoverTab, mMoreTab, mAppCenterTab;
    View zenlifeDiver, tabLayout;
    /**
     * Set only by agreeAccess; before it is true, onResume and onPause send no analytics.
     */
    private boolean enter = false;
    private BroadcastReceiver slideActionReceiver;
    /**
     * -1 means no launcher screen has been reported yet, so page tracking in onResume and onPause
     * is skipped.
     */
    private int curLauncherScreen = -1;
    ZLAnnoLayout annoLayout;
    ZLLoadingLayout loadingLayout;
    /**
     * Starts false, so swiping between pages is off and only tabs change the page until
     * setContentVpPaging(true).
     */
    boolean contentVpPaging = false;
    private FragmentManager fragmentManager;


    private void inject(View view) {
        mRecommendTab = view.findViewById(R.id.recommendTab);
        mMineTab = view.findViewById(R.id.mineTab);
        mDiscoverTab = view.findViewById(R.id.discoverTab);
        mMoreTab = view.findViewById(R.id.moreTab);
        mAppCenterTab = view.findViewById(R.id.appCenterTab);
        mMagicVp = (MyViewPager) view.findViewById(R.id.magicVp);
        loadingLayout = (ZLLoadingLayout) view.findViewById(R.id.loadingLayout);
        annoLayout = (ZLAnnoLayout) view.findViewById(R.id.annoLayout);
        zenlifeDiver = view.findViewById(R.id.zenlifeDiver);
        tabLayout = view.findViewById(R.id.tabLayout);

        mRecommendTab.setOnClickListener(onClickListener);
        mMineTab.setOnClickListener(onClickListener);
        mDiscoverTab.setOnClickListener(onClickListener);
        mMoreTab.setOnClickListener(onClickListener);
        mAppCenterTab.setOnClickListener(onClickListener);
        // Built in tab-constant order rather than the lookup order above, because updateTabState
        // indexes it by tab number.
        tabViews = new View[]{mRecommendTab, mMineTab, mAppCenterTab, mDiscoverTab,
                mMoreTab};
    }

    View[] tabViews;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getZLFragmentManager() {
        // From API 17 pages go into this fragment's child manager; on older versions they are
        // added to the activity's manager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fragmentManager = getChildFragmentManager();
        } else {
            fragmentManager = getFragmentManager();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShareHelper.init(getActivity());

        getZLFragmentManager();
        // The adapter is created here but only attached to the pager in enter(), after a delay.
        mSectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager);

        // Restores the tab written under "tab" in onSaveInstanceState, so a recreated fragment
        // reopens on the same page.
        if (savedInstanceState != null) {
            curSelectedTab = savedInstanceState.getInt("tab");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", curSelectedTab);
    }

    /**
     * Runs either straight from onViewCreated or later from the agreement layout's access
     * callback.
     */
    private void agreeAccess(View rootView) {
        enter = true;

        loadingLayout.showLoadingWithSize(true, null);

        startLocing();

        // Removal is skipped when the layout is already detached; the cast requires the inflated
        // root to be a FrameLayout.
        if (annoLayout.getParent() != null) {
            ((FrameLayout) rootView).removeView(annoLayout);
        }

        // The first-info flag is marked shown only when no user is signed in.
        if (preferenceManager.isFirstInfo() && AppState.getCurrentUser() == null) {
            preferenceManager.markFirstInfoShown();
        }
        enter();
        // Registered on the activity and unregistered in onDestroyView.
        slideActionReceiver = new SlideActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppState.ACTION_TAB_SWITCH);
        filter.addAction(AppState.ACTION_LAUNCHER_SCREEN_SWITCH);

        getActivity().registerReceiver(slideActionReceiver, filter);
    }

    public ZLMagicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zl_fragment_magic, container, false);
        inject(rootView);
        // With the debug panel off, the divider is hidden and the root turns translucent only when
        // the package name matches; with it on, the tab bar gets its drawable background instead.
        if (!AppState.isDebugPanelEnabled) {
            if ("com.teltario.zenlife".equalsIgnoreCase(getActivity().getPackageName())) {
                zenlifeDiver.setVisibility(View.GONE);
                rootView.setBackgroundColor(getResources().getColor(R.color.zl_translucency_bg));
            }
        } else {
            tabLayout.setBackgroundResource(R.drawable.zl_tab_bg);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        final ZenlifePrefs preferences = ZenlifePrefs.getInstance();

        if (preferences.getAgreeAccessZenlife()) {
            agreeAccess(view);
        } else {
            annoLayout.setAccessListener(new ZLAnnoLayout.AccessListener() {
                @Override
                public void access() {
                    agreeAccess(view);
                    // Acceptance is stored after entering, so the next onViewCreated goes straight
                    // to agreeAccess.
                    ZenlifePrefs.getInstance().acceptAgreeAccess();
                }

                @Override
                public void exit() {
                    // Declining closes the hosting activity.
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is cleared after unregistering so a later call does not unregister the
        // same receiver twice; exceptions from unregistering are discarded.
        try {
            if (slideActionReceiver != null) {
                getActivity().unregisterReceiver(slideActionReceiver);
                slideActionReceiver = null;
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Two timers run from here: at 150 ms the adapter is attached, and at 1200 ms the overlay is
     * hidden whether or not every page has rendered.
     */
    private void enter() {

        AppLoader.loadRankings(getActivity());

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.hide();
                mHandler.removeCallbacks(this);
            }
        }, 1200);

        // the pager adapter is attached shortly after entering
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A limit equal to the page count keeps all five pages created at once, so every
                // fragments slot gets filled and the all-rendered check can pass.
                mMagicVp.setOffscreenPageLimit(fragmentArray.length);
                mMagicVp.setAdapter(mSectionsPagerAdapter);
                // Reapplies any paging flag set before the adapter was attached, installing the
                // swipe listener if paging is on.
                setContentVpPaging(contentVpPaging);
                // Selects the restored tab's view and moves the pager to it.
                updateTabState(curSelectedTab);
                mHandler.removeCallbacks(this);
            }
        }, 150);
    }

    public void setContentVpPaging(boolean enable) {
        contentVpPaging = enable;
        setContentVp();
    }

    /**
     * The page listener is installed only when paging is enabled.
     */
    private void setContentVp() {
        if (mMagicVp != null) {
            mMagicVp.setPagingEnabled(contentVpPaging);
            if (contentVpPaging) {
                mMagicVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Once a swipe is released and the pager starts settling, its current item
                        // is the target page, so changeTab syncs the tab views and show/hide calls
                        // to the swipe.
                        if (state == ViewPager.SCROLL_STATE_SETTLING) {
                            changeTab(mMagicVp.getCurrentItem());
                        }
                    }
                });
            }
        }
    }


    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Delegates to the base adapter to reuse or create the page, then records it in its
         * fragments slot.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ZLMagicBaseFragment fragment = null;
            try {
                fragments[position] = (ZLMagicBaseFragment) (super.instantiateItem(container, position));
                fragment = fragments[position];
                if (fragment != null) {
                    // When the last page is created the others may already have rendered, so the
                    // all-rendered check runs immediately instead of waiting for a callback.
                    if (position == fragments.length - 1) {
                        boolean renderDone = true;
                        for (ZLMagicBaseFragment chlidFragment : fragments) {
                            if (chlidFragment == null || !chlidFragment.renderDone) {
                                renderDone = false;
                                break;
                            }
                        }
                        if (renderDone) {
                            loadingLayout.hide();
                        }
                    }
                    // For pages still rendering, the check reruns when each finishes; the listener
                    // detaches itself after firing once.
                    fragment.setRenderListener(new ZLMagicBaseFragment.RenderListener() {
                        @Override
                        public void renderDone(ZLMagicBaseFragment magicBaseFragment) {
                            magicBaseFragment.setRenderListener(null);
                            boolean renderDone = true;
                            for (ZLMagicBaseFragment chlidFragment : fragments) {
                                if (chlidFragment == null || !chlidFragment.renderDone) {
                                    renderDone = false;
                                    break;
                                }
                            }
                            if (renderDone) {
                                loadingLayout.hide();
                            }
                        }
                    });
                    // Only the current tab is told to bind data here; other pages get onShow later
                    // through changeTab.
                    if (position == curSelectedTab) {
                        fragment.setShouldBindData();
                        if (fragment.isVisible()) {
                            fragment.onShow();
                        }
                    }
                }
            } catch (Exception ex) {
            }

            // Returns null if creating or casting the page throws.
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from its class name and its position.
            return ZLMagicBaseFragment.newInstance(getActivity(), fragmentArray[position].getName(),
                    position);
        }

        @Override
        public int getCount() {
            return fragmentArray.length;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onTabClicked(v);
        }
    };

    /**
     * Maps the clicked view's id to a tab index; an unknown id falls back to Recommend.
     */
    private void onTabClicked(View v) {
        int tab;
        int vId = v.getId();
        switch (vId) {
            case R.id.appCenterTab:
                tab = MAGIC_TAB_APPCENTER;
                break;
            case R.id.recommendTab:
                tab = MAGIC_TAB_RECOMMEND;
                break;
            case R.id.mineTab:
                tab = MAGIC_TAB_MINE;
                break;
            case R.id.moreTab:
                tab = MAGIC_TAB_MORE;
                break;
            case R.id.discoverTab:
                tab = MAGIC_TAB_DISCOVER;
                break;
            default:
                tab = MAGIC_TAB_RECOMMEND;
        }
        changeTab(tab);
    }

    /**
     * Example: moving from 0 to 2 selects tab view 2, moves the pager to page 2, calls onShow on
     * page 2 and onHide on page 0, then stores 2; choosing the current tab only refreshes the
     * views.
     */
    public void changeTab(int tab) {
        updateTabState(tab);
        if (curSelectedTab != tab && fragments != null) {
            if (fragments[tab] != null) {
                fragments[tab].onShow();
            }
            if (curSelectedTab >= 0 && fragments[curSelectedTab] != null) {
                fragments[curSelectedTab].onHide();
            }
        }
        curSelectedTab = tab;
    }

    private void updateTabState(int selectedTab) {
        for (int i = 0; i < fragmentArray.length; i++) {
            tabViews[i].setSelected(selectedTab == i);
        }

        // getChildCount counts attached page views, so before the adapter is attached (0 children)
        // the pager is not moved and only the tab views change.
        if (mMagicVp.getChildCount() > selectedTab) {
            mMagicVp.setCurrentItem(selectedTab, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enter) {
            // Screen 0 is tracked as the zenlife launcher page, any higher screen as the other
            // page, and -1 as neither.
            if (curLauncherScreen == 0) {
                MobclickAgent.onPageStart(AppState.PAGE_LAUNCHER_ZENLIFE_SCREEN);
            } else if (curLauncherScreen > 0) {
                MobclickAgent.onPageStart(AppState.PAGE_LAUNCHER_OTHER_SCREEN);
            }
            MobclickAgent.onResume(getActivity());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (enter) {
            if (curLauncherScreen == 0) {
                MobclickAgent.onPageEnd(AppState.PAGE_LAUNCHER_ZENLIFE_SCREEN);
            } else if (curLauncherScreen > 0) {
                MobclickAgent.onPageEnd(AppState.PAGE_LAUNCHER_OTHER_SCREEN);
            }
            MobclickAgent.onPause(getActivity());
        }
    }

    private class SlideActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            // Advances one page and wraps to the first; with 5 pages, from page 4 the test 4 + 1 <
            // 5 fails, so it goes to 0.
            if (AppState.ACTION_TAB_SWITCH.equals(action)) {
                int curTab = mMagicVp.getCurrentItem();
                if (curTab + 1 < mMagicVp.getChildCount()) {
                    curTab++;
                } else {
                    curTab = 0;
                }
                changeTab(curTab);
            } else if (AppState.ACTION_LAUNCHER_SCREEN_SWITCH.equals(action)) {
                // A missing extra gives -1 and is ignored, as is a repeat of the current screen.
                int screen = intent.getIntExtra("screen", -1);
                if (curLauncherScreen != screen && screen >= 0) {
                    ZLMagicBaseFragment fragment = null;
                    if (fragments != null && fragments[curSelectedTab] != null) {
                        fragment = fragments[curSelectedTab];
                    }

                    // Entering screen 0 starts the zenlife page, ends the other page and starts
                    // the current tab's own tracking; leaving it does the reverse.
                    if (screen == 0) {
                        MobclickAgent.onPageStart(AppState.PAGE_LAUNCHER_ZENLIFE_SCREEN);
                        MobclickAgent.onPageEnd(AppState.PAGE_LAUNCHER_OTHER_SCREEN);
                        if (fragment != null) {
                            fragment.umengPageStart();
                        }
                    } else {
                        MobclickAgent.onPageEnd(AppState.PAGE_LAUNCHER_ZENLIFE_SCREEN);
                        MobclickAgent.onPageStart(AppState.PAGE_LAUNCHER_OTHER_SCREEN);
                        if (fragment != null) {
                            fragment.umengPageEnd();
                        }
                    }

                    curLauncherScreen = screen;
                }
            }
        }
    }


    /**
     * Location starts only when the prompt was agreed and the network is available; the listener
     * is removed and then added again on each call.
     */
    public void startLocing() {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            LocationManager2.getInstance().start();
            LocationManager2.getInstance().removeListener(locationListener);
            LocationManager2.getInstance().addListener(locationListener);
        }
    }

    /**
     * One-shot listener: the first fix or error removes it and stops the location manager, and the
     * location value is not used here.
     */
    private MyLocationListener locationListener = new MyLocationListener() {

        @Override
        public void onLocationChanged(MyLocation location) {
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }

    };
}
