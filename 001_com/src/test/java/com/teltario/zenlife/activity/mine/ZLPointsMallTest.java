package com.teltario.zenlife.activity.mine;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.idleUntilAnswered;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.activity.mission.ZLMissionCheckinActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppDetailActivity;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.models.ZLExchangeShop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.ReplacementServer;
import will.common.download.services.DownloadService;

/** The points mall: the credit-mall page, an exchange with the points check, coupon codes and the points record (with a check-in and an app download). */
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

    private static String text(View view) {
        return ((TextView) view).getText().toString();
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
    @Config(qualifiers = "w360dp-h640dp")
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

        // a check-in and a store app's download pay points too
        ZLMissionCheckinActivity checkin = open(ZLMissionCheckinActivity.class);
        assertTrue(idleUntil(() -> "+10".equals(text(checkin.findViewById(R.id.checkinZenbi)))));
        tap(checkin.findViewById(R.id.checkinZenbi));
        assertTrue(idleUntil(() -> "4".equals(text(checkin.findViewById(R.id.totalCheckin)))));
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1024, 1024, 1024);
        ZLAppDetailActivity notes = open(ZLAppDetailActivity.class, new Intent().putExtra("packageName", "com.example.notes"));
        assertTrue(idleUntil(() -> "随手记".equals(text(notes.findViewById(R.id.appNameTv)))));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearStartedServices();
        notes.findViewById(R.id.appRunBtn).performClick();
        Robolectric.buildService(DownloadService.class, app.getNextStartedService()).create().startCommand(0, 1);
        // downloaded, it is handed to the installer and reported
        assertTrue(idleUntil(() -> {
            Intent next = app.getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        }) && idleUntilAnswered());

        // the record names each change by its action where it has a name, with its day, the stored ones too
        ZLUserPointRecordActivity records = open(ZLUserPointRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.recordLv);
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        String[][] rows = {{"应用下载", "+10", today}, {"其他", "+10", today}, {"商品兑换", "-50", today},
                {"其他", "+20", "2015.01.02"}, {"用户注册", "+100", "2015.01.01"}};
        assertTrue(idleUntil(() -> list.getCount() - list.getFooterViewsCount() == rows.length));
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(list.getChildAt(i).findViewById(R.id.actionTv)));
            assertEquals(rows[i][1], text(list.getChildAt(i).findViewById(R.id.pointTv)));
            assertEquals(rows[i][2], text(list.getChildAt(i).findViewById(R.id.timeTv)));
        }
    }
}
