package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses netflow SMS text in three stages. It first scores `a` against two maps of phrase lists.
 * It then passes two "deft" gates and a same-scene check. Last, it tries a long, ordered chain of
 * buildMap templates, and the first one that yields a map decides the result.
 */
public class NetflowSmsParser {

    /**
     * This field is static, so one value serves every call of parseNetflowSms. Each buildMap call
     * below receives it unchanged, and this method never assigns it.
     */
    public static String operatorName;

    /**
     * Returns the map from the first branch whose buildMap call yields one, or null otherwise.
     * Null comes back in four cases: the matchMap "deft" gate reads "false", the matchMap2 "deft"
     * gate reads "false", ParseUtilCommon.sameSceneBreak holds, or every branch builds nothing.
     * extraMap is written on three of those null paths, so it must be non-null once the message
     * gets past the first gate. Nothing here catches, so any exception from the helpers propagates
     * to the caller.
     */
    public static Map<String, Object> parseNetflowSms(Map<String, String> vContentSegs, String a,
            HashMap<String, String> extraMap) throws Exception {
        // Stays null until a branch's buildMap call returns a map. The fall-through at the end
        // sets it back to null before returning.
        Map<String, Object> result = null;
        // Each value is a String[]. Element 0 is the String form of an isValidMsgWithExtra result.
        // Element 1, when present, names another entry of the same map. In this map the phrase
        // list is the third argument and the second is "". matchMap2 below does the opposite, so
        // moving an entry between the maps means swapping those two arguments as well. Every entry
        // is computed eagerly, so all of these calls run for every message before any entry is
        // read.
        Map<String, String[]> matchMap = new HashMap<String, String[]>();

        // Only this entry gates the whole parse. It is also the only matchMap entry without a
        // second element.
        matchMap.put("deft", new String[]{isValidMsgWithExtra(
                a,
                "",
                "流量限当月,正在开通,月份到期",
                ",")+""});
        // From here on, each matchMap entry names "deft" as its second element. The conditions
        // further down read only these matchMap entries: k_guangg, k_zhensong, k_jiezhuan, k_yi,
        // k_shengyu, k_guo1, k_yongwan and k_bannian.
        matchMap.put("k_guangg", new String[]{isValidMsgWithExtra(
                a,
                "",
                "回复",
                ",")+"", "deft"});
        matchMap.put("k_xianshibao",
                new String[]{isValidMsgWithExtra(a, "", "闲时半月包,闲时全月包", ",")
                        + "", "deft"});
        matchMap.put("k_jiezhi",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "截止", ",")+"", "deft"});
        matchMap.put("k_jiezhuan",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "结转流量", ",")+"", "deft"});
        matchMap.put("k_zhensong",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "套餐赠送流量", ",")+"", "deft"});
        matchMap.put("k_guonei",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "国内数据流量", ",")+"", "deft"});
        matchMap.put("k_yuyin",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "语音,不含", ",")+"", "deft"});
        matchMap.put("k_ben",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "本地流量", ",")+"", "deft"});
        matchMap.put("k_suiyiwan",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "随意玩", ",")+"", "deft"});
        matchMap.put("k_baowai",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "流量包外流量,包内省内流量", ",")+"", "deft"});
        matchMap.put("k_neiliu",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "省内流量", ",")+"", "deft"});
        matchMap.put("k_putong",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "普通语音", ",")+"", "deft"});
        matchMap.put("k_yudian",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "语音电话,语音通话", ",")+"", "deft"});
        matchMap.put("k_leiji",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "短信累积共计", ",")+"", "deft"});
        matchMap.put("k_guo1",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "国内流量", ",")+"", "deft"});
        matchMap.put("k_shengyu",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "剩余流量", ",")+"", "deft"});
        matchMap.put("k_qizhong",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "其中", ",")+"", "deft"});

        // matchMap2 also has an entry called k_bannian, with a different phrase list. Only the
        // test that pairs k_yongwan with k_bannian near the end of the chain reads this copy,
        // because that test queries matchMap.
        matchMap.put("k_bannian",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "半年流量包,半年包", ",")+"", "deft"});
        matchMap.put("k_yongwan",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "已用完,已用尽", ",")+"", "deft"});
        matchMap.put("k_nG",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "3G,0G,4G", ",")+"", "deft"});
        // This holds the same single phrase as matchMap2's k_yi, but in the third-argument slot.
        // The k_shengnei,k_qingkuang branch reads this copy, not the matchMap2 one.
        matchMap.put("k_yi",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "已使用", ",")+"", "deft"});
        matchMap.put("k_wai",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "餐外流量", ",")+"", "deft"});
        // matchMap2 has its own k_daozhang with a different phrase list. The k_daozhang branch in
        // the chain reads that one, not this one.
        matchMap.put("k_daozhang",
                new String[]{isValidMsgWithExtra(
                        a,
                        "",
                        "已到账", ",")+"", "deft"});

        String[] tempArr = null;
        tempArr = matchMap.get("deft");
        // Only the exact String "false" ends the parse here. "true", "null" or any other text
        // produced by the + "" conversion carries on. The entry was put just above, so the null
        // test cannot fire as the code stands. This exit leaves extraMap untouched.
        if (null != tempArr && "false".equals(tempArr[0])) {
            return null;
        }

        // Here the phrase lists go in the second argument and the third is "". These entry names
        // are the ones almost every isValidMatch condition below refers to. Renaming a key
        // therefore means renaming it in every comma-separated condition string that lists it.
        // HashMap.put replaces an existing key silently, so reusing a name here would discard the
        // earlier list without any error.
        Map<String, String[]> matchMap2 = new HashMap<String, String[]>();

        // This is the second gate. It is read only after matchMap's "deft" has passed, and it uses
        // the same "false" rule.
        matchMap2
                .put("deft",
                        new String[]{isValidMsgWithExtra(
                                a,
                                "流量,套餐赠送了,手机上网已超,手机上网已产生费用,手机套餐内流量截至,您套餐内的流量,当月已经使用的流量,送省内流量已用完,成功充值面值,流量已开始按照,加油,GPRS",
                                "", ",")+""});

        matchMap2.put("k_tixing",
                new String[]{isValidMsgWithExtra(
                        a,
                        "流量日提醒,流量周提醒,流量月提醒,上网流量提醒", "", ",")+"", "deft"});
        // The k2 entry below names this entry as its second element, instead of "deft".
        matchMap2.put("k1", new String[]{isValidMsgWithExtra(a, "哈哈哈", "", ",")+"", "deft"});
        matchMap2.put("k_dadao", new String[]{isValidMsgWithExtra(a, "流量上网费达到", "", ",")+"", "deft"});
        // This is the only matchMap2 entry whose second element is not "deft"; it refers to k1.
        matchMap2.put("k2", new String[]{isValidMsgWithExtra(a,"优惠总,省内,国内,本地,计费,数据,套餐外,上网,免费,限额,套餐内,闲时,累积","",",")+"","k1"});
        matchMap2.put("k_yishiyong",
                new String[]{isValidMsgWithExtra(
                        a,
                        "流量1套餐已使用,综合套餐已使用,流量套餐已使用,流量已用尽,流量包流量已使用,包内流量已使用,可用流量不足,套餐内流量已用,已使用GPRS流量,本月产生的总流量,已经消费流量,内全国流量已使用,当月流量已使用,主套餐流量使用超,当月主套餐国内流量已使用,本月产生总流量,本月产生的总流量",
                        "", ",")+"", "deft"});
        matchMap2.put("k_yishiyong2",
                new String[]{isValidMsgWithExtra(
                        a,
                        "您的套餐内流量已使用,您当月套餐内流量已用,当月套餐内流量已使用,上个月套餐内流量已使用,您当月已使用流量,您当月已用流量,上月套餐内流量已使用,主套餐内流量已使用,主套餐内（不含定制流量包）,当月套餐内已使用流量",
                        "", ",")+"", "deft"});
        matchMap2.put("k_dangqian",
                new String[]{isValidMsgWithExtra(
                        a,
                        "月累计使用流量,本次使用上网流量,累计使用国内流量,本次上网产生省内流量,您当月已使用,累计使用省内流量,当月已用流量,当月全国流量账本,本月使用总流量,本月累计上网流量,本次上网使用,当月累计使用2G/3G,当月累计使用融合流量,当前GPRS使用,本月流量已使用,当月使用,本月产生,目前已使用,本月已使用流量,当月已经使用的流量,使用流量已达,账户剩余流量,流量半年包总流量,总计流量,3G国内流量包流量",
                        "", ",")+"", "deft"});
        matchMap2.put("k_taocan",
                new String[]{isValidMsgWithExtra(
                        a,
                        "套餐内免费全国流量,流量包可使用流量,您套餐内流量已使用,套餐内含流量,套餐内省内流量剩余流量,套餐内国内流量,3G省内,套餐含全国流量,加油包账户流量,累计使用套餐内流量,套餐内流量还剩,套餐内流量已使用,套外国内流量,您的套餐含流量,套餐内累计使用,累计已使用套餐内流量",
                        "", ",")+"", "deft"});

        matchMap2.put("k_qita",
                new String[]{isValidMsgWithExtra(
                        a,
                        "套餐外资费收取,G融合流量,其它流量包,您的流量优惠如下,你的流量优惠如下,本次使用流量,国际漫游流量,流量半年包,流量未使用,流量没有使用,超出部分,省内流量已使用,超出流量（不含港澳台）按照,省内流量包流量已使用",
                        "", ",")+"", "deft"});
        matchMap2.put("k_teding",
                new String[]{isValidMsgWithExtra(
                        a,
                        "剩余流量,其中,当前剩余流量,套餐内流量截至,流量加油包剩余流量,流量加油包流量,套餐外流量已使用",
                        "", ",")+"", "deft"});
        matchMap2.put(
                "k_nG",
                new String[]{isValidMsgWithExtra(
                        a,
                        "G基本套餐,您2G国内,您0G国内,G省内流量包流,网龄升级,G学生套餐,G流量总额,G套餐流量,G国内流量",
                        "", ",")+"", "deft"});
        matchMap2.put("k_suiyi",
                new String[]{isValidMsgWithExtra(a, "随意玩", "", ",")+"", "deft"});
        matchMap2.put("k_mianfei",
                new String[]{isValidMsgWithExtra(a, "获得流量,赠送,流量可免费使用,免费流量", "",
                        ",")+"", "deft"});
        matchMap2.put("k_bao", new String[]{isValidMsgWithExtra(
                a,
                "您的全国流量包,您的省内流量包,校园流量包,全国流量,省内GPRS流量包",
                "", ",")+"", "deft"});
        matchMap2
                .put("k_buzu",
                        new String[]{isValidMsgWithExtra(a, "使用还不足,剩余流量不足", "", ",")+"", "deft"});

        matchMap2.put("k_baohan",
                new String[]{isValidMsgWithExtra(
                        a,
                        "套餐含全国流量,套餐本月含可用流量",
                        "", ",")+"", "deft"});

        matchMap2.put("k_guonei",
                new String[]{isValidMsgWithExtra(
                        a,
                        "国内剩余,国内流量,全国套内流量,国内可用流量,全国流量,国内流量（不含港澳台）", "", ",")+"", "deft"});
        matchMap2.put("k_guonei2",
                new String[]{isValidMsgWithExtra(a, "当月国内流量", "", ",")+"", "deft"});
        matchMap2.put("k_yida", new String[]{isValidMsgWithExtra(a, "流量已达", "", ",")+"", "deft"});
        matchMap2.put("k_shengnei",
                new String[]{isValidMsgWithExtra(
                        a,
                        "省内流量,省内剩余,省内可用流量,省内数据,G省内,本省流量,上网流量,省内流量包,省内赠送流量", "", ",")+"", "deft"});
        matchMap2.put("k_baowai",
                new String[]{isValidMsgWithExtra(
                        a,
                        "包外省内及国内流量,包内省内流量,流量包外流量", "", ",")+"", "deft"});
        matchMap2.put(
                "k_bendi",
                new String[]{isValidMsgWithExtra(
                        a,
                        "本地流量,本地套内流量,本地可用流量,本地数据", "", ",")+"",
                        "deft"});
        matchMap2.put("k_shouji",
                new String[]{isValidMsgWithExtra(a, "手机上网,手机上网流量使用情况如下",
                        "", ",")+"", "deft"});
        matchMap2.put("k_youhui",
                new String[]{isValidMsgWithExtra(a, "优惠省内流量剩余,优惠总量,本月优惠总流量",
                        "", ",")+"", "deft"});

        matchMap2.put("k_xianshi",
                new String[]{isValidMsgWithExtra(a, "闲时流量", "", ",")+"", "deft"});
        matchMap2.put("k_dingxiang", new String[]{isValidMsgWithExtra(
                a,
                "定向流量", "", ",")+"", "deft"});
        matchMap2.put("k_gprs",
                new String[]{isValidMsgWithExtra(a, "GPRS", "", ",")+"", "deft"});
        matchMap2.put("k_wo",
                new String[]{isValidMsgWithExtra(a, "WO+新视界", "", ",")+"", "deft"});
        matchMap2.put("k_duanxin",
                new String[]{isValidMsgWithExtra(a, "短信使用量", "", ",")+"", "deft"});
        matchMap2.put("k_jie",
                new String[]{isValidMsgWithExtra(a, "结转", "", ",")+"", "deft"});
        matchMap2.put("k_benyong",
                new String[]{isValidMsgWithExtra(a, "本月流量已使用", "", ",")+"", "deft"});
        matchMap2.put("k_benyong2",
                new String[]{isValidMsgWithExtra(a, "本月您已使用流量", "", ",")+"", "deft"});
        matchMap2.put("k_dangtao",
                new String[]{isValidMsgWithExtra(a, "当月套餐内流量使用", "", ",")+"", "deft"});
        matchMap2.put("k_taocanwai",
                new String[]{isValidMsgWithExtra(a, "套餐外【", "", ",")+"", "deft"});
        matchMap2.put("k_jiayou",
                new String[]{isValidMsgWithExtra(a, "加油包", "", ",")+"", "deft"});
        matchMap2.put("k_ruxia",
                new String[]{isValidMsgWithExtra(a, "情况如下：省内", "", ",")+"", "deft"});
        // wailiuliang and waifei have no k_ prefix. The conditions below spell them exactly this
        // way, so adding a prefix here would break those tests.
        matchMap2.put(
                "wailiuliang",
                new String[]{isValidMsgWithExtra(
                        a,
                        "餐外流量,收费流量,包外流量,超出套餐流量,账户内流量,包外国内流量,超出费率收费",
                        "", ",")+"", "deft"});

        matchMap2.put("waifei",
                new String[]{isValidMsgWithExtra(a, "已产生费用,网已超包,网已超出,已产生流量费用,已产生上网费用",
                        "", ",")+"", "deft"});

        matchMap2.put("k_keyong", new String[]{isValidMsgWithExtra(
                a,
                "当月可用流量,本月套餐内可用流量还有,本月可使用流量",
                "", ",")+"", "deft"});

        matchMap2.put("k_qingkuang", new String[]{isValidMsgWithExtra(
                a,
                "流量即将超过,流量使用少于,还有超过,流量消耗不到,使用已达,已用尽,已用完,使用完,流量使用不足,已经用完,即将用完,流量使用率超过,包内流量即将用完,流量用量已达,已使用完,使用已超过,超出套餐后",
                "", ",")+"", "deft"});

        matchMap2.put("k_chaofei", new String[]{isValidMsgWithExtra(
                a,
                "超出部分国内,使用率已超,超出国内流量,套餐外流量,超出后按,超出部分按,超出部分将按,超出流量,套餐外收费流量,套餐外国内流量",
                "", ",")+"", "deft"});
        matchMap2.put("k_youxiao",
                new String[]{isValidMsgWithExtra(a, "有效期", "", ",")+"", "deft"});
        matchMap2.put("k_cansheng",
                new String[]{isValidMsgWithExtra(a, "套餐剩余", "", ",")+"", "deft"});
        matchMap2.put("k_Gguonei",
                new String[]{isValidMsgWithExtra(a, "3G国内", "", ",")+"", "deft"});
        matchMap2.put("k_ganxie", new String[]{isValidMsgWithExtra(
                a,
                "谢谢您的使用,您手机尾数",
                "", ",")+"", "deft"});
        matchMap2
                .put("k_detail",
                        new String[]{isValidMsgWithExtra(a, "当前的优惠信息如下,本数据仅供参考,本数据供参考,当月流量消费情况如下",
                                "", ",")+"", "deft"});
        matchMap2
                .put("k_startwith",
                        new String[]{isValidMsgWithExtra(a, "GPRS小管家",
                                "", ",")+"", "deft"});
        matchMap2.put("k_zong",
                new String[]{isValidMsgWithExtra(a, "本月产生的总流量,本月总流量",
                        "", ",")+"", "deft"});
        matchMap2.put("k_hongbao",
                new String[]{isValidMsgWithExtra(a, "流量红包", "", ",")+"", "deft"});
        matchMap2.put("k_daozhang",
                new String[]{isValidMsgWithExtra(a, "已经到账", "", ",")+"", "deft"});
        matchMap2.put("k_dinggou",
                new String[]{isValidMsgWithExtra(a, "订购的定向流量,订购的国内流量,订购的包", "", ",")+"", "deft"});

        matchMap2.put(
                "k_jinsheng",
                new String[]{isValidMsgWithExtra(a, "本月仅剩余,本月还剩", "", ",")
                        + "", "deft"});
        matchMap2.put("k_leijishiyong", new String[]{isValidMsgWithExtra(
                a,
                "累计使用流量",
                "", ",")+"", "deft"});
        matchMap2.put("k_liangan",
                new String[]{isValidMsgWithExtra(a, "流量按", "", ",")+"", "deft"});
        matchMap2.put("k_GGG",
                new String[]{isValidMsgWithExtra(a, "3G", "", ",")+"", "deft"});

        matchMap2.put("k_guoyong",
                new String[]{isValidMsgWithExtra(a, "国内流量已用,国内流量已使用,国内流量己使用", "", ",")+"", "deft"});

        matchMap2
                .put("k_liangbuzu",
                        new String[]{isValidMsgWithExtra(a, "流量不足", "", ",")+"", "deft"});
        matchMap2.put("k_zengsong",
                new String[]{isValidMsgWithExtra(a, "套餐赠送,套餐内的免费流量即将使用完毕", "", ",")+"", "deft"});
        matchMap2
                .put("k_yi",
                        new String[]{isValidMsgWithExtra(a, "已使用", "", ",")+"", "deft"});
        matchMap2.put("k_cannei",
                new String[]{isValidMsgWithExtra(a, "套餐内流量已使用", "", ",")+"", "deft"});
        matchMap2.put("k_baifen",
                new String[]{isValidMsgWithExtra(a, "省内流量已使用", "", ",")+"", "deft"});
        matchMap2.put("k_mianfeiliang",
                new String[]{isValidMsgWithExtra(a, "免费流量", "", ",")+"", "deft"});
        matchMap2.put("k_bufen",
                new String[]{isValidMsgWithExtra(a, "超出部分", "", ",")+"", "deft"});
        matchMap2.put("k_dangyong",
                new String[]{isValidMsgWithExtra(a, "当月已使用", "", ",")+"", "deft"});
        matchMap2.put("k_chaoliu",
                new String[]{isValidMsgWithExtra(a, "超出流量", "", ",")+"", "deft"});
        matchMap2.put("k_shengbao",
                new String[]{isValidMsgWithExtra(a, "省内流量包已用", "", ",")+"", "deft"});
        matchMap2.put("k_ronghe",
                new String[]{isValidMsgWithExtra(a, "融合流量", "", ",")+"", "deft"});
        matchMap2.put("k_taonei",
                new String[]{isValidMsgWithExtra(a, "全国套内流量", "", ",")+"", "deft"});
        matchMap2.put("k_cg",
                new String[]{isValidMsgWithExtra(a, "流量已使用超过", "", ",")+"", "deft"});
        matchMap2.put("k_dingji",
                new String[]{isValidMsgWithExtra(a, "订及赠送", "", ",")+"", "deft"});
        // k_bannia and the k_bannian entry on the next put are separate entries, one letter apart.
        // The condition strings choose between them by exact name.
        matchMap2
                .put("k_bannia",
                        new String[]{isValidMsgWithExtra(a, "半年流量包当月已使用,半年流量包已使用,半年包当月使用,流量半年包已使用", "", ",")+"","deft"});
        matchMap2
                .put("k_bannian",
                        new String[]{isValidMsgWithExtra(a, "半年包剩余流量,半年包账户剩余流量,流量半年包剩余", "", ",")+"","deft"});
        matchMap2.put("k_zifei",
                new String[]{isValidMsgWithExtra(a, "套餐资费收费", "", ",")+"", "deft"});
        matchMap2.put("k_manyou",
                new String[]{isValidMsgWithExtra(a, "漫游流量", "", ",")+"", "deft"});
        matchMap2.put("k_shengnei1",
                new String[]{isValidMsgWithExtra(a, "省内", "", ",")+"", "deft"});
        matchMap2.put("k_jiezhuanliu",
                new String[]{isValidMsgWithExtra(a, "结转流量", "", ",")+"", "deft"});
        matchMap2.put("k_sheng1",
                new String[]{isValidMsgWithExtra(a, "使用省内流量", "", ",")+"", "deft"});
        matchMap2.put("k_baoliang",
                new String[]{isValidMsgWithExtra(a, "包内流量", "", ",")+"", "deft"});
        matchMap2
                .put("k_shoufei",
                        new String[]{isValidMsgWithExtra(a, "套餐外收费流量,已使用计费流量", "", ",")+"", "deft"});
        matchMap2.put("k_taowai",
                new String[]{isValidMsgWithExtra(a, "套餐外流量", "", ",")+"", "deft"});
        matchMap2.put("k_jiez",
                new String[]{isValidMsgWithExtra(a, "截止,截至", "", ",")+"", "deft"});
        matchMap2.put("k_baonei",
                new String[]{isValidMsgWithExtra(a, "流量包内流量", "", ",")+"", "deft"});
        matchMap2.put("k_jiyong",
                new String[]{isValidMsgWithExtra(a, "累计使用", "", ",")+"", "deft"});
        matchMap2.put("k_baohan2",
                new String[]{isValidMsgWithExtra(a, "当月包含", "", ",")+"", "deft"});
        matchMap2.put("k_zongji",
                new String[]{isValidMsgWithExtra(a, "流量总计", "", ",")+"", "deft"});
        matchMap2.put("k_gongxiang",
                new String[]{isValidMsgWithExtra(a, "共享流量", "", ",")+"", "deft"});
        matchMap2.put("k_qunei",
                new String[]{isValidMsgWithExtra(a, "区内流量", "", ",")+"", "deft"});
        matchMap2.put("k_zhutao",
                new String[]{isValidMsgWithExtra(a, "哈哈哈", "", ",")+"", "deft"});
        matchMap2.put("k_king",
                new String[]{isValidMsgWithExtra(a, "流量王", "", ",")+"", "deft"});
        matchMap2.put("k_yican",
                new String[]{isValidMsgWithExtra(a, "已产生数据流量", "", ",")+"", "deft"});
        matchMap2.put("k_xiane",
                new String[]{isValidMsgWithExtra(a, "流量限额", "", ",")+"", "deft"});
        matchMap2.put("k_yejian",
                new String[]{isValidMsgWithExtra(a, "夜间流量", "", ",")+"", "deft"});
        matchMap2.put("k_yuegou",
                new String[]{isValidMsgWithExtra(a, "上月订购", "", ",")+"", "deft"});
        matchMap2.put("k_xiaoyuan",
                new String[]{isValidMsgWithExtra(a, "校园流量", "", ",")+"", "deft"});
        matchMap2.put("k_yuelei",
                new String[]{isValidMsgWithExtra(a, "本月已累计使用", "", ",")+"", "deft"});
        matchMap2.put("k_tianyong",
                new String[]{isValidMsgWithExtra(a, "上一天流量使用", "", ",")+"", "deft"});
        matchMap2.put("k_benjin",
                new String[]{isValidMsgWithExtra(a, "账本已用尽", "", ",")+"", "deft"});
        matchMap2.put("k_haoma",
                new String[]{isValidMsgWithExtra(a, "号码", "", ",")+"", "deft"});
        matchMap2.put("k_yiyong",
                new String[]{isValidMsgWithExtra(a, "已使用流量为", "", ",")+"", "deft"});
        matchMap2.put("k_gongyong",
                new String[]{isValidMsgWithExtra(a, "上月共使用流量,当月使用套餐", "", ",")+"", "deft"});
        matchMap2.put("k_wei",
                new String[]{isValidMsgWithExtra(a, "流量还未过", "", ",")+"", "deft"});
        matchMap2.put("k_kaishi",
                new String[]{isValidMsgWithExtra(a, "流量已开始", "", ",")+"", "deft"});
        matchMap2.put("k_yewu",
                new String[]{isValidMsgWithExtra(a, "套餐内业务", "", ",")+"", "deft"});

        tempArr = matchMap2.get("deft");
        // This uses the same "false" rule as the first gate. Unlike that exit, it writes
        // "@CORP_NAME" into extraMap before returning null, so a null extraMap throws
        // NullPointerException here.
        if (null != tempArr && "false".equals(tempArr[0])) {
            extraMap.put("@CORP_NAME", "中国联通");
            return null;
        }

        // This check runs only after both gates pass. The scene code tested here must stay the
        // same as the one every buildMap call below passes as its third argument. When the check
        // holds, only "~sameSceneBreak" is written, and "@CORP_NAME" is not.
        if (ParseUtilCommon.sameSceneBreak(vContentSegs, "02003001")) {
            extraMap.put("~sameSceneBreak", "true");
            return null;
        } else {
            // One array is shared by every branch. It pairs a key name with the operator value and
            // is passed as buildMap's last argument.
            String[] opname = {"op_netflow_opname", "中国联通"};
            // Every branch below follows one pattern: test names in matchMap2 (sometimes matchMap
            // too), build a key list, call buildMap, and return at once if the result is not null.
            // Branches run strictly in order and the first non-null result wins. Moving a branch
            // can therefore change which fields a message yields, even when no condition changes.
            if (isValidMatch(matchMap2, "k_chaofei,k_qingkuang,k_guoyong")) {
                String[] keys = new String[]{
                        "op_netflow_date", "op_netflow_time",
                        "op_netflow_useddegree", "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic", "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial", "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                // groupKeys, replaceMap and afterFilterRegix are null in every branch of this
                // method. They exist only to fill buildMap's positional arguments.
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                // The arguments are positional: a, the key list, the scene code, a per-branch
                // eight-digit string, operatorName, extraMap, the key prefix, a key-to-regex map
                // or null, vContentSegs, the "*" marker, the label, the three null arrays, and
                // opname. Swapping two of the String arguments still compiles, so the order has to
                // be kept by hand.
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "11271430",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                // A null result only means this template did not fit. Control then drops to the
                // next branch instead of returning.
                if (null != result) {
                    return result;
                }
            }

            // This is the first of ten branches that test k_shengnei alone. The later ones pass
            // 11281514, 12231453, 12231506, 13231005, 13231012, 13231014, 13241528, 15011743 and
            // 13241526, and each runs only when every earlier one returned null.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{

                        "op_netflow_p_provincial",
                        "op_netflow_warning",
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;

                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "11281401",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first of four k_bendi-only branches. The others (13211511, 13241501,
            // 14131651) run only if this one builds nothing.
            if (isValidMatch(matchMap2, "k_bendi")) {
                String[] keys = new String[]{"op_netflow_p_local",
                        "op_netflow_warning"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;

                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "11281403",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first of twelve k_dangqian-only branches. The later ones (12271429
            // through 19211201) are reached only while every earlier one keeps returning null.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;

                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "11281413",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This has the same test as the 11281401 branch, so it runs only when that shorter
            // two-key template returned null.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_giftdirectional",
                        "op_netflow_p_r_giftdirectional",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;

                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "11281514",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // This test names two matchMap2 entries in one comma-separated string. The local and
            // domestic used/remaining keys are listed together in one template.
            if (isValidMatch(matchMap2, "k_guonei,k_bendi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_local",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_local",
                        "op_netflow_p_r_domestic", "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;

                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "11281545",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the first of four k_taocan-only branches; the others pass 15031218, 15111400
            // and 16301611.
            if (isValidMatch(matchMap2, "k_taocan")) {
                String[] keys = new String[]{
                        "op_netflow_netflowrealused", "op_netflow_p_used",
                        "op_netflow_p_remain", "op_netflow_warning"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12011043",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // k_mianfeiliang is a separate matchMap2 entry from k_mianfei, with only the "免费流量"
            // phrase.
            if (isValidMatch(matchMap2, "k_qingkuang,k_mianfeiliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_useddegree", "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12081350",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // This is the first k_guonei-only branch; seven more follow further down. Keys
            // starting with "*" carry the same marker that is passed as buildMap's tenth argument,
            // and the rest of each name still starts with op_netflow_.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{

                        "op_netflow_date",
                        "*op_netflow_time",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_p_u_provincial",
                        "*op_netflow_p_r_provincial",
                        "*op_netflow_p_u_local",
                        "*op_netflow_p_r_local",
                        "*op_netflow_p_o_charge",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;

                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12121047",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first of nine k_yishiyong-only branches. The trailing comma after the
            // last key is legal Java and does not add an element.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date", "op_netflow_p_used",
                        "op_netflow_u_cumulative",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr",};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12162023",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // k_yiyong is its own entry ("已使用流量为"), distinct from k_yi and k_yishiyong. The
            // trailing comma adds no key.
            if (isValidMatch(matchMap2, "k_yiyong,wailiuliang")) {
                String[] keys = new String[]{"op_netflow_u_cumulative",
                        "op_netflow_p_used", "op_netflow_p_o_charge",};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12181703",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }



            // This test and the next branch's test are the same string. This one asks for
            // op_netflow_u_cumulative, and the next asks for op_netflow_p_used in that slot.
            if (isValidMatch(matchMap2, "k_dangqian,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_remain"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12201627",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This branch is reached only when the 12201627 template with the same test returned
            // null.
            if (isValidMatch(matchMap2, "k_dangqian,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_p_used",
                        "op_netflow_p_remain"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;


                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12201632",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }

            // The names are the same as in the later k_dangqian,k_shengnei branches, but written
            // in the other order within the string. This branch runs before all of them.
            if (isValidMatch(matchMap2, "k_shengnei,k_dangqian")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative",
                        "*op_netflow_p_u_domestic",
                        "op_netflow_p_o_charge",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12201713",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the first template to ask for op_netflow_month. It pairs the domestic gift
            // amount with op_netflow_date.
            if (isValidMatch(matchMap2, "k_guonei,k_youxiao")) {
                String[] keys = new String[]{"op_netflow_month",
                        "op_netflow_giftdomestic", "op_netflow_date",
                        "op_netflow_warning", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;


                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221101",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // This is the provincial counterpart of the k_guonei,k_youxiao branch above. Its key
            // list is only two entries long.
            if (isValidMatch(matchMap2, "k_shengnei,k_youxiao")) {
                String[] keys = new String[]{
                        "op_netflow_giftprovincial", "op_netflow_expmonth"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221153",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }

            // This is the first of three branches testing k_guonei,k_shengnei; the later ones pass
            // 12271459 and 19231751. Only op_netflow_overfed carries the "*" marker here.
            if (isValidMatch(matchMap2, "k_guonei,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic", "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221452",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This test and the next branch's test are the same string. This one extracts domestic
            // amounts, and the next extracts provincial ones.
            if (isValidMatch(matchMap2, "k_guonei,k_shengnei,k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221507",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // This branch runs only if the 12221507 branch with the identical test built nothing.
            if (isValidMatch(matchMap2, "k_guonei,k_shengnei,k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221515",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first k_qingkuang-only branch; twelve more with the same test follow.
            // Here op_netflow_time and op_netflow_overfed carry the "*" marker.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "*op_netflow_time", "op_netflow_useddegree",
                        "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221635",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // The keys are the same as in the 12221635 branch without its "*" entries. This branch
            // is reached only when that one returned null.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221637",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first template that pairs the k_qingkuang and k_chaofei entries.
            if (isValidMatch(matchMap2, "k_qingkuang,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_overfed"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12221701",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the third k_shengnei-only template. It is the only one of them that asks for
            // op_netflow_phonenetflowname, and *op_netflow_detail is marked.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_phonenetflowname",
                        "op_netflow_f_u_3gprovincial",
                        "op_netflow_f_r_3gprovincial",
                        "op_netflow_overfed", "*op_netflow_detail",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12231453",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // The k_shengnei test is the same as in several branches above. This one is tried only
            // after all of them failed.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_provincial",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12231506",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first template that needs k_mianfei together with k_bendi.
            if (isValidMatch(matchMap2, "k_bendi,k_mianfei")) {
                String[] keys = new String[]{"op_netflow_giftlocal",
                        "op_netflow_warning", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12241425",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test string names three matchMap2 entries.
            if (isValidMatch(matchMap2, "k_youxiao,k_shengnei,k_mianfei")) {
                String[] keys = new String[]{
                        "op_netflow_giftprovincial", "op_netflow_expmonth",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;


                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12241428",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }
            // The k_qingkuang test is repeated. Only op_netflow_f_r_refuel is marked with "*" in
            // this list.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "*op_netflow_f_r_refuel",
                        "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12241527",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first of three k_mianfei-only branches; the others pass 01121705 and
            // 14130945.
            if (isValidMatch(matchMap2, "k_mianfei")) {
                String[] keys = new String[]{
                        "op_netflow_netflowoverfee", "op_netflow_unit",
                        "op_netflow_p_remain"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12241545",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first of two wailiuliang-only branches; the second passes 12271037.
            if (isValidMatch(matchMap2, "wailiuliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_netflowoverfee", "op_netflow_unit",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12241548",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test combines the k_yishiyong and k_mianfei entries.
            if (isValidMatch(matchMap2, "k_yishiyong,k_mianfei")) {
                String[] keys = new String[]{"op_netflow_p_used",
                        "op_netflow_p_remain", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12251039",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // Only op_netflow_useddegree gets a regex; the other keys get none. "，|。" is an
            // alternation that matches either a full-width comma or a full-width full stop.
            // Neither character is a regex metacharacter, so no escaping is needed. Apart from
            // this map, the keys match those of the 12221637 branch.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                Map<String, String> keyRegexMap = new HashMap<String, String>();
                keyRegexMap.put("op_netflow_useddegree", "，|。");
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12251353",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        keyRegexMap,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The k_qingkuang test is repeated. This list adds op_netflow_overfed without the "*"
            // marker.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_overfed", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12251422",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first of two branches testing k_qingkuang,k_guonei; the second passes
            // 15241737.
            if (isValidMatch(matchMap2, "k_qingkuang,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12251520",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This branch has the same keys as the 12251353 one, except that op_netflow_time
            // carries the "*" marker here, and it has no key-regex map.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "*op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12251548",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The k_xianshi and k_teding entries are paired only here and in the
            // k_xianshi,k_shengnei branch.
            if (isValidMatch(matchMap2, "k_xianshi,k_teding")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_f_u_idleprovincial",
                        "op_netflow_f_r_idleprovincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12251558",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first of two branches testing k_yishiyong,k_shengnei; the second passes
            // 18091509.
            if (isValidMatch(matchMap2, "k_yishiyong,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_packagename",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_u_giftdirectional",
                        "*op_netflow_p_r_giftdirectional",
                        "*op_netflow_p_u_provincialhalf",
                        "*op_netflow_p_r_provincialhalf",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12251639",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // The two conditions query different maps. k_yi comes from matchMap, where its phrase
            // was passed as the third argument, not the matchMap2 entry of the same name. Both
            // must hold.
            if (isValidMatch(matchMap2, "k_shengnei,k_qingkuang")
                    && isValidMatch(matchMap, "k_yi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",

                        "*op_netflow_p_r_domestic", "*op_netflow_overfed"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12260946",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first of three k_nG-only branches, and it reads matchMap2's k_nG, not
            // matchMap's. The trailing comma adds no key.
            if (isValidMatch(matchMap2, "k_nG")) {
                String[] keys = new String[]{"op_netflow_f_3g",
                        "op_netflow_date", "op_netflow_f_u_3g",
                        "op_netflow_f_r_3g", "op_netflow_p_o_charge",};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12261020",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs the k_yishiyong and k_guonei entries; the keys are the same as in
            // the 12221701 branch.
            if (isValidMatch(matchMap2, "k_yishiyong,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_overfed"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12261054",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first template that combines k_guonei with k_gprs.
            if (isValidMatch(matchMap2, "k_guonei,k_gprs")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_domestic", "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12261113",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names k_yi, k_teding and k_dangqian, all three from matchMap2.
            if (isValidMatch(matchMap2, "k_yi,k_teding,k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_phonenetflowname",
                        "op_netflow_p_used", "op_netflow_p_remain",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12261218",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }
            // This branch has the same test as the 12241548 branch. It is reached only when that
            // one built nothing, and here op_netflow_warning is marked.
            if (isValidMatch(matchMap2, "wailiuliang")) {
                String[] keys = new String[]{
                        "op_netflow_last_usednetflow",
                        "op_netflow_p_o_charge", "op_netflow_overfed",
                        "*op_netflow_warning", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271037",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The names are the same as in the later k_shengnei,wailiuliang branch, in reverse
            // order. This branch runs first.
            if (isValidMatch(matchMap2, "wailiuliang,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_f_r_idleprovincial",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_o_charge"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271127",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test combines k_nG and k_taocan.
            if (isValidMatch(matchMap2, "k_nG,k_taocan")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_f_u_3g",
                        "op_netflow_f_r_3g", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271422",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second k_dangqian-only branch.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_o_charge", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271429",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_baohan2 ("当月包含") is a separate entry from k_baohan.
            if (isValidMatch(matchMap2, "k_guonei,k_baohan2")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271431",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second k_guonei,k_shengnei branch. Its two idle-provincial keys carry
            // the "*" marker.
            if (isValidMatch(matchMap2, "k_guonei,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_f_u_idleprovincial",
                        "*op_netflow_f_r_idleprovincial"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271459",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }
            // This is the first of four branches with this exact test; the later ones pass
            // 17281720, 19201422 and 20241059. A fifth, 19211407, adds a matchMap condition.
            if (isValidMatch(matchMap2, "k_dangqian,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_p_u_provincial",
                        "*op_netflow_p_r_provincial",
                        "op_netflow_p_u_domestichalf",
                        "op_netflow_p_r_domestichalf",
                        "op_netflow_overfed", "*op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271609",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // Most keys past the local pair carry the "*" marker; op_netflow_overfed and
            // op_netflow_ad_content_arr do not.
            if (isValidMatch(matchMap2, "k_dangqian,k_bendi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_local", "op_netflow_p_r_local",
                        "*op_netflow_f_u_superposition",
                        "*op_netflow_f_r_superposition",
                        "*op_netflow_p_u_domestichalf",
                        "*op_netflow_p_r_domestichalf",
                        "*op_netflow_p_o_charge", "op_netflow_overfed",
                        "*op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271620",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first of four k_dangqian,k_shengnei branches; the others pass 13221017,
            // 19201544 and 19291231.
            if (isValidMatch(matchMap2, "k_dangqian,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_u_domestichalf",
                        "*op_netflow_p_r_domestichalf",
                        "*op_netflow_p_o_charge",
                        "op_netflow_overfed", "*op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271628",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names four matchMap2 entries. Apart from date, time, u_cumulative, the two
            // domestic keys, overfed and ad_content_arr, every key here carries the "*" marker.
            if (isValidMatch(matchMap2, "k_leijishiyong,k_dangqian,k_guonei,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_p_u_domestichalf",
                        "*op_netflow_p_r_domestichalf",
                        "*op_netflow_detail",
                        "*op_netflow_p_u_provincial",
                        "*op_netflow_p_r_provincial",
                        "*op_netflow_p_u_local",
                        "*op_netflow_p_r_local",
                        "*op_netflow_p_u_provincialhalf",
                        "*op_netflow_p_r_provincialhalf",
                        "*op_netflow_p_u_domestichalf",
                        "*op_netflow_p_r_domestichalf",
                        "*op_netflow_p_o_charge",
                        "op_netflow_overfed", "*op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12271651",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_dangqian-only template asks for op_netflow_useddegree unmarked.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative",
                        "op_netflow_useddegree",
                        "op_netflow_overfed",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12301058",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // Only op_netflow_warning gets a regex here. "。" matches the full-width full stop
            // alone.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_warning", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                Map<String, String> keyRegexMap = new HashMap<String, String>();
                keyRegexMap.put("op_netflow_warning", "。");
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12301101",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        keyRegexMap,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }

            // This is the first branch that tests k_dingxiang.
            if (isValidMatch(matchMap2, "k_shengnei,k_dingxiang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_useddegree",
                        "op_netflow_p_u_giftdirectional",
                        "op_netflow_p_r_giftdirectional",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12301107",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_qita appears in a test here for the first time.
            if (isValidMatch(matchMap2, "k_qita,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "*op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_u_domestic",
                        "*op_netflow_p_r_domestic", "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12301155",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }

            // This is the first of two k_yishiyong2-only branches; the other passes 20201132.
            if (isValidMatch(matchMap2, "k_yishiyong2")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12301218",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_bufen is paired with k_yishiyong2; the list adds overfed and ad_content_arr.
            if (isValidMatch(matchMap2, "k_bufen,k_yishiyong2")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_overfed", "op_netflow_ad_content_arr"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "12301227",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // The keys match the 14130945 branch exactly, and only the eight-digit string differs.
            // That later branch runs only if this one returned null.
            if (isValidMatch(matchMap2, "k_mianfei")) {
                String[] keys = new String[]{"op_netflow_p_giftnetflow",
                        "op_netflow_warning", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "01121705",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // This is the only branch that tests k_shouji.
            if (isValidMatch(matchMap2, "k_shouji")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_p_remain", "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13211413",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the second k_bendi-only branch.
            if (isValidMatch(matchMap2, "k_bendi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_local",
                        "op_netflow_p_r_local",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13211511",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // This is the second k_dangqian,k_shengnei branch. Its idle-provincial pair is marked
            // with "*".
            if (isValidMatch(matchMap2, "k_dangqian,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_f_u_idleprovincial",
                        "*op_netflow_f_r_idleprovincial",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13221017",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }

            // This is the shortest k_dangqian-only key list, with two keys.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_p_used",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13221057",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the first of two k_dangqian,wailiuliang branches; the other passes 15041533.
            // It is the only one that asks for op_netflow_last_overflow.
            if (isValidMatch(matchMap2, "k_dangqian,wailiuliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_warning", "op_netflow_last_overflow",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13221105",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // The k_qingkuang test is repeated. None of the keys carries the "*" marker.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_overfed", "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13221447",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the second k_guonei-only branch.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13221501",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // The names are the same as the k_dangqian,wailiuliang tests but in reverse order. The
            // regex "，|。" applies only to op_netflow_phonenetflowname.
            if (isValidMatch(matchMap2, "wailiuliang,k_dangqian")) {
                String[] keys = new String[]{"op_netflow_phonenetflowname",
                        "op_netflow_date", "op_netflow_u_cumulative",
                        "op_netflow_p_used", "op_netflow_p_remain",
                        "op_netflow_p_o_charge",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                Map<String, String> keyRegexMap = new HashMap<String, String>();
                keyRegexMap.put("op_netflow_phonenetflowname", "，|。");
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13221625",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        keyRegexMap,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // The regex "，|。" again applies only to op_netflow_phonenetflowname. The test pairs
            // k_teding with k_gprs.
            if (isValidMatch(matchMap2, "k_teding,k_gprs")) {
                String[] keys = new String[]{
                        "op_netflow_phonenetflowname",
                        "op_netflow_date", "op_netflow_time",
                        "op_netflow_p_used", "op_netflow_p_remain",
                        "op_netflow_overfed", "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                Map<String, String> keyRegexMap = new HashMap<String, String>();
                keyRegexMap.put("op_netflow_phonenetflowname", "，|。");
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13221627",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        keyRegexMap,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This k_shengnei-only branch marks every key except the three provincial ones and
            // ad_content_arr.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{
                        "op_netflow_p_provincial",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_directional",
                        "*op_netflow_p_u_giftdirectional",
                        "*op_netflow_p_r_giftdirectional",
                        "*op_netflow_phonenetflow",
                        "*op_netflow_u_phonenetflow",
                        "*op_netflow_r_phonenetflow",
                        "*op_netflow_f_3gprovincial",
                        "*op_netflow_f_u_3gprovincial",
                        "*op_netflow_f_r_3gprovincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231005",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This branch uses the same key names as the marked part of the 13231005 list, here
            // unmarked. It runs only if that branch returned null.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{
                        "op_netflow_phonenetflow",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_r_phonenetflow",
                        "op_netflow_f_3gprovincial",
                        "op_netflow_f_u_3gprovincial",
                        "op_netflow_f_r_3gprovincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231012",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is a subset of the 13231012 list, restricted to the 3G provincial keys.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{
                        "op_netflow_f_3gprovincial",
                        "op_netflow_f_u_3gprovincial",
                        "op_netflow_f_r_3gprovincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231014",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first template to ask for op_netflow_phonenum.
            if (isValidMatch(matchMap2, "k_shengnei,k_bendi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_phonenum",
                        "op_netflow_p_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_local",
                        "op_netflow_p_r_local",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231025",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }
            // The regex "，|。" applies to op_netflow_useddegree. The key list has two entries.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_useddegree",
                        "op_netflow_warning"};
                Map<String, String> keyRegexMap = new HashMap<String, String>();
                keyRegexMap.put("op_netflow_useddegree", "，|。");

                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231604",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        keyRegexMap,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This k_guonei-only branch asks for the 3G domestic used/remaining pair.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_f_u_3gdomestic",
                        "op_netflow_f_r_3gdomestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231626",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the only k_qita-only branch.
            if (isValidMatch(matchMap2, "k_qita")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_f_u_superposition",
                        "op_netflow_f_r_superposition"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231631",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The key list is one entry long.
            if (isValidMatch(matchMap2, "k_mianfei,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_giftprovincial"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13231745",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the third k_bendi-only branch; it adds op_netflow_expdate.
            if (isValidMatch(matchMap2, "k_bendi")) {
                String[] keys = new String[]{"op_netflow_p_local",
                        "op_netflow_expdate", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13241501",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_shengnei-only branch asks for the gift-provincial pair.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_giftprovincial",
                        "op_netflow_r_giftprovincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13241528",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // k_dangtao comes from matchMap2, while k_shengyu comes from matchMap, whose phrase
            // sits in the third argument. Both must hold.
            if (isValidMatch(matchMap2, "k_dangtao")
                    && isValidMatch(matchMap, "k_shengyu")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13241723",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test and its key list are repeated in the next branch, and only the eight-digit
            // string differs.
            if (isValidMatch(matchMap2, "k_chaofei")) {
                String[] keys = new String[]{"op_netflow_useddegree",
                        "op_netflow_ad_content_arr"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13241726",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This branch runs only when the 13241726 branch, with the same test and keys,
            // returned null.
            if (isValidMatch(matchMap2, "k_chaofei")) {
                String[] keys = new String[]{"op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13241729",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // The names are the same as in the k_shengnei,k_bendi test above, in reverse order.
            if (isValidMatch(matchMap2, "k_bendi,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_useddegree",
                        "op_netflow_p_u_local",
                        "op_netflow_p_r_local",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_f_u_idleprovincial",
                        "op_netflow_f_r_idleprovincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13261042",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_guonei-only branch has the same keys as the 13221501 one.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13261045",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This test names three entries, including wailiuliang without the k_ prefix.
            if (isValidMatch(matchMap2, "k_bao,k_shengnei,wailiuliang")) {
                String[] keys = new String[]{
                        "op_netflow_p_provincial",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_o_charge"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13261135",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This test pairs k_dangqian with k_leijishiyong. The local and domestic used keys are
            // marked with "*".
            if (isValidMatch(matchMap2, "k_dangqian,k_leijishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "*op_netflow_p_u_local",
                        "*op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14031442",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // k_GGG tests only the phrase "3G" and is distinct from k_nG.
            if (isValidMatch(matchMap2, "k_GGG,k_baoliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_phonenetflowname",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_r_phonenetflow",
                        "op_netflow_flowname", "op_netflow_f_u_3g",
                        "op_netflow_f_r_3g", "*op_netflow_p_o_charge",
                        "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14031617",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first of three k_guonei,k_yishiyong2 branches; the others pass 15111217
            // and 16281725.
            if (isValidMatch(matchMap2, "k_guonei,k_yishiyong2")) {
                String[] keys = new String[]{"op_netflow_p_used",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_u_netflowking",
                        "*op_netflow_r_netflowking",
                        "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14041513",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_guo1 is read from matchMap, not from matchMap2, whose closest name is k_guonei.
            if (isValidMatch(matchMap2, "k_dangqian")
                    && isValidMatch(matchMap, "k_guo1")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_other",
                        "op_netflow_p_r_other", "op_netflow_p_o_charge"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "31162324",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This reads matchMap2's k_daozhang ("已经到账"), not matchMap's entry of the same name.
            if (isValidMatch(matchMap2, "k_daozhang")) {
                String[] keys = new String[]{"op_netflow_giftprovincial",
                        "op_netflow_warning"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14051447",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test pairs k_teding and k_youxiao and asks for op_netflow_expdate.
            if (isValidMatch(matchMap2, "k_teding,k_youxiao")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_r_phonenetflow",
                        "op_netflow_expdate", "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14051543",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the only branch that tests k_buzu.
            if (isValidMatch(matchMap2, "k_buzu")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_warning"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14051544",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // k_tixing appears in a test here for the first time.
            if (isValidMatch(matchMap2, "k_chaofei,k_tixing")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_o_charge",
                        "*op_netflow_overfed"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14061535",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_dangqian-only branch asks for op_netflow_p_r_provincial, without its used
            // counterpart.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_r_provincial",
                        "op_netflow_overfed", "op_netflow_warning"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14061616",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the only branch that tests k_wei.
            if (isValidMatch(matchMap2, "k_wei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14111406",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_dangqian-only branch asks for the used/remaining pair.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14111753",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // The keys match the 01121705 branch, so this runs only after that template returned
            // null.
            if (isValidMatch(matchMap2, "k_mianfei")) {
                String[] keys = new String[]{
                        "op_netflow_p_giftnetflow",
                        "op_netflow_warning", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;

                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14130945",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the reverse-order twin of the wailiuliang,k_shengnei test above.
            if (isValidMatch(matchMap2, "k_shengnei,wailiuliang")) {
                String[] keys = new String[]{
                        "op_netflow_useddegree",
                        "op_netflow_p_o_charge",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14131125",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This reads matchMap2's k_bannian. The second branch with this test passes 15241547.
            if (isValidMatch(matchMap2, "k_bannian")) {
                String[] keys = new String[]{
                        "op_netflow_p_half",
                        "op_netflow_p_remain_half",
                        "op_netflow_expdate", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14131648",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the last k_bendi-only branch.
            if (isValidMatch(matchMap2, "k_bendi")) {
                String[] keys = new String[]{
                        "op_netflow_p_u_local",
                        "op_netflow_p_r_local",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14131651",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }

            }

            // This test pairs k_chaofei with k_dingxiang.
            if (isValidMatch(matchMap2, "k_chaofei,k_dingxiang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_u_giftdirectional",
                        "op_netflow_p_r_giftdirectional",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15010935",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // waifei has no k_ prefix and is tested only here.
            if (isValidMatch(matchMap2, "waifei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_overfed",
                        "op_netflow_unit", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15011058",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the only branch that tests k_kaishi.
            if (isValidMatch(matchMap2, "k_kaishi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15011217",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // The k_qingkuang test is repeated, with a three-key list.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{
                        "op_netflow_useddegree",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15011412",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }


            // This is the first of two k_teding,k_qingkuang branches; the other passes 17271010.
            if (isValidMatch(matchMap2, "k_teding,k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_f_r_refuel",
                        "op_netflow_useddegree", "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15011722",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_shengnei-only branch includes op_netflow_p_o_charge and op_netflow_overfed.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{

                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_o_charge",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15011743",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test pairs k_xianshi with k_shengnei.
            if (isValidMatch(matchMap2, "k_xianshi,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_useddegree",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_f_u_idleprovincial",
                        "op_netflow_f_r_idleprovincial",
                        "op_netflow_ad_content_arr"};

                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15031201",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_taocan-only branch lists the domestic, provincial and local totals with their
            // used and remaining values.
            if (isValidMatch(matchMap2, "k_taocan")) {
                String[] keys = new String[]{"op_netflow_p_domestic",
                        "op_netflow_p_provincial", "op_netflow_p_local",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_u_local",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_r_local"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15031218",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the only branch that tests k_yewu.
            if (isValidMatch(matchMap2, "k_yewu,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_f_u_3g",
                        "op_netflow_f_r_3g",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15031455",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test names three entries; time, domestic remaining and warning carry the "*"
            // marker.
            if (isValidMatch(matchMap2, "k_yishiyong2,k_shengnei,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "*op_netflow_time",
                        "op_netflow_p_used",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_r_domestic",
                        "*op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15031509",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This reads matchMap2's k_baowai, not matchMap's entry of the same name.
            if (isValidMatch(matchMap2, "k_baowai,k_gprs")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_f_overflow"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15031603",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_dangqian-only branch asks for op_netflow_month and
            // op_netflow_p_u_giftnetflow.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{"op_netflow_month",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_u_giftnetflow",
                        "op_netflow_p_o_charge"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15031713",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the only k_cannei-only branch.
            if (isValidMatch(matchMap2, "k_cannei")) {
                String[] keys = new String[]{"op_netflow_p_used",
                        "op_netflow_p_remain", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15031928",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the second k_dangqian,wailiuliang branch.
            if (isValidMatch(matchMap2, "k_dangqian,wailiuliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_remain",
                        "op_netflow_warning", "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15041533",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This test pairs k_teding with k_chaofei.
            if (isValidMatch(matchMap2, "k_teding,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_f_u_3gprovincial",
                        "op_netflow_p_o_charge",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15041740",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test names three entries, including wailiuliang.
            if (isValidMatch(matchMap2, "k_taocan,k_jiayou,wailiuliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_p_u_provincial",
                        "op_netflow_useddegree",
                        "op_netflow_p_o_charge",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15041752",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }


            // This is the only k_bao-only branch.
            if (isValidMatch(matchMap2, "k_bao")) {
                String[] keys = new String[]{"op_netflow_p_domestic",
                        "op_netflow_expdate"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "14101653",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_jiezhuan comes from matchMap. The regex "。" applies only to op_netflow_warning.
            if (isValidMatch(matchMap2, "k_dangqian")
                    && isValidMatch(matchMap, "k_jiezhuan")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_f_u_3gdomestic",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                Map<String, String> keyRegexMap = new HashMap<String, String>();
                keyRegexMap.put("op_netflow_warning", "。");
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15051710",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        keyRegexMap,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the last k_shengnei-only branch.
            if (isValidMatch(matchMap2, "k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_giftprovincial",
                        "op_netflow_u_giftprovincial",
                        "op_netflow_r_giftprovincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13241526",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test pairs k_chaofei with k_qita.
            if (isValidMatch(matchMap2, "k_chaofei,k_qita")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",

                        "op_netflow_p_o_charge", "op_netflow_overfed",
                        "op_netflow_ad_content_arr"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15061026",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This reads k_bannia, not k_bannian.
            if (isValidMatch(matchMap2, "k_dangqian,k_guonei,k_bannia")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_u_local",
                        "*op_netflow_p_r_local",
                        "*op_netflow_p_u_giftdirectional",
                        "*op_netflow_p_r_giftdirectional",
                        "op_netflow_f_u_superposition",
                        "op_netflow_f_r_superposition",
                        "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "13220949",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the second k_guonei,k_yishiyong2 branch.
            if (isValidMatch(matchMap2, "k_guonei,k_yishiyong2")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15111217",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_taocan-only branch asks only for op_netflow_p_remain and ad_content_arr.
            if (isValidMatch(matchMap2, "k_taocan")) {
                String[] keys = new String[]{"op_netflow_p_remain",

                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15111400",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the second k_bannian branch from matchMap2.
            if (isValidMatch(matchMap2, "k_bannian")) {
                String[] keys = new String[]{"op_netflow_p_r_domestichalf",
                        "op_netflow_warning", "op_netflow_ad_content_arr"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15241547",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second k_qingkuang,k_guonei branch.
            if (isValidMatch(matchMap2, "k_qingkuang,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_useddegree", "op_netflow_overfed"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15241737",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_yishiyong-only branch has a two-key list.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15250936",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the only branch that tests k_gongyong.
            if (isValidMatch(matchMap2, "k_gongyong,k_baowai")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_phonenetflowname",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_r_phonenetflow", "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "15261615",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The trailing comma after op_netflow_p_r_provincial adds no key.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16021042",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names three entries and asks for op_netflow_detail unmarked.
            if (isValidMatch(matchMap2, "k_qita,k_chaofei,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_detail",
                        "op_netflow_p_r_domestichalf",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16021611",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_yishiyong-only branch asks for the cumulative, out-of-package charge and
            // overfed keys.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_o_charge", "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16030937",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first template to ask for op_netflow_total_discount.
            if (isValidMatch(matchMap2, "k_bao,k_bendi")) {

                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_total_discount",
                        "op_netflow_p_used", "op_netflow_p_remain",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_r_local",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16131718",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the only branch that tests k_keyong.
            if (isValidMatch(matchMap2, "k_keyong")) {
                String[] keys = new String[]{
                        "op_netflow_p_remain",
                        "op_netflow_ad_content_arr"
                };

                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16131723",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the only branch that tests k_zengsong.
            if (isValidMatch(matchMap2, "k_zengsong")) {
                String[] keys = new String[]{"op_netflow_p_u_giftnetflow",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16131737",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_cannei with k_cg.
            if (isValidMatch(matchMap2, "k_cannei,k_cg")) {
                String[] keys = new String[]{"op_netflow_useddegree",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16141453",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second k_nG-only branch.
            if (isValidMatch(matchMap2, "k_nG")) {
                String[] keys = new String[]{
                        "op_netflow_date", "op_netflow_time",
                        "op_netflow_f_3g",
                        "op_netflow_r_phonenetflow"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16201104",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This reads k_baohan, not k_baohan2.
            if (isValidMatch(matchMap2, "k_baohan")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_total_discount",
                        "op_netflow_p_used",
                        "op_netflow_p_remain"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16201157",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the third k_guonei,k_yishiyong2 branch.
            if (isValidMatch(matchMap2, "k_guonei,k_yishiyong2")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_r_provincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16281725",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the last k_taocan-only branch.
            if (isValidMatch(matchMap2, "k_taocan")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_total_discount",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_u_cumulative"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16301611",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_yishiyong-only branch asks for the local pair and overfed.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_p_u_local",
                        "op_netflow_p_r_local",
                        "op_netflow_overfed"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "16301618",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_qingkuang-only branch asks for op_netflow_month and the phone-netflow pair.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_month",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_r_phonenetflow",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};

                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "17051351",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second k_teding,k_qingkuang branch; it adds op_netflow_flowname.
            if (isValidMatch(matchMap2, "k_teding,k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_flowname",
                        "op_netflow_useddegree",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"};

                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "17271010",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names three entries.
            if (isValidMatch(matchMap2, "k_yishiyong,k_teding,k_qita")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",

                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "17271026",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first of two k_yishiyong2,k_teding branches; the other passes 18011052.
            if (isValidMatch(matchMap2, "k_yishiyong2,k_teding")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_p_remain"
                };

                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "17281009",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This reads matchMap2's k_bannian together with k_youxiao.
            if (isValidMatch(matchMap2, "k_youxiao,k_bannian")) {
                String[] keys = new String[]{
                        "op_netflow_p_remain_half",
                        "op_netflow_expdate"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "17281618",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second branch with the k_dangqian,k_guonei test.
            if (isValidMatch(matchMap2, "k_dangqian,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_o_charge",
                        "op_netflow_overfed",
                        "op_netflow_warning"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "17281720",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_taocan with k_shengnei.
            if (isValidMatch(matchMap2, "k_taocan,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_phonenetflowname",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "17291350",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This branch runs only if the 17281009 branch, with the same test, returned null.
            if (isValidMatch(matchMap2, "k_yishiyong2,k_teding")) {
                String[] keys = new String[]{
                        "op_netflow_netflowrealused",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_p_o_charge"
                };

                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18011052",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_shengnei with k_cannei.
            if (isValidMatch(matchMap2, "k_shengnei,k_cannei")) {
                String[] keys = new String[]{
                        "op_netflow_p_used",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18011207",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the last k_nG-only branch.
            if (isValidMatch(matchMap2, "k_nG")) {
                String[] keys = new String[]{
                        "op_netflow_date", "op_netflow_time",
                        "op_netflow_f_3g",
                        "op_netflow_f_r_3g",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18011645",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the only branch that tests k_wo.
            if (isValidMatch(matchMap2, "k_wo")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_p_remain"
                };

                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18021400",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The k_qingkuang test is repeated.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{"op_netflow_useddegree",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };

                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18021423",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The k_qingkuang test is repeated, with a three-key list.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{

                        "op_netflow_date", "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18031152",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_dangqian-only branch has the charge, warning and ad_content_arr keys.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{
                        "op_netflow_p_o_charge",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18041028",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The regex "，|。" applies to op_netflow_useddegree. The test names three entries.
            if (isValidMatch(matchMap2, "k_qingkuang,k_tixing,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                Map<String, String> keyRegexMap = new HashMap<String, String>();
                keyRegexMap.put("op_netflow_useddegree", "，|。");
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18041033",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        keyRegexMap,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }
            // The keys match the 19211039 branch further down.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_o_charge"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18041413",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names four entries.
            if (isValidMatch(matchMap2, "k_shengnei,k_guonei,k_teding,k_qita")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_flowname",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18041435",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names three entries.
            if (isValidMatch(matchMap2, "k_yishiyong2,k_taocan,k_bendi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_p_u_local",
                        "op_netflow_useddegree",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18090956",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // k_yongwan and k_bannian are both read from matchMap here, not from matchMap2.
            if (isValidMatch(matchMap2, "k_yishiyong2")
                    && isValidMatch(matchMap, "k_yongwan,k_bannian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "*op_netflow_time",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "*op_netflow_p_u_provincial",
                        "*op_netflow_p_r_provincial",
                        "*op_netflow_p_u_giftlocal",
                        "*op_netflow_p_r_giftlocal",
                        "*op_netflow_p_u_giftdirectional",
                        "*op_netflow_p_r_giftdirectional",
                        "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "02180941",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test names three entries.
            if (isValidMatch(matchMap2, "k_chaofei,k_shengnei,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_flowname",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_giftprovincial",
                        "op_netflow_u_giftprovincial",
                        "op_netflow_r_giftprovincial",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18091430",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second k_yishiyong,k_shengnei branch.
            if (isValidMatch(matchMap2, "k_yishiyong,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_phonenetflowname",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18091509",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names three entries.
            if (isValidMatch(matchMap2, "k_teding,k_yishiyong2,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_p_o_charge", "op_netflow_overfed"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18091537",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test pairs k_chaofei with k_yishiyong2.
            if (isValidMatch(matchMap2, "k_chaofei,k_yishiyong2")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used", "op_netflow_p_o_charge"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18091544",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_nG with k_yishiyong.
            if (isValidMatch(matchMap2, "k_nG,k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_f_u_3gprovincial",
                        "op_netflow_f_r_3gprovincial",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "18301522",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }

            }

            // This test names three entries.
            if (isValidMatch(matchMap2, "k_yishiyong,k_qingkuang,k_bendi")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_warning",
                        "op_netflow_p_u_giftlocal",
                        "op_netflow_p_r_giftlocal",
                        "op_netflow_f_u_3gdomestic",
                        "op_netflow_f_r_3gdomestic",
                        "op_netflow_f_overflow",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19021643",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_yishiyong-only branch is tried again after many others.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_warning",
                        "op_netflow_f_u_3gdomestic",
                        "op_netflow_f_r_3gdomestic",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19211028",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This branch runs only if the 18041413 branch, with the same keys, returned null.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_o_charge"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19211039",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the only branch that tests k_ganxie and k_taocanwai.
            if (isValidMatch(matchMap2, "k_ganxie,k_taocanwai")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_phonenum",
                        "op_netflow_p_used",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19171518",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the third branch with the k_dangqian,k_guonei test.
            if (isValidMatch(matchMap2, "k_dangqian,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_p_o_charge",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19201422",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the third k_dangqian,k_shengnei branch.
            if (isValidMatch(matchMap2, "k_dangqian,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_o_charge",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19201544",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test names three entries.
            if (isValidMatch(matchMap2, "k_yishiyong2,k_tixing,k_nG")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_useddegree",
                        "op_netflow_f_u_3gdomestic",
                        "op_netflow_f_r_3gdomestic",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "27041456",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_yishiyong-only branch asks for op_netflow_p_u_giftnetflow.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_warning",
                        "op_netflow_p_u_giftnetflow",
                        "op_netflow_p_r_giftlocal",
                        "op_netflow_p_o_charge",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19201804",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_dangqian-only branch adds ad_content_arr to the 19211039 list.
            if (isValidMatch(matchMap2, "k_dangqian")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_o_charge",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19211201",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_guangg comes from matchMap. The trailing comma adds no key.
            if (isValidMatch(matchMap2, "k_dangqian,k_guonei")
                    && isValidMatch(matchMap, "k_guangg")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_overfed",
                        "op_netflow_warning",
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19211407",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names three entries, including wailiuliang.
            if (isValidMatch(matchMap2, "k_dangqian,k_shengnei,wailiuliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_local",
                        "op_netflow_p_r_local",
                        "op_netflow_p_u_other",
                        "op_netflow_p_r_other",
                        "op_netflow_p_o_charge",
                        "op_netflow_ad_content_arr"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19211707",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_guonei-only branch marks the provincial, netflowking and overfed keys.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_p_u_provincial",
                        "*op_netflow_p_r_provincial",
                        "*op_netflow_u_netflowking",
                        "*op_netflow_r_netflowking",
                        "*op_netflow_overfed"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19231418",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names three entries.
            if (isValidMatch(matchMap2, "k_qingkuang,k_qita,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "*op_netflow_p_u_provincial",
                        "*op_netflow_p_r_provincial",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_u_campusnetflow",
                        "*op_netflow_r_campusnetflow",
                        "*op_netflow_p_u_giftdirectional",
                        "*op_netflow_p_r_giftdirectional",
                        "*op_netflow_u_netflowking",
                        "*op_netflow_r_netflowking"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19231524",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_king tests only "流量王".
            if (isValidMatch(matchMap2, "k_qingkuang,k_king,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_u_netflowking",
                        "op_netflow_r_netflowking",
                        "*op_netflow_overfed"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19231531",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first of two k_qingkuang,k_qita,k_shengnei branches.
            if (isValidMatch(matchMap2, "k_qingkuang,k_qita,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_u_giftdirectional",
                        "op_netflow_p_r_giftdirectional"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19231621",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This branch runs only if the 19231621 branch, with the same test, returned null.
            if (isValidMatch(matchMap2, "k_qingkuang,k_qita,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "*op_netflow_p_u_giftdirectional",
                        "*op_netflow_p_r_giftdirectional",
                        "*op_netflow_u_netflowking",
                        "*op_netflow_r_netflowking"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19231636",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the third k_guonei,k_shengnei branch.
            if (isValidMatch(matchMap2, "k_guonei,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_u_giftdirectional",
                        "op_netflow_p_r_giftdirectional"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19231751",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the last k_dangqian,k_shengnei branch.
            if (isValidMatch(matchMap2, "k_dangqian,k_shengnei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_u_cumulative",
                        "op_netflow_p_u_provincial",
                        "op_netflow_p_r_provincial",
                        "op_netflow_p_u_provincialhalf",
                        "op_netflow_p_r_provincialhalf",
                        "*op_netflow_p_o_charge",
                        "*op_netflow_overfed",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "19291231",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This k_yishiyong-only branch asks for the gift-local pair.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_warning",
                        "op_netflow_p_u_giftlocal",
                        "op_netflow_p_r_giftlocal",
                        "op_netflow_p_o_charge",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20061639",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k_zhensong comes from matchMap.
            if (isValidMatch(matchMap2, "k_taocan")
                    && isValidMatch(matchMap, "k_zhensong")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "*op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20061702",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_yishiyong with k_dangqian.
            if (isValidMatch(matchMap2, "k_yishiyong,k_dangqian")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_useddegree",
                        "op_netflow_f_u_3gdomestic",
                        "op_netflow_f_r_3gdomestic",
                        "op_netflow_ad_content_arr"};

                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20061724",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_tixing with k_zongji.
            if (isValidMatch(matchMap2, "k_tixing,k_zongji")) {
                String[] keys = new String[]{"op_netflow_packagename",
                        "op_netflow_date", "op_netflow_u_cumulative",
                        "op_netflow_p_r_giftnetflow",
                        "op_netflow_p_r_giftlocal",
                        "op_netflow_p_o_charge",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20071425",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // The k_guonei-only test is repeated.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_useddegree",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "*op_netflow_p_u_giftdirectional",
                        "*op_netflow_p_r_giftdirectional"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20071522",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_guonei-only branch asks for op_netflow_packagename.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_packagename",
                        "op_netflow_p_used",
                        "op_netflow_p_remain"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20101123",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This k_yishiyong-only branch asks for op_netflow_p_used with the domestic and
            // provincial remaining keys.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_used",
                        "op_netflow_p_r_domestic",
                        "op_netflow_p_r_provincial"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20101157",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test names three entries, including wailiuliang.
            if (isValidMatch(matchMap2, "wailiuliang,k_yishiyong,k_chaofei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_phonenetflowname",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_r_phonenetflow",
                        "op_netflow_p_o_charge",
                        "op_netflow_overfed"
                };

                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20101545",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // k1 is the entry that k2 names as its second element.
            if (isValidMatch(matchMap2, "k1,wailiuliang")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_phonenetflowname",
                        "op_netflow_u_phonenetflow",
                        "op_netflow_r_phonenetflow",
                        "op_netflow_f_u_3g",
                        "op_netflow_f_r_3g",
                        "op_netflow_ad_content_arr",
                        "op_netflow_overfed"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20101554",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the first of two k_teding-only branches.
            if (isValidMatch(matchMap2, "k_teding")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20111028",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the last k_qingkuang-only branch.
            if (isValidMatch(matchMap2, "k_qingkuang")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_useddegree",
                        "op_netflow_p_r_local",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20111057",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This is the first of two k_taocan,k_teding,k_qita branches.
            if (isValidMatch(matchMap2, "k_taocan,k_teding,k_qita")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_packagename",
                        "op_netflow_f_u_3g",
                        "op_netflow_f_r_3g",
                        "op_netflow_p_u_provincialhalf",
                        "op_netflow_warning"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20111141",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This branch runs only if the 20111141 branch, with the same test, returned null.
            if (isValidMatch(matchMap2, "k_taocan,k_teding,k_qita")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_packagename",
                        "op_netflow_f_u_3g",
                        "op_netflow_f_r_3g",
                        "op_netflow_p_u_provincialhalf",
                        "op_netflow_p_remain_half"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20111157",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the last k_yishiyong-only branch.
            if (isValidMatch(matchMap2, "k_yishiyong")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"};
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20111217",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_teding with k_yishiyong.
            if (isValidMatch(matchMap2, "k_teding,k_yishiyong")) {
                String[] keys = new String[]{

                        "op_netflow_flowname",
                        "op_netflow_p_used",
                        "op_netflow_p_remain",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20171111",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This test pairs k_teding with k_taocan.
            if (isValidMatch(matchMap2, "k_teding,k_taocan")) {
                String[] keys = new String[]{
                        "op_netflow_p_u_local",
                        "op_netflow_p_r_local",
                        "op_netflow_overfed",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20171218",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);

                if (null != result) {
                    return result;
                }
            }
            // This is the second k_teding-only branch.
            if (isValidMatch(matchMap2, "k_teding")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time", "op_netflow_flowname",
                        "op_netflow_f_u_3gprovincial",
                        "op_netflow_f_r_3gprovincial"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20171439",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the last k_guonei-only branch.
            if (isValidMatch(matchMap2, "k_guonei")) {
                String[] keys = new String[]{
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_ad_content_arr"
                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20171558",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }

            // This test pairs k_dingxiang with k_guonei.
            if (isValidMatch(matchMap2, "k_dingxiang,k_guonei")) {
                String[] keys = new String[]{
                        "op_netflow_p_u_giftdirectional",
                        "op_netflow_p_r_giftdirectional",
                        "op_netflow_p_o_charge"

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20201011",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the second k_yishiyong2-only branch.
            if (isValidMatch(matchMap2, "k_yishiyong2")) {
                String[] keys = new String[]{
                        "op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative"

                };

                String[][] groupKeys = null;
                String[][] replaceMap = null;

                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20201132",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // This is the last k_dangqian,k_guonei branch. The trailing comma adds no key.
            if (isValidMatch(matchMap2, "k_dangqian,k_guonei")) {
                String[] keys = new String[]{"op_netflow_date",
                        "op_netflow_time",
                        "op_netflow_u_cumulative",
                        "op_netflow_p_u_domestic",
                        "op_netflow_p_r_domestic",
                        "op_netflow_f_u_idleprovincial",
                        "op_netflow_f_r_idleprovincial",
                        "op_netflow_warning",
                        "op_netflow_ad_content_arr",

                };
                String[][] groupKeys = null;
                String[][] replaceMap = null;
                String[][] afterFilterRegix = null;
                result = buildMap(
                        a,
                        keys,
                        "02003001",
                        "20241059",
                        operatorName,
                        extraMap,
                        "op_netflow_",
                        null,
                        vContentSegs,
                        "*",
                        "中国联通流量",
                        groupKeys,
                        replaceMap,
                        afterFilterRegix,
                        opname);
                if (null != result) {
                    return result;
                }
            }
            // "@CORP_NAME" is written on only two paths: here and at the matchMap2 gate. A
            // successful parse, the matchMap gate and a same-scene break all leave it out.
            extraMap.put("@CORP_NAME", "中国联通");
            result = null;
        }
        // Every branch that builds a map has already returned, and the fall-through sets result to
        // null. This line therefore always returns null.
        return result;
    }

}
