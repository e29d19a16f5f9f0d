package com.teltario.zenlife.activity.more;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLBrowserActivity;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.activity.SmartInformationCenterActivity;
import com.teltario.zenlife.activity.virtualgames.ZLVirtualGamesActivity;
import com.teltario.zenlife.appwidget.msgsetting.MsgSettingActivity;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.smartinformationcenter.SmartInfoHelper;
import com.teltario.zenlife.smartinformationcenter.SmsMessageItem;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;
import stubs.server.ZenlifeActivityApi;

/** Settings, feedback, the product page, virtual games and the SMS card centre. */
@RunWith(RobolectricTestRunner.class)
public class ZLMoreScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void settingsClearTheCacheAndOpenMessageSettingsAndTheFaq() throws Exception {
        ZLSettingActivity settings = open(ZLSettingActivity.class);
        ListView options = (ListView) settings.findViewById(R.id.optionLv);
        assertEquals(4, options.getAdapter().getCount());

        options.performItemClick(null, 1, 1);
        assertEquals(MsgSettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        options.performItemClick(null, 2, 2);
        pressOk();
        assertTrue(idleUntil(() -> settings.getString(R.string.zl_cache_clear_done).equals(ShadowToast.getTextOfLatestToast())));

        options.performItemClick(null, 3, 3);
        Intent faq = shadowOf(settings).getNextStartedActivity();
        assertEquals(ZLBrowserActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getStringExtra("url"), faq.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/portal\\.example/web/faq\\.html"));
    }

    @Test
    public void feedbackNeedsEnoughTextThenReachesTheServer() throws Exception {
        ScreenTesting.grantConsent();
        ZLFeedbackActivity feedback = open(ZLFeedbackActivity.class);
        EditText content = (EditText) feedback.findViewById(R.id.feedbackContent);
        content.setText(" 好 ");
        ((EditText) feedback.findViewById(R.id.feebackContact)).setText("13800000001");
        feedback.findViewById(R.id.sendBtn).performClick();
        assertNotNull(content.getError());

        content.setText("签到提醒希望可以自定义时间");
        feedback.findViewById(R.id.sendBtn).performClick();
        assertTrue(idleUntil(feedback::isFinishing));
        assertEquals(feedback.getString(R.string.zl_feedback_submit_succ), ShadowToast.getTextOfLatestToast());
        JsonObject received = ZenlifeActivityApi.feedbackReceived().get(0).getAsJsonObject();
        assertEquals("签到提醒希望可以自定义时间", received.get("content").getAsString());
    }

    @Test
    public void aTapOnTheTitleBarsBackArrowClosesTheScreen() {
        ZLFeedbackActivity feedback = open(ZLFeedbackActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView arrow = (ImageView) feedback.findViewById(R.id.backBtn).findViewById(R.id.backIv);
        assertTrue(arrow.isShown() && arrow.getWidth() > 0 && arrow.getHeight() > 0 && arrow.getDrawable() != null);

        // a finger down and up on the middle of the arrow, as the screen receives it
        tap(arrow);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void productPageVirtualGamesAndTheSmsCardCentre() throws Exception {
        ScreenTesting.grantConsent();
        ProductIntroActivity intro = open(ProductIntroActivity.class);
        assertTrue(((TextView) intro.findViewById(R.id.versionTv)).getText().toString().contains(" V"));

        ZLVirtualGamesActivity games = open(ZLVirtualGamesActivity.class);
        ListView gameList = (ListView) games.findViewById(R.id.appRecommendLv);
        assertTrue(idleUntil(() -> gameList.getAdapter().getCount() > 1));

        // the card the SMS parser makes of an inbox message, turned into items and stored as the card helper does
        String sms = "尊敬的客户，截至05月10日12时，您当月已用流量512.00MB，剩余流量1.50GB。中国移动";
        JSONArray parsed = new JSONArray("[{\"title_num\":\"02003002\",\"View_fdes\":\"H103;B503;F901\","
                + "\"view_title_name\":\"流量\",\"view_channel_name\":\"中国移动\",\"deadline\":" + (System.currentTimeMillis() + 86400000L) + "}]");
        for (SmsMessageItem card : SmartInfoHelper.buildMessageModels(RuntimeEnvironment.getApplication(), "5432101",
                "10086", "", sms, System.currentTimeMillis(), parsed)) {
            ZenLifeDatabase.saveSmartInformationMessage(card.getMsgid(), String.valueOf(card.getMsgTime()), new Gson().toJson(card), card.getTitleNo());
        }
        SmartInformationCenterActivity centre = open(SmartInformationCenterActivity.class);
        ListView cards = (ListView) centre.findViewById(R.id.cardList);
        assertTrue(idleUntil(() -> cards.getAdapter().getCount() == 1));
        assertEquals("10086", ((SmsMessageItem) cards.getAdapter().getItem(0)).getPhonenum());
    }

    @Test
    public void aCardWhoseDeadlinePassesWhileTheCentreIsAwayLeavesTheNewCards() throws Exception {
        long deadline = System.currentTimeMillis() + 3000;
        JSONArray parsed = new JSONArray("[{\"title_num\":\"02003002\",\"View_fdes\":\"H103;B503;F901\","
                + "\"view_title_name\":\"流量\",\"view_channel_name\":\"中国移动\",\"deadline\":" + deadline + "}]");
        AppState.smartInfoList.clear();
        AppState.smartInfoList.addAll(SmartInfoHelper.buildMessageModels(RuntimeEnvironment.getApplication(), "5432102",
                "10086", "", "尊敬的客户，截至05月10日12时，您当月已用流量512.00MB，剩余流量1.50GB。中国移动", System.currentTimeMillis(), parsed));
        ActivityController<SmartInformationCenterActivity> centre = Robolectric.buildActivity(SmartInformationCenterActivity.class).setup();
        centre.get().findViewById(R.id.card_sorting_id).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.z_layout1).performClick();
        assertEquals(centre.get().getString(R.string.zl_newcard),
                ((TextView) centre.get().findViewById(R.id.the_current_card_id)).getText().toString());
        ListView cards = (ListView) centre.get().findViewById(R.id.cardList);
        assertEquals(1, cards.getAdapter().getCount());

        centre.pause();
        assertTrue(idleUntil(() -> System.currentTimeMillis() > deadline));
        centre.resume();
        assertEquals(0, cards.getAdapter().getCount());
        AppState.smartInfoList.clear();
    }

    @Test
    public void aCardWithoutADeadlineIsANewCardAndNotShownExpired() throws Exception {
        JSONArray parsed = new JSONArray("[{\"title_num\":\"02003002\",\"View_fdes\":\"H103;B503;F901\","
                + "\"view_title_name\":\"流量\",\"view_channel_name\":\"中国移动\"}]");
        AppState.smartInfoList.clear();
        AppState.smartInfoList.addAll(SmartInfoHelper.buildMessageModels(RuntimeEnvironment.getApplication(), "5432103",
                "10086", "", "尊敬的客户，截至05月10日12时，您当月已用流量512.00MB，剩余流量1.50GB。中国移动", System.currentTimeMillis(), parsed));
        SmartInformationCenterActivity centre = Robolectric.buildActivity(SmartInformationCenterActivity.class).setup().get();
        ListView cards = (ListView) centre.findViewById(R.id.cardList);
        assertTrue(idleUntil(() -> cards.getChildCount() == 1));
        assertNull(AppState.smartInfoList.get(0).getExtend().get("cardType"));
        centre.findViewById(R.id.card_sorting_id).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.z_layout1).performClick();
        assertEquals(centre.getString(R.string.zl_newcard), ((TextView) centre.findViewById(R.id.the_current_card_id)).getText().toString());
        AppState.smartInfoList.clear();
    }
}
