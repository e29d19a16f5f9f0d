package cn.com.xy.sms.sdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.xy.sms.sdk.constant.Constant;
import cn.com.xy.sms.sdk.log.LogManager;
import cn.com.xy.sms.sdk.util.XyUtil;
import cn.com.xy.sms.util.SdkCallBack;

import com.teltario.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The SDK's calls to its server. A service is a path under the server's address; the request is
 * JSON text sent by POST, and the reply text goes to the callback as (STATE_OK, text), or as
 * (http status or STATE_ERROR, message) when the call fails.
 */
public class NetUtil {

    private static final String TAG = "NetUtil";

    /** The call succeeded; the reply text follows. */
    public static final int STATE_OK = 3;
    /** The call didn't reach the server or broke off. */
    public static final int STATE_ERROR = -1;

    private static final String SERVER = "http://sms-sdk.example.com/";
    private static final int TIMEOUT = 15000;

    /** True when the device has a connected network (or the SDK hasn't been started yet). */
    public static boolean checkAccessNetWork() {
        Context context = Constant.getContext();
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Posts request to the service and reports the reply. headers may add request headers. Runs
     * on the calling thread.
     */
    public static void executeServiceHttpRequest(String service, String request, Map<String, String> headers,
            SdkCallBack callBack) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerSetting.url(SERVER + service)).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = conn.getOutputStream();
            out.write((request == null ? "" : request).getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                XyUtil.doXycallBackResult(callBack, status, conn.getResponseMessage());
                return;
            }
            XyUtil.doXycallBackResult(callBack, STATE_OK, read(conn.getInputStream()));
        } catch (Throwable e) {
            LogManager.e(TAG, "executeServiceHttpRequest " + service + " error:" + e.getMessage(), e);
            XyUtil.doXycallBackResult(callBack, STATE_ERROR, e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
