package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses one kind of message into a result map by trying a long, fixed sequence of templates. The
 * class has no instance state: the only field is the static una, and the only method is static.
 */
public class PU02 {
	/**
	 * Public and static, so any caller can assign it. No assignment appears in this file. Every cm
	 * call reads its value at call time, so a change made between two messages affects all
	 * templates of the next parse.
	 */
	public static String una;

	/**
	 * Returns the first non-null map produced by cm. Returns null in four cases: the extra-text
	 * "deft" flag is "false", the main "deft" flag is "false", sameSceneBreak is true, or every
	 * template yields null. dynamicDataMap is written on three of those null paths, with different
	 * keys; see below. Declares throws Exception, so any exception from isvm, ivm, cm or
	 * sameSceneBreak reaches the caller unchanged. No step here catches or rolls back a partial
	 * write to dynamicDataMap.
	 */
	public static Map<String, Object> md173(Map<String, String> paraMap, String sms,
			HashMap<String, String> dynamicDataMap) throws Exception {
		// keywords looked up in the extra text of the message
		Map<String, String[]> extraRuleMap = new HashMap<String, String[]>();
		// Every isvm result is concatenated with "", so each array element is a String even if
		// isvm returns null. A null result becomes the text "null", not "false", and would
		// therefore not trigger the early exit checked below. This "deft" call is the only one in
		// this map with a non-empty keyword list in the third position; all other entries here
		// pass their list in the third position and leave the second empty, while ruleMap does the
		// reverse.
		extraRuleMap.put("deft", new String[] {isvm(sms, "", "\u901a\u8bdd\u5206\u949f", ",") + ""});
		// From here on, each value array holds the isvm result for its own keyword list, followed
		// by the literal "deft" as a second element. Both maps are filled in full, one isvm call
		// per entry, before any flag is read, so neither early return saves these calls. The
		// phrase lists are comma-joined, and "," is also the fourth argument of every isvm call in
		// this method; keep that delimiter when adding phrases.
		extraRuleMap.put("k_ruxia", new String[] {isvm(sms, "", "\u5404\u9879\u5957\u9910\u7684\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b,\u5404\u9879\u5957\u9910\u7684\u51c6\u5b9e\u65f6\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b,\u8be6\u7ec6\u5982\u4e0b", ",") + "", "deft"});
		extraRuleMap.put("k_xiaofei", new String[] {isvm(sms, "", "\u5f53\u6708\u7d2f\u8ba1\u6d88\u8d39,\u60a8\u7684\u603b\u6d88\u8d39\u4e3a", ",") + "", "deft"});
		extraRuleMap.put("k_fenzhong", new String[] {isvm(sms, "", "\u5206\u949f,\u77ed\u4fe1\u5305,\u77ed\u4fe1\u5957\u9910", ",") + "", "deft"});
		extraRuleMap.put("k_chongzhi", new String[] {isvm(sms, "", "\u8bf7\u60a8\u5c3d\u5feb\u7f34\u7eb3\u8bdd\u8d39", ",") + "", "deft"});
		extraRuleMap.put("k_yue", new String[] {isvm(sms, "", "\u8d26\u6237\u603b\u4f59\u989d,\u57fa\u672c\u5e10\u6237\u4f59\u989d", ",") + "", "deft"});
		extraRuleMap.put("k_liuliang", new String[] {isvm(sms, "", "\u8d60\u9001\u6d41\u91cf", ",") + "", "deft"});
		extraRuleMap.put("k_tiao", new String[] {isvm(sms, "", "\u6761", ",") + "", "deft"});
		extraRuleMap.put("k_yuyin", new String[] {isvm(sms, "", "\u672c\u5730\u901a\u8bdd,\u901a\u8bdd\u65f6\u957f,\u56fd\u5185\u8bed\u97f3,\u672c\u5730\u4e3b\u53eb,\u672c\u5730\u88ab\u53eb", ",") + "", "deft"});
		extraRuleMap.put("k_caixin", new String[] {isvm(sms, "", "\u5f69\u4fe1", ",") + "", "deft"});
		extraRuleMap.put("k_duan", new String[] {isvm(sms, "", "\u77ed\u4fe1", ",") + "", "deft"});
		extraRuleMap.put("k_jiating", new String[] {isvm(sms, "", "\u5bb6\u5ead\u56fd\u5185", ",") + "", "deft"});
		extraRuleMap.put("k_liang", new String[] {isvm(sms, "", "\u6d41\u91cf\uff1a\u7701\u5185", ",") + "", "deft"});
		extraRuleMap.put("k_ding", new String[] {isvm(sms, "", "\u5b9a\u5411", ",") + "", "deft"});
		extraRuleMap.put("k_liangyou", new String[] {isvm(sms, "", "\u6d41\u91cf\u5171\u6709", ",") + "", "deft"});
		extraRuleMap.put("k_xian", new String[] {isvm(sms, "", "\u95f2\u65f6", ",") + "", "deft"});
		extraRuleMap.put("k_jiezhuan", new String[] {isvm(sms, "", "\u7ed3\u8f6c", ",") + "", "deft"});
		extraRuleMap.put("k_yong", new String[] {isvm(sms, "", "\u5df2\u4f7f\u7528\u6d41\u91cf", ",") + "", "deft"});
		extraRuleMap.put("k_zu", new String[] {isvm(sms, "", "\u4e0d\u8db3", ",") + "", "deft"});
		extraRuleMap.put("k_shengyu", new String[] {isvm(sms, "", "\u5269\u4f59\u6d41\u91cf", ",") + "", "deft"});
		extraRuleMap.put("k_nihao", new String[] {isvm(sms, "", "\u60a8\u597d", ",") + "", "deft"});
		extraRuleMap.put("k_guonei1", new String[] {isvm(sms, "", "\u56fd\u5185\u6d41\u91cf,\u56fd\u5185GPRS\u6d41\u91cf", ",") + "", "deft"});
		extraRuleMap.put("k_chaochu", new String[] {isvm(sms, "", "\u8d85\u51fa\u540e\u6309\u7167", ",") + "", "deft"});
		extraRuleMap.put("k_jiayoubao", new String[] {isvm(sms, "", "\u52a0\u6cb9\u5305", ",") + "", "deft"});
		extraRuleMap.put("k_chaoliang", new String[] {isvm(sms, "", "\u8d85\u51fa\u5957\u9910\u6d41\u91cf\u6309", ",") + "", "deft"});
		extraRuleMap.put("k_benzhang", new String[] {isvm(sms, "", "\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf", ",") + "", "deft"});
		extraRuleMap.put("k_buling", new String[] {isvm(sms, "", "\u4e0a\u6708\u4e0d\u6e05\u96f6", ",") + "", "deft"});
		extraRuleMap.put("k_shengxiao", new String[] {isvm(sms, "", "\u7acb\u5373\u751f\u6548", ",") + "", "deft"});//生效字样
		// Same keyword list as k_benzhang above. Only k_zhangqi2 is read later, at the 12181440
		// template, so edits meant to affect that template belong here.
		extraRuleMap.put("k_zhangqi2", new String[] {isvm(sms, "", "\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf", ",") + "", "deft"});
		extraRuleMap.put("k_zhujiao", new String[] {isvm(sms, "", "\u56fd\u5185\u4e3b\u53eb,\u5e02\u8bdd\u4e3b\u53eb,\u4e3b\u53eb", ",") + "", "deft"});

		// The map was just given a "deft" entry, so get never returns null here and the null test
		// always passes. The test is written against the string "false", which must match exactly
		// what isvm's result turns into after the + "" conversion.
		String[] extraFlag = extraRuleMap.get("deft");
		// Leaves without touching dynamicDataMap. The main-rule exit further down, by contrast,
		// writes @CORP_NAME before returning null. A caller cannot tell these two null results
		// apart except by that key.
		if (extraFlag != null && "false".equals(extraFlag[0])) {
			return null;
		}

		// Rule map for the main text. Each entry passes its phrase list as the second isvm
		// argument and "" as the third, the opposite of extraRuleMap. Several keys also exist in
		// extraRuleMap (k_chaochu, k_jiezhuan, k_shengyu). Which list a template consults depends
		// only on which map is handed to ivm, not on the key name.
		Map<String, String[]> ruleMap = new HashMap<String, String[]>();
		//包含流量，GPRS，WLAN，上网字样；
		ruleMap.put("deft", new String[] {isvm(sms, "\u6d41\u91cf,GPRS,WLAN,\u4e0a\u7f51", "", ",") + ""});
		ruleMap.put("k_GPRS", new String[] {isvm(sms, "GPRS\u6d41\u91cf\u603b\u548c,GPRS\u6d41\u91cf\u5171\u6709,GPRS\u603b\u6d41\u91cf,GPRS\u56fd\u5185\u5957\u9910,GPRS\u4e1a\u52a1\u4f18\u60e0,GPRS\u6570\u636e\u6d41\u91cf,\u6708\u7684\u514d\u8d39\u7ed3\u8f6cGPRS,\u672c\u6708\u7684GPRS\u6d41\u91cf,GPRS\u4fc3\u9500,\u672c\u6708GPRS\u56fd\u5185,GPRS\u57fa\u672c\u5957\u9910\u6570\u636e\u6d41\u91cf,\u514d\u56fd\u5185GPRS\u6d41\u91cf,\u672c\u6708GPRS\u7701\u5185,GPRS\u51cf\u514d,GPRS4G,GPRS\u6d41\u91cf\u5957\u9910,\u6570\u636e\u6d41\u91cf\u5171\u6709,\u514d\u8d39GPRS", "", ",") + "", "deft"});//GPRS字样
		ruleMap.put("k_syGPRS", new String[] {isvm(sms, "\u56fd\u5185GPRS\u5269\u4f59\u6d41\u91cf\u8fd8\u6709", "", ",") + "", "deft"});//剩余字样；
		ruleMap.put("k_3G", new String[] {isvm(sms, "\u672c\u6708\u5957\u9910\u5185\u56fd\u51852G/3G\u6d41\u91cf,\u5957\u9910\u5185\u7701\u51852G/3G\u6d41\u91cf,\u672c\u6708\u56fd\u51852G/3G\u6d41\u91cf,\u5df2\u4f7f\u7528\u56fd\u51852G/3G\u6d41\u91cf,3G\u6570\u636e\u6d41\u91cf,\u5176\u4e2d3G\u6d41\u91cf,\u5176\u4e2d\uff1a\u56fd\u51852G/3G\u6d41\u91cf,\u5176\u4e2d3G,4G\u4e13\u5c5e\u6d41\u91cf,0G\u4e13\u5c5e\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u56fd\u51850G/0G\u6d41\u91cf,\u5957\u9910\u5185\u56fd\u51853G\u6d41\u91cf,\u56fd\u51850G/0G\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u56fd\u51850G\u6d41\u91cf,3G\u7f51\u7edc\u56fd\u5185\u6d41\u91cf,4G\u4e13\u533a\u5b9a\u5411,\u56fd\u51852/3/4G\u6d41\u91cf,3G/4G\u7701\u5185\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u7701\u51853/4G,3G\u7f51\u7edc\u7701\u5185\u6d41\u91cf,\u7701\u51853G\u6d41\u91cf,\u56fd\u51853G\u6d41\u91cf,\u7701\u51852/3/4G,\u7701\u51854G\u7f51\u7edc", "", ",") + "", "deft"});//3G字样
		ruleMap.put("k_wlan", new String[] {isvm(sms, "WLAN\u4f7f\u7528\u63d0\u9192,WLAN\u5957\u9910\u5f53\u524d\u5305\u542b,WLAN\u4e0a\u7f51,WLAN\u6d41\u91cf\u63d0\u9192,WLAN\u5305\u6708\u4e0d\u9650\u65f6\u5957\u9910,WLAN\u6d41\u91cf\u4f7f\u7528,WLAN\u4e1a\u52a1\u5269\u4f59\u65f6\u957f,WLAN\u5957\u9910\u5305\u542b,\u514d\u8d39WLAN\u6d41\u91cf,WLAN\u65f6\u957f,WLAN\u5305\u6708\u4e0d\u9650\u65f6\u8d44\u8d39\u5957\u9910,WLAN\u6d41\u91cf\u5171\u6709,WLAN\u5305\u65f6\u957f,\u53ef\u7528\u7684WLAN,WLAN\u514d\u8d39\u4e0a\u7f51\u65f6\u957f,\u5f00\u901a\u7684WLAN,WLAN\u4e0a\u7f51\u514d\u8d39\u6d41\u91cf", "", ",") + "", "deft"});//WLAN字样
		ruleMap.put("k_gongyou", new String[] {isvm(sms, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171\u6709,\u901a\u7528\u6d41\u91cf\u5171\u6709,\u5957\u9910\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171\u6709,\u6570\u636e\u6d41\u91cf\u5957\u9910\u5171\u6709,\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u5171\u6709,\u7701\u5185\u624b\u673a\u6d41\u91cf\u5171\u6709,\u8ba2\u8d2d\u7684\u6570\u636e\u6d41\u91cf\u5957\u9910\u5171\u6709,\u56fd\u5185\u624b\u673a\u6d41\u91cf\u5171\u6709,\u672c\u5730\u4f7f\u7528\u7684\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5305\u542b\u7684\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u6d41\u91cf\u5171,\u95f2\u65f6\u6d41\u91cf\u5305\u5171\u6709,\u672c\u6708\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5171,\u52a0\u6cb9\u5305\u6d41\u91cf\u5171\u6709,\u6d41\u91cf\u5305\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171,\u5957\u9910\u6570\u636e\u6d41\u91cf\u5171\u6709,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u52a0\u6cb9\u5305\u5171,\u4e0a\u7f51\u7701\u5185\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u53ef\u4eab\u53d7,\u4e0a\u7f51\u65f6\u957f\u5171\u6709,\u5305\u542b\u7684\u6d41\u91cf\u4e3a,\u56fd\u5185GPRS\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5f53\u6708\u7701\u5185\u901a\u7528\u6d41\u91cf\u5171,\u5171\u6709\u7701\u5185\u901a\u7528\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,3G\u6d41\u91cf\u5171\u6709", "", ",") + "", "deft"});
		ruleMap.put("k_taocan", new String[] {isvm(sms, "\u672c\u6708\u5957\u9910\u603b\u5171\u5305\u542b,\u672c\u6708\u5957\u9910\u5185\u6d41\u91cf,\u672c\u6708\u83b7\u8d60\u53ca\u5957\u9910,\u5957\u9910\u5185\u514d\u8d39\u6d41\u91cf\u5269\u4f59,\u5957\u9910\u7d2f\u79ef\u6d41\u91cf,\u60a8\u5df2\u4f7f\u7528\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5957\u9910\u6d41\u91cf,\u5957\u9910\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5185\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5916\u6d41\u91cf\u4f7f\u7528,\u666e\u901a\u7c7b\u6d41\u91cf\u5957\u9910,\u6570\u636e\u6d41\u91cf\u5957\u9910\u5269\u4f59\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5185\u603b\u6d41\u91cf,\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u5df2\u7528\u5b8c,\u672c\u6708\u6d41\u91cf\u5957\u9910\u5185,\u5957\u9910\u5185\u5269\u4f59\u65f6\u957f,\u5305\u6d41\u91cf\u5957\u9910,\u5957\u9910\u5185\u8d60\u9001\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u5957\u9910\u4e3a,\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u672c\u6708\u6d41\u91cf\u5957\u9910,\u60a8\u672c\u6708\u5404\u7c7b\u5957\u9910\u5305\u542b,\u60a8\u5957\u9910\u4e2d\u5305\u542b,\u672c\u6708\u4e3b\u5957\u9910\u5305\u542b,\u6570\u636e\u6d41\u91cf\u672c\u6708\u5305\u542b,\u901a\u7528\u7c7b\u6d41\u91cf\u5957\u9910,\u672c\u6708\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5957\u9910,\u5957\u9910\u5305\u542b\u6570\u636e\u6d41\u91cf,\u6b64\u5957\u9910\u542b,\u672c\u6708\u5957\u9910\u5185\u7684\u6d41\u91cf,\u5957\u9910\u5305\u542b\u6d41\u91cf,\u53e0\u52a0\u5957\u9910\u5269\u4f59\u6d41\u91cf,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u5305\u542b\u6570\u636e\u6d41\u91cf,\u5957\u9910\u5185\u5269\u4f59\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u5e10\u671f\u5957\u9910\u4e2d\u5305\u542b,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5185\u6d41\u91cf\u5269\u4f59,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5269\u4f59,\u624b\u673a\u4e0a\u7f51\u5957\u9910", "", ",") + "", "deft"});
		ruleMap.put("k_yishiyong", new String[] {isvm(sms, "\u5df2\u4f7f\u7528\u6d41\u91cf,\u5df2\u4f7f\u7528\u56fd\u5185\u4e0a\u7f51\u6d41\u91cf,\u5df2\u7ecf\u4f7f\u7528\u6d41\u91cf,\u672c\u6708\u5df2\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf,\u60a8\u672c\u6708\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u65e5\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5df2\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf,\u5f53\u6708\u5df2\u7528\u6d41\u91cf,\u5df2\u4ea7\u751f\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u5df2\u4f7f\u7528\u6d41\u91cf\u603b\u548c,\u5957\u9910\u5185\u5df2\u4f7f\u7528,\u514d\u8d39\u6d41\u91cf\uff1a\u5df2\u4f7f\u7528,\u5957\u9910\u5185\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5df2\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5df2\u7ecf\u4f7f\u7528\u6570\u636e\u6d41\u91cf,\u5df2\u4f7f\u7528\u56fd\u5185\u624b\u673a\u6d41\u91cf,\u4e0a\u6708\u5b9e\u9645\u4f7f\u7528\u5957\u9910\u6d41\u91cf,\u5df2\u7ecf\u4f7f\u7528\u65e0\u7ebf\u4e0a\u7f51,\u5df2\u4f7f\u7528\u56fd\u5185\u6570\u636e,\u56fd\u5185\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528,\u6d41\u91cf\u5df2\u8fbe\u5230,\u5df2\u4f7f\u7528\u7684\u56fd\u5185\u6d41\u91cf,\u5df2\u4f7f\u7528\u79fb\u52a8\u6d41\u91cf\u6570\u636e,\u56fd\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf\u5df2\u7528,\u672c\u6708\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf,\u5f53\u6708\u5957\u9910\u5185\u6d41\u91cf\u5df2\u7528,\u672c\u6708\u5df2\u4f7f\u7528\u514d\u8d39\u4e0a\u7f51,\u60a8\u5df2\u4f7f\u7528\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5df2\u4f7f\u7528\u7684\u6d41\u91cf,\u5957\u9910\u5916\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u672c\u53f7\u7801\u672c\u6708\u5df2\u7ecf\u4f7f\u7528,\u5f53\u6708\u5df2\u4f7f\u7528\u6570\u636e\u6d41\u91cf,\u5df2\u4ea7\u751f\u79fb\u52a8\u6570\u636e,\u5957\u9910\u5916\u5df2\u4f7f\u7528\u7684\u6d41\u91cf,\u76ee\u524d\u5df2\u4f7f\u7528,\u624b\u673a\u6d41\u91cf\u4f7f\u7528,\u7701\u5185\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528,\u60a8\u56fd\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5df2\u4f7f\u7528\u56fd\u51852G,\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c\u6bd5,\u5171\u4f7f\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_yishiyong2", new String[] {isvm(sms, "\u60a8\u672c\u6708\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u4e3a,\u672c\u6708\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u7684\u4e0a\u7f51\u6d41\u91cf\u5df2\u4f7f\u7528,\u672c\u6708\u7684\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5df2\u4f7f\u7528,\u8d60\u9001\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u7684\u4e0a\u7f51\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u672c\u6708\u5df2\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5f53\u6708\u5df2\u4f7f\u7528\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u7701\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u5e38\u7528\u6d41\u91cf\u5df2\u7528", "", ",") + "", "deft"});
		ruleMap.put("k_shengyu", new String[] {isvm(sms, "\u514d\u8d39\u8d44\u6e90\u5269\u4f59\u91cf\u4e3a,\u6708\u5269\u4f59\u624b\u673a\u6d41\u91cf,\u52a0\u6cb9\u5305\u5171\u8ba1\u5269\u4f59,\u6570\u636e\u6d41\u91cf\u5269\u4f59,\u5269\u4f59\u6d41\u91cf\u4e0d\u8db3,\u6d41\u91cf\u5df2\u7ecf\u7528\u5b8c,\u5269\u4f59\u6d41\u91cf\u5df2\u4e0d\u8db3,\u5269\u4f59\u6d41\u91cf\u5df2\u7ecf\u4e0d\u8db3,\u6d41\u91cf\u5df2\u7528\u5b8c,\u6d41\u91cf\u5df2\u7ecf\u4f7f\u7528\u5b8c\u6bd5,\u5df2\u7ecf\u4e0d\u8db3,\u6d41\u91cf\u5df2\u8d85\u51fa,\u6d41\u91cf\u8d39\u5df2\u8d85\u51fa,\u8d85\u51fa\u5957\u9910,\u5c1a\u672a\u4f7f\u7528,\u6d41\u91cf\u5269\u4f59\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u5df2\u4e0d\u8db3,\u5269\u4f59\u6d41\u91cf\u8fd8\u6709,\u6708\u5269\u4f59GPRS\u6d41\u91cf,\u5269\u4f59\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u5269\u4f59\u4e0a\u7f51\u6d41\u91cf\u5df2\u4e0d\u8db3,\u4e0a\u7f51\u6d41\u91cf\u5c1a\u672a\u7528\u5b8c,\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5df2\u4e0d\u8db3,\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c,\u5269\u4f59\u6d41\u91cf\u7ea6,\u60a8\u6d88\u8017\u7684\u6d41\u91cf\u5df2\u8d85\u8fc7,\u5269\u4f59\u6d41\u91cf\u5df2\u7528,\u5957\u9910\u5269\u4f59\u6d41\u91cf,\u5269\u4f59\u6d41\u91cf\u5c11\u4e8e,\u5269\u4f59\u5957\u9910\u6d41\u91cf\u4e0d\u8db3", "", ",") + "", "deft"});//剩余字样
		ruleMap.put("k_shengyu1", new String[] {isvm(sms, "\u60a8\u7684\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf\u4e3a,\u5269\u4f59\u4e2a\u4eba\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_zongliuliang", new String[] {isvm(sms, "\u60a8\u672c\u6708\u5957\u9910\u603b\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u603b\u6d41\u91cf,\u53ef\u7528\u603b\u6d41\u91cf,\u56fd\u5185\u6d41\u91cf\u603b\u548c,\u603b\u4f7f\u7528\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u603b\u8ba1,\u5957\u9910\u6d41\u91cf\u603b\u5171,\u672c\u6708\u6d41\u91cf\u5408\u8ba1,\u5957\u9910\u5185\u6d41\u91cf\u5408\u8ba1,\u6570\u636e\u6d41\u91cf\u5408\u8ba1,\u7701\u5185\u6d41\u91cf\u6570\u636e\u6d41\u91cf\u5171\u6709,\u514d\u8d39\u6d41\u91cf\u6570\u603b\u8ba1,\u5957\u9910\u53ef\u7528\u6d41\u91cf,\u7701\u5185\u6d41\u91cf\u7701\u5185GPRS\u6d41\u91cf\u5171\u6709,\u56fd\u5185\u6d41\u91cf\u6570\u636e\u6d41\u91cf\u5171\u6709,\u56fd\u5185\u6d41\u91cf\u56fd\u5185GPRS\u6d41\u91cf\u5171\u6709,\u5305\u6708\u5957\u9910\u603b\u6d41\u91cf,\u5982\u4e0b\uff1a\u6570\u636e\u6d41\u91cf\u5171,\u6570\u636e\u6d41\u91cf\u5171\u6709,\u79fb\u52a8\u6570\u636e\u5957\u9910\u5171,\u5f53\u6708\u53ef\u7528\u6d41\u91cf\u5171,\u56fd\u5185GPRS\u6d41\u91cf\u5171\u6709,\u5b9e\u9645\u4f7f\u7528\u603b\u6d41\u91cf", "", ",") + "", "deft"});//总流量
		ruleMap.put("k_zengsong", new String[] {isvm(sms, "\u5e94\u8d60\u9001\u6d41\u91cf,\u8d26\u671f\u4f18\u60e0,\u60a8\u672c\u6708\u624b\u673a\u4e0a\u7f51\u4f18\u60e0\u4f7f\u7528\u60c5\u51b5,\u5c06\u4e3a\u60a8\u8d60\u9001,\u5df2\u83b7\u8d60,\u6bcf\u6708\u8d60\u9001\u60a8,\u53ca\u83b7\u8d60\u6d41\u91cf,\u79fb\u52a8\u73b0\u8d60\u9001\u60a8,\u672c\u6708\u8d60\u9001\u60a8,\u6d41\u91cf\u7ea2\u5305,\u7279\u8d60\u9001\u60a8,\u8fde\u7eed\u8d60\u9001,\u5df2\u8d60\u9001\u60a8\u7701\u5185,\u79fb\u52a8\u4e3a\u60a8\u8d60\u9001,\u5df2\u514d\u8d39\u8d60\u9001\u60a8,\u8d60\u9001\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u79fb\u52a8\u8d60\u9001\u60a8\u7684,\u6708\u7ed3\u8d60\u9001,\u60a8\u672c\u6708\u83b7\u8d60,\u8d60\u9001\u672c\u5730\u901a\u7528\u6d41\u91cf,\u73b0\u8d60\u9001\u60a8", "", ",") + "", "deft"});//赠送字样
		ruleMap.put("k_zengsong1", new String[] {isvm(sms, "\u5df2\u8d85\u51fa\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u60a8\u7684\u6bcf\u6708\u8d60\u9001,\u5176\u4e2d\u5165\u7f51\u5f53\u6708\u8d60\u9001", "", ",") + "", "deft"});//赠送字样
		ruleMap.put("k_shichang", new String[] {isvm(sms, "\u5269\u4f59\u4e0a\u7f51\u65f6\u957f\u8fd8\u6709", "", ",") + "", "deft"});//剩余字样；
		ruleMap.put("k_mianfei", new String[] {isvm(sms, "\u514d\u8d39\u4e0a\u7f51\u6d41\u91cf,\u514d\u8d39\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u514d\u8d39\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u53ef\u7528\u514d\u8d39\u6d41\u91cf,\u514d\u8d39\u4f18\u60e0\u5c06\u514d\u8d39\u5ef6\u7eed,\u514d\u8d390G\u4e13\u533a\u6d41\u91cf,\u5957\u9910\u5305\u542b\u514d\u8d39\u6d41\u91cf,\u5957\u9910\u5185\u7684\u514d\u8d39\u6d41\u91cf,\u514d\u8d39WLAN\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});//分类 免费；包含字样
		ruleMap.put("k_tong", new String[] {isvm(sms, "\u901a\u7528\u6d41\u91cf", "", ",") + "", "deft"});//通用字样
		ruleMap.put("k_yiliang1", new String[] {isvm(sms, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_special", new String[] {isvm(sms, ":\u603b\uff0c,\u4f59", "", ",") + "", "deft"});
		ruleMap.put("k_shixi", new String[] {isvm(sms, "\u5b9e\u9645\u4f7f\u7528\u603b\u6d41\u91cf", "", ",") + "", "deft"});//分类 实际使用总流量
		ruleMap.put("k_xiangqing", new String[] {isvm(sms, "\u624b\u673a\u4e0a\u7f51\u63d0\u9192,\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5,\u4e0a\u7f51\u4f7f\u7528\u8be6\u60c5,\u6d41\u91cf\u8be6\u60c5", "", ",") + "", "deft"});//分类 上网使用详情
		ruleMap.put("k_xianshi", new String[] {isvm(sms, "\u95f2\u65f6\u4f18\u60e0\u5305\u6d41\u91cf,\u672c\u6708\u95f2\u65f6\u6d41\u91cf,\u95f2\u65f6\u6d41\u91cf\u5957\u9910,\u95f2\u65f6\u8ba1\u8d39\u6d41\u91cf,\u95f2\u65f6\u6d41\u91cf,\u672c\u6708\u95f2\u65f6\u65f6\u6bb5,\u56fd\u5185\u95f2\u65f6\u6d41\u91cf\uff08\u4ec5\u9650,\u7701\u5185\u624b\u673a\u95f2\u65f6\u6d41\u91cf,G\u95f2\u65f6\u6d41\u91cf,\u95f2\u65f6\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u7701\u5185\u95f2\u65f6", "", ",") + "", "deft"});//分类 闲时流量
		ruleMap.put("k_gong", new String[] {isvm(sms, "\u5305\u6708\u6d41\u91cf\u5171,\u60a8\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u60a8\u672c\u6708\u5957\u9910\u603b\u5171\u5305\u542b", "", ",") + "", "deft"});//共字样
		ruleMap.put("k_yemao", new String[] {isvm(sms, "\u60a8\u7528\u7684\u591c\u732b\u6d41\u91cf\u5305", "", ",") + "", "deft"});//夜猫
		ruleMap.put("k_baohan", new String[] {isvm(sms, "\u5957\u9910\u4e2d\u542b\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});//包含
		ruleMap.put("k_yiyong2", new String[] {isvm(sms, "\u5957\u9910\u5df2\u4f7f\u7528,\u6d41\u91cf\u5df2\u4f7f\u7528,\u6d41\u91cf\u5df1\u4f7f\u7528", "", ",") + "", "deft"});//已使用
		ruleMap.put("k_bao", new String[] {isvm(sms, "\u5305\u6708\u6d41\u91cf,\u5143\u5305\u56fd\u5185,\u4e13\u5c5e\u53e0\u52a0\u5305,\u6d41\u91cf\u53e0\u52a0\u5305,\u8ba2\u8d2d\u7684\u6d41\u91cf\u5957\u9910\u5305,\u4e13\u5c5e\u6d41\u91cf\u5305\u5171\u6709,1\u5929\u9650\u65f6\u4f18\u60e0\u5305,\u7701\u5185\u6d41\u91cf\u5b63\u5ea6\u5305,\u5143\u5957\u9910\u4fc3\u9500\u5305,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5305)\u5171,\u7701\u5185\u6d41\u91cf\u7ea2\u5305,\u6d41\u91cf\u4f18\u60e0\u5305", "", ",") + "", "deft"});//包
		ruleMap.put("k_yongwan", new String[] {isvm(sms, "\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf\u5df2\u7528\u5c3d,\u6d88\u8017\u7684\u6d41\u91cf\u5df2\u8d85\u8fc7,\u5957\u9910\u5185\u5269\u4f59\u6d41\u91cf\u5df2\u7ecf\u4e0d\u8db3,\u5269\u4f59\u6d41\u91cf\u5df2\u7528\u5b8c,\u5957\u9910\u6d41\u91cf\u5df2\u7528\u5b8c,\u5269\u4f59\u5957\u9910\u6d41\u91cf\u4e0d\u8db3,\u60a8\u7684\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c,\u60a8\u7684\u5957\u9910\u6d41\u91cf\u5df2\u4e0d\u8db3,\u5957\u9910\u5185\u7701\u5185\u6570\u636e\u6d41\u91cf\u5df2\u7ecf\u7528\u5b8c,\u60a8\u7684\u5957\u9910\u6d41\u91cf\u5373\u5c06\u4f7f\u7528\u5b8c,\u672c\u5730\u6570\u636e\u6d41\u91cf\u5df2\u7528\u5c3d,\u95f2\u65f6\u6570\u636e\u6d41\u91cf\u5df2\u7528\u5c3d,\u901a\u7528\u6d41\u91cf\u5df2\u7528\u5b8c,\u5df2\u7ecf\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf", "", ",") + "", "deft"});//用完
		ruleMap.put("k_yongwan1", new String[] {isvm(sms, "\u672c\u6708\u5957\u9910\u5185\u56fd\u5185\u6d41\u91cf\u5df1\u7528\u5b8c,\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c,\u60a8\u7684\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u5df2\u7528\u5b8c,\u5df1\u4f7f\u7528\u5b8c", "", ",") + "", "deft"});//已用完
		ruleMap.put("k_muqian", new String[] {isvm(sms, "\u60a8\u76ee\u524d\u6240\u7528\u7684\u4e0a\u7f51\u5957\u9910\u6709", "", ",") + "", "deft"});//目前所用
		ruleMap.put("k_gongxiang", new String[] {isvm(sms, "\u5305\u542b\u5bb6\u5ead\u6210\u5458\u5171\u4eab\u6d41\u91cf,\u6240\u5728\u7684\u5171\u4eab\u6d41\u91cf\u7fa4\u7ec4", "", ",") + "", "deft"});//共享
		ruleMap.put("k_tixing", new String[] {isvm(sms, "\u6d41\u91cf\u63d0\u9192,\u4e0a\u7f51\u5b9e\u65f6\u63d0\u9192,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u67e5\u8be2\u670d\u52a1,GPRS\u6d41\u91cf\u67e5\u8be2\u670d\u52a1,\u4e0a\u7f51\u5b9a\u671f\u63d0\u9192,\u624b\u673a\u4e0a\u7f51\u63d0\u9192,\u6d41\u91cf\u8d85\u91cf\u63d0\u9192,\u65b0\u6625\u4e0a\u7f51\u5361", "", ",") + "", "deft"});//提醒
		ruleMap.put("k_zhangqi", new String[] {isvm(sms, "\u60a8\u672c\u8d26\u671f,\u60a8\u4e0a\u8d26\u671f,\u60a8\u672c\u5e10\u671f", "", ",") + "", "deft"});//本帐期
		ruleMap.put("k_qita", new String[] {isvm(sms, "\u4e13\u5c5e\u53e0\u52a0\u5305,\u4e0a\u7f51\u53e0\u52a0\u5305,\u624b\u673a\u4e0a\u7f51\u5957\u9910,GPRS\u5957\u9910,\u56fd\u5185\u624b\u673a\u6d41\u91cf,\u7701\u5185\u624b\u673a\u6d41\u91cf,\u4e0a\u7f51\u6570\u636e\u6d41\u91cf\u4e3a,\u60a8\u4f7f\u7528\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u56fd\u5185\u4e0a\u7f51\u6570\u636e\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u8ba1\u8d39\u6d41\u91cf,\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf,\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u514d\u8d39\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5df2\u4ea7\u751f\u624b\u673a\u4e0a\u7f51,\u7684\u5957\u9910\u6d41\u91cf,\u5957\u9910\u5185\u7701\u51852G/3G\u6d41\u91cf,\u56fd\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u7d2f\u8ba1,GPRS\u6570\u636e\u6d41\u91cf\u5957\u9910,\u56fd\u5185\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u5143\u53e0\u52a0\u5305\u6709,\u53e0\u52a0\u5305\u3002,\u4ea7\u751f\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u6d41\u91cf\u4f7f\u7528\u8be6\u60c5\u5982\u4e0b,\u8be6\u7ec6\u5982\u4e0b", "", ",") + "", "deft"});
		ruleMap.put("k_qita1", new String[] {isvm(sms, "\u672c\u6708\u4ea7\u751f\u6d41\u91cf\u5df2\u8d85\u51fa\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u4ea7\u751f\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u8fbe,\u60a8\u5df2\u5f00\u901a\u7684\u6d41\u91cf\u60c5\u51b5,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u8d44\u8d39,\u5df2\u4ea7\u751f\u5957\u9910\u5916\u8ba1\u8d39\u6d41\u91cf,\u5957\u9910\u5916\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_one", new String[] {isvm(sms, "\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171\u6709,\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u4e3a,\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171,\u5957\u9910\u5185\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u8d26\u671f\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5957\u9910\u4e2d\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u6708\u5957\u9910\u5305\u542b\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171,\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf\u4e3a,\u5957\u9910\u5305\u542b\u7684\u6570\u636e\u6d41\u91cf\u5171\u6709,\u672c\u6708\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		ruleMap.put("k_chaochu", new String[] {isvm(sms, "\u8d85\u51fa\u90e8\u52060.0005\u5143/KB\u5957\u9910\u6570\u636e\u6d41\u91cf\u5171\u6709,\u5957\u9910\u5916\u4e0a\u7f51\u8d39\u7528,\u624b\u673a\u6d41\u91cf\u5df2\u8d85\u51fa,\u5df2\u4ea7\u751f\u5957\u9910\u5916\u6d41\u91cf\u8d39\u7528,\u5df2\u4ea7\u751f\u4e0a\u7f51\u6d41\u91cf,\u4e0a\u7f51\u5df2\u4ea7\u751f\u6d41\u91cf,\u6ca1\u6709\u8ba2\u8d2d\u6570\u636e\u6d41\u91cf,\u4f7f\u7528\u5df2\u8d85\u8fc7,\u8d85\u51fa\u5957\u9910\u6d41\u91cf\u5c06\u6309,\u5df2\u8d85\u51fa\u5957\u9910\u6d41\u91cf,\u4f7f\u7528\u7684\u4e0a\u7f51\u6d41\u91cf\u5df1\u8fbe,\u5df2\u7ecf\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u5df2\u8d85\u51fa\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u8d39\u7528\u5df2\u8fbe,\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u8d39,\u6708\u7684\u5957\u9910\u5916\u6d41\u91cf,\u624b\u673a\u6d41\u91cf\u5df2\u8fbe", "", ",") + "", "deft"});
		ruleMap.put("k_chaochu1", new String[] {isvm(sms, "\u8d85\u51fa\u90e8\u5206\u4e3a,\u672c\u6708\u4ea7\u751f\u6d41\u91cf\u5df2\u8d85\u51fa,\u5df2\u7ecf\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u5df2\u7ecf\u4e0d\u8db3,\u8d85\u51fa\u53ef\u9009\u5305\u6240\u5305\u542b\u6d41\u91cf\u540e,\u672c\u6708\u6570\u636e\u6d41\u91cf\u8d39\u5df2\u8d85\u51fa,\u8d85\u51fa\u5957\u9910\u7684\u6d41\u91cf\u5c06\u6309,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u6d41\u91cf,\u8d85\u51fa\u5957\u9910\u6d41\u91cf\u6309,\u5176\u4e2d\u5957\u9910\u5185\u6d41\u91cf", "", ",") + "", "deft"});//超出
		ruleMap.put("k_chaochu2", new String[] {isvm(sms, "\u672c\u6708\u4f7f\u7528\u7684\u8d85\u5957\u9910\u6570\u636e\u6d41\u91cf\u5df2\u8fbe,\u672c\u6708\u8d85\u51fa\u5957\u9910\u5916\u4f7f\u7528\u7684\u6d41\u91cf\u5df2\u8fbe,\u672c\u6708\u7684\u5957\u9910\u5916\u6d41\u91cf\u4f7f\u7528\u5df2\u8d85\u8fc7,\u5df2\u8d85\u51fa\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf", "", ",") + "", "deft"});//超出
		ruleMap.put("k_chaochu3", new String[] {isvm(sms, "\u8d85\u51fa", "", ",") + "", "deft"});//超出
		ruleMap.put("k_zhuan1", new String[] {isvm(sms, "\u7ed3\u8f6c", "", ",") + "", "deft"});//结转
		ruleMap.put("k_changyong", new String[] {isvm(sms, "\u5e38\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_gongyou1", new String[] {isvm(sms, "\u6d41\u91cf\u5171\u6709", "", ",") + "", "deft"});
		ruleMap.put("k_dadao", new String[] {isvm(sms, "\u5c06\u8fbe\u5230", "", ",") + "", "deft"});
		ruleMap.put("k_yongwan2", new String[] {isvm(sms, "\u6d41\u91cf\u5df2\u7528\u5b8c", "", ",") + "", "deft"});
		ruleMap.put("k_liangyu", new String[] {isvm(sms, "4G\u6d41\u91cf\u4f59", "", ",") + "", "deft"});
		ruleMap.put("k_yu1", new String[] {isvm(sms, "\u6d41\u91cf\u4f59", "", ",") + "", "deft"});
		ruleMap.put("k_lianghe", new String[] {isvm(sms, "\u6d41\u91cf\u603b\u548c", "", ",") + "", "deft"});
		ruleMap.put("k_haiyou", new String[] {isvm(sms, "\u5269\u4f59\u6d41\u91cf\u8fd8\u6709", "", ",") + "", "deft"});
		ruleMap.put("k_jiezhuanliu", new String[] {isvm(sms, "\u6d41\u91cf\u7ed3\u8f6c,\u7ed3\u8f6c\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_kaitong", new String[] {isvm(sms, "\u60a8\u5df2\u5f00\u901a\u7684\u6d41\u91cf\u60c5\u51b5", "", ",") + "", "deft"});
		ruleMap.put("k_chansheng", new String[] {isvm(sms, "\u672c\u6708\u5df2\u4ea7\u751f\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u672c\u6708\u7d2f\u79ef\u4ea7\u751f\u4e86,\u672c\u6708\u5df2\u7d2f\u79ef\u4ea7\u751f\u4e86", "", ",") + "", "deft"});
		ruleMap.put("k_wuxian", new String[] {isvm(sms, "\u5957\u9910\u5185\u666e\u901a\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf\u5171,\u4e13\u7528\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf\u5171,\u968f\u610f\u73a9\u65e0\u7ebf\u4e0a\u7f51\u6d41\u91cf\u5171", "", ",") + "", "deft"});
		ruleMap.put("k_zonghe", new String[] {isvm(sms, "\u5408\u8ba1\u5171\u6709,\u79fb\u52a8\u6570\u636e\u8ba1\u8d39\u6d41\u91cf\u5408\u8ba1,\u60a8\u672c\u6708\u8ba2\u8d2d\u7684\u4e0a\u7f51\u6d41\u91cf\u5171,\u4f7f\u7528\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u603b\u548c\u4e3a,\u5df2\u4f7f\u7528\u7684GPRS\u6d41\u91cf\u603b\u548c\u4e3a,\u5171\u8ba1\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u5171\u8ba1\u4f7f\u7528GPRS\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_benyue", new String[] {isvm(sms, "\u60a8\u672c\u6708\u5957\u9910\u5185\u542b\u56fd\u5185\u6570\u636e\u6d41\u91cf,\u5f53\u6708\u622a\u81f3\u4eca\u65e5,\u6bcf\u6708\u5305\u542b\u4e0a\u7f51\u6d41\u91cf,\u60a8\u5f53\u6708\u624b\u673a\u6d41\u91cf\u5171,\u672c\u6708\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u60a8\u672c\u6708\u4e0a\u7f51\u5957\u9910,\u60a8\u672c\u6708\u622a\u81f3,\u60a8\u672c\u6708\u5957\u9910\u5185\u56fd\u5185\u6d41\u91cf,\u60a8\u672c\u6708\u56fd\u51852/3/4G\u6d41\u91cf,\u60a8\u672c\u6708\u65e0\u7ebf\u4e0a\u7f51,\u60a8\u672c\u6708\u65b0\u5165\u7f51\u7528\u6237,\u60a8\u672c\u6708\u5957\u9910\u5185\u56fd\u5185\u6570\u636e\u6d41\u91cf,\u672c\u6708\u7d2f\u8ba1\u4f7f\u7528\u514d\u8d39\u6d41\u91cf,\u60a8\u672c\u6708\u4f7f\u7528\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf\u6709,\u60a8\u672c\u6708\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,G\u6d41\u91cf\u5957\u9910\u56fd\u5185,\u5143\u6d41\u91cf\u53e0\u52a0\u5305\u56fd\u5185,\u672c\u6708\u5df2\u4f7f\u7528\u56fd\u5185\u624b\u673a\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf\u5171", "", ",") + "", "deft"});
		ruleMap.put("k_mianfeiyu", new String[] {isvm(sms, "\u514d\u8d39\u8d44\u6e90\u51cf\u514d\u7701\u5185\u4e0a\u7f51\u6d41\u91cf\u8fd8\u5269\u4f59,\u8d60\u9001\u7701\u5185\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u8fd8\u5269\u4f59,\u514d\u8d39\u8d44\u6e90\u51cf\u514d\u7701\u5185\u4e0a\u7f51\u6d41\u91cf\u5269\u4f59,\u514d\u8d39WLAN\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_benyueysy", new String[] {isvm(sms, "\u672c\u6708\u60a8\u5df2\u4f7f\u7528\u6d41\u91cf,\u4e0a\u7f51\u6d41\u91cf\u5957\u9910\u4f7f\u7528\u5df2\u8d85\u8fc7\u4e86", "", ",") + "", "deft"});
		ruleMap.put("k_dangqian", new String[] {isvm(sms, "\u5f53\u524d\u8ba1\u8d39\u6708\u5269\u4f59\u6d41\u91cf,\u5f53\u524d\u6708\u5269\u4f59,\u622a\u6b62\u5f53\u524d\u5df2\u4f7f\u7528,\u5f53\u6708\u7701\u5185\u95f2\u65f6\u6d41\u91cf\u5171,\u5f53\u524d\u6d41\u91cf\u4f7f\u7528\u91cf,\u5f53\u524d\u5df2\u4f7f\u7528\u7684GPRS\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_chengdu", new String[] {isvm(sms, "\u5df2\u8fbe\u5230\u5957\u9910\u5305\u542b\u6d41\u91cf,\u5df2\u63a5\u8fd1\u5957\u9910\u8d60\u9001\u6d41\u91cf,\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c\u6bd5,\u6d41\u91cf\u5df2\u4f7f\u7528\u5b8c", "", ",") + "", "deft"});
		ruleMap.put("k_shengnei", new String[] {isvm(sms, "\u7701\u5185\u4f7f\u7528\u7684\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u7701\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u7684\u7701\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,\u5171\u4f7f\u7528\u7701\u5185\u4e0a\u7f51\u6d41\u91cf,\u4e2d\u5305\u542b\u7701\u5185\u6d41\u91cf\u4e3a,\u4e0a\u7f51\u4f34\u4fa3\u7701\u5185\u6d41\u91cf,\u7701\u5185\u6d41\u91cf\uff08\u8d85\u51fa\u540e,\u5269\u4f59\u4e2a\u4eba\u6d41\u91cf\uff1a\u7701\u5185", "", ",") + "", "deft"});
		ruleMap.put("k_guonei", new String[] {isvm(sms, "\u60a8\u7684\u56fd\u5185\u4e0a\u7f51\u5957\u9910\u6d41\u91cf,\u5176\u4e2d\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u56fd\u5185,\u672c\u6708\u56fd\u5185\u5957\u9910\u6d41\u91cf\u5df2\u4f7f\u7528,\u56fd\u5185\u6d41\u91cf\u5957\u9910\u5171\u5305\u542b\u6d41\u91cf,\u60a8\u7684\u56fd\u5185\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528,\u672c\u6708\u53ef\u4eab\u53d7\u56fd\u5185\u6570\u636e\u6d41\u91cf,\u6570\u636e\u6d41\u91cf\u5957\u9910\u5305\u542b\u56fd\u5185\u6d41\u91cf,\u56fd\u5185\u6570\u636e\u6d41\u91cf\u53ef\u4eab\u53d7,\u5168\u7f51\u5168\u56fd\u6d41\u91cf,\u56fd\u5185\u6d41\u91cf\u5269\u4f59", "", ",") + "", "deft"});
		ruleMap.put("k_guonei2", new String[] {isvm(sms, "\u5df2\u4ea7\u751f\u79fb\u52a8\u6570\u636e\u56fd\u5185\u8ba1\u8d39\u6d41\u91cf,\u672c\u6708\u56fd\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5305\u56fd\u5185\u6d41\u91cf,\u56fd\u5185\u79fb\u52a8\u6570\u636e\u4e0a\u7f51\u6d41\u91cf,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5957\u9910\u56fd\u5185,\u5957\u9910\u5305\u542b\u56fd\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_guonei3", new String[] {isvm(sms, "\u56fd\u5185", "", ",") + "", "deft"});
		ruleMap.put("k_yiju", new String[] {isvm(sms, "\u672c\u6708\u79fb\u52a8\u6570\u636e", "", ",") + "", "deft"});
		ruleMap.put("k_dangsheng", new String[] {isvm(sms, "\u5f53\u524d\u5957\u9910\u5269\u4f59", "", ",") + "", "deft"});
		ruleMap.put("k_gexiang", new String[] {isvm(sms, "\u5404\u9879\u6d41\u91cf\u5957\u9910", "", ",") + "", "deft"});
		ruleMap.put("k_yiyong1", new String[] {isvm(sms, "\u5df2\u4f7f\u7528\u5b8c,\u5df2\u7528\u5b8c", "", ",") + "", "deft"});
		ruleMap.put("k_xuanze", new String[] {isvm(sms, "\u611f\u8c22\u60a8\u9009\u62e9,\u6b63\u5728\u4f7f\u7528,\u60a8\u5b9a\u5236\u7684", "", ",") + "", "deft"});
		ruleMap.put("k_diejia", new String[] {isvm(sms, "\u53e0\u52a0\u5957\u9910\u5269\u4f59\u6d41\u91cf\u4e0d\u8db3", "", ",") + "", "deft"});
		ruleMap.put("k_zhuanshu", new String[] {isvm(sms, "\u56e0\u5269\u4f59\u6d41\u91cf\u53ef\u80fd\u5305\u542b\u4e13\u5c5e\u6d41\u91cf,\u4e13\u7528\u578b\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_zhutaocan", new String[] {isvm(sms, "\u60a8\u672c\u6708\u4e3b\u5957\u9910\u5305\u542b\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_fei", new String[] {isvm(sms, "\u6d41\u91cf\u8d39\u5171\u8ba1", "", ",") + "", "deft"});
		ruleMap.put("k_liangwei", new String[] {isvm(sms, "\u5171\u542b\u6d41\u91cf\u4e3a", "", ",") + "", "deft"});
		ruleMap.put("k_shiduan", new String[] {isvm(sms, "\u5168\u65f6\u6bb5\u6d41\u91cf\u5171", "", ",") + "", "deft"});
		ruleMap.put("k_dinggou", new String[] {isvm(sms, "\u60a8\u8ba2\u8d2d\u7684\u6d41\u91cf\u5957\u9910\u5305,\u672a\u8ba2\u8d2d\u5957\u9910\u5305\u6216\u52a0\u6cb9\u5305\u524d\u4ea7\u751f", "", ",") + "", "deft"});
		ruleMap.put("k_cannei", new String[] {isvm(sms, "\u60a8\u5957\u9910\u5185\u4e0a\u7f51\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_jiayou", new String[] {isvm(sms, "\u5143\u6d41\u91cf\u52a0\u6cb9\u5305,\u4e13\u533a\u5b9a\u5411\u6d41\u91cf\u5305,\u81ea\u52a8\u52a0\u6cb9\u5305\u5957\u9910\u6d41\u91cf,\u81ea\u52a8\u52a0\u6cb9\u5305\u6d41\u91cf\u5df2\u4f7f\u7528,\u81ea\u52a8\u52a0\u6cb9\u5305\u5df2\u751f\u6548,\u81ea\u52a8\u52a0\u6cb9\u5305\u5df2\u4f7f\u7528,\u52a0\u6cb9\u5305\u5305\u542b,\u624b\u673a\u51b2\u6d6a\u4f53\u9a8c\u5305,\u6d41\u91cf\u52a0\u6cb9\u5305\u603b\u91cf\u4e3a,\u968f\u610f\u73a9\u6d41\u91cf\u52a0\u6cb9\u5305", "", ",") + "", "deft"});
		ruleMap.put("k_wai", new String[] {isvm(sms, "\u7d2f\u8ba1\u5957\u9910\u5916\u4f7f\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_youhui", new String[] {isvm(sms, "\u5957\u9910\u5185\u5e94\u4f18\u60e0\u6d41\u91cf\u5171", "", ",") + "", "deft"});
		ruleMap.put("k_yiliang", new String[] {isvm(sms, "\u79fb\u52a8\u6d41\u91cf\u6570\u636e\u6d41\u91cf\uff1a", "", ",") + "", "deft"});
		ruleMap.put("k_songliuliang", new String[] {isvm(sms, "\u9001\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_sjshengyu", new String[] {isvm(sms, "\u5f53\u524d\u6708\u5269\u4f59\u624b\u673a\u6d41\u91cf\u7ea6,\u5f53\u524d\u6708\u5269\u4f59GPRS\u6d41\u91cf\u7ea6", "", ",") + "", "deft"});
		ruleMap.put("k_ziyuan", new String[] {isvm(sms, "\u5df2\u4f7f\u7528\u7684\u6d41\u91cf\u8d44\u6e90\u60c5\u51b5,\u672c\u6708\u7684\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u8d44\u8d39\u5957\u9910", "", ",") + "", "deft"});
		ruleMap.put("k_siG", new String[] {isvm(sms, "4G\u56fd\u5185,4G\u7701\u5185", "", ",") + "", "deft"});
		ruleMap.put("k_tiyan", new String[] {isvm(sms, "4G\u4f53\u9a8c\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		ruleMap.put("k_4G", new String[] {isvm(sms, "\u8d26\u671f4G\u624b\u673a\u4e0a\u7f51\u6d41\u91cf,\u514dGPRS4G\u6d41\u91cf,\u60a8\u76844G\u81ea\u52a8\u52a0\u6cb9\u5305,\u672c\u6708\u76844G\u5957\u9910\u4e2d\u6240\u542b,\u672c\u6708\u76844G\u6d41\u91cf\u53ef\u9009\u5305,4G\u6d41\u91cf\u53ef\u9009\u5305,4G\u7f51\u7edc\u7701\u5185\u6d41\u91cf,\u60a8\u5f53\u6708\u7701\u51854G\u6d41\u91cf\u5171,4G\u98de\u4eab", "", ",") + "", "deft"});
		ruleMap.put("k_yejian", new String[] {isvm(sms, "\u7701\u5185\u591c\u95f4\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_CM", new String[] {isvm(sms, "CMNET\u7701\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_dangyue", new String[] {isvm(sms, "\u5f53\u6708\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		ruleMap.put("k_baoyue", new String[] {isvm(sms, "\u79fb\u52a8\u5305\u6708\u6d41\u91cf\u5df2\u4f7f\u7528,\u5305\u6708\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		ruleMap.put("k_tongyong", new String[] {isvm(sms, "\u5f53\u6708\u79fb\u52a8\u6570\u636e\u901a\u7528\u6d41\u91cf\u5df2\u4f7f\u7528,\u5f53\u6708\u56fd\u5185\u901a\u7528\u6d41\u91cf\u5171,\u672c\u6708\u56fd\u5185\u901a\u7528\u6d41\u91cf\u5171,\u4e0a\u7f51\u5957\u9910\u4e2d\u7684\u901a\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_zifei", new String[] {isvm(sms, "\u5168\u7403\u901a\u8d44\u8d39\u8d60\u9001\u56fd\u5185\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_Twang", new String[] {isvm(sms, "\u7701\u5185T\u7f51\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		ruleMap.put("k_shangwang", new String[] {isvm(sms, "\u5404\u4e0a\u7f51\u5957\u9910\u60c5\u51b5\u5982\u4e0b", "", ",") + "", "deft"});
		ruleMap.put("k_shengyuliang", new String[] {isvm(sms, "\u5269\u4f59\u6d41\u91cf\u4e3a", "", ",") + "", "deft"});
		ruleMap.put("k_ruxia1", new String[] {isvm(sms, "\u5404\u9879\u5957\u9910\u7684\u51c6\u5b9e\u65f6\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b,\u622a\u81f3\u76ee\u524d\u60a8\u5404\u7c7b\u5957\u9910\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u5957\u9910\u53ca\u83b7\u8d60\u6d41\u91cf,\u51c6\u5b9e\u65f6\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u56fd\u5185\u6d41\u91cf\u60c5\u51b5\u5982\u4e0b,\u5df2\u4f7f\u7528\u7684\u8d44\u6e90\u60c5\u51b5\u5982\u4e0b,\u624b\u673a\u4e0a\u7f51\u4f7f\u7528\u8be6\u60c5\u5982\u4e0b,\u60a8\u7684\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u5f53\u524d\u5957\u9910\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u5404\u9879\u5957\u9910\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b", "", ",") + "", "deft"});
		ruleMap.put("k_qingkuang", new String[] {isvm(sms, "\u60a8\u672c\u6708\u7684GPRS\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u672c\u6708\u5df2\u4f7f\u7528GPRS\u6570\u636e\u6d41\u91cf\u60c5\u51b5,\u60a8\u672c\u6708\u7684GPRS\u6d41\u91cf\u4f7f\u7528\u8be6\u60c5\u5982\u4e0b", "", ",") + "", "deft"});
		ruleMap.put("k_weishiyong", new String[] {isvm(sms, "\u4ecd\u672a\u4f7f\u7528,\u8fd8\u5c1a\u672a\u4f7f\u7528", "", ",") + "", "deft"});
		ruleMap.put("k_xiaoyuan", new String[] {isvm(sms, "\u672c\u6708\u53ef\u7528\u7684WLAN\u6821\u56ed\u63a5\u5165\u65f6\u957f,\u4f7f\u7528\u7684WLAN\u6821\u56ed\u63a5\u5165\u65f6\u957f\u5df2\u8d85\u51fa,WLAN\u516c\u4f17\u63a5\u5165,WLAN\u7701\u5185\u63a5\u5165", "", ",") + "", "deft"});
		ruleMap.put("k_quanqiutong", new String[] {isvm(sms, "\u60a8\u8fd8\u4f7f\u7528\u4e86\u5168\u7403\u901a\u4e0a\u7f51", "", ",") + "", "deft"});
		ruleMap.put("k_qunei", new String[] {isvm(sms, "\u5c5e\u5305\u5957\u9910\u5305\u542b\u533a\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		ruleMap.put("k_baohan1", new String[] {isvm(sms, "\u5957\u9910\u5305\u542b", "", ",") + "", "deft"});
		ruleMap.put("k_shangwang1", new String[] {isvm(sms, "\u4e0a\u7f51\u6d41\u91cf", "", ",") + "", "deft"});//上网
		ruleMap.put("k_yuetaocan", new String[] {isvm(sms, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u6708\u5957\u9910", "", ",") + "", "deft"});//月套餐
		ruleMap.put("k_sheng", new String[] {isvm(sms, "\u7701\u5185,\u5b9a\u5411", "", ",") + "", "deft"});//省内
		ruleMap.put("k_jiezhi", new String[] {isvm(sms, "\u622a\u81f3,\u622a\u6b62", "", ",") + "", "deft"});//截至
		ruleMap.put("k_yidong", new String[] {isvm(sms, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});//移动数据流量
		ruleMap.put("k_yijng", new String[] {isvm(sms, "\u6d41\u91cf\u5df2\u7ecf", "", ",") + "", "deft"});//流量已经；
		ruleMap.put("k_qingling", new String[] {isvm(sms, "\u4e0a\u6708\u4e0d\u6e05\u96f6", "", ",") + "", "deft"});//上月不清零；
		ruleMap.put("k_guotong", new String[] {isvm(sms, "\u56fd\u5185\u901a\u7528", "", ",") + "", "deft"});//国内通用
		ruleMap.put("k_buzu", new String[] {isvm(sms, "\u5df2\u4e0d\u8db3,\u5c11\u4e8e", "", ",") + "", "deft"});//已不足；少于
		ruleMap.put("k_shixiao", new String[] {isvm(sms, "\u5df2\u5931\u6548", "", ",") + "", "deft"});//已失效
		ruleMap.put("k_guogogn", new String[] {isvm(sms, "\u56fd\u5185\u901a\u7528\u6d41\u91cf\u5171", "", ",") + "", "deft"});//国内通用流量共
		ruleMap.put("k_sheng1", new String[] {isvm(sms, "\u7701\u5185\u6d41\u91cf", "", ",") + "", "deft"});//省内
		ruleMap.put("k_quding", new String[] {isvm(sms, "\u4e13\u533a\u5b9a\u5411\u6d41\u91cf", "", ",") + "", "deft"});//定向流量
		ruleMap.put("k_jiezhuan", new String[] {isvm(sms, "\u56fd\u5185\u901a\u7528\u6d41\u91cf\u4e0a\u6708\u7ed3\u8f6c,\u56fd\u5185\u7ed3\u8f6c\u6d41\u91cf,\u7ed3\u8f6c\u81f3\u672c\u6708\u56fd\u5185\u901a\u7528\u6d41\u91cf,\u4e0a\u6708\u7ed3\u8f6c\u514d", "", ",") + "", "deft"});//结转
		ruleMap.put("k_yiyong", new String[] {isvm(sms, "\u672c\u6708\u5df2\u7528", "", ",") + "", "deft"});//本月已用
		ruleMap.put("k_haoma", new String[] {isvm(sms, "\u53f7\u7801", "", ",") + "", "deft"});//号码
		ruleMap.put("k_zongji", new String[] {isvm(sms, "\u603b\u8ba1", "", ",") + "", "deft"});//总计
		ruleMap.put("k_tongliang", new String[] {isvm(sms, "\u56fd\u5185\u901a\u7528\u6d41\u91cf", "", ",") + "", "deft"});//国内通用流量
		ruleMap.put("k_shangyue", new String[] {isvm(sms, "\u4e0a\u6708\u7ed3\u4f59", "", ",") + "", "deft"});//上月结余
		ruleMap.put("k_yisheng", new String[] {isvm(sms, "\u5f53\u524d\u5df2\u751f\u6548", "", ",") + "", "deft"});//当前已生效
		ruleMap.put("k_xiang", new String[] {isvm(sms, "\u5b9a\u5411\u6d41\u91cf", "", ",") + "", "deft"});//定向流量
		ruleMap.put("k_yingshang", new String[] {isvm(sms, "\u5df2\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf", "", ",") + "", "deft"});//已使用上网流量
		ruleMap.put("k_wangcan", new String[] {isvm(sms, "\u4e0a\u7f51\u5957\u9910", "", ",") + "", "deft"});//上网套餐
		ruleMap.put("k_youhui1", new String[] {isvm(sms, "\u5df2\u4f18\u60e0", "", ",") + "", "deft"});//已优惠
		ruleMap.put("k_chao", new String[] {isvm(sms, "\u8d85\u51fa", "", ",") + "", "deft"});//超出
		ruleMap.put("k_keyong", new String[] {isvm(sms, "\u5269\u4f59\u53ef\u7528", "", ",") + "", "deft"});//剩余可用
		ruleMap.put("k_yu", new String[] {isvm(sms, "\u6d41\u91cf\u5269\u4f59", "", ",") + "", "deft"});//流量剩余
		ruleMap.put("k_shiyong", new String[] {isvm(sms, "\u4f7f\u7528\u60c5\u51b5", "", ",") + "", "deft"});//使用情况
		ruleMap.put("k_benyue1", new String[] {isvm(sms, "\u672c\u6708\u4f7f\u7528,\u60a8\u4f7f\u7528\u7684\u662f", "", ",") + "", "deft"});//本月使用；您使用的是
		ruleMap.put("k_hanliuliang", new String[] {isvm(sms, "\u5305\u542b\u6d41\u91cf", "", ",") + "", "deft"});//包含流量
		ruleMap.put("k_baoshi", new String[] {isvm(sms, "\u5305\u65f6\u6bb5\u6d41\u91cf,\u672c\u5730\u6d41\u91cf", "", ",") + "", "deft"});//包时段流量；本地流量
		ruleMap.put("k_daoda", new String[] {isvm(sms, "\u5df2\u5230\u8fbe", "", ",") + "", "deft"});//已到达
		ruleMap.put("k_hanliul", new String[] {isvm(sms, "\u5957\u9910\u5305\u542b\u6d41\u91cf", "", ",") + "", "deft"});//套餐包含流量
		ruleMap.put("k_shengwlan", new String[] {isvm(sms, "\u5269\u4f59WLAN", "", ",") + "", "deft"});//剩余WLAN
		ruleMap.put("k_tong1", new String[] {isvm(sms, "\u7701\u5185\u901a\u7528\u6d41\u91cf", "", ",") + "", "deft"});//省内通用流量
		ruleMap.put("k_liangogng", new String[] {isvm(sms, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171", "", ",") + "", "deft"});//移动数据流量共
		ruleMap.put("k_xianliang", new String[] {isvm(sms, "\u95f2\u65f6\u6d41\u91cf", "", ",") + "", "deft"});//闲时流量
		ruleMap.put("k_chao1", new String[] {isvm(sms, "\u8d85\u51fa\u6d41\u91cf", "", ",") + "", "deft"});//超出流量
		ruleMap.put("k_yejian1", new String[] {isvm(sms, "\u591c\u95f4\u6d41\u91cf", "", ",") + "", "deft"});//夜间流量
		ruleMap.put("k_shengliang", new String[] {isvm(sms, "\u7701\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});//省内移动数据流量
		ruleMap.put("k_xing", new String[] {isvm(sms, "\u6d41\u91cf\u63d0\u9192", "", ",") + "", "deft"});//流量提醒
		ruleMap.put("k_zhunyong", new String[] {isvm(sms, "\u51c6\u5b9e\u65f6\u4f7f\u7528", "", ",") + "", "deft"});//准实时使用
		ruleMap.put("k_xiaofei1", new String[] {isvm(sms, "\u5b9e\u65f6\u6d88\u8d39\u60c5\u51b5", "", ",") + "", "deft"});//实时消费情况
		ruleMap.put("k_4Gng", new String[] {isvm(sms, "4G\u6d41\u91cf", "", ",") + "", "deft"});//4G流量
		ruleMap.put("k_zun", new String[] {isvm(sms, "\u5c0a\u656c\u7684", "", ",") + "", "deft"});//尊敬的
		ruleMap.put("k_youxiaoqi", new String[] {isvm(sms, "\u6709\u6548\u671f", "", ",") + "", "deft"});//有效期
		ruleMap.put("k_shuju", new String[] {isvm(sms, "\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});//数据流量
		ruleMap.put("k_yiyongwan", new String[] {isvm(sms, "\u6d41\u91cf\u5df2\u7528\u5b8c", "", ",") + "", "deft"});//流量已用完
		ruleMap.put("k_yubu", new String[] {isvm(sms, "\u5269\u4f59\u4e0d\u8db3", "", ",") + "", "deft"});//剩余不足
		ruleMap.put("k_leiji", new String[] {isvm(sms, "\u7d2f\u79ef\u6d41\u91cf", "", ",") + "", "deft"});//累积流量
		ruleMap.put("k_suiyi", new String[] {isvm(sms, "\u968f\u610f\u73a9", "", ",") + "", "deft"});//随意玩
		// Unlike its neighbours, this entry's array has a single element.
		ruleMap.put("k_yuejie", new String[] {isvm(sms, "\u4e0a\u6708\u7ed3\u8f6c,\u4e0a\u671f\u7ed3\u8f6c", "", ",") + ""});//上月结转,上期结转
		ruleMap.put("k_shuju1", new String[] {isvm(sms, "\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5df2\u4f7f\u7528,\u5df2\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});//移动数据流量已使用,已使用移动数据流量
		ruleMap.put("k_qunei1", new String[] {isvm(sms, "\u533a\u5185\u6d41\u91cf", "", ",") + "", "deft"});//区内流量
		ruleMap.put("k_taoyu", new String[] {isvm(sms, "\u5957\u9910\u5185\u6d41\u91cf\u5269\u4f59,\u4f59\u91cf\u63d0\u9192", "", ",") + "", "deft"});//套餐内流量剩余；余量提醒
		ruleMap.put("k_jiayou1", new String[] {isvm(sms, "\u52a0\u6cb9\u5305", "", ",") + "", "deft"});//加油包
		ruleMap.put("k_bendi", new String[] {isvm(sms, "\u672c\u5730\u4f7f\u7528\u7684\u6d41\u91cf", "", ",") + "", "deft"});//本地使用的流量
		ruleMap.put("k_weizhun", new String[] {isvm(sms, "\u4ee5\u6708\u7ed3\u8d26\u5355\u4e3a\u51c6", "", ",") + "", "deft"});//以月结账单为准
		ruleMap.put("k_zhiding", new String[] {isvm(sms, "\u6307\u5b9a\u65f6\u6bb5", "", ",") + "", "deft"});//指定时段
		ruleMap.put("k_geren", new String[] {isvm(sms, "\u4e2a\u4eba\u6d41\u91cf", "", ",") + "", "deft"});//个人流量
		ruleMap.put("k_shengG", new String[] {isvm(sms, "\u5269\u4f59GPRS", "", ",") + "", "deft"});//剩余GPRS
		ruleMap.put("k_4Gwang", new String[] {isvm(sms, "4G\u7f51", "", ",") + "", "deft"});//4G网

		// The main flag is checked only after the extra-text flag, so a message stopped there
		// never reaches this branch and never gets @CORP_NAME.
		String[] dealFlag = ruleMap.get("deft");
		if (dealFlag != null && "false".equals(dealFlag[0])) {
			// Sets the same literal that corp_name holds below, so both of this method's null
			// paths that write @CORP_NAME agree on the value.
			dynamicDataMap.put("@CORP_NAME", "\u4e2d\u56fd\u79fb\u52a8");
			return null;
		} else if (ParseUtilCommon.sameSceneBreak(paraMap, "02003002")) {
			// Sets "~sameSceneBreak" and returns null without setting @CORP_NAME.
			dynamicDataMap.put("~sameSceneBreak", "true");
			return null;
		}

		// Key under which the operator name is passed to cm, in the first slot of oper_avalue.
		String oper_name = "op_netflow_opname";
		String corp_name = "\u4e2d\u56fd\u79fb\u52a8";
		// Two-element array: key first, value second. The same instance is passed to every cm
		// call, so a write to it by any call would be seen by later calls.
		String[] oper_avalue = {oper_name, corp_name};
		// Passed unchanged to every template below.
		String netflowTitle = "\u4e2d\u56fd\u79fb\u52a8\u6d41\u91cf";

		// Reused by every block. Only a non-null value stops the chain, so a template that yields
		// null lets later templates run.
		Map<String, Object> tmpMap = null;
		// First template tried. Templates run strictly in source order and the first non-null cm
		// result wins. Moving a block changes which template handles a message that satisfies
		// several conditions. The codeA values are not in numeric order, so sorting the blocks by
		// code would change results.
		if (ivm(ruleMap, "k_guotong,k_gongyou,k_sheng")) {
			String codeA = "22130900";
			// Keys prefixed with "*" use the same character that is passed as the tenth argument
			// to cm. All other keys here are plain op_netflow_ names, and the prefix "op_netflow_"
			// is also passed as the seventh argument. A new key needs that prefix and, if meant to
			// be marked, the leading "*".
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "*op_netflow_f_r_4g", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			// groupArr, nameGroupArr and extraGroupArr are null in every block of this method.
			// They are named locals only so each call has the same shape.
			String[][] extraGroupArr = null;
			// The eighth argument is null here and in every call except the two templates that
			// build an updateNodeValueMap (12161159 and 12201029).
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Shares k_gongyou with the previous condition and takes a shorter key list without the
		// provincial, idle and 4g fields. It runs only if the template above returned null.
		if (ivm(ruleMap, "k_gongyou,k_tongliang")) {
			String codeA = "22130902";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// First template that also requires a match in extraRuleMap. Both ivm calls must return
		// true, and the second reads the extra-text keyword list, not ruleMap.
		if (ivm(ruleMap, "k_liangyu,k_gongyou") && ivm(extraRuleMap, "k_jiayoubao")) {
			String codeA = "22130903";
			// Unlike 22130900, op_netflow_f_r_4g is unmarked here while the provincial, idle and
			// domestic remainders are marked with "*".
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_f_r_4g", "*op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "*op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_guotong,k_gongyou,k_zun")) {
			String codeA = "22130907";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_f_r_3g", "*op_netflow_f_r_idleprovincial", "*op_netflow_p_r_provincial", "*op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// A single-key condition placed early. Any message it accepts with a non-null cm result
		// will never reach the later k_gongyou templates (10310950, 10310958, 11061012, 12121414,
		// 12151533, 12171216, 12221112). Those apply only when this one returns null.
		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "10271651";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The k_taocan templates are scattered through the method. This one and 10271742 below are
		// tried long before the single-key k_taocan templates (12171506, 12181227, 12201451,
		// 12221150, 12221550).
		if (ivm(ruleMap, "k_taocan,k_dinggou")) {
			String codeA = "10271735";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_yidong")) {
			String codeA = "10271742";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// First of many single-key k_yishiyong templates. Later ones (10310922, 10310924,
		// 10310926, 10310930, 10310936, 10310956, 12191051, 12191058, 12221358, 12231013,
		// 12231402, 12241349) run only when every earlier one has returned null for the message.
		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "10280943";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zonghe,k_tixing")) {
			String codeA = "21301437";
			String[] keys = new String[] {"op_netflow_month", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_f_superposition", "op_netflow_f_r_superposition", "*op_netflow_giftprovincial", "op_netflow_r_giftprovincial", "*op_netflow_p_provincial", "op_netflow_p_r_provincial", "*op_netflow_f_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Starts a run of six templates with the same k_zengsong condition (10310900 through
		// 10310910). They are tried in turn until one produces a map, so their relative order
		// decides which field set wins.
		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "10310900";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_f_idleprovincial", "op_netflow_f_r_idleprovincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Same six keys as 10310900 above, with the idle pair placed before the provincial pair,
		// and a different codeA. Within this run, key order is the only difference between the two
		// lists.
		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "10310902";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_f_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_p_provincial", "op_netflow_p_r_provincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Replaces the idle pair with the totalwlan and wlanremain keys.
		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "10310904";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_totalwlan", "op_netflow_wlanremain"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "10310906";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_f_3gprovincial", "op_netflow_f_r_3gprovincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Its four keys are a prefix of 10310900's list. It runs only after the longer six-key
		// templates above have all returned null.
		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "10310908";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_r_provincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "10310910";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_f_idleprovincial", "op_netflow_f_r_idleprovincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Same ruleMap condition as the run above, plus a required extraRuleMap match on
		// k_jiayoubao. Its two 4g keys are both marked with "*".
		if (ivm(ruleMap, "k_zengsong") && ivm(extraRuleMap, "k_jiayoubao")) {
			String codeA = "10310912";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_f_4g", "*op_netflow_f_r_4g"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The k_zhangqi templates are 10310914 here, 12171137 and 12231051. This first one carries
		// the most keys, including the marked f_u_4g, and the later ones drop fields.
		if (ivm(ruleMap, "k_zhangqi")) {
			String codeA = "10310914";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_f_u_3gdomestic", "*op_netflow_f_u_4g", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The k_zonghe templates are tried in the order 21301437 (combined with k_tixing, above),
		// 10310916, 10310943, 10310947, 12171118 and 12191105.
		if (ivm(ruleMap, "k_zonghe")) {
			String codeA = "10310916";
			// Most of this list is "*"-marked. Only total_discount, time, p_used, p_remain,
			// last_usednetflow and ad_content_arr are unmarked.
			String[] keys = new String[] {"op_netflow_total_discount", "*op_netflow_p_provincial", "*op_netflow_date", "*op_netflow_month", "op_netflow_time", "op_netflow_p_used", "*op_netflow_p_u_provincial", "op_netflow_p_remain", "*op_netflow_p_r_provincial", "op_netflow_last_usednetflow", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Same two keys as 10310920 below, listed in the other order. The two templates differ in
		// their key lists: this one marks overfed and has no provincial pair.
		if (ivm(ruleMap, "k_suiyi,k_yishiyong")) {
			String codeA = "10310918";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_p_o_charge", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong,k_suiyi")) {
			String codeA = "10310920";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "10310922";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "10310924";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_warning", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "10310926";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_suiyi,k_yishiyong")) {
			String codeA = "10310928";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_useddegree", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "10310930";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Requires the k_ruxia match in extraRuleMap. k_ruxia1 in ruleMap is a separate list and
		// is read by other templates.
		if (ivm(ruleMap, "k_yishiyong") && ivm(extraRuleMap, "k_ruxia")) {
			String codeA = "10310932";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_remain", "op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Second argument names two ruleMap keys, and the extra check reads k_jiezhuan from
		// extraRuleMap. ruleMap also has a k_jiezhuan entry with a different phrase list, which
		// this block does not use.
		if (ivm(ruleMap, "k_yishiyong,k_baoshi") && ivm(extraRuleMap, "k_jiezhuan")) {
			String codeA = "10310938";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "*op_netflow_p_r_local", "*op_netflow_f_r_idledomestic", "*op_netflow_p_r_giftdirectional", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_xuanze")) {
			String codeA = "10310940";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// 10310936 is placed after 10310940, so source order, not code order, decides precedence
		// between them.
		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "10310936";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_remain", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The k_zongliuliang templates run in the order 22121100, 10310942, 11191515, 11191517,
		// 12190947, 12221440, 12221613, 12241118, 12241135. Combined conditions such as 12181149
		// and 12221447 sit between them.
		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "22121100";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "10310942";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zonghe")) {
			String codeA = "10310943";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_p_used", "*op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zonghe")) {
			String codeA = "10310947";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "10310950";
			String[] keys = new String[] {"op_netflow_f_idleprovincial", "op_netflow_date", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// op_netflow_f_u_4g and op_netflow_p_o_charge are marked with "*". f_u_3g and the gift
		// pair are not.
		if (ivm(ruleMap, "k_3G")) {
			String codeA = "10310952";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_p_used", "op_netflow_f_u_3g", "*op_netflow_f_u_4g", "*op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The k_chaochu templates are 10310954, 11101402, 11121602, 11191644 and 11201600, plus
		// 12111326 and 12181403 later. Combined ones with k_taocan, k_tixing and k_qita appear
		// further down.
		if (ivm(ruleMap, "k_chaochu")) {
			String codeA = "10310954";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "10310956";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "*op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "10310958";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong,k_tixing")) {
			String codeA = "10311000";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_p_used", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_benyue")) {
			String codeA = "10311002";
			String[] keys = new String[] {"op_netflow_p_used", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu")) {
			String codeA = "11051649";
			// The five option_arr entries and five optionname_arr entries each occupy their own
			// slot in the array passed to cm. Removing one of them shortens the array and shifts
			// every later key by one position. Only the first optionname_arr is unmarked.
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu")) {
			String codeA = "11051653";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gprovincial", "op_netflow_overfed", "op_netflow_netflowlimit", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_guonei,k_xianshi")) {
			String codeA = "10311004";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_useddegree", "op_netflow_f_u_idledomestic", "op_netflow_f_r_idledomestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "11061012";
			String[] keys = new String[] {"op_netflow_f_refuel", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_refuel", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong,k_taocan")) {
			String codeA = "11061530";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong,k_ruxia1")) {
			String codeA = "11081651";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu")) {
			String codeA = "11101402";
			// Same five-plus-five pattern as 11051649. Here op_netflow_ad_content_arr comes after
			// the option groups rather than before them.
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_overfed", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chengdu")) {
			String codeA = "11121455";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu")) {
			String codeA = "11121602";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_p_remain", "*op_netflow_p_r_domestic", "*op_netflow_p_r_local", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_benyue")) {
			String codeA = "10141124";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zun") && ivm(extraRuleMap, "k_tiao")) {
			String codeA = "11181218";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_packagename", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "11191515";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "11191517";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_youxiaoqi")) {
			String codeA = "11191554";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_expdate", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu")) {
			String codeA = "11191644";
			// Two unmarked option/optionname pairs, alternating, unlike the "*"-marked groups of
			// five used by 11051649 and 11101402.
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_option_arr", "op_netflow_optionname_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu")) {
			String codeA = "11201600";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12031401";
			String[] keys = new String[] {"op_netflow_p_giftnetflow", "op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_qita,k_guonei")) {
			String codeA = "12091042";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_giftprovincial", "*op_netflow_u_giftprovincial", "*op_netflow_r_giftprovincial", "*op_netflow_p_directional", "*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_tixing")) {
			String codeA = "12091733";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_one")) {
			String codeA = "12101808";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_p_used", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu")) {
			String codeA = "12101822";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_tixing,k_dinggou")) {
			String codeA = "12111308";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_one")) {
			String codeA = "12111322";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu")) {
			String codeA = "12111326";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_total_netflowking", "op_netflow_u_netflowking", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Second name is k_qita1 from ruleMap, not the separate k_qita list used by 12091042 and
		// 12151621.
		if (ivm(ruleMap, "k_benyue,k_qita1")) {
			String codeA = "12111328";
			String[] keys = new String[] {"op_netflow_month", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_p_remain", "op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_xianliang")) {
			String codeA = "12111333";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "*op_netflow_p_remain", "*op_netflow_p_o_charge", "op_netflow_f_idleprovincial", "op_netflow_f_u_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_one")) {
			String codeA = "12111341";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_3G")) {
			String codeA = "12111349";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "*op_netflow_p_remain", "*op_netflow_f_r_4g", "*op_netflow_p_r_giftdirectional", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Single-key template whose only field is op_netflow_detail. It is tried after 10311002
		// and 10141124, which share its k_benyue condition.
		if (ivm(ruleMap, "k_benyue")) {
			String codeA = "12111356";
			String[] keys = new String[] {"op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Condition mixes a ruleMap header key (k_ruxia1) with a match on k_yue in extraRuleMap.
		if (ivm(ruleMap, "k_ruxia1,k_gongyou") && ivm(extraRuleMap, "k_yue")) {
			String codeA = "18152106";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_giftnetflow", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu")) {
			String codeA = "12121004";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_useddegree", "op_netflow_overfed", "op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "12121414";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Three ruleMap keys plus the k_shengxiao list from extraRuleMap. This is the longest
		// unmarked key list among the templates.
		if (ivm(ruleMap, "k_yishiyong,k_xiang,k_zun") && ivm(extraRuleMap, "k_shengxiao")) {
			String codeA = "12121701";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_month", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_one")) {
			String codeA = "12131311";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "12151533";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu,k_xuanze")) {
			String codeA = "12151556";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_qita")) {
			String codeA = "12151621";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12151751";
			String[] keys = new String[] {"op_netflow_total_provincialfree", "op_netflow_expmonth", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12151807";
			String[] keys = new String[] {"op_netflow_expmonth", "op_netflow_p_giftnetflow", "op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_3G")) {
			String codeA = "12161035";
			String[] keys = new String[] {"op_netflow_f_3gdomestic", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gdomestic", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Same condition as 12111308, which is tried earlier. Its key list is 12111308's minus
		// op_netflow_p_used, so it applies only when the longer list has already returned null.
		if (ivm(ruleMap, "k_tixing,k_dinggou")) {
			String codeA = "12161052";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12161134";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "*op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "*op_netflow_f_r_refuel", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong,k_zhuanshu")) {
			String codeA = "12161159";
			// Contains two marked remainder keys and also op_netflow_detail, the node targeted by
			// the override map built next.
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "*op_netflow_useddegree", "*op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_p_o_charge", "op_netflow_detail", "op_netflow_ad_content_arr"};

			// Per-template override for one output node. Only this block and 12201029 pass a
			// non-null map in the eighth cm argument.
			Map<String, String> updateNodeValueMap = new HashMap<String, String>();
			// The value holds two tokens separated by "|". 12201029 uses the same two tokens in
			// the opposite order.
			updateNodeValueMap.put("op_netflow_detail", "\u5206\u949f|\u6761");

			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", updateNodeValueMap, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12161211";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "*op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_f_r_4g", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12161221";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_p_o_charge", "op_netflow_p_r_provincial", "op_netflow_f_r_4g", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu,k_tixing")) {
			String codeA = "12161411";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu")) {
			String codeA = "12161551";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_GPRS")) {
			String codeA = "12161606";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_tongyong")) {
			String codeA = "12161627";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_detail", "op_netflow_netflowoverfee", "op_netflow_unit"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu")) {
			String codeA = "12161818";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_tixing")) {
			String codeA = "12170935";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_shengyu")) {
			String codeA = "12170959";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_detail", "op_netflow_p_directional", "op_netflow_p_r_giftdirectional", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_shengyu")) {
			String codeA = "12171011";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_directional", "op_netflow_p_r_giftdirectional", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu,k_tixing")) {
			String codeA = "12171021";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_guonei,k_tixing")) {
			String codeA = "12171024";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12171110";
			// Only op_netflow_p_provincial and op_netflow_p_r_provincial are unmarked here. Every
			// other key in the list carries "*".
			String[] keys = new String[] {"*op_netflow_f_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "*op_netflow_f_4g", "*op_netflow_f_r_4g", "*op_netflow_p_domestic", "*op_netflow_p_r_domestic"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zonghe")) {
			String codeA = "12171118";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zhangqi")) {
			String codeA = "12171137";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_f_u_3gdomestic", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_tixing")) {
			String codeA = "12171210";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_remain", "*op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "12171216";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_tixing")) {
			String codeA = "12171340";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_chaochu")) {
			String codeA = "12171348";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The k_fenzhong list in extraRuleMap is also the one that k_fenzhong-style minute phrases
		// are checked against. ruleMap has no k_fenzhong entry.
		if (ivm(ruleMap, "k_benyue") && ivm(extraRuleMap, "k_fenzhong")) {
			String codeA = "12171400";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_shengyu")) {
			String codeA = "12171443";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_remain", "*op_netflow_f_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_yongwan")) {
			String codeA = "12171451";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan")) {
			String codeA = "12171506";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_sheng1")) {
			String codeA = "12171544";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_f_r_idledomestic", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12181052";
			String[] keys = new String[] {"op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_p_domestic", "op_netflow_p_r_domestic"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Unlike most pairs, the first name here is k_yiyong1, a separate list from k_yiyong and
		// k_yiyong2.
		if (ivm(ruleMap, "k_yiyong1,k_yishiyong")) {
			String codeA = "12181112";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_f_u_idledomestic", "op_netflow_f_r_idledomestic", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_GPRS,k_chaochu1")) {
			String codeA = "12181134";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_xiangqing")) {
			String codeA = "12181142";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang,k_yishiyong")) {
			String codeA = "12181149";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_o_charge", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_zhutaocan")) {
			String codeA = "12181219";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_f_idleprovincial", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan")) {
			String codeA = "12181227";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_tixing")) {
			String codeA = "12181400";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu")) {
			String codeA = "12181403";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_zun")) {
			String codeA = "12181410";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_GPRS,k_qingkuang")) {
			String codeA = "12181426";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Reads k_zhangqi2 from extraRuleMap, whose phrase list matches k_benzhang's.
		if (ivm(ruleMap, "k_yishiyong2") && ivm(extraRuleMap, "k_zhangqi2")) {
			String codeA = "12181440";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Same keys as 12201413 and 12201141 below, with an added extraRuleMap match on k_yong.
		// Because it comes first, a message that also matches k_yong is handled here when cm
		// returns a map.
		if (ivm(ruleMap, "k_taocan,k_shengyu") && ivm(extraRuleMap, "k_yong")) {
			String codeA = "12181515";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu,k_sheng")) {
			String codeA = "12190922";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_p_r_provincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_qita")) {
			String codeA = "12190929";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "12190947";
			String[] keys = new String[] {"op_netflow_last_usednetflow", "op_netflow_total_discount", "op_netflow_p_used", "*op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_tixing")) {
			String codeA = "12191011";
			String[] keys = new String[] {"op_netflow_total_discount", "*op_netflow_warning", "op_netflow_date", "op_netflow_time", "*op_netflow_p_used", "op_netflow_useddegree", "*op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong,k_sheng1")) {
			String codeA = "12191025";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "*op_netflow_p_u_other", "*op_netflow_p_r_other", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "12191051";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "12191058";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zonghe,k_tixing")) {
			String codeA = "12191105";
			String[] keys = new String[] {"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_r_phonenetflow", "op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu")) {
			String codeA = "12191110";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_4g", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_chaochu1")) {
			String codeA = "12191139";
			String[] keys = new String[] {"op_netflow_warning", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong2,k_tixing")) {
			String codeA = "12191145";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_GPRS,k_shengyu")) {
			String codeA = "12191349";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_f_idleprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_f_r_idleprovincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan") && ivm(extraRuleMap, "k_jiezhuan")) {
			String codeA = "12191401";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_tixing")) {
			String codeA = "12191434";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_tixing")) {
			String codeA = "12191500";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_one,k_gongyou")) {
			String codeA = "12191515";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zengsong")) {
			String codeA = "12191518";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "*op_netflow_p_remain", "*op_netflow_p_r_domestic", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_GPRS,k_tixing")) {
			String codeA = "12191824";
			String[] keys = new String[] {"op_netflow_packagename", "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "*op_netflow_p_r_provincial", "*op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu,k_tixing")) {
			String codeA = "12200950";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "*op_netflow_month", "op_netflow_useddegree", "*op_netflow_f_r_idleprovincial", "*op_netflow_p_r_giftdirectional", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The code 23041547 breaks the otherwise rising run of codes around it. Position in the
		// source, not the code, determines when this template is tried.
		if (ivm(ruleMap, "k_bao")) {
			String codeA = "23041547";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_benyue")) {
			String codeA = "12201022";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_f_refuel", "op_netflow_f_r_refuel", "op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_tixing")) {
			String codeA = "12201036";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_jiezhi")) {
			String codeA = "12201029";
			String[] keys = new String[] {"op_netflow_packagename", "op_netflow_date", "op_netflow_time", "op_netflow_detail"};
			// The override map is created fresh in this block and not shared with 12161159's map,
			// so changes to one do not reach the other.
			Map<String, String> updateNodeValueMap = new HashMap<String, String>();
			// The reverse token order of the 12161159 override value. If order matters to cm,
			// these two must be edited separately.
			updateNodeValueMap.put("op_netflow_detail", "\u6761|\u5206\u949f");

			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", updateNodeValueMap, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_benyue,k_sheng")) {
			String codeA = "12201133";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_f_4g", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_f_r_4g"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou,k_shengyu")) {
			String codeA = "12201141";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_qita,k_chaochu")) {
			String codeA = "12201200";
			String[] keys = new String[] {"op_netflow_total_discount", "*op_netflow_p_remain", "*op_netflow_useddegree", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_qita,k_chaochu")) {
			String codeA = "12201215";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_warning", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zhangqi,k_3G")) {
			String codeA = "12201222";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_giftnetflow", "op_netflow_p_used", "op_netflow_f_u_3gdomestic", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_shengyu")) {
			String codeA = "12201413";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_chaochu")) {
			String codeA = "12201417";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan")) {
			String codeA = "12201451";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_diejia")) {
			String codeA = "12201516";
			String[] keys = new String[] {"op_netflow_p_remain", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_gongyou")) {
			String codeA = "12221112";
			String[] keys = new String[] {"op_netflow_f_refuel", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_refuel", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan")) {
			String codeA = "12221150";
			String[] keys = new String[] {"op_netflow_time", "op_netflow_p_u_domestic"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_gongyou")) {
			String codeA = "12221212";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "12221358";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The only template here with unmarked single option_arr and optionname_arr keys.
		if (ivm(ruleMap, "k_taocan,k_tixing")) {
			String codeA = "12221428";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_warning", "op_netflow_option_arr", "op_netflow_optionname_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "12221440";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang,k_tixing")) {
			String codeA = "12221447";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_useddegree", "op_netflow_p_o_charge"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong2")) {
			String codeA = "12221528";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan")) {
			String codeA = "12221550";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu,k_tixing")) {
			String codeA = "12221559";
			String[] keys = new String[] {"op_netflow_p_remain", "op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "12221613";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu,k_tixing")) {
			String codeA = "12221618";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_tixing,k_tongyong")) {
			String codeA = "12221625";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_r_local", "*op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_dangqian")) {
			String codeA = "12221633";
			String[] keys = new String[] {"op_netflow_phonenum", "op_netflow_f_idleprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_idleprovincial", "*op_netflow_p_r_domestic", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_baoyue,k_zhangqi")) {
			String codeA = "12221642";
			String[] keys = new String[] {"op_netflow_overfed", "op_netflow_p_used", "op_netflow_f_u_3g", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_bao,k_tixing")) {
			String codeA = "12221713";
			String[] keys = new String[] {"op_netflow_phonenetflowname", "op_netflow_f_superposition", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong,k_shengnei")) {
			String codeA = "12230959";
			String[] keys = new String[] {"op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "12231013";
			String[] keys = new String[] {"op_netflow_p_used", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_GPRS")) {
			String codeA = "12231028";
			String[] keys = new String[] {"op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_dangqian")) {
			String codeA = "12231032";
			String[] keys = new String[] {"op_netflow_p_used"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zhangqi")) {
			String codeA = "12231051";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_chaochu,k_tixing")) {
			String codeA = "12231111";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "*op_netflow_p_used", "*op_netflow_warning", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_tixing,k_gongyou")) {
			String codeA = "12231154";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_packagename", "op_netflow_total_discount", "op_netflow_p_remain", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_tixing,k_tongyong")) {
			String codeA = "12231354";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_useddegree", "*op_netflow_p_r_local", "*op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "12231402";
			String[] keys = new String[] {"op_netflow_f_u_4g", "op_netflow_f_r_4g"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_3G")) {
			String codeA = "12231451";
			String[] keys = new String[] {"op_netflow_f_3gdomestic", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gdomestic", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_tixing,k_chaochu1")) {
			String codeA = "12231515";
			String[] keys = new String[] {"op_netflow_phonenetflowname", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_useddegree", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_guonei,k_Twang")) {
			String codeA = "12231530";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Same condition as 12231530 directly above. It adds p_r_domestic and the giftprovincial
		// total and drops p_o_charge and overfed.
		if (ivm(ruleMap, "k_guonei,k_Twang")) {
			String codeA = "12231532";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_giftprovincial", "op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// 12231043 and 12231429 follow 12231532 in the source. Their codes are lower, but they are
		// tried after it.
		if (ivm(ruleMap, "k_yishiyong,k_tixing")) {
			String codeA = "12231043";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong,k_zun")) {
			String codeA = "12231429";
			String[] keys = new String[] {"op_netflow_phonenetflowname", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_guonei")) {
			String codeA = "12241005";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_useddegree", "op_netflow_f_superposition", "op_netflow_f_r_superposition", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong2")) {
			String codeA = "12241032";
			String[] keys = new String[] {"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_weishiyong")) {
			String codeA = "12241102";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_warning", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The only template where op_netflow_ad_content_arr is marked with "*".
		if (ivm(ruleMap, "k_yishiyong,k_tixing") && ivm(extraRuleMap, "k_jiayoubao")) {
			String codeA = "12241112";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "12241118";
			String[] keys = new String[] {"op_netflow_month", "op_netflow_u_cumulative", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang")) {
			String codeA = "12241135";
			String[] keys = new String[] {"op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_benyue,k_yongwan")) {
			String codeA = "12241231";
			String[] keys = new String[] {"op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_benyue")) {
			String codeA = "12241348";
			String[] keys = new String[] {"op_netflow_totalwlan", "op_netflow_wlanremain", "*op_netflow_total_discount", "*op_netflow_p_remain", "*op_netflow_giftprovincial", "*op_netflow_r_giftprovincial"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_yishiyong")) {
			String codeA = "12241349";
			String[] keys = new String[] {"op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_total_other", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_taocan,k_tixing")) {
			String codeA = "12241421";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_wlan")) {
			String codeA = "12241433";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_wifitime", "op_netflow_u_wifitime", "op_netflow_r_wifitime"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// The second of two k_wlan templates. Its code 30291727 is not in sequence with the
		// neighbouring codes.
		if (ivm(ruleMap, "k_wlan")) {
			String codeA = "30291727";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_useddegree"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Three-key condition placed after the two-key k_taocan,k_tixing templates (12171340,
		// 12181400, 12221428, 12241421). It is reached only if all of those returned null.
		if (ivm(ruleMap, "k_taocan,k_tixing,k_bao")) {
			String codeA = "12241517";
			String[] keys = new String[] {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_qita1,k_kaitong")) {
			String codeA = "12250920";
			String[] keys = new String[] {"op_netflow_detail", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_qita1")) {
			String codeA = "12250927";
			String[] keys = new String[] {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_f_refuel", "op_netflow_f_r_refuel", "*op_netflow_detail"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_shengyu,k_yongwan,k_sheng")) {
			String codeA = "12250937";
			String[] keys = new String[] {"op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "*op_netflow_useddegree", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		if (ivm(ruleMap, "k_zongliuliang,k_yongwan")) {
			String codeA = "12250945";
			String[] keys = new String[] {"op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] groupArr = null;
			String[][] nameGroupArr = null;
			String[][] extraGroupArr = null;
			tmpMap = cm(sms, keys, "02003002", codeA, una, dynamicDataMap, "op_netflow_", null, paraMap, "*", netflowTitle, groupArr, nameGroupArr, extraGroupArr, oper_avalue);
			if (tmpMap != null) {
				return tmpMap;
			}
		}

		// Reached only when no template produced a map. It writes the same @CORP_NAME value as the
		// main-flag exit, so callers see that key for both "not this scene" and "no template
		// matched".
		dynamicDataMap.put("@CORP_NAME", "\u4e2d\u56fd\u79fb\u52a8");
		// Null here means no template matched. It is not the same as the sameSceneBreak exit,
		// which sets "~sameSceneBreak" instead.
		return null;
	}
}
