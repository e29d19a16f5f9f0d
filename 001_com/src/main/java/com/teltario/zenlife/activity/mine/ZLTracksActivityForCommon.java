/*
 * Declares an activity class that adds nothing to ZLMineTracksActivity, so it behaves the same
 * under a separate class.
 */
package com.teltario.zenlife.activity.mine;

public class ZLTracksActivityForCommon extends ZLMineTracksActivity {
}
