/*
 * Album model extending ZLInfo with a layout code, an album type code, a publish date and a
 * personal click count. The LAYOUT_ and TYPE_ constants list the values those codes take. Its
 * predicates combine inherited data with these fields: the category id, isMyFavor with the owner
 * id compared to AppState's user id, and the scheme of the source string.
 */
package com.teltario.zenlife.models;

import com.teltario.zenlife.AppState;

import java.io.Serializable;

public class ZLAlbum extends ZLInfo implements Serializable {

	private static final long serialVersionUID = -1L;
	/* enums */
	public static final int LAYOUT_LV_NO_POSTER = 0;
	public static final int LAYOUT_LV_SMALL_POSTER = 1;
	public static final int LAYOUT_GV_BIG_POSTER = 2;
	public static final int LAYOUT_BANNER = 3;
	public static final int TYPE_SYS = 0;
	public static final int TYPE_USER = 1;
	public static final int TYPE_TMP = 2;
	public static final int TYPE_SUBJECT = 3;
	public static final int TYPE_SUBSCR_SUBJECT = 4;
	public static final int TYPE_USER_DEFAUTL = 11;

	private int layout;
	private int type;

	private long pubdate;
	private int myClicks;

	public boolean isCategoryNews() {
		return "AI7".equals(getCategoryId());
	}

	/**
	 * True only for an album where isMyFavor holds and the owner id equals the current AppState
	 * user id; a null current user id gives false.
	 */
	public boolean isMyFavorCreatedByMe() {
		return isMyFavor() && AppState.getUserId() != null
				&& AppState.getUserId().equals(getOwnerId());
	}

	public boolean isSubject(){
		return type == ZLAlbum.TYPE_SUBJECT;
	}

	public boolean isSourceUrl(){
		return getSource() != null && (getSource().startsWith("http://") || getSource().startsWith("https://"));
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getPubdate() {
		return pubdate;
	}

	public void setPubdate(long pubdate) {
		this.pubdate = pubdate;
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public int getMyClicks() {
		return myClicks;
	}

	public void setMyClicks(int myClicks) {
		this.myClicks = myClicks;
	}
}
