/*
 * Signs a user in to the phone service with a third-party access token and an account name, and on
 * success stores the returned account number and secret through LoginUtil. login builds the HTTPS
 * URL from getUrl and the Activator token, then posts the JSON from prepareMessage on a client
 * from getHttpClient. If that send throws, it retries the same request through each proxy IP in
 * the "proxy_ips" preference. A 200 or 400 reply may refresh the stored "phone_service_cookie" via
 * replaceCookie and validateCookie, and only a 200 reply whose JSON result_code is 2000 counts as
 * success.
 */
package com.daltedex.oauth.TCL;

import android.text.TextUtils;

import com.daltedex.eden.Activator;
import com.daltedex.phoneservice.net.HttpChannel;
import com.daltedex.phoneservice.net.SSLSocketFactoryEx;
import com.daltedex.pref.ConstantValue;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.LoginUtil;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.ProxyUtil;
import com.daltedex.utils.debug.TLog;
import com.teltario.ServerSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds no instance fields, so each login call builds its own client and request and
 * nothing is shared between calls but the static constants.
 */
public class LoginHelper {

    private final static String TAG = "LoginHelper";

    private static final String HEADER_SET_COOKIE = "Set-Cookie";

    /**
     * This is the reply's result_code value that marks a successful login; any other value makes
     * login return false.
     */
    public static final int RESULT_CODE_OK = 2000;

    /**
     * This path and query are appended to the server base URL; it ends in "_token=" so the
     * Activator token appended after it becomes that parameter's value.
     */
    public static final String loginUri = "/auth/third_part/login?_v=2&_token=";

