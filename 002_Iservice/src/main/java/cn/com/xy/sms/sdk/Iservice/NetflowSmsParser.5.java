package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Chains field-group parsers for operator bill and data-usage messages. Each entry point returns
 * the first result it gets, or null when nothing matches.
 */
public class NetflowSmsParser {
    /**
     * Written by parseFuncMessage on every call and read by parseBillReminder6. A direct call to
     * parseBillReminder6 sees whatever value the last parseFuncMessage left, or null if
     * parseFuncMessage has never run.
     */
    public static String operatorName;

    // Tries each group of bill reminder fields in turn; the first group that yields a result wins.
    public static Map<String, Object> parseBillReminder6(Map<String, String> parseContext,
            String curPhoneNum,
            HashMap<String, String> ruleMap) throws Exception {
        Map<String, Object> parse = null;
        // This scene code must stay equal to the one passed to every buildMap call below. When the
        // scene should break, the flag stays in ruleMap for the parsers that run after this one.
        // Returning null lets parseFuncMessage move on to the next parser.
        if (ParseUtilCommon.sameSceneBreak(parseContext, "02009999")) {
            ruleMap.put("~sameSceneBreak", "true");
            return null;
        }

        // This one array is shared by every group below.
        String[] opNameFields = {"op_billreminders_opname", "运营商测试"};

        // Groups are tried in this order and the first non-null result wins. Moving a group
        // changes which field set a message is read with.
        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalcharge", "op_billreminders_realcalls", "op_billreminders_moneytype", "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_unpaid", "op_billreminders_arrears", "op_billreminders_historicalarrears", "op_billreminders_dayfee", "op_billreminders_u_overdraftfee"}, "02009999", "23021507", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_callfee", "op_billreminders_usecallfee", "op_billreminders_longcallsfee", "op_billreminders_localcallsfee", "op_billreminders_dlongcallsfee", "op_billreminders_roamingcallsfee", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_thismonthbalance", "op_billreminders_previousbalance"}, "02009999", "23021512", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_creditmoney", "op_billreminders_gift", "op_billreminders_allreturnmoney", "op_billreminders_returnfrozen", "op_billreminders_returnbalance", "op_billreminders_advance", "op_billreminders_dedicatedadvance", "op_billreminders_commonbalance", "op_billreminders_giftbalance", "op_billreminders_dedicatedbalance"}, "02009999", "23021514", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_nextmonthgift", "op_billreminders_overdraftlimit", "op_billreminders_date", "op_billreminders_time", "op_billreminders_month", "op_billreminders_paymentperiod", "op_billreminders_name", "op_billreminders_phonenum", "op_billreminders_basicrent", "op_billreminders_familycallsrent"}, "02009999", "23021517", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_smsrent", "op_billreminders_netflowrent", "op_billreminders_calleridrent", "op_billreminders_callsremindrent", "op_billreminders_superposition", "op_billreminders_superpositionrent", "op_billreminders_idleprovincialrent", "op_billreminders_shortnumrent", "op_billreminders_groupchatrent", "op_billreminders_longcallsrent"}, "02009999", "23021519", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_roamingrent", "op_billreminders_vpmnrent", "op_billreminders_principalmoney", "op_billreminders_campuscalls", "op_billreminders_newsrent", "op_billreminders_functionfee", "op_billreminders_ringtonerent", "op_billreminders_weatherrent", "op_billreminders_mreadrent", "op_billreminders_callsoverfee"}, "02009999", "23021523", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_preferentialrefund", "op_billreminders_out_network_sms", "op_billreminders_v_calls", "op_billreminders_gamepay", "op_billreminders_monternet", "op_billreminders_netflowoverfed"}, "02009999", "23021524", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_smsfee", "op_billreminders_mmsfee", "op_billreminders_12580fee", "op_billreminders_broadbandfee", "op_billreminders_otherfee", "op_billreminders_continuedunaccount", "op_billreminders_paid", "op_billreminders_u_tagreementlimit", "op_billreminders_lastmonthcalls", "op_billreminders_packagename"}, "02009999", "23021526", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_minimumcharge", "op_billreminders_remainminimumcharge", "op_billreminders_statement", "op_billreminders_maincalls", "op_billreminders_deputycalls1", "op_billreminders_seconddeputycalls", "op_billreminders_overnetflow", "op_billreminders_netflowused", "op_billreminders_u_cumulative", "op_billreminders_netflowremain"}, "02009999", "23021527", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalnetflow", "op_billreminders_p_r_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_domestic", "op_billreminders_p_r_provincial", "op_billreminders_p_u_provincial", "op_billreminders_p_provincial", "op_billreminders_p_r_local", "op_billreminders_p_u_local", "op_billreminders_p_local"}, "02009999", "23021529", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_wlanused", "op_billreminders_totalwlan", "op_billreminders_t_totalnetflow", "op_billreminders_callsremain", "op_billreminders_callsused", "op_billreminders_totalcalls", "op_billreminders_r_localcalls", "op_billreminders_u_localcalls", "op_billreminders_localcalls", "op_billreminders_v_callsremain"}, "02009999", "23021536", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_v_callsused", "op_billreminders_v_totalcalls", "op_billreminders_familycallsremain", "op_billreminders_familycallsused", "op_billreminders_smsremain", "op_billreminders_smsused", "op_billreminders_totalsms", "op_billreminders_remaintext", "op_billreminders_mmsremain", "op_billreminders_mmsused"}, "02009999", "23021539", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalmms", "op_billreminders_groupcalls", "op_billreminders_r_packagessharefee", "op_billreminders_packagessharefee", "op_billreminders_textused", "op_billreminders_Mvalueremain", "op_billreminders_Mvalueused", "op_billreminders_Mvalue", "op_billreminders_convertibleMvalue", "op_billreminders_addpoint"}, "02009999", "23021541", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        // Unlike the groups above, which list ten fields each, this last group lists eleven.
        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalpoint", "op_billreminders_availablepoint", "op_billreminders_remainpoint", "op_billreminders_remainvisualphone", "op_billreminders_visualphoneused", "op_billreminders_gamepoint", "op_billreminders_warning", "op_billreminders_detail", "op_billreminders_convertiblepoint", "op_billreminders_deputy1", "op_billreminders_deputy2"}, "02009999", "23021545", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        // Reached only when no group matched. The corp name stays in ruleMap even though null is
        // returned, so later parsers in the chain see it.
        ruleMap.put("@CORP_NAME", "运营商测试");
        return null;
    }

    public static Map<String, Object> parseFuncMessage(String curPhoneNum,
            String messageBody,
            HashMap<String, String> ruleMap,
            Map<String, String> parseContext) {
        try {
            // This must run before any parser below, because parseBillReminder6 reads
            // operatorName. A missing classEndName falls back to the default on the next line. A
            // null parseContext throws here, is caught below, and the call returns null.
            operatorName = parseContext.get("classEndName");
            if (operatorName == null)
                operatorName = "duoqu";
            // Parsers run in sequence and the first valid map is returned. parseNetflow7 and
            // parseBillReminder6 therefore take precedence over every parser below them, and
            // reordering these calls changes results.
            Map<String, Object> parse = parseNetflow7(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder6(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder2(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder3(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder4(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder5(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflowInfo(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflowSms(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflowSms2(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow2(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflowMessage(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = queryNetflowReply(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow3(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow8(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow4(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow5(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow6(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflowSms3(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
        } catch (Exception e) {
            // An exception from any parser ends the whole chain. Later parsers are not tried, and
            // ruleMap keeps whatever that parser wrote before it failed.
            e.printStackTrace();
        }
        // Null means either no parser produced a valid map or one of them threw.
        return null;
    }

    public static void toReplays(Map<String, Object> maps,
            String curPhoneNum,
            int smsType,
            String _id,
            String smsDateStr) {
        // Passes straight through to ParseUtilCommon with the same arguments in the same order.
        ParseUtilCommon.toReplays(maps, curPhoneNum, smsType, _id, smsDateStr);
    }
}
