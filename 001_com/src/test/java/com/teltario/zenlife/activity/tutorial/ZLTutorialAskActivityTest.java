package com.teltario.zenlife.activity.tutorial;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.models.ZLUserGuideItemRelation;
import com.teltario.zenlife.models.ZLUserQaRecord;
import com.teltario.zenlife.service.ZLUserAskService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import stubs.server.ReplacementServer;

/** Help: the tutorial's topics with their icons and their articles, the questions page, a question to support answered on the screen, and by the polling service once the screen is left. */
@RunWith(RobolectricTestRunner.class)
public class ZLTutorialAskActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static ZLUserQaRecord last(ListView chat) {
        return (ZLUserQaRecord) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tutorialTopicsOpenTheirArticles() throws Exception {
        ScreenTesting.grantConsent();
        ZLTutorialActivity tutorial = open(ZLTutorialActivity.class);
        TextView first = (TextView) tutorial.findViewById(R.id.tutorialText1);
        assertTrue(idleUntil(() -> "账号与密码".equals(first.getText().toString())));
        // each topic's icon is the picture the server keeps for it
        ImageView icon = (ImageView) tutorial.findViewById(R.id.tutorialBtn6);
        assertTrue(idleUntil(() -> icon.getDrawable() != null && icon.isShown() && icon.getHeight() > 0));
        tutorial.findViewById(R.id.tutorialBtn1).performClick();
        ZLTutorialSubItemActivity topic = open(ZLTutorialSubItemActivity.class, shadowOf(tutorial).getNextStartedActivity());
        ListView articles = (ListView) topic.findViewById(R.id.listView);
        assertTrue(idleUntil(() -> articles.getAdapter().getCount() >= 2));
        ZLUserGuideItemRelation article = (ZLUserGuideItemRelation) articles.getAdapter().getItem(0);
        assertEquals("忘记密码怎么办", article.getZlUserGuideSubItem().getArticle());

        // the questions page: a page for each topic that holds articles, the first one filled
        tutorial.findViewById(R.id.tutorialBtn6).performClick();
        ZLTutorialQuestionActivity questions = open(ZLTutorialQuestionActivity.class, shadowOf(tutorial).getNextStartedActivity());
        assertTrue(idleUntil(() -> questions.listInfos.size() == 3 && questions.listInfos.get(0).getCount() == 2));
        // under the topics' tabs, on the screen
        ListView page = (ListView) ((ViewGroup) questions.findViewById(R.id.myViewPage)).getChildAt(0);
        assertTrue(ScreenTesting.seen(page.getChildAt(1)));
    }

    @Test
    public void anArticlesCameraOrFileLeftWithoutAPickTellsThePageItWasCancelled() throws Exception {
        ScreenTesting.grantConsent();
        ZLTutorialBrowserActivity article = open(ZLTutorialBrowserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZLTutorialBrowserActivity.class).putExtra("url", "http://portal.example/form.html"));
        assertNull(ScreenTesting.photoNotTaken(article, (WebView) article.findViewById(R.id.webView)));
        assertNull(ScreenTesting.nothingPicked(article, (WebView) article.findViewById(R.id.webView), 2));
    }

    @Test
    public void supportAnswersOnTheScreenAndThroughThePollingServiceAfterwards() throws Exception {
        ScreenTesting.grantConsent();
        ActivityController<ZLTutorialAskActivity> controller = Robolectric.buildActivity(ZLTutorialAskActivity.class).setup();
        ZLTutorialAskActivity ask = controller.get();
        ListView chat = (ListView) ask.findViewById(R.id.dialogLv);
        EditText input = (EditText) ask.findViewById(R.id.inputText);
        input.setText("忘记密码了怎么登录");
        ask.findViewById(R.id.sendBtn).performClick();
        assertTrue(idleUntil(() -> last(chat).isUser()));
        assertEquals("忘记密码了怎么登录", last(chat).getContext());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(idleUntil(() -> !last(chat).isUser()));
        assertTrue(last(chat).getContext(), last(chat).getContext().contains("忘记密码怎么办"));

        // a second question, and the screen is left before support's answer comes
        input.setText("怎样赚取禅币");
        ask.findViewById(R.id.sendBtn).performClick();
        assertTrue(idleUntil(() -> last(chat).isUser()));
        controller.pause();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Intent poll = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ZLUserAskService.class.getName(), poll.getComponent().getClassName());

        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ZLUserAskService service = Robolectric.buildService(ZLUserAskService.class, poll).create().get();
        service.onHandleIntent(poll);
        assertTrue(idleUntil(() -> shadowOf(notices).getNotification(7777) != null));
        String text = shadowOf(shadowOf(notices).getNotification(7777)).getContentText().toString();
        assertTrue(text, text.contains("每日签到"));
        assertFalse(text.contains("忘记密码"));
        assertNotNull(poll.getStringExtra("lastTime"));
    }
}
