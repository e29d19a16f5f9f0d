/*
 * Builds the recommendation page: a looping banner carousel, a daily song list, two album grids
 * and three fixed live streams that can be played, paused and stepped through. init finds the
 * views, sets up the adapters and calls getData. Each network callback posts a Message to mhandle,
 * which fills the views. The recommend response is parsed into recommendBean and read in case 0.
 * That case may start getDailyMusics, whose raw JSON returns as case 1. The playback methods and
 * onClick share the static listVideo and currPlayVideo, and mhandle also receives player events
 * registered in init until onDestroy removes it.
 */
package com.gg.migumusic.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.soltetro.manager.PlayManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.activity.WebViewAcitvity;
import com.gg.migumusic.adapter.OnlineListAdapter;
import com.gg.migumusic.adapter.RecommendGridViewAdapter;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicItems;
import com.gg.migumusic.bean.RankingDetailInfo;
import com.gg.migumusic.bean.RecommendBean;
import com.gg.migumusic.bean.VideoBean;
import com.gg.migumusic.cycleview.CycleViewPager;
import com.gg.migumusic.cycleview.BannerImageFactory;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.StringUtil;
import com.gg.migumusic.util.ViewUtil;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;
import com.teltario.ServerSetting;

import java.util.ArrayList;
import java.util.List;

/**
 *  推荐列表
 */
