/*
 * Static helpers used by screens across the app. They load profile and list images into image
 * views, show and hide the soft keyboard, check input strings, convert bitmaps to and from Base64,
 * work out paging numbers, build app-name strings from resources and find the system SMS app. The
 * stored head image is kept as a Base64 string under the "user_head_img" key of cacheStore,
 * decoded by base64ToBitmap and then scaled or masked. The remote image loaders go through the
 * shared Volley image loader, and the three that take an adapter cache the scaled bitmap on the
 * user or sharer so that the adapter's next redraw uses the cached branch.
 */
package will.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appwidget.msgsetting.AppInfo2;
import com.teltario.zenlife.appwidget.msgsetting.AppInfoHelper;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.Sharer;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.pref.ZenlifePrefs;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import will.utils.location.MyLocation;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class CommonUtils {
	/**
	 * Shared preference store, fetched once when the class loads; the head-image helpers read the
	 * Base64 head image from it.
	 */
	private static ZenlifePrefs cacheStore = ZenlifePrefs.getInstance();

	public static void loadHeadImage(String key, ImageView imageView) {
        User user = null;
        // Only this key brings in the current user; for any other key the bitmap is still decoded
        // from the same preference but is not cached on a user.
        if ("user_head_img".equals(key)) {
            user = AppState.getCurrentUser();
        }
	    Bitmap bmp = loadUserHeadBitmap(user);
	    // A recycled bitmap is never handed to the view, since drawing it would fail.
	    if (bmp != null && !bmp.isRecycled()) {
		    imageView.setImageBitmap(bmp);
	    }
	}

	public static Bitmap loadUserHeadBitmap(User user) {
		String bitmapStr = cacheStore.getString("user_head_img");
		if (!TextUtils.isEmpty(bitmapStr)) {
			Bitmap image = base64ToBitmap(bitmapStr);
			
			if (image != null) {
				// The original decode is recycled right after scaling, so only the scaled copy
				// stays in memory and gets cached.
				Bitmap bitmap = BitmapUtils.scaleBitmap(image, 360.0F);
				image.recycle();
                // With a user, the scaled bitmap replaces any cached head image; with null it is
                // only returned.
                if (user != null) {
                    if (user.getCacheImg() != null) {
                        user.setCacheImg(null);
                    }
                    user.setCacheImg(bitmap);
                }
				return bitmap;
			}
		}

		// Reached when the preference is empty or the bytes do not decode to an image.
		return null;
	}
	
	/**
	 * 加载并遮罩用户头像
	 */
	public static Bitmap loadMaskedHeadBitmap(final Context context) {
		String bitmapStr = cacheStore.getString("user_head_img");
		if (!TextUtils.isEmpty(bitmapStr)) {
			final Bitmap image = base64ToBitmap(bitmapStr);
			
			if (image != null) {
				// The mask comes from a drawable resource and is decoded again on each call.
				final Bitmap maskBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.asus_icon_user_mask);
				return BitmapUtils.applyMask(context, image, maskBmp, true);
			}
		}

		return null;
	}
	
	public static void loadUserImage(final User user, final ImageView imageView, final BaseListAdapter<User> adapter) {
        // Takes the first matching branch: cached bitmap, then clear the view for an empty URL,
        // then fetch asynchronously.
        if (user.getCacheImg() != null) {
        	imageView.setImageBitmap(user.getCacheImg());
        } else if (StringUtils2.isEmpty(user.getHeadImg())) {
        	imageView.setImageBitmap(null);
        } else {
        	// Volley's ImageLoader may call onResponse right away with a null bitmap when the
        	// image is not cached, which is why the response is null-checked before use.
        	ImageCacheManager.getInstance().getImageLoader(true).get(user.getHeadImg(), new ImageLoader.ImageListener() {
        	        public void onErrorResponse(VolleyError error) {
        	              
        	        }
        	         
        	        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        	        	if (response != null && response.getBitmap() != null) {
    	                    // If the user's URL changed while the request ran, the stale response
    	                    // is dropped.
    	                    if (user.getHeadImg().equals(response.getRequestUrl())) {
    	                    	user.setCacheImg(BitmapUtils.scaleBitmap(response.getBitmap(), 360.0F));
    	                    	// The view is not set here; the adapter redraw rebinds the row,
    	                    	// and this time the cached branch shows the image.
    	                    	adapter.notifyDataSetChanged();
    	                    }
        	        	}
        	        }
        	});
        }
	}
	
	public static void loadUserSquareImage(final User user, final ImageView imageView, final BaseListAdapter<User> adapter) {
        if (user.getSquareCacheImg() != null) {
        	imageView.setImageBitmap(user.getSquareCacheImg());
        } else if (StringUtils2.isEmpty(user.getHeadImg())) {
        	imageView.setImageBitmap(null);
        } else {
        	ImageCacheManager.getInstance().getImageLoader(true).get(user.getHeadImg(), new ImageLoader.ImageListener() {
        	        public void onErrorResponse(VolleyError error) {
        	              
        	        }
        	         
        	        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        	        	if (response != null && response.getBitmap() != null) {
    	                    if (user.getHeadImg().equals(response.getRequestUrl())) {
    	                    	// Square images are cached in their own field at a scale of 45, so
    	                    	// they never overwrite the 360 head image.
    	                    	user.setSquareCacheImg(BitmapUtils.scaleBitmap(response.getBitmap(), 45.0F));
    	                    	adapter.notifyDataSetChanged();
    	                    }
        	        	}
        	        }
        	});
        }
	}
	
	public static void loadSharerImage(final Sharer user, final ImageView imageView, final BaseListAdapter<ShareItem> adapter) {
        // This variant accepts a null sharer and clears the view in that case.
        if (user != null && user.getCacheImg() != null) {
        	imageView.setImageBitmap(user.getCacheImg());
        } else if (user == null || StringUtils2.isEmpty(user.getHeadImg())) {
        	imageView.setImageBitmap(null);
        } else {
        	ImageCacheManager.getInstance().getImageLoader(true).get(user.getHeadImg(), new ImageLoader.ImageListener() {
        	        public void onErrorResponse(VolleyError error) {
        	              
        	        }
        	         
        	        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        	        	if (response != null && response.getBitmap() != null) {
    	                    if (user.getHeadImg().equals(response.getRequestUrl())) {
    	                    	Bitmap bitmap = BitmapUtils.scaleBitmap(response.getBitmap(), 360.0F);
    	                    	user.setCacheImg(bitmap);
    	                    	// Unlike the user loaders, it sets the view directly as well as
    	                    	// caching and redrawing.
    	                    	imageView.setImageBitmap(bitmap);
    	                    	adapter.notifyDataSetChanged();
    	                    }
        	        	}
        	        }
        	});
        }
	}
	
	public static void loadRoundImage(final String imgUrl, final ImageView imageView) {
        // An empty URL leaves whatever the view already shows; loadImageOrClear below clears it
        // instead.
        if (!StringUtils2.isEmpty(imgUrl)) {
        	ImageCacheManager.getInstance().getImageLoader(true).get(imgUrl, new ImageLoader.ImageListener() {
        	        public void onErrorResponse(VolleyError error) {
        	              
        	        }
        	         
        	        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        	        	if (response != null && response.getBitmap() != null) {
    	                    // Nothing is cached here, so each call goes back to the image loader.
    	                    if (imgUrl.equals(response.getRequestUrl())) {
    	                    	imageView.setImageBitmap(BitmapUtils.scaleBitmap(response.getBitmap(), 360.0F));
    	                    }
        	        	}
        	        }
        	});
        }
	}

	public static void loadImageOrClear(final String imgUrl, final ImageView imageView) {
		if (StringUtils2.isEmpty(imgUrl)) {
			imageView.setImageBitmap(null);
		} else {
			ImageCacheManager.getInstance().getImageLoader(true).get(imgUrl, new ImageLoader.ImageListener() {
        	        public void onErrorResponse(VolleyError error) {
        	              
        	        }
        	         
        	        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        	        	if (response != null && response.getBitmap() != null) {
    	                    if (imgUrl.equals(response.getRequestUrl())) {
    	                    	imageView.setImageBitmap(BitmapUtils.scaleBitmap(response.getBitmap(), 360.0F));
    	                    }
        	        	}
        	        }
        	});
		}
	}

    
	
	/**
	 * 显示/隐藏键盘
	 */
	public static void toggleSoftInput(final Context context) {
		// Flags 0 and HIDE_NOT_ALWAYS: the keyboard shows if hidden and hides if shown, unless it
		// was forced open.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
	}
	
	/**
	 * 打开键盘
	 */
	public static void showKeyboard(final Activity context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(context.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
	}
	
	/**
	 * 关闭键盘
	 */
	public static void hideKeyboard(final Activity context) {
		// Any missing activity, focus or window token makes this a no-op.
		if (context != null && context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	        if (imm.isActive()) {
	        	imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
	        }
		}
	}
	
	/**
	 * 验证手机号码
	 */
	public static boolean isValidMobile(final String mobile) {
		final boolean isOk;

		// Null or empty input fails before any pattern is compiled.
		if (StringUtils2.isEmpty(mobile)) {
			isOk = false;
		} else {
			final Pattern p = Pattern
					.compile("");
			final Matcher m = p.matcher(mobile);
			// matches() requires the whole string to fit the pattern, not just a part of it.
			isOk = m.matches();
		}

		return isOk;
	}
	
	/**
	 * 验证邮箱
	 */
	public static boolean isValidEmail(final String email) {
		final boolean isOk;
		if (StringUtils2.isEmpty(email)) isOk = false;
		else {
			final Pattern p = Pattern.compile(""); 
			final Matcher m = p.matcher(email);
			
			// As with mobiles, empty input is rejected and the full string must match.
			isOk = m.matches();
		}
		
		return isOk;
	}
	/**
	 * 获取MyLocation中的位置的名称
	 * 优先级：道路 -> 地区 -> 城市
	 */
	public static String getLocationName(final MyLocation myLocation) {
		String locStr = null;
        if(myLocation != null) {
            // A null location, or one with no road, district or city, yields null.
            if (myLocation.road != null) {
            	locStr = myLocation.road;
            } else if (myLocation.district != null) {
            	locStr = myLocation.district;
            } else if(myLocation.city != null) {
            	locStr = myLocation.city;
            }
        }
        
        return locStr;
	}
	
	/**
	 * 获取MyLocation中的省份
	 */
	public static String getProvince(final MyLocation myLocation) {
		return myLocation != null ? myLocation.province : null;
	}

	public static byte[] bitmapToBytes(final Bitmap bm, final Bitmap.CompressFormat format) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		// Quality 100 is the highest; lossless formats such as PNG ignore it.
		bm.compress(format, 100, baos);
		
		return baos.toByteArray();
	}
	
	public static String bitmapToBase64(final Bitmap bm, final Bitmap.CompressFormat format) {
		final byte[] bytes = bitmapToBytes(bm, format);
		
		// DEFAULT flags insert line breaks into the output, and base64ToBitmap decodes with the
		// same flags.
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}
	
	public static Bitmap base64ToBitmap(final String str) {
		final byte[] bytes = Base64.decode(str, Base64.DEFAULT);
		// decodeByteArray returns null for bytes that are not an image, and callers check for
		// that.
		final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		return bitmap;
	}
	
	/**
	 * 验证密码
	 */
	public static boolean isPasswordValid(final String password) {
		// Length is the only rule, so "123456" passes and a null password throws.
		return password.length() >= 6;
	}
	
	public static void setAdapterList(final ArrayList list, final BaseListAdapter adapter) {
		// A non-empty list replaces the adapter's list; a null or empty one empties the current
		// list in place.
		if(list != null && list.size() > 0) {
			adapter.setList(list);
		} else if(adapter.getCount() > 0) {
			adapter.getList().clear();
		}
		
		// The redraw runs in every case, including when nothing changed.
		adapter.notifyDataSetChanged();
	}

	public static String padTwoDigitsString(int value) {
		String strHour = "";
		// Values under 10 get a leading zero: 7 gives "07", 12 gives "12".
		if (value < 10) {
			strHour = "0" + value;
		} else {
			strHour = "" + value;
		}

		return strHour;
	}

	public static int pageOffset(int page) {
		// Pages count from 1 and hold 10 rows each, so page 3 starts at row 20.
		return (page - 1) * 10;
	}

	/**
	 * Rounds up total divided by pageSize: 25 rows at 10 per page gives 2 plus 1 for the
	 * remainder, so 3 pages; 5 rows gives 1 and 0 rows gives 0.
	 */
	public static int countPages(int total, int pageSize) {
		int count;
		if (total == 0) {
			count = 0;
		} else if (total < pageSize) {
			count = 1;
		} else {
			count = total / pageSize;
			if (total % pageSize != 0) {
				count++;
			}
		}

		return count;
	}

	public static String getAppLabel(final Context cx) {
		String name = "";
		try {
			// A missing label resource throws, and the empty catch then leaves the result as "".
			name = cx.getString(cx.getApplicationInfo().labelRes);
		} catch (Exception e) {
		}

		return name;
	}

    public static int getAppNameResId() {
	    // The flag picks which of two app-name string resources is returned.
	    return AppState.isScCmcc() ? R.string.cloud_mobile_name : R.string.zl_app_name;
    }
	
	public static String getAppNameString(final Context cx, final int stringR) {
		String name = "";
		try {
			String AppName = cx.getString(cx.getApplicationInfo().labelRes);
			// The string resource must contain a format slot that takes the app label as its first
			// argument; any failure returns "".
			name = String.format(cx.getString(stringR), AppName);
		} catch (Exception e) {
		}
		return name;
	}

	/** May contain multi app name */
	public static String getRepeatedAppNameString(final Context cx, final int stringR, int num) {
		String name = "";
		try {
			String AppName;
			if(AppState.isScCmcc()){
				AppName = cx.getString(R.string.cloud_mobile_name);
			}else{
				AppName = cx.getString(R.string.zenlife);
			}
			// String.format needs at least as many arguments as the resource has slots, so the
			// name is passed num times, from 1 to 6; num of 0 or less passes it once.
			if(num<=1){
				name = String.format(cx.getString(stringR), AppName);
			}else if(num==2){
				name = String.format(cx.getString(stringR), AppName, AppName);
			}else if(num==3){
				name = String.format(cx.getString(stringR), AppName, AppName, AppName);
			}else if(num==4){
				name = String.format(cx.getString(stringR), AppName, AppName, AppName, AppName);
			}else if(num==5){
				name = String.format(cx.getString(stringR), AppName, AppName, AppName, AppName, AppName);
			}else if(num==6){
				name = String.format(cx.getString(stringR), AppName, AppName, AppName, AppName, AppName, AppName);
			}else{
				// Above 6 nothing is formatted, and the method returns "".
				Log.e("CommonUtils","getContainAppNameString exceed max num");
			}
		} catch (Exception e) {
		}
		return name;

	}
	
	
	public static void main(String[] args) {
		System.out.println(isValidMobile(""));

        System.out.println(isValidEmail(""));
	}
	
	public static boolean isAsusA001Device() {
		// Exact model match that ignores case.
		return "ASUS_A001".equalsIgnoreCase(Build.MODEL);
	}
	
	public static boolean isVivoDevice() {
		// Substring match that is case-sensitive, unlike the exact match above.
		boolean vivo = Build.MODEL.contains("vivo");
		return vivo;
	}

    /** Gets the package of the first system application that handles SMS. */
    public static String getSmsAppPackage(Context cx){

        String smsName = null;
        Uri uri = Uri.parse("smsto:5550100");
        // An ACTION_SENDTO intent with an smsto URI matches the apps that can compose a text
        // message.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "");

        PackageManager pm = cx.getPackageManager();
        // Candidates come in the order the package manager returns them; MATCH_DEFAULT_ONLY keeps
        // only activities that accept the default category.
        List<ResolveInfo> info = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo rs: info) {
            String packageName = rs.activityInfo.packageName;
            ApplicationInfo apIfno = null;
            try {
                apIfno = pm.getApplicationInfo(packageName, 0);
                // Apps without FLAG_SYSTEM are skipped, so a user-installed SMS app is never
                // chosen; the result is null when no system app matches.
                if ((apIfno.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ) {
                    continue;
                }
                smsName = packageName;
                break;
            } catch (PackageManager.NameNotFoundException e) { }
        }

        return smsName;
    }

    public static void loadSmsAppInfo(Context cx, AppInfo2 appInfo) {

        Uri uri = Uri.parse("smsto:5550100");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "");

        PackageManager pm = cx.getPackageManager();
        List<ResolveInfo> info = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo rs: info) {
            String packageName = rs.activityInfo.packageName;
            try {
                ApplicationInfo apIfno = pm.getApplicationInfo(packageName, 0);
                if ((apIfno.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ) {
                    continue;
                }
                String name = rs.activityInfo.name;
                int id = rs.activityInfo.labelRes;
                int iconId = rs.activityInfo.getIconResource();

                try {
                    // A context for the SMS app's package is needed because its label and icon ids
                    // refer to that package's resources.
                    Context context = cx.createPackageContext(packageName,
                            Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);
                    // A resource id of 0 means the activity sets no label or icon of its own, so
                    // the values come from AppInfoHelper for the package instead.
                    String label = id > 0 ? context.getString(id) : AppInfoHelper.getAppLabel(cx, packageName);
                    Drawable drawable = iconId > 0 ? context.getResources().getDrawable(iconId)
                            : AppInfoHelper.getAppIcon(cx, packageName);
                    appInfo.setName(label);
                    appInfo.setIcon(drawable);
                } catch (Exception e) {}
                // The search stops at the first system app even if loading its label or icon
                // failed, in which case appInfo is left unchanged.
                return;
            } catch (PackageManager.NameNotFoundException e) {}
        }
    }

    public static String unescapeHtml(String html) {
        // Null or empty input comes back as given; only the listed entities are replaced and any
        // others stay as they are.
        return TextUtils.isEmpty(html)? html :
        html.replace("&amp;","&").replace("&lt;","<")
            .replace("&gt;",">").replace("&quot;","\"")
            .replace("&apos;","'").replace("&nbsp;"," ")
            .replace("&#9;","\t");
    }
}
