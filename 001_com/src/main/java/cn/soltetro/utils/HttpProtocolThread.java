package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.bean.M3uUrlItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http直播：音频流（mp3/aac）、pls/m3u 列表、hls（m3u8，分片为音频或 MPEG-TS）。
 * runTask returns 0 once stopped or at the end of a finished hls list, 1003 to fetch the hls list
 * again, 1008 to connect to m_shoutcastUrl, -1 to retry after an error and -2 when the address
 * can never play.
 */
public class HttpProtocolThread
{
	private static final int ConnectTimeOut = 15000;
	private static final int ReadTimeOut = 15000;
	private static final int ReadBufferSize = 8192;

	public static int runTask(PlaybackEngine playbackEngine, PlayEngineData data, DataSupportLiveThread thread)
	{
		HttpURLConnection hc = null;
		try
		{
			hc = open(data.url_t);
			int code = hc.getResponseCode();
			LogUtils.DebugLog("HttpProtocolThread " + data.url_t + " code " + code);
			if (code == HttpURLConnection.HTTP_NOT_FOUND || code == HttpURLConnection.HTTP_GONE)
			{
				return -2;
			}
			if (code != HttpURLConnection.HTTP_OK)
			{
				return -1;
			}
			String type = lower(hc.getContentType());
			String path = lower(hc.getURL().getPath());
			InputStream is = hc.getInputStream();
			if (path.endsWith(".m3u8") || type.contains("vnd.apple.mpegurl"))
			{
				return runHls(playbackEngine, data, thread, hc.getURL().toString(), new String(readAll(is), "UTF-8"));
			}
			if (path.endsWith(".pls") || path.endsWith(".m3u") || type.contains("scpls") || type.contains("mpegurl"))
			{
				// 列表：取第一个地址重新连接
				String url = firstUrl(new String(readAll(is), "UTF-8"));
				if (url == null)
				{
					return -2;
				}
				data.m_shoutcastUrl = url;
				playbackEngine.m_shoutcastUrlIndex++;
				thread.pls_Flag = 1;
				return 1008;
			}
			return readStream(playbackEngine, thread, is, type);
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

	private static int readStream(PlaybackEngine playbackEngine, DataSupportLiveThread thread, InputStream is, String type)
			throws IOException
	{
		byte[] buf = new byte[ReadBufferSize];
		boolean typeKnown = false;
		playbackEngine.SendPlayState(2);
		while (!thread.isStop())
		{
			int len = is.read(buf);
			if (len < 0)
			{
				// 直播流被服务器断开，重连
				return -1;
			}
			AudioBuffer hd = new AudioBuffer();
			hd.data = new byte[len];
			System.arraycopy(buf, 0, hd.data, 0, len);
			if (!typeKnown)
			{
				int dataType = dataType(playbackEngine, type, hd.data);
				if (dataType < 0)
				{
					return -2;
				}
				thread.notifyHaveDataType(dataType);
				typeKnown = true;
			}
			addPayload(playbackEngine, thread, hd);
		}
		return 0;
	}

	private static int runHls(PlaybackEngine playbackEngine, PlayEngineData data, DataSupportLiveThread thread,
			String listUrl, String list) throws IOException
	{
		String[] lines = list.split("\r?\n");
		long sequence = 0;
		double duration = 0;
		int targetDuration = 10;
		boolean endList = false;
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i].trim();
			if (line.startsWith("#EXT-X-STREAM-INF"))
			{
				// 多码率列表：取第一个子列表
				for (int j = i + 1; j < lines.length; j++)
				{
					if (lines[j].trim().length() > 0 && !lines[j].startsWith("#"))
					{
						data.m_shoutcastUrl = new URL(new URL(listUrl), lines[j].trim()).toString();
						return 1003;
					}
				}
				return -2;
			}
			else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:"))
			{
				sequence = Long.parseLong(line.substring(22).trim());
			}
			else if (line.startsWith("#EXT-X-TARGETDURATION:"))
			{
				targetDuration = CommUtils.convert2int(line.substring(22));
			}
			else if (line.startsWith("#EXTINF:"))
			{
				String d = line.substring(8);
				duration = Double.parseDouble(d.indexOf(',') >= 0 ? d.substring(0, d.indexOf(',')) : d);
			}
			else if (line.startsWith("#EXT-X-ENDLIST"))
			{
				endList = true;
			}
			else if (line.length() > 0 && !line.startsWith("#"))
			{
				if (sequence >= thread.curM3U8Index)
				{
					M3uUrlItem item = new M3uUrlItem();
					item.url = new URL(new URL(listUrl), line).toString();
					item.duration = duration;
					item.sequence = sequence;
					thread.iM3uUrlItems.add(item);
				}
				sequence++;
			}
		}
		playbackEngine.hls_flag = 1;
		thread.hls_Flag = 1;
		data.m_shoutcastUrl = listUrl;
		playbackEngine.SendPlayState(2);

		while (!thread.iM3uUrlItems.isEmpty() && !thread.isStop())
		{
			M3uUrlItem item = thread.iM3uUrlItems.remove(0);
			byte[] bytes = fetch(item.url);
			if (bytes == null)
			{
				thread.iM3uUrlItems.clear();
				ObjectUtils.WaitForTime(playbackEngine.waitForHls, 1000);
				return -1;
			}
			thread.curM3U8Index = (int) item.sequence + 1;
			if (bytes.length > 0 && bytes[0] == 0x47)
			{
				bytes = demuxTs(bytes);
			}
			if (bytes.length == 0)
			{
				continue;
			}
			AudioBuffer hd = new AudioBuffer();
			hd.data = bytes;
			hd.endOfStream = endList && thread.iM3uUrlItems.isEmpty();
			int dataType = dataType(playbackEngine, item.url.toLowerCase(), bytes);
			if (dataType < 0)
			{
				return -2;
			}
			thread.notifyHaveDataType(dataType);
			addPayload(playbackEngine, thread, hd);
		}
		if (endList || thread.isStop())
		{
			return 0;
		}
		// 直播列表：等到缓冲变少（或一个分片的时长）再取新列表
		ObjectUtils.WaitForTime(playbackEngine.waitForHls, targetDuration * 1000L);
		return 1003;
	}

