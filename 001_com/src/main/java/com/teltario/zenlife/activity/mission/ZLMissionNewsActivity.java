package com.teltario.zenlife.activity.mission;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.BannerAdapter2;
import com.teltario.zenlife.adapter.MissionNewsAdapter;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.mission.ZLMissionCenterBanner;
import com.teltario.zenlife.models.mission.ZLShareInfo;
import com.teltario.zenlife.models.mission.ZLShareInfoMain4Client;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLMissionSubtitleLayout;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;
import will.utils.widget.viewPager.ViewFlow;

/**
 * Share-mission list with a banner header. The top bar fades in as the header scrolls away.
 */
public class ZLMissionNewsActivity extends Activity {
    ViewFlow viewFlow;

    TextView sharePointsView;
    TextView beatPercentView;

    List<ZLShareInfo> shareInfos = new ArrayList<ZLShareInfo>();

    MissionNewsAdapter shareAdapter;

    ListView shareListView;

    ZLLoadingLayout loadingLayout;

    ArrayList<ZLMissionCenterBanner> banners;

    LinearLayout headerLayout;
    LinearLayout topLayout;
    ZLMissionSubtitleLayout subTitleLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_mission_news);
        NetworkUtils2.setTransparentStatusBar(getWindow());

        subTitleLayout = (ZLMissionSubtitleLayout)findViewById(R.id.subTitleLayout);
        subTitleLayout.initTitle("分享任务", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topLayout = (LinearLayout)findViewById(R.id.topLayout);


        // Inflated without a parent because it is attached as the list header, not placed in the
        // layout.
        headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(getResources().getLayout(R.layout.zl_mission_news_head),null);

        viewFlow = (ViewFlow)headerLayout.findViewById(R.id.viewPager);
        sharePointsView = (TextView)headerLayout.findViewById(R.id.zenBi1);
        beatPercentView = (TextView)headerLayout.findViewById(R.id.zenBi2);

        shareListView = (ListView)findViewById(R.id.listView);
        shareListView.addHeaderView(headerLayout);

        // The loading/retry view lives inside the header, so it scrolls with the list.
        loadingLayout = (ZLLoadingLayout)headerLayout.findViewById(R.id.loadingLayout);

        // Fade in the top bar background as the header scrolls away
        shareListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                float alpha;
                // Alpha is the header's scroll offset divided by the top bar height, capped at 1.
                // For example, height 120 and header y -60 give 0.5, about 127 of 255.
                if(Math.abs(headerLayout.getY())>=topLayout.getHeight()){
                    alpha = 1;
                }else{
                    alpha = Math.abs(headerLayout.getY())/topLayout.getHeight();
                }
                if(alpha<0)alpha = 0f;
                int color = getResources().getColor(R.color.zl_block_title_bg);
                topLayout.setBackgroundColor(Color.argb((int) (255*alpha),Color.red(color),Color.green(color),Color.blue(color)));
            }
        });

        shareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the header, so item n of shareInfos sits at position n+1.
                if(position>0)ZLActivityManager.missionNewsContent(ZLMissionNewsActivity.this,shareInfos.get(position-1));
            }
        });

        shareAdapter = new MissionNewsAdapter(this);

        // Opening login does not stop the load below; onResume retries if that load leaves data
        // empty.
        if(AppState.getUser()==null){
            ZLActivityManager.userLogin(this);
        }

        loadShareInfo();

    }


    @Override
    public void onResume(){
        super.onResume();
        // Reloads while either banners or the share list is empty. On first start this runs right
        // after onCreate with banners still null, so a second request is sent.
        if(banners==null || banners.size()==0 || shareInfos==null || shareInfos.size()==0){
            loadShareInfo();
        }
    }

    private void loadShareInfo(){
        // Re-set on every load so Retry always starts a fresh request.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadShareInfo();
            }
        });
        ApiUtils.getWithTagAndMode(ActivityUrls.getShareInfoUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ApiResponse<ZLShareInfoMain4Client> result = new ApiResponse<>(jsonObject, new TypeToken<ZLShareInfoMain4Client>(){
                });

                if (!result.success) {
                    String message = result.getMessage();
                    Log.d("ZLMN", message);
                } else {

                    loadingLayout.finishLoading();

                    sharePointsView.setText(""+result.getData().getsharePoints());
                    beatPercentView.setText(result.getData().getBeatPercent());
                    // The list is filled only once, so repeated loads do not duplicate entries.
                    // Later responses update the points and banners but keep the first list.
                    if(shareInfos.size()==0){
                        shareInfos.addAll(result.getData().getInfo().getList());
                    }
                    // The cast holds because shareInfos is created as an ArrayList.
                    shareAdapter.setList((ArrayList<ZLShareInfo>)shareInfos);
                    shareListView.setAdapter(shareAdapter);
                    shareAdapter.notifyDataSetChanged();


                    banners = result.getData().getBanners();
                    setupBannerFlow();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingLayout.showLoadFailed();
                ToastUtils.showShort(ZLMissionNewsActivity.this,getString(R.string.error_network_timeout));
            }
        },this,2);
    }

    private void setupBannerFlow(){
        BannerAdapter2 bannerAdapter = new BannerAdapter2(this);
        // With no banners the flow is left untouched.
        if(banners!=null && banners.size()>0){
            bannerAdapter.setBanners(banners);
            viewFlow.setAdapter(bannerAdapter);
            viewFlow.setmSideBuffer(banners.size());
            viewFlow.setShowing(true);
            viewFlow.setTimeSpan(6000);
            // Starts at a position far from 0 that is a multiple of the banner count. For example,
            // 3 banners start at 3000.
            viewFlow.setSelection(banners.size()*1000);
            viewFlow.startAutoFlowTimer();
        }

    }



}
