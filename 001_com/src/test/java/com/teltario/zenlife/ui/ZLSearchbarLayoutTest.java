package com.teltario.zenlife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.activity.discover.ZLSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search bar: a typed word opens the search screen; voice input (no speech engine here) searches nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class ZLSearchbarLayoutTest {

    @Test
    public void typedWordOpensSearchBlankAndFailedVoiceDoNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZLSearchbarLayout bar = new ZLSearchbarLayout(activity);
        activity.setContentView(bar);
        EditText input = (EditText) bar.findViewById(R.id.searchEt);

        input.setText("   ");
        input.onEditorAction(0);
        bar.findViewById(R.id.micBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        input.setText("天气");
        bar.findViewById(R.id.searchBtn).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZLSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("天气", search.getStringExtra("query"));
    }
}
