package com.teltario.launcher3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.teltario.launcher3.adapter.PackageClearReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system broadcasts the manifest routes to the launcher: its own data being cleared, and a
 * new user's first start.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherReceiversTest {

    private static boolean reaches(Intent intent, Class<? extends BroadcastReceiver> receiver) {
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent)) {
            if (receiver.isInstance(r)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dataClearedAndUserInitializeReachTheirReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        Intent cleared = new Intent(Intent.ACTION_PACKAGE_DATA_CLEARED, Uri.parse("package:com.teltario.launcher3"));
        Intent userInit = new Intent("android.intent.action.USER_INITIALIZE");
        assertTrue(reaches(cleared, PackageClearReceiver.class));
        assertTrue(reaches(userInit, UserInitializeReceiver.class));
        app.sendBroadcast(cleared);
        app.sendBroadcast(userInit);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
