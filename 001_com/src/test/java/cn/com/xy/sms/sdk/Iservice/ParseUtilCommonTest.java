package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ParseUtilCommonTest {

    private static Map<String, Object> cm(String msg, String[] fields, Map<String, String> ends,
            Map<String, String> context, String province) throws Exception {
        return ParseUtilCommon.cm(msg, fields, "02003002", "01010101", "duoqu", new HashMap<String, String>(),
                "op_netflow_", ends, context, province, "流量", null, null, null,
                new String[] {"op_netflow_opname", "中国移动"});
    }

    @Test
    public void keywordChecksNeedOneWantedPhraseAndNoUnwantedOne() {
        assertTrue(ParseUtilCommon.isValidMsg("本月已消费58元", "话费,已消费", "", ","));
        assertFalse(ParseUtilCommon.isValidMsg("本月已消费58元", "话费,剩余", "", ","));
        assertFalse(ParseUtilCommon.isValidMsg("已成功订购，本月已消费58元", "已消费", "已成功订购", ","));
        assertTrue(ParseUtilCommon.isValidMsg("任何短信", "", "", ","));
        assertFalse(ParseUtilCommon.isValidMsg(null, "", "", ","));
    }

    @Test
    public void aGroupMatchesOnlyWithTheGroupsItRestsOn() {
        Map<String, String[]> groups = new HashMap<String, String[]>();
        groups.put("deft", new String[] {"true"});
        groups.put("k_a", new String[] {"true", "deft"});
        groups.put("k_b", new String[] {"false", "deft"});
        groups.put("k_c", new String[] {"true", "k_b"});
        groups.put("k_d", new String[] {"true", "missing"});
        assertTrue(ParseUtilCommon.isValidMatch(groups, "k_a"));
        assertTrue(ParseUtilCommon.isValidMatch(groups, "k_a,k_d"));
        assertFalse(ParseUtilCommon.isValidMatch(groups, "k_a,k_b"));
        assertFalse(ParseUtilCommon.isValidMatch(groups, "k_c"));
        assertFalse(ParseUtilCommon.isValidMatch(groups, "k_a,k_nope"));
    }

    @Test
    public void valuesAreTakenInTemplateOrderAfterTheirWords() throws Exception {
        String msg = "截至05月10日，您已用流量1.2GB，套餐共5GB，剩余流量3.8GB。";
        Map<String, Object> map = cm(msg, new String[] {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain"},
                null, null, "*");
        assertEquals("05月10日", map.get("op_netflow_date"));
        assertEquals("1.2GB", map.get("op_netflow_p_used"));
        assertEquals("3.8GB", map.get("op_netflow_p_remain"));
        assertEquals("02003002", map.get("title_num"));
        assertEquals("01010101", map.get("mactchs_id"));
        assertEquals("中国移动", map.get("op_netflow_opname"));
        assertTrue(ParseUtilCommon.isValid(map));

        assertNull("what is left comes after what is used", cm(msg,
                new String[] {"op_netflow_p_remain", "op_netflow_p_used"}, null, null, "*"));
        assertNull("a scope must be named", cm(msg, new String[] {"op_netflow_p_u_domestic"}, null, null, "*"));
    }

    @Test
    public void markedFieldsMayBeMissingButNoOtherOne() throws Exception {
        String msg = "您已用流量1.2GB。";
        Map<String, Object> map = cm(msg, new String[] {"*op_netflow_date", "op_netflow_p_used", "op_netflow_ad_content_arr"},
                null, null, "");
        assertEquals("1.2GB", map.get("op_netflow_p_used"));
        assertFalse(map.containsKey("op_netflow_date"));
        assertNull(cm(msg, new String[] {"op_netflow_date", "op_netflow_p_used"}, null, null, ""));

        Map<String, Object> points = ParseUtilCommon.cm("本月消费合计68.50元，本月新增积分68分，可用积分2350分。",
                new String[] {"op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_addpoint",
                        "*op_billreminders_Mvalue", "*op_billreminders_availablepoint"}, "02009002", "01010101", "",
                new HashMap<String, String>(), "op_billreminders_", null, null, "", "账单", null, null, null, null);
        assertEquals("68.50", points.get("op_billreminders_totalcharge"));
        assertEquals("68", points.get("op_billreminders_addpoint"));
        assertEquals("2350", points.get("op_billreminders_availablepoint"));
        assertFalse(points.containsKey("op_billreminders_Mvalue"));
    }

    @Test
    public void aUnitFollowsItsAmountAndATextRunsToItsEnd() throws Exception {
        Map<String, String> ends = new HashMap<String, String>();
        ends.put("op_netflow_detail", "分钟|条");
        String msg = "套餐外上网费12.50元，其中国内通话100分钟，温馨提示：流量不清零。";
        Map<String, Object> map = cm(msg, new String[] {"op_netflow_netflowoverfee", "op_netflow_unit",
                "op_netflow_detail", "op_netflow_warning"}, ends, null, "");
        assertEquals("12.50", map.get("op_netflow_netflowoverfee"));
        assertEquals("元", map.get("op_netflow_unit"));
        assertEquals("其中国内通话100分钟", map.get("op_netflow_detail"));
        assertEquals("流量不清零", map.get("op_netflow_warning"));
        assertNull(cm("费用12.50，合计元", new String[] {"op_netflow_netflowoverfee", "op_netflow_unit"}, null, null, ""));
    }

    @Test
    public void aFieldNamedTwiceKeepsBothValues() throws Exception {
        Map<String, Object> map = cm("剩余省内流量1GB，剩余省内闲时流量2GB", new String[] {"op_netflow_p_r_provincial",
                "op_netflow_p_r_provincial"}, null, null, "");
        assertEquals("1GB__ARR__2GB", map.get("op_netflow_p_r_provincial"));
    }

    @Test
    public void aProvincesTemplateNeedsThatProvinceAndASettledSceneBreaks() throws Exception {
        Map<String, String> context = new HashMap<String, String>();
        context.put(ParseUtilCommon.KEY_PROVINCE, "北京");
        String[] fields = {"op_netflow_p_used"};
        assertNull(cm("已用流量1GB", fields, null, context, "广西"));
        context.put(ParseUtilCommon.KEY_PROVINCE, "广西");
        assertEquals("1GB", cm("已用流量1GB", fields, null, context, "广西").get("op_netflow_p_used"));

        context.put(ParseUtilCommon.KEY_BREAK_SCENES, "02003001, 02003004");
        assertTrue(ParseUtilCommon.sameSceneBreak(context, "02003004"));
        assertFalse(ParseUtilCommon.sameSceneBreak(context, "02003002"));
        assertFalse(ParseUtilCommon.sameSceneBreak(null, "02003002"));
    }
}
