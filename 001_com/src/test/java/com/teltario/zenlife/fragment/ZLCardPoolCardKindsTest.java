package com.teltario.zenlife.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teltario.zenlife.HomeActivity;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.pref.ZenlifePrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ReplacementServer;

/** Each card of the feed takes its view by its AI id and its data from the server; "more" opens the card's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLCardPoolCardKindsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** AI id, the card's view, how many entries it shows from the server (-1: not checked here). */
    private static final Object[][] CARDS = {
            {"AI28", "MobileLoanViewHolder", 2}, {"AI4", "AppViewHolder", 2}, {"AI6", "AppViewHolder", 4},
            {"AI10", "MyFavorViewHolder", -1}, {"AI11", "LocViewHolder", -1}, {"AI12", "FriendsViewHolder", -1},
            {"AI13", "RadioViewHolder", 3}, {"AI16", "RadioViewHolder", 3}, {"AI19", "CustomStockViewHolder", 6},
            {"AI21", "AppVirGameViewHolder", 2}, {"AI25", "NewsSubscribeViewHolder", -1},
            {"AI27", "MobileLoanViewHolder", 3}, {"AI30", "MobileLoanViewHolder", 2},
            {"AI33", "MobileLoanViewHolder", 2}, {"AI7", "SmallPosterViewHolder", 2}};

    private static int shown(View card) {
        for (int id : new int[]{R.id.dataGv, R.id.radioGv, R.id.rowGv}) {
            View list = card.findViewById(id);
            if (list instanceof AdapterView) return ((AdapterView<?>) list).getAdapter().getCount();
        }
        // a banner carousel shows one dot per banner
        return ((ViewGroup) card.findViewById(R.id.pointLayout)).getChildCount();
    }

    private static void layOut(RecyclerView cardLv) {
        cardLv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        cardLv.layout(0, 0, 480, 100000);
    }

    @Test
    public void everyCardKindFromTheServer() throws Exception {
        // The user added every card of a catalog fetched earlier (the ad banner is put first).
        StringBuilder cards = new StringBuilder("[");
        for (Object[] c : CARDS) {
            cards.append(cards.length() > 1 ? "," : "").append("{\"id\":\"c").append(c[0]).append("\",\"category\":{\"id\":\"")
                    .append(c[0]).append("\"},\"title\":\"").append(c[0]).append("\",\"albumId\":\"album-").append(c[0])
                    .append("\",\"layout\":1,\"isDefault\":true}");
        }
        String list = cards.append(']').toString();
        ZenLifeDatabase.saveCache("cardCategorys", null, list, System.currentTimeMillis());
        ZenlifePrefs.getInstance().setWidgetCardsAdded(list);
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView cardLv = (RecyclerView) home.getFragmentManager()
                .findFragmentById(R.id.zlCardPoolFragment).getView().findViewById(R.id.cardLv);
        ZLCardPoolFragmentTest.runStartedServices();
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                layOut(cardLv);
                for (int i = 0; i < CARDS.length; i++) {
                    RecyclerView.ViewHolder h = cardLv.findViewHolderForAdapterPosition(i);
                    if (h == null || (Integer) CARDS[i][2] > 0 && shown(h.itemView) == 0) return false;
                }
                return true;
            }
        });
        assertEquals(CARDS.length, cardLv.getAdapter().getItemCount());
        layOut(cardLv);
        for (int i = 0; i < CARDS.length; i++) {
            View card = cardLv.findViewHolderForAdapterPosition(i).itemView;
            String id = (String) CARDS[i][0];
            assertEquals(id, CARDS[i][1], cardLv.findViewHolderForAdapterPosition(i).getClass().getSimpleName());
            if ((Integer) CARDS[i][2] >= 0) assertEquals(id, CARDS[i][2], shown(card));
        }
        // Favourites and friends' shares ask a signed-out user to log in.
        View favor = cardLv.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(home.getString(R.string.login_to_get_content), ((TextView) favor.findViewById(R.id.noDataTv)).getText().toString());

        // "More" opens each card's own screen.
        Object[][] more = {{1, "com.teltario.zenlife.appcenter.activity.ZLAppGames"}, {2, "com.teltario.zenlife.appcenter.activity.ZlAppShopActivity"},
                {6, "com.gg.migumusic.activity.MainActivity"}, {4, "com.teltario.zenlife.activity.discover.ZLFindNearActivity"}};
        for (Object[] m : more) {
            cardLv.findViewHolderForAdapterPosition((Integer) m[0]).itemView.findViewById(R.id.moreLayout).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(String.valueOf(m[1]), m[1], opened.getComponent().getClassName());
        }
    }
}
