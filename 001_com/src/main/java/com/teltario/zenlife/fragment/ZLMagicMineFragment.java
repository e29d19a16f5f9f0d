/*
 * Fragment for the personal tab. It shows a login header with the user's points and follow counts,
 * grids of favourite albums, item categories and subscriptions, and buttons for downloads, shares,
 * new albums and tracking. onCreate builds the adapters and seeds the favourite-load timestamp
 * from preferences. onCreateView binds the views, fills the grids from the local database and
 * registers on EventBus. onBindData then refreshes the user from the server and refetches
 * categories and favourites when their lists are empty or older than 30 minutes. Server results
 * are written to the database before they are shown. EventBus request codes trigger local reloads,
 * and onDestroyView unregisters the fragment and cancels the requests registered with it.
 */
package com.teltario.zenlife.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.activity.user.ZLUserInfoActivity;
import com.teltario.zenlife.adapter.CategoryAdapter;
import com.teltario.zenlife.adapter.FavorAdapter;
import com.teltario.zenlife.adapter.SubscribeAdapter;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLAlbumItemCategory;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.widget.BaseListAdapter;
import will.utils.widget.MultiGridView;

/**
 * Relies on the base fragment for onShow/onHide, isCurTab and bindDataImmediately. Those decide
 * when analytics pages open and close and whether binding happens as soon as the view is created.
 */
public class ZLMagicMineFragment extends ZLMagicBaseFragment {
	public static final String TAG = "ZLMagicMineFragment";

	ImageView mHeadImg;
	ImageView mHeadImgCircleImg;
	TextView mUserInfoName;
	TextView mUserInfoScore;
	ZLLoadingLayout mMineSubscrLoadingLayout, mMineFavorLoadingLayout,mMineCategoryLoadingLayout;
	MultiGridView mMineCategoryGv, mMineSubscrGv, mMineFavorGv;
	ZLBlockTitleLayout mSubscrTitleLayout, mFavorTitleLayout, mFavorCategoryLayout, mDownAndShareLayout;
	LinearLayout  mMineDownloadBtn, mMineShareBtn, mMineNewAlbumBtn, mMineShareItemBtn, mMineTrackerBtn;
	ScrollView mContentSv;
	TextView mUserAttention,mUserFans;
	LinearLayout mUserLoginPanelVf;
	LinearLayout moreFavorLayout;
	LinearLayout headerLayout;
	TextView mUserInfoScoreTitle;
	RelativeLayout mUserInfoLayout;
	LinearLayout mUserInfoScoreLayout,mUserAttentionLayout,mUserFansLayout;
	LinearLayout mUserInfoPanel;
	private SubscribeAdapter magicMineSubscrAdapter;
	private CategoryAdapter magicMineCategoryAdapter;
	private FavorAdapter magicMineFavorAdapter;	
	/**
	 * 0 means no current user and 1 means a current user. Only updateUserInfo writes it and
	 * clickLoginPanel reads it, so a tap before the first updateUserInfo takes the login branch
	 * because the field starts at 0.
	 */
	private int isLogin = 0;

