package will.utils.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.teltario.zenlife.ZenlifeTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import will.utils.PinyinHelper;

/** Contact search: matches by name come first, then by the pinyin of Chinese names, each with its number. */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {

    private static final String[][] PEOPLE = {
            {"1", "张三", "13800000001"}, {"2", "李张", "13800000002"}, {"3", "Zhang Wei", "13800000003"}, {"4", "王五", "13800000004"}};

    /** The phone's contacts: the name filter matches names and their pinyin, as the phone's own does. */
    public static class Contacts extends ZenlifeTests.ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.Contacts.CONTENT_FILTER_URI.toString())) {
                String filter = uri.getLastPathSegment().toLowerCase();
                MatrixCursor ids = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
                for (String[] p : PEOPLE) {
                    if (p[1].toLowerCase().contains(filter) || PinyinHelper.getInstance().toPinyin(p[1]).contains(filter)) {
                        ids.addRow(new Object[]{p[0]});
                    }
                }
                return ids;
            }
            MatrixCursor rows = new MatrixCursor(projection);
            Matcher in = Pattern.compile("in \\(([0-9,]+)\\)").matcher(selection);
            List<String> wanted = new ArrayList<String>();
            while (in.find()) {
                for (String id : in.group(1).split(",")) wanted.add(id);
            }
            for (String[] p : PEOPLE) {
                if (wanted.contains(p[0])) rows.addRow(new Object[]{p[0], p[1], null, p[2], null});
            }
            return rows;
        }
    }

    private static List<String> search(String prefix) {
        final List<String> found = new ArrayList<String>();
        final boolean[] done = new boolean[1];
        ContactSearch.getInstance().searchContacts(prefix, new ContactSearch.ContactsCallback() {
            @Override
            public void onContactsLoaded(ArrayList<Contact> contacts) {
                if (contacts != null) {
                    for (Contact c : contacts) found.add(c.getDisplayName() + " " + c.getShowInfo());
                }
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return found;
    }

    @Test
    public void namesComeBeforePinyinMatchesAndEachShowsItsNumber() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContactSearch.getInstance().setContext(RuntimeEnvironment.getApplication());

        assertEquals("[Zhang Wei 13800000003, 张三 13800000001, 李张 13800000002]", search("zhang").toString());
        assertEquals("[张三 13800000001]", search("张三").toString());
        assertEquals("[]", search("zhao").toString());
    }
}
