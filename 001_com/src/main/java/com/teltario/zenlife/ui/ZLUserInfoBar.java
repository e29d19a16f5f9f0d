/*
 * A LinearLayout that shows a user's profile summary: head image, name, points and share,
 * following and follower counts. init inflates the layout and bindViews wires the click handlers.
 * setUser chooses the user and whether it is the signed-in one. refresh, for the own profile only,
 * posts a request throttled by a shared timestamp in AppState. On success it saves the returned
 * user and calls updateView. updateView sets loginState from AppState and switches between a
 * logged-out prompt and the stats. onUserClick acts on loginState, so it reflects only the last
 * updateView.
 */
package com.teltario.zenlife.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.StringUtils2;

public class ZLUserInfoBar extends LinearLayout {

    /**
     * This context is used to launch other screens. The attention and fans handlers cast it to
     * Activity.
     */
    Context context;
    /**
     * This is either the signed-in user from AppState or a user passed to setUser. refresh
     * replaces it with the data the server returns.
     */
    User user;
    ImageView headImage;
    ImageView headCircleImage;
    TextView shareCountText;
    TextView attentionCountText;
    TextView fansCountText;
    LinearLayout shareLayout;
    LinearLayout fansLayout;
    LinearLayout attentionLayout;
    TextView nameText;
    TextView scoreText;
    Button actionButton;
    LinearLayout scoreLayout;
    RelativeLayout barLayout;
    LinearLayout loginPanel;
    LinearLayout panelLayout;
    TextView scoreTitleText;

    // 0:not login, 1:logged
    private int loginState = 0;
    /**
     * refresh sets this to true when AppState.lastAlbumLoadTime is more than 30 minutes old;
     * nothing else in this class writes it.
     */
    private boolean needRefresh;
    /**
     * This defaults to true, and only setUser with a non-null user recomputes it. It gates the
     * stat clicks, the network refresh and which head-image loader is used.
     */
    private boolean isSelf = true;

    public ZLUserInfoBar(Context context) {
        super(context);
        init(context);
    }

    public ZLUserInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZLUserInfoBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public boolean isRefreshDue() {
        return needRefresh;
    }

