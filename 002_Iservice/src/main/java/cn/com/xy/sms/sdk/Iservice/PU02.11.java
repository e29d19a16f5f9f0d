package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * This class only holds static members. una is one static field, so every call of md175 reads the
 * same value, including calls made from different threads.
 */
public class PU02
{
  /**
   * md175 reads this field but never writes it, and passes it unchanged to every cm call. As a
   * static String it is null until something outside this method assigns it.
   */
  public static String una;

  public static Map<String, Object> md175(Map<String, String> valueMap, String msg, HashMap<String, String> extendMap)
    throws Exception
  {
    // keyword groups for call, SMS and account texts
    Map<String, String[]> callKeys = new HashMap<>();
    // Each first element is isvm's result turned into text by + "". A boolean false becomes
    // "false" and a null becomes "null". The deft checks stop parsing only on the exact text
    // "false". Call-side lists go in the third isvm argument with the second left empty.
    callKeys.put("deft", new String[] { isvm(msg, "", "通话分钟", ",") + "" });

    // After the keyword text, every callKeys entry carries the literal "deft" as its second
    // element, the same text used as this map's default key.
    callKeys.put("k_ruxia", new String[] { isvm(msg, "", "各项套餐的消费情况如下,各项套餐的准实时消费情况如下,详细如下", ",") + "", "deft" });

    callKeys.put("k_xiaofei", new String[] { isvm(msg, "", "当月累计消费,您的总消费为", ",") + "", "deft" });

    callKeys.put("k_fenzhong", new String[] { isvm(msg, "", "分钟,短信包,短信套餐", ",") + "", "deft" });

    callKeys.put("k_chongzhi", new String[] { isvm(msg, "", "请您尽快缴纳话费", ",") + "", "deft" });

    callKeys.put("k_yue", new String[] { isvm(msg, "", "账户总余额,基本帐户余额", ",") + "", "deft" });

    callKeys.put("k_liuliang", new String[] { isvm(msg, "", "赠送流量", ",") + "", "deft" });

    callKeys.put("k_tiao", new String[] { isvm(msg, "", "条", ",") + "", "deft" });

    callKeys.put("k_yuyin", new String[] { isvm(msg, "", "本地通话,通话时长,国内语音,本地主叫,本地被叫", ",") + "", "deft" });

    callKeys.put("k_caixin", new String[] { isvm(msg, "", "彩信", ",") + "", "deft" });

    callKeys.put("k_duan", new String[] { isvm(msg, "", "短信", ",") + "", "deft" });

    callKeys.put("k_jiating", new String[] { isvm(msg, "", "家庭国内", ",") + "", "deft" });

    callKeys.put("k_liang", new String[] { isvm(msg, "", "流量：省内", ",") + "", "deft" });

    callKeys.put("k_ding", new String[] { isvm(msg, "", "定向", ",") + "", "deft" });

    callKeys.put("k_liangyou", new String[] { isvm(msg, "", "流量共有", ",") + "", "deft" });

    callKeys.put("k_xian", new String[] { isvm(msg, "", "闲时", ",") + "", "deft" });

    // flowKeys has its own k_jiezhuan with a different list. ivm takes the map as its first
    // argument, so the two entries never mix.
    callKeys.put("k_jiezhuan", new String[] { isvm(msg, "", "结转", ",") + "", "deft" });

    callKeys.put("k_yong", new String[] { isvm(msg, "", "已使用流量", ",") + "", "deft" });

    callKeys.put("k_zu", new String[] { isvm(msg, "", "不足", ",") + "", "deft" });

    // flowKeys holds a separate, much longer k_shengyu. Guards that read callKeys see only this
    // one-keyword list.
    callKeys.put("k_shengyu", new String[] { isvm(msg, "", "剩余流量", ",") + "", "deft" });

    callKeys.put("k_nihao", new String[] { isvm(msg, "", "您好", ",") + "", "deft" });

    callKeys.put("k_guonei1", new String[] { isvm(msg, "", "国内流量,国内GPRS流量", ",") + "", "deft" });

    // flowKeys also has a k_chaochu with its own list. Only guards that pass callKeys read this
    // one.
    callKeys.put("k_chaochu", new String[] { isvm(msg, "", "超出后按照", ",") + "", "deft" });

    callKeys.put("k_jiayoubao", new String[] { isvm(msg, "", "加油包", ",") + "", "deft" });

    callKeys.put("k_chaoliang", new String[] { isvm(msg, "", "超出套餐流量按", ",") + "", "deft" });

    // k_benzhang and k_zhangqi2 hold the same keyword. Editing one leaves the other as it is.
    callKeys.put("k_benzhang", new String[] { isvm(msg, "", "本账期移动数据流量", ",") + "", "deft" });

    // flowKeys k_qingling holds the same keyword.
    callKeys.put("k_buling", new String[] { isvm(msg, "", "上月不清零", ",") + "", "deft" });

    callKeys.put("k_shengxiao", new String[] { isvm(msg, "", "立即生效", ",") + "", "deft" });

    callKeys.put("k_zhangqi2", new String[] { isvm(msg, "", "本账期移动数据流量", ",") + "", "deft" });

    callKeys.put("k_zhujiao", new String[] { isvm(msg, "", "国内主叫,市话主叫,主叫", ",") + "", "deft" });

    // All 30 callKeys entries are computed before this point. Every isvm call above runs even for
    // a message that is rejected on the next line.
    String[] defaults = callKeys.get("deft");
    // This check runs before flowKeys is built, so a rejected message never reaches the 164 isvm
    // calls that fill that map. Unlike the flow deft exit, this return leaves extendMap untouched
    // and does not record "@CORP_NAME".
    if ((defaults != null) && ("false".equals(defaults[0]))) {
      return null;
    }
    // keyword groups for data flow texts
    Map<String, String[]> flowKeys = new HashMap<>();
    // Flow lists go in the second isvm argument with the third left empty, the reverse of
    // callKeys. Keep that placement when adding a group here, and keep ',' between keywords, the
    // same text passed as the last argument.
    flowKeys.put("deft", new String[] { isvm(msg, "流量,GPRS,WLAN,上网", "", ",") + "" });

    flowKeys.put("k_GPRS", new String[] { isvm(msg, "GPRS流量总和,GPRS流量共有,GPRS总流量,GPRS国内套餐,GPRS业务优惠,GPRS数据流量,月的免费结转GPRS,本月的GPRS流量,GPRS促销,本月GPRS国内,GPRS基本套餐数据流量,免国内GPRS流量,本月GPRS省内,GPRS减免,GPRS4G,GPRS流量套餐,数据流量共有,免费GPRS", "", ",") + "", "deft" });

    flowKeys.put("k_syGPRS", new String[] { isvm(msg, "国内GPRS剩余流量还有", "", ",") + "", "deft" });

    flowKeys.put("k_3G", new String[] { isvm(msg, "本月套餐内国内2G/3G流量,套餐内省内2G/3G流量,本月国内2G/3G流量,已使用国内2G/3G流量,3G数据流量,其中3G流量,其中：国内2G/3G流量,其中3G,4G专属流量,0G专属流量,本月套餐内国内0G/0G流量,套餐内国内3G流量,国内0G/0G流量,本月套餐内国内0G流量,3G网络国内流量,4G专区定向,国内2/3/4G流量,3G/4G省内上网流量,本月套餐内省内3/4G,3G网络省内流量,省内3G流量,国内3G流量,省内2/3/4G,省内4G网络", "", ",") + "", "deft" });

    flowKeys.put("k_wlan", new String[] { isvm(msg, "WLAN使用提醒,WLAN套餐当前包含,WLAN上网,WLAN流量提醒,WLAN包月不限时套餐,WLAN流量使用,WLAN业务剩余时长,WLAN套餐包含,免费WLAN流量,WLAN时长,WLAN包月不限时资费套餐,WLAN流量共有,WLAN包时长,可用的WLAN,WLAN免费上网时长,开通的WLAN,WLAN上网免费流量", "", ",") + "", "deft" });

    flowKeys.put("k_gongyou", new String[] { isvm(msg, "移动数据流量共有,通用流量共有,套餐流量共有,套餐内数据流量共有,套餐内上网流量共有,数据流量套餐共有,上网流量套餐共有,省内手机流量共有,订购的数据流量套餐共有,国内手机流量共有,本地使用的流量共有,套餐包含的流量共有,套餐内流量共,闲时流量包共有,本月手机上网流量共,加油包流量共有,流量包流量共有,套餐内上网流量共,移动数据流量共,套餐数据流量共有,移动数据流量加油包共,上网省内流量,数据流量可享受,上网时长共有,包含的流量为,国内GPRS数据流量共有,当月省内通用流量共,共有省内通用流量,移动数据流量已使用,3G流量共有", "", ",") + "", "deft" });

    flowKeys.put("k_taocan", new String[] { isvm(msg, "本月套餐总共包含,本月套餐内流量,本月获赠及套餐,套餐内免费流量剩余,套餐累积流量,您已使用数据流量,本月套餐流量,套餐移动数据流量,套餐内包含的数据流量,套餐外流量使用,普通类流量套餐,数据流量套餐剩余流量,本月套餐包含的数据流量,套餐内总流量,上网流量套餐已用完,本月流量套餐内,套餐内剩余时长,包流量套餐,套餐内赠送流量,数据流量套餐为,上网套餐流量,套餐内剩余流量,已超出套餐内流量,本月流量套餐,您本月各类套餐包含,您套餐中包含,本月主套餐包含,数据流量本月包含,通用类流量套餐,本月套餐内上网流量共,移动数据流量套餐,套餐包含数据流量,此套餐含,本月套餐内的流量,套餐包含流量,叠加套餐剩余流量,已超出套餐内上网流量,本月套餐内包含数据流量,套餐内剩余上网流量,本月使用移动数据流量共有,本帐期套餐中包含,套餐包含的数据流量共有,套餐内流量剩余,套餐包含的数据流量剩余,手机上网套餐", "", ",") + "", "deft" });

    flowKeys.put("k_yishiyong", new String[] { isvm(msg, "已使用流量,已使用国内上网流量,已经使用流量,本月已使用上网流量,您本月的上网数据流量,日的上网数据流量,本月已使用上网流量,当月已用流量,已产生上网数据流量,已使用流量总和,套餐内已使用,免费流量：已使用,套餐内数据流量已使用,已使用移动数据流量,本月已经使用数据流量,已使用国内手机流量,上月实际使用套餐流量,已经使用无线上网,已使用国内数据,国内流量套餐已使用,流量已达到,已使用的国内流量,已使用移动流量数据,国内上网套餐流量已用,本月使用上网流量,当月套餐内流量已用,本月已使用免费上网,您已使用上网数据流量,本月已使用的流量,套餐外数据流量已使用,本号码本月已经使用,当月已使用数据流量,已产生移动数据,套餐外已使用的流量,目前已使用,手机流量使用,省内流量套餐已使用,您国内流量已使用,本账期移动数据流量已使用,已使用国内2G,流量已使用完毕,共使用流量", "", ",") + "", "deft" });

    flowKeys.put("k_yishiyong2", new String[] { isvm(msg, "您本月移动数据流量已使用,套餐流量已使用的移动数据流量为,本月的移动数据流量已使用,您的上网流量已使用,本月的手机上网流量已使用,赠送流量已使用,您的上网套餐流量已使用,您本月已使用移动数据流量,当月已使用手机上网流量,省内流量已使用,常用流量已用", "", ",") + "", "deft" });

    flowKeys.put("k_shengyu", new String[] { isvm(msg, "免费资源剩余量为,月剩余手机流量,加油包共计剩余,数据流量剩余,剩余流量不足,流量已经用完,剩余流量已不足,剩余流量已经不足,流量已用完,流量已经使用完毕,已经不足,流量已超出,流量费已超出,超出套餐,尚未使用,流量剩余流量,数据流量已不足,剩余流量还有,月剩余GPRS流量,剩余手机上网流量,剩余上网流量已不足,上网流量尚未用完,手机上网流量已不足,数据流量已使用完,剩余流量约,您消耗的流量已超过,剩余流量已用,套餐剩余流量,剩余流量少于,剩余套餐流量不足", "", ",") + "", "deft" });

    flowKeys.put("k_shengyu1", new String[] { isvm(msg, "您的套餐内剩余流量为,剩余个人流量", "", ",") + "", "deft" });

    flowKeys.put("k_zongliuliang", new String[] { isvm(msg, "您本月套餐总流量,移动数据总流量,可用总流量,国内流量总和,总使用量,移动数据流量总计,套餐流量总共,本月流量合计,套餐内流量合计,数据流量合计,省内流量数据流量共有,免费流量数总计,套餐可用流量,省内流量省内GPRS流量共有,国内流量数据流量共有,国内流量国内GPRS流量共有,包月套餐总流量,如下：数据流量共,数据流量共有,移动数据套餐共,当月可用流量共,国内GPRS流量共有,实际使用总流量", "", ",") + "", "deft" });

    flowKeys.put("k_zengsong", new String[] { isvm(msg, "应赠送流量,账期优惠,您本月手机上网优惠使用情况,将为您赠送,已获赠,每月赠送您,及获赠流量,移动现赠送您,本月赠送您,流量红包,特赠送您,连续赠送,已赠送您省内,移动为您赠送,已免费赠送您,赠送手机上网流量,移动赠送您的,月结赠送,您本月获赠,赠送本地通用流量,现赠送您", "", ",") + "", "deft" });

    flowKeys.put("k_zengsong1", new String[] { isvm(msg, "已超出套餐赠送流量,您的每月赠送,其中入网当月赠送", "", ",") + "", "deft" });

    flowKeys.put("k_shichang", new String[] { isvm(msg, "剩余上网时长还有", "", ",") + "", "deft" });

    flowKeys.put("k_mianfei", new String[] { isvm(msg, "免费上网流量,免费移动数据流量,免费手机上网流量,本月可用免费流量,免费优惠将免费延续,免费0G专区流量,套餐包含免费流量,套餐内的免费流量,免费WLAN数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_tong", new String[] { isvm(msg, "通用流量", "", ",") + "", "deft" });

    // k_yiliang1 and k_yidong hold the same keyword.
    flowKeys.put("k_yiliang1", new String[] { isvm(msg, "移动数据流量", "", ",") + "", "deft" });

    // The full-width comma "，" in this list is a different character from the ',' separator, so it
    // stays inside the first keyword.
    flowKeys.put("k_special", new String[] { isvm(msg, ":总，,余", "", ",") + "", "deft" });

    // This keyword is also the last entry of k_zongliuliang.
    flowKeys.put("k_shixi", new String[] { isvm(msg, "实际使用总流量", "", ",") + "", "deft" });

    flowKeys.put("k_xiangqing", new String[] { isvm(msg, "手机上网提醒,流量使用情况,上网使用详情,流量详情", "", ",") + "", "deft" });

    flowKeys.put("k_xianshi", new String[] { isvm(msg, "闲时优惠包流量,本月闲时流量,闲时流量套餐,闲时计费流量,闲时流量,本月闲时时段,国内闲时流量（仅限,省内手机闲时流量,G闲时流量,闲时移动数据流量,省内闲时", "", ",") + "", "deft" });

    flowKeys.put("k_gong", new String[] { isvm(msg, "包月流量共,您本账期移动数据流量共,套餐包含的数据流量共有,您本月套餐总共包含", "", ",") + "", "deft" });

    flowKeys.put("k_yemao", new String[] { isvm(msg, "您用的夜猫流量包", "", ",") + "", "deft" });

    flowKeys.put("k_baohan", new String[] { isvm(msg, "套餐中含数据流量", "", ",") + "", "deft" });

    // The last keyword uses 己, a different character from the 已 in the one before it, so both
    // spellings are listed.
    flowKeys.put("k_yiyong2", new String[] { isvm(msg, "套餐已使用,流量已使用,流量己使用", "", ",") + "", "deft" });

    flowKeys.put("k_bao", new String[] { isvm(msg, "包月流量,元包国内,专属叠加包,流量叠加包,订购的流量套餐包,专属流量包共有,1天限时优惠包,省内流量季度包,元套餐促销包,移动数据流量包)共,省内流量红包,流量优惠包", "", ",") + "", "deft" });

    flowKeys.put("k_yongwan", new String[] { isvm(msg, "套餐内剩余流量已用尽,消耗的流量已超过,套餐内剩余流量已经不足,剩余流量已用完,套餐流量已用完,剩余套餐流量不足,您的套餐流量已使用完,您的套餐流量已不足,套餐内省内数据流量已经用完,您的套餐流量即将使用完,本地数据流量已用尽,闲时数据流量已用尽,通用流量已用完,已经超出套餐内流量", "", ",") + "", "deft" });

    // Two entries here spell the character 己 rather than 已. They are distinct strings from the 已
    // forms in k_yongwan and elsewhere.
    flowKeys.put("k_yongwan1", new String[] { isvm(msg, "本月套餐内国内流量己用完,套餐内流量已使用完,您的上网流量套餐已用完,己使用完", "", ",") + "", "deft" });

    flowKeys.put("k_muqian", new String[] { isvm(msg, "您目前所用的上网套餐有", "", ",") + "", "deft" });

    flowKeys.put("k_gongxiang", new String[] { isvm(msg, "包含家庭成员共享流量,所在的共享流量群组", "", ",") + "", "deft" });

    flowKeys.put("k_tixing", new String[] { isvm(msg, "流量提醒,上网实时提醒,移动数据流量查询服务,GPRS流量查询服务,上网定期提醒,手机上网提醒,流量超量提醒,新春上网卡", "", ",") + "", "deft" });

    flowKeys.put("k_zhangqi", new String[] { isvm(msg, "您本账期,您上账期,您本帐期", "", ",") + "", "deft" });

    flowKeys.put("k_qita", new String[] { isvm(msg, "专属叠加包,上网叠加包,手机上网套餐,GPRS套餐,国内手机流量,省内手机流量,上网数据流量为,您使用的移动数据流量,国内上网数据流量,移动数据计费流量,无线上网流量,流量使用情况如下,免费移动数据流量,已产生手机上网,的套餐流量,套餐内省内2G/3G流量,国内移动数据流量累计,GPRS数据流量套餐,国内手机上网流量,元叠加包有,叠加包。,产生移动数据流量,流量使用详情如下,详细如下", "", ",") + "", "deft" });

    flowKeys.put("k_qita1", new String[] { isvm(msg, "本月产生流量已超出套餐赠送流量,产生流量,移动数据流量已达,您已开通的流量情况,移动数据流量资费,已产生套餐外计费流量,套餐外流量", "", ",") + "", "deft" });

    flowKeys.put("k_one", new String[] { isvm(msg, "本月套餐包含的数据流量共有,本月套餐包含的移动数据流量共有,的移动数据流量为,套餐内上网流量共,套餐内含的数据流量共有,本账期移动数据流量,本月套餐中包含的数据流量共有,本月套餐包含的移动数据流量共,的上网数据流量为,套餐包含的数据流量共有,本月移动数据流量已使用", "", ",") + "", "deft" });

    flowKeys.put("k_chaochu", new String[] { isvm(msg, "超出部分0.0005元/KB套餐数据流量共有,套餐外上网费用,手机流量已超出,已产生套餐外流量费用,已产生上网流量,上网已产生流量,没有订购数据流量,使用已超过,超出套餐流量将按,已超出套餐流量,使用的上网流量己达,已经超出套餐内流量,已超出套餐赠送流量,费用已达,手机上网流量费,月的套餐外流量,手机流量已达", "", ",") + "", "deft" });

    flowKeys.put("k_chaochu1", new String[] { isvm(msg, "超出部分为,本月产生流量已超出,已经超出套餐内流量,已经不足,超出可选包所包含流量后,本月数据流量费已超出,超出套餐的流量将按,已超出套餐内流量,超出套餐流量按,其中套餐内流量", "", ",") + "", "deft" });

    flowKeys.put("k_chaochu2", new String[] { isvm(msg, "本月使用的超套餐数据流量已达,本月超出套餐外使用的流量已达,本月的套餐外流量使用已超过,已超出套餐内上网流量", "", ",") + "", "deft" });

    // k_chaochu3 and k_chao hold the same single keyword.
    flowKeys.put("k_chaochu3", new String[] { isvm(msg, "超出", "", ",") + "", "deft" });

    flowKeys.put("k_zhuan1", new String[] { isvm(msg, "结转", "", ",") + "", "deft" });

    flowKeys.put("k_changyong", new String[] { isvm(msg, "常用流量", "", ",") + "", "deft" });

    flowKeys.put("k_gongyou1", new String[] { isvm(msg, "流量共有", "", ",") + "", "deft" });

    flowKeys.put("k_dadao", new String[] { isvm(msg, "将达到", "", ",") + "", "deft" });

    // The same keyword sits in k_yiyongwan and inside the k_shengyu list. Editing it here changes
    // none of those.
    flowKeys.put("k_yongwan2", new String[] { isvm(msg, "流量已用完", "", ",") + "", "deft" });

    flowKeys.put("k_liangyu", new String[] { isvm(msg, "4G流量余", "", ",") + "", "deft" });

    flowKeys.put("k_yu1", new String[] { isvm(msg, "流量余", "", ",") + "", "deft" });

    flowKeys.put("k_lianghe", new String[] { isvm(msg, "流量总和", "", ",") + "", "deft" });

    flowKeys.put("k_haiyou", new String[] { isvm(msg, "剩余流量还有", "", ",") + "", "deft" });

    flowKeys.put("k_jiezhuanliu", new String[] { isvm(msg, "流量结转,结转流量", "", ",") + "", "deft" });

    flowKeys.put("k_kaitong", new String[] { isvm(msg, "您已开通的流量情况", "", ",") + "", "deft" });

    flowKeys.put("k_chansheng", new String[] { isvm(msg, "本月已产生手机上网流量,本月累积产生了,本月已累积产生了", "", ",") + "", "deft" });

    flowKeys.put("k_wuxian", new String[] { isvm(msg, "套餐内普通无线上网流量共,专用无线上网流量共,随意玩无线上网流量共", "", ",") + "", "deft" });

    flowKeys.put("k_zonghe", new String[] { isvm(msg, "合计共有,移动数据计费流量合计,您本月订购的上网流量共,使用的移动数据流量总和为,已使用的GPRS流量总和为,共计使用移动数据流量,共计使用GPRS流量", "", ",") + "", "deft" });

    flowKeys.put("k_benyue", new String[] { isvm(msg, "您本月套餐内含国内数据流量,当月截至今日,每月包含上网流量,您当月手机流量共,本月手机上网流量,您本月上网套餐,您本月截至,您本月套餐内国内流量,您本月国内2/3/4G流量,您本月无线上网,您本月新入网用户,您本月套餐内国内数据流量,本月累计使用免费流量,您本月使用的上网数据流量有,您本月上网套餐流量,G流量套餐国内,元流量叠加包国内,本月已使用国内手机流量,本月套餐内上网流量共", "", ",") + "", "deft" });

    flowKeys.put("k_mianfeiyu", new String[] { isvm(msg, "免费资源减免省内上网流量还剩余,赠送省内手机上网流量还剩余,免费资源减免省内上网流量剩余,免费WLAN数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_benyueysy", new String[] { isvm(msg, "本月您已使用流量,上网流量套餐使用已超过了", "", ",") + "", "deft" });

    flowKeys.put("k_dangqian", new String[] { isvm(msg, "当前计费月剩余流量,当前月剩余,截止当前已使用,当月省内闲时流量共,当前流量使用量,当前已使用的GPRS流量", "", ",") + "", "deft" });

    flowKeys.put("k_chengdu", new String[] { isvm(msg, "已达到套餐包含流量,已接近套餐赠送流量,手机上网流量已使用完毕,流量已使用完", "", ",") + "", "deft" });

    flowKeys.put("k_shengnei", new String[] { isvm(msg, "省内使用的手机上网流量,省内上网套餐流量已使用,您的省内上网套餐流量,共使用省内上网流量,中包含省内流量为,上网伴侣省内流量,省内流量（超出后,剩余个人流量：省内", "", ",") + "", "deft" });

    flowKeys.put("k_guonei", new String[] { isvm(msg, "您的国内上网套餐流量,其中移动数据流量国内,本月国内套餐流量已使用,国内流量套餐共包含流量,您的国内流量套餐已使用,本月可享受国内数据流量,数据流量套餐包含国内流量,国内数据流量可享受,全网全国流量,国内流量剩余", "", ",") + "", "deft" });

    flowKeys.put("k_guonei2", new String[] { isvm(msg, "已产生移动数据国内计费流量,本月国内移动数据流量已使用,包国内流量,国内移动数据上网流量,移动数据流量套餐国内,套餐包含国内流量", "", ",") + "", "deft" });

    flowKeys.put("k_guonei3", new String[] { isvm(msg, "国内", "", ",") + "", "deft" });

    flowKeys.put("k_yiju", new String[] { isvm(msg, "本月移动数据", "", ",") + "", "deft" });

    flowKeys.put("k_dangsheng", new String[] { isvm(msg, "当前套餐剩余", "", ",") + "", "deft" });

    flowKeys.put("k_gexiang", new String[] { isvm(msg, "各项流量套餐", "", ",") + "", "deft" });

    flowKeys.put("k_yiyong1", new String[] { isvm(msg, "已使用完,已用完", "", ",") + "", "deft" });

    flowKeys.put("k_xuanze", new String[] { isvm(msg, "感谢您选择,正在使用,您定制的", "", ",") + "", "deft" });

    flowKeys.put("k_diejia", new String[] { isvm(msg, "叠加套餐剩余流量不足", "", ",") + "", "deft" });

    flowKeys.put("k_zhuanshu", new String[] { isvm(msg, "因剩余流量可能包含专属流量,专用型流量", "", ",") + "", "deft" });

    flowKeys.put("k_zhutaocan", new String[] { isvm(msg, "您本月主套餐包含数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_fei", new String[] { isvm(msg, "流量费共计", "", ",") + "", "deft" });

    flowKeys.put("k_liangwei", new String[] { isvm(msg, "共含流量为", "", ",") + "", "deft" });

    flowKeys.put("k_shiduan", new String[] { isvm(msg, "全时段流量共", "", ",") + "", "deft" });

    flowKeys.put("k_dinggou", new String[] { isvm(msg, "您订购的流量套餐包,未订购套餐包或加油包前产生", "", ",") + "", "deft" });

    flowKeys.put("k_cannei", new String[] { isvm(msg, "您套餐内上网流量", "", ",") + "", "deft" });

    flowKeys.put("k_jiayou", new String[] { isvm(msg, "元流量加油包,专区定向流量包,自动加油包套餐流量,自动加油包流量已使用,自动加油包已生效,自动加油包已使用,加油包包含,手机冲浪体验包,流量加油包总量为,随意玩流量加油包", "", ",") + "", "deft" });

    flowKeys.put("k_wai", new String[] { isvm(msg, "累计套餐外使用流量", "", ",") + "", "deft" });

    flowKeys.put("k_youhui", new String[] { isvm(msg, "套餐内应优惠流量共", "", ",") + "", "deft" });

    flowKeys.put("k_yiliang", new String[] { isvm(msg, "移动流量数据流量：", "", ",") + "", "deft" });

    flowKeys.put("k_songliuliang", new String[] { isvm(msg, "送移动数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_sjshengyu", new String[] { isvm(msg, "当前月剩余手机流量约,当前月剩余GPRS流量约", "", ",") + "", "deft" });

    flowKeys.put("k_ziyuan", new String[] { isvm(msg, "已使用的流量资源情况,本月的移动数据流量资费套餐", "", ",") + "", "deft" });

    flowKeys.put("k_siG", new String[] { isvm(msg, "4G国内,4G省内", "", ",") + "", "deft" });

    flowKeys.put("k_tiyan", new String[] { isvm(msg, "4G体验流量已使用", "", ",") + "", "deft" });

    flowKeys.put("k_4G", new String[] { isvm(msg, "账期4G手机上网流量,免GPRS4G流量,您的4G自动加油包,本月的4G套餐中所含,本月的4G流量可选包,4G流量可选包,4G网络省内流量,您当月省内4G流量共,4G飞享", "", ",") + "", "deft" });

    flowKeys.put("k_yejian", new String[] { isvm(msg, "省内夜间移动数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_CM", new String[] { isvm(msg, "CMNET省内流量", "", ",") + "", "deft" });

    flowKeys.put("k_dangyue", new String[] { isvm(msg, "当月数据流量已使用", "", ",") + "", "deft" });

    flowKeys.put("k_baoyue", new String[] { isvm(msg, "移动包月流量已使用,包月流量已使用", "", ",") + "", "deft" });

    flowKeys.put("k_tongyong", new String[] { isvm(msg, "当月移动数据通用流量已使用,当月国内通用流量共,本月国内通用流量共,上网套餐中的通用流量", "", ",") + "", "deft" });

    flowKeys.put("k_zifei", new String[] { isvm(msg, "全球通资费赠送国内数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_Twang", new String[] { isvm(msg, "省内T网数据流量已使用", "", ",") + "", "deft" });

    flowKeys.put("k_shangwang", new String[] { isvm(msg, "各上网套餐情况如下", "", ",") + "", "deft" });

    flowKeys.put("k_shengyuliang", new String[] { isvm(msg, "剩余流量为", "", ",") + "", "deft" });

    flowKeys.put("k_ruxia1", new String[] { isvm(msg, "各项套餐的准实时消费情况如下,截至目前您各类套餐使用情况如下,套餐及获赠流量,准实时使用情况如下,国内流量情况如下,已使用的资源情况如下,手机上网使用详情如下,您的流量使用情况如下,当前套餐使用情况如下,各项套餐消费情况如下", "", ",") + "", "deft" });

    flowKeys.put("k_qingkuang", new String[] { isvm(msg, "您本月的GPRS流量使用情况如下,本月已使用GPRS数据流量情况,您本月的GPRS流量使用详情如下", "", ",") + "", "deft" });

    flowKeys.put("k_weishiyong", new String[] { isvm(msg, "仍未使用,还尚未使用", "", ",") + "", "deft" });

    flowKeys.put("k_xiaoyuan", new String[] { isvm(msg, "本月可用的WLAN校园接入时长,使用的WLAN校园接入时长已超出,WLAN公众接入,WLAN省内接入", "", ",") + "", "deft" });

    flowKeys.put("k_quanqiutong", new String[] { isvm(msg, "您还使用了全球通上网", "", ",") + "", "deft" });

    flowKeys.put("k_qunei", new String[] { isvm(msg, "属包套餐包含区内流量", "", ",") + "", "deft" });

    flowKeys.put("k_baohan1", new String[] { isvm(msg, "套餐包含", "", ",") + "", "deft" });

    flowKeys.put("k_shangwang1", new String[] { isvm(msg, "上网流量", "", ",") + "", "deft" });

    flowKeys.put("k_yuetaocan", new String[] { isvm(msg, "移动数据流量月套餐", "", ",") + "", "deft" });

    flowKeys.put("k_sheng", new String[] { isvm(msg, "省内,定向", "", ",") + "", "deft" });

    flowKeys.put("k_jiezhi", new String[] { isvm(msg, "截至,截止", "", ",") + "", "deft" });

    flowKeys.put("k_yidong", new String[] { isvm(msg, "移动数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_yijng", new String[] { isvm(msg, "流量已经", "", ",") + "", "deft" });

    flowKeys.put("k_qingling", new String[] { isvm(msg, "上月不清零", "", ",") + "", "deft" });

    flowKeys.put("k_guotong", new String[] { isvm(msg, "国内通用", "", ",") + "", "deft" });

    flowKeys.put("k_buzu", new String[] { isvm(msg, "已不足,少于", "", ",") + "", "deft" });

    flowKeys.put("k_shixiao", new String[] { isvm(msg, "已失效", "", ",") + "", "deft" });

    flowKeys.put("k_guogogn", new String[] { isvm(msg, "国内通用流量共", "", ",") + "", "deft" });

    flowKeys.put("k_sheng1", new String[] { isvm(msg, "省内流量", "", ",") + "", "deft" });

    flowKeys.put("k_quding", new String[] { isvm(msg, "专区定向流量", "", ",") + "", "deft" });

    // callKeys has a k_jiezhuan with a single keyword. Guards here read only this longer list.
    flowKeys.put("k_jiezhuan", new String[] { isvm(msg, "国内通用流量上月结转,国内结转流量,结转至本月国内通用流量,上月结转免", "", ",") + "", "deft" });

    flowKeys.put("k_yiyong", new String[] { isvm(msg, "本月已用", "", ",") + "", "deft" });

    flowKeys.put("k_haoma", new String[] { isvm(msg, "号码", "", ",") + "", "deft" });

    flowKeys.put("k_zongji", new String[] { isvm(msg, "总计", "", ",") + "", "deft" });

    flowKeys.put("k_tongliang", new String[] { isvm(msg, "国内通用流量", "", ",") + "", "deft" });

    flowKeys.put("k_shangyue", new String[] { isvm(msg, "上月结余", "", ",") + "", "deft" });

    flowKeys.put("k_yisheng", new String[] { isvm(msg, "当前已生效", "", ",") + "", "deft" });

    flowKeys.put("k_xiang", new String[] { isvm(msg, "定向流量", "", ",") + "", "deft" });

    flowKeys.put("k_yingshang", new String[] { isvm(msg, "已使用上网流量", "", ",") + "", "deft" });

    flowKeys.put("k_wangcan", new String[] { isvm(msg, "上网套餐", "", ",") + "", "deft" });

    flowKeys.put("k_youhui1", new String[] { isvm(msg, "已优惠", "", ",") + "", "deft" });

    flowKeys.put("k_chao", new String[] { isvm(msg, "超出", "", ",") + "", "deft" });

    flowKeys.put("k_keyong", new String[] { isvm(msg, "剩余可用", "", ",") + "", "deft" });

    flowKeys.put("k_yu", new String[] { isvm(msg, "流量剩余", "", ",") + "", "deft" });

    flowKeys.put("k_shiyong", new String[] { isvm(msg, "使用情况", "", ",") + "", "deft" });

    flowKeys.put("k_benyue1", new String[] { isvm(msg, "本月使用,您使用的是", "", ",") + "", "deft" });

    flowKeys.put("k_hanliuliang", new String[] { isvm(msg, "包含流量", "", ",") + "", "deft" });

    flowKeys.put("k_baoshi", new String[] { isvm(msg, "包时段流量,本地流量", "", ",") + "", "deft" });

    flowKeys.put("k_daoda", new String[] { isvm(msg, "已到达", "", ",") + "", "deft" });

    flowKeys.put("k_hanliul", new String[] { isvm(msg, "套餐包含流量", "", ",") + "", "deft" });

    flowKeys.put("k_shengwlan", new String[] { isvm(msg, "剩余WLAN", "", ",") + "", "deft" });

    flowKeys.put("k_tong1", new String[] { isvm(msg, "省内通用流量", "", ",") + "", "deft" });

    flowKeys.put("k_liangogng", new String[] { isvm(msg, "移动数据流量共", "", ",") + "", "deft" });

    flowKeys.put("k_xianliang", new String[] { isvm(msg, "闲时流量", "", ",") + "", "deft" });

    flowKeys.put("k_chao1", new String[] { isvm(msg, "超出流量", "", ",") + "", "deft" });

    flowKeys.put("k_yejian1", new String[] { isvm(msg, "夜间流量", "", ",") + "", "deft" });

    flowKeys.put("k_shengliang", new String[] { isvm(msg, "省内移动数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_xing", new String[] { isvm(msg, "流量提醒", "", ",") + "", "deft" });

    flowKeys.put("k_zhunyong", new String[] { isvm(msg, "准实时使用", "", ",") + "", "deft" });

    flowKeys.put("k_xiaofei1", new String[] { isvm(msg, "实时消费情况", "", ",") + "", "deft" });

    flowKeys.put("k_4Gng", new String[] { isvm(msg, "4G流量", "", ",") + "", "deft" });

    flowKeys.put("k_zun", new String[] { isvm(msg, "尊敬的", "", ",") + "", "deft" });

    flowKeys.put("k_youxiaoqi", new String[] { isvm(msg, "有效期", "", ",") + "", "deft" });

    flowKeys.put("k_shuju", new String[] { isvm(msg, "数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_yiyongwan", new String[] { isvm(msg, "流量已用完", "", ",") + "", "deft" });

    flowKeys.put("k_yubu", new String[] { isvm(msg, "剩余不足", "", ",") + "", "deft" });

    flowKeys.put("k_leiji", new String[] { isvm(msg, "累积流量", "", ",") + "", "deft" });

    flowKeys.put("k_suiyi", new String[] { isvm(msg, "随意玩", "", ",") + "", "deft" });

    flowKeys.put("k_yuejie", new String[] { isvm(msg, "上月结转,上期结转", "", ",") + "" });

    flowKeys.put("k_shuju1", new String[] { isvm(msg, "移动数据流量已使用,已使用移动数据流量", "", ",") + "", "deft" });

    flowKeys.put("k_qunei1", new String[] { isvm(msg, "区内流量", "", ",") + "", "deft" });

    flowKeys.put("k_taoyu", new String[] { isvm(msg, "套餐内流量剩余,余量提醒", "", ",") + "", "deft" });

    flowKeys.put("k_jiayou1", new String[] { isvm(msg, "加油包", "", ",") + "", "deft" });

    flowKeys.put("k_bendi", new String[] { isvm(msg, "本地使用的流量", "", ",") + "", "deft" });

    flowKeys.put("k_weizhun", new String[] { isvm(msg, "以月结账单为准", "", ",") + "", "deft" });

    flowKeys.put("k_zhiding", new String[] { isvm(msg, "指定时段", "", ",") + "", "deft" });

    flowKeys.put("k_geren", new String[] { isvm(msg, "个人流量", "", ",") + "", "deft" });

    flowKeys.put("k_shengG", new String[] { isvm(msg, "剩余GPRS", "", ",") + "", "deft" });

    flowKeys.put("k_4Gwang", new String[] { isvm(msg, "4G网", "", ",") + "", "deft" });
    // defaults now holds the flow map's deft entry. The callKeys value it held before is not
    // needed past the check above.
    defaults = flowKeys.get("deft");
    // When the flow deft entry is the text "false", the operator name is still recorded in
    // extendMap before returning null, the same as when every template fails.
    if ((defaults != null) && ("false".equals(defaults[0]))) {
      // extendMap must not be null when this branch runs. Calling put on a null reference throws
      // NullPointerException before the return.
      extendMap.put("@CORP_NAME", "中国移动");
      return null;
    }
    // sameSceneBreak gets the same scene code "02003002" that every cm call below receives. If the
    // code changes, it has to change in every place together. A true result skips the whole
    // template chain.
    if (ParseUtilCommon.sameSceneBreak(valueMap, "02003002"))
    {
      // Only this marker is written on this exit. "@CORP_NAME" stays unset, unlike the flow deft
      // exit and the final exit.
      extendMap.put("~sameSceneBreak", "true");
      return null;
    }

    // One array object is shared by every cm call in the chain. Its first element is an
    // op_netflow_ field name like those in fields. Its second element is the same operator text
    // that the failing exits write to "@CORP_NAME".
    String[] opName = { "op_netflow_opname", "中国移动" };
    // fields and result are reassigned for each template. A given result value is only meaningful
    // right after the cm call that produced it.
    String[] fields;
    Map<String, Object> result;

    // templates are tried in order; the first one that yields a result wins
    if (ivm(flowKeys, "k_gongyou,k_taocan"))
    {
      // These are the 9 field names for this template. Every name here and in the later lists,
      // after any leading '*', starts with the "op_netflow_" text passed to cm. New names should
      // keep that form.
      fields = new String[] { "op_netflow_p_provincial", "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_r_domestic", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      // Every call uses this argument layout: msg, fields, scene "02003002", a per-template code,
      // una, extendMap, the "op_netflow_" prefix, a detailUnits map or null, valueMap, the '*'
      // marker, a fixed name text, three null String[][] slots, and opName. Only fields, the
      // template code and the units map vary.
      result = cm(msg, fields, "02003002", "14041025", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      // A null result lets control fall through to the next template. Any other value ends the
      // method at once, so nothing after the first match ever runs.
      if (result != null)
      {
        return result;
      }
    }

    // k_gongyou alone guards three templates: 14041054, 14091048 and 15241103. Each later one runs
    // only when the earlier ones returned null.
    if (ivm(flowKeys, "k_gongyou"))
    {
      // Names with a leading '*' use the same marker that every call passes as its '*' argument.
      // Here only the two refuel names carry it. The other five names are plain.
      fields = new String[] { "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "*op_netflow_f_refuel", "*op_netflow_f_r_refuel", "op_netflow_p_o_charge" };
      result = cm(msg, fields, "02003002", "14041054", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zhangqi,k_4G"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_f_u_3g", "op_netflow_f_u_4g", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14041454", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_yishiyong alone guards nine templates in this chain, and it is combined with other groups
    // in many more. Because the first match wins, a template meant for a narrower message has to
    // sit before the broad ones.
    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_warning", "op_netflow_u_cumulative", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14051134", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yisheng,k_shengyu,k_tixing"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_warning" };
      result = cm(msg, fields, "02003002", "14051136", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_zun"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_warning" };
      result = cm(msg, fields, "02003002", "14051148", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_zongliuliang alone guards five templates: 14051154, 15311133, 15311423, 18091059 and
    // 20171029. The last one repeats the 15311133 list with op_netflow_ad_content_arr added.
    if (ivm(flowKeys, "k_zongliuliang"))
    {
      fields = new String[] { "op_netflow_month", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_o_charge", "*op_netflow_f_refuel", "*op_netflow_f_u_refuel", "*op_netflow_f_r_refuel", "*op_netflow_giftprovincial", "*op_netflow_u_giftprovincial", "*op_netflow_r_giftprovincial", "op_netflow_detail", "op_netflow_ad_content_arr" };
      // This map is built fresh for each template that needs one. Only op_netflow_detail gets
      // units, and only three calls in the chain pass such a map. All the others pass null in that
      // position.
      Map<String, String> detailUnits = new HashMap<>();
      // '|' separates the two unit words. This map puts 条 first, while the maps for 15101049 and
      // 15301149 put 分钟 first. Keep each one as written, because cm receives the text exactly as
      // given.
      detailUnits.put("op_netflow_detail", "条|分钟");
      result = cm(msg, fields, "02003002", "14051154", una, extendMap, "op_netflow_", detailUnits, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This template has no keyword guard. Every message that no template above has claimed is
    // offered to 14051541. Any template placed after it only sees messages this one rejects, so
    // moving it earlier narrows everything below.
    fields = new String[] { "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "*op_netflow_detail", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "14051541", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_guonei,k_shengnei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14061407", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_zhutaocan"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14061411", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_tixing,k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14061539", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the third template guarded by k_gongyou alone. Its four names all appear in the
    // 14041054 list, in a different order and without the refuel and charge fields.
    if (ivm(flowKeys, "k_gongyou"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic" };
      result = cm(msg, fields, "02003002", "14091048", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_GPRS,k_tixing guards five templates, tried in this order: 14091111, 19221029, 19291550,
    // 20181618 and 21141212. They differ mainly in which provincial, domestic or gift fields they
    // expect.
    if (ivm(flowKeys, "k_GPRS,k_tixing"))
    {
      fields = new String[] { "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14091111", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_GPRS,k_yongwan"))
    {
      fields = new String[] { "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14091113", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // The k_yishiyong,k_suiyi guard is used again for 21180942 further down. That template asks
    // for provincial and other split fields instead of used and remain totals.
    if (ivm(flowKeys, "k_yishiyong,k_suiyi"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_other", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14091118", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. Only the three gift-provincial and ad fields are requested, and
    // every message still unclaimed at this point is tried against them.
    fields = new String[] { "op_netflow_giftprovincial", "op_netflow_r_giftprovincial", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "14091141", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_tixing,k_zifei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14091221", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // The same flowKeys guard comes back for 15301644, combined with a callKeys k_ruxia test. That
    // later template only sees messages this one rejects.
    if (ivm(flowKeys, "k_tixing,k_shengyu"))
    {
      // op_netflow_option_arr and op_netflow_optionname_arr appear together, as they also do for
      // 15231025 and 15231033.
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "*op_netflow_p_directional", "op_netflow_p_r_giftdirectional", "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14091524", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial" };
      result = cm(msg, fields, "02003002", "14100929", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14121612", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_jiayou"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_f_refuel", "op_netflow_f_r_refuel", "op_netflow_total_discount", "op_netflow_p_remain", "*op_netflow_detail", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14281058", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_xuanze,k_zengsong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_r_local", "op_netflow_f_r_4g", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14281413", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yiyong1,k_shengyu,k_tixing"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14281642", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_wlan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "*op_netflow_month", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "14281702", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This guard comes back for 18171444, with the same field list minus op_netflow_p_remain. That
    // shorter list is tried only after this one fails.
    if (ivm(flowKeys, "k_tixing,k_taocan"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15021046", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_qita,k_jiayou"))
    {
      fields = new String[] { "op_netflow_f_4g", "op_netflow_f_u_4g", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15021102", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the second use of the k_gongyou,k_taocan guard. It is reached only when 14041025
    // returned null, and it asks for phone number and gift-flow fields that the first list lacks.
    if (ivm(flowKeys, "k_gongyou,k_taocan"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_p_giftnetflow", "op_netflow_p_u_giftnetflow", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain" };
      result = cm(msg, fields, "02003002", "15021217", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // Both maps must pass here: flowKeys through k_taocan,k_shengyu and callKeys through
    // k_liangyou. The two plain k_taocan,k_shengyu templates that follow catch the messages where
    // the callKeys test fails or 15021419 yields null.
    if ((ivm(flowKeys, "k_taocan,k_shengyu")) && (ivm(callKeys, "k_liangyou")))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15021419", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the plain fallback for the combined 15021419 test above. It runs whether or not
    // callKeys k_liangyou matched.
    if (ivm(flowKeys, "k_taocan,k_shengyu"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15021421", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong2,k_tixing,k_qita"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15021651", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_shengyu"))
    {
      // The list holds 14 entries. op_netflow_option_arr appears once plain and four times
      // starred, and op_netflow_optionname_arr the same way. Each repeat is its own array element,
      // so dropping one shortens the list.
      fields = new String[] { "op_netflow_p_provincial", "op_netflow_p_o_charge", "op_netflow_p_r_provincial", "op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15030938", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_zongliuliang"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15031007", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_dangsheng,k_zhangqi,k_tixing"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15031023", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_chaochu alone guards four templates: 15091421, 17281200, 18231015 and 21061617. The first
    // three all ask for op_netflow_netflowoverfee and op_netflow_unit.
    if (ivm(flowKeys, "k_chaochu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15091421", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_shengyu alone guards four templates: 15091446, 19220941, 21141612 and 21171517, tried in
    // this order.
    if (ivm(flowKeys, "k_shengyu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "*op_netflow_p_r_provincial", "*op_netflow_f_r_4g", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15091446", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yongwan2,k_shengyu,k_tixing"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "*op_netflow_f_r_4g", "*op_netflow_f_r_idleprovincial", "*op_netflow_p_r_giftdirectional", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15100947", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the second of the three templates that pass a detailUnits map.
    if (ivm(flowKeys, "k_youhui1"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_ad_content_arr" };
      Map<String, String> detailUnits = new HashMap<>();
      // The unit order here is 分钟 then 条, the reverse of the 14051154 map.
      detailUnits.put("op_netflow_detail", "分钟|条");
      result = cm(msg, fields, "02003002", "15101049", una, extendMap, "op_netflow_", detailUnits, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. The two half fields are plain and the provincial pair is starred, so
    // every unclaimed message reaching this point is tried against it.
    fields = new String[] { "op_netflow_p_half", "op_netflow_p_remain_half", "*op_netflow_p_provincial", "*op_netflow_p_r_provincial" };
    result = cm(msg, fields, "02003002", "15101055", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_baoyue,k_zhangqi"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_overfed", "op_netflow_p_used", "op_netflow_f_u_3g", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15181703", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_ruxia1 guards 15 templates, alone or combined. Codes are not in numeric order here
    // (15051112 comes after 15181703), so position in this method, not the code value, sets
    // priority.
    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_f_3g", "op_netflow_f_u_3g", "op_netflow_f_r_3g", "op_netflow_p_used", "op_netflow_p_remain" };
      result = cm(msg, fields, "02003002", "15051112", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_wlan alone guards eight templates. This one and 15231013 run back to back. The second
    // stars useddegree and adds a starred wlanused.
    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_wlanremain" };
      result = cm(msg, fields, "02003002", "15230956", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "*op_netflow_wlanused", "*op_netflow_useddegree", "op_netflow_wlanremain" };
      result = cm(msg, fields, "02003002", "15231013", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_yongwan1"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "*op_netflow_f_r_superposition", "op_netflow_ad_content_arr", "op_netflow_option_arr", "op_netflow_optionname_arr" };
      result = cm(msg, fields, "02003002", "15231025", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_chansheng"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_overfed", "op_netflow_option_arr", "op_netflow_optionname_arr", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15231033", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_guonei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_p_u_provincial", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15231438", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded and is the first place op_netflow_wifitime and op_netflow_r_wifitime
    // are both requested in one list.
    fields = new String[] { "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_wifitime", "op_netflow_r_wifitime" };
    result = cm(msg, fields, "02003002", "15231522", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_gongyou"))
    {
      fields = new String[] { "op_netflow_f_refuel", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15241103", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_yishiyong2 alone guards six templates: 15241451, 17261001, 18041217, 18111023, 18171229
    // and 18171415.
    if (ivm(flowKeys, "k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_f_4g", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_p_used", "op_netflow_f_u_3g", "op_netflow_f_u_4g", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15241451", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengyu,k_chaochu,k_tong1"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_useddegree", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15241546", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_dadao"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_warning" };
      result = cm(msg, fields, "02003002", "15251133", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_qunei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15251143", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // Both maps must pass: flowKeys k_gongyou,k_sheng1 and callKeys k_tiao,k_yuyin. Six of the
    // twelve names carry '*', all in the other and domestic groups.
    if ((ivm(flowKeys, "k_gongyou,k_sheng1")) && (ivm(callKeys, "k_tiao,k_yuyin")))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "*op_netflow_p_u_other", "*op_netflow_total_other", "*op_netflow_p_r_other", "*op_netflow_p_u_domestic", "*op_netflow_p_domestic", "*op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15261614", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. Its field list is the same as the one later passed for 15301100
    // under the k_haoma guard, so that later template only runs when this one has already returned
    // null for the message.
    fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "15301102", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    // This is the third and last template that passes a detailUnits map, here with 分钟 before 条.
    if (ivm(flowKeys, "k_ruxia1,k_GPRS"))
    {
      fields = new String[] { "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_f_u_superposition", "op_netflow_f_r_superposition", "*op_netflow_detail", "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_o_charge" };
      Map<String, String> detailUnits = new HashMap<>();
      detailUnits.put("op_netflow_detail", "分钟|条");
      result = cm(msg, fields, "02003002", "15301149", una, extendMap, "op_netflow_", detailUnits, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_mianfei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_useddegree", "op_netflow_netflowoverfee", "op_netflow_unit", "*op_netflow_p_o_charge", "op_netflow_packagename", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15301555", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_chaochu"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15301611", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengyu,k_yongwan2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_month", "op_netflow_useddegree", "op_netflow_p_r_provincial", "op_netflow_f_r_idledomestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15301627", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the k_tixing,k_shengyu guard again, now also requiring callKeys k_ruxia. 14091524
    // above has already had first claim on these messages.
    if ((ivm(flowKeys, "k_tixing,k_shengyu")) && (ivm(callKeys, "k_ruxia")))
    {
      fields = new String[] { "op_netflow_f_superposition", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_superposition", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15301644", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zongliuliang"))
    {
      fields = new String[] { "op_netflow_last_usednetflow", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_domestic" };
      result = cm(msg, fields, "02003002", "15311133", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_mianfei,k_taocan"))
    {
      fields = new String[] { "op_netflow_totalwlan", "op_netflow_date", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15311409", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zongliuliang"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_useddegree", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15311423", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This list matches unguarded 15301102 exactly. So this template only gets messages that set
    // k_haoma and that 15301102 already rejected.
    if (ivm(flowKeys, "k_haoma"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "15301100", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_useddegree", "op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "16101539", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // The flowKeys k_shangwang1 test is combined with callKeys k_fenzhong. This is the first
    // template to request op_netflow_flowname.
    if ((ivm(flowKeys, "k_shangwang1")) && (ivm(callKeys, "k_fenzhong")))
    {
      fields = new String[] { "op_netflow_warning", "op_netflow_date", "op_netflow_time", "op_netflow_idledomestic", "op_netflow_f_u_idledomestic", "op_netflow_f_r_idledomestic", "op_netflow_flowname", "op_netflow_phonenetflow", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow" };
      result = cm(msg, fields, "02003002", "16151539", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This guard reads only callKeys, so no flowKeys group has to be set for this template to run.
    if (ivm(callKeys, "k_fenzhong,k_duan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_packagename", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "16151621", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zhangqi"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "*op_netflow_p_o_charge", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "16301105", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_qita1"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_u_phonenetflow", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_netflowoverfee", "op_netflow_unit" };
      result = cm(msg, fields, "02003002", "17221041", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_yu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17221515", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_hanliul"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17231526", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_gongxiang"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_warning", "op_netflow_date", "op_netflow_time", "op_netflow_detail" };
      result = cm(msg, fields, "02003002", "17251532", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_benyue guards this template and 18171034 later. Here three names carry '*', month among
    // them.
    if (ivm(flowKeys, "k_benyue"))
    {
      fields = new String[] { "*op_netflow_month", "op_netflow_phonenetflowname", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "*op_netflow_useddegree", "*op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17251548", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_p_remain_half", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17251613", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This one shares op_netflow_u_cumulative with 18041217 further down, which is guarded by the
    // same group.
    if (ivm(flowKeys, "k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17261001", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_chaochu"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_giftdomestic" };
      result = cm(msg, fields, "02003002", "17281200", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // The k_tixing,k_yongwan1 guard was used before for 15231025. This list is that one's without
    // the superposition and option fields.
    if (ivm(flowKeys, "k_tixing,k_yongwan1"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17281226", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This guard checks only k_tixing. Template 15231025 used the same name in combination and has
    // already run.
    if (ivm(flowKeys, "k_tixing"))
    {
      fields = new String[] { "op_netflow_useddegree", "op_netflow_phonenetflow", "op_netflow_p_used", "*op_netflow_p_remain", "*op_netflow_p_directional", "*op_netflow_p_u_giftdirectional", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17281336", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. Its list is p_used, p_r_domestic, p_r_provincial, a starred
    // idle-provincial remainder and the ad list.
    fields = new String[] { "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "17281337", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_zongliuliang,k_tixing"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_r_phonenetflow", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "17281713", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the shortest list in the chain, with only two names. Any k_taocan message reaching
    // here that has a date and a remaining-phone-flow value can be taken by it.
    if (ivm(flowKeys, "k_taocan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_r_phonenetflow" };
      result = cm(msg, fields, "02003002", "18021132", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded, and it is the only template that requests op_netflow_upgradelevel.
    fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_useddegree", "op_netflow_upgradelevel", "op_netflow_warning" };
    result = cm(msg, fields, "02003002", "18021219", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_yidong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18021220", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_4Gwang"))
    {
      // This is the only template that requests op_netflow_vicecardnum_useneflow. The name is used
      // exactly as it stands.
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_f_u_3g", "op_netflow_f_u_4g", "op_netflow_p_remain", "op_netflow_vicecardnum_useneflow" };
      result = cm(msg, fields, "02003002", "18021414", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong2,k_tixing"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18021511", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_3G alone guards seven templates. 18231421 and 21221158 pass identical field lists, so the
    // later one only sees what the earlier one rejected.
    if (ivm(flowKeys, "k_3G"))
    {
      fields = new String[] { "op_netflow_packagename", "op_netflow_f_4g", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_u_phonenetflow", "op_netflow_f_u_3g", "op_netflow_f_u_4g", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18041123", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // k_zengsong alone guards five templates: 18041017, 18231034, 18231038, 19211629 and 21110900.
    if (ivm(flowKeys, "k_zengsong"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_f_r_idleprovincial", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18041017", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_overfed", "op_netflow_f_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18041217", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18081600", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zongliuliang"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_p_remain", "op_netflow_date", "op_netflow_time", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18091059", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. Its four-name list asks for total, date, used and remain, with no
    // time field.
    fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain" };
    result = cm(msg, fields, "02003002", "18091222", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    // Here domestic and idle-domestic remainders are starred, while 19211608 and 19221604 later
    // request plain domestic and local remainders.
    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_p_r_domestic", "*op_netflow_f_r_idledomestic", "op_netflow_warning" };
      result = cm(msg, fields, "02003002", "18110955", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_3G"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18111001", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_qita"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_f_superposition", "op_netflow_f_r_superposition", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18110958", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18111023", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_gongyou,k_yishiyong"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18111143", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yongwan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_f_r_4g", "*op_netflow_f_r_idleprovincial" };
      result = cm(msg, fields, "02003002", "18111443", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_used", "op_netflow_p_remain" };
      result = cm(msg, fields, "02003002", "18111718", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_guonei"))
    {
      fields = new String[] { "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171011", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_benyue"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_detail", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171034", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_dinggou"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_total_other", "op_netflow_p_r_other", "op_netflow_p_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_detail", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171049", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_packagename", "op_netflow_phonenetflow", "op_netflow_wifitime", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171142", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_mianfei"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_month", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171220", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the first of two k_yishiyong2 templates in a row. The second adds domestic,
    // provincial, other and detail fields, most of them starred.
    if (ivm(flowKeys, "k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "*op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171229", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "*op_netflow_p_r_other", "*op_netflow_detail", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171415", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shuju"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_total_discount", "op_netflow_packagename", "op_netflow_phonenetflow", "op_netflow_u_phonenetflow", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171434", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_taocan"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171444", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengnei"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial" };
      result = cm(msg, fields, "02003002", "18171453", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_chengdu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18171456", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. It requires a package name together with used degree, gift flow and
    // warning fields.
    fields = new String[] { "op_netflow_packagename", "op_netflow_date", "op_netflow_useddegree", "op_netflow_p_giftnetflow", "op_netflow_warning", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "18171649", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    // The callKeys k_tiao test is added on top of k_ruxia1. Plain k_ruxia1 templates follow for
    // the messages that fail it.
    if ((ivm(flowKeys, "k_ruxia1")) && (ivm(callKeys, "k_tiao")))
    {
      fields = new String[] { "op_netflow_flowname", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_phonenetflowname", "op_netflow_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181042", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_u_other", "*op_netflow_p_r_other", "*op_netflow_f_u_superposition", "*op_netflow_f_r_superposition", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181050", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // Combined test with callKeys k_fenzhong. 18231202 later uses the same two tests with a
    // shorter list.
    if ((ivm(flowKeys, "k_ruxia1")) && (ivm(callKeys, "k_fenzhong")))
    {
      fields = new String[] { "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "*op_netflow_p_used", "*op_netflow_p_remain", "*op_netflow_p_provincial", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181019", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_giftdomestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_f_u_superposition", "*op_netflow_f_r_superposition", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181131", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181204", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181146", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_f_u_superposition", "op_netflow_f_r_superposition", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181205", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_guonei,k_xianshi"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_f_u_idledomestic", "op_netflow_f_r_idledomestic", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18180950", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18181339", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_chaochu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18231015", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zengsong"))
    {
      fields = new String[] { "op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_p_domestic", "op_netflow_p_r_domestic" };
      result = cm(msg, fields, "02003002", "18231034", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zengsong"))
    {
      fields = new String[] { "op_netflow_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_f_4g", "op_netflow_f_r_4g", "op_netflow_p_domestic", "op_netflow_p_r_domestic" };
      result = cm(msg, fields, "02003002", "18231038", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_p_o_charge", "op_netflow_detail", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18231140", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is the same pair of tests as 18181019, asking only for p_used, p_remain and the ad
    // list.
    if ((ivm(flowKeys, "k_ruxia1")) && (ivm(callKeys, "k_fenzhong")))
    {
      fields = new String[] { "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18231202", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_3G"))
    {
      fields = new String[] { "op_netflow_f_3gprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gprovincial", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18231421", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_guonei2"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18241148", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_chansheng"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18241516", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yidong,k_gongyou,k_shengyu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "18261041", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This guard and field list are repeated exactly for 21211147 further down. That one only runs
    // when this call returns null.
    if (ivm(flowKeys, "k_gongyou,k_tixing"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19211153", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // callKeys k_fenzhong alone guards five templates: 19211236, 19221131, 19191405, 20061417 and
    // 20121502.
    if (ivm(callKeys, "k_fenzhong"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_p_giftnetflow", "op_netflow_p_r_giftnetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19211236", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. 21151138, guarded by callKeys k_caixin, passes the identical field
    // list later.
    fields = new String[] { "op_netflow_f_idleprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "19211453", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    // 19221604 later uses this guard and this exact field list.
    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19211608", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zengsong"))
    {
      fields = new String[] { "*op_netflow_phonenum", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_useddegree", "op_netflow_p_o_charge", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19211629", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. 20241115, under k_3G, passes the identical field list later.
    fields = new String[] { "op_netflow_f_3gdomestic", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "19211455", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_shengyu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_r_other", "op_netflow_p_r_giftdirectional", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19220941", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengyu,k_chaochu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_useddegree", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_f_r_4g", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221013", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_GPRS,k_tixing"))
    {
      fields = new String[] { "op_netflow_giftprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221029", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(callKeys, "k_fenzhong"))
    {
      fields = new String[] { "op_netflow_total_discount", "*op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221131", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wai"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_f_refuel", "op_netflow_f_r_refuel", "op_netflow_warning", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221145", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_wifitime", "op_netflow_date", "op_netflow_time", "op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221426", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded with only three names: date, time and remain. Everything after it
    // only sees messages this small list rejects.
    fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain" };
    result = cm(msg, fields, "02003002", "19221451", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    // Both maps must pass: flowKeys k_wangcan,k_ruxia1 and callKeys k_tiao.
    if ((ivm(flowKeys, "k_wangcan,k_ruxia1")) && (ivm(callKeys, "k_tiao")))
    {
      fields = new String[] { "op_netflow_f_refuel", "op_netflow_f_u_refuel", "op_netflow_f_r_refuel", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221447", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221604", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taoyu,k_yishiyong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_domestic", "op_netflow_p_r_giftdirectional", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19221605", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // Four flowKeys groups are named in one guard string. This is the longest guard in the chain,
    // along with the one for 19291518.
    if (ivm(flowKeys, "k_tong1,k_yishiyong,k_tixing,k_sheng"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19290900", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_totalwlan", "op_netflow_useddegree", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19290904", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_wlanremain", "op_netflow_overfed" };
      result = cm(msg, fields, "02003002", "19291001", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengnei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19291357", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_guonei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19291005", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19291400", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(callKeys, "k_fenzhong"))
    {
      fields = new String[] { "op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_phonenetflowname", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19191405", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengyu,k_yishiyong,k_yiyong1,k_chaochu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_useddegree", "op_netflow_netflowoverfee", "op_netflow_unit", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19291518", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_GPRS,k_tixing"))
    {
      fields = new String[] { "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "19291550", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wlan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_wifitime", "op_netflow_u_wifitime", "op_netflow_useddegree" };
      result = cm(msg, fields, "02003002", "19291202", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(callKeys, "k_fenzhong"))
    {
      fields = new String[] { "op_netflow_flowname", "op_netflow_date", "op_netflow_p_domestic", "op_netflow_p_u_domestic" };
      result = cm(msg, fields, "02003002", "20061417", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yingshang,k_chao1,k_yishiyong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20121441", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(callKeys, "k_fenzhong"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_p_used", "*op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20121502", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_jiayou"))
    {
      fields = new String[] { "op_netflow_f_refuel", "op_netflow_date", "op_netflow_time", "op_netflow_f_u_refuel", "op_netflow_f_r_refuel", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20121528", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // The flowKeys k_yishiyong2 test is combined with callKeys k_fenzhong,k_yuyin.
    if ((ivm(flowKeys, "k_yishiyong2")) && (ivm(callKeys, "k_fenzhong,k_yuyin")))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20121540", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_sheng1"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_useddegree", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20171007", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20171020", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zongliuliang"))
    {
      fields = new String[] { "op_netflow_last_usednetflow", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20171029", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_ruxia1"))
    {
      fields = new String[] { "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20171133", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_wuxian"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_totalwlan", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20181527", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_GPRS,k_tixing"))
    {
      fields = new String[] { "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20181618", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengnei,k_taoyu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_overfed", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20180927", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_tixing,k_yiyong1"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20201120", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengnei,k_tixing"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20201448", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_3G"))
    {
      fields = new String[] { "op_netflow_f_3gdomestic", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gdomestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20241115", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_3G"))
    {
      fields = new String[] { "op_netflow_f_3gprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20241114", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_tixing"))
    {
      fields = new String[] { "op_netflow_packagename", "op_netflow_p_remain", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "20241610", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_guonei"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21011216", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_chaochu"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_giftprovincial", "op_netflow_u_giftprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21061617", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21091659", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yidong,k_qita"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_f_idleprovincial", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21111609", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_zengsong"))
    {
      fields = new String[] { "op_netflow_f_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_p_domestic", "op_netflow_p_r_domestic" };
      result = cm(msg, fields, "02003002", "21110900", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_GPRS,k_tixing"))
    {
      fields = new String[] { "op_netflow_packagename", "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21141212", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_xianshi"))
    {
      fields = new String[] { "op_netflow_f_idleprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_idleprovincial" };
      result = cm(msg, fields, "02003002", "21141425", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_gongyou,k_shengyu"))
    {
      fields = new String[] { "op_netflow_packagename", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21141554", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengyu"))
    {
      fields = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21141612", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_tixing"))
    {
      fields = new String[] { "op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "*op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21141642", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_xiangqing,k_gongyou,k_jiayou"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_f_u_refuel", "op_netflow_f_r_refuel", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21141747", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This guard reads only callKeys k_caixin. Its field list matches unguarded 19211453.
    if (ivm(callKeys, "k_caixin"))
    {
      fields = new String[] { "op_netflow_f_idleprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21151138", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_taocan,k_xiangqing,k_gongyou"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow" };
      result = cm(msg, fields, "02003002", "21151208", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_xianshi"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21141507", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_3G"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21141508", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_zongliuliang"))
    {
      fields = new String[] { "op_netflow_last_usednetflow", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "*op_netflow_p_r_giftdirectional" };
      result = cm(msg, fields, "02003002", "21151652", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong,k_suiyi"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21180942", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengyu"))
    {
      fields = new String[] { "op_netflow_packagename", "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21171517", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded. 21221044 and 21221045 below each pass this list minus one name, so
    // the fuller list gets the first try.
    fields = new String[] { "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_f_r_idleprovincial", "op_netflow_p_r_giftdirectional", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "21181057", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_gongyou,k_tixing"))
    {
      fields = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21211147", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // 21221119 later uses this guard and this exact field list.
    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_last_usednetflow", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21211435", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_shengnei"))
    {
      fields = new String[] { "op_netflow_p_used", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21221043", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This is 21181057's list without op_netflow_p_r_giftdirectional.
    fields = new String[] { "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "21221044", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    // This is 21181057's list without op_netflow_f_r_idleprovincial.
    fields = new String[] { "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_p_r_giftdirectional", "op_netflow_ad_content_arr" };
    result = cm(msg, fields, "02003002", "21221045", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    if (ivm(flowKeys, "k_yiyong"))
    {
      fields = new String[] { "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21221046", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_yishiyong"))
    {
      fields = new String[] { "op_netflow_last_usednetflow", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21221119", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_3G"))
    {
      fields = new String[] { "op_netflow_f_3gprovincial", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_3gprovincial", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21221158", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_4G"))
    {
      fields = new String[] { "op_netflow_f_4g", "op_netflow_date", "op_netflow_time", "op_netflow_f_r_4g", "*op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21221400", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    if (ivm(flowKeys, "k_tixing,k_4G"))
    {
      fields = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_f_refuel", "op_netflow_f_r_refuel", "op_netflow_overfed", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21231644", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This call is unguarded and has no ad content field. Two of its four names carry '*'.
    fields = new String[] { "op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "*op_netflow_f_r_idledomestic", "*op_netflow_p_r_giftdirectional" };
    result = cm(msg, fields, "02003002", "21251450", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
    if (result != null)
    {
      return result;
    }

    // This is the last template before the chain gives up.
    if (ivm(flowKeys, "k_shengyu1"))
    {
      fields = new String[] { "op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
      result = cm(msg, fields, "02003002", "21281001", una, extendMap, "op_netflow_", null, valueMap, "*", "中国移动流量", (String[][])null, (String[][])null, (String[][])null, opName);
      if (result != null)
      {
        return result;
      }
    }

    // This line runs only when every template returned null. It records the same operator text
    // held in opName's second element before returning null.
    extendMap.put("@CORP_NAME", "中国移动");
    return null;
  }
}
