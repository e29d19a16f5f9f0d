/*
 * Runs the full-screen now-playing screen. It reads the current track or video from the playback
 * service, shows its title, artist, cover, duration and lyrics, and sends button, seek-bar and
 * playlist-dialog actions back to the activity or the service. Outside callers push state in
 * through update, updateVideo, updateProcess, setPlay and updateMax. For online tracks, lyrics
 * come from a .lrc file under the app's external files directory; when that file is missing, a
 * signed network request fetches them, mhandle writes the response to that file and then loads it
 * into both lyric views. The fields music, isMusic and picUrl carry the current item from update
 * to the store, download and menu buttons, and init reads the view that onCreateView inflates.
 */
package com.gg.migumusic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.LrcInfo;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.bean.VideoBean;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.service.PlayModeEnum;
import com.gg.migumusic.service.PlayService;
import com.gg.migumusic.util.FileUtil;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.Preferences;
import com.gg.migumusic.util.StringUtil;
import com.gg.migumusic.util.SystemUtils;
import com.gg.migumusic.views.DownloadQualityDialog;
import com.gg.migumusic.views.LrcView;
import com.gg.migumusic.views.PlayListDialog;
import com.gg.migumusic.views.PlayMenuDialog;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;
import com.teltario.ServerSetting;

import java.io.File;
import java.io.IOException;

/**
 * 播放音乐
 *
 */
public class PlayFragment extends BaseFragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, DownloadQualityDialog.DownloadCallback, PlayListDialog.PlayListListener {

    /**
     * 主界面
     */
    MainActivity mainActivity;

    /**
     * 布局界面
     */
    View view;

    /**
     * 歌词文件的目录
     */
    String fileDir;

    /**
     * 标题
     */
    TextView title;

    /**
     * 歌手
     */
    TextView songer;

    /**
     * 背景
     */
    ImageView rl_play_fragment_bg;

    /**
     * 歌曲图片
     */
    ImageView iv_pic;

    /**
     * 当前播放位置TextView
     */
    TextView tv_current_time;

    /**
     * 总时间TextView
     */
    TextView tv_total_time;

    /**
     * 播放进度条
     */
    SeekBar sb_progress;

    /**
     * 播放按钮
     */
    ImageView iv_icon_play_or_pause;

    /**
     * Previous-track button; its tap goes to the activity's playPre.
     */
    ImageView iv_icon_left;

    /**
     * Next-track button; its tap goes to the activity's playNext.
     */
    ImageView iv_icon_right;

    /**
     * 顺序imageview
     */
    ImageView iv_shuf;

    /**
     * 显示菜单item
     */
    ImageView iv_menu_list;

    /**
     * 返回箭头
     */
    LinearLayout ll_back;

    /**
     * 顶部标题
     */
    RelativeLayout title_layout;

    /**
     * 全屏的歌词界面
     */
    LrcView lrc_view_full;

    /**
     * 单行歌词
     */
    LrcView lrc_view_single;

    /**
     * 单行歌词的布局
     */
    RelativeLayout rl_lrcview_single;

    /**
     * 收藏
     */
    ImageView iv_store;

    /**
     * 下载按钮
     */
    ImageButton ib_download;

    /**
     * 分享
     */
    ImageButton iv_share;

    /**
     * 更多
     */
    ImageView more;

    /**
     * 当前的音乐
     */
    Music music;

    /**
     * Playlist dialog, built anew on each tap of the list button. It is kept so that update and
     * the delete and clear callbacks can refresh its highlighted position and item count. It stays
     * null until the first tap.
     */
    PlayListDialog dailogPlayList;

    /**
     * 图片地址
     */
    String picUrl;

    /**
     * 点击收藏的条件，播放的是音乐才能收藏。
     */
    boolean isMusic = false;

