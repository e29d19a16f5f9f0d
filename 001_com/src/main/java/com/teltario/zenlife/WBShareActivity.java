package com.teltario.zenlife;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * weibo share callback activity.
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
