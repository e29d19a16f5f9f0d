package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.OnlineListAdapter;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.RankingDetailInfo;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 歌手详情的歌曲页：根据歌手的id查他的歌曲
 */
public class SongListFragment extends BaseFragment implements View.OnClickListener {

	private View mview;
	private MainActivity mainActivity;
	private ListView listview;
	private TextView totalSize;
	private LinearLayout playAll, nodate, nointernet, notfound;
	private ArrayList<Music> list = new ArrayList<Music>();
	private OnlineListAdapter adapter;

	/**
	 * 0 有数据，1 无数据，2 请求失败
	 */
	Handler mhandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			listview.setVisibility(msg.what == 0 ? View.VISIBLE : View.GONE);
			nodate.setVisibility(msg.what == 1 ? View.VISIBLE : View.GONE);
			nointernet.setVisibility(msg.what == 2 ? View.VISIBLE : View.GONE);
			notfound.setVisibility(View.GONE);
			if (msg.what == 0) {
				adapter.setList(list);
				adapter.updateCurrHolder();
			}
			totalSize.setText("(共" + (msg.what == 0 ? list.size() : 0) + "首)");
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		mview = LayoutInflater.from(mainActivity).inflate(R.layout.item_singer_list, null);
		mview.setClickable(true);
		return mview;
	}

	@Override
	protected void init() {
		listview = (ListView) mview.findViewById(R.id.singer_list);
		totalSize = (TextView) mview.findViewById(R.id.singer_total_size);
		playAll = (LinearLayout) mview.findViewById(R.id.singer_play_all);
		notfound = (LinearLayout) mview.findViewById(R.id.song_list_notfound);
		nodate = (LinearLayout) mview.findViewById(R.id.song_list_nodate);
		nointernet = (LinearLayout) mview.findViewById(R.id.song_list_internet);
		// The not-found panel shows until the answer arrives.
		listview.setVisibility(View.GONE);
		nodate.setVisibility(View.GONE);
		nointernet.setVisibility(View.GONE);
		notfound.setVisibility(View.VISIBLE);
		adapter = new OnlineListAdapter(mainActivity, list, 2, new OnlineListAdapter.SetDeleteListener() {
			@Override
			public void onDelete(Music music) {
			}
		});
		listview.setAdapter(adapter);
		getData(mainActivity.getSongerId());
	}

	@Override
	protected void setListener() {
		playAll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.singer_play_all && list.size() > 0) {
			mainActivity.getPlayService().setMusicList(list);
			mainActivity.getPlayService().playAt(0);
		}
	}

	private void getData(String songerId) {
		RequestManager.getInstance(mainActivity).get(ServerUri.geturl(ServerUri.HEAD_SEARCH_MUSIC_BY_SINGERID,
				"yuyuio7890876", "135678908", ServerUri.ID_SEARCH_MUSIC_BY_SINGERID, songerId),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LogUtil.e("RANKING_INFO_singer_songs", "" + response);
						RankingDetailInfo info = new Gson().fromJson(response, RankingDetailInfo.class);
						if (info.getData() == null || info.getData().isEmpty()) {
							mhandle.sendEmptyMessage(1);
						} else {
							list = info.getData();
							mhandle.sendEmptyMessage(0);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtil.e("VolleyError", "" + error);
						mhandle.sendEmptyMessage(2);
					}
				});
	}
}
