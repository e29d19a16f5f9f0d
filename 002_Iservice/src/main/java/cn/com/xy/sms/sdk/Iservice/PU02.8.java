package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * PU02 has one entry point, md172. It screens an SMS body against two phrase tables, then tries a
 * long fixed sequence of template calls in source order and returns the first non-null result. The
 * only field is una, which every call receives unchanged.
 */
public class PU02 {
    /**
     * Never assigned in this file. Every template call reads it again rather than using a copy
     * taken once, so each call receives whatever the field holds at that moment.
     */
    public static String una;

    public static Map<String, Object> md172(Map<String, String> smsMap, String smsBody, HashMap<String, String> resultMap) throws Exception {
        // Each value's first element is the helper result turned into text with "" +, so the
        // element is never null; a null result becomes the text "null". Every entry except "deft"
        // has "deft" as its second element, the key of this table's gate entry.
        Map<String, String[]> deftMap = new HashMap<>();
        // In this table the phrase list is the third argument and the second is empty, the reverse
        // of the keywordsMap calls below. Swapping the two changes what every deftMap entry holds.
        deftMap.put("deft", new String[]{"" + isvm(smsBody, "", "通话分钟", ",")});
        deftMap.put("k_ruxia", new String[]{"" + isvm(smsBody, "", "各项套餐的消费情况如下,各项套餐的准实时消费情况如下,详细如下", ","), "deft"});
        deftMap.put("k_xiaofei", new String[]{"" + isvm(smsBody, "", "当月累计消费,您的总消费为", ","), "deft"});
        deftMap.put("k_fenzhong", new String[]{"" + isvm(smsBody, "", "分钟,短信包,短信套餐", ","), "deft"});
        deftMap.put("k_chongzhi", new String[]{"" + isvm(smsBody, "", "请您尽快缴纳话费", ","), "deft"});
        deftMap.put("k_yue", new String[]{"" + isvm(smsBody, "", "账户总余额,基本帐户余额", ","), "deft"});
        deftMap.put("k_liuliang", new String[]{"" + isvm(smsBody, "", "赠送流量", ","), "deft"});
        deftMap.put("k_tiao", new String[]{"" + isvm(smsBody, "", "条", ","), "deft"});
        deftMap.put("k_yuyin", new String[]{"" + isvm(smsBody, "", "本地通话,通话时长,国内语音,本地主叫,本地被叫", ","), "deft"});
        deftMap.put("k_caixin", new String[]{"" + isvm(smsBody, "", "彩信", ","), "deft"});
        deftMap.put("k_duan", new String[]{"" + isvm(smsBody, "", "短信", ","), "deft"});
        deftMap.put("k_jiating", new String[]{"" + isvm(smsBody, "", "家庭国内", ","), "deft"});
        deftMap.put("k_liang", new String[]{"" + isvm(smsBody, "", "流量：省内", ","), "deft"});
        deftMap.put("k_ding", new String[]{"" + isvm(smsBody, "", "定向", ","), "deft"});
        deftMap.put("k_liangyou", new String[]{"" + isvm(smsBody, "", "流量共有", ","), "deft"});
        deftMap.put("k_xian", new String[]{"" + isvm(smsBody, "", "闲时", ","), "deft"});
        // The key k_jiezhuan also exists in keywordsMap with a different phrase list. The gate of
        // "09241453" names it through deftMap, so it reads this entry, not the keywordsMap one.
        deftMap.put("k_jiezhuan", new String[]{"" + isvm(smsBody, "", "结转", ","), "deft"});
        deftMap.put("k_yong", new String[]{"" + isvm(smsBody, "", "已使用流量", ","), "deft"});
        deftMap.put("k_zu", new String[]{"" + isvm(smsBody, "", "不足", ","), "deft"});
        // The key k_shengyu exists in both tables with different phrases. Which one a gate reads
        // depends only on which map is passed to ivm.
        deftMap.put("k_shengyu", new String[]{"" + isvm(smsBody, "", "剩余流量", ","), "deft"});
        deftMap.put("k_nihao", new String[]{"" + isvm(smsBody, "", "您好", ","), "deft"});
        deftMap.put("k_guonei1", new String[]{"" + isvm(smsBody, "", "国内流量,国内GPRS流量", ","), "deft"});
        // The key k_chaochu also exists in keywordsMap. Every gate that names k_chaochu passes
        // keywordsMap, so this entry is never what they read.
        deftMap.put("k_chaochu", new String[]{"" + isvm(smsBody, "", "超出后按照", ","), "deft"});
        deftMap.put("k_jiayoubao", new String[]{"" + isvm(smsBody, "", "加油包", ","), "deft"});
        deftMap.put("k_chaoliang", new String[]{"" + isvm(smsBody, "", "超出套餐流量按", ","), "deft"});
        // This entry is built from exactly the same phrase as k_zhangqi2 below, so for any body
        // both hold the same text. Gates name them separately: k_benzhang in "05061149",
        // k_zhangqi2 in "10271605".
        deftMap.put("k_benzhang", new String[]{"" + isvm(smsBody, "", "本账期移动数据流量", ","), "deft"});
        // This phrase is the same single phrase as k_qingling in keywordsMap. The gate of
        // "29301547" reads the keywordsMap copy.
        deftMap.put("k_buling", new String[]{"" + isvm(smsBody, "", "上月不清零", ","), "deft"});
        deftMap.put("k_shengxiao", new String[]{"" + isvm(smsBody, "", "立即生效", ","), "deft"});
        deftMap.put("k_zhangqi2", new String[]{"" + isvm(smsBody, "", "本账期移动数据流量", ","), "deft"});
        deftMap.put("k_zhujiao", new String[]{"" + isvm(smsBody, "", "国内主叫,市话主叫,主叫", ","), "deft"});
        // This is never null here, because "deft" is put at the top of this table. The null test
        // only matters if that put is removed.
        String[] deft = deftMap.get("deft");
        // Only the exact text "false" returns here; "true", "null" or anything else falls through.
        // This check runs before keywordsMap is built, so a body rejected here costs none of the
        // lookups below and leaves resultMap untouched.
        if (deft != null && "false".equals(deft[0])) {
            return null;
        }

        // Same layout as deftMap: the helper result as text, then "deft". Here the phrase list is
        // the second argument and the third is empty. Gates below look keys up by exact spelling,
        // so renaming a key means changing every gate string that names it.
        Map<String, String[]> keywordsMap = new HashMap<>();
        // This gate entry's text is compared only after the whole table is built. Every lookup in
        // this table therefore runs even for a body that this entry then rejects.
        keywordsMap.put("deft", new String[]{"" + isvm(smsBody, "流量,GPRS,WLAN,上网", "", ",")});
        keywordsMap.put("k_GPRS", new String[]{"" + isvm(smsBody, "GPRS流量总和,GPRS流量共有,GPRS总流量,GPRS国内套餐,GPRS业务优惠,GPRS数据流量,月的免费结转GPRS,本月的GPRS流量,GPRS促销,本月GPRS国内,GPRS基本套餐数据流量,免国内GPRS流量,本月GPRS省内,GPRS减免,GPRS4G,GPRS流量套餐,数据流量共有,免费GPRS", "", ",")
                , "deft"});
        keywordsMap.put("k_syGPRS", new String[]{"" + isvm(smsBody, "国内GPRS剩余流量还有", "", ","), "deft"});
        keywordsMap.put("k_3G", new String[]{"" + isvm(smsBody, "本月套餐内国内2G/3G流量,套餐内省内2G/3G流量,本月国内2G/3G流量,已使用国内2G/3G流量,3G数据流量,其中3G流量,其中：国内2G/3G流量,其中3G,4G专属流量,0G专属流量,本月套餐内国内0G/0G流量,套餐内国内3G流量,国内0G/0G流量,本月套餐内国内0G流量,3G网络国内流量,4G专区定向,国内2/3/4G流量,3G/4G省内上网流量,本月套餐内省内3/4G,3G网络省内流量,省内3G流量,国内3G流量,省内2/3/4G,省内4G网络", "", ","), "deft"});
        keywordsMap.put("k_wlan", new String[]{"" + isvm(smsBody, "WLAN使用提醒,WLAN套餐当前包含,WLAN上网,WLAN流量提醒,WLAN包月不限时套餐,WLAN流量使用,WLAN业务剩余时长,WLAN套餐包含,免费WLAN流量,WLAN时长,WLAN包月不限时资费套餐,WLAN流量共有,WLAN包时长,可用的WLAN,WLAN免费上网时长,开通的WLAN,WLAN上网免费流量", "", ","), "deft"});
        keywordsMap.put("k_gongyou", new String[]{"" + isvm(smsBody, "移动数据流量共有,通用流量共有,套餐流量共有,套餐内数据流量共有,套餐内上网流量共有,数据流量套餐共有,上网流量套餐共有,省内手机流量共有,订购的数据流量套餐共有,国内手机流量共有,本地使用的流量共有,套餐包含的流量共有,套餐内流量共,闲时流量包共有,本月手机上网流量共,加油包流量共有,流量包流量共有,套餐内上网流量共,移动数据流量共,套餐数据流量共有,移动数据流量加油包共,上网省内流量,数据流量可享受,上网时长共有,包含的流量为,国内GPRS数据流量共有,当月省内通用流量共,共有省内通用流量,移动数据流量已使用,3G流量共有", "", ","), "deft"});
        keywordsMap.put("k_taocan", new String[]{"" + isvm(smsBody, "本月套餐总共包含,本月套餐内流量,本月获赠及套餐,套餐内免费流量剩余,套餐累积流量,您已使用数据流量,本月套餐流量,套餐移动数据流量,套餐内包含的数据流量,套餐外流量使用,普通类流量套餐,数据流量套餐剩余流量,本月套餐包含的数据流量,套餐内总流量,上网流量套餐已用完,本月流量套餐内,套餐内剩余时长,包流量套餐,套餐内赠送流量,数据流量套餐为,上网套餐流量,套餐内剩余流量,已超出套餐内流量,本月流量套餐,您本月各类套餐包含,您套餐中包含,本月主套餐包含,数据流量本月包含,通用类流量套餐,本月套餐内上网流量共,移动数据流量套餐,套餐包含数据流量,此套餐含,本月套餐内的流量,套餐包含流量,叠加套餐剩余流量,已超出套餐内上网流量,本月套餐内包含数据流量,套餐内剩余上网流量,本月使用移动数据流量共有,本帐期套餐中包含,套餐包含的数据流量共有,套餐内流量剩余,套餐包含的数据流量剩余,手机上网套餐", "", ","), "deft"});
        keywordsMap.put("k_yishiyong", new String[]{"" + isvm(smsBody, "已使用流量,已使用国内上网流量,已经使用流量,本月已使用上网流量,您本月的上网数据流量,日的上网数据流量,本月已使用上网流量,当月已用流量,已产生上网数据流量,已使用流量总和,套餐内已使用,免费流量：已使用,套餐内数据流量已使用,已使用移动数据流量,本月已经使用数据流量,已使用国内手机流量,上月实际使用套餐流量,已经使用无线上网,已使用国内数据,国内流量套餐已使用,流量已达到,已使用的国内流量,已使用移动流量数据,国内上网套餐流量已用,本月使用上网流量,当月套餐内流量已用,本月已使用免费上网,您已使用上网数据流量,本月已使用的流量,套餐外数据流量已使用,本号码本月已经使用,当月已使用数据流量,已产生移动数据,套餐外已使用的流量,目前已使用,手机流量使用,省内流量套餐已使用,您国内流量已使用,本账期移动数据流量已使用,已使用国内2G,流量已使用完毕,共使用流量", "", ","), "deft"});
        keywordsMap.put("k_yishiyong2", new String[]{"" + isvm(smsBody, "您本月移动数据流量已使用,套餐流量已使用的移动数据流量为,本月的移动数据流量已使用,您的上网流量已使用,本月的手机上网流量已使用,赠送流量已使用,您的上网套餐流量已使用,您本月已使用移动数据流量,当月已使用手机上网流量,省内流量已使用,常用流量已用", "", ","), "deft"});
        keywordsMap.put("k_shengyu", new String[]{"" + isvm(smsBody, "免费资源剩余量为,月剩余手机流量,加油包共计剩余,数据流量剩余,剩余流量不足,流量已经用完,剩余流量已不足,剩余流量已经不足,流量已用完,流量已经使用完毕,已经不足,流量已超出,流量费已超出,超出套餐,尚未使用,流量剩余流量,数据流量已不足,剩余流量还有,月剩余GPRS流量,剩余手机上网流量,剩余上网流量已不足,上网流量尚未用完,手机上网流量已不足,数据流量已使用完,剩余流量约,您消耗的流量已超过,剩余流量已用,套餐剩余流量,剩余流量少于,剩余套餐流量不足", "", ","), "deft"});
        keywordsMap.put("k_shengyu1", new String[]{"" + isvm(smsBody, "您的套餐内剩余流量为,剩余个人流量", "", ","), "deft"});
        keywordsMap.put("k_zongliuliang", new String[]{"" + isvm(smsBody, "您本月套餐总流量,移动数据总流量,可用总流量,国内流量总和,总使用量,移动数据流量总计,套餐流量总共,本月流量合计,套餐内流量合计,数据流量合计,省内流量数据流量共有,免费流量数总计,套餐可用流量,省内流量省内GPRS流量共有,国内流量数据流量共有,国内流量国内GPRS流量共有,包月套餐总流量,如下：数据流量共,数据流量共有,移动数据套餐共,当月可用流量共,国内GPRS流量共有,实际使用总流量", "", ","), "deft"});
        keywordsMap.put("k_zengsong", new String[]{"" + isvm(smsBody, "应赠送流量,账期优惠,您本月手机上网优惠使用情况,将为您赠送,已获赠,每月赠送您,及获赠流量,移动现赠送您,本月赠送您,流量红包,特赠送您,连续赠送,已赠送您省内,移动为您赠送,已免费赠送您,赠送手机上网流量,移动赠送您的,月结赠送,您本月获赠,赠送本地通用流量,现赠送您", "", ","), "deft"});
        keywordsMap.put("k_zengsong1", new String[]{"" + isvm(smsBody, "已超出套餐赠送流量,您的每月赠送,其中入网当月赠送", "", ","), "deft"});
        keywordsMap.put("k_shichang", new String[]{"" + isvm(smsBody, "剩余上网时长还有", "", ","), "deft"});
        keywordsMap.put("k_mianfei", new String[]{"" + isvm(smsBody, "免费上网流量,免费移动数据流量,免费手机上网流量,本月可用免费流量,免费优惠将免费延续,免费0G专区流量,套餐包含免费流量,套餐内的免费流量,免费WLAN数据流量", "", ","), "deft"});
        keywordsMap.put("k_tong", new String[]{"" + isvm(smsBody, "通用流量", "", ","), "deft"});
        // This entry has the same single phrase as k_yidong further down, so both always hold the
        // same text. Gates use them independently: k_yiliang1 in "31251710" and "31251711",
        // k_yidong in later gates.
        keywordsMap.put("k_yiliang1", new String[]{"" + isvm(smsBody, "移动数据流量", "", ","), "deft"});
        // This list mixes a full-width comma "，" with the ASCII "," that is also passed as the
        // last argument. They are different characters, so only the ASCII one matches that
        // argument.
        keywordsMap.put("k_special", new String[]{"" + isvm(smsBody, ":总，,余", "", ","), "deft"});
        keywordsMap.put("k_shixi", new String[]{"" + isvm(smsBody, "实际使用总流量", "", ","), "deft"});
        keywordsMap.put("k_xiangqing", new String[]{"" + isvm(smsBody, "手机上网提醒,流量使用情况,上网使用详情,流量详情", "", ","), "deft"});
        keywordsMap.put("k_xianshi", new String[]{"" + isvm(smsBody, "闲时优惠包流量,本月闲时流量,闲时流量套餐,闲时计费流量,闲时流量,本月闲时时段,国内闲时流量（仅限,省内手机闲时流量,G闲时流量,闲时移动数据流量,省内闲时", "", ","), "deft"});
        keywordsMap.put("k_gong", new String[]{"" + isvm(smsBody, "包月流量共,您本账期移动数据流量共,套餐包含的数据流量共有,您本月套餐总共包含", "", ","), "deft"});
        keywordsMap.put("k_yemao", new String[]{"" + isvm(smsBody, "您用的夜猫流量包", "", ","), "deft"});
        keywordsMap.put("k_baohan", new String[]{"" + isvm(smsBody, "套餐中含数据流量", "", ","), "deft"});
        keywordsMap.put("k_yiyong2", new String[]{"" + isvm(smsBody, "套餐已使用,流量已使用,流量己使用", "", ","), "deft"});
        keywordsMap.put("k_bao", new String[]{"" + isvm(smsBody, "包月流量,元包国内,专属叠加包,流量叠加包,订购的流量套餐包,专属流量包共有,1天限时优惠包,省内流量季度包,元套餐促销包,移动数据流量包)共,省内流量红包,流量优惠包", "", ","), "deft"});
        keywordsMap.put("k_yongwan", new String[]{"" + isvm(smsBody, "套餐内剩余流量已用尽,消耗的流量已超过,套餐内剩余流量已经不足,剩余流量已用完,套餐流量已用完,剩余套餐流量不足,您的套餐流量已使用完,您的套餐流量已不足,套餐内省内数据流量已经用完,您的套餐流量即将使用完,本地数据流量已用尽,闲时数据流量已用尽,通用流量已用完,已经超出套餐内流量", "", ","), "deft"});
        keywordsMap.put("k_yongwan1", new String[]{"" + isvm(smsBody, "本月套餐内国内流量己用完,套餐内流量已使用完,您的上网流量套餐已用完,己使用完", "", ","), "deft"});
        keywordsMap.put("k_muqian", new String[]{"" + isvm(smsBody, "您目前所用的上网套餐有", "", ","), "deft"});
        keywordsMap.put("k_gongxiang", new String[]{"" + isvm(smsBody, "包含家庭成员共享流量,所在的共享流量群组", "", ","), "deft"});
        keywordsMap.put("k_tixing", new String[]{"" + isvm(smsBody, "流量提醒,上网实时提醒,移动数据流量查询服务,GPRS流量查询服务,上网定期提醒,手机上网提醒,流量超量提醒,新春上网卡", "", ","), "deft"});
        keywordsMap.put("k_zhangqi", new String[]{"" + isvm(smsBody, "您本账期,您上账期,您本帐期", "", ","), "deft"});
        keywordsMap.put("k_qita", new String[]{"" + isvm(smsBody, "专属叠加包,上网叠加包,手机上网套餐,GPRS套餐,国内手机流量,省内手机流量,上网数据流量为,您使用的移动数据流量,国内上网数据流量,移动数据计费流量,无线上网流量,流量使用情况如下,免费移动数据流量,已产生手机上网,的套餐流量,套餐内省内2G/3G流量,国内移动数据流量累计,GPRS数据流量套餐,国内手机上网流量,元叠加包有,叠加包。,产生移动数据流量,流量使用详情如下,详细如下", "", ","), "deft"});
        keywordsMap.put("k_qita1", new String[]{"" + isvm(smsBody, "本月产生流量已超出套餐赠送流量,产生流量,移动数据流量已达,您已开通的流量情况,移动数据流量资费,已产生套餐外计费流量,套餐外流量", "", ","), "deft"});
        keywordsMap.put("k_one", new String[]{"" + isvm(smsBody, "本月套餐包含的数据流量共有,本月套餐包含的移动数据流量共有,的移动数据流量为,套餐内上网流量共,套餐内含的数据流量共有,本账期移动数据流量,本月套餐中包含的数据流量共有,本月套餐包含的移动数据流量共,的上网数据流量为,套餐包含的数据流量共有,本月移动数据流量已使用", "", ","), "deft"});
        // Phrases can include digits, '.' and '/', as the first one here does. None of these is
        // the "," passed as the last argument.
        keywordsMap.put("k_chaochu", new String[]{"" + isvm(smsBody, "超出部分0.0005元/KB套餐数据流量共有,套餐外上网费用,手机流量已超出,已产生套餐外流量费用,已产生上网流量,上网已产生流量,没有订购数据流量,使用已超过,超出套餐流量将按,已超出套餐流量,使用的上网流量己达,已经超出套餐内流量,已超出套餐赠送流量,费用已达,手机上网流量费,月的套餐外流量,手机流量已达", "", ","), "deft"});
        keywordsMap.put("k_chaochu1", new String[]{"" + isvm(smsBody, "超出部分为,本月产生流量已超出,已经超出套餐内流量,已经不足,超出可选包所包含流量后,本月数据流量费已超出,超出套餐的流量将按,已超出套餐内流量,超出套餐流量按,其中套餐内流量", "", ","), "deft"});
        keywordsMap.put("k_chaochu2", new String[]{"" + isvm(smsBody, "本月使用的超套餐数据流量已达,本月超出套餐外使用的流量已达,本月的套餐外流量使用已超过,已超出套餐内上网流量", "", ","), "deft"});
        // Same single phrase as k_chao further down. "09251047" and "09281532" name this key;
        // "12111408" names k_chao.
        keywordsMap.put("k_chaochu3", new String[]{"" + isvm(smsBody, "超出", "", ","), "deft"});
        keywordsMap.put("k_zhuan1", new String[]{"" + isvm(smsBody, "结转", "", ","), "deft"});
        keywordsMap.put("k_changyong", new String[]{"" + isvm(smsBody, "常用流量", "", ","), "deft"});
        keywordsMap.put("k_gongyou1", new String[]{"" + isvm(smsBody, "流量共有", "", ","), "deft"});
        keywordsMap.put("k_dadao", new String[]{"" + isvm(smsBody, "将达到", "", ","), "deft"});
        // Same single phrase as k_yiyongwan further down, so the two entries hold identical text
        // for any body.
        keywordsMap.put("k_yongwan2", new String[]{"" + isvm(smsBody, "流量已用完", "", ","), "deft"});
        keywordsMap.put("k_liangyu", new String[]{"" + isvm(smsBody, "4G流量余", "", ","), "deft"});
        keywordsMap.put("k_yu1", new String[]{"" + isvm(smsBody, "流量余", "", ","), "deft"});
        keywordsMap.put("k_lianghe", new String[]{"" + isvm(smsBody, "流量总和", "", ","), "deft"});
        keywordsMap.put("k_haiyou", new String[]{"" + isvm(smsBody, "剩余流量还有", "", ","), "deft"});
        keywordsMap.put("k_jiezhuanliu", new String[]{"" + isvm(smsBody, "流量结转,结转流量", "", ","), "deft"});
        keywordsMap.put("k_kaitong", new String[]{"" + isvm(smsBody, "您已开通的流量情况", "", ","), "deft"});
        keywordsMap.put("k_chansheng", new String[]{"" + isvm(smsBody, "本月已产生手机上网流量,本月累积产生了,本月已累积产生了", "", ","), "deft"});
        keywordsMap.put("k_wuxian", new String[]{"" + isvm(smsBody, "套餐内普通无线上网流量共,专用无线上网流量共,随意玩无线上网流量共", "", ","), "deft"});
        keywordsMap.put("k_zonghe", new String[]{"" + isvm(smsBody, "合计共有,移动数据计费流量合计,您本月订购的上网流量共,使用的移动数据流量总和为,已使用的GPRS流量总和为,共计使用移动数据流量,共计使用GPRS流量", "", ","), "deft"});
        keywordsMap.put("k_benyue", new String[]{"" + isvm(smsBody, "您本月套餐内含国内数据流量,当月截至今日,每月包含上网流量,您当月手机流量共,本月手机上网流量,您本月上网套餐,您本月截至,您本月套餐内国内流量,您本月国内2/3/4G流量,您本月无线上网,您本月新入网用户,您本月套餐内国内数据流量,本月累计使用免费流量,您本月使用的上网数据流量有,您本月上网套餐流量,G流量套餐国内,元流量叠加包国内,本月已使用国内手机流量,本月套餐内上网流量共", "", ","), "deft"});
        keywordsMap.put("k_mianfeiyu", new String[]{"" + isvm(smsBody, "免费资源减免省内上网流量还剩余,赠送省内手机上网流量还剩余,免费资源减免省内上网流量剩余,免费WLAN数据流量", "", ","), "deft"});
        keywordsMap.put("k_benyueysy", new String[]{"" + isvm(smsBody, "本月您已使用流量,上网流量套餐使用已超过了", "", ","), "deft"});
        keywordsMap.put("k_dangqian", new String[]{"" + isvm(smsBody, "当前计费月剩余流量,当前月剩余,截止当前已使用,当月省内闲时流量共,当前流量使用量,当前已使用的GPRS流量", "", ","), "deft"});
        keywordsMap.put("k_chengdu", new String[]{"" + isvm(smsBody, "已达到套餐包含流量,已接近套餐赠送流量,手机上网流量已使用完毕,流量已使用完", "", ","), "deft"});
        keywordsMap.put("k_shengnei", new String[]{"" + isvm(smsBody, "省内使用的手机上网流量,省内上网套餐流量已使用,您的省内上网套餐流量,共使用省内上网流量,中包含省内流量为,上网伴侣省内流量,省内流量（超出后,剩余个人流量：省内", "", ","), "deft"});
        keywordsMap.put("k_guonei", new String[]{"" + isvm(smsBody, "您的国内上网套餐流量,其中移动数据流量国内,本月国内套餐流量已使用,国内流量套餐共包含流量,您的国内流量套餐已使用,本月可享受国内数据流量,数据流量套餐包含国内流量,国内数据流量可享受,全网全国流量,国内流量剩余", "", ","), "deft"});
        keywordsMap.put("k_guonei2", new String[]{"" + isvm(smsBody, "已产生移动数据国内计费流量,本月国内移动数据流量已使用,包国内流量,国内移动数据上网流量,移动数据流量套餐国内,套餐包含国内流量", "", ","), "deft"});
        keywordsMap.put("k_guonei3", new String[]{"" + isvm(smsBody, "国内", "", ","), "deft"});
        keywordsMap.put("k_yiju", new String[]{"" + isvm(smsBody, "本月移动数据", "", ","), "deft"});
        keywordsMap.put("k_dangsheng", new String[]{"" + isvm(smsBody, "当前套餐剩余", "", ","), "deft"});
        keywordsMap.put("k_gexiang", new String[]{"" + isvm(smsBody, "各项流量套餐", "", ","), "deft"});
        keywordsMap.put("k_yiyong1", new String[]{"" + isvm(smsBody, "已使用完,已用完", "", ","), "deft"});
        keywordsMap.put("k_xuanze", new String[]{"" + isvm(smsBody, "感谢您选择,正在使用,您定制的", "", ","), "deft"});
        keywordsMap.put("k_diejia", new String[]{"" + isvm(smsBody, "叠加套餐剩余流量不足", "", ","), "deft"});
        keywordsMap.put("k_zhuanshu", new String[]{"" + isvm(smsBody, "因剩余流量可能包含专属流量,专用型流量", "", ","), "deft"});
        keywordsMap.put("k_zhutaocan", new String[]{"" + isvm(smsBody, "您本月主套餐包含数据流量", "", ","), "deft"});
        keywordsMap.put("k_fei", new String[]{"" + isvm(smsBody, "流量费共计", "", ","), "deft"});
        keywordsMap.put("k_liangwei", new String[]{"" + isvm(smsBody, "共含流量为", "", ","), "deft"});
        keywordsMap.put("k_shiduan", new String[]{"" + isvm(smsBody, "全时段流量共", "", ","), "deft"});
        keywordsMap.put("k_dinggou", new String[]{"" + isvm(smsBody, "您订购的流量套餐包,未订购套餐包或加油包前产生", "", ","), "deft"});
        keywordsMap.put("k_cannei", new String[]{"" + isvm(smsBody, "您套餐内上网流量", "", ","), "deft"});
        keywordsMap.put("k_jiayou", new String[]{"" + isvm(smsBody, "元流量加油包,专区定向流量包,自动加油包套餐流量,自动加油包流量已使用,自动加油包已生效,自动加油包已使用,加油包包含,手机冲浪体验包,流量加油包总量为,随意玩流量加油包", "", ","), "deft"});
        keywordsMap.put("k_wai", new String[]{"" + isvm(smsBody, "累计套餐外使用流量", "", ","), "deft"});
        keywordsMap.put("k_youhui", new String[]{"" + isvm(smsBody, "套餐内应优惠流量共", "", ","), "deft"});
        // The key k_yiliang is a separate entry from k_yiliang1. Its one phrase ends in a
        // full-width colon, and only the gate of "12111408" names it.
        keywordsMap.put("k_yiliang", new String[]{"" + isvm(smsBody, "移动流量数据流量：", "", ","), "deft"});
        keywordsMap.put("k_songliuliang", new String[]{"" + isvm(smsBody, "送移动数据流量", "", ","), "deft"});
        keywordsMap.put("k_sjshengyu", new String[]{"" + isvm(smsBody, "当前月剩余手机流量约,当前月剩余GPRS流量约", "", ","), "deft"});
        keywordsMap.put("k_ziyuan", new String[]{"" + isvm(smsBody, "已使用的流量资源情况,本月的移动数据流量资费套餐", "", ","), "deft"});
        keywordsMap.put("k_siG", new String[]{"" + isvm(smsBody, "4G国内,4G省内", "", ","), "deft"});
        keywordsMap.put("k_tiyan", new String[]{"" + isvm(smsBody, "4G体验流量已使用", "", ","), "deft"});
        keywordsMap.put("k_4G", new String[]{"" + isvm(smsBody, "账期4G手机上网流量,免GPRS4G流量,您的4G自动加油包,本月的4G套餐中所含,本月的4G流量可选包,4G流量可选包,4G网络省内流量,您当月省内4G流量共,4G飞享", "", ","), "deft"});
        keywordsMap.put("k_yejian", new String[]{"" + isvm(smsBody, "省内夜间移动数据流量", "", ","), "deft"});
        keywordsMap.put("k_CM", new String[]{"" + isvm(smsBody, "CMNET省内流量", "", ","), "deft"});
        keywordsMap.put("k_dangyue", new String[]{"" + isvm(smsBody, "当月数据流量已使用", "", ","), "deft"});
        keywordsMap.put("k_baoyue", new String[]{"" + isvm(smsBody, "移动包月流量已使用,包月流量已使用", "", ","), "deft"});
        keywordsMap.put("k_tongyong", new String[]{"" + isvm(smsBody, "当月移动数据通用流量已使用,当月国内通用流量共,本月国内通用流量共,上网套餐中的通用流量", "", ","), "deft"});
        keywordsMap.put("k_zifei", new String[]{"" + isvm(smsBody, "全球通资费赠送国内数据流量", "", ","), "deft"});
        keywordsMap.put("k_Twang", new String[]{"" + isvm(smsBody, "省内T网数据流量已使用", "", ","), "deft"});
        keywordsMap.put("k_shangwang", new String[]{"" + isvm(smsBody, "各上网套餐情况如下", "", ","), "deft"});
        keywordsMap.put("k_shengyuliang", new String[]{"" + isvm(smsBody, "剩余流量为", "", ","), "deft"});
        keywordsMap.put("k_ruxia1", new String[]{"" + isvm(smsBody, "各项套餐的准实时消费情况如下,截至目前您各类套餐使用情况如下,套餐及获赠流量,准实时使用情况如下,国内流量情况如下,已使用的资源情况如下,手机上网使用详情如下,您的流量使用情况如下,当前套餐使用情况如下,各项套餐消费情况如下", "", ","), "deft"});
        keywordsMap.put("k_qingkuang", new String[]{"" + isvm(smsBody, "您本月的GPRS流量使用情况如下,本月已使用GPRS数据流量情况,您本月的GPRS流量使用详情如下", "", ","), "deft"});
        keywordsMap.put("k_weishiyong", new String[]{"" + isvm(smsBody, "仍未使用,还尚未使用", "", ","), "deft"});
        keywordsMap.put("k_xiaoyuan", new String[]{"" + isvm(smsBody, "本月可用的WLAN校园接入时长,使用的WLAN校园接入时长已超出,WLAN公众接入,WLAN省内接入", "", ","), "deft"});
        keywordsMap.put("k_quanqiutong", new String[]{"" + isvm(smsBody, "您还使用了全球通上网", "", ","), "deft"});
        keywordsMap.put("k_qunei", new String[]{"" + isvm(smsBody, "属包套餐包含区内流量", "", ","), "deft"});
        keywordsMap.put("k_baohan1", new String[]{"" + isvm(smsBody, "套餐包含", "", ","), "deft"});
        keywordsMap.put("k_shangwang1", new String[]{"" + isvm(smsBody, "上网流量", "", ","), "deft"});
        keywordsMap.put("k_yuetaocan", new String[]{"" + isvm(smsBody, "移动数据流量月套餐", "", ","), "deft"});
        keywordsMap.put("k_sheng", new String[]{"" + isvm(smsBody, "省内,定向", "", ","), "deft"});
        keywordsMap.put("k_jiezhi", new String[]{"" + isvm(smsBody, "截至,截止", "", ","), "deft"});
        // Same single phrase as k_yiliang1 above, so the two always agree for a given body.
        keywordsMap.put("k_yidong", new String[]{"" + isvm(smsBody, "移动数据流量", "", ","), "deft"});
        keywordsMap.put("k_yijng", new String[]{"" + isvm(smsBody, "流量已经", "", ","), "deft"});
        // Same phrase as k_buling in deftMap. The gate of "29301547" reads this keywordsMap copy.
        keywordsMap.put("k_qingling", new String[]{"" + isvm(smsBody, "上月不清零", "", ","), "deft"});
        keywordsMap.put("k_guotong", new String[]{"" + isvm(smsBody, "国内通用", "", ","), "deft"});
        keywordsMap.put("k_buzu", new String[]{"" + isvm(smsBody, "已不足,少于", "", ","), "deft"});
        keywordsMap.put("k_shixiao", new String[]{"" + isvm(smsBody, "已失效", "", ","), "deft"});
        keywordsMap.put("k_guogogn", new String[]{"" + isvm(smsBody, "国内通用流量共", "", ","), "deft"});
        keywordsMap.put("k_sheng1", new String[]{"" + isvm(smsBody, "省内流量", "", ","), "deft"});
        keywordsMap.put("k_quding", new String[]{"" + isvm(smsBody, "专区定向流量", "", ","), "deft"});
        // Shares its key with a deftMap entry built from a different phrase. A gate that passes
        // keywordsMap reads this one.
        keywordsMap.put("k_jiezhuan", new String[]{"" + isvm(smsBody, "国内通用流量上月结转,国内结转流量,结转至本月国内通用流量,上月结转免", "", ","), "deft"});
        keywordsMap.put("k_yiyong", new String[]{"" + isvm(smsBody, "本月已用", "", ","), "deft"});
        keywordsMap.put("k_haoma", new String[]{"" + isvm(smsBody, "号码", "", ","), "deft"});
        keywordsMap.put("k_zongji", new String[]{"" + isvm(smsBody, "总计", "", ","), "deft"});
        keywordsMap.put("k_tongliang", new String[]{"" + isvm(smsBody, "国内通用流量", "", ","), "deft"});
        keywordsMap.put("k_shangyue", new String[]{"" + isvm(smsBody, "上月结余", "", ","), "deft"});
        keywordsMap.put("k_yisheng", new String[]{"" + isvm(smsBody, "当前已生效", "", ","), "deft"});
        keywordsMap.put("k_xiang", new String[]{"" + isvm(smsBody, "定向流量", "", ","), "deft"});
        keywordsMap.put("k_yingshang", new String[]{"" + isvm(smsBody, "已使用上网流量", "", ","), "deft"});
        keywordsMap.put("k_wangcan", new String[]{"" + isvm(smsBody, "上网套餐", "", ","), "deft"});
        keywordsMap.put("k_youhui1", new String[]{"" + isvm(smsBody, "已优惠", "", ","), "deft"});
        keywordsMap.put("k_chao", new String[]{"" + isvm(smsBody, "超出", "", ","), "deft"});
        keywordsMap.put("k_keyong", new String[]{"" + isvm(smsBody, "剩余可用", "", ","), "deft"});
        keywordsMap.put("k_yu", new String[]{"" + isvm(smsBody, "流量剩余", "", ","), "deft"});
        keywordsMap.put("k_shiyong", new String[]{"" + isvm(smsBody, "使用情况", "", ","), "deft"});
        keywordsMap.put("k_benyue1", new String[]{"" + isvm(smsBody, "本月使用,您使用的是", "", ","), "deft"});
        keywordsMap.put("k_hanliuliang", new String[]{"" + isvm(smsBody, "包含流量", "", ","), "deft"});
        keywordsMap.put("k_baoshi", new String[]{"" + isvm(smsBody, "包时段流量,本地流量", "", ","), "deft"});
        keywordsMap.put("k_daoda", new String[]{"" + isvm(smsBody, "已到达", "", ","), "deft"});
        keywordsMap.put("k_hanliul", new String[]{"" + isvm(smsBody, "套餐包含流量", "", ","), "deft"});
        keywordsMap.put("k_shengwlan", new String[]{"" + isvm(smsBody, "剩余WLAN", "", ","), "deft"});
        keywordsMap.put("k_tong1", new String[]{"" + isvm(smsBody, "省内通用流量", "", ","), "deft"});
        keywordsMap.put("k_liangogng", new String[]{"" + isvm(smsBody, "移动数据流量共", "", ","), "deft"});
        keywordsMap.put("k_xianliang", new String[]{"" + isvm(smsBody, "闲时流量", "", ","), "deft"});
        keywordsMap.put("k_chao1", new String[]{"" + isvm(smsBody, "超出流量", "", ","), "deft"});
        keywordsMap.put("k_yejian1", new String[]{"" + isvm(smsBody, "夜间流量", "", ","), "deft"});
        keywordsMap.put("k_shengliang", new String[]{"" + isvm(smsBody, "省内移动数据流量", "", ","), "deft"});
        keywordsMap.put("k_xing", new String[]{"" + isvm(smsBody, "流量提醒", "", ","), "deft"});
        keywordsMap.put("k_zhunyong", new String[]{"" + isvm(smsBody, "准实时使用", "", ","), "deft"});
        keywordsMap.put("k_xiaofei1", new String[]{"" + isvm(smsBody, "实时消费情况", "", ","), "deft"});
        keywordsMap.put("k_4Gng", new String[]{"" + isvm(smsBody, "4G流量", "", ","), "deft"});
        keywordsMap.put("k_zun", new String[]{"" + isvm(smsBody, "尊敬的", "", ","), "deft"});
        keywordsMap.put("k_youxiaoqi", new String[]{"" + isvm(smsBody, "有效期", "", ","), "deft"});
        keywordsMap.put("k_shuju", new String[]{"" + isvm(smsBody, "数据流量", "", ","), "deft"});
        keywordsMap.put("k_yiyongwan", new String[]{"" + isvm(smsBody, "流量已用完", "", ","), "deft"});
        keywordsMap.put("k_yubu", new String[]{"" + isvm(smsBody, "剩余不足", "", ","), "deft"});
        keywordsMap.put("k_leiji", new String[]{"" + isvm(smsBody, "累积流量", "", ","), "deft"});
        keywordsMap.put("k_suiyi", new String[]{"" + isvm(smsBody, "随意玩", "", ","), "deft"});
        keywordsMap.put("k_yuejie", new String[]{"" + isvm(smsBody, "上月结转,上期结转", "", ",")});
        keywordsMap.put("k_shuju1", new String[]{"" + isvm(smsBody, "移动数据流量已使用,已使用移动数据流量", "", ","), "deft"});
        keywordsMap.put("k_qunei1", new String[]{"" + isvm(smsBody, "区内流量", "", ","), "deft"});
        keywordsMap.put("k_taoyu", new String[]{"" + isvm(smsBody, "套餐内流量剩余,余量提醒", "", ","), "deft"});
        keywordsMap.put("k_jiayou1", new String[]{"" + isvm(smsBody, "加油包", "", ","), "deft"});
        keywordsMap.put("k_bendi", new String[]{"" + isvm(smsBody, "本地使用的流量", "", ","), "deft"});
        keywordsMap.put("k_weizhun", new String[]{"" + isvm(smsBody, "以月结账单为准", "", ","), "deft"});
        keywordsMap.put("k_zhiding", new String[]{"" + isvm(smsBody, "指定时段", "", ","), "deft"});
        keywordsMap.put("k_geren", new String[]{"" + isvm(smsBody, "个人流量", "", ","), "deft"});
        keywordsMap.put("k_shengG", new String[]{"" + isvm(smsBody, "剩余GPRS", "", ","), "deft"});
        keywordsMap.put("k_4Gwang", new String[]{"" + isvm(smsBody, "4G网", "", ","), "deft"});
        // This returns only on the exact text "false", like the deftMap gate. Unlike that gate,
        // this path writes "@CORP_NAME" before returning null.
        String[] keywords = keywordsMap.get("deft");
        if (keywords != null && "false".equals(keywords[0])) {
            // Written even though no template ran. The final fall-through writes the same pair, so
            // a caller sees the same entry whether the keyword gate rejected the body or every
            // template failed.
            resultMap.put("@CORP_NAME", "中国移动");
            return null;
        }
        // This check runs only after both phrase gates pass. Its scene id is the same literal
        // passed to every template call below, and the two must stay in step.
        if (ParseUtilCommon.sameSceneBreak(smsMap, "02003002")) {
            // This path writes only this marker. "@CORP_NAME" is not written, unlike the other
            // null returns that follow the deftMap gate.
            resultMap.put("~sameSceneBreak", "true");
            return null;
        }
        // Each block below overwrites this. Only a non-null value ends the method early; a null
        // moves on to the next block.
        Map<String, Object> parseResult = null;


        // Templates are tried in order; the first one that yields a result is returned.
        String[] operatorname = {"op_netflow_opname", "中国移动"};
        // A gate is one comma-joined string of keywordsMap keys. This gate has three keys and
        // comes before the single-key k_yishiyong gate of "19221720". A body that passes both is
        // therefore tried against this template first.
        if (ivm(keywordsMap, "k_qunei1,k_tongliang,k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_r_domestic",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_f_r_businessdistrict",
                    "op_netflow_overfed",
                    "op_netflow_total_discount",
                    "op_netflow_netflow_carryover",
                    "op_netflow_netflow_carryover_rest",
                    "op_netflow_useddegree",
                    "op_netflow_detail"
            };
            // These three arrays are null in this block and in every other template call in this
            // method.
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            // Every call here uses the same argument order: body, attribute list, scene id,
            // template id, una, resultMap, the "op_netflow_" prefix, attrMap or null, smsMap, "*",
            // the same title string, three null arrays and the shared operatorname array.
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "27291459", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            // Returning here skips every later template, including the two unconditional ones near
            // the end.
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The single-key k_yishiyong gate comes back four times further down: "07241232",
        // "07071158", "10271528" and "10271541". Each of those runs only if this template returned
        // null.
        if (ivm(keywordsMap, "k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_p_r_giftdirectional"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "19221720", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First of two blocks with the k_yiliang1 gate.
        if (ivm(keywordsMap, "k_yiliang1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_p_r_domestic"
                    , "op_netflow_f_r_idleprovincial"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "31251710", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "31251710" just above, which is tried first; this one runs only if that
        // returned null. The lists differ in two ways: the domestic entry is starred here, and
        // there is no idle-provincial entry.
        if (ivm(keywordsMap, "k_yiliang1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
                    "op_netflow_p_remain", "*op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "31251711", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same two keys appear again, in the other order, in the gate of "09281744" near the
        // end. When both gates pass, this template is tried first.
        if (ivm(keywordsMap, "k_yishiyong,k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_last_usednetflow",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_f_r_4g",
                    "*op_netflow_f_r_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12301548", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The pair k_tixing and k_taocan is named again by "09251042", "09251027", "07251526",
        // "09242247", "09242252" and "10131545", in either order. For a body that passes, they are
        // tried in that sequence.
        if (ivm(keywordsMap, "k_tixing,k_taocan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain"
                    , "*op_netflow_useddegree",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "13281558", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_chaochu,k_taocan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename", "op_netflow_overfed",
                    "op_netflow_p_o_charge"
                    , "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_used", "op_netflow_p_remain"
                    , "*op_netflow_detail"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311105", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The keys here are a subset of the gate of "07281858" further down. A body passing both
        // tries this list first.
        if (ivm(keywordsMap, "k_taocan,k_xiangqing,k_gongyou")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_used", "op_netflow_p_remain"
                    , "*op_netflow_f_r_idleprovincial"
                    , "op_netflow_detail", "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10131219", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair, k_gongyou and k_shengyu, gates "08051456", "08051504" and "04041516"
        // later. Those are tried in that order, each only after this one returned null.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount"
                    , "op_netflow_p_remain"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07071104", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same key reappears with k_tixing in "10311201" directly after this block, so a body
        // passing both tries this shorter gate first.
        if (ivm(keywordsMap, "k_zonghe")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used",
                    "*op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311443", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The option and option-name pair repeats five times. The array goes to the call exactly
        // as written, so the number of repeats is part of what this template receives.
        if (ivm(keywordsMap, "k_zongliuliang,k_dangqian")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_p_used",
                    "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311408", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate is a superset of the gate just above. It runs only if "10311443" returned null
        // or its gate did not pass.
        if (ivm(keywordsMap, "k_zonghe,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount"
                    , "op_netflow_useddegree"
                    , "op_netflow_p_remain"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311201", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds a deftMap key to the keyword pair of "07071224" and is placed ahead of
        // it. A body passing both gates tries this list before that one.
        if (ivm(keywordsMap, "k_gongyou,k_yishiyong") && ivm(deftMap, "k_fenzhong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used",
                    "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07071205", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same keyword pair as "07071205". It is tried after that template whenever both gates
        // pass. Starred and bare option entries are interleaved, and the array keeps them in this
        // order.
        if (ivm(keywordsMap, "k_gongyou,k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_u_cumulative", "op_netflow_p_o_charge"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07071224", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The gate adds k_shengyu to the single k_3G key of the later blocks "09242255",
        // "07091006", "04021739", "05211108" and "07090936". This template is tried before all of
        // them.
        if (ivm(keywordsMap, "k_3G,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_provincial", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_r_provincial"
                    , "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07101338", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_zhangqi,k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_p_used"
                    , "op_netflow_p_remain"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07071134", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The trailing comma after the last name adds no element; this list has five entries. The
        // single k_wlan gate comes back for "09281521" near the end.
        if (ivm(keywordsMap, "k_wlan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_totalwlan", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_wlanremain",
                    "op_netflow_overfed",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06121744", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The gate of "05061350" just below adds k_bao to these two keys. A body passing both
        // tries this template first.
        if (ivm(keywordsMap, "k_zhangqi,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "*op_netflow_total_discount",
                    "op_netflow_p_used",
                    "*op_netflow_f_u_3gdomestic",
                    "op_netflow_p_remain", "op_netflow_ad_content_arr"};

            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05101706", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The keys are a superset of those of "05101706", and this block follows it. For a body
        // passing both, it runs only if that template returned null.
        if (ivm(keywordsMap, "k_zhangqi,k_tixing,k_bao")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_f_u_3g",
                    "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05061350", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate mixes three keywordsMap keys with one deftMap key. ivm is called once per map,
        // and both calls must pass.
        if (ivm(keywordsMap, "k_gongyou1,k_taocan,k_tixing") && ivm(deftMap, "k_guonei1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_remain"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251707", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_gong,k_zhangqi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time", "op_netflow_total_discount"
                    , "op_netflow_p_used", "*op_netflow_p_remain"
                    , "*op_netflow_warning"
                    , "*op_netflow_p_o_charge"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05061225", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate here that needs k_haoma. The list starts with the phone number entry.
        if (ivm(keywordsMap, "k_gongyou,k_tixing,k_haoma")) {
            String[] netFlowAttrs = new String[]{"op_netflow_phonenum", "op_netflow_phonenetflowname", "op_netflow_f_4g"
                    , "op_netflow_date", "op_netflow_time"
                    , "op_netflow_f_r_4g"
                    , "op_netflow_overfed"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12311506", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First of three blocks gated on the same three keywordsMap keys.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu,k_tixing")) {
            String[] netFlowAttrs = new String[]{"*op_netflow_packagename"
                    , "op_netflow_total_discount"
                    , "op_netflow_date", "op_netflow_time"
                    , "*op_netflow_p_remain",
                    "*op_netflow_overfed",
                    "op_netflow_option_arr", "op_netflow_optionname_arr",
                    "*op_netflow_option_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05101512", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "05101512", which is tried first; this one runs only if that returned null.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_remain", "op_netflow_optionname_arr", "op_netflow_option_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05101717", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This block adds a deftMap key to the gate shared by "05101512" and "05101717", but it
        // sits after both. For bodies passing all three gates, it runs only if both of those
        // returned null.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu,k_tixing") && ivm(deftMap, "k_chaoliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time", "*op_netflow_p_used"
                    , "*op_netflow_warning",
                    "*op_netflow_useddegree",
                    "*op_netflow_p_remain",
                    "*op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05052026", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate is the gate of "10131219" plus k_shengyu. It comes after that block, so a body
        // passing both tries "10131219" first.
        if (ivm(keywordsMap, "k_taocan,k_xiangqing,k_gongyou,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_u_phonenetflow"
                    , "op_netflow_r_phonenetflow"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07281858", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Here one bare option entry is followed by four starred ones, and one bare name entry by
        // four starred ones; the array keeps this order.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu,k_zun")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_domestic", "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_r_domestic"
                    , "op_netflow_option_arr"
                    , "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04011818", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only list in this method whose data entry is just the remaining-refuel one.
        if (ivm(keywordsMap, "k_shengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_f_r_refuel",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05061352", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First of seven blocks gated on k_sjshengyu and k_xuanze. The others are "04151553",
        // "04151622", "04151628", "04151631", "04151636" and "05221542", tried in that order.
        if (ivm(keywordsMap, "k_sjshengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "*op_netflow_f_3g",
                    "op_netflow_f_r_3g",
                    "*op_netflow_f_idleprovincial",
                    "op_netflow_f_r_idleprovincial",
                    "*op_netflow_r_phonenetflow",
                    "op_netflow_f_r_superposition",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151740", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_one")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_remain"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051458", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Names the same two keys as "13281558", which comes earlier and is tried first.
        if (ivm(keywordsMap, "k_taocan,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename",
                    "op_netflow_warning"
                    , "op_netflow_overfed"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251042", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair gates "05261639" further down, which runs only if this returned null.
        if (ivm(keywordsMap, "k_shengyu,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_r_domestic"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06101019", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First of the single-key k_3G gates. Later ones are "07091006", "04021739", "05211108"
        // and "07090936", tried in that order.
        if (ivm(keywordsMap, "k_3G")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_domestic",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_r_domestic"
                    , "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242255", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "06101019" above; reached only if that template returned null.
        if (ivm(keywordsMap, "k_shengyu,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_phonenetflowname",
                    "op_netflow_p_remain",
                    "*op_netflow_overfed",
                    "*op_netflow_option_arr", "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05261639", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "09251042" above; this list adds used and remaining entries.
        if (ivm(keywordsMap, "k_taocan,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251027", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair gates "08051454" and "05151023" later, in that order.
        if (ivm(keywordsMap, "k_taocan,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename", "op_netflow_p_remain",
                    "op_netflow_overfed"
                    , "*op_netflow_overfed_other",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05150947", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This exact gate, two keywordsMap keys plus deftMap k_caixin, is repeated by "09252036"
        // much further down. That one runs only if this one returned null.
        if (ivm(keywordsMap, "k_gongyou,k_tixing") && ivm(deftMap, "k_caixin")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename",
                    "*op_netflow_overfed",
                    "op_netflow_total_discount"
                    , "op_netflow_date", "op_netflow_time", "op_netflow_p_remain"
                    , "op_netflow_useddegree"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07291514", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The three option and three option-name entries are all starred.
        if (ivm(keywordsMap, "k_zengsong,k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_remain",
                    "op_netflow_overfed", "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05151125", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_zengsong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_total_discount",
                    "op_netflow_phonenetflow"
                    , "op_netflow_r_phonenetflow"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09241524", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same two keys appear in the other order in "05221157" further down, which is tried
        // after this one.
        if (ivm(keywordsMap, "k_taocan,k_mianfei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain"
                    , "*op_netflow_f_r_4g"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242221", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate in this method that needs k_jiayou.
        if (ivm(keywordsMap, "k_shengyu,k_jiayou")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05151224", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_shengyu1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename", "op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05261630", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate here that needs k_muqian. Its list is the only one that asks for the
        // carryover-used entry.
        if (ivm(keywordsMap, "k_taocan,k_muqian")) {
            String[] netFlowAttrs = new String[]{"op_netflow_netflow_carryover_used",
                    "op_netflow_netflow_carryover_rest",
                    "op_netflow_p_u_local", "op_netflow_p_r_local"
                    , "op_netflow_giftprovincial"
                    , "op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242213", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The key k_chaochu3 has the same phrase as k_chao. This gate names the former.
        if (ivm(keywordsMap, "k_taocan,k_chaochu3")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_p_o_charge",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251047", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_3G gate, tried after "09242255".
        if (ivm(keywordsMap, "k_3G")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_f_r_4g",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_f_r_idleprovincial",
                    "*op_netflow_f_r_3gprovincial",
                    "*op_netflow_f_r_3gdomestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07091006", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds deftMap k_jiayoubao to three keywordsMap keys. The same deftMap key also
        // appears in the gate of "05261152".
        if (ivm(keywordsMap, "k_taocan,k_tixing,k_leiji") && ivm(deftMap, "k_jiayoubao")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242215", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same gate comes back for "08051455", which runs only if this returned null.
        if (ivm(keywordsMap, "k_bao,k_qita")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename", "op_netflow_date",
                    "op_netflow_p_used",
                    "op_netflow_option_arr"
                    , "op_netflow_optionname_arr",
                    "op_netflow_option_arr"
                    , "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07251523", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // A third block on the k_taocan and k_tixing pair, after "09251042" and "09251027".
        if (ivm(keywordsMap, "k_taocan,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07251526", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Single-key k_taocan gate. "07241147" below has the same gate and is tried after this
        // one.
        if (ivm(keywordsMap, "k_taocan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount"
                    , "*op_netflow_phonenetflow"
                    , "*op_netflow_f_superposition"
                    , "op_netflow_p_used"
                    , "op_netflow_p_remain"
                    , "*op_netflow_f_idleprovincial"
                    , "op_netflow_f_u_idleprovincial"
                    , "op_netflow_f_r_idleprovincial"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07251535", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The single k_mianfei gate comes back for "05221358", "06091744", "10311220" and
        // "10131539", in that order.
        if (ivm(keywordsMap, "k_mianfei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_p_used",
                    "op_netflow_packagename",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07251614", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair was named earlier by "10311105", which is tried first. Here date and time
        // are starred.
        if (ivm(keywordsMap, "k_taocan,k_chaochu")) {
            String[] netFlowAttrs = new String[]{"*op_netflow_date",
                    "*op_netflow_time",
                    "op_netflow_useddegree",
                    "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "*op_netflow_option_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07242007", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_haiyou")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07241218", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename",
                    "op_netflow_total_discount"
                    , "op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_used"
                    , "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07241232", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "07251535" above.
        if (ivm(keywordsMap, "k_taocan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07241147", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The single k_shengyu gate comes back for "06101423" and "10131556".
        if (ivm(keywordsMap, "k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07241341", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate that needs k_guonei2.
        if (ivm(keywordsMap, "k_GPRS,k_tixing,k_guonei2")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_packagename",
                    "op_netflow_p_domestic",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051445", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This list is the only one that starts with a starred phone number entry followed by the
        // provincial-remaining entry.
        if (ivm(keywordsMap, "k_shengyu,k_mianfeiyu")) {
            String[] netFlowAttrs = new String[]{
                    "*op_netflow_phonenum",
                    "op_netflow_date",
                    "op_netflow_p_r_provincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311551", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The single k_zongliuliang gate is used five times: here, "07281556", "08051502",
        // "09251857" and "09281020", tried in that order.
        if (ivm(keywordsMap, "k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_u_cumulative",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051448", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "08051448" just above; reached only if that returned null.
        if (ivm(keywordsMap, "k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_total_discount",
                    "op_netflow_total_other",
                    "op_netflow_p_used",
                    "op_netflow_p_u_other",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07281556", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The longest unstarred list in this method: fourteen names, all passed together.
        if (ivm(keywordsMap, "k_taocan,k_yishiyong,k_zengsong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_u_cumulative",
                    "op_netflow_p_remain",
                    "op_netflow_f_overflow",
                    "op_netflow_phonenetflowname",
                    "op_netflow_phonenetflow",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_f_idleprovincial",
                    "op_netflow_f_u_idleprovincial",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07281557", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_yishiyong,k_qita")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_packagename",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07291515", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This is the first block to pass attrMap instead of null. Its key,
        // op_netflow_packagename, is also in the list above. The single k_gongyou gate comes back
        // for "09252026" and "10271516".
        if (ivm(keywordsMap, "k_gongyou")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_packagename",
                    "*op_netflow_overfed",
                    "op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            Map<String, String> attrMap = new HashMap<>();
            attrMap.put("op_netflow_packagename", "条");
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051452", una, resultMap, "op_netflow_",
                    attrMap, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "05150947" above.
        if (ivm(keywordsMap, "k_taocan,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_option_arr"
                    , "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051454", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "07251523". Here the starred overfed entry appears both before and after
        // the option entries.
        if (ivm(keywordsMap, "k_bao,k_qita")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_p_domestic",
                    "op_netflow_useddegree",
                    "*op_netflow_overfed",
                    "op_netflow_option_arr"
                    , "op_netflow_option_arr"
                    , "op_netflow_option_arr"
                    , "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051455", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "07071104", tried after it.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename",
                    "op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051456", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair gates "05151028" later. "09281028" adds k_tixing and comes after both.
        if (ivm(keywordsMap, "k_taocan,k_chaochu1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_f_superposition",
                    "op_netflow_useddegree",
                    "op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051457", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First of three single-key k_zengsong gates, with "08051500" and "08051503" after it.
        if (ivm(keywordsMap, "k_zengsong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051459", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "08051459" just above.
        if (ivm(keywordsMap, "k_zengsong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_overfed",
                    "op_netflow_option_arr", "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051500", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third k_zongliuliang-only gate.
        if (ivm(keywordsMap, "k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_domestic",
                    "op_netflow_option_arr", "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051502", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third k_zengsong-only gate.
        if (ivm(keywordsMap, "k_zengsong")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_p_remain",
                    "op_netflow_phonenetflow",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "*op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051503", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "07071104" and "08051456", tried after both.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_overfed",
                    "op_netflow_option_arr", "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051504", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The k_jiezhi key also gates "09251017", paired there with k_qita.
        if (ivm(keywordsMap, "k_yishiyong,k_jiezhi")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_phonenum",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08061035", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // attrMap gives op_netflow_packagename a fixed text for this template. The key matches an
        // entry in the list above.
        if (ivm(keywordsMap, "k_GPRS,k_tixing,k_benyue1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename",
                    "op_netflow_p_provincial",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"};
            Map<String, String> attrMap = new HashMap<>();
            attrMap.put("op_netflow_packagename", "移动数据套餐流量叠加包");
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05052010", una, resultMap, "op_netflow_",
                    attrMap, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same gate comes back for "05101513" right after this, and again for "09231054".
        if (ivm(keywordsMap, "k_yishiyong,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_p_used",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05052027", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "05052027" above.
        if (ivm(keywordsMap, "k_yishiyong,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time"
                    , "op_netflow_p_used", "op_netflow_p_remain"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05101513", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate needs four keywordsMap keys and two deftMap keys. deftMap k_benzhang holds the
        // same text as k_zhangqi2.
        if (ivm(keywordsMap, "k_xing,k_yishiyong,k_tixing,k_weizhun") && ivm(deftMap, "k_ding,k_benzhang")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "*op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "*op_netflow_total_other",
                    "*op_netflow_p_r_other",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05061149", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair, in the other order, gates "05151037" later.
        if (ivm(keywordsMap, "k_qita,k_shengyu")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_overfed",
                    "op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04161535", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third single-key k_3G gate.
        if (ivm(keywordsMap, "k_3G")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_p_domestic",
                    "op_netflow_p_provincial",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_r_domestic",
                    "op_netflow_p_r_provincial"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04021739", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair gates "05150939" and "06101434" later, tried in that order.
        if (ivm(keywordsMap, "k_taocan,k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_remain",
                    "op_netflow_r_phonenetflow",
                    "*op_netflow_p_r_other",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05201500", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // attrMap gives op_netflow_detail the value "条|分钟", and "01040957" passes the same value
        // for the same key. The key matches an entry in the list above.
        if (ivm(keywordsMap, "k_taocan,k_zhuanshu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_o_charge",
                    "op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            Map<String, String> attrMap = new HashMap<>();
            attrMap.put("op_netflow_detail", "条|分钟");
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "14021033", una, resultMap, "op_netflow_",
                    attrMap, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // deftMap k_ruxia is also required by the gate of "06241748".
        if (ivm(keywordsMap, "k_yishiyong") && ivm(deftMap, "k_ruxia")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_p_u_provincial",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_p_r_other",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04041035", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Fourth block on the k_gongyou and k_shengyu pair.
        if (ivm(keywordsMap, "k_gongyou,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_domestic",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04041516", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that needs k_zengsong1.
        if (ivm(keywordsMap, "k_chaochu1,k_zengsong1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_o_charge",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311512", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds k_xianshi to the pair used by "04151740" and comes after it.
        if (ivm(keywordsMap, "k_sjshengyu,k_xianshi,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_f_r_3g",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_p_remain",
                    "*op_netflow_r_phonenetflow",
                    "*op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151407", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third block on the k_sjshengyu and k_xuanze pair.
        if (ivm(keywordsMap, "k_sjshengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_f_r_night",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151553", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "04151553" just above.
        if (ivm(keywordsMap, "k_sjshengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_f_r_networkcard",
                    "op_netflow_packagename",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151622", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same two keys as the sjshengyu blocks, but with k_shengyu in place of k_xuanze.
        if (ivm(keywordsMap, "k_shengyu,k_sjshengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_giftnetflow",
                    "op_netflow_p_r_giftnetflow",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151626", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // attrMap value here is a single full-width semicolon "；" for op_netflow_packagename,
        // which is in the list above.
        if (ivm(keywordsMap, "k_sjshengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_f_r_night",
                    "op_netflow_packagename",
                    "op_netflow_p_remain",
                    "*op_netflow_p_r_provincial",
                    "op_netflow_ad_content_arr"};
            Map<String, String> attrMap = new HashMap<>();
            attrMap.put("op_netflow_packagename", "；");
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151628", una, resultMap, "op_netflow_",
                    attrMap, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "04151628" above.
        if (ivm(keywordsMap, "k_sjshengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_f_r_3g",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151631", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Bare and starred option pairs alternate in this order, and the array is passed exactly
        // so.
        if (ivm(keywordsMap, "k_gongyou,k_tixing") && ivm(deftMap, "k_ruxia")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "*op_netflow_p_remain",
                    "*op_netflow_p_o_charge",
                    "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06241748", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The gate of "10310935" just below drops k_taocan from these keys. A body passing both
        // tries this one first.
        if (ivm(keywordsMap, "k_one,k_tixing,k_taocan")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10310944", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The keys are a subset of those of "10310944", and this block comes after it.
        if (ivm(keywordsMap, "k_one,k_tixing")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10310935", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_gongyou,k_tixing,k_tongyong")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "*op_netflow_p_remain",
                    "*op_netflow_useddegree",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06241938", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Sixth block on the k_sjshengyu and k_xuanze pair.
        if (ivm(keywordsMap, "k_sjshengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date", "op_netflow_time",
                    "op_netflow_phonenetflowname",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "04151636", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "05201500". This list carries no ad content entry.
        if (ivm(keywordsMap, "k_taocan,k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05150939", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "05150939" just above.
        if (ivm(keywordsMap, "k_taocan,k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06101434", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third block on the k_taocan and k_shengyu pair. The trailing comma after the last name
        // adds no element.
        if (ivm(keywordsMap, "k_taocan,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_p_remain",
                    "*op_netflow_overfed",
                    "op_netflow_option_arr", "*op_netflow_option_arr",
                    "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr", "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr",};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05151023", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "08051457".
        if (ivm(keywordsMap, "k_taocan,k_chaochu1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_packagename",
                    "op_netflow_warning",
                    "op_netflow_overfed",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05151028", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "04161535".
        if (ivm(keywordsMap, "k_qita,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "*op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05151037", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First of four single-key k_GPRS gates, followed by "09242205", "09251453" and
        // "09252211".
        if (ivm(keywordsMap, "k_GPRS")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "*op_netflow_f_r_superposition",
                    "*op_netflow_r_phonenetflow"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05151456", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Fourth single-key k_3G gate.
        if (ivm(keywordsMap, "k_3G")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_r_domestic",
                    "op_netflow_p_u_provincial",
                    "op_netflow_p_r_provincial",
                    "op_netflow_f_u_idleprovincial",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05211108", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds k_zhangqi to k_3G. It comes after four k_3G-only gates, so a body passing
        // both kinds reaches it only if all four returned null.
        if (ivm(keywordsMap, "k_3G,k_zhangqi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_used",
                    "op_netflow_f_u_3gdomestic",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05211223", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate that needs k_baohan1.
        if (ivm(keywordsMap, "k_gongyou,k_tixing,k_baohan1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date", "op_netflow_time",
                    "op_netflow_p_remain"
                    , "*op_netflow_option_arr", "*op_netflow_option_arr", "*op_netflow_option_arr"
                    , "*op_netflow_option_arr", "*op_netflow_option_arr", "op_netflow_optionname_arr"
                    , "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr", "*op_netflow_optionname_arr"
                    , "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05211229", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate that needs k_chengdu.
        if (ivm(keywordsMap, "k_tixing,k_chengdu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_useddegree",
                    "op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221030", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair appears in the other order in "09241626" further down.
        if (ivm(keywordsMap, "k_tixing,k_shengnei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_r_provincial",
                    "op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221046", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate and the one for "05221075" below share k_tixing and k_qita. Each adds a
        // different third key.
        if (ivm(keywordsMap, "k_tixing,k_qita,k_yidong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_phonenetflow",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_p_provincial",
                    "op_netflow_p_u_provincial",
                    "op_netflow_p_r_provincial",
                    "op_netflow_f_night",
                    "op_netflow_f_u_night",
                    "op_netflow_f_r_night",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221055", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_tixing,k_qita,k_hanliuliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_phonenetflow",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221075", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair gates "06101022" and "06161734" later.
        if (ivm(keywordsMap, "k_qita,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221133", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This list carries no ad content entry.
        if (ivm(keywordsMap, "k_taocan,k_tixing,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_p_o_charge",
                    "*op_netflow_overfed",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_option_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221147", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same two keys as "09242221", in the other order.
        if (ivm(keywordsMap, "k_mianfei,k_taocan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221157", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate that needs k_qita1. Date and time are starred here.
        if (ivm(keywordsMap, "k_qita1,k_tixing")) {
            String[] netFlowAttrs = new String[]{"*op_netflow_date",
                    "*op_netflow_time",
                    "op_netflow_p_o_charge",
                    "*op_netflow_overfed",
                    "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_option_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221207", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_mianfei gate.
        if (ivm(keywordsMap, "k_mianfei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_option_arr", "op_netflow_option_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_optionname_arr", "op_netflow_optionname_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221358", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds deftMap k_guonei1 to the pair of "05052027" and "05101513", and it sits
        // after both.
        if (ivm(keywordsMap, "k_yishiyong,k_tixing") && ivm(deftMap, "k_guonei1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "*op_netflow_useddegree",
                    "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221422", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Seventh block on the k_sjshengyu and k_xuanze pair.
        if (ivm(keywordsMap, "k_sjshengyu,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_packagename",
                    "op_netflow_p_remain",
                    "*op_netflow_f_r_superposition",
                    "*op_netflow_p_r_giftnetflow",
                    "*op_netflow_p_provincial",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_r_phonenetflow",
                    "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05221542", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First single-key k_zhangqi gate, followed by "12231050" and "12251004".
        if (ivm(keywordsMap, "k_zhangqi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "*op_netflow_p_o_charge",
                    "*op_netflow_total_discount",
                    "*op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "14091033", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds k_guonei to k_zhangqi and comes after the k_zhangqi-only gate of
        // "14091033". Its attrMap value for op_netflow_detail is the same as the one "14021033"
        // uses.
        if (ivm(keywordsMap, "k_zhangqi,k_guonei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_domestic",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            Map<String, String> attrMap = new HashMap<>();
            attrMap.put("op_netflow_detail", "条|分钟");
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "01040957", una, resultMap, "op_netflow_",
                    attrMap, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The key k_yiliang here is a separate entry from k_yiliang1, and k_chao is a separate
        // entry from k_chaochu3, though k_chao and k_chaochu3 share one phrase.
        if (ivm(keywordsMap, "k_yiliang,k_one,k_chao")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_o_charge",
                    "op_netflow_p_giftnetflow",
                    "op_netflow_p_u_giftnetflow",
                    "op_netflow_p_r_giftnetflow",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12111408", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // k_qingling is the keywordsMap copy of the phrase that deftMap stores under k_buling.
        // This list carries no ad content entry.
        if (ivm(keywordsMap, "k_yidong,k_one,k_qingling")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_giftnetflow",
                    "op_netflow_p_u_giftnetflow",
                    "op_netflow_p_r_giftnetflow",
                    "op_netflow_netflow_carryover_domestic",
                    "op_netflow_netflow_carryover_domestic_used",
                    "op_netflow_netflow_carryover_domestic_rest"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "29301547", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate needs three keywordsMap keys and deftMap k_guonei1.
        if (ivm(keywordsMap, "k_shengliang,k_zhangqi,k_yishiyong") && ivm(deftMap, "k_guonei1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_o_charge",
                    "op_netflow_overfed",
                    "op_netflow_giftprovincial",
                    "op_netflow_r_giftprovincial",
                    "op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "26241130", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_shuju1,k_one")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "*op_netflow_p_o_charge",
                    "op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12111409", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This list carries no ad content entry.
        if (ivm(keywordsMap, "k_zongliuliang,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_u_cumulative",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_o_charge"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05261118", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This list carries no ad content entry.
        if (ivm(keywordsMap, "k_tixing,k_xianshi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_f_idleprovincial",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_f_r_idleprovincial"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05261128", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The largest keyword gate in this method, four keys, plus deftMap k_jiayoubao.
        if (ivm(keywordsMap, "k_haiyou,k_gongyou,k_tixing,k_yidong") && ivm(deftMap, "k_jiayoubao")) {
            String[] netFlowAttrs = new String[]{"*op_netflow_phonenum",
                    "op_netflow_packagename",
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "*op_netflow_overfed",
                    "op_netflow_optionname_arr",
                    "op_netflow_option_arr",
                    "op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "05261152", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_zhutaocan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06131619", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third single-key k_mianfei gate. Here each option name precedes its option, the reverse
        // of some other lists.
        if (ivm(keywordsMap, "k_mianfei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06091744", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The k_zhangqi and k_bao pair is a subset of the gate of "05061350", which is tried much
        // earlier.
        if (ivm(keywordsMap, "k_zhangqi,k_bao")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_f_u_3g",
                    "op_netflow_f_u_4g",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12171601", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_shengyu gate.
        if (ivm(keywordsMap, "k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06101423", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // "06101428" below adds k_shengyu to this pair and is tried after it.
        if (ivm(keywordsMap, "k_GPRS,k_CM")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_provincial",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06091755", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Fourth single-key k_mianfei gate.
        if (ivm(keywordsMap, "k_mianfei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311220", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that needs k_benyue alone. "09251869" combines it with others.
        if (ivm(keywordsMap, "k_benyue")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_domestic",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_p_provincial",
                    "*op_netflow_p_r_provincial",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10311226", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate is a superset of the gate of "06091755" and comes after it.
        if (ivm(keywordsMap, "k_GPRS,k_shengyu,k_CM")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr",
                    "op_netflow_optionname_arr", "op_netflow_option_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06101428", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds k_zengsong to the k_taocan and k_tixing pair. It is tried after several
        // blocks that use the pair alone.
        if (ivm(keywordsMap, "k_taocan,k_tixing,k_zengsong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_total_discount",
                    "*op_netflow_p_provincial",
                    "*op_netflow_p_u_provincial",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_useddegree",
                    "*op_netflow_phonenetflow",
                    "*op_netflow_u_phonenetflow",
                    "*op_netflow_r_phonenetflow",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06091829", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This list carries no ad content entry.
        if (ivm(keywordsMap, "k_taocan,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_phonenetflowname",
                    "op_netflow_phonenetflow",
                    "op_netflow_useddegree",
                    "op_netflow_overfed",
                    "op_netflow_option_arr", "op_netflow_optionname_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06101018", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "05221133".
        if (ivm(keywordsMap, "k_qita,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_warning",
                    "op_netflow_overfed",
                    "op_netflow_option_arr", "op_netflow_optionname_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06101022", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that pairs k_yishiyong with k_xianshi.
        if (ivm(keywordsMap, "k_yishiyong,k_xianshi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_used",
                    "op_netflow_f_u_idleprovincial",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06161616", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "05221133" and "06101022", tried after both.
        if (ivm(keywordsMap, "k_qita,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_r_domestic",
                    "op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "06161734", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // First of three single-key k_qita gates, followed by "08051451" and "09251038".
        if (ivm(keywordsMap, "k_qita")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07072033", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_yidong,k_tixing,k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "*op_netflow_warning",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07071146", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_zhangqi gate. This list carries no ad content entry.
        if (ivm(keywordsMap, "k_zhangqi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_f_u_3g",
                    "op_netflow_f_r_3g"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12231050", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Single-key k_yishiyong again, after "19221720" and "07241232".
        if (ivm(keywordsMap, "k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_u_cumulative",
                    "op_netflow_overfed",
                    "op_netflow_option_arr", "op_netflow_optionname_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07071158", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_3G")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07090930", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Fifth and last single-key k_3G gate.
        if (ivm(keywordsMap, "k_3G")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_domestic",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07090936", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_qita gate.
        if (ivm(keywordsMap, "k_qita")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_u_cumulative",
                    "*op_netflow_f_u_idleprovincial",
                    "op_netflow_total_discount",
                    "op_netflow_last_usednetflow",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "08051451", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third block on the k_yishiyong and k_tixing pair.
        if (ivm(keywordsMap, "k_yishiyong,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_warning",
                    "op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09231054", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The deftMap keys read here are deftMap's k_jiezhuan and k_ding, not the keywordsMap
        // k_jiezhuan. The trailing comma adds no element.
        if (ivm(keywordsMap, "k_taocan,k_yishiyong,k_guonei3") && ivm(deftMap, "k_jiezhuan,k_ding")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_remain",
                    "op_netflow_detail",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09241453", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // deftMap k_nihao is required only by this gate.
        if (ivm(keywordsMap, "k_guonei") && ivm(deftMap, "k_jiezhuan,k_nihao")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "*op_netflow_p_r_domestic",
                    "*op_netflow_p_u_provincial",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_p_u_other",
                    "*op_netflow_p_r_other",
                    "*op_netflow_p_o_charge",
                    "*op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09241849", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The first gate that needs k_yejian.
        if (ivm(keywordsMap, "k_tixing,k_yejian")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_f_u_night",
                    "*op_netflow_option_arr",
                    "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12311351", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_shengnei,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_provincial",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_p_u_domestic",
                    "*op_netflow_p_r_domestic",
                    "op_netflow_p_u_other",
                    "op_netflow_p_r_other",
                    "*op_netflow_p_o_charge",
                    "*op_netflow_overfed",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09241626", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_GPRS gate. The trailing comma adds no element.
        if (ivm(keywordsMap, "k_GPRS")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_p_o_charge",};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242205", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_yongwan1")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "*op_netflow_p_o_charge",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242223", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The same pair with k_yishiyong added gates "10271629" near the end.
        if (ivm(keywordsMap, "k_qita,k_wuxian")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_totalwlan",
                    "op_netflow_wlanremain",
                    "*op_netflow_detail",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242242", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same pair as "09251042" and the others on k_taocan and k_tixing.
        if (ivm(keywordsMap, "k_taocan,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242247", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same two keys as "09242247" just above, in the other order. Reached only if that
        // returned null.
        if (ivm(keywordsMap, "k_tixing,k_taocan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_warning",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242252", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_gongyou,k_qita1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_u_cumulative",
                    "*op_netflow_p_remain",
                    "*op_netflow_p_o_charge",
                    "*op_netflow_f_idleprovincial",
                    "*op_netflow_f_u_idleprovincial",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09242302", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The trailing comma after the last name adds no element; this list has six entries.
        if (ivm(keywordsMap, "k_qita,k_jiezhi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_u_domestic",
                    "op_netflow_phonenetflow",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251017", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Identical gate to "07291514" much earlier; reached only if that template and every block
        // in between returned null.
        if (ivm(keywordsMap, "k_gongyou,k_tixing") && ivm(deftMap, "k_caixin")) {
            String[] netFlowAttrs = new String[]{"*op_netflow_overfed",
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "*op_netflow_p_remain",
                    "*op_netflow_useddegree",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09252036", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third single-key k_qita gate.
        if (ivm(keywordsMap, "k_qita")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251038", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_yishiyong2")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "*op_netflow_p_o_charge",
                    "*op_netflow_overfed",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251050", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same two keys as the k_gongyou and k_tixing gates above, without a deftMap key.
        if (ivm(keywordsMap, "k_tixing,k_gongyou")) {
            String[] netFlowAttrs = new String[]{"op_netflow_phonenum",
                    "op_netflow_phonenetflowname",
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "*op_netflow_overfed",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251423", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third single-key k_GPRS gate.
        if (ivm(keywordsMap, "k_GPRS")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_u_cumulative",
                    "op_netflow_p_used",
                    "op_netflow_p_o_charge",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251453", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This call has no gate and runs for every body that gets this far. Every block after it
        // is reached only when this template also returned null. The blank line inside the
        // initializer adds no entry.
        String[] fallbackAttrs = new String[]{

                "op_netflow_u_cumulative",
                "op_netflow_p_r_domestic",
                "*op_netflow_p_r_provincial",
                "op_netflow_ad_content_arr"};
        String[][] fallbackBackParams = null;
        String[][] fallbackSmsFlags = null;
        String[][] fallbackConcatSmsAttrs = null;
        parseResult = cm(smsBody, fallbackAttrs, "02003002", "09251536", una, resultMap, "op_netflow_",
                null, smsMap, "*", "中国移动流量", fallbackBackParams, fallbackSmsFlags, fallbackConcatSmsAttrs, operatorname);
        if (parseResult != null) {
            return parseResult;
        }
        if (ivm(keywordsMap, "k_wai")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_o_charge",
                    "op_netflow_f_refuel",
                    "op_netflow_f_r_refuel",
                    "op_netflow_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251805", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds deftMap k_zu to the single k_wai key and sits between two k_wai-only
        // blocks. It runs after "09251805" and before "09251823".
        if (ivm(keywordsMap, "k_wai") && ivm(deftMap, "k_zu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_p_o_charge",
                    "op_netflow_p_local",
                    "op_netflow_p_r_local",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "23041606", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "09251805" above.
        if (ivm(keywordsMap, "k_wai")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_f_refuel",
                    "op_netflow_f_r_refuel",
                    "op_netflow_p_o_charge",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251823", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Fourth k_zongliuliang-only gate.
        if (ivm(keywordsMap, "k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{
                    "*op_netflow_phonenum",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_detail",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251857", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The blank lines add no entries; this list has five names.
        if (ivm(keywordsMap, "k_taocan,k_tixing,k_benyue") && ivm(deftMap, "k_zu")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_total_discount",


                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09251869", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third single-key k_zhangqi gate.
        if (ivm(keywordsMap, "k_zhangqi")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_provincial",
                    "op_netflow_overfed",
                    "op_netflow_p_used",
                    "op_netflow_f_u_3gdomestic",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "12251004", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Here one bare option entry among five and one bare name entry among five are kept in
        // this order.
        if (ivm(keywordsMap, "k_tongyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_phonenum",
                    "op_netflow_p_domestic",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_f_r_idleprovincial",
                    "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "*op_netflow_option_arr",
                    "op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "*op_netflow_optionname_arr",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09252009", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_gongyou gate.
        if (ivm(keywordsMap, "k_gongyou")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_warning",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09252026", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second call with no gate. Every block below runs only if both this call and the earlier
        // ungated one, "09251536", returned null. The blank line adds no entry.
        String[] packageFallbackAttrs = new String[]{
                "op_netflow_packagename",
                "op_netflow_date",
                "op_netflow_time",
                "op_netflow_useddegree",

                "op_netflow_ad_content_arr"
        };
        String[][] packageFallbackBackParams = null;
        String[][] packageFallbackSmsFlags = null;
        String[][] packageFallbackConcatSmsAttrs = null;
        parseResult = cm(smsBody, packageFallbackAttrs, "02003002", "09252045", una, resultMap, "op_netflow_",
                null, smsMap, "*", "中国移动流量", packageFallbackBackParams, packageFallbackSmsFlags, packageFallbackConcatSmsAttrs, operatorname);
        if (parseResult != null) {
            return parseResult;
        }
        // The only gate that needs k_ziyuan.
        if (ivm(keywordsMap, "k_ziyuan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_warning",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09252200", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Fourth single-key k_GPRS gate.
        if (ivm(keywordsMap, "k_GPRS")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_p_provincial",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_provincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09252211", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that needs k_youhui.
        if (ivm(keywordsMap, "k_youhui")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "*op_netflow_p_o_charge",
                    "*op_netflow_detail",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09252218", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_yongwan,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_provincial",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281014", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The blank lines add no entries; this list has six names. This is the last
        // k_zongliuliang-only gate.
        if (ivm(keywordsMap, "k_zongliuliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",

                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"

            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281020", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This gate adds k_tixing to the pair of "08051457" and "05151028", both tried earlier.
        if (ivm(keywordsMap, "k_taocan,k_tixing,k_chaochu1")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_packagename",
                    "op_netflow_useddegree",
                    "op_netflow_overfed",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281028", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_3G,k_xuanze")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_total_discount",
                    "op_netflow_p_remain",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281135", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that needs k_bendi.
        if (ivm(keywordsMap, "k_tixing,k_gongyou,k_yongwan1,k_bendi")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_local",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_local",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281515", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Second single-key k_wlan gate, after "06121744".
        if (ivm(keywordsMap, "k_wlan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_provincial",
                    "op_netflow_p_u_provincial",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281521", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_taocan,k_gongyou,k_chaochu3")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_remain",
                    "op_netflow_overfed",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281532", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }

        // The only gate pairing k_taocan with k_yongwan alone. "09281014" added k_tixing and came
        // earlier.
        if (ivm(keywordsMap, "k_taocan,k_yongwan")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_useddegree",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281735", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same two keys as the gate of "12301548", in the other order. This one is tried much
        // later.
        if (ivm(keywordsMap, "k_zongliuliang,k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_phonenum",
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_u_cumulative",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_o_charge",
                    "op_netflow_detail",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "09281744", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that needs k_syGPRS.
        if (ivm(keywordsMap, "k_GPRS,k_syGPRS")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_p_domestic",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "07032053", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Last block on the k_taocan and k_tixing pair.
        if (ivm(keywordsMap, "k_taocan,k_tixing")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10131545", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third single-key k_shengyu gate.
        if (ivm(keywordsMap, "k_shengyu")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_provincial",
                    "op_netflow_p_r_provincial",
                    "op_netflow_overfed",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10131556", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that needs k_lianghe. This list has two entries.
        if (ivm(keywordsMap, "k_lianghe,k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_used",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10131546", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Fifth single-key k_mianfei gate.
        if (ivm(keywordsMap, "k_mianfei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10131539", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_gongyou,k_zengsong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_o_charge",
                    "op_netflow_detail",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10131625", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // This list carries no ad content entry.
        if (ivm(keywordsMap, "k_taocan,k_gong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_u_cumulative",
                    "op_netflow_u_phonenetflow",
                    "op_netflow_r_phonenetflow",
                    "op_netflow_p_o_charge",
                    "op_netflow_detail"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10131628", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The widest list here: seventeen entries, most of them starred.
        if (ivm(keywordsMap, "k_zongji,k_taocan,k_guonei")) {
            String[] netFlowAttrs = new String[]{"op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_domestic",
                    "op_netflow_p_u_domestic",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_totalwlan",
                    "*op_netflow_wlanused",
                    "*op_netflow_wlanremain",
                    "*op_netflow_f_idleprovincial",
                    "*op_netflow_f_u_idleprovincial",
                    "*op_netflow_f_r_idleprovincial",
                    "*op_netflow_p_directional",
                    "*op_netflow_p_u_giftdirectional",
                    "*op_netflow_p_r_giftdirectional"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10151623", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Third single-key k_gongyou gate.
        if (ivm(keywordsMap, "k_gongyou")) {
            String[] netFlowAttrs = new String[]{"op_netflow_p_domestic",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271516", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Single-key k_yishiyong again. "10271541" just below has the same gate and is tried after
        // this one.
        if (ivm(keywordsMap, "k_yishiyong")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "*op_netflow_p_r_provincial",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_p_r_giftdirectional",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271528", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Same gate as "10271528" above. The trailing comma adds no element.
        if (ivm(keywordsMap, "k_yishiyong")) {
            String[] netFlowAttrs = new String[]{
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_r_provincial",
                    "op_netflow_ad_content_arr",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271541", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The trailing comma adds no element; this list has nine entries.
        if (ivm(keywordsMap, "k_yishiyong,k_shuju1")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "*op_netflow_wlanused",
                    "op_netflow_p_remain",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_p_r_other",
                    "op_netflow_ad_content_arr",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271545", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        if (ivm(keywordsMap, "k_yishiyong,k_guonei,k_xianliang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_r_domestic",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271548", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The only gate that needs k_yishiyong2 alone. The trailing comma adds no element.
        if (ivm(keywordsMap, "k_yishiyong2")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_p_directional",
                    "op_netflow_p_r_giftdirectional",
                    "op_netflow_ad_content_arr",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271553", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // deftMap k_zhangqi2 holds the same text as deftMap k_benzhang.
        if (ivm(keywordsMap, "k_yishiyong") && ivm(deftMap, "k_zhangqi2")) {
            String[] netFlowAttrs = new String[]{"op_netflow_last_usednetflow",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_r_domestic",
                    "op_netflow_p_r_provincial",
                    "*op_netflow_f_r_idleprovincial",
                    "op_netflow_p_r_giftdirectional",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271605", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // deftMap k_liang is required only by this gate. The starred detail entry appears twice in
        // this list.
        if (ivm(keywordsMap, "k_yishiyong,k_guonei3") && ivm(deftMap, "k_liang")) {
            String[] netFlowAttrs = new String[]{"op_netflow_last_usednetflow",
                    "op_netflow_total_discount",
                    "op_netflow_p_used",
                    "op_netflow_p_r_domestic",
                    "*op_netflow_detail",
                    "*op_netflow_p_r_provincial",
                    "*op_netflow_f_r_4g",
                    "*op_netflow_f_r_idledomestic",
                    "*op_netflow_p_r_giftdirectional",
                    "*op_netflow_detail",
                    "op_netflow_ad_content_arr"};
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "29100958", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // The trailing comma adds no element. This list carries no ad content entry.
        if (ivm(keywordsMap, "k_yishiyong,k_qita,k_wuxian")) {
            String[] netFlowAttrs = new String[]{"op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_wlanused",
                    "op_netflow_totalwlan",
                    "op_netflow_wlanremain",
                    "*op_netflow_detail",
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "10271629", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Last template. It needs k_xianliang, k_yu1 and k_gongyou.
        if (ivm(keywordsMap, "k_xianliang,k_yu1,k_gongyou")) {
            String[] netFlowAttrs = new String[]{"op_netflow_phonenum",
                    "op_netflow_total_discount",
                    "op_netflow_date",
                    "op_netflow_time",
                    "op_netflow_p_used",
                    "op_netflow_p_remain",
                    "*op_netflow_p_r_provincial",
                    "op_netflow_f_r_idleprovincial",
                    "op_netflow_p_r_domestic",
                    "op_netflow_ad_content_arr"
            };
            String[][] backParams = null;
            String[][] smsFlags = null;
            String[][] concatSmsAttrs = null;
            parseResult = cm(smsBody, netFlowAttrs, "02003002", "22130905", una, resultMap, "op_netflow_",
                    null, smsMap, "*", "中国移动流量", backParams, smsFlags, concatSmsAttrs, operatorname);
            if (parseResult != null) {
                return parseResult;
            }
        }
        // Reached only when no template returned a result. It writes the same pair as the
        // keyword-gate failure.
        resultMap.put("@CORP_NAME", "中国移动");
        return null;
    }

}
