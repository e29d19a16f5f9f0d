/*
 * Uploads a stored dual-SIM detection result to a server on a background thread.
 * checkAndUploadAsync reads the pending result from preferences and starts a thread that calls
 * put. put first sends a probe GET and stops if it answers 200; otherwise it PUTs a device header
 * plus the result to a URL built from the model. The preference key is shared state: it holds the
 * pending text, and a successful PUT replaces it with "upload_done", which stops later calls from
 * uploading again.
 */
package com.daltedex.dualsim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.daltedex.pref.PrefUtil;
import com.teltario.ServerSetting;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("DefaultLocale")
public class DualSimCardCloudConnector {
  /**
   * A GET to this endpoint that returns status 200 makes put skip the upload entirely.
   */
  private static final String NO_UPLOAD = ServerSetting.url("http://uploads.example/no_upload");
  private static final String TARGET_URL = ServerSetting.url("http://uploads.example/");
  private static final String INCOMING = "incoming_oemothers/";

  public static final int KEY_TYPE_RESULT = 0;
  public static final int KEY_TYPE_LOG = 1;
  public static final int KEY_TYPE_INCALL = 2;
  public static final int KEY_TYPE_SINGLE_SLOT = 3;
  public static final int KEY_TYPE_STANDARD_RESULT = 4;
  
  public static void checkAndUploadAsync(final Context context) {
    String sRet = PrefUtil.getKeyString("dualsim_detectinfo_upload_dualsimplugin", "");
    // An empty value means there is nothing to send, and "upload_done" marks an earlier successful
    // upload; in either case no thread is started.
    if(sRet.length() != 0 && !sRet.equals("upload_done")) {
      Thread t = new Thread(new Runnable() {
        @Override
        public void run() {
          // Reads the key again instead of reusing sRet, so the thread sends whatever is stored
          // when it runs; the null default makes put return at once if the key has gone.
          put(context, PrefUtil.getKeyString("dualsim_detectinfo_upload_dualsimplugin", null));
        }
      });
      t.start();
    }
  }
  
  private static String getCurVersionName(Context context) {
    String packageName = context.getPackageName();
    String curVersionName = "";
    try {
      // If the app's own package cannot be found, the version stays an empty string.
      curVersionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return curVersionName;
  }
  
  /**
   * get the product header.
   */
  private static String getHeader(Context context) {
    return String.format("MANUFACTURER:%s, MODEL:%s, KEY:%s, SDK_INT:%s PRODUCT:%s Software version:%s", 
        Build.MANUFACTURER, 
        Build.MODEL, 
        getModelKey(),
        Build.VERSION.SDK_INT, 
        Build.PRODUCT, 
        getCurVersionName(context));
  }
  
  private static String getModelKey() {
    // Non-word characters become underscores, and the manufacturer is prefixed unless the model
    // already starts with it, ignoring case: manufacturer "Acme" with model "X-1" gives
    // "Acme_X_1", while model "Acme X1" gives "Acme_X1".
    String sManufacturer = Build.MANUFACTURER.replaceAll("\\W", "_");
    String sModel = Build.MODEL.replaceAll("\\W", "_");
    if(!sModel.toLowerCase().startsWith(sManufacturer.toLowerCase())) {
      sModel = sManufacturer + "_" + sModel;
    }
    
    return sModel;
  }
  
  private static String getUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append(TARGET_URL).append(INCOMING);
    String sModelKey = getModelKey();
    sb.append(sModelKey);
    
    // Dividing epoch milliseconds by 10000 and taking the remainder by 5 picks one of five file
    // names, _0 to _4, which rotate every ten seconds; at 1234567890123 ms this is 123456789 mod 5
    // = 4, giving MODEL_4.log.
    long lCur = System.currentTimeMillis();
    lCur /= 10000l;
    sb.append("_").append(String.valueOf(lCur % 5l));
    sb.append(".log");
    
    return sb.toString();
  }

  public static void put(Context context, String sLastResult) {
    if(sLastResult == null) {
      return;
    }
    
    // A probe response other than 200, including a null response, falls through to the upload; a
    // thrown exception ends the call without uploading and leaves the stored value unchanged.
    try {
      HttpClient client = new DefaultHttpClient();
      HttpGet get = new HttpGet(NO_UPLOAD);

      HttpResponse response = client.execute(get);
      if (null != response) {
        int statusCode = response.getStatusLine().getStatusCode();
        if (statusCode == HttpStatus.SC_OK) {
          return;
        }
      }
    } catch (final RuntimeException re) {
      re.printStackTrace();
      return;
    } catch (ClientProtocolException e) {
      e.printStackTrace();
      return;
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }
    
    // The request body is the one-line device header, then a newline, then the raw result.
    String sContext = getHeader(context) + "\n";
    sContext += sLastResult;
    
    HttpResponse response = null;
    try {
      DefaultHttpClient httpclient = new DefaultHttpClient();
      HttpPut put = new HttpPut(getUrl());
      put.setEntity(new StringEntity(sContext, "UTF-8"));
      
      response = httpclient.execute(put);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (ClientProtocolException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if(null != null) {
        try {
          ((BufferedWriter)null).close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    
    // On failure the pending result is written back, so a later checkAndUploadAsync sends it
    // again.
    if(null != response && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
      // set it to no upload any more
      PrefUtil.setKey("dualsim_detectinfo_upload_dualsimplugin", "upload_done");
    } else {
      PrefUtil.setKey("dualsim_detectinfo_upload_dualsimplugin", sLastResult); // reset the result for next time to upload.
    }
  }
}
