package cn.com.xy.sms.sdk.service.number;

import android.text.TextUtils;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.db.entity.NumberInfoManager;
import cn.com.xy.sms.sdk.net.NetUtil;
import cn.com.xy.sms.sdk.net.util.NumberRequestBuilder;
import cn.com.xy.sms.sdk.util.XyUtil;
import cn.com.xy.sms.util.SdkCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Information about phone numbers (whose number it is, its logo, its menu): one number, a batch
 * or every number of an area. Answers come from the memory cache, then the local store, then the
 * server, whose answers are kept in both. Lookups run on the service's own thread.
 * <p>
 * A single number is answered with (102, record), or (100 or 101, null) when none is found; a
 * batch with (3, JSON array) once for the numbers known here and once for the server's answer;
 * an area with (102, JSON array) or (100, reason).
 */
public class PhoneNumServeService {

    private static final int CACHE_SIZE = 200;

    /** Records by "number:area", the most recent CACHE_SIZE. */
    static final Map<String, JSONObject> numberCache = Collections.synchronizedMap(
            new LinkedHashMap<String, JSONObject>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, JSONObject> eldest) {
                    return size() > CACHE_SIZE;
                }
            });

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    private static final String SERVICE = "phonemenu";

    public static void queryNumberInfo(String phone, String area, SdkCallBack callBack) {
        String cacheKey = String.format("%s:%s", new Object[] {phone, area});
        JSONObject cached = numberCache.get(cacheKey);
        if (cached != null) {
            XyUtil.doXycallBackResult(callBack, 102, cached);
            return;
        }
        sExecutor.execute(new NumberQueryTask(phone, area, cacheKey, callBack));
    }

    public static void queryNumberInfos(List<String> phones, String area, SdkCallBack callBack) {
        sExecutor.execute(new BatchNumberQueryTask(phones, area, callBack));
    }

    /** A batch for an XyCallBack: it gets (4, phones, JSON array) for each part of the answer. */
    public static void queryNumberInfos(Set<String> phones, String area, XyCallBack callBack) {
        queryNumberInfos(new ArrayList<String>(phones), area, new CallBackForwarder(callBack, phones));
    }

    public static void queryAreaNumbers(final String area, final SdkCallBack callBack) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                NetUtil.executeServiceHttpRequest(SERVICE, NumberRequestBuilder.buildRequest("", area), null,
                        new AreaQueryCallBack(area, callBack));
            }
        });
    }

    /** Drops expired records (see DexCycleCleanupTask), on the service's thread. */
    public static void cleanExpiredNumbers() {
        sExecutor.execute(new DexCycleCleanupTask());
    }

    /** Reports the records found here. */
    static void callBackResults(List results, SdkCallBack callBack) {
        XyUtil.doXycallBackResult(callBack, NetUtil.STATE_OK, new JSONArray(results));
    }

    /** Asks the server about the numbers; the answer is stored, then reported. */
    static void netQueryNums(final List numbers, String area, final SdkCallBack callBack) {
        final BatchResultCallBack store = new BatchResultCallBack(numbers);
        NetUtil.executeServiceHttpRequest(SERVICE, NumberRequestBuilder.buildRequest(TextUtils.join(",", numbers), area),
                null, new SdkCallBack() {
                    @Override
                    public void execute(Object... p) {
                        store.execute(p);
                        try {
                            if (p != null && p.length > 1 && ((Integer) p[0]).intValue() == NetUtil.STATE_OK) {
                                XyUtil.doXycallBackResult(callBack, NetUtil.STATE_OK, new JSONArray((String) p[1]));
                            } else {
                                XyUtil.doXycallBackResult(callBack, 100, "net error");
                            }
                        } catch (Throwable e) {
                            XyUtil.doXycallBackResult(callBack, 100, "exception error");
                        }
                    }
                });
    }

    /** flag 1: records not asked for since before; flag -1: records saved before before. */
    static void deleteExpiredNumbers(long before, int flag) {
        if (NumberInfoManager.deleteNumberInfo(before, flag) > 0) {
            numberCache.clear();
        }
    }
}