    /**
     * Returns true only when the server answers 200 with result_code 2000 and a "result" object
     * holding both "secret" and "account_name". token goes into the body as access_token and
     * userName as account_name. The call blocks on network I/O, up to 10 000 ms per connect and
     * per read for each attempt, direct and through every proxy tried.
     */
    public boolean login(String token, String userName) {
        if(!NetUtil.isNetworkAvailable()) {
            TLog.i(TAG, "network not available");
            return false;
        }

        // The Activator token is required in the URL; without one no request is made at all.
        String urlToken = getToken();
        if(TextUtils.isEmpty(urlToken)) {
            TLog.i(TAG, "token is empty");
            return false;
        }

        String url = getUrl(true) + loginUri + getToken();
        TLog.i(TAG, "url:" + url);

        HttpClient client = getHttpClient();
        HttpPost postMethod = new HttpPost(url);

        // response stays null unless some execute call returns, so a null after all attempts is
        // what marks failure below.
        HttpResponse response = null;
        boolean isException = false;
        try {
            // A null body comes only from a JSONException in prepareMessage; returning here skips
            // the proxy retry because no network attempt has been made.
            String entityStr = prepareMessage(token, userName);
            if(entityStr == null) {
                TLog.e(TAG, "获取json失败");
                return false;
            }
            StringEntity entity = new StringEntity(entityStr);
            postMethod.setEntity(entity);
            response = client.execute(postMethod);
        } catch (IllegalStateException e) {
            isException = true;
            TLog.e(TAG, e.getMessage());
        } catch (IOException e) {
            isException = true;
            TLog.e(TAG, e.getMessage());
        } catch (Exception e) {
            isException = true;
            TLog.e(TAG, e.getMessage());
        } catch (Error e) {
            isException = true;
            TLog.e(TAG, e.getMessage());
        }

        // Any throwable from the direct attempt, including an Error, switches to the proxy path; a
        // returned response with an error status does not.
        if (isException) {
            // The flag is cleared so the loop below can reuse it to judge each proxy attempt on
            // its own.
            isException = false;
            TLog.d(TAG, "start proxy");

            final int i = url.indexOf('/', 10);
            String baseUrl = url.substring(0, i);
            String sessionId = ProxyUtil.encryptHost(baseUrl);
            // The header and the client id are added once to the shared request before the loop,
            // so every proxy attempt sends the same modified request.
            postMethod.addHeader("Daltedex", "JSESSIONID=" + sessionId);
            TLog.d(HttpChannel.class, "sessionId: " + sessionId);
            final String newUrl = ProxyUtil.appendClientId(postMethod.getURI().toString());
            postMethod.setURI(URI.create(newUrl));
            TLog.d(HttpChannel.class, "new url: " + newUrl);

            // Proxy addresses come as one space-separated preference string; with none set, the
            // direct failure is final and login returns false.
            String ips = PrefUtil.getKeyString("proxy_ips");
            if(TextUtils.isEmpty(ips)) {
                TLog.i(TAG, "ips is null");
                return false;
            }

            String[] ipArray = ips.split(" ");
            if(ipArray != null) {
                for(String ip: ipArray) {
                    final String proxyAddress = ip;
                    // Every proxy is contacted on port 8080, with the address string used as the
                    // host name exactly as given.
                    HttpHost proxy = new HttpHost(proxyAddress, 8080);

                    TLog.d(TAG, "set proxy address %s", proxyAddress);
                    // The proxy is set on the single client's parameters, so each iteration
                    // replaces the previous proxy rather than adding another.
                    client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

                    try {
                        response = client.execute(postMethod);
                    } catch (IllegalStateException e) {
                        isException = true;
                        TLog.e(TAG, e.getMessage());
                    } catch (IOException e) {
                        isException = true;
                        TLog.e(TAG, e.getMessage());
                    } catch (Exception e) {
                        isException = true;
                        TLog.e(TAG, "LoginHelper exception:" + e.getMessage());
                    } catch (Error e) {
                        isException = true;
                        TLog.e(TAG, "LoginHelper error:" + e.getMessage());
                    }

                    // The first proxy whose execute returns ends the loop, whatever HTTP status it
                    // gave. A failed one resets the flag so the next proxy is tried; if all fail,
                    // response is still null.
                    if (!isException) {
                        TLog.e(TAG, "proxy execute success");
                        break;
                    } else {
                        isException = false;
                    }

                }
            }
        }

        if(response == null) {
            TLog.e(TAG, "response is null");
            return false;
        }

        try {
            int code = response.getStatusLine().getStatusCode();
            // Cookies are taken from 400 replies as well as 200 ones, so a rejected login can
            // still refresh the stored cookie.
            if (code == HttpStatus.SC_OK || code == HttpStatus.SC_BAD_REQUEST) {
                replaceCookie(response);
            }

            if (code == HttpStatus.SC_OK) {
                InputStream input = response.getEntity().getContent();
                String result = convertStreamToString(input);
                TLog.i(TAG, "result=" + result);
                if (result == null) {
                    TLog.i(TAG, "response is null");
                    return false;
                }

                // Malformed JSON or a missing "result_code" throws into the catch below and yields
                // false; so does a missing "result", "secret" or "account_name" when the code is
                // 2000.
                JSONObject jsonObject = new JSONObject(result);
                int result_code = jsonObject.getInt("result_code");

                // Both getString calls run before either setter, so a reply lacking one of the two
                // values stores neither.
                if (result_code == RESULT_CODE_OK) {
                    JSONObject resObject = jsonObject.getJSONObject("result");
                    String secret = resObject.getString("secret");
                    String cnNumber = resObject.getString("account_name");
                    LoginUtil.setPhoneNumber(cnNumber);
                    LoginUtil.setSecret(secret);
                    TLog.i(TAG, "register secret received, number:" + cnNumber);
                    return true;
                }
                else {
                    TLog.i(TAG, "request failure, result_code=" + result_code);
                }
            }
            else {
                TLog.i(TAG, "request failure, responsecode=" + response.getStatusLine().getStatusCode());
            }
        } catch (Exception e) {
            TLog.e(TAG, e.getMessage());
        }
        return false;
    }

    private String getToken() {
        return Activator.getToken();
    }

    private String getUrl(boolean isHttps) {
        String result;
        Boolean isDebugServer = PrefUtil.getKeyBoolean("ENABLE_DEBUG_SERVER");
        if (isDebugServer) {
            String testServer = PrefUtil.getKeyString("TEST_SERVER");
            String testPort = PrefUtil.getKeyString("TEST_SERVER_PORT");
            result = ServerSetting.url("http://" + testServer + ":" + testPort);
        } else {
            result = ServerSetting.url(((isHttps) ? "https://" : "http://") + ConstantValue.HTTP_ADDRESS);
        }
        return result;
    }

