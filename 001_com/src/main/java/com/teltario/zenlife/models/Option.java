/*
 * Holds one option row's text, description, icon resource id and arrow flag.
 */
package com.teltario.zenlife.models;

public class Option{
	public String option;
	public String desc;
	public int iconResId;
    public boolean showArrorw;
}
