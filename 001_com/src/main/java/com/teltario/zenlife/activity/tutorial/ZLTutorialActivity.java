/*
 * Shows a help screen with six guide buttons and an auto-scrolling banner pager, or hands straight
 * over to the user-guide screen when AppState.isScCmcc() is true. Otherwise the prompt dialog has
 * to be accepted before anything loads. Once it is, the last cached guide response is drawn at
 * once, and then the guide items and banners are fetched again. A guide response that succeeds is
 * cached raw and drawn by the same six-slot routine as the cached one. Any list of fewer than six
 * items shows a toast and closes the screen. Banners become one image view each in a ViewPager
 * that moves on by itself every AUTO_SCROLL_DELAY ms.
 */
package com.teltario.zenlife.activity.tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLUserGuideBanner;
import com.teltario.zenlife.models.ZLUserGuideItem;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ShareHelper;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.network.images.ImageCacheManager;

public class ZLTutorialActivity extends Activity {
    /**
     * Time in milliseconds that each banner stays on screen before the pager moves to the next
     * one.
     */
    private static final int AUTO_SCROLL_DELAY = 3000;

    ZLSubTitleLayout subTitleLayout;
    /**
     * Index i here matches buttonTexts index i and guideItems index i; the click handler relies on
     * this to map a tapped image to its item.
     */
    ArrayList<ZLNetworkImageView> buttonImages;
    ArrayList<TextView> buttonTexts;
    ViewPager tutorialPager;

    List<ZLUserGuideBanner> banners = new ArrayList<>();
    List<ZLUserGuideItem> guideItems = new ArrayList<>();

    /**
     * Needs setContentView first because it looks up views; onCreate also needs it before styling
     * the title bar, since that uses subTitleLayout.
     */
    private void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        subTitleLayout.setTitleAndBack("用户指导", new View.OnClickListener() {
            public void onClick(View v) {
                ZLTutorialActivity.this.finish();
            }
        });
        subTitleLayout.hideBackIcon();
        tutorialPager = (ViewPager) findViewById(R.id.tutorialVp);
        buttonImages = new ArrayList<>();
        buttonTexts = new ArrayList<>();
        buttonImages.add((ZLNetworkImageView) findViewById(R.id.tutorialBtn1));
        buttonImages.add((ZLNetworkImageView) findViewById(R.id.tutorialBtn2));
        buttonImages.add((ZLNetworkImageView) findViewById(R.id.tutorialBtn3));
        buttonImages.add((ZLNetworkImageView) findViewById(R.id.tutorialBtn4));
        buttonImages.add((ZLNetworkImageView) findViewById(R.id.tutorialBtn5));
        buttonImages.add((ZLNetworkImageView) findViewById(R.id.tutorialBtn6));

