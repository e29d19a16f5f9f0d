package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the keyword screen and the ordered template list for one message scene. The only entry
 * point is md171. Every template shares the scene code "02003001", the "op_netflow_" field prefix
 * and the same carrier literal.
 */
public class PU02 {
    /**
     * This is static and shared by every call and thread. md171 never assigns it, so whatever it
     * holds at call time goes unchanged into every cm call.
     */
    public static String una;

    /**
     * Screens msgcontent with two keyword maps, then tries templates in a fixed order and returns
     * the first non-null result. It returns null in four cases: the initMap screen fails, the
     * defaultMap screen fails, sameSceneBreak is true, or no template matches. variable must be
     * non-null on the paths that write to it, or put throws NullPointerException. Any exception
     * from a helper propagates, and the remaining templates are skipped.
     */
    public static Map<String, Object> md171(Map<String, String> params, String msgcontent, HashMap<String, String> variable) throws Exception {
        // Both map and values are reused: map for every template result, values for both "deft"
        // lookups.
        Map<String, Object> map = null;
        String[] values = null;

        // Each entry is {string form of the isvm result, key of another entry in this map}. Here
        // the phrase list goes in the third isvm argument and the second is empty. defaultMap uses
        // the opposite layout, so do not copy an entry between the maps without swapping those two
        // arguments.
        Map<String, String[]> initMap = new HashMap<String, String[]>();
        // This "deft" entry is the one read by the first early exit below. Every other initMap
        // entry names "deft" as its second element.
        initMap.put("deft", new String[] {"" + isvm(msgcontent, "", "流量限当月,正在开通,月份到期", ",")});
        // Phrase lists are comma-joined and "," is passed as the separator. A phrase therefore
        // cannot contain an ASCII comma, though the full-width "，" is a different character.
        initMap.put("k_guangg", new String[] {"" + isvm(msgcontent, "", "回复", ","), "deft"});
        initMap.put("k_xianshibao", new String[] {"" + isvm(msgcontent, "", "闲时半月包,闲时全月包", ","), "deft"});
        initMap.put("k_jiezhi", new String[] {"" + isvm(msgcontent, "", "截止", ","), "deft"});
        initMap.put("k_jiezhuan", new String[] {"" + isvm(msgcontent, "", "结转流量", ","), "deft"});
        initMap.put("k_zhensong", new String[] {"" + isvm(msgcontent, "", "套餐赠送流量", ","), "deft"});
        initMap.put("k_guonei", new String[] {"" + isvm(msgcontent, "", "国内数据流量", ","), "deft"});
        // This list holds two separate phrases, "语音" and "不含", not the single phrase "语音,不含".
        initMap.put("k_yuyin", new String[] {"" + isvm(msgcontent, "", "语音,不含", ","), "deft"});
        initMap.put("k_ben", new String[] {"" + isvm(msgcontent, "", "本地流量", ","), "deft"});
        initMap.put("k_suiyiwan", new String[] {"" + isvm(msgcontent, "", "随意玩", ","), "deft"});
        initMap.put("k_baowai", new String[] {"" + isvm(msgcontent, "", "流量包外流量,包内省内流量", ","), "deft"});
        initMap.put("k_neiliu", new String[] {"" + isvm(msgcontent, "", "省内流量", ","), "deft"});
        initMap.put("k_putong", new String[] {"" + isvm(msgcontent, "", "普通语音", ","), "deft"});
        initMap.put("k_yudian", new String[] {"" + isvm(msgcontent, "", "语音电话,语音通话", ","), "deft"});
        initMap.put("k_leiji", new String[] {"" + isvm(msgcontent, "", "短信累积共计", ","), "deft"});
        initMap.put("k_guo1", new String[] {"" + isvm(msgcontent, "", "国内流量", ","), "deft"});
        initMap.put("k_shengyu", new String[] {"" + isvm(msgcontent, "", "剩余流量", ","), "deft"});
        initMap.put("k_qizhong", new String[] {"" + isvm(msgcontent, "", "其中", ","), "deft"});
        initMap.put("k_bannian", new String[] {"" + isvm(msgcontent, "", "半年流量包,半年包", ","), "deft"});
        initMap.put("k_yongwan", new String[] {"" + isvm(msgcontent, "", "已用完,已用尽", ","), "deft"});
        // This k_nG differs from defaultMap's k_nG. Which list is consulted depends only on the
        // map handed to ivm.
        initMap.put("k_nG", new String[] {"" + isvm(msgcontent, "", "3G,0G,4G", ","), "deft"});
        initMap.put("k_yi", new String[] {"" + isvm(msgcontent, "", "已使用", ","), "deft"});
        initMap.put("k_wai", new String[] {"" + isvm(msgcontent, "", "餐外流量", ","), "deft"});
        // k_daozhang also exists in defaultMap with a different phrase. The guard that reads it
        // names initMap, so it gets this one.
        initMap.put("k_daozhang", new String[] {"" + isvm(msgcontent, "", "已到账", ","), "deft"});

        // The first screen runs before defaultMap is built. If it fails, none of the defaultMap
        // isvm calls run and variable is not touched.
        values = initMap.get("deft");
        // values[0] always exists because every array stored here has at least one element. The ""
        // + concatenation turns a null isvm result into the string "null", which does not equal
        // "false" and so does not stop the method here.
        if (values != null && "false".equals(values[0])) {
            return null;
        }

        // This map is built in full, about a hundred isvm calls, before its own "deft" check runs.
        // The cost is therefore paid even when that check ends the method. Phrases go in the
        // second isvm argument with the third empty.
        Map<String, String[]> defaultMap = new HashMap<String, String[]>();
        // This "deft" entry feeds the second early exit. "GPRS" and "流量" here also occur inside
        // many phrases in the entries below.
        defaultMap.put("deft", new String[] {"" + isvm(msgcontent, "流量,套餐赠送了,手机上网已超,手机上网已产生费用,手机套餐内流量截至,您套餐内的流量,当月已经使用的流量,送省内流量已用完,成功充值面值,流量已开始按照,加油,GPRS", "", ",")});
        defaultMap.put("k_tixing", new String[] {"" + isvm(msgcontent, "流量日提醒,流量周提醒,流量月提醒,上网流量提醒", "", ","), "deft"});
        defaultMap.put("k1", new String[] {"" + isvm(msgcontent, "哈哈哈", "", ","), "deft"});
        defaultMap.put("k_dadao", new String[] {"" + isvm(msgcontent, "流量上网费达到", "", ","), "deft"});
        // This is the only entry whose second element names "k1" rather than "deft".
        defaultMap.put("k2", new String[] {"" + isvm(msgcontent, "优惠总,省内,国内,本地,计费,数据,套餐外,上网,免费,限额,套餐内,闲时,累积", "", ","), "k1"});
        defaultMap.put("k_yishiyong", new String[] {"" + isvm(msgcontent, "流量1套餐已使用,综合套餐已使用,流量套餐已使用,流量已用尽,流量包流量已使用,包内流量已使用,可用流量不足,套餐内流量已用,已使用GPRS流量,本月产生的总流量,已经消费流量,内全国流量已使用,当月流量已使用,主套餐流量使用超,当月主套餐国内流量已使用,本月产生总流量,本月产生的总流量", "", ","), "deft"});
        defaultMap.put("k_yishiyong2", new String[] {"" + isvm(msgcontent, "您的套餐内流量已使用,您当月套餐内流量已用,当月套餐内流量已使用,上个月套餐内流量已使用,您当月已使用流量,您当月已用流量,上月套餐内流量已使用,主套餐内流量已使用,主套餐内（不含定制流量包）,当月套餐内已使用流量", "", ","), "deft"});
        defaultMap.put("k_dangqian", new String[] {"" + isvm(msgcontent, "月累计使用流量,本次使用上网流量,累计使用国内流量,本次上网产生省内流量,您当月已使用,累计使用省内流量,当月已用流量,当月全国流量账本,本月使用总流量,本月累计上网流量,本次上网使用,当月累计使用2G/3G,当月累计使用融合流量,当前GPRS使用,本月流量已使用,当月使用,本月产生,目前已使用,本月已使用流量,当月已经使用的流量,使用流量已达,账户剩余流量,流量半年包总流量,总计流量,3G国内流量包流量", "", ","), "deft"});
        defaultMap.put("k_taocan", new String[] {"" + isvm(msgcontent, "套餐内免费全国流量,流量包可使用流量,您套餐内流量已使用,套餐内含流量,套餐内省内流量剩余流量,套餐内国内流量,3G省内,套餐含全国流量,加油包账户流量,累计使用套餐内流量,套餐内流量还剩,套餐内流量已使用,套外国内流量,您的套餐含流量,套餐内累计使用,累计已使用套餐内流量", "", ","), "deft"});
        defaultMap.put("k_qita", new String[] {"" + isvm(msgcontent, "套餐外资费收取,G融合流量,其它流量包,您的流量优惠如下,你的流量优惠如下,本次使用流量,国际漫游流量,流量半年包,流量未使用,流量没有使用,超出部分,省内流量已使用,超出流量（不含港澳台）按照,省内流量包流量已使用", "", ","), "deft"});
        defaultMap.put("k_teding", new String[] {"" + isvm(msgcontent, "剩余流量,其中,当前剩余流量,套餐内流量截至,流量加油包剩余流量,流量加油包流量,套餐外流量已使用", "", ","), "deft"});
        defaultMap.put("k_nG", new String[] {"" + isvm(msgcontent, "G基本套餐,您2G国内,您0G国内,G省内流量包流,网龄升级,G学生套餐,G流量总额,G套餐流量,G国内流量", "", ","), "deft"});
        defaultMap.put("k_suiyi", new String[] {"" + isvm(msgcontent, "随意玩", "", ","), "deft"});
        defaultMap.put("k_mianfei", new String[] {"" + isvm(msgcontent, "获得流量,赠送,流量可免费使用,免费流量", "", ","), "deft"});
        defaultMap.put("k_bao", new String[] {"" + isvm(msgcontent, "您的全国流量包,您的省内流量包,校园流量包,全国流量,省内GPRS流量包", "", ","), "deft"});
        defaultMap.put("k_buzu", new String[] {"" + isvm(msgcontent, "使用还不足,剩余流量不足", "", ","), "deft"});
        defaultMap.put("k_baohan", new String[] {"" + isvm(msgcontent, "套餐含全国流量,套餐本月含可用流量", "", ","), "deft"});
        // k_guonei also exists in initMap with a narrower list. Guards written as ivm(defaultMap,
        // ...) read this wider one.
        defaultMap.put("k_guonei", new String[] {"" + isvm(msgcontent, "国内剩余,国内流量,全国套内流量,国内可用流量,全国流量,国内流量（不含港澳台）", "", ","), "deft"});
        defaultMap.put("k_guonei2", new String[] {"" + isvm(msgcontent, "当月国内流量", "", ","), "deft"});
        defaultMap.put("k_yida", new String[] {"" + isvm(msgcontent, "流量已达", "", ","), "deft"});
        defaultMap.put("k_shengnei", new String[] {"" + isvm(msgcontent, "省内流量,省内剩余,省内可用流量,省内数据,G省内,本省流量,上网流量,省内流量包,省内赠送流量", "", ","), "deft"});
        // k_baowai is duplicated in initMap with an overlapping list. The guards that pair it with
        // k_Gguonei or k_nG name initMap, so they read that copy.
        defaultMap.put("k_baowai", new String[] {"" + isvm(msgcontent, "包外省内及国内流量,包内省内流量,流量包外流量", "", ","), "deft"});
        defaultMap.put("k_bendi", new String[] {"" + isvm(msgcontent, "本地流量,本地套内流量,本地可用流量,本地数据", "", ","), "deft"});
        defaultMap.put("k_shouji", new String[] {"" + isvm(msgcontent, "手机上网,手机上网流量使用情况如下", "", ","), "deft"});
        defaultMap.put("k_youhui", new String[] {"" + isvm(msgcontent, "优惠省内流量剩余,优惠总量,本月优惠总流量", "", ","), "deft"});
        defaultMap.put("k_xianshi", new String[] {"" + isvm(msgcontent, "闲时流量", "", ","), "deft"});
        defaultMap.put("k_dingxiang", new String[] {"" + isvm(msgcontent, "定向流量", "", ","), "deft"});
        defaultMap.put("k_gprs", new String[] {"" + isvm(msgcontent, "GPRS", "", ","), "deft"});
        defaultMap.put("k_wo", new String[] {"" + isvm(msgcontent, "WO+新视界", "", ","), "deft"});
        defaultMap.put("k_duanxin", new String[] {"" + isvm(msgcontent, "短信使用量", "", ","), "deft"});
        defaultMap.put("k_jie", new String[] {"" + isvm(msgcontent, "结转", "", ","), "deft"});
        defaultMap.put("k_benyong", new String[] {"" + isvm(msgcontent, "本月流量已使用", "", ","), "deft"});
        defaultMap.put("k_benyong2", new String[] {"" + isvm(msgcontent, "本月您已使用流量", "", ","), "deft"});
        defaultMap.put("k_dangtao", new String[] {"" + isvm(msgcontent, "当月套餐内流量使用", "", ","), "deft"});
        defaultMap.put("k_taocanwai", new String[] {"" + isvm(msgcontent, "套餐外【", "", ","), "deft"});
        defaultMap.put("k_jiayou", new String[] {"" + isvm(msgcontent, "加油包", "", ","), "deft"});
        defaultMap.put("k_ruxia", new String[] {"" + isvm(msgcontent, "情况如下：省内", "", ","), "deft"});
        defaultMap.put("wailiuliang", new String[] {"" + isvm(msgcontent, "餐外流量,收费流量,包外流量,超出套餐流量,账户内流量,包外国内流量,超出费率收费", "", ","), "deft"});
        defaultMap.put("waifei", new String[] {"" + isvm(msgcontent, "已产生费用,网已超包,网已超出,已产生流量费用,已产生上网费用", "", ","), "deft"});
        defaultMap.put("k_keyong", new String[] {"" + isvm(msgcontent, "当月可用流量,本月套餐内可用流量还有,本月可使用流量", "", ","), "deft"});
        defaultMap.put("k_qingkuang", new String[] {"" + isvm(msgcontent, "流量即将超过,流量使用少于,还有超过,流量消耗不到,使用已达,已用尽,已用完,使用完,流量使用不足,已经用完,即将用完,流量使用率超过,包内流量即将用完,流量用量已达,已使用完,使用已超过,超出套餐后", "", ","), "deft"});
        defaultMap.put("k_chaofei", new String[] {"" + isvm(msgcontent, "超出部分国内,使用率已超,超出国内流量,套餐外流量,超出后按,超出部分按,超出部分将按,超出流量,套餐外收费流量,套餐外国内流量", "", ","), "deft"});
        defaultMap.put("k_youxiao", new String[] {"" + isvm(msgcontent, "有效期", "", ","), "deft"});
        defaultMap.put("k_cansheng", new String[] {"" + isvm(msgcontent, "套餐剩余", "", ","), "deft"});
        defaultMap.put("k_Gguonei", new String[] {"" + isvm(msgcontent, "3G国内", "", ","), "deft"});
        defaultMap.put("k_ganxie", new String[] {"" + isvm(msgcontent, "谢谢您的使用,您手机尾数", "", ","), "deft"});
        defaultMap.put("k_detail", new String[] {"" + isvm(msgcontent, "当前的优惠信息如下,本数据仅供参考,本数据供参考,当月流量消费情况如下", "", ","), "deft"});
        defaultMap.put("k_startwith", new String[] {"" + isvm(msgcontent, "GPRS小管家", "", ","), "deft"});
        defaultMap.put("k_zong", new String[] {"" + isvm(msgcontent, "本月产生的总流量,本月总流量", "", ","), "deft"});
        defaultMap.put("k_hongbao", new String[] {"" + isvm(msgcontent, "流量红包", "", ","), "deft"});
        defaultMap.put("k_daozhang", new String[] {"" + isvm(msgcontent, "已经到账", "", ","), "deft"});
        defaultMap.put("k_dinggou", new String[] {"" + isvm(msgcontent, "订购的定向流量,订购的国内流量,订购的包", "", ","), "deft"});
        defaultMap.put("k_jinsheng", new String[] {"" + isvm(msgcontent, "本月仅剩余,本月还剩", "", ","), "deft"});
        defaultMap.put("k_leijishiyong", new String[] {"" + isvm(msgcontent, "累计使用流量", "", ","), "deft"});
        defaultMap.put("k_liangan", new String[] {"" + isvm(msgcontent, "流量按", "", ","), "deft"});
        defaultMap.put("k_GGG", new String[] {"" + isvm(msgcontent, "3G", "", ","), "deft"});
        defaultMap.put("k_guoyong", new String[] {"" + isvm(msgcontent, "国内流量已用,国内流量已使用,国内流量己使用", "", ","), "deft"});
        defaultMap.put("k_liangbuzu", new String[] {"" + isvm(msgcontent, "流量不足", "", ","), "deft"});
        defaultMap.put("k_zengsong", new String[] {"" + isvm(msgcontent, "套餐赠送,套餐内的免费流量即将使用完毕", "", ","), "deft"});
        // k_yi exists in both maps with the same phrase. The guard that uses it names defaultMap.
        defaultMap.put("k_yi", new String[] {"" + isvm(msgcontent, "已使用", "", ","), "deft"});
        defaultMap.put("k_cannei", new String[] {"" + isvm(msgcontent, "套餐内流量已使用", "", ","), "deft"});
        defaultMap.put("k_baifen", new String[] {"" + isvm(msgcontent, "省内流量已使用", "", ","), "deft"});
        defaultMap.put("k_mianfeiliang", new String[] {"" + isvm(msgcontent, "免费流量", "", ","), "deft"});
        defaultMap.put("k_bufen", new String[] {"" + isvm(msgcontent, "超出部分", "", ","), "deft"});
        defaultMap.put("k_dangyong", new String[] {"" + isvm(msgcontent, "当月已使用", "", ","), "deft"});
        defaultMap.put("k_chaoliu", new String[] {"" + isvm(msgcontent, "超出流量", "", ","), "deft"});
        defaultMap.put("k_shengbao", new String[] {"" + isvm(msgcontent, "省内流量包已用", "", ","), "deft"});
        defaultMap.put("k_ronghe", new String[] {"" + isvm(msgcontent, "融合流量", "", ","), "deft"});
        defaultMap.put("k_taonei", new String[] {"" + isvm(msgcontent, "全国套内流量", "", ","), "deft"});
        defaultMap.put("k_cg", new String[] {"" + isvm(msgcontent, "流量已使用超过", "", ","), "deft"});
        defaultMap.put("k_dingji", new String[] {"" + isvm(msgcontent, "订及赠送", "", ","), "deft"});
        // k_bannia and k_bannian are different keys. k_bannia lists the half-year-pack "used"
        // phrases, while k_bannian lists the "remaining" phrases. A one-letter slip in a guard
        // silently switches lists.
        defaultMap.put("k_bannia", new String[] {"" + isvm(msgcontent, "半年流量包当月已使用,半年流量包已使用,半年包当月使用,流量半年包已使用", "", ","), "deft"});
        // initMap also has a k_bannian with different phrases. The guards below read this one only
        // where defaultMap is the first ivm argument.
        defaultMap.put("k_bannian", new String[] {"" + isvm(msgcontent, "半年包剩余流量,半年包账户剩余流量,流量半年包剩余", "", ","), "deft"});
        defaultMap.put("k_zifei", new String[] {"" + isvm(msgcontent, "套餐资费收费", "", ","), "deft"});
        defaultMap.put("k_manyou", new String[] {"" + isvm(msgcontent, "漫游流量", "", ","), "deft"});
        defaultMap.put("k_shengnei1", new String[] {"" + isvm(msgcontent, "省内", "", ","), "deft"});
        defaultMap.put("k_jiezhuanliu", new String[] {"" + isvm(msgcontent, "结转流量", "", ","), "deft"});
        defaultMap.put("k_sheng1", new String[] {"" + isvm(msgcontent, "使用省内流量", "", ","), "deft"});
        defaultMap.put("k_baoliang", new String[] {"" + isvm(msgcontent, "包内流量", "", ","), "deft"});
        defaultMap.put("k_shoufei", new String[] {"" + isvm(msgcontent, "套餐外收费流量,已使用计费流量", "", ","), "deft"});
        defaultMap.put("k_taowai", new String[] {"" + isvm(msgcontent, "套餐外流量", "", ","), "deft"});
        // The list holds both 截止 and 截至, so either written form of the word matches this entry.
        defaultMap.put("k_jiez", new String[] {"" + isvm(msgcontent, "截止,截至", "", ","), "deft"});
        defaultMap.put("k_baonei", new String[] {"" + isvm(msgcontent, "流量包内流量", "", ","), "deft"});
        defaultMap.put("k_jiyong", new String[] {"" + isvm(msgcontent, "累计使用", "", ","), "deft"});
        defaultMap.put("k_baohan2", new String[] {"" + isvm(msgcontent, "当月包含", "", ","), "deft"});
        defaultMap.put("k_zongji", new String[] {"" + isvm(msgcontent, "流量总计", "", ","), "deft"});
        defaultMap.put("k_gongxiang", new String[] {"" + isvm(msgcontent, "共享流量", "", ","), "deft"});
        defaultMap.put("k_qunei", new String[] {"" + isvm(msgcontent, "区内流量", "", ","), "deft"});
        defaultMap.put("k_zhutao", new String[] {"" + isvm(msgcontent, "哈哈哈", "", ","), "deft"});
        defaultMap.put("k_king", new String[] {"" + isvm(msgcontent, "流量王", "", ","), "deft"});
        defaultMap.put("k_yican", new String[] {"" + isvm(msgcontent, "已产生数据流量", "", ","), "deft"});
        defaultMap.put("k_xiane", new String[] {"" + isvm(msgcontent, "流量限额", "", ","), "deft"});
        defaultMap.put("k_yejian", new String[] {"" + isvm(msgcontent, "夜间流量", "", ","), "deft"});
        defaultMap.put("k_yuegou", new String[] {"" + isvm(msgcontent, "上月订购", "", ","), "deft"});
        defaultMap.put("k_xiaoyuan", new String[] {"" + isvm(msgcontent, "校园流量", "", ","), "deft"});
        defaultMap.put("k_yuelei", new String[] {"" + isvm(msgcontent, "本月已累计使用", "", ","), "deft"});
        defaultMap.put("k_tianyong", new String[] {"" + isvm(msgcontent, "上一天流量使用", "", ","), "deft"});
        defaultMap.put("k_benjin", new String[] {"" + isvm(msgcontent, "账本已用尽", "", ","), "deft"});
        defaultMap.put("k_haoma", new String[] {"" + isvm(msgcontent, "号码", "", ","), "deft"});
        defaultMap.put("k_yiyong", new String[] {"" + isvm(msgcontent, "已使用流量为", "", ","), "deft"});
        defaultMap.put("k_gongyong", new String[] {"" + isvm(msgcontent, "上月共使用流量,当月使用套餐", "", ","), "deft"});
        defaultMap.put("k_wei", new String[] {"" + isvm(msgcontent, "流量还未过", "", ","), "deft"});
        defaultMap.put("k_kaishi", new String[] {"" + isvm(msgcontent, "流量已开始", "", ","), "deft"});
        defaultMap.put("k_yewu", new String[] {"" + isvm(msgcontent, "套餐内业务", "", ","), "deft"});
        // values is reused here for the second screen. Its previous content is no longer needed.
        values = defaultMap.get("deft");
        // The second screen is the only early exit that also records @CORP_NAME in variable. The
        // initMap exit and the sameSceneBreak exit leave it unset.
        if (values != null && "false".equals(values[0])) {
            variable.put("@CORP_NAME", "中国联通");
            return null;
        }
        // This check runs only after both keyword screens pass. It uses the same scene code that
        // every cm call below receives.
        if (ParseUtilCommon.sameSceneBreak(params, "02003001")) {
            // On this path variable gets the "~sameSceneBreak" marker instead of @CORP_NAME, and
            // no template is tried.
            variable.put("~sameSceneBreak", "true");
            return null;
        }
        // This field name and value pair is passed as the last argument of every template. Its
        // value is the same literal stored as @CORP_NAME, so the two should change together.
        String[] opName = {"op_netflow_opname", "中国联通"};

        // From here on, order is priority. The first block whose guard passes and whose cm call
        // returns non-null ends the method, and nothing after it runs. Moving a block changes
        // which template claims a message that several could fit.
        if (ivm(defaultMap, "k_qingkuang,k_yishiyong,k_chaofei")) {
            String[] longMatch = {"op_netflow_date", "op_netflow_time", "op_netflow_packagename", "op_netflow_f_3gdomestic", "op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_flowname", "op_netflow_f_3gprovincial", "op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial", "op_netflow_warning", "op_netflow_overfed", "op_netflow_ad_content_arr"};
            // The arguments are shared by every call below. "op_netflow_" is the prefix of every
            // field name in the array, null means no extra per-field map, "*" is the marker that
            // appears on some field names, the label string is the same for all calls, and opName
            // comes last. The eight-digit string is the only argument that differs from block to
            // block.
            map = cm(msgcontent,longMatch,"02003001","20241211", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map != null) {
                return map;
            }
        }

        // This block and the next share the same guard. This one, with the charge and overfed
        // fields, is tried first. The next one, with the half-year fields, only runs when this
        // returns null.
        if (ivm(defaultMap, "k_dangqian,k_shengnei")) {
            String[] longMatch = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_warning", "op_netflow_ad_content_arr"};
            map = cm(msgcontent,longMatch,"02003001","21082220", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map != null) {
                return map;
            }
        }

        if (ivm(defaultMap, "k_dangqian,k_shengnei")) {
            String[] longMatch = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_domestichalf", "op_netflow_p_r_domestichalf", "op_netflow_p_u_provincialhalf", "op_netflow_p_r_provincialhalf", "op_netflow_warning", "op_netflow_ad_content_arr"};
            map = cm(msgcontent,longMatch,"02003001","21101608", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map != null) {
                return map;
            }
        }

        // This guard is looser than the first block's. Any message that reaches here without a
        // match is tested against a longer field list that includes idle and gift fields.
        if (ivm(defaultMap, "k_guonei,k_shengnei")) {
            String[] longMatch = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_p_u_domestichalf", "op_netflow_p_r_domestichalf", "op_netflow_p_u_giftdirectional", "op_netflow_p_o_charge", "op_netflow_warning", "op_netflow_ad_content_arr"};
            map = cm(msgcontent,longMatch,"02003001","21291524", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map != null) {
                return map;
            }
        }

        if (ivm(defaultMap, "k_dangqian,k_guonei")) {
            String[] longMatch = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_domestichalf", "op_netflow_p_r_domestichalf", "op_netflow_warning", "op_netflow_ad_content_arr"};
            map = cm(msgcontent,longMatch,"02003001","22211624", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map != null) {
                return map;
            }
        }

        // This is the only early block whose field list has neither a used-amount field nor an ad
        // field.
        if (ivm(defaultMap, "k_guonei,k_taocan")) {
            String[] longMatch = {"op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_remain", "op_netflow_p_domestic", "op_netflow_p_r_domestic"};
            map = cm(msgcontent,longMatch,"02003001","22271447", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map != null) {
                return map;
            }
        }

        // 普通匹配
        String[] complexMatchs = {"op_netflow_phonenum", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_local", "op_netflow_p_r_domestic"};
        // This attempt has no ivm guard. It runs for every message that got past the screens and
        // the blocks above, so it can claim messages that the guarded templates below would also
        // fit.
        map = cm(msgcontent,complexMatchs,"02003001","23091606", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
        if (map!=null) {
            return map;
        }

        // 普通匹配2
        if (ivm(defaultMap, "k_dangtao,k_bufen,k_taocan")) {
            String[] complexMatchs3 = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_overfed"};
            map = cm(msgcontent,complexMatchs3,"02003001","23201230", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }

        // 普通匹配3
        {
            // This block and the ones up to the next guarded block are unconditional. Their
            // relative order is the only thing that separates them.
            String[] complexMatch4 = {"op_netflow_p_remain_half", "op_netflow_expdate"};
            map = cm(msgcontent,complexMatch4,"02003001","23111203", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }

        // 普通匹配4
        {
            String[] complexMatch5 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
            map = cm(msgcontent,complexMatch5,"02003001","23111349", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch6 = {"op_netflow_f_u_night", "op_netflow_f_r_night"};
            map = cm(msgcontent,complexMatch6,"02003001","23111620", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch7 = {"op_netflow_date", "op_netflow_u_cumulative", "op_netflow_p_remain", "op_netflow_netflow_carryover_used", "op_netflow_netflow_carryover_rest"};
            map = cm(msgcontent,complexMatch7,"02003001","23161550", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch8 = {"op_netflow_f_3gdomestic", "op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_p_o_charge"};
            map = cm(msgcontent,complexMatch8,"02003001","23161756", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_chaofei gates this block. A later block with the same guard, but with domestic and
        // warning fields, is tried only after this one fails.
        if (ivm(defaultMap, "k_chaofei")) {
            String[] complexMatch9 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_o_charge"};
            map = cm(msgcontent,complexMatch9,"02003001","23170921", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            // This has the same unguarded form as its neighbours but adds the half-year provincial
            // and domestic fields. A message carrying them is taken here before the shorter
            // domestic-only lists further down.
            String[] complexMatch10 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincialhalf", "op_netflow_p_r_provincialhalf", "op_netflow_p_u_domestichalf", "op_netflow_p_r_domestichalf", "op_netflow_warning"};
            map = cm(msgcontent,complexMatch10,"02003001","23181351", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // Java's && short-circuits, so the initMap lookup runs only when the defaultMap check
        // passes. k_ben and k_neiliu exist only in initMap.
        if (ivm(defaultMap, "k_dinggou") && ivm(initMap, "k_ben,k_neiliu")) {
            String[] complexMatch11 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic"};
            map = cm(msgcontent,complexMatch11,"02003001","23181403", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch12 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial"};
            map = cm(msgcontent,complexMatch12,"02003001","23181643", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            // A trailing comma in an array initializer adds no element. This array has three
            // names.
            String[] complexMatch13 = {"op_netflow_phonenetflowname", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow",};
            Map<String,String> extraMap13 = new HashMap<String,String>();
            // This is the only field given an extra entry in this block. The value lists the ASCII
            // and the full-width comma separated by "|".
            extraMap13.put("op_netflow_phonenetflowname", ",|，");
            // extraMap13 is passed in place of the null used by almost every other call. It is
            // built fresh for this call only.
            map = cm(msgcontent,complexMatch13,"02003001","23191059", una,variable, "op_netflow_", extraMap13, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch14 = {"op_netflow_p_used", "op_netflow_warning"};
            map = cm(msgcontent,complexMatch14,"02003001","23191106", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch15 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
            map = cm(msgcontent,complexMatch15,"02003001","23191629", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            // This is the same three-part used/remain/overfed shape as several later guarded
            // blocks. Because it is unguarded and earlier, it wins whenever it fits.
            String[] complexMatch16 = {"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch16,"02003001","23191646", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch17 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_detail"};
            map = cm(msgcontent,complexMatch17,"02003001","23201108", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // Here k_xianshi is added to the province and domestic keys. The field list carries the
        // idle-provincial pair that this guard aims at.
        if (ivm(defaultMap, "k_xianshi,k_shengnei,k_guonei")) {
            String[] complexMatch18 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial"};
            map = cm(msgcontent,complexMatch18,"02003001","23201141", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch19 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_p_o_charge"};
            map = cm(msgcontent,complexMatch19,"02003001","23201206", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch20 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow"};
            map = cm(msgcontent,complexMatch20,"02003001","23201212", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch21 = {"op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_u_campusnetflow", "op_netflow_r_campusnetflow", "op_netflow_overfed"};
            map = cm(msgcontent,complexMatch21,"02003001","23201217", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch22 = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_warning"};
            map = cm(msgcontent,complexMatch22,"02003001","23201416", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch23 = {"op_netflow_f_3gdomestic", "op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic"};
            map = cm(msgcontent,complexMatch23,"02003001","23231353", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch24 = {"op_netflow_useddegree", "op_netflow_warning"};
            map = cm(msgcontent,complexMatch24,"02003001","23231435", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch25 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestic"};
            map = cm(msgcontent,complexMatch25,"02003001","23231438", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // Both halves of this guard must pass. k_bannian is read from initMap, where its phrases
        // differ from the defaultMap entry of the same name.
        if (ivm(defaultMap, "k_gongxiang,k_guonei") && ivm(initMap, "k_bannian")) {
            String[] complexMatch26 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic"};
            map = cm(msgcontent,complexMatch26,"02003001","23231459", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch27 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
            map = cm(msgcontent,complexMatch27,"02003001","23251613", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch28 = {"op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
            map = cm(msgcontent,complexMatch28,"02003001","23251623", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch29 = {"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",};
            map = cm(msgcontent,complexMatch29,"02003001","23251719", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch30 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch30,"02003001","23301421", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block, with the province-only cumulative fields, is gated by k_shengnei alone. It
        // comes before the domestic variant that is gated by k_dangqian,k_guonei.
        if (ivm(defaultMap, "k_shengnei")) {
            String[] complexMatch31 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial"};
            map = cm(msgcontent,complexMatch31,"02003001","23301636", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dangqian,k_guonei")) {
            String[] complexMatch32 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_o_charge", "op_netflow_warning"};
            map = cm(msgcontent,complexMatch32,"02003001","24012017", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_chaoliu guards a list that differs from the unguarded half-year lists above only by
        // the added charge field.
        if (ivm(defaultMap, "k_chaoliu")) {
            String[] complexMatch33 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincialhalf", "op_netflow_p_r_provincialhalf", "op_netflow_p_o_charge"};
            map = cm(msgcontent,complexMatch33,"02003001","24021738", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch34 = {"op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic"};
            map = cm(msgcontent,complexMatch34,"02003001","24071550", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // The defaultMap keys here are broad, but k_suiyiwan from initMap narrows the match to
        // messages that contain its phrase. The field list is one of the carry-over layouts with
        // provincial and domestic pairs.
        if (ivm(defaultMap, "k_jiayou,k_jiezhuanliu,k_guonei,k_chaofei") && ivm(initMap, "k_suiyiwan")) {
            String[] complexMatch35 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_netflow_carryover_domestic_used", "op_netflow_netflow_carryover_domestic_rest", "op_netflow_f_r_refuel", "op_netflow_p_o_charge"};
            map = cm(msgcontent,complexMatch35,"02003001","24071637", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch36 = {"op_netflow_p_used", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch36,"02003001","24081141", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch37 = {"op_netflow_date", "op_netflow_u_cumulative", "op_netflow_p_o_charge"};
            map = cm(msgcontent,complexMatch37,"02003001","24081144", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This pairs k_guo1 from initMap with k_ruxia, k_jiezhuanliu and k_dingxiang. It is the
        // directional-gift variant of the carry-over layout.
        if (ivm(defaultMap, "k_ruxia,k_jiezhuanliu,k_dingxiang") && ivm(initMap, "k_guo1")) {
            String[] complexMatch38 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_used", "op_netflow_netflow_carryover_rest", "op_netflow_p_o_charge"};
            map = cm(msgcontent,complexMatch38,"02003001","24081409", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch39 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow"};
            map = cm(msgcontent,complexMatch39,"02003001","24081639", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_liangbuzu")) {
            String[] complexMatch40 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial"};
            map = cm(msgcontent,complexMatch40,"02003001","24091048", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch41 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_overfed"};
            map = cm(msgcontent,complexMatch41,"02003001","24091142", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch42 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_domestichalf", "op_netflow_p_r_domestichalf"};
            map = cm(msgcontent,complexMatch42,"02003001","24111611", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch43 = {"op_netflow_date", "op_netflow_r_phonenetflow"};
            map = cm(msgcontent,complexMatch43,"02003001","24121627", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This is the only block that asks for the netflowking pair under its own key. A later
        // unguarded block also lists that pair, and it can only run if this one fails.
        if (ivm(defaultMap, "k_king")) {
            String[] complexMatch44 = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_u_netflowking", "op_netflow_r_netflowking",};
            map = cm(msgcontent,complexMatch44,"02003001","24151432", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block and the next have the same keys in a different order and differ in one field
        // pair. The one with op_netflow_phonenetflow is tried first.
        if (ivm(defaultMap, "k_jiezhuanliu,k_bendi")) {
            String[] complexMatch45 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_phonenetflow", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_netflow_carryover_local_used", "op_netflow_netflow_carryover_local_rest", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used", "op_netflow_netflow_carryover_freeplay_rest", "op_netflow_f_r_refuel", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch45,"02003001","26151630", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_bendi,k_jiezhuanliu")) {
            String[] complexMatch46 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_netflow_carryover_local_used", "op_netflow_netflow_carryover_local_rest", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used", "op_netflow_netflow_carryover_freeplay_rest", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch46,"02003001","24181616", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch47 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_u_cumulative", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow"};
            map = cm(msgcontent,complexMatch47,"02003001","24181625", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This is guarded only by initMap's k_guo1. It is the provincial carry-over layout without
        // the directional-gift pair of the earlier k_guo1 block.
        if (ivm(initMap, "k_guo1")) {
            String[] complexMatch48 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used", "op_netflow_netflow_carryover_freeplay_rest", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch48,"02003001","24191101", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This uses k_bannia, the half-year "used" phrases, together with the shared and domestic
        // keys. It reads the halfyear_used and remain_half fields.
        if (ivm(defaultMap, "k_gongxiang,k_bannia,k_guonei")) {
            String[] complexMatch49 = {"op_netflow_date", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_netflow_halfyear_used", "op_netflow_p_remain_half",};
            map = cm(msgcontent,complexMatch49,"02003001","24211414", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch50 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_provincialhalf", "op_netflow_p_r_provincialhalf"};
            map = cm(msgcontent,complexMatch50,"02003001","24240951", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch51 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch51,"02003001","24241647", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This list is the longest domestic, directional and half-year layout. It is gated by
        // k_dingxiang alone.
        if (ivm(defaultMap, "k_dingxiang")) {
            String[] complexMatch52 = {"op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_o_charge", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_half", "op_netflow_netflow_halfyear_used", "op_netflow_p_remain_half",};
            map = cm(msgcontent,complexMatch52,"02003001","24251607", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch53 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch53,"02003001","24281158", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            // This is the first list where a field name carries the leading "*". The marker is the
            // same string passed as the tenth cm argument, and it appears only on some names.
            String[] complexMatch54 = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_u_giftdirectional", "op_netflow_warning", };
            map = cm(msgcontent,complexMatch54,"02003001","24281226", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dangqian,k_chaofei")) {
            String[] complexMatch55 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_o_charge", "op_netflow_overfed"};
            map = cm(msgcontent,complexMatch55,"02003001","24281230", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_Gguonei comes from defaultMap and k_baowai from initMap. Swapping the map arguments
        // would read different phrase lists under the same names.
        if (ivm(defaultMap, "k_Gguonei") && ivm(initMap, "k_baowai")) {
            String[] complexMatch56 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_warning", "op_netflow_f_u_3gdomestic"};
            map = cm(msgcontent,complexMatch56,"02003001","24281353", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch57 = {"op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_u_netflowking", "op_netflow_r_netflowking", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch57,"02003001","24281404", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yishiyong2,k_zengsong")) {
            String[] complexMatch58 = {"op_netflow_date", "op_netflow_last_usednetflow", "op_netflow_p_remain", "op_netflow_p_u_giftnetflow", "op_netflow_p_r_giftnetflow",};
            map = cm(msgcontent,complexMatch58,"02003001","24281417", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch59 = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch59,"02003001","24281423", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch60 = {"op_netflow_phonenetflowname", "op_netflow_phonenetflow", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_p_o_charge", };
            map = cm(msgcontent,complexMatch60,"02003001","24281454", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch61 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch61,"02003001","24281507", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_nG is read from defaultMap here. The next block reads initMap's k_nG, whose list is
        // the shorter "3G,0G,4G".
        if (ivm(defaultMap, "k_nG") && ivm(initMap, "k_baowai")) {
            String[] complexMatch62 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_warning", "op_netflow_f_u_3gdomestic",};
            map = cm(msgcontent,complexMatch62,"02003001","24291552", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_taocan is from defaultMap and k_nG from initMap.
        if (ivm(defaultMap, "k_taocan") && ivm(initMap, "k_nG")) {
            String[] complexMatch63 = {"op_netflow_date", "op_netflow_time", "op_netflow_packagename", "op_netflow_p_used", "op_netflow_p_remain",};
            map = cm(msgcontent,complexMatch63,"02003001","24291558", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch64 = {"op_netflow_packagename", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_overfed", "op_netflow_warning", };
            map = cm(msgcontent,complexMatch64,"02003001","24291606", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_zifei")) {
            String[] complexMatch65 = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_warning", };
            map = cm(msgcontent,complexMatch65,"02003001","24291620", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            // The starred gift-directional pair is the only marked part of this list. The other
            // fields carry no marker.
            String[] complexMatch66 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_local", "op_netflow_p_r_local", "*op_netflow_p_u_giftdirectional", "*op_netflow_p_r_giftdirectional", "op_netflow_warning", };
            map = cm(msgcontent,complexMatch66,"02003001","24301527", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch67 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_o_charge", };
            map = cm(msgcontent,complexMatch67,"02003001","24311212", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dingxiang,k_yishiyong,k_jiezhuanliu") && ivm(initMap, "k_guo1")) {
            String[] complexMatch68 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used", "op_netflow_netflow_carryover_freeplay_rest", "op_netflow_f_r_refuel", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch68,"02003001","25051023", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_zengsong,k_qingkuang,k_guonei")) {
            String[] complexMatch69 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_r_domestic", "op_netflow_p_r_provincial", "op_netflow_p_u_giftdirectional", "op_netflow_warning", };
            map = cm(msgcontent,complexMatch69,"02003001","25051408", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch70 = {"op_netflow_p_o_charge", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch70,"02003001","25071631", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This is guarded only by initMap's k_yuyin. That list holds "语音" and "不含" as separate
        // phrases, so either one alone can satisfy the guard.
        if (ivm(initMap, "k_yuyin")) {
            // All the provincial and half-year names here carry the "*" marker. Only the date,
            // time, cumulative and domestic pair do not.
            String[] complexMatch71 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "*op_netflow_p_u_domestichalf", "*op_netflow_p_r_domestichalf",};
            map = cm(msgcontent,complexMatch71,"02003001","25080940", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch72 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_remain", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch72,"02003001","25121155", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch73 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_u_cumulative", "op_netflow_p_remain", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch73,"02003001","25121158", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch74 = {"op_netflow_date", "op_netflow_time", "op_netflow_warning", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_o_charge", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch74,"02003001","25121201", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch75 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_remain", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch75,"02003001","25121354", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch76 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", };
            map = cm(msgcontent,complexMatch76,"02003001","25121706", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch77 = {"op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_r_provincial"};
            map = cm(msgcontent,complexMatch77,"02003001","25141443", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch78 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative"};
            map = cm(msgcontent,complexMatch78,"02003001","25161712", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_chaofei")) {
            String[] complexMatch79 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_warning", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch79,"02003001","25201733", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // The three k_qita blocks run in this order: the 3G two-scope layout, then the package
        // layout that also needs initMap's k_neiliu, then the provincial-only layout with detail.
        if (ivm(defaultMap, "k_qita")) {
            String[] complexMatch80 = {"op_netflow_date", "op_netflow_time", "op_netflow_f_3gprovincial", "op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial", "op_netflow_f_3gdomestic", "op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch80,"02003001","25271519", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_qita") && ivm(initMap, "k_neiliu")) {
            String[] complexMatch81 = {"op_netflow_date", "op_netflow_time", "op_netflow_packagename", "op_netflow_phonenetflow", "op_netflow_p_used", "op_netflow_p_remain",};
            map = cm(msgcontent,complexMatch81,"02003001","25271608", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_qita")) {
            String[] complexMatch82 = {"op_netflow_date", "op_netflow_time", "op_netflow_f_3gprovincial", "op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch82,"02003001","25271614", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_keyong")) {
            // Every scope-specific field here carries the "*" marker. The total, used and remain
            // fields do not.
            String[] complexMatch83 = {"op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_provincial", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "*op_netflow_p_local", "*op_netflow_p_u_local", "*op_netflow_p_r_local",};
            map = cm(msgcontent,complexMatch83,"02003001","25280952", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            // Both remain fields carry the marker, so this list has no plain field besides date
            // and time.
            String[] complexMatch84 = {"op_netflow_date", "op_netflow_time", "*op_netflow_p_r_provincial", "*op_netflow_p_r_domestic"};
            map = cm(msgcontent,complexMatch84,"02003001","25281009", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch85 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_o_charge", "op_netflow_p_r_provincial"};
            map = cm(msgcontent,complexMatch85,"02003001","25281016", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dingji")) {
            String[] complexMatch86 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_f_u_3gdomestic", "op_netflow_f_r_3gdomestic", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch86,"02003001","25281026", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_shengbao,k_guonei2")) {
            String[] complexMatch87 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch87,"02003001","25281113", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_guonei2,k_qunei")) {
            String[] complexMatch88 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_businessdistrict", "op_netflow_f_u_businessdistrict", "op_netflow_f_r_businessdistrict", "op_netflow_detail", "op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch88,"02003001","25281047", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block and the next share the same guard. The shorter list without
        // op_netflow_p_u_domestic is tried first, so it claims any message both would fit.
        if (ivm(defaultMap, "k_guonei2,k_chaofei") && ivm(initMap, "k_xianshibao")) {
            String[] complexMatch89 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch89,"02003001","25281136", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_guonei2,k_chaofei") && ivm(initMap, "k_xianshibao")) {
            String[] complexMatch90 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch90,"02003001","25281137", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // In this list the time field carries the marker and the phone number comes first.
        if (ivm(defaultMap, "k_jiyong")) {
            String[] complexMatch91 = {"op_netflow_phonenum", "op_netflow_date", "*op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch91,"02003001","25281208", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // The k_startwith blocks run in this order: provincial, domestic and detail; then used,
        // remain and 3G provincial; then provincial with used and remain; then, much later, date,
        // time and detail only.
        if (ivm(defaultMap, "k_startwith")) {
            String[] complexMatch92 = {"op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_detail", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch92,"02003001","25281533", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_startwith")) {
            String[] complexMatch93 = {"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_f_u_3gprovincial", "op_netflow_f_r_3gprovincial",};
            map = cm(msgcontent,complexMatch93,"02003001","25281609", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_startwith")) {
            String[] complexMatch94 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_used", "op_netflow_p_remain",};
            map = cm(msgcontent,complexMatch94,"02003001","25281623", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block and the next share the same guard and both read op_netflow_u_giftprovincial.
        // The one with op_netflow_r_giftprovincial and the local gift field is tried first.
        if (ivm(defaultMap, "k_shengnei,k_gprs,k_yishiyong2")) {
            String[] complexMatch95 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftlocal", "op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial",};
            map = cm(msgcontent,complexMatch95,"02003001","25290931", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_shengnei,k_gprs,k_yishiyong2")) {
            String[] complexMatch96 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_u_giftprovincial", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch96,"02003001","25290949", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yishiyong2,k_shengnei")) {
            String[] complexMatch97 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_giftprovincial", "op_netflow_r_giftprovincial",};
            map = cm(msgcontent,complexMatch97,"02003001","25291009", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yishiyong2,k_gprs")) {
            String[] complexMatch98 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch98,"02003001","25291012", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yishiyong,k_chaofei,k_qingkuang")) {
            String[] complexMatch99 = {"op_netflow_date", "op_netflow_useddegree", "op_netflow_u_cumulative", "op_netflow_u_phonenetflow", "*op_netflow_p_u_domestic", "op_netflow_p_u_local", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch99,"02003001","25291021", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block, the one with k_bendi,k_tixing,k_yishiyong2 and the one with
        // k_guonei,k_tixing,k_bendi all read used, remain and local remain. The key order inside
        // each guard string differs, but each string still names keys in the same map.
        if (ivm(defaultMap, "k_bendi,k_tixing,k_guonei")) {
            String[] complexMatch100 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_local", "op_netflow_p_r_domestic", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch100,"02003001","25291037", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_teding,k_baowai")) {
            String[] complexMatch101 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch101,"02003001","25291040", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dinggou,k_shengnei")) {
            String[] complexMatch102 = {"op_netflow_date", "op_netflow_time", "*op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial",};
            map = cm(msgcontent,complexMatch102,"02003001","25291054", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_guonei here is initMap's narrow "国内数据流量" entry, not the wider defaultMap list of the
        // same name.
        if (ivm(defaultMap, "k_detail") && ivm(initMap, "k_guonei,k_putong")) {
            String[] complexMatch103 = {"op_netflow_p_provincial", "op_netflow_p_r_provincial", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch103,"02003001","25291121", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_detail,k_youhui")) {
            // Date and time both carry the marker in this list.
            String[] complexMatch104 = {"*op_netflow_date", "*op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain",};
            map = cm(msgcontent,complexMatch104,"02003001","25291144", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_yudian is the initMap entry for the voice-call phrases. This block pairs it with
        // k_detail from defaultMap.
        if (ivm(defaultMap, "k_detail") && ivm(initMap, "k_yudian")) {
            String[] complexMatch105 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",};
            map = cm(msgcontent,complexMatch105,"02003001","25291148", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_leiji is the initMap entry for the accumulated-SMS phrase. It narrows the province
        // plus domestic guard.
        if (ivm(defaultMap, "k_shengnei,k_guonei") && ivm(initMap, "k_leiji")) {
            String[] complexMatch106 = {"op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch106,"02003001","25291200", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_bendi,k_tixing,k_yishiyong2")) {
            String[] complexMatch107 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_detail", "op_netflow_p_r_local",};
            map = cm(msgcontent,complexMatch107,"02003001","25291207", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_guonei,k_tixing,k_bendi")) {
            String[] complexMatch108 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_p_r_local", "op_netflow_p_r_domestic", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch108,"02003001","25291421", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_guonei,k_detail")) {
            String[] complexMatch109 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch109,"02003001","25291457", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_baonei")) {
            String[] complexMatch110 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial",};
            map = cm(msgcontent,complexMatch110,"02003001","25291529", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_guonei2,k_chaofei")) {
            String[] complexMatch111 = {"op_netflow_date", "op_netflow_time", "op_netflow_detail", "op_netflow_overfed", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch111,"02003001","09291545", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_youhui,k_duanxin")) {
            String[] complexMatch112 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_detail", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch112,"02003001","10160919", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_startwith")) {
            String[] complexMatch113 = {"op_netflow_date", "op_netflow_time", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch113,"02003001","11081430", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This is the first of several k_dangqian blocks near the end. This one, with most fields
        // marked, is tried before the shorter cumulative and charge layouts below.
        if (ivm(defaultMap, "k_dangqian")) {
            String[] complexMatch114 = {"op_netflow_date", "op_netflow_time", "*op_netflow_phonenum", "op_netflow_u_cumulative", "*op_netflow_detail", "*op_netflow_p_o_charge", "*op_netflow_overfed", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch114,"02003001","11281457", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_shengnei,k_chaofei,k_qingkuang")) {
            String[] complexMatch115 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_useddegree", "op_netflow_overfed", "op_netflow_detail", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch115,"02003001","12231459", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_cansheng,k_bendi")) {
            String[] complexMatch116 = {"op_netflow_p_local", "op_netflow_p_r_local", "op_netflow_detail", "op_netflow_ad_content_arr",};
            // This is built fresh for this call only. It is the second of only two blocks that
            // pass an extra per-field map.
            Map<String,String> extraMap116 = new HashMap<String,String>();
            // The value names minutes, hours, items and points, joined by "|", for the detail
            // field.
            extraMap116.put("op_netflow_detail", "分钟|小时|条|积分");
            map = cm(msgcontent,complexMatch116,"02003001","12251454", una,variable, "op_netflow_", extraMap116, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dangqian")) {
            String[] complexMatch117 = {"op_netflow_date", "op_netflow_p_half", "op_netflow_detail", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch117,"02003001","15031531", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This guard needs one of four keys. Its field list mixes provincial, local, directional
        // and domestic remain values with overfed.
        if (ivm(defaultMap, "k_dingxiang,k_chaofei,k_shengnei,k_guonei")) {
            String[] complexMatch118 = {"op_netflow_date", "op_netflow_time", "op_netflow_flowname", "op_netflow_p_r_provincial", "op_netflow_p_local", "op_netflow_p_r_local", "op_netflow_p_directional", "op_netflow_p_r_giftdirectional", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch118,"02003001","26171851", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_tixing,k_zongji")) {
            String[] complexMatch119 = {"op_netflow_warning", "op_netflow_date", "op_netflow_f_u_superposition", "op_netflow_p_r_domestic", "op_netflow_p_r_giftlocal", "op_netflow_p_o_charge", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch119,"02003001","26171852", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_tixing,k_dingxiang,k_qingkuang")) {
            String[] complexMatch120 = {"op_netflow_date", "op_netflow_u_phonenetflow", "op_netflow_warning", "op_netflow_p_o_charge", "op_netflow_overfed", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional",};
            map = cm(msgcontent,complexMatch120,"02003001","26171853", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch121 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_u_cumulative", "op_netflow_u_phonenetflow", "op_netflow_p_remain", "op_netflow_netflow_carryover_used", "op_netflow_netflow_carryover_rest",};
            map = cm(msgcontent,complexMatch121,"02003001","27081723", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_tixing,k_bendi")) {
            String[] complexMatch122 = {"op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_p_r_local",};
            map = cm(msgcontent,complexMatch122,"02003001","26191619", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This has the same layout as the unguarded block just before it, except that it adds
        // op_netflow_r_phonenetflow and drops op_netflow_p_remain.
        if (ivm(defaultMap, "k_mianfeiliang")) {
            String[] complexMatch123 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_u_cumulative", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_netflow_carryover_used", "op_netflow_netflow_carryover_rest",};
            map = cm(msgcontent,complexMatch123,"02003001","27010916", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This is the carry-over layout with all five scopes. It is reached only if the narrower
        // carry-over blocks above returned null.
        if (ivm(defaultMap, "k_dingxiang,k_yishiyong,k_shengnei,k_jie")) {
            String[] complexMatch124 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_netflow_carryover_domestic_used", "op_netflow_netflow_carryover_domestic_rest", "op_netflow_p_u_giftdirectional", "op_netflow_p_r_giftdirectional", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used", "op_netflow_netflow_carryover_freeplay_rest", "op_netflow_f_r_refuel", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch124,"02003001","27011008", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_gongxiang,k_guonei") && ivm(initMap, "k_bannian")) {
            String[] complexMatch125 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch125,"02003001","27031926", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This k_qita block comes after the three earlier ones. It carries the idle and half-year
        // pairs that those do not.
        if (ivm(defaultMap, "k_qita")) {
            String[] complexMatch126 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_p_u_domestichalf", "op_netflow_p_r_domestichalf", "op_netflow_p_u_provincialhalf", "op_netflow_p_r_provincialhalf",};
            map = cm(msgcontent,complexMatch126,"02003001","27140922", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch127 = {"op_netflow_phonenetflow", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_netflow_carryover_used", "op_netflow_p_u_domestic", "op_netflow_p_u_local", "op_netflow_p_remain", "op_netflow_netflow_carryover_rest", "op_netflow_p_r_domestic", "op_netflow_p_r_local", "op_netflow_p_remain_half",};
            map = cm(msgcontent,complexMatch127,"02003001","27231009", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        {
            String[] complexMatch128 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_remain_half", "op_netflow_warning", "op_netflow_overfed",};
            map = cm(msgcontent,complexMatch128,"02003001","27231119", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_bannian")) {
            String[] complexMatch129 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincialhalf", "op_netflow_warning",};
            map = cm(msgcontent,complexMatch129,"02003001","27281202", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block and the later one share the same guard. The provincial list with starred idle
        // fields runs first, and the domestic list runs after it.
        if (ivm(defaultMap, "k_leijishiyong,k_chaofei")) {
            String[] complexMatch130 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch130,"02003001","28051236", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_leijishiyong,k_xianshi")) {
            String[] complexMatch131 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial",};
            map = cm(msgcontent,complexMatch131,"02003001","28081740", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_leijishiyong,k_chaofei")) {
            String[] complexMatch132 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch132,"02003001","28081844", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This guard has five keys, including k_shengnei1, whose single phrase "省内" makes it one
        // of the widest keys in the map.
        if (ivm(defaultMap, "k_guoyong,k_ruxia,k_shengnei1,k_jiezhuanliu,k_suiyi")) {
            String[] complexMatch133 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_netflow_carryover_domestic_used", "op_netflow_netflow_carryover_domestic_rest", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used", "op_netflow_netflow_carryover_freeplay_rest", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch133,"02003001","28201123", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_leijishiyong,k_bannia")) {
            String[] complexMatch134 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_p_u_provincialhalf", "op_netflow_p_r_provincialhalf",};
            map = cm(msgcontent,complexMatch134,"02003001","28211603", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yishiyong,k_jie")) {
            String[] complexMatch135 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch135,"02003001","29031720", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dingji")) {
            String[] complexMatch136 = {"op_netflow_date", "op_netflow_time", "op_netflow_detail",};
            map = cm(msgcontent,complexMatch136,"02003001","29061454", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_guoyong")) {
            String[] complexMatch137 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch137,"02003001","30131519", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dangqian")) {
            String[] complexMatch138 = {"op_netflow_phonenum", "op_netflow_detail", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch138,"02003001","30291728", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block and the next share the same guard. The list without op_netflow_time is tried
        // first.
        if (ivm(defaultMap, "k_dangqian")) {
            String[] complexMatch139 = {"op_netflow_u_cumulative", "op_netflow_p_o_charge", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch139,"02003001","10161625", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dangqian")) {
            String[] complexMatch140 = {"op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_o_charge", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch140,"02003001","10131627", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_jiezhi is initMap's "截止" entry. defaultMap's k_jiez is a separate key that also lists
        // "截至".
        if (ivm(defaultMap, "k_yi,k_taocan") && ivm(initMap, "k_jiezhi")) {
            String[] complexMatch141 = {"op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch141,"02003001","31042231", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yishiyong2")) {
            String[] complexMatch142 = {"op_netflow_date", "op_netflow_p_used", "op_netflow_p_remain",};
            map = cm(msgcontent,complexMatch142,"02003001","31042328", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // This block and the next share the same defaultMap key. This one needs initMap's
        // k_qizhong, while the next accepts k_qizhong or k_daozhang and adds the ad field.
        if (ivm(defaultMap, "k_dangqian") && ivm(initMap, "k_qizhong")) {
            String[] complexMatch143 = {"op_netflow_date", "op_netflow_u_cumulative", };
            map = cm(msgcontent,complexMatch143,"02003001","31042348", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_dangqian") && ivm(initMap, "k_qizhong,k_daozhang")) {
            String[] complexMatch144 = {"op_netflow_date", "*op_netflow_time", "op_netflow_u_cumulative", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch144,"02003001","31050923", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_baifen")) {
            String[] complexMatch145 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "*op_netflow_overfed", "*op_netflow_warning", "op_netflow_ad_content_arr",};
            map = cm(msgcontent,complexMatch145,"02003001","10140935", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_gongxiang,k_bannia")) {
            String[] complexMatch146 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_provincialhalf", "op_netflow_p_r_provincialhalf",};
            map = cm(msgcontent,complexMatch146,"02003001","31111043", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_bannian")) {
            String[] complexMatch147 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_r_domestichalf", "op_netflow_warning",};
            map = cm(msgcontent,complexMatch147,"02003001","31111441", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_gongxiang,k_bannia")) {
            String[] complexMatch148 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_domestichalf", "op_netflow_p_r_domestichalf",};
            map = cm(msgcontent,complexMatch148,"02003001","31151956", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yishiyong2") && ivm(initMap, "k_ben,k_neiliu")) {
            String[] complexMatch149 = {"op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain",};
            map = cm(msgcontent,complexMatch149,"02003001","31272224", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_suiyi,k_bendi,k_jiezhuanliu")) {
            String[] complexMatch150 = {"op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_cumulative", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_netflow_carryover_local_used", "op_netflow_netflow_carryover_local_rest", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_netflow_carryover_provincial_used", "op_netflow_netflow_carryover_provincial_rest", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_netflow_carryover_domestic_used", "op_netflow_netflow_carryover_domestic_rest", "op_netflow_p_u_other", "op_netflow_p_r_other", "op_netflow_netflow_carryover_freeplay_used", "op_netflow_netflow_carryover_freeplay_rest", "op_netflow_p_o_charge",};
            map = cm(msgcontent,complexMatch150,"02003001","31281902", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_dadao is the only key that leads to the netflowoverfee and unit fields.
        if (ivm(defaultMap, "k_dadao")) {
            String[] complexMatch151 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_warning",};
            map = cm(msgcontent,complexMatch151,"02003001","31281915", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        // k_jiezhuanliu alone gates this block. It is the only list that starts with the plain
        // op_netflow_netflow_carryover field.
        if (ivm(defaultMap, "k_jiezhuanliu")) {
            String[] complexMatch152 = {"op_netflow_netflow_carryover", "op_netflow_phonenetflow", "op_netflow_netflow_carryover_used", "op_netflow_p_used", "op_netflow_netflow_carryover_rest", "op_netflow_p_remain",};
            map = cm(msgcontent,complexMatch152,"02003001","31281924", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_gongxiang")) {
            String[] complexMatch153 = {"op_netflow_date", "op_netflow_time", "op_netflow_u_cumulative", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic",};
            map = cm(msgcontent,complexMatch153,"02003001","32031316", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }
        if (ivm(defaultMap, "k_yida")) {
            String[] complexMatch154 = {"op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_warning",};
            map = cm(msgcontent,complexMatch154,"02003001","32031326", una,variable, "op_netflow_", null, params, "*", "中国联通流量",null,null,null,opName);
            if (map!=null) {
                return map;
            }
        }

        // This is reached when every attempt returned null or was skipped by its guard. Like the
        // second screen's exit, it records @CORP_NAME and returns null.
        variable.put("@CORP_NAME", "中国联通");

        return null;
    }
}
