package com.teltario.zenlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.pref.ZenlifePrefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * What the life-services tests share. The application is set up once per test JVM (ZLController
 * keeps it process-wide), so each test starts the app's stores afresh on its own application and
 * sets the data-use consent it needs, withdrawing it when done; the device's network, and waiting
 * for the server's answers.
 */
public final class ZenlifeTests {

    private ZenlifeTests() {
    }

    public static Application freshApp(boolean consent) {
        Application app = RuntimeEnvironment.getApplication();
        ZLController.appContext = app;
        ZenLifeDatabase.initialize(app);
        ZenlifePrefs.getInstance().clearAll();
        consent(consent);
        return app;
    }

    /** The data-use consent, stored as the app's consent prompt stores it and known to the running app. */
    public static void consent(boolean given) {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), given);
        ZLController.refreshAgreedPrompt(given);
    }

    /** The consent is process-wide state: a test that gave it withdraws it when done. */
    public static void withdrawConsent() {
        consent(false);
    }

    /** The device's active network: connected, of the given type ("WIFI", "MOBILE"). */
    public static void network(int type, String name) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
    }

    /** Runs the main looper until done holds, while the network threads answer; ten seconds at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        await(10000, done);
    }

    /** Runs the main looper until done holds, while the network threads answer; fails after millis. */
    public static void await(long millis, Callable<Boolean> done) throws Exception {
        if (!waitFor(millis, done)) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs the main looper until done holds, while the network threads answer; whether it held within millis. */
    public static boolean waitFor(long millis, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return true;
    }

    /** A provider standing in for one of the phone's own, for reading alone: it takes no writes. */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
