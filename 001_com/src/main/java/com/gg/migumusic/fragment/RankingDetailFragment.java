/*
 * Shows the songs of one ranking or recommendation list, choosing the source in init() from the
 * fragment arguments. A serialized song list is shown at once, an id containing "recommend" is
 * fetched through getMusicList(), and any other id is fetched through getData(). Both network
 * paths parse the reply with Gson into the rankingDetailList field and post a Message to mhandle.
 * Handler case 0 or 1 rebuilds the adapter, and case 3 shows the no-network layout. Every path
 * drops songs whose getDurl2() is null before binding, so the list, the song count text and the
 * play-all queue all hold the same filtered songs.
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
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.RankingDetailInfo;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.StringUtil;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;
import com.teltario.ServerSetting;

import java.util.ArrayList;

public class RankingDetailFragment extends BaseFragment implements View.OnClickListener {
    private ListView listview;
    private RankingDetailInfo rankingDetailList;
    /**
     * Starts empty and is replaced, not refilled, by each load; the delete callbacks and the
     * play-all button read whichever list was last assigned.
     */
    private ArrayList<Music> list = new ArrayList<>();
    private OnlineListAdapter adapter;
    private View view;
    private ImageView back, share, iv_title_bg;
    private TextView title, tv_total_size;
    private LinearLayout ll_play_all;
    private RelativeLayout title_layout;
    /**
     * State layouts toggled by mhandle: nodate when the reply holds no data and nointernet when a
     * request fails, while init() shows notfound until a reply arrives.
     */
    LinearLayout notfound, nodate, nointernet;
    /**
     * Created on the thread that builds the fragment, so handleMessage runs there and can touch
     * views; what=0 comes from getData(), 1 from getMusicList() and 3 from either error listener.
     */
    Handler mhandle = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // Reads the data parsed just before the message was sent; a null list switches
                    // to the empty-data layout and breaks out here, leaving the previous adapter
                    // in place.
                    list = rankingDetailList.getData();
                    if (list == null) {
                        listview.setVisibility(View.GONE);
                        nodate.setVisibility(View.VISIBLE);
                        nointernet.setVisibility(View.GONE);
                        notfound.setVisibility(View.GONE);
                        break;
                    } else {
                        listview.setVisibility(View.VISIBLE);
                        nodate.setVisibility(View.GONE);
                        nointernet.setVisibility(View.GONE);
                        notfound.setVisibility(View.INVISIBLE);
                    }

                    //移除下载地址为空的数据
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDurl2() == null) {
                            list.remove(i);
                            i--;
                        }
                    }
                    // The third argument is the adapter mode, 1 on this path against 2 for the
                    // recommendation and bundle paths; the delete callback removes the song from
                    // the same list the adapter shows and redraws it.
                    adapter = new OnlineListAdapter(mainActivity, list, 1, new OnlineListAdapter.SetDeleteListener() {
                        @Override
                        public void onDelete(Music music) {
                            list.remove(music);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Must follow the adapter assignment, since updateCurrMusic() calls into
                    // adapter.
                    updateCurrMusic();
                    listview.setAdapter(adapter);
                    // The count is taken after filtering, so it matches the rows shown; a 12-song
                    // reply with 2 null durl2 entries shows (共10首).
                    tv_total_size.setText("(共" + list.size() + "首)");
                    break;

                // Same steps as case 0, differing only in passing adapter mode 2.
                case 1:
                    list = rankingDetailList.getData();
                    if (list == null) {
                        listview.setVisibility(View.GONE);
                        nodate.setVisibility(View.VISIBLE);
                        nointernet.setVisibility(View.GONE);
                        notfound.setVisibility(View.GONE);
                        break;
                    } else {
                        listview.setVisibility(View.VISIBLE);
                        nodate.setVisibility(View.GONE);
                        nointernet.setVisibility(View.GONE);
                        notfound.setVisibility(View.INVISIBLE);
                    }

                    //移除下载地址为空的数据
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDurl2() == null) {
                            list.remove(i);
                            i--;
                        }
                    }
                    adapter = new OnlineListAdapter(mainActivity, list, 2, new OnlineListAdapter.SetDeleteListener() {
                        @Override
                        public void onDelete(Music music) {
                            list.remove(music);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    updateCurrMusic();
                    listview.setAdapter(adapter);
                    tv_total_size.setText("(共" + list.size() + "首)");
                    break;
                // Error path: hides the list and the other state layouts and shows only the
                // no-network layout; list and adapter keep their earlier values.
                case 3:
                    listview.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    nointernet.setVisibility(View.VISIBLE);
                    notfound.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }

        ;
    };

    MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        // Inflated with no parent and returned for the framework to attach; a clickable root
        // consumes taps so they are not passed to views beneath it.
        view = LayoutInflater.from(mainActivity).inflate(R.layout.fragment_ranking_detail, null);
        view.setClickable(true);
        return view;
    }

    @Override
    protected void init() {

        // Requires arguments carrying "name", "id" and "picId"; "list" is read only when "id" is
        // absent.
        Bundle bundle = getArguments();
        String name = bundle.getString("name");
        String id = bundle.getString("id");
        String picId = bundle.getString("picId");

        back = (ImageView) view.findViewById(R.id.back);
        title = (TextView) view.findViewById(R.id.title);
        share = (ImageView) view.findViewById(R.id.share);
        tv_total_size = (TextView) view.findViewById(R.id.tv_total_size);
        title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);
        iv_title_bg = (ImageView) view.findViewById(R.id.iv_title_bg);
        ll_play_all = (LinearLayout) view.findViewById(R.id.ll_play_all);
        title.setText(name);

        LogUtil.e("RankingDetailFragment","init "+picId);
        ImageLoader.getInstance().loadImage(picId,iv_title_bg, true, R.drawable.banner_default);

        listview = (ListView) view.findViewById(R.id.listview);
        notfound = (LinearLayout) view.findViewById(R.id.ranking_list_notfound);
        nodate = (LinearLayout) view.findViewById(R.id.ranking_list_nodate);
        nointernet = (LinearLayout) view.findViewById(R.id.ranking_listr_internet);
        // Until a reply arrives the list is hidden and notfound is shown; mhandle swaps these once
        // data or an error comes back.
        listview.setVisibility(View.GONE);
        notfound.setVisibility(View.VISIBLE);

        LogUtil.e("RankingDetailAdapter", "" + list.size());
        // A null id means the songs came in the bundle under "list", so they are filtered and
        // bound here with no request and no message.
        if (id == null) {
            list = (ArrayList<Music>) bundle.getSerializable("list");
            //移除下载地址为空的数据
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDurl2() == null) {
                    list.remove(i);
                    i--;
                }
            }
            adapter = new OnlineListAdapter(mainActivity, list, 2, new OnlineListAdapter.SetDeleteListener() {
                @Override
                public void onDelete(Music music) {
                    list.remove(music);
                    adapter.notifyDataSetChanged();
                }
            });
            updateCurrMusic();
            listview.setAdapter(adapter);
            tv_total_size.setText("(共" + list.size() + "首)");
        } else if (id.contains("recommend")) {
            getMusicList(id.replace("recommend", ""));
        } else {
            getData(id);
        }

        LogUtil.e("RankingDetailFragment", "init");
        if (isTranslucentStatus()) {
            setImmersion();
        }
    }

    private void setImmersion() {
        // Shifts the title bar content down by the inherited height value; called only when
        // isTranslucentStatus() is true.
        title_layout.setPadding(0, height, 0, 0);
    }

    private void getData(String listId) {
        // One Message is shared by the success and error listeners; Volley calls only one of them
        // per request, so it is sent once.
        final Message msg = new Message();
        // ServerUri.geturl builds the address from the path, the two fixed identifiers and the
        // listId query pair.
        RequestManager.getInstance(mainActivity).get(ServerUri.geturl("/music/musicList/selectMusicList?", "yuyuio7890876", "135678908", "&listId=", listId), new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                loadRankingDetail((String) response);
            }

            public void loadRankingDetail(String response) {
                LogUtil.e("RANKING_INFO", "" + response);
                Gson gson = new Gson();
                // The parsed result goes into the shared field rather than the message, so
                // handleMessage reads rankingDetailList when it runs.
                rankingDetailList = gson.fromJson(response, RankingDetailInfo.class);
                msg.what = 0;
                msg.obj = response;
                mhandle.sendMessage(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e("VolleyError", "" + error);
                msg.what = 3;
                mhandle.sendMessage(msg);
            }
        });
    }

    public void getMusicList(String itemId) {
        final Message msg = new Message();
        String authString = "key=cloudApp&phoneNo=135678908&imei=yuyuio7890876&itemId=";//注意拼接的顺序
        String url;
        String sign;

        itemId = itemId + "";
        authString = authString + itemId;
        // The query pairs are passed through StringUtil.sortString with "&" as separator and then
        // through StringUtil.getSign; the final URL appends the same key, phoneNo and imei values
        // followed by that sign.
        sign = StringUtil.sortString(authString, "&");
        url = ServerSetting.url("http://203.0.113.87:7777/music/recommend/selectItemMusics?itemId=") + itemId + "&key=cloudApp&phoneNo=135678908&imei=yuyuio7890876&sign=" + StringUtil.getSign(sign);
        RequestManager.getInstance(mainActivity).get(url, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                loadRankingDetail((String) response);
            }

            public void loadRankingDetail(String response) {
                LogUtil.e("RANKING_INFO", "" + response);
                Gson gson = new Gson();
                rankingDetailList = gson.fromJson(response, RankingDetailInfo.class);
                // what=1 routes the reply to the handler branch that builds the adapter in mode 2.
                msg.what = 1;
                msg.obj = response;
                mhandle.sendMessage(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e("VolleyError", "" + error);
                // Any failed request shows the no-network layout, whatever the cause of the error.
                msg.what = 3;
                mhandle.sendMessage(msg);
            }
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        view.setOnClickListener(this);
        ll_play_all.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mainActivity.hideRankingDetailFragment();
                break;
            case R.layout.fragment_ranking_detail:
                break;
            case R.id.ll_play_all:
                // Queues the current filtered list, the same object the adapter shows, and starts
                // playback from its first song.
                mainActivity.getPlayService().setMusicList(list);
                mainActivity.getPlayService().playAt(0);
                break;
            default:
                break;
        }
    }

    /**
     * Requires adapter to be set; each caller in init() and mhandle calls it right after creating
     * the adapter.
     */
    public void updateCurrMusic() {
        adapter.updateCurrHolder();
    }
}
