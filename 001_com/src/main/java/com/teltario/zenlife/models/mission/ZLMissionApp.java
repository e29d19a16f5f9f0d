/*
 * Pairs an app id and its display order with an app info object and a per-user download flag,
 * through getters and setters only. Nothing ties appId to the id inside the nested app object.
 */
package com.teltario.zenlife.models.mission;

import com.teltario.zenlife.appcenter.model.ZlAppInfo;

public class ZLMissionApp {

	private int appId;
	/**
	 * The flag is an int, not a boolean, so the setter accepts any value.
	 */
	private int isDownload;// 布尔值. 1-该用户已下载该app 0相反
	private int orderNo;

	private ZlAppInfo zlApp;

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getIsDownload() {
		return isDownload;
	}

	public void setIsDownload(int isDownload) {
		this.isDownload = isDownload;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public ZlAppInfo getZlApp() {
		return zlApp;
	}

	public void setZlApp(ZlAppInfo zlApp) {
		this.zlApp = zlApp;
	}
}
