/*
 * Holds a title and a zenbi string as a pair. The constructor takes zenbi first and title second,
 * the reverse of the field order.
 */
package com.teltario.zenlife.models.mission;

public class ZLMissionZenbiVpData {
	String title;
	String zenbi;
	
	
	public ZLMissionZenbiVpData(String zenbi, String title) {
		super();
		this.title = title;
		this.zenbi = zenbi;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getZenbi() {
		return zenbi;
	}
	public void setZenbi(String zenbi) {
		this.zenbi = zenbi;
	}

}
