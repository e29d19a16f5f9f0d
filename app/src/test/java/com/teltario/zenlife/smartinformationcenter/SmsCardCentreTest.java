package com.teltario.zenlife.smartinformationcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.launcher3.Launcher;
import com.teltario.launcher3.Workspace;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.activity.SmartInformationCenterActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SMS card job in the program as it starts, with all four parts: messages that reach the inbox
 * become cards with their values in the card centre that the home screen's pull-down opens; a tap
 * on a card shows its SMS, a second tap the card again.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCardCentreTest {

    private static final String DATA = "尊敬的13800138000客户，截至05月10日12时，您当月已用流量512.00MB，剩余流量1.50GB。中国移动";
    private static final String BILL = "尊敬的客户，截至05月10日，您本月已消费58.20元，当前可用余额12.30元。【中国联通】";

    /** The phone's SMS store, holding two messages received after the start. */
    public static class Inbox extends ZenlifeTests.ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            long received = System.currentTimeMillis() + 1000;
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{received + 1, "10010", BILL, "2"});
            rows.addRow(new Object[]{received, "10086", DATA, "1"});
            return rows;
        }
    }

    @Test
    public void inboxSmsBecomeCardsThatFlipToTheirSmsAndBack() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Robolectric.setupContentProvider(Inbox.class, "sms");
        launcher.getContentResolver().notifyChange(Telephony.MmsSms.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ZenlifeTests.await(() -> AppState.smartInfoList.size() == 2);

        Workspace workspace = launcher.getWorkspace();
        long t = SystemClock.uptimeMillis();
        workspace.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        workspace.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, workspace.getHeight() / 2f, 0));
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SmartInformationCenterActivity.class.getName(), opened.getComponent().getClassName());
        SmartInformationCenterActivity centre = Robolectric.buildActivity(SmartInformationCenterActivity.class, opened)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView cards = (ListView) centre.findViewById(R.id.cardList);

        // newest first: the bill, then the data usage, each with its values
        View row = cards.getChildAt(0);
        ViewGroup container = (ViewGroup) row.findViewById(R.id.container);
        View bill = container.getChildAt(0);
        assertEquals("中国联通", text(bill, R.id.duoqu_head2_title));
        assertEquals("58.20元", text(((ViewGroup) bill.findViewById(R.id.duoqu_vert_list)).getChildAt(1)));

        container.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View body = row.findViewById(R.id.duoqu_sms_body_layout);
        assertEquals(BILL, text(body, R.id.duoqu_sms_content));
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        body.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, body.getVisibility());

        cards.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        View data = ((ViewGroup) cards.getChildAt(1 - cards.getFirstVisiblePosition()).findViewById(R.id.container)).getChildAt(0);
        assertEquals("流量", text(data, R.id.duoqu_head2_name));
        assertEquals("1.50GB", text(((ViewGroup) data.findViewById(R.id.duoqu_vert_list)).getChildAt(1)));
    }

    private static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
