package com.teltario.zenlife.video.activity;

import static com.teltario.zenlife.video.VideoTestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.video.VideoTestHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;
import stubs.server.VideoApi;

/** VIP packages: buying one goes to the billing service, which leaves the user unpaid; a paid user sees the package. */
@RunWith(RobolectricTestRunner.class)
public class VideoVipPriceActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        VideoTestHost.server();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void signIn() {
        VideoTestHost.signIn("20005");
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAPackageLeavesTheUserUnpaid() throws Exception {
        ZLActivityManager.videoPrice(Robolectric.buildActivity(Activity.class).setup().get());
        final VideoVipPriceActivity prices = next(VideoVipPriceActivity.class);
        final ListView list = (ListView) prices.findViewById(R.id.priceLv);
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("会员状态：未开通", text(prices, R.id.tv_vip_status));
        for (int id : new int[]{R.id.tv_name, R.id.tv_phone, R.id.tv_vip_status}) {
            assertTrue(VideoTestHost.reads((TextView) prices.findViewById(id), VideoTestHost.TEAL));
        }

        // The 15-yuan VIP package, its order page, then the confirmation.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        VideoPayActivity pay = next(VideoPayActivity.class);
        assertEquals("15元视频会员", text(pay, R.id.payNameTv));
        pay.findViewById(R.id.confirmBtn).performClick();
        final VideoPayConfirmDialogActivity confirm = next(VideoPayConfirmDialogActivity.class);
        assertEquals("15", text(confirm, R.id.countTv));
        // A dialog with no window title over its own; its words read on white, 确认支付 on one line.
        assertNull(confirm.getWindow().findViewById(android.R.id.title));
        assertTrue(VideoTestHost.reads((TextView) confirm.findViewById(R.id.packageTv), Color.WHITE));
        assertEquals(1, ((Button) confirm.findViewById(R.id.commitBtn)).getLineCount());
        confirm.findViewById(R.id.commitBtn).performClick();
        await(confirm::isFinishing);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());

        final VideoVipPriceActivity after = Robolectric.buildActivity(VideoVipPriceActivity.class).setup().get();
        final ListView again = (ListView) after.findViewById(R.id.priceLv);
        await(() -> again.getAdapter().getCount() == 3);
        assertEquals("会员状态：未开通", text(after, R.id.tv_vip_status));
    }

    @Test
    public void paidUserSeesThePackage() throws Exception {
        VideoApi.markPaid("20005", "22");
        final VideoVipPriceActivity prices = Robolectric.buildActivity(VideoVipPriceActivity.class).setup().get();
        await(() -> "28元视频会员".equals(text(prices, R.id.tv_vip_status)));

        final VideoMineVipActivity mine = Robolectric.buildActivity(VideoMineVipActivity.class).setup().get();
        await(() -> "28元视频会员".equals(text(mine, R.id.packageTv)));
        assertEquals("28.0", text(mine, R.id.priceTv));
    }
}
