/*
 * Holds one check-in status snapshot: the mission detail, the day count, the points earned today
 * and any extra, the days left to the next reward, a progress string and a turn count. It has only
 * getters and setters, and it implements Serializable so the whole object can pass through Java
 * serialization.
 */
package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLCheckinInfo implements Serializable{

	private ZLCheckinMissionDetail detail;
	private int checkInDays;// 签到天数
	private int checkInPoints;// 今天已经签到的禅币
	private int remainDays;// 距离下一个签到奖励还有几天
	private int extra;// 当天拿到额外奖多少禅币
	/**
	 * Progress is kept as text rather than a number; nothing here parses or checks it.
	 */
	private String percent;// 签到领取进度
	private int turnOns;//扭蛋次数

	

	public ZLCheckinMissionDetail getDetail() {
		return detail;
	}

	public void setDetail(ZLCheckinMissionDetail detail) {
		this.detail = detail;
	}

	public int getCheckInDays() {
		return checkInDays;
	}

	public void setCheckInDays(int checkInDays) {
		this.checkInDays = checkInDays;
	}

	public int getCheckInPoints() {
		return checkInPoints;
	}

	public void setCheckInPoints(int checkInPoints) {
		this.checkInPoints = checkInPoints;
	}

	public int getRemainDays() {
		return remainDays;
	}

	public void setRemainDays(int remainDays) {
		this.remainDays = remainDays;
	}

	public int getExtra() {
		return extra;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public int getTurnOns() {
		return turnOns;
	}

	public void setTurnOns(int turnOns) {
		this.turnOns = turnOns;
	}
	
	

}
