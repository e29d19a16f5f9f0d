package com.teltario.zenlife.activity.news;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.idleUntilAnswered;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.openWhileServerDown;
import static com.teltario.zenlife.activity.ScreenTesting.seen;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZlNews;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubs.server.ReplacementServer;

/** News: a source's channels as tabs and the first channel's news, for the default source and a per-source screen. */
@RunWith(RobolectricTestRunner.class)
public class ZLNewsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** The screen the app opens for a news card, or (no card) for a card id, as a widget does. */
    private static ZLNewsActivity openNews(CategoryCard card, String cardId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (card != null) {
            ZLActivityManager.newsSubject(host, card);
        } else {
            ZLActivityManager.newsSubject(host, cardId);
        }
        Intent intent = shadowOf(host).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends ZLNewsActivity> screen = (Class<? extends ZLNewsActivity>) Class.forName(intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static String firstNews(ZLNewsActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.newsLv);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ZlNews) return ((ZlNews) list.getAdapter().getItem(i)).getTitle();
        }
        return null;
    }

    /** The page's list shows rows on screen: its first row lies inside the window, below the title bar, and reads its news's title. */
    private static boolean newsSeen(ZLNewsActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.newsLv);
        if (list == null || list.getChildCount() == 0) return false;
        View row = list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object news = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (news instanceof ZlNews) {
                if (!((TextView) list.getChildAt(i).findViewById(R.id.titleTv)).getText().toString().equals(((ZlNews) news).getTitle())) return false;
                break;
            }
        }
        int[] at = new int[2];
        row.getLocationInWindow(at);
        return row.getHeight() > 0 && at[1] >= screen.findViewById(R.id.subTitleLayout).getBottom()
                && at[1] + row.getHeight() <= row.getRootView().getHeight();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachSourceShowsItsChannelsAndTheirNews() throws Exception {
        ScreenTesting.grantConsent();
        ZLNewsActivity tencent = openNews(null, "");
        ViewPager pager = (ViewPager) tencent.findViewById(R.id.newsVp);
        assertTrue(idleUntil(() -> pager.getAdapter().getCount() == 2));
        assertEquals("要闻", pager.getAdapter().getPageTitle(0));
        assertTrue(idleUntil(() -> "图书馆延长开放时间".equals(firstNews(tencent))));
        assertTrue(idleUntil(() -> newsSeen(tencent)));

        CategoryCard card = new CategoryCard();
        card.setCategory(new CategoryCard.Category("AI29", "China Daily"));
        ZLNewsActivity daily = openNews(card, null);
        assertTrue(daily instanceof ZLChinaDailyNewsActivity);
        assertEquals("China Daily", ((TextView) daily.findViewById(R.id.subTitleLayout).findViewById(R.id.titleTv)).getText().toString());
        ViewPager dailyPager = (ViewPager) daily.findViewById(R.id.newsVp);
        assertTrue(idleUntil(() -> dailyPager.getAdapter().getCount() == 2));
        assertEquals("Business", dailyPager.getAdapter().getPageTitle(1));
        assertTrue(idleUntil(() -> "Museums extend opening hours".equals(firstNews(daily))));
        assertTrue(idleUntil(() -> newsSeen(daily)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFailedFirstLoadOffersARetry() throws Exception {
        ScreenTesting.grantConsent();
        ScreenTesting.newQueue();
        ZLNewsActivity news = openWhileServerDown(() -> openNews(null, "AI1"));
        View state = ((ViewFlipper) news.findViewById(R.id.loadingVf)).getCurrentView();
        assertTrue(seen(state));
        assertEquals("加载失败，点击重试", ((TextView) state).getText().toString());
        tap(state);
        ViewPager pager = (ViewPager) news.findViewById(R.id.newsVp);
        assertTrue(idleUntil(() -> pager.getAdapter().getCount() == 2));
        // the pages' loads are answered here: a reply still on its way when the test ends is dropped
        // with the main looper, and the queue would hold the next test's same requests behind it
        assertTrue(idleUntilAnswered());
    }
}
