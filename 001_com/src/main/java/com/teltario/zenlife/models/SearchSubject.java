/*
 * Bean for one search subject, holding an id, a numeric type, a name, a sort position and an
 * isShow value. It also carries four content lists: apps, videos, music and a second video kind.
 * The list accessors use shorter names than the fields they back, such as getAppList for
 * zlAppDtoList and getNewVideoList for zlSSVideoList. The fields are package-private and have no
 * initial values, so each list stays null until its setter runs.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class SearchSubject {

	int id;
	
	int type;
	String subjectName;
	int sort;
	int isShow;

	
	ArrayList<ZlAppDto> zlAppDtoList;
	ArrayList<ZlVideoDto> zlVideoDtoList;
	ArrayList<ZlMusicDto> zlMusicDtoList;
	ArrayList<ZlSSVideoDto> zlSSVideoList;


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getSort() {
		return sort;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public int getIsShow() {
		return isShow;
	}

	public ArrayList<ZlAppDto> getAppList() {
		return zlAppDtoList;
	}

	public void setAppList(ArrayList<ZlAppDto> zlAppDtoList) {
		this.zlAppDtoList = zlAppDtoList;
	}

	public ArrayList<ZlVideoDto> getVideoList() {
		return zlVideoDtoList;
	}

	public void setVideoList(ArrayList<ZlVideoDto> zlVideoDtoList) {this.zlVideoDtoList = zlVideoDtoList;}

	public ArrayList<ZlMusicDto> getMusicList() {return zlMusicDtoList;}

	public void setMusicList(ArrayList<ZlMusicDto> zlMusicDtoList) {this.zlMusicDtoList = zlMusicDtoList;}

	/**
	 * Returns the ZlSSVideoDto list, which stays null until setNewVideoList is called.
	 */
	public ArrayList<ZlSSVideoDto> getNewVideoList() {return zlSSVideoList;}

	public void setNewVideoList(ArrayList<ZlSSVideoDto> zlSSVideoList) {this.zlSSVideoList = zlSSVideoList;}
}
