package com.teltario.zenlife.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The widgets' click dispatcher: each action a widget sends opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class IntentActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ZLController.init(app);
        ZLController.refreshAgreedPrompt(true);
        AppState.setCurrentUser(null);
    }

    /** Dispatches one widget tap and answers the screen it opened. */
    private String open(Intent tap) {
        IntentActivity activity = Robolectric.buildActivity(IntentActivity.class, tap).setup().get();
        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        return opened == null ? null : opened.getComponent().getClassName();
    }

    private String open(String action) {
        return open(ZLActivityManager.getAgentIntent(app, action));
    }

    @Test
    public void eachWidgetActionOpensItsScreen() {
        assertTrue(open(AppWidgetConstants.SEARCH_TYPE).endsWith(".ZLSearchActivity"));
        assertTrue(open(AppWidgetConstants.DISCOVER_TYPE).endsWith(".ZLDiscoverWithSearchActivity"));
        assertTrue(open(AppWidgetConstants.WEATHER_DETAIL).endsWith(".ZLWeatherActivity"));
        assertTrue(open(AppWidgetConstants.LOC_LIFEAPPS_TYPE).endsWith(".ZLFindNearActivity"));
        // scanning for missions and the user centre need a user: log in first
        assertTrue(open(AppWidgetConstants.SCAN_TYPE).endsWith(".ZLUserLoginActivity"));
        assertTrue(open(AppWidgetConstants.MINE_TYPE).endsWith(".ZLUserLoginActivity"));
        AppState.setCurrentUser(new User());
        assertTrue(open(AppWidgetConstants.SCAN_TYPE).endsWith(".ZLMissionActivity"));
        assertTrue(open(AppWidgetConstants.MINE_TYPE).endsWith(".ZLUserCenterActivity"));

        Robolectric.buildActivity(IntentActivity.class, ZLActivityManager.getAgentIntent(app, AppWidgetConstants.MORE_GAMES)).setup();
        // the app centre opens on its games
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("app_recommend_type_key", 0));

        LifeApp life = new LifeApp();
        life.name = "电影";
        life.url = "https://portal.example/life/movie";
        Intent lifeTap = ZLActivityManager.getAgentIntent(app, AppWidgetConstants.LIFEAPP_TYPE).putExtra("lifeApp", life);
        assertTrue(open(lifeTap).endsWith("BrowserActivity"));
    }

    @Test
    public void pushedMessageOpensItsContentAndLeavesTheList() {
        PushMsg weather = new PushMsg();
        weather.setTitle("今日有雨");
        weather.setContent("https://portal.example/weather");
        weather.setType(PushMsg.MSG_TYPE_WEATHER);
        AppState.addPushMessage(app, weather);

        Intent tap = ZLActivityManager.getAgentIntent(app, AppWidgetConstants.CHECK_PUSH_MSG + "." + weather.getKey())
                .putExtra("pushMsg", weather);
        assertTrue(open(tap).endsWith(".ZLWeatherActivity"));
        assertFalse(AppState.getPushMessages().contains(weather));
    }

    @Test
    public void withoutConsentATapAsksAndARefusalOpensNothing() {
        ZLController.refreshAgreedPrompt(false);
        IntentActivity activity = Robolectric.buildActivity(IntentActivity.class,
                ZLActivityManager.getAgentIntent(app, AppWidgetConstants.SEARCH_TYPE)).setup().get();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_gprs_warnning_dialog_button_reject).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTapWithoutActionOpensNothing() {
        assertNull(open(new Intent(app, IntentActivity.class)));
    }
}
