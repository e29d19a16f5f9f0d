/*
 * Resets a forgotten password from a phone number, a verification code and a new password.
 * Submitting clears the old field error and validates the inputs, then posts the number, the code
 * and an MD5 hash of the password behind a cancelable progress dialog. A successful reply shows an
 * alert that closes the screen on tap; a failed reply shows the server message and a network error
 * shows a timeout toast. Pending requests tied to the activity are cancelled when the dialog is
 * dismissed or the activity is destroyed.
 */
package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLMobileVerifyLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.CommonUtils;
import will.utils.HashUtils;

/**
 * 找回密码
 */
public class ZLUserFindPwdActivity extends Activity {
    ZLSubTitleLayout titleLayout;
    ZLMobileVerifyLayout verifyLayout;
    Button submitButton;
    EditText passwordInput;

    private void initViews() {
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_forget_pwd), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(ZLUserFindPwdActivity.this);
                finish();
            }
        });

        verifyLayout = (ZLMobileVerifyLayout) findViewById(R.id.findPwdMobileVerifyLayout);
        // Type 1 on the verify layout, where the bind-mobile screen uses type 0.
        verifyLayout.setType(1);

        submitButton = (Button) findViewById(R.id.userFindPwdSureBtn);
        passwordInput = (EditText) findViewById(R.id.userFindPwdNewPwdTxt);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNewPassword();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(this.getWindow());
        setContentView(R.layout.zl_activity_user_find_pwd);
        initViews();
        ZLUtils.setTitlebarStyle2(this, titleLayout);
        // Touches outside the window do not finish the activity when it is shown as a floating
        // window.
        setFinishOnTouchOutside(false);
    }

    /**
     * Finishes the activity without hiding the keyboard, unlike the title bar's back action.
     */
    public void closeActivity() {
        finish();
    }

    public void submitNewPassword() {
        // Clears any error left on the password field by an earlier attempt before checking again.
        passwordInput.setError(null);

        String mobile = verifyLayout.getPhoneNumber();
        String code = verifyLayout.getVerifiedCode();
        String password = passwordInput.getText().toString();

        // The number and code are checked first, so the password error only appears once both are
        // accepted.
        if (verifyLayout.validateInput(mobile, code)) {
            // An empty password, or one CommonUtils.isPasswordValid rejects, gets focus and an
            // error message, and no request is sent.
            if (TextUtils.isEmpty(password) || !CommonUtils.isPasswordValid(password)) {
                passwordInput.requestFocus();
                passwordInput.setError(getString(R.string.error_invalid_password));
            } else {
                // Cancelable dialog; when it is dismissed, pending requests sent with this
                // activity are cancelled.
                ProgressDialogHelper.showProgress(this, getString(R.string.zl_find_pwd),
                        getString(R.string.zl_data_submiting),
                        true,
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ApiUtils.cancelRequests(ZLUserFindPwdActivity.this);
                            }
                        });

                Map<String, String> map = new HashMap<String, String>();
                map.put("mobile", mobile);
                map.put("code", code);
                // Only the MD5 hash of the password goes into the body and the reset URL; md5Utf8
                // runs twice on the same text, so both copies match.
                map.put("password", HashUtils.md5Utf8(password));

                ApiUtils.postJsonMap(ZlUserUrls.getResetPasswordUrl(mobile, code, HashUtils.md5Utf8(password)), map, new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        ProgressDialogHelper.dismissProgress();
                        // The String payload is not read; only success and message decide the
                        // outcome.
                        ApiResponse<String> result=new ApiResponse<>(response,new TypeToken<String>(){});
                        if (!result.success) {
                            NetworkUtils2.showToast(ZLUserFindPwdActivity.this, result.getMessage());
                        } else {

                            // The confirmation alert finishes the activity when its button is
                            // tapped.
                            NetworkUtils2.showAlert(ZLUserFindPwdActivity.this,
                                    getString(R.string.zl_find_pwd_email_info),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    }
                            );
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors close the dialog and show a timeout message, leaving the
                        // inputs in place for another try.
                        ProgressDialogHelper.dismissProgress();
                        NetworkUtils2.showToast(ZLUserFindPwdActivity.this, getString(R.string.error_network_timeout));
                    }
                }, this);
            }
        }
    }

    /**
     * When the password field gains focus, the window asks for the soft keyboard to stay visible;
     * losing focus changes nothing.
     */
    public void onPasswordFocusChanged(View v, boolean hasFocus) {
        if(hasFocus){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests sent with this activity so none stay pending after it is destroyed.
        ApiUtils.cancelRequests(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same key, so Umeng pairs each visible period of this screen.
        MobclickAgent.onPageStart(AppState.PAGE_FIND_PASSWORD);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_FIND_PASSWORD);
        MobclickAgent.onPause(this);
    }
}
