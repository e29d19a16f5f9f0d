// Stand-in for the native number engine libsmartdialer_oem_module.so (and its _x64 build), whose
// functions TEngine's native methods are. No engine is here: the data files handed to it are read as
// plain UTF-8 text. The attribute image holds "prefix attribute" lines (the number's digits after
// +86 and a trunk 0; the longest prefix wins), a yellow-page file set "number|name|classify|address"
// lines, the SMS model one spam word a line. Numbers are formatted on the Java side (no form here).
package com.daltedex.smartdialer.model;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmartDialerOemModule {

    private static final int HANDLES = 256;

    private static final Map<String, String> sAttrs = new HashMap<String, String>();
    private static boolean sAttrInit;
    private static final String[] sNumbers = new String[HANDLES];
    private static int sNextHandle;
    private static final Map<Integer, List<String[]>> sYellowPages = new HashMap<Integer, List<String[]>>();
    private static int sNextYellowPage;
    private static int[] sScope = new int[0];
    private static final List<String> sSpamWords = new ArrayList<String>();
    private static final String[][] sOptions = new String[2][4];

    private SmartDialerOemModule() {
    }

    /** Nothing to load: the stand-in takes the library's place. */
    public static void loadLibrary(String name) {
    }

    public static void nativeRegisterClass() {
    }

    public static synchronized boolean nativeInit() {
        return true;
    }

    public static synchronized boolean nativeDeinit() {
        sYellowPages.clear();
        sScope = new int[0];
        sSpamWords.clear();
        return true;
    }

    public static synchronized boolean nativeInitAttr(FileDescriptor fd) {
        sAttrs.clear();
        for (String line : lines(fd)) {
            int space = line.indexOf(' ');
            if (space > 0) {
                sAttrs.put(line.substring(0, space), line.substring(space + 1).trim());
            }
        }
        sAttrInit = !sAttrs.isEmpty();
        return sAttrInit;
    }

    public static synchronized boolean nativeDeinitAttr() {
        sAttrs.clear();
        sAttrInit = false;
        return true;
    }

    public static synchronized boolean nativeIsAttrInit() {
        return sAttrInit;
    }

    public static synchronized long nativeCreate(String number, boolean isNumberRoaming) {
        int handle = sNextHandle;
        sNextHandle = (sNextHandle + 1) % HANDLES;
        sNumbers[handle] = number;
        return handle;
    }

    public static String nativeGetFormatted(long handle, int countryCodeFlag) {
        return null;
    }

    /** The attribute of the longest listed prefix of the number; "" for none or a number outside China. */
    public static synchronized String nativeGetAttr(long handle, int category) {
        String digits = national(sNumbers[(int) (handle % HANDLES)]);
        for (int len = digits == null ? 0 : digits.length(); len > 0; len--) {
            String attr = sAttrs.get(digits.substring(0, len));
            if (attr != null) {
                return attr;
            }
        }
        return "";
    }

    public static synchronized String nativeGetOption(boolean sim, int optionFlag, int index) {
        return sOptions[sim ? 0 : 1][optionFlag];
    }

    /** Keeps the options by their order: country, area code, operator, operator name. */
    public static synchronized boolean nativeSetOption(boolean sim, String country, String areaCode, String operator,
                                                       String operatorName, int targetSlot) {
        sOptions[sim ? 0 : 1] = new String[]{country, areaCode, operator, operatorName};
        return true;
    }

    public static synchronized void nativeClearCache() {
    }

    public static synchronized boolean nativeSetRoamingStatus(boolean status, int targetSlot) {
        return true;
    }

    public static synchronized boolean nativeInitSMSModel(FileDescriptor fd) {
        sSpamWords.clear();
        for (String line : lines(fd)) {
            if (!line.trim().isEmpty()) {
                sSpamWords.add(line.trim());
            }
        }
        return !sSpamWords.isEmpty();
    }

    /** 1 (spam) when the message holds a word of the model, else 0. */
    public static synchronized int nativeShouldBlockSMS(String content) {
        for (String word : sSpamWords) {
            if (content != null && content.contains(word)) {
                return 1;
            }
        }
        return 0;
    }

    /** A file set's entries: the lines of each file given. */
    public static synchronized int createYellowPageFile(FileDescriptor[] files, int blackListFlag) {
        List<String[]> entries = new ArrayList<String[]>();
        for (FileDescriptor fd : files) {
            for (String line : fd == null ? new ArrayList<String>() : lines(fd)) {
                String[] e = line.split("\\|", -1);
                if (e.length == 4) {
                    entries.add(e);
                }
            }
        }
        int id = ++sNextYellowPage;
        sYellowPages.put(id, entries);
        return id;
    }

    public static synchronized void closeYellowPageFile(int handle) {
        sYellowPages.remove(handle);
    }

    public static synchronized void setScope(int[] range) {
        sScope = range.clone();
    }

    /**
     * The entries in scope (number, name, classify, address) whose number holds the text (flag 1),
     * whose classify is the text (flag 8) or whose name holds it (other flags).
     */
    public static synchronized List<String[]> nativeQuery(String text, int flag) {
        List<String[]> hits = new ArrayList<String[]>();
        for (String[] e : inScope()) {
            boolean hit = flag == 1 ? e[0].contains(text) : flag == 8 ? e[2].equals(text)
                    : e[1].toLowerCase().contains(text);
            if (hit) {
                hits.add(e);
            }
        }
        return hits;
    }

    /** The entry in scope for the number: name, classify and logo id (none here); null when unknown. */
    public static synchronized String[] nativeGetCallerIdResult(String number) {
        String[] e = find(number);
        return e == null ? null : new String[]{e[1], e[2], null};
    }

    /** "name&classify" of the entry in scope for the number; null when unknown. */
    public static synchronized String nativeGetSMSCallerIdResult(String number) {
        String[] e = find(number);
        return e == null ? null : e[1] + "&" + e[2];
    }

    private static String[] find(String number) {
        String digits = national(number);
        for (String[] e : inScope()) {
            if (digits != null && digits.equals(national(e[0]))) {
                return e;
            }
        }
        return null;
    }

    private static List<String[]> inScope() {
        List<String[]> all = new ArrayList<String[]>();
        for (int id : sScope) {
            List<String[]> entries = sYellowPages.get(id);
            if (entries != null) {
                all.addAll(entries);
            }
        }
        return all;
    }

    /** The digits after +86 (or 0086) and a trunk 0; null for a number of another country. */
    private static String national(String number) {
        if (number == null) {
            return null;
        }
        String d = number.replaceAll("[^0-9+]", "");
        if (d.startsWith("+86")) {
            d = d.substring(3);
        } else if (d.startsWith("0086")) {
            d = d.substring(4);
        } else if (d.startsWith("+") || d.startsWith("00")) {
            return null;
        }
        return d.startsWith("0") ? d.substring(1) : d;
    }

    /** The file's lines; it is read from where it stands and left open for its owner to close. */
    private static List<String> lines(FileDescriptor fd) {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fd), StandardCharsets.UTF_8));
        try {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        } catch (IOException e) {
            lines.clear();
        }
        return lines;
    }
}
