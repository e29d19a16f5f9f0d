package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiConfig;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;

/**
 * Profile screen for the user id passed as the "userId" extra. It shows the profile and lets a
 * signed-in user follow or unfollow.
 */
public class ZLUserDetailActivity extends Activity {
    ZLSubTitleLayout subTitleLayout;
    TextView nicknameTv;
    TextView pointsTv;
    ImageView headImg;
    TextView genderTv;
    TextView birthdayTv;
    TextView cityTv;
    Button attentionBtn;

    private User user;
    private boolean isFollowed = false;

    private void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        nicknameTv = (TextView) findViewById(R.id.nickname);
        pointsTv = (TextView) findViewById(R.id.points);
        headImg = (ImageView) findViewById(R.id.headImg);
        genderTv = (TextView) findViewById(R.id.gender);
        birthdayTv = (TextView) findViewById(R.id.birthday);
        cityTv = (TextView) findViewById(R.id.city);
        attentionBtn = (Button) findViewById(R.id.attentionActionBtn);

        attentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAttention();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NetworkUtils2.setTransparentStatusBar(getWindow());

        setContentView(R.layout.zl_activity_subscr_user_info);

        initViews();
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);

        final String userId = getIntent().getStringExtra("userId");
        // Your own profile is taken from AppState without a request, and any other id is fetched.
        // AppState.getUserId() must be non-null for this comparison.
        if (AppState.getUserId().equalsIgnoreCase(userId)) {
            user = AppState.getCurrentUser();
        } else {
            loadUser(userId);
        }

        subTitleLayout.setTitleAndBack(getString(R.string.zl_user_info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The follow button starts hidden. loadUser later sets its label, or disables it on
        // failure.
        attentionBtn.setVisibility(View.GONE);
        // For another user, user is still null here, so this fills the views only for your own
        // profile. The load callback refreshes again.
        refreshUserInfo();
    }

    private void loadUser(String userId) {
        // Cancelling the loading dialog closes the screen, because there is nothing to show
        // without the profile.
        ProgressDialogHelper.showIndeterminateProgress(this, null, getString(R.string.zl_loading), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("for", ApiConfig.UserApi.LoginStage.info.name());
        map.put("userId", userId);
        ApiUtils.postJsonMap(ZlUserUrls.getUserUrl(userId), map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ProgressDialogHelper.dismissProgress();

                ApiResponse<User> result = new ApiResponse<User>(jsonObject, new TypeToken<User>(){});
                if (!result.getSuccess()) {
                    attentionBtn.setEnabled(false);
                    NetworkUtils2.showToast(ZLUserDetailActivity.this, result.getMessage());
                } else {
                    user = result.getData();
                    // The server's follow state drives both the button label and which request
                    // toggleAttention sends.
                    isFollowed = user.getIsFollowed();
                    attentionBtn.setText(isFollowed ? getString(R.string.zl_cancel_attention) : getString(R.string.zl_attention));

                    refreshUserInfo();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetworkUtils2.showToast(ZLUserDetailActivity.this, getString(R.string.error_network_timeout));
                attentionBtn.setEnabled(false);
                ProgressDialogHelper.dismissProgress();
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiUtils.cancelRequests(this);
    }

    private void refreshUserInfo() {
        if (user != null) {
            nicknameTv.setText(user.getNickname());
            CommonUtils.loadRoundImage(user.getHeadImg(), headImg);
            pointsTv.setText(user.getPointsStr());
            genderTv.setText(user.getGenderStr());
            birthdayTv.setText(user.getShortBirthday());
            cityTv.setText(user.getCity());

            // my space, just hidden the button
            User curUser = AppState.getCurrentUser();
            if (curUser != null) {
                if (curUser.getId().equals(user.getId())) {
                    attentionBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Needs a signed-in user, otherwise login opens, and a loaded profile. Following sends PUT and
     * unfollowing sends DELETE to the same URL.
     */
    public void toggleAttention() {
        if (AppState.getCurrentUser() == null) {
            ZLActivityManager.userLogin(this);
            return;
        }

        if (user == null) {
            return;
        }

        String title;
        int method;
        if (isFollowed) {
            method = Request.Method.DELETE;
            title = getString(R.string.zl_cancel_attention);
        } else {
            method = Request.Method.PUT;
            title = getString(R.string.zl_attention);
        }

        ProgressDialogHelper.showProgress(this, title, getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                ApiUtils.cancelRequests(this);
            }
        });

        ApiUtils.sendRequest(method, ZlUserUrls.getSubscribingUrl(user.getId()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ProgressDialogHelper.dismissProgress();
                ApiResponse<String> result = new ApiResponse<String>(response, new TypeToken<String>() {});
                if (!result.success) {
                    NetworkUtils2.showToast(ZLUserDetailActivity.this, result.getMessage());
                } else {
                    setResult(Activity.RESULT_OK);
                    // isFollowed still holds the state from before the toggle. The message, the
                    // label and the extras below all key off that old value.
                    String msg = isFollowed ? getString(R.string.zl_unsubscr_succ) : getString(R.string.zl_subscr_succ);
                    NetworkUtils2.showToast(ZLUserDetailActivity.this, msg);

                    user.setIsFollowed(!isFollowed);
                    attentionBtn.setText(!isFollowed ? getString(R.string.zl_cancel_attention) : getString(R.string.zl_attention));

                    // After a follow, when the old state was not followed, the result also carries
                    // the userHasFocused extra set to false.
                    if (!isFollowed) {
                        Intent i = new Intent();
                        i.putExtra("userHasFocused", false);

                        setResult(RESULT_OK, i);
                    }

                    // model
                    AppState.getCurrentUser().opSubscr(isFollowed ? false : true);
                    // view
                    EventBus.getDefault().post(new Event<Object>(113));
                    // close self
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressDialogHelper.dismissProgress();
                NetworkUtils2.showToast(ZLUserDetailActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);

    }


    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPause and must use the same page key there.
        MobclickAgent.onPageStart(AppState.PAGE_USER_INFO); //统计页面
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_INFO);
        MobclickAgent.onPause(this);
    }
}
