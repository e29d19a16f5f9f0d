package com.teltario.zenlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.models.ZLItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The app's browser: opened through ZLActivityManager, a page's info handed back by its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ZLBrowserActivityTest {

    @After
    public void withdrawConsent() {
        ZenlifeTests.withdrawConsent();
    }

    @Test
    public void aPageOpensInTheBrowserAndItsBridgeOpensTheAlbumInfoScreen() throws Exception {
        ZenlifeTests.freshApp(true);
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.openBrowser(card, "http://portal.example/page.html");
        Intent open = shadowOf(card).getNextStartedActivity();
        assertEquals(ZLBrowserActivity.class.getName(), open.getComponent().getClassName());

        ZLBrowserActivity browser = Robolectric.buildActivity(ZLBrowserActivity.class, open).setup().get();
        WebView webView = (WebView) browser.findViewById(R.id.webView);
        assertEquals("http://portal.example/page.html", shadowOf(webView).getLastLoadedUrl());

        // What the page's script hands to the bridge becomes the item the album info screen shows.
        ZLBrowserActivity.JavaScriptInterface bridge =
                (ZLBrowserActivity.JavaScriptInterface) shadowOf(webView).getJavascriptInterface("AndroidJs");
        bridge.setInfo("标题", "说明", "http://portal.example/poster.png");
        shadowOf(Looper.getMainLooper()).idle();
        Intent info = shadowOf(browser).getNextStartedActivity();
        assertEquals(ZLBrowserAlbumInfoActivity.class.getName(), info.getComponent().getClassName());
        ZLItem item = (ZLItem) info.getSerializableExtra("browserOpInfo");
        assertEquals("标题", item.getTitle());
        assertEquals("说明", item.getDesc());
        assertEquals("web", item.getType());
        assertEquals("http://portal.example/page.html", item.getSource());

        // As the favourite editor, its buttons read the app's own words.
        ZLActivityManager.openBrowserAlbumInfo(browser, "favor", item);
        ZLBrowserAlbumInfoActivity editor = Robolectric.buildActivity(ZLBrowserAlbumInfoActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        assertEquals("取消", ((Button) editor.findViewById(R.id.cancelBtn)).getText().toString());
        assertEquals("确定", ((Button) editor.findViewById(R.id.sureBtn)).getText().toString());
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        ZenlifeTests.freshApp(true);
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.openBrowser(card, "http://portal.example/map.html");
        ZLBrowserActivity browser = Robolectric.buildActivity(ZLBrowserActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) browser.findViewById(R.id.webView);
        Boolean[] allowed = {null};

        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://portal.example/",
                (origin, allow, retain) -> allowed[0] = allow);
        assertNull(allowed[0]);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, allowed[0]);

        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://portal.example/",
                (origin, allow, retain) -> allowed[0] = allow);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, allowed[0]);
    }

    @Test
    public void aWeChatLinkOpensWeChatOrSaysItIsMissingInsteadOfLoadingInThePage() {
        ZenlifeTests.freshApp(true);
        ZLBrowserActivity browser = Robolectric.buildActivity(ZLBrowserActivity.class,
                new Intent().putExtra("url", "http://portal.example/page.html")).setup().get();
        WebView webView = (WebView) browser.findViewById(R.id.webView);
        shadowOf(browser.getApplication()).checkActivities(true);

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://dl/business/?t=1"));
        assertEquals(browser.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBrowserOpenedWithoutAnAddressClosesWithoutACrash() {
        ZenlifeTests.freshApp(true);
        ActivityController<ZLBrowserActivity> browser = Robolectric.buildActivity(ZLBrowserActivity.class, new Intent()).create();
        assertTrue(browser.get().isFinishing());
        browser.destroy();
    }

    @Test
    public void aCameraOrFileLeftWithoutAPickTellsThePageItWasCancelled() {
        ZenlifeTests.freshApp(true);
        ZLBrowserActivity browser = Robolectric.buildActivity(ZLBrowserActivity.class,
                new Intent().putExtra("url", "http://portal.example/form.html")).setup().get();
        assertNull(ScreenTesting.photoNotTaken(browser, (WebView) browser.findViewById(R.id.webView)));
        assertNull(ScreenTesting.nothingPicked(browser, (WebView) browser.findViewById(R.id.webView), 2));
    }

    @Test
    public void aFailedSearchForTheBrowserAppEndsItsTask() throws Exception {
        ZenlifeTests.freshApp(false);
        ZLBrowserActivity browser = Robolectric.buildActivity(ZLBrowserActivity.class,
                new Intent().putExtra("url", "http://portal.example/page.html")).setup().get();

        // Without the data-use consent each search request fails at once.
        browser.clickChinaBrowser(null);
        AsyncTask<?, ?, ?> search = ReflectionHelpers.getField(browser, "searchTask");
        ZenlifeTests.await(() -> search.getStatus() == AsyncTask.Status.FINISHED);
    }
}
