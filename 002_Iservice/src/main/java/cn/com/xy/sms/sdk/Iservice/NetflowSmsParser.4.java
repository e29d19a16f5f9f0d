package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @description 流量短信解析
 *
 */
public class NetflowSmsParser {

	/**
	 * This static field is read on every buildMap call, so all twelve groups get whatever value it
	 * holds when parseNetflow7 runs.
	 */
	public static String operatorName;// 运营商名称


	public static Map<String, Object> parseNetflow7(Map<String, String> templateMap, String smsContent, HashMap<String, String> key_sender) throws Exception {
		// Runs before any alias group. When it is true, no buildMap call is made and only the
		// "~sameSceneBreak" flag is written.
		if (ParseUtilCommon.sameSceneBreak(templateMap, "02003999")) {
			key_sender.put("~sameSceneBreak", "true");
			return null;
		}

		// 运营商流量消息，依次尝试各组别名，直到匹配出结果
		Map<String, Object> ruleMap = null;
		// Each group holds ten aliases, all starting with the "op_netflow_" prefix that is also
		// passed to buildMap.
		String[] alias1 = {"op_netflow_p_remain","op_netflow_p_r_domestic","op_netflow_p_r_provincial","op_netflow_f_r_4g","op_netflow_f_r_3g","op_netflow_f_r_3gdomestic","op_netflow_f_r_3gprovincial","op_netflow_p_r_local","op_netflow_p_r_giftdirectional","op_netflow_p_used"};
		String[][] rule1 = null;
		String[][] rule1_0 = null;
		String[][] timeRule1 = null;
		// The same array is passed to every group.
		String[] templateOperName = {"op_netflow_opname","运营商测试"};
		// Each group passes the same scene code "02003999" and a different second code (23021102
		// through 23021155). Only the alias array, that code and the three null rule arrays change
		// from one group to the next. Moving an alias to another group changes which code it is
		// parsed under.
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias1, "02003999","23021102",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule1, rule1_0, timeRule1, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

        String[] alias2 = {"op_netflow_u_cumulative","op_netflow_netflowrealused","op_netflow_netflowlastday","op_netflow_last_usednetflow","op_netflow_p_u_domestic","op_netflow_p_u_provincial","op_netflow_f_u_4g","op_netflow_f_u_3g","op_netflow_f_u_3gdomestic","op_netflow_f_u_3gprovincial"};
        String[][] rule2 = null;
        String[][] rule2_2 = null;
        String[][] timeRule2 = null;
        ruleMap = NetflowSmsParser.buildMap(smsContent,alias2, "02003999","23021109",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule2, rule2_2, timeRule2, templateOperName);
        if (ruleMap != null) {
            return ruleMap;
        }

        String[] alias3 = {"op_netflow_p_u_local","op_netflow_p_u_giftdirectional","op_netflow_useddegree","op_netflow_p_o_charge","op_netflow_moneytype","op_netflow_netflowoverfee","op_netflow_unit","op_netflow_f_overflow","op_netflow_r_phonenetflow","op_netflow_p_remain_half"};
        String[][] rule3 = null;
        String[][] rule3_3 = null;
        String[][] timeRule3 = null;
        ruleMap = NetflowSmsParser.buildMap(smsContent,alias3, "02003999","23021114",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule3, rule3_3, timeRule3, templateOperName);
        if (ruleMap != null) {
            return ruleMap;
        }

		String[] alias4 = {"op_netflow_p_r_domestichalf","op_netflow_p_r_provincialhalf","op_netflow_f_r_superposition","op_netflow_f_r_idledomestic","op_netflow_f_r_idleprovincial","op_netflow_f_r_night","op_netflow_f_r_refuel","op_netflow_p_r_giftnetflow","op_netflow_r_giftprovincial","op_netflow_p_r_giftlocal"};
		String[][] rule4 = null;
		String[][] rule4_4 = null;
		String[][] timeRule4 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias4, "02003999","23021118",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule4, rule4_4, timeRule4, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias5 = {"op_netflow_r_campusnetflow","op_netflow_r_netflowking","op_netflow_p_r_other","op_netflow_wlanremain","op_netflow_r_wifitime","op_netflow_f_r_businessdistrict","op_netflow_f_r_networkcard","op_netflow_u_phonenetflow","op_netflow_f_u_superposition","op_netflow_p_u_domestichalf"};
		String[][] rule5 = null;
		String[][] rule5_5 = null;
		String[][] timeRule5 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias5, "02003999","23021121",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule5, rule5_5, timeRule5, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias6 = {"op_netflow_p_u_provincialhalf","op_netflow_the_local","op_netflow_the_national","op_netflow_last_overflow","op_netflow_u_internationalnetflow","op_netflow_u_provincialnetflow","op_netflow_p_u_giftlocal","op_netflow_u_campusnetflow","op_netflow_u_netflowking","op_netflow_p_u_other"};
		String[][] rule6 = null;
		String[][] rule6_6 = null;
		String[][] timeRule6 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias6, "02003999","23021124",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule6, rule6_6, timeRule6, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias7 = {"op_netflow_f_u_idledomestic","op_netflow_f_u_idleprovincial","op_netflow_f_u_refuel","op_netflow_p_u_giftnetflow","op_netflow_u_giftprovincial","op_netflow_f_u_night","op_netflow_u_wifitime","op_netflow_wlanused","op_netflow_p_u_weixinprovincial","op_netflow_f_u_businessdistrict"};
		String[][] rule7 = null;
		String[][] rule7_7 = null;
		String[][] timeRule7 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias7, "02003999","23021129",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule7, rule7_7, timeRule7, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias8 = {"op_netflow_vicecardnum_useneflow","op_netflow_overfed","op_netflow_overfed_other","op_netflow_total_discount","op_netflow_p_domestic","op_netflow_p_provincial","op_netflow_f_4g","op_netflow_f_3g","op_netflow_f_3gdomestic","op_netflow_f_3gprovincial"};
		String[][] rule8 = null;
		String[][] rule8_8 = null;
		String[][] timeRule8 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias8, "02003999","23021133",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule8, rule8_8, timeRule8, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias9 = {"op_netflow_p_local","op_netflow_p_directional","op_netflow_phonenetflow","op_netflow_p_half","op_netflow_f_superposition","op_netflow_giftlocal","op_netflow_giftdomestic","op_netflow_giftprovincial","op_netflow_total_provincialfree","op_netflow_campusnetflow"};
		String[][] rule9 = null;
		String[][] rule9_9 = null;
		String[][] timeRule9 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias9, "02003999","23021136",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule9, rule9_9, timeRule9, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}
		
