/*
 * Fetches a paged app list for a channel, and a widget download URL, from the store API and
 * reports the outcome to a DistributesListener. requestChannelPage builds the URL and passes it to
 * UrlLoader with responseHandler. Its parse callback posts a Message to channelHandler, which
 * calls onChannelResult, works out install states against installed packages and then calls
 * notifyResult, which hands those states to onAppListResult. requestDownloadUrl takes the same
 * loader-to-handler path through downloadHandler to onStatus. Channel failures become negative
 * codes: -2 when parsing fails, -3 with no network, -4 when starting the request throws.
 */
package com.zentezo.mmdistributessdk.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;

import com.android.json.stream.JsonObjectReader;
import com.teltario.ServerSetting;
import com.zentezo.mmdistributessdk.model.AppDetail;
import com.zentezo.mmdistributessdk.model.AppListResult;
import com.zentezo.mmdistributessdk.model.AppState;
import com.zentezo.mmdistributessdk.model.DownloadUrlInfo;
import com.zentezo.mmupdatesdk.net.UrlSchemes;
import com.zentezo.mmupdatesdk.sdk.DefaultHttpHeadMaker;
import com.zentezo.mmupdatesdk.urlloader.UrlLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import elmero.util.LogUtil2;
import elmero.util.NetworkManager;

public class DistributesClient {

	private static final String TAG = "DistributesAPI";
	private DistributesListener listener;
	private Context context;
	/**
	 * Shared by every requestChannelPage call. It is created before the context field is set, so
	 * it gets a null context and JsonResponseHandler never writes channel responses to a cache
	 * file.
	 */
	JsonResponseHandler responseHandler;
	Handler channelHandler, downloadHandler;
	/**
	 * Last code chosen by channelHandler; a message with an unknown what keeps the previous value,
	 * and that value is passed to notifyResult again.
	 */
	protected int resultCode;
	/**
	 * Replaced with an empty list on every handled channel message and filled only when a page has
	 * items.
	 */
	protected List<AppState> appStates;
	
	/**
	 * The channel id or goods id is appended directly after the trailing '=' of these base URLs.
	 */
	private static final String CHANNEL_URL = ServerSetting.url("http://api.appstore.example/t.do?requestid=channel_special&channel_id=");
	private static final String WIDGET_DOWNLOAD_URL = ServerSetting.url("http://api.appstore.example/t.do?requestid=sony_widget_download&type=2&goodsid=");

