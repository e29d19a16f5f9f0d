/*
 * Runs the app's main screen: a pager with three tab pages, a bottom mini-player bar, and overlay
 * fragments that are shown and closed through fragment transactions. On startup it binds
 * PlayService and DownloadService. Their playback and download callbacks then update the mini
 * player, the seek bar and whichever fragments currently exist. Four static Music lists, three of
 * them loaded from MusicDatabaseHelper, are changed in memory by the add and cancel methods,
 * written to the database, and their sizes pushed to SelfFragment. Back presses close overlays in
 * a fixed priority order before the activity finishes, and the transport buttons go to
 * RecommendFragment's video player when the service is in video mode, otherwise to PlayService.
 */
package com.gg.migumusic.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.soltetro.manager.PlayManager;

import com.gg.migumusic.R;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.adapter.FragmentAdapter;
import com.gg.migumusic.callback.KeyCodeCallback;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.bean.DownloadBean;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicItems;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.bean.VideoBean;
import com.gg.migumusic.common.Constants;
import com.gg.migumusic.fragment.AlbumFragment;
import com.gg.migumusic.fragment.CollectFragment;
import com.gg.migumusic.fragment.DownloadFragment;
import com.gg.migumusic.fragment.NativeFragment;
import com.gg.migumusic.fragment.Native_manage_fragment;
import com.gg.migumusic.fragment.PersonalCenterFragment;
import com.gg.migumusic.fragment.PlayFragment;
import com.gg.migumusic.fragment.RankingDetailFragment;
import com.gg.migumusic.fragment.RankingFragment;
import com.gg.migumusic.fragment.RecentlylFragment;
import com.gg.migumusic.fragment.RecommendFragment;
import com.gg.migumusic.fragment.SearchAlbumDetailFragment;
import com.gg.migumusic.fragment.SearchFragment;
import com.gg.migumusic.fragment.SearchSingerDetailFragment;
import com.gg.migumusic.fragment.SelfFragment;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.receiver.RemoteControlReceiver;
import com.gg.migumusic.service.DownloadService;
import com.gg.migumusic.service.PlayService;
import com.gg.migumusic.service.PlaybackCallback;
import com.gg.migumusic.util.CoverLoader;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.views.NoScrollViewPager;
import com.gg.migumusic.views.WlanWarningDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the single listener for the tab pager, its own clicks, the seek bar, PlayService
 * playback events, DownloadService events and the WLAN warning dialog, so every callback ends up
 * updating views or fragments held here.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        PlaybackCallback, DownloadService.DownloadCallback, WlanWarningDialog.WlanWarningListener {
    private static final String TAG = "MainActivity";

    /**
     * Static, so fragments read and change the same list objects; init reassigns the first three
     * from database tables. The recent list is kept newest first, and nativePlayList is never
     * assigned in this class, although onKeyCode reads its size.
     */
    public static ArrayList<Music> recentLyPlayList=new ArrayList<Music>();//最近播放
    public static ArrayList<Music> collectPlayList=new ArrayList<Music>();//我的收藏
    public static ArrayList<Music> downloadPlayList=new ArrayList<Music>();//我的下载
    public static ArrayList<Music> nativePlayList=new ArrayList<Music>();//本地音乐

    /**
     * Each overlay fragment field stays null until its show method first runs; some hide methods
     * reset the field to null so the next show builds a fresh instance, while others keep it for
     * reuse.
     */
    SelfFragment selfFragment=null;
    RecommendFragment recommendFragment=null;
    PlayFragment mPlayFragment=null;
    NativeFragment nativeFragment=null;
    RankingDetailFragment rankingDetailFragment=null;
    Native_manage_fragment native_manage=null;
    RecentlylFragment recentlylFragment=null;
    CollectFragment collectFragment=null;
    SearchFragment searchFragment=null;
    SearchAlbumDetailFragment searchAlbumDetailFragment=null;
    SearchSingerDetailFragment searchSingerDetailFragment=null;
    DownloadFragment downloadFragment;
    AlbumFragment albumFragment;
    PersonalCenterFragment personalCenterFragment;
    /**
     * Each show method sets its flag to true and the matching hide sets it to false; onBackPressed
     * needs both the flag and a non-null field before it closes that layer.
     */
    boolean isShowSearchSingerDetailFragment;
    boolean isShowSearchFragment,isPlayFragmentShow,isShowPersonalFragment,isShowNativemanageFragment
            ,isShowRecentlyFragment,isShowCollectFragment,isShowNativeFragment,isShowRankingDetailFragment,isShowDownloadFragment,isShowAlbumFragment,issearchAlbumDetailFragment,issearchSingerDetailFragment;
    
	/**
	 * Null until PlayServiceConnection.onServiceConnected runs; onResume checks for null, but the
	 * play controls and seek handler dereference it directly and so expect the binding to have
	 * completed.
	 */
	private PlayService mPlayService = null;
	private DownloadService downloadService;
	private ComponentName mRemoteReceiver;
	private AudioManager mAudioManager;
	private PlayServiceConnection mPlayServiceConnection = null;
	DownloadServiceConnection downloadServiceConnection;

    RelativeLayout rl_personal_center, rl_icon_play_or_pause, iv_icon_left, iv_icon_right, iv_search, bottom;
    ImageView picture, iv_icon_play_or_pause;
    TextView tv_myself, tv_recommend, tv_ranking, tv_music_name, tv_songer;
    SeekBar seekBar;
    LinearLayout viewpager_title;
    NoScrollViewPager viewpager;
    /**
     * Backs the recent, collect and downloaded tables that the list methods below write to after
     * changing the in-memory lists.
     */
    com.gg.migumusic.database.MusicDatabaseHelper db;
    /**
     * Set to true at the end of onCreate and cleared by the first onPlay call that finds the
     * service already playing, so only that first call shows the playing state immediately.
     */
    boolean isFirstOpen = false;
    long exitTime = 0L;
    /**
     * Plain state holders that fragments set and read through the getters and setters below; the
     * activity itself does not use them.
     */
    private String search_key;
    public String musicID;
    public String songerId;
    /**
     * The order matters: AppState is set up first, then both services are bound, then the views
     * are built. Service-connected callbacks arrive later on the main thread, after onCreate
     * returns, so the views and fragments created by init already exist when onServiceConnected
     * calls onPlay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG, "onCreate,savedInstanceState:" + savedInstanceState);
        setContentView(R.layout.migu_music_activity_main);
        AppState.init(this);
        bindService();//绑定播放的服务
        init();
        isFirstOpen = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e(TAG, "onSaveInstanceState");
    }

    /**
     * Only turns the play icon on, never off. In video mode it asks RecommendFragment's manager
     * whether video is stopped; otherwise it checks whether the audio service is paused. Nothing
     * is done before the service has connected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
        if (mPlayService!=null){
            if (mPlayService.videoMode){//视频播放
                    if (!recommendFragment.getManager().isStop()){
                        iv_icon_play_or_pause.setSelected(true);
                    }
            }else {
                if (!mPlayService.isPaused()){
                    iv_icon_play_or_pause.setSelected(true);
                }
            }
        }
    }

    /**
     * Registers media buttons, finds and wires the views, and loads three playlists from the
     * database. It then builds the three-page adapter (self, recommend, ranking) and opens on the
     * recommend page. selfFragment and recommendFragment are kept in fields because playback
     * callbacks call into them later.
     */
    public void init() {

        registerReceiver();
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        tv_myself = (TextView) findViewById(R.id.tv_myself);
        tv_recommend = (TextView) findViewById(R.id.tv_recommend);
        tv_ranking = (TextView) findViewById(R.id.tv_ranking);
        iv_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_personal_center = (RelativeLayout) findViewById(R.id.rl_personal_center);
        picture = (ImageView) findViewById(R.id.picture);
        iv_icon_left = (RelativeLayout) findViewById(R.id.iv_icon_left);
        rl_icon_play_or_pause = (RelativeLayout) findViewById(R.id.rl_icon_play_or_pause);
        iv_icon_play_or_pause = (ImageView) findViewById(R.id.iv_icon_play_or_pause);
        iv_icon_right = (RelativeLayout) findViewById(R.id.iv_icon_right);
        seekBar = (SeekBar) findViewById(R.id.sb_progress);
        tv_music_name = (TextView) findViewById(R.id.tv_music_name);
        tv_songer = (TextView) findViewById(R.id.tv_songer);
        bottom = (RelativeLayout) findViewById(R.id.bottom);
        viewpager_title = (LinearLayout) findViewById(R.id.viewpager_title);
        iv_icon_play_or_pause.setSelected(false);

        tv_myself.setOnClickListener(this);
        tv_recommend.setOnClickListener(this);
        tv_ranking.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_icon_left.setOnClickListener(this);
        rl_icon_play_or_pause.setOnClickListener(this);
        iv_icon_right.setOnClickListener(this);
        bottom.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        rl_personal_center.setOnClickListener(this);


        tv_myself.setSelected(true);
        viewpager.setNoScroll(false);
        db = new com.gg.migumusic.database.MusicDatabaseHelper(MainActivity.this);
        // The table names used here must match the ones passed to db.addRecentMusic, insertMusic
        // and clearTable elsewhere in this class.
        recentLyPlayList=db.getMusicList("recently_music");
        collectPlayList=db.getMusicList("collect_music");
        downloadPlayList=db.getMusicList("downloaded_music");
        selfFragment = new SelfFragment();
        recommendFragment=new RecommendFragment();
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(selfFragment);
        adapter.addFragment(recommendFragment);
        adapter.addFragment(new RankingFragment());
        viewpager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page attached, so selfFragment and
        // recommendFragment stay alive while another tab is shown and can still receive updates.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setOnPageChangeListener(this);
        // status and statusHeight come from the base activity; when status is set, the title row
        // is pushed down by the status bar height.
        if (status) {
            LogUtil.e("statusHeight", "" + statusHeight);
            viewpager_title.setPadding(0, statusHeight, 0, 0);
        }

        // Opens on index 1, the recommend page, without a scroll animation, even though tv_myself
        // was highlighted above.
        viewpager.setCurrentItem(1, false);


    }
    public PlayService getPlayService() {
        return mPlayService;
    }
    public DownloadService getDownloadService() {
        return downloadService;
    }
    /**
     * PlayService is both bound and started, so it keeps running after onDestroy unbinds it.
     * DownloadService is only bound, so its lifetime follows the binding. The connection objects
     * are kept in fields because onDestroy must unbind with the same instances.
     */
    private void bindService() {
        mPlayServiceConnection = new PlayServiceConnection();
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, PlayService.class);
        bindService(intent, mPlayServiceConnection, BIND_AUTO_CREATE);
        startService(intent);
        //downloadService
        downloadServiceConnection = new DownloadServiceConnection();
        Intent downloadServiceIntent = new Intent();
        downloadServiceIntent.setClass(MainActivity.this, DownloadService.class);
        bindService(downloadServiceIntent, downloadServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e(TAG, "onStop");
    }

    /**
     * Undoes the two bindings and the media-button registration made in onCreate. It relies on
     * registerReceiver having run in init, which sets mAudioManager and mRemoteReceiver.
     */
    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        unbindService(mPlayServiceConnection);//播放servive
        unbindService(downloadServiceConnection);//下载service

        mAudioManager.unregisterMediaButtonEventReceiver(mRemoteReceiver);
        super.onDestroy();
    }
    /**
     * Sends hardware media-button events to RemoteControlReceiver through AudioManager; onDestroy
     * unregisters the same ComponentName.
     */
    private void registerReceiver() {
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mRemoteReceiver = new ComponentName(getPackageName(), RemoteControlReceiver.class.getName());
        mAudioManager.registerMediaButtonEventReceiver(mRemoteReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu1);
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Keeps the tab highlight in step with swipes by clearing all three tabs and selecting the one
     * for the new page. The adapter has three pages, so case 3 only clears.
     */
    @Override
    public void onPageSelected(int position) {
        LogUtil.e("onPageScrollStateChanged", position + "");
        switch (position) {
            case 0:
                clearTabTitle();
                tv_myself.setSelected(true);
                break;
            case 1:
                clearTabTitle();
                tv_recommend.setSelected(true);
                break;
            case 2:
                clearTabTitle();
                tv_ranking.setSelected(true);
                break;
            case 3:
                clearTabTitle();
                break;
            default:
                break;
        }
    }

    /**
     * Called before each tab selection so that only one title is selected at a time.
     */
    public void clearTabTitle() {
        tv_myself.setSelected(false);
        tv_recommend.setSelected(false);
        tv_ranking.setSelected(false);
    }


    /**
     * Fills the mini player for the new track and then tells every existing fragment to refresh
     * its current-song highlight. A null music does nothing. The icon shows playing only on the
     * first call after launch with the service already playing. Every other call shows paused, and
     * playStart or onPlayerResume later switches it to playing.
     */
    public void onPlay(Music music) {
        if (music != null) {
            if (music.getType() == MusicType.LOCAL) {
                // Local tracks use the media thumbnail and title/artist fields; online tracks use
                // picUrl with a default drawable, plus musicName and songerName, with a fixed
                // placeholder when the singer name is null.
                Bitmap cover = CoverLoader.getInstance().loadThumbnail(music.getCoverUri());
                picture.setImageBitmap(cover);
                tv_music_name.setText(music.getTitle());
                tv_songer.setText(music.getArtist());
            }else {
                LogUtil.e("播放音乐的地址", "11111"+music.getPicUrl());
                if (music.getPicUrl()!=null){
                    ImageLoader.getInstance().displayImage(music.getPicUrl(),picture,true, R.drawable.bg_play_default);
                }else {
                    picture.setImageResource(R.drawable.bg_play_default);
                }
                tv_music_name.setText(music.getMusicName());
                tv_songer.setText(music.getSongerName()==null?"未知":music.getSongerName());
            }

            if (mPlayFragment != null) {
                mPlayFragment.update(music);
            }
            if (recommendFragment!=null){
                recommendFragment.updateCurrHolder();
            }
            if (downloadFragment != null) {
                downloadFragment.updateCurrMusic();
            }
            if (collectFragment != null) {
                collectFragment.updateCurrMusic();
            }
            if (rankingDetailFragment != null) {
                rankingDetailFragment.updateCurrMusic();
            }
            if (nativeFragment != null) {
                nativeFragment.updateCurrMusic();
            }
            // Example: the app reopens while PlayService is playing, so the first onPlay selects
            // the icon and clears isFirstOpen. A later track change through onChange reaches the
            // else branch and shows paused until the service reports playStart.
            if (mPlayService != null && mPlayService.isPlaying() && isFirstOpen) {
                isFirstOpen = false;
                iv_icon_play_or_pause.setSelected(true);
                // Stops PlayManager, which the video path uses through RecommendFragment, unless
                // it is already stopped, so video playback does not keep going beside the audio
                // track.
                if (!PlayManager.getInstance(this).isStop())
                    PlayManager.getInstance(this).stop();
                if (mPlayFragment != null) {
                    mPlayFragment.setPlay(true);
                }
            } else {
                iv_icon_play_or_pause.setSelected(false);
                if (mPlayFragment != null) {
                    mPlayFragment.setPlay(false);
                }
            }
            // The duration is cast to int and used as the seek bar range; onPublish progress
            // values and seekTo positions are in the same units.
            seekBar.setMax((int) music.getDuration());
            seekBar.setProgress(0);

        }
    }

    /**
     * Called repeatedly by the service with the current position; it moves both the mini-player
     * seek bar and the full player's progress.
     */
    @Override
    public void onPublish(int progress) {
        seekBar.setProgress(progress);
        if (mPlayFragment != null) {
            mPlayFragment.updateProcess(progress);
        }
    }

    /**
     * A new track: first updates the UI through onPlay, then records the track at the head of the
     * recent list.
     */
    @Override
    public void onChange(Music music) {
        onPlay(music);
        addRecentlyMusic(music);//添加到最近播放
    }

    @Override
    public void onPlayerPause() {
        iv_icon_play_or_pause.setSelected(false);
        if (mPlayFragment != null) {
            mPlayFragment.setPlay(false);
        }
    }

    @Override
    public void onPlayerResume() {
        LogUtil.e("mainActivity", "onPlayerResume");
        iv_icon_play_or_pause.setSelected(true);
        if (mPlayFragment != null) {
            mPlayFragment.setPlay(true);
        }
    }

    /**
     * remain is passed to the personal center only while that fragment exists, where it shows the
     * sleep-timer countdown.
     */
    @Override
    public void onTimer(long remain) {
        if (personalCenterFragment != null) {
            personalCenterFragment.updateCloseTime(remain);
        }
    }

    /**
     * Tab titles switch pager pages with animation; the other ids open overlays or drive playback.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_myself) {
            clearTabTitle();
            tv_myself.setSelected(true);

            viewpager.setCurrentItem(0, true);
        } else if (id == R.id.tv_recommend) {
            clearTabTitle();
            tv_recommend.setSelected(true);
            viewpager.setCurrentItem(1, true);
        } else if (id == R.id.tv_ranking) {
            clearTabTitle();
            tv_ranking.setSelected(true);
            viewpager.setCurrentItem(2, true);
        } else if (id == R.id.rl_search) {
            showSearchFragment();
        } else if (id == R.id.iv_icon_left) {
            playPre();
        } else if (id == R.id.rl_icon_play_or_pause) {
            playPauseVideo();
        } else if (id == R.id.iv_icon_right) {
            playNext();
        } else if (id == R.id.bottom) {
            showPlayingFragment();
        } else if (id == R.id.rl_personal_center) {
            showPersonalCenterFragment();
        }
    }

    /**
     * Chooses between RecommendFragment's video list and the service's audio queue using the
     * service's videoMode flag; playPauseVideo and playNext below make the same choice.
     */
    public void playPre() {
        if (mPlayService.videoMode) {
            recommendFragment.playPreVideo();
        } else {
            mPlayService.playPrevious();
        }
    }
    public void playPauseVideo() {
        if (mPlayService.videoMode) {
            recommendFragment.playPauseVideo();
        } else {
            mPlayService.togglePlayPause();
        }
    }
    public void playNext() {
        if (mPlayService.videoMode) {
            recommendFragment.playNextVideo();
        } else {
            mPlayService.playNext();
        }
    }
    /**
     *显示歌手详情布局
     * */
    public void showShowSearchSingerDetailFragment(String singerID,String pic,String singerName,String introduce){
    	// Adds the fragment to main_layout only when it is first created; on every call the
    	// arguments are replaced with the name, id, picId and introduce keys and the fragment is
    	// shown again.
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        if (searchSingerDetailFragment == null) {
        	searchSingerDetailFragment = new SearchSingerDetailFragment();
            ft.add(R.id.main_layout, searchSingerDetailFragment);
        }
        Bundle bundle=new Bundle();
        bundle.putString("name", singerName);
        bundle.putString("id",singerID);
        bundle.putString("picId", pic);
    	bundle.putString("introduce",introduce);
        searchSingerDetailFragment.setArguments(bundle);
        ft.show(searchSingerDetailFragment);
        ft.commit();

        isShowSearchSingerDetailFragment = true;
    }
    /**
     *隐藏歌手详情布局
     * */
    public void hideShowSearchSingerDetailFragment() {
    	// Removes the fragment and nulls the field, so the next show builds a new instance and
    	// adds it again.
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
        ft.remove(searchSingerDetailFragment);
        ft.commit();
        isShowSearchSingerDetailFragment = false;
        searchSingerDetailFragment = null;
    }
    /**
     * 进入搜索专辑布局
     * */
    public void showSearchAlbumDetailFragment(String albumid,String pic,String albumName,String introduce,String time){
    	// Same pattern as the singer detail, with an extra time key; the fragment is added once
    	// and its arguments replaced on each call.
    	LogUtil.e(TAG, "showSearchAlbumDetailFragment");
    	 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
         if (searchAlbumDetailFragment == null) {
        	 searchAlbumDetailFragment = new SearchAlbumDetailFragment();
             ft.add(R.id.main_layout, searchAlbumDetailFragment);
         }
         Bundle bundle=new Bundle();
         bundle.putString("name", albumName);
         bundle.putString("id",albumid);
         bundle.putString("picId", pic);
     	 bundle.putString("introduce",introduce);
     	 bundle.putString("time",time);
         searchAlbumDetailFragment.setArguments(bundle);
         ft.show(searchAlbumDetailFragment);
         ft.commit();

         issearchAlbumDetailFragment = true;
     }
     /**
      * 隐藏 搜索专辑布局
      * */
    public void hideSearchAlbumDetailFragment() {
    	// Removes and nulls the field, matching the null check in showSearchAlbumDetailFragment.
    	LogUtil.e(TAG, "hideSearchAlbumDetailFragment");
   	 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
        ft.remove(searchAlbumDetailFragment);
        ft.commit();
        issearchAlbumDetailFragment = false;
        searchAlbumDetailFragment = null;
   }
    /**
     * 进入播放详情页面
     */
    private void showPlayingFragment() {
        // Uses activity_main_layout rather than main_layout. The instance is created once and
        // afterwards only shown or hidden, so it stays alive to receive the update, setPlay and
        // progress calls made from the playback callbacks.
        LogUtil.e(TAG, "showPlayingFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_up, 0);
        if (mPlayFragment == null) {
            mPlayFragment = new PlayFragment();
            ft.add(R.id.activity_main_layout, mPlayFragment);
        }
        ft.show(mPlayFragment);
        ft.commit();
        isPlayFragmentShow = true;
    }


    /**
     * replace clears any other fragment added to main_layout before adding this one. The instance
     * is reused until hideNativieFragment nulls it.
     */
    public void showNativeFragment() {
        LogUtil.e(TAG, "showNativeFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        
        if (nativeFragment == null) { 
            nativeFragment = new NativeFragment();
        }
        ft.replace(R.id.main_layout, nativeFragment);
        ft.show(nativeFragment);
        ft.commit();

        isShowNativeFragment = true;

    }
    /**
     * 隐藏本地管理
     */
    public void hideNativiemanageFragment(){
    	// Removes the management fragment and nulls the field; onBackPressed then refreshes
    	// NativeFragment's list adapter.
    	LogUtil.e(TAG, "hideNativiemanageFragment");
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
        ft.remove(native_manage);
        ft.commit();
        isShowNativemanageFragment = false;
        native_manage = null;
    	
    }
    /**
     * 显示本地管理
     */
    public void showNativemanageFragment() {
        // Added to activity_main_layout once and shown on later calls until
        // hideNativiemanageFragment removes it.
        LogUtil.e(TAG, "showNativemanageFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        if (native_manage == null) {
        	native_manage = new Native_manage_fragment();
            ft.add(R.id.activity_main_layout, native_manage);
        }
        ft.show(native_manage);
        ft.commit();
        isShowNativemanageFragment = true;
    }
     /**
      * Reuses the same RecentlylFragment instance for the life of the activity and puts it into
      * main_layout with replace.
      */
     public void showRecentlyFragment(){ 
    	 LogUtil.e(TAG, "showRecentlyFragment");
    	 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
         if (recentlylFragment == null) {
        	 recentlylFragment = new RecentlylFragment();
         }
         ft.replace(R.id.main_layout, recentlylFragment);
         ft.show(recentlylFragment);
         ft.commit();
         isShowRecentlyFragment = true;

    }
     /**
      * 隐藏最近播放
      */
     public void hideRecentlyFragment(){
    	 // Removes the fragment but keeps the reference, so a later show re-adds the same
    	 // instance. While it is removed, isVisible() is false and the add and cancel methods skip
    	 // its update.
    	 LogUtil.e(TAG, "hideRecentlyFragment");
    	 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    	 ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
         ft.remove(recentlylFragment);
         ft.commit();
         isShowRecentlyFragment = false;
     }
     /**
      * 显示我的收藏
      */
    public void showCollectFragment() {
        // Like the recent screen: one reused instance, put into main_layout with replace.
        LogUtil.e(TAG, "showCollectFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        if (collectFragment == null) {
        	collectFragment = new CollectFragment();
        }
        ft.replace(R.id.main_layout, collectFragment);
        ft.show(collectFragment);
        ft.commit();

        isShowCollectFragment = true;
    }
    /**
     * 显示我的下载
     */
    public void showDownloadFragment() {
        // The instance is reused; the download callbacks below update it whenever the field is
        // non-null.
        LogUtil.e(TAG, "showDownloadFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        if (downloadFragment == null) {
        	downloadFragment = new DownloadFragment();
        }
        ft.replace(R.id.main_layout, downloadFragment);
        ft.show(downloadFragment);
        ft.commit();

        isShowDownloadFragment = true;
    }
    /**
     * 隐藏下载界面
     */
    public void hideDownloadFragment(){
    	// Hides rather than removes, so the fragment stays added and onDownLoadStart and
    	// addDownloadMusic keep updating it while it is out of sight.
    	LogUtil.e(TAG, "hideDownloadFragment");
    	 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    	 ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
         ft.hide(downloadFragment);
         ft.commit();
         isShowDownloadFragment = false;
    }
    /**
     * 隐藏我的收藏
     */
    public void hideCollectFragment(){
    	// Removes but keeps the reference, so collectFragment.isVisible() is false afterwards and
    	// addCollectMusic skips its update.
    	LogUtil.e(TAG, "hideCollectFragment");
    	 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    	 ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
         ft.remove(collectFragment);
         ft.commit();
         isShowCollectFragment = false;
    }

    /**
     * 进入个人中心页面
     */
    public void showPersonalCenterFragment() {
        // onTimer and onActivityResult forward timer and VIP updates to this fragment once it
        // exists.
        LogUtil.e(TAG, "showPersonalCenterFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        if (personalCenterFragment == null) {
            personalCenterFragment = new PersonalCenterFragment();
        }
        ft.replace(R.id.main_layout, personalCenterFragment);
        ft.show(personalCenterFragment);
        ft.commit();

        isShowPersonalFragment = true;

    }
    /**
     * 显示 专辑详情页
     */
    public void showAlbumFragment(String title,ArrayList<MusicItems> list) {
        // The title and the MusicItems list are passed as arguments, the list as a Serializable,
        // and the same instance is reused across calls.
        LogUtil.e(TAG, "showAlbumFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        if (albumFragment == null) {
        	albumFragment = new AlbumFragment();
        }
       Bundle bundle = new Bundle();
       bundle.putString("title", title);
       bundle.putSerializable("list", list);
       albumFragment.setArguments(bundle);
        ft.replace(R.id.main_layout, albumFragment);
        ft.show(albumFragment);
        ft.commit(); 
       
        isShowAlbumFragment = true;
    }
    /**
     * 隐藏 专辑详情页
     */
    public void hideAlbumFragment(){
    	// Removes the fragment and keeps the reference; isShowAlbumFragment turning false is what
    	// stops onBackPressed from reaching this branch again.
    	LogUtil.e(TAG, "hideAlbumFragment");
    	 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    	 ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
         ft.remove(albumFragment);
         ft.commit();
         isShowAlbumFragment = false;
    }
    /**
     * 退出 个人中心
     */
    public void hidePersonalCenterFragment(){
    	// Removes the fragment and clears the flag; the field is kept, so onTimer can still call
    	// into it.
    	LogUtil.e(TAG, "hidePersonalCenterFragment");
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
   	 	ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
         ft.remove(personalCenterFragment);
         ft.commit();
         isShowPersonalFragment = false;
    }
    /**
     * 退出 本地音乐
     */
    public void hideNativieFragment(){
    	// Nulls the field after removal, so onPlay and onKeyCode stop calling into it and the next
    	// show creates a new NativeFragment.
    	LogUtil.e(TAG, "hideNativieFragment");
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
   	 	ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
        ft.remove(nativeFragment);
        ft.commit();
        isShowNativeFragment = false;
       nativeFragment = null;
    }
    
    /**
     * 显示搜索页面
     */
    
    public void showSearchFragment() {
        // Adds to main_layout only when the field is null; otherwise it shows the existing
        // instance.
        LogUtil.e(TAG, "showSearchFragment()");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
        if (searchFragment == null) {
        	searchFragment = new SearchFragment();
            ft.add(R.id.main_layout, searchFragment);
        }
        ft.show(searchFragment).commit();
        isShowSearchFragment = true;
    }
    /**
     * 隐藏搜索页面
     */
    
    public void hideSearchFragment(){
    	// Hides the current instance and then nulls the field, so the hidden fragment stays in the
    	// manager and the next show adds a new SearchFragment.
    	LogUtil.e(TAG, "hideSearchFragment");
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
   	 	ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
   	 	ft.hide(searchFragment);
   	 	ft.commit();
        isShowSearchFragment = false;
        searchFragment = null;
    }
    /**
     * 隐藏播放页面
     */
    public void hidePlayingFragment() {
        // Only hides, so mPlayFragment and its state survive for the next showPlayingFragment;
        // this needs the fragment to exist, which onBackPressed checks.
        LogUtil.e(TAG, "hidePlayingFragment");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0, R.anim.fragment_slide_down);
        ft.hide(mPlayFragment);
        ft.commit();
        isPlayFragmentShow = false;
    }
    /**
     * 显示 排行榜详情
     */
    public void showRankingDetailFragment(String name,String id,String picId,ArrayList<Music>list) {
        // Either an id or a list is enough to open the detail; only when both are null is a toast
        // shown instead. Example: id "7" with a null list opens the fragment, and that fragment
        // receives a null list argument.
        LogUtil.e(TAG, "showRankingDetailFragment---"+id+"---"+list);
        if (id==null&&list==null){
        	showToast("没有歌曲");
        }else{
        	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.fragment_slide_right_in, 0);
            if (rankingDetailFragment == null) {
                rankingDetailFragment = new RankingDetailFragment();
                ft.add(R.id.main_layout, rankingDetailFragment);
            }
            Bundle bundle=new Bundle();
            bundle.putString("name", name);
            bundle.putString("id",id);
            bundle.putString("picId", picId);
            bundle.putSerializable("list", list);
            rankingDetailFragment.setArguments(bundle);
            ft.show(rankingDetailFragment); 
            ft.commit();
         
            isShowRankingDetailFragment = true;
        }
    }
    /**
     * 隐藏排行榜详情
     */
    public void hideRankingDetailFragment(){
    	// Hides, then nulls the field, so the next show adds a fresh RankingDetailFragment and
    	// onPlay stops updating the hidden one.
    	LogUtil.e(TAG, "hideRankingDetailFragment");
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    	ft.setCustomAnimations(0, R.anim.fragment_slide_right_out);
    	ft.hide(rankingDetailFragment);
        ft.commit();
        isShowRankingDetailFragment = false;
        rankingDetailFragment = null;
    } 
    /**
     * Each press closes at most one layer, checked in this order: full player, local management,
     * local music, recent, collect, download, ranking detail, album, personal center, singer
     * detail, album search detail, search. The activity finishes only when none of them is open.
     */
    @Override
    public void onBackPressed() {
        if (mPlayFragment!=null&&isPlayFragmentShow) {
            hidePlayingFragment();
        } else if(native_manage!=null&&isShowNativemanageFragment){
        	// After the management screen closes, NativeFragment's static adapter is refreshed so
        	// the local list shows any changes made there.
        	hideNativiemanageFragment();
        	 //更新本地音乐主界面
        	 NativeFragment.adapter.notifyDataSetChanged();	    
        }else if(nativeFragment!=null&&isShowNativeFragment){
        	hideNativieFragment();
        	
        }else if(recentlylFragment!=null&&isShowRecentlyFragment){
        	hideRecentlyFragment();
        }else if(collectFragment!=null&&isShowCollectFragment){
        	hideCollectFragment();
        }else if(downloadFragment!=null&&isShowDownloadFragment){
        	hideDownloadFragment();
        }else if(rankingDetailFragment!=null&&isShowRankingDetailFragment){
        	hideRankingDetailFragment();
        }else if(isShowAlbumFragment&&albumFragment!=null){
        	hideAlbumFragment();
        }else if (personalCenterFragment!=null&&isShowPersonalFragment){
            hidePersonalCenterFragment();
        }else if (searchSingerDetailFragment!=null&&isShowSearchSingerDetailFragment){//搜索歌手详情界面存在就返回
            hideShowSearchSingerDetailFragment();
        }else if(searchAlbumDetailFragment!=null&&issearchAlbumDetailFragment){//搜索专辑详情界面存在就返回
        	hideSearchAlbumDetailFragment();
        }else if (searchFragment!=null&&isShowSearchFragment){
            hideSearchFragment();
        } else {
            finish();
        }
    } 
 
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult main", requestCode + "");
        if(requestCode==Constants.REQUEST_CODE.SETING_Activity&&resultCode==Constants.RESULT_CODE.CLEAR_CACHE){
        	LogUtil.e("REQUEST_CODE", "CLEAR_CACHE");
        	
        }

        // When returning from the VIP screen, the personal center re-reads its VIP state, but only
        // if that fragment has been created.
        if(requestCode==Constants.REQUEST_CODE.VIP_Activity){
            if (personalCenterFragment!=null){
                personalCenterFragment.updateVipStatus();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
       
		
	}
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    /**
     * Seeking happens only when the finger lifts, not on every progress change. If the service is
     * neither playing nor paused, there is nothing to seek, so the bar snaps back to 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == this.seekBar) {
            if (mPlayService.isPlaying() || mPlayService.isPaused()) {
                int progress = seekBar.getProgress();
                mPlayService.seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }
    /**
     * For online tracks the real length arrives after playback starts, so this overwrites the max
     * set from music.getDuration() in onPlay.
     */
    @Override
    public void onUpdateOnlineMax(int dur) {
        seekBar.setMax(dur);
        if (mPlayFragment != null) {
            mPlayFragment.updateMax(dur);
        }
    }

    //Service

    private class PlayServiceConnection implements ServiceConnection, KeyCodeCallback {

        /**
         * Stores the service and registers this activity for playback events and this connection
         * for key-code events before refreshAfterScan runs. It then chooses the first UI state: a
         * JSON Music passed in the launching intent's "music" extra opens the full player, video
         * mode shows RecommendFragment's current video, and otherwise the service's current music
         * is shown.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlayService = ((PlayService.LocalBinder) service).getService();
            mPlayService.setListener(MainActivity.this);
            mPlayService.setNativeNum(this);
            mPlayService.refreshAfterScan();

            LogUtil.e("onServiceConnected", "PlayService");
            if (getIntent().getStringExtra("music")!=null)
            {
                Music music=new Gson().fromJson(getIntent().getStringExtra("music"),Music.class);
                onPlay(music);
                showPlayingFragment();
            }else if (mPlayService.videoMode){
                updatePlayFragment(RecommendFragment.listVideo.get(RecommendFragment.currPlayVideo));
            }else {
                onPlay(mPlayService.getCurrentMusic());
            }
        }

        @Override

        public void onServiceDisconnected(ComponentName arg0) {
        }

        /**
         * Runs the updates through mHandler rather than directly in the callback. The local-song
         * count is first set from num and then, if selfFragment is visible, overwritten with
         * nativePlayList's size, and the local list is refreshed when it exists.
         */
        @Override
        public void onKeyCode(final int num) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    selfFragment.updataLocalSize(num);
                    if (selfFragment.isVisible()){
                        selfFragment.updataLocalSize(nativePlayList.size());
                    }
                    if (nativeFragment!=null) {
                        nativeFragment.updateList();
                    }
                }
            });
        }
    }
    /**
     * downloadService stays null until this runs, so dowdload can only be used after the binding
     * completes; the activity then receives the download callbacks below.
     */
    private class DownloadServiceConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadService=((DownloadService.DownloadBinder)service).getService();
            downloadService.setCallback(MainActivity.this);
            LogUtil.e("onServiceConnected", "DownloadService");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
    /**
     * Trivial accessor pair for the search keyword shared with the search fragments.
     */
    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }
    /** 添加播放的音乐到最近播放*/
    public void addRecentlyMusic(Music music){
    	// Skips the placeholder local entry that stands for having no songs. Any earlier copy is
    	// removed and the track is put at index 0. Local tracks match by getId() and online tracks
    	// by getMusicId(). Example: [A, B, C] with B played again becomes [B, A, C]. It then
    	// refreshes the visible list, the count and the database.
    	if (music.getType() == MusicType.LOCAL&&music.getTitle().equals("暂时没有音乐")){//在本地没有歌曲的时候 不加进去
    		return;
    	}
    	for (int i=0;i<recentLyPlayList.size();i++){
			// Only the first match is removed because the loop breaks; local tracks need a
			// non-null title for the placeholder check above.
			if (music.getType() == MusicType.LOCAL&&recentLyPlayList.get(i).getType() == MusicType.LOCAL&& recentLyPlayList.get(i).getId() == music.getId()){//如果已经存在了 先删除，再插入到第一个位置
				recentLyPlayList.remove(i);
				break;
			}
			if (music.getType() == MusicType.ONLINE&&recentLyPlayList.get(i).getType() == MusicType.ONLINE&& recentLyPlayList.get(i).getMusicId().equals(music.getMusicId())){//如果已经存在了 先删除，再插入到第一个位置
				recentLyPlayList.remove(i);
				break;
			}
		}
		recentLyPlayList.add(0,music);
		if (recentlylFragment!=null&&recentlylFragment.isVisible()){
			recentlylFragment.update();
		}
		if (selfFragment != null) {
            selfFragment.updataRecentlySize(recentLyPlayList.size());
        }
		db.addRecentMusic(music);
    }
    /**
     * 添加进入我的收藏----保存数据库，更新界面
     */
    public void addCollectMusic(Music music){

		// Uses the same matching rules as addRecentlyMusic, but a duplicate returns early, so
		// nothing is refreshed or written. New entries go to the end of the list, and the full
		// player updates its collect icon for this track.
		for (int i=0;i<collectPlayList.size();i++){
			if (music.getType() == MusicType.LOCAL&&collectPlayList.get(i).getType() == MusicType.LOCAL&& collectPlayList.get(i).getId() == music.getId()){//如果已经存在了
				return;
			}
			if (music.getType() == MusicType.ONLINE&&collectPlayList.get(i).getType() == MusicType.ONLINE&& collectPlayList.get(i).getMusicId().equals(music.getMusicId())){//如果已经存在了
				return;
			}
		}
		collectPlayList.add(music);
		if (collectFragment!=null&&collectFragment.isVisible()){
			collectFragment.update();
		}
		if (selfFragment != null) {
            selfFragment.updataCollectSize(collectPlayList.size());
        }
		if (mPlayFragment!=null){
			mPlayFragment.updateStoreStatus(music);
		}

		db.insertMusic(music, "collect_music");
    }
    
    /**将下载完成的歌曲插入本地数据库**/
    public void addDownloadMusic(Music music){
        // Appends without checking for duplicates, so a track downloaded twice appears twice.
        // downloadFragment is updated whenever it exists, whether or not it is visible.
        LogUtil.e("addDownloadMusic", music.getUri()+"-------");
    	downloadPlayList.add(music);
    	if (downloadFragment != null) {
            downloadFragment.update();
        }
    	if (selfFragment != null) {
            LogUtil.e("addDownloadMusic", downloadPlayList.size()+"=====");
            selfFragment.updatDownloadSize(downloadPlayList.size());
        }
    	db.insertMusic(music, "downloaded_music");
    }
    
    /**清空保存在数据库中的本地音乐**/
    public void clearNativeMusic(){
    	// Empties the downloaded list and the downloaded_music table and resets the count on
    	// SelfFragment; the files themselves are not touched here.
    	downloadPlayList.clear();
    	if(downloadFragment!=null){
    		downloadFragment.update();   
    	}
    	if (selfFragment != null) {
            selfFragment.updatDownloadSize(downloadPlayList.size());
        }
    	db.clearTable("downloaded_music");
    }
    
    /**
     * 从我的收藏中删除
     */
    public void cancelCollectMusic(Music music){
    	// Removes the first matching entry using the same local-id and online-musicId rules. The
    	// count, the visible list and db.deleteCollectMusic are updated even when no entry
    	// matched.
    	for (int i=0;i<collectPlayList.size();i++){
			if (music.getType() == MusicType.LOCAL&&collectPlayList.get(i).getType() == MusicType.LOCAL&& collectPlayList.get(i).getId() == music.getId()){//如果已经存在了
				collectPlayList.remove(i);
				break;
			}
			if (music.getType() == MusicType.ONLINE&&collectPlayList.get(i).getType() == MusicType.ONLINE&& collectPlayList.get(i).getMusicId().equals(music.getMusicId())){//如果已经存在了
				collectPlayList.remove(i);
				break;
			}
		}
    	if (selfFragment != null) {
            selfFragment.updataCollectSize(collectPlayList.size());
        }
    	if (collectFragment!=null&&collectFragment.isVisible()){
    		collectFragment.update();
		}
    	db.deleteCollectMusic(music);
    }
    /**从最近播放中删除------界面更新*/
    public void cancelRecentlyMusic(Music music){
    	// Mirror of cancelCollectMusic for the recent list: first match removed, count and visible
    	// list refreshed, then the database row deleted.
    	for (int i=0;i<recentLyPlayList.size();i++){
			if (music.getType() == MusicType.LOCAL&&recentLyPlayList.get(i).getType() == MusicType.LOCAL&& recentLyPlayList.get(i).getId() == music.getId()){//如果已经存在了
				recentLyPlayList.remove(i);
				break;
			}
			if (music.getType() == MusicType.ONLINE&&recentLyPlayList.get(i).getType() == MusicType.ONLINE&& recentLyPlayList.get(i).getMusicId().equals(music.getMusicId())){//如果已经存在了
				recentLyPlayList.remove(i);
				break;
			}
		}
    	if (selfFragment != null) {
            selfFragment.updataRecentlySize(recentLyPlayList.size());
        }
    	if (recentlylFragment!=null&&recentlylFragment.isVisible()){
    		recentlylFragment.update();
		}
    	db.deleteRecentMusic(music);
    }

    /**
     * Opens the WLAN warning with this activity as its listener, so the dialog's noMatter callback
     * arrives below.
     */
    @Override
    public void showWlanDialog() {
        WlanWarningDialog dailogNetworkTishi = new WlanWarningDialog(this, R.style.Dialog_dim_enable);
        dailogNetworkTishi.setListener(this);
        dailogNetworkTishi.show();
    }

    /**
     * The dialog's callback toggles play/pause on the service; it expects PlayService to be
     * connected.
     */
    @Override
    public void noMatter() {
        mPlayService.togglePlayPause();
    }

    public String getMusicID() {
        return musicID;
    }

    public void setMusicID(String musicID) {
        this.musicID = musicID;
    }
    /**开始下载**/
   public void dowdload(Music music, int type) {
	   // Hands music.clone() and the type to DownloadService, which reports back through the
	   // onDownLoad callbacks; this needs the download binding to be complete.
	   downloadService.startDownload(music.clone(),type);
}
/**
 * A finished download's Music is added to the downloaded list and table through addDownloadMusic.
 */
