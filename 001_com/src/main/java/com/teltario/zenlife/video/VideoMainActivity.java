/*
 * Hosts the video section by stacking five fragments in the single VideoRootView container and
 * keeping exactly one visible, switched by the bottom bar through onPageChanged. CurFragment
 * tracks the visible fragment, and onResume and the back key both act on it. Page and session
 * analytics are reported to MobclickAgent in onResume and onPause. Channel screens are started for
 * result with request code 1000, and a one-shot ChanelResultListener receives any non-OK result
 * code. The activity also holds the channel icon list that fragments set and read.
 */
package com.teltario.zenlife.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.fragment.BaseVideoFragment;
import com.teltario.zenlife.video.fragment.VideoHotFragment;
import com.teltario.zenlife.video.fragment.VideoMainFragment;
import com.teltario.zenlife.video.fragment.VideoMineFragment;
import com.teltario.zenlife.video.fragment.VideoSearchFragment;
import com.teltario.zenlife.video.fragment.VipFragment;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoBottomView;
import com.umeng.analytics.MobclickAgent;
import will.utils.NetworkUtils2;

import java.util.ArrayList;

public class VideoMainActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener, VideoBottomView.OnPageChangeListener {
	/**
	 * Set by initView during onCreate and updated by onPageChanged; onKeyDown dereferences it
	 * without a null check, so it must be assigned before key events arrive.
	 */
	private BaseVideoFragment CurFragment;
	private RelativeLayout mRootView;
	private VideoBottomView mBottomView;
	private TextView mErrorLay;
	private ArrayList<Fragment> mFragmentList;
	private Context mContext;
	private ArrayList<VideoChanelData> mIconDataList;
	private FragmentManager mFragMgr;
	/**
	 * Replaced by each startChanelActivity call and cleared after it delivers one result, so at
	 * most one pending caller is notified.
	 */
	private ChanelResultListener mChanelListener;
	private final String TAG = "ALEX>>VideoMainActivity";

