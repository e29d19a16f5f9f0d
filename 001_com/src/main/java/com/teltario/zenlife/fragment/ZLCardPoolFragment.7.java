package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.cardpool.NewsPagerAdapter;
import com.teltario.zenlife.guide.GuideDeal;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.models.ZlNewsSubscribe;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.NewsRepository;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.viewPager.LoopViewPager;

public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener
{
	private ZlNewsSubscribe userSubscribe;
	private ZlNews newsSubscription;
	private HashMap<String, Object> mUpdateDataMap;
	private ArrayList<ZlNews> mBannerNews;
	/**
	 * Mirrors the JSON list stored by ZenlifePrefs.setHeadLineReadedIds.
	 */
	private ArrayList<String> mHeadLineReadedIds;
	
	/**
	 * Indicator drawables indexed by banner position.
	 */
	private int[] headLineIndicator;
	/**
	 * Passed straight to setVisibility, so it holds a View visibility constant.
	 */
	private int bSubGuideShow;

	/**
	 * Binds category cards into RecyclerView holders.
	 */
	class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder>{
		
		/**
		 * Holder for the news card. It holds the banner pager, the flipping hot-spot tiles and the
		 * subscription panel.
		 */
		class NewsSubscribeViewHolder extends MyViewHolder{
			private LoopViewPager headLineVp;
			private ImageView indicatorIv;
			private TextView headLineTitle;
	
			private LinearLayout beforeSubscribe;
	
			private LinearLayout subscriptionParent;
			private LinearLayout normalParent;
			private RelativeLayout progress_bar_for_subscription;
			private RelativeLayout no_data;
			private RelativeLayout subscribedNews;
			private ZLNetworkImageView posterIv;
			private TextView backToNormal;
			private TextView subscribedTitle;
	
			private ViewFlipper hotSpotVF;
	
			private NewsPagerAdapter headLineVpAdapter;
			private View mSubcribeGuideView;
	
			@Override
			public void bindView(CategoryCard card) {
				super.bindView(card);
				// 热点
				ArrayList<ZlNews> zlNews = getHeadLinesFromCache();
				Log.d("lxj123", " bind news : " + (zlNews != null ? zlNews.size() : "zlNews is null"));
				Log.d("lxj123", " bSubGuideShow" + bSubGuideShow);
				headLineVpAdapter.setCard(card);
				mSubcribeGuideView.setVisibility(bSubGuideShow);
				// Content is shown only when both headline cache and banner list exist; otherwise
				// the loading layout stays up.
				if (zlNews != null && mBannerNews != null) {
					mLoadingLayout.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					// An empty banner list switches the flipper to child 1 and shows the
					// background instead of the pager.
					if (mBannerNews != null && mBannerNews.size() > 0) {
						 Log.d("FTT","D mBannerNews:"+mBannerNews);
						mViewFlipper.setDisplayedChild(0);
						headLineVpAdapter.setItems(mBannerNews);
						headLineVp.setAdapter(headLineVpAdapter);
						String text = headLineVpAdapter.getItem(0).getTitle();
						text = CommonUtils.unescapeHtml(text); 
						headLineTitle.setText(text);
						indicatorIv.setImageResource(headLineIndicator[0]);
						// A single banner needs no position indicator.
						if (mBannerNews.size() <= 1) {
							indicatorIv.setVisibility(View.GONE);
						} else {
							indicatorIv.setVisibility(View.VISIBLE);
						}
					} else {
						mViewFlipper.setDisplayedChild(1);
						background.setVisibility(View.VISIBLE);
						GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
					}
					
					// 方格热点
					if (zlNews != null && zlNews.size()> 0) {
						hotSpotVF.setInAnimation(getActivity(), R.anim.push_up_in);
						hotSpotVF.setOutAnimation(getActivity(), R.anim.push_up_out);
						hotSpotVF.setFlipInterval(5000);
						hotSpotVF.startFlipping();
						hotSpotVF.requestFocus();
						hotSpotVF.setClickable(true);
						// Each flipper child takes the title at its own position, so zlNews needs
						// at least as many items as the flipper has children.
						for (int i = 0; i < hotSpotVF.getChildCount(); i++) {
							Log.d("FTT","E:"+zlNews.size());
							String title = CommonUtils.unescapeHtml(zlNews.get(i).getTitle());
							((TextView) (hotSpotVF.getChildAt(i))).setText(title);
						}	
						hotSpotVF.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
									Toast.makeText(getActivity(), R.string.error_network_timeout, Toast.LENGTH_SHORT)
											.show();
								} else {
									String url = "";
									int index = -1;
									// The open tile is found by the displayed child's id, mapping
									// hotSpot1 to hotSpot5 onto list positions 0 to 4. Any other
									// id leaves url empty, so nothing below runs.
									int visibleId = hotSpotVF.getChildAt(hotSpotVF.getDisplayedChild()).getId();
									if (visibleId == R.id.hotSpot1) {
										url = zlNews.get(0).getUrl();
										index = 0;
									} else if (visibleId == R.id.hotSpot2) {
										url = zlNews.get(1).getUrl();
										index = 1;
									} else if (visibleId == R.id.hotSpot3) {
										url = zlNews.get(2).getUrl();
										index = 2;
									} else if (visibleId == R.id.hotSpot4) {
										url = zlNews.get(3).getUrl();
										index = 3;
									} else if (visibleId == R.id.hotSpot5) {
										url = zlNews.get(4).getUrl();
										index = 4;
									}
									if (url != null && url.length() > 0) {
										ZLActivityManager.openBrowser(getActivity(), url, "news");
										if(mCard!= null){
											UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
										}
										ZenLifeDatabase.deleteHeadLine(zlNews.get(index).getId());
										// Read ids are kept free of duplicates, and the whole list
										// is rewritten as JSON so prefs always hold the full set.
										if (index!=-1&&!mHeadLineReadedIds.contains(zlNews.get(index).getId())) {
											mHeadLineReadedIds.add(zlNews.get(index).getId());
											Gson gson = new Gson();
											String readIds = gson.toJson(mHeadLineReadedIds);
											ZenlifePrefs.getInstance().setHeadLineReadedIds(readIds);
										}
	
										// This query runs after the delete above, so it sees the
										// cache without the headline just read.
										ArrayList<ZlNews> newsItem = ZenLifeDatabase.getHeadLines(7, 5);
										if (newsItem != null && newsItem.size() > 0) {
											if (index != -1) {
												// Removing then appending keeps the list size fixed
												// and shifts later items left. Reading slot 1 of
												// five moves old slots 2 to 4 into 1 to 3, and the
												// new headline lands in slot 4. That is why the
												// refresh below starts at the clicked index.
												zlNews.remove(index);
												zlNews.add(newsItem.get(0));
												final int index1 = index;
												// Handler() posts on the current thread's looper.
												// Only slots from the clicked one onward are
												// relabelled, because earlier slots keep their
												// items.
												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {
														for (int i = index1; i < hotSpotVF.getChildCount(); i++) {
															String title = CommonUtils.unescapeHtml(zlNews.get(i).getTitle());
															((TextView) (hotSpotVF.getChildAt(i))).setText(title);
														}
													}
												}, 1000);
											}
										}
	
										// A server fetch runs when six or fewer cached headlines
										// remain. It starts from the oldest known timestamp: the
										// last refill item, or the last shown headline when the
										// refill list is empty. A null result skips the fetch.
										if (newsItem != null && newsItem.size() <= 6) {									
											long startTtime;
											if (newsItem.size() == 0) {
												startTtime = zlNews.get(zlNews.size() - 1).getTimeStamp();
											} else {
												startTtime = newsItem.get(newsItem.size() - 1).getTimeStamp();
											}								
											getHeadLinesFromServer(true,  mCard, getSearchTime(startTtime));
										}
										// The key formats to "cardPoolHOTSPOTAI25". The reordered
										// list is stored there and in the update map under the
										// category id.
										mUpdateDataMap.put(mCard.getCategory().id, zlNews);
										String key = String.format("%s%s", "cardPoolHOTSPOT", "AI25");
										String content = new Gson().toJson(zlNews);
										ZenLifeDatabase.saveCache(key, null, content, System.currentTimeMillis());
									}
								}
							}
						});
					}else {
						mViewFlipper.setDisplayedChild(1);
						background.setVisibility(View.VISIBLE);
						GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
					}
	
					headLineVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
	
						@Override
						public void onPageSelected(int position) {
							// Pager positions are folded by % 3 onto both the adapter items and
							// headLineIndicator. For example, position 4 shows item 1 and
							// indicator 1.
							String text = headLineVpAdapter.getItem(position % 3).getTitle();
							Log.d("FTT+i", "" + position);
							text = CommonUtils.unescapeHtml(text);
							headLineTitle.setText(text);
							indicatorIv.setImageResource(headLineIndicator[position % 3]);
						}
	
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						}
	
						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
	
					mMoreLayout.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View view) {
							if(mCard!= null){
								UserLogUtils.logCategoryAlbum(card.getCategory().id, mCard.getAlbumId());
								ZLActivityManager.newsSubject(getActivity(), card);
							}	
						}
					});
					
					mNoDataTv.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							if(mCard!= null){
								getNewsData(mCard);
								mViewFlipper.setVisibility(View.GONE);
								mLoadingLayout.setVisibility(View.VISIBLE);
								background.setVisibility(View.GONE);
							}
						}
					});
	
					// Every subscription panel's visibility is set on each bind, so a reused
					// holder keeps nothing from its last card.
					if (AppState.getCurrentUser() == null) {
						beforeSubscribe.setVisibility(View.VISIBLE);
						GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", true);
						progress_bar_for_subscription.setVisibility(View.GONE);
						no_data.setVisibility(View.GONE);
						subscribedNews.setVisibility(View.GONE);
						subscribe.setVisibility(View.GONE);
					} else {
						beforeSubscribe.setVisibility(View.GONE);
						progress_bar_for_subscription.setVisibility(View.GONE);
						no_data.setVisibility(View.GONE);
						subscribedNews.setVisibility(View.VISIBLE);
						subscribe.setVisibility(View.VISIBLE);
						// A cached subscription wins. Without one, a saved userSubscribe triggers
						// a fetch; with neither, the subscribe prompt shows.
						newsSubscription = NewsRepository.getCachedSubscription();
						
						if (newsSubscription != null) {
							Log.d("FTT+posterIv1:", newsSubscription.getThumbRecommend() + ";");
							posterIv.setImageUrl(newsSubscription.getThumbRecommend(),
									ImageCacheManager.getInstance().getImageLoader(false));
							subscribedTitle.setText(newsSubscription.getTitle());
							GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
						} else if (userSubscribe != null) {
							GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
							NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, userSubscribe.getProvince(),
									userSubscribe.getCategory(), "chinanews");
							NewsRepository.setNewsDataListener(new NewsRepository.NewsDataListener() {
								@Override
								public void onUpdate(ZlNews news) {
									Log.d("FTT+posterIv2:", news.getThumbRecommend() + ":");
									posterIv.setImageUrl(news.getThumbRecommend(),
											ImageCacheManager.getInstance().getImageLoader(true));
									String title = news.getTitle();
									title = CommonUtils.unescapeHtml(title);
									subscribedTitle.setText(title);
								}
	
								@Override
								public void getNewsDataFail(String errorMsg) {
									beforeSubscribe.setVisibility(View.GONE);
									progress_bar_for_subscription.setVisibility(View.GONE);
									no_data.setVisibility(View.VISIBLE);
									subscribedNews.setVisibility(View.GONE);
									subscribe.setVisibility(View.GONE);
								}
							});
						} else {
							beforeSubscribe.setVisibility(View.VISIBLE);
							progress_bar_for_subscription.setVisibility(View.GONE);
							no_data.setVisibility(View.GONE);
							subscribedNews.setVisibility(View.GONE);
							subscribe.setVisibility(View.GONE);
							GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", true);
						}
					}
	
					beforeSubscribe.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// subscribeNews runs only when dealOnClick returns false.
							boolean b = GuideDeal.dealOnClick(getActivity(), "asus.subscription");
							if (!b){
								subscribeNews();
							}
						}
					});
					subscribedNews.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							subscribeNews();
							// Returning true consumes the long press, so the click listener does
							// not also fire.
							return true;
						}
					});
					
					
					mRefreshLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							subscribeNews();
						}
					});
					
					posterIv.setDefaultImageResId(R.drawable.img_subscription);
	
					no_data.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (userSubscribe != null) {
								// Shows the progress bar and hides the other panels while the
								// subscription is refetched.
								progress_bar_for_subscription.setVisibility(View.VISIBLE);
								no_data.setVisibility(View.GONE);
								subscribedNews.setVisibility(View.GONE);
								subscribe.setVisibility(View.GONE);
	
								GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
								NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, userSubscribe.getProvince(),
										userSubscribe.getCategory(), "chinanews");
								NewsRepository.setNewsDataListener(new NewsRepository.NewsDataListener() {
									@Override
									public void onUpdate(ZlNews news) {
										progress_bar_for_subscription.setVisibility(View.GONE);
										no_data.setVisibility(View.GONE);
										subscribedNews.setVisibility(View.VISIBLE);
										subscribe.setVisibility(View.VISIBLE);
										Log.d("FTT+posterIv5:", news.getThumbRecommend() + ":");
										posterIv.setImageUrl(news.getThumbRecommend(),
												ImageCacheManager.getInstance().getImageLoader(true));
										String title = news.getTitle();
										title = CommonUtils.unescapeHtml(title);
										subscribedTitle.setText(title);
										newsSubscription = news;
									}
	
									@Override
									public void getNewsDataFail(String errorMsg) {
										beforeSubscribe.setVisibility(View.GONE);
										progress_bar_for_subscription.setVisibility(View.GONE);
										no_data.setVisibility(View.VISIBLE);
										subscribedNews.setVisibility(View.GONE);
										subscribe.setVisibility(View.GONE);
									}
								});
							} else {
								beforeSubscribe.setVisibility(View.VISIBLE);
								progress_bar_for_subscription.setVisibility(View.GONE);
								no_data.setVisibility(View.GONE);
								subscribedNews.setVisibility(View.GONE);
								subscribe.setVisibility(View.GONE);
								GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", true);
							}
						}
					});
	
					// Leaves the subscription view and returns to the normal one.
					backToNormal.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							normalParent.setVisibility(View.VISIBLE);
							subscriptionParent.setVisibility(View.GONE);
						}
					});
					
					subscribedNews.setOnClickListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View v) {
							if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
								Toast.makeText(getActivity(), R.string.error_network_timeout, Toast.LENGTH_SHORT)
										.show();
							} else {
								// If the field was cleared, the cached subscription is tried
								// before giving up.
								if (newsSubscription == null) {
									newsSubscription = NewsRepository.getCachedSubscription();
								}
								if (newsSubscription != null) {
									ZLActivityManager.openBrowser(getActivity(), newsSubscription.getUrl(), "news");
									if (mCard != null) {
										UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
									}
	
									String province = LocationManager2.getInstance().getMyLocation().province;
									// The stored offset walks through cached subscription items,
									// one step per click. For example, offset 3 reads from 3 and
									// stores 4. When six or fewer items come back, it restarts at
									// 0 and asks the server for more.
									int offset = ZenlifePrefs.getInstance().getNewsSubGetOffset();
									ArrayList<ZlNews> newsItem = ZenLifeDatabase.getNewsSubForCardpool(100, offset);
									if (newsItem == null || newsItem.size() <= 6) {
										Log.d("FTT+subscribedNews", "newsItem is null");
										offset = 0;
										newsItem = ZenLifeDatabase.getNewsSubForCardpool(100, offset);
										NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, province,
												newsSubscription.getCategoryM().getCategory(), "chinanews");
									}
									if (newsItem != null && newsItem.size() > 0) {
										ZlNews newscontent = newsItem.get(0);
										final ZlNews finalnews = newscontent;
										// newsSubscription is replaced only when this runs a
										// second later. Until then it still holds the opened item,
										// and the favor-list entry and cache save below refer to
										// that item.
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												newsSubscription = finalnews;
												posterIv.setImageUrl(newsSubscription.getThumbRecommend(),
														ImageCacheManager.getInstance().getImageLoader(true));
												subscribedTitle.setText(newsSubscription.getTitle());
											}
										}, 1000);
										offset += 1;
										ZenlifePrefs.getInstance().setNewsSubGetOffset(offset);
									}
	
									// The opened id is added to recentFavorItems only once.
									if (!AppWidgetConstants.recentFavorItems.contains(newsSubscription.getId())) {
										Log.d("FTT", "add to readNewsIds");
										AppWidgetConstants.recentFavorItems.add(newsSubscription.getId());
									}
	
									if (newsItem != null && newsItem.size() <= 6) {
										Log.d("FTT+subscribedNews", "2:newsItem is smaller than 6");
										NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, province,
												newsSubscription.getCategoryM().getCategory(), "chinanews");
									}
	
									String json = new Gson().toJson(newsSubscription);
									ZenLifeDatabase.saveCache("newsSubscription", null, json,
											System.currentTimeMillis());
								}
	
							}
						}
					});
				} else {					
					// Keeps the loading layout visible until both lists are available.
					mViewFlipper.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
					background.setVisibility(View.GONE);
				}
			}
		}	
	}
}