        buttonTexts.add((TextView) findViewById(R.id.tutorialText1));
        buttonTexts.add((TextView) findViewById(R.id.tutorialText2));
        buttonTexts.add((TextView) findViewById(R.id.tutorialText3));
        buttonTexts.add((TextView) findViewById(R.id.tutorialText4));
        buttonTexts.add((TextView) findViewById(R.id.tutorialText5));
        buttonTexts.add((TextView) findViewById(R.id.tutorialText6));

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps stop here with a timeout toast, before any item lookup.
                if (!NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                    // 提示没有网络
                    ToastUtils.showShort(ZLTutorialActivity.this,getString(R.string.error_network_timeout));
                    return;
                }
                ZLUserGuideItem mItem;
                try {
                    // A view not in the list gives index -1, and taps before any items have loaded
                    // find an empty guideItems; both make get throw, which shows the toast and
                    // returns.
                    int index = buttonImages.indexOf(view);
                    mItem = guideItems.get(index);
                }catch(IndexOutOfBoundsException e){
                    e.printStackTrace();
                    ToastUtils.showShort(ZLTutorialActivity.this,getString(R.string.error_network_timeout));
                    return;
                }
                // Example: type 1 opens the general user guide, 2 opens the question screen with
                // the item, and any other value opens the sub-item screen.
                switch (mItem.getType()) {
                    case 1:
                        ZLActivityManager.userGuide(ZLTutorialActivity.this);
                        break;
                    case 2:
                        ZLActivityManager.tutorialQuestion(ZLTutorialActivity.this, mItem);
                        break;
                    default:
                        ZLActivityManager.tutorialSubitem(ZLTutorialActivity.this, mItem);
                        break;
                }
            }
        };
        for (ImageView iv : buttonImages) {
            iv.setOnClickListener(ocl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this branch no layout is set and initViews never runs, so the view lists stay null;
        // onDestroy guards against that.
        if (AppState.isScCmcc()) {
            ZLActivityManager.userGuide(this);
            finish();
        }else {
            if (!ZLController.isInit) {
                ZLController.init(getApplicationContext());
            }
            setContentView(R.layout.zl_activity_tutorial);
            initViews();
            NetworkUtils2.setTransparentStatusBar(getWindow());
            ZLUtils.setTitlebarStyle2(this, subTitleLayout);

            ShareHelper.init(this);

            // Without accepted prompts nothing loads until confirm; reject closes the screen.
            if (!ZLController.isAgreedPrompt()) {
                ZLController.showPromptDialog(this, new ZLController.PromptDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        loadGuideItems();
                        loadBanners();
                    }
                    @Override
                    public void onClickReject() {
                        ZLTutorialActivity.this.finish();
                    }
                });
            } else {
                // draw cached guide items
                Cache cache = ZenLifeDatabase
                        .getCache("userGuideButton");
                // Unlike the news categories, the cached guide buttons have no age limit; a parse
                // failure is only logged, and the fresh load below still runs.
                if (cache != null && cache.content != null ) {
                    try {
                        Log.d("ZLTutorialActivity",cache.content);
                        JSONObject jsonObject = new JSONObject(cache.content);
                        ApiResponse<PageResult<ZLUserGuideItem>> result = new ApiResponse<>(
                                jsonObject, new TypeToken<PageResult<ZLUserGuideItem>>() {
                        });
                        guideItems.clear();
                        guideItems.addAll(result.getData().getList());
                        // All six slots are filled only when there are at least six items; with
                        // five, the screen shows a timeout toast and closes.
                        if(guideItems != null && guideItems.size() >= 6) {
                            for (int i = 0; i < 6; i++) {
                                buttonTexts.get(i).setText(guideItems.get(i).getTitle());
                                buttonTexts.get(i).setVisibility(View.VISIBLE);
                                buttonImages.get(i).setImageUrl(guideItems.get(i).getIconUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                                buttonImages.get(i).setVisibility(View.VISIBLE);
                            }
                        }else{
                            ToastUtils.showShort(this,getString(R.string.error_network_timeout));
                            finish();
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                loadGuideItems();
                loadBanners();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover the redirect branch in onCreate; bannerViews is created with the
        // object, so it needs none.
        super.onDestroy();
        ApiUtils.cancelRequests(this);
        bannerViews.clear();
        if (buttonImages != null) {
            buttonImages.clear();
        }
        if (buttonTexts != null) {
            buttonTexts.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired with onPause so the analytics agent records the time spent
        // on this page.
        MobclickAgent.onPageStart(AppState.PAGE_TUTORIAL_MAIN);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_TUTORIAL_MAIN);
        MobclickAgent.onPause(this);
    }

    private void loadBanners() {
        // Failures only toast; the pager is set up only for a non-empty banner list.
        ApiUtils.postRequest(ZlItemUrls.getCategoryUrl(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleBannerResponse((JSONObject) response);
            }
            public void handleBannerResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLUserGuideBanner>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLUserGuideBanner>>() {});
                if (!result.success) {
                    ToastUtils.showShort(ZLTutorialActivity.this,getString(R.string.error_network_timeout));
                    Log.d("ZLTutorialActivity",result.getMessage());
                } else {
                    banners = result.getData();
                    if (banners != null && banners.size() > 0) {
                        setupBanners();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(ZLTutorialActivity.this,getString(R.string.error_network_timeout));
            }
        });
    }

    private void loadGuideItems() {
        // The "this" argument is the same object passed to cancelRequests in onDestroy.
        ApiUtils.postRequest2(ZlItemUrls.getHotUrl(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleGuideResponse((JSONObject) response);
            }

            public void handleGuideResponse(JSONObject response) {
                ApiResponse<PageResult<ZLUserGuideItem>> result = new ApiResponse<>(response, new TypeToken<PageResult<ZLUserGuideItem>>() {});
                if (!result.success) {
                    ToastUtils.showShort(ZLTutorialActivity.this,getString(R.string.error_network_timeout));
                    Log.d("ZLTutorialActivity",result.getMessage());
                } else {
                    // The whole raw response is cached, which is why the cached path in onCreate
                    // parses it through ApiResponse again.
                    ZenLifeDatabase.saveCache("userGuideButton", null,
                            response.toString(), System.currentTimeMillis());
                    // After onDestroy has cleared buttonTexts, a late response still updates the
                    // cache but leaves the views alone.
                    if(buttonTexts != null && buttonTexts.size() > 0 ) {
                        guideItems.clear();
                        guideItems.addAll(result.getData().getList());
                        if (guideItems != null && guideItems.size() >= 6) {
                            for (int i = 0; i < 6; i++) {
                                buttonTexts.get(i).setText(guideItems.get(i).getTitle());
                                buttonTexts.get(i).setVisibility(View.VISIBLE);
                                buttonImages.get(i).setImageUrl(guideItems.get(i).getIconUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                                buttonImages.get(i).setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showShort(ZLTutorialActivity.this, getString(R.string.error_network_timeout));
                            finish();
                        }
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(ZLTutorialActivity.this,getString(R.string.error_network_timeout));
            }
        },this);
    }

    /**
     * Passed to the adapter as its own list, so clearing it in onDestroy also empties the adapter.
     */
    final ArrayList<View> bannerViews = new ArrayList<>();

    /**
     * Builds one full-size image view per banner; a tap opens the banner's redirect URL only when
     * that URL is not empty.
     */
    private void setupBanners() {
        tutorialPager.setVisibility(View.VISIBLE);
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        for (final ZLUserGuideBanner banner : banners) {
            final ZLNetworkImageView view = new ZLNetworkImageView(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils2.isEmptyString(banner.getRedirectUrl())) {
                        ZLActivityManager.openBrowser(ZLTutorialActivity.this, banner.getRedirectUrl());
                    }
                }
            });
            ImageLoader imageLoader = ImageCacheManager.getInstance().getImageLoader(
                    false);
            imageLoader.get(banner.getImageUrl(),
                    new ImageLoader.ImageListener() {
                        public void onResponse(ImageLoader.ImageContainer container, boolean success) {
                            // Sets the bitmap only when one has arrived for this banner's own URL.
                            if (container != null && container.getBitmap() != null
                                    && banner.getImageUrl().equals(container.getRequestUrl())) {
                                view.setImageBitmap(container.getBitmap());
                            }
                        }
                        public void onErrorResponse(VolleyError volleyError) {
                            // On a load error the view shows the poster drawable chosen by
                            // AppState.nextPosterLargeResId().
                            view.setImageDrawable(getResources().getDrawable(AppState.nextPosterLargeResId()));
                        }
                    });
            bannerViews.add(view);
        }
        adapter.setResItems(bannerViews);
        tutorialPager.setAdapter(adapter);
        // Keeps up to five pages on each side attached, so banners already loaded are not removed
        // while swiping.
        tutorialPager.setOffscreenPageLimit(5);
        tutorialPager.setCurrentItem(0, false);
        // Starts the first timer; after that, each page change restarts it in onPageSelected.
        tutorialPager.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
        tutorialPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Removing the pending task first means manual swipes and automatic moves both
                // start a full delay again, and only one timer is pending at a time.
                tutorialPager.removeCallbacks(autoScrollTask);
                tutorialPager.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Does not post itself again: moving to a new page fires onPageSelected, which schedules the
     * next run.
     */
    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            int curPosition = tutorialPager.getCurrentItem();
            // Example with 4 banners: position 2 moves to 3, while position 3 wraps back to 0.
            if (curPosition < bannerViews.size() - 1) {
                tutorialPager.setCurrentItem(curPosition + 1,true);
            } else {
                tutorialPager.setCurrentItem(0,true);
            }
        }
    };

    /**
     * Pages come from a list of ready-made views, so each page object is the view itself.
     */
    public class BannerPagerAdapter extends PagerAdapter {

        private ArrayList<View> views = new ArrayList<>();

        /**
         * Clears the adapter's previous list, then keeps the caller's list itself instead of a
         * copy.
         */
        public void setResItems(ArrayList<View> resIds) {
            views.clear();
            this.views = resIds;
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each position maps to one fixed view, which is added to the container again whenever
            // destroyItem has removed it.
            View view = views.get(position);
            container.addView(view);
            return view;
        }
    }

}
