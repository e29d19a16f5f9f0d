package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one static parsing routine whose keyword maps and field templates all put "中国电信" as the
 * operator name.
 */
public class PU02 {

	/**
	 * Passed unchanged to every cm call below; it is never assigned in this class.
	 */
	public static String una;

	public static Map<String, Object> md180(Map<String, String> parseLinkMap,
			String content, HashMap<String, String> resultMap) throws Exception {

		// Stays null until some cm call returns a map, so every early return hands back null.
		Map<String, Object> infoMap = null;

		// 不提取
		Map<String, String[]> falseMatch = new HashMap<String, String[]>();
		
		{
			// Appending "" turns each isvm result into a String, so a null result is stored as the
			// text "null" rather than as null.
			falseMatch.put("k_fenzhong", new String[]{isvm(content, "", "分钟", ",")+"","deft"});
			falseMatch.put("k_feiyong", new String[]{isvm(content, "", "共享费用", ",")+"","deft"});
			falseMatch.put("k_duanxin", new String[]{isvm(content, "", "国内短信条数,点对点短信,短信包,彩信包", ",")+"","deft"});
			falseMatch.put("k_yuyin", new String[]{isvm(content, "", "语音,语音主叫,本地通话,长市漫,本地长途", ",")+"","deft"});
			falseMatch.put("k_bendizengsong", new java.lang.String [] {isvm(content, "", "赠送本地,本地上网流量", ",")+"","deft"});
			falseMatch.put("k_guonei", new java.lang.String [] {isvm(content, "", "国内", ",")+"","deft"});
			falseMatch.put("k_bendi", new java.lang.String [] {isvm(content, "", "本地", ",")+"","deft"});
			falseMatch.put("k_taochao", new java.lang.String [] {isvm(content, "", "套餐超出", ",")+"","deft"});
			falseMatch.put("k_wifishi", new java.lang.String [] {isvm(content, "", "WiFi时长", ",")+"","deft"});
			falseMatch.put("k_ben", new java.lang.String [] {isvm(content, "", "本地手机上网", ",")+"","deft"});
			falseMatch.put("k_shangjie", new java.lang.String [] {isvm(content, "", "上月结转", ",")+"","deft"});

			String deftFlag[] = falseMatch.get("deft");
			if(deftFlag != null && "false".equals(deftFlag[0])){
				return infoMap;
			}

		}

		// 流量短信关键字匹配
		Map<String, String[]> netflowSms = new HashMap<>();
		// The first element of this "deft" entry decides, below, whether the content is treated as
		// a netflow message at all; it must keep that key.
		netflowSms.put("deft", new String[] {
				isvm(content, "流量,国内漫游,手机上网,数据包,加餐包,WiFi,上网时长,套餐外上网费,wifi,WIFI,套餐中一年不清零", "", ",")+"" });
		// Every other entry stores its isvm result first and the literal "deft" second; keys must
		// stay unique, since a repeated put would replace the earlier entry.
		netflowSms.put("k_yishiyong", new String[] {
				isvm(content,
						"国内免费流量本月累计已使用,流量已使用,月已经使用,流量已经使用,上网流量已经达到,手机上网流量共使用,超出套餐使用,国内流量累计已使用,本月已使用流量,本月手机上网流量累计,上网流量共有,套餐已使用手机上网,手机上网已使用省内流量,已用上网流量,使用不足,已使用流量,套餐流量已用,累计已经使用",
						"", ",")+"", "deft" });
		netflowSms.put("k_taocan", new String[] {
				isvm(content,
						"手机上网省内流量,本月上网套餐总流量,当月套餐内流量,套餐手机上网,本月套餐内上网流量,本月套餐内手机上网,手机上网全国通用流量共",
						"", ",")+"", "deft" });
		netflowSms.put("k_tixing", new String[] {
				isvm(content,
						"目前已经使用超过,手机上网流量剩余过多提醒,手机上网每周提醒,手机上网每天提醒,手机上网阀值提醒,套餐内流量已使用超过",
						"", ",")+"", "deft" });
		netflowSms.put("k_baohan", new String[] {
				isvm(
						content,
						",套餐流量使用,套餐包含国内上网流量,套餐包含省内上网流量,套餐包含本地上网流量,套餐含无线上网流量,套餐包含无线上网流量,包含流量,流量包月套餐,套餐包含国内手机上网,包含手机上网,套餐包含上网流量,套餐本月含国内上网流量,包含手机上网国内免费流量,包含上网,套餐包含手机国内上网流量,当月套餐包含,上网流量当月额度,可使用流量共,本月上网流量,国内无线上网流量,套餐包含流量,套餐包含市内上网流量",
						"", ",")+"", "deft" });
		netflowSms.put("k_shengyu", new String[] {
				isvm(content,
						"流量剩余,剩余流量,套餐流量已用,国内流量已用完,国内流量剩余,共享流量剩余", "", ",")+"", "deft" });
		netflowSms.put("k_yongwan", new String[] {
				isvm(content, "已使用", "", ",")+"", "deft" });
		netflowSms.put("k_yewu", new String[] {
				isvm(content,"M业务,M本地流量业务,M流量业务,省内流量业务,上网流量业务,手机流量业务,M流量业务,G流量业务,本地流量包业务,G业务","",",")+"", "deft" });		
		netflowSms.put("k_bao", new String[] {
				isvm(
						content,
						"免费流量包,国内加餐包,闲时流量包,体验流量包,省内数据包,国内数据流量包,手机上网包国内,流量包月套餐,手机上网流量包,流量包（,流量包套餐,手机上网流量累计已经使用,免国内流量,国内流量业务,兑换流量包",
						"", ",")+"", "deft" });
		netflowSms.put("k_3G", new String[] {
				isvm(content,
						"本月3G上网数据,本地及国内漫游3G,本地、国内漫游,3G上网流量,3G手机上网", "",
						",")+"", "deft" });
		netflowSms.put("k_qita", new String[] {
				isvm(
						content,
						"本月手机上网流量使用情况如下：套餐总量,国内共享流量,您订购的,您的本机,天翼流量管家,上网体验流量,截至本月,手机省内上网,套餐内国内流量,手机国内上网流量,累计量名称：免费流量,国内上网流量",
						"", ",")+"", "deft" });
		netflowSms.put("k_waifei", new String[] {
				isvm(content, "外上网费,套餐外的手机上网费", "", ",")+"", "deft" });
		netflowSms.put("k_mianfei", new String[] {
				isvm(content, "手机上网国内免费流量", "", ",")+"", "deft" });
		netflowSms.put("k_baobao", new String[] {
				isvm(content, "流量包,流量累计已经使用", "", ",")+"", "deft" });
		netflowSms.put("k_guonei", new String[] {
				isvm(
						content,
						"您的国内手机上网流量已使用,套餐本月含国内上网流量,您套餐中国内加餐包,国内手机上网与国内WiFi,您的国内WiFi时长已使用,内包含国内上网流量,国内数据流量包,总上网时长,您的国内加餐包",
						"", ",")+"", "deft" });
		netflowSms.put("k_guonei1", new String[] {
				isvm(
						content,
						"手机上网国内流量,包含WiFi国内上网时长,已使用套餐包内国内上网流量,其中手机国内上网流量,全国手机上网流量",
						"", ",")+"", "deft" });
		netflowSms.put("k_guonei2", new String[] {
				isvm(
						content,
						"国内流量,1X/3G国内,WIFI本地/国内,国内数据流量包,国内手机上网流量,已使用国内上网流量,订购的国内上网流量,已经使用国内上网流量",
						"", ",")+"", "deft" });
		netflowSms.put("k_shengnei", new String[] { isvm(content,
				"省内手机上网流量,手机省内上网流量,上网省内免费流量本月累计已使用,已使用套餐包内国内上网流量,包含手机上网省内免费流量,套餐内手机省内上网流量已用完,本月套餐内手机上网省内流量剩余,订购的套餐包含省内上网流量,使用省内上网流量,您已使用省内上网流量,省内流量已生效,套餐内省内流量已用完",
				"", ",")+"", "deft" });
		netflowSms.put("k_shengnei1", new String[] { isvm(content,
				"套餐内包含:手机上网省内流量,手机省内上网流量包含,已使用省内上网流量,您的省内加餐包", "", ",")+"", "deft" });
		netflowSms.put("k_ruxia", new String[] { isvm(content, "套餐消费情况如下,套餐的消费情况如下", "", ",")+"",
				"deft" });
		netflowSms.put("k_bendi", new String[] { isvm(content, "本地,市内", "", ",")+"",
				"deft" });
		netflowSms.put("k_zongliu", new String[] { isvm(content, "套餐总流量,上网流量的总量", "", ",")+"",
				"deft" });
		netflowSms.put("k_wlan", new String[] { isvm(content, "无线上网流量,WiFi,WIFI,WLAN,wifi", "", ",")+"",
				"deft" });
		netflowSms.put("k_shouji", new String[] { isvm(content, "手机上网,手机已使用,手机省内上网", "", ",")+"",
				"deft" });
		netflowSms.put("k_ng",
				new String[] { isvm(content, "2G/3G,手机上网流", "", ",")+"", "deft" });
		netflowSms.put("k_wifi", new String[] { isvm(content,
				"国内WiFi时长：已使用,国内WiFi时长已使用", "", ",")+"", "deft" });
		netflowSms.put("k_putong",
				new String[] { isvm(content, "普通流量", "", ",")+"", "deft" });
		netflowSms.put("k_yuce",
				new String[] { isvm(content, "预测您本月流量使用可能超出", "", ",")+"", "deft" });
		netflowSms.put("k_yimin",
				new String[] { isvm(content, "移民卡套餐", "", ",")+"", "deft" });
		netflowSms.put("k_chenggong", new String[] { isvm(content, "已成功为您加入", "", ",")+"",
				"deft" });
		netflowSms.put("k_shangyue", new String[] { isvm(content,
				"上月流量,上月溢出流量", "", ",")+"", "deft" });
		netflowSms.put("k_zongliang1", new String[] { isvm(content, "手机上网总流量", "", ",")+"",
				"deft" });
		netflowSms.put("k_shoujiliuliang", new String[] { isvm(content, "手机上网流量", "", ",")+"",
				"deft" });
		netflowSms.put("k_zengsong", new String[] { isvm(content, "流量赠送", "", ",")+"",
				"deft" });
		netflowSms.put("k_zhou", new String[] { isvm(content, "流量周提醒", "", ",")+"",
				"deft" });
		netflowSms.put("k_benyue", new String[] { isvm(content, "本月已使用", "", ",")+"",
				"deft" });
		netflowSms.put("k_dinggou", new String[] { isvm(content, "您订购的", "", ",")+"",
				"deft" });
		netflowSms.put("k_youxiao", new String[] { isvm(content, "有效", "", ",")+"",
				"deft" });
		netflowSms.put("k_benliang", new String[] { isvm(content, "本地上网流", "", ",")+"",
				"deft" });
		netflowSms.put("k_dingcan", new String[] { isvm(content, "订购的套餐", "", ",")+"",
				"deft" });
		netflowSms.put("k_jieti", new String[] { isvm(content,
				"流量阶梯累积,上网累计量已使用", "", ",")+"", "deft" });
		netflowSms.put("k_jiaoduo", new String[] { isvm(content, "剩余较多", "", ",")+"",
				"deft" });
		netflowSms.put("k_tongyong", new String[] { isvm(content, "上网省内通用流量共", "", ",")+"",
				"deft" });
		netflowSms.put("k_dingxiang", new String[] { isvm(content,
				"易信省内定向流量,免省内定向流量,定向免费流量,定向免费省内流量包含", "", ",")+"", "deft" });
		netflowSms.put("k_shangwang", new String[] { isvm(content,
				"国内上网,国内包含", "", ",")+"", "deft" });
		netflowSms.put("k_lingqu", new String[] { isvm(content,
				"省内免费流量还没领取,省内免费流量还未领取,省内免费流量包含", "", ",")+"", "deft" });
		netflowSms.put("k_detail", new String[] { isvm(content,
				"流量使用情况如下,套餐使用情况,流量总体使用情况,上网情况如下,使用的套餐是,流量使用情况,套餐使用情况,订购套餐的消费情况如下,账户信息如下",
				"", ",")+"", "deft" });
		netflowSms.put("k_weizhun", new String[] { isvm(content,
				"实际以每月出账为准,实际以每月出帐为准", "", ",")+"", "deft" });
		netflowSms.put("k_shegnyu",
				new String[] { isvm(content, "剩余", "", ",")+"", "deft" });
		netflowSms.put("k_yejian", new String[] { isvm(content,
				"夜间上网本地流量,夜间省内上网流量,夜间流量包,夜间上网省内流量", "", ",")+"", "deft" });
		netflowSms.put("k_haoma",
				new String[] { isvm(content, "号码", "", ",")+"", "deft" });
		netflowSms.put("k_dingliang",
				new String[] { isvm(content, "定向流量", "", ",")+"", "deft" });
		netflowSms.put("k_jiezhuang",
				new String[] { isvm(content, "结转", "", ",")+"", "deft" });
		netflowSms.put("k_keyong",
				new String[] { isvm(content, "可用流量", "", ",")+"", "deft" });
		netflowSms.put("k_qunei", new String[] { isvm(content, "区内上网可使用流量", "", ",")+"",
				"deft" });
		netflowSms.put("k_chaochu", new String[] { isvm(content,
				"超出套餐,超出后资费", "", ",")+"", "deft" });
		netflowSms.put("k_yewuqu", new String[] { isvm(content, "业务区内流量", "", ",")+"",
				"deft" });
		netflowSms.put("k_xianshi", new String[] { isvm(content,
				"省内闲时,闲时流量包", "", ",")+"", "deft" });
		netflowSms.put("k_kuandai", new String[] { isvm(content, "无线宽带", "", ",")+"",
				"deft" });
		netflowSms.put("k_yiyong",
				new String[] { isvm(content, "已用完", "", ",")+"", "deft" });
		netflowSms.put("k_buqing", new String[] { isvm(content, "不清零流量", "", ",")+"",
				"deft" });
		netflowSms.put("k_chongru", new String[] { isvm(content, "冲入流量", "", ",")+"",
				"deft" });
		netflowSms.put("k_shixiao", new String[] { isvm(content, "失效时间", "", ",")+"",
				"deft" });

		// Only an exact "false" exits here; a null entry or any other text, including "null",
		// continues to template matching.
		String deftFlag1[] = netflowSms.get("deft");
		if (deftFlag1 != null && "false".equals(deftFlag1[0])) {
			// The operator name is recorded even though nothing is extracted.
			resultMap.put("@CORP_NAME", "中国电信");
			return infoMap;
		} else {
			// This check runs before any template so that a repeat of the same scene stops at
			// once; it leaves the "~sameSceneBreak" marker instead of "@CORP_NAME".
			if (ParseUtilCommon.sameSceneBreak(parseLinkMap, "02003003")) {
				resultMap.put("~sameSceneBreak", "true");
				return infoMap;
			}
			// Shared by every cm call below, so all extracted maps carry the same operator entry.
			String[] operatorArr = new String[] { "op_netflow_opname", "中国电信" };

			// Templates are tried in this order and the first non-null map wins, so a broader key
			// set placed earlier would hide the narrower ones after it.
			if (ivm(netflowSms, "k_yishiyong,k_qita")) { // 全国流量
				String[] nameArr = new String[] {
						"op_netflow_date",
						"op_netflow_time",
						"op_netflow_p_used",
						"op_netflow_p_r_domestic",
						"*op_netflow_f_r_superposition",
						"*op_netflow_warning",
						"*op_netflow_overfed",
						"*op_netflow_warning", "op_netflow_ad_content_arr"

				};
				// No date, time or number arrays are supplied to this template; the same holds for
				// every template below.
				String[][] dateArr = null;
				String[][] timeArr = null;
				String[][] numArr = null;
				// The scene code matches the one used in the same-scene check; only the second
				// code and nameArr differ between templates.
				infoMap = cm(content, nameArr, "02003003", "09231917",
						PU02.una,resultMap,"op_netflow_", null, parseLinkMap,
						"", "中国电信流量", dateArr, timeArr, numArr, operatorArr);
				// A null result is not final: control falls through to the next matching template.
				if (infoMap != null) {
					return infoMap;
				}
			}
			// Tried after the "k_yishiyong,k_qita" combination, so it only gets content that the
			// earlier template gave no map for.
			if (ivm(netflowSms, "k_yishiyong")) {// 本月累计使用多少
				String[] nameArr = new String[] {
						"op_netflow_date",
						"op_netflow_time",
						"op_netflow_p_u_provincial",
						"op_netflow_p_r_domestic",
						"*op_netflow_warning",
						"op_netflow_ad_content_arr"

				};
				String[][] dateArr = null;
				String[][] timeArr = null;
				String[][] numArr = null;
				infoMap = cm(content, nameArr, "02003003", "10161035",PU02.una, 
						resultMap,"op_netflow_",null, parseLinkMap,
						"", "中国电信流量", dateArr, timeArr, numArr, operatorArr);
				if (infoMap != null) {
					return infoMap;
				}
			}
			// Also keyed on "k_yishiyong", so it is reached only when both earlier templates
			// returned null.
			if (ivm(netflowSms, "k_yishiyong,k_shengnei")) { // 省内流量
				String[] nameArr = new String[] {// 02003003_09231647
						"op_netflow_date",
						"op_netflow_time", "op_netflow_p_u_provincial",
						"op_netflow_p_u_domestic",
						"op_netflow_p_r_provincial",
						"op_netflow_p_r_domestic",
						"op_netflow_warning",
						"op_netflow_ad_content_arr" };
				String[][] dateArr = null;
				String[][] timeArr = null;
				String[][] numArr = null;
				infoMap = cm(content, nameArr, "02003003", "09231647",PU02.una, 
						resultMap,"op_netflow_",null, parseLinkMap,
						"", "中国电信流量", dateArr, timeArr, numArr, operatorArr);
				if (infoMap != null) {
					return infoMap;
				}
			}
			// Unlike the earlier templates, this one does not need "k_yishiyong".
			if (ivm(netflowSms, "k_qita,k_shengnei,k_guonei1")) {// 多张卡
				String[] nameArr = new String[] { "op_netflow_date",
						"op_netflow_time", "op_netflow_p_u_provincial",
						"op_netflow_p_u_domestic",
						"op_netflow_p_r_provincial",
						"op_netflow_p_r_domestic",
						"*op_netflow_f_r_networkcard",
						"*op_netflow_f_u_idleprovincial",
						"*op_netflow_f_r_idleprovincial",
						"*op_netflow_overfed", "*op_netflow_f_r_superposition",
						"*op_netflow_warning",
						"op_netflow_ad_content_arr" };
				String[][] dateArr = null;
				String[][] timeArr = null;
				String[][] numArr = null;
				infoMap = cm(content, nameArr, "02003003", "09231557",PU02.una,
						resultMap,"op_netflow_",null, parseLinkMap,
						"", "中国电信流量", dateArr, timeArr, numArr, operatorArr);
				if (infoMap != null) {
					return infoMap;
				}
			}
			// This template lists the discount total before the date and time fields.
			if (ivm(netflowSms, "k_keyong")) { // 可用流量和发短信日期
				String[] nameArr = new String[] { 
						"op_netflow_total_discount", 
						"op_netflow_date",
						"op_netflow_time", "op_netflow_p_used" };
				String[][] dateArr = null;
				String[][] timeArr = null;
				String[][] numArr = null;
				infoMap = cm(content, nameArr, "02003003", "33201154",PU02.una, 
						resultMap,"op_netflow_",null, parseLinkMap,
						"", "中国电信流量", dateArr, timeArr, numArr, operatorArr);
				if (infoMap != null) {
					return infoMap;
				}
			}
			// This is the last template; its field list has no date, time or warning entries.
			if (ivm(netflowSms, "k_guonei2,k_dingliang")) {// 定向流量
				String[] nameArr = new String[] {
						"op_netflow_p_domestic", "op_netflow_p_u_domestic",
						"op_netflow_netflow_carryover_domestic",
						"op_netflow_detail", "op_netflow_p_provincial",
						"op_netflow_p_u_provincial",
						"op_netflow_netflow_carryover_provincial" };
				String[][] dateArr = null;
				String[][] timeArr = null;
				String[][] numArr = null;
				infoMap = cm(content, nameArr, "02003003", "32011225",PU02.una, 
						resultMap,"op_netflow_",null, parseLinkMap,
						"", "中国电信流量", dateArr, timeArr, numArr, operatorArr);
				if (infoMap != null) {
					return infoMap;
				}
			}

			// Reached when no template key set matched or every matching template returned null.
			resultMap.put("@CORP_NAME", "中国电信");
			return infoMap;
		}

	}

}
