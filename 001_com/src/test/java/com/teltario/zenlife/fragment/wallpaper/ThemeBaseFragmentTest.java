package com.teltario.zenlife.fragment.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.wallpaper.ZLThemeActivity;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.wallpaper.ZlThemeInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import me.maxwin.view.XListView;
import stubs.server.ReplacementServer;

/** The theme screen's list: a tab's themes newest first, prices on paid ones; a theme opens its detail once signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ThemeBaseFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void newTabThemesOpenOnceSignedIn() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        AppState.setCurrentUser(null);
        ZLThemeActivity themes = Robolectric.buildActivity(ZLThemeActivity.class).setup().get();
        XListView list = (XListView) themes.findViewById(R.id.detailVP).findViewById(R.id.wallpaper_list);
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The "new" tab's four themes, newest first; the paid one shows its price.
        ThemeBaseFragment.StaggeredAdapter adapter = (ThemeBaseFragment.StaggeredAdapter) list.getAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals(107, ((ZlThemeInfo) adapter.getItem(0)).getId());
        View paid = adapter.getView(1, null, list);
        assertEquals(105, ((ZlThemeInfo) adapter.getItem(1)).getId());
        assertEquals("30", ((TextView) paid.findViewById(R.id.zen_money_text)).getText().toString());
        assertEquals(View.GONE, adapter.getView(0, null, list).findViewById(R.id.zen_money_text).getVisibility());

        // Signed out, a theme asks the user to sign in; signed in, it opens its detail.
        list.performItemClick(null, 2, 0);
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(themes.getString(R.string.zl_sign_in), shadowOf(login).getTitle().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppState.setCurrentUser(new User());
        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.teltario.zenlife.activity.wallpaper.ZLThemeDetailActivity", detail.getComponent().getClassName());
        assertEquals(105, detail.getIntExtra("id", 0));
    }
}
