/*
 * Shows the user's current video subscription. onCreate binds the text views and at once requests
 * the current subscription for the user ID from AppState. The response result is broadcast through
 * VideoSubscribeNotifier. The screen then either fills in price, package, validity and payment
 * method, or shows a timeout toast and closes. Requests started here are canceled in onDestroy.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.teltario.zenlife.video.view.VideoSubtitleLayout;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

import will.utils.ToastUtils;

/**
 * 我的VIP
 */
public class VideoMineVipActivity extends Activity {

    TextView priceTv;
    TextView packageTv;
    TextView payByTv;
    TextView validateTimeTv;
    VideoSubtitleLayout subtitleLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_mine_vip);
        subtitleLayout = (VideoSubtitleLayout) findViewById(R.id.subTitleLayout);
        subtitleLayout.setTitleAndBackListener("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        priceTv = (TextView) findViewById(R.id.priceTv);
        packageTv = (TextView) findViewById(R.id.packageTv);
        payByTv = (TextView) findViewById(R.id.payByTv);
        validateTimeTv = (TextView) findViewById(R.id.validateTimeTv);

        loadVipInfo();
    }

    private void loadVipInfo() {
        Map<String, String> body = new ArrayMap<>();
        body.put("uid", AppState.getUserId());
        // The activity and a trailing 1 are passed to postJsonMap. The activity is the same object
        // later given to cancelRequests in onDestroy.
        ApiUtils.postJsonMap(VideoApiUrls.curSubscribeUrl(), body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d("VideoMineVipActivity", jsonObject.toString());
                ApiResponse<VideoUserPackage> response = new ApiResponse<VideoUserPackage>(jsonObject, new TypeToken<VideoUserPackage>(){});
                // The broadcast goes out before the success check, so listeners are told about
                // failures as well as successes.
                VideoSubscribeNotifier.sendDealBroadcast(response.getSuccess());
                if (response.getSuccess()) {
                    // The price is divided by 100.0, so it is shown with a decimal part, e.g. 1500
                    // becomes "15.0" and 1990 becomes "19.9".
                    priceTv.setText(response.getData().getPrice() / 100.0 + "");
                    packageTv.setText(response.getData().getPackageName());
                    validateTimeTv.setText(response.getData().getValidTime());
                    // The payment method text is fixed and not taken from the response.
                    payByTv.setText("\u624b\u673a\u8bdd\u8d39\u652f\u4ed8");
                } else {
                    Log.d("VideoMineVipActivity", response.getMessage());
                    // A non-success answer shows the same timeout message as a network error and
                    // also closes the screen.
                    ToastUtils.showShort(VideoMineVipActivity.this, getString(R.string.error_network_timeout));
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(VideoMineVipActivity.this, getString(R.string.error_network_timeout));
                finish();
            }
        }, this, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the activity argument given to postJsonMap in loadVipInfo.
        ApiUtils.cancelRequests(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_MINE_VIP);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_MINE_VIP);
        MobclickAgent.onPause(this);
    }
}
