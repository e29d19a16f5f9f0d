package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/*
 * Parses China Telecom bill reminder SMS messages and builds the matching result maps.
 * The helpers buildMap, isValidMsgWithExtra and isValidMatch are declared elsewhere in this class.
 */
public class NetflowSmsParser {
    /**
     * Passed as the operator name argument to every buildMap call in parseBillReminder5. Because
     * the field is static and not final, one value is shared by all callers, and any assignment
     * elsewhere changes what every later parse receives.
     */
    public static String operatorName;

    /**
     * Tries a fixed, ordered list of bill-reminder templates against one message and returns the
     * first non-null map that buildMap produces. A null return means no template produced a map.
     * In three cases the method also writes a marker into callBackMap before returning null: the
     * broad keyword gate failed, sameSceneBreak fired, or every template was tried. Any exception
     * from the helpers propagates unchanged, because the method catches nothing. Because the first
     * success wins, moving a block up or down can change which template claims a message. The same
     * holds for inserting a block anywhere except at the end.
     */
    public static Map<String, Object> parseBillReminder5(Map<String, String> parserMap, String namePath, HashMap<String, String> callBackMap) throws Exception {
        // Holds a single group, k_qingkuang. Only the combined guard of template 12160937 reads
        // it, through isValidMatch(subScenes1, "k_qingkuang").
        Map<String,String[]> subScenes1 = new HashMap<String,String[]>();
        // Unlike the subScenes2 groups, the phrase here goes in the third argument of
        // isValidMsgWithExtra and the second argument is empty. Keep that argument order if the
        // phrase changes. The +"" turns the result into text at index 0, as every group in both
        // maps does.
        subScenes1.put("k_qingkuang", new String[]{isValidMsgWithExtra(namePath, "", "套餐使用情况", ",")+"", "deft"});
        {
            String[] k_qingkuang = subScenes1.get("deft");
            if (k_qingkuang != null && "false".equals(k_qingkuang[0])) {
                return null;
            }
        }
        // Each entry stores the result of one keyword check, turned into text, at index 0. The
        // keyword argument is one comma-separated string, and "," is passed as the separator.
        // Every group is evaluated once, up front, before either gate below. The isValidMatch
        // calls get the map but not namePath, so they work from these stored results rather than
        // re-running the checks. To add a group, put it here under a new key and then name that
        // key in an isValidMatch list. A key that appears only in a guard string has no stored
        // result here.
        Map<String,String[]> subScenes2 = new HashMap<String,String[]>();
        // The "deft" entry is the broad gate for the whole method and is the only entry built as a
        // one-element array. Every other entry also carries "deft" at index 1. Several phrases in
        // this list also appear in the narrower groups below: 费用合计, 本月话费 and 当前话费, for example.
        // Removing a phrase here can therefore stop a message at the gate even though a narrower
        // group would have matched it.
        subScenes2.put("deft",new String[]{isValidMsgWithExtra(namePath, "解冻的本金,实时费用,本月赠费,话费,账单,帐单,可用积分,本月共新增,当月套餐使用,可用金额,月应付费用,本月未出账费用,月应缴,返还,普通账户余额,本月新增积分,您的预存金额,产生了实时费用,本机所属合同帐单,消费总费用,通信使用费,优惠费用,目前您所查询的号码,本月已消费,元费用,本月话费,本月消费,累计返还,费已使用,当月话费,赠送费用,费用共,元到您的账户,本月返费,共享话费,当前话费,到帐赠送专款,赠送话费,元已到帐,共享费用,共享话费,账户已透支,费用合计,发生费用,未缴电信费用,电话已欠费,当月费用,赠费已到账,费用信息为,消费金额", "", ",")+""});
        // k_feiyong guards more templates than any other group, so editing its phrases shifts a
        // large share of the branch outcomes below. Some phrases here also sit in k_detail (实时话费,
        // 实时费用), k_benhua (本月话费) and k_shiyongfei (通信使用费).
        subScenes2.put("k_feiyong", new String[]{isValidMsgWithExtra(namePath, "手机话费,实时费用,本机本月产生话费,本机本月发生话费,上月应缴,实时话费,设备总费用,套餐包含共享,费用合计,费用总额,当月费用,话费明细,账单信息,实收话费,目前累计未结清费用,当月产生话费,通话费,发生话费总额,您当月的话费为,消费总费用,通信使用费,优惠费用,本月已消费,元费用,本月话费,本月消费,当月话费,费用共,共享话费,月账单为,共享费用,共享话费,费用截至", "", ",")+"","deft"});
        // Guards the k_xiaofei templates. None of these phrases appear in k_feiyong, so a message
        // can satisfy one group without the other.
        subScenes2.put("k_xiaofei", new String[]{isValidMsgWithExtra(namePath, "消费金额,账单消费,消费总额,帐户消费,当前已消费,您已消费", "", ",")+"","deft"});
        subScenes2.put("k_yuefei", new String[]{isValidMsgWithExtra(namePath, "月话费,月基本费", "", ",")+"","deft"});
        subScenes2.put("k_fasheng", new String[]{isValidMsgWithExtra(namePath, "发生费用,应缴费用,应交费用", "", ",")+"","deft"});
        // Guards the k_fanhuan templates, which are the second most common guard below. Several
        // phrases here, such as 本月赠费 and 解冻的本金, also appear in the deft list.
        subScenes2.put("k_fanhuan", new String[]{isValidMsgWithExtra(namePath, "本月赠费,划拨,本机当月返还,已返还,本月的返还,本月赠送,赠送金额,剩余待返还金额,剩余划拨费用,赠送费用,本月返费,到帐赠送专款,本期返还,赠送话费,解冻的本金,已经到账,元已到帐,赠费已到账,本月共返还", "", ",")+"","deft"});
        // k_keyong guards the very first template tried. Any message that satisfies this group and
        // yields a map there never reaches the k_feiyong templates.
        subScenes2.put("k_keyong", new String[]{isValidMsgWithExtra(namePath, "本月剩余套餐,账户可使用,可用积分,通话优惠剩余,返款已到帐,预存费用,可用余额,话费优惠费用剩余", "", ",")+"","deft"});
        // Guards the k_qianfei templates. Both this list and the deft list contain 未缴电信费用.
        subScenes2.put("k_qianfei", new String[]{isValidMsgWithExtra(namePath, "已欠费,已透支,未结清费用,应缴话费,未缴电信费用,总欠费,目前欠费,含通话费", "", ",")+"","deft"});
        // This single phrase is also a substring of 可用积分 in the deft and k_keyong lists.
        subScenes2.put("k_jifen", new String[]{isValidMsgWithExtra(namePath, "积分", "", ",")+"", "deft"});
        subScenes2.put("k_zonge", new String[]{isValidMsgWithExtra(namePath, "话费总额,话费为,话费的总量", "", ",")+"", "deft"});
        // k_detail shares 实时话费 and 实时费用 with k_feiyong, and 费已使用 with the deft list.
        subScenes2.put("k_detail", new String[]{isValidMsgWithExtra(namePath, "实时话费,费已使用,实时费用,套餐内使用费", "", ",")+"", "deft"});
        subScenes2.put("k_riqi", new String[]{isValidMsgWithExtra(namePath, "缴费截止日", "", ",")+"", "deft"});
        subScenes2.put("k_haoma", new String[]{isValidMsgWithExtra(namePath, "查询的号码", "", ",")+"", "deft"});
        subScenes2.put("k_zengzhi", new String[]{isValidMsgWithExtra(namePath, "增值与新业务费", "", ",")+"", "deft"});
        subScenes2.put("k_tongxun", new String[]{isValidMsgWithExtra(namePath, "通信费", "", ",")+"", "deft"});
        subScenes2.put("k_shiyongfei", new String[]{isValidMsgWithExtra(namePath, "通信使用费", "", ",")+"", "deft"});
        subScenes2.put("k_benhua", new String[]{isValidMsgWithExtra(namePath, "本月话费", "", ",")+"", "deft"});
        subScenes2.put("k_dangqian", new String[]{isValidMsgWithExtra(namePath, "当前话费", "", ",")+"", "deft"});
        subScenes2.put("k_jiezhi", new String[]{isValidMsgWithExtra(namePath, "截止到", "", ",")+"", "deft"});
        subScenes2.put("k_tonghua", new String[]{isValidMsgWithExtra(namePath, "通话时长", "", ",")+"", "deft"});
        // Guards, together with other keys, templates 10151048, 26251748 and 30081638.
        subScenes2.put("k_duanxin", new String[]{isValidMsgWithExtra(namePath, "短信", "", ",")+"", "deft"});
        subScenes2.put("k_youhui", new String[]{isValidMsgWithExtra(namePath, "优惠金额", "", ",")+"", "deft"});
        subScenes2.put("k_shiyong", new String[]{isValidMsgWithExtra(namePath, "使用情况", "", ",")+"", "deft"});
        subScenes2.put("k_shengyu", new String[]{isValidMsgWithExtra(namePath, "还剩余", "", ",")+"", "deft"});
        subScenes2.put("k_weichu", new String[]{isValidMsgWithExtra(namePath, "未出账费用", "", ",")+"", "deft"});
        subScenes2.put("k_zhouqi", new String[]{isValidMsgWithExtra(namePath, "账单周期", "", ",")+"", "deft"});
        // The phrase 信用额度 appears both here and as the whole of k_edu, so the two groups overlap
        // on that phrase.
        subScenes2.put("k_touzhi", new String[]{isValidMsgWithExtra(namePath, "信用额度,话费透支额度", "", ",")+"", "deft"});
        // Used only in the guard of template 21071117, combined with k_feiyong and k_fasheng.
        subScenes2.put("k_edu", new String[]{isValidMsgWithExtra(namePath, "信用额度", "", ",")+"", "deft"});
        subScenes2.put("k_xinxi", new String[]{isValidMsgWithExtra(namePath, "费用信息", "", ",")+"", "deft"});
        // Guards the templates that extract p_domestic and p_r_domestic fields, mostly in
        // combination with k_feiyong, k_fanhuan, k_zonge or k_keyong.
        subScenes2.put("k_guonei", new String[]{isValidMsgWithExtra(namePath, "国内上网流量,国内流量", "", ",")+"", "deft"});
        subScenes2.put("k_zongfeiyong", new String[]{isValidMsgWithExtra(namePath, "总费用为", "", ",")+"", "deft"});
        subScenes2.put("k_zhangdan", new String[]{isValidMsgWithExtra(namePath, "帐单", "", ",")+"", "deft"});
        // k_ruxia is only ever combined with other groups; no guard checks it alone.
        subScenes2.put("k_ruxia", new String[]{isValidMsgWithExtra(namePath, "账单信息如下,套餐使用量如下", "", ",")+"", "deft"});
        subScenes2.put("k_xinshi", new String[]{isValidMsgWithExtra(namePath, "本月通信使用", "", ",")+"", "deft"});
        subScenes2.put("k_liuliang", new String[]{isValidMsgWithExtra(namePath, "手机上网流量", "", ",")+"", "deft"});
        subScenes2.put("k_bendi", new String[]{isValidMsgWithExtra(namePath, "本地上网流量", "", ",")+"", "deft"});
        // Guards templates 09241819 and 12021401, both paired with k_feiyong.
        subScenes2.put("k_benfei", new String[]{isValidMsgWithExtra(namePath, "本月消费,本月产生", "", ",")+"", "deft"});
        subScenes2.put("k_danfei", new String[]{isValidMsgWithExtra(namePath, "账单费用合计", "", ",")+"", "deft"});
        subScenes2.put("k_yue", new String[]{isValidMsgWithExtra(namePath, "账户余额,帐户余额", "", ",")+"", "deft"});
        subScenes2.put("k_dinggou", new String[]{isValidMsgWithExtra(namePath, "订购", "", ",")+"", "deft"});
        subScenes2.put("k_qizhong", new String[]{isValidMsgWithExtra(namePath, "其中", "", ",")+"", "deft"});
        subScenes2.put("k_hao", new String[]{isValidMsgWithExtra(namePath, "号码,手机号", "", ",")+"", "deft"});
        // Used only in the guard of template 26251500, together with k_feiyong and k_tonghua.
        subScenes2.put("k_weizhun", new String[]{isValidMsgWithExtra(namePath, "以出账账单为准", "", ",")+"", "deft"});
        {
            // This gate reads index 0 of the "deft" entry built above. When that stored text is
            // "false", the method records the operator name under @CORP_NAME for the caller and
            // stops before any template is tried. A null entry or any other text falls through to
            // the templates.
            String[] k_feiyong = subScenes2.get("deft");
            if (k_feiyong != null && "false".equals(k_feiyong[0])) {
                callBackMap.put("@CORP_NAME", "中国电信");
                return null;
            }
        }
        // Runs after the keyword gate and before the first template. When it fires, the method
        // sets the ~sameSceneBreak marker and returns without trying any template. It does not set
        // @CORP_NAME on this path.
        if (ParseUtilCommon.sameSceneBreak(parserMap, "02009003")) {
            callBackMap.put("~sameSceneBreak", "true");
            return null;
        }
        // A key/value pair passed as the last argument of every buildMap call below. Changing it
        // here changes it for every template at once.
        String[] name = {"op_billreminders_opname" ,"中国电信"};
        // Templates are tried in the order written below. Each block returns as soon as buildMap
        // gives a non-null map, so every later block runs only when all earlier attempts returned
        // null or were skipped by their guard. This first template is guarded by k_keyong alone,
        // so it gets the first chance at any message that satisfies that group.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_wlanremain","op_billreminders_p_r_local","op_billreminders_p_r_domestic","op_billreminders_localcallsfee","op_billreminders_unit","op_billreminders_ad_content_arr"};
            // The three String[][] arguments are always null in this method. They are declared per
            // block only to be passed in the matching positions of buildMap.
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            // The arguments that stay fixed across every block are the scene code 02009003, the
            // field prefix op_billreminders_, the empty string and the title. Only parms, the
            // template code and, in a few blocks, longMap change. A null longMap means no
            // per-field pattern is supplied.
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291154", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The four-key guard here is stricter than the bare k_feiyong guards that follow, so this
        // template gets the first chance at messages that satisfy all four groups.
        if (isValidMatch(subScenes2,"k_feiyong,k_qizhong,k_hao,k_keyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_detail","op_billreminders_availablebalance"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291106", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the first bare k_feiyong template. Every later block guarded only by k_feiyong
        // sees a message only after this one returned null for it.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_payable","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291030", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the first k_xiaofei template. It also extracts arrears and availablebalance,
        // which the later k_xiaofei templates do not.
        if (isValidMatch(subScenes2,"k_xiaofei")){
            String[] parms = {"op_billreminders_date","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_arrears","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10151021", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard and field list as templates 12081704 and 13151516. Only the template
        // code passed to buildMap tells them apart.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07221407", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard and field list as templates 10161916 and 13191614. Only the template
        // code differs.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07221425", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the first k_fanhuan template. Template 13191048 has the same guard and field
        // list and is reached only if this one returns null.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07221453", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Requires k_qianfei on top of k_feiyong and k_hao, and asks for u_overdraftfee.
        if (isValidMatch(subScenes2,"k_feiyong,k_hao,k_qianfei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_u_overdraftfee","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "09261444", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Requires both k_yue and k_jiezhi. The looser k_feiyong,k_hao,k_yue guard of template
        // 09241635 comes later, so this stricter template is tried first.
        if (isValidMatch(subScenes2,"k_feiyong,k_hao,k_yue,k_jiezhi")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291932", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Its field list includes packagename, callfee and usecallfee, which sets it apart from
        // the earlier k_feiyong,k_hao templates.
        if (isValidMatch(subScenes2,"k_feiyong,k_dinggou,k_hao")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_packagename","op_billreminders_callfee","op_billreminders_unit","op_billreminders_usecallfee","op_billreminders_phonenum","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "09221120", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 07221425. It runs only when that earlier
        // attempt returned null.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10161916", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The * on *op_billreminders_balance is part of the name string passed to buildMap.
        // Several templates mark only some of their fields this way, so keep each prefix exactly
        // as written when copying field lists between blocks.
        if (isValidMatch(subScenes2,"k_feiyong,k_hao,k_yue")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_balance"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "09241635", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Requires k_shengyu and asks for packagessharefee and r_packagessharefee.
        if (isValidMatch(subScenes2,"k_feiyong,k_shengyu")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_packagessharefee","op_billreminders_unit","op_billreminders_r_packagessharefee","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "09261115", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard as many blocks around it. It differs from template 07221425 by adding
        // detail and balance.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_detail","op_billreminders_balance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10151013", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_fanhuan template that asks for totalcharge and detail, with returnbalance passed as
        // *op_billreminders_returnbalance.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_detail","*op_billreminders_returnbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10151116", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The only template that asks for paymentperiod without the * prefix.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_paymentperiod","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10151545", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_benfei on top of k_feiyong. Template 12021401 later uses the same pair of
        // groups, listed in the other order.
        if (isValidMatch(subScenes2,"k_feiyong,k_benfei")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_availablebalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "09241819", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the first template guarded by k_qianfei alone, so it gets the first chance at
        // messages that satisfy no earlier combined guard.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_date","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_unpaid","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291302", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_zhangdan together with k_feiyong and asks for the shortest field list among the
        // k_feiyong templates.
        if (isValidMatch(subScenes2,"k_feiyong,k_zhangdan")){
            String[] parms = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07301245", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Adds nextmonthgift to the gift/returnbalance fields of template 07221453.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_nextmonthgift","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291135", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Asks for lastmonthcalls instead of totalcharge.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_lastmonthcalls","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07301437", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard and field list as template 14051939, which comes later and so sees a
        // message only after this one returns null.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10151508", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_zonge with k_feiyong. Template 20041446 later uses the same pair with a longer
        // field list.
        if (isValidMatch(subScenes2,"k_zonge,k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_availablebalance","*op_billreminders_arrears","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10161619", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_tonghua and k_duanxin as well. It has the widest set of total/remain fields
        // among the early templates.
        if (isValidMatch(subScenes2,"k_feiyong,k_tonghua,k_duanxin")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_totalcalls","op_billreminders_callsremain","op_billreminders_totalwlan","op_billreminders_wlanremain","op_billreminders_totalnetflow","op_billreminders_netflowremain","op_billreminders_totalsms","op_billreminders_smsremain","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10151048", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Asks only for gift and unit, with no ad_content_arr field.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291055", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_qianfei template that adds continuedunaccount.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_arrears","op_billreminders_unit","op_billreminders_continuedunaccount","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "07291046", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard and field list as template 12041848.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "09221148", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Uses returnfrozen where the neighbouring k_fanhuan templates use gift.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10151133", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Starts with a name field and passes paymentperiod with the * prefix.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_name","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_paymentperiod","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "11101149", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The shortest k_qianfei template, asking for phonenum and arrears.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_arrears","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "11191537", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same field list as template 07291932, but a looser guard. It runs after that
        // template, so messages meeting the stricter guard are tried there first.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "11191610", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The longMap entry applies to op_billreminders_warning only. Its value holds two
        // alternatives split by |: a full-width comma and a full-width period. Templates that pass
        // null instead supply no such entry.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms = {"op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_warning","op_billreminders_ad_content_arr"};
            Map<String,String> longMap = new HashMap<String, String>();
            longMap.put("op_billreminders_warning", "，|。");
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "11111642", operatorName, callBackMap, "op_billreminders_", longMap, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard as template 11111642 just above. It asks for phonenum and date, but
        // not the warning field.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_date","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "11110942", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_feiyong template whose fields are smsused and out_network_sms rather than charges.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_smsused","op_billreminders_out_network_sms","op_billreminders_unit","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "11281650", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_benhua. Its three *-prefixed balance fields sit between plain totalcharge and
        // returnbalance.
        if (isValidMatch(subScenes2,"k_benhua,k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_availablebalance","*op_billreminders_balance","*op_billreminders_arrears","op_billreminders_returnbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12021035", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Asks for netflowremain and callsremain next to the charge fields.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_netflowremain","op_billreminders_callsremain","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12021038", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has no ad_content_arr field, unlike most k_fanhuan templates.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_date","op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_warning","op_billreminders_returnbalance"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12031500", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same field list as template 10161916 plus *op_billreminders_balance.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_balance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12031707", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_qianfei as well as k_feiyong and asks for payable next to balance.
        if (isValidMatch(subScenes2,"k_feiyong,k_qianfei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","op_billreminders_payable"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12031712", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the first k_detail template. Later k_detail templates see a message only after
        // this one returns null.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12041140", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same field list as template 07301245, but without the k_zhangdan requirement.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12041807", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Both date and warning carry the * prefix here. Template 12041828, which follows, asks
        // for them without it.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"*op_billreminders_date","op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_returnbalance","*op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12041822", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard as template 12041822 just above. It uses gift in place of
        // returnfrozen.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_date","op_billreminders_gift","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12041828", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Puts warning first and adds paid and payable.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_warning","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_paid","op_billreminders_payable","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12041835", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 09221148.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12041848", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same guard and field list as template 12151445.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12051551", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Differs from template 12051628, which follows, only by the leading date field.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_date","op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12051617", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The shortest returnfrozen variant: returnfrozen, unit and ad_content_arr.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12051628", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_dangqian and k_youhui together with k_feiyong.
        if (isValidMatch(subScenes2,"k_feiyong,k_dangqian,k_youhui")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_preferentialrefund","op_billreminders_paid","op_billreminders_balance"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12051752", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the longest k_fanhuan field list, with three *-prefixed fields in the middle.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_availablebalance","op_billreminders_unit","*op_billreminders_dedicatedbalance","*op_billreminders_creditmoney","*op_billreminders_arrears","op_billreminders_allreturnmoney","op_billreminders_returnfrozen","op_billreminders_returnbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12081601", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 07221407.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12081704", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has no ad_content_arr field.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_callfee","op_billreminders_unit","op_billreminders_date","op_billreminders_time","op_billreminders_usecallfee"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12081727", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Like template 09261444, but guarded by k_feiyong alone and with u_overdraftfee passed
        // with the * prefix.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","*op_billreminders_u_overdraftfee","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12081757", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Like template 12051551, with a leading date field.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_date","op_billreminders_gift","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12081856", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_qianfei template asking for phonenum and u_overdraftfee.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_u_overdraftfee","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12091419", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Adds phonenum and month to the returnfrozen/returnbalance/warning fields.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_returnfrozen","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12091558", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Asks for warning before gift.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_warning","op_billreminders_gift","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12091637", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_guonei. Six of its fifteen fields carry the * prefix.
        if (isValidMatch(subScenes2,"k_feiyong,k_guonei")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_p_domestic","op_billreminders_p_r_domestic","*op_billreminders_p_provincial","*op_billreminders_p_r_provincial","*op_billreminders_f_night","*op_billreminders_f_r_night","*op_billreminders_p_local","*op_billreminders_p_r_local","op_billreminders_detail","op_billreminders_packagessharefee","op_billreminders_unit","op_billreminders_r_packagessharefee","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12091756", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Like template 12051551, with a leading month field.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_month","op_billreminders_gift","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12091643", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 12051551.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12151445", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the only guard that also reads subScenes1, so the k_qingkuang group is consulted
        // only for this template. Both isValidMatch calls must hold; && skips the second call when
        // the first is false.
        if (isValidMatch(subScenes2,"k_feiyong,k_zonge,k_keyong") && isValidMatch(subScenes1,"k_qingkuang")){
            String[] parms = {"op_billreminders_name","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","op_billreminders_returnbalance","op_billreminders_dedicatedbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12160937", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has no ad_content_arr field. It is the only template asking for unpaid together with
        // dedicatedbalance.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_balance","op_billreminders_unit","op_billreminders_dedicatedbalance","op_billreminders_unpaid","op_billreminders_totalcharge"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12161452", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_fanhuan together with k_feiyong and k_zonge, and asks for principalmoney and
        // giftbalance.
        if (isValidMatch(subScenes2,"k_feiyong,k_zonge,k_fanhuan")){
            String[] parms = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","op_billreminders_returnbalance","op_billreminders_principalmoney","op_billreminders_giftbalance","op_billreminders_lastmonthcalls","op_billreminders_dedicatedbalance"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12161701", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Needs k_liuliang and asks for totalnetflow and netflowused next to the call fee fields.
        if (isValidMatch(subScenes2,"k_feiyong,k_liuliang")){
            String[] parms = {"op_billreminders_packagename","op_billreminders_callfee","op_billreminders_unit","op_billreminders_totalnetflow","op_billreminders_date","op_billreminders_time","op_billreminders_usecallfee","op_billreminders_netflowused"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12171229", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Asks for realcalls next to totalcharge.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_realcalls","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "12171355", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Marks time with the * prefix. The earlier k_xiaofei template, 10151021, asks for more
        // balance fields.
        if (isValidMatch(subScenes2,"k_xiaofei")){
            String[] parms = {"op_billreminders_date","*op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "01121646", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Templates 01130933, 01130937 and 01130939 share this guard and run in that order. Each
        // sees a message only when the ones before it returned null.
        if (isValidMatch(subScenes2,"k_haoma,k_xiaofei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_callfee","op_billreminders_campuscalls"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "01130933", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Second of the three k_haoma,k_xiaofei templates; adds basicrent and functionfee.
        if (isValidMatch(subScenes2,"k_haoma,k_xiaofei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_functionfee","op_billreminders_callfee","*op_billreminders_preferentialrefund"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "01130937", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Third of the three k_haoma,k_xiaofei templates; adds u_tagreementlimit.
        if (isValidMatch(subScenes2,"k_haoma,k_xiaofei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_functionfee","op_billreminders_callfee","op_billreminders_campuscalls","op_billreminders_u_tagreementlimit"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "01130939", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_xiaofei template with balance.
        if (isValidMatch(subScenes2,"k_xiaofei")){
            String[] parms = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "01150953", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the longest k_xiaofei field list, ending in *op_billreminders_remainminimumcharge.
        if (isValidMatch(subScenes2,"k_xiaofei")){
            String[] parms = {"op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_callfee","op_billreminders_netflowoverfee","op_billreminders_messageoverfee","op_billreminders_otherfee","*op_billreminders_remainminimumcharge","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13151158", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has the same fields as template 07221407, but under the k_xiaofei guard instead of
        // k_feiyong.
        if (isValidMatch(subScenes2,"k_xiaofei")){
            String[] parms = {"op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13151414", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 07221407.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13151516", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the first k_fasheng template. It asks for advance and has no ad_content_arr
        // field.
        if (isValidMatch(subScenes2,"k_fasheng")){
            String[] parms = {"op_billreminders_advance","op_billreminders_unit","op_billreminders_totalcharge"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13160940", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_qianfei template that starts with a name field.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_name","op_billreminders_arrears","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13161415", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_fanhuan template with both gift and returnfrozen, plus giftbalance.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_date","op_billreminders_gift","op_billreminders_unit","op_billreminders_returnfrozen","op_billreminders_giftbalance","op_billreminders_returnbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13161458", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 07221453.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_gift","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13191048", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The only template asking for historicalarrears.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_date","op_billreminders_phonenum","op_billreminders_historicalarrears","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13191411", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This is the first template guarded by k_yuefei.
        if (isValidMatch(subScenes2,"k_yuefei")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13191430", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Asks for lastmonthcalls, realcalls and balance.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_lastmonthcalls","op_billreminders_unit","op_billreminders_realcalls","op_billreminders_balance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13191522", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 07221425.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13191614", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_qianfei template with date, time and arrears.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_arrears","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13201055", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The longMap entry here applies to packagename. It uses the same two-way full-width comma
        // or period value as template 11111642.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms = {"op_billreminders_packagename","op_billreminders_totalwlan","op_billreminders_wlanused","op_billreminders_balance","op_billreminders_unit","op_billreminders_usecallfee"};
            Map<String,String> longMap = new HashMap<String, String>();
            longMap.put("op_billreminders_packagename", "，|。");
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "13211155", operatorName, callBackMap, "op_billreminders_", longMap, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Like template 13201055 plus a detail field.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_arrears","op_billreminders_unit","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "10161732", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Repeats the guard and field list of template 10151508.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "14051939", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_detail template with lastmonthcalls passed with the * prefix.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","*op_billreminders_lastmonthcalls","op_billreminders_realcalls","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "15191551", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // A k_keyong template that adds warning.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms = {"op_billreminders_date","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "15231734", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The second k_fasheng template; it asks for payable and basicrent.
        if (isValidMatch(subScenes2,"k_fasheng")){
            String[] parms = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_payable","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "15241559", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Guarded by k_qianfei but asks for totalcharge and package fields rather than arrears.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_packagename","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_usecallfee","op_billreminders_warning"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "15251104", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // The only template guarded by k_zengzhi.
        if (isValidMatch(subScenes2,"k_zengzhi")){
            String[] parms = {"op_billreminders_lastmonthcalls","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_valueaddedfee","op_billreminders_preferentialrefund","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "15251624", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Passes totalcharge with the * prefix while availablebalance and u_overdraftfee are
        // plain.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms = {"*op_billreminders_totalcharge","op_billreminders_availablebalance","op_billreminders_unit","op_billreminders_u_overdraftfee","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "15271832", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // Has no ad_content_arr field.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms = {"op_billreminders_date","op_billreminders_time","op_billreminders_warning","op_billreminders_gift","op_billreminders_unit"};
            String[][] op_billremindersPhonenum = null;
            String[][] op_billremindersGet = null;
            String[][] op_billremindersGet5 = null;
            Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "16211413", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
            if(rMap!=null){
                return rMap;
            }
        }
        // This attempt has no keyword guard. It runs for every message that reaches this point, so
        // every block below sees a message only after this call returned null. From here to the
        // end of the method the names parms, rMap and the three array names are in scope. Later
        // blocks therefore use parms4, rMap4 and so on, because redeclaring these names inside a
        // nested block would not compile.
        String[] parms = {"*op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_balance"};
        String[][] op_billremindersPhonenum = null;
        String[][] op_billremindersGet = null;
        String[][] op_billremindersGet5 = null;
        Map<String, Object> rMap = buildMap(namePath, parms, "02009003", "16211703", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum, op_billremindersGet, op_billremindersGet5, name);
        if(rMap!=null){
            return rMap;
        }
        // This block and the four after it use the parms4 names inside their own braces. That is
        // allowed only because the method-level parms4 is declared after them.
        if (isValidMatch(subScenes2,"k_yuefei")){
            String[] parms4 = {"op_billreminders_month","op_billreminders_basicrent","op_billreminders_unit","*op_billreminders_roamingcallsfee","op_billreminders_totalcharge","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum4 = null;
            String[][] op_billremindersGet4 = null;
            String[][] op_billremindersGet4_5 = null;
            Map<String, Object> rMap4 = buildMap(namePath, parms4, "02009003", "16221613", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum4, op_billremindersGet4, op_billremindersGet4_5, name);
            if(rMap4!=null){
                return rMap4;
            }
        }
        // A k_fanhuan template that starts with packagename.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms4 = {"op_billreminders_packagename","op_billreminders_gift","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum4 = null;
            String[][] op_billremindersGet4 = null;
            String[][] op_billremindersGet4_5 = null;
            Map<String, Object> rMap4 = buildMap(namePath, parms4, "02009003", "16241356", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum4, op_billremindersGet4, op_billremindersGet4_5, name);
            if(rMap4!=null){
                return rMap4;
            }
        }
        // Guarded by k_qianfei, with package and call-fee fields.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms4 = {"op_billreminders_packagename","op_billreminders_callfee","op_billreminders_unit","op_billreminders_date","op_billreminders_time","op_billreminders_usecallfee"};
            String[][] op_billremindersPhonenum4 = null;
            String[][] op_billremindersGet4 = null;
            String[][] op_billremindersGet4_5 = null;
            Map<String, Object> rMap4 = buildMap(namePath, parms4, "02009003", "16271045", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum4, op_billremindersGet4, op_billremindersGet4_5, name);
            if(rMap4!=null){
                return rMap4;
            }
        }
        // A k_detail template that adds phonenum and p_r_domestic.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms4 = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_detail","op_billreminders_p_r_domestic","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum4 = null;
            String[][] op_billremindersGet4 = null;
            String[][] op_billremindersGet4_5 = null;
            Map<String, Object> rMap4 = buildMap(namePath, parms4, "02009003", "17051118", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum4, op_billremindersGet4, op_billremindersGet4_5, name);
            if(rMap4!=null){
                return rMap4;
            }
        }
        // The only template guarded by k_touzhi.
        if (isValidMatch(subScenes2,"k_touzhi")){
            String[] parms4 = {"op_billreminders_date","op_billreminders_time","op_billreminders_availablebalance","op_billreminders_creditmoney","op_billreminders_unit","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum4 = null;
            String[][] op_billremindersGet4 = null;
            String[][] op_billremindersGet4_5 = null;
            Map<String, Object> rMap4 = buildMap(namePath, parms4, "02009003", "17051133", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum4, op_billremindersGet4, op_billremindersGet4_5, name);
            if(rMap4!=null){
                return rMap4;
            }
        }
        // The second unguarded attempt. Every later block sees a message only after this call
        // returned null. Its method-level parms4 and related names are why the blocks below switch
        // to parms5.
        String[] parms4 = {"*op_billreminders_p_r_local","op_billreminders_p_r_domestic","*op_billreminders_p_r_giftnetflow","op_billreminders_wlanremain","op_billreminders_balance","op_billreminders_unit","op_billreminders_ad_content_arr"};
        String[][] op_billremindersPhonenum4 = null;
        String[][] op_billremindersGet4 = null;
        String[][] op_billremindersGet4_5 = null;
        Map<String, Object> rMap4 = buildMap(namePath, parms4, "02009003", "12021611", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum4, op_billremindersGet4, op_billremindersGet4_5, name);
        if(rMap4!=null){
            return rMap4;
        }
        // This block and the following ones use the parms5 names inside their own braces. That
        // works only because the method-level parms5 is declared after them.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_time","op_billreminders_payable","op_billreminders_unit","op_billreminders_realcalls","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "18121632", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // A k_fanhuan template with date, time and giftbalance.
        if (isValidMatch(subScenes2,"k_fanhuan")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_time","op_billreminders_gift","op_billreminders_unit","op_billreminders_giftbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "18191426", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // Has no ad_content_arr field.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "18291524", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // Repeats the guard and field list of template 12041140.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_time","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "18301130", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // Adds arrears to the date/time/totalcharge fields.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_arrears","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "18301226", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // The only template guarded by k_tongxun.
        if (isValidMatch(subScenes2,"k_tongxun")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_totalnetflow","op_billreminders_netflowused","op_billreminders_callfee","op_billreminders_unit","op_billreminders_usecallfee","op_billreminders_idleprovincial","op_billreminders_u_idleprovincial","op_billreminders_localcalls","op_billreminders_u_localcalls","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "20031122", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // Shares its guard pair with template 10161619, which is tried first. It has no
        // ad_content_arr field.
        if (isValidMatch(subScenes2,"k_zonge,k_feiyong")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_time","op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_basicrent","*op_billreminders_localcallsfee","*op_billreminders_callfee","op_billreminders_smsfee","op_billreminders_availablebalance","op_billreminders_u_overdraftfee"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "20041446", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // Needs both k_yue and k_weichu.
        if (isValidMatch(subScenes2,"k_yue,k_weichu")){
            String[] parms5 = {"op_billreminders_date","op_billreminders_time","op_billreminders_balance","op_billreminders_unit","op_billreminders_continuedunaccount","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "20071632", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // The only guard that names k_edu.
        if (isValidMatch(subScenes2,"k_feiyong,k_fasheng,k_edu")){
            String[] parms5 = {"op_billreminders_balance","op_billreminders_unit","op_billreminders_payable","op_billreminders_totalcharge","op_billreminders_paid","op_billreminders_creditmoney"};
            String[][] op_billremindersPhonenum5 = null;
            String[][] op_billremindersGet5_0 = null;
            String[][] op_billremindersGet5_5 = null;
            Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "21071117", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
            if(rMap5!=null){
                return rMap5;
            }
        }
        // The third unguarded attempt. It brings method-level parms5 into scope, so the blocks
        // below use parms6.
        String[] parms5 = {"op_billreminders_realcalls","op_billreminders_unit","op_billreminders_totalcharge","op_billreminders_availablebalance"};
        String[][] op_billremindersPhonenum5 = null;
        String[][] op_billremindersGet5_0 = null;
        String[][] op_billremindersGet5_5 = null;
        Map<String, Object> rMap5 = buildMap(namePath, parms5, "02009003", "21071400", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum5, op_billremindersGet5_0, op_billremindersGet5_5, name);
        if(rMap5!=null){
            return rMap5;
        }
        // A k_feiyong template whose fields are mmsused and mmsfee.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms6 = {"op_billreminders_mmsused","op_billreminders_mmsfee","op_billreminders_unit","op_billreminders_warning","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum6 = null;
            String[][] op_billremindersGet6 = null;
            String[][] op_billremindersGet6_5 = null;
            Map<String, Object> rMap6 = buildMap(namePath, parms6, "02009003", "21080930", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum6, op_billremindersGet6, op_billremindersGet6_5, name);
            if(rMap6!=null){
                return rMap6;
            }
        }
        // The only template guarded by k_xinxi.
        if (isValidMatch(subScenes2,"k_xinxi")){
            String[] parms6 = {"op_billreminders_balance","op_billreminders_unit","*op_billreminders_p_provincial","*op_billreminders_p_u_provincial","*op_billreminders_p_r_provincial","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_p_r_domestic"};
            String[][] op_billremindersPhonenum6 = null;
            String[][] op_billremindersGet6 = null;
            String[][] op_billremindersGet6_5 = null;
            Map<String, Object> rMap6 = buildMap(namePath, parms6, "02009003", "21081421", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum6, op_billremindersGet6, op_billremindersGet6_5, name);
            if(rMap6!=null){
                return rMap6;
            }
        }
        // Has the longest k_detail field list so far.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms6 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_arrears","op_billreminders_lastmonthcalls","op_billreminders_realcalls","op_billreminders_date","op_billreminders_time","op_billreminders_callsused","op_billreminders_callsremain","op_billreminders_u_idleprovincial","op_billreminders_r_idleprovincial","op_billreminders_p_u_domestic","op_billreminders_p_r_domestic","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum6 = null;
            String[][] op_billremindersGet6 = null;
            String[][] op_billremindersGet6_5 = null;
            Map<String, Object> rMap6 = buildMap(namePath, parms6, "02009003", "21101615", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum6, op_billremindersGet6, op_billremindersGet6_5, name);
            if(rMap6!=null){
                return rMap6;
            }
        }
        // Here unit itself carries the * prefix, as does most of the list.
        if (isValidMatch(subScenes2,"k_keyong,k_yue")){
            String[] parms6 = {"op_billreminders_date","op_billreminders_time","op_billreminders_callsremain","*op_billreminders_smsremain","*op_billreminders_netflowremain","*op_billreminders_mmsremain","*op_billreminders_wlanremain","*op_billreminders_balance","*op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum6 = null;
            String[][] op_billremindersGet6 = null;
            String[][] op_billremindersGet6_5 = null;
            Map<String, Object> rMap6 = buildMap(namePath, parms6, "02009003", "23061426", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum6, op_billremindersGet6, op_billremindersGet6_5, name);
            if(rMap6!=null){
                return rMap6;
            }
        }
        // The fourth unguarded attempt. It brings method-level parms6 into scope, so the blocks
        // below use parms7.
        String[] parms6 = {"op_billreminders_date","op_billreminders_time","op_billreminders_netflowremain","op_billreminders_detail","*op_billreminders_balance","*op_billreminders_unit","op_billreminders_ad_content_arr"};
        String[][] op_billremindersPhonenum6 = null;
        String[][] op_billremindersGet6 = null;
        String[][] op_billremindersGet6_5 = null;
        Map<String, Object> rMap6 = buildMap(namePath, parms6, "02009003", "23061617", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum6, op_billremindersGet6, op_billremindersGet6_5, name);
        if(rMap6!=null){
            return rMap6;
        }
        // A k_xiaofei template with basicrent and u_tagreementlimit.
        if (isValidMatch(subScenes2,"k_xiaofei")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_u_tagreementlimit"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "24041740", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Templates 24091014 and 24091030 use the same two groups, listed in opposite order, with
        // the same seven fields in a different order. This one is tried first.
        if (isValidMatch(subScenes2,"k_guonei,k_fanhuan")){
            String[] parms7 = {"op_billreminders_p_domestic","op_billreminders_p_r_domestic","op_billreminders_gift","op_billreminders_unit","op_billreminders_giftbalance","op_billreminders_totalwlan","op_billreminders_wlanremain"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "24091014", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Sees a message only when template 24091014 returned null for it.
        if (isValidMatch(subScenes2,"k_fanhuan,k_guonei")){
            String[] parms7 = {"op_billreminders_p_domestic","op_billreminders_p_r_domestic","op_billreminders_totalwlan","op_billreminders_wlanremain","op_billreminders_gift","op_billreminders_unit","op_billreminders_giftbalance"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "24091030", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Has no ad_content_arr field.
        if (isValidMatch(subScenes2,"k_xiaofei")){
            String[] parms7 = {"op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "24111202", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // A k_yuefei template with both date and month.
        if (isValidMatch(subScenes2,"k_yuefei")){
            String[] parms7 = {"op_billreminders_date","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "24121443", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Needs k_keyong, k_guonei and k_shiyong, and asks for the domestic netflow carryover
        // fields.
        if (isValidMatch(subScenes2,"k_keyong,k_guonei,k_shiyong")){
            String[] parms7 = {"op_billreminders_totalnetflow","op_billreminders_netflowremain","op_billreminders_availablebalance","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_netflow_carryover_domestic","op_billreminders_netflow_carryover_domestic_rest"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "25251157", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // The longMap entry for packagename lists four alternatives separated by |. It is the only
        // multi-alternative pattern that is not the full-width comma or period.
        if (isValidMatch(subScenes2,"k_feiyong,k_guonei,k_dinggou")){
            String[] parms7 = {"op_billreminders_date","op_billreminders_time","op_billreminders_packagename","op_billreminders_callfee","op_billreminders_unit","op_billreminders_usecallfee","op_billreminders_totalwlan","op_billreminders_wlanused","op_billreminders_totalnetflow","op_billreminders_netflowused","op_billreminders_phonenum","op_billreminders_detail"};
            Map<String,String> longMap = new HashMap<String, String>();
            longMap.put("op_billreminders_packagename", "跨省总机服务|飞Young纯流量|套餐内|条点对点");
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "25281146", operatorName, callBackMap, "op_billreminders_", longMap, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Asks for both local and domestic fields.
        if (isValidMatch(subScenes2,"k_zonge,k_guonei")){
            String[] parms7 = {"op_billreminders_p_local","op_billreminders_p_r_local","op_billreminders_p_domestic","op_billreminders_p_r_domestic","op_billreminders_packagessharefee","op_billreminders_unit","op_billreminders_r_packagessharefee"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "25291543", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Has a four-group guard but the same seven fields as template 25291543 in a different
        // order. The looser 25291543 runs first.
        if (isValidMatch(subScenes2,"k_guonei,k_zonge,k_ruxia,k_bendi")){
            String[] parms7 = {"op_billreminders_p_domestic","op_billreminders_p_r_domestic","op_billreminders_p_local","op_billreminders_p_r_local","op_billreminders_packagessharefee","op_billreminders_unit","op_billreminders_r_packagessharefee"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "25291652", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Adds f_night and f_r_night and detail.
        if (isValidMatch(subScenes2,"k_ruxia,k_guonei,k_zonge")){
            String[] parms7 = {"op_billreminders_p_domestic","op_billreminders_p_r_domestic","op_billreminders_f_night","op_billreminders_f_r_night","op_billreminders_detail","op_billreminders_packagessharefee","op_billreminders_unit","op_billreminders_r_packagessharefee"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "25291722", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Requires k_ruxia and k_zonge without k_guonei, and asks for provincial fields.
        if (isValidMatch(subScenes2,"k_ruxia,k_zonge")){
            String[] parms7 = {"op_billreminders_p_provincial","op_billreminders_p_r_provincial","op_billreminders_p_domestic","op_billreminders_p_r_domestic","op_billreminders_detail","op_billreminders_packagessharefee","op_billreminders_unit","op_billreminders_r_packagessharefee"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26161144", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Template 26161410 adds detail to this same field list and is tried later.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_smsremain","op_billreminders_wlanremain","op_billreminders_p_r_domestic","op_billreminders_balance","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26161232", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Adds p_r_giftnetflow and p_r_local.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_p_r_giftnetflow","op_billreminders_wlanremain","op_billreminders_p_r_local","op_billreminders_p_r_domestic","op_billreminders_balance","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26161231", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Has the field list of template 26161232 plus detail.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_smsremain","op_billreminders_wlanremain","op_billreminders_p_r_domestic","op_billreminders_balance","op_billreminders_unit","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26161410", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Templates 26191435 and 26191412 share this guard. The second adds netflow fields and
        // drops detail.
        if (isValidMatch(subScenes2,"k_keyong,k_qianfei")){
            String[] parms7 = {"op_billreminders_date","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_u_overdraftfee","op_billreminders_localcalls","op_billreminders_u_localcalls","op_billreminders_r_localcalls","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26191435", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Sees a message only when template 26191435 returned null for it.
        if (isValidMatch(subScenes2,"k_keyong,k_qianfei")){
            String[] parms7 = {"op_billreminders_date","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_u_overdraftfee","op_billreminders_totalnetflow","op_billreminders_netflowused","op_billreminders_netflowremain","op_billreminders_localcalls","op_billreminders_u_localcalls","op_billreminders_r_localcalls","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26191412", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Needs k_zongfeiyong. Template 26191450, which follows, additionally needs k_haoma.
        if (isValidMatch(subScenes2,"k_feiyong,k_zongfeiyong")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_smsfee","op_billreminders_dlongcallsfee","op_billreminders_localcallsfee","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "24191433", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Requires k_haoma on top of the guard of template 24191433.
        if (isValidMatch(subScenes2,"k_feiyong,k_haoma,k_zongfeiyong")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_mmsfee","op_billreminders_smsfee","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26191450", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // A k_ruxia,k_feiyong template with the fee breakdown fields.
        if (isValidMatch(subScenes2,"k_ruxia,k_feiyong")){
            String[] parms7 = {"op_billreminders_month","op_billreminders_roamingcallsfee","op_billreminders_unit","op_billreminders_localcallsfee","op_billreminders_dlongcallsfee","op_billreminders_basicrent","op_billreminders_detail","op_billreminders_smsfee","op_billreminders_broadbandfee","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26221100", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // op_billreminders_unit appears twice in this field list.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_calleridrent","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_detail","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "27310917", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Same as the first template, 07291154, but with callfee instead of localcallsfee and
        // under k_feiyong instead of k_keyong.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_wlanremain","op_billreminders_p_r_local","op_billreminders_p_r_domestic","op_billreminders_callfee","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26221734", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Templates 26241500, 26241405, 26241600 and 26241400 are all guarded by k_detail alone
        // and run in this order. Each sees a message only after the earlier ones returned null.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms7 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","*op_billreminders_returnbalance","op_billreminders_phonenum","*op_billreminders_p_provincial","*op_billreminders_p_u_provincial","op_billreminders_totalsms","op_billreminders_smsused","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_totalcalls","op_billreminders_callsused"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26241500", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Second of the four consecutive k_detail templates.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms7 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","*op_billreminders_returnbalance","op_billreminders_phonenum","op_billreminders_detail","op_billreminders_p_domestic","op_billreminders_p_u_domestic"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26241405", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Third of the four consecutive k_detail templates; it has the longest field list of the
        // four.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms7 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","*op_billreminders_returnbalance","op_billreminders_phonenum","op_billreminders_totalwlan","op_billreminders_wlanused","op_billreminders_totalmms","op_billreminders_mmsused","op_billreminders_totalsms","op_billreminders_smsused","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_totalcalls","*op_billreminders_callsused","*op_billreminders_localcalls","*op_billreminders_u_localcalls","*op_billreminders_detail"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26241600", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Last of the four consecutive k_detail templates.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms7 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","*op_billreminders_returnbalance","op_billreminders_phonenum","op_billreminders_totalwlan","op_billreminders_wlanused","op_billreminders_detail","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_p_provincial","op_billreminders_p_u_provincial"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26241400", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Needs k_shiyongfei. Most of its SMS and MMS fields carry the * prefix.
        if (isValidMatch(subScenes2,"k_shiyongfei,k_feiyong")){
            String[] parms7 = {"*op_billreminders_date","*op_billreminders_time","op_billreminders_balance","op_billreminders_unit","op_billreminders_totalcharge","*op_billreminders_totalsms","*op_billreminders_smsused","*op_billreminders_smsremain","*op_billreminders_totalmms","*op_billreminders_mmsused","*op_billreminders_mmsremain","*op_billreminders_detail","op_billreminders_totalwlan","op_billreminders_wlanused","op_billreminders_wlanremain","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26241801", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Needs k_xinshi and asks for domestic, SMS and call totals.
        if (isValidMatch(subScenes2,"k_xinshi,k_feiyong")){
            String[] parms7 = {"op_billreminders_date","op_billreminders_time","op_billreminders_balance","op_billreminders_unit","op_billreminders_totalcharge","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_p_r_domestic","op_billreminders_totalsms","op_billreminders_smsused","op_billreminders_smsremain","op_billreminders_totalcalls","op_billreminders_callsused","op_billreminders_callsremain","*op_billreminders_detail"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251000", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // The same group set as template 26241801 plus k_yue.
        if (isValidMatch(subScenes2,"k_feiyong,k_yue,k_shiyongfei")){
            String[] parms7 = {"*op_billreminders_date","*op_billreminders_time","op_billreminders_balance","op_billreminders_unit","op_billreminders_totalcharge","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_p_r_domestic","*op_billreminders_detail","op_billreminders_totalcalls","op_billreminders_callsused","op_billreminders_callsremain","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26151031", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Asks for call and netflow totals with no charge fields.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms7 = {"op_billreminders_totalcalls","op_billreminders_callsused","op_billreminders_detail","op_billreminders_totalnetflow","op_billreminders_netflowused","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251200", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // A k_qianfei template with domestic and provincial fields.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms7 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_arrears","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_p_provincial","op_billreminders_p_u_provincial","op_billreminders_totalcalls","op_billreminders_callsused"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251420", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Shares its guard with template 12091756, which is tried much earlier.
        if (isValidMatch(subScenes2,"k_feiyong,k_guonei")){
            String[] parms7 = {"*op_billreminders_phonenum","op_billreminders_date","op_billreminders_balance","op_billreminders_unit","op_billreminders_totalcharge","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_p_r_domestic","op_billreminders_detail"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251450", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Template 26251500 adds k_weizhun to this guard and is tried later.
        if (isValidMatch(subScenes2,"k_feiyong,k_tonghua")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_totalcalls","op_billreminders_callsused","op_billreminders_totalnetflow","op_billreminders_netflowused","op_billreminders_totalsms","op_billreminders_smsused","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251455", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // The only guard that names k_weizhun.
        if (isValidMatch(subScenes2,"k_feiyong,k_tonghua,k_weizhun")){
            String[] parms7 = {"op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_callsused","op_billreminders_callsremain","op_billreminders_netflowused","op_billreminders_netflowremain","op_billreminders_smsused","op_billreminders_smsremain","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251500", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // A k_keyong template with domestic and provincial fields.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms7 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_p_domestic","op_billreminders_p_u_domestic","op_billreminders_p_provincial","op_billreminders_p_u_provincial","op_billreminders_totalcalls","op_billreminders_callsused"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251628", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // A k_detail template with wlan fields.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms7 = {"op_billreminders_warning","op_billreminders_date","op_billreminders_time","op_billreminders_wlanused","op_billreminders_wlanremain","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum7 = null;
            String[][] op_billremindersGet7 = null;
            String[][] op_billremindersGet7_5 = null;
            Map<String, Object> rMap7 = buildMap(namePath, parms7, "02009003", "26251659", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum7, op_billremindersGet7, op_billremindersGet7_5, name);
            if(rMap7!=null){
                return rMap7;
            }
        }
        // Templates 26251716 and 26251717 share the k_yuefei guard. The second drops the fee
        // breakdown fields. From here the parms8 names are used.
        if (isValidMatch(subScenes2,"k_yuefei")){
            String[] parms8 = {"op_billreminders_date","op_billreminders_time","op_billreminders_basicrent","op_billreminders_unit","op_billreminders_localcallsfee","op_billreminders_longcallsfee","op_billreminders_roamingcallsfee","op_billreminders_smsfee","op_billreminders_broadbandfee","op_billreminders_detail","op_billreminders_totalcharge","op_billreminders_balance"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "26251716", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Sees a message only when template 26251716 returned null for it.
        if (isValidMatch(subScenes2,"k_yuefei")){
            String[] parms8 = {"op_billreminders_date","op_billreminders_time","op_billreminders_basicrent","op_billreminders_unit","op_billreminders_totalcharge","op_billreminders_balance"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "26251717", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // A k_feiyong template with basicrent and broadbandfee.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"op_billreminders_basicrent","op_billreminders_unit","op_billreminders_broadbandfee","op_billreminders_detail","op_billreminders_totalcharge","op_billreminders_balance"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "26251740", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Needs k_duanxin. It is the only template asking for collectservicefee.
        if (isValidMatch(subScenes2,"k_feiyong,k_duanxin")){
            String[] parms8 = {"op_billreminders_date","op_billreminders_phonenum","op_billreminders_collectservicefee","op_billreminders_smsfee","op_billreminders_detail","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "26251748", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // The only template guarded by k_jifen. It asks for detail and ad_content_arr only.
        if (isValidMatch(subScenes2,"k_jifen")){
            String[] parms8 = {"op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "13151135", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // A k_feiyong template with date, phonenum and detail.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"op_billreminders_date","op_billreminders_phonenum","op_billreminders_detail","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "22151346", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Has only three fields: detail, balance and unit.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"op_billreminders_detail","op_billreminders_balance","op_billreminders_unit"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "15271034", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Like template 12041140, with a leading warning field.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms8 = {"op_billreminders_warning","op_billreminders_date","op_billreminders_time","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "12041200", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // A k_feiyong template with basicrent and detail.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_basicrent","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "11191523", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Shares its group pair, in the other order, with template 09241819.
        if (isValidMatch(subScenes2,"k_benfei,k_feiyong")){
            String[] parms8 = {"*op_billreminders_phonenum","op_billreminders_date","op_billreminders_balance","op_billreminders_unit","op_billreminders_totalcharge","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "12021401", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Asks for phonenum, totalcharge, unit and detail.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "12021422", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Has no ad_content_arr field.
        if (isValidMatch(subScenes2,"k_qianfei")){
            String[] parms8 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_arrears","op_billreminders_detail"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "12021218", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Asks for detail and ad_content_arr only, like template 13151135 but under k_feiyong.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "11171045", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // A k_yuefei template with basicrent and detail.
        if (isValidMatch(subScenes2,"k_yuefei")){
            String[] parms8 = {"op_billreminders_date","op_billreminders_time","op_billreminders_basicrent","op_billreminders_unit","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "13271904", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Date, time and detail are all *-prefixed.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"*op_billreminders_date","*op_billreminders_time","op_billreminders_balance","op_billreminders_unit","op_billreminders_totalcharge","*op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "11111451", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Shares its guard with templates 26191435 and 26191412, which are tried earlier.
        if (isValidMatch(subScenes2,"k_keyong,k_qianfei")){
            String[] parms8 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance","op_billreminders_u_overdraftfee","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "07291410", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Asks for phonenum, month and detail.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms8 = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_detail","op_billreminders_ad_content_arr"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "09221958", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // A k_detail template with *-prefixed returnbalance.
        if (isValidMatch(subScenes2,"k_detail")){
            String[] parms8 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_balance","*op_billreminders_returnbalance","op_billreminders_phonenum","op_billreminders_detail"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "10161647", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Has only three fields.
        if (isValidMatch(subScenes2,"k_keyong")){
            String[] parms8 = {"op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_availablebalance"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "12031145", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Needs k_dangqian and k_jiezhi, but not k_feiyong.
        if (isValidMatch(subScenes2,"k_dangqian,k_jiezhi")){
            String[] parms8 = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_availablebalance","*op_billreminders_balance"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "27071729", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // Needs k_liuliang and asks for netflow carryover fields.
        if (isValidMatch(subScenes2,"k_keyong,k_liuliang,k_shiyong")){
            String[] parms8 = {"op_billreminders_name","op_billreminders_totalnetflow","op_billreminders_netflowremain","op_billreminders_availablebalance","op_billreminders_unit","op_billreminders_returnbalance","op_billreminders_netflow_carryover","op_billreminders_netflow_carryover_rest"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "27221900", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // The only guard that names k_danfei.
        if (isValidMatch(subScenes2,"k_danfei,k_feiyong")){
            String[] parms8 = {"op_billreminders_phonenum","op_billreminders_month","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_money_basic","op_billreminders_basicrent","op_billreminders_otherfee","op_billreminders_messageoverfee","*op_billreminders_money_service","op_billreminders_realcalls"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "28221759", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // A k_yuefei template with paid and creditmoney.
        if (isValidMatch(subScenes2,"k_yuefei")){
            String[] parms8 = {"op_billreminders_date","op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_money_basic","op_billreminders_paid","op_billreminders_creditmoney"};
            String[][] op_billremindersPhonenum8 = null;
            String[][] op_billremindersGet8 = null;
            String[][] op_billremindersGet8_5 = null;
            Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "28271214", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
            if(rMap8!=null){
                return rMap8;
            }
        }
        // The last unguarded attempt. It brings method-level parms8 into scope, so the blocks
        // below use parms9.
        String[] parms8 = {"op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit"};
        String[][] op_billremindersPhonenum8 = null;
        String[][] op_billremindersGet8 = null;
        String[][] op_billremindersGet8_5 = null;
        Map<String, Object> rMap8 = buildMap(namePath, parms8, "02009003", "29021930", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum8, op_billremindersGet8, op_billremindersGet8_5, name);
        if(rMap8!=null){
            return rMap8;
        }
        // Needs four groups at once.
        if (isValidMatch(subScenes2,"k_feiyong,k_zhouqi,k_yuefei,k_duanxin")){
            String[] parms9 = {"op_billreminders_date","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_money_basic","op_billreminders_messageoverfee","*op_billreminders_warning"};
            String[][] op_billremindersPhonenum9 = null;
            String[][] op_billremindersGet9 = null;
            String[][] op_billremindersGet9_5 = null;
            Map<String, Object> rMap9 = buildMap(namePath, parms9, "02009003", "30081638", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum9, op_billremindersGet9, op_billremindersGet9_5, name);
            if(rMap9!=null){
                return rMap9;
            }
        }
        // Requires k_zongfeiyong alone, with warning passed with the * prefix.
        if (isValidMatch(subScenes2,"k_zongfeiyong")){
            String[] parms9 = {"op_billreminders_phonenum","*op_billreminders_warning","op_billreminders_totalcharge","op_billreminders_unit"};
            String[][] op_billremindersPhonenum9 = null;
            String[][] op_billremindersGet9 = null;
            String[][] op_billremindersGet9_5 = null;
            Map<String, Object> rMap9 = buildMap(namePath, parms9, "02009003", "30241216", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum9, op_billremindersGet9, op_billremindersGet9_5, name);
            if(rMap9!=null){
                return rMap9;
            }
        }
        // Passes detail with the * prefix.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms9 = {"op_billreminders_phonenum","op_billreminders_totalcharge","op_billreminders_unit","*op_billreminders_detail"};
            String[][] op_billremindersPhonenum9 = null;
            String[][] op_billremindersGet9 = null;
            String[][] op_billremindersGet9_5 = null;
            Map<String, Object> rMap9 = buildMap(namePath, parms9, "02009003", "30241433", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum9, op_billremindersGet9, op_billremindersGet9_5, name);
            if(rMap9!=null){
                return rMap9;
            }
        }
        // The only template guarded by k_zonge alone.
        if (isValidMatch(subScenes2,"k_zonge")){
            String[] parms9 = {"op_billreminders_phonenum","op_billreminders_date","op_billreminders_time","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_arrears"};
            String[][] op_billremindersPhonenum9 = null;
            String[][] op_billremindersGet9 = null;
            String[][] op_billremindersGet9_5 = null;
            Map<String, Object> rMap9 = buildMap(namePath, parms9, "02009003", "30281802", operatorName, callBackMap, "op_billreminders_", null, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum9, op_billremindersGet9, op_billremindersGet9_5, name);
            if(rMap9!=null){
                return rMap9;
            }
        }
        // The longMap entry applies to the name field, using the full-width comma or period
        // alternatives.
        if (isValidMatch(subScenes2,"k_feiyong")){
            String[] parms9 = {"op_billreminders_name","op_billreminders_warning","op_billreminders_totalcharge","op_billreminders_unit","op_billreminders_ad_content_arr"};
            Map<String,String> longMap = new HashMap<String, String>();
            longMap.put("op_billreminders_name", "，|。");
            String[][] op_billremindersPhonenum9 = null;
            String[][] op_billremindersGet9 = null;
            String[][] op_billremindersGet9_5 = null;
            Map<String, Object> rMap9 = buildMap(namePath, parms9, "02009003", "31281432", operatorName, callBackMap, "op_billreminders_", longMap, parserMap, "", "中国电信账单提醒", op_billremindersPhonenum9, op_billremindersGet9, op_billremindersGet9_5, name);
            if(rMap9!=null){
                return rMap9;
            }
        }
        // Reached only when every template returned null or was skipped by its guard. Like the
        // broad gate above, it records the operator name for the caller before returning null.
        callBackMap.put("@CORP_NAME","中国电信");
        return null;
    }
}
