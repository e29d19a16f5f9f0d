/*
 * Reads a JSON version marker that sits beside a given file and raises the matching version number
 * kept in preferences. checkVer picks the marker name from the type constant, looks for it in the
 * file's parent directory and passes it to parseVer, which reads the integer under "version". A
 * marker is deleted once it parses, so each marker is applied only one time.
 */
package com.daltedex.smartdialer.utils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.debug.TLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckVersionUtil {

	private CheckVersionUtil() {}

	public static final int TYPE_DEX = 0;
	public static final int TYPE_PHONE_ATTR = 1;
	public static final int TYPE_YP_JSON = 2;

	/**
	 * A type outside the three constants leaves the name null, so no file matches and nothing
	 * happens; a file with no parent directory also returns at once.
	 */
	public static void checkVer(File file, final int type) {
		File dir = file.getParentFile();
		if (dir == null) {
			return;
		} else {
			if (TLog.DBG) {
				TLog.e("CheckVersionUtils", "checkVer  type: " + type);		
			}
		}

		File[] ysldFile = dir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				String name = null;
				switch (type) {
				case TYPE_DEX: {
					name = "dex.ver";
					break;	
				}

				case TYPE_PHONE_ATTR: {
					name = "phone_attr.ver";
					break;	
				}

				case TYPE_YP_JSON: {
					name = "yp_json.ver";
					break;	
				}

				default: {
					break;	
				}
				}
				return pathname.getName().equals(name);
			}
		});

		if (ysldFile != null && ysldFile.length > 0) {
			File verFile = ysldFile[0];
			if (verFile != null && verFile.exists()) {
				parseVer(verFile, type);	
			}
		}
	}

	/**
	 * Stored versions only ever move up: with 3 stored, a marker holding 5 sets 5, while one
	 * holding 2 leaves 3. The dex type is parsed and deleted but changes no preference.
	 */
	private static void parseVer(File f, int type) {
		InputStream in = null;
		ByteArrayOutputStream out = null;
		try {
			in = new FileInputStream(f);
			out = new ByteArrayOutputStream();
			FileUtil.copyFile(in, out);
			String content = new String(out.toByteArray());
			JSONObject json = new JSONObject(content);
			int newVer = json.getInt("version");

			if (TLog.DBG) {
				TLog.e("CheckVersionUtils", "parseVer  newVer: " + newVer);
			}

			switch (type) {
			case TYPE_DEX: {
				//do nothing
				break;
			}

			case TYPE_PHONE_ATTR: {
				if (newVer > PrefUtil.getKeyInt("phone_attr_version_code")) {
					PrefUtil.setKey("phone_attr_version_code", newVer);	
				}
				break;
			}

			case TYPE_YP_JSON: {
				if (newVer > PrefUtil.getKeyInt("yp_json_version_code")) {
					if (TLog.DBG) {
						TLog.e("CheckVersionUtils", "update local version!!");
					}
					PrefUtil.setKey("yp_json_version_code", newVer);	
				}
				break;
			}

			default:
				break;
			}
			
			// Reached only after the JSON parsed, so an unreadable or malformed marker stays on
			// disk and is tried again on the next check.
			f.delete();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
