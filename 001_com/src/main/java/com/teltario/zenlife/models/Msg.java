/*
 * Pairs a sides string with a list of SearchSubject entries.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class Msg{
	private String sides;
	private ArrayList<SearchSubject> searchSubjectList;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setSearchSubjectList(ArrayList<SearchSubject> searchSubjectList) {
        this.searchSubjectList = searchSubjectList;
    }
	public ArrayList<SearchSubject> getSearchSubjectList() {
		return searchSubjectList;
	}

	public void setSides(String sides) {
		this.sides = sides;
	}
	public String getSides() {
		return sides;
	}

}
