package com.belrozo.myreader.bean;

/**
 * Details of one book, as the object service sends it.
 */
public class DetailsInfo {
	private String bookName;//书名
	private String author;//作者
	private String category;//类别
	private int status;//状态 1:完结 其他:连载
	private String desc;//描述
	private String bigCoverLogo;//大封面
	private Catalog catalog;//目录

	public String getBookName() {
		return bookName;
	}

	public String getAuthor() {
		return author;
	}

	public String getCategory() {
		return category;
	}

	public int getStatus() {
		return status;
	}

	public String getDesc() {
		return desc;
	}

	public String getBigCoverLogo() {
		return bigCoverLogo;
	}

	public Catalog getCatalog() {
		return catalog;
	}
}
