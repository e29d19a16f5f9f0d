/*
 * Read-only extra-service model offering several ways to act on the entry: a CTUrl, a launch
 * Intent, map coordinates, a phone number and SMS text.
 */
package com.daltedex.phoneservice;

import android.content.Intent;
import android.net.Uri;

public abstract class AbsExtraService {
    public abstract String getType();
    public abstract String getTrackingId();
    public abstract String getSource();
    public abstract String getSourceTitle();
    public abstract String getTitle();
    public abstract String getSubTitle();
    public abstract Uri getIconUrl();
    public abstract CTUrl getNavigationUrl();
    public abstract Intent getLaunchAppIntent();
    public abstract double getLatitude();
    public abstract double getLongitude();
    public abstract String getPhoneNumber();
    public abstract String getSmsContent();
}
