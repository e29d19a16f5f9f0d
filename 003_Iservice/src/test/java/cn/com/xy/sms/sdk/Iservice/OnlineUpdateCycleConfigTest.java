package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.xy.sms.sdk.dex.DexUtil;

import org.json.JSONArray;
import org.junit.Test;

public class OnlineUpdateCycleConfigTest {

    @Test
    public void theSdkReadsItsCyclesFromThePluginItLoadsByName() {
        assertEquals(10 * 60 * 1000L, DexUtil.getUpdateCycleByType(6, 1L));
        assertEquals(30L * 24 * 3600 * 1000, DexUtil.getUpdateCycleByType(37, 1L));
        assertEquals(86400000L, DexUtil.getUpdateCycleByType(43, 86400000L));
    }

    @Test
    public void switchesDependOnTheBrand() {
        OnlineUpdateCycleConfig config = new OnlineUpdateCycleConfig();
        assertTrue(config.geOnOffByType(2, "CNSAMSUNG"));
        assertFalse(config.geOnOffByType(3, "CNSAMSUNG"));
        assertTrue(config.geOnOffByType(3, "SMARTISAN"));
        assertFalse(config.geOnOffByType(2, "SMARTISAN"));
        assertTrue(config.geOnOffByType(2, "OTHER"));
        assertFalse(config.geOnOffByType(2, ""));
    }

    @Test
    public void theMenuHoldsTheEntriesItsFlagsAskFor() throws Exception {
        OnlineUpdateCycleConfig config = new OnlineUpdateCycleConfig();
        JSONArray both = config.getConfigByType(2, "OTHER", "", "", 6);
        assertEquals(2, both.length());
        assertEquals("WEB_ABOUT", both.getJSONObject(0).getString("type"));
        assertEquals("WM_RELOAD", both.getJSONObject(1).getString("web_menu_type"));
        assertEquals(1, config.getConfigByType(2, "OTHER", "", "", 2).length());
        assertEquals(0, config.getConfigByType(2, "OTHER", "", "", 1).length());
        assertEquals(1, config.getConfigByType(3, "OTHER", "", "", 0).length());
        assertNull(config.getConfigByType(2, null, "", "", 6));
    }
}
