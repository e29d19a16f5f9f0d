package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one routine, md165, that tests a message text against a long ordered list of field
 * templates and returns the first result cm produces. Apart from the shared una field, nothing is
 * kept between calls: each run builds its own probe maps and passes them through.
 */
public class PU02 {
	/**
	 * Passed unchanged as the fifth argument of every cm attempt in md165. Nothing in this class
	 * assigns it, so each attempt receives whatever value it holds at the moment that attempt is
	 * made.
	 */
	public static String una;

	public static Map<String, Object> md165(Map<String, String> paramMap, String content, HashMap<String, String> infoMap) throws Exception {
		// Probes in this map are never tested on their own. They are only joined with && onto
		// keymap1 conditions, through k_henan, k_qizhong and k_shiyong. Each value is the text
		// form of an isvm result, followed for most entries by the name "deft".
		Map<String, String[]> map = new HashMap<String, String[]>();
		// Here the phrase is the third isvm argument and the second is empty; keymap1 below does
		// the opposite. k_zun and keymap1's k_zunjing1 both probe "尊敬的", but through these
		// different argument positions, so they are two separate probes and not copies of one
		// another.
		map.put("k_zun", new String[] { "" + isvm(content, "", "尊敬的", ","), "deft" });
		// Same phrase "其中" as keymap1's k_qizhong, again in the other argument position. Only this
		// copy is consulted, together with keymap1's k_hua, so pointing that condition at
		// keymap1's entry would change which call decides it.
		map.put("k_qizhong", new String[] { "" + isvm(content, "", "其中", ","), "deft" });
		// Consulted only by the k_dangyue attempt near the end of the chain, which needs this
		// probe as well as k_dangyue before cm runs.
		map.put("k_shiyong", new String[] { "" + isvm(content, "", "使用情况如下", ","), "deft" });
		// This entry and the next two are one-element arrays and lack the trailing "deft" the
		// other probes carry. Anything reading index 1 of a probe must allow for that.
		map.put("k_laidian", new String[] { "" + isvm(content, "", "来电提醒", ",") });
		// The one map probe that several attempts share. Each k_henan attempt below runs cm only
		// when ivm accepts both its keymap1 probes and this one, because && stops before cm
		// otherwise.
		map.put("k_henan", new String[] { "" + isvm(content, "", "河南移动提醒您：", ",") });
		map.put("k_jiezhi1", new String[] { "" + isvm(content, "", "您好！截至", ",") });

		String[] deft;
		if ((deft = map.get("deft")) != null && "false".equals(deft[0])) {
			return null;
		}
		// All probes below are computed eagerly, before the deft and same-scene exits, so every
		// call pays for each isvm call even when one of those exits is taken. Each key is put
		// exactly once. A second put with an existing key would silently replace the earlier probe
		// and change every condition that names it.
		Map<String, String[]> keymap1 = new HashMap<String, String[]>();
		// The deft probe is the only keymap1 entry read directly instead of through ivm, and the
		// only one with no second element. The leading "" + turns the isvm result into text, and
		// only the exact text "false" triggers the early exit below. A boolean false becomes
		// "false" and stops the method. True becomes "true" and null becomes "null", and both let
		// the chain run. Some phrases here, such as "流量费已达", "福分" and "积分", also appear in other
		// probes' lists, so one phrase in a text can touch both this gate and a template
		// condition.
		keymap1.put("deft", new String[] { "" + isvm(content, "话费,扣除,套餐及固定费,账单,积分,通信费,到账,到帐,月租,月结,M值,账期,点数,已消费,帐单,费用,消费,扣取,扣费,四川移动短信帐单,补扣,流量费已达,消费,普通语音本地套餐剩余,上网费,已欠费,福分,金额为,充值历史", "", ",") });
		// Several phrases here are shared with other probes. "总话费" is the whole of k_zongfei,
		// "话费总计" is the whole of k_zognji and "共消费" is the whole of k_gongxiaofei. "本期消费" also
		// sits in k_huafei, and "流量费已达" in the deft list. Conditions such as k_heji,k_zongfei
		// therefore pair two probes whose lists overlap.
		keymap1.put("k_heji", new String[] { "" + isvm(content, "总话费,消费总额,账单总额,共消费,话费总计,合计,上月帐单,本月费用,话费总额,帐期话费账单,本期消费,本月通信费,通信费总额,您当月累计消费,流量费已达,总费用,累计产生话费,费用合计", "", ","), "deft" });
		// "结算话费" also appears in k_koufei, and "当月话费已消费" also appears in k_dangyue. Conditions
		// pairing k_huafei with either of those probes combine lists that share a phrase.
		keymap1.put("k_huafei", new String[] { "" + isvm(content, "本账期消费合计,启用话费,您未缴话费,账期话费,帐期话费,结算话费,产生话费,当月可用话费,产生通信费用,已产生话费,话费为,月份话费,已用话费,语音通话费,已经消费,产生消费,本期消费,当月话费已消费,当月合帐账户话费已消费,话费总计为,移动话费", "", ","), "deft" });
		// "成功扣费" also appears in k_xiangqing, and "计费周期" also appears in k_ming.
		keymap1.put("k_koufei", new String[] { "" + isvm(content, "成功扣费,结算话费,结账周期,计费周期,本月已交费用", "", ","), "deft" });
		// Built by the same call, with the same phrase and arguments, as k_tongxun further down.
		keymap1.put("k_tongxin", new String[] { "" + isvm(content, "通信费", "", ","), "deft" });
		keymap1.put("k_benyue", new String[] { "" + isvm(content, "本月截至当前,本月1日,从本月1日,本次账期,截止本月,截至目前还有,月份已消费", "", ","), "deft" });
		keymap1.put("k_zhangdan", new String[] { "" + isvm(content, "手机账单,短信账单,短信帐单,手机帐单,本月账单,您本月消费,下月将到帐,当月消费,本期账单", "", ","), "deft" });
		keymap1.put("k_feiyong", new String[] { "" + isvm(content, "实时话费,固定费用,实时消费,实时费用,即时话费,已使用话费,您的话费,基本月费,实际费用,消费话费,语音通讯费用", "", ","), "deft" });
		keymap1.put("k_taocanfei", new String[] { "" + isvm(content, "套餐及固定费", "", ",") , "deft"});
		// "专有账户余额" also appears in k_zhuanyou, so k_yue and k_zhuanyou share a phrase.
		keymap1.put("k_yue", new String[] { "" + isvm(content, "话费余额为,结余,您的预存款余额,专有账户余额,本月可用余额,账户总余额,您的话费余额,账户余额为,当前可用余额,您的余额为,结账日可用余额,月末余额,普通话费余额,您当前余额为,其中可用余额,充值账户余额,群组成员,当前帐户余额,可用余额为,基本帐户余额,赠送帐户余额,本账期话费余额", "", ",") , "deft"});
		keymap1.put("k_touzhi", new String[] { "" + isvm(content, "您的话费已透支", "", ",") , "deft"});
		// "您的即时话费" also appears in k_huafei2.
		keymap1.put("k_jishi", new String[] { "" + isvm(content, "您的即时话费,您的准实时话费,的实时话费总额为,您实时话费", "", ",") , "deft"});
		keymap1.put("k_tongyong", new String[] { "" + isvm(content, "其中通用余额为", "", ",") , "deft"});
		keymap1.put("k_zuixin", new String[] { "" + isvm(content, "最新余额", "", ",") , "deft"});
		keymap1.put("k_yuefei", new String[] { "" + isvm(content, "月话费", "", ",") , "deft"});
		keymap1.put("k_zhujiao", new String[] { "" + isvm(content, "本地主叫", "", ",") , "deft"});
		keymap1.put("k_zongfei", new String[] { "" + isvm(content, "总话费", "", ",") , "deft"});
		keymap1.put("k_chaxun", new String[] { "" + isvm(content, "号暂不提供余额查询", "", ",") , "deft"});
		keymap1.put("k_guoneifei", new String[] { "" + isvm(content, "本月国内移动数据流量费用,移动数据流量套餐费", "", ",") , "deft"});
		// "积分" and "福分" also appear in the deft list that gates the whole chain.
		keymap1.put("k_jifen", new String[] { "" + isvm(content, "累计剩余,剩余可兑换,积分,可兑换M值,可用M值,累计M值,福分,M值为", "", ",") , "deft"});
		keymap1.put("k_kouchu", new String[] { "" + isvm(content, "扣取费用,将扣除您,帐户上扣,日扣取,扣除您已产生的消费,扣除实时费用,扣取本日,补扣信用度,将扣取月结", "", ",") , "deft"});
		keymap1.put("k_qianfei", new String[] { "" + isvm(content, "往月欠费,未缴,应缴,历史欠费,您当前欠费,当前已经欠费,目前的账户欠费,欠费金额为,累计欠费,已欠费,您上期欠费为", "", ",") , "deft"});
		keymap1.put("k_qizhong", new String[] { "" + isvm(content, "其中", "", ",") , "deft"});
		keymap1.put("k_benren", new String[] { "" + isvm(content, "本人支付", "", ",") , "deft"});
		keymap1.put("k_zengzhi", new String[] { "" + isvm(content, "增值费,增值业务费", "", ",") , "deft"});
		keymap1.put("k_feiqi", new String[] { "" + isvm(content, "缴费期", "", ",") , "deft"});
		keymap1.put("k_daifan", new String[] { "" + isvm(content, "待返还,未返还", "", ",") , "deft"});
		// "成功扣费" also appears in k_koufei, and "移动数据流量套餐费" appears both here and in k_guoneifei.
		keymap1.put("k_xiangqing", new String[] { "" + isvm(content, "家庭主卡,语音通信费,短彩信费,短信条数累计,费用明细,成功扣费,点数帐户,个人实际消费,数据流量费,本月已使用流量,剩余短/彩信,数据流量套餐费,已使用移动数据流量,本月套餐费,剩余通话,移动数据流量累计,移动数据流量套餐费", "", ",") , "deft"});
		keymap1.put("k_qita", new String[] { "" + isvm(content, "您的应缴话费为,赠送的预存款,月结赠送,月结包含", "", ",") , "deft"});
		keymap1.put("k_dangyue", new String[] { "" + isvm(content, "当月话费已消费,当月费用,本月您已消费,当月合帐,当月的话费,当月话费,当月语音通话普通语音", "", ",") , "deft"});
		keymap1.put("k_doudi", new String[] { "" + isvm(content, "当前的通用话费余额为", "", ",") , "deft"});
		keymap1.put("k_yuejie", new String[] { "" + isvm(content, "各项套餐的优惠使用情况如下,月结话费,日账单如下,话费信息如下,套餐消费情况如下", "", ",") , "deft"});
		keymap1.put("k_leiji", new String[] { "" + isvm(content, "已消费,当月累计消费,累计话费,本月已消费,消费明细,当前的话费,本账期累计消费,当前累计消费为,本月累计消费", "", ",") , "deft"});
		keymap1.put("k_zognji", new String[] { "" + isvm(content, "话费总计", "", ",") , "deft"});
		keymap1.put("k_guonei", new String[] { "" + isvm(content, "语音国内套餐", "", ",") , "deft"});
		keymap1.put("k_putong", new String[] { "" + isvm(content, "普通语音", "", ",") , "deft"});
		// Same phrase as map's k_zun, but passed as the second argument like the rest of keymap1.
		keymap1.put("k_zunjing1", new String[] { "" + isvm(content, "尊敬的", "", ",") , "deft"});
		keymap1.put("k_taocanwai", new String[] { "" + isvm(content, "套餐外", "", ",") , "deft"});
		keymap1.put("k_fenheji", new String[] { "" + isvm(content, "分钟数合计,流量合计", "", ",") , "deft"});
		keymap1.put("k_wlan", new String[] { "" + isvm(content, "WLAN", "", ",") , "deft"});
		// "您的话费" appears here, in k_feiyong and in k_nide, so conditions pairing any two of these
		// combine lists that share a phrase.
		keymap1.put("k_teshu", new String[] { "" + isvm(content, "余额为,您的话费,尊敬的神州行客户,尊敬的动感地带客户", "", ",") , "deft"});
		keymap1.put("k_liul", new String[] { "" + isvm(content, "GPRS国内流量,GPRS省内流量,V网包月,GPRS省内流量合计,已用GPRS流量为,GPRS国内流量合计,国内流量,当月手机流量", "", ",") , "deft"});
		keymap1.put("k_ming", new String[] { "" + isvm(content, "积分提醒,网聊套餐,计费周期", "", ",") , "deft"});
		keymap1.put("k_dangqian", new String[] { "" + isvm(content, "各项套餐的准实时消费情况,您当前使用的套餐是,当前话费余额,截止到您查询时,套餐及上网流量使用情况,手机上网专款余额,当前话费累计欠费为", "", ",") , "deft"});
		keymap1.put("k_taocanliul", new String[] { "" + isvm(content, "数据流量套餐共有", "", ",") , "deft"});
		keymap1.put("k_shiyshangw", new String[] { "" + isvm(content, "使用的上网数据流量", "", ",") , "deft"});
		keymap1.put("k_wangfei", new String[] { "" + isvm(content, "上网费", "", ",") , "deft"});
		keymap1.put("k_fuwu", new String[] { "" + isvm(content, "更多信息请回复对应序号,请回复序号获取更多服务,（仅供参考，准确数据以每月账单为准）,查询及", "", ",") , "deft"});
		keymap1.put("k_chenggong", new String[] { "" + isvm(content, "本次成功结算话费", "", ",") , "deft"});
		keymap1.put("k_zhuanyou", new String[] { "" + isvm(content, "专有账户余额,其中专款", "", ",") , "deft"});
		keymap1.put("k_shiji", new String[] { "" + isvm(content, "个人实际消费含,本人消费,提供余额查询", "", ",") , "deft"});
		keymap1.put("k_zhangdang", new String[] { "" + isvm(content, "实时账单,出账账单为准", "", ",") , "deft"});
		// "套餐资源剩余" appears here and in k_ziyuan.
		keymap1.put("k_haoma", new String[] { "" + isvm(content, "剩余短/彩信：短信,副号码,套餐资源剩余,您当月合计费用为,由主号码统一支付", "", ",") , "deft"});
		keymap1.put("k_youhui", new String[] { "" + isvm(content, "本月优惠合计,剩余通话分钟数：V网包月套餐余", "", ",") , "deft"});
		keymap1.put("k_bendi", new String[] { "" + isvm(content, "本期可用预存,套餐内本地主叫时间,本月赠送给您的,赠送的话费,具体话费,语音本地,本地通话免费分钟数,本地通话时长", "", ",") , "deft"});
		keymap1.put("k_yidong", new String[] { "" + isvm(content, "套餐内移动数据流量为,移动数据流量共", "", ",") , "deft"});
		keymap1.put("k_youxiao", new String[] { "" + isvm(content, "有效期", "", ",") , "deft"});
		keymap1.put("k_jiben", new String[] { "" + isvm(content, "基本帐户,赠送帐户", "", ",") , "deft"});
		keymap1.put("k_gongxiaofei", new String[] { "" + isvm(content, "共消费", "", ",") , "deft"});
		keymap1.put("k_liulyiyong", new String[] { "" + isvm(content, "GPRS套餐已使用,流量套餐已使用", "", ",") , "deft"});
		keymap1.put("k_duanxin", new String[] { "" + isvm(content, "短信条数：,包含短信总量,短信合计", "", ",") , "deft"});
		keymap1.put("k_mianfei", new String[] { "" + isvm(content, "免费流量：,本月免费项目使用情况", "", ",") , "deft"});
		keymap1.put("k_zengsong", new String[] { "" + isvm(content, "赠送资格,充值赠送,累计赠送", "", ",") , "deft"});
		keymap1.put("k_leixing", new String[] { "" + isvm(content, "可用余额,专用余额", "", ",") , "deft"});
		keymap1.put("k_zonge", new String[] { "" + isvm(content, "月的话费总额为", "", ",") , "deft"});
		keymap1.put("k_dehuafei", new String[] { "" + isvm(content, "的话费", "", ",") , "deft"});
		keymap1.put("k_jifei", new String[] { "" + isvm(content, "账单消费合计", "", ",") , "deft"});
		keymap1.put("k_jihua", new String[] { "" + isvm(content, "累计话费为,累计消费为", "", ",") , "deft"});
		keymap1.put("k_yuezu", new String[] { "" + isvm(content, "其中套餐月租费", "", ",") , "deft"});
		keymap1.put("k_shengnei", new String[] { "" + isvm(content, "国内,省内", "", ",") , "deft"});
		keymap1.put("k_xujiao", new String[] { "" + isvm(content, "需缴话费", "", ",") , "deft"});
		keymap1.put("k_yingjiao", new String[] { "" + isvm(content, "应缴费用", "", ",") , "deft"});
		keymap1.put("k_jieyu", new String[] { "" + isvm(content, "当前结余", "", ",") , "deft"});
		keymap1.put("k_kemu", new String[] { "" + isvm(content, "赠送科目,现金科目", "", ",") , "deft"});
		keymap1.put("k_shangyue", new String[] { "" + isvm(content, "上月月结账单总额", "", ",") , "deft"});
		keymap1.put("k_jiating", new String[] { "" + isvm(content, "号码的家庭成员", "", ",") , "deft"});
		keymap1.put("k_mingxi", new String[] { "" + isvm(content, "消费明细为,费用明细为来电显示", "", ",") , "deft"});
		keymap1.put("k_nide", new String[] { "" + isvm(content, "您的消费总额,您的总消费为,您的话费", "", ",") , "deft"});
		keymap1.put("k_huafei2", new String[] { "" + isvm(content, "您的实时话费为,您的即时话费,您本月的实时话费是,即时活动话费", "", ",") , "deft"});
		keymap1.put("k_ziyuan", new String[] { "" + isvm(content, "当月资源使用情况,套餐资源剩余", "", ",") , "deft"});
		keymap1.put("k_tixing", new String[] { "" + isvm(content, "温馨提醒", "", ",") , "deft"});
		keymap1.put("k_shengyu", new String[] { "" + isvm(content, "剩余流量", "", ",") , "deft"});
		// Same call as k_tongxin above; both keys hold the result of identical arguments.
		keymap1.put("k_tongxun", new String[] { "" + isvm(content, "通信费", "", ",") , "deft"});
		keymap1.put("k_duanxinfee", new String[] { "" + isvm(content, "短信套餐费,短信费", "", ",") , "deft"});
		keymap1.put("k_qianyue", new String[] { "" + isvm(content, "当前余额", "", ",") , "deft"});
		keymap1.put("k_shishi", new String[] { "" + isvm(content, "实时话费", "", ",") , "deft"});
		keymap1.put("k_yueji", new String[] { "" + isvm(content, "当月合计费用", "", ",") , "deft"});
		keymap1.put("k_huae", new String[] { "" + isvm(content, "话费总额", "", ",") , "deft"});
		keymap1.put("k_huafei1", new String[] { "" + isvm(content, "花费", "", ",") , "deft"});
		keymap1.put("k_mianfei1", new String[] { "" + isvm(content, "免费短信", "", ",") , "deft"});
		keymap1.put("k_yuehua", new String[] { "" + isvm(content, "当月话费", "", ",") , "deft"});
		// Covers map's k_laidian phrase "来电提醒" plus "来电显示", with the list in the second argument
		// rather than the third.
		keymap1.put("k_laidian", new String[] { "" + isvm(content, "来电显示,来电提醒", "", ",") , "deft"});
		keymap1.put("k_tongfei", new String[] { "" + isvm(content, "本月通信费", "", ",") , "deft"});
		keymap1.put("k_jiezhuan", new String[] { "" + isvm(content, "结转", "", ",") , "deft"});
		keymap1.put("k_huayu", new String[] { "" + isvm(content, "话费余额", "", ",") , "deft"});
		keymap1.put("k_canwai", new String[] { "" + isvm(content, "套餐外流量", "", ",") , "deft"});
		keymap1.put("k_yuegong", new String[] { "" + isvm(content, "月功能费", "", ",") , "deft"});
		keymap1.put("k_benyuefei", new String[] { "" + isvm(content, "基本月费", "", ",") , "deft"});
		keymap1.put("k_fei", new String[] { "" + isvm(content, "费用", "", ",") , "deft"});
		keymap1.put("k_vwang", new String[] { "" + isvm(content, "V网,VPMN", "", ",") , "deft"});
		keymap1.put("k_huadan", new String[] { "" + isvm(content, "话费账单", "", ",") , "deft"});
		keymap1.put("k_yuejieri", new String[] { "" + isvm(content, "月结日", "", ",") , "deft"});
		// k_hua probes "话费" on its own and is read only together with map's k_qizhong.
		keymap1.put("k_hua", new String[] { "" + isvm(content, "话费", "", ",") , "deft"});
		keymap1.put("k_jibenfei", new String[] { "" + isvm(content, "月基本费", "", ",") , "deft"});

		// Checked before the same-scene test. A text whose deft probe is "false" is therefore
		// tagged with @CORP_NAME and never gets the ~sameSceneBreak marker, even if sameSceneBreak
		// would have returned true for it.
		if ((deft = keymap1.get("deft")) != null && "false".equals(deft[0])) {
			infoMap.put("@CORP_NAME", "中国移动");
			return null;
		} else if (ParseUtilCommon.sameSceneBreak(paramMap, "02009002")) {
			infoMap.put("~sameSceneBreak", "true");
			return null;
		}
		// Built once and passed as the last argument of every attempt. Its second element is the
		// same text that is written as @CORP_NAME on the null-return paths.
		String[] keyArray1 = new String[] { "op_billreminders_opname", "中国移动" };
		// From here on every block follows one pattern. An ivm condition over keymap1, sometimes
		// joined with && to a map probe, gates one cm attempt, and a non-null result is returned
		// at once. A null result falls through to the next block, so blocks whose conditions hold
		// at the same time are tried top to bottom. This block names the same two probes as the
		// later k_leiji,k_koufei block and the k_koufei,k_leiji block near the end, and it is the
		// first of the three to run.
		if (ivm(keymap1, "k_koufei,k_leiji")) {
			// Every field name starts with "op_billreminders_", the prefix passed to cm, and some
			// carry a leading "*", the same marker string passed to cm. A new name should follow
			// the same form.
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_u_localcalls", "*op_billreminders_r_localcalls", "*op_billreminders_v_callsused", "*op_billreminders_v_callsremain", "*op_billreminders_p_u_domestic", "*op_billreminders_p_r_domestic", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			// These three arrays are null in every block of the chain and only fill cm's matching
			// parameter positions.
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			// Argument order is the same in every block: content, field names, scene code, block
			// id, una, infoMap, prefix, relation map or null, paramMap, marker, title, the three
			// null arrays and keyArray1. Only the field names, the block id and the relation map
			// vary from block to block.
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09231510", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			// A null result is not an error. Control falls through to the next block and, if none
			// succeeds, to the @CORP_NAME fallback at the end.
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_huafei-only block. It comes ahead of every block that pairs k_huafei with
		// another probe, so whenever its cm succeeds none of those pairings is tried.
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_overdraftlimit", "op_billreminders_unit", "op_billreminders_advance", "op_billreminders_totalcharge", "op_billreminders_arrears", "*op_billreminders_dedicatedadvance", "op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251555", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_leiji-only block. Its relation map is built fresh for this call and not shared
		// with any other block. It links the warning field to "，|。", a full-width comma and a
		// full-width full stop joined by a bar.
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "*op_billreminders_phonenum", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_warning", "*op_billreminders_dedicatedbalance", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			Map<String, String> keyArrayRelation = new HashMap<String, String>();
			keyArrayRelation.put("op_billreminders_warning", "，|。");
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05211368", una, infoMap, "op_billreminders_", keyArrayRelation, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Tried after the k_huafei-only block above. For a text that satisfies both conditions,
		// this template gets a chance only when that attempt returned null.
		if (ivm(keymap1, "k_huafei,k_dangqian")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_messageoverfee", "op_billreminders_netflowoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_otherfee", "op_billreminders_preferentialrefund", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10151543", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Names the same pair as the k_heji,k_huafei block further down and the k_huafei,k_heji
		// block much later, in a different order. This one is tried first.
		if (ivm(keymap1, "k_huafei,k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_advance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_balance", "*op_billreminders_dedicatedadvance", "op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10111410", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block has the same condition string, asks for date, time and phone number, and
		// has no op_billreminders_ad_content_arr. That block is reached only when this one returns
		// null.
		if (ivm(keymap1, "k_heji,k_teshu")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_date", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05211215", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_creditmoney", "op_billreminders_unit", "*op_billreminders_advance", "op_billreminders_totalcharge", "op_billreminders_historicalarrears", "op_billreminders_arrears", "*op_billreminders_dedicatedadvance", "op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10111413", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_kouchu-only block. The k_kouchu combinations further down, with k_qianfei,
		// k_duanxin, k_taocanliul and others, all come after it, so its success shadows them.
		if (ivm(keymap1, "k_kouchu")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_overdraftlimit", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301133", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block has the same condition. It drops overdraft, advance and payable in favour
		// of available and returned balance, and leaves out op_billreminders_ad_content_arr. It
		// runs only if this attempt returns null.
		if (ivm(keymap1, "k_huafei,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_overdraftlimit", "op_billreminders_unit", "op_billreminders_advance", "op_billreminders_totalcharge", "op_billreminders_balance", "op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "12181501", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The later k_kouchu,k_feiyong,k_yue block names the same three probes in another order.
		// This one is tried first.
		if (ivm(keymap1, "k_feiyong,k_kouchu,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_balance", "op_billreminders_statement", "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07241828", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Same pair as the k_huafei,k_heji block above, written in reverse. It is reached only
		// after that block, and the one before it, returned null.
		if (ivm(keymap1, "k_heji,k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_advance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_arrears", "op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "12181511", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First block that also needs map's k_henan. Because of the &&, map is consulted only when
		// ivm accepts k_dangyue, and cm runs only when both hold.
		if (ivm(keymap1, "k_dangyue") && ivm(map, "k_henan")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_balance", "op_billreminders_unit", "*op_billreminders_historicalarrears", "*op_billreminders_advance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "12191129", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later k_feiyong,k_yuejie block asks for date, time and real calls instead of month and
		// total charge. It runs only if this one returns null.
		if (ivm(keymap1, "k_feiyong,k_yuejie")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_lastmonthcalls", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05281055", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_jishi-only block. It comes before every k_jishi pairing: with k_shangyue,
		// k_daifan, k_zuixin, k_touzhi and k_tongyong.
		if (ivm(keymap1, "k_jishi")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_advance", "op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05200937", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Same probes as the block at the top of the chain, in reversed order. Reached only when
		// that attempt returned null for a text fitting both.
		if (ivm(keymap1, "k_leiji,k_koufei")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_u_localcalls", "op_billreminders_r_localcalls", "*op_billreminders_totalnetflow", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "*op_billreminders_v_callsused", "*op_billreminders_v_callsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261123", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Comes before the k_leiji,k_yue,k_jifen block below, which also requires map's k_henan.
		if (ivm(keymap1, "k_leiji,k_jifen")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_convertibleMvalue", "op_billreminders_totalnetflow", "op_billreminders_netflowused", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09252236", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Joins map's k_henan onto three keymap1 probes. Tried after the k_leiji,k_jifen block
		// above, which has no k_henan requirement.
		if (ivm(keymap1, "k_leiji,k_yue,k_jifen") && ivm(map, "k_henan")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_warning", "*op_billreminders_dedicatedbalance", "op_billreminders_convertibleMvalue", "op_billreminders_netflowused", "*op_billreminders_netflowremain", "*op_billreminders_u_idleprovincial", "*op_billreminders_r_idleprovincial", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09252234", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block has the same condition and swaps op_billreminders_availablebalance for
		// op_billreminders_dedicatedbalance. That one is tried only if this returns null.
		if (ivm(keymap1, "k_jishi,k_shangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_netflowused", "op_billreminders_lastmonthcalls", "op_billreminders_totalpoint", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10211721", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block names the same three probes in another order, adds op_billreminders_month
		// and omits op_billreminders_ad_content_arr. This one runs first.
		if (ivm(keymap1, "k_heji,k_xiangqing,k_taocanfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_otherfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281004", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block adds k_daifan and map's k_henan to this pair. Whenever both conditions
		// hold, this one is tried first.
		if (ivm(keymap1, "k_heji,k_bendi")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_u_localcalls", "op_billreminders_r_localcalls", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09291504", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Reached only if the k_heji,k_teshu block above returned null. Unlike that block, this
		// list has no op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_heji,k_teshu")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_phonenum", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09291141", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_benyue,k_feiyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_netflowused", "op_billreminders_lastmonthcalls", "op_billreminders_totalpoint", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_p_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "op_billreminders_phonenum", "op_billreminders_familycallsused", "op_billreminders_familycallsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07311607", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// By the time this k_henan variant is reached, the earlier k_leiji-only attempts have
		// already run and returned null.
		if (ivm(keymap1, "k_leiji") && ivm(map, "k_henan")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_warning", "op_billreminders_dedicatedbalance", "*op_billreminders_returnbalance", "*op_billreminders_p_u_domestic", "*op_billreminders_p_r_domestic", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05221619", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A block two further down has the same condition string and a different field list. It
		// runs only when this one returns null.
		if (ivm(keymap1, "k_heji,k_mingxi")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_moneytype", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_preferentialrefund", "op_billreminders_otherfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10101001", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_koufei,k_yue,k_daifan,k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_returnbalance", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111744", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan,k_heji,k_jifei")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_otherfee", "op_billreminders_preferentialrefund", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06161739", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Second block with the condition k_heji,k_mingxi. Its list adds rent, SMS and balance
		// fields that the first one lacks.
		if (ivm(keymap1, "k_heji,k_mingxi")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_calleridrent", "op_billreminders_callsremindrent", "op_billreminders_netflowrent", "op_billreminders_localcallsfee", "op_billreminders_smsfee", "op_billreminders_monternet", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_returnbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07311742", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan,k_koufei")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_vpmnrent", "op_billreminders_callsremindrent", "op_billreminders_functionfee", "op_billreminders_basicrent", "op_billreminders_roamingcallsfee", "op_billreminders_smsfee", "op_billreminders_detail", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_returnbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09221036", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Two later blocks have the same condition string and are reached only when this attempt
		// returns null. The first of them drops op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_heji,k_liul")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_p_r_domestic", "*op_billreminders_p_r_provincial", "*op_billreminders_r_idleprovincial", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07311947", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The next block has the same condition and is tried only when this one returns null. It
		// swaps op_billreminders_p_r_domestic for *op_billreminders_wlanremain.
		if (ivm(keymap1, "k_heji,k_xiangqing,k_liul,k_haoma")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_p_r_domestic", "op_billreminders_p_r_provincial", "op_billreminders_smsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07312000", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_xiangqing,k_liul,k_haoma")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_p_r_provincial", "*op_billreminders_wlanremain", "op_billreminders_smsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07312005", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The next block has the same condition and asks for two more fields. With this shorter
		// block first, a text where this template succeeds never reaches the longer one.
		if (ivm(keymap1, "k_heji,k_xiangqing,k_liul,k_youhui")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_v_callsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07312015", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_xiangqing,k_liul,k_youhui")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_v_callsremain", "op_billreminders_p_r_provincial", "op_billreminders_smsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07312020", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Uses three of the four probes named by the blocks just above and comes after them, so
		// those four-probe conditions are tried first.
		if (ivm(keymap1, "k_heji,k_xiangqing,k_liul")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_packagename", "op_billreminders_callsremain", "*op_billreminders_detail", "op_billreminders_p_r_domestic", "*op_billreminders_p_r_provincial", "*op_billreminders_r_idleprovincial", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07312029", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_heji-only block. Every later block whose condition includes k_heji is tried only
		// after this one.
		if (ivm(keymap1, "k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalcalls", "op_billreminders_callsremain", "op_billreminders_v_callsremain", "op_billreminders_totalnetflow", "op_billreminders_netflowused", "op_billreminders_p_r_domestic", "op_billreminders_p_r_provincial", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111054", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_duanxin,k_qianyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_totalwlan", "*op_billreminders_wlanused", "*op_billreminders_wlanremain", "*op_billreminders_totalcalls", "*op_billreminders_callsused", "*op_billreminders_callsremain", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_p_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "op_billreminders_p_provincial", "op_billreminders_p_u_provincial", "op_billreminders_p_r_provincial", "op_billreminders_v_callsremain", "op_billreminders_totalpoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09241505", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Second of three blocks with the condition k_heji,k_liul. This list has no
		// op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_heji,k_liul")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalcalls", "op_billreminders_callsused", "op_billreminders_callsremain", "op_billreminders_p_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "op_billreminders_totalpoint" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09301154", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Third k_heji,k_liul block, reached only when both earlier ones returned null.
		if (ivm(keymap1, "k_heji,k_liul")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_p_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "*op_billreminders_p_provincial", "*op_billreminders_p_u_provincial", "*op_billreminders_p_r_provincial", "*op_billreminders_idleprovincial", "*op_billreminders_u_idleprovincial", "*op_billreminders_r_idleprovincial", "*op_billreminders_v_callsremain", "*op_billreminders_totalpoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251614", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan,k_koufei,k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_date", "op_billreminders_availablebalance", "op_billreminders_giftbalance", "op_billreminders_returnbalance", "*op_billreminders_totalpoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06121623", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_ming,k_zhangdan")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_otherfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111652", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan,k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09260020", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Second k_heji-only block. It runs only when the first one, with its longer list,
		// returned null.
		if (ivm(keymap1, "k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_convertiblepoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261431", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_jishi,k_daifan")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_returnbalance", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09241749", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_dangyue-only block. The k_dangyue pairing with map's k_henan above has already
		// been tried. This list has no op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_dangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_month", "op_billreminders_detail" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09242238", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Like the first k_leiji-only block, this builds its own relation map linking the warning
		// field to "，|。". No other block sees it.
		if (ivm(keymap1, "k_nide,k_benyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_detail", "*op_billreminders_warning", "op_billreminders_ad_content_arr" };
			Map<String, String> keyArrayRelation = new HashMap<String, String>();
			keyArrayRelation.put("op_billreminders_warning", "，|。");
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251052", una, infoMap, "op_billreminders_", keyArrayRelation, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Reached only when the earlier k_huafei,k_yue block returned null. This list has no
		// op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_huafei,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "*op_billreminders_returnbalance" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251551", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block has the same condition and asks only for date, total charge, unit and
		// balance. With this longer list first, the shorter one runs only when this returns null.
		if (ivm(keymap1, "k_jishi,k_zuixin")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_usecallfee", "*op_billreminders_messageoverfee", "*op_billreminders_localcallsfee", "*op_billreminders_messageoverfee", "*op_billreminders_smsfee", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281554", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_doudi")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_balance", "op_billreminders_unit", "*op_billreminders_dedicatedbalance", "op_billreminders_month", "op_billreminders_totalcharge", "*op_billreminders_Mvalue", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251417", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later k_leiji-only block asks for the same five fields in a different order. It is
		// reached only after this one returned null.
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_historicalarrears", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08051512", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei2,k_yue")) {
			String[] keyArray2 = new String[] { "*op_billreminders_date", "*op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05211348", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Two later blocks name these same four probes in other orders. This is the first of the
		// three to run.
		if (ivm(keymap1, "k_benyue,k_feiyong,k_xiangqing,k_duanxinfee")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_netflowrent", "op_billreminders_vpmnrent", "op_billreminders_smsfee", "op_billreminders_calleridrent", "op_billreminders_ringtonerent", "op_billreminders_localcallsfee", "op_billreminders_weatherrent", "op_billreminders_monternet", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251358", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_benyue-only block, placed between the four-probe k_benyue blocks. The ones after
		// it run only if this returns null.
		if (ivm(keymap1, "k_benyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_roamingrent", "op_billreminders_netflowrent", "op_billreminders_smsfee", "op_billreminders_calleridrent", "op_billreminders_localcallsfee", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07241931", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_feiyong,k_duanxinfee,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_smsrent", "op_billreminders_netflowrent", "op_billreminders_calleridrent", "op_billreminders_localcallsfee", "op_billreminders_longcallsfee", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07241935", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The next block has the same condition and adds SMS, MMS, reminder, ringtone, long-call
		// and monternet fields. It runs only if this one returns null.
		if (ivm(keymap1, "k_benyue,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_netflowrent", "op_billreminders_calleridrent", "op_billreminders_localcallsfee", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07250954", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_netflowrent", "op_billreminders_smsfee", "*op_billreminders_mmsfee", "op_billreminders_calleridrent", "*op_billreminders_callsremindrent", "op_billreminders_ringtonerent", "op_billreminders_localcallsfee", "*op_billreminders_longcallsfee", "op_billreminders_monternet", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251000", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The next block has the same condition, and the two lists differ in most rent and fee
		// fields. The next one is tried only after this returns null.
		if (ivm(keymap1, "k_benyue,k_feiyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_smsrent", "op_billreminders_netflowrent", "op_billreminders_nigthcallsrent", "op_billreminders_vpmnrent", "op_billreminders_calleridrent", "op_billreminders_callsremindrent", "op_billreminders_12580fee", "op_billreminders_localcallsfee", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251034", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_feiyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_longcallsrent", "op_billreminders_netflowrent", "op_billreminders_smsfee", "op_billreminders_mmsfee", "op_billreminders_calleridrent", "op_billreminders_localcallsfee", "op_billreminders_longcallsfee", "op_billreminders_f_r_night", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251045", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_vpmnrent", "op_billreminders_smsfee", "op_billreminders_netflowoverfed", "op_billreminders_calleridrent", "op_billreminders_localcallsfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251106", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_feiyong,k_duanxinfee,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_smsrent", "op_billreminders_netflowrent", "op_billreminders_calleridrent", "op_billreminders_callsremindrent", "op_billreminders_mreadrent", "op_billreminders_localcallsfee", "op_billreminders_weatherrent", "op_billreminders_monternet", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251214", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_feiyong,k_vwang")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_longcallsrent", "op_billreminders_vpmnrent", "op_billreminders_calleridrent", "op_billreminders_localcallsfee", "op_billreminders_longcallsfee", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251335", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_feiyong,k_xiangqing,k_duanxinfee")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_roamingrent", "op_billreminders_longcallsrent", "op_billreminders_netflowrent", "op_billreminders_smsfee", "op_billreminders_calleridrent", "op_billreminders_ringtonerent", "op_billreminders_roamingcallsfee", "op_billreminders_monternet", "op_billreminders_p_r_domestic", "op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07251352", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu,k_qianfei,")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "*op_billreminders_totalcharge", "*op_billreminders_lastmonthcalls", "op_billreminders_arrears", "*op_billreminders_overdraftlimit", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301522", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The next block names the same three probes in another order. It asks for idle-provincial
		// and net-flow fields instead of the domestic and provincial breakdown.
		if (ivm(keymap1, "k_feiyong,k_dangqian,k_kouchu")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_p_domestic", "op_billreminders_p_provincial", "op_billreminders_date", "op_billreminders_time", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "op_billreminders_p_u_provincial", "op_billreminders_p_r_provincial", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301451", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_feiyong,k_kouchu,k_dangqian")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_idleprovincial", "op_billreminders_u_idleprovincial", "op_billreminders_r_idleprovincial", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301524", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu,k_duanxin")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_overdraftlimit", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301529", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First of three blocks with this condition. The other two, and the k_kouchu-only block
		// between them, run only after this returned null.
		if (ivm(keymap1, "k_kouchu,k_taocanliul,k_shiyshangw")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalcalls", "op_billreminders_warning", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_idleprovincial", "op_billreminders_u_idleprovincial", "op_billreminders_r_idleprovincial", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07300940", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu,k_taocanliul,k_shiyshangw")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_overnetflow", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_totalmms", "op_billreminders_mmsused", "op_billreminders_mmsremain", "op_billreminders_totalwlan", "op_billreminders_wlanused", "op_billreminders_wlanremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301145", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Sits between the second and third k_kouchu,k_taocanliul,k_shiyshangw blocks. For a text
		// fitting all of them, it is tried before the third.
		if (ivm(keymap1, "k_kouchu")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalwlan", "op_billreminders_wlanused", "op_billreminders_wlanremain", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301226", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu,k_taocanliul,k_shiyshangw")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_localcalls", "op_billreminders_u_localcalls", "op_billreminders_r_localcalls", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "*op_billreminders_idleprovincial", "*op_billreminders_u_idleprovincial", "*op_billreminders_r_idleprovincial", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301608", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu,k_ming")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07301540", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_benyue,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_calleridrent", "op_billreminders_callsremindrent", "op_billreminders_netflowrent", "op_billreminders_familycallsrent", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_dedicatedbalance", "op_billreminders_returnbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07311630", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A much later block has the same condition and asks mostly for fee breakdown fields. This
		// one is tried first.
		if (ivm(keymap1, "k_huafei,k_feiyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "*op_billreminders_Mvalue", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07241843", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Two consecutive k_leiji-only blocks with different lists. The second runs only when this
		// one returns null.
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_callsused", "op_billreminders_callsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07311923", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_payable", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_wlanused", "op_billreminders_wlanremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07311929", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_p_provincial", "op_billreminders_p_u_provincial", "op_billreminders_p_r_provincial", "op_billreminders_totalwlan", "op_billreminders_wlanused", "op_billreminders_wlanremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "12231455", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08041704", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_daifan")) {
			String[] keyArray2 = new String[] { "op_billreminders_gift", "op_billreminders_unit", "op_billreminders_date", "op_billreminders_returnbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08041839", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_huadan")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_balance", "op_billreminders_basicrent", "*op_billreminders_callsoverfee", "*op_billreminders_messageoverfee", "*op_billreminders_netflowoverfee", "*op_billreminders_valueaddedfee", "*op_billreminders_collectservicefee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08041907", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block has the same condition and adds SMS, MMS and arrears fields. Neither list
		// carries op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_yue,k_jifen,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_advance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_historicalarrears", "op_billreminders_balance", "op_billreminders_availablepoint", "op_billreminders_netflowused", "op_billreminders_netflowremain" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08060936", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_netflowused", "op_billreminders_r_localcalls", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08060944", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_qianfei,k_feiyong,k_haoma,k_yidong")) {
			String[] keyArray2 = new String[] { "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_phonenum", "op_billreminders_maincalls", "op_billreminders_deputy1", "op_billreminders_deputycalls1", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08061001", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The third condition here to require map's k_henan, this time joined with k_zhangdan and
		// k_benren.
		if (ivm(keymap1, "k_zhangdan,k_benren") && ivm(map, "k_henan")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_gift", "op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08061027", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_jifen,k_youhui")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_packagename", "op_billreminders_basicrent", "op_billreminders_unit", "op_billreminders_minimumcharge", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_broadbandfee", "op_billreminders_otherfee", "op_billreminders_totalcharge", "op_billreminders_preferentialrefund", "op_billreminders_payable", "op_billreminders_availablepoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08061103", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_taocanfei,k_tongxin")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "*op_billreminders_messageoverfee", "op_billreminders_callsoverfee", "*op_billreminders_netflowoverfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08061140", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Two later blocks have this same condition. This one is tried first, and the later ones
		// run only when it returns null.
		if (ivm(keymap1, "k_feiyong,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_historicalarrears", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08051513", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Shortest k_heji-only list: total charge, unit and the ad field. Every k_heji-only block
		// after it asks for more fields, so they run only when this short template returns null.
		if (ivm(keymap1, "k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08051514", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_payable", "op_billreminders_unit", "*op_billreminders_continuedunaccount", "op_billreminders_advance", "op_billreminders_dedicatedbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06241708", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_jishi,k_touzhi")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_arrears", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06241719", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later k_heji-only block asks for exactly these four fields under another block id. It
		// runs only when this one returned null.
		if (ivm(keymap1, "k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06231722", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_qianfei,k_qita")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "04041712", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_xiangqing,k_taocanfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_otherfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06051404", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First k_zhangdan-only block. Several more follow further down, each reached only when
		// the ones before it returned null.
		if (ivm(keymap1, "k_zhangdan")) {
			String[] keyArray2 = new String[] { "op_billreminders_gift", "op_billreminders_unit", "op_billreminders_returnbalance", "op_billreminders_nextmonthgift", "op_billreminders_balance" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05281431", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_advance", "op_billreminders_gift", "*op_billreminders_balance" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05281523", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Reads map's k_qizhong, not keymap1's copy of the same phrase. The map copy is checked
		// only when ivm accepts k_hua.
		if (ivm(keymap1, "k_hua")&&ivm(map, "k_qizhong") ) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05281644", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_remainminimumcharge", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05281713", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05281744", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_feiqi")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_paymentperiod", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06041426", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_unpaid", "op_billreminders_unit", "op_billreminders_paymentperiod", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06041454", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_dangqian")) {
			String[] keyArray2 = new String[] { "op_billreminders_dayfee", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06041515", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei,k_feiyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_basicrent", "op_billreminders_unit", "*op_billreminders_longcallsrent", "*op_billreminders_mmsfee", "*op_billreminders_netflowrent", "*op_billreminders_smsfee", "*op_billreminders_callsremindrent", "*op_billreminders_ringtonerent", "*op_billreminders_calleridrent", "*op_billreminders_localcallsfee", "*op_billreminders_longcallsfee", "*op_billreminders_roamingcallsfee", "*op_billreminders_gamepay", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06041728", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei,k_chenggong")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_paid", "op_billreminders_unit" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06101122", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_netflowrent", "op_billreminders_smsfee", "op_billreminders_roamingcallsfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06101134", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_zongfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06101350", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_feiyong,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_historicalarrears", "*op_billreminders_dedicatedbalance", "*op_billreminders_totalsms", "*op_billreminders_smsused", "*op_billreminders_smsremain", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111156", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The only block that reads k_huafei1, whose phrase "花费" uses different characters from
		// the "话费" that k_hua probes.
		if (ivm(keymap1, "k_huafei1,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_gamepoint", "op_billreminders_gamepay", "op_billreminders_unit", "*op_billreminders_moneytype" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111358", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_returnbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111409", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Joins map's k_henan onto three keymap1 probes. This list has no
		// op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_heji,k_bendi,k_daifan")&&ivm(map, "k_henan") ) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_preferentialrefund", "op_billreminders_payable", "op_billreminders_advance", "op_billreminders_dedicatedadvance", "op_billreminders_returnbalance", "op_billreminders_detail" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111500", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Builds a relation map with entries for both month and package name, each linked to
		// "，|。". No other block shares this map.
		if (ivm(keymap1, "k_heji,k_jifen")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_packagename", "op_billreminders_detail", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_payable", "*op_billreminders_Mvalueremain", "*op_billreminders_availablepoint" };
			Map<String, String> keyArrayRelation = new HashMap<String, String>();
			keyArrayRelation.put("op_billreminders_month", "，|。");
			keyArrayRelation.put("op_billreminders_packagename", "，|。");
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111569", una, infoMap, "op_billreminders_", keyArrayRelation, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_xiangqing,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_moneytype", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111600", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Third block naming k_huafei and k_heji. It is reached only after both earlier pairings
		// of these probes returned null.
		if (ivm(keymap1, "k_huafei,k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_addpoint", "*op_billreminders_availablepoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06111632", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_yue,k_jifen,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_advance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_historicalarrears", "*op_billreminders_balance", "*op_billreminders_arrears", "op_billreminders_availablepoint", "op_billreminders_smsused", "op_billreminders_smsremain", "*op_billreminders_mmsused", "*op_billreminders_mmsremain", "op_billreminders_netflowused", "op_billreminders_netflowremain" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06121657", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Three consecutive k_leiji-only blocks. Each later one runs only when the earlier ones
		// returned null.
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_moneytype", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_commonbalance", "op_billreminders_dedicatedbalance", "*op_billreminders_v_totalcalls", "*op_billreminders_v_callsremain", "op_billreminders_totalnetflow", "op_billreminders_netflowremain", "*op_billreminders_totalwlan", "*op_billreminders_wlanremain", "op_billreminders_totalsms", "op_billreminders_smsremain", "op_billreminders_totalcalls", "op_billreminders_callsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06131036", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_moneytype", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_commonbalance", "op_billreminders_dedicatedbalance", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06131467", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_returnbalance", "op_billreminders_arrears", "*op_billreminders_netflowused", "*op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06131620", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_feiyong,k_yue,k_bendi")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_u_localcalls", "op_billreminders_r_localcalls", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "06161154", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The unit field appears here only with the '*' marker, and the list has no
		// op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_tongxin,k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "*op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "*op_billreminders_netflowoverfee", "*op_billreminders_messageoverfee", "*op_billreminders_valueaddedfee", "*op_billreminders_otherfee" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07071403", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Same condition and same four fields as an earlier k_heji-only block, under a different
		// block id. Reached only after that one returned null.
		if (ivm(keymap1, "k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07071527", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_availablebalance", "op_billreminders_totalcharge", "op_billreminders_arrears", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07071538", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07071600", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu,k_dangqian")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09201349", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// This relation map links the detail field to "开通" rather than to the comma and full-stop
		// pair the other relation maps use.
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_payable", "op_billreminders_detail", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_callsused", "op_billreminders_callsremain", "op_billreminders_ad_content_arr" };
			Map<String, String> keyArrayRelation = new HashMap<String, String>();
			keyArrayRelation.put("op_billreminders_detail", "开通");
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09221131", una, infoMap, "op_billreminders_", keyArrayRelation, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_haoma,k_yue")) {
			String[] keyArray2 = new String[] { "*op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_netflowused", "op_billreminders_netflowremain", "*op_billreminders_callsused", "*op_billreminders_callsremain", "*op_billreminders_smsused", "*op_billreminders_smsremain", "*op_billreminders_u_localcalls", "*op_billreminders_r_localcalls", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09221511", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_feiyong,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09221522", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_historicalarrears", "op_billreminders_unit", "op_billreminders_availablebalance", "op_billreminders_totalcharge", "*op_billreminders_arrears", "*op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_netflowused", "op_billreminders_netflowremain", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251440", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// First of several blocks with the condition k_leiji,k_yue. Each later one runs only when
		// every earlier one returned null.
		if (ivm(keymap1, "k_leiji,k_yue")) {
			String[] keyArray2 = new String[] { "*op_billreminders_moneytype", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_commonbalance", "op_billreminders_dedicatedbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251556", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_feiyong,k_taocanfei,k_kouchu")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_basicrent", "*op_billreminders_callsoverfee", "*op_billreminders_netflowoverfee", "*op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "*op_billreminders_collectservicefee", "*op_billreminders_preferentialrefund", "*op_billreminders_balance", "*op_billreminders_availablebalance", "*op_billreminders_returnbalance", "*op_billreminders_availablepoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251624", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_packagename", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_convertiblepoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09252348", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_dangqian")) {
			String[] keyArray2 = new String[] { "op_billreminders_packagename", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_arrears", "*op_billreminders_convertiblepoint", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261003", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later block has the same condition. The two lists differ in phone number, balance and
		// which fees carry the '*' marker.
		if (ivm(keymap1, "k_heji,k_taocanfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_otherfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261019", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_advance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261448", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_haoma")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261453", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_packagename", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_deputycalls2", "op_billreminders_balance", "op_billreminders_dedicatedbalance", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261503", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_paymentperiod", "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_groupcalls", "op_billreminders_totalcharge" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "15131930", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_paymentperiod", "op_billreminders_payable", "op_billreminders_unit", "*op_billreminders_groupcalls", "*op_billreminders_detail", "op_billreminders_totalcharge", "*op_billreminders_warning", "op_billreminders_date", "op_billreminders_availablebalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261519", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_detail", "op_billreminders_p_r_domestic", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09260013", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The next block has the same condition and a shorter list. It is tried only when this one
		// returns null.
		if (ivm(keymap1, "k_heji,k_haoma,k_bendi")) {
			String[] keyArray2 = new String[] { "op_billreminders_lastmonthcalls", "op_billreminders_unit", "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_balance", "*op_billreminders_totalcalls", "*op_billreminders_smsremain", "*op_billreminders_netflowremain", "*op_billreminders_detail", "*op_billreminders_smsremain", "*op_billreminders_p_r_provincial", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "12181123", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_haoma,k_bendi")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_smsremain", "*op_billreminders_callsremain", "*op_billreminders_detail", "op_billreminders_totalnetflow", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09231456", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_paymentperiod", "op_billreminders_realcalls", "op_billreminders_unit", "*op_billreminders_groupcalls", "*op_billreminders_unit", "*op_billreminders_detail", "op_billreminders_totalcharge", "*op_billreminders_warning", "*op_billreminders_date", "*op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09231515", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_yuejie")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "*op_billreminders_balance", "*op_billreminders_arrears", "op_billreminders_totalcalls", "op_billreminders_callsremain", "op_billreminders_totalnetflow", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09231602", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_liulyiyong,k_dangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "*op_billreminders_smsused", "*op_billreminders_smsremain", "op_billreminders_netflowused", "op_billreminders_netflowremain", "*op_billreminders_callsused", "*op_billreminders_callsremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09231616", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Second block naming k_kouchu, k_feiyong and k_yue, reached only after the first returned
		// null.
		if (ivm(keymap1, "k_kouchu,k_feiyong,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "*op_billreminders_returnbalance", "*op_billreminders_callsused", "*op_billreminders_callsremain", "*op_billreminders_smsused", "*op_billreminders_smsremain", "*op_billreminders_totalnetflow", "*op_billreminders_netflowused", "*op_billreminders_netflowremain", "*op_billreminders_overnetflow", "*op_billreminders_availablepoint", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09241602", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_ziyuan,k_nide")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_netflowremain", "*op_billreminders_smsremain", "*op_billreminders_r_localcalls", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09242342", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_dangyue,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_basicrent", "*op_billreminders_callsoverfee", "*op_billreminders_netflowoverfee", "*op_billreminders_messageoverfee", "*op_billreminders_valueaddedfee", "*op_billreminders_collectservicefee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251010", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_xiangqing,k_mianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_date", "op_billreminders_time", "op_billreminders_familycallsused", "op_billreminders_familycallsremain", "op_billreminders_p_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251354", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// A later k_jifen-only block asks for the same five fields under another block id. It is
		// reached only after this one returned null.
		if (ivm(keymap1, "k_jifen")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_Mvalue", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261832", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_teshu,k_youxiao")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_detail" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09261943", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_giftbalance", "op_billreminders_gift", "op_billreminders_historicalarrears", "op_billreminders_detail" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09262020", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_feiyong,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_month", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_thismonthbalance", "op_billreminders_availablebalance", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09262144", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "*op_billreminders_realcalls", "*op_billreminders_historicalarrears", "op_billreminders_arrears", "*op_billreminders_overdraftlimit", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09280947", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_guoneifei")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowoverfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281048", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Second k_jishi,k_zuixin block, with a shorter list than the first. Reached only after
		// that one returned null.
		if (ivm(keymap1, "k_jishi,k_zuixin")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "07241907", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_jishi")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_availablebalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "08061557", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Last condition to require map's k_henan, here joined with k_leiji and k_leixing.
		if (ivm(keymap1, "k_leiji,k_leixing")&&ivm(map, "k_henan") ) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_availablebalance", "*op_billreminders_dedicatedbalance", "*op_billreminders_returnbalance", "*op_billreminders_arrears", "*op_billreminders_netflowused", "*op_billreminders_netflowremain", "*op_billreminders_netflowused", "*op_billreminders_totalnetflow", "*op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "05211416", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Same five fields as an earlier k_leiji-only block, in another order.
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_historicalarrears", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251517", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_dangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251636", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09252244", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_dedicatedbalance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09251418", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_moneytype", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_netflowremain", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281546", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_zhangdan")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_moneytype", "op_billreminders_netflowrent", "op_billreminders_vpmnrent", "op_billreminders_familycallsrent", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281601", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_jifen")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_Mvalue", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281632", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_feiyong,k_qianfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_phonenum", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_payable", "op_billreminders_thismonthbalance", "op_billreminders_availablebalance", "*op_billreminders_returnbalance", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281644", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_availablebalance", "op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09281610", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_qita")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalnetflow", "op_billreminders_idleprovincial", "op_billreminders_t_totalnetflow", "op_billreminders_totalmms", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11201539", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Second k_feiyong,k_yuejie block. This list has no op_billreminders_ad_content_arr.
		if (ivm(keymap1, "k_feiyong,k_yuejie")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_lastmonthcalls" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09301044", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_yue,k_canwai")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_commonbalance", "op_billreminders_dedicatedbalance", "op_billreminders_u_cumulative", "op_billreminders_netflowused", "op_billreminders_overnetflow", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10131124", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_yuehua,k_yue,k_qianfei,k_dangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_advance", "op_billreminders_unit", "*op_billreminders_dedicatedadvance", "*op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_historicalarrears", "op_billreminders_balance", "*op_billreminders_availablepoint", "op_billreminders_detail" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10131107", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_feiyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "*op_billreminders_dedicatedbalance", "*op_billreminders_returnbalance", "op_billreminders_netflowused", "op_billreminders_lastmonthcalls", "op_billreminders_totalpoint", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09221031", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_dangyue,k_zhujiao")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_localcalls", "op_billreminders_u_localcalls", "op_billreminders_r_localcalls", "op_billreminders_totalsms", "op_billreminders_smsused", "op_billreminders_smsremain", "op_billreminders_totalwlan", "op_billreminders_wlanused", "op_billreminders_wlanremain", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10131153", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10151524", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_yuejie,k_taocanfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_messageoverfee", "op_billreminders_netflowoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_otherfee", "op_billreminders_preferentialrefund", "op_billreminders_detail", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_returnbalance", "op_billreminders_arrears", "op_billreminders_remainpoint" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10151615", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_dangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalpoint", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10151618", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_availablebalance", "*op_billreminders_dedicatedadvance", "op_billreminders_lastmonthcalls", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161148", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue,k_zuixin")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161605", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161609", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_dedicatedbalance", "op_billreminders_returnbalance", "op_billreminders_arrears" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161621", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Shortest and last k_huafei-only list: month, total charge and unit. Every other
		// k_huafei-only block has already been tried.
		if (ivm(keymap1, "k_huafei")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161624", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Same three probes as an earlier block in another order, with month added and the ad
		// field dropped.
		if (ivm(keymap1, "k_heji,k_taocanfei,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_otherfee" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161639", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_shiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_detail" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161653", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_yueji,k_wlan")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_callsremain", "op_billreminders_detail", "op_billreminders_wlanremain" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "29191110", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Last k_heji-only block. All earlier k_heji-only attempts have returned null by the time
		// it runs.
		if (ivm(keymap1, "k_heji")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_date", "op_billreminders_time", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10161715", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_zhuanyou")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_dedicatedbalance", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10171027", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_yuejie,k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_realcalls", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "09252222", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_taocanfei")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "*op_billreminders_callsoverfee", "*op_billreminders_messageoverfee", "*op_billreminders_valueaddedfee", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10171657", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Shortest k_dangyue-only list. It comes after every other k_dangyue-only block except
		// none, so it is the last of them tried.
		if (ivm(keymap1, "k_dangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10171800", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_dangyue,k_liul")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_netflowused", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10171857", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_huafei,k_taocanfei,k_xiangqing")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_detail", "op_billreminders_callsoverfee", "op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "*op_billreminders_mmsfee", "*op_billreminders_smsfee", "op_billreminders_valueaddedfee", "*op_billreminders_12580fee", "op_billreminders_collectservicefee", "op_billreminders_otherfee", "op_billreminders_preferentialrefund", "*op_billreminders_remainpoint", "*op_billreminders_warning", "*op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10171910", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Needs map's k_shiyong as well. Map is consulted only when ivm accepts k_dangyue.
		if (ivm(keymap1, "k_dangyue")&& ivm(map, "k_shiyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10171955", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Second k_jishi,k_shangyue block, reached only after the first returned null.
		if (ivm(keymap1, "k_jishi,k_shangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_dedicatedbalance", "op_billreminders_netflowused", "op_billreminders_lastmonthcalls", "op_billreminders_totalpoint", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10201131", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_dangqian,k_zhuanyou")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_dedicatedbalance", "op_billreminders_totalcharge", "*op_billreminders_smsused", "*op_billreminders_smsremain", "op_billreminders_netflowused", "op_billreminders_netflowremain", "*op_billreminders_callsused", "*op_billreminders_callsremain", "*op_billreminders_wlanused", "*op_billreminders_wlanremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10201149", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_jishi,k_tongyong")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_callsremain", "op_billreminders_wlanremain", "op_billreminders_smsremain", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10211726", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Third block naming k_koufei and k_leiji, after both earlier ones.
		if (ivm(keymap1, "k_koufei,k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_paymentperiod", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_arrears", "op_billreminders_v_callsused", "op_billreminders_v_callsremain", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic", "op_billreminders_u_idleprovincial", "op_billreminders_r_idleprovincial", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10230923", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow", "op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "10271201", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// The only k_koufei-only block. It is placed after every block that pairs k_koufei with
		// other probes.
		if (ivm(keymap1, "k_koufei")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_detail", "op_billreminders_paid", "op_billreminders_date" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11171529", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_arrears", "op_billreminders_dedicatedbalance", "*op_billreminders_netflowused", "*op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11171533", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_zongfei,k_dangyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_balance", "op_billreminders_basicrent", "*op_billreminders_messageoverfee", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11171540", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_heji,k_zonge")) {
			String[] keyArray2 = new String[] { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11171554", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_kouchu")) {
			String[] keyArray2 = new String[] { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_creditmoney" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11171556", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_benyue")) {
			String[] keyArray2 = new String[] { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_detail", "op_billreminders_totalnetflow", "op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11171607", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		if (ivm(keymap1, "k_leiji,k_yue")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance", "op_billreminders_dedicatedbalance", "op_billreminders_netflowused", "op_billreminders_netflowremain", "op_billreminders_paymentperiod" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11181453", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Last attempt of the chain. If it returns null, control reaches the fallback below.
		if (ivm(keymap1, "k_leiji")) {
			String[] keyArray2 = new String[] { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_payable", "op_billreminders_ad_content_arr" };
			String[][] keyArray3 = null;
			String[][] keyArray4 = null;
			String[][] keyArray5 = null;
			Map<String, Object> infomap = cm(content, keyArray2, "02009002", "11241753", una, infoMap, "op_billreminders_", null, paramMap, "*", "中国移动账单提醒", keyArray3, keyArray4, keyArray5, keyArray1);
			if (infomap != null) {
				return infomap;
			}
		}
		// Makes the same write as the deft "false" exit and returns null. From this write and the
		// return value alone, the two outcomes look alike; only the same-scene exit leaves a
		// different marker.
		infoMap.put("@CORP_NAME", "中国移动");
		return null;
	}

}
