/*
 * Events the playback service sends to its bound client, covering timer, progress, song-change and
 * pause/resume events, plus the calls it forwards while a video is playing.
 */
package com.gg.migumusic.service;

import com.gg.migumusic.bean.Music;

/**
 * 暴露一些动作给上层建筑
 */
public interface PlaybackCallback {

    /**
     * 定时器变化时回调，
     * remain为剩余时间，
     * 为0时表示定时器已关闭
     */
    void onTimer(long remain);

    /**
     * 当播放暂停时可以触发，也可以忽略
     */
    void onPlayerPause();

    /**
     * 当播放开始时可以触发，也可以忽略
     */
    void playStart();

    /**
     * 当播放恢复时可以触发，也可以忽略
     */
    void onPlayerResume();

    /**
     * 当音频播放状态改变时可能会被触发，这些改变可以导致用户界面要改变
     */
    void onChange(Music playingItem);

    /**
     * 当播放歌曲的进度变化时可以触发该回调
     */
    void onPublish(int pct);

    /**
     * 更新在线曲目的最大值
     */
    void onUpdateOnlineMax(int duration);

    /**
     * Called from onPrepared when an online song is held back because of a mobile connection.
     */
    void showWlanDialog();

    //播放视频特有动作
    void preVideo();
    /**
     * Called from the notification buttons while the service is in video mode.
     */
    void playOrPauseViode();
    void nextVideo();
    void destoryVideoServie();
}
