/*
 * Shows local songs from the static MainActivity.nativePlayList in a sorted list, with a side
 * letter bar for jumping to a section. The context is captured in onCreate, and onCreateView uses
 * it to inflate the layout and build every view at once. For that reason init and setListener stay
 * empty. The adapter, kept in a static field, calls back into listKey so the empty-state label and
 * the side bar follow the list size. Clicks go back or open the song management screen through
 * MainActivity.
 */
package com.gg.migumusic.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.Sort_nativeAdapter;
import com.gg.migumusic.callback.ListKeyCallback;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.views.SideBar;

public class NativeFragment extends BaseFragment implements View.OnClickListener,ListKeyCallback{

	private View view;
	// 控件
	private ListView sortListView;
	private SideBar sideBar;
	private TextView dialog, noMusic;
	public static Sort_nativeAdapter adapter;
	private Context c;
	private RelativeLayout native_back, native_more,rl_native_titile_bg;
	private PopupWindow mPopWindow; // 弹出窗口的引用

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// c is set here because onCreateView inflates with it; it must exist before any view work
		// starts.
		c=getActivity();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(c).inflate(
				R.layout.activity_native__list, null);
		view.setClickable(true);
		// Views are built here rather than in init, so they are ready as soon as the root is
		// returned.
		initViews();
		view.setClickable(true);
		return view;
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		noMusic = (TextView) view.findViewById(R.id.native_nomusic);
		native_back = (RelativeLayout) view.findViewById(R.id.rl_back);
		sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		dialog = (TextView) view.findViewById(R.id.dialog);
		native_more = (RelativeLayout) view.findViewById(R.id.native_titile_more);
		rl_native_titile_bg=(RelativeLayout) view.findViewById(R.id.rl_native_titile_bg);
		sideBar.setTextView(dialog);
		adapter = new Sort_nativeAdapter(c, MainActivity.nativePlayList,mPlayService);
		if (isTranslucentStatus()) {
			setImmersion();
		}
		// 设置右上角点击监听
		native_more.setOnClickListener(this);
		// 设置左上角返回监听
		native_back.setOnClickListener(this);
		// The letter listener, the list view binding and the adapter callback are set only when
		// songs exist at creation time; otherwise sortListView stays unassigned.
		if (MainActivity.nativePlayList.size() > 0) {
			// 设置右侧触摸监听
			sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

				@Override
				public void onTouchingLetterChanged(String s) {
					// 该字母首次出现的位置
					int position = adapter.getPositionForSection(s
							.charAt(0));
					// -1 means no song starts with the touched letter, so the list stays where it
					// is; if the first "B" title is at index 4, the list jumps to row 4.
					if (position != -1) {
						sortListView.setSelection(position);
					}

				}
			});
			for (int i = 0; i < MainActivity.nativePlayList.size(); i++) {
				LogUtil.e("容器中的名字", "i  " + MainActivity.nativePlayList.get(i).getTitle());
			}

			sortListView = (ListView) view.findViewById(R.id.listview);

			if (MainActivity.nativePlayList.size() == 0) {
				noMusic.setVisibility(View.VISIBLE);
			} else {
				noMusic.setVisibility(View.INVISIBLE);
			}
			sortListView.setAdapter(adapter);
			// Registers this fragment as the ListKeyCallback, so adapter changes reach listKey.
			adapter.setListener(this);
		}
	}
	private void setImmersion() {
		// 沉浸式
		int statusHeight=height;
		// Applied only when isTranslucentStatus() is true, this pushes the title area down by the
		// base class's height value.
		rl_native_titile_bg.setPadding(0, statusHeight, 0, 0);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_back:
			((MainActivity) getActivity()).hideNativieFragment();
			break;

		case R.id.native_titile_more:
			// With no local songs the management screen is not opened; a toast explains why and
			// the method returns early.
			if (MainActivity.nativePlayList.size() == 0) {
				Toast.makeText(mPlayService, "已无本地歌曲，无法进入歌曲管理界面",
						Toast.LENGTH_LONG).show();
				return;
			}
			((MainActivity) getActivity()).showNativemanageFragment();
			break;
		case R.id.pop_musichandle:
			// mPopWindow exists only once showPopupWindow has run, and that method is what
			// attaches this listener to pop_musichandle.
			mPopWindow.dismiss();
			((MainActivity) getActivity()).showNativemanageFragment();
			break;

		default:
			break;
		}
	}

	private void showPopupWindow() {
		// 加载popupWindow布局
		View contentView = LayoutInflater.from(c).inflate(
				R.layout.native_more, null);
		// A new popup is built on each call, sized to wrap its content.
		mPopWindow = new PopupWindow(contentView);
		mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView scanmusic = (TextView) contentView
				.findViewById(R.id.pop_scanmusic);
		TextView musichandle = (TextView) contentView
				.findViewById(R.id.pop_musichandle);
		scanmusic.setOnClickListener(this);
		musichandle.setOnClickListener(this);

		// A background together with setOutsideTouchable(true) lets a tap outside the popup
		// dismiss it.
		mPopWindow.setBackgroundDrawable(getDrawable());
		mPopWindow.setOutsideTouchable(true);
		mPopWindow.showAsDropDown(native_more);

	}

	private Drawable getDrawable() {
		ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());// 透明背景
		bgdrawable.getPaint().setColor(c.getResources().getColor(android.R.color.transparent));
		return bgdrawable;
	}

	@Override
	protected void init() {

	}

	@Override
	protected void setListener() {

	}
	@Override
	public void listKey(int num) {
		// Only key 0 is handled: the empty label and the side bar are swapped according to whether
		// the shared list is empty.
		if(num==0){
			if(MainActivity.nativePlayList.size()==0){
				noMusic.setVisibility(View.VISIBLE);
				sideBar.setVisibility(View.INVISIBLE);
			}else {
				noMusic.setVisibility(View.INVISIBLE);
				sideBar.setVisibility(View.VISIBLE);
			}
		}
	}
	public void updateCurrMusic(){
		// Relies on adapter having been created in initViews during onCreateView.
		adapter.updateCurrHolder();
	}
	public void updateList(){
		// Hands the shared list back to the adapter so it can re-sort and redraw after songs
		// change.
		adapter.updateListView(MainActivity.nativePlayList);
	}
}
