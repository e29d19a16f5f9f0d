package com.google.android.exoplayer;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;

/**
 * Describes one codec component. Whether it supports adaptive playback is computed once, at
 * construction.
 */
@TargetApi(16)
public final class DecoderInfo {

    /**
     * The name of the component.
     */
    public final String name;
    /**
     * Equivalent to: android.media.MediaCodecInfo.CodecCapabilities.
     * <p>
     * May be null if the capabilities of the codec component are not known.
     */
    public final MediaCodecInfo.CodecCapabilities capabilities;
    /**
     * True if the component is known to support adaptive playback.
     */
    public final boolean adaptive;

    /**
     * @param name The name of the component.
     * @param capabilities Equivalent to: android.media.MediaCodecInfo.CodecCapabilities.
     */
    /* package */ DecoderInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
        this.adaptive = isAdaptive(capabilities);
    }

    /**
     * A wrapper around {@link #isAdaptiveV19(android.media.MediaCodecInfo.CodecCapabilities)}
     * that checks for null capabilities and API level 19.
     *
     * @param capabilities The capabilities.
     * @return True if the component supports adaptive playback.
     */
    private static boolean isAdaptive(MediaCodecInfo.CodecCapabilities capabilities) {
        // Order matters. The null check and the level-19 check short-circuit before isAdaptiveV19,
        // whose feature constant is a level-19 API.
        return capabilities != null && com.google.android.exoplayer.util.Util.SDK_INT >= 19
                && isAdaptiveV19(capabilities);
    }

    @TargetApi(19)
    private static boolean isAdaptiveV19(MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
    }

}
