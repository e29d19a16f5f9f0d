package com.belrozo.myreader.bean;

/**
 * 软件设置
 */
public class SetupInfo {
	public int id;
	public int fontsize;//字体大小
	public int rowspace;//行间距
	public int columnspace;//列间距
}
