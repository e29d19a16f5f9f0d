package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.xy.sms.sdk.ui.popu.util.CardUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * SMS to card JSON: the parsing plug-in reads the fields, the card plug-in (loaded by name)
 * turns them into the card's values.
 */
public class CardJsonTest {

    private static final String MSG_TIME = "1462852800000";

    private static JSONArray cards(String phone, String body) {
        Map<String, String> extend = new HashMap<String, String>();
        extend.put("msgTime", MSG_TIME);
        return CardUtil.parseMsgForCardArray(null, phone, "", body, extend);
    }

    @Test
    public void aDataUsageSmsBecomesANetflowCard() throws Exception {
        JSONArray cards = cards("10086", "尊敬的13800138000客户，截至05月10日12时，您当月已用流量512.00MB，剩余流量1.50GB。中国移动");
        assertEquals(1, cards.length());
        JSONObject card = cards.getJSONObject(0);
        assertEquals("02003002", card.getString("title_num"));
        assertEquals("netflow", card.getString("card_type"));
        assertEquals("H103;B503;F901", card.getString("View_fdes"));
        assertEquals("流量", card.getString("view_title_name"));
        assertEquals("中国移动", card.getString("view_channel_name"));
        assertEquals("号码 13800138000", card.getString("m_hd_sub_color"));
        assertEquals(MSG_TIME, card.getString("msgTime"));
        JSONArray rows = card.getJSONArray("duoqu_table_data_vert");
        assertEquals("剩余流量", rows.getJSONObject(0).getString("t1"));
        assertEquals("1.50GB", rows.getJSONObject(0).getString("t2"));
        assertEquals("已用流量", rows.getJSONObject(1).getString("t1"));
    }

    @Test
    public void aBillSmsBecomesABillCardOfItsSendersOperator() throws Exception {
        JSONObject card = cards("10010", "尊敬的客户，截至05月10日，您本月已消费58.20元，当前可用余额12.30元。【中国联通】")
                .getJSONObject(0);
        assertEquals("operatorbill", card.getString("card_type"));
        assertEquals("中国联通", card.getString("view_channel_name"));
        JSONArray rows = card.getJSONArray("duoqu_table_data_vert");
        assertEquals("58.20元", rows.getJSONObject(0).getString("t2"));
        assertEquals("12.30元", rows.getJSONObject(1).getString("t2"));
    }

    @Test
    public void anSmsThatMatchesNothingMakesNoCard() {
        assertNull(cards("13800138000", "今晚一起吃饭吗？"));
    }

    @Test
    public void aSceneTheCardPluginDoesNotKnowGivesNoValues() {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("title_num", "99000001");
        assertNull(new ParseUtilBubble().handerValueMap(values));
    }

    @Test
    public void theFirstAlternativeWithAllItsValuesFillsAText() {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("op_x_cardnum", "6222020012345678");
        values.put("op_x_phonenum_arr", "95588__ARR__95599");
        assertEquals("卡号 ************5678", ParseSimpleBubbleUtil.getRexValueByMap("op_x_",
                "~【cardname# #&cardnum(addstart=0<12:4:*)】或【#卡号 #cardnum(addstart=0<12:4:*)】~", values, 1));
        assertEquals("电话 95588,95599", ParseSimpleBubbleUtil.getRexValueByMap("op_x_",
                "~【#电话 #phonenum_arr(replaceKeyValue=__ARR__:,)】~", values, 1));
        assertEquals("团购详情", ParseSimpleBubbleUtil.getRexValueByMap("op_x_", "~【name】或#团购详情#~", values, 1));
    }
}
