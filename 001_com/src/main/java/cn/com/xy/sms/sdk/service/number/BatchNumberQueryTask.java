/*
 * Runs a batch lookup for one area in two stages, so the callback may hear twice: once with the
 * hits found through NumberInfoManager and numberCache, and again through
 * PhoneNumServeService.netQueryNums for the rest.
 */
package cn.com.xy.sms.sdk.service.number;

import cn.com.xy.sms.sdk.db.entity.NumberInfoManager;
import cn.com.xy.sms.sdk.util.XyUtil;
import cn.com.xy.sms.util.SdkCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class BatchNumberQueryTask implements Runnable {
    private final List numbers;
    private final String area;
    private final SdkCallBack callback;

    BatchNumberQueryTask(List numbers, String area, SdkCallBack c) {
        this.numbers = numbers;
        this.area = area;
        this.callback = c;
    }

    @Override
    public final void run() {
        try {
            // A copy, so removing answered numbers leaves the caller's list untouched.
            List needQueryNums = new ArrayList();
            needQueryNums.addAll(this.numbers);
            List filterNums = new ArrayList();
            // numbers already known locally are answered directly, the rest go to the server
            for (Map.Entry<String, JSONObject> itemEntry : NumberInfoManager.queryNumberInfos(this.numbers, this.area, PhoneNumServeService.numberCache).entrySet()) {
                JSONObject jsonObject = itemEntry.getValue();
                filterNums.add(jsonObject);
                // remove drops only the first equal element, so a number listed twice stays queued
                // once for the server.
                needQueryNums.remove(jsonObject.optString("phone"));
            }
            if (filterNums.size() > 0) {
                PhoneNumServeService.callBackResults(filterNums, this.callback);
                new StringBuilder("netQueryNums:").append(needQueryNums.toString());
            }
            if (needQueryNums.size() > 0) {
                PhoneNumServeService.netQueryNums(needQueryNums, this.area, this.callback);
            }
        } catch (Exception e) {
            // This can follow an earlier callBackResults call, so the callback may see the hits
            // and then code 100.
            XyUtil.doXycallBackResult(this.callback, 100, "exception error");
        }
    }
}
