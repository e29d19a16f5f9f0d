/*
 * Public-field bean for one headline entry. The two-argument constructor sets only title and
 * source and leaves the other fields at their defaults.
 */
package com.teltario.zenlife.models;

public class Topline {
	public String id;
	public String title;
	public String source;
	public String img;
	public int clickCount;
	public String url;
	public String icon;
	public String desc;
	
	public Topline (){
		
	}
	
	public Topline(String title, String source) {
		this.title = title;
		this.source = source;
	}
}
