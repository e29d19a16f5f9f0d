/*
 * Shows a paged list of shares, either the signed-in user's own or another user's, grouped under
 * date headings, and lets the viewer follow or unfollow that other user or cancel one of their own
 * shares. onCreate reads the user from the intent, sets up the list with a footer flipper, and
 * calls loadMoreIfNeeded, which requests pages of ten through loadShares. Each response is grouped
 * by groupByDate and appended into the adapter's list by mergeShares. shareTotal, loading and the
 * footer's displayed child form shared state: shareTotal stays -1 until the first page arrives,
 * loading blocks a second footer click while a request runs, and the footer child signals loading,
 * idle or empty. Follow toggling and share cancelling send requests behind a progress dialog and
 * report back through toasts and EventBus events.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.UserShareAdapter;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.OrderedShareItems;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ZLUserInfoBar;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlAlbumUrls;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.widget.MyViewFlipper;

public class ZLUserShareActivity extends Activity {
    ZLSubTitleLayout subTitleLayout;
    ZLUserInfoBar userInfoBar;
    ListView shareListView;
    UserShareAdapter shareAdapter;

    private User user;
    /**
     * Total number of shares reported by the server; -1 means no page has arrived yet, which makes
     * loadMoreIfNeeded start at offset 0 and makes the first successful response clear the list.
     */
    private int shareTotal = -1;
    /**
     * True from the moment loadShares sends a request until its response or error arrives; the
     * footer click handler checks it so only one page request runs at a time.
     */
    private boolean loading = false;
    // footer children: 0 while loading, 1 after loading, 2 when there is no data
    private MyViewFlipper footerFlipper;
    /**
     * Set to false when the intent names a user other than the signed-in one; it selects the load
     * URL and tells the adapter whether cancel actions apply.
     */
    private boolean isOwnShares = true;
    /**
     * Set only from the intent extra "userHasFocused"; it picks the button label and whether
     * toggleFollow sends DELETE or PUT.
     */
    private boolean followed = false;

    void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        userInfoBar = (ZLUserInfoBar) findViewById(R.id.userInfoBar);
        shareListView = (ListView) findViewById(R.id.lv_shares);

        shareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits after the adapter's rows, so its position equals the adapter's
                // count; a click there asks for the next page only while the footer shows its idle
                // child and nothing is loading.
                int count = shareAdapter.getCount();
                if (footerFlipper != null && footerFlipper.getVisibility() == View.VISIBLE && position == count
                        && footerFlipper.getDisplayedChild() == 1 && !loading) {
                    loadMoreIfNeeded();
                    // loadMoreIfNeeded may find every share already loaded and send nothing, so
                    // the loading child is shown only when a request actually started.
                    if (loading) footerFlipper.setDisplayedChild(0);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_shares);
        initViews();
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);

        final Intent i = getIntent();
        user = (User) i.getSerializableExtra("userInfo");
        followed = i.getBooleanExtra("userHasFocused", false);
        String title;

        // Another user's shares are shown when the intent carries a user whose id differs,
        // ignoring case, from the signed-in id; a null user or the own id falls to the own-share
        // branch with the info bar hidden.
        if (user != null && !AppState.getUserId().equalsIgnoreCase(user.getId())) {
            isOwnShares = false;
            userInfoBar.setVisibility(View.VISIBLE);

            String text;
            if (followed) {
                text = getString(R.string.zl_cancel_attention);
            } else {
                text = getString(R.string.zl_attention);
            }

            // The button label reflects the follow state passed in, and tapping the button runs
            // toggleFollow.
            userInfoBar.setActionButton(true, text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow();
                }
            });

            title = user.getNickname();
            userInfoBar.setUser(user);
            userInfoBar.updateView();
            userInfoBar.setHeadCircleHidden(true);
        } else {
            title = getString(R.string.zl_my_share);
            userInfoBar.setVisibility(View.GONE);
        }

        shareAdapter = new UserShareAdapter(this);
        shareAdapter.setMine(isOwnShares);
        // The adapter reports a cancel with the share and the index of its date group, which
        // confirmCancelShare later uses to remove the share.
        shareAdapter.setActionListener(new UserShareAdapter.ShareActionListener() {
            @Override
            public void onShareAction(ShareItem item, int idx) {
                confirmCancelShare(item, idx);
            }
        });

        subTitleLayout.setTitleAndBack(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The footer is inflated with no parent and added below the list, so it scrolls with the
        // rows; its noDataTv child carries the empty message.
        footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
        final TextView noDataTv = (TextView) footerFlipper.findViewById(R.id.noDataTv);
        noDataTv.setText(R.string.zl_find_nodata);
        shareListView.addFooterView(footerFlipper);

        // An empty list must be in place before the first load, since loadMoreIfNeeded and the
        // response handler read and append to the adapter's list.
        shareAdapter.setList(new ArrayList<OrderedShareItems>());
        shareListView.setAdapter(shareAdapter);

        // shareTotal is still -1 here, so this starts the first page at offset 0.
        loadMoreIfNeeded();
    }

    /**
     * An anonymous viewer is sent to login instead; otherwise DELETE is used when already
     * following and PUT when not, both against the same subscribing URL for the shown user.
     */
    private void toggleFollow() {
        if (AppState.getCurrentUser() == null) {
            ZLActivityManager.userLogin(this);
            return;
        }

        if (user == null) return;

        int method;
        String title ;
        if (followed) {
            method = Request.Method.DELETE;
            title = getString(R.string.zl_cancel_attention);
        } else {
            method = Request.Method.PUT;
            title = getString(R.string.zl_attention);
        }

        ProgressDialogHelper.showProgress(this, title, getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ApiUtils.cancelRequests(this);
            }
        });
        // The request is tagged with the activity, so the cancelRequests call in onDestroy drops
        // it if the screen closes first.
        ApiUtils.sendRequest(method, ZlUserUrls.getSubscribingUrl(user.getId()), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                ProgressDialogHelper.dismissProgress();

                ApiResponse<String> apiResp = new ApiResponse<>(response, new TypeToken<String>() {
                });
                if (!apiResp.success) {
                    NetworkUtils2.showToast(ZLUserShareActivity.this, apiResp.getMessage());
                } else {
                    // On success the caller gets RESULT_OK, the user's follow flag is flipped, the
                    // current user is updated through opSubscr, an event with code 113 targeting
                    // this user is posted on the default EventBus, and the activity finishes.
                    setResult(Activity.RESULT_OK);
                    String msg;
                    if (followed) {
                        msg = getString(R.string.zl_unsubscr_succ);
                    } else {
                        msg = getString(R.string.zl_subscr_succ);
                    }
                    NetworkUtils2.showToast(ZLUserShareActivity.this, msg);
                    user.setIsFollowed(!followed);
                    // When the request was a follow, the result is replaced with one carrying the
                    // "userHasFocused" extra set to false.
                    if (!followed) {
                        Intent i = new Intent();
                        i.putExtra("userHasFocused", false);
                        setResult(Activity.RESULT_OK, i);
                    }
                    AppState.getCurrentUser().opSubscr(!followed);
                    Event<User> e = new Event<>(113);
                    e.setTarget(user);
                    EventBus.getDefault().post(e);

                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressDialogHelper.dismissProgress();
                NetworkUtils2.showToast(ZLUserShareActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    /**
     * Asks for confirmation with the share's name, then posts the share id to that share's URL;
     * idx is the date group index from the adapter, and the share is removed from that group on
     * success.
     */
    private void confirmCancelShare(final ShareItem share, final int idx) {
        if (share == null) return;

        NetworkUtils2.showOkCancelDialog(this,
                String.format(getString(R.string.zl_confirm_share_cancel), share.getShareName()),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressDialogHelper.showProgress(ZLUserShareActivity.this, "", getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ApiUtils.cancelRequests(ZLUserShareActivity.this);
                            }
                        });

                        final Map<String, String> map = new HashMap<>();
                        map.put("shareId", share.getId());
                        ApiUtils.postJsonMap(ZlAlbumUrls.getShareUrl(share.getId()), map, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                handleResponse((JSONObject)response);
                            }

                            public void handleResponse(JSONObject response){
                                ProgressDialogHelper.dismissProgress();
                                ApiResponse<String> apiResp = new ApiResponse<>(response, new TypeToken<String>() {});
                                if (!apiResp.success) {
                                    NetworkUtils2.showToast(ZLUserShareActivity.this, apiResp.getMessage());
                                } else {
                                    NetworkUtils2.showToast(ZLUserShareActivity.this, getString(R.string.zl_share_cancel_succ));

                                    // Local state mirrors the server: the total drops by one, the
                                    // share leaves its group, and an emptied group is removed so
                                    // no empty date heading remains. Example: removing the only
                                    // share of group 1 removes the group and shifts later groups
                                    // down by one.
                                    shareTotal--;
                                    shareAdapter.getList().get(idx).getShares().remove(share);
                                    if (shareAdapter.getList().get(idx).getShares().size() == 0) {
                                        shareAdapter.getList().remove(idx);
                                    }
                                    shareAdapter.notifyDataSetChanged();

                                    // With no shares left, the footer shows its no-data child.
                                    if (shareTotal == 0) {
                                        footerFlipper.setDisplayedChild(2);
                                        footerFlipper.setVisibility(View.VISIBLE);
                                    }

                                    // The current user is updated through opShare(false) and an
                                    // event with code 114 is posted.
                                    AppState.getCurrentUser().opShare(false);
                                    EventBus.getDefault().post(new Event<>(114));
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ProgressDialogHelper.dismissProgress();
                                NetworkUtils2.showToast(ZLUserShareActivity.this, getString(R.string.error_network_timeout));
                            }
                        }, this);
                    }
                });
    }

    /**
     * With shareTotal -1 nothing has loaded, so loading starts at 0; with shareTotal 0 nothing is
     * sent; otherwise shares are counted across all date groups and the next page starts at that
     * count. Example: groups of 4 and 6 shares with shareTotal 25 give count 10, so
     * loadShares(10).
     */
    private void loadMoreIfNeeded() {
        if (shareTotal < 0) {
            loadShares(0);
        } else if (shareTotal > 0) {
            int count = 0;
            for (OrderedShareItems osi : shareAdapter.getList()) {
                count += osi.getShares().size();
            }
            if (count < shareTotal) {
                loadShares(count);
            }
        }
    }

    /**
     * Requests ten shares from start, using the own-share URL or the chosen user's URL, and also
     * sends start and limit in the JSON body.
     */
    private void loadShares(int start) {
        // The loading child and the loading flag are set before the request, so footer clicks are
        // ignored until a response or error arrives.
        footerFlipper.setVisibility(View.VISIBLE);
        footerFlipper.setDisplayedChild(0);
        loading = true;

        String url;
        if (isOwnShares) {
            url = ZlAlbumUrls.getRangeUrl(start, 10);
        } else {
            url = ZlAlbumUrls.getUserRangeUrl(user.getId(), start, 10);
        }

        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + 10);
        ApiUtils.postJsonMap(url, map, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                // Both success and failure return the footer to its idle child and clear loading,
                // so the user can tap the footer to retry.
                loading = false;
                footerFlipper.setDisplayedChild(1);

                ApiResponse<PageResult<ShareItem>> apiResp = new ApiResponse<>(response, new TypeToken<PageResult<ShareItem>>() {});
                if (!apiResp.success) {
                    NetworkUtils2.showToast(ZLUserShareActivity.this, apiResp.getMessage());
                } else {
                    PageResult<ShareItem> pageResult = apiResp.getData();
                    List<ShareItem> list = pageResult.getList();
                    List<OrderedShareItems> actualList = shareAdapter.getList();

                    // Only the first successful page clears the list, since shareTotal is still -1
                    // until this response sets it.
                    if (shareTotal == -1) {
                        actualList.clear();
                    }
                    shareTotal = pageResult.getTotal();

                    if (list.size() > 0) {
                        // New items are grouped by day and merged, so a day that spans two pages
                        // continues the last group instead of getting a second heading.
                        ArrayList<OrderedShareItems> keyItems = groupByDate(list);
                        mergeShares(keyItems, actualList);
                    }

                    // A page count of zero shows the footer's no-data text.
                    if (pageResult.getPageCount() == 0) {
                        footerFlipper.setDisplayedChild(2);
                    }

                    // When the loaded count reaches the server total the footer is hidden, which
                    // also stops further loads by click. Example: total 12 after pages of 10 and 2
                    // gives count 12 and hides it.
                    int count = 0;
                    for (OrderedShareItems osi : actualList) {
                        count += osi.getShares().size();
                    }
                    if (pageResult.getTotal() == count) {
                        footerFlipper.setVisibility(View.GONE);
                    }

                    shareAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading = false;
                footerFlipper.setDisplayedChild(1);
                NetworkUtils2.showToast(ZLUserShareActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);

    }


    // groups consecutive shares that fall on the same formatted date
    private ArrayList<OrderedShareItems> groupByDate(List<ShareItem> list) {
        ArrayList<OrderedShareItems> result = new ArrayList<OrderedShareItems>();
        if (list == null && list.size() == 0) return result;

        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.zl_date_format2));
        String lastShareDate = "";

        for (ShareItem ori : list) {
            // Share times are in seconds and are multiplied by 1000 to get the milliseconds Date
            // expects.
            Date shareTime = new Date(ori.getShareTime() *1000L);
            // Items are compared with the previous item only, so the grouping relies on server
            // order: a day that reappears after a different day starts a new group. The
            // zl_date_format2 pattern decides how fine the grouping is.
            if (lastShareDate.equalsIgnoreCase(sdf.format(shareTime)) == false) {
                lastShareDate = sdf.format(shareTime);

                OrderedShareItems osi = new OrderedShareItems();
                osi.setShareTime(shareTime);
                ArrayList<ShareItem> items = new ArrayList<ShareItem>();
                items.add(ori);
                osi.setShares(items);
                result.add(osi);
            } else {
                // Reached only after a group was created, so result is never empty here.
                OrderedShareItems osi = result.get(result.size() - 1);
                if (osi != null) {
                    osi.getShares().add(ori);
                }
            }
        }

        return result;
    }

    /**
     * When to is empty all groups are added; otherwise each group whose display time equals,
     * ignoring case, that of to's last group has its shares appended to that group, and the other
     * groups are added as new ones. Returns null when either list is null.
     */
    private List<OrderedShareItems> mergeShares(ArrayList<OrderedShareItems> from, List<OrderedShareItems> to) {
        if (from == null || to == null) return null;
        if (from.size() == 0) return to;
        if (to.size() == 0) {
            to.addAll(from);
        } else {
            for (OrderedShareItems osi : from) {
                OrderedShareItems last = to.get(to.size() - 1);
                if (osi.getDisplayTime().equalsIgnoreCase(last.getDisplayTime())) {
                    last.getShares().addAll(osi.getShares());
                } else {
                    to.add(osi);
                }
            }
        }

        return to;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with the activity so their responses no longer reach views after
        // the activity is gone.
        ApiUtils.cancelRequests(this);
        Log.d("ZLUserShareActivity", "DESTROY");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session reporting started here is ended in onPause.
        MobclickAgent.onPageStart(AppState.PAGE_SHARE_CENTER);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The footer flipper is detached explicitly, and any exception from that call is caught so
        // the super call still runs.
        try {
            if (footerFlipper != null) {
                footerFlipper.onDetachedFromWindow();
            }
        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_SHARE_CENTER);
        MobclickAgent.onPause(this);
    }

}
