/*
 * Keeps the process-wide yellow-page data sets, opens each set's files into the engine and picks
 * which opened sets the engine searches. init must run first: it derives the base, yellowpage, sms
 * and city folders under the root and builds the YellowPageUpdate. initAllCities then closes open
 * sets, reloads the city list, opens every set through openInfo and openFile, and sets the default
 * scope. The china, hongkong and taiwan infos get their own fields because setScope falls back to
 * them.
 */
package com.daltedex.smartdialer.yellowpage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.model.FileInfo;
import com.daltedex.smartdialer.model.TEngine;
import com.daltedex.utils.SDCardUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class YellowPageManager {
    public static final String CHINA_ID = "china";
    public static final String TAIWAN_ID = "taiwan";
    public static final String HONGKONG_ID = "hongkong";
    public static final String FILE_FOLDER = "yellowpage";
    public static final String FILE_POSTFIX = ".tcy";
    /**
     * Suffixes of the 18 files a set may have. Code below picks them by index, so the order must
     * stay: 0-2 data, index and table, 3 number, 15-16 phonepad and phonenumber, 17 sms.
     */
    public static final String[] DATA_POSTFIX = {"_data.img", "_index.img", "_table.img", "_number.img", "_deltadata.img", "_deltaindex.img"
            , "_deltatable.img", "_deltanumber.img", "_logo.img", "_address.img", "_deltaaddress.img", "_cla.img", "_deltacla.img", "_staticcla.img", "_deltastaticcla.img", "_phonepad.img"
            , "_phonenumber.img", "_sms.img"
    };
    /**
     * Shared with YellowPageInfo.countSize so both walk the same suffix list.
     */
    public static final int MAX_FILE_COUNT = DATA_POSTFIX.length;
    /**
     * volatile so the double-checked lock in getInstance sees a fully built object.
     */
    private static volatile YellowPageManager sInstance = null;
    private static boolean sInitialized = false;
    private Context mContext = null;
    private String mRootPath;
    private String mBaseDataPath;
    private String mYPDataPath;
    private String mSmsDataPath;
    private String mCityDataPath;
    private ArrayList<YellowPageInfo> mCities;
    private YellowPageInfo mChinaInfo;
    private YellowPageInfo mTaiwanInfo;
    private YellowPageInfo mHongkongInfo;
    private YellowPageUpdate mYellowPageUpdate = null;

    /**
     * Creates the instance at most once under the class lock. If construction throws, the field
     * stays null and null is returned.
     */
    public static YellowPageManager getInstance() {
        if (null == sInstance) {
            synchronized (YellowPageManager.class) {
                if (null == sInstance) {
                    try {
                        sInstance = new YellowPageManager();
                    } catch (Exception e) {
                        e.printStackTrace();
                        sInstance = null;
                    }
                }
            }
        }
        return sInstance;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * Must precede initAllCities, which uses the updater built here. A root of /r gives /r/base,
     * /r/yellowpage, /r/sms and /r/city. Calling again swaps the paths and updater without closing
     * opened sets.
     */
    public void init(Context context, String rootPath) {
        mContext = context;
        mRootPath = rootPath;
        mBaseDataPath = mRootPath + "/base";
        mYPDataPath = mRootPath + "/yellowpage";
        mSmsDataPath = mRootPath + "/sms";
        mCityDataPath = mRootPath + "/city";
        mYellowPageUpdate = new YellowPageUpdate(mBaseDataPath, mCityDataPath);
        sInitialized = true;
    }

    /**
     * Closes the open sets before dropping the singleton; the next getInstance builds a new
     * manager that needs init again.
     */
    public void deinit() {
        unInitYellowPageData();
        sInstance = null;
        sInitialized = false;
    }

    public YellowPageUpdate getYellowPageUpdate() {
        return mYellowPageUpdate;
    }

    public ArrayList<YellowPageInfo> getDownloadedCities() {
        return mCities;
    }

    /**
     * Returns with nothing changed when the country ISO is HK or TW and that region's info is
     * missing, and whenever the china info is missing. A null or empty cityId picks the ISO's set
     * (HK, TW, otherwise china). A region id picks that set alone. An id found in mCities is
     * searched together with china, and an unknown id changes nothing.
     */
    public void setScope(String cityId) {
        String iso = PrefUtil.getKeyString("COUNTRY_ISO");
        if (iso.equals("HK") && mHongkongInfo == null) {
            return;
        }
        if (iso.equals("TW") && mTaiwanInfo == null) {
            return;
        }
        if (mChinaInfo == null) {
            return;
        }
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            if (iso.equals("HK")) {
                setScope(mHongkongInfo);
            } else if (iso.equals("TW")) {
                setScope(mTaiwanInfo);
            } else {
                setScope(mChinaInfo);
            }
        } else if (cityId.equals(CHINA_ID)) {
            setScope(mChinaInfo);
        } else if (cityId.equals(HONGKONG_ID)) {
            setScope(mHongkongInfo);
        } else if (cityId.equals(TAIWAN_ID)) {
            setScope(mTaiwanInfo);
        } else if (mCities != null) {
            for (YellowPageInfo info : mCities) {
                if (info.id != null && info.id.equals(cityId)) {
                    // Scope order is china first, then the city.
                    setScope(mChinaInfo, info);
                    return;
                }
            }
        }
    }

    /**
     * synchronized so reloads do not interleave. The old sets are closed while mCities still lists
     * them, before the list is replaced, and the empty id then picks the default scope by country
     * ISO.
     */
    public synchronized void initAllCities() {
        unInitYellowPageData();
        mCities = mYellowPageUpdate.readLocalCities();
        initYellowPageData();
        setScope("");
    }

    /**
     * Finds the folder holding a data file and opens it, returning the stream with its byte
     * length. It returns null when no folder is known or the file is absent. The caller owns the
     * stream and must close it.
     */
    private Pair<FileInputStream, Long> openFile(String filename, boolean tryAssets) {
        FileInputStream fis = null;
        long length = 0;
        String dataFilePath;

        //check whether the file is in specific city folder
        if (filename.contains(CHINA_ID)
                || filename.contains(HONGKONG_ID)
                || filename.contains(TAIWAN_ID)) {
            // For ids containing china, hongkong or taiwan, a copy in the city folder wins.
            // Otherwise suffix 17 comes from sms, suffixes 0-2, 15 and 16 from base, and the rest
            // from yellowpage. Example: hongkong_sms.img missing from city opens from the sms
            // folder.
            File file = new File(mRootPath + "/city", filename);
            if (file.exists()) {
                dataFilePath = mRootPath + "/city";
            } else if (filename.endsWith(DATA_POSTFIX[17])) {
                dataFilePath = mSmsDataPath;
            } else if (filename.endsWith(DATA_POSTFIX[0]) || filename.endsWith(DATA_POSTFIX[1]) || filename.endsWith(DATA_POSTFIX[2]) || filename.endsWith(DATA_POSTFIX[15]) || filename.endsWith(DATA_POSTFIX[16])) {
                dataFilePath = mBaseDataPath;
            } else {
                dataFilePath = mYPDataPath;
            }
        } else {
            // Other ids use the custom yellowpage folder, but their data, index and table files
            // are replaced by the china copies in base: abc_index.img opens base/china_index.img.
            File dir = SDCardUtil.getCustomDir(FILE_FOLDER);
            if (dir == null) {
                dataFilePath = null;
            } else {
                dataFilePath = dir.getAbsolutePath();
            }
            if (filename.endsWith(DATA_POSTFIX[0])) {
                dataFilePath = mBaseDataPath;
                filename = CHINA_ID + DATA_POSTFIX[0];
            } else if (filename.endsWith(DATA_POSTFIX[1])) {
                dataFilePath = mBaseDataPath;
                filename = CHINA_ID + DATA_POSTFIX[1];
            } else if (filename.endsWith(DATA_POSTFIX[2])) {
                dataFilePath = mBaseDataPath;
                filename = CHINA_ID + DATA_POSTFIX[2];
            }
        }

        // When TLog.DBG and ENABLE_FILEMISS_CHECK are set and a folder is known, a needed china
        // file that is missing or empty throws IllegalArgumentException. Data, index and table are
        // always checked, number with INIT_TOUCHLIFE, phonepad and phonenumber with
        // ENABLE_QUERY_YP, and sms with INIT_SMS. After the rename above, this also covers other
        // ids' data, index and table files.
        if (filename.contains(CHINA_ID) && (filename.endsWith(DATA_POSTFIX[0]) || filename.endsWith(DATA_POSTFIX[1]) || filename.endsWith(DATA_POSTFIX[2]))) {
            if (TLog.DBG) {
                if (PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                    if (!TextUtils.isEmpty(dataFilePath)) {
                        File f = new File(dataFilePath, filename);
                        if (!f.exists() || f.length() <= 0) {
                            throw new IllegalArgumentException("file miss:" + filename);
                        }
                    }
                }
            }
        }
        if (filename.contains(CHINA_ID) && PrefUtil.getKeyBoolean("INIT_TOUCHLIFE") && filename.endsWith(DATA_POSTFIX[3])) {
            if (TLog.DBG) {
                if (PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                    if (!TextUtils.isEmpty(dataFilePath)) {
                        File f = new File(dataFilePath, filename);
                        if (!f.exists() || f.length() <= 0) {
                            throw new IllegalArgumentException("file miss:" + filename);
                        }
                    }
                }
            }
        }

        if (filename.contains(CHINA_ID) && PrefUtil.getKeyBoolean("ENABLE_QUERY_YP")) {
            if (filename.endsWith(DATA_POSTFIX[15]) || filename.endsWith(DATA_POSTFIX[16])) {
                if (TLog.DBG) {
                    if (PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                        if (!TextUtils.isEmpty(dataFilePath)) {
                            File f = new File(dataFilePath, filename);
                            if (!f.exists() || f.length() <= 0) {
                                throw new IllegalArgumentException("file miss:" + filename);
                            }
                        }
                    }
                }
            }
        }

        if (filename.contains(CHINA_ID) && PrefUtil.getKeyBoolean("INIT_SMS") && filename.endsWith(DATA_POSTFIX[17])) {
            if (TLog.DBG) {
                if (PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                    if (!TextUtils.isEmpty(dataFilePath)) {
                        File f = new File(dataFilePath, filename);
                        if (!f.exists() || f.length() <= 0) {
                            throw new IllegalArgumentException("file miss:" + filename);
                        }
                    }
                }
            }
        }

        // An empty folder path or a missing file leaves fis null. An open failure is printed and
        // also ends in null.
        try {
            if (!TextUtils.isEmpty(dataFilePath)) {
                File file = new File(dataFilePath, filename);
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    length = file.length();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fis != null) {
            return new Pair<FileInputStream, Long>(fis, length);
        }
        return null;
    }

    /**
     * Opens each of the set's files and wraps the open descriptors with their lengths in FileInfo,
     * leaving nulls for missing files. It passes the array with info.type to the engine and stores
     * the returned handle. Streams are closed only after createYellowPage returns, so every
     * descriptor is open during that call.
     */
    private void openInfo(YellowPageInfo info) {
        if (TLog.DBG) {
            Log.e("ypdebug", "openInfo id: " + info.id);
        }
        Pair<FileInputStream, Long>[] fiss = new Pair[DATA_POSTFIX.length];
        FileInfo[] files = new FileInfo[DATA_POSTFIX.length];
        for (int i = 0; i < DATA_POSTFIX.length; ++i) {
            String filename = info.id + DATA_POSTFIX[i];
            fiss[i] = openFile(filename, PrefUtil.getKeyBoolean("ENABLE_ASSETS"));
            try {
                if (fiss[i] != null) {
                    // A zero-length file abandons the whole set: no engine handle is created and
                    // engineId keeps its old value.
                    if (fiss[i].second == 0) {
                        Log.e("ypdebug", "error: length=0 " + filename);
                        return;
                    }
                    files[i] = new FileInfo(fiss[i].first.getFD(), fiss[i].second);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        info.engineId = TEngine.getInst().createYellowPage(files, info.type);
        if (TLog.DBG) {
            Log.e("ypdebug", "engine id: " + info.engineId);
        }
        for (int i = 0; i < DATA_POSTFIX.length; ++i) {
            if (fiss[i] != null) {
                try {
                    fiss[i].first.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Releases the engine handle; the info stays in mCities.
     */
    private void closeInfo(YellowPageInfo info) {
        if (TLog.DBG) {
            Log.e("ypdebug", "closeInfo id: " + info.id);
        }
        TEngine.getInst().closeYellowPage(info.engineId);
    }

    /**
     * Stores the regional infos by id while opening every set in list order. These fields are
     * never cleared, so a region absent from a new list keeps its old info.
     */
    private void initYellowPageData() {
        if (TLog.DBG) {
            Log.e("ypdebug", "initYellowPageData");
        }
        if (mCities != null) {
            for (YellowPageInfo info : mCities) {
                if (info.id.equals(CHINA_ID)) {
                    mChinaInfo = info;
                } else if (info.id.equals(HONGKONG_ID)) {
                    mHongkongInfo = info;
                } else if (info.id.equals(TAIWAN_ID)) {
                    mTaiwanInfo = info;
                }
                openInfo(info);
            }
        }
    }

    /**
     * Hands the engine ids of the given infos, in argument order, to the engine as its search
     * scope; every argument must be non-null.
     */
    private void setScope(YellowPageInfo... info) {
        int[] scope = new int[info.length];
        for (int i = 0; i < scope.length; ++i) {
            if (TLog.DBG) {
                Log.e("ypdebug", "setscope: " + info[i].engineId);
            }
            scope[i] = info[i].engineId;
        }
        TEngine.getInst().setYellowPageScope(scope);
    }

    /**
     * Closes every listed set but leaves mCities and the regional fields set. initAllCities
     * replaces the list right after, and deinit drops the manager.
     */
    private void unInitYellowPageData() {
        if (TLog.DBG) {
            Log.e("ypdebug", "uninitYellowPageData");
        }
        if (mCities != null) {
            for (YellowPageInfo info : mCities) {
                closeInfo(info);
                if (TLog.DBG) {
                    TLog.e("ypdebug", "closeYellowPageFile " + info.engineId);
                }
            }
        }
    }
}
