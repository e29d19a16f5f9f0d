/*
 * Holds workarounds that push an HTTP proxy into WebView internals and scale down the
 * application's display density on particular Android versions and devices. Each nested class
 * pairs a check (SDK level, brand, or whether a hidden method exists) with a fix that reaches
 * hidden framework classes, fields and methods by reflection. The caller runs the check and then
 * applies the matching fix. Most proxy fixes wrap the host and port of an HttpHost in a hidden
 * proxy-properties object and deliver it to WebView code. KitKatFix keeps a cached base density
 * that isHighDensity fills, applyDensityScale reads and resetDensity compares against, so
 * isHighDensity must run first.
 */
package elmero.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpHost;

public final class BugfixUtil {
	private static String TAG = "BugfixUtil";
	/**
	 * Cache for the home-activity package, filled on the first getHomePackage call and returned as
	 * is on every later call.
	 */
	private static String homePackage = null;
	
	//黑名单机型列表，不改变机型classic_gDpiDensity的默认值
	private static String[] blacklistedModels = new String[] {"L550","lephone T6","Lenovo A3900","HL-6380T",
															  "HL-6370T","Coolpad 8021D","Coolpad 8702D","CP8702D",
															  "Lenovo A768t","Haipai Noble D3","SM-G5308W",
															  "Lenovo Z2t","HUAWEI G621-TL00"};
	
