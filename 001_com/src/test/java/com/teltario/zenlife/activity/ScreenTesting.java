package com.teltario.zenlife.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.teltario.zenlife.R;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** What the screens' tests share: the consent the app asks for, waiting on the network, logging in. */
public final class ScreenTesting {

    private ScreenTesting() {
    }

    /** The data-use consent, stored as the app's consent prompt stores it. */
    public static void grantConsent() {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
    }

    /** Runs the main looper until done holds (network replies arrive on other threads), for up to 10 s. */
    public static boolean idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Logs in on the log-in screen; returns the screen once the user is stored. */
    public static ZLUserLoginActivity logIn(String mobile, String password) throws Exception {
        grantConsent();
        ZLUserLoginActivity login = open(ZLUserLoginActivity.class);
        ((EditText) login.findViewById(R.id.userLoginAccountTxt)).setText(mobile);
        ((EditText) login.findViewById(R.id.userLoginPasswordTxt)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.userLoginSureBtn).performClick();
        idleUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    /** The alert the screen shows next (not its progress dialog), once it shows. */
    public static AlertDialog alert() throws Exception {
        idleUntil(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    public static String alertMessage() throws Exception {
        return shadowOf(alert()).getMessage().toString();
    }

    public static void pressOk() throws Exception {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
