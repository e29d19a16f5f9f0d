package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one entry point, md166, which tries a fixed sequence of extraction rules against a message
 * for the scene code "02009002". The class keeps no per-call state; its only field is una.
 */
public class PU02 {
	/**
	 * Public, mutable and never assigned in this class. Every cm call in md166 reads it again at
	 * its own call site rather than once at the start, so a change made while md166 runs can reach
	 * later rules but not earlier ones.
	 */
	public static String una;

	public static Map<String, Object> md166(Map<String, String> paramMap, String sms, HashMap<String, String> tempMap)
			throws Exception {
		// keywords matched through the third pattern argument
		Map<String, String[]> extraMap = new HashMap<String, String[]>();
		// The "" + concatenation turns every isvm result into its text form, so a null result
		// becomes "null" and a boolean becomes "true" or "false". Later code only ever sees
		// strings at index 0.
		extraMap.put("k_zun", new String[] { "" + isvm(sms, "", "\u5c0a\u656c\u7684", ","), "deft" });
		extraMap.put("k_qizhong", new String[] { "" + isvm(sms, "", "\u5176\u4e2d", ","), "deft" });
		extraMap.put("k_shiyong", new String[] { "" + isvm(sms, "", "\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b", ","), "deft" });
		extraMap.put("k_laidian", new String[] { "" + isvm(sms, "", "\u6765\u7535\u63d0\u9192", ",") });
		extraMap.put("k_henan", new String[] { "" + isvm(sms, "", "\u6cb3\u5357\u79fb\u52a8\u63d0\u9192\u60a8\uff1a", ",") });
		extraMap.put("k_jiezhi1", new String[] { "" + isvm(sms, "", "\u60a8\u597d\uff01\u622a\u81f3", ",") });
		String[] extraDeft = extraMap.get("deft");
		if (extraDeft != null && "false".equals(extraDeft[0])) {
			return null;
		}

		// Every entry is computed eagerly before either early return is checked. All of these isvm
		// calls are paid for even when the method leaves at 268 or 272. Each value is a fresh
		// array whose index 0 is the text form of the result, and every entry except "deft" itself
		// carries "deft" at index 1.
		Map<String, String[]> regexMap = new HashMap<String, String[]>();
		regexMap.put("deft",
				new String[] { "" + isvm(sms,
						"\u8bdd\u8d39,\u6263\u9664,\u5957\u9910\u53ca\u56fa\u5b9a\u8d39,\u8d26\u5355,\u79ef\u5206,\u901a\u4fe1\u8d39,\u5230\u8d26,\u5230\u5e10,\u6708\u79df,\u6708\u7ed3,M\u503c,\u8d26\u671f,\u70b9\u6570,\u5df2\u6d88\u8d39,\u5e10\u5355,\u8d39\u7528,\u6d88\u8d39,\u6263\u53d6,\u6263\u8d39,\u56db\u5ddd\u79fb\u52a8\u77ed\u4fe1\u5e10\u5355,\u8865\u6263,\u6d41\u91cf\u8d39\u5df2\u8fbe,\u6d88\u8d39,\u666e\u901a\u8bed\u97f3\u672c\u5730\u5957\u9910\u5269\u4f59,\u4e0a\u7f51\u8d39,\u5df2\u6b20\u8d39,\u798f\u5206,\u91d1\u989d\u4e3a,\u5145\u503c\u5386\u53f2",
						"", ",") });
		regexMap.put("k_heji",
				new String[] { "" + isvm(sms,
						"\u603b\u8bdd\u8d39,\u6d88\u8d39\u603b\u989d,\u8d26\u5355\u603b\u989d,\u5171\u6d88\u8d39,\u8bdd\u8d39\u603b\u8ba1,\u5408\u8ba1,\u4e0a\u6708\u5e10\u5355,\u672c\u6708\u8d39\u7528,\u8bdd\u8d39\u603b\u989d,\u5e10\u671f\u8bdd\u8d39\u8d26\u5355,\u672c\u671f\u6d88\u8d39,\u672c\u6708\u901a\u4fe1\u8d39,\u901a\u4fe1\u8d39\u603b\u989d,\u60a8\u5f53\u6708\u7d2f\u8ba1\u6d88\u8d39,\u6d41\u91cf\u8d39\u5df2\u8fbe,\u603b\u8d39\u7528,\u7d2f\u8ba1\u4ea7\u751f\u8bdd\u8d39,\u8d39\u7528\u5408\u8ba1",
						"", ","), "deft" });
		regexMap.put("k_huafei",
				new String[] { "" + isvm(sms,
						"\u672c\u8d26\u671f\u6d88\u8d39\u5408\u8ba1,\u542f\u7528\u8bdd\u8d39,\u60a8\u672a\u7f34\u8bdd\u8d39,\u8d26\u671f\u8bdd\u8d39,\u5e10\u671f\u8bdd\u8d39,\u7ed3\u7b97\u8bdd\u8d39,\u4ea7\u751f\u8bdd\u8d39,\u5f53\u6708\u53ef\u7528\u8bdd\u8d39,\u4ea7\u751f\u901a\u4fe1\u8d39\u7528,\u5df2\u4ea7\u751f\u8bdd\u8d39,\u8bdd\u8d39\u4e3a,\u6708\u4efd\u8bdd\u8d39,\u5df2\u7528\u8bdd\u8d39,\u8bed\u97f3\u901a\u8bdd\u8d39,\u5df2\u7ecf\u6d88\u8d39,\u4ea7\u751f\u6d88\u8d39,\u672c\u671f\u6d88\u8d39,\u5f53\u6708\u8bdd\u8d39\u5df2\u6d88\u8d39,\u5f53\u6708\u5408\u5e10\u8d26\u6237\u8bdd\u8d39\u5df2\u6d88\u8d39,\u8bdd\u8d39\u603b\u8ba1\u4e3a,\u79fb\u52a8\u8bdd\u8d39",
						"", ","), "deft" });
		regexMap.put("k_koufei",
				new String[] { "" + isvm(sms,
						"\u6210\u529f\u6263\u8d39,\u7ed3\u7b97\u8bdd\u8d39,\u7ed3\u8d26\u5468\u671f,\u8ba1\u8d39\u5468\u671f,\u672c\u6708\u5df2\u4ea4\u8d39\u7528",
						"", ","), "deft" });
		regexMap.put("k_tongxin", new String[] { "" + isvm(sms, "\u901a\u4fe1\u8d39", "", ","), "deft" });
		regexMap.put("k_benyue",
				new String[] { "" + isvm(sms,
						"\u672c\u6708\u622a\u81f3\u5f53\u524d,\u672c\u67081\u65e5,\u4ece\u672c\u67081\u65e5,\u672c\u6b21\u8d26\u671f,\u622a\u6b62\u672c\u6708,\u622a\u81f3\u76ee\u524d\u8fd8\u6709,\u6708\u4efd\u5df2\u6d88\u8d39",
						"", ","), "deft" });
		regexMap.put("k_zhangdan",
				new String[] { "" + isvm(sms,
						"\u624b\u673a\u8d26\u5355,\u77ed\u4fe1\u8d26\u5355,\u77ed\u4fe1\u5e10\u5355,\u624b\u673a\u5e10\u5355,\u672c\u6708\u8d26\u5355,\u60a8\u672c\u6708\u6d88\u8d39,\u4e0b\u6708\u5c06\u5230\u5e10,\u5f53\u6708\u6d88\u8d39,\u672c\u671f\u8d26\u5355",
						"", ","), "deft" });
		regexMap.put("k_feiyong",
				new String[] { "" + isvm(sms,
						"\u5b9e\u65f6\u8bdd\u8d39,\u56fa\u5b9a\u8d39\u7528,\u5b9e\u65f6\u6d88\u8d39,\u5b9e\u65f6\u8d39\u7528,\u5373\u65f6\u8bdd\u8d39,\u5df2\u4f7f\u7528\u8bdd\u8d39,\u60a8\u7684\u8bdd\u8d39,\u57fa\u672c\u6708\u8d39,\u5b9e\u9645\u8d39\u7528,\u6d88\u8d39\u8bdd\u8d39,\u8bed\u97f3\u901a\u8baf\u8d39\u7528",
						"", ","), "deft" });
		regexMap.put("k_taocanfei", new String[] { "" + isvm(sms, "\u5957\u9910\u53ca\u56fa\u5b9a\u8d39", "", ","), "deft" });
		regexMap.put("k_yue",
				new String[] { "" + isvm(sms,
						"\u8bdd\u8d39\u4f59\u989d\u4e3a,\u7ed3\u4f59,\u60a8\u7684\u9884\u5b58\u6b3e\u4f59\u989d,\u4e13\u6709\u8d26\u6237\u4f59\u989d,\u672c\u6708\u53ef\u7528\u4f59\u989d,\u8d26\u6237\u603b\u4f59\u989d,\u60a8\u7684\u8bdd\u8d39\u4f59\u989d,\u8d26\u6237\u4f59\u989d\u4e3a,\u5f53\u524d\u53ef\u7528\u4f59\u989d,\u60a8\u7684\u4f59\u989d\u4e3a,\u7ed3\u8d26\u65e5\u53ef\u7528\u4f59\u989d,\u6708\u672b\u4f59\u989d,\u666e\u901a\u8bdd\u8d39\u4f59\u989d,\u60a8\u5f53\u524d\u4f59\u989d\u4e3a,\u5176\u4e2d\u53ef\u7528\u4f59\u989d,\u5145\u503c\u8d26\u6237\u4f59\u989d,\u7fa4\u7ec4\u6210\u5458,\u5f53\u524d\u5e10\u6237\u4f59\u989d,\u53ef\u7528\u4f59\u989d\u4e3a,\u57fa\u672c\u5e10\u6237\u4f59\u989d,\u8d60\u9001\u5e10\u6237\u4f59\u989d,\u672c\u8d26\u671f\u8bdd\u8d39\u4f59\u989d",
						"", ","), "deft" });
		regexMap.put("k_touzhi",
				new String[] { "" + isvm(sms, "\u60a8\u7684\u8bdd\u8d39\u5df2\u900f\u652f", "", ","), "deft" });
		regexMap.put("k_jishi",
				new String[] { "" + isvm(sms,
						"\u60a8\u7684\u5373\u65f6\u8bdd\u8d39,\u60a8\u7684\u51c6\u5b9e\u65f6\u8bdd\u8d39,\u7684\u5b9e\u65f6\u8bdd\u8d39\u603b\u989d\u4e3a,\u60a8\u5b9e\u65f6\u8bdd\u8d39",
						"", ","), "deft" });
		regexMap.put("k_tongyong",
				new String[] { "" + isvm(sms, "\u5176\u4e2d\u901a\u7528\u4f59\u989d\u4e3a", "", ","), "deft" });
		regexMap.put("k_zuixin", new String[] { "" + isvm(sms, "\u6700\u65b0\u4f59\u989d", "", ","), "deft" });
		regexMap.put("k_yuefei", new String[] { "" + isvm(sms, "\u6708\u8bdd\u8d39", "", ","), "deft" });
		regexMap.put("k_zhujiao", new String[] { "" + isvm(sms, "\u672c\u5730\u4e3b\u53eb", "", ","), "deft" });
		regexMap.put("k_zongfei", new String[] { "" + isvm(sms, "\u603b\u8bdd\u8d39", "", ","), "deft" });
		regexMap.put("k_chaxun",
				new String[] { "" + isvm(sms, "\u53f7\u6682\u4e0d\u63d0\u4f9b\u4f59\u989d\u67e5\u8be2", "", ","),
						"deft" });
		regexMap.put("k_guoneifei",
				new String[] { "" + isvm(sms,
						"\u672c\u6708\u56fd\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u8d39\u7528,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5957\u9910\u8d39",
						"", ","), "deft" });
		regexMap.put("k_jifen",
				new String[] { "" + isvm(sms,
						"\u7d2f\u8ba1\u5269\u4f59,\u5269\u4f59\u53ef\u5151\u6362,\u79ef\u5206,\u53ef\u5151\u6362M\u503c,\u53ef\u7528M\u503c,\u7d2f\u8ba1M\u503c,\u798f\u5206,M\u503c\u4e3a",
						"", ","), "deft" });
		regexMap.put("k_kouchu",
				new String[] { "" + isvm(sms,
						"\u6263\u53d6\u8d39\u7528,\u5c06\u6263\u9664\u60a8,\u5e10\u6237\u4e0a\u6263,\u65e5\u6263\u53d6,\u6263\u9664\u60a8\u5df2\u4ea7\u751f\u7684\u6d88\u8d39,\u6263\u9664\u5b9e\u65f6\u8d39\u7528,\u6263\u53d6\u672c\u65e5,\u8865\u6263\u4fe1\u7528\u5ea6,\u5c06\u6263\u53d6\u6708\u7ed3",
						"", ","), "deft" });
		regexMap.put("k_qianfei",
				new String[] { "" + isvm(sms,
						"\u5f80\u6708\u6b20\u8d39,\u672a\u7f34,\u5e94\u7f34,\u5386\u53f2\u6b20\u8d39,\u60a8\u5f53\u524d\u6b20\u8d39,\u5f53\u524d\u5df2\u7ecf\u6b20\u8d39,\u76ee\u524d\u7684\u8d26\u6237\u6b20\u8d39,\u6b20\u8d39\u91d1\u989d\u4e3a,\u7d2f\u8ba1\u6b20\u8d39,\u5df2\u6b20\u8d39,\u60a8\u4e0a\u671f\u6b20\u8d39\u4e3a",
						"", ","), "deft" });
		regexMap.put("k_qizhong", new String[] { "" + isvm(sms, "\u5176\u4e2d", "", ","), "deft" });
		regexMap.put("k_benren", new String[] { "" + isvm(sms, "\u672c\u4eba\u652f\u4ed8", "", ","), "deft" });
		regexMap.put("k_zengzhi",
				new String[] { "" + isvm(sms, "\u589e\u503c\u8d39,\u589e\u503c\u4e1a\u52a1\u8d39", "", ","), "deft" });
		regexMap.put("k_feiqi", new String[] { "" + isvm(sms, "\u7f34\u8d39\u671f", "", ","), "deft" });
		regexMap.put("k_daifan", new String[] { "" + isvm(sms, "\u5f85\u8fd4\u8fd8,\u672a\u8fd4\u8fd8", "", ","), "deft" });
		regexMap.put("k_xiangqing",
				new String[] { "" + isvm(sms,
						"\u5bb6\u5ead\u4e3b\u5361,\u8bed\u97f3\u901a\u4fe1\u8d39,\u77ed\u5f69\u4fe1\u8d39,\u77ed\u4fe1\u6761\u6570\u7d2f\u8ba1,\u8d39\u7528\u660e\u7ec6,\u6210\u529f\u6263\u8d39,\u70b9\u6570\u5e10\u6237,\u4e2a\u4eba\u5b9e\u9645\u6d88\u8d39,\u6570\u636e\u6d41\u91cf\u8d39,\u672c\u6708\u5df2\u4f7f\u7528\u6d41\u91cf,\u5269\u4f59\u77ed/\u5f69\u4fe1,\u6570\u636e\u6d41\u91cf\u5957\u9910\u8d39,\u5df2\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u6d41\u91cf,\u672c\u6708\u5957\u9910\u8d39,\u5269\u4f59\u901a\u8bdd,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u7d2f\u8ba1,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5957\u9910\u8d39",
						"", ","), "deft" });
		regexMap.put("k_qita",
				new String[] { "" + isvm(sms,
						"\u60a8\u7684\u5e94\u7f34\u8bdd\u8d39\u4e3a,\u8d60\u9001\u7684\u9884\u5b58\u6b3e,\u6708\u7ed3\u8d60\u9001,\u6708\u7ed3\u5305\u542b",
						"", ","), "deft" });
		regexMap.put("k_dangyue",
				new String[] { "" + isvm(sms,
						"\u5f53\u6708\u8bdd\u8d39\u5df2\u6d88\u8d39,\u5f53\u6708\u8d39\u7528,\u672c\u6708\u60a8\u5df2\u6d88\u8d39,\u5f53\u6708\u5408\u5e10,\u5f53\u6708\u7684\u8bdd\u8d39,\u5f53\u6708\u8bdd\u8d39,\u5f53\u6708\u8bed\u97f3\u901a\u8bdd\u666e\u901a\u8bed\u97f3",
						"", ","), "deft" });
		regexMap.put("k_doudi",
				new String[] { "" + isvm(sms, "\u5f53\u524d\u7684\u901a\u7528\u8bdd\u8d39\u4f59\u989d\u4e3a", "", ","),
						"deft" });
		regexMap.put("k_yuejie",
				new String[] { "" + isvm(sms,
						"\u5404\u9879\u5957\u9910\u7684\u4f18\u60e0\u4f7f\u7528\u60c5\u51b5\u5982\u4e0b,\u6708\u7ed3\u8bdd\u8d39,\u65e5\u8d26\u5355\u5982\u4e0b,\u8bdd\u8d39\u4fe1\u606f\u5982\u4e0b,\u5957\u9910\u6d88\u8d39\u60c5\u51b5\u5982\u4e0b",
						"", ","), "deft" });
		regexMap.put("k_leiji",
				new String[] { "" + isvm(sms,
						"\u5df2\u6d88\u8d39,\u5f53\u6708\u7d2f\u8ba1\u6d88\u8d39,\u7d2f\u8ba1\u8bdd\u8d39,\u672c\u6708\u5df2\u6d88\u8d39,\u6d88\u8d39\u660e\u7ec6,\u5f53\u524d\u7684\u8bdd\u8d39,\u672c\u8d26\u671f\u7d2f\u8ba1\u6d88\u8d39,\u5f53\u524d\u7d2f\u8ba1\u6d88\u8d39\u4e3a,\u672c\u6708\u7d2f\u8ba1\u6d88\u8d39",
						"", ","), "deft" });
		// The key is spelled "k_zognji", and the guard at 1741 uses the same spelling. A guard
		// must name the key exactly as written here.
		regexMap.put("k_zognji", new String[] { "" + isvm(sms, "\u8bdd\u8d39\u603b\u8ba1", "", ","), "deft" });
		regexMap.put("k_guonei", new String[] { "" + isvm(sms, "\u8bed\u97f3\u56fd\u5185\u5957\u9910", "", ","), "deft" });
		regexMap.put("k_putong", new String[] { "" + isvm(sms, "\u666e\u901a\u8bed\u97f3", "", ","), "deft" });
		regexMap.put("k_zunjing1", new String[] { "" + isvm(sms, "\u5c0a\u656c\u7684", "", ","), "deft" });
		regexMap.put("k_taocanwai", new String[] { "" + isvm(sms, "\u5957\u9910\u5916", "", ","), "deft" });
		regexMap.put("k_fenheji",
				new String[] { "" + isvm(sms, "\u5206\u949f\u6570\u5408\u8ba1,\u6d41\u91cf\u5408\u8ba1", "", ","),
						"deft" });
		regexMap.put("k_wlan", new String[] { "" + isvm(sms, "WLAN", "", ","), "deft" });
		regexMap.put("k_teshu",
				new String[] { "" + isvm(sms,
						"\u4f59\u989d\u4e3a,\u60a8\u7684\u8bdd\u8d39,\u5c0a\u656c\u7684\u795e\u5dde\u884c\u5ba2\u6237,\u5c0a\u656c\u7684\u52a8\u611f\u5730\u5e26\u5ba2\u6237",
						"", ","), "deft" });
		regexMap.put("k_liul",
				new String[] { "" + isvm(sms,
						"GPRS\u56fd\u5185\u6d41\u91cf,GPRS\u7701\u5185\u6d41\u91cf,V\u7f51\u5305\u6708,GPRS\u7701\u5185\u6d41\u91cf\u5408\u8ba1,\u5df2\u7528GPRS\u6d41\u91cf\u4e3a,GPRS\u56fd\u5185\u6d41\u91cf\u5408\u8ba1,\u56fd\u5185\u6d41\u91cf,\u5f53\u6708\u624b\u673a\u6d41\u91cf",
						"", ","), "deft" });
		regexMap.put("k_ming",
				new String[] { ""
						+ isvm(sms, "\u79ef\u5206\u63d0\u9192,\u7f51\u804a\u5957\u9910,\u8ba1\u8d39\u5468\u671f", "", ","),
						"deft" });
		regexMap.put("k_dangqian",
				new String[] { "" + isvm(sms,
						"\u5404\u9879\u5957\u9910\u7684\u51c6\u5b9e\u65f6\u6d88\u8d39\u60c5\u51b5,\u60a8\u5f53\u524d\u4f7f\u7528\u7684\u5957\u9910\u662f,\u5f53\u524d\u8bdd\u8d39\u4f59\u989d,\u622a\u6b62\u5230\u60a8\u67e5\u8be2\u65f6,\u5957\u9910\u53ca\u4e0a\u7f51\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5,\u624b\u673a\u4e0a\u7f51\u4e13\u6b3e\u4f59\u989d,\u5f53\u524d\u8bdd\u8d39\u7d2f\u8ba1\u6b20\u8d39\u4e3a",
						"", ","), "deft" });
		regexMap.put("k_taocanliul",
				new String[] { "" + isvm(sms, "\u6570\u636e\u6d41\u91cf\u5957\u9910\u5171\u6709", "", ","), "deft" });
		regexMap.put("k_shiyshangw",
				new String[] { "" + isvm(sms, "\u4f7f\u7528\u7684\u4e0a\u7f51\u6570\u636e\u6d41\u91cf", "", ","),
						"deft" });
		regexMap.put("k_wangfei", new String[] { "" + isvm(sms, "\u4e0a\u7f51\u8d39", "", ","), "deft" });
		regexMap.put("k_fuwu",
				new String[] { "" + isvm(sms,
						"\u66f4\u591a\u4fe1\u606f\u8bf7\u56de\u590d\u5bf9\u5e94\u5e8f\u53f7,\u8bf7\u56de\u590d\u5e8f\u53f7\u83b7\u53d6\u66f4\u591a\u670d\u52a1,\uff08\u4ec5\u4f9b\u53c2\u8003\uff0c\u51c6\u786e\u6570\u636e\u4ee5\u6bcf\u6708\u8d26\u5355\u4e3a\u51c6\uff09,\u67e5\u8be2\u53ca",
						"", ","), "deft" });
		regexMap.put("k_chenggong",
				new String[] { "" + isvm(sms, "\u672c\u6b21\u6210\u529f\u7ed3\u7b97\u8bdd\u8d39", "", ","), "deft" });
		regexMap.put("k_zhuanyou",
				new String[] { "" + isvm(sms, "\u4e13\u6709\u8d26\u6237\u4f59\u989d,\u5176\u4e2d\u4e13\u6b3e", "", ","),
						"deft" });
		regexMap.put("k_shiji",
				new String[] { "" + isvm(sms,
						"\u4e2a\u4eba\u5b9e\u9645\u6d88\u8d39\u542b,\u672c\u4eba\u6d88\u8d39,\u63d0\u4f9b\u4f59\u989d\u67e5\u8be2",
						"", ","), "deft" });
		regexMap.put("k_zhangdang",
				new String[] { "" + isvm(sms, "\u5b9e\u65f6\u8d26\u5355,\u51fa\u8d26\u8d26\u5355\u4e3a\u51c6", "", ","),
						"deft" });
		regexMap.put("k_haoma",
				new String[] { "" + isvm(sms,
						"\u5269\u4f59\u77ed/\u5f69\u4fe1\uff1a\u77ed\u4fe1,\u526f\u53f7\u7801,\u5957\u9910\u8d44\u6e90\u5269\u4f59,\u60a8\u5f53\u6708\u5408\u8ba1\u8d39\u7528\u4e3a,\u7531\u4e3b\u53f7\u7801\u7edf\u4e00\u652f\u4ed8",
						"", ","), "deft" });
		regexMap.put("k_youhui",
				new String[] { "" + isvm(sms,
						"\u672c\u6708\u4f18\u60e0\u5408\u8ba1,\u5269\u4f59\u901a\u8bdd\u5206\u949f\u6570\uff1aV\u7f51\u5305\u6708\u5957\u9910\u4f59",
						"", ","), "deft" });
		regexMap.put("k_bendi",
				new String[] { "" + isvm(sms,
						"\u672c\u671f\u53ef\u7528\u9884\u5b58,\u5957\u9910\u5185\u672c\u5730\u4e3b\u53eb\u65f6\u95f4,\u672c\u6708\u8d60\u9001\u7ed9\u60a8\u7684,\u8d60\u9001\u7684\u8bdd\u8d39,\u5177\u4f53\u8bdd\u8d39,\u8bed\u97f3\u672c\u5730,\u672c\u5730\u901a\u8bdd\u514d\u8d39\u5206\u949f\u6570,\u672c\u5730\u901a\u8bdd\u65f6\u957f",
						"", ","), "deft" });
		regexMap.put("k_yidong",
				new String[] { "" + isvm(sms,
						"\u5957\u9910\u5185\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u4e3a,\u79fb\u52a8\u6570\u636e\u6d41\u91cf\u5171",
						"", ","), "deft" });
		regexMap.put("k_youxiao", new String[] { "" + isvm(sms, "\u6709\u6548\u671f", "", ","), "deft" });
		regexMap.put("k_jiben",
				new String[] { "" + isvm(sms, "\u57fa\u672c\u5e10\u6237,\u8d60\u9001\u5e10\u6237", "", ","), "deft" });
		regexMap.put("k_gongxiaofei", new String[] { "" + isvm(sms, "\u5171\u6d88\u8d39", "", ","), "deft" });
		regexMap.put("k_liulyiyong",
				new String[] { ""
						+ isvm(sms, "GPRS\u5957\u9910\u5df2\u4f7f\u7528,\u6d41\u91cf\u5957\u9910\u5df2\u4f7f\u7528", "", ","),
						"deft" });
		regexMap.put("k_duanxin",
				new String[] { "" + isvm(sms,
						"\u77ed\u4fe1\u6761\u6570\uff1a,\u5305\u542b\u77ed\u4fe1\u603b\u91cf,\u77ed\u4fe1\u5408\u8ba1", "",
						","), "deft" });
		regexMap.put("k_mianfei",
				new String[] { "" + isvm(sms,
						"\u514d\u8d39\u6d41\u91cf\uff1a,\u672c\u6708\u514d\u8d39\u9879\u76ee\u4f7f\u7528\u60c5\u51b5", "",
						","), "deft" });
		regexMap.put("k_zengsong",
				new String[] { ""
						+ isvm(sms, "\u8d60\u9001\u8d44\u683c,\u5145\u503c\u8d60\u9001,\u7d2f\u8ba1\u8d60\u9001", "", ","),
						"deft" });
		regexMap.put("k_leixing",
				new String[] { "" + isvm(sms, "\u53ef\u7528\u4f59\u989d,\u4e13\u7528\u4f59\u989d", "", ","), "deft" });
		regexMap.put("k_zonge",
				new String[] { "" + isvm(sms, "\u6708\u7684\u8bdd\u8d39\u603b\u989d\u4e3a", "", ","), "deft" });
		regexMap.put("k_dehuafei", new String[] { "" + isvm(sms, "\u7684\u8bdd\u8d39", "", ","), "deft" });
		regexMap.put("k_jifei", new String[] { "" + isvm(sms, "\u8d26\u5355\u6d88\u8d39\u5408\u8ba1", "", ","), "deft" });
		regexMap.put("k_jihua",
				new String[] { "" + isvm(sms, "\u7d2f\u8ba1\u8bdd\u8d39\u4e3a,\u7d2f\u8ba1\u6d88\u8d39\u4e3a", "", ","),
						"deft" });
		regexMap.put("k_yuezu",
				new String[] { "" + isvm(sms, "\u5176\u4e2d\u5957\u9910\u6708\u79df\u8d39", "", ","), "deft" });
		regexMap.put("k_shengnei", new String[] { "" + isvm(sms, "\u56fd\u5185,\u7701\u5185", "", ","), "deft" });
		regexMap.put("k_xujiao", new String[] { "" + isvm(sms, "\u9700\u7f34\u8bdd\u8d39", "", ","), "deft" });
		regexMap.put("k_yingjiao", new String[] { "" + isvm(sms, "\u5e94\u7f34\u8d39\u7528", "", ","), "deft" });
		regexMap.put("k_jieyu", new String[] { "" + isvm(sms, "\u5f53\u524d\u7ed3\u4f59", "", ","), "deft" });
		regexMap.put("k_kemu",
				new String[] { "" + isvm(sms, "\u8d60\u9001\u79d1\u76ee,\u73b0\u91d1\u79d1\u76ee", "", ","), "deft" });
		regexMap.put("k_shangyue",
				new String[] { "" + isvm(sms, "\u4e0a\u6708\u6708\u7ed3\u8d26\u5355\u603b\u989d", "", ","), "deft" });
		regexMap.put("k_jiating",
				new String[] { "" + isvm(sms, "\u53f7\u7801\u7684\u5bb6\u5ead\u6210\u5458", "", ","), "deft" });
		regexMap.put("k_mingxi",
				new String[] { "" + isvm(sms,
						"\u6d88\u8d39\u660e\u7ec6\u4e3a,\u8d39\u7528\u660e\u7ec6\u4e3a\u6765\u7535\u663e\u793a", "", ","),
						"deft" });
		regexMap.put("k_nide",
				new String[] { "" + isvm(sms,
						"\u60a8\u7684\u6d88\u8d39\u603b\u989d,\u60a8\u7684\u603b\u6d88\u8d39\u4e3a,\u60a8\u7684\u8bdd\u8d39",
						"", ","), "deft" });
		regexMap.put("k_huafei2",
				new String[] { "" + isvm(sms,
						"\u60a8\u7684\u5b9e\u65f6\u8bdd\u8d39\u4e3a,\u60a8\u7684\u5373\u65f6\u8bdd\u8d39,\u60a8\u672c\u6708\u7684\u5b9e\u65f6\u8bdd\u8d39\u662f,\u5373\u65f6\u6d3b\u52a8\u8bdd\u8d39",
						"", ","), "deft" });
		regexMap.put("k_ziyuan",
				new String[] { "" + isvm(sms,
						"\u5f53\u6708\u8d44\u6e90\u4f7f\u7528\u60c5\u51b5,\u5957\u9910\u8d44\u6e90\u5269\u4f59", "", ","),
						"deft" });
		regexMap.put("k_tixing", new String[] { "" + isvm(sms, "\u6e29\u99a8\u63d0\u9192", "", ","), "deft" });
		regexMap.put("k_shengyu", new String[] { "" + isvm(sms, "\u5269\u4f59\u6d41\u91cf", "", ","), "deft" });
		regexMap.put("k_tongxun", new String[] { "" + isvm(sms, "\u901a\u4fe1\u8d39", "", ","), "deft" });
		regexMap.put("k_duanxinfee",
				new String[] { "" + isvm(sms, "\u77ed\u4fe1\u5957\u9910\u8d39,\u77ed\u4fe1\u8d39", "", ","), "deft" });
		regexMap.put("k_qianyue", new String[] { "" + isvm(sms, "\u5f53\u524d\u4f59\u989d", "", ","), "deft" });
		regexMap.put("k_shishi", new String[] { "" + isvm(sms, "\u5b9e\u65f6\u8bdd\u8d39", "", ","), "deft" });
		regexMap.put("k_yueji", new String[] { "" + isvm(sms, "\u5f53\u6708\u5408\u8ba1\u8d39\u7528", "", ","), "deft" });
		regexMap.put("k_huae", new String[] { "" + isvm(sms, "\u8bdd\u8d39\u603b\u989d", "", ","), "deft" });
		regexMap.put("k_huafei1", new String[] { "" + isvm(sms, "\u82b1\u8d39", "", ","), "deft" });
		regexMap.put("k_mianfei1", new String[] { "" + isvm(sms, "\u514d\u8d39\u77ed\u4fe1", "", ","), "deft" });
		regexMap.put("k_yuehua", new String[] { "" + isvm(sms, "\u5f53\u6708\u8bdd\u8d39", "", ","), "deft" });
		// The second alternative here is the same keyword that extraMap k_laidian uses, so the two
		// entries can disagree only because of where the keyword is passed.
		regexMap.put("k_laidian",
				new String[] { "" + isvm(sms, "\u6765\u7535\u663e\u793a,\u6765\u7535\u63d0\u9192", "", ","), "deft" });
		regexMap.put("k_tongfei", new String[] { "" + isvm(sms, "\u672c\u6708\u901a\u4fe1\u8d39", "", ","), "deft" });
		regexMap.put("k_jiezhuan", new String[] { "" + isvm(sms, "\u7ed3\u8f6c", "", ","), "deft" });
		regexMap.put("k_huayu", new String[] { "" + isvm(sms, "\u8bdd\u8d39\u4f59\u989d", "", ","), "deft" });
		regexMap.put("k_canwai", new String[] { "" + isvm(sms, "\u5957\u9910\u5916\u6d41\u91cf", "", ","), "deft" });
		regexMap.put("k_yuegong", new String[] { "" + isvm(sms, "\u6708\u529f\u80fd\u8d39", "", ","), "deft" });
		regexMap.put("k_benyuefei", new String[] { "" + isvm(sms, "\u57fa\u672c\u6708\u8d39", "", ","), "deft" });
		regexMap.put("k_fei", new String[] { "" + isvm(sms, "\u8d39\u7528", "", ","), "deft" });
		regexMap.put("k_vwang", new String[] { "" + isvm(sms, "V\u7f51,VPMN", "", ","), "deft" });
		regexMap.put("k_huadan", new String[] { "" + isvm(sms, "\u8bdd\u8d39\u8d26\u5355", "", ","), "deft" });
		regexMap.put("k_yuejieri", new String[] { "" + isvm(sms, "\u6708\u7ed3\u65e5", "", ","), "deft" });
		regexMap.put("k_hua", new String[] { "" + isvm(sms, "\u8bdd\u8d39", "", ","), "deft" });
		regexMap.put("k_jibenfei", new String[] { "" + isvm(sms, "\u6708\u57fa\u672c\u8d39", "", ","), "deft" });

		// Only the exact text "false" stops processing; "null", "true" or anything else lets the
		// rules run. This is the one early exit that also writes "@CORP_NAME", so callers can tell
		// it apart from the scene exit below.
		String[] deft = regexMap.get("deft");
		if (deft != null && "false".equals(deft[0])) {
			tempMap.put("@CORP_NAME", "中国移动");
			return null;
		}
		// Runs only after the gate passes, so "~sameSceneBreak" is never written for a message
		// that fails the gate. This exit does not write "@CORP_NAME". "02009002" is also the scene
		// argument of every cm call below, so changing it in one place splits the scene check from
		// the rules.
		if (ParseUtilCommon.sameSceneBreak(paramMap, "02009002")) {
			tempMap.put("~sameSceneBreak", "true");
			return null;
		}

		// candidate rules are tried in order; the first one that yields a result wins
		Map<String, Object> map = null;
		// One array instance is passed to every cm call below: index 0 holds the key, index 1 the
		// literal.
		String corpNameArr[] = { "op_billreminders_opname", "中国移动" };
		// Every block has the same shape: a guard on regexMap keys, a key list, an eight-digit
		// string that differs per block, and otherwise identical arguments. Keys written with a
		// leading "*" carry the same marker that is passed as the tenth argument. The esr arrays
		// are always null.
		if (ivm(regexMap, "k_heji,k_feiyong")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls",
					"op_billreminders_unit", "op_billreminders_arrears", "op_billreminders_netflowused",
					"op_billreminders_lastmonthcalls", "op_billreminders_totalpoint", "op_billreminders_detail",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12031035", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// This guard also opens the blocks at 306 and 329, and again at 2120. The four-key list
		// here is tried before the one-key lists, so those run only when this call returned null.
		if (ivm(regexMap, "k_qita")) {
			String keys[] = { "op_billreminders_totalnetflow", "op_billreminders_idleprovincial",
					"op_billreminders_totalmms", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12051639", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// Same guard and same single key as the block at 329; the two differ only in the
		// eight-digit string. The block at 329 can produce a result only when this one returned
		// null.
		if (ivm(regexMap, "k_qita")) {
			String keys[] = { "op_billreminders_totalnetflow" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12051642", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_zengsong")) {
			String keys[] = { "op_billreminders_gift", "op_billreminders_unit", "op_billreminders_warning",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12101450", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_qita")) {
			String keys[] = { "op_billreminders_totalnetflow" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12121129", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_xiangqing")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_detail", "op_billreminders_payable",
					"op_billreminders_balance", "op_billreminders_date", "op_billreminders_time",
					"op_billreminders_localcalls", "op_billreminders_u_localcalls", "op_billreminders_r_localcalls",
					"op_billreminders_p_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12151717", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_jishi,k_chaxun")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_netflowused", "op_billreminders_warning",
					"op_billreminders_p_r_provincial", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12160927", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard appears again at 904 with only three of these keys. That narrower rule is
		// reached only after this one and every rule in between returned null.
		if (ivm(regexMap, "k_heji,k_yue")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_detail",
					"op_billreminders_balance", "op_billreminders_availablebalance", "*op_billreminders_returnbalance",
					"*op_billreminders_arrears", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12160951", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_jihua,k_heji,k_yue")) {
			String keys[] = { "op_billreminders_maincalls", "op_billreminders_unit", "op_billreminders_deputy1",
					"op_billreminders_deputycalls1", "*op_billreminders_deputy2",
					"*op_billreminders_seconddeputycalls", "op_billreminders_totalcharge",
					"op_billreminders_balance", "*op_billreminders_warning", "*op_billreminders_dedicatedbalance",
					"op_billreminders_convertibleMvalue", "op_billreminders_netflowused",
					"op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161110", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The only rule in the first pass that passes a replaceMap. Every other call passes null
		// in that position.
		if (ivm(regexMap, "k_jihua,k_leiji,k_yue")) {
			String keys[] = { "op_billreminders_payable", "op_billreminders_unit", "*op_billreminders_deputy1",
					"*op_billreminders_deputycalls1", "*op_billreminders_totalcharge", "op_billreminders_balance",
					"*op_billreminders_warning", "*op_billreminders_dedicatedbalance",
					"*op_billreminders_convertiblepoint", "*op_billreminders_convertibleMvalue",
					"*op_billreminders_netflowused", "*op_billreminders_netflowremain",
					"op_billreminders_ad_content_arr" };
			// The map key is written without the "*" marker even though the key list names
			// "*op_billreminders_warning". The value is a full-width comma and a full-width full
			// stop joined by "|".
			Map<String, String> replaceMap = new HashMap<String, String>();
			replaceMap.put("op_billreminders_warning", "，|。");
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "05221648", una, tempMap, "op_billreminders_", replaceMap,
					paramMap, "*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The four-key guard here and the two-key guards later (e.g. 475, 540) are not exclusive.
		// Moving a broader guard above this block would let its rule run first.
		if (ivm(regexMap, "k_heji,k_jishi,k_yue,k_huafei")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance",
					"op_billreminders_basicrent", "op_billreminders_detail", "op_billreminders_callsoverfee",
					"*op_billreminders_netflowoverfee", "op_billreminders_messageoverfee",
					"op_billreminders_valueaddedfee", "*op_billreminders_calleridrent", "*op_billreminders_functionfee",
					"*op_billreminders_gamepay", "op_billreminders_collectservicefee", "*op_billreminders_otherfee",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161124", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_qizhong,k_dangqian,k_taocanfei,k_heji")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit",
					"*op_billreminders_balance", "*op_billreminders_arrears", "op_billreminders_basicrent",
					"op_billreminders_detail", "*op_billreminders_callsoverfee", "*op_billreminders_netflowoverfee",
					"op_billreminders_messageoverfee", "op_billreminders_valueaddedfee",
					"*op_billreminders_calleridrent", "op_billreminders_functionfee", "*op_billreminders_gamepay",
					"*op_billreminders_collectservicefee", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161216", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_jifen,k_taocanfei")) {
			String keys[] = { "op_billreminders_lastmonthcalls", "op_billreminders_unit",
					"op_billreminders_basicrent", "op_billreminders_callfee", "op_billreminders_netflowoverfee",
					"op_billreminders_messageoverfee", "op_billreminders_valueaddedfee",
					"op_billreminders_collectservicefee", "op_billreminders_otherfee",
					"op_billreminders_totalpoint", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161352", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei2")) {
			String keys[] = { "op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161408", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard opens the blocks at 487, 1124, 1353, 1621 and 1864, and the nested one at
		// 2356. This list, led by phonenum, is the first of them to be tried.
		if (ivm(regexMap, "k_huafei")) {
			String keys[] = { "op_billreminders_phonenum", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161450", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_paid", "*op_billreminders_balance",
					"*op_billreminders_arrears", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161547", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The regexMap guard and the extraMap test must both pass. The second ivm call is not made
		// when the first returns false.
		if (ivm(regexMap, "k_heji,k_zengzhi") && ivm(extraMap, "k_henan")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callfee",
					"*op_billreminders_netflowoverfee", "*op_billreminders_messageoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12161745", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard returns at 529 with a three-key subset and at 1672 with an unrelated
		// list. The fourteen-key list is tried first.
		if (ivm(regexMap, "k_kouchu")) {
			String keys[] = { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance",
					"op_billreminders_creditmoney", "op_billreminders_totalcalls", "op_billreminders_callsused",
					"op_billreminders_callsremain", "op_billreminders_detail", "op_billreminders_totalnetflow",
					"op_billreminders_date", "op_billreminders_time", "op_billreminders_netflowused",
					"op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12170944", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_kouchu")) {
			String keys[] = { "op_billreminders_paid", "op_billreminders_unit", "op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171018", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The first rule guarded by k_leiji alone. It wins over the many later k_leiji-only rules
		// (649, 810, 822, 929, 1112, 1380, 1701, 1715, 1728, 1821, 1930 and the nested ones)
		// whenever it yields a map, so their order is the precedence among them.
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_moneytype", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_arrears", "op_billreminders_dedicatedbalance",
					"op_billreminders_detail", "op_billreminders_totalnetflow", "op_billreminders_netflowremain",
					"op_billreminders_p_domestic", "op_billreminders_p_r_domestic",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171026", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_liul")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_balance", "op_billreminders_p_provincial",
					"op_billreminders_p_u_provincial", "op_billreminders_p_r_provincial" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171135", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_fenheji")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_balance",
					"op_billreminders_totalcalls", "op_billreminders_callsused", "op_billreminders_callsremain",
					"op_billreminders_detail", "op_billreminders_p_domestic", "op_billreminders_p_u_domestic",
					"op_billreminders_p_r_domestic", "op_billreminders_remainpoint",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "10171458", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei,k_jifen")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callfee",
					"op_billreminders_messageoverfee", "op_billreminders_netflowoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_collectservicefee",
					"op_billreminders_otherfee", "op_billreminders_preferentialrefund",
					"op_billreminders_balance", "op_billreminders_availablebalance",
					"op_billreminders_returnbalance", "op_billreminders_arrears",
					"op_billreminders_availablepoint" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171419", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_zhangdang,k_taocanfei")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee",
					"*op_billreminders_messageoverfee", "*op_billreminders_valueaddedfee",
					"*op_billreminders_preferentialrefund", "op_billreminders_balance",
					"op_billreminders_availablebalance", "op_billreminders_returnbalance",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171431", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_zhangdang,k_taocanfei,k_huafei")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callfee",
					"op_billreminders_messageoverfee", "op_billreminders_valueaddedfee",
					"op_billreminders_preferentialrefund", "op_billreminders_balance",
					"op_billreminders_availablebalance", "op_billreminders_returnbalance",
					"op_billreminders_availablepoint", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171521", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard recurs at 1163, 1338 and 1567 with different key lists. They are tried in
		// this order.
		if (ivm(regexMap, "k_heji,k_taocanfei")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_totalcharge", "op_billreminders_unit",
					"*op_billreminders_balance", "op_billreminders_basicrent", "op_billreminders_detail",
					"*op_billreminders_callsoverfee", "*op_billreminders_netflowoverfee",
					"*op_billreminders_messageoverfee", "*op_billreminders_valueaddedfee",
					"*op_billreminders_campuscalls", "*op_billreminders_otherfee",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171527", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_availablebalance",
					"*op_billreminders_dedicatedadvance", "op_billreminders_lastmonthcalls",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12171644", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_kouchu,k_yuezu")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_calleridrent",
					"op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181006", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_yue,k_liul")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"*op_billreminders_balance", "*op_billreminders_thismonthbalance",
					"op_billreminders_availablebalance", "*op_billreminders_payable",
					"*op_billreminders_r_localcalls", "*op_billreminders_callsremain",
					"op_billreminders_totalnetflow", "op_billreminders_netflowused",
					"*op_billreminders_overnetflow", "op_billreminders_netflowremain",
					"op_billreminders_detail", "*op_billreminders_smsremain",
					"op_billreminders_ad_content_arr" };
			// Built fresh for this rule alone. The value is a single full-width opening
			// parenthesis and applies only to "op_billreminders_detail".
			Map<String, String> replaceMap = new HashMap<String, String>();
			replaceMap.put("op_billreminders_detail", "（");
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181026", una, tempMap, "op_billreminders_", replaceMap,
					paramMap, "*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_yue,k_qianfei")) {
			String keys[] = { "op_billreminders_balance", "op_billreminders_unit", "op_billreminders_totalcharge",
					"op_billreminders_historicalarrears", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "07021741", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_jifen,k_heji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow",
					"op_billreminders_netflowremain", "op_billreminders_totalpoint",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181105", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_dangyue")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_p_u_domestic",
					"op_billreminders_p_r_domestic", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181407", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard is tested again at 2951 and 2965 inside the nested fallback. Those run
		// only after this rule and all four unconditional rules returned null.
		if (ivm(regexMap, "k_huafei,k_dangyue")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_p_u_domestic",
					"op_billreminders_detail", "op_billreminders_overnetflow", "op_billreminders_netflowoverfed",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181135", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei,k_qianfei")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"*op_billreminders_balance", "*op_billreminders_arrears",
					"op_billreminders_historicalarrears", "op_billreminders_totalnetflow",
					"op_billreminders_netflowused", "op_billreminders_netflowremain",
					"*op_billreminders_idleprovincial", "*op_billreminders_u_idleprovincial",
					"*op_billreminders_r_idleprovincial", "*op_billreminders_totalwlan",
					"*op_billreminders_wlanremain", "*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181414", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard recurs at 1012, 1607 and the nested 2631. This list, with phonenum and
		// payable, is tried first.
		if (ivm(regexMap, "k_feiyong,k_yue")) {
			String keys[] = { "op_billreminders_phonenum", "op_billreminders_realcalls", "op_billreminders_unit",
					"op_billreminders_payable", "op_billreminders_balance", "op_billreminders_thismonthbalance",
					"op_billreminders_returnbalance", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181448", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_touzhi")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_u_overdraftfee",
					"*op_billreminders_dedicatedbalance", "*op_billreminders_returnbalance",
					"*op_billreminders_p_u_domestic", "*op_billreminders_p_r_domestic",
					"*op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181530", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_jifen")) {
			String keys[] = { "*op_billreminders_phonenum", "*op_billreminders_arrears",
					"*op_billreminders_unit", "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_Mvalue", "*op_billreminders_totalnetflow", "*op_billreminders_netflowused",
					"*op_billreminders_netflowremain", "*op_billreminders_detail",
					"*op_billreminders_totalnetflow", "*op_billreminders_netflowused",
					"*op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181611", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181719", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_detail",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181743", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_xiangqing")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_messageoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_preferentialrefund",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12181751", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_qianfei,k_feiyong")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_arrears", "op_billreminders_detail",
					"op_billreminders_totalnetflow", "op_billreminders_netflowremain",
					"*op_billreminders_overnetflow", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12190958", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_qianfei")) {
			String keys[] = { "op_billreminders_phonenum", "op_billreminders_arrears",
					"op_billreminders_unit", "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_totalnetflow", "op_billreminders_netflowused",
					"op_billreminders_netflowremain", "op_billreminders_detail",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191012", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_qianfei,k_teshu")) {
			String keys[] = { "op_billreminders_balance", "op_billreminders_unit",
					"op_billreminders_warning", "op_billreminders_dedicatedbalance",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191116", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_kouchu,k_yue")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_balance",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191207", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// Same guard as 369. Reached only when that rule and every rule in between returned null.
		if (ivm(regexMap, "k_heji,k_yue")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191411", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_zhuanyou")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_detail",
					"op_billreminders_lastmonthcalls", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191445", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191455", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_qita")) {
			String keys[] = { "op_billreminders_payable", "op_billreminders_unit",
					"op_billreminders_totalcharge", "op_billreminders_warning", "op_billreminders_netflowused",
					"op_billreminders_netflowremain", "op_billreminders_smsused", "op_billreminders_smsremain",
					"op_billreminders_u_localcalls", "op_billreminders_r_localcalls",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191532", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_jifen")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_preferentialrefund",
					"op_billreminders_payable", "op_billreminders_detail", "op_billreminders_totalpoint",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191554", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard follows at 984 with month and dedicatedbalance instead of realcalls and
		// lastmonthcalls. This one is tried first.
		if (ivm(regexMap, "k_heji,k_dangqian")) {
			String keys[] = { "op_billreminders_lastmonthcalls", "op_billreminders_unit",
					"op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls",
					"op_billreminders_balance", "op_billreminders_month", "op_billreminders_detail",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191626", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_dangqian")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_date", "op_billreminders_time",
					"op_billreminders_balance", "*op_billreminders_dedicatedbalance",
					"*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191633", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_qianfei")) {
			String keys[] = { "op_billreminders_availablebalance",
					"op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_balance",
					"op_billreminders_historicalarrears", "*op_billreminders_detail",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12191702", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_yue")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12201130", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_xiangqing,k_zhujiao")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_payable", "op_billreminders_balance",
					"op_billreminders_date", "op_billreminders_time", "op_billreminders_localcalls",
					"op_billreminders_u_localcalls", "op_billreminders_r_localcalls",
					"op_billreminders_p_domestic", "op_billreminders_p_u_domestic",
					"op_billreminders_p_r_domestic", "op_billreminders_p_provincial",
					"op_billreminders_p_u_provincial", "op_billreminders_p_r_provincial",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "15181625", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_jiating")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_payable", "op_billreminders_warning",
					"op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12201414", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard follows at 1069. The two key lists differ only in balance versus arrears,
		// so the order decides which one is tried first.
		if (ivm(regexMap, "k_heji,k_xiangqing,k_mianfei")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "*op_billreminders_groupcalls", "op_billreminders_payable",
					"*op_billreminders_warning", "op_billreminders_balance", "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12201427", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_xiangqing,k_mianfei")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "*op_billreminders_groupcalls", "op_billreminders_payable",
					"*op_billreminders_warning", "op_billreminders_arrears", "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12201435", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei,k_xiangqing,k_duanxinfee")) {
			String keys[] = { "op_billreminders_netflowrent", "op_billreminders_unit", "op_billreminders_smsfee",
					"op_billreminders_calleridrent", "*op_billreminders_ringtonerent",
					"op_billreminders_localcallsfee", "*op_billreminders_longcallsfee",
					"*op_billreminders_gamepay", "*op_billreminders_weatherrent",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12201522", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_taocanfei")) {
			String keys[] = { "op_billreminders_basicrent", "op_billreminders_unit",
					"op_billreminders_messageoverfee", "op_billreminders_callsoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_netflowoverfee",
					"op_billreminders_collectservicefee", "op_billreminders_otherfee" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12201542", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "12301447", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "*op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "06241159", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_qianfei")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_arrears", "op_billreminders_u_localcalls",
					"op_billreminders_r_localcalls", "op_billreminders_netflowused",
					"op_billreminders_netflowremain", "op_billreminders_familycallsused",
					"op_billreminders_familycallsremain", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261122", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard returns at 1189 with a shorter list. That one is reached only when this
		// one returned null.
		if (ivm(regexMap, "k_heji,k_teshu")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261357", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_taocanfei")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_month",
					"op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent",
					"*op_billreminders_detail", "op_billreminders_preferentialrefund" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261405", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_haoma,k_bendi")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_advance", "op_billreminders_dedicatedbalance",
					"op_billreminders_p_r_domestic", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261427", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_teshu")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261539", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The first rule guarded by k_heji alone. The later rules that add an extraMap test on top
		// of k_heji (1269, 1284) come after this and several other k_heji-only rules (1255, 1312),
		// so they run only when all of those returned null.
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261632", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The replaceMap key matches a plain, unstarred entry of the key list. The separator value
		// is the same one used at 406, 1470 and 1488.
		if (ivm(regexMap, "k_huafei")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_usecallfee",
					"op_billreminders_unit" };
			Map<String, String> replaceMap = new HashMap<String, String>();
			replaceMap.put("op_billreminders_paymentperiod", "，|。");
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261703", una, tempMap, "op_billreminders_", replaceMap,
					paramMap, "*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei,k_qianfei")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_month",
					"op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_arrears",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261720", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei,k_benyue")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_month",
					"op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_arrears",
					"*op_billreminders_warning", "*op_billreminders_basicrent",
					"*op_billreminders_calleridrent", "*op_billreminders_callsoverfee",
					"*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261727", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent",
					"op_billreminders_calleridrent", "op_billreminders_netflowrent",
					"op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261740", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same combined guard follows at 1284. This list with the balance fields is tried
		// before the one with phonenum.
		if (ivm(regexMap, "k_heji") && ivm(extraMap, "k_henan")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_date", "op_billreminders_time",
					"*op_billreminders_balance", "*op_billreminders_giftbalance",
					"*op_billreminders_dedicatedbalance", "*op_billreminders_detail",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13261819", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji") && ivm(extraMap, "k_henan")) {
			String keys[] = { "*op_billreminders_phonenum", "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_realcalls", "op_billreminders_unit",
					"op_billreminders_balance", "*op_billreminders_month", "*op_billreminders_callsused",
					"*op_billreminders_netflowused", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13271012", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_ziyuan")) {
			String keys[] = { "op_billreminders_realcalls", "op_billreminders_unit",
					"op_billreminders_balance", "op_billreminders_p_domestic",
					"op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic",
					"op_billreminders_totalcalls", "op_billreminders_callsused", "op_billreminders_callsremain" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13271026", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13271210", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_ming,k_taocanfei") && ivm(extraMap, "k_henan")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_balance",
					"op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_basicrent",
					"*op_billreminders_callsoverfee", "*op_billreminders_netflowoverfee",
					"op_billreminders_messageoverfee", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13271216", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_taocanfei")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "*op_billreminders_callsoverfee",
					"*op_billreminders_netflowoverfee", "*op_billreminders_messageoverfee",
					"*op_billreminders_valueaddedfee", "*op_billreminders_preferentialrefund",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13271344", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13271605", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei,k_teshu")) {
			String keys[] = { "op_billreminders_previousbalance", "op_billreminders_unit",
					"op_billreminders_thismonthbalance", "op_billreminders_totalcharge",
					"*op_billreminders_balance", "*op_billreminders_arrears", "*op_billreminders_totalnetflow",
					"*op_billreminders_netflowused", "*op_billreminders_netflowremain",
					"*op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "05221452", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_totalnetflow",
					"op_billreminders_netflowused", "op_billreminders_netflowremain",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "13280929", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong")) {
			String keys[] = { "op_billreminders_realcalls", "op_billreminders_unit",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "09291133", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_shiji")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_payable",
					"op_billreminders_unit", "op_billreminders_totalcharge", "op_billreminders_detail",
					"op_billreminders_balance", "op_billreminders_commonbalance",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14052035", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_taocanfei")) {
			String keys[] = { "op_billreminders_basicrent", "op_billreminders_unit",
					"op_billreminders_detail" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091456", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The same guard follows at 1449. That list drops ad_content_arr and preferentialrefund
		// and has callsoverfee where this one has callfee.
		if (ivm(regexMap, "k_zongfei,k_heji,k_yue")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callfee",
					"op_billreminders_netflowoverfee", "op_billreminders_messageoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_collectservicefee",
					"op_billreminders_otherfee", "*op_billreminders_preferentialrefund",
					"op_billreminders_balance", "op_billreminders_availablebalance",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091520", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_zongfei,k_heji,k_yue")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callsoverfee",
					"op_billreminders_netflowoverfee", "op_billreminders_messageoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_collectservicefee",
					"op_billreminders_otherfee", "op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091527", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_zhangdan,k_heji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_balance",
					"op_billreminders_unit", "op_billreminders_paymentperiod",
					"op_billreminders_totalcharge", "op_billreminders_basicrent",
					"op_billreminders_detail", "op_billreminders_ad_content_arr" };
			// The same per-rule separator as at 1488, again keyed to paymentperiod. Every other
			// rule in this stretch passes null.
			Map<String, String> replaceMap = new HashMap<String, String>();
			replaceMap.put("op_billreminders_paymentperiod", "，|。");
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091552", una, tempMap,
					"op_billreminders_", replaceMap, paramMap, "*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_ming,k_zhangdan,k_heji")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_basicrent",
					"op_billreminders_detail", "op_billreminders_callfee", "op_billreminders_netflowoverfee",
					"op_billreminders_netflowoverfed", "op_billreminders_messageoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_otherfee",
					"op_billreminders_ad_content_arr" };
			Map<String, String> replaceMap = new HashMap<String, String>();
			replaceMap.put("op_billreminders_paymentperiod", "，|。");
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091554", una, tempMap, "op_billreminders_", replaceMap,
					paramMap, "*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The only use of extraMap k_jiezhi1.
		if (ivm(regexMap, "k_feiyong,k_yue,k_jifen")
				&& ivm(extraMap, "k_jiezhi1")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_realcalls", "op_billreminders_unit",
					"op_billreminders_basicrent", "op_billreminders_callfee",
					"*op_billreminders_netflowoverfee", "op_billreminders_valueaddedfee",
					"op_billreminders_preferentialrefund", "op_billreminders_balance",
					"op_billreminders_availablebalance", "op_billreminders_availablepoint" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091610", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_arrears", "op_billreminders_basicrent",
					"op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091619", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_xiangqing")) {
			String keys[] = { "op_billreminders_callfee", "op_billreminders_unit",
					"op_billreminders_detail" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091634", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_wangfei")) {
			String keys[] = { "op_billreminders_netflowoverfee",
					"op_billreminders_unit", "op_billreminders_detail" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091640", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_jieyu")) {
			String keys[] = { "op_billreminders_name", "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_arrears",
					"op_billreminders_balance", "op_billreminders_warning" };
			// Here the separator is applied to op_billreminders_name, which this key list alone
			// contains.
			Map<String, String> replaceMap = new HashMap<String, String>();
			replaceMap.put("op_billreminders_name", "，|。");
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091711", una, tempMap,
					"op_billreminders_", replaceMap, paramMap, "*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_taocanfei")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_messageoverfee",
					"op_billreminders_netflowoverfee", "op_billreminders_callfee",
					"op_billreminders_basicrent", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091741", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14091743", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_yue")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_availablebalance",
					"*op_billreminders_returnbalance", "op_billreminders_p_u_domestic",
					"op_billreminders_p_r_domestic", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14100949", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_yue")) {
			String keys[] = { "op_billreminders_realcalls", "op_billreminders_unit",
					"op_billreminders_thismonthbalance", "op_billreminders_availablebalance",
					"*op_billreminders_payable", "op_billreminders_returnbalance",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101054", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei")) {
			String keys[] = { "op_billreminders_phonenum", "op_billreminders_month",
					"op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_smsrent",
					"*op_billreminders_basicrent", "op_billreminders_netflowrent",
					"op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101402", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_leiji")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_detail", "op_billreminders_warning" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101409", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_yue,k_taocanfei")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_detail", "op_billreminders_availablebalance",
					"op_billreminders_arrears", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101413", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101415", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_kouchu")) {
			String keys[] = { "op_billreminders_shortnumrent", "op_billreminders_unit",
					"op_billreminders_groupchatrent" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101426", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_gongxiaofei,k_taocanfei")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_moneytype",
					"op_billreminders_basicrent", "op_billreminders_callsoverfee",
					"op_billreminders_netflowoverfee", "op_billreminders_messageoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_collectservicefee",
					"op_billreminders_preferentialrefund", "op_billreminders_otherfee",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101502", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_packagename",
					"op_billreminders_minimumcharge", "op_billreminders_unit", "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101511", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_paymentperiod",
					"op_billreminders_phonenum", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101645", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_balance", "op_billreminders_lastmonthcalls",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101711", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_zognji,k_heji,k_laidian")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_detail",
					"op_billreminders_callsremindrent", "op_billreminders_basicrent",
					"op_billreminders_familycallsrent", "op_billreminders_netflowrent",
					"op_billreminders_superpositionrent" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14101725", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_daifan")) {
			String keys[] = { "op_billreminders_returnfrozen", "op_billreminders_unit",
					"*op_billreminders_availablebalance", "op_billreminders_returnbalance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14111028", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_qianfei")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_paymentperiod",
					"op_billreminders_payable", "op_billreminders_unit",
					"*op_billreminders_groupcalls", "op_billreminders_totalcharge", "op_billreminders_date",
					"op_billreminders_arrears", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14111107", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_xiangqing,k_qianfei")) {
			String keys[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_arrears", "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_detail", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14111126", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_zengsong")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_returnfrozen",
					"op_billreminders_unit", "op_billreminders_returnbalance",
					"op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14111208", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_jifen")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time",
					"op_billreminders_balance", "op_billreminders_unit", "op_billreminders_remainpoint",
					"op_billreminders_warning", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14111413", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_availablebalance",
					"*op_billreminders_dedicatedbalance", "op_billreminders_totalnetflow",
					"op_billreminders_netflowused", "op_billreminders_netflowremain",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14280956", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_teshu,k_jifen")) {
			String keys[] = { "op_billreminders_gift", "op_billreminders_unit",
					"op_billreminders_balance", "*op_billreminders_totalpoint",
					"*op_billreminders_Mvalue", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14281023", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_daifan")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_availablebalance",
					"op_billreminders_returnbalance", "op_billreminders_totalnetflow",
					"op_billreminders_netflowused", "*op_billreminders_netflowremain",
					"*op_billreminders_overnetflow", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14281106", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei")) {
			String keys[] = { "op_billreminders_callsoverfee",
					"op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14281536", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_haoma")) {
			String keys[] = { "op_billreminders_phonenum", "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "14281544", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_dangyue,k_taocanfei")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time",
					"op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_advance",
					"op_billreminders_dedicatedbalance", "op_billreminders_ad_content_arr",
					"op_billreminders_basicrent" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "15021404", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "15021429", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_taocanfei,k_xiangqing")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time",
					"op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_basicrent",
					"*op_billreminders_netflowoverfee", "*op_billreminders_callsoverfee",
					"op_billreminders_messageoverfee", "*op_billreminders_collectservicefee",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "15021509", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_availablebalance", "op_billreminders_netflowused",
					"op_billreminders_p_giftnetflow", "op_billreminders_p_r_giftnetflow",
					"op_billreminders_warning" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "17221613", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_feiyong,k_yingjiao")) {
			String keys[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_payable", "op_billreminders_basicrent" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18041927", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18121720", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18171522", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The first of four tests of extraMap k_zun (also at 2616, 2715, 2790). Each is combined
		// with a regexMap guard.
		if (ivm(regexMap, "k_bendi") && ivm(extraMap, "k_zun")) {
			String keys[] = { "op_billreminders_balance", "op_billreminders_unit",
					"op_billreminders_commonbalance", "op_billreminders_giftbalance",
					"op_billreminders_r_localcalls", "op_billreminders_p_local", "op_billreminders_p_u_local",
					"op_billreminders_p_r_local", "op_billreminders_statement",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18171602", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_yue,k_shengyu")) {
			String keys[] = { "op_billreminders_payable", "op_billreminders_unit",
					"op_billreminders_arrears", "op_billreminders_dedicatedbalance",
					"op_billreminders_netflowused", "op_billreminders_netflowremain",
					"op_billreminders_ad_content_arr", "op_billreminders_warning" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18181046", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_jishi,k_yue,k_xiangqing")) {
			String keys[] = { "op_billreminders_realcalls", "op_billreminders_unit",
					"op_billreminders_detail", "op_billreminders_balance",
					"op_billreminders_availablebalance", "op_billreminders_warning",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18181102", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The k_fei keyword is short, and the same key appears again in the nested guard at 2460.
		if (ivm(regexMap, "k_fei")) {
			String keys[] = { "op_billreminders_date",
					"op_billreminders_time", "op_billreminders_smsused",
					"op_billreminders_smsfee", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18181201", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "*op_billreminders_totalnetflow",
					"op_billreminders_netflowremain", "op_billreminders_totalpoint",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18181209", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_huafei")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time",
					"op_billreminders_totalcharge", "op_billreminders_unit",
					"op_billreminders_advance", "op_billreminders_gift", "op_billreminders_balance" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18181645", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_heji,k_qianyue,k_liul")) {
			String keys[] = { "op_billreminders_payable", "op_billreminders_unit",
					"op_billreminders_balance", "op_billreminders_p_provincial",
					"op_billreminders_p_u_provincial", "op_billreminders_p_r_provincial" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18191544", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_jibenfei")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_payable",
					"op_billreminders_unit", "op_billreminders_basicrent",
					"op_billreminders_valueaddedfee", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18231435", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_huafei,k_jieyu")) {
			String keys[] = { "op_billreminders_advance", "op_billreminders_unit",
					"op_billreminders_totalcharge", "op_billreminders_balance",
					"op_billreminders_payable" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18231445", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_dehuafei,k_taocanfei,k_xiangqing,k_wangfei")) {
			String keys[] = { "op_billreminders_month", "op_billreminders_payable",
					"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callfee",
					"op_billreminders_messageoverfee", "op_billreminders_netflowoverfee",
					"op_billreminders_valueaddedfee", "op_billreminders_collectservicefee",
					"op_billreminders_otherfee", "op_billreminders_preferentialrefund",
					"op_billreminders_balance", "op_billreminders_availablebalance",
					"op_billreminders_dedicatedbalance", "op_billreminders_returnbalance",
					"op_billreminders_arrears", "op_billreminders_availablepoint" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18241510", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		// The fourth rule guarded by k_qita alone. It is reached only after those at 294, 306 and
		// 329 returned null.
		if (ivm(regexMap, "k_qita")) {
			String keys[] = { "op_billreminders_date", "op_billreminders_time",
					"op_billreminders_payable", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18241524", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_yuegong,k_duanxinfee")) {
			String keys[] = { "op_billreminders_date",
					"op_billreminders_smsfee", "op_billreminders_unit",
					"op_billreminders_functionfee", "op_billreminders_smsrent" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "18251227", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		if (ivm(regexMap, "k_leiji,k_yidong")) {
			String keys[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_availablebalance",
					"op_billreminders_dedicatedbalance", "op_billreminders_totalnetflow",
					"op_billreminders_netflowused", "op_billreminders_overnetflow",
					"op_billreminders_ad_content_arr" };
			String[][] esr1 = null;
			String[][] esr2 = null;
			String[][] esr3 = null;
			map = cm(sms, keys, "02009002", "16261029", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
			if (map != null) {
				return map;
			}
		}
		String keys[] = { "op_billreminders_arrears", "op_billreminders_unit" };
		String[][] esr1 = null;
		String[][] esr2 = null;
		String[][] esr3 = null;
		map = cm(sms, keys, "02009002", "18291345", una, tempMap, "op_billreminders_", null, paramMap,
				"*", "中国移动账单提醒", esr1, esr2, esr3, corpNameArr);
		// The nesting grows one level for each unconditional rule (2164, 2265, 2457, 2480). Each
		// level is entered only when the unconditional rule just before it returned null.
		if (map == null) {
			if (ivm(regexMap, "k_leiji")) {
				String keys1[] = { "op_billreminders_totalcharge", "op_billreminders_unit" };
				String[][] esr11 = null;
				String[][] esr12 = null;
				String[][] esr13 = null;
				map = cm(sms, keys1, "02009002", "19011000", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
				if (map != null) {
					return map;
				}
			}
			// The only guard on k_huae. It runs only after the unconditional rule at 2164 returned
			// null.
			if (ivm(regexMap, "k_huae")) {
				String keys1[] = { "op_billreminders_month",
						"op_billreminders_totalcharge", "op_billreminders_unit", "op_billreminders_ad_content_arr" };
				String[][] esr11 = null;
				String[][] esr12 = null;
				String[][] esr13 = null;
				map = cm(sms, keys1, "02009002", "19081107", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
				if (map != null) {
					return map;
				}
			}
			if (ivm(regexMap, "k_benyuefei,k_laidian")) {
				String keys1[] = { "op_billreminders_basicrent",
						"op_billreminders_unit", "op_billreminders_calleridrent",
						"op_billreminders_localcallsfee", "op_billreminders_longcallsfee",
						"op_billreminders_ad_content_arr" };
				String[][] esr11 = null;
				String[][] esr12 = null;
				String[][] esr13 = null;
				map = cm(sms, keys1, "02009002", "19101349", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
				if (map != null) {
					return map;
				}
			}
			// The third k_taocanfei-only rule, after those at 1098 and 1420. It is reached only
			// inside the first fallback level.
			if (ivm(regexMap, "k_taocanfei")) {
				String keys1[] = { "op_billreminders_month", "op_billreminders_realcalls",
						"op_billreminders_unit", "op_billreminders_basicrent",
						"op_billreminders_callsoverfee", "op_billreminders_messageoverfee",
						"op_billreminders_netflowoverfee", "op_billreminders_valueaddedfee",
						"op_billreminders_collectservicefee", "op_billreminders_otherfee",
						"op_billreminders_preferentialrefund", "*op_billreminders_balance",
						"*op_billreminders_Mvalueremain", "op_billreminders_ad_content_arr" };
				String[][] esr11 = null;
				String[][] esr12 = null;
				String[][] esr13 = null;
				map = cm(sms, keys1, "02009002", "20081355", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
				if (map != null) {
					return map;
				}
			}
			if (ivm(regexMap, "k_leiji")) {
				String keys1[] = { "op_billreminders_date",
						"op_billreminders_time", "op_billreminders_realcalls",
						"op_billreminders_unit", "op_billreminders_balance" };
				String[][] esr11 = null;
				String[][] esr12 = null;
				String[][] esr13 = null;
				map = cm(sms, keys1, "02009002", "22081847", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
				if (map != null) {
					return map;
				}
			}
			if (ivm(regexMap, "k_feiyong,k_xujiao")) {
				String keys1[] = { "op_billreminders_month", "op_billreminders_realcalls",
						"op_billreminders_unit", "op_billreminders_lastmonthcalls",
						"op_billreminders_payable" };
				String[][] esr11 = null;
				String[][] esr12 = null;
				String[][] esr13 = null;
				map = cm(sms, keys1, "02009002", "22141737", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
				if (map != null) {
					return map;
				}
			}
			if (ivm(regexMap, "k_shishi")) {
				String keys1[] = { "op_billreminders_date", "op_billreminders_time",
						"op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance",
						"op_billreminders_month", "op_billreminders_lastmonthcalls" };
				String[][] esr11 = null;
				String[][] esr12 = null;
				String[][] esr13 = null;
				map = cm(sms, keys1, "02009002", "22291401", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
				if (map != null) {
					return map;
				}
			}
			String keys1[] = { "op_billreminders_totalcharge",
					"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_ad_content_arr" };
			String[][] esr11 = null;
			String[][] esr12 = null;
			String[][] esr13 = null;
			map = cm(sms, keys1, "02009002", "23021139", una, tempMap, "op_billreminders_", null, paramMap,
					"*", "中国移动账单提醒", esr11, esr12, esr13, corpNameArr);
			if (map == null) {
				if (ivm(regexMap, "k_leiji")) {
					String keys2[] = { "op_billreminders_totalcharge",
							"op_billreminders_unit", "op_billreminders_unpaid", "op_billreminders_lastmonthcalls",
							"op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23031454", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_feiyong,k_huafei,k_taocanfei")) {
					String keys2[] = { "op_billreminders_month", "op_billreminders_callfee", "op_billreminders_unit",
							"op_billreminders_netflowoverfee", "op_billreminders_messageoverfee",
							"op_billreminders_valueaddedfee", "op_billreminders_basicrent",
							"op_billreminders_warning", "op_billreminders_otherfee", "op_billreminders_totalcharge" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23061911", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_xiangqing,k_yue")) {
					String keys2[] = { "op_billreminders_date", "op_billreminders_time",
							"op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance",
							"op_billreminders_netflowused", "op_billreminders_p_r_domestic",
							"op_billreminders_packagename", "op_billreminders_netflowremain",
							"op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23101115", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_yue")) {
					String keys2[] = { "op_billreminders_date", "op_billreminders_time",
							"op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance",
							"op_billreminders_netflowused", "op_billreminders_p_r_domestic",
							"op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23101620", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_shishi")) {
					String keys2[] = { "op_billreminders_date", "op_billreminders_previousbalance",
							"op_billreminders_unit", "op_billreminders_realcalls", "op_billreminders_balance",
							"op_billreminders_preferentialrefund", "op_billreminders_detail" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23101720", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_tongxun,k_taocanfei")) {
					String keys2[] = { "op_billreminders_date", "op_billreminders_totalcharge",
							"op_billreminders_unit", "op_billreminders_basicrent", "op_billreminders_callfee",
							"op_billreminders_smsfee", "op_billreminders_netflowoverfee",
							"op_billreminders_valueaddedfee", "op_billreminders_collectservicefee",
							"op_billreminders_otherfee", "op_billreminders_preferentialrefund",
							"op_billreminders_balance", "op_billreminders_availablebalance",
							"op_billreminders_dedicatedbalance", "op_billreminders_returnbalance",
							"op_billreminders_arrears", "op_billreminders_availablepoint",
							"op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23111135", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_huafei")) {
					String keys2[] = { "op_billreminders_date", "op_billreminders_time",
							"op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance",
							"op_billreminders_netflowused", "op_billreminders_overnetflow",
							"op_billreminders_netflowoverfee", "op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23111145", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_yueji")) {
					String keys2[] = { "op_billreminders_date", "op_billreminders_time",
							"op_billreminders_realcalls", "op_billreminders_unit", "op_billreminders_balance",
							"op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "29101239", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_yuehua")) {
					String keys2[] = { "op_billreminders_realcalls", "op_billreminders_unit",
							"op_billreminders_balance", "op_billreminders_totalnetflow",
							"op_billreminders_date", "op_billreminders_time",
							"op_billreminders_netflowused", "op_billreminders_netflowremain",
							"op_billreminders_detail", "op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23161555", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_yue,k_bendi")) {
					String keys2[] = { "op_billreminders_date", "op_billreminders_time", "op_billreminders_realcalls",
							"op_billreminders_unit", "op_billreminders_balance", "op_billreminders_netflowremain",
							"op_billreminders_smsremain", "op_billreminders_r_localcalls",
							"op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23171640", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				// Tests both k_tongxun and k_tongxin, which are built from identical arguments.
				if (ivm(regexMap, "k_heji,k_jibenfei,k_tongxun,k_tongxin")) {
					String keys2[] = { "op_billreminders_month",
							"op_billreminders_realcalls", "op_billreminders_unit",
							"op_billreminders_basicrent", "op_billreminders_valueaddedfee",
							"op_billreminders_otherfee", "op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23191100", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_heji,k_huafei")) {
					String keys2[] = { "op_billreminders_creditmoney", "op_billreminders_unit",
							"op_billreminders_advance", "op_billreminders_realcalls", "op_billreminders_balance",
							"op_billreminders_dedicatedadvance", "op_billreminders_payable",
							"op_billreminders_ad_content_arr" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23200950", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				if (ivm(regexMap, "k_yuefei,k_tixing,k_hua")) {
					String keys2[] = { "op_billreminders_month",
							"op_billreminders_realcalls", "op_billreminders_unit" };
					String[][] esr21 = null;
					String[][] esr22 = null;
					String[][] esr23 = null;
					map = cm(sms, keys2, "02009002", "23241125", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
					if (map != null) {
						return map;
					}
				}
				// The third unconditional rule. A non-null result skips everything nested below
				// and is returned at 3065.
				String keys2[] = { "op_billreminders_month", "op_billreminders_realcalls",
						"op_billreminders_unit", "op_billreminders_availablepoint" };
				String[][] esr21 = null;
				String[][] esr22 = null;
				String[][] esr23 = null;
				map = cm(sms, keys2, "02009002", "24081135", una, tempMap, "op_billreminders_", null, paramMap,
						"*", "中国移动账单提醒", esr21, esr22, esr23, corpNameArr);
				if (map == null) {
					if (ivm(regexMap, "k_fei,k_heji,k_dangqian")) {
						String keys3[] = { "op_billreminders_date", "op_billreminders_time",
								"op_billreminders_realcalls", "op_billreminders_unit",
								"op_billreminders_balance", "op_billreminders_callsused",
								"op_billreminders_p_u_provincial", "op_billreminders_wlanused",
								"op_billreminders_dayfee", "op_billreminders_ad_content_arr" };
						String[][] esr31 = null;
						String[][] esr32 = null;
						String[][] esr33 = null;
						map = cm(sms, keys3, "02009002", "24121145", una, tempMap, "op_billreminders_", null, paramMap,
								"*", "中国移动账单提醒", esr31, esr32, esr33, corpNameArr);
						if (map != null) {
							return map;
						}
					}
					// The fourth and last unconditional rule. Only when it returns null are the
					// guarded rules below tried.
					String keys3[] = { "op_billreminders_realcalls",
							"op_billreminders_unit", "op_billreminders_balance" };
					String[][] esr31 = null;
					String[][] esr32 = null;
					String[][] esr33 = null;
					map = cm(sms, keys3, "02009002", "24171535", una, tempMap, "op_billreminders_", null, paramMap,
							"*", "中国移动账单提醒", esr31, esr32, esr33, corpNameArr);
					if (map == null) {
						if (ivm(regexMap, "k_heji,k_xiangqing,k_yue")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_detail", "op_billreminders_balance",
									"op_billreminders_thismonthbalance", "op_billreminders_returnbalance" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24191425", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_huafei")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_availablebalance",
									"op_billreminders_r_localcalls", "op_billreminders_totalnetflow",
									"op_billreminders_netflowused", "op_billreminders_netflowremain",
									"op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24211145", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_feiyong,k_shishi")) {
							String keys4[] = { "op_billreminders_phonenum", "op_billreminders_realcalls",
									"op_billreminders_unit", "op_billreminders_balance",
									"op_billreminders_availablebalance", "op_billreminders_convertibleMvalue",
									"op_billreminders_warning", "op_billreminders_smsused",
									"op_billreminders_smsremain", "op_billreminders_totalnetflow",
									"op_billreminders_netflowused", "op_billreminders_p_r_domestic",
									"op_billreminders_p_r_provincial", "op_billreminders_overnetflow" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24281605", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_feiyong,k_leixing")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_availablebalance",
									"op_billreminders_callsremain" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24291225", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_jihua,k_huayu,k_leiji,k_yue")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_deputycalls1", "op_billreminders_balance",
									"op_billreminders_dedicatedbalance", "op_billreminders_netflowused",
									"op_billreminders_netflowremain", "op_billreminders_paymentperiod" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24291405", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_leiji,k_huayu,k_zhuanyou")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_dedicatedbalance",
									"op_billreminders_netflowused", "op_billreminders_netflowremain",
									"op_billreminders_paymentperiod" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24291415", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_yue,k_shishi")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_thismonthbalance", "op_billreminders_availablebalance",
									"op_billreminders_payable", "op_billreminders_r_localcalls",
									"op_billreminders_callsremain", "op_billreminders_smsremain",
									"op_billreminders_totalnetflow", "op_billreminders_netflowused",
									"op_billreminders_netflowremain", "op_billreminders_warning" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24291430", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_shishi")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_availablebalance", "op_billreminders_callsremain",
									"op_billreminders_totalnetflow", "op_billreminders_netflowused",
									"op_billreminders_netflowremain", "op_billreminders_warning" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24291440", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_koufei,k_leiji")) {
							String keys4[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
									"op_billreminders_unit", "op_billreminders_balance",
									"op_billreminders_u_localcalls", "op_billreminders_r_localcalls",
									"op_billreminders_p_domestic", "op_billreminders_p_u_domestic",
									"op_billreminders_p_r_domestic", "op_billreminders_p_provincial",
									"op_billreminders_p_u_provincial", "op_billreminders_p_r_provincial",
									"op_billreminders_detail", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "24311715", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						// Combines the regexMap guard with extraMap k_zun. It is the first of
						// three such nested tests, with 2715 and 2790.
						if (ivm(regexMap, "k_yue,k_yuejieri") && ivm(extraMap, "k_zun")) {
							String keys4[] = { "op_billreminders_balance", "op_billreminders_unit",
									"op_billreminders_commonbalance", "op_billreminders_giftbalance",
									"op_billreminders_totalnetflow", "op_billreminders_netflowused",
									"op_billreminders_netflowremain", "op_billreminders_p_r_domestic",
									"op_billreminders_r_idleprovincial", "op_billreminders_statement" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25041450", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_feiyong,k_yue")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_availablebalance", "op_billreminders_totalnetflow",
									"op_billreminders_netflowused", "op_billreminders_netflowremain" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25041505", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						// The same guard follows at 2658 and 2671. The list at 2671 is identical
						// to this one and differs only in the eight-digit string, so it runs only
						// when this rule and the one at 2658 returned null.
						if (ivm(regexMap, "k_heji")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_netflowremain",
									"op_billreminders_availablepoint" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25041615", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_heji")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_availablepoint" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25041625", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_heji")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_netflowremain",
									"op_billreminders_availablepoint" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25041640", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_yue")) {
							String keys4[] = { "op_billreminders_balance", "op_billreminders_unit",
									"op_billreminders_commonbalance", "op_billreminders_giftbalance",
									"op_billreminders_totalnetflow", "op_billreminders_netflowused",
									"op_billreminders_netflowremain", "op_billreminders_p_r_domestic",
									"op_billreminders_p_r_provincial", "op_billreminders_statement" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25051220", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_canwai,k_yingjiao,k_jiben")) {
							String keys4[] = { "op_billreminders_balance", "op_billreminders_unit",
									"op_billreminders_commonbalance", "op_billreminders_giftbalance",
									"op_billreminders_payable", "op_billreminders_totalnetflow",
									"op_billreminders_netflowused", "op_billreminders_overnetflow",
									"op_billreminders_netflowremain", "op_billreminders_statement" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25051230", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_jiben,k_bendi,k_yue,k_yuejieri,k_putong") && ivm(extraMap, "k_zun")) {
							String keys4[] = { "op_billreminders_balance", "op_billreminders_unit",
									"op_billreminders_commonbalance", "op_billreminders_giftbalance",
									"op_billreminders_r_localcalls", "op_billreminders_totalnetflow",
									"op_billreminders_netflowused", "op_billreminders_netflowremain",
									"op_billreminders_p_r_domestic", "op_billreminders_p_r_provincial",
									"op_billreminders_r_idleprovincial", "op_billreminders_smsremain",
									"op_billreminders_statement" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25051430", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_shishi")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_availablebalance",
									"op_billreminders_r_localcalls", "*op_billreminders_detail",
									"op_billreminders_totalnetflow", "op_billreminders_netflowused",
									"op_billreminders_netflowremain" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25071945", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_yue,k_liul,k_yuejieri")) {
							String keys4[] = { "op_billreminders_balance", "op_billreminders_unit",
									"op_billreminders_commonbalance", "op_billreminders_giftbalance",
									"op_billreminders_totalnetflow", "op_billreminders_netflowused",
									"op_billreminders_netflowremain", "op_billreminders_p_r_domestic",
									"op_billreminders_p_r_provincial", "op_billreminders_r_idleprovincial",
									"op_billreminders_smsremain", "op_billreminders_statement" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25071750", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_mianfei1,k_yue,k_yuejieri")) {
							String keys4[] = { "op_billreminders_balance", "op_billreminders_unit",
									"op_billreminders_commonbalance", "op_billreminders_giftbalance",
									"op_billreminders_smsremain", "op_billreminders_totalnetflow",
									"op_billreminders_netflowused", "op_billreminders_netflowremain",
									"op_billreminders_statement", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25111150", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_shishi,k_yue")) {
							String keys4[] = { "op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_callsremain" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25111450", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_yue,k_shengnei,k_yuejieri") && ivm(extraMap, "k_zun")) {
							String keys4[] = { "op_billreminders_balance", "op_billreminders_unit",
									"op_billreminders_commonbalance", "op_billreminders_giftbalance",
									"op_billreminders_smsremain", "op_billreminders_totalnetflow",
									"op_billreminders_netflowused", "op_billreminders_overnetflow",
									"op_billreminders_netflowremain", "op_billreminders_p_r_domestic",
									"op_billreminders_p_r_provincial", "op_billreminders_r_idleprovincial",
									"op_billreminders_statement" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25111545", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_feiyong,k_shangyue,k_yue,k_daifan")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_realcalls", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_returnbalance",
									"op_billreminders_arrears", "op_billreminders_netflowused",
									"op_billreminders_lastmonthcalls", "op_billreminders_totalpoint",
									"op_billreminders_detail" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25111555", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						// The same guard follows at 2938 with a shorter key list. That one is
						// reached only when this one returned null.
						if (ivm(regexMap, "k_leiji,k_teshu,k_zhangdang")) {
							String keys4[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_balance", "*op_billreminders_netflowused",
									"*op_billreminders_netflowremain", "*op_billreminders_totalcalls",
									"*op_billreminders_callsremain", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25261220", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_benyue")) {
							String keys4[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_localcallsfee", "op_billreminders_basicrent",
									"*op_billreminders_netflowrent", "*op_billreminders_calleridrent",
									"op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25261238", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_benyue,k_feiyong,k_duanxinfee")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_totalcharge",
									"op_billreminders_unit", "op_billreminders_dlongcallsfee",
									"op_billreminders_longcallsrent", "op_billreminders_smsfee",
									"*op_billreminders_roamingcallsfee", "*op_billreminders_basicrent",
									"op_billreminders_calleridrent", "*op_billreminders_idleprovincialrent",
									"*op_billreminders_netflowoverfee", "*op_billreminders_netflowrent" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25261506", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_benyue,k_feiyong")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_totalcharge",
									"op_billreminders_unit", "op_billreminders_smsfee",
									"op_billreminders_basicrent", "op_billreminders_callsremindrent",
									"op_billreminders_netflowrent" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25261520", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_benyue,k_feiyong,k_duanxinfee,k_guoneifei")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_totalcharge",
									"op_billreminders_unit", "op_billreminders_longcallsrent",
									"op_billreminders_ringtonerent", "op_billreminders_smsfee",
									"op_billreminders_basicrent", "op_billreminders_callsremindrent",
									"op_billreminders_calleridrent", "op_billreminders_netflowoverfee",
									"op_billreminders_netflowrent" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25261545", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_leiji")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_availablebalance", "*op_billreminders_p_u_domestic",
									"*op_billreminders_p_r_domestic", "*op_billreminders_netflowoverfed",
									"op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25261648", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_benyue") && ivm(extraMap, "k_laidian")) {
							String keys4[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_detail", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "06051150", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_leiji")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_availablebalance", "op_billreminders_detail",
									"*op_billreminders_netflowoverfed", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "07071351", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_leiji,k_teshu,k_zhangdang")) {
							String keys4[] = { "op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_balance", "*op_billreminders_detail",
									"op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "06191724", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_huafei,k_dangyue")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_netflowused",
									"op_billreminders_netflowremain", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25291010", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_huafei,k_dangyue")) {
							String keys4[] = { "op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalcharge", "op_billreminders_unit",
									"op_billreminders_balance", "op_billreminders_p_u_domestic",
									"op_billreminders_p_r_domestic", "op_billreminders_p_u_provincial",
									"op_billreminders_p_r_provincial", "op_billreminders_detail",
									"op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25291015", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_heji")) {
							String keys4[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
									"op_billreminders_unit", "op_billreminders_valueaddedfee",
									"op_billreminders_callfee", "op_billreminders_basicrent",
									"op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25291055", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_jishi,k_zuixin")) {
							String keys4[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
									"op_billreminders_unit", "op_billreminders_basicrent",
									"op_billreminders_usecallfee", "op_billreminders_localcallsfee",
									"op_billreminders_detail", "op_billreminders_valueaddedfee",
									"op_billreminders_smsfee", "op_billreminders_balance",
									"op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "25291205", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_xiangqing,k_mianfei")) {
							String keys4[] = { "op_billreminders_paymentperiod", "op_billreminders_totalcharge",
									"op_billreminders_unit", "op_billreminders_balance",
									"op_billreminders_date", "op_billreminders_time",
									"op_billreminders_totalsms", "op_billreminders_smsused",
									"op_billreminders_smsremain", "op_billreminders_p_domestic",
									"op_billreminders_p_u_domestic", "op_billreminders_p_r_domestic",
									"op_billreminders_detail", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "26151130", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_huafei,k_xiangqing,k_duanxinfee,k_guoneifei")) {
							String keys4[] = { "op_billreminders_smsrent", "op_billreminders_netflowrent",
									"op_billreminders_unit", "op_billreminders_smsfee",
									"op_billreminders_mmsfee", "op_billreminders_netflowoverfee",
									"op_billreminders_calleridrent", "op_billreminders_ringtonerent",
									"op_billreminders_localcallsfee", "op_billreminders_longcallsfee",
									"op_billreminders_roamingcallsfee", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "26161130", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						if (ivm(regexMap, "k_huafei,k_xiangqing,k_duanxinfee")) {
							String keys4[] = { "op_billreminders_netflowrent", "op_billreminders_unit",
									"op_billreminders_vpmnrent", "op_billreminders_smsfee",
									"op_billreminders_netflowoverfee", "op_billreminders_calleridrent",
									"op_billreminders_localcallsfee", "op_billreminders_weatherrent",
									"op_billreminders_campuscalls", "op_billreminders_ad_content_arr" };
							String[][] esr41 = null;
							String[][] esr42 = null;
							String[][] esr43 = null;
							map = cm(sms, keys4, "02009002", "26161140", una, tempMap, "op_billreminders_", null,
									paramMap, "*", "中国移动账单提醒", esr41, esr42, esr43, corpNameArr);
							if (map != null) {
								return map;
							}
						}
						tempMap.put("@CORP_NAME", "中国移动");
						map = null;
					}
				}
			}
		}
		// A non-null map reaches here only from the four unconditional rules, whose results bypass
		// the nested blocks. Every guarded rule returns directly instead.
		return map;
	}
}
