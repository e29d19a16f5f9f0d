/*
 * Holds air-quality figures as strings: two particle readings, a quality description and an index
 * value. WeatherParser fills it from the service's data object. When no description is present it
 * uses "0" for the first three fields and leaves the index null, so callers must allow a null
 * index.
 */
package com.teltario.zenlife.zlweather.entity;

public class SinaPm {
	private String pmtwofiva;
	private String pmten;
	private String quality;
	private String aqi;

	public SinaPm() {
	}

	/**
	 * All arguments are strings, so the order matters: WeatherParser passes its pm25 value first,
	 * then pm10, then the description, then aqi.
	 */
	public SinaPm(String pmtwofiva, String pmten, String quality, String aqi) {
		this.pmtwofiva = pmtwofiva;
		this.pmten = pmten;
		this.quality = quality;
		this.aqi = aqi;
	}

	public String getAqi() {
		return aqi;
	}

	public void setAqi(String aqi) {
		this.aqi = aqi;
	}

	public String getPmtwofiva() {
		return pmtwofiva;
	}

	public void setPmtwofiva(String pmtwofiva) {
		this.pmtwofiva = pmtwofiva;
	}

	public String getPmten() {
		return pmten;
	}

	public void setPmten(String pmten) {
		this.pmten = pmten;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	@Override
	public String toString() {
		return "SinaPm{" +
				"pmtwofiva=" + pmtwofiva +
				", pmten=" + pmten +
				", quality='" + quality + '\'' +
				", aqi=" + aqi +
				'}';
	}
}
