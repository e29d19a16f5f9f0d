/*
 * Shows live channels as two lists: channel types fetched from the server in one, and the channels
 * of the selected type in the other, both paged by the count already loaded. isReady starts the
 * type fetch while no types are loaded; when the first batch arrives, the MSG_TYPES_CHANGED
 * message clears the channel list and loads channels for the selected type. Request threads hand
 * UI work to the handler through the three message codes, and canLoadMore plus setItemsEnabled
 * keep a second channel request from starting while one runs. Tapping a channel opens it by its
 * real id.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.adapter.VideoLivePageAdapter;
import com.teltario.zenlife.video.adapter.VideoLiveTypeAdapter;
import com.teltario.zenlife.video.data.JasonLiveTypeData;
import com.teltario.zenlife.video.data.JasonResultData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLauncher;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoLoadingFooter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class VideoLiveCard extends VideoBasePage implements AbsListView.OnScrollListener, VideoLivePageAdapter.OnPageItemClickListener, VideoLiveTypeAdapter.OnTypeSelectListener {
    /**
     * Message codes for handler: show toastText, refresh the type list and possibly reload
     * channels, and refresh the channel list.
     */
    private static final int MSG_TOAST = 1;
    private static final int MSG_TYPES_CHANGED = 2;
    private static final int MSG_VIDEOS_CHANGED = 3;
    private Context context;
    private ListView typeListView;
    private VideoLiveTypeAdapter typeAdapter;
    private List<JasonLiveTypeData> typeData;
    private ListView videoListView;
    private VideoLivePageAdapter videoAdapter;
    private ArrayList<VideoDetailItem> videoData;
    private String toastText;
    private boolean fetchingTypes = false;
    private VideoLoadingFooter loadingFooter;
  /**
   * False from creation until the first channel response and during each channel request;
   * onScrollStateChanged loads the next page only while it is true.
   */
  private boolean canLoadMore;
    /**
     * Set by the type response to whether the type adapter was empty before that batch, so only
     * the first batch of types triggers a channel load.
     */
    private boolean needRefreshVideos;

    /**
     * Created with the no-argument constructor, so messages run on the thread that built the card;
     * adapter notifications and toasts from request threads happen here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TOAST) {
                Toast.makeText(context, toastText, Toast.LENGTH_LONG).show();
            } else if (msg.what == MSG_TYPES_CHANGED) {
                VideoLog.logInfo("VideoLiveCard H mTypeListData>>" + typeData.size());
                for (JasonLiveTypeData data : typeData) {
                    VideoLog.logInfo("VideoLiveCard H data.title>>" + data.title);
                }
                typeAdapter.notifyDataSetChanged();
                if (needRefreshVideos) {
                    videoData.clear();
                    videoAdapter.notifyDataSetChanged();
                    VideoLog.logInfo("startGetLivePageThread FOR needGetNewVideo");
                    loadVideos();
                }
            } else if (msg.what == MSG_VIDEOS_CHANGED) {
                videoAdapter.notifyDataSetChanged();
            }
        }
    };


    private void showToast(String text) {
        // The text is stored in a field and read when the message is handled, so the toast shows
        // whatever toastText holds at that moment.
        toastText = text;
        handler.sendEmptyMessage(MSG_TOAST);
    }

    private void notifyTypesChanged() {
        handler.sendEmptyMessage(MSG_TYPES_CHANGED);
    }

    private void notifyVideosChanged() {
        handler.sendEmptyMessage(MSG_VIDEOS_CHANGED);
    }


    public VideoLiveCard(Context context) {
        this(context, null);
    }

    public VideoLiveCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Offline, only a no-network toast is shown. Otherwise any open progress dialog is replaced
     * with a non-cancelable one, the type list and paging are locked, and the next page is fetched
     * on a new thread.
     */
    private void loadVideos() {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            Toast.makeText(context, this.context.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        } else {
            ProgressDialogHelper.dismissProgress();
            ProgressDialogHelper.showProgress(context, null, "获取数据", false, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    VideoLog.logInfo("startGetLivePageThread>> onDismiss>>");
                }
            });
            typeAdapter.setItemsEnabled(false);
            canLoadMore=false ;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getLivePageFromServer();
                }
            }, "startGetLivePageThread").start();
        }
    }

    private void getLivePageFromServer() {
        // The request is built only when the type adapter reports a selected type; its title is
        // sent as channelType.
        final JasonLiveTypeData selectedType = typeAdapter.getSelectedType();
        if (selectedType != null) {
            VideoLog.logInfo("VideoLiveCard getLivePageFromServer title>>" + selectedType.title);
            String URL = VideoApiUrls.channelListUrl();
            VideoLog.logInfo("VideoLiveCard getLivePageFromServer URL>>" + URL);
            final Map<String, String> map = new HashMap<String, String>();
            map.put("navId", "500020");
            // The offset is the number of channels already listed, 20 per page; for example, after
            // two full pages start is 40.
            map.put("start", String.valueOf(videoData.size()));
            map.put("limit", "20");
            map.put("channelType", selectedType.title);
            ApiUtils.postJsonMap(URL, map, new Response.Listener() {
                @Override
                public void onResponse(Object responseTemp) {
                    proLiveJasonObject((JSONObject) responseTemp);
                }

                public void proLiveJasonObject(JSONObject jsonObject) {
                    VideoLog.logInfo("VideoLiveCard getLivePageFromServer jsonObject>>" + jsonObject);
                    ApiResponse<JasonResultData> apiResponse = new ApiResponse<>(jsonObject, new TypeToken<JasonResultData>() {
                    });
                    if (apiResponse.getSuccess()) {
                        JasonResultData jasonResultData = apiResponse.getData();
                        VideoLog.logInfo("VideoLiveCard getTypeFromServer jasonResultData>>" + jasonResultData);
                        if (jasonResultData != null && jasonResultData.vcVideoInfoList != null && jasonResultData.vcVideoInfoList.size() > 0) {
                            // Parsed with item type 5, the type VideoFilterView.getType returns
                            // for the nav id 500020 used here.
                            VideoDataParser.parseVideoCards(jasonResultData.vcVideoInfoList, 5, videoData, -1);
                            notifyVideosChanged();
                        } else {
                            // The empty-result message is chosen by whether any types are loaded.
                            if (typeAdapter.getCount() != 0) {
                                showToast("已无更多资源");
                            } else {
                                showToast("没有获取到资源");
                            }
                        }
                    } else {
                        showToast(apiResponse.getMessage());
                    }
                    // Success and error paths both unlock the type list, re-enable paging and
                    // close the dialog.
                    typeAdapter.setItemsEnabled(true);
                  canLoadMore=true ;
                    ProgressDialogHelper.dismissProgress();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showToast(VideoLiveCard.this.context.getString(R.string.error_network_timeout));
                    typeAdapter.setItemsEnabled(true);
                  canLoadMore=true ;
                    ProgressDialogHelper.dismissProgress();
                }
            }, "VideoLiveCard getType", 1);
        }
    }

    private void getTypeFromServer() {
        // fetchingTypes lets one type request run at a time; both callbacks clear it.
        if (fetchingTypes) {
            VideoLog.logInfo("VideoLiveCard getTypeFromServer mGetting>>");
            return;
        }
        fetchingTypes = true;
        String URL = VideoApiUrls.channelListUrl();
        VideoLog.logInfo("VideoLiveCard getTypeFromServer URL>>" + URL);
        final Map<String, String> map = new HashMap<String, String>();
        map.put("navId", "500020");
        // Types are paged like channels, starting at the number already held.
        map.put("start", String.valueOf(typeData.size()));
        map.put("limit", "20");
        ApiUtils.postJsonMap(URL, map, new Response.Listener() {
            @Override
            public void onResponse(Object responseTemp) {
                proLiveJasonObject((JSONObject) responseTemp);
            }

            public void proLiveJasonObject(JSONObject jsonObject) {
                VideoLog.logInfo("VideoLiveCard getTypeFromServer jsonObject>>" + jsonObject);
                // Computed before this batch is added: true only when no types were loaded yet.
                needRefreshVideos = typeAdapter.getCount() == 0;
                ApiResponse<JasonResultData> apiResponse = new ApiResponse<>(jsonObject, new TypeToken<JasonResultData>() {
                });
                if (apiResponse.getSuccess()) {
                    JasonResultData jasonResultData = apiResponse.getData();
                    VideoLog.logInfo("VideoLiveCard getTypeFromServer jasonResultData>>" + jasonResultData);
                    if (jasonResultData != null && jasonResultData.liveChannelList != null && jasonResultData.liveChannelList.size() > 0) {
                        for (JasonLiveTypeData data : jasonResultData.liveChannelList) {
                            VideoLog.logInfo("VideoLiveCard liveChannelList data.title>>" + data.title);
                        }
                        // typeData is the adapter's own list, so adding here and posting
                        // MSG_TYPES_CHANGED is enough to refresh it.
                        typeData.addAll(jasonResultData.liveChannelList);
                        notifyTypesChanged();
                    } else {
                        if (typeAdapter.getCount() != 0) {
                            showToast("全都努力加载完了呦~-~");
                        } else {
                            showToast("没有获取到资源");
                        }
                    }
                } else {
                    showToast(apiResponse.getMessage());
                }
                fetchingTypes = false;
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast(VideoLiveCard.this.context.getString(R.string.error_network_timeout));
                fetchingTypes = false;
            }
        }, "VideoLiveCard getType", 1);
    }


    private void getTypeData() {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            Toast.makeText(context, this.context.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getTypeFromServer();
                }
            }, "getTypeData").start();
        }
    }

    @Override
    public boolean isReady() {
        // Starts the type fetch only while the list is empty, and reports ready either way.
        if (typeData.size() == 0) {
            getTypeData();
        }
        return true;
    }

    private void initView(Context context) {
        this.context = context;
        canLoadMore = false;
        inflate(this.context, R.layout.video_card_live, this);
        typeListView = (ListView) findViewById(R.id.VideoLiveTypeList);
        videoListView = (ListView) findViewById(R.id.VideoLiveInfoList);

        // The adapters are given typeData and videoData themselves, so request code edits these
        // lists and only needs to notify.
        typeData = new ArrayList<JasonLiveTypeData>();
        typeAdapter = new VideoLiveTypeAdapter(context, typeData);
        typeAdapter.setTypeSelectListener(this);
        typeListView.setAdapter(typeAdapter);

        videoData = new ArrayList<VideoDetailItem>();
        videoAdapter = new VideoLivePageAdapter(context, videoData);
        videoAdapter.setItemClickListener(this);
        videoListView.setAdapter(videoAdapter);

        loadingFooter = new VideoLoadingFooter(this.context);
        loadingFooter.setVisibility(GONE);
        videoListView.addFooterView(loadingFooter);
        videoListView.setOnScrollListener(this);
    }

    @Override
    public void onTypeSelected(JasonLiveTypeData data) {
        VideoLog.logInfo("onItemSelect>>>" + data.title);
        // Picking a type clears the shown channels, so the reload starts at offset 0.
        videoData.clear();
        videoAdapter.notifyDataSetChanged();
        loadVideos();
    }

    @Override
    public void onPageItemClick(VideoDetailItem data) {
        // Items without detail are ignored.
        if (data != null && data.detail != null) {
            String realID = String.valueOf(data.detail.RealId);
            VideoLauncher.openLiveVideo(context, realID);
        }
    }


    private void getLivePageMore() {
        loadVideos();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

  @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the loading footer, so this fires when the footer row is visible after
        // scrolling stops; canLoadMore keeps it from starting a request while one is running or
        // before the first page arrives.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
          if(canLoadMore)
            {
                getLivePageMore();
            }
        }
    }
}
