package com.teltario.zenlife.activity.mission;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.mission.ZLCheckinAds;
import com.teltario.zenlife.models.mission.ZLCheckinInfo;
import com.teltario.zenlife.models.mission.ZLCheckinMission;
import com.teltario.zenlife.ui.ZLMissionSubtitleLayout;
import com.teltario.zenlife.ui.ZLRoundProgressBar;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.network.images.ImageCacheManager;

/**
 * Daily check-in screen: it shows the progress of the current check-in cycle, submits today's
 * check-in, and opens an ad overlay with the bonus note.
 */
public class ZLMissionCheckinActivity extends Activity {
    ZLMissionSubtitleLayout subTitleLayout;

    TextView checkinCountView;

    TextView totalCheckinView;
    Button checkinNotifyButton;

    TextView zenBiView1;
    TextView zenBiView2;

    TextView zenBiTitleView1;
    TextView zenBiTitleView2;

    ZLRoundProgressBar roundProgressBar;

    LinearLayout checkinBtn;
    RelativeLayout adLayout;
    NetworkImageView adImage;
    Button closeButton;
    TextView adTextView;
    TextView checkinZenBiView;

    int extra = 0;
    /**
     * Stays 0 until loadCheckinMission succeeds, so dayNo and the bonus check read 0 until then.
     */
    int period;

    /**
     * -1 means the check-in info has not loaded yet. submitCheckin refuses to send while it is -1.
     */
    int turnOns = -1;

    int detailPoint = 0;

