/*
 * Fetches the albums of the singer whose id MainActivity.getSongerId() returns and lists them with
 * a "not found", "no data" or "no network" panel in its place. init shows the not-found panel,
 * attaches the adapter and starts getData. The HTTP callback parses the JSON with Gson, replaces
 * the list field and sends a message code to mhandle. mhandle's handleMessage then hands the new
 * list to the adapter and switches which panel is visible. A tapped row passes that album's id,
 * picture, name, introduction and publish time to MainActivity to open the detail view.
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
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.views.XListView;
import com.gg.migumusic.volley.HttpClientManager;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据歌手的id查他专有的专辑
 */
public class AlbumListFragment extends BaseFragment implements
		XListView.XListViewListener {

	private ListView listview;
	private LinearLayout nodate;
	private LinearLayout nointernet;
	private LinearLayout notfound;
	private View mview;
	private MainActivity mainActivity;
	private String albumId;
	private Search_album_info albuminfo;
	/**
	 * Replaced as a whole in onResponse by the parsed data, so the adapter is re-pointed at the
	 * new object through setList in mhandle.
	 */
	private List<Albuminfo> list = new ArrayList<Albuminfo>();

	// 辅助集合，记录分批加载到列表中的数据
	private List<Albuminfo> mlist = new ArrayList<Albuminfo>();

	private OnlineAlbumAdapter adapter = null;

	/**
	 * 根据请求结果切换列表、无数据、无网络的显示
	 */
	Handler mhandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: // 有数据
				listview.setVisibility(View.VISIBLE);
				// setList is needed because onResponse assigned a new list object, not the
				// instance the adapter was built with.
				adapter.setList(list);
				nodate.setVisibility(View.GONE);
				nointernet.setVisibility(View.GONE);
				notfound.setVisibility(View.GONE);
				break;
			case 1: // 无数据
				listview.setVisibility(View.GONE);
				nodate.setVisibility(View.VISIBLE);
				nointernet.setVisibility(View.GONE);
				notfound.setVisibility(View.GONE);
				break;
			// Code 292 is the one onFailure sends.
			case 292: // 请求失败
				listview.setVisibility(View.GONE);
				nodate.setVisibility(View.GONE);
				nointernet.setVisibility(View.VISIBLE);
				notfound.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		mview = LayoutInflater.from(mainActivity).inflate(
				R.layout.item_album_list, null);
		LogUtil.e("albumlist", "haha" + mainActivity.getMusicID());
		mview.setClickable(true);
		return mview;
	}

	@Override
	protected void init() {
		listview = (ListView) mview.findViewById(R.id.album_list);
		notfound = (LinearLayout) mview.findViewById(R.id.album_list_notfound);
		nodate = (LinearLayout) mview.findViewById(R.id.album_list_nodate);
		nointernet = (LinearLayout) mview
				.findViewById(R.id.album_list_internet);
		// Until a response arrives, only the not-found panel is visible.
		listview.setVisibility(View.GONE);
		nodate.setVisibility(View.GONE);
		nointernet.setVisibility(View.GONE);
		notfound.setVisibility(View.VISIBLE);
		adapter = new OnlineAlbumAdapter(mainActivity, list);
		listview.setAdapter(adapter);
		// Empties the same instance just given to the adapter.
		list.clear();
		getData(ServerUri.geturl("/music/album/selectAlbumsBySonger?",
				"YOUR_APP_KEY", "YOUR_APP_ID", "&songerId=",
				mainActivity.getSongerId()));
	}

	@Override
	protected void setListener() {
		// 设置点击列表响应事件
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				((MainActivity) getActivity()).showSearchAlbumDetailFragment(
						list.get(position).getAlbumId(), list.get(position)
								.getAlbumPic(),
						list.get(position).getAlbumName(), list.get(position)
								.getAlbumIntroduce(), list.get(position)
								.getPublishTime());
			}
		});
	}

	public void getData(final String url) {
		LogUtil.e("专辑列表网址", ServerUri
				.geturl("/music/album/selectAlbumsBySonger?", "YOUR_APP_KEY",
						"YOUR_APP_ID", "&songerId=", mainActivity.getSongerId()));
		LogUtil.e("专辑的查询ID", mainActivity.getSongerId());
		HttpClientManager.getInstance(getActivity()).execute(url,
				new Callback() {
					@Override
					public void onResponse(Response response) throws IOException {
						String json = response.body().string();
						LogUtil.e("RANKING_INFO_album", "" + json);
						Gson gson = new Gson();
						albuminfo = gson.fromJson(json,
								Search_album_info.class);
						list = albuminfo.getData();
						Message msg = new Message();
						// A null or empty data array both map to code 1, the no-data panel.
						if (list != null && list.size() != 0) {
							msg.what = 0;
						} else {
							msg.what = 1;
						}
						msg.obj = response;
						mhandle.sendMessage(msg);
					}

					@Override
					public void onFailure(Request error, IOException exception) {
						LogUtil.e("VolleyError", "" + error);
						mhandle.sendEmptyMessage(292);
					}
				});
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Does nothing once mlist has caught up with list. Otherwise it waits 1000 ms on the
		// inherited mHandler and then refreshes the adapter.
		if (list.size() > mlist.size()) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
					onLoad();
				}
			}, 1000);
		}

	}

	private void onLoad() {
	}

	/**
	 * @param list
	 *            总共需要放到Listview中全部的数据
	 * @param mlist
	 *            从list中筛选的数据，在listview中显示
	 * @param middleNum
	 *            每次加载更多时追加的数据个数
	 */
	private void getPriList(final List<Albuminfo> list,
			final List<Albuminfo> mlist, final int middleNum,
			XListView mlistView) {
		// For example, with 20 albums and middleNum 5: the first call fills mlist with indices 0
		// to 12. The next call adds 13 to 17. The third adds 18 and 19, then returns when i
		// reaches 20. The fourth finds the sizes equal and turns off pull-to-load. With fewer than
		// 13 albums, the first call adds all of them.
		final int count = mlist.size();
		if (count == 0) { // 第一次执行
			for (int i = 0; i < 13; i++) { // 第一次最多加入13条数据
				if (i < list.size()) {
					mlist.add(list.get(i));
				} else if (i == list.size() - 1) {
					break;
				}
			}
		} else if (list.size() > count && count > 0) { // 往后的执行
			for (int i = count; i < count + middleNum; i++) { // 只增加middleNum个数据
				LogUtil.e("mlist", "" + mlist.size());
				if (i >= list.size()) {
					return;
				}
				mlist.add(list.get(i));
			}
		} else if (list.size() == mlist.size()) {
			LogUtil.e("mlist", "最终" + mlist.size());
			mlistView.setPullLoadEnable(false);
		}
	}

}
