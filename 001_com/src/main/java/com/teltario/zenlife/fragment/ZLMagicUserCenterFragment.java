/*
 * Runs the "mine" tab: a grid of favorite albums, a grid of item categories with per-item counts,
 * and rows that open downloads, shares, tracks, friends and the user center. Both grids are filled
 * from ZenLifeDatabase first when the view is built. onBindData then asks the server for fresh
 * data for a signed-in user when the info bar reports a refresh is due or a grid is empty.
 * Responses are saved back to the database and pushed into the adapters. EventBus events,
 * registered in onCreateView and unregistered in onDestroyView, either reload from the database or
 * clear the page and bind it again.
 */
package com.teltario.zenlife.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.activity.mine.ZLMyFriendActivity;
import com.teltario.zenlife.adapter.CategoryAdapter;
import com.teltario.zenlife.adapter.FavorAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLAlbumItemCategory;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ZLUserInfoBar;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.widget.BaseListAdapter;
import will.utils.widget.MultiGridView;

/**
 * Relies on the base fragment's bindDataImmediately and isCurTab flags and its onShow/onHide
 * hooks, which this class extends with analytics and request cancelling.
 */
public class ZLMagicUserCenterFragment extends ZLMagicBaseFragment {
	public static final String TAG = "ZLMagicUserCenterFragment";

	ZLSubTitleLayout mSubTitleLayout;

	ZLBlockTitleLayout mFavorTitleLayout;
	ZLBlockTitleLayout mOtherTitleLayout;
	ZLBlockTitleLayout mFavorCategoryLayout;

	RelativeLayout mDownloadLink;
	RelativeLayout mShareLink;
	RelativeLayout mTrackerLink;
	RelativeLayout mFriendCycleLink;
	ScrollView mContentSv;
	ZLUserInfoBar mUserInfoBar;

	MultiGridView mMineFavorGv;
	MultiGridView mMineCategoryGv;

	ZLLoadingLayout mMineCategoryLoadingLayout;
	ZLLoadingLayout mMineFavorLoadingLayout;

	private CategoryAdapter magicMineCategoryAdapter;
	private FavorAdapter magicMineFavorAdapter;

	/**
	 * Must run before anything touches the view fields, which is why onCreateView calls it
	 * straight after inflating. The back button finishes the whole host activity rather than
	 * popping this fragment.
	 */
	private void inject(View view) {
		mContentSv = (ScrollView) view.findViewById(R.id.myContentSv);

		mSubTitleLayout = (ZLSubTitleLayout) view.findViewById(R.id.subTitleLayout);
		mSubTitleLayout.setTitleAndBack(getString(R.string.zl_user_center), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		mUserInfoBar = (ZLUserInfoBar) view.findViewById(R.id.myCenterUserinfoBar);
		mFavorTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.myFavorTitleLayout);
		mFavorCategoryLayout = (ZLBlockTitleLayout) view.findViewById(R.id.myFavorCategoryLayout);
		mOtherTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.myOtherTitleLayout);
		mMineCategoryGv = (MultiGridView) view.findViewById(R.id.myCategoryGv);
		mMineFavorGv = (MultiGridView) view.findViewById(R.id.myFavorGv);

		mMineFavorLoadingLayout = (ZLLoadingLayout) view.findViewById(R.id.myFavorloadingLayout);
		mMineCategoryLoadingLayout = (ZLLoadingLayout) view.findViewById(R.id.myCategoryloadingLayout);

		mDownloadLink = (RelativeLayout) view.findViewById(R.id.my_download_link);
		mShareLink = (RelativeLayout) view.findViewById(R.id.my_share_link);
		mTrackerLink = (RelativeLayout) view.findViewById(R.id.my_track_link);
		mFriendCycleLink = (RelativeLayout) view.findViewById(R.id.my_friend_cycle_link);

		mMineCategoryGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dealCategoryLv(parent, view, position, id);
			}
		});
		
		// The myTest row is looked up into a local only, since nothing else in the class touches
		// it after its listener is set.
		RelativeLayout myTest = (RelativeLayout) view.findViewById(R.id.mytest);
		myTest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ZLActivityManager.userCenter(getActivity());
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapters are created here rather than in onCreateView, so their lists outlive a
		// recreated view. onBindData's empty-list check can then skip a refetch.
		magicMineCategoryAdapter = new CategoryAdapter(getActivity());
		magicMineFavorAdapter = new FavorAdapter(getActivity());
		// Seeds the shared album load time from prefs; callApiGetMineFavorList writes the same
		// preference after each successful load.
		AppState.lastAlbumLoadTime = ZenlifePrefs.getInstance().getUserDataUpdateTime();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.zl_fragment_magic_user_center, container, false);
		inject(v);

		mMineCategoryGv.setAdapter(magicMineCategoryAdapter);
		mMineFavorGv.setAdapter(magicMineFavorAdapter);

		mFavorTitleLayout.setTitle(getString(R.string.zl_mine_fav_folder));
		mFavorTitleLayout.setMoreBtn(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZLActivityManager.albumItemToManage(getActivity(), null);
			}
		});

		mOtherTitleLayout.setTitle(getString(R.string.zl_common_other));
		mOtherTitleLayout.setMoreVisible(false);
		mFavorCategoryLayout.setTitle(getString(R.string.zl_category_favor));
		mFavorCategoryLayout.setMoreVisible(false);

		// Cached favorites and categories are shown before any network call. setMineCategoryList
		// also recounts items per category from the database.
		refreshFavorAlbum();
		ArrayList<ZLAlbumItemCategory> categories = ZenLifeDatabase.getAllAlbumItemCategories();
		setMineCategoryList(categories);

		// Registration happens after inject, because onEvent handlers touch the grids and layouts
		// and need them to exist.
		EventBus.getDefault().register(this);

		initEvent();

		if (bindDataImmediately) {
			onBindData();
		}

		return v;
	}

	/**
	 * The share, track and friend rows require a current user and otherwise start LoginHelper with
	 * a title string. The download row opens without that check.
	 */
	private void initEvent() {
		mMineFavorGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any exception from the ZLAlbum cast or the navigation is swallowed, so a tap on
				// an item that is not an album does nothing.
				try {
					ZLActivityManager.ablumItems(getActivity(), (ZLAlbum) parent.getAdapter().getItem(position));
				} catch (Exception e) {

				}
			}
		});

		mDownloadLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZLActivityManager.mydownload(getActivity());
			}
		});

		mShareLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppState.getCurrentUser() == null) {
					LoginHelper.loginWithAction(getActivity(), R.string.zl_my_share, null);
				} else {
					ZLActivityManager.userShareDetail(getActivity(), "");
				}
			}
		});

		mTrackerLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppState.getCurrentUser() == null) {
					LoginHelper.loginWithAction(getActivity(), R.string.zl_my_track, null);
				} else {
					ZLActivityManager.mineTrack(getActivity());
				}
			}
		});

		mFriendCycleLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppState.getCurrentUser() != null) {
					Intent i = new Intent(getActivity(), ZLMyFriendActivity.class);
					startActivity(i);
				} else {
					LoginHelper.loginWithAction(getActivity(), R.string.zl_share_friend, null);
				}
			}
		});
	}

	/**
	 * When signed out, the grids and their loading layouts are hidden. When signed in, only the
	 * grids and titles are shown, and the loading layouts are left for the API calls to drive. The
	 * info bar is updated here only in the signed-out branch, because onBindData refreshes it for
	 * a signed-in user.
	 */
	private void refreshLayout() {
		if (AppState.getCurrentUser() != null) {
			mFavorTitleLayout.setVisibility(View.VISIBLE);
			mFavorCategoryLayout.setVisibility(View.VISIBLE);
			mMineFavorGv.setVisibility(View.VISIBLE);
			mMineCategoryGv.setVisibility(View.VISIBLE);
		} else
		{
			mUserInfoBar.updateView();
			mFavorTitleLayout.setVisibility(View.GONE);
			mFavorCategoryLayout.setVisibility(View.GONE);
			mMineFavorGv.setVisibility(View.GONE);
			mMineCategoryGv.setVisibility(View.GONE);
			mMineCategoryLoadingLayout.setVisibility(View.GONE);
			mMineFavorLoadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The lists are emptied in place, so getList() stays non-null with size 0. The next onBindData
	 * then sees both grids as empty and calls both APIs even when no refresh is due.
	 */
	private void dummyAdapter() {
		clearAdapter(magicMineFavorAdapter);
		clearAdapter(magicMineCategoryAdapter);
		magicMineFavorAdapter.notifyDataSetChanged();
		magicMineCategoryAdapter.notifyDataSetChanged();
	}

	/**
	 * Reads every cached album via getAlbums(null) and flags each one as a favorite.
	 * setMineAlbumList then also recounts categories; an empty cache only clears the favorite
	 * grid.
	 */
	private void refreshFavorAlbum() {
		ArrayList<ZLAlbum> myFavorAlbums = ZenLifeDatabase.getAlbums(null);
		if (myFavorAlbums != null && myFavorAlbums.size() > 0) {
			for (ZLAlbum album : myFavorAlbums) {
				album.setMyFavor(true);
			}

			setMineAlbumList(myFavorAlbums);
		} else {
			clearAdapter(magicMineFavorAdapter);
			magicMineFavorAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onBindData() {
		// Each bind resets the scroll to the top before the layout is switched for the login
		// state.
		mContentSv.scrollTo(0, 0);
		refreshLayout();
		if (AppState.getCurrentUser() != null) {
			mUserInfoBar.refresh();
			// A fetch runs when the info bar says a refresh is due or the adapter holds nothing.
			// For example, after dummyAdapter both lists have size 0, so both requests go out.
			if (mUserInfoBar.isRefreshDue() || magicMineCategoryAdapter.getList() == null
					|| magicMineCategoryAdapter.getList().size() == 0) {
				callApiGetCategoryList();
			}

			if (mUserInfoBar.isRefreshDue() || magicMineFavorAdapter.getList() == null
					|| magicMineFavorAdapter.getList().size() == 0) {
				callApiGetMineFavorList();
			}
		} else {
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

	@Override
	public void onShow()
	{
		super.onShow();
		umengPageStart();
	}

	@Override
	public void onHide()
	{
		super.onHide();

		umengPageEnd();

		// Requests tagged with this fragment are dropped when the tab is hidden, so their
		// callbacks do not update an unseen page.
		ApiUtils.cancelRequests(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are reported here only for the current tab, because tab switches are
		// reported by onShow and onHide instead.
		if (isCurTab) {
			umengPageStart();
		}
		// Re-reads the current user on every resume, so a login or logout made on another screen
		// changes the title blocks.
		updateUserInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (isCurTab) {
			umengPageEnd();
		}
	}

	private void setMineAlbumList(ArrayList<ZLAlbum> zlAlbums) {
		// Replacing the favorites also recounts category items, since both come from the same
		// database.
		magicMineFavorAdapter.setData(zlAlbums, 3);
		updateCategoryItemCount(true);
	}

	/**
	 * Albums of type 4 go into the first list and all others into the second, and a blank ZLAlbum
	 * is then appended to the first. For example, [type 4, type 1] becomes [[type 4, blank], [type
	 * 1]]; an empty input gives [[blank], []].
	 */
	private ArrayList<ZLAlbum>[] separateAlbum(ArrayList<ZLAlbum> zlAlbums) {
		ArrayList<ZLAlbum>[] target = new ArrayList[] { new ArrayList<ZLAlbum>(), new ArrayList<ZLAlbum>() };
		for (ZLAlbum zlAlbum : zlAlbums) {
			if (zlAlbum.getType() == 4) {
				target[0].add(zlAlbum);
			} else {
				target[1].add(zlAlbum);
			}
		}
		// create add album btn
		ZLAlbum addAlbumBtn = new ZLAlbum();
		target[0].add(addAlbumBtn);

		return target;
	}

	private void setMineCategoryList(ArrayList<ZLAlbumItemCategory> categories) {
		magicMineCategoryAdapter.setList(categories);
		updateCategoryItemCount(true);
	}

	private void updateCategoryItemCount(boolean uiThread) {
		updateCategoryItemCount(uiThread, null);
	}

	/**
	 * A null argument falls back to the adapter's own list. Counts are keyed by category id, and a
	 * category missing from the map gets 0. For example, counts {a=3} with categories a and b give
	 * a=3 and b=0. The counts are written into the category objects; only uiThread true triggers a
	 * redraw, and every shown caller passes true.
	 */
	private void updateCategoryItemCount(boolean uiThread, ArrayList<ZLAlbumItemCategory> categories) {
		if (categories == null) {
			categories = magicMineCategoryAdapter.getList();
		}

		if (categories != null && categories.size() > 0) {
			HashMap<String, Integer> categoryCounts = new HashMap<String, Integer>();
			ZenLifeDatabase.countCategories(categoryCounts);

			for (ZLAlbumItemCategory category : categories) {
				if (categoryCounts.containsKey(category.getId())) {
					category.setItemCount(categoryCounts.get(category.getId()));
				} else {
					category.setItemCount(0);
				}
			}

			if (uiThread) {
				magicMineCategoryAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * With nothing shown, a failure just reveals the empty content with no message. When albums
	 * are already shown, it toasts the error and keeps them; network failures pass a null message.
	 */
	private void showGetMineFavorFail(String error) {
		if (magicMineFavorAdapter.getList() == null || magicMineFavorAdapter.getList().size() == 0) {
			// show content
			mMineFavorLoadingLayout.showContent();
		} else {
			mMineFavorLoadingLayout.showErrorToast(error);
		}
	}

	private void showGetMineCategoryFail(String error) {
		if (magicMineCategoryAdapter.getList() == null || magicMineCategoryAdapter.getList().size() == 0) {
			// show content
			mMineCategoryLoadingLayout.showContent();
		} else {
			mMineCategoryLoadingLayout.showErrorToast(error);
		}
	}

	private void callApiGetCategoryList() {
		// The loading layout gets a retry listener that reissues this same request.
		mMineCategoryLoadingLayout.showLoading(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				callApiGetCategoryList();
			}

		});

		ApiUtils.getRequest(ZLUrls.getStoreUrl(), new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				ApiResponse<PageResult<ZLAlbumItemCategory>> result = new ApiResponse<PageResult<ZLAlbumItemCategory>>(
						response, new TypeToken<PageResult<ZLAlbumItemCategory>>() {
						});
				if (!result.success) {
					showGetMineCategoryFail(result.getMessage());
					return;
				}

				// The loader is hidden before the list is checked. An empty server list therefore
				// leaves the old categories and the database untouched.
				mMineCategoryLoadingLayout.hide();

				ArrayList<ZLAlbumItemCategory> categories = new ArrayList<ZLAlbumItemCategory>();
				categories.addAll(result.getData().getList());
				if (categories.size() > 0) {
					ZenLifeDatabase.saveCategories(categories);
					setMineCategoryList(categories);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					showGetMineCategoryFail(null);
				} catch (Exception e) {
				}
			}
		}, this, 2);
	}

	/**
	 * Posts withItems=true, so each album comes back with its items, which are needed for the
	 * poster fallback below.
	 */
	private void callApiGetMineFavorList() {
		mMineFavorLoadingLayout.showLoading(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				callApiGetMineFavorList();
			}
		});

		final Map<String, String> map = new HashMap<String, String>();
		map.put("withItems", "true");
		ApiUtils.postJsonMap(ZLUrls.getHotWordsUrl(), map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				ApiResponse<ArrayList<ZLAlbum>> result = new ApiResponse<ArrayList<ZLAlbum>>(response,
						new TypeToken<ArrayList<ZLAlbum>>() {
						});
				if (!result.success) {
					showGetMineFavorFail(result.getMessage());
					return;
				}

				// The load time is stored in AppState and in prefs as soon as the call succeeds,
				// even if the returned list is empty. A later onCreate reads it back from prefs.
				AppState.lastAlbumLoadTime = System.currentTimeMillis();
				ZenlifePrefs.getInstance().setUserDataUpdateTime(AppState.lastAlbumLoadTime);

				mMineFavorLoadingLayout.hide();

				ArrayList<ZLAlbum> myFavorAlbums = result.getData();
				if (myFavorAlbums != null && myFavorAlbums.size() > 0) {
					for (ZLAlbum zlAlbum : myFavorAlbums) {
						zlAlbum.setMyFavor(true);
						// fall back to the first item's poster when the album has none
						if (NetworkUtils2.isBlank(zlAlbum.getPoster()) && zlAlbum.getItems() != null
								&& zlAlbum.getItems().size() > 0) {
							zlAlbum.setPoster(zlAlbum.getItems().get(0).getPoster());
						}
					}
					// Clearing before saving makes the cache match the server list exactly. An
					// empty result skips both steps, so the cache and grid stay as they were.
					ZenLifeDatabase.clearAlbums();
					ZenLifeDatabase.saveAlbums(myFavorAlbums);
					setMineAlbumList(myFavorAlbums);
					mContentSv.smoothScrollTo(0, 0);

					Log.d("Favor Count", "count: " + myFavorAlbums.size());
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					showGetMineFavorFail(null);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Each request code is tested with its own if, not else-if, so the branches are independent
	 * and any that match will run.
	 */
	public void onEvent(Event<Object> event) {
		// album edited: update title and description in place
		if (event.getRequestCode() == 102) {
			ZLAlbum target = (ZLAlbum) event.getTarget();
			if (target == null) {
				return;
			}

			List<ZLAlbum> list = magicMineFavorAdapter.getList();
			if (list == null || list.size() == 0) {
				return;
			}

			for (ZLAlbum zlAlbum : list) {
				// Albums are matched by id. Only the first match is updated, then the loop stops.
				if (zlAlbum.getId().equals(target.getId())) {
					zlAlbum.setTitle(target.getTitle());
					zlAlbum.setDesc(target.getDesc());

					magicMineFavorAdapter.notifyDataSetChanged();
					break;
				}
			}
		}

		// These codes reload favorites from the database and recount categories. The recount also
		// runs when the cache is empty, where refreshFavorAlbum alone would skip it.
		if (event.getRequestCode() == 110 || event.getRequestCode() == 111
				|| event.getRequestCode() == 101) {
			refreshFavorAlbum();
			updateCategoryItemCount(true);
		}

		// Reloads favorites only. A non-empty cache still recounts categories through
		// setMineAlbumList.
		if (event.getRequestCode() == 100) {
			refreshFavorAlbum();
		}

		// Clearing first forces onBindData to fetch both grids regardless of the refresh timer.
		if (event.getRequestCode() == 10 || event.getRequestCode() == 11) {
			dummyAdapter();
			onBindData();
		}

		if (event.getRequestCode() == 15) {
		}

		// Same as the reset above, but the title blocks and info bar are updated first for the new
		// user state.
		if (event.getRequestCode() == 13) {
			updateUserInfo();
			dummyAdapter();
			onBindData();
		}

		// Switches the layout and empties both grids without fetching anything.
		if (event.getRequestCode() == 12) {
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

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Calls onHide so page-end analytics and request cancelling happen even if the view is
		// destroyed while the tab is showing.
		onHide();
		EventBus.getDefault().unregister(this);

		ApiUtils.cancelRequests(this);
	}

	/**
	 * Toggles only the two title blocks; the grids' visibility is handled by refreshLayout.
	 */
	private void updateUserInfo() {
		User user = AppState.getCurrentUser();
		boolean isLogin = false;
		if (user != null) {
			isLogin = true;
		}
		mUserInfoBar.updateView();
		if (isLogin) {
			refreshUserLayout(View.VISIBLE);
		} else {
			refreshUserLayout(View.GONE);
		}
	}

	private void refreshUserLayout(int visible) {
		mFavorCategoryLayout.setVisibility(visible);
		mFavorTitleLayout.setVisibility(visible);
	}

	/**
	 * The click position is used as an index into the adapter list, so it must be smaller than its
	 * size. A category with zero items ignores the tap.
	 */
	public void dealCategoryLv(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<ZLAlbumItemCategory> list = magicMineCategoryAdapter.getList();
		if (list != null && list.size() > 0) {
			ZLAlbumItemCategory category = magicMineCategoryAdapter.getList().get(position);
			if (category.getItemCount() > 0) {
				ZLActivityManager.mineSubject(getActivity(), category.getId(), category.getTitle());
			}
		}
	}

	/**
	 * Empties the list in place and ignores a null adapter or list. The caller must notify the
	 * adapter itself for the grid to redraw.
	 */
	private void clearAdapter(BaseListAdapter adapter) {
		if (adapter != null && adapter.getList() != null) {
			adapter.getList().clear();
		}
	}
}
