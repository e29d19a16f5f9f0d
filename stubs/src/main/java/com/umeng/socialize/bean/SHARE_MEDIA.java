/*
 * Stand-in for the umeng share SDK: the platforms a share or sign-in goes to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN
}
