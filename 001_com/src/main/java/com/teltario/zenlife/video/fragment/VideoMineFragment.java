/*
 * Shows the signed-in user's profile and video subscription on a personal screen, and routes taps
 * on its rows to other screens. Each time the fragment becomes visible, setUserInfo fills the
 * name, masked phone and avatar from AppState's current user, then asks the server for the current
 * subscription. That response sets isVip and videoUserPackage, which the shared click listener
 * reads later: the open-VIP row hands the package to the price screen, and the my-VIP row opens
 * only while isVip is true. With no user, the views are reset to placeholders and every tap leads
 * to login. Requests made through ApiUtils are tagged with the fragment so that onDestroy can
 * cancel them.
 */
package com.teltario.zenlife.video.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.json.JSONObject;

import will.utils.ToastUtils;
import will.utils.network.RequestManager;
import will.utils.network.images.ImageCacheManager;
import will.utils.network.images.request.BitmapRequest;

public class VideoMineFragment extends BaseVideoFragment {

    /**
     * Used only with VideoLog; the other log calls in this class use literal tags.
     */
    private final String TAG = "DEV>>VideoMineFragment";

    private View vFavorite;
    private View vSettings;
    private View vHistory;
    private View vOpenVip;
    TextView nameTv;
    TextView mobileTv;
    ImageView headIv;
    ImageView nameIv;
    LinearLayout vipLayout;
    TextView vipStatusTv;
    View myVipLayout;
    TextView packageStatusTv;
    TextView dataAmountTv;
    TextView dataTypeTv;
    TextView openVipTv;

    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoLog.logWithTag(TAG, "onCreate>>");
        mContext = getContext();
        View view = inflater.inflate(R.layout.video_fragment_mine, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        vOpenVip = v.findViewById(R.id.rl_open_vip);
        vHistory = v.findViewById(R.id.rl_history);
        vFavorite = v.findViewById(R.id.rl_favorite);
        vSettings = v.findViewById(R.id.rl_settings);
        myVipLayout = v.findViewById(R.id.myVipLayout);
        openVipTv=(TextView)v.findViewById(R.id.openVipTv);

        // One listener serves all five rows and dispatches on view id. The user check comes first,
        // so any row tapped while signed out opens login instead of its own screen.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (AppState.getCurrentUser() != null) {
                    if (id == R.id.rl_open_vip) {
                        // videoUserPackage is null until a subscription response succeeds, and
                        // also after a sign-out, so the price screen may receive null.
                        ZLActivityManager.videoPrice(getActivity(), videoUserPackage);
                    } else if (id == R.id.rl_history) {
                        ZLActivityManager.videoHistory(getActivity());
                    } else if (id == R.id.rl_favorite) {
                        ZLActivityManager.videoFav(getActivity());
                    } else if (id == R.id.rl_settings) {
                        ZLActivityManager.videoSettings(getActivity());
                    } else if (id == R.id.myVipLayout) {
                        // isVip holds the result of the latest status or subscription response and
                        // starts as false, so this row stays locked until a reply arrives.
                        if (isVip)
                            ZLActivityManager.videoMineVip(getActivity());
                        else
                            ToastUtils.showShort(getActivity(), "您还没有订购，请订购后再试");
                    }
                } else {
                    ZLActivityManager.userLogin(getActivity());
                }
            }
        };
        vOpenVip.setOnClickListener(onClick);
        vHistory.setOnClickListener(onClick);
        vFavorite.setOnClickListener(onClick);
        vSettings.setOnClickListener(onClick);
        myVipLayout.setOnClickListener(onClick);

        nameTv = (TextView) v.findViewById(R.id.tv_name);
        mobileTv = (TextView) v.findViewById(R.id.tv_phone);
        headIv = (ImageView) v.findViewById(R.id.iv_head);
        nameIv = (ImageView) v.findViewById(R.id.nameIv);
        vipLayout = (LinearLayout) v.findViewById(R.id.vipLayout);
        vipStatusTv = (TextView) v.findViewById(R.id.tv_vip_status);
        packageStatusTv = (TextView) v.findViewById(R.id.packageStatusTv);
        dataAmountTv = (TextView) v.findViewById(R.id.dataAmountTv);
        dataTypeTv = (TextView) v.findViewById(R.id.dataTypeTv);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        Log.d("VideoMineFragment", "show");
        setUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VideoLog.logWithTag(TAG, "onHiddenChanged >>" + hidden);
        // Becoming visible again runs the full refresh, including a new subscription request, so
        // the data is reloaded on every show.
        if (!hidden) onFragmentShow();
    }

    private void setUserInfo() {
        if (AppState.getCurrentUser() != null) {
            nameIv.setVisibility(View.VISIBLE);
            vipLayout.setVisibility(View.VISIBLE);
            mobileTv.setVisibility(View.VISIBLE);

            // The signed-out branch may have set a login listener on these same views earlier, so
            // it is replaced here.
            nameTv.setOnClickListener(null);
            headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLActivityManager.userInfo(getActivity());
                }
            });

            nameTv.setText(AppState.getCurrentUser().getNickname());
            // Keeps the first two characters of the mobile number and appends eight asterisks, so
            // "13912345678" becomes "13********".
            String phone = AppState.getCurrentUser().getMobile().substring(0, 2) + "********";
            mobileTv.setText(phone);

            // Only a head image value containing "http" is loaded. Otherwise the avatar keeps
            // whatever bitmap it already had.
            if (AppState.getCurrentUser().getHeadImg() != null && AppState.getCurrentUser().getHeadImg().contains("http")) { // 获取用户头像
                // A cache hit skips the network. The false flag matches the one used in putBitmap
                // below, so lookup and store use the same cache mode.
                Bitmap b = ImageCacheManager.getInstance().getBitmap(AppState.getCurrentUser().getHeadImg(), false);
                if (b != null) {
                    headIv.setImageBitmap(b);
                } else {
                    // The request decodes at the avatar view's current size in RGB_565. On success
                    // it stores the bitmap under the same URL key, so the next show is a cache
                    // hit. The error listener does nothing, so a failed load leaves the avatar
                    // unchanged.
                    BitmapRequest imageRequest = new BitmapRequest(AppState.getCurrentUser().getHeadImg(), new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            ImageCacheManager.getInstance().putBitmap(AppState.getCurrentUser().getHeadImg(), response, false);
                            headIv.setImageBitmap(response);
                        }
                    }, headIv.getWidth(), headIv.getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }, 360);
                    RequestManager.getInstance().addRequest(imageRequest);
                }

            }
            // Issued on every signed-in show. The labels for status, package and data are filled
            // only when its reply arrives.
            callApiGetSubscribe();
        } else {
            // Dropping the package keeps a later sign-in from starting with the previous user's
            // package before its own subscription reply arrives.
            videoUserPackage = null;
            headIv.setImageBitmap(null);
            nameIv.setVisibility(View.GONE);
            vipLayout.setVisibility(View.GONE);
            mobileTv.setVisibility(View.GONE);
            nameTv.setText(getString(R.string.zl_click_to_login));
            openVipTv.setText(getString(R.string.title_open_vip));
            vipStatusTv.setText("未开通");
            packageStatusTv.setText("————");
            dataAmountTv.setText("—— MB");
            dataTypeTv.setVisibility(View.GONE);

            // Both the name and the avatar lead to login here. The signed-in branch clears the
            // name listener and replaces the avatar listener.
            View.OnClickListener onClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLActivityManager.userLogin(getActivity());
                }
            };
            nameTv.setOnClickListener(onClick);
            headIv.setOnClickListener(onClick);
        }
    }

    /**
     * Posts the user id to the validity endpoint. On success it marks the status as open and
     * chains into callApiGetSubscribe. On failure it shows placeholder package and data labels.
     * Network errors are only printed.
     */
    private void callApiGetVipStatus() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AppState.getUserId());

        ApiUtils.postJsonMap(VideoApiUrls.isValidUrl(), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("VideoMineFragment111", response.toString());
                // The payload is parsed as a String, but only the success flag is used.
                ApiResponse<String> res = new ApiResponse<>(response, new TypeToken<String>() {
                });
                vipStatusTv.setText(res.getSuccess() ? "已开通" : "未开通");
                isVip = res.getSuccess();
                if (res.getSuccess()) {
                    callApiGetSubscribe();
                    nameIv.setImageResource(R.drawable.vip_activation);
                } else {
                    nameIv.setImageResource(R.drawable.vip_activation_disabled);
                    packageStatusTv.setText("未开通套餐");
                    dataAmountTv.setText("———— MB");
                    dataTypeTv.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, this);
    }

    /**
     * Written by both response handlers and read by the click listener when the my-VIP row is
     * tapped.
     */
    boolean isVip=false;

    /**
     * Set only from a successful subscription response and passed as-is to the price screen.
     */
    VideoUserPackage videoUserPackage;

    private void callApiGetSubscribe() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AppState.getUserId());

        ApiUtils.postJsonMap(VideoApiUrls.curSubscribeUrl(), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("VideoMineFragment222", response.toString());
                ApiResponse<VideoUserPackage> res = new ApiResponse<>(response, new TypeToken<VideoUserPackage>() {
                });

                // The subscription result overrides any value set earlier by the status call.
                isVip = res.getSuccess();

                // Sent for both outcomes, so receivers are told about a lapsed subscription as
                // well as an active one.
                VideoSubscribeNotifier.sendDealBroadcast(res.getSuccess());

                if (res.getSuccess()) {
                    openVipTv.setText("更换套餐");
                    vipStatusTv.setText(res.getData().getPackageName());
                    nameIv.setImageResource(R.drawable.vip_activation);
                    videoUserPackage = res.getData();

                    dataTypeTv.setVisibility(View.VISIBLE);
                    dataTypeTv.setText(res.getData().getType());
                    // The price is treated as hundredths, so a price of 1500 is shown as 15
                    // followed by the package suffix.
                    packageStatusTv.setText(res.getData().getPrice() / 100 + "元套餐");
                    // The remaining amount is divided by 1024, so 5120 is shown as "5MB".
                    dataAmountTv.setText(res.getData().getRemain() / 1024L + "MB");


                } else {
                    // Resets every subscription label to the not-subscribed state and hides the
                    // data type. videoUserPackage keeps its previous value here.
                    openVipTv.setText(getString(R.string.title_open_vip));
                    vipStatusTv.setText("未开通");
                    nameIv.setImageResource(R.drawable.vip_activation_disabled);
                    packageStatusTv.setText("未开通");
                    dataAmountTv.setText("- - MB");
                    dataTypeTv.setVisibility(View.GONE);
                    Log.d("VideoMineFragment", res.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a timeout toast is shown. isVip and videoUserPackage keep their values from
                // the last successful reply.
                ToastUtils.showShort(getActivity(), getString(R.string.error_network_timeout));
            }
        }, this, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ApiUtils calls above pass this fragment as the tag, so their pending callbacks are
        // cancelled before they can touch views that are gone.
        ApiUtils.cancelRequests(this);
    }
}
