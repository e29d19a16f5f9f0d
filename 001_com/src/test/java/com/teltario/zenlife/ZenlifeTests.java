package com.teltario.zenlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.pref.ZenlifePrefs;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * What the life-services tests share. The application is set up once per test JVM (ZLController
 * keeps it process-wide), so each test starts the app's stores afresh on its own application and
 * sets the data-use consent it needs, withdrawing it when done.
 */
public final class ZenlifeTests {

    private ZenlifeTests() {
    }

    public static Application freshApp(boolean consent) {
        Application app = RuntimeEnvironment.getApplication();
        ZLController.appContext = app;
        ZenLifeDatabase.initialize(app);
        ZenlifePrefs.getInstance().clearAll();
        AccountManager.setPermission(app, consent);
        ZLController.refreshAgreedPrompt(consent);
        return app;
    }

    /** The consent is process-wide state: a test that gave it withdraws it when done. */
    public static void withdrawConsent() {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), false);
        ZLController.refreshAgreedPrompt(false);
    }

    /** Runs the main looper until done holds, while the network threads answer; ten seconds at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