    private void initViews(){
        subTitleLayout = (ZLMissionSubtitleLayout)findViewById(R.id.subTitleLayout);
        subTitleLayout.initTitle(getString(R.string.zl_mission_checkin_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        subTitleLayout.refreshLayout();

        zenBiView1 = (TextView)findViewById(R.id.zenBi1);
        zenBiView2 = (TextView)findViewById(R.id.zenBi2);
        zenBiTitleView1 = (TextView)findViewById(R.id.zenBiTitle1);
        zenBiTitleView2 = (TextView)findViewById(R.id.zenBiTitle2);
        totalCheckinView = (TextView)findViewById(R.id.totalCheckin);
        checkinNotifyButton = (Button)findViewById(R.id.checkinNotify);


        checkinNotifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calIntent =new Intent(Intent.ACTION_INSERT);
                calIntent.setType("vnd.android.cursor.item/event");
                calIntent.putExtra("title", "省事儿每日签到");
                try {
                    startActivity(calIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(ZLMissionCheckinActivity.this, "无法创建提醒");
                }
            }
        });

        roundProgressBar = (ZLRoundProgressBar)findViewById(R.id.roundProgressBar);

        checkinBtn = (LinearLayout)findViewById(R.id.checkinBtn);
        checkinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils2.isNetworkAvailable(ZLMissionCheckinActivity.this)){
                    // The overlay's visibility doubles as a guard: while it is shown, further taps
                    // send nothing. Closing it (close button or back) allows another attempt.
                    if(adLayout.getVisibility()!= View.VISIBLE){
                        // The ad is fetched again on each check-in, so the overlay shows the
                        // latest one.
                        loadAds();
                        submitCheckin();
                        adLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.error_network_timeout));
                }
            }
        });

        adLayout = (RelativeLayout)findViewById(R.id.adLayout);
        adImage = (NetworkImageView)findViewById(R.id.adImage);
        closeButton = (Button)findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayout.setVisibility(View.GONE);
            }
        });

        checkinCountView = (TextView)findViewById(R.id.checkinCount);
        adTextView = (TextView)findViewById(R.id.adTv);
        checkinZenBiView = (TextView)findViewById(R.id.checkinZenbi);

        // loadCheckinInfo starts loadCheckinMission only on success, so the mission data always
        // follows a fresh turnOns.
        loadCheckinInfo();
        loadAds();

    }

    @Override
    public void onBackPressed() {
        // Back closes the ad overlay first, and only leaves the screen when the overlay is already
        // hidden.
        if(adLayout.getVisibility()==View.VISIBLE){
            adLayout.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NetworkUtils2.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_mission_checkin);
        initViews();

    }

    private void animateProgress(int endNumber){
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0,endNumber);
        // Progress values are days times 100. A run that fills more than half the bar takes 2000
        // ms, otherwise 1000 ms. For example, max 700 and end 400 gives 0.57, so 2000 ms.
        valueAnimator.setDuration((endNumber*1.0f/roundProgressBar.getMax())>0.5 ? 2000:1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                roundProgressBar.setProgress((Integer)valueAnimator.getAnimatedValue());

                // Integer division turns the scaled value back into whole days. For example, an
                // animated 350 shows "3".
                String text = ""+((Integer)valueAnimator.getAnimatedValue())/100;
                checkinCountView.setText(text);
            }
        });
        valueAnimator.start();
    }

    private void submitCheckin(){
        String finalData;
        try {
            JSONObject finalObject = new JSONObject();
            JSONObject baseObject = new JSONObject();
            JSONObject dataObject = new JSONObject();
            JSONArray dataArray = new JSONArray();

            // The info request has not returned or has failed, so there is no day number to send.
            if(turnOns<=-1){
                ToastUtils.showShort(this, getString(R.string.zl_mission_checkin_fail));
                return;
            }
            // Once the cycle is complete the day number wraps to 1. For example, with period 7,
            // turnOns 7 sends dayNo 1 and turnOns 3 sends dayNo 4. While period is still 0, dayNo
            // is always 1.
            if(turnOns>=period){
                dataObject.put("dayNo",1);
            }else{
                dataObject.put("dayNo",turnOns+1);
            }

            //assemble json object
            baseObject.put("time", System.currentTimeMillis());
            baseObject.put("ip", NetworkUtils2.getLocalIpAddress());
            baseObject.put("uid", AppState.getUid());
            baseObject.put("province",LocationManager2.getInstance().getMyLocation().province);
            baseObject.put("city",LocationManager2.getInstance().getMyLocation().city);
            baseObject.put("lat", LocationManager2.getInstance().getMyLocation().latitude);
            baseObject.put("lng", LocationManager2.getInstance().getMyLocation().longitude);

            baseObject.put("action",800);
            baseObject.put("data",dataObject);

            dataArray.put(baseObject);

            finalObject.put("records",dataArray);
            finalObject.put("device",NetworkUtils2.getDeviceInfo());
            finalObject.put("model",NetworkUtils2.getDeviceModel());
            finalObject.put("imei",NetworkUtils2.readImei(this));
            finalObject.put("platform","shengshier_sc");
            finalData = finalObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(this,getString(R.string.zl_mission_checkin_fail));
            return;
        }


        ApiUtils.post(ZlUserUrls.getRecordsUrl(), finalData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject)  {
                Log.d("ZLMissionCheckinActivit","jsonObject:"+jsonObject);
                new ApiResponse<String>(jsonObject, new TypeToken<String>() {
                });
                try {
                    // 0 means the check-in was accepted. Reloading the info refreshes the totals,
                    // turnOns and the progress ring.
                    if(jsonObject.getInt("code")==0){
                        ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.zl_mission_checkin_success));
                        loadCheckinInfo();
                    }else if(jsonObject.getInt("code")==-301||jsonObject.getInt("code")==-302){
                        //今日已签到
                        ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.zl_mission_checkin_done));
                    }else {
                        ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.zl_mission_checkin_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.zl_mission_checkin_fail));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.error_network_timeout));
            }
        });
    }

    private void loadCheckinInfo(){


        // Tagged with this activity so cancelAll in onDestroy drops it.
        ApiUtils.getWithTag(ActivityUrls.getCheckinInfoUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ApiResponse<ZLCheckinInfo> result = new ApiResponse<>(jsonObject, new TypeToken<ZLCheckinInfo>() {
                });

                if (!result.success) {
                    String message = result.getMessage();
                    Log.d("info", message);
                } else {
                    totalCheckinView.setText(""+result.getData().getCheckInDays());
                    zenBiView1.setText(""+result.getData().getCheckInPoints());
                    zenBiView2.setText(result.getData().getPercent());
                    // Must be set before loadCheckinMission runs, because its callback compares
                    // period with turnOns.
                    turnOns = result.getData().getTurnOns();

                    loadCheckinMission();


                    // Provisional max until the mission response resets it to period*100. For
                    // example, remain 4 and turnOns 3 gives 700.
                    roundProgressBar.setMax((result.getData().getRemainDays()+result.getData().getTurnOns())*100);
                    animateProgress(result.getData().getTurnOns()*100);

                    // loadCheckinMission has already been started, and its callback reads
                    // detailPoint. It therefore relies on that callback running after this one
                    // returns.
                    detailPoint = result.getData().getDetail().getPoint();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.error_network_timeout));
            }
        },this);
    }

    private void loadCheckinMission(){
        ApiUtils.getWithTag(ActivityUrls.getCheckinMissionUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ApiResponse<ZLCheckinMission> result = new ApiResponse<>(jsonObject, new TypeToken<ZLCheckinMission>() {
                });

                if (!result.success) {
                    String message = result.getMessage();
                    Log.d("checkin", message);
                } else {

                    period = result.getData().getPeriod();
                    // Overrides the max set from remainDays + turnOns with the mission's cycle
                    // length.
                    roundProgressBar.setMax(period*100);
                    extra = result.getData().getExtra();

                    adTextView.setText(String.format(getString(R.string.zl_mission_checkin_bonus_note),period,extra));
                    // The next check-in completes the cycle, so the extra bonus is added. For
                    // example, period 7, turnOns 6, detailPoint 10 and extra 20 show "+30".
                    if(period - turnOns == 1){
                        checkinZenBiView.setText("+"+(extra+detailPoint));
                    }else{
                        checkinZenBiView.setText("+"+detailPoint);
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(ZLMissionCheckinActivity.this,getString(R.string.error_network_timeout));
            }
        },this);
    }

    private void loadAds(){
        ApiUtils.get(ActivityUrls.getCheckinAdsUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ApiResponse<ZLCheckinAds> result = new ApiResponse<>(jsonObject, new TypeToken<ZLCheckinAds>() {
                });

                if (!result.success) {
                    String message = result.getMessage();
                    Log.d("ad", message);
                } else {
                    final ZLCheckinAds ads = result.getData();

                    adImage.setImageUrl(ads.getImageUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                    adImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty redirect URL makes the ad image do nothing when tapped.
                            if(!StringUtils2.isEmpty(ads.getRedirectUrl())){
                                ZLActivityManager.openBrowser(ZLMissionCheckinActivity.this,ads.getRedirectUrl());
                            }
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the overlay keeps whatever ad it last showed.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_MISSION_CHECKIN);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_MISSION_CHECKIN);
        MobclickAgent.onPause(this);
    }


    @Override
    public void onDestroy() {
        // Drops pending tagged requests before teardown so their callbacks do not write to views
        // of a destroyed activity.
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }

}
