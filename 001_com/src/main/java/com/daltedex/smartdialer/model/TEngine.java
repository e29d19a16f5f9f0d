/*
 * Wraps a native phone-number attribute, yellow-page and SMS engine in one process-wide instance.
 * init builds that instance once: it loads a native library chosen by CPU architecture, runs the
 * init command and loads the attribute image from the given directory. Each public instance method
 * builds a command object, passes it to executeCmd and then reads the command's result; executeCmd
 * serializes commands on one lock and drops them according to static initialization flags. The
 * static native* helpers forward to SmartDialerOemModule and turn its returned arrays into result
 * objects. Calls made before init, or after deinit, go through no engine instance at all.
 */
package com.daltedex.smartdialer.model;

import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.model.provider.ISearchResult;
import com.daltedex.smartdialer.model.provider.YellowPageResult;
import com.daltedex.smartdialer.yellowpage.ShopDetail;
import com.daltedex.smartdialer.yellowpage.ShopSortResultItem;
import com.daltedex.smartdialer.yellowpage.callerid.YellowPageCallerIdResult;
import com.daltedex.utils.HardwareUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TEngine {
	
	/**
	 * Name of the attribute image, looked up inside the directory passed to init and ensureAttr.
	 */
	public static final String IMG_NAME = "PhoneNumberAttr.img";

	public static final int NORMAL = 0;
	public static final int SPAM = 1;
	public static final int FRAUD = 2;

	public static final int SIM_DEFAULT = 0;
	public static final int SIM_SLOT_1 = 1;
	public static final int SIM_SLOT_2 = 2;

	public static final int SEARCH_DIAL = 1;
	public static final int SEARCH_YELLOW_PAGE = 2;
	public static final int SEARCH_CONTACT = 3;
	public static final int SEARCH_SHOP_ID = 5;
	public static final int SEARCH_SHOP_CHILDREN = 6;
	public static final int SEARCH_YELLOW_PAGE_EXTEND = 7;
	public static final int SEARCH_CLASSIFY = 8;

	private static final int OPTION_COUNTRY = 0;
	public static final int OPTION_AREACODE = 1;
	private static final int OPTION_OPERATOR = 2;
	private static final int OPTION_OPERATORNAME = 3;

	/**
	 * Static, so they hold across instances: isInitialized only turns true once a NativeInitCmd
	 * passes through executeCmd, and it decides which commands run; isDataInitialized follows the
	 * yellow-page create and close commands.
	 */
	private static boolean isInitialized = false;
	private static boolean isDataInitialized = false;

	/**
	 * Held for the whole of each command, so only one command at a time runs on this instance and
	 * the flags change with it.
	 */
	private ReentrantLock mLock = new ReentrantLock();
	static private TEngine sInst;
	
	/**
	 * Throws if the library cannot be loaded; init catches that and returns false.
	 */
	private TEngine(String imgFilePath) throws UnsatisfiedLinkError, Exception {

		// The native library is chosen by CPU architecture and has to be loaded before the first
		// command, because every command ends in a native call. Its functions are those of the
		// stand-in SmartDialerOemModule, since the library can't run here.
		if (HardwareUtil.getCpuArchitecture().equals("x64")) {
			SmartDialerOemModule.loadLibrary("smartdialer_oem_module_x64");
		} else {
			SmartDialerOemModule.loadLibrary("smartdialer_oem_module");
		}
		
		if (TLog.DBG) {
			TLog.e("dev", "TEngine create");
		}
		
		// On a fresh start isInitialized is false, and an init command is the only kind executeCmd
		// runs in that state, apart from those it rejects; after this call the flag is true and
		// ordinary commands are accepted.
		NativeInitCmd cmd = new NativeInitCmd();
		executeCmd(cmd);

		// A failed image load is only logged, so the engine is still built and init still returns
		// true.
		boolean result = ensureAttr(imgFilePath);
		if (!result) {
			Log.e("dev", "ensureAttr false");
		}
	}
	
	/**
	 * Double-checked creation: the fast path skips the class lock once the instance exists. When
	 * the constructor throws, sInst stays null and false is returned, so a later call tries again.
	 */
	public static boolean init(String imgFilePath) {
		if (sInst != null) return true;
		synchronized (TEngine.class) {
			if (sInst != null) return true;
			try {
				sInst = new TEngine(imgFilePath);
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}
	}

	/**
	 * Null before a successful init and again after deinit, so callers must check it.
	 */
	public static TEngine getInst() {
		return sInst;
	}

	public static boolean isInitialized() {
		return sInst != null;
	}

	/**
	 * Returns true at once if the native side already holds the attribute data. With a null or
	 * empty path no stream is opened, nothing is loaded and the result is false. A missing or
	 * empty file also gives false, unless a debug build with the preference set throws
	 * IllegalArgumentException instead. That exception is not caught here, so the constructor
	 * passes it on and init returns false.
	 */
	public static boolean ensureAttr(String imgFilePath) {
		
		if (nativeIsAttrInit()) {
			return true;
		}
		
		FileInputStream fin = null;
		boolean hasAfd = false;
		AssetFileDescriptor afd = null;
		long len = 0;
		boolean result = false;
		
		try {
			if (!TextUtils.isEmpty(imgFilePath)) {
				File imgFile = new File(imgFilePath, IMG_NAME);
				if ( (!imgFile.exists()) || (imgFile.length() <= 0) ) {
					Log.e("dev", "attr file.exists(): " + imgFile.exists());
					Log.e("dev", "attr file.length(): " + imgFile.length());
					if (TLog.DBG && PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
						throw new IllegalArgumentException("file miss:"+IMG_NAME);
					}
					return false;
				}
				
				// The length is read after the stream opens and is packed into FileInfo with the
				// descriptor; the stream is closed in finally once nativeInitAttr has returned.
				fin = new FileInputStream(imgFile);
				len = imgFile.length();
			}

			if (fin != null) 
			{
				result = nativeInitAttr(new FileInfo(fin.getFD(), len));
				if (TLog.DBG) {
					TLog.e("dev", "nativeInitAttr： " + result);
				}
			}
		} catch (FileNotFoundException e) {
			Log.e("dev", IMG_NAME + " not found!");
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fin != null) {
					fin.close();
				}
				if (hasAfd) {
					afd.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

    /**
     * Gating, traced by case: before init, every ordinary command and a deinit are skipped; after
     * init, a second init is skipped; everything else runs. A skipped command still returns to its
     * caller, which then reads a result that execute never produced. The flag updates below run
     * whether or not the command executed.
     */
    public void executeCmd(Cmd command) {
        try {
            boolean isNormalCmd = true;
            mLock.lock();
            if (command instanceof NativeInitCmd || command instanceof NativeDeinitCmd) {
                isNormalCmd = false;
            }

            if ((!isInitialized && isNormalCmd)
                    || (isInitialized && command instanceof NativeInitCmd)
                    || (!isInitialized && command instanceof NativeDeinitCmd)) {
                if (TLog.DBG) {
                    TLog.e("dev", "failed cmd: " + command.getId() + " isInitialized: "
                            + isInitialized + " tid:" + Thread.currentThread().getId());
                }
            } else {
                command.execute();
            }

            if (command instanceof NativeCreateYellowPageFileCmd) {
                isDataInitialized = true;
            } else if (command instanceof NativeCloseYellowPageFileCmd) {
                isDataInitialized = false;
            }

            if (command instanceof NativeInitCmd) {
                isInitialized = true;
            } else if (command instanceof NativeDeinitCmd) {
                isInitialized = false;
            }
        } finally {
            mLock.unlock();
        }
    }
	
	/**
	 * Clears the instance after the deinit command, so a later init builds a new engine;
	 * isInitialized is back to false, so that engine's init command is accepted.
	 */
	public void deinit() {
		NativeDeinitCmd cmd = new NativeDeinitCmd();
		executeCmd(cmd);
		sInst = null;
	}

	public List<ISearchResult> queryYellowPage(String text, int flag, int black_list_flag) {
		// Always asks for reallocation and for yellow-page entries in the results.
		return query(text,true,true, flag, black_list_flag);
	}
	
	public List<ISearchResult> query(String text, boolean reallocate, boolean containYellowPage, int flag, int black_list_flag) {
		NativeQueryCmd cmd = new NativeQueryCmd(text,reallocate,containYellowPage, flag, black_list_flag);
		executeCmd(cmd);
		return cmd.getResult();
	}

	public int createYellowPage(FileInfo[] infoes, int black_list_flag) {
		NativeCreateYellowPageFileCmd cmd = new NativeCreateYellowPageFileCmd(infoes, black_list_flag);
		executeCmd(cmd);
		return cmd.getResult();
	}
	
	public void closeYellowPage(int id) {
		NativeCloseYellowPageFileCmd cmd = new NativeCloseYellowPageFileCmd(id);
		executeCmd(cmd);
	}
	
	public void setYellowPageScope(int[] range) {
		NativeSetScopeCmd cmd = new NativeSetScopeCmd(range);
		executeCmd(cmd);
	}

	public YellowPageCallerIdResult getCallerIdResult(String number) {
		NativeGetCallerIdResultCmd cmd = new NativeGetCallerIdResultCmd(number);
		executeCmd(cmd);
		return cmd.getResult();
	}

	public String getSMSCallerIdResult(String number) {
		NativeGetSMSCallerIdResultCmd cmd = new NativeGetSMSCallerIdResultCmd(number);
		executeCmd(cmd);
		return cmd.getResult();
	}

	public int create(String number, boolean isNumberRoaming) {
		NativeCreateCmd cmd = new NativeCreateCmd(number, isNumberRoaming);
		executeCmd(cmd);
		return cmd.getResult();

	}
	
	public String getFormatted(int handle, int countrycode_flag) {
		NativeGetFormattedCmd cmd = new NativeGetFormattedCmd(handle, countrycode_flag);
		executeCmd(cmd);
		return cmd.getResult();
	}

	
	public String getAreaCode(int handle) {
		NativeGetAreaCodeCmd cmd = new NativeGetAreaCodeCmd(handle);
		executeCmd(cmd);
		return cmd.getResult();
	
	}
	
	public String getAttr(int handle, int category) {
		NativeGetAttrCmd cmd = new NativeGetAttrCmd(handle, category);
		executeCmd(cmd);
		return cmd.getResult();
	}


	//######X64 Start
	
	public long createX64(String number, boolean isNumberRoaming) {
		// Runs the same command as create but reads the full 64-bit handle through getResultX64.
		NativeCreateCmd cmd = new NativeCreateCmd(number, isNumberRoaming);
		executeCmd(cmd);
		return cmd.getResultX64();
	}
	
	public String getFormattedX64(long handle, int countrycode_flag) {
		NativeGetFormattedCmd cmd = new NativeGetFormattedCmd(handle, countrycode_flag);
		executeCmd(cmd);
		return cmd.getResult();
	}
	
	public String getAreaCodeX64(long handle) {
		NativeGetAreaCodeCmd cmd = new NativeGetAreaCodeCmd(handle);
		executeCmd(cmd);
		return cmd.getResult();
	}
	
	public String getAttrX64(long handle, int category) {
		NativeGetAttrCmd cmd = new NativeGetAttrCmd(handle, category);
		executeCmd(cmd);
		return cmd.getResult();
	}
	//######X64 End

	public void setSIMOperator(String operator) {
		NativeSetSIMOperatorCmd cmd = new NativeSetSIMOperatorCmd(operator);
		executeCmd(cmd);
	}

	public String getSIMAreaCode() {
		NativeGetSIMAreaCodeCmd cmd = new NativeGetSIMAreaCodeCmd();
		executeCmd(cmd);
		return cmd.getResult();
	}

	public void setNetworkOperator(String operator) {
		NativeSetNetowrkOperatorCmd cmd = new NativeSetNetowrkOperatorCmd(operator);
		executeCmd(cmd);
	}
	
	public String getNetworkAreaCode() {
		NativeGetNetworkAreaCodeCmd cmd = new NativeGetNetworkAreaCodeCmd();
		executeCmd(cmd);
		return cmd.getResult();
	}

	public void setRoamingStatus(boolean status) {
		NativeSetRoamingStatusCmd cmd = new NativeSetRoamingStatusCmd(status);
		executeCmd(cmd);
	}

	public int shouldBlockSMS(String content) {
		NativeShouldBlockSMSCmd cmd = new NativeShouldBlockSMSCmd(content);
		executeCmd(cmd);
		return cmd.getResult();
	}

	public boolean initSMSModel(FileInfo smsModelFile) {
		NativeInitSMSModelCmd cmd = new NativeInitSMSModelCmd(smsModelFile);
		executeCmd(cmd);
		return cmd.getResult();
	}

	public static void nativeRegisterClass() { SmartDialerOemModule.nativeRegisterClass(); }
	
	public static boolean nativeInit() { return SmartDialerOemModule.nativeInit(); }
	
	public static boolean nativeDeinit() { return SmartDialerOemModule.nativeDeinit(); }

	/**
	 * Only the descriptor reaches the module; the length stored in FileInfo is not passed on.
	 */
	public static boolean nativeInitAttr(FileInfo fileInfo) { return SmartDialerOemModule.nativeInitAttr(fileInfo.fd); }

	public static boolean nativeDeinitAttr() { return SmartDialerOemModule.nativeDeinitAttr(); }

	public static boolean nativeIsAttrInit() { return SmartDialerOemModule.nativeIsAttrInit(); }

	public static void nativeQuery(String text, boolean reallocate, boolean containYellowPage, int flag, ArrayList<ISearchResult> result) {
		// Each row needs at least four entries and is reordered: entry 1 goes first, then 0, 2 and
		// 3. reallocate and containYellowPage are not forwarded, and rows are appended to the
		// caller's list without clearing it.
		for (String[] e : SmartDialerOemModule.nativeQuery(text, flag)) result.add(new YellowPageResult(e[1], e[0], e[2], e[3]));
	}
	
	/**
	 * The module returns a long, and this cast keeps only its low 32 bits: a handle of 0x100000005
	 * becomes 5. The X64 variants pass the long through whole.
	 */
	public static int nativeCreate(String number, boolean isNumberRoaming) { return (int) SmartDialerOemModule.nativeCreate(number, isNumberRoaming); }
	
	public static String nativeGetFormatted(int handle, int countrycode_flag) { return SmartDialerOemModule.nativeGetFormatted(handle, countrycode_flag); }
	
	public static native String nativeGetAreaCode(int handle);
	
	public static String nativeGetAttr(int handle, int category) { return SmartDialerOemModule.nativeGetAttr(handle, category); }

	public static String nativeGetOption(boolean isParamUTF8, int optionFlag, int index) { return SmartDialerOemModule.nativeGetOption(isParamUTF8, optionFlag, index); }
	
	public static boolean nativeSetOption(boolean isParamUTF8,String country,String operator, String operatorName, String areaCodeName, int targetSlot) { return SmartDialerOemModule.nativeSetOption(isParamUTF8, country, operator, operatorName, areaCodeName, targetSlot); }

	public static boolean nativeInitSMSModel(FileInfo smsModelFile) { return SmartDialerOemModule.nativeInitSMSModel(smsModelFile.fd); }

	public static int nativeShouldBlockSMS(String content) { return SmartDialerOemModule.nativeShouldBlockSMS(content); }

	public static void nativeClearCache() { SmartDialerOemModule.nativeClearCache(); }

	public static boolean nativeSetRoamingStatus(boolean status, int targetSlot) { return SmartDialerOemModule.nativeSetRoamingStatus(status, targetSlot); }

	public static String nativeGetSMSCallerIdResult(String content) { return SmartDialerOemModule.nativeGetSMSCallerIdResult(content); }

	public static YellowPageCallerIdResult nativeGetCallerIdResult(String number) {
		String[] r = SmartDialerOemModule.nativeGetCallerIdResult(number);
		// A null array from the module comes back as null; otherwise only the first three entries
		// are used.
		return r == null ? null : new YellowPageCallerIdResult(r[0], r[1], r[2]);
	}

	//######X64 Start
	public static long nativeCreateX64(String number, boolean isNumberRoaming) { return SmartDialerOemModule.nativeCreate(number, isNumberRoaming); }
	public static String nativeGetFormattedX64(long handle, int countrycode_flag) { return SmartDialerOemModule.nativeGetFormatted(handle, countrycode_flag); }
	public static native String nativeGetAreaCodeX64(long handle);
	public static String nativeGetAttrX64(long handle, int category) { return SmartDialerOemModule.nativeGetAttr(handle, category); }
	//######X64 End
	public static int createYellowPageFile(FileInfo[] infos, int black_list_flag) {
		// Builds a descriptor array of the same length, keeping null slots for null FileInfo
		// entries so that positions still line up; a null infos array itself throws
		// NullPointerException.
		FileDescriptor[] fds = new FileDescriptor[infos.length];
		for (int i = 0; i < infos.length; i++) fds[i] = infos[i] == null ? null : infos[i].fd;
		return SmartDialerOemModule.createYellowPageFile(fds, black_list_flag);
	}
	
	public static void closeYellowPageFile(int handle) { SmartDialerOemModule.closeYellowPageFile(handle); }
	
	public static void setScope(int[] range) { SmartDialerOemModule.setScope(range); }

	native ShopSortResultItem[] nativeSortShops(long []selectedShopIds, final double centerLatitude, final double centerLongitude);

	public native long[] nativeQueryNearbyShopIdList(double latitude, double longitude, int range, int count);

	public native NativeShopId[] nativeQueryStaticShopIdList(int queryMode);

	native ShopDetail nativeGetShopDetail(long shopId);
	
	/**
	 * Pairs an initial-letter code with a shop id, the element type that
	 * nativeQueryStaticShopIdList returns.
	 */
	public static class NativeShopId {
		public NativeShopId(int initialLetter, long id) {
			this.initialLetter = initialLetter;
			this.id = id;
		}
		public int initialLetter;
		public long id;
	}
}
