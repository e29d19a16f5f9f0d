/*
 * Fetches the video main page from the server on a background AsyncTask and fills caller-supplied
 * lists of banners, channels and subjects from the JSON reply. startLoad cancels any earlier load,
 * shows a progress dialog and starts the task. The task issues the request through fetchMainData
 * and then blocks on a CountDownLatch. The Volley success or error listener, or dismissal of the
 * dialog, counts that latch down. The task then wakes, and onPostExecute closes the dialog and
 * reports which lists changed through LoadCallback. The lists are shared with the caller and are
 * cleared and refilled in place, so callers hand them in with the setters before startLoad.
 */
package com.teltario.zenlife.video.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.ServerSetting;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.data.JasonMainNavigation;
import com.teltario.zenlife.video.data.JasonNavigation;
import com.teltario.zenlife.video.data.JasonSubjectData;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoMainData;
import com.teltario.zenlife.video.data.VideoMainDataMsg;
import com.teltario.zenlife.video.data.VideoTopBannerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

// loads main video data from server and parses it into banner, navigation and subject lists
public class VideoDataLoader {
    private ArrayList<VideoTopBannerData> banners;
    private ArrayList<VideoChanelData> channels;
    private ArrayList<VideoCardData> subjects;
    /**
     * Released once per load, by a server reply, a request error, dismissal of the progress dialog
     * or cancelLoad; the background task waits on it.
     */
    CountDownLatch loadLatch;

    /**
     * Each flag is set when the matching part of a reply is parsed, and all are passed to
     * onDataChanged. Only errorOccurred is reset at the start of each load, so the other three
     * keep their values from earlier loads.
     */
    private boolean navigationUpdated = false;
    private boolean bannerUpdated = false;
    private boolean subjectUpdated = false;
    private boolean errorOccurred = false;

    private Context context;
    private String requestPath;
    private int navType;  // 0: "/rs/vc/index"  1: "/rs/vc/recommend"
    private Object tag;

    private String TAG = "UpdateDataTask";

    public VideoDataLoader(Context context, Object tag) {
        this.context = context;
        this.tag = tag;
    }

    public void setBanners(ArrayList<VideoTopBannerData> banners) {
        this.banners = banners;
    }

    public void setChannels(ArrayList<VideoChanelData> channels) {
        this.channels = channels;
    }

    public void setSubjects(ArrayList<VideoCardData> subjects) {
        this.subjects = subjects;
    }

    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    public interface LoadCallback {
        void onLoadError(String err);

        void onDataChanged(boolean hasError, boolean bannerUpdated,
                           boolean navigationUpdated, boolean subjectUpdated);
    }

    private LoadCallback listener;

    /**
     * Static, so it is shared by every instance: starting a load in one loader cancels an
     * unfinished task started by another.
     */
    private static AsyncTask loadTask;

    /**
     * Counting the latch down releases any background task still blocked in await so it can
     * finish. The reference is then dropped, and requests carrying this loader's tag are
     * cancelled.
     */
    private void cancelLoad() {
        if (loadLatch != null) {
            for (int i = 0; i < loadLatch.getCount(); i++) {
                loadLatch.countDown();
            }
            loadLatch = null;
        }
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
        ApiUtils.cancelRequests(tag);
    }

