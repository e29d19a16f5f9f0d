/*
 * A "more" tab fragment that shows four option rows and a grid of eight quick-setting toggles, and
 * runs a system action when one is tapped. onCreate builds both adapters, onCreateView inflates
 * and wires the views, and onBindData fills the option list and registers a battery receiver. The
 * receiver updates curBatteryPercent and isCharge, which the flashlight toggle reads before
 * turning the light on. onHide unregisters that receiver. Analytics page start and end calls are
 * paired in onShow/onHide, and in onResume/onPause only while isCurTab is set.
 */
package com.teltario.zenlife.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.OptionAdapter;
import com.teltario.zenlife.adapter.SysFuncAdapter;
import com.teltario.zenlife.models.Option;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.utils.SystemUtils2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import will.utils.NetworkUtils2;
import will.utils.widget.MultiGridView;
import will.utils.widget.MultiListView;

public class ZLMagicMoreFragment extends ZLMagicBaseFragment{

	MultiListView mOptionLv;
	ZLBlockTitleLayout mOtherSettingTitleLayout,mQuickSettingTitleLayout;
	MultiGridView mSysfuncGv;
	ScrollView mContentSv;
	View otherSetLayout,quckSetLayout;
	
	OptionAdapter mOptionLvAdapter;
	SysFuncAdapter mSysFuncGvAdapter;
	BroadcastReceiver broadcastReceiver;
	/**
	 * Stays 0 until the first battery broadcast arrives, so before then a flashlight-on request
	 * counts as low battery unless isCharge is set.
	 */
	int curBatteryPercent;
	boolean isCharge = false;
	
