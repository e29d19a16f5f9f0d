package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;

import com.teltario.launcher3.adapter.BatchUninstallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * Message 100 asks about a list of apps; each installed one is answered with 200 and its count.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchUninstallServiceTest {

    @Test
    public void answersEachInstalledAppWith200() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        BatchUninstallService service = Robolectric.setupService(BatchUninstallService.class);
        Messenger messenger = new Messenger(service.onBind(new Intent()));
        final ArrayList<Message> replies = new ArrayList<Message>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });

        ArrayList<Parcelable> apps = new ArrayList<Parcelable>();
        apps.add(new ComponentName("com.example.installed", "com.example.installed.Main"));
        apps.add(new ComponentName("com.example.missing", "com.example.missing.Main"));
        Message request = Message.obtain(null, 100);
        request.obj = new Intent().putParcelableArrayListExtra("apps", apps);
        request.replyTo = client;
        messenger.send(request);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        assertEquals(200, replies.get(0).what);
        assertEquals(0, replies.get(0).arg1);
    }
}
