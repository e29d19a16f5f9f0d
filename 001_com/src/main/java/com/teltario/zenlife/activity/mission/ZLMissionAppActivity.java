/*
 * Reuses ZlAppShopActivity unchanged under its own activity class name.
 */
package com.teltario.zenlife.activity.mission;

import com.teltario.zenlife.appcenter.activity.ZlAppShopActivity;

public class ZLMissionAppActivity extends ZlAppShopActivity {
}
