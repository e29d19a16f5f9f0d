package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * mms直播，按 MMSH（mms over http）取流：ASF 头（$H）与数据包（$D，补齐到 ASF 包长）交给缓存，数据类型为
 * wma。Return values as HttpProtocolThread.runTask.
 */
public class MmsProtocolThread
{
	private static final int TimeOut = 15000;

	// ASF File Properties Object 的 GUID（小端存储）
	private static final byte[] FILE_PROPERTIES = {(byte) 0xa1, (byte) 0xdc, (byte) 0xab, (byte) 0x8c, 0x47, (byte) 0xa9,
			(byte) 0xcf, 0x11, (byte) 0x8e, (byte) 0xe4, 0x00, (byte) 0xc0, 0x0c, 0x20, 0x53, 0x65};

	public static int runTask(PlaybackEngine playbackEngine, PlayEngineData data, DataSupportLiveThread thread)
	{
		HttpURLConnection hc = null;
		try
		{
			int path = data.url_t.indexOf('/', data.url_t.indexOf("://") + 3);
			hc = (HttpURLConnection) new URL("http://" + data.m_host + ":" + data.m_port
					+ (path > 0 ? data.url_t.substring(path) : "/")).openConnection();
			hc.setConnectTimeout(TimeOut);
			hc.setReadTimeout(TimeOut);
			hc.setRequestProperty("User-Agent", "NSPlayer/7.10.0.3059");
			hc.setRequestProperty("Pragma", "no-cache,rate=1.000000,stream-time=0,stream-offset=0:0,request-context=2,"
					+ "max-duration=0, xPlayStrm=1, xClientGUID={c77e7400-738a-11d2-9add-0020af0a3278}, "
					+ "stream-switch-count=1, stream-switch-entry=ffff:1:0");
			int code = hc.getResponseCode();
			if (code == HttpURLConnection.HTTP_NOT_FOUND)
			{
				return -2;
			}
			if (code != HttpURLConnection.HTTP_OK)
			{
				return -1;
			}
			DataInputStream in = new DataInputStream(hc.getInputStream());
			int packetSize = 0;
			boolean typeKnown = false;
			while (!thread.isStop())
			{
				int type = in.readUnsignedShort();
				int length = Integer.reverseBytes(in.readUnsignedShort() << 16);
				byte[] chunk = new byte[length];
				in.readFully(chunk);
				if (type == 0x2445)
				{
					// $E：流结束
					return -1;
				}
				if ((type != 0x2448 && type != 0x2444) || length < 8)
				{
					continue;
				}
				int payload = length - 8;
				if (type == 0x2448)
				{
					packetSize = packetSize(chunk);
				}
				AudioBuffer hd = new AudioBuffer();
				hd.data = new byte[type == 0x2444 && packetSize > payload ? packetSize : payload];
				System.arraycopy(chunk, 8, hd.data, 0, payload);
				if (!typeKnown)
				{
					thread.notifyHaveDataType(PlayEngineManager.DATA_WMA);
					playbackEngine.SendPlayState(2);
					typeKnown = true;
				}
				HttpProtocolThread.addPayload(playbackEngine, thread, hd);
			}
			return 0;
		}
		catch (IOException e)
		{
			LogUtils.PST(e);
			return -1;
		}
		finally
		{
			if (hc != null)
			{
				hc.disconnect();
			}
		}
	}

	// File Properties Object 的最小数据包长度（对象起始后第92字节）
	private static int packetSize(byte[] header)
	{
		for (int i = 0; i + 96 <= header.length; i++)
		{
			boolean match = true;
			for (int j = 0; j < FILE_PROPERTIES.length && match; j++)
			{
				match = header[i + j] == FILE_PROPERTIES[j];
			}
			if (match)
			{
				return (header[i + 92] & 0xff) | ((header[i + 93] & 0xff) << 8) | ((header[i + 94] & 0xff) << 16)
						| ((header[i + 95] & 0xff) << 24);
			}
		}
		return 0;
	}
}
