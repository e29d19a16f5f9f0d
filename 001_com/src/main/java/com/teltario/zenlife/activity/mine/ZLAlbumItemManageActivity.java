package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.ItemManageAdapter;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.NetworkUtils2;

/**
 * Lists an album's cached items for selection. The selected items can be deleted on the server or
 * passed on to be added to a favor.
 */
public class ZLAlbumItemManageActivity extends Activity {
    Button deleteItemBtn;
    Button addToFavorBtn;
    ListView itemList;
    ZLSubTitleLayout subTitleLayout;
    TextView selectAllText;
    CheckBox selectAllCheck;

    private ItemManageAdapter adapter;

    private ZLAlbum album;

    private void initViews() {
        addToFavorBtn = (Button) findViewById(R.id.addToFavorBtn);
        deleteItemBtn = (Button) findViewById(R.id.deleteItemBtn);
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        selectAllCheck = (CheckBox) findViewById(R.id.selectAll);
        selectAllText = (TextView) findViewById(R.id.selectAllTv);
        itemList = (ListView) findViewById(R.id.itemList);

        selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectAll(isChecked);
            }
        });

        selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as !isChecked(). The setChecked call below also fires the checkbox
                // listener, which runs selectAll again with the same value.
                boolean selected = !selectAllCheck.isChecked() ? true : false;
                selectAll(selected);
                selectAllCheck.setChecked(selected);
            }
        });

        deleteItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });

        addToFavorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToFavor();
            }
        });
    }

    /**
     * Selection flags are keyed by row position, so they only hold while the adapter's list keeps
     * its order.
     */
    private void selectAll(boolean selected) {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.selected.put(i, selected);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_item_manage);

        initViews();

        // The select-all listeners use the adapter, which does not exist until this line. They
        // must not fire before it.
        adapter = new ItemManageAdapter(this);

        ZLUtils.setTitlebarStyle2(this, subTitleLayout);

        subTitleLayout.setTitleAndBack(getString(R.string.zl_action_manage), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemList.setAdapter(adapter);

        // This screen reads the album under "album", not "zlInfo". A null album leaves the list
        // empty.
        album = (ZLAlbum) getIntent().getSerializableExtra("album");

        // Tapping a row toggles its selection. Rows whose item is null are ignored.
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> l, View v, int position,
                    long id) {
                ItemManageAdapter adapter = (ItemManageAdapter) l.getAdapter();
                ZLItem item = (ZLItem) adapter.getItem(position);
                if (item != null) {
                    adapter.setItemSelected(position,
                            !adapter.isSelected(position));
                }
            }

        });

        loadItems(album);
    }

    /**
     * Only the local cache is shown. A null album or a null cache list leaves the adapter
     * unchanged.
     */
    private void loadItems(ZLAlbum album) {
        // show cache first
        if (album != null) {
            ArrayList<ZLItem> cacheItems = ZenLifeDatabase.getItems((ZLInfo) album);
            if (cacheItems != null) {
                for (int i = 0; i < cacheItems.size(); i++) {
                    ZLItem orderItem = new ZLItem();
                    orderItem.setTitle(orderItem.getTitle());
                    orderItem.setDesc(orderItem.getDesc());
                    orderItem.setCategory(orderItem.getCategory());
                    orderItem.setPoster(orderItem.getPoster());
                }

                adapter.setList(cacheItems);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiUtils.cancelRequests(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 110 is handled here. A RESULT_OK from it also closes this screen.
        switch (requestCode) {
            case 110:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    /**
     * Returns {selected items, their ids}, both in list order. When nothing is selected, it shows
     * a toast and returns null. Every position below getCount() needs a selection entry; a missing
     * one makes get(i) null, and equals then throws.
     */
    private Object[] collectSelected(List<ZLItem> list) {
        List<ZLItem> selectArr = new ArrayList<ZLItem>();
        List<String> selectIds = new ArrayList<String>();

        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.selected.get(i).equals(true)) {
                ZLItem rt = list.get(i);
                selectArr.add(rt);

                selectIds.add(rt.getId());
            }
        }

        if (selectArr.size() == 0) {
            NetworkUtils2.showToast(this, getString(R.string.zl_warn_no_select_item));
            return null;
        }

        return new Object[] { selectArr, selectIds };
    }

    public void addToFavor() {
        // Collect selected items
        List<ZLItem> list = adapter.getList();
        Object[] collected = collectSelected(list);

        if (collected != null) {
            List<ZLItem> selectArr = (List<ZLItem>) collected[0];
            // This cast holds because collectSelected always builds an ArrayList.
            album.setItems((ArrayList<ZLItem>) selectArr);

            ZLActivityManager.albumItemToManage(this, album);

        }
    }

    public void deleteSelected() {

        // Collect selected items
        List<ZLItem> list = adapter.getList();
        Object[] collected = collectSelected(list);

        if (collected != null) {
            List<ZLItem> selectArr = (List<ZLItem>) collected[0];
            List<String> selectIds = (List<String>) collected[1];

            ProgressDialogHelper.showProgress(this,
                    getString(R.string.zl_action_manage),
                    getString(R.string.zl_data_submiting), true,
                    new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(this);
                        }

                    });

            // The ids go to the server as one JSON array string under "item", e.g. ["a","b"]. The
            // array is final because the callback removes the same ids from the cache.
            final String[] items = selectIds.toArray(new String[selectIds.size()]);

            JSONArray array = new JSONArray();

            for (String item : items) {
                array.put(item);
            }

            Map<String, String> params = new HashMap<String, String>();
            params.put("id", album.getId());
            params.put("item", array.toString());

            ApiUtils.postJsonMap(ZLUrls.getCategoryUrl(), params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject result) {
                            ProgressDialogHelper.dismissProgress();

                            ApiResponse<List<ZLItem>> resp = new ApiResponse<List<ZLItem>>(
                                    result, new TypeToken<List<ZLItem>>() {
                                    });

                            // On failure, neither the cache nor the list changes; the server's
                            // message is shown as given.
                            if (!resp.success) {
                                NetworkUtils2.showToast(ZLAlbumItemManageActivity.this,
                                        resp.getMessage());
                            } else {

                                // Cached rows are removed by the ids that were sent. The response
                                // data is only used to see whether any items remain.
                                ZenLifeDatabase.removeItems(album.getId(), items);

                                List<ZLItem> remains = resp.getData();
                                // When no items remain, the poster is cleared and the cached album
                                // is updated.
                                if (remains.size() == 0) {
                                    album.setPoster("");
                                    ZenLifeDatabase.updateAlbum(album);
                                }

                                // update the list directly
                                list.removeAll(selectArr);
                                // Rows shift after removeAll, and selection flags are kept by
                                // position. initSelection must therefore follow the removal and
                                // come before the redraw.
                                adapter.initSelection();
                                adapter.notifyDataSetChanged();

                                // Unchecking the box fires selectAll(false) only if the box was
                                // checked.
                                selectAllCheck.setChecked(false);

                                // Refresh widget
                                AppWidgetHelper.refreshWidget(
                                        ZLAlbumItemManageActivity.this, false);

                                EventBus.getDefault().post(
                                        new Event<Object>(
                                                111));
                            }

                        }

                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 失败提示
                            ProgressDialogHelper.dismissProgress();
                            NetworkUtils2.showToast(ZLAlbumItemManageActivity.this,
                                    getString(R.string.error_network_timeout));
                        }
                    }, this);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_ITEM_MANAGE_FOR_FAVOR);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_ITEM_MANAGE_FOR_FAVOR);
        MobclickAgent.onPause(this);
    }

}
