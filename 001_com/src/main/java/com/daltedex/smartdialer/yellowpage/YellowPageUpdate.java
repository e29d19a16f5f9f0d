package com.daltedex.smartdialer.yellowpage;

import com.daltedex.smartdialer.update.PackageListGetter;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.SDCardUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Knows which cities' yellow-page data are on the device and which the server offers. Each city
 * on the device is described by "<id>.tcy" (JSON: id, name, type, base_version, cur_version) in
 * the city data folder or the SD card's yellowpage folder; the server's package list is fetched by
 * PackageListGetter and kept until the next refresh.
 */
public class YellowPageUpdate {
    private static final String TAG = "YellowPageUpdate";

    private final String mBaseDataPath;
    private final String mCityDataPath;
    private YellowPagePackage[] mPackages;

    public YellowPageUpdate(String baseDataPath, String cityDataPath) {
        mBaseDataPath = baseDataPath;
        mCityDataPath = cityDataPath;
    }

    /** The cached list, fetched first when refresh is asked or nothing is cached; null when it cannot be had. */
    public synchronized YellowPagePackage[] getYellowPagePackages(boolean refresh) {
        if (refresh || mPackages == null) {
            YellowPagePackage[] packages = PackageListGetter.getYellowPagePackageList();
            if (packages != null) {
                mPackages = packages;
            }
        }
        return mPackages;
    }

    /** True when the server offers a newer update package than the city data on the device. */
    public boolean hasYPDataUpdate(String cityId) {
        YellowPagePackage[] packages = getYellowPagePackages(false);
        if (packages == null) {
            return false;
        }
        for (YellowPageInfo info : readLocalCities()) {
            if (!info.id.equals(cityId)) {
                continue;
            }
            for (YellowPagePackage pack : packages) {
                if (pack != null && cityId.equals(pack.cityId)) {
                    return parseVersion(pack.updateVersion) > info.curVersion;
                }
            }
        }
        return false;
    }

    public ArrayList<YellowPageInfo> readLocalCities() {
        ArrayList<YellowPageInfo> cities = new ArrayList<YellowPageInfo>();
        readCities(new File(mCityDataPath), cities);
        readCities(SDCardUtil.getCustomDir(YellowPageManager.FILE_FOLDER), cities);
        return cities;
    }

    private void readCities(File dir, ArrayList<YellowPageInfo> into) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().endsWith(YellowPageManager.FILE_POSTFIX)) {
                continue;
            }
            String text = FileUtil.readFromFile(dir.getAbsolutePath(), file.getName(), false);
            try {
                JSONObject json = new JSONObject(text);
                YellowPageInfo info = new YellowPageInfo(json.getString("id"), json.getString("name"),
                        json.optInt("type"), json.optInt("base_version"), json.optInt("cur_version"), true);
                if (!into.contains(info)) {
                    info.countSize(mCityDataPath);
                    into.add(info);
                }
            } catch (JSONException | NullPointerException e) {
                TLog.e(TAG, "bad city file " + file.getName());
            }
        }
    }

    private static int parseVersion(String version) {
        try {
            return Integer.parseInt(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
