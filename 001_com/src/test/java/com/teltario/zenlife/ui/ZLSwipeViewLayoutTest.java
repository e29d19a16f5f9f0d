package com.teltario.zenlife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.activity.mine.ZLDownloadInfoActivity;
import com.teltario.zenlife.activity.mine.ZLMyFriendActivity;
import com.teltario.zenlife.activity.mine.ZLUserExchangeRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ReplacementServer;

/**
 * The swipe tabs: the screen opens on the tab it is asked for, a tapped tab brings its page, and on a phone's screen
 * the pages of the friends, exchange-record and downloads screens show under their tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLSwipeViewLayoutTest {

    private static int titleColour(LinearLayout tabs, int i) {
        return ((TextView) tabs.getChildAt(i).findViewById(R.id.tabTitle)).getCurrentTextColor();
    }

    @Test
    public void tabsFollowThePages() {
        // the download service's notification opens the downloading tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZLDownloadInfoActivity.class).putExtra("downloading", true);
        ZLDownloadInfoActivity downloads = Robolectric.buildActivity(ZLDownloadInfoActivity.class, intent).setup().get();
        ZLSwipeViewLayout swipe = (ZLSwipeViewLayout) downloads.findViewById(R.id.tabWebPager);
        LinearLayout tabs = (LinearLayout) swipe.findViewById(R.id.tabLinearLayout);
        int selected = downloads.getResources().getColor(R.color.zl_magic_theme_desc_blue);
        int other = downloads.getResources().getColor(R.color.zl_magic_theme);

        assertEquals(2, tabs.getChildCount());
        assertEquals(downloads.getString(R.string.zl_in_downloading),
                ((TextView) tabs.getChildAt(1).findViewById(R.id.tabTitle)).getText().toString());
        assertEquals(1, swipe.getCurrentPage());
        assertEquals(selected, titleColour(tabs, 1));
        assertEquals(other, titleColour(tabs, 0));

        tabs.getChildAt(0).performClick();
        assertEquals(0, swipe.getCurrentPage());
        assertEquals(selected, titleColour(tabs, 0));
        assertEquals(other, titleColour(tabs, 1));
    }

    @Test
    @Config(application = ZenlifeApplication.class, qualifiers = "w360dp-h640dp")
    public void thePagesShowUnderTheTabs() throws Exception {
        ReplacementServer.start();
        try {
            ScreenTesting.logIn("13800000001", "123456");
            ZLDownloadInfoActivity downloads = ScreenTesting.open(ZLDownloadInfoActivity.class);
            assertTrue(ScreenTesting.seen(downloads.findViewById(R.id.myViewPage)));

            ZLMyFriendActivity friends = ScreenTesting.open(ZLMyFriendActivity.class);
            ViewGroup news = (ViewGroup) ((ViewGroup) friends.findViewById(R.id.myViewPage)).getChildAt(0);
            assertTrue(ScreenTesting.idleUntil(() -> news.getChildCount() > 1));
            assertTrue(ScreenTesting.seen(news.getChildAt(0)));

            // the private-order records lie on the page beside the mall's
            ZLUserExchangeRecordActivity records = ScreenTesting.open(ZLUserExchangeRecordActivity.class);
            View pager = records.findViewById(R.id.myViewPage);
            ViewGroup orders = (ViewGroup) ((ViewGroup) pager).getChildAt(1);
            assertTrue(ScreenTesting.idleUntil(() -> orders.getChildCount() > 1));
            assertTrue(ScreenTesting.seen(pager) && orders.getChildAt(0).getHeight() > 0);
        } finally {
            ReplacementServer.stop();
        }
    }
}
