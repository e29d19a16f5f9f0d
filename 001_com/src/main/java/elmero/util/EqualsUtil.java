/*
 * Offers equality checks for strings, arrays, objects, network info, cookies and drawables. Most
 * of them first return true for the same reference, including two nulls, and then compare by
 * value. equalCookies instead dereferences both arguments straight away.
 */
package elmero.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.apache.http.cookie.Cookie;

public class EqualsUtil {
	public static boolean equalStrings(String a, String b) {
		if (a == b) {
			return true;
		}
		if ((a != null && b != null && a.equals(b)) || (a == null && b == null)) {
			return true;
		}
		return false;
	}
	
	/**
	 * null and the empty string count as equal, so (null, "") and ("", "") both give true, while
	 * ("", "a") gives false.
	 */
	public static boolean equalStringsOrEmpty(String a, String b) {
		if (a == b) {
			return true;
		}
		if ((a != null && b != null && a.equals(b)) || a == null && b == null) {
			return true;
		}
		if ((TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) || (a == null && TextUtils.isEmpty(b)) || (b == null && TextUtils.isEmpty(a))) {
			return true;
		}
		return false;
	}

	/**
	 * A null array counts as length 0, so null equals an empty array. Elements match when both are
	 * null or equals holds.
	 */
	public static boolean equalStringArrays(String[] a, String[] b) {
		if (a == b) {
			return true;
		} else {
			int aLength = (a != null) ? a.length : 0;
			int bLength = (b != null) ? b.length : 0;
			if (aLength == bLength) {
				for (int i = 0; i < aLength; i++) {
					String aa = a[i];
					String bb = b[i];
					if ((aa != null && bb != null && aa.equals(bb)) || (aa == null && bb == null)) {
						// Do Nothing
					} else {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		}
	}
	
	public static boolean equalObjects(Object a, Object b) {
		if (a == b) {
			return true;
		} else if (a == null && b != null) {
			return false;
		} else if (a != null && b == null) {
			return false;
		} else if (a.equals(b) == false) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Each element pair must also share the exact runtime class, so a pair is rejected even when
	 * equals would accept objects of different classes.
	 */
	public static boolean equalObjectArrays(Object[] a, Object[] b) {
		if (a == b) {
			return true;
		} else {
			int aLength = (a != null) ? a.length : 0;
			int bLength = (b != null) ? b.length : 0;
			if (aLength == bLength) {
				for (int i = 0; i < aLength; i++) {
					Object aObject = a[i];
					Object bObject = b[i];
					if (aObject == null && bObject != null) {
						return false;
					} else if (aObject != null && bObject == null) {
						return false;
					} else if (aObject == null) {
						// both elements are null
						continue;
					} else if (aObject.getClass().equals(bObject.getClass()) == false) {
						return false;
					} else if (aObject.equals(bObject) == false) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Only type, subtype, state, type name, subtype name and extra info decide the result; other
	 * NetworkInfo fields are not compared.
	 */
	public static boolean equalNetworkInfo(NetworkInfo a, NetworkInfo b) {
		
		if (a == b) {
			return true;
		} else if ((a == null && b != null) || (a != null && b == null)) {
			return false;
		} else if (a.getType() != b.getType()) {
			return false;
		} else if (a.getSubtype() != b.getSubtype()) {
			return false;
		} else if (a.getState() != b.getState()) {
			return false;
		} else if (equalStrings(a.getTypeName(), b.getTypeName()) == false) {
			return false;
		} else if (equalStrings(a.getSubtypeName(), b.getSubtypeName()) == false) {
			return false;
		} else if (equalStrings(a.getExtraInfo(), b.getExtraInfo()) == false) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Cookies match on name, domain and path only; value and expiry are ignored. Both arguments
	 * must be non-null.
	 */
	public static boolean equalCookies(Cookie c1, Cookie c2) {
		String name1 = c1.getName();
		String domain1 = c1.getDomain();
		String path1 = c1.getPath();
	
		String name2 = c2.getName();
		String domain2 = c2.getDomain();
		String path2 = c2.getPath();
		
		return equalStrings(name1, name2) &&
			equalStrings(domain1, domain2) &&
			equalStrings(path1, path2);
	}
	
	/**
	 * Two bitmap drawables are equal when they wrap the same Bitmap instance. Any other pair is
	 * compared by reference.
	 */
	public static boolean equalDrawables(Drawable a, Drawable b) {
		if (a != null && b != null && a instanceof BitmapDrawable && b instanceof BitmapDrawable) {
			return ((BitmapDrawable)a).getBitmap() == ((BitmapDrawable)b).getBitmap();
		} else {
			return a == b;
		}
	}
}
