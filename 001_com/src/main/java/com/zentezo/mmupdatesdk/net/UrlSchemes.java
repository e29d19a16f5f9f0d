package com.zentezo.mmupdatesdk.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.impl.cookie.DateUtils;

/**
 * The address kinds UrlLoader reads besides http (assets and files), and stream, cache and
 * package helpers of its callers.
 */
public class UrlSchemes {

	public static final String ASSET_PREFIX = "file:///android_asset/";
	public static final String FILE_PREFIX = "file://";

	/** True for an address of an asset of the app, file:///android_asset/... */
	public static boolean isAssetUrl(String url) {
		return url != null && url.startsWith(ASSET_PREFIX);
	}

	/** True for a local file address, file://...; asset addresses also match, test isAssetUrl() first. */
	public static boolean isFileUrl(String url) {
		return url != null && url.startsWith(FILE_PREFIX);
	}

	/** Decodes the %XX escapes of a path. */
	public static String decodePath(String path) {
		return Uri.decode(path);
	}

	/** The installed packages, or an empty list when the package manager fails. */
	public static List<PackageInfo> getInstalledPackages(Context context) {
		try {
			List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
			return list != null ? list : new ArrayList<PackageInfo>();
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<PackageInfo>();
		}
	}

	/**
	 * How long, in ms, the reply may be cached: Cache-Control max-age, else Expires minus Date.
	 * 0 for no-cache, no-store or when neither header says.
	 */
	public static long getCacheTime(HttpResponse response) {
		Header cc = response.getFirstHeader("Cache-Control");
		if (cc != null) {
			String value = cc.getValue().toLowerCase();
			if (value.contains("no-cache") || value.contains("no-store")) {
				return 0;
			}
			int pos = value.indexOf("max-age=");
			if (pos >= 0) {
				int start = pos + "max-age=".length();
				int end = start;
				while (end < value.length() && Character.isDigit(value.charAt(end))) {
					end++;
				}
				try {
					return Long.parseLong(value.substring(start, end)) * 1000L;
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		Header expires = response.getFirstHeader("Expires");
		if (expires != null) {
			try {
				Header date = response.getFirstHeader("Date");
				long now = date != null ? DateUtils.parseDate(date.getValue()).getTime()
						: System.currentTimeMillis();
				long time = DateUtils.parseDate(expires.getValue()).getTime() - now;
				return time > 0 ? time : 0;
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}

	/** Reads the rest of the stream and drops it; read errors are ignored. */
	public static void consumeStream(InputStream is) {
		if (is == null) {
			return;
		}
		byte[] buffer = new byte[4096];
		try {
			while (is.read(buffer) > 0) {
				// drop
			}
		} catch (IOException e) {
			// the stream is done either way
		}
	}

	/** Writes the rest of the stream into the file, replacing it; the stream stays open. */
	public static void writeToFile(InputStream is, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = is.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
		}
	}
}
