/*
 * Builds the friends-share widget from a list of shares cached under "friendShares". updateWidgets
 * sets the title and click targets, then, through updateWidget, shows a login prompt, a no-data
 * message or one row per cached share. It also starts a request for fresh shares. refreshWidgets
 * repeats the drawing step with partial updates. requestShares caches at most the first two shares
 * from the response, then calls AppWidgetHelper to refresh the friends widgets with false after
 * both success and failure.
 */
package com.teltario.zenlife.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.Sharer;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlAlbumUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import will.utils.BitmapUtils;
import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class ZLFriendsService extends BaseControllService {
    public static final String TAG = "ZLFriendsService";
    private Class<?> providerClass = ZLFriendsProvider.class;
    private int layoutId = R.layout.zl_appwidget_friends;

    public ZLFriendsService() {
        super("ZLFriendsService");
    }

    @Override
    protected Class<?> getProviderClass() {
        return providerClass;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void updateWidgets() {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];

            RemoteViews rv = new RemoteViews(getPackageName(), layoutId);
            rv.setTextViewText(R.id.titleTv, getString(R.string.zl_appwidget_friends));
            // The no-data text and the refresh button are given the same action string, so a tap
            // on either one sends the same intent.
            rv.setOnClickPendingIntent(R.id.moreLayout, getClickPendingIntent(appWidgetId, "moreShares"));
            rv.setOnClickPendingIntent(R.id.noDataTv, getClickPendingIntent(appWidgetId, "com.teltario.zenlife.appwidget.refresh.shares"));
            rv.setViewVisibility(R.id.refreshLayout, View.VISIBLE);
            rv.setOnClickPendingIntent(R.id.refreshLayout, getClickPendingIntent(appWidgetId, "com.teltario.zenlife.appwidget.refresh.shares"));
            // Passing true means a request for fresh shares is started in addition to drawing the
            // cached ones.
            updateWidget(rv, true, appWidgetId);

            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }
    }

    @Override
    protected boolean handleIntent(Intent intent) {
        return false;
    }

    private void updateWidget(final RemoteViews rv, final boolean refreshData, final int appWidgetId) {
        // Without a current user, no cache is read and no request is made; the login prompt is
        // shown and loading is hidden.
        if (AppState.getCurrentUser() == null) {
            rv.setDisplayedChild(R.id.contentVf, 1);
            rv.setTextViewText(R.id.noDataTv, getString(R.string.login_to_get_content));
            rv.setViewVisibility(R.id.loadingLayout, View.GONE);
        } else {
            // get cached data
            ArrayList<ShareItem> shares = loadCachedShares();

            // update UI
            if (shares == null || shares.size() == 0) {
                // A null result (nothing cached) and an empty list both show the find-friends
                // prompt.
                rv.setDisplayedChild(R.id.contentVf, 1);
                rv.setTextViewText(R.id.noDataTv, getString(R.string.zl_click_to_find_friends));
            } else {
                rv.setDisplayedChild(R.id.contentVf, 0);
                // Clears the list container before adding rows so that only the cached shares
                // appear.
                rv.removeAllViews(R.id.friendShareLv);
                fillShareList(rv, shares, appWidgetId);
            }

            // loading views, request data when necessary
            if (refreshData) {
                // Loading stays visible on this pass; only a pass with refreshData false hides it.
                requestShares(rv);
            } else {
                rv.setViewVisibility(R.id.loadingLayout, View.GONE);
            }
        }
    }

    @Override
    protected void refreshWidgets(final boolean refreshData) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];

            RemoteViews rv = new RemoteViews(getPackageName(), layoutId);
            updateWidget(rv, refreshData, appWidgetId);
            // Partial updates keep the click handlers set by updateWidgets, which these new
            // RemoteViews do not set again.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, rv);
        }
    }

    private ArrayList<ShareItem> loadCachedShares() {
        Cache cache = ZenLifeDatabase.getCache("friendShares");
        ArrayList<ShareItem> shares = null;
        if (cache != null && cache.content != null) {
            // The TypeToken supplies the full ArrayList<ShareItem> type, which Gson cannot get
            // from a plain class literal.
            shares = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ShareItem>>() {
            }.getType());
        }
        return shares;
    }

    private void requestShares(final RemoteViews rv) {
        rv.setViewVisibility(R.id.loadingLayout, View.VISIBLE);

        // TAG is also the tag passed with the request below, so cancelRequests targets earlier
        // share requests.
        ApiUtils.cancelRequests(TAG);
        String url = ZlAlbumUrls.getFeedUrl(1);
        ApiUtils.getRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<PageResult<ShareItem>> apiResponse = new ApiResponse<PageResult<ShareItem>>(response, new TypeToken<PageResult<ShareItem>>() {
                });
                if (apiResponse.success) {
                    if (apiResponse.getData() != null && apiResponse.getData().getList() != null) {
                        List<ShareItem> shareItems = apiResponse.getData().getList();
                        // Only two shares are cached. For example, a list of 5 keeps indexes 0 and
                        // 1, while a list of 1 or 2 is kept whole.
                        if (shareItems.size() > 2) {
                            shareItems = shareItems.subList(0, 2);
                        }
                        // Gson serialises the subList view immediately, and the entry is saved
                        // with a null id. An unsuccessful or empty response leaves the old cache
                        // untouched.
                        ZenLifeDatabase.saveCache("friendShares", null, new Gson().toJson(shareItems), System.currentTimeMillis());
                    }
                }
                // The same call runs here and in the error listener, in both cases with false.
                AppWidgetHelper.refreshFriendsWidgetsData(ZLFriendsService.this, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppWidgetHelper.refreshFriendsWidgetsData(ZLFriendsService.this, false);
            }
        }, TAG, 2);
    }

    private void fillShareList(RemoteViews rv, ArrayList<ShareItem> shares, int appWidgetId) {
        for (ShareItem share : shares) {
            RemoteViews itemView = new RemoteViews(getPackageName(), R.layout.zl_appwidget_friend_share_item);
            // The row is added before it is filled. Every share adds a row, even when its content
            // type matches neither album nor item and it gets no click target or text.
            rv.addView(R.id.friendShareLv, itemView);

            ZLInfo zlInfo = null;
            if (ZLInfo.TYPE.album.toString().equals(share.getContentType())) {
                zlInfo = share.getAlbum();
            }
            if (ZLInfo.TYPE.item.toString().equals(share.getContentType())) {
                zlInfo = share.getItem();
            }

            if (zlInfo != null) {
                Intent intent = ZLActivityManager.getAgentIntent(ZLFriendsService.this, "openCardItemForFriendShareItem");
                intent.putExtra("zlInfo", zlInfo);
                // PendingIntents are matched by data but not by extras, so giving each share its
                // id as data stops them from collapsing into one PendingIntent with request code
                // 0.
                intent.setData(Uri.parse(zlInfo.getId()));
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                itemView.setOnClickPendingIntent(R.id.itemLayout, PendingIntent.getActivity(ZLFriendsService.this, 0, intent, 0));

                List<Sharer> sharers = share.getSharers();
                if (sharers != null && sharers.size() > 0) {
                    // Only the first sharer is shown. Shares with no sharers still get a click
                    // target, but no text or image.
                    Sharer sharer = sharers.get(0);
					// The background is the default photo when there is no head image; otherwise a
					// different default background sits behind the downloaded image.
					if (StringUtils2.isEmpty(sharer.getHeadImg())) {
						itemView.setInt(R.id.headImg, "setBackgroundResource", R.drawable.zl_user_photo_default);
					} else {
						itemView.setInt(R.id.headImg, "setBackgroundResource", R.drawable.zl_user_bg_default);
					}
                    Bitmap bitmap = null;
                    String url = sharer.getHeadImg();
                    bitmap = ImageCacheManager.getInstance().getBitmap(url, true);
                    if (bitmap == null) {
                        bitmap = ZLUtils.getBmpByUrl(url);
                        if (bitmap != null) {
                            // Rounded with radius 360 before caching, so cache hits are already
                            // rounded and are used as they are.
                            bitmap = BitmapUtils.getRoundedBitmap(bitmap, 360.0F);
                            ImageCacheManager.getInstance().putBitmap(url, bitmap, true);
                        }
                    }
                    if (bitmap != null) {
                        itemView.setImageViewBitmap(R.id.headImg, bitmap);
                    }

                    // An empty nickname leaves the layout's own title text in place.
                    if (!TextUtils.isEmpty(sharer.getNickname())) {
                        itemView.setTextViewText(R.id.titleTv, sharer.getNickname());
                    }

                    String categoryText = zlInfo.getCategory();
                    // An item of type "cortica" with no category gets the share label and a fixed
                    // caption. Every other case wraps the shared label and the category in
                    // full-width parentheses.
                    if (TextUtils.isEmpty(categoryText) && zlInfo instanceof ZLItem && "cortica".equals(((ZLItem) zlInfo).getType())) {
                        categoryText = "拍+照片";
                        categoryText = String.format("（%s%s）", ZLFriendsService.this.getString(R.string.zl_share), categoryText);
                    } else {
                        categoryText = String.format("（%s%s）", ZLFriendsService.this.getString(R.string.zl_shared), categoryText);
                    }
                    itemView.setTextViewText(R.id.shareCategoryTv, categoryText);
                    // Falls back to the description when the title is empty.
                    if (!TextUtils.isEmpty(zlInfo.getTitle())) {
                        itemView.setTextViewText(R.id.subtitleTv, zlInfo.getTitle());
                    } else {
                        itemView.setTextViewText(R.id.subtitleTv, zlInfo.getDesc());
                    }
                    // A share time of 0 or less leaves the time view as laid out.
                    if (share.getShareTime() > 0) {
                        itemView.setTextViewText(R.id.timeTv, DateUtils2.formatRelativeTime(share.getShareTime()));
                    }
                }
            }
        }
    }
}
