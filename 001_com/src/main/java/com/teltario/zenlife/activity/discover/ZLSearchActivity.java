/*
 * Drives a search screen: a search bar feeds typed text to callbacks that fill association-word,
 * contact and local-app sections, while an idle view shows hot words and stored search history. A
 * flipper switches between the idle view (child 0) and the result sections (child 2), depending on
 * whether the bar holds text. Hot words come first from a database cache, then from a background
 * HTTP fetch. That fetch reaches the UI thread through a Handler and is written back to the same
 * cache. Submitting a word records it in history and either returns it to the calling activity or
 * starts a SearchTask, which is cancelled before a new one starts, when the text is cleared and in
 * onDestroy.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.AppAdapter;
import com.teltario.zenlife.adapter.AppHorizontalAdapter;
import com.teltario.zenlife.adapter.ContactAdapter;
import com.teltario.zenlife.adapter.SearchAlbumAdapter;
import com.teltario.zenlife.adapter.SearchCategoryAdapter;
import com.teltario.zenlife.app.stats.AppLoader;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.AppInfo;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryApps;
import com.teltario.zenlife.models.HotSearch;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLBottomLineBtnLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZlNewSearchBarLayout;
import com.teltario.zenlife.ui.ZlSearchTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiResult;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.AppManager;
import com.teltario.zenlife.utils.SearchUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.contact.Contact;
import will.utils.widget.MultiGridView;
import will.utils.widget.MultiListView;
import will.utils.widget.MyViewFlipper;

public class ZLSearchActivity extends Activity {
	/**
	 * Static and public so other screens can ask for a refresh; it is read and reset only in
	 * onResume, and only when historyChanged is also true.
	 */
	public static boolean needsRefresh = false;

	private boolean fullLoading;
	/**
	 * Holds the most recent hot-word fetch thread; each startHotSearch call replaces it with a new
	 * thread.
	 */
	private Thread loadThread;

	/**
	 * The word of the current search; set from the launching intent's query extra or by search(),
	 * and read by SearchTask and by the association refresh in onResume.
	 */
	private String keyword;
	/**
	 * When true, a submitted word is handed back to the caller through setResult instead of
	 * starting a search; read from the getKeyword intent extra.
	 */
	private boolean returnKeyword;
	private ImageView backgroundImage;
	private int screenWidth, screenHeight;
	private FrameLayout headerView;
	private SearchCategoryAdapter resultAdapter;
	private LinearLayout appContainer;
	private ZlSearchTitleLayout nativeAppTitle;
	private MultiGridView headerAppGrid;
	private AppAdapter headerAppAdapter;

	private LinearLayout albumContainer;
	private ZLBottomLineBtnLayout moreAlbumButton;
	private ZlSearchTitleLayout albumTitle;
	private MultiGridView albumGrid;
	private SearchAlbumAdapter albumAdapter;

	/**
	 * Current background search; startSearchTask cancels any running one before replacing this
	 * reference.
	 */
	private SearchTask searchTask;

	private ListView resultList;
	private MultiListView contactsList;
	private ContactAdapter contactAdapter;
	private MultiGridView nativeAppGrid;
	private MultiGridView assoWordGrid;
	private AppHorizontalAdapter nativeAppAdapter;

	LinearLayout contactsLayout;
	LinearLayout appsLayout;
	LinearLayout assoLayout;
	LinearLayout moreAppButton;
	LinearLayout moreContactButton;

	/**
	 * Set by search() so onResume reloads the history list from preferences once; cleared there
	 * after the reload.
	 */
	boolean historyChanged;

	ZlNewSearchBarLayout searchBar;// 搜索框

	ZLLoadingLayout loadingLayout;
	ZLLoadingLayout hotLoadingLayout;
	ZLLoadingLayout assoLoadingLayout;

	View historyLine;
	MultiGridView hotSearchGrid;// 热门搜索grid

	MultiGridView historySearchGrid;
	ArrayList<String> hotWords;

	ZlSearchTitleLayout assoWordTitle;// 通用搜索标题
	ZlSearchTitleLayout hotSearchTitle;
	ZlSearchTitleLayout historySearchTitle;
	ZlSearchTitleLayout contactsSearchTitle;
	ZlSearchTitleLayout nativeSearchTitle;

	ZLBottomLineBtnLayout historyClearButton;// 历史记录清空按钮

	/**
	 * Passed as the last argument of ApiUtils.getRequest in requestHotSearch.
	 */
	private final int requestType = 2;
	private final int maxRetries = 3;
	MyViewFlipper searchFlipper;// 搜索内容的flip

	/**
	 * Used only to defer the focus request in onCreate.
	 */
	private Handler mainHandler = new Handler();
	/**
	 * Created on the UI thread while the activity is constructed, so handleMessage runs there and
	 * may touch views; the hot-word thread posts what 0 with the response text or what 1 with the
	 * exception.
	 */
	private Handler netHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					// The payload must be a JSON array of objects with a kwd field; an empty
					// string, which is what arrives after a non-200 status, makes this throw and
					// leaves the hot words unchanged.
					JSONArray dataArray = new JSONArray(msg.obj.toString());
					ArrayList<String> hotSouGou = new ArrayList<String>();
					// Takes exactly the first three entries; an array with fewer than three makes
					// getJSONObject throw, so nothing is shown or cached for that response.
					for (int i = 0; i < 3; i++) {
						String topWord = dataArray.getJSONObject(i).getString(
								"kwd");
						hotSouGou.add(topWord);
					}
					hotWords = hotSouGou;
					showHotWords(hotSouGou);
					// The raw text is cached with the current time so loadCachedHotSearch can
					// reuse it for up to 20 minutes the next time the screen is created.
					ZenLifeDatabase.saveCache("hotSearch", null,
							msg.obj.toString(), System.currentTimeMillis());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// The exception is already logged on the worker thread; the UI keeps whatever hot
			// words it already shows.
			case 1:
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * In-memory copy of stored history; it is cleared and refilled in place by loadSearchHistory
	 * and handed to saveSearchHistory, rather than reassigned.
	 */
	private ArrayList<String> searchHistory = new ArrayList<String>();;// 历史数组
	/**
	 * Runs on its own thread because it does blocking network I/O; it never touches views and
	 * reports only through netHandler.
	 */
	Runnable hotSearchRunnable = new Runnable() {
		@Override
		public void run() {
			String results = "";
			HttpClient client = new DefaultHttpClient();
			try {
				@SuppressWarnings("deprecation")
				String pid = URLEncoder.encode(AppState.SOGOU_APP_KEY_1,
						"utf-8");
				@SuppressWarnings("deprecation")
				String length = URLEncoder.encode("16", "utf-8");
				@SuppressWarnings("deprecation")
				String num = URLEncoder.encode("50", "utf-8");
				// The query parameters are URL-encoded constants, and the address is passed
				// through ServerSetting.url before the request is built.
				HttpGet httpGet = new HttpGet(com.teltario.ServerSetting.url(
						"http://ts.mobile.sogou.com/query?pid=" + pid
								+ "&length=" + length + "&num=" + num));
				HttpResponse resp = client.execute(httpGet);
				// A non-200 status is not treated as an error: results stays empty and is still
				// sent as what 0.
				if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					results = EntityUtils.toString(resp.getEntity(), "utf-8");
					Log.e("hots", "results=====" + results);

				}
			} catch (Exception e) {
				e.printStackTrace();
				// On any exception, message 1 is sent and the return skips the success message, so
				// each run sends exactly one message.
				netHandler.obtainMessage(1, e).sendToTarget();
				return;
			}
			netHandler.obtainMessage(0, results).sendToTarget();
		}
	};
	private HashMap<String, AppInfo> localAppMap = null;

	/**
	 * Binds the idle-view widgets and, through initResultViews, the result widgets, wires the
	 * search bar callbacks and grid clicks, then loads stored history; the rest of onCreate relies
	 * on the fields set here.
	 */
	private void initViews() {
		hotLoadingLayout = (ZLLoadingLayout) findViewById(R.id.hotloadingLayout);
		hotSearchTitle = (ZlSearchTitleLayout) findViewById(R.id.hotSearchTitleLayout);
		historySearchTitle = (ZlSearchTitleLayout) findViewById(R.id.historySearchTitleLayout);
		contactsSearchTitle = (ZlSearchTitleLayout) findViewById(R.id.contactsSearchTitleLayout);
		nativeSearchTitle = (ZlSearchTitleLayout) findViewById(R.id.nativeSearchTitleLayout);
		assoWordTitle = (ZlSearchTitleLayout) findViewById(R.id.assoWordTitleLayout);
		hotSearchGrid = (MultiGridView) findViewById(R.id.hotSearchGv);
		historySearchGrid = (MultiGridView) findViewById(R.id.historySearchLv);
		historyLine = findViewById(R.id.history_line);
		historyClearButton = (ZLBottomLineBtnLayout) findViewById(R.id.historyClearBtn);
		searchFlipper = (MyViewFlipper) findViewById(R.id.searchVf);
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.loadingLayout);
		searchBar = (ZlNewSearchBarLayout) findViewById(R.id.searchBarLayout);
		firstClickView = (FrameLayout) this
				.findViewById(R.id.first_click_search);
		assoLoadingLayout = (ZLLoadingLayout) findViewById(R.id.asso_loading_layout);
		// Puts the bar into search mode before any listener is attached.
		searchBar.enterSearchMode();
		// Result adapters must exist before the listener below is registered, since its callbacks
		// use contactAdapter, nativeAppAdapter and assoWordGrid.
		initResultViews();
		hotSearchTitle.setTitle(getString(R.string.zl_search_hot));
		historySearchTitle.setTitle(getString(R.string.zl_search_history));
		contactsSearchTitle.setTitle(getString(R.string.zl_search_mail));
		nativeSearchTitle
				.setTitle(getString(R.string.zl_search_local_application));
		assoWordTitle.setTitle(getString(R.string.zl_search_web));
		hotSearchTitle.setActionVisible(false);
		historySearchTitle.setActionVisible(false);
		contactsSearchTitle.setActionVisible(false);
		nativeSearchTitle.setActionVisible(false);
		assoWordTitle.setActionVisible(false);

		historyClearButton.setContent(
				getString(R.string.zl_clear_search_history),
				R.drawable.zl_personal_delete_selector);
		searchBar
				.setOnSearchListener(new ZlNewSearchBarLayout.SearchListener() {
					@Override
					public void onSearchSubmit(String word) {
						search(word);
					}

					@Override
					public void onAssoWordsLoaded(
							final ArrayList<String> words) {
						// Empty text or a null word list returns to the idle view, so a late
						// result for text that has since been erased does not show results.
						if (searchBar.getEditText() == null
								|| searchBar.getEditText().getText() == null
								|| searchBar.getEditText().getText().length() == 0
								|| words == null) {
							searchFlipper.setDisplayedChild(0);
							firstClickView.setVisibility(View.GONE);
							// A null list, as opposed to an empty one, is treated as a failed load
							// and shows the no-data message.
							if (words == null) {
								assoLoadingLayout
										.showEmptyMessage(getString(R.string.zl_search_word_no_data));
							}
						} else {
							firstClickView.setVisibility(View.GONE);
							assoLayout.setVisibility(View.VISIBLE);
							showAssoWords(words.toArray(new String[words
									.size()]));
							searchFlipper.setDisplayedChild(2);
							// The listener is replaced on each load so it closes over the same
							// words list that built the adapter; a position maps straight into it,
							// and an out-of-range index is swallowed.
							assoWordGrid
									.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position, long id) {
											try {
												String word = words
														.get(position);
												searchBar.submitSearch(word);
											} catch (Exception ex) {

											}
										}
									});
						}
					}

					@Override
					public void onAssoCleared() {
						// Empties the association, contact and app lists so stale entries are not
						// shown when text is entered again.
						clearSearchResults();
						searchFlipper.setDisplayedChild(0);
					}

					@Override
					public void onTextCleared() {
						// Clearing the text also stops any running SearchTask.
						cancelSearchTask();
						searchFlipper.setDisplayedChild(0);
					}

					@Override
					public void onFocusChanged(boolean hasFocus) {

					}

					@Override
					public void onContactsLoaded(
							final ArrayList<Contact> contacts) {
						if (searchBar.getEditText() == null
								|| searchBar.getEditText().getText() == null
								|| searchBar.getEditText().getText().length() == 0) {
							searchFlipper.setDisplayedChild(0);
						} else {
							// A null list hides the contact section entirely; an empty but
							// non-null list still shows the section with its title.
							if (contacts == null) {
								if (contactAdapter.getCount() > 0) {
									contactAdapter.getList().clear();
									contactAdapter.notifyDataSetChanged();
								}
								contactsLayout.setVisibility(View.GONE);
								contactsSearchTitle.setVisibility(View.GONE);
							} else {
								contactsLayout.setVisibility(View.VISIBLE);
								contactsSearchTitle.setVisibility(View.VISIBLE);

								if (contacts.size() > 0) {
									// The more button stays hidden because the full list is
									// already set; its listener would set the same list again.
									moreContactButton
											.setVisibility(View.GONE);
									contactAdapter.setList(contacts);
									moreContactButton
											.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View v) {
													moreContactButton
															.setVisibility(View.GONE);
													contactAdapter
															.setList(contacts);
												}
											});
								} else {
									contactAdapter.setList(contacts);
									moreContactButton.setVisibility(View.GONE);
								}
							}
							searchFlipper.setDisplayedChild(2);
						}
					}

					@Override
					public void onAppsLoaded(final ArrayList<App> nativeApps) {
						if (searchBar.getEditText() == null
								|| searchBar.getEditText().getText() == null
								|| searchBar.getEditText().getText().length() == 0) {
							searchFlipper.setDisplayedChild(0);
						} else {
							// Unlike contacts, both null and empty app lists hide the section.
							if (nativeApps == null || nativeApps.size() == 0) {
								if (nativeAppAdapter.getCount() > 0) {
									nativeAppAdapter.getList().clear();
									nativeAppAdapter.notifyDataSetChanged();
								}
								appsLayout.setVisibility(View.GONE);
								nativeSearchTitle.setVisibility(View.GONE);
							} else {
								appsLayout.setVisibility(View.VISIBLE);
								nativeSearchTitle.setVisibility(View.VISIBLE);

								if (nativeApps.size() > 0) {
									moreAppButton.setVisibility(View.GONE);
									nativeAppAdapter.setList(nativeApps);
									moreAppButton
											.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View v) {
													nativeAppAdapter
															.setList(nativeApps);
													moreAppButton
															.setVisibility(View.GONE);
												}
											});
								} else {
									nativeAppAdapter.setList(nativeApps);
									moreAppButton.setVisibility(View.GONE);
								}
							}

							searchFlipper.setDisplayedChild(2);
						}
					}

					@Override
					public void onCancel() {
						// The bar's cancel action closes the screen.
						finish();
					}
				});
		// Hot and history items come from string ArrayAdapters, so getItem is cast to String and
		// resubmitted through the bar as if typed.
		hotSearchGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					String word = (String) parent.getAdapter().getItem(position);
					searchBar.submitSearch(word);
				} catch (Exception ex) {

				}
			}
		});
		historySearchGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					String word = (String) parent.getAdapter().getItem(position);
					searchBar.submitSearch(word);
				} catch (Exception ex) {
				}
			}
		});

		// Clearing removes stored history and the in-memory copy, then refreshes so the section
		// hides.
		historyClearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ZenlifePrefs.getInstance().clearSearchHistory();
				searchHistory.clear();
				refreshSearchHistory();
			}
		});
		// Loads history into the existing list before onCreate checks its size to decide whether
		// the guide view shows.
		ZenlifePrefs.getInstance().loadSearchHistory(searchHistory);
		refreshSearchHistory();
	}

	/**
	 * Rebuilds the history grid from a snapshot array of searchHistory on each call, so later
	 * changes to the list show only after the next call.
	 */
	private void refreshSearchHistory() {
		if (searchHistory == null || searchHistory.size() == 0) {
			historySearchGrid.setVisibility(View.GONE);
			historySearchTitle.setVisibility(View.GONE);
			historyLine.setVisibility(View.GONE);
			historyClearButton.setVisibility(View.GONE);
		} else {
			historySearchGrid.setVisibility(View.VISIBLE);
			historyLine.setVisibility(View.VISIBLE);
			historySearchTitle.setVisibility(View.VISIBLE);
			// The standalone clear button stays hidden in both branches; clearing is offered
			// through the title's action text instead, which runs the same three steps.
			historyClearButton.setVisibility(View.GONE);
			historySearchTitle.setActionText(getString(R.string.zl_clear_search_history), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZenlifePrefs.getInstance().clearSearchHistory();
                    searchHistory.clear();
                    refreshSearchHistory();
                }
            });
			
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.zl_search_history_item,
					searchHistory.toArray(new String[searchHistory.size()]));
			historySearchGrid.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A null array becomes an empty adapter, so the grid is cleared rather than left with old
	 * words.
	 */
	private void showAssoWords(String[] words) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.zl_search_history_item, words == null ? new String[0]
						: words);
		assoWordGrid.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Replaces the association adapter, and clears the contact and app adapters only when they
	 * hold items, avoiding needless notify calls.
	 */
	private void clearSearchResults() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.zl_search_history_item, new String[0]);
		assoWordGrid.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		if (contactAdapter.getCount() > 0) {
			contactAdapter.getList().clear();
			contactAdapter.notifyDataSetChanged();
		}

		if (nativeAppAdapter.getCount() > 0) {
			nativeAppAdapter.getList().clear();
			nativeAppAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A null word is ignored; otherwise the word is stored in history and shown before the result
	 * return or the search task follows.
	 */
	private void search(String word) {
		if (word != null) {
			ZenlifePrefs.getInstance().saveSearchHistory(searchHistory, word);
			historyChanged = true;
			refreshSearchHistory();

			this.keyword = word;
			searchBar.setEditText(word);

			// In return mode, for example when launched with getKeyword true and the word tea is
			// submitted, the caller receives RESULT_OK with keyword set to tea and this screen
			// closes without searching.
			if (returnKeyword) {
				Intent i = new Intent();
				i.putExtra("keyword", keyword);
				setResult(RESULT_OK, i);
				finish();
			} else {
				startSearchTask();
			}
			NetworkUtils2.hideKeyboard(this);
		}
	}

	/**
	 * Guide view; visible at creation only while history is empty, and hidden as soon as
	 * association results arrive.
	 */
	FrameLayout firstClickView;// 引导页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_search);
		overridePendingTransition(R.anim.smartinformation_in, 0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4及以上透明状态栏
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		initViews();
		if (searchHistory != null && searchHistory.size() != 0) {
			firstClickView.setVisibility(View.GONE);
		} else {
			firstClickView.setVisibility(View.VISIBLE);
		}

		// 模糊图
		backgroundImage = (ImageView) findViewById(R.id.wapp_id);
		// The screen size is used to build the blurred wallpaper shown as background; a null
		// bitmap leaves the layout's own image.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		Bitmap blurBmp = NetworkUtils2.getBlurredWallpaper(this, backgroundImage, screenWidth,
				screenHeight);
		if (blurBmp != null) {
			backgroundImage.setImageBitmap(blurBmp);
		}

		AppLoader.loadRankings(this);
		Intent i = getIntent();
		// Intent extras decide the mode: getKeyword selects return mode and query pre-fills a
		// search.
		returnKeyword = i.getBooleanExtra("getKeyword", false);
		if (i.hasExtra("query")) {
			keyword = i.getStringExtra("query");
		}

		// A pre-filled query is submitted through the bar like a typed one; otherwise the bar
		// shows its empty state and the focus request is deferred 50 ms so it runs after onCreate
		// has returned.
		if (!TextUtils.isEmpty(keyword)) {
			searchBar.submitSearch(keyword);
		} else {
			searchBar.showEmptyState();
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					searchBar.requestSearchFocus();
					mainHandler.removeCallbacks(this);
				}
			}, 50);
		}

		// Hot words are loaded last, after the views and history are ready.
		loadCachedHotSearch();
	}

	/**
	 * Called by the cache and network paths; a null or empty list hides the hot section, while a
	 * non-empty one hides the loading indicator and fills the grid.
	 */
	private void showHotWords(ArrayList<String> hot) {
		if (hot == null || hot.size() == 0) {
			hotSearchTitle.setVisibility(View.GONE);
			hotSearchGrid.setVisibility(View.GONE);
		} else {
			hotLoadingLayout.hide();
			hotSearchTitle.setVisibility(View.VISIBLE);
			hotSearchGrid.setVisibility(View.VISIBLE);

			String[] words = new String[hot.size()];
			for (int i = 0; i < hot.size(); i++) {
				words[i] = String.valueOf(hot.get(i));
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.zl_hot_search_item, words);
			hotSearchGrid.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		}
	}

	/**
	 * Shows cached hot words only when the entry is younger than 1200000 ms (20 minutes); for
	 * example, an entry saved 15 minutes ago is shown and one from 25 minutes ago is skipped. A
	 * fresh fetch always follows.
	 */
	private void loadCachedHotSearch() {
		Cache cache = ZenLifeDatabase.getCache("hotSearch");
		Log.e("hots", "cache" + cache);
		if (cache != null && cache.content != null
				&& (System.currentTimeMillis() - cache.time < 1200000)) {
			try {
				JSONArray dataArray = new JSONArray(cache.content);
				ArrayList<String> hotWords = new ArrayList<String>();
				for (int j = 0; j < 3; j++) {
					String topWord = dataArray.getJSONObject(j).getString("kwd");
					hotWords.add(topWord);
				}
				this.hotWords = hotWords;
				showHotWords(hotWords);
				hotLoadingLayout.lock();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		}
		startHotSearch(true);
	}

	/**
	 * Starts a new thread on every call; loadThread keeps only the latest one.
	 */
	private void startHotSearch(boolean fullLoading) {
		this.fullLoading = fullLoading;
		this.loadThread = new Thread(hotSearchRunnable);
		this.loadThread.start();
	}

	// restore cahce
	private void restoreHotSearch() {
		// Reads the hotSearch cache as a Gson list of HotSearch objects, shows it, then always
		// requests fresh data.
		Cache cache = ZenLifeDatabase.getCache("hotSearch");
		if (cache != null && cache.content != null) {
			ArrayList<HotSearch> hots = (ArrayList<HotSearch>) new Gson()
					.fromJson(
							cache.content,
							new TypeToken<ArrayList<HotSearch>>() {
							}.getType());
			showHotSearchList(hots);
			hotLoadingLayout.lock();
		}
		requestHotSearch();
	}

	/**
	 * The retry listener given to the loading layout calls this method again, so each tap issues a
	 * new request.
	 */
	private void requestHotSearch() {
		hotLoadingLayout.showLoading(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestHotSearch();
			}
		});
		ApiUtils.getRequest(SearchUrls.getHotSearchUrl(), new Listener() {
			@Override
			public void onResponse(Object o) {
				handleResponse((JSONObject) o);
			}

			public void handleResponse(JSONObject jsonObject) {
				ApiResponse<ArrayList<HotSearch>> result = new ApiResponse<ArrayList<HotSearch>>(
						jsonObject,
						new TypeToken<ArrayList<HotSearch>>() {
						});
				// On failure the layout switches to content so words shown from the cache stay; on
				// success the raw JSON replaces the cache entry and the list is redrawn.
				if (!result.getSuccess()) {
					hotLoadingLayout.showContent();
				} else {
					ZenLifeDatabase.saveCache("hotSearch", null,
							result.getRawJson(), System.currentTimeMillis());
					ArrayList<HotSearch> hots = result.getData();
					showHotSearchList(hots);
					hotLoadingLayout.hide();
				}
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Any exception from the layout is logged rather than thrown out of the network
				// callback.
				try {
					hotLoadingLayout.showContent();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}, this, requestType);
	}

	/**
	 * Only null hides the section; an empty list shows the title with an empty grid.
	 */
	private void showHotSearchList(ArrayList<HotSearch> hots) {
		if (hots == null) {
			hotSearchTitle.setVisibility(View.GONE);
			hotSearchGrid.setVisibility(View.GONE);
		} else {
			hotSearchTitle.setVisibility(View.VISIBLE);
			hotSearchGrid.setVisibility(View.VISIBLE);

			String[] words = new String[hots.size()];
			int i = 0;
			for (HotSearch hotSearch : hots) {
				words[i++] = hotSearch.getWord();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.zl_hot_search_item, words);
			hotSearchGrid.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Inflates the result header and binds all result adapters; it must run before the search bar
	 * listener is attached.
	 */
	private void initResultViews() {
		resultList = (ListView) findViewById(R.id.resultLv);

		contactsLayout = (LinearLayout) findViewById(R.id.contactsLayout);
		appsLayout = (LinearLayout) findViewById(R.id.appsLayout);
		assoLayout = (LinearLayout) findViewById(R.id.assoLayout);

		contactsList = (MultiListView) findViewById(R.id.contactsLv);
		assoWordGrid = (MultiGridView) findViewById(R.id.assoWordLv);
		nativeAppGrid = (MultiGridView) findViewById(R.id.nativeAppLv);
		moreContactButton = (LinearLayout) findViewById(R.id.moreContactBtn);
		moreAppButton = (LinearLayout) findViewById(R.id.moreAppBtn);
		headerView = (FrameLayout) LayoutInflater.from(this).inflate(
				R.layout.zl_activity_search_result_header, null);

		appContainer = (LinearLayout) headerView
				.findViewById(R.id.appContainer);
		nativeAppTitle = (ZlSearchTitleLayout) headerView
				.findViewById(R.id.nativeAppTitleLayout);
		nativeAppTitle.setTitle(getString(R.string.zl_app));
		nativeAppTitle.setActionVisible(false);
		headerAppGrid = (MultiGridView) headerView
				.findViewById(R.id.headerAppGv);
		headerAppAdapter = new AppAdapter(this);
		headerAppGrid.setAdapter(headerAppAdapter);
		headerAppAdapter.setOnAppClickListener(new AppAdapter.OnAppClickListener() {
			@Override
			public void onAppClick(App app) {
				ZLActivityManager.openApp(ZLSearchActivity.this, app);
			}
		});

		albumContainer = (LinearLayout) headerView
				.findViewById(R.id.zlAlbumContainer);
		moreAlbumButton = (ZLBottomLineBtnLayout) headerView
				.findViewById(R.id.moreAlbumResultBtn);
		albumTitle = (ZlSearchTitleLayout) headerView
				.findViewById(R.id.zlAlbumTitleLayout);
		albumTitle.setTitle(getString(R.string.zl_album));
		albumTitle.setActionVisible(false);
		albumGrid = (MultiGridView) headerView.findViewById(R.id.zlAlbumsGv);
		albumAdapter = new SearchAlbumAdapter(this);
		albumGrid.setAdapter(albumAdapter);
		moreAlbumButton.setContent(getString(R.string.zl_check_more),
				R.drawable.zl_icon_search_dark);

		resultAdapter = new SearchCategoryAdapter(this);

		// The header is added before setAdapter, which ListView requires on older Android
		// versions.
		resultList.addHeaderView(headerView);

		resultList.setAdapter(resultAdapter);

		contactAdapter = new ContactAdapter(this);
		contactsList.setAdapter(contactAdapter);

		nativeAppAdapter = new AppHorizontalAdapter(this);
		nativeAppGrid.setAdapter(nativeAppAdapter);
	}

	/**
	 * Runs the search off the UI thread; onPreExecute resets the per-run lists and hides the
	 * result list before doInBackground starts.
	 */
	private class SearchTask extends AsyncTask<Void, Void, Boolean> {
		private ArrayList<CategoryApps> categoryList;
		private ArrayList<App> appList;
		private ArrayList<App> nativeAppList;
		private ArrayList<ZLAlbum> albumList;
		/**
		 * Allows two attempts per task; the counter is per instance because startSearchTask always
		 * creates a new task.
		 */
		private int retryLeft = 2;
		private ApiResult apiResult = new ApiResult();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			categoryList = new ArrayList<CategoryApps>();
			appList = new ArrayList<App>();
			nativeAppList = new ArrayList<App>();
			albumList = new ArrayList<ZLAlbum>();
			resultList.setVisibility(View.GONE);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean ok = false;
			// The loop runs until the attempts run out or the task is cancelled, so with retryLeft
			// at 2 the body executes at most twice, and ok reflects only the last attempt.
			while (retryLeft > 0 && !isCancelled()) {
				openSearchDetail(searchHistory, keyword);
				ok = apiResult.isResultCodeSuccess();
				retryLeft--;
				try {
					// The 100 ms pause separates attempts; cancel(true) interrupts it, the
					// exception is logged, and the loop condition then sees isCancelled and exits.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return ok;
		}

		@Override
		protected void onPostExecute(Boolean ok) {
			super.onPostExecute(ok);
			// The loading layout is hidden whether or not the search succeeded.
			loadingLayout.hide();
			if (!isCancelled() && !isFinishing()) {
			}
		}
	}

	/**
	 * Runs on the thread pool executor so the task does not wait behind other AsyncTasks on the
	 * default serial executor.
	 */
	public void startSearchTask() {
		cancelSearchTask();
		searchTask = (SearchTask) new SearchTask().executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

	}

	/**
	 * Only a task that has not finished is cancelled; a null or finished task is left alone.
	 */
	public void cancelSearchTask() {
		if (searchTask != null
				&& searchTask.getStatus() != AsyncTask.Status.FINISHED)
			searchTask.cancel(true);
	}

	@Override
	protected void onDestroy() {
		// Stops the background search and the pending requests registered with this activity
		// before the views go away.
		cancelSearchTask();
		ApiUtils.cancelRequests(this);
		super.onDestroy();
	}

	/**
	 * Fetches the search page for query and fills the caller's lists: type 2 apps go to wapps,
	 * type 4 apps to napps with localapp forced true, and the rest are grouped by category into
	 * capps in first-seen order. For example, apps A (category x), B (type 2), C (category y) and
	 * D (category x) give capps [x: A, D] and [y: C], and wapps [B]. Any parse error is swallowed,
	 * leaving whatever was added before it.
	 */
	public void parseSearchResult(ApiResult apiResult,
			ArrayList<ZLAlbum> zlAlbums, ArrayList<CategoryApps> capps,
			ArrayList<App> wapps, ArrayList<App> napps, String query,
			HashMap<String, AppInfo> localApps) {
		String content = AppManager.getInstance().loadContent(
				SearchUrls.getSogouWapSearchUrl(query));
		if (content != null) {
			try {
				JSONObject jsonObject = new JSONObject(content);
				// Nothing is parsed unless the code field marks success; apiResult also receives
				// the code and any error text.
				if (parseApiCode(jsonObject, apiResult)) {
					HashMap<String, CategoryApps> cappsMap = new HashMap<String, CategoryApps>();
					JSONObject response = jsonObject.getJSONObject("msg");
					if (!response.isNull("albums")) {
						JSONArray albumsArray = response.getJSONArray("albums");
						ArrayList<ZLAlbum> albums = new Gson().fromJson(
								albumsArray.toString(),
								new TypeToken<ArrayList<ZLAlbum>>() {
								}.getType());
						if (albums != null && albums.size() > 0) {
							zlAlbums.addAll(albums);
						}
					}

					// albums is optional but apps is required; a missing apps array throws and
					// ends parsing.
					JSONArray apps = response.getJSONArray("apps");
					for (int i = 0; i < apps.length(); i++) {
						JSONObject appObject = apps.getJSONObject(i);
						App app = new App(false);

						app.id = appObject.getString("id");
						app.appUrl = appObject.getString("appUrl");
						// Placeholders in the app URL are filled before it is stored.
						app.appUrl = ApiUtils.fillLocationPlaceholders(app.appUrl);

						app.revision = appObject.getInt("revision");
						app.name = appObject.getString("name");

						if (!appObject.isNull("desc")) {
							app.desc = appObject.getString("desc");
						}
						if (!appObject.isNull("category")) {
							app.category = appObject.getString("category");
						}
						if (!appObject.isNull("icon")) {
							app.icon = appObject.getString("icon");
						}
						app.query = query;
						if (!appObject.isNull("localapp")) {
							app.localapp = appObject.getBoolean("localapp");
						}

						if (!appObject.isNull("isPartner")) {
							app.isPartner = appObject.getBoolean("isPartner");
						}

						if (!appObject.isNull("type")) {
							app.type = appObject.getInt("type");
							if (app.type == 2) {
								app.showTypeIcon = true;
								wapps.add(app);
								continue;
							} else if (app.type == 4) {
								app.localapp = true;
								napps.add(app);
								continue;
							}
						}

						// A null category is a valid HashMap key, so uncategorised apps share one
						// group.
						CategoryApps cApp = cappsMap.get(app.category);
						if (cApp == null) {
							cApp = new CategoryApps();
							cApp.category = app.category;
							capps.add(cApp);
							cappsMap.put(app.category, cApp);
						}
						cApp.apps.add(app);
					}
					if (capps != null) {
						// Removes empty groups; i is stepped back after a removal so the element
						// shifted into slot i is not skipped.
						for (int i = 0; i < capps.size(); i++) {
							CategoryApps capp = capps.get(i);
							if (capp.apps.size() == 0) {
								capps.remove(i);
								i--;
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Hands the query and history list to the activity manager; SearchTask calls it on each
	 * attempt.
	 */
	public void openSearchDetail(ArrayList<String> searchHistory, String query) {
		ZLActivityManager.openSearchDetail(this, query, searchHistory);
	}

	/**
	 * Throws JSONException when code is missing or not a number; the error text is copied only
	 * when present and non-null.
	 */
	public boolean parseApiCode(JSONObject jsonObject, ApiResult apiResult)
			throws JSONException {
		apiResult.resultCode = jsonObject.getInt("code");
		if (!jsonObject.isNull("error")) {
			apiResult.errorMessage = jsonObject.getString("error");
		}
		return apiResult.isResultCodeSuccess();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs only after a search in this session: reloads history from preferences so the shown
		// list matches storage, then refreshes associations for the current keyword if
		// needsRefresh was set.
		if (historyChanged) {
			searchHistory.clear();
			ZenlifePrefs.getInstance().loadSearchHistory(searchHistory);
			refreshSearchHistory();

			if (needsRefresh) {
				searchBar.searchAssoResults(keyword);
				searchBar.loadAssoWords(keyword);
				needsRefresh = false;
			}
			historyChanged = false;
		}
		// The page-tracking calls here are paired with the ones in onPause.
		MobclickAgent.onPageStart(AppState.PAGE_SEARCH); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		NetworkUtils2.hideKeyboard(this);
		MobclickAgent.onPageEnd(AppState.PAGE_SEARCH);
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back closes the screen with the exit animation; returning false reports the key as not
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(0, R.anim.smartinformation_out);

		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

}
