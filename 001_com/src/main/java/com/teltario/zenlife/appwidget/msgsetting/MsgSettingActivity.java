/*
 * Screen where the user picks which apps' messages the widget shows. onCreate builds rows from
 * AppWidgetConstants.packageList plus a last row for this app's own push messages, hands them to a
 * MsgSettingAdapter and checks rows from the saved filter. Tapping a row toggles its check. Save
 * writes each row's state as a package-to-boolean JSON map under MsgFilterStore.FILTER_KEY, asks
 * AppWidgetHelper to refresh the message info and closes the screen, while the cancel view only
 * closes it.
 */
package com.teltario.zenlife.appwidget.msgsetting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

public class MsgSettingActivity extends Activity {

	private ArrayList<AppInfo2> appInfos;
	private TextView unsaveButton, saveButton;
	private ListView msgListView;
	private MsgSettingAdapter adapter;
	/**
	 * Rebuilt on each save from the checked rows: list positions here, and the matching package
	 * names in selectedPackages.
	 */
	List<Integer> selectedPositions;
    Set<String> selectedPackages = new HashSet<String>();
	private TextView unsaveView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_msgsetting);
        ZLSubTitleLayout subTitleLayout = (ZLSubTitleLayout)findViewById(R.id.subTitleLayout);
        subTitleLayout.setTitleAndBack(getString(R.string.user_info_hot),new View.OnClickListener() {
		        @Override
		        public void onClick(View paramView) {
		        	finish();
		        }
		    });
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);	        
        
        selectedPositions = new ArrayList<Integer>();
        appInfos = new ArrayList<AppInfo2>();
        int size = AppWidgetConstants.packageList.size();
		for(int i=0;i<size;i++){
			AppInfo2 appInfo = new AppInfo2();
			String pkgName = AppWidgetConstants.packageList.get(i);
			appInfo.setPackageName(pkgName);
			String name = null;
        	// The lastPackageName entry is filled by CommonUtils.loadSmsAppInfo instead of a package
        	// manager lookup.
        	if(!pkgName.equals(AppWidgetConstants.lastPackageName)){
        		name = AppInfoHelper.getAppLabel(this, pkgName);
        		appInfo.setName(name);
        		appInfo.setIcon(AppInfoHelper.getAppIcon(this, pkgName));
        	}else{
        		CommonUtils.loadSmsAppInfo(this, appInfo);
        		name = appInfo.name;
        	}
        	// Packages with no label are dropped, so row positions can differ from packageList
        	// positions.
        	if(!StringUtils2.isBlankString(name)){
        		appInfos.add(appInfo);
        	}
		}
		// The app's own push-message row is always last and is keyed by this app's package name.
		AppInfo2 appInfo = new AppInfo2();
		appInfo.setName(CommonUtils.getAppNameString(this, R.string.zl_push_msg));
		appInfo.setPackageName(getPackageName());
		appInfo.setIcon(getResources().getDrawable(R.mipmap.cloud_mobile));
		
		appInfos.add(appInfo);
        
        bindViews();
        
        adapter = new MsgSettingAdapter(this);
        msgListView.setAdapter(adapter);
        // setList resets every position to unchecked, so the saved checks must be applied after it
        // or they would be wiped.
        adapter.setList(appInfos);  
        
        Map<String, Boolean> isSelected = MsgFilterStore.loadFilter(this);
        // With no saved filter every row is checked. With {"pkgA": false} only pkgA's row stays
        // unchecked, including rows for apps newly added to packageList.
        for (int i = 0; i< appInfos.size(); i++) {
        	String pkg = appInfos.get(i).getPackageName();
        	if (MsgFilterStore.isChecked(isSelected, pkg)) {
        		adapter.select(i);
        	}
        }
        
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
				  MsgSettingAdapter adapter = (MsgSettingAdapter)parent.getAdapter();
                  AppInfo2 app = (AppInfo2)adapter.getItem(position); 
                  if(app != null){
                      // setSelected stores the flipped flag and redraws the list.
                      adapter.setSelected(position, !adapter.isSelected(position));   
                  }
			}
        	
        });
    }
	
	private void bindViews(){
		// unsaveView and unsaveButton are looked up from the same id.
		unsaveView = (TextView) findViewById(R.id.unsave_id);
		msgListView = (ListView)findViewById(R.id.msglist);
		unsaveButton = (TextView)findViewById(R.id.unsave_id);
		saveButton = (TextView)findViewById(R.id.save_id);
		unsaveButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				finish();
			}	
		});
		
		saveButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				selectedPositions.clear();
				selectedPackages.clear();
				SharedPreferences mySharedPreferences= getSharedPreferences(getPackageName(), MODE_PRIVATE);  
				SharedPreferences.Editor editor = mySharedPreferences.edit(); 
		    	Map<String, Boolean> isSelected = new HashMap<String, Boolean>();
				// The adapter's map was built from appInfos, so index i names the same app in
				// both. Every row is written, unchecked ones as false, so they stay off on the
				// next load.
				for (int i = 0; i< adapter.isSelected.size(); i++) {
					AppInfo2 appInfo = appInfos.get(i);
					String pname = appInfo.getPackageName();
					if(adapter.isSelected.get(i)){
						selectedPackages.add(pname);
						selectedPositions.add(i);
					}
		    		isSelected.put(pname, adapter.isSelected.get(i));
		    	}
				
				Gson gson = new Gson();    
	            String result = gson.toJson(isSelected);  
	            editor.putString(MsgFilterStore.FILTER_KEY, result);	
	            // commit stores the filter before returning, so it is saved before the widget
	            // refresh runs.
	            editor.commit(); 
				AppWidgetHelper.refreshMsgInfo(MsgSettingActivity.this);
				finish();
			}	
		});
	}
	
	/**
	 * Reports the page start and the session resume to the Umeng analytics agent, paired with the
	 * calls in onPause.
	 */
	public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.MAIN_WIDGET_MSG_SETTING);
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.MAIN_WIDGET_MSG_SETTING);
        MobclickAgent.onPause(this);
    }
}
