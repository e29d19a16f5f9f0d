/*
 * Runs on a timer tick and refreshes city data in two separate passes. The first pass re-downloads
 * each already downloaded city that has an update. The second pass downloads the city the device
 * is located in, if it is not downloaded yet. Both passes share the same gates: PrefUtil must be
 * ready, network access must be enabled, and the network must match the configured strategy. Each
 * pass then has its own interval and its own last-success timestamp in PrefUtil. A pass is skipped
 * and left unstamped while YellowPageManager is not initialized, so a later tick retries it.
 */
package com.daltedex.smartdialer.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.yellowpage.YellowPageInfo;
import com.daltedex.smartdialer.yellowpage.YellowPageManager;
import com.daltedex.smartdialer.yellowpage.YellowPagePackage;
import com.daltedex.smartdialer.yellowpage.YellowPageUpdate;
import com.daltedex.smartdialer_oem_module.sdk.CityDataDownloader;
import com.daltedex.utils.LocateManager;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import java.util.ArrayList;
import java.util.Date;

/**
 * 更新已经下载城市的数据
 * 更新本地定位的城市
 */
public class CityDataUpdater implements ITimerObserver {
    /**
     * Both fields are passed unchanged to every CityDataDownloader this class creates.
     */
    private Context context;
    private String rootPath;
    private final static String TAG = "CityDataUpdater";

    public CityDataUpdater(Context context, String rootPath) {
        this.context = context;
        this.rootPath = rootPath;
    }

    @Override
    public void execute() {
        // Timer callback; it runs exactly the same checks and work as a direct update() call.
        update();
    }

    public void update() {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "start");
        }

        // Every step below reads PrefUtil keys, so this must come first. Returning here writes no
        // timestamp, so the next tick tries again.
        if (!PrefUtil.isInitialized()) {
            Log.e(TAG, "prefutil has not been initialized");
            return;
        }

        if (!NetworkAccessUtil.enableNetworkAccess()) {
            Log.e(TAG, "net access is not qualified");
            return;
        }

        boolean qualified = false;

        // strategy 0: wifi only, 1: any network
        int strategy = PrefUtil.getKeyInt("CITYDATA_CHECK_STRATEGY");
        // Only 0 and 1 are recognised. Any other value, for example 2, leaves qualified false and
        // ends the run.
        if (strategy == 1
                || (strategy == 0 && NetUtil.isWifi())) {
            qualified = true;
        }

        if (!qualified) {
            Log.e(TAG, "net strategy is not qualified");
            return;
        }

        long currenttime = System.currentTimeMillis();
        long lastCheckTime = PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_CITYDATA");
        long checkInterval = PrefUtil.getKeyLong("CITYDATA_CHECK_INTERVAL");
        long checkInterval2 = PrefUtil.getKeyLong("CITYDATA_LOC_CHECK_INTERVAL");
        // With a last success 20 hours ago (72000000 ms) and an interval of one day (86400000 ms),
        // pastTime is less than checkInterval and this pass is skipped. If the clock moves
        // backwards, pastTime goes negative, which also skips the pass.
        long pastTime = currenttime - lastCheckTime;
        long pastLocTime = currenttime - PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_LOC_CITYDATA");

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "check citydata");
            TLog.e(TAG, "currenttime: " + new Date(currenttime));
            TLog.e(TAG, "lastCheckTime: " + new Date(lastCheckTime));
            TLog.e(TAG, "pastTime: " + pastTime + " " + pastTime / 1000 / 3600 + "h");
            TLog.e(TAG, "checkInterval: " + checkInterval + " " + checkInterval / 1000 / 3600 + "h");
            TLog.e(TAG, "checkInterval2: " + checkInterval2 + " " + checkInterval2 / 1000 / 3600 + "h");
        }

        // Skipping this first pass does not end the method; the located-city pass below is still
        // checked on its own.
        if (pastTime < checkInterval || !YellowPageManager.isInitialized()) {
            Log.e(TAG, "download city time is not qualified");
        } else {
            if (TimerReceiver.DEBUG_MODE) {
                TLog.e(TAG, "update citydata:past day="+(currenttime-lastCheckTime)/(24*3600*1000)+";checkInterval days="+checkInterval/(24*3600*1000));
            }

            YellowPageUpdate update = YellowPageManager.getInstance().getYellowPageUpdate();
            ArrayList<YellowPageInfo> downloaded = YellowPageManager.getInstance().getDownloadedCities();

            // Each downloaded city with pending data gets its own new downloader, called with
            // true. The located-city download below passes false instead.
            if (update != null && downloaded != null) {
                for (YellowPageInfo cityInfo : downloaded) {
                    if (update.hasYPDataUpdate(cityInfo.id)) {
                        CityDataDownloader down = new CityDataDownloader(context, rootPath);
                        down.startDownload(cityInfo.id, null, true);
                    }
                }
            }
            // The stamp is written whenever this branch runs, even when no city had an update, so
            // the next attempt waits a full checkInterval.
            PrefUtil.setKey("LAST_SUCCESS_UPDATE_CITYDATA", System.currentTimeMillis());
        }

        if (pastLocTime < checkInterval2 || !YellowPageManager.isInitialized()) {
            Log.e(TAG, "locate city time is not qualified");
        } else {
            if (TimerReceiver.DEBUG_MODE) {
                TLog.e(TAG, "update loc citydata:past day="+pastLocTime/(24*3600*1000)+";checkInterval days="+checkInterval/(24*3600*1000));
            }

            String locatedCity = LocateManager.getInstance().getLocatedCity();
            // An empty located city skips the download but still stamps the pass below.
            if(!TextUtils.isEmpty(locatedCity)) {
                ArrayList<YellowPageInfo> downloaded = YellowPageManager.getInstance().getDownloadedCities();

                boolean hasDownloaded = false;
                // Cities are matched by exact, case-sensitive name equality, not by id.
                for (YellowPageInfo cityInfo : downloaded) {
                    if (cityInfo.name.equals(locatedCity)) {
                        hasDownloaded = true;
                        break;
                    }
                }

                if (!hasDownloaded) {
                    if (TimerReceiver.DEBUG_MODE) {
                        TLog.e(TAG, "city startdownload");
                    }
                    String id = null;
                    // The package list maps the located city's name to its id, and the first
                    // package with an equal cityName wins.
                    YellowPagePackage[] ypPackages = YellowPageManager.getInstance()
                            .getYellowPageUpdate().getYellowPagePackages(false);
                    if (ypPackages != null && ypPackages.length != 0) {
                        for (YellowPagePackage yellowPagePackage : ypPackages) {
                            if (yellowPagePackage.cityName.equals(locatedCity)) {
                                id = yellowPagePackage.cityId;
                                break;
                            }
                        }
                    }
                    // If no package has that name, nothing is downloaded, yet the timestamp below
                    // is still written.
                    if (id != null) {
                        CityDataDownloader down = new CityDataDownloader(context, rootPath);
                        down.startDownload(id, null, false);
                    }
                }
            }
            PrefUtil.setKey("LAST_SUCCESS_UPDATE_LOC_CITYDATA", System.currentTimeMillis());
        }

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "all done");
        }
    }
}