public class RecommendFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * Code the error path posts so that mhandle only stops the pull-to-refresh spinner; 0x110 is
	 * 272, which keeps it apart from codes 0, 1 and 1000.
	 */
	private static final int REFRESH_COMPLETE = 0X110;

	/**
	 * init appends the three streams in the order video_1, video_2, video_3, and the play methods
	 * read it only at index currPlayVideo.
	 */
	public static List<VideoBean> listVideo = new ArrayList<VideoBean>();
	/**
	 * Index into listVideo of the stream last chosen; the wrap in playPreVideo and playNextVideo
	 * and the three click cases keep it between 0 and 2.
	 */
	public static int currPlayVideo = 0;

    CycleViewPager cycleViewPager;
    /**
     * Carousel pages, rebuilt on every recommend response with a copy of the last banner in front
     * and a copy of the first at the end.
     */
    private List<ImageView> views = new ArrayList<ImageView>();
    /**
     * Initial backing list of the daily list adapter; new rows arrive through adapter.setList in
     * case 1 instead of through this list.
     */
    private List<Music> list = new ArrayList<Music>();

    View view;
    MainActivity mainActivity;

    OnlineListAdapter adapter;
    ListView lv_daily_recommend;
    ImageView video_1, video_2, video_3;
    GridView new_music_gridview, choise_music_gridview;
	LinearLayout ll_new_more;
	LinearLayout ll_choice_more;
    //新碟上架的list
    ArrayList<MusicItems> newMusiclist = new ArrayList<MusicItems>();
    //精选专辑的list
    ArrayList<MusicItems> choiselist = new ArrayList<MusicItems>();
    /**
     * Both grid adapters start on the empty lists above, and case 0 hands them the server lists
     * through setList.
     */
    RecommendGridViewAdapter newMusicAdapter;
	RecommendGridViewAdapter choiseMusicAdapter;

    /**
     * Set in the getData callback and read by mhandle case 0; that case ignores the raw string
     * carried in msg.obj.
     */
    RecommendBean recommendBean;

	PlayManager manager;
	//下拉刷新
	private SwipeRefreshLayout mSwipeLayout;

	/**
	 * 初始化view
	 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast needs the host to be MainActivity, whose navigation and play-service methods
        // are called throughout.
        mainActivity = (MainActivity) getActivity();
        // Inflated with a null parent, so no parent layout params are applied; the view is kept
        // for the findViewById calls in init.
        view = LayoutInflater.from(mainActivity).inflate(R.layout.fragment_recommend, null);
        return view;
    }


	/**
	 * 初始化值
	 */
    @Override
    protected void init() {
        // Looked up through the activity's FragmentManager by id, and case 0 later fills it with
        // banner pages.
        cycleViewPager = (CycleViewPager) mainActivity.getFragmentManager()
                .findFragmentById(R.id.fragment_cycle_viewpager_content);
        lv_daily_recommend = (ListView) view.findViewById(R.id.lv_daily_recommend);
        video_1 = (ImageView) view.findViewById(R.id.video_1);
        video_2 = (ImageView) view.findViewById(R.id.video_2);
        video_3 = (ImageView) view.findViewById(R.id.video_3);
		ll_new_more = (LinearLayout) view.findViewById(R.id.ll_new_more);
		ll_choice_more = (LinearLayout) view.findViewById(R.id.ll_choice_more);
        choise_music_gridview = (GridView) view.findViewById(R.id.choise_music_gridview);
        new_music_gridview = (GridView) view.findViewById(R.id.new_music_gridview);
		mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_swipe_ly);

		// Each URL is passed through ServerSetting.url before storing; the order added to
		// listVideo must match the indexes 0 to 2 that onClick uses for video_1 to video_3.
		VideoBean video = new VideoBean();
		video.setFm("FM90.0");
		video.setIcon_url(ServerSetting.url("http://image.soltetro.cn//api_html/web/reclogo/100003.jpg?1"));
		video.setName("音乐之声");
		video.setPlay_url(ServerSetting.url("http://audio1.china-plus.net:31080/10.102.62.44/radios/100003/index_100003.m3u8"));

		VideoBean video2 = new VideoBean();
		video2.setFm("FM88.7");
		video2.setIcon_url(ServerSetting.url("http://image.soltetro.cn//api_html/web/reclogo/105046.jpg?1"));
		video2.setName("CRI Hit FM");
		video2.setPlay_url(ServerSetting.url("http://audio2.china-plus.net:31080/10.102.62.11/radios/105046/index_105046.m3u8"));

		VideoBean video3 = new VideoBean();
		video3.setFm("FM95.5");
		video3.setIcon_url(ServerSetting.url("http://image.soltetro.cn//api_html/web/reclogo/100316.jpg?1"));
		video3.setName("岷江音乐");
		video3.setPlay_url(ServerSetting.url("http://audio2.china-plus.net:31080/10.102.62.34/radios/100316/index_100316.m3u8"));

		listVideo.add(video);
		listVideo.add(video2);
		listVideo.add(video3);

		// Each stream image loads its icon, with bg_play_default as the fallback drawable.
		ImageLoader.getInstance().loadImage(video.getIcon_url(), video_1, true, R.drawable.bg_play_default);
		ImageLoader.getInstance().loadImage(video2.getIcon_url(), video_2, true, R.drawable.bg_play_default);
		ImageLoader.getInstance().loadImage(video3.getIcon_url(), video_3, true, R.drawable.bg_play_default);


		// onDelete is left empty, so delete events reported by this adapter change nothing here.
		adapter = new OnlineListAdapter(mainActivity, list, 1,
				new OnlineListAdapter.SetDeleteListener() {

					@Override
					public void onDelete(Music music) {
					}
				});
		lv_daily_recommend.setAdapter(adapter);

		manager = PlayManager.getInstance(mainActivity);
		// Player events reach mhandle as message 1000 until onDestroy.
		manager.addHandler(mhandle, true);

		newMusicAdapter = new RecommendGridViewAdapter(mainActivity, newMusiclist);
		choiseMusicAdapter = new RecommendGridViewAdapter(mainActivity, choiselist);

		new_music_gridview.setAdapter(newMusicAdapter);
		choise_music_gridview.setAdapter(choiseMusicAdapter);
		//去除GridView点击时的背景
		new_music_gridview.setSelector(new ColorDrawable(0));
		choise_music_gridview.setSelector(new ColorDrawable(0));


		//设置GridView的子item的点击事件，跳往排行榜详情
        new_music_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // newMusiclist is reassigned in case 0 to the same list given to the adapter, so
                // position i matches the tapped cell; the id gets the suffix "recommend", turning
                // an itemId of "12" into "12recommend".
                MusicItems items = newMusiclist.get(i);
                mainActivity.showRankingDetailFragment(items.getItemName(),
                        items.getItemId() + "recommend", items.getBannerPic(),
                        items.getMusicItemMusics());
            }
        });

        choise_music_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				MusicItems items = choiselist.get(i);
				mainActivity.showRankingDetailFragment(items.getItemName(),
						items.getItemId() + "recommend", items.getBannerPic(),
						items.getMusicItemMusics());
			}
		});



        // The first load runs here, and pull-to-refresh reruns the same request; the spinner is
        // cleared in case 0 on success or by REFRESH_COMPLETE on error.
        getData();


		mSwipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getData();
			}
		});
    }


	/**
	 * 获取服务器数据
	 */
    public void getData() {
        // The sign input is the parameter string reordered by StringUtil.sortString on "&", so the
        // URL order does not affect it; StringUtil.getSign's result is appended after "sign=".
        String sign = StringUtil.sortString("key=YOUR_APP_KEY&phoneNo=00000000000&imei=yuyuio7890876", "&");
        String url = ServerSetting.url("http://203.0.113.87:7777/music/recommend/selectItemTypes?key=YOUR_APP_KEY&phoneNo=00000000000&imei=yuyuio7890876&sign=") + StringUtil.getSign(sign);
        RequestManager.getInstance(mainActivity).get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("recommendBean", "" + response);
                Gson gson = new Gson();
                recommendBean = gson.fromJson(response, RecommendBean.class);

                // Code 0 sends the work to mhandle, where views are filled from recommendBean.
                Message msg = new Message();
                msg.what = 0;
				msg.obj = response;
                mhandle.sendMessage(msg);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LogUtil.e("VolleyError", "" + error);

				// Every Volley error shows the same toast, then REFRESH_COMPLETE is posted so a
				// pull-to-refresh does not keep spinning.
				showToast("请求超时");

				Message msg = new Message();
				msg.what = REFRESH_COMPLETE;
				msg.obj = error;
				mhandle.sendMessage(msg);

            }
        });
    }


    /**
     * Fetches the songs of one recommend item. itemId is part of both the signed string and the
     * URL. The raw response goes to mhandle as code 1. On error it only logs and toasts, since
     * case 0 has already cleared the spinner.
     */
    public void getDailyMusics(String itemId){

            String sign = StringUtil.sortString("key=YOUR_APP_KEY&phoneNo=00000000000&imei=yuyuio7890876&itemId=" + itemId, "&");
            String url = ServerSetting.url("http://203.0.113.87:7777/music/recommend/selectItemMusics?itemId=") + itemId + "&key=YOUR_APP_KEY&phoneNo=00000000000&imei=yuyuio7890876&sign=" + StringUtil.getSign(sign);
            RequestManager.getInstance(mainActivity).get(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    LogUtil.e("getDailyMusics",""+response);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = response;
					mhandle.sendMessage(msg);
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtil.e("VolleyError", "" + error);
                    showToast("请求超时");
                }
            });
    }

	/**
	 * 设置监听
	 */
	@Override
    protected void setListener() {
        // Only the stream images are wired here; the two "more" rows get this listener in case 0,
        // once their lists have arrived.
        video_1.setOnClickListener(this);
        video_2.setOnClickListener(this);
        video_3.setOnClickListener(this);
    }

	/**
	 * 输出播放状态日志
	 */
	private void updateState(int playState) {
		// Only logs the state; the switch has no case besides default.
		LogUtil.e("manager playState", "" + playState);
		switch (playState) {
			default:
				break;
		}

	}

	/**
	 * All view updates from responses and player events pass through this handler: 0 is the
	 * recommend data, 1 is the daily songs, 1000 is player events and REFRESH_COMPLETE is request
	 * failure.
	 */
	Handler mhandle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:

					List<MusicItems> bannerList = new ArrayList<MusicItems>();
					List<MusicItems> banner_h5 = new ArrayList<MusicItems>();
					//按类型分发推荐数据
					for (int i = 0; i < recommendBean.getData().size();i++){
						// Sections are matched by exact type name. Unknown names are skipped, and
						// a later section with the same name replaces an earlier one. For the
						// daily section, only the first item's id is fetched.
						if (recommendBean.getData().get(i).getItemTypeName().equals("Banner")){
							bannerList = recommendBean.getData().get(i).getMusicItems();
						}else if (recommendBean.getData().get(i).getItemTypeName().equals("每日推荐")){
							//加载每日推荐
							List<MusicItems> musicItems = recommendBean.getData().get(i).getMusicItems();
							getDailyMusics(musicItems.get(0).getItemId());
						}else if (recommendBean.getData().get(i).getItemTypeName().equals("精选专辑")){
							//加载精选专辑
							choiselist = recommendBean.getData().get(i).getMusicItems();
							choiseMusicAdapter.setList(choiselist);
							ll_choice_more.setOnClickListener(RecommendFragment.this);
						}else if (recommendBean.getData().get(i).getItemTypeName().equals("新碟上架")){
							//加载新碟上架
							newMusiclist = recommendBean.getData().get(i).getMusicItems();
							newMusicAdapter.setList(newMusiclist);
							ll_new_more.setOnClickListener(RecommendFragment.this);
						}else if (recommendBean.getData().get(i).getItemTypeName().equals("Banner_H5")){
							banner_h5 = recommendBean.getData().get(i).getMusicItems();
						}
					}
					// Banner_H5 items follow the plain Banner items. bannerList is the list taken
					// from recommendBean, so this adds to that list too.
					bannerList.addAll(banner_h5);
					// For banners A, B, C the pages become C, A, B, C, A: five pages for three
					// banners, so the carousel can wrap at either end. An empty bannerList throws
					// at the get calls here.
					views.clear();
					// 将最后一个ImageView添加进来
					views.add(BannerImageFactory.createView(mainActivity, bannerList.get(bannerList.size() - 1).getItemPic()));
					for (int j = 0; j < bannerList.size(); j++){
						views.add(BannerImageFactory.createView(mainActivity, bannerList.get(j).getItemPic()));
					}
					// 将第一个ImageView添加进来
					views.add(BannerImageFactory.createView(mainActivity, bannerList.get(0).getItemPic()));
					// 设置循环
					cycleViewPager.setCycle(true);
					// views holds two more entries than bannerList; clicks reach
					// mAdCycleViewListener with the MusicItems entry.
					cycleViewPager.setData(views, bannerList,
							mAdCycleViewListener);
					cycleViewPager.setWheel(true);
					// 设置轮播时间
					cycleViewPager.setTime(4000);

					// Ends a pull-to-refresh once the page has been rebuilt.
					mSwipeLayout.setRefreshing(false);
					break;
				case 1:

					Gson gson = new Gson();
					// msg.obj is the raw JSON string posted by getDailyMusics.
					RankingDetailInfo mRankingDetailInfo = gson.fromJson(msg.obj.toString(),
							RankingDetailInfo.class);

					//刷新数据
					adapter.setList(mRankingDetailInfo.getData());
					// The list height is recomputed from its rows after each data change.
					ViewUtil.setListViewHeightBasedOnChildren(lv_daily_recommend);
					lv_daily_recommend.setFocusable(false);
					break;

				// Player events from the PlayManager registration. arg1 1 carries a play state in
				// arg2; arg1 4 and other values do nothing.
				case 1000:
					if (msg.arg1 == 1) {
						updateState(msg.arg2);
					} else if (msg.arg1 == 4) {
					}
					break;
				case REFRESH_COMPLETE:
					mSwipeLayout.setRefreshing(false);
					break;
			}

		}

	};


	/**
	 * 轮播控件的监听事件
	 */
	private CycleViewPager.BannerClickListener mAdCycleViewListener = new CycleViewPager.BannerClickListener() {

		@Override
		public void onBannerClick(MusicItems info, int position, View imageView) {
			// 单击图片响应的事件
			if (info.getBannerUrl() == null || "null".equals(info.getBannerUrl())) {
				// Taken when bannerUrl is null or the literal text "null": the item opens in the
				// ranking detail view like a grid item, and otherwise the URL opens in
				// WebViewAcitvity under the "url" extra.
				mainActivity.showRankingDetailFragment(info.getItemName(),
						info.getItemId() + "recommend", info.getBannerPic(),
						info.getMusicItemMusics());
			}else{
				Intent intent = new Intent(mainActivity, WebViewAcitvity.class);
				intent.putExtra("url", info.getBannerUrl());
				mainActivity.startActivity(intent);
			}
		}
	};


    /**
     * 更新列表中当前播放项的显示
     */
    public void updateCurrHolder() {
        // adapter exists only after init, so an earlier call does nothing.
        if (adapter != null) {
            adapter.updateCurrHolder();
        }
    }

	/**
	 * 上一个
	 */
    public void playPreVideo() {
        // Steps backward with wrap: 0 goes to 2, 2 to 1. The 2 ties this to exactly three streams.
        if (currPlayVideo == 0) {
            currPlayVideo = 2;
        } else {
            currPlayVideo--;
        }
        // Play-service playback is paused before the stream starts on manager; the notification,
        // play and UI update calls follow.
        if (mainActivity.getPlayService().isPlaying()) {
            mainActivity.getPlayService().pausePlayback();
        }
        mainActivity.getPlayService().showVideoNotification(listVideo.get(currPlayVideo), true);
        manager.play(listVideo.get(currPlayVideo).getName(), listVideo.get(currPlayVideo).getPlay_url(),"");
        mainActivity.updatePlayFragment(listVideo.get(currPlayVideo));
    }

	/**
	 * 播放、停止
	 */
	public void playPauseVideo() {
        LogUtil.e("manager.isStop()", "" + manager.isStop());
		// A stopped player restarts the current stream with the notification flag true; otherwise
		// it stops and the notification gets false before the pause callback.
		if (manager.isStop()) {
            manager.play(listVideo.get(currPlayVideo).getName(), listVideo.get(currPlayVideo).getPlay_url(), "");
            mainActivity.getPlayService().showVideoNotification(listVideo.get(currPlayVideo), true);
            mainActivity.updatePlayFragment(listVideo.get(currPlayVideo));
		} else {
            mainActivity.getPlayService().showVideoNotification(listVideo.get(currPlayVideo), false);
			manager.stop();
            mainActivity.updatePlayFragment(listVideo.get(currPlayVideo));
            mainActivity.onPlayerPause();
		}
	}

	/**
	 * 停止播放
	 */
	public void stopManager(){
		// Only stops the player; the notification and play fragment are left as they are.
		manager.stop();
	}


	/**
	 * 下一个
	 */
	public void playNextVideo() {
		// Steps forward with wrap: 2 goes to 0, 0 to 1.
		if (currPlayVideo == 2) {
			currPlayVideo = 0;
		} else {
			currPlayVideo++;
		}
		if (mainActivity.getPlayService().isPlaying()) {
			mainActivity.getPlayService().pausePlayback();
		}
        mainActivity.getPlayService().showVideoNotification(listVideo.get(currPlayVideo), true);
		manager.play(listVideo.get(currPlayVideo).getName(), listVideo.get(currPlayVideo).getPlay_url(),"");
        mainActivity.updatePlayFragment(listVideo.get(currPlayVideo));
	}


    @Override
    public void onClick(View v) {

		// The three stream cases differ only in their fixed index. The "more" rows open the album
		// view with the list current at tap time.
		switch (v.getId()){
			case R.id.video_1:
				if (mainActivity.getPlayService().isPlaying()) {
					mainActivity.getPlayService().pausePlayback();
				}
				currPlayVideo = 0;
				mainActivity.getPlayService().showVideoNotification(listVideo.get(0), true);
				manager.play(listVideo.get(0).getName(), listVideo.get(0).getPlay_url(),"");
				mainActivity.updatePlayFragment(listVideo.get(0));
				break;
			case R.id.video_2:
				if (mainActivity.getPlayService().isPlaying()) {
					mainActivity.getPlayService().pausePlayback();
				}
				currPlayVideo = 1;
				mainActivity.getPlayService().showVideoNotification(listVideo.get(1), true);
				manager.play(listVideo.get(1).getName(), listVideo.get(1).getPlay_url(),"");
				mainActivity.updatePlayFragment(listVideo.get(1));
				break;

			case R.id.video_3:
				if (mainActivity.getPlayService().isPlaying()) {
					mainActivity.getPlayService().pausePlayback();
				}
				currPlayVideo = 2;
				mainActivity.getPlayService().showVideoNotification(listVideo.get(2), true);
				manager.play(listVideo.get(2).getName(), listVideo.get(2).getPlay_url() ,"");
				mainActivity.updatePlayFragment(listVideo.get(2));
				break;
			case R.id.ll_choice_more:
				//精选专辑更多点击事件
				LogUtil.e("","精选专辑 onclick");
				mainActivity.showAlbumFragment("精选专辑", choiselist);

				break;
			case R.id.ll_new_more:
                mainActivity.showAlbumFragment("新碟上架", newMusiclist);
				break;
		}
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters mhandle so player messages stop reaching this fragment after destroy.
		manager.removeHandler(mhandle);
	}

	/**
	 * 获取manager
	 */
	public PlayManager getManager() {
		return manager;
	}

	/**
	 * 设置manager
	 */
	public void setManager(PlayManager manager) {
		// Replaces the player that the play, stop and onDestroy calls use from then on.
		this.manager = manager;
	}
}
