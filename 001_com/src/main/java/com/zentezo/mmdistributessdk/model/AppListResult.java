package com.zentezo.mmdistributessdk.model;

public class AppListResult {

	private PageInfo pageInfo;
	
	private AppDetail[] items;

	/**
	 * @return the pageInfo
	 */
	public PageInfo getPageInfo() {
		return pageInfo;
	}

	/**
	 * @param pageInfo the pageInfo to set
	 */
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	/**
	 * @return the items
	 */
	public AppDetail[] getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(AppDetail[] items) {
		this.items = items;
	}
	
}
