/*
 * Shows a feed of recommended albums under a one-row headline list, restores the feed from a local
 * cache when the view is built, and refetches it when it is empty or more than an hour old. Each
 * flow passes through dealFlow, which reorders albums by category click counts, tags albums and
 * items as coming from the flow, and keeps the news album in AppState.flowNewsAlbum. News items
 * are also saved locally and paged three at a time through offsets kept in ZenlifePrefs.
 * checkNewsItem fetches news newer than the stored latest time and moves the paging forward.
 * AppState fields and the prefs read flag, offsets and latest time are shared by all these paths.
 */
package com.teltario.zenlife.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.ToplineAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.Flow;
import com.teltario.zenlife.models.MyCategoryClickRecord;
import com.teltario.zenlife.models.NewsAlbum;
import com.teltario.zenlife.models.Topline;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLAlbumsLvLayout;
import com.teltario.zenlife.ui.ZLLoadingRecommend;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NewsUrls;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import will.utils.widget.MultiListView;

public class ZLMagicRecommendFragment extends ZLMagicBaseFragment {

	/**
	 * Lives in the header view that inject inflates on its own, not in the fragment layout.
	 */
	MultiListView mTopLv;
	ZLLoadingRecommend mLoadingLayout;
	ZLAlbumsLvLayout mRecommendLayout;
	private ToplineAdapter topsAdapter;
    /**
     * Tap target shown while the feed has no data; tapping it retries the load.
     */
    View noDataCover;

	/**
	 * The header is inflated with no parent and added to the album list as a header, so mTopLv
	 * scrolls with the feed; it is looked up in headerView, while the other views come from the
	 * fragment layout v.
	 */
	private void inject(View v) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View headerView = inflater.inflate(R.layout.zl_fragment_magic_recommend_header, null);
        mTopLv = (MultiListView) headerView.findViewById(R.id.topLv);
		mLoadingLayout = (ZLLoadingRecommend) v.findViewById(R.id.loadingLayout);
		mRecommendLayout = (ZLAlbumsLvLayout) v.findViewById(R.id.recommendLayout);

        // The layout adjustment is applied before the header is added.
        if (AppState.needAdjustLayout) {
            mRecommendLayout.adjustLayout();
        }
        mRecommendLayout.addHeaderView(headerView);

