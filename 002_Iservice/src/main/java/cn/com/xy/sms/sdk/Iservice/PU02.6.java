package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has only static members, so md169 is called on the class and keeps no state between
 * calls apart from una.
 */
public class PU02 {

	/**
	 * Every cm call in md169 receives this, and nothing in this class assigns it. Each call
	 * receives whatever value the field holds at that moment. Because it is a plain mutable
	 * static, a write from elsewhere during md169 can leave earlier and later calls in the same
	 * chain seeing different values.
	 */
	public static String una;

	public static Map<String, Object> md169(Map<String, String> message, String phoneNum,
			HashMap<String, String> params) throws Exception {
		// This map is built first because its "deft" check can end the method before the
		// hundred-plus isvm calls that fill keywords. Here every list goes in isvm's third
		// argument with "" in the second. keywords uses the opposite positions, so an entry with
		// the same key in both maps is not built the same way.
		Map<String, String[]> extraKeywords = new HashMap<String, String[]>();
		// The "+ """ turns whatever isvm returns into a String. A null result becomes the text
		// "null", so only an exact "false" in this slot triggers the early exit below. This entry
		// has no second element; every other entry in this map names "deft" as its second element.
		extraKeywords.put("deft", new String[]{isvm(phoneNum, "", "\u6d41\u91cf\u9650\u5f53\u6708,\u6b63\u5728\u5f00\u901a,\u6708\u4efd\u5230\u671f", ",") + ""});
		extraKeywords.put("k_guangg", new String[]{isvm(phoneNum, "", "\u56de\u590d", ",") + "", "deft"});
		extraKeywords.put("k_xianshibao", new String[]{isvm(phoneNum, "", "\u95f2\u65f6\u534a\u6708\u5305,\u95f2\u65f6\u5168\u6708\u5305", ",") + "", "deft"});
		extraKeywords.put("k_jiezhi", new String[]{isvm(phoneNum, "", "\u622a\u6b62", ",") + "", "deft"});
		extraKeywords.put("k_jiezhuan", new String[]{isvm(phoneNum, "", "\u7ed3\u8f6c\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_zhensong", new String[]{isvm(phoneNum, "", "\u5957\u9910\u8d60\u9001\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_guonei", new String[]{isvm(phoneNum, "", "\u56fd\u5185\u6570\u636e\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_yuyin", new String[]{isvm(phoneNum, "", "\u8bed\u97f3,\u4e0d\u542b", ",") + "", "deft"});
		extraKeywords.put("k_ben", new String[]{isvm(phoneNum, "", "\u672c\u5730\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_suiyiwan", new String[]{isvm(phoneNum, "", "\u968f\u610f\u73a9", ",") + "", "deft"});
		// Both phrases in this list also appear in keywords' k_baowai, which passes them in the
		// other isvm position alongside one more phrase.
		extraKeywords.put("k_baowai", new String[]{isvm(phoneNum, "", "\u6d41\u91cf\u5305\u5916\u6d41\u91cf,\u5305\u5185\u7701\u5185\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_neiliu", new String[]{isvm(phoneNum, "", "\u7701\u5185\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_putong", new String[]{isvm(phoneNum, "", "\u666e\u901a\u8bed\u97f3", ",") + "", "deft"});
		extraKeywords.put("k_yudian", new String[]{isvm(phoneNum, "", "\u8bed\u97f3\u7535\u8bdd,\u8bed\u97f3\u901a\u8bdd", ",") + "", "deft"});
		extraKeywords.put("k_leiji", new String[]{isvm(phoneNum, "", "\u77ed\u4fe1\u7d2f\u79ef\u5171\u8ba1", ",") + "", "deft"});
		extraKeywords.put("k_guo1", new String[]{isvm(phoneNum, "", "\u56fd\u5185\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_shengyu", new String[]{isvm(phoneNum, "", "\u5269\u4f59\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_qizhong", new String[]{isvm(phoneNum, "", "\u5176\u4e2d", ",") + "", "deft"});
		extraKeywords.put("k_bannian", new String[]{isvm(phoneNum, "", "\u534a\u5e74\u6d41\u91cf\u5305,\u534a\u5e74\u5305", ",") + "", "deft"});
		extraKeywords.put("k_yongwan", new String[]{isvm(phoneNum, "", "\u5df2\u7528\u5b8c,\u5df2\u7528\u5c3d", ",") + "", "deft"});
		// Unlike the rest of this map, this list is plain text. keywords has its own k_nG built
		// from a different list. The maps are separate, so the two never overwrite each other, and
		// a condition picks one by the map it passes to ivm.
		extraKeywords.put("k_nG", new String[]{isvm(phoneNum, "", "3G,0G,4G", ",") + "", "deft"});
		// This is the same escaped list as keywords' k_yi, but it is passed in isvm's third
		// position instead of the second.
		extraKeywords.put("k_yi", new String[]{isvm(phoneNum, "", "\u5df2\u4f7f\u7528", ",") + "", "deft"});
		extraKeywords.put("k_wai", new String[]{isvm(phoneNum, "", "\u9910\u5916\u6d41\u91cf", ",") + "", "deft"});
		extraKeywords.put("k_daozhang", new String[]{isvm(phoneNum, "", "\u5df2\u5230\u8d26", ",") + "", "deft"});
		// A "false" here ends the method before keywords is built and before sameSceneBreak runs,
		// and it leaves params untouched. The later keywords "deft" exit differs: it writes
		// "@CORP_NAME" before returning.
		String[] extraDefault = extraKeywords.get("deft");
		if (extraDefault != null && "false".equals(extraDefault[0])) {
			return null;
		}
		// Each value is the isvm result as text, followed by the name of another key in this map.
		// Every entry names "deft" except k2, which names k1. The condition strings below refer to
		// these keys by exact name, so renaming a key means editing every condition string that
		// lists it.
		Map<String, String[]> keywords = new HashMap<String, String[]>();
		// The same "+ """ rule applies as in extraKeywords: only the exact text "false" in this
		// slot stops the chain before sameSceneBreak is checked.
		keywords.put("deft", new String[]{isvm(phoneNum, "\u6d41\u91cf,\u5957\u9910\u8d60\u9001\u4e86,\u624b\u673a\u4e0a\u7f51\u5df2\u8d85,\u624b\u673a\u4e0a\u7f51\u5df2\u4ea7\u751f\u8d39\u7528,\u624b\u673a\u5957\u9910\u5185\u6d41\u91cf\u622a\u81f3,\u60a8\u5957\u9910\u5185\u7684\u6d41\u91cf,\u5f53\u6708\u5df2\u7ecf\u4f7f\u7528\u7684\u6d41\u91cf,\u9001\u7701\u5185\u6d41\u91cf\u5df2\u7528\u5b8c,\u6210\u529f\u5145\u503c\u9762\u503c,\u6d41\u91cf\u5df2\u5f00\u59cb\u6309\u7167,\u52a0\u6cb9,GPRS", "", ",") + ""});
		keywords.put("k_tixing", new String[]{isvm(phoneNum, "\u6d41\u91cf\u65e5\u63d0\u9192,\u6d41\u91cf\u5468\u63d0\u9192,\u6d41\u91cf\u6708\u63d0\u9192,\u4e0a\u7f51\u6d41\u91cf\u63d0\u9192", "", ",") + "", "deft"});
		// This is built from the same escaped list literal as k_zhutao; the two keys remain
		// separate entries.
		keywords.put("k1", new String[]{isvm(phoneNum, "\u54c8\u54c8\u54c8", "", ",") + "", "deft"});
		keywords.put("k_dadao", new String[]{isvm(phoneNum, "\u6d41\u91cf\u4e0a\u7f51\u8d39\u8fbe\u5230", "", ",") + "", "deft"});
		// This is the only entry whose second element is "k1" rather than "deft".
		keywords.put("k2", new String[]{isvm(phoneNum, "\u4f18\u60e0\u603b,\u7701\u5185,\u56fd\u5185,\u672c\u5730,\u8ba1\u8d39,\u6570\u636e,\u5957\u9910\u5916,\u4e0a\u7f51,\u514d\u8d39,\u9650\u989d,\u5957\u9910\u5185,\u95f2\u65f6,\u7d2f\u79ef", "", ",") + "", "k1"});
		keywords.put("k_yishiyong", new String[]{isvm(phoneNum, "\u6d41\u91cf1\u5957\u9910\u5df2\u4f7f\u7528,\u7efc\u5408\u5957\u9910\u5df2\u4f7f\u7528,\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528,\u6d41\u91cf\u5df2\u7528\u5c3d,\u6d41\u91cf\u5305\u6d41\u91cf\u5df2\u4f7f\u7528,\u5305\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u53ef\u7528\u6d41\u91cf\u4e0d\u8db3,\u5957\u9910\u5185\u6d41\u91cf\u5df2\u7528,\u5df2\u4f7f\u7528GPRS\u6d41\u91cf,\u672c\u6708\u4ea7\u751f\u7684\u603b\u6d41\u91cf,\u5df2\u7ecf\u6d88\u8d39\u6d41\u91cf,\u5185\u5168\u56fd\u6d41\u91cf\u5df2\u4f7f\u7528,\u5f53\u6708\u6d41\u91cf\u5df2\u4f7f\u7528,\u4e3b\u5957\u9910\u6d41\u91cf\u4f7f\u7528\u8d85,\u5f53\u6708\u4e3b\u5957\u9910\u56fd\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u672c\u6708\u4ea7\u751f\u603b\u6d41\u91cf,\u672c\u6708\u4ea7\u751f\u7684\u603b\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_yishiyong2", new String[]{isvm(phoneNum, "\u60a8\u7684\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u5f53\u6708\u5957\u9910\u5185\u6d41\u91cf\u5df2\u7528,\u5f53\u6708\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u4e0a\u4e2a\u6708\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u60a8\u5f53\u6708\u5df2\u4f7f\u7528\u6d41\u91cf,\u60a8\u5f53\u6708\u5df2\u7528\u6d41\u91cf,\u4e0a\u6708\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u4e3b\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u4e3b\u5957\u9910\u5185\uff08\u4e0d\u542b\u5b9a\u5236\u6d41\u91cf\u5305\uff09,\u5f53\u6708\u5957\u9910\u5185\u5df2\u4f7f\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		// k_dangqian appears in more conditions below than any other key. A change to this list
		// therefore affects more of the chain than a change to any other entry.
		keywords.put("k_dangqian", new String[]{isvm(phoneNum, "\u6708\u7d2f\u8ba1\u4f7f\u7528\u6d41\u91cf,\u672c\u6b21\u4f7f\u7528\u4e0a\u7f51\u6d41\u91cf,\u7d2f\u8ba1\u4f7f\u7528\u56fd\u5185\u6d41\u91cf,\u672c\u6b21\u4e0a\u7f51\u4ea7\u751f\u7701\u5185\u6d41\u91cf,\u60a8\u5f53\u6708\u5df2\u4f7f\u7528,\u7d2f\u8ba1\u4f7f\u7528\u7701\u5185\u6d41\u91cf,\u5f53\u6708\u5df2\u7528\u6d41\u91cf,\u5f53\u6708\u5168\u56fd\u6d41\u91cf\u8d26\u672c,\u672c\u6708\u4f7f\u7528\u603b\u6d41\u91cf,\u672c\u6708\u7d2f\u8ba1\u4e0a\u7f51\u6d41\u91cf,\u672c\u6b21\u4e0a\u7f51\u4f7f\u7528,\u5f53\u6708\u7d2f\u8ba1\u4f7f\u75282G/3G,\u5f53\u6708\u7d2f\u8ba1\u4f7f\u7528\u878d\u5408\u6d41\u91cf,\u5f53\u524dGPRS\u4f7f\u7528,\u672c\u6708\u6d41\u91cf\u5df2\u4f7f\u7528,\u5f53\u6708\u4f7f\u7528,\u672c\u6708\u4ea7\u751f,\u76ee\u524d\u5df2\u4f7f\u7528,\u672c\u6708\u5df2\u4f7f\u7528\u6d41\u91cf,\u5f53\u6708\u5df2\u7ecf\u4f7f\u7528\u7684\u6d41\u91cf,\u4f7f\u7528\u6d41\u91cf\u5df2\u8fbe,\u8d26\u6237\u5269\u4f59\u6d41\u91cf,\u6d41\u91cf\u534a\u5e74\u5305\u603b\u6d41\u91cf,\u603b\u8ba1\u6d41\u91cf,3G\u56fd\u5185\u6d41\u91cf\u5305\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_taocan", new String[]{isvm(phoneNum, "\u5957\u9910\u5185\u514d\u8d39\u5168\u56fd\u6d41\u91cf,\u6d41\u91cf\u5305\u53ef\u4f7f\u7528\u6d41\u91cf,\u60a8\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u5957\u9910\u5185\u542b\u6d41\u91cf,\u5957\u9910\u5185\u7701\u5185\u6d41\u91cf\u5269\u4f59\u6d41\u91cf,\u5957\u9910\u5185\u56fd\u5185\u6d41\u91cf,3G\u7701\u5185,\u5957\u9910\u542b\u5168\u56fd\u6d41\u91cf,\u52a0\u6cb9\u5305\u8d26\u6237\u6d41\u91cf,\u7d2f\u8ba1\u4f7f\u7528\u5957\u9910\u5185\u6d41\u91cf,\u5957\u9910\u5185\u6d41\u91cf\u8fd8\u5269,\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u5957\u5916\u56fd\u5185\u6d41\u91cf,\u60a8\u7684\u5957\u9910\u542b\u6d41\u91cf,\u5957\u9910\u5185\u7d2f\u8ba1\u4f7f\u7528,\u7d2f\u8ba1\u5df2\u4f7f\u7528\u5957\u9910\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_qita", new String[]{isvm(phoneNum, "\u5957\u9910\u5916\u8d44\u8d39\u6536\u53d6,G\u878d\u5408\u6d41\u91cf,\u5176\u5b83\u6d41\u91cf\u5305,\u60a8\u7684\u6d41\u91cf\u4f18\u60e0\u5982\u4e0b,\u4f60\u7684\u6d41\u91cf\u4f18\u60e0\u5982\u4e0b,\u672c\u6b21\u4f7f\u7528\u6d41\u91cf,\u56fd\u9645\u6f2b\u6e38\u6d41\u91cf,\u6d41\u91cf\u534a\u5e74\u5305,\u6d41\u91cf\u672a\u4f7f\u7528,\u6d41\u91cf\u6ca1\u6709\u4f7f\u7528,\u8d85\u51fa\u90e8\u5206,\u7701\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u8d85\u51fa\u6d41\u91cf\uff08\u4e0d\u542b\u6e2f\u6fb3\u53f0\uff09\u6309\u7167,\u7701\u5185\u6d41\u91cf\u5305\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_teding", new String[]{isvm(phoneNum, "\u5269\u4f59\u6d41\u91cf,\u5176\u4e2d,\u5f53\u524d\u5269\u4f59\u6d41\u91cf,\u5957\u9910\u5185\u6d41\u91cf\u622a\u81f3,\u6d41\u91cf\u52a0\u6cb9\u5305\u5269\u4f59\u6d41\u91cf,\u6d41\u91cf\u52a0\u6cb9\u5305\u6d41\u91cf,\u5957\u9910\u5916\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_nG", new String[]{isvm(phoneNum, "G\u57fa\u672c\u5957\u9910,\u60a82G\u56fd\u5185,\u60a80G\u56fd\u5185,G\u7701\u5185\u6d41\u91cf\u5305\u6d41,\u7f51\u9f84\u5347\u7ea7,G\u5b66\u751f\u5957\u9910,G\u6d41\u91cf\u603b\u989d,G\u5957\u9910\u6d41\u91cf,G\u56fd\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_suiyi", new String[]{isvm(phoneNum, "\u968f\u610f\u73a9", "", ",") + "", "deft"});
		keywords.put("k_mianfei", new String[]{isvm(phoneNum, "\u83b7\u5f97\u6d41\u91cf,\u8d60\u9001,\u6d41\u91cf\u53ef\u514d\u8d39\u4f7f\u7528,\u514d\u8d39\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_bao", new String[]{isvm(phoneNum, "\u60a8\u7684\u5168\u56fd\u6d41\u91cf\u5305,\u60a8\u7684\u7701\u5185\u6d41\u91cf\u5305,\u6821\u56ed\u6d41\u91cf\u5305,\u5168\u56fd\u6d41\u91cf,\u7701\u5185GPRS\u6d41\u91cf\u5305", "", ",") + "", "deft"});
		keywords.put("k_buzu", new String[]{isvm(phoneNum, "\u4f7f\u7528\u8fd8\u4e0d\u8db3,\u5269\u4f59\u6d41\u91cf\u4e0d\u8db3", "", ",") + "", "deft"});
		keywords.put("k_baohan", new String[]{isvm(phoneNum, "\u5957\u9910\u542b\u5168\u56fd\u6d41\u91cf,\u5957\u9910\u672c\u6708\u542b\u53ef\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_guonei", new String[]{isvm(phoneNum, "\u56fd\u5185\u5269\u4f59,\u56fd\u5185\u6d41\u91cf,\u5168\u56fd\u5957\u5185\u6d41\u91cf,\u56fd\u5185\u53ef\u7528\u6d41\u91cf,\u5168\u56fd\u6d41\u91cf,\u56fd\u5185\u6d41\u91cf\uff08\u4e0d\u542b\u6e2f\u6fb3\u53f0\uff09", "", ",") + "", "deft"});
		keywords.put("k_guonei2", new String[]{isvm(phoneNum, "\u5f53\u6708\u56fd\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_yida", new String[]{isvm(phoneNum, "\u6d41\u91cf\u5df2\u8fbe", "", ",") + "", "deft"});
		keywords.put("k_shengnei", new String[]{isvm(phoneNum, "\u7701\u5185\u6d41\u91cf,\u7701\u5185\u5269\u4f59,\u7701\u5185\u53ef\u7528\u6d41\u91cf,\u7701\u5185\u6570\u636e,G\u7701\u5185,\u672c\u7701\u6d41\u91cf,\u4e0a\u7f51\u6d41\u91cf,\u7701\u5185\u6d41\u91cf\u5305,\u7701\u5185\u8d60\u9001\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_baowai", new String[]{isvm(phoneNum, "\u5305\u5916\u7701\u5185\u53ca\u56fd\u5185\u6d41\u91cf,\u5305\u5185\u7701\u5185\u6d41\u91cf,\u6d41\u91cf\u5305\u5916\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_bendi", new String[]{isvm(phoneNum, "\u672c\u5730\u6d41\u91cf,\u672c\u5730\u5957\u5185\u6d41\u91cf,\u672c\u5730\u53ef\u7528\u6d41\u91cf,\u672c\u5730\u6570\u636e", "", ",") + "", "deft"});
		keywords.put("k_shouji", new String[]{isvm(phoneNum, "\u624b\u673a\u4e0a\u7f51,\u624b\u673a\u4e0a\u7f51\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b", "", ",") + "", "deft"});
		keywords.put("k_youhui", new String[]{isvm(phoneNum, "\u4f18\u60e0\u7701\u5185\u6d41\u91cf\u5269\u4f59,\u4f18\u60e0\u603b\u91cf,\u672c\u6708\u4f18\u60e0\u603b\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_xianshi", new String[]{isvm(phoneNum, "\u95f2\u65f6\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_dingxiang", new String[]{isvm(phoneNum, "\u5b9a\u5411\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_gprs", new String[]{isvm(phoneNum, "GPRS", "", ",") + "", "deft"});
		keywords.put("k_wo", new String[]{isvm(phoneNum, "WO+\u65b0\u89c6\u754c", "", ",") + "", "deft"});
		keywords.put("k_duanxin", new String[]{isvm(phoneNum, "\u77ed\u4fe1\u4f7f\u7528\u91cf", "", ",") + "", "deft"});
		keywords.put("k_jie", new String[]{isvm(phoneNum, "\u7ed3\u8f6c", "", ",") + "", "deft"});
		keywords.put("k_benyong", new String[]{isvm(phoneNum, "\u672c\u6708\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_benyong2", new String[]{isvm(phoneNum, "\u672c\u6708\u60a8\u5df2\u4f7f\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_dangtao", new String[]{isvm(phoneNum, "\u5f53\u6708\u5957\u9910\u5185\u6d41\u91cf\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_taocanwai", new String[]{isvm(phoneNum, "\u5957\u9910\u5916\u3010", "", ",") + "", "deft"});
		keywords.put("k_jiayou", new String[]{isvm(phoneNum, "\u52a0\u6cb9\u5305", "", ",") + "", "deft"});
		keywords.put("k_ruxia", new String[]{isvm(phoneNum, "\u60c5\u51b5\u5982\u4e0b\uff1a\u7701\u5185", "", ",") + "", "deft"});
		// This key and "waifei" below lack the "k_" prefix the other keys use, and the conditions
		// name them exactly as written here.
		keywords.put("wailiuliang", new String[]{isvm(phoneNum, "\u9910\u5916\u6d41\u91cf,\u6536\u8d39\u6d41\u91cf,\u5305\u5916\u6d41\u91cf,\u8d85\u51fa\u5957\u9910\u6d41\u91cf,\u8d26\u6237\u5185\u6d41\u91cf,\u5305\u5916\u56fd\u5185\u6d41\u91cf,\u8d85\u51fa\u8d39\u7387\u6536\u8d39", "", ",") + "", "deft"});
		keywords.put("waifei", new String[]{isvm(phoneNum, "\u5df2\u4ea7\u751f\u8d39\u7528,\u7f51\u5df2\u8d85\u5305,\u7f51\u5df2\u8d85\u51fa,\u5df2\u4ea7\u751f\u6d41\u91cf\u8d39\u7528,\u5df2\u4ea7\u751f\u4e0a\u7f51\u8d39\u7528", "", ",") + "", "deft"});
		keywords.put("k_keyong", new String[]{isvm(phoneNum, "\u5f53\u6708\u53ef\u7528\u6d41\u91cf,\u672c\u6708\u5957\u9910\u5185\u53ef\u7528\u6d41\u91cf\u8fd8\u6709,\u672c\u6708\u53ef\u4f7f\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_qingkuang", new String[]{isvm(phoneNum, "\u6d41\u91cf\u5373\u5c06\u8d85\u8fc7,\u6d41\u91cf\u4f7f\u7528\u5c11\u4e8e,\u8fd8\u6709\u8d85\u8fc7,\u6d41\u91cf\u6d88\u8017\u4e0d\u5230,\u4f7f\u7528\u5df2\u8fbe,\u5df2\u7528\u5c3d,\u5df2\u7528\u5b8c,\u4f7f\u7528\u5b8c,\u6d41\u91cf\u4f7f\u7528\u4e0d\u8db3,\u5df2\u7ecf\u7528\u5b8c,\u5373\u5c06\u7528\u5b8c,\u6d41\u91cf\u4f7f\u7528\u7387\u8d85\u8fc7,\u5305\u5185\u6d41\u91cf\u5373\u5c06\u7528\u5b8c,\u6d41\u91cf\u7528\u91cf\u5df2\u8fbe,\u5df2\u4f7f\u7528\u5b8c,\u4f7f\u7528\u5df2\u8d85\u8fc7,\u8d85\u51fa\u5957\u9910\u540e", "", ",") + "", "deft"});
		keywords.put("k_chaofei", new String[]{isvm(phoneNum, "\u8d85\u51fa\u90e8\u5206\u56fd\u5185,\u4f7f\u7528\u7387\u5df2\u8d85,\u8d85\u51fa\u56fd\u5185\u6d41\u91cf,\u5957\u9910\u5916\u6d41\u91cf,\u8d85\u51fa\u540e\u6309,\u8d85\u51fa\u90e8\u5206\u6309,\u8d85\u51fa\u90e8\u5206\u5c06\u6309,\u8d85\u51fa\u6d41\u91cf,\u5957\u9910\u5916\u6536\u8d39\u6d41\u91cf,\u5957\u9910\u5916\u56fd\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_youxiao", new String[]{isvm(phoneNum, "\u6709\u6548\u671f", "", ",") + "", "deft"});
		keywords.put("k_cansheng", new String[]{isvm(phoneNum, "\u5957\u9910\u5269\u4f59", "", ",") + "", "deft"});
		keywords.put("k_Gguonei", new String[]{isvm(phoneNum, "3G\u56fd\u5185", "", ",") + "", "deft"});
		keywords.put("k_ganxie", new String[]{isvm(phoneNum, "\u8c22\u8c22\u60a8\u7684\u4f7f\u7528,\u60a8\u624b\u673a\u5c3e\u6570", "", ",") + "", "deft"});
		keywords.put("k_detail", new String[]{isvm(phoneNum, "\u5f53\u524d\u7684\u4f18\u60e0\u4fe1\u606f\u5982\u4e0b,\u672c\u6570\u636e\u4ec5\u4f9b\u53c2\u8003,\u672c\u6570\u636e\u4f9b\u53c2\u8003,\u5f53\u6708\u6d41\u91cf\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b", "", ",") + "", "deft"});
		keywords.put("k_startwith", new String[]{isvm(phoneNum, "GPRS\u5c0f\u7ba1\u5bb6", "", ",") + "", "deft"});
		keywords.put("k_zong", new String[]{isvm(phoneNum, "\u672c\u6708\u4ea7\u751f\u7684\u603b\u6d41\u91cf,\u672c\u6708\u603b\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_hongbao", new String[]{isvm(phoneNum, "\u6d41\u91cf\u7ea2\u5305", "", ",") + "", "deft"});
		keywords.put("k_daozhang", new String[]{isvm(phoneNum, "\u5df2\u7ecf\u5230\u8d26", "", ",") + "", "deft"});
		keywords.put("k_dinggou", new String[]{isvm(phoneNum, "\u8ba2\u8d2d\u7684\u5b9a\u5411\u6d41\u91cf,\u8ba2\u8d2d\u7684\u56fd\u5185\u6d41\u91cf,\u8ba2\u8d2d\u7684\u5305", "", ",") + "", "deft"});
		keywords.put("k_jinsheng", new String[]{isvm(phoneNum, "\u672c\u6708\u4ec5\u5269\u4f59,\u672c\u6708\u8fd8\u5269", "", ",") + "", "deft"});
		keywords.put("k_leijishiyong", new String[]{isvm(phoneNum, "\u7d2f\u8ba1\u4f7f\u7528\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_liangan", new String[]{isvm(phoneNum, "\u6d41\u91cf\u6309", "", ",") + "", "deft"});
		keywords.put("k_GGG", new String[]{isvm(phoneNum, "3G", "", ",") + "", "deft"});
		keywords.put("k_guoyong", new String[]{isvm(phoneNum, "\u56fd\u5185\u6d41\u91cf\u5df2\u7528,\u56fd\u5185\u6d41\u91cf\u5df2\u4f7f\u7528,\u56fd\u5185\u6d41\u91cf\u5df1\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_liangbuzu", new String[]{isvm(phoneNum, "\u6d41\u91cf\u4e0d\u8db3", "", ",") + "", "deft"});
		keywords.put("k_zengsong", new String[]{isvm(phoneNum, "\u5957\u9910\u8d60\u9001,\u5957\u9910\u5185\u7684\u514d\u8d39\u6d41\u91cf\u5373\u5c06\u4f7f\u7528\u5b8c\u6bd5", "", ",") + "", "deft"});
		keywords.put("k_yi", new String[]{isvm(phoneNum, "\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_cannei", new String[]{isvm(phoneNum, "\u5957\u9910\u5185\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_baifen", new String[]{isvm(phoneNum, "\u7701\u5185\u6d41\u91cf\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_mianfeiliang", new String[]{isvm(phoneNum, "\u514d\u8d39\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_bufen", new String[]{isvm(phoneNum, "\u8d85\u51fa\u90e8\u5206", "", ",") + "", "deft"});
		keywords.put("k_dangyong", new String[]{isvm(phoneNum, "\u5f53\u6708\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_chaoliu", new String[]{isvm(phoneNum, "\u8d85\u51fa\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_shengbao", new String[]{isvm(phoneNum, "\u7701\u5185\u6d41\u91cf\u5305\u5df2\u7528", "", ",") + "", "deft"});
		keywords.put("k_ronghe", new String[]{isvm(phoneNum, "\u878d\u5408\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_taonei", new String[]{isvm(phoneNum, "\u5168\u56fd\u5957\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_cg", new String[]{isvm(phoneNum, "\u6d41\u91cf\u5df2\u4f7f\u7528\u8d85\u8fc7", "", ",") + "", "deft"});
		keywords.put("k_dingji", new String[]{isvm(phoneNum, "\u8ba2\u53ca\u8d60\u9001", "", ",") + "", "deft"});
		keywords.put("k_bannia", new String[]{isvm(phoneNum, "\u534a\u5e74\u6d41\u91cf\u5305\u5f53\u6708\u5df2\u4f7f\u7528,\u534a\u5e74\u6d41\u91cf\u5305\u5df2\u4f7f\u7528,\u534a\u5e74\u5305\u5f53\u6708\u4f7f\u7528,\u6d41\u91cf\u534a\u5e74\u5305\u5df2\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_bannian", new String[]{isvm(phoneNum, "\u534a\u5e74\u5305\u5269\u4f59\u6d41\u91cf,\u534a\u5e74\u5305\u8d26\u6237\u5269\u4f59\u6d41\u91cf,\u6d41\u91cf\u534a\u5e74\u5305\u5269\u4f59", "", ",") + "", "deft"});
		keywords.put("k_zifei", new String[]{isvm(phoneNum, "\u5957\u9910\u8d44\u8d39\u6536\u8d39", "", ",") + "", "deft"});
		keywords.put("k_manyou", new String[]{isvm(phoneNum, "\u6f2b\u6e38\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_shengnei1", new String[]{isvm(phoneNum, "\u7701\u5185", "", ",") + "", "deft"});
		keywords.put("k_jiezhuanliu", new String[]{isvm(phoneNum, "\u7ed3\u8f6c\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_sheng1", new String[]{isvm(phoneNum, "\u4f7f\u7528\u7701\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_baoliang", new String[]{isvm(phoneNum, "\u5305\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_shoufei", new String[]{isvm(phoneNum, "\u5957\u9910\u5916\u6536\u8d39\u6d41\u91cf,\u5df2\u4f7f\u7528\u8ba1\u8d39\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_taowai", new String[]{isvm(phoneNum, "\u5957\u9910\u5916\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_jiez", new String[]{isvm(phoneNum, "\u622a\u6b62,\u622a\u81f3", "", ",") + "", "deft"});
		keywords.put("k_baonei", new String[]{isvm(phoneNum, "\u6d41\u91cf\u5305\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_jiyong", new String[]{isvm(phoneNum, "\u7d2f\u8ba1\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_baohan2", new String[]{isvm(phoneNum, "\u5f53\u6708\u5305\u542b", "", ",") + "", "deft"});
		keywords.put("k_zongji", new String[]{isvm(phoneNum, "\u6d41\u91cf\u603b\u8ba1", "", ",") + "", "deft"});
		keywords.put("k_gongxiang", new String[]{isvm(phoneNum, "\u5171\u4eab\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_qunei", new String[]{isvm(phoneNum, "\u533a\u5185\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_zhutao", new String[]{isvm(phoneNum, "\u54c8\u54c8\u54c8", "", ",") + "", "deft"});
		keywords.put("k_king", new String[]{isvm(phoneNum, "\u6d41\u91cf\u738b", "", ",") + "", "deft"});
		keywords.put("k_yican", new String[]{isvm(phoneNum, "\u5df2\u4ea7\u751f\u6570\u636e\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_xiane", new String[]{isvm(phoneNum, "\u6d41\u91cf\u9650\u989d", "", ",") + "", "deft"});
		keywords.put("k_yejian", new String[]{isvm(phoneNum, "\u591c\u95f4\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_yuegou", new String[]{isvm(phoneNum, "\u4e0a\u6708\u8ba2\u8d2d", "", ",") + "", "deft"});
		keywords.put("k_xiaoyuan", new String[]{isvm(phoneNum, "\u6821\u56ed\u6d41\u91cf", "", ",") + "", "deft"});
		keywords.put("k_yuelei", new String[]{isvm(phoneNum, "\u672c\u6708\u5df2\u7d2f\u8ba1\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_tianyong", new String[]{isvm(phoneNum, "\u4e0a\u4e00\u5929\u6d41\u91cf\u4f7f\u7528", "", ",") + "", "deft"});
		keywords.put("k_benjin", new String[]{isvm(phoneNum, "\u8d26\u672c\u5df2\u7528\u5c3d", "", ",") + "", "deft"});
		keywords.put("k_haoma", new String[]{isvm(phoneNum, "\u53f7\u7801", "", ",") + "", "deft"});
		keywords.put("k_yiyong", new String[]{isvm(phoneNum, "\u5df2\u4f7f\u7528\u6d41\u91cf\u4e3a", "", ",") + "", "deft"});
		keywords.put("k_gongyong", new String[]{isvm(phoneNum, "\u4e0a\u6708\u5171\u4f7f\u7528\u6d41\u91cf,\u5f53\u6708\u4f7f\u7528\u5957\u9910", "", ",") + "", "deft"});
		keywords.put("k_wei", new String[]{isvm(phoneNum, "\u6d41\u91cf\u8fd8\u672a\u8fc7", "", ",") + "", "deft"});
		keywords.put("k_kaishi", new String[]{isvm(phoneNum, "\u6d41\u91cf\u5df2\u5f00\u59cb", "", ",") + "", "deft"});
		keywords.put("k_yewu", new String[]{isvm(phoneNum, "\u5957\u9910\u5185\u4e1a\u52a1", "", ",") + "", "deft"});
		String[] keywordDefault = keywords.get("deft");
		if (keywordDefault != null && "false".equals(keywordDefault[0])) {
			// The same key and value are written when the chain runs out at the end. The
			// extraKeywords exit above and the sameSceneBreak exit below write neither.
			params.put("@CORP_NAME", "\u4e2d\u56fd\u8054\u901a");
			return null;
		} else {
			// This runs before any cm call, with the same "02003001" literal that every call below
			// passes as its third argument. A true result sets "~sameSceneBreak" and returns null
			// without writing "@CORP_NAME".
			if (ParseUtilCommon.sameSceneBreak(message, "02003001")) {
				params.put("~sameSceneBreak", "true");
				return null;
			}
			// This array goes unchanged as the last argument of every call in the chain. Its
			// second element is the same escaped literal written under "@CORP_NAME", and that
			// literal is also the start of the title literal each call passes after "*". Changing
			// the name means changing all three places.
			String[] op_netflow = {"op_netflow_opname", "\u4e2d\u56fd\u8054\u901a"};
			// Every attempt overwrites this. netflow is returned only right after a non-null
			// assignment, so a null from one attempt is never handed back; the method's own null
			// returns are separate statements.
			Map<String, Object> netflow;
			// Templates are tried in order; the first one that yields a result wins.
			if (ivm(keywords, "k_guonei,k_shengnei")) {
				// Every field name starts either with "op_netflow_" or with "*op_netflow_",
				// matching the "op_netflow_" prefix passed to cm, and new fields should keep that
				// form. The leading "*" is the same literal passed to cm after message, and it
				// sets those names apart from the unmarked ones.
				String[] fields = {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time",
						"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic",
						"op_netflow_p_r_provincial", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
				// values, names and regs stay null in every attempt in this method. The only
				// argument that is ever non-null among the optional ones is the name map, in the
				// attempt passing "10081034".
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				// Every call in this chain passes the same pattern of arguments. In order:
				// phoneNum, the field list, "02003001", a literal that differs per attempt, una,
				// params, the "op_netflow_" prefix, a name map, message, "*", the escaped title
				// literal, the three null arrays, and op_netflow. Only the field list, the
				// per-attempt literal and the name map ever change.
				netflow = cm(phoneNum, fields, "02003001", "09291057", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				// A non-null result ends the method here. Nothing later runs, including the
				// closing "@CORP_NAME" write.
				if (netflow != null) {
					return netflow;
				}
			}
			// The same k_yishiyong2 condition returns near the end, passing "11271109" with a
			// shorter list. That attempt is reached only when this one and everything between
			// return null.
			if (ivm(keywords, "k_yishiyong2")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_p_o_charge",
						"*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241014", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_bufen,k_dangqian,k_guonei,k_chaofei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_u_provincial",
						"*op_netflow_p_r_provincial", "*op_netflow_p_u_local", "*op_netflow_p_r_local",
						"*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial",
						"*op_netflow_f_u_businessdistrict", "*op_netflow_f_r_businessdistrict",
						"*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional", "op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180944", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_chaofei")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_o_charge", "*op_netflow_overfed", "*op_netflow_p_u_provincial",
						"*op_netflow_p_r_provincial", "*op_netflow_warning", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180953", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the first condition that also reads extraKeywords. The && short-circuits, so
			// the extraKeywords check runs only after the keywords check is true, and both must be
			// true for this attempt to run.
			if (ivm(keywords, "k_benyong2") && ivm(extraKeywords, "k_yongwan")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow",
						"op_netflow_r_phonenetflow", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180942", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// The attempt passing "09301553" names the same two keys in the other order, and the
			// one passing "31162252" adds an extraKeywords check on k_ben. This one comes first,
			// so a message it accepts never reaches either of them.
			if (ivm(keywords, "k_dangqian,k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241111", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangyong,k_dangqian,k_qita")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_warning", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09121841", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// The identical condition returns for the attempt passing "09151620". That attempt
			// runs only if this one returns null, and its list replaces charge and overfed with a
			// starred 3G domestic pair.
			if (ivm(keywords, "k_zengsong,k_dingxiang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_o_charge",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "08121222", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This also needs k_suiyiwan from extraKeywords. The attempt passing "09111830" later
			// uses the same extraKeywords key with a subset of these keywords keys.
			if (ivm(keywords, "k_Gguonei,k_yishiyong,k_dangqian") && ivm(extraKeywords, "k_suiyiwan")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_useddegree",
						"*op_netflow_p_u_giftlocal", "*op_netflow_p_r_giftlocal", "op_netflow_f_u_3gdomestic",
						"op_netflow_f_r_3gdomestic", "*op_netflow_p_u_giftlocal", "*op_netflow_p_r_giftlocal",
						"*op_netflow_f_overflow", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180938", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This comes before every other attempt guarded by k_yishiyong alone, and its list
			// holds only date, time, p_remain and the ad field. All those later k_yishiyong
			// attempts are reached only when this one returns null.
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_remain",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02251138", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_baowai")) {
				String[] fields = {"op_netflow_netflowrealused", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231826", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_jiyong,k_dangqian,k_chaofei")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
						"op_netflow_p_u_provincial", "*op_netflow_p_o_charge", "*op_netflow_p_r_provincial",
						"*op_netflow_p_used", "*op_netflow_p_remain", "*op_netflow_p_u_domestic",
						"*op_netflow_p_r_domestic", "*op_netflow_p_u_giftdirectional",
						"*op_netflow_p_r_giftdirectional", "op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09171703", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_ronghe,k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
						"op_netflow_u_cumulative", "*op_netflow_p_remain", "*op_netflow_p_u_domestic",
						"*op_netflow_p_r_domestic", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
						"*op_netflow_p_o_charge", "*op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09171707", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This and the next attempt share the single-key k_dangqian condition. Their order
			// decides which field list is tried first for the same messages.
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"*op_netflow_p_r_domestic", "*op_netflow_p_o_charge", "*op_netflow_p_u_provincial",
						"*op_netflow_p_r_provincial", "*op_netflow_p_u_local", "*op_netflow_p_r_local",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231513", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local",
						"op_netflow_p_r_local", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09261443", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_month", "op_netflow_useddegree",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241009", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_qita")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
						"*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09251642", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_tixing")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "*op_netflow_p_remain",
						"*op_netflow_p_o_charge", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09261405", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qingkuang,k_zengsong")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional",
						"op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180939", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial",
						"*op_netflow_f_overflow", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07271601", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_shengnei,k_nG")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_f_u_3gprovincial",
						"op_netflow_f_r_3gprovincial", "*op_netflow_f_overflow", "*op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241121", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_ronghe,k_chaofei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"*op_netflow_p_remain", "*op_netflow_f_overflow", "*op_netflow_p_u_provincial",
						"*op_netflow_p_r_provincial", "*op_netflow_p_u_domestic", "*op_netflow_p_r_domestic",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231437", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_zengsong,k_dingxiang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional",
						"*op_netflow_f_u_3gdomestic", "*op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09151620", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09291445", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_qita")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_netflowrealused",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09300952", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only attempt that passes a map in the name-map position. Its one key,
			// op_netflow_phonenetflowname, is also in this attempt's field list. The value is two
			// escaped strings joined by a literal "|". The map is built fresh each time this
			// branch is entered.
			if (ivm(keywords, "k_baoliang,k_yishiyong,k_teding")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname",
						"op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr"};
				Map<String, String> nameValues = new HashMap<String, String>();
				nameValues.put("op_netflow_phonenetflowname", "\u5269\u4f59|\u4f7f\u7528");
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10081034", una, params, "op_netflow_", nameValues, message,
						"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_teding")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_warning",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09281636", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_zong") && ivm(extraKeywords, "k_jiezhuan")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
						"op_netflow_u_cumulative", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
						"*op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_u_giftdirectional",
						"*op_netflow_p_r_giftdirectional", "*op_netflow_p_u_other", "*op_netflow_p_r_other",
						"*op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "28211127", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qita")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "op_netflow_u_cumulative", "*op_netflow_p_remain",
						"*op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231520", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_u_local",
						"op_netflow_p_r_local", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09291559", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_qita")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09251649", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_qita")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09251646", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_sheng1,k_qita,k_dangqian,k_chaofei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial", "op_netflow_u_cumulative", "*op_netflow_p_remain",
						"*op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231500", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_tixing,k_zongji")) {
				String[] fields = {"op_netflow_warning", "op_netflow_date", "op_netflow_f_u_superposition",
						"op_netflow_f_r_superposition", "op_netflow_p_o_charge", "*op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09261342", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180948", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname",
						"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_f_overflow",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "08141506", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taowai,k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_f_u_3g", "op_netflow_f_r_3g",
						"op_netflow_f_overflow", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "08141516", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_teding")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281353", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the first call with no condition, so it runs for every message that gets
			// this far, whatever the keywords hold. Every attempt after it is reached only when it
			// returns null. Its arrays are declared directly in the else block, not inside an if.
			// So each unconditioned call needs its own numbered names, while the guarded calls can
			// all reuse "fields" because each if body is its own scope.
			String[] fallbackFields1 = {"op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
					"op_netflow_ad_content_arr"};
			String[][] fallbackValues1 = null;
			String[][] fallbackNames1 = null;
			String[][] fallbackRegs1 = null;
			netflow = cm(phoneNum, fallbackFields1, "02003001", "08131030", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues1, fallbackNames1, fallbackRegs1,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			// This uses the same four-field list as the unconditioned call just above, under a
			// different literal. It is tried only after that call has returned null for the same
			// message.
			if (ivm(keywords, "k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07271527", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This field list reappears unchanged in the unconditioned call passing "09301505" and
			// in the k_shengnei attempt passing "10281548". Both of those come later, so they see
			// only messages this one did not accept.
			if (ivm(keywords, "k_teding,k_bao")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07271528", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_f_u_3g", "op_netflow_f_r_3g",
						"op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_used",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "08071532", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the first of three k_baohan attempts, passing "30281605", "30282017" and
			// "30282020", tried in that order. They differ in which provincial, local and refuel
			// fields they list.
			if (ivm(keywords, "k_baohan")) {
				String[] fields = {"op_netflow_p_domestic", "op_netflow_p_provincial", "op_netflow_month",
						"op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_u_provincial",
						"*op_netflow_f_u_refuel", "*op_netflow_f_r_refuel", "op_netflow_p_o_charge",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "30281605", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftdirectional",
						"op_netflow_p_r_giftdirectional", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_f_u_superposition", "op_netflow_f_r_superposition", "op_netflow_p_o_charge",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281352", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_f_u_3g", "op_netflow_f_r_3g",
						"op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_p_o_charge",
						"*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281948", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan,wailiuliang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_f_u_3gprovincial",
						"op_netflow_f_r_3gprovincial", "*op_netflow_f_overflow", "*op_netflow_overfed",
						"*op_netflow_warning", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07271600", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			String[] fallbackFields2 = {"op_netflow_date", "op_netflow_useddegree", "op_netflow_f_overflow",
					"op_netflow_overfed", "op_netflow_ad_content_arr"};
			String[][] fallbackValues2 = null;
			String[][] fallbackNames2 = null;
			String[][] fallbackRegs2 = null;
			netflow = cm(phoneNum, fallbackFields2, "02003001", "07271719", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues2, fallbackNames2, fallbackRegs2,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			String[] fallbackFields3 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] fallbackValues3 = null;
			String[][] fallbackNames3 = null;
			String[][] fallbackRegs3 = null;
			netflow = cm(phoneNum, fallbackFields3, "02003001", "07271526", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues3, fallbackNames3, fallbackRegs3,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used",
						"*op_netflow_total_discount", "*op_netflow_p_remain", "*op_netflow_p_o_charge",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07280946", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "wailiuliang,k_taocan")) {
				String[] fields = {"op_netflow_total_discount", "op_netflow_month", "op_netflow_date",
						"op_netflow_u_cumulative", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "30281703", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_hongbao,k_qingkuang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount",
						"op_netflow_p_used", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281050", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_teding,k_hongbao")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount",
						"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231229", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan,k_buzu")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281119", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_used", "op_netflow_useddegree",
						"op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281605", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is another unconditioned call. The k_teding attempt passing "11271147" near the
			// end uses these five fields plus a starred op_netflow_overfed, so that attempt is
			// reached only after this one has already failed.
			String[] fallbackFields4 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
					"op_netflow_p_remain", "op_netflow_ad_content_arr"};
			String[][] fallbackValues4 = null;
			String[][] fallbackNames4 = null;
			String[][] fallbackRegs4 = null;
			netflow = cm(phoneNum, fallbackFields4, "02003001", "07281634", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues4, fallbackNames4, fallbackRegs4,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_taocan,k_zengsong")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_p_u_giftlocal", "*op_netflow_p_r_giftlocal", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281655", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yuelei,k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
						"*op_netflow_useddegree", "*op_netflow_p_r_provincial", "*op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281833", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_mianfei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_giftprovincial",
						"op_netflow_warning", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "08010910", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			String[] fallbackFields5 = {"op_netflow_date", "op_netflow_time", "op_netflow_packagename",
					"op_netflow_useddegree", "op_netflow_ad_content_arr"};
			String[][] fallbackValues5 = null;
			String[][] fallbackNames5 = null;
			String[][] fallbackRegs5 = null;
			netflow = cm(phoneNum, fallbackFields5, "02003001", "08061443", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues5, fallbackNames5, fallbackRegs5,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_qita")) {
				String[] fields = {"op_netflow_packagename", "op_netflow_total_discount", "op_netflow_p_used",
						"op_netflow_p_remain", "*op_netflow_flowname", "*op_netflow_p_provincial",
						"*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180959", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This lists provincial, domestic and freeplay carryover pairs and a refuel field. The
			// attempt passing "24151344" later lists local carryover and gift pairs as well, but
			// no refuel field.
			if (ivm(keywords, "k_jiayou,k_yishiyong,k_shengnei,k_jie")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
						"op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
						"op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest",
						"op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_netflow_carryover_domestic_used", "op_netflow_netflow_carryover_domestic_rest",
						"op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used",
						"op_netflow_netflow_carryover_freeplay_rest", "op_netflow_f_r_refuel",
						"op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "27301409", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_guonei") && ivm(extraKeywords, "k_ben")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_u_provincial",
						"*op_netflow_p_r_provincial", "*op_netflow_p_u_other", "*op_netflow_p_r_other",
						"*op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "31162252", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_shengnei,wailiuliang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "*op_netflow_p_u_other",
						"*op_netflow_p_r_other", "*op_netflow_p_o_free", "op_netflow_p_o_charge",
						"*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180946", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong2,k_chaofei")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used",
						"*op_netflow_useddegree", "op_netflow_p_o_charge", "op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180639", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_r_domestic", "op_netflow_p_r_local", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180936", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"*op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180935", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only attempt that consults extraKeywords' k_yudian. k_ben is also used
			// with the k_dangqian,k_guonei attempt passing "31162252".
			if (ivm(keywords, "k_jinsheng") && ivm(extraKeywords, "k_ben,k_yudian")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_packagename",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180949", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
						"op_netflow_u_cumulative", "op_netflow_p_remain"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180950", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "wailiuliang,k_shengnei1")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_f_r_3gprovincial",
						"*op_netflow_f_overflow", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180951", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan,k_guonei,k_chaofei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
						"op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_overfed_other",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180952", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_used", "op_netflow_warning",
						"op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_f_overflow",
						"op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "07281212", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_shoufei,k_dangqian,k_chaofei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_o_charge", "*op_netflow_f_u_superposition", "*op_netflow_f_r_superposition",
						"*op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180954", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_liangan,k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_u_cumulative", "op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180956", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_cannei,k_king")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_netflowking",
						"op_netflow_r_netflowking", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180957", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This list has no date or time field, only charge, cumulative and the ad field.
			if (ivm(keywords, "k_leijishiyong,k_shoufei")) {
				String[] fields = {"op_netflow_p_o_charge", "op_netflow_u_cumulative", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180961", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yican")) {
				String[] fields = {"op_netflow_p_used", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02180960", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_netflowrealused", "op_netflow_u_cumulative"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241015", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// Unconditioned again. Every later attempt, including the remaining k_dangqian ones,
			// is reached only when this call returns null.
			String[] fallbackFields6 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
					"op_netflow_useddegree", "op_netflow_netflowlimit"};
			String[][] fallbackValues6 = null;
			String[][] fallbackNames6 = null;
			String[][] fallbackRegs6 = null;
			netflow = cm(phoneNum, fallbackFields6, "02003001", "02241022", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues6, fallbackNames6, fallbackRegs6,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_useddegree",
						"*op_netflow_warning", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241023", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan,k_shengnei")) {
				String[] fields = {"op_netflow_netflowrealused", "op_netflow_u_cumulative", "op_netflow_p_remain",
						"op_netflow_expdate"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241051", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This and the next attempt both use k_xiane,k_zong with two-field lists that differ
			// only in the second field: netflowlimit here, warning next. The next one runs only if
			// this one returns null.
			if (ivm(keywords, "k_xiane,k_zong")) {
				String[] fields = {"op_netflow_u_cumulative", "op_netflow_netflowlimit"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241106", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_xiane,k_zong")) {
				String[] fields = {"op_netflow_u_cumulative", "op_netflow_warning"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "02241107", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei,k_dangqian")) {
				String[] fields = {"op_netflow_p_u_provincial", "op_netflow_p_u_domestic", "*op_netflow_p_u_local",
						"op_netflow_p_r_provincial", "*op_netflow_p_r_domestic"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09301553", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "03131016", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_f_u_superposition", "op_netflow_f_r_superposition",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "03131536", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_p_used", "op_netflow_netflowlimit", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09041223", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_Gguonei") && ivm(extraKeywords, "k_suiyiwan")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_f_u_3gdomestic",
						"op_netflow_f_r_3gdomestic", "op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09111830", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_GGG,k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow",
						"op_netflow_r_phonenetflow", "op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09111835", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			String[] fallbackFields7 = {"op_netflow_giftprovincial", "op_netflow_warning",
					"op_netflow_ad_content_arr"};
			String[][] fallbackValues7 = null;
			String[][] fallbackNames7 = null;
			String[][] fallbackRegs7 = null;
			netflow = cm(phoneNum, fallbackFields7, "02003001", "09121129", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues7, fallbackNames7, fallbackRegs7,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_o_charge", "op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09121752", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qita")) {
				// This is the only attempt that lists op_netflow_u_internationalnetflow.
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_internationalnetflow"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09151645", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
						"op_netflow_p_u_domestic", "*op_netflow_p_o_charge", "*op_netflow_p_r_domestic",
						"*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "*op_netflow_p_used",
						"*op_netflow_p_remain", "*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional",
						"op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09171659", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_useddegree", "op_netflow_overfed", "op_netflow_warning"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09191441", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
						"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_giftdirectional",
						"op_netflow_p_r_giftdirectional", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09230940", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qita,k_chaofei")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_date", "op_netflow_time",
						"op_netflow_p_o_charge", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09230957", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qita")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_remain", "op_netflow_detail", "op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231443", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan")) {
				String[] fields = {"*op_netflow_netflowrealused", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09231608", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			String[] fallbackFields8 = {"op_netflow_total_discount", "op_netflow_p_used",
					"op_netflow_ad_content_arr"};
			String[][] fallbackValues8 = null;
			String[][] fallbackNames8 = null;
			String[][] fallbackRegs8 = null;
			netflow = cm(phoneNum, fallbackFields8, "02003001", "09231942", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues8, fallbackNames8, fallbackRegs8,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_taocan")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_domestic", "op_netflow_p_provincial",
						"op_netflow_p_local", "op_netflow_p_u_domestic", "op_netflow_p_u_provincial",
						"op_netflow_p_u_local", "op_netflow_p_r_domestic", "op_netflow_p_r_provincial",
						"op_netflow_p_r_local"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09240923", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "*op_netflow_f_u_3gdomestic",
						"op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09241448", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_remain",
						"op_netflow_p_r_domestic", "op_netflow_p_r_local"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09241513", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_netflowrealused", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "27041458", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This and the next unconditioned call run back to back. The second is tried only when
			// the first returns null, and both sit in front of every attempt after them.
			String[] fallbackFields9 = {"op_netflow_month", "op_netflow_giftprovincial", "op_netflow_warning"};
			String[][] fallbackValues9 = null;
			String[][] fallbackNames9 = null;
			String[][] fallbackRegs9 = null;
			netflow = cm(phoneNum, fallbackFields9, "02003001", "09251049", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues9, fallbackNames9, fallbackRegs9,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			String[] fallbackFields10 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
					"op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] fallbackValues10 = null;
			String[][] fallbackNames10 = null;
			String[][] fallbackRegs10 = null;
			netflow = cm(phoneNum, fallbackFields10, "02003001", "09301505", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues10, fallbackNames10, fallbackRegs10,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09301509", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan,k_shengnei")) {
				String[] fields = {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_f_3gprovincial", "op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09251932", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_bao,k_guonei,wailiuliang")) {
				// Only op_netflow_p_domestic, its used and remaining pair, and
				// op_netflow_p_o_charge are unmarked. Every other field here carries the "*".
				String[] fields = {"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"*op_netflow_p_provincial", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial",
						"*op_netflow_p_local", "*op_netflow_p_u_local", "*op_netflow_p_r_local",
						"*op_netflow_businessdistrict", "*op_netflow_f_u_businessdistrict",
						"*op_netflow_f_r_businessdistrict", "*op_netflow_p_directional",
						"*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional",
						"*op_netflow_f_idleprovincial", "*op_netflow_f_u_idleprovincial",
						"*op_netflow_f_r_idleprovincial", "op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09252140", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is another pair of back-to-back unconditioned calls. Each stands in front of
			// all the guarded attempts that follow.
			String[] fallbackFields11 = {"op_netflow_giftprovincial", "*op_netflow_expmonth", "op_netflow_warning"};
			String[][] fallbackValues11 = null;
			String[][] fallbackNames11 = null;
			String[][] fallbackRegs11 = null;
			netflow = cm(phoneNum, fallbackFields11, "02003001", "09252221", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues11, fallbackNames11, fallbackRegs11,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			String[] fallbackFields12 = {"op_netflow_netflowrealused", "op_netflow_u_cumulative"};
			String[][] fallbackValues12 = null;
			String[][] fallbackNames12 = null;
			String[][] fallbackRegs12 = null;
			netflow = cm(phoneNum, fallbackFields12, "02003001", "09261726", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues12, fallbackNames12, fallbackRegs12,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_shengnei")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_warning", "op_netflow_date",
						"op_netflow_u_cumulative"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09261740", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_xianshi")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_warning",
						"op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09281810", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			String[] fallbackFields13 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_provincial",
					"op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
			String[][] fallbackValues13 = null;
			String[][] fallbackNames13 = null;
			String[][] fallbackRegs13 = null;
			netflow = cm(phoneNum, fallbackFields13, "02003001", "09300959", una, params, "op_netflow_", null, message,
					"*", "\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", fallbackValues13, fallbackNames13, fallbackRegs13,
					op_netflow);
			if (netflow != null) {
				return netflow;
			}
			if (ivm(keywords, "k_dinggou,k_bendi")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "op_netflow_p_u_local", "op_netflow_p_r_local",
						"*op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10080945", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_nG") && ivm(extraKeywords, "k_suiyiwan,k_jiezhuan")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow",
						"op_netflow_r_phonenetflow", "op_netflow_f_u_3g", "op_netflow_f_r_3g",
						"op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10081547", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only attempt that lists the night fields.
			if (ivm(keywords, "k_yejian,k_shengnei")) {
				String[] fields = {"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
						"op_netflow_f_night", "op_netflow_f_u_night", "op_netflow_f_r_night",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "09291512", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only attempt that lists op_netflow_unit and op_netflow_netflowoverfee.
			if (ivm(keywords, "k_xiaoyuan,waifei")) {
				String[] fields = {"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_o_charge",
						"op_netflow_campusnetflow", "op_netflow_u_campusnetflow", "op_netflow_netflowoverfee",
						"op_netflow_unit", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10141218", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_xiaoyuan,k_shengnei")) {
				String[] fields = {"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
						"op_netflow_campusnetflow", "op_netflow_u_campusnetflow", "op_netflow_r_campusnetflow",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10141222", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qita")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_f_u_superposition",
						"op_netflow_f_r_superposition", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10131516", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10131623", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only attempt that lists op_netflow_the_local and
			// op_netflow_the_national.
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_the_local", "op_netflow_the_national",
						"op_netflow_p_u_local", "op_netflow_p_u_domestic", "op_netflow_p_r_local",
						"op_netflow_p_r_domestic", "op_netflow_warning", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10131631", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yuegou,k_chaofei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_local",
						"op_netflow_p_r_local", "*op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10140941", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
						"op_netflow_p_r_domestic", "op_netflow_p_r_local", "op_netflow_warning",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10141601", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yuelei,k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_useddegree", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10141613", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_o_charge",
						"op_netflow_useddegree", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow",
						"op_netflow_netflowlimit"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10141706", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_tixing,k_taonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "*op_netflow_p_u_local", "*op_netflow_p_r_local",
						"*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional",
						"*op_netflow_p_o_charge", "*op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10141751", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_mianfei")) {
				String[] fields = {"op_netflow_upgradelevel", "op_netflow_month", "op_netflow_giftprovincial",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10151709", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the longest condition in the chain, five keys. It also has the longest field
			// list, with local, provincial, domestic and freeplay carryover pairs plus gift and
			// other pairs.
			if (ivm(keywords, "k_bendi,k_dingxiang,k_jie,wailiuliang,k_jiezhuanliu")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum",
						"op_netflow_u_cumulative", "op_netflow_p_u_local", "op_netflow_p_r_local",
						"op_netflow_netflow_carryover_local_used", "op_netflow_netflow_carryover_local_rest",
						"op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
						"op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest",
						"op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_netflow_carryover_domestic_used", "op_netflow_netflow_carryover_domestic_rest",
						"op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_u_other",
						"op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used",
						"op_netflow_netflow_carryover_freeplay_rest", "op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "24151344", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_youhui")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_detail", "op_netflow_p_o_charge", "*op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10151753", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_jiyong,k_tianyong")) {
				String[] fields = {"op_netflow_warning", "op_netflow_p_used", "op_netflow_date", "op_netflow_time",
						"op_netflow_u_cumulative", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10271050", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_gprs")) {
				String[] fields = {"op_netflow_netflowrealused", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10271119", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dinggou")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_total_discount",
						"op_netflow_p_used", "op_netflow_p_remain"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10271412", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_baohan")) {
				String[] fields = {"op_netflow_p_domestic", "op_netflow_p_provincial", "op_netflow_p_local",
						"op_netflow_month", "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_u_provincial",
						"op_netflow_p_u_local", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "30282017", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_baohan")) {
				String[] fields = {"op_netflow_p_domestic", "op_netflow_p_local", "op_netflow_month",
						"op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_u_local", "op_netflow_p_o_charge",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "30282020", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_jinsheng")) {
				String[] fields = {"op_netflow_warning", "op_netflow_date", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10281146", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qita")) {
				String[] fields = {"*op_netflow_warning", "op_netflow_date", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10281218", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_netflowking",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10281415", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_ganxie")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic",
						"*op_netflow_p_o_charge", "op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10281428", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10281548", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "wailiuliang")) {
				String[] fields = {"*op_netflow_date", "op_netflow_p_used", "op_netflow_p_o_charge",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10281648", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_benyong,k_dangqian")) {
				String[] fields = {"*op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10281657", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei,k_bendi")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_local",
						"op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10291021", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_tixing")) {
				String[] fields = {"op_netflow_date", "op_netflow_u_cumulative", "op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10291058", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_teding")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10291125", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,wailiuliang")) {
				String[] fields = {"*op_netflow_date", "op_netflow_u_cumulative", "op_netflow_p_o_charge",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10291129", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// The attempt passing "02180953" earlier uses the same keywords keys without the extra
			// k_guo1 check. It comes first, so this one sees only what that attempt left.
			if (ivm(keywords, "k_dangqian,k_chaofei") && ivm(extraKeywords, "k_guo1")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10291221", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_benjin")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10291225", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_tixing,k_bendi")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_local",
						"op_netflow_p_r_local", "*op_netflow_p_o_charge", "*op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10291757", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_jiyong,k_bendi,k_manyou")) {
				String[] fields = {"op_netflow_netflowrealused", "op_netflow_p_u_local", "op_netflow_p_u_domestic",
						"op_netflow_p_r_local", "op_netflow_p_r_domestic"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10311045", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,k_haoma")) {
				String[] fields = {"op_netflow_date", "op_netflow_phonenum", "op_netflow_u_cumulative"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "10311110", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the first of four consecutive k_qingkuang attempts, passing "11051138",
			// "11051146", "11051813" and "11061438". Each is reached only when the ones before it
			// return null. The last has the shortest list, just useddegree and the ad field. Two
			// more k_qingkuang attempts follow further down.
			if (ivm(keywords, "k_qingkuang")) {
				String[] fields = {"*op_netflow_month", "op_netflow_date", "*op_netflow_time",
						"op_netflow_useddegree", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11051138", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qingkuang")) {
				String[] fields = {"op_netflow_month", "op_netflow_useddegree", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11051146", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qingkuang")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11051813", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qingkuang")) {
				String[] fields = {"op_netflow_useddegree", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11061438", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei,k_shengnei")) {
				String[] fields = {"op_netflow_netflowlastday", "op_netflow_date", "op_netflow_u_cumulative",
						"op_netflow_p_u_domestic", "op_netflow_p_u_provincial", "op_netflow_p_o_free",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11071128", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_netflowlastday", "op_netflow_date",
						"*op_netflow_time", "op_netflow_u_cumulative", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11071210", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_ganxie")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_p_used",
						"*op_netflow_p_o_charge", "*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11081528", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11081545", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only condition naming k1, which is also the key k2 names as its second
			// element.
			if (ivm(keywords, "k1,k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_f_3gdomestic", "op_netflow_f_u_3gdomestic",
						"op_netflow_f_r_3gdomestic", "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11121425", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_keyong")) {
				String[] fields = {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11121445", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_mianfei")) {
				String[] fields = {"op_netflow_giftprovincial", "op_netflow_warning"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11121726", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11130943", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_teding,k_suiyi")) {
				String[] fields = {"op_netflow_packagename", "op_netflow_date", "*op_netflow_time",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131053", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "wailiuliang,k_dingxiang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_giftdirectional",
						"op_netflow_p_used", "op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131120", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This list matches the attempt just above except that op_netflow_last_usednetflow
			// takes the place of op_netflow_p_used, and it is guarded by wailiuliang alone.
			if (ivm(keywords, "wailiuliang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_giftdirectional",
						"op_netflow_last_usednetflow", "op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131121", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "wailiuliang,k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial",
						"*op_netflow_f_r_idleprovincial", "op_netflow_u_cumulative", "op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131125", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "wailiuliang,k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic",
						"*op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_u_cumulative",
						"op_netflow_p_o_charge"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131128", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_youhui,k_teding")) {
				String[] fields = {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131135", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_chaofei,k_qita,k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_u_provincial",
						"*op_netflow_p_r_provincial", "*op_netflow_u_campusnetflow", "*op_netflow_r_campusnetflow",
						"*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional",
						"*op_netflow_u_netflowking", "*op_netflow_r_netflowking", "*op_netflow_overfed",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131206", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_jiez")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131355", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_overfed"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131358", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qingkuang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11131400", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_qingkuang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11171452", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain",
						"op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11171557", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei,k_shengnei")) {
				String[] fields = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used",
						"op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "*op_netflow_p_r_local",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11171601", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong,k_qingkuang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11171625", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_dangqian,wailiuliang")) {
				String[] fields = {"op_netflow_date", "op_netflow_u_cumulative", "op_netflow_p_o_charge",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11171707", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_zengsong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11241602", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// The attempts passing "10281648" and "11131121" earlier are also guarded by
			// wailiuliang alone. This one is tried only after both have returned null.
			if (ivm(keywords, "wailiuliang")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree",
						"op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11241622", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_keyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_total_discount", "op_netflow_useddegree",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251520", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the second k_keyong attempt in a row. It lists p_used and p_remain where the
			// previous one lists useddegree.
			if (ivm(keywords, "k_keyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_total_discount", "op_netflow_p_used",
						"op_netflow_p_remain", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251522", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only attempt that consults extraKeywords' k_wai. Its list is p_used and
			// a starred p_remain, with no ad field.
			if (ivm(keywords, "k_yiyong") && ivm(extraKeywords, "k_wai")) {
				String[] fields = {"op_netflow_p_used", "*op_netflow_p_remain"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251524", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_taocan")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251553", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is the only attempt that lists the used and remaining giftnetflow pair.
			if (ivm(keywords, "k_mianfei")) {
				String[] fields = {"op_netflow_phonenum", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251626", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_teding,k_shouji")) {
				String[] fields = {"op_netflow_p_used", "op_netflow_p_remain"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251652", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_bendi")) {
				String[] fields = {"op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_r_local",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251657", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_teding,k_baowai")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251710", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_leijishiyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_netflowrealused", "op_netflow_u_cumulative"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11251721", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_baifen,k_guonei,k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_useddegree", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11260933", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_bao")) {
				String[] fields = {"op_netflow_date", "op_netflow_u_campusnetflow", "op_netflow_r_campusnetflow",
						"op_netflow_p_used", "op_netflow_p_remain"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11261017", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_gprs")) {
				String[] fields = {"op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_r_local",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11261104", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_mianfei")) {
				String[] fields = {"op_netflow_month", "op_netflow_warning", "op_netflow_date",
						"op_netflow_p_giftnetflow"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11261131", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei")) {
				String[] fields = {"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11270945", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271003", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271005", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_guonei")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_domestic", "op_netflow_p_u_domestic",
						"op_netflow_p_r_domestic", "*op_netflow_p_local", "*op_netflow_p_u_local",
						"*op_netflow_p_r_local", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271037", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_shengnei")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_provincial", "op_netflow_p_u_provincial",
						"op_netflow_p_r_provincial", "op_netflow_p_local", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271047", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_bendi")) {
				String[] fields = {"op_netflow_date", "op_netflow_p_local", "op_netflow_p_u_local",
						"op_netflow_p_r_local", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271051", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_gongyong")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
						"op_netflow_last_usednetflow", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271107", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_yishiyong2")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
						"op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271109", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			if (ivm(keywords, "k_teding")) {
				String[] fields = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",
						"*op_netflow_overfed", "op_netflow_ad_content_arr"};
				String[][] values = null;
				String[][] names = null;
				String[][] regs = null;
				netflow = cm(phoneNum, fields, "02003001", "11271147", una, params, "op_netflow_", null, message, "*",
						"\u4e2d\u56fd\u8054\u901a\u6d41\u91cf", values, names, regs, op_netflow);
				if (netflow != null) {
					return netflow;
				}
			}
			// This is reached only when every attempt above returned null. "@CORP_NAME" gets the
			// same literal as on the keywords "deft" exit. The sameSceneBreak and extraKeywords
			// exits never write it.
			params.put("@CORP_NAME", "\u4e2d\u56fd\u8054\u901a");
			return null;
		}
	}

}
