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

    // Matches a China Telecom netflow SMS against the known templates in order; the first template that
    // yields a result wins, otherwise null is returned.
    public static Map<String, Object> parseNetflow5(Map<String, String> paseContexMap, final String msg, final HashMap<String, String> extractMap) throws Exception{
        // Every attempt below reuses this variable, and it is returned as soon as one attempt
        // gives a non-null map. extractMap must not be null: the keyword-gate exit, the same-scene
        // exit and the final fall-through all write into it. Nothing here catches exceptions, so
        // an exception from any helper ends the cascade early and reaches the caller.
        Map<String, Object> result = null;
        // Keyword flags: each entry holds whether the message matched the listed keywords.
        final Map<String, String[]> flagMap = new HashMap<String, String[]>();
        // flagMap holds secondary keyword tests. Here the keyword list goes in the third argument
        // and the second stays empty, the opposite slot from matchMap below. Concatenating with ""
        // gives each result its string form, the same form the gate check compares against
        // "false".
        flagMap.put("k_fenzhong", new String[] { "" + isValidMsgWithExtra(msg, "", "分钟", ","), "deft" });
        flagMap.put("k_feiyong", new String[] { "" + isValidMsgWithExtra(msg, "", "共享费用", ","), "deft" });
        flagMap.put("k_duanxin", new String[] { "" + isValidMsgWithExtra(msg, "", "国内短信条数,点对点短信,短信包,彩信包", ","), "deft" });
        flagMap.put("k_yuyin", new String[] { "" + isValidMsgWithExtra(msg, "", "语音,语音主叫,本地通话,长市漫,本地长途", ","), "deft" });
        flagMap.put("k_bendizengsong", new String[] { "" + isValidMsgWithExtra(msg, "", "赠送本地,本地上网流量", ","), "deft" });
        // matchMap also has a k_guonei entry, with a different keyword list. A gate picks one of
        // the two by passing flagMap or matchMap, so the key name alone does not say which test
        // runs. This one tests only the bare word.
        flagMap.put("k_guonei", new String[] { "" + isValidMsgWithExtra(msg, "", "国内", ","), "deft" });
        // Same split as k_guonei. This entry checks a single keyword, while matchMap's k_bendi
        // also accepts "市内". Gates that want this narrower test pass flagMap explicitly.
        flagMap.put("k_bendi", new String[] { "" + isValidMsgWithExtra(msg, "", "本地", ","), "deft" });
        flagMap.put("k_taochao", new String[] { "" + isValidMsgWithExtra(msg, "", "套餐超出", ","), "deft" });
        // Only flagMap has this key. The one gate that reads it passes flagMap and pairs it with
        // flagMap's k_bendi.
        flagMap.put("k_wifishi", new String[] { "" + isValidMsgWithExtra(msg, "", "WiFi时长", ","), "deft" });
        // Not the same test as either k_bendi entry. It is read once, together with matchMap's
        // k_guonei2.
        flagMap.put("k_ben", new String[] { "" + isValidMsgWithExtra(msg, "", "本地手机上网", ","), "deft" });
        // Read once, together with matchMap's k_baohan, by the template that carries the carryover
        // fields.
        flagMap.put("k_shangjie", new String[] { "" + isValidMsgWithExtra(msg, "", "上月结转", ","), "deft" });
        String[] defaultFlagKey = flagMap.get("deft");
        if (defaultFlagKey != null && "false".equals(defaultFlagKey[0])) {
            return null;
        }
        Map<String, String[]> matchMap = new HashMap<String, String[]>();
        // Master gate: none of the keyword templates below run if this entry is "false". The lists
        // are joined by the "," passed last, so a keyword cannot contain an ASCII comma.
        // Full-width characters such as "（" can sit inside a keyword.
        matchMap.put("deft", new String[] { "" + isValidMsgWithExtra(msg, "流量,国内漫游,手机上网,数据包,加餐包,WiFi,上网时长,套餐外上网费,wifi,WIFI,套餐中一年不清零", "", ",")});
        // The most reused gate in the cascade. Many templates share it, so where each sits in the
        // method decides which one gets the first try at a message.
        matchMap.put("k_yishiyong", new String[] { "" + isValidMsgWithExtra(msg, "国内免费流量本月累计已使用,流量已使用,月已经使用,流量已经使用,上网流量已经达到,手机上网流量共使用,超出套餐使用,国内流量累计已使用,本月已使用流量,本月手机上网流量累计,上网流量共有,套餐已使用手机上网,手机上网已使用省内流量,已用上网流量,使用不足,已使用流量,套餐流量已用,累计已经使用", "", ","), "deft"});
        matchMap.put("k_taocan", new String[] { "" + isValidMsgWithExtra(msg, "手机上网省内流量,本月上网套餐总流量,当月套餐内流量,套餐手机上网,本月套餐内上网流量,本月套餐内手机上网,手机上网全国通用流量共", "", ","), "deft"});
        // The only gate that reads this entry is the template with packagename, phonenetflow and
        // useddegree.
        matchMap.put("k_tixing", new String[] { "" + isValidMsgWithExtra(msg, "目前已经使用超过,手机上网流量剩余过多提醒,手机上网每周提醒,手机上网每天提醒,手机上网阀值提醒,套餐内流量已使用超过", "", ","), "deft"});
        matchMap.put("k_baohan", new String[] { "" + isValidMsgWithExtra(msg, ",套餐流量使用,套餐包含国内上网流量,套餐包含省内上网流量,套餐包含本地上网流量,套餐含无线上网流量,套餐包含无线上网流量,包含流量,流量包月套餐,套餐包含国内手机上网,包含手机上网,套餐包含上网流量,套餐本月含国内上网流量,包含手机上网国内免费流量,包含上网,套餐包含手机国内上网流量,当月套餐包含,上网流量当月额度,可使用流量共,本月上网流量,国内无线上网流量,套餐包含流量,套餐包含市内上网流量", "", ","), "deft"});
        matchMap.put("k_shengyu", new String[] { "" + isValidMsgWithExtra(msg, "流量剩余,剩余流量,套餐流量已用,国内流量已用完,国内流量剩余,共享流量剩余", "", ","), "deft"});
        // This one keyword also appears inside many longer phrases in the other lists, so this
        // test passes for a wide range of messages.
        matchMap.put("k_yongwan", new String[] { "" + isValidMsgWithExtra(msg, "已使用", "", ","), "deft"});
        matchMap.put("k_yewu", new String[] { "" + isValidMsgWithExtra(msg, "M业务,M本地流量业务,M流量业务,省内流量业务,上网流量业务,手机流量业务,M流量业务,G流量业务,本地流量包业务,G业务", "", ","), "deft"});
        matchMap.put("k_bao", new String[] { "" + isValidMsgWithExtra(msg, "免费流量包,国内加餐包,闲时流量包,体验流量包,省内数据包,国内数据流量包,手机上网包国内,流量包月套餐,手机上网流量包,流量包（,流量包套餐,手机上网流量累计已经使用,免国内流量,国内流量业务,兑换流量包", "", ","), "deft"});
        matchMap.put("k_3G", new String[] { "" + isValidMsgWithExtra(msg, "本月3G上网数据,本地及国内漫游3G,本地、国内漫游,3G上网流量,3G手机上网", "", ","), "deft"});
        matchMap.put("k_qita", new String[] { "" + isValidMsgWithExtra(msg, "本月手机上网流量使用情况如下：套餐总量,国内共享流量,您订购的,您的本机,天翼流量管家,上网体验流量,截至本月,手机省内上网,套餐内国内流量,手机国内上网流量,累计量名称：免费流量,国内上网流量", "", ","), "deft"});
        // Read only by the two overfee templates near the end, which differ only in whether
        // ad_content_arr is listed.
        matchMap.put("k_waifei", new String[] { "" + isValidMsgWithExtra(msg, "外上网费,套餐外的手机上网费", "", ","), "deft"});
        // Read by one template only, the one listing phonenetflowname before the domestic fields.
        matchMap.put("k_mianfei", new String[] { "" + isValidMsgWithExtra(msg, "手机上网国内免费流量", "", ","), "deft"});
        matchMap.put("k_baobao", new String[] { "" + isValidMsgWithExtra(msg, "流量包,流量累计已经使用", "", ","), "deft"});
        // Longer phrases than flagMap's k_guonei, which tests the bare word. Gates that pair
        // matchMap's k_baohan with flagMap's k_guonei therefore run a different test than gates
        // that name k_guonei in matchMap.
        matchMap.put("k_guonei", new String[] { "" + isValidMsgWithExtra(msg, "您的国内手机上网流量已使用,套餐本月含国内上网流量,您套餐中国内加餐包,国内手机上网与国内WiFi,您的国内WiFi时长已使用,内包含国内上网流量,国内数据流量包,总上网时长,您的国内加餐包", "", ","), "deft"});
        matchMap.put("k_guonei1", new String[] { "" + isValidMsgWithExtra(msg, "手机上网国内流量,包含WiFi国内上网时长,已使用套餐包内国内上网流量,其中手机国内上网流量,全国手机上网流量", "", ","), "deft"});
        matchMap.put("k_guonei2", new String[] { "" + isValidMsgWithExtra(msg, "国内流量,1X/3G国内,WIFI本地/国内,国内数据流量包,国内手机上网流量,已使用国内上网流量,订购的国内上网流量,已经使用国内上网流量", "", ","), "deft"});
        matchMap.put("k_shengnei", new String[] { "" + isValidMsgWithExtra(msg, "省内手机上网流量,手机省内上网流量,上网省内免费流量本月累计已使用,已使用套餐包内国内上网流量,包含手机上网省内免费流量,套餐内手机省内上网流量已用完,本月套餐内手机上网省内流量剩余,订购的套餐包含省内上网流量,使用省内上网流量,您已使用省内上网流量,省内流量已生效,套餐内省内流量已用完", "", ","), "deft"});
        matchMap.put("k_shengnei1", new String[] { "" + isValidMsgWithExtra(msg, "套餐内包含:手机上网省内流量,手机省内上网流量包含,已使用省内上网流量,您的省内加餐包", "", ","), "deft"});
        matchMap.put("k_ruxia", new String[] { "" + isValidMsgWithExtra(msg, "套餐消费情况如下,套餐的消费情况如下", "", ","), "deft"});
        // Broader than flagMap's k_bendi because it also accepts "市内". Gates that pass matchMap
        // get this version.
        matchMap.put("k_bendi", new String[] { "" + isValidMsgWithExtra(msg, "本地,市内", "", ","), "deft"});
        matchMap.put("k_zongliu", new String[] { "" + isValidMsgWithExtra(msg, "套餐总流量,上网流量的总量", "", ","), "deft"});
        matchMap.put("k_wlan", new String[] { "" + isValidMsgWithExtra(msg, "无线上网流量,WiFi,WIFI,WLAN,wifi", "", ","), "deft"});
        matchMap.put("k_shouji", new String[] { "" + isValidMsgWithExtra(msg, "手机上网,手机已使用,手机省内上网", "", ","), "deft"});
        matchMap.put("k_ng", new String[] { "" + isValidMsgWithExtra(msg, "2G/3G,手机上网流", "", ","), "deft"});
        matchMap.put("k_wifi", new String[] { "" + isValidMsgWithExtra(msg, "国内WiFi时长：已使用,国内WiFi时长已使用", "", ","), "deft"});
        matchMap.put("k_putong", new String[] { "" + isValidMsgWithExtra(msg, "普通流量", "", ","), "deft"});
        // Read only by the single template that lists date, useddegree and warning.
        matchMap.put("k_yuce", new String[] { "" + isValidMsgWithExtra(msg, "预测您本月流量使用可能超出", "", ","), "deft"});
        // Read only by the template that transforms op_netflow_total_discount.
        matchMap.put("k_yimin", new String[] { "" + isValidMsgWithExtra(msg, "移民卡套餐", "", ","), "deft"});
        // Read only by the template that ends with op_netflow_expdate.
        matchMap.put("k_chenggong", new String[] { "" + isValidMsgWithExtra(msg, "已成功为您加入", "", ","), "deft"});
        matchMap.put("k_shangyue", new String[] { "" + isValidMsgWithExtra(msg, "上月流量,上月溢出流量", "", ","), "deft"});
        // Read only together with k_baohan, by the template that starts with total_discount.
        matchMap.put("k_zongliang1", new String[] { "" + isValidMsgWithExtra(msg, "手机上网总流量", "", ","), "deft"});
        matchMap.put("k_shoujiliuliang", new String[] { "" + isValidMsgWithExtra(msg, "手机上网流量", "", ","), "deft"});
        matchMap.put("k_zengsong", new String[] { "" + isValidMsgWithExtra(msg, "流量赠送", "", ","), "deft"});
        matchMap.put("k_zhou", new String[] { "" + isValidMsgWithExtra(msg, "流量周提醒", "", ","), "deft"});
        matchMap.put("k_benyue", new String[] { "" + isValidMsgWithExtra(msg, "本月已使用", "", ","), "deft"});
        matchMap.put("k_dinggou", new String[] { "" + isValidMsgWithExtra(msg, "您订购的", "", ","), "deft"});
        matchMap.put("k_youxiao", new String[] { "" + isValidMsgWithExtra(msg, "有效", "", ","), "deft"});
        matchMap.put("k_benliang", new String[] { "" + isValidMsgWithExtra(msg, "本地上网流", "", ","), "deft"});
        matchMap.put("k_dingcan", new String[] { "" + isValidMsgWithExtra(msg, "订购的套餐", "", ","), "deft"});
        matchMap.put("k_jieti", new String[] { "" + isValidMsgWithExtra(msg, "流量阶梯累积,上网累计量已使用", "", ","), "deft"});
        matchMap.put("k_jiaoduo", new String[] { "" + isValidMsgWithExtra(msg, "剩余较多", "", ","), "deft"});
        // Read by one template only, the one that lists op_netflow_detail right after the
        // provincial fields.
        matchMap.put("k_tongyong", new String[] { "" + isValidMsgWithExtra(msg, "上网省内通用流量共", "", ","), "deft"});
        matchMap.put("k_dingxiang", new String[] { "" + isValidMsgWithExtra(msg, "易信省内定向流量,免省内定向流量,定向免费流量,定向免费省内流量包含", "", ","), "deft"});
        matchMap.put("k_shangwang", new String[] { "" + isValidMsgWithExtra(msg, "国内上网,国内包含", "", ","), "deft"});
        // Read only by the template that starts with phonenum and total_provincialfree.
        matchMap.put("k_lingqu", new String[] { "" + isValidMsgWithExtra(msg, "省内免费流量还没领取,省内免费流量还未领取,省内免费流量包含", "", ","), "deft"});
        matchMap.put("k_detail", new String[] { "" + isValidMsgWithExtra(msg, "流量使用情况如下,套餐使用情况,流量总体使用情况,上网情况如下,使用的套餐是,流量使用情况,套餐使用情况,订购套餐的消费情况如下,账户信息如下", "", ","), "deft"});
        matchMap.put("k_weizhun", new String[] { "" + isValidMsgWithExtra(msg, "实际以每月出账为准,实际以每月出帐为准", "", ","), "deft"});
        // The key is spelled k_shegnyu here and at its one lookup further down. Renaming one
        // without the other makes that lookup miss. It is a separate entry from k_shengyu, which
        // tests longer phrases.
        matchMap.put("k_shegnyu", new String[] { "" + isValidMsgWithExtra(msg, "剩余", "", ","), "deft"});
        matchMap.put("k_yejian", new String[] { "" + isValidMsgWithExtra(msg, "夜间上网本地流量,夜间省内上网流量,夜间流量包,夜间上网省内流量", "", ","), "deft"});
        matchMap.put("k_haoma", new String[] { "" + isValidMsgWithExtra(msg, "号码", "", ","), "deft"});
        // Read only by the template that lists directional fields next to domestic ones.
        matchMap.put("k_dingliang", new String[] { "" + isValidMsgWithExtra(msg, "定向流量", "", ","), "deft"});
        matchMap.put("k_jiezhuang", new String[] { "" + isValidMsgWithExtra(msg, "结转", "", ","), "deft"});
        matchMap.put("k_keyong", new String[] { "" + isValidMsgWithExtra(msg, "可用流量", "", ","), "deft"});
        matchMap.put("k_qunei", new String[] { "" + isValidMsgWithExtra(msg, "区内上网可使用流量", "", ","), "deft"});
        matchMap.put("k_chaochu", new String[] { "" + isValidMsgWithExtra(msg, "超出套餐,超出后资费", "", ","), "deft"});
        matchMap.put("k_yewuqu", new String[] { "" + isValidMsgWithExtra(msg, "业务区内流量", "", ","), "deft"});
        matchMap.put("k_xianshi", new String[] { "" + isValidMsgWithExtra(msg, "省内闲时,闲时流量包", "", ","), "deft"});
        matchMap.put("k_kuandai", new String[] { "" + isValidMsgWithExtra(msg, "无线宽带", "", ","), "deft"});
        matchMap.put("k_yiyong", new String[] { "" + isValidMsgWithExtra(msg, "已用完", "", ","), "deft"});
        matchMap.put("k_buqing", new String[] { "" + isValidMsgWithExtra(msg, "不清零流量", "", ","), "deft"});
        matchMap.put("k_chongru", new String[] { "" + isValidMsgWithExtra(msg, "冲入流量", "", ","), "deft"});
        matchMap.put("k_shixiao", new String[] { "" + isValidMsgWithExtra(msg, "失效时间", "", ","), "deft"});
        // When none of the deft keywords hit, @CORP_NAME is still set before null is returned, so
        // the caller sees the operator name even for rejected messages.
        String[] tmpStrings = matchMap.get("deft");
        if (tmpStrings != null && "false".equals(tmpStrings[0])) {
            extractMap.put("@CORP_NAME", "中国电信");
            return null;
        }
        // Runs only after the keyword gate passed, so messages rejected there never get
        // "~sameSceneBreak". This exit returns null without setting @CORP_NAME, unlike the other
        // two null exits. The scene id checked here is the same "02003003" passed to every
        // buildMap call.
        if (ParseUtilCommon.sameSceneBreak(paseContexMap, "02003003")) {
            // The flag is the string "true". No other path in this method writes this key.
            extractMap.put("~sameSceneBreak", "true");
            return null;
        }
        // Passed unchanged as the last argument of every buildMap call. It is separate from the
        // static operatorName, which is passed as well.
        String[] operator = {"op_netflow_opname", "中国电信"};
        // Every field name in the rule lists below starts with this prefix.
        String netflowPrefix = "op_netflow_";
        // Nothing reassigns it, so every call receives this same value. The paramRegexN locals in
        // the blocks below hold field names, not patterns, and have no link to it.
        String paramRegex = "";
        // This attempt has no keyword check beyond the master gate, so it gets the first chance at
        // every message that got this far.
        String[] formatRules = new String[] { "op_netflow_date", "op_netflow_netflow_carryover", "op_netflow_phonenetflow", "op_netflow_p_used", "op_netflow_p_remain" };
        // These three stay null for every call in this method. Each block still resets them, so a
        // block copied or moved elsewhere keeps the same arguments.
        String[][] netflowSplit = null;
        String[][] detailSplit = null;
        String[][] detailMatchRules = null;
        // The brand text passed here is the same string brandKey holds for every later attempt.
        result = buildMap(msg, formatRules, "02003003", "25091100", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, "中国电信流量", netflowSplit, detailSplit, detailMatchRules, operator);
        if (result != null) {
            return result;
        }
        // Brand argument for every remaining attempt.
        final String brandKey = "中国电信流量";
        // 国内
        if (isValidMatch(matchMap, "k_guonei1")) {
            // Every block below has the same shape: a keyword gate, a list of field names in the
            // order buildMap gets them, a template id, and an early return on the first non-null
            // map. Moving a block changes which template wins for messages that pass several
            // gates.
            String paramRegex1 = "op_netflow_phonenum";
            // originMsg holds a field name here, as in later blocks, not message text.
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081847", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // 省内
        if (isValidMatch(matchMap, "k_shengnei,k_bendi")) {
            // Both keys are looked up in matchMap, so k_bendi here is the broad test that also
            // accepts "市内", not flagMap's narrower one.
            String paramRegex1 = "op_netflow_p_provincial";
            String paramRegex2 = "op_netflow_p_u_provincial";
            String paramRegex5 = "op_netflow_p_r_provincial";
            String paramRegex6 = "op_netflow_p_local";
            String paramRegex8 = "op_netflow_p_u_local";
            String paramRegex9 = "op_netflow_p_r_local";
            // Most lists below end with this field. The field order in each array is what buildMap
            // receives.
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex8, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161530", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // 包含
        if (isValidMatch(matchMap, "k_baohan")) {
            // First of three k_baohan templates in a row with the same layout: local fields here,
            // provincial in the next, domestic in the third. A message that passes the gate is
            // tried against all three in that order.
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_local";
            String paramRegex4 = "op_netflow_p_r_local";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241901", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same gate and layout as the block above, with provincial fields and its own template id.
        // It is reached only when the local variant gave null.
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex5 = "op_netflow_p_r_provincial";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241900", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Third in the k_baohan series, with domestic fields. It is reached only after the local
        // and provincial variants both gave null.
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_r_domestic";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241856", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of three templates in a row gated on k_yishiyong,k_qita. This one lists the
        // op_netflow_vicecardnum fields after p_used.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_vicecardnum";
            String paramRegex6 = "op_netflow_vicecardnum_useneflow";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241559", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second of the three k_yishiyong,k_qita templates. It adds the f_u and f_r_idleprovincial
        // fields around a '*'-prefixed p_r_domestic.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_f_u_idleprovincial";
            String paramRegex5 = "*op_netflow_p_r_domestic";
            String paramRegex6 = "op_netflow_f_r_idleprovincial";
            String paramRegex7 = "op_netflow_p_remain";
            // The array, not the numbering of the locals, is what buildMap gets. paramRegex5
            // appears twice, at the fifth and seventh positions.
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex5, paramRegex7, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241439", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Last of the three k_yishiyong,k_qita templates. It marks both regional remain fields and
        // the trailing superposition field with '*'.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "*op_netflow_p_r_provincial";
            String paramRegex5 = "*op_netflow_p_r_domestic";
            String paramRegex6 = "op_netflow_p_remain";
            String paramRegex7 = "*op_netflow_f_r_superposition";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09241155", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs both k_bao and k_dinggou. It lists the domestic total before the domestic used
        // value.
        if (isValidMatch(matchMap, "k_bao,k_dinggou")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "08291059", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_yewu templates that differ only in scope: local fields here,
        // provincial in the next. A third k_yewu template with phone-netflow fields comes much
        // later.
        if (isValidMatch(matchMap, "k_yewu")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_local";
            String paramRegex7 = "op_netflow_p_u_local";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "08291106", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Provincial twin of the k_yewu template above. It is reached only when the local variant
        // gave null.
        if (isValidMatch(matchMap, "k_yewu")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "08291112", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // This list puts the phone-netflow total ahead of date and time, unlike most lists here.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_phonenetflow";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex4 = "op_netflow_u_phonenetflow";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221050", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First template gated on k_taocan,k_qita. It uses the same field set as a later
        // k_yishiyong template, which marks time with '*'.
        if (isValidMatch(matchMap, "k_taocan,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_p_remain";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221058", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_p_remain";
            String paramRegex5 = "*op_netflow_useddegree";
            String paramRegex6 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6 };
            // needTransform maps a field name to a pattern. Each value here is an alternation of
            // the full-width comma and the full-width full stop, for the used, remain and
            // useddegree fields.
            Map<String, String> needTransform = new HashMap<String,String>();
            needTransform.put("op_netflow_p_used", "，|。");
            needTransform.put("op_netflow_p_remain", "，|。");
            needTransform.put("op_netflow_useddegree", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221116", operatorName, extractMap, netflowPrefix, needTransform, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Shortest k_3G template, with only date, time and used phone netflow. The longer k_3G
        // variants come later, so this one wins whenever it yields a map.
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251450", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Unlike most k_yishiyong templates, this list has no date or time field. It pairs p_used
        // with warning and overfed.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_p_used";
            String paramRegex2 = "op_netflow_warning";
            String paramRegex3 = "op_netflow_overfed";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221148", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Starts with op_netflow_giftprovincial. No other template in this method lists that
        // field.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex1 = "op_netflow_giftprovincial";
            String paramRegex2 = "op_netflow_warning";
            String paramRegex3 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07221157", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Nested form of the two-map check that other blocks write with &&. k_yuyin exists only in
        // flagMap, so the inner test must pass flagMap.
        if (isValidMatch(matchMap, "k_yishiyong,k_bao")) {
            if (isValidMatch(flagMap, "k_yuyin")) {
                String paramRegex1 = "op_netflow_date";
                String paramRegex2 = "op_netflow_time";
                String paramRegex3 = "op_netflow_phonenum";
                String paramRegex4 = "op_netflow_packagename";
                String paramRegex5 = "*op_netflow_total_discount";
                String paramRegex6 = "op_netflow_u_cumulative";
                String paramRegex7 = "op_netflow_p_remain";
                String paramRegex10 = "op_netflow_ad_content_arr";
                // The '*'-prefixed total_discount sits between packagename and u_cumulative. The
                // list order is passed as written.
                formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, paramRegex10 };
                netflowSplit = null;
                detailSplit = null;
                detailMatchRules = null;
                result = buildMap(msg, formatRules, "02003003", "07251406", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
                if (result != null) {
                    return result;
                }
            }
        }
        // k_taocan variant without a time field. It runs before the k_yishiyong variant that has
        // the same fields plus an optional time.
        if (isValidMatch(matchMap, "k_taocan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251420", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the k_taocan,k_qita template earlier, but under the k_yishiyong gate and
        // with time prefixed by '*'.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_time";
            String paramRegex3 = "op_netflow_p_used";
            String paramRegex4 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251434", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Uses u_phonenetflow and r_phonenetflow rather than the p_used/p_remain pair of the block
        // above. A later k_taocan,k_qita template repeats this list without time.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_r_phonenetflow";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251455", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // The only k_baohan,k_qita template. It lists packagename and total_discount before
        // p_remain, with no used field.
        if (isValidMatch(matchMap, "k_baohan,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex4 = "op_netflow_packagename";
            String paramRegex5 = "op_netflow_total_discount";
            String paramRegex7 = "op_netflow_p_remain";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex4, paramRegex5, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251539", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Outer check on matchMap, inner check on flagMap. k_bendizengsong exists only in flagMap.
        if (isValidMatch(matchMap, "k_qita,k_weizhun")) {
            if (isValidMatch(flagMap, "k_bendizengsong")) {
                String paramRegex1 = "op_netflow_date";
                String paramRegex2 = "op_netflow_time";
                String paramRegex5 = "op_netflow_total_discount";
                String paramRegex6 = "op_netflow_p_used";
                String paramRegex7 = "*op_netflow_p_remain";
                String paramRegex8 = "*op_netflow_p_o_charge";
                String paramRegex9 = "op_netflow_useddegree";
                String paramRegex10 = "op_netflow_ad_content_arr";
                // The array order, not the numbering of the locals, is what buildMap gets:
                // paramRegex8 (p_o_charge) comes before paramRegex7 (p_remain).
                formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex8, paramRegex7, paramRegex9, paramRegex10 };
                // The key is written without the '*' that p_remain carries in the list. Every
                // needTransform map in this method follows that form.
                Map<String, String> needTransform1 = new HashMap<String,String>();
                needTransform1.put("op_netflow_p_remain", "，|。");
                netflowSplit = null;
                detailSplit = null;
                detailMatchRules = null;
                result = buildMap(msg, formatRules, "02003003", "07251559", operatorName, extractMap, netflowPrefix, needTransform1, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
                if (result != null) {
                    return result;
                }
            }
        }
        // Third k_yewu template, far from the first two. Only messages that failed both earlier
        // k_yewu templates, and every template in between, reach it.
        if (isValidMatch(matchMap, "k_yewu")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_phonenetflow";
            String paramRegex7 = "op_netflow_u_phonenetflow";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251613", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Longer k_3G template. packagename and total_discount lead the list, and useddegree and
        // p_used are '*'-prefixed.
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "op_netflow_packagename";
            String paramRegex2 = "op_netflow_total_discount";
            String paramRegex3 = "op_netflow_date";
            String paramRegex4 = "op_netflow_time";
            String paramRegex5 = "*op_netflow_useddegree";
            String paramRegex6 = "*op_netflow_p_used";
            String paramRegex7 = "op_netflow_warning";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251701", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the earlier k_yishiyong template with u_phonenetflow and r_phonenetflow,
        // minus time, and gated on k_taocan,k_qita.
        if (isValidMatch(matchMap, "k_taocan,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_r_phonenetflow";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251721", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Longer of two adjacent k_yishiyong templates. The next one keeps only date, time and
        // p_used, so it is tried only after this one, with p_remain and '*'-prefixed overfed, gave
        // null.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "op_netflow_p_remain";
            String paramRegex9 = "*op_netflow_overfed";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151657", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Subset of the block above without p_remain and overfed. Keep it after the longer list,
        // or it gets the first try at those messages.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151652", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_yishiyong,k_qita template with packagename marked '*' and no time field.
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_packagename";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251762", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // No date or time here, only used and remaining phone netflow. It sits after the dated
        // k_yishiyong templates that list the same pair.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex7 = "op_netflow_u_phonenetflow";
            String paramRegex8 = "op_netflow_r_phonenetflow";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex7, paramRegex8, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251751", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_baohan, k_guonei2 and k_dinggou. The domestic total comes before the date, and
        // warning is '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan,k_guonei2,k_dinggou")) {
            String paramRegex1 = "op_netflow_p_domestic";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex7 = "*op_netflow_warning";
            String paramRegex8 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex8 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251815", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong,k_baohan")) {
            String paramRegex1 = "op_netflow_packagename";
            String paramRegex2 = "op_netflow_total_discount";
            String paramRegex3 = "op_netflow_date";
            String paramRegex4 = "op_netflow_time";
            String paramRegex5 = "op_netflow_p_used";
            String paramRegex6 = "*op_netflow_warning";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            // The packagename value is split on an ASCII comma, a dot or a full-width comma. In
            // the Java source "\\." is the regex escape for a literal dot; a bare "." would match
            // any character.
            Map<String, String> needTransform7 = new HashMap<String,String>();
            needTransform7.put("op_netflow_packagename", ",|\\.|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251845", operatorName, extractMap, netflowPrefix, needTransform7, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // The check reads only flagMap, so nothing in matchMap beyond the master gate is needed.
        // Both k_wifishi and the narrow single-keyword k_bendi come from flagMap.
        if (isValidMatch(flagMap, "k_wifishi,k_bendi")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_wifitime";
            String paramRegex5 = "*op_netflow_u_wifitime";
            String paramRegex6 = "*op_netflow_r_wifitime";
            String paramRegex7 = "op_netflow_p_domestic";
            String paramRegex8 = "op_netflow_p_u_domestic";
            String paramRegex9 = "op_netflow_p_r_domestic";
            String paramRegex4 = "*op_netflow_detail";
            String paramRegex10 = "op_netflow_ad_content_arr";
            // paramRegex4 (the '*'-prefixed detail) comes after the domestic fields even though
            // its local is declared earlier.
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251852", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "*op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251932", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Combines matchMap's k_baohan with flagMap's k_guonei, the bare-word test, not matchMap's
        // k_guonei phrase list.
        if (isValidMatch(matchMap, "k_baohan") && isValidMatch(flagMap, "k_guonei")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "*op_netflow_time";
            String paramRegex5 = "op_netflow_phonenetflow";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "*op_netflow_wifitime";
            String paramRegex8 = "*op_netflow_u_wifitime";
            String paramRegex9 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07251950", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "*op_netflow_useddegree";
            String paramRegex7 = "*op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex4, paramRegex5, paramRegex2, paramRegex3, paramRegex6, paramRegex7 };
            // phonenetflowname is cut at a full-width comma or full stop. The list starts with
            // that name field, ahead of the domestic total.
            Map<String, String> needTransform2 = new HashMap<String, String>();
            needTransform2.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171603", operatorName, extractMap, netflowPrefix, needTransform2, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_bendi is taken from flagMap here, the single-keyword version, not matchMap's broader
        // one.
        if (isValidMatch(matchMap, "k_yishiyong") && isValidMatch(flagMap, "k_bendi")) {
            String paramRegex5 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex8 = "op_netflow_phonenetflowname";
            String paramRegex9 = "op_netflow_p_used";
            String paramRegex10 = "*op_netflow_p_remain";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex5, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171604", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only date, time and useddegree. It sits after the richer k_yishiyong templates that also
        // carry used or remain values.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex5 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex8 = "op_netflow_useddegree";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex5, paramRegex7, paramRegex8, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171617", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_yishiyong variant without time, pairing u_phonenetflow with warning.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07252014", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_qita, k_guonei1 and k_detail. The local and WiFi-time fields are all
        // '*'-prefixed, the domestic pair is not.
        if (isValidMatch(matchMap, "k_qita,k_guonei1,k_detail")) {
            String paramRegex1 = "op_netflow_phonenum";
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "*op_netflow_p_local";
            String paramRegex7 = "*op_netflow_p_u_local";
            String paramRegex9 = "*op_netflow_wifitime";
            String paramRegex10 = "*op_netflow_u_wifitime";
            String paramRegex11 = "op_netflow_p_domestic";
            String paramRegex12 = "op_netflow_p_u_domestic";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171022", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Three fields plus ad_content_arr, with p_r_domestic as the only value field.
        if (isValidMatch(matchMap, "k_taocan")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_r_domestic";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex6, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281350", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_qita")) {
            // originMsg holds the field name op_netflow_p_u_domestic here, not message text.
            String originMsg = "op_netflow_p_u_domestic";
            String paramRegex6 = "op_netflow_useddegree";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281414", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_bao templates. This one carries both provincial and domestic
        // totals; the next keeps only the provincial fields with a '*'-prefixed remain.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex6 = "op_netflow_p_domestic";
            String paramRegex7 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161428", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Provincial-only fallback for the k_bao template above.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex5 = "*op_netflow_p_r_provincial";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161434", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_tixing")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex4 = "op_netflow_packagename";
            String paramRegex5 = "op_netflow_phonenetflow";
            String paramRegex6 = "op_netflow_useddegree";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07291844", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_taocan templates. The next one drops phonenum and keeps the
        // rest.
        if (isValidMatch(matchMap, "k_taocan")) {
            String paramRegex1 = "op_netflow_phonenum";
            String originMsg = "op_netflow_date";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171507", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same list as the block above without phonenum. It is reached only when that one gave
        // null.
        if (isValidMatch(matchMap, "k_taocan")) {
            String originMsg = "op_netflow_date";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            formatRules = new String[] { originMsg, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171535", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_bao templates with date, time and the domestic pair. The later one is the
        // same list without ad_content_arr.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex1 = "op_netflow_date";
            String originMsg = "op_netflow_time";
            String paramRegex2 = "op_netflow_p_domestic";
            String paramRegex3 = "op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex3, "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161400", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only total_discount and p_used. Several later k_qita templates start with this pair and
        // add more fields, but they come after it.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            formatRules = new String[] { paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161205", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the earlier k_bao template with date, time and the domestic pair, minus
        // ad_content_arr.
        if (isValidMatch(matchMap, "k_bao")) {
            String paramRegex2 = "op_netflow_date";
            String paramRegex3 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_domestic";
            String paramRegex7 = "op_netflow_p_u_domestic";
            formatRules = new String[] { paramRegex2, paramRegex3, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171651", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Outer check on matchMap, inner check on flagMap's k_fenzhong. phonenum is '*'-prefixed
        // in this list.
        if (isValidMatch(matchMap, "k_qita,k_baobao")) {
            if (isValidMatch(flagMap, "k_fenzhong")) {
                String paramRegex1 = "op_netflow_date";
                String paramRegex2 = "op_netflow_time";
                String paramRegex3 = "*op_netflow_phonenum";
                String paramRegex4 = "op_netflow_phonenetflowname";
                String paramRegex6 = "op_netflow_p_u_domestic";
                String paramRegex7 = "op_netflow_p_r_domestic";
                String paramRegex10 = "op_netflow_ad_content_arr";
                formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex10 };
                netflowSplit = null;
                detailSplit = null;
                detailMatchRules = null;
                result = buildMap(msg, formatRules, "02003003", "10171659", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
                if (result != null) {
                    return result;
                }
            }
        }
        // k_taocan template with the provincial used and remain pair after phonenum and
        // phonenetflowname.
        if (isValidMatch(matchMap, "k_taocan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex6 = "op_netflow_p_u_provincial";
            String paramRegex7 = "op_netflow_p_r_provincial";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171703", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex4 = "op_netflow_phonenetflow";
            String paramRegex6 = "op_netflow_u_phonenetflow";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex4, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171710", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only template that lists op_netflow_f_u_3g and op_netflow_f_r_3g.
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_f_u_3g";
            String paramRegex7 = "op_netflow_f_r_3g";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281430", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex9 = "op_netflow_p_r_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex6, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "07281431", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_baohan, k_wlan and k_dinggou. The WLAN total leads the list, and used and remain
        // are '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan,k_wlan,k_dinggou")) {
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex2 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex8 = "*op_netflow_wlanused";
            String paramRegex9 = "*op_netflow_wlanremain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex2, paramRegex7, paramRegex8, paramRegex9, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231503", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong,k_qita")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex7 = "*op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231534", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shengnei")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex5 = "op_netflow_p_u_provincial";
            String paramRegex6 = "op_netflow_p_r_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            // Array order is p_u_domestic, p_r_domestic, p_u_provincial, p_o_charge, not the order
            // the locals are declared.
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex6, paramRegex5, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231709", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_qita,k_guonei,k_bendi,k_weizhun")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_p_r_domestic";
            String paramRegex7 = "op_netflow_p_u_local";
            String paramRegex10 = "op_netflow_ad_content_arr";
            // Array order is p_u_domestic, p_r_domestic, p_u_local, p_o_charge. Only the array
            // order reaches buildMap.
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex6, paramRegex7, paramRegex4, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151635", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_shouji, k_shengnei and k_yongwan. Everything after the provincial remain is
        // '*'-prefixed.
        if (isValidMatch(matchMap, "k_shouji,k_shengnei,k_yongwan")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex5 = "op_netflow_u_phonenetflow";
            String paramRegex6 = "op_netflow_p_r_provincial";
            String paramRegex7 = "*op_netflow_f_u_idleprovincial";
            String paramRegex9 = "*op_netflow_f_r_idleprovincial";
            String paramRegex10 = "*op_netflow_f_r_refuel";
            String paramRegex11 = "*op_netflow_warning";
            String paramRegex12 = "*op_netflow_overfed";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex5, paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231657", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_shengnei and k_xianshi. The idle-provincial pair is required here and the
        // trailing extras are '*'-prefixed.
        if (isValidMatch(matchMap, "k_shengnei,k_xianshi")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_provincial";
            String paramRegex4 = "op_netflow_p_r_provincial";
            String paramRegex6 = "op_netflow_f_u_idleprovincial";
            String paramRegex7 = "op_netflow_f_r_idleprovincial";
            String paramRegex9 = "*op_netflow_f_r_superposition";
            String paramRegex10 = "*op_netflow_warning";
            String paramRegex11 = "*op_netflow_overfed";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09231719", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // matchMap's k_bao with flagMap's single-keyword k_bendi.
        if (isValidMatch(matchMap, "k_bao") && isValidMatch(flagMap, "k_bendi")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "*op_netflow_wifitime";
            String paramRegex4 = "*op_netflow_u_wifitime";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09252220", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Three-key gate. phonenum and warning are '*'-prefixed, the WLAN total and used value are
        // not.
        if (isValidMatch(matchMap, "k_baohan,k_yishiyong,k_wlan")) {
            String paramRegex1 = "*op_netflow_phonenum";
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex2 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex9 = "op_netflow_wlanused";
            String paramRegex11 = "*op_netflow_warning";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex4, paramRegex3, paramRegex2, paramRegex7, paramRegex9, paramRegex11, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "09252343", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of three templates that start with total_discount and p_used. The next two add
        // night fields and detail in turn.
        if (isValidMatch(matchMap, "k_qita,k_detail,k_xianshi")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_f_idleprovincial";
            String paramRegex6 = "op_netflow_f_u_idleprovincial";
            formatRules = new String[] { paramRegex3, paramRegex4, paramRegex5, paramRegex6 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071049", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second of the total_discount/p_used trio, with the night pair.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_f_night";
            String paramRegex6 = "op_netflow_f_u_night";
            formatRules = new String[] { paramRegex3, paramRegex4, paramRegex5, paramRegex6 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071201", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Third of the trio, with detail and ad_content_arr.
        if (isValidMatch(matchMap, "k_qita")) {
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex6 = "op_netflow_detail";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex4, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161122", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_taocan")) {
            // ad_content_arr appears twice in this list, once '*'-prefixed before detail and once
            // plain at the end.
            formatRules = new String[] { "op_netflow_date", "*op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "*op_netflow_ad_content_arr", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10161210", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Longer of two adjacent k_baohan,k_guonei templates. The extra k_chaochu key brings the
        // overcharge, overfee and unit fields.
        if (isValidMatch(matchMap, "k_baohan,k_guonei,k_chaochu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_f_superposition", "*op_netflow_f_r_superposition", "op_netflow_detail", "op_netflow_p_o_charge", "op_netflow_netflowoverfee", "op_netflow_unit" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071234", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Shorter twin of the block above, without k_chaochu and the overcharge fields.
        if (isValidMatch(matchMap, "k_baohan,k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10171150", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_totalwlan", "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_warning" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10211114", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_baohan,k_dinggou with the domestic total leading, and useddegree and warning
        // '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan,k_dinggou")) {
            formatRules = new String[] { "op_netflow_p_domestic", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_useddegree", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10211119", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_zongliang1,k_baohan")) {
            formatRules = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10211128", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_wlan, k_dinggou and k_chaochu, but lists only date, WLAN total, WLAN used and ad
        // content.
        if (isValidMatch(matchMap, "k_wlan,k_dinggou,k_chaochu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11101348", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_ben exists only in flagMap. The matchMap side is k_guonei2.
        if (isValidMatch(matchMap, "k_guonei2") && isValidMatch(flagMap, "k_ben")) {
            formatRules = new String[] { "op_netflow_date", "*op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "*op_netflow_useddegree", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111025", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_shouji,k_dinggou")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "*op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111031", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            // No date or time. It pairs used local netflow with an optional used provincial value.
            formatRules = new String[] { "op_netflow_p_u_local", "*op_netflow_u_provincialnetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111048", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_tongyong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111122", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same combined gate as the next block. This one carries the provincial pair, the
        // cumulative fields and the idle-provincial pair.
        if (isValidMatch(matchMap, "k_baohan,k_jieti") && isValidMatch(flagMap, "k_fenzhong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_u_cumulative", "op_netflow_p_remain", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071422", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same gate as above with only date, detail and ad content. It is reached only when the
        // fuller list gave null.
        if (isValidMatch(matchMap, "k_baohan,k_jieti") && isValidMatch(flagMap, "k_fenzhong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111136", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_qita,k_guonei2,k_bendi")) {
            // Same fields as a later k_bendi,k_guonei2,k_weizhun template, but with the domestic
            // pair before the local pair.
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_p_u_local", "op_netflow_p_r_local", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11111536", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_baohan template with the local pair before the domestic pair and no date.
        if (isValidMatch(matchMap, "k_baohan")) {
            formatRules = new String[] { "op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "25071511", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            formatRules = new String[] { "op_netflow_detail", "op_netflow_ad_content_arr" };
            // detail is cut at either of the two unit words in this pattern.
            Map<String, String> needTransform8 = new HashMap<String, String>();
            needTransform8.put("op_netflow_detail", "分钟|条");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11171200", operatorName, extractMap, netflowPrefix, needTransform8, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_totalwlan", "op_netflow_date", "*op_netflow_time", "op_netflow_wlanused", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "11261732", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_guonei templates. This one has the optional businessdistrict fields; the
        // next has the domestic pair plus an optional remain.
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_businessdistrict", "*op_netflow_f_r_businessdistrict", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021149", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021201", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021503", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two adjacent k_bendi templates. The next keeps only p_r_local.
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021505", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Fallback for the block above, keeping only the local remain.
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021529", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021734", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same k_guonei1 family as the block above, with k_yongwan added and useddegree in place
        // of the domestic remain.
        if (isValidMatch(matchMap, "k_guonei1,k_yongwan")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12021735", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031154", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of several k_shouji templates in a row. All start with date, time and
        // u_phonenetflow and differ in what follows, so their order decides which one a message
        // lands in.
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031528", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "*op_netflow_f_u_idleprovincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031534", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only k_shouji template that also needs k_dingxiang. It adds the gift-directional used
        // field.
        if (isValidMatch(matchMap, "k_shouji,k_dingxiang")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_p_u_giftdirectional", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031606", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "*op_netflow_p_r_domestic", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031616", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Shortest of the run, ending with warning. It comes after the variants that list remain
        // or idle fields.
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12031629", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Both flag keys, k_yuyin and k_duanxin, exist only in flagMap. The matchMap side needs
        // k_yishiyong and k_wlan.
        if (isValidMatch(matchMap, "k_yishiyong,k_wlan") && isValidMatch(flagMap, "k_yuyin,k_duanxin")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041150", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_wifi and k_detail. Both WiFi-time values are required here.
        if (isValidMatch(matchMap, "k_wifi,k_detail")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_u_wifitime", "op_netflow_r_wifitime", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041214", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same first six fields as the later k_putong templates, plus useddegree and detail.
        if (isValidMatch(matchMap, "k_detail,k_putong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_useddegree", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041220", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            // Starts with the provincial-free total and ends with p_u_giftlocal. No other template
            // lists the latter.
            formatRules = new String[] { "op_netflow_total_provincialfree", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_giftlocal", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "24241438", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_shangjie exists only in flagMap. The three carryover fields are all '*'-prefixed.
        if (isValidMatch(matchMap, "k_baohan") && isValidMatch(flagMap, "k_shangjie")) {
            formatRules = new String[] { "op_netflow_name", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "*op_netflow_netflow_carryover", "*op_netflow_netflow_carryover_used", "*op_netflow_netflow_carryover_rest", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041844", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_used", "op_netflow_warning", "*op_netflow_overfed", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12041855", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Starts with warning and carries the WLAN used and remain pair under the k_yishiyong
        // gate.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_warning", "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12050939", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // flagMap supplies both k_bendizengsong and the bare-word k_guonei.
        if (isValidMatch(matchMap, "k_shouji") && isValidMatch(flagMap, "k_bendizengsong,k_guonei")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051144", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051154", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "*op_netflow_phonenum", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051527", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_shouji,k_guonei2 templates. This one requires phonenum; the later one
        // drops it and makes warning optional.
        if (isValidMatch(matchMap, "k_shouji,k_guonei2")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenum", "op_netflow_u_phonenetflow", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051534", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_p_remain", "*op_netflow_p_r_domestic", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051540", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second k_shouji,k_guonei2 template, without phonenum.
        if (isValidMatch(matchMap, "k_shouji,k_guonei2")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_u_phonenetflow", "op_netflow_p_r_domestic", "*op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051547", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same list as a later k_shengnei template except that time is '*'-prefixed here. This one
        // runs first.
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_date", "*op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12051714", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_detail" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081442", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081656", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_wifitime", "op_netflow_date", "op_netflow_time", "op_netflow_u_wifitime" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081717", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_f_u_3gdomestic", "op_netflow_f_3gdomestic", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12081846", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dingliang")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_directional", "op_netflow_p_u_giftdirectional", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12082021", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same fields as the earlier k_shengnei template with phonenetflowname, but time is listed
        // without '*'.
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091153", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan")) {
            formatRules = new String[] { "op_netflow_total_discount", "op_netflow_date", "op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091157", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_useddegree", "*op_netflow_f_r_superposition", "op_netflow_f_u_idleprovincial", "op_netflow_f_r_idleprovincial", "op_netflow_overfed", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091450", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei") && isValidMatch(flagMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_r_provincial", "*op_netflow_p_r_domestic", "*op_netflow_r_phonenetflow", "*op_netflow_f_u_idleprovincial", "*op_netflow_f_r_idleprovincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091511", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan,k_shangwang")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_provincial", "*op_netflow_p_r_provincial", "*op_netflow_f_night", "*op_netflow_f_r_night", "*op_netflow_detail", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform9 = new HashMap<String, String>();
            needTransform9.put("op_netflow_detail", "费用|话费");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12091745", operatorName, extractMap, netflowPrefix, needTransform9, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_putong")) {
            // The option/optionname pair is listed five times in a row, all '*'-prefixed. The list
            // goes to buildMap exactly as written. A later k_putong template has the same first
            // six fields without the pairs.
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_warning", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "*op_netflow_option_arr", "*op_netflow_optionname_arr", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12111327", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_detail")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_detail", "op_netflow_u_wifitime", "op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151025", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // matchMap's k_detail with flagMap's k_yuyin. Only flagMap has k_yuyin.
        if (isValidMatch(matchMap, "k_detail") && isValidMatch(flagMap, "k_yuyin")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_detail", "op_netflow_ad_content_arr" };
            // detail is cut at either of the two words in this pattern.
            Map<String, String> needTransform10 = new HashMap<String, String>();
            needTransform10.put("op_netflow_detail", "条|小时");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151122", operatorName, extractMap, netflowPrefix, needTransform10, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bao")) {
            formatRules = new String[] { "op_netflow_p_domestic", "op_netflow_warning", "op_netflow_expmonth", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151541", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Three matchMap keys plus flagMap's narrow k_bendi.
        if (isValidMatch(matchMap, "k_guonei,k_wifi,k_weizhun") && isValidMatch(flagMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_o_charge", "op_netflow_wlanused", "op_netflow_wlanremain", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            // The WLAN used and remain values are cut at an ASCII or full-width comma.
            Map<String, String> needTransform11 = new HashMap<String, String>();
            needTransform11.put("op_netflow_wlanused", ",|，");
            needTransform11.put("op_netflow_wlanremain", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151656", operatorName, extractMap, netflowPrefix, needTransform11, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_detail", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12151744", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // This list (date, time, p_remain, ad content) appears under the k_shengyu gate three more
        // times further down, with other template ids. Only the id passed to buildMap differs
        // between them.
        if (isValidMatch(matchMap, "k_shengyu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12161922", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_totalwlan", "op_netflow_wlanremain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12161521", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_shouji")) {
            formatRules = new String[] { "op_netflow_p_provincial", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "*op_netflow_useddegree", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12171222", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_phonenetflow", "op_netflow_date", "op_netflow_u_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "12181631", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yuce")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_useddegree", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01091419", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_used" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01121621", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Starts with phonenetflowname and ends with expdate. This is the only gate on
        // k_chenggong.
        if (isValidMatch(matchMap, "k_chenggong")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_u_phonenetflow", "op_netflow_expdate" };
            // expdate is cut at a full-width comma or full stop.
            Map<String, String> needTransform12 = new HashMap<String, String>();
            needTransform12.put("op_netflow_expdate", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01121626", operatorName, extractMap, netflowPrefix, needTransform12, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan,k_yongwan")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "*op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_wlanremain", "op_netflow_warning", "op_netflow_ad_content_arr" };
            // phonenetflowname is cut the same way as in the k_chenggong template.
            Map<String, String> needTransform13 = new HashMap<String, String>();
            needTransform13.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01121730", operatorName, extractMap, netflowPrefix, needTransform13, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_haoma,k_shengnei1")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131014", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_shegnyu is spelled as in the matchMap entry. It is a separate key from k_shengyu.
        if (isValidMatch(matchMap, "k_shegnyu,k_bendi,k_haoma")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131024", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Needs k_bendi and k_shengnei1 and requires both the local and the provincial pairs.
        if (isValidMatch(matchMap, "k_bendi,k_shengnei1")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_p_u_provincial", "op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131029", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi,k_guonei2,k_haoma")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131032", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Local pair plus the used and remaining WiFi time, with no ad content.
        if (isValidMatch(matchMap, "k_bendi,k_wlan")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_u_wifitime", "op_netflow_r_wifitime" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131036", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_mianfei")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_date", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131120", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflow", "op_netflow_u_phonenetflow", "op_netflow_r_phonenetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131210", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei1")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "*op_netflow_p_directional", "*op_netflow_p_u_giftdirectional" };
            // phonenetflowname is cut at a full-width comma or full stop. The directional fields
            // are optional.
            Map<String, String> needTransform14 = new HashMap<String, String>();
            needTransform14.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131735", operatorName, extractMap, netflowPrefix, needTransform14, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_p_u_domestic", "op_netflow_detail" };
            Map<String, String> needTransform15 = new HashMap<String, String>();
            needTransform15.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01131738", operatorName, extractMap, netflowPrefix, needTransform15, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_giftnetflow", "op_netflow_expmonth", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01141025", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // total_discount is followed by an optional carryover and then p_used.
        if (isValidMatch(matchMap, "k_yishiyong,k_zongliu")) {
            formatRules = new String[] { "op_netflow_name", "op_netflow_total_discount", "*op_netflow_netflow_carryover", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01141628", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "01141754", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            // Starts with the directional gift remain and the night remain before the local
            // remain.
            formatRules = new String[] { "op_netflow_p_r_giftdirectional", "op_netflow_f_r_night", "op_netflow_p_r_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13151130", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_lingqu")) {
            formatRules = new String[] { "op_netflow_phonenum", "op_netflow_total_provincialfree", "op_netflow_warning", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160931", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            formatRules = new String[] { "op_netflow_p_local", "op_netflow_p_u_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160947", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yishiyong")) {
            formatRules = new String[] { "op_netflow_total_provincialfree", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160945", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yongwan")) {
            formatRules = new String[] { "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13160953", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Second copy of the k_shengyu list. Only the template id differs.
        if (isValidMatch(matchMap, "k_shengyu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161113", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi,k_guonei2,k_weizhun")) {
            // Same fields as the earlier k_qita,k_guonei2,k_bendi template, but with the local
            // pair first.
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_local", "op_netflow_p_r_local", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161115", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Third copy of the k_shengyu list with its own template id.
        if (isValidMatch(matchMap, "k_shengyu")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161124", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_p_r_domestic", "*op_netflow_p_o_charge", "*op_netflow_p_u_provincial", "*op_netflow_p_r_provincial", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161151", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "*op_netflow_wlanremain", "*op_netflow_p_o_charge", "op_netflow_ad_content_arr" };
            // The charge, WLAN used and WLAN remain values are each cut at a full-width comma or
            // full stop.
            Map<String, String> needTransform16 = new HashMap<String, String>();
            needTransform16.put("op_netflow_p_o_charge", "，|。");
            needTransform16.put("op_netflow_wlanused", "，|。");
            needTransform16.put("op_netflow_wlanremain", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161157", operatorName, extractMap, netflowPrefix, needTransform16, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161225", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_totalwlan", "op_netflow_wlanused", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161427", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei1")) {
            formatRules = new String[] { "op_netflow_date", "*op_netflow_time", "op_netflow_p_provincial", "op_netflow_p_u_provincial", "*op_netflow_p_domestic", "*op_netflow_p_u_domestic", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161525", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei1")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_p_domestic", "op_netflow_useddegree", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161527", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of three k_shangyue templates. This one uses last_usednetflow; the next two use
        // p_giftnetflow.
        if (isValidMatch(matchMap, "k_shangyue")) {
            formatRules = new String[] { "op_netflow_last_usednetflow", "op_netflow_warning", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform17 = new HashMap<String, String>();
            needTransform17.put("op_netflow_warning", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161536", operatorName, extractMap, netflowPrefix, needTransform17, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Lists giftnetflow before warning and transforms warning. The next block lists the same
        // two fields the other way round with no transform.
        if (isValidMatch(matchMap, "k_shangyue")) {
            formatRules = new String[] { "op_netflow_p_giftnetflow", "op_netflow_warning", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform18 = new HashMap<String, String>();
            needTransform18.put("op_netflow_warning", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161539", operatorName, extractMap, netflowPrefix, needTransform18, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same two fields as the block above in reverse order, without a transform map.
        if (isValidMatch(matchMap, "k_shangyue")) {
            formatRules = new String[] { "op_netflow_warning", "op_netflow_p_giftnetflow", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161541", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_phonenetflowname", "op_netflow_p_domestic", "op_netflow_p_u_domestic" };
            Map<String, String> needTransform19 = new HashMap<String, String>();
            // phonenetflowname is cut at a literal dot or a full-width full stop. The dot is
            // escaped so it does not match every character.
            needTransform19.put("op_netflow_phonenetflowname", "\\.|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161548", operatorName, extractMap, netflowPrefix, needTransform19, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_detail")) {
            formatRules = new String[] { "op_netflow_name", "op_netflow_detail", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform20 = new HashMap<String, String>();
            // detail is cut at either of the two words in this pattern.
            needTransform20.put("op_netflow_detail", "分钟|短信");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13161752", operatorName, extractMap, netflowPrefix, needTransform20, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei2,k_bendi,k_dinggou,k_shoujiliuliang")) {
            // Four-key gate. The three totals lead the list, then date and time, then the three
            // used values in the same order.
            formatRules = new String[] { "op_netflow_totalwlan", "op_netflow_p_domestic", "op_netflow_p_local", "op_netflow_date", "op_netflow_time", "op_netflow_wlanused", "op_netflow_p_u_domestic", "op_netflow_p_u_local", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171042", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dinggou,k_guonei2")) {
            formatRules = new String[] { "op_netflow_p_domestic", "*op_netflow_wifitime", "op_netflow_date", "op_netflow_time", "op_netflow_p_u_domestic", "*op_netflow_u_wifitime" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171050", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_yimin")) {
            formatRules = new String[] { "op_netflow_total_discount", "op_netflow_p_used", "op_netflow_ad_content_arr" };
            Map<String, String> needTransform21 = new HashMap<String, String>();
            // total_discount is cut at an ASCII comma or a literal dot.
            needTransform21.put("op_netflow_total_discount", ",|\\.");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171439", operatorName, extractMap, netflowPrefix, needTransform21, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_waifei templates. The next one is the same list plus ad_content_arr.
        if (isValidMatch(matchMap, "k_waifei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171531", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_waifei")) {
            formatRules = new String[] { "op_netflow_date", "op_netflow_time", "op_netflow_netflowoverfee", "op_netflow_unit", "op_netflow_ad_content_arr" };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171533", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Four-key gate with wlanused. The next k_shouji template is the same list without
        // wlanused.
        if (isValidMatch(matchMap, "k_shouji,k_shoujiliuliang,k_wlan,k_dinggou")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenetflow";
            String paramRegex4 = "op_netflow_u_phonenetflow";
            String paramRegex5 = "op_netflow_wlanused";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171557", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenetflow";
            String paramRegex4 = "op_netflow_u_phonenetflow";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171603", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Same first six fields as the earlier k_putong template, without the option/optionname
        // pairs.
        if (isValidMatch(matchMap, "k_putong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_total_discount";
            String paramRegex4 = "op_netflow_p_used";
            String paramRegex5 = "op_netflow_p_remain";
            String paramRegex6 = "op_netflow_warning";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13171745", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only gate on k_dingxiang. The list carries the gift-directional used and remain pair.
        if (isValidMatch(matchMap, "k_dingxiang")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex5 = "op_netflow_p_u_giftdirectional";
            String paramRegex6 = "op_netflow_p_r_giftdirectional";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191014", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dinggou,k_shengnei")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex11 = "op_netflow_warning";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191143", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_baohan,k_zongliu")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_domestic";
            String paramRegex7 = "op_netflow_p_u_domestic";
            String paramRegex8 = "*op_netflow_p_provincial";
            String paramRegex9 = "*op_netflow_p_u_provincial";
            String paramRegex10 = "*op_netflow_f_night";
            String paramRegex11 = "*op_netflow_f_u_night";
            String paramRegex12 = "*op_netflow_p_local";
            String paramRegex13 = "*op_netflow_p_u_local";
            String paramRegex14 = "op_netflow_detail";
            String paramRegex15 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11, paramRegex12, paramRegex13, paramRegex14, paramRegex15 };
            // detail is cut at either of the two words in this pattern.
            Map<String, String> needTransform3 = new HashMap<String, String>();
            needTransform3.put("op_netflow_detail", "话费|费用");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191147", operatorName, extractMap, netflowPrefix, needTransform3, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Only p_remain and warning. This is the only gate on k_youxiao alone.
        if (isValidMatch(matchMap, "k_youxiao")) {
            String paramRegex2 = "op_netflow_p_remain";
            String paramRegex3 = "op_netflow_warning";
            formatRules = new String[] { paramRegex2, paramRegex3 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191419", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi")) {
            String paramRegex2 = "op_netflow_p_local";
            String paramRegex3 = "op_netflow_p_u_local";
            String paramRegex4 = "op_netflow_detail";
            String paramRegex5 = "op_netflow_expdate";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13191737", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shengnei,k_wifi,k_youxiao")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_f_u_idleprovincial";
            String paramRegex7 = "op_netflow_f_r_idleprovincial";
            String paramRegex8 = "op_netflow_u_wifitime";
            String paramRegex9 = "op_netflow_r_wifitime";
            String paramRegex10 = "op_netflow_p_u_provincial";
            String paramRegex11 = "op_netflow_p_r_provincial";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            // Used and remaining WiFi time are cut at an ASCII or full-width comma.
            Map<String, String> needTransform4 = new HashMap<String, String>();
            needTransform4.put("op_netflow_r_wifitime", ",|，");
            needTransform4.put("op_netflow_u_wifitime", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "20261045", operatorName, extractMap, netflowPrefix, needTransform4, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shengnei,k_guonei2,k_weizhun")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "*op_netflow_p_r_domestic";
            String paramRegex5 = "*op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_p_u_provincial";
            String paramRegex7 = "op_netflow_p_r_provincial";
            String paramRegex8 = "*op_netflow_u_wifitime";
            String paramRegex9 = "*op_netflow_r_wifitime";
            String paramRegex10 = "*op_netflow_p_u_local";
            String paramRegex11 = "*op_netflow_p_r_local";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            // A separate scope from the later map of the same name. Same comma pattern for the
            // WiFi-time fields.
            Map<String, String> needTransform5 = new HashMap<String, String>();
            needTransform5.put("op_netflow_r_wifitime", ",|，");
            needTransform5.put("op_netflow_u_wifitime", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "10151724", operatorName, extractMap, netflowPrefix, needTransform5, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei,k_shouji")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_o_charge";
            String paramRegex6 = "op_netflow_wlanused";
            String paramRegex7 = "op_netflow_wlanremain";
            String paramRegex8 = "*op_netflow_p_u_provincial";
            String paramRegex9 = "*op_netflow_p_r_provincial";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10 };
            // WLAN used and remain are cut at an ASCII or full-width comma.
            Map<String, String> needTransform6 = new HashMap<String, String>();
            needTransform6.put("op_netflow_wlanused", ",|，");
            needTransform6.put("op_netflow_wlanremain", ",|，");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13201016", operatorName, extractMap, netflowPrefix, needTransform6, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_detail")) {
            String originMsg = "op_netflow_date";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_detail";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex3, paramRegex4, paramRegex10 };
            // The name needTransform3 is reused in a separate block scope. detail is cut at any of
            // six words here.
            Map<String, String> needTransform3 = new HashMap<String, String>();
            needTransform3.put("op_netflow_detail", "主叫|语音|短信|通话|彩信|长途");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211137", operatorName, extractMap, netflowPrefix, needTransform3, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_wlan,k_haoma")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_phonenum";
            String paramRegex4 = "op_netflow_phonenetflowname";
            String paramRegex5 = "op_netflow_u_wifitime";
            String paramRegex6 = "op_netflow_r_wifitime";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7 };
            // phonenetflowname is cut at a full-width comma or full stop.
            Map<String, String> needTransform4 = new HashMap<String, String>();
            needTransform4.put("op_netflow_phonenetflowname", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211146", operatorName, extractMap, netflowPrefix, needTransform4, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two templates with the same four-key gate. The next drops p_local and
        // p_u_local.
        if (isValidMatch(matchMap, "k_wlan,k_guonei2,k_bendi,k_dingcan")) {
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex5 = "op_netflow_p_local";
            String paramRegex6 = "op_netflow_f_3gdomestic";
            String paramRegex4 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex9 = "op_netflow_wlanused";
            String paramRegex11 = "op_netflow_p_u_local";
            String paramRegex12 = "op_netflow_f_u_3gdomestic";
            String paramRegex13 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex5, paramRegex6, paramRegex4, paramRegex7, paramRegex9, paramRegex11, paramRegex12, paramRegex13 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211222", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Fallback for the block above without the local fields.
        if (isValidMatch(matchMap, "k_wlan,k_guonei2,k_bendi,k_dingcan")) {
            String paramRegex3 = "op_netflow_totalwlan";
            String paramRegex5 = "op_netflow_f_3gdomestic";
            String paramRegex4 = "op_netflow_date";
            String paramRegex7 = "op_netflow_time";
            String paramRegex9 = "op_netflow_wlanused";
            String paramRegex11 = "op_netflow_f_u_3gdomestic";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex5, paramRegex4, paramRegex7, paramRegex9, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13211225", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shouji")) {
            String paramRegex1 = "op_netflow_phonenum";
            String paramRegex2 = "op_netflow_phonenetflow";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex2, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271817", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_3G")) {
            String paramRegex1 = "*op_netflow_phonenum";
            String originMsg = "op_netflow_f_3g";
            String paramRegex5 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex5 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271822", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // k_yishiyong list with date and p_used only.
        if (isValidMatch(matchMap, "k_yishiyong")) {
            String paramRegex1 = "op_netflow_date";
            String paramRegex6 = "op_netflow_p_used";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271824", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Fourth copy of the k_shengyu list, differing from the others only in template id.
        if (isValidMatch(matchMap, "k_shengyu")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex6 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271836", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_bendi,k_guonei")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_local";
            String paramRegex4 = "op_netflow_p_u_local";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271916", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei2,k_shengnei1,k_bao")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_provincial";
            String paramRegex4 = "op_netflow_p_u_provincial";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "13271921", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_jieti")) {
            String paramRegex1 = "op_netflow_phonenum";
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex5 = "op_netflow_p_domestic";
            String paramRegex6 = "op_netflow_p_u_domestic";
            String paramRegex7 = "op_netflow_u_cumulative";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "14060936", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // matchMap's k_qita with flagMap's single-keyword k_bendi.
        if (isValidMatch(matchMap, "k_qita") && isValidMatch(flagMap, "k_bendi")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_domestic";
            String paramRegex4 = "op_netflow_p_u_domestic";
            String paramRegex5 = "op_netflow_p_r_domestic";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15191737", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng,k_qita,k_guonei2,k_weizhun")) {
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex3 = "op_netflow_p_u_domestic";
            String paramRegex4 = "op_netflow_p_r_domestic";
            String paramRegex5 = "*op_netflow_p_u_provincial";
            String paramRegex6 = "*op_netflow_p_r_provincial";
            String paramRegex7 = "*op_netflow_p_o_charge";
            String paramRegex8 = "*op_netflow_p_u_local";
            String paramRegex9 = "*op_netflow_p_r_local";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex2, paramRegex3, paramRegex4, paramRegex5, paramRegex6, paramRegex7, paramRegex8, paramRegex9, paramRegex10 };
            // Keys are written without the '*' some of these fields carry in the list. Every value
            // is the full-width comma or full stop alternation.
            Map<String, String> needTransform5 = new HashMap<String, String>();
            needTransform5.put("op_netflow_p_r_provincial", "，|。");
            needTransform5.put("op_netflow_p_u_local", "，|。");
            needTransform5.put("op_netflow_p_r_local", "，|。");
            needTransform5.put("op_netflow_p_o_charge", "，|。");
            needTransform5.put("op_netflow_p_u_provincial", "，|。");
            needTransform5.put("op_netflow_p_r_domestic", "，|。");
            needTransform5.put("op_netflow_p_u_domestic", "，|。");
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15201531", operatorName, extractMap, netflowPrefix, needTransform5, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_dinggou,k_qita")) {
            String paramRegex1 = "op_netflow_p_domestic";
            String originMsg = "op_netflow_date";
            String paramRegex2 = "op_netflow_time";
            String paramRegex5 = "op_netflow_p_u_domestic";
            String paramRegex6 = "*op_netflow_warning";
            String paramRegex7 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex1, originMsg, paramRegex2, paramRegex5, paramRegex6, paramRegex7 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15211811", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_guonei")) {
            String paramRegex3 = "*op_netflow_name";
            String paramRegex1 = "*op_netflow_phonenum";
            String paramRegex6 = "op_netflow_u_cumulative";
            String paramRegex7 = "op_netflow_wifitime";
            String paramRegex10 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex3, paramRegex1, paramRegex6, paramRegex7, paramRegex10 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15231031", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // First of two k_ng templates at the end. This one adds op_netflow_month; the next carries
        // u_cumulative with overfee and unit.
        if (isValidMatch(matchMap, "k_ng")) {
            String originMsg = "op_netflow_date";
            String paramRegex7 = "op_netflow_month";
            String paramRegex8 = "op_netflow_p_used";
            String paramRegex9 = "op_netflow_p_remain";
            String paramRegex10 = "op_netflow_useddegree";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { originMsg, paramRegex7, paramRegex8, paramRegex9, paramRegex10, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15231152", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_ng")) {
            String paramRegex6 = "op_netflow_u_cumulative";
            String paramRegex7 = "op_netflow_date";
            String paramRegex9 = "op_netflow_time";
            String paramRegex10 = "op_netflow_netflowoverfee";
            String paramRegex11 = "op_netflow_unit";
            String paramRegex12 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex6, paramRegex7, paramRegex9, paramRegex10, paramRegex11, paramRegex12 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15231437", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        if (isValidMatch(matchMap, "k_shengnei,k_shouji")) {
            String paramRegex8 = "op_netflow_packagename";
            String paramRegex1 = "op_netflow_p_provincial";
            String paramRegex7 = "op_netflow_date";
            String paramRegex9 = "op_netflow_p_u_provincial";
            String paramRegex10 = "op_netflow_p_r_provincial";
            String paramRegex11 = "op_netflow_ad_content_arr";
            formatRules = new String[] { paramRegex8, paramRegex1, paramRegex7, paramRegex9, paramRegex10, paramRegex11 };
            netflowSplit = null;
            detailSplit = null;
            detailMatchRules = null;
            result = buildMap(msg, formatRules, "02003003", "15251037", operatorName, extractMap, netflowPrefix, null, paseContexMap, paramRegex, brandKey, netflowSplit, detailSplit, detailMatchRules, operator);
            if (result != null) {
                return result;
            }
        }
        // Reached only when the master gate passed, the same-scene check did not fire, and every
        // template returned null. @CORP_NAME is set just as at the gate exit, so neither the
        // return value nor this key tells the caller which of the two cases happened.
        extractMap.put("@CORP_NAME", "中国电信");
        return null;
    }// 运营商名称


	public static Map<String, Object> parseNetflow7(Map<String, String> templateMap, String smsContent, HashMap<String, String> key_sender) throws Exception {
		// Runs before any alias group. When it is true, no buildMap call is made and only the
		// "~sameSceneBreak" flag is written.
		if (ParseUtilCommon.sameSceneBreak(templateMap, "02003999")) {
			key_sender.put("~sameSceneBreak", "true");
			return null;
		}

		// 运营商流量消息，依次尝试各组别名，直到匹配出结果
		Map<String, Object> ruleMap = null;
		// Each group holds ten aliases, all starting with the "op_netflow_" prefix that is also
		// passed to buildMap.
		String[] alias1 = {"op_netflow_p_remain","op_netflow_p_r_domestic","op_netflow_p_r_provincial","op_netflow_f_r_4g","op_netflow_f_r_3g","op_netflow_f_r_3gdomestic","op_netflow_f_r_3gprovincial","op_netflow_p_r_local","op_netflow_p_r_giftdirectional","op_netflow_p_used"};
		String[][] rule1 = null;
		String[][] rule1_0 = null;
		String[][] timeRule1 = null;
		// The same array is passed to every group.
		String[] templateOperName = {"op_netflow_opname","运营商测试"};
		// Each group passes the same scene code "02003999" and a different second code (23021102
		// through 23021155). Only the alias array, that code and the three null rule arrays change
		// from one group to the next. Moving an alias to another group changes which code it is
		// parsed under.
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias1, "02003999","23021102",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule1, rule1_0, timeRule1, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

        String[] alias2 = {"op_netflow_u_cumulative","op_netflow_netflowrealused","op_netflow_netflowlastday","op_netflow_last_usednetflow","op_netflow_p_u_domestic","op_netflow_p_u_provincial","op_netflow_f_u_4g","op_netflow_f_u_3g","op_netflow_f_u_3gdomestic","op_netflow_f_u_3gprovincial"};
        String[][] rule2 = null;
        String[][] rule2_2 = null;
        String[][] timeRule2 = null;
        ruleMap = NetflowSmsParser.buildMap(smsContent,alias2, "02003999","23021109",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule2, rule2_2, timeRule2, templateOperName);
        if (ruleMap != null) {
            return ruleMap;
        }

        String[] alias3 = {"op_netflow_p_u_local","op_netflow_p_u_giftdirectional","op_netflow_useddegree","op_netflow_p_o_charge","op_netflow_moneytype","op_netflow_netflowoverfee","op_netflow_unit","op_netflow_f_overflow","op_netflow_r_phonenetflow","op_netflow_p_remain_half"};
        String[][] rule3 = null;
        String[][] rule3_3 = null;
        String[][] timeRule3 = null;
        ruleMap = NetflowSmsParser.buildMap(smsContent,alias3, "02003999","23021114",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule3, rule3_3, timeRule3, templateOperName);
        if (ruleMap != null) {
            return ruleMap;
        }

		String[] alias4 = {"op_netflow_p_r_domestichalf","op_netflow_p_r_provincialhalf","op_netflow_f_r_superposition","op_netflow_f_r_idledomestic","op_netflow_f_r_idleprovincial","op_netflow_f_r_night","op_netflow_f_r_refuel","op_netflow_p_r_giftnetflow","op_netflow_r_giftprovincial","op_netflow_p_r_giftlocal"};
		String[][] rule4 = null;
		String[][] rule4_4 = null;
		String[][] timeRule4 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias4, "02003999","23021118",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule4, rule4_4, timeRule4, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias5 = {"op_netflow_r_campusnetflow","op_netflow_r_netflowking","op_netflow_p_r_other","op_netflow_wlanremain","op_netflow_r_wifitime","op_netflow_f_r_businessdistrict","op_netflow_f_r_networkcard","op_netflow_u_phonenetflow","op_netflow_f_u_superposition","op_netflow_p_u_domestichalf"};
		String[][] rule5 = null;
		String[][] rule5_5 = null;
		String[][] timeRule5 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias5, "02003999","23021121",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule5, rule5_5, timeRule5, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias6 = {"op_netflow_p_u_provincialhalf","op_netflow_the_local","op_netflow_the_national","op_netflow_last_overflow","op_netflow_u_internationalnetflow","op_netflow_u_provincialnetflow","op_netflow_p_u_giftlocal","op_netflow_u_campusnetflow","op_netflow_u_netflowking","op_netflow_p_u_other"};
		String[][] rule6 = null;
		String[][] rule6_6 = null;
		String[][] timeRule6 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias6, "02003999","23021124",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule6, rule6_6, timeRule6, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias7 = {"op_netflow_f_u_idledomestic","op_netflow_f_u_idleprovincial","op_netflow_f_u_refuel","op_netflow_p_u_giftnetflow","op_netflow_u_giftprovincial","op_netflow_f_u_night","op_netflow_u_wifitime","op_netflow_wlanused","op_netflow_p_u_weixinprovincial","op_netflow_f_u_businessdistrict"};
		String[][] rule7 = null;
		String[][] rule7_7 = null;
		String[][] timeRule7 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias7, "02003999","23021129",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule7, rule7_7, timeRule7, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias8 = {"op_netflow_vicecardnum_useneflow","op_netflow_overfed","op_netflow_overfed_other","op_netflow_total_discount","op_netflow_p_domestic","op_netflow_p_provincial","op_netflow_f_4g","op_netflow_f_3g","op_netflow_f_3gdomestic","op_netflow_f_3gprovincial"};
		String[][] rule8 = null;
		String[][] rule8_8 = null;
		String[][] timeRule8 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias8, "02003999","23021133",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule8, rule8_8, timeRule8, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias9 = {"op_netflow_p_local","op_netflow_p_directional","op_netflow_phonenetflow","op_netflow_p_half","op_netflow_f_superposition","op_netflow_giftlocal","op_netflow_giftdomestic","op_netflow_giftprovincial","op_netflow_total_provincialfree","op_netflow_campusnetflow"};
		String[][] rule9 = null;
		String[][] rule9_9 = null;
		String[][] timeRule9 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias9, "02003999","23021136",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule9, rule9_9, timeRule9, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}
		
		String[] alias10 = {"op_netflow_total_netflowking","op_netflow_total_other","op_netflow_p_o_free","op_netflow_idledomestic","op_netflow_f_idleprovincial","op_netflow_f_night","op_netflow_f_refuel","op_netflow_p_giftnetflow","op_netflow_totalwlan","op_netflow_wifitime"};
		String[][] rule10 = null;
		String[][] rule10_10 = null;
		String[][] timeRule10 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias10, "02003999","23021142",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule10, rule10_10, timeRule10, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		String[] alias11 = {"op_netflow_businessdistrict","op_netflow_packagename","op_netflow_flowname","op_netflow_phonenetflowname","op_netflow_expdate","op_netflow_exptime","op_netflow_expmonth","op_netflow_netflowlimit","op_netflow_upgradecondition","op_netflow_upgradelevel"};
		String[][] rule11 = null;
		String[][] rule11_11 = null;
		String[][] timeRule11 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias11, "02003999","23021149",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule11, rule11_11, timeRule11, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}

		// This is the last group. If it also returns null, the fallback below applies.
		String[] alias12 = {"op_netflow_date","op_netflow_time","op_netflow_month","op_netflow_detail","op_netflow_warning","op_netflow_phonenum","op_netflow_name","op_netflow_vicecardnum","op_netflow_optionname_arr","op_netflow_option_arr"};
		String[][] rule12 = null;
		String[][] rule12_12 = null;
		String[][] timeRule12 = null;
		ruleMap = NetflowSmsParser.buildMap(smsContent,alias12, "02003999","23021155",operatorName,key_sender,"op_netflow_",null,templateMap, "","运营商测试流量",rule12, rule12_12, timeRule12, templateOperName);
		if (ruleMap != null) {
			return ruleMap;
		}
        // Reached only when all twelve groups returned null. The sameSceneBreak path returns
        // before this, so it never sets this key.
        key_sender.put("@CORP_NAME", "运营商测试");
		return null;
	}

    // Tries each group of bill reminder fields in turn; the first group that yields a result wins.
    public static Map<String, Object> parseBillReminder6(Map<String, String> parseContext,
            String curPhoneNum,
            HashMap<String, String> ruleMap) throws Exception {
        Map<String, Object> parse = null;
        // This scene code must stay equal to the one passed to every buildMap call below. When the
        // scene should break, the flag stays in ruleMap for the parsers that run after this one.
        // Returning null lets parseFuncMessage move on to the next parser.
        if (ParseUtilCommon.sameSceneBreak(parseContext, "02009999")) {
            ruleMap.put("~sameSceneBreak", "true");
            return null;
        }

        // This one array is shared by every group below.
        String[] opNameFields = {"op_billreminders_opname", "运营商测试"};

        // Groups are tried in this order and the first non-null result wins. Moving a group
        // changes which field set a message is read with.
        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalcharge", "op_billreminders_realcalls", "op_billreminders_moneytype", "op_billreminders_payable", "op_billreminders_unit", "op_billreminders_unpaid", "op_billreminders_arrears", "op_billreminders_historicalarrears", "op_billreminders_dayfee", "op_billreminders_u_overdraftfee"}, "02009999", "23021507", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_callfee", "op_billreminders_usecallfee", "op_billreminders_longcallsfee", "op_billreminders_localcallsfee", "op_billreminders_dlongcallsfee", "op_billreminders_roamingcallsfee", "op_billreminders_balance", "op_billreminders_availablebalance", "op_billreminders_thismonthbalance", "op_billreminders_previousbalance"}, "02009999", "23021512", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_creditmoney", "op_billreminders_gift", "op_billreminders_allreturnmoney", "op_billreminders_returnfrozen", "op_billreminders_returnbalance", "op_billreminders_advance", "op_billreminders_dedicatedadvance", "op_billreminders_commonbalance", "op_billreminders_giftbalance", "op_billreminders_dedicatedbalance"}, "02009999", "23021514", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_nextmonthgift", "op_billreminders_overdraftlimit", "op_billreminders_date", "op_billreminders_time", "op_billreminders_month", "op_billreminders_paymentperiod", "op_billreminders_name", "op_billreminders_phonenum", "op_billreminders_basicrent", "op_billreminders_familycallsrent"}, "02009999", "23021517", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_smsrent", "op_billreminders_netflowrent", "op_billreminders_calleridrent", "op_billreminders_callsremindrent", "op_billreminders_superposition", "op_billreminders_superpositionrent", "op_billreminders_idleprovincialrent", "op_billreminders_shortnumrent", "op_billreminders_groupchatrent", "op_billreminders_longcallsrent"}, "02009999", "23021519", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_roamingrent", "op_billreminders_vpmnrent", "op_billreminders_principalmoney", "op_billreminders_campuscalls", "op_billreminders_newsrent", "op_billreminders_functionfee", "op_billreminders_ringtonerent", "op_billreminders_weatherrent", "op_billreminders_mreadrent", "op_billreminders_callsoverfee"}, "02009999", "23021523", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_netflowoverfee", "op_billreminders_messageoverfee", "op_billreminders_valueaddedfee", "op_billreminders_collectservicefee", "op_billreminders_preferentialrefund", "op_billreminders_out_network_sms", "op_billreminders_v_calls", "op_billreminders_gamepay", "op_billreminders_monternet", "op_billreminders_netflowoverfed"}, "02009999", "23021524", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_smsfee", "op_billreminders_mmsfee", "op_billreminders_12580fee", "op_billreminders_broadbandfee", "op_billreminders_otherfee", "op_billreminders_continuedunaccount", "op_billreminders_paid", "op_billreminders_u_tagreementlimit", "op_billreminders_lastmonthcalls", "op_billreminders_packagename"}, "02009999", "23021526", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_minimumcharge", "op_billreminders_remainminimumcharge", "op_billreminders_statement", "op_billreminders_maincalls", "op_billreminders_deputycalls1", "op_billreminders_seconddeputycalls", "op_billreminders_overnetflow", "op_billreminders_netflowused", "op_billreminders_u_cumulative", "op_billreminders_netflowremain"}, "02009999", "23021527", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalnetflow", "op_billreminders_p_r_domestic", "op_billreminders_p_u_domestic", "op_billreminders_p_domestic", "op_billreminders_p_r_provincial", "op_billreminders_p_u_provincial", "op_billreminders_p_provincial", "op_billreminders_p_r_local", "op_billreminders_p_u_local", "op_billreminders_p_local"}, "02009999", "23021529", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_wlanused", "op_billreminders_totalwlan", "op_billreminders_t_totalnetflow", "op_billreminders_callsremain", "op_billreminders_callsused", "op_billreminders_totalcalls", "op_billreminders_r_localcalls", "op_billreminders_u_localcalls", "op_billreminders_localcalls", "op_billreminders_v_callsremain"}, "02009999", "23021536", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_v_callsused", "op_billreminders_v_totalcalls", "op_billreminders_familycallsremain", "op_billreminders_familycallsused", "op_billreminders_smsremain", "op_billreminders_smsused", "op_billreminders_totalsms", "op_billreminders_remaintext", "op_billreminders_mmsremain", "op_billreminders_mmsused"}, "02009999", "23021539", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalmms", "op_billreminders_groupcalls", "op_billreminders_r_packagessharefee", "op_billreminders_packagessharefee", "op_billreminders_textused", "op_billreminders_Mvalueremain", "op_billreminders_Mvalueused", "op_billreminders_Mvalue", "op_billreminders_convertibleMvalue", "op_billreminders_addpoint"}, "02009999", "23021541", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        // Unlike the groups above, which list ten fields each, this last group lists eleven.
        parse = buildMap(curPhoneNum, new String[]{"op_billreminders_totalpoint", "op_billreminders_availablepoint", "op_billreminders_remainpoint", "op_billreminders_remainvisualphone", "op_billreminders_visualphoneused", "op_billreminders_gamepoint", "op_billreminders_warning", "op_billreminders_detail", "op_billreminders_convertiblepoint", "op_billreminders_deputy1", "op_billreminders_deputy2"}, "02009999", "23021545", operatorName,
                ruleMap, "op_billreminders_", null, parseContext, "", "运营商测试账单提醒", null, null, null, opNameFields);
        if (parse != null) {
            return parse;
        }

        // Reached only when no group matched. The corp name stays in ruleMap even though null is
        // returned, so later parsers in the chain see it.
        ruleMap.put("@CORP_NAME", "运营商测试");
        return null;
    }

    public static Map<String, Object> parseFuncMessage(String curPhoneNum,
            String messageBody,
            HashMap<String, String> ruleMap,
            Map<String, String> parseContext) {
        try {
            // This must run before any parser below, because parseBillReminder6 reads
            // operatorName. A missing classEndName falls back to the default on the next line. A
            // null parseContext throws here, is caught below, and the call returns null.
            operatorName = parseContext.get("classEndName");
            if (operatorName == null)
                operatorName = "duoqu";
            PU02.una = operatorName;
            // Parsers run in sequence and the first valid map is returned. parseNetflow7 and
            // parseBillReminder6 therefore take precedence over every parser below them, and
            // reordering these calls changes results.
            Map<String, Object> parse = parseNetflow7(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder6(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md163(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md164(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md165(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md166(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md167(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseBillReminder5(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md169(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflowSms(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md171(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md172(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md173(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md174(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md175(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow8(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md177(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = parseNetflow5(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md179(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
            parse = PU02.md180(parseContext, messageBody, ruleMap);
            if (isValidMap(parse)) {
                return parse;
            }
        } catch (Exception e) {
            // An exception from any parser ends the whole chain. Later parsers are not tried, and
            // ruleMap keeps whatever that parser wrote before it failed.
            e.printStackTrace();
        }
        // Null means either no parser produced a valid map or one of them threw.
        return null;
    }

    /**
     * China Mobile data-usage messages in their plainest forms: what is used and what is left,
     * with the date and time they were counted at when given. Tried after the other China Mobile
     * parsers of parseFuncMessage, so a message one of their templates reads never gets here.
     */
    public static Map<String, Object> parseNetflow8(Map<String, String> parseContext, String messageBody,
            HashMap<String, String> ruleMap) throws Exception {
        Map<String, String[]> keys = new HashMap<String, String[]>();
        keys.put("deft", new String[]{isValidMsgWithExtra(messageBody, "流量", "话费,账单,帐单,已成功订购,已开通", ",") + ""});
        keys.put("k_shengyu", new String[]{isValidMsgWithExtra(messageBody, "剩余,还剩,尚余", "", ",") + "", "deft"});
        keys.put("k_yiyong", new String[]{isValidMsgWithExtra(messageBody, "已用,已使用,使用了", "", ",") + "", "deft"});
        keys.put("k_guonei", new String[]{isValidMsgWithExtra(messageBody, "国内流量,国内通用流量", "", ",") + "", "deft"});
        String[] deft = keys.get("deft");
        if (deft != null && "false".equals(deft[0])) {
            return null;
        }
        if (ParseUtilCommon.sameSceneBreak(parseContext, "02003002")) {
            ruleMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] name = {"op_netflow_opname", "中国移动"};
        Map<String, Object> rMap;
        if (isValidMatch(keys, "k_guonei,k_yiyong,k_shengyu")) {
            String[] parms = {"*op_netflow_date", "*op_netflow_time", "op_netflow_p_u_domestic", "op_netflow_p_r_domestic", "op_netflow_ad_content_arr"};
            rMap = buildMap(messageBody, parms, "02003002", "08010930", operatorName, ruleMap, "op_netflow_", null, parseContext, "*", "中国移动流量", null, null, null, name);
            if (rMap != null) {
                return rMap;
            }
        }
        if (isValidMatch(keys, "k_yiyong,k_shengyu")) {
            String[] parms = {"*op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            rMap = buildMap(messageBody, parms, "02003002", "08010935", operatorName, ruleMap, "op_netflow_", null, parseContext, "*", "中国移动流量", null, null, null, name);
            if (rMap != null) {
                return rMap;
            }
        }
        if (isValidMatch(keys, "k_shengyu")) {
            String[] parms = {"*op_netflow_date", "*op_netflow_time", "op_netflow_p_remain", "op_netflow_ad_content_arr"};
            rMap = buildMap(messageBody, parms, "02003002", "08010940", operatorName, ruleMap, "op_netflow_", null, parseContext, "*", "中国移动流量", null, null, null, name);
            if (rMap != null) {
                return rMap;
            }
        }
        if (isValidMatch(keys, "k_yiyong")) {
            String[] parms = {"*op_netflow_date", "*op_netflow_time", "op_netflow_p_used", "op_netflow_ad_content_arr"};
            rMap = buildMap(messageBody, parms, "02003002", "08010945", operatorName, ruleMap, "op_netflow_", null, parseContext, "*", "中国移动流量", null, null, null, name);
            if (rMap != null) {
                return rMap;
            }
        }
        ruleMap.put("@CORP_NAME", "中国移动");
        return null;
    }

    // The engine of the templates, shared with PU02 (cm, isvm, ivm, iv there).
    private static Map<String, Object> buildMap(Object... objs) throws Exception {
        return ParseUtilCommon.cm(objs);
    }

    private static boolean isValidMsgWithExtra(String msg, String anyOf, String noneOf, String separator) {
        return ParseUtilCommon.isValidMsg(msg, anyOf, noneOf, separator);
    }

    private static boolean isValidMatch(Map<String, String[]> map, String keys) {
        return ParseUtilCommon.isValidMatch(map, keys);
    }

    private static boolean isValidMap(Map<String, Object> map) {
        return ParseUtilCommon.isValid(map);
    }

    public static void toReplays(Map<String, Object> maps,
            String curPhoneNum,
            int smsType,
            String _id,
            String smsDateStr) {
        // Passes straight through to ParseUtilCommon with the same arguments in the same order.
        ParseUtilCommon.toReplays(maps, curPhoneNum, smsType, _id, smsDateStr);
    }
}
