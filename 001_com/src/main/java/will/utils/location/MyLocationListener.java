/*
 * Callback pair that delivers each successful fix, or an error code with its message.
 */
package will.utils.location;

public interface MyLocationListener {
    public void onLocationChanged(MyLocation ml);
    public void onError(int errCode, String errInfo);
}
