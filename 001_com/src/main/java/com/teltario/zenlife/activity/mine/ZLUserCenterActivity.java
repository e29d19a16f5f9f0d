/*
 * Runs the user centre screen: a header with avatar, name, points and a cover image, a phone
 * balance and data usage panel, favourite album categories, a sideways gallery of products, and
 * links to other screens. onCreate binds the views and starts the first loads, and onResume checks
 * the login again and refetches the cover image and the points. Each response handler writes into
 * views, AppState, ZenlifePrefs or ZenLifeDatabase. EventBus events trigger refreshes or close the
 * screen. displayedPoints, firstLoad, padZero and animating drive the points counter.
 * AppState.lastRefreshTime limits how often user data reloads, and prefs hold the cover image as
 * base64 with its server update time.
 */
package com.teltario.zenlife.activity.mine;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.CategoryAdapter;
import com.teltario.zenlife.adapter.DuibaProductAdapter;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.FeeInfo;
import com.teltario.zenlife.models.MobileInfo;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLAlbumItemCategory;
import com.teltario.zenlife.models.ZLDuibaProduct;
import com.teltario.zenlife.models.ZLUserBgImg;
import com.teltario.zenlife.models.mission.ZLUserPropertyFigure4Client;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLGalleryRecyclerView;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLRoundProgressBar;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.GoodsUrls;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.MultipartRequest;
import com.teltario.zenlife.utils.UserPresentWindowManager;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.PhotoPicker;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.network.RequestManager;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;
import will.utils.widget.MultiGridView;
import will.utils.widget.MyScrollView;

public class ZLUserCenterActivity extends Activity {
	public static final String TAG = "ZLUserCenterActivity";
	public static final boolean DEBUG = false;

	/**
	 * Package and activity of another app that the backup row opens by explicit class name; if it
	 * is not installed, startActivity throws and a toast is shown.
	 */
	private final static String BACKUP_PACKAGE = "asus.com.backup";
	private final static String BACKUP_HOME_ACTIVITY = "asus.com.backup.HomeActivity";

	// VIEWS
	View mainLayout;
	ImageView headImg;
	TextView nameTv;
	TextView scoreTv;
	LinearLayout userBarLoginPanel;
	TextView scoreTitleTv;
	FrameLayout userBarLayout;
	FrameLayout otherLayout;
	LinearLayout scoreLayout;
	LinearLayout bizInfoLayout;
	LinearLayout userBarPanel;
	MyScrollView contentScrollView;

	// title layout
	LinearLayout subTitleLayout;
	LinearLayout backBtn;
	TextView titleTv;

	// favorite
	View favorTitleLayout;
	View favorMoreLayout;
	MultiGridView categoryGrid;
	ZLLoadingLayout favorLoadingLayout;

	// links
	RelativeLayout downloadLink;
	RelativeLayout trackLink;
	RelativeLayout friendCycleLink;
	RelativeLayout guideLink;

	// private propeties
	private final String prefsName = "zenbi";
	/**
	 * Holds the favourite categories shown in categoryGrid; its list is filled from the database
	 * in onCreate and replaced after fetchCategories.
	 */
	private CategoryAdapter categoryAdapter;
	/**
	 * Tells refreshData and the user info response to animate the points counter; it is set back
	 * to false after the first animated update.
	 */
	boolean firstLoad = true;
	/**
	 * While true, animateScore pads each frame with leading zeros to the digit count of the
	 * target; it is cleared after the first user info response.
	 */
	boolean padZero = true;
	/**
	 * Set once in onCreate; when false, refreshData skips the first points animation.
	 */
	boolean networkOk = true;

	/**
	 * Backing list shared with exchangeAdapter; fetchDuibaProducts clears and refills it in place,
	 * so the adapter must keep this same instance.
	 */
	ArrayList<ZLDuibaProduct> exchangeItems = new ArrayList<>();

	/**
	 * Blocks a second animateScore call while a counter animation is running; it is only reset in
	 * onAnimationEnd.
	 */
	boolean animating = false;
	// exchange
	private DuibaProductAdapter exchangeAdapter;

	/**
	 * Created when the cover area is tapped and read again in onActivityResult, which needs the
	 * same instance to finish the pick.
	 */
	private PhotoPicker photoPicker;

	LinearLayout exchangeRecordLayout;
	LinearLayout marketLayout;
	LinearLayout activityLayout;
	TextView userRankNameTv;
	LinearLayout myBackupLayout;
	View backupDivider;
	TextView noBackupTv;
	LinearLayout walletLayout;
	ImageView mobileRefreshBtn;
	LinearLayout walletMoreLayout;
	TextView myFriendTv;
	ZLGalleryRecyclerView galleryView;
	TextView restNumTv;
	TextView monthCostNumTv;
	TextView mobileAccountLoadingTv;
	ZLRoundProgressBar totalRoundProgressBar;
	TextView total_remain_num_tv;
	TextView totalRemainTv;
	ZLRoundProgressBar miguRoundProgressBar;
	TextView migu_remain_num_tv;
	TextView miguRemainTv;
	TextView total_amount_tv;
	TextView migu_amount_tv;
	TextView mobileDetailTv;
	View imageCloudLayout;
	/**
	 * Stays null until fetchUserProperty succeeds, so before then a tap on the score area passes
	 * null to missionZenBi.
	 */
	ZLUserPropertyFigure4Client userProperty;

