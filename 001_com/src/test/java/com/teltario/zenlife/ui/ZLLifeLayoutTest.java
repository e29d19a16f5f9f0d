package com.teltario.zenlife.ui;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.openWhileServerDown;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.discover.ZLFindNearActivity;
import com.teltario.zenlife.activity.discover.ZLLocBusiActivity;
import com.teltario.zenlife.activity.discover.ZLTuangouActivity;
import com.teltario.zenlife.fragment.ZLCardPoolFragmentTest;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.DpDeals;
import com.teltario.zenlife.models.LifeApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;

/**
 * The nearby screen's life layout: titled by the road the user is on, it lists the server's life apps; group buying opens its
 * own screen. A nearby service lists the businesses, group buying the deals, around the user; a failed first page is retried
 * from the list's footer. The hotel app's screen is titled 酒店 and scores its hotels' rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLLifeLayoutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void nearbyLifeAppsWhereTheUserIs() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        MyLocation here = LocationManager2.getInstance().getMyLocation();
        here.city = "上海";
        here.road = "南京路";
        here.timestamp = System.currentTimeMillis();

        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.findNear(card);
        ZLFindNearActivity near = Robolectric.buildActivity(ZLFindNearActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        ZLLifeLayout life = (ZLLifeLayout) near.findViewById(R.id.lifeLayout);
        assertEquals("南京路", ((TextView) life.findViewById(R.id.lifeTitleLayout).findViewById(R.id.titleTv)).getText().toString());
        final GridView apps = (GridView) life.findViewById(R.id.lifeGv);
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                return apps.getAdapter().getCount() > 0;
            }
        });
        assertEquals(5, apps.getAdapter().getCount());

        apps.performItemClick(null, 3, 3);
        Intent opened = shadowOf(near).getNextStartedActivity();
        assertEquals("com.teltario.zenlife.activity.discover.ZLTuangouActivity", opened.getComponent().getClassName());
        assertEquals("团购", ((LifeApp) opened.getSerializableExtra("lifeApp")).name);
    }

    /** The screen that the life app at index opens for a user at the centre of 成都, its first page failed. */
    private static <T extends Activity> T lifeApp(int index, Class<T> screen) throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        MyLocation here = LocationManager2.getInstance().getMyLocation();
        here.city = "成都";
        here.latitude = 30.657;
        here.longitude = 104.066;
        here.timestamp = System.currentTimeMillis();
        ZLFindNearActivity near = open(ZLFindNearActivity.class);
        GridView apps = (GridView) near.findViewById(R.id.lifeGv);
        assertTrue(idleUntil(() -> apps.getAdapter().getCount() == 5));
        apps.performItemClick(null, index, index);
        Intent opened = shadowOf(near).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        T shown = openWhileServerDown(() -> Robolectric.buildActivity(screen, opened).setup().get());
        assertEquals(near.getString(R.string.zl_load_fail), ShadowToast.getTextOfLatestToast());
        return shown;
    }

    /** The rows of the list's own adapter, its footer left out. */
    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Taps the list's footer (its last row); once the list has rows, returns the first one as drawn. */
    private static View retried(ListView list) throws Exception {
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() > 1 && list.getChildCount() > 1));
        return list.getChildAt(0);
    }

    @Test
    public void aNearbyServiceListsItsBusinessesAroundTheUserEachButtonReadingThePageItOpens() throws Exception {
        ZLLocBusiActivity food = lifeApp(0, ZLLocBusiActivity.class);
        ListView list = (ListView) food.findViewById(R.id.businessLv);
        View first = retried(list);
        // 美食 within 1000 m: two of the stored places, as stored; the one 3 km away is left out
        assertEquals(2, rows(list));
        assertEquals("晴川茶馆", ((DpBusiness) list.getAdapter().getItem(1)).name);
        TextView name = (TextView) first.findViewById(R.id.nameTv);
        assertEquals("老码头火锅(春熙路店)", name.getText().toString());
        assertTrue(name.isShown() && name.getHeight() > 0);
        assertEquals("337米", ((TextView) first.findViewById(R.id.distanceTv)).getText().toString());
        // the hotpot's buttons: its online reservation, its first deal, its coupon
        int[] buttons = {R.id.orderBtn, R.id.dealsBtn, R.id.couponBtn};
        String[][] opens = {{"预订", "/lifeApp/reservation/501"}, {"团购", "/lifeApp/deal/d5011"}, {"优惠券", "/lifeApp/coupon/501"}};
        for (int i = 0; i < buttons.length; i++) {
            Button button = (Button) first.findViewById(buttons[i]);
            assertEquals(opens[i][0], button.getText().toString());
            tap(button);
            String url = shadowOf(food).getNextStartedActivity().getStringExtra("url");
            assertTrue(url, url.contains(opens[i][1] + "?"));
        }
    }

    @Test
    public void theHotelAppIsTitledHotelAndScoresItsHotelsRooms() throws Exception {
        ZLLocBusiActivity hotels = lifeApp(2, ZLLocBusiActivity.class);
        assertEquals("酒店", ((TextView) hotels.findViewById(R.id.titleTv)).getText().toString());
        ListView list = (ListView) hotels.findViewById(R.id.businessLv);
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        // the one hotel within 1000 m
        assertTrue(idleUntil(() -> rows(list) == 1 && list.getChildCount() > 0));
        View first = list.getChildAt(0);
        assertEquals("锦城宾馆", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
        TextView scores = (TextView) first.findViewById(R.id.scoreTv);
        assertTrue(scores.getText().toString(), scores.getText().toString().startsWith("房间："));
        assertTrue(scores.isShown() && scores.getHeight() > 0);
    }

    @Test
    public void groupBuyingListsTheDealsAroundTheUserByShop() throws Exception {
        ZLTuangouActivity deals = lifeApp(3, ZLTuangouActivity.class);
        ListView list = (ListView) deals.findViewById(R.id.businessLv);
        retried(list);
        // the deals of the three places within 1000 m, the hotpot's two under its name
        assertTrue(idleUntil(() -> rows(list) == 3));
        for (int i = 0; i < 2; i++) {
            DpDeals shop = (DpDeals) list.getAdapter().getItem(i);
            assertEquals("老码头火锅".equals(shop.getTitle()) ? 2 : 1, shop.getDeals().size());
        }
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.nameTv);
        assertTrue(title.isShown() && title.getHeight() > 0 && title.getText().length() > 0);
    }
}