    /**
     * Builds a fresh client per call with HTTP/1.1, UTF-8 content and 10 000 ms connect and read
     * timeouts. If creating the SSL factory throws one of the exceptions caught below, only the
     * http scheme is registered. An https URL then throws inside execute, which login handles
     * through its proxy path.
     */
    private HttpClient getHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 10000);

        SSLSocketFactoryEx sf = null;
        SchemeRegistry registry = new SchemeRegistry();
        boolean error = false;

        try {
            // load(null, null) initializes the key store as empty, which a KeyStore needs before
            // it can be passed on.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            sf = new SSLSocketFactoryEx(trustStore);

            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (KeyStoreException e) {
            error = true;
            TLog.e("REGISTER", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            error = true;
            TLog.e("REGISTER", e.getMessage());
        } catch (CertificateException e) {
            error = true;
            TLog.e("REGISTER", e.getMessage());
        } catch (IOException e) {
            error = true;
            TLog.e("REGISTER", e.getMessage());
        } catch (KeyManagementException e) {
            error = true;
            TLog.e("REGISTER", e.getMessage());
        } catch (UnrecoverableKeyException e) {
            error = true;
            TLog.e("REGISTER", e.getMessage());
        }

        if (!error && null != sf) {
            registry.register(new Scheme("https", sf, 443));
        }

        // Plain http on port 80 is always registered; it serves the debug server URL from getUrl.
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

        // The connection manager is shared by the direct attempt and every proxy attempt made with
        // this client.
        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);

        return new DefaultHttpClient(manager, params);
    }

    /**
     * Serializes the login body with three keys: the access token, a fixed provider name under
     * "third_part_name", and the account name. It returns null only when a put throws, which login
     * treats as immediate failure.
     */
    private String prepareMessage(String token, String userName) {
        String result;
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("access_token", token);
            json.put("third_part_name", "tcl");
            json.put("account_name", userName);

            result = json.toString();
        } catch (JSONException e) {
            result = null;
            TLog.e("ZTELoginFeature", "JSONException :" + e.getMessage());
        }
        return result;
    }

    /**
     * Only the first Set-Cookie header is read; any later ones in the reply are ignored.
     */
    private void replaceCookie(HttpResponse response) {
        Header setCookieHeader = response.getFirstHeader(HEADER_SET_COOKIE);
        if (setCookieHeader != null) {
            String setCookie = setCookieHeader.getValue();
            boolean validate = validateCookie(setCookie);
            // The cookie is written only when it passes validateCookie and differs from the stored
            // value, so repeated logins returning the same cookie leave preferences untouched.
            if (validate && null != setCookie
                    && !setCookie.equals(PrefUtil.getKeyString("phone_service_cookie"))) {
                TLog.d("TPFeature", "setCookie updated");
                PrefUtil.setKey("phone_service_cookie", setCookie);
                TLog.d("VOIPENGINE_REGISTER", "set cookie updated");
            }
        }
    }

    /**
     * Accepts a cookie that contains a lowercase hex group shaped 8-4-4-4-12 anywhere in it;
     * "sid=0123abcd-0123-4567-89ab-0123456789ab; Path=/" passes, while uppercase hex or a shorter
     * group fails. The .*? on both ends lets matches() succeed wherever the group sits; null or
     * empty input returns false without matching.
     */
    boolean validateCookie(String cookie) {
        boolean ret = false;
        if(cookie == null || cookie.length() <= 0)
            return false;

        Pattern token = Pattern.compile(".*?[0-9a-f]{8}-([0-9a-f]{4}-){3}[0-9a-f]{12}.*?");
        Matcher matcher = token.matcher(cookie);
        ret = matcher.matches();

        return ret;
    }

    /**
     * Reads the whole stream with the default charset and joins the lines with their line breaks
     * dropped, so a body "a\nb" becomes "ab". A read error keeps whatever text was gathered before
     * it.
     */
    private String convertStreamToString(InputStream is) {
        String result = null;

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            TLog.e("REGISTER", e.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                TLog.e("REGISTER", e.getMessage());
                // a failed close yields null
                return result;
            }
        }

        result = sb.toString();

        return result;
    }
}