	/**
	 * Order matters here: initViews must run before the adapter, the click listeners and
	 * refreshData touch the views, and the categories are shown from the database before any
	 * network load.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The network check is done only once; later loss of network does not change networkOk.
		if (!NetworkUtils2.isNetworkAvailable(this)) {
			networkOk = false;
		}
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_user_center);

		// init views
		initViews();

		// With LAYOUT_HIDE_NAVIGATION the content runs under the system navigation bar, so
		// friendCycleLink gets a bottom margin equal to the platform navigation_bar_height dimen;
		// the lookup returns 0 when that dimen is missing, and then nothing changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
			int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
			if (resourceId > 0) {
				// These new LinearLayout params replace whatever friendCycleLink had, so the
				// link's width becomes MATCH_PARENT and its height WRAP_CONTENT.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 0, 0, this.getResources().getDimensionPixelSize(resourceId));
				friendCycleLink.setLayoutParams(lp);
			}
		}

		categoryAdapter = new CategoryAdapter(this);
		// Seeds the album timer from prefs so the 30 minute check in refreshData counts from the
		// last stored update and not from launch.
		AppState.lastAlbumLoadTime = ZenlifePrefs.getInstance().getUserDataUpdateTime();
		categoryGrid.setAdapter(categoryAdapter);
		favorMoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				ZLActivityManager.albumItemToManage(ZLUserCenterActivity.this, null);
			}
		});
		// Cached categories are shown at once; setCategories also fills in their item counts from
		// the database.
		ArrayList<ZLAlbumItemCategory> categories = ZenLifeDatabase.getAllAlbumItemCategories();
		setCategories(categories);
		// Registration must happen before refreshData so events posted while its requests run
		// still reach onEvent; onDestroy unregisters.
		EventBus.getDefault().register(this);
		setupClickListeners();
		refreshData();
		fetchDuibaProducts();
		// Registers this window with UserPresentWindowManager; onDestroy removes it again.
		UserPresentWindowManager.getInstance().addWindow(getWindow());
	}

	/**
	 * Runs on every return to the screen. refreshLoginState calls refreshData, but right after
	 * onCreate that call falls within the one second throttle and skips the user request.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the window flags from UserPresentWindowManager on each resume.
		UserPresentWindowManager.addShowOnLockFlags(getWindow());
		if (AppState.getCurrentUser() == null) {
			ZLActivityManager.userLogin(this);
		}
		refreshLoginState();
		fetchBackground();
		fetchUserProperty();
		MobclickAgent.onPageStart(AppState.PAGE_USER_CENTER);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_USER_CENTER);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Binds every view and attaches its listeners. If no user is signed in, finish() is called and
	 * the views from the rank label on (backup, wallet, gallery, phone panel) are never bound, so
	 * later code that uses them assumes a signed-in user.
	 */
	private void initViews() {
		mainLayout = findViewById(R.id.mainLayout);

		headImg = (ImageView) findViewById(R.id.userBar_headImg);
		nameTv = (TextView) findViewById(R.id.userBarName);
		scoreTv = (TextView) findViewById(R.id.userBarScore);
		userBarLoginPanel = (LinearLayout) findViewById(R.id.userBarLoginPanel);
		myFriendTv = (TextView) findViewById(R.id.myFriendTv);
		// For this AppState variant the friends label shows the share text instead, and
		// categoryGrid below switches to three columns.
		if (AppState.isScCmcc()) {
			myFriendTv.setText(getString(R.string.zl_my_share));
		}
		scoreTitleTv = (TextView) findViewById(R.id.userBarScoreTitle);
		userBarLayout = (FrameLayout) findViewById(R.id.userBarLayout);
		scoreLayout = (LinearLayout) findViewById(R.id.userBarScoreLayout);
		bizInfoLayout = (LinearLayout) findViewById(R.id.userBizInfoLayout);
		otherLayout = (FrameLayout) findViewById(R.id.otherLayout);

		userBarPanel = (LinearLayout) findViewById(R.id.userBarPanel);
		userBarPanel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openUserInfo();
			}
		});
		headImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openUserInfo();
			}
		});

		scoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NetworkUtils2.isNetworkAvailable(ZLUserCenterActivity.this)) {
					ZLActivityManager.missionZenBi(ZLUserCenterActivity.this, userProperty);
				} else {
					ToastUtils.showShort(ZLUserCenterActivity.this, getString(R.string.error_network_timeout));
				}
			}
		});
		// A cover image saved earlier by fetchBackground or uploadPhoto is decoded from base64 so
		// the header shows at once, before any network call.
		String coverImg = ZenlifePrefs.getInstance().getCoverImg();
		if (!StringUtils2.isEmpty(coverImg)) {
			userBarLayout.setBackground(new BitmapDrawable(null, CommonUtils.base64ToBitmap(coverImg)));
		}
		// Tapping the header creates a fresh picker each time; the chosen photo comes back through
		// onActivityResult.
		userBarLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoPicker = PhotoPicker.create(ZLUserCenterActivity.this);
				photoPicker.showPicker();
			}
		});
		contentScrollView = (MyScrollView) findViewById(R.id.myContentSv);
		// Fades the title bar in as the content scrolls. Below beginHeight the bar is clear, at or
		// past the header height it is opaque, and in between alpha grows linearly. For example,
		// with beginHeight 40, header 400 and y 220, the percent is 180/360 = 0.5 and the alpha is
		// 127.
		contentScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
			@Override
			public void onScrollChanged(int x, int y, int oldxX, int oldY) {
				int totalHeight = userBarLayout.getHeight();
				int beginHeight = getResources().getDimensionPixelSize(R.dimen.zl_user_block_content_padding);
				float scrollPercent;
				if (y <= beginHeight) {
					scrollPercent = 0;
				} else if (y >= totalHeight) {
					scrollPercent = 1;
				} else {
					scrollPercent = (float) (y - beginHeight) / (float) (totalHeight - beginHeight);
				}
				int bgColor = getResources().getColor(R.color.zl_block_title_bg);
				// Only the alpha changes; red, green and blue come from zl_block_title_bg.
				subTitleLayout.setBackgroundColor(Color.argb((int) (scrollPercent * 255), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
			}
		});
		// title
		subTitleLayout = (LinearLayout) findViewById(R.id.subTitleLayout);
		backBtn = (LinearLayout) findViewById(R.id.backBtn);
		titleTv = (TextView) findViewById(R.id.titleTv);
		titleTv.setText(R.string.zl_user_center);
		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				ZLUserCenterActivity.this.finish();
			}
		});
		// favorite
		favorTitleLayout = findViewById(R.id.myFavorTitleLayout);
		favorMoreLayout = findViewById(R.id.favorMoreLayout);
		categoryGrid = (MultiGridView) findViewById(R.id.myCategoryGv);
		if (AppState.isScCmcc()) {
			categoryGrid.setNumColumns(3);
		}
		favorLoadingLayout = (ZLLoadingLayout) findViewById(R.id.myFavorloadingLayout);
		// links
		downloadLink = (RelativeLayout) findViewById(R.id.my_download_link);
		trackLink = (RelativeLayout) findViewById(R.id.my_track_link);
		friendCycleLink = (RelativeLayout) findViewById(R.id.my_friend_cycle_link);
		guideLink = (RelativeLayout) findViewById(R.id.user_guide_link);
		// The guide link is always hidden here, so its listener in setupClickListeners cannot be
		// reached through the layout.
		guideLink.setVisibility(View.GONE);
		// category click
		categoryGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onCategoryClick(parent, view, position, id);
			}
		});

		exchangeRecordLayout = (LinearLayout) findViewById(R.id.exhangeRecordLayout);
		marketLayout = (LinearLayout) findViewById(R.id.marketLayout);
		activityLayout = (LinearLayout) findViewById(R.id.activityLayout);
		userRankNameTv = (TextView) findViewById(R.id.userRankName);
		if (AppState.getCurrentUser() == null) {
			finish();
		} else {
			String authType = AppState.getCurrentUser().getAuthType();
			// Maps the login type to a label; any other value leaves the rank text as set in the
			// layout.
			switch (authType) {
			case "normal":
				userRankNameTv.setText(getString(R.string.zl_mobile_user));
				break;
			case "qq":
				userRankNameTv.setText(getString(R.string.zl_qq_user));
				break;
			case "wechat":
				userRankNameTv.setText(getString(R.string.zl_wechat_user));
				break;
			case "sinaweibo":
				userRankNameTv.setText(R.string.zl_weibo_user);
				break;
			default:
				break;
			}
			myBackupLayout = (LinearLayout) findViewById(R.id.myBackupLayout);
			backupDivider = findViewById(R.id.backupDevider);
			noBackupTv = (TextView) findViewById(R.id.noBackupTv);
			walletLayout = (LinearLayout) findViewById(R.id.walletLayout);

			// The "no backup" hint is shown or hidden from a stored flag; onEvent recomputes it
			// for request code 2000.
			noBackupTv.setVisibility(ZenlifePrefs.getInstance().getHasBackupData() ? View.INVISIBLE : View.VISIBLE);

			exchangeRecordLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (NetworkUtils2.isNetworkAvailable(ZLUserCenterActivity.this)) {
						// checkExchange first asks the server and only then navigates: isRecord
						// true opens the exchange record, otherwise type 0 opens the market and
						// type 1 the activity page.
						checkExchange(0, true);
					} else {
						ToastUtils.showShort(ZLUserCenterActivity.this, getString(R.string.error_network_timeout));
					}
				}
			});
			marketLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (NetworkUtils2.isNetworkAvailable(ZLUserCenterActivity.this)) {
						checkExchange(0, false);
					} else {
						ToastUtils.showShort(ZLUserCenterActivity.this, getString(R.string.error_network_timeout));
					}
				}
			});
			activityLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (NetworkUtils2.isNetworkAvailable(ZLUserCenterActivity.this)) {
						checkExchange(1, false);
					} else {
						ToastUtils.showShort(ZLUserCenterActivity.this, getString(R.string.error_network_timeout));
					}
				}
			});
			myBackupLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// An explicit component name is used, so only that exact activity can be
					// started.
					intent.setClassName(BACKUP_PACKAGE, BACKUP_HOME_ACTIVITY);
					try {
						ZLUserCenterActivity.this.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						ToastUtils.showShort(ZLUserCenterActivity.this, getString(R.string.zl_backup_restore_not_installed));
					}
				}
			});
			// The products scroll sideways; the gallery is made visible by fetchDuibaProducts only
			// once it has at least one item.
			galleryView = (ZLGalleryRecyclerView) findViewById(R.id.galleryScrollView);
			exchangeAdapter = new DuibaProductAdapter(this, exchangeItems);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			galleryView.setLayoutManager(linearLayoutManager);
			exchangeAdapter.setOnItemClickListener(new DuibaProductAdapter.DuibaProductClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					// The product at the tapped position supplies the redirect handed to
					// userExchange.
					ZLActivityManager.userExchange(ZLUserCenterActivity.this, exchangeAdapter.getProduct(position).getRedirect());
				}
			});
			galleryView.setAdapter(exchangeAdapter);
			walletMoreLayout = (LinearLayout) findViewById(R.id.walletMoreLayout);
			walletMoreLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ZLActivityManager.mission(ZLUserCenterActivity.this);
				}
			});
			// One listener is shared by the refresh button and the status text. It skips a new
			// request while the status still holds the text that fetchMobileData writes at its
			// start, so repeated taps do not stack requests.
			View.OnClickListener onClickGetMobileDataListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!mobileAccountLoadingTv.getText().toString().contains("更新中")) {
						fetchMobileData();
					}
				}
			};
			imageCloudLayout = findViewById(R.id.image_cloud_layout);
			imageCloudLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ZLActivityManager.imageCloud(ZLUserCenterActivity.this);
				}
			});
			restNumTv = (TextView) findViewById(R.id.restNumTv);
			monthCostNumTv = (TextView) findViewById(R.id.monthCostNumTv);
			mobileAccountLoadingTv = (TextView) findViewById(R.id.mobileAccountLoadingTv);
			mobileAccountLoadingTv.setOnClickListener(onClickGetMobileDataListener);
			totalRoundProgressBar = (ZLRoundProgressBar) findViewById(R.id.totalRoundPb);
			total_remain_num_tv = (TextView) findViewById(R.id.total_remain_num_tv);
			totalRemainTv = (TextView) findViewById(R.id.totalRemainTv);
			miguRoundProgressBar = (ZLRoundProgressBar) findViewById(R.id.miguRoundPb);
			migu_remain_num_tv = (TextView) findViewById(R.id.migu_remain_num_tv);
			miguRemainTv = (TextView) findViewById(R.id.miguRemainTv);
			total_amount_tv = (TextView) findViewById(R.id.total_amount_tv);
			migu_amount_tv = (TextView) findViewById(R.id.migu_amount_tv);
			mobileDetailTvInit();
			mobileRefreshBtn = (ImageView) findViewById(R.id.mobileRefreshBtn);
			mobileRefreshBtn.setOnClickListener(onClickGetMobileDataListener);
			// Shows the last phone data kept in AppState at once, before the request started by
			// refreshData comes back.
			if (AppState.mobileInfo != null) {
				showMobileInfo(AppState.mobileInfo);
			}
		}
	}

	/**
	 * Binds the data usage detail label; a tap opens the URL from ZlUserUrls.getMessageUrl in the
	 * browser.
	 */
	private void mobileDetailTvInit() {
		//流量详情
		mobileDetailTv = (TextView) findViewById(R.id.mobileDetailTv);
		mobileDetailTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLActivityManager.openBrowser(ZLUserCenterActivity.this, ZlUserUrls.getMessageUrl());
			}
		});
	}

	/**
	 * Requests the user's phone balance and data plan. It writes the in-progress status first, and
	 * on success it caches the result in AppState.mobileInfo for the next screen and draws it; on
	 * a network error the status shows the failure text.
	 */
	private void fetchMobileData() {
		Map<String, String> map = new ArrayMap<>();
		map.put("uid", AppState.getUserId());
		mobileAccountLoadingTv.setText("更新中...  ");
		ApiUtils.postRequest(ZlUserUrls.getNoticeUrl(), map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(final JSONObject jsonObject) {
				Log.d(TAG, jsonObject.toString());
				final ApiResponse<MobileInfo> result = new ApiResponse<>(jsonObject, new TypeToken<MobileInfo>() {
				});

				if (result.getSuccess()) {
					// store the mobile info
					final MobileInfo mobileInfo = result.getData();
					// Cached globally so the next instance can draw it from initViews without
					// waiting.
					AppState.mobileInfo = mobileInfo;
					showMobileInfo(mobileInfo);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				mobileAccountLoadingTv.setText("更新失败");
			}
		}, this);
	}

	/**
	 * Fills the balance panel from a MobileInfo. Balance and monthly spend are divided by 100 and
	 * shown with two decimals, so 12345 becomes "123.45". The timestamp is in seconds and is
	 * multiplied by 1000 for Date. Fee entries of type 0 go to the total data ring and type 1 to
	 * the second ring; other types are ignored.
	 */
	@SuppressLint("DefaultLocale")
	private void showMobileInfo(MobileInfo mobileInfo) {
		restNumTv.setText(String.format("%.2f", mobileInfo.getBalance() / 100.0));
		monthCostNumTv.setText(String.format("%.2f", mobileInfo.getHasPay() / 100.0));
		SimpleDateFormat format = new SimpleDateFormat("更新至MM月dd日HH:mm ", Locale.getDefault());
		Date date = new Date(mobileInfo.getDate() * 1000L);
		mobileAccountLoadingTv.setText(format.format(date));
		ArrayList<FeeInfo> feeInfos = mobileInfo.getFeeInfos();
		if (feeInfos != null && feeInfos.size() > 0) {
			for (FeeInfo feeInfo : feeInfos) {
				if (feeInfo.getType() == 0) {
					// The total is cast to int before the division by 1000, so the ring's max is
					// in thousands of the fee unit, matching the progress scale in
					// animateProgress.
					totalRoundProgressBar.setMax((int) feeInfo.getTotal() / 1000);
					animateProgress(totalRoundProgressBar, feeInfo);
					// Chooses the largest unit with a whole part above zero, dividing by 1024 per
					// step: 2,097,152 gives "2.00GB", 5,000 gives "4.88MB", and 512 stays
					// "512.00KB".
					if ((feeInfo.getRemain() / 1024 / 1024) > 0) {
						total_remain_num_tv.setText(String.format("%.2fGB", (feeInfo.getRemain() / 1024.0 / 1024.0)));
					} else if ((feeInfo.getRemain() / 1024) > 0) {
						total_remain_num_tv.setText(String.format("%.2fMB", (feeInfo.getRemain() / 1024.0)));
					} else {
						total_remain_num_tv.setText(String.format("%.2fKB", (feeInfo.getRemain() * 1.0)));
					}
					// Totals below 1024 match neither branch, so the amount label keeps its
					// previous text.
					if ((feeInfo.getTotal() / 1024 / 1024) > 0) {
						total_amount_tv.setText(String.format("套餐流量共%.2fGB", (feeInfo.getTotal() / 1024.0 / 1024.0)));
					} else if ((feeInfo.getTotal() / 1024) > 0) {
						total_amount_tv.setText(String.format("套餐流量共%.2fMB", (feeInfo.getTotal() / 1024.0)));
					}
					// Remaining share as a percent; a zero total is replaced by 1 to avoid
					// dividing by zero. Remain 500 of total 2000 gives "25.00%".
					totalRemainTv.setText(String.format("剩余%.2f%%", feeInfo.getRemain() / 1.0 / (feeInfo.getTotal() == 0 ? 1 : feeInfo.getTotal()) * 100));
				} else if (feeInfo.getType() == 1) {
					miguRoundProgressBar.setMax((int) feeInfo.getTotal() / 1000);
					animateProgress(miguRoundProgressBar, feeInfo);
					if ((feeInfo.getRemain() / 1024 / 1024) > 0) {
						migu_remain_num_tv.setText(String.format("%.2fGB", (feeInfo.getRemain() / 1024.0 / 1024.0)));
					} else if ((feeInfo.getRemain() / 1024) > 0) {
						migu_remain_num_tv.setText(String.format("%.2fMB", (feeInfo.getRemain() / 1024.0)));
					} else {
						migu_remain_num_tv.setText(String.format("%.2fKB", (feeInfo.getRemain() * 1.0)));
					}
					if ((feeInfo.getTotal() / 1024 / 1024) > 0) {
						migu_amount_tv.setText(String.format("云应用定向流量共%.2fGB", (feeInfo.getTotal() / 1024.0 / 1024.0)));
					} else if ((feeInfo.getTotal() / 1024) > 0) {
						migu_amount_tv.setText(String.format("云应用定向流量共%.2fMB", (feeInfo.getTotal() / 1024.0)));
					}
					miguRemainTv.setText(String.format("剩余%.2f%%",
							feeInfo.getRemain() / 1.0 / (feeInfo.getTotal() == 0 ? 1 : feeInfo.getTotal()) * 100));
				}
			}
		}
	}

	/**
	 * Wires the link rows. The track and guide rows send a signed-out user to login with an action
	 * label; the download and friend rows open directly.
	 */
	private void setupClickListeners() {
		downloadLink.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLActivityManager.mydownload(ZLUserCenterActivity.this);
			}
		});

		trackLink.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppState.getCurrentUser() == null) {
					LoginHelper.loginWithAction(ZLUserCenterActivity.this, R.string.zl_my_track, null);
				} else {
					ZLActivityManager.mineTrack(ZLUserCenterActivity.this);
				}
			}
		});

		friendCycleLink.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes an empty string as the target to userShareDetail.
				ZLActivityManager.userShareDetail(ZLUserCenterActivity.this, "");
			}
		});

		guideLink.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppState.getCurrentUser() != null) {
					if (AppState.isScCmcc()) {
						ZLActivityManager.userGuide(ZLUserCenterActivity.this);
					} else {
						ZLActivityManager.tutorial(ZLUserCenterActivity.this);
					}
				} else {
					LoginHelper.loginWithAction(ZLUserCenterActivity.this, R.string.zl_share_friend, null);
				}
			}
		});

	}

	/**
	 * Empties the category list in place and redraws the grid; used when the user is signed out or
	 * the login state changes.
	 */
	private void refreshAdapter() {
		clearList(categoryAdapter);
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// cancel any pending request
		ApiUtils.cancelRequests(this);
		UserPresentWindowManager.getInstance().removeWindow(getWindow());
	}

	/**
	 * Opens the profile when signed in; otherwise it starts login with action 0.
	 */
	void openUserInfo() {
		if (AppState.getCurrentUser() != null) {
			ZLActivityManager.userInfo(this);
		} else {
			LoginHelper.loginWithAction(this, 0, null);
		}
	}

	/**
	 * Reloads user data when signed in. The user and phone requests run at most once per second
	 * across instances, using AppState.lastRefreshTime. Categories are refetched after 30 minutes
	 * or whenever the grid is empty. When signed out the grid is cleared. The header is always
	 * redrawn from the current AppState user.
	 */
	public void refreshData() {
		boolean isAnimation = true;
		if (AppState.getCurrentUser() != null) {
			// The time is stamped before the request, so a failed request still blocks retries for
			// one second.
			if (System.currentTimeMillis() - AppState.lastRefreshTime > 1000) {
				fetchMobileData();
				AppState.lastRefreshTime = System.currentTimeMillis();
				isAnimation = false;
				Map<String, String> map = new HashMap<>();
				map.put("for", ApiUrls.UserApi.LoginStage.info.name());
				map.put("userId", AppState.getCurrentUser().getId());
				ApiUtils.postRequest(ZlUserUrls.getUserUrl(AppState.getUserId()), map, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						ApiResponse<User> result = new ApiResponse<>(response, new TypeToken<User>() {
						});
						if (result.getSuccess()) {
							AppState.saveUser(result.getData());
							updateUserInfo(true);
							firstLoad = true;
							// updateUserInfo has just written the new points under "zenb", and
							// that value is read back into displayedPoints, which is the start
							// value for animateScore.
							SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
							displayedPoints = preferences.getInt("zenb", 0);
							if (displayedPoints != AppState.getCurrentUser().getPoints()) {
								updatePointsDisplay(firstLoad);
							}
							firstLoad = false;
							padZero = false;
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}, this);

			}

			// 1000 * 60 * 30 ms is 30 minutes.
			if (System.currentTimeMillis() - AppState.lastAlbumLoadTime > 1000 * 60 * 30 || categoryAdapter.getList() == null
					|| categoryAdapter.getList().size() == 0) {
				fetchCategories();
			}
		} else {
			refreshAdapter();
		}
		updateUserInfo(isAnimation);
		// On the first call the counter animates from displayedPoints, which starts at 0, to the
		// cached points.
		if (firstLoad && networkOk) {
			updatePointsDisplay(firstLoad);
			firstLoad = false;
		}
	}

	/**
	 * Draws avatar, name and points from the current user and saves the points under "zenb" in the
	 * "zenbi" prefs; the nickname is shown when it is not empty, otherwise the name. The
	 * isAnimation argument is not read here.
	 */
	private void updateUserInfo(boolean isAnimation) {
		if (AppState.getCurrentUser() != null) {
			headImg.setBackgroundResource(R.drawable.zl_user_photo_default);
			CommonUtils.loadHeadImage("user_head_img", headImg);
			nameTv.setText(TextUtils.isEmpty(AppState.getCurrentUser().getNickname()) ?
							AppState.getCurrentUser().getName() :
							AppState.getCurrentUser().getNickname()
			);
			scoreTv.setText(AppState.getCurrentUser().getPoints() + "");
			// commit writes synchronously on the calling thread.
			SharedPreferences MyPreferences = getSharedPreferences(prefsName, MODE_PRIVATE);
			SharedPreferences.Editor editor = MyPreferences.edit();
			editor.putInt("zenb", AppState.getCurrentUser().getPoints());
			editor.commit();
		}
	}

	/**
	 * Start value for the points animation; it is loaded from prefs in the user info response and
	 * is not updated when an animation ends.
	 */
	private int displayedPoints;

	/**
	 * Only starts the counter animation when asked and a user is signed in; otherwise it does
	 * nothing.
	 */
	private void updatePointsDisplay(boolean isAnimation) {
		if (AppState.getCurrentUser() != null) {
			if (isAnimation) {
				animateScore(AppState.getCurrentUser().getPoints());
			}

		}
	}

	/**
	 * Replaces the adapter's list, then recounts items from the database and redraws.
	 */
	private void setCategories(ArrayList<ZLAlbumItemCategory> categories) {
		categoryAdapter.setList(categories);
		refreshCategoryCounts(true);
	}

	private void refreshCategoryCounts(boolean uiThread) {
		updateItemCounts(uiThread, null);
	}

	/**
	 * Sets each category's item count from one database query keyed by category id; a category
	 * with no entry gets 0. A null argument means the adapter's own list, and an empty or null
	 * list does nothing. Redraw happens only when uiThread is true.
	 */
	private void updateItemCounts(boolean uiThread, ArrayList<ZLAlbumItemCategory> categories) {
		if (categories == null) {
			categories = categoryAdapter.getList();
		}
		if (categories != null && categories.size() > 0) {
			HashMap<String, Integer> categoryCounts = new HashMap<>();
			ZenLifeDatabase.countCategories(categoryCounts);
			for (ZLAlbumItemCategory category : categories) {
				if (categoryCounts.containsKey(category.getId())) {
					category.setItemCount(categoryCounts.get(category.getId()));
				} else {
					category.setItemCount(0);
				}
			}
			if (uiThread) {
				categoryAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * With categories already on screen the failure shows as a toast over them; with none, the
	 * loading layout just shows its content.
	 */
	private void showError(String error) {
		if (categoryAdapter.getList() != null && categoryAdapter.getList().size() != 0) {
			favorLoadingLayout.showErrorToast(error);
		} else {
			favorLoadingLayout.showContent();
		}
	}

	/**
	 * Loads the user's points record. On success it stores the record for the score click, copies
	 * the available points into the current user and animates the counter toward them; errors are
	 * ignored.
	 */
	private void fetchUserProperty() {
		ApiUtils.getRequest(ActivityUrls.getOrderUrl(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				final ApiResponse<ZLUserPropertyFigure4Client> result = new ApiResponse<>(response, new TypeToken<ZLUserPropertyFigure4Client>() {
				});
				if (result.success) {
					userProperty = result.getData();
					if (AppState.getCurrentUser() != null) {
						// Only the in-memory user is updated here; the prefs copy changes on the
						// next updateUserInfo.
						AppState.getCurrentUser().setPoints(userProperty.getAvailable());
					}

					animateScore(userProperty.getAvailable());
				}
			}
		}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}
		);
	}

	/**
	 * Shows a loading state whose retry button calls this method again, then loads the category
	 * page. On success the categories are saved and shown only if the page is not empty, and the
	 * favourite albums are fetched either way.
	 */
	private void fetchCategories() {
		favorLoadingLayout.showLoading(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fetchCategories();
			}
		});
		ApiUtils.getRequest(ZLUrls.getStoreUrl(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(final JSONObject response) {
				final ApiResponse<PageResult<ZLAlbumItemCategory>> result = new ApiResponse<>(response,
						new TypeToken<PageResult<ZLAlbumItemCategory>>() {
						});
				if (!result.success) {
					showError(result.getMessage());
				} else {
					favorLoadingLayout.hide();
					ArrayList<ZLAlbumItemCategory> categories = new ArrayList<>();
					// Copies the page's list into a new list so the adapter does not hold the
					// response's own list.
					categories.addAll(result.getData().getList());
					if (categories.size() > 0) {
						ZenLifeDatabase.saveCategories(categories);
						// initialize categoryList
						setCategories(categories);
					}
					fetchFavorAlbums();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showError(null);
			}
		}, this, 2);
	}

	// get duiba products
	private void fetchDuibaProducts() {
		// Loads the products for the gallery. On success the shared list is refilled in place; the
		// gallery is shown and redrawn only when items came back, and errors leave it as it was.
		ApiUtils.getRequest(GoodsUrls.getGoodsDefaultUrl(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				final ApiResponse<ArrayList<ZLDuibaProduct>> result = new ApiResponse<>(response,
						new TypeToken<ArrayList<ZLDuibaProduct>>() {
						});
				if (result.success) {
					exchangeItems.clear();
					exchangeItems.addAll(result.getData());
					if (exchangeItems.size() > 0) {
						galleryView.setVisibility(View.VISIBLE);
						exchangeAdapter.notifyDataSetChanged();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, this);
	}

	// get backgroud info
	private void fetchBackground() {
		// Checks the server cover image. The image is downloaded only when its update time is
		// later than the stored one; the bitmap is then shown and kept as base64 JPEG with that
		// time, so the next launch shows it from initViews.
		ApiUtils.getRequest(ZlUserUrls.getMyFansUrl(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				final ApiResponse<ZLUserBgImg> result = new ApiResponse<>(response, new TypeToken<ZLUserBgImg>() {
				});
				if (result.success) {
					final ZLUserBgImg zlUserBgImg = result.getData();

					// Both strings must be in the JDBC timestamp escape format, or
					// Timestamp.valueOf throws IllegalArgumentException.
					Timestamp serverUpdateDate = Timestamp.valueOf(zlUserBgImg.getUpdateDateTime());
					Timestamp myUpdateDate = Timestamp.valueOf(ZenlifePrefs.getInstance().getCoverImgUpdateTime());
					if (serverUpdateDate.after(myUpdateDate)) {
						ImageCacheManager.getInstance().getImageLoader(true).get(zlUserBgImg.getUrl(), new ImageLoader.ImageListener() {
							@Override
							public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
								// The URL check drops a bitmap that belongs to another request; a
								// null bitmap, as in an early callback from the image loader, is
								// skipped.
								if (imageContainer != null && imageContainer.getBitmap() != null && zlUserBgImg.getUrl().equals(imageContainer.getRequestUrl())) {
									userBarLayout.setBackground(new BitmapDrawable(null, imageContainer.getBitmap()));
									ZenlifePrefs.getInstance().setCoverImg(CommonUtils.bitmapToBase64(imageContainer.getBitmap(), Bitmap.CompressFormat.JPEG));
									ZenlifePrefs.getInstance().setCoverImgUpdateTime(zlUserBgImg.getUpdateDateTime());
								}
							}

							@Override
							public void onErrorResponse(VolleyError volleyError) {

							}
						});
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, this);
	}

	/**
	 * Saves the picked photo as the local cover first, then uploads it as a multipart JPEG. On
	 * success the returned path is posted to a second endpoint, and that reply's update time is
	 * stored, so fetchBackground will not download the same image again. Failures at either step
	 * are ignored, and the local copy stays.
	 */
	private void uploadPhoto(final Bitmap photo) {
		// save photo into preferences
		String img = CommonUtils.bitmapToBase64(photo, Bitmap.CompressFormat.JPEG);
		ZenlifePrefs.getInstance().setCoverImg(img);
		MultipartRequest request = new MultipartRequest(
				ZlUserUrls.getFeedbackUrl(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						final ApiResponse<ZLUserBgImg> result = new ApiResponse<>(response, new TypeToken<ZLUserBgImg>() {
						});
						if (result.success) {
							Map<String, String> map = new HashMap<>();
							map.put("userId", AppState.getUserId());
							map.put("url", result.getData().getPath());
							ApiUtils.postRequest(ZlUserUrls.getRedirectUrl(result.getData().getPath()),
									map, new Response.Listener<JSONObject>() {
										@Override
										public void onResponse(JSONObject response) {
											final ApiResponse<ZLUserBgImg> result = new ApiResponse<>(response, new TypeToken<ZLUserBgImg>() {
											});
											if (result.success) {
												ZenlifePrefs.getInstance().setCoverImgUpdateTime(result.getData().getUpdateDateTime());
											}
										}
									}, new Response.ErrorListener() {
										@Override
										public void onErrorResponse(VolleyError error) {

										}
									}, this);
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				},
				photo,
				"image",
				"image.jpg",
				"image/jpeg");
		// 10 second timeout, one retry, backoff multiplier 1.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
		RequestManager.getInstance().addRequest(request, this);
	}

	/**
	 * Loads the user's favourite albums with their items. Each album is marked as a favourite and,
	 * if its poster is blank, takes the poster of its first item. The albums are saved, then the
	 * category counts and the home screen widget are refreshed. An empty result changes nothing.
	 */
	private void fetchFavorAlbums() {
		Map<String, String> map = new HashMap<>();
		map.put("withItems", "true");
		ApiUtils.postRequest(ZLUrls.getHotWordsUrl(), map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				final ApiResponse<ArrayList<ZLAlbum>> result = new ApiResponse<>(response,
						new TypeToken<ArrayList<ZLAlbum>>() {
						});
				if (result.success) {
					final ArrayList<ZLAlbum> myFavorAlbums = result.getData();
					if (myFavorAlbums != null && myFavorAlbums.size() > 0) {
						for (ZLAlbum zlAlbum : myFavorAlbums) {
							zlAlbum.setMyFavor(true);
							if (NetworkUtils2.isBlank(zlAlbum.getPoster()) && zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
								zlAlbum.setPoster(zlAlbum.getItems().get(0).getPoster());
							}
						}
						ZenLifeDatabase.saveAlbums(myFavorAlbums);
						refreshCategoryCounts(true);
						AppWidgetHelper.refreshFavorData(ZLUserCenterActivity.this, false);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
	}

	/**
	 * EventBus handler. The checks are separate ifs, so one code can trigger several: 114 both
	 * refreshes the login state and forces a user data reload. Codes 20 and 12 close the screen,
	 * and 501 opens discount shops or login.
	 */
	public void onEvent(Event<Object> event) {
		if (event.getRequestCode() == 2000) {
			noBackupTv.setVisibility(ZenlifePrefs.getInstance().getHasBackupData() ? View.INVISIBLE : View.VISIBLE);
		}
		if (event.getRequestCode() == 20) {
			finish();
		}
		// Login state changes reload the categories and then clear the adapter's list; the fetch's
		// reply refills it later.
		if (event.getRequestCode() == 10 || event.getRequestCode() == 11) {
			refreshLoginState();
			fetchCategories();
			refreshAdapter();
		}
		if (event.getRequestCode() == 15) {
			updateUserInfo(true);
		}
		if (event.getRequestCode() == 13) {
			refreshLoginState();
			refreshAdapter();
		}
		if (event.getRequestCode() == 12) {
			finish();
		}
		if (event.getRequestCode() == 19 || event.getRequestCode() == 114
				|| event.getRequestCode() == 113) {
			refreshLoginState();
		}
		if (event.getRequestCode() == 501) {
			if (AppState.getCurrentUser() != null) {
				ZLActivityManager.userDiscountShops(this);
			} else {
				LoginHelper.loginWithAction(this, -1, null);
			}
		}

		if (event.getRequestCode() == 110 || event.getRequestCode() == 114
				|| event.getRequestCode() == 120 || event.getRequestCode() == 100
				|| event.getRequestCode() == 122 || event.getRequestCode() == 123) {
			// Resetting the timestamp bypasses the one second throttle so refreshData always sends
			// the user request.
			AppState.lastRefreshTime = 0;
			refreshData();
		}
	}

	/**
	 * Reloads data, then shows the favourites title only while a user is signed in.
	 */
	private void refreshLoginState() {
		User user = AppState.getCurrentUser();
		boolean isLogin = user != null;
		refreshData();
		if (isLogin) {
			setFavorVisibility(View.VISIBLE);
		} else {
			setFavorVisibility(View.GONE);
		}
	}

	private void setFavorVisibility(int visible) {
		favorTitleLayout.setVisibility(visible);
	}

	/**
	 * Opens a category only if it has items; otherwise a toast says it is empty. The position
	 * indexes the adapter's current list.
	 */
	public void onCategoryClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<ZLAlbumItemCategory> list = categoryAdapter.getList();
		if (list != null && list.size() > 0) {
			ZLAlbumItemCategory category = categoryAdapter.getList().get(position);
			if (category.getItemCount() > 0) {
				ZLActivityManager.mineSubject(this, category.getId(), category.getTitle());
			} else {
				NetworkUtils2.showToast(this, getString(R.string.zl_no_category_data));
			}
		}
	}

	/**
	 * Clears the adapter's list in place; callers must notify the adapter themselves.
	 */
	private void clearList(BaseListAdapter adapter) {
		if (adapter != null && adapter.getList() != null) {
			adapter.getList().clear();
		}
	}

	/**
	 * Asks the points endpoint before leaving for exchange screens. Code 0 navigates by isRecord
	 * and type; codes -20030 and -20005 show nothing; any other code or a network error shows the
	 * timeout toast.
	 */
	private void checkExchange(final int type, final boolean isRecord) {
		ApiUtils.getRequest(ZlUserUrls.getPointsUrl(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				final ApiResponse<String> result = new ApiResponse<>(jsonObject, new TypeToken<String>() {
				});
				if (result.getCode() == 0) {
					if (isRecord) {
						ZLActivityManager.userExchangeRecord(ZLUserCenterActivity.this);
					} else {
						ZLActivityManager.userExchange(ZLUserCenterActivity.this, type);
					}
				} else if (result.getCode() != -20030 && result.getCode() != -20005) {
					ToastUtils.showShort(ZLUserCenterActivity.this, getString(R.string.error_network_timeout));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.showShort(ZLUserCenterActivity.this, getString(R.string.error_network_timeout));
			}
		}, this);
	}

	// animations
	private void animateScore(int endNumber) {
		// Counts the points label up or down from displayedPoints to endNumber over one second. A
		// call made while an animation runs is dropped, not queued.
		if (!animating) {
			animating = true;
			// The digit count of the target sets the padding width. For example, going from 0 to
			// 1250, a frame value of 37 is shown as "0037" while padZero is true.
			final int length = ("" + endNumber).length();
			ValueAnimator valueAnimator = ValueAnimator.ofInt(displayedPoints, endNumber);
			valueAnimator.setDuration(1000);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					String string = valueAnimator.getAnimatedValue().toString();
					for (int i = string.length(); i < length; i++) {
						if (padZero) {
							string = "0" + string;
						}
					}
					scoreTv.setText(string);
				}
			});
			valueAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					// Only onAnimationEnd resets the flag.
					animating = false;
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});
			valueAnimator.start();
		}

	}

	/**
	 * Animates a ring from 0 to the used amount, (total - remain) / 1000, over two seconds. A fee
	 * with zero total and zero remain is skipped. For total 2,000,000 and remain 500,000 the
	 * ring's max is 2000 and it fills to 1500.
	 */
	private void animateProgress(final ZLRoundProgressBar progressBar, FeeInfo info) {
		if (!(info.getTotal() == 0 && info.getRemain() == 0)) {
			ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) (info.getTotal() - info.getRemain()) / 1000);
			valueAnimator.setDuration(2000);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
				}
			});
			valueAnimator.start();
		}
	}

	/**
	 * Finishes a cover photo pick. The listener is attached only once, so repeated results on the
	 * same picker do not add more listeners. The header's current size is passed to the picker to
	 * size the bitmap. Without a picker the result is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (photoPicker != null) {
			if (photoPicker.getOnPhotoPickedListener() == null) {
				photoPicker.setOnPhotoPickedListener(new PhotoPicker.OnPhotoPickedListener() {
					@Override
					public void onPhotoPicked(Bitmap photo) {
						userBarLayout.setBackground(new BitmapDrawable(null, photo));
						uploadPhoto(photo);
					}
				});
			}
			photoPicker.handleActivityResult(requestCode, resultCode, data, userBarLayout.getWidth(), userBarLayout.getHeight());
		}
	}
}
