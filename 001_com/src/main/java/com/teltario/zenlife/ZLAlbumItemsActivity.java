/*
 * An Activity that shows the items of the album or info record passed in the "zlInfo" extra, with
 * a header holding a blurred poster, action buttons and music play controls. onCreate wires the
 * views and starts LoadItemsTask, which fills info's items from the local database cache on a
 * worker thread. Its UI-thread half then binds the list and poster, and either shows the header or
 * fetches the album over the network. If the list is still empty, the list layout loads it from
 * the network, and each update is cached through SaveItemsTask, which re-renders the header. The
 * fields album, info and isFavorAlbum are shared by the tasks, the EventBus handler and the
 * network callbacks.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLAlbumsLvLayout;
import com.teltario.zenlife.ui.ZLBlurPoster;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLMusicPlayerBar;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.PlaybackManager;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.common.media.audio.model.Playlist;
import will.common.media.audio.model.Playlist.PlaylistPlaybackMode;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

public class ZLAlbumItemsActivity extends Activity {
	ZLLoadingLayout loadingLayout;
	ZLMusicPlayerBar musicPlayerBar;
	View headerView;
	ZLAlbumsLvLayout itemsLayout;

	ZLBlurPoster blurPoster;
	LinearLayout detailLayout;
	LinearLayout actionLayout;
	LinearLayout playLayout;
	LinearLayout playModeLayout;

	ImageView playAllButton;
	TextView musicCountText;

	/**
	 * Album shown in the header. It stays null until the load task, an EventBus event with code
	 * 102, or fetchAlbum assigns it.
	 */
	private ZLAlbum album;
	private ZLInfo info;
	/**
	 * Fixed in onCreate. It picks the database source in the load task and the action set in
	 * showAlbum.
	 */
	private boolean isFavorAlbum;

	ZLSubTitleLayout subTitleLayout;

	/**
	 * Only one load task and one save task are tracked at a time; starting a new one cancels the
	 * running one first.
	 */
	private LoadItemsTask loadTask;
	private SaveItemsTask saveTask;
	/**
	 * Taken from info. It is used to sort cached items and is passed to the poster and the list
	 * layout.
	 */
	private String keyword;
	View guideView;

	ImageButton loopButton,randomButton;

	/**
	 * The header is inflated without a parent and added as the list header. It stays INVISIBLE
	 * until showAlbum runs, so it never appears empty.
	 */
	private void initViews() {
		guideView = findViewById(R.id.guideLayout);
		subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		itemsLayout = (ZLAlbumsLvLayout) findViewById(R.id.itemsLayout);
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.loadingLayout);

		headerView = LayoutInflater.from(this).inflate(
				R.layout.zl_activity_album_items_header, null);
		detailLayout = (LinearLayout) headerView
				.findViewById(R.id.ablumDetailLayout);

		blurPoster = (ZLBlurPoster) headerView.findViewById(R.id.blurPoster);
		actionLayout = (LinearLayout) headerView
				.findViewById(R.id.actionLayout);
		itemsLayout.addHeaderView(headerView);
		headerView.setVisibility(View.INVISIBLE);

		musicPlayerBar = (ZLMusicPlayerBar) findViewById(R.id.musicPlayerBar);

		playLayout = (LinearLayout) headerView
				.findViewById(R.id.playLayout);
		playAllButton = (ImageView) headerView
				.findViewById(R.id.playAllBtn);
		musicCountText = (TextView) headerView.findViewById(R.id.musicCountTv);
		playModeLayout = (LinearLayout) headerView.findViewById(R.id.playModeVf);
		loopButton = (ImageButton) playModeLayout.findViewById(R.id.loopBtn);
		randomButton = (ImageButton) playModeLayout.findViewById(R.id.randomBtn);

		// A null playback mode falls to the else branch, so the loop button starts selected.
		if(PlaybackManager.getPlaybackMode() != null && PlaybackManager.getPlaybackMode().equals(Playlist.PlaylistPlaybackMode.SHUFFLE)){
			loopButton.setSelected(false);
			randomButton.setSelected(true);
		}else{
			loopButton.setSelected(true);
			randomButton.setSelected(false);
		}
		playAllButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The mode follows the button pair: REPEAT unless the loop button is unselected,
				// in which case SHUFFLE.
				PlaylistPlaybackMode mode = PlaylistPlaybackMode.REPEAT;
				if(!loopButton.isSelected()){
					mode = PlaylistPlaybackMode.SHUFFLE;
				}
				ZLActivityManager.playMusic(info.getMusicItems(), mode);
			}
		});

		loopButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping a mode button also starts playback in that mode, and the two buttons are
				// kept mutually exclusive.
				ZLActivityManager.playMusic(info.getMusicItems(),PlaylistPlaybackMode.REPEAT);
				loopButton.setSelected(true);
				randomButton.setSelected(false);
			}
		});
		randomButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ZLActivityManager.playMusic(info.getMusicItems(),PlaylistPlaybackMode.SHUFFLE);
				loopButton.setSelected(false);
				randomButton.setSelected(true);
			}
		});
	}
	
	// set when music playback was paused for a video album; playback resumes in onDestroy
	public static boolean pausedByVideo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// finish() does not stop the rest of onCreate, which goes on to read the extra.
		if (!intent.hasExtra("zlInfo")) {
			finish();
		}
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_album_items);
		initViews();
        // The returned status-bar mask is faded out by the scroll listener below.
        final View maskView = ZLUtils.setTitlebarStyle2WithStatusMask(this, subTitleLayout);
		info = (ZLInfo) intent.getSerializableExtra("zlInfo");
		keyword = info.getKeyword();

        // The colour is split into channels once, so each scroll event can rebuild it with a
        // scaled alpha.
        final int bgColor = getResources().getColor(R.color.zl_block_title_bg);
        final int bgAlpha = Color.alpha(bgColor);
        final int bgRed = Color.red(bgColor);
        final int bgGreen = Color.green(bgColor);
        final int bgBlue = Color.blue(bgColor);
        itemsLayout.setOnScrollListener(new ZLAlbumsLvLayout.ScrollListener() {
            @Override
            public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
                // The ratio is the header's scrolled-off distance over a fifth of its height
                // (integer division), clamped to [0,1]. Example: top -40, height 1000 gives 40/200
                // = 0.2, so the title bar gets 20% of the base alpha and the mask 1-0.8 = 0.2.
                // From a ratio of 0.25 up, the mask is fully transparent.
                float ratio = Math.max(0f, Math.min(1f, (float) (-headerView.getTop()) / (headerView.getHeight() / 5)));
                subTitleLayout.setBackgroundColor(Color.argb((int) (bgAlpha * ratio), bgRed, bgGreen, bgBlue));
                maskView.setAlpha(Math.max(0f, 1f - 4 * ratio));
            }
        });

		blurPoster.loadImage(info.getPoster(),
				AppState.nextPosterLargeResId());
		subTitleLayout.setTitleAndBack(getString(R.string.zl_album_items_title),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		// True only when info is a ZLAlbum that reports isMyFavor.
		isFavorAlbum = (info instanceof ZLAlbum)
				&& ((ZLAlbum) info).isMyFavor();

		blurPoster.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A poster tap does nothing until an album is known.
				if (album != null) {
					ZLActivityManager.albumInfo(ZLAlbumItemsActivity.this,
							album);
				}
			}
		});
		// Registered before loadItems so events from the load path are delivered. It is
		// unregistered in onDestroy.
		EventBus.getDefault().register(this);

		loadItems();

	}

	/**
	 * Code 102 with a target casts it to ZLAlbum, rebinds the poster and copies the title and
	 * description into info. Code 111 reloads the items. Code 666 hides the player bar when info's
	 * category equals the fixed category string.
	 */
	public void onEvent(Event<Object> event) {
		if (event.getRequestCode() == 102) {
			if (event.getTarget() != null) {
				album = (ZLAlbum) event.getTarget();
				blurPoster.bindAlbum(this, album, keyword);
				info.setTitle(album.getTitle());
				info.setDesc(album.getDesc());
			}
		} else if (event.getRequestCode() == 111) {
			loadItems();
		}else if(event.getRequestCode() == 666){
			if(info.getCategory().equals("\u89c6\u9891")){
				musicPlayerBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending tasks and requests are cancelled before bitmaps are cleared, so late callbacks
		// don't touch released state.
		cancelSaveTask();
		cancelLoadTask();
		EventBus.getDefault().unregister(this);
		ApiUtils.cancelRequests(this);
		if (blurPoster != null) {
			blurPoster.clearBitmaps();
		}
		// The flag is static, so playback paused by any instance is resumed by whichever instance
		// is destroyed next.
		if(pausedByVideo){
			PlaybackManager.getPlayer().play();
			pausedByVideo = false;
		}
	}

	/**
	 * The album parameter shadows the field. Because this is called from the load, save and fetch
	 * paths, the action row is cleared first so repeated calls don't duplicate buttons.
	 */
	private void showAlbum(ZLAlbum album) {
		if (album == null) {
			return;
		}

		blurPoster.bindAlbum(this, album, keyword);

		headerView.setVisibility(View.VISIBLE);

		actionLayout.removeAllViews();
		// With no items, both the action row and the play controls are hidden.
		if (info.getItems() != null && info.getItems().size() != 0) {
			if (info.hasMusicItem()) {
				playLayout.setVisibility(View.VISIBLE);
				playModeLayout.setVisibility(View.VISIBLE);
				musicCountText.setText(String.format(
						getString(R.string.zl_music_count_desc), info.getMusicItems().size()));
			} else {
				playLayout.setVisibility(View.GONE);
			}
			
			actionLayout.setVisibility(View.VISIBLE);
			ArrayList<ActionItem> actionItems = null;
			// Favourite albums use the album action set; everything else uses the favourite action
			// set.
			if (isFavorAlbum) {
				actionItems = ActionItem.getAlbumItems(info);
			} else {
				actionItems = ActionItem.getFavoriteItems(info);
			}

			if (actionItems != null && actionItems.size() > 0) {
				int index = 0;
				for (final ActionItem actionItem : actionItems) {
					final View view = LayoutInflater.from(this).inflate(
							R.layout.zl_action_item, null);
					// Width 0 with weight 1 gives every added action cell an equal share of the
					// row.
					view.setLayoutParams(new LinearLayout.LayoutParams(
							0,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

					View line = LayoutInflater.from(this).inflate(
							R.layout.zl_line_ver_divider, null);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							1, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f);
					layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.zL_item_inside_padding_ver);
					layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.zL_item_inside_padding_ver);
					line.setLayoutParams(layoutParams);

					ImageView actionIv = (ImageView) view
							.findViewById(R.id.actionIv);
					TextView actionNameTv = (TextView) view
							.findViewById(R.id.actionName);
					actionIv.setImageResource(actionItem.iconRes);
					// Favourite, share and download cells show a count only when it is positive.
					// For example, 3 shares format as "<share label> 3"; with 0 they fall to the
					// plain label in the last branch.
					if (R.string.zl_action_fav == actionItem.titleRes && album.getFavors() > 0) {
						actionNameTv.setText(String.format("%s %d",
								getString(R.string.zl_action_fav),
								album.getFavors()));
						actionLayout.addView(view);
					} else if (R.string.zl_action_share == actionItem.titleRes
							&& album.getShares() > 0 && !AppState.isShareDisabled()) {
						actionNameTv.setText(String.format("%s %d",
								getString(R.string.zl_action_share),
								album.getShares()));
						actionLayout.addView(view);
					} else if (R.string.zl_action_batch_download == actionItem.titleRes
							&& album.getDownloads() > 0) {
						actionNameTv.setText(String.format("%s %d",
								getString(R.string.zl_action_batch_download),
								album.getDownloads()));
						actionLayout.addView(view);
					} else if(R.string.zl_action_share == actionItem.titleRes
							&& AppState.isShareDisabled()) {
					    // do nothing
                    } else {
						actionNameTv.setText(actionItem.titleRes);
						actionLayout.addView(view);
					}
					// A divider is added after every entry of actionItems except the last, whether
					// or not that entry's cell was added.
					if(index < (actionItems.size() - 1)){
						actionLayout.addView(line);
					}

					// Each action passes its title resource to startAction as the action key,
					// together with info and its items.
					view.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ZLActivityManager.startAction(
									ZLAlbumItemsActivity.this,
									actionItem.titleRes, info, info.getItems());
						}
					});
					index++;
				}
			}
		}else{
			actionLayout.setVisibility(View.GONE);
			playLayout.setVisibility(View.GONE);
		}
	}

    /**
     * Uses the thread-pool executor, so the task runs in parallel with other AsyncTasks instead of
     * on the default serial executor.
     */
    public void loadItems() {
		cancelLoadTask();
		loadTask = (LoadItemsTask) new LoadItemsTask().executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void cancelLoadTask() {
		// Finished tasks are left alone; cancel(true) may interrupt a running worker thread.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
	}

	public void saveItems(String cacheKey, String json, ArrayList<ZLItem> items) {
		cancelSaveTask();
		saveTask = (SaveItemsTask) new SaveItemsTask(cacheKey, json, items)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void cancelSaveTask() {
		if (saveTask != null && saveTask.getStatus() != AsyncTask.Status.FINISHED) {
			saveTask.cancel(true);
		}
	}

	/**
	 * Holds the server JSON and parsed items captured when a list update arrives, so it can
	 * persist them off the UI thread.
	 */
	private class SaveItemsTask extends AsyncTask<Void, Void, Boolean> {

		private String cacheKey;
		private String json;
		private ArrayList<ZLItem> items;

		SaveItemsTask(String cacheKey, String json, ArrayList<ZLItem> items) {
			this.cacheKey = cacheKey;
			this.json = json;
			this.items = items;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return saveCacheInBackground(params);
		}

		/**
		 * The JSON is stored under cacheKey with info's id and the current time, and only then are
		 * the items put on info. Any exception returns false, and the header is not refreshed.
		 */
		protected Boolean saveCacheInBackground(Void... params) {
			boolean success = true;
			try {
				ZenLifeDatabase.saveCache(cacheKey, info.getId(), json,
						System.currentTimeMillis());
				info.setItems(items);
			} catch (Exception ex) {
				ex.printStackTrace();
				success = false;
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean succ) {
			onCacheSaved(succ);
		}

		/**
		 * AsyncTask calls onCancelled instead of onPostExecute for a cancelled task. On success
		 * the header is rebuilt with the new items and any progress dialog is dismissed.
		 */
		protected void onCacheSaved(Boolean succ) {
			if (succ && !isCancelled()) {
				showAlbum(album);
				ProgressDialogHelper.dismissProgress();
			}
		}
	}

	private class LoadItemsTask extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Grouped list built on the worker thread and handed to the list layout on the UI thread.
		 */
		private ArrayList<ZLAlbum> albums;

		@Override
		protected Boolean doInBackground(Void... params) {
			return loadItemsInBackground(params);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadingLayout.showLoading((OnClickListener) null);
		}

		protected Boolean loadItemsInBackground(Void... params) {
			boolean success = true;
			try {
				// Favourite path: items come from the album item table, and each is linked back to
				// the album. With none found, items are set to null so showAlbum hides the
				// actions.
				if (isFavorAlbum) {
					album = (ZLAlbum) info;
					ArrayList<ZLItem> cachedItems = null;
					cachedItems = ZenLifeDatabase.getAlbumItems(info);
					if (cachedItems != null && cachedItems.size() > 0) {
						for (ZLItem item : cachedItems) {
							item.setBelongToZlAlbum(album);
						}
						info.setItems(cachedItems);
						albums = itemsLayout.toAlbums(cachedItems);
					}else{
						info.setItems(null);
					}
				} else {
					// Other path: album is info itself, or is parsed from the JSON cached under
					// "album"+id. For id "42", that key is "album42", and the items come from
					// "albumItem42".
					if (info instanceof ZLAlbum) {
						album = (ZLAlbum) info;
					} else {
						String cacheKey = String.format("%s%s",
								"album", info.getId());
						Cache cacheItem = ZenLifeDatabase.getCache(cacheKey);
						if (cacheItem != null && cacheItem.content != null) {
							album = new Gson().fromJson(cacheItem.content,
									ZLAlbum.class);
						}
					}

					String cacheKey = String.format("%s%s",
							"albumItem", info.getId());
					Cache cacheItem = ZenLifeDatabase.getCache(cacheKey);
					if (cacheItem != null && cacheItem.content != null) {
						ArrayList<ZLItem> cachedItems = new Gson().fromJson(
								cacheItem.content,
								new TypeToken<ArrayList<ZLItem>>() {
								}.getType());
						// Sorting only happens with a non-empty keyword.
						if (!TextUtils.isEmpty(keyword)){
							ZLUtils.sortZLItemWithKeyword(cachedItems, keyword);
						}
						info.setItems(cachedItems);
						albums = itemsLayout.toAlbums(cachedItems);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				success = false;
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean succ) {
			super.onPostExecute(succ);
			onItemsLoaded(succ);
		}

		/**
		 * Order on the UI thread: bind the list and poster, show or fetch the header, hide the
		 * loading view, then start a network load if the list is still empty.
		 */
		protected void onItemsLoaded(Boolean succ) {
			if (succ == null) {
				return;
			}
			if (!isCancelled()) {
				if (albums != null && albums.size() > 0) {
					itemsLayout.setAlbums(albums, false, loadingLayout);
					if (album.getItems() != null
							&& album.getItems().size() > 0) {
						// use the poster of the first item that has one
						for (ZLItem item : album.getItems()) {
							if (!StringUtils2.isEmpty(item.getPoster())) {
								blurPoster.loadImage(item.getPoster(),
										AppState.nextPosterLargeResId());
								break;
							}
						}
					} else {
						// With no items, the poster falls back to the next default large poster
						// resource.
						blurPoster.loadImage(null,
								AppState.nextPosterLargeResId());
					}
				} else {
					itemsLayout.clearList();
					blurPoster.loadImage(null, AppState.nextPosterLargeResId());
				}
				// Without an album from the cache, fetchAlbum shows a progress dialog and requests
				// it by id.
				if (album != null) {
					showAlbum(album);
				} else {
					fetchAlbum(info.getId());
				}
				loadingLayout.hide();
				// Same key the load path reads, so items saved by the listener below are found on
				// the next load.
				final String cacheKey = String.format("%s%s",
						"albumItem", info.getId());
				if (!itemsLayout.hasData()) {
					final String apiUrl = ZLUrls.getAlbumBaseUrl(info.getId());
					// The request body is the JSON form of {"id": <id>}.
					Map<String,String> params = new HashMap<String,String>();
					params.put("id",info.getId());
					itemsLayout.startLoading(
							new TypeToken<ArrayList<ZLItem>>() {
							}, apiUrl, ApiUtils.toJsonString(params), loadingLayout,
							false);
					itemsLayout.setKeyword(keyword);
					itemsLayout
							.setDataUpdateListener(new ZLAlbumsLvLayout.DataUpdateListener() {
								@Override
								public void dataUpdate(String json, Object data) {
									// The guide view is shown only while the list has no data
									// after an update.
									guideView.setVisibility(itemsLayout.hasData() ? View.GONE : View.VISIBLE);
									saveItems(cacheKey, json,
											(ArrayList<ZLItem>) data);
								}
							});
				} else {
					guideView.setVisibility(View.GONE);
					ProgressDialogHelper.dismissProgress();
				}
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the list layout's network requests once the window is gone.
		itemsLayout.cancelRequests();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows a cancelable progress dialog; cancelling it finishes the Activity.
	 */
	private void fetchAlbum(final String id) {
		ProgressDialogHelper.showIndeterminateProgress(this, null,
				getString(R.string.zl_loading),
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				});

		String apiUrl = ZLUrls.getAlbumAppUrl(id);
		Log.d("ZLAlbumItemsActivity",info.getCategoryId());
		Log.d("ZLAlbumItemsActivity",apiUrl);
		final Map<String,String> params = new HashMap<String,String>();
		params.put("id", id);

		ApiUtils.postJsonMap(apiUrl, params, new Response.Listener() {
			@Override
			public void onResponse(Object response) {
				handleResponse((JSONObject) response);
			}

			protected void handleResponse(JSONObject response) {
				try {
					ApiResponse<ZLAlbum> result = new ApiResponse<ZLAlbum>(
							response, new TypeToken<ZLAlbum>() {
							});
					// A response without the success flag, and any network error, both toast,
					// dismiss the progress and finish.
					if (!result.getSuccess()) {
						NetworkUtils2.showToast(
								ZLAlbumItemsActivity.this,
								getString(R.string.zl_get_album_info_fail));
						ProgressDialogHelper.dismissProgress();
						finish();
						return;
					}
					album = result.getData();
					if (album != null) {
                        // Keeps the poster passed in with info when the server album has none.
                        if(TextUtils.isEmpty(album.getPoster()) && !TextUtils.isEmpty(info.getPoster())){
                            album.setPoster(info.getPoster());
                        }
						// Cached under "album"+id, where the non-favourite load path looks for it
						// next time.
						final String cacheKey = String.format("%s%s",
								"album", album.getId());
						ZenLifeDatabase.saveCache(cacheKey, album.getId(),
								new Gson().toJson(album),
								System.currentTimeMillis());
						showAlbum(album);
					}
				} catch (Exception ex) {

				}
				// Reached after success and after any exception while parsing, so the progress
				// dialog is always dismissed in those cases.
				ProgressDialogHelper.dismissProgress();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NetworkUtils2.showToast(
						ZLAlbumItemsActivity.this,
						getString(R.string.zl_get_album_info_fail));
				ProgressDialogHelper.dismissProgress();
				finish();
			}
		},this , 2);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		itemsLayout.refreshAdapter();
		// Music is paused when playing while info's category equals the fixed category string. The
		// static flag records this so onDestroy resumes it.
		if(PlaybackManager.isPlaying() && info.getCategory().equals("\u89c6\u9891")){
			PlaybackManager.getPlayer().pause();
			pausedByVideo = true;
		}

		// sync loop/random buttons with the current playback mode
		if(PlaybackManager.getPlaybackMode() != null && PlaybackManager.getPlaybackMode().equals(Playlist.PlaylistPlaybackMode.SHUFFLE)){
			loopButton.setSelected(false);
			randomButton.setSelected(true);
		}else{
			loopButton.setSelected(true);
			randomButton.setSelected(false);
		}
		Log.d("ZLAlbumItemsActivity","randomBtn.isSelected():"+randomButton.isSelected());
		
		// Page analytics start here and are closed in onPause.
		MobclickAgent.onPageStart(AppState.PAGE_ALBUM_ITEM_LIST);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_ALBUM_ITEM_LIST);
		MobclickAgent.onPause(this);
	}
}
