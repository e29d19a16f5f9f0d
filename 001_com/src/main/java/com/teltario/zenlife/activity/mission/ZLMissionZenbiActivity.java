/*
 * Shows the user's points summary screen: a rotating banner of daily, weekly and monthly income,
 * the available and spent totals, a horizontal ranking gallery with week, month and total tabs,
 * and a date-grouped list of income records. onCreate builds the shared tab listener, then
 * initViews binds the views, takes the summary figure from the launching intent or fetches it, and
 * starts the ranking and record requests. Each network callback stores its result in the
 * activity's fields (figure, weekRank, monthRank, totalRank, records) and refreshes the matching
 * views; the tab listener later reads the stored rankings. Analytics page tracking is paired
 * across onResume and onPause.
 */
package com.teltario.zenlife.activity.mission;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.RankAdapter;
import com.teltario.zenlife.adapter.ZenbiBannerAdapter;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.mission.ZLMissionZenbiVpData;
import com.teltario.zenlife.models.mission.ZLUserPropertyFigure4Client;
import com.teltario.zenlife.models.mission.ZLUserPropertyMain4Client;
import com.teltario.zenlife.models.mission.ZLUserPropertyRank4Client;
import com.teltario.zenlife.models.mission.ZLUserPropertyRecord4Client;
import com.teltario.zenlife.ui.ZLGalleryRecyclerView;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLMissionSubtitleLayout;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;
import will.utils.widget.viewPager.ViewFlow;

public class ZLMissionZenbiActivity extends Activity {

    /**
     * One listener shared by the week, month and total buttons; it is built in initTabListener and
     * must exist before initViews hands it to those buttons.
     */
    View.OnClickListener tabClickListener;

    //View
    ZLMissionSubtitleLayout subTitleLayout;
    /**
     * Auto-scrolling banner set up by setupViewFlow with one page per income period.
     */
    ViewFlow earnViewFlow;
    TextView availableText;
    TextView spentText;
    TextView availableTitle;
    TextView spentTitle;
    Button totalButton;
    Button monthButton;
    Button weekButton;
    TextView totalIncomeText;
    ZLGalleryRecyclerView rankGallery;
    LinearLayout contentLayout;
    ZLLoadingLayout rankLoadingLayout;
    ZLLoadingLayout totalLoadingLayout;