	/**
	 * Exact, case-sensitive match. A null or empty model gives false, null or empty list entries
	 * are skipped, and modelList itself must not be null.
	 */
	private static boolean containsModel(String model, String[] modelList) {
		boolean result = false;
		if (!TextUtils.isEmpty(model)) {
			for (String blacklisModel : modelList){
				if (!TextUtils.isEmpty(blacklisModel) && model.equals(blacklisModel)) {
						result = true;
						break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Asks PackageManager for activities that handle MAIN with the HOME category and keeps the
	 * package of the first one that has activityInfo. The context is only used on the first call.
	 */
	private static String getHomePackage(Context context) {
		if (homePackage != null) {
			return homePackage;
		}
		
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		if (list != null) {
			for (ResolveInfo ri : list) {
				if (ri.activityInfo == null) {
					continue; // unlikely.
				}
				homePackage = ri.activityInfo.packageName;
				break;
			}
		}
		
		// With no usable result, a fixed browser package name is cached instead, so this method
		// never returns null.
		if (homePackage == null) {
			homePackage = "com.android.browser";
		}
		
		return homePackage;
	}
	
	public static class IceCreamSandwichFix {
		/**
		 * Also true on every later API level, not only 14 and 15.
		 */
		public static boolean isIceCreamSandwich() {
			return SdkVersion.getSdkInt() >= 14;
		}

		/**
		 * Builds a proxy-change intent and hands it to WebView's hidden static
		 * handleProxyBroadcast. With a null proxy, or if the properties object can't be built, the
		 * intent carries no proxy extra.
		 */
		public static void fixWebViewProxyBug(Context context, HttpHost proxy) {  
    		Object proxyProperties = null;
    		Intent intent = new Intent("android.intent.action.PROXY_CHANGE");
    		if (proxy != null) {
    			proxyProperties = ReflectUtil
    					.newInstance("android.net.ProxyProperties",
    							new Class[] { String.class, int.class,
    									String.class }, new Object[] {
    									proxy.getHostName(), proxy.getPort(),
    									null });
    		}
    		if (proxyProperties != null) {
    			intent.putExtra("proxy", (Parcelable) proxyProperties);
    		}
    		ReflectUtil.invokeStaticMethod(WebView.class, "handleProxyBroadcast",
    				new Class[] { Intent.class }, new Object[] { intent });
    	}
	}
    
    
    public static class HtcFix {
    	public static boolean isProxyConfigured(Object arg) {
    		// Only checks that the read value is non-null, not that it is true.
    		if (ReflectUtil.readField(arg, "flag_proxy_configured")!=null) {
    			return true;
    		} 
    		
    		return false;
    	}
    	
    	public static void fixWebViewProxyBug(Context context, Object arg) {
    		LogUtil2.verbose(TAG, "HtcG6 fixWebViewProxyBug ");
    		ReflectUtil.writeField(arg, "flag_proxy_configured",true);
    	}
    }
    
    
    public static class MultiApnFix {
    	/**
    	 * Points the object's mContext at a package context of the home package when it currently
    	 * belongs to another package, then sets a fixed system property. getHomePackage is cached,
    	 * so calling it twice costs one lookup.
    	 */
    	public static void fixWebViewProxyBug(Context context, Object arg) {
    		String packagename = "";
    		Context ctx = (Context) ReflectUtil.readField(arg, "mContext");
    		
    		if (ctx != null) {
    			packagename = ctx.getPackageName();
    		}
    		LogUtil2.verbose(TAG, "SamsungMultApn fixWebViewProxyBug packagename=" + packagename);
    		
    		if (!packagename.equals(getHomePackage(context))) {
    			try {
    				ReflectUtil.writeField(arg, "mContext", context.createPackageContext(getHomePackage(context), 0));
    			} catch (PackageManager.NameNotFoundException e) {
    				LogUtil2.error(TAG, "ensureProxyConfig sendQueue.Context=fail!");
    				e.printStackTrace();
    			}
    		}
    	
    		System.setProperty("android.com.browser.apn", "cmnet");
    	}
    	
    	public static boolean isSamsungDevice() {
    	    // Both must hold. The brand compare here is case-sensitive, unlike the one in
    	    // SamsungI9308Fix.
    	    return NetworkManager.isSamsungMulApn()&&Build.BRAND.equals("samsung");
    	}
    }
 
    
    public static class JellyBeanFix {
    	public static boolean isJellyBean() {
    		return SdkVersion.getSdkInt() >= 16;
    	}
    	
    	/**
    	 * Walks WebView.mProvider, then WebViewClassic.mWebViewCore, then
    	 * WebViewCore.mBrowserFrame, then BrowserFrame.sJavaBridge, and calls updateProxy on the
    	 * bridge with new proxy properties. A missing class or field, or a null proxy, ends in the
    	 * catch, which only logs.
    	 */
    	public static void fixWebViewProxyBug(Context context, WebView arg, HttpHost proxy) {  
    		try {
    			LogUtil2.debug(TAG,
    					"GenericV16Later ensureWebViewProxy: "
    							+ proxy);
    			Class clsJavaBridge = Class
    					.forName("android.webkit.JWebCoreJavaBridge");
    			Method midUpdate = clsJavaBridge.getDeclaredMethod("updateProxy",
    					Class.forName("android.net.ProxyProperties"));
    			Field fldProvider = Class.forName("android.webkit.WebView")
    					.getDeclaredField("mProvider");
    			Object provider = getFieldValue(fldProvider, arg);
    			Field fldWebViewCore = Class.forName(
    					"android.webkit.WebViewClassic").getDeclaredField(
    					"mWebViewCore");
    			Object webViewCore = getFieldValue(fldWebViewCore,
    					provider);
    			Field fldBrowserFrame = Class.forName("android.webkit.WebViewCore")
    					.getDeclaredField("mBrowserFrame");
    			Object browserFrame = getFieldValue(fldBrowserFrame,
    					webViewCore);
    			// sJavaBridge is static, so the value read does not depend on the browserFrame
    			// instance passed in.
    			Field fldJavaBridge = Class.forName("android.webkit.BrowserFrame")
    					.getDeclaredField("sJavaBridge");
    			Object objJavaBridge = getFieldValue(fldJavaBridge, browserFrame);
    			midUpdate.invoke(objJavaBridge, Class
    					.forName("android.net.ProxyProperties")
    					.getConstructor(
    							new Class[] { String.class, int.class,
    									String.class }).newInstance(
    							new Object[] { proxy.getHostName(),
    									proxy.getPort(), null }));
    		} catch (Exception e) {
    			LogUtil2.error(TAG,
    					"GenericV16Later.fixWebViewProxyBug fail, reason=" + e);
    		}
    	}
    }
    
    
    public static class SamsungI9308Fix {
    	public static boolean isSamsungI9308() {
    		boolean result = false;
    		String brand = Build.BRAND;
    		String model = Build.MODEL;
    		LogUtil2.verbose(TAG, "Build.BRAND = " + brand +" & Build.MODEL = " + model);
    		
    		// The brand compare ignores case. The result is true only when the hidden bridge class
    		// also declares updateProxy taking the hidden proxy-properties type.
    		if (brand.equalsIgnoreCase("samsung") && SdkVersion.getSdkInt() >= 14) {
    			try {
    				result = ReflectUtil.classHasMethod("android.webkit.JWebCoreJavaBridge",
    						"updateProxy", new Class[] { Class
    								.forName("android.net.ProxyProperties") });
    			} catch (ClassNotFoundException e) {
    				LogUtil2.info(TAG, Log.getStackTraceString(e));
    			}
    		}
    			
    		LogUtil2.debug(TAG, "isSamSungI9308 result = " + result);
    		return result;
    	}
    	
    	/**
    	 * Same chain as JellyBeanFix, but mWebViewCore is read straight from the WebView, with no
    	 * mProvider step between them.
    	 */
    	public static void fixWebViewProxyBug(Context context, WebView arg, HttpHost proxy) {  
    		try {
    			LogUtil2.debug(TAG, "SamsungV4Later ensureWebViewProxy: "
    					+ proxy);
    			Class clsJavaBridge = Class
    					.forName("android.webkit.JWebCoreJavaBridge");
    			Method midUpdate = clsJavaBridge.getDeclaredMethod("updateProxy",
    					Class.forName("android.net.ProxyProperties"));
    			Field fldWebViewCore = Class.forName("android.webkit.WebView")
    					.getDeclaredField("mWebViewCore");
    			Object webViewCore = getFieldValue(fldWebViewCore, arg);
    			Field fldBrowserFrame = Class.forName("android.webkit.WebViewCore")
    					.getDeclaredField("mBrowserFrame");
    			Object browserFrame = getFieldValue(fldBrowserFrame,
    					webViewCore);
    			Field fldJavaBridge = Class.forName("android.webkit.BrowserFrame")
    					.getDeclaredField("sJavaBridge");
    			Object objJavaBridge = getFieldValue(fldJavaBridge,
    					browserFrame);
    			midUpdate.invoke(objJavaBridge, Class
    					.forName("android.net.ProxyProperties")
    					.getConstructor(
    							new Class[] { String.class, int.class,
    									String.class }).newInstance(
    							new Object[] { proxy.getHostName(),
    									proxy.getPort(), null }));
    		} catch (Exception e) {
    			LogUtil2.info(TAG, "SamsungI9308.fixWebViewProxyBug fail,reason="
    					+ e);
    		}
    	}
    }
    
    // Proxy and display density workarounds for Android 4.4 (API 19) and later.
    public static class KitKatFix {
    	/**
    	 * 0 means not read yet. Only isHighDensity sets it, so applyDensityScale and resetDensity
    	 * see 0 until it has run.
    	 */
    	private static float baseDensity = 0F;
	 	public static boolean isKitKat() {
	 		return SdkVersion.getSdkInt() >= 19;
	 	}
	 	
	 	/**
	 	 * Sets the JVM proxy properties, then finds the receivers the application has registered,
	 	 * through LoadedApk.mReceivers. Each receiver whose class name contains
	 	 * ProxyChangeListener$ gets a proxy-change intent passed straight to its onReceive.
	 	 */
	 	public static void fixWebViewProxyBug(Context context, HttpHost proxy) {
	 		if (proxy == null) {
	 			// Only the hosts are emptied; the port properties keep their last values.
	 			System.setProperty("http.proxyHost", "");
	 			System.setProperty("https.proxyHost", "");
	 		} else {
	 			System.setProperty("http.proxyHost", proxy.getHostName());
	 			System.setProperty("http.proxyPort", Integer.toString(proxy.getPort()));
	 			System.setProperty("https.proxyHost", proxy.getHostName());
	 			System.setProperty("https.proxyPort", Integer.toString(proxy.getPort()));
	 		}
	 		
	 		Context app = context.getApplicationContext();
	 		Object mLoadedApk = ReflectUtil.readDeclaredField(app, "android.app.Application", "mLoadedApk");
			Object mReceivers = ReflectUtil.readDeclaredField(mLoadedApk, "android.app.LoadedApk", "mReceivers");
			LogUtil2.verbose(TAG, "receivers = " + mReceivers);
			// mReceivers is a map whose values are themselves maps keyed by receiver objects. If
			// the values can't be read, nothing is delivered.
			Collection<?> values = (Collection<?>) ReflectUtil.invokeMethod(mReceivers, "values", (Class<?>[]) null, (Object[]) null);
			if (values != null) {
				Iterator<?> iterator = values.iterator();
				while (iterator.hasNext()) {
					Object item = iterator.next();
					Set<?> keys = (Set<?>) ReflectUtil.invokeMethod(item, "keySet", (Class<?>[]) null, (Object[]) null);
					for (Object key : keys) {
						// The name test matches nested or anonymous classes declared inside a
						// class whose name ends in ProxyChangeListener.
						if (key.getClass().getName().contains("ProxyChangeListener$")) {
							Intent intent = new Intent(
									android.net.Proxy.PROXY_CHANGE_ACTION);
							Object obj = null;
							if (proxy != null) {
								obj = ReflectUtil
										.newInstance("android.net.ProxyProperties",
												new Class[] { String.class,
														int.class, String.class },
												new Object[] {
														proxy.getHostName(),
														proxy.getPort(), null });
							}
							// With a null proxy the extra is set to null.
							intent.putExtra("proxy", (Parcelable)obj);
							ReflectUtil.invokeMethod(key, "onReceive", new Class[] { Context.class,
									Intent.class }, new Object[] { app, intent });							
							LogUtil2.verbose(TAG, "fixWebViewProxyBug proxy="
									+ System.getProperty("http.proxyHost") + ","
									+ System.getProperty("http.proxyPort"));
						}
					}
				}
			}
	 	}
	 	
	 	// True on API 19+ when the default display density is above 1.
	 	public static boolean isHighDensity() {
	 		boolean result = false;
	 		if (isKitKat()) {
	 			// setToDefaults takes the system default density, not the app's current metrics,
	 			// so a density already lowered by applyDensityScale doesn't affect the cached
	 			// value.
	 			if (baseDensity == 0) {
	 				DisplayMetrics metrics = new DisplayMetrics();
	 				metrics.setToDefaults();
	 				baseDensity = metrics.density;
	 			}
	 			
	 			if (baseDensity > 1) {
	 				result = true;
	 			}
	 		}
	 		
	 		return result;
	 	}
	 	
	 	/**
	 	 * Skips scaling on releases above 4.4.3, on SDKs below 19, on parse errors, and while
	 	 * baseDensity is still 0 or at most 1.
	 	 */
	 	public static void applyDensityScale(Context context) {
			//临时处理4.4.3以上版本(特定版本),不设置application的densitydpi
			String release;
			try {
				if (isKitKat()) {
					release = Build.VERSION.RELEASE;//获取安卓版本号
					// Traces: "4.4.4" becomes "4.44" and returns; "5.0" stays 5.0 and returns;
					// "4.4.2" becomes 4.42 and goes on; "4.4.3" is 4.43, which is not above the
					// limit, so it goes on too.
					int index = release.indexOf(".");
					if (index > 0) {
						// e.g. "4.4.3" is read as 4.43
						String version = release.substring(0, index + 1) + release.substring(index).replace(".", "");

						if (Double.parseDouble(version) > 4.43) {
							LogUtil2.info(TAG, "release=" + release);
							return;
						}
					} else {
						// A release with no dot, e.g. "5", parses to 5.0 and returns.
						if (Double.parseDouble(release) > 4.43) {
							return;
						}
					}
				}
			} catch(Exception e) {
				return;
			}
			
	 		if (isKitKat()) {
		 		// The metrics object returned by getDisplayMetrics is changed in place.
		 		DisplayMetrics appMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
		 		// For a density between 1 and 3 the value drops by 0.5, e.g. 2.0 becomes 1.5.
		 		// Blacklisted models keep their density but still get scaledDensity set equal to
		 		// it.
		 		if (baseDensity > 1 && baseDensity < 3) {
		 			String model = Build.MODEL;
		 			LogUtil2.info(TAG + "==model========",model);//获取硬件型号
		 			if (!containsModel(model,blacklistedModels)) {
		 				LogUtil2.info(TAG + "====gDpiDensity","=====" + baseDensity);
		 				appMetrics.density = baseDensity-0.5f;
		 			}
		 			appMetrics.scaledDensity = appMetrics.density;
		 			LogUtil2.info(TAG + "====density","====="+appMetrics.density);
		 		} else if (baseDensity >= 3) {
		 			// For example 3.0 becomes 2.0 and 4.0 becomes 3.0.
		 			appMetrics.density = baseDensity-1.0f;
		 			LogUtil2.info(TAG + "====density3.0f","====="+appMetrics.density);
		 			appMetrics.scaledDensity = appMetrics.density;
		 		}
		 			
	 		}
	 	}
		 	
		public static void resetDensity(Context context) {
			 if (isKitKat()) {
			 	DisplayMetrics appMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
			 		// Acts only after the density was lowered below the cached base. setToDefaults
			 		// would also reset the pixel sizes, so width and height are saved first and
			 		// restored afterward.
			 		if (appMetrics.density < baseDensity) {
			 			int mWidth = appMetrics.widthPixels;
				 		int mHeight = appMetrics.heightPixels;
			 			appMetrics.setToDefaults();
			 			appMetrics.heightPixels = mHeight;
				 		appMetrics.widthPixels = mWidth;
			 		}
			 	}
		}
	 }	 
    
    
	/**
	 * Makes the field accessible just for the read and restores its previous flag afterward. Read
	 * failures are printed and give null instead of throwing. For a static field, o is ignored.
	 */
	private static Object getFieldValue(Field field, Object o)
			throws IllegalArgumentException, IllegalAccessException {
		Object v = null;
		boolean access = field.isAccessible();

		field.setAccessible(true);
		try {
			v = field.get(o);
		} catch (Exception e) {
			System.out.println("exception = " + e);
		}
		field.setAccessible(access);

		return v;
	}
}
