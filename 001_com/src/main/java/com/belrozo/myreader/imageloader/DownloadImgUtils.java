/*
 * Two static helpers fetch an image over HttpURLConnection. The File overload copies the response
 * bytes into the file and returns true, or false after any exception. The ImageView overload
 * decodes the same buffered stream twice. The first pass reads only the bounds, then ImageSizeUtil
 * sizes a sample factor from the view, the stream is reset to its mark and decoded in full; it
 * returns null on failure. Both close their streams in finally and ignore errors on close.
 */
package com.belrozo.myreader.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImgUtils {
	
	public static boolean downloadImgByUrl(String urlStr,File file){
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			URL url = new URL(urlStr);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			is = conn.getInputStream();

			fos = new FileOutputStream(file);
			byte[] buffer = new byte[512];
			int end = 0;
			// Each pass writes exactly the count that read returned, so a 1300-byte body is
			// written as 512, 512 and 276 bytes.
			while ((end = is.read(buffer)) != -1) {//返回读取的长度,-1:文件结束 每次最多读入512字节
				fos.write(buffer, 0, end);//写(比如pic原始数据)
			}
			fos.flush();
			return true;

		} catch (Exception e) {
			e.printStackTrace();

		} finally {

			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}

			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}

		}
		// Reached only after an exception, since the success path returns inside try.
		return false;
	}
	/**
	 * 通过url网络获取图片(未使用imageloader方式)
	 * @param url
	 */
	public static Bitmap downloadImgByUrl(String url,ImageView image){
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();

			is = new BufferedInputStream(conn.getInputStream());//流
			// The mark lets reset rewind to the start, so one network stream can feed both decode
			// passes.
			is.mark(is.available());
			
			//把图片的信息读一遍,信息不放内存
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inJustDecodeBounds=true;
			//options.inJustDecodeBounds=true,打开图片以后返回的bitmap为空,对于申请一张太大的图片,options.inJustDecodeBounds就可以在不加载到内存的情况下在读取
			BitmapFactory.decodeStream(is, null, options);//因为当前options.inJustDecodeBounds = true，去读取图片，图片所有的属性such as 宽，高都在options.outWidth options.outHeight图片属性
			
			//计算压缩比例
			ImageSizeUtil.ImageSize imageSize = ImageSizeUtil.getImageViewSize(image);//取得imageview的宽和高
			// The sample factor shrinks the real decode; a value of 2 decodes at half width and
			// half height.
			options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, imageSize.width, imageSize.height);//得到图片的压缩比例
			options.inJustDecodeBounds=false;//需要读取了，所有要调为false
			//重置is
			is.reset();
			//重新开始读取
			Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);//按压缩比例解析流,生成bitmap
			// Disconnects only on the success path; on failure only the stream is closed in
			// finally.
			conn.disconnect();//关闭一个网址的联通
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();

		} finally {

			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}

			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}

		}
		// Returned after any exception, including a failed URL, connection or decode.
		return null;
	
	}
	
	
}
