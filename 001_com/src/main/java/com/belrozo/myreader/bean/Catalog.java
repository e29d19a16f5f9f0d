package com.belrozo.myreader.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A book's catalog: the chapters sent with the details, and the book's total chapter count.
 */
public class Catalog implements Serializable {
	private static final long serialVersionUID = 1L;
	private int totalSize;//章节总数
	private ArrayList<Chapter> chapterList = new ArrayList<Chapter>();

	public int getTotalSize() {
		return totalSize;
	}

	public ArrayList<Chapter> getChapterList() {
		return chapterList;
	}
}
