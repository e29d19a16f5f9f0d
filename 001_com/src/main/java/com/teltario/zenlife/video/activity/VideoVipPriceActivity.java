/*
 * VIP package screen that shows the user's profile header, current subscription and the list of
 * purchasable packages. Each onResume calls loadUserPackage, which fetches the current
 * subscription, broadcasts the result through VideoSubscribeNotifier, refreshes the header through
 * updateVipView and then calls loadPriceList. Prices are therefore always loaded after the
 * subscription state and adapter ids are set. The price list merges the non-VIP entries and then
 * the VIP entries, tagging each one. Tapping an entry hands it to ZLActivityManager.videoPay
 * unless it is the package already ordered. Requests registered under this activity are cancelled
 * in onDestroy.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.teltario.ServerSetting;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;
import com.teltario.zenlife.video.adapter.VideoPriceAdapter;
import com.teltario.zenlife.video.data.VideoPrice;
import com.teltario.zenlife.video.data.VideoPriceV2;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.teltario.zenlife.video.view.VideoSubtitleLayout;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import will.utils.ToastUtils;
import will.utils.network.RequestManager;
import will.utils.network.images.ImageCacheManager;
import will.utils.network.images.request.BitmapRequest;

public class VideoVipPriceActivity extends Activity {


    TextView nameTv;
    ImageView vipIconIv;
    TextView phoneTv;
    ImageView headIv;

    VideoSubtitleLayout subtitleLayout;

    ListView priceListView;

    TextView vipStatusTv;

    Button agreementButton;

    TextView dataAmountTv;

    TextView packageStatusTv;
    TextView dataTypeTv;

    TextView priceVipTv;

    TextView detailTv;

    VideoPriceAdapter priceAdapter;

    /**
     * Backing list shared by reference with the adapter. It is cleared and refilled on each price
     * load, and the click position indexes into it directly.
     */
    ArrayList<VideoPrice> priceList = new ArrayList<>();

    /**
     * Starts as the intent extra and is replaced only by a successful subscription response; a
     * failed response leaves the earlier value in place.
     */
    VideoUserPackage userPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_vip_price);
        initViews();
        // Reading the extra after initViews is fine because the listeners read this field only at
        // click time.
        userPackage = (VideoUserPackage) this.getIntent().getSerializableExtra("videoUserPackage");
    }

    private void initViews() {
        subtitleLayout = (VideoSubtitleLayout) this.findViewById(R.id.subTitleLayout);
        subtitleLayout.setTitleAndBackListener("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vipStatusTv = (TextView) findViewById(R.id.tv_vip_status);
        nameTv = (TextView) this.findViewById(R.id.tv_name);
        vipIconIv = (ImageView) this.findViewById(R.id.nameIv);
        phoneTv = (TextView) this.findViewById(R.id.tv_phone);
        headIv = (ImageView) this.findViewById(R.id.iv_head);

        // The header is filled only when a current user exists; otherwise the layout defaults
        // remain.
        if (AppState.getCurrentUser() != null) {
            nameTv.setText(AppState.getCurrentUser().getNickname());
            // Keeps the first two characters of the mobile number and appends a fixed mask. The
            // number must be non-null and at least two characters long, or this throws.
            String phone = AppState.getCurrentUser().getMobile().substring(0, 2) + "********";
            phoneTv.setText(phone);
            // Only values containing "http" are treated as loadable URLs; any other head image
            // value leaves the default avatar.
            if (AppState.getCurrentUser().getHeadImg() != null && AppState.getCurrentUser().getHeadImg().contains("http")) {
                // The image cache is checked first, and a network request is made only on a miss.
                Bitmap headImg = ImageCacheManager.getInstance().getBitmap(AppState.getCurrentUser().getHeadImg(), false);
                if (headImg != null) {
                    headIv.setImageBitmap(headImg);
                } else {
                    // On a cache miss the bitmap is requested at the view's current width and
                    // height in RGB_565. The result is stored under the same URL key so the next
                    // visit hits the cache.
                    BitmapRequest imageRequest = new BitmapRequest(AppState.getCurrentUser().getHeadImg(), new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            handleBitmap(response);
                        }

                        public void handleBitmap(Bitmap bitmap) {
                            ImageCacheManager.getInstance().putBitmap(AppState.getCurrentUser().getHeadImg(), bitmap, false);
                            headIv.setImageBitmap(bitmap);
                        }
                    }, headIv.getWidth(), headIv.getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }, 360);
                    RequestManager.getInstance().addRequest(imageRequest);
                }
            }
        }


        priceListView = (ListView) this.findViewById(R.id.priceLv);
        priceAdapter = new VideoPriceAdapter(this);
        priceListView.setAdapter(priceAdapter);
        priceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blocking rule: if a package is booked for next month (bookedId not 0), only that
                // package is refused; otherwise the current package is refused. Example: cur 3 and
                // booked 0 refuses id "3"; cur 3 and booked 5 allows "3" and refuses "5". With no
                // userPackage every entry proceeds.
                if (userPackage != null) {
                    if (userPackage.getBookedId() == 0) {
                        // Price ids are strings parsed as integers, so a non-numeric id throws
                        // NumberFormatException here.
                        if (Integer.parseInt(priceList.get(position).getId()) == userPackage.getCurPackageId()) {
                            ToastUtils.showShort(VideoVipPriceActivity.this, "您已订购该套餐，请选择其他套餐");
                            return;
                        }
                    } else if (Integer.parseInt(priceList.get(position).getId()) == userPackage.getBookedId()) {
                        ToastUtils.showShort(VideoVipPriceActivity.this, "您已订购该套餐，请选择其他套餐");
                        return;
                    }
                }
                // Passes the chosen price and the current userPackage, which may be null.
                ZLActivityManager.videoPay(VideoVipPriceActivity.this, priceList.get(position), userPackage);
            }
        });


        agreementButton = (Button) findViewById(R.id.agreementBtn);
        agreementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed agreement address is passed through ServerSetting.url before being
                // opened in a browser.
                ZLActivityManager.openBrowser(VideoVipPriceActivity.this,
                        ServerSetting.url("http://vip-service.example/web/vc/seviceAgreement.html"));
            }
        });


        packageStatusTv = (TextView) this.findViewById(R.id.packageStatusTv);
        dataAmountTv = (TextView) this.findViewById(R.id.dataAmountTv);
        dataTypeTv = (TextView) this.findViewById(R.id.dataTypeTv);

        priceVipTv = (TextView) this.findViewById(R.id.price_vip_tv);
        detailTv = (TextView) this.findViewById(R.id.detail_tv);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from the payment flow refreshes both the
        // subscription and the price list.
        loadUserPackage();
        MobclickAgent.onPageStart(AppState.PAGE_VIDEO_VIP_PRICE);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_VIDEO_VIP_PRICE);
        MobclickAgent.onPause(this);
    }

    /**
     * Loads the purchasable packages for the current uid. On an unsuccessful response the list and
     * views stay unchanged, and a network error is only printed.
     */
    private void loadPriceList() {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", AppState.getUserId());
        ApiUtils.postJsonMap(VideoApiUrls.packageListV2Url(), map, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                Log.d("VideoVipPriceActivity", response.toString());
                ApiResponse<VideoPriceV2> apiResponse = new ApiResponse<>(response, new TypeToken<VideoPriceV2>() {
                });
                if (apiResponse.getSuccess()) {
                    // The list is cleared before refilling so that repeated resumes do not
                    // duplicate entries.
                    priceList.clear();
                    // A null or empty sub-list is skipped. Non-VIP entries are flagged 0 and added
                    // first, then VIP entries are flagged 1, so VIP packages always follow the
                    // rest.
                    if (apiResponse.getData().getNoVipList() != null && apiResponse.getData().getNoVipList().size() > 0) {
                        for (VideoPrice price : apiResponse.getData().getNoVipList()) {
                            price.setIsVip(0);
                        }
                        priceList.addAll(apiResponse.getData().getNoVipList());
                    }
                    if (apiResponse.getData().getVipList() != null && apiResponse.getData().getVipList().size() > 0) {
                        for (VideoPrice price : apiResponse.getData().getVipList()) {
                            price.setIsVip(1);
                        }
                        priceList.addAll(apiResponse.getData().getVipList());
                    }
                    // The adapter receives the same list object and is told to redraw after the
                    // merge.
                    priceAdapter.setList(priceList);
                    priceAdapter.notifyDataSetChanged();
                    // Example: a response with one non-VIP entry and no VIP entries gives size 1,
                    // which shows the label and that entry's details. Two or more entries, or
                    // none, hide both views.
                    if (priceList.size() == 1) {
                        priceVipTv.setVisibility(View.VISIBLE);
                        priceVipTv.setText(priceList.get(0).isVip() ? "" : "");
                        detailTv.setVisibility(View.VISIBLE);
                        detailTv.setText(new StringBuffer().append("").append(priceList.get(0).getDetails()));
                    } else {
                        priceVipTv.setVisibility(View.GONE);
                        detailTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, VideoVipPriceActivity.this);
    }

    private void loadVipStatus() {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", AppState.getUserId());
        ApiUtils.postJsonMap(VideoApiUrls.isValidUrl(), map, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                // Membership is judged only by the success flag; the response data is not read.
                ApiResponse<String> apiResponse = new ApiResponse<>(response, new TypeToken<String>() {
                });
                vipStatusTv.setText(apiResponse.getSuccess() ? "会员状态：已开通" : "会员状态：未开通");
                vipIconIv.setImageResource(apiResponse.getSuccess() ? R.drawable.vip_activation : R.drawable.vip_activation_disabled);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, VideoVipPriceActivity.this);
    }

    /**
     * 当前订阅
     */
    private void loadUserPackage() {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", AppState.getUserId());
        ApiUtils.postJsonMap(VideoApiUrls.curSubscribeUrl(), map, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                Log.d("VideoVipPriceActivity", response.toString());
                ApiResponse<VideoUserPackage> apiResponse = new ApiResponse<>(response, new TypeToken<VideoUserPackage>() {
                });
                // The success flag is broadcast whether the call succeeded or not, before any view
                // is updated.
                VideoSubscribeNotifier.sendDealBroadcast(apiResponse.getSuccess());
                if (apiResponse.getSuccess()) {
                    // On failure userPackage keeps its earlier value, but updateVipView(false)
                    // still shows the not-opened state.
                    userPackage = apiResponse.getData();
                }
                updateVipView(apiResponse.getSuccess());
                // The price list is requested only after this response, so the adapter already has
                // the current and booked ids when rows are drawn.
                loadPriceList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only a toast is shown, and the price list is not requested at
                // all.
                ToastUtils.showShort(VideoVipPriceActivity.this, getString(R.string.error_network_timeout));
            }
        }, VideoVipPriceActivity.this, 1);
    }

    /**
     * On success, shows the package name and passes the current and booked ids to the adapter. It
     * also shows the type, the price divided by 100 and the remaining amount divided by 1024 (for
     * example, 3072 shows as 3). On failure, shows the not-opened text and disabled icon, blanks
     * both amounts and hides the type.
     */
    private void updateVipView(boolean isSuccess) {
        vipIconIv.setImageResource(isSuccess ? R.drawable.vip_activation : R.drawable.vip_activation_disabled);
        if (isSuccess) {
            vipIconIv.setImageResource(R.drawable.vip_activation);
            // Relies on userPackage being non-null, which holds because a successful response has
            // just assigned it.
            vipStatusTv.setText("" + userPackage.getPackageName());
            priceAdapter.setCurrentPackageId(userPackage.getCurPackageId());
            priceAdapter.setNextMonthPackageId(userPackage.getBookedId());
            dataTypeTv.setVisibility(View.VISIBLE);
            dataTypeTv.setText(userPackage.getType());
            packageStatusTv.setText(userPackage.getPrice() / 100 + "");
            dataAmountTv.setText(userPackage.getRemain() / 1024L + "");
        } else {
            vipStatusTv.setText("会员状态：未开通");
            vipIconIv.setImageResource(R.drawable.vip_activation_disabled);
            packageStatusTv.setText("");
            dataAmountTv.setText("");
            dataTypeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests that were posted with this activity as their context, so their
        // callbacks do not run against a destroyed screen.
        ApiUtils.cancelRequests(this);
    }
}
