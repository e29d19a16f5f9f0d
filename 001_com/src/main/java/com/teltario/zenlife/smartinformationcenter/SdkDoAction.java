package com.teltario.zenlife.smartinformationcenter;

import cn.com.xy.sms.sdk.action.AbsSdkDoAction;

/**
 * The actions the smart SMS cards' buttons run (open a page, call, send a message), as the SMS
 * SDK's default action handler does them.
 */
public class SdkDoAction extends AbsSdkDoAction {
}
