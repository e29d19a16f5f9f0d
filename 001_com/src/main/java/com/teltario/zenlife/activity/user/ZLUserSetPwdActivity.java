/*
 * Lets a signed-in user set a new password by typing it twice. submitPassword checks both fields
 * through validatePasswords, then shows a progress dialog and posts the MD5 hash of the password.
 * The response callback closes the dialog and either shows the server's message or marks the
 * current user as having a password, refreshes that user and closes the screen. onDestroy passes
 * the activity to ApiUtils.cancelRequests, the same object given as the last argument of the post.
 * onResume and onPause report page start and end to the analytics agent in pairs.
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
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.HashUtils;
import will.utils.NetworkUtils2;

public class ZLUserSetPwdActivity extends Activity {


    // UI references.
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    Button cancelButton;
    Button submitButton;


    /**
     * Must run after setContentView in onCreate, because each findViewById looks up the layout set
     * there. Only the first password field gets a focus listener; the confirm field has none.
     */
    private void initViews() {
        newPasswordInput = findViewById(R.id.userModifyPwdTxt);
        confirmPasswordInput = findViewById(R.id.userModifyPwd2Txt);
        cancelButton = findViewById(R.id.userModifyPwdCancelBtn);
        submitButton = findViewById(R.id.userModifyPwdSureBtn);

        newPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onPasswordFocusChange(v, hasFocus);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_user_set_pwd);
        initViews();
    }

    /**
     * Only a gain of focus acts, forcing the soft keyboard to stay visible. Losing focus leaves
     * that window mode in place.
     */
    public void onPasswordFocusChange(View view, boolean focused) {
        if (focused) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void cancel() {
        finish();
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity passed here is the same object handed to ApiUtils.postJsonMap as its final
        // argument in submitPassword.
        ApiUtils.cancelRequests(ZLUserSetPwdActivity.this);
    }

    /**
     * Nothing is sent unless validatePasswords returns null. Otherwise the field it returns takes
     * focus, and that field already shows its error text.
     */
    public void submitPassword() {

        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();


        View focusView = validatePasswords(newPassword, confirmPassword);
        if (focusView != null) {
            // Some error happened
            focusView.requestFocus();
        } else {
            // The dialog is shown before the request starts and is closed again in both the
            // success and the error callbacks.
            ProgressDialogHelper.showProgress(this,
                    getString(R.string.zl_user_init_pwd),
                    getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(this);
                        }
                    });
            Map<String, String> map = new HashMap<String, String>();
            // The typed password is never sent as is. Both the "newpw" body field and the URL
            // builder receive its UTF-8 MD5 hash.
            map.put("newpw", HashUtils.md5Utf8(newPassword));
            ApiUtils.postJsonMap(ZlUserUrls.getPasswordUrl(HashUtils.md5Utf8(newPassword)),
                    map, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);
                }

                // The dialog is dismissed first so it closes whichever branch runs. On failure the
                // server's message is shown and the screen stays open for another try. On success
                // the cached user is flagged before refreshCurrentUser runs, then the activity
                // finishes.
                public void handleResponse(JSONObject response) {
                    ProgressDialogHelper.dismissProgress();
                    ApiResponse<String> apiResponse =
                            new ApiResponse<String>(response, new TypeToken<String>() {
                            });
                    if (!apiResponse.success) {
                        NetworkUtils2.showToast(ZLUserSetPwdActivity.this,
                                apiResponse.getMessage());
                    } else {
                        NetworkUtils2.showToast(ZLUserSetPwdActivity.this,
                                getString(R.string.zl_set_pwd_success));
                        AppState.getCurrentUser().setPasswordIsSet(true);
                        AppState.refreshCurrentUser();
                        ZLUserSetPwdActivity.this.finish();
                    }
                }
            }, new Response.ErrorListener() {
                // Every Volley error, whatever its cause, shows the same network-timeout text.
                @Override
                public void onErrorResponse(VolleyError error) {
                    ProgressDialogHelper.dismissProgress();
                    NetworkUtils2.showToast(ZLUserSetPwdActivity.this,
                            getString(R.string.error_network_timeout));
                }
            }, ZLUserSetPwdActivity.this);

        }

    }

    /**
     * Clears both old errors, then checks in a fixed order and stops at the first failure, so at
     * most one field shows an error. For example, an empty new password marks only the first
     * field, and the confirm field is not checked. Two valid but different passwords mark the
     * confirm field with the mismatch text. Returns null only when both are valid and equal.
     */
    private View validatePasswords(String newPassword, String confirmPassword) {
        EditText focusView = null;


        // Clear all previous error notices
        newPasswordInput.setError(null);
        confirmPasswordInput.setError(null);

        // Check for a valid password.
        if (TextUtils.isEmpty(newPassword) || !CommonUtils.isPasswordValid(newPassword)) {
            newPasswordInput.setError(getString(R.string.error_invalid_password));
            focusView = newPasswordInput;
        } else if (TextUtils.isEmpty(confirmPassword) || !CommonUtils.isPasswordValid(confirmPassword)) {
            confirmPasswordInput.setError(getString(R.string.error_invalid_password));
            focusView = confirmPasswordInput;
        } else if (!newPassword.equals(confirmPassword)) {
            confirmPasswordInput.setError(getString(R.string.error_invalid_password_match));
            focusView = confirmPasswordInput;
        }

        return focusView;
    }

    /**
     * The page start and end calls share the same page key as onPause, so every visit is counted
     * as a pair.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_USER_SET_PWD);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_SET_PWD);
        MobclickAgent.onPause(this);
    }
}
