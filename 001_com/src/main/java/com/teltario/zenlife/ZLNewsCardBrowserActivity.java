/*
 * Declares a ZLBrowserActivity subclass whose behaviour comes entirely from the parent.
 */
package com.teltario.zenlife;

public class ZLNewsCardBrowserActivity extends ZLBrowserActivity {

}
