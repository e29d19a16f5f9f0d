package com.teltario.zenlife.activity.tutorial;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.UserGuideSubItemAdapter;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLTutorialQuestionItem;
import com.teltario.zenlife.models.ZLTutorialQuestionListInfo;
import com.teltario.zenlife.models.ZLUserGuideItem;
import com.teltario.zenlife.models.ZLUserGuideItemRelation;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ZLSwipeViewLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;

/**
 * Help screen with one swipeable page per sub item, each a paged list of articles. A floating ask
 * button slides away on an upward swipe and returns when the finger lifts.
 */
public class ZLTutorialQuestionActivity extends Activity {

    ZLSwipeViewLayout viewPager;

    ImageView commentIcon;

    ZLSubTitleLayout titleLayout;
    View rootView;

    ZLUserGuideItem guideItem;

    float touchStartY = 0;
    float touchCurrentY = 0;
    float touchStartX = 0;
    float touchCurrentX = 0;
    /**
     * Stays zero until the first hide records the button's size and resting position. commentY
     * stays 0 until then too, which disables the restore in dispatchTouchEvent.
     */
    int commentHeight = 0;
    float commentY = 0;

    boolean hidden = false;

    int currentPage = 0;

    ArrayList<View> pageViews = new ArrayList<>();
    ArrayList<ZLUserGuideItemRelation> preloadedRelations = new ArrayList<>();


    List<ZLUserGuideItem> subItems = new ArrayList<>();
    ArrayList<ZLTutorialQuestionListInfo> listInfos = new ArrayList<>();

    /**
     * Built during field initialisation, before onCreate sets commentIcon. This instance is only
     * cancelled and replaced, never started.
     */
    ObjectAnimator commentAnimator = ObjectAnimator.ofFloat(commentIcon,
            "translationY", 0).setDuration(1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_tutorial_question);
        viewPager = (ZLSwipeViewLayout) findViewById(R.id.tabWebPager);
        commentIcon = (ImageView) findViewById(R.id.commentIv);

        commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asking requires a signed-in user; otherwise the login flow starts instead.
                if(AppState.getCurrentUser()!=null){
                    ZLActivityManager.tutorialAsk(ZLTutorialQuestionActivity.this);
                }else{
                    LoginHelper.loginWithAction(ZLTutorialQuestionActivity.this, R.string.zl_user_tutorial, null);
                }
            }
        });

        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);

        titleLayout.setTitle("帮助与反馈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NetworkUtils2.setTransparentStatusBar(getWindow());
        ZLUtils.setTitlebarStyle2(this, titleLayout);
        rootView = findViewById(R.id.rootLayout);


        // loadGuide and loadItems read this item's id and type, so the starting intent must carry
        // "userGuideItem".
        guideItem = (ZLUserGuideItem) getIntent().getSerializableExtra("userGuideItem");
        loadGuide();

    }

    /**
     * Builds one page per sub item. listInfos, pageViews and subItems share the same index, which
     * is also the pager position.
     */
    private void loadPages(){
        for(int i=0; i<subItems.size(); i++){
            final int count = i;
            final ZLTutorialQuestionListInfo info = new ZLTutorialQuestionListInfo(this, subItems.get(i).getId());
            listInfos.add(info);
            final ListView listView = info.getListView();
            final ArrayList<ZLUserGuideItemRelation> userGuideItemRelations = info.getUserGuideItemRelations();
            UserGuideSubItemAdapter adapter = info.getAdapter();
            adapter.setList(userGuideItemRelations);
            listView.setAdapter(adapter);
            listView.addFooterView(info.getFooterView());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The footer sits after the items, so its position equals the item count.
                    if(position == info.getCount()) {
                        // footer clicked: load the next page
                        if (listView.getFooterViewsCount() > 0
                                && info.getFooterView().getVisibility()==View.VISIBLE
                                && info.getFooterView().getDisplayedChild()==1
                                && !info.isLoading()) {
                            loadItems(subItems.get(count).getId(), count, info.getCount());
                            // loadItems sets the loading flag before returning, so footer state 0
                            // is shown while the request runs.
                            if (info.isLoading()) {
                                info.getFooterView().setDisplayedChild(0);
                            }
                        }
                    }else {
                        info.getAdapter().setSelectedPosition(position);
                        UserLogUtils.logArticleView(userGuideItemRelations.get(position).getId() + "", ZLTutorialQuestionActivity.this);
                        ZLActivityManager.openTutorialBrowser(ZLTutorialQuestionActivity.this,
                                userGuideItemRelations.get(position).getZlUserGuideSubItem().getUrl());
                        info.getAdapter().notifyDataSetChanged();
                    }
                }
            });

            // The first page reuses relations from the guide response when there are any. Its
            // footer is then removed, so that page never loads more. Otherwise it loads from
            // offset 0.
            if (i == 0){
                if(preloadedRelations!=null && preloadedRelations.size()>0) {
                    userGuideItemRelations.addAll(preloadedRelations);
                    listView.removeFooterView(info.getFooterView());
                }else {
                    loadItems(subItems.get(0).getId(), 0, 0);
                }
            }
            pageViews.add(listView);
        }
        ArrayList<String> titles = new ArrayList<>();
        for (ZLUserGuideItem subItem: subItems){
            titles.add(subItem.getTitle());
        }
        viewPager.setData(titles, pageViews, 0);
        viewPager.setOnViewChangedListener(new ZLSwipeViewLayout.PageChangeListener() {
            @Override
            public void onPageChanged(int position) {
                UserGuideSubItemAdapter adapter = listInfos.get(position).getAdapter();
                // Other pages load lazily the first time they are shown empty.
                if (listInfos.get(position).getCount() <= 0) {
                    loadItems(subItems.get(position).getId(), position, 0);
                }
                currentPage = position;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                if(event.getY()>titleLayout.getBottom()) {
                    touchStartY = event.getY();
                    touchCurrentY = event.getY();
                    touchStartX = event.getX();
                    touchCurrentX = event.getX();
                }
                break;
            }
            case MotionEvent.ACTION_UP:{
                // After a hide, lifting the finger slides the button back.
                if(commentIcon.getY()!=commentY && commentY!=0)
                    showComment();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                if(event.getY()>titleLayout.getBottom()) {
                    touchCurrentY = event.getY();
                    touchCurrentX = event.getX();
                }
                // mostly vertical upward swipe hides the comment button
                if(Math.abs(touchCurrentX-touchStartX) < Math.abs(touchCurrentY-touchStartY)/6
                        && touchStartY-touchCurrentY>rootView.getHeight()/15
                        && !hidden){
                    // Resetting the start point means the next swipe is measured from here.
                    touchStartY = touchCurrentY;
                    touchStartX = touchCurrentX;
                    hideComment();
                }
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_TUTORIAL_QUESTION);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_TUTORIAL_QUESTION);
        MobclickAgent.onPause(this);
    }

    private void showComment(){
        Log.d("ZLUserGuideActivity", "show");
        hidden = false;
        Log.d("ZLUserGuideActivity", "commentIvY:" + commentY);
        // Cancelled by hand because show animates translationY and hide animates Y, and
        // setAutoCancel only cancels animators on the same property.
        commentAnimator.cancel();
        commentAnimator = ObjectAnimator.ofFloat(commentIcon,
                "translationY", 0).setDuration(300);
        commentAnimator.setAutoCancel(true);
        commentAnimator.start();
        Log.d("ZLUserGuideActivity", "animator.isRunning():" + commentAnimator.isRunning());
    }

    private void hideComment(){
        Log.d("ZLUserGuideActivity", "hide");

        // The resting position is captured once, on the first hide, before the button has moved.
        if(commentHeight==0){
            commentY = commentIcon.getY();
            commentHeight = commentIcon.getHeight();
        }
        hidden = true;
        int pageHeight = rootView.getHeight();
        commentAnimator.cancel();
        commentAnimator = ObjectAnimator.ofFloat(commentIcon,
                "Y", pageHeight).setDuration(200);
        commentAnimator.setAutoCancel(true);
        commentAnimator.start();

    }

    /**
     * Fetches the sub item list and the first page's relations, sending the item id, type and
     * device model.
     */
    private void loadGuide() {

        Map<String, String> params = new HashMap<>();
        params.put("itemId", "" + guideItem.getId());
        params.put("type", "" + guideItem.getType());
        params.put("deviceType", Build.MODEL);
        ApiUtils.requestWithParams(ZlItemUrls.getQuestionItemUrl(guideItem.getId(), guideItem.getType()), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleGuideResponse((JSONObject) response);
            }

            public void handleGuideResponse(JSONObject result) {
                Log.d("ZLTutorialQuestionActiv", result.toString());
                ApiResponse<ZLTutorialQuestionItem> response = new ApiResponse<>(result, new TypeToken<ZLTutorialQuestionItem>() {
                });
                if (!response.success) {
                    Log.d("ZLUserGuideActivity", response.getMessage());
                } else {
                    subItems = response.getData().getSubItems();
                    preloadedRelations.addAll(response.getData().getItemPage().getList());
                    if (subItems != null && subItems.size() > 0) {
                        loadPages();
                    } else {
                        ToastUtils.showShort(ZLTutorialQuestionActivity.this, "没有收到数据");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLTutorialQuestionActivity.this, getString(R.string.error_network_timeout));
            }
        });
    }

    private static final int PAGE_SIZE = 20;
    /**
     * Requests PAGE_SIZE relations from offset start for the page at position. Loading is set
     * before the request so footer clicks are ignored until it ends.
     */
    private void loadItems(final int subId, final int position, final int start) {

        listInfos.get(position).setLoading(true);
        final ListView listView = listInfos.get(position).getListView();
        final UserGuideSubItemAdapter adapter = listInfos.get(position).getAdapter();



        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", PAGE_SIZE + "");
        params.put("itemId", "" + guideItem.getId());
        params.put("type", "" + guideItem.getType());
        params.put("subId", "" + subId);
        params.put("deviceType", Build.MODEL);
        ApiUtils.requestWithParams(ZlItemUrls.getQuestionPageUrl(start, PAGE_SIZE, guideItem.getId(), guideItem.getType(), subId), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleItemsResponse((JSONObject) response);
            }

            public void handleItemsResponse(JSONObject result) {
                Log.d("ZLTutorialQuestionActiv", result.toString());
                ApiResponse<PageResult<ZLUserGuideItemRelation>> response = new ApiResponse<>(result, new TypeToken<PageResult<ZLUserGuideItemRelation>>() {
                });
                if (!response.success) {
                    Log.d("ZLUserGuideActivity", response.getMessage());
                } else {

                    listInfos.get(position).setLoading(false);
                    adapter.getList().addAll(response.getData().getList());

                    // Footer states: 2 when there are no items, removed once every item is loaded,
                    // 1 ("load more") otherwise. With total 45, state 1 shows after 20 and 40
                    // items and the footer is removed at 45.
                    if (response.getData().getTotal()==0) {
                        listInfos.get(position).getFooterView().setDisplayedChild(2);
                    }else if (listInfos.get(position).getCount() == response.getData().getTotal()) {
                        listView.removeFooterView(listInfos.get(position).getFooterView());
                    } else {
                            listInfos.get(position).getFooterView().setDisplayedChild(1);
                    }
                    // Counts full pages loaded; 45 items gives 2.
                    listInfos.get(position).setPage(listInfos.get(position).getUserGuideItemRelations().size() / PAGE_SIZE);
                    if (adapter.getList().size() > 0) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure clears the flag and shows state 1, so the footer can be tapped
                // to retry.
                listInfos.get(position).setLoading(false);
                listInfos.get(position).getFooterView().setDisplayedChild(1);
                ToastUtils.showShort(ZLTutorialQuestionActivity.this, getString(R.string.error_network_timeout));
            }
        });
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Exceptions are swallowed so super.onDetachedFromWindow always runs.
        try{
            for (ZLTutorialQuestionListInfo listInfo : listInfos){
                if (listInfo.getFooterView() != null){
                    listInfo.getFooterView().onDetachedFromWindow();
                }
            }
        }catch(Exception e){

        }
        super.onDetachedFromWindow();
    }
}
