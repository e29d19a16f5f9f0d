/*
 * Runs a singer keyword search and shows each match as a row with an avatar and a name, or a
 * status panel in place of the list. searchKey clears the rows, shows the not-found panel and
 * calls getData with the query URL. The response callback parses the JSON with Gson, replaces the
 * list field and posts a code to mhandle. The handler switches panel visibility and refreshes the
 * adapter. The adapter is an inline BaseAdapter that reads the list field on every call, so it
 * always sees the latest rows. Tapping a row records the singer id in MainActivity and opens the
 * singer detail page.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.Search_singer_info;
import com.gg.migumusic.bean.Singerinfo;
import com.gg.migumusic.callback.SearchCallback;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.views.CircleImageView;
import com.gg.migumusic.volley.HttpClientManager;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索歌手页面
 */
public class Search_Singer_Fragment extends BaseFragment implements SearchCallback {
    private View mview;
    private ListView listview;
    private String singerId;

    public void initdate(String ID) {
        singerId = ID;
    }

    /**
     * Read directly by the inline adapter and by the click listener. getData replaces it with the
     * parsed result.
     */
    private List<Singerinfo> list = new ArrayList<>();
    private Search_singer_info singerinfo;
    LinearLayout nodate;
    LinearLayout nointernet;
    LinearLayout notfound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mview = inflater.inflate(R.layout.fragment_search_singer, null);
        listview = (ListView) mview.findViewById(R.id.search_singer_listview);
        notfound = (LinearLayout) mview.findViewById(R.id.singer_notfound);
        nodate = (LinearLayout) mview.findViewById(R.id.singer_nodate);
        nointernet = (LinearLayout) mview.findViewById(R.id.singer_internet);
        // The adapter field is set by its initializer when the fragment is constructed, so it is
        // non-null here.
        listview.setAdapter(adapter);
        listview.setVisibility(View.GONE);
        notfound.setVisibility(View.VISIBLE);
        // Registers this fragment with the base class as search listener 3, so keyword searches
        // reach searchKey.
        setSearchListener3(this);
        mview.setClickable(true);
        return mview;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // 设置搜索点击播放的相关属性实例化时的初始位置
                MainActivity mainActivity = (MainActivity) getActivity();
                // Both the music id and the singer id in MainActivity are set to the tapped
                // singer's id before the detail page opens.
                mainActivity.setMusicID(list.get(position).getSongerId());
                mainActivity.setSongerId(list.get(position).getSongerId());
                ((MainActivity) getActivity()).showShowSearchSingerDetailFragment(list.get(position).getSongerId(), list.get(position).songerPic, list.get(position).songerName, list.get(position).songerIntroduce);
            }
        });
    }

    /**
     * Row count and row contents come from the list field at call time, so a notifyDataSetChanged
     * after list is replaced is enough to redraw.
     */
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SingerViewHolder holder = null;
            // Recycles row views. A new row is inflated and its holder tagged to it, and a reused
            // row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.search_singer_list, null);
                holder = new SingerViewHolder();
                holder.head = (CircleImageView) convertView.findViewById(R.id.search_singer_head);
                holder.name = (TextView) convertView.findViewById(R.id.search_singer_name);
                holder.more = (RelativeLayout) convertView.findViewById(R.id.search_singer_more);
                convertView.setTag(holder);
            } else {
                holder = (SingerViewHolder) convertView.getTag();
            }
            // Singers without a picture URL get the default head image. Otherwise the image loads
            // through ImageLoader, with bg_play_default as the fallback drawable.
            if (list.get(position).getSongerPic() != null) {
                ImageLoader.getInstance().displayImage(list.get(position).getSongerPic(), holder.head, true, R.drawable.bg_play_default);
            } else {
                holder.head.setImageResource(R.drawable.search_singer_default_head);
            }
            holder.name.setText(list.get(position).getSongerName());
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        class SingerViewHolder {
            TextView name;
            CircleImageView head;
            RelativeLayout more;
        }
    };

    public void getData(String url) {
        // One Message is created per request and shared by both callbacks, so it must be final.
        // Whichever callback runs sets what and sends it.
        final Message msg = new Message();
        LogUtil.e("singer", url);
        //请求数据
        HttpClientManager.getInstance(getActivity()).execute(url, new Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                LogUtil.e("RANKING_INFO_singer", json + "");
                Gson gson = new Gson();
                singerinfo = gson.fromJson(json, Search_singer_info.class);
                list = singerinfo.getData();
                // Null and empty data both become code 1. A response with 2 singers gives code 0.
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
                // Failures use code 3 here, which the handler shows as the no-internet panel.
                msg.what = 3;
                mhandle.sendMessage(msg);
            }
        });

    }

    /**
     * Resets to the not-found state and clears the rows before each query, so old results are not
     * shown while the new request is pending.
     */
    @Override
    public void searchKey(String key) {
        // 查询关键词
        if (list != null)
            list.clear();
        listview.setVisibility(View.GONE);
        nodate.setVisibility(View.GONE);
        nointernet.setVisibility(View.GONE);
        notfound.setVisibility(View.VISIBLE);
        String url = ServerUri.geturl("/music/songer/selectSongerLikeName?", "APP_KEY_PLACEHOLDER", "APP_ID_PLACEHOLDER", "&songerName=", key);
        getData(url);

    }

    /**
     * Turns the posted code into panel visibility. Unknown codes change nothing.
     */
    Handler mhandle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 搜索有数据
                    listview.setVisibility(View.VISIBLE);
                    // A notify is enough because the adapter reads the replaced list field
                    // directly.
                    adapter.notifyDataSetChanged();
                    nodate.setVisibility(View.GONE);
                    nointernet.setVisibility(View.GONE);
                    // INVISIBLE hides the not-found panel but keeps its layout space, unlike the
                    // GONE used in the other cases.
                    notfound.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    // 搜索没有数据
                    listview.setVisibility(View.GONE);
                    nodate.setVisibility(View.VISIBLE);
                    nointernet.setVisibility(View.GONE);
                    notfound.setVisibility(View.GONE);
                    break;
                case 3:
                    // 没网
                    listview.setVisibility(View.GONE);
                    nodate.setVisibility(View.GONE);
                    nointernet.setVisibility(View.VISIBLE);
                    notfound.setVisibility(View.GONE);
                    break;
            }
        }
    };

}
