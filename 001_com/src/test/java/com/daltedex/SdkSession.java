package com.daltedex;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.daltedex.eden.Activator;
import com.teltario.daltedex.DalteDexSDKUtils;

import org.robolectric.RuntimeEnvironment;

/**
 * The SDK as its host starts it: the shipped data copied from the assets, the service started on
 * it, and the first activation (which PhoneService starts by itself) waited for, so that no
 * activation is still running when the test stops the SDK.
 */
final class SdkSession {

    private SdkSession() {
    }

    static Context start() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        assertTrue(DalteDexSDKUtils.copySDK(ctx));
        assertTrue(DalteDexSDKUtils.initSdk(ctx, "", "", null));
        await(new Condition() {
            public boolean met() {
                return !Activator.getToken().isEmpty();
            }
        });
        return ctx;
    }

    static void stop() {
        DalteDexSDKUtils.deinitSdk();
    }

    interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds (work of other threads included), 10 s at most. */
    static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
