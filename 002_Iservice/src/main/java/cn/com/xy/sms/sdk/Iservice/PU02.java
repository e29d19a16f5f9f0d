package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

public  class PU02 {
	
	public  static String una;
    
	public static Map<String, Object> cm(Object ... objs) throws Exception{
		return ParseUtilCommon.cm(objs);
	}

	private static boolean isvm(String msgArr, String rex1, String rex2) {
		return ParseUtilCommon.isValidMsg(msgArr, rex1, rex2);
	}

	private static boolean isvm(String msgArr, String rex1, String rex2, String rex3){
		return ParseUtilCommon.isValidMsg(msgArr, rex1, rex2,rex3);
	}
	
	private static boolean iv(Map<String, Object> map) {
		return ParseUtilCommon.isValid(map);
	  }
	
	private static boolean ivm(Map<String, String[]> map, String key){
		return ParseUtilCommon.isValidMatch(map,key);
	}

	public static Map<String, Object> md163(Map<String, String> params, String smsContent, HashMap<String, String> extractResult) throws Exception {
		 Map<String, String[]>  map = new  HashMap<String, String[]>();
		 //提取关键字
		String ky_xiaoyuan="";
		// String concatenation turns the boolean into "true" or "false" so it fits the String[]
		// values of map.
		String ky_deft = isvm(smsContent, "当月套餐内流量使用已超过,当月套餐内流量已用尽","",",") + "";
		map.put("deft", new String[]{ky_deft});
		ky_xiaoyuan= isvm(smsContent, "校园流量","",",") + "";
		// The second element names the "deft" entry alongside this keyword's own result.
		map.put("k_xiaoyuan", new String[]{ky_xiaoyuan,"deft"});
		
		//如果关键字确定没数据返回空
		String[] deft = map.get("deft");
		// When the first keyword check gives "false", only the corp name is recorded and null is
		// returned, before the same-scene check is ever reached.
		if(deft != null && "false".equals(deft[0])){
			extractResult.put("@CORP_NAME", "广西联通");
			return null;
		}
		// On a same-scene break, extractResult is flagged and null is returned without recording
		// the corp name.
		if(ParseUtilCommon.sameSceneBreak(params, "02003004")){
			extractResult.put("~sameSceneBreak", "true");
			return null;
		}
		String[] opname = {"op_netflow_opname", "广西联通"};
		//流量
		Map<String, Object> material_map = null;
		if(ivm(map, "k_xiaoyuan")){
			String[] firstparam =  new String[]{ "op_netflow_date",// 定义哪些字段是日期格式的
								"op_netflow_time",// 定义哪些字段是时间格式的
								"op_netflow_useddegree", // 百分比流量字段
								"*op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial"
								, "*op_netflow_u_campusnetflow", "*op_netflow_r_campusnetflow", "*op_netflow_u_netflowking", "*op_netflow_r_netflowking"
							//default set 如果没提取到,但是配置了代码中判断中设定其默认值
							,"op_netflow_overfed","op_netflow_ad_content_arr"}; 
			String[][] colmfmtfc = null, colmvlfc = null, patlst = null;
			material_map = cm(smsContent,firstparam,"02003004","02200959",una,extractResult,"op_netflow_",null,params, "广西", 
					"广西联通流量", colmfmtfc, colmvlfc, patlst, opname);
			if (material_map != null) {
				return material_map;
			}
		}
		// Reached when the keyword match fails or cm returns null, so both paths record the corp
		// name.
		extractResult.put("@CORP_NAME", "广西联通");
		return null;
	}
	
}
