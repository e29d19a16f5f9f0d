/*
 * Handles app-wide broadcasts. On the app-collection action it packs the stored items of type
 * "app" into a JSON array and rebroadcasts it within this package. On the default-cards action it
 * asks AppService to load cards, but only once the user has agreed to the prompt. Boot-completed
 * and all other actions do nothing.
 */
package com.teltario.zenlife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.service.AppService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZLReceiver extends BroadcastReceiver {

    public static final String FAVOR_APPS_ACTION = "com.teltario.zenlife.action.favor_apps";
    public static final String GET_DEFAULT_CARDS_ACTION = "com.teltario.zenlife.GET_DEFAULT_CARDS";
    public static final String CARDS_UPDATED_ACTION = "com.teltario.zenlife.CARDS_UPDATED";
    public static final String GET_DEFAULT_CARDS_FAIL_ACTION = "com.teltario.zenlife.GET_DEFAULT_CARDS_FAIL";
    public static final String APP_COLLECTION_ACTION = "com.teltario.zenlife.app_collection_action";

    public ZLReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeps the shared wake lock for up to 2000 ms while this broadcast is handled.
        ZLController.getWakeLock().acquire(2000);
        String action = intent.getAction();
        if (APP_COLLECTION_ACTION.equals(action)) {
            // Any exception while building or sending ends the handler with no broadcast.
            try {
                ArrayList<ZLItem> items = ZenLifeDatabase.getItemsByType("app");
                JSONArray array = new JSONArray();
                // With no stored apps the loop is skipped, and an empty array, "[]", is still
                // broadcast.
                if (items != null && items.size() > 0) {
                    for (ZLItem item : items) {
                        JSONObject obj = new JSONObject();
                        obj.put("name", item.getTitle());
                        obj.put("url", item.getSource());
                        obj.put("icon", item.getPoster());
                        obj.put("desc", item.getDesc());
                        array.put(obj);
                    }
                }
                Intent favorAppsIntent = new Intent(FAVOR_APPS_ACTION);
                // Limits delivery to receivers in this app's own package.
                favorAppsIntent.setPackage(context.getPackageName());
                favorAppsIntent.putExtra("favor_apps", array.toString());
                context.sendBroadcast(favorAppsIntent);
            } catch (Exception e) {
            }
        } else if (!Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // The request is ignored until ZLController reports that the prompt was agreed.
            if (GET_DEFAULT_CARDS_ACTION.equals(action) && ZLController.isAgreedPrompt()) {
                AppService.requestDefaultCards(context);
            }
        }
    }
}
