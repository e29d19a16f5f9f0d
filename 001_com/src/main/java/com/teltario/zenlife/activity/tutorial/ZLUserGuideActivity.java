/*
 * Shows a paged, scrollable manual of guide entries: each entry becomes one inflated page in a
 * ViewPager, with a ListView index that slides down from the top and a comment button that slides
 * away on vertical swipes. loadUserGuides picks, from the intent extras, the cached database list,
 * stored update times and network state, whether to show cached entries through injectViewPager or
 * to call checkUpdateAndLoad, which compares the server's update time with the stored one and may
 * call fetchGuideList. The userGuides and guideViews lists are index-aligned, and the pager
 * adapter reads both, so they must be rebuilt together. Images come from the memory cache, then a
 * file under the external files directory named after the URL's last path segment, then the
 * network; videos come from that file or are downloaded and written by MediaCacheTask before
 * playing.
 */
package com.teltario.zenlife.activity.tutorial;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.adapter.UserGuideAdapter;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.actionsheet.ActionSheetDialog;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.teltario.zenlife.utils.UserPresentWindowManager;
import com.teltario.zenlife.utils.BytesRequest;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.NetworkUtils2;
import will.utils.network.RequestManager;
import will.utils.network.images.ImageCacheManager;

/**
 * @description 使用手册
 */
public class ZLUserGuideActivity extends Activity {

    LinearLayout backLayout;
    TextView titleView;
    TextView curPageView;
    TextView totalPageView;
    TextView divideView;
    ImageView pageShowView;
    ImageView commentView;
    ViewPager contentPager;
    ListView userGuideList;

    GuidePagerAdapter pagerAdapter;
    UserGuideAdapter userGuideAdapter;

    View rootView;

    /**
     * Shared by every page's VideoView; both are created in initViews, so pages must not be
     * instantiated before it runs.
     */
    MediaPlayer.OnPreparedListener preparedListener;
    MediaPlayer.OnErrorListener errorListener;
    /**
     * One handler for the page icon and the three page-counter views, so tapping any of them
     * toggles the index list.
     */
    View.OnClickListener toggleClickListener;

    /**
     * True while the index list is collapsed above the screen; expandGuideList sets it false and
     * collapseGuideList sets it back to true.
     */
    private boolean unfolded = true;
    /**
     * Set by hideCommentBar and cleared by showCommentBar, so one long drag hides the comment
     * button only once.
     */
    private boolean commentHidden = false;
    /**
     * Id of the guide to open first, taken from the intent; -1 means none, and the pager then
     * starts on page 1.
     */
    private int selectedId = -1;
    /**
     * Anchor and latest point of the current touch gesture, compared in dispatchTouchEvent to
     * detect a vertical swipe.
     */
    float downY = 0;
    float moveY = 0;
    float downX = 0;
    float moveX = 0;
    /**
     * Captured only on the first hide; commentY stays 0 until then, and dispatchTouchEvent uses
     * that 0 to skip restoring the button.
     */
    int commentHeight = 0;
    float commentY = 0;

    /**
     * Holds one prebuilt page per entry of userGuides, in the same order; the pager adapter keeps
     * a reference to this very list.
     */
    ArrayList<View> guideViews = new ArrayList<>();
    private ArrayList<ZLUserGuide> userGuides = new ArrayList<>();
    /**
     * Replaced by a new animator on every show or hide; this first instance only receives the
     * cancel call made before the first replacement.
     */
    ObjectAnimator commentAnimator = ObjectAnimator.ofFloat(commentView, "translationY", 0).setDuration(1000);