@Override
public void onDownLoadFinish(DownloadBean bean,String downloadid) {
    LogUtil.e("onDownLoadFinish", downloadid);
	addDownloadMusic(bean.getMusic());
}
/**
 * Tells the download screen a new item started, if that fragment has been created.
 */
@Override
public void onDownLoadStart(String downloadid) {
	if (downloadFragment != null) {
			downloadFragment.updateDownloading();
		}  
}
/**
 * Progress is forwarded only while the download screen is visible, keyed by download id with its
 * total and current length.
 */
@Override
public void onDownLoadLoad(String downloadid,long totlelengeth,long nowlength) {
	if(downloadFragment != null&&downloadFragment.isVisible()){
		downloadFragment.updateHolder(downloadid,totlelengeth, nowlength);
		}
}
@Override
public void onDownLoadFailed(String downloadid,Exception e) {
	
}
@Override
public void onDownLoadCancle(String downloadid) {
	
}
    /** 更新播放视频界面*/
	public VideoBean videoBean;
	/**
	 * Shows the current video in the mini player. Video progress is handled on a fixed 0 to 100
	 * seek range, and the play icon is set to playing. The bean is kept in videoBean and passed to
	 * the full player when it exists.
	 */
	public void updatePlayFragment(VideoBean videoBean){
	this.videoBean=videoBean;
    if (mPlayFragment != null) {
        mPlayFragment.updateVideo(videoBean);
	}
    ImageLoader.getInstance().displayImage(videoBean.getIcon_url(),picture,true, R.drawable.bg_play_default);
    tv_music_name.setText(videoBean.getName());
    tv_songer.setText(videoBean.getFm());
	seekBar.setMax(100);
        seekBar.setProgress(0);
    iv_icon_play_or_pause.setSelected(true);
    }
    //==========更新SelfFragment的头部
    /**
     * 更新我的的头部
     * */
    public void updateSelfHeader(){
    	// Asks SelfFragment to redraw its header, if it exists.
    	if (selfFragment!=null){
    		selfFragment.updateHeader();
    	}
    }
	/**存储卡数据库更新  数据变化时调用*/
	public void UpdateStore(Context context, String id) {
		// Asks the media scanner to index the downloaded file <download dir>/<id>.mp3; for
		// example, id "123" scans 123.mp3 in DownloadDir. From KitKat on, the Uri is built with
		// Uri.fromFile.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(Uri.fromFile(new File(DownloadDir.getDownloadDir()
					+ File.separator + id + ".mp3")));
			context.sendBroadcast(intent);
		} else {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + DownloadDir.getDownloadDir()
							+ File.separator + id + ".mp3")));
		}
	}
	/**
	 * Scans a single path with MediaScannerConnection and only logs when the scan completes.
	 */
	private void scanFile(String path) {
		MediaScannerConnection.scanFile(this, new String[]{path}, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Log.i("扫描完成", "Finished scanning " + path);
					}
				});
	}
    /**
     * Stops RecommendFragment's video manager when the service asks for the video player to be
     * torn down.
     */
    @Override
    public void destoryVideoServie() {
        if (recommendFragment!=null){
            recommendFragment.stopManager();
        }
    }

    /**
     * Service-side video controls reuse the same routing as the mini-player buttons, so videoMode
     * still chooses between video and audio.
     */
    @Override
    public void nextVideo() {
        playNext();
    }

    @Override
    public void preVideo() {
        playPre();
    }

    @Override
    public void playOrPauseViode() {
        playPauseVideo();
    }

    public String getSongerId() {
        return songerId;
    }

    public void setSongerId(String songerId) {
        this.songerId = songerId;
    }

    /**
     * The service reports that playback has actually begun; this is what turns the icon to playing
     * after onPlay has reset it.
     */
    @Override
    public void playStart() {
        iv_icon_play_or_pause.setSelected(true);
        if (mPlayFragment != null) {
            mPlayFragment.setPlay(true);
        }
    }
    /** 从数据库中获取保存的musicID 和播放地址*/
    public Music getDataBaseMusic(String musicID,String tableName){
        // Looks up a stored Music by its musicId in the given table through MusicDatabaseHelper.
        return db.getMusicByMusicId(musicID,tableName);
    }
}
