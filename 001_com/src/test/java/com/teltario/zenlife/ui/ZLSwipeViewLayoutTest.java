package com.teltario.zenlife.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.activity.mine.ZLDownloadInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The downloads screen's swipe tabs: the screen opens on the tab it is asked for, and a tapped tab brings its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLSwipeViewLayoutTest {

    private static int titleColour(LinearLayout tabs, int i) {
        return ((TextView) tabs.getChildAt(i).findViewById(R.id.tabTitle)).getCurrentTextColor();
    }

    @Test
    public void tabsFollowThePages() {
        // the download service's notification opens the downloading tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZLDownloadInfoActivity.class).putExtra("downloading", true);
        ZLDownloadInfoActivity downloads = Robolectric.buildActivity(ZLDownloadInfoActivity.class, intent).setup().get();
        ZLSwipeViewLayout swipe = (ZLSwipeViewLayout) downloads.findViewById(R.id.tabWebPager);
        LinearLayout tabs = (LinearLayout) swipe.findViewById(R.id.tabLinearLayout);
        int selected = downloads.getResources().getColor(R.color.zl_magic_theme_desc_blue);
        int other = downloads.getResources().getColor(R.color.zl_magic_theme);

        assertEquals(2, tabs.getChildCount());
        assertEquals(downloads.getString(R.string.zl_in_downloading),
                ((TextView) tabs.getChildAt(1).findViewById(R.id.tabTitle)).getText().toString());
        assertEquals(1, swipe.getCurrentPage());
        assertEquals(selected, titleColour(tabs, 1));
        assertEquals(other, titleColour(tabs, 0));

        tabs.getChildAt(0).performClick();
        assertEquals(0, swipe.getCurrentPage());
        assertEquals(selected, titleColour(tabs, 0));
        assertEquals(other, titleColour(tabs, 1));
    }
}
