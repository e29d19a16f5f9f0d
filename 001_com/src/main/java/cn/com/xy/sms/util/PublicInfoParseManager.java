package cn.com.xy.sms.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import cn.com.xy.sms.sdk.log.LogManager;
import cn.com.xy.sms.sdk.net.NetUtil;
import cn.com.xy.sms.sdk.service.number.PhoneNumServeService;
import cn.com.xy.sms.sdk.util.StringUtils;

import com.teltario.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Who a number belongs to, and its logo: the public-number side of the SDK, on top of the number
 * service.
 */
public class PublicInfoParseManager {

    private static final String TAG = "PublicInfoParseManager";
    private static final String LOGO_SERVER = "http://sms-sdk.example.com/logo/";

    /**
     * The name and logo name of the number ({"name", "logoName"}), or null, to the callback.
     * area is the number's area, or null for a national number; queryType and logoType are the
     * kinds of record and logo the app shows (their only kinds so far); extend is passed over.
     */
    public static void getNameAndLogoNameByNum(Context context, String phoneNum, int queryType, int logoType,
            String area, Map<String, String> extend, final SdkCallBack callBack) {
        if (StringUtils.isNull(phoneNum)) {
            callBack.execute((Object) null);
            return;
        }
        PhoneNumServeService.queryNumberInfo(phoneNum, area == null ? "" : area, new SdkCallBack() {
            @Override
            public void execute(Object... p) {
                JSONObject result = null;
                if (p != null && p.length > 1 && p[1] instanceof JSONObject
                        && ((Integer) p[0]).intValue() == 102) {
                    JSONObject record = (JSONObject) p[1];
                    try {
                        result = new JSONObject();
                        result.put("name", record.optString("name"));
                        result.put("logoName", record.optString("logoName"));
                    } catch (JSONException e) {
                        result = null;
                    }
                }
                callBack.execute(result);
            }
        });
    }

    /**
     * The logo as a drawable of width x height pixels, or null, to the callback. Fetched from the
     * server; on the main thread the fetch runs on a thread of its own.
     */
    public static void findBitmapLogoByLogoName(final Context context, final String logoName, final int width,
            final int height, Map<String, String> extend, final SdkCallBack callBack) {
        Runnable fetch = new Runnable() {
            @Override
            public void run() {
                callBack.execute(fetchLogo(context, logoName, width, height));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(fetch).start();
        } else {
            fetch.run();
        }
    }

    private static BitmapDrawable fetchLogo(Context context, String logoName, int width, int height) {
        if (StringUtils.isNull(logoName) || !NetUtil.checkAccessNetWork()) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerSetting.url(LOGO_SERVER + logoName)).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            byte[] data = out.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                return null;
            }
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
            LogManager.e(TAG, "findBitmapLogoByLogoName error:" + e.getMessage(), e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
