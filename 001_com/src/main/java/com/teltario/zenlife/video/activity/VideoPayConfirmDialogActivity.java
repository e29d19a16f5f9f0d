/*
 * Confirmation dialog for buying a video package. It reads the chosen VideoPrice and the optional
 * current VideoUserPackage from the launching intent, shows the package name and price, and sends
 * a recharge request when the user confirms. Whether a user package was passed decides if the
 * request is sent as a new purchase or a renewal. The submitEnabled flag stops repeat taps while a
 * request is outstanding. Both the success and failure paths close the dialog, and a successful
 * purchase also posts an Event with code 447 on the default EventBus.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.data.VideoPrice;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

import will.utils.ToastUtils;

public class VideoPayConfirmDialogActivity extends Activity {
    /**
     * Sent as the "type" request parameter: TYPE_NEW when no current package was passed in,
     * TYPE_RENEW when one was.
     */
    private static final String TYPE_NEW = "1";
    private static final String TYPE_RENEW = "2";

    TextView titleTv;

    TextView packageTv;
    TextView countTv;

    TextView payByTv;

    Button commitButton;
    Button cancelButton;

    /**
     * Caller's current subscription, or null when the user has none; only its presence matters
     * here, since it selects the request type.
     */
    VideoUserPackage userPackage;

    /**
     * Gates the commit button: cleared as soon as a request starts and set back to true only in
     * the network-error callback.
     */
    boolean submitEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "price" extra must be present, because it is dereferenced below without a null
        // check; the package extra may be absent.
        final VideoPrice price = (VideoPrice) getIntent().getSerializableExtra("price");
        userPackage = (VideoUserPackage) getIntent().getSerializableExtra("videoUserPackage");
        setContentView(R.layout.activity_video_pay_confirm_dialog);

        titleTv = (TextView) this.findViewById(R.id.titleTv);
        packageTv = (TextView) this.findViewById(R.id.packageTv);

        countTv = (TextView) this.findViewById(R.id.countTv);

        payByTv = (TextView) this.findViewById(R.id.payByTv);

        packageTv.setText(price.getPackageName());
        // The stored actual price is divided by 100 before display, so the field holds hundredths
        // of the shown amount.
        countTv.setText(price.getActualPrice()/100 + "");

        commitButton = (Button) findViewById(R.id.commitBtn);
        cancelButton = (Button) findViewById(R.id.cancelBtn);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPayConfirmDialogActivity.this.finish();
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("VideoPayConfirmDialogAc","111");
                // A tap while a request is pending does nothing, so only one recharge request can
                // be in flight from this dialog.
                if (submitEnabled) {
                    submitPurchase(price.getId());
                }
            }


        });

    }


    private void submitPurchase(String packageId) {
        ProgressDialogHelper.showProgress(this, "", "", false, null);
        // The flag is cleared before the request is built, so even a fast second tap is ignored.
        // On success it is never restored because the dialog finishes anyway.
        submitEnabled = false;
        Map<String, String> params = new ArrayMap<>();
        // A null package id is sent as an empty string, so the key is always present in the body.
        params.put("packageId", packageId == null ? "" : packageId);
        params.put("uid", AppState.getUserId());
        params.put("deviceId", ApiUrls.deviceToken);
        // Example: opened from a screen with no subscription, userPackage is null and "1" is sent;
        // with a subscription, "2" is sent.
        params.put("type", userPackage == null ? VideoPayConfirmDialogActivity.TYPE_NEW : VideoPayConfirmDialogActivity.TYPE_RENEW);
        Log.d("VideoPayActivity", ApiUtils.toJsonString(params));
        // The listener casts the untyped response to JSONObject, so it depends on postJsonMap
        // delivering a JSONObject.
        ApiUtils.postJsonMap(VideoApiUrls.rechargeV1Url(), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {

                Log.d("VideoPayActivity", response.toString());
                ProgressDialogHelper.dismissProgress();
                // ApiResponse unpacks the server envelope. Only its success flag and message are
                // used here, so the String data type is never read.
                ApiResponse<String> apiResponse = new ApiResponse<>(response, new TypeToken<String>() {
                });
                // On a server-side failure the server's message is shown and the dialog closes
                // without posting any event.
                if (!apiResponse.getSuccess()) {
                    ToastUtils.showShort(VideoPayConfirmDialogActivity.this, (userPackage == null ? "" : "") + apiResponse.getMessage());
                    finish();
                } else {
                    ToastUtils.showShort(VideoPayConfirmDialogActivity.this, userPackage == null ? "" : "");
                    // The event is posted before finish(), so subscribers hear of the purchase
                    // while this dialog is still closing.
                    EventBus.getDefault().post(new Event<>(447));
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressDialogHelper.dismissProgress();
                // The button is re-enabled even though finish() follows, leaving the flag
                // consistent if the activity lingers.
                submitEnabled = true;
                ToastUtils.showShort(VideoPayConfirmDialogActivity.this, getString(R.string.error_network_timeout));
                finish();

            }
        }, this, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page start and resume are reported here and matched by the page end and pause calls in
        // onPause.
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_PAY_CONFIRM_DIALOG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_PAY_CONFIRM_DIALOG);
        MobclickAgent.onPause(this);
    }

}