	/**
	 * Receives the result code of a channel activity started with a listener, only when that code
	 * is not RESULT_OK.
	 */
	public interface ChanelResultListener {
		public void dealResult(int resultCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoLog.logInfo("VideoMainActivity 1>>>>>");
		mContext = this;
		// Must come before initView, whose findViewById lookups only resolve views in this layout.
		setContentView(R.layout.video_activity_main);
		mFragMgr = getSupportFragmentManager();
		VideoLog.logInfo("VideoMainActivity 2>>>>>");
		initView();
		VideoLog.logInfo("VideoMainActivity 3>>>>>");
		VideoLog.logInfo("VideoMainActivity 4>>>>>");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(AppState.PAGE_VIDEO_MAIN); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		// Re-announces the visible fragment as shown on every resume, because hidden/shown changes
		// made in transactions are not repeated by the lifecycle.
		if (CurFragment != null) {
			CurFragment.onHiddenChanged(false);
			if (CurFragment instanceof VideoMineFragment) {
				((VideoMineFragment) CurFragment).onHiddenChanged(false);
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the onPageStart and onResume calls so each visit to this page is closed in
		// the statistics.
		MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_MAIN);
		MobclickAgent.onPause(this);
	}

	/**
	 * Chooses the toast text from connectivity alone: with a network available the failure is
	 * attributed to the server, otherwise to the missing network.
	 */
	public void showError(String err) {// 没有网络或者服务器故障
		if (NetworkUtils2.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext, mContext.getString(R.string.NoSever),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(mContext, mContext.getString(R.string.NoNet),
					Toast.LENGTH_LONG).show();
		}
	}

	private void initView() {
		mRootView = (RelativeLayout) this.findViewById(R.id.VideoRootView);
		mBottomView = (VideoBottomView) this
				.findViewById(R.id.VideoBottomView);
		mBottomView.setListener(this);
		FragmentTransaction fragTrans = mFragMgr.beginTransaction();
		// After recreation the fragment manager restores the fragments it added under these tags;
		// the restored instances replace the fresh field values so a second copy is not added on
		// top. Only the "mainFragment" tag is checked as the marker for all five.
		if (mFragMgr.findFragmentByTag("mainFragment") != null) {
			mainFragment = (VideoMainFragment) mFragMgr.findFragmentByTag("mainFragment");
			hotFragment = (VideoHotFragment) mFragMgr.findFragmentByTag("hotFragment");
			vipFragment = (VipFragment) mFragMgr.findFragmentByTag("vipFragment");
			seaFragment = (VideoSearchFragment) mFragMgr.findFragmentByTag("seaFragment");
			mineFragment = (VideoMineFragment) mFragMgr.findFragmentByTag("mineFragment");
			fragTrans.show(mainFragment);
		} else {
			// On first creation all five instances go into the same container, under the tags the
			// restore branch looks up.
			fragTrans.add(R.id.VideoRootView, mainFragment, "mainFragment");
			fragTrans.add(R.id.VideoRootView, hotFragment, "hotFragment");
			fragTrans.add(R.id.VideoRootView, vipFragment, "vipFragment");
			fragTrans.add(R.id.VideoRootView, seaFragment, "seaFragment");
			fragTrans.add(R.id.VideoRootView, mineFragment, "mineFragment");
		}
		// Whichever branch ran, only mainFragment is left visible.
		fragTrans.hide(hotFragment);
		fragTrans.hide(vipFragment);
		fragTrans.hide(seaFragment);
		fragTrans.hide(mineFragment);
		CurFragment = mainFragment;
		fragTrans.commit();
		mErrorLay = (TextView) this.findViewById(R.id.VideoErrorLay);

	}

	/**
	 * Created with the activity, before onCreate, so initView can add them; on restore initView
	 * overwrites them with the fragments the manager kept.
	 */
	VideoMainFragment mainFragment = new VideoMainFragment();
	VideoHotFragment hotFragment = new VideoHotFragment();
	VipFragment vipFragment = new VipFragment();
	VideoSearchFragment seaFragment = new VideoSearchFragment();
	VideoMineFragment mineFragment = new VideoMineFragment();

	FragmentTransaction mFragTrans;

	/**
	 * Hides all five fragments, then shows the one matching the button id, in a single transaction
	 * so no two are visible at once. For example, VideoBottomBtnHot shows hotFragment and makes it
	 * CurFragment; an id matching no button leaves all five hidden and CurFragment unchanged.
	 */
	@Override
	public void onPageChanged(int btnId) {
		VideoLog.logWithTag(TAG, "Banner onPageChanged id>>" + btnId);
		FragmentTransaction fragTrans = mFragMgr.beginTransaction();
		fragTrans.hide(mainFragment);
		fragTrans.hide(hotFragment);
		fragTrans.hide(vipFragment);
		fragTrans.hide(seaFragment);
		fragTrans.hide(mineFragment);
		if (btnId == R.id.VideoBottomBtnMain) {
			fragTrans.show(mainFragment);
			CurFragment = mainFragment;
		} else if (btnId == R.id.VideoBottomBtnHot) {
			fragTrans.show(hotFragment);
			CurFragment = hotFragment;
		} else if (btnId == R.id.VideoBottomBtnVIP) {
			fragTrans.show(vipFragment);
			CurFragment = vipFragment;
		} else if (btnId == R.id.VideoBottomBtnSearch) {
			fragTrans.show(seaFragment);
			CurFragment = seaFragment;
		} else if (btnId == R.id.VideoBottomBtnMane) {
			fragTrans.show(mineFragment);
			CurFragment = mineFragment;
		}
		fragTrans.commit();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Treats id as an index into mFragmentList and keeps the bottom bar's selection in step with
	 * the pager position.
	 */
	@Override
	public void onPageSelected(int id) {
		VideoLog.logWithTag(TAG, " onPageSelected id>>" + id);
		mBottomView.setSelectedPage(id);
		this.CurFragment = (BaseVideoFragment) (mFragmentList.get(id));
		this.CurFragment.onFragmentShow();
		if (CurFragment instanceof VideoMineFragment) {
			((VideoMineFragment) CurFragment).onFragmentShow();
		} else {
			this.CurFragment.onFragmentShow();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * Pager adapter that serves fragments by position from the list it is given, with the count
	 * taken from that list's size.
	 */
	private class FragmentAdapter2 extends FragmentPagerAdapter {
		private ArrayList<Fragment> mFragmentList;

		public FragmentAdapter2(FragmentManager fm,
				ArrayList<Fragment> fragmentList) {
			super(fm);
			this.mFragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}
	}

	public void setIconDataList(ArrayList<VideoChanelData> data) {
		this.mIconDataList = data;
	}

	public ArrayList<VideoChanelData> getIconDataList() {
		return mIconDataList;
	}

	/**
	 * Passes the same channel list to both the hot and the VIP fragment so they rebuild their
	 * pages from it.
	 */
	public void resetCommendPageIcon(ArrayList<VideoChanelData> list) {

		hotFragment.resetPage(list);
		vipFragment.resetPage(list);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		VideoLog.logInfo("onKeyDown>>>>>" + event);
		boolean rtn = false;
		// Only the first back-key event is handled here; held-key repeats and other keys go to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// The visible fragment gets first chance at the back key; only when it returns false
			// does the activity finish. Either way the event is reported as consumed.
			if (!CurFragment.onBackKeyPress()) {
				VideoLog.logInfo("onKeyDown>>>>finish()>");
				finish();
			}
			rtn = true;
		} else {
			rtn = super.onKeyDown(keyCode, event);
		}
		return rtn;
	}

	public void startChanelActivity(Intent intent, ChanelResultListener listener) {
		VideoLog.logInfo("startChanelActivity>>");
		mChanelListener = listener;
		// Marks the intent so the started channel screen hands its result back here instead of
		// handling it itself; request code 1000 is the one onActivityResult checks.
		intent.putExtra("dealBySelf", false);
		this.startActivityForResult(intent, 1000);
	}

	public void startChanelActivity(Intent intent) {
		VideoLog.logInfo("startChanelActivity>>");
		// Clearing the listener keeps a listener left from an earlier call from receiving this
		// launch's result.
		mChanelListener = null;
		this.startActivityForResult(intent, 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1000) {
			// Only non-OK codes are forwarded, and the listener is dropped after one delivery.
			if (resultCode != RESULT_OK) {
				if (mChanelListener != null) {
					mChanelListener.dealResult(resultCode);
					mChanelListener = null;
				}
			}
		}
	}
}
