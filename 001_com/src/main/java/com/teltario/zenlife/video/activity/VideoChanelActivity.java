/*
 * Shows a list of video channels that arrive in the launching intent and reacts when one is
 * tapped. onCreate wires the list to VideoChanelAdapter over an empty list, and a delayed handler
 * message later runs loadChanels, which fills that same list from the intent's "Chanel" bundle and
 * refreshes the adapter. A tap either opens VideoItemListActivity for that channel or, when the
 * intent set "dealBySelf" to false, returns the channel ID as the result code and closes.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.adapter.VideoChanelAdapter;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class VideoChanelActivity extends Activity implements View.OnClickListener, VideoChanelAdapter.OnChanelClickListener {

    private Context context;

    private ImageView titleIcon;

    private ListView chanelList;
    private VideoChanelAdapter adapter;
    private ArrayList<VideoChanelData> chanels;

    /**
     * Read from the intent in loadChanels. The list is empty until then, so no tap can read this
     * field before it is set.
     */
    private boolean dealBySelf;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        context = this;

        setContentView(R.layout.video_activity_chanel);

        titleIcon = (ImageView) findViewById(R.id.VideoChanelTitleIcon);
        titleIcon.setOnClickListener(this);

        chanelList = (ListView) findViewById(R.id.VideoChanelList);
        chanels = new ArrayList<>();
        adapter = new VideoChanelAdapter(context);
        // The adapter is given this same list instance, so loadChanels only has to change chanels
        // and call notifyDataSetChanged.
        adapter.setChanels(chanels);
        chanelList.setAdapter(adapter);

        adapter.setClickListener(this);

        // load the channels from the intent a little later
        handler.sendEmptyMessageDelayed(1, 500);
    }

    private void loadChanels() {
        // Defaults to true, so a caller that leaves the extra out gets navigation to
        // VideoItemListActivity.
        dealBySelf = getIntent().getBooleanExtra("dealBySelf", true);

        Bundle bundle = getIntent().getBundleExtra("Chanel");
        if (bundle != null) {
            // Channels are stored under numbered keys, e.g. ChanelCount 3 reads "Chanel0",
            // "Chanel1" and "Chanel2". A missing count reads as 0 and leaves the list empty.
            int count = bundle.getInt("ChanelCount");

            chanels.clear();
            for(int i = 0; i < count; i++) {
                VideoChanelData data = bundle.getParcelable("Chanel" + i);
                chanels.add(data);
            }
            adapter.notifyDataSetChanged();
        } else {
            // With no bundle there is nothing to show, so the screen closes.
            finish();
        }
    }

    /**
     * Built as a field during construction with the no-argument constructor, so messages are
     * handled on the UI thread, where changing the adapter is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadChanels();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_CHANNEL);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_CHANNEL);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(titleIcon)) {
            finish();
        }
    }


    @Override
    public void onChanelClick(VideoChanelData chanel) {
        VideoLog.logInfo("onChanelPress>>" + chanel.ID);
        if (dealBySelf) {
            Intent intent = new Intent(context, VideoItemListActivity.class);
            intent.putExtra("titleId", chanel.ID);
            intent.putExtra("titleName", chanel.name);
            intent.putExtra("isVip", "0");

            context.startActivity(intent);
        } else {
            // The channel ID becomes the result code, so the caller reads it from resultCode in
            // onActivityResult, not from the result data.
            setResult(chanel.ID);
            finish();
        }
    }
}
