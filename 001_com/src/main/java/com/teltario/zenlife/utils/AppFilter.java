/*
 * Searches apps by name for an Android Filter. Local launcher apps are matched against the typed
 * text without regard to case, matches from AppCenterDb follow them, and the combined list goes to
 * a FilterListener. search() starts the filtering, performFiltering builds the list away from the
 * calling thread, and publishResults forwards it, or null, to the listener. The launcher list is
 * loaded on the first non-empty query and kept in allApps for later queries.
 */
package com.teltario.zenlife.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;

import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.AppInfo;

import java.util.ArrayList;

import will.utils.NetworkUtils2;

public class AppFilter extends Filter {

    private Context context;

    public AppFilter(Context context) {
        this.context = context;
    }

    private FilterListener filterListener;

    /**
     * filter() only queues the work and publishResults is posted back through the calling thread's
     * looper, so the listener stored after the call is already in place when results arrive. A
     * second search replaces the listener, including for any earlier result still pending.
     */
    public void search(String charSequence, FilterListener listener) {
        filter(charSequence);
        this.filterListener = listener;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // With no listener the results are dropped. A null FilterResults, which an empty query
        // produces, reaches the listener as null, while a query with no matches still yields an
        // empty list.
        if (filterListener != null) {
            if (results != null && results.values != null) {
                ArrayList<App> mApps = (ArrayList<App>) results.values;
                filterListener.onFilterResult(mApps);
            } else {
                filterListener.onFilterResult(null);
            }
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = null;

        if (!TextUtils.isEmpty(constraint) && NetworkUtils2.getByteLength(constraint.toString()) > 0) {
            results = new FilterResults();
            // The key and each label are both lowercased, so matching ignores case while app.name
            // keeps the original label.
            String key = constraint.toString().toLowerCase();

            ArrayList<App> mData = new ArrayList<>();

            if (allApps == null) {
                allApps = NetworkUtils2.getLauncherApps(context);
            }

            // Apps whose name starts with the key come before apps that only contain it
            ArrayList<App> prefixMatches = new ArrayList<>();
            ArrayList<App> containsMatches = new ArrayList<>();

            if (allApps != null && allApps.size() > 0) {
                for (AppInfo appInfo : allApps) {
                    String appName = appInfo.getAppLabel().toLowerCase();
                    // For the key "ma", the label "Maps" goes to prefixMatches and "Gmail" goes to
                    // containsMatches, so the list runs Maps, Gmail, then any database hits.
                    if (appName.startsWith(key) || appName.contains(key)) {
                        App app = new App(true);
                        app.name = appInfo.getAppLabel();
                        app.appInfo = appInfo;
                        if (appName.startsWith(key)) {
                            prefixMatches.add(app);
                            continue;
                        }
                        if (appName.contains(key)) {
                            containsMatches.add(app);
                        }
                    }
                }
            }

            mData.addAll(prefixMatches);
            mData.addAll(containsMatches);

            // Database hits are built with App(false) and appended after all launcher matches,
            // with no deduplication against them.
            ArrayList<AppInfo2> appInfo2s = AppCenterDb.searchAppsFiltered(key);

            if (appInfo2s != null && appInfo2s.size() > 0) {
                for (AppInfo2 item : appInfo2s) {
                    App app = new App(false);
                    app.id = item.appId;
                    app.name = item.name;
                    app.desc = item.description;
                    app.icon = item.iconUrl;
                    app.appUrl = item.url;
                    mData.add(app);
                }
            }

            results.values = mData;
            results.count = mData.size();
        }

        return results;
    }

    public interface FilterListener {

        void onFilterResult(final ArrayList<App> data);

    }

    private ArrayList<AppInfo> allApps;

}
