/*
 * Static helpers around PackageManager, ActivityManager, /proc and StatFs. They classify packages
 * and processes, list home, foreground and running components, stop and launch apps, parse APK
 * archives, check one package's signature digest and measure storage. isVendorPackage and
 * isSystemProcess both go through containsAnyOf, a substring match against the two static arrays.
 * Process lookups read either ActivityManager snapshots or /proc/<pid> entries. Storage figures
 * flow through getStatFsTotalSize and getStatFsAvailableSize, which multiply block size by block
 * count after falling back to a non-directory path's parent.
 */
package elmero.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PackageUtil {
	private static final String TAG = "PackageUtil";
	
	/**
	 * The package list that ares considered the "software vendor" installed.
	 * com.android is for the apk inside of rom.
	 */
	public static final String[] vendorPackagePrefixes = { "com.android.", 
																														"com.htc",
																														"com.miui",
																														"com.motorola",
																														"com.sonyericsson",
																														"com.sony",
																														"com.zte",
																														"com.samsung",
																														};
	/**
	 * We think the process that starts such as these are system processes
	 */
	public static String[] systemProcessNames = {"system", 
																							"home", 
																							"launcher", 
																							"android.process",
																							"com.chinamobile.icontacts.im",
																							"cn.com.fetion",
																							"com.zentezo.g3wlan.client",
																							"cmcc.kvpioneer",
																							"com.feinno.felio",
																							"cn.cj.pe",
																							"com.huawei.mobilenotes",
																							"com.sec.",
																							"com.thunderst.radio",
																							"kvpioneer.safecenter",
																							"com.autonavi.cmccmap"};
	
	public static String[] packageNames;
	
	/**
	 * Determine the string contains any string from others arrays.
	 * @param target
	 * @param others
	 * @return
	 */	
	public static boolean containsAnyOf(String target, String[] others) {
		// Matching is by substring anywhere in target, not by prefix, so "x.com.android.y" matches
		// "com.android.". Null or empty entries in others are skipped, and a null or empty target
		// always gives false.
		if (TextUtils.isEmpty(target))
			return false;

		for (String other : others) {
			if (!TextUtils.isEmpty(other) && target.contains(other)) {
				return true;
			}
		}

		return false;
	}
		
	
	
	/**
	 * Check whether the packageName is considered as software vendor
	 * @param packageName
	 * @return
	 */
	public static boolean isVendorPackage(String packageName) {
		return containsAnyOf(packageName, vendorPackagePrefixes);
	}
	
	/**
	 * Check whether the processName is system process name.
	 * @param processName
	 * @return
	 */
	public static boolean isSystemProcess(String processName) {
		// Because matching is by substring, any process name containing "home" or "system", such
		// as "com.example.homework", counts as a system process.
		return containsAnyOf(processName, systemProcessNames);
	}

	/**
	 * Returns true if the package is not a system application, or if it is
	 * an updated system application ({@link ApplicationInfo#FLAG_UPDATED_SYSTEM_APP}).
	 * 
	 * @param packageName
	 * @return
	 */
	public static boolean isPersistentApp(Context ctx, String packageName) {
		// The updated-system flag is tested first so that it wins over FLAG_SYSTEM. Flags with
		// both bits set return true, FLAG_SYSTEM alone returns false, and neither bit returns
		// true. An unknown package is logged and returns false.
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);

			if (null == ai)
				return false;

			if ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
				return true;
			}

			return (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
		} catch (NameNotFoundException e) {
			LogUtil2.warn(TAG, "not found this process, processName = " + packageName);
			return false;
		}
	}
	
	public synchronized static PackageInfo getArchiveInfo(Context context, String archiveFilePath) throws Exception {

    	PackageManager packageManager = context.getPackageManager();
		// Returns whatever getPackageArchiveInfo gives with GET_ACTIVITIES, which can be null for
		// a file that cannot be parsed.
		PackageInfo packageInfo = packageManager
				.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
		
		return packageInfo;
    }
	
	public static String getPublicSourceDir(Context context, String packageName) {
		PackageInfo info = null;
		// A failed lookup is swallowed, so null means either an unknown package or a missing
		// applicationInfo.
		try {
			info = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (NameNotFoundException e) {
		}
		if (info != null && info.applicationInfo != null)
			return info.applicationInfo.publicSourceDir;
		return null;
	}
	
	public synchronized static boolean isServiceRunning(Context ctx, ComponentName component) {
    	ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    	// Only the first 100 running services reported are searched; a matching service beyond
    	// that limit gives false.
    	List<RunningServiceInfo> list = am.getRunningServices(100);
    	if(list != null) {
    		for(RunningServiceInfo runningService : list) {
    			if(runningService.service.equals(component)) {
    				return true;
    			}
    		}
    	}
    	
    	return false;
    }
	
	public static synchronized boolean stopRunningService(Context ctx, RunningServiceInfo runningService) {
		boolean result = false;
		// Any exception from stopService is logged and reported as false, which is the same result
		// as for a service that was not running.
		try {
			Intent intent = new Intent();
    		intent.setComponent(runningService.service);
    		result = ctx.stopService(intent);
    		LogUtil2.debug(TAG, "stopService: " + runningService.service + " result=" + result);
		} catch(Exception e) {
			LogUtil2.error(TAG, Log.getStackTraceString(e));
			result = false;
		}
		
		return result;
	}
    
    public synchronized static void killPackage(Context ctx, String pname) {

    	// Failures from restartPackage, such as a missing permission, are logged and not rethrown.
    	try {
			LogUtil2.info(TAG, "killPackageProcess: " + pname);
			ActivityManager am = (ActivityManager) ctx.getSystemService(
					Context.ACTIVITY_SERVICE);
			am.restartPackage(pname);
		} catch (Exception e) {
			LogUtil2.error(TAG, Log.getStackTraceString(e));
		}
    }
    
    public synchronized static List<ResolveInfo> queryHomeActivities(Context ctx) {
    	PackageManager pm = ctx.getPackageManager();
    	Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// Returns the PackageManager list unchanged; getHomePackageNames runs the same query and
		// reduces it to package names.
		List<ResolveInfo> activities = pm.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		
		return activities;
		
    }
    
    public static String[] getForegroundPackages(Context ctx) {
    	ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    	List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
    	
    	Set<String> packageNames = new HashSet<String>();
    	// A foreground process can host several packages through pkgList. The set drops
    	// duplicates, so the order of the returned array is not defined.
    	for(RunningAppProcessInfo process : processes) {
    		if(process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
    			String[] pkgs = process.pkgList;
    			packageNames.addAll(Arrays.asList(pkgs));
    		}
    	}
    	
    	return packageNames.toArray(new String[packageNames.size()]);
    }
    
    
    public static String[] getHomePackageNames(Context context) {
    	Set<String> homePackages = new HashSet<String>();
    	PackageManager packageManager = context.getPackageManager();
    	Intent intent = new Intent(Intent.ACTION_MAIN, null);
    	intent.addCategory(Intent.CATEGORY_HOME);
    	List<ResolveInfo> resolveInfoList = packageManager
    	        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    	// Entries without activityInfo, applicationInfo or a package name are skipped, and several
    	// home activities from one package yield a single name.
    	for (ResolveInfo resolveInfo : resolveInfoList) {
    	    if (resolveInfo.activityInfo != null && resolveInfo.activityInfo.applicationInfo != null
    	    		&& resolveInfo.activityInfo.applicationInfo.packageName != null) {
    	    	homePackages.add(resolveInfo.activityInfo.applicationInfo.packageName);
    	    }
    	}
    	
    	return homePackages.toArray(new String[homePackages.size()]);
    }
    
    public static RunningAppProcessInfo getRunningProcessByPid(Context ctx, int pid) {
    	LogUtil2.debug(TAG, "getProcess: " + pid);
    	RunningAppProcessInfo process = null;
    	ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    	List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
    	// Linear scan of the current snapshot; returns null when no process has this pid.
    	for(RunningAppProcessInfo tmp : list) {
			if(tmp.pid == pid) {
				process = tmp;
				LogUtil2.info(TAG, "get process: " + tmp.processName + " " + tmp.pid + " " + tmp.importance);
				return process;
			}
		}
    	return process;
    }
    
    /**
     * /proc/<pid>/cmdline holds the arguments separated by NUL bytes, so cutting at the first NUL
     * leaves the process name. At most 1024 bytes are taken, from a single read call.
     */
    public static String getProcessCmdline(int pid){
    	FileInputStream is = null;
    	byte[] buffer = new byte[1024];
        try {
           is = new FileInputStream("/proc/"+pid+"/cmdline");
            int length = is.read(buffer);
            int cutIndex = -1;
            for(int i=0;i<length;i++){
                if(buffer[i]==0){
                    cutIndex = i;
                    break;
                    }
                }
            // Given "com.app:remote\0..." the NUL at index 14 yields "com.app:remote". If no NUL
            // is found, or it sits at index 0, the whole buffer is decoded. Any exception, such as
            // a missing /proc entry, leads to null.
            return  (cutIndex>0) ?  new String(buffer, 0, cutIndex) : new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally{
            try {
                if(is!=null){
                    is.close();
                }
            } catch (IOException ignored) {}
        }
        return  null;
    }
    public static String getCurrentProcessName(Context ctx) {
    	// The result follows getProcessCmdline for this process's own pid, so it is null if /proc
    	// cannot be read.
    	return getProcessCmdline(android.os.Process.myPid());
    }
    
    public synchronized static boolean isLauncherProcess(Context ctx, int pid) {
    	boolean result = false;
    	RunningAppProcessInfo info = getRunningProcessByPid(ctx, pid);
    	if(info != null) {
    		// Lowercased so that "Launcher" or "HOME" also match. A pid missing from the running
    		// list gives false.
    		String processName = info.processName.toLowerCase();
        	if(processName.contains("launcher") || processName.contains("home")) {
        		result = true;
        	}
    	}
    	LogUtil2.info(TAG, "isLauncherProcess: pid = " + pid + " result = " + result);
    	return result;
    }

    public synchronized static boolean isProcessAlive(int pid) {
    	if(pid <= 0) {
    		return false;
    	}
    	
    	// A process counts as alive while its /proc/<pid> directory exists; pids of 0 or below are
    	// rejected before the filesystem check.
    	File file = new File("/proc/" + pid);
    	if(file != null && file.exists() && file.isDirectory()) {
    		return true;
    	}
    	
    	return false;
    }

	public static boolean isSystemPackage(Context ctx, String processName) {
		PackageManager pm = ctx.getPackageManager();
		try {
			// processName is looked up as a package name. An unknown name is logged and treated as
			// not a system app.
			PackageInfo info = pm.getPackageInfo(processName,PackageManager.GET_CONFIGURATIONS);
			if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				LogUtil2.debug(TAG, "package:["+ processName +"] is system app");
				return true;
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		LogUtil2.debug(TAG, "package:["+processName+"] is not system app");
		return false;
	}
	
	/**
	 * parse package information from downloaded file path
	 * 
	 * @param packageFilePath
	 * @return
	 */
	@SuppressWarnings({ "rawtypes" })
	public static PackageInfo parseArchivePackageInfo(String packageFilePath, int flags) {
		// Calls the hidden PackageParser class through reflection: it finds the nested Package
		// class, builds a parser from the path, parses the file, optionally collects certificates,
		// then generates a PackageInfo. Each method lookup must match the running platform's exact
		// signature; any mismatch or failure is logged and null is returned.
		PackageInfo packageInfo = null;
		try {
			Class<?> packageParserClass;
			Class packageClass = null;
			Method generatePackageInfoMethod = null;
			Method collectCertificatesMethod = null;
			Method parsePackageMethod = null;
			Constructor packageParserCon = null;
			Object packageParser = null;

			packageParserClass = Class.forName("android.content.pm.PackageParser");
			Class clses[] = packageParserClass.getDeclaredClasses();

			// packageClass stays null if the nested class is absent, and the later method lookups
			// that take it then fail into the catch.
			for (Class cls : clses) {
				if (cls.getName().compareTo("android.content.pm.PackageParser$Package") == 0) {
					packageClass = cls;
					break;
				}
			}
			packageParserCon = packageParserClass.getConstructor(String.class);
			parsePackageMethod = packageParserClass.getDeclaredMethod("parsePackage", File.class, String.class,
					DisplayMetrics.class, Integer.TYPE);
			collectCertificatesMethod = packageParserClass.getDeclaredMethod("collectCertificates", packageClass,
					Integer.TYPE);
			generatePackageInfoMethod = packageParserClass.getDeclaredMethod("generatePackageInfo", packageClass,
					int[].class, Integer.TYPE, Long.TYPE, long.class);

			packageParserCon.setAccessible(true);
			parsePackageMethod.setAccessible(true);
			collectCertificatesMethod.setAccessible(true);
			generatePackageInfoMethod.setAccessible(true);
						
			packageParser = packageParserCon.newInstance(packageFilePath);
			@SuppressWarnings("PMD.PrematureDeclaration") DisplayMetrics metric = new DisplayMetrics();
			metric.setToDefaults();

			final Object pkg = parsePackageMethod.invoke(packageParser, new File(packageFilePath), packageFilePath,
					metric, 0);
			if (pkg == null) {
				return null;
			}
			// Signatures are collected only when flags include GET_SIGNATURES.
			if ((flags & PackageManager.GET_SIGNATURES) != 0)
				collectCertificatesMethod.invoke(packageParser, pkg, 0);

			// generatePackageInfo is invoked with a null receiver as a static method, with null
			// gids and both timestamps 0.
			packageInfo = (PackageInfo) generatePackageInfoMethod.invoke(null, pkg, null, flags, 0, 0);
		} catch (Exception e) {
			Log.e("Signature Monitor", "android.content.pm.PackageParser reflection failed: " + e.toString());
		} 
		return packageInfo;
	}
	
	public static Intent buildSilentInstallIntent(Context context, Uri uri) {
		// Aims the intent at one fixed installer package and returns it only if some activity
		// resolves it; otherwise it returns null, so callers can tell whether this route exists.
		Intent intent = new Intent("android.intent.action.SILENT_INSTALL_PACKAGE");
		intent.setPackage("com.zentezo.silentinstaller");
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> actList = packageManager.queryIntentActivities(intent, 1);
		if (actList != null && actList.size() > 0) {
			// NEW_TASK lets the intent be started from a non-activity Context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			intent = null;
		}
		return intent;
	}
	
	/**
	 * Checks the combined signatures of com.zentezo.mm against a known MD5 value.
	 * @param packageInfo
	 * @return
	 */
	public static boolean isSignatureValid(PackageInfo packageInfo) {
		// Only a package named com.zentezo.mm can pass. All its signatures are joined with "\n" in
		// array order, so reordering them changes the digest. Any other package, missing
		// signatures or a digest error gives false.
		if (packageInfo == null) {
			return false;
		}
		Signature[] signatures = packageInfo.signatures;
		if (signatures == null || signatures.length == 0) {
			return false;
		}	
			
		if ("com.zentezo.mm".equals(packageInfo.packageName)) {
			StringBuilder sb = new StringBuilder();
			try {
				for (Signature sig : signatures) {
					if (sb.length() > 0)
						sb.append("\n");
					sb.append(sig.toCharsString());
				}
				// toCharsString gives hex characters, so the default-charset bytes here are plain
				// ASCII.
				String md5Hex = md5Hex(sb.toString().getBytes());
				if ("EAE55D9068DA271B1134B8BBAEBE8836".equals(md5Hex)) {
					return true;
				}
			} catch (Exception e) {
				return false;
			}					
		}
		return false;
	}
	
	/**
	 * 计算字节数据的MD5，返回32位字符串（Hex）
	 * 
	 * @param source
	 * @return
	 */
	private static String md5Hex(byte[] source) throws Exception {
		// Builds uppercase hex: each signed byte is shifted into 0..255 and padded with a leading
		// 0 below 16. So 0x0A becomes "0A" and -1 becomes "FF", giving 32 characters for the
		// 16-byte digest.
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] b = digest.digest(source);
		StringBuffer buf = new StringBuffer(32);
		for (int offset = 0, bits; offset < b.length; offset++) {
			bits = b[offset];
			while (bits < 0) {
				bits += 256;
			}
			if (bits < 16) {
				buf.append('0');
			}
			buf.append(Integer.toString(bits, 16));
		}
		return buf.toString().toUpperCase();
	}

	public static float getDataAvailableSize() {
	      // Free bytes on the data partition, returned as a float, so very large sizes lose their
	      // low-order digits.
	      File dataPath = Environment.getDataDirectory();
	      float size = getStatFsAvailableSize(dataPath.getPath());

	      return size;
	}
	
	public static float getDataTotalSize() {
      File dataPath = Environment.getDataDirectory();
      float size = getStatFsTotalSize(dataPath.getPath());

      return size;
	}
	
    public static float getAllTotalSize(Context context) {
      // Sums the total size of every path StringUtil2 reports; a null path array gives 0.
      float allTotalSize = 0;
      String[] storagePath = StringUtil2.getStoragePaths(context);
      if (null != storagePath) {
          for (String str : storagePath)
              allTotalSize += PackageUtil.getStatFsTotalSize(str);
      }

      return allTotalSize;
    }
    
    public static float getAllAvailableSize(Context context) {
      // Same summing as getAllTotalSize, but over available bytes; a null path array gives 0.
      float allAvailableSize = 0;
      String[] storagePath = StringUtil2.getStoragePaths(context);
      if (null != storagePath) {
          for (String str : storagePath)
              allAvailableSize += PackageUtil.getStatFsAvailableSize(str);
      }

      return allAvailableSize;
    }
    private static float getStatFsTotalSize(String path) {
      StatFs statFs;
      
      // When path is not a directory, for example a file or a path that does not exist yet, its
      // parent is measured instead. The int block size is widened to long before multiplying by
      // the block count.
      File file = new File(path);
      if (!file.isDirectory()) {
          path = file.getParent();
      }

      LogUtil2.verbose(TAG, "getStatFsAvailableSize: path = " + path);

      statFs = new StatFs(path);
      int blockSize = statFs.getBlockSize();
      long totalBlocks = statFs.getBlockCount();
      long totalSize = blockSize * totalBlocks;
      LogUtil2.debug(TAG, "getStatFstotalSize: " + totalSize);
      
      return totalSize;
    }
	
	public static boolean hasEnoughSpace(String path,long length) {
		
		// Throws IllegalArgumentException for an empty path or a non-positive length. Otherwise it
		// returns true only if length is strictly below the free bytes of the partition holding
		// path, so 100 bytes needed against 100 free gives false.
		LogUtil2.info(TAG, "hasEnoughAvailableSize: " + path + " " + length);
		
		if(TextUtils.isEmpty(path)) {
			throw new IllegalArgumentException("path = " + path);
		}
		
		if(length <= 0) {
			throw new IllegalArgumentException("length = " + length);
		}
		
		return length < getStatFsAvailableSize(path);
	}
	
	/**
	 * 获取指定路径所在分区可用剩余的字节数
	 * 
	 * @return
	 */
	public static float getStatFsAvailableSize(String path) {
		
		// Uses the same parent fallback as getStatFsTotalSize but counts only blocks available to
		// the app, so 4096-byte blocks times 1000 available gives 4,096,000 bytes.
		StatFs statFs;
		
		File file = new File(path);
		if(!file.isDirectory()) {
			path = file.getParent();
		} 
		
		LogUtil2.verbose(TAG, "getStatFsAvailableSize: path = " + path);
		
		statFs = new StatFs(path);
		int blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks();
		long availableSize = blockSize * availableBlocks;
		LogUtil2.debug(TAG, "getStatFsAvailableSize: " + availableSize);
		
		return availableSize;
	}
	
	public static float getRootAvailableSize() {
      // Free bytes on the system root partition.
      File rootPath = Environment.getRootDirectory();
      float size = getStatFsAvailableSize(rootPath.getPath());

      return size;
	}
	
	/**
	 * 利用系统管理器来启动已安装的应用
	 * 
	 * @param packageName
	 * @return
	 */
	public static boolean launchPackage(Context context, String packageName) {
		// Searches all launcher activities for the first whose package equals packageName, then
		// starts it explicitly with NEW_TASK. When no activity matches, it returns false and
		// starts nothing.
		boolean result = false;

		String className = null;
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = context.getPackageManager()
				.queryIntentActivities(mainIntent, 0);
		if (apps != null) {
			int count = apps.size();

			for (int i = 0; i < count; i++) {
				ResolveInfo ri = apps.get(i);
				ActivityInfo ai = ri.activityInfo;
				if ( packageName.equals(ai.packageName)) {
					className = ai.name;
					break;
				}
			}
		}

		if(className != null) {
			LogUtil2.verbose(TAG, "startPackage: " +packageName + " & " + className);
			ComponentName cn = new ComponentName(packageName, className);
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setComponent(cn);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			result = true;
		}

		return result;
	}	
    
	public static boolean installApk(Context context, String path) {

		// Only checks that the file exists before starting the package-archive viewer. True means
		// the activity was started, not that installation succeeded.
		boolean ret = true;
		File file = new File(path);
		if (!file.exists()) {
			ret = false;
		} else {
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			// Flags the install request so that it is not treated as coming from an unknown
			// source.
			intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		return ret;
	}	
	
}
