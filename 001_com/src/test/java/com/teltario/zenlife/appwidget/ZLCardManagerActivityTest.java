package com.teltario.zenlife.appwidget;

import static com.teltario.zenlife.ZenlifeTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.ServerSetting;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.pref.ZenlifePrefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import stubs.server.ReplacementServer;

/** The card manager and the card picker, opened from the card feed, against the server's catalog. */
@RunWith(RobolectricTestRunner.class)
public class ZLCardManagerActivityTest {

    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ZLController.init(app);
        ZLController.refreshAgreedPrompt(true);
        AppState.setCurrentUser(null);
    }

    private static String subscriptionsOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServerSetting.url("https://backend.example/zenlife_app/albumSubscribe"))
                .openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    private static ArrayList<String> ids(ArrayList<CategoryCard> cards) {
        ArrayList<String> ids = new ArrayList<String>();
        for (CategoryCard c : cards) ids.add(c.getCategory().id + (c.isAdded() ? "+" : ""));
        return ids;
    }

    private static int colour(ImageView image) {
        return ((GradientDrawable) image.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signedInUserSeesTheSavedOrderAndATapIsSavedOnTheServer() throws Exception {
        AppState.setCurrentUser(new User());
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ZLActivityManager.appwidgetCardManager(feed);
        Intent opened = shadowOf(feed).getNextStartedActivity();
        ZLCardManagerActivity manager = Robolectric.buildActivity(ZLCardManagerActivity.class, opened).setup().get();
        ListView list = manager.findViewById(R.id.categoryLv);
        await(5000, () -> ZenlifePrefs.getInstance().getWidgetUserCards() != null);

        ArrayList<CategoryCard> shown = AppWidgetHelper.parseCardList(ZenlifePrefs.getInstance().getWidgetUserCards());
        // the server's subscriptions come first, in their order, then the rest of the catalog
        assertEquals("[AI7+, AI4+, AI12, AI6, AI10, AI11, AI2, AI9]", ids(shown).toString());
        // the rows are drawn: the first subscribed card, switched on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("新闻", ((TextView) list.getChildAt(0).findViewById(R.id.categoryTv)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.switchOn).getVisibility());
        // each name is whole, and a switched-off card's switch looks unlike a switched-on one
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.categoryTv);
            assertTrue(name.getText() + "", name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight()
                    >= name.getPaint().measureText(name.getText().toString()));
        }
        ImageView on = (ImageView) list.getChildAt(0).findViewById(R.id.switchOn);
        ImageView off = (ImageView) list.getChildAt(2).findViewById(R.id.switchOff);
        assertTrue(on.isShown() && off.isShown());
        assertNotEquals(colour(on), colour(off));

        shadowOf(list).performItemClick(2);
        await(5000, () -> subscriptionsOnServer().contains("{\"albumId\":\"AI12\",\"subscribed\":true,\"orderNo\":2}"));
    }

    @Test
    public void signedOutTapAsksToLogInAndChangesNothing() throws Exception {
        AppState.setCurrentUser(null);
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ZLActivityManager.appwidgetCardManager(feed);
        ZLCardManagerActivity manager = Robolectric.buildActivity(ZLCardManagerActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        ListView list = manager.findViewById(R.id.categoryLv);
        await(5000, () -> list.getAdapter().getCount() == 8);
        String before = subscriptionsOnServer();

        shadowOf(list).performItemClick(2);
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(before, subscriptionsOnServer());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pickerKeepsAtLeastOneCardAndSavesTheChoiceOnBack() throws Exception {
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ZLActivityManager.appwidgetCardAdd(feed);
        ZLCardAddActivity picker = Robolectric.buildActivity(ZLCardAddActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        ListView list = picker.findViewById(R.id.categoryLv);
        await(5000, () -> list.getAdapter().getCount() == 8);

        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(0);
        // the only chosen card can't be dropped
        assertTrue(list.isItemChecked(0));
        shadowOf(list).performItemClick(1);
        // a chosen card's check mark looks unlike an unchosen one's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ImageView chosen = (ImageView) list.getChildAt(0).findViewById(R.id.chooseCb);
        ImageView unchosen = (ImageView) list.getChildAt(2).findViewById(R.id.chooseCb);
        assertTrue(chosen.isShown() && unchosen.isShown());
        assertNotEquals(colour(chosen), colour(unchosen));
        picker.onBackPressed();
        assertEquals("[AI4, AI6]", ids(AppWidgetHelper.parseCardList(ZenlifePrefs.getInstance().getWidgetCardsAdded())).toString());
    }
}
