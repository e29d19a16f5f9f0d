/*
 * Formats distances for display and computes the great-circle distance in meters between two
 * points, given as numbers or as "lat,lon" strings. It applies the haversine formula with a fixed
 * mean Earth radius.
 */
package will.utils;

public class GeoUtils {
	
    // 不足1000米显示米,否则显示公里(保留一位小数)
    public static String formatDistance(double meters)
    {
        String val;
        if(meters < 1000)
        {
            // Truncates rather than rounds, so 999.9 meters shows as 999米.
            val = String.format("%s米", (int)meters);
        }
        else
        {
            // Keeps one decimal in the default locale, so 1234 meters becomes 1.2公里.
            val = String.format("%s公里", String.format("%.1f", meters / 1000));
        }
        return val;
    }
	
	private static final double gEARTH_RADIUS = 6.371004E06; // 地球平均半径,单位:米
	private static double toRadians(double d) { 
        return d *Math.PI/180.0; 
    } 
	
	// 计算两地之间的距离,单位:米
	public static double distanceMeters(double lat1, double lon1, double lat2, double lon2)
	{
		double dLat = toRadians(lat2-lat1);
		double dLon = toRadians(lon2-lon1);
		double a =  Math.sin(dLat/2) *Math.sin(dLat/2)+Math.sin(dLon/2) *Math.sin(dLon/2)*Math.cos(toRadians(lat1))*Math.cos(toRadians(lat2)); 
		double c =2*Math.atan2(Math.sqrt(a), Math.sqrt(1-a)); 
		double d =c *gEARTH_RADIUS; 
	    // Rounds to four decimals: 123.456789 becomes 1234567.89, rounds to 1234568, then divides
	    // back to 123.4568.
	    return Math.round(d*10000)/10000.0; 
	}
	
	public static double distanceBetween(String loc1, String loc2) {
		LatLng l1 = new LatLng(loc1);
		LatLng l2 = new LatLng(loc2);
		return distanceMeters(l1.latitude, l1.longitude, l2.latitude, l2.longitude);
	}
	
	private static class LatLng {
		double latitude; 
		double longitude;
		/**
		 * A null string, a string without a comma, or an unparseable part leaves the fields not
		 * yet parsed at 0.0 instead of throwing. Any parts after the second are ignored.
		 */
		LatLng(String nearPoint) {
			if (nearPoint != null && nearPoint.contains(",")) {
				try {
					String[] latl = nearPoint.split(",");
					latitude = Double.parseDouble(latl[0]);
					longitude = Double.parseDouble(latl[1]);
				} catch (Exception ex) {
					
				}
			}
		}
	}
	
}
