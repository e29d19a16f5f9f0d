package com.teltario.zenlife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.activity.discover.ZLDiscoverWithSearchActivity;
import com.teltario.zenlife.models.DpBusiness;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubs.server.ReplacementServer;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;

/**
 * The discover screen's fragment: the server's life apps for where the user is, each opening its page; once the user's
 * position is known, the deals around it in its banner and a hot business for each 大众点评 life app, each row opening its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLDiscoverNewFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    @Config(application = ZenlifeApplication.class, qualifiers = "w360dp-h640dp")
    public void lifeAppsOfTheServerOpenTheirPagesAndTheBannerShowsTheDealsAround() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        // an earlier fix left the user in a city
        MyLocation here = LocationManager2.getInstance().getMyLocation();
        here.city = "上海";
        here.timestamp = System.currentTimeMillis();

        Activity widget = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.launchSearchDiscover(widget);
        ZLDiscoverWithSearchActivity screen = Robolectric.buildActivity(ZLDiscoverWithSearchActivity.class,
                shadowOf(widget).getNextStartedActivity()).setup().get();
        final ZLDiscoverNewFragment fragment = (ZLDiscoverNewFragment) screen.getFragmentManager()
                .findFragmentById(R.id.zlDiscoverNewFragment);
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                return fragment.lifeAppVp.getAdapter().getCount() > 0;
            }
        });
        // five life apps fit on one page of eight
        assertEquals(1, fragment.lifeAppVp.getAdapter().getCount());
        GridView page = (GridView) fragment.lifeAppVpAdatper.getViews().get(0);
        assertEquals(5, page.getAdapter().getCount());
        // the search bar stands above the apps, both on the screen
        assertTrue(ScreenTesting.seen(screen.findViewById(R.id.maskTv)));
        assertTrue(ScreenTesting.seen(fragment.lifeAppVp));

        page.performItemClick(null, 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.teltario.zenlife.ZLBrowserActivity", opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").startsWith("https://portal.example/life/movie?city="));

        // at the centre of 成都, the banner's first deal shows its poster, distance, name and offer
        here.latitude = 30.657;
        here.longitude = 104.066;
        ZLActivityManager.launchSearchDiscover(widget);
        ZLDiscoverWithSearchActivity again = Robolectric.buildActivity(ZLDiscoverWithSearchActivity.class,
                shadowOf(widget).getNextStartedActivity()).setup().get();
        final ZLDiscoverNewFragment deals = (ZLDiscoverNewFragment) again.getFragmentManager().findFragmentById(R.id.zlDiscoverNewFragment);
        // the hot block lists one business for each of the three 大众点评 life apps; a row opens its business's page
        // the screen's loads end first: the life apps' answer loads the hot list again, in another order
        assertTrue(ScreenTesting.idleUntilAnswered());
        assertTrue(ScreenTesting.idleUntil(() -> deals.hotLocLv.getChildCount() == 3 && deals.asyncTask == null));
        Set<String> hot = new HashSet<String>();
        for (int i = 0; i < 3; i++) hot.add(((DpBusiness) deals.hotLocLv.getAdapter().getItem(i)).name);
        assertEquals(new HashSet<String>(Arrays.asList("老码头火锅", "锦城宾馆", "星河KTV")), hot);
        ScreenTesting.tap(deals.hotLocLv.getChildAt(0));
        assertTrue(ScreenTesting.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null));
        String url = shadowOf(again).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("/lifeApp/business/" + ((DpBusiness) deals.hotLocLv.getAdapter().getItem(0)).business_id + "?"));

        assertTrue(ScreenTesting.idleUntil(() -> deals.bannerVpAdatper.getCount() > 0
                && ((ImageView) deals.bannerVpAdatper.getViews().get(0).findViewById(R.id.posterIv)).getDrawable() != null));
        View deal = deals.bannerVpAdatper.getViews().get(0);
        assertEquals("老码头火锅", ((TextView) deal.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("仅售128元", ((TextView) deal.findViewById(R.id.descTv)).getText().toString());
        // below the hot block, the banner is scrolled to
        deals.sv.scrollTo(0, deals.bannerVp.getTop());
        ScreenTesting.idleUntil(() -> true);
        for (int id : new int[] {R.id.posterIv, R.id.distanceTv, R.id.nameTv, R.id.descTv}) {
            assertTrue(ScreenTesting.seen(deal.findViewById(id)));
        }
    }
}
