package com.teltario.zenlife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.receiver.ZLReceiver;
import com.teltario.zenlife.service.AppService;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.utils.CardPoolManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

/** The card pool's cards: the defaults from the card catalog, a signed-in user's own subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class CardPoolTest {

    private Application app;
    private final String[] added = new String[1];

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
        app = ZenlifeTests.freshApp(true);
        ZLController.setCardDataUpdateListener(new ZLController.CardDataUpdateListener() {
            @Override
            public void onUpdate(String cardDataInvolved, String allCardData) {
                added[0] = cardDataInvolved;
            }

            @Override
            public void getCardDataFail(String errorMsg) {
                added[0] = "fail: " + errorMsg;
            }
        });
    }

    @After
    public void withdrawConsent() {
        ZenlifeTests.withdrawConsent();
    }

    private static List<String> categories(String json) {
        List<String> ids = new ArrayList<String>();
        List<CategoryCard> cards = new Gson().fromJson(json, new TypeToken<List<CategoryCard>>() { }.getType());
        for (CategoryCard card : cards) {
            ids.add(card.getCategory().id);
        }
        return ids;
    }

    @Test
    public void defaultCardsComeFromTheCatalogAndAreKeptForTheNextRequest() throws Exception {
        Intent request = new Intent(app, AppService.class).setAction(ZLReceiver.GET_DEFAULT_CARDS_ACTION);
        Robolectric.buildService(AppService.class, request).create().startCommand(0, 1);
        ZenlifeTests.await(() -> added[0] != null);
        assertEquals("[AI4, AI6, AI7]", categories(added[0]).toString());
        assertEquals(added[0], ZenlifePrefs.getInstance().getWidgetCardsAdded());
        Intent updated = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(ZLReceiver.CARDS_UPDATED_ACTION, updated.getAction());

        // The next request is answered at once from what was kept, without asking the server.
        added[0] = null;
        Robolectric.buildService(AppService.class, request).create().startCommand(0, 2);
        assertEquals("[AI4, AI6, AI7]", categories(added[0]).toString());
    }

    @Test
    public void aSignedInUserGetsTheCardsSubscribedOnTheServer() throws Exception {
        AppState.setCurrentUser(new User());
        try {
            CardPoolManager.refreshCards();
            ZenlifeTests.await(() -> added[0] != null);
            assertEquals("[AI7, AI4]", categories(added[0]).toString());
            assertEquals("[AI7, AI4, AI12, AI6, AI10, AI11, AI2, AI9]",
                    categories(ZenlifePrefs.getInstance().getWidgetUserCards()).toString());
        } finally {
            AppState.setCurrentUser(null);
        }
    }
}
