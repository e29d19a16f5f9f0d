/*
 * Holds one nullable integer reading; WeatherParser stores the metric temperature value in it, and
 * WidgetEntity carries it.
 */
package com.teltario.zenlife.zlweather.entity;

public class Metric {
	private Integer wvalue;

	public Metric() {
	}

	public Metric(Integer wvalue) {
		this.wvalue = wvalue;
	}

	public Integer getWvalue() {
		return wvalue;
	}

	public void setWvalue(Integer wvalue) {
		this.wvalue = wvalue;
	}

	@Override
	public String toString() {
		return "Metric{" +
				"wvalue='" + wvalue + '\'' +
				'}';
	}
}
