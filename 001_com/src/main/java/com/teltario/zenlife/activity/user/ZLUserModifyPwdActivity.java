/*
 * Changes the signed-in user's password after checking the old, new and confirmation fields. The
 * sure button runs submitPwdChange. It asks validateInputs for the first bad field, then posts MD5
 * hashes of the old and new passwords through ApiUtils, with this activity as the request tag. A
 * successful reply shows a toast, sets the current user's password flag in AppState when it was
 * false, and closes the screen. Failures leave the screen open. The cancel button finishes the
 * activity, and onDestroy cancels its tagged requests.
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

public class ZLUserModifyPwdActivity extends Activity {
    /**
     * Views bound by initViews after setContentView in onCreate; they are null before that.
     */
    EditText orgPwdInput;
    EditText newPwdInput;
    EditText confirmPwdInput;
    Button cancelButton;
    Button sureButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_user_modify_pwd);
        initViews();
    }

    private void initViews(){
        orgPwdInput = (EditText) findViewById(R.id.userModifyPwdOrgTxt);
        newPwdInput = (EditText) findViewById(R.id.userModifyPwdNewTxt);
        confirmPwdInput = (EditText) findViewById(R.id.userModifyPwdNew2Txt);
        cancelButton = (Button) findViewById(R.id.userModifyPwdCancelBtn);
        sureButton = (Button) findViewById(R.id.userModifyPwdSureBtn);

        // Only the old-password field gets this focus listener. The new and confirmation fields
        // leave the window's soft input mode unchanged.
        orgPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                onPwdFocusChanged(v, hasFocus);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPwdChange();
            }
        });

    }

    /**
     * Only gaining focus changes anything: the window's soft input mode becomes always-visible, so
     * the keyboard is shown. Losing focus leaves that mode in place.
     */
    public void onPwdFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * finish() only schedules the activity's end, so the window is still there when hideKeyboard
     * runs just after it.
     */
    public void onCancel() {
        finish();
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ApiUtils.cancelRequests(this);
    }

    /**
     * Reads all three fields and focuses the field that validateInputs returns. The request is
     * built only when it returns null.
     */
    public void submitPwdChange(){
        final String orgPassword = orgPwdInput.getText().toString();
        final String password = newPwdInput.getText().toString();
        final String cPassword = confirmPwdInput.getText().toString();

        View focusView = validateInputs(orgPassword, password, cPassword);
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            ProgressDialogHelper.showProgress(this, getString(R.string.zl_modify_pwd),
                    getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(this);
                        }
                    });

            // Each password is hashed with HashUtils.md5Utf8 for the body ("oldpw", "newpw") and
            // again for the getChangePasswordUrl arguments. The same input gives the same hash, so
            // the URL and body carry matching values.
            Map<String, String> params = new HashMap<String, String>();
            params.put("oldpw", HashUtils.md5Utf8(orgPassword));
            params.put("newpw", HashUtils.md5Utf8(password));

            ApiUtils.postJsonMap(ZlUserUrls.getChangePasswordUrl(HashUtils.md5Utf8(orgPassword), HashUtils.md5Utf8(password)),
                    params,
                    new Response.Listener<JSONObject>() {
                        public void onResponse(JSONObject response) {
                            handleResponse(response);
                        }

                        public void handleResponse(JSONObject response) {
                            ProgressDialogHelper.dismissProgress();
                            ApiResponse<String> apiResponse = new ApiResponse<String>(response, new TypeToken<String>() {
                            });
                            // On failure, the server's message appears in an alert and the fields
                            // keep their text for another try.
                            if (!apiResponse.success) {
                                NetworkUtils2.showAlert(ZLUserModifyPwdActivity.this, apiResponse.getMessage());
                            } else {
                                NetworkUtils2.showToast(ZLUserModifyPwdActivity.this, getString(R.string.zl_modify_pwd_success));
                                // This path expects a current user to still be stored when the
                                // reply arrives. The flag is set on the stored object, and
                                // refreshCurrentUser is called only when the flag actually changes
                                // from false to true.
                                if(!AppState.getCurrentUser().isPasswordIsSet() ){
                                    AppState.getCurrentUser().setPasswordIsSet(true);
                                    AppState.refreshCurrentUser();
                                }

                                finish();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any Volley error shows the network-timeout toast and keeps the
                            // screen open.
                            ProgressDialogHelper.dismissProgress();
                            NetworkUtils2.showToast(ZLUserModifyPwdActivity.this, getString(R.string.error_network_timeout));
                        }
                    },
                    this);

        }
    }

    /**
     * Clears all three earlier errors first, so only the current problem is marked. The checks run
     * in order: old, new, confirmation, then equality. They stop at the first failure and return
     * that field, or null when all pass. For example, if all three pass isPasswordValid but the
     * new value and the confirmation differ, only the confirmation field gets the mismatch error.
     */
    private View validateInputs(String orgPassword, String password, String cPassword){
        View focusView = null;
        orgPwdInput.setError(null);
        newPwdInput.setError(null);
        confirmPwdInput.setError(null);

        if (TextUtils.isEmpty(orgPassword) || !CommonUtils.isPasswordValid(orgPassword)) {
            orgPwdInput.setError(getString(R.string.error_invalid_password));
            focusView = orgPwdInput;
        } else if (TextUtils.isEmpty(password) || !CommonUtils.isPasswordValid(password)) {
            newPwdInput.setError(getString(R.string.error_invalid_password));
            focusView = newPwdInput;
        }else if (TextUtils.isEmpty(cPassword) || !CommonUtils.isPasswordValid(cPassword)) {
            confirmPwdInput.setError(getString(R.string.error_invalid_password));
            focusView = confirmPwdInput;
        } else if (!password.equals(cPassword)) {
            confirmPwdInput.setError(getString(R.string.error_invalid_password_match));
            focusView = confirmPwdInput;
        }

        return focusView;
    }

    /**
     * Pairs with onPause to time this screen in Umeng analytics under
     * AppState.PAGE_USER_MODIFY_PWD.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_USER_MODIFY_PWD);
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_MODIFY_PWD);
        MobclickAgent.onPause(this);
    }
}
