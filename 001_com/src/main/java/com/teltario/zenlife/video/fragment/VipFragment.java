/*
 * Runs a VIP video screen: a title strip and a ViewPager share one channel list, with page 0 as a
 * recommended list (banner header plus video cards) and later pages as channel filter views.
 * resetPage fills that shared list. Showing the main page POSTs for data, caches network
 * responses, and parses them into the banner and card lists. A handler on the fragment's thread
 * then refreshes the views. Scrolling to the list bottom appends more cards, and pulling the list
 * down clears and refetches everything. All of these paths start a request only while
 * mLoadingState is 0.
 */
package com.teltario.zenlife.video.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.adapter.VideoCardAdapter;
import com.teltario.zenlife.video.adapter.VideoVipPagerAdapter;
import com.teltario.zenlife.video.card.VideoCard;
import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.card.VideoCardX;
import com.teltario.zenlife.video.card.VideoFilterView;
import com.teltario.zenlife.video.data.JasonSubjectData;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoMainDataMsg;
import com.teltario.zenlife.video.data.VideoTopBannerData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoBannerView;
import com.teltario.zenlife.video.view.VideoLoadingFooter;
import com.teltario.zenlife.video.view.VideoTitleListViewTemp;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class VipFragment extends BaseVideoFragment implements ViewPager.OnPageChangeListener, View.OnTouchListener,
		AbsListView.OnScrollListener, VideoCard.FilterListener, VideoCardX.FilterListener, VideoTitleListViewTemp.SelectListener {

	/**
	 * Tag passed to VideoLog.logWithTag; other log calls use VideoLog.logInfo without it.
	 */
	private final String TAG = "LEE>>VideoVipFragment";

	private Context mContext;

	private VideoTitleListViewTemp mTitleList;

	private ViewPager mRootPagerView;
	private VideoVipPagerAdapter mVipPageAdapter;
	/**
	 * -1 selects the main page (the synthetic entry added by addMainVipPage also has ID -1); any
	 * other value is a channel ID, and onFragmentShow branches on it.
	 */
	private int curPageID = -1;

	/**
	 * The same list instance is handed to the title strip and the pager adapter in onCreateView,
	 * so resetPage edits it in place and then asks both to rebuild.
	 */
	private ArrayList<VideoChanelData> mChanelDataList;

	private ListView mMainPageView;
	private VideoFilterView mFilterView;
	private VideoCardAdapter mVideoCardAdapter;

	/**
	 * Filled by VideoDataParser.fillMainPage and pushed to the banner view by handler message 1.
	 */
	ArrayList<VideoTopBannerData> mBannerDataList = new ArrayList<VideoTopBannerData>();

	/**
	 * The card adapter holds this same list through setCards, so appending to it and calling
	 * notifyDataSetChanged is enough to show new cards.
	 */
	private ArrayList<VideoCardData> mVideoCardDataList = new ArrayList<VideoCardData>();

	/**
	 * Set by resetPage and cleared only once the views exist to be rebuilt.
	 */
	private boolean mChanelChanged = false;
	/**
	 * These two flags are set by comparing list sizes before and after parsing, then consumed and
	 * reset by handler message 1.
	 */
	private boolean mVideoCardDataChanged = false;
	private boolean mVideoBannerDataChanged = false;
	/**
	 * True once onCreateView has built the views, so resetPage knows whether it can rebuild them.
	 */
	private boolean haveCreated = false;

	/**
	 * Every check compares only against 0, so any other value blocks a new request until a handler
	 * or listener writes 0 again.
	 */
	private int mLoadingState = 0; // 0, none; 1, loading; 2, loaded; -1, error

	private View mHeaderView;
	private VideoBannerView mBannerView;

	/**
	 * Pull-to-refresh header above the list; mDownY and mMoveY use -1 to mean that no drag origin
	 * is recorded.
	 */
	private VideoLoadingFooter mLoadingHeader;
	private int mHeaderHeight;
	private float mMoveY;
	private float mDownY;

	/**
	 * A no-argument Handler is bound to the looper of the thread that constructs the fragment.
	 * Message 1 follows a parsed main-page response, 2 follows a failed main-page request, and 5
	 * follows a title selection.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // When neither list changed size, the toast reports that no resources came back.
                if (!(mVideoBannerDataChanged || mVideoCardDataChanged)) {
                    Toast.makeText(mContext, "无资源", Toast.LENGTH_LONG).show();
                }
                if (mVideoBannerDataChanged) {
                    mBannerView.setBannerData(mBannerDataList);
                    mVideoBannerDataChanged = false;
                }
                if (mVideoCardDataChanged) {
                    mVideoCardAdapter.notifyDataSetChanged();
                    mVideoCardDataChanged = false;
                }
                // Resets the gate so a later scroll or pull can start a new request.
                mLoadingState = 0;
                mLoadingHeader.setVisibility(View.GONE);
            } else if (msg.what == 5) { //主动修改频道
            	VideoLog.logInfo("VIP>> msg.what START>>");
            	// Finds the pager position of curPageID; if no channel matches, index ends equal
            	// to the list size.
            	int index = 0;
            	for (VideoChanelData dataV : mChanelDataList) {
                    if (dataV.ID == curPageID)break;
                    index++;
                }
            	mRootPagerView.setCurrentItem(index);
            	VideoLog.logInfo("VIP>> msg.what END>>");
                return;
            } else if (msg.what == 2) {
                // Message 2 comes from the main-page error listener, which must close the progress
                // dialog opened by StartGetMainPage.
                ProgressDialogHelper.dismissProgress();
                mLoadingHeader.setVisibility(View.GONE);
                mLoadingState = 0;
            }
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		VideoLog.logWithTag(TAG, "onCreate>>");
		mContext = getContext();

		View rootView = inflater.inflate(R.layout.video_frament_vip, container,
				false);

		mTitleList = (VideoTitleListViewTemp) rootView
				.findViewById(R.id.VideoVipTitle);
		mChanelDataList = new ArrayList<VideoChanelData>();
		mTitleList.setData(mChanelDataList);
		mTitleList.configure(88, false, false);
		mTitleList.setType(0);
		mTitleList.setOnSelectChangedListener(this);

		mRootPagerView = (ViewPager) rootView.findViewById(R.id.VideoVipPager);
		mVipPageAdapter = new VideoVipPagerAdapter(mContext);
		mVipPageAdapter.setData(mChanelDataList);
		mRootPagerView.setAdapter(mVipPageAdapter);
		mRootPagerView.addOnPageChangeListener(this);

        // The main page's ListView is owned by the pager adapter, so the card adapter and header
        // are attached to it here rather than inflated by this fragment.
        mMainPageView = mVipPageAdapter.getMainPage();
        mVideoCardAdapter = new VideoCardAdapter(mContext);
        mVideoCardAdapter.setCards(mVideoCardDataList);
        mVideoCardAdapter.setCardListener(this);
        mVideoCardAdapter.disableLoading();
        mHeaderView = inflater.inflate(R.layout.video_vip_header, null);
        mBannerView = (VideoBannerView) mHeaderView
                .findViewById(R.id.VideoBannerView);
        mBannerView.setIfShowInfo(true);
        mBannerView.setIfSwap(false);
        // On older Android versions ListView requires header views to be added before setAdapter,
        // so this order is kept.
        mMainPageView.addHeaderView(mHeaderView);
        mMainPageView.setAdapter(mVideoCardAdapter);
        // The touch listener drives pull-to-refresh and the scroll listener drives loading more
        // cards.
        mMainPageView.setOnTouchListener(this);
        mMainPageView.setOnScrollListener(this);

		mLoadingHeader = (VideoLoadingFooter) rootView
				.findViewById(R.id.VideoVipLoadingHeader);
		// Height the loading header is held at while a refresh runs after release.
		mHeaderHeight = getResources().getDimensionPixelOffset(
				R.dimen.video_header_height);

		mLoadingState = 0;
		haveCreated = true;
		// Starts with no drag origin recorded.
		mMoveY = -1;
		mDownY = -1;

		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {

		VideoLog.logWithTag(TAG, "onHiddenChanged >>" + hidden);
		// Becoming visible again reloads whichever page curPageID points to.
		if (!hidden)
			onFragmentShow();
	}

	/**
	 * Always the first entry after resetPage clears the list, so pager position 0 is the main
	 * page.
	 */
	private void addMainVipPage() {
        VideoChanelData dataV = new VideoChanelData();
        dataV.name = "会员推荐";
        dataV.ID = -1;
        mChanelDataList.add(dataV);
    }

	/**
	 * Rebuilds the channel list from the caller's data. Example: input [A, B(showStyle "1"),
	 * C(showStyle "0")] gives [main entry, B renamed with the 会员 prefix]. A is dropped as the
	 * first element, and C is dropped because its style is not 1.
	 */
	public void resetPage(ArrayList<VideoChanelData> data) {
        mChanelDataList.clear();
        mChanelChanged = true;
        addMainVipPage();
        // the first channel of the list is skipped
        boolean firstSkipped = false;
        for (VideoChanelData dataV : data) {
            if (!firstSkipped) {
                firstSkipped = true;
                continue;
            }
            // A non-numeric showStyle throws NumberFormatException here; it is logged and that
            // channel is left out.
            try {
                int showStyle = Integer.valueOf(dataV.showStyle);
                if (showStyle == 1) {
                    // The prefix is applied to the new object, not to dataV itself.
                    VideoChanelData data2 = new VideoChanelData(dataV);
                    data2.name = "会员" + data2.name;
                    mChanelDataList.add(data2);
                }

            } catch (Exception e) {
                VideoLog.logInfo("VideoVipFragment resetPage Exception>>" + e);
            }

        }
        // Before onCreateView there are no views to rebuild, so mChanelChanged stays true.
        if (haveCreated) {
            mTitleList.rebuildViews();
            mVipPageAdapter.notifyDataChanged();
            mChanelChanged = false;
        }
    }

	@Override
	public void onFragmentShow() {
		if (curPageID == -1) {// 主页

			showMainPage();
		} else {
			showSubPage(curPageID);
		}
	}

	/**
	 * Handles both network and cached responses; with fromCache true, the response is parsed even
	 * when the success flag is false.
	 */
	private void proMainPageResponse(JSONObject response, boolean fromCache) {
		VideoLog.logInfo("VideoVipFragment onResponse fromCache>>>>"
				+ fromCache);
		ApiResponse<VideoMainDataMsg> result = new ApiResponse<VideoMainDataMsg>(
				response, new TypeToken<VideoMainDataMsg>() {
				});
		VideoLog.logInfo("VideoVipFragment onResponse result>>>>"
				+ result.getSuccess());

		if (!result.getSuccess() && !fromCache) {
			mLoadingState = -1;
			Toast.makeText(mContext, "ERR:" + result.getMessage(), Toast.LENGTH_LONG).show();
			mLoadingState = 0;
		} else {
			if (!fromCache) {
				VideoLog.logInfo("VideoVipFragment onResponse saveCache>>>>"
						+ response);
				// Only network responses are written to the cache, under a fixed key with the
				// current time.
				ZenLifeDatabase.saveCache("Video_VipPage-1", null, response.toString(),
						System.currentTimeMillis());
			}

			mLoadingState = 2;

			// Changes are detected by size only. For example, going from 0 to 12 cards sets
			// mVideoCardDataChanged, while a response yielding the same counts as before leaves
			// both flags false.
			int oldCardSize = mVideoCardDataList.size();
			int oldBannerSize = mBannerDataList.size();
			VideoDataParser.fillMainPage(result.getData(), mBannerDataList, null,
					mVideoCardDataList);
			mVideoBannerDataChanged = !(oldBannerSize == mBannerDataList
					.size());
			mVideoCardDataChanged = !(oldCardSize == mVideoCardDataList.size());

            VideoLog.logInfo("VideoVipFragment onResponse mBannerDataList.size()>>>>"
                    + mBannerDataList.size());
            VideoLog.logInfo("VideoVipFragment onResponse mVideoCardDataList.size()>>>>"
                    + mVideoCardDataList.size());
            // View updates and the gate reset are done by the handler, not inline.
            mHandler.sendEmptyMessage(1);
		}
	}

	private void StartGetMainPage() {
        // Any open progress dialog is closed first, so at most one is shown; the request then asks
        // for the first 50 items.
        ProgressDialogHelper.dismissProgress();
        ProgressDialogHelper.showProgress(mContext, null, "获取数据", true,
                new DialogInterface.OnDismissListener() {
                    // 取消
                    @Override
                    public void onDismiss(DialogInterface diaLogV) {
                    }
                });

        String URL = VideoApiUrls.vipRecommendUrl();
        java.util.Map<String,String> zenLifeParams = new HashMap<String,String>();
        zenLifeParams.put("start", "0");
        zenLifeParams.put("limit", "50");
        VideoLog.logInfo("StartGetMainPage>>> start>>" + 0 + ";limit>>"
                + 20 + ";URL>>" + URL);
        ApiUtils.postJsonMap(URL , zenLifeParams, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                VideoLog.logInfo("VideoVipFragment onResponse>>" + response);

                // The response is parsed before the dialog is dismissed; the success path resets
                // the gate through handler message 1.
                proMainPageResponse(response, false);
                ProgressDialogHelper.dismissProgress();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    VideoLog.logWithTag(TAG, "onErrorResponse>>" + error);
                } catch (Exception e) {
                    VideoLog.logWithTag(TAG, "onErrorResponse Exception>>" + e);
                }
                // Message 2 closes the dialog, hides the header and resets the gate.
                mHandler.sendEmptyMessage(2);
            }
        }, "StartGetMainPage", 1);
    }

	private void showMainPage() {
        VideoLog.logInfo("VideoVipFragment showCurPage>>");

        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet),
                    Toast.LENGTH_LONG).show();
        } else {
            // Loads only when there are no cards and nothing is in flight, so showing the main
            // page again after a load does not refetch.
            if (mVideoCardDataList.size() == 0 && mLoadingState == 0) {
                StartGetMainPage();
                // Set right after queuing the request; the response or error path later writes 0
                // again through the handler.
                mLoadingState= 1;
            } 
        }
    }
	
	/**
	 * Looks up the channel with the given ID; a match is only logged.
	 */
	private void showSubPage(final int id) {

        VideoLog.logInfo("VideoVipFragment showSubPage>>");

        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.NoNet),
                    Toast.LENGTH_LONG).show();
            return;
        } else {
            VideoChanelData dataV = null;
            for (VideoChanelData dataSub : mChanelDataList) {
                if (dataSub.ID == id) {
                    dataV = dataSub;
                    break;
                }
            }
            if (dataV != null) {
            	VideoLog.logInfo("VIP>>> VideoVipFragment FilterView.setChanelData(chanelData)>>");
            }

        }
    }

	@Override
	public void OnSelectChanged(int main, int sub, String Url) {

		VideoLog.logInfo("VIP>> VideoVipFragment OnSelectChanged>>" + main + ";" + sub
				+ ";" + Url);

		curPageID = sub;

		mHandler.sendEmptyMessage(5);

		VideoLog.logInfo("VIP>> H.sendEmptyMessage(5)>");
	}

	@Override
	public void startChanelActivity(Intent intent) {
		
	}

	
	/**
	 * Pages by offset: start is the current card count. For example, with 50 cards loaded the
	 * request asks for items 50 to 69 (limit 20), always with navId "1".
	 */
	private void startGetMoreCardThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String URL = VideoApiUrls.vipRecommendSubjectUrl();
                VideoLog.logInfo("VideoVipFragment startGetMoreCardThread URL>>>>"
                        + URL);
                java.util.Map<String, String> zenLifeParams = new HashMap<String, String>();
                int start = mVideoCardDataList.size();
                VideoLog.logInfo("VideoVipFragment startGetMoreCardThread map start>>>>"
                        + start);
                zenLifeParams.put("start", String.valueOf(start));
                zenLifeParams.put("limit", "20");

                zenLifeParams.put("navId", String.valueOf("1")); 
                ApiUtils.postJsonMap(URL , zenLifeParams, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        VideoLog.logWithTag(TAG, "onResponse>>" + response);
                        ApiResponse<ArrayList<JasonSubjectData>> result = new ApiResponse<ArrayList<JasonSubjectData>>(
                                response, new TypeToken<ArrayList<JasonSubjectData>>() {
                                });
                        VideoLog.logInfo("updateMainData onResponse result>>>>"
                                + result.getSuccess());

                        if (result.getSuccess()) {

                            mLoadingState = 2;

                            ArrayList<JasonSubjectData> msg = result.getData();
                            // A null or empty page means the server has nothing further, so only a
                            // toast is shown.
                            if (msg != null && msg.size() > 0) {
                                // Parsed subjects are added to the shared card list, then the
                                // adapter is told to redraw.
                                VideoDataParser.parseSubjects(msg, mVideoCardDataList, 0);
                                mVideoCardAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, "已无更多资源",
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            mLoadingState = -1;
                            Toast.makeText(mContext,
                                    "ERR:" + result.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                        }

                        // Reset on every path through this listener, so the next bottom scroll can
                        // load again.
                        mLoadingState = 0;
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadingState = -1;
                        // With a connection present the failure is reported as a server error,
                        // otherwise as no network.
                        if (NetworkUtils2.isNetworkAvailable(mContext)) {
                            Toast.makeText(mContext,
                                    mContext.getString(R.string.NoSever),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext,
                                    mContext.getString(R.string.NoNet),
                                    Toast.LENGTH_LONG).show();
                        }
                        mLoadingState = 0;
                    }
                }, "startGetMoreCardThread", 1);
            }
        }).start();
    }

	private void getMoreCard() {
		VideoLog.logInfo("MainPage getMoreCard>>>>>");
		startGetMoreCardThread();
	}

	/**
	 * Both lists are cleared and the adapter notified before refetching, so the next response's
	 * sizes differ from 0 and count as changed.
	 */
	private void reFlashAllData() {
		VideoLog.logInfo("reFlashAllData>>>>>");
		mBannerDataList.clear();
		mVideoCardDataList.clear();
		mVideoCardAdapter.notifyDataSetChanged();

		StartGetMainPage();
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the main page's list triggers loading, and only once scrolling has stopped.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.equals(mMainPageView)) {
			// getCount includes the header view. For example, a header plus 10 cards gives a count
			// of 11, so loading starts when position 10 is visible.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				if (!NetworkUtils2.isNetworkAvailable(mContext)) {
					Toast.makeText(mContext, mContext.getString(R.string.NoNet),
							Toast.LENGTH_LONG).show();
				} else {
					if (mLoadingState == 0) {
						getMoreCard();
						mLoadingState = 1;
					}

				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void enterFilter(VideoCardData srcV) {
		VideoLog.logInfo("VIP>> enterFilter VideoCardData.NavId>>>>" + srcV.navId);
		if (!NetworkUtils2.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext, mContext.getString(R.string.NoNet),
					Toast.LENGTH_LONG).show();
		} else {
			int index = 0;
			for (VideoChanelData data : mChanelDataList) {
				VideoLog.logInfo("VIP>> data.ID>>>>" + data.ID);
				if (srcV.navId == data.ID) {
					mTitleList.setCurSelect(index);
					mRootPagerView.setCurrentItem(index);
					break;
				}
				index ++;
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Events with edge flags set are passed on untouched.
		if (event.getEdgeFlags() != 0) {
			return false;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Adding the view's top converts list-local Y into the parent's coordinates, so all
			// stored positions use one space.
			mMoveY = mDownY = event.getY() + v.getTop();
			VideoLog.logInfo("onTouch>>> ACTION_DOWN mHeaderHeight >>" + mHeaderHeight);
			VideoLog.logInfo("onTouch>>> ACTION_DOWN >>" + mDownY);

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			float moveY = event.getY() + v.getTop();
			// The origin may be -1 here because an unconsumed DOWN falls through to the reset at
			// the end, so the first MOVE sets the origin afresh.
			if (mDownY == -1) {
				mDownY = moveY;
			}
			if (mMoveY == -1)
				mMoveY = moveY;

			VideoLog.logInfo("onTouch>>> ACTION_MOVE >>" + moveY);
			VideoLog.logInfo("onTouch>>> ACTION_MOVE >>" + mDownY);

			// Dragging at or below the origin is treated as a pull-down.
			if (moveY >= mDownY) {

				// The header view being at top 0 means the list is scrolled to its start, which is
				// the only point where the refresh header appears.
				if (mHeaderView.getTop() == 0) {

					mLoadingHeader.setVisibility(View.VISIBLE);

				}

				if (mLoadingHeader.getVisibility() == View.VISIBLE) {

					ViewGroup.LayoutParams lp = mLoadingHeader.getLayoutParams();
                    // The arrow changes only after the finger travels more than 50 px from the
                    // last switch point; moving down shows the down arrow, moving up shows the up
                    // arrow.
                    if (Math.abs(mMoveY - moveY) > 50) {
                        if (mMoveY < moveY) {
                            mLoadingHeader.showArrowDown();
                        } else {
                            mLoadingHeader.showArrowUp();
                        }
                        mMoveY = moveY;
                    }
					// The header grows at half the drag distance; a 300 px drag gives a 150 px
					// header.
					lp.height = (int)(moveY - mDownY)/2;
					
					VideoLog.logInfo("onTouch>>> lp.height>>>>>" + lp.height);
					mLoadingHeader.setLayoutParams(lp);

					// Consuming the event stops the list from scrolling while the header is being
					// pulled.
					return true;
				}
			} else {
				// Moving above the origin moves the origin up with the finger and hides the
				// header.
				mDownY = moveY;
				if (mLoadingHeader.getVisibility() == View.VISIBLE) {
					mLoadingHeader.setVisibility(View.GONE);

					return true;
				}

			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float moveY = event.getY() + v.getTop();
			VideoLog.logInfo("onTouch>>> ACTION_UP >>" + moveY);
			if (mLoadingHeader.getVisibility() == View.VISIBLE) {

				// Only when getState() returns 1 does release start a refresh; otherwise the
				// header is simply hidden.
				if (mLoadingHeader.getState() == 1) {

					ViewGroup.LayoutParams lp = mLoadingHeader.getLayoutParams();
					// The header is held at mHeaderHeight while data loads; handler messages 1 and
					// 2 hide it again.
					lp.height = mHeaderHeight;
					mLoadingHeader.setLayoutParams(lp);
					mLoadingHeader.showLoading();

					// A pull that ends while a request is in flight still shows the loading header
					// but starts no second request.
					if (mLoadingState == 0) {
						reFlashAllData();
						VideoLog.logInfo("mLoadingState 3>>>>>");
						mLoadingState = 1;
					}
				} else {
					mLoadingHeader.setVisibility(View.GONE);
				}
				mMoveY = -1;
				mDownY = -1;

				return true;
			}
		}
		// Any event not consumed above, including ACTION_DOWN, clears the origin here.
		mMoveY = -1;
		mDownY = -1;

		return false;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

    @Override
    public void onPageSelected(int position) {
        VideoLog.logInfo("VIP>> onPageSelected" + position);
        // Position 0 is always the synthetic main entry, so it loads the main page instead of a
        // filter view.
        if (position == 0) {
            showMainPage();
            mTitleList.setCurSelect(0);
        } else if (position < mChanelDataList.size()) {
            mTitleList.setCurSelectRealId(mChanelDataList.get(position).ID);
            if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, mContext.getString(R.string.NoNet),
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                // curPageID and the filter view are updated only when a network is available;
                // otherwise the previous page ID is kept.
                curPageID = mChanelDataList.get(position).ID;
                mFilterView = mVipPageAdapter.getVideoFilterView(position);
                mFilterView
                        .setChanelData(mChanelDataList.get(position));
            }
        }
        VideoLog.logInfo("VIP>> onPageSelected end>>");
    }

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
