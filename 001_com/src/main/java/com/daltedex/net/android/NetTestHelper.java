/*
 * Sends one GET request through HttpChannel, with the Activator token and the given phone number
 * as URL-encoded query parameters. It only logs the response body and code, or that no response
 * came back.
 */
package com.daltedex.net.android;

import com.daltedex.eden.Activator;
import com.daltedex.phoneservice.net.CTHttpResponse;
import com.daltedex.phoneservice.net.HttpChannel;
import com.daltedex.utils.debug.TLog;

import java.net.URLEncoder;

public class NetTestHelper {
  private static final String host     = "test.example";
	private static final int port = 80;
  private static final String api      = "/test/test.html";
  
  public static void checkNet(String phoneNum){
  	TLog.d("NetTestHelper", "start check");
		HttpChannel channel = new HttpChannel();
  	// The one-argument URLEncoder.encode uses the platform's default charset.
  	String param = "?token=" + URLEncoder.encode(Activator.getToken()) + "&id=" + URLEncoder.encode(phoneNum);
  	CTHttpResponse res = channel.send(false, false, "GET", null, host, port, api, param);
  	if (res != null) {
  		TLog.d("NetTestHelper", "check res body:" + res.body + ",res code:" + res.code);
  	} else {
  		TLog.d("NetTestHelper", "check res is null");
  	}
  }
}
