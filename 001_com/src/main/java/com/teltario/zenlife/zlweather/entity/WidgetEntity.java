/*
 * Carries one current-conditions record: observation time text, condition text, icon number, an
 * optional temperature in tempC, and a Metric. WeatherParser uses the four-argument constructor,
 * so tempC stays null there and the temperature is reached only through getMetric. toString leaves
 * out the metric.
 */
package com.teltario.zenlife.zlweather.entity;

public class WidgetEntity {
	private String forecastDate;
	private String condition;
	private Integer tempC;
	private Integer icon;
	private Metric metric;

	public WidgetEntity(String forecastDate, String condition, Integer tempC, Integer icon, Metric metric) {
		this.forecastDate = forecastDate;
		this.condition = condition;
		this.tempC = tempC;
		this.icon = icon;
		this.metric = metric;
	}

	/**
	 * The argument order differs from the five-argument constructor: condition comes first and
	 * forecastDate second, and tempC is left null.
	 */
	public WidgetEntity(String condition, String forecastDate, Integer icon, Metric metric) {
		this.condition = condition;
		this.forecastDate = forecastDate;
		this.icon = icon;
		this.metric = metric;
	}

	public WidgetEntity() {
	}

	public Metric getMetric() {
		return metric;
	}

	public void setMetric(Metric metric) {
		this.metric = metric;
	}

	public void setForecastDate(String forecastDate) {
		this.forecastDate = forecastDate;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setTempC(Integer tempC) {
		this.tempC = tempC;
	}

	public void setIcon(Integer icon) {
		this.icon = icon;
	}

	public String getForecastDate() {
		return forecastDate;
	}

	public Integer getIcon() {
		return icon;
	}

	public Integer getTempC() {
		return tempC;
	}

	public String getCondition() {
		return condition;
	}

	@Override
	public String toString() {
		return "WidgetEntity{" +
				"forecastDate=" + forecastDate +
				", condition='" + condition + '\'' +
				", tempC=" + tempC +
				", icon='" + icon + '\'' +
				'}';
	}
}