    private void fetchMainData(int sub) {
        // The string from ServerSetting.url is prefixed to the path chosen by navType, so the
        // request goes to that base plus "/zenlife_origin/rs/vc/index" or
        // "/zenlife_origin/rs/vc/recommend".
        Uri.Builder builder = Uri.parse(buildPath(sub)).buildUpon();
        String URL = ServerSetting.url("http://192.168.184.136:8080");
        URL += builder;
        ApiUtils.getRequest(URL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                VideoLog.logInfo("updateMainData onResponse>>>>");
                // The latch is released before parsing, so the background task can resume while
                // the lists are still being filled.
                loadLatch.countDown();
                Gson gson = new Gson();
                VideoMainData videoMainData = gson.fromJson(response.toString(), new TypeToken<VideoMainData>() {
                }.getType());
                if (videoMainData == null) {
                    VideoLog.logWithTag(TAG, "onResponse>>== null");
                } else {
                    VideoLog.logWithTag(TAG, "onResponse>>" + videoMainData.code);
                    VideoMainDataMsg MSG = videoMainData.msg;
                    // Banners are only written when a banner list was supplied. Channels and
                    // subjects have no such check, so a reply carrying those parts needs
                    // setChannels and setSubjects to have been called.
                    if (MSG != null && MSG.vcBanner != null && banners != null) {
                        VideoLog.logWithTag(TAG, "onResponse>>UPDATE JasonBanner");
                        banners.clear();
                        VideoDataParser.parseBanners(MSG.vcBanner, banners);
                        bannerUpdated = true;
                    }
                    if (MSG != null && MSG.vcNavigations != null) {
                        VideoLog.logWithTag(TAG, "onResponse>>UPDATE vcNavigation");
                        ArrayList<JasonMainNavigation> navigation =
                                MSG.vcNavigations;
                        channels.clear();
                        VideoDataParser.parseMainNavigations(navigation, channels, null);
                        navigationUpdated = true;
                    }
                    // When a reply holds both vcNavigations and navigationList, channels is
                    // cleared again here and ends up holding only the navigationList entries.
                    if (MSG != null && MSG.navigationList != null) {
                        VideoLog.logWithTag(TAG, "onResponse>>UPDATE navigationList");
                        ArrayList<JasonNavigation> navigation = MSG.navigationList;
                        channels.clear();
                        VideoDataParser.parseNavigations(navigation, channels);
                        navigationUpdated = true;
                    }
                    if (MSG != null && MSG.subjectList != null) {
                        VideoLog.logWithTag(TAG, "onResponse>>UPDATE subjectList");
                        ArrayList<JasonSubjectData> subjectList = MSG.subjectList;
                        subjects.clear();
                        VideoDataParser.parseSubjects(subjectList, subjects,0);
                        subjectUpdated = true;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {   // when can not connect server

                try {

                    VideoLog.logWithTag(TAG, "onErrorResponse>>" + error);

                    // The listener hears about the error at once. This happens before
                    // errorOccurred is set, and before onDataChanged reports the error once the
                    // latch is released.
                    if (listener != null) {
                        listener.onLoadError(error.toString());
                    }
                    errorOccurred = true;
                    loadLatch.countDown();

                } catch (Exception ex) {

                    VideoLog.logWithTag(TAG, "onErrorResponse Exception>>" + ex);
                }
            }
        }, tag, 1);
    }

    /**
     * Ignores its argument and reads navType, which startLoad sets from the same value. A navType
     * other than 0 or 1 reuses the path from the previous call, which is null before any valid
     * one.
     */
    private String buildPath(int sub) {
        if (navType == 0) {
            requestPath = "/zenlife_origin/rs/vc/index";
        } else if (navType == 1) {
            requestPath = "/zenlife_origin/rs/vc/recommend";
        }
        return requestPath;
    }

    public void startLoad(final int sub) {
        navType = sub;
        cancelLoad();
        errorOccurred = false;
        ProgressDialogHelper.dismissProgress();
        // The dismiss listener counts down this local latch rather than loadLatch. Closing the
        // dialog therefore releases the load it was shown for, even after loadLatch has been
        // replaced or cleared.
        final CountDownLatch latch = new CountDownLatch(1);
        loadLatch = latch;
        ProgressDialogHelper.showProgress(context, null, "获取数据",
                true, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface diaLogV) {
                        ApiUtils.cancelRequests(tag);
                        latch.countDown();
                    }
                });

        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing on
        // the default serial executor. Its pool thread stays blocked on the latch until a reply,
        // an error, a dismissal or cancelLoad releases it.
        loadTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                fetchMainData(sub);
                try {
                    loadLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                VideoLog.logInfo("doInBackground end>>");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                ProgressDialogHelper.dismissProgress();
                // cancelLoad here clears the latch and cancels any requests still tagged for this
                // loader before the callback runs.
                cancelLoad();
                if (listener != null) {
                    VideoLog.logWithTag(TAG, "CALL changeDataUI");
                    listener.onDataChanged(errorOccurred, bannerUpdated, navigationUpdated, subjectUpdated);

                }
                VideoLog.logInfo("onPostExecute>>");
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
