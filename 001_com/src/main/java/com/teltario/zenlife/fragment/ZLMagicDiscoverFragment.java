/*
 * Shows the discover tab: a search bar, a block of life apps, a list of nearby businesses and two
 * friend buttons. onCreateView wires the views, fills the business list from a database cache, and
 * calls onBindData when bindDataImmediately is set. onBindData loads the life apps and registers a
 * listener whose refresh reloads businesses through getLocBusi. getLocBusi runs an AsyncTask that
 * fires up to three requests through callLocBusiApi, waits on a CountDownLatch that their
 * callbacks count down, caches the merged list and fills the adapter on the UI thread.
 * releaseTask, called before each load and when the view is destroyed, stops the current task and
 * cancels requests tagged with locBusQueue.
 */
package com.teltario.zenlife.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.DpBusinessAdapter;
import com.teltario.zenlife.adapter.NewsLocAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLifeLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSearchbarLayout;
import com.teltario.zenlife.utils.NearbyUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.widget.MultiListView;

public class ZLMagicDiscoverFragment extends ZLMagicBaseFragment {
	
	private final int maxLifeAppShow = 4; //最多展示4个生活应用
	/**
	 * Tag object passed with every business request, so ApiUtils.cancelRequests can cancel just
	 * this fragment's requests.
	 */
	private final Object locBusQueue = new Object();
	
