/*
 * Shows the user's downloads on two swipeable tabs, with finished ones at index 0 and in-progress
 * ones at index 1. The finished list is read from DownloadDatabase. The in-progress list starts
 * empty and is kept current by a receiver on "com.teltario.zenlife.download.action". That receiver
 * looks each item up in downloadInfoById, so the object the adapter shows is changed in place. Row
 * taps, row actions and the title's pause-all or start-all action send numbered commands through
 * ZlDownloadHelper, and the title action is recomputed after every refresh and handled broadcast.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.DownloadedInfoAdapter;
import com.teltario.zenlife.adapter.DownloadingAdapter2;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ZLSwipeViewLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.utils.CommonUtils;

public class ZLDownloadInfoActivity extends Activity {
    ZLSubTitleLayout titleLayout;
    ZLSwipeViewLayout pagerLayout;
    ListView  hasDownloadedList;
    ListView  downloadingList;
    private DownloadedInfoAdapter hasDownloadedAdapter;
    private DownloadingAdapter2 downloadingAdapter;
    private boolean isCompletedTab;
    /**
     * In-progress items indexed by download id. Entries are added only by type 6 broadcasts and
     * never removed here, so a later type 6 for an id already seen is ignored even after its row
     * left the list.
     */
    private HashMap<Long, DownloadInfo> downloadInfoById = new HashMap<Long, DownloadInfo>();
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for app, theme and wallpaper downloads return early, so those types never
            // appear on this screen; every other broadcast ends by recomputing the title action,
            // even when its id is unknown.
            if (intent != null && intent.getAction().equals("com.teltario.zenlife.download.action")) {
                int type = intent.getIntExtra("type", -1);
                DownloadInfo notifyInfo = (DownloadInfo) intent.getSerializableExtra("downloadInfo");

                if(notifyInfo.getType().equalsIgnoreCase("app")
                        || notifyInfo.getType().equalsIgnoreCase("theme") || notifyInfo.getType().equalsIgnoreCase("wallpaper")){
                    return;
                }
                DownloadInfo locInfo = null;
                switch (type) {
                    default:
                        break;
                    case 0:
                        // progress update
                        locInfo = downloadInfoById.get(notifyInfo._id);
                        // Only the stored object the adapter renders is updated; an unknown id is
                        // ignored because the broadcast's own copy sits in no list.
                        if (locInfo != null) {
                            locInfo.setDownloadPercent(notifyInfo.downloadPercent);
                            locInfo.setDownloadSize(notifyInfo.downloadSize);
                            locInfo.setTotalSize(notifyInfo.totalSize);
                            downloadingAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 5:
                        // Type 5 sets status 0, the value updateTitleAction and pause-all treat as
                        // downloading; it is the same number as the command sent for status 1
                        // items.
                        locInfo = downloadInfoById.get(notifyInfo._id);
                        if (locInfo != null) {
                            locInfo.setStatus(0);
                            downloadingAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        // download finished: move the item to the downloaded list
                        locInfo = downloadInfoById.get(notifyInfo._id);
                        // The same object moves from the in-progress adapter to the finished
                        // adapter with status 2, and it stays in downloadInfoById.
                        if (locInfo != null) {
                            locInfo.setStatus(2);
                            downloadingAdapter.getList().remove(locInfo);
                            hasDownloadedAdapter.getList().add(locInfo);
                            downloadingAdapter.notifyDataSetChanged();
                            hasDownloadedAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                        // Type 3 keeps the error when one is sent and sets status 1, the status
                        // that a row tap and start-all answer with command 5.
                        locInfo = downloadInfoById.get(notifyInfo._id);
                        if (locInfo != null) {
                            if (notifyInfo.error != null) {
                                locInfo.setError(notifyInfo.error);
                            }

                            locInfo.setStatus(1);
                            downloadingAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 4:
                        // Type 4 drops the item from the in-progress list only; cancelDownload
                        // sends command 4.
                        locInfo = downloadInfoById.get(notifyInfo._id);
                        if (locInfo != null) {
                            downloadingAdapter.getList().remove(locInfo);
                            downloadingAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 6:
                        // Type 6 registers an id once. Only status 0 or 1 items are listed, but
                        // every new id is indexed, so later updates for an unlisted id change an
                        // object no list shows.
                        if (!downloadInfoById.containsKey(notifyInfo._id)) {
                            if (notifyInfo.getStatus() == 1 || notifyInfo.getStatus()==0) {
                                downloadingAdapter.getList().add(notifyInfo);
                                downloadingAdapter.notifyDataSetChanged();
                            }
                            downloadInfoById.put(notifyInfo._id, notifyInfo);
                        }
                        break;
                }
                updateTitleAction();
            }
        }
    };
    /**
     * Must run before initPager, which ends in updateTitleAction and reads both titleLayout and
     * pagerLayout.
     */
    private void initTitle() {
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_my_download), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pagerLayout= (ZLSwipeViewLayout) findViewById(R.id.tabWebPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        will.utils.NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_download);
        initTitle();
        ZLUtils.setTitlebarStyle2(this,titleLayout);
        // A missing or false "downloading" extra opens tab 0, the finished list; true opens tab 1.
        isCompletedTab = !getIntent().getBooleanExtra("downloading",false);
        initPager(isCompletedTab ? 0 : 1);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltario.zenlife.download.action");
        // The receiver is registered after initPager so both adapters exist before any broadcast
        // is handled.
        registerReceiver(downloadReceiver, filter);
        ZlDownloadHelper.startDownloadService(this);
    }

    private void initPager(int tab) {

        // Titles and pages are added in the same order, so tab 0 is the finished list and tab 1
        // the in-progress list; updateTitleAction relies on that index.
        String[] indicator_Titles = new String[]{getString(R.string.zl_has_downloaded),getString(R.string.zl_in_downloading)};
        ArrayList<View> page_Views = new ArrayList<View>();
        hasDownloadedList = (ListView) LayoutInflater.from(this).inflate(R.layout.zl_mine_list, null);
        hasDownloadedAdapter = new DownloadedInfoAdapter(this);
        hasDownloadedAdapter.setList(new ArrayList<DownloadInfo>());
        hasDownloadedAdapter.setActionListener(new DownloadedInfoAdapter.DownloadedActionListener() {
            @Override
            public void onAction(DownloadInfo downloadInfo) {
                if (downloadInfo != null) {
                    deleteDownload(downloadInfo);
                }
            }
        });
        // Opening a finished item converts it to a ZLItem and passes the whole converted finished
        // list along with it; any failure in conversion or launch is swallowed.
        hasDownloadedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    DownloadInfo info = (DownloadInfo)parent.getAdapter().getItem(position);
                    ZLItem zlItem  =  ZlDownloadHelper.fromDownloadInfo(info);
                    ZLActivityManager.openItem(ZLDownloadInfoActivity.this,zlItem, ZlDownloadHelper.fromDownloadInfos(hasDownloadedAdapter.getList()));
                }catch (Exception ex) {

                }
            }
        });
        hasDownloadedList.setAdapter(hasDownloadedAdapter);
        page_Views.add(hasDownloadedList);

        downloadingList = (ListView) LayoutInflater.from(this).inflate(R.layout.zl_mine_list, null);
        downloadingAdapter = new DownloadingAdapter2(this);
        downloadingAdapter.setList(new ArrayList<DownloadInfo>());
        downloadingAdapter.setActionListener(new DownloadingAdapter2.DownloadingActionListener() {
            @Override
            public void onAction(DownloadInfo downloadInfo) {
                cancelDownload(downloadInfo);
            }
        });
        // Status 1 sends command 5, status 0 sends command 3, and any other status does nothing;
        // the row's status itself is changed only by the receiver.
        downloadingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    DownloadInfo info = (DownloadInfo)parent.getAdapter().getItem(position);
                    if(info.getStatus() == 1) {
                        ZlDownloadHelper.sendDownloadCommand(info,ZLDownloadInfoActivity.this, 5);
                    }else if(info.getStatus() == 0) {
                        ZlDownloadHelper.sendDownloadCommand(info, ZLDownloadInfoActivity.this, 3);
                    }
                }catch (Exception ex) {

                }
            }
        });
        downloadingList.setAdapter(downloadingAdapter);
        page_Views.add(downloadingList);

        pagerLayout.setData(indicator_Titles,page_Views,tab);
        // Only the finished list is read from the database; the in-progress adapter keeps its
        // empty list until type 6 broadcasts fill it.
        refreshList();

    }
    private View.OnClickListener pauseAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends command 3 for every status 0 item and leaves the statuses for the receiver to
            // update.
            ArrayList<DownloadInfo> infos = downloadingAdapter.getList();
            if(infos != null && infos.size()>0) {
                for(DownloadInfo info : infos) {
                    if(info.getStatus() == 0) {
                        ZlDownloadHelper.sendDownloadCommand(info,ZLDownloadInfoActivity.this,3);
                    }
                }
            }

        }
    };
    private View.OnClickListener startAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends command 5 for every status 1 item, the counterpart of pause-all.
            ArrayList<DownloadInfo> infos = downloadingAdapter.getList();
            if(infos != null && infos.size()>0) {
                for(DownloadInfo info : infos) {
                    if(info.getStatus() == 1) {
                        ZlDownloadHelper.sendDownloadCommand(info,ZLDownloadInfoActivity.this,5);
                    }
                }
            }
        }
    };
    /**
     * Tab 0 hides the action. On tab 1 a single status 0 item is enough to offer pause-all; for
     * example, statuses [1, 0, 1] give pause-all, [1, 1] give start-all, and an empty list hides
     * the action.
     */
    private void updateTitleAction() {
        if(pagerLayout.getCurrentPage()==0) {
            titleLayout.hideActionArea();
        }else {
            // Covers a call made before initPager has built the adapter.
            if(downloadingAdapter == null) {
                return;
            }
            ArrayList<DownloadInfo> infos = downloadingAdapter.getList();
            if(infos!=null && infos.size()>0) {
                boolean hasDownloadingItem = false;
                for(DownloadInfo info : infos) {
                    if(info.getStatus() == 0) {
                        hasDownloadingItem = true;
                        break;
                    }
                }
                if(hasDownloadingItem) {
                    titleLayout.setAction(getString(R.string.zl_download_pause_all),-1, pauseAllListener);
                }else {
                    titleLayout.setAction(getString(R.string.zl_download_start_all),-1, startAllListener);
                }
            }else {
                titleLayout.hideActionArea();
            }
        }
    }




    private void refreshList() {
        // Replaces the finished adapter's list with the database's finished downloads; the
        // in-progress list is not touched.
        CommonUtils.setAdapterList(DownloadDatabase.getDownloads(true), hasDownloadedAdapter);
        updateTitleAction();
    }

    public void deleteDownload(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            // The database row is deleted and the list reloaded before the file is removed, so the
            // row disappears even if the file delete fails.
            DownloadDatabase.deleteDownload(downloadInfo._id);
            refreshList();
            File file = new File(ZlDownloadHelper.getFilePathFromInfo(downloadInfo));
            if (file.exists()) file.delete();
        }
    }

    public void cancelDownload(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            // Only the command is sent; the row is removed later by the receiver's type 4 case.
            ZlDownloadHelper.sendDownloadCommand(downloadInfo, this, 4);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so broadcasts are not handled after destroy.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_MY_DOWNLOAD);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_MY_DOWNLOAD);
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
