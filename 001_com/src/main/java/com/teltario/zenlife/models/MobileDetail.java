/*
 * Holds one detail line as fifteen private String fields, each with a setter and a getter that
 * store and return the value unchanged.
 */
package com.teltario.zenlife.models;

public class MobileDetail {

	/**
	 * total, used and remain are Strings like every other field. Any sum or comparison therefore
	 * needs parsing first, and text that is not a number fails to parse.
	 */
	private String total;
	private String used;
	private String remain;
	private String prod_PRC_NAME;
	private String stmp;
	private String fav_CODE;
	private String bill_CODE;
	private String free_CODE;
	private String mode_CODE;
	private String fav_FLAG;
	private String type;
	private String type_NAME;
	/**
	 * year_MONTH and bill_DAY are plain Strings, so no date format is enforced on them here.
	 */
	private String year_MONTH;
	private String busi_CODE;
	private String bill_DAY;

	public void setTotal(String total) {
		this.total = total;
	}
	public String getTotal() {
		return total;
	}

	public void setUsed(String used) {
		this.used = used;
	}
	public String getUsed() {
		return used;
	}

	public void setRemain(String remain) {
		this.remain = remain;
	}
	public String getRemain() {
		return remain;
	}

	public void setProd_PRC_NAME(String prod_PRC_NAME) {
		this.prod_PRC_NAME = prod_PRC_NAME;
	}
	public String getProd_PRC_NAME() {
		return prod_PRC_NAME;
	}

	public void setStmp(String stmp) {
		this.stmp = stmp;
	}
	public String getStmp() {
		return stmp;
	}

	public void setFav_CODE(String fav_CODE) {
		this.fav_CODE = fav_CODE;
	}
	public String getFav_CODE() {
		return fav_CODE;
	}

	public void setBill_CODE(String bill_CODE) {
		this.bill_CODE = bill_CODE;
	}
	public String getBill_CODE() {
		return bill_CODE;
	}

	public void setFree_CODE(String free_CODE) {
		this.free_CODE = free_CODE;
	}
	public String getFree_CODE() {
		return free_CODE;
	}

	public void setMode_CODE(String mode_CODE) {
		this.mode_CODE = mode_CODE;
	}
	public String getMode_CODE() {
		return mode_CODE;
	}

	public void setFav_FLAG(String fav_FLAG) {
		this.fav_FLAG = fav_FLAG;
	}
	public String getFav_FLAG() {
		return fav_FLAG;
	}

	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}

	public void setType_NAME(String type_NAME) {
		this.type_NAME = type_NAME;
	}
	public String getType_NAME() {
		return type_NAME;
	}

	public void setYear_MONTH(String year_MONTH) {
		this.year_MONTH = year_MONTH;
	}
	public String getYear_MONTH() {
		return year_MONTH;
	}

	public void setBill_DAY(String bill_DAY) {
		this.bill_DAY = bill_DAY;
	}
	public String getBill_DAY() {
		return bill_DAY;
	}

	public void setBusi_CODE(String busi_CODE) {
		this.busi_CODE = busi_CODE;
	}
	public String getBusi_CODE() {
		return busi_CODE;
	}

}
