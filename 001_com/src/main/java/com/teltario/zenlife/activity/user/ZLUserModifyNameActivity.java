/*
 * Lets the signed-in user set a new name together with a password, and shows which third-party
 * login the account uses. onCreate binds the views through initViews. updateThirdLoginInfo then
 * reads AppState's current user to fill the name hint and the third-party banner, and closes the
 * screen at once if no user is stored. The submit button runs submitNameChange, which validates
 * both fields, shows a cancellable progress dialog and posts the name and hashed password through
 * ApiUtils. On success, a clone of the current user carrying the new name is saved back to
 * AppState.
 */
package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.HashUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

public class ZLUserModifyNameActivity extends Activity {

    /**
     * Views bound by initViews. They stay null until onCreate has called setContentView and then
     * initViews.
     */
    ZLSubTitleLayout titleLayout;
    EditText nameInput;
    EditText passwordInput;
    Button submitButton;
    View thirdInfoLayout;
    ImageView thirdLoginIcon;
    TextView thirdLoginTips;


    /**
     * Every findViewById here searches the layout set in onCreate, so this must run after
     * setContentView. The back action hides the soft keyboard before finishing.
     */
    private void initViews(){
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_user_name_modify_title), new View.OnClickListener(){
            public void onClick(View v) {
                CommonUtils.hideKeyboard(ZLUserModifyNameActivity.this);
                finish();
            }
        });

        thirdInfoLayout = findViewById(R.id.thirdInfoLayout);
        thirdLoginIcon = (ImageView) findViewById(R.id.thirdLoginIcon);
        thirdLoginTips = (TextView) findViewById(R.id.thirdLoginTips);
        nameInput = (EditText) findViewById(R.id.userModifyNameTxt);
        passwordInput = (EditText) findViewById(R.id.userModifyNamePwdTxt);
        submitButton = (Button) findViewById(R.id.userRegSureBtn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNameChange();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_modify_name);
        initViews();
        // Title bar styling uses titleLayout, so it has to follow initViews.
        ZLUtils.setTitlebarStyle2(this, titleLayout);

        updateThirdLoginInfo();
    }

    /**
     * With no current user there is nothing to rename, so the activity finishes and returns before
     * any getCurrentUser() dereference below. The current name is only a hint, so the field starts
     * empty and submitting without typing fails the blank-name check.
     */
    void updateThirdLoginInfo(){
        if(AppState.getCurrentUser() == null){
            finish();
            return;
        }

        nameInput.setHint(AppState.getCurrentUser().getName());

        // Any non-blank auth type other than "normal" (case ignored) counts as a third-party login
        // and shows the banner. "qq", "wechat" and "sinaweibo" each get their own icon and tip.
        // Any other value shows the layout with the icon and text it already has. A blank or
        // "normal" type hides the layout.
        if(!StringUtils2.isBlank(AppState.getCurrentUser().getAuthType())
                && !AppState.getCurrentUser().getAuthType().equalsIgnoreCase("normal")){

            thirdInfoLayout.setVisibility(View.VISIBLE);
            if(AppState.getCurrentUser().getAuthType().equalsIgnoreCase("qq")){
                thirdLoginIcon.setImageResource(R.drawable.zl_login_qq_small);
                thirdLoginTips.setText(getResources().getText(R.string.zl_user_third_login_qq_tips));
            }else if(AppState.getCurrentUser().getAuthType().equalsIgnoreCase("wechat")){
                thirdLoginIcon.setImageResource(R.drawable.zl_login_webchat_small);
                thirdLoginTips.setText(getResources().getText(R.string.zl_user_third_login_webchat_tips));
            }else if(AppState.getCurrentUser().getAuthType().equalsIgnoreCase("sinaweibo")){
                thirdLoginIcon.setImageResource(R.drawable.zl_login_sina_small);
                thirdLoginTips.setText(getResources().getText(R.string.zl_user_third_login_sinaweibo_tips));
            }

        }else{
            thirdInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the requests that submitNameChange posts with this activity as their tag, so
        // their listeners, which show alerts and call finish here, are not left pending once the
        // activity is destroyed.
        ApiUtils.cancelRequests(this);
    }

    /**
     * Checks stop at the first failure. A blank name flags the name field. Otherwise, a blank
     * password or one rejected by CommonUtils.isPasswordValid flags the password field. The
     * request is built only when both pass.
     */
    private void submitNameChange(){
        final String account = nameInput.getText().toString();
        final String password = passwordInput.getText().toString();
        if(StringUtils2.isBlank(account)){
            nameInput.requestFocus();
            nameInput.setError(getString(R.string.error_invalid_name));
        }else if(StringUtils2.isBlank(password) || !CommonUtils.isPasswordValid(password)){
            passwordInput.requestFocus();
            passwordInput.setError(getString(R.string.error_invalid_password));
        }else{
            ProgressDialogHelper.showProgress(this, getString(R.string.zl_user_name_modify_title),
                    getString(R.string.zl_loading), true, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(this);
                        }
                    });
            final User userTmp = AppState.getCurrentUser().getClone();
            userTmp.setName(account);

            // The typed password does not go into the request. The body's "password" entry and the
            // URL argument are each HashUtils.md5Utf8 of the same input, so both carry the same
            // hash.
            Map<String, String> params = new HashMap<String, String>();
            params.put("name", account);
            params.put("password", HashUtils.md5Utf8(password));

            // The URL comes from ZlUserUrls.getSignupUrl with the new name and the hashed
            // password, and the body map repeats both. The final argument passes this activity as
            // the tag that cancelRequests uses.
            ApiUtils.postJsonMap(ZlUserUrls.getSignupUrl(account, HashUtils.md5Utf8(password)),
                    params,
                    new Response.Listener<JSONObject>() {
                        public void onResponse(JSONObject response) {
                            handleResponse(response);
                        }

                        public void handleResponse(JSONObject response) {
                            // The progress dialog is dismissed before either branch runs.
                            // ApiResponse parses the reply with a String data type, but only its
                            // success flag and message are read.
                            ProgressDialogHelper.dismissProgress();
                            ApiResponse<String> apiResponse = new ApiResponse<String>(response, new TypeToken<String>() {
                            });
                            // On failure, the server's message is shown in an alert and the screen
                            // stays open, so the user can edit the fields and submit again.
                            if (!apiResponse.success) {
                                NetworkUtils2.showAlert(ZLUserModifyNameActivity.this, apiResponse.getMessage());
                            } else {
                                // The current user is read again at reply time and may be null by
                                // then, hence the check. The name comes from the field as it is
                                // now. The saved clone is marked as having a password and as not
                                // temporary, matching the password just submitted.
                                if(AppState.getCurrentUser()!=null){
                                    User tmpUser = AppState.getCurrentUser().getClone();
                                    tmpUser.setName(nameInput.getText().toString());
                                    tmpUser.setPasswordIsSet(true);
                                    tmpUser.setTemporary(false);
                                    AppState.saveUser(tmpUser);
                                }
                                // The success alert blocks, and the activity finishes only when
                                // its button is pressed.
                                NetworkUtils2.showBlockingAlert(ZLUserModifyNameActivity.this, getString(R.string.zl_user_name_modify_success),new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every Volley error, whatever its cause, is reported with the same
                            // network-timeout message, and the screen stays open.
                            ProgressDialogHelper.dismissProgress();
                            NetworkUtils2.showToast(ZLUserModifyNameActivity.this, getString(R.string.error_network_timeout));
                        }
                    },
                    this);
        }
    }
    /**
     * onPageStart here and onPageEnd in onPause bracket the visible span of this screen in Umeng
     * analytics, under the AppState.PAGE_USER_SET_MOBILE page name.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_USER_SET_MOBILE);
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_SET_MOBILE);
        MobclickAgent.onPause(this);
    }
}
