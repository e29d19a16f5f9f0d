/*
 * Builds the reader's home screen: a looping banner of covers and two book grids, each filled from
 * a list request chosen by listType (0 banner, 1 recommended, 2 free) and, for the grids, a page
 * number. Each load method sends a GET through GetHttpJson. Its success listener wraps the raw
 * JSON string in a Message whose what code (0, 1 or 2) selects the Handler branch that parses it
 * with Gson and updates the pager or an adapter. onCreate configures the image loader, binds views
 * and adapters, copies a bundled text file, then starts the three loads. Taps open
 * bookDetailsActivity with a type extra naming the source, or WeekMonthTopActivity for the ranking
 * panels.
 */
package com.belrozo.myreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.belrozo.myreader.R;
import com.belrozo.myreader.adapter.BookAdapter;
import com.belrozo.myreader.bean.BannerResoult;
import com.belrozo.myreader.bean.BookInfo;
import com.belrozo.myreader.cycleview.BannerImageFactory;
import com.belrozo.myreader.cycleview.CycleViewPager;
import com.belrozo.myreader.views.AutoGridView;
import com.belrozo.myreader.volley.GetHttpJson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Name of the local copy that copyBookFile writes under BookInfo.bookPath; the existence check
	 * uses this full path.
	 */
	String fileName = "百年孤独.txt";
	
	private CycleViewPager bannerPager;

	private AutoGridView referralGrid, freeGrid;// 热门推荐、免费专区列表
	
	private RelativeLayout refreshReferralLayout, refreshFreeLayout;
	
	private LinearLayout weekTopLayout, monthTopLayout;
	
	private ImageView refreshReferralIcon, refreshFreeIcon;
	
	/**
	 * One animation shared by both refresh icons, loaded once in initAnimation and stopped per
	 * icon with clearAnimation when that grid's data arrives.
	 */
	Animation rotateAnimation;
	
	TextView titleView;
	Button actionButton;
	
	WebView webView;
	
	/** 轮播图 **/
	private List<ImageView> bannerViews = new ArrayList<>();
	/**
	 * Parsed banner items; bannerViews ends up with one more view at each end than this list has
	 * items.
	 */
	private List<BannerResoult> bannerList = new ArrayList<BannerResoult>();
	
	/**
	 * Backing lists for the two grids. The Handler replaces each with a freshly parsed list, and
	 * the item click listeners index into whichever list is current by position.
	 */
	List<BannerResoult> referralBooks = new ArrayList<BannerResoult>();
	List<BannerResoult> freeBooks = new ArrayList<BannerResoult>();
	
	BookAdapter referralAdapter;
	BookAdapter freeAdapter;
	
	/**
	 * Current page for each grid, starting at 1 and cycled through 1..3 by onClick.
	 */
	int referralPage = 1, freePage = 1;

	/**
	 * Created on the main thread along with the activity, so it is bound to the main looper;
	 * results posted from the network listeners are parsed and applied to views here rather than
	 * inside the callbacks.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 轮播图
				// Needs at least one item, because bannerList.get(size - 1) throws
				// IndexOutOfBoundsException on an empty list. For items A,B,C the views become
				// C,A,B,C,A, five views for three items, so the pager can wrap from either end.
				bannerList = new Gson().fromJson(msg.obj.toString(), new TypeToken<List<BannerResoult>>(){}.getType());
				// 给bannerViews添加数据：最后一张、全部、第一张
				bannerViews.add(BannerImageFactory.create(MainActivity.this, bannerList.get(bannerList.size() - 1).getSmallCoverLogo()));
				for (int i = 0; i < bannerList.size(); i++) {
					bannerViews.add(BannerImageFactory.create(MainActivity.this, bannerList.get(i).getSmallCoverLogo()));
				}
				bannerViews.add(BannerImageFactory.create(MainActivity.this, bannerList.get(0).getSmallCoverLogo()));
				bannerPager.setCycle(true);
				// 在加载数据前设置是否循环
				bannerPager.setData(bannerViews, bannerList, bannerClickListener);
				//设置轮播属性，是否循环，是否轮播，轮播间隔时间
				bannerPager.setWheel(true);
				bannerPager.setTime(4000);
				break;
			case 1:// 热门推荐
				referralBooks = new Gson().fromJson(msg.obj.toString(), new TypeToken<List<BannerResoult>>(){}.getType());
				referralGrid.setFocusable(false);
				referralAdapter.setBooks(referralBooks);
				referralAdapter.notifyDataSetChanged();
				// Stops the spin that onClick started for this grid; it also runs after the
				// initial load, when nothing was spinning.
				refreshReferralIcon.clearAnimation();
				break;
			case 2:// 限时免费
				freeBooks = new Gson().fromJson(msg.obj.toString(), new TypeToken<List<BannerResoult>>(){}.getType());
				freeGrid.setFocusable(false);
				freeAdapter.setBooks(freeBooks);
				freeAdapter.notifyDataSetChanged();
				refreshFreeIcon.clearAnimation();
				break;

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Configures the ImageLoader singleton first, before the layout and adapters are built.
		initImageLoader();
		
		setContentView(R.layout.activity_migu_reader_main);
		
		initAnimation();
		
		referralGrid = (AutoGridView) findViewById(R.id.main_gridview_Heavy_referral);
		freeGrid = (AutoGridView) findViewById(R.id.main_gridview_free);
		refreshReferralLayout = (RelativeLayout) findViewById(R.id.rl_refresh1);
		refreshFreeLayout = (RelativeLayout) findViewById(R.id.rl_refresh2);
		refreshReferralIcon = (ImageView) findViewById(R.id.refresh1);
		refreshFreeIcon = (ImageView) findViewById(R.id.refresh2);
		weekTopLayout = (LinearLayout) findViewById(R.id.ll_week_top);
		monthTopLayout = (LinearLayout) findViewById(R.id.ll_month_top);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("咪咕阅读");
		
		// The banner is a fragment declared in the layout, so it can only be found after
		// setContentView.
		bannerPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
		bannerPager.setIndicatorCenter();
		
		// Both adapters start with the empty lists; data arrives later through setBooks in the
		// Handler.
		referralAdapter = new BookAdapter(MainActivity.this, referralBooks);
		freeAdapter = new BookAdapter(MainActivity.this, freeBooks);
		
		referralGrid.setAdapter(referralAdapter);
		referralGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(MainActivity.this, bookDetailsActivity.class);
				// The type extra records where the details screen was opened from: 0 banner, 1
				// recommended grid, 2 free grid, and 3 or 4 from the weekly and monthly rankings.
				intent.putExtra("contentId", referralBooks.get(position).getBookId());
				intent.putExtra("type", "1");
				startActivity(intent);
			}
		});
		
		freeGrid.setAdapter(freeAdapter);
		freeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(MainActivity.this, bookDetailsActivity.class);
				intent.putExtra("contentId", freeBooks.get(position).getBookId());
				intent.putExtra("type", "2");
				startActivity(intent);
			}
		});

		refreshReferralLayout.setOnClickListener(this);
		refreshFreeLayout.setOnClickListener(this);
		weekTopLayout.setOnClickListener(this);
		monthTopLayout.setOnClickListener(this);

		// Runs synchronously on the main thread before the network requests start; its boolean
		// result is not checked.
		copyBookFile();
		loadBanner();
		loadReferral(referralPage);
		loadFree(freePage);

	}

	private void initAnimation() {
		// A linear interpolator keeps the refresh icon turning at a constant speed.
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		LinearInterpolator lir = new LinearInterpolator();
		rotateAnimation.setInterpolator(lir);
	}

	/**
	 * The response body must be a JSON array of BannerResoult. Every VolleyError is only logged
	 * and shown as a timeout toast, and the banner stays empty.
	 */
	public void loadBanner(){
	    //访问网络
	    GetHttpJson.getInstance(this).getStringGETJsonData(com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=0"), new Response.Listener<String>() {

	        @Override
	        public void onResponse(String response) {
	            Log.e("banner", "" + response);
	            Message msg = new Message();
	            msg.what = 0;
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
	
	/**
	 * The page number is appended after ServerSetting.url has processed the base string, so url()
	 * never sees it.
	 */
	public void loadReferral(int page){
		//访问网络
	    GetHttpJson.getInstance(this).getStringGETJsonData(com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=1&page=") + page, new Response.Listener<String>() {

	        @Override
	        public void onResponse(String response) {
	            Log.e("banner", "" + response);
	            Message msg = new Message();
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

	/**
	 * Same flow as loadReferral, with listType=2 and message code 2.
	 */
	public void loadFree(int page){
		//访问网络
	    GetHttpJson.getInstance(this).getStringGETJsonData(com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=2&page=") + page, new Response.Listener<String>() {

	        @Override
	        public void onResponse(String response) {
	            Log.e("banner", "" + response);
	            Message msg = new Message();
	            msg.what = 2;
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

	/**
	 * Copies the raw resource R.raw.text to BookInfo.bookPath + fileName only when that file is
	 * absent, creating the folder if needed. Returns true when the file already existed or the
	 * copy finished, and false if any exception was caught.
	 */
	protected boolean copyBookFile(){

		boolean result = false;
		try {
			String path = BookInfo.bookPath + fileName;
			File file = new File(path);
			if(!file.exists()){
				File folder = new File(BookInfo.bookPath);
				if(!folder.exists()){
					folder.mkdirs();
				}

				InputStream inStream = MainActivity.this.getResources().openRawResource(R.raw.text); //读入原文件
				file.createNewFile();
				FileOutputStream fs = new FileOutputStream(file);
				// Copies in 1 MB chunks. read returns -1 at end of stream, and only byteread bytes
				// of each chunk are written, so a final read of 300 bytes writes just those 300.
				byte[] buffer = new byte[1024 * 1024];
				int byteread = 0; 
				while ( (byteread = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			} 
			result = true;
		} catch (Exception e){ 
			e.printStackTrace();

		}

		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initImageLoader() {
		// Shows a stub image while loading, an empty icon for empty URIs and an error icon on
		// failure, caching in memory and on disk. The loader threads run at priority 3, below the
		// normal 5. LIFO order starts the most recently requested images first, disk cache files
		// are named by MD5, and only one decoded size per image is kept in memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_stub).showImageForEmptyUri(R.drawable.icon_empty)
				.showImageOnFail(R.drawable.icon_error).cacheInMemory(true)
				.cacheOnDisk(true).build();

				 //配置图片缓存组件
				 ImageLoaderConfiguration config =
				 new ImageLoaderConfiguration.Builder(getApplicationContext())
				 .defaultDisplayImageOptions(options)// 设置加载图片配置项
				 .threadPriority(3)
				 .denyCacheImageMultipleSizesInMemory()
				 .diskCacheFileNameGenerator(new Md5FileNameGenerator())
				 .tasksProcessingOrder(QueueProcessingType.LIFO)//栈
				 .build();
				 //初始化
				 ImageLoader.getInstance().init(config);
	}

	private CycleViewPager.OnBannerClickListener bannerClickListener = new CycleViewPager.OnBannerClickListener() {

		@Override
		public void onBannerClick(BannerResoult info, int position, View imageView) {
			// Details open only in cycle mode, which the Handler always sets before setData. The
			// book id comes from info, not from position.
			if (bannerPager.isCycle()) {
				position = position - 1;

				Intent intent = new Intent(MainActivity.this, bookDetailsActivity.class);
				intent.putExtra("contentId", info.getBookId());
				intent.putExtra("type", "0");
				startActivity(intent);

			}
		}
	};

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.rl_refresh1){
			refreshReferralIcon.startAnimation(rotateAnimation);
			// Pages run 1, 2, 3 and then wrap: at page 3 a tap makes 4, which resets to 1. The
			// first tap after launch loads page 2.
			referralPage ++;
			if(referralPage > 3){
				referralPage = 1;				
			}
			loadReferral(referralPage);
		}else if(v.getId() == R.id.rl_refresh2){
			refreshFreeIcon.startAnimation(rotateAnimation);
			freePage ++;
			if(freePage > 3){
				freePage = 1;				
			}
			loadFree(freePage);			
		}else if(v.getId() == R.id.ll_week_top){
			// type 1 opens the weekly ranking and 2 the monthly one, matching the check in
			// WeekMonthTopActivity.
			Intent intent = new Intent(MainActivity.this, WeekMonthTopActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			
		}else if(v.getId() == R.id.ll_month_top){
			Intent intent = new Intent(MainActivity.this, WeekMonthTopActivity.class);
			intent.putExtra("type", "2");			
			startActivity(intent);
			
		}
	}


}
