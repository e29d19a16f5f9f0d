package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.AlbumSubscrAdapter;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NewsUrls;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.NetworkUtils2;

/**
 * Lets the user choose which albums to subscribe to. On save it sends one subscribe batch and one
 * unsubscribe batch, waits for both replies, then closes the screen.
 */
public class ZLAlbumSubscrActivity extends Activity {
    ZLLoadingLayout loadingLayout;
    ZLSubTitleLayout subTitleLayout;
    ListView albumListView;
    Button saveButton;
    AlbumSubscrAdapter albumAdapter;
    ArrayList<String> subscrIds;
    /**
     * Static, so it is shared by every instance of this screen. releaseTasks in a new instance
     * cancels a task started by an earlier one.
     */
    private static AsyncTask subscrTask;
    CountDownLatch latch;

    private void initViews() {
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.mineSubscrloadingLayout);
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        albumListView = (ListView) findViewById(R.id.albumLv);
        saveButton = (Button) findViewById(R.id.saveItemBtn);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_album_subscr);
        initViews();
        Intent intent = getIntent();
        // Without this extra, subscrIds stays null and the adapter receives null as the
        // already-subscribed ids.
        if (intent.hasExtra("subscrZLAlbum")) {
            subscrIds = intent.getStringArrayListExtra("subscrZLAlbum");
        }
        albumAdapter = new AlbumSubscrAdapter(this);
        albumAdapter.setHaveSubscrAlbumIds(subscrIds);
        albumListView.setAdapter(albumAdapter);
        subTitleLayout.setTitleAndBack(getString(R.string.zl_personal_subscr), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setListeners();
        loadSubscrAlbums();

    }

    private void setListeners() {
        albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlbumSubscrAdapter adapter = (AlbumSubscrAdapter) parent.getAdapter();
                ZLAlbum zlAlbum = (ZLAlbum) adapter.getItem(position);
                if (zlAlbum != null) {
                    // Flips the visible checkbox and records the same state in the adapter, so the
                    // two agree when the selection is read on save.
                    CheckBox itemCh = (CheckBox) view.findViewById(R.id.itemRd);
                    boolean isCheck = itemCh.isChecked();
                    itemCh.setChecked(!isCheck);
                    adapter.setItemSelected(position, !isCheck);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String>[] result = albumAdapter.splitSelectedIds((List<String>) subscrIds);
                List<String> unsubscrIds = albumAdapter.subtractIds(result[1], subscrIds);
                //订阅有变化，再提交
                submitChanges(result[0], unsubscrIds);
            }
        });
    }

    /**
     * Counts the latch down to zero so a background thread blocked in await() returns instead of
     * hanging. It then cancels an unfinished submit task and any pending requests for this
     * activity.
     */
    private void releaseTasks() {
        if (latch != null) {
            while (latch.getCount() > 0) {
                latch.countDown();
            }
            latch = null;
        }
        if (subscrTask != null && subscrTask.getStatus() != AsyncTask.Status.FINISHED) {
            subscrTask.cancel(true);
            subscrTask = null;
        }
        ApiUtils.cancelRequests(this);
    }

    //提交更改

    private void submitChanges(final List<String> subscr, final List<String> unsubscr) {
        // If neither batch has ids, nothing is sent. The user gets a toast and the screen closes.
        if (subscr.size() == 0 && unsubscr.size() == 0) {
            NetworkUtils2.showToast(this, getString(R.string.zl_no_subscr));
            finish();
        } else {
            // Clears any previous latch and task first, so an earlier submit cannot still be
            // waiting when the new latch replaces it.
            releaseTasks();
            ProgressDialogHelper.showProgress(this, null, getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ApiUtils.cancelRequests(ZLAlbumSubscrActivity.this);
                }
            });
            // one count for the subscribe batch, one for the unsubscribe batch
            latch = new CountDownLatch(2);
            subscrTask = new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] objects) {
                    // Runs in doInBackground, so the wait on the latch does not block the UI
                    // thread while both replies come in.
                    return runSubscrRequests((Void[]) objects);
                }

                @Override
                protected void onPostExecute(Object o) {
                    onSubscrDone((Void) o);
                }

                protected Void runSubscrRequests(Void... params) {
                    sendSubscrRequest(subscr, Request.Method.PUT);
                    sendSubscrRequest(unsubscr, Request.Method.POST);
                    try {
                        // Ends only after sendSubscrRequest has counted down once per batch. An
                        // empty batch counts down at once; otherwise the success or the error
                        // listener counts down.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                protected void onSubscrDone(Void aVoid) {
                    super.onPostExecute(aVoid);
                    ProgressDialogHelper.dismissProgress();
                    // Refresh, event and finish run only after both batches have answered or
                    // failed.
                    releaseTasks();
                    AppWidgetHelper.refreshFavorData(ZLAlbumSubscrActivity.this, false);
                    EventBus.getDefault().post(new Event<Object>(101));
                    finish();
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * With no albums shown, the full failure view replaces the list. With albums already shown,
     * only a message appears, and the list stays.
     */
    private void showError(String error) {
        if (albumAdapter.getList() == null || albumAdapter.getList().size() == 0) {
            loadingLayout.showLoadFailed();
        } else {
            loadingLayout.showMessage(error);
        }
    }

    //加载栏目列表
    private void loadSubscrAlbums() {
        // Retry calls this same method again. It re-registers the listener and reposts the
        // request.
        loadingLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSubscrAlbums();
            }
        });
        ApiUtils.postRequest(NewsUrls.getRecommendUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<PageResult<ZLAlbum>> result = new ApiResponse<PageResult<ZLAlbum>>(response, new TypeToken<PageResult<ZLAlbum>>() {
                });
                if (!result.success) {
                    showError(result.getMessage());
                } else {
                    loadingLayout.hideLoading();
                    ArrayList<ZLAlbum> subscrAlbums = new ArrayList<>();
                    subscrAlbums.addAll(result.getData().getList());
                    if (subscrAlbums != null && subscrAlbums.size() > 0) {
                        albumAdapter.setList(subscrAlbums);
                        albumAdapter.notifyDataSetChanged();
                    } else {
                        loadingLayout.showMessage(getString(R.string.zl_no_subscr_data));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    showError(null);
                } catch (Exception e) {
                    // do nothing
                }
            }
        }, this, 1);

    }

    /**
     * The method decides which batch this is: PUT subscribes and POST unsubscribes. Both send the
     * ids as a JSON array string under the "id" key.
     */
    private void sendSubscrRequest(final List<String> ids, final int method) {
        // An empty batch sends no request, but it must still count down. Otherwise the latch set
        // to 2 would never reach zero.
        if (ids.size() == 0) {
            latch.countDown();
        } else {
            JSONArray jsonArray = new JSONArray();
            for (String id : ids) {
                jsonArray.put(id);
            }

            Map<String, String> map = new HashMap<String, String>();
            String url = null;
            if (method == Request.Method.PUT) {
                url = ZLUrls.getHotWordsUrlForList(ids);
                //订阅
                map.put("id", jsonArray.toString());
            } else {
                url = ZLUrls.getConfigUrl();
                //取消订阅
                map.put("id", jsonArray.toString());
            }

            ApiUtils.sendRequest(method, url, ApiUtils.toJsonString(map),new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject jsonObject) {
                    // Counted down before the reply is parsed, so the waiting thread is released
                    // even if the handling below throws.
                    latch.countDown();
                    ApiResponse<ArrayList<ZLAlbum>> result = new ApiResponse<ArrayList<ZLAlbum>>(jsonObject, new TypeToken<ArrayList<ZLAlbum>>() {
                    });
                    if (!result.success) {
                        NetworkUtils2.showToast(ZLAlbumSubscrActivity.this, result.getMessage());
                    } else {
                        //delete albums from database
                        if (method == Request.Method.POST) {
                            // An unsubscribe that succeeds removes those album ids from the local
                            // database.
                            ZenLifeDatabase.deleteAlbums(ids);
                        }
                        //save albums subscribed
                        if (method == Request.Method.PUT) {
                            // Only albums from the loaded list whose ids were in this batch are
                            // saved. An id not in the list is not stored.
                            List<ZLAlbum> list = albumAdapter.getList();
                            ArrayList<ZLAlbum> addList = new ArrayList<>();
                            for (ZLAlbum album : list) {
                                if (ids.contains(album.getId())) {
                                    addList.add(album);
                                }
                            }
                            ZenLifeDatabase.saveAlbums(addList);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    latch.countDown();
                    NetworkUtils2.showToast(ZLAlbumSubscrActivity.this, volleyError.getMessage());
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a background thread still waiting on the latch when the screen goes away.
        releaseTasks();
        ApiUtils.cancelRequests(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_SUBSCRIBE);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_SUBSCRIBE);
        MobclickAgent.onPause(this);
    }
}