    /**
     * Must run after setContentView and before loadUserGuides, which relies on userGuideAdapter,
     * contentPager and the media listeners created here.
     */
    private void initViews() {
        rootView = findViewById(R.id.rootLayout);
        backLayout = (LinearLayout) findViewById(R.id.backBtn);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLUserGuideActivity.this.finish();
            }
        });
        titleView = (TextView) findViewById(R.id.titleTv);
        titleView.setText(CommonUtils.getAppNameString(this, R.string.zl_user_guide_title));
        curPageView = (TextView) findViewById(R.id.curPageTv);
        totalPageView = (TextView) findViewById(R.id.totalPageTv);
        divideView = (TextView) findViewById(R.id.devideTv);
        contentPager = (ViewPager) findViewById(R.id.contentViewPager);
        pageShowView = (ImageView) findViewById(R.id.pageShowIv);
        commentView = (ImageView) findViewById(R.id.commentIv);
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showCommentDialog(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        toggleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle collapses the list when it is expanded, and expands it otherwise.
                if (!unfolded) {
                    collapseGuideList();
                } else {
                    // On the first expansion the list is placed its own height above the top
                    // before being shown, so it slides fully into view; e.g. height 800 gives
                    // setY(-800) and a 600 ms slide.
                    if (userGuideList.getVisibility() != View.VISIBLE) {
                        userGuideList.setY(0 - userGuideList.getHeight());
                        userGuideList.setVisibility(View.VISIBLE);
                    }
                    expandGuideList();
                }

            }
        };
        pageShowView.setOnClickListener(toggleClickListener);
        curPageView.setOnClickListener(toggleClickListener);
        totalPageView.setOnClickListener(toggleClickListener);
        divideView.setOnClickListener(toggleClickListener);
        userGuideList = (ListView) findViewById(R.id.userGuideLv);
        userGuideAdapter = new UserGuideAdapter(this);
        userGuideAdapter.setList(userGuides);
        userGuideList.setAdapter(userGuideAdapter);
        userGuideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Jumps without a smooth scroll; the page listener then updates the counter and
                // the list selection.
                contentPager.setCurrentItem(position, false);
                collapseGuideList();
            }
        });
        preparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d("ZLUserGuideVpAdapter", "prepared");
                // Starts playback as soon as the video is ready, and loops it for as long as the
                // page stays shown.
                mp.start();
                mp.setLooping(true);
            }
        };

        errorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the VideoView shows no error
                // dialog and the page simply shows no video.
                return true;
            }
        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_user_guide);
        // Window setup happens before initViews; the window is registered here and removed again
        // in onDestroy.
        NetworkUtils2.setTransparentStatusBar(getWindow());
        UserPresentWindowManager.getInstance().addWindow(getWindow());
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initViews();

        // Until the prompt has been agreed to, guides load only after the user confirms;
        // confirming also requests the default cards, and rejecting closes the screen.
        if (!ZLController.isAgreedPrompt())
            ZLController.showPromptDialog(this, new ZLController.PromptDialogClickListener() {
                @Override
                public void onClickConfirm() {
                    loadUserGuides();
                    ZLController.getDefaultCards(ZLUserGuideActivity.this);
                }

                @Override
                public void onClickReject() {
                    ZLUserGuideActivity.this.finish();
                }
            });
        else {
            loadUserGuides();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        UserPresentWindowManager.addShowOnLockFlags(getWindow());
        MobclickAgent.onPageStart(AppState.PAGE_USER_GUIDE);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_GUIDE);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an expanded index list, and only leaves the screen when the list is
        // already collapsed.
        if (!unfolded) collapseGuideList();
        else super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Watches touches before the children get them, so swipes on the pager or the list can
        // still move the comment button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches within 100 px below the back bar are ignored for the anchor, so taps on
                // the header do not count as swipes.
                if (event.getY() > backLayout.getBottom() + 100) {
                    downY = moveY = event.getY();
                    downX = moveX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release, the button is restored only if hideCommentBar has recorded its
                // position and the button now sits somewhere else.
                if (commentView.getY() != commentY && commentY != 0) {
                    showCommentBar();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() > backLayout.getBottom() + 100) {
                    moveY = event.getY();
                    moveX = event.getX();
                }
                // A swipe needs vertical travel above 1/15 of the root height, and sideways travel
                // under 1/6 of the vertical travel; e.g. root 1500 gives a 100 px threshold, so
                // dy=120 with dx=15 (15 < 20) hides the button. The anchor is then reset to the
                // current point.
                if (Math.abs(moveX - downX) < Math.abs(moveY - downY) / 6 && Math.abs(moveY - downY) > rootView.getHeight() / 15 && !commentHidden) {
                    downY = moveY;
                    downX = moveX;
                    hideCommentBar();
                }
                break;
        }
        // The event is always passed on, so this tracking never consumes a touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Starts from the database copy, then branches on the intent: a serialized guide, an "id"
     * extra, or neither. Cached entries are shown directly unless they are missing or out of date.
     * Otherwise a refresh runs over Wi-Fi, after the user confirms on mobile data, or the screen
     * closes with a toast when there is no network.
     */
    public void loadUserGuides() {
        userGuides.addAll(ZenLifeDatabase.getUserGuides());
        ZLUserGuide userGuide = (ZLUserGuide) getIntent().getSerializableExtra("userGuide");
        if (userGuide != null) {
            selectedId = userGuide.getId();
            Log.d("ZLUserGuideActivity", "id:" + selectedId);
            if (userGuides != null && userGuides.size() > 0) {
                // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f] form and throws
                // IllegalArgumentException otherwise, so both the guide's time and the stored
                // preference must use that form. A guide newer than the stored time triggers a
                // refresh.
                if (Timestamp.valueOf(userGuide.getUpdateDateTime()).after(Timestamp.valueOf(ZenlifePrefs.getInstance().getUserGuideUpdateTime()))) {
                    if (NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                        if (NetworkUtils2.isWifiConnected(getApplicationContext())) {
                            checkUpdateAndLoad();
                        } else {
                            NetworkUtils2.showTitledDialog(this, getString(R.string.zl_friendly_hint), getString(R.string.zl_download_by_mobile_network), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        checkUpdateAndLoad();
                                    } else {
                                        ZLUserGuideActivity.this.finish();
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShort(this, getString(R.string.error_network_timeout));
                        finish();
                    }
                } else {
                    injectViewPager();
                    userGuideAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                    totalPageView.setText("" + userGuides.size());
                }
            } else {
                // With an empty cache, the refresh is attempted without any network check; its
                // error handler reports the failure.
                checkUpdateAndLoad();
            }
        } else if(getIntent().getIntExtra("id",-1)!=-1){
            selectedId = getIntent().getIntExtra("id",-1);
            // Here a non-empty cache is shown as is, with no update-time comparison.
            if (userGuides != null && userGuides.size() != 0) {
                injectViewPager();
                userGuideAdapter.notifyDataSetChanged();
                pagerAdapter.notifyDataSetChanged();
                totalPageView.setText("" + userGuides.size());
            } else {
                if (NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                    if (NetworkUtils2.isWifiConnected(getApplicationContext())) {
                        checkUpdateAndLoad();
                    } else {
                        NetworkUtils2.showTitledDialog(this, getString(R.string.zl_friendly_hint), getString(R.string.zl_download_by_mobile_network), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    checkUpdateAndLoad();
                                } else {
                                    ZLUserGuideActivity.this.finish();
                                }
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort(this, getString(R.string.error_network_timeout));
                    finish();
                }
            }
        } else {
            if (userGuides != null && userGuides.size() > 0) {
                injectViewPager();
                userGuideAdapter.notifyDataSetChanged();
                pagerAdapter.notifyDataSetChanged();
                totalPageView.setText("" + userGuides.size());
            } else {
                if (NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                    if (NetworkUtils2.isWifiConnected(getApplicationContext())) {
                        checkUpdateAndLoad();
                    } else {
                        NetworkUtils2.showTitledDialog(this, getString(R.string.zl_friendly_hint), getString(R.string.zl_download_by_mobile_network), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // In this branch either dialog button starts the download, unlike
                                // the two branches above, where declining closes the screen.
                                checkUpdateAndLoad();
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort(this, getString(R.string.error_network_timeout));
                    finish();
                }
            }
        }
    }

    /**
     * Appends one server entry to both lists and jumps to its page. It calls pagerAdapter
     * directly, so injectViewPager must have created the adapter first.
     */
    public void loadGuideById(int id) {
        ApiUtils.postRequest(ZlItemUrls.getDetailUrl(id), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZLUserGuide> result = new ApiResponse<>(response, new TypeToken<ZLUserGuide>() {
                });
                if (!result.success) {
                    Log.d("ZLUserGuideActivity", result.getMessage());
                } else {
                    ZLUserGuide userGuide = result.getData();
                    userGuides.add(userGuide);
                    guideViews.add(createGuideView(userGuide));
                    userGuideAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                    // The entry was just appended, so its index is the last page; indexOf compares
                    // with equals.
                    contentPager.setCurrentItem(userGuides.indexOf(userGuide), false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLUserGuideActivity.this, getString(R.string.error_network_timeout));
            }
        });
    }

    /**
     * The server reply carries code 0 on success and the newest update time in its "msg" field. A
     * newer time than the stored preference leads to fetchGuideList; otherwise the database copy
     * is shown. On a request error the database copy is also shown, and a toast appears only if
     * that copy is empty.
     */
    public void checkUpdateAndLoad() {
        ApiUtils.postRequest2(ZlItemUrls.getNewsUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Timestamp updateTime = null;
                try {
                    // A non-zero code ends the handling after showing the server's message, and
                    // the pager is left untouched.
                    if (response.getInt("code") != 0) {
                        if (!response.isNull("msg")) {
                            ToastUtils.showShort(ZLUserGuideActivity.this, response.getString("msg"));
                        }
                        return;
                    }
                    if (!response.isNull("msg")) {
                        updateTime = Timestamp.valueOf(response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A parse failure above leaves updateTime null, which falls through to the
                // database branch below.
                Timestamp localTime = Timestamp.valueOf(ZenlifePrefs.getInstance().getUserGuideUpdateTime());
                Log.d("ZLUserGuideActivitytime", localTime.toString());
                if (updateTime != null && updateTime.after(localTime)) {
                    // The server time is passed on as a string, so fetchGuideList can store it
                    // once the list arrives.
                    fetchGuideList(updateTime.toString());
                } else {
                    userGuides.addAll(ZenLifeDatabase.getUserGuides());
                    injectViewPager();
                    userGuideAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                    totalPageView.setText("" + userGuides.size());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                userGuides.addAll(ZenLifeDatabase.getUserGuides());
                if (userGuides.size() > 0) {
                    injectViewPager();
                    userGuideAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                    totalPageView.setText("" + userGuides.size());
                } else {
                    ToastUtils.showShort(ZLUserGuideActivity.this, getString(R.string.error_network_timeout));
                }
                Log.e("ZLUserGuideActivityerr", error.toString());
            }
        }, this);
    }

    /**
     * updateTime is stored as the guides' update time only once the list is fetched.
     */
    public void fetchGuideList(final String updateTime) {
        ApiUtils.postRequest2(ZlItemUrls.getTopicsUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                ApiResponse<ArrayList<ZLUserGuide>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLUserGuide>>() {
                });
                if (!result.success) {
                    Log.d("ZLUserGuideActivity", result.getMessage());
                } else {
                    // The time is stored on any successful reply, even one with an empty list, so
                    // the next check refetches only when the server time moves past it.
                    ZenlifePrefs.getInstance().setUserGuideUpdateTime(updateTime);
                    // The server list replaces the in-memory list, and is saved to the database
                    // only when it is non-empty.
                    userGuides.clear();
                    userGuides.addAll(result.getData());
                    if (userGuides.size() > 0) {
                        ZenLifeDatabase.saveUserGuides(userGuides);
                        userGuideAdapter.notifyDataSetChanged();
                        injectViewPager();
                        pagerAdapter.notifyDataSetChanged();
                        totalPageView.setText("" + userGuides.size());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLUserGuideActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ZLUserGuideActivity", "onDestroy");
        // Stops every prebuilt page's video view, including pages the pager never showed, before
        // the window is unregistered.
        for (View view : guideViews) {
            VideoView videoView = (VideoView) view.findViewById(R.id.contentVv);
            videoView.stopPlayback();
            videoView.setVideoPath("");
        }
        UserPresentWindowManager.getInstance().removeWindow(getWindow());
    }

    /**
     * Fetches an image through the shared image loader. A response counts only when it has a
     * bitmap for the same URL, which skips empty immediate callbacks. The bitmap is then put in
     * the memory cache, shown, and written to disk as PNG by a MediaCacheTask without bytes, so
     * showCachedImage can later decode it from the file.
     */
    private void loadImage(String url, final ImageView imageView) {
        ImageCacheManager.getInstance().getImageLoader(true).get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                if (imageContainer != null && (imageContainer.getBitmap() != null && url.equals(imageContainer.getRequestUrl()))) {
                    ImageCacheManager.getInstance().putBitmap(url, imageContainer.getBitmap(), true);
                    if (imageView != null) {
                        imageView.setImageBitmap(imageContainer.getBitmap());
                        Log.d("ZLUserGuideActivity", "getByteCount():" + imageContainer.getBitmap().getByteCount() / 1024);
                    }
                    new MediaCacheTask().execute(new String[]{url});
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    private boolean isLocalMediaExists(String path) {
        // Accepts both a URL and a local path; an argument containing "http" is first mapped to
        // its local file.
        if (path.contains("http")) path = getLocalMediaPath(path);
        File file = new File(path);
        return file.exists();
    }

    private String getLocalMediaPath(String path) {
        Uri uri = Uri.parse(path);
        return getApplicationContext().getExternalFilesDir(null) + "/" + uri.getLastPathSegment();
    }


    /**
     * The first call builds the adapter, chooses the starting page and attaches the page listener.
     * Later calls only rebuild guideViews, which the adapter sees because it holds that same list;
     * callers then call notifyDataSetChanged.
     */
    private void injectViewPager() {
        if (pagerAdapter != null) {
            rebuildGuideViews();
        } else {
            Log.d("ZLUserGuideActivity", "injectViewPager");
            rebuildGuideViews();
            pagerAdapter = new GuidePagerAdapter();
            pagerAdapter.setResItems(guideViews);
            contentPager.setAdapter(pagerAdapter);
            // The counter is set by hand because the page listener is attached only after
            // setCurrentItem, so the first selection does not reach it.
            curPageView.setText("1");
            if (selectedId > -1) {
                for (ZLUserGuide userGuide : userGuides) {
                    if (userGuide.getId() == selectedId) {
                        // The counter is 1-based, so index 2 shows "3".
                        curPageView.setText("" + (userGuides.indexOf(userGuide) + 1));
                        contentPager.setCurrentItem(userGuides.indexOf(userGuide));
                        UserLogUtils.logGuideView("" + userGuide.getId(), this);
                        break;
                    }
                }
            } else {
                // With no selected id, the first entry is logged as viewed, which requires
                // userGuides to be non-empty here.
                UserLogUtils.logGuideView("" + userGuides.get(0).getId(), this);
            }
            contentPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change updates the counter, highlights the matching index row,
                    // logs the view and scrolls the list to that row.
                    curPageView.setText("" + (position + 1));
                    userGuideAdapter.setSelectedPosition(position);
                    userGuideAdapter.notifyDataSetChanged();
                    UserLogUtils.logGuideView("" + userGuides.get(position).getId(), ZLUserGuideActivity.this);
                    userGuideList.smoothScrollToPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Clears the views and recreates one per entry in userGuides order, keeping both lists
     * index-aligned for instantiateItem.
     */
    public void rebuildGuideViews() {
        guideViews.clear();
        new Thread().start();
        for (ZLUserGuide userGuide : userGuides) {
            guideViews.add(createGuideView(userGuide));
        }
    }

    private View createGuideView(ZLUserGuide userGuide) {
        // Only the texts are filled here; the icon, image and video are filled lazily in
        // instantiateItem when the pager first shows the page.
        View view = LayoutInflater.from(this).inflate(R.layout.zl_user_guide_item, null);
        TextView contentTitleTv = (TextView) view.findViewById(R.id.contentTitleTv);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        // The description scrolls inside its own TextView, so long texts do not grow the page.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTitleTv.setText(userGuide.getTitle());
        contentTv.setText(userGuide.getDescription());
        return view;
    }

    /**
     * The page count comes from userGuides while the pages come from views, so both lists must
     * have the same length before notifyDataSetChanged.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        private ArrayList<View> views = new ArrayList<>();

        /**
         * Keeps the caller's list by reference, so later clear and add calls on guideViews change
         * what the adapter returns.
         */
        public void setResItems(ArrayList<View> views) {
            this.views.clear();
            this.views = views;
        }

        @Override
        public int getCount() {
            return userGuides != null ? userGuides.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the prebuilt view; it stays in views and is attached again when the
            // page returns.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are prebuilt, so this attaches the existing view and then loads its media.
            View view = views.get(position);
            container.addView(view);
            ImageView contentIv = (ImageView) view.findViewById(R.id.contentIv);
            ImageView contentTitleIv = (ImageView) view.findViewById(R.id.contentTitleIv);
            final VideoView videoView = (VideoView) view.findViewById(R.id.contentVv);
            // The title icon loads on every instantiation; the media area is filled only when a
            // media URL is set.
            showCachedImage(userGuides.get(position).getIconUrl(), contentTitleIv);
            if (!StringUtils2.isEmpty(userGuides.get(position).getMediaUrl()))
                if (userGuides.get(position).isImage()) {
                    showCachedImage(userGuides.get(position).getMediaUrl(), contentIv);
                } else {
                    // A video already on disk plays at once; otherwise its bytes are downloaded,
                    // written by MediaCacheTask, and played when the write finishes.
                    if (isLocalMediaExists(getLocalMediaPath(userGuides.get(position).getMediaUrl()))) {
                        videoView.measure(videoView.getWidth(), videoView.getHeight());
                        videoView.setOnPreparedListener(preparedListener);
                        videoView.setOnErrorListener(errorListener);
                        videoView.setVisibility(View.VISIBLE);
                        videoView.setVideoPath(getLocalMediaPath(userGuides.get(position).getMediaUrl()));
                    } else {
                        BytesRequest request = new BytesRequest(Request.Method.GET, userGuides.get(position).getMediaUrl(), new Response.Listener<byte[]>() {
                            @Override
                            public void onResponse(byte[] response) {
                                // The background task writes the bytes to the URL's local path and
                                // then plays that file in this page's VideoView.
                                new MediaCacheTask(response, videoView).execute(new String[]{userGuides.get(position).getMediaUrl()});
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {

                            }
                        });
                        RequestManager.getInstance().addRequest(request);
                    }
                }
            return view;
        }

    }

    /**
     * Looks up the image in the memory cache, then decodes the local file with ARGB_4444 (half the
     * memory of ARGB_8888), and only then fetches it over the network. An empty URL leaves the
     * view untouched.
     */
    private void showCachedImage(String url, ImageView imageView) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
        if (!StringUtils2.isEmpty(url)) {
            imageView.setImageBitmap(ImageCacheManager.getInstance().getBitmap(url, true));
            // A null bitmap here means the memory cache had no entry for this URL.
            if (((BitmapDrawable) imageView.getDrawable()).getBitmap() == null) {
                Bitmap bmp = BitmapFactory.decodeFile(getLocalMediaPath(url), opts);
                if (bmp == null) {
                    loadImage(url, imageView);
                } else {
                    // A bitmap decoded from disk is put in the memory cache first, so later pages
                    // reuse it without decoding again.
                    ImageCacheManager.getInstance().putBitmap(url, bmp, true);
                    imageView.setImageBitmap(ImageCacheManager.getInstance().getBitmap(url, true));
                }
            }
        }
    }

    /**
     * Builds and shows a bottom sheet with four rating buttons, a text box and a submit button,
     * then returns the dialog already showing. Submitting posts the current page's guide id,
     * rating index and text; a success reply shows a toast and dismisses the sheet.
     */
    public Dialog showCommentDialog(final DialogInterface.OnCancelListener onCancelListener) throws Exception {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.zl_dialog_comment_layout, null);
        final EditText commentText = (EditText) layout.findViewById(R.id.commentText);
        final Button submitBtn = (Button) layout.findViewById(R.id.submitBtn);
        final ActionSheetDialog dialog = new ActionSheetDialog(this, R.style.MMTheme_DataSheet) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The keyboard starts hidden, and the window resizes when the keyboard appears so
                // the text box stays visible.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                InputMethodManager imm = (InputMethodManager) ZLUserGuideActivity.this.getApplicationContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentText.getWindowToken(), 0);
            }
        };
        layout.setMinimumWidth(10000);
        final ImageView[] rankBtns = new ImageView[]{(ImageView) layout.findViewById(R.id.poorIv), (ImageView) layout.findViewById(R.id.generalIv), (ImageView) layout.findViewById(R.id.goodIv), (ImageView) layout.findViewById(R.id.betterIv)};
        // The last button (index 3) is selected by default, so exactly one button is always
        // selected.
        rankBtns[3].setSelected(true);
        for (ImageView rankBtn : rankBtns) {
            rankBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ImageView rankBtn : rankBtns) {
                        // Acts like a radio group: only the tapped button, matched by view id,
                        // stays selected.
                        rankBtn.setSelected(v.getId() == rankBtn.getId());
                    }
                }
            });
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rate is the index of the selected rank button
                int rate;
                // Because one button is always selected, rate ends at 0 to 3; e.g. with goodIv
                // selected the loop breaks at 2.
                for (rate = 0; rate < rankBtns.length; rate++) {
                    if (rankBtns[rate].isSelected())
                        break;
                }

                // Empty text is not sent; a toast asks for input and the dialog stays open.
                if (!StringUtils2.isEmpty(commentText.getText().toString())) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The rating is tied to the page the pager shows at the moment of
                        // submitting.
                        jsonObject.put("guideId", userGuides.get(contentPager.getCurrentItem()).getId());
                        jsonObject.put("rate", rate);
                        jsonObject.put("comment", commentText.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiUtils.postRequest(ZlItemUrls.getBannerUrl(), jsonObject.toString(), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getInt("code") != 0) {
                                    if (!response.isNull("msg")) {
                                        ToastUtils.showShort(ZLUserGuideActivity.this, response.getString("msg"));
                                    }
                                    // A non-zero code keeps the dialog open after showing the
                                    // server's message, so the user can retry.
                                    return;
                                } else {
                                    ToastUtils.showShort(ZLUserGuideActivity.this, "感谢您的宝贵意见");
                                    dialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("ZLUserGuideActivity", error.toString());
                            ToastUtils.showShort(ZLUserGuideActivity.this, "哦哟，提交失败了，检查网络再试试");
                        }
                    });
                } else {
                    ToastUtils.showShort(ZLUserGuideActivity.this, "写点什么再提交吧");
                }
            }
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -1000; // 新位置Y坐标
        // The window is anchored to the bottom of the screen; the attributes are applied below,
        // before the content is set and the dialog shown.
        lp.gravity = Gravity.BOTTOM;

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }

        dialog.setContentView(layout);
        dialog.show();

        return dialog;
    }


    /**
     * Slides the list from its current Y to 0. The duration scales with the remaining distance,
     * 600 ms × |startY| / height; e.g. startY -400 with height 800 gives 300 ms. The state flag
     * and icon change at once, not when the animation ends.
     */
    private void expandGuideList() {

        float startY = userGuideList.getY();
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) startY, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = (Integer) animation.getAnimatedValue();
                userGuideList.setY(offset);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        float fraction = Math.abs((startY) / userGuideList.getHeight());
        valueAnimator.setDuration((long) (600 * (fraction)));
        valueAnimator.start();
        unfolded = false;
        pageShowView.setImageDrawable(getResources().getDrawable(R.drawable.zl_btn_fold_selector));
    }

    /**
     * Slides the list up to its own height above the top. The duration is 400 ms × (height +
     * startY) / height; e.g. a fully shown list (startY 0) takes 400 ms, and one at -400 of 800
     * takes 200 ms.
     */
    private void collapseGuideList() {
        float startY = userGuideList.getY();
        int userGuideLvHeight = userGuideList.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) startY, -userGuideLvHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = (Integer) animation.getAnimatedValue();
                userGuideList.setY(offset);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        float fraction = Math.abs(((userGuideLvHeight + startY) / (userGuideLvHeight)));
        valueAnimator.setDuration((long) (400 * (fraction)));
        valueAnimator.start();
        unfolded = true;
        pageShowView.setImageDrawable(getResources().getDrawable(R.drawable.zl_btn_unfold_selector));
    }

    /**
     * Returns the button to its layout position by animating translationY back to 0 over 300 ms,
     * first cancelling any running hide.
     */
    private void showCommentBar() {
        Log.d("ZLUserGuideActivity", "show");
        commentHidden = false;
        Log.d("ZLUserGuideActivity", "commentIvY:" + commentY);
        commentAnimator.cancel();
        commentAnimator = ObjectAnimator.ofFloat(commentView, "translationY", 0).setDuration(300);
        // Auto-cancel also stops any other running animator on the same target and property.
        commentAnimator.setAutoCancel(true);
        commentAnimator.start();
        Log.d("ZLUserGuideActivity", "animator.isRunning():" + commentAnimator.isRunning());
    }

    private void hideCommentBar() {
        Log.d("ZLUserGuideActivity", "hide");
        // The first hide records the button's resting Y and height, which dispatchTouchEvent later
        // compares against.
        if (commentHeight == 0) {
            commentY = commentView.getY();
            commentHeight = commentView.getHeight();
        }
        commentHidden = true;
        int rootHeight = rootView.getHeight();
        commentAnimator.cancel();
        // Animates the absolute Y to the root height, which puts the button's top edge at the
        // bottom of the root, out of sight. showCommentBar undoes this by zeroing translationY.
        commentAnimator = ObjectAnimator.ofFloat(commentView, "Y", rootHeight).setDuration(200);
        commentAnimator.setAutoCancel(true);
        commentAnimator.start();
    }

    /**
     * Works in two modes. With downloaded bytes it writes them to the URL's local file and then
     * plays that file in the given VideoView. Without bytes it writes the memory-cached bitmap for
     * the URL as PNG and returns null, so nothing plays.
     */
    private class MediaCacheTask extends AsyncTask {
        private VideoView videoView;
        private byte[] mediaBytes;

        public MediaCacheTask() {
        }

        public MediaCacheTask(byte[] mediaBytes, VideoView videoView) {
            this.videoView = videoView;
            this.mediaBytes = mediaBytes;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return cacheAndGetPath((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object s) {
            playVideo((String) s);
        }

        /**
         * strings[0] is the media URL; returning it, rather than null, is what makes onPostExecute
         * start playback.
         */
        protected String cacheAndGetPath(String... strings) {
            if (mediaBytes != null) {
                writeBytesToFile(mediaBytes, getLocalMediaPath(strings[0]));
                return strings[0];
            }
            if (ImageCacheManager.getInstance().getBitmap(strings[0], true) != null) {
                writeBytesToFile(CommonUtils.bitmapToBytes(ImageCacheManager.getInstance().getBitmap(strings[0], true), Bitmap.CompressFormat.PNG), getLocalMediaPath(strings[0]));
            }
            return null;
        }

        protected void playVideo(String url) {
            if (url != null) {
                videoView.measure(videoView.getWidth(), videoView.getHeight());
                videoView.setOnPreparedListener(preparedListener);
                videoView.setOnErrorListener(errorListener);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath(getLocalMediaPath(url));
            }
        }

        /**
         * Writes only when the file does not exist yet, so an existing file is never overwritten.
         * The channel is held under an exclusive lock while writing; finally releases the lock and
         * then closes the buffered stream, which also closes the file stream.
         */
        private void writeBytesToFile(byte[] bytes, String path) {
            File file = new File(path);
            BufferedOutputStream output = null;
            FileLock fl = null;
            if (!file.exists()) try {
                // If createNewFile returns false, nothing is written and the lock and stream stay
                // null.
                if (file.createNewFile()) {
                    FileOutputStream stream = new FileOutputStream(file);
                    fl = stream.getChannel().lock();
                    //Make sure that the file is locked
                    if (fl != null && fl.isValid()) {
                        output = new BufferedOutputStream(stream);
                        output.write(bytes);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fl != null) {
                    try {
                        fl.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
