package com.teltario.zenlife.activity.mission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.mission.ZLMissionDetailStep;
import com.teltario.zenlife.models.mission.ZLMissionDetailStepImage;
import com.teltario.zenlife.models.mission.ZLMissionGuide;
import com.teltario.zenlife.models.mission.ZLUserBehaviorConfig;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MyScrollView;

/**
 * Detail screen for one mission, passed in as the Serializable extra "item". It loads the mission
 * guide, fills in the texts and adds one view per step.
 */
public class ZLMissionAlbumItemActivity extends Activity {
    ZLSubTitleLayout subTitleLayout;
    TextView missionAlbumTitle,zenBiTv,contentTv,ruleTv;
    LinearLayout idLayout;
    LinearLayout contentLayout;
    Button jumpBtn;
    ZLLoadingLayout loadingLayout;
    MyScrollView scrollView;
    ArrayList<View> itemViews = new ArrayList<View>();
    ArrayList<View> pendingViews = new ArrayList<View>();
    ArrayList<NetworkImageView>imageViews = new ArrayList<NetworkImageView>();
    ZLUserBehaviorConfig mission;
    int position = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NetworkUtils2.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_mission_album_item);
        initViews();
        // Must run after initViews, which assigns subTitleLayout.
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_MISSION_SUBLIST);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_MISSION_SUBLIST);
        MobclickAgent.onPause(this);
    }

    private void initViews(){
        subTitleLayout = (ZLSubTitleLayout)findViewById(R.id.subTitleLayout);
        subTitleLayout.setTitleAndBackListener(getString(R.string.zl_mission_album_subitem_title),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        missionAlbumTitle = (TextView)findViewById(R.id.missionAlbumTitle);
        zenBiTv = (TextView)findViewById(R.id.zenBiTv);
        contentTv = (TextView)findViewById(R.id.content);
        ruleTv = (TextView)findViewById(R.id.ruleTv);
        idLayout = (LinearLayout)findViewById(R.id.idLayout);
        contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        loadingLayout = (ZLLoadingLayout)findViewById(R.id.loadingLayout);
        scrollView = (MyScrollView)findViewById(R.id.scrollView);
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int dx, int dy, int oldxX, int oldY) {

            }
        });
        // Without the "item" extra the screen cannot work. It shows a toast and finishes, and the
        // return skips the button setup and the request.
        mission =(ZLUserBehaviorConfig) getIntent().getSerializableExtra("item");
        if(null == mission){
            ToastUtils.showShort(this,getString(R.string.error_network_timeout));
            finish();
            return;
        }
        jumpBtn = (Button) findViewById(R.id.jumpBtn);
        // Touch handling instead of a click listener so the color changes while pressed. The
        // mission action runs on any ACTION_UP, even if the finger has moved off the button.
        jumpBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN||event.getAction() == MotionEvent.ACTION_MOVE) {
                    jumpBtn.setBackgroundColor(0xFF03A5B8);
                }else{
                    jumpBtn.setBackgroundColor(0xFF03BED4);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("ZLMissionAlbumItemActiv","mission.getAction():"+mission.getAction());
                    // Each mission action code leads to the screen where the mission can be done
                    switch (mission.getAction()){
                        case 111:
                            ZLActivityManager.userCenter(ZLMissionAlbumItemActivity.this);
                            break;
                        case 112:
                            openLauncher();
                            break;
                        case 120:
                            ZLActivityManager.userInfo(ZLMissionAlbumItemActivity.this);
                            break;
                        case 200:
                            openLauncher();
                            break;
                        case 300:
                            openLauncher();
                            break;
                    }
                    // The screen finishes on ACTION_UP even for an action code that opens nothing.
                    finish();
                    return true;
                }
                return false;
            }
        });
        loadGuide(mission.getId());
    }

    // Opens the launcher on its card pool screen
    private void openLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn=new ComponentName(getPackageName(),
                "com.teltario.launcher3.Launcher");
        intent.setComponent(cn);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra("launcher_to_cardpoolScreen",true);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }
    /**
     * The activity is passed as the request tag, so cancelRequests in onDestroy can drop this
     * request.
     */
    private void loadGuide(final long missionId){
        loadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGuide(missionId);
            }
        });
        Map<String,String>map = new HashMap<String, String>();
        map.put("missionId",missionId+"");
        ApiUtils.postJsonMap(ActivityUrls.getMissionDetailUrl(missionId),map,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZLMissionGuide> result = new ApiResponse<ZLMissionGuide>(response, new TypeToken<ZLMissionGuide>() {});
                // On failure the message is only logged, and the loading layout keeps the state
                // set above.
                if (!result.success) {
                    Log.d("ZLMissionAlbumItem",result.getMessage());
                } else {
                    loadingLayout.hide();
                    missionAlbumTitle.setText(mission.getTitle());
                    if (mission.isCompleted()){
                        // The done text gets the total points earned, points × completeTimes, e.g.
                        // 10 × 3 gives 30.
                        contentTv.setText(String.format(result.getData().getDoneDesc(),mission.getPoints()*mission.getCompleteTimes()));
                    }else {
                        // completeTimes 0 means not started. Otherwise the ongoing text gets
                        // (times, earned points), e.g. 2 times at 5 points gives 2 and 10. A null
                        // ongoing text clears the field.
                        if (mission.getCompleteTimes()==0){
                            contentTv.setText(result.getData().getNotStartDesc());
                        }else{
                            if (null!=result.getData().getOngoingDesc()){
                                contentTv.setText(String.format(result.getData().getOngoingDesc(),mission.getCompleteTimes(),mission.getPoints()*mission.getCompleteTimes()));
                            }else {
                                contentTv.setText("");
                            }
                        }
                    }
                    // A null description leaves the rule text from the layout in place.
                    if (null!=result.getData().getDescription()){
                         ruleTv.setText(result.getData().getDescription());
                    }
                    jumpBtn.setText(result.getData().getButtonText());
                    // Header shows the maximum obtainable points: points × maxTimes.
                    zenBiTv.setText("+"+mission.getPoints()*mission.getMaxTimes());
                    if (null!=result.getData().getSteps()&&result.getData().getSteps().size()>0){
                        for (ZLMissionDetailStep step : result.getData().getSteps()) {
                            // The total step count is passed so the step whose number equals it
                            // can keep its end dot.
                            addStepView(step,result.getData().getSteps().size());
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingLayout.showContent();
                ToastUtils.showShort(ZLMissionAlbumItemActivity.this, getString(R.string.error_network_timeout));
            }
        },this);
    }
    /**
     * Builds one timeline row. Step 1 hides the top connector, only the step numbered count shows
     * the end dot, and images are stacked under the text.
     */
    private void addStepView(ZLMissionDetailStep step,int count) {
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_album_item_content_item, null);
        RelativeLayout dotRl = (RelativeLayout)rl.findViewById(R.id.dot);
        View topLine = rl.findViewById(R.id.topLine);
        TextView stepTv = (TextView) rl.findViewById(R.id.dotTv);
        ImageView endDot = (ImageView) rl.findViewById(R.id.endDot);
        View bottomLine = rl.findViewById(R.id.bottomLine);
        TextView contentTv = (TextView) rl.findViewById(R.id.text);
        LinearLayout imageLayout = (LinearLayout)rl.findViewById(R.id.imageLayout);
        NetworkImageView itemImageView;
        if (null!=step.getImages()&&step.getImages().size()>0){
            for (ZLMissionDetailStepImage image : step.getImages()) {
                itemImageView = new NetworkImageView(this);
                imageViews.add(itemImageView);
                itemImageView.setAdjustViewBounds(true);
                // Sizes are raw pixels, not dp. Images are 540 px wide, at most 960 px high, and
                // keep their aspect ratio through adjustViewBounds.
                itemImageView.setMaxHeight(960);
                itemImageView.setScaleType(ImageView.ScaleType.FIT_START);
                itemImageView.setLayoutParams(new ViewGroup.LayoutParams(540, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemImageView.setImageUrl(image.getUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                // Every image except the last gets 60 px bottom padding as a gap before the next
                // one.
                if (step.getImages().indexOf(image)<step.getImages().size()-1){
                    itemImageView.setPadding(0,0,0,60);
                }
                imageLayout.addView(itemImageView);
            }
        }
        stepTv.setText(""+step.getStepNo());
        contentTv.setText(step.getDescription());
        if (step.getStepNo()==1){
            // INVISIBLE rather than GONE keeps the line's space so the dot stays aligned.
            topLine.setVisibility(View.INVISIBLE);
        }
        if (step.getStepNo()!=count){
            endDot.setVisibility(View.GONE);
        }
        contentLayout.addView(rl);
    }
}
