package com.belrozo.myreader.bean;

/**
 * One book of a list answer (banner, grids and rankings), as the list service sends it.
 */
public class BannerResoult {
	private String bookId;//书的id
	private String bookName;//书名
	private String author;//作者
	private String brief;//简介
	private String smallCoverLogo;//小封面
	private String bigCoverLogo;//大封面

	public String getBookId() {
		return bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public String getAuthor() {
		return author;
	}

	public String getBrief() {
		return brief;
	}

	public String getSmallCoverLogo() {
		return smallCoverLogo;
	}

	public String getBigCoverLogo() {
		return bigCoverLogo;
	}
}
