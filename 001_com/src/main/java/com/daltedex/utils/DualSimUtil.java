/*
 * Finds the device's own phone number by reflection, so that vendor-specific method variants are
 * also reached.
 */
package com.daltedex.utils;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.utils.debug.TLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DualSimUtil {
	/**
	 * Scans every public field of Context, reads its value as a service name, and keeps those
	 * starting with "phone" in any case (TELEPHONY_SERVICE is "phone"). On each such service it
	 * calls every declared method whose name starts with getLine1Number and returns the first
	 * non-empty result, or null if none.
	 */
	public static String getLine1Number(Context mContext) {
	    String mNumber = null;
	    String serviceName = null;

	    Field[] telephonyFields = Context.class.getFields();
	    for (Field f:telephonyFields) {
	        try {
	            // Static fields ignore the argument; reading a non-static field throws, and the
	            // outer catch moves on to the next field.
	            serviceName = String.valueOf(f.get(Context.class));
	            if ((null != serviceName) && (serviceName.toLowerCase().startsWith("phone"))) {
            	    TLog.d("DualSimUtil", ("serviceName :" + serviceName));
	                Object telephonyService = mContext.getSystemService(serviceName);
            	    // getDeclaredMethods lists only methods declared by the runtime class itself,
            	    // not inherited ones.
            	    Method[] methods = telephonyService.getClass().getDeclaredMethods();
            	    for (Method meth: methods) {
	            	    String methodname = meth.getName();
	            	    if (methodname.startsWith("getLine1Number")) {
	            	    	TLog.d("DualSimUtil", ("methodname :" + methodname));
	            	    	try {
	            	    		if ((meth.getParameterTypes()!= null) && (meth.getParameterTypes().length >0)) {
	            	    			// Methods that take parameters are called with the int 1 and
	            	    			// then 2 if the first result is empty; a call that fails is
	            	    			// logged and the loop tries the next method.
	            	    			mNumber = (String) meth.invoke(telephonyService, 1);
	            	    			TLog.d("DualSimUtil", ("getLine1Number 1 :" + mNumber));
	            	    			if (TextUtils.isEmpty(mNumber)) {
		            	    			mNumber = (String) meth.invoke(telephonyService, 2);
		            	    			TLog.d("DualSimUtil", ("getLine1Number 2 :" + mNumber));
		            	    		}
	            	    		} else{
	                	    		mNumber = (String) meth.invoke(telephonyService);
	                	    		TLog.d("DualSimUtil", ("getLine1Number 0 :" + mNumber));
	                	    	}
	            	    		if (!TextUtils.isEmpty(mNumber)) {
									return mNumber;
								}
	            	    	} catch (Exception ex) {
		    		        	TLog.d("DualSimUtil", ("getLine1Number error :" + ex.getMessage()));
	            	    	}
	            	    }
            	    }
	            }
	        } catch (Exception ex) {
	        	// Any failure for one field, including a null service, is logged and the scan
	        	// continues.
	        	TLog.d("DualSimUtil", ("error name :" + serviceName));
	        	TLog.d("DualSimUtil", ("error :" + ex.getMessage()));
	        }

	    }
	    return null;
    }
}
