/*
 * Shows the radio home screen. A looping banner and a grid of featured stations are filled from
 * two asynchronous Volley requests, and ten category tiles open station lists. Each Volley
 * callback parses its JSON with Gson into a field and posts a Message; the main-thread handler
 * then reads that field to fill the adapter or the banner. Before opening a player, the code
 * writes the chosen station source and position into the static NotificationActions fields. When
 * the activity is launched from the notification, onCreate reads switch_radio to reopen the
 * matching player screen.
 */
package com.example.myradioapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myradioapp.R;
import com.example.myradioapp.util.GridViewHelper;
import com.example.myradioapp.network.RequestManager;
import com.example.myradioapp.adapter.ResultGridAdapter;
import com.example.myradioapp.bean.BannerResoult;
import com.example.myradioapp.bean.HomeBannerInfo;
import com.example.myradioapp.bean.HomeGridViewInfo;
import com.example.myradioapp.bean.Result;
import com.example.myradioapp.common.NotificationActions;
import com.example.myradioapp.cycleview.CycleViewPager;
import com.belrozo.myreader.cycleview.BannerImageFactory;
import com.example.myradioapp.service.NotificationService;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	private CycleViewPager cycleViewPager;
	RelativeLayout titleBar;
	GridView gridView;
	ScrollView scrollView;
	ResultGridAdapter gridAdapter;
	/**
	 * Backing data for the grid and its click handler. It starts empty and is replaced, not
	 * appended to, when the grid response is handled, so a click can only land on an index the
	 * adapter is showing.
	 */
	ArrayList<Result> list = new ArrayList<Result>();
	/**
	 * Set by the Volley callbacks and read later by the handler. The Message that links them
	 * carries the raw response text, but the handler does not use it.
	 */
	HomeGridViewInfo gridViewInfo;
	HomeBannerInfo bannerInfo;
	LinearLayout tableRow11;
	LinearLayout tableRow12;
	LinearLayout tableRow13;
	LinearLayout tableRow14;
	LinearLayout tableRow15;
	LinearLayout tableRow21;
	LinearLayout tableRow22;
	LinearLayout tableRow23;
	LinearLayout tableRow24;
	LinearLayout tableRow25;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The global ImageLoader is configured here, before the adapter and the banner are created
		// and before any data request is sent.
		initImageLoader();
		// Started on every creation. If the service is already running, Android delivers another
		// start command to it instead of creating a second instance.
		startService(new Intent(this, NotificationService.class));
		

		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		cycleViewPager = (CycleViewPager) getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content);
		gridView = (GridView) findViewById(R.id.main_gridview);
		scrollView = (ScrollView) findViewById(R.id.scrollview);

		tableRow11 = (LinearLayout) findViewById(R.id.table_row_1_1);
		tableRow12 = (LinearLayout) findViewById(R.id.table_row_1_2);
		tableRow13 = (LinearLayout) findViewById(R.id.table_row_1_3);
		tableRow14 = (LinearLayout) findViewById(R.id.table_row_1_4);
		tableRow15 = (LinearLayout) findViewById(R.id.table_row_1_5);

		tableRow21 = (LinearLayout) findViewById(R.id.table_row_2_1);
		tableRow22 = (LinearLayout) findViewById(R.id.table_row_2_2);
		tableRow23 = (LinearLayout) findViewById(R.id.table_row_2_3);
		tableRow24 = (LinearLayout) findViewById(R.id.table_row_2_4);
		tableRow25 = (LinearLayout) findViewById(R.id.table_row_2_5);
		// The pager is initialised empty; its images, click listener and scrolling are supplied
		// only when the banner response reaches the handler.
		cycleViewPager.init();
		tableRow11.setOnClickListener(this);
		tableRow12.setOnClickListener(this);
		tableRow13.setOnClickListener(this);
		tableRow14.setOnClickListener(this);
		tableRow15.setOnClickListener(this);
		tableRow21.setOnClickListener(this);
		tableRow22.setOnClickListener(this);
		tableRow23.setOnClickListener(this);
		tableRow24.setOnClickListener(this);
		tableRow25.setOnClickListener(this);
		// INVISIBLE keeps the tile's slot in the row so its neighbours do not shift, and an
		// invisible view receives no taps, so the listener set on it above never fires.
		tableRow13.setVisibility(View.INVISIBLE);
		// Diagnostic only: the heap limit in KB, for example 268435456 bytes / 1024 = 262144 KB.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		Log.d("TAG", "Max memory is " + maxMemory + "KB");

		gridAdapter = new ResultGridAdapter(this, list);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String playUrl = list.get(position).getPlay_url();
				if (playUrl == null) {
					showToast(getResources().getString(
							R.string.radio_can_not_play));
				} else {
					Intent intent = new Intent(MainActivity.this,
							ActivityRadioPlay.class);
					// switch_radio 0 marks the grid list as the playback source, and onCreate
					// reads it when reopened from the notification. The shared list reference and
					// the tapped position tell the player what to play.
					NotificationActions.switch_radio = 0;
					NotificationActions.currPlayPos = position;
					NotificationActions.list = list;
					startActivity(intent);
				}
			}

		});

		// The two requests run independently, so the grid and the banner can be filled in either
		// order.
		loadHomeData();
		applyTitleBarPadding();
		
		//从Notification栏点击图标，转到对应页面
		boolean come = getIntent().getBooleanExtra(NotificationActions.comeToNotification, false);
		// The notification extra defaults to false, so a normal launch skips this. Otherwise the
		// player is chosen by the last recorded source: 0 means a grid station, any other value
		// means a banner station.
		if(come){
			if(NotificationActions.switch_radio == 0){
				Intent intent = new Intent(MainActivity.this,ActivityRadioPlay.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(MainActivity.this,ActivityBannerRadioPlay.class);
				startActivity(intent);
			}
		}
	}
	
	
	/**
	 * 加载首页GridView和Banner数据。
	 */
	public void loadHomeData() {
		RequestManager
				.getInstance(MainActivity.this)
				.sendRequest(
						"http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=c23",
						new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
								Log.e("home_bottom_grideview", "" + response);
								gridViewInfo = new Gson()
										.fromJson(response,
												HomeGridViewInfo.class);
								// Parsing happens in the callback, but view updates are posted to
								// the handler with what = 0 for the grid.
								Message msg = new Message();
								msg.what = 0;
								msg.obj = response;
								handler.sendMessage(msg);
							}

						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								Log.e("VolleyError", "" + error);
								// Both requests report every failure with the same toast, and
								// nothing is retried.
								showToast("请求超时");
							}
						});

		RequestManager.getInstance(MainActivity.this).sendRequest(
				"http://biz.soltetro.cn/api/chinaRadioSlide.jsp", new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Log.e("HOME_BANNER_URL", "" + response);
						bannerInfo = new Gson().fromJson(
								response, HomeBannerInfo.class);
						Message msg = new Message();
						// what = 1 routes this result to the banner-building branch of the
						// handler.
						msg.what = 1;
						msg.obj = response;
						handler.sendMessage(msg);
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("VolleyError", "" + error);
						showToast("请求超时");
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens the station-list screen, which reads the "url" extra as the list request and the
	 * "title" extra as its heading and filter key.
	 */
	public void openCategory(String address, String title) {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity2.class);
		intent.putExtra("url", address);
		intent.putExtra("title", title);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Two tiles open ActivityChina with a country flag (0 or 1). Each remaining tile opens
		// openCategory with its own category request and title string.
		if (id == R.id.table_row_1_1) {
			// 本地电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=c1",
					getString(R.string.item_local_radio));
		} else if (id == R.id.table_row_1_2) {
			// 中国电台
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ActivityChina.class);
			intent.putExtra("country", 0);
			startActivity(intent);
		} else if (id == R.id.table_row_1_3) {
			// 其他国家电台
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ActivityChina.class);
			intent.putExtra("country", 1);
			startActivity(intent);
		} else if (id == R.id.table_row_1_4) {
			// 经济电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=a5",
					getString(R.string.item_economic_radio));
		} else if (id == R.id.table_row_1_5) {
			// 交通电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=a2",
					getString(R.string.item_traffic_radio));
		} else if (id == R.id.table_row_2_1) {
			// 体育电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=a3",
					getString(R.string.item_Sports_radio));
		} else if (id == R.id.table_row_2_2) {
			// 新闻电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=a7",
					getString(R.string.item_news_radio));
		} else if (id == R.id.table_row_2_3) {
			// 音乐电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=a1",
					getString(R.string.item_music_radio));
		} else if (id == R.id.table_row_2_4) {
			// 综合电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=a4",
					getString(R.string.item_multiple_radio));
		} else if (id == R.id.table_row_2_5) {
			// 曲艺电台
			openCategory("http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=a6",
					getString(R.string.item_rap_radio));
		}
	}

	private List<ImageView> bannerImages = new ArrayList<ImageView>();

	private CycleViewPager.OnBannerClickListener bannerClickListener = new CycleViewPager.OnBannerClickListener() {

		@Override
		public void onBannerClick(BannerResoult info, int position, View imageView) {
			// Taps count only while the pager reports itself playable. The stream comes from the
			// first action of the tapped entry, and a null URL gives a toast instead of opening a
			// player.
			if (cycleViewPager.isPlayable()) {
				int index = position - 1;
				String playUrl = info.getAction().get(0).getRadio_play().getPlay_url();
				if (playUrl == null) {
					showToast(getResources().getString(R.string.radio_can_not_play));
				} else {
					Intent intent = new Intent(MainActivity.this,
							ActivityBannerRadioPlay.class);
					// switch_radio 1 marks a banner station for the notification path. Playback
					// starts at index 0 of that entry's action list.
					NotificationActions.switch_radio = 1;
					NotificationActions.currPlayPos = 0;
					NotificationActions.list_banner = info.getAction();
					startActivity(intent);
				}

			}

		}
	};
	/**
	 * 处理网络请求返回的消息
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message message) {
			// Handles both network results. Each branch first checks isDestroyed and isFinishing
			// so it does not update the views of a screen that is closing.
			switch (message.what) {
			case 0:
				if (!MainActivity.this.isDestroyed()
						&& !MainActivity.this.isFinishing()) {
					// Stops the grid from taking focus inside the ScrollView. The grid is then
					// resized by GridViewHelper after the adapter has the new items.
					gridView.setFocusable(false);
					list = gridViewInfo.getData();
					gridAdapter.setResults(list);
					gridAdapter.notifyDataSetChanged();
					GridViewHelper.adjustHeight(gridView);
				}
				break;
			case 1:
				if (!MainActivity.this.isDestroyed()
						&& !MainActivity.this.isFinishing()) {
					// The banner list gets a copy of the last picture before the real ones and a
					// copy of the first after them. For results A, B, C the views are C, A, B, C,
					// A, which is five images for three entries. These lines expect at least one
					// result.
					bannerImages
							.add(BannerImageFactory.create(
									MainActivity.this,
									bannerInfo.result.get(
											bannerInfo.result.size() - 1)
											.getPic_url()));
					for (int i = 0; i < bannerInfo.result.size(); i++) {
						bannerImages.add(BannerImageFactory.create(
								MainActivity.this, bannerInfo.result.get(i)
										.getPic_url()));
					}
					bannerImages.add(BannerImageFactory.create(
							MainActivity.this, bannerInfo.result.get(0)
									.getPic_url()));
					// Looping and auto-scroll are switched on only after setData, with the
					// interval in milliseconds: 4000 gives one slide every four seconds.
					cycleViewPager.setInfiniteLoop(true);
					cycleViewPager.setData(bannerImages, bannerInfo.result,
							bannerClickListener);
					cycleViewPager.setAutoScroll(true);
					cycleViewPager.setInterval(4000);
				}
				break;
			}
		}
	};

	/**
	 * 透明状态栏下为标题栏留出状态栏高度
	 */
	private void applyTitleBarPadding() {
		// The flag and the height come from BaseActivity. The top padding pushes the title bar's
		// content below a translucent status bar.
		if (translucentStatusBar) {
			titleBar.setPadding(0, statusBarHeight, 0, 0);
		}
	}
	
	/**
	 * 配置UIL图形加载组件基本信息
	 */
	private void initImageLoader() {
		// 显示图片的配置
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_stub) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.icon_empty) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.icon_error) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		// Images load on threads of priority 3, newest requests first (LIFO). Disk cache files are
		// named by MD5, and only one size of each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.defaultDisplayImageOptions(options)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}
}
