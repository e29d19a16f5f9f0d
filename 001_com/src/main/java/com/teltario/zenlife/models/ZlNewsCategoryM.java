/*
 * News category record whose name field is exposed as the channel name; category and parent id are
 * read-only.
 */
package com.teltario.zenlife.models;

public class ZlNewsCategoryM {
	int outputNo;
	String parentId;
	String category;
	String name;
	String createDateTime;

	public String getChannelName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public void setChannelName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}
}
