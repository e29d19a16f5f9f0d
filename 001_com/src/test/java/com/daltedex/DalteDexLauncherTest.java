package com.daltedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.daltedex.phoneservice.CTWebView;
import com.daltedex.phoneservice.ICTWebViewListener;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.websearch.WebSearchJavascriptInterface;
import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;
import com.daltedex.touchlife.TouchLifePageActivity;
import com.daltedex.webview.BSWebViewManager;
import com.teltario.daltedex.DalteDexLauncher;
import com.teltario.daltedex.DalteDexSDKUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class DalteDexLauncherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** The life-services app opens a category: the SDK is unpacked and started first, then the page opens. */
    @Test
    public void launchCategoryStartsTheSdkAndOpensThePage() throws Exception {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final ShadowActivity shadow = shadowOf(host);

        DalteDexLauncher.launchCategory(host, "recharge", "", 2);
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        Intent page = shadow.getNextStartedActivity();
        assertEquals(TouchLifePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://search.oem.vendor.example/page/recharge.html", page.getStringExtra("EXTRA_URL_STRING"));
        assertEquals("话费充值", page.getStringExtra("EXTRA_TITLE"));
        assertTrue(new File(host.getFilesDir(), "CTassets/base/system_config").isFile());

        // Once started, a hot category opens its section page at once; the page shows the category it is handed.
        DalteDexLauncher.launchCategory(host, "fujin", "", 2);
        page = shadow.getNextStartedActivity();
        assertEquals("content://local.file.provider_online/index_section.html", page.getStringExtra("EXTRA_URL_STRING"));
        assertEquals("附近", page.getStringExtra("EXTRA_TITLE"));
        assertTrue(served(host, page).contains("CTKJavaScriptHandler.getKeyString(\"index_section_item\")"));
        assertTrue(PrefUtil.getKeyString("index_section_item").contains("\"fujin\""));
        assertTrue(PrefUtil.getKeyString("index_section_item").contains("\"美食\""));

        DalteDexPhoneService.onResume(host);
        DalteDexPhoneService.onSelectTab(host);
        assertTrue(PrefUtil.getKeyBoolean("HasOnResumed"));
        assertEquals(1, PrefUtil.getKeyInt("effective_show_index_count"));

        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return !com.daltedex.eden.Activator.getToken().isEmpty();
            }
        });
        SdkSession.stop();
        assertFalse(DalteDexSDKUtils.isInitialized());
        assertNull(DalteDexPhoneService.getInstance());
    }

    /** The home page with the SDK's index, an address, the page activity itself and the home-screen shortcut of a tab. */
    @Test
    public void pagesOpenAndTheTabAddsTheShortcut() throws Exception {
        Context ctx = SdkSession.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DalteDexPhoneService service = DalteDexPhoneService.getInstance();

        service.launchYellowPage(host);
        Intent home = shadowOf(host).getNextStartedActivity();
        TouchLifePageActivity homePage = Robolectric.buildActivity(TouchLifePageActivity.class, home).setup().get();
        // The page's own title bar is the only one: no window action bar above it.
        assertNull(homePage.getActionBar());
        WebView homeView = findWebView(homePage.getWindow().getDecorView());
        assertEquals("content://local.file.provider_online/index.html", shadowOf(homeView).getLastLoadedUrl());
        assertTrue(served(ctx, home).contains("CTKJavaScriptHandler.getIndexJson()"));
        WebSearchJavascriptInterface bridge = (WebSearchJavascriptInterface) shadowOf(homeView)
                .getJavascriptInterface(BSWebViewManager.JS_INTERFACE_NAME);
        assertTrue(bridge.getIndexJson().contains("\"话费充值\""));
        // A page keeps its own keys, but cannot move the folder that the provider serves.
        bridge.setKeyString("WEBPAGES_NAME", "..");
        bridge.setKeyString("index_section_source", "index");
        assertEquals("index", bridge.getKeyString("index_section_source"));
        assertTrue(served(ctx, home).contains("CTKJavaScriptHandler.getIndexJson()"));

        service.launchUrl(host, service.createCTUrl("http://search.oem.vendor.example/page/express.html"), "快递查询");
        Intent url = shadowOf(host).getNextStartedActivity();
        assertEquals("http://search.oem.vendor.example/page/express.html", url.getStringExtra("EXTRA_URL_STRING"));

        TouchLifePageActivity page = Robolectric.buildActivity(TouchLifePageActivity.class, url).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals("http://search.oem.vendor.example/page/express.html", shadowOf(web).getLastLoadedUrl());

        CTWebView tab = service.createCTWebViewForTab(host, new Listener());
        assertNotNull(tab);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent shortcut = null;
        for (Intent i : sent) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) shortcut = i;
        }
        assertNotNull(shortcut);
        assertEquals("生活服务", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("shortcut", target.getStringExtra("EXTRA_FROM"));
        assertEquals(ctx.getPackageName(), target.getPackage());
        // Closing the first of two tabs leaves the second one's manager answering it.
        Listener second = new Listener();
        CTWebView other = service.createCTWebViewForTab(host, second);
        service.destroyCTWebViewForTab(tab);
        PrefUtil.setKey("back_with_switch", true);
        other.onResume();
        assertTrue(second.switched);
        service.destroyCTWebViewForTab(other);

        SdkSession.stop();
    }

    /** The page that the provider serves for the intent's address (read through the bare descriptor, which Robolectric can close). */
    private static String served(Context ctx, Intent page) throws IOException {
        Uri uri = Uri.parse(page.getStringExtra("EXTRA_URL_STRING"));
        try (InputStream in = new FileInputStream(ctx.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static class Listener implements ICTWebViewListener {
        public void onPageStarted(String url) { }
        public void onPageFinished(String url) { }
        public void onReceivedTitle(String title) { }
        public void onReceivedError(int errorCode, String description, String failingUrl) { }
        public void onProgressChanged(int newProgress) { }
        boolean switched;

        public void onSwtichToYPTab() { switched = true; }
    }
}
