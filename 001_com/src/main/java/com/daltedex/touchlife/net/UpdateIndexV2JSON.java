/*
 * Keeps a local index.json in step with a server copy. run is the entry point: it checks that
 * network access is allowed, throttles by a stored last-check time, and hands the work to a new
 * background thread. That thread asks CTHttpBase whether the server's last-modified time differs
 * from the stored one, then downloads and writes the file and parses it as JSON. Only after that
 * does it store the new last-modified time and set the need_replace_index_json preference flag.
 * All state between calls lives in PrefUtil keys.
 */
package com.daltedex.touchlife.net;

import android.text.TextUtils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.HttpHelper;
import com.daltedex.utils.JSONUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;

public class UpdateIndexV2JSON {
	public static final String FILE_NAME = "index.json";
	private static final String LAST_CHECK_TIME = "UPDATE_INDEX_V2_LAST_CHECK";
	private static final String LAST_MODIFIED_TIME = "UPDATE_INDEX_V2_LAST_MODIFIED_TIME";
    private static final String TAG = "ycs UpdateIndexV2JSON";
    
	public static UpdateIndexV2JSON sInst;
	
	/**
	 * Evaluated once when the class loads: 30,000 ms with the debug preference on, otherwise
	 * 86,400,000 ms (one day). A later change to the preference has no effect until the class is
	 * loaded again.
	 */
	private static final long INTERVAL = PrefUtil.getKeyBoolean("ENABLE_DEBUG_UPDATE_JSON") ? 30 * 1000 : 24 * 60 * 60 * 1000;
	/**
	 * Created on first call and then reused; the instance has no fields, so all state sits in
	 * preferences.
	 */
	public static UpdateIndexV2JSON getInst() {
		if (sInst == null) {
			sInst = new UpdateIndexV2JSON();
		}
		
		return sInst;
	}
	
