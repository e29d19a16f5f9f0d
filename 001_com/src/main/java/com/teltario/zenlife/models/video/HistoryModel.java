/*
 * Stores four strings for one history entry: title, watch time, total time and the preImage value.
 * The times are kept as text, so any arithmetic on them needs the caller to parse them first.
 */
package com.teltario.zenlife.models.video;

public class HistoryModel {
	private String title;
	private String watchTime;
	private String totalTime;
	private String preImage;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getWatchTime() {
		return watchTime;
	}
	public void setWatchTime(String watchTime) {
		this.watchTime = watchTime;
	}
	public String getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
	public String getPreImage() {
		return preImage;
	}
	public void setPreImage(String preImage) {
		this.preImage = preImage;
	}

	
}
