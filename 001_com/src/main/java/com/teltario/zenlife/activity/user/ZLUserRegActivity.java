/*
 * Registers an account from a verified phone number and a password. initViews binds a
 * ZLMobileVerifyLayout for the phone and code, a password field, and an agreement checkbox whose
 * label opens ZLUserRegProtocolActivity. submitRegistration lets the verify layout check the phone
 * and code, then validateInputs checks the password and the agreement. It then posts a signed
 * parameter map carrying device, location and version data. On success, the returned user, the
 * token and the user id are stored in AppState and in the account content provider, an Event with
 * code 11 is posted, and the screen closes.
 */
package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.account.ZlAccountProvider;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLMobileVerifyLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ParamSigner;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.HashUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.location.LocationManager2;

public class ZLUserRegActivity extends Activity {

    /**
     * Views bound by initViews after setContentView; they are null until onCreate has run.
     */
    ZLSubTitleLayout titleLayout;
    ZLMobileVerifyLayout mobileVerifyLayout;
    EditText passwordInput;
    Button submitButton;
    CheckBox agreementCheckBox;
    TextView agreementText;

    private void initViews(){
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_reg), new View.OnClickListener(){
            public void onClick(View v) {
                CommonUtils.hideKeyboard(ZLUserRegActivity.this);
                finish();
            }
        });

        mobileVerifyLayout = (ZLMobileVerifyLayout) findViewById(R.id.mobileRegLayout);
        mobileVerifyLayout.setType(0);
        passwordInput = (EditText) findViewById(R.id.userRegPasswordTxt);
        submitButton = (Button) findViewById(R.id.userRegSureBtn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegistration();
            }
        });

        agreementCheckBox = (CheckBox) findViewById(R.id.agreementChk);
        // Starts checked, so the agreement test in validateInputs fails only if the user unticks
        // it.
        agreementCheckBox.setChecked(true);
        agreementText = (TextView) findViewById(R.id.agreementTxt);
        // Tapping the agreement text opens the protocol page and leaves the checkbox as it is.
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZLUserRegActivity.this, ZLUserRegProtocolActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_reg);
        initViews();
        ZLUtils.setTitlebarStyle2(this, titleLayout);
    }

    public void onPwdFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiUtils.cancelRequests(this);
        // Cancels requests tagged with this activity, then posts an Event carrying code 14 on the
        // default EventBus, every time this activity is destroyed.
        EventBus.getDefault().post(new Event<>(14));
    }

    public void submitRegistration(){
        // Clears any earlier password error before validating again.
        passwordInput.setError(null);
        final String account = mobileVerifyLayout.getPhoneNumber();
        final String veryfiedCode = mobileVerifyLayout.getVerifiedCode();
        final String password = passwordInput.getText().toString();

        // The verify layout checks the phone number and code itself; when it returns false,
        // nothing more is validated or sent.
        if(!mobileVerifyLayout.validateInput(account, veryfiedCode)){
            return;
        }

        View focusView = validateInputs(account, password, "");
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            ProgressDialogHelper.showProgress(this, getString(R.string.zl_user_reg),
                    getString(R.string.zl_loading), true, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ApiUtils.cancelRequests(this);
                        }
                    });

            // Besides the register stage name under "for", the phone, the code and the MD5 of the
            // password, the map carries the app key, theme, current token, device token, device id
            // and stored user id.
            Map<String, String> params = new HashMap<String, String>();
            params.put("for", ApiUrls.UserApi.LoginStage.register.name());
            params.put("mobile", account);
            params.put("code", veryfiedCode);
            params.put("password", HashUtils.md5Utf8(password));

            params.put("apiKey", AppState.defaultKey);
            params.put("theme", "zenlife2");
            params.put("token", AppState.getToken());
            params.put("device", ApiUrls.deviceToken);
            params.put("imei", AppState.getDeviceId2());
            params.put("uid", AppState.getUserId());

            // Location is read from LocationManager2 at submit time. A blank city is sent as "",
            // and latitude and longitude go through String.valueOf, so 0.0 becomes "0.0".
            params.put("city", StringUtils2.isBlank(LocationManager2.getInstance().getMyLocation().city) ? "" : LocationManager2.getInstance().getMyLocation().city);
            params.put("lat", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
            params.put("lng", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
            params.put("apiversion", String.valueOf(ApiUrls.envType));
            params.put("model", Build.MODEL);
            params.put("c_version", AppState.getAppVersionName());

            // The signature is computed over the map as it is now and stored under "sign". Any
            // entry added or changed after this line would not be covered by it.
            params.put("sign", ParamSigner.signParameters(params));

            // The URL is built from the phone, the code and the hashed password, the signed map is
            // the body, and this activity is the tag used by cancelRequests.
            ApiUtils.postJsonMap(ZlUserUrls.getRegisterUrl(account, veryfiedCode, HashUtils.md5Utf8(password)),
                    params,
                    new Response.Listener<JSONObject>() {
                        public void onResponse(JSONObject response) {
                            handleResponse(response);
                        }

                        public void handleResponse(JSONObject response) {
                            ProgressDialogHelper.dismissProgress();
                            // The reply's data is parsed as a User, which becomes the newly
                            // registered user below.
                            ApiResponse<User> apiResponse = new ApiResponse<User>(response, new TypeToken<User>() {
                            });
                            if (!apiResponse.success) {
                                NetworkUtils2.showAlert(ZLUserRegActivity.this, apiResponse.getMessage());
                            } else {
                                // The user is saved first. The token is read from the top-level
                                // "token" field of the raw reply, not from the parsed data. A
                                // missing or null field, or a read error, leaves it as the empty
                                // string.
                                AppState.saveUser(apiResponse.getData());

                                String token = "";
                                try{
                                    if(!response.isNull("token")){
                                        token = response.getString("token");
                                    }
                                }catch(Exception e){
                                }
                                //update cp
                                ContentResolver resolver= getContentResolver();
                                // Updates row "1" of ZlAccountProvider with the new user id and
                                // token. A SecurityException is printed and ignored, so the steps
                                // below still run when the provider refuses the update.
                                ContentValues values = ZlAccountProvider.buildAccountValues("1", apiResponse.getData().getId(),token);
                                try {
                                    resolver.update(ZlAccountProvider.contentUri, values, "_id=?", new String[]{"1"});
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }

                                // AppState receives the same login flag, token and user id that
                                // were written to the provider row.
                                AppState.setLoginFlag("1");
                                AppState.setToken(token);
                                AppState.setUserId(apiResponse.getData().getId());

                                UserLogUtils.logMobileSubmit(apiResponse.getData().getMobile(), ZLUserRegActivity.this);
                                // The mobile number is logged before an Event carrying code 11 is
                                // posted. VideoSubscribeNotifier is then asked to notify, and only
                                // after that does the screen close.
                                EventBus.getDefault().post(new Event<>(11));

                                VideoSubscribeNotifier.maybeNotify(true);
                                finish();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ProgressDialogHelper.dismissProgress();
                            // Any Volley error shows the network-timeout toast and leaves the form
                            // filled for another try.
                            NetworkUtils2.showToast(ZLUserRegActivity.this, getString(R.string.error_network_timeout));
                        }
                    },
                    this);
        }
    }

    /**
     * The password is checked before the agreement, and the first failing view is returned, or
     * null when both pass. An unticked agreement shows a short toast and returns the checkbox as
     * the view to focus. The account and validateCode arguments are not read here.
     */
    private View validateInputs(String account, String password, String validateCode){
        View focusView = null;

        if (TextUtils.isEmpty(password) || !CommonUtils.isPasswordValid(password)) {
            passwordInput.setError(getString(R.string.error_invalid_password));
            focusView = passwordInput;
        } else if (!agreementCheckBox.isChecked()) {
            ToastUtils.showShort(this, getString(R.string.error_reg_agreement_reqired));
            focusView = agreementCheckBox;
        }

        return focusView;
    }

    /**
     * Pairs with onPause to time this screen in Umeng analytics under AppState.PAGE_USER_REG.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_USER_REG);
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_REG);
        MobclickAgent.onPause(this);
    }
}
