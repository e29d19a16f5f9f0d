package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.io.File;
import java.io.RandomAccessFile;

public class FileUtils
{
	/**
	 * Bytes start..end (end included) of a local file, with the file's length in index. Null when
	 * the file can't be read or start lies past its end.
	 */
	public static AudioBuffer GetFileDataRange(String path, int start, int end)
	{
		if (path != null && path.toLowerCase().startsWith("file://"))
		{
			path = path.substring(7);
		}
		RandomAccessFile file = null;
		try
		{
			File f = new File(path);
			int length = (int) f.length();
			if (start < 0 || start >= length)
			{
				return null;
			}
			if (end >= length)
			{
				end = length - 1;
			}
			file = new RandomAccessFile(f, "r");
			AudioBuffer hd = new AudioBuffer();
			hd.data = new byte[end - start + 1];
			file.seek(start);
			file.readFully(hd.data);
			hd.index = length;
			return hd;
		}
		catch (Exception e)
		{
			LogUtils.PST(e);
			return null;
		}
		finally
		{
			if (file != null)
			{
				try
				{
					file.close();
				}
				catch (Exception e)
				{
				}
			}
		}
	}
}
