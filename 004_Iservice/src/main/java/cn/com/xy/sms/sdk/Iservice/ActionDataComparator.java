package cn.com.xy.sms.sdk.Iservice;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orders a card's actions by their "pos" (the button position the action asks for, smallest
 * first); actions without one go last, in their own order.
 */
public class ActionDataComparator implements Comparator<JSONObject> {

    @Override
    public int compare(JSONObject a, JSONObject b) {
        int pa = a.optInt("pos", Integer.MAX_VALUE);
        int pb = b.optInt("pos", Integer.MAX_VALUE);
        return pa < pb ? -1 : (pa == pb ? 0 : 1);
    }
}
