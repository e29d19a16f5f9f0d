package com.teltario.zenlife.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLItem;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Sharing an item: a signed-out user is sent to sign in and the share goes on after it; a
 * signed-in user picks an app that shares the item's title and link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareQueryActivityTest {

    private static Intent openShare(ZLItem item) {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.openShareQuery(card, item);
        return shadowOf(card).getNextStartedActivity();
    }

    @Test
    public void anItemIsSharedWithItsTitleAndLinkOnceSignedIn() {
        Application app = ZenlifeTests.freshApp(false);
        ZLItem item = new ZLItem();
        item.setId("i1");
        item.setTitle("周末去哪儿");
        item.setSource("http://portal.example/item/i1");

        AppState.setCurrentUser(null);
        Intent open = openShare(item);
        assertEquals(ShareQueryActivity.class.getName(), open.getComponent().getClassName());
        ShareQueryActivity signedOut = Robolectric.buildActivity(ShareQueryActivity.class, open).setup().get();
        assertEquals(ZLUserLoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        // Once the user has signed in, the share goes on.
        AppState.setCurrentUser(new User());
        EventBus.getDefault().post(new Event<Object>(13));
        Intent resumed = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareQueryActivity.class.getName(), resumed.getComponent().getClassName());
        assertEquals("i1", ((ZLItem) resumed.getSerializableExtra("zlInfo")).getId());

        try {
            ActivityController<ShareQueryActivity> share = Robolectric.buildActivity(ShareQueryActivity.class, openShare(item)).setup();
            Intent chooser = shadowOf(share.get()).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("周末去哪儿 http://portal.example/item/i1", send.getStringExtra(Intent.EXTRA_TEXT));

            // Back from the chosen app, the share screen closes.
            share.pause().resume();
            assertTrue(share.get().isFinishing());
        } finally {
            AppState.setCurrentUser(null);
        }
    }
}
