/*
 * Reads the device's line-1 number and subscriber ID from the telephony service, storing each in a
 * static field and falling back to the placeholder when the lookup throws.
 */
package com.daltedex.usage;

import android.content.Context;
import android.telephony.TelephonyManager;

	public class PhoneNumberUtil {

		public static final String NONE = "N/A";
		public static String mNumber;
		public static String mImsi;

		public static final String GetTelephoneNumber(Context context){

			boolean have_number = true;
			// Reset first so a thrown lookup leaves the placeholder in the field, not a stale
			// value.
			mNumber = NONE;
			try{
				TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				mNumber = mTelephonyManager.getLine1Number();
			}catch(Exception e){
				have_number = false;
				e.printStackTrace();
			}
			// A null from the service is returned unchanged.
			return have_number ? mNumber : NONE;
	   }
	   public static final String GetTelephoneIMSI(Context context){

			boolean have_number = true;
			mImsi = NONE;
			try{
				TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				mImsi = mTelephonyManager.getSubscriberId() ;
			}catch(Exception e){
				have_number = false;
				e.printStackTrace();
			}
			return have_number ? mImsi : NONE;
	   }

	}
