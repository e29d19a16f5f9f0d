package elmero.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.c.Pools;

import com.zentezo.mmupdatesdk.net.StringUtil2;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void hashIsLowercaseHexOfTheDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.hash("MD5", "abc"));
        assertEquals("", HashUtil.hash("NO-SUCH", "abc"));
    }

    @Test
    public void equalityHelpersTreatNullAndEmptyAlike() {
        assertTrue(EqualsUtil.equalStringsOrEmpty(null, ""));
        assertFalse(EqualsUtil.equalStrings(null, ""));
        assertTrue(EqualsUtil.equalStringArrays(null, new String[0]));
        assertFalse(EqualsUtil.equalObjectArrays(new Object[]{1}, new Object[]{1L}));
        BasicClientCookie a = new BasicClientCookie("sid", "1");
        BasicClientCookie b = new BasicClientCookie("sid", "1");
        b.setValue("2");
        assertTrue(EqualsUtil.equalCookies(a, b));
        b.setDomain("other.test");
        assertFalse(EqualsUtil.equalCookies(a, b));
    }

    @Test
    public void stringUtilConvertsBytesAndSplitsCsv() {
        assertArrayEquals(new byte[]{1, 2, 3, 4}, StringUtil2.intToBytes(0x01020304));
        assertEquals(0x01020304, StringUtil2.bytesToInt(new byte[]{1, 2, 3, 4}, 0));
        assertEquals(-2, StringUtil2.bytesToShort(new byte[]{(byte) 0xff, (byte) 0xfe}, 0));
        assertEquals("0aff", StringUtil2.bytesToHex(StringUtil2.hexToBytes("0aff")));
        assertEquals(0, StringUtil2.parseIntSafe("x"));

        Vector rows = StringUtil2.parseCsvRows(new ByteArrayInputStream("a,b,c\r\nd,e\r\n".getBytes()), "UTF-8");
        assertEquals(2, rows.size());
        assertEquals("[a, b, c]", rows.get(0).toString());
        assertEquals("[d, e]", rows.get(1).toString());
    }

    @Test
    public void poolHandsBackTheLastReleasedAndRefusesWhenFull() {
        Pools.SynchronizedPool<Object> pool = new Pools.SynchronizedPool<Object>(1);
        assertNull(pool.acquire());
        Object first = new Object();
        assertTrue(pool.release(first));
        assertFalse(pool.release(new Object()));
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
        try {
            pool.release(first);
            pool.release(first);
        } catch (IllegalStateException expected) {
            return;
        }
        throw new AssertionError("double release accepted");
    }
}
