package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.DiscountAdapter;
import com.teltario.zenlife.appcenter.model.App;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.JsonResult;
import com.teltario.zenlife.appcenter.utils.WandoujiaUrls;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.models.ZLExchangeShop;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class ZLUserDiscountsActivity extends Activity
{
	ZLLoadingLayout loadingLayout;

	// titlebar
	ZLSubTitleLayout subTitleLayout;

	ListView discountsListView;
	DiscountAdapter adapter;

	RelativeLayout appLayout;
	NetworkImageView bannerImage;
	NetworkImageView appIconImage;
	TextView appOpenText;
	TextView webAppOpenText;

	Button noUsedButton;
	Button expiredButton;

	String shopId;
	ZLExchangeShop shop;
	ZlAppInfo zlAppInfo;

	boolean appInstalled = false;

	/**
	 * Three slots but splitGoods only ever fills 0 and 1, so slot 2 always stays an empty list;
	 * showTab accepts 2 and then shows nothing.
	 */
	ArrayList<ZLExchangeItem>[] goodsByStatus = new ArrayList[3]; // no used ， expired

	private void initViews()
	{
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.mineDiscountsLoadingLayout);
		subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		appLayout = (RelativeLayout) findViewById(R.id.appLayout);
		noUsedButton = (Button) findViewById(R.id.noUsedBtn);
		expiredButton = (Button) findViewById(R.id.expiredBtn);
		bannerImage = (NetworkImageView) findViewById(R.id.bannerIv);
		appIconImage = (NetworkImageView) findViewById(R.id.appIconIv);
		discountsListView = (ListView) findViewById(R.id.discountsLv);
		appOpenText = (TextView) findViewById(R.id.appOpTv);
		webAppOpenText = (TextView) findViewById(R.id.webAppOpTv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_user_discounts);

		Intent intent = getIntent();
		// The "shop" extra is required; it is dereferenced right away.
		shop = (ZLExchangeShop) intent.getSerializableExtra("shop");
		shopId = shop.getId();
		// Starting tab, 0 when the caller passes none.
		int index = intent.getIntExtra("index", 0);

		initViews();

		adapter = new DiscountAdapter(this);
		discountsListView.setAdapter(adapter);

		subTitleLayout.setTitleAndBackListener(shop.getTitle() + getString(R.string.zl_discount), new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				finish();
			}
		});

		if (!StringUtils2.isEmpty(shop.getImage()))
		{
			bannerImage.setImageUrl(shop.getImage(), ImageCacheManager.getInstance().getImageLoader(true));
		}
		if (!StringUtils2.isEmpty(shop.getIcon()))
		{
			appIconImage.setImageUrl(shop.getIcon(), ImageCacheManager.getInstance().getImageLoader(true));
		}

		// Checked only once, here; the open-app click reads this flag to choose between launching
		// and showing details.
		if (NetworkUtils2.isPackageInstalled(shop.getAppPackageName(), this))
		{
			appInstalled = true;
			appOpenText.setText(getString(R.string.zl_open_app));
		}

		bindListeners();

		ZLUtils.setTitlebarStyle2(this, subTitleLayout);

		// Default tab look; showTab below overrides it when index is 1.
		setTabState(true, false);

		splitGoods(shop.getMergerGoods());
		showTab(index);
	}

	/**
	 * Rebuilds all slots before sorting, so a null or empty list still leaves every slot a
	 * non-null empty list for showTab to hand the adapter. Must run before showTab.
	 */
	private void splitGoods(List<ZLExchangeItem> goods)
	{
		for (int i = 0; i < goodsByStatus.length; i++)
		{
			goodsByStatus[i] = new ArrayList<ZLExchangeItem>();
		}

		if (goods != null && goods.size() > 0)
		{
			for (ZLExchangeItem item : goods)
			{
				// An item goes to the expired slot if it has expired or its status is 2, even when
				// not yet expired; every other item counts as not used.
				if (item.isExpired() || item.getStatus() == 2)
				{
					goodsByStatus[1].add(item);
				} else
				{
					goodsByStatus[0].add(item);
				}
			}
		}
	}

	private void bindListeners()
	{
		discountsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				DiscountAdapter adapter = (DiscountAdapter) adapterView.getAdapter();
				ZLExchangeItem item = (ZLExchangeItem) adapter.getItem(position);
				// Null items are skipped rather than opening a detail screen.
				if (item != null)
				{
					ZLActivityManager.userDiscountDetail(ZLUserDiscountsActivity.this, item, shop.getIcon());
				}
			}
		});

		noUsedButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				showTab(0);
			}
		});

		expiredButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				showTab(1);
			}
		});

		// Captured so the anonymous listeners below can pass the activity.
		ZLUserDiscountsActivity activity = this;
		appOpenText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (appInstalled)
				{
					NetworkUtils2.launchApp(activity, shop.getAppPackageName());
				} else
				{
					openZlAppDetail();
				}
			}
		});

		webAppOpenText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// With no web app URL the click does nothing.
				if (!StringUtils2.isEmpty(shop.getWebAppUrl()))
				{
					ZLActivityManager.openBrowser(activity, shop.getWebAppUrl());
				}
			}
		});
	}

	/**
	 * Looks up app details by package name. An API failure is only logged, and a success with no
	 * data falls back to the shop's app URL in a browser.
	 */
	private void openZlAppDetail()
	{
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("packageName", shop.getAppPackageName());

		// Tagged with this activity so onDestroy can cancel it.
		ApiUtils.postJsonMap(AppCenterUrls.appInfoUrl(shop.getAppPackageName()), parameters, new Response.Listener<JSONObject>()
		{
			@Override
			public void onResponse(JSONObject jsonObject)
			{
				handleResponse(jsonObject);
			}

			public void handleResponse(JSONObject jsonObject)
			{
				ApiResponse<ZlAppInfo> response = new ApiResponse<ZlAppInfo>(jsonObject, new TypeToken<ZlAppInfo>()
				{
				});
				if (!response.success)
				{
					Log.e("ZLApiUtils", "zl api error: " + response.getMessage());
				} else
				{
					zlAppInfo = response.getData();
					if (zlAppInfo != null)
					{
						ZLActivityManager.openZLAppDetail(ZLUserDiscountsActivity.this, zlAppInfo);
					} else
					{
						ZLActivityManager.openBrowser(ZLUserDiscountsActivity.this, shop.getAppUrl());
					}
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// Network errors only show a toast; nothing is opened.
				NetworkUtils2.showToast(ZLUserDiscountsActivity.this, getString(R.string.error_network_timeout));
			}
		}, this);
	}

	private void openWdjAppDetail()
	{
		ApiUtils.getRequest(WandoujiaUrls.appDetailUrl(shop.getAppPackageName()), new Response.Listener<JSONObject>()
		{
			@Override
			public void onResponse(JSONObject jsonObject)
			{
				handleResponse(jsonObject);
			}

			public void handleResponse(JSONObject jsonObject)
			{
				Log.w("ZLApiUtils", jsonObject.toString());
				JsonResult<App> response = new JsonResult<App>(jsonObject, new TypeToken<App>()
				{
				});
				ZlAppInfo zlAppInfo = AppInfoUtils.toZlAppInfo(response.getValue());
				if (zlAppInfo != null)
				{
					ZLUserDiscountsActivity.this.zlAppInfo = zlAppInfo;
					ZLActivityManager.openZLAppDetail(ZLUserDiscountsActivity.this, ZLUserDiscountsActivity.this.zlAppInfo);
				} else
				{
					ZLActivityManager.openBrowser(ZLUserDiscountsActivity.this, shop.getAppUrl());
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError volleyError)
			{
				if (volleyError != null)
				{
					volleyError.printStackTrace();
				} else
				{
					Log.w("ZLApiUtils", "wdj api error");
				}
			}
		}, ZLUserDiscountsActivity.class);
	}

	private void setTabState(boolean noUsed, boolean expired)
	{
		// The app banner bar belongs to the not-used tab only.
		appLayout.setVisibility(noUsed ? View.VISIBLE : View.GONE);

		noUsedButton.setSelected(noUsed);
		expiredButton.setSelected(expired);
	}

	/**
	 * Index 0 and 1 switch the list and the tab buttons; index 2 only swaps in the empty third
	 * list and leaves the buttons and app bar as they were.
	 */
	private void showTab(int index)
	{
		if (index <= 2)
		{
			adapter.setList(goodsByStatus[index]);
			switch (index)
			{
				case 0:
					setTabState(true, false);
					break;
				case 1:
					setTabState(false, true);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Drops pending requests tagged with this activity, such as the one from openZlAppDetail.
		ApiUtils.cancelRequests(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Page start here pairs with the page end in onPause.
		MobclickAgent.onPageStart(AppState.PAGE_USER_DISCOUNT);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_USER_DISCOUNT);
		MobclickAgent.onPause(this);
	}

}
