/*
 * Subscription record of a news category and a location; the location field is read and written
 * under the name Province.
 */
package com.teltario.zenlife.models;

public class ZlNewsSubscribe {
	String category;
    String location;
    public String getCategory() {
        return category;
    }
    public String getProvince() {
        return location;
    }
	public void setCategory(String category) {
		this.category = category;
	}
	public void setProvince(String province) {
		this.location = province;
	}

}
