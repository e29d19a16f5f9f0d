package com.belrozo.myreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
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
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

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
        // Its own title bar alone, reading the name the launcher gives the app.
        assertNull(main.getActionBar());
        assertEquals(main.getPackageManager().getActivityInfo(main.getComponentName(), 0).loadLabel(main.getPackageManager()).toString(),
                text(main, R.id.title));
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
    public void theTurnAfterAChaptersLastPageOpensTheNextOneAlsoWhenEnteredFromItsEnd() throws Exception {
        final BookActivity book = openChapter("1003", R.id.rl_chapter1);
        assertEquals("第2章", turnUntilToast(book, KeyEvent.KEYCODE_VOLUME_DOWN));
        waitFor(() -> "100302".equals(chapterOf(book)));
        assertEquals("第1章", turnUntilToast(book, KeyEvent.KEYCODE_VOLUME_UP));
        waitFor(() -> "100301".equals(chapterOf(book)));
        assertEquals("第2章", turnUntilToast(book, KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    @Test
    public void aRefusedPaidChapterLeavesTheReaderOnTheChapterRead() throws Exception {
        final BookActivity book = openChapter("1004", R.id.rl_chapter3);
        String paid = "收费章节,请到咪咕阅读观看";
        assertEquals(paid, turnUntilToast(book, KeyEvent.KEYCODE_VOLUME_DOWN));
        // a tap on the page's right half turns forward too, and is refused the same way
        long t = SystemClock.uptimeMillis();
        float x = book.getResources().getDisplayMetrics().widthPixels - 50;
        book.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
        book.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 200, 0));
        assertEquals(paid, ShadowToast.getTextOfLatestToast());
        assertEquals("第2章", turnUntilToast(book, KeyEvent.KEYCODE_VOLUME_UP));
        waitFor(() -> "100402".equals(chapterOf(book)));
    }

    private static BookActivity openChapter(String bookId, int row) throws Exception {
        Intent open = new Intent().putExtra("contentId", bookId).putExtra("type", "1");
        final bookDetailsActivity details = Robolectric.buildActivity(bookDetailsActivity.class, open).setup().get();
        waitFor(() -> !text(details, R.id.book_name).isEmpty());
        details.findViewById(row).performClick();
        final BookActivity book = Robolectric.buildActivity(BookActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ViewGroup) book.findViewById(android.R.id.content)).getChildAt(0) instanceof PageWidget);
        return book;
    }

    private static String chapterOf(BookActivity book) {
        BookInfo info = new BookInfoDao(book).queryBookInfo(book.getIntent().getStringExtra("bookId"));
        return info == null ? null : info.chapterid;
    }

    /**
     * Turns pages with the volume key until a turn shows a message, which it returns; each page
     * turned to before it has text, under the title of the page the turns started from.
     */
    private static String turnUntilToast(BookActivity book, int key) throws Exception {
        Bitmap start = shownPage(book);
        for (int turn = 1; turn < 10; turn++) {
            int toasts = ShadowToast.shownToastCount();
            book.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            if (ShadowToast.shownToastCount() > toasts) {
                return ShadowToast.getTextOfLatestToast();
            }
            Bitmap page = shownPage(book);
            assertTrue("turn " + turn + " shows text", hasText(page));
            assertTrue("turn " + turn + " keeps the title", Arrays.equals(rows(start, 0, 50), rows(page, 0, 50)));
        }
        fail("no turn ended the chapter");
        return null;
    }

    /** What the reader shows once the running turn has ended. */
    private static Bitmap shownPage(BookActivity book) {
        PageWidget widget = (PageWidget) ((ViewGroup) book.findViewById(android.R.id.content)).getChildAt(0);
        widget.abortAnimation();
        Bitmap shot = Bitmap.createBitmap(book.getResources().getDisplayMetrics().widthPixels,
                book.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        widget.draw(new Canvas(shot));
        return shot;
    }

    /** Dark (black text) pixels between the title above and the percentage below. */
    private static boolean hasText(Bitmap page) {
        for (int pixel : rows(page, 60, page.getHeight() - 60)) {
            if ((pixel >> 16 & 0xff) < 128) return true;
        }
        return false;
    }

    private static int[] rows(Bitmap page, int from, int to) {
        int[] pixels = new int[page.getWidth() * (to - from)];
        page.getPixels(pixels, 0, page.getWidth(), 0, from, page.getWidth(), to - from);
        return pixels;
    }

    @Test
    public void chargedChaptersMissingBooksAndChaptersPastTheListOpenNothing() throws Exception {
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

        Intent oneChapter = new Intent().putExtra("contentId", "1007").putExtra("type", "1");
        final bookDetailsActivity shortBook = Robolectric.buildActivity(bookDetailsActivity.class, oneChapter).setup().get();
        waitFor(() -> "短笺".equals(text(shortBook, R.id.book_name)));
        shortBook.findViewById(R.id.rl_chapter2).performClick();
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shortBook).getNextStartedActivity());
        shortBook.findViewById(R.id.rl_chapter3).performClick();
        assertNull(shadowOf(shortBook).getNextStartedActivity());

        Intent noChapters = new Intent().putExtra("contentId", "1008").putExtra("type", "1");
        final bookDetailsActivity newBook = Robolectric.buildActivity(bookDetailsActivity.class, noChapters).setup().get();
        waitFor(() -> "新书".equals(text(newBook, R.id.book_name)));
        newBook.findViewById(R.id.tv_go_on_read).performClick();
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(newBook).getNextStartedActivity());
    }

    /** A details reply with no book, an empty array or an empty body, leaves the screen open, with nothing to read. */
    @Test
    public void anEmptyDetailsReplyOpensNothing() throws Exception {
        ReplacementServer.stop();
        AtomicInteger served = new AtomicInteger();
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("teltario.server.port", ReplacementServer.DEFAULT_PORT)), 0);
        empty.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getQuery().endsWith("2001") ? "[]".getBytes() : new byte[0];
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
            served.incrementAndGet();
        });
        empty.start();
        try {
            for (String id : new String[] {"2001", "2002"}) {
                Intent open = new Intent().putExtra("contentId", id).putExtra("type", "1");
                bookDetailsActivity details = Robolectric.buildActivity(bookDetailsActivity.class, open).setup().get();
                waitFor(() -> served.get() > 0);
                long answered = System.currentTimeMillis() + 1000;
                waitFor(() -> System.currentTimeMillis() > answered);
                served.set(0);
                details.findViewById(R.id.tv_go_on_read).performClick();
                assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(details).getNextStartedActivity());
            }
        } finally {
            empty.stop(0);
        }
    }
}
