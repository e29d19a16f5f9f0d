/*
 * Loads a gzip-compressed text table of number ranges into memory and answers which label covers a
 * normalized 14-character number. Each line gives a prefix key, an inclusive start and end for the
 * last four digits, and a label. A lookup cuts the number at fixed offsets, finds the list for its
 * prefix and returns the first range that contains the suffix.
 */
package com.daltedex.smartdialer.model;

import android.content.Context;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class PhoneNumberAttrEx {
    public static final String PHONENUMBERATTREX = "PhoneNumberAttrEx";
    public Context mContext;
    public String mDataFilePath;
    /**
     * Maps each prefix to its ranges in file order, and a line with a repeated prefix is appended
     * to the existing list.
     */
    public HashMap<String, List<Range>> map;

    public class Range {
        public int start;
        public int end;
        public String value;

        public Range(int s, int e, String v) {
            this.start = s;
            this.end = e;
            this.value = v;
        }
    }

    /**
     * Reads the data file immediately; a missing or unreadable file leaves the map empty, so every
     * lookup then returns null.
     */
    public PhoneNumberAttrEx(Context ctx, String DataFilePath) {
        mContext = ctx;
        mDataFilePath = DataFilePath;
        map = new HashMap<String, List<Range>>();
        loadFile();
    }

    public boolean loadFile() {
        boolean result = false;
        InputStream iStream = null;
        BufferedReader bufferReader = null;

        try {
            File file = new File(mDataFilePath, PhoneNumberAttrEx.PHONENUMBERATTREX);
            // An empty file counts as missing. In debug builds with ENABLE_FILEMISS_CHECK set, the
            // IllegalArgumentException is not one of the caught types, so it leaves loadFile and
            // the constructor.
            if (file.exists() && file.length() > 0)
                iStream = new FileInputStream(file);
            else {
                if (TLog.DBG) {
                    if (PrefUtil.getKeyBoolean("ENABLE_FILEMISS_CHECK"))
                        throw new IllegalArgumentException("file miss:" + PhoneNumberAttrEx.PHONENUMBERATTREX);
                }
            }

            if (iStream != null) {
                iStream = new GZIPInputStream(iStream);
                bufferReader = new BufferedReader(new InputStreamReader(iStream));

                String line = "";
                while ((line = bufferReader.readLine()) != null) {
                    // Only lines with exactly four space-separated fields are kept. A '*' in the
                    // label stands for a space, because a literal space would split the field.
                    String[] splits = line.split(" ");

                    if (splits.length == 4) {
                        String prefix = splits[0];
                        String start = splits[1];
                        String end = splits[2];
                        String value = splits[3];

                        // if the map has prefix, just push range to list
                        if (map.containsKey(prefix)) {
                            map.get(prefix).add(new Range(Integer.parseInt(start), Integer.parseInt(end), value.replace("*", " ")));
                        }
                        // add new type to the map
                        else {
                            List<Range> list = new LinkedList<Range>();
                            list.add(new Range(Integer.parseInt(start), Integer.parseInt(end), value.replace("*", " ")));
                            map.put(prefix, list);
                        }
                    }
                }
                // Set to true once the file has been read to the end, even if no line matched the
                // format. Calling loadFile again appends to the existing lists rather than
                // replacing them.
                result = true;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // If reading began, iStream is the gzip wrapper, and closing it also closes the
                // file stream. If the gzip header check threw, iStream is still the plain file
                // stream.
                if (iStream != null)
                    iStream.close();
                if (bufferReader != null)
                    bufferReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (TLog.DBG) {
            TLog.e("nick", "load attr ex " + result);
        }
        return result;
    }

    /**
     * @param number
     *            : must be normalized format
     */
    public String getPhoneAttributeEx(String number) {
        // Returns null for an empty map, a length other than 14, an unknown prefix, or a suffix
        // outside every range.
        String attr = null;

        if (map.isEmpty())
            return attr;

        // get the 3 number after +86, 7 number after prefix
        if (number.length() != 14)
            return attr;

        // Example: "+8613800138000" gives prefix "1380013" (characters 3 to 9) and suffix "8000".
        String prefix = number.substring(3, 10);
        String suffix = number.substring(10, 14);
        if (TLog.DBG) {
            TLog.e("nick", "prefix:" + prefix + " suffix:" + suffix);
        }

        // get the information from Range for prefix
        if (map.containsKey(prefix)) {
            List<Range> ranges = map.get(prefix);
            int suf = -1;
            suf = Integer.parseInt(suffix);
            for (Range range : ranges) {
                // Both bounds are inclusive, and when ranges overlap the first matching range in
                // file order wins.
                if(suf > range.end || suf < range.start)
                    continue;
                attr = range.value;
                break;
            }
        }

        return attr;
    }
}
