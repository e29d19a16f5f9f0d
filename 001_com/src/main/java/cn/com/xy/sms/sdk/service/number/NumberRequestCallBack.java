/*
 * Finishes a single-number server lookup started by NumberQueryTask: the reply array is saved
 * entry by entry under the queried area, and the entry whose phone matches the queried number is
 * cached under the caller's key and returned with code 102.
 */
package cn.com.xy.sms.sdk.service.number;

import cn.com.xy.sms.sdk.db.entity.NumberInfoManager;
import cn.com.xy.sms.sdk.util.XyUtil;
import cn.com.xy.sms.util.SdkCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

final class NumberRequestCallBack implements SdkCallBack {
    private final String phone;
    private final String cacheKey;
    private final String area;
    private NumberQueryTask task;
    private final SdkCallBack callback;

    NumberRequestCallBack(NumberQueryTask t, String phone, String cacheKey, String area, SdkCallBack c) {
        this.phone = phone;
        this.cacheKey = cacheKey;
        this.area = area;
        this.callback = c;
    }

    @Override
    public final void execute(Object... p) {
        try {
            JSONObject jj = null;
            // A failed or malformed reply gets code 100 with no data, the same as a reply with no
            // matching entry.
            if (p == null || p.length <= 1 || ((Integer) p[0]).intValue() != 3) {
                XyUtil.doXycallBackResult(this.callback, 100, null);
                return;
            }
            String result = (String) p[1];
            JSONArray ja = new JSONArray(result);
            if (ja.length() > 0) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject amJa = (JSONObject) ja.get(i);
                    String am_num = amJa.getString("phone");
                    // The phone match ignores case. If several entries match, the last one wins;
                    // only a match is cached under the queried number's key.
                    if (am_num.equalsIgnoreCase(this.phone)) {
                        jj = amJa;
                        PhoneNumServeService.numberCache.put(this.cacheKey, amJa);
                    }
                    // Every returned entry is saved, not only the matching one.
                    NumberInfoManager.saveNumberInfo(am_num, this.area, amJa, System.currentTimeMillis());
                }
            }
            if (jj != null) {
                XyUtil.doXycallBackResult(this.callback, 102, jj);
            } else {
                // Reached when the array is empty or no entry matches the queried phone.
                XyUtil.doXycallBackResult(this.callback, 100, null);
            }
        } catch (Throwable th) {
            // An entry without "phone" lands here with code 101, even if a match was already
            // cached; earlier entries remain saved.
            XyUtil.doXycallBackResult(this.callback, 101, null);
        }
    }
}
