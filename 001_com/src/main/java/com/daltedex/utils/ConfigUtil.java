/*
 * Reads VOIP feature flags from PrefUtil and reports false whenever preferences are not yet
 * initialized.
 */
package com.daltedex.utils;

import com.daltedex.pref.PrefUtil;

public class ConfigUtil {
    public static boolean isVoipVersion() {
        if (!PrefUtil.isInitialized()) {
            return false;
        }

        // && binds tighter than ||, so this is true when silent VOIP is enabled with a silent
        // number, or when full VOIP is enabled.
        return PrefUtil.getKeyBoolean("ENABLE_VOIP_SILENT") && PrefUtil.getKeyBoolean("HAS_VOIP_SILENT_NUMBER", false) ||
                PrefUtil.getKeyBoolean("ENABLE_VOIP")
                ;
    }

    public static boolean isVoipModeOn() {
        if (!PrefUtil.isInitialized()) {
            return false;
        }

        // Defaults to on when the key has never been set.
        return PrefUtil.getKeyBoolean("voip_mode_on", true);
    }

    /**
     * Silently does nothing before preferences are initialized.
     */
    public static void setVoipModeOn(boolean isOn) {
        if (PrefUtil.isInitialized()) {
            PrefUtil.setKey("voip_mode_on", isOn);
        }
    }

    public static boolean isVoipFullVersion() {
        if (!PrefUtil.isInitialized()) {
            return false;
        }

        return PrefUtil.getKeyBoolean("ENABLE_VOIP");
    }

    /**
     * True only for the silent variant: full VOIP must be off while both silent flags are on.
     */
    public static boolean isVoipSilentVersion() {
        return PrefUtil.isInitialized() && !isVoipFullVersion()
                && PrefUtil.getKeyBoolean("ENABLE_VOIP_SILENT")
                && PrefUtil.getKeyBoolean("HAS_VOIP_SILENT_NUMBER");
    }
}