        noDataCover = v.findViewById(R.id.noDataCover);
	}

	@Override
	public void onBindData() {
        // Does nothing unless all shown news was marked read and a news album exists.
        checkNewsItem(false);

        // Reload when there is no data or the last update is older than one hour.
        if (mRecommendLayout.hasData() == false || 
                (System.currentTimeMillis() - AppState.flowUpdateTime) > 3600 * 1000) {
            // Final so the retry listener below can reuse the same address.
            final String url = ZLUrls.getFindUrl();
            if (mRecommendLayout.hasData() == false) {
                noDataCover.setVisibility(View.VISIBLE);
                noDataCover.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap retries only when the loading layout allows it, so repeated taps
                        // do not start overlapping loads.
                        if (mLoadingLayout.canReload()) {
                            mRecommendLayout.load(url, "", new TypeToken<Flow>() { });
                        }
                    }
                    
                });
            } else {
                noDataCover.setVisibility(View.GONE);
            }

            mRecommendLayout.startLoading(new TypeToken<Flow>() { }, url, "", mLoadingLayout, true);
            mRecommendLayout.setDataUpdateListener(new ZLAlbumsLvLayout.DataUpdateListener() {
                
                @Override
                public void dataUpdate(String resultStr, Object result) {
                    mRecommendLayout.setVisibility(View.VISIBLE);
                    noDataCover.setVisibility(View.GONE);

                    // Save cache.
                    AppState.flowUpdateTime = System.currentTimeMillis();
                    // Old flow rows are cleared before the new result is saved under "albumFlow",
                    // the key onCreateView reads back.
                    ZenLifeDatabase.clearFlowCache();
                    ZenLifeDatabase.saveCache("albumFlow", null, resultStr, AppState.flowUpdateTime);
                    Flow recommendFlow = (Flow) result;
                    // true selects the branch of dealFlow that compares the new news album with
                    // the previous one and saves its items.
                    dealFlow(recommendFlow, true);

                    // The hot item replaces the placeholder headline row; its subtitle becomes the
                    // source line and its source becomes the link. With no hot item the current
                    // row stays.
                    ZLItem item = recommendFlow.hot;
                    if (item != null) {
                        ArrayList<Topline> tops = new ArrayList<Topline>();
                        Topline top = new Topline();
                        top.title = item.getTitle();
                        top.source = item.getSubtitle();
                        top.icon = item.getPoster();
                        top.url = item.getSource();
                        tops.add(top);
                        topsAdapter.setList(tops);
                    }
                }
            });
        }
        // Subscribe to events that force a news refresh.
        EventBus.getDefault().register(this);
	}

    @Override
    public void umengPageStart() {
        MobclickAgent.onPageStart(AppState.PAGE_TAB_RECOMMEND);
    }

    @Override
    public void umengPageEnd() {
        MobclickAgent.onPageEnd(AppState.PAGE_TAB_RECOMMEND);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Page timing starts on show and, in onResume, only while this tab is current, so it
        // follows both tab switches and the activity lifecycle.
        umengPageStart();
    }

    @Override
    public void onHide() {
        super.onHide();
        umengPageEnd();

        // The feed is paused while the tab is hidden.
        mRecommendLayout.pause();
        // Stop receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCurTab) {
            umengPageStart();
        }
        // After a resume, if every item of the news album is clicked, a new batch is fetched. A
        // null item list skips the check; an empty list counts as all read.
        if (ZenlifePrefs.getInstance().getNewsItemRead() && AppState.flowNewsAlbum != null) {
            boolean matchFlag = true;
            List<ZLItem> currentItems = AppState.flowNewsAlbum.getItems();
            if (currentItems != null) {
                for (ZLItem item : currentItems) {
                    if (!item.isClicked()) {
                        matchFlag = false;
                        break;
                    }
                }
                // All shown news items were read: fetch new ones.
                if (matchFlag) {
                    checkNewsItem(false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isCurTab) {
            umengPageEnd();
        }
    }

    /**
     * EventBus delivers events to this method by its name; request code 400 forces a news fetch
     * even when the read flag is false.
     */
    public void onEvent(Event<Object> event) {
        if (event.getRequestCode() == 400) {
            checkNewsItem(true);
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Marks the feed as stale until the cache in onCreateView restores a real time.
        AppState.flowUpdateTime = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        topsAdapter = new ToplineAdapter(getActivity());
		View v = inflater.inflate(R.layout.zl_fragment_magic_recommend, container, false);
		inject(v);

        mTopLv.setAdapter(topsAdapter);
        mTopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any failure while reading or opening the tapped row is swallowed, so the tap is
                // simply ignored.
                try {
                    Topline top = (Topline) parent.getAdapter().getItem(position);
                    if (top.url != null) {
                        ZLActivityManager.openBrowser(getActivity(), top.url);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Placeholder headline shown until a flow with a hot item arrives.
        ArrayList<Topline> tempTops = new ArrayList<Topline>();
        tempTops.add(new Topline(getString(R.string.zl_hot_news), null));
        topsAdapter.setList(tempTops);

		// Load from cache.
		Cache cache = ZenLifeDatabase.getCache("albumFlow");
		if (cache != null) {
			// Restoring the cached time lets onBindData skip the network while the cache is under
			// an hour old.
			AppState.flowUpdateTime = cache.time;
			if (cache.content != null) {
			    Flow recommendFlow = new Gson().fromJson(cache.content,
	                    new TypeToken<Flow>() { }.getType());

	            // dealFlow accepts null, so it runs before the null check; false fills the news
	            // album from locally stored items at the current offset.
	            dealFlow(recommendFlow, false);
		        if (recommendFlow != null) {
	                mRecommendLayout.setAlbums(recommendFlow.albums, true, mLoadingLayout);
					mRecommendLayout.setVisibility(View.VISIBLE);

					ZLItem item = recommendFlow.hot;
					if (item != null) {
					    ArrayList<Topline> tops = new ArrayList<Topline>();
					    Topline top = new Topline();
					    top.title = item.getTitle();
					    top.source = item.getSubtitle();
					    top.icon = item.getPoster();
					    top.url = item.getSource();
					    tops.add(top);
					    topsAdapter.setList(tops);
					}
		        }
			} else {
			    // A cache row with no content clears the news album, so checkNewsItem does nothing
			    // until a flow is loaded.
			    AppState.flowNewsAlbum = null;
			}
		}

		// When the base flag is not set, onBindData is left to run later.
		if (bindDataImmediately) onBindData();
		return v;
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels requests tagged with this fragment, such as the news request in checkNewsItem.
        ApiUtils.cancelRequests(this);
    }

    /**
     * Tags and reorders the albums of a flow in place. needFirstClick false fills the news album
     * from local storage; true saves the flow's news items and resets paging when the news album
     * changed.
     */
    private void dealFlow(Flow flow, boolean needFirstClick) {
        if (flow != null) {
            List<ZLAlbum> currentAlbums = flow.albums;
            List<MyCategoryClickRecord> clickRecords = ZenLifeDatabase.getCategoryClicks();
            // Move the albums of often clicked categories to the front.
            if (clickRecords != null && clickRecords.size() > 0 
                    && clickRecords.get(clickRecords.size() - 1).getClicks() >= 10) {
                for (MyCategoryClickRecord record : clickRecords) {
                    for (ZLAlbum album : currentAlbums) {
                        if (album.getCategoryId().equals(record.getCategoryId())) {
                            currentAlbums.remove(album);
                            currentAlbums.add(0, album);
                            // Stopping right after the remove and add keeps the for-each from
                            // going on over the changed list, which would throw a
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
            }

            ZLAlbum newsAlbum = null;
            // If several albums are news albums, the last one becomes newsAlbum.
            for (ZLAlbum album : currentAlbums) {
                album.setFromFlow(true);

                for (ZLItem item : album.getItems()) {
                    item.setZlAlbumId(album.getId());
                    if (album.isCategoryNews()) {
                        item.setFromFlowNewsItem(true);
                    }
                    item.setFromFlow(true);
                }
                
                if (album.isCategoryNews()) {
                    newsAlbum = album;
                }
            }

            if (newsAlbum != null) {
                if (!needFirstClick) {
                    int count = ZenlifePrefs.getInstance().getCurrentNewsItemOffset();
                    
                    // A negative offset skips filling but the album is still stored in AppState.
                    if (count >= 0) {
                        List<ZLItem> items = ZenLifeDatabase.getNewsItems(3, count);
                        // An empty page past the end falls back to the start: with offset 6 and
                        // five stored items, the first query returns none, so offset 0 is used.
                        if ((items == null || items.size() == 0) && count > 0) {
                            items = ZenLifeDatabase.getNewsItems(3, 0);
                            count = 0;
                        }
                        if (items != null && items.size() > 0) {
                            // Inserting from the end at index 0 keeps stored order: a, b, c are
                            // added as c, then b, then a, giving a, b, c in front of the flow's
                            // own items.
                            for (int i = items.size() - 1; i >= 0; i--) {
                                newsAlbum.getItems().add(0, items.get(i));
                            }
                            // Keep at most three news items.
                            while (newsAlbum.getItems().size() > 3) {
                                newsAlbum.getItems().remove(newsAlbum.getItems().size() - 1);
                            }
                        }

                        // Items read from the database are tagged again so they act like flow
                        // items.
                        if (newsAlbum.getItems() != null) {
                            for (ZLItem item : newsAlbum.getItems()) {
                                item.setZlAlbumId(newsAlbum.getId());
                                item.setFromFlowNewsItem(true);
                                item.setFromFlow(true);
                            }
                        }

                        mRecommendLayout.notifyNewsChanged();
                    }

                    AppState.flowNewsAlbum = newsAlbum;

                } else {
                    // A news album is treated as new when its id differs or it is not equal to the
                    // previous one; an unchanged album leaves prefs and storage as they are.
                    if (AppState.flowNewsAlbum != null) {
                        if (!newsAlbum.getId().equals(AppState.flowNewsAlbum.getId()) 
                                || !AppState.flowNewsAlbum.equals(newsAlbum)) {
                            ZenlifePrefs.getInstance().setNewsItemRead(false);

                            // Stored items from the next-page offset on are saved again with the
                            // current time.
                            int count = ZenlifePrefs.getInstance().getNewsItemOffset();
                            List<ZLItem> items = ZenLifeDatabase.getNewsItems(100, count);
                            if (items != null && items.size() > 0) {               
                                // Iterating from the end saves the first item last.
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    ZLItem item = items.get(i);
                                    ZenLifeDatabase.saveNewsItem(item.getId(), 
                                            String.valueOf(System.currentTimeMillis()), 
                                            new Gson().toJson(item));
                                }
                            }

                            if (newsAlbum.getItems() != null) {
                                for (int i = newsAlbum.getItems().size() - 1; i >= 0; i--) {
                                    ZLItem item = newsAlbum.getItems().get(i);
                                    boolean addItemFlag = true;

                                    // Only items not already in the previous news album are saved,
                                    // matched by id.
                                    if (AppState.flowNewsAlbum.getItems() != null) {
                                        for (ZLItem curItem : AppState.flowNewsAlbum.getItems()) {
                                            if (curItem.getId().equals(item.getId())) {
                                                addItemFlag = false;
                                                break;
                                            }
                                        }
                                    }

                                    if (addItemFlag) {
                                        ZenLifeDatabase.saveNewsItem(item.getId(), 
                                                String.valueOf(System.currentTimeMillis()), 
                                                new Gson().toJson(item));
                                    }
                                }
                            }
                            AppState.flowNewsAlbum = newsAlbum;
                            
                            // Offset 3 puts the next page just after the three items now shown,
                            // and the current page starts at 0.
                            ZenlifePrefs.getInstance().setNewsItemOffset(3);
                            ZenlifePrefs.getInstance().setCurrentNewsItemOffset(0);
                        }
                    } else {
                        // With no previous news album, every item of the new one is saved and
                        // paging starts from the beginning.
                        AppState.flowNewsAlbum = newsAlbum;

                        if (newsAlbum.getItems() != null) {
                            for (int i = newsAlbum.getItems().size() - 1; i >= 0; i--) {
                                ZLItem item = newsAlbum.getItems().get(i);
                                ZenLifeDatabase.saveNewsItem(item.getId(), 
                                        String.valueOf(System.currentTimeMillis()), 
                                        new Gson().toJson(item));
                            }
                        }
                        
                        ZenlifePrefs.getInstance().setNewsItemOffset(3);
                        ZenlifePrefs.getInstance().setCurrentNewsItemOffset(0);
                    }
                }
            }
        }
    }

    /**
     * Runs when forced or when all shown news is read, and only while a news album exists. It asks
     * for news newer than the stored latest time, saves the new items locally, then pages three
     * stored items into the news album.
     */
    private void checkNewsItem(boolean force) {
        if ((force || ZenlifePrefs.getInstance().getNewsItemRead()) && AppState.flowNewsAlbum != null) {
            long timestamp = ZenlifePrefs.getInstance().getLastestNewsTime();
            String url = NewsUrls.getListUrlSince(String.valueOf(timestamp));
            // The fragment is passed as the request tag, which onDestroyView uses to cancel it.
            ApiUtils.getRequest(
                    url, 
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject obj) {
                            ApiResponse<NewsAlbum> reponse = 
                                    new ApiResponse<NewsAlbum>(obj, new TypeToken<NewsAlbum>() { });
                            // The news album is checked again because it may have been cleared
                            // while the request was running.
                            if (reponse.getSuccess() && AppState.flowNewsAlbum != null) {
                                // Offset of the next page to show; new items below reset it to 0
                                // so the newest show first.
                                int count = ZenlifePrefs.getInstance().getNewsItemOffset();

                                NewsAlbum album = reponse.getData();
                                long latestTimestamp = album.timestamp;
                                String moreLink = album.moreLink;
                                ZenlifePrefs.getInstance().setMoreNewsUrl(moreLink);

                                if (album.list != null && album.list.size() > 0) {
                                    // The latest time only moves forward when the response holds
                                    // items, so an empty reply asks from the same time next call.
                                    ZenlifePrefs.getInstance().setLastestNewsTime(latestTimestamp);

                                    List<ZLItem> items = 
                                            ZenLifeDatabase.getNewsItems(100, count);
                                    if (items != null && items.size() > 0) {
                                        for (int i = items.size() - 1; i >= 0; i--) {
                                            ZLItem item = items.get(i);
                                            ZenLifeDatabase.saveNewsItem(item.getId(), 
                                                    String.valueOf(System.currentTimeMillis()), 
                                                    new Gson().toJson(item));
                                        }
                                    }

                                    // Fetched items are saved with the response timestamp, from
                                    // the end of the list, skipping ids already in the current
                                    // news album.
                                    for (int i = album.list.size() - 1; i >= 0; i--) {
                                        ZLItem item = album.list.get(i);
                                        boolean addItemFlag = true;

                                        if (AppState.flowNewsAlbum != null) {
                                            if (AppState.flowNewsAlbum.getItems() != null) {
                                                for (ZLItem curItem : AppState.flowNewsAlbum.getItems()) {
                                                    if (curItem.getId().equals(item.getId())) {
                                                        addItemFlag = false;
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        if (addItemFlag) {
                                            ZenLifeDatabase.saveNewsItem(item.getId(), 
                                                    String.valueOf(latestTimestamp), 
                                                    new Gson().toJson(item));
                                        }
                                    }

                                    count = 0;
                                }

                                // Same paging as the cache path: with offset 3 and two stored
                                // items beyond it, both are prepended, the album is trimmed to
                                // three, and the offset becomes 6; a later call finds nothing at 6
                                // and falls back to 0.
                                List<ZLItem> items = 
                                        ZenLifeDatabase.getNewsItems(3, count);
                                if ((items == null || items.size() == 0) && count > 0) {
                                    items = ZenLifeDatabase.getNewsItems(3, 0);
                                    count = 0;
                                }
                                if (items != null && items.size() > 0) {
                                    if (AppState.flowNewsAlbum.getItems() == null) AppState.flowNewsAlbum.setItems(new ArrayList<ZLItem>());

                                    // The start of the page now shown is saved before count moves
                                    // on by three.
                                    ZenlifePrefs.getInstance().setCurrentNewsItemOffset(count);
                                    for (int i = items.size() - 1; i >= 0; i--) {
                                        AppState.flowNewsAlbum.getItems().add(0, items.get(i));
                                    }

                                    // Keep at most three news items.
                                    while (AppState.flowNewsAlbum.getItems().size() > 3) {
                                        AppState.flowNewsAlbum.getItems().remove(AppState.flowNewsAlbum.getItems().size() - 1);
                                    }

                                    count += 3;
                                }

                                // Prepended items came from the database, so every item is tagged
                                // again.
                                for (ZLItem item : AppState.flowNewsAlbum.getItems()) {
                                    item.setZlAlbumId(AppState.flowNewsAlbum.getId());
                                    item.setFromFlowNewsItem(true);
                                    item.setFromFlow(true);
                                }

                                // Clearing the read flag stops onResume and onBindData from
                                // fetching again until the new items are read.
                                ZenlifePrefs.getInstance().setNewsItemOffset(count);
                                ZenlifePrefs.getInstance().setNewsItemRead(false);

                                mRecommendLayout.notifyNewsChanged();
                            }
                        }
                        
                    }, 
                    new Response.ErrorListener() {

                        // Errors leave prefs and the album unchanged, so a later call asks for the
                        // same news again.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            
                        }

                    }, 
                    this, 
                    2);
        }
    }

}