	/**
	 * Must run first in onCreateView, because every other method reads these view fields. It also
	 * attaches the category, header, attention and fans click handlers.
	 */
	private void inject(View view) {
		mHeadImg = (ImageView) view.findViewById(R.id.headImg);
		mHeadImgCircleImg = (ImageView) view.findViewById(R.id.headImgCircleImg);
		mUserInfoName = (TextView) view.findViewById(R.id.userInfoName);
		mUserInfoScore = (TextView) view.findViewById(R.id.userInfoScore);
		mMineCategoryGv = (MultiGridView) view.findViewById(R.id.mineCategoryGv);
		mMineSubscrGv = (MultiGridView) view.findViewById(R.id.mineSubscrGv);
		mSubscrTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.subscrTitleLayout);
		mFavorTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.favorTitleLayout);
		mFavorCategoryLayout = (ZLBlockTitleLayout) view.findViewById(R.id.favorCategoryLayout);
		mDownAndShareLayout = (ZLBlockTitleLayout) view.findViewById(R.id.downAndShareLayout);
		mMineFavorGv = (MultiGridView) view.findViewById(R.id.mineFavorGv);
		mContentSv = (ScrollView) view.findViewById(R.id.contentSv);
		mUserAttention = (TextView) view.findViewById(R.id.userAttention);
		mUserFans = (TextView) view.findViewById(R.id.userFans);
		mUserLoginPanelVf = (LinearLayout) view.findViewById(R.id.userLoginPanelVf);
		mUserInfoScoreTitle = (TextView) view.findViewById(R.id.userInfoScoreTitle);
		mUserInfoLayout = (RelativeLayout) view.findViewById(R.id.userInfoLayout);
		mUserInfoScoreLayout = (LinearLayout) view.findViewById(R.id.userInfoScoreLayout);
		mUserAttentionLayout = (LinearLayout) view.findViewById(R.id.userAttentionLayout);
		mUserFansLayout = (LinearLayout) view.findViewById(R.id.userFansLayout);
		mUserInfoPanel = (LinearLayout) view.findViewById(R.id.userInfoPanel);
		
		mMineSubscrLoadingLayout = (ZLLoadingLayout) view.findViewById(R.id.mineSubscrloadingLayout);
		mMineFavorLoadingLayout = (ZLLoadingLayout) view.findViewById(R.id.mineFavorloadingLayout);
		mMineCategoryLoadingLayout = (ZLLoadingLayout)view.findViewById(R.id.mineCategoryloadingLayout);
		mMineDownloadBtn = (LinearLayout) view.findViewById(R.id.mineDownloadBtn);
		mMineShareBtn = (LinearLayout) view.findViewById(R.id.mineShareBtn);
		mMineNewAlbumBtn = (LinearLayout) view.findViewById(R.id.mineNewAlbumBtn);
		mMineShareItemBtn = (LinearLayout) view.findViewById(R.id.mineShareItemBtn);
		mMineTrackerBtn = (LinearLayout) view.findViewById(R.id.mineTrackerBtn);
		// Delegates to dealCategoryLv, which ignores taps on categories that have no items.
		mMineCategoryGv.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dealCategoryLv(parent, view, position, id);		
			}});
		// The info panel and the head image both go through clickLoginPanel, which branches on
		// isLogin.
		mUserInfoPanel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				clickLoginPanel();
			}
		});
		mHeadImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				clickLoginPanel();
			}
		});
		mUserAttentionLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				showAttentionUserList();
			}
		});
		mUserFansLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				showUserFansList();
			}
		});
		// Starts hidden. It becomes visible after a successful favourite fetch or through
		// refreshUserLayout when a user is shown.
		moreFavorLayout = (LinearLayout) view.findViewById(R.id.moreFavorLayout);
		moreFavorLayout.setVisibility(View.GONE);
		headerLayout =  (LinearLayout) view.findViewById(R.id.headerLayout);
		
		
		// With the debug panel flag set, the header gets a translucent background. The download,
		// share and tracker buttons get a frame background, side margins and bottom padding. Their
		// LayoutParams are changed in place, which takes effect at the first layout because the
		// view is not attached yet.
		if (AppState.isDebugPanelEnabled) {
			headerLayout.setBackgroundColor(getResources().getColor(R.color.zl_translucency_theme_dark));
		
			mMineDownloadBtn.setBackgroundResource(R.drawable.zl_bg_frame_desktop_selector);
			LinearLayout.LayoutParams itemLayoutParam = (LinearLayout.LayoutParams) mMineDownloadBtn.getLayoutParams();
			itemLayoutParam.leftMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_middle);
			itemLayoutParam.rightMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_middle);
			mMineDownloadBtn.setPadding(0, 0, 0, getActivity().getResources().getDimensionPixelOffset(R.dimen.zL_item_inside_padding_ver));
			
			mMineShareBtn.setBackgroundResource(R.drawable.zl_bg_frame_desktop_selector);
			LinearLayout.LayoutParams itemLayoutParam2 = (LinearLayout.LayoutParams) mMineShareBtn.getLayoutParams();
			itemLayoutParam2.leftMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_middle);
			itemLayoutParam2.rightMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_middle);
			mMineShareBtn.setPadding(0, 0, 0, getActivity().getResources().getDimensionPixelOffset(R.dimen.zL_item_inside_padding_ver));
			
			mMineTrackerBtn.setBackgroundResource(R.drawable.zl_bg_frame_desktop_selector);
			LinearLayout.LayoutParams itemLayoutParam3 = (LinearLayout.LayoutParams) mMineTrackerBtn.getLayoutParams();
			itemLayoutParam3.leftMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_middle);
			itemLayoutParam3.rightMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_middle);
			mMineTrackerBtn.setPadding(0, 0, 0, getActivity().getResources().getDimensionPixelOffset(R.dimen.zL_item_inside_padding_ver));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapters are created here rather than in onCreateView, so their lists survive view
		// recreation and the new grids are handed the same data.
		magicMineSubscrAdapter = new SubscribeAdapter(getActivity());
		magicMineCategoryAdapter = new CategoryAdapter(getActivity());
		magicMineFavorAdapter = new FavorAdapter(getActivity());

		// Restores the last favourite load time from preferences, so the 30-minute staleness check
		// in onBindData still holds after the process restarts.
		AppState.lastAlbumLoadTime = ZenlifePrefs.getInstance().getUserDataUpdateTime();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.zl_fragment_magic_mine, container, false);
		inject(v);
		// The adapters are attached before refreshFavorAlbum and setMineCategoryList run, so their
		// notifyDataSetChanged calls reach the grids.
		mMineCategoryGv.setAdapter(magicMineCategoryAdapter);
		mMineFavorGv.setAdapter(magicMineFavorAdapter);
		mMineSubscrGv.setAdapter(magicMineSubscrAdapter);
		mSubscrTitleLayout.setTitle(getString(R.string.zl_personal_subscr));
		mFavorTitleLayout.setTitle(getString(R.string.zl_mine_fav_folder));
		mFavorTitleLayout.setActionVisible(false);
		moreFavorLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				ZLActivityManager.albumItemToManage(getActivity(), null);
			}
		});
		mFavorCategoryLayout.setTitle(getString(R.string.zl_category_favor));
		mDownAndShareLayout.setTitle(getString(R.string.zl_download_and_share));

		// Cached database content is shown first. Network refreshes only happen later in
		// onBindData.
		refreshFavorAlbum();
		ArrayList<ZLAlbumItemCategory> categories = ZenLifeDatabase.getAllAlbumItemCategories();
		setMineCategoryList(categories);
		// This registration is paired with the unregister in onDestroyView. EventBus delivers
		// events to the public onEvent method below.
		EventBus.getDefault().register(this);
		initEvent();
		// When the base class's bindDataImmediately flag is false, binding waits until onBindData
		// is called from elsewhere.
		if (bindDataImmediately)
			onBindData();
		return v;
	}

	private void initEvent() {
		// An album with a null id opens subscription management with the whole adapter list;
		// separateAlbum appends the same kind of entry as an add button. Any other album opens its
		// source in a browser.
		mMineSubscrGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SubscribeAdapter adapter = (SubscribeAdapter) parent.getAdapter();
				ZLAlbum zlAlbum = (ZLAlbum) adapter.getItem(position);
				if (zlAlbum.getId() == null) {
					ZLActivityManager.albumSubscr(getActivity(), adapter.getList());
				}
				else {
					ZLActivityManager.openBrowser(getActivity(), zlAlbum.getSource());
				}
			}
		});

		// Any exception from the cast or from starting the screen is caught and dropped, so such a
		// tap does nothing.
		mMineFavorGv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					ZLActivityManager.ablumItems(getActivity(), (ZLAlbum) parent.getAdapter().getItem(position));
				}
				catch (Exception e1) {
				}
			}
		});

		mMineDownloadBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				ZLActivityManager.mydownload(getActivity());
			}
		});

		// The share, new-album, share-item and tracker buttons all need a current user. Without
		// one they start login, passing the string resource that names the requested action.
		mMineShareBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AppState.getCurrentUser() == null) {
					LoginHelper.loginWithAction(getActivity(), R.string.zl_my_share, null);
				}
				else {
					ZLActivityManager.myshare(getActivity());
				}
			}
		});

		mMineNewAlbumBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AppState.getCurrentUser() == null) {
					LoginHelper.loginWithAction(getActivity(), R.string.zl_new_album, null);
				}
				else {
					ZLActivityManager.newAlbum(getActivity());
				}
			}
		});
	
		mMineShareItemBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AppState.getCurrentUser() == null) {
					LoginHelper.loginWithAction(getActivity(), R.string.zl_share_album, null);
				}
				else {
					ZLActivityManager.albumItemToShare(getActivity());
				}
			}
		});
	
		mMineTrackerBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AppState.getCurrentUser() == null) {
					LoginHelper.loginWithAction(getActivity(), R.string.zl_my_track, null);
				}
				else {
					ZLActivityManager.mineTrack(getActivity());
				}
			}
		});
		// Opens the score screen for a logged-in user; otherwise starts login with -1 in place of
		// an action string resource.
		mUserInfoScoreLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(AppState.getCurrentUser() != null){
					ZLActivityManager.OpenUserScoreInfo(getActivity());
				}else{
					LoginHelper.loginWithAction(getActivity(), -1, null);
				}
				
			}
		});
	}

	/**
	 * Shows the favourite and category sections only when a user exists. When logged out it also
	 * hides both loading layouts, so no spinner stays on a hidden section. The subscription
	 * section is not touched.
	 */
	private void refreshLayout() {
		if (AppState.getCurrentUser()!=null) {
			mFavorTitleLayout.setVisibility(View.VISIBLE);
			mFavorCategoryLayout.setVisibility(View.VISIBLE);
			mMineFavorGv.setVisibility(View.VISIBLE);
			mMineCategoryGv.setVisibility(View.VISIBLE);
		}
		else {
			mFavorTitleLayout.setVisibility(View.GONE);
			mFavorCategoryLayout.setVisibility(View.GONE);
			mMineFavorGv.setVisibility(View.GONE);
			mMineCategoryGv.setVisibility(View.GONE);
			mMineCategoryLoadingLayout.setVisibility(View.GONE);
			mMineFavorLoadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Empties the favourite and category lists in place and redraws. Because onBindData refetches
	 * any empty list, a later bind with a user reloads both from the server.
	 */
	private void dummyAdapter() {
		clearAdapter(magicMineFavorAdapter);
		clearAdapter(magicMineCategoryAdapter);
		magicMineFavorAdapter.notifyDataSetChanged();
		magicMineCategoryAdapter.notifyDataSetChanged();
	}

	/**
	 * Reloads favourites from the database and marks each one as a favourite. An empty or null
	 * result clears the grid instead. The home-screen widget is refreshed in both cases.
	 */
	private void refreshFavorAlbum() {

		ArrayList<ZLAlbum> myFavorAlbums = ZenLifeDatabase.getAlbums(null);
		if (myFavorAlbums != null && myFavorAlbums.size() > 0) {
			for (ZLAlbum album : myFavorAlbums) {
				album.setMyFavor(true);
			}
			setMineAlbumList(myFavorAlbums);
		}
		else {
			clearAdapter(magicMineFavorAdapter);
			magicMineFavorAdapter.notifyDataSetChanged();
		}
		AppWidgetHelper.refreshFavorData(getActivity(), false);
	}

	@Override
	public void onBindData() {

		boolean reloadData=false;
		// Each bind scrolls back to the top.
		mContentSv.scrollTo(0, 0);
		refreshLayout();
	
		if (AppState.getCurrentUser() != null) {
			// AppState.lastRefreshTime is static, so user fetches from this tab are limited to one
			// per second. For example, binds at t=5000 and t=5600 differ by 600 ms, which is not
			// over 1000, so the second bind skips the fetch.
			if (System.currentTimeMillis() - AppState.lastRefreshTime > 1000) {
				AppState.lastRefreshTime = System.currentTimeMillis();
				Map<String, String> map = new HashMap<String, String>();
				map.put("for", ApiUrls.UserApi.LoginStage.info.name());
				map.put("userId", AppState.getUserId());
				// Posts for=info with the user id. On success it saves the returned user and
				// redraws the header; errors are ignored and the old header stays. Passing this
				// lets cancelRequests(this) cancel the request.
				ApiUtils.postJsonMap(ZlUserUrls.getUserUrl(AppState.getUserId()), map, new Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						ApiResponse<User> result = new ApiResponse<User>(jsonObject, new TypeToken<User>() {
                        });
						if (result.getSuccess()) {
							AppState.saveUser(result.getData());
							updateUserInfo();
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {

					}
				}, this);
			}

			// check user favors if outdate
			reloadData = System.currentTimeMillis() - AppState.lastAlbumLoadTime > 1 * 30 * 60 * 1000;
			// The limit is 1*30*60*1000 = 1,800,000 ms. A last favourite load 31 minutes ago gives
			// 1,860,000, so both lists are refetched. Otherwise each list is fetched only when it
			// is empty. Categories share the favourite timestamp, which only a successful
			// favourite fetch updates.
			if (reloadData || magicMineCategoryAdapter.getList() == null || magicMineCategoryAdapter.getList().size() == 0) {
				callApiGetCategoryList();
			}
			if (reloadData || magicMineFavorAdapter.getList() == null || magicMineFavorAdapter.getList().size() == 0) {
				callApiGetMineFavorList();
			}
		}
		else {
			// Without a user, both lists are emptied and no request is made.
			dummyAdapter();
		}
	
	}

	@Override
	public void umengPageStart() {
		MobclickAgent.onPageStart(AppState.PAGE_TAB_MINE);
	}

	@Override
	public void umengPageEnd() {
		MobclickAgent.onPageEnd(AppState.PAGE_TAB_MINE);
	}

	/**
	 * The analytics page opens when the tab is shown.
	 */
	@Override
	public void onShow() {
		super.onShow();
		umengPageStart();
	}

	/**
	 * Hiding the tab closes the analytics page and cancels requests registered with this fragment.
	 */
	@Override
	public void onHide() {
		super.onHide();
		umengPageEnd();
		ApiUtils.cancelRequests(this);
	}

	/**
	 * The page is opened here only for the current tab, matching onShow/onHide. The header is
	 * redrawn on each resume, so a login or logout done in another screen shows up here.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isCurTab){
			umengPageStart();
		}
		updateUserInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (isCurTab)
			umengPageEnd();
	}

	/**
	 * After the favourite adapter gets its data, category counts are recomputed from the database
	 * and the category grid is redrawn.
	 */
	private void setMineAlbumList(ArrayList<ZLAlbum> zlAlbums) {
		
		magicMineFavorAdapter.setData(zlAlbums, 3);		
		updateCategoryItemCount(true);
	}
	
	/**
	 * Splits albums into those with type 4 (first list) and all others (second list). A new
	 * default ZLAlbum is appended to the first list, so that list always holds at least one
	 * element even when no album has type 4.
	 */
	private ArrayList<ZLAlbum>[] separateAlbum(ArrayList<ZLAlbum> zlAlbums){
		ArrayList<ZLAlbum>[] target=new ArrayList[2];
		target[0]=new ArrayList<ZLAlbum>();
		target[1]=new ArrayList<ZLAlbum>();
		
		for (ZLAlbum zlAlbum : zlAlbums) {
			if (zlAlbum.getType()==4) {
				target[0].add(zlAlbum);
			}else {
				target[1].add(zlAlbum);
			}
		}
		ZLAlbum addAlbumBtn=new ZLAlbum();
		target[0].add(addAlbumBtn);
		
		
		return target;
	}

	

	/**
	 * Replaces the category list and fills in each category's item count before redrawing.
	 */
	private void setMineCategoryList(ArrayList<ZLAlbumItemCategory> categories) {
		magicMineCategoryAdapter.setList(categories);
		updateCategoryItemCount(true);
	}

	private void updateCategoryItemCount(boolean uiThread) {
		updateCategoryItemCount(uiThread, null);
	}

	/**
	 * When no list is passed, the adapter's own list is used. Counts come from the database in a
	 * map keyed by category id, and missing ids get 0; for example, counts {a:3} with categories a
	 * and b give a=3 and b=0. A null or empty list does nothing, and uiThread=false skips the
	 * redraw.
	 */
	private void updateCategoryItemCount(boolean uiThread, ArrayList<ZLAlbumItemCategory> categories) {
		if (categories == null)
			categories = magicMineCategoryAdapter.getList();
		if (categories != null && categories.size() > 0) {
			HashMap<String, Integer> categoryCounts = new HashMap<String, Integer>();
			ZenLifeDatabase.countCategories(categoryCounts);
			for (ZLAlbumItemCategory category : categories) {
				if (categoryCounts.containsKey(category.getId())) {
					category.setItemCount(categoryCounts.get(category.getId()));
				}
				else {
					category.setItemCount(0);
				}
			}			
			if(uiThread)
				magicMineCategoryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * These failure handlers share one rule. If the list is empty, the loading layout switches to
	 * the content view. Otherwise an error toast appears over the existing items. The message is
	 * null when called from a network error.
	 */
	private void showGetMineSubscrFail(String mesg) {
		if (magicMineSubscrAdapter.getList() == null || magicMineSubscrAdapter.getList().size() == 0) {
			mMineSubscrLoadingLayout.showContent();
		}
		else {
			mMineSubscrLoadingLayout.showErrorToast(mesg);
		}
	}

	private void showGetMineFavorFail(String mesg) {
		if (magicMineFavorAdapter.getList() == null || magicMineFavorAdapter.getList().size() == 0) {
			mMineFavorLoadingLayout.showContent();
		}
		else {
			mMineFavorLoadingLayout.showErrorToast(mesg);
		}
	}
	
	private void showGetMineCategoryFail(String mesg) {
		if (magicMineCategoryAdapter.getList() == null || magicMineCategoryAdapter.getList().size() == 0) {
			mMineCategoryLoadingLayout.showContent();
		}
		else {
			mMineCategoryLoadingLayout.showErrorToast(mesg);
		}
	}

	/**
	 * The loading view's click handler calls this method again as a retry.
	 */
	private void callApiGetCategoryList() {	
		mMineCategoryLoadingLayout.showLoading(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// try reload
				callApiGetCategoryList();
			}
		});
	
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				ApiResponse<PageResult<ZLAlbumItemCategory>> result = new ApiResponse<PageResult<ZLAlbumItemCategory>>(response,
						new TypeToken<PageResult<ZLAlbumItemCategory>>() {
                        });
				// On success the server page is copied into a new list. It is saved and shown only
				// when it has at least one category, so an empty result leaves the cached
				// categories in place.
				if (result.success) {
					mMineCategoryLoadingLayout.hide();
					ArrayList<ZLAlbumItemCategory> categories = new ArrayList<ZLAlbumItemCategory>();
					categories.addAll(result.getData().getList());
					if (categories.size() > 0) {
						ZenLifeDatabase.saveCategories(categories);
						setMineCategoryList(categories);		
					}
				}
				else {
					showGetMineCategoryFail(result.getMessage());
				}
			}
		};
		Response.ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					// A failure inside the handler is caught so the network error path cannot
					// crash.
					showGetMineCategoryFail(null);
				}
				catch (Exception e1) {
				}
			}
		};
		// The request is registered with this fragment, so onHide and onDestroyView can cancel it.
		ApiUtils.getRequest(ZLUrls.getStoreUrl(), listener, errorListener, this, 2);
	}

	private void callApiGetMineFavorList() {
		
		// The "more" link stays hidden until a fetch succeeds.
		moreFavorLayout.setVisibility(View.GONE);
		mMineFavorLoadingLayout.showLoading(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// try reload
				callApiGetMineFavorList();
			}
		});
	
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				ApiResponse<ArrayList<ZLAlbum>> result = new ApiResponse<ArrayList<ZLAlbum>>(response,
						new TypeToken<ArrayList<ZLAlbum>>() {
                        });
				if (result.success) {
					// The load time is stored in memory and in preferences. This holds even for an
					// empty result, which then delays the staleness refetch for 30 minutes while
					// the old favourites stay shown.
					AppState.lastAlbumLoadTime = System.currentTimeMillis();
					ZenlifePrefs.getInstance().setUserDataUpdateTime(AppState.lastAlbumLoadTime);
					mMineFavorLoadingLayout.hide();
					ArrayList<ZLAlbum> myFavorAlbums = result.getData();
					if (myFavorAlbums != null && myFavorAlbums.size() > 0) {
						for (ZLAlbum zlAlbum : myFavorAlbums) {
							zlAlbum.setMyFavor(true);
							// An album without a poster borrows the poster of its first item. The
							// request asks for withItems, so the items are there to borrow from.
							if (NetworkUtils2.isBlank(zlAlbum.getPoster())) {
								if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
									zlAlbum.setPoster(zlAlbum.getItems().get(0).getPoster());
								}
							}
						}
						// Clearing before saving makes the database hold exactly the server's
						// list, without merging old entries.
						ZenLifeDatabase.clearAlbums();
						ZenLifeDatabase.saveAlbums(myFavorAlbums);				
						setMineAlbumList(myFavorAlbums);
						mContentSv.smoothScrollTo(0, 0);
						AppWidgetHelper.refreshFavorData(getActivity(), false);					
					}
					// The "more" link becomes visible after any successful response, even an empty
					// one.
					moreFavorLayout.setVisibility(View.VISIBLE);
				}
				else {				
					showGetMineFavorFail(result.getMessage());
				}
			}
		};

		Response.ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					showGetMineFavorFail(null);
				}
				catch (Exception e1) {
				}
			}
		};
		Map<String, String> map = new HashMap<String, String>();
		map.put("withItems", "true");
		ApiUtils.postJsonMap(ZLUrls.getHotWordsUrl(), map, listener, errorListener);
	}

	/**
	 * Dispatches on the event's request code. Code 102 copies an edited album's title and
	 * description onto the matching favourite and returns early. Codes 110, 111 and 101 reload
	 * favourites and counts, 100 reloads favourites, and 10, 11 and 13 clear the lists and rebind.
	 * Code 15 reloads the head image, and 12 only hides sections and clears the lists.
	 */
	public void onEvent(Event<Object> event) {
		if (event.getRequestCode() == 102) {
			ZLAlbum sourceAlbum = (ZLAlbum) event.getTarget();
			if (sourceAlbum != null) {
				List<ZLAlbum> list = magicMineFavorAdapter.getList();
				if (list != null && list.size() > 0) {
					for (ZLAlbum zlAlbum : list) {
						if (zlAlbum.getId().equals(sourceAlbum.getId())) {
							zlAlbum.setTitle(sourceAlbum.getTitle());
							zlAlbum.setDesc(sourceAlbum.getDesc());
							magicMineFavorAdapter.notifyDataSetChanged();
							return;
						}
					}
				}
			}
		}
		if (event.getRequestCode() == 110
				|| event.getRequestCode() == 111
				|| event.getRequestCode() == 101) {
			refreshFavorAlbum();
			// Called explicitly because refreshFavorAlbum recounts only when the database has
			// albums. This covers the case where it is empty.
			updateCategoryItemCount(true);
		}

		if (event.getRequestCode() == 100) {
			refreshFavorAlbum();
		}

		if (event.getRequestCode() == 10
				|| event.getRequestCode() == 11) {
			// Clearing first makes the lists empty, so onBindData refetches both from the server.
			dummyAdapter();
			onBindData();
		}
		if(event.getRequestCode()==15){
			CommonUtils.loadHeadImage("user_head_img", mHeadImg);
		}
		if(event.getRequestCode()==13){
			updateUserInfo();
			dummyAdapter();
			onBindData();
		}
		// clear the cached favor data
		if(event.getRequestCode()==12){			
			// Lists are cleared without a rebind, so nothing is fetched until the next onBindData.
			refreshLayout();
			dummyAdapter();
	
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Calls onHide to close the analytics page and cancel requests. It then unregisters so that
	 * events stop reaching views that are gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onHide();
		EventBus.getDefault().unregister(this);
		ApiUtils.cancelRequests(this);
	}
	
	/**
	 * Without a user, it clears the head image, shows login prompts and hides the stats. With a
	 * user, the nickname is shown, falling back to the name when the nickname is empty, along with
	 * the points and follow counts. The badge image shows only for a temporary user.
	 */
	private void updateUserInfo(){
		User user = AppState.getCurrentUser();
		if (user == null) {
			isLogin = 0;
		}
		else {
			isLogin = 1;
		}
		if(isLogin == 0 ){
			mHeadImg.setImageBitmap(null);
			mUserInfoName.setText(getString(R.string.zl_click_to_login));
			mUserInfoScoreTitle.setText(getString(R.string.zl_login_and_share_music));
			mHeadImgCircleImg.setVisibility(View.GONE);
			refreshUserLayout(View.GONE);
		}
		if (isLogin == 1){
			CommonUtils.loadHeadImage("user_head_img", mHeadImg);
			mUserInfoName.setText(TextUtils.isEmpty(user.getNickname()) ? user.getName() : user.getNickname());
			mUserInfoScoreTitle.setText(getString(R.string.zl_user_score_title));
			mUserInfoScore.setText(user.getPoints()+"");
			mUserAttention.setText(user.getSubscribings()+"");
			mUserFans.setText(user.getSubscribers()+"");
			// This also makes the badge visible. The branch below then sets its final state, so
			// that check must stay after this call.
			refreshUserLayout(View.VISIBLE);
			if(user.isTemporary()){				
				mHeadImgCircleImg.setVisibility(View.VISIBLE);
			}
			else {
				mHeadImgCircleImg.setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * Toggles the login panel, score, badge, "more" link and both favourite section titles
	 * together.
	 */
	private void refreshUserLayout(int layoutState){
		mUserLoginPanelVf.setVisibility(layoutState);
		mUserInfoScore.setVisibility(layoutState);
		mHeadImgCircleImg.setVisibility(layoutState);
		moreFavorLayout.setVisibility(layoutState);
		mFavorCategoryLayout.setVisibility(layoutState);
		mFavorTitleLayout.setVisibility(layoutState);
	}
	
	/**
	 * Only a category with a positive item count opens its subject screen. The counts come from
	 * updateCategoryItemCount, so empty categories do nothing.
	 */
	public void dealCategoryLv(AdapterView<?> parent, View view, int position, long id){
		ArrayList<ZLAlbumItemCategory> flist = magicMineCategoryAdapter.getList();
		if (flist != null && flist.size() > 0) {
			ZLAlbumItemCategory category = magicMineCategoryAdapter.getList().get(position);
			if (category.getItemCount() > 0) {
				ZLActivityManager.mineSubject(getActivity(), category.getId(), category.getTitle());
			}
		}
	}
	
	/**
	 * A logged-in user opens the profile screen; otherwise the login screen opens.
	 */
	public void clickLoginPanel(){
		if(isLogin == 1){	
			Intent i = new Intent(getActivity(), ZLUserInfoActivity.class);
			startActivity(i);
		}
		if(isLogin == 0){
			ZLActivityManager.userLogin(getActivity());
		}
	}
	
	/**
	 * Passes 1 for the attention list; showUserFansList passes 2 for the fans list.
	 */
	public void showAttentionUserList(){
		ZLActivityManager.userFriend(getActivity(), 1);
	}
	
	public void showUserFansList(){
		ZLActivityManager.userFriend(getActivity(), 2);
	}
	
	/**
	 * Empties the adapter's list in place and does nothing for a null adapter or list. Callers
	 * redraw on their own.
	 */
	private void clearAdapter(BaseListAdapter adapter) {
		if(adapter != null && adapter.getList() != null){
			adapter.getList().clear();
		}
	}
}
