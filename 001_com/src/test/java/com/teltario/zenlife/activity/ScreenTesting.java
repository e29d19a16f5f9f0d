package com.teltario.zenlife.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.gg.migumusic.MediaLibrary;
import com.teltario.zenlife.R;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.server.ReplacementServer;
import will.utils.network.images.ImageCacheManager;
import will.utils.network.RequestManager;

/** What the screens' tests share: the consent the app asks for, waiting on the network, logging in. */
public final class ScreenTesting {

    private ScreenTesting() {
    }

    /** The data-use consent, stored as the app's consent prompt stores it. */
    public static void grantConsent() {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
    }

    /**
     * Runs the main looper, its clock moving on as the real one does, until done holds (network
     * replies arrive on other threads), for up to 10 s.
     */
    public static boolean idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper until the app's request queue holds no request: every reply has reached its screen. */
    public static boolean idleUntilAnswered() throws Exception {
        return idleUntilAnswered(null);
    }

    /** The same for the requests with the tag alone (all of them for null). */
    static boolean idleUntilAnswered(Object tag) throws Exception {
        return idleUntil(() -> {
            int[] pending = {0};
            RequestManager.getInstance().getRequestQueue().cancelAll(
                    request -> (tag == null || tag.equals(request.getTag())) && ++pending[0] < 0);
            return pending[0] == 0;
        });
    }

    /**
     * Static state outlives a test here, unlike a process: Robolectric drops the replies still
     * queued for the main thread, and Volley holds a later request for the same address behind
     * them forever. A test that follows another starts on a new queue, and so do the image loaders,
     * which keep the queue they were made with (as the app makes them, once a process).
     */
    public static void newQueue() throws Exception {
        Field queue = RequestManager.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        RequestQueue old = (RequestQueue) queue.get(RequestManager.getInstance());
        if (old != null) {
            old.stop();
        }
        queue.set(RequestManager.getInstance(), null);
        ImageCacheManager.getInstance().init(RuntimeEnvironment.getApplication(), "com.teltario.zenlife",
                (int) Runtime.getRuntime().maxMemory() / 10, 1024 * 1024 * 128, Bitmap.CompressFormat.PNG, 100);
    }

    /** Opens a screen while the server is down, so that its first load fails; the server is back when it returns. */
    public static <T> T openWhileServerDown(Callable<T> open) throws Exception {
        ReplacementServer.stop();
        try {
            T screen = open.call();
            idleUntilAnswered();
            return screen;
        } finally {
            ReplacementServer.start();
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Whether the user sees the view: shown, not 0 px, and wholly inside its window. */
    public static boolean seen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /** Logs in on the log-in screen; returns the screen once the user is stored and the login's subscription check answered. */
    public static ZLUserLoginActivity logIn(String mobile, String password) throws Exception {
        grantConsent();
        ZLUserLoginActivity login = open(ZLUserLoginActivity.class);
        ((EditText) login.findViewById(R.id.userLoginAccountTxt)).setText(mobile);
        ((EditText) login.findViewById(R.id.userLoginPasswordTxt)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.userLoginSureBtn).performClick();
        idleUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        // the login's subscription check answers in this test, not in the next one's set-up
        idleUntilAnswered("SubscribeNotifyDeal");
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

    /**
     * The page asks for a file, the user picks the camera on the screen's sheet and comes back from
     * it without a photo; returns what the page was handed.
     */
    public static Object photoNotTaken(Activity screen, WebView page) {
        return nothingPicked(screen, page, 1);
    }

    /** The same with the sheet's row: 1 the camera, 2 the file picker, left without a file. */
    public static Object nothingPicked(Activity screen, WebView page, int row) {
        MediaLibrary.install(null);
        Object[] chosen = {"none"};
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.content_list)).performItemClick(null, row, row);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        return chosen[0];
    }

    /** A finger's tap, down and up, on the middle of what the user sees of the view: its window hands it to whatever holds that point. */
    public static void tap(View seen) {
        touch(seen, 0, 0, 50);
    }

    /**
     * A finger's drag by dy px (up if negative) from the middle of what the user sees of the view,
     * through its window; the finger rests before it lifts, so nothing flings on.
     */
    public static void drag(View seen, int dy) {
        touch(seen, dy, 10, 1000);
    }

    /** A finger down on the middle of the view, moved by dy px in the given steps, lifted after the given ms. */
    private static void touch(View seen, int dy, int steps, long lift) {
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        float x = at[0] + seen.getWidth() / 2f;
        float y = at[1] + seen.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        seen.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= steps; step++) {
            seen.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / (float) steps, 0));
        }
        seen.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + lift, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
