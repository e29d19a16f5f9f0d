package com.belrozo.myreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrozo.myreader.activity.BookActivity;
import com.belrozo.myreader.activity.ContentsActivity;
import com.belrozo.myreader.activity.MainActivity;
import com.belrozo.myreader.activity.WeekMonthTopActivity;
import com.belrozo.myreader.activity.bookDetailsActivity;
import com.belrozo.myreader.bean.BookInfo;
import com.belrozo.myreader.db.BookInfoDao;
import com.belrozo.myreader.util.FileUtil;
import com.belrozo.myreader.views.PageWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
    }

    /** Runs the main looper until cond holds (answers come back from network threads). */
    static void waitFor(Callable<Boolean> cond) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeFillsTheGridsPagesOnRefreshAndOpensDetailsAndRankings() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView referral = main.findViewById(R.id.main_gridview_Heavy_referral);
        final ViewPager banner = main.findViewById(R.id.viewPager);
        // three banners, with a copy of the last before and of the first after them
        waitFor(() -> referral.getAdapter().getCount() == 2
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 5);

        main.findViewById(R.id.rl_refresh1).performClick();
        waitFor(() -> referral.getAdapter().getCount() == 2
                && "星夜航行".equals(((TextView) referral.getAdapter().getView(1, null, referral).findViewById(R.id.item_name)).getText()));

        referral.performItemClick(null, 0, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(bookDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("contentId"));
        assertEquals("1", details.getStringExtra("type"));

        main.findViewById(R.id.ll_month_top).performClick();
        Intent month = shadowOf(main).getNextStartedActivity();
        assertEquals(WeekMonthTopActivity.class.getName(), month.getComponent().getClassName());
        final WeekMonthTopActivity rank = Robolectric.buildActivity(WeekMonthTopActivity.class, month).setup().get();
        final ListView list = rank.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("咪咕阅读月榜", text(rank, R.id.title));
    }

    @Test
    public void aChapterIsReadCachedTurnedIntoTheNextAndTheProgressResumes() throws Exception {
        Intent open = new Intent().putExtra("contentId", "1001").putExtra("type", "1");
        final bookDetailsActivity details = Robolectric.buildActivity(bookDetailsActivity.class, open).setup().get();
        waitFor(() -> "河边小镇".equals(text(details, R.id.book_name)));
        assertEquals("更多目录(1)", text(details, R.id.tv_more_contents));

        details.findViewById(R.id.rl_chapter1).performClick();
        Intent read = shadowOf(details).getNextStartedActivity();
        final BookActivity book = Robolectric.buildActivity(BookActivity.class, read).setup().get();
        waitFor(() -> FileUtil.chapterFile(book, "河边小镇100101").exists());
        waitFor(() -> book.findViewById(android.R.id.content) != null
                && ((android.view.ViewGroup) book.findViewById(android.R.id.content)).getChildAt(0) instanceof PageWidget);

        // volume down turns pages; past the last one the next chapter is fetched and recorded
        BookInfoDao dao = new BookInfoDao(book);
        book.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertNull("the chapter's first page is not its last", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 40 && !"100102".equals(chapterOf(dao)); i++) {
            book.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            waitFor(() -> true);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100102", chapterOf(dao));
        assertEquals(1, dao.queryBookInfo("1001").position);
        assertTrue(FileUtil.chapterFile(book, "河边小镇100102").exists());

        details.findViewById(R.id.tv_go_on_read).performClick();
        Intent resume = shadowOf(details).getNextStartedActivity();
        assertEquals("100102", resume.getStringExtra("chapterId"));
        assertEquals(1, resume.getIntExtra("position", -1));
    }

    private static String chapterOf(BookInfoDao dao) {
        BookInfo info = dao.queryBookInfo("1001");
        return info == null ? null : info.chapterid;
    }

    @Test
    public void chargedChaptersAndMissingBooksOpenNothing() throws Exception {
        Intent open = new Intent().putExtra("contentId", "1002").putExtra("type", "1");
        final bookDetailsActivity details = Robolectric.buildActivity(bookDetailsActivity.class, open).setup().get();
        waitFor(() -> "远方的信".equals(text(details, R.id.book_name)));
        details.findViewById(R.id.rl_more_contents).performClick();
        Intent contentsIntent = shadowOf(details).getNextStartedActivity();
        ContentsActivity contents = Robolectric.buildActivity(ContentsActivity.class, contentsIntent).setup().get();
        ListView chapters = contents.findViewById(R.id.listview);
        chapters.performItemClick(null, 3, 3);
        assertEquals("收费章节,请到咪咕阅读观看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contents).getNextStartedActivity());

        Intent missing = new Intent().putExtra("contentId", "9999").putExtra("type", "1");
        bookDetailsActivity none = Robolectric.buildActivity(bookDetailsActivity.class, missing).setup().get();
        waitFor(() -> "请求超时".equals(ShadowToast.getTextOfLatestToast()));
        none.findViewById(R.id.rl_chapter1).performClick();
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());
        assertNotNull(none);
    }
}
