/*
 * Wraps three parts of one response: a figures object, a list of rank entries and a PageResult
 * page of records. It is Serializable, the getters hand back the stored references, and any field
 * stays null until its setter runs.
 */
package com.teltario.zenlife.models.mission;

import com.teltario.zenlife.models.PageResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ZLUserPropertyMain4Client implements Serializable{
	private ZLUserPropertyFigure4Client figures;
	private ArrayList<ZLUserPropertyRank4Client> ranks;
	/**
	 * Holds a single PageResult page of records, not a full list.
	 */
	private PageResult<ZLUserPropertyRecord4Client> records;
	public ZLUserPropertyFigure4Client getFigures() {
		return figures;
	}
	public void setFigures(ZLUserPropertyFigure4Client figures) {
		this.figures = figures;
	}
	public ArrayList<ZLUserPropertyRank4Client> getRanks() {
		return ranks;
	}
	public void setRanks(ArrayList<ZLUserPropertyRank4Client> ranks) {
		this.ranks = ranks;
	}
	public PageResult<ZLUserPropertyRecord4Client> getRecords() {
		return records;
	}
	public void setRecords(PageResult<ZLUserPropertyRecord4Client> records) {
		this.records = records;
	}
	
	
}
