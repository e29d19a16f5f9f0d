/*
 * Shows the list of rankings and reloads it on pull-down. init() binds a RankingAdapter over an
 * empty list and calls getData(), which also runs on each swipe refresh. The reply is parsed with
 * Gson into rankingInfo and a Message is posted to mhandle. The handler stops the refresh spinner
 * and, on what=0, gives the parsed list to the adapter. Tapping a row opens the detail screen
 * through MainActivity with that ranking's name, id and picture.
 */
package com.gg.migumusic.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.RankingAdapter;
import com.gg.migumusic.bean.RankingInfo;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RankingFragment extends BaseFragment {
    View view;
    ArrayList<RankingInfo.ListInfo> list = new ArrayList<>();
    RankingAdapter rankingAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    ListView listview;
    /**
     * Sent by the error listener; it has no case of its own, so the handler only stops the spinner
     * for it.
     */
    private static final int REFRESH_COMPLETE = 0x120;
    RankingInfo rankingInfo;
    Handler mhandle = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(android.os.Message msg) {
            // Runs before the switch so the spinner stops on success and error alike.
            mSwipeLayout.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    // Replaces the list reference so the item click handler in setListener() reads
                    // the same list the adapter now shows.
                    list = rankingInfo.getData();
                    rankingAdapter.setList(list);
                    rankingAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ranking, null);
        return view;
    }

    public void getData() {

        // No extra query pair is passed, unlike the detail list request.
        RequestManager.getInstance(getActivity()).get(ServerUri.geturl("/music/musicList/selectList?", "yuyuio7890876", "135678908", null, null), new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                loadRankingList((String) response);
            }

            public void loadRankingList(String response) {
                LogUtil.e("RANKING_INFO", "" + response);
                Gson gson = new Gson();
                rankingInfo = gson.fromJson(response, RankingInfo.class);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = response;
                mhandle.sendMessage(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e("VolleyError", "" + error);
                showToast("请求超时");
                Message msg = new Message();
                // Sending REFRESH_COMPLETE leaves the list as it was; only the spinner is stopped.
                msg.what = REFRESH_COMPLETE;
                msg.obj = error;
                mhandle.sendMessage(msg);
            }
        });
    }

    @Override
    protected void init() {
        // The adapter starts with the empty list so the view can bind before the first reply.
        rankingAdapter = new RankingAdapter(getActivity(), list);
        listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(rankingAdapter);
        // A colour drawable of value 0 is fully transparent, so pressed rows show no selector
        // highlight.
        listview.setSelector(new ColorDrawable(0));
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_swipe_layout);
        // First load; later loads come from the refresh listener below.
        getData();
        // 设置下拉圆圈的颜色
        mSwipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // 设置下拉监听
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    @Override
    protected void setListener() {
        // position indexes list, which mhandle keeps identical to the adapter's data, so the
        // values passed belong to the tapped row.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).showRankingDetailFragment(list.get(position).getListName(), list.get(position).getListId(), list.get(position).getListPic(), null);
            }
        });
    }
}