	/** Hands a received buffer to the recorder (when recording), the play cache and the UI's buffer meter. */
	static void addPayload(PlaybackEngine playbackEngine, DataSupportLiveThread thread, AudioBuffer hd)
	{
		if (thread.recordThread != null)
		{
			thread.recordThread.addBuffer(hd);
		}
		int length = hd.data.length;
		thread.addItemPayload(hd);
		playbackEngine.sendCapacityToUI(length);
	}

	/**
	 * Data type from the content type or the name, else from the first bytes: an ADTS header is AAC
	 * (its sample rate index and channels go to the engine), an MPEG audio sync or an ID3 tag MP3.
	 */
	static int dataType(PlaybackEngine playbackEngine, String type, byte[] b)
	{
		boolean adts = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xf6) == 0xf0;
		if (adts)
		{
			playbackEngine.aacSample_Index = (b[2] >> 2) & 0xf;
			playbackEngine.nChannels_decoder = ((b[2] & 1) << 2) | ((b[3] >> 6) & 3);
		}
		if (type.contains("aac") || adts)
		{
			return PlayEngineManager.DATA_AAC;
		}
		if (type.contains("mpeg") || type.contains("mp3") || (b.length > 2 && b[0] == 'I' && b[1] == 'D' && b[2] == '3')
				|| (b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xe0) == 0xe0))
		{
			return PlayEngineManager.DATA_MP3;
		}
		return -2;
	}

	/** Audio elementary stream of the first audio PES of an MPEG-TS segment. */
	static byte[] demuxTs(byte[] ts)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int audioPid = -1;
		for (int off = 0; off + 188 <= ts.length; off += 188)
		{
			if (ts[off] != 0x47)
			{
				continue;
			}
			boolean start = (ts[off + 1] & 0x40) != 0;
			int pid = ((ts[off + 1] & 0x1f) << 8) | (ts[off + 2] & 0xff);
			int adaptation = (ts[off + 3] >> 4) & 3;
			int p = off + 4;
			if (adaptation == 2)
			{
				continue;
			}
			if (adaptation == 3)
			{
				p += 1 + (ts[p] & 0xff);
			}
			if (p + 9 > off + 188)
			{
				continue;
			}
			if (start && ts[p] == 0 && ts[p + 1] == 0 && ts[p + 2] == 1)
			{
				int streamId = ts[p + 3] & 0xff;
				if (audioPid < 0 && streamId >= 0xc0 && streamId <= 0xdf)
				{
					audioPid = pid;
				}
				if (pid != audioPid)
				{
					continue;
				}
				p += 9 + (ts[p + 8] & 0xff);
			}
			if (pid == audioPid && p < off + 188)
			{
				out.write(ts, p, off + 188 - p);
			}
		}
		return out.toByteArray();
	}

	private static HttpURLConnection open(String url) throws IOException
	{
		HttpURLConnection hc = (HttpURLConnection) new URL(url).openConnection();
		hc.setConnectTimeout(ConnectTimeOut);
		hc.setReadTimeout(ReadTimeOut);
		hc.setInstanceFollowRedirects(true);
		hc.setRequestProperty("Icy-MetaData", "0");
		return hc;
	}

	private static byte[] fetch(String url)
	{
		HttpURLConnection hc = null;
		try
		{
			hc = open(url);
			return hc.getResponseCode() == HttpURLConnection.HTTP_OK ? readAll(hc.getInputStream()) : null;
		}
		catch (IOException e)
		{
			LogUtils.PST(e);
			return null;
		}
		finally
		{
			if (hc != null)
			{
				hc.disconnect();
			}
		}
	}

	private static byte[] readAll(InputStream is) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[ReadBufferSize];
		for (int n; (n = is.read(buf)) > 0;)
		{
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	// pls 的 FileN= 行，或 m3u 的第一个地址行
	private static String firstUrl(String list)
	{
		for (String line : list.split("\r?\n"))
		{
			line = line.trim();
			if (line.toLowerCase().startsWith("file") && line.indexOf('=') > 0)
			{
				line = line.substring(line.indexOf('=') + 1).trim();
			}
			if (line.indexOf("://") > 0 && !line.startsWith("#"))
			{
				return line;
			}
		}
		return null;
	}

	private static String lower(String s)
	{
		return s == null ? "" : s.toLowerCase();
	}
}
