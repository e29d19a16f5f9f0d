/*
 * Lists the user's vouchers grouped by shop under two tabs: unused (0), and used or expired (1).
 * loadRecords fetches the code records, and classifyRecord picks each record's tab. Each record's
 * goods are attached to one shop object per tab-and-shop key in shopsByKey; that shop is appended
 * once to shopLists for its tab, and its total value accumulates. switchTab swaps the adapter's
 * list and the tab button states, and the loading flag blocks switching while a request is
 * running. Tapping a shop merges its vouchers from all tab keys into one list and opens the shop's
 * voucher screen with the current tab.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.DiscountShopAdapter;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.models.ZLExchangeRecord;
import com.teltario.zenlife.models.ZLExchangeShop;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.GoodsUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

/**
 * 我的代金券使用界面
 * 
 */
public class ZLUserDiscountShopsActivity extends Activity {
	ZLLoadingLayout loadingLayout;
	ZLSubTitleLayout subTitleLayout;
	ListView shopsLv; //展示代金券对应商店列表的ListView
	TextView noDataTv;
	Button noUsedBtn, expiredBtn; //代金券未使用,已使用标签
	DiscountShopAdapter adapter;
	
	/**
	 * Keys are the tab index, "_", and the shop id, for example "1_42" for shop 42's used or
	 * expired vouchers. One shop can therefore have an entry per tab; the map is rebuilt on each
	 * successful load.
	 */
	Map<String,ZLExchangeShop> shopsByKey;
	/**
	 * Indexed by tab number; both lists are created in initViews.
	 */
	ArrayList<ZLExchangeShop>[] shopLists = new ArrayList[2];
	int currentTab = 0; // 0.未使用 1.已使用
	/**
	 * True from the start of loadRecords until its response or error arrives; switchTab ignores
	 * taps while it is set.
	 */
	boolean loading = false;
	
