/*
 * Shows the user's watch history one page at a time from the server and lets the user select
 * entries and delete them. loadHistory posts start and limit, appends each returned page to
 * histories and moves start to the list size. The footer flipper shows loading (child 0), load
 * more (child 1) or a message (child 2), and tapping it can fetch the next page. The cancel button
 * toggles edit mode for both the adapter and the buttons. The selected IDs live in the adapter,
 * and deleteHistories sends them joined into one string and then drops the matching items locally.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.adapter.HistoryAdapter;
import com.teltario.zenlife.video.data.VideoHistory;
import com.teltario.zenlife.video.view.VideoSubtitleLayout;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import will.utils.ToastUtils;
import will.utils.widget.MyViewFlipper;

public class VideoHistoryActivity extends Activity {

    Button selectAllBtn;
    Button deleteBtn;
    Button cancelBtn;
    VideoSubtitleLayout subtitleLayout;

    private Context context;

    private ListView historyList;
    private HistoryAdapter historyAdapter;

    MyViewFlipper footerFlipper;
    TextView noDataTv;

    /**
     * Offset of the next page. It equals the number of items held in histories after each load and
     * after each delete.
     */
    int start = 0;

    /**
     * Flipped at the end of toggleEditMode, after the adapter's own toggle, so the button updates
     * in that method read the state that is being left.
     */
    boolean editMode = false;

    ArrayList<VideoHistory> histories = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_history);
        initViews();
    }

    private void initViews() {
        context = this;
        subtitleLayout = (VideoSubtitleLayout) findViewById(R.id.subTitleLayout);
        subtitleLayout.setTitleAndBackListener("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        historyList = (ListView) findViewById(R.id.lv_history);
        historyAdapter = new HistoryAdapter(context);
        // Inflated without a parent, then added as the list footer below.
        footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
        footerFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child 1 is the load-more state. Child 0 (loading) never qualifies, so a tap
                // while a request is pending does not start another one.
                if (footerFlipper.getDisplayedChild() == 1 || (footerFlipper.getDisplayedChild() == 2 && (!noDataTv.getText().toString().contains("")))) {
                    loadHistory();
                }
            }
        });
        historyList.setAdapter(historyAdapter);
        historyList.addFooterView(footerFlipper);
        // The click listener above reads noDataTv only when tapped, so looking it up after the
        // listener is set is enough.
        noDataTv = (TextView) footerFlipper.findViewById(R.id.noDataTv);

        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }


        });

        selectAllBtn = (Button) findViewById(R.id.selectAllBtn);
        selectAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select all rebuilds the selection from scratch, storing IDs as strings so they
                // match the string comparison in deleteHistories.
                historyAdapter.getSelectedIds().clear();
                for (VideoHistory item : histories) {
                    historyAdapter.getSelectedIds().add(item.getId()+"");
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
        deleteBtn = (Button) findViewById(R.id.btn_delete);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHistories(historyAdapter.getSelectedIds());
            }
        });

        loadHistory();
    }

    private void toggleEditMode() {
        historyAdapter.toggleEditMode();
        historyAdapter.notifyDataSetChanged();
        cancelBtn.setText(editMode ? "" : "");
        // When editMode is still false the screen is entering edit mode, so select all and delete
        // become visible. When it is true, both are hidden.
        selectAllBtn.setVisibility(editMode ? View.GONE : View.VISIBLE);
        deleteBtn.setVisibility(!editMode ? View.VISIBLE : View.GONE);
        editMode = !editMode;
    }

    private void loadHistory() {
        Map<String, String> body = new ArrayMap<>();
        body.put("start", start + "");
        body.put("limit", "10");
        // Child 0 shows loading until the response switches to child 1 or child 2, or hides the
        // footer.
        footerFlipper.setDisplayedChild(0);

        // The activity is passed as the last argument, the same object that onDestroy later gives
        // to ApiUtils.cancelRequests.
        ApiUtils.postJsonMap(VideoApiUrls.queryHistoryUrl(), body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d("VideoHistoryActivity", jsonObject.toString());
                ApiResponse<PageResult<VideoHistory>> resonse = new ApiResponse<PageResult<VideoHistory>>(jsonObject, new TypeToken<PageResult<VideoHistory>>(){});
                if (resonse.getSuccess()) {
                    if (resonse.getData().getList() != null && resonse.getData().getList().size() > 0) {
                        histories.addAll(resonse.getData().getList());
                        historyAdapter.setList(histories);
                        // Example: pages of 10 with a total of 25. After the first page start is
                        // 10 and the footer shows child 1. After the third page start is 25, which
                        // equals the total, so the footer is hidden.
                        start = histories.size();
                        if (start == resonse.getData().getTotal()) {
                            footerFlipper.setVisibility(View.GONE);
                        } else {
                            footerFlipper.setDisplayedChild(1);
                        }
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        noDataTv.setText("");
                        footerFlipper.setDisplayedChild(2);
                    }
                } else {
                    noDataTv.setText("");
                    footerFlipper.setDisplayedChild(2);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                noDataTv.setText("");
                footerFlipper.setDisplayedChild(2);
            }

        }, this);
    }

    /**
     * list is the adapter's own selected-ID list. It is cleared only after the server reports
     * success.
     */
    private void deleteHistories(final ArrayList<String> list) {
        Map<String, String> body = new ArrayMap<>();
        if (list != null && list.size() > 0) {
            String ids = "";
            for (String id : list) {
                ids += id + ",";
            }
            // Example: ["3", "7"] builds "3,7," and the substring drops the trailing comma to give
            // "3,7". The size check above ensures there is a comma to drop.
            ids = ids.substring(0, ids.length() - 1);
            Log.d("VideoHistoryActivity", ids);
            body.put("ids", ids);
            Log.d("VideoHistoryActivity", ApiUtils.toJsonString(body));
            ApiUtils.postJsonMap(VideoApiUrls.deleteHistoryUrl(), body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d("VideoHistoryActivity", jsonObject.toString());
                    ApiResponse<String> response = new ApiResponse<String>(jsonObject, new TypeToken<String>() {
                    });
                    if (response.getSuccess()) {
                        // Each selected ID is removed from histories wherever it occurs, matching
                        // on the string form of getId.
                        for (String id : list) {
                            int i = 0;
                            while (i < histories.size()) {
                                if (id.equals(histories.get(i).getId() + "")) {
                                    histories.remove(histories.get(i));
                                    // the next item has moved into index i
                                    continue;
                                }
                                i++;
                            }
                        }
                        // Resetting start to the remaining count keeps the next page offset in
                        // step with what is shown, e.g. 20 loaded and 3 deleted gives start 17.
                        start = histories.size();
                        historyAdapter.getSelectedIds().clear();
                        historyAdapter.notifyDataSetChanged();
                        // A successful delete leaves edit mode. This relies on the screen being in
                        // edit mode, which is the only state in which the delete button is
                        // visible.
                        toggleEditMode();
                        ToastUtils.showShort(VideoHistoryActivity.this, "");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }

            }, this);
        } else {
            // Shown when nothing is selected; no request is sent.
            ToastUtils.showShort(this, "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u9879\u540e\u5220\u9664");
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        footerFlipper.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the activity argument passed to each postJsonMap call in this class.
        ApiUtils.cancelRequests(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_HISTORY);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_HISTORY);
        MobclickAgent.onPause(this);
    }
}
