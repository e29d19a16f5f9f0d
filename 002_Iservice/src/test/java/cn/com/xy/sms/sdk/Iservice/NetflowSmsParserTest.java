package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class NetflowSmsParserTest {

    private final HashMap<String, String> extract = new HashMap<String, String>();
    private final Map<String, String> context = new HashMap<String, String>();

    @Test
    public void aBillSmsGivesItsFields() {
        Map<String, Object> bill = NetflowSmsParser.parseFuncMessage("10010",
                "尊敬的客户，截至05月10日，您本月已消费58.20元，当前可用余额12.30元。【中国联通】", extract, context);
        assertEquals("02009001", bill.get("title_num"));
        assertEquals("58.20", bill.get("op_billreminders_totalcharge"));
        assertEquals("元", bill.get("op_billreminders_unit"));
        assertEquals("12.30", bill.get("op_billreminders_balance"));
        assertEquals("中国联通", bill.get("op_billreminders_opname"));
    }

    @Test
    public void aDataUsageSmsGivesItsFields() {
        context.put(ParseUtilCommon.KEY_BREAK_SCENES, "02003001,02003003,02003004,02009001,02009003");
        Map<String, Object> netflow = NetflowSmsParser.parseFuncMessage("10086",
                "尊敬的客户，截至05月10日12时，您当月已用流量512.00MB，剩余流量1.50GB。中国移动", extract, context);
        assertEquals("02003002", netflow.get("title_num"));
        assertEquals("05月10日", netflow.get("op_netflow_date"));
        assertEquals("12时", netflow.get("op_netflow_time"));
        assertEquals("512.00MB", netflow.get("op_netflow_p_used"));
        assertEquals("中国移动", netflow.get("op_netflow_opname"));
        assertEquals("true", extract.get("~sameSceneBreak"));
    }

    @Test
    public void anSmsThatMatchesNothingGivesNull() {
        assertNull(NetflowSmsParser.parseFuncMessage("13800138000", "今晚一起吃饭吗？", extract, context));
        assertFalse(extract.containsKey("~sameSceneBreak"));
    }

    @Test
    public void aSceneTheContextSettledIsSkippedAndFlagged() throws Exception {
        context.put(ParseUtilCommon.KEY_BREAK_SCENES, "02009001");
        assertNull(PU02.md164(context, "尊敬的客户，您本月已消费58.20元，当前可用余额12.30元。", extract));
        assertEquals("true", extract.get("~sameSceneBreak"));
    }

    @Test
    public void theKeywordGateRejectsBeforeAnyTemplateAndNamesTheOperator() throws Exception {
        assertNull(PU02.md164(context, "您已成功订购流量包，本月已消费10.00元。", extract));
        assertNull(extract.get("@CORP_NAME"));
        assertNull(PU02.md164(context, "您的快递已到，请取件。", extract));
        assertEquals("中国联通", extract.get("@CORP_NAME"));
    }

    @Test
    public void aContextWithoutAParseContextGivesNullInsteadOfThrowing() {
        assertNull(NetflowSmsParser.parseFuncMessage("10010", "您本月已消费58.20元。", extract, null));
    }
}
