/*
 * Lists the sub-articles of one tutorial guide item, fetched from the server twenty at a time and
 * appended to a ListView. The guide item arrives in the launching intent and supplies the first
 * title and the request parameters. loadPage posts a request, and its callback appends the rows
 * and moves the page counter. The page field and the loading flag are shared between those
 * callbacks and the list's click listener. A footer flipper shows a loading, load-more or error
 * state, and tapping it in the load-more state requests the next page.
 */
package com.teltario.zenlife.activity.tutorial;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.UserGuideSubItemAdapter;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLUserGuideItem;
import com.teltario.zenlife.models.ZLUserGuideItemRelation;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;
import will.utils.widget.MyViewFlipper;

/**
 * 教程分项
 */
public class ZLTutorialSubItemActivity extends Activity{

    ZLSubTitleLayout titleLayout;
    ListView listView;
    UserGuideSubItemAdapter adapter;
    /**
     * Backing list handed to the adapter; each page is appended to it and it is never replaced, so
     * notifyDataSetChanged is enough to show new rows.
     */
    ArrayList<ZLUserGuideItemRelation> relations;
    ZLUserGuideItem guideItem;
    /**
     * Rows per request; the start offset is the page index times this, so page 2 starts at 40.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Footer with three children: 0 while a request is in flight, 1 after a response (a tap then
     * loads more), 2 after a network error or a zero page count.
     */
    private MyViewFlipper footerFlipper;
    /**
     * True from loadPage until a response or error arrives; a footer tap while it is set sends no
     * second request.
     */
    private boolean loading = false;
    /**
     * Index of the next page to request: 0 at start, 1 once the first load has been sent.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_tutorial_subitem);
        NetworkUtils2.setTransparentStatusBar(this.getWindow());
        // The launching intent must carry a ZLUserGuideItem under "userGuideItem"; its title is
        // read on the next lines and its id and type in loadPage.
        guideItem = (ZLUserGuideItem) getIntent().getSerializableExtra("userGuideItem");
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(guideItem.getTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ZLUtils.setTitlebarStyle2(this, titleLayout);
        listView = (ListView) findViewById(R.id.listView);
        // The adapter keeps this same list object, so later addAll calls need no new setList call.
        relations = new ArrayList<>();
        adapter = new UserGuideSubItemAdapter(this);
        adapter.setList(relations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = adapter.getCount();
                // With no header views the footer sits right after the adapter's rows, so its
                // position equals adapter.getCount(); only a tap on the visible footer in state 1
                // loads more.
                if(footerFlipper!=null && footerFlipper.getVisibility()==View.VISIBLE && position==size
                        && footerFlipper.getDisplayedChild()==1){
                    if(!loading){
                        // Sends the current page and advances the counter at once; the response
                        // later sets the field to the same value, page + 1.
                        loadPage(page);
                        page ++;
                    }else{
                        // A tap during a running request only puts the footer back on its loading
                        // child.
                        footerFlipper.setDisplayedChild(0);
                    }
                }else if((footerFlipper!=null && footerFlipper.getDisplayedChild()==2)
                         || relations == null
                         || relations.size()==0
                        ){//错误提示，没有点击事件

                }else{
                    // Logs the view by relation id, opens that row's sub-item URL in the tutorial
                    // browser, then records the tapped position on the adapter and redraws.
                    UserLogUtils.logArticleView(relations.get(position).getId()+"",ZLTutorialSubItemActivity.this);
                    ZLActivityManager.openTutorialBrowser(ZLTutorialSubItemActivity.this,relations.get(position).getZlUserGuideSubItem().getUrl());
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The footer must exist before loadPage, which adds it to the list and changes its child.
        footerFlipper = createFooterView();
        loadPage(page);
        page ++;
    }

    @Override
    public void onDetachedFromWindow() {
        // Forwards detachment to the footer; any exception it throws is printed and ignored, so
        // super.onDetachedFromWindow still runs.
        try {
            if (footerFlipper != null) {
                footerFlipper.onDetachedFromWindow();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page key, so Umeng pairs each visible period of
        // this screen.
        MobclickAgent.onPageStart(AppState.PAGE_TUTORIAL_SUBITEM);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_TUTORIAL_SUBITEM);
        MobclickAgent.onPause(this);
    }


    private void setPage(int page) {
        this.page = page;
    }

    private void loadPage(final int page) {
        // Removing the footer before adding it again keeps a single footer across repeated loads,
        // and brings it back after the handler removed it.
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerFlipper);
        }
        listView.addFooterView(footerFlipper);
        footerFlipper.setVisibility(View.VISIBLE);
        footerFlipper.setDisplayedChild(0);

        loading = true;
        Map<String, String> map = new HashMap<String, String>();
        // The same offset and limit go into both the URL and the body; for page 1 start is "20"
        // and limit is "20".
        map.put("start", page * PAGE_SIZE + "");
        map.put("limit", PAGE_SIZE + "");
        map.put("itemId", guideItem.getId() + "");
        map.put("type", guideItem.getType() + "");
        Log.d("ZLTutorialSubItemActivi", "userGuideItem.getType():" + guideItem.getType() + "");
        map.put("deviceType", android.os.Build.MODEL);
        Log.d("ZLTutorialSubItemActivi", ApiUtils.toJsonString(map));
        ApiUtils.postJsonMap(ZlItemUrls.getCommentListUrl(page * PAGE_SIZE, PAGE_SIZE,guideItem.getId(),guideItem.getType()), map, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject response) {
                // Clearing loading first lets the footer take taps again, even when the result is
                // a failure.
                loading = false;
                footerFlipper.setDisplayedChild(1);
                // Parses the JSON into a page of relations; on failure only the server message is
                // logged, and the list and page stay as they were.
                ApiResponse<PageResult<ZLUserGuideItemRelation>> result = new ApiResponse<> (response,new TypeToken<PageResult<ZLUserGuideItemRelation>>() {});
                if (!result.success) {
                    Log.d("ZLUserGuideActivity", result.getMessage());
                } else {
                    // Here page is the final parameter, not the field, so the field becomes one
                    // past the page just loaded.
                    setPage(page + 1);
                    if(result.getData().getList().size()>0){
                        relations.addAll(result.getData().getList());
                        // When the list now holds exactly one row, its view is logged, it is
                        // opened, and the activity finishes without showing the list.
                        if (relations.size() == 1) {//如果只有一个 直接打开
                            UserLogUtils.logArticleView(relations.get(0).getId()+"",ZLTutorialSubItemActivity.this);
                            ZLActivityManager.openTutorialBrowser(ZLTutorialSubItemActivity.this, relations.get(0).getZlUserGuideSubItem().getUrl());
                            finish();
                        }
                        if(relations.size()!=0 && relations!=null) {
                            adapter.notifyDataSetChanged();
                            // Replaces the intent's title with the guide item title of the first
                            // row.
                            titleLayout.setTitle(relations.get(0).getZlUserGuideItem().getTitle());
                        }else{
                            ToastUtils.showShort(ZLTutorialSubItemActivity.this,"没有收到数据");
                        }
                    }

                    Log.d("ZLTutorialSubItemActivi", "result.getResult().getPageCount():" + result.getData().getTotal());
                    // A zero page count shows the error child; otherwise the footer is dropped
                    // once the loaded rows reach the total, e.g. total 35 after page 1 gives 35 <=
                    // 40.
                    if (result.getData().getPageCount() == 0) {
                        footerFlipper.setDisplayedChild(2);
                    }
                    else if (result.getData().getTotal()<=(page+1)*PAGE_SIZE) {
                            //没有有更多了
                            listView.removeFooterView(footerFlipper);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors clear loading and show child 2; the page field, already advanced by the
                // caller, is not moved back.
                loading = false;
                footerFlipper.setDisplayedChild(2);
                ToastUtils.showShort(ZLTutorialSubItemActivity.this, getString(R.string.error_network_timeout));
            }
        });
    }

    private MyViewFlipper createFooterView() {
        // Inflated without a parent; loadPage attaches it to the list as a footer.
        MyViewFlipper footVf = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
        TextView emptyTv = (TextView) footVf.findViewById(R.id.noDataTv);
        emptyTv.setText("没有收到数据，点击重试");
        return footVf;
    }
}
