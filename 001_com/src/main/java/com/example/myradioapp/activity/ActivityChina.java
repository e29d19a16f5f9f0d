/*
 * Lists either the per-province Chinese radio groups or three international groups, chosen by the
 * "country" intent extra, and opens MainActivity2 for the tapped entry. The list is filled from
 * parallel CountryArrays arrays into chinaList, which both the adapter and the click listener read
 * by position.
 */
package com.example.myradioapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myradioapp.R;
import com.example.myradioapp.adapter.ChinaListAdapter;
import com.example.myradioapp.bean.ChinaListInfo;
import com.example.myradioapp.common.CountryArrays;

import java.util.ArrayList;

/*
 * 全国按省单独广播放列表
 */
public class ActivityChina extends BaseActivity implements View.OnClickListener{
	RelativeLayout titleBar ;
	ListView listView ;
	ChinaListAdapter adapter ;
	ArrayList<ChinaListInfo> chinaList = new ArrayList<ChinaListInfo>() ;
	TextView titleText;
	ImageView backButton;
	/**
	 * 0 when the extra is absent; only CountryArrays.CHINA selects the Chinese list, any other
	 * value the international one.
	 */
	int country = 0 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_china);
		titleBar = (RelativeLayout)findViewById(R.id.title_bar);
		titleText = (TextView)findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		country = getIntent().getIntExtra("country",0);
		if (country == CountryArrays.CHINA){//中国广播
			// The names array sets the count, so the url and image arrays must be at least as
			// long.
			for (int i = 0 ; i < CountryArrays.china_names.length ; i ++){
				ChinaListInfo chinaListInfo = new ChinaListInfo();
				chinaListInfo.setJumpTo(CountryArrays.china_urls[i]);
				chinaListInfo.setImageId(CountryArrays.china_images[i]);
				chinaListInfo.setName(CountryArrays.china_names[i]);
				chinaList.add(chinaListInfo);
			}
			titleText.setText(getResources().getString(R.string.item_home_radio));
		} else{
			// Exactly the first three international entries are used, so each international array
			// needs at least three.
			for (int i = 0 ; i < 3 ; i ++){//国际广播
				ChinaListInfo chinaListInfo = new ChinaListInfo();
				chinaListInfo.setJumpTo(CountryArrays.international_urls[i]);
				chinaListInfo.setImageId(CountryArrays.international_images[i]);
				chinaListInfo.setName(CountryArrays.international_names[i]);
				chinaList.add(chinaListInfo);
			}
			titleText.setText(getResources().getString(R.string.item_international_radio));
		}
		
		adapter = new ChinaListAdapter(this,chinaList);
		listView = (ListView)findViewById(R.id.listview);
		listView.setAdapter(adapter);
		
		// statusBarHeight pads the title bar when the inherited translucentStatusBar flag is set.
		if (translucentStatusBar){
			titleBar.setPadding(0, statusBarHeight, 0, 0);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item's jumpTo value becomes the parent_id query parameter of the data URL
				// handed to MainActivity2, with the item name as its title; positions match
				// chinaList because the adapter was built from it.
				Intent intent = new Intent();
				intent.setClass(ActivityChina.this,MainActivity2.class);
				intent.putExtra("url","http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id="+chinaList.get(position).getJumpTo());
				intent.putExtra("title",chinaList.get(position).getName());
				startActivity(intent);

			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back){
			finish();
		}
	}
}
