package com.peldavex.wzplayer.lib;

/**
 * Helper bound to one surface view.
 */
interface SurfaceHelper {
}
