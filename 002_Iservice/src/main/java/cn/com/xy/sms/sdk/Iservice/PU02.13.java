package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs msg through a fixed, ordered chain of extraction calls for one scene code. Apart from the
 * static una, all state lives inside a single call of md179.
 */
public class PU02 {

	/**
	 * Passed unchanged as the fifth argument to every cm call in md179. md179 never assigns it, so
	 * each call receives whatever value the field holds at that moment.
	 */
	public static String una;

	public static Map<String, Object> md179(Map<String, String> valueMap, String msg,
			HashMap<String, String> extendMap) throws Exception {

		// Second keyword table. It is consulted only by the '&& ivm(resultMapTemplateCache, ...)'
		// guards and by a few guards that test this map alone. Here the keyword list is the third
		// isvm argument and the second is empty, which is the reverse of tempMap. Moving an entry
		// between the two tables means moving the list to the other argument position as well.
		Map<String, String[]> resultMapTemplateCache = new HashMap<String, String[]>();
		// Appending "" stores the string form of each isvm result, so every later check compares
		// text such as "false" rather than the raw value. Every entry in this map has the marker
		// "deft" as its second element.
		resultMapTemplateCache.put("k_fenzhong", new String[] { isvm(msg, "", "分钟", ",") + "", "deft" });
		resultMapTemplateCache.put("k_feiyong", new String[] { isvm(msg, "", "共享费用", ",") + "", "deft" });
		// One string holds several keywords joined with ASCII commas, the same character passed as
		// the last isvm argument.
		resultMapTemplateCache.put("k_duanxin", new String[] {
				isvm(msg, "", "国内短信条数,点对点短信,短信包,彩信包", ",") + "", "deft" });
		resultMapTemplateCache.put("k_yuyin",
				new String[] { isvm(msg, "", "语音,语音主叫,本地通话,长市漫,本地长途", ",") + "",
						"deft" });
		resultMapTemplateCache.put("k_bendizengsong",
				new String[] { isvm(msg, "", "赠送本地,本地上网流量", ",") + "", "deft" });
		// This 'k_guonei' is a separate entry from tempMap's 'k_guonei' and has a different
		// keyword list. The guards name the map explicitly, so ivm(tempMap, "k_guonei") and
		// ivm(resultMapTemplateCache, "k_guonei") test different things.
		resultMapTemplateCache.put("k_guonei", new String[] { isvm(msg, "", "国内", ",") + "", "deft" });

		// Separate from tempMap's 'k_bendi' in the same way. All 'k_bendi' guards below read
		// tempMap, not this entry.
		resultMapTemplateCache.put("k_bendi", new String[] { isvm(msg, "", "本地", ",") + "", "deft" });

		resultMapTemplateCache.put("k_taochao", new String[] { isvm(msg, "", "套餐超出", ",") + "", "deft" });
		// Read only by the cross-map guards paired with 'k_guonei,k_shengnei' and with
		// 'k_shengnei'.
		resultMapTemplateCache.put("k_wifishi", new String[] { isvm(msg, "", "WiFi时长", ",") + "", "deft" });
		resultMapTemplateCache.put("k_ben", new String[] { isvm(msg, "", "本地手机上网", ",") + "", "deft" });
		resultMapTemplateCache.put("k_shangjie", new String[] { isvm(msg, "", "上月结转", ",") + "", "deft" });

		String[] isDeft = resultMapTemplateCache.get("deft");
		if (isDeft != null && "false".equals(isDeft[0])) {
			return null;
		}
		// Primary keyword table, read by almost every guard below. All isvm calls here and in the
		// map above run eagerly, before either early exit. Every call of md179 therefore pays for
		// every scan, even when it returns null straight after.
		Map<String, String[]> tempMap = new HashMap<String, String[]>();
		// The 'deft' entry is a one-element array, while every other entry is {result, "deft"}.
		// Only index 0 is read in this method, so code that reads index 1 across all keys must
		// skip 'deft'. Its value decides the first early exit.
		tempMap.put("deft", new String[] { isvm(msg,
				"流量,国内漫游,手机上网,数据包,加餐包,WiFi,上网时长,套餐外上网费,wifi,WIFI,套餐中一年不清零", "", ",") + "" });
		// Keywords are joined with ASCII commas, the same character passed as the last argument.
		// Full-width punctuation such as '：' or '（' inside a keyword never acts as a separator, so
		// a keyword can contain it but not an ASCII comma.
		tempMap.put("k_yishiyong", new String[] {
				isvm(msg,
						"国内免费流量本月累计已使用,流量已使用,月已经使用,流量已经使用,上网流量已经达到,手机上网流量共使用,超出套餐使用,国内流量累计已使用,本月已使用流量,本月手机上网流量累计,上网流量共有,套餐已使用手机上网,手机上网已使用省内流量,已用上网流量,使用不足,已使用流量,套餐流量已用,累计已经使用",
						"", ",") + "",
				"deft" });
		tempMap.put("k_taocan", new String[] { isvm(msg,
				"手机上网省内流量,本月上网套餐总流量,当月套餐内流量,套餐手机上网,本月套餐内上网流量,本月套餐内手机上网,手机上网全国通用流量共",
				"", ",") + "",
				"deft" });
		tempMap.put("k_tixing",
				new String[] {
						isvm(msg,
								"目前已经使用超过,手机上网流量剩余过多提醒,手机上网每周提醒,手机上网每天提醒,手机上网阀值提醒,套餐内流量已使用超过",
								"", ",") + "",
						"deft" });
		tempMap.put("k_baohan",
				new String[] { isvm(msg,
						",套餐流量使用,套餐包含国内上网流量,套餐包含省内上网流量,套餐包含本地上网流量,套餐含无线上网流量,套餐包含无线上网流量,包含流量,流量包月套餐,套餐包含国内手机上网,包含手机上网,套餐包含上网流量,套餐本月含国内上网流量,包含手机上网国内免费流量,包含上网,套餐包含手机国内上网流量,当月套餐包含,上网流量当月额度,可使用流量共,本月上网流量,国内无线上网流量,套餐包含流量,套餐包含市内上网流量",
						"", ",") + "",
				"deft" });
		tempMap.put("k_shengyu", new String[] { isvm(msg,
				"流量剩余,剩余流量,套餐流量已用,国内流量已用完,国内流量剩余,共享流量剩余", "", ",") + "",
				"deft" });
		// The single keyword '已使用' is a substring of several longer keywords under k_yishiyong,
		// k_benyue and k_shengnei. Any text containing one of those phrases also contains this
		// keyword.
		tempMap.put("k_yongwan", new String[] { isvm(msg, "已使用", "", ",") + "",
				"deft" });

		// '流量业务' is listed twice with a 'M' prefix and once with 'G'. The list is kept as is; its
		// entries are not deduplicated.
		tempMap.put("k_yewu", new String[] { isvm(msg,
				"M业务,M本地流量业务,M流量业务,省内流量业务,上网流量业务,手机流量业务,M流量业务,G流量业务,本地流量包业务,G业务",
				"", ",") + "",
				"deft" });
		// '国内数据流量包' appears here as well as under k_guonei and k_guonei2, so that one phrase can
		// satisfy guards on all three keys.
		tempMap.put("k_bao", new String[] { isvm(msg,
				"免费流量包,国内加餐包,闲时流量包,体验流量包,省内数据包,国内数据流量包,手机上网包国内,流量包月套餐,手机上网流量包,流量包（,流量包套餐,手机上网流量累计已经使用,免国内流量,国内流量业务,兑换流量包",
				"", ",") + "",
				"deft" });
		tempMap.put("k_3G",
				new String[] {
						isvm(msg, "本月3G上网数据,本地及国内漫游3G,本地、国内漫游,3G上网流量,3G手机上网", "", ",") + "",
						"deft" });
		tempMap.put("k_qita",
				new String[] { isvm(msg,
						"本月手机上网流量使用情况如下：套餐总量,国内共享流量,您订购的,您的本机,天翼流量管家,上网体验流量,截至本月,手机省内上网,套餐内国内流量,手机国内上网流量,累计量名称：免费流量,国内上网流量",
						"", ",") + "",
						"deft" });
		tempMap.put("k_waifei",
				new String[] { isvm(msg, "外上网费,套餐外的手机上网费", "", ",") + "",
						"deft" });
		tempMap.put("k_mianfei",
				new String[] { isvm(msg, "手机上网国内免费流量", "", ",") + "",
						"deft" });

		tempMap.put("k_baobao",
				new String[] { isvm(msg, "流量包,流量累计已经使用", "", ",") + "",
						"deft" });

		// Distinct from k_guonei1 and k_guonei2, and guards refer to each one separately. Only
		// this key shares its name with an entry in resultMapTemplateCache.
		tempMap.put("k_guonei",
				new String[] {
						isvm(msg,
								"您的国内手机上网流量已使用,套餐本月含国内上网流量,您套餐中国内加餐包,国内手机上网与国内WiFi,您的国内WiFi时长已使用,内包含国内上网流量,国内数据流量包,总上网时长,您的国内加餐包",
								"", ",") + "",
						"deft" });
		// '已使用套餐包内国内上网流量' also appears under k_shengnei, so a message with that phrase can satisfy
		// both k_guonei1 and k_shengnei guards.
		tempMap.put("k_guonei1",
				new String[] {
						isvm(msg,
								"手机上网国内流量,包含WiFi国内上网时长,已使用套餐包内国内上网流量,其中手机国内上网流量,全国手机上网流量", "", ",") + "",
						"deft" });
		tempMap.put("k_guonei2",
				new String[] {
						isvm(msg,
								"国内流量,1X/3G国内,WIFI本地/国内,国内数据流量包,国内手机上网流量,已使用国内上网流量,订购的国内上网流量,已经使用国内上网流量",
								"", ",") + "",
						"deft" });
		tempMap.put("k_shengnei",
				new String[] {
						isvm(msg,
								"省内手机上网流量,手机省内上网流量,上网省内免费流量本月累计已使用,已使用套餐包内国内上网流量,包含手机上网省内免费流量,套餐内手机省内上网流量已用完,本月套餐内手机上网省内流量剩余,订购的套餐包含省内上网流量,使用省内上网流量,您已使用省内上网流量,省内流量已生效,套餐内省内流量已用完",
								"", ",") + "",
						"deft" });
		// The prefix '套餐内包含:' uses an ASCII colon, while other lists use the full-width '：'. The
		// two are different characters.
		tempMap.put("k_shengnei1", new String[] { isvm(msg,
				"套餐内包含:手机上网省内流量,手机省内上网流量包含,已使用省内上网流量,您的省内加餐包", "", ",") + "",
				"deft" });
		tempMap.put("k_ruxia", new String[] {
				isvm(msg, "套餐消费情况如下,套餐的消费情况如下", "", ",") + "",
				"deft" });
		// tempMap's 'k_bendi' covers '市内' as well as '本地'. The cache entry of the same name covers
		// '本地' only.
		tempMap.put("k_bendi", new String[] { isvm(msg, "本地,市内", "", ",") + "",
				"deft" });

		tempMap.put("k_zongliu", new String[] { isvm(msg, "套餐总流量,上网流量的总量", "", ",") + "",
				"deft" });
		// The WiFi spellings here overlap with the 'deft' list, so a message that passes the
		// 'deft' check through a WiFi spelling often satisfies the k_wlan guards too.
		tempMap.put("k_wlan",
				new String[] { isvm(msg, "无线上网流量,WiFi,WIFI,WLAN,wifi", "", ",") + "",
						"deft" });
		tempMap.put("k_shouji",
				new String[] { isvm(msg, "手机上网,手机已使用,手机省内上网", "", ",") + "",
						"deft" });
		tempMap.put("k_ng",
				new String[] { isvm(msg, "2G/3G,手机上网流", "", ",") + "", "deft" });
		// Two spellings differing only by the full-width colon '：'.
		tempMap.put("k_wifi", new String[] {
				isvm(msg, "国内WiFi时长：已使用,国内WiFi时长已使用", "", ",") + "",
				"deft" });

		tempMap.put("k_putong",
				new String[] { isvm(msg, "普通流量", "", ",") + "", "deft" });
		tempMap.put("k_yuce", new String[] {
				isvm(msg, "预测您本月流量使用可能超出", "", ",") + "", "deft" });
		tempMap.put("k_yimin",
				new String[] { isvm(msg, "移民卡套餐", "", ",") + "", "deft" });
		tempMap.put("k_chenggong",
				new String[] { isvm(msg, "已成功为您加入", "", ",") + "", "deft" });
		tempMap.put("k_shangyue",
				new String[] { isvm(msg, "上月流量,上月溢出流量", "", ",") + "",
						"deft" });

		tempMap.put("k_zongliang1", new String[] {
				isvm(msg, "手机上网总流量", "", ",") + "", "deft" });
		tempMap.put("k_shoujiliuliang", new String[] {
				isvm(msg, "手机上网流量", "", ",") + "", "deft" });

		tempMap.put("k_zengsong",
				new String[] { isvm(msg, "流量赠送", "", ",") + "", "deft" });
		tempMap.put("k_zhou",
				new String[] { isvm(msg, "流量周提醒", "", ",") + "", "deft" });
		tempMap.put("k_benyue",
				new String[] { isvm(msg, "本月已使用", "", ",") + "", "deft" });
		tempMap.put("k_dinggou",
				new String[] { isvm(msg, "您订购的", "", ",") + "", "deft" });
		tempMap.put("k_youxiao",
				new String[] { isvm(msg, "有效", "", ",") + "", "deft" });
		tempMap.put("k_benliang",
				new String[] { isvm(msg, "本地上网流", "", ",") + "", "deft" });
		tempMap.put("k_dingcan",
				new String[] { isvm(msg, "订购的套餐", "", ",") + "", "deft" });
		tempMap.put("k_jieti",
				new String[] { isvm(msg, "流量阶梯累积,上网累计量已使用", "", ",") + "",
						"deft" });
		tempMap.put("k_jiaoduo",
				new String[] { isvm(msg, "剩余较多", "", ",") + "", "deft" });
		tempMap.put("k_tongyong", new String[] {
				isvm(msg, "上网省内通用流量共", "", ",") + "", "deft" });
		tempMap.put("k_dingxiang",
				new String[] { isvm(msg,
						"易信省内定向流量,免省内定向流量,定向免费流量,定向免费省内流量包含", "", ",") + "",
						"deft" });
		tempMap.put("k_shangwang",
				new String[] { isvm(msg, "国内上网,国内包含", "", ",") + "",
						"deft" });
		tempMap.put("k_lingqu",
				new String[] { isvm(msg,
						"省内免费流量还没领取,省内免费流量还未领取,省内免费流量包含", "", ",") + "", "deft" });
		tempMap.put("k_detail",
				new String[] { isvm(msg,
						"流量使用情况如下,套餐使用情况,流量总体使用情况,上网情况如下,使用的套餐是,流量使用情况,套餐使用情况,订购套餐的消费情况如下,账户信息如下", "",
						",") + "",
						"deft" });
		tempMap.put("k_weizhun", new String[] {
				isvm(msg, "实际以每月出账为准,实际以每月出帐为准", "", ",") + "", "deft" });
		// 'k_shegnyu' is a separate key from 'k_shengyu'. It is named only in the guard of the
		// call coded "24091004".
		tempMap.put("k_shegnyu", new String[] { isvm(msg, "剩余", "", ",") + "",
				"deft" });
		tempMap.put("k_yejian",
				new String[] { isvm(msg,
						"夜间上网本地流量,夜间省内上网流量,夜间流量包,夜间上网省内流量", "", ",") + "", "deft" });
		tempMap.put("k_haoma", new String[] { isvm(msg, "号码", "", ",") + "",
				"deft" });
		tempMap.put("k_dingliang",
				new String[] { isvm(msg, "定向流量", "", ",") + "", "deft" });
		tempMap.put("k_jiezhuang",
				new String[] { isvm(msg, "结转", "", ",") + "", "deft" });
		tempMap.put("k_keyong",
				new String[] { isvm(msg, "可用流量", "", ",") + "", "deft" });
		tempMap.put("k_qunei",
				new String[] { isvm(msg, "区内上网可使用流量", "", ",") + "", "deft" });
		tempMap.put("k_chaochu", new String[] {
				isvm(msg, "超出套餐,超出后资费", "", ",") + "", "deft" });
		tempMap.put("k_yewuqu", new String[] { isvm(msg, "业务区内流量", "", ",") + "",
				"deft" });
		tempMap.put("k_xianshi",
				new String[] { isvm(msg, "省内闲时,闲时流量包", "", ",") + "",
						"deft" });
		tempMap.put("k_kuandai",
				new String[] { isvm(msg, "无线宽带", "", ",") + "", "deft" });
		tempMap.put("k_yiyong",
				new String[] { isvm(msg, "已用完", "", ",") + "", "deft" });
		tempMap.put("k_buqing",
				new String[] { isvm(msg, "不清零流量", "", ",") + "", "deft" });
		tempMap.put("k_chongru",
				new String[] { isvm(msg, "冲入流量", "", ",") + "", "deft" });
		tempMap.put("k_shixiao",
				new String[] { isvm(msg, "失效时间", "", ",") + "", "deft" });

		// Checked before sameSceneBreak, so a message rejected here never sets '~sameSceneBreak'.
		// This exit and the final fall-through both write the same operator literal to
		// '@CORP_NAME' that opNameArr carries.
		String[] isFlowDeft = tempMap.get("deft");
		if (isFlowDeft != null && "false".equals(isFlowDeft[0])) {
			extendMap.put("@CORP_NAME", "中国电信");
			return null;
		}
		// Uses the same scene code literal that every cm call below passes; keep them identical.
		// On this exit '@CORP_NAME' is left unset, unlike the two other null exits.
		if (ParseUtilCommon.sameSceneBreak(valueMap, "02003003")) {
			extendMap.put("~sameSceneBreak", "true");
			return null;
		}
		// A single array instance shared by every cm call in this method. Its first element is a
		// column name in the same 'op_netflow_' family as the column arrays.
		String[] opNameArr = { "op_netflow_opname", "中国电信" };
		// Reassigned by each cm call before it is read, so it only ever holds the outcome of the
		// latest attempt.
		Map<String, Object> resultMap;

		// Each template is tried in turn; the first one that matches is returned.
		if (ivm(tempMap, "k_yewu")) {
			// Every column name, with or without a leading '*', starts with 'op_netflow_', the
			// same prefix passed as the seventh cm argument. New columns must keep that prefix.
			String[] column = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_f_u_businessdistrict", "op_netflow_ad_content_arr" };
			// The eight-digit code after the scene code differs from call to call, and these codes
			// do not ascend down the method. Position in this method alone decides which call runs
			// first.
			resultMap = cm(msg, column, "02003003", "15261758", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// A guard may name several keys in one comma-joined string, with the same ASCII-comma
		// convention as the keyword lists.
		if (ivm(tempMap, "k_benliang,k_dinggou")) {
			String[] column = { "op_netflow_date", "op_netflow_time", "op_netflow_p_local",
					"op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column, "02003003", "16161152", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// A call with no date or time column; it is reached only when the two calls above were
		// skipped or returned null.
		if (ivm(tempMap, "k_shangyue")) {
			String[] column = { "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_overfed",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column, "02003003", "16161222", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi")) {
			String[] column = { "*op_netflow_phonenetflowname", "op_netflow_p_local", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			// splitReg keys use the bare column name without the '*' that marks it in the column
			// array. The value is a regular-expression alternation: in '本地1GB，已用0.2GB。' it matches
			// twice, once at '，' and once at '。'.
			Map<String, String> splitReg = new HashMap<String, String>();
			splitReg.put("op_netflow_phonenetflowname", "，|。");
			resultMap = cm(msg, column, "02003003", "16161421", una, extendMap, "op_netflow_", splitReg, valueMap,
					"", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// The first k_baohan guard. Many later calls share it, so among them the earlier one
		// always gets the first attempt.
		if (ivm(tempMap, "k_haoma,k_baohan")) {
			String[] column = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
					"op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_f_superposition",
					"*op_netflow_f_r_superposition", "*op_netflow_detail", "*op_netflow_p_o_charge",
					"*op_netflow_netflowoverfee", "*op_netflow_unit", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column, "02003003", "16221011", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// First call with no guard. Every message that gets this far reaches it, and every call
		// below sees only messages for which this one returned null. Because 'column' is declared
		// here at method scope, no later block may declare it again; later blocks use column1,
		// column2 and so on for that reason.
		String[] column = { "op_netflow_date", "op_netflow_time", "op_netflow_f_idleprovincial",
				"op_netflow_f_u_idleprovincial", "op_netflow_detail", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column, "02003003", "16221516", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		// This block-local column1 is legal only because the method-scope column1 further down is
		// declared after this block ends.
		if (ivm(tempMap, "k_yishiyong")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16231041", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei,k_shouji")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname",
					"op_netflow_giftprovincial", "op_netflow_u_giftprovincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16240947", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Starts with '*op_netflow_date' while the rest are plain, so the date column is the only
		// marked one in this array.
		if (ivm(tempMap, "k_wlan")) {
			String[] column1 = { "*op_netflow_date", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_p_local", "op_netflow_p_u_local",
					"op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16241051", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// The three k_baohan calls in a row here run in this order for the same messages.
		// Reordering them changes which column set wins whenever more than one would return a
		// result.
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_month", "op_netflow_p_used", "op_netflow_p_o_charge",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16241108", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi")) {
			String[] column1 = { "op_netflow_phonenetflowname", "op_netflow_p_local", "op_netflow_date",
					"op_netflow_p_u_local", "*op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16241152", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16270930", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16270931", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// No 'op_netflow_ad_content_arr' in this array, unlike most neighbours.
		if (ivm(tempMap, "k_shouji")) {
			String[] column1 = { "op_netflow_packagename", "op_netflow_phonenetflow", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_used" };
			resultMap = cm(msg, column1, "02003003", "16271025", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// A second phonenetflowname call with the same '，|。' pattern. Its splitReg is block-local,
		// so it does not clash with the method-scope splitReg declared later.
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_phonenetflowname", "op_netflow_total_discount", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_used" };
			Map<String, String> splitReg = new HashMap<String, String>();
			splitReg.put("op_netflow_phonenetflowname", "，|。");
			resultMap = cm(msg, column1, "02003003", "16271140", una, extendMap, "op_netflow_", splitReg, valueMap,
					"", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Both halves must hold: the tempMap keys and the cache's 'k_wifishi'. Because of '&&',
		// the cache check is evaluated only when the tempMap check holds.
		if (ivm(tempMap, "k_guonei,k_shengnei") && ivm(resultMapTemplateCache, "k_wifishi")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16270943", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// 'k_shixiao' is named only in this guard.
		if (ivm(tempMap, "k_shengnei,k_guonei2,k_shixiao")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16270942", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_dinggou")) {
			String[] column1 = { "op_netflow_p_local", "*op_netflow_p_domestic", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_u_local", "*op_netflow_p_u_domestic",
					"op_netflow_useddegree", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "16271356", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Besides here, 'k_baobao' is named only in the guard of the call coded "29231237".
		if (ivm(tempMap, "k_bao,k_baobao,k_bendi")) {
			String[] column1 = { "op_netflow_flowname", "op_netflow_packagename", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_u_local", "op_netflow_f_u_refuel",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17041208", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_flowname", "op_netflow_p_provincial", "op_netflow_p_u_provincial",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17041524", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_flowname", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17041525", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei,k_waifei")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_r_provincial", "op_netflow_p_domestic", "op_netflow_p_r_domestic",
					"op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17051437", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17061102", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi,k_bendi,k_3G")) {
			String[] column1 = { "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_wlanremain",
					"op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_r_local",
					"op_netflow_f_refuel", "op_netflow_f_u_refuel", "op_netflow_f_r_refuel",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17071519", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_flowname",
					"op_netflow_packagename", "op_netflow_p_provincial", "op_netflow_p_u_provincial",
					"*op_netflow_p_r_provincial", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17051438", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_tixing")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17081537", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// 'k_guonei' in the second half refers to the resultMapTemplateCache entry, not tempMap's
		// 'k_guonei'.
		if (ivm(tempMap, "k_baohan") && ivm(resultMapTemplateCache, "k_guonei")) {
			String[] column1 = { "op_netflow_date", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
					"op_netflow_p_used", "op_netflow_f_overflow", "op_netflow_u_wifitime",
					"op_netflow_r_wifitime", "*op_netflow_f_u_idleprovincial",
					"*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17111031", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_dinggou")) {
			String[] column1 = { "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17191356", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_benliang")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_p_local", "op_netflow_p_u_local",
					"*op_netflow_f_refuel", "*op_netflow_f_u_refuel", "op_netflow_p_u_giftdirectional",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17191620", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Wifi columns are '*'-marked here. The k_baohan call coded "19231105" further down lists
		// the same names without '*' and runs only if this one returns null.
		if (ivm(tempMap, "k_baohan")) {
			String[] column1 = { "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"*op_netflow_u_wifitime", "*op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17200952", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi")) {
			String[] column1 = { "op_netflow_date", "op_netflow_time", "op_netflow_flowname",
					"op_netflow_p_local", "op_netflow_p_u_local", "*op_netflow_p_r_local",
					"op_netflow_p_domestic", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column1, "02003003", "17211133", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded again. From here the method-scope column1 means later blocks use column2 and
		// up.
		String[] column1 = { "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column1, "02003003", "17221148", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		// Also unguarded and tried only after the call above returns null. The two run back to
		// back for every message that reaches them.
		String[] column2 = { "op_netflow_month", "op_netflow_giftprovincial", "op_netflow_warning",
				"op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column2, "02003003", "17221117", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		// 'k_ruxia' combined with 'k_shoujiliuliang'; several later guards pair 'k_ruxia' with
		// 'k_qita' instead.
		if (ivm(tempMap, "k_shoujiliuliang,k_ruxia")) {
			String[] column3 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflow",
					"op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "*op_netflow_p_directional",
					"*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional",
					"*op_netflow_p_provincial", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18081137", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column3 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18090946", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// One data column plus ad content; reached only after every earlier call returned null.
		if (ivm(tempMap, "k_3G")) {
			String[] column3 = { "op_netflow_f_r_3g", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18091033", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_mianfei")) {
			String[] column3 = { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_date",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18101632", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita,k_ruxia,k_dingliang")) {
			String[] column3 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "*op_netflow_p_domestic",
					"*op_netflow_p_u_domestic", "*op_netflow_p_provincial", "*op_netflow_p_u_provincial",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18111534", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita,k_ruxia,k_yejian,k_bendi")) {
			String[] column3 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_f_night", "op_netflow_f_u_night", "op_netflow_p_local", "op_netflow_p_u_local",
					"op_netflow_detail", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18111407", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita")) {
			String[] column3 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18111355", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_dingxiang")) {
			String[] column3 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_directional",
					"op_netflow_p_r_giftdirectional", "op_netflow_p_domestic", "op_netflow_p_r_domestic",
					"op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18121022", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// The second half reads the cache's 'k_guonei'; the first half reads tempMap's 'k_bendi'.
		if (ivm(tempMap, "k_bendi") && ivm(resultMapTemplateCache, "k_guonei")) {
			String[] column3 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_local",
					"op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18171712", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita,k_yejian")) {
			String[] column3 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_f_night", "op_netflow_f_u_night", "op_netflow_p_local", "op_netflow_p_u_local",
					"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18181406", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column3 = { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount",
					"op_netflow_p_used", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column3, "02003003", "18181453", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded. The method-scope column3 pushes later blocks onto column4.
		String[] column3 = { "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
				"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column3, "02003003", "18181613", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_guonei1,k_bendi")) {
			String[] column4 = { "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_r_local",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column4, "02003003", "18191013", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita,k_ruxia,k_yejian")) {
			String[] column4 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_f_night", "op_netflow_f_u_night", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column4, "02003003", "18191049", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita,k_weizhun")) {
			String[] column4 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
					"*op_netflow_f_u_night", "*op_netflow_f_r_night", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column4, "02003003", "18191143", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi")) {
			String[] column4 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local",
					"op_netflow_p_r_local", "op_netflow_p_u_domestic", "op_netflow_p_o_charge",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column4, "02003003", "18191221", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan")) {
			String[] column4 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
					"op_netflow_packagename", "op_netflow_u_wifitime", "op_netflow_r_wifitime",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column4, "02003003", "18191552", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded pair: this call and the next one run back to back for every message that
		// reaches them, and the second only when the first returns null.
		String[] column4 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column4, "02003003", "18231653", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		// The method-scope column5 is never reused in a block. The next group of blocks starts at
		// column6.
		String[] column5 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column5, "02003003", "18231654", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		// The same column list and guard as the call coded "18300953" further down. That later
		// call only ever sees messages for which this one returned null.
		if (ivm(tempMap, "k_wlan")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_wifitime",
					"op_netflow_u_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18241452", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_used",
					"op_netflow_useddegree", "op_netflow_p_r_domestic", "op_netflow_f_r_superposition",
					"op_netflow_overfed", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18241550", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei,k_guonei2,k_yongwan")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"*op_netflow_p_u_local", "*op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18251123", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_taocan,k_qita")) {
			String[] column6 = { "op_netflow_date", "op_netflow_u_phonenetflow", "op_netflow_p_o_charge",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18251513", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_taocan")) {
			String[] column6 = { "op_netflow_p_provincial", "op_netflow_p_u_provincial",
					"op_netflow_f_idleprovincial", "op_netflow_f_u_idleprovincial", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18251514", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei1")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18290948", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_local",
					"op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18291003", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_yejian")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_f_night",
					"op_netflow_f_r_night", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18291006", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei,k_shouji,k_dingcan")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18291015", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_local",
					"op_netflow_p_u_local" };
			resultMap = cm(msg, column6, "02003003", "18291413", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// A three-column array with no ad content entry.
		if (ivm(tempMap, "k_bendi,k_yongwan")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree" };
			resultMap = cm(msg, column6, "02003003", "18291415", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_wifitime",
					"op_netflow_u_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18300953", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_bendi,k_dinggou")) {
			String[] column6 = { "op_netflow_p_local", "*op_netflow_p_domestic", "*op_netflow_p_provincial",
					"*op_netflow_wifitime", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local",
					"*op_netflow_p_u_domestic", "*op_netflow_p_u_provincial", "*op_netflow_u_wifitime",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18301020", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shouji,k_xianshi,k_shengyu,k_yiyong")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow",
					"op_netflow_f_u_idleprovincial", "op_netflow_useddegree", "op_netflow_f_r_idleprovincial",
					"op_netflow_f_r_superposition", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18301145", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shoujiliuliang")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflow",
					"op_netflow_u_phonenetflow" };
			resultMap = cm(msg, column6, "02003003", "18301216", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei1")) {
			String[] column6 = { "op_netflow_date", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"*op_netflow_p_provincial", "*op_netflow_p_u_provincial", "op_netflow_wifitime",
					"op_netflow_u_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18301436", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei1")) {
			String[] column6 = { "op_netflow_date", "op_netflow_p_provincial", "op_netflow_useddegree",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "18301437", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei1")) {
			String[] column6 = { "op_netflow_date", "op_netflow_p_provincial", "op_netflow_p_u_provincial",
					"*op_netflow_p_domestic", "*op_netflow_p_u_domestic", "*op_netflow_wifitime",
					"*op_netflow_u_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19031003", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei1")) {
			String[] column6 = { "op_netflow_date", "op_netflow_p_provincial", "op_netflow_p_u_provincial",
					"op_netflow_useddegree", "op_netflow_wifitime", "op_netflow_u_wifitime",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19031004", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shouji,k_guonei2,k_qita")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
					"op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_p_r_domestic",
					"*op_netflow_p_r_provincial", "*op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19031009", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column6 = { "op_netflow_wifitime", "op_netflow_u_wifitime", "op_netflow_r_wifitime",
					"op_netflow_p_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19031151", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Each splitReg key matches a column, with the '*' stripped. Columns not listed here, such
		// as the date, get no split pattern.
		if (ivm(tempMap, "k_ng,k_qita,k_guonei2")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_o_charge", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
					"*op_netflow_p_u_local", "*op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			Map<String, String> splitReg = new HashMap<String, String>();
			splitReg.put("op_netflow_p_r_provincial", "，|。");
			splitReg.put("op_netflow_p_u_local", "，|。");
			splitReg.put("op_netflow_p_r_local", "，|。");
			splitReg.put("op_netflow_p_o_charge", "，|。");
			splitReg.put("op_netflow_p_u_provincial", "，|。");
			splitReg.put("op_netflow_p_u_domestic", "，|。");
			resultMap = cm(msg, column6, "02003003", "19060928", una, extendMap, "op_netflow_", splitReg, valueMap,
					"", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_yishiyong")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19060938", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_ng")) {
			String[] column6 = { "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_p_u_provincial", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
			Map<String, String> splitReg = new HashMap<String, String>();
			splitReg.put("op_netflow_p_r_domestic", "，|。");
			resultMap = cm(msg, column6, "02003003", "19060951", una, extendMap, "op_netflow_", splitReg, valueMap,
					"", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Both guards must hold; 'k_taochao' exists only in resultMapTemplateCache.
		if (ivm(tempMap, "k_baohan,k_guonei2") && ivm(resultMapTemplateCache, "k_taochao")) {
			String[] column6 = { "op_netflow_date", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_wlanused",
					"op_netflow_wlanremain", "*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19061016", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column6 = { "op_netflow_date", "op_netflow_detail", "op_netflow_f_u_idleprovincial",
					"op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19061017", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// The cache keys 'k_yuyin' and 'k_duanxin' hold voice and SMS keyword lists. Here they
		// gate a data-usage call, so a message must carry some of those words to reach it.
		if (ivm(tempMap, "k_guonei2") && ivm(resultMapTemplateCache, "k_yuyin,k_duanxin")) {
			String[] column6 = { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"*op_netflow_wifitime", "*op_netflow_u_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19070957", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_detail")) {
			String[] column6 = { "op_netflow_phonenetflowname", "op_netflow_giftprovincial",
					"op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19071003", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19071128", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita,k_benyue")) {
			String[] column6 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_local",
					"op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column6, "02003003", "19071129", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded and declared at method scope. Both column6 and splitReg are now taken for the
		// rest of the method, so later blocks use column7 and up and splitReg1.
		String[] column6 = { "op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
				"op_netflow_p_u_local", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
		// Only the remaining-provincial column gets the '，|。' pattern in this call.
		Map<String, String> splitReg = new HashMap<String, String>();
		splitReg.put("op_netflow_p_r_provincial", "，|。");
		resultMap = cm(msg, column6, "02003003", "19080951", una, extendMap, "op_netflow_", splitReg, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_qita")) {
			String[] column7 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column7, "02003003", "19081025", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita") && ivm(resultMapTemplateCache, "k_duanxin,k_yuyin")) {
			String[] column7 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_f_night", "op_netflow_f_u_night", "op_netflow_detail",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column7, "02003003", "19081058", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column7 = { "op_netflow_p_local", "op_netflow_wifitime", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_u_local", "op_netflow_u_wifitime",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column7, "02003003", "19081500", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_benyue") && ivm(resultMapTemplateCache, "k_yuyin,k_duanxin")) {
			String[] column7 = { "op_netflow_date", "*op_netflow_wifitime", "*op_netflow_u_wifitime",
					"*op_netflow_r_wifitime", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_p_o_charge", "*op_netflow_detail", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column7, "02003003", "19091033", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei,k_guonei2,k_weizhun")) {
			String[] column7 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_o_charge", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column7, "02003003", "19101012", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi,k_guonei2")) {
			String[] column7 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column7, "02003003", "19101047", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita")) {
			String[] column7 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_r_provincial", "op_netflow_overfed", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column7, "02003003", "19101058", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded catch-all with used data only. Every call after it sees only messages this one
		// rejected.
		String[] column7 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_used",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column7, "02003003", "19101233", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_qita,k_guonei,k_bendi")) {
			String[] column8 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_o_charge", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
					"op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column8, "02003003", "19130930", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_dinggou") && ivm(resultMapTemplateCache, "k_yuyin")) {
			String[] column8 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_phonenum",
					"op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column8, "02003003", "19161441", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded. It sits after two guarded calls that can claim the same messages first.
		String[] column8 = { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column8, "02003003", "19141128", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_baohan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_overfed", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19141225", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Guarded by the cache alone; no tempMap key is consulted.
		if (ivm(resultMapTemplateCache, "k_yuyin")) {
			String[] column9 = { "op_netflow_phonenetflowname", "op_netflow_total_discount", "op_netflow_p_used",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19140957", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Also cache-only. It runs only when the call above was skipped or returned null.
		if (ivm(resultMapTemplateCache, "k_yuyin,k_duanxin")) {
			String[] column9 = { "op_netflow_phonenetflowname", "op_netflow_phonenetflow",
					"op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19201426", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_totalwlan",
					"op_netflow_wlanused", "*op_netflow_detail", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231002", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_bendi,k_yiyong") && ivm(resultMapTemplateCache, "k_yuyin")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_total_discount", "op_netflow_useddegree", "op_netflow_phonenum",
					"op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231044", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_dinggou,k_shengnei")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231118", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bao")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231433", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei,k_guonei2,k_wifi,k_weizhun")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231225", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wifi,k_detail,k_shoujiliuliang")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_o_charge", "op_netflow_u_wifitime", "op_netflow_r_wifitime",
					"*op_netflow_p_u_local", "*op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231400", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231105", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_guonei2")) {
			String[] column9 = { "op_netflow_p_domestic", "*op_netflow_wifitime", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_u_wifitime",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231457", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_yishiyong")) {
			String[] column9 = { "op_netflow_u_cumulative", "op_netflow_netflowoverfee", "op_netflow_unit",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19231616", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan") && ivm(resultMapTemplateCache, "k_yuyin,k_duanxin")) {
			String[] column9 = { "op_netflow_date", "op_netflow_wifitime", "op_netflow_u_wifitime",
					"op_netflow_r_wifitime", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19240955", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_dinggou,k_benliang")) {
			String[] column9 = { "op_netflow_p_local", "*op_netflow_p_domestic", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_u_local", "*op_netflow_p_u_domestic",
					"*op_netflow_useddegree", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "19241031", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei2") && ivm(resultMapTemplateCache, "k_yuyin,k_duanxin")) {
			String[] column9 = { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_detail", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20031220", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Another cache-only guard, reached after every earlier k_yuyin/k_duanxin call.
		if (ivm(resultMapTemplateCache, "k_yuyin,k_duanxin")) {
			String[] column9 = { "op_netflow_date", "op_netflow_total_discount", "op_netflow_p_used",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20031001", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_yewu")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_giftnetflow",
					"op_netflow_p_u_giftnetflow", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20031155", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bao")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial" };
			resultMap = cm(msg, column9, "02003003", "20031138", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shangwang,k_wlan") && ivm(resultMapTemplateCache, "k_yuyin,k_duanxin")) {
			String[] column9 = { "op_netflow_date", "op_netflow_wifitime", "op_netflow_u_wifitime",
					"op_netflow_r_wifitime", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20030900", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_ng")) {
			String[] column9 = { "op_netflow_date", "op_netflow_last_usednetflow", "op_netflow_p_o_charge",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20031449", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_taocan,k_qita")) {
			String[] column9 = { "op_netflow_date", "op_netflow_phonenetflowname", "op_netflow_p_used",
					"op_netflow_p_remain", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20031524", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_f_idleprovincial",
					"op_netflow_f_u_idleprovincial", "op_netflow_warning", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20041413", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_dingxiang")) {
			String[] column9 = { "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_detail",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20051201", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_qita,k_detail,k_wlan,k_ruxia")) {
			String[] column9 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_wifitime", "op_netflow_u_wifitime", "op_netflow_detail", "*op_netflow_warning",
					"*op_netflow_p_giftnetflow", "*op_netflow_p_u_giftnetflow", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20071600", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei,k_wifi")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_o_charge", "op_netflow_u_wifitime", "op_netflow_r_wifitime",
					"op_netflow_ad_content_arr" };
			// ",|，" matches an ASCII or a full-width comma. In '已用10分钟,剩20分钟，' it matches at both
			// commas.
			Map<String, String> splitReg1 = new HashMap<String, String>();
			splitReg1.put("op_netflow_r_wifitime", ",|，");
			splitReg1.put("op_netflow_u_wifitime", ",|，");
			resultMap = cm(msg, column9, "02003003", "20101344", una, extendMap, "op_netflow_", splitReg1, valueMap,
					"", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_dinggou,k_baohan")) {
			String[] column9 = { "op_netflow_p_local", "op_netflow_date", "op_netflow_time",
					"op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20111040", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei") && ivm(resultMapTemplateCache, "k_wifishi")) {
			String[] column9 = { "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time",
					"op_netflow_p_u_provincial", "*op_netflow_useddegree", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20111041", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname",
					"op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20121007", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_wlan,k_qita,k_shengnei")) {
			String[] column9 = { "op_netflow_p_provincial", "op_netflow_p_domestic", "op_netflow_wifitime",
					"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_u_domestic",
					"op_netflow_u_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20170933", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shouji")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
					"op_netflow_p_used", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20171647", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shouji")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
					"op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20171657", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "20171604", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei2,k_bao,k_wlan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_wifitime",
					"op_netflow_u_wifitime", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"*op_netflow_p_local", "*op_netflow_p_u_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "21071128", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "21071410", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_u_wifitime" };
			resultMap = cm(msg, column9, "02003003", "21071411", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column9 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "21071712", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei2")) {
			String[] column9 = { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column9, "02003003", "21081359", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded one-value call. The method-scope column9 moves the following blocks to
		// column10.
		String[] column9 = { "op_netflow_p_remain", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column9, "02003003", "21081205", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_shengnei1")) {
			String[] column10 = { "op_netflow_date", "*op_netflow_time", "op_netflow_p_directional",
					"op_netflow_p_u_giftdirectional", "op_netflow_p_domestic", "op_netflow_p_r_domestic",
					"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column10, "02003003", "21081139", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shengnei")) {
			String[] column10 = { "op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column10, "02003003", "21081402", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded; reached only when both k_shengnei-family calls above return null.
		String[] column10 = { "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
				"*op_netflow_p_directional", "*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column10, "02003003", "21081202", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_yishiyong,k_chaochu")) {
			String[] column11 = { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
					"op_netflow_overfed", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column11, "02003003", "21101542", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shouji")) {
			String[] column11 = { "op_netflow_phonenum", "op_netflow_p_used", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column11, "02003003", "21231455", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Start of four unguarded calls in a row (column11 to column14), each tried only if the
		// previous one returned null.
		String[] column11 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_warning",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column11, "02003003", "21231551", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column12 = { "op_netflow_month", "op_netflow_p_used", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column12, "02003003", "22151227", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column13 = { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_warning",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column13, "02003003", "22151228", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column14 = { "op_netflow_useddegree", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column14, "02003003", "22151229", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_baohan")) {
			String[] column15 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "*op_netflow_p_u_giftdirectional", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column15, "02003003", "22261724", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_dinggou,k_haoma") && ivm(resultMapTemplateCache, "k_yuyin")) {
			String[] column15 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_phonenum",
					"op_netflow_p_used", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column15, "02003003", "22270956", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded. The next block uses column16 because column15 is now taken at method scope.
		String[] column15 = { "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_local",
				"op_netflow_p_r_local", "op_netflow_detail", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column15, "02003003", "22271514", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_baohan,k_dinggou,k_haoma") && ivm(resultMapTemplateCache, "k_yuyin")) {
			String[] column16 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_phonenum",
					"op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column16, "02003003", "23020934", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_xianshi,k_detail")) {
			String[] column16 = { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_f_idleprovincial",
					"op_netflow_f_u_idleprovincial", "op_netflow_campusnetflow", "op_netflow_u_campusnetflow",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column16, "02003003", "23021010", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Gated only by the cache's 'k_fenzhong', whose keyword is the minute unit.
		if (ivm(resultMapTemplateCache, "k_fenzhong")) {
			String[] column16 = { "op_netflow_p_giftnetflow", "op_netflow_expmonth", "op_netflow_detail",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column16, "02003003", "23031446", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded. It claims any message with a used degree and overage before the column17
		// blocks run.
		String[] column16 = { "op_netflow_useddegree", "op_netflow_overfed", "op_netflow_ad_content_arr" };
		resultMap = cm(msg, column16, "02003003", "23031458", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_ng")) {
			String[] column17 = { "op_netflow_month", "op_netflow_p_used", "op_netflow_p_o_charge",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column17, "02003003", "23031544", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shangwang,k_yongwan")) {
			String[] column17 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_local",
					"*op_netflow_p_u_local", "*op_netflow_p_r_local", "*op_netflow_p_directional",
					"*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column17, "02003003", "23061147", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_ng")) {
			String[] column17 = { "op_netflow_date", "op_netflow_month", "op_netflow_p_u_domestic",
					"op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
			Map<String, String> splitReg1 = new HashMap<String, String>();
			// The pattern here is the literal word '上月' rather than punctuation, so the month
			// column is cut at that word.
			splitReg1.put("op_netflow_month", "上月");
			resultMap = cm(msg, column17, "02003003", "23061100", una, extendMap, "op_netflow_", splitReg1,
					valueMap, "", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_shengnei,k_guonei2")) {
			String[] column17 = { "op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_u_wifitime",
					"*op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column17, "02003003", "23111220", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded. The next blocks use column18.
		String[] column17 = { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",
				"op_netflow_ad_content_arr" };
		resultMap = cm(msg, column17, "02003003", "23061101", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_qita")) {
			String[] column18 = { "op_netflow_date", "op_netflow_time", "*op_netflow_phonenetflowname",
					"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_provincial",
					"*op_netflow_netflow_carryover", "op_netflow_p_u_provincial", "op_netflow_p_u_giftdirectional",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column18, "02003003", "23180943", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei1")) {
			String[] column18 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_local",
					"op_netflow_p_u_local", "op_netflow_p_provincial", "op_netflow_p_u_provincial" };
			resultMap = cm(msg, column18, "02003003", "23251509", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// A single-column call with no ad content; the two calls after it are also unguarded.
		String[] column18 = { "op_netflow_f_u_3g" };
		resultMap = cm(msg, column18, "02003003", "24041706", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column19 = { "op_netflow_phonenetflowname", "op_netflow_phonenetflow", "op_netflow_p_giftnetflow",
				"op_netflow_total_discount" };
		resultMap = cm(msg, column19, "02003003", "24071432", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column20 = { "op_netflow_p_used" };
		resultMap = cm(msg, column20, "02003003", "24101720", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_shouji")) {
			String[] column21 = { "op_netflow_u_phonenetflow" };
			resultMap = cm(msg, column21, "02003003", "24111155", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_yongwan,k_shegnyu,k_lingqu,k_dingxiang")) {
			String[] column21 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_giftprovincial",
					"op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial", "op_netflow_p_directional",
					"op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional" };
			resultMap = cm(msg, column21, "02003003", "24091004", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan")) {
			String[] column21 = { "op_netflow_p_domestic", "op_netflow_p_r_domestic" };
			resultMap = cm(msg, column21, "02003003", "24121409", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei2,k_dinggou")) {
			String[] column21 = { "op_netflow_total_discount", "*op_netflow_netflow_carryover", "op_netflow_date",
					"op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_provincial",
					"op_netflow_p_r_domestic" };
			resultMap = cm(msg, column21, "02003003", "24171418", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baohan,k_shengnei,k_dinggou,k_jiezhuang")) {
			String[] column21 = { "op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_p_provincial", "op_netflow_netflow_carryover", "op_netflow_p_u_provincial",
					"op_netflow_phonenum", "op_netflow_p_used" };
			resultMap = cm(msg, column21, "02003003", "24171601", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Start of four unguarded calls in a row, each tried only after the previous one returns
		// null.
		String[] column21 = { "op_netflow_date", "op_netflow_p_used" };
		resultMap = cm(msg, column21, "02003003", "24191218", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column22 = { "op_netflow_useddegree", "op_netflow_warning" };
		resultMap = cm(msg, column22, "02003003", "24221400", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column23 = { "op_netflow_p_giftnetflow", "op_netflow_warning" };
		resultMap = cm(msg, column23, "02003003", "25041108", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}
		String[] column24 = { "op_netflow_p_domestic", "*op_netflow_netflow_carryover", "op_netflow_p_u_domestic",
				"op_netflow_p_r_domestic" };
		resultMap = cm(msg, column24, "02003003", "25091141", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_shengnei,k_detail,k_kuandai")) {
			String[] column25 = { "op_netflow_phonenum", "op_netflow_packagename", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_detail", "op_netflow_totalwlan",
					"op_netflow_wlanused", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column25, "02003003", "29231435", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_jiezhuang,k_qunei")) {
			String[] column25 = { "op_netflow_date", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic",
					"*op_netflow_p_r_domestic", "op_netflow_netflow_carryover", "op_netflow_phonenetflow",
					"op_netflow_p_used", "op_netflow_p_remain" };
			resultMap = cm(msg, column25, "02003003", "26261603", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Unguarded. The '*' marks only the domestic carry-over column in this list.
		String[] column25 = { "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
				"op_netflow_p_domestic", "*op_netflow_netflow_carryover_domestic", "op_netflow_p_u_domestic",
				"op_netflow_p_r_domestic" };
		resultMap = cm(msg, column25, "02003003", "27011102", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		if (ivm(tempMap, "k_ruxia,k_qita")) {
			String[] column26 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic" };
			resultMap = cm(msg, column26, "02003003", "27011101", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_detail,k_haoma")) {
			String[] column26 = { "op_netflow_date", "op_netflow_phonenum", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_detail" };
			resultMap = cm(msg, column26, "02003003", "27011214", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_detail,k_haoma")) {
			String[] column26 = { "op_netflow_date", "op_netflow_phonenum", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "*op_netflow_p_directional",
					"*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional" };
			resultMap = cm(msg, column26, "02003003", "27011200", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei1")) {
			String[] column26 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_p_domestic", "op_netflow_netflow_carryover_domestic", "op_netflow_p_u_domestic" };
			resultMap = cm(msg, column26, "02003003", "27021015", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shangwang,k_detail,k_haoma")) {
			String[] column26 = { "op_netflow_date", "op_netflow_phonenum", "op_netflow_p_domestic",
					"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
			// The code "18301047" sits this late in the chain, so its position, not its number,
			// puts it after hundreds of earlier attempts.
			resultMap = cm(msg, column26, "02003003", "18301047", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_detail")) {
			String[] column26 = { "op_netflow_date", "op_netflow_phonenum", "op_netflow_detail",
					"op_netflow_ad_content_arr" };
			Map<String, String> splitReg1 = new HashMap<String, String>();
			// An alternation of whole words. The detail column is cut wherever any of '主叫', '语音',
			// '短信', '通话', '彩信' or '长途' occurs.
			splitReg1.put("op_netflow_detail", "主叫|语音|短信|通话|彩信|长途");
			resultMap = cm(msg, column26, "02003003", "13211208", una, extendMap, "op_netflow_", splitReg1,
					valueMap, "", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi")) {
			String[] column26 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_local",
					"op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column26, "02003003", "27021450", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_shouji,k_dingcan")) {
			String[] column26 = { "op_netflow_phonenetflow", "*op_netflow_netflow_carryover", "op_netflow_date",
					"op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column26, "02003003", "27031455", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_buqing,k_shoujiliuliang")) {
			String[] column26 = { "op_netflow_name", "op_netflow_total_discount", "op_netflow_p_used",
					"op_netflow_p_remain", "op_netflow_netflow_carryover", "op_netflow_netflow_carryover_used",
					"op_netflow_netflow_carryover_rest" };
			resultMap = cm(msg, column26, "02003003", "27041203", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// The last unguarded call. Beyond this point every attempt has a keyword guard.
		String[] column26 = { "op_netflow_name", "op_netflow_p_provincial", "op_netflow_p_u_provincial",
				"op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial",
				"op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest",
				"op_netflow_detail" };
		resultMap = cm(msg, column26, "02003003", "27041202", una, extendMap, "op_netflow_", null, valueMap, "",
				"中国电信流量", null, null, null, opNameArr);
		if (resultMap != null) {
			return resultMap;
		}

		// The second half reads the cache, whose 'k_guonei' differs from tempMap's.
		if (ivm(tempMap, "k_wlan") && ivm(resultMapTemplateCache, "k_yuyin,k_guonei")) {
			String[] column27 = { "op_netflow_packagename", "op_netflow_totalwlan", "op_netflow_wlanused",
					"op_netflow_warning" };
			resultMap = cm(msg, column27, "02003003", "27021630", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_tixing")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic",
					"op_netflow_p_r_domestic", "*op_netflow_p_provincial", "*op_netflow_p_r_provincial",
					"*op_netflow_p_directional", "*op_netflow_p_r_giftdirectional", "*op_netflow_netflowoverfee",
					"*op_netflow_unit", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column27, "02003003", "27251748", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_tixing")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_r_provincial", "*op_netflow_p_directional", "*op_netflow_p_r_giftdirectional",
					"*op_netflow_netflowoverfee", "*op_netflow_unit", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column27, "02003003", "27251749", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_bendi")) {
			String[] column27 = { "op_netflow_f_refuel", "op_netflow_f_r_refuel", "op_netflow_p_r_local",
					"op_netflow_detail", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column27, "02003003", "28111739", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// 'k_jiaoduo' is named only here. The code "13151529" appears this late despite being
		// numerically low.
		if (ivm(tempMap, "k_jiaoduo")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_warning",
					"op_netflow_ad_content_arr" };
			resultMap = cm(msg, column27, "02003003", "13151529", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_dinggou")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_wifitime",
					"op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_detail" };
			resultMap = cm(msg, column27, "02003003", "28191108", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// A five-key guard. It is the only place 'k_yewuqu' and 'k_zengsong' are named.
		if (ivm(tempMap, "k_jiezhuang,k_guonei1,k_yewuqu,k_taocan,k_zengsong")) {
			String[] column27 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_f_idleprovincial", "*op_netflow_netflow_carryover_idle",
					"op_netflow_f_u_idleprovincial", "op_netflow_businessdistrict",
					"op_netflow_f_u_businessdistrict", "op_netflow_p_domestic",
					"*op_netflow_netflow_carryover_domestic", "op_netflow_netflow_carryover_domestic_used",
					"op_netflow_total_provincialfree", "op_netflow_p_u_giftlocal", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial" };
			resultMap = cm(msg, column27, "02003003", "28251625", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// 'k_chongru' is named only here.
		if (ivm(tempMap, "k_detail,k_chongru")) {
			String[] column27 = { "op_netflow_netflow_monthtotal", "op_netflow_netflow_recharge",
					"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_netflow_failure" };
			resultMap = cm(msg, column27, "02003003", "29031111", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan,k_jiezhuang")) {
			String[] column27 = { "op_netflow_totalwlan", "*op_netflow_netflow_carryover_wlan", "op_netflow_date",
					"op_netflow_wlanused" };
			resultMap = cm(msg, column27, "02003003", "29101645", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_baobao,k_guonei2,k_taocan,k_yejian")) {
			String[] column27 = { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
					"op_netflow_f_idleprovincial", "*op_netflow_netflow_carryover_idle",
					"op_netflow_f_u_idleprovincial", "op_netflow_businessdistrict",
					"op_netflow_f_u_businessdistrict", "op_netflow_p_domestic",
					"*op_netflow_netflow_carryover_domestic", "op_netflow_netflow_carryover_domestic_used",
					"op_netflow_p_provincial", "op_netflow_p_u_provincial" };
			resultMap = cm(msg, column27, "02003003", "29231237", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_wlan")) {
			String[] column27 = { "op_netflow_totalwlan", "op_netflow_wlanremain", "op_netflow_detail" };
			resultMap = cm(msg, column27, "02003003", "30031601", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// Both halves must hold; 'k_qunei' and 'k_fenzhong' otherwise appear in only one guard
		// each.
		if (ivm(tempMap, "k_jiezhuang,k_shangwang,k_qunei") && ivm(resultMapTemplateCache, "k_yuyin,k_fenzhong")) {
			String[] column27 = { "op_netflow_date", "op_netflow_netflow_carryover_domestic",
					"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
					"op_netflow_businessdistrict", "op_netflow_f_u_businessdistrict",
					"op_netflow_f_r_businessdistrict" };
			resultMap = cm(msg, column27, "02003003", "30221742", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_zongliu")) {
			String[] column27 = { "op_netflow_total_discount", "op_netflow_p_remain",
					"op_netflow_netflow_carryover" };
			resultMap = cm(msg, column27, "02003003", "30241418", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// All three split columns use '，|。'. The '*' on the used-degree column is stripped in its
		// splitReg key.
		if (ivm(tempMap, "k_ng")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
					"*op_netflow_useddegree", "op_netflow_ad_content_arr" };
			Map<String, String> splitReg1 = new HashMap<String, String>();
			splitReg1.put("op_netflow_p_used", "，|。");
			splitReg1.put("op_netflow_p_remain", "，|。");
			splitReg1.put("op_netflow_useddegree", "，|。");
			resultMap = cm(msg, column27, "02003003", "30291830", una, extendMap, "op_netflow_", splitReg1,
					valueMap, "", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei2,k_haoma,k_yongwan")) {
			String[] column27 = { "op_netflow_phonenum", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_warning" };
			resultMap = cm(msg, column27, "02003003", "30301524", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei,k_shouji,k_wifi")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_u_wifitime", "op_netflow_r_wifitime",
					"*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "*op_netflow_p_u_local",
					"*op_netflow_p_r_local", "op_netflow_ad_content_arr" };
			Map<String, String> splitReg1 = new HashMap<String, String>();
			splitReg1.put("op_netflow_r_wifitime", ",|，");
			splitReg1.put("op_netflow_u_wifitime", ",|，");
			resultMap = cm(msg, column27, "02003003", "31011726", una, extendMap, "op_netflow_", splitReg1,
					valueMap, "", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// The same two wifi split patterns as the calls just above and below. Each call builds its
		// own map, so changing one leaves the others untouched.
		if (ivm(tempMap, "k_guonei,k_shouji,k_wifi,k_shengnei,k_weizhun")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_r_domestic", "op_netflow_u_wifitime", "op_netflow_r_wifitime",
					"op_netflow_p_u_provincial", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
			Map<String, String> splitReg1 = new HashMap<String, String>();
			splitReg1.put("op_netflow_r_wifitime", ",|，");
			splitReg1.put("op_netflow_u_wifitime", ",|，");
			resultMap = cm(msg, column27, "02003003", "31011737", una, extendMap, "op_netflow_", splitReg1,
					valueMap, "", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei,k_shouji,k_wifi")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
					"op_netflow_p_o_charge", "op_netflow_u_wifitime", "op_netflow_r_wifitime",
					"*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
			Map<String, String> splitReg1 = new HashMap<String, String>();
			splitReg1.put("op_netflow_r_wifitime", ",|，");
			splitReg1.put("op_netflow_u_wifitime", ",|，");
			resultMap = cm(msg, column27, "02003003", "31011739", una, extendMap, "op_netflow_", splitReg1,
					valueMap, "", "中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		if (ivm(tempMap, "k_guonei")) {
			String[] column27 = { "op_netflow_name", "op_netflow_total_discount", "*op_netflow_netflow_carryover",
					"op_netflow_p_used", "op_netflow_wifitime" };
			resultMap = cm(msg, column27, "02003003", "31051621", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}
		// The final guarded attempt. Its code "07251509" is the lowest number in the method, yet
		// it runs last.
		if (ivm(tempMap, "k_yishiyong,k_shengyu")) {
			String[] column27 = { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow",
					"op_netflow_useddegree", "op_netflow_warning", "op_netflow_ad_content_arr" };
			resultMap = cm(msg, column27, "02003003", "07251509", una, extendMap, "op_netflow_", null, valueMap, "",
					"中国电信流量", null, null, null, opNameArr);
			if (resultMap != null) {
				return resultMap;
			}
		}

		// No call produced a result. As on the keyword-rejection exit, '@CORP_NAME' is written
		// before returning null.
		extendMap.put("@CORP_NAME", "中国电信");
		return null;
	}
}
