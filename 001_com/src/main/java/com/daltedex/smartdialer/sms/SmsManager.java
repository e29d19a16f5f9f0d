/*
 * Loads SMS classification data from a data directory and uses it to classify incoming messages.
 * After init supplies a Context and a directory, load gives a model file to TEngine and reads
 * gzip-compressed line files into a service-center set, a white-list set of normalized numbers
 * and, when enabled, a tag-to-service map. It then starts a background thread that creates the
 * PiXSMSAnalyzer singleton. parseSMS combines the white list, the TEngine verdict, the
 * service-center set and the optional analyzer JSON into an SmsInfo. All of this state lives in a
 * lazily created singleton, and deinit clears it and drops the instance.
 */
package com.daltedex.smartdialer.sms;

import android.content.Context;
import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.model.FileInfo;
import com.daltedex.smartdialer.model.PhoneNumber;
import com.daltedex.smartdialer.model.TEngine;
import com.daltedex.smartdialer.sms.analyzer.PiXSMSAnalyzer;
import com.daltedex.smartdialer_oem_module.sdk.element.SmsInfo;
import com.daltedex.utils.debug.TLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsManager {
    /**
     * model.img is chosen only when the COUNTRY_ISO preference equals CN; any other value selects
     * model_ex.img.
     */
    public static final String MODEL_FILE_NAME = "model.img";
    public static final String MODEL_FILE_NAME_EX = "model_ex.img";
    /**
     * These three names are resolved under mDataFilePath, and each file is read as gzip-compressed
     * text with one entry per line.
     */
    public static final String SERVICE_CENTER_FILTER_NAME = "service_center";
    public static final String WHITE_LIST_NAME = "white_list";
    public static final String SERVICE_MAP_NAME = "service_map";

    private static final String TAG = "SmsManager";
    private Context mContext;
    private String mDataFilePath;
    /**
     * Holds service-center strings exactly as read; parseSMS marks any message whose center is in
     * this set as spam (mode 3).
     */
    private HashSet<String> mFraudServiceCenters;
    /**
     * Stores numbers after PhoneNumber normalization, while parseSMS looks up the number it is
     * given unchanged, so a hit needs the caller to pass that same normalized form.
     */
    private HashSet<String> mWhiteListNumbers;
    /**
     * Stays null unless ENABLE_SERVICE_MAP was true when loadService ran.
     */
    private HashMap<String, String> mServiceMap;

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile SmsManager sInstance;
    /**
     * Becomes true only after load returns without throwing; deinit resets it.
     */
    private static boolean sInitialized = false;

    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * The outer check skips the lock once an instance exists, and the inner check under the lock
     * stops two racing threads from each building one.
     */
    public static SmsManager getInstance() {
        if (sInstance == null) {
            synchronized (SmsManager.class) {
                if (sInstance == null) {
                    sInstance = new SmsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Stays false until the background thread started by load has returned from loadModelYP, and
     * is set false again when such a thread starts.
     */
    public static boolean isYpLoadFinish() {
        return ypLoadFinish;
    }

    /**
     * Must run before load, because every loader resolves its file against dataFilePath.
     */
    public void init(Context context, String dataFilePath) {
        mContext = context;
        mDataFilePath = dataFilePath;
    }

    /**
     * After this call, getInstance builds a new manager that needs init and load again before
     * parseSMS can use its sets.
     */
    public void deinit() {
        if (mFraudServiceCenters != null) {
            mFraudServiceCenters.clear();
        }
        if (mWhiteListNumbers != null) {
            mWhiteListNumbers.clear();
        }
        if (mServiceMap != null) {
            mServiceMap.clear();
        }
        mFraudServiceCenters = null;
        mWhiteListNumbers = null;
        sInstance = null;

        sInitialized = false;
    }

    public HashMap<String, String> getServiceMap() {
        return mServiceMap;
    }

    /**
     * With &= every loader still runs after an earlier one fails. For example, a model that loads
     * but a missing filter file leaves result false. The calls go through getInstance rather than
     * this, so they act on the current singleton.
     */
    public void load() {
        boolean result = true;
        result &= SmsManager.getInstance().loadModel();
        result &= SmsManager.getInstance().loadFilter();
        result &= SmsManager.getInstance().loadWhiteList();
        result &= SmsManager.getInstance().loadService();
        // The analyzer is created off the calling thread, and in debug builds its duration is
        // logged.
        Thread ypLoadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ypLoadFinish = false;
                long openTs = System.currentTimeMillis();
                SmsManager.getInstance().loadModelYP();
                long closeTs = System.currentTimeMillis();
                if (TLog.DBG) {
                    TLog.e("time", "sms yp: " + (closeTs - openTs));
                }
                ypLoadFinish = true;
            }
        });
        ypLoadThread.start();
        // The throw comes only after the yp thread has started, so analyzer loading goes on even
        // when load fails and sInitialized stays false.
        if (!result) {
            throw new IllegalArgumentException();
        }
        sInitialized = true;
    }

    /**
     * When ENABLE_SERVICE_MAP is off this returns true and leaves the map untouched. Otherwise
     * each line must be a JSON object with string fields tag and service, and a repeated tag keeps
     * the last line's service.
     */
    public boolean loadService() {
        boolean use_service_map = PrefUtil.getKeyBoolean("ENABLE_SERVICE_MAP");
        boolean result = true;
        if (use_service_map) {
            if (mServiceMap == null) {
                mServiceMap = new HashMap<>();
            } else {
                mServiceMap.clear();
            }
            InputStream inputstream = null;
            BufferedReader bufferedreader = null;
            // Reset so that only a complete read of an existing, non-empty file counts as success.
            result = false;
            try {
                File file = new File(mDataFilePath, SERVICE_MAP_NAME);
                if (file.exists() && file.length() > 0) {
                    inputstream = new FileInputStream(file);
                } else {
                    Log.e(TAG, "file.exists(): " + file.exists());
                    Log.e(TAG, "file.length(): " + file.length());
                    // The throw happens only in debug builds with ENABLE_FILEMISS_CHECK; otherwise
                    // the null stream skips reading and false is returned.
                    if (TLog.DBG && PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                        throw new IllegalArgumentException("file miss:" + SERVICE_MAP_NAME);
                    }
                }
                if (inputstream != null) {
                    // A file that is not gzip fails the header check with an IOException, which is
                    // caught and leaves result false.
                    inputstream = new GZIPInputStream(inputstream);
                    bufferedreader = new BufferedReader(new InputStreamReader(inputstream));

                    String line;
                    while ((line = bufferedreader.readLine()) != null) {
                        JSONObject jsonObject = new JSONObject(line);
                        String tag = jsonObject.getString("tag");
                        String service = jsonObject.getString("service");
                        mServiceMap.put(tag, service);
                    }
                    result = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                // A malformed line aborts the read, and this exception propagates out of load
                // before the yp thread is started.
                throw new IllegalArgumentException();
            } finally {
                try {
                    if (inputstream != null) {
                        inputstream.close();
                    }
                    if (bufferedreader != null) {
                        bufferedreader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (TLog.DBG) {
                TLog.e(TAG, "loadService " + result);
            }
        }
        return result;
    }

    /**
     * Gives TEngine an open descriptor and the file length, not a path. The stream is closed in
     * finally right after initSMSModel returns, so the descriptor is valid only during that call.
     * A missing file or an uninitialized TEngine leaves the result false.
     */
    private boolean loadModel() {
        boolean result = false;
        FileInputStream fileinputstream = null;
        long length = 0;
        try {
            String m_filename = MODEL_FILE_NAME;
            if (!PrefUtil.getKeyString("COUNTRY_ISO").equals("CN")) {
                m_filename = MODEL_FILE_NAME_EX;
            }
            File file = new File(mDataFilePath, m_filename);
            if (file.exists() && file.length() > 0) {  //model path
                fileinputstream = new FileInputStream(file);  //model path
                length = file.length();  //model length
            } else {
                Log.e(TAG, "modelFile.exists(): " + file.exists());
                Log.e(TAG, "modelFile.length(): " + file.length());
                if (TLog.DBG && PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                    throw new IllegalArgumentException("file miss:" + m_filename);
                }
            }

            try {
                // If TEngine is not initialized, the model is never handed over and load fails.
                if (fileinputstream != null && TEngine.isInitialized()) {
                    result = TEngine.getInst().initSMSModel(new FileInfo(fileinputstream.getFD(), length));
                    if (!result) {
                        Log.e(TAG, "initSMSModel failed!!");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileinputstream != null) {
                    fileinputstream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (TLog.DBG) {
            TLog.e(TAG, "load model " + result);
        }

        return result;
    }

    /**
     * Each line becomes a PhoneNumber with flag true and is stored in normalized form, so lines
     * that normalize alike collapse into one entry. A missing or empty file returns false.
     */
    private boolean loadWhiteList() {
        if (mWhiteListNumbers == null) {
            mWhiteListNumbers = new HashSet<>();
        } else {
            mWhiteListNumbers.clear();
        }

        InputStream inputstream = null;
        BufferedReader bufferedreader = null;

        boolean result = false;
        try {
            File file = new File(mDataFilePath, WHITE_LIST_NAME);
            if (file.exists() && file.length() > 0) {  // white list path
                inputstream = new FileInputStream(file);  // white list path
            } else {
                Log.e(TAG, "file.exists(): " + file.exists());
                Log.e(TAG, "file.length(): " + file.length());
                if (TLog.DBG && PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                    throw new IllegalArgumentException("file miss:" + WHITE_LIST_NAME);
                }
            }
            if (inputstream != null) {
                inputstream = new GZIPInputStream(inputstream);
            }

            if (inputstream != null) {
                bufferedreader = new BufferedReader(new InputStreamReader(inputstream));

                String line;
                while ((line = bufferedreader.readLine()) != null) {
                    PhoneNumber number = new PhoneNumber(line, true);
                    String num = number.getNormalized();
                    mWhiteListNumbers.add(num);
                }

                result = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputstream != null) {
                    inputstream.close();
                }
                if (bufferedreader != null) {
                    bufferedreader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (TLog.DBG) {
            TLog.e(TAG, "loadWhiteList " + result);
        }

        return result;
    }

    /**
     * Lines are stored verbatim with no normalization, so the center check in parseSMS is an exact
     * string match.
     */
    private boolean loadFilter() {
        if (mFraudServiceCenters == null) {
            mFraudServiceCenters = new HashSet<>();
        } else {
            mFraudServiceCenters.clear();
        }

        InputStream inputstream = null;
        BufferedReader bufferedreader = null;

        boolean result = false;
        try {
            File file = new File(mDataFilePath, SERVICE_CENTER_FILTER_NAME);
            if (file.exists() && file.length() > 0) {  // service center filtering path
                inputstream = new FileInputStream(file);  // service center filtering path
            } else {
                Log.e(TAG, "file.exists(): " + file.exists());
                Log.e(TAG, "file.length(): " + file.length());
                if (TLog.DBG && PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK")) {
                    throw new IllegalArgumentException("file miss:" + SERVICE_CENTER_FILTER_NAME);
                }
            }
            if (inputstream != null) {
                inputstream = new GZIPInputStream(inputstream);
            }

            if (inputstream != null) {
                bufferedreader = new BufferedReader(new InputStreamReader(inputstream));

                String line;
                while ((line = bufferedreader.readLine()) != null) {
                    mFraudServiceCenters.add(line);
                }

                result = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputstream != null) {
                    inputstream.close();
                }
                if (bufferedreader != null) {
                    bufferedreader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (TLog.DBG) {
            TLog.e(TAG, "loadFilter " + result);
        }

        return result;
    }

    // for yp solution
    private static boolean ypLoadFinish = false;

    /**
     * Runs on the thread started by load; parseSMS reads the same ENABLE_SMS_YP preference before
     * calling the analyzer.
     */
    private void loadModelYP() {
        boolean use_yp = PrefUtil.getKeyBoolean("ENABLE_SMS_YP");
        if (use_yp) {
            if (TLog.DBG) {
                TLog.e(TAG, "loadModelYP");
            }
            // creating the singleton loads the analyzer
            PiXSMSAnalyzer.getSingleton();
        }
    }


    // parse sms
    public SmsInfo parseSMS(String sms, String number, String center) {
        // 1: pass, 3: spam
        int nMode = 1;
        // Category code taken only from the analyzer's sms_type; -1 means no category.
        int result = -1;
        // Stays null when the analyzer is disabled or its output fails to parse.
        JSONObject ypResult = null;

        // The loop body runs once; it exists so break can leave the analyzer branch early, and
        // every path ends in a break.
        while (true) {
            // This lookup needs load to have filled the sets; before load or after deinit they are
            // null.
            final boolean isWhiteList = mWhiteListNumbers.contains(number);
            if (TLog.DBG) {
                TLog.e(TAG, "isWhiteList is " + isWhiteList);
            }

            if (isWhiteList) {
                nMode = 1;
            } else {
                // Stays 0 when TEngine is not initialized, which maps to pass.
                int rawMode = 0;
                if (TEngine.isInitialized())
                    rawMode = TEngine.getInst().shouldBlockSMS(sms);
                // Engine codes 1 and 2 both map to spam (3), and every other code, including 0,
                // maps to pass (1).
                switch (rawMode) {
                    case 1:
                    case 2:
                        nMode = 3;
                        break;
                    default:
                        nMode = 1;
                        break;
                }

                if (TLog.DBG) {
                    TLog.e(TAG, "tengine analyze result is %d", nMode);
                }
            }

            // Checked after the white list, so a listed center overrides it: a white-listed number
            // sent through a listed center still gets mode 3.
            final boolean isPseudo = mFraudServiceCenters.contains(center);
            if (TLog.DBG) {
                TLog.e(TAG, "isPseudo %s", isPseudo);
            }
            if (isPseudo) {
                nMode = 3;
            }

            Boolean use_yp = PrefUtil.getKeyBoolean("ENABLE_SMS_YP");
            if (use_yp) {
                // The analyzer receives only the message text; the sender and center are not
                // passed.
                String jsonResult = PiXSMSAnalyzer.getSingleton().smsAnalyze(sms, null);
                if (TLog.DBG) {
                    TLog.e(TAG, "yp analyze result is %s", jsonResult);
                }
                try {
                    ypResult = new JSONObject(jsonResult);
                    if (ypResult.has("sms_type")) {
                        String type = ypResult.getString("sms_type");
                        // NORMAL leaves result at -1.
                        if (type.equals("NORMAL"))  // NORMAL
                            break;
                        else if (type.equals("BALANCE")) { // FEE(BALANCE)
                            // A named sender gives 0. The name UNKNOWN gives 0 only when the
                            // number equals one of the three literals below, so UNKNOWN from 12345
                            // stays -1.
                            String name = ypResult.getJSONObject("sms_data").getString("name");
                            if (name.equals("UNKNOWN")) {
                                if (number.equals("10086") || number.equals("10010") || number.equals("10000")) {
                                    result = 0;
                                }
                            } else {
                                result = 0;
                            }
                        } else if (type.equals("EXPRESS")) { // EXPRESS SMS
                            result = 1;
                        } else if (type.equals("GROUP")) { // COUPON
                            result = 2;
                        } else if (type.equals("TRAIN")) { // TRAIN
                            result = 3;
                        } else if (type.equals("AIRPLANE")) { // AIRPLANE
                            result = 4;
                        } else if (type.equals("CODE")) { // AUTH_CODE(CODE)
                            result = 5;
                        } else if (type.equals("BANK")) { // BANK(SERVER)
                            result = 6;
                        } else if (type.equals("FILM")) { // TICKET
                            result = 7;
                        } else if (type.equals("WEIZHANG")) { // WEIZHANG
                            // The codes do not follow the branch order (WEIZHANG is 9, GUAHAO is
                            // 8), and a type not listed here keeps -1.
                            result = 9;
                        } else if (type.equals("GUAHAO")) { // GUAHAO
                            result = 8;
                        }
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }

        // nMode comes only from the white list, TEngine and the center check. The analyzer affects
        // only result and the raw JSON passed along.
        SmsInfo info = new SmsInfo(mContext, nMode, result, ypResult);
        return info;
    }
}
