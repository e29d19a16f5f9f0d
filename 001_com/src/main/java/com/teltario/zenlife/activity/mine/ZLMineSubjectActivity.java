/*
 * Lists the locally stored items of one category, given by the "categoryId" extra, under the title
 * from the "title" extra. onCreate shows the loading layout and starts a thread-pool task that
 * reads the items from ZenLifeDatabase. The result fills the adapter, or the empty state is shown
 * when there are none. The task is kept in loadTask so onDestroy can cancel it.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.ZLItemAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import will.utils.NetworkUtils2;

public class ZLMineSubjectActivity extends Activity {
    ZLSubTitleLayout titleLayout;
    ZLLoadingLayout loadingLayout;
    ListView itemListView;
    ArrayList<ZLAlbum> albums;
    ZLItemAdapter subjectAdapter;
    private AsyncTask loadTask;
    int position = 0;

    private void initViews() {
        itemListView = (ListView)findViewById(R.id.itemLv);
        subjectAdapter = new ZLItemAdapter(this,R.layout.zl_albumitem_lv_item_for_no_poster,false);
        itemListView.setAdapter(subjectAdapter);
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.loadingLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        will.utils.NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_subject_for_mine);
        initViews();
        ZLUtils.setTitlebarStyle2(this, titleLayout);
        Intent intent = getIntent();
        final String categoryId = intent.getStringExtra("categoryId");
        String title = intent.getStringExtra("title");
        titleLayout.setTitleAndBack(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading layout stays visible from here until the read's result arrives.
        loadingLayout.setVisibility(View.VISIBLE);
        // The new task goes to NetworkUtils2.replaceTask together with the previous value of
        // loadTask, and the return is stored back, so loadTask refers to the running read.
        loadTask = NetworkUtils2.replaceTask(loadTask, new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return loadItems((Void[]) objects);
            }

            @Override
            protected void onPostExecute(Object o) {
                showItems((ArrayList<ZLItem>) o);
            }

            protected ArrayList<ZLItem> loadItems(Void... params) {
                // Runs off the main thread; a missing categoryId extra arrives here as null and is
                // passed on unchanged.
                return ZenLifeDatabase.getItemsByCategory(categoryId);
            }

            protected void showItems(ArrayList<ZLItem> zlItems) {
                // The result is dropped if the task was cancelled or the activity destroyed
                // meanwhile, so a closed screen's views are never touched; a null or empty result
                // shows the empty state, and layout exceptions are swallowed.
                if (!isCancelled() && !isDestroyed()) {
                    try {
                        loadingLayout.setVisibility(View.GONE);
                        if (zlItems != null && zlItems.size() > 0) {
                            subjectAdapter.setList(zlItems);
                            subjectAdapter.notifyDataSetChanged();
                        } else {
                            loadingLayout.showEmpty();
                        }
                    } catch (Exception ex) {
                        // do nothing
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]));
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the read started in onCreate so its result is not delivered to a destroyed
        // screen.
        NetworkUtils2.cancelTask(loadTask);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start and end are paired across onResume and onPause under the category
        // item list page key.
        MobclickAgent.onPageStart(AppState.PAGE_FAVOR_ITEM_LIST_OF_CATEGORY);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_FAVOR_ITEM_LIST_OF_CATEGORY);
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
