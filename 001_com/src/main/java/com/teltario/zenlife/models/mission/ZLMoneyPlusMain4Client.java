/*
 * Bundles a point total with four lists (banners, broadcasts, modules and cards) through plain
 * getters and setters. It implements Serializable, and the four list fields are package-private,
 * so classes in the same package can read them without the getters.
 */
package com.teltario.zenlife.models.mission;

import java.io.Serializable;
import java.util.ArrayList;

public class ZLMoneyPlusMain4Client implements Serializable {

	private int totalPoints;// 禅币

	/**
	 * Any list stays null until its setter runs; nothing here defaults it to an empty list.
	 */
	ArrayList<ZLMissionCenterBanner> banners;// 最上面的BANNER
	ArrayList<ZLMoneyPlusBroadcast> broadcasts;// 滚动提示
	ArrayList<ZLMoneyPlusModule> modules;// 分层栏目
	ArrayList<ZLMoneyPlusCard> cards;// 卡片信息（最底下卡片滚动栏目）

	public int getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(int totalPoints) {
		this.totalPoints = totalPoints;
	}

	public ArrayList<ZLMissionCenterBanner> getBanners() {
		return banners;
	}

	public void setBanners(ArrayList<ZLMissionCenterBanner> banners) {
		this.banners = banners;
	}

	public ArrayList<ZLMoneyPlusBroadcast> getBroadcasts() {
		return broadcasts;
	}

	public void setBroadcasts(ArrayList<ZLMoneyPlusBroadcast> broadcasts) {
		this.broadcasts = broadcasts;
	}

	public ArrayList<ZLMoneyPlusModule> getModules() {
		return modules;
	}

	public void setModules(ArrayList<ZLMoneyPlusModule> modules) {
		this.modules = modules;
	}

	public ArrayList<ZLMoneyPlusCard> getCards() {
		return cards;
	}

	public void setCards(ArrayList<ZLMoneyPlusCard> cards) {
		this.cards = cards;
	}

}
