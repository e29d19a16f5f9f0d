package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one static entry point, md174. It works in two phases. First it builds keyword tables from
 * the message text. Then it tries a fixed, ordered list of extraction attempts. The only state
 * carried between calls is the static field una.
 */
public class PU02 {

    /**
     * Passed unchanged as an argument to every cm call in md174. It is public and non-final, and
     * nothing in this class assigns it. Each call gets whatever value the field holds at the
     * moment that call runs, so a change made while md174 is running reaches the templates tried
     * after it.
     */
    public static String una;

    public static Map<String, Object> md174(Map<String, String> param, String smsContent,
                                            HashMap<String, String> resultInfo) throws Exception {
        // Reassigned by every attempt. Only the result of the most recent cm call is ever tested.
        Map<String, Object> map = null;
        // Scratch reference for the two "deft" gate lookups, reused for both tables.
        String[] findice = null;

        // Built eagerly: every entry costs one isvm call per message, even if no condition ever
        // reads it. Here the keyword list goes in the third argument and the second is left empty,
        // the reverse of matchKeys. Keys must stay unique, because a repeated put silently
        // replaces the earlier array.
        Map<String, String[]> blackListVerification = new HashMap<String, String[]>();
        blackListVerification.put("deft", new String[]{isvm(smsContent, "", "通话分钟", ",") + ""});
        // Every other entry stores "deft" as element 1, which names this table's gate key. Element
        // 0 is the isvm result turned into a String by + "". A null result is therefore stored as
        // the four-letter text "null", never as a null reference.
        blackListVerification.put("k_ruxia", new String[]{
                isvm(smsContent, "", "各项套餐的消费情况如下,各项套餐的准实时消费情况如下,详细如下", ",")
                        + "", "deft"});
        blackListVerification.put("k_xiaofei", new String[]{
                isvm(smsContent, "", "当月累计消费,您的总消费为", ",") + "", "deft"});
        blackListVerification.put("k_fenzhong", new String[]{
                isvm(smsContent, "", "分钟,短信包,短信套餐", ",") + "", "deft"});
        blackListVerification.put("k_chongzhi", new String[]{isvm(smsContent, "", "请您尽快缴纳话费", ",") + "", "deft"});
        blackListVerification.put("k_yue", new String[]{isvm(smsContent, "", "账户总余额,基本帐户余额", ",") + "", "deft"});
        blackListVerification.put("k_liuliang", new String[]{isvm(smsContent, "", "赠送流量", ",") + "", "deft"});
        blackListVerification.put("k_tiao", new String[]{isvm(smsContent, "", "条", ",") + "", "deft"});
        blackListVerification.put("k_yuyin", new String[]{
                isvm(smsContent, "", "本地通话,通话时长,国内语音,本地主叫,本地被叫", ",") + "", "deft"});
        blackListVerification.put("k_caixin", new String[]{isvm(smsContent, "", "彩信", ",") + "", "deft"});
        blackListVerification.put("k_duan", new String[]{isvm(smsContent, "", "短信", ",") + "", "deft"});
        blackListVerification.put("k_jiating", new String[]{isvm(smsContent, "", "家庭国内", ",") + "", "deft"});
        blackListVerification.put("k_liang", new String[]{isvm(smsContent, "", "流量：省内", ",") + "", "deft"});
        blackListVerification.put("k_ding", new String[]{isvm(smsContent, "", "定向", ",") + "", "deft"});
        blackListVerification.put("k_liangyou", new String[]{isvm(smsContent, "", "流量共有", ",") + "", "deft"});
        blackListVerification.put("k_xian", new String[]{isvm(smsContent, "", "闲时", ",") + "", "deft"});
        blackListVerification.put("k_jiezhuan", new String[]{isvm(smsContent, "", "结转", ",") + "", "deft"});
        blackListVerification.put("k_yong", new String[]{isvm(smsContent, "", "已使用流量", ",") + "", "deft"});
        blackListVerification.put("k_zu", new String[]{isvm(smsContent, "", "不足", ",") + "", "deft"});
        blackListVerification.put("k_shengyu", new String[]{isvm(smsContent, "", "剩余流量", ",") + "", "deft"});
        blackListVerification.put("k_nihao", new String[]{isvm(smsContent, "", "您好", ",") + "", "deft"});
        blackListVerification.put("k_guonei1", new String[]{isvm(smsContent, "", "国内流量,国内GPRS流量", ",") + "", "deft"});
        blackListVerification.put("k_chaochu", new String[]{isvm(smsContent, "", "超出后按照", ",") + "", "deft"});
        blackListVerification.put("k_jiayoubao", new String[]{isvm(smsContent, "", "加油包", ",") + "", "deft"});
        blackListVerification.put("k_chaoliang", new String[]{isvm(smsContent, "", "超出套餐流量按", ",") + "", "deft"});
        blackListVerification.put("k_benzhang", new String[]{isvm(smsContent, "", "本账期移动数据流量", ",") + "", "deft"});
        blackListVerification.put("k_buling", new String[]{isvm(smsContent, "", "上月不清零", ",") + "", "deft"});
        blackListVerification.put("k_shengxiao", new String[]{isvm(smsContent, "", "立即生效", ",") + "", "deft"});
        blackListVerification.put("k_zhangqi2", new String[]{isvm(smsContent, "", "本账期移动数据流量", ",") + "", "deft"});
        blackListVerification.put("k_zhujiao", new String[]{isvm(smsContent, "", "国内主叫,市话主叫,主叫", ",") + "", "deft"});

        findice = blackListVerification.get("deft");

        // The comparison is on text because element 0 passed through + "". A Boolean false and a
        // String "false" both become "false" and end the method here. A null becomes "null" and
        // falls through, as does any other text.
        if (findice != null && "false".equals(findice[0])) {

            return null;
        }

        // Positive keyword table. The keyword list goes in the second isvm argument and the third
        // is left empty. The element layout matches the blacklist table: element 0 is the result
        // as a String, element 1 is "deft".
        Map<String, String[]> matchKeys = new HashMap<String, String[]>();
        matchKeys.put("deft", new String[]{isvm(smsContent, "\u6d41\u91cf,GPRS,WLAN,\u4e0a\u7f51", "", ",") + ""});
        matchKeys.put("k_GPRS", new String[]{isvm(smsContent,
                "GPRS\u6d41\u91cf\u603b\u548c,GPRS\u6d41\u91cf\u5171\u6709,GPRS\u603b\u6d41\u91cf,GPRS\u56fd\u5185\u5957\u9910,GPRS\u4e1a\u52a1\u4f18\u60e0,GPRS\u6570\u636e\u6d41\u91cf,\u6708\u7684\u514d\u8d39\u7ed3\u8f6cGPRS,\u672c\u6708\u7684GPRS\u6d41\u91cf,GPRS\u4fc3\u9500,\u672c\u6708GPRS\u56fd\u5185,GPRS\u57fa\u672c\u5957\u9910\u6570\u636e\u6d41\u91cf,\u514d\u56fd\u5185GPRS\u6d41\u91cf,\u672c\u6708GPRS\u7701\u5185,GPRS\u51cf\u514d,GPRS4G,GPRS\u6d41\u91cf\u5957\u9910,\u6570\u636e\u6d41\u91cf\u5171\u6709,\u514d\u8d39GPRS",
                "", ",") + "", "deft"});
        matchKeys.put("k_syGPRS", new String[]{isvm(smsContent, "\u56fd\u5185GPRS\u5269\u4f59\u6d41\u91cf\u8fd8\u6709", "", ",") + "", "deft"});
        matchKeys.put("k_3G", new String[]{isvm(smsContent,
                "\u672c\u6708\u5957\u9910\u5185\u56fd\u51852G/3G\u6d41\u91cf,\u5957\u9910\u5185\u7701\u51852G/3G\u6d41\u91cf,\u672c\u6708\u56fd\u51852G/3G\u6d41\u91cf,\u5df2\u4f7f\u7528\u56fd\u51852G/3G\u6d41\u91cf,3G\u6570\u636e\u6d41\u91cf,\u5176\u4e2d3G\u6d41\u91cf,\u5176\u4e2d\uff1a\u56fd\u51852G/3G\u6d41\u91cf,\u5176\u4e2d3G,4G\u4e13\u5c5e\u6d41\u91cf,0G\u4e13\u5c5e\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u56fd\u51850G/0G\u6d41\u91cf,\u5957\u9910\u5185\u56fd\u51853G\u6d41\u91cf,\u56fd\u51850G/0G\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u56fd\u51850G\u6d41\u91cf,3G\u7f51\u7edc\u56fd\u5185\u6d41\u91cf,4G\u4e13\u533a\u5b9a\u5411,\u56fd\u51852/3/4G\u6d41\u91cf,3G/4G\u7701\u5185\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u7701\u51853/4G,3G\u7f51\u7edc\u7701\u5185\u6d41\u91cf,\u7701\u51853G\u6d41\u91cf,\u56fd\u51853G\u6d41\u91cf,\u7701\u51852/3/4G,\u7701\u51854G\u7f51\u7edc",
                "", ",") + "", "deft"});
        matchKeys.put("k_wlan", new String[]{isvm(smsContent,
                "WLAN\u4f7f\u7528\u63d0\u9192,WLAN\u5957\u9910\u5f53\u524d\u5305\u542b,WLAN\u4e0a\u7f51,WLAN\u6d41\u91cf\u63d0\u9192,WLAN\u5305\u6708\u4e0d\u9650\u65f6\u5957\u9910,WLAN\u6d41\u91cf\u4f7f\u7528,WLAN\u4e1a\u52a1\u5269\u4f59\u65f6\u957f,WLAN\u5957\u9910\u5305\u542b,\u514d\u8d39WLAN\u6d41\u91cf,WLAN\u65f6\u957f,WLAN\u5305\u6708\u4e0d\u9650\u65f6\u8d44\u8d39\u5957\u9910,WLAN\u6d41\u91cf\u5171\u6709,WLAN\u5305\u65f6\u957f,\u53ef\u7528\u7684WLAN,WLAN\u514d\u8d39\u4e0a\u7f51\u65f6\u957f,\u5f00\u901a\u7684WLAN,WLAN\u4e0a\u7f51\u514d\u8d39\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_gongyou", new String[]{isvm(smsContent,
                "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171\u6709,\u901a\u7528\u6d41\u91cf\u5171\u6709,\u5957\u9910\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171\u6709,\u6570\u636e\u6d41\u91cf\u5957\u9910\u5171\u6709,\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u5171\u6709,\u7701\u5185\u624b\u673a\u6d41\u91cf\u5171\u6709,\u8ba2\u8d2d\u7684\u6570\u636e\u6d41\u91cf\u5957\u9910\u5171\u6709,\u56fd\u5185\u624b\u673a\u6d41\u91cf\u5171\u6709,\u672c\u5730\u4f7f\u7528\u7684\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5305\u542b\u7684\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u6d41\u91cf\u5171,\u95f2\u65f6\u6d41\u91cf\u5305\u5171\u6709,\u672c\u6708\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5171,\u52a0\u6cb9\u5305\u6d41\u91cf\u5171\u6709,\u6d41\u91cf\u5305\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171,\u5957\u9910\u6570\u636e\u6d41\u91cf\u5171\u6709,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u52a0\u6cb9\u5305\u5171,\u4e0a\u7f51\u7701\u5185\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u53ef\u4eab\u53d7,\u4e0a\u7f51\u65f6\u957f\u5171\u6709,\u5305\u542b\u7684\u6d41\u91cf\u4e3a,\u56fd\u5185GPRS\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5f53\u6708\u7701\u5185\u901a\u7528\u6d41\u91cf\u5171,\u5171\u6709\u7701\u5185\u901a\u7528\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,3G\u6d41\u91cf\u5171\u6709",
                "", ",") + "", "deft"});
        matchKeys.put("k_taocan", new String[]{isvm(smsContent,
                "\u672c\u6708\u5957\u9910\u603b\u5171\u5305\u542b,\u672c\u6708\u5957\u9910\u5185\u6d41\u91cf,\u672c\u6708\u83b7\u8d60\u53ca\u5957\u9910,\u5957\u9910\u5185\u514d\u8d39\u6d41\u91cf\u5269\u4f59,\u5957\u9910\u7d2f\u79ef\u6d41\u91cf,\u60a8\u5df2\u4f7f\u7528\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5957\u9910\u6d41\u91cf,\u5957\u9910\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5185\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5916\u6d41\u91cf\u4f7f\u7528,\u666e\u901a\u7c7b\u6d41\u91cf\u5957\u9910,\u6570\u636e\u6d41\u91cf\u5957\u9910\u5269\u4f59\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5185\u603b\u6d41\u91cf,\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u5df2\u7528\u5b8c,\u672c\u6708\u6d41\u91cf\u5957\u9910\u5185,\u5957\u9910\u5185\u5269\u4f59\u65f6\u957f,\u5305\u6d41\u91cf\u5957\u9910,\u5957\u9910\u5185\u8d60\u9001\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u5957\u9910\u4e3a,\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u672c\u6708\u6d41\u91cf\u5957\u9910,\u60a8\u672c\u6708\u5404\u7c7b\u5957\u9910\u5305\u542b,\u60a8\u5957\u9910\u4e2d\u5305\u542b,\u672c\u6708\u4e3b\u5957\u9910\u5305\u542b,\u6570\u636e\u6d41\u91cf\u672c\u6708\u5305\u542b,\u901a\u7528\u7c7b\u6d41\u91cf\u5957\u9910,\u672c\u6708\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5957\u9910,\u5957\u9910\u5305\u542b\u6570\u636e\u6d41\u91cf,\u6b64\u5957\u9910\u542b,\u672c\u6708\u5957\u9910\u5185\u7684\u6d41\u91cf,\u5957\u9910\u5305\u542b\u6d41\u91cf,\u53e0\u52a0\u5957\u9910\u5269\u4f59\u6d41\u91cf,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u5305\u542b\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5185\u5269\u4f59\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u5e10\u671f\u5957\u9910\u4e2d\u5305\u542b,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u6d41\u91cf\u5269\u4f59,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5269\u4f59,\u624b\u673a\u4e0a\u7f51\u5957\u9910",
                "", ",") + "", "deft"});
        matchKeys.put("k_yishiyong", new String[]{isvm(smsContent,
                "\u5df2\u4f7f\u7528\u6d41\u91cf,\u5df2\u4f7f\u7528\u56fd\u5185\u4e0a\u7f51\u6d41\u91cf,\u5df2\u7ecf\u4f7f\u7528\u6d41\u91cf,\u672c\u6708\u5df2\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf,\u60a8\u672c\u6708\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u65e5\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5df2\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf,\u5f53\u6708\u5df2\u7528\u6d41\u91cf,\u5df2\u4ea7\u751f\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u5df2\u4f7f\u7528\u6d41\u91cf\u603b\u548c,\u5957\u9910\u5185\u5df2\u4f7f\u7528,\u514d\u8d39\u6d41\u91cf\uff1a\u5df2\u4f7f\u7528,\u5957\u9910\u5185\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5df2\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5df2\u7ecf\u4f7f\u7528\u6570\u636e\u6d41\u91cf,\u5df2\u4f7f\u7528\u56fd\u5185\u624b\u673a\u6d41\u91cf,\u4e0a\u6708\u5b9e\u9645\u4f7f\u7528\u5957\u9910\u6d41\u91cf,\u5df2\u7ecf\u4f7f\u7528\u65e0\u7ebf\u4e0a\u7f51,\u5df2\u4f7f\u7528\u56fd\u5185\u6570\u636e,\u56fd\u5185\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528,\u6d41\u91cf\u5df2\u8fbe\u5230,\u5df2\u4f7f\u7528\u7684\u56fd\u5185\u6d41\u91cf,\u5df2\u4f7f\u7528\u79fb\u52a8\u6d41\u91cf\u6570\u636e,\u56fd\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf\u5df2\u7528,\u672c\u6708\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf,\u5f53\u6708\u5957\u9910\u5185\u6d41\u91cf\u5df2\u7528,\u672c\u6708\u5df2\u4f7f\u7528\u514d\u8d39\u4e0a\u7f51,\u60a8\u5df2\u4f7f\u7528\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5df2\u4f7f\u7528\u7684\u6d41\u91cf,\u5957\u9910\u5916\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u672c\u53f7\u7801\u672c\u6708\u5df2\u7ecf\u4f7f\u7528,\u5f53\u6708\u5df2\u4f7f\u7528\u6570\u636e\u6d41\u91cf,\u5df2\u4ea7\u751f\u79fb\u52a8\u6570\u636e,\u5957\u9910\u5916\u5df2\u4f7f\u7528\u7684\u6d41\u91cf,\u76ee\u524d\u5df2\u4f7f\u7528,\u624b\u673a\u6d41\u91cf\u4f7f\u7528,\u7701\u5185\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528,\u60a8\u56fd\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5df2\u4f7f\u7528\u56fd\u51852G,\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c\u6bd5,\u5171\u4f7f\u7528\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_yishiyong2", new String[]{isvm(smsContent,
                "\u60a8\u672c\u6708\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u4e3a,\u672c\u6708\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u7684\u4e0a\u7f51\u6d41\u91cf\u5df2\u4f7f\u7528,\u672c\u6708\u7684\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5df2\u4f7f\u7528,\u8d60\u9001\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u7684\u4e0a\u7f51\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u672c\u6708\u5df2\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5f53\u6708\u5df2\u4f7f\u7528\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u7701\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u5e38\u7528\u6d41\u91cf\u5df2\u7528",
                "", ",") + "", "deft"});
        matchKeys.put("k_shengyu", new String[]{isvm(smsContent,
                "\u514d\u8d39\u8d44\u6e90\u5269\u4f59\u91cf\u4e3a,\u6708\u5269\u4f59\u624b\u673a\u6d41\u91cf,\u52a0\u6cb9\u5305\u5171\u8ba1\u5269\u4f59,\u6570\u636e\u6d41\u91cf\u5269\u4f59,\u5269\u4f59\u6d41\u91cf\u4e0d\u8db3,\u6d41\u91cf\u5df2\u7ecf\u7528\u5b8c,\u5269\u4f59\u6d41\u91cf\u5df2\u4e0d\u8db3,\u5269\u4f59\u6d41\u91cf\u5df2\u7ecf\u4e0d\u8db3,\u6d41\u91cf\u5df2\u7528\u5b8c,\u6d41\u91cf\u5df2\u7ecf\u4f7f\u7528\u5b8c\u6bd5,\u5df2\u7ecf\u4e0d\u8db3,\u6d41\u91cf\u5df2\u8d85\u51fa,\u6d41\u91cf\u8d39\u5df2\u8d85\u51fa,\u8d85\u51fa\u5957\u9910,\u5c1a\u672a\u4f7f\u7528,\u6d41\u91cf\u5269\u4f59\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u5df2\u4e0d\u8db3,\u5269\u4f59\u6d41\u91cf\u8fd8\u6709,\u6708\u5269\u4f59GPRS\u6d41\u91cf,\u5269\u4f59\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u5269\u4f59\u4e0a\u7f51\u6d41\u91cf\u5df2\u4e0d\u8db3,\u4e0a\u7f51\u6d41\u91cf\u5c1a\u672a\u7528\u5b8c,\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5df2\u4e0d\u8db3,\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c,\u5269\u4f59\u6d41\u91cf\u7ea6,\u60a8\u6d88\u8017\u7684\u6d41\u91cf\u5df2\u8d85\u8fc7,\u5269\u4f59\u6d41\u91cf\u5df2\u7528,\u5957\u9910\u5269\u4f59\u6d41\u91cf,\u5269\u4f59\u6d41\u91cf\u5c11\u4e8e,\u5269\u4f59\u5957\u9910\u6d41\u91cf\u4e0d\u8db3",
                "", ",") + "", "deft"});
        matchKeys.put("k_shengyu1", new String[]{isvm(smsContent,
                "\u60a8\u7684\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf\u4e3a,\u5269\u4f59\u4e2a\u4eba\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_zongliuliang", new String[]{isvm(smsContent,
                "\u60a8\u672c\u6708\u5957\u9910\u603b\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u603b\u6d41\u91cf,\u53ef\u7528\u603b\u6d41\u91cf,\u56fd\u5185\u6d41\u91cf\u603b\u548c,\u603b\u4f7f\u7528\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u603b\u8ba1,\u5957\u9910\u6d41\u91cf\u603b\u5171,\u672c\u6708\u6d41\u91cf\u5408\u8ba1,\u5957\u9910\u5185\u6d41\u91cf\u5408\u8ba1,\u6570\u636e\u6d41\u91cf\u5408\u8ba1,\u7701\u5185\u6d41\u91cf\u6570\u636e\u6d41\u91cf\u5171\u6709,\u514d\u8d39\u6d41\u91cf\u6570\u603b\u8ba1,\u5957\u9910\u53ef\u7528\u6d41\u91cf,\u7701\u5185\u6d41\u91cf\u7701\u5185GPRS\u6d41\u91cf\u5171\u6709,\u56fd\u5185\u6d41\u91cf\u6570\u636e\u6d41\u91cf\u5171\u6709,\u56fd\u5185\u6d41\u91cf\u56fd\u5185GPRS\u6d41\u91cf\u5171\u6709,\u5305\u6708\u5957\u9910\u603b\u6d41\u91cf,\u5982\u4e0b\uff1a\u6570\u636e\u6d41\u91cf\u5171,\u6570\u636e\u6d41\u91cf\u5171\u6709,\u79fb\u52a8\u6570\u636e\u5957\u9910\u5171,\u5f53\u6708\u53ef\u7528\u6d41\u91cf\u5171,\u56fd\u5185GPRS\u6d41\u91cf\u5171\u6709,\u5b9e\u9645\u4f7f\u7528\u603b\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_zengsong", new String[]{isvm(smsContent,
                "\u5e94\u8d60\u9001\u6d41\u91cf,\u8d26\u671f\u4f18\u60e0,\u60a8\u672c\u6708\u624b\u673a\u4e0a\u7f51\u4f18\u60e0\u4f7f\u7528\u60c5\u51b5,\u5c06\u4e3a\u60a8\u8d60\u9001,\u5df2\u83b7\u8d60,\u6bcf\u6708\u8d60\u9001\u60a8,\u53ca\u83b7\u8d60\u6d41\u91cf,\u79fb\u52a8\u73b0\u8d60\u9001\u60a8,\u672c\u6708\u8d60\u9001\u60a8,\u6d41\u91cf\u7ea2\u5305,\u7279\u8d60\u9001\u60a8,\u8fde\u7eed\u8d60\u9001,\u5df2\u8d60\u9001\u60a8\u7701\u5185,\u79fb\u52a8\u4e3a\u60a8\u8d60\u9001,\u5df2\u514d\u8d39\u8d60\u9001\u60a8,\u8d60\u9001\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u79fb\u52a8\u8d60\u9001\u60a8\u7684,\u6708\u7ed3\u8d60\u9001,\u60a8\u672c\u6708\u83b7\u8d60,\u8d60\u9001\u672c\u5730\u901a\u7528\u6d41\u91cf,\u73b0\u8d60\u9001\u60a8",
                "", ",") + "", "deft"});
        matchKeys.put("k_zengsong1", new String[]{isvm(smsContent,
                "\u5df2\u8d85\u51fa\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u60a8\u7684\u6bcf\u6708\u8d60\u9001,\u5176\u4e2d\u5165\u7f51\u5f53\u6708\u8d60\u9001",
                "", ",") + "", "deft"});
        matchKeys.put("k_shichang", new String[]{isvm(smsContent, "\u5269\u4f59\u4e0a\u7f51\u65f6\u957f\u8fd8\u6709", "", ",") + "", "deft"});
        matchKeys.put("k_mianfei", new String[]{isvm(smsContent,
                "\u514d\u8d39\u4e0a\u7f51\u6d41\u91cf,\u514d\u8d39\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u514d\u8d39\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u53ef\u7528\u514d\u8d39\u6d41\u91cf,\u514d\u8d39\u4f18\u60e0\u5c06\u514d\u8d39\u5ef6\u7eed,\u514d\u8d390G\u4e13\u533a\u6d41\u91cf,\u5957\u9910\u5305\u542b\u514d\u8d39\u6d41\u91cf,\u5957\u9910\u5185\u7684\u514d\u8d39\u6d41\u91cf,\u514d\u8d39WLAN\u6570\u636e\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_tong", new String[]{isvm(smsContent, "\u901a\u7528\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_yiliang1", new String[]{isvm(smsContent, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_special", new String[]{isvm(smsContent, ":\u603b\uff0c,\u4f59", "", ",") + "", "deft"});
        matchKeys.put("k_shixi", new String[]{isvm(smsContent, "\u5b9e\u9645\u4f7f\u7528\u603b\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_xiangqing", new String[]{isvm(smsContent,
                "\u624b\u673a\u4e0a\u7f51\u63d0\u9192,\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5,\u4e0a\u7f51\u4f7f\u7528\u8be6\u60c5,\u6d41\u91cf\u8be6\u60c5",
                "", ",") + "", "deft"});
        matchKeys.put("k_xianshi", new String[]{isvm(smsContent,
                "\u95f2\u65f6\u4f18\u60e0\u5305\u6d41\u91cf,\u672c\u6708\u95f2\u65f6\u6d41\u91cf,\u95f2\u65f6\u6d41\u91cf\u5957\u9910,\u95f2\u65f6\u8ba1\u8d39\u6d41\u91cf,\u95f2\u65f6\u6d41\u91cf,\u672c\u6708\u95f2\u65f6\u65f6\u6bb5,\u56fd\u5185\u95f2\u65f6\u6d41\u91cf\uff08\u4ec5\u9650,\u7701\u5185\u624b\u673a\u95f2\u65f6\u6d41\u91cf,G\u95f2\u65f6\u6d41\u91cf,\u95f2\u65f6\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u7701\u5185\u95f2\u65f6",
                "", ",") + "", "deft"});
        matchKeys.put("k_gong", new String[]{isvm(smsContent,
                "\u5305\u6708\u6d41\u91cf\u5171,\u60a8\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u60a8\u672c\u6708\u5957\u9910\u603b\u5171\u5305\u542b",
                "", ",") + "", "deft"});
        matchKeys.put("k_yemao", new String[]{isvm(smsContent, "\u60a8\u7528\u7684\u591c\u732b\u6d41\u91cf\u5305", "", ",") + "", "deft"});
        matchKeys.put("k_baohan", new String[]{isvm(smsContent, "\u5957\u9910\u4e2d\u542b\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_yiyong2", new String[]{isvm(smsContent,
                "\u5957\u9910\u5df2\u4f7f\u7528,\u6d41\u91cf\u5df2\u4f7f\u7528,\u6d41\u91cf\u5df1\u4f7f\u7528", "",
                ",") + "", "deft"});
        matchKeys.put("k_bao", new String[]{isvm(smsContent,
                "\u5305\u6708\u6d41\u91cf,\u5143\u5305\u56fd\u5185,\u4e13\u5c5e\u53e0\u52a0\u5305,\u6d41\u91cf\u53e0\u52a0\u5305,\u8ba2\u8d2d\u7684\u6d41\u91cf\u5957\u9910\u5305,\u4e13\u5c5e\u6d41\u91cf\u5305\u5171\u6709,1\u5929\u9650\u65f6\u4f18\u60e0\u5305,\u7701\u5185\u6d41\u91cf\u5b63\u5ea6\u5305,\u5143\u5957\u9910\u4fc3\u9500\u5305,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5305)\u5171,\u7701\u5185\u6d41\u91cf\u7ea2\u5305,\u6d41\u91cf\u4f18\u60e0\u5305",
                "", ",") + "", "deft"});
        matchKeys.put("k_yongwan", new String[]{isvm(smsContent,
                "\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf\u5df2\u7528\u5c3d,\u6d88\u8017\u7684\u6d41\u91cf\u5df2\u8d85\u8fc7,\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf\u5df2\u7ecf\u4e0d\u8db3,\u5269\u4f59\u6d41\u91cf\u5df2\u7528\u5b8c,\u5957\u9910\u6d41\u91cf\u5df2\u7528\u5b8c,\u5269\u4f59\u5957\u9910\u6d41\u91cf\u4e0d\u8db3,\u60a8\u7684\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c,\u60a8\u7684\u5957\u9910\u6d41\u91cf\u5df2\u4e0d\u8db3,\u5957\u9910\u5185\u7701\u5185\u6570\u636e\u6d41\u91cf\u5df2\u7ecf\u7528\u5b8c,\u60a8\u7684\u5957\u9910\u6d41\u91cf\u5373\u5c06\u4f7f\u7528\u5b8c,\u672c\u5730\u6570\u636e\u6d41\u91cf\u5df2\u7528\u5c3d,\u95f2\u65f6\u6570\u636e\u6d41\u91cf\u5df2\u7528\u5c3d,\u901a\u7528\u6d41\u91cf\u5df2\u7528\u5b8c,\u5df2\u7ecf\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_yongwan1", new String[]{isvm(smsContent,
                "\u672c\u6708\u5957\u9910\u5185\u56fd\u5185\u6d41\u91cf\u5df1\u7528\u5b8c,\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c,\u60a8\u7684\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u5df2\u7528\u5b8c,\u5df1\u4f7f\u7528\u5b8c",
                "", ",") + "", "deft"});
        matchKeys.put("k_muqian", new String[]{isvm(smsContent, "\u60a8\u76ee\u524d\u6240\u7528\u7684\u4e0a\u7f51\u5957\u9910\u6709", "", ",") + "", "deft"});
        matchKeys.put("k_gongxiang", new String[]{isvm(smsContent,
                "\u5305\u542b\u5bb6\u5ead\u6210\u5458\u5171\u4eab\u6d41\u91cf,\u6240\u5728\u7684\u5171\u4eab\u6d41\u91cf\u7fa4\u7ec4",
                "", ",") + "", "deft"});
        matchKeys.put("k_tixing", new String[]{isvm(smsContent,
                "\u6d41\u91cf\u63d0\u9192,\u4e0a\u7f51\u5b9e\u65f6\u63d0\u9192,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u67e5\u8be2\u670d\u52a1,GPRS\u6d41\u91cf\u67e5\u8be2\u670d\u52a1,\u4e0a\u7f51\u5b9a\u671f\u63d0\u9192,\u624b\u673a\u4e0a\u7f51\u63d0\u9192,\u6d41\u91cf\u8d85\u91cf\u63d0\u9192,\u65b0\u6625\u4e0a\u7f51\u5361",
                "", ",") + "", "deft"});
        matchKeys.put("k_zhangqi", new String[]{isvm(smsContent, "\u60a8\u672c\u8d26\u671f,\u60a8\u4e0a\u8d26\u671f,\u60a8\u672c\u5e10\u671f", "", ",") + "",
                "deft"});
        matchKeys.put("k_qita", new String[]{isvm(smsContent,
                "\u4e13\u5c5e\u53e0\u52a0\u5305,\u4e0a\u7f51\u53e0\u52a0\u5305,\u624b\u673a\u4e0a\u7f51\u5957\u9910,GPRS\u5957\u9910,\u56fd\u5185\u624b\u673a\u6d41\u91cf,\u7701\u5185\u624b\u673a\u6d41\u91cf,\u4e0a\u7f51\u6570\u636e\u6d41\u91cf\u4e3a,\u60a8\u4f7f\u7528\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u56fd\u5185\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u8ba1\u8d39\u6d41\u91cf,\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf,\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u514d\u8d39\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5df2\u4ea7\u751f\u624b\u673a\u4e0a\u7f51,\u7684\u5957\u9910\u6d41\u91cf,\u5957\u9910\u5185\u7701\u51852G/3G\u6d41\u91cf,\u56fd\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u7d2f\u8ba1,GPRS\u6570\u636e\u6d41\u91cf\u5957\u9910,\u56fd\u5185\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u5143\u53e0\u52a0\u5305\u6709,\u53e0\u52a0\u5305\u3002,\u4ea7\u751f\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u6d41\u91cf\u4f7f\u7528\u8be6\u60c5\u5982\u4e0b,\u8be6\u7ec6\u5982\u4e0b",
                "", ",") + "", "deft"});
        matchKeys.put("k_qita1", new String[]{isvm(smsContent,
                "\u672c\u6708\u4ea7\u751f\u6d41\u91cf\u5df2\u8d85\u51fa\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u4ea7\u751f\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u8fbe,\u60a8\u5df2\u5f00\u901a\u7684\u6d41\u91cf\u60c5\u51b5,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u8d44\u8d39,\u5df2\u4ea7\u751f\u5957\u9910\u5916\u8ba1\u8d39\u6d41\u91cf,\u5957\u9910\u5916\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_one", new String[]{isvm(smsContent,
                "\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171\u6709,\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u4e3a,\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171,\u5957\u9910\u5185\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5957\u9910\u4e2d\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171,\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf\u4e3a,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u6708\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528",
                "", ",") + "", "deft"});
        matchKeys.put("k_chaochu", new String[]{isvm(smsContent,
                "\u8d85\u51fa\u90e8\u52060.0005\u5143/KB\u5957\u9910\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5916\u4e0a\u7f51\u8d39\u7528,\u624b\u673a\u6d41\u91cf\u5df2\u8d85\u51fa,\u5df2\u4ea7\u751f\u5957\u9910\u5916\u6d41\u91cf\u8d39\u7528,\u5df2\u4ea7\u751f\u4e0a\u7f51\u6d41\u91cf,\u4e0a\u7f51\u5df2\u4ea7\u751f\u6d41\u91cf,\u6ca1\u6709\u8ba2\u8d2d\u6570\u636e\u6d41\u91cf,\u4f7f\u7528\u5df2\u8d85\u8fc7,\u8d85\u51fa\u5957\u9910\u6d41\u91cf\u5c06\u6309,\u5df2\u8d85\u51fa\u5957\u9910\u6d41\u91cf,\u4f7f\u7528\u7684\u4e0a\u7f51\u6d41\u91cf\u5df1\u8fbe,\u5df2\u7ecf\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u5df2\u8d85\u51fa\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u8d39\u7528\u5df2\u8fbe,\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u8d39,\u6708\u7684\u5957\u9910\u5916\u6d41\u91cf,\u624b\u673a\u6d41\u91cf\u5df2\u8fbe",
                "", ",") + "", "deft"});
        matchKeys.put("k_chaochu1", new String[]{isvm(smsContent,
                "\u8d85\u51fa\u90e8\u5206\u4e3a,\u672c\u6708\u4ea7\u751f\u6d41\u91cf\u5df2\u8d85\u51fa,\u5df2\u7ecf\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u5df2\u7ecf\u4e0d\u8db3,\u8d85\u51fa\u53ef\u9009\u5305\u6240\u5305\u542b\u6d41\u91cf\u540e,\u672c\u6708\u6570\u636e\u6d41\u91cf\u8d39\u5df2\u8d85\u51fa,\u8d85\u51fa\u5957\u9910\u7684\u6d41\u91cf\u5c06\u6309,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u8d85\u51fa\u5957\u9910\u6d41\u91cf\u6309,\u5176\u4e2d\u5957\u9910\u5185\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_chaochu2", new String[]{isvm(smsContent,
                "\u672c\u6708\u4f7f\u7528\u7684\u8d85\u5957\u9910\u6570\u636e\u6d41\u91cf\u5df2\u8fbe,\u672c\u6708\u8d85\u51fa\u5957\u9910\u5916\u4f7f\u7528\u7684\u6d41\u91cf\u5df2\u8fbe,\u672c\u6708\u7684\u5957\u9910\u5916\u6d41\u91cf\u4f7f\u7528\u5df2\u8d85\u8fc7,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_chaochu3", new String[]{isvm(smsContent, "\u8d85\u51fa", "", ",") + "", "deft"});
        matchKeys.put("k_zhuan1", new String[]{isvm(smsContent, "\u7ed3\u8f6c", "", ",") + "", "deft"});
        matchKeys.put("k_changyong", new String[]{isvm(smsContent, "\u5e38\u7528\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_gongyou1", new String[]{isvm(smsContent, "\u6d41\u91cf\u5171\u6709", "", ",") + "", "deft"});
        matchKeys.put("k_dadao", new String[]{isvm(smsContent, "\u5c06\u8fbe\u5230", "", ",") + "", "deft"});
        matchKeys.put("k_yongwan2", new String[]{isvm(smsContent, "\u6d41\u91cf\u5df2\u7528\u5b8c", "", ",") + "", "deft"});
        matchKeys.put("k_liangyu", new String[]{isvm(smsContent, "4G\u6d41\u91cf\u4f59", "", ",") + "", "deft"});
        matchKeys.put("k_yu1", new String[]{isvm(smsContent, "\u6d41\u91cf\u4f59", "", ",") + "", "deft"});
        matchKeys.put("k_lianghe", new String[]{isvm(smsContent, "\u6d41\u91cf\u603b\u548c", "", ",") + "", "deft"});
        matchKeys.put("k_haiyou", new String[]{isvm(smsContent, "\u5269\u4f59\u6d41\u91cf\u8fd8\u6709", "", ",") + "", "deft"});
        matchKeys.put("k_jiezhuanliu", new String[]{isvm(smsContent, "\u6d41\u91cf\u7ed3\u8f6c,\u7ed3\u8f6c\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_kaitong", new String[]{isvm(smsContent, "\u60a8\u5df2\u5f00\u901a\u7684\u6d41\u91cf\u60c5\u51b5", "", ",") + "",
                "deft"});
        matchKeys.put("k_chansheng", new String[]{isvm(smsContent,
                "\u672c\u6708\u5df2\u4ea7\u751f\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u7d2f\u79ef\u4ea7\u751f\u4e86,\u672c\u6708\u5df2\u7d2f\u79ef\u4ea7\u751f\u4e86",
                "", ",") + "", "deft"});
        matchKeys.put("k_wuxian", new String[]{isvm(smsContent,
                "\u5957\u9910\u5185\u666e\u901a\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf\u5171,\u4e13\u7528\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf\u5171,\u968f\u610f\u73a9\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf\u5171",
                "", ",") + "", "deft"});
        matchKeys.put("k_zonghe", new String[]{isvm(smsContent,
                "\u5408\u8ba1\u5171\u6709,\u79fb\u52a8\u6570\u636e\u8ba1\u8d39\u6d41\u91cf\u5408\u8ba1,\u60a8\u672c\u6708\u8ba2\u8d2d\u7684\u4e0a\u7f51\u6d41\u91cf\u5171,\u4f7f\u7528\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u603b\u548c\u4e3a,\u5df2\u4f7f\u7528\u7684GPRS\u6d41\u91cf\u603b\u548c\u4e3a,\u5171\u8ba1\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5171\u8ba1\u4f7f\u7528GPRS\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_benyue", new String[]{isvm(smsContent,
                "\u60a8\u672c\u6708\u5957\u9910\u5185\u542b\u56fd\u5185\u6570\u636e\u6d41\u91cf,\u5f53\u6708\u622a\u81f3\u4eca\u65e5,\u6bcf\u6708\u5305\u542b\u4e0a\u7f51\u6d41\u91cf,\u60a8\u5f53\u6708\u624b\u673a\u6d41\u91cf\u5171,\u672c\u6708\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u60a8\u672c\u6708\u4e0a\u7f51\u5957\u9910,\u60a8\u672c\u6708\u622a\u81f3,\u60a8\u672c\u6708\u5957\u9910\u5185\u56fd\u5185\u6d41\u91cf,\u60a8\u672c\u6708\u56fd\u51852/3/4G\u6d41\u91cf,\u60a8\u672c\u6708\u65e0\u7ebf\u4e0a\u7f51,\u60a8\u672c\u6708\u65b0\u5165\u7f51\u7528\u6237,\u60a8\u672c\u6708\u5957\u9910\u5185\u56fd\u5185\u6570\u636e\u6d41\u91cf,\u672c\u6708\u7d2f\u8ba1\u4f7f\u7528\u514d\u8d39\u6d41\u91cf,\u60a8\u672c\u6708\u4f7f\u7528\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf\u6709,\u60a8\u672c\u6708\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,G\u6d41\u91cf\u5957\u9910\u56fd\u5185,\u5143\u6d41\u91cf\u53e0\u52a0\u5305\u56fd\u5185,\u672c\u6708\u5df2\u4f7f\u7528\u56fd\u5185\u624b\u673a\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171",
                "", ",") + "", "deft"});
        matchKeys.put("k_mianfeiyu", new String[]{isvm(smsContent,
                "\u514d\u8d39\u8d44\u6e90\u51cf\u514d\u7701\u5185\u4e0a\u7f51\u6d41\u91cf\u8fd8\u5269\u4f59,\u8d60\u9001\u7701\u5185\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u8fd8\u5269\u4f59,\u514d\u8d39\u8d44\u6e90\u51cf\u514d\u7701\u5185\u4e0a\u7f51\u6d41\u91cf\u5269\u4f59,\u514d\u8d39WLAN\u6570\u636e\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_benyueysy", new String[]{isvm(smsContent,
                "\u672c\u6708\u60a8\u5df2\u4f7f\u7528\u6d41\u91cf,\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u4f7f\u7528\u5df2\u8d85\u8fc7\u4e86",
                "", ",") + "", "deft"});
        matchKeys.put("k_dangqian", new String[]{isvm(smsContent,
                "\u5f53\u524d\u8ba1\u8d39\u6708\u5269\u4f59\u6d41\u91cf,\u5f53\u524d\u6708\u5269\u4f59,\u622a\u6b62\u5f53\u524d\u5df2\u4f7f\u7528,\u5f53\u6708\u7701\u5185\u95f2\u65f6\u6d41\u91cf\u5171,\u5f53\u524d\u6d41\u91cf\u4f7f\u7528\u91cf,\u5f53\u524d\u5df2\u4f7f\u7528\u7684GPRS\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_chengdu", new String[]{isvm(smsContent,
                "\u5df2\u8fbe\u5230\u5957\u9910\u5305\u542b\u6d41\u91cf,\u5df2\u63a5\u8fd1\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c\u6bd5,\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c",
                "", ",") + "", "deft"});
        matchKeys.put("k_shengnei", new String[]{isvm(smsContent,
                "\u7701\u5185\u4f7f\u7528\u7684\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u7701\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u7684\u7701\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,\u5171\u4f7f\u7528\u7701\u5185\u4e0a\u7f51\u6d41\u91cf,\u4e2d\u5305\u542b\u7701\u5185\u6d41\u91cf\u4e3a,\u4e0a\u7f51\u4f34\u4fa3\u7701\u5185\u6d41\u91cf,\u7701\u5185\u6d41\u91cf\uff08\u8d85\u51fa\u540e,\u5269\u4f59\u4e2a\u4eba\u6d41\u91cf\uff1a\u7701\u5185",
                "", ",") + "", "deft"});
        matchKeys.put("k_guonei", new String[]{isvm(smsContent,
                "\u60a8\u7684\u56fd\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,\u5176\u4e2d\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u56fd\u5185,\u672c\u6708\u56fd\u5185\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528,\u56fd\u5185\u6d41\u91cf\u5957\u9910\u5171\u5305\u542b\u6d41\u91cf,\u60a8\u7684\u56fd\u5185\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528,\u672c\u6708\u53ef\u4eab\u53d7\u56fd\u5185\u6570\u636e\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u5957\u9910\u5305\u542b\u56fd\u5185\u6d41\u91cf,\u56fd\u5185\u6570\u636e\u6d41\u91cf\u53ef\u4eab\u53d7,\u5168\u7f51\u5168\u56fd\u6d41\u91cf,\u56fd\u5185\u6d41\u91cf\u5269\u4f59",
                "", ",") + "", "deft"});
        matchKeys.put("k_guonei2", new String[]{isvm(smsContent,
                "\u5df2\u4ea7\u751f\u79fb\u52a8\u6570\u636e\u56fd\u5185\u8ba1\u8d39\u6d41\u91cf,\u672c\u6708\u56fd\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5305\u56fd\u5185\u6d41\u91cf,\u56fd\u5185\u79fb\u52a8\u6570\u636e\u4e0a\u7f51\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5957\u9910\u56fd\u5185,\u5957\u9910\u5305\u542b\u56fd\u5185\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_guonei3", new String[]{isvm(smsContent, "\u56fd\u5185", "", ",") + "", "deft"});
        matchKeys.put("k_yiju", new String[]{isvm(smsContent, "\u672c\u6708\u79fb\u52a8\u6570\u636e", "", ",") + "", "deft"});
        matchKeys.put("k_dangsheng", new String[]{isvm(smsContent, "\u5f53\u524d\u5957\u9910\u5269\u4f59", "", ",") + "", "deft"});
        matchKeys.put("k_gexiang", new String[]{isvm(smsContent, "\u5404\u9879\u6d41\u91cf\u5957\u9910", "", ",") + "", "deft"});
        matchKeys.put("k_yiyong1", new String[]{isvm(smsContent, "\u5df2\u4f7f\u7528\u5b8c,\u5df2\u7528\u5b8c", "", ",") + "", "deft"});
        matchKeys.put("k_xuanze", new String[]{isvm(smsContent,
                "\u611f\u8c22\u60a8\u9009\u62e9,\u6b63\u5728\u4f7f\u7528,\u60a8\u5b9a\u5236\u7684", "", ",") + "",
                "deft"});
        matchKeys.put("k_diejia", new String[]{isvm(smsContent, "\u53e0\u52a0\u5957\u9910\u5269\u4f59\u6d41\u91cf\u4e0d\u8db3", "", ",") + "",
                "deft"});
        matchKeys.put("k_zhuanshu", new String[]{isvm(smsContent,
                "\u56e0\u5269\u4f59\u6d41\u91cf\u53ef\u80fd\u5305\u542b\u4e13\u5c5e\u6d41\u91cf,\u4e13\u7528\u578b\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_zhutaocan", new String[]{isvm(smsContent, "\u60a8\u672c\u6708\u4e3b\u5957\u9910\u5305\u542b\u6570\u636e\u6d41\u91cf", "", ",") + "",
                "deft"});
        matchKeys.put("k_fei", new String[]{isvm(smsContent, "\u6d41\u91cf\u8d39\u5171\u8ba1", "", ",") + "", "deft"});
        matchKeys.put("k_liangwei", new String[]{isvm(smsContent, "\u5171\u542b\u6d41\u91cf\u4e3a", "", ",") + "", "deft"});
        matchKeys.put("k_shiduan", new String[]{isvm(smsContent, "\u5168\u65f6\u6bb5\u6d41\u91cf\u5171", "", ",") + "", "deft"});
        matchKeys.put("k_dinggou", new String[]{isvm(smsContent,
                "\u60a8\u8ba2\u8d2d\u7684\u6d41\u91cf\u5957\u9910\u5305,\u672a\u8ba2\u8d2d\u5957\u9910\u5305\u6216\u52a0\u6cb9\u5305\u524d\u4ea7\u751f",
                "", ",") + "", "deft"});
        matchKeys.put("k_cannei", new String[]{isvm(smsContent, "\u60a8\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_jiayou", new String[]{isvm(smsContent,
                "\u5143\u6d41\u91cf\u52a0\u6cb9\u5305,\u4e13\u533a\u5b9a\u5411\u6d41\u91cf\u5305,\u81ea\u52a8\u52a0\u6cb9\u5305\u5957\u9910\u6d41\u91cf,\u81ea\u52a8\u52a0\u6cb9\u5305\u6d41\u91cf\u5df2\u4f7f\u7528,\u81ea\u52a8\u52a0\u6cb9\u5305\u5df2\u751f\u6548,\u81ea\u52a8\u52a0\u6cb9\u5305\u5df2\u4f7f\u7528,\u52a0\u6cb9\u5305\u5305\u542b,\u624b\u673a\u51b2\u6d6a\u4f53\u9a8c\u5305,\u6d41\u91cf\u52a0\u6cb9\u5305\u603b\u91cf\u4e3a,\u968f\u610f\u73a9\u6d41\u91cf\u52a0\u6cb9\u5305",
                "", ",") + "", "deft"});
        matchKeys.put("k_wai", new String[]{isvm(smsContent, "\u7d2f\u8ba1\u5957\u9910\u5916\u4f7f\u7528\u6d41\u91cf", "", ",") + "",
                "deft"});
        matchKeys.put("k_youhui", new String[]{isvm(smsContent, "\u5957\u9910\u5185\u5e94\u4f18\u60e0\u6d41\u91cf\u5171", "", ",") + "",
                "deft"});
        matchKeys.put("k_yiliang", new String[]{isvm(smsContent, "\u79fb\u52a8\u6d41\u91cf\u6570\u636e\u6d41\u91cf\uff1a", "", ",") + "",
                "deft"});
        matchKeys.put("k_songliuliang", new String[]{isvm(smsContent, "\u9001\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_sjshengyu", new String[]{isvm(smsContent,
                "\u5f53\u524d\u6708\u5269\u4f59\u624b\u673a\u6d41\u91cf\u7ea6,\u5f53\u524d\u6708\u5269\u4f59GPRS\u6d41\u91cf\u7ea6",
                "", ",") + "", "deft"});
        matchKeys.put("k_ziyuan", new String[]{isvm(smsContent,
                "\u5df2\u4f7f\u7528\u7684\u6d41\u91cf\u8d44\u6e90\u60c5\u51b5,\u672c\u6708\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u8d44\u8d39\u5957\u9910",
                "", ",") + "", "deft"});
        matchKeys.put("k_siG", new String[]{isvm(smsContent, "4G\u56fd\u5185,4G\u7701\u5185", "", ",") + "", "deft"});
        matchKeys.put("k_tiyan", new String[]{isvm(smsContent, "4G\u4f53\u9a8c\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
        matchKeys.put("k_4G", new String[]{isvm(smsContent,
                "\u8d26\u671f4G\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u514dGPRS4G\u6d41\u91cf,\u60a8\u76844G\u81ea\u52a8\u52a0\u6cb9\u5305,\u672c\u6708\u76844G\u5957\u9910\u4e2d\u6240\u542b,\u672c\u6708\u76844G\u6d41\u91cf\u53ef\u9009\u5305,4G\u6d41\u91cf\u53ef\u9009\u5305,4G\u7f51\u7edc\u7701\u5185\u6d41\u91cf,\u60a8\u5f53\u6708\u7701\u51854G\u6d41\u91cf\u5171,4G\u98de\u4eab",
                "", ",") + "", "deft"});
        matchKeys.put("k_yejian", new String[]{isvm(smsContent, "\u7701\u5185\u591c\u95f4\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "",
                "deft"});
        matchKeys.put("k_CM", new String[]{isvm(smsContent, "CMNET\u7701\u5185\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_dangyue", new String[]{isvm(smsContent, "\u5f53\u6708\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "",
                "deft"});
        matchKeys.put("k_baoyue", new String[]{isvm(smsContent,
                "\u79fb\u52a8\u5305\u6708\u6d41\u91cf\u5df2\u4f7f\u7528,\u5305\u6708\u6d41\u91cf\u5df2\u4f7f\u7528",
                "", ",") + "", "deft"});
        matchKeys.put("k_tongyong", new String[]{isvm(smsContent,
                "\u5f53\u6708\u79fb\u52a8\u6570\u636e\u901a\u7528\u6d41\u91cf\u5df2\u4f7f\u7528,\u5f53\u6708\u56fd\u5185\u901a\u7528\u6d41\u91cf\u5171,\u672c\u6708\u56fd\u5185\u901a\u7528\u6d41\u91cf\u5171,\u4e0a\u7f51\u5957\u9910\u4e2d\u7684\u901a\u7528\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_zifei", new String[]{isvm(smsContent, "\u5168\u7403\u901a\u8d44\u8d39\u8d60\u9001\u56fd\u5185\u6570\u636e\u6d41\u91cf", "", ",") + "",
                "deft"});
        matchKeys.put("k_Twang", new String[]{isvm(smsContent, "\u7701\u5185T\u7f51\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "",
                "deft"});
        matchKeys.put("k_shangwang", new String[]{isvm(smsContent, "\u5404\u4e0a\u7f51\u5957\u9910\u60c5\u51b5\u5982\u4e0b", "", ",") + "",
                "deft"});
        matchKeys.put("k_shengyuliang", new String[]{isvm(smsContent, "\u5269\u4f59\u6d41\u91cf\u4e3a", "", ",") + "", "deft"});
        matchKeys.put("k_ruxia1", new String[]{isvm(smsContent,
                "\u5404\u9879\u5957\u9910\u7684\u51c6\u5b9e\u65f6\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b,\u622a\u81f3\u76ee\u524d\u60a8\u5404\u7c7b\u5957\u9910\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u5957\u9910\u53ca\u83b7\u8d60\u6d41\u91cf,\u51c6\u5b9e\u65f6\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u56fd\u5185\u6d41\u91cf\u60c5\u51b5\u5982\u4e0b,\u5df2\u4f7f\u7528\u7684\u8d44\u6e90\u60c5\u51b5\u5982\u4e0b,\u624b\u673a\u4e0a\u7f51\u4f7f\u7528\u8be6\u60c5\u5982\u4e0b,\u60a8\u7684\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u5f53\u524d\u5957\u9910\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u5404\u9879\u5957\u9910\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b",
                "", ",") + "", "deft"});
        matchKeys.put("k_qingkuang", new String[]{isvm(smsContent,
                "\u60a8\u672c\u6708\u7684GPRS\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u672c\u6708\u5df2\u4f7f\u7528GPRS\u6570\u636e\u6d41\u91cf\u60c5\u51b5,\u60a8\u672c\u6708\u7684GPRS\u6d41\u91cf\u4f7f\u7528\u8be6\u60c5\u5982\u4e0b",
                "", ",") + "", "deft"});
        matchKeys.put("k_weishiyong", new String[]{isvm(smsContent, "\u4ecd\u672a\u4f7f\u7528,\u8fd8\u5c1a\u672a\u4f7f\u7528", "", ",") + "",
                "deft"});
        matchKeys.put("k_xiaoyuan", new String[]{isvm(smsContent,
                "\u672c\u6708\u53ef\u7528\u7684WLAN\u6821\u56ed\u63a5\u5165\u65f6\u957f,\u4f7f\u7528\u7684WLAN\u6821\u56ed\u63a5\u5165\u65f6\u957f\u5df2\u8d85\u51fa,WLAN\u516c\u4f17\u63a5\u5165,WLAN\u7701\u5185\u63a5\u5165",
                "", ",") + "", "deft"});
        matchKeys.put("k_quanqiutong", new String[]{isvm(smsContent, "\u60a8\u8fd8\u4f7f\u7528\u4e86\u5168\u7403\u901a\u4e0a\u7f51", "", ",") + "",
                "deft"});
        matchKeys.put("k_qunei", new String[]{isvm(smsContent, "\u5c5e\u5305\u5957\u9910\u5305\u542b\u533a\u5185\u6d41\u91cf", "", ",") + "",
                "deft"});
        matchKeys.put("k_baohan1", new String[]{isvm(smsContent, "\u5957\u9910\u5305\u542b", "", ",") + "", "deft"});
        matchKeys.put("k_shangwang1", new String[]{isvm(smsContent, "\u4e0a\u7f51\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_yuetaocan", new String[]{isvm(smsContent, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u6708\u5957\u9910", "", ",") + "",
                "deft"});
        matchKeys.put("k_sheng", new String[]{isvm(smsContent, "\u7701\u5185,\u5b9a\u5411", "", ",") + "", "deft"});
        matchKeys.put("k_jiezhi", new String[]{isvm(smsContent, "\u622a\u81f3,\u622a\u6b62", "", ",") + "", "deft"});
        matchKeys.put("k_yidong", new String[]{isvm(smsContent, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_yijng", new String[]{isvm(smsContent, "\u6d41\u91cf\u5df2\u7ecf", "", ",") + "", "deft"});
        matchKeys.put("k_qingling", new String[]{isvm(smsContent, "\u4e0a\u6708\u4e0d\u6e05\u96f6", "", ",") + "", "deft"});
        matchKeys.put("k_guotong", new String[]{isvm(smsContent, "\u56fd\u5185\u901a\u7528", "", ",") + "", "deft"});
        matchKeys.put("k_buzu", new String[]{isvm(smsContent, "\u5df2\u4e0d\u8db3,\u5c11\u4e8e", "", ",") + "", "deft"});
        matchKeys.put("k_shixiao", new String[]{isvm(smsContent, "\u5df2\u5931\u6548", "", ",") + "", "deft"});
        matchKeys.put("k_guogogn", new String[]{isvm(smsContent, "\u56fd\u5185\u901a\u7528\u6d41\u91cf\u5171", "", ",") + "", "deft"});
        matchKeys.put("k_sheng1", new String[]{isvm(smsContent, "\u7701\u5185\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_quding", new String[]{isvm(smsContent, "\u4e13\u533a\u5b9a\u5411\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_jiezhuan", new String[]{isvm(smsContent,
                "\u56fd\u5185\u901a\u7528\u6d41\u91cf\u4e0a\u6708\u7ed3\u8f6c,\u56fd\u5185\u7ed3\u8f6c\u6d41\u91cf,\u7ed3\u8f6c\u81f3\u672c\u6708\u56fd\u5185\u901a\u7528\u6d41\u91cf,\u4e0a\u6708\u7ed3\u8f6c\u514d",
                "", ",") + "", "deft"});
        matchKeys.put("k_yiyong", new String[]{isvm(smsContent, "\u672c\u6708\u5df2\u7528", "", ",") + "", "deft"});
        matchKeys.put("k_haoma", new String[]{isvm(smsContent, "\u53f7\u7801", "", ",") + "", "deft"});
        matchKeys.put("k_zongji", new String[]{isvm(smsContent, "\u603b\u8ba1", "", ",") + "", "deft"});
        matchKeys.put("k_tongliang", new String[]{isvm(smsContent, "\u56fd\u5185\u901a\u7528\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_shangyue", new String[]{isvm(smsContent, "\u4e0a\u6708\u7ed3\u4f59", "", ",") + "", "deft"});
        matchKeys.put("k_yisheng", new String[]{isvm(smsContent, "\u5f53\u524d\u5df2\u751f\u6548", "", ",") + "", "deft"});
        matchKeys.put("k_xiang", new String[]{isvm(smsContent, "\u5b9a\u5411\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_yingshang", new String[]{isvm(smsContent, "\u5df2\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_wangcan", new String[]{isvm(smsContent, "\u4e0a\u7f51\u5957\u9910", "", ",") + "", "deft"});
        matchKeys.put("k_youhui1", new String[]{isvm(smsContent, "\u5df2\u4f18\u60e0", "", ",") + "", "deft"});
        matchKeys.put("k_chao", new String[]{isvm(smsContent, "\u8d85\u51fa", "", ",") + "", "deft"});
        matchKeys.put("k_keyong", new String[]{isvm(smsContent, "\u5269\u4f59\u53ef\u7528", "", ",") + "", "deft"});
        matchKeys.put("k_yu", new String[]{isvm(smsContent, "\u6d41\u91cf\u5269\u4f59", "", ",") + "", "deft"});
        matchKeys.put("k_shiyong", new String[]{isvm(smsContent, "\u4f7f\u7528\u60c5\u51b5", "", ",") + "", "deft"});
        matchKeys.put("k_benyue1", new String[]{isvm(smsContent, "\u672c\u6708\u4f7f\u7528,\u60a8\u4f7f\u7528\u7684\u662f", "", ",") + "",
                "deft"});
        matchKeys.put("k_hanliuliang", new String[]{isvm(smsContent, "\u5305\u542b\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_baoshi", new String[]{isvm(smsContent, "\u5305\u65f6\u6bb5\u6d41\u91cf,\u672c\u5730\u6d41\u91cf", "", ",") + "",
                "deft"});
        matchKeys.put("k_daoda", new String[]{isvm(smsContent, "\u5df2\u5230\u8fbe", "", ",") + "", "deft"});
        matchKeys.put("k_hanliul", new String[]{isvm(smsContent, "\u5957\u9910\u5305\u542b\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_shengwlan", new String[]{isvm(smsContent, "\u5269\u4f59WLAN", "", ",") + "", "deft"});
        matchKeys.put("k_tong1", new String[]{isvm(smsContent, "\u7701\u5185\u901a\u7528\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_liangogng", new String[]{isvm(smsContent, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171", "", ",") + "", "deft"});
        matchKeys.put("k_xianliang", new String[]{isvm(smsContent, "\u95f2\u65f6\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_chao1", new String[]{isvm(smsContent, "\u8d85\u51fa\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_yejian1", new String[]{isvm(smsContent, "\u591c\u95f4\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_shengliang", new String[]{isvm(smsContent, "\u7701\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_xing", new String[]{isvm(smsContent, "\u6d41\u91cf\u63d0\u9192", "", ",") + "", "deft"});
        matchKeys.put("k_zhunyong", new String[]{isvm(smsContent, "\u51c6\u5b9e\u65f6\u4f7f\u7528", "", ",") + "", "deft"});
        matchKeys.put("k_xiaofei1", new String[]{isvm(smsContent, "\u5b9e\u65f6\u6d88\u8d39\u60c5\u51b5", "", ",") + "", "deft"});
        matchKeys.put("k_4Gng", new String[]{isvm(smsContent, "4G\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_zun", new String[]{isvm(smsContent, "\u5c0a\u656c\u7684", "", ",") + "", "deft"});
        matchKeys.put("k_youxiaoqi", new String[]{isvm(smsContent, "\u6709\u6548\u671f", "", ",") + "", "deft"});
        matchKeys.put("k_shuju", new String[]{isvm(smsContent, "\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_yiyongwan", new String[]{isvm(smsContent, "\u6d41\u91cf\u5df2\u7528\u5b8c", "", ",") + "", "deft"});
        matchKeys.put("k_yubu", new String[]{isvm(smsContent, "\u5269\u4f59\u4e0d\u8db3", "", ",") + "", "deft"});
        matchKeys.put("k_leiji", new String[]{isvm(smsContent, "\u7d2f\u79ef\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_suiyi", new String[]{isvm(smsContent, "\u968f\u610f\u73a9", "", ",") + "", "deft"});
        // Besides "deft", this is the only entry in this table whose array has one element. Code
        // that reads element 1 of an arbitrary entry must allow for length 1.
        matchKeys.put("k_yuejie", new String[]{isvm(smsContent, "\u4e0a\u6708\u7ed3\u8f6c,\u4e0a\u671f\u7ed3\u8f6c", "", ",") + ""});
        matchKeys.put("k_shuju1", new String[]{isvm(smsContent,
                "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5df2\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf",
                "", ",") + "", "deft"});
        matchKeys.put("k_qunei1", new String[]{isvm(smsContent, "\u533a\u5185\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_taoyu", new String[]{isvm(smsContent, "\u5957\u9910\u5185\u6d41\u91cf\u5269\u4f59,\u4f59\u91cf\u63d0\u9192", "", ",") + "", "deft"});
        matchKeys.put("k_jiayou1", new String[]{isvm(smsContent, "\u52a0\u6cb9\u5305", "", ",") + "", "deft"});
        matchKeys.put("k_bendi", new String[]{isvm(smsContent, "\u672c\u5730\u4f7f\u7528\u7684\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_weizhun", new String[]{isvm(smsContent, "\u4ee5\u6708\u7ed3\u8d26\u5355\u4e3a\u51c6", "", ",") + "", "deft"});
        matchKeys.put("k_zhiding", new String[]{isvm(smsContent, "\u6307\u5b9a\u65f6\u6bb5", "", ",") + "", "deft"});
        matchKeys.put("k_geren", new String[]{isvm(smsContent, "\u4e2a\u4eba\u6d41\u91cf", "", ",") + "", "deft"});
        matchKeys.put("k_shengG", new String[]{isvm(smsContent, "\u5269\u4f59GPRS", "", ",") + "", "deft"});
        matchKeys.put("k_4Gwang", new String[]{isvm(smsContent, "4G\u7f51", "", ",") + "", "deft"});

        findice = matchKeys.get("deft");
        if (findice != null && "false".equals(findice[0])) {
            // Unlike the blacklist exit, this exit records the label before returning null. The
            // literal is the same one held in labelArray[1] and written again at the final
            // fall-through, so the three must stay in step.
            resultInfo.put("@CORP_NAME", "中国移动");
            return null;
        }
        // Reached only after both keyword gates pass, so a message rejected by either gate never
        // gets here. The scene code is the same literal passed as the second argument of every cm
        // call below; change them together.
        if (ParseUtilCommon.sameSceneBreak(param, "02003002")) {
            // This exit reports through "~sameSceneBreak" only. "@CORP_NAME" is not written on
            // this path.
            resultInfo.put("~sameSceneBreak", "true");
            return null;
        }

        // A single array instance is shared by every cm call below. Its second element is the same
        // literal that is written to "@CORP_NAME".
        String[] labelArray = {"op_netflow_opname", "中国移动"};

        // From here to the end, each block tests keyword keys and then makes one extraction
        // attempt. Blocks run in source order, and the first non-null map is returned at once.
        // Moving a block therefore changes which template claims a message that several would
        // accept. A condition reads matchKeys unless a second ivm call names
        // blackListVerification.
        if (ivm(matchKeys, "k_taocan,k_chaochu2")) {
            // The key array is passed exactly as written. Its order and any repeated entries are
            // part of what each template receives, so keep both when editing.
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_warning", "op_netflow_overfed", "op_netflow_ad_content_arr"};
            // These three stay null in every block. They are declared per block so that every call
            // keeps an identical argument list.
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            // Only three things vary between blocks: keyarray, the eight-digit template id, and,
            // in a few blocks, the filter map that replaces the null here. The scene code, una,
            // resultInfo, the key prefix, param, the "*" marker, the title literal, the three
            // nulls and labelArray are the same in every call.
            map = cm(smsContent, keyarray, "02003002", "12250950", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            // A null result means this template did not apply, and control moves to the next
            // block. Any non-null map ends the method, so no later template sees this message.
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12251015", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12251019", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_GPRS,k_4G")) {
            // Entries with a leading '*' use the same character that every call passes as its
            // marker argument. The array mixes marked and unmarked keys, so the prefix is part of
            // each key's text.
            String[] keyarray = new String[]{"op_netflow_f_4g", "op_netflow_f_r_4g", "*op_netflow_p_domestic", "*op_netflow_p_r_domestic"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12251038", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_benyue")) {
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_wlanremain", "op_netflow_total_other", "op_netflow_p_r_other",
                    "op_netflow_f_refuel", "op_netflow_f_r_refuel", "*op_netflow_detail"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12251055", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12251147", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_time", "op_netflow_total_other", "op_netflow_p_u_other", "op_netflow_p_r_other",
                    "op_netflow_detail", "op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_f_superposition", "op_netflow_f_u_superposition"
                    , "op_netflow_f_r_superposition"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12251730", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // First of the k_qita blocks; later ones are at 487, 851, 1112, 2126, 2331, 2484 and 2749.
        // The block at 744 combines k_qita with k_tixing.
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic",
                    "op_netflow_f_night", "op_netflow_f_r_night", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12260923", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_u_4g", "op_netflow_f_r_4g", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12260932", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // First of the k_zengsong blocks; later ones are at 476, 674, 686, 818, 1209, 1256, 1278,
        // 1290, 1301, 1965 and 2511. The next block has the same condition and is tried only if
        // this one returns null.
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_month", "op_netflow_giftlocal", "op_netflow_expmonth", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12260941", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_p_giftnetflow", "op_netflow_expmonth", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12260949", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_totalwlan", "op_netflow_wlanremain",
                    "*op_netflow_detail", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12260959", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // Two-table condition: matchKeys' k_taocan together with the blacklist table's k_shengyu.
        // Because && short-circuits, the blacklist lookup runs only when the first ivm returns
        // true.
        if (ivm(matchKeys, "k_taocan") && ivm(blackListVerification, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261019", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_GPRS")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_provincial", "*op_netflow_p_u_provincial",
                    "*op_netflow_p_r_provincial", "*op_netflow_f_idleprovincial", "*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261023", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_GPRS")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261030", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_yiyong2")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "*op_netflow_p_remain", "*op_netflow_detail", "*op_netflow_u_phonenetflow",
                    "*op_netflow_r_phonenetflow", "*op_netflow_f_u_superposition", "*op_netflow_f_r_superposition", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261039", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_one")) {
            // option_arr and optionname_arr each appear twice. Both occurrences are passed, and
            // their positions in the array are kept.
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_option_arr", "op_netflow_optionname_arr",
                    "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261110", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zongliuliang")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_useddegree", "op_netflow_f_3g",
                    "op_netflow_p_local", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261430", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong,k_yu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_f_r_4g"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261441", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shichang,k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_wlanremain",
                    "*op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12261452", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_benyue,k_yiyongwan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_useddegree", "*op_netflow_netflowoverfee", "*op_netflow_unit", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12270931", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_other", "op_netflow_p_r_other",
                    "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12270946", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_total_discount", "op_netflow_useddegree",
                    "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12270959", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_benyueysy")) {
            String[] keyarray = new String[]{"op_netflow_date", "*op_netflow_useddegree", "*op_netflow_p_used", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271005", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_dangqian")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271019", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_bao,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_f_4g", "op_netflow_date", "op_netflow_f_u_4g", "op_netflow_f_r_4g",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271029", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271035", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_f_night", "op_netflow_expdate", "op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271046", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_giftprovincial", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271050", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_weishiyong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_p_r_domestic"
                    , "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271055", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_overfed", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271110", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_shengyu,k_chaochu1,k_haoma")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain", "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271105", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271111", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_qita")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used"
                    , "op_netflow_p_remain", "*op_netflow_total_other", "*op_netflow_p_u_other", "*op_netflow_p_r_other",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271119", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_baohan")) {
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_total_discount", "*op_netflow_p_remain", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271129", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_mianfei")) {
            String[] keyarray = new String[]{"op_netflow_f_3gprovincial", "op_netflow_f_idleprovincial", "op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12271135", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_3G")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_f_idleprovincial", "op_netflow_f_3gdomestic", "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_domestic", "op_netflow_f_r_idleprovincial", "op_netflow_f_r_3gdomestic"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12300950", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_mianfei,")) {
            String[] keyarray = new String[]{"op_netflow_f_4g", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301005", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "*op_netflow_option_arr", "*op_netflow_option_arr",
                    "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301010", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_giftprovincial", "op_netflow_expdate", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301019", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301028", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301036", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_f_refuel", "op_netflow_warning", "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301049", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_wlanremain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301109", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_bao,k_taocan")) {
            String[] keyarray = new String[]{"op_netflow_f_superposition", "op_netflow_date", "op_netflow_time",
                    "op_netflow_f_r_superposition", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301116", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_bao")) {
            String[] keyarray = new String[]{"op_netflow_f_superposition", "op_netflow_date", "op_netflow_time",
                    "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301132", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zonghe")) {
            String[] keyarray = new String[]{"op_netflow_month", "op_netflow_p_used", "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301216", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_chansheng")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301346", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_mianfei")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_total_discount", "op_netflow_p_used"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301358", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_yemao")) {
            String[] keyarray = new String[]{"op_netflow_f_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301409", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_xianshi,k_shengnei")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_u_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301416", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301424", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_yongwan")) {
            String[] keyarray = new String[]{"op_netflow_f_superposition", "op_netflow_date", "op_netflow_time", "*op_netflow_f_r_superposition",
                    "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301431", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_option_arr",
                    "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr",
                    "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301445", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_bao")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "*op_netflow_p_r_provincial", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301459", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // First block that passes a content filter map instead of null. Only op_netflow_detail
        // gets a filter entry, and that key also appears in keyarray.
        if (ivm(matchKeys, "k_bao,k_quanqiutong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used",
                    "op_netflow_p_remain", "op_netflow_p_giftnetflow", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow",
                    "op_netflow_detail"};
            // Raw-typed map holding a single entry. It is created fresh per block, so a filter set
            // here does not leak into later attempts.
            Map contentFilterRegMap = new HashMap();
            contentFilterRegMap.put("op_netflow_detail", "条");
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            // The filter map takes the argument position that holds null in the other calls.
            map = cm(smsContent, keyarray, "02003002", "12301650", una, resultInfo,
                    "op_netflow_", contentFilterRegMap, param, "*", "中国移动流量",
                    contIndex, contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // Same key list and filter value as the block above, under a different condition and id.
        if (ivm(matchKeys, "k_GPRS,k_quanqiutong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used",
                    "op_netflow_p_remain", "op_netflow_p_giftnetflow", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow",
                    "op_netflow_detail"};
            Map contentFilterRegMap = new HashMap();
            contentFilterRegMap.put("op_netflow_detail", "条");
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12301700", una, resultInfo,
                    "op_netflow_", contentFilterRegMap, param, "*", "中国移动流量",
                    contIndex, contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_taocan")) {
            String[] keyarray = new String[]{"op_netflow_f_4g", "op_netflow_date", "op_netflow_time", "op_netflow_f_u_4g",
                    "op_netflow_f_r_4g", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12310935", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_benyue,k_shuju")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
                    "*op_netflow_p_provincial", "*op_netflow_p_r_provincial", "*op_netflow_f_idleprovincial",
                    "*op_netflow_f_r_idleprovincial", "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12310947", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_zengsong1")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",
                    "op_netflow_p_o_charge", "op_netflow_giftprovincial", "op_netflow_u_giftprovincial",
                    "op_netflow_r_giftprovincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12310955", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_zhuanshu")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",
                    "op_netflow_p_o_charge", "op_netflow_f_refuel", "op_netflow_f_u_refuel", "op_netflow_f_r_refuel", "op_netflow_flowname",
                    "op_netflow_f_3gdomestic", "op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311001", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong,k_weizhun")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311011", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_jiayou,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_u_refuel",
                    "*op_netflow_f_r_refuel"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311336", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311342", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_benyue")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
                    "op_netflow_p_remain", "*op_netflow_f_r_4g", "*op_netflow_option_arr", "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311401", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_bao")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311412", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
                    "op_netflow_r_giftprovincial", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_p_o_charge", "op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311436", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_shiduan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount",
                    "op_netflow_p_remain", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311459", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_useddegree"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "12311523", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            // From here the ids no longer follow the ascending run of the earlier blocks.
            // Evaluation order is fixed by position in the source, never by id value.
            map = cm(smsContent, keyarray, "02003002", "01040932", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shangwang")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_overfed"
                    , "op_netflow_detail", "op_netflow_ad_content_arr"};
            Map contentFilterRegMap = new HashMap();
            contentFilterRegMap.put("op_netflow_detail", "条|分钟");
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01040943", una, resultInfo,
                    "op_netflow_", contentFilterRegMap, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            // "op_netflow_expdate#" is a separate string from "op_netflow_expdate" just before it.
            // Both entries are passed.
            String[] keyarray = new String[]{"op_netflow_giftprovincial", "op_netflow_expdate", "op_netflow_expdate#",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            // This id has a different leading pair from its neighbours. Its place in the sequence
            // comes from its position here, not from the id.
            map = cm(smsContent, keyarray, "02003002", "31181715", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_warning", "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041009", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_p_r_giftnetflow", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041016", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "*op_netflow_month",
                    "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_warning", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041023", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_p_giftnetflow", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041033", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_p_giftnetflow", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041049", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_p_giftnetflow", "op_netflow_p_r_giftnetflow"
                    , "op_netflow_overfed"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041053", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_giftprovincial", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041059", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_p_giftnetflow", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041103", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_useddegree", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01041357", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_p_used", "op_netflow_p_remain"
                    , "*op_netflow_overfed", "op_netflow_detail", "op_netflow_ad_content_arr"};
            Map contentFilterRegMap = new HashMap();
            contentFilterRegMap.put("op_netflow_detail", "条|分钟");
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01051019", una, resultInfo,
                    "op_netflow_", contentFilterRegMap, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_xianshi")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_f_r_3gprovincial", "op_netflow_p_r_provincial",
                    "op_netflow_f_r_idleprovincial", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01071553", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // Requires a blacklist table key, k_jiayoubao, alongside the matchKeys condition.
        if (ivm(matchKeys, "k_yishiyong,k_jiezhi") && ivm(blackListVerification, "k_jiayoubao")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_used",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01071603", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou") && ivm(blackListVerification, "k_ruxia")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01071459", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_warning", "op_netflow_date", "op_netflow_time",
                    "*op_netflow_p_used", "*op_netflow_p_remain", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01071533", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_yubu")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_p_provincial", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_r_provincial", "*op_netflow_p_r_giftdirectional",
                    "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr",
                    "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01071610", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong,k_qita1")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_used", "op_netflow_p_o_charge"
                    , "op_netflow_p_remain", "op_netflow_detail", "op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01071617", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
                    "op_netflow_p_o_charge", "op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_optionname_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01071618", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita1,k_ziyuan")) {
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain", "op_netflow_p_domestic", "op_netflow_p_r_domestic"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01080931", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01080942", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_xianliang,k_yishiyong,k_xianliang,k_sheng1")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_month", "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01090955", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_ruxia1")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_warning"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01091113", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01091335", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
                    "op_netflow_warning", "*op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01091347", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_benyue")) {
            String[] keyarray = new String[]{"op_netflow_warning", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time",
                    "*op_netflow_p_remain", "*op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01121011", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_p_giftnetflow", "*op_netflow_useddegree", "*op_netflow_p_r_giftnetflow",
                    "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01121022", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_taocan")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01121416", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            // Unconditional attempt: every message that gets this far is tried against this
            // template, whatever keywords it contains. Blocks after it see only messages it
            // returns null for. Moving a conditional block below it can hand that block's messages
            // to this template.
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_total_discount", "*op_netflow_p_remain", "*op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01130949", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_ruxia1")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
                    "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01131028", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongxiang")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01131056", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_useddegree", "op_netflow_netflowoverfee", "op_netflow_unit",
                    "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01131117", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee",
                    "op_netflow_unit", "*op_netflow_p_o_charge", "*op_netflow_giftdomestic",
                    "*op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01131126", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yiyong2,k_guonei")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
                    "*op_netflow_p_r_domestic", "*op_netflow_p_u_provincial", "op_netflow_f_u_idledomestic", "op_netflow_f_r_idledomestic",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141018", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_p_r_provincial", "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141341", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141436", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_wlanremain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141439", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_yongwan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
                    "*op_netflow_p_domestic", "*op_netflow_p_r_domestic", "*op_netflow_f_idleprovincial",
                    "*op_netflow_f_r_idleprovincial", "*op_netflow_giftprovincial",
                    "*op_netflow_r_giftprovincial", "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr",
                    "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141513", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_sheng1")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
                    "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_domestic",
                    "op_netflow_p_u_domestic", "op_netflow_p_r_domestic"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141524", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // The first ivm reads matchKeys and the second reads the blacklist table. The blacklist
        // lookup runs only if the first is true.
        if (ivm(matchKeys, "k_xiaofei1,k_ruxia1") && ivm(blackListVerification, "k_yong,k_tiao")) {
            // The marked provincial used and remaining keys appear twice in this array, once in
            // the middle and once near the end. Both occurrences are passed.
            String[] keyarray = new String[]{"*op_netflow_totalwlan", "*op_netflow_wlanused", "*op_netflow_wlanremain",
                    "*op_netflow_total_other", "*op_netflow_p_u_other", "*op_netflow_p_r_other",
                    "*op_netflow_p_provincial", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
                    "*op_netflow_giftprovincial", "*op_netflow_u_giftprovincial",
                    "*op_netflow_r_giftprovincial", "*op_netflow_f_refuel", "*op_netflow_f_u_refuel",
                    "*op_netflow_f_r_refuel", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141557", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_zhiding")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_idleprovincial", "op_netflow_f_u_idleprovincial"
                    , "op_netflow_f_r_idleprovincial", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "01141634", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13191016", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_chaochu1")) {
            String[] keyarray = new String[]{"op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13191536", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee"
                    , "op_netflow_unit", "op_netflow_giftdomestic", "op_netflow_overfed"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13191548", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_4G")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_u_refuel", "op_netflow_f_r_refuel", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13191633", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_p_r_provincial"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13191224", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_dangyue")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_option_arr"
                    , "op_netflow_optionname_arr", "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_option_arr"
                    , "op_netflow_optionname_arr", "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_option_arr", "op_netflow_optionname_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13200956", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            // Unconditional. Every later block sees only messages that this one and the
            // unconditional blocks before it return null for.
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",
                    "*op_netflow_f_refuel", "*op_netflow_f_u_refuel", "*op_netflow_f_r_refuel",
                    "*op_netflow_detail", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13201202", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_f_refuel", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_refuel", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13201219", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_benyue") && ivm(blackListVerification, "k_fenzhong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13201738", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan,k_xuanze")) {
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_wlanremain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211001", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_jiayou,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_u_refuel", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211017", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_mianfei")) {
            String[] keyarray = new String[]{"op_netflow_p_giftnetflow", "op_netflow_warning"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211035", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zongliuliang")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_totalwlan", "op_netflow_wlanused",
                    "op_netflow_wlanremain"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211347", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_chaochu2")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "*op_netflow_phonenum", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211358", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_guonei2")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge",
                    "op_netflow_overfed", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211423", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou")) {
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_date", "op_netflow_time",
                    "op_netflow_wlanremain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211513", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_phonenetflowname", "op_netflow_p_remain", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13211521", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // Requires the blacklist table's k_chongzhi.
        if (ivm(matchKeys, "k_chaochu1") && ivm(blackListVerification, "k_chongzhi")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_phonenetflowname", "op_netflow_date",
                    "op_netflow_time", "op_netflow_useddegree", "*op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13221148", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            // Unconditional. The unconditional blocks at 2174 and 2220 begin with the same three
            // keys. This one comes first, so they are reached only for messages it rejects.
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13221210", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_yongwan1")) {
            String[] keyarray = new String[]{"op_netflow_f_idleprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13221401", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_r_phonenetflow", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13221406", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu,k_sheng1,k_xianliang")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_month", "op_netflow_useddegree"
                    , "op_netflow_p_r_domestic", "op_netflow_f_r_idledomestic", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13221454", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
                    "*op_netflow_p_o_charge", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13221534", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_p_giftnetflow", "op_netflow_warning"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13221535", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_xiaoyuan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_r_wifitime",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "15051717", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_bao,k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_r_superposition", "op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13230946", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_4G")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_4g", "op_netflow_f_u_4g",
                    "op_netflow_f_r_4g"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13230955", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_o_charge"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13231009", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_3G")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_p_r_provincial"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13241012", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zonghe")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_overfed",
                    "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13241056", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_warning", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13241200", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_detail", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13241413", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            // Unconditional. Unlike the earlier catch-alls, its key list centres on the wlan
            // totals.
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13260948", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // Needs both the matchKeys k_ruxia1 entry and the blacklist table's k_yue,k_fenzhong
        // entries.
        if (ivm(matchKeys, "k_ruxia1") && ivm(blackListVerification, "k_yue,k_fenzhong")) {
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_wlanremain",
                    "op_netflow_total_other", "op_netflow_p_u_other", "op_netflow_p_r_other"
                    , "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261032", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261035", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_warning", "op_netflow_expdate", "op_netflow_exptime"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261110", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_warning"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261121", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_month", "op_netflow_phonenetflowname", "op_netflow_phonenetflow",
                    "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261141", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tiyan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_f_u_4g", "op_netflow_f_r_4g"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261414", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_one,k_zhangqi")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_o_charge",
                    "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261428", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_mianfei")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",
                    "op_netflow_detail", "op_netflow_overfed", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261618", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261624", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "*op_netflow_warning"
                    , "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261646", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_p_used", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13261651", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_yongwan")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "*op_netflow_p_remain"
                    , "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271013", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used",
                    "op_netflow_p_remain", "op_netflow_p_provincial",
                    "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
                    "*op_netflow_warning"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271029", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita,k_sheng1")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271337", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_p_r_provincial",
                    "op_netflow_option_arr", "*op_netflow_option_arr",
                    "*op_netflow_option_arr", "*op_netflow_option_arr",
                    "*op_netflow_option_arr", "op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271401", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_guonei2")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_date",
                    "op_netflow_p_u_domestic", "op_netflow_option_arr",
                    "op_netflow_optionname_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271539", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_chaochu")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_o_charge",
                    "op_netflow_overfed", "op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271544", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271602", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengnei,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_p_provincial", "op_netflow_date",
                    "op_netflow_time", "*op_netflow_useddegree",
                    "*op_netflow_p_u_provincial"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13271628", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong,k_sheng1")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_month", "op_netflow_p_used",
                    "op_netflow_p_r_domestic", "op_netflow_p_r_provincial",
                    "*op_netflow_f_r_idleprovincial", "op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13280939", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_p_u_domestic",
                    "op_netflow_f_refuel", "op_netflow_f_u_refuel",
                    "*op_netflow_detail", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13281007", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_bao")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_remain", "*op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13281046", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong2,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used", "op_netflow_p_remain",
                    "op_netflow_warning", "op_netflow_p_r_domestic",
                    "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13281119", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_p_remain",
                    "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
                    "op_netflow_detail", "op_netflow_ad_content_arr"};
            Map contentFilterRegMap = new HashMap();
            contentFilterRegMap.put("op_netflow_detail", "分钟|条");
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13281137", una, resultInfo,
                    "op_netflow_", contentFilterRegMap, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_baoyue,k_zhangqi")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_f_3g",
                    "op_netflow_date", "op_netflow_time", "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13281459", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_zifei")) {
            String[] keyarray = new String[]{"op_netflow_p_domestic", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_r_domestic",
                    "*op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13281508", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_tixing,k_fei")) {
            String[] keyarray = new String[]{"op_netflow_date", "*op_netflow_time",
                    "op_netflow_p_o_charge", "op_netflow_netflowoverfee",
                    "op_netflow_unit", "op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13281544", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_tong")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_p_provincial",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13290951", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu,k_yongwan")) {
            String[] keyarray = new String[]{"op_netflow_phonenum", "op_netflow_date",
                    "op_netflow_time", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13291034", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_3G")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_domestic", "op_netflow_p_r_domestic",
                    "op_netflow_option_arr", "*op_netflow_option_arr",
                    "*op_netflow_option_arr", "*op_netflow_option_arr",
                    "*op_netflow_option_arr", "op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13291045", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // Blacklist-gated block that also passes a content filter for op_netflow_detail.
        if (ivm(matchKeys, "k_yuetaocan") && ivm(blackListVerification, "k_xiaofei,k_liuliang")) {
            String[] keyarray = new String[]{"op_netflow_month", "op_netflow_total_discount",
                    "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail"};
            Map contentFilterRegMap = new HashMap();
            contentFilterRegMap.put("op_netflow_detail", "分钟|条");
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13291055", una, resultInfo,
                    "op_netflow_", contentFilterRegMap, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_remain",
                    "op_netflow_f_refuel", "op_netflow_f_r_refuel",
                    "op_netflow_f_idleprovincial", "op_netflow_f_r_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13291121", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13291129", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_zengsong")) {
            String[] keyarray = new String[]{"op_netflow_giftprovincial", "op_netflow_expmonth",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13291457", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_guonei,k_zengsong1")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
                    "op_netflow_useddegree", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13291539", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita,k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used", "op_netflow_totalwlan",
                    "op_netflow_wlanused", "op_netflow_wlanremain",
                    "op_netflow_p_domestic", "op_netflow_p_u_domestic",
                    "op_netflow_p_r_domestic", "op_netflow_f_idleprovincial",
                    "op_netflow_f_u_idleprovincial",
                    "op_netflow_f_r_idleprovincial", "op_netflow_p_provincial",
                    "op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13301011", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        // Requires the blacklist table's k_guonei1 in addition to k_GPRS.
        if (ivm(matchKeys, "k_GPRS") && ivm(blackListVerification, "k_guonei1")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain", "op_netflow_optionname_arr",
                    "op_netflow_option_arr", "op_netflow_optionname_arr",
                    "op_netflow_option_arr", "op_netflow_optionname_arr",
                    "op_netflow_option_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13301030", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "*op_netflow_wlanremain", "*op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13301121", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_useddegree", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13301416", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            // Unconditional. Every key before the overfed key carries the '*' marker.
            String[] keyarray = new String[]{"*op_netflow_wlanremain", "*op_netflow_useddegree",
                    "op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13301523", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_taocan")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_used",
                    "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            // This id is lower than that of the block before it. Order is by position alone.
            map = cm(smsContent, keyarray, "02003002", "13291456", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_taocan,k_tixing")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date",
                    "op_netflow_time", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13311017", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yishiyong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_month", "op_netflow_p_used",
                    "*op_netflow_p_r_provincial", "op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13311027", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_gongyou,k_ruxia1") && ivm(blackListVerification, "k_fenzhong")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_used",
                    "op_netflow_p_remain"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13311034", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_totalwlan", "op_netflow_date",
                    "op_netflow_time", "op_netflow_wlanremain",
                    "*op_netflow_overfed", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "13311047", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date",
                    "op_netflow_time", "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14021041", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yijng,k_shengyu")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_date",
                    "op_netflow_time", "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14021042", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_yidong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
                    "op_netflow_detail", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14021048", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_GPRS")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used", "op_netflow_f_u_3g",
                    "op_netflow_total_discount", "op_netflow_p_remain",
                    "op_netflow_p_o_charge"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14021101", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_GPRS")) {
            // Longest key list in the method. It has two unmarked optionname/option pairs, each
            // followed by five marked pairs. Keep the exact count and order.
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used",
                    "op_netflow_p_remain", "op_netflow_detail",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_option_arr",
                    "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14021122", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_qita")) {
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_used",
                    "op_netflow_p_domestic", "op_netflow_p_u_domestic",
                    "op_netflow_detail", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14021422", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        {
            // Last unconditional block. Everything after it is reached only for messages that
            // every catch-all above returns null for.
            String[] keyarray = new String[]{"op_netflow_total_discount", "op_netflow_p_remain",
                    "op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_p_domestic",
                    "op_netflow_p_r_domestic", "op_netflow_p_provincial",
                    "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14031107", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_wlan")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_wlanremain", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14031600", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_GPRS,k_xiangqing")) {
            String[] keyarray = new String[]{"op_netflow_f_u_night", "op_netflow_f_r_night"
                    , "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_netflowoverfee"
                    , "op_netflow_ad_content_arr"};
            Map contentFilterRegMap = new HashMap();
            // Filter with a single alternative, unlike the two-alternative values elsewhere.
            contentFilterRegMap.put("op_netflow_detail", "分钟");
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14031605", una, resultInfo,
                    "op_netflow_", contentFilterRegMap, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_GPRS,k_xiangqing")) {
            String[] keyarray = new String[]{"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow"
                    , "op_netflow_f_u_refuel", "op_netflow_f_r_refuel", "op_netflow_f_u_superposition", "op_netflow_f_r_superposition"
                    , "op_netflow_netflowoverfee", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14031612", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }
        if (ivm(matchKeys, "k_cannei") && ivm(blackListVerification, "k_fenzhong")) {
            String[] keyarray = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_provincial", "op_netflow_p_u_provincial"
                    , "*op_netflow_p_r_provincial", "*op_netflow_p_o_charge", "op_netflow_p_domestic"
                    , "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
            String[][] contIndex = null;
            String[][] contentFilterIndexArr = null;
            String[][] serviceIndex = null;
            map = cm(smsContent, keyarray, "02003002", "14031705", una, resultInfo,
                    "op_netflow_", null, param, "*", "中国移动流量", contIndex,
                    contentFilterIndexArr, serviceIndex, labelArray);
            if (map != null)
                return map;
        }

        // no template matched this message
        resultInfo.put("@CORP_NAME", "中国移动");
        return null;
    }
}
