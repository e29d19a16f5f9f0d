package com.belrozo.myreader.bean;

/**
 * bookInfo表
 */
public class BookInfo {
	/**
	 * This is static and shared by every record. It ends with "/" so a file name can be appended
	 * directly.
	 */
	public static String bookPath="/sdcard/myreader/";//本地存储目录
	public int id;
	public String bookid;//书的id
	public String chapterid;//章节id
	public int position;//位置
	public String bookname="";//书名
	public int bookmark;//书签
}
