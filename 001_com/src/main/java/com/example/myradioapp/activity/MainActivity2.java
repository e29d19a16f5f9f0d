/*
 * Shows one category of stations as a grid. The list request URL and the screen title come from
 * the "url" and "title" intent extras. The Volley response is parsed by Gson into gridViewInfo and
 * posted to a main-thread handler. For three titles the handler trims the list before giving it to
 * the adapter. Tapping a station stores the list and position in NotificationActions and opens
 * ActivityRadioPlay, and the back arrow closes the screen.
 */
package com.example.myradioapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myradioapp.R;
import com.example.myradioapp.adapter.ResultGridAdapter;
import com.example.myradioapp.network.RequestManager;
import com.example.myradioapp.bean.HomeGridViewInfo;
import com.example.myradioapp.bean.Result;
import com.example.myradioapp.common.NotificationActions;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MainActivity2 extends BaseActivity implements View.OnClickListener {
	GridView gridView;
	ResultGridAdapter adapter;
	TextView titleView;
	ImageView backButton;
	HomeGridViewInfo gridViewInfo;
	RelativeLayout titleBar;
	ArrayList<Result> list = new ArrayList<Result>();
	String url = "";
	String title = "";

	// 美国电台只显示以下电台
	private String usStationNames = "美国CNN广播美国乡村音乐电台美国WTAN广播电台西雅图古典音乐广播波士顿公共新闻广播";
	// 澳大利亚电台只显示以下电台
	private String otherStationNames = "3cw澳大利亚中文广播2AC澳洲华人电台粤语台";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		// Both extras are null if the caller omits them; openCategory in MainActivity always
		// supplies them.
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		gridView = (GridView) findViewById(R.id.main_gridview_2);
		adapter = new ResultGridAdapter(this, list);
		gridView.setAdapter(adapter);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes list, which the handler hands to the adapter, so both hold the
				// same filtered items.
				String playUrl = list.get(position).getPlay_url();
				if (playUrl == null) {
					showToast(getResources().getString(
							R.string.radio_can_not_play));
				} else {
					Intent intent = new Intent(MainActivity2.this,
							ActivityRadioPlay.class);
					NotificationActions.switch_radio = 0;
					NotificationActions.currPlayPos = position;
					NotificationActions.list = list;
					startActivity(intent);
				}
			}

		});
		// The request is sent before the title is set; the grid stays empty until the handler
		// runs.
		loadRadioList();
		initTitleBar();
	}

	/**
	 * 初始化Title部分
	 */
	private void initTitleBar() {
		if (translucentStatusBar) {
			titleBar.setPadding(0, statusBarHeight, 0, 0);
		}
		titleView.setText(title);
	}

	private void loadRadioList() {
		RequestManager.getInstance(MainActivity2.this).sendRequest(
				url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Log.e("home_bottom_grideview", "" + response);
						gridViewInfo = new Gson().fromJson(
								response, HomeGridViewInfo.class);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = response;
						handler.sendMessage(msg);
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("VolleyError", "" + error);
						showToast("请求超时");
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen directly, then the default handling still runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MainActivity2.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				list = gridViewInfo.getData();
				// A station is kept only if its name appears anywhere inside the concatenated name
				// string, so a whole listed name such as 美国CNN广播 matches. After a removal, later
				// items shift left, so i-- re-checks the same index.
				if ("美国".equals(title)) {
					for (int i = 0; i < list.size(); i++) {
						if (!usStationNames.contains(list.get(i)
								.getName())) {
							list.remove(i);
							i--;
						}
					}
				}
				if ("澳大利亚".equals(title)) {
					for (int i = 0; i < list.size(); i++) {
						if (!otherStationNames.contains(list.get(i)
								.getName())) {
							list.remove(i);
							i--;
						}
					}
				}
				// 加拿大电台只保留前7个
				if ("加拿大".equals(title)) {
					// Removes indices above 6 until seven remain. With ten items, index 7 is
					// removed three times, leaving indices 0 to 6.
					for (int i = 0; i < list.size(); i++) {
						if (i > 6) {
							list.remove(i);
							i--;
						}
					}
				}
				// The adapter gets the filtered list, and this same reference is later shared with
				// the player on a tap.
				adapter.setResults(list);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back) {
			this.finish();
		}
	}
}
