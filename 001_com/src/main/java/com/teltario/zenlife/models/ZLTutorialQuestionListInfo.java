/*
 * Holds the state of one paged list of tutorial relations: the list view and footer inflated from
 * layouts, an adapter, the backing relation list, the current page and a loading flag. The
 * constructor builds these parts but does not attach the adapter or footer to the list view. A
 * caller must wire them together and update page and loading as pages load.
 */
package com.teltario.zenlife.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.UserGuideSubItemAdapter;

import java.util.ArrayList;

import will.utils.widget.MyViewFlipper;

public class ZLTutorialQuestionListInfo {
    UserGuideSubItemAdapter adapter;
    ArrayList<ZLUserGuideItemRelation> userGuideItemRelations;
    ListView listView;
    boolean loading = false;
    MyViewFlipper footerView;
    int listId;
    int page = 0;
    public ZLTutorialQuestionListInfo(Context context,int id) {
        // Both views are inflated without a parent, so the root layout parameters from their XML
        // are not applied until the views are added to a container.
        footerView = (MyViewFlipper) LayoutInflater.from(context).inflate(
                R.layout.zl_list_footer, null);
        this.listView = (ListView) LayoutInflater.from(context).inflate(R.layout.zl_tutorial_question_list, null);
        userGuideItemRelations = new ArrayList<ZLUserGuideItemRelation>();
        adapter = new UserGuideSubItemAdapter(context);
        // The footer's no-data text is set once here. The footer layout must contain a TextView
        // with id noDataTv, or findViewById returns null and setText fails.
        TextView noDataTv = (TextView) footerView.findViewById(R.id.noDataTv);
        noDataTv.setText(R.string.zl_find_nodata);
        this.listId = id;
        this.loading = false;
    }
    
    public UserGuideSubItemAdapter getAdapter() {
        return adapter;
    }
    public void setAdapter(UserGuideSubItemAdapter adapter) {
        this.adapter = adapter;
    }
    public ArrayList<ZLUserGuideItemRelation> getUserGuideItemRelations() {
        return userGuideItemRelations;
    }
    public void setUserGuideItemRelations(
            ArrayList<ZLUserGuideItemRelation> userGuideItemRelations) {
        this.userGuideItemRelations = userGuideItemRelations;
    }
    public ListView getListView() {
        return listView;
    }
    public void setListView(ListView listView) {
        this.listView = listView;
    }
    public boolean isLoading() {
        return loading;
    }
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    public MyViewFlipper getFooterView() {
        return footerView;
    }
    public void setFooterView(MyViewFlipper footerView) {
        this.footerView = footerView;
    }
    public int getId() {
        return listId;
    }
    public void setId(int id) {
        this.listId = id;
    }
    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    /**
     * Counts the backing relation list, not the adapter, so it follows whichever list
     * setUserGuideItemRelations last supplied.
     */
    public int getCount(){
        return userGuideItemRelations.size();
    }
}
