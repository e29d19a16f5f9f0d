/*
 * Shows short or long toasts through one shared Toast. The first call creates it with that call's
 * context and duration; later calls only replace its text and show it again.
 */
package will.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	private static android.widget.Toast toast = null;
	
	static public void showShort(Context context, String msg) {
		ToastUtils.showToast(context, msg, Toast.LENGTH_SHORT);
	}
	
	static public void showLong(Context context, String msg) {
		ToastUtils.showToast(context, msg, Toast.LENGTH_LONG);
	}
	
	static public void showToast(Context context, String msg, int duration) {
		if (toast == null) {
			toast = android.widget.Toast.makeText(context, msg, duration);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}
}
