package com.teltario.zenlife.appvideoplayer.b;

/**
 * Has no fields or methods and holds no state.
 */
public class PlaceholderVideo {
}
