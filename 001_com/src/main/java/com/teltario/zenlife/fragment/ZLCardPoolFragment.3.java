package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.AdBannerItem;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.MiguMusicModel;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.RadioData;
import com.teltario.zenlife.models.ScenicSpotLiveModel;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLMobileLoanItem;
import com.teltario.zenlife.models.ZLVirtualGameInfo;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.models.ZlNewsCategoryM;
import com.teltario.zenlife.models.ZlNewsSubscribe;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NewsRepository;
import com.teltario.zenlife.utils.ZlAlbumUrls;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.ToastUtils;
import will.utils.location.LocationManager2;

/**
 * This fragment loads the data for each category card from a local cache or the server. The result
 * is stored in mUpdateDataMap under the card's category id, the adapter redraws that card, and
 * dealUpdateCard records success or failure.
 */
public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener {
	private final String TAG = ZLCardPoolFragment.class.getSimpleName();
    private CardAdapter mAdapter;

    private boolean mGetFriendFromServer = false;
    /**
     * Card data is keyed by category id, and each value's type depends on the card.
     */
    private HashMap<String, Object> mUpdateDataMap;
	private ZlNews newsSubscription;
	private ZlNewsSubscribe userSubscribe;
	private ArrayList<ZlNews> mBannerNews;

	// Callback without arguments
	public interface listener {
		void doListener();
	}

	protected void getGlobalShoppingFromServer(final CategoryCard card) {
		final String tag = "GlobalShopping";
		// An earlier request with the same tag is cancelled first, so a late reply cannot
		// overwrite newer data.
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getThemeListUrl(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				TypeToken<ArrayList<ZLMobileLoanItem>> typeToken = new TypeToken<ArrayList<ZLMobileLoanItem>>() {
				};
				ApiResponse<ArrayList<ZLMobileLoanItem>> result = new ApiResponse<>(response, typeToken);
				if (result.getSuccess()) {
					// The raw JSON is cached before the typed list is stored under the category
					// id. The card is redrawn first and then reported as updated. Errors leave the
					// card unchanged and report nothing.
					ZenLifeDatabase.saveCache("globalShopping", null, result.getRawJson(),
							System.currentTimeMillis());
					mUpdateDataMap.put(card.getCategory().id, result.getData());
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, tag, 1);
	}

	/**
	 * This returns null when nothing is cached under "adBanner".
	 */
	private ArrayList<AdBannerItem> getAdBannerFromCache(final CategoryCard card) {
		final Cache cache = ZenLifeDatabase.getCache("adBanner");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<AdBannerItem>> pageResultTypeToken = new TypeToken<ArrayList<AdBannerItem>>() {
			};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}


	protected void getAdBannerFromServer(final CategoryCard card) {
		final String tag = "AdBanner";
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getRankUrl(), new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.d("ZLCardPoolFragment123", response.toString());
						TypeToken<ArrayList<AdBannerItem>> typeToken = new TypeToken<ArrayList<AdBannerItem>>() {
						};
						ApiResponse<ArrayList<AdBannerItem>> result = new ApiResponse<>(response, typeToken);

						if (result.getSuccess()) {
							ZenLifeDatabase.saveCache("adBanner", null, result.getRawJson(),
									System.currentTimeMillis());
							mUpdateDataMap.put(card.getCategory().id, result.getData());
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}, tag,
				1);
	}

	private ArrayList<ScenicSpotLiveModel> getScenicSpotLiveFromCache(final CategoryCard card) {
		final Cache cache = ZenLifeDatabase.getCache("scenicSpotLive");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<ScenicSpotLiveModel>> pageResultTypeToken = new TypeToken<ArrayList<ScenicSpotLiveModel>>() {
			};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}

	protected void getScenicSpotLiveFromServer(final CategoryCard card) {
		final String tag = "ScenicSpotAdapter";
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getSearchUrl(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.d("ScenicSpotAdapter", response.toString());
						TypeToken<ArrayList<ScenicSpotLiveModel>> typeToken = new TypeToken<ArrayList<ScenicSpotLiveModel>>() {
						};
						ApiResponse<ArrayList<ScenicSpotLiveModel>> result = new ApiResponse<>(response, typeToken);

						if (result.getSuccess()) {
							ZenLifeDatabase.saveCache("scenicSpotLive", null,
									result.getRawJson(), System.currentTimeMillis());
							mUpdateDataMap.put(card.getCategory().id, result.getData());
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				},
				tag, 1);
	}

	private ArrayList<MiguMusicModel> getMiguMusicFromCache(final CategoryCard card) {
		final Cache cache = ZenLifeDatabase.getCache("miguMusic");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<MiguMusicModel>> pageResultTypeToken = new TypeToken<ArrayList<MiguMusicModel>>() {
			};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}

	protected void getMiguMusicFromServer(final CategoryCard card) {
		final String tag = "MiguMusic";
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getDownloadUrl(), new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.d("ZLCardPoolFragment123", response.toString());
						TypeToken<ArrayList<MiguMusicModel>> typeToken = new TypeToken<ArrayList<MiguMusicModel>>() {
						};
						ApiResponse<ArrayList<MiguMusicModel>> result = new ApiResponse<>(response, typeToken);

						if (result.getSuccess()) {
							ZenLifeDatabase.saveCache("miguMusic", null, result.getRawJson(),
									System.currentTimeMillis());
							mUpdateDataMap.put(card.getCategory().id, result.getData());
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only this feed reports a failed update, after redrawing with whatever
						// data is already held.
						if (card != null) {
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, false);
						}
					}
				}, tag,
				1);
	}

	private void getAppGameData(final CategoryCard card) {
		// Category "AI6" requests type 1; every other category requests type 2.
		List<ZlAppInfo> zlApps = AppInfoUtils.getRecommendApps("AI6".equals(card.getCategory().id) ? 1 : 2, new AppInfoUtils.AppLoadListener() {
			@Override
			public void onLoad(String exception, List<ZlAppInfo> result) {
				if (card != null) {
					mUpdateDataMap.put(card.getCategory().id, result);
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}
		}, new AppInfoUtils.AppErrorListener() {
			@Override
			public void onError(String error, List<ZlAppInfo> result) {
				if (card != null) {
					dealUpdateCard(card.getCategory().id, false);
				}
			}
		});
		// The list returned here is shown at once and is replaced when onLoad delivers the result.
		// Only the callbacks report success or failure through dealUpdateCard.
		if (zlApps != null && card != null) {
			mUpdateDataMap.put(card.getCategory().id, zlApps);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
	}

	private void getVirGame(final CategoryCard card) {
		List<ZLVirtualGameInfo> appgames = AppInfoUtils.getVirtualGames(new AppInfoUtils.VirtualGameLoadListener() {
			@Override
			public void onLoad(String exception, List<ZLVirtualGameInfo> result) {
				if (card != null) {
					mUpdateDataMap.put(card.getCategory().id, result);
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}
		}, new AppInfoUtils.VirtualGameErrorListener() {
			@Override
			public void onError(String error, ArrayList<ZLVirtualGameInfo> result) {
				if (card != null) {
					dealUpdateCard(card.getCategory().id, false);
				}
			}
		});
		if (appgames != null && card != null) {
			mUpdateDataMap.put(card.getCategory().id, appgames);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
	}

	private ArrayList<ShareItem> getShareItemsFrom() {
		final Cache cache = ZenLifeDatabase.getCache("friendShares");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<ShareItem>> pageResultTypeToken = new TypeToken<ArrayList<ShareItem>>() {};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}

	private void getShareItemsFromServer(final CategoryCard card) {
        // This flag is set before the first redraw so the card can draw a loading state. It is
        // cleared on both response and error, but only when card is non-null.
        mGetFriendFromServer = true;
		if (card != null) {
			mAdapter.notifyItemChange(card.getCategory().id);
		}
		// This cancels any pending request tagged with this fragment's TAG, so only the latest
		// friend-feed response reaches the card.
		ApiUtils.cancelRequests(TAG);
		String callUrl = ZlAlbumUrls.getFeedUrl(1);
		Map<String, String> map = new HashMap<String, String>();
		// Page 1 is requested with at most ten items.
		map.put("start", "" + CommonUtils.pageOffset(1));
		map.put("limit", "10");
		ApiUtils.postJsonMap(callUrl, map, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						TypeToken<PageResult<ShareItem>> typeToken = new TypeToken<PageResult<ShareItem>>() {
						};
						ApiResponse<PageResult<ShareItem>> result = new ApiResponse<>(response, typeToken);
						if(result.success && result.getData() != null && result.getData().getList() != null) {
							List<ShareItem> shareItems = result.getData().getList();
							// Only the first two shared items are cached, even though the request
							// asks for ten. A list of two or fewer is cached whole.
							if(shareItems.size() > 2) {
								shareItems = shareItems.subList(0, 2);
							}
							ZenLifeDatabase.saveCache("friendShares", null, new Gson().toJson(shareItems),
									System.currentTimeMillis());
						}
						if(card != null) {
							mGetFriendFromServer = false;
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if(card != null) {
							mGetFriendFromServer = false;
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, false);
						}
					}
				},
				TAG, 2);
	}

	/**
	 * On a cache hit, the album is shown without calling dealUpdateCard.
	 */
	private void getFlowData(final CategoryCard card) {
		ZLAlbum album = getFlowDataFromCache(card);
		if (album == null) {
			getFlowDataFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, album);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
	}

	/**
	 * This returns an empty list when nothing is cached, so callers can check size() instead of
	 * null.
	 */
	public ArrayList<ZlNewsCategoryM> getNewsChannelsFromCache() {
		String chinaNewsAI = "newsCategoriesAI25";
		ArrayList<ZlNewsCategoryM> channels = new ArrayList<ZlNewsCategoryM>();
		final Cache cache;
		cache = ZenLifeDatabase.getCache(chinaNewsAI);
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<ZlNewsCategoryM>> typeToken = new TypeToken<ArrayList<ZlNewsCategoryM>>() {};
			channels = new Gson().fromJson(cache.content, typeToken.getType());
		}
		return channels;
	}


		private void refreshSubscription(final CategoryCard card) {
			if (AppState.getCurrentUser() != null) {
				//获取用户的订阅
				if (userSubscribe == null) {
					Log.d("NewsDebug", "userSubscribe is null");
					NewsRepository.fetchSubscribe("chinanews");
					NewsRepository.setSubscribeListener(new NewsRepository.SubscribeListener() {
						@Override
						public void onUpdate(ZlNewsSubscribe subscribe) {
							// A new subscription discards the old subscribed news, in memory and
							// in the "newsSubscription" cache, before the card redraws.
							newsSubscription = null;
							ZenLifeDatabase.saveCache("newsSubscription", null, null,
									System.currentTimeMillis());

							userSubscribe = subscribe;
							if (card != null) {
								mAdapter.notifyItemChange(card.getCategory().id);
							}
						}

						@Override
						public void getSubscribeFail() {
							userSubscribe = null;
						}
					});
				}
				if (userSubscribe != null) {
					NewsRepository.fetchNewsSubscription(getActivity(),
							0, 0, userSubscribe.getProvince(),
							userSubscribe.getCategory(), "chinanews");
					NewsRepository.setNewsDataListener(new NewsRepository.NewsDataListener() {
						@Override
						public void onUpdate(ZlNews data) {
							newsSubscription = data;
							mAdapter.notifyItemChange(card.getCategory().id);
						}

						@Override
						public void getNewsDataFail(String res) {
						}
					});
				}
		}
	}
    /**
     * This posts {"id": albumId} to the banner URL. The caller handles success; any failure shows
     * a network-timeout toast.
     */
    private void callApiGetMoreUrl(CategoryCard categoryCard,
                                   Response.Listener<JSONObject> listener) {
        Map<String, String> map = new ArrayMap<String, String>();
        String albumId;
        albumId = categoryCard.getAlbumId();
        map.put("id", albumId);
        ApiUtils.postJsonMap(ZLUrls.getBannerUrl(),
                map, listener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showShort(getActivity(),
                                getActivity().getString(R.string.error_network_timeout));
                    }
                });
    }

	private void refreshCardpoolBanner(final CategoryCard card) {
		Log.d("BannerDebug", "getBannerNews start");
		// Banner news is requested for the province of the last known location.
		String province =   LocationManager2.getInstance().getMyLocation().province;
		NewsRepository.fetchBannerNews(getActivity(), province, "news", "chinanews");
		NewsRepository.setBannerListener(new NewsRepository.BannerNewsListener() {
			@Override
			public void onUpdate(ArrayList<ZlNews> data) {
				Log.d("BannerDebug", "getBannerNews suc");
				if (mBannerNews == null){
					mBannerNews = new ArrayList<ZlNews>();
				}
				// A null or empty result keeps the banners already held. The card is still redrawn
				// and reported as updated.
				if(data != null && data.size() > 0)
				{
					mBannerNews.clear();
					mBannerNews.addAll(data);
				}
				if (card != null && card.getCategory() != null) {
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}

			@Override
			public void getBannerNewsFail(String res) {
				Log.e("BannerDebug", "getBannerNewsFail:" + res);
				ArrayList<ZlNews> cache = NewsRepository.getCachedBannerNews();
				if (cache == null) {
					cache = new ArrayList<ZlNews>();
				}
				// Cached banners replace the current list only when at least one exists. The card
				// is then reported as failed either way.
				if (cache.size() > 0) {
					mBannerNews.clear();
					mBannerNews.addAll(cache);
				}
				if (card != null && card.getCategory() != null) {
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, false);
				}
			}
		});
	}

	/**
	 * Headlines come from cache, or from the server when none are cached. Cached banners are used
	 * when present; otherwise banners are fetched. Channel categories and the user's subscription
	 * are refreshed afterwards.
	 */
	private void getNewsData(final CategoryCard card) {
		Log.d("NewsDebug", "getNewsData+A");
		ArrayList<ZlNews> zlNewsList = getHeadLinesFromCache();
		if (zlNewsList == null) {
			Log.d("NewsDebug", "getNewsData+B");
			getHeadLinesFromServer(true, card, 0L);
		} else {
			Log.d("NewsDebug", "getNewsData+C:" + zlNewsList.size());
			mUpdateDataMap.put(card.getCategory().id, zlNewsList);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
		//普通的获取缓存中的图片
		ArrayList<ZlNews> cache = NewsRepository.getCachedBannerNews();
		if (cache != null && cache.size() > 0) {
			if (mBannerNews == null){
				mBannerNews = new ArrayList<ZlNews>();
			}
			if(cache.size() > 0)
			{
				mBannerNews.clear();
				mBannerNews.addAll(cache);
			}
			mAdapter.notifyItemChange(card.getCategory().id);
		} else {

			refreshCardpoolBanner(card);

		}
		ArrayList<ZlNewsCategoryM> channels = getNewsChannelsFromCache();
		// Categories are fetched only when none are cached. The fetched result is not used in this
		// call.
		if (channels == null || channels.size() <= 0) {
			NewsRepository.fetchCategories(getActivity(),"chinanews");
		}
		refreshSubscription(card);
	}


	/**
	 * On a cache hit, the radio list is not put into mUpdateDataMap. Only the card is redrawn and
	 * reported.
	 */
	private void getRadioData(final CategoryCard card) {
		ArrayList<RadioData> radioList = getRadioFromCache(card);
		if (radioList == null || radioList.size() == 0) {
			getRadioFromServer(card);
		} else {
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	/**
	 * A null or empty cache falls through to the server. Otherwise the cached list is shown and
	 * reported as updated.
	 */
	private void getMobileLoanData(final CategoryCard card) {
		ArrayList<ZLMobileLoanItem> list = getMobileLoanFromCache(card);
		if (list == null || list.size() == 0) {
			getMobileLoanFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	private void getAdData(final CategoryCard card) {
		ArrayList<AdBannerItem> list = getAdBannerFromCache(card);
		if (list == null || list.size() == 0) {
			getAdBannerFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	private void getMiguMusicData(final CategoryCard card) {
		ArrayList<MiguMusicModel> list = getMiguMusicFromCache(card);
		if (list == null || list.size() == 0) {
			getMiguMusicFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	private void getScenicSpotLiveData(final CategoryCard card) {

		ArrayList<ScenicSpotLiveModel> list = getScenicSpotLiveFromCache(card);
		if (list == null || list.size() == 0) {
			getScenicSpotLiveFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	private void getGlobalShoppingData(final CategoryCard card) {
		ArrayList<ZLMobileLoanItem> list = getGlobalShoppingFromCache(card);
		if (list == null || list.size() == 0) {
			getGlobalShoppingFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}


	/**
	 * The location timestamp is compared against System.currentTimeMillis(), so both are in
	 * milliseconds.
	 */
	private void getLocData(final CategoryCard card) {
		long setTime = LocationManager2.getInstance().getMyLocation().timestamp;
		long nowTime = System.currentTimeMillis();
		// 600 * 1000 ms is ten minutes. An older fix starts a new location lookup. A fresh fix
		// fetches location data only when AppState.lifeApps is null or empty.
		if(nowTime - setTime > 600 * 1000) {
			startLocing(card);
		} else {
			if(AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
				getLocDataFromServer(card);
			}
		}
	}

	/**
	 * Favourites need no fetch; the card is only redrawn.
	 */
	private void getMyFavorData(final CategoryCard card) {
		mAdapter.notifyItemChange(card.getCategory().id);
	}

	/**
	 * Friend shares are requested only for a logged-in user. Otherwise the card is left as it is.
	 */
	private void getFriendsData(final CategoryCard card) {
		if(AppState.getCurrentUser() != null) {
			getShareItemsFromServer(card);
		}
	}

}
