/*
 * Decodes a bitmap from a file path, with optional BitmapFactory options.
 */
package com.daltedex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {

	private BitmapUtil()
	{
		
	}
	
	public static Bitmap readFile(String file) {
		return readFile(file, null);
	}

	/**
	 * A missing file yields null without opening a stream; the stream is closed in finally whether
	 * or not decoding succeeds.
	 */
	public static Bitmap readFile(String file, BitmapFactory.Options ops) {
		InputStream is = null;
		Bitmap result = null;
		try {
			File f=new File(file);
			if(f.exists()) {
				is = new FileInputStream(f);
				result = BitmapFactory.decodeStream(is, null, ops);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