    /**
     * Only inflates the layout and resolves the lyrics directory; the views are looked up later in
     * init, which needs view to be set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mainActivity = (MainActivity) getActivity();

        // 歌词文件的目录
        fileDir = mainActivity.getApplicationContext().getExternalFilesDir(null)
                .getAbsolutePath();

        view = inflater.inflate(R.layout.fragment_play, container, false);

        // 拦截点击，防止点击穿透到下面的界面
        view.setClickable(true);

        return view;
    }

    @Override
    protected void init() {

        title = (TextView) view.findViewById(R.id.title);

        songer = (TextView) view.findViewById(R.id.songer);

        rl_play_fragment_bg = (ImageView) view.findViewById(R.id.iv_play_fragment_bg);

        iv_pic = (ImageView) view.findViewById(R.id.iv_pic);

        tv_current_time = (TextView) view.findViewById(R.id.tv_current_time);

        tv_total_time = (TextView) view.findViewById(R.id.tv_total_time);

        sb_progress = (SeekBar) view.findViewById(R.id.sb_progress);

        iv_icon_play_or_pause = (ImageView) view
                .findViewById(R.id.iv_icon_play_or_pause);

        iv_icon_left = (ImageView) view.findViewById(R.id.iv_icon_left);

        iv_icon_right = (ImageView) view.findViewById(R.id.iv_icon_right);

        iv_shuf = (ImageView) view.findViewById(R.id.iv_shuf);

        iv_menu_list = (ImageView) view.findViewById(R.id.iv_menu_list);

        ll_back = (LinearLayout) view.findViewById(R.id.ll_back);

        title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);

        // 全屏的歌词界面
        lrc_view_full = (LrcView) view.findViewById(R.id.lrc_view_full);

        // 单行的歌词
        lrc_view_single = (LrcView) view.findViewById(R.id.lrc_view_single);

        iv_store = (ImageView) view.findViewById(R.id.iv_store);

        ib_download = (ImageButton) view.findViewById(R.id.ib_download);

        iv_share = (ImageButton) view.findViewById(R.id.iv_share);

        // 放单行歌词的布局
        rl_lrcview_single = (RelativeLayout) view.findViewById(R.id.rl_lrcview_single);

        // 更多的ImageView
        more = (ImageView) view.findViewById(R.id.more);

        // 设置默认全屏的歌词界面不显示
        lrc_view_full.setVisibility(View.GONE);

        // 设置播放的按钮为未选中
        iv_icon_play_or_pause.setSelected(false);

        // A "music" extra in the launching intent means a new track was picked elsewhere. The
        // service leaves video mode and stops, the JSON is decoded, the screen is filled, and only
        // then does playback start. Without the extra, the screen mirrors whatever the service
        // already holds.
        if (getActivity().getIntent().getStringExtra("music") != null) {// 非正在播放歌曲界面进入时
            mPlayService.videoMode = false;
            mPlayService.stop();

            music = new Gson().fromJson(getActivity().getIntent().getStringExtra("music"), Music.class);
            // playMusic is handed this same object, so its uri is copied from durl before that
            // call.
            music.setUri(music.getDurl());
            update(music);

            mPlayService.playMusic(music);
        } else {

            // In video mode the screen is filled from the activity's videoBean instead of from the
            // music list.
            if (mPlayService.videoMode) {// 判断是视频还是音乐
                updateVideo(mainActivity.videoBean);
            } else {// 是音乐时的处理
                update(mPlayService.getCurrentMusic());

                if (mPlayService.isPlaying()) { // 设置播放按钮的状态
                    setPlay(true);
                } else {
                    setPlay(false);
                }
            }
        }

        // Runs in every branch and sets the total-time label from the service's current item,
        // overwriting what update or updateVideo wrote there.
        if (mPlayService.getCurrentMusic() != null) {
            tv_total_time.setText(SystemUtils.formatTime("mm:ss",
                    mPlayService.getCurrentMusic().getDuration()));
        }

        // 获取播放类型（顺序还是随机）
        initPlayMode();

        // isTranslucentStatus and height come from the base fragment; the same padding is applied
        // again in onResume.
        if (isTranslucentStatus()) {
            setImmersion();
        }

    }

    /**
     * Pushes the title bar down by height so that it is not drawn under a translucent status bar.
     */
    private void setImmersion() {
        title_layout.setPadding(0, height, 0, 0);
    }

