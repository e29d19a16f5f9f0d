package com.daltedex.phoneservice;

/**
 * Something that carries tracking information, given as one JSON text.
 */
public interface ITracking {
    String getTrackingId();
}
