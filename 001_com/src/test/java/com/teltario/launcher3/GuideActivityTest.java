package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltario.launcher3.guide.GuideActivity;
import com.teltario.launcher3.guide.GuideConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * A feature guide shows its module's texts and hands the guide's name back when entered.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void showsTheGuideAndReturnsItsName() {
        Intent start = new Intent().putExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME, GuideConstants.GUIDE_MORE);
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, start).setup();
        Activity guide = controller.get();
        assertEquals(guide.getString(R.string.more_app),
                ((TextView) guide.findViewById(R.id.moduleName)).getText().toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.details1).getVisibility());

        guide.findViewById(R.id.enterModule).performClick();
        assertEquals(true, guide.isFinishing());
        Intent result = Shadows.shadowOf(guide).getResultIntent();
        assertEquals(GuideConstants.GUIDE_MORE, result.getStringExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME));
    }

    @Test
    public void unknownGuideHidesTheDetails() {
        Intent start = new Intent().putExtra(GuideConstants.EXTRA_GUIDE_CLS_NAME, "asus.unknown");
        Activity guide = Robolectric.buildActivity(GuideActivity.class, start).setup().get();
        assertEquals(View.GONE, guide.findViewById(R.id.details1).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.details2).getVisibility());
    }
}
