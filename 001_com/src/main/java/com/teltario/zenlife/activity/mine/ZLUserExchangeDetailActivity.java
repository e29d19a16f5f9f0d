/*
 * Shows one exchange item passed in the intent under "exchangeItem" and lets the user redeem it
 * with points. onCreate fills in the title, points, price, description, optional guide and
 * remaining count. It then shows either a single image or an auto-scrolling BannerController, and
 * finally records today's date as yyyy-MM-dd in currentDate. The exchange button handler compares
 * the item's validity text with currentDate to get remainingSeconds and checks the user's points.
 * It then either requests a code directly (type 2) or hands off to
 * ZLActivityManager.userExchangeInfo (type 1). A successful direct exchange adjusts the shared
 * AppState user, decrements the item's remain and posts an EventBus event carrying the list
 * position.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.GoodsUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import will.utils.StringUtils2;
import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.viewPager.LoopViewPager;

/**
 * 会员兑换码详情
 */
public class ZLUserExchangeDetailActivity extends Activity {

    ZLSubTitleLayout subTitleLayout;
    FrameLayout multiImgLayout;
    NetworkImageView bannerImage;
    LoopViewPager bannerPager;
    TextView itemTitle, pointsText, realPriceText, remainText, descText, guideText;
    Button exchangeButton;
    LinearLayout exchangeLayout;

    /**
     * Today as yyyy-MM-dd, the same pattern the click handler parses with; it is set at the end of
     * onCreate, which finishes before any click can read it.
     */
    private String currentDate;

    /**
     * Seconds from today to the validity end date; it keeps its previous value (0 at first) when
     * the validity text is empty, has neither prefix or fails to parse, so such items are not
     * treated as expired.
     */
    private long remainingSeconds;

    // --------------------- views initiation ---------------------

