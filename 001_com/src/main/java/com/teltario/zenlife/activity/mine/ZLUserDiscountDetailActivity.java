/*
 * Shows one redeemed voucher that the launching Intent passes as a ZLExchangeItem under
 * "exchangeItem", plus an optional "icon" image URL. onCreate fills the views from that item and
 * its shop, then wires the click handlers. The app action either launches the shop's app, when its
 * package is installed, or calls loadAppDetail. loadAppDetail asks the app-center API for the
 * app's details, opens the in-app detail screen, and falls back to the shop's download URL in the
 * browser when no details come back. The copy button puts the voucher code on the clipboard, and
 * onResume and onPause pair the analytics page start and end calls.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.App;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.JsonResult;
import com.teltario.zenlife.appcenter.utils.WandoujiaUrls;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.models.ZLExchangeShop;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

/**
 * 用户代金券详情页面
 * 
 */
public class ZLUserDiscountDetailActivity extends Activity{
	ZLSubTitleLayout subTitleLayout;
	
	NetworkImageView iconView;
	TextView priceTv, discountTitleTv, expiredDateTv, descTv, detailDescTv, appOpTv, webAppOpTv, guideTv;
	
	Button copyActionBtn;
	ZlAppInfo appInfo;
	/**
	 * Set once in onCreate and read at click time to choose between launching the app and loading
	 * its details; it stays false when the item has no shop.
	 */
	boolean appInstalled = false;
	
	private void initViews(){
		this.subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		this.iconView = (NetworkImageView) findViewById(R.id.appIconIv);
		this.priceTv = (TextView) findViewById(R.id.priceTv);
		this.discountTitleTv = (TextView) findViewById(R.id.discountTitleTv);
		this.expiredDateTv = (TextView) findViewById(R.id.expiredDateTv);
		this.descTv = (TextView) findViewById(R.id.descTv);
		this.detailDescTv = (TextView) findViewById(R.id.detailDescTv);
		this.guideTv = (TextView) findViewById(R.id.guideTv);
		this.appOpTv = (TextView) findViewById(R.id.appOpTv);
		this.webAppOpTv = (TextView) findViewById(R.id.webAppOpTv);
		this.copyActionBtn = (Button) findViewById(R.id.copyActionBtn);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_user_discount_detail);
		initViews();
		ZLUtils.setTitlebarStyle2(this, subTitleLayout);
		
		final Activity activity = this; 
		final ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        
        Intent intent = getIntent();
        // The caller must supply this extra, because getShop() is called on it right away.
        final ZLExchangeItem item = (ZLExchangeItem) intent.getSerializableExtra("exchangeItem");
        final ZLExchangeShop shop = item.getShop();
        
        String icon = intent.getStringExtra("icon");
        // The icon is optional; with a missing or empty URL the image view keeps its layout
        // default.
        if(!StringUtils2.isEmpty(icon)){
        	iconView.setImageUrl(icon, ImageCacheManager.getInstance().getImageLoader(true));
        }
		
        priceTv.setText(StringUtils2.formatPrice(item.getPrice()));
        discountTitleTv.setText(getString(R.string.zl_exchange_code) + item.getCode());
        expiredDateTv.setText(item.getValidityStr());
        descTv.setText(item.getShortDesc());
        detailDescTv.setText(getString(R.string.zl_exchange_detail_desc)+"\n\n"+item.getDesc());
        // The guide block is only made visible when there is guide text; otherwise it keeps the
        // visibility set in the layout.
        if(!StringUtils2.isEmpty(item.getGuide())){
        	guideTv.setVisibility(View.VISIBLE);
        	guideTv.setText(getString(R.string.zl_exchange_detail_guide)+"\n\n"+item.getGuide());
        }
        
        // With no shop, the app action keeps its layout label and appInstalled stays false.
        if(shop != null){
	        if(NetworkUtils2.isPackageInstalled(shop.getAppPackageName(), this)){
	        	appInstalled = true;
	        	appOpTv.setText(getString(R.string.zl_open_app));
	        }
        }
        