	private void initViews(){
		this.loadingLayout = (ZLLoadingLayout) findViewById(R.id.mineDiscountsLoadingLayout);
		this.subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		this.shopsLv = (ListView) findViewById(R.id.shopsLv);
		this.noDataTv = (TextView) findViewById(R.id.noDataTv);
		this.noUsedBtn = (Button) findViewById(R.id.noUsedBtn);
		this.expiredBtn = (Button) findViewById(R.id.expiredBtn);
		// The lists must exist before loadRecords adds shops to them.
		for(int i=0;i<shopLists.length;i++){
			shopLists[i] = new ArrayList<ZLExchangeShop>();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_user_discount_shops);
		initViews();
		ZLUtils.setTitlebarStyle2(this, subTitleLayout);
		
		adapter = new DiscountShopAdapter(this);
        shopsLv.setAdapter(adapter);
		
		subTitleLayout.setTitleAndBack(getString(R.string.zl_mine_discount), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        bindListeners();
        
        // Tab 0 is marked selected before any data arrives; switchTab(0) repeats this once records
        // load.
        noUsedBtn.setSelected(true);
        loadRecords();
	}
	
	/**
	 * 合并所有同一商铺下的代金券
	 */
	private void mergeShopGoods(ZLExchangeShop shop){
		// Cleared first so repeated taps on the same shop don't pile up duplicates. The loop
		// collects goods stored under keys "0_id" to "2_id"; for example, shop 42 with 2 unused
		// and 1 used voucher ends with 3 merged entries.
		shop.getMergerGoods().clear();
		for(int i=0;i<3;i++){
			// Before any successful load the map is null, so nothing is merged.
			if(shopsByKey != null){
				ZLExchangeShop item = shopsByKey.get(i+"_"+shop.getId());
				if(item != null && item.getGoods().size()>0){
					shop.getMergerGoods().addAll(item.getGoods());
				}
			}
		}
	}
	
	private void bindListeners(){
		shopsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DiscountShopAdapter adapter = ((DiscountShopAdapter)parent.getAdapter());
				ZLExchangeShop shop = (ZLExchangeShop) adapter.getItem(position);
				if(shop != null){
					//商铺被点击后, 进入商铺代金券详情页面
					mergeShopGoods(shop);
					// The current tab is passed on so the next screen knows which group of
					// vouchers was opened.
					ZLActivityManager.userDiscount(ZLUserDiscountShopsActivity.this, shop, currentTab);
				}
			}
		});
		this.noUsedBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switchTab(0);
			}
		});
		this.expiredBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switchTab(1);
			}
		});
	}
	
	private void switchTab(int index){
		if(loading){
			return;
		}
		this.currentTab = index;
		// An empty tab hides the list and shows the no-data text; the adapter keeps its previous
		// list in that case.
		if(shopLists[index].size() == 0){
			shopsLv.setVisibility(View.GONE);
			noDataTv.setVisibility(View.VISIBLE);
		}else{
			shopsLv.setVisibility(View.VISIBLE);
			noDataTv.setVisibility(View.GONE);
			adapter.setList(shopLists[index]);
		}
		adapter.notifyDataSetChanged();
		switch (index) {
		case 0:
			noUsedBtn.setSelected(true);
			expiredBtn.setSelected(false);
			break;
		case 1:
			noUsedBtn.setSelected(false);
			expiredBtn.setSelected(true);
			break;
		}
	}
	/**
	 * 标记兑换记录到对应的标签内
	 */
	private int classifyRecord(ZLExchangeRecord record){
		// Expired records and records with status 2 go to tab 1; for example, an unexpired record
		// with status 0 goes to tab 0.
		return (record.isExpired() || record.getStatus() == 2) ? 1 : 0;
	}
	
	/**
	 * 加载代金券记录
	 */
	private void loadRecords(){
		loading = true;
		// The retry handler clears loading first, because loadRecords sets it again for the new
		// request.
		loadingLayout.showLoading(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loading = false;
				loadRecords();
			}
		});
		ApiUtils.getRequest(GoodsUrls.getGoodsCodeListUrl(2), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				loading = false;
				loadingLayout.hide();
				ApiResponse<PageResult<ZLExchangeRecord>> result = new ApiResponse<PageResult<ZLExchangeRecord>>(response, new TypeToken<PageResult<ZLExchangeRecord>>(){});
				if(!result.success){
					NetworkUtils2.showToast(ZLUserDiscountShopsActivity.this, result.getMessage());
				}else{
					//服务器返回代金券记录成功, 数据放到shopsByKey map内
					shopsByKey = new HashMap<String,ZLExchangeShop>();
					PageResult<ZLExchangeRecord> data = result.getData();
					List<ZLExchangeRecord> items = data.getList();
					if(items.size()>0){
						//遍历所有记录
						for(ZLExchangeRecord record : items){
							int index = classifyRecord(record);
							ZLExchangeItem exchangeItem = record.getGoods();
							ZLExchangeShop item = exchangeItem.getShop();
							
							// The first record seen for a tab-and-shop key makes its own shop
							// object the group; later records with that key reuse the group, and
							// their own shop objects are not kept.
							ZLExchangeShop shop = shopsByKey.get(index+"_"+item.getId());
							if(shop == null){
								shop = item;
								shopLists[index].add(shop);
								shopsByKey.put(index+"_"+item.getId(), shop);
							}
							List<ZLExchangeItem> goods = shop.getGoods();
							if(goods == null){
								goods = new ArrayList<ZLExchangeItem>();
								shop.setGoods(goods);
							}
							// Per-record state (expiry, status, code, deal time) is copied onto
							// the goods item so later screens can read it from the shop's goods.
							exchangeItem.setExpired(record.isExpired());
							exchangeItem.setStatus(record.getStatus());
							exchangeItem.setCode(record.getCode());
							exchangeItem.setDealTime(record.getDealTime());
							goods.add(exchangeItem);
							// Adds to whatever total the shop object already carries; for example,
							// vouchers priced 10 and 5 add 15 to that tab's group.
							shop.setTotalValue(shop.getTotalValue()+exchangeItem.getPrice());
						}
						// Tab 0 is shown even when all records landed in tab 1; it then shows the
						// no-data text until the user switches tabs.
						switchTab(0);
					}else{
						// With an empty list only the no-data text is turned on; the list view
						// keeps its layout visibility.
						noDataTv.setVisibility(View.VISIBLE);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loading = false;
				// Any exception thrown while hiding the loader or showing the toast is swallowed,
				// so the error callback never throws.
				try {
					loadingLayout.hide();
					NetworkUtils2.showToast(ZLUserDiscountShopsActivity.this, getString(R.string.error_network_timeout));
				} catch (Exception e) {}
			}
		}, this, 1);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Cancels requests made with this activity passed as their owner, so their callbacks stop
		// after destruction.
		ApiUtils.cancelRequests(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	    // The page start is paired with onPageEnd in onPause to time this screen.
	    MobclickAgent.onPageStart(AppState.PAGE_USER_DISCOUNT_SHOPS); //手动统计页面
	    MobclickAgent.onResume(this);
	}
	
	@Override
    public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd(AppState.PAGE_USER_DISCOUNT_SHOPS);
	    MobclickAgent.onPause(this);
	}
}
