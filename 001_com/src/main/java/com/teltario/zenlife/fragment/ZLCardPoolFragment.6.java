package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.cardpool.AlbumAdapter2;
import com.teltario.zenlife.cardpool.AppCardAdapter;
import com.teltario.zenlife.cardpool.CardPoolPosterAdapter;
import com.teltario.zenlife.cardpool.FriendShareAdapter;
import com.teltario.zenlife.cardpool.NewsPagerAdapter;
import com.teltario.zenlife.cardpool.VirtualGameCardAdapter;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.LocLife;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLVirtualGameInfo;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.LoginHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import will.utils.CommonUtils;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.widget.viewPager.LoopViewPager;

/**
 * Card pool screen. mUpdateDataMap is keyed by category id, and the value type depends on the
 * card: a ZLAlbum for poster cards, an ArrayList of ZlAppInfo or ZLVirtualGameInfo for app and
 * game cards. A missing key means that card's data has not arrived yet.
 */
public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener {
	private HashMap<String, Object> mUpdateDataMap;
	private boolean isLocSuccess;
	private boolean mGetingLocInfoForServcie;
	private boolean mLocing;
	private boolean mGetFriendFromServer;

	/**
	 * In every holder, child 0 of mViewFlipper is the data grid or list and child 1 is the no-data
	 * text (mNoDataTv). Each bindView picks one of them and switches between the flipper,
	 * background and mLoadingLayout.
	 */
	class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder> {

		class BigPosterViewHolder extends MyViewHolder {

			private CardPoolPosterAdapter appGvAdapter;
			private GridView mDataGv;

			public BigPosterViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new CardPoolPosterAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				// A null value means still loading, which shows the spinner. A non-null album with
				// no items shows the no-data child.
				final ZLAlbum zlAlbum = (ZLAlbum) mUpdateDataMap.get(card.getCategory().id);
				if (zlAlbum == null) {
					mViewFlipper.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
				} else {
					background.setVisibility(View.VISIBLE);
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.bindData(zlAlbum, card);
						// The adapter is set again after bindData so the GridView rebuilds its
						// cells, rather than relying on notifyDataSetChanged.
						mDataGv.setAdapter(appGvAdapter);
					} else {
						mViewFlipper.setDisplayedChild(1);
					}
					// Listeners are attached only once data exists, so while loading, the "more"
					// and retry clicks keep whatever listener was set last.
					mMoreLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mCard != null) {
								UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
								switch (card.getCategory().id) {
								case "AI23":
									ZLActivityManager.videoMain(getActivity());
									break;
								case "AI18":
									ZLActivityManager.miguReaderMain(getActivity());
									break;
								default:
									ZLActivityManager.openItem(getActivity(), zlAlbum,null);
									break;
								}
							}
						}
					});
					mNoDataTv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mCard != null) {
								getFlowDataFromServer(mCard);
							}
						}
					});
				}
			}
		}

		class FriendsViewHolder extends MyViewHolder {

			private FriendShareAdapter appGvAdapter;
			private ListView mDataGv;

			public FriendsViewHolder(View itemView) {
				super(itemView);
				mDataGv = (ListView) itemView.findViewById(R.id.dataGv);
                // The refresh control is made visible in the constructor, so only holders that do
                // this show it.
                mRefreshLayout.setVisibility(View.VISIBLE);
				appGvAdapter = new FriendShareAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				if(mGetFriendFromServer){
					mLoadingLayout.setVisibility(View.VISIBLE);
					// During a server fetch the flipper is hidden only when it shows the no-data
					// child. A list that is already shown stays visible behind the spinner.
					if(mViewFlipper.getDisplayedChild()==1){
						mViewFlipper.setVisibility(View.GONE);
					}
					background.setVisibility(View.GONE);
				}else{
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					background.setVisibility(View.VISIBLE);
				}
                if(AppState.getCurrentUser()==null){
                    mViewFlipper.setDisplayedChild(1);
                    mNoDataTv.setText(getString(R.string.login_to_get_content));
                    // The no-data text is shown only when the spinner is gone, so the two never
                    // overlap.
                    mViewFlipper.setVisibility(mLoadingLayout.getVisibility() == View.GONE ? View.VISIBLE:View.GONE);
                }else{
                    ArrayList<ShareItem> shareItems = getShareItemsFrom();
                    if (shareItems == null || shareItems.size() == 0) {
                        mViewFlipper.setDisplayedChild(1);
                        mViewFlipper.setVisibility(mLoadingLayout.getVisibility() == View.GONE ? View.VISIBLE:View.GONE);
                        mNoDataTv.setText(getString(R.string.zl_click_to_find_friends));
                    } else {
                        mViewFlipper.setDisplayedChild(0);
                        mViewFlipper.setVisibility(View.VISIBLE);
                        appGvAdapter.bindData(shareItems, card);
                        appGvAdapter.notifyDataSetChanged();
                    }
                }
				mRefreshLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        if(AppState.getCurrentUser()==null){
                            // Both callbacks are empty, so a login started from the refresh
                            // control does not trigger a fetch. The no-data click below fetches
                            // after login.
                            LoginHelper.login2(getActivity(), new LoginHelper.LoginListener() {
                                @Override
                                public void login() {}
                                @Override
                                public void finish() {}
                            });
                        }else{
					        getShareItemsFromServer(mCard);
                        }
					}
				});
				mMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// This logs under the widget provider name, not the card's category id.
						UserLogUtils.logCategoryAlbum("com.teltario.zenlife.appwidget.ZLFriendsProvider",mCard.getAlbumId());
                        if(AppState.getCurrentUser()==null){
                            LoginHelper.loginWithAction(getActivity(),R.string.zl_share_friend,null);
                        }else{
					        ZLActivityManager.myFriendsCenter(getActivity());
                        }
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        if(AppState.getCurrentUser()==null){
                            LoginHelper.login2(getActivity(), new LoginHelper.LoginListener() {
                                @Override
                                public void login() {
                                    getShareItemsFromServer(mCard);
                                }
                                @Override
                                public void finish() {}
                            });
                        }else{
					        getShareItemsFromServer(mCard);
                        }

					}
				});
			}
		}
	
		class AppVirGameViewHolder extends MyViewHolder {

			private VirtualGameCardAdapter appGvAdapter;
			private GridView mDataGv;

			public AppVirGameViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new VirtualGameCardAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				// This is an unchecked cast: the map entry for this category must be an ArrayList
				// of ZLVirtualGameInfo, or a ClassCastException is thrown. The captured list is
				// null while the card is loading.
				final ArrayList<ZLVirtualGameInfo> apps = (ArrayList<ZLVirtualGameInfo>) mUpdateDataMap.get(card.getCategory().id);
				if (apps == null) {
					mViewFlipper.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
				} else {
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					background.setVisibility(View.VISIBLE);
					if (apps.size() > 0) {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.setData(apps, card);
						appGvAdapter.notifyDataSetChanged();
					} else {
						mViewFlipper.setDisplayedChild(1);
					}
				}
				mMoreLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mCard != null) {
						    ZLActivityManager.openZLVirtualGames(getActivity(),apps);
						}
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mCard != null) {
							getVirGame(mCard);
						}
					}
				});
			}
		}

		class AppViewHolder extends MyViewHolder {

			private AppCardAdapter appGvAdapter;
			private GridView mDataGv;
			public AppViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new AppCardAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				// This uses the same unchecked-cast rule as the game card: the entry must be an
				// ArrayList of ZlAppInfo.
				final ArrayList<ZlAppInfo> apps = (ArrayList<ZlAppInfo>) mUpdateDataMap.get(card.getCategory().id);
				if (apps == null) {
					mViewFlipper.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
				} else {
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					background.setVisibility(View.VISIBLE);
					if (apps.size() > 0) {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.setData(apps, card);
						appGvAdapter.notifyDataSetChanged();
					} else {
						mViewFlipper.setDisplayedChild(1);
					}
				}
				mMoreLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mCard != null) {
						    // recommendType is 2 unless the category is AI6, in which case it is
						    // 1. AI4 opens the game center and does not use the value.
						    int recommendType = 2;
						    if("AI6".equals(mCard.getCategory().id)){
						        recommendType = 1;
						    }
						    UserLogUtils.logCategoryAlbum(mCard.getCategory().id,mCard!=null?mCard.getAlbumId():null);
    						if("AI4".equals(mCard.getCategory().id)){
    						    ZLActivityManager.openZLGameCenter(getActivity());
    						}else{
    						    ZLActivityManager.openZLAppCenter(getActivity(), recommendType);
    						}
						}
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mCard != null) {
							getAppGameData(mCard);
						}
					}
				});
			}
		}
	
		class MyFavorViewHolder extends MyViewHolder {
			private AlbumAdapter2 appGvAdapter;
			private GridView mDataGv;

			public MyFavorViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new AlbumAdapter2(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				// The favourites card never shows the spinner. Its data comes synchronously from
				// the local database on every bind.
				mLoadingLayout.setVisibility(View.GONE);
				background.setVisibility(View.VISIBLE);
				// A signed-out user sees the login prompt in the no-data child instead of stored
				// favourites.
				if (AppState.getCurrentUser() == null) {
					mViewFlipper.setDisplayedChild(1);
					mNoDataTv.setText(getString(R.string.login_to_get_content));
				} else {
					// The (String) cast selects the String overload of getAlbums for a null
					// argument.
					ArrayList<ZLAlbum> defaultMyFavor = ZenLifeDatabase.getAlbums((String) null);
					if (defaultMyFavor == null || defaultMyFavor.size() == 0) {
						mViewFlipper.setDisplayedChild(1);
						mNoDataTv.setText(getString(R.string.zl_appwidget_nodata));
					} else {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.bindData(defaultMyFavor, card);
						appGvAdapter.notifyDataSetChanged();
					}
				}
				mMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mCard!=null){
						    UserLogUtils.logCategoryAlbum("AI10", mCard.getAlbumId());
							// When signed out, the manage screen opens only after a successful
							// login.
							if (AppState.getCurrentUser() == null) {
								LoginHelper.login2(getActivity(), new LoginHelper.LoginListener() {
									@Override
									public void login() {
										ZLActivityManager.albumItemToManage(getActivity(), null);
									}

									@Override
									public void finish() {

									}
								});
							} else {
								ZLActivityManager.albumItemToManage(getActivity(), null);
							}

						}
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (AppState.getCurrentUser() == null) {
							LoginHelper.login2(getActivity(), new LoginHelper.LoginListener() {
								@Override
								public void login() {
								}

								@Override
								public void finish() {

								}
							});
						} else {
							getMyFavorDataFromServer(mCard);
						}

					}
				});
			}
		}

		class LocViewHolder extends MyViewHolder {
            private com.teltario.zenlife.cardpool.LifeAppAdapter appGvAdapter;
			private GridView mDataGv;

			public LocViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
                // Same as the friends card: the refresh control is shown once at construction.
                mRefreshLayout.setVisibility(View.VISIBLE);
                appGvAdapter = new com.teltario.zenlife.cardpool.LifeAppAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				// These visibilities are provisional. The mLocing branch further down always sets
				// mLoadingLayout and background again, so that branch decides the final state.
				if (mGetingLocInfoForServcie) {
					mLoadingLayout.setVisibility(View.VISIBLE);
					background.setVisibility(View.GONE);
				} else {
					mLoadingLayout.setVisibility(View.GONE);
					background.setVisibility(View.VISIBLE);
				}

				// The database cache is read only when the shared list is empty, so items are not
				// appended twice on rebind.
				if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
					Cache cache = ZenLifeDatabase.getCache("lifeApps");
					if (cache != null && cache.content != null) {
						LocLife locLife = new Gson().fromJson(cache.content, LocLife.class);
						// This fills the shared AppState.lifeApps from the cached JSON, so the
						// card can show data with no server call. Other readers of AppState see
						// the added items too.
						AppState.lifeApps.addAll(locLife.list);
					}
				}
				mViewFlipper.setVisibility(View.VISIBLE);
				if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
					mViewFlipper.setDisplayedChild(0);
					appGvAdapter.bindData(AppState.lifeApps, mCard);
					appGvAdapter.notifyDataSetChanged();
				} else {
					mViewFlipper.setDisplayedChild(1);
				}
				MyLocation mylocation = LocationManager2.getInstance().getMyLocation();
				String locStr = CommonUtils.formatLocation(mylocation);
				android.util.Log.d("ZLCardPool", "LocViewHolder locstr:  " + locStr);
				// While a location lookup runs, the spinner appears only when there are no life
				// apps to show. Otherwise the old list stays visible under the "locating" text.
				if (mLocing) {
					refreshText.setText(R.string.zl_locating);
					refreshText.setVisibility(View.VISIBLE);
					mRefreshLayout.setVisibility(View.GONE);
					if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
						mLoadingLayout.setVisibility(View.GONE);
					} else {
						mLoadingLayout.setVisibility(View.VISIBLE);
					}
					background.setVisibility(View.GONE);
				} else {
					refreshText.setText("");
					refreshText.setVisibility(View.GONE);
						mRefreshLayout.setVisibility(View.VISIBLE);
                    mLoadingLayout.setVisibility(View.GONE);
                    background.setVisibility(View.VISIBLE);
				}
				// An empty formatted location falls back to the generic "find near" title.
				if (!TextUtils.isEmpty(locStr)) {
					mTile.setText(locStr);
				} else {
					mTile.setText(getString(R.string.zl_find_near));
				}
				// This applies the same state as the mLocing branch right away, so the card shows
				// "locating" before the next rebind.
				mRefreshLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
							startLocing(card);
							refreshText.setText(R.string.zl_locating);
							refreshText.setVisibility(View.VISIBLE);
							mRefreshLayout.setVisibility(View.GONE);
							if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
								mLoadingLayout.setVisibility(View.GONE);
							} else {
								mLoadingLayout.setVisibility(View.VISIBLE);
							}
							background.setVisibility(View.GONE);
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The server reload is reached only through this branch. Every other case
						// starts a new location lookup.
						if (System.currentTimeMillis() - LocationManager2.getInstance().getMyLocation().timestamp <= 0 && isLocSuccess) {
							boolean hasCache = true;
							Cache cache = ZenLifeDatabase.getCache("lifeApps");
							// cached life apps younger than a week are not reloaded
							if (cache != null && cache.content != null) {
								// 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int,
								// so the product does not overflow before the long subtraction.
								if (System.currentTimeMillis() - cache.time <= 7 * 24 * 60 * 60 * 1000) {
									hasCache = false;
								}
							}
							if (hasCache) {
								getLocDataFromServer(mCard);
							}
						} else {							
							startLocing(card);
						}
					}
				});
				mMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    UserLogUtils.logCategoryAlbum("AI11",mCard.getAlbumId());
						ZLActivityManager.findNear(getActivity());
					}
				});
			}
		}

        /**
         * This holder has no bindView override, so binding uses MyViewHolder's version only.
         */
        class NewsSubscribeViewHolder extends MyViewHolder{
            private LoopViewPager headLineVp;
            private ImageView indicatorIv;
            private TextView headLineTitle;
            private RelativeLayout subscribedNews;
            private TextView subscribedTitle;
            private ZLNetworkImageView posterIv;
            private GridView columnGv;
            private ViewFlipper hotSpotVF;
            private RelativeLayout no_data;
            private RelativeLayout progress_bar_for_subscription;

            private LinearLayout normalParent;
            private LinearLayout subscriptionParent;
            private LinearLayout beforeSubscribe;
            private TextView backToNormal;
            private View mSubcribeGuideView;
            private NewsPagerAdapter headLineVpAdapter;

            public NewsSubscribeViewHolder(View itemView) {
                super(itemView);
                normalParent= (LinearLayout) itemView.findViewById(R.id.normalParent);
                headLineVp= (LoopViewPager) itemView.findViewById(R.id.headLineVp);
                headLineTitle= (TextView) itemView.findViewById(R.id.headLineTitle);
                indicatorIv= (ImageView) itemView.findViewById(R.id.barSign);
                subscribedNews= (RelativeLayout) itemView.findViewById(R.id.subscribedNews);
                posterIv= (ZLNetworkImageView) itemView.findViewById(R.id.subscribedIv);
                posterIv.setRound(true);
                subscribedTitle= (TextView) itemView.findViewById(R.id.subscribedTitle);
                subscriptionParent= (LinearLayout) itemView.findViewById(R.id.subscriptionParent);
                columnGv= (GridView) itemView.findViewById(R.id.columnGv);
                beforeSubscribe= (LinearLayout) itemView.findViewById(R.id.beforeSubscribe);
                hotSpotVF= (ViewFlipper) itemView.findViewById(R.id.hotSpotVF);
                progress_bar_for_subscription= (RelativeLayout) itemView.findViewById(R.id.progress_bar_for_subscription);
                no_data= (RelativeLayout) itemView.findViewById(R.id.no_data);
                backToNormal= (TextView) itemView.findViewById(R.id.backToNormal);
                mSubcribeGuideView = itemView.findViewById(R.id.subcribeGuideView);
                headLineVpAdapter = new NewsPagerAdapter(getActivity());
                // The shared header shows the subscribe text in place of the refresh icon for this
                // card type.
                mRefreshLayout.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                subscribeTv.setVisibility(View.VISIBLE);
                // The subscribe control follows subscribedNews' visibility as inflated from the
                // layout. This is checked once here and not on rebind.
                if(subscribedNews.getVisibility()==View.VISIBLE){
                    subscribe.setVisibility(View.VISIBLE);
                }else{
                    subscribe.setVisibility(View.GONE);
                }
            }


        }


	}

}
