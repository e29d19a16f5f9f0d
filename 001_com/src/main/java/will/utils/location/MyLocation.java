/*
 * Mutable holder for one fix that the location manager serializes to JSON, with helpers that turn
 * the stored city, kept without its "市" suffix, back into display text.
 */
package will.utils.location;

import android.text.TextUtils;

public class MyLocation {
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    public String street;
    public String address;
    public String road;
    public long timestamp;

    public String getCityDistrict() {
        // Adds the suffix back: city "北京" with district "海淀区" gives "北京市 海淀区"; both empty gives
        // "".
        return String.format("%s%s", TextUtils.isEmpty(city) ? "" : city + "市 ", TextUtils.isEmpty(district) ? "" : district);
    }

    public String getDistrictRoad() {
        // Joins the two parts with no separator.
        return String.format("%s%s", TextUtils.isEmpty(district) ? "" : district, TextUtils.isEmpty(road) ? "" : road);
    }

    public String stripCitySuffix(String cityName){
        if (cityName != null && cityName.lastIndexOf("市") >= 0) {
            return cityName.substring(0, cityName.length() - 1); // 北京市->北京
        }
        return cityName;
    }

}
