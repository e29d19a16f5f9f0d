package cn.com.xy.sms.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.constant.Constant;
import cn.com.xy.sms.sdk.ui.bubbleview.DuoquBubbleViewManager;
import cn.com.xy.sms.sdk.ui.popu.widget.PlaceListDialog;
import cn.com.xy.sms.util.ParseManager;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ReplacementServer;

/**
 * Train and flight cards fill in what their message leaves out from the server; the train card's
 * station picker changes the arrival shown and keeps the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelCardTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        // The sandbox's clock starts at the epoch, which would make a query time of 0 "today".
        SystemClock.setCurrentTimeMillis(1462870800000L);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Constant.initContext(activity);
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
    }

    private View card(JSONObject json, String msgId) {
        return DuoquBubbleViewManager.getRichBubbleView(activity, json, msgId, "", "12306", 1462852800000L, null,
                null, new HashMap<String, Object>());
    }

    /**
     * Runs what the look-up's thread posts to the main thread until the view shows the text (or
     * five seconds pass), then checks it.
     */
    private static void awaitText(View card, int id, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(text(card, id)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, text(card, id));
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void theStationPickerOffersTheStopsUpToTheArrivalAndKeepsThePick() throws Exception {
        JSONObject json = new JSONObject("{\"View_fdes\":\"H101;B502;F901\",\"view_title_name\":\"火车票\","
                + "\"m_trainnumber\":\"G123次\",\"view_depart_city\":\"北京南\",\"view_arrive_city\":\"上海虹桥\"}");
        View card = card(json, "1001");
        assertEquals("上海虹桥", text(card, R.id.duoqu_train_arrive_city));
        awaitText(card, R.id.duoqu_train_depart_date_time, "08:00");
        assertEquals("- 12:58", text(card, R.id.duoqu_train_arrive_date_time));

        card.findViewById(R.id.duoqu_train_arrive_city).performClick();
        PlaceListDialog dialog = (PlaceListDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        View nanjing = list.getAdapter().getView(1, null, list);
        assertEquals("南京南", ((TextView) nanjing.findViewById(R.id.item_text)).getText().toString());
        nanjing.performClick();

        assertEquals("南京南", text(card, R.id.duoqu_train_arrive_city));
        assertEquals("- 11:48", text(card, R.id.duoqu_train_arrive_date_time));
        assertEquals("南京南", json.getString("db_train_arrive_city"));
        assertEquals("南京南", ParseManager.getMatchCache("1001").getString("db_train_arrive_city"));
    }

    @Test
    public void aTrainTheServerDoesNotKnowKeepsWhatTheMessageSaid() throws Exception {
        JSONObject json = new JSONObject("{\"View_fdes\":\"B502\",\"m_trainnumber\":\"K9999\","
                + "\"view_depart_city\":\"北京\",\"view_arrive_city\":\"拉萨\"}");
        View card = card(json, "1002");
        for (int i = 0; i < 100 && json.optLong("QueryTime", -1) != 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, json.getLong("QueryTime"));
        assertEquals("拉萨", text(card, R.id.duoqu_train_arrive_city));
    }

    @Test
    public void aFlightWithoutItsArrivalGetsItFromTheServer() throws Exception {
        JSONObject json = new JSONObject("{\"View_fdes\":\"H101;B501\",\"m_flightnum_arr\":\"CA1501\","
                + "\"m_from_city_arr\":\"北京\",\"m_from_airport_arr\":\"首都T3\",\"m_departuredate_arr\":\"05-10\","
                + "\"m_departuretime_arr\":\"08:30\"}");
        View card = card(json, "1003");
        assertEquals("待定", text(card, R.id.duoqu_tv_arrive_time));
        awaitText(card, R.id.duoqu_tv_arrive_city, "上海 虹桥T2");
        assertEquals("10:45", text(card, R.id.duoqu_tv_arrive_time));
        assertEquals("北京 首都T3", text(card, R.id.duoqu_tv_depart_city));
    }
}