		String[] alias10 = {"op_netflow_total_netflowking","op_netflow_total_other","op_netflow_p_o_free","op_netflow_idledomestic","op_netflow_f_idleprovincial","op_netflow_f_night","op_netflow_f_refuel","op_netflow_p_giftnetflow","op_netflow_totalwlan","op_netflow_wifitime"};
		String[][] rule10 = null;
		String[][] rule10_10 = null;
		String[][] timeRule10 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias10, "02003999","23021142",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule10, rule10_10, timeRule10, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias11 = {"op_netflow_businessdistrict","op_netflow_packagename","op_netflow_flowname","op_netflow_phonenetflowname","op_netflow_expdate","op_netflow_exptime","op_netflow_expmonth","op_netflow_netflowlimit","op_netflow_upgradecondition","op_netflow_upgradelevel"};
		String[][] rule11 = null;
		String[][] rule11_11 = null;
		String[][] timeRule11 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias11, "02003999","23021149",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule11, rule11_11, timeRule11, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		// This is the last group. If it also returns null, the fallback below applies.
		String[] alias12 = {"op_netflow_date","op_netflow_time","op_netflow_month","op_netflow_detail","op_netflow_warning","op_netflow_phonenum","op_netflow_name","op_netflow_vicecardnum","op_netflow_optionname_arr","op_netflow_option_arr"};
		String[][] rule12 = null;
		String[][] rule12_12 = null;
		String[][] timeRule12 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias12, "02003999","23021155",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule12, rule12_12, timeRule12, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}
        // Reached only when all twelve groups returned null. The sameSceneBreak path returns
        // before this, so it never sets this key.
        key_sender.put("@CORP_NAME", "运营商测试");
		return null;
	}

}
