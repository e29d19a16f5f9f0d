/*
 * A serializable record of an app: numeric id, title, type id, package name, search tag and image
 * URL. The field typId is exposed as TypeId, and setSearchTag stores its dataJson argument as a
 * plain string without parsing it.
 */
package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZlAppDto implements Serializable {
	int id;
	String title;
	String typId;
	String packageName;
	String searchTag;
	String imgUrl;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTypeId() {
		return typId;
	}

	public void setTypeId(String typeId) {
		this.typId = typeId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setSearchTag(String dataJson) {
		this.searchTag = dataJson;
	}

	public String getSearchTag() {
		return searchTag;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	
}
