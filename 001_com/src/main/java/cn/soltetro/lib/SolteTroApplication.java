/*
 * Android Application subclass that keeps app-wide settings and state in public static fields, so
 * any code can reach them without a reference to the application. onCreate stores the application
 * in instance and sets up screen size through CommUtils. getAppContext and getMainSystem depend on
 * that and fall back to null or the current port value before it runs. No synchronization guards
 * these fields.
 */
package cn.soltetro.lib;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;

import cn.soltetro.manager.PlayManager;
import cn.soltetro.utils.CommUtils;

import java.util.ArrayList;

public class SolteTroApplication extends Application {
	public static PlayManager playManager = null;
	public static DownloadManager downloadManager = null;
	public static int networkType = -1;
	public static boolean debugMode = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		CommUtils.initScreenSize(instance);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	/**
	 * Returns null before onCreate has set instance.
	 */
	public static Context getAppContext() {
		return (instance != null ? instance.getApplicationContext() : null);
	}
	
	/**
	 * The stored MAIN_SYSTEM value is read only when httpPort is 0, which its 8066 default is not.
	 * A nonzero result is cached in httpPort, and later calls return it directly.
	 */
	public static int getMainSystem() {
		if (httpPort == 0 &&
				instance != null)
			httpPort = CommUtils.getInt(instance, "MAIN_SYSTEM");
		return httpPort;
	}
	
	public static Context instance = null;
	public static String versionName = "";
	public static int httpPort = 8066;
	public static int socketPort = 7009;
	public static int udpPort = 6001;
	public static int versionCode = 5800;
	public static String sdcardPath;
	public static String userAgent = null;
	public static String userId = "";
	public static String deviceId = "";
	public static String token = "";
	private static String secretKey = "";
	public static String appName = "JoyFm";
	public static boolean loggedIn = false;
	public static String channel = "";
	public static boolean ready = false;
	public static String rootPath;
	private static String cachePath = "";
	private static String logPath = "";
	private static String configPath="";
	private static String dataPath = "";
	public static String imagePath;
	public static String downloadPath;
	
	public static int playMode = 0;
	public static String lastUrl = "";
	public static int lastIndex = 0;
	public static int retryCount = 0;
	/**
	 * Returns false only when versionCode equals 5110; with the 5800 default it returns true.
	 */
	public static boolean isAllowed() {
		if(versionCode == 5110) {
			return false;
		}
		return true;
	}
	public static void setContext(Context context) {
	}

	private static ArrayList<WebView> webViews = new ArrayList<WebView>();
	public static int currentId = -1;

	public static boolean foreground = false;

	public static boolean networkOk = false;

	public static boolean initialized = false;
}
