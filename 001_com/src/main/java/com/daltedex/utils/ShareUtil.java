/*
 * Sends an invitation either as a prefilled SMS or, when the ENABLE_SHARESDK pref is on, through a
 * bottom dialog with SMS and WeChat Moments buttons. Each option reads the invitation text from
 * string resources and swaps in an OEM-specific variant when the OEM_NAME pref matches. It then
 * appends a short URL stored in prefs. The WeChat button builds a JSON payload and hands it to
 * shareMessage, whose callback records the month of a successful invite. Each choice records a
 * usage event only when ENABLE_DATA_SEND is set.
 */
package com.daltedex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltedex.plugin.PluginManager;
import com.daltedex.pref.PrefUtil;
import com.daltedex.share.WeChatShare;
import com.daltedex.usage.UsageUtil;
import com.daltedex.view.BottomAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ShareUtil {
    private static final String TAG = "util" + "/" + ShareUtil.class.getSimpleName();

    private static final String SHARE_DEFAULT_LINK = "http://www.share-link.example/mactivity/contacts/dec2/index.html";

    private static final String OEM_WEIXIN_PACKAGE_NAME = "com.daltedex.smartdialer_oem";
    private static final String OEM_WEIXIN_SERVICE_CLASS_NAME = "com.daltedex.smartdialer.share_aidl.OemAIDLService";

    /**
     * Passes the JSON string unchanged to WeChatShare and reacts to the result code in the
     * callback. Code 0 stores the current year and month as a six-digit yyyyMM string under
     * VOIP_LAST_INVITE_TIME. Codes 1 and 2 show a failure toast built with the plugin's context.
     * Any other code does nothing.
     */
    public static void shareMessage(String sParam) {
        WeChatShare.share(sParam, new WeChatShare.ShareStateCallBack() {
            @Override
            public void onCallBack(int nResult) {
                switch (nResult) {
                    case 0:
                        // 成功
                        PrefUtil.setKey("VOIP_LAST_INVITE_TIME", new SimpleDateFormat("yyyyMM").format(new Date()));
                        break;
                    case 1:
                    case 2:
                        Toast.makeText(PluginManager.getIns().getmContext(), ResUtil.getString(PluginManager.getIns().getmContext(), "daltedex_voip_share_failed"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    public static void showShareDialog(final Context context) {
        // With the SDK switch off, no dialog is shown and the SMS composer opens right away.
        // Unlike the dialog's SMS button, this path does not update VOIP_LAST_INVITE_TIME.
        if (!PrefUtil.getKeyBoolean("ENABLE_SHARESDK")) {

            String message = ResUtil.getString(context, "daltedex_individual_invitation_text");
            // equals is called on the literal, so a null OEM_NAME simply compares false and the
            // default text is kept.
            if ("zhuoyi".equals(PrefUtil.getKeyString("OEM_NAME"))) {
                message = ResUtil.getString(context, "daltedex_individual_invitation_text_zhuoyi");
            }

            String url = PrefUtil.getKeyString("SHARE_SMS_SHORT_URL");
            // The recipient is empty, so the user picks the contact. The body is the text with the
            // short URL appended directly, with no separator added.
            IntentUtil.sendMessage(context, "", message + url);
            if (PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("title", "action_choose_invitation_sms");
                UsageUtil.record("phone_service_usage", "path_touchlife_usage", map);
            }

        } else {

            // The dialog is shown first, and the custom view and cancel button are then attached
            // to the already visible dialog.
            final BottomAlertDialog dialog = new BottomAlertDialog(context);
            dialog.show();

            LayoutInflater inflater = LayoutInflater.from(context);
            View mView = inflater.inflate(ResUtil.getLayoutId(context,"daltedex_dialog_invitation"), null, true);

            dialog.setCustomView(mView);
            dialog.setButton(context.getResources().getString(ResUtil.getStringId(context,"daltedex_individual_cancel")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "action_choose_invitation_cancel");
                        UsageUtil.record("phone_service_usage", "path_touchlife_usage", map);
                    }
                }
            });


            View vMessage = mView.findViewById(ResUtil.getTypeId(context,"msg"));
            String str = ((TextView) vMessage).getText().toString();

            SpannableString spannableString = new SpannableString(str);
            // Colors characters 4 to 7 and 13 to 22 of the inflated msg text, since the end index
            // is exclusive. The text must be at least 23 characters long or setSpan throws
            // IndexOutOfBoundsException. Both spans use the same color resource.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ResUtil.getColorId(context,"daltedex_individual_share_textcolor2"))), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ResUtil.getColorId(context,"daltedex_individual_share_textcolor2"))), 13, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) vMessage).setText(spannableString);

            mView.findViewById(ResUtil.getTypeId(context,"invite_sms")).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String message = ResUtil.getString(context, "daltedex_individual_invitation_text");
                    if ("zhuoyi".equals(PrefUtil.getKeyString("OEM_NAME"))) {
                        message = ResUtil.getString(context, "daltedex_individual_invitation_text_zhuoyi");
                    }

                    String url = PrefUtil.getKeyString("SHARE_SMS_SHORT_URL");

                    IntentUtil.sendMessage(context, "", message + url);
                    // This button marks the invite month as soon as the SMS intent is sent, while
                    // the WeChat path waits for a success code from the share callback.
                    PrefUtil.setKey("VOIP_LAST_INVITE_TIME", new SimpleDateFormat("yyyyMM").format(new Date()));
                    if (PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "action_choose_invitation_sms");
                        UsageUtil.record("phone_service_usage", "path_touchlife_usage", map);
                    }

                }
            });
            View inviteWechat = mView.findViewById(ResUtil.getTypeId(context,"invite_wechat"));
            // This branch runs only when ENABLE_SHARESDK is true, so the button is enabled
            // whenever the dialog is built.
            inviteWechat.setEnabled(PrefUtil.getKeyBoolean("ENABLE_SHARESDK"));
            inviteWechat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String title = ResUtil.getString(context, "daltedex_individual_invitation_text");
                    if ("zhuoyi".equals(PrefUtil.getKeyString("OEM_NAME"))) {
                        title = ResUtil.getString(context, "daltedex_individual_invitation_text_zhuoyi");
                    }
                    String strURL = PrefUtil.getKeyString("SHARE_WEIXIN_SHORT_URL");

                    // share by weixin share sdk
                    JSONObject payload = new JSONObject();
                    try {
                        // The puts share one catch, so if one throws, the later keys are missing
                        // from the string passed to shareMessage.
                        payload.put("type", "wechat_moment");
                        payload.put("url", strURL);
                        payload.put("title", title);
                        payload.put("wechat_share_image_kind", 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String sParam = payload.toString();
                    // The usage event is recorded right after the share request is handed off,
                    // whether or not the share later succeeds.
                    shareMessage(sParam);
                    if (PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "action_choose_invitation_wechat");
                        UsageUtil.record("phone_service_usage", "path_touchlife_usage", map);
                    }

                }
            });

        }
    }
}
