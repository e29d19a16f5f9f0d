package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * PU02 holds one static matcher, md177, plus the shared una value that it passes to every template
 * call.
 */
public class PU02 {

	/**
	 * md177 only reads una and never assigns it. Each template call sees whatever value una holds
	 * at that moment.
	 */
	public static String una;

	/**
	 * Returns the first non-null template result, or null. Null can come from the keyword gates,
	 * the same-scene check, or no template matching. No try/catch is present, so a checked
	 * exception from any call here reaches the caller instead of turning into null.
	 * extracGlobalData may be null only when the first gate returns early; every later exit writes
	 * to it.
	 */
	public static Map<String, Object> md177(Map<String, String> c, String msgContent, HashMap<String, String> extracGlobalData) throws Exception {
		// general keyword groups; every entry except "deft" refers back to "deft"
		Map<String, String[]> pre = new HashMap<String, String[]>();
		// The "" + turns each isvm result into a String, so the gates compare against the text
		// "false" (a boolean false, for example, becomes "false"). In this map the keyword list
		// goes in the third argument and the second is empty. New entries must keep that slot
		// order.
		pre.put("deft", new String[] { ("" + isvm(msgContent, "", "通话分钟", ",")) });
		pre.put("k_ruxia", new String[] { ("" + isvm(msgContent, "", "各项套餐的消费情况如下,各项套餐的准实时消费情况如下,详细如下", ",")),
				"deft" });
		pre.put("k_xiaofei", new String[] { ("" + isvm(msgContent, "", "当月累计消费,您的总消费为", ",")),"deft" });
		pre.put("k_fenzhong",new String[] { ("" + isvm(msgContent, "", "分钟,短信包,短信套餐", ",")),"deft" });
		pre.put("k_chongzhi", new String[] { ("" + isvm(msgContent, "","请您尽快缴纳话费", ",")), "deft" });
		pre.put("k_yue", new String[] { ("" + isvm(msgContent, "","账户总余额,基本帐户余额", ",")), "deft" });
		pre.put("k_liuliang", new String[] { ("" + isvm(msgContent, "","赠送流量", ",")), "deft" });
		pre.put("k_tiao", new String[] { ("" + isvm(msgContent, "","条", ",")), "deft" });
		pre.put("k_yuyin", new String[] { ("" + isvm(msgContent, "","本地通话,通话时长,国内语音,本地主叫,本地被叫", ",")), "deft" });
		pre.put("k_caixin", new String[] { ("" + isvm(msgContent, "","彩信", ",")), "deft" });
		pre.put("k_duan", new String[] { ("" + isvm(msgContent, "","短信", ",")), "deft" });
		pre.put("k_jiating", new String[] { ("" + isvm(msgContent, "","家庭国内", ",")), "deft" });
		pre.put("k_liang", new String[] { ("" + isvm(msgContent, "","流量：省内", ",")), "deft" });
		pre.put("k_ding", new String[] { ("" + isvm(msgContent, "","定向", ",")), "deft" });
		pre.put("k_liangyou", new String[] { ("" + isvm(msgContent, "","流量共有", ",")), "deft" });
		pre.put("k_xian", new String[] { ("" + isvm(msgContent, "","闲时", ",")), "deft" });
		pre.put("k_jiezhuan", new String[] { ("" + isvm(msgContent, "","结转", ",")), "deft" });
		pre.put("k_yong", new String[] { ("" + isvm(msgContent, "","已使用流量", ",")), "deft" });
		pre.put("k_zu", new String[] { ("" + isvm(msgContent, "","不足", ",")), "deft" });
		pre.put("k_shengyu", new String[] { ("" + isvm(msgContent, "","剩余流量", ",")), "deft" });
		pre.put("k_nihao", new String[] { ("" + isvm(msgContent, "","您好", ",")), "deft" });
		pre.put("k_guonei1", new String[] { ("" + isvm(msgContent, "", "国内流量,国内GPRS流量", ",")),"deft" });
		pre.put("k_chaochu", new String[] { ("" + isvm(msgContent, "", "超出后按照", ",")), "deft" });
		pre.put("k_jiayoubao", new String[] { ("" + isvm(msgContent, "", "加油包", ",")), "deft" });
		pre.put("k_chaoliang", new String[] { ("" + isvm(msgContent, "", "超出套餐流量按", ",")), "deft" });
		// k_benzhang and k_zhangqi2 are built from identical arguments. Only k_zhangqi2 is read by
		// a template gate below.
		pre.put("k_benzhang", new String[] { ("" + isvm(msgContent, "", "本账期移动数据流量", ",")), "deft" });
		pre.put("k_buling", new String[] { ("" + isvm(msgContent, "", "上月不清零", ",")), "deft" });
		pre.put("k_shengxiao", new String[] { ("" + isvm(msgContent, "", "立即生效", ",")), "deft" });
		pre.put("k_zhangqi2", new String[] { ("" + isvm(msgContent, "", "本账期移动数据流量", ",")), "deft" });
		pre.put("k_zhujiao", new String[] { ("" + isvm(msgContent, "", "国内主叫,市话主叫,主叫", ",")),"deft" });

		// This gate runs before the second map is built, so a "false" here skips all of its
		// lookups. This exit returns without writing anything to extracGlobalData, unlike the
		// later exits.
		if ("false".equals(pre.get("deft")[0])) {
			return null;
		}

		// netflow keyword groups
		Map<String, String[]> main = new HashMap<String, String[]>();
		// In this map the keyword list goes in the second argument and the third is empty, the
		// reverse of pre. This entry is the second gate that every template depends on.
		main.put("deft", new String[] { ("" + isvm(msgContent, "流量,GPRS,WLAN,上网", "", ",")) });
		// Each list is joined with ASCII commas, the same "," passed as the last argument.
		main.put("k_GPRS",new String[] { ("" + isvm(msgContent,"GPRS流量总和,GPRS流量共有,GPRS总流量,GPRS国内套餐,GPRS业务优惠,GPRS数据流量,月的免费结转GPRS,本月的GPRS流量,GPRS促销,本月GPRS国内,GPRS基本套餐数据流量,免国内GPRS流量,本月GPRS省内,GPRS减免,GPRS4G,GPRS流量套餐,数据流量共有,免费GPRS", "",",")),"deft" });
		main.put("k_syGPRS", new String[] { ("" + isvm(msgContent,"国内GPRS剩余流量还有","",",")), "deft" });
		main.put("k_3G",new String[] { ("" + isvm(msgContent,"本月套餐内国内2G/3G流量,套餐内省内2G/3G流量,本月国内2G/3G流量,已使用国内2G/3G流量,3G数据流量,其中3G流量,其中：国内2G/3G流量,其中3G,4G专属流量,0G专属流量,本月套餐内国内0G/0G流量,套餐内国内3G流量,国内0G/0G流量,本月套餐内国内0G流量,3G网络国内流量,4G专区定向,国内2/3/4G流量,3G/4G省内上网流量,本月套餐内省内3/4G,3G网络省内流量,省内3G流量,国内3G流量,省内2/3/4G,省内4G网络", "",",")), "deft" });
		main.put("k_wlan",new String[] { ("" + isvm(msgContent,"WLAN使用提醒,WLAN套餐当前包含,WLAN上网,WLAN流量提醒,WLAN包月不限时套餐,WLAN流量使用,WLAN业务剩余时长,WLAN套餐包含,免费WLAN流量,WLAN时长,WLAN包月不限时资费套餐,WLAN流量共有,WLAN包时长,可用的WLAN,WLAN免费上网时长,开通的WLAN,WLAN上网免费流量", "",",")), "deft" });
		main.put("k_gongyou",new String[] { ("" + isvm(msgContent,"移动数据流量共有,通用流量共有,套餐流量共有,套餐内数据流量共有,套餐内上网流量共有,数据流量套餐共有,上网流量套餐共有,省内手机流量共有,订购的数据流量套餐共有,国内手机流量共有,本地使用的流量共有,套餐包含的流量共有,套餐内流量共,闲时流量包共有,本月手机上网流量共,加油包流量共有,流量包流量共有,套餐内上网流量共,移动数据流量共,套餐数据流量共有,移动数据流量加油包共,上网省内流量,数据流量可享受,上网时长共有,包含的流量为,国内GPRS数据流量共有,当月省内通用流量共,共有省内通用流量,移动数据流量已使用,3G流量共有","",",")), "deft" });
		main.put("k_taocan",new String[] { ("" + isvm(msgContent,"本月套餐总共包含,本月套餐内流量,本月获赠及套餐,套餐内免费流量剩余,套餐累积流量,您已使用数据流量,本月套餐流量,套餐移动数据流量,套餐内包含的数据流量,套餐外流量使用,普通类流量套餐,数据流量套餐剩余流量,本月套餐包含的数据流量,套餐内总流量,上网流量套餐已用完,本月流量套餐内,套餐内剩余时长,包流量套餐,套餐内赠送流量,数据流量套餐为,上网套餐流量,套餐内剩余流量,已超出套餐内流量,本月流量套餐,您本月各类套餐包含,您套餐中包含,本月主套餐包含,数据流量本月包含,通用类流量套餐,本月套餐内上网流量共,移动数据流量套餐,套餐包含数据流量,此套餐含,本月套餐内的流量,套餐包含流量,叠加套餐剩余流量,已超出套餐内上网流量,本月套餐内包含数据流量,套餐内剩余上网流量,本月使用移动数据流量共有,本帐期套餐中包含,套餐包含的数据流量共有,套餐内流量剩余,套餐包含的数据流量剩余,手机上网套餐", "",",")), "deft" });
		main.put("k_yishiyong",new String[] { ("" + isvm(msgContent,"已使用流量,已使用国内上网流量,已经使用流量,本月已使用上网流量,您本月的上网数据流量,日的上网数据流量,本月已使用上网流量,当月已用流量,已产生上网数据流量,已使用流量总和,套餐内已使用,免费流量：已使用,套餐内数据流量已使用,已使用移动数据流量,本月已经使用数据流量,已使用国内手机流量,上月实际使用套餐流量,已经使用无线上网,已使用国内数据,国内流量套餐已使用,流量已达到,已使用的国内流量,已使用移动流量数据,国内上网套餐流量已用,本月使用上网流量,当月套餐内流量已用,本月已使用免费上网,您已使用上网数据流量,本月已使用的流量,套餐外数据流量已使用,本号码本月已经使用,当月已使用数据流量,已产生移动数据,套餐外已使用的流量,目前已使用,手机流量使用,省内流量套餐已使用,您国内流量已使用,本账期移动数据流量已使用,已使用国内2G,流量已使用完毕,共使用流量", "",",")), "deft" });
		main.put("k_yishiyong2",new String[] { ("" + isvm(msgContent,"您本月移动数据流量已使用,套餐流量已使用的移动数据流量为,本月的移动数据流量已使用,您的上网流量已使用,本月的手机上网流量已使用,赠送流量已使用,您的上网套餐流量已使用,您本月已使用移动数据流量,当月已使用手机上网流量,省内流量已使用,常用流量已用", "",",")), "deft" });
		main.put("k_shengyu",new String[] { ("" + isvm(msgContent,"免费资源剩余量为,月剩余手机流量,加油包共计剩余,数据流量剩余,剩余流量不足,流量已经用完,剩余流量已不足,剩余流量已经不足,流量已用完,流量已经使用完毕,已经不足,流量已超出,流量费已超出,超出套餐,尚未使用,流量剩余流量,数据流量已不足,剩余流量还有,月剩余GPRS流量,剩余手机上网流量,剩余上网流量已不足,上网流量尚未用完,手机上网流量已不足,数据流量已使用完,剩余流量约,您消耗的流量已超过,剩余流量已用,套餐剩余流量,剩余流量少于,剩余套餐流量不足", "",",")), "deft" });
		main.put("k_shengyu1",new String[] { ("" + isvm(msgContent,"您的套餐内剩余流量为,剩余个人流量","",",")), "deft" });
		main.put("k_zongliuliang",new String[] { ("" + isvm(msgContent,"您本月套餐总流量,移动数据总流量,可用总流量,国内流量总和,总使用量,移动数据流量总计,套餐流量总共,本月流量合计,套餐内流量合计,数据流量合计,省内流量数据流量共有,免费流量数总计,套餐可用流量,省内流量省内GPRS流量共有,国内流量数据流量共有,国内流量国内GPRS流量共有,包月套餐总流量,如下：数据流量共,数据流量共有,移动数据套餐共,当月可用流量共,国内GPRS流量共有,实际使用总流量","",",")), "deft" });
		main.put("k_zengsong", new String[] { ("" + isvm(msgContent,"应赠送流量,账期优惠,您本月手机上网优惠使用情况,将为您赠送,已获赠,每月赠送您,及获赠流量,移动现赠送您,本月赠送您,流量红包,特赠送您,连续赠送,已赠送您省内,移动为您赠送,已免费赠送您,赠送手机上网流量,移动赠送您的,月结赠送,您本月获赠,赠送本地通用流量,现赠送您", "",",")), "deft" });
		main.put("k_zengsong1", new String[] { ("" + isvm(msgContent,"已超出套餐赠送流量,您的每月赠送,其中入网当月赠送","",",")), "deft" });
		main.put("k_shichang", new String[] { ("" + isvm(msgContent,"剩余上网时长还有","",",")), "deft" });
		main.put("k_mianfei",new String[] { ("" + isvm(msgContent,"免费上网流量,免费移动数据流量,免费手机上网流量,本月可用免费流量,免费优惠将免费延续,免费0G专区流量,套餐包含免费流量,套餐内的免费流量,免费WLAN数据流量", "",",")), "deft" });
		main.put("k_tong",new String[] { ("" + isvm(msgContent,"通用流量","",",")), "deft" });
		main.put("k_yiliang1", new String[] { ("" + isvm(msgContent,"移动数据流量","",",")), "deft" });
		// The full-width comma inside this list is a different character from the ASCII "," passed
		// as the separator.
		main.put("k_special", new String[] { ("" + isvm(msgContent,":总，,余","",",")), "deft" });
		main.put("k_shixi", new String[] { ("" + isvm(msgContent,"实际使用总流量","",",")), "deft" });
		main.put("k_xiangqing", new String[] { ("" + isvm(msgContent,"手机上网提醒,流量使用情况,上网使用详情,流量详情","",",")), "deft" });
		main.put("k_xianshi", new String[] { ("" + isvm(msgContent,"闲时优惠包流量,本月闲时流量,闲时流量套餐,闲时计费流量,闲时流量,本月闲时时段,国内闲时流量（仅限,省内手机闲时流量,G闲时流量,闲时移动数据流量,省内闲时", "",",")), "deft" });
		main.put("k_gong", new String[] { ("" + isvm(msgContent,"包月流量共,您本账期移动数据流量共,套餐包含的数据流量共有,您本月套餐总共包含", "",",")), "deft" });
		main.put("k_yemao", new String[] { ("" + isvm(msgContent,"您用的夜猫流量包", "",",")), "deft" });
		main.put("k_baohan", new String[] { ("" + isvm(msgContent,"套餐中含数据流量", "",",")), "deft" });
		main.put("k_yiyong2", new String[] { ("" + isvm(msgContent,"套餐已使用,流量已使用,流量己使用", "",",")), "deft" });
		main.put("k_bao",new String[] { ("" + isvm(msgContent,"包月流量,元包国内,专属叠加包,流量叠加包,订购的流量套餐包,专属流量包共有,1天限时优惠包,省内流量季度包,元套餐促销包,移动数据流量包)共,省内流量红包,流量优惠包", "",",")), "deft" });
		main.put("k_yongwan",new String[] { ("" + isvm(msgContent,"套餐内剩余流量已用尽,消耗的流量已超过,套餐内剩余流量已经不足,剩余流量已用完,套餐流量已用完,剩余套餐流量不足,您的套餐流量已使用完,您的套餐流量已不足,套餐内省内数据流量已经用完,您的套餐流量即将使用完,本地数据流量已用尽,闲时数据流量已用尽,通用流量已用完,已经超出套餐内流量", "",",")), "deft" });
		main.put("k_yongwan1", new String[] { ("" + isvm(msgContent,"本月套餐内国内流量己用完,套餐内流量已使用完,您的上网流量套餐已用完,己使用完","",",")), "deft" });
		main.put("k_muqian", new String[] { ("" + isvm(msgContent,"您目前所用的上网套餐有", "",",")), "deft" });
		main.put("k_gongxiang",new String[] { ("" + isvm(msgContent,"包含家庭成员共享流量,所在的共享流量群组","",",")), "deft" });
		main.put("k_tixing",new String[] { ("" + isvm(msgContent,"流量提醒,上网实时提醒,移动数据流量查询服务,GPRS流量查询服务,上网定期提醒,手机上网提醒,流量超量提醒,新春上网卡", "",",")), "deft" });
		main.put("k_zhangqi",new String[] { ("" + isvm(msgContent,"您本账期,您上账期,您本帐期","",",")), "deft" });
		main.put("k_qita",new String[] { ("" + isvm(msgContent,"专属叠加包,上网叠加包,手机上网套餐,GPRS套餐,国内手机流量,省内手机流量,上网数据流量为,您使用的移动数据流量,国内上网数据流量,移动数据计费流量,无线上网流量,流量使用情况如下,免费移动数据流量,已产生手机上网,的套餐流量,套餐内省内2G/3G流量,国内移动数据流量累计,GPRS数据流量套餐,国内手机上网流量,元叠加包有,叠加包。,产生移动数据流量,流量使用详情如下,详细如下","",",")), "deft" });
		main.put("k_qita1",new String[] { ("" + isvm(msgContent,"本月产生流量已超出套餐赠送流量,产生流量,移动数据流量已达,您已开通的流量情况,移动数据流量资费,已产生套餐外计费流量,套餐外流量", "",",")), "deft" });
		main.put("k_one",new String[] { ("" + isvm(msgContent,"本月套餐包含的数据流量共有,本月套餐包含的移动数据流量共有,的移动数据流量为,套餐内上网流量共,套餐内含的数据流量共有,本账期移动数据流量,本月套餐中包含的数据流量共有,本月套餐包含的移动数据流量共,的上网数据流量为,套餐包含的数据流量共有,本月移动数据流量已使用","",",")), "deft" });
		main.put("k_chaochu", new String[] { ("" + isvm(msgContent,"超出部分0.0005元/KB套餐数据流量共有,套餐外上网费用,手机流量已超出,已产生套餐外流量费用,已产生上网流量,上网已产生流量,没有订购数据流量,使用已超过,超出套餐流量将按,已超出套餐流量,使用的上网流量己达,已经超出套餐内流量,已超出套餐赠送流量,费用已达,手机上网流量费,月的套餐外流量,手机流量已达", "",",")), "deft" });
		main.put("k_chaochu1", new String[] { ("" + isvm(msgContent,"超出部分为,本月产生流量已超出,已经超出套餐内流量,已经不足,超出可选包所包含流量后,本月数据流量费已超出,超出套餐的流量将按,已超出套餐内流量,超出套餐流量按,其中套餐内流量", "",",")), "deft" });
		main.put("k_chaochu2", new String[] { ("" + isvm(msgContent,"本月使用的超套餐数据流量已达,本月超出套餐外使用的流量已达,本月的套餐外流量使用已超过,已超出套餐内上网流量" ,"",",")), "deft" });
		// k_chaochu3 and k_chao below are built from identical arguments.
		main.put("k_chaochu3", new String[] { ("" + isvm(msgContent,"超出","",",")), "deft" });
		main.put("k_zhuan1", new String[] { ("" + isvm(msgContent,"结转","",",")), "deft" });
		main.put("k_changyong", new String[] { ("" + isvm(msgContent,"常用流量","",",")), "deft" });
		main.put("k_gongyou1", new String[] { ("" + isvm(msgContent,"流量共有","",",")), "deft" });
		main.put("k_dadao", new String[] { ("" + isvm(msgContent,"将达到","",",")), "deft" });
		main.put("k_yongwan2", new String[] { ("" + isvm(msgContent,"流量已用完","",",")), "deft" });
		main.put("k_liangyu", new String[] { ("" + isvm(msgContent,"4G流量余","",",")), "deft" });
		main.put("k_yu1", new String[] { ("" + isvm(msgContent,"流量余","",",")), "deft" });
		main.put("k_lianghe", new String[] { ("" + isvm(msgContent,"流量总和","",",")), "deft" });
		main.put("k_haiyou", new String[] { ("" + isvm(msgContent,"剩余流量还有"	,"",",")), "deft" });
		main.put("k_jiezhuanliu", new String[] { ("" + isvm(msgContent,"流量结转,结转流量","",",")), "deft" });
		main.put("k_kaitong", new String[] { ("" + isvm(msgContent,"您已开通的流量情况","",",")), "deft" });
		main.put("k_chansheng", new String[] { ("" + isvm(msgContent,"本月已产生手机上网流量,本月累积产生了,本月已累积产生了", "",",")), "deft" });
		main.put("k_wuxian", new String[] { ("" + isvm(msgContent,"套餐内普通无线上网流量共,专用无线上网流量共,随意玩无线上网流量共","",",")), "deft" });
		main.put("k_zonghe", new String[] { ("" + isvm(msgContent,"合计共有,移动数据计费流量合计,您本月订购的上网流量共,使用的移动数据流量总和为,已使用的GPRS流量总和为,共计使用移动数据流量,共计使用GPRS流量","",",")), "deft" });
		main.put("k_benyue", new String[] { ("" + isvm(msgContent,"您本月套餐内含国内数据流量,当月截至今日,每月包含上网流量,您当月手机流量共,本月手机上网流量,您本月上网套餐,您本月截至,您本月套餐内国内流量,您本月国内2/3/4G流量,您本月无线上网,您本月新入网用户,您本月套餐内国内数据流量,本月累计使用免费流量,您本月使用的上网数据流量有,您本月上网套餐流量,G流量套餐国内,元流量叠加包国内,本月已使用国内手机流量,本月套餐内上网流量共","",",")), "deft" });
		main.put("k_mianfeiyu", new String[] { ("" + isvm(msgContent,"免费资源减免省内上网流量还剩余,赠送省内手机上网流量还剩余,免费资源减免省内上网流量剩余,免费WLAN数据流量","",",")), "deft" });
		main.put("k_benyueysy", new String[] { ("" + isvm(msgContent,"本月您已使用流量,上网流量套餐使用已超过了","",",")), "deft" });
		main.put("k_dangqian", new String[] { ("" + isvm(msgContent,"当前计费月剩余流量,当前月剩余,截止当前已使用,当月省内闲时流量共,当前流量使用量,当前已使用的GPRS流量","",",")), "deft" });
		main.put("k_chengdu", new String[] { ("" + isvm(msgContent,"已达到套餐包含流量,已接近套餐赠送流量,手机上网流量已使用完毕,流量已使用完","",",")), "deft" });
		main.put("k_shengnei", new String[] { ("" + isvm(msgContent,"省内使用的手机上网流量,省内上网套餐流量已使用,您的省内上网套餐流量,共使用省内上网流量,中包含省内流量为,上网伴侣省内流量,省内流量（超出后,剩余个人流量：省内","",",")), "deft" });
		main.put("k_guonei", new String[] { ("" + isvm(msgContent,"您的国内上网套餐流量,其中移动数据流量国内,本月国内套餐流量已使用,国内流量套餐共包含流量,您的国内流量套餐已使用,本月可享受国内数据流量,数据流量套餐包含国内流量,国内数据流量可享受,全网全国流量,国内流量剩余","",",")), "deft" });
		main.put("k_guonei2", new String[] { ("" + isvm(msgContent,"已产生移动数据国内计费流量,本月国内移动数据流量已使用,包国内流量,国内移动数据上网流量,移动数据流量套餐国内,套餐包含国内流量","",",")), "deft" });
		main.put("k_guonei3", new String[] { ("" + isvm(msgContent,"国内","",",")), "deft" });
		main.put("k_yiju", new String[] { ("" + isvm(msgContent,"本月移动数据","",",")), "deft" });
		main.put("k_dangsheng", new String[] { ("" + isvm(msgContent,"当前套餐剩余","",",")), "deft" });
		main.put("k_gexiang", new String[] { ("" + isvm(msgContent,"各项流量套餐","",",")), "deft" });
		main.put("k_yiyong1", new String[] { ("" + isvm(msgContent,"已使用完,已用完","",",")), "deft" });
		main.put("k_xuanze", new String[] { ("" + isvm(msgContent,"感谢您选择,正在使用,您定制的","",",")), "deft" });
		main.put("k_diejia", new String[] { ("" + isvm(msgContent,"叠加套餐剩余流量不足","",",")), "deft" });
		main.put("k_zhuanshu", new String[] { ("" + isvm(msgContent,"因剩余流量可能包含专属流量,专用型流量","",",")), "deft" });
		main.put("k_zhutaocan", new String[] { ("" + isvm(msgContent,"您本月主套餐包含数据流量","",",")), "deft" });
		main.put("k_fei", new String[] { ("" + isvm(msgContent,"流量费共计","",",")), "deft" });
		main.put("k_liangwei", new String[] { ("" + isvm(msgContent,"共含流量为","",",")), "deft" });
		main.put("k_shiduan", new String[] { ("" + isvm(msgContent,"全时段流量共","",",")), "deft" });
		main.put("k_dinggou", new String[] { ("" + isvm(msgContent,"您订购的流量套餐包,未订购套餐包或加油包前产生","",",")), "deft" });
		main.put("k_cannei", new String[] { ("" + isvm(msgContent,"您套餐内上网流量","",",")), "deft" });
		main.put("k_jiayou", new String[] { ("" + isvm(msgContent,"元流量加油包,专区定向流量包,自动加油包套餐流量,自动加油包流量已使用,自动加油包已生效,自动加油包已使用,加油包包含,手机冲浪体验包,流量加油包总量为,随意玩流量加油包","",",")), "deft" });
		main.put("k_wai", new String[] { ("" + isvm(msgContent,"累计套餐外使用流量","",",")), "deft" });
		main.put("k_youhui", new String[] { ("" + isvm(msgContent,"套餐内应优惠流量共","",",")), "deft" });
		main.put("k_yiliang", new String[] { ("" + isvm(msgContent,"移动流量数据流量：","",",")), "deft" });
		main.put("k_songliuliang", new String[] { ("" + isvm(msgContent,"送移动数据流量","",",")), "deft" });
		main.put("k_sjshengyu", new String[] { ("" + isvm(msgContent,"当前月剩余手机流量约,当前月剩余GPRS流量约","",",")), "deft" });
		main.put("k_ziyuan", new String[] { ("" + isvm(msgContent,"已使用的流量资源情况,本月的移动数据流量资费套餐","",",")), "deft" });
		main.put("k_siG", new String[] { ("" + isvm(msgContent,"4G国内,4G省内","",",")), "deft" });
		main.put("k_tiyan", new String[] { ("" + isvm(msgContent,"4G体验流量已使用","",",")), "deft" });
		main.put("k_4G", new String[] { ("" + isvm(msgContent,"账期4G手机上网流量,免GPRS4G流量,您的4G自动加油包,本月的4G套餐中所含,本月的4G流量可选包,4G流量可选包,4G网络省内流量,您当月省内4G流量共,4G飞享","",",")), "deft" });
		main.put("k_yejian", new String[] { ("" + isvm(msgContent,"省内夜间移动数据流量","",",")), "deft" });
		main.put("k_CM", new String[] { ("" + isvm(msgContent,"CMNET省内流量","",",")), "deft" });
		main.put("k_dangyue", new String[] { ("" + isvm(msgContent,"当月数据流量已使用","",",")), "deft" });
		main.put("k_baoyue", new String[] { ("" + isvm(msgContent,"移动包月流量已使用,包月流量已使用","",",")), "deft" });
		main.put("k_tongyong", new String[] { ("" + isvm(msgContent,"当月移动数据通用流量已使用,当月国内通用流量共,本月国内通用流量共,上网套餐中的通用流量","",",")), "deft" });
		main.put("k_zifei", new String[] { ("" + isvm(msgContent,"全球通资费赠送国内数据流量","",",")), "deft" });
		main.put("k_Twang", new String[] { ("" + isvm(msgContent,"省内T网数据流量已使用","",",")), "deft" });
		main.put("k_shangwang", new String[] { ("" + isvm(msgContent,"各上网套餐情况如下","",",")), "deft" });
		main.put("k_shengyuliang", new String[] { ("" + isvm(msgContent,"剩余流量为","",",")), "deft" });
		main.put("k_ruxia1", new String[] { ("" + isvm(msgContent,"各项套餐的准实时消费情况如下,截至目前您各类套餐使用情况如下,套餐及获赠流量,准实时使用情况如下,国内流量情况如下,已使用的资源情况如下,手机上网使用详情如下,您的流量使用情况如下,当前套餐使用情况如下,各项套餐消费情况如下","",",")), "deft" });
		main.put("k_qingkuang", new String[] { ("" + isvm(msgContent,"您本月的GPRS流量使用情况如下,本月已使用GPRS数据流量情况,您本月的GPRS流量使用详情如下","",",")), "deft" });
		main.put("k_weishiyong", new String[] { ("" + isvm(msgContent,"仍未使用,还尚未使用","",",")), "deft" });
		main.put("k_xiaoyuan", new String[] { ("" + isvm(msgContent,"本月可用的WLAN校园接入时长,使用的WLAN校园接入时长已超出,WLAN公众接入,WLAN省内接入","",",")), "deft" });
		main.put("k_quanqiutong", new String[] { ("" + isvm(msgContent,"您还使用了全球通上网","",",")), "deft" });
		main.put("k_qunei", new String[] { ("" + isvm(msgContent,"属包套餐包含区内流量","",",")), "deft" });
		main.put("k_baohan1", new String[] { ("" + isvm(msgContent,"套餐包含","",",")), "deft" });
		main.put("k_shangwang1", new String[] { ("" + isvm(msgContent,"上网流量","",",")), "deft" });
		main.put("k_yuetaocan", new String[] { ("" + isvm(msgContent,"移动数据流量月套餐","",",")), "deft" });
		main.put("k_sheng", new String[] { ("" + isvm(msgContent,"省内,定向","",",")), "deft" });
		main.put("k_jiezhi", new String[] { ("" + isvm(msgContent,"截至,截止","",",")), "deft" });
		// k_yidong and k_yiliang1 are built from identical arguments. Only k_yidong is tested by
		// the last template, and only k_yiliang1 by the first.
		main.put("k_yidong", new String[] { ("" + isvm(msgContent,"移动数据流量","",",")), "deft" });
		main.put("k_yijng", new String[] { ("" + isvm(msgContent,"流量已经","",",")), "deft" });
		main.put("k_qingling", new String[] { ("" + isvm(msgContent,"上月不清零","",",")), "deft" });
		main.put("k_guotong", new String[] { ("" + isvm(msgContent,"国内通用","",",")), "deft" });
		main.put("k_buzu", new String[] { ("" + isvm(msgContent,"已不足,少于","",",")), "deft" });
		main.put("k_shixiao", new String[] { ("" + isvm(msgContent,"已失效","",",")), "deft" });
		main.put("k_guogogn", new String[] { ("" + isvm(msgContent,"国内通用流量共","",",")), "deft" });
		main.put("k_sheng1", new String[] { ("" + isvm(msgContent,"省内流量","",",")), "deft" });
		main.put("k_quding", new String[] { ("" + isvm(msgContent,"专区定向流量","",",")), "deft" });
		main.put("k_jiezhuan", new String[] { ("" + isvm(msgContent,"国内通用流量上月结转,国内结转流量,结转至本月国内通用流量,上月结转免","",",")), "deft" });
		main.put("k_yiyong", new String[] { ("" + isvm(msgContent,"本月已用","",",")), "deft" });
		main.put("k_haoma", new String[] { ("" + isvm(msgContent,"号码","",",")), "deft" });
		main.put("k_zongji", new String[] { ("" + isvm(msgContent,"总计","",",")), "deft" });
		main.put("k_tongliang", new String[] { ("" + isvm(msgContent,"国内通用流量","",",")), "deft" });
		main.put("k_shangyue", new String[] { ("" + isvm(msgContent,"上月结余","",",")), "deft" });
		main.put("k_yisheng", new String[] { ("" + isvm(msgContent,"当前已生效","",",")), "deft" });
		main.put("k_xiang", new String[] { ("" + isvm(msgContent,"定向流量","",",")), "deft" });
		main.put("k_yingshang", new String[] { ("" + isvm(msgContent,"已使用上网流量","",",")), "deft" });
		main.put("k_wangcan", new String[] { ("" + isvm(msgContent,"上网套餐","",",")), "deft" });
		main.put("k_youhui1", new String[] { ("" + isvm(msgContent,"已优惠","",",")), "deft" });
		main.put("k_chao", new String[] { ("" + isvm(msgContent,"超出","",",")), "deft" });
		main.put("k_keyong", new String[] { ("" + isvm(msgContent,"剩余可用","",",")), "deft" });
		main.put("k_yu", new String[] { ("" + isvm(msgContent,"流量剩余","",",")), "deft" });
		main.put("k_shiyong", new String[] { ("" + isvm(msgContent,"使用情况","",",")), "deft" });
		main.put("k_benyue1", new String[] { ("" + isvm(msgContent,"本月使用,您使用的是","",",")), "deft" });
		main.put("k_hanliuliang", new String[] { ("" + isvm(msgContent,"包含流量","",",")), "deft" });
		main.put("k_baoshi", new String[] { ("" + isvm(msgContent,"包时段流量,本地流量","",",")), "deft" });
		main.put("k_daoda", new String[] { ("" + isvm(msgContent,"已到达","",",")), "deft" });
		main.put("k_hanliul", new String[] { ("" + isvm(msgContent,"套餐包含流量","",",")), "deft" });
		main.put("k_shengwlan", new String[] { ("" + isvm(msgContent,"剩余WLAN","",",")), "deft" });
		main.put("k_tong1", new String[] { ("" + isvm(msgContent,"省内通用流量","",",")), "deft" });
		main.put("k_liangogng", new String[] { ("" + isvm(msgContent,"移动数据流量共","",",")), "deft" });
		main.put("k_xianliang", new String[] { ("" + isvm(msgContent,"闲时流量","",",")), "deft" });
		main.put("k_chao1", new String[] { ("" + isvm(msgContent,"超出流量","",",")), "deft" });
		main.put("k_yejian1", new String[] { ("" + isvm(msgContent,"夜间流量","",",")), "deft" });
		main.put("k_shengliang", new String[] { ("" + isvm(msgContent,"省内移动数据流量","",",")), "deft" });
		main.put("k_xing", new String[] { ("" + isvm(msgContent,"流量提醒","",",")), "deft" });
		main.put("k_zhunyong", new String[] { ("" + isvm(msgContent,"准实时使用","",",")), "deft" });
		main.put("k_xiaofei1", new String[] { ("" + isvm(msgContent,"实时消费情况","",",")), "deft" });
		main.put("k_4Gng", new String[] { ("" + isvm(msgContent,"4G流量","",",")), "deft" });
		main.put("k_zun", new String[] { ("" + isvm(msgContent,"尊敬的","",",")), "deft" });
		main.put("k_youxiaoqi", new String[] { ("" + isvm(msgContent,"有效期","",",")), "deft" });
		main.put("k_shuju", new String[] { ("" + isvm(msgContent,"数据流量","",",")), "deft" });
		// k_yiliang1, k_yongwan2 and this entry share arguments with other entries. Whichever key
		// a gate names is the one that counts.
		main.put("k_yiyongwan", new String[] { ("" + isvm(msgContent,"流量已用完","",",")), "deft" });
		main.put("k_yubu", new String[] { ("" + isvm(msgContent,"剩余不足","",",")), "deft" });
		main.put("k_leiji", new String[] { ("" + isvm(msgContent,"累积流量","",",")), "deft" });
		main.put("k_suiyi", new String[] { ("" + isvm(msgContent,"随意玩","",",")), "deft" });
		main.put("k_yuejie", new String[] { ("" + isvm(msgContent,"上月结转,上期结转","",",")) });
		main.put("k_shuju1", new String[] { ("" + isvm(msgContent,"移动数据流量已使用,已使用移动数据流量","",",")), "deft" });
		main.put("k_qunei1", new String[] { ("" + isvm(msgContent,"区内流量","",",")), "deft" });
		main.put("k_taoyu", new String[] { ("" + isvm(msgContent,"套餐内流量剩余,余量提醒","",",")), "deft" });
		main.put("k_jiayou1", new String[] { ("" + isvm(msgContent,"加油包","",",")), "deft" });
		main.put("k_bendi", new String[] { ("" + isvm(msgContent,"本地使用的流量","",",")), "deft" });
		main.put("k_weizhun", new String[] { ("" + isvm(msgContent,"以月结账单为准","",",")), "deft" });
		main.put("k_zhiding", new String[] { ("" + isvm(msgContent,"指定时段","",",")), "deft" });
		main.put("k_geren", new String[] { ("" + isvm(msgContent,"个人流量","",",")), "deft" });
		main.put("k_shengG", new String[] { ("" + isvm(msgContent,"剩余GPRS","",",")), "deft" });
		main.put("k_4Gwang", new String[] { ("" + isvm(msgContent,"4G网","",",")), "deft" });
		// The same array instance is passed to every template call below.
		String[] opName = { "op_netflow_opname", "中国移动" };

		// Every lookup in both maps has already run at this point. The template gates that follow
		// only read the stored results.
		String[] matchTypeRs = main.get("deft");
		// When the second gate fails, the corporate name is still recorded before null is
		// returned. From here on, extracGlobalData must not be null.
		if (matchTypeRs != null && "false".equals(matchTypeRs[0])) {
			extracGlobalData.put("@CORP_NAME", "中国移动");
			return null;
		}

		// This check runs only after both keyword gates pass, using the same scene id that every
		// template call uses. Its exit sets only the "~sameSceneBreak" flag and does not record
		// @CORP_NAME. Moving it earlier would change which of the two entries a caller finds.
		if(ParseUtilCommon.sameSceneBreak(c, "02003002")==true){
			extracGlobalData.put("~sameSceneBreak","true");
			return null;
		}
		
		// These are the same map objects under new names, not copies. snip is the second map and
		// names is the first. A key tested through snip must exist in main, and one tested through
		// names must exist in pre.
		Map<String, String[]> snip = main;
		Map<String, String[]> names = pre;
		Map<String, Object> rs = null;

		// templates are tried in order; the first one that yields a result wins
		if ((ivm(snip, "k_yiliang1,k_ruxia1,k_special")) && ivm(names, "k_yue,k_zhangqi2")) {
			// Every name carries the "op_netflow_" prefix that is also passed to cm. Some names
			// also carry the leading "*", the same marker passed a few arguments later.
			String[] namez = { "op_netflow_total_discount", "op_netflow_p_remain", "*op_netflow_wifitime", "*op_netflow_r_wifitime", "*op_netflow_f_4g", "*op_netflow_f_r_4g", "*op_netflow_p_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_provincial", "*op_netflow_p_r_provincial", "*op_netflow_p_provincial", "*op_netflow_p_r_provincial", "*op_netflow_ad_content_arr" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			// All templates share the scene id "02003002", and each has its own eight-digit id.
			// store, disRegex and disFormat are null in every template here.
			rs = cm(msgContent, namez, "02003002", "13191056", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}
		// This gate tests the same first-map keys as the next template, plus a second-map key. A
		// message passing both gates tries this narrower template first.
		if ((ivm(snip, "k_xianliang")) && ivm(names, "k_duan,k_yuyin")) {

			String[] namez = { "op_netflow_total_discount", "op_netflow_netflow_idle_local" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31221101", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}

		// Only first-map keys gate this template. It is reached whenever neither earlier template
		// returned a result.
		if (ivm(names, "k_duan,k_yuyin")) {
			String[] namez = { "op_netflow_date","op_netflow_time","op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_giftdirectional", "op_netflow_useddegree","op_netflow_p_r_provincial"};
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31221501", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}

		// The keys gated here come from the first map, through names.
		if (ivm(names, "k_caixin,k_fenzhong")) {
			String[] namez = { "op_netflow_date","op_netflow_time","op_netflow_p_used", "*op_netflow_netflow_carryover_used", "op_netflow_p_r_domestic","*op_netflow_netflow_carryover_domestic_rest", "op_netflow_p_r_provincial","*op_netflow_netflow_carryover_provincial_rest","op_netflow_detail"};
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31221538", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}
		// This gate and the two k_tixing gates below test overlapping keys. Their relative order
		// decides which template sees a message first.
		if ((ivm(snip, "k_yishiyong,k_tixing"))) {
			String[] namez = { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_overfee", "op_netflow_ad_content_arr" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31251000", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}
		// A null result here falls through to the ungated template next. The second k_tixing
		// template further down runs only if that one also returns null.
		if ((ivm(snip, "k_tixing"))) {
			String[] namez = { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "*op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31251002", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}
		// tried without any keyword precondition
		{
			String[] namez = { "op_netflow_totalnetflow", "op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_ad_content_arr" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31251006", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}

		// Same gate as the earlier k_tixing template, reached only after that template and the
		// ungated one both returned null.
		if ((ivm(snip, "k_tixing"))) {
			String[] namez = { "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31251059", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}
		// The keys tested here come from the second map, through snip.
		if ((ivm(snip, "k_tixing,k_yongwan2"))) {
			String[] namez = { "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31251050", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}
		// This gate shares k_yishiyong with an earlier template and k_ruxia1 with the first one.
		// Because the first result wins, those templates take precedence.
		if ((ivm(snip, "k_yishiyong,k_ruxia1"))) {
			String[] namez = { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_f_u_refuel", "*op_netflow_f_r_refuel", "*op_netflow_f_3g", "*op_netflow_f_u_3g", "*op_netflow_f_r_3g" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "13291115", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}

		// This gate combines second-map keys through snip with first-map keys through names. Both
		// halves must hold before cm is called.
		if ((ivm(snip, "k_ruxia1,k_benyue")) && ivm(names, "k_fenzhong,k_yuyin")) {
			String[] namez = { "*op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "31292016", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}
		// This is the last template tried. Its gate reads second-map keys only.
		if ((ivm(snip, "k_yidong,k_one,k_qingling,k_4G"))) {
			String[] namez = { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_f_4g", "op_netflow_f_u_4g", "op_netflow_f_r_4g", "op_netflow_p_giftnetflow", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_netflow_carryover_domestic", "op_netflow_netflow_carryover_domestic_used", "op_netflow_netflow_carryover_domestic_rest" };
			String[][] store = null;
			String[][] disRegex = null;
			String[][] disFormat = null;
			String adName = "中国移动流量";
			rs = cm(msgContent, namez, "02003002", "32031430", una, extracGlobalData, "op_netflow_", null, c, "*", adName, store, disRegex, disFormat, opName);
			if (rs != null) {
				return rs;
			}
		}

		// Reached only when every template returned null. The corporate name is recorded here just
		// as on the second-gate exit, so callers see it for both kinds of miss.
		extracGlobalData.put("@CORP_NAME", "中国移动");
		return null;
	}
	


}
