package com.teltario.zenlife.appwidget.msgsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.activity.more.ZLSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Choosing, from the settings, which apps' messages the main window widget shows. */
@RunWith(RobolectricTestRunner.class)
public class MsgSettingActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ZLController.init(app);
    }

    @Test
    public void uncheckedAppIsSavedAsHiddenAndOthersStayShown() {
        ZLSettingActivity settings = Robolectric.buildActivity(ZLSettingActivity.class).setup().get();
        settings.onOptionClick(null, null, 1, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgSettingActivity.class.getName(), opened.getComponent().getClassName());

        MsgSettingActivity screen = Robolectric.buildActivity(MsgSettingActivity.class, opened).setup().get();
        ListView list = screen.findViewById(R.id.msglist);
        int last = list.getAdapter().getCount() - 1;
        // this app's own push messages are the last row, checked until the user says otherwise
        assertTrue(((MsgSettingAdapter) list.getAdapter()).isSelected(last));
        shadowOf(list).performItemClick(last);
        screen.findViewById(R.id.save_id).performClick();

        Map<String, Boolean> saved = MsgFilterStore.loadFilter(app);
        assertFalse(MsgFilterStore.isChecked(saved, app.getPackageName()));
        assertTrue(MsgFilterStore.isChecked(saved, "com.example.never.saved"));
        assertTrue(screen.isFinishing());
    }
}
