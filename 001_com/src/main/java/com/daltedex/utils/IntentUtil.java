/*
 * Wraps common Android intent launches in static helpers that check for a null context or missing
 * text, log the problem and return instead of throwing. Each helper (map search, SMS, email,
 * system settings, app details) builds an intent and passes it to startIntent. For activities,
 * startIntent first asks the PackageManager whether anything can handle the intent, then launches
 * it and returns a boolean result that the helpers ignore.
 */
package com.daltedex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public final class IntentUtil {
	public static final String TAG = "IntentUtil";
	/**
	 * The type codes are compared as the literals 0 and 1 in startIntent; any other value does
	 * nothing and returns false.
	 */
	public static final int TYPE_ACTIVITY = 0;
	public static final int TYPE_BROADCAST = 1;

	private IntentUtil() {

	}

	/**
	 * @return True, if find activity resolver.
	 */
	public static boolean hasActivityResolver(final Context context, final Intent intent) {
		// Returns false when the context or intent is null. Otherwise it returns true when at
		// least one activity matches under MATCH_DEFAULT_ONLY, meaning one that declares the
		// DEFAULT category and so can receive an implicit startActivity.
		if (context == null) {
			Log.e(TAG, "Context is null");
		}
		else if (intent == null) {
			Log.e(TAG, "intent is null");
		}
		else {
			List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

			return !list.isEmpty();
		}

		return false;
	}

	/**
	 * Start activity.
	 *
	 * @return True, when the activity has been started.
	 */
	public static boolean startIntent(final Context context, final Intent intent) {
		return startIntent(context, intent, TYPE_ACTIVITY);
	}

	/**
	 * Start activity or send broadcast.
	 * 
	 * @return True, when the activity has been started or the broadcast has been sent.
	 */
	public static boolean startIntent(final Context context, final Intent intent, final int type) {
		// ok stays false unless the launch or broadcast call returns normally. A null argument, no
		// resolver, a caught exception or an unrecognised type all give false.
		boolean ok = false;
		if (context == null) {
			Log.e(TAG, "Context is null");
		}
		else if (intent == null) {
			Log.e(TAG, "intent is null");
		}
		else if (type == 0) {
			if (hasActivityResolver(context, intent)) {
				try {
					// A non-Activity context such as an Application or Service has no task to
					// join, so startActivity needs FLAG_ACTIVITY_NEW_TASK. setFlags replaces any
					// flags the caller had already set on the intent.
					if (!(context instanceof Activity)) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					context.startActivity(intent);
					ok = true;
				}
				catch (ActivityNotFoundException e) {
					// The resolver check can pass while the launch still fails, for example when
					// the target is not exported or needs a permission. Both failures are printed
					// and reported as false.
					e.printStackTrace();
				}
				catch (SecurityException e) {
					e.printStackTrace();
				}
			}
		}
		else if (type == 1) {
			// Broadcasts skip the resolver check, and sendBroadcast succeeds even when no receiver
			// is listening, so this branch always reports true.
			context.sendBroadcast(intent);
			ok = true;
		}

		return ok;
	}

	/**
	 * Open map with place name.
	 */
	public static void openMap(final Context context, final String address) {
		if (context == null) {
			Log.e(TAG, "Context is null");
		}
		else if (TextUtils.isEmpty(address)) {
			Log.e(TAG, "address is null");
		}
		else {
			// The address goes into a geo: query unencoded, with 0,0 as the coordinates so the map
			// app searches by the text. For example, "Main St" gives geo:0,0?q=Main St.
			Uri uri = Uri.parse(String.format("geo:0,0?q=%s", address));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startIntent(context, intent);
		}
	}

	/**
	 * Sending message.
	 */
	public static void sendMessage(final Context context, final String phoneNumber, final String msg) {
		if (context == null) {
			Log.e(TAG, "Context is null");
		}

		else {
			// phoneNumber and msg are used without checks; sms_body is the extra that messaging
			// apps read as the prefilled text.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
			intent.putExtra("sms_body", msg);
			startIntent(context, intent);
		}
	}

	/**
	 * Sending email.
	 */
	public static void sendEmail(final Context context, final String emailAddress, final String subject, final String msg) {
		// The address, subject and message must all be non-empty. The first missing one is logged
		// and no intent is started.
		if (context == null) {
			Log.e(TAG, "Context is null");
		}
		else if (TextUtils.isEmpty(emailAddress)) {
			Log.e(TAG, "address is null");
		}
		else if (TextUtils.isEmpty(subject)) {
			Log.e(TAG, "subject is null");
		}
		else if (TextUtils.isEmpty(msg)) {
			Log.e(TAG, "msg is null");
		}
		else {
			// The recipient goes in the mailto: data; the subject and body ride in the standard
			// EXTRA_SUBJECT and EXTRA_TEXT extras.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, msg);
			startIntent(context, intent);
		}
	}

	/**
	 * Open Android Settings.
	 */
	public static void openSettings(final Context context) {
		if (context == null) {
			Log.e(TAG, "context null");
		}

		else {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			startIntent(context, intent);
		}
	}

	/**
	 * Open APP information.
	 */
	public static void openAppInfo(final Context context, final String packageName) {
		if (context == null) {
			Log.e(TAG, "context null");
		}

		else if (TextUtils.isEmpty(packageName)) {
			Log.e(TAG, "packageName null");
		}

		else {
			// ACTION_APPLICATION_DETAILS_SETTINGS reads its data URI to choose which app's page to
			// open, for example package:com.example.app.
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.parse("package:" + packageName);
			intent.setData(uri);
			startIntent(Venus.getContext(), intent);
		}
	}
}