    //成员变量
    RankAdapter rankAdapter;
    /**
     * Indicator images for the banner pages, indexed 0 to 2 in the same order as the daily, weekly
     * and monthly banners.
     */
    ArrayList<ImageView> selectImages = new ArrayList<>();
    /**
     * The three ranking groups stay null until loadRank (or loadUserPropertyAndRecords) succeeds;
     * the tab listener checks for null before using them.
     */
    ZLUserPropertyRank4Client weekRank;
    ZLUserPropertyRank4Client monthRank;
    ZLUserPropertyRank4Client totalRank;
    /**
     * Summary numbers, taken from the intent extra or from a network response; setupViewFlow does
     * nothing without it.
     */
    ZLUserPropertyFigure4Client figure;
    /**
     * First page of income records from the latest successful load, consumed by renderRecords.
     */
    List<ZLUserPropertyRecord4Client> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window's status bar setting is applied before super.onCreate and before any content
        // view is set.
        NetworkUtils2.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_mission_zenbi);
        // Must run before initViews: initViews passes tabClickListener to the three buttons, and
        // reversing the order would register null listeners so the tabs would not react.
        initTabListener();
        initViews();
    }

    private void initViews() {
        subTitleLayout = (ZLMissionSubtitleLayout) findViewById(R.id.subTitleLayout);
        subTitleLayout.setTitleAndBack(getString(R.string.zl_mission_zenbi_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLMissionZenbiActivity.this.finish();
            }
        });
        earnViewFlow = (ViewFlow) findViewById(R.id.earnVp);
        availableText = (TextView) findViewById(R.id.zenBi1);
        // The available amount and its title open the exchange screen, while the spent amount and
        // its title open the exchange records screen.
        availableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.userExchange(ZLMissionZenbiActivity.this);
            }
        });
        spentText = (TextView) findViewById(R.id.zenBi2);
        spentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.userExchangeRecord(ZLMissionZenbiActivity.this);
            }
        });
        availableTitle = (TextView) findViewById(R.id.zenBiTitle1);
        availableTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.userExchange(ZLMissionZenbiActivity.this);
            }
        });
        spentTitle = (TextView) findViewById(R.id.zenBiTitle2);
        spentTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.userExchangeRecord(ZLMissionZenbiActivity.this);
            }
        });

        totalButton = (Button) findViewById(R.id.totalBtn);
        totalButton.setOnClickListener(tabClickListener);
        monthButton = (Button) findViewById(R.id.monthBtn);
        monthButton.setOnClickListener(tabClickListener);
        weekButton = (Button) findViewById(R.id.weekBtn);
        weekButton.setOnClickListener(tabClickListener);

        totalIncomeText = (TextView) findViewById(R.id.totalZenB);

        totalLoadingLayout = (ZLLoadingLayout) findViewById(R.id.totalLoadingLayout);

        rankGallery = (ZLGalleryRecyclerView) findViewById(R.id.rankGallery);
        // Horizontal layout so the ranking entries scroll sideways; the adapter is created here
        // but attached to the gallery only after rankings arrive.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rankGallery.setLayoutManager(linearLayoutManager);
        rankAdapter = new RankAdapter(this);

        rankLoadingLayout = (ZLLoadingLayout) findViewById(R.id.rankLoadingLayout);

        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

        // A caller that already has the summary passes it as the Serializable extra "figure",
        // which skips the count request; without it loadFigure fetches the same data.
        figure = (ZLUserPropertyFigure4Client) getIntent().getSerializableExtra("figure");
        if (figure != null) {
            setupViewFlow();
            totalIncomeText.setText("" + figure.getTotalIncome());
            availableText.setText("" + figure.getAvailable());
            // Spent is displayed as a magnitude, so a value of -120 shows as 120.
            spentText.setText("" + Math.abs(figure.getSpent()));
        } else {
            loadFigure();
        }
        // Rankings and records are requested on every creation, whichever way the figure was
        // obtained.
        loadRank();
        loadRecords();
    }

    private void initTabListener() {
        tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one button ends up selected: the one whose id matches the tapped view.
                weekButton.setSelected(v.getId() == R.id.weekBtn);
                monthButton.setSelected(v.getId() == R.id.monthBtn);
                totalButton.setSelected(v.getId() == R.id.totalBtn);

                switch (v.getId()) {
                    case R.id.weekBtn:
                        // The gallery is shown, then hidden with INVISIBLE (keeping its space)
                        // when the chosen group is missing or empty; in that case the adapter
                        // keeps the previously shown entries.
                        rankGallery.setVisibility(View.VISIBLE);
                        if (weekRank != null && weekRank.getRanks().size() > 0) {
                            rankAdapter.setRanks(weekRank.getRanks());
                        }else {
                            rankGallery.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.id.monthBtn:
                        rankGallery.setVisibility(View.VISIBLE);
                        if (monthRank != null && monthRank.getRanks().size()>0) {
                            rankAdapter.setRanks(monthRank.getRanks());
                        }else {
                            rankGallery.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.id.totalBtn:
                        rankGallery.setVisibility(View.VISIBLE);
                        if (totalRank != null && totalRank.getRanks().size()>0) {
                            rankAdapter.setRanks(totalRank.getRanks());
                        }else {
                            rankGallery.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                // After switching data the gallery is refreshed and moved back to the first entry
                // so a new tab never opens mid-list.
                rankAdapter.notifyDataSetChanged();
                rankGallery.scrollToPosition(0);
            }
        };
    }

    // The parsed result is not used.
    private void loadUserProperty() {
        // Posts to the summary URL and wraps the reply in ApiResponse; a network error is ignored.
        ApiUtils.postRequest(ActivityUrls.getSummaryUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                new ApiResponse<ZLUserPropertyMain4Client>(response, new TypeToken<ZLUserPropertyMain4Client>() {
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, this);
    }

    private void loadRank() {
        // Shows the loading state with a retry action that simply calls loadRank again.
        rankLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRank();
            }
        });
        // Posts with an empty body; the response data is a list of ranking groups.
        ApiUtils.postRequest(ActivityUrls.getCategoryUrl(), "", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ZLMissionZenbirank", response.toString());
                ApiResponse<ArrayList<ZLUserPropertyRank4Client>> apiResponse = new ApiResponse<ArrayList<ZLUserPropertyRank4Client>>(response, new TypeToken<ArrayList<ZLUserPropertyRank4Client>>() {
                });
                if (apiResponse.success) {
                    rankLoadingLayout.hide();
                    // Groups are sorted by substring of their id, e.g. "week_top" becomes
                    // weekRank; a later group matching the same word replaces an earlier one, and
                    // an id containing several words is stored in each matching field.
                    for (ZLUserPropertyRank4Client rank : apiResponse.getData()) {
                        if (rank.getGroupId().contains("week")) {
                            weekRank = rank;
                        }
                        if (rank.getGroupId().contains("month")) {
                            monthRank = rank;
                        }
                        if (rank.getGroupId().contains("total")) {
                            totalRank = rank;
                        }
                    }

                    // The total tab is the initial selection, matching the data loaded into the
                    // adapter on the next line.
                    totalButton.setSelected(true);
                    rankAdapter.setRanks(totalRank.getRanks());
                    // The adapter is attached only here, so the gallery shows nothing until the
                    // first successful ranking response.
                    rankGallery.setAdapter(rankAdapter);
                    rankGallery.setVisibility(View.VISIBLE);
                }else {
                    // A response that is not a success is only logged, leaving the loading state
                    // in place.
                    Log.d("ZLMissionZenbiActivity", apiResponse.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error switches the loading layout with showContent, while success
                // calls hide.
                rankLoadingLayout.showContent();
            }
        });
    }

    private void loadFigure() {
        // Fetches the summary figure when none came with the intent and fills the same views as
        // the intent path in initViews.
        ApiUtils.postRequest(ActivityUrls.getCountUrl(), "", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZLUserPropertyFigure4Client> apiResponse = new ApiResponse<ZLUserPropertyFigure4Client>(response, new TypeToken<ZLUserPropertyFigure4Client>() {
                });
                if (apiResponse.success) {
                    figure = apiResponse.getData();
                    setupViewFlow();
                    totalIncomeText.setText("" + figure.getTotalIncome());
                    availableText.setText("" + figure.getAvailable());
                    spentText.setText("" + Math.abs(figure.getSpent()));
                }else {
                    Log.d("ZLMissionZenbiActivity", apiResponse.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, not only a timeout, shows the timeout message.
                ToastUtils.showShort(ZLMissionZenbiActivity.this, getString(R.string.error_network_timeout));
            }
        });
    }

    private void loadRecords() {
        // Retry from the loading layout reruns the whole records request.
        totalLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecords();
            }
        });
        final Map<String, String> map = new HashMap<String, String>();
        // The record type "income" is sent both in the URL and in the JSON body.
        map.put("type", "income");
        ApiUtils.postJsonMap(ActivityUrls.getTypedPagedUrl("income"), map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ZLMissionZenbirecord",response.toString());
                ApiResponse<PageResult<ZLUserPropertyRecord4Client>> apiResponse = new ApiResponse<PageResult<ZLUserPropertyRecord4Client>>(response, new TypeToken<PageResult<ZLUserPropertyRecord4Client>>(){});
                if (apiResponse.success){
                    totalLoadingLayout.hide();
                    // Only the list from the returned page is kept; paging information in
                    // PageResult is not used here.
                    records = apiResponse.getData().getList();
                    renderRecords();
                }else {
                    Log.d("ZLMissionZenbiActivity", apiResponse.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                totalLoadingLayout.showContent();
            }
        });

    }

    private void loadUserPropertyAndRecords() {
        // One request returns rankings, the summary figure and the records together, and the
        // success path repeats the work of loadRank, loadFigure and loadRecords in that order;
        // errors are ignored.
        ApiUtils.postRequest(ActivityUrls.getOrderUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZLUserPropertyMain4Client> apiResponse = new ApiResponse<ZLUserPropertyMain4Client>(response, new TypeToken<ZLUserPropertyMain4Client>() {
                });
                if (apiResponse.success) {
                    for (ZLUserPropertyRank4Client rank : apiResponse.getData().getRanks()) {
                        if (rank.getGroupId().contains("week")) {
                            weekRank = rank;
                        }
                        if (rank.getGroupId().contains("month")) {
                            monthRank = rank;
                        }
                        if (rank.getGroupId().contains("total")) {
                            totalRank = rank;
                        }
                    }

                    totalButton.setSelected(true);
                    rankAdapter.setRanks(totalRank.getRanks());
                    rankGallery.setAdapter(rankAdapter);
                    rankGallery.setVisibility(View.VISIBLE);

                    figure = apiResponse.getData().getFigures();
                    totalIncomeText.setText("" + figure.getTotalIncome());
                    availableText.setText("" + figure.getAvailable());
                    spentText.setText("" + Math.abs(figure.getSpent()));
                    setupViewFlow();

                    records = apiResponse.getData().getRecords().getList();
                    renderRecords();
                }else {
                    Log.d("ZLMissionZenbiActivity", apiResponse.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, this, 2);
    }

    // Consecutive records with the same group are shown under one date header.
    private void renderRecords() {
        // Example with groups [A, A, B, A]: the outer loop creates three blocks, A with two rows,
        // B with one, then A again with one, because only adjacent matches are merged.
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); ) {
                // Each block is a date header plus a sub-list that receives one row per record in
                // the run.
                LinearLayout recordsLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_total_item, null);
                TextView dateTv = (TextView) recordsLayout.findViewById(R.id.dateTv);
                LinearLayout subItemLayout = (LinearLayout) recordsLayout.findViewById(R.id.subItemLayout);

                dateTv.setText(records.get(i).getGroup());
                subItemLayout.addView(createRecordItem(records.get(i)));

                int j = i + 1;
                // A null group never matches, so a record with a null group always gets its own
                // block, and the run stops at the first differing or null group.
                for (; j < records.size() && records.get(j).getGroup() != null &&records.get(i).getGroup() != null && records.get(j).getGroup().equals(records.get(i).getGroup()); ++j) {
                    subItemLayout.addView(createRecordItem(records.get(j)));
                }

                // Blocks are appended to contentLayout in record order; nothing already in the
                // layout is removed.
                contentLayout.addView(recordsLayout);
                // j is at least i + 1, so the outer loop always advances and ends at
                // records.size().
                i = j;
            }
        }
    }

    /**
     * Inflates one record row and fills it with the record's title, date and points.
     */
    private RelativeLayout createRecordItem(ZLUserPropertyRecord4Client record) {
        RelativeLayout recordItem = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.zl_mission_total_item_subitem, null);
        TextView missionName = (TextView) recordItem.findViewById(R.id.missionName);
        TextView missionTime = (TextView) recordItem.findViewById(R.id.missionTime);
        TextView missionZenBi = (TextView) recordItem.findViewById(R.id.missionZenBi);
        missionName.setText(record.getTitle());
        missionTime.setText(record.getDate());
        missionZenBi.setText(record.getPoints());
        return recordItem;
    }

    /**
     * Builds the income banner from figure and starts it cycling; the three indicator images must
     * exist in the layout.
     */
    private void setupViewFlow() {
        selectImages.add((ImageView) findViewById(R.id.select1));
        selectImages.add((ImageView) findViewById(R.id.select2));
        selectImages.add((ImageView) findViewById(R.id.select3));
        ZenbiBannerAdapter factoriesAdapter = new ZenbiBannerAdapter(this);
        if (figure != null) {
            ArrayList<ZLMissionZenbiVpData> zenBiVpDatas = new ArrayList<>();
            // Banner order is daily, weekly, monthly, which matches indicator indexes 0, 1 and 2.
            zenBiVpDatas.add(new ZLMissionZenbiVpData("" + figure.getDailyIncome(), getString(R.string.zl_mission_zenbi_daily_income)));
            zenBiVpDatas.add(new ZLMissionZenbiVpData("" + figure.getWeeklyIncome(), getString(R.string.zl_mission_zenbi_weekly_income)));
            zenBiVpDatas.add(new ZLMissionZenbiVpData("" + figure.getMonthlyIncome(), getString(R.string.zl_mission_zenbi_monthly_income)));
            factoriesAdapter.setBanners(zenBiVpDatas);
            earnViewFlow.setAdapter(factoriesAdapter);
            selectImages.get(0).setSelected(true);
            // The side buffer is set to the banner count, 3.
            earnViewFlow.setmSideBuffer(zenBiVpDatas.size());
            earnViewFlow.setShowing(true);
            // Pages advance automatically every 6000 milliseconds once the timer starts.
            earnViewFlow.setTimeSpan(6000L);
            // Starting at 3 * 1000 = 3000 places the flow deep in its position range, and 3000 % 3
            // = 0 lands on the daily banner, matching the first indicator selected above.
            earnViewFlow.setSelection(zenBiVpDatas.size() * 1000);
            earnViewFlow.startAutoFlowTimer();
            earnViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
                @Override
                public void onSwitched(View view, int position) {
                    for (int i = 0; i < selectImages.size(); i++) {
                        // Positions are reduced modulo 3 to an indicator index, e.g. position 3004
                        // selects the second image; the 3 must match the banner count and the
                        // three images.
                        selectImages.get(i).setSelected(i == position % 3);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume here are matched by page end and pause in onPause so the analytics
        // session covers only visible time.
        MobclickAgent.onPageStart(AppState.PAGE_MISSION_ZENBI);
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_MISSION_ZENBI);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Requests registered under this activity are cancelled before the activity is torn down.
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }
}
