/*
 * Shows one block per ZlAppTypeM category, each with a title bar, a "more" button and a nested
 * MultiListView of that category's apps. Each bind of a category with apps builds a new
 * AppListAdapter for the nested list, wiring its action button to open the app and its item taps
 * to open the app's detail. The recommendType given at construction is passed on to the more-list
 * screen.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlAppTypeM;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;

import will.utils.widget.BaseListAdapter;
import will.utils.widget.MultiListView;

public class RecommendAdapter extends BaseListAdapter<ZlAppTypeM> {

    /**
     * Only forwarded to the more-list screen; it does not change how rows are drawn.
     */
    private int recommendType;

    public RecommendAdapter(Context context, int recommendType) {
        super(context);
        this.recommendType = recommendType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RecommendViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_app_recommend_item, null);
            holder = new RecommendViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (RecommendViewHolder) view.getTag();
        }
        // The category name becomes the block title.
        final ZlAppTypeM appTypeM = getList().get(position);
        holder.titleLayout.setTitle(appTypeM.getName());
        holder.titleLayout.setMoreBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button opens the full list only when the category has at least one app.
                if (appTypeM != null && appTypeM.getApps().size() > 0) {
                    ZLActivityManager.openMoreRecommendList(mContext, appTypeM, recommendType);
                }
            }
        });
        // A new nested adapter per bind makes the nested list show this category's apps even in a
        // recycled row.
        if (appTypeM.getApps() != null && appTypeM.getApps().size() > 0) {
            holder.appList = new AppListAdapter(mContext);

            holder.appList.setActionListener(new AppListAdapter.OnActionClickListener() {
                @Override
                public void onActionClick(ZlAppInfo info) {
                    ZLActivityManager.openZLCenterApp(mContext, info);
                }
            });

            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tap reads the adapter held by the holder at tap time and checks the
                    // position against its list, so a position past its end is ignored.
                    if (holder.appList.getList().size() > position) {
                        ZLActivityManager.openZLAppDetail(mContext, holder.appList.getList().get(position));
                    }
                }
            });

            // The list is given to the nested adapter before it is attached to the list view.
            holder.appList.setList(appTypeM.getApps());
            holder.listView.setAdapter(holder.appList);
        }
        return view;
    }

    /**
     * Caches the title bar and nested list of a block, plus the nested adapter last built for it.
     */
    static class RecommendViewHolder {
        ZLBlockTitleLayout titleLayout;
        MultiListView listView;
        AppListAdapter appList;

        public RecommendViewHolder(View view) {
            titleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.recommendTitleLayout);
            listView = (MultiListView) view.findViewById(R.id.recommendLV);
        }
    }
}
