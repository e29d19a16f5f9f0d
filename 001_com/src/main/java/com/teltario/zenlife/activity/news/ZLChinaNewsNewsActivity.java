package com.teltario.zenlife.activity.news;

/**
 * 中华新闻网
 */
public class ZLChinaNewsNewsActivity extends ZLNewsActivity{

}
