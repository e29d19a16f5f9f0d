/*
 * Searches online songs by name and lists them. searchKey resets the shared lists and counter,
 * then getData fetches the matching hits. For a non-empty reply, mhandle calls getMusic, which
 * asks get() for each hit's details by id. Each detail reply is either added to musicLrc or
 * counted in missingLrcCount. Once every lookup is accounted for, the details become Music objects
 * behind an OnlineListAdapter. A ViewFlipper switches between the list (child 0), child 1 (shown
 * at start and on each search), the empty-result view (2) and the failure view (3), and onStop
 * clears the shared state again.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.OnlineListAdapter;
import com.gg.migumusic.bean.LrcInfo;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.bean.Search_songname_info;
import com.gg.migumusic.bean.Songnameinfo;
import com.gg.migumusic.callback.SearchCallback;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.volley.HttpClientManager;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * 搜索音乐(通过歌曲名）
 */
public class Search_Songname_Fragment extends BaseFragment implements
		SearchCallback {
	MainActivity mainActivity;
	private Gson gson;
	private View mView;
	private ListView listview;
	private List<Songnameinfo> list = new ArrayList<Songnameinfo>();// 歌曲列表
	private List<Music> music_list = new ArrayList<Music>();// 歌曲音乐信息列表
	private Search_songname_info songnameinfo;// 根据关键字查找到的歌曲列表具体信息
	private List<LrcInfo.LrcData> musicLrc = new ArrayList<LrcInfo.LrcData>();// 歌曲详细地址、歌曲名称、歌曲图片、歌手信息列表
	private LrcInfo lrcinfo;// 歌曲具体地址、歌曲名称、歌手信息等
	private int missingLrcCount = 0;// 当歌曲lrc未获取到的歌曲个数

	private OnlineListAdapter adapter = null;
	private ViewFlipper mViewFlipper;
	/**
	 * Turns message codes from the network callbacks into screen changes. 68 starts the per-song
	 * lookups, 648 shows flipper child 2 for an empty search, 102 shows child 3 after a failed
	 * request, and 17 rebuilds music_list from musicLrc the same way get() does.
	 */
	Handler mhandle = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 17:// 解析出次数的所有音乐信息

				for (int i = 0; i < musicLrc.size(); i++) {
					Music mMusic = new Music();
					mMusic.setDurl(musicLrc.get(i).getDurl());
					mMusic.setDurl2(musicLrc.get(i).getDurl2());
					mMusic.setDurl3(musicLrc.get(i).getDurl3());
					mMusic.setDurl4(musicLrc.get(i).getDurl4());
					mMusic.setSongerName(musicLrc.get(i).getSingername());
					// Only a non-empty filesize is parsed; a null or empty value leaves the
					// Music's size unset, and text that is not a decimal number makes Long.valueOf
					// throw NumberFormatException.
					if (musicLrc.get(i).getFilesize() != null && !musicLrc.get(i).getFilesize().equals("")) {
						mMusic.setFileSize(Long.valueOf(musicLrc.get(i).getFilesize()));
					}
					mMusic.setType(MusicType.ONLINE);
					mMusic.setMusicName(musicLrc.get(i).getSongname());
					mMusic.setPicUrl(musicLrc.get(i).getPicurl());
					mMusic.setMusicId(musicLrc.get(i).getFlag());
					music_list.add(mMusic);
				}
				mViewFlipper.setDisplayedChild(0);
				// A new adapter is made over music_list itself, and its delete callback removes
				// the tapped Music from that same list and refreshes, so the screen and music_list
				// stay in step.
				adapter = new OnlineListAdapter(mainActivity, music_list,
						1,
						new OnlineListAdapter.SetDeleteListener() {
							@Override
							public void onDelete(Music music) {
								music_list.remove(music);
								adapter.notifyDataSetChanged();

							}
						});
				listview.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				break;
			case 68:
				// Passes the list field, which getData has just replaced with the parsed search
				// hits.
				getMusic(list);
				break;
			case 102:
				// 解析失败,没有网络
				mViewFlipper.setDisplayedChild(3);

				break;
			case 648:

				LogUtil.e("获得的数据为空", "该数据已经为空值");
				mViewFlipper.setDisplayedChild(2);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		mView = inflater.inflate(R.layout.fragment_search_songname, null);
		// Registers this fragment as the SearchCallback so keywords reach searchKey.
		setSearchListener(this);
		listview = (ListView) mView
				.findViewById(R.id.search_songname_listview);
		mViewFlipper = (ViewFlipper) mView
				.findViewById(R.id.search_songname_vf);
		// Child 1 stays up until a result or error message arrives; searchKey shows it again for
		// every new keyword.
		mViewFlipper.setDisplayedChild(1);
		mView.setClickable(true);
		mViewFlipper.requestFocus();
		return mView;
	}

	@Override
	protected void init() {
		gson = new Gson();
	}

	@Override
	protected void setListener() {
	}

	@Override
	public void searchKey(String key) {
		mViewFlipper.setDisplayedChild(1);
		
		LogUtil.e("搜索歌曲关键字网址", ServerUri.geturl("/music/music/selectMusicLikeName?",
				"YOUR_APP_KEY", "YOUR_APP_SECRET", "&musicName=",key));
		
		
		// Clear missingLrcCount and all three lists before each search so the completion count in
		// get() only sees replies for this keyword.
		missingLrcCount=0;
		if(list!=null){
			list.clear();
		}
		if(musicLrc!=null){
			musicLrc.clear();
		}
		if(music_list!=null){
			music_list.clear();
		}
		
		
		getData(ServerUri.geturl("/music/music/selectMusicLikeName?",
				"YOUR_APP_KEY", "YOUR_APP_SECRET", "&musicName=",key));
	}

	/**
	 * Runs the keyword search and does no view work itself: the result reaches mhandle as 648 (no
	 * hits) or 68 (hits), and a request failure becomes 102.
	 */
	public void getData(String url) {
		HttpClientManager.getInstance(mainActivity).execute(url, new Callback() {
			
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtil.e("VolleyError", ""
						+ request);
				mhandle.sendEmptyMessage(102);
			}
			
			@Override
			public void onResponse(com.squareup.okhttp.Response response) throws IOException {
				String json = response.body().string();

				LogUtil.e("RANKING_INFO_songname", "" + json);

				// Relies on the gson made in init(), so init must have run first. The parsed data
				// replaces the list field, so the list cleared in searchKey is dropped here.
				songnameinfo = gson.fromJson(json, Search_songname_info.class);
				list = songnameinfo.getData();

				if (list == null || list.size() == 0) {
					mhandle.sendEmptyMessage(648);
				} else {
					mhandle.sendEmptyMessage(68);
				}
			}
		});
	}

	/**
	 * Starts one lookup per hit that has a musicId; hits with a null id get no request.
	 */
	public void getMusic(List<Songnameinfo> list) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getMusicId() != null) {
				get(list.get(i).getMusicId(), list.get(i).getMusicPic());
			}
		}
	}

	/**
	 * Looks up one song by id through Volley. The id and the hit's picture url are stored into the
	 * reply data as flag and picurl, so each Music built later keeps its search id and cover url.
	 */
	public void get(final String id, final String url) {
		
		LogUtil.e("根据歌曲id查找的网络信息网址", ServerUri.geturl(
				"/music/onlineMusic/selectOnlineMusic?", "YOUR_APP_KEY",
				"YOUR_APP_SECRET", "&musicId=",id));
		
		
		RequestManager.getInstance(mainActivity).get(
				ServerUri.geturl("/music/onlineMusic/selectOnlineMusic?",
						"YOUR_APP_KEY", "YOUR_APP_SECRET", "&musicId=",id),

				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						LogUtil.e("根据歌曲id查找的网络信息", "" + response);

						Gson gson = new Gson();
						lrcinfo = gson.fromJson(response, LrcInfo.class);

						if (lrcinfo.getData() == null) {
							// A reply without data still counts as answered, through
							// missingLrcCount, so the completion check can be met.
							missingLrcCount=missingLrcCount+1;
						} else {
							lrcinfo.getData().setFlag(id);
							lrcinfo.getData().setPicurl(url);
							musicLrc.add(lrcinfo.getData());
							LogUtil.e("歌曲id", missingLrcCount + "    " + id);
							LogUtil.e(
									"musicLrc的大小",
									musicLrc.size()
									+"  根据歌曲id查找的网络地址"+"    "

									+ ServerUri
									.geturl(
											"/music/onlineMusic/selectOnlineMusic?",
											"YOUR_APP_KEY", "YOUR_APP_SECRET", "&musicId=",id));
						}

						// Each id lookup either adds one entry to musicLrc or bumps missingLrcCount, so
						// the whole reply set has arrived once musicLrc.size() equals
						// list.size() - missingLrcCount.
						// For example, with 5 search hits and 1 empty lookup, the list is built
						// when the fourth entry arrives. The list.size() > 0 test stops 0 == 0 - 0
						// from building an empty list.
						if (musicLrc.size() == (list.size() - missingLrcCount) && list.size()>0) {

							// Builds each Music exactly as handleMessage case 17 does, so a change
							// to the mapping must be made in both places.
							for (int i = 0; i < musicLrc.size(); i++) {
								Music mMusic = new Music();
								mMusic.setDurl(musicLrc.get(i).getDurl());
								mMusic.setDurl2(musicLrc.get(i).getDurl2());
								mMusic.setDurl3(musicLrc.get(i).getDurl3());
								mMusic.setDurl4(musicLrc.get(i).getDurl4());
								mMusic.setSongerName(musicLrc.get(i).getSingername());
								if (musicLrc.get(i).getFilesize() != null && !musicLrc.get(i).getFilesize().equals("")) {
									mMusic.setFileSize(Long.valueOf(musicLrc.get(i).getFilesize()));
								}
								mMusic.setType(MusicType.ONLINE);
								mMusic.setMusicName(musicLrc.get(i).getSongname());
								mMusic.setPicUrl(musicLrc.get(i).getPicurl());
								mMusic.setMusicId(musicLrc.get(i).getFlag());
								music_list.add(mMusic);
							}
							mViewFlipper.setDisplayedChild(0);
							adapter = new OnlineListAdapter(mainActivity,
									music_list, 1,
									new OnlineListAdapter.SetDeleteListener() {
										@Override
										public void onDelete(Music music) {
											music_list.remove(music);
											adapter.notifyDataSetChanged();

										}
									});
							listview.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
						LogUtil.e("list的大小", list.size() + "");
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtil.e("VolleyError", "" + error);
						// A failed lookup adds to neither musicLrc nor missingLrcCount, so after
						// one the completion check for this search is not met and the view stays
						// on child 3.
						mhandle.sendEmptyMessage(102);
					}
				});

	}

	@Override
	public void onStop() {
		// Everything is reset on stop, so a later search starts from empty lists and
		// missingLrcCount = 0.
		super.onStop();
		if(music_list!=null){
			music_list.clear();
		}
		if(musicLrc!=null){
			musicLrc.clear();
		}
		if(list!=null){
			list.clear();
		}
		missingLrcCount=0;
	}


}
