package com.teltario.zenlife.ui.gprs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teltario.zenlife.HomeActivity;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The data-use prompt names the app, can't be backed out of, and a refusal leaves the card feed offline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class GprsWarningDialogTest {

    @Test
    public void refusingKeepsTheFeedOffline() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ZLController.launcherScreenChanged(home, true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof GprsWarningDialog);
        String app = home.getString(home.getApplicationInfo().labelRes);
        assertEquals(home.getString(R.string.prompt_gprs_warnning_dialog_text_04, app),
                ((TextView) prompt.findViewById(R.id.text04)).getText().toString());

        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.prompt_gprs_warnning_dialog_button_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(AccountManager.hasPermission(home));
        View feed = home.getFragmentManager().findFragmentById(R.id.zlCardPoolFragment).getView();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.nonetwork).getVisibility());
        assertEquals(View.GONE, feed.findViewById(R.id.cardLv).getVisibility());
    }
}
