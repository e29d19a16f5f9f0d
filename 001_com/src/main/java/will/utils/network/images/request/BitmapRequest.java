package will.utils.network.images.request;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;

import will.utils.BitmapUtils;

/**
 * An image request whose bitmap comes back with rounded corners of the given radius.
 */
public class BitmapRequest extends ImageRequest {

    private final float radius;

    public BitmapRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                         Bitmap.Config decodeConfig, Response.ErrorListener errorListener, float radius) {
        super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        this.radius = radius;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        Response<Bitmap> decoded = super.parseNetworkResponse(response);
        if (!decoded.isSuccess()) return decoded;
        return Response.success(BitmapUtils.getRoundedBitmap(decoded.result, radius),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
