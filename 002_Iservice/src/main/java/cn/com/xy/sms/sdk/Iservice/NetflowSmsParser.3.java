package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one SMS through a fixed cascade of netflow templates, one after another, until one of them
 * gives a result. The only state is the static operatorName. Every buildMap call reads it, so
 * changing it affects every later parse.
 */
public class NetflowSmsParser {
    // Operator name handed to buildMap for every template.
    public static String operatorName;

    // Matches a China Telecom netflow SMS against the known templates in order; the first template that
    // yields a result wins, otherwise null is returned.
    public static Map<String, Object> parseNetflow5(Map<String, String> paseContexMap, final String msg, final HashMap<String, String> extractMap) throws Exception{
        // Every attempt below reuses this variable, and it is returned as soon as one attempt
        // gives a non-null map. extractMap must not be null: the keyword-gate exit, the same-scene
        // exit and the final fall-through all write into it. Nothing here catches exceptions, so
        // an exception from any helper ends the cascade early and reaches the caller.
        Map<String, Object> result = null;
        // Keyword flags: each entry holds whether the message matched the listed keywords.
        final Map<String, String[]> flagMap = new HashMap<String, String[]>();
        // flagMap holds secondary keyword tests. Here the keyword list goes in the third argument
        // and the second stays empty, the opposite slot from matchMap below. Concatenating with ""
        // gives each result its string form, the same form the gate check compares against
        // "false".
        flagMap.put("k_fenzhong", new String[] { "" + isValidMsgWithExtra(msg, "", "分钟", ","), "deft" });
        flagMap.put("k_feiyong", new String[] { "" + isValidMsgWithExtra(msg, "", "共享费用", ","), "deft" });
        flagMap.put("k_duanxin", new String[] { "" + isValidMsgWithExtra(msg, "", "国内短信条数,点对点短信,短信包,彩信包", ","), "deft" });
        flagMap.put("k_yuyin", new String[] { "" + isValidMsgWithExtra(msg, "", "语音,语音主叫,本地通话,长市漫,本地长途", ","), "deft" });
        flagMap.put("k_bendizengsong", new String[] { "" + isValidMsgWithExtra(msg, "", "赠送本地,本地上网流量", ","), "deft" });
        // matchMap also has a k_guonei entry, with a different keyword list. A gate picks one of
        // the two by passing flagMap or matchMap, so the key name alone does not say which test
        // runs. This one tests only the bare word.
        flagMap.put("k_guonei", new String[] { "" + isValidMsgWithExtra(msg, "", "国内", ","), "deft" });
        // Same split as k_guonei. This entry checks a single keyword, while matchMap's k_bendi
        // also accepts "市内". Gates that want this narrower test pass flagMap explicitly.
        flagMap.put("k_bendi", new String[] { "" + isValidMsgWithExtra(msg, "", "本地", ","), "deft" });
        flagMap.put("k_taochao", new String[] { "" + isValidMsgWithExtra(msg, "", "套餐超出", ","), "deft" });
        // Only flagMap has this key. The one gate that reads it passes flagMap and pairs it with
        // flagMap's k_bendi.
        flagMap.put("k_wifishi", new String[] { "" + isValidMsgWithExtra(msg, "", "WiFi时长", ","), "deft" });
        // Not the same test as either k_bendi entry. It is read once, together with matchMap's
        // k_guonei2.
        flagMap.put("k_ben", new String[] { "" + isValidMsgWithExtra(msg, "", "本地手机上网", ","), "deft" });
        // Read once, together with matchMap's k_baohan, by the template that carries the carryover
        // fields.
        flagMap.put("k_shangjie", new String[] { "" + isValidMsgWithExtra(msg, "", "上月结转", ","), "deft" });
        String[] defaultFlagKey = flagMap.get("deft");
        if (defaultFlagKey != null && "false".equals(defaultFlagKey[0])) {
            return null;
        }
        Map<String, String[]> matchMap = new HashMap<String, String[]>();
        // Master gate: none of the keyword templates below run if this entry is "false". The lists
        // are joined by the "," passed last, so a keyword cannot contain an ASCII comma.
        // Full-width characters such as "（" can sit inside a keyword.
        matchMap.put("deft", new String[] { "" + isValidMsgWithExtra(msg, "流量,国内漫游,手机上网,数据包,加餐包,WiFi,上网时长,套餐外上网费,wifi,WIFI,套餐中一年不清零", "", ",")});
        // The most reused gate in the cascade. Many templates share it, so where each sits in the
        // method decides which one gets the first try at a message.
        matchMap.put("k_yishiyong", new String[] { "" + isValidMsgWithExtra(msg, "国内免费流量本月累计已使用,流量已使用,月已经使用,流量已经使用,上网流量已经达到,手机上网流量共使用,超出套餐使用,国内流量累计已使用,本月已使用流量,本月手机上网流量累计,上网流量共有,套餐已使用手机上网,手机上网已使用省内流量,已用上网流量,使用不足,已使用流量,套餐流量已用,累计已经使用", "", ","), "deft"});
        matchMap.put("k_taocan", new String[] { "" + isValidMsgWithExtra(msg, "手机上网省内流量,本月上网套餐总流量,当月套餐内流量,套餐手机上网,本月套餐内上网流量,本月套餐内手机上网,手机上网全国通用流量共", "", ","), "deft"});
        // The only gate that reads this entry is the template with packagename, phonenetflow and
        // useddegree.
        matchMap.put("k_tixing", new String[] { "" + isValidMsgWithExtra(msg, "目前已经使用超过,手机上网流量剩余过多提醒,手机上网每周提醒,手机上网每天提醒,手机上网阀值提醒,套餐内流量已使用超过", "", ","), "deft"});
        matchMap.put("k_baohan", new String[] { "" + isValidMsgWithExtra(msg, ",套餐流量使用,套餐包含国内上网流量,套餐包含省内上网流量,套餐包含本地上网流量,套餐含无线上网流量,套餐包含无线上网流量,包含流量,流量包月套餐,套餐包含国内手机上网,包含手机上网,套餐包含上网流量,套餐本月含国内上网流量,包含手机上网国内免费流量,包含上网,套餐包含手机国内上网流量,当月套餐包含,上网流量当月额度,可使用流量共,本月上网流量,国内无线上网流量,套餐包含流量,套餐包含市内上网流量", "", ","), "deft"});
        matchMap.put("k_shengyu", new String[] { "" + isValidMsgWithExtra(msg, "流量剩余,剩余流量,套餐流量已用,国内流量已用完,国内流量剩余,共享流量剩余", "", ","), "deft"});
        // This one keyword also appears inside many longer phrases in the other lists, so this
        // test passes for a wide range of messages.
        matchMap.put("k_yongwan", new String[] { "" + isValidMsgWithExtra(msg, "已使用", "", ","), "deft"});
        matchMap.put("k_yewu", new String[] { "" + isValidMsgWithExtra(msg, "M业务,M本地流量业务,M流量业务,省内流量业务,上网流量业务,手机流量业务,M流量业务,G流量业务,本地流量包业务,G业务", "", ","), "deft"});
        matchMap.put("k_bao", new String[] { "" + isValidMsgWithExtra(msg, "免费流量包,国内加餐包,闲时流量包,体验流量包,省内数据包,国内数据流量包,手机上网包国内,流量包月套餐,手机上网流量包,流量包（,流量包套餐,手机上网流量累计已经使用,免国内流量,国内流量业务,兑换流量包", "", ","), "deft"});
        matchMap.put("k_3G", new String[] { "" + isValidMsgWithExtra(msg, "本月3G上网数据,本地及国内漫游3G,本地、国内漫游,3G上网流量,3G手机上网", "", ","), "deft"});
        matchMap.put("k_qita", new String[] { "" + isValidMsgWithExtra(msg, "本月手机上网流量使用情况如下：套餐总量,国内共享流量,您订购的,您的本机,天翼流量管家,上网体验流量,截至本月,手机省内上网,套餐内国内流量,手机国内上网流量,累计量名称：免费流量,国内上网流量", "", ","), "deft"});
        // Read only by the two overfee templates near the end, which differ only in whether
        // ad_content_arr is listed.
        matchMap.put("k_waifei", new String[] { "" + isValidMsgWithExtra(msg, "外上网费,套餐外的手机上网费", "", ","), "deft"});
        // Read by one template only, the one listing phonenetflowname before the domestic fields.
        matchMap.put("k_mianfei", new String[] { "" + isValidMsgWithExtra(msg, "手机上网国内免费流量", "", ","), "deft"});
        matchMap.put("k_baobao", new String[] { "" + isValidMsgWithExtra(msg, "流量包,流量累计已经使用", "", ","), "deft"});
        // Longer phrases than flagMap's k_guonei, which tests the bare word. Gates that pair
        // matchMap's k_baohan with flagMap's k_guonei therefore run a different test than gates
        // that name k_guonei in matchMap.
        matchMap.put("k_guonei", new String[] { "" + isValidMsgWithExtra(msg, "您的国内手机上网流量已使用,套餐本月含国内上网流量,您套餐中国内加餐包,国内手机上网与国内WiFi,您的国内WiFi时长已使用,内包含国内上网流量,国内数据流量包,总上网时长,您的国内加餐包", "", ","), "deft"});
        matchMap.put("k_guonei1", new String[] { "" + isValidMsgWithExtra(msg, "手机上网国内流量,包含WiFi国内上网时长,已使用套餐包内国内上网流量,其中手机国内上网流量,全国手机上网流量", "", ","), "deft"});
        matchMap.put("k_guonei2", new String[] { "" + isValidMsgWithExtra(msg, "国内流量,1X/3G国内,WIFI本地/国内,国内数据流量包,国内手机上网流量,已使用国内上网流量,订购的国内上网流量,已经使用国内上网流量", "", ","), "deft"});
        matchMap.put("k_shengnei", new String[] { "" + isValidMsgWithExtra(msg, "省内手机上网流量,手机省内上网流量,上网省内免费流量本月累计已使用,已使用套餐包内国内上网流量,包含手机上网省内免费流量,套餐内手机省内上网流量已用完,本月套餐内手机上网省内流量剩余,订购的套餐包含省内上网流量,使用省内上网流量,您已使用省内上网流量,省内流量已生效,套餐内省内流量已用完", "", ","), "deft"});
        matchMap.put("k_shengnei1", new String[] { "" + isValidMsgWithExtra(msg, "套餐内包含:手机上网省内流量,手机省内上网流量包含,已使用省内上网流量,您的省内加餐包", "", ","), "deft"});
        matchMap.put("k_ruxia", new String[] { "" + isValidMsgWithExtra(msg, "套餐消费情况如下,套餐的消费情况如下", "", ","), "deft"});
        // Broader than flagMap's k_bendi because it also accepts "市内". Gates that pass matchMap
        // get this version.
        matchMap.put("k_bendi", new String[] { "" + isValidMsgWithExtra(msg, "本地,市内", "", ","), "deft"});
        matchMap.put("k_zongliu", new String[] { "" + isValidMsgWithExtra(msg, "套餐总流量,上网流量的总量", "", ","), "deft"});
        matchMap.put("k_wlan", new String[] { "" + isValidMsgWithExtra(msg, "无线上网流量,WiFi,WIFI,WLAN,wifi", "", ","), "deft"});
        matchMap.put("k_shouji", new String[] { "" + isValidMsgWithExtra(msg, "手机上网,手机已使用,手机省内上网", "", ","), "deft"});
        matchMap.put("k_ng", new String[] { "" + isValidMsgWithExtra(msg, "2G/3G,手机上网流", "", ","), "deft"});
        matchMap.put("k_wifi", new String[] { "" + isValidMsgWithExtra(msg, "国内WiFi时长：已使用,国内WiFi时长已使用", "", ","), "deft"});
        matchMap.put("k_putong", new String[] { "" + isValidMsgWithExtra(msg, "普通流量", "", ","), "deft"});
        // Read only by the single template that lists date, useddegree and warning.
        matchMap.put("k_yuce", new String[] { "" + isValidMsgWithExtra(msg, "预测您本月流量使用可能超出", "", ","), "deft"});
        // Read only by the template that transforms op_netflow_total_discount.
        matchMap.put("k_yimin", new String[] { "" + isValidMsgWithExtra(msg, "移民卡套餐", "", ","), "deft"});
        // Read only by the template that ends with op_netflow_expdate.
        matchMap.put("k_chenggong", new String[] { "" + isValidMsgWithExtra(msg, "已成功为您加入", "", ","), "deft"});
        matchMap.put("k_shangyue", new String[] { "" + isValidMsgWithExtra(msg, "上月流量,上月溢出流量", "", ","), "deft"});
        // Read only together with k_baohan, by the template that starts with total_discount.
        matchMap.put("k_zongliang1", new String[] { "" + isValidMsgWithExtra(msg, "手机上网总流量", "", ","), "deft"});
        matchMap.put("k_shoujiliuliang", new String[] { "" + isValidMsgWithExtra(msg, "手机上网流量", "", ","), "deft"});
        matchMap.put("k_zengsong", new String[] { "" + isValidMsgWithExtra(msg, "流量赠送", "", ","), "deft"});
        matchMap.put("k_zhou", new String[] { "" + isValidMsgWithExtra(msg, "流量周提醒", "", ","), "deft"});
        matchMap.put("k_benyue", new String[] { "" + isValidMsgWithExtra(msg, "本月已使用", "", ","), "deft"});
        matchMap.put("k_dinggou", new String[] { "" + isValidMsgWithExtra(msg, "您订购的", "", ","), "deft"});
        matchMap.put("k_youxiao", new String[] { "" + isValidMsgWithExtra(msg, "有效", "", ","), "deft"});
        matchMap.put("k_benliang", new String[] { "" + isValidMsgWithExtra(msg, "本地上网流", "", ","), "deft"});
        matchMap.put("k_dingcan", new String[] { "" + isValidMsgWithExtra(msg, "订购的套餐", "", ","), "deft"});
        matchMap.put("k_jieti", new String[] { "" + isValidMsgWithExtra(msg, "流量阶梯累积,上网累计量已使用", "", ","), "deft"});
        matchMap.put("k_jiaoduo", new String[] { "" + isValidMsgWithExtra(msg, "剩余较多", "", ","), "deft"});
        // Read by one template only, the one that lists op_netflow_detail right after the
        // provincial fields.
        matchMap.put("k_tongyong", new String[] { "" + isValidMsgWithExtra(msg, "上网省内通用流量共", "", ","), "deft"});
        matchMap.put("k_dingxiang", new String[] { "" + isValidMsgWithExtra(msg, "易信省内定向流量,免省内定向流量,定向免费流量,定向免费省内流量包含", "", ","), "deft"});
        matchMap.put("k_shangwang", new String[] { "" + isValidMsgWithExtra(msg, "国内上网,国内包含", "", ","), "deft"});
        // Read only by the template that starts with phonenum and total_provincialfree.
        matchMap.put("k_lingqu", new String[] { "" + isValidMsgWithExtra(msg, "省内免费流量还没领取,省内免费流量还未领取,省内免费流量包含", "", ","), "deft"});
        matchMap.put("k_detail", new String[] { "" + isValidMsgWithExtra(msg, "流量使用情况如下,套餐使用情况,流量总体使用情况,上网情况如下,使用的套餐是,流量使用情况,套餐使用情况,订购套餐的消费情况如下,账户信息如下", "", ","), "deft"});
        matchMap.put("k_weizhun", new String[] { "" + isValidMsgWithExtra(msg, "实际以每月出账为准,实际以每月出帐为准", "", ","), "deft"});
        // The key is spelled k_shegnyu here and at its one lookup further down. Renaming one
        // without the other makes that lookup miss. It is a separate entry from k_shengyu, which
        // tests longer phrases.
        matchMap.put("k_shegnyu", new String[] { "" + isValidMsgWithExtra(msg, "剩余", "", ","), "deft"});
        matchMap.put("k_yejian", new String[] { "" + isValidMsgWithExtra(msg, "夜间上网本地流量,夜间省内上网流量,夜间流量包,夜间上网省内流量", "", ","), "deft"});
        matchMap.put("k_haoma", new String[] { "" + isValidMsgWithExtra(msg, "号码", "", ","), "deft"});
        // Read only by the template that lists directional fields next to domestic ones.
        matchMap.put("k_dingliang", new String[] { "" + isValidMsgWithExtra(msg, "定向流量", "", ","), "deft"});
        matchMap.put("k_jiezhuang", new String[] { "" + isValidMsgWithExtra(msg, "结转", "", ","), "deft"});
        matchMap.put("k_keyong", new String[] { "" + isValidMsgWithExtra(msg, "可用流量", "", ","), "deft"});
        matchMap.put("k_qunei", new String[] { "" + isValidMsgWithExtra(msg, "区内上网可使用流量", "", ","), "deft"});
        matchMap.put("k_chaochu", new String[] { "" + isValidMsgWithExtra(msg, "超出套餐,超出后资费", "", ","), "deft"});
        matchMap.put("k_yewuqu", new String[] { "" + isValidMsgWithExtra(msg, "业务区内流量", "", ","), "deft"});
        matchMap.put("k_xianshi", new String[] { "" + isValidMsgWithExtra(msg, "省内闲时,闲时流量包", "", ","), "deft"});
        matchMap.put("k_kuandai", new String[] { "" + isValidMsgWithExtra(msg, "无线宽带", "", ","), "deft"});
        matchMap.put("k_yiyong", new String[] { "" + isValidMsgWithExtra(msg, "已用完", "", ","), "deft"});
        matchMap.put("k_buqing", new String[] { "" + isValidMsgWithExtra(msg, "不清零流量", "", ","), "deft"});
        matchMap.put("k_chongru", new String[] { "" + isValidMsgWithExtra(msg, "冲入流量", "", ","), "deft"});
        matchMap.put("k_shixiao", new String[] { "" + isValidMsgWithExtra(msg, "失效时间", "", ","), "deft"});
        // When none of the deft keywords hit, @CORP_NAME is still set before null is returned, so
        // the caller sees the operator name even for rejected messages.
        String[] tmpStrings = matchMap.get("deft");
        if (tmpStrings != null && "false".equals(tmpStrings[0])) {
            extractMap.put("@CORP_NAME", "中国电信");
            return null;
        }
        // Runs only after the keyword gate passed, so messages rejected there never get
        // "~sameSceneBreak". This exit returns null without setting @CORP_NAME, unlike the other
        // two null exits. The scene id checked here is the same "02003003" passed to every
        // buildMap call.
        if (ParseUtilCommon.sameSceneBreak(paseContexMap, "02003003")) {
            // The flag is the string "true". No other path in this method writes this key.
            extractMap.put("~sameSceneBreak", "true");
            return null;
        }
        // Passed unchanged as the last argument of every buildMap call. It is separate from the
        // static operatorName, which is passed as well.
        String[] operator = {"op_netflow_opname", "中国电信"};
        // Every field name in the rule lists below starts with this prefix.
        String netflowPrefix = "op_netflow_";
        // Nothing reassigns it, so every call receives this same value. The paramRegexN locals in
        // the blocks below hold field names, not patterns, and have no link to it.
        String paramRegex = "";
        // This attempt has no keyword check beyond the master gate, so it gets the first chance at
        // every message that got this far.
        String[] formatRules = new String[] { "op_netflow_date", "op_netflow_netflow_carryover", "op_netflow_phonenetflow", "op_netflow_p_used", "op_netflow_p_remain" };
        // These three stay null for every call in this method. Each block still resets them, so a
        // block copied or moved elsewhere keeps the same arguments.
        String[][] netflowSplit = null;
        String[][] detailSplit = null;
        String[][] detailMatchRules = null;
        // The brand text passed here is the same string brandKey holds for every later attempt.
        result = buildMap(msg, formatRules, "02003003", "25091100", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, "中国电信流量", netflowSplit, detailSplit, detailMatchRules, operator);
        if (result != null) {
            return result;
        }
        // Brand argument for every remaining attempt.
        final String brandKey = "中国电信流量";
        // 国内
        if (isValidMatch(matchMap, "k_guonei1")) {
            // Every block below has the same shape: a keyword gate, a list of field names in the
            // order buildMap gets them, a template id, and an early return on the first non-null
            // map. Moving a block changes which template wins for messages that pass several
            // gates.
            String paramRegex1 = "op_netflow_phonenum";
            // originMsg holds a field name here, as in later blocks, not message text.
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081847", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // 省内
        if (isValidMatch(matchMap, "k_shengnei,k_bendi")) {
            // Both keys are looked up in matchMap, so k_bendi here is the broad test that also
            // accepts "市内", not flagMap's narrower one.
            String paramRegex1 = "op_netflow_p_provincial";
            String paramRegex2 = "op_netflow_p_u_provincial";
            String paramRegex5 = "op_netflow_p_r_provincial";
            String paramRegex6 = "op_netflow_p_local";
            String paramRegex8 = "op_netflow_p_u_local";
            String paramRegex9 = "op_netflow_p_r_local";
            // Most lists below end with this field. The field order in each array is what buildMap
            // receives.
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex8, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161530", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // 包含
        if (isValidMatch(matchMap, "k_baohan")) {
            // First of three k_baohan templates in a row with the same layout: local fields here,
            // provincial in the next, domestic in the third. A message that passes the gate is
            // tried against all three in that order.
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_local";
            String paramRegex4 = "op_netflow_p_r_local";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241901", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same gate and layout as the block above, with provincial fields and its own template id.
        // It is reached only when the local variant gave null.
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex5 = "op_netflow_p_r_provincial";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241900", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Third in the k_baohan series, with domestic fields. It is reached only after the local
        // and provincial variants both gave null.
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_r_domestic";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241856", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of three templates in a row gated on k_yishiyong,k_qita. This one lists the
        // op_netflow_vicecardnum fields after p_used.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_vicecardnum";
            String paramRegex6 = "op_netflow_vicecardnum_useneflow";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241559", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second of the three k_yishiyong,k_qita templates. It adds the f_u and f_r_idleprovincial
        // fields around a '*'-prefixed p_r_domestic.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_f_u_idleprovincial";
            String paramRegex5 = "*op_netflow_p_r_domestic";
            String paramRegex6 = "op_netflow_f_r_idleprovincial";
            String paramRegex7 = "op_netflow_p_remain";
            // The array, not the numbering of the locals, is what buildMap gets. paramRegex5
            // appears twice, at the fifth and seventh positions.
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex5, paramRegex7, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241439", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Last of the three k_yishiyong,k_qita templates. It marks both regional remain fields and
        // the trailing superposition field with '*'.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "*op_netflow_p_r_provincial";
            String paramRegex5 = "*op_netflow_p_r_domestic";
            String paramRegex6 = "op_netflow_p_remain";
            String paramRegex7 = "*op_netflow_f_r_superposition";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241155", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs both k_bao and k_dinggou. It lists the domestic total before the domestic used
        // value.
        if (isValidMatch(matchMap, "k_bao,k_dinggou")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "08291059", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_yewu templates that differ only in scope: local fields here,
        // provincial in the next. A third k_yewu template with phone-netflow fields comes much
        // later.
        if (isValidMatch(matchMap, "k_yewu")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_local";
            String paramRegex7 = "op_netflow_p_u_local";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "08291106", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Provincial twin of the k_yewu template above. It is reached only when the local variant
        // gave null.
        if (isValidMatch(matchMap, "k_yewu")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "08291112", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // This list puts the phone-netflow total ahead of date and time, unlike most lists here.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_phonenetflow";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex4 = "op_netflow_u_phonenetflow";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221050", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First template gated on k_taocan,k_qita. It uses the same field set as a later
        // k_yishiyong template, which marks time with '*'.
        if (isValidMatch(matchMap, "k_taocan,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_p_remain";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221058", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_p_remain";
            String paramRegex5 = "*op_netflow_useddegree";
            String paramRegex6 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6 };
            // needTransform maps a field name to a pattern. Each value here is an alternation of
            // the full-width comma and the full-width full stop, for the used, remain and
            // useddegree fields.
            Map<String, String> needTransform = new HashMap<String,String>();
            needTransform.put("op_netflow_p_used", "，|。");
            needTransform.put("op_netflow_p_remain", "，|。");
            needTransform.put("op_netflow_useddegree", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221116", operatorName, extractMap, netflowPrefix, needTransform, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Shortest k_3G template, with only date, time and used phone netflow. The longer k_3G
        // variants come later, so this one wins whenever it yields a map.
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251450", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Unlike most k_yishiyong templates, this list has no date or time field. It pairs p_used
        // with warning and overfed.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_p_used";
            String paramRegex2 = "op_netflow_warning";
            String paramRegex3 = "op_netflow_overfed";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221148", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Starts with op_netflow_giftprovincial. No other template in this method lists that
        // field.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex1 = "op_netflow_giftprovincial";
            String paramRegex2 = "op_netflow_warning";
            String paramRegex3 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221157", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Nested form of the two-map check that other blocks write with &&. k_yuyin exists only in
        // flagMap, so the inner test must pass flagMap.
        if (isValidMatch(matchMap, "k_yishiyong,k_bao")) {
            if (isValidMatch(flagMap, "k_yuyin")) {
                String paramRegex1 = "op_netflow_date";
                String paramRegex2 = "op_netflow_time";
                String paramRegex3 = "op_netflow_phonenum";
                String paramRegex4 = "op_netflow_packagename";
                String paramRegex5 = "*op_netflow_total_discount";
                String paramRegex6 = "op_netflow_u_cumulative";
                String paramRegex7 = "op_netflow_p_remain";
                String paramRegex10 = "op_netflow_ad_content_arr";
                // The '*'-prefixed total_discount sits between packagename and u_cumulative. The
                // list order is passed as written.
                formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, paramRegex10 };
                netflowSplit = null;
                detailSplit = null;
                detailMatchRules = null;
                result = buildMap(msg, formatRules, "02003003", "07251406", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
                if (result != null) {
                    return result;
                }
            }
        }
        // k_taocan variant without a time field. It runs before the k_yishiyong variant that has
        // the same fields plus an optional time.
        if (isValidMatch(matchMap, "k_taocan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251420", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the k_taocan,k_qita template earlier, but under the k_yishiyong gate and
        // with time prefixed by '*'.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251434", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Uses u_phonenetflow and r_phonenetflow rather than the p_used/p_remain pair of the block
        // above. A later k_taocan,k_qita template repeats this list without time.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_r_phonenetflow";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251455", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // The only k_baohan,k_qita template. It lists packagename and total_discount before
        // p_remain, with no used field.
        if (isValidMatch(matchMap, "k_baohan,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex4 = "op_netflow_packagename";
            String paramRegex5 = "op_netflow_total_discount";
            String paramRegex7 = "op_netflow_p_remain";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex4, paramRegex5, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251539", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Outer check on matchMap, inner check on flagMap. k_bendizengsong exists only in flagMap.
        if (isValidMatch(matchMap, "k_qita,k_weizhun")) {
            if (isValidMatch(flagMap, "k_bendizengsong")) {
                String paramRegex1 = "op_netflow_date";
                String paramRegex2 = "op_netflow_time";
                String paramRegex5 = "op_netflow_total_discount";
                String paramRegex6 = "op_netflow_p_used";
                String paramRegex7 = "*op_netflow_p_remain";
                String paramRegex8 = "*op_netflow_p_o_charge";
                String paramRegex9 = "op_netflow_useddegree";
                String paramRegex10 = "op_netflow_ad_content_arr";
                // The array order, not the numbering of the locals, is what buildMap gets:
                // paramRegex8 (p_o_charge) comes before paramRegex7 (p_remain).
                formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex8, paramRegex7, paramRegex9, paramRegex10 };
                // The key is written without the '*' that p_remain carries in the list. Every
                // needTransform map in this method follows that form.
                Map<String, String> needTransform1 = new HashMap<String,String>();
                needTransform1.put("op_netflow_p_remain", "，|。");
                netflowSplit = null;
                detailSplit = null;
                detailMatchRules = null;
                result = buildMap(msg, formatRules, "02003003", "07251559", operatorName, extractMap, netflowPrefix, needTransform1, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
                if (result != null) {
                    return result;
                }
            }
        }
        // Third k_yewu template, far from the first two. Only messages that failed both earlier
        // k_yewu templates, and every template in between, reach it.
        if (isValidMatch(matchMap, "k_yewu")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_phonenetflow";
            String paramRegex7 = "op_netflow_u_phonenetflow";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251613", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Longer k_3G template. packagename and total_discount lead the list, and useddegree and
        // p_used are '*'-prefixed.
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "op_netflow_packagename";
            String paramRegex2 = "op_netflow_total_discount";
            String paramRegex3 = "op_netflow_date";
            String paramRegex4 = "op_netflow_time";
            String paramRegex5 = "*op_netflow_useddegree";
            String paramRegex6 = "*op_netflow_p_used";
            String paramRegex7 = "op_netflow_warning";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251701", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the earlier k_yishiyong template with u_phonenetflow and r_phonenetflow,
        // minus time, and gated on k_taocan,k_qita.
        if (isValidMatch(matchMap, "k_taocan,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_r_phonenetflow";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251721", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Longer of two adjacent k_yishiyong templates. The next one keeps only date, time and
        // p_used, so it is tried only after this one, with p_remain and '*'-prefixed overfed, gave
        // null.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "op_netflow_p_remain";
            String paramRegex9 = "*op_netflow_overfed";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151657", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Subset of the block above without p_remain and overfed. Keep it after the longer list,
        // or it gets the first try at those messages.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151652", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_yishiyong,k_qita template with packagename marked '*' and no time field.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_packagename";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251762", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // No date or time here, only used and remaining phone netflow. It sits after the dated
        // k_yishiyong templates that list the same pair.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex7 = "op_netflow_u_phonenetflow";
            String paramRegex8 = "op_netflow_r_phonenetflow";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex7, paramRegex8, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251751", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_baohan, k_guonei2 and k_dinggou. The domestic total comes before the date, and
        // warning is '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan,k_guonei2,k_dinggou")) {
            String paramRegex1 = "op_netflow_p_domestic";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex7 = "*op_netflow_warning";
            String paramRegex8 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex8 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251815", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong,k_baohan")) {
            String paramRegex1 = "op_netflow_packagename";
            String paramRegex2 = "op_netflow_total_discount";
            String paramRegex3 = "op_netflow_date";
            String paramRegex4 = "op_netflow_time";
            String paramRegex5 = "op_netflow_p_used";
            String paramRegex6 = "*op_netflow_warning";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            // The packagename value is split on an ASCII comma, a dot or a full-width comma. In
            // the Java source "\\." is the regex escape for a literal dot; a bare "." would match
            // any character.
            Map<String, String> needTransform7 = new HashMap<String,String>();
            needTransform7.put("op_netflow_packagename", ",|\\.|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251845", operatorName, extractMap, netflowPrefix, needTransform7, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // The check reads only flagMap, so nothing in matchMap beyond the master gate is needed.
        // Both k_wifishi and the narrow single-keyword k_bendi come from flagMap.
        if (isValidMatch(flagMap, "k_wifishi,k_bendi")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_wifitime";
            String paramRegex5 = "*op_netflow_u_wifitime";
            String paramRegex6 = "*op_netflow_r_wifitime";
            String paramRegex7 = "op_netflow_p_domestic";
            String paramRegex8 = "op_netflow_p_u_domestic";
            String paramRegex9 = "op_netflow_p_r_domestic";
            String paramRegex4 = "*op_netflow_detail";
            String paramRegex10 = "op_netflow_ad_content_arr";
            // paramRegex4 (the '*'-prefixed detail) comes after the domestic fields even though
            // its local is declared earlier.
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251852", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "*op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251932", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Combines matchMap's k_baohan with flagMap's k_guonei, the bare-word test, not matchMap's
        // k_guonei phrase list.
        if (isValidMatch(matchMap, "k_baohan") && isValidMatch(flagMap, "k_guonei")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_time";
            String paramRegex5 = "op_netflow_phonenetflow";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "*op_netflow_wifitime";
            String paramRegex8 = "*op_netflow_u_wifitime";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251950", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "*op_netflow_useddegree";
            String paramRegex7 = "*op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex4, paramRegex5, paramRegex2, paramRegex3, paramRegex6, paramRegex7 };
            // phonenetflowname is cut at a full-width comma or full stop. The list starts with
            // that name field, ahead of the domestic total.
            Map<String, String> needTransform2 = new HashMap<String, String>();
            needTransform2.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171603", operatorName, extractMap, netflowPrefix, needTransform2, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_bendi is taken from flagMap here, the single-keyword version, not matchMap's broader
        // one.
        if (isValidMatch(matchMap, "k_yishiyong") && isValidMatch(flagMap, "k_bendi")) {
            String paramRegex5 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex8 = "op_netflow_phonenetflowname";
            String paramRegex9 = "op_netflow_p_used";
            String paramRegex10 = "*op_netflow_p_remain";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex5, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171604", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only date, time and useddegree. It sits after the richer k_yishiyong templates that also
        // carry used or remain values.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex5 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex8 = "op_netflow_useddegree";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex5, paramRegex7, paramRegex8, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171617", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_yishiyong variant without time, pairing u_phonenetflow with warning.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07252014", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_qita, k_guonei1 and k_detail. The local and WiFi-time fields are all
        // '*'-prefixed, the domestic pair is not.
        if (isValidMatch(matchMap, "k_qita,k_guonei1,k_detail")) {
            String paramRegex1 = "op_netflow_phonenum";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "*op_netflow_p_local";
            String paramRegex7 = "*op_netflow_p_u_local";
            String paramRegex9 = "*op_netflow_wifitime";
            String paramRegex10 = "*op_netflow_u_wifitime";
            String paramRegex11 = "op_netflow_p_domestic";
            String paramRegex12 = "op_netflow_p_u_domestic";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171022", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Three fields plus ad_content_arr, with p_r_domestic as the only value field.
        if (isValidMatch(matchMap, "k_taocan")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_r_domestic";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex6, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281350", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_qita")) {
            // originMsg holds the field name op_netflow_p_u_domestic here, not message text.
            String originMsg = "op_netflow_p_u_domestic";
            String paramRegex6 = "op_netflow_useddegree";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281414", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_bao templates. This one carries both provincial and domestic
        // totals; the next keeps only the provincial fields with a '*'-prefixed remain.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex6 = "op_netflow_p_domestic";
            String paramRegex7 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161428", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Provincial-only fallback for the k_bao template above.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex5 = "*op_netflow_p_r_provincial";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161434", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_tixing")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex4 = "op_netflow_packagename";
            String paramRegex5 = "op_netflow_phonenetflow";
            String paramRegex6 = "op_netflow_useddegree";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07291844", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_taocan templates. The next one drops phonenum and keeps the
        // rest.
        if (isValidMatch(matchMap, "k_taocan")) {
            String paramRegex1 = "op_netflow_phonenum";
            String originMsg = "op_netflow_date";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171507", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same list as the block above without phonenum. It is reached only when that one gave
        // null.
        if (isValidMatch(matchMap, "k_taocan")) {
            String originMsg = "op_netflow_date";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            formatRules = new String[] { originMsg, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171535", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_bao templates with date, time and the domestic pair. The later one is the
        // same list without ad_content_arr.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex1 = "op_netflow_date";
            String originMsg = "op_netflow_time";
            String paramRegex2 = "op_netflow_p_domestic";
            String paramRegex3 = "op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex3, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161400", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only total_discount and p_used. Several later k_qita templates start with this pair and
        // add more fields, but they come after it.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            formatRules = new String[] { paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161205", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the earlier k_bao template with date, time and the domestic pair, minus
        // ad_content_arr.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_domestic";
            String paramRegex7 = "op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex2, paramRegex3, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171651", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Outer check on matchMap, inner check on flagMap's k_fenzhong. phonenum is '*'-prefixed
        // in this list.
        if (isValidMatch(matchMap, "k_qita,k_baobao")) {
            if (isValidMatch(flagMap, "k_fenzhong")) {
                String paramRegex1 = "op_netflow_date";
                String paramRegex2 = "op_netflow_time";
                String paramRegex3 = "*op_netflow_phonenum";
                String paramRegex4 = "op_netflow_phonenetflowname";
                String paramRegex6 = "op_netflow_p_u_domestic";
                String paramRegex7 = "op_netflow_p_r_domestic";
                String paramRegex10 = "op_netflow_ad_content_arr";
                formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex10 };
                netflowSplit = null;
                detailSplit = null;
                detailMatchRules = null;
                result = buildMap(msg, formatRules, "02003003", "10171659", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
                if (result != null) {
                    return result;
                }
            }
        }
        // k_taocan template with the provincial used and remain pair after phonenum and
        // phonenetflowname.
        if (isValidMatch(matchMap, "k_taocan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex6 = "op_netflow_p_u_provincial";
            String paramRegex7 = "op_netflow_p_r_provincial";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171703", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex4 = "op_netflow_phonenetflow";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex4, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171710", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only template that lists op_netflow_f_u_3g and op_netflow_f_r_3g.
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_f_u_3g";
            String paramRegex7 = "op_netflow_f_r_3g";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281430", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex9 = "op_netflow_p_r_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281431", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_baohan, k_wlan and k_dinggou. The WLAN total leads the list, and used and remain
        // are '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan,k_wlan,k_dinggou")) {
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex2 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex8 = "*op_netflow_wlanused";
            String paramRegex9 = "*op_netflow_wlanremain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex2, paramRegex7, paramRegex8, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231503", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "*op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231534", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shengnei")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex5 = "op_netflow_p_u_provincial";
            String paramRegex6 = "op_netflow_p_r_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            // Array order is p_u_domestic, p_r_domestic, p_u_provincial, p_o_charge, not the order
            // the locals are declared.
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex6, paramRegex5, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231709", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_qita,k_guonei,k_bendi,k_weizhun")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_p_r_domestic";
            String paramRegex7 = "op_netflow_p_u_local";
            String paramRegex10 = "op_netflow_ad_content_arr";
            // Array order is p_u_domestic, p_r_domestic, p_u_local, p_o_charge. Only the array
            // order reaches buildMap.
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151635", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_shouji, k_shengnei and k_yongwan. Everything after the provincial remain is
        // '*'-prefixed.
        if (isValidMatch(matchMap, "k_shouji,k_shengnei,k_yongwan")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex5 = "op_netflow_u_phonenetflow";
            String paramRegex6 = "op_netflow_p_r_provincial";
            String paramRegex7 = "*op_netflow_f_u_idleprovincial";
            String paramRegex9 = "*op_netflow_f_r_idleprovincial";
            String paramRegex10 = "*op_netflow_f_r_refuel";
            String paramRegex11 = "*op_netflow_warning";
            String paramRegex12 = "*op_netflow_overfed";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex5, paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231657", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_shengnei and k_xianshi. The idle-provincial pair is required here and the
        // trailing extras are '*'-prefixed.
        if (isValidMatch(matchMap, "k_shengnei,k_xianshi")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_provincial";
            String paramRegex4 = "op_netflow_p_r_provincial";
            String paramRegex6 = "op_netflow_f_u_idleprovincial";
            String paramRegex7 = "op_netflow_f_r_idleprovincial";
            String paramRegex9 = "*op_netflow_f_r_superposition";
            String paramRegex10 = "*op_netflow_warning";
            String paramRegex11 = "*op_netflow_overfed";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231719", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // matchMap's k_bao with flagMap's single-keyword k_bendi.
        if (isValidMatch(matchMap, "k_bao") && isValidMatch(flagMap, "k_bendi")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "*op_netflow_wifitime";
            String paramRegex4 = "*op_netflow_u_wifitime";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09252220", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Three-key gate. phonenum and warning are '*'-prefixed, the WLAN total and used value are
        // not.
        if (isValidMatch(matchMap, "k_baohan,k_yishiyong,k_wlan")) {
            String paramRegex1 = "*op_netflow_phonenum";
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex2 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex9 = "op_netflow_wlanused";
            String paramRegex11 = "*op_netflow_warning";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex4, paramRegex3, paramRegex2, paramRegex7, paramRegex9, paramRegex11, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09252343", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of three templates that start with total_discount and p_used. The next two add
        // night fields and detail in turn.
        if (isValidMatch(matchMap, "k_qita,k_detail,k_xianshi")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_f_idleprovincial";
            String paramRegex6 = "op_netflow_f_u_idleprovincial";
            formatRules = new String[] { paramRegex3, paramRegex4, paramRegex5, paramRegex6 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071049", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second of the total_discount/p_used trio, with the night pair.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_f_night";
            String paramRegex6 = "op_netflow_f_u_night";
            formatRules = new String[] { paramRegex3, paramRegex4, paramRegex5, paramRegex6 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071201", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Third of the trio, with detail and ad_content_arr.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex6 = "op_netflow_detail";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex4, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161122", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_taocan")) {
            // ad_content_arr appears twice in this list, once '*'-prefixed before detail and once
            // plain at the end.
            formatRules = new String[] { "op_netflow_date", "*op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "*op_netflow_ad_content_arr", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161210", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Longer of two adjacent k_baohan,k_guonei templates. The extra k_chaochu key brings the
        // overcharge, overfee and unit fields.
        if (isValidMatch(matchMap, "k_baohan,k_guonei,k_chaochu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_f_superposition", "*op_netflow_f_r_superposition", "op_netflow_detail", "op_netflow_p_o_charge", "op_netflow_netflowoverfee", "op_netflow_unit" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071234", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Shorter twin of the block above, without k_chaochu and the overcharge fields.
        if (isValidMatch(matchMap, "k_baohan,k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171150", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_warning" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10211114", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_baohan,k_dinggou with the domestic total leading, and useddegree and warning
        // '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan,k_dinggou")) {
            formatRules = new String[] { "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_useddegree", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10211119", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_zongliang1,k_baohan")) {
            formatRules = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10211128", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_wlan, k_dinggou and k_chaochu, but lists only date, WLAN total, WLAN used and ad
        // content.
        if (isValidMatch(matchMap, "k_wlan,k_dinggou,k_chaochu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11101348", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_ben exists only in flagMap. The matchMap side is k_guonei2.
        if (isValidMatch(matchMap, "k_guonei2") && isValidMatch(flagMap, "k_ben")) {
            formatRules = new String[] { "op_netflow_date", "*op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "*op_netflow_useddegree", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111025", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_shouji,k_dinggou")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "*op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111031", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            // No date or time. It pairs used local netflow with an optional used provincial value.
            formatRules = new String[] { "op_netflow_p_u_local", "*op_netflow_u_provincialnetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111048", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_tongyong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111122", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same combined gate as the next block. This one carries the provincial pair, the
        // cumulative fields and the idle-provincial pair.
        if (isValidMatch(matchMap, "k_baohan,k_jieti") && isValidMatch(flagMap, "k_fenzhong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_u_cumulative", "op_netflow_p_remain", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071422", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same gate as above with only date, detail and ad content. It is reached only when the
        // fuller list gave null.
        if (isValidMatch(matchMap, "k_baohan,k_jieti") && isValidMatch(flagMap, "k_fenzhong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111136", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_qita,k_guonei2,k_bendi")) {
            // Same fields as a later k_bendi,k_guonei2,k_weizhun template, but with the domestic
            // pair before the local pair.
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_local", "op_netflow_p_r_local", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111536", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_baohan template with the local pair before the domestic pair and no date.
        if (isValidMatch(matchMap, "k_baohan")) {
            formatRules = new String[] { "op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071511", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            formatRules = new String[] { "op_netflow_detail", "op_netflow_ad_content_arr" };
            // detail is cut at either of the two unit words in this pattern.
            Map<String, String> needTransform8 = new HashMap<String, String>();
            needTransform8.put("op_netflow_detail", "分钟|条");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11171200", operatorName, extractMap, netflowPrefix, needTransform8, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_totalwlan", "op_netflow_date", "*op_netflow_time", "op_netflow_wlanused", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11261732", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_guonei templates. This one has the optional businessdistrict fields; the
        // next has the domestic pair plus an optional remain.
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_businessdistrict", "*op_netflow_f_r_businessdistrict", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021149", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021201", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021503", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_bendi templates. The next keeps only p_r_local.
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021505", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Fallback for the block above, keeping only the local remain.
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021529", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021734", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same k_guonei1 family as the block above, with k_yongwan added and useddegree in place
        // of the domestic remain.
        if (isValidMatch(matchMap, "k_guonei1,k_yongwan")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021735", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031154", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of several k_shouji templates in a row. All start with date, time and
        // u_phonenetflow and differ in what follows, so their order decides which one a message
        // lands in.
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031528", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "*op_netflow_f_u_idleprovincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031534", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only k_shouji template that also needs k_dingxiang. It adds the gift-directional used
        // field.
        if (isValidMatch(matchMap, "k_shouji,k_dingxiang")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_p_u_giftdirectional", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031606", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "*op_netflow_p_r_domestic", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031616", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Shortest of the run, ending with warning. It comes after the variants that list remain
        // or idle fields.
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031629", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Both flag keys, k_yuyin and k_duanxin, exist only in flagMap. The matchMap side needs
        // k_yishiyong and k_wlan.
        if (isValidMatch(matchMap, "k_yishiyong,k_wlan") && isValidMatch(flagMap, "k_yuyin,k_duanxin")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041150", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_wifi and k_detail. Both WiFi-time values are required here.
        if (isValidMatch(matchMap, "k_wifi,k_detail")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041214", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same first six fields as the later k_putong templates, plus useddegree and detail.
        if (isValidMatch(matchMap, "k_detail,k_putong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_useddegree", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041220", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            // Starts with the provincial-free total and ends with p_u_giftlocal. No other template
            // lists the latter.
            formatRules = new String[] { "op_netflow_total_provincialfree", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftlocal", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "24241438", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_shangjie exists only in flagMap. The three carryover fields are all '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan") && isValidMatch(flagMap, "k_shangjie")) {
            formatRules = new String[] { "op_netflow_name", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_netflow_carryover", "*op_netflow_netflow_carryover_used", "*op_netflow_netflow_carryover_rest", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041844", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_used", "op_netflow_warning", "*op_netflow_overfed", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041855", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Starts with warning and carries the WLAN used and remain pair under the k_yishiyong
        // gate.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_warning", "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12050939", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // flagMap supplies both k_bendizengsong and the bare-word k_guonei.
        if (isValidMatch(matchMap, "k_shouji") && isValidMatch(flagMap, "k_bendizengsong,k_guonei")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051144", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051154", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "*op_netflow_phonenum", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051527", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_shouji,k_guonei2 templates. This one requires phonenum; the later one
        // drops it and makes warning optional.
        if (isValidMatch(matchMap, "k_shouji,k_guonei2")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_phonenetflow", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051534", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_p_remain", "*op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051540", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second k_shouji,k_guonei2 template, without phonenum.
        if (isValidMatch(matchMap, "k_shouji,k_guonei2")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_p_r_domestic", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051547", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same list as a later k_shengnei template except that time is '*'-prefixed here. This one
        // runs first.
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_date", "*op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051714", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_detail" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081442", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081656", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_wifitime", "op_netflow_date", "op_netflow_time", "op_netflow_u_wifitime" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081717", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_f_u_3gdomestic", "op_netflow_f_3gdomestic", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081846", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dingliang")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12082021", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the earlier k_shengnei template with phonenetflowname, but time is listed
        // without '*'.
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091153", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            formatRules = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091157", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "*op_netflow_f_r_superposition", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_overfed", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091450", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei") && isValidMatch(flagMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial", "*op_netflow_p_r_domestic", "*op_netflow_r_phonenetflow", "*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091511", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan,k_shangwang")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_provincial", "*op_netflow_p_r_provincial", "*op_netflow_f_night", "*op_netflow_f_r_night", "*op_netflow_detail", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform9 = new HashMap<String, String>();
            needTransform9.put("op_netflow_detail", "费用|话费");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091745", operatorName, extractMap, netflowPrefix, needTransform9, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_putong")) {
            // The option/optionname pair is listed five times in a row, all '*'-prefixed. The list
            // goes to buildMap exactly as written. A later k_putong template has the same first
            // six fields without the pairs.
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_warning", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12111327", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_detail")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_detail", "op_netflow_u_wifitime", "op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151025", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // matchMap's k_detail with flagMap's k_yuyin. Only flagMap has k_yuyin.
        if (isValidMatch(matchMap, "k_detail") && isValidMatch(flagMap, "k_yuyin")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_detail", "op_netflow_ad_content_arr" };
            // detail is cut at either of the two words in this pattern.
            Map<String, String> needTransform10 = new HashMap<String, String>();
            needTransform10.put("op_netflow_detail", "条|小时");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151122", operatorName, extractMap, netflowPrefix, needTransform10, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bao")) {
            formatRules = new String[] { "op_netflow_p_domestic", "op_netflow_warning", "op_netflow_expmonth", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151541", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Three matchMap keys plus flagMap's narrow k_bendi.
        if (isValidMatch(matchMap, "k_guonei,k_wifi,k_weizhun") && isValidMatch(flagMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_o_charge", "op_netflow_wlanused", "op_netflow_wlanremain", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            // The WLAN used and remain values are cut at an ASCII or full-width comma.
            Map<String, String> needTransform11 = new HashMap<String, String>();
            needTransform11.put("op_netflow_wlanused", ",|，");
            needTransform11.put("op_netflow_wlanremain", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151656", operatorName, extractMap, netflowPrefix, needTransform11, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151744", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // This list (date, time, p_remain, ad content) appears under the k_shengyu gate three more
        // times further down, with other template ids. Only the id passed to buildMap differs
        // between them.
        if (isValidMatch(matchMap, "k_shengyu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12161922", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_totalwlan", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12161521", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_shouji")) {
            formatRules = new String[] { "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "*op_netflow_useddegree", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12171222", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_date", "op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12181631", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yuce")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_useddegree", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01091419", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01121621", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Starts with phonenetflowname and ends with expdate. This is the only gate on
        // k_chenggong.
        if (isValidMatch(matchMap, "k_chenggong")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_u_phonenetflow", "op_netflow_expdate" };
            // expdate is cut at a full-width comma or full stop.
            Map<String, String> needTransform12 = new HashMap<String, String>();
            needTransform12.put("op_netflow_expdate", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01121626", operatorName, extractMap, netflowPrefix, needTransform12, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan,k_yongwan")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "*op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_warning", "op_netflow_ad_content_arr" };
            // phonenetflowname is cut the same way as in the k_chenggong template.
            Map<String, String> needTransform13 = new HashMap<String, String>();
            needTransform13.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01121730", operatorName, extractMap, netflowPrefix, needTransform13, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_haoma,k_shengnei1")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131014", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_shegnyu is spelled as in the matchMap entry. It is a separate key from k_shengyu.
        if (isValidMatch(matchMap, "k_shegnyu,k_bendi,k_haoma")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131024", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_bendi and k_shengnei1 and requires both the local and the provincial pairs.
        if (isValidMatch(matchMap, "k_bendi,k_shengnei1")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131029", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi,k_guonei2,k_haoma")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131032", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Local pair plus the used and remaining WiFi time, with no ad content.
        if (isValidMatch(matchMap, "k_bendi,k_wlan")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_u_wifitime", "op_netflow_r_wifitime" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131036", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_mianfei")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131120", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflow", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131210", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei1")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "*op_netflow_p_directional", "*op_netflow_p_u_giftdirectional" };
            // phonenetflowname is cut at a full-width comma or full stop. The directional fields
            // are optional.
            Map<String, String> needTransform14 = new HashMap<String, String>();
            needTransform14.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131735", operatorName, extractMap, netflowPrefix, needTransform14, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_detail" };
            Map<String, String> needTransform15 = new HashMap<String, String>();
            needTransform15.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131738", operatorName, extractMap, netflowPrefix, needTransform15, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_giftnetflow", "op_netflow_expmonth", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01141025", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // total_discount is followed by an optional carryover and then p_used.
        if (isValidMatch(matchMap, "k_yishiyong,k_zongliu")) {
            formatRules = new String[] { "op_netflow_name", "op_netflow_total_discount", "*op_netflow_netflow_carryover", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01141628", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01141754", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            // Starts with the directional gift remain and the night remain before the local
            // remain.
            formatRules = new String[] { "op_netflow_p_r_giftdirectional", "op_netflow_f_r_night", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13151130", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_lingqu")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_total_provincialfree", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160931", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160947", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_total_provincialfree", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160945", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yongwan")) {
            formatRules = new String[] { "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160953", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second copy of the k_shengyu list. Only the template id differs.
        if (isValidMatch(matchMap, "k_shengyu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161113", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi,k_guonei2,k_weizhun")) {
            // Same fields as the earlier k_qita,k_guonei2,k_bendi template, but with the local
            // pair first.
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161115", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Third copy of the k_shengyu list with its own template id.
        if (isValidMatch(matchMap, "k_shengyu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161124", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_o_charge", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161151", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "*op_netflow_wlanremain", "*op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
            // The charge, WLAN used and WLAN remain values are each cut at a full-width comma or
            // full stop.
            Map<String, String> needTransform16 = new HashMap<String, String>();
            needTransform16.put("op_netflow_p_o_charge", "，|。");
            needTransform16.put("op_netflow_wlanused", "，|。");
            needTransform16.put("op_netflow_wlanremain", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161157", operatorName, extractMap, netflowPrefix, needTransform16, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161225", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161427", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei1")) {
            formatRules = new String[] { "op_netflow_date", "*op_netflow_time", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161525", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_domestic", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161527", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of three k_shangyue templates. This one uses last_usednetflow; the next two use
        // p_giftnetflow.
        if (isValidMatch(matchMap, "k_shangyue")) {
            formatRules = new String[] { "op_netflow_last_usednetflow", "op_netflow_warning", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform17 = new HashMap<String, String>();
            needTransform17.put("op_netflow_warning", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161536", operatorName, extractMap, netflowPrefix, needTransform17, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Lists giftnetflow before warning and transforms warning. The next block lists the same
        // two fields the other way round with no transform.
        if (isValidMatch(matchMap, "k_shangyue")) {
            formatRules = new String[] { "op_netflow_p_giftnetflow", "op_netflow_warning", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform18 = new HashMap<String, String>();
            needTransform18.put("op_netflow_warning", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161539", operatorName, extractMap, netflowPrefix, needTransform18, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same two fields as the block above in reverse order, without a transform map.
        if (isValidMatch(matchMap, "k_shangyue")) {
            formatRules = new String[] { "op_netflow_warning", "op_netflow_p_giftnetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161541", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_p_u_domestic" };
            Map<String, String> needTransform19 = new HashMap<String, String>();
            // phonenetflowname is cut at a literal dot or a full-width full stop. The dot is
            // escaped so it does not match every character.
            needTransform19.put("op_netflow_phonenetflowname", "\\.|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161548", operatorName, extractMap, netflowPrefix, needTransform19, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_detail")) {
            formatRules = new String[] { "op_netflow_name", "op_netflow_detail", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform20 = new HashMap<String, String>();
            // detail is cut at either of the two words in this pattern.
            needTransform20.put("op_netflow_detail", "分钟|短信");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161752", operatorName, extractMap, netflowPrefix, needTransform20, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei2,k_bendi,k_dinggou,k_shoujiliuliang")) {
            // Four-key gate. The three totals lead the list, then date and time, then the three
            // used values in the same order.
            formatRules = new String[] { "op_netflow_totalwlan", "op_netflow_p_domestic", "op_netflow_p_local", "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_p_u_domestic", "op_netflow_p_u_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171042", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dinggou,k_guonei2")) {
            formatRules = new String[] { "op_netflow_p_domestic", "*op_netflow_wifitime", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_u_wifitime" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171050", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yimin")) {
            formatRules = new String[] { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform21 = new HashMap<String, String>();
            // total_discount is cut at an ASCII comma or a literal dot.
            needTransform21.put("op_netflow_total_discount", ",|\\.");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171439", operatorName, extractMap, netflowPrefix, needTransform21, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_waifei templates. The next one is the same list plus ad_content_arr.
        if (isValidMatch(matchMap, "k_waifei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171531", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_waifei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171533", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Four-key gate with wlanused. The next k_shouji template is the same list without
        // wlanused.
        if (isValidMatch(matchMap, "k_shouji,k_shoujiliuliang,k_wlan,k_dinggou")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenetflow";
            String paramRegex4 = "op_netflow_u_phonenetflow";
            String paramRegex5 = "op_netflow_wlanused";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171557", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenetflow";
            String paramRegex4 = "op_netflow_u_phonenetflow";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171603", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same first six fields as the earlier k_putong template, without the option/optionname
        // pairs.
        if (isValidMatch(matchMap, "k_putong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_p_remain";
            String paramRegex6 = "op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171745", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only gate on k_dingxiang. The list carries the gift-directional used and remain pair.
        if (isValidMatch(matchMap, "k_dingxiang")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex5 = "op_netflow_p_u_giftdirectional";
            String paramRegex6 = "op_netflow_p_r_giftdirectional";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191014", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dinggou,k_shengnei")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex11 = "op_netflow_warning";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191143", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan,k_zongliu")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_domestic";
            String paramRegex7 = "op_netflow_p_u_domestic";
            String paramRegex8 = "*op_netflow_p_provincial";
            String paramRegex9 = "*op_netflow_p_u_provincial";
            String paramRegex10 = "*op_netflow_f_night";
            String paramRegex11 = "*op_netflow_f_u_night";
            String paramRegex12 = "*op_netflow_p_local";
            String paramRegex13 = "*op_netflow_p_u_local";
            String paramRegex14 = "op_netflow_detail";
            String paramRegex15 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11, paramRegex12, paramRegex13, paramRegex14, paramRegex15 };
            // detail is cut at either of the two words in this pattern.
            Map<String, String> needTransform3 = new HashMap<String, String>();
            needTransform3.put("op_netflow_detail", "话费|费用");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191147", operatorName, extractMap, netflowPrefix, needTransform3, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only p_remain and warning. This is the only gate on k_youxiao alone.
        if (isValidMatch(matchMap, "k_youxiao")) {
            String paramRegex2 = "op_netflow_p_remain";
            String paramRegex3 = "op_netflow_warning";
            formatRules = new String[] { paramRegex2, paramRegex3 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191419", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            String paramRegex2 = "op_netflow_p_local";
            String paramRegex3 = "op_netflow_p_u_local";
            String paramRegex4 = "op_netflow_detail";
            String paramRegex5 = "op_netflow_expdate";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191737", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shengnei,k_wifi,k_youxiao")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_f_u_idleprovincial";
            String paramRegex7 = "op_netflow_f_r_idleprovincial";
            String paramRegex8 = "op_netflow_u_wifitime";
            String paramRegex9 = "op_netflow_r_wifitime";
            String paramRegex10 = "op_netflow_p_u_provincial";
            String paramRegex11 = "op_netflow_p_r_provincial";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            // Used and remaining WiFi time are cut at an ASCII or full-width comma.
            Map<String, String> needTransform4 = new HashMap<String, String>();
            needTransform4.put("op_netflow_r_wifitime", ",|，");
            needTransform4.put("op_netflow_u_wifitime", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "20261045", operatorName, extractMap, netflowPrefix, needTransform4, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shengnei,k_guonei2,k_weizhun")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "*op_netflow_p_r_domestic";
            String paramRegex5 = "*op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_p_u_provincial";
            String paramRegex7 = "op_netflow_p_r_provincial";
            String paramRegex8 = "*op_netflow_u_wifitime";
            String paramRegex9 = "*op_netflow_r_wifitime";
            String paramRegex10 = "*op_netflow_p_u_local";
            String paramRegex11 = "*op_netflow_p_r_local";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            // A separate scope from the later map of the same name. Same comma pattern for the
            // WiFi-time fields.
            Map<String, String> needTransform5 = new HashMap<String, String>();
            needTransform5.put("op_netflow_r_wifitime", ",|，");
            needTransform5.put("op_netflow_u_wifitime", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151724", operatorName, extractMap, netflowPrefix, needTransform5, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shouji")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_wlanused";
            String paramRegex7 = "op_netflow_wlanremain";
            String paramRegex8 = "*op_netflow_p_u_provincial";
            String paramRegex9 = "*op_netflow_p_r_provincial";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10 };
            // WLAN used and remain are cut at an ASCII or full-width comma.
            Map<String, String> needTransform6 = new HashMap<String, String>();
            needTransform6.put("op_netflow_wlanused", ",|，");
            needTransform6.put("op_netflow_wlanremain", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13201016", operatorName, extractMap, netflowPrefix, needTransform6, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_detail")) {
            String originMsg = "op_netflow_date";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_detail";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex3, paramRegex4, paramRegex10 };
            // The name needTransform3 is reused in a separate block scope. detail is cut at any of
            // six words here.
            Map<String, String> needTransform3 = new HashMap<String, String>();
            needTransform3.put("op_netflow_detail", "主叫|语音|短信|通话|彩信|长途");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211137", operatorName, extractMap, netflowPrefix, needTransform3, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan,k_haoma")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex5 = "op_netflow_u_wifitime";
            String paramRegex6 = "op_netflow_r_wifitime";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            // phonenetflowname is cut at a full-width comma or full stop.
            Map<String, String> needTransform4 = new HashMap<String, String>();
            needTransform4.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211146", operatorName, extractMap, netflowPrefix, needTransform4, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two templates with the same four-key gate. The next drops p_local and
        // p_u_local.
        if (isValidMatch(matchMap, "k_wlan,k_guonei2,k_bendi,k_dingcan")) {
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex5 = "op_netflow_p_local";
            String paramRegex6 = "op_netflow_f_3gdomestic";
            String paramRegex4 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex9 = "op_netflow_wlanused";
            String paramRegex11 = "op_netflow_p_u_local";
            String paramRegex12 = "op_netflow_f_u_3gdomestic";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex5, paramRegex6, paramRegex4, paramRegex7, paramRegex9, paramRegex11, paramRegex12, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211222", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Fallback for the block above without the local fields.
        if (isValidMatch(matchMap, "k_wlan,k_guonei2,k_bendi,k_dingcan")) {
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex5 = "op_netflow_f_3gdomestic";
            String paramRegex4 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex9 = "op_netflow_wlanused";
            String paramRegex11 = "op_netflow_f_u_3gdomestic";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex5, paramRegex4, paramRegex7, paramRegex9, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211225", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            String paramRegex1 = "op_netflow_phonenum";
            String paramRegex2 = "op_netflow_phonenetflow";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271817", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "*op_netflow_phonenum";
            String originMsg = "op_netflow_f_3g";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271822", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_yishiyong list with date and p_used only.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271824", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Fourth copy of the k_shengyu list, differing from the others only in template id.
        if (isValidMatch(matchMap, "k_shengyu")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271836", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi,k_guonei")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_local";
            String paramRegex4 = "op_netflow_p_u_local";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271916", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei2,k_shengnei1,k_bao")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271921", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_jieti")) {
            String paramRegex1 = "op_netflow_phonenum";
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex7 = "op_netflow_u_cumulative";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "14060936", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // matchMap's k_qita with flagMap's single-keyword k_bendi.
        if (isValidMatch(matchMap, "k_qita") && isValidMatch(flagMap, "k_bendi")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_u_domestic";
            String paramRegex5 = "op_netflow_p_r_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15191737", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng,k_qita,k_guonei2,k_weizhun")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_r_domestic";
            String paramRegex5 = "*op_netflow_p_u_provincial";
            String paramRegex6 = "*op_netflow_p_r_provincial";
            String paramRegex7 = "*op_netflow_p_o_charge";
            String paramRegex8 = "*op_netflow_p_u_local";
            String paramRegex9 = "*op_netflow_p_r_local";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10 };
            // Keys are written without the '*' some of these fields carry in the list. Every value
            // is the full-width comma or full stop alternation.
            Map<String, String> needTransform5 = new HashMap<String, String>();
            needTransform5.put("op_netflow_p_r_provincial", "，|。");
            needTransform5.put("op_netflow_p_u_local", "，|。");
            needTransform5.put("op_netflow_p_r_local", "，|。");
            needTransform5.put("op_netflow_p_o_charge", "，|。");
            needTransform5.put("op_netflow_p_u_provincial", "，|。");
            needTransform5.put("op_netflow_p_r_domestic", "，|。");
            needTransform5.put("op_netflow_p_u_domestic", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15201531", operatorName, extractMap, netflowPrefix, needTransform5, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dinggou,k_qita")) {
            String paramRegex1 = "op_netflow_p_domestic";
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex5 = "op_netflow_p_u_domestic";
            String paramRegex6 = "*op_netflow_warning";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15211811", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            String paramRegex3 = "*op_netflow_name";
            String paramRegex1 = "*op_netflow_phonenum";
            String paramRegex6 = "op_netflow_u_cumulative";
            String paramRegex7 = "op_netflow_wifitime";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15231031", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_ng templates at the end. This one adds op_netflow_month; the next carries
        // u_cumulative with overfee and unit.
        if (isValidMatch(matchMap, "k_ng")) {
            String originMsg = "op_netflow_date";
            String paramRegex7 = "op_netflow_month";
            String paramRegex8 = "op_netflow_p_used";
            String paramRegex9 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_useddegree";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15231152", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng")) {
            String paramRegex6 = "op_netflow_u_cumulative";
            String paramRegex7 = "op_netflow_date";
            String paramRegex9 = "op_netflow_time";
            String paramRegex10 = "op_netflow_netflowoverfee";
            String paramRegex11 = "op_netflow_unit";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15231437", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_shouji")) {
            String paramRegex8 = "op_netflow_packagename";
            String paramRegex1 = "op_netflow_p_provincial";
            String paramRegex7 = "op_netflow_date";
            String paramRegex9 = "op_netflow_p_u_provincial";
            String paramRegex10 = "op_netflow_p_r_provincial";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex8, paramRegex1, paramRegex7, paramRegex9, paramRegex10, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15251037", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Reached only when the master gate passed, the same-scene check did not fire, and every
        // template returned null. @CORP_NAME is set just as at the gate exit, so neither the
        // return value nor this key tells the caller which of the two cases happened.
        extractMap.put("@CORP_NAME", "中国电信");
        return null;
    }

}
