/*
 * Opens the recommendation screen and turns card JSON into app entries. openRecommendApps first
 * requires the user to have agreed to a prompt, then launches RecommendAppActivity for a category.
 * parseRecommendApps reads cards of type "maxUse" into RecommendAppInfo items and parseWebApps
 * reads cards of type "web" into CloudAppShortcutInfo items; both leave out packages already in
 * RecommendAppCache. Parsed items collect in static lists that each parse call clears first, and
 * parseMaxUseApps takes its Context from the static field that parseRecommendApps sets.
 */
package com.teltario.launcher3.folder.moreApp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.teltario.launcher3.ShortcutInfo;
import com.teltario.launcher3.folder.cloudApp.CloudAppShortcutInfo;
import com.teltario.zenlife.ZLController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendAppLoader {
	private static Context context;
	private static ArrayList<RecommendAppInfo> recommendApps = new ArrayList<RecommendAppInfo>();
	private static ArrayList<CloudAppShortcutInfo> cloudApps = new ArrayList<CloudAppShortcutInfo>();
	public static void openRecommendApps(final Context context,String category){
		// Without agreement the screen is not opened: rejecting does nothing and confirming only
		// calls getDefaultCards, so the user has to open it again.
		if (!ZLController.isAgreedPrompt()) {
			ZLController.showPromptDialog(context,
					new ZLController.PromptDialogClickListener() {

						@Override
						public void onClickReject() {

						}

						@Override
						public void onClickConfirm() {
							ZLController.getDefaultCards(context);
						}
					});
			return;
		}
		Intent intent = new Intent(context, RecommendAppActivity.class);
		// Read back in RecommendAppActivity.onCreate under the same key.
		intent.putExtra("category", category);
		context.startActivity(intent);
	}

	public static ArrayList<CloudAppShortcutInfo> parseWebApps(Context context
			, String cards) {
		// Shared static list, emptied first so entries from an earlier call don't carry over.
		cloudApps.clear();
		try {
			JSONArray cardsArray = new JSONArray(cards);
			int cardsCount = cardsArray.length();
			for (int i = 0; i < cardsCount; i++) {
				JSONObject card = cardsArray.getJSONObject(i);				
				if (card.optString(RecommendAppJsonKeys.appTypeKey).equals(null) == false) {
					String cardName = card.optString(RecommendAppJsonKeys.appTypeKey);
					if ("web".equals(cardName)) {
						parseWebApp(context, card);
					}
				}
			}
		} catch (JSONException e) {
			// A malformed card stops the loop, but the apps parsed so far are still filtered and
			// returned.
			e.printStackTrace();
		}
		// Returns a new list, unlike parseRecommendApps, which returns its static one.
		return filterNotInCache(context,cloudApps);
	}

	public static ArrayList<RecommendAppInfo> parseRecommendApps(Context context,
			String cards) {
		// Must be set before parseMaxUseApps runs, since each RecommendAppInfo is built with this
		// context.
		RecommendAppLoader.context = context;
		recommendApps.clear();
		try {
			JSONArray cardsArray = new JSONArray(cards);
			int cardsCount = cardsArray.length();
			for (int i = 0; i < cardsCount; i++) {
				JSONObject card = cardsArray.getJSONObject(i);
				if (card.optString(RecommendAppJsonKeys.appTypeKey).equals(null) == false) {
					String cardName = card.optString(RecommendAppJsonKeys.appTypeKey);
					if ("maxUse".equals(cardName)) {
						parseMaxUseApps(card);
						// Runs after every maxUse card, so apps whose package is in
						// RecommendAppCache never reach the caller.
						removeCachedApps(recommendApps);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This is the static list itself, so the next call clears what this one returned;
		// RecommendAppActivity copies it into its adapter.
		return recommendApps;
	}
	
	public static void openPackage(Context context,ShortcutInfo info){
		ComponentName component = info.getTargetComponent();
		String pkg = component.getPackageName();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(pkg);
		intent.setData(uri);
		context.startActivity(intent);
	}

	private static void parseMaxUseApps(JSONObject maxUseApps) {
		try {
			JSONArray appsArray = maxUseApps.getJSONArray(RecommendAppJsonKeys.appsKey);
			for (int j = 0; j < appsArray.length(); j++) {
				RecommendAppInfo itemInfo = new RecommendAppInfo(context);
				JSONObject itemObject = appsArray.getJSONObject(j);
				// optJSONArray gives null when icons is missing or not an array, so such apps get
				// no icon URL.
				if(itemObject.optJSONArray(RecommendAppJsonKeys.iconsKey) != null){
					JSONArray iconsArray = itemObject.getJSONArray(RecommendAppJsonKeys.iconsKey);
					for(int z=0 ;z < iconsArray.length(); z++){
						JSONObject iconObject = iconsArray.getJSONObject(z);
						String iconType = iconObject.optString(RecommendAppJsonKeys.iconTypeKey);
						// Prefers the entry whose type is "icon"; until one is found each entry
						// overwrites the URL, so types [small, icon, large] keep the second URL,
						// and with no "icon" entry the last one is kept.
						if(RecommendAppJsonKeys.iconValue.equals(iconType)){
							String iconURL = iconObject.optString(RecommendAppJsonKeys.urlKey);
							itemInfo.setIconUrl(iconURL);
							break;
						} else {
							String iconURL = iconObject.optString(RecommendAppJsonKeys.urlKey);
							itemInfo.setIconUrl(iconURL);
						}
					}

				}
				if(itemObject.optString(RecommendAppJsonKeys.packageNameKey) != null){
					// getString throws JSONException when packageName is absent; the catch below
					// then drops this app and every later one in the card.
					String packageName = itemObject.getString(RecommendAppJsonKeys.packageNameKey);
					// Only the package is known, so the component's class name is empty;
					// RecommendAppCache and the detail screen use just the package.
					itemInfo.setComponent(new ComponentName(packageName, ""),Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				if(itemObject.optString(RecommendAppJsonKeys.titleKey) != null){
					itemInfo.title = itemObject.getString(RecommendAppJsonKeys.titleKey);
				}
				recommendApps.add(itemInfo);						
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private static void parseWebApp(Context context,JSONObject webApps) {
		try {
			JSONArray appsArray = webApps.getJSONArray(RecommendAppJsonKeys.appsKey);
			for (int j = 0; j < appsArray.length(); j++) {
				CloudAppShortcutInfo itemInfo = new CloudAppShortcutInfo(context);
				JSONObject itemObject = appsArray.getJSONObject(j);
				if(itemObject.optJSONArray(RecommendAppJsonKeys.iconsKey) != null){
					JSONArray iconsArray = itemObject.getJSONArray(RecommendAppJsonKeys.iconsKey);
					for(int z=0 ;z < iconsArray.length(); z++){
						JSONObject iconObject = iconsArray.getJSONObject(z);
						// Every icon entry overwrites the URL, so the last entry's URL is kept
						// whatever its type.
						String iconURL = iconObject.optString(RecommendAppJsonKeys.urlKey);
						itemInfo.setIconUrl(iconURL);
					}
				}
				if(itemObject.optString(RecommendAppJsonKeys.packageNameKey) != null){
					String packageName = itemObject.getString(RecommendAppJsonKeys.packageNameKey);
					itemInfo.setComponent(new ComponentName(packageName, ""),Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				if(itemObject.optString(RecommendAppJsonKeys.titleKey) != null){
					itemInfo.title = itemObject.getString(RecommendAppJsonKeys.titleKey);
				}
				itemInfo.itemType = 18;
				itemInfo.id = -1;
				itemInfo.container = -1;
				cloudApps.add(itemInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private static ArrayList<CloudAppShortcutInfo> filterNotInCache(Context context
			, ArrayList<CloudAppShortcutInfo> allInfo) {
	    ArrayList<CloudAppShortcutInfo> addList = new ArrayList<CloudAppShortcutInfo>();
		RecommendAppCache cache = RecommendAppCache.getInstance();
		if (allInfo != null) {
			for (int i = 0; i < allInfo.size(); i++) {
				CloudAppShortcutInfo appInfo = allInfo.get(i);
				// Keeps apps whose package is not in the cache, in their original order.
				if (!cache.containsInfo(appInfo)) {
			        addList.add(appInfo);
				}
			}
		}
		return addList;
	}

	private static void removeCachedApps(ArrayList<RecommendAppInfo> allInfo) {
		if (allInfo != null) {
			ArrayList<RecommendAppInfo> toRemoveAppList = new ArrayList<RecommendAppInfo>();
			RecommendAppCache cache = RecommendAppCache.getInstance();
			for (int i = 0; i < allInfo.size(); i++) {
				RecommendAppInfo appInfo = allInfo.get(i);
				if (cache.containsInfo(appInfo)) {
					// Matches are collected and removed after the loop, since removing inside the
					// index loop would skip the element after each removal.
					toRemoveAppList.add(appInfo);
				}
			}
			allInfo.removeAll(toRemoveAppList);
		}
	}
}
