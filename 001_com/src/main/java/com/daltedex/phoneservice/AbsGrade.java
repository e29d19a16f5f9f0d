package com.daltedex.phoneservice;

import org.json.JSONObject;

/**
 * Read-only grade entry: type, float rating, tracking id and a JSONObject of extra params.
 */
public abstract class AbsGrade {

    public abstract String getType();
    public abstract float getRating();
    public abstract String getTrackingId();
    public abstract JSONObject getParams();
}
