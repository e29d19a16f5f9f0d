/*
 * Keeps a process-wide set of package names, held as map keys, that RecommendAppLoader uses to
 * drop recommendations already known. Entries can be added or removed by shortcut, intent or bare
 * package name; addIntent and addPackage store an empty ShortcutInfo only as a marker, since
 * containsInfo checks just that the key maps to something non-null.
 */
package com.teltario.launcher3.folder.moreApp;

import android.content.Intent;

import com.teltario.launcher3.ShortcutInfo;

import java.util.HashMap;

public class RecommendAppCache {
	/**
	 * Created lazily by getInstance, whose synchronized lock makes two racing first calls still
	 * yield one instance.
	 */
	private static RecommendAppCache instance;
	private  HashMap<String, ShortcutInfo> packageInfos = new HashMap<String, ShortcutInfo>();
	
	public static synchronized RecommendAppCache getInstance() {
		if (instance == null) {
			instance = new RecommendAppCache();
		}
		return instance;
	}
	
	public void addInfo(ShortcutInfo shortcutInfo){
		// Needs an intent that carries a component; adding the same package again replaces the
		// earlier entry.
		if(shortcutInfo != null && shortcutInfo.intent != null)
			packageInfos.put(shortcutInfo.intent.getComponent().getPackageName(), shortcutInfo);		
	}
	
	public void addIntent(Intent intent){
		if(intent != null)
			packageInfos.put(intent.getComponent().getPackageName(), new ShortcutInfo());		
	}
	
	public void addPackage(String packageName){
		if(packageName != null)
			packageInfos.put(packageName, new ShortcutInfo());		
	}
	public void removeInfo(ShortcutInfo shortcutInfo){
		if(shortcutInfo != null && shortcutInfo.intent != null)
			packageInfos.remove(shortcutInfo.intent.getComponent().getPackageName());
	}
	
	public void removeIntent(Intent intent){
		if(intent != null)
			packageInfos.remove(intent.getComponent().getPackageName());
	}
	
	public void removePackage(String packageName){
		if(packageName != null)
			packageInfos.remove(packageName);
	}
	
	/**
	 * Matches on package name only, so any activity of a cached package counts as present.
	 */
	public synchronized boolean containsInfo(ShortcutInfo shortcutInfo){
	    return shortcutInfo != null && shortcutInfo.intent != null &&
	            packageInfos.get(shortcutInfo.intent.getComponent().getPackageName()) != null;
	}
}
