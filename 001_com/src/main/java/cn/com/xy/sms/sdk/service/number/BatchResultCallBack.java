/*
 * Stores a batch server reply without reporting to anyone: entries are cached and saved under
 * their own "phone" and "area" fields, and the requested numbers get their last query time
 * stamped.
 */
package cn.com.xy.sms.sdk.service.number;

import cn.com.xy.sms.sdk.db.entity.NumberInfoManager;
import cn.com.xy.sms.util.SdkCallBack;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class BatchResultCallBack implements SdkCallBack {
    private final List numbers;

    BatchResultCallBack(List n) {
        this.numbers = n;
    }

    @Override
    public final void execute(Object... p) {
        try {
            // Any other reply is ignored, so the last query time is only updated after a
            // successful reply.
            if (p != null && p.length > 1 && ((Integer) p[0]).intValue() == 3) {
                JSONArray ja = new JSONArray((String) p[1]);
                if (ja.length() > 0) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject amJa = (JSONObject) ja.get(i);
                        String phone = amJa.getString("phone");
                        String area = amJa.getString("area");
                        String cacheKey = String.format("%s:%s", new Object[]{phone, area});
                        PhoneNumServeService.numberCache.put(cacheKey, amJa);
                        NumberInfoManager.saveNumberInfo(phone, area, amJa, System.currentTimeMillis());
                    }
                }
                // Runs even for an empty array, but is skipped when an entry fails to parse.
                NumberInfoManager.updateLastQueryTime(this.numbers, System.currentTimeMillis());
            }
        } catch (Throwable th) {
        }
    }
}