	/**
	 * Checks the server for a changed index.json and downloads it into the given
	 * directory on a background thread.
	 * 
	 * @param path
	 */
	public void run(final String path) {
	    if (!NetworkAccessUtil.enableNetworkAccess()) {
	        if (TLog.DBG) {
                TLog.e("ycs UpdateIndexV2JSON", "net access is not qualified");
            }
	        return;
	    }
	    final long now = System.currentTimeMillis();
	    long lastCheck = PrefUtil.getKeyLong(LAST_CHECK_TIME, 0);
	    // While this preference is false the interval check is bypassed, so every call starts a
	    // new check.
	    boolean fileCopy = PrefUtil.getKeyBoolean("index_json_last_copy");
	    if (TLog.DBG) {
            TLog.e("ycs UpdateIndexV2JSON", "fileCopy = " + fileCopy);
        }
	    
	    if (now - lastCheck > INTERVAL || !fileCopy) {
	        // Stamped before the thread starts, so a failed or unchanged download still counts as
	        // a check and the next attempt waits out INTERVAL.
	        PrefUtil.setKey(LAST_CHECK_TIME, now);
	        new Thread(new Runnable() {
	            
	            @Override
	            public void run() {
	                String indexJSONModifyURL = getUrl();
	                if (TLog.DBG) {
                        TLog.e("ycs UpdateIndexV2JSON", "indexJSONModifyURL = " + indexJSONModifyURL);
                    }
	                
	                BufferedReader br = null;
	                BufferedWriter bw = null;
	                try {
	                    // An empty string when nothing has been stored yet; CTHttpBase compares it
	                    // with the server's value.
	                    String lastModifiedTime = getLastModifiedTime();
	                    CTHttpBase.CheckLastModifiedTimeResult res = CTHttpBase.checkModifiedTimeChange(indexJSONModifyURL, lastModifiedTime);
	                    TLog.e(TAG, "checkRes.mChanged = " + res.mChanged);
	                    if (res.mChanged) {
	                        if (TLog.DBG) {
	                            TLog.e(TAG, "begin download indexv2");
	                        }
	                        
	                        File dir = new File(path);
	                        if (!dir.exists()) {
	                            dir.mkdir();
	                        }
	                        File file = new File(path, FILE_NAME);
	                        
	                        FileWriter fw = new FileWriter(file);
	                        
	                        // An empty or null body deletes the new file and ends the thread
	                        // without storing a time, so a later check still sees the server copy
	                        // as changed.
	                        String content = HttpHelper.send(indexJSONModifyURL);
	                        if (TextUtils.isEmpty(content)) {
	                            if (TLog.DBG) {
                                    TLog.e(TAG, "download failed! indexv2");
                                }
	                            file.delete();
	                            return;
	                        }
	                        
	                        br = new BufferedReader(new StringReader(content));
	                        bw = new BufferedWriter(fw);
	                        String line = null; 
	                        // readLine drops line terminators and none are written back, so the
	                        // saved file holds the lines joined end to end.
	                        while((line = br.readLine()) != null) { 
	                        	bw.write(line); 
	                        }
	                        bw.flush(); 
	                        
	                        if (TLog.DBG) {
	                            TLog.e(TAG, "download sucess! indexv2");
	                        }
	                        
	                        // A file that does not parse as a JSON object is deleted, again
	                        // leaving the stored last-modified time unchanged.
	                        if (!checkIndexJSON(file)) {
	                            TLog.e(TAG, String.format("check file %s error!", file.getPath()));
	                            file.delete();
	                            return;
	                        }
	                        
	                        // The server time is recorded only after validation, so a bad download
	                        // is never treated as the current copy.
	                        setLastModifiedTime(res.mLastModifiedTime);
	                        
	                        PrefUtil.setKey("need_replace_index_json", true);
	                    }
	                } catch(NullPointerException e) {
	                    // Only this exact message gets a log line; any other NullPointerException
	                    // is dropped silently.
	                    if ("no last modify time".equals(e.getMessage())) {
	                        TLog.e(TAG, "server response header has no last modified time!");
	                        
	                    }
	                    
	                } catch(Exception e) {
	                	TLog.e(TAG, "download indexv2 error! " + e);
	                	e.printStackTrace();
	                } finally {
	                	// Each close has its own try, so a failure closing the reader still lets
	                	// the writer close.
	                	if (br != null) {
	                		try {
	                			br.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
	                	}
	                	if (bw != null) {
	                		try {
	                			bw.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
	                	}
	                }
	            }
	        }).start();
	    }
	}

    private boolean checkIndexJSON(File indexJSON) {
        String folder = indexJSON.getParent();
        String fileName = indexJSON.getName();
        // A null result from JSONUtil is the only failure signal checked; any parsed object counts
        // as valid.
        JSONObject jo = JSONUtil.parseJSONObjectFromFile(folder, fileName);
        if (jo == null) {
            return false;
        }
        
        return true;
    }

    private String getLastModifiedTime() {
        return PrefUtil.getKeyString(LAST_MODIFIED_TIME, "");
    }
    
    private void setLastModifiedTime(String time) {
        if (TLog.DBG) {
            TLog.e(TAG, "set last modified time: " + time);
        }
        PrefUtil.setKey(LAST_MODIFIED_TIME, time);
    }

    private String getUrl() {
        String url;
        // With the debug server on, the host and port come from preferences and the path is fixed
        // as /res/index.v2.json.
        if (PrefUtil.getKeyBoolean("ENABLE_DEBUG_SERVER")) {
            url = String.format("http://%s:%s/res/index.v2.json",
                    PrefUtil.getKeyString("TEST_SERVER"),
                    PrefUtil.getKeyInt("TEST_SERVER_PORT"));
        } else {
            // Spaces become underscores, so "ab 12" gives "ab_12"; the master preference then
            // replaces the channel with the fixed value 530.
            String channel = PrefUtil.getKeyString("CHANNEL_CODE").replace(" ", "_");
            boolean masterIndexJson = PrefUtil.getKeyBoolean("ENABLE_INDEXJSON_UPDATE_MASTER");
            if (masterIndexJson) {
                channel = "530";
            }
            
            url = "http://search.oem.example/res/" + channel + "/index_native.json";
        }
        
        return url;
    }
}
