/*
 * Lets the stored user subscribe to a paid membership. A confirm dialog calls openVIP, which signs
 * the user's phone number and a timestamp and sends a GET request with those values as headers.
 * The response comes back to mhandle as message 0, and the messagecode read from it decides
 * whether the user becomes a VIP. The button is disabled the same way both on creation for an
 * existing VIP and after a successful order.
 */
package com.gg.migumusic.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.MD5Util;
import com.gg.migumusic.volley.RequestManager;
import com.teltario.ServerSetting;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ActivityOpenVip extends BaseActivity implements View.OnClickListener {

  ImageView back;
  Button btn_sure;
  /**
   * Appended last to the string that is hashed for X-Signature in openVIP.
   */
  String keyStr = "YOUR_SIGN_KEY";
  
  @SuppressLint("NewApi")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_vip);

    back = (ImageView) findViewById(R.id.back);
    btn_sure = (Button) findViewById(R.id.btn_sure);

    back.setOnClickListener(this);

    AppState.getInstance();
    // Reads the shared user that AppState.init creates; an existing VIP sees a disabled "已订购"
    // button that has no click listener.
    if (AppState.person.isVip()){
      btn_sure.setText("已订购");
      btn_sure.setOnClickListener(null);
      btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_btn_sure2));
      btn_sure.setTextColor(getResources().getColor(R.color.btn_unclick));
    }else {
      btn_sure.setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.back:
        finish();
        break;
      case R.id.btn_sure:
        dialog(this);
        break;
    }
  }

  /**
   * Created during construction on the activity's thread, so handleMessage can change the button
   * directly.
   */
  Handler mhandle = new Handler(){
    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what){
        case 0:
          String resoult = msg.obj.toString();
          // Any response containing the text "error" anywhere counts as a failed phone check and
          // skips parsing.
          if (resoult.contains("error")){
            Toast.makeText(ActivityOpenVip.this, "手机号校验错误!", Toast.LENGTH_SHORT).show();
          } else {
            // The response must contain both tags: for "<messagecode>000000</messagecode>", index
            // points just past the opening tag and index2 at the closing tag, so messagecode is
            // "000000".
            int index = resoult.indexOf("messagecode>")+"messagecode>".length();
            int index2 = resoult.indexOf("</messagecode");
            String messagecode = resoult.substring(index,index2);
            LogUtil.e("level",messagecode);
            // Only "000000" counts as success; the VIP flag is set in memory and the button is
            // disabled as in onCreate.
            if (messagecode.equals("000000")){
              AppState.getInstance();
              AppState.person.setVip(true);
              btn_sure.setText("已订购");
              btn_sure.setOnClickListener(null);
              btn_sure.setBackground(getResources().getDrawable(R.drawable.bg_btn_sure2));
              btn_sure.setTextColor(getResources().getColor(R.color.btn_unclick));
            }else {
              showToast("订购失败!");
            }
          }
          break;
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogUtil.e("ActivityOpenVip","onDestroy");
  }

  /**
   * The order starts only from the positive button; cancelling just dismisses the dialog.
   */
  private void dialog(Context context){
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("咪咕会员");
    builder.setMessage("您正在开通咪咕音乐特级会员，确认开通吗?(资费:6元/月)");
    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
      @SuppressLint("NewApi")
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        openVIP();
      }
    });
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create().show();
  }

  public void openVIP(){

    String miguUrl = "http://203.0.113.1:81/mmServer/plug-in/usermember.aspx?type=tj";

    Date date = new Date();
    // Produces a 14-digit timestamp from year to second, used both in the signature and in the
    // X-Timestamp header.
    DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    String time = format.format(date);

    StringBuffer signBuff = new StringBuffer(miguUrl);

    // 签名串：地址 + 手机号 + 时间戳 + 密钥，取小写 MD5
    AppState.getInstance();
    // The hashed string is miguUrl, then the phone, then the time, then keyStr; its lowercase MD5
    // becomes X-Signature.
    signBuff.append(AppState.person.getPhone()).append(time).append(keyStr);

    String X_Signature = MD5Util.lowerMD5(signBuff.toString());

    Map<String, String> headers = new HashMap<>();
    AppState.getInstance();
    // The header values must match the signed input: the same phone and time strings go into both.
    headers.put("X-Up-Calling-Line-ID" , AppState.person.getPhone());
    headers.put("X-Timestamp", time);
    headers.put("X-Channel-Code","014A00H");
    headers.put("X-Signature",X_Signature);

    String s = ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/zh/usermember.aspx?client_id=YOUR_CLIENT_ID&type=tj");
    RequestManager.getInstance(this).get(s,

            new Response.Listener() {
              @Override
              public void onResponse(Object response) {
                String s = (String) response;
                LogUtil.e("onResponse vip","" +s);
                // Results go through mhandle instead of touching views here, and message 0 is the
                // only case it handles.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = s;
                mhandle.sendMessage(msg);
              }
            }, new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("VolleyError",""+volleyError);
                // Any Volley failure is reported as a network timeout, and the VIP state stays as
                // it was.
                Toast.makeText(ActivityOpenVip.this, "网络超时", Toast.LENGTH_SHORT).show();
              }
            }, headers);

  }
}