	ScrollView sv;
	LinearLayout mLocLayout;
	View networkFailView;
	ZLLifeLayout mLifeLayout;
	ZLBlockTitleLayout newsTitleLayout;
	MultiListView newsLv;
	ZLLoadingLayout newsLoadingLayout;
	ZLSearchbarLayout searchbar;
	NewsLocAdapter newsLocLvAdapter;
	DpBusinessAdapter discoverLocHotLvAdapter;
	LinearLayout moreLifeLayout;
	LinearLayout mFindFriendBtn;
	LinearLayout mMineFriendBtn;
	ZLBlockTitleLayout mFriendLayout;
	/**
	 * The current business load and its latch, kept so releaseTask can stop it before a new load
	 * starts or the view goes away.
	 */
	AsyncTask asyncTask;
	CountDownLatch threadSignal;
	
	
	/**
	 * Inject all views which are used in this fragment
	 * @param view
	 */
	private void inject(View view) {
		sv = (ScrollView) view.findViewById(R.id.sv);
		mLocLayout = (LinearLayout) view.findViewById(R.id.locLayout);
        networkFailView = view.findViewById(R.id.networkFailLayout);
		mLifeLayout = (ZLLifeLayout) view.findViewById(R.id.lifeLayout);
		newsTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.locHotTitleLayout);
		mFriendLayout = (ZLBlockTitleLayout) view.findViewById(R.id.friendLayout);
		newsLv = (MultiListView) view.findViewById(R.id.hotLocLv);
		newsLoadingLayout = (ZLLoadingLayout) view.findViewById(R.id.locHotLoadingLayout);
		searchbar = (ZLSearchbarLayout) view.findViewById(R.id.searchBarLayout);
        mFindFriendBtn = (LinearLayout) view.findViewById(R.id.findFriendBtn);
        mMineFriendBtn = (LinearLayout) view.findViewById(R.id.mineFriendBtn);
        searchbar.setClickable(true);
		searchbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLActivityManager.search(getActivity(), null);
			}
		});
		moreLifeLayout = (LinearLayout) view.findViewById(R.id.moreLifeLayout);
		moreLifeLayout.setVisibility(View.GONE);
	}

    /**
     * 加载正文内容
     */
    private void showContentLayout() {
        mLocLayout.setVisibility(View.VISIBLE);
        networkFailView.setVisibility(View.GONE);
        // The fail view replaces the content only when life apps or businesses are empty and there
        // is no network. With both cached lists non-empty, the content stays visible offline.
        if ((AppState.lifeApps.size() == 0 || discoverLocHotLvAdapter.getCount() == 0) && !NetworkUtils2.isNetworkAvailable(getActivity())) {
            mLocLayout.setVisibility(View.GONE);
            networkFailView.setVisibility(View.VISIBLE);
            networkFailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click while still offline does nothing; once online it restores the
                    // content and asks the life layout for a new location.
                    if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                        mLocLayout.setVisibility(View.VISIBLE);
                        networkFailView.setVisibility(View.GONE);
                        mLifeLayout.requestLocation();
                    }
                }
            });
        }
    }
	
	@Override
	public void onBindData() {
		sv.scrollTo(0, 0);
		// Shows at most maxLifeAppShow (4) apps.
		mLifeLayout.loadLifeApps(maxLifeAppShow);
        if (AppState.lifeApps.size() > 0) {
        	moreLifeLayout.setVisibility(View.VISIBLE);
        }
		// The life layout calls refresh back. It re-checks visibility, reveals the more link and
		// reloads nearby businesses.
		mLifeLayout.setLifeAppListener(new ZLLifeLayout.LifeAppListener() {
			@Override
			public void refresh() {
                showContentLayout();
				moreLifeLayout.setVisibility(View.VISIBLE);
				getLocBusi(); // 刷新本地热点
			}
		});
		// Fetches automatically only when the list is empty, so businesses restored from cache in
		// onCreateView suppress the request here.
		if (discoverLocHotLvAdapter.getList() == null || discoverLocHotLvAdapter.getCount() == 0) {
			newsLoadingLayout.showLoading((View.OnClickListener) null);
			// Without life apps getLocBusi has no URLs, so the loading state stays until the
			// listener's refresh triggers a load.
			if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
                showContentLayout();
				getLocBusi(); // 请求本地热点
			}
		}
        // Runs even when the list came from cache, so the content-or-fail decision is always made.
        showContentLayout();
	}

	@Override
	public void umengPageStart() {
		MobclickAgent.onPageStart(AppState.PAGE_TAB_DISCOVER);
	}

	@Override
	public void umengPageEnd() {
		MobclickAgent.onPageEnd(AppState.PAGE_TAB_DISCOVER);
	}

	@Override
	public void onShow() {
		super.onShow();
		umengPageStart();
	}

	@Override
	public void onHide() {
		super.onHide();
		umengPageEnd();
        NetworkUtils2.hideKeyboard(getActivity());
		// Hiding the tab also cancels the life layout's pending requests.
		mLifeLayout.cancelRequests();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page timing is tracked on resume and pause only for the visible tab; tab switches are
		// covered by onShow and onHide.
		if (isCurTab) umengPageStart();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (isCurTab) umengPageEnd();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate, before any view exists, so onCreateView can fill it from cache and
		// reuse it whenever the view is recreated.
		discoverLocHotLvAdapter = new DpBusinessAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.zl_fragment_magic_discover, container, false);
		
		inject(rootView);
		
		newsTitleLayout.setTitle(getString(R.string.zl_hot_locs));
		mFriendLayout.setTitle(getString(R.string.zl_friend));
		newsTitleLayout.setAction(getString(R.string.zl_refresh), R.drawable.zl_btn_ref_selector, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetworkUtils2.isNetworkAvailable(getActivity())) { // 无网络
                    NetworkUtils2.showToast(getActivity(), getString(R.string.zl_load_fail_and_retry));
					return;
				}
				mLifeLayout.requestLocation(); // 重新定位，并重新刷新本地热点
			}
		});
		newsLv.setAdapter(discoverLocHotLvAdapter);
		mLifeLayout.setTitleAction(getString(R.string.zl_refresh), R.drawable.zl_btn_ref_selector, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetworkUtils2.isNetworkAvailable(getActivity())) { // 无网络
                    NetworkUtils2.showToast(getActivity(), getString(R.string.zl_load_fail_and_retry));
					return;
				}
				mLifeLayout.requestLocation(); // 重新定位，并重新刷新本地热点
			}
		});
		moreLifeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLActivityManager.findNear(getActivity());
			}
		});
		newsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the list's own adapter; a null item is ignored.
				DpBusiness dpBusiness = (DpBusiness) parent.getAdapter().getItem(position);
				if (dpBusiness != null) {
					ZLActivityManager.openBrowser(getActivity(), dpBusiness.business_url);
				}
			}
		});
		mFindFriendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                ZLActivityManager.findUser(getActivity());
			}
		});
        mMineFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login with the share-friend action instead.
                if (AppState.getCurrentUser() != null) {
                    ZLActivityManager.shareFriendsCenter(getActivity());
                } else {
                    LoginHelper.loginWithAction(getActivity(), R.string.zl_share_friend, null);
                }
            }
        });

        // Same cache key that getLocBusi writes, so the last successful load is shown before any
        // network call. An empty cached list is ignored.
        Cache cache = ZenLifeDatabase.getCache("locDPBusinesses");
        if (cache != null && cache.content != null) {
            ArrayList<DpBusiness> dpBusinesses = new Gson().fromJson(cache.content, new TypeToken<ArrayList<DpBusiness>>(){}.getType());
            if (dpBusinesses.size() > 0) {
                discoverLocHotLvAdapter.setList(dpBusinesses);
            }
        }

		if (bindDataImmediately) {
			onBindData();
		}
		return rootView;
	}

	@Deprecated
	private void callNewsLocApi() {
	}

    @Override
	public void onDestroyView() {
		super.onDestroyView();
        // Stops the pending load so its result is not delivered to views that no longer exist.
        releaseTask();
    }

    private void releaseTask() {
        if (threadSignal != null) {
            for (int i = 0; i < threadSignal.getCount(); i++) {
                threadSignal.countDown();
            }
            threadSignal = null;
        }
        // cancel(true) interrupts the worker, so a blocked signal.await() ends through the catch
        // in doInBackground. A cancelled AsyncTask then runs onCancelled instead of onPostExecute.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
        // Drops the Volley requests still queued under this fragment's tag.
        ApiUtils.cancelRequests(locBusQueue);
    }

	/**
	 * 请求本地热点接口数据
	 */
	private void getLocBusi() {
		// No life apps means no business URLs to query.
		if (AppState.lifeApps == null || AppState.lifeApps.size() <= 0) {
			return;
		}

        // Filled by the response callbacks; doInBackground reads it only after the latch reaches
        // zero.
        final ArrayList<DpBusiness> dpBusinesses = new ArrayList<DpBusiness>();
        // Clears any earlier load first, so two loads never write into the adapter.
        releaseTask();
        // Count 3 matches numOfReqs. Each sent request counts down once on success or error, and
        // unsent slots are counted down in doInBackground.
        final CountDownLatch signal = new CountDownLatch(3);
        threadSignal = signal;
		// Tapping the loading view retries the whole load.
		newsLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocBusi();
            }
        });
        asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                int numOfReqs = 3, cnt = 0;
                for (LifeApp lifeApp : AppState.lifeApps) {
                    // Only apps whose provider equals this fixed string are queried, in list
                    // order, up to three. With two matching apps, cnt is 2, the fill loop counts
                    // down once, and await waits for those two callbacks.
                    if ("\u5927\u4f17\u70b9\u8bc4".equals(lifeApp.provider)) {
                        callLocBusiApi(lifeApp.url, dpBusinesses, signal);
                        if (++cnt == numOfReqs) {
                            break;
                        }
                    }
                }
                // 未发出的请求不会回调，需要补足计数，否则会一直等待
                for (int i = cnt; i < numOfReqs; i++) {
                    signal.countDown();
                }
                try {
                    signal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The cache is written only when something was found, so a failed or empty load
                // keeps the previous cached list.
                if (dpBusinesses.size() > 0) {
                    String json = new Gson().toJson(dpBusinesses);
                    ZenLifeDatabase.saveCache("locDPBusinesses", null, json, System.currentTimeMillis());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Clears the finished task's references and cancels any leftover tagged requests.
                releaseTask();
                if (dpBusinesses.size() > 0) {
                    newsLoadingLayout.hide();
                    discoverLocHotLvAdapter.setList(dpBusinesses);
                } else {
                    newsLoadingLayout.showEmpty();
                }
                // Notifies even when empty, so the list redraws after showEmpty.
                discoverLocHotLvAdapter.notifyDataSetChanged();
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void callLocBusiApi(String url, final ArrayList<DpBusiness> dpBusinesses, final CountDownLatch signal) {
		// Rewrites the app URL through NearbyUrls with fixed arguments before requesting it.
		url = NearbyUrls.buildLimitedListUrl(url, 1, 5000, 1, 1, null);
		ApiUtils.getRequest(url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				try {
					String status = jsonObject.getString("status");
					// Businesses are added only when the status is OK and count is positive. Each
					// is passed through appendUrlWithUid, and its business_url is what the list
					// click opens.
					if ("OK".equalsIgnoreCase(status)) {
						int count = jsonObject.getInt("count");
						if (count > 0) {
							Gson gson = new Gson();
							JSONArray bArray = jsonObject.getJSONArray("businesses");
							for (int i = 0; i < bArray.length(); i++) {
								DpBusiness busi = gson.fromJson(bArray.getJSONObject(i).toString(), DpBusiness.class);
								busi.appendUrlWithUid();
								dpBusinesses.add(busi);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Counting down in finally means a malformed response cannot leave await
					// blocked. Items parsed before an exception stay in the shared list.
					signal.countDown();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
                // Errors count down too, so a failed request still completes the latch.
                signal.countDown();
			}
		}, locBusQueue, 1);
	}

}
