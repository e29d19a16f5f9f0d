/*
 * Fetches the list of scenic areas from a server once and shows it in a grid. getData sends a
 * Volley GET and parses the body with Gson into the onlineInfo field. It then posts message 0 to
 * mhandle on success, or 1 if parsing or the request fails. The handler dismisses the loading
 * dialog, then either binds the parsed area list to ScenicAdapter or shows a failure toast. It
 * reads the onlineInfo field, not the message payload, so that field has to be set before message
 * 0 is sent.
 */
package live.scenic.gg.com.scenicspotlive.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import live.scenic.gg.com.scenicspotlive.R;
import live.scenic.gg.com.scenicspotlive.adapter.ScenicAdapter;
import live.scenic.gg.com.scenicspotlive.bean.AreaDetail;
import live.scenic.gg.com.scenicspotlive.bean.OnlineInfo;
import com.belrozo.myreader.volley.GetHttpJson;

public class ScenicActivity extends Activity {
	GridView gridview;
	ScenicAdapter scenicAdapter;
	ArrayList<AreaDetail> aArea = new ArrayList<>();
	RelativeLayout back;
	OnlineInfo onlineInfo;
	ProgressDialog progressDialog;
	Handler mhandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 0 means success and 1 means failure; any other value is ignored.
			switch (msg.what) {
				case 0:
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					aArea = onlineInfo.getData().getaArea();
					// The list is given to the adapter before it is attached, because the grid
					// reads the data only when setAdapter is called.
					scenicAdapter.setList(aArea);
					gridview.setAdapter(scenicAdapter);
					break;
				case 1:
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					Toast.makeText(ScenicActivity.this, "获取数据失败!", Toast.LENGTH_SHORT).show();
					break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenic);
		gridview = (GridView) findViewById(R.id.gridview);
		scenicAdapter = new ScenicAdapter(this);
		back = (RelativeLayout) findViewById(R.id.back);
		getData();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void getData() {
		String url = com.teltario.ServerSetting.url("http://203.0.113.48:6060/ZHIBO/getallarea?ChannelId=10003&TimeStamp=20161129132814&Signature=YOUR_SIGNATURE");
		Log.e("getData", url);
		GetHttpJson.getInstance(ScenicActivity.this).getStringGETJsonData(url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				Log.e("GetHttpJson response", "" + response);
				Gson gson = new Gson();
				// Gson returns null for an empty body and throws JsonParseException on malformed
				// JSON; both cases end in failure message 1.
				try {
					onlineInfo = gson.fromJson(response, OnlineInfo.class);
				} catch (JsonParseException e) {
					onlineInfo = null;
				}
				if (onlineInfo == null) {
					mhandle.sendEmptyMessage(1);
					return;
				}
				Message m = new Message();
				m.what = 0;
				m.obj = response;
				mhandle.sendMessage(m);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("VolleyError", "" + error);
				mhandle.sendEmptyMessage(1);
			}
		});
		// The dialog is created after the request is queued and is dismissed by whichever handler
		// message arrives.
		progressDialog = ProgressDialog.show(ScenicActivity.this, null, "加载中...");
	}
}