	private final Handler mHandler = new Handler();
	
	
	/**
	 * Fills the view fields that onCreateView uses right after this call, and sends option-row
	 * taps to itemClick.
	 */
	private void inject(View parent){
		mOptionLv =(MultiListView) parent.findViewById(R.id.optionLv);
		mOptionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				itemClick(parent,view,position,id);
			}
		});
		
		mSysfuncGv = (MultiGridView) parent.findViewById(R.id.sysFuncGv);
		mQuickSettingTitleLayout = (ZLBlockTitleLayout) parent.findViewById(R.id.quickSettingTitle);
		
		mContentSv = (ScrollView) parent.findViewById(R.id.contentSv);
		
		mOtherSettingTitleLayout = (ZLBlockTitleLayout) parent.findViewById(R.id.otherSettingTitle);
		mOtherSettingTitleLayout.setTitle(getString(R.string.zl_shortcut_setting));
		mOtherSettingTitleLayout.setActionVisible(false);
		quckSetLayout = parent.findViewById(R.id.quickSetLayout);
		otherSetLayout = parent.findViewById(R.id.otherSetLayout);
		
		if(AppState.isDebugPanelEnabled){
			quckSetLayout.setBackgroundResource(R.drawable.zl_frame_bg_desktop_shape);
			otherSetLayout.setBackgroundResource(R.drawable.zl_frame_bg_desktop_shape);
		}
	}
	
	
	@Override
	public void onBindData() {
		// Resets the scroll again on a later message-loop turn, after the immediate scrollTo in
		// onCreateView.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mContentSv.scrollTo(0, 0);
				mHandler.removeCallbacks(this);
			}
		},1);
		
		// A new receiver is built on each bind and is registered by addReceiver just below.
		broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
					int level = intent.getExtras().getInt("level");
					int scale = intent.getExtras().getInt("scale");
					int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
					if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
						isCharge = true;
					} else {
						isCharge = false;
					}
					// Integer percentage, for example level 45 with scale 100 gives 45, and level
					// 7 with scale 20 gives 35.
					curBatteryPercent = (level * 100 / scale);
				}
			}
		};
		
		addReceiver();
		
		// Builds the rows only while the list is empty, so binding again does not add duplicates;
		// the row order must match the positions handled in itemClick.
		if(mOptionLvAdapter.getList() == null || mOptionLvAdapter.getList().size() == 0){
			// The first row is labelled task manager or app manager depending on hasTaskManager,
			// but tapping it runs openRecentApps either way.
			String[] datas = { getString(SystemUtils2.hasTaskManager(getActivity()) ?
							R.string.zl_task_manager : R.string.zl_app_manager),
							getString(R.string.zl_speed_up),
							getString(R.string.zl_feedback),
							getString(R.string.zl_setting)};

			ArrayList<Option> optionList = new ArrayList<Option>();

			for (int i = 0; i < datas.length; i++) {
				Option opt = new Option();
				opt.option = datas[i];
				opt.showArrorw = true;
				optionList.add(opt);
			}

			mOptionLvAdapter.setList(optionList);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOptionLvAdapter = new OptionAdapter(getActivity());
		mSysFuncGvAdapter = new SysFuncAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,
			Bundle saveInstanceState) {

		View v = inflater.inflate(R.layout.zl_fragment_magic_more, container,
				false);
		inject(v);
		mOptionLv.setAdapter(mOptionLvAdapter);
		
		// one entry per quick-setting toggle, positions 0..7
		ArrayList<Integer> sysFuncGvList = new ArrayList<Integer>();
		// Each integer is a grid position, and dealSysFuncToggle and dealSysLongClick pick the
		// toggle from it: 0 Wi-Fi, 1 airplane, 2 Bluetooth, 3 GPS, 4 brightness, 5 mobile data, 6
		// flashlight, 7 ringer.
		for (int i = 0; i < 8; i++) {
			sysFuncGvList.add(i);
		}
		mSysFuncGvAdapter.setList(sysFuncGvList);
		mSysfuncGv.setAdapter(mSysFuncGvAdapter);
		
		mContentSv.scrollTo(0, 0);
		
		 if(bindDataImmediately)
			onBindData();
		 
		 mQuickSettingTitleLayout.setTitle(getString(R.string.zl_quick_setting));
		 mQuickSettingTitleLayout.setActionIcon(R.drawable.zl_btn_set_selector, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemUtils2.openSettings(getActivity());
			}
		});
		
		mSysfuncGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dealSysFuncToggle(position, view);
			}
		});
		
		mSysfuncGv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				return dealSysLongClick(position, view);
			}
		});
		
		return v;
	}
	
	/**
	 * Long-press opens the matching system settings screen for Wi-Fi (0), Bluetooth (2) or data
	 * roaming (5); any other position returns false, so the long press is reported as not
	 * consumed.
	 */
	private boolean dealSysLongClick(int position, View view){
		boolean isHandled = true;
		if(position == 0){
			SystemUtils2.openWifiSettings(getActivity());
		}
		else if(position == 2){
			SystemUtils2.openBluetoothSettings(getActivity());
		}
		else if(position == 5){
			SystemUtils2.openDataRoamingSettings(getActivity());
		}else{
			isHandled = false;
		}
		return isHandled;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void umengPageStart() {
		MobclickAgent.onPageStart(AppState.PAGE_TAB_MORE);
	}
	
	@Override
	public void umengPageEnd(){
		MobclickAgent.onPageEnd(AppState.PAGE_TAB_MORE);
	}
	
	@Override
	public void onShow(){
		super.onShow();
		umengPageStart();
		mSysFuncGvAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onHide(){
		super.onHide();
		umengPageEnd();
		// The null check covers onHide running before any bind, and clearing the field stops a
		// second onHide from unregistering again.
		if(broadcastReceiver != null){
			getActivity().unregisterReceiver(broadcastReceiver);
			broadcastReceiver = null;
		}			
	}
	
	@Override
	public void onResume(){
		super.onResume();
		if(isCurTab)
			umengPageStart();
	}
	
	@Override
	public void onPause(){
		super.onPause();
		if(isCurTab)
			umengPageEnd();
	}
	
	/**
	 * The icon level is pos * 10, plus 1 when the toggle ends up on. For example, turning Wi-Fi on
	 * gives level 1, and turning mobile data on gives 51. isOn holds the state read before the
	 * change.
	 */
	private void dealSysFuncToggle(int pos,View view){
		int level = pos * 10;
		ImageView img = (ImageView)view.findViewById(R.id.sysImg);
		TextView text = (TextView)view.findViewById(R.id.sysName);
		
		//Wifi
		if (pos == 0) {
			boolean isOn = SystemUtils2.isWifiEnabled(getActivity());
			SystemUtils2.setWifiEnabled(!isOn, getActivity());
			level = isOn ? level : level + 1;
			img.setImageLevel(level);
			return;
		}

		//Airplane
		if (pos == 1){
			boolean isOn = SystemUtils2.isAirplaneModeOn(getActivity());
			// Airplane mode and GPS update the icon only when their setter returns 1; on any other
			// result the icon is left as it was.
			int result = SystemUtils2.setAirplaneMode(!isOn, getActivity());
			if(result == 1) {
				level = isOn ? level : level + 1;
				img.setImageLevel(level);
			}
			return;
		}

		//Bluetooth
		if (pos == 2) {
				boolean isOn = SystemUtils2.isBluetoothEnabled();
				SystemUtils2.setBluetoothEnabled(!isOn);
				level = isOn ? level : level + 1;
				img.setImageLevel(level);
			return;
		}

		//GPS
		if(pos == 3) {
			boolean isOn = SystemUtils2.isGpsEnabled(getActivity());
			int result = SystemUtils2.setLocationMode(!isOn, getActivity());
			if(result == 1) {
				level = isOn ? level : level + 1;
				img.setImageLevel(level);
			}
			return;
		}

		//Screen
		if (pos == 4) {
			// The entry is fetched using SystemUtils2.brightnessLevel as read before
			// toggleBrightnessMode runs. Element 1 is used as an image resource and element 0 as
			// the label.
			Object[] brightnessLevel = AppState.brightnessLevels.get(SystemUtils2.brightnessLevel);
			SystemUtils2.toggleBrightnessMode(getActivity());
			img.setImageResource((Integer)brightnessLevel[1]);
			text.setText((String)brightnessLevel[0]);
			return;
		}

		//Data connection
		if (pos == 5) {
			boolean isOn;
			// Nothing changes while airplane mode is on or no SIM is present; isOn is then reused
			// to hold the mobile-data state.
			isOn = SystemUtils2.isAirplaneModeOn(getActivity());
			if (!isOn && SystemUtils2.hasSimCard(getActivity())) {
				isOn = SystemUtils2.isMobileDataEnabled(getActivity());
				SystemUtils2.setMobileDataEnabled(!isOn, getActivity());
				level = isOn ? level : level + 1;
				img.setImageLevel(level);
			}
			return;
		}

	   //Flash light
		if(pos == 6){
			boolean isOn = SystemUtils2.isFlashlightOn();
        	// Blocks only turning the light on, without charging, at 15% or less. 15% blocks, 16%
        	// allows, and turning the light off is always allowed.
        	if(!isOn && !isCharge && curBatteryPercent <= 15){
        			NetworkUtils2.showAlert(getActivity(), getString(R.string.zl_battery_low_warn));
        			return;
        	}
			SystemUtils2.toggleFlashlight(getActivity());
		    level = isOn ? level : level + 1;
		    img.setImageLevel(level);
		    return;
		}

		//Ringer mode
		if(pos == 7){
			SystemUtils2.toggleRingerMode(getActivity());
			// The level is 70 plus the ringer mode read after the toggle. The label is looked up
			// in ringModeNames with that same mode.
			level += SystemUtils2.getRingerMode(getActivity());
			img.setImageLevel(level);
			TextView t = (TextView)view.findViewById(R.id.sysName);
			t.setText(AppState.ringModeNames.get(SystemUtils2.getRingerMode(getActivity())));
		}
	}	

	/**
	 * Positions 0 to 3 match the four rows built in onBindData.
	 */
	public void itemClick(AdapterView<?> parent, View view, int position, long id){
		if(position == 0){
			SystemUtils2.openRecentApps(getActivity());
		}
		else if(position == 1){
			SystemUtils2.cleanMemory(getActivity());
		}
		else if(position == 2){
			ZLActivityManager.feedback(getActivity());
		}
		else if(position == 3){
			ZLActivityManager.setting(getActivity());
		}
	}
	
	/**
	 * Registers only once onBindData has created the receiver.
	 */
	private void addReceiver(){
		if (broadcastReceiver != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_BATTERY_CHANGED);
			getActivity().registerReceiver(broadcastReceiver, filter);
		}
	}
}
