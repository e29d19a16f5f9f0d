/*
 * Lists the user's albums in one of three modes chosen by intent extras: picking an album to save
 * a `ZLItem` or an album's items into (the "zlInfo" extra), picking an album to share
 * ("shareZLInfo"), or plain browsing, where a tap opens the album's items. Albums come from the
 * local database first and fall back to a network fetch whose results are cached back into it.
 * Delete and add requests go to the server, and on success the database, the adapter, the
 * home-screen widget and EventBus subscribers are updated in turn. EventBus events from other
 * screens edit or prepend albums in the list. Every request is tagged with this activity so
 * `onDestroy` can cancel it.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.AlbumManageAdapter;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.network.images.ImageCacheManager;

public class ZLAlbumManageActivity extends Activity {
	ZLLoadingLayout loadingLayout;
	LinearLayout addItemLayout;
	ZLSubTitleLayout subTitleLayout;

	NetworkImageView favorImage;
	TextView favorItemName;
	TextView favorItemDesc;

	ListView shareItemList;
	View divider;
	Button saveItemButton;
	Button shareButton;
	TextView shareFriendsInfo;
	private View shareContainer;

	/**
	 * Item or album being saved into an album; null means browse or share mode. It drives the
	 * title, the header, tap behaviour, the analytics page name and whether a user id is passed to
	 * the database query.
	 */
	private ZLInfo sourceInfo;
	/**
	 * Last album tapped in the list. The save and share buttons refuse to act while it is null.
	 */
	private ZLAlbum selectedAlbum;
	private AlbumManageAdapter albumAdapter;

	/**
	 * Set only by the presence of the "shareZLInfo" extra; that extra's value is never read.
	 */
	private boolean shareMode = false;

	/**
	 * Must run after `setContentView`, since every lookup resolves against the inflated layout.
	 */
	private void initViews() {

		loadingLayout = (ZLLoadingLayout)findViewById(R.id.mineFavorloadingLayout);
		addItemLayout = (LinearLayout)findViewById(R.id.addItemLayout);
		subTitleLayout = (ZLSubTitleLayout)findViewById(R.id.subTitleLayout);
		favorImage = (NetworkImageView)findViewById(R.id.favorImgIv);
		favorItemName = (TextView)findViewById(R.id.favorItemName);
		favorItemDesc = (TextView)findViewById(R.id.favorItemDesc);
		shareItemList = (ListView)findViewById(R.id.shareItemLv);
		divider = findViewById(R.id.divLiner);
		saveItemButton = (Button)findViewById(R.id.saveItemBtn);
		shareButton = (Button)findViewById(R.id.shareBtn);
		shareFriendsInfo = (TextView)findViewById(R.id.shareFirendsInfo);


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_album_manage);

		initViews();

		ZLUtils.setTitlebarStyle2(this, subTitleLayout);

		Intent extra = getIntent();
		// When the extra is absent, `sourceInfo` stays null and the screen works in browse or
		// share mode.
		if (extra.hasExtra("zlInfo")) {
			sourceInfo = (ZLInfo) extra.getSerializableExtra("zlInfo");
		}

		if (extra.hasExtra("shareZLInfo")) {
			shareMode = true;
		}

		// The adapter receives the source info and share flag before it is attached, so the first
		// rows it draws already know the mode.
		albumAdapter = new AlbumManageAdapter(this);
		albumAdapter.setInfo(sourceInfo);
		albumAdapter.setShare(shareMode);
		shareItemList.setAdapter(albumAdapter);

		// The source info takes precedence over the share flag; for example, an intent carrying
		// both extras gets the `zl_choice_to_album` title.
		int windowTitle;
		if (sourceInfo == null) {
			if (shareMode) {
				windowTitle = R.string.zl_choice_share_album;
			} else {
				windowTitle = R.string.zl_mine_fav_folder;
			}
		} else {
			windowTitle = R.string.zl_choice_to_album;
		}
		subTitleLayout.setTitleAndBack(getString(windowTitle), new OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				
			}

		});

		subTitleLayout.setActionIcon(R.drawable.zl_btn_add_selector, new OnClickListener() {

			@Override
			public void onClick(View v) {
				ZLActivityManager.newAlbum(ZLAlbumManageActivity.this);

			}
		});

		// Order matters here: the listeners need `albumAdapter` to exist, `refreshHeader` reads
		// `sourceInfo` and `shareMode`, and only then is the list filled.
		initListeners();
		refreshHeader();
		loadMyFavorAlbums();
		EventBus.getDefault().register(this);
	}

	/**
	 * Code 102 copies the title and description onto the list album with the same id and stops at
	 * the first match. Code 100 prepends the event's album. An unmatched 102 simply falls through
	 * to the 100 check, which cannot match.
	 */
	public void onEvent(Event<Object> event) {
		if(event.getRequestCode() == 102) {
			ZLAlbum zlAlbum =  (ZLAlbum) event.getTarget();
			if(zlAlbum != null) {
				List<ZLAlbum> albumList =  albumAdapter.getList();
				if(albumList != null && albumList.size() > 0) {
					for(ZLAlbum album:albumList) {
						if(album.getId().equals(zlAlbum.getId())) {
							album.setTitle(zlAlbum.getTitle());
							album.setDesc(zlAlbum.getDesc());
							albumAdapter.notifyDataSetChanged();
							return;
						}
					}
				}
			}
		}
		if(event.getRequestCode() == 100) {
			ZLAlbum zlAlbum =  (ZLAlbum) event.getTarget();if(zlAlbum != null) {
				prependAlbum(zlAlbum);
			}
		}
	}

	private void initListeners() {
		// The adapter's delete action first shows a confirmation with the album title formatted
		// in; only the OK button reaches `deleteAlbum`.
		albumAdapter.setActionListener(new AlbumManageAdapter.OnAlbumActionListener() {

			@Override
			public void onAlbumAction(final ZLAlbum zlAlbum) {
				NetworkUtils2.showOkCancelDialog(ZLAlbumManageActivity.this,
						String.format(getString(R.string.zl_confirm_del_album),
								zlAlbum.getTitle()),
								new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								deleteAlbum(zlAlbum);
							}
						});

			}
		});

		shareItemList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AlbumManageAdapter albumAdapter = (AlbumManageAdapter) parent.getAdapter();
				// Positions past the last adapter row are ignored; with three albums, only
				// positions 0 to 2 are handled.
				if (position <= albumAdapter.getCount() - 1) {
					selectedAlbum = (ZLAlbum) albumAdapter.getItem(position);
					if (selectedAlbum != null) {
						// Precedence is share first, then save into the tapped album, then browse.
						// An album source sends its whole item array as the varargs; a source that
						// is neither `ZLItem` nor `ZLAlbum` does nothing.
						if (shareMode) {
							ZLActivityManager.startAction(ZLAlbumManageActivity.this, 
									R.string.zl_action_share, selectedAlbum, null);
						} else if (sourceInfo != null) {  // select album and save it
							if (sourceInfo instanceof ZLItem) {
								addItemsToAlbum(selectedAlbum, (ZLItem)sourceInfo);
							} 
							if (sourceInfo instanceof ZLAlbum) {
								addItemsToAlbum(selectedAlbum, ((ZLAlbum)sourceInfo).getItemsArr());
							}
						} else {  // manage album items directly
							ZLActivityManager.ablumItems(ZLAlbumManageActivity.this, selectedAlbum);
						}
					}
				}
			}
		});

		saveItemButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Outside share mode only; with an album selected but no source info, the button
				// does nothing.
				if (!shareMode) {
					if (selectedAlbum == null) {
						NetworkUtils2.showToast(ZLAlbumManageActivity.this,getString(R.string.zl_no_choice_ablum));
					} else if (sourceInfo != null) {
						if (sourceInfo instanceof ZLItem) {
							addItemsToAlbum(selectedAlbum, (ZLItem)sourceInfo);
						}
						if (sourceInfo instanceof ZLAlbum) {
							addItemsToAlbum(selectedAlbum, ((ZLAlbum)sourceInfo).getItemsArr());
						}
					}
				}
			}
		});

		shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Acts only in share mode, although `refreshHeader` hides this button when share
				// mode has no source info.
				if (shareMode) {
					if (selectedAlbum == null) {
						NetworkUtils2.showToast(ZLAlbumManageActivity.this,getString(R.string.zl_no_choice_ablum));
					} else {
						ZLActivityManager.startAction(ZLAlbumManageActivity.this,
								R.string.zl_action_share, selectedAlbum, null);
					}
				}
			}
		});
	}

	/**
	 * Fills the header only when there is source info. An item uses its category icon as the
	 * fallback image and shows the add-item layout; an album uses the next poster resource and
	 * hides that layout. The fallback stays until the poster URL loads.
	 */
	private void refreshHeader() {

		if (sourceInfo != null) {

			String desc = null;
			favorItemName.setText(sourceInfo.getTitle());
			if (sourceInfo instanceof ZLItem) {
				favorImage.setDefaultImageResId(AppState.getCategoryIcon(((ZLItem) sourceInfo).getType()));
				desc = sourceInfo.getDesc();
				addItemLayout.setVisibility(View.VISIBLE);
			} else {
				addItemLayout.setVisibility(View.GONE);
				favorImage.setDefaultImageResId(AppState.nextPosterResId());
				desc = sourceInfo.getDesc();
				
			}

			// A blank description hides the text view rather than showing an empty line.
			if (!NetworkUtils2.isBlank(desc)) {
				favorItemDesc.setVisibility(View.VISIBLE);
				favorItemDesc.setText(desc);
			} else {
				favorItemDesc.setVisibility(View.GONE);
			}
			favorImage.setImageUrl(sourceInfo.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
			shareFriendsInfo.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
		} else {
			// Both branches hide the friends info; share mode additionally hides the share button
			// and the title's action area.
			divider.setVisibility(View.GONE);
			if (!shareMode) {
				shareFriendsInfo.setVisibility(View.GONE);
			} else {
				shareFriendsInfo.setVisibility(View.GONE);
				shareButton.setVisibility(View.GONE);
				subTitleLayout.hideActionArea();
				// shareContainer is never bound to a view
				if (shareContainer != null) {
					shareContainer.setVisibility(View.GONE);
				}
			}
		}
	}

	private void loadMyFavorAlbums() {
		// A user id is passed only when saving into an album; otherwise null is passed.
		ArrayList<ZLAlbum> albums = ZenLifeDatabase.getAlbums(sourceInfo != null ? AppState.getUserId():null);
		// Albums of type 4 are dropped and the rest are flagged as favourites. If every local
		// album is type 4, an empty list is shown and no remote fetch happens. A null or empty
		// database result triggers `fetchRemoteAlbums`.
		if (albums != null && albums.size() > 0) {
			ArrayList<ZLAlbum> filtered = new ArrayList<ZLAlbum>();
			for (ZLAlbum album : albums) {
				if (album.getType() != 4) {
					album.setMyFavor(true);
					filtered.add(album);
				}
			}
			albumAdapter.setList(filtered);
		} else {
			fetchRemoteAlbums();
		}
	}

	/**
	 * With no rows yet, the content area is shown instead of an error; with rows present, the
	 * message appears as a toast, where the message may be null when called from the network error
	 * path.
	 */
	private void showListError(String msg) {
		if (albumAdapter.getList() == null || albumAdapter.getList().size() == 0) {
			loadingLayout.showContent();
		} else {
			loadingLayout.showErrorToast(msg);
		}
	}

	private void fetchRemoteAlbums() {
		// The loading view's retry callback re-enters this same method.
		loadingLayout.showLoading(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fetchRemoteAlbums();
			}
		});

		Map<String, String> body = new HashMap<String, String>();
		// Asks for items with each album, so the poster fallback below has data to use.
		body.put("withItems", "true");

		ApiUtils.postJsonMap(ZLUrls.getHotWordsUrl(), body, new Listener() {

			@Override
			public void onResponse(Object response) {
				ApiResponse<ArrayList<ZLAlbum>> resp  = new ApiResponse<ArrayList<ZLAlbum>>((JSONObject) response, new TypeToken<ArrayList<ZLAlbum>>(){});

				if(!resp.success) {
					showListError(resp.getMessage());
				} else {
					loadingLayout.hide();

					ArrayList<ZLAlbum> albums = resp.getData();

					// A successful but empty list leaves the adapter and database untouched.
					if(albums!=null && albums.size()>0) {

						for(ZLAlbum album: albums) {
							album.setMyFavor(true);
							// Albums without a poster borrow the first item's poster; for items
							// [a, b] the album takes a's poster, and stays blank if a's poster is
							// blank.
							if (NetworkUtils2.isBlank(album.getPoster())) {
								if (album.getItems() != null && album.getItems().size() > 0) { // use the first item's poster for album if not set
									album.setPoster(album.getItems().get(0).getPoster());
								}
							}
						}

						ZenLifeDatabase.saveAlbums(albums);
						albumAdapter.setList(albums);
						
						// update widget data
						AppWidgetHelper.refreshFavorData(ZLAlbumManageActivity.this, false);
						
					} 

				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Any exception thrown while showing the error is swallowed, so the error callback
				// itself never throws.
				try {
					showListError(null);
				} catch (Exception e) {
				}

			}
		},  this, 2);
	}

	private void deleteAlbum(final ZLAlbum zlAlbum) {
		ProgressDialogHelper.showProgress(this, null, getString(R.string.zl_deleting), true, new DialogInterface.OnDismissListener()
		{
			public void onDismiss(DialogInterface dialog)
			{
				ApiUtils.cancelRequests(this);
			}
		});



		final boolean isCreatedByMe = zlAlbum.isMyFavorCreatedByMe();
		final String url = isCreatedByMe ? ZLUrls.getAlbumAppUrl(zlAlbum.getId()) : ZLUrls.getAlbumHotWordsUrl(zlAlbum.getId());

		Map<String, String> body = new HashMap<String, String>();
		body.put("id", zlAlbum.getId());

		ApiUtils.postRequest(ZLUrls.getMoreAppsUrl(), body, new Listener() {

			@Override
			public void onResponse(Object response) {

				ProgressDialogHelper.dismissProgress();
				// Albums created by the user parse the response data as a String, others as an
				// album list; only the success flag and message are read.
				ApiResponse<?> resp;
				if (isCreatedByMe) {
					resp = new ApiResponse<String>((JSONObject) response, new TypeToken<String>(){});
				} else {
					resp = new ApiResponse<ArrayList<ZLAlbum>>((JSONObject) response, new TypeToken<ArrayList<ZLAlbum>>(){});
				}
				if(!resp.success) {
					// The server's message is preferred, falling back to `zl_delete_fail`.
					NetworkUtils2.showToast(ZLAlbumManageActivity.this, (resp.getMessage()==null?getString(R.string.zl_delete_fail):resp.getMessage()));

				} else {


					// On success, the album is removed from the database, then from the adapter
					// list (matched by `equals`). The list is redrawn, a toast is shown, the
					// widget refreshes and event 101 is posted.
					ZenLifeDatabase.deleteAlbum(zlAlbum);
					albumAdapter.getList().remove(zlAlbum);		
					albumAdapter.notifyDataSetChanged();

					NetworkUtils2.showToast(ZLAlbumManageActivity.this, String.format(getString(R.string.zl_favor_deleted), zlAlbum.getTitle()));
					
					// update widget data
					AppWidgetHelper.refreshFavorData(ZLAlbumManageActivity.this, false);
					
					EventBus.getDefault().post(new Event<Object>(101));
					
				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				ProgressDialogHelper.dismissProgress();
				NetworkUtils2.showToast(ZLAlbumManageActivity.this, getString(R.string.zl_delete_fail));
			}
		},  this);
	}

	/**
	 * Accepts one or more items through varargs. The body holds the album id and an "items" field
	 * containing a JSON array serialised to a string.
	 */
	private void addItemsToAlbum(final ZLAlbum zlAlbum, final ZLItem ... zlItem) {

		ProgressDialogHelper.showProgress(this, null, getString(R.string.zl_favoring), true, new DialogInterface.OnDismissListener()
		{
			public void onDismiss(DialogInterface dialog)
			{
				ApiUtils.cancelRequests(this);
			}
		});

		JSONObject body = new JSONObject();
		try {
			body.put("id", zlAlbum.getId());

			JSONArray items = new JSONArray();
			for (ZLItem i : zlItem) {
				JSONObject item = new JSONObject();
				// Items with no id, or of type "news", are sent by url, title, description and
				// poster, with null description and poster replaced by "". Other items are sent by
				// id alone; for example, an item with id "x" and type "video" becomes
				// {"item":"x"}.
				if (i.getId() == null || i.getType().equals("news")) {
					item.put("url", i.getSource());
					item.put("title", i.getTitle());
					item.put("desc", i.getDesc() == null ? "":i.getDesc());
					item.put("poster", i.getPoster() == null ? "":i.getPoster());
				} else {
					item.put("item", i.getId());
				}
				items.put(item);

			}
			body.put("items", items.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Log.d(ZLAlbumManageActivity.class.getSimpleName(), body.toString());
		ApiUtils.postRequest(ZLUrls.getAlbumUrl(zlAlbum.getId(), zlItem), body.toString(), new Listener() {

			@Override
			public void onResponse(Object response) {
				Log.d(ZLAlbumManageActivity.class.getSimpleName(), response.toString());
				ProgressDialogHelper.dismissProgress();
				ApiResponse<ArrayList<ZLItem>> resp = new ApiResponse<ArrayList<ZLItem>>((JSONObject) response, new TypeToken<ArrayList<ZLItem>>(){});

				if(!resp.success) {
					Log.d(ZLAlbumManageActivity.class.getSimpleName(), response.toString());
					// Code -1101 shows the `zl_exist_favor_list` string; any other failure shows
					// the server message or `zl_favor_fail`.
					if (resp.getCode() == -1101) {
						ToastUtils.showShort(ZLAlbumManageActivity.this, getString(R.string.zl_exist_favor_list));
					} else {
						NetworkUtils2.showToast(ZLAlbumManageActivity.this, (resp.getMessage() == null? getString(R.string.zl_favor_fail):resp.getMessage()));
					}
				} else {
					UserLogUtils.logAlbumList(zlAlbum.getId(), ZLAlbumManageActivity.this);

					ArrayList<ZLItem> items = resp.getData();
					if (items != null && items.size() > 0) {
						// An album lacking a poster takes the first non-empty poster among the
						// returned items, redraws the list and stores the poster in the database.
						if (NetworkUtils2.isBlank(zlAlbum.getPoster())) {
							for (ZLItem i : items) {
								if (!StringUtils2.isEmpty(i.getPoster())) {
									zlAlbum.setPoster(i.getPoster());
									albumAdapter.notifyDataSetChanged();
									ZenLifeDatabase.updateAlbumPoster(zlAlbum);
									break;
								}
							}
						}

						ZenLifeDatabase.saveAlbumItems(zlAlbum, items);
						
						// The choice follows the number of items returned, not sent. One returned
						// item formats the first sent item's title with the album title; any other
						// count uses the album-only message.
						if (items.size() == 1) {
							NetworkUtils2.showToast(ZLAlbumManageActivity.this, String.format(getString(R.string.zl_favor_item_succ), 
									zlItem[0].getTitle(), zlAlbum.getTitle()));
						} else {
							NetworkUtils2.showToast(ZLAlbumManageActivity.this, String.format(getString(R.string.zl_favor_manage_succ), 
									zlAlbum.getTitle()));
						}
						
						// A result is set only when the source was an album, so a caller that
						// started this screen for a result can tell items were copied.
						if (sourceInfo instanceof ZLAlbum) {
							setResult(Activity.RESULT_OK, null);
						}
						
						EventBus.getDefault().post(new Event<Object>(110));
						// update widget data
						AppWidgetHelper.refreshFavorData(ZLAlbumManageActivity.this, false);

					}

					// Any success finishes the screen, even when the server returned no items;
					// failures keep it open for another try.
					finish();

				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				ProgressDialogHelper.dismissProgress();
				NetworkUtils2.showToast(ZLAlbumManageActivity.this, getString(R.string.zl_favor_fail));
			}
		},  this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every request tagged with this activity so no callback touches views after
		// teardown.
		ApiUtils.cancelRequests(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Creates the list if the adapter has none, inserts the album at the top, and calls
	 * `initChecked(true)` before redrawing.
	 */
	private void prependAlbum(ZLAlbum zlAlbum) {
		if (albumAdapter.getList() == null) {
			albumAdapter.setList(new ArrayList<ZLAlbum>());
		}
		
		albumAdapter.getList().add(0, zlAlbum);
		albumAdapter.initChecked(true);
		albumAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name is chosen by the same rule as in `onPause`, so every `onPageStart` call is
		// paired with an `onPageEnd` call for the same name.
		if (sourceInfo == null) {
			MobclickAgent.onPageStart(shareMode?AppState.PAGE_SHARE_ALBUM:AppState.PAGE_MY_ALBUMS);
		} else {
			MobclickAgent.onPageStart(AppState.PAGE_FAVOR_TO_ALBUM);
		}
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (sourceInfo == null) {
			MobclickAgent.onPageEnd(shareMode?AppState.PAGE_SHARE_ALBUM:AppState.PAGE_MY_ALBUMS);
		} else {
			MobclickAgent.onPageEnd(AppState.PAGE_FAVOR_TO_ALBUM);
		}
		MobclickAgent.onPause(this);
	}
}
