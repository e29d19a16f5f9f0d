package com.belrozo.myreader.bean;

import java.io.Serializable;

/**
 * One chapter of a catalog. feeType "0" is free, any other value charged.
 */
public class Chapter implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cid;//章节id
	private String chapterName;//章节名称
	private String feeType;//计费类型

	public String getCid() {
		return cid;
	}

	public String getChapterName() {
		return chapterName;
	}

	public String getFeeType() {
		return feeType;
	}
}
