/*
 * Holds one listed app's name, package, detail and order URLs and its install-state code.
 */
package com.zentezo.mmdistributessdk.model;

public class AppState {
	public String name;
	public String packageName;
	public String detailUrl;
	public String orderUrl;
	//state 0:表示已经安装请更新或打开  1：表示更新    2：表示未安装
	public int state;
}
