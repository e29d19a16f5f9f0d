/*
 * Bundles a total point count, a beat-percent string, a banner list and a mission list of
 * ZLUserBehaviorConfig entries. The getters return the stored lists themselves, so changes made
 * through them show up in this object, and a list stays null until its setter runs.
 */
package com.teltario.zenlife.models.mission;

import java.io.Serializable;
import java.util.ArrayList;

public class ZLMissionCenterMain4Client implements Serializable{
	private int totalPoints;//总禅币
	private String beatPercent;
	private ArrayList<ZLMissionCenterBanner> banners;
	private ArrayList<ZLUserBehaviorConfig> missions;
	
	public int getTotalPoints() {
		return totalPoints;
	}
	public void setTotalPoints(int totalPoints) {
		this.totalPoints = totalPoints;
	}
	public String getBeatPercent() {
		return beatPercent;
	}
	public void setBeatPercent(String beatPercent) {
		this.beatPercent = beatPercent;
	}
	public ArrayList<ZLMissionCenterBanner> getBanners() {
		return banners;
	}
	public void setBanners(ArrayList<ZLMissionCenterBanner> banners) {
		this.banners = banners;
	}
	public ArrayList<ZLUserBehaviorConfig> getMissions() {
		return missions;
	}
	public void setMissions(ArrayList<ZLUserBehaviorConfig> missions) {
		this.missions = missions;
	}
	
	
	
}
