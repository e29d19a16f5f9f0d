/*
 * Lists search results grouped by category; each row holds a title, a nested MultiListView of apps
 * driven by an AppHorizontalAdapter, and a more button. A category with more than three apps first
 * shows three of them. Tapping more sets showAll on the CategoryApps model and refreshes this
 * adapter, so the expanded state survives row recycling. The search word is passed down to each
 * nested adapter, and a tap on an app opens its appUrl in the browser instead of the nested
 * adapter's default action.
 */
package com.teltario.zenlife.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.CategoryApps;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLBottomLineBtnLayout;

import will.utils.widget.BaseListAdapter;
import will.utils.widget.MultiListView;

public class SearchCategoryAdapter extends BaseListAdapter<CategoryApps> {

    public SearchCategoryAdapter(Activity context) {
        super(context);
    }

    private String word;
    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        CategoryViewHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_search_result_category_lv_row, null);
            holder = new CategoryViewHolder(row, mContext);
            row.setTag(holder);
        } else {
            holder = (CategoryViewHolder) row.getTag();
        }
        // The nested list is attached to this row's own adapter again on each bind; each inflated
        // row's holder owns one AppHorizontalAdapter.
        holder.appList.setAdapter(holder.appAdapter);
        final CategoryApps capp = mList.get(position);
        String category;
        category = capp.category;
        holder.titleLayout.setTitle(category);
        holder.appAdapter.setWord(word);
        // Example: 5 apps with showAll false take the else branch and show 3; after more is
        // tapped, showAll is true and all 5 show. A category of 3 or fewer apps never shows the
        // button.
        if (capp.showAll || capp.apps.size() <= maxVisible) {
            holder.appAdapter.setList(capp.apps);
            holder.moreButton.setVisibility(View.GONE);
            // Clear any listener left from the category this recycled row showed before.
            holder.moreButton.setOnClickListener(null);
        } else {
            holder.appAdapter.setListWithLimit(capp.apps, maxVisible);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard stops repeated taps from triggering extra refreshes.
                    if (!capp.showAll) {
                        capp.showAll = true;
                        SearchCategoryAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
        // Replaces the nested adapter's default of opening the app.
        holder.appAdapter.setOnAppClickListener(new AppHorizontalAdapter.OnAppClickListener() {
            @Override
            public void onAppSelected(App app) {
                ZLActivityManager.openBrowser(mContext, app.appUrl);
            }
        });
        return row;
    }

    /**
     * Number of apps shown per category before the more button appears.
     */
    private final int maxVisible = 3;

    static class CategoryViewHolder {
        ZLBlockTitleLayout titleLayout;
        MultiListView appList;
        ZLBottomLineBtnLayout moreButton;
        AppHorizontalAdapter appAdapter;
        /**
         * Sets the more button's text and icon and hides the title action once per inflated row.
         */
        CategoryViewHolder(View row, Context context) {
            titleLayout = (ZLBlockTitleLayout) row.findViewById(R.id.blockTitleLayout);
            appList = (MultiListView) row.findViewById(R.id.appLv);
            moreButton = (ZLBottomLineBtnLayout) row.findViewById(R.id.moreResultBtn);
            moreButton.setContent(context.getString(R.string.zl_check_more), R.drawable.zl_icon_search_dark);
            appAdapter = new AppHorizontalAdapter(context);
            titleLayout.setActionVisible(false);
        }
    }
}
