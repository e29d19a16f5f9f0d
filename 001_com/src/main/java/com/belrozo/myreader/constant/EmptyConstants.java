/*
 * Holds two string constants.
 */
package com.belrozo.myreader.constant;

/**
 * 空白常量
 */
public class EmptyConstants {
	public static final String blank1="";//空串
	public static final String blank2="";//空串
}
