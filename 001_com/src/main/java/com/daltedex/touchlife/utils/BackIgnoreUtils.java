/*
 * Loads the non-blank lines of back_ignore.txt under the app data path into a static list and
 * keeps it for later calls. The file is read with the platform default charset first and, if that
 * yields nothing or throws, read again as UTF-8. A list that stays empty is replaced by null, and
 * that null is kept as well, so later calls return null without opening the file again.
 */
package com.daltedex.touchlife.utils;

import com.daltedex.touchlife.TouchLife;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class BackIgnoreUtils {

    private static final String BACK_IGNORE_FILE = "/webpages_online/back_ignore.txt";

    /**
     * Empty means not loaded yet; null means loading found nothing or failed.
     */
    private static ArrayList<String> backIgnoreList = new ArrayList<>(10);
    
    /**
     * Resolved once at class load from TouchLife's data path.
     */
    private static String IGNORE_FILE_PATH = TouchLife.getInstance().getDataPath() + BACK_IGNORE_FILE;

    public static ArrayList<String> getBackIgnoreList() {
        // The file is read only while the list is empty; a filled list and a null are both
        // returned as they are.
        if (backIgnoreList == null || !backIgnoreList.isEmpty()) {
            return backIgnoreList;
        }
        
        InputStream inputStream = null;
        BufferedReader bufRead = null;
        String line = null;
        try {
            // First read with the default charset
            InputStream defaultStream = new FileInputStream(IGNORE_FILE_PATH);
            BufferedReader defaultReader = new BufferedReader(new InputStreamReader(defaultStream));
            
            while((line = defaultReader.readLine()) != null) {
                // Whitespace-only lines are skipped, but kept lines are stored untrimmed.
                if (line != null && !line.trim().isEmpty()) {
                    backIgnoreList.add(line);
                }
            }
            defaultReader.close();
            
            // Nothing read: try again as UTF-8
            if (backIgnoreList != null && backIgnoreList.isEmpty()) {
                inputStream = new FileInputStream(IGNORE_FILE_PATH);
                bufRead = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                
                while((line = bufRead.readLine()) != null) {
                    if (line != null && !line.trim().isEmpty()) {
                        backIgnoreList.add(line);
                    }
                }
                
                if (backIgnoreList.isEmpty()) {
                    backIgnoreList = null;
                }
            }
            
        } catch (Exception e) {
            try {
                // If the default read failed before adding any line, the UTF-8 pass is tried here;
                // an IOException from it, such as a missing file, leaves null stored.
                if (backIgnoreList != null && backIgnoreList.isEmpty()) {
                    inputStream = new FileInputStream(IGNORE_FILE_PATH);
                    bufRead = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                    
                    while((line = bufRead.readLine()) != null) {
                        if (line != null && !line.trim().isEmpty()) {
                            backIgnoreList.add(line);
                        }
                    }
                    if (backIgnoreList.isEmpty()) {
                        backIgnoreList = null;
                    }
                } 
            } catch (IOException ioe) {
                ioe.printStackTrace();
                backIgnoreList = null;
            }
            
            e.printStackTrace();
            
        } finally {
            try {
                if (bufRead != null) {
                    bufRead.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        
        return backIgnoreList;
    }
}
