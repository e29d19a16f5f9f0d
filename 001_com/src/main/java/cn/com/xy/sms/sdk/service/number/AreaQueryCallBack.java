/*
 * Handles a server reply listing number entries for one area: each entry is cached and saved under
 * its phone and the area given at construction, then the wrapped callback gets the whole array
 * with code 102, or code 100 on failure.
 */
package cn.com.xy.sms.sdk.service.number;

import cn.com.xy.sms.sdk.db.entity.NumberInfoManager;
import cn.com.xy.sms.sdk.util.XyUtil;
import cn.com.xy.sms.util.SdkCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

final class AreaQueryCallBack implements SdkCallBack {
    private final String area;
    private final SdkCallBack callback;

    AreaQueryCallBack(String area, SdkCallBack c) {
        this.area = area;
        this.callback = c;
    }

    @Override
    public final void execute(Object... p) {
        try {
            JSONArray ja = null;
            // Anything but an Integer 3 in the first of at least two arguments ends here; a
            // non-Integer first element throws and reports "exception error" instead.
            if (p == null || p.length <= 1 || ((Integer) p[0]).intValue() != 3) {
                XyUtil.doXycallBackResult(this.callback, 100, "null error");
                return;
            }
            String result = (String) p[1];
            ja = new JSONArray(result);
            if (ja.length() > 0) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject amJa = (JSONObject) ja.get(i);
                    String phone = amJa.getString("phone");
                    // Phone "123" in area "abc" gives key "123:abc".
                    String cacheKey = String.format("%s:%s", new Object[]{phone, this.area});
                    PhoneNumServeService.numberCache.put(cacheKey, amJa);
                    NumberInfoManager.saveNumberInfo(phone, this.area, amJa, System.currentTimeMillis());
                }
            }
            if (ja == null || ja.length() <= 0) {
                XyUtil.doXycallBackResult(this.callback, 100, "null error");
            } else {
                XyUtil.doXycallBackResult(this.callback, 102, ja);
            }
        } catch (Throwable th) {
            // An entry without "phone" lands here; entries before it stay cached and saved.
            XyUtil.doXycallBackResult(this.callback, 100, "exception error");
        }
    }
}
