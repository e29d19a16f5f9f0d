/*
 * Runs an album keyword search and shows the results in a list, or one of three status panels in
 * its place. searchKey clears the old rows, shows the not-found panel and builds the query URL,
 * and getData sends it. The response callback parses the JSON with Gson, replaces the list field
 * and posts a result code to mhandle. The handler then switches which of the list and the no-data,
 * not-found and no-internet panels is visible, and hands the new rows to the adapter. Taps on a
 * row open the album detail through MainActivity.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.OnlineAlbumAdapter;
import com.gg.migumusic.bean.Albuminfo;
import com.gg.migumusic.bean.Search_album_info;
import com.gg.migumusic.callback.SearchCallback;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.volley.HttpClientManager;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索专辑页面
 */
public class Search_Album_Fragment extends BaseFragment implements SearchCallback {
    private View mview;
    private ListView listview;
    /**
     * Current result rows. getData replaces the whole object, so the adapter sees new rows only
     * after the handler calls setList, while item clicks index straight into this field.
     */
    private List<Albuminfo> list = new ArrayList<>();
    private Search_album_info albuminfo;
    private OnlineAlbumAdapter adapter;
    private LinearLayout noDate;
    private LinearLayout notfound;
    private LinearLayout nointernet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mview = inflater.inflate(R.layout.fragment_search_album, null);
        // Registers this fragment with the base class as search listener 2, so searchKey can be
        // invoked with a keyword.
        setSearchListener2(this);
        noDate = (LinearLayout) mview.findViewById(R.id.album_nodate);
        notfound = (LinearLayout) mview.findViewById(R.id.album_notfound);
        listview = (ListView) mview.findViewById(R.id.search_album_listview);
        nointernet = (LinearLayout) mview.findViewById(R.id.album_internet);
        adapter = new OnlineAlbumAdapter(getActivity(), list);
        // The not-found panel stays visible until the first response switches the panels.
        notfound.setVisibility(View.VISIBLE);
        listview.setAdapter(adapter);
        mview.setClickable(true);
        return mview;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {
        // Each tap passes the tapped album's id, cover, name, introduction and publish time to
        // MainActivity to open the album detail page.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).showSearchAlbumDetailFragment(list.get(position).getAlbumId(), list.get(position).getAlbumPic(),
                        list.get(position).getAlbumName(), list.get(position).getAlbumIntroduce(), list.get(position).getPublishTime());
            }
        });
    }

    /**
     * Sends the request and reports the outcome to mhandle as a code: 0 for rows, 1 for none, 273
     * for a failed request.
     */
    public void getData(String url) {
        //请求数据
        HttpClientManager.getInstance(getActivity()).execute(url, new Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                LogUtil.e("RANKING_INFO_album", json + "");
                Gson gson = new Gson();
                albuminfo = gson.fromJson(json, Search_album_info.class);
                // Swaps in the parsed list, which may be null if the JSON has no data field.
                list = albuminfo.getData();
                Message msg = new Message();
                // Null and empty results both map to code 1. For example, a response with 4 albums
                // gives 0, and an empty array gives 1.
                if (list == null) {
                    msg.what = 1;
                } else if (list.size() == 0) {
                    msg.what = 1;
                } else {
                    msg.what = 0;
                }
                msg.obj = response;
                mhandle.sendMessage(msg);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.e("VolleyError", request + "");
                // Every request failure maps to code 273, which the handler shows as the
                // no-internet panel.
                mhandle.sendEmptyMessage(273);
            }
        });
    }

    /**
     * Resets the screen to the not-found state before each query, so stale rows and panels do not
     * stay visible while the request is pending.
     */
    @Override
    public void searchKey(String key) {
        //查询关键词
        if (list != null)
            list.clear();
        listview.setVisibility(View.GONE);
        noDate.setVisibility(View.GONE);
        notfound.setVisibility(View.VISIBLE);
        nointernet.setVisibility(View.GONE);
        String url = ServerUri.geturl("/music/album/selectAlbumsLikeName?", "APP_KEY_PLACEHOLDER", "APP_ID_PLACEHOLDER", "&albumName=", key);
        getData(url);
    }


    /**
     * Applies the result code by changing visibility. Codes other than 0, 1 and 273 are ignored.
     * The handler binds to the looper of the thread that constructs the fragment.
     */
    Handler mhandle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //搜索有数据
                    listview.setVisibility(View.VISIBLE);
                    noDate.setVisibility(View.GONE);
                    notfound.setVisibility(View.GONE);
                    nointernet.setVisibility(View.GONE);
                    // Required because getData replaced the list object. Without this the adapter
                    // would keep showing the previous rows.
                    adapter.setList(list);
                    break;
                case 1:
                    //搜索没有数据
                    listview.setVisibility(View.GONE);
                    noDate.setVisibility(View.VISIBLE);
                    notfound.setVisibility(View.GONE);
                    nointernet.setVisibility(View.GONE);
                    break;
                case 273:
                    //没网
                    listview.setVisibility(View.GONE);
                    noDate.setVisibility(View.GONE);
                    notfound.setVisibility(View.GONE);
                    nointernet.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
}
