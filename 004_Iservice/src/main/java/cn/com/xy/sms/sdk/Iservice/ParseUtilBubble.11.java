package cn.com.xy.sms.sdk.Iservice;
import java.util.Map;

import org.json.JSONArray;

/**
 * Parsing state lives in mutable instance fields that the fill methods overwrite, so one instance
 * handles one message at a time. Overlapping calls on the same instance would mix their prefixes
 * and rows.
 */
public class ParseUtilBubble implements ParseBubbleInterface {

	/**
	 * This is set to null by both branches of handerValueMap02 once the vertical rows are done.
	 */
	private   JSONArray mTVertArr;
	
	/**
	 * This is set to null by both branches of handerValueMap02 once the vertical rows are done.
	 */
	private   JSONArray mHorizArr;
	
	/**
	 * Both branches of handerValueMap02 append rows here through addToVertArr and then put this
	 * same array into the map under "duoqu_table_data_vert".
	 */
	private   JSONArray mVertArr;
	
	/**
	 * This is replaced by each branch of handerValueMap02 at the start of that branch, and it
	 * keeps that value after the method returns.
	 */
	private   String mKeyPrefix = null;
	
	/**
	 * This must be non-null before handerValueMap02 runs, because both branch tests call
	 * startsWith on it directly.
	 */
	private   String mTitleNum = null;
	
	/**
	 * This must be non-null before handerValueMap02 runs, because both branches put into it
	 * without a check. The method fills this same object and returns it.
	 */
	private   Map<String, Object> mValueMap = null;

