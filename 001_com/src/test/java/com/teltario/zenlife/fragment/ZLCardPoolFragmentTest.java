package com.teltario.zenlife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.ServerSetting;
import com.teltario.zenlife.HomeActivity;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLAlbumItemsActivity;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.service.AppService;
import com.teltario.zenlife.ui.ZLAlbumsLvLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ReplacementServer;
import will.utils.network.images.ImageCacheManager;

/** The home card feed: after the data-use consent the card list and each card's data come from the server, an item shows its poster from the image cache; a card's "more" lists its album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLCardPoolFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    public interface Check {
        boolean done();
    }

    public static void waitFor(Check check) throws InterruptedException {
        for (int i = 0; i < 200 && !check.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (AppService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(AppService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void consentThenCardsAndTheirAlbumFromTheServer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ZLCardPoolFragment fragment = (ZLCardPoolFragment) home.getFragmentManager().findFragmentById(R.id.zlCardPoolFragment);
        final View root = fragment.getView();
        final RecyclerView cardLv = (RecyclerView) root.findViewById(R.id.cardLv);
        // Without consent no card is asked for and the retry view stands in for the list.
        assertEquals(View.VISIBLE, root.findViewById(R.id.nonetwork).getVisibility());
        assertEquals(View.GONE, cardLv.getVisibility());

        ZLController.launcherScreenChanged(home, true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        prompt.findViewById(R.id.prompt_gprs_warnning_dialog_button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();

        waitFor(new Check() {
            @Override
            public boolean done() {
                return cardLv.getAdapter().getItemCount() > 0;
            }
        });
        // The default cards of the server's card list: apps, games and news.
        assertEquals(View.VISIBLE, cardLv.getVisibility());
        assertEquals(3, cardLv.getAdapter().getItemCount());

        cardLv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        cardLv.layout(0, 0, 480, 20000);
        final RecyclerView.ViewHolder news = cardLv.findViewHolderForAdapterPosition(2);
        assertNotNull(news);
        assertEquals("新闻", ((TextView) news.itemView.findViewById(R.id.titleTv)).getText().toString());
        // The news card's album is the server's album of category AI7, shown item by item.
        waitFor(new Check() {
            @Override
            public boolean done() {
                ListView items = (ListView) cardLv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dataGv);
                return items.getAdapter() != null && items.getAdapter().getCount() > 0;
            }
        });
        ListView items = (ListView) cardLv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dataGv);
        // A card shows the first two of the album's four items.
        assertEquals(2, items.getAdapter().getCount());
        cardLv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        cardLv.layout(0, 0, 480, 20000);
        View title = items.getChildAt(0).findViewById(R.id.nameTv);
        assertEquals("新闻 1", ((TextView) title).getText().toString());
        // The first item's poster, downloaded from where the server points it, stays on its laid-out cell.
        final String posterAt = ServerSetting.url("http://content.example/poster/AI7-1.png");
        waitFor(new Check() {
            @Override
            public boolean done() {
                return ImageCacheManager.getInstance().getBitmap(posterAt, false) != null;
            }
        });
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 480, items.getMeasuredHeight());
        Drawable poster = ((ImageView) items.getChildAt(0).findViewById(R.id.appIconIv)).getDrawable();
        assertTrue(poster instanceof BitmapDrawable
                && ImageCacheManager.getInstance().getBitmap(posterAt, false).sameAs(((BitmapDrawable) poster).getBitmap()));

        // Tapping an item where its title shows opens its page through ZLActivityManager.
        Rect at = new Rect();
        title.getDrawingRect(at);
        items.offsetDescendantRectToMyCoords(title, at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            items.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.teltario.zenlife.ZLNewsCardBrowserActivity", opened.getComponent().getClassName());
        assertEquals("http://content.example/item/AI7-1", opened.getStringExtra("url"));

        // The card's "查看更多" opens the album's items page, which lists all four of its items.
        news.itemView.findViewById(R.id.moreLayout).performClick();
        ZLAlbumItemsActivity page = Robolectric.buildActivity(ZLAlbumItemsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final ZLAlbumsLvLayout<?> pageItems = (ZLAlbumsLvLayout<?>) page.findViewById(R.id.itemsLayout);
        waitFor(new Check() {
            @Override
            public boolean done() {
                return pageItems.hasData();
            }
        });
        assertEquals(4, pageItems.getData().get(0).getItems().size());
    }
}
