package com.belrozo.myreader.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Chapter cache on external storage: one UTF-8 text file per chapter in the app's external files
 * directory, the directory BookActivity looks in before fetching a chapter.
 */
public class FileUtil {

	public static File chapterFile(Context context, String name) {
		return new File(context.getExternalFilesDir(null), name);
	}

	/**
	 * Writes text under name, replacing an older copy.
	 *
	 * @return whether the file was written
	 */
	public static boolean writObjectIntoSDcard2(Context context, String name, String text) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(chapterFile(context, name));
			out.write(text.getBytes("UTF-8"));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
