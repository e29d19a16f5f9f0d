/*
 * Loads the songs of one album and shows them in a list. The album id, name and cover URL come
 * from the fragment arguments. getData fetches the album's track entries. Message 1 then makes
 * getMusic send one song-detail request per track id. Each reply adds to musicLrc or to
 * skippedCount. When the two together match the number of tracks, message 17 builds Music objects
 * into music_list for the adapter. The handler also switches between the list and the no-data,
 * network-error and not-found layouts. onStop empties the shared lists and the counter. init reads
 * views from mView, so it needs onCreateView to have run first.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.OnlineListAdapter;
import com.gg.migumusic.bean.AlbumById;
import com.gg.migumusic.bean.LrcInfo;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑详情界面Fragment
 *@描述： 专辑详情界面
 */
public class SearchAlbumDetailFragment extends BaseFragment implements
        View.OnClickListener {

    private MainActivity mainActivity;
    private View mView;
    private ImageView mhead, mback;
    private ListView mlist;
    private RelativeLayout album_head;

    private LinearLayout play_all;
    private TextView mlistSize, albumName;//专辑中的总歌曲数量以及专辑名称
    private AlbumById albumID;//根据专辑id查询歌曲信息
    //如果网络请求的数据为空
    private LinearLayout nodate, nointernet, notfound;//相关数据
    /**
     * Replaced by the album response in getData; its size is the total that the completion check
     * in get compares against.
     */
    private List<AlbumById.AlbumByIdInfo> list = new ArrayList<>();//存放专辑列表里面的歌曲信息
    private List<Music> music_list = new ArrayList<>();//歌曲信息
    /**
     * Holds one entry per song whose detail request returned data, in the order the replies
     * arrived rather than album order.
     */
    private List<LrcInfo.LrcData> musicLrc = new ArrayList<>(); //存放歌词列表的信息
    private LrcInfo lrcinfo;
    /**
     * Together with musicLrc's size, this tells when every song request has been answered, whether
     * with data or without.
     */
    private int skippedCount = 0;//记录跳过的歌曲的数量
    private OnlineListAdapter adapter = null;//歌曲适配器

    /**
     * handle  处理数据
     */
    Handler mhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://根据歌曲id查询歌曲信息
                    getMusic(list);
                    break;
                case 2://没有数据
                    LogUtil.e("无数据", "无数据");
                    mlist.setVisibility(View.GONE);
                    nodate.setVisibility(View.VISIBLE);
                    nointernet.setVisibility(View.GONE);
                    notfound.setVisibility(View.GONE);
                    break;
                case 1688://网络错误
                    mlist.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    nointernet.setVisibility(View.VISIBLE);
                    notfound.setVisibility(View.GONE);
                    break;
                case 17://获取到了歌词，刷新列表
                    // Appends to music_list without clearing it first. Only onStop or the
                    // adapter's delete callback empties or shrinks that list.
                    for (int i = 0; i < musicLrc.size(); i++) {
                        Music mMusic = new Music();
                        mMusic.setDurl(musicLrc.get(i).getDurl());
                        mMusic.setDurl2(musicLrc.get(i).getDurl2());
                        mMusic.setDurl3(musicLrc.get(i).getDurl3());
                        mMusic.setDurl4(musicLrc.get(i).getDurl4());
                        mMusic.setSongerName(musicLrc.get(i).getSingername());//歌手名称
                        // An empty filesize leaves the Music size at its default. Long.valueOf
                        // would throw NumberFormatException on empty or non-numeric text.
                        if (!musicLrc.get(i).getFilesize().equals("")) {//有文件大小
                            mMusic.setFileSize(Long.valueOf(musicLrc.get(i).getFilesize()));//文件大小
                        }
                        mMusic.setMusicName(musicLrc.get(i).getSongname());//歌曲名称
                        mMusic.setPicUrl(musicLrc.get(i).getPicurl());//歌曲封面
                        // The flag was set in get to the requested track id, so each Music keeps
                        // the album's id for its track.
                        mMusic.setMusicId(musicLrc.get(i).getFlag());//歌曲flag
                        music_list.add(mMusic);
                        LogUtil.e("  id   " + music_list.get(i).getMusicId() + "这是音乐的名称", "" + music_list.get(i).getMusicName());
                    }
                    // The count reflects music_list after this pass, including any entries that
                    // were already in it.
                    mlistSize.setText("共" + music_list.size() + "首歌曲");
                    mlist.setVisibility(View.VISIBLE);
                    nodate.setVisibility(View.GONE);
                    nointernet.setVisibility(View.GONE);
                    notfound.setVisibility(View.GONE);
                    adapter.setList(music_list);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 在onCreateView中获取Activity对象，
        // 此时Activity已经创建
        mainActivity = (MainActivity) getActivity();
        mView = LayoutInflater.from(mainActivity).inflate(
                R.layout.fragment_album_detail, null);
        mView.setClickable(true);// 不希望点击穿透
        return mView;
    }

    @Override
    protected void init() {
        // The arguments must carry "name", "id" and "picId". If getArguments returns null, this
        // line throws. The "introduce" and "time" values are read but not kept.
        Bundle bundle = getArguments();
        String name = bundle.getString("name");
        String id = bundle.getString("id");
        String picId = bundle.getString("picId");
        bundle.getString("introduce");
        bundle.getString("time");

        album_head = (RelativeLayout) mView.findViewById(R.id.album_title_layout);
        mback = (ImageView) mView.findViewById(R.id.album_back);//返回键
        mhead = (ImageView) mView.findViewById(R.id.album_head);//专辑列表的头
        mlist = (ListView) mView.findViewById(R.id.album_listview);//专辑歌曲列表
        play_all = (LinearLayout) mView.findViewById(R.id.album_play_all);//全部播放

        //没有数据时的布局
        notfound = (LinearLayout) mView
                .findViewById(R.id.album_detail_notfound);
        nodate = (LinearLayout) mView
                .findViewById(R.id.album_detail_nodate);//没有数据画面
        nointernet = (LinearLayout) mView
                .findViewById(R.id.album_detail_internet);//网络连接错误画面
        // Until a handler message arrives, only the not-found layout is visible.
        mlist.setVisibility(View.GONE);
        nodate.setVisibility(View.GONE);
        nointernet.setVisibility(View.GONE);
        notfound.setVisibility(View.VISIBLE);
        albumName = (TextView) mView.findViewById(R.id.album_title);//专辑的名字
        mlistSize = (TextView) mView.findViewById(R.id.album_total_size);//专辑中的总歌曲数量

        // The delete callback removes the song from the same list the adapter was given, then
        // refreshes the view.
        adapter = new OnlineListAdapter(mainActivity, music_list, 2, new OnlineListAdapter.SetDeleteListener() {
            @Override
            public void onDelete(Music music) {
                music_list.remove(music);
                adapter.notifyDataSetChanged();
            }
        });

        //设置沉浸式需要先设置头部的控件设置
        if (isTranslucentStatus()) {

            setImmersion();
        }
        mlist.setAdapter(adapter);

        // 专辑图片
        if (picId != null) {//渲染专辑图片
            // Asks for a larger cover by swapping the size token in the URL. For example,
            // ".../100x100/a.jpg" becomes ".../500x500/a.jpg".
            String picImage = picId.replace("100x100", "500x500");
            ImageLoader.getInstance().displayImage(picImage, mhead, true, R.drawable
                    .bg_play_default);
        }
        albumName.setText(name);
        //根据专辑的id，获得这个专辑里面对应的歌曲信息
        getData(id);
    }


    /**
     * 设置沉浸式
     *@描述： 设置沉浸式
     */
    private void setImmersion() {


        // Pushes the header down by height via top padding, so its content sits below a
        // translucent status bar.
        album_head.setPadding(0, height, 0, 0);
    }

    @Override
    protected void setListener() {
        mback.setOnClickListener(this);
        play_all.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_back://返回按钮
                ((MainActivity) getActivity()).hideSearchAlbumDetailFragment();
                break;
            case R.id.album_play_all://全部播放
                // Passes the service the same music_list instance the adapter shows, then starts
                // playback at the first song.
                mainActivity.getPlayService().setMusicList(music_list);
                mainActivity.getPlayService().playAt(0);
                break;
        }
    }

    /**
     * 根据专辑id查询专辑详细
     */
    private void getData(String id) {
        // One Message serves both branches and is sent exactly once per response.
        final Message msg = new Message();
        RequestManager.getInstance(mainActivity).get(ServerUri.geturl(
                "/music/music/selectMusicByAlbum?", "yuyuio7890876",
                "135678908", "&albumId=", id), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("RANKING_INFO_albuminfo", "" + response);
                Gson gson = new Gson();
                albumID = gson.fromJson(response, AlbumById.class);
                // The new list may be null. The check below then sends message 2, and onStop
                // guards against null before clearing.
                list = albumID.getData();
                if (albumID.getData() != null && !albumID.getData().isEmpty()) {
                    //打印出所有的歌曲id和歌曲名称
                    for (int i = 0; i < list.size(); i++) {
                        LogUtil.e("List里面的内容", list.get(i).getMusicId() + "   歌曲名   " + list.get(i).getMusicName());
                    }
                    msg.what = 1;
                    mhandle.sendMessage(msg);//根据id查询歌曲信息
                } else {
                    msg.what = 2;
                    mhandle.sendMessage(msg);//没有数据的处理
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the error is only logged, so the not-found layout set in init stays
                // visible.
                LogUtil.e("VolleyError", "" + error);
            }
        });
    }

    /**
     * Sends one detail request per track. Tracks whose id is null send no request.
     */
    public void getMusic(List<AlbumById.AlbumByIdInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMusicId() != null) {
                get(list.get(i).getMusicId());
            }
        }
    }

    public void get(final String id) {
        RequestManager.getInstance(getActivity())
                .get(ServerUri.geturl("/music/onlineMusic/selectOnlineMusic?", "yuyuio7890876", "135678908", "&musicId=", id),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                LogUtil.e("根据歌曲id查找的网络信息", "" + s);
                                Gson gson = new Gson();
                                lrcinfo = gson.fromJson(s, LrcInfo.class);
                                // A reply with no data counts as skipped, so the completion check
                                // can still be reached without that song.
                                if (lrcinfo.getData() == null) {//歌词没有匹配上，忽略掉
                                    skippedCount += 1;
                                } else {//歌词不为空
                                    // Tags the data with the requested id, because replies can
                                    // arrive in any order and this is the only link back to the
                                    // track.
                                    lrcinfo.getData().setFlag(id);
                                    musicLrc.add(lrcinfo.getData());
                                    LogUtil.e("歌曲id", skippedCount + "    " + id);
                                }

                                // Example: an album of 5 tracks with 1 empty reply fires once 4
                                // details are collected (4 == 5 - 1). The size > 0 guard stops an
                                // empty list from matching as 0 == 0.
                                if (musicLrc.size() == list.size() - skippedCount
                                        && list.size() > 0) {
                                    Message msg = new Message();
                                    msg.what = 17;
                                    LogUtil.e("发送消息", "数据解析完成");
                                    mhandle.sendMessage(msg);
                                }
                                LogUtil.e("list的大小", "" + list.size());


                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                LogUtil.e("VolleyError", "" + error);
                                // Any failed song request switches to the network-error layout,
                                // even if other songs have already been collected.
                                mhandle.sendEmptyMessage(1688);
                            }
                        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // 清空数据
        music_list.clear();
        musicLrc.clear();

        if (list != null) {
            list.clear();
        }
        skippedCount = 0;
    }


}
