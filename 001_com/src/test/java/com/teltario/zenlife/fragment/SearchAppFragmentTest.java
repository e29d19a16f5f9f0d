package com.teltario.zenlife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.activity.discover.ZlSearchDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubs.server.ReplacementServer;

/** The search results' app page: the apps the server finds for the word, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class, qualifiers = "w360dp-h640dp")
public class SearchAppFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void foundAppsOpenTheirDetail() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.openSearchDetail(search, "火锅", new ArrayList<String>());
        final ZlSearchDetailActivity results = Robolectric.buildActivity(ZlSearchDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        final ViewPager pages = (ViewPager) results.findViewById(R.id.app_view_page);
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                return pages.getAdapter() != null && pages.findViewById(R.id.list_app) != null;
            }
        });
        // one app matches: one page holding it
        assertEquals(1, pages.getAdapter().getCount());
        GridView apps = (GridView) pages.findViewById(R.id.list_app);
        assertEquals(1, apps.getAdapter().getCount());
        assertTrue(ScreenTesting.seen(pages));
        View app = apps.getAdapter().getView(0, null, apps);
        assertEquals("美食地图", ((TextView) app.findViewById(R.id.app_name)).getText().toString());

        app.findViewById(R.id.item_layout).performClick();
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals("com.teltario.zenlife.appcenter.activity.ZLAppDetailActivity", opened.getComponent().getClassName());
        assertEquals("com.example.food", opened.getStringExtra("packageName"));
    }

    @Test
    public void aRecreatedScreenKeepsItsAppPages() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.openSearchDetail(search, "火锅", new ArrayList<String>());
        ActivityController<ZlSearchDetailActivity> results = Robolectric.buildActivity(ZlSearchDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        final ViewPager pages = (ViewPager) results.get().findViewById(R.id.app_view_page);
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                return pages.getAdapter() != null && pages.findViewById(R.id.list_app) != null;
            }
        });
        // a rotation: the system recreates the screen and the app pages it held
        results.recreate();
        for (Fragment page : results.get().getFragmentManager().getFragments()) {
            GridView apps = (GridView) page.getView().findViewById(R.id.list_app);
            assertEquals(1, apps.getAdapter().getCount());
        }
    }
}
