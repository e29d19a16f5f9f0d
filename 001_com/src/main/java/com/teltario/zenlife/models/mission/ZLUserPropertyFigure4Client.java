/*
 * Holds a user's point figures as ints: income for the day, week, month and overall, plus the
 * available and spent amounts, with getters and setters only. Nothing here relates the values to
 * each other; for example, available is not worked out from total income minus spent, because each
 * figure is set on its own.
 */
package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLUserPropertyFigure4Client implements Serializable {

	/**
	 * Every figure reads 0 until its setter runs.
	 */
	private int dailyIncome;
	private int weeklyIncome;
	private int monthlyIncome;
	private int totalIncome;

	private int available;//可用
	private int spent;//消费

	public int getDailyIncome() {
		return dailyIncome;
	}

	public void setDailyIncome(int dailyIncome) {
		this.dailyIncome = dailyIncome;
	}

	public int getWeeklyIncome() {
		return weeklyIncome;
	}

	public void setWeeklyIncome(int weeklyIncome) {
		this.weeklyIncome = weeklyIncome;
	}

	public int getMonthlyIncome() {
		return monthlyIncome;
	}

	public void setMonthlyIncome(int monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public int getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(int totalIncome) {
		this.totalIncome = totalIncome;
	}

	public int getAvailable() {
		return available;
	}

	public void setAvailable(int available) {
		this.available = available;
	}

	public int getSpent() {
		return spent;
	}

	public void setSpent(int spent) {
		this.spent = spent;
	}

}
