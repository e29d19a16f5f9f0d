/*
 * Bottom-anchored dialog where the user picks one of three download qualities and then starts the
 * download through the hosting MainActivity. Tapping a row only moves the check icon and records
 * the choice in quality. The download button dismisses the dialog and downloads standard quality
 * at once. For the two higher qualities it first sends a signed membership request and posts the
 * reply to handler. The handler reads the member level and either downloads, using the quality
 * value at that moment, or opens the VIP screen. The Music travels to the handler inside the
 * Message bundle.
 */
package com.gg.migumusic.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.ActivityOpenVip;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.common.Constants;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.MD5Util;
import com.gg.migumusic.util.ScreenUtils;
import com.gg.migumusic.volley.RequestManager;
import com.teltario.ServerSetting;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DownloadQualityDialog extends Dialog implements View.OnClickListener {
    LinearLayout downloadView;
    RelativeLayout standardView;
    RelativeLayout highDefinitionView;
    RelativeLayout highestDefinitionView;
    TextView downloadButton;
    ImageView standardIcon;
    ImageView highDefinitionIcon;
    ImageView highestDefinitionIcon;
    DownloadCallback callback;
    Context context;
    Music music;
    int quality = 1;// 1标准，2高品质，3无损
    MainActivity activity;
    /**
     * Key appended last to the string that is MD5-hashed into the X-Signature header in
     * checkVipAndDownload.
     */
    String signKey = "SIGN_KEY_PLACEHOLDER";

    public DownloadQualityDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets activity, context and music, which onCreate and the download path
     * need. The context must be a MainActivity or the cast throws ClassCastException.
     */
    public DownloadQualityDialog(Context context, int themeResId, Music music) {
        super(context, themeResId);
        activity = (MainActivity) context;
        this.context = context;
        this.music = music;
    }

    protected DownloadQualityDialog(Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_tishi, null);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // A minimum width of the full screen width, together with bottom gravity, stretches the
        // content across the bottom of the screen.
        int cFullFillWidth = ScreenUtils.getScreenWidth(context);
        view.setMinimumWidth(cFullFillWidth);
        setCanceledOnTouchOutside(true);
        this.onWindowAttributesChanged(lp);
        this.setContentView(view);
        downloadView = (LinearLayout) view.findViewById(R.id.download_view);
        standardView = (RelativeLayout) view.findViewById(R.id.rl_standard);
        highDefinitionView = (RelativeLayout) view.findViewById(R.id.rl_high_definition);
        highestDefinitionView = (RelativeLayout) view.findViewById(R.id.rl_highest_definition);
        downloadButton = (TextView) view.findViewById(R.id.tv_download);
        standardIcon = (ImageView) view.findViewById(R.id.iv_standard);
        highDefinitionIcon = (ImageView) view.findViewById(R.id.iv_high_definition);
        highestDefinitionIcon = (ImageView) view.findViewById(R.id.iv_highest_definition);

        standardView.setOnClickListener(this);
        highDefinitionView.setOnClickListener(this);
        highestDefinitionView.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        //默认只选中标准品质
        highDefinitionIcon.setVisibility(View.GONE);
        highestDefinitionIcon.setVisibility(View.GONE);

    }


    public void setDownloadCallback(DownloadCallback downloadInterface) {
        this.callback = downloadInterface;
    }

    public void showDialog() {
        if (!this.isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View view) {
        // The rows act as radio buttons: each shows only its own check icon and stores 1, 2 or 3
        // in quality. The choice is read only when the download button is pressed.
        int viewId = view.getId();
        if (viewId == R.id.rl_standard) {
            standardIcon.setVisibility(View.VISIBLE);
            highDefinitionIcon.setVisibility(View.GONE);
            highestDefinitionIcon.setVisibility(View.GONE);
            quality = 1;
        } else if (viewId == R.id.rl_high_definition) {
            standardIcon.setVisibility(View.GONE);
            highDefinitionIcon.setVisibility(View.VISIBLE);
            highestDefinitionIcon.setVisibility(View.GONE);
            quality = 2;
        } else if (viewId == R.id.rl_highest_definition) {
            standardIcon.setVisibility(View.GONE);
            highDefinitionIcon.setVisibility(View.GONE);
            highestDefinitionIcon.setVisibility(View.VISIBLE);
            quality = 3;
        } else if (viewId == R.id.tv_download) {
            // The dialog is dismissed before the download or the membership check, so all later
            // feedback comes from toasts or the VIP screen.
            dismiss();
            //下载函数
            if (quality == 2 | quality == 3) {
                checkVipAndDownload(music);
            } else {
                activity.dowdload(music, quality);
                Toast.makeText(context, "歌曲已添加到下载列表", Toast.LENGTH_LONG).show();
            }
        }

    }

    //验证是否是会员,高品质和无损品质需要
    public void checkVipAndDownload(Music music) {
        String miguUrl = "http://203.0.113.20:81/mmServer/plug-in/" + "userinfo.aspx";
        Date date = new Date();
        DateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = f.format(date);
        // The signature input is this string followed by the user's phone, the timestamp and
        // signKey, in that order. The same timestamp goes into X-Timestamp, so both come from the
        // single format call above.
        StringBuffer signBuff = new StringBuffer(miguUrl);
        // The return value is discarded and person is read as a static field, so person must
        // already be non-null here.
        AppState.getInstance();
        signBuff.append(AppState.person.getPhone()).append(time).append(signKey);
        String X_Signature = MD5Util.lowerMD5(signBuff.toString());
        Map<String, String> headers = new HashMap<>();
        AppState.getInstance();
        headers.put("X-Up-Calling-Line-ID",
                AppState.person.getPhone());
        headers.put("X-Timestamp", time);
        headers.put("X-Channel-Code", "CHANNEL_CODE_PLACEHOLDER");
        headers.put("X-Signature", X_Signature);

        // The URL goes through ServerSetting.url and the request carries the four headers built
        // above. The success callback does no parsing itself; it forwards the raw body to handler
        // as message 0.
        RequestManager.getInstance(activity).get(ServerSetting.url("http://203.0.113.10/mgyy/cloudapi/zh/getUserList?client_id=CLIENT_ID_PLACEHOLDER"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("onResponse vip", "" + response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = response;
                        Bundle bundle = new Bundle();
                        // The song is stored as Serializable, so the handler reads it back from
                        // the bundle rather than from the dialog's field.
                        bundle.putSerializable("music", music);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only logs and shows a toast; nothing is downloaded,
                        // and the dialog is already closed.
                        LogUtil.e("VolleyError", "" + error);
                        Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
                    }
                }, headers);
    }

    /**
     * Created without a Looper argument, so this handler is bound to the looper of the thread that
     * constructs the dialog, and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String resoult = msg.obj.toString();
                    // Any body containing the text error counts as not a member and opens the VIP
                    // activity with the VIP request code, so the result returns to MainActivity.
                    if (resoult.contains("error")) {
                        Intent intentVip = new Intent(activity, ActivityOpenVip.class);
                        activity.startActivityForResult(intentVip, Constants.REQUEST_CODE.VIP_Activity);
                    } else {
                        // Takes the text between memlevel> and </memlevel, and both markers must
                        // be present. For example, with <memlevel>3</memlevel> the start index
                        // lands just past the 9-character memlevel>, giving "3".
                        String level = resoult.substring(resoult.indexOf("memlevel>") + 9,
                                resoult.indexOf("</memlevel"));
                        LogUtil.e("level", level);
                        // Only level 3 counts as a member, and it is cached on person with
                        // setVip(true). quality is read from the field now, not captured when the
                        // request was sent.
                        if (level.equals("3")) {
                            //是vip
                            AppState.getInstance();
                            AppState.person.setVip(true);
                            Music music = (Music) msg.getData().get("music");
                            activity.dowdload(music,quality);
                            Toast.makeText(context, "歌曲已添加到下载列表", Toast.LENGTH_LONG).show();
                        } else {
                            //不是vip
                            Intent intentVip = new Intent(activity, ActivityOpenVip.class);
                            activity.startActivityForResult(intentVip, Constants.REQUEST_CODE.VIP_Activity);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    //检查需要下载的音乐是否已经下载
    public void isAlreadyDownloaded(Music music) {
        // Checks only the standard-quality name, <download dir>/<song>-<singer>-标清.mp3. If that
        // file exists, the user gets a toast and the dialog closes; otherwise nothing happens.
        File file1 = new File(DownloadDir.getDownloadDir() + File.separator
                + music.getMusicName() + "-" + music.getSongerName()
                + "-标清" + ".mp3");
        if (file1.exists()) {
            Toast.makeText(activity, "已下载该歌曲", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    //检查需要下载的音乐资源是否可用
    public void checkResourceAvailable(Music music) {
        // A null or empty second download URL means there is nothing to download, so it shows a
        // toast and dismisses. A non-empty value leaves the dialog as it is.
        if (music.getDurl2() == null||music.getDurl2().equals("")) {
            Toast.makeText(activity, "暂时没有下载资源", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    /**
     * Contract for receiving a song and a quality code; an instance is stored by
     * setDownloadCallback.
     */
    public interface DownloadCallback {
        public void download(Music music, int quality);
    }


}
