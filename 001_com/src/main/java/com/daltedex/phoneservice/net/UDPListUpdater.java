package com.daltedex.phoneservice.net;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.HttpHelper;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fetches the VoIP servers' UDP address list and keeps it in the data folder as udp_list.
 */
public final class UDPListUpdater {

    private UDPListUpdater() {
    }

    public static boolean updateUDPList(String dataPath) {
        String root = PrefUtil.getKeyBoolean("ENABLE_CDN")
                ? "http://oem.cdn.dataservice.example/data/android/default"
                : "http://oem.dataservice.example/data/android/default";
        String list = HttpHelper.send(root + "/udplist/udp_list");
        if (list == null) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(new File(dataPath, "udp_list"));
            out.write(list.getBytes("UTF-8"));
            out.close();
            return true;
        } catch (IOException e) {
            TLog.e("UDPListUpdater", "save: " + e.getMessage());
            return false;
        }
    }
}
