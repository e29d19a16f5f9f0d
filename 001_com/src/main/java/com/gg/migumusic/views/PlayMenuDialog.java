/*
 * Builds a bottom-anchored menu dialog for the track being played. It shows the singer and album,
 * offers a music-volume slider, and has two actions: set the track as the phone ringtone, or set
 * it as a color ring. The volume slider writes to the music stream, and a broadcast receiver keeps
 * it in step with volume changes made elsewhere; the receiver is registered in onCreate and
 * unregistered on dismiss. The album lookup and the four color-ring requests run as HTTP GETs.
 * Their listeners post the raw response to messageHandler, which chains the steps: login, then
 * either a subscribe prompt or a tone query, then the set request.
 */
package com.gg.migumusic.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.bean.Albuminfo;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.bean.SearchSingleAlbumInfo;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.MD5Util;
import com.gg.migumusic.util.ScreenUtils;
import com.gg.migumusic.volley.RequestManager;
import com.google.gson.Gson;
import com.teltario.ServerSetting;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Also serves as the click listener for its own menu rows. The four-argument constructor must be
 * used, because it is the only one that sets activity, music, picId and audioManager, and onCreate
 * reads activity, music and audioManager.
 */
public class PlayMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Used to inflate the layout and measure the screen; holds the same object as activity.
     */
    Context context;
    /**
     * Stored by setPlayMenuListener, but nothing here calls either of its methods.
     */
    PlayMenuListener playMenuListener;

    /**
     * Taken from the context in the four-argument constructor; used both to read and to set
     * STREAM_MUSIC volume.
     */
    AudioManager audioManager;
    /**
     * Created in registerVolumeReceiver and unregistered in the dismiss listener, so it has to be
     * non-null by the time the dialog is dismissed.
     */
    VolumeChangeReceiver volumeReceiver;


    RelativeLayout singerLayout;
    RelativeLayout albumLayout;
    RelativeLayout ringItemLayout;
    SeekBar volumeSeekBar;
    RelativeLayout colorRingSettingLayout;
    TextView singerText;
    TextView albumText;

    /**
     * Whole parsed reply of the album lookup; only its data part is kept in albumInfo.
     */
    private SearchSingleAlbumInfo albumSearchResult;
    /**
     * Starts as an empty object so it is never null, and is replaced when the album lookup returns
     * data.
     */
    Albuminfo albumInfo = new Albuminfo();
    /**
     * The two album message codes only need to differ from each other and from the color-ring
     * codes, because all of them share one switch.
     */
    private static final int RANKING_INFO_ALBUMINFO = 17476;
    private static final int RANKING_INFO_ALBUMINFO2 = 21845;

    MainActivity activity;
    private Music music;
    /**
     * Color-ring step codes used as Message.what; each one names the handler case that parses that
     * step's reply.
     */
    private static final int GET_TOKEN = 1;
    private static final int OPEN_COLOR_RING = 2;
    private static final int CHECK_COLOR_RING = 3;
    private static final int SET_COLOR_RING = 5;

    /**
     * Stored from the constructor and not read anywhere else in this class.
     */
    String picId;
    // Secret appended to the request signature
    String signSalt = "YOUR_SIGN_SECRET";
    /**
     * Every network step funnels through here as a Message so the toasts, dialogs and view updates
     * happen on the thread this Handler was created on. The color-ring replies are parsed as text,
     * not as XML: any reply containing "error" is treated as a failure, and otherwise the text
     * between the opening and closing tag is cut out.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GET_TOKEN:
                    // Login reply; on success the flow moves on to the tone query, and otherwise
                    // the user is offered a subscription.
                    String resoult2 = msg.obj.toString();
                    if (resoult2.contains("error")) {
                        Toast.makeText(activity, "手机号校验错误!", Toast.LENGTH_SHORT).show();
                    } else {
                        // The offset 12 is the length of "messagecode>", so the cut starts just
                        // after the opening tag and stops before "</messagecode".
                        String messagecode = resoult2.substring(resoult2.indexOf("messagecode>") + 12, resoult2.indexOf("</messagecode"));
                        LogUtil.e("messagecode", messagecode);
                        // A messagecode of 000000 is taken as success. The person is flagged as
                        // having the color ring open before the tone query runs.
                        if (messagecode.equals("000000")) {
                            AppState.getInstance().person.setOpenColorRing(true);
                            // The Music travels in the Message's Bundle as a Serializable, because
                            // the listener that sent it has no other link to this case.
                            Music music = (Music) msg.getData().get("music");
                            queryColorRingInfo(music);
                        } else {
                            // Any other messagecode means the user is not subscribed, so a confirm
                            // dialog for subscribing is shown instead.
                            showOpenColorRingDialog(activity);
                        }
                    }
                    break;
                case OPEN_COLOR_RING:
                    String resoult = msg.obj.toString();
                    if (resoult.contains("error")) {
                        // The offset 15 is the length of "validerrorinfo>"; the text between the
                        // tags is shown to the user as the failure reason.
                        String messagec = resoult.substring(resoult.indexOf("validerrorinfo>") + 15, resoult.indexOf("</validerrorinfo"));
                        // The server text can hold HTML entities, so it is unescaped before it is
                        // shown in the toast.
                        messagec = StringEscapeUtils.unescapeHtml(messagec);
                        Toast.makeText(activity, messagec, Toast.LENGTH_SHORT).show();
                    } else {
                        String message = resoult.substring(resoult.indexOf("messagecode>") + 12, resoult.indexOf("</messagecode"));
                        LogUtil.e("messagecode", message);
                        if (message.equals("000000")) {
                            AppState.getInstance().person.setOpenColorRing(true);
                            Toast.makeText(activity, "彩铃功能已经开通,您现在可以设置彩铃了", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "彩铃功能开通失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case CHECK_COLOR_RING:
                    String resoult3 = msg.obj.toString();
                    // Unlike the other error branches, this one shows a fixed message and ignores
                    // the server's error text.
                    if (resoult3.contains("error")) {
                        Toast.makeText(activity, "此歌曲不能设置为彩铃 !", Toast.LENGTH_SHORT).show();
                    } else {

                        // The offsets 9 and 7 are the lengths of "validate>" and "prompt>". The
                        // validity string must be at least 8 characters long for
                        // showSetColorRingDialog to format it.
                        String validate = resoult3.substring(resoult3.indexOf("validate>") + 9, resoult3.indexOf("</validate"));
                        String prompt = resoult3.substring(resoult3.indexOf("prompt>") + 7, resoult3.indexOf("</prompt"));
                        prompt = StringEscapeUtils.unescapeHtml(prompt);
                        // The track is carried forward into the confirm dialog so that
                        // setColorRing targets the same content id that was queried.
                        Music music = (Music) msg.getData().get("music");
                        showSetColorRingDialog(validate, prompt, music);
                    }
                    break;
                case SET_COLOR_RING:
                    String resoult5 = msg.obj.toString();
                    if (resoult5.contains("error")) {
                        String messagecode = resoult5.substring(resoult5.indexOf("validerrorinfo>") + 15, resoult5.indexOf("</validerrorinfo"));
                        messagecode = StringEscapeUtils.unescapeHtml(messagecode);
                        Toast.makeText(activity, messagecode, Toast.LENGTH_SHORT).show();
                    } else {
                        String messagecode = resoult5.substring(resoult5.indexOf("messagecode>") + 12, resoult5.indexOf("</messagecode"));
                        if (messagecode.equals("000000")) {
                            Toast.makeText(activity, "彩铃设置成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "彩铃设置失败!", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                // Sent only after albumInfo has been replaced by a lookup that returned data.
                case RANKING_INFO_ALBUMINFO:
                    albumText.setText("专辑： " + albumInfo.getAlbumName());
                    break;
                // Sent when the lookup reply has no album data. A network error sends neither
                // album code, so the album text keeps its layout default.
                case RANKING_INFO_ALBUMINFO2:
                    albumText.setText("专辑： 未知");
                    break;
            }
        }
    };

    public PlayMenuDialog(Context context) {
        super(context);
    }

    /**
     * The cast means the context must be a MainActivity, or construction throws
     * ClassCastException.
     */
    public PlayMenuDialog(Context context, int theme, Music music, String picID) {
        super(context, theme);
        this.activity = (MainActivity) context;
        this.context = context;
        this.music = music;
        this.picId = picID;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Like the one-argument constructor, this leaves activity, music and audioManager unset.
     */
    protected PlayMenuDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent. The minimum width set below is what makes the
        // sheet span the screen.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_play_menu, null);
        final Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity BOTTOM anchors the menu to the bottom edge; onWindowAttributesChanged applies
        // the changed attributes to the window.
        lp.gravity = Gravity.BOTTOM;
        int cFullFillWidth = ScreenUtils.getScreenWidth(context);
        view.setMinimumWidth(cFullFillWidth);
        this.setCanceledOnTouchOutside(true);
        this.onWindowAttributesChanged(lp);
        this.setContentView(view);
        volumeSeekBar = (SeekBar) view.findViewById(R.id.seekbar);
        colorRingSettingLayout = (RelativeLayout) view.findViewById(R.id.rl_setting_color_ring);
        ringItemLayout = (RelativeLayout) view.findViewById(R.id.rl_item_ring);
        albumLayout = (RelativeLayout) view.findViewById(R.id.play_album);
        singerLayout = (RelativeLayout) view.findViewById(R.id.play_singer);
        singerText = (TextView) view.findViewById(R.id.play_singer_text);
        albumText = (TextView) view.findViewById(R.id.play_albumr_text);
        albumLayout.setOnClickListener(this);
        singerLayout.setOnClickListener(this);
        // A null or empty singer name both fall back to the unknown label.
        if (music.getSongerName() != null && !music.getSongerName().equals("")) {
            singerText.setText("歌手： " + music.getSongerName());
        } else {
            singerText.setText("歌手： " + "未知");

        }
        colorRingSettingLayout.setOnClickListener(this);
        ringItemLayout.setOnClickListener(this);

        // Local tracks have no server content id to set as a color ring, so that row is hidden for
        // them.
        if (music.getType() == MusicType.LOCAL) {
            colorRingSettingLayout.setVisibility(View.GONE);
        }

        LogUtil.e("关键字网址", music.getMusicId());

        // The album text is filled in asynchronously once the lookup returns.
        loadAlbumInfo(music.getMusicId());
        // The slider's range is the music stream's own scale, so a progress value can be passed
        // straight to setStreamVolume with no conversion.
        volumeSeekBar.setMax(audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC));

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == volumeSeekBar) {
                    // Volume is written only when the drag ends, not on each progress change.
                    // Flags 0 means the system volume panel is not shown.
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            volumeSeekBar.getProgress(), 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });

        // Must come after volumeSeekBar is assigned, because the receiver writes to it.
        registerVolumeReceiver();
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Pairs with the registration in onCreate; unregistering a receiver that was never
                // registered throws IllegalArgumentException.
                activity.unregisterReceiver(volumeReceiver);
            }
        });
    }

    public void setPlayMenuListener(PlayMenuListener playMenuInterface) {
        this.playMenuListener = playMenuInterface;
    }

    public interface PlayMenuListener {
        public void onPrimaryAction();

        public void onSecondaryAction();
    }

    /**
     * Calling show only when the dialog is not already showing avoids a second show on an open
     * dialog.
     */
    public void showIfHidden() {
        if (!this.isShowing()) {
            this.show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rl_setting_color_ring:
                // The menu closes first; the login result and any later dialogs are built on
                // activity, not on this dialog.
                this.dismiss();
                requestUserLogin(music);
                break;
            case R.id.rl_item_ring:
                // The ring flag is set before either branch, so the Music handed to dowdload
                // carries it.
                music.setFlag("ring");
                // An empty or missing download URL means the track cannot be fetched, so it cannot
                // become a ringtone.
                if (music.getDurl2() != null && !music.getDurl2().equals("")) {
                    // Looks the track up in the downloaded_music table; if it is not there, it is
                    // downloaded first.
                    Music music1 = activity.getDataBaseMusic(music.getMusicId(), "downloaded_music");
                    if (music1 == null) {
                        activity.dowdload(music, 1);
                        Toast.makeText(activity, "下载完成后会设置成为铃声", Toast.LENGTH_LONG).show();
                    } else {
                        // The stored uri is treated as a file path; the MediaStore row is built
                        // from that file's absolute path and name.
                        File sdfile = new File(music1.getUri());
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
                        values.put(MediaStore.MediaColumns.TITLE, sdfile.getName());
                        // The row is marked as a ringtone only, and not as a notification, alarm
                        // or music track.
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                        values.put(MediaStore.Audio.Media.IS_ALARM, false);
                        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                        // Resolves the MediaStore audio table for the volume that holds this path;
                        // the delete and insert both run against that table.
                        Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
                        activity.getContentResolver().delete(uri, null, null);
                        // The insert returns the new row's content URI, and that URI is what
                        // becomes the default ringtone.
                        Uri newUri = activity.getApplicationContext().getContentResolver().insert(uri, values);
                        // Writing the system default ringtone needs the app to hold permission to
                        // write system settings.
                        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, newUri);
                        Toast.makeText(activity, "设置来电铃声成功！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "该歌曲暂时不能设置为铃声", Toast.LENGTH_LONG).show();
                }
                // The dismiss runs on every path of this row, including download and failure.
                this.dismiss();
                break;
            // The album and singer rows have click listeners, but these cases do nothing.
            case R.id.play_album:
                break;
            case R.id.play_singer:
                break;
        }

    }


    /**
     * Registered on the activity, not on the dialog, so the dismiss listener unregisters it from
     * the activity as well.
     */
    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter();
        // This action is a raw string, not a public constant, and the receiver checks the same
        // string.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        activity.registerReceiver(volumeReceiver, filter);
    }


    /**
     * Rereads the music stream volume on each matching broadcast, so volume-key presses move the
     * slider while the menu is open.
     */
    private class VolumeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int currVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                volumeSeekBar.setProgress(currVolume);
            }
        }
    }

    /**
     * The parameter is the track's music id; the album endpoint is queried by that id.
     */
    private void loadAlbumInfo(String listId) {
        LogUtil.e("播放页面的搜索专辑", ServerUri.geturl("/music/album/selectAlbumByMusic?", "YOUR_APP_KEY", "YOUR_APP_SECRET", "&musicId=", listId));
        RequestManager.getInstance(activity).get(ServerUri.geturl("/music/album/selectAlbumByMusic?", "YOUR_APP_KEY", "YOUR_APP_SECRET", "&musicId=", listId),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("RANKING_INFO_albuminfo", "" + s);
                        Gson gson = new Gson();
                        // A reply that does not parse as this type makes Gson throw inside the
                        // listener.
                        albumSearchResult = gson.fromJson(s, SearchSingleAlbumInfo.class);
                        // Null data and data equal to an empty string are both treated as no
                        // album.
                        if (albumSearchResult.getData() == null || albumSearchResult.getData().equals("")) {
                            messageHandler.sendEmptyMessage(RANKING_INFO_ALBUMINFO2);
                        } else {
                            albumInfo = albumSearchResult.getData();
                            // The singer id is handed to the activity before the album text is
                            // updated.
                            activity.setSongerId(albumInfo.getSongerId());
                            messageHandler.sendEmptyMessage(RANKING_INFO_ALBUMINFO);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are only logged, and the user gets no toast.
                LogUtil.e("VolleyError", "" + volleyError);
            }
        });
    }

    /**
     * Step one of the color-ring flow. The four color-ring requests share one header scheme: the
     * caller's phone, a timestamp, a channel code and an MD5 signature.
     */
    public void requestUserLogin(final Music music) {
        String miguUrl = "http://203.0.113.1:81/mmServer/plug-in/tone/userlogin.aspx";
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The timestamp has 14 digits in the device's default time zone, and the same value goes
        // into the signature and the header.
        String timesTamp = dateFormat.format(date);
        //--------------------------------------获取签名字符串并且采用MD5加密start-----------------------------------------------------------
        StringBuffer signBuff = new StringBuffer(miguUrl);
        signBuff.append(AppState.getInstance().person.getPhone())
                .append(timesTamp)
                .append(signSalt);
        // Signed string = miguUrl + phone + timestamp + signSalt, in that order. Changing any one
        // part, or the order, gives a different signature.
        String X_Signature = MD5Util.lowerMD5(signBuff.toString());

        Map<String, String> headers = new HashMap<>();
        // The phone number comes from the shared AppState person and is sent as the calling-line
        // header.
        headers.put("X-Up-Calling-Line-ID", AppState.getInstance().person.getPhone());
        headers.put("X-Timestamp", timesTamp);
        headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
        headers.put("X-Signature", X_Signature);

        // The request goes to the address that ServerSetting.url returns; the signature was built
        // over the miguUrl string above.
        RequestManager.getInstance(activity).get(ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/userlogin.aspx?client_id=YOUR_CLIENT_ID"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("onResponse color ring", "" + s);
                        Message msg = new Message();
                        msg.what = GET_TOKEN;
                        msg.obj = s;
                        Bundle bundle = new Bundle();
                        // The Bundle carries the track forward so GET_TOKEN can pass it to
                        // queryColorRingInfo.
                        bundle.putSerializable("music", music);
                        msg.setData(bundle);
                        messageHandler.sendMessage(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("VolleyError", "" + volleyError);
                // Every Volley error, not only a timeout, shows this toast.
                Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
            }
        }, headers);
    }

    /**
     * Reached only from a GET_TOKEN success. The track's music id is appended as contentid, both
     * in the signed string and in the request URL.
     */
    protected void queryColorRingInfo(final Music music) {
        // The contentid is part of the signed string, so the signature is tied to this one track.
        String miguUrl = "http://203.0.113.1:81/mmServer/plug-in/tone/toneinfo.aspx?contentid=" + music.getMusicId();
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timesTamp = dateFormat.format(date);
        //--------------------------------------获取签名字符串并且采用MD5加密start-----------------------------------------------------------
        StringBuffer signBuff = new StringBuffer(miguUrl);
        signBuff.append(AppState.getInstance().person.getPhone())
                .append(timesTamp)
                .append(signSalt);
        String X_Signature = MD5Util.lowerMD5(signBuff.toString());

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Up-Calling-Line-ID", AppState.getInstance().person.getPhone());
        headers.put("X-Timestamp", timesTamp);
        headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
        headers.put("X-Signature", X_Signature);

        // The music id is appended after the ServerSetting.url call returns, so it is not part of
        // the string passed to that method.
        RequestManager.getInstance(activity).get((ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/toneinfo.aspx?client_id=YOUR_CLIENT_ID&contentid=") + music.getMusicId()),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("onResponse checkSetColorRingInfo", "" + s);
                        Message msg = new Message();
                        msg.what = CHECK_COLOR_RING;
                        msg.obj = s;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("music", music);
                        msg.setData(bundle);
                        messageHandler.sendMessage(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("VolleyError", "" + volleyError);
                Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
            }
        }, headers);
    }

    /**
     * A confirm dialog for subscribing; it shows the monthly fee, and only the confirm button
     * sends the subscription request.
     */
    private void showOpenColorRingDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("彩铃功能");
        alertDialog.setMessage("您正在开通彩铃功能，确认开通吗?(资费:5元/月)");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The prompt is closed before the request is sent, and the result comes back as an
                // OPEN_COLOR_RING toast.
                subscribeColorRing();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dlg = alertDialog.create();
        dlg.show();
    }

    /**
     * Subscription request; it has no contentid, so the signed string is the base URL, phone,
     * timestamp and salt. The reply carries no Bundle because no track is needed after it.
     */
    public void subscribeColorRing() {
        String miguUrl = "http://203.0.113.1:81/mmServer/plug-in/tone/subscription.aspx";
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timesTamp = dateFormat.format(date);
        //--------------------------------------获取签名字符串并且采用MD5加密start-----------------------------------------------------------

        StringBuffer signBuff = new StringBuffer(miguUrl);
        signBuff.append(AppState.getInstance().person.getPhone())
                .append(timesTamp)
                .append(signSalt);
        String X_Signature = MD5Util.lowerMD5(signBuff.toString());

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Up-Calling-Line-ID", AppState.getInstance().person.getPhone());
        headers.put("X-Timestamp", timesTamp);
        headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
        headers.put("X-Signature", X_Signature);

        // On success the handler flags the person as having the color ring open and tells the user
        // they can now set one; it does not retry the tone query.
        RequestManager.getInstance(activity).get(ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/subscription.aspx?client_id=YOUR_CLIENT_ID"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("onResponse OPEN_COLOR_RING", "" + s);
                        Message msg = new Message();
                        msg.what = OPEN_COLOR_RING;
                        msg.obj = s;
                        messageHandler.sendMessage(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("VolleyError", "" + volleyError);
                Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
            }
        }, headers);
    }

    /**
     * Shows the tone's validity and the server prompt, and asks the user to confirm before
     * setColorRing runs.
     */
    private void showSetColorRingDialog(String validate, String prompt, final Music music) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("设为当前彩铃");
        // Takes the first eight characters as four, two and two, so "YYYYMMDD" becomes
        // "YYYY.MM.DD". A shorter string makes substring throw.
        String validity = validate.substring(0, 4) + "." + validate.substring(4, 6) + "." + validate.substring(6, 8);
        alertDialog.setMessage("有效期:" + validity + "\n" + prompt);
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The track is the same object that was carried through GET_TOKEN and
                // CHECK_COLOR_RING.
                setColorRing(music);
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dlg = alertDialog.create();
        dlg.show();
    }

    /**
     * Final step of the color-ring flow, run only from the confirm button. It is signed and sent
     * the same way as the tone query, with the track's music id as contentid.
     */
    protected void setColorRing(final Music music) {
        String miguUrl = "http://203.0.113.1:81/mmServer/plug-in/tone/toneset.aspx?contentid=" + music.getMusicId();
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timesTamp = dateFormat.format(date);
        //--------------------------------------获取签名字符串并且采用MD5加密start-----------------------------------------------------------
        StringBuffer signBuff = new StringBuffer(miguUrl);
        signBuff.append(AppState.getInstance().person.getPhone())
                .append(timesTamp)
                .append(signSalt);
        String X_Signature = MD5Util.lowerMD5(signBuff.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Up-Calling-Line-ID", AppState.getInstance().person.getPhone());
        headers.put("X-Timestamp", timesTamp);
        headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
        headers.put("X-Signature", X_Signature);
        RequestManager.getInstance(activity).get((ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/toneset.aspx?client_id=YOUR_CLIENT_ID&contentid=") + music.getMusicId()),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("onResponse checkSetColorRingInfo", "" + s);
                        Message msg = new Message();
                        msg.what = SET_COLOR_RING;
                        msg.obj = s;
                        // The SET_COLOR_RING case reads validerrorinfo on error and messagecode
                        // otherwise, and shows the result as a toast.
                        messageHandler.sendMessage(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("VolleyError", "" + volleyError);
                Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
            }
        }, headers);
    }
}