    /**
     * 音量的监听广播
     */
    private BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * 当一首歌曲开始播放的时候或 正在播放的音乐被删除时，下一首歌曲开始播放时需要更新该方法。
     *
     * @param music
     */
    public void update(Music music) {

        // A null music leaves every view unchanged, so the previous item stays on screen.
        if (music != null) {
            isMusic = true;

            this.music = music;// 更新当前的音乐

            // Cleared first so that the star reflects only the collection scan below, not the
            // previous track.
            iv_store.setSelected(false);// 重置收藏的状态

            // Keeps an open playlist dialog's highlight in step with the service's current index.
            if (dailogPlayList != null) {
                dailogPlayList.refreshPosition(mPlayService.getCurrentIndex());
            }

            // 需要根据音乐状态，如果不同，样式需要重新设置
            if (music.getType() == MusicType.LOCAL) {// 如果是本地音乐

                // 标题
                title.setText(music.getTitle());

                // 歌手
                songer.setText(music.getArtist());

                // 播放时间
                sb_progress.setMax((int) music.getDuration());

                // The bar's maximum is the duration, so positions later passed to updateProcess
                // must use the same unit as getDuration.
                sb_progress.setProgress(0);

                // 总的时间的mTextView
                tv_total_time.setText(SystemUtils.formatTime("mm:ss",
                        music.getDuration()));

                // 如果是本地音乐，图片是默认的图片。
                rl_play_fragment_bg.setImageResource(R.drawable.bg_play_default);

                iv_pic.setImageResource(R.drawable.bg_play_default);

                // 更新当前歌曲的歌词
                loadLrc(null);

                // 判断当前音乐是否被收藏
                for (int i = 0; i < MainActivity.collectPlayList.size(); i++) {
                    // 如果类型和id都相等表示当前音乐已经被收藏了
                    if (MainActivity.collectPlayList.get(i).getType() == MusicType.LOCAL
                            && MainActivity.collectPlayList.get(i).getId() == music
                            .getId()) {
                        // Local tracks match by numeric id with ==, online ones by musicId with
                        // equals. The type is compared too, so a local and an online item with
                        // equal ids are never confused.
                        iv_store.setSelected(true);
                        break;
                    }
                }

                /**
                 * 一些不相干的按钮
                 */
                iv_store.setVisibility(View.INVISIBLE);
                // Local tracks offer no download, share or menu, so these controls are hidden. The
                // star is hidden as well, although isMusic stays true.
                ib_download.setVisibility(View.INVISIBLE);
                iv_share.setVisibility(View.INVISIBLE);
                more.setVisibility(View.INVISIBLE);
                return;
            } else {// 在线音乐

                // 歌曲图片
                if (music.getPicUrl() != null) {
                    // The background gets the cover address as given; the true flag and the
                    // default drawable are passed straight to ImageLoader.
                    ImageLoader.getInstance().displayImage(music.getPicUrl(),
                            rl_play_fragment_bg, true,
                            R.drawable.bg_play_default);

                    title.setText(music.getMusicName());

                    picUrl = music.getPicUrl();// 图片地址,以前的图片比较小，现在换成大的图片

                    // Swaps the size token in the cover address, so an address ending in
                    // "100x100.jpg" becomes "500x500.jpg". The result is kept in picUrl for the
                    // more menu. An address without the token is used unchanged.
                    picUrl = picUrl.replace("100x100", "500x500");

                    ImageLoader.getInstance().displayImage(picUrl, iv_pic, true,
                            R.drawable.bg_play_default);
                } else {
                    iv_pic.setImageResource(R.drawable.bg_play_default);
                }


                /**
                 * 设置歌名和歌手
                 */
                title.setText(music.getMusicName());
                // A missing singer name shows the placeholder text instead of an empty label.
                songer.setText(music.getSongerName() == null ? "未知" : music.getSongerName());

                sb_progress.setMax((int) music.getDuration());

                sb_progress.setProgress(0);

                // 播放的时间
                tv_total_time.setText(SystemUtils.formatTime("mm:ss", music.getDuration()));

                /**
                 * 加载歌词
                 */
                String lrcPath = getLrcFilePath(music.getMusicId());
                // A null path (no musicId, or a path that resolves outside fileDir) counts as no
                // file.
                boolean fileExist = lrcPath != null && FileUtil.fileExist(lrcPath);
                LogUtil.e("fileExist", fileExist + "");

                /**
                 * 开始搜索歌词
                 */
                searchLrc();

                /**
                 * 如果文件不存在就去网络下载歌词，如果文件存在，就直接读取该文件中的歌词。
                 */
                if (lrcPath == null) {
                    // There are three outcomes. With no usable path, null goes to the lyric views.
                    // With a path but no file, the network fetch starts and the searching display
                    // stays until mhandle loads the new file. With an existing file, it is loaded
                    // at once.
                    loadLrc(null);
                } else if (!fileExist){
                    getLrc(music.getMusicId());
                }else {
                    loadLrc(lrcPath);
                }

                // 判断当前音乐是否被收藏
                for (int i = 0; i < MainActivity.collectPlayList.size(); i++) {
                    // 如果类型和id都相等表示当前音乐已经被收藏了
                    if (MainActivity.collectPlayList.get(i).getType() == MusicType.ONLINE &&
                            MainActivity.collectPlayList.get(i).getMusicId().equals(music.getMusicId())) {
                        iv_store.setSelected(true);
                        break;
                    }
                }
                // Online tracks show again the controls that a previous local track or video may
                // have hidden.
                iv_store.setVisibility(View.VISIBLE);
                ib_download.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.VISIBLE);
                more.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * 更新收藏的状态
     *
     * @param music
     */
    public void updateStoreStatus(Music music) {

        // Only ever selects the star and never clears it; clearing happens in update and onClick.
        // It reads this.music, so a current music must already be set.
        if (music.getType() == MusicType.LOCAL && music.getId() == this.music.getId()) {
            iv_store.setSelected(true);
        } else if (music.getType() == MusicType.ONLINE && music.getMusicId().equals(this.music.getMusicId())) {
            iv_store.setSelected(true);
        }

    }

    /**
     * Fills the screen for a video. It hides the music-only controls and sets isMusic false, so
     * taps on store, download and menu do nothing, and hands null to the lyric views. The bar gets
     * a placeholder maximum of 100 until updateMax supplies the real length.
     */
    public void updateVideo(VideoBean videoBean) {
        iv_store.setVisibility(View.INVISIBLE);
        ib_download.setVisibility(View.INVISIBLE);
        iv_share.setVisibility(View.INVISIBLE);
        more.setVisibility(View.INVISIBLE);

        isMusic = false;
        iv_store.setSelected(false);// 设置收藏的状态

        title.setText(videoBean.getName());

        songer.setText(videoBean.getFm());

        sb_progress.setMax(100); // 播放的时间

        sb_progress.setProgress(0);// 播放进度为0

        // Marks the button as playing without asking the service.
        iv_icon_play_or_pause.setSelected(true);

        // 时间改变
        tv_total_time.setText(SystemUtils.formatTime("mm:ss", 0L));

        rl_play_fragment_bg.setImageResource(R.drawable.bg_play_default);

        ImageLoader.getInstance().displayImage(videoBean.getIcon_url(), iv_pic, true, R.drawable.bg_play_default);

        // 加载歌词
        loadLrc(null);
    }

    /**
     * 设置进度条的最大值
     *
     * @param max
     */
    public void setMaxProcess(int max) {
        // Replaces only the maximum; the current progress and the time labels stay as they are.
        sb_progress.setMax(max);
    }

    /**
     * 更新进度
     *
     * @param process
     */
    public void updateProcess(int process) {

        // Called again and again with the playback position. It moves the bar, scrolls whichever
        // lyric view is visible and rewrites the elapsed-time label. Hidden lyric views are
        // skipped, so a view that becomes visible catches up on the next call.
        try {
            sb_progress.setProgress(process);

            // 滚动歌词
            if (lrc_view_full.getVisibility() != View.GONE) {
                lrc_view_full.updateByTime(process);
            }

            // 单行歌词滚动
            if (rl_lrcview_single.getVisibility() != View.GONE) {
                lrc_view_single.updateByTime(process);// 进行滚动
            }

            // 上面歌曲的进度
            tv_current_time.setText(SystemUtils.formatTime("mm:ss", process));
        } catch (Exception e) {

        }

    }

    /**
     * 设置播放暂停按钮
     *
     * @param play
     */
    public void setPlay(boolean play) {
        // Only toggles the selected state of the button; it does not start or stop playback.
        iv_icon_play_or_pause.setSelected(play);
    }

    /**
     * 设置监听事件
     */
    @Override
    protected void setListener() {

        // Every control shares this fragment's onClick, which tells them apart by view id.
        iv_icon_left.setOnClickListener(this);

        iv_icon_right.setOnClickListener(this);

        iv_icon_play_or_pause.setOnClickListener(this);

        iv_shuf.setOnClickListener(this);

        iv_menu_list.setOnClickListener(this);

        ll_back.setOnClickListener(this);

        lrc_view_full.setOnClickListener(this);

        rl_lrcview_single.setOnClickListener(this);

        iv_store.setOnClickListener(this);

        ib_download.setOnClickListener(this);

        iv_share.setOnClickListener(this);

        more.setOnClickListener(this);

        // seekbar值改变的监听事件
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Acts when the user lets go of the bar. If a track is playing or paused, it seeks the
            // service and moves the visible lyrics to the new spot. Otherwise the bar snaps back
            // to 0.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 如果当前的音乐正在播放，用户手动拖动了进度条会根据当前拖动到的进度播放
                if (seekBar == sb_progress){
                    if (mPlayService.isPlaying() || mPlayService.isPaused()) {

                        int progress = sb_progress.getProgress();

                        mPlayService.seekTo(progress);

                        if (lrc_view_full.getVisibility() != View.GONE) {
                            lrc_view_full.updateByTime(progress);
                        }

                        if (rl_lrcview_single.getVisibility() != View.GONE) {
                            // 单行歌词滚动
                            lrc_view_single.updateByTime(progress);
                        }
                    } else {
                        // 主要针对在没有音乐播放的时候，拖动进度条时处理
                        sb_progress.setProgress(0);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Fires both for drags and for setProgress calls from updateProcess, so the elapsed
            // label follows the bar in both cases.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                tv_current_time.setText(SystemUtils.formatTime("mm:ss",
                        seekBar.getProgress()));
            }
        });


    }

    /**
     * Each time the screen returns, this hides the soft keyboard, registers for volume broadcasts
     * on the application context and applies the status-bar padding again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 隐藏输入法
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // 音量变化的监听处理
        IntentFilter filter = new IntentFilter(
                "android.media.VOLUME_CHANGED_ACTION");
        mainActivity.getApplicationContext()
                .registerReceiver(mVolumeReceiver, filter);

        if (isTranslucentStatus()) {
            setImmersion();
        }
    }

    /**
     * Unregisters from the same application context that was used for registration, before the
     * base class tears down.
     */
    @Override
    public void onDestroy() {

        mainActivity.getApplicationContext().unregisterReceiver(
                mVolumeReceiver);

        super.onDestroy();
    }

    /**
     * Routes each tap by view id. Playback actions go through the activity; playlist edits come
     * back through the dialog callbacks below.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.iv_icon_left) {
            // 上一首
            mainActivity.playPre();

        } else if (id == R.id.iv_icon_right) {
            // 下一首
            mainActivity.playNext();

        } else if (id == R.id.iv_icon_play_or_pause) {
            // 暂停或者播放
            mainActivity.playPauseVideo();

        } else if (id == R.id.iv_shuf) {
            // 改变播放的模式
            switchPlayMode();

        } else if (id == R.id.iv_menu_list) {
            // 显示播放列表
            if (mPlayService.videoMode){
                // Video playback has no music list to show, so only a toast appears.
                showToast("播放列表没有数据");
            }else {
                // Built from the service's shared list each time, so it reflects changes made
                // since the dialog was last opened.
                dailogPlayList = new PlayListDialog(mainActivity,
                        R.style.Dialog_no_bg, PlayService.getMusicList2());
                dailogPlayList.setPlayListListener(this);
                dailogPlayList.setPlayingPosition(mPlayService.getCurrentIndex());
                dailogPlayList.showDialog();
            }

        } else if (id == R.id.ll_back) {// 退出当前播放的Fragment

            mainActivity.hidePlayingFragment();

        } else if (id == R.id.rl_lrcview_single) { // 显示全屏的歌词

            // Tapping the single-line lyrics swaps to full-screen lyrics, and tapping those swaps
            // back. Neither view is repositioned here; the next updateProcess call does that.
            lrc_view_full.setVisibility(View.VISIBLE);
            rl_lrcview_single.setVisibility(View.GONE);

        } else if (id == R.id.lrc_view_full) { // 显示单行的歌词

            rl_lrcview_single.setVisibility(View.VISIBLE);
            lrc_view_full.setVisibility(View.GONE);

        } else if (id == R.id.iv_store) {// 收藏

            // 只有播放的是音乐时才可以收藏
            if (isMusic) {
                // 未收藏时进行收藏
                if (!iv_store.isSelected()) {
                    // Toggles the star and the collection together: an unselected star means add,
                    // a selected star means remove.
                    iv_store.setSelected(true);
                    // 收藏当前音乐
                    mainActivity.addCollectMusic(music);
                } else {
                    iv_store.setSelected(false);
                    // 取消收藏
                    mainActivity.cancelCollectMusic(music);
                }
            }

        } else if (id == R.id.ib_download) {// 下载按钮

            // A download is offered only when a music item, not a video, is showing and the track
            // is online.
            if (isMusic) {
                if (music.getType() == MusicType.ONLINE) {

                    // 首先要判断是否下载过当前的歌曲。
                    File file1 = new File(DownloadDir.getDownloadDir() + File.separator + music.getMusicName() +
                            "-" + music.getSongerName() + "-标清.mp3");
                    // Only the standard-quality file name is checked, built as name-singer-标清.mp3
                    // in the download directory; for example, name A and singer B give
                    // "A-B-标清.mp3".
                    if (file1.exists()) {
                        Toast.makeText(mainActivity, "已下载该歌曲", Toast.LENGTH_SHORT).show();
                    } else {
                        // A null or empty second address means there is no downloadable source.
                        // Otherwise the quality dialog opens and reports back through download.
                        if (music.getDurl2() != null && !music.getDurl2().equals("")) {
                            DownloadQualityDialog dailogDownloadTishi = new DownloadQualityDialog(
                                    mainActivity, R.style.Dialog_no_bg, music);
                            dailogDownloadTishi.setDownloadCallback(this);
                            dailogDownloadTishi.showDialog();
                        } else {
                            Toast.makeText(mainActivity, "暂时没有下载资源", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

        } else if (id == R.id.iv_share) { // 分享

            showToast("未开放");

        } else if (id == R.id.more) {// 更多菜单

            if (isMusic) {
                if (music.getType() == MusicType.ONLINE) {
                    // Passes picUrl, the enlarged cover address set in update, along with the
                    // music.
                    PlayMenuDialog dailogPlayMenu = new PlayMenuDialog(mainActivity, R.style.Dialog_no_bg, music, picUrl);
                    dailogPlayMenu.show();
                }
            }
        }

    }

    /**
     * 改变播放类型（循环，只有一首，随机）
     */
    private void switchPlayMode() {
        // Cycles LOOP to SHUFFLE to ONE and back to LOOP, with a toast for the new mode. The
        // default branch saves any other mode unchanged.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (mode) {
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                showToast(R.string.mode_shuffle);
                break;
            case SHUFFLE:
                mode = PlayModeEnum.ONE;
                showToast(R.string.mode_one);
                break;
            case ONE:
                mode = PlayModeEnum.LOOP;
                showToast(R.string.mode_loop);
                break;
            default:
                break;
        }
        // Saved first because initPlayMode reads the mode back from Preferences, not from this
        // local variable.
        Preferences.savePlayMode(mode.value());
        initPlayMode();// 根据上面保存的播放方式进行更新view
    }

    /**
     * 初始化播放模式
     */
    private void initPlayMode() {
        int mode = Preferences.getPlayMode();
        // The stored mode number becomes the icon's drawable level, so the icon resource needs a
        // level for each mode value.
        iv_shuf.setImageLevel(mode);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (seekBar == sb_progress) {
            if (mPlayService.isPlaying() || mPlayService.isPaused()) {

                int progress = sb_progress.getProgress();

                // 跳转到指定位置
                mPlayService.seekTo(progress);

            } else {
                sb_progress.setProgress(0);
            }

        }

    }

    /**
     * Called by the playlist dialog with the index of the tapped row.
     */
    @Override
    public void chosePos(int pos) {
        // 播放选中位置的音乐
        mPlayService.playAt(pos);
    }

    /**
     * Treats the shared list as already shortened. An empty list shows the service's placeholder.
     * Removing the playing row plays whatever now sits at that index. Removing a row above it
     * moves the current index down by one (current 5, deleted 2 gives 4), so the same track stays
     * current. Rows below the playing one need no change.
     */
    @Override
    public void deletPos(int deletePos) {
        if (dailogPlayList != null) {
            dailogPlayList.updateCountText();
        }

        if (PlayService.getMusicList2().size() == 0) {
            mPlayService.showEmptyPlaceholder();
        } else if (mPlayService.getCurrentIndex() == deletePos) {
            // 播放选中位置的音乐
            mPlayService.playAt(deletePos);
        }else if (mPlayService.getCurrentIndex() > deletePos) {
            mPlayService.decrementCurrentIndex();
        }
    }

    /**
     * Called when the whole list is cleared; it refreshes the dialog's count and shows the
     * service's empty placeholder.
     */
    @Override
    public void clear() {
        if (dailogPlayList != null) {
            dailogPlayList.updateCountText();
        }
        mPlayService.showEmptyPlaceholder();
    }

    /**
     * The dialog changed the play mode, so the mode is read again to make the icon match.
     */
    @Override
    public void changeMode() {
        initPlayMode();
    }

    /**
     * 更新进度条最大值 在视频播放时，要根据加载的资源来改变。
     *
     * @param dur
     */
    public void updateMax(int dur) {
        // For a video, once the resource's length is known, this replaces the placeholder maximum,
        // resets the bar to the start and shows the new total.
        sb_progress.setMax(dur);
        sb_progress.setProgress(0);// 改变播放进度
        tv_total_time.setText(SystemUtils.formatTime("mm:ss", dur));
    }

    /**
     * 处理歌词请求的结果
     */
    Handler mhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The no-argument Handler binds to the looper of the thread that creates the fragment.
            // Only what 0, which getLrc's success listener sends, is handled here.
            switch (msg.what) {
                case 0:

                    // 解析Json数据
                    Gson gson = new Gson();

                    // Null data in the reply means there are no lyrics, so null goes to the views
                    // and no file is written.
                    LrcInfo lrcInfo = gson.fromJson(msg.obj.toString(),
                            LrcInfo.class);

                    if (lrcInfo.getData() == null) {
                        loadLrc(null);
                    } else {

                        // 歌词id
                        String musicid = msg.getData().get("musicid").toString();

                        String lrc = lrcInfo.getData().getLrc();

                        String lrcPath = getLrcFilePath(musicid);
                        // The same directory check that update uses guards the write; an id that
                        // resolves outside fileDir writes nothing.
                        if (lrcPath == null) {
                            loadLrc(null);
                            break;
                        }

                        // 歌词写文件
                        FileUtil.writObjectIntoSDcard2(mainActivity.getApplicationContext(), fileDir, musicid + ".lrc", lrc);

                        // loadLrc receives only a path, so the file has to be written before it is
                        // loaded.
                        loadLrc(lrcPath);
                    }
                    break;
            }
        }
    };

    /**
     * 获取歌词
     *
     * @param musicid
     */
    public void getLrc(final String musicid) {

        // 网络请求的参数
        String params = "key=YOUR_APP_KEY&phoneNo=100000000&imei=yuyuio7890876&musicId="
                + musicid;

        // 参数的排序
        String s = StringUtil.sortString(params, "&");

        // 网络请求的URL
        String url = ServerSetting.url("http://203.0.113.10:7777/music/onlineMusic/selectOnlineMusic?")
                + params
                + "&sign="
                + StringUtil.getSign(s);

        // The signature is computed over the parameters after StringUtil.sortString sorts them on
        // "&". The URL carries the parameters in their first order, followed by sign. The GET goes
        // through the shared RequestManager.
        RequestManager.getInstance(mainActivity).get(url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("lrc info", response + "");

                        // 描述Handle的消息
                        Message message = new Message();
                        // The body and the musicid travel together in one Message, so the handler
                        // names the file after the id that was requested.
                        message.what = 0;

                        // 请求的结果
                        message.obj = response;

                        Bundle b = new Bundle();// 存放数据
                        b.putString("musicid", musicid);

                        message.setData(b);

                        mhandle.sendMessage(message);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failed request is only logged; no lyrics are loaded afterwards.
                        LogUtil.e("VolleyError", error + "");
                    }
                });
    }

    /**
     * 加载歌词
     *
     * @param path
     */
    private void loadLrc(String path) {

        // Both lyric views always load the same path; callers pass null when there is no file.
        lrc_view_full.loadLrcFile(path);

        // 中间单行歌词
        lrc_view_single.loadLrcFile(path);

        // 歌词界面显示时，从头开始更新歌词
        if (lrc_view_full.getVisibility() != View.GONE) {
            // Only visible views are reset to time 0; a hidden view is positioned by later
            // updateProcess calls once it is shown.
            lrc_view_full.updateByTime(0L);
        }

        // 更新单行歌词
        if (rl_lrcview_single.getVisibility() != View.GONE) {
            lrc_view_single.updateByTime(0L);
        }

    }

    /**
     * 歌词文件的路径，不在歌词目录内时返回null
     *
     * @param musicId
     */
    private String getLrcFilePath(String musicId) {
        // A null id gives no file name, so there is no path.
        if (musicId == null) {
            return null;
        }
        File base = new File(fileDir);
        File file = new File(base, musicId + ".lrc");
        try {
            String basePath = base.getCanonicalPath();
            // Resolves both paths canonically and accepts the file only if it lies inside fileDir.
            // For example, id "42" gives fileDir/42.lrc, while an id containing "../" resolves
            // elsewhere and yields null. The added separator keeps a sibling directory whose name
            // merely begins with fileDir's name from matching.
            if (file.getCanonicalPath().startsWith(basePath + File.separator)) {
                return fileDir + File.separator + musicId + ".lrc";
            }
        } catch (IOException e) {
            // An I/O failure while resolving is logged and handled like an outside path.
            LogUtil.e("lrc path", e + "");
        }
        return null;
    }

    /**
     * 搜索歌词
     */
    private void searchLrc() {
        // update calls this before choosing a source; a later loadLrc replaces the searching
        // display.
        lrc_view_full.showSearching();
        lrc_view_single.showSearching();
    }

    /**
     * Callback from the quality dialog opened in onClick; it passes that dialog's music and type
     * straight to the activity.
     */
    @Override
    public void download(Music music, int type) {
        mainActivity.dowdload(music, type);
    }

}
