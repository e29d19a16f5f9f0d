/*
 * Searches users by keyword and lists them page by page, ten per request, with a footer that shows
 * loading, load-more and no-result states. A search from the search bar, or from a result with
 * request code 200, goes through performSearch: it resets totalCount to -1 and calls loadMore,
 * which picks the page and hands it to loadPage. The response appends users, stores the server
 * total and sets the footer state, and tapping the footer fetches the next page. Tapping a user
 * opens their share detail, and follow-state events from the event bus update the matching row.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.UserAdapter;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.ui.ZLSearchbarLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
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
import will.utils.contact.Contact;
import will.utils.widget.MyViewFlipper;

public class ZLFindUserActivity extends Activity {

	LinearLayout subTitleLayout;
	ZLSearchbarLayout searchbarLayout;
	ListView listView;
	private UserAdapter adapter;

	/**
	 * -1 means no page has arrived for the current keyword, so loadMore starts at page 1; 0 means
	 * the server reported no results, and loadMore then does nothing.
	 */
	private int totalCount = -1;
	private int currentPage = 1;
	/**
	 * Set true when a request goes out and false in both callbacks; it stops footer taps from
	 * sending a second request while one is in flight.
	 */
	private boolean loading = false;
	private MyViewFlipper footerFlipper;
	/**
	 * Kept so a footer tap can fetch the next page of the same search.
	 */
	private String keyword;

	private void initViews() {
		subTitleLayout = (LinearLayout) findViewById(R.id.subTitleLayout);
		// Top padding equal to the status bar height keeps the bar below the transparent status
		// bar set in onCreate.
		subTitleLayout.setPadding(
				0,
				getResources().getDimensionPixelOffset(
						R.dimen.zl_statusbar_height), 0, 0);
		searchbarLayout = (ZLSearchbarLayout) findViewById(R.id.searchBarLayout);
		listView = (ListView) findViewById(R.id.findUserLv);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long id) {
				// The footer is added after the adapter's rows, so its position equals the row
				// count; with 10 users the footer is at position 10.
				int listCount = adapter.getCount();
				// judge if clicked footerView
				if (footerFlipper != null
						&& footerFlipper.getVisibility() == View.VISIBLE
						&& pos == listCount) {

					// Child 1 is the state shown after a response or an error, and a tap fetches
					// more only then.
					if (footerFlipper.getDisplayedChild() == 1) {
						if (!loading) {
							if (keyword != null) {
								loadMore(keyword.trim());
								// loadMore may send nothing, for example when all results are
								// loaded or totalCount is 0, and loading then stays false.
								if (loading) {
									footerFlipper.setDisplayedChild(0);
								}
							}
						}
					}
				} else if (pos < listCount) {
					// Positions below the row count are users; anything else that is not the
					// footer is ignored.
					final User user = (User) adapter.getItem(pos);
					if (user != null) {
						ZLActivityManager.userShareDetail(
								ZLFindUserActivity.this, user,
								user.getIsFollowed());
					}
				}
			}
		});

		searchbarLayout.showMicMode();
		searchbarLayout.setOnSearchListener(new ZLSearchbarLayout.OnSearchListener() {
			@Override
			public void onSearch(String word) {
				// Each submitted word starts a fresh search from page 1.
				performSearch(word);
			}

			@Override
			public void onSuggestions(ArrayList<String> words) {

			}

			@Override
			public void onRequestCancelled() {

			}

			@Override
			public void onFocusChanged(boolean isFocused) {

			}

			@Override
			public void onContactsLoaded(ArrayList<Contact> contacts) {

			}

			@Override
			public void onAppsLoaded(ArrayList<App> apps) {

			}

			@Override
			public void onEmptyInput() {

			}

			@Override
			public void onCancel() {
				// Cancelling the search closes the screen, since the search bar is this screen's
				// only input.
				finish();
			}
		});
		// Opens directly in search mode, so the user can type at once.
		searchbarLayout.enterSearchMode();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 200 carries the word to search in its "keyword" extra.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			String keyword = data.getStringExtra("keyword");
			performSearch(keyword);
		}
	}

	private void performSearch(String keyword) {
		// Resetting to -1 makes loadMore restart at page 1, and makes the response clear the list
		// again before adding.
		totalCount = -1;
		adapter.getList().clear();
		adapter.notifyDataSetChanged();
		// Focus moves to the mask view so the input loses it before the keyboard is hidden.
		searchbarLayout.getMaskTv().requestFocus();
		CommonUtils.hideKeyboard(this);

		this.keyword = keyword;
		loadMore(keyword);
		searchbarLayout.setEditText(keyword);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_find_user);

		initViews();

		searchbarLayout.setHint(getString(R.string.zl_search_user_hint));

		adapter = new UserAdapter(this);

		// Inflated once and hidden until the first request; it is added before setAdapter, which
		// older Android versions require for footers.
		footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(
				R.layout.zl_list_footer, null);
		footerFlipper.setVisibility(View.GONE);
		TextView noDataTv = (TextView) footerFlipper.findViewById(R.id.noDataTv);
		noDataTv.setText(R.string.zl_find_nobody);
		listView.addFooterView(footerFlipper);

		adapter.setList(new ArrayList<User>());
		listView.setAdapter(adapter);

		searchbarLayout.focusSearchInput();
		CommonUtils.showKeyboard(this);

		// Registered for onEvent until onDestroy unregisters it.
		EventBus.getDefault().register(this);
	}

	// Fills an empty list with placeholder users
	private void showDummyUsers() {
		// Filled only when the list is empty: ten dummy users cycle through six image URLs by i %
		// 6, so users 0 and 6 share an image.
		if (adapter.getList() == null || adapter.getList().size() == 0) {
			ArrayList<User> users = new ArrayList<User>();
			for (int i = 0; i < 10; i++) {
				User user = User.getDummy();
				user.setHeadImg(AppState.XIAMI_IMAGE_URLS[i % 6]);
				users.add(user);
			}
			adapter.setList(users);
		}
	}

	// Cancels pending requests and unregisters from the event bus
	@Override
	protected void onDestroy() {
		// Images are recycled before the requests tagged with this activity are cancelled.
		adapter.recycleImages();
		ApiUtils.cancelRequests(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEvent(Event<User> event) {
		// For request code 113, the target's follow state is copied to the first user with a
		// case-insensitive id match, and the list is refreshed once.
		if (event.getRequestCode() == 113) {
			if (event.getTarget() != null) {
				for (User user : adapter.getList()) {
					if (user.getId().equalsIgnoreCase(event.getTarget().getId())) {
						user.setIsFollowed(event.getTarget().getIsFollowed());
						adapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}
	}

	private void loadMore(String keyword) {
		// Example: with totalCount 25 and 20 users shown, the page goes from 2 to 3; with 25
		// shown, nothing is requested.
		if (totalCount < 0) {
			currentPage = 1;
			loadPage(keyword, currentPage);
		} else if (totalCount > 0) {
			int count = adapter.getList().size();
			if (count < totalCount) {
				currentPage++;
				loadPage(keyword, currentPage);
			}
		}
	}

	public void loadPage(String keyword, final int page) {
		// The footer shows child 0 while the request is in flight.
		footerFlipper.setVisibility(View.VISIBLE);
		footerFlipper.setDisplayedChild(0);
		loading = true;
		Map<String, String> params = new HashMap<String, String>();
		params.put("search", keyword);
		// The start offset comes from CommonUtils.pageOffset, and the limit matches the ten rows
		// per page.
		params.put("start", "" + CommonUtils.pageOffset(page));
		params.put("limit", "10");
		params.put("userId", AppState.getUserId());
		// The activity is passed with the request, and onDestroy cancels by that same activity.
		ApiUtils.postJsonMap(ZlUserUrls.getSearchUrl(keyword, page), params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Both callbacks return the footer to child 1, so a failed or partial load
						// can be retried by tapping it.
						loading = false;
						footerFlipper.setDisplayedChild(1);
						List<User> list = adapter.getList();
						TypeToken<PageResult<User>> typeToken = new TypeToken<PageResult<User>>() {
						};
						ApiResponse<PageResult<User>> apiResponse = new ApiResponse<PageResult<User>>(
								response, typeToken);
						if (!apiResponse.success) {
							NetworkUtils2.showToast(ZLFindUserActivity.this,
									apiResponse.getMessage());
						} else {
							PageResult<User> pageResult = apiResponse.getData();
							List<User> serverList = pageResult.getList();
							// The first page of a search replaces whatever the list still holds.
							if (totalCount == -1) {
								list.clear();
							}
							// The stored total is what loadMore compares against the list size to
							// decide whether another page exists.
							totalCount = pageResult.getTotal();
							if (serverList.size() > 0) {
								list.addAll(serverList);
							}

							// A page count of 0 shows child 2, the no-result view; reaching the
							// last page, e.g. page 3 of 3, hides the footer.
							if (pageResult.getPageCount() == 0) {
								footerFlipper.setDisplayedChild(2);
							} else if (pageResult.getPageCount() == page) {
								footerFlipper.setVisibility(View.GONE);
							}
							adapter.notifyDataSetChanged();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loading = false;
						footerFlipper.setDisplayedChild(1);
						NetworkUtils2.showToast(ZLFindUserActivity.this,
								getString(R.string.error_network_timeout));
					}
				}, this);
	}

	@Override
	public void onDetachedFromWindow() {
		// The detach is forwarded to the footer flipper, which is not a child of the activity's
		// own view tree.
		if (footerFlipper != null) {
			footerFlipper.onDetachedFromWindow();
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired across onResume and onPause so the page's visible time is
		// counted.
		MobclickAgent.onPageStart(AppState.PAGE_FIND_USER);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_FIND_USER);
		MobclickAgent.onPause(this);
	}

}
