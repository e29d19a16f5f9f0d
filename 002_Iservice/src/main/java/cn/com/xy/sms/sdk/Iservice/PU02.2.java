package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one entry point, md164. It runs an SMS body through two keyword gates and then an ordered
 * series of cm calls, each with its own field-name list and id string. The first call that returns
 * non-null decides the result. Everything here is static, so no instance state is involved.
 */
public class PU02 {

  /**
   * md164 reads this field at every cm call and never writes it. A change made while md164 is
   * running can reach only the later calls of that run.
   */
  public static String una;

  public static Map<String, Object> md164(Map<String, String> mapInfo, String tempSmsBody, HashMap<String, String> businessSmsMessage)
      throws Exception {
    // Every rejection path keeps this null. The only non-null values come from cm.
    Map<String, Object> output = null;
    // Keywords that rule the message out ("deft") and extra keywords checked by some templates
    Map<String, String[]> info = new HashMap<String, String[]>();
    // Appending "" turns whatever isvm returns into a String: a boolean false becomes "false" and
    // a null becomes "null". Only the exact text "false" rejects the body below, so "null", "true"
    // or any other text lets it through. Here the keyword list is in the third argument and the
    // second is empty. The keyVal groups use the opposite slots, so keep each list in the slot it
    // has now when editing.
    info.put("deft", new String[] { isvm(tempSmsBody, "",
        "现金账户余额,流量限当月,套餐包剩余量查询,合约已经生效,已成功订购,优惠已到期,将扣除,正在开通,月份到期,流量已用尽", ",") + ""});
    // Unlike every keyVal group, this entry and the next one live in info. They are visible only
    // to ivm calls that are given info, and looking them up in keyVal finds no entry. Each is read
    // by exactly one template, always together with ivm(keyVal, "k_huafei").
    info.put("k_jiaofei", new String[] { isvm(tempSmsBody,"", "仍需缴纳话费,仍需交纳话费", ",") + "","deft"});
    info.put("k_manyou", new String[] { isvm(tempSmsBody,"","漫游",",") + "","deft"});
    // The "deft" array in info has a single element, so only index 0 may be read. Reading index 1
    // would throw ArrayIndexOutOfBoundsException.
    String[] detf_arr = info.get("deft");

    // This gate rejects before keyVal is built. None of the keyVal isvm calls run for a body it
    // turns away, and businessSmsMessage is not touched on this path.
    if (detf_arr != null && "false".equals(detf_arr[0])) {
      output = null;
    } else {
      // Keywords that must be present for the message to be a bill reminder, plus per-template key groups
      Map<String, String[]> keyVal = new HashMap<String, String[]>();
      // This uses the same "false" test as the first gate, but the list is in the second argument
      // and the third is empty. Every group below is computed before this entry is tested. As a
      // result, every isvm call in keyVal runs for each body that passed the first gate, even when
      // this gate then rejects it.
      keyVal.put("deft", new String[] {isvm(
          tempSmsBody,
          "您当前可用余额为,当前余额,本月应扣,当月,当前话费,本月已消费,当月话费,使用费用,上月新增,话费总额,本机话费,应补扣,本月赠送,当前的话费,实际话费,月份话费,实时话费,优惠累计量,本月可用,本月获赠,费已达,成功兑换,已满足充值赠送条件,本月获赠,本月消费,本月累计通信费,本机话费,已享受网内,话费合计,月账单为,产生话费,总计,可用积分,共计消费,费用明细,剩余积分,扣除月租费,套餐外流量费,外上网流量费,月度话费,已返还到您的帐户余额,送款,赠送话费,本月赠款,每月返还,将生效,累计使用,存款中划拨,本月应赠送,帐户转出,本月返还,本月应到账,基本月租,消费合计,话费为,通话费,上月话费,剩余预存款,新增积分,未解冻金额,套餐月费,已使用话费,本次通话时长,已扣月费,套餐内包含,赠送优惠,赠款将分,套餐内免费通话时长,优惠活动每月赠送,激活获赠,预存话费,您当前套餐,合约计划的赠款,您使用的是,湖南联通送你,奖励积分,内国内主叫亲情号码时长,套餐内短信已使用,已扣费,月租赠款,恭喜您获得,目前积分,月通信费用总额为,已使用话费合计,话费周周报,短信累积,本月截止目前,您的账户余额,语音通话,账单总费用,当月使用免费国内流量,套餐月租","","," )+"","deft"});
      // Each group holds { string form of the isvm result, "deft" }. ivm receives the whole map
      // plus comma-separated group names. Those names must match these keys exactly, because
      // HashMap.get on a misspelt name finds no entry.
      keyVal.put("k1",new String[] {isvm(tempSmsBody,
          "已扣,已兑换,月租,欠费,合计,已达,最低消费,累积,消费总额,当前可用,月费,剩余赠送,月固定费,已拨打,本月拨打,分月返还,已到帐,通信费用,扣减,剩余语音,本月拨打,月份话费共计",
          "", ",")+"","deft"});
      keyVal.put("k_shangyue",new String[] {isvm(tempSmsBody, "上月话费", "", ",")+"","deft"});
      // k_huafei gates a large share of the templates below. Editing this list widens or narrows
      // many of them at once.
      keyVal.put("k_huafei",new String[] {isvm(tempSmsBody,
          "本月消费,套餐外流量费,当前话费,话费总额,扣除套餐月费,本月已消费,话费合计,当月话费,共计消费,账单费用,扣除月租费,套餐功能费,当月账单金额,外上网流量费,实时话费,现已扣取,基本月租,基本套餐费,通话费,消费合计,已使用话费,本卡套餐包月费,套餐内包含,产品月费,本月已扣费,扣除月费,累计话费,通信费用总额为,扣除套餐月功能费,本月截止目前,扣除您当月,帐期联通账单总费用",
          "", ",")+"","deft"});
      keyVal.put("k_koiufei",new String[] {isvm(tempSmsBody, "已扣月费", "", ",")+"","deft"});
      keyVal.put("k_weifei",new String[] {isvm(tempSmsBody,
          "套餐外语音通话费,套餐外流量费,免费通话时长", "", ",")+"","deft"});
      keyVal.put("k_yuezu",new String[] {isvm(tempSmsBody,
          "月租费,套餐月费,基本月租,套餐月租", "", ",")+"","deft"});
      keyVal.put("k_jifen",new String[] {isvm(tempSmsBody,
          "累计积分,累积积分,可用积分,剩余积分,新增积分,可兑换积分,奖励积分,目前积分", "", ",")+"","deft"});
      keyVal.put("k_tiaojian",new String[] {isvm(tempSmsBody, "兑换需达到", "", ",")+"","deft"});
      keyVal.put("k_taocan",new String[] {isvm(tempSmsBody,
          "国内流量套餐,免费国内流量", "", ",")+"","deft"});
      keyVal.put("k_xianer",new String[] {isvm(tempSmsBody,
          "您当月话费总额已达,流量费已达", "", ",")+"","deft"});
      keyVal.put("k_leiji",new String[] {isvm(tempSmsBody,
          "累计通信费,产生话费,共应扣", "", ",")+"","deft"});
      // "消费合计" is in both this list and k_heji. A body containing it feeds that keyword to both
      // groups.
      keyVal.put("k_yuer",new String[] {isvm(tempSmsBody,
          "可用余额,话费余额,帐户余额,当前余额,冻结余额,未解冻金额,主帐本余额,消费合计,账户余额",
          "", ",")+"","deft"});
      keyVal.put("k_heji",new String[] {isvm(tempSmsBody,
          "消费合计", "", ",")+"","deft"});
      keyVal.put("k_xujiao",new String[] {isvm(tempSmsBody,
          "需交费,还需扣取", "", ",")+"","deft"});
      keyVal.put(
          "k_zengsong",
          new String[] { isvm(
              tempSmsBody,
              "送款,赠送话费,每月返还,存款中划拨,应赠送,帐户转出,本月返还,应到账,赠款已到账,月解冻金额,可用赠款,赠送优惠,本月赠送,赠款将分,每月赠送,激活获赠,预存话费,剩余预存款,本月获赠,合约计划的赠款,湖南联通送你,赠款已到帐",
              "", ",")+"","deft"});
      keyVal.put("k_detail",new String[] {isvm(tempSmsBody,
          "详细明细如下,明细账单,消费情况如下", "", ",")+"","deft"});
      keyVal.put("k_qita",new String[] {isvm(tempSmsBody,
          "已享受网内免费通话,已拨打共享时长,含国内语音拨打时长,内国内主叫亲情号码时长,套餐内短信已使用,恭喜您获得,套餐内语音通话分钟数,省内语音已拨打","", ",")+"","deft"});
      keyVal.put("k_ysy",new String[] { isvm(tempSmsBody,
          "本月已使用话费合计,本月的话费", "", ",")+"","deft"});
      keyVal.put("k_yy",new String[] {isvm(tempSmsBody,
          "剩余语音通话,通话分钟数已使用", "", ",")+"","deft"});
      keyVal.put("k_ks",new String[] {isvm(tempSmsBody,
          "剩余可视电话", "", ",")+"","deft"});
      keyVal.put("k_lj",new String[] {isvm(tempSmsBody,
          "短信累积", "", ",")+"","deft"});
      keyVal.put("k_sy",new String[] {isvm(tempSmsBody,
          "剩余流量", "", ",")+"","deft"});
      keyVal.put("k_zengkuan",
          new String[] { isvm(tempSmsBody, "赠款余额", "", ",")+"","deft"});
      keyVal.put("k_guding",
          new String[] { isvm(tempSmsBody, "月固定费", "", ",")+"","deft"});
      keyVal.put("k_keyu",new String[] {isvm(tempSmsBody,
          "可用余额", "", ",")+"","deft"});
      keyVal.put("k_laidian",new String[] {isvm(tempSmsBody,
          "来电显示", "", ",")+"","deft"});
      keyVal.put("k_jiben",new String[] {isvm(tempSmsBody,
          "月基本费", "", ",")+"","deft"});
      keyVal.put("k_zengzhi",new String[] {isvm(tempSmsBody,
          "增值业务费", "", ",")+"","deft"});
      keyVal.put("k_yikou",new String[] {isvm(tempSmsBody,
          "现已扣取", "", ",")+"","deft"});
      keyVal.put("k_benji",new String[] {isvm(tempSmsBody,
          "本机话费为,本机话费消费", "", ",")+"","deft"});
      keyVal.put("k_weijie",new String[] {isvm(tempSmsBody,
          "未结清", "", ",")+"","deft"});
      keyVal.put("k_bd",new String[] {isvm(tempSmsBody,
          "本地流量", "", ",")+"","deft"});
      keyVal.put("k_yuedu",new String[] {isvm(tempSmsBody,
          "月度话费", "", ",")+"","deft"});
      keyVal.put("k_sn",new String[] {isvm(tempSmsBody,
          "省内流量已使用", "", ",")+"","deft"});
      keyVal.put("k_zhonghe",new String[] {isvm(tempSmsBody,
          "省内流量剩余,综合赠款余额为", "", ",")+"","deft"});
      keyVal.put("k_xukou",
          new String[] { isvm(tempSmsBody, "本月需扣", "", ",")+"","deft"});
      // The "deft" array in keyVal has two elements. Index 0 is the string form of the isvm
      // result, and index 1 is the literal "deft".
      String[] detf_arr2 = (String[]) keyVal.get("deft");
      // This is the same "false" test as the first gate. Unlike that gate, this rejection writes
      // "@CORP_NAME" before returning null, so the two rejections leave businessSmsMessage in
      // different states. This is the first path that writes to businessSmsMessage directly, so a
      // null map throws NullPointerException here.
      if ((detf_arr2 != null) && ("false".equals(detf_arr2[0]))) {
        // The value is the same corp-name literal as the second element of resultMsg and the value
        // written when every template fails.
        businessSmsMessage.put("@CORP_NAME", "中国联通");
        output = null;
      } else if (ParseUtilCommon.sameSceneBreak(mapInfo,"02009001")) {
        // This path writes only "~sameSceneBreak", never "@CORP_NAME", and makes no cm call.
        businessSmsMessage.put("~sameSceneBreak", "true");
        output = null;
      } else {
        // Each template below is tried in turn; the first one that yields a result wins
        String[] resultMsg = { "op_billreminders_opname", "中国联通" };
        // resultMsg is one array instance given to every cm call. Any change one call makes to its
        // elements is seen by all later calls. The order of templates is their priority: they run
        // top to bottom and the first non-null cm result is returned. Moving a template up can
        // change which id wins for a body that several templates accept. This first k_huafei
        // template is tried before every later one with the same condition.
        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_balance",
              "op_billreminders_ad_content_arr" };
          // keyArr2, keyArr3 and keyArr4 are null in every cm call of this method. The cast only
          // gives the null literal the declared String[][] type and does nothing at run time.
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          // Across all calls, only keyArr1, the per-template id in the fourth argument and the
          // labels map vary. The body, the id shared with sameSceneBreak, una, businessSmsMessage,
          // the "op_billreminders_" prefix, mapInfo, the empty string, the title literal and
          // resultMsg are the same every time. Every name in keyArr1 starts with that prefix,
          // after an optional "*".
          output = cm(tempSmsBody, keyArr1, "02009001", "09121728",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          // A null result falls through to the next template. A non-null result ends the method
          // without writing "@CORP_NAME".
          if (output != null) {
            return output;
          }
        }

        // This is reached only after the k_huafei template above returned null or was skipped. A
        // body with both kinds of keyword is therefore offered to that template first.
        if (ivm(keyVal, "k_huafei,k_xianer")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_month",
              "op_billreminders_netflowoverfee", "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "09252051",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // The leading "*" on some names is part of the string cm receives and is not stripped
        // here. "*x" and "x" are different entries in keyArr1, so the prefix must stay attached to
        // its name.
        if (ivm(keyVal, "k1,k_leiji,k_yikou")) {
          String[] keyArr1 = { "op_billreminders_basicrent",
              "op_billreminders_unit", "op_billreminders_totalnetflow",
              "op_billreminders_calleridrent",
              "*op_billreminders_valueaddedfee", "op_billreminders_payable",
              "op_billreminders_paid", "op_billreminders_unpaid",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "07250932",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // This has the same condition as the first template. Its keyArr1 differs only in the third
        // name, availablebalance instead of balance.
        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_availablebalance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "09221550",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        // Each of the three comma-separated names must be a key of keyVal.
        if (ivm(keyVal, "k_benji,k_yuer,k_sy")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_balance",
              "op_billreminders_availablebalance",
              "op_billreminders_returnbalance", "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_netflowremain",
              "op_billreminders_callsremain" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "04011534",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1,k_huafei,k_qita")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_availablebalance", "op_billreminders_unit",
              "op_billreminders_date", "op_billreminders_totalcharge",
              "op_billreminders_totalcalls", "op_billreminders_callsused",
              "op_billreminders_totalnetflow",
              "op_billreminders_netflowused", "op_billreminders_totalsms",
              "op_billreminders_smsused", "op_billreminders_totalmms",
              "op_billreminders_mmsused",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "03241626",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1,k_leiji,k_xujiao")) {
          String[] keyArr1 = { "op_billreminders_calleridrent",
              "op_billreminders_unit", "op_billreminders_netflowrent",
              "op_billreminders_payable", "*op_billreminders_paid",
              "op_billreminders_unpaid",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "07301459",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yikou,k_xujiao,k_leiji")) {
          String[] keyArr1 = { "op_billreminders_superpositionrent",
              "op_billreminders_unit", "op_billreminders_calleridrent",
              "op_billreminders_netflowrent",
              "op_billreminders_idleprovincialrent",
              "op_billreminders_payable", "op_billreminders_paid",
              "op_billreminders_unpaid",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "07301546",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_xujiao,k_yikou")) {
          String[] keyArr1 = { "op_billreminders_netflowrent",
              "op_billreminders_unit", "op_billreminders_calleridrent",
              "*op_billreminders_idleprovincialrent",
              "op_billreminders_payable", "op_billreminders_paid",
              "op_billreminders_unpaid",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "07301613",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // The same two groups appear later as "k_huafei,k1" in the other order. Each template
        // still keeps its own position in the sequence.
        if (ivm(keyVal, "k1,k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit",
              "*op_billreminders_availablebalance",
              "*op_billreminders_dedicatedbalance",
              "op_billreminders_historicalarrears",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "08041512",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1,k_laidian,k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit",
              "op_billreminders_superpositionrent",
              "op_billreminders_calleridrent",
              "op_billreminders_localcallsfee",
              "op_billreminders_longcallsfee", "op_billreminders_newsrent",
              "op_billreminders_netflowoverfee",
              "op_billreminders_payable",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "08041562",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1,k_xianer")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_totalcharge",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "08121217",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_benji,k_weijie")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_payable", "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_unpaid",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "07071927",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // This is the first of two k1 templates in a row. The next one is reached only when this
        // call returns null.
        if (ivm(keyVal, "k1")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_warning", "op_billreminders_balance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "09221642",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_detail",
              "op_billreminders_ad_content_arr" };
          // Built fresh for this one call, so nothing cm does to it carries over to another
          // template. Its only key, op_billreminders_detail, is also in keyArr1. The value is two
          // texts joined by "|".
          Map<String, String> fixedLabels = new HashMap<String, String>();
          fixedLabels.put("op_billreminders_detail", "来电显示|市话费");
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "09221428",
              una, businessSmsMessage, "op_billreminders_", fixedLabels, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_availablebalance", "op_billreminders_unit",
              "*op_billreminders_date", "op_billreminders_totalcharge",
              "op_billreminders_detail",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "09251505",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_taocan")) {
          String[] keyArr1 = { "op_billreminders_detail",
              "op_billreminders_netflowoverfed",
              "op_billreminders_warning",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "09261116",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // Its keyArr1 is the same as that of two later k_huafei templates, but this one is gated
        // by k_leiji, so it can run for a body that has no k_huafei keyword.
        if (ivm(keyVal, "k_leiji")) {
          String[] keyArr1 = { "op_billreminders_phonenum",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "09261512",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "*op_billreminders_date",
              "*op_billreminders_time", "op_billreminders_totalcharge",
              "op_billreminders_unit", "*op_billreminders_paid",
              "op_billreminders_balance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "04011205",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_availablebalance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "10171528",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer,k_huafei")) {
          String[] keyArr1 = { "op_billreminders_basicrent",
              "*op_billreminders_unit", "op_billreminders_detail",
              "op_billreminders_totalcharge",
              "op_billreminders_balance", "*op_billreminders_arrears",
              "*op_billreminders_realcalls",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "10271752",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_leiji")) {
          String[] keyArr1 = { "op_billreminders_date",
              "*op_billreminders_time",
              "*op_billreminders_lastmonthcalls",
              "*op_billreminders_unit", "op_billreminders_totalcharge",
              "op_billreminders_balance", "*op_billreminders_advance" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11081400",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_basicrent", "op_billreminders_unit",
              "op_billreminders_callfee", "op_billreminders_detail",
              "op_billreminders_totalcharge",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "26171905",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_phonenum",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11181048",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // The condition and keyArr1 are identical to the k_huafei template with totalcharge, unit,
        // availablebalance and ad_content_arr tried earlier. Only the id string differs. Any
        // different outcome here comes from that id or from state changed in between.
        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_availablebalance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11181053",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_balance", "op_billreminders_unit",
              "op_billreminders_totalcharge", "op_billreminders_detail" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11181420",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_basicrent", "op_billreminders_unit",
              "op_billreminders_callfee", "op_billreminders_detail" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "26171906",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_totalcharge",
              "op_billreminders_availablebalance",
              "op_billreminders_unit" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11181759",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_phonenum",
              "op_billreminders_date", "op_billreminders_time",
              "op_billreminders_netflowoverfee",
              "op_billreminders_unit" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11191004",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // The condition and keyArr1 are identical to the earlier k_huafei template with phonenum,
        // totalcharge, unit and ad_content_arr. Only the id string differs.
        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_phonenum",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11191012",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_phonenum",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_availablebalance",
              "*op_billreminders_callsremain", "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_netflowremain",
              "op_billreminders_Mvalueremain",
              "op_billreminders_remaintext",
              "op_billreminders_remainvisualphone",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11191104",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_netflowoverfee",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11191129",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_returnfrozen",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11191158",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "*op_billreminders_packagename",
              "op_billreminders_thismonthbalance",
              "op_billreminders_unit", "op_billreminders_totalcharge",
              "op_billreminders_availablebalance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11211413",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_gift",
              "op_billreminders_unit", "op_billreminders_warning",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11251414",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // A later k_zengsong template has exactly the same keyArr1. This one is tried first, so
        // that one runs only when this call returns null.
        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_gift",
              "op_billreminders_unit", "op_billreminders_returnbalance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11251448",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // A later k_zengsong template has exactly the same keyArr1 and differs only in its id.
        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_advance",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11251542",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_returnbalance",
              "op_billreminders_unit", "op_billreminders_nextmonthgift" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11251608",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_phonenum",
              "op_billreminders_netflowused",
              "op_billreminders_netflowremain",
              "op_billreminders_p_r_domestic",
              "op_billreminders_p_r_local",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_balance" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11251642",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // Two later k_zengsong templates use exactly this keyArr1. Each is reached only when every
        // earlier one returned null.
        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_returnfrozen",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11260950",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer,k_huafei")) {
          String[] keyArr1 = { "op_billreminders_availablebalance",
              "op_billreminders_unit",
              "*op_billreminders_historicalarrears",
              "*op_billreminders_arrears",
              "op_billreminders_payable",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11270938",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_detail",
              "op_billreminders_payable", "op_billreminders_unit",
              "op_billreminders_paid", "op_billreminders_unpaid",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11270943",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // The condition and keyArr1 match the k_zengsong template with gift, unit, returnbalance
        // and ad_content_arr tried earlier. Only the id differs.
        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_gift",
              "op_billreminders_unit", "op_billreminders_returnbalance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11271021",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        // The condition and keyArr1 match the earlier k_zengsong template with returnfrozen, unit
        // and ad_content_arr. Only the id differs.
        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_returnfrozen",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11271113",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // This is the third template with this exact condition and keyArr1. It is tried only after
        // the other two returned null.
        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_returnfrozen",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11271123",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_returnfrozen",
              "op_billreminders_unit", "op_billreminders_warning",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11271158",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_returnfrozen",
              "op_billreminders_unit",
              "op_billreminders_returnbalance",
              "op_billreminders_warning",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "11271212",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit",
              "op_billreminders_availablebalance",
              "op_billreminders_historicalarrears",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12081227",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_detail",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12081405",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // k_manyou is read from info, not keyVal. Both lookups must succeed before cm is called.
        // Swapping the map here would find no "k_manyou" entry.
        if ((ivm(keyVal, "k_huafei")) && (ivm(info, "k_manyou"))) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_basicrent", "op_billreminders_unit",
              "op_billreminders_detail", "op_billreminders_totalcharge",
              "op_billreminders_gift", "op_billreminders_payable",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12091151",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // Both names must be keys of keyVal. Many fields in this list carry the "*" prefix, which
        // is passed through unchanged.
        if (ivm(keyVal, "k_yy,k_ks")) {
          String[] keyArr1 = { "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "*op_billreminders_callsoverfee",
              "*op_billreminders_unit",
              "*op_billreminders_netflowused",
              "*op_billreminders_netflowremain",
              "op_billreminders_visualphoneused",
              "op_billreminders_remainvisualphone",
              "*op_billreminders_smsused",
              "*op_billreminders_smsremain",
              "op_billreminders_Mvalueused",
              "op_billreminders_Mvalueremain",
              "op_billreminders_textused",
              "op_billreminders_remaintext" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12151522",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_shangyue")) {
          String[] keyArr1 = { "op_billreminders_phonenum",
              "op_billreminders_lastmonthcalls",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12201740",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_warning",
              "op_billreminders_returnfrozen",
              "op_billreminders_unit",
              "*op_billreminders_availablebalance",
              "op_billreminders_returnbalance",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12231422",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer,k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_detail",
              "op_billreminders_returnfrozen",
              "op_billreminders_unit",
              "op_billreminders_returnbalance",
              "op_billreminders_warning" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12250924",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuezu")) {
          // A later k_yuezu template has the same seven names with p_domestic and totalcalls in
          // swapped order. keyArr1 is passed in the order written, so the two templates are not
          // interchangeable unless order makes no difference to cm.
          String[] keyArr1 = { "op_billreminders_basicrent",
              "op_billreminders_unit",
              "op_billreminders_p_domestic",
              "op_billreminders_totalcalls", "op_billreminders_detail",
              "op_billreminders_netflowoverfed",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12251117",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_totalcharge",
              "op_billreminders_unit" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12261421",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuezu")) {
          // This has the same names as the earlier k_yuezu template with the id ending 1117, but
          // totalcalls comes before p_domestic.
          String[] keyArr1 = { "op_billreminders_basicrent",
              "op_billreminders_unit", "op_billreminders_totalcalls",
              "op_billreminders_p_domestic", "op_billreminders_detail",
              "op_billreminders_netflowoverfed",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "12261528",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // The next template uses the same two groups in the other order, "k_huafei,k_yuer". Each
        // keeps its own place in the sequence.
        if (ivm(keyVal, "k_yuer,k_huafei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_availablebalance",
              "op_billreminders_unit",
              "op_billreminders_totalcharge" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "13221141",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei,k_yuer")) {
          String[] keyArr1 = { "op_billreminders_availablebalance",
              "op_billreminders_unit",
              "op_billreminders_totalcharge", "op_billreminders_date",
              "op_billreminders_callsused", "op_billreminders_callsremain",
              "op_billreminders_netflowused",
              "op_billreminders_netflowremain",
              "op_billreminders_smsused", "op_billreminders_smsremain",
              "op_billreminders_mmsused", "op_billreminders_mmsremain",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "13221201",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        // The same three groups gate a later template with a similar list. Here preferentialrefund
        // carries the "*" prefix; there it does not.
        if (ivm(keyVal, "k_yuer,k_huafei,k_jiben")) {
          String[] keyArr1 = { "op_billreminders_availablebalance",
              "op_billreminders_unit",
              "op_billreminders_realcalls",
              "op_billreminders_basicrent",
              "op_billreminders_usecallfee",
              "op_billreminders_valueaddedfee",
              "op_billreminders_netflowoverfee",
              "*op_billreminders_preferentialrefund" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "13221228",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_jifen,k_yuer")) {
          String[] keyArr1 = { "op_billreminders_balance",
              "op_billreminders_unit",
              "*op_billreminders_availablepoint",
              "*op_billreminders_creditmoney",
              "op_billreminders_totalcharge", "op_billreminders_date",
              "*op_billreminders_netflowused",
              "*op_billreminders_netflowremain",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "13231555",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_warning",
              "op_billreminders_realcalls",
              "op_billreminders_unit", "op_billreminders_balance" };
          // Built fresh for this call. Its only key, op_billreminders_warning, is also in keyArr1.
          // The value is a full-width comma and a full-width full stop joined by "|".
          Map<String, String> fixedLabels = new HashMap<String, String>();
          fixedLabels.put("op_billreminders_warning", "，|。");
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "13231647",
              una, businessSmsMessage, "op_billreminders_", fixedLabels, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_basicrent",
              "op_billreminders_valueaddedfee",
              "op_billreminders_warning",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "13241059",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_basicrent", "op_billreminders_unit",
              "op_billreminders_detail", "op_billreminders_warning",
              "op_billreminders_statement",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14021518",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_basicrent",
              "*op_billreminders_callsoverfee",
              "op_billreminders_valueaddedfee",
              "op_billreminders_netflowoverfee" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14041617",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer,k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_availablebalance",
              "op_billreminders_unit", "op_billreminders_realcalls",
              "op_billreminders_totalcharge",
              "op_billreminders_balance", "op_billreminders_detail",
              "op_billreminders_callsremain",
              "op_billreminders_smsremain",
              "op_billreminders_mmsremain",
              "op_billreminders_Mvalueremain",
              "op_billreminders_remaintext",
              "op_billreminders_netflowremain" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14041623",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_realcalls",
              "op_billreminders_unit", "op_billreminders_balance",
              "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "10271535",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_qita")) {
          String[] keyArr1 = {
              "op_billreminders_familycallsused",
              "op_billreminders_familycallsremain",
              "op_billreminders_warning" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14041734",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_gift", "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14041740",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_weifei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_totalcalls",
              "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "op_billreminders_totalnetflow",
              "op_billreminders_netflowused",
              "op_billreminders_netflowremain" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14051503",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        // The condition and keyArr1 match the earlier k_zengsong template with advance, unit and
        // ad_content_arr. Only the id differs.
        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_advance",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14061405",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_gift",
              "op_billreminders_unit",
              "op_billreminders_returnfrozen",
              "op_billreminders_returnbalance" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14061528",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_qita")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_detail",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14061544",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_realcalls",
              "op_billreminders_unit",
              "op_billreminders_balance",
              "op_billreminders_warning",
              "op_billreminders_p_u_provincial",
              "op_billreminders_p_r_provincial",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14101551",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_balance",
              "op_billreminders_unit", "*op_billreminders_smsremain",
              "*op_billreminders_callsremain",
              "op_billreminders_p_r_domestic",
              "op_billreminders_totalcharge",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "14101606",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_realcalls",
              "op_billreminders_unit", "op_billreminders_balance",
              "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "op_billreminders_netflowused",
              "op_billreminders_netflowremain" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "15011135",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_qita")) {
          String[] keyArr1 = { "op_billreminders_p_giftnetflow",
              "op_billreminders_warning" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "15011615",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuezu")) {
          String[] keyArr1 = { "op_billreminders_basicrent",
              "op_billreminders_unit", "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "15041031",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1")) {
          String[] keyArr1 = { "op_billreminders_detail",
              "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_balance" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "15041641",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_balance",
              "op_billreminders_unit",
              "op_billreminders_totalcharge",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "15051726",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer,k_huafei")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_time", "*op_billreminders_localcallsfee",
              "*op_billreminders_unit",
              "*op_billreminders_dlongcallsfee",
              "op_billreminders_totalcharge",
              "op_billreminders_balance", "op_billreminders_totalcalls",
              "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "*op_billreminders_netflowused",
              "*op_billreminders_netflowremain" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "15051740",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        // These are the same groups as an earlier "k1,k_huafei" template, written in the other
        // order.
        if (ivm(keyVal, "k_huafei,k1")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_basicrent", "op_billreminders_unit",
              "op_billreminders_callfee",
              "op_billreminders_totalcharge" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16021502",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_balance",
              "op_billreminders_callsused" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16071428",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_ysy")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_totalcharge",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16071515",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei,k_yy")) {
          String[] keyArr1 = { "op_billreminders_totalcharge",
              "op_billreminders_unit", "op_billreminders_arrears",
              "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "op_billreminders_netflowused",
              "op_billreminders_netflowremain",
              "op_billreminders_smsused", "op_billreminders_smsremain",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16150944",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_detail")) {
          String[] keyArr1 = { "op_billreminders_realcalls",
              "op_billreminders_unit", "op_billreminders_detail",
              "op_billreminders_basicrent",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16211527",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_realcalls",
              "op_billreminders_unit",
              "op_billreminders_balance",
              "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "op_billreminders_smsused", "op_billreminders_smsremain",
              "op_billreminders_netflowused",
              "op_billreminders_netflowremain",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16211533",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_lj")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_totalsms",
              "op_billreminders_smsremain",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16271139",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_detail",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "16271225",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_balance",
              "op_billreminders_unit",
              "op_billreminders_availablebalance",
              "op_billreminders_advance", "op_billreminders_detail",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "28251738",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_balance",
              "op_billreminders_unit",
              "op_billreminders_availablebalance",
              "op_billreminders_detail",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "17051009",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_p_u_local",
              "op_billreminders_u_cumulative",
              "op_billreminders_balance", "op_billreminders_unit" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18011105",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_packagename",
              "op_billreminders_basicrent", "op_billreminders_unit",
              "op_billreminders_payable", "op_billreminders_paid" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18031102",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_totalcharge",
              "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18031222",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_basicrent", "op_billreminders_unit",
              "op_billreminders_payable",
              "op_billreminders_warning" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18041001",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18041214",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        // This has the same groups as the earlier template with the id ending 1228. Here
        // preferentialrefund has no "*" prefix and date replaces unit, so the two lists pass
        // different strings to cm.
        if (ivm(keyVal, "k_yuer,k_huafei,k_jiben")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_realcalls",
              "op_billreminders_basicrent",
              "op_billreminders_usecallfee",
              "op_billreminders_valueaddedfee",
              "op_billreminders_netflowoverfee",
              "op_billreminders_preferentialrefund",
              "op_billreminders_availablebalance" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18041503",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        // All four names must be keys of keyVal. k_bd and k_sn are read only by this template.
        if (ivm(keyVal, "k_taocan,k_sy,k_bd,k_sn")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_p_u_giftnetflow",
              "op_billreminders_p_u_provincial",
              "op_billreminders_p_r_provincial",
              "op_billreminders_p_u_local",
              "op_billreminders_p_r_local",
              "op_billreminders_overnetflow",
              "op_billreminders_netflowoverfed",
              "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "op_billreminders_Mvalueused",
              "op_billreminders_Mvalueremain",
              "op_billreminders_textused",
              "op_billreminders_remaintext",
              "op_billreminders_visualphoneused",
              "op_billreminders_remainvisualphone",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18091152",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_availablebalance",
              "op_billreminders_unit",
              "op_billreminders_returnbalance",
              "op_billreminders_callsremain",
              "op_billreminders_p_r_giftnetflow",
              "op_billreminders_p_r_domestic",
              "op_billreminders_p_r_local" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "18301733",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_benji")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_payable", "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_unpaid" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "19171526",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer,k_huafei")) {
          String[] keyArr1 = { "op_billreminders_packagename",
              "op_billreminders_availablebalance",
              "op_billreminders_unit",
              "op_billreminders_realcalls",
              "op_billreminders_historicalarrears",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "19171651",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_payable", "op_billreminders_unit",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "20111222",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k1")) {
          String[] keyArr1 = { "op_billreminders_payable",
              "op_billreminders_unit",
              "op_billreminders_availablebalance" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "20171504",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei,k_qita")) {
          String[] keyArr1 = { "op_billreminders_date",
              "op_billreminders_time", "op_billreminders_realcalls",
              "op_billreminders_unit", "op_billreminders_callsused",
              "op_billreminders_callsremain",
              "op_billreminders_smsused", "op_billreminders_smsremain",
              "op_billreminders_netflowused",
              "op_billreminders_p_u_domestic",
              "op_billreminders_p_r_domestic",
              "op_billreminders_detail",
              "op_billreminders_overnetflow",
              "op_billreminders_netflowoverfed",
              "op_billreminders_warning" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "20191554",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_huafei")) {
          String[] keyArr1 = { "op_billreminders_month",
              "op_billreminders_totalcharge", "op_billreminders_unit",
              "op_billreminders_payable", "op_billreminders_warning" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "22271136",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_yuer")) {
          String[] keyArr1 = { "op_billreminders_balance",
              "op_billreminders_unit",
              "op_billreminders_availablebalance",
              "op_billreminders_detail" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "21171828",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        if (ivm(keyVal, "k_keyu,k_zengsong")) {
          String[] keyArr1 = { "op_billreminders_availablebalance",
              "op_billreminders_unit", "op_billreminders_advance",
              "op_billreminders_gift",
              "op_billreminders_netflowremain",
              "*op_billreminders_callsremain",
              "*op_billreminders_smsremain",
              "op_billreminders_ad_content_arr" };
          String[][] keyArr2 = (String[][]) null;
          String[][] keyArr3 = (String[][]) null;
          String[][] keyArr4 = (String[][]) null;
          output = cm(tempSmsBody, keyArr1, "02009001", "23091506",
              una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);
          if (output != null) {
            return output;
          }
        }

        // Unconditional template; the remaining ones are only tried when it yields nothing
        String[] keyArr1 = { "op_billreminders_advance",
            "op_billreminders_unit", "op_billreminders_totalcharge",
            "op_billreminders_balance" };
        String[][] keyArr2 = (String[][]) null;
        String[][] keyArr3 = (String[][]) null;
        String[][] keyArr4 = (String[][]) null;
        // This call has no condition, so it runs for every body that reached it. Any body for
        // which it returns non-null never reaches the templates in the block below. A fallback
        // that must take priority over this id has to be placed above it.
        output = cm(tempSmsBody, keyArr1, "02009001", "23121517",
            una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2, keyArr3, keyArr4, resultMsg);

        // When the unconditional call succeeded, the method skips to the final return with output
        // set and "@CORP_NAME" not written.
        if (output == null) {
          // k_xukou is read only here, so its keyword list affects this one template alone.
          if ((ivm(keyVal, "k_xukou")) ) {
            // keyArr1 is still in scope from the enclosing block, and Java forbids a nested block
            // from redeclaring a local variable of the same name. That is why every array in this
            // block uses the _1 suffix.
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_totalcharge", "op_billreminders_unit",
                "op_billreminders_basicrent" };

            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "24091216",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);

            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_yuer")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit", "op_billreminders_advance",
                "op_billreminders_gift",
                "op_billreminders_netflowremain",
                "op_billreminders_p_r_domestic",
                "op_billreminders_p_r_local",
                "op_billreminders_callsremain",
                "op_billreminders_smsremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "24111111",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // k_zengkuan is read only here.
          if (ivm(keyVal, "k_zengkuan")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit", "op_billreminders_advance",
                "op_billreminders_gift",
                "op_billreminders_giftbalance",
                "op_billreminders_netflowremain",
                "op_billreminders_callsremain",
                "op_billreminders_smsremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "24120939",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // k_heji is read only here. Its single keyword is also in k_yuer, so a body that reaches
          // this point with that keyword has already been offered to every earlier k_yuer
          // template.
          if (ivm(keyVal, "k_heji")) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_basicrent", "op_billreminders_unit",
                "op_billreminders_valueaddedfee",
                "op_billreminders_totalcharge",
                "op_billreminders_advance", "op_billreminders_payable",
                "*op_billreminders_date", "*op_billreminders_time" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "25191854",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei,k_jifen")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_availablebalance",
                "op_billreminders_advance",
                "op_billreminders_availablepoint",
                "op_billreminders_p_domestic",
                "op_billreminders_p_r_domestic",
                "op_billreminders_p_provincial",
                "op_billreminders_p_r_provincial",
                "op_billreminders_totalcalls",
                "op_billreminders_callsremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "25291658",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // The same two groups gate a later template with a shorter list. This one is tried
          // first.
          if (ivm(keyVal, "k1,k_zhonghe")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit", "op_billreminders_advance",
                "op_billreminders_gift",
                "op_billreminders_netflowremain",
                "op_billreminders_p_r_provincial",
                "op_billreminders_callsremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26150954",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit",
                "op_billreminders_totalcharge",
                "op_billreminders_totalcalls",
                "op_billreminders_callsremain",
                "op_billreminders_r_idleprovincial",
                "op_billreminders_p_domestic",
                "op_billreminders_p_r_domestic" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151030",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit",
                "op_billreminders_totalcharge",
                "op_billreminders_totalsms",
                "op_billreminders_smsremain",
                "op_billreminders_p_giftnetflow",
                "op_billreminders_p_r_giftnetflow",
                "op_billreminders_detail",
                "op_billreminders_p_domestic",
                "op_billreminders_p_r_domestic" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151058",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time", "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_balance",
                "*op_billreminders_netflowused",
                "op_billreminders_totalcalls",
                "op_billreminders_callsused",
                "op_billreminders_callsremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151134",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_arrears",
                "*op_billreminders_returnbalance",
                "*op_billreminders_availablepoint",
                "op_billreminders_p_provincial",
                "op_billreminders_p_r_provincial" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151145",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // This list is the same as the one in the template just above, plus totalnetflow and
          // netflowremain. A body for which the shorter list already gave a result never reaches
          // this one.
          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_arrears",
                "*op_billreminders_returnbalance",
                "*op_billreminders_availablepoint",
                "op_billreminders_p_provincial",
                "op_billreminders_p_r_provincial",
                "op_billreminders_totalnetflow",
                "op_billreminders_netflowremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151152",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_yuer,k_guding")) {
            String[] keyArr1_1 = { "op_billreminders_basicrent",
                "op_billreminders_unit", "op_billreminders_detail",
                "op_billreminders_functionfee",
                "op_billreminders_callfee",
                "op_billreminders_localcallsfee",
                "op_billreminders_valueaddedfee",
                "op_billreminders_out_network_sms",
                "op_billreminders_totalcharge",
                "*op_billreminders_callsremain",
                "*op_billreminders_netflowremain",
                "*op_billreminders_smsremain",
                "op_billreminders_balance" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151207",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // This list is the same as the template above minus functionfee, callfee and
          // localcallsfee, but it is gated by a different group pair.
          if (ivm(keyVal, "k_guding,k_ysy")) {
            String[] keyArr1_1 = { "op_billreminders_basicrent",
                "op_billreminders_unit", "op_billreminders_detail",
                "op_billreminders_valueaddedfee",
                "op_billreminders_out_network_sms",
                "op_billreminders_totalcharge",
                "*op_billreminders_callsremain",
                "*op_billreminders_netflowremain",
                "*op_billreminders_smsremain",
                "op_billreminders_balance" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151215",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // The same three groups, in the order "k1,k_yuer,k_huafei", gate two later templates.
          // Each of those is reached only after this call returns null.
          if (ivm(keyVal, "k_yuer,k1,k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_basicrent",
                "op_billreminders_unit", "op_billreminders_detail",
                "op_billreminders_callfee",
                "op_billreminders_localcallsfee",
                "op_billreminders_dlongcallsfee",
                "op_billreminders_totalcharge",
                "*op_billreminders_callsremain",
                "*op_billreminders_smsremain",
                "*op_billreminders_netflowremain",
                "op_billreminders_balance" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151231",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_detail", "*op_billreminders_callfee",
                "*op_billreminders_unit",
                "op_billreminders_basicrent",
                "op_billreminders_valueaddedfee",
                "op_billreminders_totalcharge" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151422",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_basicrent", "op_billreminders_unit",
                "op_billreminders_callfee",
                "op_billreminders_valueaddedfee",
                "op_billreminders_totalcharge" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151432",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1,k_yuer,k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit",
                "op_billreminders_totalcharge",
                "op_billreminders_balance", "op_billreminders_advance",
                "op_billreminders_realcalls",
                "op_billreminders_basicrent",
                "op_billreminders_valueaddedfee",
                "op_billreminders_totalnetflow",
                "op_billreminders_netflowused",
                "op_billreminders_netflowremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151504",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_guding,k_yuedu")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_basicrent",
                "*op_billreminders_callfee",
                "op_billreminders_valueaddedfee",
                "op_billreminders_balance", "*op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151541",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_guding,k_zengzhi")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_basicrent",
                "op_billreminders_unit",
                "op_billreminders_totalcharge",
                "op_billreminders_callfee",
                "op_billreminders_valueaddedfee" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151554",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time", "op_billreminders_basicrent",
                "op_billreminders_unit",
                "op_billreminders_totalcharge",
                "op_billreminders_balance", "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26151603",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_basicrent",
                "op_billreminders_callfee",
                "op_billreminders_valueaddedfee" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26160932",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_detail")) {
            String[] keyArr1_1 = { "op_billreminders_realcalls",
                "op_billreminders_unit",
                "op_billreminders_basicrent",
                "op_billreminders_callfee",
                "op_billreminders_valueaddedfee",
                "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161038",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_detail")) {
            String[] keyArr1_1 = { "op_billreminders_warning",
                "op_billreminders_basicrent", "op_billreminders_unit",
                "op_billreminders_detail",
                "op_billreminders_valueaddedfee",
                "op_billreminders_balance",
                "op_billreminders_returnbalance" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161104",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_basicrent",
                "*op_billreminders_callfee",
                "*op_billreminders_valueaddedfee",
                "*op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161117",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_weifei")) {
            String[] keyArr1_1 = { "op_billreminders_localcalls",
                "op_billreminders_u_localcalls",
                "op_billreminders_r_localcalls",
                "op_billreminders_callsoverfee",
                "op_billreminders_unit",
                "op_billreminders_detail",
                "op_billreminders_p_domestic",
                "op_billreminders_p_u_domestic",
                "op_billreminders_p_r_domestic",
                "op_billreminders_totalsms",
                "op_billreminders_smsused",
                "op_billreminders_smsremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161148",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_yuer,k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit",
                "*op_billreminders_arrears",
                "op_billreminders_totalcharge",
                "*op_billreminders_balance",
                "*op_billreminders_advance", "*op_billreminders_gift",
                "*op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161202",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei,k_zengzhi")) {
            String[] keyArr1_1 = { "op_billreminders_realcalls",
                "op_billreminders_unit",
                "op_billreminders_localcallsfee",
                "op_billreminders_longcallsfee",
                "op_billreminders_roamingcallsfee",
                "op_billreminders_smsfee",
                "op_billreminders_valueaddedfee",
                "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161409",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei,k_guding,k_zengzhi")) {
            String[] keyArr1_1 = { "op_billreminders_realcalls",
                "op_billreminders_unit", "op_billreminders_basicrent",
                "op_billreminders_localcallsfee",
                "op_billreminders_longcallsfee",
                "op_billreminders_roamingcallsfee",
                "op_billreminders_detail",
                "op_billreminders_valueaddedfee",
                "op_billreminders_smsfee" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161424",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if ((ivm(keyVal, "k_huafei"))) {
            String[] keyArr1_1 = { "op_billreminders_packagename",
                "op_billreminders_basicrent", "op_billreminders_unit",
                "op_billreminders_p_provincial", "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161439",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_availablebalance",
                "op_billreminders_totalnetflow",
                "op_billreminders_netflowremain",
                "op_billreminders_detail",
                "op_billreminders_totalcalls",
                "op_billreminders_callsremain" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161454",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_taocan")) {
            String[] keyArr1_1 = { "op_billreminders_packagename",
                "op_billreminders_basicrent", "op_billreminders_unit",
                "op_billreminders_wlanremain",
                "op_billreminders_callsremain",
                "op_billreminders_remainvisualphone",
                "op_billreminders_Mvalueremain",
                "op_billreminders_remaintext",
                "op_billreminders_netflowremain",
                "op_billreminders_detail",
                "op_billreminders_p_giftnetflow",
                "op_billreminders_p_r_giftnetflow" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161512",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_phonenum",
                "op_billreminders_basicrent", "op_billreminders_unit",
                "op_billreminders_valueaddedfee" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161607",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_balance",
                "op_billreminders_basicrent", "*op_billreminders_callfee",
                "*op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161609",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit", "op_billreminders_advance",
                "op_billreminders_gift",
                "op_billreminders_netflowremain",
                "op_billreminders_p_u_provincial",
                "op_billreminders_p_r_provincial",
                "op_billreminders_p_u_domestic",
                "op_billreminders_p_r_domestic",
                "op_billreminders_overnetflow" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26161652",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // k_jiaofei is read from info, not keyVal. Both lookups must succeed before cm is
          // called. All fields after unit carry the "*" prefix.
          if ((ivm(keyVal, "k_huafei"))
              && (ivm(info, "k_jiaofei"))) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_totalcharge", "op_billreminders_unit",
                "*op_billreminders_payable", "*op_billreminders_date",
                "*op_billreminders_time", "*op_billreminders_balance",
                "*op_billreminders_warning",
                "*op_billreminders_callfee",
                "*op_billreminders_smsfee",
                "*op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26170920",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_availablebalance",
                "op_billreminders_availablepoint",
                "op_billreminders_p_domestic",
                "op_billreminders_p_r_domestic",
                "op_billreminders_p_provincial",
                "op_billreminders_p_r_provincial",
                "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26170936",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1,k_zengzhi")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_callfee",
                "op_billreminders_valueaddedfee",
                "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171000",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_zengzhi,k_guding")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_basicrent",
                "op_billreminders_valueaddedfee",
                "*op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171014",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_callsused",
                "op_billreminders_detail", "op_billreminders_smsused",
                "op_billreminders_smsremain",
                "op_billreminders_netflowused",
                "op_billreminders_warning" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171034",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_callsused",
                "op_billreminders_callsremain",
                "op_billreminders_smsused",
                "op_billreminders_smsremain",
                "op_billreminders_netflowused",
                "op_billreminders_warning" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171106",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_callsused",
                "op_billreminders_callsremain",
                "op_billreminders_netflowused",
                "op_billreminders_detail", "op_billreminders_warning" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171112",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_callsused",
                "op_billreminders_callsremain",
                "op_billreminders_smsused",
                "op_billreminders_smsremain",
                "op_billreminders_netflowused", "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171400",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_payable", "op_billreminders_unit",
                "op_billreminders_callsused",
                "op_billreminders_detail", "op_billreminders_smsused",
                "op_billreminders_netflowused",
                "op_billreminders_warning" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171408",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_payable", "op_billreminders_unit",
                "op_billreminders_callsused",
                "op_billreminders_netflowused",
                "op_billreminders_p_u_domestic",
                "op_billreminders_p_r_domestic",
                "op_billreminders_overnetflow",
                "op_billreminders_netflowoverfed",
                "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171416",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_month",
                "op_billreminders_payable", "op_billreminders_unit",
                "op_billreminders_callsused",
                "op_billreminders_warning",
                "op_billreminders_smsused",
                "op_billreminders_netflowused",
                "op_billreminders_p_u_domestic",
                "op_billreminders_p_r_domestic",
                "op_billreminders_overnetflow",
                "op_billreminders_netflowoverfed",
                "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171423",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_packagename",
                "op_billreminders_date",
                "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_totalcalls",
                "op_billreminders_callsused",
                "op_billreminders_totalnetflow",
                "op_billreminders_netflowused",
                "op_billreminders_detail" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171456",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_availablebalance",
                "*op_billreminders_advance",
                "*op_billreminders_availablepoint",
                "op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "08041409",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit",
                "op_billreminders_totalcharge",
                "*op_billreminders_historicalarrears",
                "*op_billreminders_warning", "*op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "09221414",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1,k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit",
                "op_billreminders_totalcharge", "op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "09221514",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_availablebalance",
                "op_billreminders_historicalarrears",
                "op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "09221530",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // These are the same groups as the earlier "k1,k_zhonghe" fallback. This one is reached
          // only when that one returned null.
          if (ivm(keyVal, "k1,k_zhonghe")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit", "op_billreminders_advance",
                "op_billreminders_gift", "op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "09231151",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k1,k_yuer,k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_availablebalance",
                "op_billreminders_unit",
                "op_billreminders_totalcharge",
                "op_billreminders_balance", "op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "11181127",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_basicrent",
                "op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "26171907",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_detail")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_basicrent",
                "op_billreminders_detail",
                "op_billreminders_ad_content_arr" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "12110925",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_huafei,k_laidian")) {
            String[] keyArr1_1 = { "op_billreminders_totalcharge",
                "op_billreminders_unit",
                "op_billreminders_calleridrent",
                "op_billreminders_dlongcallsfee",
                "op_billreminders_ringtonerent",
                "op_billreminders_detail", "op_billreminders_payable" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "28221058",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_guding")) {
            String[] keyArr1_1 = { "op_billreminders_basicrent",
                "op_billreminders_unit",
                "op_billreminders_callfee",
                "op_billreminders_valueaddedfee",
                "op_billreminders_detail",
                "op_billreminders_totalcharge",
                "op_billreminders_gift", "op_billreminders_payable" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "30240904",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          if (ivm(keyVal, "k_weifei")) {
            String[] keyArr1_1 = { "op_billreminders_date",
                "op_billreminders_time",
                "op_billreminders_totalcharge",
                "op_billreminders_unit", "op_billreminders_callsused",
                "op_billreminders_callsremain",
                "op_billreminders_smsused",
                "op_billreminders_smsremain",
                "op_billreminders_netflowused",
                "op_billreminders_p_u_domestic",
                "op_billreminders_p_r_domestic",
                "op_billreminders_p_u_provincial",
                "op_billreminders_p_r_provincial",
                "op_billreminders_warning" };
            String[][] keyArr2_1 = (String[][]) null;
            String[][] keyArr3_1 = (String[][]) null;
            String[][] keyArr4_1 = (String[][]) null;
            output = cm(tempSmsBody, keyArr1_1, "02009001", "31131748",
                una, businessSmsMessage, "op_billreminders_", (Map<String, String>) null, mapInfo, "", "中国联通账单提醒", keyArr2_1, keyArr3_1, keyArr4_1, resultMsg);
            if (output != null) {
              return output;
            }
          }

          // This is reached only when every template, including the unconditional one, returned
          // null. It is the only place besides the second keyword gate that writes "@CORP_NAME".
          businessSmsMessage.put("@CORP_NAME", "中国联通");
          output = null;
        }
      }
    }
    // This is the single exit for the gate and sameSceneBreak paths, where output is null, and for
    // the unconditional template's result. Every other non-null result returns from inside the
    // sequence.
    return output;
  }
}
