package com.teltario.zenlife.smartinformationcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Telephony;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.pref.ZenlifePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Smart SMS: only messages newer than the last load are read, and a new batch of cards keeps one
 * data-usage card per title, replaces the older one in the list and is announced.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCardHelperTest {

    private static final long[] DATES = {1700000300000L, 1700000200000L, 1700000100000L};

    /** The phone's messages, newest first, those after the date the query names. */
    public static class Messages extends ZenlifeTests.ReadOnlyProvider {
        static final ArrayList<String> SELECTIONS = new ArrayList<String>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            SELECTIONS.add(selection);
            Matcher after = Pattern.compile("date>(\\d+)").matcher(selection);
            long since = after.find() ? Long.parseLong(after.group(1)) : 0;
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; i < DATES.length; i++) {
                if (DATES[i] > since) rows.addRow(new Object[]{DATES[i], "10086", "您本月已用流量" + i + "MB", String.valueOf(i)});
            }
            return rows;
        }
    }

    private static SmsMessageItem card(String id, String title, String content) {
        SmsMessageItem item = new SmsMessageItem();
        item.setMsgId(id);
        item.setTitleNo(title);
        item.setContent(content);
        return item;
    }

    @Test
    public void onlyNewerMessagesAreReadAndTheNewestDataUsageCardWins() {
        Application app = ZenlifeTests.freshApp(false);
        Robolectric.setupContentProvider(Messages.class, Telephony.Sms.CONTENT_URI.getAuthority());
        ZenlifePrefs.getInstance().setSmartSmsLastGetTime(1700000150000L);

        final ArrayList<Object> loaded = new ArrayList<Object>();
        SmsCardHelper.SmsLoadListener listener = new SmsCardHelper.SmsLoadListener() {
            @Override
            public void onMessagesLoaded(ArrayList<SmsMessageItem> items) {
                loaded.add(items);
            }
        };
        SmsCardHelper.loadNewMessages(app, listener);
        assertEquals(1, loaded.size());
        assertEquals(1700000300000L, (long) ZenlifePrefs.getInstance().getSmartSmsLastGetTime());
        // Nothing came since: the listener hears there is nothing new.
        SmsCardHelper.loadNewMessages(app, listener);
        assertEquals(2, loaded.size());
        assertNull(loaded.get(1));
        assertEquals("(date>1700000300000)", Messages.SELECTIONS.get(Messages.SELECTIONS.size() - 1));

        AppState.smartInfoList = new ArrayList<SmsMessageItem>();
        AppState.smartInfoList.add(card("old", "02003001", "上月流量提醒"));
        AppState.smartInfoList.add(card("bill", "01001001", "话费账单"));
        ArrayList<SmsMessageItem> batch = new ArrayList<SmsMessageItem>();
        batch.add(card("new1", "02003001", "您本月已用流量512MB，剩余流量1.5GB，感谢使用"));
        batch.add(card("new2", "02003001", "您本月已用流量100MB"));
        SmsCardHelper.mergeMessages(batch);
        ArrayList<String> ids = new ArrayList<String>();
        for (SmsMessageItem item : AppState.smartInfoList) ids.add(item.getMsgid());
        assertEquals("[new1, bill]", ids.toString());

        SmsCardHelper.showNewCardNotification(app, batch.get(0));
        assertEquals("新卡片：您本月已用流量512MB，剩余流量1.5", AppState.getPushMessages().get(0).getTitle());
    }
}