	/**
	 * Fills the value map for netflow (02003) and bill reminder (02009) cards.
	 * @return the filled value map, or null for any other title number
	 */
	private Map<String, Object> handerValueMap02(){
		//流量数据解析
		if(mTitleNum.startsWith("02003")){
			// The prefix is stored before the map is touched and before any getStringByType call
			// runs, so every call below in this branch sees the netflow prefix in the field. The
			// field still holds this value after the method returns.
			this.mKeyPrefix = "op_netflow_";
			// View_viewid and View_fdes carry the same values in both branches. Only card_type,
			// the title, the prefix and the row list tell the two cards apart, so changing the
			// layout in one branch leaves the other on the old values.
			mValueMap.put("View_viewid", "001");
			mValueMap.put("View_fdes", "H103;B503;F901");
			mValueMap.put("card_type", "netflow");
			// This call runs after card_type is set and before any row is added, and both branches
			// pass 1. Keep that order if the header keys change.
			filterActionData(1);
			//流量信息
			mValueMap.put("view_title_name", "流量");
			mValueMap.put("view_channel_name",getStringByType(8, "opname"));
			
			// In both branches this runs after the header keys are in the map and before the first
			// row is added. Keep that position when reordering.
			execDeadline_ASUSCARD();
			
			// Both branches pass the same pattern here and store the result under m_hd_sub_color.
			mValueMap.put("m_hd_sub_color", packedGroupService("~【#号码 #phonenum】~"));
			
			// Rows are appended in call order, so the order of these calls is the order of the
			// vertical table. This method appends every row without checking the looked-up value;
			// it adds no skip for empty fields of its own.
			addToVertArr(getJSONItem(8,"剩余流量" ,getStringByType(8,"p_remain") ));
			addToVertArr(getJSONItem(8,"剩余结转流量" ,getStringByType(8,"netflow_carryover_rest") ));
			addToVertArr(getJSONItem(8,"剩余国内流量" ,getStringByType(8,"p_r_domestic") ));
			addToVertArr(getJSONItem(8,"剩余国内结转" ,getStringByType(8,"netflow_carryover_domestic_rest")  ));
			addToVertArr(getJSONItem(8,"剩余省内流量" ,getStringByType(8,"p_r_provincial") ));
			addToVertArr(getJSONItem(8,"剩余省内结转" ,getStringByType(8,"netflow_carryover_provincial_rest")  ));
			addToVertArr(getJSONItem(8,"剩余本地流量" ,getStringByType(8,"p_r_local") ));
			addToVertArr(getJSONItem(8,"剩余本地结转" ,getStringByType(8,"netflow_carryover_local_rest")  ));
			addToVertArr(getJSONItem(8,"剩余4G" ,getStringByType(8,"f_r_4g") ));
			addToVertArr(getJSONItem(8,"剩余3G" ,getStringByType(8,"f_r_3g") ));
			addToVertArr(getJSONItem(8,"剩余3G国内" ,getStringByType(8,"f_r_3gdomestic") ));
			addToVertArr(getJSONItem(8,"剩余3G省内" ,getStringByType(8,"f_r_3gprovincial") ));
			addToVertArr(getJSONItem(8,"剩余4G结转" ,getStringByType(8,"netflow_carryover_4g_rest")  ));
			addToVertArr(getJSONItem(8,"剩余定向流量" ,getStringByType(8,"p_r_giftdirectional") ));
			addToVertArr(getJSONItem(8,"流量套餐剩余" ,getStringByType(8,"r_phonenetflow") ));
			addToVertArr(getJSONItem(8,"半年包剩余" ,getStringByType(8,"p_remain_half") ));
			addToVertArr(getJSONItem(8,"国内半年包余" ,getStringByType(8,"p_r_domestichalf") ));
			addToVertArr(getJSONItem(8,"省内半年包余" ,getStringByType(8,"p_r_provincialhalf") ));
			addToVertArr(getJSONItem(8,"剩余叠加包" ,getStringByType(8,"f_r_superposition") ));
			addToVertArr(getJSONItem(8,"剩余国内闲时" ,getStringByType(8,"f_r_idledomestic") ));
			addToVertArr(getJSONItem(8,"剩余省内闲时" ,getStringByType(8,"f_r_idleprovincial") ));
			addToVertArr(getJSONItem(8,"剩余本地闲时" ,getStringByType(8,"netflow_idle_local_rest") ));
			addToVertArr(getJSONItem(8,"剩余夜间流量" ,getStringByType(8,"f_r_night") ));
			addToVertArr(getJSONItem(8,"流量加油包余" ,getStringByType(8,"f_r_refuel") ));
			addToVertArr(getJSONItem(8,"剩余赠送流量" ,getStringByType(8,"p_r_giftnetflow") ));
			addToVertArr(getJSONItem(8,"剩余赠送省内" ,getStringByType(8,"r_giftprovincial") ));
			addToVertArr(getJSONItem(8,"剩余赠送本地" ,getStringByType(8,"p_r_giftlocal") ));
			addToVertArr(getJSONItem(8,"剩余校园流量" ,getStringByType(8,"r_campusnetflow") ));
			addToVertArr(getJSONItem(8,"剩余流量王" ,getStringByType(8,"r_netflowking") ));
			addToVertArr(getJSONItem(8,"可选包流量余" ,getStringByType(8,"netflow_choice_rest") ));
			addToVertArr(getJSONItem(8,"剩余随意玩" ,getStringByType(8,"p_r_other") ));
			addToVertArr(getJSONItem(8,"剩余随意玩结转" ,getStringByType(8,"netflow_carryover_freeplay_rest")  ));
			addToVertArr(getJSONItem(8,"wlan剩余" ,getStringByType(8,"wlanremain") ));
			addToVertArr(getJSONItem(8,"剩余wlan结转" ,getStringByType(8,"netflow_carryover_wlan_rest")  ));
			addToVertArr(getJSONItem(8,"剩余wifi时长" ,getStringByType(8,"r_wifitime") ));
			addToVertArr(getJSONItem(8,"业务区流量余" ,getStringByType(8,"f_r_businessdistrict") ));
			addToVertArr(getJSONItem(8,"上网卡流量余" ,getStringByType(8,"f_r_networkcard") ));
			addToVertArr(getJSONItem(8,"已超收费流量" ,getStringByType(8,"p_o_charge") ));
			// This is the only money row in the netflow branch. Like every type-4 row, it passes
			// three lookups in the fixed order moneytype, amount key, unit. The bill branch has a
			// row with the same label and keys.
			addToVertArr(getJSONItem(4,"套餐外上网费" ,getStringByType(8,"moneytype"), getStringByType(8,"netflowoverfee"), getStringByType(8,"unit") ));
			addToVertArr(getJSONItem(8,"流量包已超" ,getStringByType(8,"f_overflow") ));
			// This is the only type-1 row. It passes two lookups: overfed first, then
			// overfed_other.
			addToVertArr(getJSONItem(1,"流量超出资费" ,getStringByType(8,"overfed"), getStringByType(8,"overfed_other")  ));
			addToVertArr(getJSONItem(8,"已超免费流量" ,getStringByType(8,"p_o_free") ));
			addToVertArr(getJSONItem(8,"上月已超流量" ,getStringByType(8,"last_overflow") ));
			addToVertArr(getJSONItem(8,"剩余闲时结转" ,getStringByType(8,"netflow_carryover_idle_rest") ));
			//已用数据
			addToVertArr(getJSONItem(8,"已用流量",getStringByType(8,"p_used")));
			addToVertArr(getJSONItem(8,"累计已用",getStringByType(8,"u_cumulative")));
			addToVertArr(getJSONItem(8,"实时已用",getStringByType(8,"netflowrealused")));
			addToVertArr(getJSONItem(8,"流量套餐已用",getStringByType(8,"u_phonenetflow")));
			addToVertArr(getJSONItem(8,"叠加包已用",getStringByType(8,"f_u_superposition")));
			addToVertArr(getJSONItem(8,"已用国内流量",getStringByType(8,"p_u_domestic")));
			addToVertArr(getJSONItem(8,"已用省内流量",getStringByType(8,"p_u_provincial")));
			addToVertArr(getJSONItem(8,"已用国内闲时",getStringByType(8,"f_u_idledomestic")));
			addToVertArr(getJSONItem(8,"已用省内闲时",getStringByType(8,"f_u_idleprovincial")));
			addToVertArr(getJSONItem(8,"已用本地闲时",getStringByType(8,"netflow_idle_local_used")));
			addToVertArr(getJSONItem(8,"已用加油包",getStringByType(8,"f_u_refuel")));
			addToVertArr(getJSONItem(8,"昨日已用流量",getStringByType(8,"netflowlastday") ));
			addToVertArr(getJSONItem(8,"已用4G",getStringByType(8,"f_u_4g")));
			addToVertArr(getJSONItem(8,"已用3G",getStringByType(8,"f_u_3g")));
			addToVertArr(getJSONItem(8,"已用3G国内",getStringByType(8,"f_u_3gdomestic")));
			addToVertArr(getJSONItem(8,"已用3G省内",getStringByType(8,"f_u_3gprovincial")));
			addToVertArr(getJSONItem(8,"已用4G结转",getStringByType(8,"netflow_carryover_4g_used")));
			addToVertArr(getJSONItem(8,"已用本地流量",getStringByType(8,"p_u_local")));
			addToVertArr(getJSONItem(8,"已用定向流量",getStringByType(8,"p_u_giftdirectional")));
			addToVertArr(getJSONItem(8,"已用结转流量",getStringByType(8,"netflow_carryover_used") ));
			addToVertArr(getJSONItem(8,"已用国内结转",getStringByType(8,"netflow_carryover_domestic_used") ));
			addToVertArr(getJSONItem(8,"已用省内结转",getStringByType(8,"netflow_carryover_provincial_used") ));
			addToVertArr(getJSONItem(8,"已用本地结转",getStringByType(8,"netflow_carryover_local_used") ));
			addToVertArr(getJSONItem(8,"已用半年包",getStringByType(8,"netflow_halfyear_used") ));
			addToVertArr(getJSONItem(8,"国内半年包用",getStringByType(8,"p_u_domestichalf") ));
			addToVertArr(getJSONItem(8,"省内半年包用",getStringByType(8,"p_u_provincialhalf") ));
			addToVertArr(getJSONItem(8,"本次使用本地",getStringByType(8,"the_local") ));
			addToVertArr(getJSONItem(8,"本次使用全国",getStringByType(8,"the_national") ));
			
			addToVertArr(getJSONItem(8,"已用国际漫游",getStringByType(8,"u_internationalnetflow") ));
			addToVertArr(getJSONItem(8,"省内漫游已用",getStringByType(8,"u_provincialnetflow") ));
			addToVertArr(getJSONItem(8,"已用赠送本地",getStringByType(8,"p_u_giftlocal") ));
			addToVertArr(getJSONItem(8,"已用校园流量",getStringByType(8,"u_campusnetflow") ));
			addToVertArr(getJSONItem(8,"已用流量王",getStringByType(8,"u_netflowking") ));
			addToVertArr(getJSONItem(8,"已用随意玩",getStringByType(8,"p_u_other") ));
			addToVertArr(getJSONItem(8,"已用赠送流量",getStringByType(8,"p_u_giftnetflow") ));
			addToVertArr(getJSONItem(8,"已用随意玩结转",getStringByType(8,"netflow_carryover_freeplay_used")  ));
			addToVertArr(getJSONItem(8,"已用赠送省内",getStringByType(8,"u_giftprovincial") ));
			addToVertArr(getJSONItem(8,"已用夜间流量",getStringByType(8,"f_u_night") ));
			addToVertArr(getJSONItem(8,"已用wifi时长",getStringByType(8,"u_wifitime") ));
			addToVertArr(getJSONItem(8,"wlan已用",getStringByType(8,"wlanused") ));
			addToVertArr(getJSONItem(8,"已用可选包",getStringByType(8,"netflow_choice_used") ));
			addToVertArr(getJSONItem(8,"已用wlan结转",getStringByType(8,"netflow_carryover_wlan_used")  ));
			addToVertArr(getJSONItem(8,"已用省内微信流量",getStringByType(8,"p_u_weixinprovincial") ));
			addToVertArr(getJSONItem(8,"已用业务区流量",getStringByType(8,"f_u_businessdistrict") ));
			addToVertArr(getJSONItem(8,"副卡已用流量",getStringByType(8,"vicecardnum_useneflow") ));
			addToVertArr(getJSONItem(8,"上月已用流量",getStringByType(8,"last_usednetflow") ));
			addToVertArr(getJSONItem(8,"已用闲时结转",getStringByType(8,"netflow_carryover_idle_used")  ));
			
			// Totals, package names and descriptive fields follow. They are all single-value
			// type-8 rows, the same as the remaining and used rows above.
			addToVertArr(getJSONItem(8,"使用情况" ,getStringByType(8,"useddegree") ));
			addToVertArr(getJSONItem(8,"套餐总流量" ,getStringByType(8,"total_discount") ));
			addToVertArr(getJSONItem(8,"月初总流量" ,getStringByType(8,"netflow_monthtotal") ));
			addToVertArr(getJSONItem(8,"国内总流量" ,getStringByType(8,"p_domestic") ));
			addToVertArr(getJSONItem(8,"省内总流量" ,getStringByType(8,"p_provincial") ));
			addToVertArr(getJSONItem(8,"叠加包流量" ,getStringByType(8,"f_superposition") ));
			addToVertArr(getJSONItem(8,"国内闲时流量" ,getStringByType(8,"idledomestic") ));
			addToVertArr(getJSONItem(8,"省内闲时总量" ,getStringByType(8,"f_idleprovincial") ));
			addToVertArr(getJSONItem(8,"本地闲时总量" ,getStringByType(8,"netflow_idle_local") ));
			addToVertArr(getJSONItem(8,"夜间流量总量" ,getStringByType(8,"f_night") ));
			addToVertArr(getJSONItem(8,"加油包总流量" ,getStringByType(8,"f_refuel") ));
			addToVertArr(getJSONItem(8,"4G总量" ,getStringByType(8,"f_4g") ));
			addToVertArr(getJSONItem(8,"3G总量" ,getStringByType(8,"f_3g") ));
			addToVertArr(getJSONItem(8,"3G国内总量" ,getStringByType(8,"f_3gdomestic") ));
			addToVertArr(getJSONItem(8,"3G省内总量" ,getStringByType(8,"f_3gprovincial") ));
			addToVertArr(getJSONItem(8,"4G结转总量" ,getStringByType(8,"netflow_carryover_4g") ));
			addToVertArr(getJSONItem(8,"本地总流量" ,getStringByType(8,"p_local") ));
			addToVertArr(getJSONItem(8,"定向总量" ,getStringByType(8,"p_directional") ));
			addToVertArr(getJSONItem(8,"上月结转总量" ,getStringByType(8,"netflow_carryover") ));
			addToVertArr(getJSONItem(8,"国内结转总量" ,getStringByType(8,"netflow_carryover_domestic") ));
			addToVertArr(getJSONItem(8,"省内结转总量" ,getStringByType(8,"netflow_carryover_provincial") ));
			addToVertArr(getJSONItem(8,"本地结转总量" ,getStringByType(8,"netflow_carryover_local") ));
			addToVertArr(getJSONItem(8,"闲时结转总量" ,getStringByType(8,"netflow_carryover_idle") ));
			addToVertArr(getJSONItem(8,"流量套餐总量" ,getStringByType(8,"phonenetflow") ));
			addToVertArr(getJSONItem(8,"半年包总流量" ,getStringByType(8,"p_half") ));
			addToVertArr(getJSONItem(8,"省内免费量" ,getStringByType(8,"giftlocal") ));
			addToVertArr(getJSONItem(8,"可选包总流量" ,getStringByType(8,"netflow_choice") ));
			addToVertArr(getJSONItem(8,"赠送流量" ,getStringByType(8,"p_giftnetflow") ));
			addToVertArr(getJSONItem(8,"赠送国内流量" ,getStringByType(8,"giftdomestic") ));
			addToVertArr(getJSONItem(8,"赠送省内流量" ,getStringByType(8,"giftprovincial") ));
			addToVertArr(getJSONItem(8,"赠送本地流量" ,getStringByType(8,"total_provincialfree") ));
			addToVertArr(getJSONItem(8,"校园总流量" ,getStringByType(8,"campusnetflow") ));
			addToVertArr(getJSONItem(8,"流量王总量" ,getStringByType(8,"total_netflowking") ));
			addToVertArr(getJSONItem(8,"随意玩总流量" ,getStringByType(8,"total_other") ));
			addToVertArr(getJSONItem(8,"使用详情" ,getStringByType(8,"detail") ));
			addToVertArr(getJSONItem(8,"手机流量套餐",getStringByType(8,"phonenetflowname") ));
			addToVertArr(getJSONItem(8,"本月充值流量" ,getStringByType(8,"netflow_recharge") ));
			addToVertArr(getJSONItem(8,"套餐名称" ,getStringByType(8,"packagename") ));
			addToVertArr(getJSONItem(8,"流量包" ,getStringByType(8,"flowname") ));
			
			addToVertArr(getJSONItem(8,"wlan总量" ,getStringByType(8,"totalwlan") ));
			addToVertArr(getJSONItem(8,"wlan结转总量" ,getStringByType(8,"netflow_carryover_wlan") ));
			addToVertArr(getJSONItem(8,"总wifi时长" ,getStringByType(8,"wifitime") ));
			addToVertArr(getJSONItem(8,"业务区总流量" ,getStringByType(8,"businessdistrict") ));
			addToVertArr(getJSONItem(8,"已失效流量" ,getStringByType(8,"netflow_failure") ));
			
			// Type-5 rows pass a date key and then a time key. The 时间 row uses date and time the
			// same way in both branches.
			addToVertArr(getJSONItem(5,"有效时间" ,getStringByType(8,"expdate"), getStringByType(8,"exptime")));
			addToVertArr(getJSONItem(8,"有效月份" ,getStringByType(8,"expmonth") ));
			addToVertArr(getJSONItem(8,"流量限额" ,getStringByType(8,"netflowlimit") ));
			addToVertArr(getJSONItem(8,"升级条件" ,getStringByType(8,"upgradecondition") ));
			addToVertArr(getJSONItem(8,"升级套餐" ,getStringByType(8,"upgradelevel") ));
			
			addToVertArr(getJSONItem(5,"时间" ,getStringByType(8,"date"), getStringByType(8,"time") ));
			addToVertArr(getJSONItem(8,"月份" ,getStringByType(8,"month") ));
			addToVertArr(getJSONItem(8,"提示" ,getStringByType(8,"warning") ));
			
			addToVertArr(getJSONItem(8,"用户名" ,getStringByType(8,"name") ));
			addToVertArr(getJSONItem(8,"副卡号码" ,getStringByType(8,"vicecardnum") ));
			
			// The map keeps a reference to the array, put here after the last row has been added.
			// This method never resets mVertArr, so rows already in it when the method starts stay
			// in front of the rows added here.
			mValueMap.put("duoqu_table_data_vert", mVertArr);
			// These cards keep only the vertical table. The horizontal and T-vertical arrays are
			// set to null after the rows are built, so anything they held from earlier steps is
			// gone from this instance once the method returns.
			mHorizArr = null;
			mTVertArr = null;
			
			// The object returned is the one held in mValueMap, the same map the caller put there.
			return mValueMap;
			
		}else if(mTitleNum.startsWith("02009")){
			//账单提醒
			this.mKeyPrefix = "op_billreminders_";
			// This branch follows the same steps in the same order as the netflow branch. Only the
			// prefix, card_type, the title and the row list differ.
			mValueMap.put("View_viewid", "001");
			mValueMap.put("View_fdes", "H103;B503;F901");
			mValueMap.put("card_type", "operatorbill");
			filterActionData(1);
			mValueMap.put("view_title_name", "账单提醒" );
			mValueMap.put("view_channel_name",getStringByType(8, "opname"));
			
			execDeadline_ASUSCARD();
			
			mValueMap.put("m_hd_sub_color", packedGroupService("~【#号码 #phonenum】~"));
			
			// Most bill rows are type-4 money rows built from moneytype, amount key and unit. Each
			// of them looks up moneytype and unit again with the same keys rather than sharing one
			// lookup.
			addToVertArr(getJSONItem(4, "话费总额",getStringByType(8,"moneytype"), getStringByType(8,"totalcharge"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"实时话费",getStringByType(8,"moneytype"), getStringByType(8,"realcalls"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"应扣费用",getStringByType(8,"moneytype"), getStringByType(8,"payable"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"已扣费用",getStringByType(8,"moneytype"), getStringByType(8,"paid"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"未结费用",getStringByType(8,"moneytype"), getStringByType(8,"unpaid"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"账户余额",getStringByType(8,"moneytype"), getStringByType(8,"balance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"可用余额",getStringByType(8,"moneytype"), getStringByType(8,"availablebalance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"历史欠费",getStringByType(8,"moneytype"), getStringByType(8,"historicalarrears"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"当前欠费",getStringByType(8,"moneytype"), getStringByType(8,"arrears"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"已透支费用",getStringByType(8,"moneytype"), getStringByType(8,"u_overdraftfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"套餐使用详情" ,getStringByType(8,"detail") ));
			addToVertArr(getJSONItem(8,"已超流量" ,getStringByType(8,"overnetflow") ));
			addToVertArr(getJSONItem(8,"已用流量" ,getStringByType(8,"netflowused") ));
			addToVertArr(getJSONItem(8,"累计使用流量" ,getStringByType(8,"u_cumulative") ));
			addToVertArr(getJSONItem(8,"已用套餐语音" ,getStringByType(8,"callsused") ));
			addToVertArr(getJSONItem(8,"已用国内流量" ,getStringByType(8,"p_u_domestic") ));
			addToVertArr(getJSONItem(8,"已用省内流量" ,getStringByType(8,"p_u_provincial") ));
			addToVertArr(getJSONItem(8,"已用本地流量" ,getStringByType(8,"p_u_local") ));
			addToVertArr(getJSONItem(8,"已用赠送流量" ,getStringByType(8,"p_u_giftnetflow") ));
			addToVertArr(getJSONItem(8,"已用本地语音" ,getStringByType(8,"u_localcalls") ));
			addToVertArr(getJSONItem(8,"已用亲情语音" ,getStringByType(8,"familycallsused") ));
			addToVertArr(getJSONItem(8,"已用闲时流量" ,getStringByType(8,"u_idleprovincial") ));
			addToVertArr(getJSONItem(8,"已用国内结转流量",getStringByType(8,"netflow_carryover_domestic_used") ));
			
			addToVertArr(getJSONItem(4,"超出流量资费" ,getStringByType(8,"moneytype"), getStringByType(8,"netflowoverfed"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"通话费" ,getStringByType(8,"moneytype"), getStringByType(8,"callfee"), getStringByType(8,"unit")));
			// This row and 基本费 pass a single value with type 8, unlike the other fee rows, which
			// use the three-value money shape.
			addToVertArr(getJSONItem(8,"滞纳金" ,getStringByType(8,"money_punish") ));
			addToVertArr(getJSONItem(4,"已用通话费" ,getStringByType(8,"moneytype"), getStringByType(8,"usecallfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"本地长途费" ,getStringByType(8,"moneytype"), getStringByType(8,"longcallsfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"本地通话费用" ,getStringByType(8,"moneytype"), getStringByType(8,"localcallsfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"国内长途费用" ,getStringByType(8,"moneytype"), getStringByType(8,"dlongcallsfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"漫游通话费用" ,getStringByType(8,"moneytype"), getStringByType(8,"roamingcallsfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"当天费用" ,getStringByType(8,"moneytype"), getStringByType(8,"dayfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"套餐外语音费" ,getStringByType(8,"moneytype"), getStringByType(8,"callsoverfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"套餐外上网费" ,getStringByType(8,"moneytype"), getStringByType(8,"netflowoverfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"超出短彩信费" ,getStringByType(8,"moneytype"), getStringByType(8,"messageoverfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"套餐共享费用" ,getStringByType(8,"moneytype"), getStringByType(8,"packagessharefee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"本月可用余额" ,getStringByType(8,"moneytype"), getStringByType(8,"thismonthbalance"), getStringByType(8,"unit")));
			
			addToVertArr(getJSONItem(8,"套餐流量剩余" ,getStringByType(8,"netflowremain") ));
			addToVertArr(getJSONItem(8,"剩余国内流量" ,getStringByType(8,"p_r_domestic") ));
			addToVertArr(getJSONItem(8,"剩余省内流量" ,getStringByType(8,"p_r_provincial") ));
			addToVertArr(getJSONItem(8,"剩余本地流量" ,getStringByType(8,"p_r_local") ));
			addToVertArr(getJSONItem(8,"剩余赠送流量" ,getStringByType(8,"p_r_giftnetflow") ));
			addToVertArr(getJSONItem(8,"剩余闲时流量" ,getStringByType(8,"r_idleprovincial") ));
			addToVertArr(getJSONItem(8,"剩余国内结转流量" ,getStringByType(8,"netflow_carryover_domestic_rest") ));
			addToVertArr(getJSONItem(8,"剩余叠加流量" ,getStringByType(8,"netflow_superposition_rest") ));
			addToVertArr(getJSONItem(8,"已用叠加流量" ,getStringByType(8,"netflow_superposition_used") ));
			addToVertArr(getJSONItem(8,"叠加包总流量" ,getStringByType(8,"netflow_superposition") ));
			addToVertArr(getJSONItem(8,"剩余夜间流量" ,getStringByType(8,"f_r_night") ));
			
			addToVertArr(getJSONItem(4,"普通账户余额" ,getStringByType(8,"moneytype"), getStringByType(8,"commonbalance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"赠送账户余额" ,getStringByType(8,"moneytype"), getStringByType(8,"giftbalance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"剩余本地语音" ,getStringByType(8,"r_localcalls") ));
			addToVertArr(getJSONItem(8,"剩余亲情语音" ,getStringByType(8,"familycallsremain") ));
			addToVertArr(getJSONItem(8,"剩余语音" ,getStringByType(8,"callsremain") ));
			addToVertArr(getJSONItem(8,"剩余积分" ,getStringByType(8,"remainpoint") ));
			addToVertArr(getJSONItem(8,"剩余可视电话" ,getStringByType(8,"remainvisualphone") ));
			addToVertArr(getJSONItem(8,"V网通话剩余" ,getStringByType(8,"v_callsremain") ));
			addToVertArr(getJSONItem(8,"剩余短信" ,getStringByType(8,"smsremain") ));
			addToVertArr(getJSONItem(4,"剩余共享费用" ,getStringByType(8,"moneytype"), getStringByType(8,"r_packagessharefee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"剩余彩信" ,getStringByType(8,"mmsremain") ));
			addToVertArr(getJSONItem(8,"剩余M值" ,getStringByType(8,"Mvalueremain") ));
			
			addToVertArr(getJSONItem(4,"上期余额" ,getStringByType(8,"moneytype"), getStringByType(8,"previousbalance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"信用额度" ,getStringByType(8,"moneytype"), getStringByType(8,"creditmoney"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"赠送金额" ,getStringByType(8,"moneytype"), getStringByType(8,"gift"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"总返还额" ,getStringByType(8,"moneytype"), getStringByType(8,"allreturnmoney"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"返还款项" ,getStringByType(8,"moneytype"), getStringByType(8,"returnfrozen"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"待返余额" ,getStringByType(8,"moneytype"), getStringByType(8,"returnbalance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"预存款" ,getStringByType(8,"moneytype"), getStringByType(8,"advance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"专用预存款" ,getStringByType(8,"moneytype"), getStringByType(8,"dedicatedadvance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"专用余额" ,getStringByType(8,"moneytype"), getStringByType(8,"dedicatedbalance"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"下月到账金额" ,getStringByType(8,"moneytype"), getStringByType(8,"nextmonthgift"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"透支额度" ,getStringByType(8,"moneytype"), getStringByType(8,"overdraftlimit"), getStringByType(8,"unit")));
			// This uses the same date and time pairing and the same label as the netflow card's 时间
			// row.
			addToVertArr(getJSONItem(5,"时间" ,getStringByType(8,"date"), getStringByType(8,"time") ));
			addToVertArr(getJSONItem(8,"月份" ,getStringByType(8,"month") ));
			addToVertArr(getJSONItem(8,"缴费期" ,getStringByType(8,"paymentperiod") ));
			
			addToVertArr(getJSONItem(4,"套餐月租" ,getStringByType(8,"moneytype"), getStringByType(8,"basicrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"亲情网月租" ,getStringByType(8,"moneytype"), getStringByType(8,"familycallsrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"短信套餐月租" ,getStringByType(8,"moneytype"), getStringByType(8,"smsrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"流量套餐月租" ,getStringByType(8,"moneytype"), getStringByType(8,"netflowrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"来电显示月租" ,getStringByType(8,"moneytype"), getStringByType(8,"calleridrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"来电提醒月租" ,getStringByType(8,"moneytype"), getStringByType(8,"callsremindrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"流量叠加套餐" ,getStringByType(8,"superposition") ));
			addToVertArr(getJSONItem(4,"流量叠加月租" ,getStringByType(8,"moneytype"), getStringByType(8,"superpositionrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"闲时流量月租" ,getStringByType(8,"moneytype"), getStringByType(8,"idleprovincialrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"短号集群月租" ,getStringByType(8,"moneytype"), getStringByType(8,"shortnumrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"短号群聊月租" ,getStringByType(8,"moneytype"), getStringByType(8,"groupchatrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"长话包月租" ,getStringByType(8,"moneytype"), getStringByType(8,"longcallsrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"漫游包月费" ,getStringByType(8,"moneytype"), getStringByType(8,"roamingrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"VPMN月租" ,getStringByType(8,"moneytype"), getStringByType(8,"vpmnrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"未激活本金" ,getStringByType(8,"moneytype"), getStringByType(8,"principalmoney"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"校信通业务费" ,getStringByType(8,"moneytype"), getStringByType(8,"campuscalls"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"早晚报包月费" ,getStringByType(8,"moneytype"), getStringByType(8,"newsrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"功能费" ,getStringByType(8,"moneytype"), getStringByType(8,"functionfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"彩铃业务费" ,getStringByType(8,"moneytype"), getStringByType(8,"ringtonerent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"气象通业务费" ,getStringByType(8,"moneytype"), getStringByType(8,"weatherrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"手机阅读资费" ,getStringByType(8,"moneytype"), getStringByType(8,"mreadrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"增值业务费" ,getStringByType(8,"moneytype"), getStringByType(8,"valueaddedfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"代收业务费" ,getStringByType(8,"moneytype"), getStringByType(8,"collectservicefee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"优惠退费" ,getStringByType(8,"moneytype"), getStringByType(8,"preferentialrefund"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"点对点短信费" ,getStringByType(8,"moneytype"), getStringByType(8,"out_network_sms"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"V网通话费" ,getStringByType(8,"moneytype"), getStringByType(8,"v_calls"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"游戏充值费用" ,getStringByType(8,"moneytype"), getStringByType(8,"gamepay"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"梦网下行费" ,getStringByType(8,"moneytype"), getStringByType(8,"monternet"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"短信费" ,getStringByType(8,"moneytype"), getStringByType(8,"smsfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"彩信费" ,getStringByType(8,"moneytype"), getStringByType(8,"mmsfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"12580信息费" ,getStringByType(8,"moneytype"), getStringByType(8,"12580fee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"宽带费用" ,getStringByType(8,"moneytype"), getStringByType(8,"broadbandfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"其他费用" ,getStringByType(8,"moneytype"), getStringByType(8,"otherfee"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"可续用话费" ,getStringByType(8,"moneytype"), getStringByType(8,"continuedunaccount"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"已用协议额度" ,getStringByType(8,"moneytype"), getStringByType(8,"u_tagreementlimit"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"上月月结话费" ,getStringByType(8,"moneytype"), getStringByType(8,"lastmonthcalls"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"套餐" ,getStringByType(8,"packagename") ));
			addToVertArr(getJSONItem(4,"最低消费" ,getStringByType(8,"moneytype"), getStringByType(8,"minimumcharge"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"最低消费差额" ,getStringByType(8,"moneytype"), getStringByType(8,"remainminimumcharge"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"月结时间" ,getStringByType(8,"statement") ));
			addToVertArr(getJSONItem(4,"主账户话费" ,getStringByType(8,"moneytype"), getStringByType(8,"maincalls"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"副账户1话费" ,getStringByType(8,"moneytype"), getStringByType(8,"deputycalls1"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(4,"副账户2话费" ,getStringByType(8,"moneytype"), getStringByType(8,"seconddeputycalls"), getStringByType(8,"unit")));
			// Flow totals come after the fees in this card, the reverse of the netflow card, which
			// lists remaining and used amounts first.
			addToVertArr(getJSONItem(8,"套餐流量共有" ,getStringByType(8,"totalnetflow") ));
			addToVertArr(getJSONItem(8,"国内总流量" ,getStringByType(8,"p_domestic") ));
			addToVertArr(getJSONItem(8,"省内总流量" ,getStringByType(8,"p_provincial") ));
			addToVertArr(getJSONItem(8,"剩余省内4G" ,getStringByType(8,"netflow_provincial_4g_rest") ));
			addToVertArr(getJSONItem(8,"已用省内4G" ,getStringByType(8,"netflow_provincial_4g_used")));
			addToVertArr(getJSONItem(8,"省内4G总量" ,getStringByType(8,"netflow_provincial_4g") ));
			addToVertArr(getJSONItem(8,"本地总流量" ,getStringByType(8,"p_local") ));
			addToVertArr(getJSONItem(8,"剩余结转流量",getStringByType(8,"netflow_carryover_rest") ));
			addToVertArr(getJSONItem(8,"已用结转流量",getStringByType(8,"netflow_carryover_used") ));
			addToVertArr(getJSONItem(8,"上月结转总量" ,getStringByType(8,"netflow_carryover") ));
			addToVertArr(getJSONItem(8,"赠送流量" ,getStringByType(8,"p_giftnetflow") ));
			addToVertArr(getJSONItem(8,"闲时流量",getStringByType(8,"idleprovincial") ));
			addToVertArr(getJSONItem(8,"国内结转总流量",getStringByType(8,"netflow_carryover_domestic") ));
			addToVertArr(getJSONItem(4,"夜话套餐费" ,getStringByType(8,"moneytype"), getStringByType(8,"nigthcallsrent"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"夜间流量套餐",getStringByType(8,"f_night") ));
			addToVertArr(getJSONItem(8,"wlan剩余" ,getStringByType(8,"wlanremain")));
			addToVertArr(getJSONItem(8,"wlan已用" ,getStringByType(8,"wlanused") ));
			addToVertArr(getJSONItem(8,"wlan总量",getStringByType(8,"totalwlan")));
			addToVertArr(getJSONItem(8,"T网总流量",getStringByType(8,"t_totalnetflow") ));
			
			// Voice, SMS, MMS, M-value and point counts are single-value rows. Only 群组消费 among
			// them uses the money shape.
			addToVertArr(getJSONItem(8,"套餐语音总量" ,getStringByType(8,"totalcalls") ));
			addToVertArr(getJSONItem(8,"本地语音总量" ,getStringByType(8,"localcalls") ));
			addToVertArr(getJSONItem(8,"V网通话已用" ,getStringByType(8,"v_callsused") ));
			addToVertArr(getJSONItem(8,"V网通话总量" ,getStringByType(8,"v_totalcalls") ));
			
			addToVertArr(getJSONItem(8,"已用短信" ,getStringByType(8,"smsused") ));
			addToVertArr(getJSONItem(8,"短信总量" ,getStringByType(8,"totalsms") ));
			addToVertArr(getJSONItem(8,"剩余文本" ,getStringByType(8,"remaintext") ));
			addToVertArr(getJSONItem(8,"已用彩信" ,getStringByType(8,"mmsused") ));
			addToVertArr(getJSONItem(8,"彩信总量",getStringByType(8,"totalmms") ));
			addToVertArr(getJSONItem(4,"群组消费" ,getStringByType(8,"moneytype"), getStringByType(8,"groupcalls"), getStringByType(8,"unit")));
			addToVertArr(getJSONItem(8,"已用文本" ,getStringByType(8,"textused") ));
			addToVertArr(getJSONItem(8,"已用M值" ,getStringByType(8,"Mvalueused") ));
			addToVertArr(getJSONItem(8,"M值",getStringByType(8,"Mvalue") ));
			addToVertArr(getJSONItem(8,"可兑换M值",getStringByType(8,"convertibleMvalue") ));
			addToVertArr(getJSONItem(8,"新增积分" ,getStringByType(8,"addpoint") ));
			addToVertArr(getJSONItem(8,"累积积分",getStringByType(8,"totalpoint") ));
			addToVertArr(getJSONItem(8,"可用积分" ,getStringByType(8,"availablepoint") ));
			
			addToVertArr(getJSONItem(8,"已用可视电话" ,getStringByType(8,"visualphoneused") ));
			addToVertArr(getJSONItem(8,"游戏充值点数",getStringByType(8,"gamepoint") ));
			addToVertArr(getJSONItem(8,"提示" ,getStringByType(8,"warning") ));
			
			addToVertArr(getJSONItem(8,"可兑换积分" ,getStringByType(8,"convertiblepoint") ));
			addToVertArr(getJSONItem(8,"副账户1" ,getStringByType(8,"deputy1") ));
			addToVertArr(getJSONItem(8,"副账户2" ,getStringByType(8,"deputy2") ));
			addToVertArr(getJSONItem(8,"基本费" ,getStringByType(8,"money_basic") ));
		
			// The same hand-off as in the netflow branch: the array reference goes into the map
			// after the last row, and the horizontal and T-vertical arrays are then dropped.
			mValueMap.put("duoqu_table_data_vert", mVertArr);
			mHorizArr = null;
			mTVertArr = null;
			
			// The returned object is the map held in mValueMap, now carrying the bill rows.
			return mValueMap;
			
		}
		
		// Any title number that starts with neither "02003" nor "02009" falls through to null. In
		// that case this method writes nothing to the map, leaves mKeyPrefix as it was and leaves
		// all three arrays untouched, so callers must check for null. The match is by prefix only,
		// so a title such as "020031" also takes the netflow branch.
		return null;
	}

}
