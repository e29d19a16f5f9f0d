package com.teltario.zenlife.activity.mission;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.BannerAdapter2;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.mission.ZLMissionCenterBanner;
import com.teltario.zenlife.models.mission.ZLMissionCenterMain4Client;
import com.teltario.zenlife.models.mission.ZLUserBehaviorConfig;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLMissionSubtitleLayout;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;
import will.utils.widget.viewPager.ViewFlow;

/**
 * Mission list screen showing total zen bi, beat percent, banners and one row per mission. Tapping
 * a row opens that mission's detail only while the network is available.
 */
public class ZLMissionAlbumActivity extends Activity{
    ZLMissionSubtitleLayout subTitleLayout;
    ViewFlow viewPager;
    TextView totalZenBiTv, beatPercentTv;
    LinearLayout contentLayout;
    ZLLoadingLayout loadingLayout;
    ArrayList<ZLUserBehaviorConfig> missions;
    ArrayList<ZLMissionCenterBanner>banners;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NetworkUtils2.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_mission_album);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_MISSION_LIST);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_MISSION_LIST);
        MobclickAgent.onPause(this);
    }

    private void initViews(){
        subTitleLayout=(ZLMissionSubtitleLayout)findViewById(R.id.subTitleLayout);
        subTitleLayout.setTitleAndBackListener(getString(R.string.zl_mission_album_title),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewFlow)findViewById(R.id.viewPager);
        viewPager.setBackgroundResource(R.drawable.zl_banner_default);
        totalZenBiTv = (TextView)findViewById(R.id.zenBi1);
        beatPercentTv = (TextView)findViewById(R.id.zenBi2);
        contentLayout =(LinearLayout)findViewById(R.id.contentLayout);
        loadingLayout = (ZLLoadingLayout)findViewById(R.id.loadingLayout);
        // The request is asynchronous, so the income cached in prefs is shown first until the
        // response replaces it.
        loadMissions();
        totalZenBiTv.setText(ZenlifePrefs.getInstance().getZenbiIncome()+"");
    }
    @Override
    public void onDestroy() {
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }
    /**
     * Closes this screen when an event with request code 444 arrives. Other codes are ignored.
     */
    public void onEvent(Event<Object> event) {
        switch (event.getRequestCode()) {
            case 444:
                finish();
                break;
        }
    }
    private void loadMissions(){
        // Tapping the loading layout while it shows its retry state starts the whole request
        // again.
        loadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMissions();
            }
        });
        ApiUtils.postRequest(ActivityUrls.getConfigUrl(),"",new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ZLMissionAlbumActivity",response.toString());
                ApiResponse<ZLMissionCenterMain4Client> result = new ApiResponse<>(response, new TypeToken<ZLMissionCenterMain4Client>() {});
                // On failure the message is only logged, and the loading layout keeps the state
                // set above.
                if (!result.success) {
                    Log.d("ZLMissionAlbumActivity",result.getMessage());
                } else {
                    totalZenBiTv.setText(result.getData().getTotalPoints()+"");
                    // Cached so the next visit can show the total before the request finishes.
                    ZenlifePrefs.getInstance().setZenbiIncome(result.getData().getTotalPoints());
                    beatPercentTv.setText(result.getData().getBeatPercent());
                    missions = result.getData().getMissions();
                    banners = result.getData().getBanners();
                    initBanners();
                    showMissions();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the content area is shown, possibly empty, and a toast
                // explains why.
                loadingLayout.showContent();
                ToastUtils.showShort(ZLMissionAlbumActivity.this, getString(R.string.error_network_timeout));
            }
        });
    }
    /**
     * Rows are appended to contentLayout without removing existing ones. A null or empty list adds
     * nothing.
     */
    private void showMissions() {
        loadingLayout.hide();
        RelativeLayout rl;
        TextView titleTv,zenBiTv;
        ImageView  dotIv ,iconZenbi;
        if (null!=missions&&missions.size()>0){
            for (final ZLUserBehaviorConfig mission : missions) {
                // With a null parent, the root's layout_* attributes from the item XML are not
                // applied.
                rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_album_list_item, null);
                titleTv = (TextView) rl.findViewById(R.id.titleTv);
                zenBiTv = (TextView) rl.findViewById(R.id.zenBiTv);
                dotIv = (ImageView) rl.findViewById(R.id.missionStatus);
                iconZenbi = (ImageView) rl.findViewById(R.id.iconZenbi);
                // A completed mission gets a grey icon, dark text and the done dot. A partly done
                // one (completeTimes > 0) gets only the done dot.
                if (mission.isCompleted()){
                    iconZenbi.setImageResource(R.drawable.icon_zenbi_gry);
                    zenBiTv.setTextColor(0xFF505050);
                    dotIv.setImageResource(R.drawable.btn_list_done_n);
                }else {
                    if (mission.getCompleteTimes()>0){
                        dotIv.setImageResource(R.drawable.btn_list_done_n);
                    }
                }
                titleTv.setText(mission.getTitle());
                // Shows the most points the mission can give, e.g. 5 points × 3 times shows "+15".
                zenBiTv.setText("+"+mission.getPoints()*mission.getMaxTimes());
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils2.isNetworkAvailable(ZLMissionAlbumActivity.this)){
                            ZLActivityManager.missionAlbumItem(ZLMissionAlbumActivity.this,mission);
                        }else {
                            ToastUtils.showShort(ZLMissionAlbumActivity.this,getString(R.string.error_network_timeout));
                        }
                    }
                });
                contentLayout.addView(rl);
            }
        }
    }

    /**
     * With no banners no adapter is set, and the default banner background set in initViews stays
     * visible.
     */
    private void initBanners() {
        BannerAdapter2 bannerAdapter = new BannerAdapter2(ZLMissionAlbumActivity.this);
        if (null!=banners&&banners.size()>0){
            bannerAdapter.setBanners(banners);
            viewPager.setAdapter(bannerAdapter);
            viewPager.setmSideBuffer(banners.size());
            viewPager.setShowing(true);
            // Auto flip interval in milliseconds: 6 seconds per banner.
            viewPager.setTimeSpan(6000);
            // Start far from position 0 so the banners can be flipped in both directions
            viewPager.setSelection(banners.size() * 1000);
            viewPager.startAutoFlowTimer();
        }
    }
}
