package cn.com.xy.sms.sdk.ui.popu.widget;

import org.json.JSONObject;

/**
 * Hears the choice made in a list dialog: the item picked, or null when the dialog closed
 * without one.
 */
public interface OnSurelistener {
    public void onClick(JSONObject jsonobject);
}
