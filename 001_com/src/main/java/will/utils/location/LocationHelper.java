/*
 * Requests periodic network-based fixes from the AMap location service and copies each successful
 * fix into a shared MyLocation, then hands that same object to the listener. start() creates the
 * service proxy once, and stop() releases it and clears the field, so the pair can be repeated.
 * setMyLocation must supply the target object before the first fix arrives, because the callback
 * writes into it directly. Failed fixes go to the listener's onError instead.
 */
package will.utils.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

public class LocationHelper {
    private Context context;
    private LocationManagerProxy proxy;
    private MyLocationListener locationListener;
    private MyLocation myLocation;
    /**
     * Minimum time between fixes in milliseconds; the distance argument of 0 sets no movement
     * threshold.
     */
    private final int interval = 5000;

    public LocationHelper(Context context, MyLocationListener locationListener) {
        this.context = context;
        this.locationListener = locationListener;
    }

    public void setMyLocation(MyLocation myLocation) {
        this.myLocation = myLocation;
    }

    public void start() {
        // The null check makes repeated start() calls do nothing while updates are already
        // running.
        if (proxy == null) {
            proxy = LocationManagerProxy.getInstance(context);
            // GPS is switched off, so fixes come only from the "lbs" network provider requested
            // below.
            proxy.setGpsEnable(false);
            proxy.requestLocationData("lbs", interval, 0, listener);
        }
    }

    public void stop() {
        try {
            if (proxy != null) {
                proxy.removeUpdates(listener);
                proxy.destroy();
                // Clearing the field lets a later start() build a new proxy; exceptions from the
                // teardown are swallowed, so stop() never throws.
                proxy = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the AMapLocation overload does any work; the plain Location callback and the provider
     * callbacks are empty.
     */
    private AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 means success; any other code goes to the else branch.
                if (amapLocation.getAMapException().getErrorCode() == 0) {
                    // Each field below is overwritten only when the new value is present, so a fix
                    // without, say, a district keeps the district from an earlier fix.
                    myLocation.latitude = amapLocation.getLatitude();
                    myLocation.longitude = amapLocation.getLongitude();
                    if (amapLocation.getProvince() != null) {
                        myLocation.province = amapLocation.getProvince();
                    }
                    if (amapLocation.getCity() != null) {
                        // The timestamp advances only on fixes that carry a city.
                        myLocation.timestamp = System.currentTimeMillis();
                        String city = amapLocation.getCity();
                        if (city != null && city.lastIndexOf("市") >= 0) {
                            myLocation.city = city.substring(0, city.length() - 1); // 北京市->北京
                        }
                    }
                    if (amapLocation.getDistrict() != null) {
                        myLocation.district = amapLocation.getDistrict();
                    }

                    // The road is preferred; without one, the street is used, cut before the
                    // marker "靠近", so "中关村大街靠近某处" becomes "中关村大街".
                    String road = amapLocation.getRoad();
                    if (road != null) {
                        myLocation.road = road;
                    } else if (amapLocation.getStreet() != null) {
                        String street = amapLocation.getStreet();
                        int endIndex = street.indexOf("靠近");
                        if (endIndex >= 0) {
                            street = street.substring(0, endIndex);
                        }
                        myLocation.road = street;
                    }

                    if (!TextUtils.isEmpty(amapLocation.getAddress())) {
                        myLocation.address = amapLocation.getAddress();
                    }

                    if (locationListener != null) {
                        // Passes the shared object, which is mutated in place, so listeners see
                        // later fixes in this same instance.
                        locationListener.onLocationChanged(myLocation);
                    }
                } else {
                    // Reports the SDK's error code and message to the listener, then logs them.
                    locationListener.onError(amapLocation.getAMapException().getErrorCode(), amapLocation.getAMapException().getErrorMessage());
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getAMapException().getErrorCode() + ", errInfo:"
                            + amapLocation.getAMapException().getErrorMessage());
                }
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
}
