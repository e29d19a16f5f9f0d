package com.teltario.zenlife.activity.mine;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.idleUntilAnswered;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.newQueue;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.openWhileServerDown;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.activity.discover.ZLFindUserActivity;
import com.teltario.zenlife.activity.discover.ZLShareItemCenterActivity;
import com.teltario.zenlife.activity.tutorial.ZLUserGuideActivity;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLAlbumItemCategory;
import com.teltario.zenlife.models.MobileDetail;
import com.teltario.zenlife.models.OrderedShareItems;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.ZLTrack;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubs.server.ReplacementServer;

/**
 * The personal centre: the user's name and points, favourite counts by category, its links and back arrow, albums made and
 * dropped, an item added to an album, a subscription; the data rings and plan details of the account's own plans, the
 * user's own shares under the user's name and the friends' shares with their sharers, each list's failed first page retried
 * from its footer; an own share cancelled; a found user's and a friend's shares and share counts, a found user followed
 * (so found again, it reads 取消关注) and unfollowed under the friends' 关注 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ZLUserCenterActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void newProcess() throws Exception {
        newQueue();
    }

    private static String count(GridView grid, String categoryId) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ZLAlbumItemCategory c = (ZLAlbumItemCategory) grid.getAdapter().getItem(i);
            if (c.getId().equals(categoryId)) return c.getTitle() + c.getItemCount();
        }
        return null;
    }

    @Test
    public void centreShowsTheUserAndFavouritesAndAnAlbumIsMadeAndDropped() throws Exception {
        logIn("13800000001", "123456");
        ZLUserCenterActivity centre = open(ZLUserCenterActivity.class);
        TextView score = (TextView) centre.findViewById(R.id.userBarScore);
        GridView categories = (GridView) centre.findViewById(R.id.myCategoryGv);
        assertTrue(idleUntil(() -> "音乐1".equals(count(categories, "AI1"))));
        assertEquals("资讯1", count(categories, "AI7"));
        assertEquals("小禅", ((TextView) centre.findViewById(R.id.userBarName)).getText().toString());
        assertTrue(idleUntil(() -> "120".equals(score.getText().toString())));

        centre.findViewById(R.id.favorMoreLayout).performClick();
        Intent manageIntent = shadowOf(centre).getNextStartedActivityForResult().intent;
        ZLAlbumManageActivity manage = open(ZLAlbumManageActivity.class, manageIntent);
        ListView albums = (ListView) manage.findViewById(R.id.shareItemLv);
        assertEquals(2, albums.getAdapter().getCount());

        ZLNewAlbumActivity create = open(ZLNewAlbumActivity.class);
        create.findViewById(R.id.saveBtn).performClick();
        assertTrue(((EditText) create.findViewById(R.id.newAblumName)).getError() != null);
        ((EditText) create.findViewById(R.id.newAblumName)).setText(" 旅行 ");
        create.findViewById(R.id.saveBtn).performClick();
        assertTrue(idleUntil(create::isFinishing));
        // the centre refetches its favourites on the new album; its answer lands before the drop, as a user's pause lets it
        assertTrue(idleUntilAnswered());
        assertEquals(3, albums.getAdapter().getCount());
        ZLAlbum made = (ZLAlbum) albums.getAdapter().getItem(0);
        assertEquals("旅行", made.getTitle());

        // dropping it asks first, then the server and the list forget it
        albums.getAdapter().getView(0, null, albums).findViewById(R.id.menuBtn).performClick();
        GridView menu = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.contentGv);
        menu.performItemClick(null, menu.getAdapter().getCount() - 1, 0);
        pressOk();
        assertTrue(idleUntil(() -> albums.getAdapter().getCount() == 2));

        ZLAlbumManageActivity again = open(ZLAlbumManageActivity.class, manageIntent);
        assertEquals(2, ((ListView) again.findViewById(R.id.shareItemLv)).getAdapter().getCount());
    }

    @Test
    public void theLinksReadTheirWordsAndOpenTheirScreensAndTheBackArrowsClose() throws Exception {
        logIn("13800000001", "123456");
        ZLUserCenterActivity centre = open(ZLUserCenterActivity.class);
        ((ScrollView) centre.findViewById(R.id.myContentSv)).scrollTo(0, Integer.MAX_VALUE / 2);
        shadowOf(Looper.getMainLooper()).idle();
        Object[][] links = {
                {R.id.my_download_link, R.string.zl_my_download, ZLDownloadInfoActivity.class},
                {R.id.my_track_link, R.string.zl_my_track, ZLMineTracksActivity.class},
                {R.id.my_friend_cycle_link, R.string.zl_appwidget_friends, ZLUserShareActivity.class}};
        for (Object[] link : links) {
            TextView word = (TextView) ((ViewGroup) centre.findViewById((Integer) link[0])).getChildAt(0);
            assertEquals(centre.getString((Integer) link[1]), word.getText().toString());
            assertTrue(word.isShown());
            tap(word);
            assertEquals(((Class<?>) link[2]).getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }

        ImageView arrow = (ImageView) ((ViewGroup) centre.findViewById(R.id.backBtn)).getChildAt(0);
        assertTrue(arrow.isShown() && arrow.getDrawable() != null);
        tap(arrow);
        assertTrue(centre.isFinishing());

        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        ZLUserGuideActivity guide = open(ZLUserGuideActivity.class);
        // a guide page shows its title (its video view takes no room while it has no video)
        assertTrue(idleUntil(() -> guide.findViewById(R.id.contentTitleTv) != null
                && guide.findViewById(R.id.contentTitleTv).isShown() && guide.findViewById(R.id.contentTitleTv).getHeight() > 0));
        tap(((ViewGroup) guide.findViewById(R.id.backBtn)).getChildAt(0));
        assertTrue(guide.isFinishing());
    }

    /** My tracks: ticked, a long press while ticking and a row unticked again, the delete drops the ticked track alone. */
    @Test
    public void theTracksTickedAreTheTracksDeleted() throws Exception {
        logIn("13800000001", "123456");
        ZenLifeDatabase.clearTracks();
        int now = (int) (System.currentTimeMillis() / 1000);
        for (String title : new String[] {"一", "二", "三"}) {
            ZLTrack track = new ZLTrack();
            track.setTitle(title);
            track.setItemType("item");
            track.setContent("{}");
            track.setUserId(AppState.getUserId());
            track.setTime(now--);
            ZenLifeDatabase.saveTrack(track);
        }
        ZLMineTracksActivity tracks = open(ZLMineTracksActivity.class);
        ListView list = (ListView) tracks.findViewById(R.id.tracksLv);
        assertTrue(idleUntil(() -> list.getChildCount() > 1));
        list.getChildAt(0).performLongClick();
        assertTrue(idleUntil(() -> list.getChildAt(1).findViewById(R.id.chkSelect).getVisibility() == View.VISIBLE));
        list.getChildAt(1).performClick();
        list.getChildAt(1).performLongClick();
        list.getChildAt(0).performClick();
        tracks.findViewById(R.id.subTitleLayout).findViewById(R.id.actionBtn).performClick();
        ArrayList<String> left = new ArrayList<String>();
        for (ZLTrack track : ZenLifeDatabase.getTracks(AppState.getUserId())) left.add(track.getTitle());
        assertEquals(java.util.Arrays.asList("一", "三"), left);
    }

    /** Picks album a1001 for the item on a new album picker; returns the picker. */
    private static ZLAlbumManageActivity pick(ZLItem item) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZLAlbumManageActivity.class).putExtra("zlInfo", item);
        ZLAlbumManageActivity manage = open(ZLAlbumManageActivity.class, intent);
        ListView albums = (ListView) manage.findViewById(R.id.shareItemLv);
        assertTrue(idleUntil(() -> albums.getAdapter().getCount() > 0));
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            if ("a1001".equals(((ZLAlbum) albums.getAdapter().getItem(i)).getId())) albums.performItemClick(null, i, i);
        }
        return manage;
    }

    @Test
    public void anItemIsAddedToAnAlbumOnce() throws Exception {
        logIn("13800000001", "123456");
        ZLItem video = new ZLItem();
        video.setId("AI2-1");
        video.setType("video");
        video.setTitle("视频 1");
        ZLAlbumManageActivity manage = pick(video);
        assertTrue(idleUntil(manage::isFinishing));
        assertEquals(String.format(manage.getString(R.string.zl_favor_item_succ), "视频 1", "我的收藏"), ShadowToast.getTextOfLatestToast());

        // the album holds it now, so it is not added twice
        ZLAlbumManageActivity again = pick(video);
        assertTrue(idleUntil(() -> again.getString(R.string.zl_exist_favor_list).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aSubscriptionIsKept() throws Exception {
        logIn("13800000003", "123456");
        ZLAlbumSubscrActivity subscr = open(ZLAlbumSubscrActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZLAlbumSubscrActivity.class).putStringArrayListExtra("subscrZLAlbum", new ArrayList<String>()));
        ListView albums = (ListView) subscr.findViewById(R.id.albumLv);
        assertTrue(idleUntil(() -> albums.getAdapter().getCount() == 3));
        albums.performItemClick(albums.getAdapter().getView(1, null, albums), 1, 1);
        subscr.findViewById(R.id.saveItemBtn).performClick();
        assertTrue(idleUntil(subscr::isFinishing));

        ZenLifeDatabase.clearAlbums();
        open(ZLUserCenterActivity.class);
        assertTrue(idleUntil(() -> ZenLifeDatabase.getAlbums(null).size() == 1));
        assertEquals(ZLAlbum.TYPE_SUBSCR_SUBJECT, ZenLifeDatabase.getAlbums(null).get(0).getType());
        assertEquals("科技前沿", ZenLifeDatabase.getAlbums(null).get(0).getTitle());
    }

    /** Contrast between a data ring's arc just past its top, where its progress starts, and the window in its middle, as drawn. */
    private static float arcContrast(View ring) {
        View window = ring.getRootView();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] at = new int[2];
        ring.getLocationInWindow(at);
        float r = ring.getWidth() / 2f;
        float stroke = 6 * ring.getResources().getDisplayMetrics().density;
        double past = Math.toRadians(10);
        float arc = Color.luminance(drawn.getPixel((int) (at[0] + r + (r - stroke / 2) * Math.sin(past)), (int) (at[1] + r - (r - stroke / 2) * Math.cos(past))));
        float middle = Color.luminance(drawn.getPixel((int) (at[0] + r), (int) (at[1] + r)));
        return (Math.max(arc, middle) + 0.05f) / (Math.min(arc, middle) + 0.05f);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDataRingsShowTheUsersPlansAndATapRetriesThem() throws Exception {
        logIn("13800000001", "123456");
        AppState.lastRefreshTime = 0;
        ZLUserCenterActivity centre = openWhileServerDown(() -> open(ZLUserCenterActivity.class));
        TextView state = (TextView) centre.findViewById(R.id.mobileAccountLoadingTv);
        assertEquals("更新失败", state.getText().toString());
        tap(state);
        assertTrue(idleUntil(() -> state.getText().toString().startsWith("更新至")));
        assertEquals("36.50", ((TextView) centre.findViewById(R.id.restNumTv)).getText().toString());
        TextView data = (TextView) centre.findViewById(R.id.total_remain_num_tv);
        assertEquals("2.70GB", data.getText().toString());
        assertTrue(data.isShown() && data.getHeight() > 0);
        assertEquals("768.00MB", ((TextView) centre.findViewById(R.id.migu_remain_num_tv)).getText().toString());
        // the rings' arcs stand out from the light window (contrast 3 at least), once they have run up
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        View total = centre.findViewById(R.id.totalRoundPb);
        ((ScrollView) centre.findViewById(R.id.myContentSv)).scrollTo(0, ((View) total.getParent()).getTop());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(arcContrast(total) >= 3);
        assertTrue(arcContrast(centre.findViewById(R.id.miguRoundPb)) >= 3);
    }

    /** The footer of a share list with its failed first page: tapped, the list fills; the shares it holds. */
    private static void retried(ListView list, Callable<Integer> shares, int expected) throws Exception {
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        assertTrue(idleUntil(() -> shares.call() == expected));
    }

    @Test
    public void theUsersSharesAreTheirOwnAndFriendsSharesNameTheirSharers() throws Exception {
        logIn("13800000001", "123456");
        ZLUserCenterActivity centre = open(ZLUserCenterActivity.class);
        centre.findViewById(R.id.my_friend_cycle_link).performClick();
        Intent link = shadowOf(centre).getNextStartedActivity();
        ZLUserShareActivity mine = openWhileServerDown(() -> open(ZLUserShareActivity.class, link));
        ListView days = (ListView) mine.findViewById(R.id.lv_shares);
        retried(days, () -> {
            int n = 0;
            for (int i = 0; i < days.getAdapter().getCount() - 1; i++) n += ((OrderedShareItems) days.getAdapter().getItem(i)).getShares().size();
            return n;
        }, 3);
        assertEquals("视频 1", ((OrderedShareItems) days.getAdapter().getItem(0)).getShares().get(0).getItem().getTitle());

        ZLActivityManager.myshare(centre);
        TextView owner = firstSharer(ZLShareItemActivity.class, shadowOf(centre).getNextStartedActivity());
        assertTrue(owner.getText().toString(), owner.getText().toString().startsWith("小禅"));

        ZLActivityManager.shareFriendsCenter(centre);
        TextView who = firstSharer(ZLShareItemCenterActivity.class, shadowOf(centre).getNextStartedActivity());
        assertTrue(who.getText().toString(), who.getText().toString().startsWith("小林"));
        assertTrue(who.isShown() && who.getHeight() > 0);
    }

    /**
     * The sharer line of the first row of the share list that the intent opens (its first load
     * failing, then retried), once it shows.
     */
    private static TextView firstSharer(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity shares = openWhileServerDown(() -> open(screen, intent));
        ListView list = (ListView) shares.findViewById(R.id.shareItemLv);
        retried(list, () -> list.getAdapter().getCount() - 1, 3);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return (TextView) list.getChildAt(0).findViewById(R.id.ownerReleaseTv);
    }

    /** The shares a share screen lists, over its days. */
    private static int shares(ListView days) {
        int n = 0;
        for (int i = 0; i < days.getAdapter().getCount() - 1; i++) n += ((OrderedShareItems) days.getAdapter().getItem(i)).getShares().size();
        return n;
    }

    @Test
    public void anOwnShareCancelledLeavesTheListAndTheServer() throws Exception {
        logIn("13800000001", "123456");
        ZLUserCenterActivity centre = open(ZLUserCenterActivity.class);
        centre.findViewById(R.id.my_friend_cycle_link).performClick();
        ZLUserShareActivity mine = open(ZLUserShareActivity.class, shadowOf(centre).getNextStartedActivity());
        ListView days = (ListView) mine.findViewById(R.id.lv_shares);
        assertTrue(idleUntil(() -> shares(days) == 3 && days.getChildCount() > 1));
        ViewGroup first = (ViewGroup) days.getChildAt(0).findViewById(R.id.contentLayout);
        first.getChildAt(0).findViewById(R.id.menuBtn).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.contentGv)).performItemClick(null, 0, 0);
        pressOk();
        assertTrue(idleUntil(() -> shares(days) == 2));
        assertEquals(centre.getString(R.string.zl_share_cancel_succ), ShadowToast.getTextOfLatestToast());

        ZLActivityManager.myshare(centre);
        ZLShareItemActivity later = open(ZLShareItemActivity.class, shadowOf(centre).getNextStartedActivity());
        ListView list = (ListView) later.findViewById(R.id.shareItemLv);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() - 1 == 2));
        assertEquals("新闻 2", ((ShareItem) list.getAdapter().getItem(0)).getItem().getTitle());
    }

    /** 找人 searched for 阿生: the found user's row, drawn, its follow button reading the word given; tapped, its share screen. */
    private static ZLUserShareActivity foundUser(int followWord) throws Exception {
        ZLFindUserActivity find = open(ZLFindUserActivity.class);
        ((EditText) find.findViewById(R.id.searchEt)).setText("阿生");
        find.findViewById(R.id.searchBtn).performClick();
        ListView users = (ListView) find.findViewById(R.id.findUserLv);
        assertTrue(idleUntil(() -> users.getAdapter().getCount() == 2 && users.getChildCount() > 1));
        assertEquals(find.getString(followWord), ((TextView) users.getChildAt(0).findViewById(R.id.menuBtn)).getText().toString());
        users.performItemClick(null, 0, 0);
        ZLUserShareActivity found = open(ZLUserShareActivity.class, shadowOf(find).getNextStartedActivity());
        assertEquals(find.getString(followWord), ((TextView) found.findViewById(R.id.userInfoBar).findViewById(R.id.actionBtn)).getText().toString());
        return found;
    }

    @Test
    public void aFoundUsersAFriendsAndAFollowedUsersShareScreensListTheirOwnShares() throws Exception {
        logIn("13800000001", "123456");
        ZLUserShareActivity found = foundUser(R.string.zl_attention);
        assertEquals("1", ((TextView) found.findViewById(R.id.userBarShare)).getText().toString());
        ListView foundDays = (ListView) found.findViewById(R.id.lv_shares);
        assertTrue(idleUntil(() -> shares(foundDays) == 1));
        assertEquals("新闻 3", ((OrderedShareItems) foundDays.getAdapter().getItem(0)).getShares().get(0).getItem().getTitle());
        found.findViewById(R.id.userInfoBar).findViewById(R.id.actionBtn).performClick();
        assertTrue(idleUntil(found::isFinishing));
        // found again once followed, it reads 取消关注 in 找人 and on its share screen
        foundUser(R.string.zl_cancel_attention);

        // a friend's head in the friends' shares opens that friend's shares
        ZLMyFriendActivity friends = open(ZLMyFriendActivity.class);
        ViewGroup feed = (ViewGroup) ((ViewGroup) friends.findViewById(R.id.myViewPage)).getChildAt(0);
        assertTrue(idleUntil(() -> feed.getChildCount() > 1));
        feed.getChildAt(0).findViewById(R.id.headImg).performClick();
        assertTrue(idleUntil(() -> shadowOf(friends).peekNextStartedActivity() != null));
        ZLUserShareActivity friend = open(ZLUserShareActivity.class, shadowOf(friends).getNextStartedActivity());
        assertEquals("小林", ((TextView) friend.findViewById(R.id.subTitleLayout).findViewById(R.id.titleTv)).getText().toString());
        assertEquals("2", ((TextView) friend.findViewById(R.id.userBarShare)).getText().toString());
        ListView friendDays = (ListView) friend.findViewById(R.id.lv_shares);
        assertTrue(idleUntil(() -> shares(friendDays) == 2));
        assertEquals("好看的纪录片", ((OrderedShareItems) friendDays.getAdapter().getItem(0)).getShares().get(0).getAlbum().getTitle());

        // the found user, followed, is listed under 关注 and opens its shares; unfollowed, it leaves the tab
        ListView following = followTab(friends);
        assertTrue(idleUntilAnswered());
        assertEquals(1, following.getChildCount());
        assertEquals("阿生", ((TextView) following.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        tap(following.getChildAt(0));
        assertTrue(idleUntil(() -> shadowOf(friends).peekNextStartedActivity() != null));
        ZLUserShareActivity followed = open(ZLUserShareActivity.class, shadowOf(friends).getNextStartedActivity());
        ListView followedDays = (ListView) followed.findViewById(R.id.lv_shares);
        assertTrue(idleUntil(() -> shares(followedDays) == 1));
        assertEquals("新闻 3", ((OrderedShareItems) followedDays.getAdapter().getItem(0)).getShares().get(0).getItem().getTitle());
        TextView unfollow = (TextView) followed.findViewById(R.id.userInfoBar).findViewById(R.id.actionBtn);
        assertEquals(followed.getString(R.string.zl_cancel_attention), unfollow.getText().toString());
        unfollow.performClick();
        assertTrue(idleUntil(followed::isFinishing));
        ListView none = followTab(open(ZLMyFriendActivity.class));
        assertTrue(idleUntilAnswered());
        assertEquals(0, none.getAdapter().getCount() - none.getFooterViewsCount());
    }

    /** The friends screen's 关注 tab, tapped open: its page scrolls in as the window's frames are drawn. */
    private static ListView followTab(ZLMyFriendActivity friends) throws Exception {
        tap(((ViewGroup) friends.findViewById(R.id.tabLinearLayout)).getChildAt(ZLMyFriendActivity.TAB_FOLLOW));
        View window = friends.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        ListView page = (ListView) ((ViewGroup) friends.findViewById(R.id.myViewPage)).getChildAt(1);
        assertTrue(idleUntil(() -> {
            window.draw(frame);
            return page.getLeft() == ((View) page.getParent()).getScrollX();
        }));
        return page;
    }

    @Test
    public void planDetailsAreTheSignedInAccountsOwn() throws Exception {
        String[][] accounts = {{"13800000001", "123456", "4G飞享套餐 3GB", "3", "40.00%"}, {"13800000002", "1234567", "4G飞享套餐 1GB", "1", "89.98%"}};
        for (String[] account : accounts) {
            logIn(account[0], account[1]);
            android.app.Activity host = open(android.app.Activity.class);
            ZLActivityManager.mobileDetail(host);
            ZLMobileDetailActivity detail = open(ZLMobileDetailActivity.class, shadowOf(host).getNextStartedActivity());
            ListView plans = (ListView) detail.findViewById(R.id.listView);
            assertTrue(idleUntil(() -> plans.getAdapter() != null && plans.getChildCount() > 0));
            assertEquals(Integer.parseInt(account[3]), plans.getAdapter().getCount());
            assertEquals(account[2], ((MobileDetail) plans.getAdapter().getItem(0)).getProd_PRC_NAME());
            TextView name = (TextView) plans.getChildAt(0).findViewById(R.id.nameTv);
            assertEquals(account[2], name.getText().toString());
            assertTrue(name.isShown() && name.getHeight() > 0);
            // The row's bar holds the share used, and its percentage reads it.
            assertEquals(account[4], ((TextView) plans.getChildAt(0).findViewById(R.id.percentTv)).getText().toString());
        }
    }
}
