package com.teltario.zenlife.activity.news;

/**
 * 中华军事网
 */
public class ZLChinaWarNewsActivity extends ZLNewsActivity{

}
