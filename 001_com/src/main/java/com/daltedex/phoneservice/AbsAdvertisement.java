/*
 * Read-only advertisement model exposing tracking id, texts, image Uris, a CTUrl target and an int
 * scenarios value.
 */
package com.daltedex.phoneservice;

import android.net.Uri;

public abstract class AbsAdvertisement {
    public abstract String getTrackingId();
    public abstract String getTitle();
    public abstract String getSubTitle();
    public abstract Uri getLargeImageUrl();
    public abstract Uri getSmallImageUrl();
    public abstract CTUrl getNavigationUrl();
    public abstract int getScenarios();
}
