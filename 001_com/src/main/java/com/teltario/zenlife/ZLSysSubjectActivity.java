/*
 * Shows the album list for the ZLInfo passed in the "zlInfo" intent extra. onCreate sets up the
 * title bar and starts LoadAlbumsTask, which reads either favourite items from the local database
 * or a cached JSON album list. If the list ends up empty, the albums layout fetches from the
 * server, and each server update is saved through SaveCacheTask and restyles the title. The load
 * and save tasks are kept in fields, so each new run cancels the previous one and onDestroy
 * cancels both.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ZLAlbumsLvLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.utils.NetworkUtils2;

public class ZLSysSubjectActivity extends Activity {

	ZLSubTitleLayout titleLayout;
	ZLAlbumsLvLayout albumsLayout;
	View statusbarMask;
	ZLLoadingLayout loadingLayout;
	
	private ZLInfo info;
	
	private LoadAlbumsTask loadTask;
	private SaveCacheTask saveTask;

	private void bindViews() {
		titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		albumsLayout = (ZLAlbumsLvLayout) findViewById(R.id.recommendLayout);
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.loadingLayout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		NetworkUtils2.setTransparentStatusBar(this.getWindow());

		setContentView(R.layout.zl_activity_subject);

		bindViews();
		ZLUtils.setTitlebarStyle2(this, titleLayout);
		
		// The caller must put a ZLInfo under "zlInfo"; every later step dereferences info without
		// a null check.
		info = (ZLInfo)this.getIntent().getSerializableExtra("zlInfo");
		
		//set header
		//title
		titleLayout.setTitleAndBack(info.getTitle(), new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		titleLayout.setBackgroundColor(Color.TRANSPARENT);
		statusbarMask = ZLUtils.addStatusbarMask(this, titleLayout);
		
		// The search action is added only for subjects that are not the user's favourites.
		if(!info.isMyFavor()){
			//action
			titleLayout.setActionIcon(R.drawable.zl_btn_search_white_selector, new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					ZLActivityManager.search(ZLSysSubjectActivity.this, null);
				}
				
			});
		}

		loadAlbums();
	}
	
	public void loadAlbums(){
		// A still-running earlier load is cancelled first, and onLoadResult checks isCancelled, so
		// a superseded load does not touch the list.
		cancelLoad();
		
		// THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of waiting in
		// the default serial queue.
		loadTask = (LoadAlbumsTask) new LoadAlbumsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
	}
	
	public void cancelLoad(){
		if(loadTask!=null && loadTask.getStatus()!=AsyncTask.Status.FINISHED){
			loadTask.cancel(true);
		}
	}
	
	/**
	 * Chooses the title style from the loaded data: a fading title over the list when the first
	 * album's layout is 3, an opaque title with the list pushed below it for any other layout, and
	 * a transparent title with no padding when the list is empty.
	 */
	private void applyTitleStyle(){
		ArrayList<ZLAlbum> zlAlbums = albumsLayout.getData();
		if(zlAlbums!=null && zlAlbums.size()>0){
			if(zlAlbums.get(0).getLayout()==3){
				int c = getResources().getColor(R.color.zl_block_title_bg);
				final int alpha = Color.alpha(c),
						red = Color.red(c),
						green = Color.green(c),
						blue = Color.blue(c);
				//set the lv scroll
				albumsLayout.setOnScrollListener(new ZLAlbumsLvLayout.ScrollListener(){

					@Override
					public void onScroll(int id, int top,
							int lastId, int lastTop) {
						// For example, top 0 gives a transparent title and a fully opaque mask;
						// top 25 gives fraction 0.5, so the title is at half its colour's alpha
						// and the mask is at max(0, 1-2) = 0; top 50 or more gives the full
						// colour.
						float fraction = Math.max(0, Math.min(1, top/50f));
						titleLayout.setBackgroundColor(Color.argb((int) (alpha*fraction), 
								red, green, blue));
						
						statusbarMask.setAlpha(Math.max(0, 1f-4*fraction));
					}
					
				});
				titleLayout.setBackgroundColor(Color.TRANSPARENT);
				albumsLayout.setPadding(0, 0, 0, 0);
				statusbarMask = ZLUtils.addStatusbarMask(this, titleLayout);
			}else{
				titleLayout.setBackgroundColor(getResources().getColor(R.color.zl_block_title_bg));
				// Pads the list by the title's height so the first row sits below the opaque
				// title; this relies on the title already being laid out.
				albumsLayout.setPadding(0, titleLayout.getHeight(), 0, 0);
			}
		}else{
			titleLayout.setBackgroundColor(Color.TRANSPARENT);
			albumsLayout.setPadding(0, 0, 0, 0);
			statusbarMask = ZLUtils.addStatusbarMask(this, titleLayout);
		}
	}
	
	
	/**
	 * cache
	 * ***/
	public void saveCache(String cacheKey, String dataJson, ArrayList<ZLAlbum> zlAlbums){
		/**save**/
		//storage
		cancelSave();
		    
		saveTask = (SaveCacheTask) new SaveCacheTask(cacheKey, dataJson, zlAlbums)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
	}
	
	public void cancelSave(){
		if(saveTask!=null && saveTask.getStatus()!=AsyncTask.Status.FINISHED){
			saveTask.cancel(true);
		}
	}
	
	/***
	 * save the alumbs' cache into local storage
	 * ***/
	private class SaveCacheTask extends AsyncTask<Void, Void, Boolean>{

		private String cacheKey;
		private String dataJson;
		private ArrayList<ZLAlbum> albums;
		
		SaveCacheTask(String cacheKey, String dataJson, ArrayList<ZLAlbum> zlAlbums){
			this.cacheKey = cacheKey;
			this.dataJson = dataJson;
			this.albums = zlAlbums;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			return saveInBackground(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onSaveResult(result);
		}
		
		protected Boolean saveInBackground(Void... params){
			try {
				// Stores the raw JSON keyed by cacheKey, with the subject id and the current time;
				// loadInBackground compares that time to decide whether the cache is stale.
				ZenLifeDatabase.saveCache(cacheKey, info.getId(), dataJson, System.currentTimeMillis());
				
				// Tags each in-memory item with its album id; the stored JSON string is not
				// changed by this, and loadInBackground repeats the tagging after parsing.
				for(ZLAlbum alb: albums){
					if(alb.getItems()==null||alb.getItems().size()==0){
						continue;
					}
					for(ZLItem item: alb.getItems()){
						item.setZlAlbumId(alb.getId());
					}
				}
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any exception yields false; onSaveResult ignores the result.
			return false;
		}
		
		protected void onSaveResult(Boolean succ){
		}
	}

	private class LoadAlbumsTask extends AsyncTask<Void, Void, Boolean>{

		private ArrayList<ZLItem> favorItems;
		private ArrayList<ZLAlbum> albums;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			loadingLayout.showLoading(null);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return loadInBackground(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onLoadResult(result);
		}

		protected Boolean loadInBackground(Void... params){
			try {
				// Favourites come straight from the database; other subjects go through the JSON
				// cache.
				if (info.isMyFavor()){
					favorItems = ZenLifeDatabase.getAlbumItems(info);					
				} else {
					// The key is "albumSubject" followed by the id, e.g. id "42" gives
					// "albumSubject42"; saveCache is called with the same format.
					String cacheKey = String.format("%s%s", "albumSubject", info.getId());
					Cache cache = ZenLifeDatabase.getCache(cacheKey);
					if(cache!=null){
						// A cache is refreshed only when the network is available and the cache is
						// older than 43,200,000 ms (12 hours); returning false leaves albums null,
						// so onLoadResult falls through to the server request. When offline, a
						// stale cache is still used.
						if(NetworkUtils2.isNetworkAvailable(ZLSysSubjectActivity.this) && System.currentTimeMillis()-cache.time>43200000L){
							//update data
							return false;
						}else if(cache.content!=null){
							// The TypeToken carries the generic element type so Gson builds
							// ZLAlbum objects rather than maps.
							albums = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZLAlbum>>(){}.getType());
							for(ZLAlbum alb: albums){
								if(alb.getItems()==null||alb.getItems().size()==0){
									continue;
								}
								for(ZLItem item: alb.getItems()){
									item.setZlAlbumId(alb.getId());
								}
							}
						}
					}
				}

				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		protected void onLoadResult(Boolean succ){
			super.onPostExecute(succ);

			// Only null or cancellation stops here; a false result still continues, so an empty or
			// stale load leads to the server request below.
			if (succ == null || isCancelled()){
				return;
			}
			
			if (favorItems != null && favorItems.size()>0){
				// Favourite items are passed through a raw ArrayList cast because setAlbums is
				// declared for album lists.
				albumsLayout.setAlbums((ArrayList)favorItems, true, loadingLayout);
			}else{
				albumsLayout.clearList();
			}

			if (albums != null && albums.size()>0){
				albumsLayout.setAlbums(albums, true, loadingLayout);
			}else{
				albumsLayout.clearList();
			}
			
			loadingLayout.hide();
			// if has no data, need to get data from server
			if(!albumsLayout.hasData()){
				//start loading
				//url
				String apiUrl = ZLUrls.getAppDetailUrl(info.getId());
				//param
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", info.getId());
				albumsLayout.startLoading(new TypeToken<ArrayList<ZLAlbum>>(){}, 
						apiUrl, ApiUtils.toJsonString(map), loadingLayout, true);
				albumsLayout.setDataUpdateListener(new ZLAlbumsLvLayout.DataUpdateListener(){

					@Override
					public void dataUpdate(String dataJson, Object data) {
						String cacheKey = String.format("%s%s", "albumSubject", info.getId());
						saveCache(cacheKey , dataJson, (ArrayList<ZLAlbum>)data);
						
						applyTitleStyle();
					}
					
				});
				
			}else{
				applyTitleStyle();
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		//need to cancel the loading task
		albumsLayout.cancelRequests();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops network requests and both tasks; a cancelled load skips its UI update in
		// onLoadResult.
		albumsLayout.cancelRequests();
		
		cancelSave();
		cancelLoad();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here is paired with page end in onPause so the analytics record time spent on
		// this page.
		MobclickAgent.onPageStart(AppState.PAGE_SUBJECT);
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_SUBJECT);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