        subTitleLayout.setTitleAndBack(getString(R.string.zl_discount_detail), new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
        });
        // A tap launches the installed package, or else fetches app details so the user can
        // install it, with the shop's app URL as the fallback download link.
        appOpTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if(appInstalled){
            		NetworkUtils2.launchApp(activity, shop.getAppPackageName());
            	}else{
            		loadAppDetail(shop.getAppPackageName(), shop.getAppUrl());
            	}
            }
        });
        webAppOpTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// When the shop has no web-app URL, the tap does nothing.
            	if(!StringUtils2.isEmpty(shop.getWebAppUrl())){
            		ZLActivityManager.openBrowser(activity, shop.getWebAppUrl());
            	}
            }
        });
        copyActionBtn.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) {
            	// The clip label is empty; only the voucher code is placed on the clipboard.
            	cmb.setPrimaryClip(ClipData.newPlainText("", item.getCode())); 
            	// The copied code is formatted into the confirmation string, so the toast echoes
            	// what was copied.
            	NetworkUtils2.showToast(activity, String.format(activity.getString(R.string.zl_exchange_copyed), item.getCode()));
            }
        });
	}
	
	/**
	 * 加载应用详情
	 */
	private void loadAppDetail(String packageName, final String downloadUrl){
		Map<String,String> params = new HashMap<String,String>();
		params.put("packageName", packageName);

		// The package name is used both to build the request URL and as the "packageName" body
		// parameter.
		ApiUtils.postJsonMap(AppCenterUrls.appInfoUrl(packageName), params, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				ApiResponse<ZlAppInfo> apiResponse = new ApiResponse<ZlAppInfo>(response, new TypeToken<ZlAppInfo>(){});
				// A failed API response is only logged; the user sees no message and stays on this
				// screen.
				if(!apiResponse.success){
					Log.e("ZLApiUtils", "zl api error: " + apiResponse.getMessage());
				}else{
					// The parsed details are kept in the appInfo field as well as handed to the
					// detail screen.
					appInfo = apiResponse.getData();
					if(appInfo != null){
						ZLActivityManager.openZLAppDetail(ZLUserDiscountDetailActivity.this, appInfo);
					}else{
						// 获取不到应用详情或应用不存在, 直接跳转到应用下载页
						ZLActivityManager.openBrowser(ZLUserDiscountDetailActivity.this, downloadUrl);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Every Volley error, whatever its cause, shows the same network-timeout message.
				NetworkUtils2.showToast(ZLUserDiscountDetailActivity.this, getString(R.string.error_network_timeout));
			}
		}, this);
	}
	/**
	 * 加载应用详情
	 */
	private void loadWdjAppDetail(String appId, final String downloadUrl){
		// Fetches app details by app id from the store's detail endpoint and converts them to
		// ZlAppInfo. Like loadAppDetail, it opens the detail screen, or the download URL when
		// conversion yields null. Errors are only printed or logged.
		ApiUtils.getRequest(WandoujiaUrls.appDetailUrl(appId), new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// The whole raw response is logged at warning level before parsing.
				Log.w("ZLApiUtils", response.toString());

				JsonResult<App> apiResponse = new JsonResult<App>(response, new TypeToken<App>(){});
				ZlAppInfo appInfo = AppInfoUtils.toZlAppInfo(apiResponse.getValue());
				if(appInfo != null){
					ZLUserDiscountDetailActivity.this.appInfo = appInfo;
					ZLActivityManager.openZLAppDetail(ZLUserDiscountDetailActivity.this, ZLUserDiscountDetailActivity.this.appInfo);
				}else{
					// 获取不到应用详情或应用不存在, 直接跳转到应用下载页
					ZLActivityManager.openBrowser(ZLUserDiscountDetailActivity.this, downloadUrl);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (volleyError != null) {
					volleyError.printStackTrace();
				} else {
					Log.w("ZLApiUtils", "wdj api error");
				}
			}
		}, ZLUserDiscountsActivity.class);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	    // The page start is paired with onPageEnd in onPause, so each visit is counted from resume
	    // to pause.
	    MobclickAgent.onPageStart(AppState.PAGE_USER_DISCOUNT_DETAIL); //手动统计页面
	    MobclickAgent.onResume(this);
	}
	
	@Override
    public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd(AppState.PAGE_USER_DISCOUNT_DETAIL);
	    MobclickAgent.onPause(this);
	}
}
