/*
 * Runs the sign-in screen, with a name/password form and buttons for QQ, WeChat and Sina Weibo
 * login. onCreate builds the views, binds a remote account service and loads banners, while
 * onStart reads the launch extras only once the user has accepted the prompt dialog. login() and
 * the OAuth chain oauthLogin → loginWithThirdPartyInfo → loginWithThirdUser both post to the
 * server and handle success the same way: store the user and token in AppState and the account
 * provider, notify the bound service, post an EventBus event, then open a follow-up screen and
 * finish. logInOutService and the third-party target fields are shared state, filled in by the
 * service callback and onStart and read after a successful login.
 */
package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import backup.account.aidl.AccountService;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.account.ZlAccountProvider;
import com.teltario.zenlife.adapter.BannerAdapter2;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ThirdUser;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.mission.ZLMissionCenterBanner;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.UserPresentWindowManager;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ShareHelper;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.HashUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.widget.MyScrollView;
import will.utils.widget.viewPager.ViewFlow;

public class ZLUserLoginActivity extends Activity {
    /**
     * Intent extra keys. The boolean under startServiceExtra decides whether a successful login is
     * reported to the bound account service; the other two name the activity to open after login.
     */
    public static final String startServiceExtra = "start_service";
    public static String thirdPackageExtra = "3rd_packagename";
    public static String thirdClassNameExtra = "3rd_classsname";
    /**
     * View references are assigned in initViews, so they are valid only after setContentView in
     * onCreate.
     */
    ZLSubTitleLayout subTitleLayout;
    EditText accountEdit;
    EditText passwordEdit;
    TextView forgetPwdText;
    Button registerButton;
    Button loginButton;
    ImageView asusLogonButton;
    ImageView qqLogonButton;
    ImageView weixinLogonButton;
    ImageView sinaWeiboLogonButton;
    ViewFlow bannerFlow;
    MyScrollView contentScrollView;
    View rootLayout;
    LinearLayout footerLayout;
    /**
     * Set from the "open user center" extra in onCreate. On success it leads to the user center,
     * but only when no third-party target is set.
     */
    boolean openUserCenter = false;
    /**
     * Set from the "openVideoVipPriceActivity" extra. Only the password login path checks it, and
     * only after the third-party and user-center options.
     */
    boolean openVideoVipPrice;
    /**
     * Holds the remote interface from serviceConnection and stays null until the bind completes. A
     * login that finishes before that skips the service notification.
     */
    AccountService logInOutService;
    /**
     * Both are reset and reloaded from the intent on every onStart (via readLaunchExtras). Both
     * must be non-empty for launchThirdPartyActivity to be tried.
     */
    private String thirdPackageName;
    private String thirdClassName;
    /**
     * Defaults to true and keeps its last value if the extra is missing, because readLaunchExtras
     * resets only the two name fields.
     */
    private boolean startService = true;
    /**
     * Filled by loadBanners from a successful, non-empty response; showBanners reads it.
     */
    ArrayList<ZLMissionCenterBanner> banners;
    /**
     * Connects the bindService call in onCreate with the unbindService call in onDestroy, and
     * keeps logInOutService in step with the binding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            logInOutService = AccountService.Stub.asInterface(service);
        }

        public void onServiceDisconnected(final ComponentName name) {
            logInOutService = null;
        }
    };

    /**
     * Builds an explicit intent from the stored package and class. It starts the activity only
     * when PackageManager resolves it and the target is exported; otherwise it logs and returns
     * without notifying the user.
     */
    private void launchThirdPartyActivity() {
        if (thirdPackageName != null && thirdClassName != null) {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName(thirdPackageName, thirdClassName);
            intent.setComponent(cn);
            ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), 0);
            if (info == null || !info.exported) {
                Log.d("ZLUserLoginActivity", "Activity not available: " + cn.flattenToShortString());
                return;
            }
            startActivity(intent);
        }
    }

    /**
     * One listener for register, forgot-password and login, chosen by view id. Other ids are
     * ignored.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.userRegBtn) {
                openRegister();
            } else if (id == R.id.userForgetPwdTxt) {
                openFindPassword();
            } else if (id == R.id.userLoginSureBtn) {
                login();
            }
        }
    };


    /**
     * Maps each social button id to its SHARE_MEDIA platform. The asus button also uses this
     * listener, but no branch matches its id, so clicking it does nothing.
     */
    private View.OnClickListener oauthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.qqLogonBtn) {
                oauthLogin(SHARE_MEDIA.QQ);
            } else if (id == R.id.sinaWeiboLogonBtn) {
                oauthLogin(SHARE_MEDIA.SINA);
            } else if (id == R.id.weixinLogonBtn) {
                oauthLogin(SHARE_MEDIA.WEIXIN);
            }

        }
    };

    /**
     * Finds and wires every view. It must run after setContentView, because later code such as
     * onCreate's mobile prefill and ZLUtils.setTitlebarStyle2 uses these fields.
     */
    private void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        // The title back arrow behaves like onBackPressed: it posts Event(20) before finishing,
        // and also hides the keyboard first.
        subTitleLayout.setTitleAndBack(getString(R.string.zl_user_login), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(ZLUserLoginActivity.this);
                EventBus.getDefault().post(new Event(20));
                finish();
            }
        });
        subTitleLayout.setLightTheme();
        subTitleLayout.setBackground(null);
        subTitleLayout.hideActionArea();

        bannerFlow = (ViewFlow) findViewById(R.id.userBannerVp);
        accountEdit = (EditText) findViewById(R.id.userLoginAccountTxt);
        passwordEdit = (EditText) findViewById(R.id.userLoginPasswordTxt);
        forgetPwdText = (TextView) findViewById(R.id.userForgetPwdTxt);
        registerButton = (Button) findViewById(R.id.userRegBtn);
        loginButton = (Button) findViewById(R.id.userLoginSureBtn);
        registerButton.setOnClickListener(actionClickListener);
        forgetPwdText.setOnClickListener(actionClickListener);
        loginButton.setOnClickListener(actionClickListener);

        // Focusing the account field forces the soft keyboard visible; onUsernameFocusChanged does
        // the work.
        accountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onUsernameFocusChanged(v, hasFocus);
            }
        });
        asusLogonButton = (ImageView) findViewById(R.id.asusLogonBtn);
        asusLogonButton.setOnClickListener(oauthClickListener);
        qqLogonButton = (ImageView) findViewById(R.id.qqLogonBtn);
        qqLogonButton.setOnClickListener(oauthClickListener);
        sinaWeiboLogonButton = (ImageView) findViewById(R.id.sinaWeiboLogonBtn);
        sinaWeiboLogonButton.setOnClickListener(oauthClickListener);
        weixinLogonButton = (ImageView) findViewById(R.id.weixinLogonBtn);
        weixinLogonButton.setOnClickListener(oauthClickListener);
        contentScrollView = (MyScrollView) findViewById(R.id.myContentSv);
        rootLayout = findViewById(R.id.loginRootLayout);
        footerLayout = (LinearLayout) findViewById(R.id.footerLayout);
        // Runs on every layout pass and moves the root and title layouts so the input area stays
        // above the keyboard. The keyboard is detected by comparing the visible window frame with
        // the scroll view's bottom edge.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                // Height of the root view that lies below the visible frame. It is 0 when nothing
                // covers the screen, or the navigation bar height when only that bar is excluded.
                int rootInvisibleHeight = rootLayout.getRootView().getHeight() - r.bottom;

                int[] positions = new int[2];
                contentScrollView.getLocationInWindow(positions);

                int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
                // How far the scroll view extends past the visible bottom. Example: top at 300,
                // height 1500, visible bottom 1200 gives 300 + 1500 - 1200 = 600, which takes the
                // >200 branch below.
                int scrollHeight = positions[1] + contentScrollView.getHeight() - r.bottom;
                Log.d("ZLUserLoginActivity", "rootInvisibleHeight:" + rootInvisibleHeight);
                Log.d("ZLUserLoginActivity", "scrollHeight:" + scrollHeight);
                Log.d("ZLUserLoginActivity", "heightDiff:" + heightDiff);
                Log.d("ZLUserLoginActivity", "getNavigationBarHeight():" + NetworkUtils2.getNavigationBarHeight(ZLUserLoginActivity.this));


                // This range check stands apart from the if/else that follows. For a value such as
                // 150, the shift here happens and then the else branch below also runs, which can
                // set both layouts back to 0.
                if (Math.abs(scrollHeight) > 110 && Math.abs(scrollHeight) < 200) { //显示了功能列的软键盘
                    // Moves the root up and the title down by the same amount, so the title stays
                    // on screen while the content moves.
                    rootLayout.setY(rootLayout.getY() - scrollHeight);
                    subTitleLayout.setY(subTitleLayout.getY() + scrollHeight);
                }   if (scrollHeight > 200) {//显示了系统软键盘
                    // Large overlap: the footer is hidden and absolute offsets are set. For 600,
                    // the root goes to Y=-600 and the title to Y=600.
                    footerLayout.setVisibility(View.GONE);
                    rootLayout.setY(-scrollHeight);
                    subTitleLayout.setY(scrollHeight);
                } else {
                    // Restores the normal layout only when no keyboard covers the window, meaning
                    // the hidden height is 0 or just the navigation bar. Other values leave the
                    // current offsets as they are.
                    if (rootInvisibleHeight == 0 || rootInvisibleHeight == NetworkUtils2.getNavigationBarHeight(ZLUserLoginActivity.this)) {
                        // When the footer is restored, it stays hidden if AppState.isScCmcc() is
                        // true.
                        if(AppState.isScCmcc()) {
                            footerLayout.setVisibility(View.GONE);
                        } else {
                            footerLayout.setVisibility(View.VISIBLE);
                        }

                        rootLayout.setY(0);
                        subTitleLayout.setY(0);
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent before setContentView, and the views must exist
        // before the intent prefill and title styling further down.
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_login);
        initViews();
        // A non-empty "mobile" extra prefills the account field.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mobile"))) {
            accountEdit.setText(getIntent().getStringExtra("mobile"));
        }
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);
        ShareHelper.init(this);
        // Registration makes onEvent receive posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Log.d("ZLUserLoginActivity", getIntent().getComponent().getClassName());

        // Binds to an exported service in another package by action name, with the package set
        // explicitly. The binding lives as long as this activity.
        Intent intent = new Intent("com.teltario.zenlife.action.LogInOutService");
        intent.setPackage("asus.com.backup");
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        // The window is registered here and removed in onDestroy. onResume separately adds the
        // show-on-lock flags.
        UserPresentWindowManager.getInstance().addWindow(getWindow());

        if (getIntent().hasExtra("open user center")) {
            openUserCenter = getIntent().getBooleanExtra("open user center", false);
        }
        if (getIntent().hasExtra("openVideoVipPriceActivity")) {
            openVideoVipPrice = getIntent().getBooleanExtra("openVideoVipPriceActivity", false);
        }
        // The banner request starts right away. Its result arrives asynchronously and updates
        // bannerFlow only on success.
        loadBanners();
    }

    @Override
    protected void onStart() {
        Log.d("lxj", "ZLUserLoginActivity onStart");
        super.onStart();
        // Launch extras are read only after the user agrees to the prompt. If the user rejects it,
        // the activity finishes and the third-party fields stay null.
        if (ZLController.isAgreedPrompt()) {
            readLaunchExtras();
        } else {
            ZLController.showPromptDialog(this, new ZLController.PromptDialogClickListener() {
                @Override
                public void onClickConfirm() {
                    readLaunchExtras();
                }

                @Override
                public void onClickReject() {
                    finish();
                }
            });
        }
    }

    /**
     * Runs on every onStart, so a re-delivered intent updates the target fields. Clearing both
     * names first stops a target left over from an earlier start from surviving.
     */
    private void readLaunchExtras() {
        Intent intent = getIntent();
        thirdClassName = thirdPackageName = null;
        if (intent.hasExtra(thirdPackageExtra)) {
            thirdPackageName = intent.getStringExtra(thirdPackageExtra);
        }
        if (intent.hasExtra(thirdClassNameExtra)) {
            thirdClassName = intent.getStringExtra(thirdClassNameExtra);
        }
        if (intent.hasExtra(startServiceExtra)) {
            startService = intent.getBooleanExtra(startServiceExtra, true);
        }
        Log.d("FTT", "mStartService:" + startService);
    }


    /**
     * Opens registration on top of this screen without finishing it, so the user returns here
     * afterwards.
     */
    public void openRegister() {
        Intent intent = new Intent(this, ZLUserRegActivity.class);
        startActivity(intent);
    }

    public void openFindPassword() {
        Intent intent = new Intent(this, ZLUserFindPwdActivity.class);
        startActivity(intent);
    }

    /**
     * Only gaining focus changes the soft input mode. Losing focus leaves it as it is, and
     * onResume may reset it.
     */
    public void onUsernameFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The order matters: unregistering first means the Event(14) posted here is not delivered
        // back to this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels outstanding requests that were started with this activity as their final
        // argument, so callbacks do not touch a finished activity.
        ApiUtils.cancelRequests(this);
        EventBus.getDefault().post(new Event(14));

        // Pairs with bindService in onCreate. Calling this without a prior bind would throw.
        unbindService(serviceConnection);
        UserPresentWindowManager.getInstance().removeWindow(getWindow());

    }


    /**
     * Password login. It validates locally, sends the MD5 of the password (never the plain text)
     * both in the URL and in the body, and on success runs the shared post-login sequence before
     * finishing.
     */
    public void login() {
        String account = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // A non-null result is the first invalid field, which gets focus; no request is sent in
        // that case.
        View focusView = validateCredentials(account, password);
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            // Shows a cancelable progress dialog. Whichever response callback fires dismisses it,
            // and onResume also dismisses any leftover one.
            ProgressDialogHelper.showProgress(this, getString(R.string.zl_user_login), getString(R.string.zl_logining), true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ApiUtils.cancelRequests(this);
                }
            });

            // The body carries the login stage name, the raw account and the hashed password. The
            // URL is built from the same account and hash.
            Map paramsMap = new HashMap<String, String>();
            paramsMap.put("for", ApiUrls.UserApi.LoginStage.login.name());
            paramsMap.put("name", account);
            paramsMap.put("password", HashUtils.md5Utf8(password));
            ApiUtils.postJsonMap(ZlUserUrls.getLoginUrl(account, HashUtils.md5Utf8(password)), paramsMap, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProgressDialogHelper.dismissProgress();
                    ApiResponse<User> apiResponse = new ApiResponse<User>(response, new TypeToken<User>() {
                    });

                    // On a server-side failure the server's own message is shown as a toast and
                    // the screen stays open.
                    if (!apiResponse.success) {
                        NetworkUtils2.showToast(ZLUserLoginActivity.this, apiResponse.getMessage());
                    } else {
                        User user = apiResponse.getData();
                        // The user object is saved before the login flag, token and id are set,
                        // and Event(10) is posted only after all of these.
                        AppState.saveUserAndRefresh(user, true);
                        // The token is read from the top level of the response, not from the data
                        // object. It stays "" when the field is missing, JSON null, or unreadable.
                        String token = "";
                        try {
                            if (!response.isNull("token")) {
                                token = response.getString("token");
                            }
                        } catch (Exception e) {

                        }
                        ContentResolver contentResolver = getContentResolver();
                        // Writes the user id and token into the provider row with _id 1. A failing
                        // update is only logged and login still succeeds.
                        ContentValues contentValues = ZlAccountProvider.buildAccountValues("1", user.getId(), token);
                        try {
                            contentResolver.update(ZlAccountProvider.CONTENT_URI, contentValues, "_id=?", new String[]{"1"});

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AppState.setLoginFlag("1");
                        AppState.setToken(token);
                        AppState.setUserId(user.getId());
                        EventBus.getDefault().post(new Event(10));

                        // Only the password path calls this; loginWithThirdUser does not.
                        VideoSubscribeNotifier.maybeNotify(true);


                        try {
                            // The remote service hears about the login only when it is bound and
                            // the launcher did not turn this off through startServiceExtra. "Login
                            // failure." in the log means the notification was skipped, not that
                            // the login failed.
                            if (logInOutService != null && startService) {
                                logInOutService.notifyUserAction(user.getId(), AppState.getToken(), "com.teltario.zenlife.action.login");
                                Log.d("UserState", "Login success.");
                            } else {
                                Log.d("UserState", "Login failure.");
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Only one follow-up screen opens, in this priority: the third-party
                        // component, then the user center, then the video price page.
                        if (!StringUtils2.isEmpty(thirdClassName) && !StringUtils2.isEmpty(thirdPackageName)) { //打开第三方页面
                            launchThirdPartyActivity();
                        } else if (openUserCenter) {
                            Log.d("ZLUserLoginActivity", getIntent().getComponent().getClassName());
                            // The user center opens only when the launching intent's component
                            // class name contains "ZLUserLoginActivity".
                            if (getIntent().getComponent().getClassName().contains("ZLUserLoginActivity")) //如果这个界面是点击用户中心打开的，登录成功之后需要跳转到用户中心
                                ZLActivityManager.userCenter(ZLUserLoginActivity.this);
                        } else if (openVideoVipPrice) {
                            ZLActivityManager.videoPrice(ZLUserLoginActivity.this);
                        }

                        // Every successful login finishes this screen, whether or not a follow-up
                        // activity was started.
                        finish();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Any transport error shows the timeout message, whatever the actual cause.
                    ProgressDialogHelper.dismissProgress();
                    NetworkUtils2.showToast(ZLUserLoginActivity.this, getString(R.string.error_network_timeout));
                }
            }, this);
        }
    }

    /**
     * Clears old errors, then checks fields in order and stops at the first failure, marking only
     * that field. Example: name "a" fails the length check and returns accountEdit, even if the
     * password is also empty.
     */
    private View validateCredentials(String name, String password) {
        View focusView = null;

        accountEdit.setError(null);
        passwordEdit.setError(null);

        if (TextUtils.isEmpty(name)) {
            focusView = accountEdit;
            accountEdit.setError(getString(R.string.error_invalid_name));
        } else if (name.length() < 2) {
            focusView = accountEdit;
            accountEdit.setError(getString(R.string.error_invalid_name_length));
        } else if (TextUtils.isEmpty(password) || !CommonUtils.isPasswordValid(password)) {
            focusView = passwordEdit;
            passwordEdit.setError(getString(R.string.error_invalid_password));
        }

        return focusView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes a progress dialog that may still be showing, for example after returning from an
        // OAuth screen.
        ProgressDialogHelper.dismissProgress();
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When the input method is active, the keyboard is hidden for this resume. The stored mode
        // is then set to unspecified, so later focus changes decide again.
        if (im.isActive()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
        }
        UserPresentWindowManager.addShowOnLockFlags(getWindow());
        // Page and session analytics start here and end in onPause, so the two must stay paired.
        MobclickAgent.onPageStart(AppState.PAGE_USER_LOGIN);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_LOGIN);
        MobclickAgent.onPause(this);
    }

    /**
     * Finishes this screen when any EventBus post carries request code 11; all other codes are
     * ignored.
     */
    public void onEvent(Event<Object> event) {
        if (event.getRequestCode() == 11) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super, so subscribers see it while this activity is still
        // finishing.
        EventBus.getDefault().post(new Event(20));
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // OAuth listeners passed to shareApi in oauthLogin depend on this forwarding of activity
        // results.
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        ShareHelper.shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks that a network is available and, for WeChat and QQ, that the client app is installed.
     * Each failure shows a toast and returns.
     */
    private void oauthLogin(final SHARE_MEDIA platform) {

        if (!NetworkUtils2.isNetworkAvailable(ZLUserLoginActivity.this)) {
            ToastUtils.showShort(ZLUserLoginActivity.this, getString(R.string.error_network_timeout));
        } else {

            if (platform == SHARE_MEDIA.WEIXIN) {
                if (!ShareHelper.shareApi.isInstall(this, platform)) {
                    ToastUtils.showShort(ZLUserLoginActivity.this, getString(R.string.zl_sso_wx_not_installed));
                    return;
                }
            } else if (platform == SHARE_MEDIA.QQ) {
                if (!ShareHelper.shareApi.isInstall(this, platform)) {
                    ToastUtils.showShort(ZLUserLoginActivity.this, getString(R.string.zl_sso_QQ_not_installed));
                    return;
                }
            }
            // For WeChat and Weibo with a live cached token, authorization is skipped and empty
            // ids are passed; loginWithThirdPartyInfo then takes ids from the profile data. QQ
            // always goes through doOauthVerify.
            if (platform != SHARE_MEDIA.QQ && OauthHelper.isAuthenticatedAndTokenNotExpired(this, platform)) { //weixin and weibo  只进行已有的一次性登录，如果非一次性登录，可以放在doOauthVertify后执行登录事件
                loginWithThirdPartyInfo(platform, "", "", "");
            } else {
                ShareHelper.shareApi.doOauthVerify(ZLUserLoginActivity.this, platform, new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Log.d("TestSSO", "授权onError");
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        Log.d("TestSSO", "授权完成");
                        // WeChat replaces the uid with the openid. If the result is empty or null,
                        // no login follows and nothing is shown to the user.
                        String uid = data.get("uid");
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            uid = data.get("openid");
                        }
                        Set<String> keys = data.keySet();
                        for (String key : keys) {
                            Log.d("ZLUserLoginActivityval", "key= " + key);
                        }
                        Log.d("ZLUserLoginActivity", uid);
                        if (!TextUtils.isEmpty(uid)) {
                            // Passes uid, access_token and openid from the authorization map;
                            // these become defaults that the profile data can override.
                            loginWithThirdPartyInfo(platform, uid, data.get("access_token"), data.get("openid"));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Log.d("TestSSO", "授权Cancel");
                    }
                });
            }
        }

    }

    /**
     * Fetches the platform profile and maps its keys to a ThirdUser for the chosen platform.
     * Values from the profile take priority over the uid, token and openid arguments. Then it
     * hands off to loginWithThirdUser.
     */
    private void loginWithThirdPartyInfo(final SHARE_MEDIA platform, final String uid, final String access_token, final String openid) {

        // The progress dialog shown here is dismissed by loginWithThirdUser's callbacks, or by the
        // catch below when mapping throws.
        ProgressDialogHelper.showProgress(this, getString(R.string.zl_user_login), getString(R.string.zl_logining), true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ApiUtils.cancelRequests(this);
            }
        });

        ShareHelper.shareApi.getPlatformInfo(ZLUserLoginActivity.this, platform, new UMAuthListener() {
            // The platform is captured from the method argument, so the branch below depends on
            // what was requested, not on the platform reported in the callback.
            final SHARE_MEDIA loginPlatform = platform;

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d("TestSSO", "授权Cancel");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d("TestSSO", "授权onError");
                t.printStackTrace();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d("TestSSO", "getInfo");
                if (data != null) {
                    Set<String> keys = data.keySet();
                    Log.d("ZLUserLoginActivity", keys.toString());
                    for (String key : keys) {
                        Log.d("ZLUserLoginActivity", "key= " + key);
                    }
                    ThirdUser thirdUser = new ThirdUser();
                    // Seeds the fields from authorization. Empty arguments, as in the cached-token
                    // path, leave them unset.
                    if (!StringUtils2.isEmpty(uid)) {
                        thirdUser.setUid(uid);
                    }
                    if (!StringUtils2.isEmpty(access_token)) {
                        thirdUser.setAccess_token(access_token);
                    }
                    if (!StringUtils2.isEmpty(openid)) {
                        thirdUser.setOpenid(openid);
                    }
                    try {
                        if (loginPlatform == SHARE_MEDIA.QQ) {
                            thirdUser.setAuth_type("qq");
                            if (keys.contains("uid")) {
                                thirdUser.setUid(data.get("uid"));
                            }
                            if (keys.contains("gender")) {
                                // Only the two gender labels are mapped, to "1" and "2". Any other
                                // value leaves gender unset.
                                if (data.get("gender").equalsIgnoreCase("男")) {
                                    thirdUser.setGender("1");
                                }
                                if (data.get("gender").equalsIgnoreCase("女")) {
                                    thirdUser.setGender("2");
                                }
                            }
                            if (keys.contains("screen_name")) {
                                thirdUser.setNickname(data.get("screen_name"));
                            }
                            if (keys.contains("profile_image_url")) {
                                thirdUser.setHead_img_url(data.get("profile_image_url"));
                            }
                            if (keys.contains("openid")) {
                                thirdUser.setOpenid(data.get("openid"));
                            }
                            if (keys.contains("access_token")) {
                                thirdUser.setAccess_token(data.get("access_token"));
                            }

                        } else if (loginPlatform == SHARE_MEDIA.WEIXIN) {
                            thirdUser.setAuth_type("wechat");
                            // The WeChat uid comes from unionid. Without that key, the uid stays
                            // whatever was passed in.
                            if (keys.contains("unionid")) {
                                thirdUser.setUid(data.get("unionid"));
                            }
                            if (keys.contains("nickname")) {
                                thirdUser.setNickname(data.get("nickname"));
                            }
                            if (keys.contains("headimgurl")) {
                                thirdUser.setHead_img_url(data.get("headimgurl"));
                            }
                            // Location joins the parts without separators in the order province,
                            // country, city. Example: "A", "B", "C" gives "ABC"; a missing part is
                            // skipped.
                            String location = "";
                            if (keys.contains("province")) {
                                location = data.get("province");
                            }
                            if (keys.contains("country")) {
                                location += data.get("country");
                            }
                            if (keys.contains("city")) {
                                location += data.get("city");
                            }
                            thirdUser.setLocation(location);
                            if (keys.contains("openid")) {
                                thirdUser.setOpenid(data.get("openid"));
                                thirdUser.setAccess_token(data.get("openid"));
                            }
                        } else {
                            thirdUser.setAuth_type("sinaweibo");
                            // Weibo data may hold a JSON "result" string. getString throws when a
                            // key is absent, and the catch below ends the attempt without sending
                            // a request.
                            if (keys.contains("result")) {
                                JSONObject jsonObject = new JSONObject(data.get("result"));
                                thirdUser.setUid(jsonObject.getString("idstr"));
                                thirdUser.setNickname(jsonObject.getString("screen_name"));
                                thirdUser.setHead_img_url(jsonObject.getString("profile_image_url"));
                                thirdUser.setLocation(jsonObject.getString("location"));
                                String gender = jsonObject.getString("gender");
                                if (!StringUtils2.isEmpty(gender)) {
                                    thirdUser.setGender(jsonObject.getString("gender"));
                                }
                                // In this branch the token always comes from the argument, because
                                // the parsed JSON is not read for it.
                                thirdUser.setAccess_token(access_token);
                            } else {
                                // Without "result", fields are copied straight from the map when
                                // each key is present.
                                if (keys.contains("uid")) {
                                    thirdUser.setUid(data.get("uid"));
                                }
                                if (keys.contains("screen_name")) {
                                    thirdUser.setNickname(data.get("screen_name"));
                                }
                                if (keys.contains("profile_image_url")) {
                                    thirdUser.setHead_img_url(data.get("profile_image_url"));
                                }
                                if (keys.contains("location")) {
                                    thirdUser.setLocation(data.get("location"));
                                }
                                if (keys.contains("gender")) {
                                    String gender = data.get("gender");
                                    if (!StringUtils2.isEmpty(gender)) {
                                        thirdUser.setGender(data.get("gender"));
                                    }
                                }
                                if (keys.contains("access_token")) {
                                    thirdUser.setAccess_token(data.get("access_token"));
                                }
                            }
                        }
                        Log.d("TestSSO", keys.toString());
                        // Runs only if every mapping step above succeeded.
                        loginWithThirdUser(thirdUser);

                    } catch (Exception ex) {
                        // Mapping failures dismiss the dialog and are only logged; the user sees
                        // no message.
                        ProgressDialogHelper.dismissProgress();
                        ex.printStackTrace();
                    }
                }


            }
        });
    }

        /**
         * Posts the mapped third-party profile. The success handling matches login(), except that
         * only SecurityException is caught on the provider update, there is no video price step,
         * and VideoSubscribeNotifier is not called.
         */
        private void loginWithThirdUser(ThirdUser thirdUser){
            // Unset ThirdUser fields go into the body as whatever their getters return.
            Map paramsMap = new HashMap<String, String>();
            paramsMap.put("for", ApiUrls.UserApi.LoginStage.login.name());
            paramsMap.put("authType", thirdUser.getAuth_type());
            paramsMap.put("nickname", thirdUser.getNickname());
            paramsMap.put("gender", thirdUser.getGender());
            paramsMap.put("city", thirdUser.getLocation());
            paramsMap.put("headImg", thirdUser.getHead_img_url());
            paramsMap.put("relId", thirdUser.getUid());
            paramsMap.put("accessToken", thirdUser.getAccess_token());
            paramsMap.put("openId", thirdUser.getOpenid());
            ApiUtils.postJsonMap(ZlUserUrls.getThirdPartyLoginUrl(thirdUser), paramsMap, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProgressDialogHelper.dismissProgress();
                    ApiResponse<User> apiResponse = new ApiResponse<User>(response, new TypeToken<User>() {
                    });

                    if (!apiResponse.success) {
                        NetworkUtils2.showToast(ZLUserLoginActivity.this, apiResponse.getMessage());
                    } else {
                        User user = apiResponse.getData();
                        AppState.saveUserAndRefresh(user, true);
                        // As in login(), the token is read from the top-level response and
                        // defaults to "".
                        String token = "";
                        try {
                            if (!response.isNull("token")) {
                                token = response.getString("token");
                            }
                        } catch (Exception e) {

                        }
                        ContentResolver contentResolver = getContentResolver();
                        ContentValues contentValues = ZlAccountProvider.buildAccountValues("1", user.getId(), token);
                        try {
                            contentResolver.update(ZlAccountProvider.CONTENT_URI, contentValues, "_id=?", new String[]{"1"});

                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }

                        AppState.setLoginFlag("1");
                        AppState.setToken(token);
                        AppState.setUserId(user.getId());
                        EventBus.getDefault().post(new Event(10));


                        try {
                            if (logInOutService != null && startService) {
                                logInOutService.notifyUserAction(user.getId(), AppState.getToken(), "com.teltario.zenlife.action.login");
                                Log.d("UserState", "Login success.");
                            } else {
                                Log.d("UserState", "Login failure.");
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        // Follow-up order is the third-party component first, then the user center
                        // under the same class-name check as login().
                        if (!StringUtils2.isEmpty(thirdClassName) && !StringUtils2.isEmpty(thirdPackageName)) {
                            launchThirdPartyActivity();
                        } else if (openUserCenter) {

                            Log.d("ZLUserLoginActivity", getIntent().getComponent().getClassName());
                            if (getIntent().getComponent().getClassName().contains("ZLUserLoginActivity")) //如果这个界面是点击用户中心打开的，登录成功之后需要跳转到用户中心
                                ZLActivityManager.userCenter(ZLUserLoginActivity.this);


                        }
                        // A successful third-party login always finishes this screen.
                        finish();
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Errors are printed before the generic timeout toast.
                    volleyError.printStackTrace();
                    ProgressDialogHelper.dismissProgress();
                    NetworkUtils2.showToast(ZLUserLoginActivity.this, getString(R.string.error_network_timeout));
                }
            }, this);

        }

    /**
     * Requests the banner list. Only a successful, non-empty response updates the banners field
     * and calls showBanners; failures are logged or ignored, and the banner view keeps its initial
     * visibility.
     */
    private void loadBanners(){
        ApiUtils.postRequest2(ZlUserUrls.getBadgeUrl(), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("ZLUserLoginActivity",response.toString());
                        ApiResponse<ArrayList<ZLMissionCenterBanner>> apiResponse = new ApiResponse<ArrayList<ZLMissionCenterBanner>>(response, new TypeToken<ArrayList<ZLMissionCenterBanner>>() {
                        });
                        if(apiResponse.getSuccess()){
                            if(apiResponse.getData()!=null && apiResponse.getData().size()>0){
                                banners=apiResponse.getData();
                                showBanners();
                            }
                        }else{
                            Log.d("ZLUserLoginActivity",apiResponse.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                },
                this);
    }

    /**
     * Sets up and starts the auto-advancing banner flow. The null or empty guard makes it a no-op
     * when there is no data.
     */
    private void showBanners(){
        BannerAdapter2 bannerAdapter = new BannerAdapter2(this);
        if(banners!=null && banners.size()>0) {
            bannerAdapter.setBanners(banners);
            bannerFlow.setAdapter(bannerAdapter);
            bannerFlow.setVisibility(View.VISIBLE);
            // The side buffer equals the banner count.
            bannerFlow.setmSideBuffer(banners.size());
            bannerFlow.setShowing(true);
            bannerFlow.setTimeSpan(6000L);
            // Starts far from index 0 at a multiple of the count. Example: 3 banners select 3000.
            bannerFlow.setSelection(banners.size()*1000);
            // Starts automatic advancing, using the 6000 interval set just above.
            bannerFlow.startAutoFlowTimer();
        }
    }
}
