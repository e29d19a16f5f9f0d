/*
 * Binds a phone number to the account: the user enters a number and a verification code, and
 * submitting posts them to the verify-code endpoint behind a cancelable progress dialog. On
 * success, a logged-in user's profile is fetched again and saved through AppState, and an alert
 * confirms the binding and closes the screen on tap. A server failure shows its message and a
 * network error shows a timeout toast. Requests sent with the activity as their last argument are
 * cancelled when the dialog is dismissed or the activity is destroyed.
 */
package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLMobileVerifyLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ApiUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.CommonUtils;

/**
 * 设置手机号码
 */
public class ZLUserBindMobileActivity extends Activity {

    ZLSubTitleLayout titleLayout;
    ZLMobileVerifyLayout verifyLayout;
    Button submitButton;

    /**
     * Looks up the title bar, verify layout and submit button, so onCreate must call it after
     * setContentView.
     */
    private void initViews() {
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_user_bind_mobile), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before leaving the screen.
                CommonUtils.hideKeyboard(ZLUserBindMobileActivity.this);
                finish();
            }
        });

        verifyLayout = (ZLMobileVerifyLayout) findViewById(R.id.mobileRegLayout);
        // The verify layout is set to type 0 here; the password-reset screen sets type 1 on the
        // same widget class.
        verifyLayout.setType(0);

        submitButton = (Button) findViewById(R.id.userRegSureBtn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindMobile();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(this.getWindow());
        setContentView(R.layout.zl_activity_user_bind_mobile);
        initViews();
        // Must follow initViews, which assigns titleLayout.
        ZLUtils.setTitlebarStyle2(this, titleLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests sent with this activity as their last argument, the same call the
        // progress dialog's dismiss listener makes.
        ApiUtils.cancelRequests(this);
    }

    private void bindMobile() {
        // mobile is final because the nested profile callback logs it after its request returns.
        final String mobile = verifyLayout.getPhoneNumber();
        String verifiedCode = verifyLayout.getVerifiedCode();

        // Nothing is sent when validateInput rejects the number or the code.
        if (verifyLayout.validateInput(mobile, verifiedCode)) {

            // Cancelable dialog; when it is dismissed, pending requests sent with this activity
            // are cancelled.
            ProgressDialogHelper.showProgress(this, getString(R.string.zl_user_bind_mobile),
                    getString(R.string.zl_loading),
                    true,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(ZLUserBindMobileActivity.this);
                        }
                    });

            // The number and code go both into the body map and into the URL built by
            // getVerifyCodeUrl.
            Map<String, String> map = new HashMap<String, String>();
            map.put("mobile", mobile);
            map.put("code", verifiedCode);

            ApiUtils.postJsonMap(ZlUserUrls.getVerifyCodeUrl(mobile, verifiedCode), map, new Response.Listener() {
                @Override
                public void onResponse(Object o) {
                    handleResponse((JSONObject) o);
                }

                public void handleResponse(JSONObject response) {
                    ProgressDialogHelper.dismissProgress();
                    // Only success and the message of the parsed String result are read.
                    ApiResponse<String> result=new ApiResponse<>(response,new TypeToken<String>(){});
                    if (!result.success) {
                        NetworkUtils2.showToast(ZLUserBindMobileActivity.this, result.getMessage());
                    } else {
                        // Only a logged-in user gets the profile refresh; the success alert below
                        // is shown either way.
                        if(AppState.getCurrentUser() != null) {
                            // lastRefreshTime is stamped when the refresh request is sent, not
                            // when it returns.
                            AppState.lastRefreshTime = System.currentTimeMillis();

                            Map<String, String> map = new HashMap<String, String>();
                            // The "for" value is the name of the LoginStage.info enum constant.
                            map.put("for", ApiUrls.UserApi.LoginStage.info.name());
                            map.put("userId", AppState.getUserId());

                            ApiUtils.postJsonMap(ZlUserUrls.getUserUrl(AppState.getUserId()),
                                    map,
                                    new Response.Listener() {
                                        @Override
                                        public void onResponse(Object o) {
                                            handleResponse((JSONObject) o);
                                        }

                                        public void handleResponse(JSONObject jsonObject) {
                                            ApiResponse<User> result= new ApiResponse<>(jsonObject,new TypeToken<User>(){});
                                            // A successful reply replaces the stored user; the
                                            // verification is logged whatever the reply says, but
                                            // not when the request errors.
                                            if (result.getSuccess()) {
                                                User user = result.getData();
                                                AppState.saveUser(user);
                                            }
                                            UserLogUtils.logMobileVerify(mobile, ZLUserBindMobileActivity.this);
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        // Errors from the profile refresh are dropped with no
                                        // message, since the binding itself has already succeeded.
                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {

                                        }
                                    }, this);
                        }

                        // The alert's button finishes the activity; it does not wait for the
                        // profile refresh.
                        NetworkUtils2.showAlert(ZLUserBindMobileActivity.this,
                                getString(R.string.zl_user_bind_mobile_success),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors close the progress dialog and show a timeout message, leaving
                    // the inputs in place for another try.
                    ProgressDialogHelper.dismissProgress();
                    NetworkUtils2.showToast(ZLUserBindMobileActivity.this, getString(R.string.error_network_timeout));
                }
            }, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same key, so Umeng pairs each visible period of this screen.
        MobclickAgent.onPageStart(AppState.PAGE_USER_SET_MOBILE);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_SET_MOBILE);
        MobclickAgent.onPause(this);
    }
}
