/*
 * Shows a ranking list: weekly when the launching intent's type extra is "1", monthly otherwise.
 * onCreate picks the request from that extra. The success listener posts the JSON string to the
 * Handler with code 0, which parses it into BannerResoult items and hands them to the
 * BannerAdapter. Tapping a row opens bookDetailsActivity with the book id and a type of 3 for
 * weekly or 4 for monthly.
 */
package com.belrozo.myreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrozo.myreader.R;
import com.belrozo.myreader.adapter.BannerAdapter;
import com.belrozo.myreader.bean.BannerResoult;
import com.belrozo.myreader.volley.GetHttpJson;

import java.util.ArrayList;
import java.util.List;

public class WeekMonthTopActivity extends BaseActivity implements View.OnClickListener {

	ListView rankListView;
	String rankType; //1-周榜 2-月榜
	
	ImageView backButton;
	TextView titleView;
	
	List<BannerResoult> rankBooks = new ArrayList<BannerResoult>();
	BannerAdapter rankAdapter;
	
	/**
	 * Both loaders use code 0, since only one of them runs for a given screen.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 排行榜
				rankBooks = new Gson().fromJson(msg.obj.toString(), new TypeToken<List<BannerResoult>>(){}.getType());
				
				rankAdapter.setBanners(rankBooks);
				rankAdapter.notifyDataSetChanged();
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_week_top);
		
		// Null when the extra is absent, which falls to the monthly branch below.
		rankType = getIntent().getStringExtra("type");
		
		rankListView = (ListView) findViewById(R.id.listview);
		
		titleView = (TextView) findViewById(R.id.title);
		
		backButton = (ImageView)findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		if("1".equals(rankType)){
			// The request starts before rankAdapter is created. This works because the result
			// comes through the Handler, whose messages run on the main thread only after onCreate
			// returns.
			loadWeekRank();
			titleView.setText("咪咕阅读周榜");
		}else {
			loadMonthRank();
			titleView.setText("咪咕阅读月榜");
		}
		
		rankAdapter = new BannerAdapter(WeekMonthTopActivity.this, rankBooks);
		rankListView.setAdapter(rankAdapter);
		rankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Rows index into rankBooks, the same list last given to the adapter, so position
				// maps to the row shown.
				if("1".equals(rankType)){
					Intent intent = new Intent(WeekMonthTopActivity.this, bookDetailsActivity.class);
					intent.putExtra("contentId", rankBooks.get(position).getBookId());
					intent.putExtra("type", "3");
					startActivity(intent);
				}else{
					Intent intent = new Intent(WeekMonthTopActivity.this, bookDetailsActivity.class);
					intent.putExtra("contentId", rankBooks.get(position).getBookId());
					intent.putExtra("type", "4");
					startActivity(intent);
				}
			}
		});

	}
	
	/**
	 * listType=3 requests the weekly list and listType=4 the monthly one. Errors are only logged
	 * and shown as a timeout toast, so the list stays empty.
	 */
	public void loadWeekRank(){
		//访问网络
	    GetHttpJson.getInstance(this).getStringGETJsonData(com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=3"), new Response.Listener<String>() {

	        @Override
	        public void onResponse(String response) {
	            Log.e("week", "" + response);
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
	
	public void loadMonthRank(){
	    //访问网络
	    GetHttpJson.getInstance(this).getStringGETJsonData(com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=4"), new Response.Listener<String>() {

	        @Override
	        public void onResponse(String response) {
	            Log.e("month", "" + response);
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
	public void onClick(View v) {
		// Only the back icon registers this listener, and finishing returns to the previous
		// screen.
		if(v.getId() == R.id.back){
			finish();
		}
	}

}
