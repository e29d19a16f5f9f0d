package com.teltario.zenlife.activity.mine;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.models.ZLExchangeShop;
import com.teltario.zenlife.models.ZLPointRecord;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;

/** The points mall: the credit-mall page, an exchange with the points check, coupon codes and the points record. */
@RunWith(RobolectricTestRunner.class)
public class ZLPointsMallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** One of the mall's goods as its list hands it to the detail screen. */
    private static ZLUserExchangeDetailActivity detail(String id, String title, int points) {
        ZLExchangeItem item = new ZLExchangeItem();
        item.setId(id);
        item.setTitle(title);
        item.setPoints(points);
        item.setType(2);
        item.setRemain(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZLUserExchangeDetailActivity.class)
                .putExtra("exchangeItem", item).putExtra("position", -1);
        return open(ZLUserExchangeDetailActivity.class, intent);
    }

    @Test
    public void pointsBuyACodeThatTheCouponsAndRecordsShow() throws Exception {
        logIn("13800000001", "123456");
        ZLUserCenterActivity centre = open(ZLUserCenterActivity.class);
        centre.findViewById(R.id.marketLayout).performClick();
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(centre).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(ZLUserExchangeActivity.class.getName())));
        ZLUserExchangeActivity mall = open(ZLUserExchangeActivity.class, started[0]);
        // while it shows, its type and sort buttons stand above the goods list, which keeps its height
        assertTrue(mall.findViewById(R.id.typeBtn).getHeight() > 0 && mall.findViewById(R.id.sortBtn).getHeight() > 0
                && mall.findViewById(R.id.exchangeLv).getHeight() > 0);
        Intent credit = shadowOf(mall).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), credit.getComponent().getClassName());
        assertTrue(credit.getStringExtra("url").contains("/duiba/getAutoLoginUrl?pageType=0"));
        assertTrue(mall.isFinishing());
        open(CreditActivity.class, credit);

        // 500 points is more than the user has: refused before anything is sent
        ZLUserExchangeDetailActivity dear = detail("g3", "50元书店代金券", 500);
        dear.findViewById(R.id.exchangeActionBtn).performClick();
        assertEquals(dear.getString(R.string.zl_exchange_no_enough_points), ShadowToast.getTextOfLatestToast());

        ZLUserExchangeDetailActivity voucher = detail("g2", "10元书店代金券", 50);
        voucher.findViewById(R.id.exchangeActionBtn).performClick();
        pressOk();
        assertTrue(idleUntil(() -> AppState.getUser().getPoints() == 70));

        ZLUserDiscountShopsActivity coupons = open(ZLUserDiscountShopsActivity.class);
        ListView shops = (ListView) coupons.findViewById(R.id.shopsLv);
        assertTrue(idleUntil(() -> shops.getAdapter().getCount() == 1));
        ZLExchangeShop shop = (ZLExchangeShop) shops.getAdapter().getItem(0);
        assertEquals("禅意书店", shop.getTitle());
        assertTrue(shop.getGoods().get(0).getCode().startsWith("ZL"));

        ZLUserPointRecordActivity records = open(ZLUserPointRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.recordLv);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() >= 3));
        ZLPointRecord latest = (ZLPointRecord) list.getAdapter().getItem(0);
        assertEquals("兑换10元书店代金券", latest.getAction());
        assertEquals(-50, latest.getPoints());
    }
}