	public DistributesClient(Context ctx, DistributesListener distributesListener) {
		
		//初始化分发相应方法
		responseHandler = new JsonResponseHandler(context) {

			@Override
			protected boolean parseResponse(JsonObjectReader reader,
					String reason, boolean fromcache)
					throws UniformErrorException {
				Message msg = new Message();
				try {
					AppListResult items = new AppListResult();
					reader.readObject(items);
					// what is set to 0 straight after this, so an empty page still arrives as 0
					// and channelHandler checks the size itself; a null items array throws here
					// and is reported as -2.
					if (items.getItems().length == 0) {
						msg.what = -1;
					}
					msg.what = 0;
					msg.obj = items;
				} catch (IOException e) {
					msg.what = -2;
				}catch (Exception e) {
					msg.what = -2;
				}
				// A Handler built with no arguments is bound to the Looper of the thread that
				// created this client, so the listener callbacks run on that thread.
				channelHandler.sendMessage(msg);
				// Returning false tells JsonResponseHandler not to cache this response.
				return false;
			}
		};
		
		//初始化客户端请求结果
		channelHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// obj is null for the -2, -3 and -4 messages, and it is only read in the 0 and -1
				// cases.
				AppListResult items = (AppListResult) msg.obj;
				appStates = new ArrayList<AppState>();
				switch (msg.what) {
				case 0:
				case -1:
					int size = items.getItems().length;
					if (size == 0) {
						listener.onChannelResult(-1, "无数据", items
								.getPageInfo().getTotalRows(), items
								.getPageInfo().getTotalPage(), items
								.getPageInfo().getCurrentPage(), toAppDetailList(items));
						resultCode = -1;
						break;
					}
					listener.onChannelResult(0, "", items.getPageInfo()
							.getTotalRows(), items.getPageInfo().getTotalPage(),
							items.getPageInfo().getCurrentPage(), toAppDetailList(items));
					// Install states are built only for non-empty pages; empty and failed pages
					// report an empty list.
					appStates = buildAppStates(toAppDetailList(items));
					resultCode = 0;
					break;
				case -2:
					listener.onChannelResult(-2, "渠道不正确",
							0, 0, 0, null);
					resultCode = -2;
					break;
				case -3:
					listener.onChannelResult(-3, "网络无连接",
							0, 0, 0, null);
					resultCode = -3;
					break;
				case -4:
					listener.onChannelResult(-4, "网络超时",
							0, 0, 0, null);
					resultCode = -4;
					break;
				default:
					break;
				}
				// Runs after onChannelResult, so onAppListResult always comes second for the same
				// page.
				notifyResult(resultCode, appStates);
			}

		};

		// Maps download-lookup codes to onStatus: 0 carries the URL string, -1 means parsing
		// failed, -2 means there was no network.
		downloadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					String url = (String) msg.obj;
					listener.onStatus(0, url);
					break;
				case -1:
					listener.onStatus(-1, "");
					break;
				case -2:
					listener.onStatus(-2, "");
					break;
				default:
					break;
				}
			}
		};
		
		context = ctx;
		listener = distributesListener;
		LogUtil2.init(ctx);
	}

	/**
	 * 按页分装
	 * @param currentPage 当前页
	 * @param totalRows 总行数
	 * @param channelId 渠道ID
	 */
	public void requestChannelPage(int currentPage, int totalRows, String channelId) {
		// Example: channelId "abc", currentPage 2, totalRows 20 gives CHANNEL_URL +
		// "abc&currentPage=2&totalRows=20".
		StringBuilder sb = new StringBuilder((CHANNEL_URL));
		sb.append(channelId);
		sb.append("&currentPage=" + currentPage);
		sb.append("&");
		sb.append("totalRows=" + totalRows);
		channelHandler.obtainMessage();
		try {
			// With no network no request is sent; -3 is posted at once and goes through the same
			// handler path.
			if (NetworkManager.isNetworkAvailable(context)){
				UrlLoader.getInstance(context).loadUrl(
						sb.toString(),
						null,
						new DefaultHttpHeadMaker(context), responseHandler);
			}else
				channelHandler.sendEmptyMessage(-3);;
		} catch (Exception e) {
			// Any exception while starting the load is reported as -4, the timeout code.
			channelHandler.sendEmptyMessage(-4);
		}
	}

	/**
	 * 客户端请求结果
	 * @param code 返回码
	 * @param datas app信息集合
	 */
	public void notifyResult(int code, List<AppState> datas) {
		// Forwards codes 0 through -4 to onAppListResult; any other code is dropped.
		switch (code) {
		case 0:
		case -1:
		case -2:
		case -3:
		case -4:
			listener.onAppListResult(code, datas);
			break;
		default:
			break;
		}
	}

	/**
	 * 快应用初始化信息
	 * @param datas app详情信息
	 * @return app信息集合
	 */
	private List<AppState> buildAppStates(List<AppDetail> datas) {
		// Each app's appUid is compared with the installed package names. A match with a higher
		// listed version gives state 1 (for example, listed 5 against installed versionCode 3), a
		// match otherwise gives 0, and no match gives 2. If no packages are installed, the inner
		// loop never runs and the AppState keeps its default state 0 with null fields.
		List<PackageInfo> list = UrlSchemes.getInstalledPackages(context);
		List<AppState> apps = new ArrayList<AppState>();
		for (int i = 0; i < datas.size(); i++) {
			AppState appInfoState = new AppState();
			for (int j = 0; j < list.size(); j++) {
				// 判断是否安装过应用
				if (datas.get(i).getAppUid().equals(list.get(j).applicationInfo.packageName)) {
					// 判断是否小于分发应用
					if (datas.get(i).getVersion() > list.get(j).versionCode) {
						// 升级
						appInfoState.state = 1;
						appInfoState.packageName = datas.get(i).getAppUid();
						appInfoState.name = datas.get(i).getName();
						appInfoState.detailUrl = datas.get(i).getDetailUrl();
						appInfoState.orderUrl = datas.get(i).getOrderUrl();
					} else {
						// 已经安装
						appInfoState.state = 0;
						appInfoState.packageName = datas.get(i).getAppUid();
						appInfoState.name = datas.get(i).getName();
						appInfoState.detailUrl = datas.get(i).getDetailUrl();
						appInfoState.orderUrl = datas.get(i).getOrderUrl();
					}
					// Stops at the first matching package so that later non-matching packages
					// cannot overwrite the state with 2.
					break;
				} else {
					// 未安装
					appInfoState.state = 2;
					appInfoState.packageName = datas.get(i).getAppUid();
					appInfoState.name = datas.get(i).getName();
					appInfoState.detailUrl = datas.get(i).getDetailUrl();
					appInfoState.orderUrl = datas.get(i).getOrderUrl();
				}

			}
			apps.add(appInfoState);
		}
		return apps;
	}

	/**
	 * 获取应用详情
	 * @param items 应用解析返回信息
	 * @return App应用详情集合
	 */
	private ArrayList<AppDetail> toAppDetailList(AppListResult items) {
		// Copies the items array into a new ArrayList in the same order; a null array throws.
		List<AppDetail> list = new ArrayList<AppDetail>();
		for (int i=0;i<items.getItems().length;i++) {
			list.add(items.getItems()[i]);
		}
		return (ArrayList<AppDetail>) list;
	}
	
	/**
	 * 获取widget的下载地址
	 * @param goodsId 商品ID，请求时附加 payMode=1
	 */
	public void requestDownloadUrl(String goodsId){
		// Example: goodsId "42" gives WIDGET_DOWNLOAD_URL + "42&payMode=1".
		final String ordelUrl = WIDGET_DOWNLOAD_URL + goodsId + "&payMode=1";
		final DownloadUrlInfo downLoadUrl = new DownloadUrlInfo();
		// One Message per call; the parse callback fills what and obj before posting it to
		// downloadHandler.
		final Message msg = new Message();
		try {
			if (NetworkManager.isNetworkAvailable(context)){
				UrlLoader.getInstance(context).loadUrl(
						ordelUrl,
						null,
						new DefaultHttpHeadMaker(context), new JsonResponseHandler (context){
							@Override
							protected boolean parseResponse(
									JsonObjectReader reader,
									String reason, boolean fromcache)
									throws UniformErrorException {
								try {
									reader.readObject(downLoadUrl);
									msg.obj = downLoadUrl.getDownloadUrl();
									msg.what = 0;
								} catch (IOException e) {
									msg.what = -1;
								}catch (Exception e) {
									e.printStackTrace();
									msg.what = -1;
								}
								downloadHandler.sendMessage(msg);
								return false;
							}
				});
			}else
				downloadHandler.sendEmptyMessage(-2);
		} catch (Exception e) {}
	}
}
