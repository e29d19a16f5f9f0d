package com.teltario.zenlife.ui.actionsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActionSheetTest {

    private final List<Integer> picked = new ArrayList<Integer>();

    private ListView show(Activity activity, String title, String exit) {
        Dialog dialog = ListActionSheet.show(activity, title, new String[]{"拨打 123", "拨打 456"}, exit,
                new ListActionSheet.OnMenuSelectListener() {
                    @Override
                    public void onSelect(int id) {
                        picked.add(id);
                    }
                });
        assertTrue(dialog.isShowing());
        ListView list = (ListView) dialog.findViewById(R.id.content_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Rows are title, items, exit, cancel; a pick reports the item's index, title rows excepted. */
    @Test
    public void picksMapRowsToMenuIndexes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ListView withTitle = show(activity, "拨打电话", "退出");
        assertEquals(5, withTitle.getAdapter().getCount());
        assertFalse(withTitle.getAdapter().isEnabled(0));
        TextView row = (TextView) withTitle.getAdapter().getView(2, null, withTitle).findViewById(R.id.popup_text);
        assertEquals("拨打 456", row.getText().toString());
        withTitle.performItemClick(null, 2, 2);
        withTitle.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();

        ListView plain = show(activity, null, null);
        assertEquals(3, plain.getAdapter().getCount());
        plain.performItemClick(null, 0, 0);
        plain.performItemClick(null, 2, 2);

        // second item, exit (= items.length), first item, cancel without exit (= items.length)
        assertEquals(java.util.Arrays.asList(1, 2, 0, 2), picked);
    }
}
