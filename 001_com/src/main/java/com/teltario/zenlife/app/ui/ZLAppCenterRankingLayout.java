package com.teltario.zenlife.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.app.AppCenterNavigator;
import com.teltario.zenlife.app.adapter.RankingAdapter2;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.app.stats.AppLoader;

import java.util.ArrayList;

import org.json.JSONObject;

import will.utils.widget.MultiListView;

/**
 * The ranked web apps of the app center: shown from the database, fetched again when the stored
 * list is stale; a tap opens the app.
 */
public class ZLAppCenterRankingLayout extends MultiListView {

    public static final int RANKING_COUNT = 10;

    private RankingAdapter2 adapter;

    public ZLAppCenterRankingLayout(Context context) {
        super(context);
        setup();
    }

    public ZLAppCenterRankingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        adapter = new RankingAdapter2(getContext());
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppCenterNavigator.openApp(getContext(), adapter.getList().get(position));
            }
        });
    }

    public void loadRanking() {
        adapter.setList(AppCenterDb.getRankingApps(RANKING_COUNT));
        if (!AppCenterDb.isRankingStale(null)) {
            return;
        }
        AppLoader.requestRankings(getContext(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    ArrayList<AppInfo2> apps = AppLoader.parseRankings(response);
                    AppCenterDb.saveRankingApps(apps);
                    adapter.setList(AppCenterDb.getRankingApps(RANKING_COUNT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, this);
    }

    /**
     * Redraws the rows with the current theme.
     */
    public void applyTheme() {
        adapter.notifyDataSetChanged();
    }
}
