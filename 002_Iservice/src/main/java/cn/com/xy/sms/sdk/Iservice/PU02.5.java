package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the single entry point md167. It offers one message to a fixed, ordered list of template
 * attempts, all under the code "02009002", and returns the first non-null result. The class has no
 * instance state. Everything it shares between calls is the static field una.
 */
public class PU02 {

    /**
     * Passed unchanged as an argument to every cm call in md167. It is read at each call rather
     * than captured once, so a new value takes effect from the next attempt onward, including
     * attempts made by other threads.
     */
    public static String una;

    public static Map<String, Object> md167(Map<String, String> contentMap,
            String msg, HashMap<String, String> extendMap) throws Exception {

        // These entries pass the phrase in the third argument and leave the second empty, the
        // reverse of the tempkeys entries below. Keep that layout when copying an entry between
        // the two maps. Later branches consult this map, through explicit ivm(keys, ...) calls,
        // for k_zun and k_henan alongside tempkeys.
        Map<String, String[]> keys = new HashMap<String, String[]>();
        // The "" + prefix turns whatever isvm returns into a String. A null result is stored as
        // "null" and a boolean false as "false", so the first slot is never a null reference.
        keys.put("k_zun", new String[] { "" + isvm(msg, "", "尊敬的", ","),
                "deft" });
		keys.put("k_qizhong", new String[] { "" + isvm(msg, "",
		        "其中", ","), "deft" });
		keys.put("k_shiyong", new String[] { "" + isvm(msg, "",
		        "使用情况如下", ","), "deft" });
		// This entry and the next two hold one-element arrays without the "deft" second slot that
		// every other entry carries. Any code reading index 1 from them would throw
		// ArrayIndexOutOfBoundsException.
		keys.put("k_laidian", new String[] { "" + isvm(msg, "",
		        "来电提醒", ",") });
		keys.put("k_henan", new String[] { ""
		        + isvm(msg, "", "河南移动提醒您：", ",") });
		keys.put("k_jiezhi1", new String[] { "" + isvm(msg, "",
		        "您好！截至", ",") });
        if (keys.get("deft") != null && "false".equals(keys.get("deft")[0])) {
            return null;
        } else {
            // Every isvm call in this block runs before any template is tried, whether or not a
            // later branch names its key. The cost of each call therefore lands on every message.
            // Phrases overlap across keys. For example, "通信费" sits under both k_tongxin and
            // k_tongxun, and "总话费" under both k_heji and k_zongfei. One message often sets several
            // keys at once, which leaves branch order to decide which template gets it first.
            Map<String, String[]> tempkeys = new HashMap<String, String[]>();
            // This is the broadest list, and it gates the whole method. If its first slot reads
            // exactly "false", md167 returns before sameSceneBreak or any template runs. Because
            // of the "" + conversion, a null isvm result gives "null" and does not stop the
            // method.
            tempkeys.put("deft", new String[] { ""
                    + isvm(msg, "话费,扣除,套餐及固定费,账单,积分,通信费,到账,到帐,月租,月结,M值,账期,点数,已消费,帐单,费用,消费,扣取,扣费,四川移动短信帐单,补扣,流量费已达,消费,普通语音本地套餐剩余,上网费,已欠费,福分,金额为,充值历史", "", ",") });
            // More branches below name k_heji than any other key. Adding or removing a phrase here
            // changes which message reaches about two dozen templates.
            tempkeys.put("k_heji", new String[] { ""
                    + isvm(msg, "总话费,消费总额,账单总额,共消费,话费总计,合计,上月帐单,本月费用,话费总额,帐期话费账单,本期消费,本月通信费,通信费总额,您当月累计消费,流量费已达,总费用,累计产生话费,费用合计", "", ","),
                    "deft" });
            tempkeys.put("k_huafei", new String[] { ""
                    + isvm(msg, "本账期消费合计,启用话费,您未缴话费,账期话费,帐期话费,结算话费,产生话费,当月可用话费,产生通信费用,已产生话费,话费为,月份话费,已用话费,语音通话费,已经消费,产生消费,本期消费,当月话费已消费,当月合帐户话费已消费,话费总计为,移动话费", "", ","), "deft" });
            tempkeys.put("k_koufei", new String[] { ""
                    + isvm(msg, "成功扣费,结算话费,结账周期,计费周期,本月已交费用", "", ","), "deft" });
            tempkeys.put("k_tongxin", new String[] { ""
                    + isvm(msg, "通信费", "", ","), "deft" });

            // k_benyue alone gates a long run of templates further down. A phrase added here
            // reaches all of them in their written order.
            tempkeys.put("k_benyue", new String[] { ""
                    + isvm(msg, "本月截至当前,本月1日,从本月1日,本次账期,截止本月,截至目前还有,月份已消费", "", ","), "deft" });
            tempkeys.put("k_zhangdan", new String[] {
                    "" + isvm(msg, "手机账单,短信账单,短信帐单,手机帐单,本月账单,您本月消费,下月将到帐,当月消费,本期账单", "", ","), "deft" });
            tempkeys.put("k_feiyong", new String[] {
                    "" + isvm(msg, "实时话费,固定费用,实时消费,实时费用,即时话费,已使用话费,您的话费,基本月费,实际费用,消费话费,语音通讯费用", "", ","), "deft" });
            tempkeys.put("k_taocanfei", new String[] { ""
                    + isvm(msg, "套餐及固定费", "", ","), "deft" });
            tempkeys.put("k_yue", new String[] {
                    "" + isvm(msg, "话费余额为,结余,您的预存款余额,专有账户余额,本月可用余额,账户总余额,您的话费余额,账户余额为,当前可用余额,您的余额为,结账日可用余额,月末余额,普通话费余额,您当前余额为,其中可用余额,充值账户余额,群组成员,当前帐户余额,可用余额为,基本帐户余额,赠送帐户余额,本账期话费余额", "", ","), "deft" });
            tempkeys.put("k_touzhi", new String[] { ""
                    + isvm(msg, "您的话费已透支", "", ","), "deft" });
            tempkeys.put("k_jishi", new String[] { ""
                    + isvm(msg, "您的即时话费,您的准实时话费,的实时话费总额为,您实时话费", "", ","), "deft" });
            tempkeys.put("k_tongyong", new String[] { ""
                    + isvm(msg, "其中通用余额为", "", ","), "deft" });
            tempkeys.put("k_zuixin", new String[] { ""
                    + isvm(msg, "最新余额", "", ","), "deft" });
            tempkeys.put("k_yuefei", new String[] { ""
                    + isvm(msg, "月话费", "", ","), "deft" });
            tempkeys.put("k_zhujiao", new String[] { ""
                    + isvm(msg, "本地主叫", "", ","), "deft" });
            tempkeys.put("k_zongfei", new String[] { ""
                    + isvm(msg, "总话费", "", ","), "deft" });
            tempkeys.put("k_chaxun", new String[] { ""
                    + isvm(msg, "号暂不提供余额查询", "", ","), "deft" });
            tempkeys.put("k_guoneifei", new String[] { ""
                    + isvm(msg, "本月国内移动数据流量费用,移动数据流量套餐费", "", ","), "deft" });
            tempkeys.put("k_jifen", new String[] { ""
                    + isvm(msg, "累计剩余,剩余可兑换,积分,可兑换M值,可用M值,累计M值,福分,M值为", "", ","), "deft" });
            tempkeys.put("k_kouchu", new String[] { ""
                    + isvm(msg, "扣取费用,将扣除您,帐户上扣,日扣取,扣除您已产生的消费,扣除实时费用,扣取本日,补扣信用度,将扣取月结", "", ","), "deft" });
            tempkeys.put("k_qianfei", new String[] { ""
                    + isvm(msg, "往月欠费,未缴,应缴,历史欠费,您当前欠费,当前已经欠费,目前的账户欠费,欠费金额为,累计欠费,已欠费,您上期欠费为", "", ","), "deft" });
            // The same key name also exists in keys, built from the phrase in the other argument
            // position. The two maps are separate, and each ivm call names the map it reads.
            tempkeys.put("k_qizhong", new String[] { ""
                    + isvm(msg, "其中", "", ","), "deft" });
            tempkeys.put("k_benren", new String[] { ""
                    + isvm(msg, "本人支付", "", ","), "deft" });
            tempkeys.put("k_zengzhi", new String[] { ""
                    + isvm(msg, "增值费,增值业务费", "", ","), "deft" });
            tempkeys.put("k_feiqi", new String[] { ""
                    + isvm(msg, "缴费期", "", ","), "deft" });
            tempkeys.put("k_daifan", new String[] { ""
                    + isvm(msg, "待返还,未返还", "", ","), "deft" });

            tempkeys.put("k_xiangqing", new String[] { ""
                    + isvm(msg, "家庭主卡,语音通信费,短彩信费,短信条数累计,费用明细,成功扣费,点数帐户,个人实际消费,数据流量费,本月已使用流量,剩余短/彩信,数据流量套餐费,已使用移动数据流量,本月套餐费,剩余通话,移动数据流量累计,移动数据流量套餐费", "", ","), "deft" });

            tempkeys.put("k_qita", new String[] { ""
                    + isvm(msg, "您的应缴话费为,赠送的预存款,月结赠送,月结包含", "", ","), "deft" });
            tempkeys.put("k_dangyue", new String[] { ""
                    + isvm(msg, "当月话费已消费,当月费用,本月您已消费,当月合帐,当月的话费,当月话费,当月语音通话普通语音", "", ","), "deft" });
            tempkeys.put("k_doudi", new String[] { ""
                    + isvm(msg, "当前的通用话费余额为", "", ","), "deft" });
            tempkeys.put("k_yuejie", new String[] { ""
                    + isvm(msg, "各项套餐的优惠使用情况如下,月结话费,日账单如下,话费信息如下,套餐消费情况如下", "", ","), "deft" });
            tempkeys.put("k_leiji", new String[] { ""
                    + isvm(msg, "已消费,当月累计消费,累计话费,本月已消费,消费明细,当前的话费,本账期累计消费,当前累计消费为,本月累计消费", "", ","), "deft" });
            tempkeys.put("k_zognji", new String[] { ""
                    + isvm(msg, "话费总计", "", ","), "deft" });
            
            tempkeys.put("k_guonei", new String[] { ""
                    + isvm(msg, "语音国内套餐", "", ","), "deft" });
            tempkeys.put("k_putong", new String[] { ""
                    + isvm(msg, "普通语音", "", ","), "deft" });
            tempkeys.put("k_zunjing1", new String[] { ""
                    + isvm(msg, "尊敬的", "", ","), "deft" });
            tempkeys.put("k_taocanwai", new String[] { ""
                    + isvm(msg, "套餐外", "", ","), "deft" });
            
            tempkeys.put("k_fenheji", new String[] { ""
                    + isvm(msg, "分钟数合计,流量合计", "", ","), "deft" });
            tempkeys.put("k_wlan", new String[] { ""
                    + isvm(msg, "WLAN", "", ","), "deft" });
            tempkeys.put("k_teshu", new String[] { ""
                    + isvm(msg, "余额为,您的话费,尊敬的神州行客户,尊敬的动感地带客户", "", ","), "deft" });
            tempkeys.put("k_liul", new String[] { ""
                    + isvm(msg, "GPRS国内流量,GPRS省内流量,V网包月,GPRS省内流量合计,已用GPRS流量为,GPRS国内流量合计,国内流量,当月手机流量", "", ","), "deft" });
            tempkeys.put("k_ming", new String[] { ""
                    + isvm(msg, "积分提醒,网聊套餐,计费周期", "", ","), "deft" });
            
            tempkeys.put("k_dangqian", new String[] { ""
                    + isvm(msg, "各项套餐的准实时消费情况,您当前使用的套餐是,当前话费余额,截止到您查询时,套餐及上网流量使用情况,手机上网专款余额,当前话费累计欠费为", "", ","), "deft" });
            tempkeys.put("k_taocanliul", new String[] { ""
                    + isvm(msg, "数据流量套餐共有", "", ","), "deft" });
            tempkeys.put("k_shiyshangw", new String[] { ""
                    + isvm(msg, "使用的上网数据流量", "", ","), "deft" });
            tempkeys.put("k_wangfei", new String[] { ""
                    + isvm(msg, "上网费", "", ","), "deft" });
            
            
            // The full-width '，' inside the parenthesised phrase is not the ASCII ',' used between
            // phrases and passed as the last argument, so the parenthesised text stays one phrase
            // in the list.
            tempkeys.put("k_fuwu", new String[] { ""
                    + isvm(msg, "更多信息请回复对应序号,请回复序号获取更多服务,（仅供参考，准确数据以每月账单为准）,查询及", "", ","), "deft" });
            tempkeys.put("k_chenggong", new String[] { ""
                    + isvm(msg, "本次成功结算话费", "", ","), "deft" });
            tempkeys.put("k_zhuanyou", new String[] { ""
                    + isvm(msg, "专有账户余额,其中专款", "", ","), "deft" });
            
            tempkeys.put("k_shiji", new String[] { ""
                    + isvm(msg, "个人实际消费含,本人消费,提供余额查询", "", ","), "deft" });
            tempkeys.put("k_zhangdang", new String[] { ""
                    + isvm(msg, "实时账单,出账账单为准", "", ","), "deft" });
            // The slash and the full-width colon are part of the phrase text, not separators.
            tempkeys.put("k_haoma", new String[] { ""
                    + isvm(msg, "剩余短/彩信：短信,副号码,套餐资源剩余,您当月合计费用为,由主号码统一支付", "", ","), "deft" });
            tempkeys.put("k_youhui", new String[] { ""
                    + isvm(msg, "本月优惠合计,剩余通话分钟数：V网包月套餐余", "", ","), "deft" });
            tempkeys.put("k_bendi", new String[] { ""
                    + isvm(msg, "本期可用预存,套餐内本地主叫时间,本月赠送给您的,赠送的话费,具体话费,语音本地,本地通话免费分钟数,本地通话时长", "", ","), "deft" });
            tempkeys.put("k_yidong", new String[] { ""
                    + isvm(msg, "套餐内移动数据流量为,移动数据流量共", "", ","), "deft" });


            tempkeys.put("k_youxiao", new String[] { ""
                    + isvm(msg, "有效期", "", ","), "deft" });
            tempkeys.put("k_jiben", new String[] { ""
                    + isvm(msg, "基本帐户,赠送帐户", "", ","), "deft" });
            tempkeys.put("k_gongxiaofei", new String[] { ""
                    + isvm(msg, "共消费", "", ","), "deft" });
            tempkeys.put("k_liulyiyong", new String[] { ""
                    + isvm(msg, "GPRS套餐已使用,流量套餐已使用", "", ","), "deft" });
            
            tempkeys.put("k_duanxin", new String[] { ""
                    + isvm(msg, "短信条数：,包含短信总量,短信合计", "", ","), "deft" });
            tempkeys.put("k_mianfei", new String[] { ""
                    + isvm(msg, "免费流量：,本月免费项目使用情况", "", ","), "deft" });
            
            
            
            tempkeys.put("k_zengsong", new String[] { ""
                    + isvm(msg, "赠送资格,充值赠送,累计赠送", "", ","), "deft" });
            tempkeys.put("k_leixing", new String[] { ""
                    + isvm(msg, "可用余额,专用余额", "", ","), "deft" });
            tempkeys.put("k_zonge", new String[] { ""
                    + isvm(msg, "月的话费总额为", "", ","), "deft" });
            tempkeys.put("k_dehuafei", new String[] { ""
                    + isvm(msg, "的话费", "", ","), "deft" });
            tempkeys.put("k_jifei", new String[] { ""
                    + isvm(msg, "账单消费合计", "", ","), "deft" });
            tempkeys.put("k_jihua", new String[] { ""
                    + isvm(msg, "累计话费为,累计消费为", "", ","), "deft" });
            tempkeys.put("k_yuezu", new String[] { ""
                    + isvm(msg, "其中套餐月租费", "", ","), "deft" });
            tempkeys.put("k_shengnei", new String[] { ""
                    + isvm(msg, "国内,省内", "", ","), "deft" });
            tempkeys.put("k_xujiao", new String[] { ""
                    + isvm(msg, "需缴话费", "", ","), "deft" });
            tempkeys.put("k_yingjiao", new String[] { ""
                    + isvm(msg, "应缴费用", "", ","), "deft" });
            tempkeys.put("k_jieyu", new String[] { ""
                    + isvm(msg, "当前结余", "", ","), "deft" });
            tempkeys.put("k_kemu", new String[] { ""
                    + isvm(msg, "赠送科目,现金科目", "", ","), "deft" });
            tempkeys.put("k_shangyue", new String[] { ""
                    + isvm(msg, "上月月结账单总额", "", ","), "deft" });
            tempkeys.put("k_jiating", new String[] { ""
                    + isvm(msg, "号码的家庭成员", "", ","), "deft" });
            tempkeys.put("k_mingxi", new String[] { ""
                    + isvm(msg, "消费明细为,费用明细为来电显示", "", ","), "deft" });
            tempkeys.put("k_nide", new String[] { ""
                    + isvm(msg, "您的消费总额,您的总消费为,您的话费", "", ","), "deft" });
            tempkeys.put("k_huafei2", new String[] { ""
                    + isvm(msg, "您的实时话费为,您的即时话费,您本月的实时话费是,即时活动话费", "", ","), "deft" });
            tempkeys.put("k_ziyuan", new String[] { ""
                    + isvm(msg, "当月资源使用情况,套餐资源剩余", "", ","), "deft" });
            tempkeys.put("k_tixing", new String[] { ""
                    + isvm(msg, "温馨提醒", "", ","), "deft" });
            tempkeys.put("k_shengyu", new String[] { ""
                    + isvm(msg, "剩余流量", "", ","), "deft" });
            // Same phrase list as k_tongxin. Branches name k_tongxin, so a change to one list does
            // not carry over to the other.
            tempkeys.put("k_tongxun", new String[] { ""
                    + isvm(msg, "通信费", "", ","), "deft" });
            tempkeys.put("k_duanxinfee", new String[] { ""
                    + isvm(msg, "短信套餐费,短信费", "", ","), "deft" });
            tempkeys.put("k_qianyue", new String[] { ""
                    + isvm(msg, "当前余额", "", ","), "deft" });
            tempkeys.put("k_shishi", new String[] { ""
                    + isvm(msg, "实时话费", "", ","), "deft" });
            tempkeys.put("k_yueji", new String[] { ""
                    + isvm(msg, "当月合计费用", "", ","), "deft" });
            tempkeys.put("k_huae", new String[] { ""
                    + isvm(msg, "话费总额", "", ","), "deft" });
            tempkeys.put("k_huafei1", new String[] { ""
                    + isvm(msg, "花费", "", ","), "deft" });
            tempkeys.put("k_mianfei1", new String[] { ""
                    + isvm(msg, "免费短信", "", ","), "deft" });
            tempkeys.put("k_yuehua", new String[] { ""
                    + isvm(msg, "当月话费", "", ","), "deft" });
            // keys also has a k_laidian entry, built from a shorter list with the phrase in the
            // other position. Same name, separate value.
            tempkeys.put("k_laidian", new String[] { ""
                    + isvm(msg, "来电显示,来电提醒", "", ","), "deft" });
            tempkeys.put("k_tongfei", new String[] { ""
                    + isvm(msg, "本月通信费", "", ","), "deft" });
            tempkeys.put("k_jiezhuan", new String[] { ""
                    + isvm(msg, "结转", "", ","), "deft" });
            tempkeys.put("k_huayu", new String[] { ""
                    + isvm(msg, "话费余额", "", ","), "deft" });
            tempkeys.put("k_canwai", new String[] { ""
                    + isvm(msg, "套餐外流量", "", ","), "deft" });
            tempkeys.put("k_yuegong", new String[] { ""
                    + isvm(msg, "月功能费", "", ","), "deft" });
            tempkeys.put("k_benyuefei", new String[] { ""
                    + isvm(msg, "基本月费", "", ","), "deft" });
            tempkeys.put("k_fei", new String[] { ""
                    + isvm(msg, "费用", "", ","), "deft" });
            tempkeys.put("k_vwang", new String[] { ""
                    + isvm(msg, "V网,VPMN", "", ","), "deft" });
            tempkeys.put("k_huadan", new String[] { ""
                    + isvm(msg, "话费账单", "", ","), "deft" });
            tempkeys.put("k_yuejieri", new String[] { ""
                    + isvm(msg, "月结日", "", ","), "deft" });
            tempkeys.put("k_hua", new String[] { ""
                    + isvm(msg, "话费", "", ","), "deft" });
            tempkeys.put("k_jibenfei", new String[] { ""
                    + isvm(msg, "月基本费", "", ","), "deft" });

            // tempkeys was just given a "deft" entry, so deft11s is never null here, and only the
            // "false" comparison decides. This check runs before sameSceneBreak. A "false" deft
            // therefore sets @CORP_NAME and never writes the "~sameSceneBreak" marker.
            String[] deft11s = tempkeys.get("deft");
            if (deft11s != null && "false".equals(deft11s[0])) {
                extendMap.put("@CORP_NAME", "中国移动");
                return null;
            }
            // Called with the same code that every cm call below uses. When it holds, only
            // "~sameSceneBreak" is written and @CORP_NAME is left untouched, unlike the other null
            // exits.
            if ((ParseUtilCommon.sameSceneBreak(contentMap, "02009002"))) {
                extendMap.put("~sameSceneBreak", "true");
                return null;
            }
			// corp and opvalue are packed as {opvalue, corp}. The same tt array instance, and the
			// same extendMap and contentMap, go to every attempt. Anything an attempt writes into
			// them is still there when later attempts run.
			String corp = "中国移动";
			String opvalue = "op_billreminders_opname";
			String[] tt = new String[] { opvalue, corp };
			// Each attempt overwrites result. Only a non-null value ends the method, and a null
			// one falls through to the next block.
			Map<String, Object> result = null;

			// First template attempt. Every block from here follows one pattern: an ivm gate on a
			// comma list of tempkeys names, then cm with that block's field list and id. Blocks
			// are tried in written order, not id order; the ids are not ascending, with 12190952
			// and 23271911 appearing well after larger ones. Whenever two gates can both pass for
			// one message, the earlier block claims it. The names in each gate refer to tempkeys
			// entries built above, so renaming a key means updating every gate string that
			// mentions it.
			if (ivm(tempkeys, "k_kouchu")) {
				String[] b11 = new String[] { "op_billreminders_paid",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_overdraftlimit",
						"op_billreminders_detail",
						"op_billreminders_totalnetflow",
						"op_billreminders_date", "op_billreminders_time",
						"op_billreminders_netflowused",
						"op_billreminders_netflowremain",
						"op_billreminders_ad_content_arr" };
				// The three branch rule tables are null in every attempt in this method. They
				// exist only to fill those parameter positions.
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				// Apart from b11 and the id, every cm call passes identical arguments: "02009002",
				// una, extendMap, the prefix "op_billreminders_", null, contentMap, "*", the
				// label, three nulls and tt. Changing one shared argument means changing all call
				// sites. Every field name in b11 starts with that same prefix, some after a
				// leading "*".
				result = cm(msg, b11, "02009002", "26171230",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Same field list as 26171230, minus op_billreminders_overdraftlimit. It runs only
			// after 26171230 returned null or its gate failed.
			if (ivm(tempkeys, "k_kouchu,k_dangqian")) {
				String[] b11 = new String[] { "op_billreminders_paid",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_detail",
						"op_billreminders_totalnetflow",
						"op_billreminders_date", "op_billreminders_time",
						"op_billreminders_netflowused",
						"op_billreminders_netflowremain",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171420",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// First of the blocks gated on k_benyue alone. It is tried before 26191640 and the
			// other k_benyue templates, so any change to its field list affects which message
			// reaches those later ones.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] { "op_billreminders_date",
						"op_billreminders_time",
						"op_billreminders_totalcharge", "op_billreminders_unit",
						"op_billreminders_balance",
						"op_billreminders_smsremain",
						"op_billreminders_p_r_provincial",
						"op_billreminders_detail",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171430",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Only this template lists op_billreminders_phonenum and op_billreminders_arrears
			// together with the WLAN fields.
			if (ivm(tempkeys, "k_heji,k_qianfei")) {
				String[] b11 = new String[] { "op_billreminders_phonenum",
						"op_billreminders_arrears", "op_billreminders_unit",
						"op_billreminders_month",
						"op_billreminders_totalcharge",
						"op_billreminders_detail",
						"op_billreminders_totalwlan",
						"op_billreminders_wlanused",
						"op_billreminders_wlanremain",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171505",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Names k_heji before k_tongfei. 26221520 later names them the other way round, and
			// the two gate strings are not textually equal.
			if (ivm(tempkeys, "k_heji,k_tongfei")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"*op_billreminders_totalcalls",
						"*op_billreminders_callsused",
						"*op_billreminders_callsremain",
						"op_billreminders_totalsms", "op_billreminders_smsused",
						"op_billreminders_smsremain",
						"op_billreminders_p_domestic",
						"op_billreminders_p_u_domestic",
						"op_billreminders_p_r_domestic",
						"*op_billreminders_p_provincial",
						"*op_billreminders_p_u_provincial",
						"*op_billreminders_p_r_provincial",
						"*op_billreminders_idleprovincial",
						"*op_billreminders_u_idleprovincial",
						"*op_billreminders_r_idleprovincial",
						"op_billreminders_detail",
						"*op_billreminders_remainpoint",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171545",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// 26171635 further down uses this exact gate string. This block is tried first, so
			// 26171635 is reached only after this attempt returns null.
			if (ivm(tempkeys, "k_tongfei,k_heji,k_qianyue")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_totalwlan",
						"op_billreminders_wlanused",
						"op_billreminders_wlanremain",
						"op_billreminders_totalsms", "op_billreminders_smsused",
						"op_billreminders_smsremain",
						"op_billreminders_p_domestic",
						"op_billreminders_p_u_domestic",
						"op_billreminders_p_r_domestic",
						"op_billreminders_p_provincial",
						"op_billreminders_p_u_provincial",
						"op_billreminders_p_r_provincial",
						"op_billreminders_remainpoint",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171555",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// First of two blocks gated on k_shiji alone. 28181724 is tried much later with a
			// longer field list.
			if (ivm(tempkeys, "k_shiji")) {
				String[] b11 = new String[] { "op_billreminders_date",
						"op_billreminders_time",
						"op_billreminders_realcalls", "op_billreminders_unit",
						"op_billreminders_netflowremain",
						"op_billreminders_p_r_domestic",
						"op_billreminders_detail",
						"op_billreminders_wlanremain",
						"op_billreminders_smsremain",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171610",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Only this block gates on k_fenheji.
			if (ivm(tempkeys, "k_heji,k_fenheji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_p_domestic",
						"op_billreminders_p_u_domestic",
						"op_billreminders_p_r_domestic",
						"op_billreminders_idleprovincial",
						"op_billreminders_u_idleprovincial",
						"op_billreminders_r_idleprovincial",
						"op_billreminders_remainpoint",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171625",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Same gate as 26171555, which is tried earlier. This list adds the call-minute fields
			// and idle-provincial fields, and it has no op_billreminders_ad_content_arr entry.
			if (ivm(tempkeys, "k_tongfei,k_heji,k_qianyue")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_totalcalls",
						"op_billreminders_callsused",
						"op_billreminders_callsremain",
						"op_billreminders_detail",
						"op_billreminders_p_domestic",
						"op_billreminders_p_u_domestic",
						"op_billreminders_p_r_domestic",
						"op_billreminders_p_provincial",
						"op_billreminders_p_u_provincial",
						"op_billreminders_p_r_provincial",
						"op_billreminders_idleprovincial",
						"op_billreminders_u_idleprovincial",
						"op_billreminders_r_idleprovincial" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171635",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// First of several blocks gated on "k_heji,k_qianyue". 26171715, 26231615 and 30121623
			// use the same string and come later, in that order.
			if (ivm(tempkeys, "k_heji,k_qianyue")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_totalsms", "op_billreminders_smsused",
						"op_billreminders_smsremain",
						"op_billreminders_p_provincial",
						"op_billreminders_p_u_provincial",
						"op_billreminders_p_r_provincial",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171655",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// First block gated on k_heji alone. The many later k_heji-only blocks, from 26191205
			// to 30291026, are reached only when this and every block between them return null.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_detail",
						"op_billreminders_remainpoint",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171705",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Same gate as 26171655. This list marks most of its fields with a leading "*" and
			// adds op_billreminders_v_callsremain.
			if (ivm(tempkeys, "k_heji,k_qianyue")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_detail", "*op_billreminders_totalsms",
						"*op_billreminders_smsused",
						"*op_billreminders_smsremain",
						"*op_billreminders_p_domestic",
						"*op_billreminders_p_u_domestic",
						"*op_billreminders_p_r_domestic",
						"*op_billreminders_p_provincial",
						"*op_billreminders_p_u_provincial",
						"*op_billreminders_p_r_provincial",
						"*op_billreminders_v_callsremain",
						"*op_billreminders_remainpoint",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171715",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Only this block gates on k_koufei. op_billreminders_paymentperiod appears in just
			// this list and in 30030940.
			if (ivm(tempkeys, "k_koufei,k_leiji")) {
				String[] b11 = new String[] { "op_billreminders_paymentperiod",
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"*op_billreminders_u_localcalls",
						"*op_billreminders_r_localcalls",
						"*op_billreminders_v_callsused",
						"*op_billreminders_v_callsremain",
						"op_billreminders_p_u_domestic",
						"op_billreminders_p_r_domestic",
						"*op_billreminders_detail",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26171825",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// k_heji-only gate again, tried after 26171705. The carried-over domestic netflow
			// field appears here and nowhere else.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_totalnetflow",
						"op_billreminders_netflow_carryover_domestic",
						"op_billreminders_p_r_domestic",
						"op_billreminders_callsremain",
						"op_billreminders_detail",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191205",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Same gate as the block above. It swaps the netflow fields for
			// op_billreminders_r_idleprovincial.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_p_r_domestic",
						"op_billreminders_r_idleprovincial",
						"op_billreminders_callsremain",
						"op_billreminders_detail",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191235",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Second k_benyue-only block, after 26171430. It lists the rent and fee fields, with
			// op_billreminders_netflowoverfed marked "*".
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] { "op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_basicrent",
						"op_billreminders_netflowrent",
						"op_billreminders_familycallsrent",
						"op_billreminders_smsfee",
						"op_billreminders_calleridrent",
						"op_billreminders_roamingcallsfee",
						"op_billreminders_netflowremain",
						"*op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191640",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_benyue-only. This is the shortest list in that group, with just date, charge,
			// unit, caller-id rent, local calls fee and ad content.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] {
						"op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_calleridrent",
						"op_billreminders_localcallsfee",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191645",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_benyue-only. Here op_billreminders_netflowoverfed carries no "*", unlike in
			// 26191640.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] {
						"op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_smsrent",
						"op_billreminders_netflowrent", "*op_billreminders_smsfee",
						"*op_billreminders_vpmnrent",
						"*op_billreminders_calleridrent",
						"op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191655",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_benyue-only. Only this list includes the ringtone and calls-remind rent fields.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] { "op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_longcallsrent",
						"op_billreminders_netflowrent",
						"op_billreminders_callsremindrent",
						"op_billreminders_ringtonerent",
						"op_billreminders_localcallsfee",
						"op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191705",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// First "k_benyue,k_feiyong" block. 26221245 and 12190952 use the same gate and are
			// tried later.
			if (ivm(tempkeys, "k_benyue,k_feiyong")) {
				String[] b11 = new String[] { "op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_basicrent",
						"*op_billreminders_roamingrent",
						"*op_billreminders_smsfee",
						"*op_billreminders_mmsfee",
						"*op_billreminders_netflowoverfee",
						"*op_billreminders_netflowrent",
						"*op_billreminders_vpmnrent",
						"*op_billreminders_calleridrent",
						"*op_billreminders_localcallsfee",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191715",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// k_benyue-only. 26221425 further down has the same gate and the same field list, and
			// only the id differs. This block is tried first.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] {
						"op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_idleprovincialrent",
						"op_billreminders_netflowrent",
						"*op_billreminders_smsfee",
						"op_billreminders_calleridrent",
						"op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26191725",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_benyue-only. op_billreminders_vpmnrent is unmarked here and marked "*" in
			// 26221235.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] {
						"op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_netflowrent",
						"op_billreminders_vpmnrent", "*op_billreminders_smsfee",
						"*op_billreminders_calleridrent",
						"op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221220",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_benyue-only. op_billreminders_smsfee is unmarked here, the reverse of 26221220.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] {
						"op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_netflowrent",
						"op_billreminders_smsfee", "*op_billreminders_vpmnrent",
						"*op_billreminders_calleridrent",
						"op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221235",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Same gate as 26191715, which is tried earlier. This list adds long-calls and SMS
			// rent in place of roaming, MMS and overflow fees.
			if (ivm(tempkeys, "k_benyue,k_feiyong")) {
				String[] b11 = new String[] { "op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_basicrent",
						"*op_billreminders_longcallsrent",
						"*op_billreminders_smsrent",
						"*op_billreminders_netflowrent",
						"*op_billreminders_smsfee",
						"*op_billreminders_vpmnrent",
						"*op_billreminders_calleridrent",
						"*op_billreminders_localcallsfee",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221245",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_benyue-only. Only this list in the group carries op_billreminders_roamingrent
			// without a "*".
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] { "op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_roamingrent",
						"op_billreminders_netflowrent",
						"*op_billreminders_smsfee", "op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221415",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Same gate and identical field list as 26191725, which is tried earlier. Only the id
			// passed to cm differs.
			if (ivm(tempkeys, "k_benyue")) {
				String[] b11 = new String[] {
						"op_billreminders_date",
						"op_billreminders_totalcharge",
						"op_billreminders_unit",
						"op_billreminders_idleprovincialrent",
						"op_billreminders_netflowrent",
						"*op_billreminders_smsfee",
						"op_billreminders_calleridrent",
						"op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflowoverfed",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221425",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Gate names k_tongfei before k_heji, the reverse of 26171545.
			if (ivm(tempkeys, "k_tongfei,k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_callsremain",
						"*op_billreminders_v_callsremain",
						"*op_billreminders_detail",
						"*op_billreminders_p_r_domestic",
						"*op_billreminders_p_r_provincial",
						"*op_billreminders_r_idleprovincial",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221520",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only. Most fields here carry a "*", and op_billreminders_smsremain does not.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"*op_billreminders_detail",
						"*op_billreminders_p_r_domestic",
						"*op_billreminders_p_r_provincial",
						"*op_billreminders_r_idleprovincial",
						"op_billreminders_smsremain",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221620",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only. It adds op_billreminders_deputycalls1 and a "*" WLAN remainder to the
			// previous list.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_detail",
						"*op_billreminders_p_r_domestic",
						"*op_billreminders_p_r_provincial",
						"*op_billreminders_r_idleprovincial",
						"*op_billreminders_wlanremain",
						"op_billreminders_smsremain",
						"op_billreminders_deputycalls1",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221650",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate that combines k_tongxin and k_qizhong. Both are read from tempkeys here,
			// not from keys.
			if (ivm(tempkeys, "k_heji,k_tongxin,k_qizhong")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_detail",
						"op_billreminders_callsremain",
						"*op_billreminders_v_callsremain",
						"*op_billreminders_p_r_domestic",
						"*op_billreminders_p_r_provincial",
						"*op_billreminders_r_idleprovincial",
						"*op_billreminders_wlanremain",
						"op_billreminders_deputycalls1",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221705",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only. The call-minute and netflow totals are all unmarked.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_totalcalls",
						"op_billreminders_callsused",
						"op_billreminders_callsremain",
						"op_billreminders_totalnetflow",
						"op_billreminders_netflowused",
						"op_billreminders_p_r_domestic",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221715",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only with the minimal field set of charge, unit, balance and ad content.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221725",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only. op_billreminders_wlanremain is unmarked here.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"*op_billreminders_p_r_domestic",
						"*op_billreminders_p_r_provincial",
						"*op_billreminders_r_idleprovincial",
						"op_billreminders_wlanremain",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221735",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only. Detail, domestic roaming and deputy calls, with no "*" entries.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_detail",
						"op_billreminders_p_r_domestic",
						"op_billreminders_deputycalls1",
						"op_billreminders_ad_content_arr" };
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26221745",
						una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Same gate as 26171655, 26171715 and 30121623. Its place in the order is what
			// separates it from them.
			if (ivm(tempkeys, "k_heji,k_qianyue")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_p_domestic",
						"op_billreminders_p_u_domestic",
						"op_billreminders_p_r_domestic",
						"op_billreminders_p_provincial",
						"op_billreminders_p_u_provincial",
						"op_billreminders_p_r_provincial",
						"op_billreminders_idleprovincial",
						"op_billreminders_u_idleprovincial",
						"op_billreminders_r_idleprovincial",
						"op_billreminders_v_callsremain",
						"op_billreminders_remainpoint",
						"op_billreminders_ad_content_arr"
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "26231615", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// 32031219 in the tail uses the same gate string with a similar list and no ad content
			// entry. This block is tried first.
			if (ivm(tempkeys, "k_heji,k_qianyue,k_jifen")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",		//实时话费
						"op_billreminders_unit",			//单位
						"op_billreminders_balance",			//余额
						"op_billreminders_realcalls",		//实际通话费
						"op_billreminders_warning",			//温馨提示
						"op_billreminders_totalcalls",		//总通话（套餐分钟）
						"op_billreminders_callsused",		//已使用
						"op_billreminders_callsremain",		//剩余
						"op_billreminders_totalwlan",		//总流量
						"op_billreminders_wlanused",		//已用
						"op_billreminders_wlanremain",		//剩余
						"op_billreminders_totalsms",		//总短信
						"op_billreminders_smsused",			//已用
						"op_billreminders_smsremain",		//剩余
						"op_billreminders_p_domestic",		//本地主叫时间
						"op_billreminders_p_u_domestic",	//本地被叫时间
						"op_billreminders_p_r_domestic",	//漫游时间
						"op_billreminders_idleprovincial",	//省际闲时时间
						"op_billreminders_u_idleprovincial",//省际闲时被叫
						"op_billreminders_r_idleprovincial",//省际闲时漫游
						"op_billreminders_remainpoint",		//话费积分
						"op_billreminders_ad_content_arr"	//自定义模体参数
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "27071750", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate that combines k_zengzhi and k_xiangqing. op_billreminders_callsoverfee is
			// the last field.
			if (ivm(tempkeys, "k_feiyong,k_zengzhi,k_xiangqing")) {
				String[] b11 = new String[] {
						"op_billreminders_statement",		//消费费用
						"op_billreminders_realcalls",		//当月账单金额
						"op_billreminders_unit",			//单位
						"op_billreminders_valueaddedfee",	//增值费
						"op_billreminders_callsoverfee"
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "27101420", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only. It leads with op_billreminders_realcalls rather than
			// op_billreminders_totalcharge.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_realcalls",		//实际通话费
						"op_billreminders_unit",			//单位
						"op_billreminders_balance",
						"op_billreminders_totalnetflow",
						"op_billreminders_p_r_domestic",	//本地时长
						"op_billreminders_p_r_provincial",  //省际时长
						"op_billreminders_detail"			//明细
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "27141005", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			if (ivm(tempkeys, "k_huafei") && ivm(keys, "k_qianfei")) {
				String[] b11 = new String[] { 
						"op_billreminders_totalcharge", 		// 本期消费（话费）
						"op_billreminders_unit", 				// 单位
						"op_billreminders_balance" 				// 结余
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "27181846", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_heji-only. Everything after balance is marked "*".
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",		// 当月消费
						"op_billreminders_unit",			// 单位
						"op_billreminders_balance",			// 余额
						"*op_billreminders_p_r_domestic",
						"*op_billreminders_p_r_provincial",	// 省际时长
						"*op_billreminders_r_idleprovincial",	// 省际闲时
						"*op_billreminders_smsremain",			// 剩余短信
						"*op_billreminders_detail",		// 费用明细
						"op_billreminders_ad_content_arr"
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "27291537", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate that combines k_heji and k_xiangqing.
			if (ivm(tempkeys, "k_heji,k_xiangqing")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",		// 当月费用
						"op_billreminders_unit",			// 单位
						"op_billreminders_balance",			// 余额
						"op_billreminders_v_callsremain",
						"op_billreminders_p_r_domestic",	// 本地
						"op_billreminders_p_r_provincial",	// 省际
						"*op_billreminders_r_idleprovincial",	// 省际
						"op_billreminders_smsremain"
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "27291559", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// The trailing comma in the initializer is legal Java and adds no empty entry, so the
			// array still has seven fields.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",		// 总消费（话费）
						"op_billreminders_unit",			// 单位
						"op_billreminders_balance",			// 结余
						"op_billreminders_detail",			// 费用明细
						"op_billreminders_p_r_domestic",	//本地
						"op_billreminders_p_r_provincial",	//省际时间
						"op_billreminders_callsremain",		//剩余通话
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28051539", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Two fields. The trailing comma adds no third element. This is the second
			// k_kouchu-only block, after 26171230. 30020929 is the third.
			if (ivm(tempkeys, "k_kouchu")) {
				String[] b11 = new String[] {
						"op_billreminders_shortnumrent",	// 短号费
						"op_billreminders_unit",		// 单位
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28081603", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// First gate on k_vwang. Several later blocks extend it with k_jiezhuan.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_vwang")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",			// 日期
						"op_billreminders_time",			// 时间
						"op_billreminders_totalcharge",				// 共消费话费
						"op_billreminders_unit",  					// 单位
						"op_billreminders_balance", 				// 剩余话费
						"op_billreminders_v_totalcalls", 			// V网总分钟数
						"op_billreminders_v_callsused", 			// V网已用
						"op_billreminders_v_callsremain", 			//V网剩余分钟
						"op_billreminders_smsremain", 				//V网剩余短信
						"op_billreminders_mmsremain", 				//V网剩余彩信
						"op_billreminders_detail"  					//费用明细
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28140924", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Third "k_benyue,k_feiyong" block. Only this list in that group carries
			// op_billreminders_overnetflow.
			if (ivm(tempkeys, "k_benyue,k_feiyong")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",			// 日期
						"op_billreminders_time",			// 时间
						"op_billreminders_totalcharge",				// 总话费
						"op_billreminders_unit",  					// 单位
						"op_billreminders_balance",					// 余额
						"op_billreminders_detail" ,					// 费用明细
						"op_billreminders_totalnetflow",			// 总流量
						"op_billreminders_netflowremain",			// 剩余流量
						"*op_billreminders_overnetflow",			//溢出流量
						"op_billreminders_ad_content_arr"			//自定义模体参数
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "12190952", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Second k_shiji-only block, tried after 26171610.
			if (ivm(tempkeys, "k_shiji")) {
				String[] b11 = new String[] {
						"op_billreminders_date",
						"op_billreminders_time",
						"op_billreminders_realcalls",		
						"op_billreminders_unit",			
						"op_billreminders_warning",
						"*op_billreminders_balance",
						"*op_billreminders_availablebalance",
						"*op_billreminders_returnbalance",
						"op_billreminders_netflowused",
						"op_billreminders_lastmonthcalls",
						"op_billreminders_totalpoint",
						"op_billreminders_detail",			//费用明细
						"op_billreminders_ad_content_arr"	//自定义模体参数
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28181724", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Same gate as 26171420 and as 28261639. 28261639 is tried next and adds the two
			// superposition netflow fields.
			if (ivm(tempkeys, "k_kouchu,k_dangqian")) {
				String[] b11 = new String[] {
						"op_billreminders_paid",
						"op_billreminders_unit", 
						"op_billreminders_balance",
						"*op_billreminders_creditmoney",
						"op_billreminders_totalcalls",
						"op_billreminders_callsremain",
						"op_billreminders_totalsms",
						"op_billreminders_smsremain",
						"op_billreminders_totalwlan",
						"op_billreminders_wlanremain",
						"op_billreminders_p_domestic",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflow_provincial_4g",
						"op_billreminders_netflow_provincial_4g_rest",
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28261014", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Same gate as the block above. The list is that one plus the superposition netflow
			// pair, so the shorter list gets the message first.
			if (ivm(tempkeys, "k_kouchu,k_dangqian")) {
				String[] b11 = new String[] {
						"op_billreminders_paid",
						"op_billreminders_unit", 
						"op_billreminders_balance",
						"*op_billreminders_creditmoney",
						"op_billreminders_totalcalls",
						"op_billreminders_callsremain",
						"op_billreminders_totalsms",
						"op_billreminders_smsremain",
						"op_billreminders_totalwlan",
						"op_billreminders_wlanremain",
						"op_billreminders_p_domestic",
						"op_billreminders_p_r_domestic",
						"op_billreminders_netflow_superposition",
						"op_billreminders_netflow_superposition_rest",
						"op_billreminders_netflow_provincial_4g",
						"op_billreminders_netflow_provincial_4g_rest",
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28261639", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate that names k_yidong.
			if (ivm(tempkeys, "k_leiji,k_yidong")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",		//总消费
						"op_billreminders_unit",			//单位
						"*op_billreminders_availablebalance",			//可用余额
						"*op_billreminders_dedicatedbalance",			//专用余额
						"*op_billreminders_returnbalance",				//话费返还
						"*op_billreminders_arrears",
						"op_billreminders_totalnetflow",
						"op_billreminders_netflowused",		//已用
						"op_billreminders_netflowremain",	//剩余
						"*op_billreminders_netflow_carryover",				//剩余流量(有新增结转流量)
						"*op_billreminders_netflow_carryover_used",			//剩余流量（已使用结转流量）
						"*op_billreminders_netflow_carryover_rest",			//剩余流量（剩余结转流量）
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28271639", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate that combines k_yuehua, k_dangyue and k_yue.
			if (ivm(tempkeys, "k_yuehua,k_dangyue,k_yue")) {
				String[] b11 = new String[] {
						"op_billreminders_date",			//时间
						"op_billreminders_time",			//时间
						"op_billreminders_balance",		//余额
						"op_billreminders_unit",			//单位
						"op_billreminders_totalcharge",	//总消费
						"op_billreminders_totalnetflow",	//总流量
						"op_billreminders_netflowused",		//已用
						"op_billreminders_netflowremain",	//剩余
						"op_billreminders_callsused",		//已用分钟
						"op_billreminders_callsremain",		//剩余
						"op_billreminders_smsused",			//已用短信
						"op_billreminders_smsremain",		//剩余
						"op_billreminders_ad_content_arr"	//自定义模体参数
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "28271714", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// k_taocanfei alone. 30281810 later pairs it with k_heji.
			if (ivm(tempkeys, "k_taocanfei")) {
				String[] b11 = new String[] {
						"op_billreminders_month",			//账期
						"op_billreminders_totalcharge",		//总费用
						"op_billreminders_unit",			//单位
						"op_billreminders_money_punish",	//违约金
						"op_billreminders_basicrent",		//基本月租
						"op_billreminders_callsoverfee",	//通话超出
						"op_billreminders_netflowoverfee",	//流量超出
						"op_billreminders_messageoverfee",	//短信/彩信超出
						"op_billreminders_valueaddedfee",	//增值
						"op_billreminders_collectservicefee",	//代收业务使用费
						"op_billreminders_otherfee"			//其他费用
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "29101636", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Third k_kouchu-only block, after 26171230 and 28081603.
			if (ivm(tempkeys, "k_kouchu")) {
				String[] b11 = new String[] {
						"op_billreminders_statement",	// 当月账单金额
						"op_billreminders_payable",		// 欠费金额
						"op_billreminders_unit",			// 单位
						"op_billreminders_balance" 		// 可用余额
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30020929", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate on k_zhangdan.
			if (ivm(tempkeys, "k_zhangdan")) {
				String[] b11 = new String[] {
						"op_billreminders_month",			//账期
						"op_billreminders_paymentperiod",	//实际账期
						"op_billreminders_payable",		// 欠费金额
						"op_billreminders_unit",			// 单位
						"op_billreminders_totalcharge",	// 总费用
						"op_billreminders_date",
						"op_billreminders_balance" 		// 可用余额
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30030940", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// First of the "k_dehuafei,k_feiyong,k_vwang,k_jiezhuan" blocks. 30081739, 30151021
			// and 30281754 share this exact gate string and are tried in that order after it.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_vwang,k_jiezhuan")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",			// 日期
						"op_billreminders_time",			// 时间
						"op_billreminders_totalcharge",				// 共消费话费
						"op_billreminders_unit",  					// 单位
						"op_billreminders_balance", 				// 剩余话费
						"op_billreminders_v_totalcalls", 			// V网总分钟数
						"op_billreminders_v_callsused", 			// V网已用
						"op_billreminders_v_callsremain", 			//V网剩余分钟
						"op_billreminders_smsremain", 				//V网剩余短信
						"op_billreminders_mmsremain", 				//V网剩余彩信
						"op_billreminders_netflow_packet",	//全国流量流量包（虚拟运营商结转订制包）
						"op_billreminders_netflow_packet_r", //全国流量流量包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_dataplan", //漫游流量数据套餐（虚拟运营商结转订制包）
						"op_billreminders_netflow_dataplan_r",//漫游流量数据套餐（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrypacket", //基本月租剩余流量应急包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrypacket_r", //基本月租剩余流量应急包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrydataset", //基本月租剩余流量延递包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrydataset_r" //基本月租剩余流量延递包（虚拟运营商结转订制包），只在有结转时有值
						
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30071950", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Same gate as 30071950. It adds the superposition pair and drops the carrydataset
			// pair.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_vwang,k_jiezhuan")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",					// 日期
						"op_billreminders_time",					// 时间
						"op_billreminders_totalcharge",				// 共消费话费
						"op_billreminders_unit",  					// 单位
						"op_billreminders_balance", 				// 剩余话费
						"op_billreminders_v_totalcalls", 			// V网总分钟数
						"op_billreminders_v_callsused", 			// V网已用
						"op_billreminders_v_callsremain", 			// V网剩余分钟
						"op_billreminders_smsremain", 				// V网剩余短信
						"op_billreminders_mmsremain", 				// V网剩余彩信
						"op_billreminders_netflow_superposition",	// 叠加（结转订制包）
						"op_billreminders_netflow_superposition_rest", // 叠加（结转订制包），只在有结转时有值
						"op_billreminders_netflow_packet",	//全国流量流量包（虚拟运营商结转订制包）
						"op_billreminders_netflow_packet_r", //全国流量流量包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_dataplan", //漫游流量数据套餐（虚拟运营商结转订制包）
						"op_billreminders_netflow_dataplan_r",//漫游流量数据套餐（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrypacket", //基本月租剩余流量应急包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrypacket_r" //基本月租剩余流量应急包（虚拟运营商结转订制包），只在有结转时有值
						
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30081739", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Fourth block on "k_heji,k_qianyue". Several entries are marked "*".
			if (ivm(tempkeys, "k_heji,k_qianyue")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",				//总费用
						"op_billreminders_unit",					//单位
						"op_billreminders_balance",					//余额
						"*op_billreminders_callsremain",
						"op_billreminders_p_domestic",				//本地主叫
						"op_billreminders_p_u_domestic",			//本地被叫
						"op_billreminders_p_r_domestic",			//本地漫游
						"op_billreminders_p_provincial",			//省内漫游主叫
						"op_billreminders_p_u_provincial",			//省内漫游被叫
						"op_billreminders_p_r_provincial",			//省内漫游漫游
						"*op_billreminders_v_callsremain",			//V网
						"op_billreminders_remainpoint",				//积分
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30121623", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}

			// Same gate and the same fields as 30071950, with the carrydataset and carrypacket
			// pairs listed in the opposite order. It is reached only after the two earlier blocks
			// on this gate return null.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_vwang,k_jiezhuan")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",				// 日期
						"op_billreminders_time",				// 时间
						"op_billreminders_totalcharge",			// 共消费话费
						"op_billreminders_unit",  				// 单位
						"op_billreminders_balance", 			// 剩余话费
						"op_billreminders_v_totalcalls", 		// V网总分钟数
						"op_billreminders_v_callsused", 		// V网已用
						"op_billreminders_v_callsremain", 		// V网剩余分钟
						"op_billreminders_smsremain", 			// V网剩余短信
						"op_billreminders_mmsremain", 			// V网剩余彩信
						"op_billreminders_netflow_packet",	//全国流量流量包（虚拟运营商结转订制包）
						"op_billreminders_netflow_packet_r", //全国流量流量包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_dataplan", //漫游流量数据套餐（虚拟运营商结转订制包）
						"op_billreminders_netflow_dataplan_r", //漫游流量数据套餐（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrydataset", //基本月租剩余流量延递包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrydataset_r", //基本月租剩余流量延递包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrypacket", //基本月租剩余流量应急包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrypacket_r" //基本月租剩余流量应急包（虚拟运营商结转订制包），只在有结转时有值
						
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30151021", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Gate without k_vwang. 30231757 uses the same string next.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_jiezhuan")) {
				String[] b11 = new String[] {
						"op_billreminders_date",				// 日期
						"op_billreminders_time",				// 时间
						"op_billreminders_totalcharge",			// 共消费话费
						"op_billreminders_unit",				// 单位
						"op_billreminders_balance", 			// 剩余话费
						"op_billreminders_smsremain", 			// V网剩余短信
						"op_billreminders_mmsremain", 			//V网剩余彩信
						"op_billreminders_netflow_superposition", //叠加（结转订制包）
						"op_billreminders_netflow_superposition_rest", //叠加（结转订制包），只在有结转时有值
						"op_billreminders_netflow_packet",	//全国流量流量包（虚拟运营商结转订制包）
						"op_billreminders_netflow_packet_r", //全国流量流量包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_dataplan", //漫游流量数据套餐（虚拟运营商结转订制包）
						"op_billreminders_netflow_dataplan_r",//漫游流量数据套餐（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrypacket", //基本月租剩余流量应急包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrypacket_r", //基本月租剩余流量应急包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrydataset", //基本月租剩余流量延递包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrydataset_r" //基本月租剩余流量延递包（虚拟运营商结转订制包），只在有结转时有值
						
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30211558", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Same gate as 30211558. It replaces the superposition pair with
			// op_billreminders_detail.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_jiezhuan")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",				// 日期
						"op_billreminders_time",				// 时间
						"op_billreminders_totalcharge",			// 共消费话费
						"op_billreminders_unit",  				// 单位
						"op_billreminders_balance", 			// 剩余话费
						"op_billreminders_smsremain", 			// V网剩余短信
						"op_billreminders_mmsremain", 			// V网剩余彩信
						"op_billreminders_detail", 				// 费用明细
						"op_billreminders_netflow_packet",	//全国流量流量包（虚拟运营商结转订制包）
						"op_billreminders_netflow_packet_r", //全国流量流量包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_dataplan", //漫游流量数据套餐（虚拟运营商结转订制包）
						"op_billreminders_netflow_dataplan_r",//漫游流量数据套餐（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrypacket", //基本月租剩余流量应急包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrypacket_r", //基本月租剩余流量应急包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrydataset", //基本月租剩余流量延递包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrydataset_r" //基本月租剩余流量延递包（虚拟运营商结转订制包），只在有结转时有值
						
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30231757", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Fourth block on this gate. Only this one adds the main-plan call-minute fields.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_vwang,k_jiezhuan")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",					// 日期
						"op_billreminders_time",					// 时间
						"op_billreminders_totalcharge",				// 共消费话费
						"op_billreminders_unit",  					// 单位
						"op_billreminders_balance", 				// 剩余话费
						"op_billreminders_v_totalcalls", 			// V网总分钟数
						"op_billreminders_v_callsused", 			// V网已用
						"op_billreminders_v_callsremain", 			//V网剩余分钟
						"op_billreminders_totalcalls", 				// 主套餐总分钟数
						"op_billreminders_callsused", 				// 主套餐已用分钟
						"op_billreminders_callsremain", 			//主套餐剩余分钟
						"op_billreminders_netflow_packet",	//全国流量流量包（虚拟运营商结转订制包）
						"op_billreminders_netflow_packet_r", //全国流量流量包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_dataplan", //漫游流量数据套餐（虚拟运营商结转订制包）
						"op_billreminders_netflow_dataplan_r", //漫游流量数据套餐（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrypacket", //基本月租剩余流量应急包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrypacket_r" //基本月租剩余流量应急包（虚拟运营商结转订制包），只在有结转时有值
						};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30281754", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Trailing comma adds no element, so the array has six fields.
			if (ivm(tempkeys, "k_heji,k_taocanfei")) {
				String[] b11 = new String[] { 
						"op_billreminders_month",			// 账期
						"op_billreminders_totalcharge",		// 本期话费
						"op_billreminders_unit",			// 单位
						"op_billreminders_basicrent",		// 月租费
						"op_billreminders_messageoverfee",		//短信/彩信超出
						"op_billreminders_valueaddedfee",	//增值
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30281810", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
			// Last k_heji-only block in the main run. Any k_heji message that every earlier block
			// declined comes through here before the tail.
			if (ivm(tempkeys, "k_heji")) {
				String[] b11 = new String[] {
						"op_billreminders_month",			// 账期
						"op_billreminders_totalcharge",		// 合计消费
						"op_billreminders_unit",			// 单位
						"op_billreminders_basicrent"		// 基本月租
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30291026", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒",
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}

			// Only gate that combines k_duanxin and k_mianfei.
			if (ivm(tempkeys, "k_dangyue,k_duanxin,k_mianfei")) {
				String[] b11 = new String[] {
						"op_billreminders_date",			// 时间
						"op_billreminders_time",			// 时间
						"op_billreminders_realcalls",		// 实际费用
						"op_billreminders_unit",			// 单位
						"op_billreminders_balance",			// 余额
						"*op_billreminders_callsused",		// 已用分钟
						"op_billreminders_smsused",			// 已用短信
						"op_billreminders_netflowused",		// 已用流量
						"*op_billreminders_detail"			// 费用明细
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "31011622", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", 
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate on k_jishi.
			if (ivm(tempkeys, "k_feiyong,k_jishi")) {
				String[] b11 = new String[] {
						"op_billreminders_date",			// 时间
						"op_billreminders_time",			// 时间
						"op_billreminders_realcalls",		// 实际通话费
						"op_billreminders_unit",			// 单位
						"op_billreminders_netflowused",		// 已用流量
						"op_billreminders_callsremain",		// 剩余通话
						"op_billreminders_netflowremain",	// 剩余流量
						"op_billreminders_netflow_carryover_domestic_rest"	// 剩余结转流量
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "31041002", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", 
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}
			// Only gate that combines k_yue and k_shishi.
			if (ivm(tempkeys, "k_yue,k_shishi")) {
				String[] b11 = new String[] {
						"op_billreminders_realcalls",			// 实际通话费
						"op_billreminders_unit",				//单位
						"op_billreminders_availablebalance",	//可用余额
						"op_billreminders_r_localcalls",
						"op_billreminders_callsremain",
						"op_billreminders_totalnetflow",		//上网流量
						"op_billreminders_netflowused",
						"op_billreminders_netflowremain",
						"op_billreminders_p_r_domestic",
						"op_billreminders_p_r_provincial",
						"op_billreminders_smsremain"
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "31011038", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", 
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}

			// Only gate on k_zhujiao.
			if (ivm(tempkeys, "k_dehuafei,k_feiyong,k_zhujiao")) {
				String[] b11 = new String[] { 
						"op_billreminders_date",			// 日期
						"op_billreminders_time",			// 时间
						"op_billreminders_totalcharge",		// 总消费
						"op_billreminders_unit",			// 单位
						"op_billreminders_balance",			// 当前结余
						"*op_billreminders_v_totalcalls",	//v网总分钟数
						"*op_billreminders_v_callsused",	//v网已用
						"*op_billreminders_v_callsremain",	//v网剩余
						"op_billreminders_localcalls",		//本地使用总分钟
						"op_billreminders_u_localcalls",
						"op_billreminders_r_localcalls",
						"op_billreminders_smsremain",		//剩余短信
						"op_billreminders_netflow_packet",	//全国流量流量包（虚拟运营商结转订制包）
						"op_billreminders_netflow_packet_r", //全国流量流量包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_dataplan", //漫游流量数据套餐（虚拟运营商结转订制包）
						"op_billreminders_netflow_dataplan_r",//漫游流量数据套餐（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrypacket", //基本月租剩余流量应急包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrypacket_r", //基本月租剩余流量应急包（虚拟运营商结转订制包），只在有结转时有值
						"op_billreminders_netflow_carrydataset", //基本月租剩余流量延递包（虚拟运营商结转订制包）
						"op_billreminders_netflow_carrydataset_r" //基本月租剩余流量延递包（虚拟运营商结转订制包），只在有结转时有值
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30291434", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", 
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}

			// Same gate as 30011010 further down. This shorter list is tried first.
			if (ivm(tempkeys, "k_huafei,k_qianfei")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge", 	// 本期消费（话费）
						"op_billreminders_unit", 			// 单位
						"op_billreminders_balance", 		// 结余
						"op_billreminders_historicalarrears"  // 历史欠费
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30011047", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", 
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}

			// Only gate on k_leixing.
			if (ivm(tempkeys, "k_leiji,k_leixing")) {
				String[] b11 = new String[] {
						"op_billreminders_realcalls",	//实时消费费用
						"op_billreminders_unit",		//单位
						"op_billreminders_availablebalance",	//可用余额
						"op_billreminders_dedicatedbalance",	//专用余额
						"op_billreminders_returnbalance",		//返还余额
						"op_billreminders_netflowused",		//流量
						"op_billreminders_detail"			//明细
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "23271911", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", 
						branchRuleName1, branchRuleName2, instantBranchRuleList,
						tt);
				if (result != null) {
					return result;
				}
			}

			// k_leiji alone, tried after the more specific k_leiji gates above it.
			if (ivm(tempkeys, "k_leiji")) {
				String[] b11 = new String[] {
						"op_billreminders_moneytype",			// 费用类型
						"op_billreminders_totalcharge",			// 总话费
						"op_billreminders_unit",				//单位
						"op_billreminders_arrears",				//欠费
						"op_billreminders_dedicatedbalance",	//专项费用
						"op_billreminders_ad_content_arr"		//自定义模体参数
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "12171027", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Same gate as 30011047, which is tried earlier.
			if (ivm(tempkeys, "k_huafei,k_qianfei")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",
						"op_billreminders_unit",				//单位
						"op_billreminders_balance",				//余额
						"op_billreminders_historicalarrears",	//历史欠费（话费）
						"op_billreminders_netflowused",
						"op_billreminders_netflowremain",
						"op_billreminders_p_r_domestic",
						"*op_billreminders_netflow_carryover_domestic_rest",
						"op_billreminders_detail"				//明细
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "30011010", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Only gate on k_qita.
			if (ivm(tempkeys, "k_qita")) {
				String[] b11 = new String[] {
						"op_billreminders_gift",			// 赠送科目（原值）（元）
						"op_billreminders_unit",			// 单位
						"op_billreminders_warning",			// 温馨提醒
						"op_billreminders_ad_content_arr"	// 自定义模体参数
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "31051438", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}

			// Needs both a tempkeys gate and a keys entry. op_billreminders_netflowused and
			// op_billreminders_netflowremain each appear twice in this list. The trailing comma
			// adds no element.
			if (ivm(tempkeys, "k_leiji,k_daifan") && ivm(keys, "k_henan")) {
				String[] b11 = new String[] {
						"op_billreminders_totalcharge",		//总消费
						"op_billreminders_unit",			//单位
						"op_billreminders_returnbalance",	//返还
						"*op_billreminders_arrears",		//欠费
						"*op_billreminders_netflowused",	//流量包已用
						"*op_billreminders_netflowremain",	//流量包剩余
						"*op_billreminders_netflowused",	//已用流量
						"*op_billreminders_totalnetflow",	//总流量
						"*op_billreminders_netflowremain",	//剩余流量
						"op_billreminders_ad_content_arr",	//自定义模体参数
				};
				String[][] branchRuleName1 = null;
				String[][] branchRuleName2 = null;
				String[][] instantBranchRuleList = null;
				result = cm(msg, b11, "02009002", "31221011", una, extendMap, "op_billreminders_", null,
						contentMap, "*", "中国移动账单提醒", branchRuleName1,
						branchRuleName2, instantBranchRuleList, tt);
				if (result != null) {
					return result;
				}
			}
            // No ivm gate. Every message that passed the deft check and sameSceneBreak and was
            // declined by all blocks above is offered to 31221216 and then 31221636.
            String[] b11 = new String[] {
            		"op_billreminders_date",			// 时间
            		"op_billreminders_detail",			// 明细
            		"op_billreminders_payable",			// 欠费
            		"op_billreminders_unit",			// 单位
            		"op_billreminders_warning"			// 温馨提醒
            };
            String[][] branchRuleName1 = null;
            String[][] branchRuleName2 = null;
            String[][] instantBranchRuleList = null;
            result = cm(msg, b11, "02009002", "31221216", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
            if (result != null){
                return result;
            } else {
                // Reached only when 31221216 returned null. b11 and the rule locals are reassigned
                // rather than redeclared from here on.
                b11 = new String[] {
                		"op_billreminders_date",					// 时间
                		"op_billreminders_time",					// 时间
                		"op_billreminders_netflowoverfee",			// 溢出费
                		"op_billreminders_unit",					// 单位
                		"op_billreminders_ad_content_arr"			// 自定义模体参数
                };
                branchRuleName1 = null;
                branchRuleName2 = null;
                instantBranchRuleList = null;
                result = cm(msg, b11, "02009002", "31221636", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                if (result != null){
                    return result;
                } else {
                    // Every gated attempt in this nested tail runs only after both ungated
                    // attempts returned null.
                    if (ivm(tempkeys, "k_heji,k_yue")){
                        b11 = new String[] {
                                "op_billreminders_realcalls",				// 实际通话费
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_date",					// 日期
                                "op_billreminders_time",					// 时间
                                "op_billreminders_detail",					// 详细
                                "op_billreminders_dayfee"
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "22261424", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // k_leiji paired with k_yue. The k_leiji gates in the main run were already
                    // tried.
                    if (ivm(tempkeys, "k_leiji,k_yue")){
                        b11 = new String[] {
                                "op_billreminders_date",					// 时间
                                "op_billreminders_time",					// 时间
                                "op_billreminders_totalcharge",				// 总费用
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_balance",					// 结余
                                "op_billreminders_returnbalance",			// 返还
                                "op_billreminders_historicalarrears"		// 历史欠费
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281221", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Needs k_zun from keys as well as the tempkeys gate. 31281521 later uses the
                    // same pair of conditions and is reached only if this attempt returns null.
                    if (ivm(tempkeys, "k_yue,k_yuejieri,k_mianfei1") && ivm(keys, "k_zun")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_detail",					// 费用明细
                                "op_billreminders_smsremain",				// 剩余短信
                                "op_billreminders_statement",				// 账单金额
                                "op_billreminders_ad_content_arr"			// 自定义模体参数
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281529", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Same keys condition as the block above. k_canwai replaces k_mianfei1, and
                    // op_billreminders_overnetflow is added.
                    if (ivm(tempkeys, "k_yue,k_yuejieri,k_canwai") && ivm(keys, "k_zun")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_overnetflow",				// 溢出
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_detail",					// 费用明细
                                "op_billreminders_statement",				// 账单金额
                                "op_billreminders_ad_content_arr"			// 自定义模体参数
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281530", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Four tempkeys names plus k_zun from keys.
                    if (ivm(tempkeys, "k_guonei,k_dangyue,k_yue,k_yuejieri") && ivm(keys, "k_zun")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_r_domestic_calls",
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_detail",					// 费用明细
                                "op_billreminders_statement",				// 账单金额
                                "op_billreminders_ad_content_arr"			// 自定义模体参数
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281630", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Only gate on k_yingjiao.
                    if (ivm(tempkeys, "k_dangyue,k_yue,k_yingjiao") && ivm(keys, "k_zun")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_payable",					// 欠费
                                "*op_billreminders_r_localcalls",
                                "*op_billreminders_r_domestic_calls",
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_detail",					// 费用明细
                                "*op_billreminders_smsremain",				// 剩余短信
                                "*op_billreminders_statement",				// 账单金额
                                "op_billreminders_ad_content_arr"			// 自定义模体参数
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281633", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Uses k_zunjing1 from tempkeys rather than k_zun from keys.
                    if (ivm(tempkeys, "k_yue,k_yuejieri,k_mianfei1,k_zunjing1")){
                        b11 = new String[] {
                                "op_billreminders_phonenum",				// 号码
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_smsremain",				// 剩余短信
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_detail",					// 费用明细
                                "op_billreminders_statement"				// 账单金额
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281535", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Same keys condition. Among the tail blocks, only this list and 31281633 mark
                    // op_billreminders_r_domestic_calls with "*".
                    if (ivm(tempkeys, "k_dangyue,k_yue,k_yuejieri") && ivm(keys, "k_zun")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_r_localcalls",
                                "*op_billreminders_r_domestic_calls",
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_detail",					// 费用明细
                                "*op_billreminders_smsremain",				// 剩余短信
                                "op_billreminders_statement",				// 账单金额
                                "op_billreminders_ad_content_arr"			// 自定义模体参数
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281200", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Same gate and keys condition as 31281529, which is tried earlier. The field
                    // lists differ only in the "*" on op_billreminders_detail.
                    if (ivm(tempkeys, "k_yue,k_yuejieri,k_mianfei1") && ivm(keys, "k_zun")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_smsremain",				// 剩余短信
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "*op_billreminders_detail",					// 费用明细
                                "op_billreminders_statement",				// 账单金额
                                "op_billreminders_ad_content_arr"			// 自定义模体参数
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281521", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Same tempkeys gate as 31281529 but with no keys condition, so it also takes
                    // messages without k_zun.
                    if (ivm(tempkeys, "k_yue,k_yuejieri,k_mianfei1")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_statement",				// 账单金额
                                "op_billreminders_smsremain",				// 剩余短信
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain"			// 剩余
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281700", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Only gate on k_bendi.
                    if (ivm(tempkeys, "k_yue,k_yuejieri,k_bendi,k_zunjing1")){
                        b11 = new String[] {
                                "op_billreminders_phonenum",				// 号码
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_r_localcalls",
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_statement"				// 账单金额
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281600", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Looser form of 31281600 without k_bendi. It is tried after it.
                    if (ivm(tempkeys, "k_yue,k_yuejieri,k_zunjing1")){
                        b11 = new String[] {
                                "op_billreminders_phonenum",				// 号码
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_commonbalance",			// 普通语音余额
                                "op_billreminders_giftbalance",				// 免费语音余额
                                "op_billreminders_totalnetflow",			// 总流量
                                "op_billreminders_netflowused",				// 已用
                                "op_billreminders_netflowremain",			// 剩余
                                "op_billreminders_detail",					// 费用明细
                                "op_billreminders_statement"				// 账单金额
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "31281722", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // k_yue alone, the widest gate in the tail. The trailing comma adds no
                    // element.
                    if (ivm(tempkeys, "k_yue")){
                        b11 = new String[] {
                                "op_billreminders_gift",					// 赠送
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_balance",					// 余额
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "32031158", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Same gate as 27071750 in the main run. The trailing comma adds no element.
                    if (ivm(tempkeys, "k_heji,k_qianyue,k_jifen")){
                        b11 = new String[] {
                                "op_billreminders_totalcharge",				// 总消费
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_realcalls",				// 实际通话费
                                "op_billreminders_warning",					// 温馨提示
                                "op_billreminders_detail",					// 费用明细
                                "op_billreminders_totalwlan",				// 总流量
                                "op_billreminders_wlanused",				// 已用
                                "op_billreminders_wlanremain",				// 剩余
                                "op_billreminders_totalsms",				// 总短信
                                "op_billreminders_smsused",					// 已用
                                "op_billreminders_smsremain",				// 剩余
                                "op_billreminders_p_domestic",				// 本地主叫时间
                                "op_billreminders_p_u_domestic",			// 本地被叫时间
                                "op_billreminders_p_r_domestic",			// 漫游时间
                                "op_billreminders_idleprovincial",			// 省际闲时时间
                                "op_billreminders_u_idleprovincial",		// 省际闲时被叫
                                "op_billreminders_r_idleprovincial",		// 省际闲时漫游
                                "op_billreminders_remainpoint",				// 话费积分
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "32031219", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // The trailing comma adds no element.
                    if (ivm(tempkeys, "k_zunjing1,k_shishi")){
                        b11 = new String[] {
                                "op_billreminders_balance",					// 余额
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_realcalls",				// 实际通话费
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "32031616", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // Only gate on k_kemu. The trailing comma adds no element.
                    if (ivm(tempkeys, "k_kouchu,k_kemu")){
                        b11 = new String[] {
                                "op_billreminders_paid",					// 已缴纳
                                "op_billreminders_unit",					// 单位
                                "op_billreminders_lastmonthcalls",			// 上月还剩
                                "op_billreminders_balance",
                                "op_billreminders_creditmoney",				// 信用额度
                                "op_billreminders_detail",					// 详细
                        };
                        branchRuleName1 = null;
                        branchRuleName2 = null;
                        instantBranchRuleList = null;
                        result = cm(msg, b11, "02009002", "32041027", una, extendMap, "op_billreminders_", null, contentMap, "*", "中国移动账单提醒", branchRuleName1, branchRuleName2, instantBranchRuleList, tt);
                        if (result != null){
                            return result;
                        }
                    }
                    // All attempts returned null. The corp name is recorded the same way as on the
                    // early "false" deft exit.
                    extendMap.put("@CORP_NAME", "中国移动");
                    return null;
                }
            }
		}
	}

}
