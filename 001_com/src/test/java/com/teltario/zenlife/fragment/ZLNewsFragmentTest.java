package com.teltario.zenlife.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.support.v4.view.ViewPager;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.news.ZLNewsActivity;
import com.teltario.zenlife.models.ZlNews;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ReplacementServer;

/** A news channel's page: the channel's top news head the list as a banner, and a news row opens the news browser at its address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLNewsFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void bannerAndARowOpeningItsNews() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        Activity widget = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.newsSubject(widget, "");
        final ZLNewsActivity news = Robolectric.buildActivity(ZLNewsActivity.class,
                shadowOf(widget).getNextStartedActivity()).setup().get();
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                ListView list = (ListView) news.findViewById(R.id.newsLv);
                return list != null && list.getAdapter().getCount() > 4;
            }
        });
        ListView list = (ListView) news.findViewById(R.id.newsLv);
        // The first channel's three news, under a banner of the same three.
        assertEquals(1, list.getHeaderViewsCount());
        ViewPager banner = (ViewPager) list.findViewById(R.id.bannerVp);
        assertEquals(3, banner.getAdapter().getCount());
        ZlNews second = (ZlNews) list.getAdapter().getItem(2);
        assertEquals("n2", second.getId());

        list.performItemClick(null, 2, 2);
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals("com.teltario.zenlife.ZLNewsMoreBrowserActivity", opened.getComponent().getClassName());
        assertEquals(second.getUrl(), opened.getStringExtra("url"));
    }
}
