/*
 * Shows three swipeable tabs, a feed of shared items, the users being followed, and the followers,
 * each backed by its own ListView, adapter and footer flipper. Paging state per tab lives in two
 * arrays indexed by the tab constants: totalCounts, where -1 means never loaded, and pageNumbers.
 * loadPageIfNeeded chooses between a first-page load and the next page, loadTab sends the work to
 * the tab's loader, and each Volley response handler appends results, stores the server total and
 * switches or removes the footer. The footer shows child 0 while a request runs, child 1 once it
 * ends (a tap on it asks for more), and child 2 when the server reports zero pages. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, where it also cancels the
 * requests it started.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.ShareAdapter;
import com.teltario.zenlife.adapter.UserAdapter;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ZLSwipeViewLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlAlbumUrls;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyViewFlipper;

public class ZLMyFriendActivity extends Activity {
    /**
     * Tab constants double as indexes into totalCounts and pageNumbers, so they must match the
     * order in which initTabs adds the three lists to the pager.
     */
    public static final int TAB_SOCIAL = 0;
    public static final int TAB_FOLLOW = 1;
    public static final int TAB_FANS = 2;

    /*****************************************************************************************************
     * UI 声明区
     ****************************************************************************************************/

    ZLSubTitleLayout titleLayout;
    /**
     * The pager's current page index is read back and compared against the tab constants in
     * onListItemClick, onEvent and refreshCurrentTab.
     */
    ZLSwipeViewLayout pager;//界面滑动类

    /**
     * Holds the feed tab's items; response handlers clear and append to its list in place rather
     * than replacing it.
     */
    private ShareAdapter shareAdapter;

    /**
     * Both user adapters share onListItemClick, which tells the two tabs apart by the pager's
     * current page rather than by the adapter.
     */
    private UserAdapter followAdapter; //已关注
    private UserAdapter fansAdapter; //粉丝

    private ListView socialList;
    private ListView followList;
    private ListView fansList;

    /**
     * One footer per list, each made by createFooter; the loaders remove and re-add it on every
     * request so it always sits after the content rows.
     */
    private MyViewFlipper socialFooter;
    private MyViewFlipper followFooter;
    private MyViewFlipper fansFooter;

    /**
     * Server-reported total per tab. -1 forces a first-page load and makes the next response clear
     * the list before appending; 0 also forces a first-page load, so an empty tab is fetched again
     * on each visit.
     */
    private int[] totalCounts = new int[]{-1, -1, -1};
    /**
     * Page to request per tab, starting at 1; only the load-more branch of loadPageIfNeeded
     * increments it, and the first-load branch resets it to 1.
     */
    private int[] pageNumbers = new int[]{1, 1, 1};

    /**
     * Each flag is set true when its tab's request starts and false in both the success and error
     * callbacks; footer taps check it so a second request is not started while one is running.
     */
    private boolean loadingSocial = false;
    private boolean loadingFollow = false;
    private boolean loadingFans = false;

    /*****************************************************************************************************
     * UI函数调用区
     ****************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_my_friend);

        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        ZLUtils.setTitlebarStyle2(this,titleLayout);

        titleLayout.setTitleAndBack(getString(R.string.zl_share_friend), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleLayout.setActionIcon(R.drawable.zl_btn_search_white_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.findUser(ZLMyFriendActivity.this);
            }
        });

        pager = (ZLSwipeViewLayout) this.findViewById(R.id.tabWebPager);

        // Swiping calls loadPageIfNeeded with refresh false, which fetches only when the tab's
        // total is not yet positive; returning to a tab that already has a positive total sends no
        // request.
        pager.setOnViewChangedListener(new ZLSwipeViewLayout.PageChangeListener() {
            @Override
            public void onPageChanged(int page) {
                loadPageIfNeeded(page, false);
            }
        });

        //setup tab View
        int tab = getIntent().getIntExtra("userIsFriend", TAB_SOCIAL);
        // The intent extra picks the starting tab and defaults to the social feed.
        initTabs(tab);

        // Registering lets onEvent receive Event<User> posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化Tab主页
     *
     * @param tabIndex
     */
    private void initTabs(int tabIndex) {
        // Title order must match the order the three lists are added to page_Views below.
        String[] indicator_Titles = new String[]{
                getString(R.string.zl_friend_tab_Social_updates),
                getString(R.string.zl_friend_tab_attention),
                getString(R.string.zl_friend_tab_fans)};
        ArrayList<View> page_Views = new ArrayList<>();

        // 友圈
        socialList = (ListView) LayoutInflater.from(this).inflate(R.layout.zl_mine_list, null);
        socialList.setOnItemClickListener(socialItemClickListener);

        shareAdapter = new ShareAdapter(this);
        shareAdapter.setMine(false);
        // An action on a feed entry runs submitShare, which on success reloads the feed from page
        // 1.
        shareAdapter.setActionListener(new ShareAdapter.ShareActionListener() {
            @Override
            public void onAction(ShareItem item, int position) {
                submitShare(item);
            }
        });
        shareAdapter.setOwnerClickListener(new ShareAdapter.OwnerClickListener() {
            @Override
            public void onOwnerClick(String userId) {
                openUserDetail(userId);
            }
        });

        // The footer is only created here; loadSocialPage attaches it to the list when a request
        // starts.
        socialFooter = createFooter();
        // Each adapter starts with an empty mutable list, so getList() in loadPageIfNeeded and the
        // response handlers has a list to size, clear and append to.
        shareAdapter.setList(new ArrayList<ShareItem>());
        socialList.setAdapter(shareAdapter);

        page_Views.add(socialList);

        // 已关注
        followList = (ListView) LayoutInflater.from(this).inflate(R.layout.zl_mine_list, null);
        // The follow and fans lists both route taps to onListItemClick.
        followList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
                onListItemClick(listView, item, position, id);
            }

        });

        followAdapter = new UserAdapter(this);
        followFooter = createFooter();
        followAdapter.setList(new ArrayList<User>());
        followList.setAdapter(followAdapter);

        page_Views.add(followList);

        // 粉絲
        fansList = (ListView) LayoutInflater.from(this).inflate(R.layout.zl_mine_list, null);
        fansList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
                onListItemClick(listView, item, position, id);
            }

        });

        fansAdapter = new UserAdapter(this);
        fansFooter = createFooter();
        fansAdapter.setList(new ArrayList<User>());
        fansList.setAdapter(fansAdapter);

        page_Views.add(fansList);

        // 顯示
        pager.setData(indicator_Titles, page_Views, tabIndex);
        // Only the social start tab triggers a fetch here; for the other start tabs, the
        // page-change listener set in onCreate is the other path that calls loadPageIfNeeded.
        if (tabIndex == TAB_SOCIAL) {
            loadPageIfNeeded(tabIndex, false);
        }
    }

    /**
     * 进行分页的数据加载
     *
     * @param tabPage
     * @param refreshCurrentPage 加载下一页
     */
    private void loadPageIfNeeded(int tabPage, boolean refreshCurrentPage) {
        // Holds the number of items already in the tab's adapter, not a page count; it is compared
        // with the server total to decide whether more remain.
        int pageCount = 0;
        // Example: on the first call the total is -1, so page 1 is fetched. Later, with a total of
        // 45 and 20 items loaded, a call with refresh true moves the page from 1 to 2 and fetches
        // it. The same call with refresh false does nothing, and once 45 items are loaded no
        // further request is made.
        if (totalCounts[tabPage] <= 0) { //判断时第一次获取还是已经获取过了
            pageNumbers[tabPage] = 1;
            // 加载 第一次加载数据
            loadTab(tabPage);
        } else if (totalCounts[tabPage] > 0) { //加载更多
            switch (tabPage) {
                case TAB_SOCIAL: // "友圈"
                    pageCount = shareAdapter.getList().size();

                    break;
                case TAB_FOLLOW: // "已关注"
                    pageCount = followAdapter.getList().size();

                    break;
                case TAB_FANS: // "粉丝"
                    pageCount = fansAdapter.getList().size();
                    break;
            }

            // Both conditions are needed: swipes pass false, so only footer taps can advance to
            // the next page.
            if ((pageCount < totalCounts[tabPage]) && refreshCurrentPage) {
                pageNumbers[tabPage]++;
                loadTab(tabPage);
            }
        }
    }

    private void loadTab(int tabPage) {
        // The social loader receives the page number itself, while the other two loaders receive
        // the tab index and read pageNumbers themselves.
        switch (tabPage) {
            case TAB_SOCIAL:
                // 友圈
                loadSocialPage(pageNumbers[tabPage]);
                break;
            case TAB_FOLLOW: // "已关注"
                loadFollowPage(tabPage);
                break;
            case TAB_FANS: // "粉丝"
                loadFansPage(tabPage);
                break;

        }
    }

    /**
     * Because the footer is appended after the content, a tap on the footer row arrives with
     * position equal to the adapter's item count.
     */
    AdapterView.OnItemClickListener socialItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
            int contentCount = shareAdapter.getCount();

            // the footer case action
            if (socialFooter != null && socialFooter.getVisibility() == View.VISIBLE && position == contentCount) {
                if (socialFooter.getDisplayedChild() == 1) {
                    if (!loadingSocial) {
                        // Load the next page
                        loadPageIfNeeded(TAB_SOCIAL, true);
                        // loadSocialPage sets loadingSocial synchronously, so the flag is true
                        // here only if a request actually started; when every item is already
                        // loaded, the footer stays on child 1.
                        if (loadingSocial) {
                            socialFooter.setDisplayedChild(0);
                        }
                    }
                }
            } else if (position < contentCount) { // Invoke the detail
                // With a footer attached, ListView wraps the adapter in a HeaderViewListAdapter,
                // and getItem for content positions returns the wrapped adapter's item.
                ShareItem item = (ShareItem) listView.getAdapter().getItem(position);

                // Try to open the album first
                ZLInfo target = null;

                // The content type selects album or item; if neither matches, target stays null
                // and is still passed to openItem.
                if (ZLInfo.TYPE.album.toString().equals(item.getContentType())) {
                    target = item.getAlbum();
                }

                if (ZLInfo.TYPE.item.toString().equals(item.getContentType())) {
                    target = item.getItem();
                }
                ZLActivityManager.openItem(ZLMyFriendActivity.this, target, null);
            }
        }
    };

    /**
     * Removing the footer before adding it keeps a single footer at the end of the list, and
     * brings it back after an earlier last page removed it.
     */
    private void loadSocialPage(final int currentPage) {
        // remove the footer firstly.
        if (socialList.getFooterViewsCount() > 0) {
            socialList.removeFooterView(socialFooter);
        }

        // Add the footer
        socialList.addFooterView(socialFooter);
        socialFooter.setVisibility(View.VISIBLE);
        socialFooter.setDisplayedChild(0);
        // Set before the request is issued; both callbacks below clear it.
        loadingSocial = true;
        String callUrl = ZlAlbumUrls.getFeedUrl(currentPage);

        // The activity is passed as the last argument, the same object onDestroy hands to
        // ApiUtils.cancelRequests.
        ApiUtils.getRequest(callUrl, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                // Clearing the flag and showing child 1 before parsing means even a failed
                // response leaves the footer tappable for another try.
                loadingSocial = false;
                socialFooter.setDisplayedChild(1);
                List<ShareItem> list = shareAdapter.getList();
                ApiResponse<PageResult<ShareItem>> apiResponse = new ApiResponse<PageResult<ShareItem>>(response, new TypeToken<PageResult<ShareItem>>() {
                });

                if (!apiResponse.success) {
                    NetworkUtils2.showToast(ZLMyFriendActivity.this, apiResponse.getMessage());
                } else {
                    PageResult<ShareItem> result = apiResponse.getData();
                    List<ShareItem> newAdd_itemList = result.getList();

                    // Index 0 is TAB_SOCIAL. A -1 total marks a first or reset load, so leftover
                    // entries are dropped before page 1 is appended.
                    if (totalCounts[0] == -1) {
                        list.clear();
                    }

                    // Replacing the -1 marker with the real total sends later calls into the
                    // load-more branch of loadPageIfNeeded.
                    totalCounts[0] = result.getTotal();
                    if (newAdd_itemList.size() > 0) {
                        list.addAll(newAdd_itemList);
                    }

                    // Zero pages switches the footer to child 2. When the server's page count
                    // equals the requested page (for example 3 of 3), the footer is removed, so no
                    // footer row remains to tap for more.
                    if (result.getPageCount() == 0) {
                        socialFooter.setDisplayedChild(2);
                    } else if (result.getPageCount() == currentPage) {
                        socialList.removeFooterView(socialFooter);
                    }

                    shareAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingSocial = false;
                socialFooter.setDisplayedChild(1);
                NetworkUtils2.showToast(ZLMyFriendActivity.this,
                        getString(R.string.error_network_timeout));
            }

        }, this);
    }

    /**
     * Follows the same flow as loadSocialPage, but keyed by tab index and writing totalCounts at
     * that index.
     */
    private void loadFollowPage(final int currentTab) {
        // 获取当前页
        final int currentPage = pageNumbers[currentTab];

        // remove the footer firstly.
        if (followList.getFooterViewsCount() > 0) {
            followList.removeFooterView(followFooter);
        }

        // Add the footer
        followList.addFooterView(followFooter);
        followFooter.setVisibility(View.VISIBLE);
        followFooter.setDisplayedChild(0);
        loadingFollow = true;

        // The request uses an empty query and the flag true; loadFansPage sends the same request
        // with false.
        ApiUtils.getRequest(
                ZlUserUrls.getSearchUsersUrl("", currentPage, true),
                new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        loadingFollow = false;
                        followFooter.setDisplayedChild(1);
                        List<User> list = followAdapter.getList();
                        ApiResponse<PageResult<User>> apiResponse = new ApiResponse<PageResult<User>>(
                                response, new TypeToken<PageResult<User>>() {
                        });
                        if (!apiResponse.success) {
                            NetworkUtils2.showToast(ZLMyFriendActivity.this, apiResponse.getMessage());
                        } else {
                            PageResult<User> result = apiResponse.getData();
                            List<User> newAddList = result.getList();

                            if (totalCounts[currentTab] == -1) {
                                list.clear();
                            }

                            totalCounts[currentTab] = result.getTotal();
                            if (newAddList.size() > 0) {
                                // Every user received on this tab is marked as followed before
                                // being appended, so the flag later passed to userShareDetail is
                                // true for each of them.
                                for (User user : newAddList) {
                                    user.setIsFollowed(true);
                                }

                                list.addAll(newAddList);
                            }

                            if (result.getPageCount() == 0) {
                                followFooter.setDisplayedChild(2);
                            } else if (result.getPageCount() == currentPage) {
                                followList.removeFooterView(followFooter);
                            }

                            followAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingFollow = false;
                        followFooter.setDisplayedChild(1);
                        NetworkUtils2.showToast(ZLMyFriendActivity.this,
                                getString(R.string.error_network_timeout));
                    }

                }, this);
    }

    /**
     * Same flow as loadFollowPage, except the request flag is false and users keep the followed
     * state the server returned.
     */
    private void loadFansPage(final int currentTab) {
        // 获取当前页
        final int currentPage = pageNumbers[currentTab];

        // remove the footer firstly.
        if (fansList.getFooterViewsCount() > 0) {
            fansList.removeFooterView(fansFooter);
        }

        // Add the footer
        fansList.addFooterView(fansFooter);
        fansFooter.setVisibility(View.VISIBLE);
        fansFooter.setDisplayedChild(0);
        loadingFans = true;

        ApiUtils.getRequest(
                ZlUserUrls.getSearchUsersUrl("", currentPage, false),
                new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        loadingFans = false;
                        fansFooter.setDisplayedChild(1);
                        List<User> list = fansAdapter.getList();
                        ApiResponse<PageResult<User>> apiResponse = new ApiResponse<PageResult<User>>(
                                response, new TypeToken<PageResult<User>>() {
                        });
                        if (!apiResponse.success) {
                            NetworkUtils2.showToast(ZLMyFriendActivity.this, apiResponse.getMessage());
                        } else {
                            PageResult<User> result = apiResponse.getData();
                            List<User> newAddList = result.getList();

                            if (totalCounts[currentTab] == -1) {
                                list.clear();
                            }

                            totalCounts[currentTab] = result.getTotal();
                            if (newAddList.size() > 0) {
                                list.addAll(newAddList);
                            }

                            if (result.getPageCount() == 0) {
                                fansFooter.setDisplayedChild(2);
                            } else if (result.getPageCount() == currentPage) {
                                fansList.removeFooterView(fansFooter);
                            }

                            fansAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingFans = false;
                        fansFooter.setDisplayedChild(1);
                        NetworkUtils2.showToast(ZLMyFriendActivity.this,
                                getString(R.string.error_network_timeout));
                    }

                }, this);
    }

    /**
     * Ids that StringUtils2.isEmpty rejects are ignored. Otherwise a cancelable progress dialog is
     * shown, the user is posted for with "for" and "userId" parameters, and the share detail
     * screen opens.
     */
    private void openUserDetail(final String userId) {
        if (!StringUtils2.isEmpty(userId)) {
            ProgressDialogHelper.showProgress(ZLMyFriendActivity.this, "",
                    getString(R.string.zl_loading), true,
                    new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(this);
                        }

                    });

            Map<String, String> params = new HashMap<String, String>();
            params.put("for", ApiUrls.UserApi.LoginStage.info.name());
            params.put("userId", userId);
            ApiUtils.postJsonMap(ZlUserUrls.getUserUrl(userId), params,
                    new Response.Listener() {

                        @Override
                        public void onResponse(Object response) {
                            handleResponse((JSONObject) response);
                        }

                        public void handleResponse(JSONObject response) {
                            // The dialog is dismissed first in both the success and error paths,
                            // so it never stays up after the request ends.
                            ProgressDialogHelper.dismissProgress();
                            ApiResponse<User> apiResponse = new ApiResponse<User>(response,
                                    new TypeToken<User>() {
                                    });

                            if (!apiResponse.success) {
                                NetworkUtils2.showToast(ZLMyFriendActivity.this, apiResponse.getMessage());
                            } else {
                                User sharer = apiResponse.getData();

                                // A successful response without user data opens nothing.
                                if (sharer != null) {
                                    ZLActivityManager.userShareDetail(ZLMyFriendActivity.this,
                                            sharer, true);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ProgressDialogHelper.dismissProgress();
                            NetworkUtils2.showToast(ZLMyFriendActivity.this,
                                    getString(R.string.error_network_timeout));
                        }

                    }, this);
        }
    }

    /**
     * Each call inflates a new flipper with no parent, so every list gets its own footer, with the
     * no-data text set on it.
     */
    private MyViewFlipper createFooter() {
        MyViewFlipper footVf = (MyViewFlipper) LayoutInflater.from(this).inflate(
                R.layout.zl_list_footer, null);
        TextView noDataTv = (TextView) footVf.findViewById(R.id.noDataTv);
        noDataTv.setText(R.string.zl_find_nobody);

        return footVf;
    }

    /**
     * Requests passed the activity are cancelled and the two user adapters recycle their images;
     * the share adapter is not asked to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        ApiUtils.cancelRequests(this);
        if (followAdapter != null) {
            followAdapter.recycleImages();
        }
        if (fansAdapter != null) {
            fansAdapter.recycleImages();
        }
    }

    /**
     * Forwards the detach to each footer that has been created.
     */
    @Override
    public void onDetachedFromWindow() {
        // Exceptions raised while detaching the footers are ignored.
        try {
            if (socialFooter != null) {
                socialFooter.onDetachedFromWindow();
            }
            if (followFooter != null) {
                followFooter.onDetachedFromWindow();
            }
            if (fansFooter != null) {
                fansFooter.onDetachedFromWindow();
            }
        } catch (Exception e) {
            // Do nothing.
        }
        super.onDetachedFromWindow();
    }

    /**
     * A null item is ignored. The request goes to the profile URL, and success resets and reloads
     * the feed tab.
     */
    private void submitShare(final ShareItem item) {
        if (item != null) {
            // "正在提交数据..."

            ProgressDialogHelper.showProgress(ZLMyFriendActivity.this, "",
                    getString(R.string.zl_data_submiting), true,
                    new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(this);
                        }

                    });

            ApiUtils.getRequest(ZlUserUrls.getProfileUrl(), new Response.Listener() {

                @Override
                public void onResponse(Object response) {
                    handleResponse((JSONObject) response);
                }

                public void handleResponse(JSONObject response) {
                    ProgressDialogHelper.dismissProgress();
                    ApiResponse<String> apiResponse = new ApiResponse<String>(response,
                            new TypeToken<String>() {
                            });

                    if (!apiResponse.success) {
                        NetworkUtils2.showToast(ZLMyFriendActivity.this, apiResponse.getMessage());
                    } else {
                        // Setting -1 sends loadPageIfNeeded down the first-load branch, which
                        // resets the page to 1; clearing the list first empties the screen until
                        // the new page arrives.
                        totalCounts[0] = -1;
                        shareAdapter.getList().clear();
                        shareAdapter.notifyDataSetChanged();
                        loadPageIfNeeded(TAB_SOCIAL, false);
                    }

                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    ProgressDialogHelper.dismissProgress();
                    NetworkUtils2.showToast(ZLMyFriendActivity.this,
                            getString(R.string.error_network_timeout));
                }

            }, this);
        }
    }

    /**
     * Handles taps on the follow and fans lists. The wrapper is unwrapped because attaching a
     * footer makes ListView wrap the UserAdapter.
     */
    public void onListItemClick(AdapterView<?> listView, View item, int position, long id) {
        UserAdapter adapter;
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter wrapperAdapter = (HeaderViewListAdapter) listView.getAdapter();
            adapter = (UserAdapter) wrapperAdapter.getWrappedAdapter();
        } else {
            adapter = (UserAdapter) listView.getAdapter();
        }

        // The footer row's position equals this count of user rows.
        int contentCount = adapter.getCount();
        boolean isLoadingUpdate = true;
        MyViewFlipper footerView = followFooter;
        // State is chosen by the pager's current page: TAB_FOLLOW uses the follow flag and footer,
        // and any other page uses the fans ones.
        if (pager.getCurrentPage() == TAB_FOLLOW) {
            isLoadingUpdate = loadingFollow;
            footerView = followFooter;
        } else {
            isLoadingUpdate = loadingFans;
            footerView = fansFooter;
        }

        // progressing footer
        if (footerView != null && footerView.getVisibility() == View.VISIBLE && position == contentCount
                && footerView.getDisplayedChild() == 1) {
            // With no request running, a footer tap loads the next page; otherwise the footer only
            // switches to child 0.
            if (!isLoadingUpdate) {
                // Load the next page
                loadPageIfNeeded(pager.getCurrentPage(), true);
            } else {
                footerView.setDisplayedChild(0);
            }
        } else {
            // Only content rows open the detail, passing each user's own followed flag to it.
            if (position < contentCount && !adapter.getList().isEmpty()) {
                User user = (User) adapter.getItem(position);

                // opening the user detail
                ZLActivityManager.userShareDetail(this, user, user.getIsFollowed());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Processing the Event Bus transferring data
     *
     * @param event
     */
    public void onEvent(Event<User> event) {
        // Events with any other request code, or with a null target, are ignored.
        if (event.getRequestCode() == 113) { // User action request
            if (event.getTarget() != null) {

                // Ids are matched case-insensitively, and only the first match in each list is
                // updated before the loop breaks, so both tabs reflect the new followed state.
                for (User user : followAdapter.getList()) {
                    if (user.getId().equalsIgnoreCase(event.getTarget().getId())) {
                        user.setIsFollowed(event.getTarget().getIsFollowed());
                        followAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                for (User user : fansAdapter.getList()) {
                    if (user.getId().equalsIgnoreCase(event.getTarget().getId())) {
                        user.setIsFollowed(event.getTarget().getIsFollowed());
                        fansAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                //Refresh the Friends Tab
                if (pager.getCurrentPage() == TAB_SOCIAL) {

                    // The feed is reloaded from page 1 only when the social tab is showing. This
                    // path calls loadSocialPage directly, so totalCounts and pageNumbers for the
                    // tab are left as they were.
                    shareAdapter.getList().clear();
                    shareAdapter.notifyDataSetChanged();
                    loadSocialPage(1);
                }
            }
        }
    }

    /**
     * 刷新当前tab页面
     */
    private void refreshCurrentTab() {
        // Resets the visible tab: its total goes to -1 and its list is emptied, so
        // loadPageIfNeeded fetches page 1 again.
        int tabPage = pager.getCurrentPage();

        totalCounts[tabPage] = -1;

        if (tabPage == TAB_SOCIAL) {
            shareAdapter.getList().clear();
            shareAdapter.notifyDataSetChanged();
        } else if (tabPage == TAB_FOLLOW) {
            followAdapter.getList().clear();
            followAdapter.notifyDataSetChanged();
        } else {
            fansAdapter.getList().clear();
            fansAdapter.notifyDataSetChanged();
        }

        loadPageIfNeeded(pager.getCurrentPage(), false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics page start and resume are paired with the end and pause calls in onPause.
        MobclickAgent.onPageStart(AppState.PAGE_FOLLOW_FRIEND);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(AppState.PAGE_FOLLOW_FRIEND);
        MobclickAgent.onPause(this);
    }

}
