package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * rtsp直播：DESCRIBE, SETUP (RTP interleaved over the same TCP connection) and PLAY, then the
 * audio RTP payloads go to the cache. MPEG audio (payload type 14) is mp3 and RealAudio is ra.
 * Return values as HttpProtocolThread.runTask.
 */
public class RtspProtocolThread
{
	private static final int TimeOut = 15000;

	public static int runTask(PlaybackEngine playbackEngine, PlayEngineData data, DataSupportLiveThread thread)
	{
		Socket socket = new Socket();
		try
		{
			socket.connect(new InetSocketAddress(data.m_host, data.m_port), TimeOut);
			socket.setSoTimeout(TimeOut);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			int[] cseq = {1};

			String[] describe = request(in, out, cseq, "DESCRIBE " + data.url_t, "Accept: application/sdp\r\n", null);
			if (describe == null)
			{
				return -2;
			}
			String sdp = describe[1];
			int audio = sdp.indexOf("m=audio");
			if (audio < 0)
			{
				return -2;
			}
			String media = sdp.substring(audio);
			int dataType = media.contains("x-pn-realaudio") ? PlayEngineManager.DATA_RA
					: media.contains("MPA") || media.startsWith("m=audio 0 RTP/AVP 14") ? PlayEngineManager.DATA_MP3 : -2;
			if (dataType < 0)
			{
				return -2;
			}
			String control = attribute(media, "a=control:");
			String track = control == null || control.equals("*") ? data.url_t
					: control.indexOf("://") > 0 ? control : data.url_t + "/" + control;

			String[] setup = request(in, out, cseq, "SETUP " + track, "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n", null);
			if (setup == null)
			{
				return -1;
			}
			String session = attribute(setup[0], "Session:");
			if (session != null && session.indexOf(';') > 0)
			{
				session = session.substring(0, session.indexOf(';'));
			}
			if (request(in, out, cseq, "PLAY " + data.url_t, "Range: npt=0-\r\n", session) == null)
			{
				return -1;
			}
			thread.notifyHaveDataType(dataType);
			playbackEngine.SendPlayState(2);

			while (!thread.isStop())
			{
				int b = in.read();
				if (b < 0)
				{
					return -1;
				}
				if (b != '$')
				{
					continue;
				}
				int channel = in.readUnsignedByte();
				byte[] packet = new byte[in.readUnsignedShort()];
				in.readFully(packet);
				if (channel != 0 || packet.length < 12)
				{
					continue;
				}
				// RTP header, CSRCs and extension; MPEG audio has 4 more bytes (RFC 2250)
				int p = 12 + 4 * (packet[0] & 0x0f);
				if ((packet[0] & 0x10) != 0 && p + 4 <= packet.length)
				{
					p += 4 + 4 * (((packet[p + 2] & 0xff) << 8) | (packet[p + 3] & 0xff));
				}
				if (dataType == PlayEngineManager.DATA_MP3)
				{
					p += 4;
				}
				if (p >= packet.length)
				{
					continue;
				}
				AudioBuffer hd = new AudioBuffer();
				hd.data = new byte[packet.length - p];
				System.arraycopy(packet, p, hd.data, 0, hd.data.length);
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
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/** Sends one request; the answer's headers and body, or null unless it is 200. */
	private static String[] request(DataInputStream in, OutputStream out, int[] cseq, String line, String headers,
			String session) throws IOException
	{
		String req = line + " RTSP/1.0\r\nCSeq: " + (cseq[0]++) + "\r\nUser-Agent: SolteTro\r\n" + headers
				+ (session != null ? "Session: " + session + "\r\n" : "") + "\r\n";
		out.write(req.getBytes("UTF-8"));
		out.flush();
		StringBuilder head = new StringBuilder();
		for (String l; (l = readLine(in)) != null && l.length() > 0;)
		{
			head.append(l).append("\n");
		}
		if (!head.toString().startsWith("RTSP/1.0 200"))
		{
			return null;
		}
		String length = attribute(head.toString(), "Content-Length:");
		byte[] body = new byte[length != null ? CommUtils.convert2int(length) : 0];
		in.readFully(body);
		return new String[] {head.toString(), new String(body, "UTF-8")};
	}

	private static String readLine(DataInputStream in) throws IOException
	{
		StringBuilder sb = new StringBuilder();
		for (int c; (c = in.read()) >= 0;)
		{
			if (c == '\n')
			{
				return sb.toString().trim();
			}
			sb.append((char) c);
		}
		return sb.length() > 0 ? sb.toString() : null;
	}

	// 不区分大小写取 "name value" 行的值
	private static String attribute(String text, String name)
	{
		for (String l : text.split("\r?\n"))
		{
			if (l.toLowerCase().startsWith(name.toLowerCase()))
			{
				return l.substring(name.length()).trim();
			}
		}
		return null;
	}
}
