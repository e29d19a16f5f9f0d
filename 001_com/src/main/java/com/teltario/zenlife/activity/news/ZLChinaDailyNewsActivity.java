package com.teltario.zenlife.activity.news;

/**
 * 中国日报
 */
public class ZLChinaDailyNewsActivity extends ZLNewsActivity{

}