    private void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        bannerPager = (LoopViewPager) findViewById(R.id.bannerVp);
        itemTitle = (TextView) findViewById(R.id.itemTitleTv);
        pointsText = (TextView) findViewById(R.id.pointsTv);
        realPriceText = (TextView) findViewById(R.id.realPriceTv);
        remainText = (TextView) findViewById(R.id.remainTv);
        descText = (TextView) findViewById(R.id.exchangeDesc);
        guideText = (TextView) findViewById(R.id.exchangeGuide);
        exchangeButton = (Button) findViewById(R.id.exchangeActionBtn);
        exchangeLayout = (LinearLayout) findViewById(R.id.exchangeLayout);
        multiImgLayout = (FrameLayout) findViewById(R.id.multiImgLayout);
        bannerImage = (NetworkImageView) findViewById(R.id.bannerIv);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_exchange_detail);

        initViews();
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);

        Intent intent = getIntent();
        // The item must be present in the intent, because every later step dereferences it.
        final ZLExchangeItem item = (ZLExchangeItem) intent.getSerializableExtra("exchangeItem");
        // -1 when the caller passed no position; the value is only forwarded, in the EventBus
        // event and to userExchangeInfo.
        final Integer position = intent.getIntExtra("position", -1);

        //设置内容
        itemTitle.setText(item.getTitle());
        pointsText.setText(String.format(getString(R.string.zl_exchange_points), item.getPoints()));
        realPriceText.setText(getString(R.string.zl_exchange_value) + StringUtils2.formatPrice(item.getPrice()) + getString(R.string.zl_exchange_unit));
        descText.setText(getString(R.string.zl_exchange_detail_desc) + "\n\n" + item.getDesc() + "\n\n");
        // The guide block keeps its layout default visibility unless the item has non-empty guide
        // text.
        if (!StringUtils2.isEmpty(item.getGuide())) {
            guideText.setVisibility(View.VISIBLE);
            guideText.setText(getString(R.string.zl_exchange_detail_guide) + "\n\n" + item.getGuide());
        }

        remainText.setText(getString(R.string.zl_exchange_remain) + item.getRemain());
        // Zero or one image uses the static bannerImage, with no URL set when the list is null or
        // empty; two or more switch to the pager layout.
        if (item.getImages() == null || item.getImages().size() <= 1) {
            bannerImage.setVisibility(View.VISIBLE);
            if (item.getImages() != null && item.getImages().size() == 1)
                bannerImage.setImageUrl(item.getImages().get(0), ImageCacheManager.getInstance().getImageLoader(true));
        } else {
            multiImgLayout.setVisibility(View.VISIBLE);
            // The controller is not stored; it wires itself into this activity's views and stays
            // reachable through the listeners and the runnable it registers.
            new BannerController(this, item.getImages());
        }

        // With nothing left, the whole exchange block is hidden and no click listener is attached.
        if (item.getRemain() <= 0) {
            exchangeLayout.setVisibility(View.GONE);
        } else {
            exchangeLayout.setVisibility(View.VISIBLE);
            exchangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //获取有效期 格式: 有效期:起始-结束 或 有效期至:结束
                    //时间格式转化
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String values = item.getValidityStr();
                    if (!StringUtils2.isEmpty(values)) {
                        if (values.indexOf("有效期:") != -1) {

                            // Range form: after the prefix is removed the text is split on '-', so
                            // the dates themselves must use dots; temp[0] is the start and temp[1]
                            // the end, whose dots are then turned into hyphens to match
                            // yyyy-MM-dd.
                            String[] temp = values.replaceAll("有效期:", "").split("-");
                            String starttime = temp[0];
                            String endtime = temp[1];
                            String endDateText = endtime.replace(".", "-");
                            try {
                                Date endDate = sdf.parse("" + endDateText);
                                Date today = sdf.parse("" + currentDate);
                                //毫秒ms
                                long diff = endDate.getTime() - today.getTime();
                                // Both dates parse to midnight in the default time zone, so an end
                                // one day after today gives 86,400,000 ms, i.e. 86,400 seconds; an
                                // end date equal to today gives 0, which still passes.
                                remainingSeconds = diff / 1000;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (values.indexOf("有效期至:") != -1) {
                            // End-only form: the prefix is stripped and the remainder is parsed
                            // the same way as the range's end date.
                            String str = values.replaceAll("有效期至:", "");
                            String endDateText = str.replace(".", "-");
                            try {
                                Date endDate = sdf.parse("" + endDateText);
                                Date today = sdf.parse("" + currentDate);
                                //毫秒ms
                                long diff = endDate.getTime() - today.getTime();
                                remainingSeconds = diff / 1000;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // Only a strictly negative value, meaning an end date before today, blocks the
                    // exchange.
                    if (remainingSeconds < 0) {
                        NetworkUtils2.showToast(ZLUserExchangeDetailActivity.this, getString(R.string.zl_exchange_fordate));
                    } else {
                        // Having exactly the item's points is enough; the balance is read from the
                        // shared AppState user.
                        if (AppState.getUser().getPoints() < item.getPoints()) {
                            NetworkUtils2.showToast(ZLUserExchangeDetailActivity.this, getString(R.string.zl_exchange_no_enough_points));
                        } else {
                            // Type 2 asks for confirmation and fetches the code right here, type 1
                            // is handed off to another screen, and any other type does nothing
                            // after the checks.
                            if (item.getType() == 2) {
                                NetworkUtils2.showOkCancelDialog(ZLUserExchangeDetailActivity.this, String.format(getString(R.string.zl_exchange_confirm), item.getPoints(), item.getTitle()), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The progress dialog is cancellable, and dismissing it
                                        // cancels this activity's pending API requests.
                                        ProgressDialogHelper.showProgress(ZLUserExchangeDetailActivity.this, "", getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                ApiUtils.cancelRequests(ZLUserExchangeDetailActivity.this);
                                            }
                                        });
                                        ApiUtils.getRequest(GoodsUrls.getGoodsCodeUrl(item.getId()), new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject jsonObject) {
                                                // The dialog is closed first so it disappears on
                                                // both the failure and the success branch.
                                                ProgressDialogHelper.dismissProgress();

                                                // Only the wrapper's success flag and message are
                                                // read here; the parsed item data is not used.
                                                ApiResponse<ZLExchangeItem> result = new ApiResponse<ZLExchangeItem>(jsonObject, new TypeToken<ZLExchangeItem>() {
                                                });
                                                if (!result.success) {
                                                    NetworkUtils2.showToast(ZLUserExchangeDetailActivity.this, result.getMessage());
                                                } else {
                                                    //更新减去相应的积分;
                                                    AppState.getUser().decreasePoints(item.getPoints());
                                                    // Coupons rise by one alongside the points deduction
                                                    // above, then the item's remain drops by one and its
                                                    // label is redrawn from the new value, all without
                                                    // refetching.
                                                    AppState.getUser().increaseCoupons(1);
                                                    //更新数量
                                                    item.decreaseRemain(1);
                                                    remainText.setText(getString(R.string.zl_exchange_remain) + item.getRemain());

                                                    // Event code 500 carries the position received in
                                                    // the intent (-1 if none) to EventBus subscribers.
                                                    EventBus.getDefault().post(new Event<Integer>(500, position));
                                                    NetworkUtils2.showToast(ZLUserExchangeDetailActivity.this, String.format(getString(R.string.zl_exchange_success), item.getTitle()));
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError volleyError) {
                                                ProgressDialogHelper.dismissProgress();

                                                // Any Volley error, not only a timeout, shows the
                                                // timeout message.
                                                NetworkUtils2.showToast(ZLUserExchangeDetailActivity.this, getString(R.string.error_network_timeout));
                                            }
                                        }, this, 1);
                                    }
                                });
                            }
                            if (item.getType() == 1) {
                                // Passes the item id and position along; points are neither
                                // deducted nor re-checked on this branch.
                                ZLActivityManager.userExchangeInfo(ZLUserExchangeDetailActivity.this, item.getId(), position);
                            }
                        }
                    }

                }
            });

        }

        subTitleLayout.setTitleAndBack(getString(R.string.zl_exchange_detail), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取当前时间
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DAY_OF_MONTH);
        // Zero-padded so it parses with yyyy-MM-dd; for example, Calendar month index 6 becomes 7
        // and then "07".
        currentDate = year + "-" + twoDigits(month) + "-" + twoDigits(date);


    }

    private String twoDigits(int n) {
        // Pads single digits: 5 gives "05" and 12 stays "12"; inputs are month 1-12 or day 1-31,
        // so they are never negative.
        return (n >= 10) ? "" + n : "0" + n;
    }

    // --------------------- statistic ---------------------

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is bracketed by onPageStart here and onPageEnd in onPause, both under the
        // same AppState page key.
        MobclickAgent.onPageStart(AppState.PAGE_USER_EXCHANGE_DETAIL);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_EXCHANGE_DETAIL); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    // --------------------- sub classes ---------------------


    static class BannerController {

        LoopViewPager viewPager;
        ImagePagerAdapter adapter;
        LinearLayout indicatorLayout;
        View container;

        /**
         * Delay in ms before each automatic page advance; the same delay restarts after every page
         * selection.
         */
        final int autoScrollInterval = 4000; //ms

        /**
         * Advances one page and wraps to the first after the last; with 3 images, position 2 goes
         * to 0. It does not repost itself, because onPageSelected schedules the next run.
         */
        Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                int curPosition = viewPager.getCurrentItem();
                if (curPosition < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(curPosition + 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        };

        /**
         * Builds the adapter from the URLs, attaches it to the pager, adds one indicator dot per
         * URL, starts the first delayed scroll and keeps dots and timer in step with page changes.
         */
        BannerController(final Activity context, ArrayList<String> urls) {

            adapter = new ImagePagerAdapter(context);
            container = context.findViewById(R.id.exchangeDetailLayout);
            indicatorLayout = (LinearLayout) context.findViewById(R.id.indicator);
            viewPager = (LoopViewPager) context.findViewById(R.id.bannerVp);
            adapter = new ImagePagerAdapter(context);
            adapter.setItems(urls);
            viewPager.setAdapter(adapter);
            // When the pager reports clean, pending scrolls are removed from the container so the
            // runnable stops firing.
            viewPager.setCleanListeners(new LoopViewPager.CleanListener() {
                @Override
                public void clean() {

                    container.removeCallbacks(scrollRunnable);
                    releaseViews();
                }
            });
            for (int i = 0; i < urls.size(); i++) {

                View indicator = new View(context);
                // Dots are 12x12 pixels with small-margin spacing, and the dot matching the
                // pager's current item starts out selected.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
                params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_small);
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_small);
                indicator.setLayoutParams(params);
                indicator.setBackgroundResource(i == viewPager.getCurrentItem() ? R.drawable.zl_page_indicator_selected : R.drawable.zl_page_indicator_normal);
                indicatorLayout.addView(indicator);
            }
            // The runnable is posted on the container view, so removeCallbacks must target that
            // same view to cancel it.
            container.postDelayed(scrollRunnable, autoScrollInterval);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Exactly one dot, the one at the selected index, gets the selected drawable.
                    for (int a = 0; a < indicatorLayout.getChildCount(); a++) {
                        View indicator = indicatorLayout.getChildAt(a);
                        indicator.setBackgroundResource(a == i ? R.drawable.zl_page_indicator_selected : R.drawable.zl_page_indicator_normal);
                    }
                    // Removing before reposting keeps a single pending scroll, so a manual swipe
                    // restarts the 4000 ms wait instead of adding a second timer.
                    container.removeCallbacks(scrollRunnable);
                    container.postDelayed(scrollRunnable, autoScrollInterval);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        public void releaseViews() {
            if (adapter != null) {
                ArrayList<View> views = adapter.getViews();
                if (views != null && views.size() > 0) {
                    for (View view : views) {
                    }
                }
            }
        }
    }


    /**
     * Builds one NetworkImageView per URL up front and hands the same view back every time a
     * position is shown.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        private Context mContext;
        private ArrayList<String> urls;

        /**
         * Views indexed by page position, rebuilt on each setItems call.
         */
        private ArrayList<View> views = new ArrayList<>();

        public ImagePagerAdapter(Context context) {
            super();
            mContext = context;
        }

        public ArrayList<View> getViews() {
            return views;
        }

        /**
         * Clears the old views, starts loading each URL through the shared image loader and
         * notifies the pager; a null or empty list leaves zero pages.
         */
        public void setItems(final ArrayList<String> urls) {
            this.urls = urls;
            views.clear();
            if (urls != null && urls.size() > 0) {
                NetworkImageView networkImageView;
                for (String url : urls) {
                    networkImageView = new NetworkImageView(mContext);
                    networkImageView.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader(true));
                    views.add(networkImageView);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Counted from urls rather than views; both lists have the same size after setItems.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself, so an identity comparison is enough.
            return view == o;
        }

        /**
         * Nothing is removed here; a view is detached only when instantiateItem re-adds it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            NetworkImageView v = null;
            // A view that still has a parent is removed first, because addView rejects a child
            // that is already attached; null is returned when no views exist.
            if (views != null && views.size() != 0) {
                v = (NetworkImageView) views.get(position);
                if (v.getParent() != null) {
                    container.removeView(v);
                }
                container.addView(v);
            }
            return v;
        }

    }
}
