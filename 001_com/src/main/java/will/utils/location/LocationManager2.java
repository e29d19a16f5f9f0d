/*
 * Keeps one process-wide location state. init restores the last MyLocation saved as JSON in the
 * cache store and wires a LocationHelper that fills that object. Each successful fix is saved
 * back, broadcast as latitude and longitude to one target package, and passed to the registered
 * listeners; errors are only passed to listeners. init must run before start, and stop only halts
 * updates while no listeners remain.
 */
package will.utils.location;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LocationManager2 {

    private MyLocation myLocation;
    private LocationHelper locationHelper;
    private static LocationManager2 instance;
    private Context context;

    public static synchronized LocationManager2 getInstance() {
        if (instance == null) {
            instance = new LocationManager2();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // Restores the previous fix so getMyLocation has data before the first new fix; a missing
        // entry, or JSON that parses to null, falls back to a new empty object.
        Cache cache = ZenLifeDatabase.getCache("mylocation");
        if (cache != null && cache.content != null) {
            Gson gson = new Gson();
            myLocation = gson.fromJson(cache.content, MyLocation.class);
        }
        if (myLocation == null) {
            myLocation = new MyLocation();
        }

        locationHelper = new LocationHelper(this.context, internalListener);
        locationHelper.setMyLocation(myLocation);
    }

    /**
     * Replaces the object rather than clearing it, so references handed out earlier keep the old
     * values; the helper is repointed so new fixes go to the new object.
     */
    public void reset() {
        myLocation = new MyLocation();
        if (locationHelper != null) {
            locationHelper.setMyLocation(myLocation);
        }
    }

    public void start() {
        locationHelper.start();
    }

    public void stop() {
        // Updates keep running while any listener is registered, so callers must remove their
        // listeners first for this to stop anything.
        if (listeners.size() <= 0) {
            locationHelper.stop();
        }
    }

    public MyLocation getMyLocation() {
        return myLocation;
    }

    private MyLocationListener internalListener = new MyLocationListener() {
        @Override
        public void onLocationChanged(MyLocation ml) {
            if (ml != null) {
                Gson gson = new Gson();
                // Saving every fix keeps the cache entry current for the restore in init.
                ZenLifeDatabase.saveCache("mylocation", null, gson.toJson(ml), System.currentTimeMillis());
                if (context != null) {
                    Intent intent = new Intent("com.teltario.zenlife.action.locationChange");
                    intent.putExtra("longitude", ml.longitude);
                    intent.putExtra("latitude", ml.latitude);
                    intent.setPackage("com.teltario.screenlock");
                    Log.d("LocationManager", "send loc change broadcast");
                    context.sendBroadcast(intent);
                }
            }
            if (listeners != null && listeners.size() > 0) {
                // Iterates over a copy so a listener may add or remove listeners inside its
                // callback without a ConcurrentModificationException.
                for (MyLocationListener ll : new ArrayList<MyLocationListener>(listeners)) {
                    ll.onLocationChanged(ml);
                }
            }
        }

        @Override
        public void onError(int errCode, String errInfo) {
            if (listeners != null && listeners.size() > 0) {
                for (MyLocationListener ll : new ArrayList<MyLocationListener>(listeners)) {
                    ll.onError(errCode, errInfo);
                }
            }
        }
    };

    private ArrayList<MyLocationListener> listeners = new ArrayList<MyLocationListener>();

    public void addListener(MyLocationListener listener) {
        // Duplicates are ignored, so a single removeListener call is enough to unregister.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(MyLocationListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }
}
