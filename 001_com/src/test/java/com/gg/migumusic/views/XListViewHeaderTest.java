package com.gg.migumusic.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.gg.migumusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XListViewHeaderTest {

    @Test
    public void loadingStateShowsTheSpinnerInTheInflatedHeader() {
        XListViewHeader header = new XListViewHeader(RuntimeEnvironment.getApplication());
        header.setState(XListViewHeader.STATE_LOADING);

        assertEquals(View.VISIBLE, header.findViewById(R.id.xlistview_header_progressbar).getVisibility());
        assertEquals(View.INVISIBLE, header.findViewById(R.id.xlistview_header_arrow).getVisibility());
        assertEquals("加载中...", ((TextView) header.findViewById(R.id.xlistview_header_hint_textview)).getText().toString());
    }
}
