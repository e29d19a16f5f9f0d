package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.adapter.AdBannerAdapter;
import com.teltario.zenlife.adapter.HotImageAdapter;
import com.teltario.zenlife.adapter.HotImageAdapter2;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.cardpool.NewsChannelAdapter;
import com.teltario.zenlife.models.AdBannerItem;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ScenicSpotLiveModel;
import com.teltario.zenlife.models.ZLMobileLoanItem;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.models.ZlNewsCategoryM;
import com.teltario.zenlife.models.ZlNewsSubscribe;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.LoginPromptDialog;
import com.teltario.zenlife.utils.NewsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.location.LocationManager2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.viewPager.ViewFlow;

/**
 * Hosts the card list. Per-card data arrives through ZLController.CardDataUpdateListener and is
 * kept in mUpdateDataMap, keyed by category id.
 */
public class ZLCardPoolFragment extends Fragment implements
        ZLController.CardDataUpdateListener {

    /**
     * Keyed by category id. Each value is the item list for that card, and a card whose key is
     * absent triggers a server fetch when bound.
     */
    private HashMap<String, Object> mUpdateDataMap;
    private ZlNewsSubscribe userSubscribe;
    private ZlNews newsSubscription;
    Handler refreshStockHandler;

    public interface DownloadStockDataListener {
        public void onFinish();

        public void onFail(String err);
    }

    public interface listener {
        public void doListener();
    }

    /**
     * This runs on the timer's thread and only posts what == 1 to refreshStockHandler, so the
     * refresh itself runs on that handler's thread. refreshStockHandler must be assigned before
     * the task is scheduled.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refreshStockHandler.sendMessage(message);
        }
    }

    /**
     * Binds CategoryCard entries to the holder type for their category. The dot, divider and icon
     * logic all rely on cards being the same list that is shown.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder> {
        private ArrayList<CategoryCard> cards;

        /**
         * Base holder that looks up the common card views. Subclasses call bindView first, then
         * fill their own content.
         */
        abstract class MyViewHolder extends RecyclerView.ViewHolder {
            protected CategoryCard mCard;

            protected TextView mTile;
            protected TextView mNoDataTv;
            protected ViewFlipper mViewFlipper;
            protected LinearLayout mMoreLayout;
            protected LinearLayout mRefreshLayout;

            protected View mLoadingLayout;
            protected LinearLayout background;

            protected TextView refreshText;
            protected TextView refresh;
            protected LinearLayout subscribe;
            protected TextView subscribeTv;

            protected NetworkImageView mIconIv;
            protected View divideView;

            public MyViewHolder(View itemView) {
                super(itemView);
                mTile = (TextView) itemView.findViewById(R.id.titleTv);
                mNoDataTv = (TextView) itemView.findViewById(R.id.noDataTv);
                mMoreLayout = (LinearLayout) itemView
                        .findViewById(R.id.moreLayout);
                mRefreshLayout = (LinearLayout) itemView
                        .findViewById(R.id.refreshLayout);
                mViewFlipper = (ViewFlipper) itemView
                        .findViewById(R.id.contentVf);

                mLoadingLayout = itemView.findViewById(R.id.loadingLayout);

                background = (LinearLayout) itemView
                        .findViewById(R.id.background);

                refreshText = (TextView) itemView
                        .findViewById(R.id.refreshText);
                refresh = (TextView) itemView.findViewById(R.id.refresh);
                // subscribe is the same view as mRefreshLayout, not a separate one. Hiding or
                // showing subscribe in the news callbacks hides or shows the refresh layout too.
                subscribe = (LinearLayout) mRefreshLayout;
                subscribeTv = (TextView) itemView.findViewById(R.id.subscribe);

                mIconIv = (NetworkImageView) itemView.findViewById(R.id.iconIv);
                divideView = itemView.findViewById(R.id.divideView);
                // The icon is made visible only for this build flavour. Otherwise it keeps the
                // visibility set in the layout.
                if (AppState.isScCmcc()) {
                    mIconIv.setVisibility(View.VISIBLE);
                }

            }

            public void bindView(CategoryCard card) {
                mCard = card;
                mTile.setText(mCard.getTitle());

                try {
                    // The map value is an Integer, so a missing category id fails on unboxing, and
                    // a missing category fails before that. Both cases are caught here, and the
                    // icon is left as it was.
                    int drawId = AppState.cardImageByAi.get(card.getCategory().id);
                    mIconIv.setImageResource(drawId);
                    mIconIv.setDefaultImageResId(drawId);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // The divider is hidden only for the first card. indexOf goes by equals, and a
                // card that is not in the list gives -1, so it keeps its divider.
                if (cards!=null&&mCard!=null) {
                    int index = cards.indexOf(mCard);
                    divideView.setVisibility(index == 0 ? View.GONE
                            : View.VISIBLE);
                }

            }

        }

        class NewsSubscribeViewHolder extends MyViewHolder {

            private RelativeLayout subscribedNews;// 订阅后的layout
            private LinearLayout beforeSubscribe;// 订阅前的layout
            private LinearLayout normalParent;// 正常显示时的layout
            private LinearLayout subscriptionParent;
            private RelativeLayout progress_bar_for_subscription;
            private RelativeLayout no_data;

            private ZLNetworkImageView posterIv;
            private TextView subscribedTitle;
            private GridView columnGv;

            /**
             * Shows the channel picker first, then registers the callback that swaps the card to
             * the subscribed layout or to the no-data view once a fetch finishes.
             */
            public void subscribeNews() {
                Log.d("lxj123", "enter subscribeNews");
                openSubscribePage();
                NewsRepository
                        .setNewsDataListener(new NewsRepository.NewsDataListener() {

                            @Override
                            public void onUpdate(ZlNews news) {
                                beforeSubscribe.setVisibility(View.GONE);
                                subscribedNews.setVisibility(View.VISIBLE);
                                subscribe.setVisibility(View.VISIBLE);
                                progress_bar_for_subscription
                                        .setVisibility(View.GONE);
                                no_data.setVisibility(View.GONE);
                                // The last fetched article is kept on the fragment, not the
                                // holder, so it is shared by every bound subscribe card.
                                newsSubscription = news;
                                Log.d("FTT+posterIv4:",
                                        news.getThumbRecommend() + ":");
                                posterIv.loadImageUrl(
                                        news.getThumbRecommend(),
                                        ImageCacheManager.getInstance()
                                                .getImageLoader(true));
                                String title = news.getTitle();
                                title = CommonUtils.unescapeHtml(title);
                                subscribedTitle.setText(title);
                                subscriptionParent.setVisibility(View.GONE);
                                normalParent.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void getNewsDataFail(String err) {
                                beforeSubscribe.setVisibility(View.GONE);
                                progress_bar_for_subscription
                                        .setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                subscribedNews.setVisibility(View.GONE);
                                subscribe.setVisibility(View.GONE);
                            }
                        });
            }

            public void openSubscribePage() {
                // The picker opens only when cached channels exist. With none cached, nothing on
                // the card changes.
                final ArrayList<ZlNewsCategoryM> channelList = getNewsChannelsFromCache();
                if (channelList != null && channelList.size() > 0) {
                    normalParent.setVisibility(View.GONE);

                    subscriptionParent.setVisibility(View.VISIBLE);
                    final NewsChannelAdapter columnGvAdapter = new NewsChannelAdapter(
                            getActivity());
                    columnGvAdapter.setChannels(channelList);
                    columnGv.setAdapter(columnGvAdapter);
                    columnGv.requestFocus();
                    columnGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
                            // A click without a logged-in user only shows the login prompt. No
                            // subscription, cache or view state is touched.
                            if (AppState.getCurrentUser() == null) {
                                LoginPromptDialog.showLoginPrompt(
                                        getActivity(), "您还没有登录，立即登录订阅您感兴趣的栏目");
                            } else {
                                // The previous subscription is cleared in memory and written to
                                // the cache with null values before the new fetch starts.
                                newsSubscription = null;
                                ZenLifeDatabase.saveCache(
                                        "newsSubscription",
                                        null, null, System.currentTimeMillis());
                                subscriptionParent.setVisibility(View.GONE);
                                normalParent.setVisibility(View.VISIBLE);
                                // While the fetch runs only the progress bar is visible. The
                                // listener set in subscribeNews replaces it with the article or
                                // the no-data view.
                                progress_bar_for_subscription
                                        .setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                                beforeSubscribe.setVisibility(View.GONE);
                                subscribedNews.setVisibility(View.GONE);
                                subscribe.setVisibility(View.GONE);
                                String province = LocationManager2
                                        .getInstance().getMyLocation().province;
                                NewsRepository.fetchNewsSubscription(
                                        getActivity(), 0, 0, province,
                                        columnGvAdapter.getChannel(position)
                                                .getCategory(), "chinanews");
                                // Created once and reused, so later clicks overwrite the category
                                // and province of the same object.
                                if (userSubscribe == null) {
                                    userSubscribe = new ZlNewsSubscribe();
                                }
                                userSubscribe.setCategory(columnGvAdapter
                                        .getChannel(position).getCategory());
                                userSubscribe.setProvince(province);
                                // 订阅新闻频道
                                JSONObject object1 = new JSONObject();
                                try {
                                    object1.put("category", columnGvAdapter
                                            .getChannel(position).getCategory());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The subscription is posted even if building the JSON failed, in
                                // which case the body is an empty object.
                                NewsRepository.postNewsSubscribe(getActivity(),
                                        object1.toString(), "chinanews");
                            }
                        }
                    });
                }
            }
        }

        class MobileLoanViewHolder extends MyViewHolder {

            ViewFlow viewPager;
            LinearLayout pointLayout;
            ArrayList<ImageView> pointList;
            View titleView;

            /**
             * pointList is created once per holder and refilled on every bind, never replaced.
             */
            public MobileLoanViewHolder(View itemView) {
                super(itemView);
                viewPager = (ViewFlow) itemView.findViewById(R.id.viewPager);
                // Refresh and more are hidden for every carousel card. Only the AI30 branch shows
                // more again after data has loaded.
                mRefreshLayout.setVisibility(View.GONE);
                mMoreLayout.setVisibility(View.GONE);
                pointLayout = (LinearLayout) itemView
                        .findViewById(R.id.pointLayout);
                titleView = itemView.findViewById(R.id.titleView);
                pointList = new ArrayList<ImageView>();
            }

            @Override
            public void bindView(CategoryCard c) {
                super.bindView(c);
                final CategoryCard card = c;
                // AI27 and AI30 share the carousel layout with a title. They differ only in which
                // fetch is used and whether the more link is shown.
                if (card.getCategory().id.equals("AI27")
                        || card.getCategory().id
                        .equals("AI30")) {

                    titleView.setVisibility(View.VISIBLE);

                    // instanceof is false for a missing key (null) as well as for any non-list
                    // value, so both cases go to the fetch branch below. The element type of the
                    // list is not checked by the cast.
                    if (mUpdateDataMap.get(card.getCategory().id) instanceof ArrayList) {

                        ArrayList<ZLMobileLoanItem> items = (ArrayList<ZLMobileLoanItem>) mUpdateDataMap
                                .get(card.getCategory().id);

                        if (items != null && items.size() > 0) {
                            // A single item gets no page dots, since there is nothing to swipe to.
                            if (items.size() == 1) {
                                pointLayout.setVisibility(View.GONE);
                            } else {
                                pointLayout.setVisibility(View.VISIBLE);
                            }

                            final HotImageAdapter2 adapter = new HotImageAdapter2(
                                    getActivity(), card);
                            // Holders are recycled, so the old dots must be dropped before adding
                            // new ones or they would pile up on every bind. pointList and
                            // pointLayout must stay the same length and order, because the switch
                            // listener indexes pointList by item position.
                            pointLayout.removeAllViewsInLayout();
                            pointList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                final ImageView pointIv = new ImageView(
                                        getActivity());
                                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                                pointIv.setImageResource(R.drawable.mobile_loan_point_selector);
                                pointIv.setLayoutParams(lp);
                                pointIv.setPadding(10, 0, 10, 0);
                                pointList.add(pointIv);

                                pointLayout.addView(pointIv);

                            }

                            viewPager
                                    .setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

                                        @Override
                                        public void onSwitched(View view,
                                                int position) {
                                            for (int i = 0; i < pointList
                                                    .size(); i++) {
                                                // Exactly one dot is selected, the one at position %
                                                // count. With 4 dots and position 4006 that is dot
                                                // 2. When pointList is empty the loop body never
                                                // runs, so the modulo can never divide by zero.
                                                pointList
                                                        .get(i)
                                                        .setSelected(
                                                                position
                                                                        % pointList
                                                                        .size() == i);
                                            }
                                        }
                                    });

                            viewPager.getSelectedItemPosition();
                            // The adapter is filled before it is attached, so the carousel gets
                            // the full list when it is set.
                            adapter.setBanners(items);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);

                            viewPager.setmSideBuffer(items.size());
                            viewPager.setShowing(true);
                            viewPager.setTimeSpan(6000L);
                            // The carousel positions are mapped back to items with a modulo, so
                            // starting at items.size() * 1000 puts the first item in view with
                            // plenty of room to swipe backwards. With 3 items the start is 3000,
                            // and 3000 % 3 == 0 selects the first dot.
                            viewPager.setSelection(items.size() * 1000);

                            viewPager.startAutoFlowTimer();

                            mLoadingLayout.setVisibility(View.GONE);
                            mMoreLayout
                                    .setVisibility(card
                                            .getCategory()
                                            .id
                                            .equals("AI30") ? View.VISIBLE
                                            : View.GONE);
                            // Asks the server for a link and opens it in the browser only when
                            // code is 0, with the URL taken from msg. Any other code does nothing,
                            // and JSON errors are only logged.
                            mMoreLayout
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            callApiGetMoreUrl(card,
                                                    new Response.Listener<JSONObject>() {
                                                        @Override
                                                        public void onResponse(
                                                                JSONObject response) {
                                                            try {
                                                                int code = response
                                                                        .getInt("code");
                                                                // Get URL
                                                                // Successfully
                                                                if (code == 0) {
                                                                    String url = response
                                                                            .getString("msg");
                                                                    // 訪問
                                                                    ZLActivityManager
                                                                            .openBrowser(
                                                                                    getActivity(),
                                                                                    url);
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        }
                                    });

                            // Tapping the no-data text fetches again by category and shows the
                            // loading view. The mCard check skips the tap if the holder was never
                            // bound.
                            mNoDataTv
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (mCard != null) {

                                                if (card.getCategory().id
                                                        .equals("AI27")) {
                                                    getMobileLoanFromServer(card);

                                                } else {
                                                    getGlobalShoppingData(card);
                                                }
                                                mLoadingLayout
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                        } else {
                            // An empty cached list only shows the loading view and does not start
                            // a new request. The fetch happens only when the map has no list for
                            // this category at all.
                            mLoadingLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // 獲取資料

                        if (card.getCategory().id
                                .equals("AI27")) {
                            getMobileLoanFromServer(card);

                        } else {
                            getGlobalShoppingData(card);
                        }

                    }
                } else if (card.getCategory().id
                        .equals("AI28")) {
                    // The AI28 banner has no title row, unlike the other carousel cards.
                    titleView.setVisibility(View.GONE);

                    if (mUpdateDataMap.get(card.getCategory().id) instanceof ArrayList) {

                        ArrayList<AdBannerItem> items = (ArrayList<AdBannerItem>) mUpdateDataMap
                                .get(card.getCategory().id);

                        if (items != null && items.size() > 0) {
                            if (items.size() == 1) {
                                pointLayout.setVisibility(View.GONE);
                            } else {
                                pointLayout.setVisibility(View.VISIBLE);
                            }

                            final AdBannerAdapter adapter = new AdBannerAdapter(
                                    getActivity(), card);
                            pointLayout.removeAllViewsInLayout();
                            pointList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                final ImageView pointIv = new ImageView(
                                        getActivity());
                                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                                pointIv.setImageResource(R.drawable.mobile_loan_point_selector);
                                pointIv.setLayoutParams(lp);
                                pointIv.setPadding(10, 0, 10, 0);
                                pointList.add(pointIv);

                                pointLayout.addView(pointIv);

                            }

                            viewPager
                                    .setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

                                        @Override
                                        public void onSwitched(View view,
                                                int position) {
                                            for (int i = 0; i < pointList
                                                    .size(); i++) {
                                                pointList
                                                        .get(i)
                                                        .setSelected(
                                                                position
                                                                        % pointList
                                                                        .size() == i);
                                            }
                                        }
                                    });

                            viewPager.getSelectedItemPosition();
                            adapter.setBanners(items);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);

                            viewPager.setmSideBuffer(items.size());
                            viewPager.setShowing(true);
                            viewPager.setTimeSpan(6000L);
                            viewPager.setSelection(items.size() * 1000);

                            viewPager.startAutoFlowTimer();

                            mLoadingLayout.setVisibility(View.GONE);

                            mNoDataTv
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (mCard != null) {

                                                getAdBannerFromServer(card);

                                                mLoadingLayout
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                        } else {
                            mLoadingLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // 獲取資料
                        getAdBannerFromServer(card);

                    }
                } else if (card.getCategory().id
                        .equals("AI33")) {
                    // The AI33 carousel uses the live-view adapter, filled through setLives rather
                    // than setBanners.
                    titleView.setVisibility(View.VISIBLE);

                    if (mUpdateDataMap.get(card.getCategory().id) instanceof ArrayList) {

                        ArrayList<ScenicSpotLiveModel> items = (ArrayList<ScenicSpotLiveModel>) mUpdateDataMap
                                .get(card.getCategory().id);

                        if (items != null && items.size() > 0) {
                            if (items.size() == 1) {
                                pointLayout.setVisibility(View.GONE);
                            } else {
                                pointLayout.setVisibility(View.VISIBLE);
                            }

                            final HotImageAdapter adapter = new HotImageAdapter(
                                    getActivity(), card);
                            pointLayout.removeAllViewsInLayout();
                            pointList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                final ImageView pointIv = new ImageView(
                                        getActivity());
                                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                                pointIv.setImageResource(R.drawable.mobile_loan_point_selector);
                                pointIv.setLayoutParams(lp);
                                pointIv.setPadding(10, 0, 10, 0);
                                pointList.add(pointIv);

                                pointLayout.addView(pointIv);

                            }

                            viewPager
                                    .setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

                                        @Override
                                        public void onSwitched(View view,
                                                int position) {
                                            for (int i = 0; i < pointList
                                                    .size(); i++) {
                                                pointList
                                                        .get(i)
                                                        .setSelected(
                                                                position
                                                                        % pointList
                                                                        .size() == i);
                                            }
                                        }
                                    });

                            viewPager.getSelectedItemPosition();
                            adapter.setLives(items);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);

                            viewPager.setmSideBuffer(items.size());
                            viewPager.setShowing(true);
                            viewPager.setTimeSpan(6000L);
                            viewPager.setSelection(items.size() * 1000);

                            viewPager.startAutoFlowTimer();

                            mLoadingLayout.setVisibility(View.GONE);

                            mNoDataTv
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (mCard != null) {
                                                getScenicSpotLiveFromServer(card);
                                                mLoadingLayout
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                        } else {
                            mLoadingLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // 獲取資料
                        getScenicSpotLiveFromServer(card);

                    }
                }
            }

        }
    }
}
