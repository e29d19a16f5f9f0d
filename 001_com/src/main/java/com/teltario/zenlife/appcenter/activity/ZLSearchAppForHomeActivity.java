/*
 * Declares a separate activity type that reuses all of ZLSearchAppActivity's search behaviour
 * unchanged.
 */
package com.teltario.zenlife.appcenter.activity;

public class ZLSearchAppForHomeActivity extends ZLSearchAppActivity{
}
