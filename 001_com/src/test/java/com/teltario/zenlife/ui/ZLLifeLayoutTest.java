package com.teltario.zenlife.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.discover.ZLFindNearActivity;
import com.teltario.zenlife.fragment.ZLCardPoolFragmentTest;
import com.teltario.zenlife.models.LifeApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ReplacementServer;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;

/** The nearby screen's life layout: titled by the road the user is on, it lists the server's life apps; group buying opens its own screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLLifeLayoutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void nearbyLifeAppsWhereTheUserIs() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        MyLocation here = LocationManager2.getInstance().getMyLocation();
        here.city = "上海";
        here.road = "南京路";
        here.timestamp = System.currentTimeMillis();

        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.findNear(card);
        ZLFindNearActivity near = Robolectric.buildActivity(ZLFindNearActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        ZLLifeLayout life = (ZLLifeLayout) near.findViewById(R.id.lifeLayout);
        assertEquals("南京路", ((TextView) life.findViewById(R.id.lifeTitleLayout).findViewById(R.id.titleTv)).getText().toString());
        final GridView apps = (GridView) life.findViewById(R.id.lifeGv);
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                return apps.getAdapter().getCount() > 0;
            }
        });
        assertEquals(4, apps.getAdapter().getCount());

        apps.performItemClick(null, 3, 3);
        Intent opened = shadowOf(near).getNextStartedActivity();
        assertEquals("com.teltario.zenlife.activity.discover.ZLTuangouActivity", opened.getComponent().getClassName());
        assertEquals("团购", ((LifeApp) opened.getSerializableExtra("lifeApp")).name);
    }
}
