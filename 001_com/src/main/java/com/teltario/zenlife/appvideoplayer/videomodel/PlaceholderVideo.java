/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.teltario.zenlife.appvideoplayer.videomodel;

public class PlaceholderVideo {
}
