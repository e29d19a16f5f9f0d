package com.zentezo.mmdistributessdk.model;

public class DownloadUrlInfo {

	/**
	 * 下载地址
	 */
	private String downloadUrl;

	/**
	 * @return the downloadUrl
	 */
	public String getDownloadUrl() {
		return downloadUrl;
	}

	/**
	 * @param downloadurl the downloadUrl to set
	 */
	public void setDownloadUrl(String downloadurl) {
		this.downloadUrl = downloadurl;
	}
	
}
