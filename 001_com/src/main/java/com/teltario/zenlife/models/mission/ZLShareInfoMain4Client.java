/*
 * Groups banners, a share point count, a beat-percent string and one PageResult page of
 * ZLShareInfo items. This class does not implement Serializable.
 */
package com.teltario.zenlife.models.mission;

import com.teltario.zenlife.models.PageResult;

import java.util.ArrayList;

public class ZLShareInfoMain4Client {
	private ArrayList<ZLMissionCenterBanner> banners;
	private int sharePoints;
	private String beatPercent;

	private PageResult<ZLShareInfo> info;

	public ArrayList<ZLMissionCenterBanner> getBanners() {
		return banners;
	}

	public void setBanners(ArrayList<ZLMissionCenterBanner> banners) {
		this.banners = banners;
	}

	/**
	 * The accessor names keep a lowercase s after get and set, so callers must use getsharePoints
	 * and setsharePoints exactly.
	 */
	public int getsharePoints() {
		return sharePoints;
	}

	public void setsharePoints(int sharePoints) {
		this.sharePoints = sharePoints;
	}

	public String getBeatPercent() {
		return beatPercent;
	}

	public void setBeatPercent(String beatPercent) {
		this.beatPercent = beatPercent;
	}

	public PageResult<ZLShareInfo> getInfo() {
		return info;
	}

	public void setInfo(PageResult<ZLShareInfo> info) {
		this.info = info;
	}

}
