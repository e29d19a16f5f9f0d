package com.teltario.zenlife.activity.discover;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltario.ServerSetting;
import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.adapter.AppHorizontalAdapter;
import com.teltario.zenlife.adapter.SearchAlbumAdapter;
import com.teltario.zenlife.adapter.SearchVideoAdapter;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZlSSVideoDto;
import com.teltario.zenlife.utils.ShareHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import stubs.server.ReplacementServer;

/**
 * Discover and search: hot words, a search's apps, videos, music and places nearby, the web results, and finding users;
 * on a phone's screen each search box holds its word above what it found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ZLSearchActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void aHotWordFromDiscoverFindsWhatMatchesIt() throws Exception {
        ScreenTesting.grantConsent();
        ZLDiscoverActivity discover = open(ZLDiscoverActivity.class);
        discover.findViewById(R.id.actionBtn).performClick();
        ZLSearchActivity search = open(ZLSearchActivity.class, shadowOf(discover).getNextStartedActivity());
        GridView hot = (GridView) search.findViewById(R.id.hotSearchGv);
        assertTrue(idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3));
        assertEquals("火锅", hot.getAdapter().getItem(1));
        assertTrue(seen(hot));

        hot.performItemClick(null, 1, 1);
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(search).getNextStartedActivity()) != null));
        assertEquals("火锅", started[0].getStringExtra("query"));
        assertSeenHolding("火锅", search);

        ZlSearchDetailActivity detail = open(ZlSearchDetailActivity.class, started[0]);
        ListView places = (ListView) detail.findViewById(R.id.roundLv);
        assertTrue(idleUntil(() -> places.getAdapter().getCount() == 1));
        assertSeenHolding("火锅", detail);
        assertTrue(seen(places.getChildAt(0)));
        assertEquals("老码头火锅", ((DpBusiness) places.getAdapter().getItem(0)).name);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.app_banner_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.music_layout).getVisibility());
        String web = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(web, web.startsWith("http://127.0.0.1:") && web.contains("/wap.sogou.com/web/sl?keyword=%E7%81%AB%E9%94%85"));

        detail.findViewById(R.id.web_search).performClick();
        ZLSearchBrowserActivity browser = open(ZLSearchBrowserActivity.class, shadowOf(detail).getNextStartedActivity());
        String page = shadowOf((WebView) browser.findViewById(R.id.souGouWebView)).getLastLoadedUrl();
        assertTrue(page, page.contains("/wap.sogou.com/web/sl?keyword=%E7%81%AB%E9%94%85"));
    }

    @Test
    public void aCameraOrFileLeftWithoutAPickTellsTheSearchPageItWasCancelled() throws Exception {
        ScreenTesting.grantConsent();
        ZLSearchBrowserActivity browser = open(ZLSearchBrowserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZLSearchBrowserActivity.class).putExtra("url", "http://portal.example/form.html"));
        // the share API the screen hands every result to, as the app's main screen sets it up
        ShareHelper.init(browser);
        assertNull(ScreenTesting.photoNotTaken(browser, (WebView) browser.findViewById(R.id.souGouWebView)));
        assertNull(ScreenTesting.nothingPicked(browser, (WebView) browser.findViewById(R.id.souGouWebView), 2));
    }

    /** An album the search found shows the word searched, in its title, in the highlight colour. */
    @Test
    public void anAlbumFoundShowsTheSearchedWordHighlighted() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SearchAlbumAdapter adapter = new SearchAlbumAdapter(screen);
        ZLAlbum album = new ZLAlbum();
        album.setTitle("重庆火锅地图");
        ArrayList<ZLAlbum> albums = new ArrayList<ZLAlbum>();
        albums.add(album);
        adapter.setAlbumList(albums, "火锅");
        Spanned title = (Spanned) ((TextView) adapter.getView(0, null, new ListView(screen)).findViewById(R.id.titleTv)).getText();
        assertEquals("重庆火锅地图", title.toString());
        ForegroundColorSpan[] word = title.getSpans(2, 4, ForegroundColorSpan.class);
        assertEquals(screen.getResources().getColor(R.color.zl_highlight), word[0].getForegroundColor());
    }

    @Test
    public void findUsersByName() throws Exception {
        ScreenTesting.grantConsent();
        ZLFindUserActivity find = open(ZLFindUserActivity.class);
        EditText input = (EditText) find.findViewById(R.id.searchEt);
        input.setText("小");
        find.findViewById(R.id.searchBtn).performClick();
        ListView users = (ListView) find.findViewById(R.id.findUserLv);
        assertTrue(idleUntil(() -> users.getAdapter().getCount() >= 2));
        assertEquals("小禅", ((User) users.getAdapter().getItem(0)).getNickname());
        assertSeenHolding("小", find);
        assertTrue(seen(users.getChildAt(0)));
    }

    @Test
    public void aFailedSearchForTheBrowserAppEndsItsTask() throws Exception {
        ScreenTesting.grantConsent();
        ZLSearchBrowserActivity browser = open(ZLSearchBrowserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZLSearchBrowserActivity.class).putExtra("url", "http://portal.example/page.html"));
        ReplacementServer.stop();
        try {
            browser.clickChinaBrowser(null);
            AsyncTask<?, ?, ?> search = ReflectionHelpers.getField(browser, "searchTask");
            assertTrue(idleUntil(() -> search.getStatus() == AsyncTask.Status.FINISHED));
        } finally {
            ReplacementServer.start();
        }
    }

    private static void assertSeenHolding(String word, android.app.Activity screen) {
        EditText box = (EditText) screen.findViewById(R.id.searchEt);
        assertEquals(word, box.getText().toString());
        assertTrue(seen(box));
    }

    private static boolean showsPicture(ImageView cover) {
        return cover.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cover.getDrawable()).getBitmap() != null;
    }

    /** A search result's video row shows its own video's cover. */
    @Test
    public void aRowReusedForAVideoWithoutCoverDropsTheOldCover() throws Exception {
        ScreenTesting.newQueue();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SearchVideoAdapter adapter = new SearchVideoAdapter(screen);
        String poster = ServerSetting.url("http://content.example/poster/AI7-1.png");
        adapter.setList(new Gson().<ArrayList<ZlSSVideoDto>>fromJson("[{videoName:'有封面', videoImage:'" + poster + "'}, {videoName:'无封面'}]",
                new TypeToken<ArrayList<ZlSSVideoDto>>() {
                }.getType()));
        ListView list = new ListView(screen);
        View row = adapter.getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 720, row.getMeasuredHeight());
        ImageView cover = (ImageView) row.findViewById(R.id.video_icon);
        assertTrue(idleUntil(() -> showsPicture(cover)));

        assertSame(row, adapter.getView(1, row, list));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showsPicture(cover));
    }

    /** A search result's app row shows the name of the app it holds, after a row of an app without one. */
    @Test
    public void aRowReusedForANamedAppShowsTheName() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppHorizontalAdapter adapter = new AppHorizontalAdapter(screen);
        ArrayList<App> apps = new ArrayList<App>();
        apps.add(new App());
        apps.add(new App());
        apps.get(1).name = "晴雨表";
        adapter.setList(apps);
        ListView list = new ListView(screen);
        View row = adapter.getView(0, null, list);
        assertSame(row, adapter.getView(1, row, list));
        TextView name = (TextView) row.findViewById(R.id.nameTv);
        assertEquals("晴雨表", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
    }
}
