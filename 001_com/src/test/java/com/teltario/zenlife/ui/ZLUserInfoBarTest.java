package com.teltario.zenlife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.activity.mine.ZLUserShareActivity;
import com.teltario.zenlife.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Another user's shares page: the info bar shows that user's name and counts, each in its tap target with its word, with a follow button, and opens none of the own-account pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLUserInfoBarTest {

    private static String text(View bar, int id) {
        return ((TextView) bar.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersBar() {
        User me = new User();
        me.setId("u1");
        AppState.setUserId("u1");
        AppState.setCurrentUser(me);
        User friend = new User();
        friend.setId("u2");
        friend.setNickname("小明");
        friend.setShares(3);
        friend.setSubscribings(5);
        friend.setSubscribers(7);

        Activity friends = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.userShareDetail(friends, friend, false);
        ZLUserShareActivity shares = Robolectric.buildActivity(ZLUserShareActivity.class,
                shadowOf(friends).getNextStartedActivity()).setup().get();
        View bar = shares.findViewById(R.id.userInfoBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("小明", text(bar, R.id.userBarName));
        assertEquals("3", text(bar, R.id.userBarShare));
        assertEquals("5", text(bar, R.id.userBarAttention));
        assertEquals("7", text(bar, R.id.userBarFans));
        assertEquals(shares.getString(R.string.zl_attention), text(bar, R.id.actionBtn));
        // each count stands in its tap target above its word
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup fans = (ViewGroup) bar.findViewById(R.id.userBarFansLayout);
        assertTrue(fans.isShown() && fans.getHeight() > 0);
        assertEquals(shares.getString(R.string.zl_friend_tab_fans), ((TextView) fans.getChildAt(1)).getText().toString());

        bar.findViewById(R.id.userBarFansLayout).performClick();
        bar.findViewById(R.id.userBarPanel).performClick();
        assertNull(shadowOf(shares).getNextStartedActivity());
    }
}
