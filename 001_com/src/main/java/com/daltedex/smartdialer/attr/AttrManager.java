/*
 * Looks up a descriptive attribute and a carrier name for a phone number, using either the
 * in-house path (PhoneNumber plus the range table in PhoneNumberAttrEx) or libphonenumber's
 * offline geocoder and carrier mapper. Callers take the singleton, call init once with a context
 * and a data directory, and then query. Before init, and again after deinit, both public lookups
 * return null. A leading 00 becomes +, and a number without + gets the current SIM country code
 * prepended.
 */
package com.daltedex.smartdialer.attr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.model.PhoneNumber;
import com.daltedex.smartdialer.model.PhoneNumberAttrEx;
import com.daltedex.smartdialer.utils.ExtractCountryCodeUtil;
import com.daltedex.utils.debug.TLog;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AttrManager {
	private static final String TAG = "AttrManager";

	public volatile static AttrManager sInstance = null;
	/**
	 * This flag is static, so it reflects the last init or deinit on the shared instance, and
	 * every public lookup checks it first.
	 */
	private static boolean sInitialized = false;

	private PhoneNumberAttrEx mPhoneNumberAttrEx;
	/**
	 * Both flags are written only inside init's Google branch, so when that preference is off they
	 * keep their current values, which are false on a fresh instance.
	 */
	private boolean USE_ENGLISH;
	private boolean GET_ATTR_BY_GOOGLE;

	public static boolean isInitialized() {
		return sInitialized;
	}
	
	public static AttrManager getInstance() {
		if (null == sInstance) {
			synchronized (AttrManager.class) {
				if (null == sInstance) {
					sInstance = new AttrManager();
				}
			}
		}

		return sInstance;
	}

	/**
	 * Builds the range table from filePath right away, so the data file is read on the calling
	 * thread. The Google branch rereads the key it has just tested, so it stores
	 * GET_ATTR_BY_GOOGLE as true.
	 */
	public void init(Context context, String filePath) {
		mPhoneNumberAttrEx = new PhoneNumberAttrEx(context, filePath);

		{ // ---- phone attr lib with google libphonenumber ----
			// Calling both getInstance methods here creates the Google singletons during init
			// instead of on the first lookup.
			if(PrefUtil.getKeyBoolean("GET_ATTR_BY_GOOGLE")) {
				PhoneNumberOfflineGeocoder.getInstance();
				PhoneNumberToCarrierMapper.getInstance();
				USE_ENGLISH = PrefUtil.getKeyBoolean("ATTR_USE_ENGLISH");
				GET_ATTR_BY_GOOGLE = PrefUtil.getKeyBoolean("GET_ATTR_BY_GOOGLE");
			}
		}
		
		sInitialized = true;
	}

	/**
	 * Drops the range table and clears the static flag, so lookups return null until init runs
	 * again.
	 */
	public void deinit() {
		mPhoneNumberAttrEx = null;
		sInitialized = false;
	}
	
	/**
	 * Sends +86 numbers, unprefixed numbers on a China SIM, and every number when Google lookup is
	 * off to the in-house path. For example, "0044..." becomes "+44...", skips the +86 branch,
	 * keeps its +, and goes to Google when that is enabled.
	 */
	public String getPhoneAttribute(String number) {
		String strAttr = null;

		if (!sInitialized) {
			Log.e(TAG, "Attr Manager is NOT initialized");
			return strAttr;
		}

		// ---- process 00

		if (number.startsWith("00"))
			number = number.replaceFirst("00", "+");
		
		// check if it contains +86, if YES get phone attr by coler.lib, ELSE get by google lib

		if (number.startsWith("+86"))
			strAttr = getPhoneAttributeByDalteDex(number);
		else {
			// using google libphonenumber for external numbers
			if (!number.contains("+")) {
				int countryCode = ExtractCountryCodeUtil.getInstance().getCurrentCountryCode();
				if (countryCode == 86) // if we have a china sim card we will use coler.lib
					return getPhoneAttributeByDalteDex(number);
				// Example: with SIM country code 1, "2025550100" becomes "+12025550100".
				number = "+" + countryCode + number;
			}
				
			if(GET_ATTR_BY_GOOGLE)
				strAttr = getPhoneAttributeByGoogle(number);
			else
				strAttr = getPhoneAttributeByDalteDex(number);
		}

		return strAttr;
	}

	/**
	 * Returns null before init. Otherwise it returns an empty string when Google lookup is off,
	 * when a number without + is on a China SIM, or when the national part is not all digits. The
	 * in-house data is never consulted here.
	 */
	public String getCarrier(String number) {
		String strCarrier = null;

		if (!sInitialized) {
			Log.e(TAG, "Attr Manager is NOT initialized");
			return strCarrier;
		}
		
		strCarrier = "";
		
		if (number.startsWith("00"))
			number = number.replaceFirst("00", "+");
		
		// ---- handle google number ----
		if(GET_ATTR_BY_GOOGLE) {
			if (!number.contains("+")) {
				int countryCode = ExtractCountryCodeUtil.getInstance().getCurrentCountryCode();
				if (countryCode == 86) // if we have a china SIM card we will not use google lib
					return strCarrier;
				number = "+" + countryCode + number;
			}
			
			int countryCode = ExtractCountryCodeUtil.getInstance().extractCountryCodeFromFullNumber(number);
			// Strips every + and then the first occurrence of the country code digits; for
			// example, "+447911123456" with code 44 yields "7911123456".
			String numberWithoutCountryCodeL = number.replace("+", "").replaceFirst("" + countryCode, "");
			
			if(isDigit(numberWithoutCountryCodeL)) {
				
				Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
				phoneNumber.setCountryCode(countryCode);
				phoneNumber.setNationalNumber(Long.valueOf(numberWithoutCountryCodeL));
				
				Locale localLanguage;
				// Reads the language preference on each call, whereas getPhoneAttributeByGoogle
				// uses the USE_ENGLISH value cached by init.
				if(PrefUtil.getKeyBoolean("ATTR_USE_ENGLISH"))
					localLanguage = Locale.ENGLISH;
				else
					localLanguage = ExtractCountryCodeUtil.getInstance().getLocaleLanguageByCountryCode(countryCode); 
				
				PhoneNumberToCarrierMapper carrierMapper = PhoneNumberToCarrierMapper.getInstance();
				strCarrier = carrierMapper.getNameForNumber(phoneNumber, localLanguage);
			}
		}
		
		return strCarrier;
	}
	
	/**
	 * Takes a base attribute from PhoneNumber and an extended one from the range table, keyed by
	 * the normalized number, and returns the extended one when it is non-empty. It needs init to
	 * have created mPhoneNumberAttrEx.
	 */
	private String getPhoneAttributeByDalteDex(String number){
		if (TLog.DBG) {
			TLog.e(TAG, "getPhoneAttributeByDalteDex: " + number);
		}
		String strAttrEx = "";
		String strAttr = "";
		if(number == null){
			Log.e(TAG, "number is null");
			return null;
		}
		PhoneNumber phone = new PhoneNumber(number, true);
		strAttr = phone.getAttr();
		if (TLog.DBG) {
			TLog.e(TAG, "getPhoneAttribute: " + strAttr);
		}
		strAttrEx = mPhoneNumberAttrEx.getPhoneAttributeEx(phone.getNormalized());
		if (TLog.DBG) {
			TLog.e(TAG, "getPhoneAttributeEx: " + strAttrEx);
		}
		if(PrefUtil.getKeyString("OEM_NAME").equals("hisense")){
			// format the attr for Hisense
			if (!TextUtils.isEmpty(strAttrEx)) {
				// An extended value of two or more space-separated words keeps only its first
				// word, and a single-word value is dropped entirely.
				String[] strArr = strAttrEx.split(" ");
				if (strArr.length >= 2) {
					strAttrEx = strArr[0];
				}else{
					strAttrEx = "";
				}
			}

			if(!TextUtils.isEmpty(strAttr)){
				// Any ASCII letter blanks the base attribute. Otherwise a multi-word value keeps
				// its first word unless that word starts with a listed prefix, and a single word
				// is blanked if it has such a prefix or equals a listed label.
				boolean isContainEnglish = false;
				for (int i=0; i<strAttr.length(); i++) {
					char ch = strAttr.charAt(i);
					if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
						isContainEnglish = true;
						break;
					}
				}
				if (isContainEnglish) {
					strAttr = "";
				} else {
					String[] strArr = strAttr.split(" ");
					if (strArr.length >= 2) {
						strAttr = strArr[0];
						if(strAttr.startsWith("中国") || strAttr.startsWith("臺灣"))
							strAttr = "";
					} else {
						if (strAttr.startsWith("中国") || strAttr.startsWith("臺灣")
								|| strAttr.equals("本地电话") || strAttr.equals("热线电话")
								|| strAttr.equals("网络电话") || strAttr.equals("台湾长途电话")) {
							strAttr = "";
						}
					}
				}
			}
		}
		return TextUtils.isEmpty(strAttrEx) ? strAttr : strAttrEx;
	}

	/**
	 * Splits the full number into a country code and a national number, then asks the geocoder for
	 * a description in English or in the country's language. It returns "" when the national part
	 * is not all digits.
	 */
	private String getPhoneAttributeByGoogle(String number) {
		String strAttr = "";
		
		// 1. get country code
		int countryCode = ExtractCountryCodeUtil.getInstance().extractCountryCodeFromFullNumber(number);
		
		// 2. get national number and regionCodeOrCountryCode && using libphonenumber to parse ...
		String numberWithoutCountryCodeL = number.replace("+", "").replaceFirst("" + countryCode, "");
		
		if (TLog.DBG) {
			TLog.e(TAG, "use google data, countryCode:" + countryCode + ", numberWithoutCountryCodeL:" + numberWithoutCountryCodeL);
		}
		
		if(isDigit(numberWithoutCountryCodeL)){
			long origNumber = Long.valueOf(numberWithoutCountryCodeL);
			
			PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();

			Locale localLanguage;
			if(USE_ENGLISH)
				localLanguage = Locale.ENGLISH;
			else
				localLanguage = ExtractCountryCodeUtil.getInstance().getLocaleLanguageByCountryCode(countryCode);

			Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
			phoneNumber.setCountryCode(countryCode);
			phoneNumber.setNationalNumber(origNumber);

			String strGoogleAttr = geocoder.getDescriptionForNumber(phoneNumber, localLanguage);
			if (TLog.DBG) {
				TLog.e(TAG, "google, attr:" + strGoogleAttr);
			}
			
			strAttr = strGoogleAttr;
		}

		return strAttr;
	}
	
	/**
	 * Returns true only for a non-empty run of ASCII digits, so an empty string, a sign or spaces
	 * give false. The pattern is compiled again on every call.
	 */
	private boolean isDigit(String strNumber) {
		Pattern pattern = Pattern.compile("[0-9]{1,}");
		Matcher matcher = pattern.matcher((CharSequence) strNumber);
		return matcher.matches();
	}
}