    void bindViews() {
        headImage = (ImageView) findViewById(R.id.userBar_headImg);
        headCircleImage = (ImageView) findViewById(R.id.userBar_headImgCircleImg);
        nameText = (TextView) findViewById(R.id.userBarName);
        scoreText = (TextView) findViewById(R.id.userBarScore);
        actionButton = (Button) findViewById(R.id.actionBtn);
        shareCountText = (TextView) findViewById(R.id.userBarShare);
        attentionCountText = (TextView) findViewById(R.id.userBarAttention);
        fansCountText = (TextView) findViewById(R.id.userBarFans);
        loginPanel = (LinearLayout) findViewById(R.id.userBarLoginPanel);
        scoreTitleText = (TextView) findViewById(R.id.userBarScoreTitle);
        barLayout = (RelativeLayout) findViewById(R.id.userBarLayout);

        scoreLayout = (LinearLayout) findViewById(R.id.userBarScoreLayout);
        // A signed-in user opens the score screen; anyone else is sent to login with action -1.
        scoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppState.getCurrentUser()!=null){
                    ZLActivityManager.OpenUserScoreInfo(context);
                }else{
                    LoginHelper.loginWithAction(context, -1, null);
                }
            }
        });

        shareLayout = (LinearLayout) findViewById(R.id.userBarShareLayout);
        attentionLayout = (LinearLayout) findViewById(R.id.userBarAttentionLayout);
        fansLayout = (LinearLayout) findViewById(R.id.userBarFansLayout);


        // User
        panelLayout = (LinearLayout) findViewById(R.id.userBarPanel);
        // The panel and the head image share one handler, so both react the same way to login
        // state.
        panelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserClick();
            }
        });
        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserClick();
            }
        });


        // The share, attention and fans areas respond only on the own profile; taps on another
        // user's bar are ignored.
        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf)
                openShareDetail();
            }
        });
        attentionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf)
                openAttention();
            }
        });
        fansLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf)
                openFans();
            }
        });
    }

    void init(Context context) {
        this.context = context;
        inflate(context, R.layout.zl_user_info_bar, this);
        // bindViews must follow inflate, since its findViewById calls need the inflated children.
        bindViews();

    }

    void onUserClick() {
        if (loginState == 1) {
            // When logged in, this opens the user-info screen only if no user is set or the user's
            // id matches the signed-in id, ignoring case. Taps on another user's bar do nothing.
            if (user == null ||  user.getId().equalsIgnoreCase(AppState.getUserId())) {
                ZLActivityManager.userInfo(context);
            }
        }

        if (loginState == 0) {
            // The logged-out path starts login with action 0, while the score area uses -1.
            LoginHelper.loginWithAction(context, 0, null);
        }

    }

    void openShareDetail() {
        ZLActivityManager.userShareDetail(context, "");
    }

    /**
     * The cast needs the view to have been created with an Activity context. Otherwise tapping
     * attention or fans throws ClassCastException, and the same holds for openFans.
     */
    void openAttention() {
        // 1 attention, 2 fans
        ZLActivityManager.userFriend((Activity) context, 1);
    }

    void openFans() {
        // 1 attention, 2 fans
        ZLActivityManager.userFriend((Activity) context, 2);
    }

    public void setUser(User user) {
        // With null, the signed-in user is used and isSelf keeps its previous value. With a user,
        // isSelf compares ids using TextUtils.equals, which treats two null ids as equal.
        if (user == null) {
            this.user = AppState.getCurrentUser();
        } else {
            this.user = user;
            isSelf = TextUtils.equals(this.user.getId(), AppState.getUserId());
        }
    }


    public void refresh() {
        if (user == null) {
            user = AppState.getCurrentUser();
        }
        // Only the own profile is fetched, and only when some user is known. Otherwise needRefresh
        // is left untouched.
        if (isSelf && user!=null) {
            // The timestamp is static in AppState, so all bars share one 1000 ms throttle. With
            // lastRefreshTime at 10,000 ms, a call at 10,800 skips the request and one at 11,200
            // sends it. The stamp is updated before sending, so a failed request still blocks
            // retries for a second.
            if (System.currentTimeMillis() - AppState.lastRefreshTime > 1000) {
                AppState.lastRefreshTime = System.currentTimeMillis();
                Map<String, String> params = new HashMap<String, String>();
                params.put("for", ApiUrls.UserApi.LoginStage.info.name());
                params.put("userId", user.getId());
                String url = ZlUserUrls.getUserUrl(user.getId());
                ApiUtils.postJsonMap(url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        ApiResponse<com.teltario.zenlife.models.User> result = new ApiResponse<User>(jsonObject, new TypeToken<com.teltario.zenlife.models.User>() {
                        });
                        // Only a successful response updates anything: the user is saved to
                        // AppState, kept here and redrawn. Errors are ignored, so the bar keeps
                        // its old values.
                        if (result.getSuccess()) {
                            AppState.saveUser(result.getData());
                            user = result.getData();
                            updateView();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }, this);
            }
            // 1000 × 60 × 30 = 1,800,000 ms, which is 30 minutes. This is computed even when the
            // throttle skipped the request.
            needRefresh = System.currentTimeMillis() - AppState.lastAlbumLoadTime > 1000 * 60 * 30;
        }
    }


    public void updateView() {
        if (user == null) {
            user = AppState.getCurrentUser();
        }
        // Login state comes from AppState, not from this.user. A bar showing another user
        // therefore switches to the logged-out prompt when nobody is signed in.
        loginState = AppState.getCurrentUser() == null ? 0 : 1;
        if (loginState == 0) {
            headImage.setImageBitmap(null);
            nameText.setText(getResources().getString(R.string.zl_click_to_login));
            scoreTitleText.setText(getResources().getString(R.string.zl_login_and_share_music));
            headCircleImage.setVisibility(GONE);
            // setInfoVisibility also hides headCircleImage, so the GONE on the line above is
            // repeated.
            setInfoVisibility(GONE);
        }
        if (loginState == 1) {
            if (isSelf) {
                // The own head image is loaded from a fixed key, while another user's comes from
                // that user's head-image URL.
                CommonUtils.loadHeadImage("user_head_img",headImage);
            }else{
                CommonUtils.loadRoundImage(user.getHeadImg(),headImage);
            }
            // The nickname is preferred; an empty or null nickname falls back to the account name.
            nameText.setText(TextUtils.isEmpty(user.getNickname()) ? user.getName() : user.getNickname());
            scoreTitleText.setText(getResources().getString(R.string.zl_user_score_title));
            scoreText.setText("" + user.getPoints());
            shareCountText.setText("" + user.getShares());
            attentionCountText.setText("" + user.getSubscribings());
            fansCountText.setText("" + user.getSubscribers());
            // This also makes headCircleImage visible. The temporary-user check must come after
            // it, or the circle would always show.
            setInfoVisibility(VISIBLE);
            if (user.isTemporary()) {
                headCircleImage.setVisibility(VISIBLE);
            } else {
                headCircleImage.setVisibility(GONE);
            }
        }
    }

    /**
     * These three views always share one visibility, including the head circle, which callers may
     * then override.
     */
    void setInfoVisibility(int visibility) {
        loginPanel.setVisibility(visibility);
        scoreText.setVisibility(visibility);
        headCircleImage.setVisibility(visibility);
    }

    public void updateTemporaryState() {
        // The login panel is always hidden here, whatever the user's state. The circle shows only
        // for a known temporary user.
        loginPanel.setVisibility(GONE);
        if (user != null && user.isTemporary()) {
            headCircleImage.setVisibility(VISIBLE);
        }else{
            headCircleImage.setVisibility(GONE);
        }
    }

    public void setHeadCircleHidden(Boolean isHidden) {
        headCircleImage.setVisibility(isHidden ? GONE : VISIBLE);
    }


    public void refreshHeadImage() {
        if (AppState.getCurrentUser() != null) {
            CommonUtils.loadHeadImage("user_head_img",headImage);
        }
    }

    public void disableScoreClick() {
        // The listener is removed and the view made non-clickable, so taps on the score area have
        // no effect until a listener is set again.
        scoreLayout.setOnClickListener(null);
        scoreLayout.setClickable(false);
    }

    public void setActionButton(boolean visible,String title,View.OnClickListener clickListener){

        // When shown, a null or empty title keeps the current text and a null listener keeps the
        // current one. Android's setOnClickListener makes the button clickable again after an
        // earlier hide.
        if(visible){
            actionButton.setVisibility(VISIBLE);
            if(!StringUtils2.isEmpty(title)){
                actionButton.setText(title);
            }
            if(clickListener!=null) {
                actionButton.setOnClickListener(clickListener);
            }
        }else{
            actionButton.setVisibility(GONE);
            actionButton.setClickable(false);
        }
    }
}
