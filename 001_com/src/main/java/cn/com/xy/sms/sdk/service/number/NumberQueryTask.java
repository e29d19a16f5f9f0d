/*
 * Looks up one number in one area: a stored entry is parsed, cached under the given key and
 * returned with code 102; otherwise a "phonemenu" request is sent and NumberRequestCallBack
 * finishes the job.
 */
package cn.com.xy.sms.sdk.service.number;

import cn.com.xy.sms.sdk.db.entity.DeviceProfile;
import cn.com.xy.sms.sdk.db.entity.NumberInfoManager;
import cn.com.xy.sms.sdk.net.NetUtil;
import cn.com.xy.sms.sdk.net.util.NumberRequestBuilder;
import cn.com.xy.sms.sdk.util.XyUtil;
import cn.com.xy.sms.util.SdkCallBack;

import org.json.JSONObject;

final class NumberQueryTask implements Runnable {
    private final String phone;
    private final String area;
    private final String cacheKey;
    private final SdkCallBack callback;

    NumberQueryTask(String phone, String area, String cacheKey, SdkCallBack c) {
        this.phone = phone;
        this.area = area;
        this.cacheKey = cacheKey;
        this.callback = c;
    }

    @Override
    public final void run() {
        try {
            DeviceProfile entity = NumberInfoManager.queryNumberInfo(this.phone, this.area);
            // A stored result of two characters or fewer, such as "{}", counts as missing.
            if (entity == null || entity.result.length() <= 2) {
                // nothing usable stored locally, ask the server
                SdkCallBack netCallBack = new NumberRequestCallBack(this, this.phone, this.cacheKey, this.area, this.callback);
                NetUtil.executeServiceHttpRequest("phonemenu", NumberRequestBuilder.buildRequest(this.phone, this.area), null, netCallBack);
                // The callback is not called here; it comes later from the network reply.
                return;
            }
            JSONObject jj = new JSONObject(entity.result);
            PhoneNumServeService.numberCache.put(this.cacheKey, jj);
            new StringBuilder("get result from db:").append(jj.toString());
            XyUtil.doXycallBackResult(this.callback, 102, jj);
        } catch (Throwable th) {
            // Also covers a null stored result or one that is not a JSON object.
            XyUtil.doXycallBackResult(this.callback, 101, null);
        }
    }
}
