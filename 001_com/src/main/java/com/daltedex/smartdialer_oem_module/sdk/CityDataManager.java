/*
 * Exposes the yellow-page city data held by the YellowPageManager singleton: selecting the search
 * city, listing available and downloaded cities, checking for updates and deleting a city's files.
 * Each method first checks that the manager is initialized and returns false or null if it is not,
 * rather than throwing. The lists are converted to CityInfo (id, name, size), and after a deletion
 * the manager's city list is rebuilt so later queries reflect the removal.
 */
package com.daltedex.smartdialer_oem_module.sdk;

import android.util.Log;

import com.daltedex.smartdialer.yellowpage.YellowPageInfo;
import com.daltedex.smartdialer.yellowpage.YellowPageManager;
import com.daltedex.smartdialer.yellowpage.YellowPagePackage;
import com.daltedex.smartdialer_oem_module.sdk.element.CityInfo;
import com.daltedex.utils.SDCardUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.util.ArrayList;

public class CityDataManager {
    private static final String TAG = "CityDataManager";

    /**
     * Returns true once the scope has been handed to the manager. The city id itself is not
     * validated here.
     */
    public boolean setupCurrentCity(String cityId) {
        if (TLog.DBG) {
            TLog.e(TAG, "setupYellowPageSearchCity: " + cityId);
        }
        if (!YellowPageManager.isInitialized()) {
            Log.e(TAG, "YellowPageManager not initialized");
            return false;
        } else {
            YellowPageManager.getInstance().setScope(cityId);
        }
        return true;
    }

    /**
     * Builds one CityInfo per package from the non-update package list. It returns null, not an
     * empty list, when the manager, its update object or the package list is missing or empty.
     */
    public ArrayList<CityInfo> getAllCitiesInfo() {
        if (TLog.DBG) {
            TLog.e(TAG, "getAllCitiesInfo");
        }
        if (!YellowPageManager.isInitialized()) {
            Log.e(TAG, "YellowPageManager not initialized");
            return null;
        }
        if (YellowPageManager.getInstance().getYellowPageUpdate() == null) {
            Log.e(TAG, "YellowPageUpdate is null");
            return null;
        }

        YellowPagePackage[] list = YellowPageManager.getInstance().getYellowPageUpdate().getYellowPagePackages(false);
        if (list == null || list.length == 0) {
            Log.e(TAG, "all package array is null");
            return null;
        }

        ArrayList<CityInfo> downloadCities = new ArrayList<>(list.length);
        if (TLog.DBG) {
            TLog.e(TAG, "getAllCitiesInfo count: " + list.length);
        }
        // Null entries are skipped with a log, so the result can be shorter than the array it was
        // sized from.
        for(YellowPagePackage item : list) {
            if (item == null) {
                Log.e(TAG, "all package item is null");
                continue;
            }
            CityInfo dinfo = new CityInfo(item.cityId, item.cityName, item.mainSize);
            downloadCities.add(dinfo);
        }
        return downloadCities;
    }

    /**
     * Same shape as getAllCitiesInfo but reads the downloaded cities, with size taken from
     * getSize(). It returns null when nothing has been downloaded.
     */
    public ArrayList<CityInfo> getDownloadedCitiesInfo() {
        if (TLog.DBG) {
            TLog.e(TAG, "getDownloadedCitiesInfo");
        }
        if (!YellowPageManager.isInitialized()) {
            Log.e(TAG, "YellowPageManager not initialized");
            return null;
        }
        ArrayList<YellowPageInfo> list = YellowPageManager.getInstance().getDownloadedCities();
        if (list == null || list.size() == 0) {
            Log.e(TAG, "download package array is null");
            return null;
        }

        ArrayList<CityInfo> downloadCities = new ArrayList<>(list.size());
        if (TLog.DBG) {
            TLog.e(TAG, "getDownloadedCitiesInfo count: " + list.size());
        }
        for(YellowPageInfo item : list) {
            if (item == null) {
                Log.e(TAG, "download package item is null");
                continue;
            }
            CityInfo dinfo = new CityInfo(item.id, item.name, item.getSize());
            downloadCities.add(dinfo);
        }
        return downloadCities;
    }

    /**
     * Delegates to hasYPDataUpdate and answers false whenever the manager or its update object is
     * unavailable.
     */
    public boolean hasDataUpdate(String cityId) {
        if (TLog.DBG) {
            TLog.e(TAG, "hasDataUpdate: " + cityId);
        }
        if (!YellowPageManager.isInitialized()) {
            Log.e(TAG, "YellowPageManager not initialized");
            return false;
        }
        if (YellowPageManager.getInstance().getYellowPageUpdate() == null) {
            Log.e(TAG, "YellowPageUpdate is null");
            return false;
        }

        boolean hasupdate = YellowPageManager.getInstance().getYellowPageUpdate().hasYPDataUpdate(cityId);
        if (TLog.DBG) {
            TLog.e(TAG, "HasUpdate " + hasupdate);
        }
        return hasupdate;
    }

    /**
     * Deletes "<cityId>.tcy" and "<cityId><postfix>" for each entry in DATA_POSTFIX from the
     * yellowpage directory only. Missing files count as success.
     */
    public boolean removeCityData(String cityId) {
        if (TLog.DBG) {
            TLog.e(TAG, "removeCityData: " + cityId);
        }
        boolean result = true;
        File yellowpageDir = SDCardUtil.getCustomDir("yellowpage");
        if (yellowpageDir == null) {
            return false;
        }

        File cityFile = new File(yellowpageDir, cityId + ".tcy");
        if (cityFile.exists()) {
            // The &= keeps deleting the remaining files after one fails but makes the overall
            // result false.
            result &= cityFile.delete();
        }
        for (String postfix : YellowPageManager.DATA_POSTFIX) {
            File dateFile = new File(yellowpageDir, cityId+ postfix);
            if (dateFile.exists()) {
                result &= dateFile.delete();
            }
        }

        // The city list is rebuilt only when every existing file was removed, so after a partial
        // failure the manager keeps its previous view.
        if (result && YellowPageManager.isInitialized()) {
            YellowPageManager.getInstance().initAllCities();
        }

        if (TLog.DBG) {
            TLog.e(TAG, "removeCityData result: " + result);
            long freesize = SDCardUtil.getFreeSize();
            TLog.e(TAG, "after remove freeSize: " + freesize);
        }
        return result;
    }
}
