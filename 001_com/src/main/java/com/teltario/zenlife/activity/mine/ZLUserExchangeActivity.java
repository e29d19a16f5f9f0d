/*
 * Opens the points-exchange mall in CreditActivity. onCreate picks a signed URL from the intent's
 * pageType or url extra, starts CreditActivity with it, and installs a static listener that
 * answers share and login clicks with plain dialogs; onResume then finishes this activity. The
 * other members form a paged, filterable exchange list with a banner: initViews fills the type and
 * sort name arrays that initPopups reads, bindEvents opens the popups and pages on scroll,
 * loadExchangeItems fetches one page per request, and loadBanner shows either one image or an
 * auto-scrolling flow. Paging state is held in pageNo, exchangeTotal, loading and noMoreData, and
 * clearExchangeList resets it whenever the type or sort choice changes.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.ExchangeAdapter;
import com.teltario.zenlife.adapter.BannerAdapter;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLActivity;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.GoodsUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MyViewFlipper;
import will.utils.widget.viewPager.CircleFlowIndicator;
import will.utils.widget.viewPager.ViewFlow;

public class ZLUserExchangeActivity extends Activity {

    /**
     * Fixed width, in pixels, passed to both PopupWindow constructors.
     */
    private int popupWidth = 540;
    /**
     * -1 means no page has arrived since the last reset. loadNextPage treats a negative value as
     * "restart at page 1", 0 as an empty result that shows the end view, and a positive value as
     * the server total, which it compares with the loaded list size.
     */
    private int exchangeTotal = -1;
    /**
     * One-based page number sent with the next list request. It is incremented before a next-page
     * load and decremented when a request fails.
     */
    private int pageNo = 1;

    /**
     * True while a list request is in flight, so loadNextPage does not start a second one.
     */
    private boolean loading = false;
    /**
     * Set true when a page comes back with no items. clearExchangeList leaves it unchanged.
     */
    private boolean noMoreData = false;

    /**
     * Parallel to typeNames: the view at index i shows typeNames[i], and choosing it makes i the
     * typeIndex sent to the server.
     */
    private final int[] typeIds = new int[]{R.id.type0, R.id.type1, R.id.type2};
    private final String[] typeNames = new String[3];
    /**
     * Selected type, 0 to 2, passed to the goods list URL.
     */
    private int typeIndex = 0;

    /**
     * Parallel to sortNames in the same way as typeIds to typeNames.
     */
    private final int[] sortIds = new int[]{R.id.sort0, R.id.sort1, R.id.sort2};
    private final String[] sortNames = new String[3];
    /**
     * Selected sort order, 0 to 2, passed to the goods list URL.
     */
    private int sortIndex = 0;

    ZLSubTitleLayout subTitleLayout;
    NetworkImageView bannerImage;
    ListView exchangeListView;
    ExchangeAdapter exchangeAdapter;

    ImageView typeArrow;
    ImageView sortArrow;
    Button typeButton;
    Button sortButton;
    LinearLayout typePopLayout;
    LinearLayout sortPopLayout;
    View maskView;
    TextView exchangeRuleText;
    TextView exchangeRecordText;
    TextView mineScoreText;
    TextView scoreTitleText;
    FrameLayout multiImgLayout;
    private PopupWindow sortPopup;
    private PopupWindow typePopup;
    private MyViewFlipper loadingFlipper;
    /**
     * Filled by loadBanner with one entry per banner item, in the same order as imageUrls.
     */
    private String[] itemUrls;
    private String[] itemShareUrls;
    private ArrayList<String> imageUrls;
    private String userId;
    /**
     * Image URL of the last banner entry, used when there is at most one image.
     */
    private String lastImageUrl;
    private ViewFlow bannerFlow;

    /**
     * Initialize views
     */
    private void initViews() {
        // The name arrays must be filled before initPopups, which copies them into the popup rows;
        // otherwise the rows get null text.
        typeNames[0] = getString(R.string.zl_exchange_type0);
        typeNames[1] = getString(R.string.zl_exchange_type1);
        typeNames[2] = getString(R.string.zl_exchange_type2);
        sortNames[0] = getString(R.string.zl_exchange_sort0);
        sortNames[1] = getString(R.string.zl_exchange_sort1);
        sortNames[2] = getString(R.string.zl_exchange_sort2);


        // Each cast must match the view type declared in zl_activity_user_exchange, or it throws
        // ClassCastException.
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        bannerImage = (NetworkImageView) findViewById(R.id.bannerIv);
        exchangeListView = (ListView) findViewById(R.id.exchangeLv);
        typeButton = (Button) findViewById(R.id.typeBtn);
        sortButton = (Button) findViewById(R.id.sortBtn);
        maskView = findViewById(R.id.mattleView);
        typeArrow = (ImageView) findViewById(R.id.arrowTypeIv);
        sortArrow = (ImageView) findViewById(R.id.arrowExSortIv);
        typePopLayout = (LinearLayout) findViewById(R.id.typePop);
        sortPopLayout = (LinearLayout) findViewById(R.id.sortPop);
        exchangeRuleText = (TextView) findViewById(R.id.exchangeRuleTv);
        exchangeRecordText = (TextView) findViewById(R.id.exchangeRecordTv);
        mineScoreText = (TextView) findViewById(R.id.mineScoreTv);
        scoreTitleText = (TextView) findViewById(R.id.scoreTitleTv);
        multiImgLayout = (FrameLayout) findViewById(R.id.multiImgLayout);
        bannerFlow = (ViewFlow) findViewById(R.id.viewflow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the window before setContentView inflates the layout.
        will.utils.NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_exchange);

        // Default URL for page type 0. It is kept only when there is neither a pageType extra nor
        // a non-empty url extra.
        String url = GoodsUrls.getPageTypeSignedUrl(0);//default page type
        // Read once so it can be forwarded below; -1 means the extra is absent.
        final int pageType = getIntent().getIntExtra("pageType", -1);
        // The pageType extra wins over the url extra. For example, pageType 2 together with a url
        // gives the page-type URL, although the url is still forwarded as redirectUrl.
        if (getIntent().getIntExtra("pageType", -1) != -1) {
            //open by page type
            url = GoodsUrls.getPageTypeSignedUrl(getIntent().getIntExtra("pageType", -1));
        } else {
            // The redirect URL is used only when pageType is absent and the url extra is
            // non-empty.
            if (!will.utils.StringUtils2.isEmpty(getIntent().getStringExtra("url"))) {
                //open by redirect url
                url = GoodsUrls.getRedirectSignedUrl(getIntent().getStringExtra("url"));
            }
        }
        Log.i("xcz", url + "");

        // CreditActivity is started only for a non-empty URL.
        if (!will.utils.StringUtils2.isEmpty(url)) {
            //open credit activity
            Intent intent = new Intent();
            intent.setClass(this, CreditActivity.class);
            // Colours are passed as hex strings with an alpha prefix.
            intent.putExtra("navColor", "#ff03bed4");
            intent.putExtra("titleColor", "#ffffff");
            intent.putExtra("url", url);

            // Forwarded even when it is -1.
            intent.putExtra("pageType", pageType);
            if (!will.utils.StringUtils2.isEmpty(getIntent().getStringExtra("url")))
                intent.putExtra("redirectUrl",
                        getIntent().getStringExtra("url"));

            startActivity(intent);

            // Stored in a static field of CreditActivity instead of the intent. It is assigned
            // right after startActivity; the new activity is created later on the main thread,
            // after this method returns, so the assignment is already in place by then.
            CreditActivity.creditsListener = new CreditActivity.CreditsListener() {

                @Override
                public void onShareClick(WebView view, String shareUrl, String shareThumbnail,
                              String shareTitle, String shareSubtitle) {
                    // Lists the title, subtitle, thumbnail URL and link in a dialog. The items
                    // have no click listener, and the button only closes the dialog.
                    new AlertDialog.Builder(view.getContext()).setTitle("分享信息")
                            .setItems(new String[]{"标题：" + shareTitle, "副标题：" + shareSubtitle,
                                    "缩略图地址：" + shareThumbnail, "链接：" + shareUrl}, null)
                            .setNegativeButton("确定", null).show();

                }

                @Override
                public void onLoginClick(WebView view, String currentUrl) {
                    // Both buttons have null listeners, so either one only dismisses the dialog
                    // and no login page is opened.
                    new AlertDialog.Builder(view.getContext()).setTitle("跳转登录")
                            .setMessage("跳转到登录页面？")
                            .setPositiveButton("是", null)
                            .setNegativeButton("否", null).show();
                }

            };
        }



    }

    /**
     * Clear exchange list & statues
     */
    private void clearExchangeList() {
        // Empties the adapter's own list in place and redraws. pageNo goes back to 1 and
        // exchangeTotal to -1, so the next response clears the list again and loadNextPage
        // restarts from page 1.
        exchangeAdapter.getList().clear();
        exchangeAdapter.notifyDataSetChanged();

        pageNo = 1;
        exchangeTotal = -1;
    }

    /**
     * Initialize the popups
     */
    private void initPopups() {
        // init type popup
        View typePopupView = getLayoutInflater().inflate(
                R.layout.zl_user_exchange_popview_type, null);
        // One row per entry in typeIds, labelled from typeNames, so initViews must have run first.
        for (int i = 0; i < typeIds.length; i++) {
            TextView typeTv = (TextView) typePopupView.findViewById(typeIds[i]);
            typeTv.setText(typeNames[i]);

            // Final copy of the loop index for the click listener to capture.
            final int typePos = i;
            typeTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Choosing the type that is already selected only relabels the button and
                    // closes the popup, without reloading.
                    if (typeIndex != typePos) {
                        typeIndex = typePos;
                        clearExchangeList();
                        // The list is reloaded with the new type and the current sort; pageNo is 1
                        // after clearExchangeList.
                        loadExchangeItems(typePos, sortIndex);
                    }
                    typeButton.setText(typeNames[typePos]);
                    typePopup.dismiss();
                }
            });
        }
        // The last argument makes the popup focusable. Together with outside touch and a non-null
        // background, this lets a tap outside the popup dismiss it.
        typePopup = new PopupWindow(typePopupView, popupWidth,
                LayoutParams.WRAP_CONTENT, true);
        typePopup.setTouchable(true);
        typePopup.setOutsideTouchable(true);
        // Set background for popupwindow
        typePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        // Runs on every dismiss, whether from a row click or an outside tap. It restores the down
        // arrow and the normal title colour and hides the mask.
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                typeArrow.setBackgroundResource(R.drawable.zl_btn_down);
                typeButton.setTextColor(getResources().getColor(
                        R.color.zl_exchange_title));
                maskView.setVisibility(View.GONE);
            }
        });

        // init sort popup
        View sortPopupView = getLayoutInflater().inflate(
                R.layout.zl_user_exchange_popview_sort, null);
        // Built the same way as the type popup, from sortIds and sortNames.
        for (int i = 0; i < sortIds.length; i++) {
            TextView sortTv = (TextView) sortPopupView
                    .findViewById(sortIds[i]);
            sortTv.setText(sortNames[i]);

            final int sortPos = i;
            sortTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reselecting the current sort only relabels the button and closes the popup.
                    if (sortIndex != sortPos) {
                        sortIndex = sortPos;
                        clearExchangeList();
                        // Uses the current typeIndex field with the new sort position.
                        loadExchangeItems(typeIndex, sortPos);
                    }
                    sortButton.setText(sortNames[sortPos]);
                    sortPopup.dismiss();
                }
            });
        }
        sortPopup = new PopupWindow(sortPopupView, popupWidth,
                LayoutParams.WRAP_CONTENT, true);
        sortPopup.setTouchable(true);
        sortPopup.setOutsideTouchable(true);
        // Set background for popupwindow
        sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        // Undoes what the sort opener in bindEvents changed.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                sortArrow.setBackgroundResource(R.drawable.zl_btn_down);
                sortButton.setTextColor(getResources().getColor(
                        R.color.zl_exchange_title));
                maskView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bind listeners to views
     */
    private void bindEvents() {
        // Shared by the button and its layout, so tapping either one opens the popup below
        // typePopLayout, flips the arrow up, highlights the text and shows the mask. The popup's
        // dismiss listener reverses all of this.
        View.OnClickListener typeListeners = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                typePopup.showAsDropDown(typePopLayout, 0, 0);
                typeArrow.setBackgroundResource(R.drawable.btn_up);
                typeButton.setTextColor(getResources().getColor(
                        R.color.zl_highlight_blue));
                maskView.setVisibility(View.VISIBLE);
            }
        };
        typeButton.setOnClickListener(typeListeners);
        typePopLayout.setOnClickListener(typeListeners);

        View.OnClickListener sortListeners = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sortPopup.showAsDropDown(sortPopLayout, 0, 0);
                sortArrow.setBackgroundResource(R.drawable.btn_up);
                sortButton.setTextColor(getResources().getColor(
                        R.color.zl_highlight_blue));
                maskView.setVisibility(View.VISIBLE);
            }
        };
        sortButton.setOnClickListener(sortListeners);
        sortPopLayout.setOnClickListener(sortListeners);

        // The rule text opens the score information screen.
        exchangeRuleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZLActivityManager.OpenUserScoreInfo(ZLUserExchangeActivity.this);
            }
        });

        exchangeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                          int position, long id) {
                // Check position validation
                int size = exchangeAdapter.getCount();
                // Clicks at or beyond the adapter's count are ignored, so getItem is only called
                // for rows the adapter holds.
                if (position < size) {
                    ZLExchangeItem ZLExchangeItem = (ZLExchangeItem) exchangeAdapter
                            .getItem(position);
                    if (ZLExchangeItem != null) {
                        // The row position is passed along with the tapped item.
                        ZLActivityManager.userExchangeDetail(ZLUserExchangeActivity.this,
                                ZLExchangeItem, position);
                    }
                }
            }
        });

        exchangeRecordText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZLActivityManager.userExchangeRecord(ZLUserExchangeActivity.this);
            }
        });

        // The score title and the score value both open the point record screen.
        scoreTitleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZLActivityManager.userPointRecord(ZLUserExchangeActivity.this);
            }
        });

        mineScoreText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZLActivityManager.userPointRecord(ZLUserExchangeActivity.this);
            }
        });

        exchangeListView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Pages only when scrolling has stopped and the last row is visible. For example,
                // with 20 rows, a last visible position of 19 triggers a load.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

    }

    /**
     * Load next page of exchange list when scroll reach the bottom
     */
    private void loadNextPage() {
        // Does nothing while a request is running.
        if (!loading) {
            List<ZLExchangeItem> exList = exchangeAdapter.getList();

            int listSize = exList.size();
            // Example: total 45 with 20 loaded and noMoreData false gives pageNo 2 and a new
            // request; with 45 loaded, the end toast is shown instead.
            if (exchangeTotal > 0) {
                if (listSize < exchangeTotal && !noMoreData) {
                    pageNo++;
                    loadExchangeItems(typeIndex, sortIndex);
                } else {
                    will.utils.NetworkUtils2.showToast(ZLUserExchangeActivity.this, getString(R.string.zl_scroll_at_last));
                }
            } else if (exchangeTotal < 0) {
                pageNo = 1;
                loadExchangeItems(typeIndex, sortIndex);
            } else {
                // A total of 0 shows the end view, child 2 of the flipper.
                loadingFlipper.setVisibility(View.VISIBLE);
                loadingFlipper.setDisplayedChild(2);
            }
        }
    }

    private void loadBanner() {
        //init view flow
        ApiUtils.getRequest(GoodsUrls.getBannerUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Recreated on every response, before the success check.
                imageUrls = new ArrayList<>();
                Log.i("ban", GoodsUrls.getBannerUrl() + "");
                // The TypeToken carries the generic type that ApiResponse uses to parse the data
                // field.
                ApiResponse<PageResult<ZLActivity>> result = new ApiResponse<PageResult<ZLActivity>>(response, new TypeToken<PageResult<ZLActivity>>() {
                });
                if (result.success) {
                    PageResult<ZLActivity> pageResult = result.getData();
                    List<ZLActivity> poList = pageResult.getList();
                    //init imageUrls
                    itemUrls = new String[poList.size()];
                    itemShareUrls = new String[poList.size()];
                    // Current user's id, later given to the banner adapter and appended as the uid
                    // query parameter.
                    userId=AppState.getCurrentUser().getId();
                    int i = 0;
                    ZLActivity tempImgBean = new ZLActivity();
                    for (ZLActivity item : poList) {

                        imageUrls.add(item.getImgUrl());
                        itemUrls[i] = item.getUrl();
                        itemShareUrls[i] = item.getShare_url();
                        // Overwritten on each pass, so it ends as the image of the last entry.
                        lastImageUrl = item.getImgUrl();
                        i++;
                    }
                    // Zero or one image uses the single NetworkImageView. With one entry, its
                    // image is loaded. With none, lastImageUrl keeps its earlier value, which is
                    // null on the first call, and the default banner is set.
                    if (imageUrls.size() <= 1) {
                        bannerImage.setVisibility(View.VISIBLE);
                        if (!will.utils.StringUtils2.isEmpty(lastImageUrl)) {
                            // The URL is stored in AppState.pendingPageName and then loaded
                            // through the shared image loader.
                            AppState.pendingPageName=(lastImageUrl);
                            bannerImage.setImageUrl(AppState.pendingPageName, ImageCacheManager.getInstance().getImageLoader(false));
                        } else {
                            bannerImage.setDefaultImageResId(R.drawable.banner_exchange);
                        }

                    } else {
                        // Two or more images use the flipping banner with a circle indicator.
                        multiImgLayout.setVisibility(View.VISIBLE);

                        BannerAdapter imageAdapter = new BannerAdapter(ZLUserExchangeActivity.this);
                        imageAdapter.setData(imageUrls, itemUrls,itemShareUrls,userId);
                        bannerFlow.setAdapter(imageAdapter);

                        // Side buffer equal to the number of images.
                        bannerFlow.setmSideBuffer(imageUrls.size());//设置列表量
                        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
                        bannerFlow.setFlowIndicator(indic);
                        // Advances every 4000 ms. The timer starts after the adapter, indicator
                        // and start position are set.
                        bannerFlow.setTimeSpan(4000);
                        bannerFlow.setSelection(3000);
                        bannerFlow.startAutoFlowTimer(); // 启动自动播放
                    }
                    // Opens entry 0. With a non-empty share URL, a uid query parameter holding
                    // userId is appended, and both URLs go to the share browser; otherwise only
                    // the item URL is opened.
                    bannerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!will.utils.StringUtils2.isEmpty(itemShareUrls[0])){
                                Uri _share_uri = Uri.parse(itemShareUrls[0]);
                                String _shareurl = _share_uri.buildUpon().appendQueryParameter("uid", ""+ZLUserExchangeActivity.this.userId).toString();
                                ZLActivityManager.openBrowserWithShareUrl(ZLUserExchangeActivity.this, itemUrls[0], _shareurl);
                            }else{
                                ZLActivityManager.openBrowser(ZLUserExchangeActivity.this,itemUrls[0]);
                            }

                        }
                    });


                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only printed; the banner views stay as they were.
                error.printStackTrace();

            }

        }, this);

    }


    /**
     * Load exchange items
     */
    private void loadExchangeItems(int typeIndex, int sortIndex) {
        // The loading view (child 0) and the loading flag are set before the request; both
        // callbacks clear them.
        loadingFlipper.setVisibility(View.VISIBLE);
        loadingFlipper.setDisplayedChild(0);
        loading = true;
        // The parameters shadow the fields with the same names, while pageNo is read from the
        // field. The URL is built from the uid, type, sort and page.
        ApiUtils.getRequest(GoodsUrls.getGoodsListUrl(will.utils.NetworkUtils2.getUid(), typeIndex,
                        sortIndex, pageNo), new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        loading = false;
                        loadingFlipper.setVisibility(View.GONE);
                        List<ZLExchangeItem> exList = exchangeAdapter.getList();
                        ApiResponse<PageResult<ZLExchangeItem>> result = new ApiResponse<PageResult<ZLExchangeItem>>(response, new TypeToken<PageResult<ZLExchangeItem>>(){});
                        if(!result.success){
                            // On a server failure the message is shown and the list is left
                            // unchanged.
                            will.utils.NetworkUtils2.showToast(ZLUserExchangeActivity.this, result.getMessage());
                        }else{
                            PageResult<ZLExchangeItem> pageResult = result.getData();
                            List<ZLExchangeItem> poList = pageResult.getList();
                            // After a reset, the list is cleared before adding, so rows from the
                            // previous type or sort are dropped.
                            if (exchangeTotal == -1) {
                                exList.clear();
                            }
                            // The total is taken from every page and drives the next loadNextPage
                            // decision.
                            exchangeTotal = pageResult.getTotal();
                            // An empty page sets noMoreData, which stops further paging.
                            if(poList.size()>0){
                                exList.addAll(poList);
                            }else{
                                noMoreData = true;
                            }
                            //show the end view when there are no pages
                            if (pageResult.getPageCount() == 0) {
                                loadingFlipper.setVisibility(View.VISIBLE);
                                loadingFlipper.setDisplayedChild(2);
                            }
                            exchangeAdapter.notifyDataSetChanged();
                        }
                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading = false;
                        loadingFlipper.setVisibility(View.GONE);
                        // Rolls back the page so the next scroll retries it. For example, a failed
                        // page 3 leaves pageNo at 2, and the next bottom scroll requests 3 again.
                        // The check keeps pageNo from going below 0.
                        if (pageNo > 0) {
                            pageNo--;
                        }
                        will.utils.NetworkUtils2.showToast(ZLUserExchangeActivity.this,
                                getString(R.string.error_network_timeout));
                    }
                }, this);
    }

    /**
     * Notify remain amount changed
     */
    public void onEvent(Event<Object> event) {
        // Events with request code 500 carry a list position as their target. For example, a
        // target of 4 lowers the remaining count of row 4 by one and redraws the list; a null or
        // negative target is ignored.
        if (event.getRequestCode() == 500) {
            Integer pos = (Integer) event.getTarget();
            if (pos != null && pos >= 0) {
                List<ZLExchangeItem> exList = exchangeAdapter.getList();
                ZLExchangeItem exItem = exList.get(pos);
                if (exItem != null) {
                    exItem.decreaseRemain(1);
                    exchangeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // No extra cleanup beyond the superclass.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes on every resume, including the first one right after onCreate, so this activity
        // closes once CreditActivity has been launched.
        finish();
    }

    @Override
    public void onPause() {
        // Nothing extra happens on pause.
        super.onPause();
       
    }
}
