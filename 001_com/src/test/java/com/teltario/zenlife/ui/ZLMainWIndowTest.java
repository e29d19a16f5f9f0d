package com.teltario.zenlife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teltario.launcher3.Launcher;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;

import de.greenrobot.event.EventBus;
import stubs.server.ReplacementServer;
import will.utils.location.LocationManager2;

/**
 * The main window: the weather where you are, and the message area: a pushed message shows as a row,
 * and tapping it opens its page and clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLMainWIndowTest {

    private static View rowWithText(LinearLayout rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView msg = (TextView) rows.getChildAt(i).findViewById(R.id.msgTv);
            if (text.contentEquals(msg.getText())) return rows.getChildAt(i);
        }
        return null;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void showsTheTemperatureAndIconOfTheCityWhereYouAre() throws Exception {
        ZenlifeTests.freshApp(true);
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        LocationManager2.getInstance().getMyLocation().city = "北京";
        LocationManager2.getInstance().getMyLocation().timestamp = System.currentTimeMillis();
        try {
            // As the home screen shows it.
            Activity activity = Robolectric.buildActivity(Launcher.class).setup().get();
            TextView temperature = (TextView) activity.findViewById(R.id.weatherTemperature);
            ZenlifeTests.await(() -> "21".contentEquals(temperature.getText()));
            ImageView icon = (ImageView) activity.findViewById(R.id.weatherIcon);
            try (InputStream in = activity.getAssets().open("weatherImg/1.png")) {
                assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(in)));
            }
        } finally {
            ZenlifeTests.withdrawConsent();
        }
    }

    @Test
    public void aSignedInUserWithoutAPhotoStillSeesTheHeadButton() {
        AppState.setCurrentUser(new User());
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ZLMainWIndow window = ZLMainWIndow.fromXml(activity);
            activity.setContentView(window);
            shadowOf(Looper.getMainLooper()).idle();
            View head = window.findViewById(R.id.headImg);
            Bitmap drawn = Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888);
            head.draw(new Canvas(drawn));
            assertTrue(Color.alpha(drawn.getPixel(head.getWidth() / 2, head.getHeight() / 2)) > 0);
        } finally {
            AppState.setCurrentUser(null);
        }
    }

    @Test
    public void pushedMessageShowsAndOpensItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZLMainWIndow window = ZLMainWIndow.fromXml(activity);
        activity.setContentView(window);
        LinearLayout rows = (LinearLayout) window.findViewById(R.id.msgLv);
        // The clock shows the time as soon as the window is up.
        assertTrue(((TextView) window.findViewById(R.id.timeClock)).getText().length() > 0);

        PushMsg msg = new PushMsg();
        msg.setType(0);
        msg.setTitle("系统通知");
        msg.setContent("http://content.example/notice/1");
        AppState.addPushMessage(activity, msg);
        EventBus.getDefault().post(new Event<Object>(0, "com.teltario.zenlife.appwidget.refresh.msgInfo"));
        shadowOf(Looper.getMainLooper()).idle();

        View row = rowWithText(rows, "系统通知");
        assertNotNull(row);
        assertEquals(1, ((ViewFlipper) window.findViewById(R.id.msgAreaVf)).getDisplayedChild());

        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("http://content.example/notice/1", opened.getStringExtra("url"));
        assertFalse(AppState.getPushMessages().contains(msg));
    }
}
